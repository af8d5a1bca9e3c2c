package tv.evlenex.j2dm.media.languaje;

import java.util.Hashtable;

/**
 * The class J2DM_Language holds the texts of the game by numeric key.
 */
public class J2DM_Language {
    private static J2DM_Language _instance;

    /** Texts by key */
    private Hashtable _texts;

    private J2DM_Language() {
        _texts = new Hashtable();
    }

    public static J2DM_Language getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_Language();
        }
        return _instance;
    }

    /**
     * Store a text. It replaces the text already stored under the key
     *
     * @param key Key
     * @param text Text
     */
    public void addKey( int key, String text ) {
        _texts.put( new Integer( key ), text );
    }

    /**
     * Get a text
     *
     * @param key Key
     * @return Text. An empty text when the key has none
     */
    public String getTextByKey( int key ) {
        String text = ( String )_texts.get( new Integer( key ) );
        return ( text != null ) ? text : "";
    }
}
