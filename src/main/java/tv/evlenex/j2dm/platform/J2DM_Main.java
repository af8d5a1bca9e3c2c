package tv.evlenex.j2dm.platform;

import javax.microedition.midlet.MIDlet;

import tv.evlenex.j2dm.core.IApplication;

/**
 * The class J2DM_Main holds the MIDlet that runs the engine.
 */
public class J2DM_Main {
    private static J2DM_Main _instance;

    /** MIDlet of the game */
    private MIDlet _midlet;
    /** Application of the game */
    private IApplication _application;

    private J2DM_Main() {
    }

    public static J2DM_Main getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_Main();
        }
        return _instance;
    }

    /**
     * Set the MIDlet and the application of the game
     *
     * @param midlet MIDlet
     * @param application Application
     */
    public void init( MIDlet midlet, IApplication application ) {
        _midlet = midlet;
        _application = application;
    }

    public MIDlet getMIDlet() {
        return _midlet;
    }

    /**
     * Get a setting of the application: an attribute of its JAD
     *
     * @param name Name of the attribute
     * @param defaultValue Value when the attribute is absent
     * @return Value of the setting
     */
    public String getAppProperty( String name, String defaultValue ) {
        String value = ( _midlet != null ) ? _midlet.getAppProperty( name ) : null;
        return ( value != null ) ? value : defaultValue;
    }

    /** Close the application */
    public void exitApplication() {
        _application.exitApplication();
    }
}
