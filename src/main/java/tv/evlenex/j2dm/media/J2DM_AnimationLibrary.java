package tv.evlenex.j2dm.media;

import java.util.Hashtable;

import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * The class J2DM_AnimationLibrary holds animations that sprites copy by name, grouped under keys.
 */
public class J2DM_AnimationLibrary {
    private static J2DM_AnimationLibrary _instance;

    /** Entries by key. Each entry holds its animations by name */
    private Hashtable _entries;

    private J2DM_AnimationLibrary() {
        _entries = new Hashtable();
    }

    public static J2DM_AnimationLibrary getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_AnimationLibrary();
        }
        return _instance;
    }

    /**
     * Register an animation
     *
     * @param key Key of the entry
     * @param sheet Image that holds the frames
     * @param name Name of the animation
     * @param frames Frames on the sheet
     * @param regPoint Registration point of the frames
     */
    public void addAnimationToKey( String key, J2DM_Image sheet, String name, J2DM_Rect[] frames, J2DM_Point regPoint ) {
        Hashtable entry = ( Hashtable )_entries.get( key );
        if ( entry == null ) {
            entry = new Hashtable();
            _entries.put( key, entry );
        }
        Object[] animation = { sheet, frames, regPoint };
        entry.put( name, animation );
    }

    /**
     * Get an animation
     *
     * @param key Key of the entry
     * @param name Name of the animation
     * @return { J2DM_Image sheet, J2DM_Rect[] frames, J2DM_Point regPoint }
     */
    public Object[] getAnimation( String key, String name ) {
        return ( Object[] )( ( Hashtable )_entries.get( key ) ).get( name );
    }
}
