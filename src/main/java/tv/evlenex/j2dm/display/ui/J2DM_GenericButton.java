package tv.evlenex.j2dm.display.ui;

import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * The class J2DM_GenericButton is a button that tells its callback when it is activated.
 *
 * <p>
 * The image holds two frames side by side: frame 0 is the normal button and frame 1 the selected
 * one. The button is placed by its centre. A disabled button is drawn at its disabled alpha and
 * cannot be selected or pressed.
 * </p>
 */
public class J2DM_GenericButton extends J2DM_Sprite {
    /** Type of the button, given back to the callback */
    protected int _typeButton;
    /** Object told when the button is activated */
    protected IButtonCallBack _callback;

    /**
     * Constructor
     *
     * @param image Image with the normal and the selected frame side by side
     * @param typeButton Type of the button
     * @param callback Object told when the button is activated
     */
    public J2DM_GenericButton( J2DM_Image image, int typeButton, IButtonCallBack callback ) {
        super();
        _typeButton = typeButton;
        _callback = callback;
        int width = image.getWidth() / 2;
        int height = image.getHeight();
        J2DM_Rect[] frames = { new J2DM_Rect( 0, 0, width, height ), new J2DM_Rect( width, 0, width, height ) };
        addAnimation( "button", image, frames, new J2DM_Point( width / 2, height / 2 ) );
        gotoAndStop( 0 );
    }

    /**
     * Get the type of the button
     *
     * @return Type given to the constructor
     */
    public int getTypeButton() {
        return _typeButton;
    }

    /** Show the selected frame */
    public void select() {
        gotoAndStop( 1 );
    }

    /** Show the normal frame */
    public void unselect() {
        gotoAndStop( 0 );
    }

    /**
     * Return if a point of the stage lies on the button
     *
     * @param x X position on the stage
     * @param y Y position on the stage
     * @return True when the point is inside the frame
     */
    public boolean contains( int x, int y ) {
        J2DM_Point regPoint = getRegPoint();
        int left = _x + _xGlobal - ( int )regPoint._x;
        int top = _y + _yGlobal - ( int )regPoint._y;
        return new J2DM_Rect( left, top, getWidth(), getHeight() ).contains( x, y );
    }

    /** Tell the callback that the button was activated (event 0). A disabled button does nothing */
    public void press() {
        if ( _enabled ) {
            _callback.buttonEvent( 0, this );
        }
    }

    /**
     * Get the registration point in use
     *
     * @return The one set with setNewRegpoints, or else the one of the frames
     */
    protected J2DM_Point getRegPoint() {
        if ( _regPoint != null ) {
            return _regPoint;
        }
        return ( J2DM_Point )_animation[ REG_POINT ];
    }
}
