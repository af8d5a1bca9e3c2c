package tv.evlenex.crystalBallsII.platform;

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
		J2DM_Language.getInstance().addKey(23,			"No");
		J2DM_Language.getInstance().addKey(24,			"Yes");
		J2DM_Language.getInstance().addKey(0,			"Play");		
		J2DM_Language.getInstance().addKey(10,		"About");
		J2DM_Language.getInstance().addKey(1,	"Instructions");
		J2DM_Language.getInstance().addKey(2,	"High Scores");		
		J2DM_Language.getInstance().addKey(47,	"More Games");
		J2DM_Language.getInstance().addKey(14,			"Exit");		
		J2DM_Language.getInstance().addKey(31,			"Buy without ads");
		
		J2DM_Language.getInstance().addKey(3,			"Back");
		J2DM_Language.getInstance().addKey(4,			"Next");
		J2DM_Language.getInstance().addKey(5,	"Level Complete");
		J2DM_Language.getInstance().addKey(6,			"End");		
		J2DM_Language.getInstance().addKey(7,			"Menu");
		J2DM_Language.getInstance().addKey(8,		"Retry");
		J2DM_Language.getInstance().addKey(9,		"Restart");
		
		J2DM_Language.getInstance().addKey(11,		"Game Over");
		J2DM_Language.getInstance().addKey(12,	"Enter your name:");
		J2DM_Language.getInstance().addKey(13,	"Congratulations!|You completed|every level.");
		J2DM_Language.getInstance().addKey(52,	"Do you want|to exit?");
		
		J2DM_Language.getInstance().addKey(15,		"HIGH SCORES");
		J2DM_Language.getInstance().addKey(16,	"INSTRUCTIONS");	
		J2DM_Language.getInstance().addKey(17,		"Resume");
		J2DM_Language.getInstance().addKey(18,		"Level");
		J2DM_Language.getInstance().addKey(19,		"Score");
		J2DM_Language.getInstance().addKey(20, "Ok");
		J2DM_Language.getInstance().addKey(21, "Off");
		J2DM_Language.getInstance().addKey(22, "On");
		J2DM_Language.getInstance().addKey(25, "Enable Sound?");
		J2DM_Language.getInstance().addKey(26, "PRESS TO CONTINUE");
		J2DM_Language.getInstance().addKey(27, "Loading Ad, please wait...");
		J2DM_Language.getInstance().addKey(28, 	"This game is free thanks to our sponsors,|please support us by opening the ad");
		J2DM_Language.getInstance().addKey(29, "Go");
		J2DM_Language.getInstance().addKey(30, "Skip");
		J2DM_Language.getInstance().addKey(32, "PAUSE");
		J2DM_Language.getInstance().addKey(33, "Try these other games:");
		// Keys 36 to 43 make up the instructions pages, and 38 to 43 describe the special balls.
		J2DM_Language.getInstance().addKey(36, "-Stack balls with matching colors & gain points.|-As the ball moves across the board,|click when you want it to drop down.|-Stack 3 or more matching colors to clear them.|-Complete each level by filling the right meter.");
		J2DM_Language.getInstance().addKey(37, "-Swap the balls pressing the up key.|-You can also swap the balls by|clicking the red bar in touch devices.");
		J2DM_Language.getInstance().addKey(38, "*Multiplier X4 Ball||Match and multiplied your points by 4.");
		J2DM_Language.getInstance().addKey(39, "*Multiplier X6 Ball||Match and multiplied your points by 6.");
		J2DM_Language.getInstance().addKey(40, "*Mine Ball|Clear balls around regardless of color.");
		J2DM_Language.getInstance().addKey(41, "*Fury Ball|Match and clear all the balls|of the same color.");
		J2DM_Language.getInstance().addKey(42, "*Watch Ball|Match and slow down temporally|the speed.");
		J2DM_Language.getInstance().addKey(43, "*Bomb Ball: Clear an entire column.");		
		J2DM_Language.getInstance().addKey(44, "games-studio.example||Crystal Balls||Version 2.0.2||(C)2011");
		

		
		// Key 45 covers a device held in portrait and key 53 a device held in landscape.
		J2DM_Language.getInstance().addKey(45, "Portrait view is|not supported.||Please switch back to|landscape view.");
		J2DM_Language.getInstance().addKey(53, "Landscape view is|not supported.||Please switch back to|portrait view.");
		J2DM_Language.getInstance().addKey(46, 			"Press Next to submit your score");
		// Keys 48 and 49 are the arrow labels, registered in reverse order.
		J2DM_Language.getInstance().addKey(49, 					">>");
		J2DM_Language.getInstance().addKey(48, 					"<<");
		J2DM_Language.getInstance().addKey(54,		"Classic");
		J2DM_Language.getInstance().addKey(55,		"Adventure");
		J2DM_Language.getInstance().addKey(34, 			"Choose Level:");
		J2DM_Language.getInstance().addKey(35, 				"Choose Mode:");
		
		
		

		
		//Specific texts of the device
		if(J2DM_AbstractGameLoop.getCurrentDevice() == 4
				|| J2DM_AbstractGameLoop.getCurrentDevice() == 16){			
			 // Devices 4 and 16 register keys 36 to 43 and 28 a second time with shorter lines.
			 // The device texts take effect only if addKey replaces the text already stored under
			 // that key.
			 J2DM_Language.getInstance().addKey(36, "-Stack balls with matching|colors & gain points.|-As the ball moves across the|board click when you want it|to drop down.|-Stack 3 or more matching|colors to clear them.|-Complete each level by|filling the right meter.");
			 J2DM_Language.getInstance().addKey(37, "-Swap the balls pressing|the up key.|-You can also swap|the balls byclicking the|red bar in touch devices.");
			 J2DM_Language.getInstance().addKey(38, "*Multiplier X4 Ball");
			 J2DM_Language.getInstance().addKey(39, "*Multiplier X6 Ball");
			 J2DM_Language.getInstance().addKey(40, "*Mine Ball:|Clear all balls around.");
			 J2DM_Language.getInstance().addKey(41, "*Fury Ball:Clear same color balls.");
			 J2DM_Language.getInstance().addKey(42, "*Watch Ball: Slow down speed.");			
			 J2DM_Language.getInstance().addKey(43, "*Bomb Ball: Clear a column.");
			 J2DM_Language.getInstance().addKey(28, 				 "This game is free thanks|to our sponsors,|please support us|by opening the ad");
		}else if(J2DM_AbstractGameLoop.getCurrentDevice() == 3 
				||J2DM_AbstractGameLoop.getCurrentDevice() == 18){
			
			 // Devices 3 and 18 override keys 36 to 42 and 28 but not 43. Key 43 therefore keeps
			 // the default "*Bomb Ball: Clear an entire column."
			 J2DM_Language.getInstance().addKey(36, "-Stack balls with matching|colors & gain points."+
					"|-As the ball moves across the board,"+
					"|click when you want it to drop down."+
					"|-Stack 3 or more matching|colors to clear them."+
					"|-Complete each level by|filling the right meter.");
			 J2DM_Language.getInstance().addKey(37, "-Swap the balls pressing the up key."+
					 "|-You can also swap the balls by"+
					 "|clicking the red bar in touch devices.");
			 J2DM_Language.getInstance().addKey(38, "*Multiplier X4 Ball:"+
					 "|Match and multiplied your points by 4.");
			 J2DM_Language.getInstance().addKey(39, "*Multiplier X6 Ball:"+
					 "|Match and multiplied your points by 6.");
			  J2DM_Language.getInstance().addKey(41, "*Fury Ball:|Clear all the balls with the same color.");
			  J2DM_Language.getInstance().addKey(42, "*Watch Ball:|Slow down temporally the speed.");
			  J2DM_Language.getInstance().addKey(40, "*Mine Ball:|Clear balls around regardless of color.");
			  J2DM_Language.getInstance().addKey(28, 				 "This game is free thanks|to our sponsors,|please support us by opening the ad");
		}else if(J2DM_AbstractGameLoop.getCurrentDevice() == 5){
			
			// On device 5 the instructions are cut down, and the meter rule moves from key 36 into
			// key 37.
			J2DM_Language.getInstance().addKey(36, "-As the ball moves|" +
					"across the board click|" +
					"to drop it down.|" +
					"-Combine 3 or more|" +
					"colors to clear them.");
			J2DM_Language.getInstance().addKey(37, "-Swap the balls|pressing the up key.|-Complete each|level by filling|the right meter.");
			J2DM_Language.getInstance().addKey(38, "*Multiplier X4| Ball.");
			J2DM_Language.getInstance().addKey(39, "*Multiplier X6| Ball.");
			J2DM_Language.getInstance().addKey(40, "*Mine Ball:|Clear all balls|around.");
			J2DM_Language.getInstance().addKey(41, "*Fury Ball:|Clear same color.");
			J2DM_Language.getInstance().addKey(42, "*Watch Ball:|Slow down speed.");
			J2DM_Language.getInstance().addKey(43, "*Bomb Ball:|Clear a column.");
			// Device 5 is the only one that also overrides key 27, splitting it over two lines.
			J2DM_Language.getInstance().addKey(27, "Loading Ad,|please wait...");
			J2DM_Language.getInstance().addKey(28, 				 "Please support us|by opening the ad");
		}
	}	
}
