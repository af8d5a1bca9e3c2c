package tv.evlenex.j2dm.display.textfield;

import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_KeyCodes;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

/**
 * The class J2DM_InputTextSpecial implements methods to handle and show a text field for a special input text,
 * this is similar to the SMS method.
 *
 * <p>
 * This class extends <a href="J2DM_InputText.html">J2DM_InputText</a>.
 *</p>
 */
public class J2DM_InputTextSpecial extends J2DM_InputText {
    /** Insert status code */
    private static final int INSERT = 0;
    /** Replace status code */
    private static final int REPLACE = 1;

    /** List if letter for each number  */
    private String [ ] _letterXnum = {
        "0",
        ".,:;$!?()=&1",
        "abc2",
        "def3",
        "ghi4",
        "jkl5",
        "mn\u00f1o6",
        "pqrs7",
        "tuv8",
        "wxyz9"
    };

    /** Current status */
    private int _stateInsertKey;
    /** Key code of the last number key pressed */
    private int _lastKeyPressed;
    /** Index of the current letter inside the list of the pressed number */
    private int _indiceSubNumero;
    /** Time of the last insertion or replacement */
    private long _timeInsert;
    /** Time in milliseconds during which pressing the same key replaces the last letter */
    private int _replaceTime;

    /**
     * Constructor with name
     *
     * @param fontName Font to use
     * @param maxCharacters Max number of characters in the text
     * @param name Name of the object
     */
    public J2DM_InputTextSpecial( String fontName, int maxCharacters, String name ) {
        super( fontName, maxCharacters, name );
        init();
    }

    /**
     * Constructor without name
     *
     * @param fontName Font to use
     * @param maxCharacters Max number of characters in the text
     */
    public J2DM_InputTextSpecial( String fontName, int maxCharacters ) {
        super( fontName, maxCharacters );
        init();
    }

    public int getReplaceTime() {
        return _replaceTime;
    }

    public void setReplaceTime( int value ) {
        _replaceTime = value;
    }

    /** Get list of letter for each number */
    public String [ ] getLetterXNum() {
        return _letterXnum;
    }

    /** Set list of letter for each number */
    public void setLetterXNum( String [ ] value ) {
        _letterXnum = value;
    }

    /** Init object */
    private void init() {
        _stateInsertKey = INSERT;
        // Same-key presses within 1000 ms cycle the last letter by default.
        _replaceTime = 1000;
        // -1 matches no key code, so the first digit press always inserts.
        _lastKeyPressed = -1;
    }

    /**
     * Treatment of key pressed
     *
     * @param key Key pressed
     */
    public void keyPressed( char key ) {
        // Maps the char to a key code. -1 means the char is not mapped and is ignored.
        int keyCode = J2DM_KeyCodes.getInstance().getKeyCodeFromChar( key );
        if ( keyCode == -1 ) {
            return;
        }
        // Only digit key codes act; everything else is ignored.
        if ( ( keyCode >= '0' ) && ( keyCode <= '9' ) ) {
            // The digit indexes _letterXnum, so any list passed to setLetterXNum needs 10 entries.
            int number = keyCode - '0';
            // A different key ends replace mode, so it starts a new character.
            if ( _lastKeyPressed != keyCode ) {
                _stateInsertKey = INSERT;
            }
            // At max length a new character is refused, but the same key can still cycle the last
            // one.
            if ( _text[0].length() >= _maxCharacters && ( _stateInsertKey == INSERT ) ) {
                return;
            }
            if ( _stateInsertKey == INSERT ) {
                // The first press gives the first letter of the group. Example: key 2 with "abc2"
                // gives 'a'.
                _indiceSubNumero = 0;
                char charNumber = _letterXnum[ number ].charAt( _indiceSubNumero );
                if ( _font.hasCharacter( charNumber ) == false ) {
                    J2DM_Console.getInstance().addLog( "J2DM_InputTextSpecial::specialKeyPressed", "The keyCode " + keyCode + " does not exist in Font", J2DM_ConsoleMessageTypes.ERROR );
                    return;
                }
                _text[0] = _text[0] + charNumber;
                _xCursor += _font.getCharWidth( charNumber );
                // Further presses of the same key within _replaceTime now replace the last
                // character.
                _stateInsertKey = REPLACE;
                _timeInsert = System.currentTimeMillis();
            }
            else {
                _indiceSubNumero++;
                // Wraps around. Example: key 2 cycles a, b, c, 2, a.
                if ( _indiceSubNumero >= _letterXnum[ number ].length() ) {
                    _indiceSubNumero = 0;
                }
                char charNumber = _letterXnum[ number ].charAt( _indiceSubNumero );
                if ( _font.hasCharacter( charNumber ) == false ) {
                    J2DM_Console.getInstance().addLog( "J2DM_InputTextSpecial::specialKeyPressed", "The keyCode " + keyCode + " does not exist in Font", J2DM_ConsoleMessageTypes.ERROR );
                    return;
                }
                // Takes back the width of the letter shown, so a letter the font lacks is skipped.
                _xCursor -= _font.getCharWidth( _text[0].charAt( _text[0].length() - 1 ) );
                _text[0] = _text[0].substring( 0, _text[0].length() - 1 ) + charNumber;
                _xCursor += _font.getCharWidth( charNumber );
                _timeInsert = System.currentTimeMillis();
            }
            // Remembered so the next press can tell whether the same key was pressed again.
            _lastKeyPressed = keyCode;
        }
    }

    /**
     * Treatment of special key pressed
     *
     * @param keyCode Special key code pressed
     */
    public void specialKeyPressed( int keyCode ) {
        // The parent still handles backspace. Key code -7 deletes as well.
        super.specialKeyPressed( keyCode );
        if ( keyCode == -7 ) {
            deleteKey();
        }
        // A delete ends replace mode, so the next press types a new character instead of
        // replacing the one before the deleted one.
        if ( ( keyCode == 8 ) || ( keyCode == -7 ) ) {
            _stateInsertKey = INSERT;
        }
    }

    /**
     * Draw the text field
     *
     * @param g Instace of the screen graphics
     */
    public void draw( J2DM_Graphics g ) {
        super.draw( g );
        // The replace window only expires here, so it is checked once per draw.
        if ( _stateInsertKey == REPLACE ) {
            if( ( System.currentTimeMillis() - _timeInsert ) > _replaceTime ) {
                _stateInsertKey = INSERT;
            }
        }
    }
}
