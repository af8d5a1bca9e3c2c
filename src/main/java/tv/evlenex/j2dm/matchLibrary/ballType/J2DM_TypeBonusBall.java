package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;

/**
 * The class J2DM_TypeBonusBall is a colour ball that multiplies the score of its match.
 */
public class J2DM_TypeBonusBall extends J2DM_TypeColorBall {
    /** Score multiplier */
    protected int _bonus;

    /**
     * Constructor. The colour is chosen at random
     *
     * @param ball Ball that has this type
     * @param animations Names of the animations, one by colour
     * @param showAnimation True to show the animation at once
     * @param cantColors Number of colours
     * @param bonus Score multiplier
     */
    public J2DM_TypeBonusBall( J2DM_Ball ball, String[] animations, boolean showAnimation, int cantColors, int bonus ) {
        super( ball, animations, showAnimation, cantColors );
        _bonus = bonus;
    }

    /**
     * @see J2DM_AbstractTypeBall#duplicate(J2DM_Ball)
     */
    public J2DM_AbstractTypeBall duplicate( J2DM_Ball owner ) {
        J2DM_TypeBonusBall type = new J2DM_TypeBonusBall( owner, _animations, false, _cantColors, _bonus );
        type._color = _color;
        return type;
    }

    /**
     * Get the score multiplier
     *
     * @return Score multiplier
     */
    public int getBonus() {
        return _bonus;
    }
}
