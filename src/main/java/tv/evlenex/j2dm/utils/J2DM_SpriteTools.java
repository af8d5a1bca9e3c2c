package tv.evlenex.j2dm.utils;

/**
 * The class J2DM_SpriteTools implements helpers to cut sprite sheets into frames.
 */
public class J2DM_SpriteTools {

    /**
     * Get the frame rectangles of a sheet of equal frames. Frames are numbered row by row.
     * Example: with 4 columns, frame 5 is column 1 of row 1.
     *
     * @param imageWidth Width of the sheet
     * @param imageHeight Height of the sheet
     * @param columns Frames in a row
     * @param rows Rows of frames
     * @param firstFrame First frame to return
     * @param lastFrame Last frame to return, included
     * @return The rectangles of the frames from firstFrame to lastFrame
     */
    public static J2DM_Rect[] getRectVectorFromImageSize( int imageWidth, int imageHeight, int columns, int rows, int firstFrame, int lastFrame ) {
        int width = imageWidth / columns;
        int height = imageHeight / rows;
        J2DM_Rect[] rects = new J2DM_Rect[ lastFrame - firstFrame + 1 ];
        for ( int i = firstFrame; i <= lastFrame; i++ ) {
            rects[ i - firstFrame ] = new J2DM_Rect( ( i % columns ) * width, ( i / columns ) * height, width, height );
        }
        return rects;
    }
}
