package tv.evlenex.j2dm.platform;

import tv.evlenex.j2dm.core.IPaused;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * The class J2DM_CaptureIncomingsCalls pauses an element when the game is hidden: an incoming
 * call or another application covers the canvas.
 */
public class J2DM_CaptureIncomingsCalls {
    /** Element to pause */
    private IPaused _paused;

    /**
     * Constructor. The element is paused from now on whenever the canvas is hidden
     *
     * @param paused Element to pause
     */
    public J2DM_CaptureIncomingsCalls( IPaused paused ) {
        _paused = paused;
        J2DM_Stage.getInstance().suscribeHideElement( _paused );
    }

    /** Stop listening */
    public void destroy() {
        J2DM_Stage.getInstance().unsuscribeHideElement( _paused );
    }
}
