package tv.evlenex.j2dm.gameplay;

import tv.evlenex.j2dm.display.J2DM_GameObject;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * The class J2DM_ManagerShowScore shows scores that rise one pixel a frame on the stage for a
 * while and then go. It keeps a buffer of number fields and updates them itself once a frame.
 */
public class J2DM_ManagerShowScore extends J2DM_GameObject {
    /** Stage layer the scores are shown on */
    private static final int LAYER = 2;

    /** Number fields of the buffer */
    private J2DM_NumberField[] _fields;
    /** Frames left to show each field; 0 for a field not shown */
    private int[] _framesLeft;
    /** Frames a score is shown */
    private int _framesToShow;

    /**
     * Constructor. The manager starts receiving update() once a frame
     *
     * @param cant Number of fields of the buffer
     * @param framesToShow Frames a score is shown
     * @param numberFontName Font of the numbers
     */
    public J2DM_ManagerShowScore( int cant, int framesToShow, String numberFontName ) {
        super();
        _framesToShow = framesToShow;
        _fields = new J2DM_NumberField[ cant ];
        _framesLeft = new int[ cant ];
        for ( int i = 0; i < cant; i++ ) {
            _fields[ i ] = new J2DM_NumberField( numberFontName, 0 );
        }
        suscribeUpdate();
    }

    /**
     * Show a score. Nothing is shown while every field is in use
     *
     * @param x X position on the stage
     * @param y Y position on the stage
     * @param score Score
     */
    public void showScore( int x, int y, int score ) {
        for ( int i = 0; i < _fields.length; i++ ) {
            if ( _framesLeft[ i ] == 0 ) {
                _fields[ i ].setTextNumber( score );
                _fields[ i ].setX( x );
                _fields[ i ].setY( y );
                _framesLeft[ i ] = _framesToShow;
                J2DM_Stage.getInstance().addElement( _fields[ i ], LAYER );
                return;
            }
        }
    }

    /** Raise the scores shown one pixel, and take away those shown for their frames */
    public void update() {
        for ( int i = 0; i < _fields.length; i++ ) {
            if ( _framesLeft[ i ] > 0 ) {
                _fields[ i ].setY( _fields[ i ].getY() - 1 );
                _framesLeft[ i ]--;
                if ( _framesLeft[ i ] == 0 ) {
                    J2DM_Stage.getInstance().removeElement( _fields[ i ], LAYER );
                }
            }
        }
    }

    /** Stop the updates, take away the scores shown and destroy the fields */
    public void destroy() {
        unsuscribeUpdate();
        for ( int i = 0; i < _fields.length; i++ ) {
            if ( _framesLeft[ i ] > 0 ) {
                J2DM_Stage.getInstance().removeElement( _fields[ i ], LAYER );
            }
            _fields[ i ].destroy();
        }
        super.destroy();
    }
}
