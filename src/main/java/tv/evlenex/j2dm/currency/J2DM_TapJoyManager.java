package tv.evlenex.j2dm.currency;

import java.util.Vector;

/**
 * The class J2DM_TapJoyManager is a stand-in for the offer-wall and full-screen ad service of
 * the currency system. It reaches no network: each call prints one line, and a full-screen ad
 * request is answered at once as failed.
 */
public class J2DM_TapJoyManager {
    /** Record slot of J2DM_RecordLevel kept for this service, apart from the game modes 0 and 1 */
    public static int STATUS_MODE2 = 2;

    private static J2DM_TapJoyManager _instance;

    /** Objects told when the points change */
    private Vector _refreshPointsElements;

    private J2DM_TapJoyManager() {
        _refreshPointsElements = new Vector();
    }

    /**
     * Get the only instance
     *
     * @return Instance of the manager
     */
    public static J2DM_TapJoyManager getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_TapJoyManager();
        }
        return _instance;
    }

    /**
     * Ask for a full-screen ad. The stand-in shows none and answers
     * getFullScreenAdResponseFailed(0) before returning.
     *
     * @param currencyId Id of the currency the ad pays in
     * @param callback Object told the answer
     */
    public void showInterstitialMultipleCurrency( String currencyId, ITapJoyInterstitial callback ) {
        System.out.println( "J2DM_TapJoyManager.showInterstitialMultipleCurrency: currency=" + currencyId + " (stand-in, no ad)" );
        callback.getFullScreenAdResponseFailed( 0 );
    }

    /** Open the offer wall. The stand-in only prints */
    public void showOffers() {
        System.out.println( "J2DM_TapJoyManager.showOffers (stand-in, no offer wall)" );
    }

    /**
     * Subscribe an object to the changes of the points
     *
     * @param element Object to tell
     */
    public void suscribeRefreshPointsElement( ITapJoyRefreshPoints element ) {
        if ( !_refreshPointsElements.contains( element ) ) {
            _refreshPointsElements.addElement( element );
        }
    }

    /**
     * Unsubscribe an object from the changes of the points
     *
     * @param element Object subscribed
     */
    public void unsuscribeRefreshPointsElement( ITapJoyRefreshPoints element ) {
        _refreshPointsElements.removeElement( element );
    }
}
