package tv.evlenex.j2dm.display.progressBar;

/**
 * The class J2DM_ProgressTimeBar implements methods to handle and show a timer as a progress bar.
 * See <a href="J2DM_ProgressBar.html">J2DM_ProgressBar</a>
 */
public class J2DM_ProgressTimeBar extends J2DM_ProgressBar {
    /** Identifier */
    protected int _id;
    /** Total time of the bar in milliseconds */
    protected int _timeBar;
    /** Time when the count started in milliseconds */
    protected long _timeStart;
    /** Accumulated pause time in milliseconds */
    protected long _timePause;
    /** Boolean that indicates if it is or not in pause mode */
    protected boolean _pause;
    /** Initial pause time */
    protected long _initTimePause;
    /** Callback handler */
    protected IProgressTimeBar _callback;
    /** Boolean that indicates if the timer is active or not */
    protected boolean _active;

    /**
     * Constructor with all parameters and a name.
     *
     * @param id Identifier
     * @param callback Callback function to do something when the time bar finish
     * @param parameters Parameters of the progress bar
     * @param name Objects name
     */
    public J2DM_ProgressTimeBar( int id, IProgressTimeBar callback, J2DM_ProgressBarParameters parameters, String name ) {
        super( parameters, name );
        init( id, callback );
    }

    /**
     * Constructor with all parameters without name
     *
     * @param id Indentifier
     * @param callback Callback function to do something when the time bar finish
     * @param parameters Parameters of the progress bar
     */
    public J2DM_ProgressTimeBar( int id, IProgressTimeBar callback, J2DM_ProgressBarParameters parameters ) {
        super( parameters );
        init( id, callback );
    }

    /** Init object */
    private void init( int id, IProgressTimeBar callback ) {
        _id = id;
        _callback = callback;
        _pause = false;
        _active = false;
        _timePause = 0;
    }

    /** Start the timer with the initial value of the progress time bar */
    public void start() {
        _active = true;
        // The max value is the duration in milliseconds, so the value shown is the remaining time.
        // Example: max 5000 with 2000 ms elapsed shows 3000.
        _timeBar = _parameters.getMaxValue();
        _timeStart = System.currentTimeMillis();
        // Restarting ends a pause and clears the pauses accumulated by a previous run.
        _pause = false;
        _timePause = 0;
    }

    /** Set the pause mode */
    public void setPauseOn() {
        // Repeated calls are ignored, so the pause start time is not overwritten.
        if ( ( _pause == false ) && ( _active == true ) ) {
            _pause = true;
            _initTimePause = System.currentTimeMillis();
        }
    }

    /** Unset the pause mode */
    public void setPauseOff() {
        if ( ( _pause == true ) && ( _active == true ) ) {
            _pause = false;
            // Adds the paused span so it is left out of the elapsed time.
            _timePause += System.currentTimeMillis() - _initTimePause;
        }
    }

    /** Update timer. If value reach 0, calls the callback */
    public void update() {
        // While paused or inactive the value stays frozen.
        if ( ( _pause == false ) && ( _active == true ) ) {
            // Elapsed time since start, minus all completed pauses.
            long deltaTime = System.currentTimeMillis() - ( _timeStart + _timePause );
            // setValue clamps, so running past the end stops at 0.
            setValue( ( int )( _timeBar - deltaTime ) );
            if ( _value <= 0 ) {
                // Cleared before the callback, so it fires once per run and the callback may call
                // start() again.
                _active = false;
                if ( _callback != null ) {
                    _callback.finishProgressTimeBar( _id );
                }
            }
        }
    }
}
