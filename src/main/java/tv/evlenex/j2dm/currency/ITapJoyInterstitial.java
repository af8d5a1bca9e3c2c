package tv.evlenex.j2dm.currency;

/**
 * The interface ITapJoyInterstitial is implemented by the objects that ask
 * J2DM_TapJoyManager for a full-screen ad. One of its methods is called with the answer.
 */
public interface ITapJoyInterstitial {

    /** Called when the full-screen ad was shown */
    public void getFullScreenAdResponse();

    /**
     * Called when no full-screen ad could be shown
     *
     * @param errorCode Code of the error
     */
    public void getFullScreenAdResponseFailed( int errorCode );
}
