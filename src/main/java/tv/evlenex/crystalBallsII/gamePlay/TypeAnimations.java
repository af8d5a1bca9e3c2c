/*
 * Holds the string names of the ball animations under two package names: the coloured ball
 * animations, with plain, x4, x6, destroy-colours and slow-time variants, and single names for the
 * bomb, down and side destroys. Each colour family is also gathered into an array whose entries
 * follow the same order, blue, red, green, yellow, orange, so one index selects the same colour's
 * name in every array. The black and pink constants are declared in each family but appear in none
 * of the arrays. The single-effect names are wrapped in one-element arrays so they have the same
 * shape as the colour families.
 */
package tv.evlenex.crystalBallsII.gamePlay;

public class TypeAnimations {

    /**
     * First of the two package names; the second, PACKAGE_EXLPODE_BALLS, is declared further down
     * with its own colour names.
     */
    public static final String PACKAGE_BALLS =  "balls";

    public static final String BLUE = "b";
    public static final String RED = "r";
    public static final String GREEN = "g";
    public static final String YELLOW = "y";
    public static final String ORANGE = "o";
    public static final String BLACK = "b";
    public static final String PINK = "p";
    
    //el vector de colores deberia estart primero los 5 colores y luego el resto
    public static final String []ColorsAnimations =   {	BLUE,
	   												    RED,
	   												    GREEN,
	   												    YELLOW,
	   												    ORANGE};
    
    /**
     * The x4 bonus names spell out the full colour, unlike the one-letter plain names above.
     */
    public static final String BLUE_BONUS_X4 = "bluex4";
    public static final String RED_BONUS_X4 = "redx4";
    public static final String GREEN_BONUS_X4 = "greenx4";
    public static final String YELLOW_BONUS_X4 = "yellowx4";
    public static final String ORANGE_BONUS_X4 = "orangex4";
    public static final String BLACK_BONUS_X4 = "blackx4";
    public static final String PINK_BONUS_X4 = "pinkx4";
	
    /**
     * Same five-colour order as ColorsAnimations, so index 2 gives greenx4 here and the green
     * entry there.
     */
    public static final String []ColorsAnimationsBonusX4 =  {	BLUE_BONUS_X4,
				    											RED_BONUS_X4,
				    											GREEN_BONUS_X4,
				    											YELLOW_BONUS_X4,
				    											ORANGE_BONUS_X4};

    public static final String BLUE_BONUS_X6 = "bluex6";
    public static final String RED_BONUS_X6 = "redx6";
    public static final String GREEN_BONUS_X6 = "greenx6";
    public static final String YELLOW_BONUS_X6 = "yellowx6";
    public static final String ORANGE_BONUS_X6 = "orangex6";
    public static final String BLACK_BONUS_X6 = "blackx6";
    public static final String PINK_BONUS_X6 = "pinkx6";
	
    /**
     * Index order matches the other colour arrays, so index 4 yields orangex6.
     */
    public static final String []ColorsAnimationsBonusX6 =  {	BLUE_BONUS_X6,
				    											RED_BONUS_X6,
				    											GREEN_BONUS_X6,
				    											YELLOW_BONUS_X6,
				    											ORANGE_BONUS_X6};

    public static final String BLUE_DESTROY_COLORS = "blueDestroyColors";
    public static final String RED_DESTROY_COLORS = "redDestroyColors";
    public static final String GREEN_DESTROY_COLORS = "greenDestroyColors";
    public static final String YELLOW_DESTROY_COLORS = "yellowDestroyColors";
    public static final String ORANGE_DESTROY_COLORS = "orangeDestroyColors";
    public static final String BLACK_DESTROY_COLORS = "blackDestroyColors";
    public static final String PINK_DESTROY_COLORS = "pinkDestroyColors";

    /**
     * Five entries in the shared colour order; black and pink destroy-colour names are left out.
     */
    public static final String []ColorsAnimationsDestroyColors =  {	BLUE_DESTROY_COLORS,
    																RED_DESTROY_COLORS,
		    															GREEN_DESTROY_COLORS,
		    															YELLOW_DESTROY_COLORS,
		    															ORANGE_DESTROY_COLORS};

    public static final String BLUE_SLOW_TIME = "blueSlowTime";
    public static final String RED_SLOW_TIME = "redSlowTime";
    public static final String GREEN_SLOW_TIME = "greenSlowTime";
    public static final String YELLOW_SLOW_TIME = "yellowSlowTime";
    public static final String ORANGE_SLOW_TIME = "orangeSlowTime";
    public static final String BLACK_SLOW_TIME = "blackSlowTime";
    public static final String PINK_SLOW_TIME = "pinkSlowTime";

    /**
     * Index i here names the same colour as index i in the x4, x6 and destroy-colour arrays.
     */
    public static final String []ColorsAnimationsSlowTime =  {	BLUE_SLOW_TIME,
																RED_SLOW_TIME,
		    															GREEN_SLOW_TIME,
		    															YELLOW_SLOW_TIME,
		    															ORANGE_SLOW_TIME};

    public static final String BOMB_DESTROY = "bombDestroy";
  
    /**
     * One-element array holding only bombDestroy, giving it the same array form as the colour
     * families.
     */
    public static final String []BombDestroyAnimation =  {BOMB_DESTROY};

    public static final String DOWN_DESTROY = "downDestroy";
  
    public static final String []DownDestroyAnimation =  {DOWN_DESTROY};

    public static final String SIDE_DESTROY = "sideDestroy";
  
    public static final String []SideDestroyAnimation =  {SIDE_DESTROY};

    
    /**
     * Second package name; the explode names below use full colour words rather than the single
     * letters of the balls package.
     */
    public static final String PACKAGE_EXLPODE_BALLS =  "explodeBalls";

    public static final String BLUE_EXLPODE = "blue";
    public static final String RED_EXLPODE = "red";
    public static final String GREEN_EXLPODE = "green";
    public static final String YELLOW_EXLPODE = "yellow";
    public static final String ORANGE_EXLPODE = "orange";
    public static final String BLACK_EXLPODE = "black";
    public static final String PINK_EXLPODE = "pink";
    /**
     * These three explode names hold exactly the same strings as BOMB_DESTROY, DOWN_DESTROY and
     * SIDE_DESTROY above.
     */
    public static final String BOMB_EXLPODE = "bombDestroy";
    public static final String DOWN_EXLPODE = "downDestroy";
    public static final String SIDE_EXLPODE = "sideDestroy";
    
    /**
     * Like the other colour arrays it stops at orange, leaving out black, pink and the three
     * special explode names.
     */
    public static final String []ColorsAnimationsExplodeBalls =   {	BLUE_EXLPODE,
	    												    		RED_EXLPODE,
	    												    		GREEN_EXLPODE,
	    												    		YELLOW_EXLPODE,
	    												    		ORANGE_EXLPODE};

}
