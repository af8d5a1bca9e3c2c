/*
 * Holds device-specific screen coordinates as static fields computed as fractions of the game
 * width and height, with the fraction truncated by an int cast. The field initializers compute
 * them once when the class is first initialized. recalculateParametersSpecific recomputes them
 * from the current WIDTH_GAME and HEIGHT_GAME. That method also writes several layout fields owned
 * by ScreenParametersApplication. Values computed before a size change stay stale until the method
 * is called.
 */
package srcRes;

import javax.microedition.lcdui.Graphics;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;

public class ScreenParametersDevice extends ScreenParametersScreen{
	
	
	/**
	 * Java initializes ScreenParametersScreen before this subclass, so these initializers read
	 * whatever WIDTH_GAME and HEIGHT_GAME hold at that moment. The two sound buttons sit
	 * symmetrically at a quarter and three quarters of the width; with WIDTH_GAME=240 they are at
	 * 60 and 180.
	 */
	public static int ENABLE_SOUND_X1=(int)(ScreenParametersScreen.WIDTH_GAME*0.25);
	public static int ENABLE_SOUND_X2=(int)(ScreenParametersScreen.WIDTH_GAME*0.75);
	public static int ENABLE_SOUND_Y_BUTTONS=(int)(ScreenParametersScreen.HEIGHT_GAME*0.70);
	public static int ENABLE_SOUND_X_TEXTFIELD=(int)(ScreenParametersScreen.WIDTH_GAME*0.50);
	public static int ENABLE_SOUND_Y_TEXTFIELD=(int)(ScreenParametersScreen.HEIGHT_GAME*0.45);
	public static int ENABLE_SOUND_Y1=(int)(ScreenParametersScreen.HEIGHT_GAME*0.70);
	public static int ENABLE_SOUND_Y2=(int)(ScreenParametersScreen.HEIGHT_GAME*0.70);

	/**
	 * The menu starts at Y0 and is spaced by DELTAY. With HEIGHT_GAME=320, Y0=144 and DELTAY=48.
	 */
	public static int MENU_PRINCIPAL_DELTAX=(int)(ScreenParametersScreen.WIDTH_GAME*0.25);
	public static int MENU_PRINCIPAL_Y0=(int)(ScreenParametersScreen.HEIGHT_GAME*0.45);
	public static int MENU_PRINCIPAL_DELTAY=(int)(ScreenParametersScreen.HEIGHT_GAME*0.15);	

	/**
	 * The cast truncates rather than rounds. With HEIGHT_GAME=320, 0.891 gives 285.12, which
	 * becomes 285, and 0.931 gives 297.92, which becomes 297.
	 */
	public static int PLY_TXT_LEVEL_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.891);
	public static int PLY_TXT_SCORE_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.891);
	public static int PLY_TXT_CURRENT_LEVEL_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.931);
	public static int PLY_TXT_CURRENT_SCORE_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.931);

	public static int PLY_PAUSE_BTN1_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.50);
	public static int PLY_PAUSE_BTN2_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.50);
	
	public static int ENTER_SCORE_BTN_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.48);
	public static int ENTER_SCORE_INPUT_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.32);
	public static int ENTER_YOUR_NAME_TXT_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.26);
	
	/**
	 * These two are plain settings rather than screen-derived values;
	 * recalculateParametersSpecific only resets them to 0.
	 */
	public static int TYPE_SOURMETER=0; 
	public static int TYPE_ADD_ROW=0;
	
	/**
	 * An x offset of 0.1 with a width of 0.8 leaves equal margins, so the rectangle is centered
	 * and ends at 0.9 of the width.
	 */
	public static int HIGH_SCORES_RECT_X=(int)(ScreenParametersScreen.WIDTH_GAME*0.1);
	public static int HIGH_SCORES_RECT_WIDTH=(int)(ScreenParametersScreen.WIDTH_GAME*0.8);

	
	public static int LEVEL_COMPLETE_BTN_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.50);
	
	public static int INSTRUCTIONS_BALLS_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.20);
	public static int INSTRUCTIONS_TXT0_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.45);
	public static int INSTRUCTIONS_TITLE_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.15);	
	public static int INSTRUCTIONS_SWAPIMAGE_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.25); 
	public static int INSTRUCTIONS_TXT_SWAP_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.65);
	public static int INSTRUCTIONS_CENTRAL_BALL_X=(int)(ScreenParametersScreen.WIDTH_GAME*0.50);
	public static int INSTRUCTIONS_CENTRAL_BALL_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.25);
	public static int INSTRUCTIONS_CENTRAL_BALL_DELTA_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.22);
	public static int INSTRUCTIONS_TXT1_X=(int)(ScreenParametersScreen.WIDTH_GAME*0.50);
	public static int INSTRUCTIONS_TXT1_1_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.35);
	public static int INSTRUCTIONS_TXT1_2_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.57);
	public static int INSTRUCTIONS_TXT1_3_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.76);
	/**
	 * Graphics.HCENTER is the MIDP anchor that centers text horizontally on the given x, which
	 * pairs with the 0.50 width x values above.
	 */
	public static int ANCHOR_TEXT__BALL_INSTRUCTIONS=Graphics.HCENTER;	
	
	/**
	 * These initializer fractions differ from those in recalculateParametersSpecific. Y is 0.20
	 * here but 0.16 there, and DELTAY is 0.20 here but 0.15 there. The game-over layout therefore
	 * changes once that method has run.
	 */
	public static int GAMEOVER_SPAM_X=(int)(ScreenParametersScreen.WIDTH_GAME*0.50);
	public static int GAMEOVER_SPAM_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.20);
	public static int GAMEOVER_SPAM_DELTAY=(int)(ScreenParametersScreen.HEIGHT_GAME*0.20);
	public static int GAMEOVER_SPAM_DELTAX=(int)(ScreenParametersScreen.WIDTH_GAME*0.00);	
	
	
	
	
	/**
	 * Must run after the screen size fields change, or every coordinate here keeps its old value.
	 * Each assignment is independent of the others, so their order does not matter.
	 */
	public static void recalculateParametersSpecific() {

		ENABLE_SOUND_X1=(int)(ScreenParametersScreen.WIDTH_GAME*0.25);
		ENABLE_SOUND_X2=(int)(ScreenParametersScreen.WIDTH_GAME*0.75);
		ENABLE_SOUND_Y_BUTTONS=(int)(ScreenParametersScreen.HEIGHT_GAME*0.70);
		ENABLE_SOUND_X_TEXTFIELD=(int)(ScreenParametersScreen.WIDTH_GAME*0.50);
		ENABLE_SOUND_Y_TEXTFIELD=(int)(ScreenParametersScreen.HEIGHT_GAME*0.45);		
		ENABLE_SOUND_Y1=(int)(ScreenParametersScreen.HEIGHT_GAME*0.70);
		ENABLE_SOUND_Y2=(int)(ScreenParametersScreen.HEIGHT_GAME*0.70);

		MENU_PRINCIPAL_DELTAX=(int)(ScreenParametersScreen.WIDTH_GAME*0.25);
		MENU_PRINCIPAL_Y0=(int)(ScreenParametersScreen.HEIGHT_GAME*0.45);
		MENU_PRINCIPAL_DELTAY=(int)(ScreenParametersScreen.HEIGHT_GAME*0.15);		
		
		PLY_TXT_LEVEL_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.891);		
		PLY_TXT_SCORE_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.891);		
		PLY_TXT_CURRENT_LEVEL_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.931);		
		PLY_TXT_CURRENT_SCORE_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.931);		
		
		PLY_PAUSE_BTN1_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.50);
		PLY_PAUSE_BTN2_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.50);
		
		ENTER_SCORE_BTN_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.48);
		ENTER_SCORE_INPUT_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.32);
		ENTER_YOUR_NAME_TXT_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.26);
		
		TYPE_SOURMETER=0; 
		TYPE_ADD_ROW=0;
		
		HIGH_SCORES_RECT_X=(int)(ScreenParametersScreen.WIDTH_GAME*0.1);
		HIGH_SCORES_RECT_WIDTH=(int)(ScreenParametersScreen.WIDTH_GAME*0.8);
				
		LEVEL_COMPLETE_BTN_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.50);
		
		INSTRUCTIONS_BALLS_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.20);
		INSTRUCTIONS_TXT0_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.45);
		INSTRUCTIONS_TITLE_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.15);	
		INSTRUCTIONS_SWAPIMAGE_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.25); 
		INSTRUCTIONS_TXT_SWAP_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.65);
		INSTRUCTIONS_CENTRAL_BALL_X=(int)(ScreenParametersScreen.WIDTH_GAME*0.50);
		INSTRUCTIONS_CENTRAL_BALL_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.25);
		INSTRUCTIONS_CENTRAL_BALL_DELTA_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.22);
		INSTRUCTIONS_TXT1_X=(int)(ScreenParametersScreen.WIDTH_GAME*0.50);
		INSTRUCTIONS_TXT1_1_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.35);
		INSTRUCTIONS_TXT1_2_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.57);
		INSTRUCTIONS_TXT1_3_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.76);
		ANCHOR_TEXT__BALL_INSTRUCTIONS=Graphics.HCENTER;	
		
		GAMEOVER_SPAM_X=(int)(ScreenParametersScreen.WIDTH_GAME*0.50);
		GAMEOVER_SPAM_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.16);
		GAMEOVER_SPAM_DELTAY=(int)(ScreenParametersScreen.HEIGHT_GAME*0.15);
		GAMEOVER_SPAM_DELTAX=(int)(ScreenParametersScreen.WIDTH_GAME*0.00);
	
		// These assignments overwrite shared ScreenParametersApplication fields with this device's
		// values. Their values before this call come from that class, not from here.
		ScreenParametersApplication.GAMEOVER_BTN_NEXT_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.90);
		ScreenParametersApplication.CHS_LEVEL_Y_START_BTN=(int)(ScreenParametersScreen.HEIGHT_GAME*0.30);
		ScreenParametersApplication.CHS_LEVEL_TITLE_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.10);
		// The ball panel is set horizontal with its x at 0, and neither setting depends on screen
		// size.
		ScreenParametersApplication.PLY_ADVENTURE_BALLS_PANEL_VERTICAL=false;
		ScreenParametersApplication.PLY_ADV_BALL_X=0;
		ScreenParametersApplication.AD_FINISH_TXT_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.20);
		ScreenParametersApplication.AD_FINISH_BTN_Y=(int)(ScreenParametersScreen.HEIGHT_GAME*0.40);

		
	}



	
	
}
