package tv.evlenex.j2dm.media;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

/**
 * The class J2DM_SoundManager plays the sounds and the music of the game, each known by the
 * path of its resource (.wav or .mp3).
 *
 * <p>
 * A sound the device cannot play is logged to the console once and skipped from then on; no
 * call of this class throws because of it.
 * </p>
 */
public class J2DM_SoundManager {
    private static J2DM_SoundManager _instance;

    /** Boolean that indicates if sounds are played */
    private boolean _enable;
    /** Players by path */
    private Hashtable _players;
    /** Paths of the sounds that cannot be played */
    private Hashtable _failed;

    private J2DM_SoundManager() {
        _players = new Hashtable();
        _failed = new Hashtable();
    }

    /**
     * Get the only instance
     *
     * @return Instance of the manager
     */
    public static J2DM_SoundManager getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_SoundManager();
        }
        return _instance;
    }

    /**
     * Get if sounds are played
     *
     * @return True when they are
     */
    public boolean getEnable() {
        return _enable;
    }

    /**
     * Set if sounds are played
     *
     * @param enable True to play them
     */
    public void setEnable( boolean enable ) {
        _enable = enable;
    }

    /**
     * Load a sound, if it is not loaded
     *
     * @param path Path of the resource
     */
    public void load( String path ) {
        if ( _players.containsKey( path ) || _failed.containsKey( path ) ) {
            return;
        }
        InputStream input = getClass().getResourceAsStream( path );
        if ( input == null ) {
            fail( path, "missing resource" );
            return;
        }
        try {
            Player player = Manager.createPlayer( input, path.endsWith( ".wav" ) ? "audio/x-wav" : "audio/mpeg" );
            player.realize();
            player.prefetch();
            _players.put( path, player );
        }
        // Besides MediaException and IOException, a device may throw a runtime exception, such
        // as IllegalArgumentException when it has no audio line.
        catch ( Exception e ) {
            fail( path, e.toString() );
        }
    }

    /**
     * Load a music
     *
     * @param path Path of the resource
     * @param loop True to repeat it without end
     */
    public void loadMusic( String path, boolean loop ) {
        load( path );
        Player player = ( Player )_players.get( path );
        if ( player != null && loop ) {
            try {
                player.setLoopCount( -1 );
            }
            catch ( Exception e ) {
                fail( path, e.toString() );
            }
        }
    }

    /**
     * Play a loaded sound from its beginning, if sounds are enabled
     *
     * @param path Path of the resource
     */
    public void play( String path ) {
        Player player = ( Player )_players.get( path );
        if ( !_enable || player == null ) {
            return;
        }
        try {
            player.stop();
            player.setMediaTime( 0 );
            player.start();
        }
        catch ( Exception e ) {
            fail( path, e.toString() );
        }
    }

    /**
     * Play or resume a loaded music, if sounds are enabled
     *
     * @param path Path of the resource
     */
    public void playMusic( String path ) {
        Player player = ( Player )_players.get( path );
        if ( !_enable || player == null ) {
            return;
        }
        try {
            player.start();
        }
        catch ( Exception e ) {
            fail( path, e.toString() );
        }
    }

    /**
     * Stop a loaded music. playMusic resumes it
     *
     * @param path Path of the resource
     */
    public void stopMusic( String path ) {
        Player player = ( Player )_players.get( path );
        if ( player == null ) {
            return;
        }
        try {
            player.stop();
        }
        catch ( Exception e ) {
            fail( path, e.toString() );
        }
    }

    /**
     * Stop and release a music. It must be loaded again to play
     *
     * @param path Path of the resource
     */
    public void destroyMusic( String path ) {
        Player player = ( Player )_players.get( path );
        if ( player != null ) {
            _players.remove( path );
            closePlayer( path, player );
        }
    }

    /** Stop and release every sound. They must be loaded again to play */
    public void close() {
        Enumeration paths = _players.keys();
        while ( paths.hasMoreElements() ) {
            String path = ( String )paths.nextElement();
            closePlayer( path, ( Player )_players.get( path ) );
        }
        _players.clear();
    }

    /**
     * Close a player
     *
     * @param path Path of its resource
     * @param player Player
     */
    private void closePlayer( String path, Player player ) {
        try {
            player.close();
        }
        catch ( Exception e ) {
            J2DM_Console.getInstance().addLog( "J2DM_SoundManager", "Cannot close " + path + ": " + e, J2DM_ConsoleMessageTypes.ERROR );
        }
    }

    /**
     * Log a sound that cannot be played and skip it from then on
     *
     * @param path Path of its resource
     * @param reason What went wrong
     */
    private void fail( String path, String reason ) {
        J2DM_Console.getInstance().addLog( "J2DM_SoundManager", "Cannot play " + path + ": " + reason, J2DM_ConsoleMessageTypes.ERROR );
        _failed.put( path, path );
        Player player = ( Player )_players.get( path );
        if ( player != null ) {
            _players.remove( path );
            closePlayer( path, player );
        }
    }
}
