package tv.evlenex.j2dm.system.debug.meter;

import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * The class J2DM_Meter shows the frames per second of the game.
 */
public class J2DM_Meter extends J2DM_NumberField {
    /** Frames counted since _timeStart */
    private int _frames;
    /** Start of the count, in milliseconds */
    private long _timeStart;

    /**
     * Constructor
     *
     * @param numberFontName Font of the number
     */
    public J2DM_Meter( String numberFontName ) {
        super( numberFontName, 0 );
    }

    /** Put the meter on the top layer of the stage */
    public void show() {
        _timeStart = System.currentTimeMillis();
        J2DM_Stage.getInstance().addElement( this, 5 );
        suscribeUpdate();
    }

    /** Count a frame; once a second, show the count */
    public void update() {
        _frames++;
        long now = System.currentTimeMillis();
        if ( now - _timeStart >= 1000 ) {
            setTextNumber( _frames );
            _frames = 0;
            _timeStart = now;
        }
    }
}
