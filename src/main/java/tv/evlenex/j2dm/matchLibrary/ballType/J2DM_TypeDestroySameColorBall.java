package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;

/**
 * The class J2DM_TypeDestroySameColorBall is a colour ball whose match takes every ball of its colour.
 */
public class J2DM_TypeDestroySameColorBall extends J2DM_TypeColorBall {

    /**
     * Constructor. The colour is chosen at random
     *
     * @param ball Ball that has this type
     * @param animations Names of the animations, one by colour
     * @param showAnimation True to show the animation at once
     * @param cantColors Number of colours
     */
    public J2DM_TypeDestroySameColorBall( J2DM_Ball ball, String[] animations, boolean showAnimation, int cantColors ) {
        super( ball, animations, showAnimation, cantColors );
    }

    /**
     * @see J2DM_AbstractTypeBall#duplicate(J2DM_Ball)
     */
    public J2DM_AbstractTypeBall duplicate( J2DM_Ball owner ) {
        J2DM_TypeDestroySameColorBall type = new J2DM_TypeDestroySameColorBall( owner, _animations, false, _cantColors );
        type._color = _color;
        return type;
    }
}
