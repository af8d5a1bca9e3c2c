package tv.evlenex.j2dm.display.progressBar;

import tv.evlenex.j2dm.display.J2DM_GameObject;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * The class J2DM_ProgressBar implements methods to handle and show a progress bar.
 *
 * <p>
 * A progress bar or progress is a visual tool to provide feedback to the user on the progress of an operation or completion of a task.
 *</p>
 * <p>
 * ProgressBar extends <a href="J2DM_GameObject.html">J2DM_GameObject</a> because it is a visual component.
 * </p>
 */
public class J2DM_ProgressBar extends J2DM_GameObject {
    /**
     * Parameters of the progress bar.
     * It is a reference, so it is shared.
     */
    protected J2DM_ProgressBarParameters _parameters;
    /** Current progress bar value */
    protected int _value;

    /**
     * Constructor with parameters.
     *
     * @param parameters Parameters of the progress bar
     * @param name Objects name
     */
    public J2DM_ProgressBar( J2DM_ProgressBarParameters parameters, String name ) {
        // The named form passes the name to the base class. Both constructors then share init(),
        // so they set up the same state.
        super( name );
        init( parameters );
    }

    /** Constructor with parameters and without name */
    public J2DM_ProgressBar( J2DM_ProgressBarParameters parameters ) {
        init( parameters );
    }

    /** Init object */
    private void init( J2DM_ProgressBarParameters parameters ) {
        // A null argument is replaced by a default parameter set. The bar always has parameters
        // after construction.
        if ( parameters != null ) {
            _parameters = parameters;
        }
        else {
            // The default is a 100x5 rectangle at the origin, max value 100 and color 0xFF0000.
            _parameters = new J2DM_ProgressBarParameters( new J2DM_Rect( 0, 0, 100, 5 ), 100, 0, 0xFF0000 );
        }
        _value = 0;
        // Subscribes for updates. destroy() unsubscribes again.
        suscribeUpdate();
    }

    /**
     * Get the rectangle where the progress bar is located
     *
     * @return Rectangle that defines the progress bar
     */
    public J2DM_Rect getRect() {
        return _parameters.getRect();
    }

    /**
     * Return if is in the maximum value of the progress bar
     *
     * @return Boolean that indicates if is or not in the maximu value
     */
    public boolean isMaxValue() {
        // Uses >= rather than ==. The max is read from the shared parameters now, not when the
        // value was set.
        if ( _value >= ( _parameters.getMaxValue() ) ) {
            return true;
        }
        return false;
    }


    /**
     * Return if is in the minimum value of the progress bar
     *
     * @return Boolean that indicates if is or not in the minimum value
     */
    public boolean isMinValue() {
        // Only exactly 0 counts, since setValue never stores a negative value.
        if ( _value == 0 ) {
            return true;
        }
        return false;
    }

    /**
     * Return the orientation or type of the progress bar
     *
     * @return Orientation or type of the progress bar
     */
    public int getType() {
        return _parameters.getType();
    }

    /**
     * Return the color of the progress bar
     *
     * @return Color of the progress bar
     */
    public int getColor() {
        return _parameters.getColor();
    }

    /**
     * Get the maximum value allowed for the progress bar
     *
     * @return Maximum value
     */
    public int getMaxValue() {
        return _parameters.getMaxValue();
    }

    /**
     * Get the current value of the progress bar
     *
     * @return Current value
     */
    public int getValue() {
        return _value;
    }

    /**
     * Set the current value of the progress bar, limited between 0 and the maximum value
     *
     * @param value Current value
     */
    public void setValue(int value) {
        // Clamped against the max at call time. Example: with max 100, 150 becomes 100 and -5
        // becomes 0.
        _value = value;
        if ( _value < 0 ) {
            _value = 0;
        }
        if ( _value > _parameters.getMaxValue() ) {
            _value = _parameters.getMaxValue();
        }
    }

    /** Destroy the object and stop receiving updates */
    public void destroy() {
        super.destroy();
        unsuscribeUpdate();
    }

    /**
     * Draw the progress bar
     *
     * @param g Graphics to draw
     */
    public void draw(J2DM_Graphics g) {
        // A bar with maximum 0 (the slow-mode bar of a level without slow mode) has nothing to fill.
        if ( ( _parameters == null ) || ( _parameters.getMaxValue() == 0 ) ) {
            return;
        }
        J2DM_Rect rect = _parameters.getRect();
        // The bar is clipped to its rectangle, and the clip is given back to the whole surface
        // after drawing, so later drawing on the same graphics is not cut. Color and alpha are
        // left set.
        g.setClip( rect._x, rect._y, rect._width, rect._height );
        g.setColor( _parameters.getColor() );
        if ( _enabled ) {
            g.setGlobalAlpha( _alpha );
        }
        else {
            g.setGlobalAlpha( _alphaDisable );
        }
        // Any type other than 0 or 1 draws nothing.
        switch ( _parameters.getType() ) {
            // Horizontal bar
            case 0:
                // Multiplies before dividing so integer division keeps precision. Example: value
                // 50, width 80, max 100 gives 40 pixels.
                int pixels = ( _value * rect._width ) / _parameters.getMaxValue();
                // _flipH == 1 fills from the left edge. Any other value anchors the fill to the
                // right edge.
                if ( _flipH == 1 ) {
                    g.fillRect( rect._x, rect._y, pixels, rect._height );
                }
                else {
                    g.fillRect( rect._x + rect._width - pixels, rect._y, pixels, rect._height );
                }
                break;
            // Vertical bar
            case 1:
                // _flipV == 1 fills downward from the top. Any other value grows upward from the
                // bottom.
                pixels = ( _value * rect._height ) / _parameters.getMaxValue();
                if ( _flipV == 1 ) {
                    g.fillRect( rect._x, rect._y, rect._width, pixels );
                }
                else {
                    g.fillRect( rect._x, rect._y + rect._height - pixels, rect._width, pixels );
                }
                break;
        }
        g.resetClip();
    }
}
