package tv.evlenex.j2dm.core;

import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.system.input.IListenKeyboard;

/**
 * The class J2DM_AbstractState is the base of the states of the game: the screens the game loop
 * moves between.
 *
 * <p>
 * The game loop creates a state with its no-argument constructor, sets _gameLoop, calls create(),
 * then update() once a frame and destroy() when it leaves the state. While current, the state
 * receives the keys.
 * </p>
 */
public abstract class J2DM_AbstractState implements IListenKeyboard {
    /** Boolean that indicates if gc() runs the garbage collector */
    private static boolean _useGC;

    /** Game loop that runs the state */
    protected J2DM_AbstractGameLoop _gameLoop;

    public J2DM_AbstractState() {
    }

    /**
     * Constructor with parameters
     *
     * @param parameters Parameters of the state
     */
    public J2DM_AbstractState( J2DM_AbstractStateParameters parameters ) {
    }

    /** Called when the state starts */
    public void create() {
    }

    /** Called once a frame */
    public void update() {
    }

    /** Called when the state ends */
    public void destroy() {
    }

    /**
     * Load the loader items now, then call loadResourcesComplete()
     *
     * @param loaderIds Ids of the loader items
     * @param flag Not used
     */
    protected void loadResources( int[] loaderIds, boolean flag ) {
        for ( int i = 0; i < loaderIds.length; i++ ) {
            J2DM_Loader.getInstance().loadItem( loaderIds[ i ] );
        }
        loadResourcesComplete();
    }

    /** Called when the resources asked with loadResources are loaded */
    protected void loadResourcesComplete() {
    }

    /** Run the garbage collector, once setUseGC(true) has been called */
    protected void gc() {
        if ( _useGC ) {
            System.gc();
        }
    }

    /**
     * Set if gc() runs the garbage collector
     *
     * @param useGC True to run it
     */
    public static void setUseGC( boolean useGC ) {
        _useGC = useGC;
    }

    public void keyPressed( char key ) {
    }

    public void keyReleased( char key ) {
    }

    public void keyRepeated( char key ) {
    }

    public void specialKeyPressed( int keyCode ) {
    }

    public void specialKeyReleased( int keyCode ) {
    }

    public void specialKeyRepeated( int keyCode ) {
    }
}
