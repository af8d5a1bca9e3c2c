package tv.evlenex.j2dm.platform;

import java.util.Hashtable;

/**
 * The class J2DM_WebtrendsManager is a stand-in for the analytics service and its full-screen
 * ads. It reaches no network: each call prints one line.
 */
public class J2DM_WebtrendsManager {
    private static J2DM_WebtrendsManager _instance;

    private J2DM_WebtrendsManager() {
    }

    /**
     * Get the only instance
     *
     * @return Instance of the manager
     */
    public static J2DM_WebtrendsManager getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_WebtrendsManager();
        }
        return _instance;
    }

    /**
     * Send an analytics record
     *
     * @param type Kind of record: 2 a screen view, 3 a button click
     * @param path Path of the screen
     * @param title Title of the screen or button
     * @param eventName Name of the event
     * @param params Values of the record. May be null
     */
    public void sendData( int type, String path, String title, String eventName, Hashtable params ) {
        System.out.println( "J2DM_WebtrendsManager.sendData: type=" + type + " path=" + path + " title=" + title + " event=" + eventName + " params=" + params );
    }

    /**
     * Show a full-screen ad. The stand-in shows none
     *
     * @param adSpace Ad space of the game
     */
    public void showInterstitial( String adSpace ) {
        System.out.println( "J2DM_WebtrendsManager.showInterstitial: adSpace=" + adSpace + " (stand-in, no ad)" );
    }
}
