package tv.evlenex.j2dm.system.debug.console;

/**
 * The class J2DM_ConsoleMessageTypes lists the kinds of console messages.
 */
public class J2DM_ConsoleMessageTypes {
    /** Error message */
    public static final int ERROR = 0;
}
