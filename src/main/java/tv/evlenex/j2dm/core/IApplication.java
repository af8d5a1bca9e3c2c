package tv.evlenex.j2dm.core;

/**
 * The interface IApplication is the application that runs the engine: the MIDlet.
 */
public interface IApplication {
    /** Close the application */
    public void exitApplication();
}
