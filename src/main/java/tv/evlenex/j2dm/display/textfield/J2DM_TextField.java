package tv.evlenex.j2dm.display.textfield;

import javax.microedition.lcdui.Graphics;

import tv.evlenex.j2dm.display.J2DM_GameObject;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.system.fonts.J2DM_Font;
import tv.evlenex.j2dm.system.fonts.J2DM_FontsManager;
import tv.evlenex.j2dm.utils.J2DM_Rect;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

/**
 * The class J2DM_TextField implements methods to handle and show a text field on the stage.
 *
 * <p>
 * This class extends <a href="../J2DM_GameObject.html">J2DM_GameObject</a>.
 *</p>
 */
public class J2DM_TextField extends J2DM_GameObject {
    /** Font object that will be used to draw the text */
    protected J2DM_Font _font;
    /** Text to show (can be more than one line using the vertical bar separator) */
    protected String[] _text;

    /** Horizontal anchor position of the text field. See {@link Graphics} */
    protected int _anchorX;
    /** Vertical anchor position of the text field. See {@link Graphics} */
    protected int _anchorY;
    /** Distance between lines in case of more than one line text */
    protected int _interLine;
    /** Font height */
    protected int _size;

    /**
     * Constructor with direct font nmae
     *
     * @param fontName Font name
     * @param text Text to show
     * @param name Name of the object
     */
    public J2DM_TextField( String fontName, String text, String name ) {
        super( name );
        create( fontName );
        setText( text );
    }

    /**
     * Constructorwithout name
     *
     * @param fontName Font name
     * @param text Text to show
     */
    public J2DM_TextField( String fontName, String text ) {
        create( fontName );
        setText( text );
    }

    /**
     * Constructor with font name and a string array of the text
     *
     * @param fontName Font name
     * @param text Text to show
     */
    public J2DM_TextField( String fontName, String[] text ) {
        create( fontName );
        setText( text );
    }

    /**
     * Create the object. Init variables and set the anchors to horizontal center and top
     *
     * @param fontName Font name
     */
    private void create( String fontName ) {
        setFont( fontName );
        _anchorX = Graphics.HCENTER;
        _anchorY = Graphics.TOP;
        // Interline and size stay 0 when the font is not found.
        if ( _font != null ) {
            _interLine = _font.getInterline();
            _size = _font.getSize();
        }
    }

    /**
     * Set the text to show
     *
     * @param text Text to show
     */
    public void setText( String text ) {
        // "|" splits the text into lines. Example: "A|B" gives two lines.
        _text = J2DM_StringTools.split( text, "|" );
    }

    /**
     * Set the text to show using an string array
     *
     * @param text Text to show
     */
    public void setText( String[] text ) {
        // The array is stored as given and not copied, so changes the caller makes show on screen.
        _text = text;
    }

    /**
     * Get the text
     *
     * @return Text to show
     */
    public String[] getText() {
        return _text;
    }


    /**
     * Get the interline
     *
     * @return Interline in pixels
     */
    public int getInterline() {
        return _interLine;
    }


    /**
     * Set the interline
     *
     * @param interLine Interline in pixels
     */
    public void setInterline(int interLine) {
        _interLine = interLine;
    }


    /**
     * Get the horizontal anchor of the text field. See {@link Graphics}
     *
     * @return Horizontal anchor
     */
    public int getAnchorX() {
        return _anchorX;
    }

    /**
     * Set the horizontal anchor of the text field. See {@link Graphics}
     *
     * @param anchorX Horizontal anchor
     */
    public void setAnchorX(int anchorX) {
        _anchorX = anchorX;
    }

    /**
     * Get the vertical anchor of the text field. See {@link Graphics}
     *
     * @return Vertical anchor
     */
    public int getAnchorY() {
        return _anchorY;
    }

    /**
     * Set the vertical anchor of the text field. See {@link Graphics}
     *
     * @param anchorY Vertical anchor
     */
    public void setAnchorY(int anchorY) {
        _anchorY = anchorY;
    }

    /**
     * Set the font to draw the text
     *
     * @param fontName Font name
     */
    public void setFont( String fontName ) {
        _font = J2DM_FontsManager.getInstance().getFont( fontName );
        // A missing font is only logged. _font stays null and draw does nothing.
        if ( _font == null ) {
            J2DM_Console.getInstance().addLog( "J2DM_TextField::setFont", "Font is null, fontName:" + fontName, J2DM_ConsoleMessageTypes.ERROR );
            return;
        }
    }

    /** Set every line of the text to null */
    public void clean() {
        if ( _text != null ) {
            int cantLines = _text.length;
            for ( int i = 0; i < cantLines; i++ ) {
                // Nulled lines are skipped by draw and take no vertical space.
                _text[ i ] = null;
            }
        }
    }

    /**
     * Set full state of the text field for an array of strings.
     *
     * @param x X position in the stage
     * @param y Y position in the stage
     * @param anchorX Horizontal anchor. See {@link Graphics}
     * @param anchorY Vertical anchor. See {@link Graphics}
     * @param texts Array of string of the text
     */
    public void SetFullState( int x, int y, int anchorX, int anchorY, String[] texts ) {
        // Unlike the single-string form, the old lines are not cleaned first.
        _x = x;
        _y = y;
        _anchorX = anchorX;
        _anchorY = anchorY;
        setText(texts);
    }

    /**
     * Set full state of the text field for a single string.
     * The text can be split in more than one line using the vertical bar separator.
     *
     * @param x X position in the stage
     * @param y Y position in the stage
     * @param anchorX Horizontal anchor. See {@link Graphics}
     * @param anchorY Vertical anchor. See {@link Graphics}
     * @param text String of the text
     */
    public void SetFullState( int x, int y, int anchorX, int anchorY, String text ) {
        _x = x;
        _y = y;
        _anchorX = anchorX;
        _anchorY = anchorY;
        // Nulls the old array's entries before replacing it. An array passed in through
        // setText(String[]) is cleared as well.
        clean();
        setText( text );
    }

    /**
     * Draw the text field
     *
     * @param g Graphics instance of the display
     */
    public void draw( J2DM_Graphics g ) {
        // Nothing is drawn until the font image is ready.
        if ( ( _text == null ) || ( _font == null ) || ( _font.isReady() == false ) ) {
            return;
        }
        if ( _enabled ) {
            g.setGlobalAlpha( _alpha );
        }
        else {
            g.setGlobalAlpha( _alphaDisable );
        }
        String abc = _font.getAbc();
        J2DM_Rect[] rect = _font.getRect();
        J2DM_Image image = _font.getImage();
        int ycar = 0;
        int cantLines = _text.length;
        // The offset uses line count times font size, while lines step by _interLine. The two
        // differ when interline and size differ.
        int y0 = getYinitFromAnchor( _text, _anchorY );
        for ( int i = 0; i < cantLines; i++ ) {
            if ( _text[ i ] != null ) {
                int x0 = getXinitFromAnchor( _text[ i ], _anchorX );
                int cantLetters = _text[ i ].length();
                int xcar = 0;
                for ( int j = 0; j < cantLetters; j++ ) {
                    // The character's position in the font alphabet selects its source rectangle
                    // in the font image.
                    int indLetter = abc.indexOf( _text[ i ].charAt( j ) );
                    // If the char exists in the font...
                    if ( indLetter >= 0 ) {
                        int xActual = _x + _xGlobal + x0 + xcar;
                        int yActual = _y + _yGlobal + y0 + ycar;
                        g.drawImage( xActual, yActual, rect[ indLetter ]._width, rect[ indLetter ]._height, image, rect[ indLetter ]._x, rect[ indLetter ]._y );
                        // Characters not in the font are skipped and add no space.
                        xcar += rect[ indLetter ]._width;
                    }
                }
                // Only non-null lines advance the y position.
                ycar += _interLine;
            }
        }
    }

    /**
     * Get the first x position where begins the string according to the anchor position
     *
     * @param text Text to show
     * @param anchorX Anchor position. See {@link Graphics}
     *
     * @return Position x where begins the string
     */
    private int getXinitFromAnchor( String text, int anchorX ) {
        int xInit = 0;
        int cantLetters = text.length();
        int widthInPixels = 0;
        String abc = _font.getAbc();
        J2DM_Rect[] rect = _font.getRect();
        for ( int i = 0; i < cantLetters; i++ ) {
            int indLetter = abc.indexOf( text.charAt( i ) );
            if ( indLetter >= 0 ) {
                // Counts only characters the font has, matching what draw renders.
                widthInPixels += rect[ indLetter ]._width;
            }
        }

        // Example: a width of 60 gives -30 when centered and -60 when right-aligned. Other values
        // are treated as left.
        switch( anchorX ) {
            // Left
            case Graphics.LEFT: {
                xInit = 0;
                break;
            }
            // Horizontal center
            case Graphics.HCENTER: {
                xInit = -widthInPixels / 2;
                break;
            }
            // Right
            case Graphics.RIGHT: {
                xInit = -widthInPixels;
                break;
            }
        }
        return xInit;
    }

    /**
     * Get the first y position where begins the string array according to the anchor position
     *
     * @param text Array of string of the text
     * @param anchorY Anchor position. See {@link Graphics}
     *
     * @return Position y where begins the string array
     */
    private int getYinitFromAnchor( String[] text, int anchorY ) {
        int yInit = 0;
        // Example: 3 lines at size 10 give 30, so vertical center starts at -15 and bottom at -30.
        int heightInPixels = text.length * _size;
        // Values other than VCENTER and BOTTOM are treated as top.
        switch( anchorY ) {
            // Top
            case Graphics.TOP: {
                yInit = 0;
                break;
            }
            // Vertical center
            case Graphics.VCENTER: {
                yInit = -heightInPixels / 2;
                break;
            }
            // Bottom
            case Graphics.BOTTOM: {
                yInit = -heightInPixels;
                break;
            }
        }
        return yInit;
    }

    /** Delete text field resources */
    public void destroy() {
        super.destroy();
        // With font and text cleared, draw returns at once after destroy.
        _font = null;
        _text = null;
    }
}
