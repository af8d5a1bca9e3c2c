package tv.evlenex.j2dm.loader;

import java.util.Vector;

import tv.evlenex.j2dm.loader.items.J2DM_AbstractItemLoader;
import tv.evlenex.j2dm.platform.J2DM_Image;

/**
 * The class J2DM_Loader holds the files of the game. Each file is registered once and known by
 * its id; its content is loaded when asked and can be released and loaded again.
 */
public class J2DM_Loader {
    private static J2DM_Loader _instance;

    /** Items by id */
    private Vector _items;

    private J2DM_Loader() {
        _items = new Vector();
    }

    public static J2DM_Loader getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_Loader();
        }
        return _instance;
    }

    /**
     * Register a file
     *
     * @param item Item of the file
     * @return Id of the item
     */
    public int addItem( J2DM_AbstractItemLoader item ) {
        _items.addElement( item );
        return _items.size() - 1;
    }

    /**
     * Load the content of an item, if it is not loaded
     *
     * @param id Id of the item
     */
    public void loadItem( int id ) {
        getItem( id ).load();
    }

    /**
     * Get a loaded image
     *
     * @param id Id of the item
     * @return Image. Null when it is not loaded
     */
    public J2DM_Image getImageById( int id ) {
        return ( J2DM_Image )getItem( id ).getContent();
    }

    /**
     * Get a loaded text
     *
     * @param id Id of the item
     * @return Text. Null when it is not loaded
     */
    public String getTextById( int id ) {
        return ( String )getItem( id ).getContent();
    }

    /**
     * Get the path of an item
     *
     * @param id Id of the item
     * @return Path or address of the file
     */
    public String getPathById( int id ) {
        return getItem( id ).getPath();
    }

    /**
     * Release the content of an item. The id stays valid
     *
     * @param id Id of the item
     */
    public void deleteItemContentById( int id ) {
        getItem( id ).deleteContent();
    }

    private J2DM_AbstractItemLoader getItem( int id ) {
        return ( J2DM_AbstractItemLoader )_items.elementAt( id );
    }
}
