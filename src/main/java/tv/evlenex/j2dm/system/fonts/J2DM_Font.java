package tv.evlenex.j2dm.system.fonts;

import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * The class J2DM_Font is a bitmap font: an image with the glyphs of an alphabet.
 *
 * <p>
 * The glyphs lie in rows: row r of the widths table is at y = r * size, each glyph is size
 * pixels tall and as wide as the table says, in the order of the alphabet.
 * </p>
 */
public class J2DM_Font {
    /** Name of the font */
    protected String _name;
    /** Characters of the font, in the order of the glyphs */
    protected String _abc;
    /** Image with the glyphs */
    protected J2DM_Image _image;
    /** Rectangle of each glyph on the image, in the order of the alphabet */
    protected J2DM_Rect[] _rect;
    /** Height of the glyphs */
    protected int _size;
    /** Distance between lines */
    protected int _interline;

    /**
     * Constructor
     *
     * @param name Name of the font
     * @param abc Characters of the font
     * @param image Image with the glyphs
     * @param charWidths Width of each glyph, one array a row of the image
     * @param size Height of the glyphs
     * @param interline Distance between lines
     */
    public J2DM_Font( String name, String abc, J2DM_Image image, int[][] charWidths, int size, int interline ) {
        _name = name;
        _abc = abc;
        _image = image;
        _size = size;
        _interline = interline;
        _rect = new J2DM_Rect[ abc.length() ];
        int index = 0;
        for ( int row = 0; row < charWidths.length; row++ ) {
            int x = 0;
            for ( int i = 0; ( i < charWidths[ row ].length ) && ( index < _rect.length ); i++ ) {
                _rect[ index++ ] = new J2DM_Rect( x, row * size, charWidths[ row ][ i ], size );
                x += charWidths[ row ][ i ];
            }
        }
    }

    public String getName() {
        return _name;
    }

    public String getAbc() {
        return _abc;
    }

    public J2DM_Rect[] getRect() {
        return _rect;
    }

    public J2DM_Image getImage() {
        return _image;
    }

    public int getSize() {
        return _size;
    }

    public int getInterline() {
        return _interline;
    }

    /**
     * Return if the image of the glyphs can be drawn
     *
     * @return True when the image is loaded
     */
    public boolean isReady() {
        return ( _image != null ) && ( _image.getImage() != null );
    }

    /**
     * Return if the font has a character
     *
     * @param character Character
     * @return True when the character is in the alphabet
     */
    public boolean hasCharacter( char character ) {
        return _abc.indexOf( character ) >= 0;
    }

    /**
     * Get the width of a character
     *
     * @param character Character
     * @return Width in pixels. 0 when the font does not have it
     */
    public int getCharWidth( char character ) {
        int index = _abc.indexOf( character );
        return ( index >= 0 ) ? _rect[ index ]._width : 0;
    }
}
