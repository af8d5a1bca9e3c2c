package tv.evlenex.j2dm.system.fonts;

import java.util.Hashtable;

/**
 * The class J2DM_FontsManager holds the fonts of the game by name.
 */
public class J2DM_FontsManager {
    private static J2DM_FontsManager _instance;

    /** Fonts by name */
    private Hashtable _fonts;

    private J2DM_FontsManager() {
        _fonts = new Hashtable();
    }

    public static J2DM_FontsManager getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_FontsManager();
        }
        return _instance;
    }

    /**
     * Add a font. It replaces a font of the same name
     *
     * @param font Font
     */
    public void addFont( J2DM_Font font ) {
        _fonts.put( font.getName(), font );
    }

    /**
     * Get a font
     *
     * @param name Name of the font
     * @return Font. Null when there is none of that name
     */
    public J2DM_Font getFont( String name ) {
        return ( J2DM_Font )_fonts.get( name );
    }
}
