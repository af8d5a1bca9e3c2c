package tv.evlenex.j2dm.display.progressBar;

import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * The class J2DM_ProgressBarParameters holds the parameters of a progress bar. Bars share them
 * by reference.
 */
public class J2DM_ProgressBarParameters {
    /** Rectangle of the bar */
    protected J2DM_Rect _rect;
    /** Maximum value */
    protected int _maxValue;
    /** Orientation: 0 horizontal, 1 vertical */
    protected int _type;
    /** Color, 0xRRGGBB */
    protected int _color;

    /**
     * Constructor
     *
     * @param rect Rectangle of the bar
     * @param maxValue Maximum value
     * @param type Orientation: 0 horizontal, 1 vertical
     * @param color Color, 0xRRGGBB
     */
    public J2DM_ProgressBarParameters( J2DM_Rect rect, int maxValue, int type, int color ) {
        _rect = rect;
        _maxValue = maxValue;
        _type = type;
        _color = color;
    }

    public J2DM_Rect getRect() {
        return _rect;
    }

    public int getMaxValue() {
        return _maxValue;
    }

    public int getType() {
        return _type;
    }

    public int getColor() {
        return _color;
    }
}
