package tv.evlenex.crystalBallsII.core;

/**
 * Text keys run from 0 to 62 with no gaps or duplicates. The next key added takes 63. They are
 * compile-time constants, so Java copies them into every class that reads them, and a changed
 * value only takes effect where callers are rebuilt. Some names are alike but are separate keys:
 * HIGH_SCORES (2) and HIGHSCORES (15), INSTRUCTIONS (1) and INSTRUCTIONS_T (16), BACK (3) and
 * BACK_GRAPHICS (48), NEXT (4) and NEXT_GRAPHICS (49), ROTATED_SCREEN (45) and ROTATED_SCREEN_2
 * (53). Note that OFF is 21 and ON is 22, so ON is not 0 and OFF is not 1.
 */
public class TextKeys {

    /**
     * Play option
     */ 
    public static final int PLAY                 	= 0;
    /**
     * Instructions(TEXT)
     */
    public static final int INSTRUCTIONS                = 1;
    /**
     * High scores
     */
    public static final int HIGH_SCORES                 = 2;
    /**
     * Go Back
     */
    public static final int BACK                	= 3;
    /**
     * Next
     */
    public static final int NEXT                	= 4;
    /**
     * Level complete
     */
    public static final int LEVEL_COMPLETE	        = 5;
    /**
     * End
     */
    public static final int END                 	= 6;
    /**
     * Menu
     */
    public static final int MENU                 	= 7;    
    /**
     * Retry level
     */
    public static final int RETRY_LEVEL            	= 8;
    /**
     * Restart game
     */
    public static final int RESTART_GAME            	= 9;
    /**
     * About
     */
    public static final int ABOUT                       = 10;
    /**
     * Game over
     */
    public static final int GAME_OVER                    = 11;
    /**
     * Enter your name
     */
    public static final int ENTER_YOUR_NAME              = 12;
    /**
     * Congratulation
     */
    public static final int CONGRATULATION              = 13;
    /**
     * Exit
     */
    public static final int EXIT                  = 14;
    
    /**
     * High scores title
     */ 
    
    public static final int HIGHSCORES              = 15;
    /**
     * Instructions title
     */
    public static final int INSTRUCTIONS_T                = 16;
    /**
     * Resume
     */
    public static final int RESUME                 = 17;
    /**
     * Level
     */
    public static final int LEVEL                 = 18;
    /**
     * Score
     */
    
    public static final int SCORE              = 19;
    // Confirm
    public static final int OK                           = 20;  
    /**
     * Sound OFF
     */
    public static final int OFF                      = 21;
    /**
     * Sound ON
     */
    public static final int ON                           = 22;    
    /**
     * No
     */
    public static final int NO                           = 23;   
    /**
     * YES
     */   
    public static final int YES                          = 24;  
    /**
     * Enable sound
     */
    public static final int ENABLE_SOUND                    = 25;   
    /**
     * Press to continue
     */
    public static final int PRESS_TO_CONTINUE           = 26;    
    /**
     * Loading text
     */      
    public static final int TEXTO_LOAD_AD             = 27;
    /**
     * game sponsored by
     */        
    public static final int GAME_SPONSORED_BY             = 28;
    /**
     * GO
     */
    public static final int GO            = 29;
    /**
     * skip
     */
    public static final int SKIP             = 30;
    /**
     * buy game
     */
    public static final int BUY_GAME             = 31;
    /**
     * pausa
     */
    public static final int PAUSA             = 32;
    /**
     * try other games
     */
    public static final int TRY_OTHER_GAMES             = 33;
    /**
     * choose level
     */
    public static final int CHOOSE_LEVEL             = 34;
    /**
     * choose mode
     */    
    public static final int CHOOSE_MODE             = 35;     
    /**
     * descripcion instructions screen
     */    
    public static final int DESC_INSTRUCTION1             = 36;    
    /**
     * descripcion instructions screen
     */    
    public static final int DESC_INSTRUCTION2             = 37;        
    /**
     * ballx4
     */    
    public static final int BALLX4             = 38;
    /**
     * ballx6
     */    
    public static final int BALLX6             = 39;        
    /**
     * ballMine
     */    
    public static final int BALL_MINE             = 40;                
    /**
     * Ball star
     */    
    public static final int BALL_STAR             = 41;
    /**
     * Ball time
     */    
    public static final int BALL_TIME             = 42;
    /**
     * Ball bomb
     */    
    public static final int BALL_BOMB             = 43;
    /**
     * Text about screen
     */    
    public static final int ABOUT_SCREEN            = 44;    
    /**
     * ROTATED_SCREEN
     */    
    public static final int ROTATED_SCREEN          = 45;    
    /**
     * PRESS TO ENTER YOUR NAME
     */    
    public static final int PRESS_TO_ENTER_YOUR_NAME = 46;
    /**
     * More games text
     */    
    public static final int MORE_GAMES             = 47;
    /**
     * Back graphics text
     */    
    public static final int BACK_GRAPHICS             = 48;
    /**
     * next graphics text
     */    
    public static final int NEXT_GRAPHICS             = 49;
    /**
     * game name text
     */    
    public static final int GAME_NAME             = 50;    
    /**
     * game descriction text
     */    
    public static final int GAME_DESCRIPTION        = 51;
    /**
     * Exit game text
     */    
    public static final int EXIT_GAME               = 52;
    /**
     * Rotated screen2 text
     */    
    public static final int ROTATED_SCREEN_2        = 53;
    /**
     * Mode Classic text
     */    
    public static final int MODE_CLASSIC            = 54;
    /**
     * Mode Adventure text
     */    
    public static final int MODE_ADVENTURE          = 55;
    /**
     * Mode Arcade text
     */    
    public static final int MODE_ARCADE             = 56;
    /**
     * Menu feedback
     */    
    public static final int FEEDBACK                = 57;
    /**
     *   Tappoints del tapJoy
     */    
	public final static int 			TAPJOY_POINTS						=  58;
	/**
	 * 	Gastos de tapPoints (tapjoy)
	 */
	public final static int 			SPEND_TAPPOINTS_FOR_MODE			=  59;
	public final static int 			UNSUFFICENT_TAPPOINTS_FOR_MODE		=  60;
	public final static int 			GET_TAPPOINTS_FOR_FREE				=  61;
	/**
	 * 62 is the highest key in use.
	 */
	public final static int 			TAPJOY_ERROR_SPENDING				=  62;
}
