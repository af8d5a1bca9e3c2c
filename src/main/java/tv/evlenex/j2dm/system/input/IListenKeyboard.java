package tv.evlenex.j2dm.system.input;

/**
 * The interface IListenKeyboard receives the keys of the device from the stage.
 *
 * <p>
 * Keys with a printable character arrive as a char; every key also arrives as a special key
 * code. See <a href="../../platform/J2DM_KeyCodes.html">J2DM_KeyCodes</a>.
 * </p>
 */
public interface IListenKeyboard {
    public void keyPressed( char key );

    public void keyReleased( char key );

    public void keyRepeated( char key );

    public void specialKeyPressed( int keyCode );

    public void specialKeyReleased( int keyCode );

    public void specialKeyRepeated( int keyCode );
}
