package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;

/**
 * The class J2DM_TypeExplodeBall is the type of an explosion. It has no colour of its own:
 * setting a colour shows the explosion of that colour.
 */
public class J2DM_TypeExplodeBall extends J2DM_AbstractTypeBall {

    /**
     * Constructor
     *
     * @param ball Ball that has this type
     * @param animations Names of the explosion animations, one by colour
     * @param showAnimation True to show the first explosion at once
     */
    public J2DM_TypeExplodeBall( J2DM_Ball ball, String[] animations, boolean showAnimation ) {
        super( ball, animations );
        if ( showAnimation ) {
            showAnimation();
        }
    }

    /**
     * @see J2DM_AbstractTypeBall#duplicate(J2DM_Ball)
     */
    public J2DM_AbstractTypeBall duplicate( J2DM_Ball owner ) {
        return new J2DM_TypeExplodeBall( owner, _animations, false );
    }

    /**
     * Show the explosion of a colour. The type keeps no colour
     *
     * @param color Colour
     */
    public void setColor( int color ) {
        _ball.setAnimation( _animations[ color ] );
    }
}
