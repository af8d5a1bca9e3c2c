/*
 * Holds the game screen's layout values as public static, non-final ints, strings and tables,
 * adding to what ScreenParametersApplication provides. It covers the 240 by 320 game size, font
 * tables, ball, slot and explosion sizes, and the rectangles for the playing area, the two meters
 * and the time bar. Drawing code such as CommonDrawingFunctions reads these fields when it draws,
 * so a value changed at runtime shows up on the next frame. Because the fields are not final, the
 * compiler does not copy them into the classes that read them.
 */
package srcRes;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;

/**
 * Clase que contiene todos los parametros variables de la pantalla del juego.
 */
public class ScreenParametersScreen extends ScreenParametersApplication {

	public static int NOKIA_DEVICE = 3;

	// parametros de la pantalla del juego
	// define el ancho del juego
	public static int WIDTH_GAME = 240;
	// define el alto del juego
	public static int HEIGHT_GAME = 320;

	// variables de la tipografia
	public static int SIZE_FONT 			 		= 12;
    public static int SIZE_INTERLINE 		 		= 12;
    public static int SIZE_NUMBER_FONT 				= 9;
    /**
     * The four rows hold 26, 31, 24 and 28 entries, 109 in all, which equals the number of
     * characters in ABC. Adding or removing a character in ABC without a matching entry breaks
     * that equality.
     */
    public static int[][] DATA_FONT     	 		= 
    						{{8,7,8,8,7,7,8,8,5,5,7,6,9,8,9,7,9,7,7,7,8,8,9,7,7,6},
                            {6,6,5,6,6,5,6,6,3,4,6,3,9,6,6,6,6,5,5,4,6,7,9,5,7,5,8,8,7,7,1},
                            {6,5,6,6,7,6,6,6,6,6,6,6,4,6,6,6,8,5,7,4,5,3,5,8},
                            {3,5,8,7,11,8,3,5,5,7,7,4,4,3,5,3,4,7,8,7,6,9,4,5,4,7,6,3}};
    public static String ABC              = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\u00b7\u00c7\u00ac\u20ac\u00aa0123456789\u00e1\u00e9\u00ed\u00f3\u00fa\u00f1\u00d1 _`{|}~!\"#$%&'()*+,-./:;<=>?@[\\]^\u00bf\u00a1";
	public static String ABC_NUMBERS 		   = "0123456789";
	/**
	 * Its single row has 10 entries, one for each character in ABC_NUMBERS.
	 */
	public static int[][] DATA_FONT_NUMBERS    = {{6,5,6,6,7,6,6,6,6,6}};

	public static int DEFAULT_Y_TEXTFIELD_BUTTONS = 1;
    
	// declaro la cantidad de puntuaciones
    public static int CANT_SCORES = 11;

    /**
     * Define el tipo de menu principal
     */
    public static int TYPE_MENU_PRINCIPAL = 1;

	public static int CANT_COLUMNS_SPAM = 1;
	
	public static int WIDTH_BALLS = 14;
	public static int HEIGHT_BALLS = 14;

	public static int WIDTH_EXPLOSION_BALLS = 28;
	public static int HEIGHT_EXPLOSION_BALLS = 31;
	public static int EXPLOSION_BALLS_FRAMES = 4;

	public static int WIDTH_SLOT = 15;
	public static int HEIGHT_SLOT = 15;

	public static int PLY_MATRIX_OFFSET_X = -7;
	public static int PLY_MATRIX_OFFSET_Y = 12;
	public static int PLY_NEXT_BALL_X = 47;
	public static int PLY_NEXT_BALL_Y = 16;
	public static int DELTAY_MOVING_BALL = -6;

	/**
	 * The playing rectangle ends at y 34 + 150 = 184, which is BAR_TIME_Y, so the time bar starts
	 * right where it ends.
	 */
	public static int RECT_PLAYING_X = 0;
	public static int RECT_PLAYING_Y = 34;
	public static int RECT_PLAYING_WIDTH = 239;
	public static int RECT_PLAYING_HEIGHT = 150;

	/**
	 * Same x, y and width as RECT_PLAYING, but 4 pixels shorter (146 against 150).
	 */
	public static int PLY_MASK_BALLS_X = 0;
	public static int PLY_MASK_BALLS_Y = 34;
	public static int PLY_MASK_BALLS_WIDTH = 239;
	public static int PLY_MASK_BALLS_HEIGHT = 146;
	/**
	 * The sourmeter and ADD_ROW share x, width, height and colour and differ only in y (200 and
	 * 237). Each spans x 29 to 212, leaving 29 pixels on the left and 28 on the right of the
	 * 240-wide screen.
	 */
	public static int SOURMETER_X = 29;
	public static int SOURMETER_Y = 200;
	public static int SOURMETER_WIDTH = 183;
	public static int SOURMETER_HEIGHT = 10;
	public static int SOURMETER_COLOR = 0xCB1F1F;

	public static int ADD_ROW_X = 29;
	public static int ADD_ROW_Y = 237;
	public static int ADD_ROW_WIDTH = 183;
	public static int ADD_ROW_HEIGHT = 10;
	public static int ADD_ROW_COLOR = 0xCB1F1F;

	public static int BAR_TIME_X = 0;
	public static int BAR_TIME_Y = 184;
	public static int BAR_TIME_WIDTH = 240;
	public static int BAR_TIME_HEIGHT = 6;
	public static int BAR_TIME_COLOR = 0xFFFF00;
}
