package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;

/**
 * The class J2DM_AbstractTypeBall is the base of the types a ball can take. A type decides the
 * ball's colour, the animation it shows and what the game does when it stops.
 */
public abstract class J2DM_AbstractTypeBall {
    /** Ball that has this type */
    protected J2DM_Ball _ball;
    /** Names of the animations of the type, by colour */
    protected String[] _animations;

    /**
     * Constructor
     *
     * @param ball Ball that has this type
     * @param animations Names of the animations of the type, by colour
     */
    protected J2DM_AbstractTypeBall( J2DM_Ball ball, String[] animations ) {
        _ball = ball;
        _animations = animations;
    }

    /**
     * Copy this type, with its colour, for another ball
     *
     * @param owner Ball that gets the copy
     * @return Copy of the type
     */
    public abstract J2DM_AbstractTypeBall duplicate( J2DM_Ball owner );

    /**
     * Get the colour of the type
     *
     * @return Colour, or -1 for a type without colour
     */
    public int getColor() {
        return -1;
    }

    /**
     * Set the colour of the type. A type without colour ignores it
     *
     * @param color Colour
     */
    public void setColor( int color ) {
    }

    /** Show the animation of the type on its ball: the first one for a type without colour */
    public void showAnimation() {
        _ball.setAnimation( _animations[ 0 ] );
    }
}
