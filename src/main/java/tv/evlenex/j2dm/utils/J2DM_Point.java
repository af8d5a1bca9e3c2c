package tv.evlenex.j2dm.utils;

/**
 * The class J2DM_Point holds a point: a registration point, or a pair of indexes.
 */
public class J2DM_Point {
    /** X value */
    public float _x;
    /** Y value */
    public float _y;

    /**
     * Constructor
     *
     * @param x X value
     * @param y Y value
     */
    public J2DM_Point( float x, float y ) {
        _x = x;
        _y = y;
    }
}
