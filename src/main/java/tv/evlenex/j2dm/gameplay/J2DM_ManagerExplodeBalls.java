package tv.evlenex.j2dm.gameplay;

import java.util.Vector;

import tv.evlenex.j2dm.display.J2DM_DisplayContainer;
import tv.evlenex.j2dm.display.J2DM_GameObject;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_ExplodeBall;

/**
 * The class J2DM_ManagerExplodeBalls shows an explosion where each destroyed ball stood. It keeps
 * a buffer of explosions and updates them itself once a frame.
 */
public class J2DM_ManagerExplodeBalls extends J2DM_GameObject {
    /** Explosions of the buffer */
    private J2DM_ExplodeBall[] _balls;
    /** Boolean for each explosion that indicates if it is shown */
    private boolean[] _active;
    /** Container the explosions are shown in, placed on the stage at (0, 0) */
    private J2DM_DisplayContainer _container;

    /**
     * Constructor. The manager starts receiving update() once a frame
     *
     * @param cant Number of explosions of the buffer
     * @param template Explosion copied with duplicate()
     * @param container Container the explosions are shown in, placed on the stage at (0, 0)
     */
    public J2DM_ManagerExplodeBalls( int cant, J2DM_ExplodeBall template, J2DM_DisplayContainer container ) {
        super();
        _container = container;
        _balls = new J2DM_ExplodeBall[ cant ];
        _active = new boolean[ cant ];
        for ( int i = 0; i < cant; i++ ) {
            _balls[ i ] = ( J2DM_ExplodeBall )template.duplicate();
        }
        suscribeUpdate();
    }

    /**
     * Start an explosion, of its colour, where each destroyed ball with a colour stood. A ball
     * finds no explosion while every one is shown
     *
     * @param destroyedBalls Destroyed balls (J2DM_Ball)
     */
    public void addBall( Vector destroyedBalls ) {
        int cant = destroyedBalls.size();
        for ( int i = 0; i < cant; i++ ) {
            J2DM_Ball ball = ( J2DM_Ball )destroyedBalls.elementAt( i );
            int index = getFreeIndex();
            if ( ( ball.getColor() >= 0 ) && ( index >= 0 ) ) {
                J2DM_ExplodeBall explodeBall = _balls[ index ];
                _active[ index ] = true;
                explodeBall.setColor( ball.getColor() );
                explodeBall.setX( ball.getX() + ball.getMatrixManager().getX() );
                explodeBall.setY( ball.getY() + ball.getMatrixManager().getY() );
                _container.addChild( explodeBall );
                explodeBall.start();
            }
        }
    }

    /**
     * Get the index of an explosion not shown
     *
     * @return Index, or -1 if every explosion is shown
     */
    private int getFreeIndex() {
        for ( int i = 0; i < _balls.length; i++ ) {
            if ( !_active[ i ] ) {
                return i;
            }
        }
        return -1;
    }

    /** Take away the explosions that have finished and move the others one frame */
    public void update() {
        for ( int i = 0; i < _balls.length; i++ ) {
            if ( _active[ i ] ) {
                if ( _balls[ i ].hasFinished() ) {
                    _container.removeChild( _balls[ i ] );
                    _active[ i ] = false;
                }
                else {
                    _balls[ i ].update();
                }
            }
        }
    }

    /** Stop the updates, take away the explosions shown and destroy the buffer */
    public void destroy() {
        unsuscribeUpdate();
        for ( int i = 0; i < _balls.length; i++ ) {
            if ( _active[ i ] ) {
                _container.removeChild( _balls[ i ] );
            }
            _balls[ i ].destroy();
        }
        super.destroy();
    }
}
