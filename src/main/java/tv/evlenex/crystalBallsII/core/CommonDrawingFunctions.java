/*
 * Draws translucent overlay panels on the J2DM graphics context. Each method fills a rectangle at
 * alpha 80 in the menu background colour, sets alpha back to 100 and then outlines the same
 * rectangle in the border colour. One method places centred text over the playing area; the other
 * covers the game-over rectangle from the application parameters.
 */
package tv.evlenex.crystalBallsII.core;

import javax.microedition.lcdui.Graphics;

import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.platform.J2DM_Graphics;

public class CommonDrawingFunctions {
	
	/**
	 * porc is the text's vertical position as a fraction of the playing height. For example, 0.5
	 * gives y = 34 + (int)(150 * 0.5) = 109, and x = 0 + 239 / 2 = 119 after integer division.
	 */
	public static void createRectWithButtonTv (J2DM_Graphics g, String fontName, String text, float porc) {
    	
		g.setGlobalAlpha(80);
		g.setColor(ScreenParametersApplication.COLOR_BACKGROUND_MENU);
		g.fillRect(ScreenParametersScreen.RECT_PLAYING_X, ScreenParametersScreen.RECT_PLAYING_Y,
				ScreenParametersScreen.RECT_PLAYING_WIDTH, ScreenParametersScreen.RECT_PLAYING_HEIGHT);
		
		// Alpha goes back to 100 before the text and the border, so only the fill is translucent.
		g.setGlobalAlpha(100);
        //dibujo texto
		J2DM_TextField txt = new J2DM_TextField(fontName, text);
		txt.setX(ScreenParametersScreen.RECT_PLAYING_X+ScreenParametersScreen.RECT_PLAYING_WIDTH/2);
		txt.setY(ScreenParametersScreen.RECT_PLAYING_Y+(int)(ScreenParametersScreen.RECT_PLAYING_HEIGHT*porc));
		txt.setAnchorX(Graphics.HCENTER);
		txt.setAnchorY(Graphics.VCENTER);
		
		txt.draw(g);
		
        //Muestra el recuadro
		g.setColor(ScreenParametersApplication.COLOR_MENU_BORDER);
		g.drawRect(ScreenParametersScreen.RECT_PLAYING_X, ScreenParametersScreen.RECT_PLAYING_Y,
				ScreenParametersScreen.RECT_PLAYING_WIDTH, ScreenParametersScreen.RECT_PLAYING_HEIGHT);
    }
    
    /**
     * The alpha is set after the colour here, but the result matches the other method: a fill at
     * 80 and a border at 100.
     */
    public static void drawRectangleSpam(J2DM_Graphics g){
        
        g.setColor(ScreenParametersApplication.COLOR_BACKGROUND_MENU);
        
		g.setGlobalAlpha(80);
		g.fillRect(ScreenParametersApplication.RECT_GAMEOVER_X, ScreenParametersApplication.RECT_GAMEOVER_Y,
				ScreenParametersApplication.RECT_GAMEOVER_WIDTH, ScreenParametersApplication.RECT_GAMEOVER_HEIGHT);
        
        g.setGlobalAlpha(100);
        g.setColor(ScreenParametersApplication.COLOR_MENU_BORDER);
        g.drawRect(ScreenParametersApplication.RECT_GAMEOVER_X, ScreenParametersApplication.RECT_GAMEOVER_Y,
        		ScreenParametersApplication.RECT_GAMEOVER_WIDTH, ScreenParametersApplication.RECT_GAMEOVER_HEIGHT);
    }
}
