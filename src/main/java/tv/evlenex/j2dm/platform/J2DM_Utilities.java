package tv.evlenex.j2dm.platform;

import javax.microedition.io.ConnectionNotFoundException;

import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

/**
 * The class J2DM_Utilities implements services of the device.
 */
public class J2DM_Utilities {

    /**
     * Ask the device to open a web page in its browser
     *
     * @param url Address of the page
     */
    public static void openBrowser( String url ) {
        try {
            J2DM_Main.getInstance().getMIDlet().platformRequest( url );
        }
        catch ( ConnectionNotFoundException e ) {
            J2DM_Console.getInstance().addLog( "J2DM_Utilities::openBrowser", "The device cannot open " + url, J2DM_ConsoleMessageTypes.ERROR );
        }
    }
}
