package tv.evlenex.j2dm.display.textfield;

import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.input.IListenKeyboard;

/**
 * The class J2DM_InputText implements methods to handle and show a text field for an input text.
 * <p>
 * J2DM_InputText extends <a href="J2DM_TextField.html">J2DM_TextField</a> and implements <a href="../../system/input/IListenKeyboard.html">IListenKeyboard</a>
 */
public class J2DM_InputText extends J2DM_TextField implements IListenKeyboard {

    /** Max number of characters that could contain */
    protected int _maxCharacters;

    /** Position of the cursor */
    protected int _xCursor;

    /** Cursor visibility status */
    protected boolean _cursorVisibility;
    /** Last time that changes the cursor visibility */
    protected long _lastTimeBlinking;
    /** Cursor blinking time in milliseconds */
    protected int _blinkingTime;
    /** Cursor color */
    protected int _cursorColor;

    /**
     * Constructor with name
     *
     * @param fontName Font name
     * @param maxCharacters Max number of characters that could contain
     * @param name Object name
     */
    public J2DM_InputText( String fontName, int maxCharacters, String name ) {
        super( fontName, "", name );
        init( maxCharacters );
    }

    /**
     * Constructor without name
     *
     * @param fontName Font name
     * @param maxCharacters Max number of characters that could contain
     */
    public J2DM_InputText( String fontName, int maxCharacters ) {
        super( fontName, "" );
        init( maxCharacters );
    }

    /** Init object */
    private void init( int maxCharacters ) {
        // The field receives keys from construction on. destroy() unsubscribes it.
        J2DM_Stage.getInstance().suscribeKeyboardElement( this );
        setMaxCharacters( maxCharacters );
        // The cursor x follows the end of the typed text and starts at the field's x.
        _xCursor = _x;
        _cursorVisibility = false;
        _lastTimeBlinking = 0;
        _text = new String[1];
        _text[0] = "";
        _blinkingTime = 300;
        _cursorColor = 0xFFFFFF;
    }

    /**
     * Set X position
     *
     * @param x X position
     */
    public void setX( int x ) {
        // The cursor moves with the field, so it stays after the typed text.
        _xCursor += x - _x;
        super.setX( x );
    }

    /**
     * Not allowed in this class.
     * Text is generated with the pressed keys.
     */
    public void setText( String[] text ) {}

    /**
     * Get the cursor color
     *
     * @return Cursor color
     */
    public int getCursorColor() {
        return _cursorColor;
    }

    /**
     * Set the cursor color
     *
     * @param cursorColor Cursor color
     */
    public void setCursorColor( int cursorColor ) {
        _cursorColor = cursorColor;
    }

    /**
     * Get the cursor blinking time in milliseconds
     *
     * @return Cursor blinking time in milliseconds
     */
    public int getBlinkingTime() {
        return _blinkingTime;
    }

    /**
     * Set the cursor blinking time in milliseconds
     *
     * @param blinkingTime Cursor blinking time in milliseconds
     */
    public void setBlinkingTime( int blinkingTime ) {
        _blinkingTime = blinkingTime;
    }

    /**
     * Get the max number of characters that could contain
     *
     * @return Max number of characters
     */
    public int getMaxCharacters() {
        return _maxCharacters;
    }

    /**
     * Set the max number of characters
     *
     * @param maxCharacters Max number of characters
     */
    public void setMaxCharacters( int maxCharacters ) {
        _maxCharacters = maxCharacters;
    }

    /**
     * Draw the text field
     *
     * @param g Graphics instance to draw
     */
    public void draw( J2DM_Graphics g ) {
        long newTimeBlinking = System.currentTimeMillis();
        // Toggles every _blinkingTime ms. The first draw toggles at once because _lastTimeBlinking
        // starts at 0. Example: at 300 ms the cursor shows for 300 ms, then hides for 300 ms.
        if( ( newTimeBlinking - _lastTimeBlinking ) > _blinkingTime ) {
            _cursorVisibility = !_cursorVisibility;
            _lastTimeBlinking = newTimeBlinking;
        }
        if ( _cursorVisibility ) {
            g.setColor( _cursorColor );
            // The cursor line is as tall as the font size. It is drawn before the text, so glyphs
            // paint over it.
            g.drawLine( _xCursor, _y, _xCursor, _y + _font.getSize() );
        }
        super.draw( g );
    }

    /** Delete resources */
    public void destroy() {
        super.destroy();
        J2DM_Stage.getInstance().unsuscribeKeyboardElement( this );
    }

    /**
     * Insert a character in the text
     *
     * @param character Character to insert
     */
    public void insertChar( char character ) {
        // The limit counts characters. Once the text reaches it, further input is dropped.
        if ( _text[0].length() >= _maxCharacters ) {
            return;
        }
        // Characters missing from the font are rejected, so the cursor only advances by widths the
        // font defines.
        if ( _font.hasCharacter( character ) == false ) {
            return;
        }
        _text[0] = _text[0] + character;
        _xCursor += _font.getCharWidth( character );
    }

    /** Delete the last char of the text */
    public void deleteKey() {
        // Deleting on empty text does nothing.
        if ( _text[0].length() == 0 ) {
            return;
        }
        // The width is looked up before the character is removed, because the lookup needs that
        // character.
        _xCursor -= _font.getCharWidth( _text[0].charAt( _text[0].length() - 1 ) );
        _text[0] = _text[0].substring( 0, _text[0].length() - 1 );
    }

    /**
     * Treatment of key pressed
     *
     * @param key Key pressed
     */
    public void keyPressed( char key ) {
        // Every press inserts one character. Release and repeat are ignored, so a held key inserts
        // only once.
        insertChar( key );
    }

    /**
     * Treatment of key released.
     * In this case, an empty method. Not used in this class
     *
     * @param key Key released
     */
    public void keyReleased( char key ) {}

    /**
     * Treatment of key repeated.
     * In this case, an empty method. Not used in this class
     *
     * @param key Key repeated
     */
    public void keyRepeated( char key ) {}

    /**
     * Treatment of special key pressed. Only supported the key delete in this class
     *
     * @param keyCode Special key code pressed
     */
    public void specialKeyPressed( int keyCode ) {
        // 8 is the backspace key code
        if ( keyCode == 8 ) {
            // Backspace removes the last character.
            deleteKey();
        }
    }

    /**
     * Treatment of special key released.
     * In this case, an empty method. Not used in this class
     *
     * @param keyCode Special key code released
     */
    public void specialKeyReleased( int keyCode ) {}

    /**
     * Treatment of special key repeated.
     * In this case, an empty method. Not used in this class
     *
     * @param keyCode Special key code repeated
     */
    public void specialKeyRepeated( int keyCode ) {}
}
