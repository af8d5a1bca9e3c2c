package tv.evlenex.j2dm.states;

import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Point;

/**
 * The class J2DM_StateShowLogo shows a logo for a time, then calls onFinishState().
 */
public abstract class J2DM_StateShowLogo extends J2DM_AbstractState {
    /** Logo on the stage */
    private J2DM_Sprite _logo;
    /** Time when the logo is done, in milliseconds */
    private long _timeEnd;

    public J2DM_StateShowLogo() {
        super();
    }

    public J2DM_StateShowLogo( J2DM_AbstractStateParameters parameters ) {
        super( parameters );
    }

    /**
     * Show a logo centred on a point over a background color
     *
     * @param logo Image of the logo
     * @param x X of the centre
     * @param y Y of the centre
     * @param bgColor Background color, 0xRRGGBB
     * @param time Time to show it, in milliseconds
     */
    protected void showLogo( J2DM_Image logo, int x, int y, int bgColor, long time ) {
        J2DM_Stage.getInstance().setBgColor( bgColor );
        _logo = new J2DM_Sprite( logo, new J2DM_Point( logo.getWidth() / 2, logo.getHeight() / 2 ) );
        _logo.setX( x );
        _logo.setY( y );
        J2DM_Stage.getInstance().addElement( _logo, 1 );
        _timeEnd = System.currentTimeMillis() + time;
    }

    /** Call onFinishState() once, when the time is up */
    public void update() {
        if ( ( _logo != null ) && ( _timeEnd > 0 ) && ( System.currentTimeMillis() >= _timeEnd ) ) {
            _timeEnd = 0;
            onFinishState();
        }
    }

    /** Called when the time of the logo is up */
    public void onFinishState() {
    }

    public void destroy() {
        super.destroy();
        if ( _logo != null ) {
            J2DM_Stage.getInstance().removeElement( _logo, 1 );
            _logo.destroy();
            _logo = null;
        }
    }
}
