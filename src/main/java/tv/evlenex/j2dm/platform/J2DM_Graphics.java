package tv.evlenex.j2dm.platform;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The class J2DM_Graphics draws into the screen or into an offscreen image.
 *
 * <p>
 * It adds a global alpha, from 0 (transparent) to 100 (opaque), used by fillRect and drawImage,
 * and image drawing stretched to any size.
 * </p>
 */
public class J2DM_Graphics {
    /** Image drawn into */
    protected Image _target;
    /** Graphics of the device that draws into the image */
    protected Graphics _g;
    /** Width of the drawing surface */
    protected int _width;
    /** Height of the drawing surface */
    protected int _height;
    /** Current color, 0xRRGGBB */
    protected int _color;
    /** Global alpha, 0 to 100 */
    protected int _alpha;

    /**
     * Graphics that draws into an offscreen image
     *
     * @param image Offscreen image
     */
    public J2DM_Graphics( J2DM_Image image ) {
        this( image.getImage() );
    }

    /**
     * Graphics that draws into an offscreen image of the device
     *
     * @param target Offscreen image of the device
     */
    public J2DM_Graphics( Image target ) {
        _target = target;
        _g = target.getGraphics();
        _width = target.getWidth();
        _height = target.getHeight();
        _alpha = 100;
        resetClip();
    }

    /**
     * Set the clip rectangle. Nothing is drawn outside it
     *
     * @param x X position
     * @param y Y position
     * @param width Width
     * @param height Height
     */
    public void setClip( int x, int y, int width, int height ) {
        _g.setClip( x, y, width, height );
    }

    /** Set the clip to the whole drawing surface */
    public void resetClip() {
        _g.setClip( 0, 0, _width, _height );
    }

    /**
     * Set the color
     *
     * @param color Color, 0xRRGGBB
     */
    public void setColor( int color ) {
        _color = color & 0xFFFFFF;
        _g.setColor( _color );
    }

    /**
     * Set the global alpha. It stays set until changed
     *
     * @param alpha Alpha, from 0 (transparent) to 100 (opaque)
     */
    public void setGlobalAlpha( int alpha ) {
        _alpha = alpha;
    }

    /**
     * Fill a rectangle with the current color at the global alpha
     *
     * @param x X position
     * @param y Y position
     * @param width Width
     * @param height Height
     */
    public void fillRect( int x, int y, int width, int height ) {
        if ( _alpha >= 100 ) {
            _g.fillRect( x, y, width, height );
            return;
        }
        if ( ( width <= 0 ) || ( height <= 0 ) ) {
            return;
        }
        int[] pixels = new int[ width * height ];
        for ( int i = 0; i < pixels.length; i++ ) {
            pixels[ i ] = 0xFF000000 | _color;
        }
        blend( pixels, x, y, width, height );
    }

    /**
     * Draw the outline of a rectangle with the current color
     *
     * @param x X position
     * @param y Y position
     * @param width Width
     * @param height Height
     */
    public void drawRect( int x, int y, int width, int height ) {
        _g.drawRect( x, y, width, height );
    }

    /**
     * Draw a line with the current color
     *
     * @param x1 X of the first point
     * @param y1 Y of the first point
     * @param x2 X of the second point
     * @param y2 Y of the second point
     */
    public void drawLine( int x1, int y1, int x2, int y2 ) {
        _g.drawLine( x1, y1, x2, y2 );
    }

    /**
     * Draw a text with the font of the device, in the current color
     *
     * @param text Text
     * @param x X of the anchor point
     * @param y Y of the anchor point
     * @param anchor Anchor, as MIDP's drawString takes it
     */
    public void drawString( String text, int x, int y, int anchor ) {
        _g.drawString( text, x, y, anchor );
    }

    /**
     * Draw a whole image stretched to width x height, placed by its anchor. Anchors follow MIDP:
     * 1 HCENTER, 4 LEFT, 8 RIGHT, 16 TOP, 2 VCENTER, 32 BOTTOM.
     *
     * @param x X of the anchor point
     * @param y Y of the anchor point
     * @param width Width to draw
     * @param height Height to draw
     * @param image Image
     * @param anchor Anchor
     */
    public void drawImage( int x, int y, int width, int height, J2DM_Image image, int anchor ) {
        if ( ( anchor & Graphics.HCENTER ) != 0 ) {
            x -= width / 2;
        }
        else if ( ( anchor & Graphics.RIGHT ) != 0 ) {
            x -= width;
        }
        if ( ( anchor & Graphics.VCENTER ) != 0 ) {
            y -= height / 2;
        }
        else if ( ( anchor & Graphics.BOTTOM ) != 0 ) {
            y -= height;
        }
        Image img = image.getImage();
        int imgWidth = img.getWidth();
        int imgHeight = img.getHeight();
        if ( ( width == imgWidth ) && ( height == imgHeight ) ) {
            drawImage( x, y, width, height, image, 0, 0 );
            return;
        }
        if ( ( width <= 0 ) || ( height <= 0 ) ) {
            return;
        }
        // Nearest-neighbour scaling
        int[] source = new int[ imgWidth * imgHeight ];
        img.getRGB( source, 0, imgWidth, 0, 0, imgWidth, imgHeight );
        int[] pixels = new int[ width * height ];
        for ( int j = 0; j < height; j++ ) {
            int row = ( j * imgHeight / height ) * imgWidth;
            for ( int i = 0; i < width; i++ ) {
                pixels[ j * width + i ] = source[ row + i * imgWidth / width ];
            }
        }
        blend( pixels, x, y, width, height );
    }

    /**
     * Draw the width x height region of an image that starts at (srcX, srcY), with its top-left
     * corner at (x, y)
     *
     * @param x X position on the surface
     * @param y Y position on the surface
     * @param width Width of the region
     * @param height Height of the region
     * @param image Image
     * @param srcX X of the region in the image
     * @param srcY Y of the region in the image
     */
    public void drawImage( int x, int y, int width, int height, J2DM_Image image, int srcX, int srcY ) {
        if ( ( width <= 0 ) || ( height <= 0 ) ) {
            return;
        }
        Image img = image.getImage();
        if ( _alpha >= 100 ) {
            _g.drawRegion( img, srcX, srcY, width, height, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT );
            return;
        }
        int[] pixels = new int[ width * height ];
        img.getRGB( pixels, 0, width, srcX, srcY, width, height );
        blend( pixels, x, y, width, height );
    }

    /**
     * Draw pixels over the image, each blended by its own alpha times the global alpha. Only the
     * part inside the clip is drawn. The blending is done here because not every device blends
     * the pixels it is given.
     *
     * @param pixels Pixels, 0xAARRGGBB, row by row
     * @param x X position of the pixels on the surface
     * @param y Y position of the pixels on the surface
     * @param width Width of the pixels
     * @param height Height of the pixels
     */
    private void blend( int[] pixels, int x, int y, int width, int height ) {
        int x0 = Math.max( x, _g.getClipX() );
        int y0 = Math.max( y, _g.getClipY() );
        int x1 = Math.min( x + width, _g.getClipX() + _g.getClipWidth() );
        int y1 = Math.min( y + height, _g.getClipY() + _g.getClipHeight() );
        if ( ( _alpha <= 0 ) || ( x1 <= x0 ) || ( y1 <= y0 ) ) {
            return;
        }
        int w = x1 - x0;
        int h = y1 - y0;
        int[] dest = new int[ w * h ];
        _target.getRGB( dest, 0, w, x0, y0, w, h );
        for ( int j = 0; j < h; j++ ) {
            for ( int i = 0; i < w; i++ ) {
                int source = pixels[ ( y0 - y + j ) * width + ( x0 - x + i ) ];
                int alpha = ( ( source >>> 24 ) * Math.min( _alpha, 100 ) ) / 100;
                int back = dest[ j * w + i ];
                int color = 0xFF000000;
                for ( int shift = 0; shift <= 16; shift += 8 ) {
                    int channel = ( ( ( source >> shift ) & 0xFF ) * alpha + ( ( back >> shift ) & 0xFF ) * ( 255 - alpha ) ) / 255;
                    color |= channel << shift;
                }
                dest[ j * w + i ] = color;
            }
        }
        _g.drawRGB( dest, 0, w, x0, y0, w, h, false );
    }
}
