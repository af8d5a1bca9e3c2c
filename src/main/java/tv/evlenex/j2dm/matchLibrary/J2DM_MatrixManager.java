package tv.evlenex.j2dm.matchLibrary;

import java.util.Vector;

import tv.evlenex.j2dm.display.J2DM_DisplayContainer;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_AbstractMatrixData;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.utils.J2DM_Utils;

/**
 * The class J2DM_MatrixManager holds the matrix of a match game and its balls, and applies the
 * match rules.
 *
 * <p>
 * The matrix is rows x columns of cells. Column 0, the last column and the last row are walls:
 * nothing enters them, and balls rest on the bottom wall. Cell (row, col) has its centre at
 * (col * width + width / 2, row * height + height / 2) in the coordinates of the manager. A ball
 * in the matrix either falls down its column, holding the cell it is falling into, or rests at
 * the centre of its cell.
 * </p>
 * <p>
 * The manager receives update() once a frame from the moment it is made until destroy().
 * </p>
 */
public class J2DM_MatrixManager extends J2DM_DisplayContainer {
    /** Cells of the matrix, [row][column] */
    protected J2DM_AbstractMatrixData[][] _matrix;
    /** Container of the balls of the matrix */
    protected J2DM_DisplayContainer _ballsContainer;
    /** How cleanStructBalls treats new balls. 0: it only takes out falling and repeated balls */
    protected int _typeControlNewBalls;

    /** Minimum number of joined balls of one colour that match */
    private int _cantMatch;
    /** Minimum number of balls of one colour on a diagonal that match */
    private int _cantMatchDiagonal;
    /** Every ball made for the buffer */
    private Vector _bufferBalls;
    /** Balls of the buffer not in use */
    private Vector _freeBalls;

    /** Constructor. The manager starts receiving update() once a frame */
    public J2DM_MatrixManager() {
        super();
        _typeControlNewBalls = 0;
        _bufferBalls = new Vector();
        _freeBalls = new Vector();
        suscribeUpdate();
    }

    /**
     * Create a level. The game overrides it
     *
     * @param level Level number
     */
    public void createLevel( int level ) {
    }

    /**
     * Set the minimum number of joined balls of one colour that match
     *
     * @param cantMatch Number of balls
     */
    protected void setCantMatch( int cantMatch ) {
        _cantMatch = cantMatch;
    }

    /**
     * Set the minimum number of balls of one colour on a diagonal that match
     *
     * @param cantMatchDiagonal Number of balls
     */
    protected void setCantMatchDiagonal( int cantMatchDiagonal ) {
        _cantMatchDiagonal = cantMatchDiagonal;
    }

    /**
     * Create the empty matrix and the container of its balls, added to the manager at (0, 0)
     *
     * @param rows Number of rows
     * @param cols Number of columns
     */
    protected void createMatrix( int rows, int cols ) {
        _matrix = new J2DM_AbstractMatrixData[ rows ][ cols ];
        _ballsContainer = new J2DM_DisplayContainer();
        addChild( _ballsContainer );
    }

    /**
     * Get the number of columns of the matrix
     *
     * @return Number of columns, walls included
     */
    public int getMaxx() {
        return _matrix[ 0 ].length;
    }

    /**
     * Return if a ball may enter a cell: it is inside the matrix, not a wall, and holds no ball
     *
     * @param row Row
     * @param col Column
     * @return True if the cell is free
     */
    public boolean isFreeCell( int row, int col ) {
        return ( row >= 0 ) && ( row < _matrix.length - 1 ) && ( col >= 1 ) && ( col < _matrix[ 0 ].length - 1 ) && ( _matrix[ row ][ col ] == null );
    }

    /**
     * Make the buffer of balls
     *
     * @param template Ball copied with duplicate()
     * @param cant Number of balls
     */
    protected void createBufferBalls( J2DM_Ball template, int cant ) {
        for ( int i = 0; i < cant; i++ ) {
            J2DM_Ball ball = template.duplicate();
            _bufferBalls.addElement( ball );
            _freeBalls.addElement( ball );
        }
    }

    /**
     * Take a ball out of the free buffer and reset it. The balls longest free are taken first
     *
     * @return Ball
     */
    protected J2DM_Ball getFreeBall() {
        J2DM_Ball ball = ( J2DM_Ball )_freeBalls.elementAt( 0 );
        _freeBalls.removeElementAt( 0 );
        ball.reset();
        return ball;
    }

    /**
     * Put a ball in a cell of the matrix, where it starts to fall from its present position
     *
     * @param ball Ball
     * @param row Row
     * @param col Column
     */
    protected void addBallToMatrix( J2DM_Ball ball, int row, int col ) {
        ball.setGridx( col );
        ball.setGridy( row );
        ball.setFalling( true );
        _matrix[ row ][ col ] = ball;
        _ballsContainer.addChild( ball );
    }

    /**
     * Move the balls of the matrix one frame. The rows are taken from the bottom up, so a column
     * of falling balls moves together. A resting ball whose cell below is free starts to fall
     *
     * @return Balls that came to rest in this frame
     */
    protected Vector updateAllBallsFromMatrix() {
        Vector stopped = new Vector();
        int cols = _matrix[ 0 ].length;
        for ( int row = _matrix.length - 2; row >= 0; row-- ) {
            for ( int col = 1; col < cols - 1; col++ ) {
                J2DM_Ball ball = ( J2DM_Ball )_matrix[ row ][ col ];
                if ( ball != null ) {
                    if ( !ball.isFalling() && isFreeCell( row + 1, col ) ) {
                        ball.setFalling( true );
                    }
                    if ( ball.isFalling() && fall( ball ) ) {
                        stopped.addElement( ball );
                    }
                }
            }
        }
        return stopped;
    }

    /**
     * Move a falling ball one frame down its column. Each time it reaches the centre of its cell
     * it takes the cell below if free and goes on; if not, it stays at that centre and rests,
     * unless the ball below still falls, which it then waits for
     *
     * @param ball Falling ball
     * @return True if it came to rest
     */
    private boolean fall( J2DM_Ball ball ) {
        int row = ball.getGridy();
        int col = ball.getGridx();
        int height = ball.getHeightSlot();
        int y = ball.getY() + ( int )ball.getVely();
        boolean stopped = false;
        while ( y >= row * height + height / 2 ) {
            if ( isFreeCell( row + 1, col ) ) {
                _matrix[ row ][ col ] = null;
                row++;
                _matrix[ row ][ col ] = ball;
            }
            else {
                y = row * height + height / 2;
                J2DM_Ball below = ( J2DM_Ball )_matrix[ row + 1 ][ col ];
                if ( ( below == null ) || !below.isFalling() ) {
                    ball.setFalling( false );
                    stopped = true;
                }
                break;
            }
        }
        ball.setGridy( row );
        ball.setY( y );
        return stopped;
    }

    /**
     * Return if any ball of the matrix falls
     *
     * @return True if a ball falls
     */
    protected boolean checkIfThereIsAnyBallMoving() {
        for ( int row = 0; row < _matrix.length; row++ ) {
            for ( int col = 0; col < _matrix[ row ].length; col++ ) {
                if ( ( _matrix[ row ][ col ] != null ) && ( ( J2DM_Ball )_matrix[ row ][ col ] ).isFalling() ) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Return if a resting ball is in a row
     *
     * @param row Row
     * @return True if a ball rests in the row
     */
    protected boolean checkIfThereIsAnyIdleBallInRow( int row ) {
        for ( int col = 0; col < _matrix[ row ].length; col++ ) {
            if ( ( _matrix[ row ][ col ] != null ) && !( ( J2DM_Ball )_matrix[ row ][ col ] ).isFalling() ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Find the matches of a ball. ballsFree: the resting balls of the colour joined to the cell
     * through up, down, left and right neighbours, the cell included, if they are at least the
     * match count. Each diagonal list: the run of balls of the colour on that diagonal through the
     * cell, the cell included, if it is at least the diagonal match count. Colour -1 matches
     * nothing
     *
     * @param matrix Matrix
     * @param row Row of the ball
     * @param col Column of the ball
     * @param color Colour
     * @return Balls found
     */
    protected J2DM_StructControlBalls getMatchBallsDiagonalAndFree( J2DM_AbstractMatrixData[][] matrix, int row, int col, int color ) {
        J2DM_StructControlBalls struct = new J2DM_StructControlBalls();
        Vector balls = getJoinedBalls( matrix, row, col, color );
        if ( balls.size() >= _cantMatch ) {
            struct.ballsFree = balls;
        }
        balls = getDiagonalBalls( matrix, row, col, color, -1 );
        if ( balls.size() >= _cantMatchDiagonal ) {
            struct.ballsDiagonalUpLeft = balls;
        }
        balls = getDiagonalBalls( matrix, row, col, color, 1 );
        if ( balls.size() >= _cantMatchDiagonal ) {
            struct.ballsDiagonalUpRight = balls;
        }
        return struct;
    }

    /**
     * Get the resting balls of a colour joined to a cell through up, down, left and right
     * neighbours, the cell first. Empty if the cell holds no resting ball of the colour
     *
     * @param matrix Matrix
     * @param row Row
     * @param col Column
     * @param color Colour
     * @return Balls found
     */
    private Vector getJoinedBalls( J2DM_AbstractMatrixData[][] matrix, int row, int col, int color ) {
        Vector balls = new Vector();
        if ( isRestingBallOfColor( matrix, row, col, color ) ) {
            balls.addElement( matrix[ row ][ col ] );
        }
        for ( int i = 0; i < balls.size(); i++ ) {
            J2DM_Ball ball = ( J2DM_Ball )balls.elementAt( i );
            int r = ball.getGridy();
            int c = ball.getGridx();
            addJoinedBall( matrix, r - 1, c, color, balls );
            addJoinedBall( matrix, r + 1, c, color, balls );
            addJoinedBall( matrix, r, c - 1, color, balls );
            addJoinedBall( matrix, r, c + 1, color, balls );
        }
        return balls;
    }

    /**
     * Add the ball of a cell to a list if it is a resting ball of the colour not yet in it
     *
     * @param matrix Matrix
     * @param row Row
     * @param col Column
     * @param color Colour
     * @param balls List
     */
    private void addJoinedBall( J2DM_AbstractMatrixData[][] matrix, int row, int col, int color, Vector balls ) {
        if ( isRestingBallOfColor( matrix, row, col, color ) && !balls.contains( matrix[ row ][ col ] ) ) {
            balls.addElement( matrix[ row ][ col ] );
        }
    }

    /**
     * Return if a cell holds a resting ball of a colour
     *
     * @param matrix Matrix
     * @param row Row, may be outside the matrix
     * @param col Column, may be outside the matrix
     * @param color Colour
     * @return True if it does
     */
    private boolean isRestingBallOfColor( J2DM_AbstractMatrixData[][] matrix, int row, int col, int color ) {
        return isBallOfColor( matrix, row, col, color ) && !( ( J2DM_Ball )matrix[ row ][ col ] ).isFalling();
    }

    /**
     * Return if a cell holds a ball of a colour, falling or resting. No ball has colour -1
     *
     * @param matrix Matrix
     * @param row Row, may be outside the matrix
     * @param col Column, may be outside the matrix
     * @param color Colour
     * @return True if it does
     */
    private boolean isBallOfColor( J2DM_AbstractMatrixData[][] matrix, int row, int col, int color ) {
        return ( color >= 0 ) && ( row >= 0 ) && ( row < matrix.length ) && ( col >= 0 ) && ( col < matrix[ row ].length ) && ( matrix[ row ][ col ] != null )
                && ( ( ( J2DM_Ball )matrix[ row ][ col ] ).getColor() == color );
    }

    /**
     * Get the run of balls of a colour on a diagonal through a cell, from top to bottom. Empty if
     * the cell holds no ball of the colour
     *
     * @param matrix Matrix
     * @param row Row
     * @param col Column
     * @param color Colour
     * @param deltaColUp Column step going up: -1 for the diagonal up to the left, 1 for the one up
     *            to the right
     * @return Balls found
     */
    private Vector getDiagonalBalls( J2DM_AbstractMatrixData[][] matrix, int row, int col, int color, int deltaColUp ) {
        Vector balls = new Vector();
        if ( !isBallOfColor( matrix, row, col, color ) ) {
            return balls;
        }
        while ( isBallOfColor( matrix, row - 1, col + deltaColUp, color ) ) {
            row--;
            col += deltaColUp;
        }
        while ( isBallOfColor( matrix, row, col, color ) ) {
            balls.addElement( matrix[ row ][ col ] );
            row++;
            col -= deltaColUp;
        }
        return balls;
    }

    /**
     * Take out of the lists the balls that fall, and keep a ball that is in more than one list
     * only in the first (ballsFree, ballsDiagonalUpLeft, ballsDiagonalUpRight)
     *
     * @param typeControl How new balls are treated; 0 does nothing more
     * @param struct Lists of balls
     */
    protected void cleanStructBalls( int typeControl, J2DM_StructControlBalls struct ) {
        removeFallingBalls( struct.ballsFree );
        removeFallingBalls( struct.ballsDiagonalUpLeft );
        removeFallingBalls( struct.ballsDiagonalUpRight );
        for ( int i = struct.ballsDiagonalUpLeft.size() - 1; i >= 0; i-- ) {
            if ( struct.ballsFree.contains( struct.ballsDiagonalUpLeft.elementAt( i ) ) ) {
                struct.ballsDiagonalUpLeft.removeElementAt( i );
            }
        }
        for ( int i = struct.ballsDiagonalUpRight.size() - 1; i >= 0; i-- ) {
            Object ball = struct.ballsDiagonalUpRight.elementAt( i );
            if ( struct.ballsFree.contains( ball ) || struct.ballsDiagonalUpLeft.contains( ball ) ) {
                struct.ballsDiagonalUpRight.removeElementAt( i );
            }
        }
    }

    /**
     * Take the falling balls out of a list
     *
     * @param balls List
     */
    private void removeFallingBalls( Vector balls ) {
        for ( int i = balls.size() - 1; i >= 0; i-- ) {
            if ( ( ( J2DM_Ball )balls.elementAt( i ) ).isFalling() ) {
                balls.removeElementAt( i );
            }
        }
    }

    /**
     * Get every resting ball of a colour, in ballsFree
     *
     * @param color Colour
     * @return Balls found
     */
    protected J2DM_StructControlBalls getAllBallsWithSameColor( int color ) {
        J2DM_StructControlBalls struct = new J2DM_StructControlBalls();
        for ( int row = 0; row < _matrix.length; row++ ) {
            for ( int col = 0; col < _matrix[ row ].length; col++ ) {
                if ( isRestingBallOfColor( _matrix, row, col, color ) ) {
                    struct.ballsFree.addElement( _matrix[ row ][ col ] );
                }
            }
        }
        return struct;
    }

    /**
     * Get the ball of a cell and the balls of its eight neighbours, in ballsFree
     *
     * @param row Row
     * @param col Column
     * @return Balls found
     */
    protected J2DM_StructControlBalls getAllTouchingBalls( int row, int col ) {
        J2DM_StructControlBalls struct = new J2DM_StructControlBalls();
        for ( int r = row - 1; r <= row + 1; r++ ) {
            for ( int c = col - 1; c <= col + 1; c++ ) {
                addBall( r, c, struct.ballsFree );
            }
        }
        return struct;
    }

    /**
     * Get the ball of a cell and every ball below it in its column, in ballsFree
     *
     * @param row Row
     * @param col Column
     * @return Balls found
     */
    protected J2DM_StructControlBalls getAllDownBalls( int row, int col ) {
        J2DM_StructControlBalls struct = new J2DM_StructControlBalls();
        for ( int r = row; r < _matrix.length; r++ ) {
            addBall( r, col, struct.ballsFree );
        }
        return struct;
    }

    /**
     * Get the ball of a cell and the balls on its left and right, in ballsFree
     *
     * @param row Row
     * @param col Column
     * @return Balls found
     */
    protected J2DM_StructControlBalls getSideBalls( int row, int col ) {
        J2DM_StructControlBalls struct = new J2DM_StructControlBalls();
        for ( int c = col - 1; c <= col + 1; c++ ) {
            addBall( row, c, struct.ballsFree );
        }
        return struct;
    }

    /**
     * Add the ball of a cell to a list, if the cell is inside the matrix and holds one
     *
     * @param row Row
     * @param col Column
     * @param balls List
     */
    private void addBall( int row, int col, Vector balls ) {
        if ( ( row >= 0 ) && ( row < _matrix.length ) && ( col >= 0 ) && ( col < _matrix[ row ].length ) && ( _matrix[ row ][ col ] != null ) ) {
            balls.addElement( _matrix[ row ][ col ] );
        }
    }

    /**
     * Take the balls of the three lists out of the matrix and its container and put them back in
     * the free buffer. They keep their colour and position until getFreeBall() hands them out
     *
     * @param struct Lists of balls
     * @return Balls taken out, each once
     */
    protected Vector destroyBalls( J2DM_StructControlBalls struct ) {
        Vector destroyed = new Vector();
        destroyBalls( struct.ballsFree, destroyed );
        destroyBalls( struct.ballsDiagonalUpLeft, destroyed );
        destroyBalls( struct.ballsDiagonalUpRight, destroyed );
        return destroyed;
    }

    /**
     * Take the balls of a list out of the matrix, unless they already are in the destroyed list
     *
     * @param balls List
     * @param destroyed Balls taken out; the new ones are added
     */
    private void destroyBalls( Vector balls, Vector destroyed ) {
        int cant = balls.size();
        for ( int i = 0; i < cant; i++ ) {
            J2DM_Ball ball = ( J2DM_Ball )balls.elementAt( i );
            if ( !destroyed.contains( ball ) ) {
                _matrix[ ball.getGridy() ][ ball.getGridx() ] = null;
                _ballsContainer.removeChild( ball );
                ball.setFalling( false );
                _freeBalls.addElement( ball );
                destroyed.addElement( ball );
            }
        }
    }

    /**
     * Fill the bottom rows above the floor, every column between the walls, with resting balls
     * of random colours that form no group of cantMatch joined balls of one colour
     *
     * @param cantRows Number of rows
     * @param cantMatch Size of the groups to avoid
     */
    protected void fillMatrixFromDown( int cantRows, int cantMatch ) {
        for ( int i = 0; i < cantRows; i++ ) {
            fillRow( _matrix.length - 2 - i, cantMatch );
        }
    }

    /**
     * Lift every ball of the matrix one row and fill the bottom row above the floor as
     * fillMatrixFromDown does
     *
     * @param cantMatch Size of the groups to avoid
     */
    protected void addRowFromLastLine( int cantMatch ) {
        for ( int row = 1; row < _matrix.length - 1; row++ ) {
            for ( int col = 0; col < _matrix[ row ].length; col++ ) {
                J2DM_Ball ball = ( J2DM_Ball )_matrix[ row ][ col ];
                _matrix[ row - 1 ][ col ] = ball;
                _matrix[ row ][ col ] = null;
                if ( ball != null ) {
                    ball.setGridy( row - 1 );
                    ball.setY( ball.getY() - ball.getHeightSlot() );
                }
            }
        }
        fillRow( _matrix.length - 2, cantMatch );
    }

    /**
     * Fill a row, every column between the walls, with resting balls of random colours that form
     * no group of cantMatch joined balls of one colour. If every colour would, the last one tried
     * stays
     *
     * @param row Row
     * @param cantMatch Size of the groups to avoid
     */
    private void fillRow( int row, int cantMatch ) {
        for ( int col = 1; col < _matrix[ row ].length - 1; col++ ) {
            J2DM_Ball ball = getFreeBall();
            placeBall( ball, row, col );
            int cantColors = ball.getCantColors();
            int firstColor = Math.abs( J2DM_Utils.getRandom() % cantColors );
            for ( int i = 0; i < cantColors; i++ ) {
                ball.setColor( ( firstColor + i ) % cantColors );
                if ( getJoinedBalls( _matrix, row, col, ball.getColor() ).size() < cantMatch ) {
                    break;
                }
            }
        }
    }

    /**
     * Put the balls of a level table in the matrix: for each ball of the table a free ball takes
     * its type, with its colour, and rests at its cell
     *
     * @param cells Level table, [row][column]; null cells stay empty
     * @param cantMatch Size of the groups to avoid; the table already fixes the colours
     */
    protected void fillMatrixFromSpecialMatrix( J2DM_AbstractMatrixData[][] cells, int cantMatch ) {
        for ( int row = 0; row < cells.length; row++ ) {
            for ( int col = 0; col < cells[ row ].length; col++ ) {
                if ( cells[ row ][ col ] != null ) {
                    J2DM_Ball ball = getFreeBall();
                    ball.setTypeBall( ( ( J2DM_Ball )cells[ row ][ col ] ).getTypeBall().duplicate( ball ) );
                    placeBall( ball, row, col );
                }
            }
        }
    }

    /**
     * Put a ball to rest at the centre of a cell
     *
     * @param ball Ball
     * @param row Row
     * @param col Column
     */
    private void placeBall( J2DM_Ball ball, int row, int col ) {
        ball.setGridx( col );
        ball.setGridy( row );
        ball.refreshCoordinatesFromGridXY();
        ball.setFalling( false );
        _matrix[ row ][ col ] = ball;
        _ballsContainer.addChild( ball );
    }

    /** Stop the updates, destroy the balls of the buffer and release the manager */
    public void destroy() {
        unsuscribeUpdate();
        int cant = _bufferBalls.size();
        for ( int i = 0; i < cant; i++ ) {
            ( ( J2DM_Ball )_bufferBalls.elementAt( i ) ).destroy();
        }
        _bufferBalls.removeAllElements();
        _freeBalls.removeAllElements();
        if ( _ballsContainer != null ) {
            _ballsContainer.destroy();
        }
        super.destroy();
    }
}
