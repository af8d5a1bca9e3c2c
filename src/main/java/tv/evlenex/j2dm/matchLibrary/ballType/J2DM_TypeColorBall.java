package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.utils.J2DM_Utils;

/**
 * The class J2DM_TypeColorBall is a ball of one colour, which matches balls of the same colour.
 */
public class J2DM_TypeColorBall extends J2DM_AbstractTypeBall {
    /** Colour, from 0 to the number of colours - 1 */
    public int _color;
    /** Number of colours */
    protected int _cantColors;

    /**
     * Constructor. The colour is chosen at random
     *
     * @param ball Ball that has this type
     * @param animations Names of the animations, one by colour
     * @param showAnimation True to show the animation at once
     * @param cantColors Number of colours
     */
    public J2DM_TypeColorBall( J2DM_Ball ball, String[] animations, boolean showAnimation, int cantColors ) {
        super( ball, animations );
        _cantColors = cantColors;
        _color = Math.abs( J2DM_Utils.getRandom() % cantColors );
        if ( showAnimation ) {
            showAnimation();
        }
    }

    /**
     * @see J2DM_AbstractTypeBall#duplicate(J2DM_Ball)
     */
    public J2DM_AbstractTypeBall duplicate( J2DM_Ball owner ) {
        J2DM_TypeColorBall type = new J2DM_TypeColorBall( owner, _animations, false, _cantColors );
        type._color = _color;
        return type;
    }

    /**
     * @see J2DM_AbstractTypeBall#getColor()
     */
    public int getColor() {
        return _color;
    }

    /**
     * Set the colour and show its animation
     *
     * @param color Colour
     */
    public void setColor( int color ) {
        _color = color;
        showAnimation();
    }

    /** Show the animation of the colour on the ball */
    public void showAnimation() {
        _ball.setAnimation( _animations[ _color ] );
    }
}
