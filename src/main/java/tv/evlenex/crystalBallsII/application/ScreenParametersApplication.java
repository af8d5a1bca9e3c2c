/*
 * Holds the game's screen layout and a few play rules as public static fields that the rest of the
 * program reads directly. Colours, font names, variant selectors, match counts and buffer sizes
 * are fixed at class load. Screen positions are pixel values that `recalculateParameters` derives
 * as fractions of `ScreenParametersScreen.WIDTH_GAME` and `HEIGHT_GAME`, after passing that
 * resolution to the `J2DM_Stage` singleton. Until that method runs, every position field without
 * an initializer reads 0. Some results, such as the enable-sound, pause-button and several y
 * coordinates, are written to `ScreenParametersDevice` fields rather than to the fields here.
 */
package tv.evlenex.crystalBallsII.application;

import javax.microedition.lcdui.Graphics;

import srcRes.ScreenParametersDevice;
import srcRes.ScreenParametersScreen;

import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * Every member is static, so the class acts as one global table: any code can read or overwrite a
 * value, and each later `recalculateParameters` call replaces the derived positions again.
 */
public class ScreenParametersApplication 
{
	/** PARAMETROS GRAFICOS
	/**-------------------------------------------------------------------***/
	public static int COLOR_BACKGROUND_SHOW_LOGO = 		0xffffff;
	/**
	 * Colours are written as 0xRRGGBB integers.
	 */
	public static int COLOR_BACKGROUND_MENU = 			0x0A1B22;
	public static int COLOR_MENU_BORDER = 			0xffffff;
	public static int COLOR_ROJO = 					0xB50000;
	public static int COLOR_VIOLETA = 				0x4D1981;
	
	public static String FONT_GAME = "FontGame";
	public static String NUMBER_FONT_GAME = "NumberFontGame";
	
	/**-------------------------------------------------------------------***/
	

	/** DISENNO PARAMETROS JUEGOS
	/**-------------------------------------------------------------------***/
	public static int TYPE_MENU_PRINCIPAL = 	0;	
	
	public static int TYPE_SOURMETER = 		1;
	
	public static int TYPE_ADD_ROW = 			1;
	
	public static int TYPE_MENU_ASK_SOUND = 	1;
	
	public static int TYPE_MENU_PAUSE = 		1;
	
	/**
	 * Kept as a plain count, separate from the game-over positions that `recalculateParameters`
	 * computes.
	 */
	public static int CANT_COLUMNS_SPAM = 2;
	

	//MenuEnableSound
	static public int EXIT_GAME_TEXT_X;
	/**
	 * These position fields have no initializer, so they hold Java's default of 0 until
	 * `recalculateParameters` assigns them; a screen drawn before that call would place everything
	 * at the top-left corner.
	 */
	static public int EXIT_GAME_TEXT_Y;
	static public int ENABLE_SOUND_X1;
	static public int ENABLE_SOUND_X2;
	static public int ENABLE_SOUND_Y1;
	static public int ENABLE_SOUND_Y2;
	static public int ENABLE_SOUND_X_TEXTFIELD;
	static public int ENABLE_SOUND_Y_TEXTFIELD;
	//Menu Principal
	static public int MENU_PRINCIPAL_DELTAX;
	static public int MENU_PRINCIPAL_Y0;
	static public int MENU_PRINCIPAL_DELTAY;
	static public int MENU_PRINCIPAL_X0;
	static public int TAPJOY_BUTTON_X;
	static public int TAPJOY_BUTTON_Y;
	static public int TAPJOY_POINTS_X;
	static public int TAPJOY_POINTS_Y;
	//AbouMenu
	static public int ABOUT_BTN_X;
	static public int ABOUT_BTN_Y;
	static public int ABOUT_TXT_X;
	static public int ABOUT_TXT_Y;
	static public int ABOUT_MAIL_X;
	static public int ABOUT_MAIL_Y;
	static public int ABOUT_RECT_X;
	static public int ABOUT_RECT_Y;
	static public int ABOUT_RECT_WIDTH;
	static public int ABOUT_RECT_HEIGHT;
	//HighScoresMenu
	static public int HIGH_SCORES_BTN_MENU_X;
	static public int HIGH_SCORES_BTN_BACK_X;
	static public int HIGH_SCORES_BTN_NEXT_X;
	static public int HIGH_SCORES_BTNS_Y;
	
	static public int HIGH_SCORES_TEXTFIELD_NAMES_X;
	static public int HIGH_SCORES_TEXTFIELD_NAMES_Y;
	static public int HIGH_SCORES_TEXTFIELD_SCORES_X;
	static public int HIGH_SCORES_TEXTFIELD_SCORES_Y;
	
	static public int HIGH_SCORES_TITLE_X;
	static public int HIGH_SCORES_TITLE_Y;
	static public int HIGH_SCORES_TITLE_MODE_X;
	static public int HIGH_SCORES_TITLE_MODE_Y;
	static public int HIGH_SCORES_RECT_X;
	static public int HIGH_SCORES_RECT_Y;
	static public int HIGH_SCORES_RECT_WIDTH;
	static public int HIGH_SCORES_RECT_HEIGHT;
	//ChooseMiniGameMenu
	static public int CHS_MGAME_TITLE_X;
	static public int CHS_MGAME_TITLE_Y;
	static public int CHS_MGAME_BTN_X0;
	static public int CHS_MGAME_BTN_X1;
	static public int CHS_MGAME_BTN_Y0;
	static public int CHS_MGAME_BTN_DELTAY;
	//ChooseLevelMenu
	static public int CHS_LEVEL_Y_START_BTN;
	static public int CHS_LEVEL_TITLE_X;
	static public int CHS_LEVEL_TITLE_Y;
	/**
	 * Unlike the other layout fields, the chooser grid size is a fixed count that does not scale
	 * with the resolution.
	 */
	static public int CHS_LEVEL_MAXX;//columns
	static public int CHS_LEVEL_MAXY; //rows
	static public int CHS_LEVEL_AREA_Y;//inicio de la parte inferior para botones
	
	//UnblockModeMenu
	static public int UNBLOCK_MODE_BTN_X0; //Continue
	static public int UNBLOCK_MODE_BTN_X1; //New
	static public int UNBLOCK_MODE_BTN_Y;
	static public int UNBLOCK_MODE_TITLE_X;
	static public int UNBLOCK_MODE_TITLE_Y;
	
	/** PLAYCANVAS.java -----------------------------------------------------***/
	static public boolean ICON_PAUSE = false;
	static public int ROW_LOOSE = 2;
	//PLAY
	static public int PLY_TXT_LEVEL_X;
	static public int PLY_TXT_LEVEL_Y;
	static public int PLY_TXT_SCORE_X;
	static public int PLY_TXT_SCORE_Y;
	static public int PLY_TXT_CURRENT_LEVEL_X;
	static public int PLY_TXT_CURRENT_LEVEL_Y;
	static public int PLY_TXT_CURRENT_SCORE_X;
	static public int PLY_TXT_CURRENT_SCORE_Y;
	static public int PLY_PAUSE_ICON_X;
	static public int PLY_PAUSE_ICON_Y;
	static public int PLY_ADV_BALL_X;
	static public int PLY_ADV_BALL_Y;
	static public int PLY_ADV_TXT_BALL_X;
	static public int PLY_ADV_TXT_BALL_Y;
	static public int PLY_PAUSE_BTN1_X;
	static public int PLY_PAUSE_BTN2_X;
	static public int PLY_PAUSE_BTN1_Y;
	static public int PLY_PAUSE_BTN2_Y;
	
	/**
	 * Defaults to false and only becomes true once `recalculateParameters` runs; the method sets
	 * it to true for every resolution.
	 */
	static public boolean  PLY_ADVENTURE_BALLS_PANEL_VERTICAL;
	/*** FIN PLAYCANVAS.java -------------------------------------------------**/
	
	//GameOver
	static public float PORC_Y_TITULO_GAME_OVER = 0.2f;
	static public  int MAX_CHARS_IN_SCORE = 12;
	
	static public int ENTER_SCORE_BTN_X;
	static public int ENTER_SCORE_BTN_Y;
	static public int ENTER_SCORE_INPUT_X;
	static public int ENTER_SCORE_INPUT_Y;
	static public int ENTER_YOUR_NAME_TXT_X; //"Enter your name"
	static public int ENTER_YOUR_NAME_TXT_Y;
	static public int RECT_GAMEOVER_X;
	static public int RECT_GAMEOVER_Y;
	static public int RECT_GAMEOVER_WIDTH;
	static public int RECT_GAMEOVER_HEIGHT;
	static public int GAMEOVER_SPAM_X;
	static public int GAMEOVER_SPAM_Y;
	static public int GAMEOVER_SPAM_DELTAX;
	static public int GAMEOVER_SPAM_DELTAY;
	
	static public int GAMEOVER_BTN_NEXT_Y;
	static public int GAMEOVER_TXT_TRY_OTHER_GAMES_Y;
	
	//AD
	static public int AD_TEXT_SPONSOR_X;
	static public int AD_TEXT_SPONSOR_Y;
	static public int AD_FINISH_BTN_X;
	static public int AD_FINISH_BTN_Y;
	static public int AD_FINISH_TXT_X;
	static public int AD_FINISH_TXT_Y;
	
	//INSTRUCTIONS_MENU
	static public int INSTRUCTIONS_BTN_X0;
	static public int INSTRUCTIONS_BTN_X1;
	static public int INSTRUCTIONS_BTN_X2;
	static public int INSTRUCTIONS_BTN_Y;
	static public int INSTRUCTIONS_BALLS_Y;
	static public int INSTRUCTIONS_TITLE_X;
	static public int INSTRUCTIONS_TITLE_Y;
	//MEMO BLOCK
	static public int INSTRUCTIONS_TXT0_X;
	static public int INSTRUCTIONS_TXT0_Y;
	static public int INSTRUCTIONS_TXT_SWAP_X;
	static public int INSTRUCTIONS_TXT_SWAP_Y;
	static public int INSTRUCTIONS_CENTRAL_BALL_X;
	static public int INSTRUCTIONS_CENTRAL_BALL_Y;
	static public int INSTRUCTIONS_CENTRAL_BALL_DELTA_Y;
	static public int INSTRUCTIONS_TXT1_X;
	static public int INSTRUCTIONS_TXT1_1_Y;
	static public int INSTRUCTIONS_TXT1_2_Y;
	static public int INSTRUCTIONS_TXT1_3_Y;
	static public int INSTRUCTIONS_SWAPIMAGE_X;
	static public int INSTRUCTIONS_SWAPIMAGE_Y;
	/**
	 * Holds the MIDP `Graphics.LEFT` anchor flag used for the instruction text.
	 */
	static public  int ANCHOR_TEXT__BALL_INSTRUCTIONS = Graphics.LEFT;
	
	//LevelComplete
	static public int LEVEL_COMPLETE_BTN_X;
	static public int LEVEL_COMPLETE_BTN_Y;
	
	//PLay Show Score
	static public int LENGTH_BUFFER_SHOW_SCORE = 25; //tamnno del buffer donde se almacenan los scores
	static public int LENGTH_BUFFER_EXPLODE_BALLS = 50; //tamnno del buffer donde se almacenan las bolas destruidas
	
	
	//PLAY_CANVAS
	
	static public int CANT_MATCH = 3;//cant minima de bolas para que se pueda eliminar
	static public int CANT_MATCH_DIAGONAL = 4;//cant minima de bolas diagonal para tenerlsa en cuenta
	static public int MATCH_SCORE = 10;//reward por cada bola eliminada de un match
	//Offset to center the grid in the middle of the screen
	static public int INIT_GRID_X = 1;
	static public int INIT_GRID_Y = 2;
	//animations params
	static public int FRAMES_TO_SHOW_SCORE = 72;
	/**-------------------------------------------------------------------***/
	

	static public void recalculateParameters() 
	{
		// Hands the game resolution to the shared stage before any position is derived; the
		// assignments below read the same `WIDTH_GAME` and `HEIGHT_GAME` values, so the stage and
		// the layout stay in step.
		J2DM_Stage.getInstance().changeCurrentResolution(ScreenParametersScreen.WIDTH_GAME, ScreenParametersScreen.HEIGHT_GAME);
		
		//MenuEnableSound
		EXIT_GAME_TEXT_X = 										(int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		EXIT_GAME_TEXT_Y = 										(int)(ScreenParametersScreen.HEIGHT_GAME * 0.6);
		// These values are stored on `ScreenParametersDevice`, not on the same-named fields of
		// this class. X1 and X2 sit at 30% and 70% of the width, mirrored around the centre: 72
		// and 168 on a 240-wide screen.
		ScreenParametersDevice.ENABLE_SOUND_X1 = 									(int)(ScreenParametersScreen.WIDTH_GAME * 0.3);
		ScreenParametersDevice.ENABLE_SOUND_X2 = 									(int)(ScreenParametersScreen.WIDTH_GAME * 0.7);
		ScreenParametersDevice.ENABLE_SOUND_Y1 = 									(int)(ScreenParametersScreen.HEIGHT_GAME * 0.8);
		ScreenParametersDevice.ENABLE_SOUND_Y2 = 									(int)(ScreenParametersScreen.HEIGHT_GAME * 0.8);
		ScreenParametersDevice.ENABLE_SOUND_X_TEXTFIELD = 								(int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		ScreenParametersDevice.ENABLE_SOUND_Y_TEXTFIELD = 								(int)(ScreenParametersScreen.HEIGHT_GAME * 0.6);
		//Menu Principal
		ScreenParametersDevice.MENU_PRINCIPAL_DELTAX = 							(int)(ScreenParametersScreen.WIDTH_GAME * 0.2);
		ScreenParametersDevice.MENU_PRINCIPAL_Y0 = 							(int)(ScreenParametersScreen.HEIGHT_GAME * 0.64);
		ScreenParametersDevice.MENU_PRINCIPAL_DELTAY = 							(int)(ScreenParametersScreen.HEIGHT_GAME * 0.14);
		MENU_PRINCIPAL_X0 = 									(int)(ScreenParametersScreen.WIDTH_GAME*0.5);
		// The button sits near the right edge and the points text near the bottom-left. On 240x320
		// these are (204, 128) and (24, 288).
		TAPJOY_BUTTON_X = 										(int)(ScreenParametersScreen.WIDTH_GAME*0.85);
		TAPJOY_BUTTON_Y = 										(int)(ScreenParametersScreen.HEIGHT_GAME*0.4);
		TAPJOY_POINTS_X = 										(int)(ScreenParametersScreen.WIDTH_GAME*0.1);
		TAPJOY_POINTS_Y = 										(int)(ScreenParametersScreen.HEIGHT_GAME*0.9);
		//AbouMenu
		ABOUT_BTN_X = 											(int)(ScreenParametersScreen.WIDTH_GAME*0.5);
		ABOUT_BTN_Y= 											(int)(ScreenParametersScreen.HEIGHT_GAME*0.925);
		
		ABOUT_TXT_X= 											(int)(ScreenParametersScreen.WIDTH_GAME*0.5);
		ABOUT_TXT_Y= 											(int)(ScreenParametersScreen.HEIGHT_GAME*0.3);
		// The rectangle starts at 15% and is 70% wide, so it ends at 85% and leaves equal side
		// margins. On 240 wide it spans x = 36 to 204.
		ABOUT_RECT_X = 											(int)(ScreenParametersScreen.WIDTH_GAME*0.15);
		ABOUT_RECT_Y = 											(int)(ScreenParametersScreen.HEIGHT_GAME*0.22);
		ABOUT_RECT_WIDTH = 										(int)(ScreenParametersScreen.WIDTH_GAME*0.7);
		ABOUT_RECT_HEIGHT = 									(int)(ScreenParametersScreen.HEIGHT_GAME*0.6);
		ABOUT_MAIL_X= 											(int)(ScreenParametersScreen.WIDTH_GAME*0.5);
		ABOUT_MAIL_Y= 											(int)(ScreenParametersScreen.HEIGHT_GAME*0.75);
		
		//HighScoresMenu
		HIGH_SCORES_BTN_MENU_X = 								(int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		// The back and next x values mirror each other around the centred menu button: 48, 120 and
		// 192 on a 240-wide screen.
		HIGH_SCORES_BTN_BACK_X = 								(int)(ScreenParametersScreen.WIDTH_GAME * 0.2);
		HIGH_SCORES_BTN_NEXT_X = 								(int)(ScreenParametersScreen.WIDTH_GAME * 0.8);
		HIGH_SCORES_BTNS_Y = 									(int)(ScreenParametersScreen.HEIGHT_GAME * 0.925);
		
		HIGH_SCORES_TEXTFIELD_NAMES_X = 						(int)(ScreenParametersScreen.WIDTH_GAME * 0.2);
		HIGH_SCORES_TEXTFIELD_NAMES_Y = 						(int) (ScreenParametersScreen.HEIGHT_GAME * 0.37);
		HIGH_SCORES_TEXTFIELD_SCORES_X = 						(int) (ScreenParametersScreen.WIDTH_GAME * 0.6);
		// Copies the names row instead of recomputing it, so both columns share one baseline. This
		// line must stay after `HIGH_SCORES_TEXTFIELD_NAMES_Y`, or it would copy the previous
		// value (0 on the first call).
		HIGH_SCORES_TEXTFIELD_SCORES_Y = 						HIGH_SCORES_TEXTFIELD_NAMES_Y ;
		
		HIGH_SCORES_TITLE_X = (int) (ScreenParametersScreen.WIDTH_GAME * 0.5);
		HIGH_SCORES_TITLE_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.15);
		HIGH_SCORES_TITLE_MODE_X = (int) (ScreenParametersScreen.WIDTH_GAME * 0.5);
		HIGH_SCORES_TITLE_MODE_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.23);
		// X and width are written to `ScreenParametersDevice`. The 18% start plus the 64% width
		// ends at 82%, which centres the box; on 240 wide it spans 43 to 196.
		ScreenParametersDevice.HIGH_SCORES_RECT_X = 									(int) (ScreenParametersScreen.WIDTH_GAME * 0.18);
		HIGH_SCORES_RECT_Y = 									(int) (ScreenParametersScreen.HEIGHT_GAME * 0.32);
		ScreenParametersDevice.HIGH_SCORES_RECT_WIDTH = (int) (ScreenParametersScreen.WIDTH_GAME * 0.64);
		HIGH_SCORES_RECT_HEIGHT = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.5);
		
		//ChooseMiniGameMenu
		CHS_MGAME_TITLE_X = (int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		CHS_MGAME_TITLE_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.25);
		// Both x values are the screen centre. The y step is 20% of the height: on 320 high, Y0 is
		// 144 and DELTAY is 64.
		CHS_MGAME_BTN_X0 = (int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		CHS_MGAME_BTN_X1 = (int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		CHS_MGAME_BTN_Y0 = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.45);
		CHS_MGAME_BTN_DELTAY = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.2);
		
		//ChooseLevelMenu
		CHS_LEVEL_Y_START_BTN = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.25);
		CHS_LEVEL_TITLE_X = (int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		CHS_LEVEL_TITLE_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.05);
		// These counts are constant at every resolution: 6 columns by 4 rows gives 24 cells.
		CHS_LEVEL_MAXX = 6;//columns
		CHS_LEVEL_MAXY = 4; //rows
		CHS_LEVEL_AREA_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.5);//inicio de la parte inferior para botones
		
		//UnblockModeMenu
		UNBLOCK_MODE_BTN_X0 = 									(int)(ScreenParametersScreen.WIDTH_GAME * 0.25);
		UNBLOCK_MODE_BTN_X1 = 									(int)(ScreenParametersScreen.WIDTH_GAME * 0.75);
		UNBLOCK_MODE_BTN_Y = 									(int)(ScreenParametersScreen.HEIGHT_GAME * 0.6);
		UNBLOCK_MODE_TITLE_X = 									(int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		UNBLOCK_MODE_TITLE_Y = 									(int)(ScreenParametersScreen.HEIGHT_GAME * 0.25);
		
		/** PLAYCANVAS.java -----------------------------------------------------***/
		PLY_TXT_LEVEL_X = 										(int)(ScreenParametersScreen.WIDTH_GAME*0.47);
		ScreenParametersDevice.PLY_TXT_LEVEL_Y = 									(int)(ScreenParametersScreen.HEIGHT_GAME*0.88);
		PLY_TXT_SCORE_X = 										(int)(ScreenParametersScreen.WIDTH_GAME*0.53);
		ScreenParametersDevice.PLY_TXT_SCORE_Y = 										(int)(ScreenParametersScreen.HEIGHT_GAME*0.88);
		PLY_TXT_CURRENT_LEVEL_X = 									(int)(ScreenParametersScreen.WIDTH_GAME*0.43);
		ScreenParametersDevice.PLY_TXT_CURRENT_LEVEL_Y = 									(int)(ScreenParametersScreen.HEIGHT_GAME*0.93);
		PLY_TXT_CURRENT_SCORE_X = 									(int)(ScreenParametersScreen.WIDTH_GAME*0.54);
		ScreenParametersDevice.PLY_TXT_CURRENT_SCORE_Y = 									(int)(ScreenParametersScreen.HEIGHT_GAME*0.93);
		PLY_PAUSE_ICON_X = (int)(ScreenParametersScreen.WIDTH_GAME*0.7);
		PLY_PAUSE_ICON_Y = (int)(ScreenParametersScreen.HEIGHT_GAME*0.85);
		// Scaled by `ScreenParametersScreen.SOURMETER_WIDTH` rather than the game width, so these
		// x values are relative to that width.
		PLY_ADV_BALL_X = (int)(ScreenParametersScreen.SOURMETER_WIDTH*0.5);
		PLY_ADV_TXT_BALL_X = (int)(ScreenParametersScreen.SOURMETER_WIDTH*0.5);
		PLY_ADVENTURE_BALLS_PANEL_VERTICAL = true;
		// The pause buttons share one height and sit at 30% and 70% of the width. Their y values
		// are stored on `ScreenParametersDevice`.
		PLY_PAUSE_BTN1_X = (int)(ScreenParametersScreen.WIDTH_GAME*0.3);
		PLY_PAUSE_BTN2_X = (int)(ScreenParametersScreen.WIDTH_GAME*0.7);
		ScreenParametersDevice.PLY_PAUSE_BTN1_Y = (int)(ScreenParametersScreen.HEIGHT_GAME*0.65);
		ScreenParametersDevice.PLY_PAUSE_BTN2_Y = (int)(ScreenParametersScreen.HEIGHT_GAME*0.65);
		ENTER_SCORE_BTN_X = (int) (ScreenParametersScreen.WIDTH_GAME * 0.5);
		ScreenParametersDevice.ENTER_SCORE_BTN_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.7);
		ENTER_SCORE_INPUT_X = (int) (ScreenParametersScreen.WIDTH_GAME * 0.4);
		ScreenParametersDevice.ENTER_SCORE_INPUT_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.5);
		ENTER_YOUR_NAME_TXT_X = (int) (ScreenParametersScreen.WIDTH_GAME * 0.5);
		ScreenParametersDevice.ENTER_YOUR_NAME_TXT_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.44);
		// A 2% left offset with a 96% width nearly fills the screen. On 240 wide, x = 4 (from 4.8)
		// and width = 230 (from 230.4), so truncation leaves 4 pixels on the left and 6 on the
		// right.
		RECT_GAMEOVER_X = (int) (ScreenParametersScreen.WIDTH_GAME * 0.02);
		RECT_GAMEOVER_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.0);
		RECT_GAMEOVER_WIDTH = (int) (ScreenParametersScreen.WIDTH_GAME * 0.96);
		RECT_GAMEOVER_HEIGHT = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.9);
		// X plus one DELTAX gives 75% of the width, which mirrors X around the centre: 60 and 180
		// on 240 wide. All four values are stored on `ScreenParametersDevice`.
		ScreenParametersDevice.GAMEOVER_SPAM_X = (int) (ScreenParametersScreen.WIDTH_GAME * 0.25);
		ScreenParametersDevice.GAMEOVER_SPAM_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.23);
		ScreenParametersDevice.GAMEOVER_SPAM_DELTAX = (int) (ScreenParametersScreen.WIDTH_GAME * 0.5);
		ScreenParametersDevice.GAMEOVER_SPAM_DELTAY = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.25);
		GAMEOVER_BTN_NEXT_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.95);
		GAMEOVER_TXT_TRY_OTHER_GAMES_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.05);
		
		// The float literals give the same truncated result as the double ones elsewhere; 240 *
		// 0.1f yields 24.
		AD_TEXT_SPONSOR_X = (int)(ScreenParametersScreen.WIDTH_GAME * 0.1f);
		AD_TEXT_SPONSOR_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.2f);
		AD_FINISH_BTN_X = (int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		AD_FINISH_BTN_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.7);
		AD_FINISH_TXT_X = (int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		AD_FINISH_TXT_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.4);
		//INSTRUCTIONS_MENU
		INSTRUCTIONS_BTN_X0 = (int)(ScreenParametersScreen.WIDTH_GAME * 0.2);
		INSTRUCTIONS_BTN_X1 = (int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		INSTRUCTIONS_BTN_X2 = (int)(ScreenParametersScreen.WIDTH_GAME * 0.8);
		INSTRUCTIONS_BTN_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.925);
		ScreenParametersDevice.INSTRUCTIONS_BALLS_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.3);
		INSTRUCTIONS_TITLE_X = (int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		ScreenParametersDevice.INSTRUCTIONS_TITLE_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.23);
		//MEMO BLOCK
		INSTRUCTIONS_TXT0_X = (int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		ScreenParametersDevice.INSTRUCTIONS_TXT0_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.61);
		INSTRUCTIONS_TXT_SWAP_X = (int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		ScreenParametersDevice.INSTRUCTIONS_TXT_SWAP_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.67);
		ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_X = (int)(ScreenParametersScreen.WIDTH_GAME * 0.16);
		ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.36);
		ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_DELTA_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.20);
		ScreenParametersDevice.INSTRUCTIONS_TXT1_X = (int)(ScreenParametersScreen.WIDTH_GAME * 0.28);
		ScreenParametersDevice.INSTRUCTIONS_TXT1_1_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.32);
		ScreenParametersDevice.INSTRUCTIONS_TXT1_2_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.52);
		ScreenParametersDevice.INSTRUCTIONS_TXT1_3_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.75);
		INSTRUCTIONS_SWAPIMAGE_X = (int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		ScreenParametersDevice.INSTRUCTIONS_SWAPIMAGE_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.31);
		//LevelComplete
		LEVEL_COMPLETE_BTN_X = (int)(ScreenParametersScreen.WIDTH_GAME * 0.5);
		ScreenParametersDevice.LEVEL_COMPLETE_BTN_Y = (int)(ScreenParametersScreen.HEIGHT_GAME * 0.7);
	}
}
