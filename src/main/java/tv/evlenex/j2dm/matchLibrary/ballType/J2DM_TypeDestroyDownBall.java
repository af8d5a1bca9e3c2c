package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;

/**
 * The class J2DM_TypeDestroyDownBall is a ball without colour that, when it stops, takes itself and every ball below it.
 */
public class J2DM_TypeDestroyDownBall extends J2DM_AbstractTypeBall {

    /**
     * Constructor
     *
     * @param ball Ball that has this type
     * @param animations Names of the animations; the first one is shown
     * @param showAnimation True to show the animation at once
     */
    public J2DM_TypeDestroyDownBall( J2DM_Ball ball, String[] animations, boolean showAnimation ) {
        super( ball, animations );
        if ( showAnimation ) {
            showAnimation();
        }
    }

    /**
     * @see J2DM_AbstractTypeBall#duplicate(J2DM_Ball)
     */
    public J2DM_AbstractTypeBall duplicate( J2DM_Ball owner ) {
        return new J2DM_TypeDestroyDownBall( owner, _animations, false );
    }
}
