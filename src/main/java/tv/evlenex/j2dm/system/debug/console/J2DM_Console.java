package tv.evlenex.j2dm.system.debug.console;

/**
 * The class J2DM_Console writes the engine's log to the console of the device.
 */
public class J2DM_Console {
    private static J2DM_Console _instance;

    private J2DM_Console() {
    }

    public static J2DM_Console getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_Console();
        }
        return _instance;
    }

    /**
     * Write a message
     *
     * @param origin Where the message comes from
     * @param message Message
     * @param type Kind of message. See J2DM_ConsoleMessageTypes
     */
    public void addLog( String origin, String message, int type ) {
        System.out.println( ( type == J2DM_ConsoleMessageTypes.ERROR ? "ERROR " : "" ) + origin + ": " + message );
    }
}
