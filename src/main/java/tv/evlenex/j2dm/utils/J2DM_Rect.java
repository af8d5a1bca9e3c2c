package tv.evlenex.j2dm.utils;

/**
 * The class J2DM_Rect holds a rectangle: its top-left corner and its size, in pixels.
 */
public class J2DM_Rect {
    /** X position of the top-left corner */
    public int _x;
    /** Y position of the top-left corner */
    public int _y;
    /** Width in pixels */
    public int _width;
    /** Height in pixels */
    public int _height;

    /**
     * Constructor
     *
     * @param x X position of the top-left corner
     * @param y Y position of the top-left corner
     * @param width Width in pixels
     * @param height Height in pixels
     */
    public J2DM_Rect( int x, int y, int width, int height ) {
        _x = x;
        _y = y;
        _width = width;
        _height = height;
    }

    /**
     * Return if a point lies inside the rectangle
     *
     * @param x X position of the point
     * @param y Y position of the point
     * @return True when the point is inside
     */
    public boolean contains( int x, int y ) {
        return ( x >= _x ) && ( x < _x + _width ) && ( y >= _y ) && ( y < _y + _height );
    }
}
