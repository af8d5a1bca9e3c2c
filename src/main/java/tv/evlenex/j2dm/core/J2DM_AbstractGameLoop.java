package tv.evlenex.j2dm.core;

import java.util.Vector;

import tv.evlenex.j2dm.evlenex.J2DM_Releases;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * The class J2DM_AbstractGameLoop runs the game: a thread that draws frames at the frame rate
 * and moves between the states.
 *
 * <p>
 * Each frame it applies a pending state change, updates the current state, updates the stage's
 * update elements unless the game is paused, and draws the stage.
 * </p>
 */
public abstract class J2DM_AbstractGameLoop implements Runnable {
    /** Elements told when the game is paused and resumed */
    private static Vector _pauseElements = new Vector();
    /** Boolean that indicates if the game is paused */
    private static boolean _pause;
    private static int _game;
    private static int _release;
    private static int _device;

    /** Frames per second */
    protected int _frameRate;
    /** Current state */
    private J2DM_AbstractState _currentState;
    /** State to change to on the next frame. Null for none */
    private Class _nextState;

    /**
     * Constructor. It sets up the stage, calls create() and starts the frames
     *
     * @param canvas Not used: the stage has its own canvas
     * @param width Width of the game
     * @param height Height of the game
     * @param frameRate Frames per second
     * @param useDoubleBuffer Not used: frames are always drawn offscreen first
     * @param game Id of the game. See J2DM_Evlenex
     * @param release Release of the build. See J2DM_Releases
     * @param device Device of the build
     */
    protected J2DM_AbstractGameLoop( Object canvas, int width, int height, int frameRate, boolean useDoubleBuffer, int game, int release, int device ) {
        _frameRate = frameRate;
        _game = game;
        _release = release;
        _device = device;
        _pause = false;
        J2DM_Stage.getInstance().changeCurrentResolution( width, height );
        create();
        new Thread( this ).start();
    }

    /** Called once, before the first frame */
    protected void create() {
    }

    /**
     * Change to another state on the next frame
     *
     * @param stateClass Class of the state. It needs a public no-argument constructor
     */
    public void changeState( Class stateClass ) {
        _nextState = stateClass;
    }

    /** Run the frames */
    public void run() {
        while ( true ) {
            long start = System.currentTimeMillis();
            try {
                synchronized ( J2DM_Stage.getInstance() ) {
                    frame();
                }
                J2DM_Stage.getInstance().render();
            }
            catch ( Throwable e ) {
                e.printStackTrace();
            }
            long sleep = 1000 / _frameRate - ( System.currentTimeMillis() - start );
            try {
                Thread.sleep( Math.max( sleep, 1 ) );
            }
            catch ( InterruptedException e ) {
                return;
            }
        }
    }

    /** One frame of the game */
    private void frame() throws Exception {
        J2DM_Stage stage = J2DM_Stage.getInstance();
        if ( _nextState != null ) {
            Class stateClass = _nextState;
            _nextState = null;
            if ( _currentState != null ) {
                stage.unsuscribeKeyboardElement( _currentState );
                _currentState.destroy();
            }
            _currentState = ( J2DM_AbstractState )stateClass.newInstance();
            _currentState._gameLoop = this;
            stage.suscribeKeyboardElement( _currentState );
            _currentState.create();
        }
        if ( _currentState != null ) {
            _currentState.update();
        }
        if ( !_pause ) {
            stage.updateElements();
        }
    }

    /** Pause the game and tell the pause elements */
    public static void setPauseOn() {
        synchronized ( J2DM_Stage.getInstance() ) {
            _pause = true;
            Object[] elements = new Object[ _pauseElements.size() ];
            _pauseElements.copyInto( elements );
            for ( int i = 0; i < elements.length; i++ ) {
                ( ( IPaused )elements[ i ] ).pauseOn();
            }
        }
    }

    /** Resume the game and tell the pause elements */
    public static void setPauseOff() {
        synchronized ( J2DM_Stage.getInstance() ) {
            _pause = false;
            Object[] elements = new Object[ _pauseElements.size() ];
            _pauseElements.copyInto( elements );
            for ( int i = 0; i < elements.length; i++ ) {
                ( ( IPaused )elements[ i ] ).pauseOff();
            }
        }
    }

    public static void suscribePauseElement( IPaused element ) {
        if ( !_pauseElements.contains( element ) ) {
            _pauseElements.addElement( element );
        }
    }

    public static void unsuscribePauseElement( IPaused element ) {
        _pauseElements.removeElement( element );
    }

    /**
     * Get the id of the game
     *
     * @return Id of the game
     */
    public static int getCurrentGame() {
        return _game;
    }

    /**
     * Get the device of the build
     *
     * @return Device id
     */
    public static int getCurrentDevice() {
        return _device;
    }

    /**
     * Get the platform of the build, from its release. See J2DM_Releases
     *
     * @return 0 J2ME, 1 and 2 the other platforms
     */
    public static int getCurrentPlatform() {
        return J2DM_Releases.getCurrentPlatformFromRelease( _release );
    }

    /**
     * Get the keyboard of the device
     *
     * @return 1 for an ITU-T keypad that types with multi-tap, 0 for a full keyboard
     */
    public static int getCurrentKeyboard() {
        return ( _device == 3 ) ? 1 : 0;
    }

    /**
     * Get the release of the build
     *
     * @return Release
     */
    public static int getCurrentRelease() {
        return _release;
    }
}
