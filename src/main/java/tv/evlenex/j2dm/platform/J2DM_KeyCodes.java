package tv.evlenex.j2dm.platform;

import javax.microedition.lcdui.Canvas;

/**
 * The class J2DM_KeyCodes translates the key codes of the device into the special key codes
 * the engine hands to its listeners:
 * <ul>
 * <li>up 1, down 2, left 3, fire 4, right 6: the canvas's game actions;</li>
 * <li>back 5: the device reports the PC's Escape key as 0;</li>
 * <li>clear 8: the device reports it as -8;</li>
 * <li>any other code is handed on unchanged: -6 and -7 are the soft keys, 32 is space.</li>
 * </ul>
 */
public class J2DM_KeyCodes {
    /** Special key code of the back key */
    public static final int BACK = 5;

    /**
     * The mapping, one pair a row: what the device reports and the special key code. Rows with
     * a game action of the canvas first, then raw key codes.
     */
    private static final int[][] GAME_ACTIONS = {
        { Canvas.UP, 1 },
        { Canvas.DOWN, 2 },
        { Canvas.LEFT, 3 },
        { Canvas.FIRE, 4 },
        { Canvas.RIGHT, 6 }
    };
    private static final int[][] RAW_CODES = {
        { 0, BACK },
        { -8, 8 }
    };

    private static J2DM_KeyCodes _instance;

    private J2DM_KeyCodes() {
    }

    public static J2DM_KeyCodes getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_KeyCodes();
        }
        return _instance;
    }

    /**
     * Get the special key code of a key of the device
     *
     * @param canvas Canvas that received the key
     * @param rawCode Key code reported by the device
     * @return Special key code
     */
    public int getSpecialKeyCode( Canvas canvas, int rawCode ) {
        for ( int i = 0; i < RAW_CODES.length; i++ ) {
            if ( RAW_CODES[ i ][ 0 ] == rawCode ) {
                return RAW_CODES[ i ][ 1 ];
            }
        }
        int gameAction = canvas.getGameAction( rawCode );
        for ( int i = 0; i < GAME_ACTIONS.length; i++ ) {
            if ( GAME_ACTIONS[ i ][ 0 ] == gameAction ) {
                return GAME_ACTIONS[ i ][ 1 ];
            }
        }
        return rawCode;
    }

    /**
     * Get the key code of a character typed on the keypad
     *
     * @param character Character
     * @return The character's code for the digits '0' to '9', and -1 for anything else
     */
    public int getKeyCodeFromChar( char character ) {
        if ( ( character >= '0' ) && ( character <= '9' ) ) {
            return character;
        }
        return -1;
    }
}
