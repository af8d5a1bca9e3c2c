package tv.evlenex.j2dm.system.input;

import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * The interface IMouseCapture receives the pointer of the device from the stage.
 *
 * <p>
 * onMouseDown and onMouseUp arrive when the pointer is inside getBounds(); onMouseDownStage and
 * onMouseUpStage arrive wherever it is.
 * </p>
 */
public interface IMouseCapture {
    public void onMouseDown( int x, int y );

    public void onMouseUp( int x, int y );

    public void onMouseMove( int x, int y );

    public void onMouseDownStage( int x, int y );

    public void onMouseUpStage( int x, int y );

    /**
     * Get the area that receives onMouseDown and onMouseUp
     *
     * @return Area in stage coordinates. Null for none
     */
    public J2DM_Rect getBounds();

    public boolean isPressed();

    public boolean getEnable();

    public boolean getVisible();
}
