package tv.evlenex.j2dm.matchLibrary.matrixData;

import tv.evlenex.j2dm.display.IEndAnimationCallback;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_AbstractTypeBall;

/**
 * The class J2DM_Ball is a ball of the matrix. Its position is the centre of the ball, in the
 * coordinates of its matrix manager; its type gives its colour and animation.
 *
 * <p>
 * Before it enters the matrix a ball is the moving ball: loop() carries it along a row. In the
 * matrix it either falls down its column or rests; the matrix manager moves it.
 * </p>
 */
public class J2DM_Ball extends J2DM_AbstractMatrixData {
    /** Matrix manager the ball plays in */
    protected J2DM_MatrixManager _matrixManager;
    /** Width of a cell */
    protected int _widthSlot;
    /** Height of a cell */
    protected int _heightSlot;
    /** Number of colours */
    protected int _cantColors;
    /** Column */
    protected int _gridx;
    /** Row */
    protected int _gridy;
    /** Pixels moved a frame along the row */
    protected float _velx;
    /** Pixels moved a frame down the column */
    protected float _vely;
    /** Told when an animation ends */
    protected IEndAnimationCallback _endAnimationCallBack;

    /** Type of the ball */
    private J2DM_AbstractTypeBall _typeBall;
    /** Direction of the moving ball: 2 right, 1 left */
    private int _direction;
    /** Distance from the centre of the row to the moving ball */
    private int _offsetY;
    /** Boolean that indicates if the ball falls in the matrix */
    private boolean _falling;

    /**
     * Constructor
     *
     * @param matrixManager Matrix manager the ball plays in
     * @param widthSlot Width of a cell
     * @param heightSlot Height of a cell
     * @param cantColors Number of colours
     * @param endAnimationCallBack Told when an animation ends
     */
    public J2DM_Ball( J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors, IEndAnimationCallback endAnimationCallBack ) {
        this( matrixManager, widthSlot, heightSlot, cantColors, 0, 0, 0, 0, endAnimationCallBack );
    }

    /**
     * Constructor with cell and speeds
     *
     * @param matrixManager Matrix manager the ball plays in
     * @param widthSlot Width of a cell
     * @param heightSlot Height of a cell
     * @param cantColors Number of colours
     * @param gridx Column
     * @param gridy Row
     * @param velx Pixels moved a frame along the row
     * @param vely Pixels moved a frame down the column
     * @param endAnimationCallBack Told when an animation ends
     */
    public J2DM_Ball( J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors, int gridx, int gridy, float velx, float vely,
            IEndAnimationCallback endAnimationCallBack ) {
        super();
        _matrixManager = matrixManager;
        _widthSlot = widthSlot;
        _heightSlot = heightSlot;
        _cantColors = cantColors;
        _gridx = gridx;
        _gridy = gridy;
        _velx = velx;
        _vely = vely;
        _endAnimationCallBack = endAnimationCallBack;
    }

    /**
     * Make a new ball with the same cell sizes, colours, cell, speeds and callback
     *
     * @return New ball
     */
    public J2DM_Ball duplicate() {
        return new J2DM_Ball( _matrixManager, _widthSlot, _heightSlot, _cantColors, _gridx, _gridy, _velx, _vely, _endAnimationCallBack );
    }

    /** Prepare the ball to be used again. It is called when the ball leaves the free buffer */
    public void reset() {
    }

    /**
     * Get the type
     *
     * @return Type of the ball
     */
    public J2DM_AbstractTypeBall getTypeBall() {
        return _typeBall;
    }

    /**
     * Set the type and show its animation
     *
     * @param typeBall Type
     */
    public void setTypeBall( J2DM_AbstractTypeBall typeBall ) {
        setTypeBall( typeBall, true );
    }

    /**
     * Set the type
     *
     * @param typeBall Type
     * @param showAnimation True to show its animation at once
     */
    public void setTypeBall( J2DM_AbstractTypeBall typeBall, boolean showAnimation ) {
        _typeBall = typeBall;
        if ( showAnimation ) {
            _typeBall.showAnimation();
        }
    }

    /**
     * Get the colour
     *
     * @return Colour of the type, or -1 for a type without colour
     */
    public int getColor() {
        return _typeBall.getColor();
    }

    /**
     * Set the colour of the type and show it. A type without colour ignores it, except the
     * explosion, which shows the explosion of that colour
     *
     * @param color Colour
     */
    public void setColor( int color ) {
        _typeBall.setColor( color );
    }

    /**
     * Get the column
     *
     * @return Column
     */
    public int getGridx() {
        return _gridx;
    }

    /**
     * Set the column
     *
     * @param gridx Column
     */
    public void setGridx( int gridx ) {
        _gridx = gridx;
    }

    /**
     * Get the row
     *
     * @return Row
     */
    public int getGridy() {
        return _gridy;
    }

    /**
     * Set the row
     *
     * @param gridy Row
     */
    public void setGridy( int gridy ) {
        _gridy = gridy;
    }

    /**
     * Set the pixels moved a frame along the row
     *
     * @param velx Speed along the row
     */
    public void setVelx( float velx ) {
        _velx = velx;
    }

    /**
     * Get the pixels moved a frame down the column. The matrix manager reads it
     *
     * @return Speed down the column
     */
    public float getVely() {
        return _vely;
    }

    /**
     * Set the pixels moved a frame down the column
     *
     * @param vely Speed down the column
     */
    public void setVely( float vely ) {
        _vely = vely;
    }

    /**
     * Get the height of a cell. The matrix manager reads it
     *
     * @return Height of a cell
     */
    public int getHeightSlot() {
        return _heightSlot;
    }

    /**
     * Get the number of colours. The matrix manager reads it
     *
     * @return Number of colours
     */
    public int getCantColors() {
        return _cantColors;
    }

    /**
     * Get the matrix manager the ball plays in
     *
     * @return Matrix manager
     */
    public J2DM_MatrixManager getMatrixManager() {
        return _matrixManager;
    }

    /**
     * Return if the ball falls in the matrix. The matrix manager reads it
     *
     * @return True while it falls, false while it rests
     */
    public boolean isFalling() {
        return _falling;
    }

    /**
     * Set if the ball falls in the matrix. The matrix manager sets it
     *
     * @param falling True to fall, false to rest
     */
    public void setFalling( boolean falling ) {
        _falling = falling;
    }

    /**
     * Set the direction of the moving ball
     *
     * @param direction 2 right, 1 left
     */
    public void setDirection( int direction ) {
        _direction = direction;
    }

    /** Place the ball at the centre of its cell */
    public void refreshCoordinatesFromGridXY() {
        _x = _gridx * _widthSlot + _widthSlot / 2;
        _y = _gridy * _heightSlot + _heightSlot / 2;
    }

    /**
     * Set the distance from the centre of the row to the moving ball
     *
     * @param offsetY Distance in pixels, negative above the centre
     */
    public void setOffsetYFromMovingBall( int offsetY ) {
        _offsetY = offsetY;
    }

    /** Place the moving ball at its distance from the centre of its row */
    public void refreshCoordinatesFromOffsetYMovingBall() {
        _y = _gridy * _heightSlot + _heightSlot / 2 + _offsetY;
    }

    /**
     * Move the moving ball one frame along its row. It stops at the centre of the last column
     * before the wall it runs into
     *
     * @return 6 when it reaches the right wall going right, 7 when it reaches the left wall going
     *         left, 0 otherwise
     */
    public int loop() {
        int state = 0;
        if ( _direction == 2 ) {
            int lastColumn = _matrixManager.getMaxx() - 2;
            _x += ( int )_velx;
            if ( _x >= lastColumn * _widthSlot + _widthSlot / 2 ) {
                _x = lastColumn * _widthSlot + _widthSlot / 2;
                state = 6;
            }
        }
        else {
            _x -= ( int )_velx;
            if ( _x <= _widthSlot + _widthSlot / 2 ) {
                _x = _widthSlot + _widthSlot / 2;
                state = 7;
            }
        }
        _gridx = _x / _widthSlot;
        return state;
    }

    /**
     * Place the moving ball at the centre of the column it is over
     *
     * @return True if the cell of its row in that column is free
     */
    public boolean startFall() {
        _gridx = _x / _widthSlot;
        _x = _gridx * _widthSlot + _widthSlot / 2;
        return _matrixManager.isFreeCell( _gridy, _gridx );
    }
}
