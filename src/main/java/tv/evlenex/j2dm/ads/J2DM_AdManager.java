package tv.evlenex.j2dm.ads;

import java.util.Vector;

import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

/**
 * The class J2DM_AdManager decides when a full-screen ad is shown and which ad server shows it.
 *
 * <p>
 * Each visit to the ad choice counts one. An ad is due when ads are enabled and the count before
 * the visit is a multiple of the frequency; the servers of the list then take turns.
 * </p>
 */
public class J2DM_AdManager {
    private static J2DM_AdManager _instance;

    /** Boolean that indicates if ads are shown */
    private boolean _enable;
    /** An ad is due every this many visits */
    private int _adFrequent;
    /** Ids of the ad servers, taken in turn */
    private int[] _adServers;
    /** Index in _adServers of the next server */
    private int _indNextServer;
    /** Visits counted */
    private int _countAds;
    /** Why the ad is asked: 0 a new game, 1 the next level */
    private int _adStatus;

    private J2DM_AdManager() {
        _adFrequent = 1;
        _adServers = new int[ 0 ];
    }

    /**
     * Get the only instance
     *
     * @return Instance of the manager
     */
    public static J2DM_AdManager getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_AdManager();
        }
        return _instance;
    }

    /**
     * Set if ads are shown
     *
     * @param enable True to show ads
     */
    public void setEnable( boolean enable ) {
        _enable = enable;
    }

    /**
     * Set how often an ad is due
     *
     * @param adFrequent An ad is due every this many visits
     */
    public void setAdFrequent( int adFrequent ) {
        _adFrequent = adFrequent;
    }

    /**
     * Set the ad servers, taken in turn
     *
     * @param adServers Ids of the servers
     */
    public void setAdServers( int[] adServers ) {
        _adServers = adServers;
    }

    /**
     * Set why the ad is asked
     *
     * @param adStatus 0 a new game, 1 the next level
     */
    public void setAdStatus( int adStatus ) {
        _adStatus = adStatus;
    }

    /**
     * Get why the ad is asked
     *
     * @return 0 a new game, 1 the next level
     */
    public int getAdStatus() {
        return _adStatus;
    }

    /** Set the count of visits to 0, so the next visit has an ad due */
    public void resetCountAds() {
        _countAds = 0;
    }

    /**
     * Set the count of visits
     *
     * @param countAds Visits counted
     */
    public void setCountAds( int countAds ) {
        _countAds = countAds;
    }

    /**
     * Count a visit and tell the ad due
     *
     * @return Id of the server of the ad due, or -1 when no ad is due
     */
    public int getNextAdServer() {
        int count = _countAds;
        _countAds++;
        if ( !_enable || count % _adFrequent != 0 || _adServers.length == 0 ) {
            return -1;
        }
        // The list may have been replaced by a shorter one since the last turn.
        int server = _adServers[ _indNextServer % _adServers.length ];
        _indNextServer = ( _indNextServer + 1 ) % _adServers.length;
        return server;
    }

    /**
     * Load the ad-server list on a thread of its own: a text of comma-separated server ids. If it
     * arrives with at least one id it replaces the servers; otherwise they stay as set.
     *
     * @param loaderId Id of the loader item of the list
     */
    public void loadExternalAdServices( final int loaderId ) {
        new Thread( new Runnable() {
            public void run() {
                J2DM_Loader.getInstance().loadItem( loaderId );
                int[] servers = parseServers( J2DM_Loader.getInstance().getTextById( loaderId ) );
                if ( servers.length > 0 ) {
                    // The stage lock keeps the frame from choosing an ad meanwhile.
                    synchronized ( J2DM_Stage.getInstance() ) {
                        _adServers = servers;
                    }
                }
            }
        } ).start();
    }

    /**
     * Read the server ids of a list
     *
     * @param text Comma-separated ids. Null when the list did not arrive
     * @return Ids of the list. Empty when there are none or the list is not valid
     */
    private int[] parseServers( String text ) {
        String[] pieces = J2DM_StringTools.split( text, "," );
        Vector ids = new Vector();
        try {
            for ( int i = 0; i < pieces.length; i++ ) {
                String piece = pieces[ i ].trim();
                if ( piece.length() > 0 ) {
                    ids.addElement( new Integer( Integer.parseInt( piece ) ) );
                }
            }
        }
        catch ( NumberFormatException e ) {
            J2DM_Console.getInstance().addLog( "J2DM_AdManager::loadExternalAdServices", "Not a list of server ids: " + text, J2DM_ConsoleMessageTypes.ERROR );
            return new int[ 0 ];
        }
        int[] servers = new int[ ids.size() ];
        for ( int i = 0; i < servers.length; i++ ) {
            servers[ i ] = ( ( Integer )ids.elementAt( i ) ).intValue();
        }
        return servers;
    }
}
