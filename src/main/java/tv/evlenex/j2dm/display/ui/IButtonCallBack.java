package tv.evlenex.j2dm.display.ui;

/**
 * The interface IButtonCallBack receives the events of the buttons.
 */
public interface IButtonCallBack {
    /**
     * Called when a button has an event
     *
     * @param event Event number. 0 is the activation of the button
     * @param button Button that has the event
     */
    public void buttonEvent( int event, J2DM_GenericButton button );
}
