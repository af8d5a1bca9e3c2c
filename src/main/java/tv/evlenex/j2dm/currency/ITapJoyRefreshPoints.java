package tv.evlenex.j2dm.currency;

/**
 * The interface ITapJoyRefreshPoints is implemented by the objects told when the points of the
 * offer wall change. They subscribe with J2DM_TapJoyManager.suscribeRefreshPointsElement.
 */
public interface ITapJoyRefreshPoints {

    /**
     * Called with the points of the player
     *
     * @param tapJoyPoints Points. A negative value means they are not known
     */
    public void refreshPoints( int tapJoyPoints );
}
