package tv.evlenex.j2dm.stage;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import tv.evlenex.j2dm.core.IPaused;
import tv.evlenex.j2dm.display.J2DM_GameObject;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_KeyCodes;
import tv.evlenex.j2dm.system.input.IListenKeyboard;
import tv.evlenex.j2dm.system.input.IMouseCapture;

/**
 * The class J2DM_Stage is the screen of the game: a full-screen canvas that draws the background
 * color and then its layers, and hands the keys and the pointer to the listeners.
 *
 * <p>
 * Layers are drawn in ascending order, the elements of a layer in the order they were added.
 * The stage object is also the lock of the engine: frames, input and pauses hold it, so they
 * never run at the same time.
 * </p>
 */
public class J2DM_Stage {
    /** Number of layers */
    private static final int CANT_LAYERS = 6;

    private static J2DM_Stage _instance;

    /** Elements of each layer */
    private Vector[] _layers;
    /** Elements that receive update() once a frame */
    private Vector _updateElements;
    /** Listeners of the keyboard */
    private Vector _keyboardElements;
    /** Listeners of the pointer */
    private Vector _mouseElements;
    /** Elements told when the canvas is hidden */
    private Vector _hideElements;

    /** Canvas of the device */
    private StageCanvas _canvas;
    /** Image the frames are drawn into */
    private Image _buffer;
    /** Graphics of the buffer */
    private J2DM_Graphics _bufferGraphics;
    private int _width;
    private int _height;
    private int _bgColor;
    private boolean _ready;
    private boolean _supportTouch;

    /** Expected orientation: 0 landscape, 1 portrait, -1 any */
    private int _orientation;
    /** Boolean that indicates if the orientation message is shown when the canvas has the other shape */
    private boolean _flagMsgOrientation;
    /** Text field of the orientation message */
    private J2DM_TextField _msgOrientation;
    /** Boolean that indicates if the touch keyboard was requested */
    private boolean _touchKeyboard;

    private J2DM_Stage() {
        _layers = new Vector[ CANT_LAYERS ];
        for ( int i = 0; i < CANT_LAYERS; i++ ) {
            _layers[ i ] = new Vector();
        }
        _updateElements = new Vector();
        _keyboardElements = new Vector();
        _mouseElements = new Vector();
        _hideElements = new Vector();
        _orientation = -1;
        _canvas = new StageCanvas();
        _supportTouch = _canvas.hasPointerEvents();
        changeCurrentResolution( _canvas.getWidth(), _canvas.getHeight() );
    }

    public static J2DM_Stage getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_Stage();
        }
        return _instance;
    }

    /**
     * Add an element to a layer
     *
     * @param element Element
     * @param layer Layer, from 0 to 5
     */
    public synchronized void addElement( J2DM_GameObject element, int layer ) {
        _layers[ layer ].addElement( element );
    }

    /**
     * Remove an element from a layer
     *
     * @param element Element
     * @param layer Layer it was added to
     */
    public synchronized void removeElement( J2DM_GameObject element, int layer ) {
        _layers[ layer ].removeElement( element );
    }

    /**
     * Remove an element from whatever layer holds it
     *
     * @param element Element
     */
    public synchronized void removeElement( J2DM_GameObject element ) {
        for ( int i = 0; i < CANT_LAYERS; i++ ) {
            _layers[ i ].removeElement( element );
        }
    }

    public int getWidth() {
        return _width;
    }

    public int getHeight() {
        return _height;
    }

    /**
     * Set the size of the game
     *
     * @param width Width in pixels
     * @param height Height in pixels
     */
    public synchronized void changeCurrentResolution( int width, int height ) {
        _width = width;
        _height = height;
        _buffer = Image.createImage( width, height );
        _bufferGraphics = new J2DM_Graphics( _buffer );
    }

    /**
     * Return if the canvas has been shown
     *
     * @return True once the canvas has been shown with its size
     */
    public boolean isReady() {
        return _ready;
    }

    /**
     * Get the canvas to show on the display of the device
     *
     * @return Canvas of the stage
     */
    public Displayable getCanvasScreen() {
        return _canvas;
    }

    /**
     * Set the background color
     *
     * @param color Color, 0xRRGGBB
     */
    public void setBgColor( int color ) {
        _bgColor = color;
    }

    /**
     * Add a listener of the keyboard. A listener added twice is held once
     *
     * @param element Listener
     */
    public synchronized void suscribeKeyboardElement( IListenKeyboard element ) {
        if ( !_keyboardElements.contains( element ) ) {
            _keyboardElements.addElement( element );
        }
    }

    public synchronized void unsuscribeKeyboardElement( IListenKeyboard element ) {
        _keyboardElements.removeElement( element );
    }

    /**
     * Add a listener of the pointer. A listener added twice is held once
     *
     * @param element Listener
     */
    public synchronized void suscribeMouseElement( IMouseCapture element ) {
        if ( !_mouseElements.contains( element ) ) {
            _mouseElements.addElement( element );
        }
    }

    public synchronized void unsuscribeMouseElement( IMouseCapture element ) {
        _mouseElements.removeElement( element );
    }

    /**
     * Add an element that receives update() once a frame
     *
     * @param element Element
     */
    public synchronized void suscribeUpdateElement( J2DM_GameObject element ) {
        if ( !_updateElements.contains( element ) ) {
            _updateElements.addElement( element );
        }
    }

    public synchronized void unsuscribeUpdateElement( J2DM_GameObject element ) {
        _updateElements.removeElement( element );
    }

    /**
     * Add an element told when the canvas is hidden
     *
     * @param element Element to pause
     */
    public synchronized void suscribeHideElement( IPaused element ) {
        _hideElements.addElement( element );
    }

    public synchronized void unsuscribeHideElement( IPaused element ) {
        _hideElements.removeElement( element );
    }

    public void setSupportTouch( boolean supportTouch ) {
        _supportTouch = supportTouch;
    }

    public boolean supportTouch() {
        return _supportTouch;
    }

    /**
     * Set the message shown while the canvas has the other shape than the expected orientation
     *
     * @param flag True to show the message
     * @param fontName Font of the message
     * @param text Text of the message
     */
    public synchronized void setFlagMsgOrientation( boolean flag, String fontName, String text ) {
        _flagMsgOrientation = flag;
        _msgOrientation = new J2DM_TextField( fontName, text );
        _msgOrientation.setAnchorY( Graphics.VCENTER );
    }

    /**
     * Set the expected orientation
     *
     * @param orientation 0 landscape, 1 portrait
     */
    public void setOrientationScreen( int orientation ) {
        _orientation = orientation;
    }

    /** Request the touch keyboard. A phone types with its keys */
    public void activateTouchKeyboard() {
        _touchKeyboard = true;
    }

    public void deactivateTouchKeyboard() {
        _touchKeyboard = false;
    }

    /** Call update() on the subscribed elements */
    public synchronized void updateElements() {
        Object[] elements = new Object[ _updateElements.size() ];
        _updateElements.copyInto( elements );
        for ( int i = 0; i < elements.length; i++ ) {
            // An element unsubscribed by an earlier one in this frame is skipped.
            if ( _updateElements.contains( elements[ i ] ) ) {
                ( ( J2DM_GameObject )elements[ i ] ).update();
            }
        }
    }

    /** Draw a frame into the buffer and ask the canvas to show it */
    public void render() {
        synchronized ( this ) {
            J2DM_Graphics g = _bufferGraphics;
            g.resetClip();
            g.setGlobalAlpha( 100 );
            g.setColor( _bgColor );
            g.fillRect( 0, 0, _width, _height );
            if ( isWrongOrientation() ) {
                _msgOrientation.setX( _width / 2 );
                _msgOrientation.setY( _height / 2 );
                _msgOrientation.draw( g );
            }
            else {
                for ( int i = 0; i < CANT_LAYERS; i++ ) {
                    Object[] elements = new Object[ _layers[ i ].size() ];
                    _layers[ i ].copyInto( elements );
                    for ( int j = 0; j < elements.length; j++ ) {
                        J2DM_GameObject element = ( J2DM_GameObject )elements[ j ];
                        g.resetClip();
                        g.setGlobalAlpha( 100 );
                        element.setGlobalPosition( 0, 0 );
                        element.draw( g );
                    }
                }
            }
        }
        _canvas.repaint();
    }

    /**
     * Return if the canvas has the other shape than the expected orientation
     *
     * @return True while the orientation message must be shown
     */
    private boolean isWrongOrientation() {
        if ( !_flagMsgOrientation || ( _orientation < 0 ) ) {
            return false;
        }
        boolean landscape = _canvas.getWidth() > _canvas.getHeight();
        return landscape != ( _orientation == 0 );
    }

    /**
     * Hand a key to the keyboard listeners
     *
     * @param rawCode Key code of the device
     * @param type 0 pressed, 1 released, 2 repeated
     */
    private synchronized void dispatchKey( int rawCode, int type ) {
        int keyCode = J2DM_KeyCodes.getInstance().getSpecialKeyCode( _canvas, rawCode );
        Object[] elements = new Object[ _keyboardElements.size() ];
        _keyboardElements.copyInto( elements );
        for ( int i = 0; i < elements.length; i++ ) {
            IListenKeyboard element = ( IListenKeyboard )elements[ i ];
            if ( type == 0 ) {
                element.specialKeyPressed( keyCode );
            }
            else if ( type == 1 ) {
                element.specialKeyReleased( keyCode );
            }
            else {
                element.specialKeyRepeated( keyCode );
            }
        }
        // Keys with a printable character also arrive as that character.
        if ( rawCode > 0 ) {
            char key = ( char )rawCode;
            for ( int i = 0; i < elements.length; i++ ) {
                IListenKeyboard element = ( IListenKeyboard )elements[ i ];
                if ( type == 0 ) {
                    element.keyPressed( key );
                }
                else if ( type == 1 ) {
                    element.keyReleased( key );
                }
                else {
                    element.keyRepeated( key );
                }
            }
        }
    }

    /**
     * Hand the pointer to the pointer listeners
     *
     * @param x X position
     * @param y Y position
     * @param type 0 pressed, 1 released, 2 dragged
     */
    private synchronized void dispatchPointer( int x, int y, int type ) {
        Object[] elements = new Object[ _mouseElements.size() ];
        _mouseElements.copyInto( elements );
        for ( int i = 0; i < elements.length; i++ ) {
            IMouseCapture element = ( IMouseCapture )elements[ i ];
            boolean inside = ( element.getBounds() != null ) && element.getBounds().contains( x, y );
            if ( type == 0 ) {
                if ( inside ) {
                    element.onMouseDown( x, y );
                }
                element.onMouseDownStage( x, y );
            }
            else if ( type == 1 ) {
                if ( inside ) {
                    element.onMouseUp( x, y );
                }
                element.onMouseUpStage( x, y );
            }
            else {
                element.onMouseMove( x, y );
            }
        }
    }

    /** Tell the hide elements that the canvas was hidden */
    private synchronized void dispatchHide() {
        Object[] elements = new Object[ _hideElements.size() ];
        _hideElements.copyInto( elements );
        for ( int i = 0; i < elements.length; i++ ) {
            ( ( IPaused )elements[ i ] ).pauseOn();
        }
    }

    /** Full-screen canvas of the stage */
    private class StageCanvas extends Canvas {
        StageCanvas() {
            setFullScreenMode( true );
        }

        protected void paint( Graphics g ) {
            synchronized ( J2DM_Stage.this ) {
                g.drawImage( _buffer, 0, 0, Graphics.TOP | Graphics.LEFT );
            }
        }

        protected void showNotify() {
            _ready = true;
        }

        protected void hideNotify() {
            dispatchHide();
        }

        protected void keyPressed( int keyCode ) {
            dispatchKey( keyCode, 0 );
        }

        protected void keyReleased( int keyCode ) {
            dispatchKey( keyCode, 1 );
        }

        protected void keyRepeated( int keyCode ) {
            dispatchKey( keyCode, 2 );
        }

        protected void pointerPressed( int x, int y ) {
            dispatchPointer( x, y, 0 );
        }

        protected void pointerReleased( int x, int y ) {
            dispatchPointer( x, y, 1 );
        }

        protected void pointerDragged( int x, int y ) {
            dispatchPointer( x, y, 2 );
        }
    }
}
