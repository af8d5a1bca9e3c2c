package tv.evlenex.j2dm.loader.items;

import java.io.IOException;

import javax.microedition.lcdui.Image;

import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

/**
 * The class J2DM_ItemLoaderImage loads an image from the resources of the application.
 */
public class J2DM_ItemLoaderImage extends J2DM_AbstractItemLoader {

    /**
     * Constructor
     *
     * @param path Path of the image in the resources
     */
    public J2DM_ItemLoaderImage( String path ) {
        super( path );
    }

    protected Object loadContent() {
        try {
            return new J2DM_Image( Image.createImage( _path ) );
        }
        catch ( IOException e ) {
            J2DM_Console.getInstance().addLog( "J2DM_ItemLoaderImage::load", "Cannot read " + _path, J2DM_ConsoleMessageTypes.ERROR );
            return null;
        }
    }
}
