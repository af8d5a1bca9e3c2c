package tv.evlenex.j2dm.platform;

import javax.microedition.lcdui.Image;

/**
 * The class J2DM_Image holds an image of the device: one loaded from a file, or an offscreen
 * image to draw into.
 */
public class J2DM_Image {
    /** Image of the device */
    protected Image _image;

    /**
     * Create an empty offscreen image to draw into
     *
     * @param type Image type. See getDefaultType()
     * @param width Width in pixels
     * @param height Height in pixels
     */
    public J2DM_Image( int type, int width, int height ) {
        _image = Image.createImage( width, height );
    }

    /**
     * Wrap an image of the device
     *
     * @param image Image of the device
     */
    public J2DM_Image( Image image ) {
        _image = image;
    }

    /**
     * Get the default image type of the device. Offscreen images of this type are opaque.
     *
     * @return Default image type
     */
    public static int getDefaultType() {
        return 0;
    }

    /**
     * Get a graphics object that draws into this image. Only offscreen images can be drawn into.
     *
     * @return Graphics of the image
     */
    public J2DM_Graphics getGraphics() {
        return new J2DM_Graphics( this );
    }

    /**
     * Get the image of the device
     *
     * @return Image of the device
     */
    public Image getImage() {
        return _image;
    }

    /**
     * Get the width
     *
     * @return Width in pixels
     */
    public int getWidth() {
        return _image.getWidth();
    }

    /**
     * Get the height
     *
     * @return Height in pixels
     */
    public int getHeight() {
        return _image.getHeight();
    }

    /** Release the image */
    public void destroy() {
        _image = null;
    }
}
