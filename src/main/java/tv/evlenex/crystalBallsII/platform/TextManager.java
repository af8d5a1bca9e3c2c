/*
 * Fills the J2DM_Language singleton with every on-screen string, keyed by TextKeys constants.
 * createTexts first registers a default text for each key. Then, for a few device ids from
 * J2DM_AbstractGameLoop.getCurrentDevice, it calls addKey again on some of the same keys with
 * versions split into more and shorter lines. Those later strings take effect only if addKey keeps
 * the last value given for a key. A device id outside the three branches keeps the defaults
 * throughout.
 */
package tv.evlenex.crystalBallsII.platform;

import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;

/**
 * Every text that displayed during the pass of the user through the app
 * 
 */
public class TextManager {
	
	/**
	 * Texts are stored under numeric keys in no particular order. In the strings, '|' separates
	 * lines and '||' leaves an empty line. Keys 50 and 51 are not registered in this method.
	 */
	public static void createTexts(){		
		// These defaults apply on any device the branches below do not match, and short labels are
		// single lines with no '|'.
		J2DM_Language.getInstance().addKey(TextKeys.NO,			"No");
		J2DM_Language.getInstance().addKey(TextKeys.YES,			"Yes");
		J2DM_Language.getInstance().addKey(TextKeys.PLAY,			"Play");		
		J2DM_Language.getInstance().addKey(TextKeys.ABOUT,		"About");
		J2DM_Language.getInstance().addKey(TextKeys.INSTRUCTIONS,	"Instructions");
		J2DM_Language.getInstance().addKey(TextKeys.HIGH_SCORES,	"High Scores");		
		J2DM_Language.getInstance().addKey(TextKeys.MORE_GAMES,	"More Games");
		J2DM_Language.getInstance().addKey(TextKeys.EXIT,			"Exit");		
		J2DM_Language.getInstance().addKey(TextKeys.BUY_GAME,			"Buy without ads");
		
		J2DM_Language.getInstance().addKey(TextKeys.BACK,			"Back");
		J2DM_Language.getInstance().addKey(TextKeys.NEXT,			"Next");
		J2DM_Language.getInstance().addKey(TextKeys.LEVEL_COMPLETE,	"Level Complete");
		J2DM_Language.getInstance().addKey(TextKeys.END,			"End");		
		J2DM_Language.getInstance().addKey(TextKeys.MENU,			"Menu");
		J2DM_Language.getInstance().addKey(TextKeys.RETRY_LEVEL,		"Retry");
		J2DM_Language.getInstance().addKey(TextKeys.RESTART_GAME,		"Restart");
		
		J2DM_Language.getInstance().addKey(TextKeys.GAME_OVER,		"Game Over");
		J2DM_Language.getInstance().addKey(TextKeys.ENTER_YOUR_NAME,	"Enter your name:");
		// Shows as three lines: 'Congratulations!', 'You completed' and 'every level.'.
		J2DM_Language.getInstance().addKey(TextKeys.CONGRATULATION,	"Congratulations!|You completed|every level.");
		J2DM_Language.getInstance().addKey(TextKeys.EXIT_GAME,	"Do you want|to exit?");
		
		J2DM_Language.getInstance().addKey(TextKeys.HIGHSCORES,		"HIGH SCORES");
		J2DM_Language.getInstance().addKey(TextKeys.INSTRUCTIONS_T,	"INSTRUCTIONS");	
		J2DM_Language.getInstance().addKey(TextKeys.RESUME,		"Resume");
		J2DM_Language.getInstance().addKey(TextKeys.LEVEL,		"Level");
		J2DM_Language.getInstance().addKey(TextKeys.SCORE,		"Score");
		J2DM_Language.getInstance().addKey(TextKeys.OK, "Ok");
		J2DM_Language.getInstance().addKey(TextKeys.OFF, "Off");
		J2DM_Language.getInstance().addKey(TextKeys.ON, "On");
		J2DM_Language.getInstance().addKey(TextKeys.ENABLE_SOUND, "Enable Sound?");
		J2DM_Language.getInstance().addKey(TextKeys.PRESS_TO_CONTINUE, "PRESS TO CONTINUE");
		J2DM_Language.getInstance().addKey(TextKeys.TEXTO_LOAD_AD, "Loading Ad, please wait...");
		// This is two lines, and each device branch below replaces it with its own split.
		J2DM_Language.getInstance().addKey(TextKeys.GAME_SPONSORED_BY, 	"This game is free thanks to our sponsors,|please support us by opening the ad");
		J2DM_Language.getInstance().addKey(TextKeys.GO, "Go");
		J2DM_Language.getInstance().addKey(TextKeys.SKIP, "Skip");
		J2DM_Language.getInstance().addKey(TextKeys.PAUSA, "PAUSE");
		J2DM_Language.getInstance().addKey(TextKeys.TRY_OTHER_GAMES, "Try these other games:");
		// Five lines, the longest 48 characters; the device branches below rewrite it with shorter
		// lines.
		J2DM_Language.getInstance().addKey(TextKeys.DESC_INSTRUCTION1, "-Stack balls with matching colors & gain points.|-As the ball moves across the board,|click when you want it to drop down.|-Stack 3 or more matching colors to clear them.|-Complete each level by filling the right meter.");
		J2DM_Language.getInstance().addKey(TextKeys.DESC_INSTRUCTION2, "-Swap the balls pressing the up key.|-You can also swap the balls by|clicking the red bar in touch devices.");
		// The '||' puts one empty line between the ball name and its description, so this text
		// takes three lines.
		J2DM_Language.getInstance().addKey(TextKeys.BALLX4, "*Multiplier X4 Ball||Match and multiplied your points by 4.");
		J2DM_Language.getInstance().addKey(TextKeys.BALLX6, "*Multiplier X6 Ball||Match and multiplied your points by 6.");
		J2DM_Language.getInstance().addKey(TextKeys.BALL_MINE, "*Mine Ball|Clear balls around regardless of color.");
		J2DM_Language.getInstance().addKey(TextKeys.BALL_STAR, "*Fury Ball|Match and clear all the balls|of the same color.");
		J2DM_Language.getInstance().addKey(TextKeys.BALL_TIME, "*Watch Ball|Match and slow down temporally|the speed.");
		// Unlike the other ball texts, the name and the description share one line here.
		J2DM_Language.getInstance().addKey(TextKeys.BALL_BOMB, "*Bomb Ball: Clear an entire column.");		
		J2DM_Language.getInstance().addKey(TextKeys.ABOUT_SCREEN, "games-studio.example||Crystal Balls||Version 2.0.2||(C)2011");
		

		
		// Both orientation warnings are registered, and this method does not choose between them.
		J2DM_Language.getInstance().addKey(TextKeys.ROTATED_SCREEN, "Portrait view is|not supported.||Please switch back to|landscape view.");
		J2DM_Language.getInstance().addKey(TextKeys.ROTATED_SCREEN_2, "Landscape view is|not supported.||Please switch back to|portrait view.");
		J2DM_Language.getInstance().addKey(TextKeys.PRESS_TO_ENTER_YOUR_NAME, 			"Press Next to submit your score");
		J2DM_Language.getInstance().addKey(TextKeys.NEXT_GRAPHICS, 					">>");
		J2DM_Language.getInstance().addKey(TextKeys.BACK_GRAPHICS, 					"<<");
		J2DM_Language.getInstance().addKey(TextKeys.MODE_CLASSIC,		"Classic");
		J2DM_Language.getInstance().addKey(TextKeys.MODE_ADVENTURE,		"Adventure");
		J2DM_Language.getInstance().addKey(TextKeys.CHOOSE_LEVEL, 			"Choose Level:");
		J2DM_Language.getInstance().addKey(TextKeys.CHOOSE_MODE, 				"Choose Mode:");
		
		
		

		
		//Specific texts of the device
		if(J2DM_AbstractGameLoop.getCurrentDevice() == 4
				|| J2DM_AbstractGameLoop.getCurrentDevice() == 16){			
			 // For device 4 or 16 the first instruction text grows from five lines to nine, none
			 // longer than 29 characters, and the ball texts lose most of their descriptions.
			 J2DM_Language.getInstance().addKey(TextKeys.DESC_INSTRUCTION1, "-Stack balls with matching|colors & gain points.|-As the ball moves across the|board click when you want it|to drop down.|-Stack 3 or more matching|colors to clear them.|-Complete each level by|filling the right meter.");
			 J2DM_Language.getInstance().addKey(TextKeys.DESC_INSTRUCTION2, "-Swap the balls pressing|the up key.|-You can also swap|the balls byclicking the|red bar in touch devices.");
			 // Only the ball name remains, so the blank line and the description from the default
			 // text are dropped.
			 J2DM_Language.getInstance().addKey(TextKeys.BALLX4, "*Multiplier X4 Ball");
			 J2DM_Language.getInstance().addKey(TextKeys.BALLX6, "*Multiplier X6 Ball");
			 J2DM_Language.getInstance().addKey(TextKeys.BALL_MINE, "*Mine Ball:|Clear all balls around.");
			 J2DM_Language.getInstance().addKey(TextKeys.BALL_STAR, "*Fury Ball:Clear same color balls.");
			 J2DM_Language.getInstance().addKey(TextKeys.BALL_TIME, "*Watch Ball: Slow down speed.");			
			 J2DM_Language.getInstance().addKey(TextKeys.BALL_BOMB, "*Bomb Ball: Clear a column.");
			 // Same sponsor message as the default, split into four lines.
			 J2DM_Language.getInstance().addKey(TextKeys.GAME_SPONSORED_BY, 				 "This game is free thanks|to our sponsors,|please support us|by opening the ad");
		}else if(J2DM_AbstractGameLoop.getCurrentDevice() == 3 
				||J2DM_AbstractGameLoop.getCurrentDevice() == 18){
			
			 // For device 3 or 18 the texts are built by concatenation, which gives eight lines
			 // for the first instructions; BALL_BOMB is not overridden, so its one-line default
			 // stays.
			 J2DM_Language.getInstance().addKey(TextKeys.DESC_INSTRUCTION1, "-Stack balls with matching|colors & gain points."+
					"|-As the ball moves across the board,"+
					"|click when you want it to drop down."+
					"|-Stack 3 or more matching|colors to clear them."+
					"|-Complete each level by|filling the right meter.");
			 J2DM_Language.getInstance().addKey(TextKeys.DESC_INSTRUCTION2, "-Swap the balls pressing the up key."+
					 "|-You can also swap the balls by"+
					 "|clicking the red bar in touch devices.");
			 // Ends in ':' and keeps the description but without the default's blank line, so it
			 // is two lines.
			 J2DM_Language.getInstance().addKey(TextKeys.BALLX4, "*Multiplier X4 Ball:"+
					 "|Match and multiplied your points by 4.");
			 J2DM_Language.getInstance().addKey(TextKeys.BALLX6, "*Multiplier X6 Ball:"+
					 "|Match and multiplied your points by 6.");
			  J2DM_Language.getInstance().addKey(TextKeys.BALL_STAR, "*Fury Ball:|Clear all the balls with the same color.");
			  J2DM_Language.getInstance().addKey(TextKeys.BALL_TIME, "*Watch Ball:|Slow down temporally the speed.");
			  J2DM_Language.getInstance().addKey(TextKeys.BALL_MINE, "*Mine Ball:|Clear balls around regardless of color.");
			  // Three lines, with the last keeping 'please support us by opening the ad' together.
			  J2DM_Language.getInstance().addKey(TextKeys.GAME_SPONSORED_BY, 				 "This game is free thanks|to our sponsors,|please support us by opening the ad");
		}else if(J2DM_AbstractGameLoop.getCurrentDevice() == 5){
			
			// For device 5 the rule about completing a level moves from the first instruction text
			// to the second, which leaves five short lines in each.
			J2DM_Language.getInstance().addKey(TextKeys.DESC_INSTRUCTION1, "-As the ball moves|" +
					"across the board click|" +
					"to drop it down.|" +
					"-Combine 3 or more|" +
					"colors to clear them.");
			J2DM_Language.getInstance().addKey(TextKeys.DESC_INSTRUCTION2, "-Swap the balls|pressing the up key.|-Complete each|level by filling|the right meter.");
			// The split puts ' Ball.' on its own line, keeping its leading space.
			J2DM_Language.getInstance().addKey(TextKeys.BALLX4, "*Multiplier X4| Ball.");
			J2DM_Language.getInstance().addKey(TextKeys.BALLX6, "*Multiplier X6| Ball.");
			J2DM_Language.getInstance().addKey(TextKeys.BALL_MINE, "*Mine Ball:|Clear all balls|around.");
			J2DM_Language.getInstance().addKey(TextKeys.BALL_STAR, "*Fury Ball:|Clear same color.");
			J2DM_Language.getInstance().addKey(TextKeys.BALL_TIME, "*Watch Ball:|Slow down speed.");
			J2DM_Language.getInstance().addKey(TextKeys.BALL_BOMB, "*Bomb Ball:|Clear a column.");
			// Only device 5 overrides the loading-ad text, splitting it into two lines.
			J2DM_Language.getInstance().addKey(TextKeys.TEXTO_LOAD_AD, "Loading Ad,|please wait...");
			// The sponsor text drops its first clause and becomes two lines.
			J2DM_Language.getInstance().addKey(TextKeys.GAME_SPONSORED_BY, 				 "Please support us|by opening the ad");
		}
	}	
}
