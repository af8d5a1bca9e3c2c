/*
 * Runs a three-page instructions screen. It loads a button image, a background and an instructions
 * picture, then builds a three-button menu over a stage-sized offscreen image and paints one page
 * at a time into that image. The page index _indScreen is the state the methods share: each
 * showScreenN sets it and repaints the buffer, while buttonEvent steps it between 0 and
 * _cantScreens-1 and calls showScreen to redraw. Buttons are told apart by the type numbers 9, 5
 * and 11 given when they are built, which buttonEvent maps to previous page, main menu and next
 * page. destroy releases the three loaded items and the menu.
 */
package tv.evlenex.crystalBallsII.states;

import javax.microedition.lcdui.Graphics;

import srcRes.ScreenParametersDevice;
import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_KeyCodes;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Point;

/**
 * Acts as its own button callback: each button is built with this as its listener, so presses
 * arrive in buttonEvent.
 */
public class StateInstructions extends J2DM_AbstractState implements IButtonCallBack
{
	/**
	 * Page count, set to 3 in create; buttonEvent uses it as the upper bound when moving forward.
	 */
	private int _cantScreens;
	/**
	 * Index of the page on screen, 0 to 2; each showScreenN writes it and buttonEvent steps it by
	 * one.
	 */
	private int _indScreen;

	private J2DM_SimpleMenu _menu;
	/**
	 * Draws into the stage-sized image that the menu's sprite also wraps, so every page is painted
	 * through this object.
	 */
	private J2DM_Graphics _graphicsBackground;
	
	public StateInstructions()
	{
		super();
	}

	public StateInstructions(J2DM_AbstractStateParameters parameters)
	{
		super(parameters);
	}

	/**
	 * Sets the page count before loading, because buttonEvent reads it, then requests the button,
	 * background and instructions images by id.
	 */
	public void create()
	{
		_cantScreens=3;
		int[] itemsLoaderIds ={	ExternalFiles.BUTTON_SMALL,
								ExternalFiles.BACKGROUND_PLAYING,
								ExternalFiles.INSTRUCTIONS_BALLS			};
		loadResources(itemsLoaderIds,false);
	}

	/**
	 * Builds the UI from the loaded images and paints the first page; the menu and drawing surface
	 * exist only after this runs.
	 */
	protected void loadResourcesComplete() {
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_SMALL);
		// Offscreen image matching the stage size, so a page drawn at stage coordinates fills it
		// exactly.
		J2DM_Image image = new J2DM_Image(J2DM_Image.getDefaultType(), J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight());
		_graphicsBackground=new J2DM_Graphics(image);
		// A single row of three buttons; the numbers 9, 5 and 11 passed to each constructor are
		// the type values that buttonEvent compares with getTypeButton.
		J2DM_GenericButton[][] buttons= new J2DM_GenericButton[1][3];
		buttons[0][0]=new J2DM_GenericButtonWithText(imageButton, 9 ,ScreenParametersApplication.FONT_GAME,J2DM_Language.getInstance().getTextByKey(TextKeys.BACK_GRAPHICS),this);
		 // All three buttons share INSTRUCTIONS_BTN_Y and differ only in their X constant, so they
		 // sit in one horizontal row.
		 buttons[0][0].setX(ScreenParametersApplication.INSTRUCTIONS_BTN_X0);
		 buttons[0][0].setY(ScreenParametersApplication.INSTRUCTIONS_BTN_Y);
		buttons[0][1]=new J2DM_GenericButtonWithText(imageButton, 5 ,ScreenParametersApplication.FONT_GAME,J2DM_Language.getInstance().getTextByKey(TextKeys.MENU),this);
		 buttons[0][1].setX(ScreenParametersApplication.INSTRUCTIONS_BTN_X1);
		 buttons[0][1].setY(ScreenParametersApplication.INSTRUCTIONS_BTN_Y);
		buttons[0][2]=new J2DM_GenericButtonWithText(imageButton, 11 ,ScreenParametersApplication.FONT_GAME,J2DM_Language.getInstance().getTextByKey(TextKeys.NEXT_GRAPHICS),this);
		 buttons[0][2].setX(ScreenParametersApplication.INSTRUCTIONS_BTN_X2);
		 buttons[0][2].setY(ScreenParametersApplication.INSTRUCTIONS_BTN_Y);
		// The same image object that _graphicsBackground draws into is handed to the menu's
		// sprite, so drawing into the buffer changes what the sprite holds.
		_menu=new J2DM_SimpleMenu(buttons,new J2DM_Sprite(image,new J2DM_Point(0.0F,0.0F)),new J2DM_Point(0.0F,2.0F));
		_menu.show();
		// Paints page 0 straight away instead of going through showScreen, which also sets
		// _indScreen to 0.
		showScreen0();
	}

	/**
	 * Dispatches on _indScreen; any value outside 0 to 2 matches no case and nothing is drawn, so
	 * callers must keep the index in range.
	 */
	private void showScreen() {
		switch(_indScreen){
			case 0:
				showScreen0();
				break;
			case 1:
				showScreen1();
				break;
			case 2:
				showScreen2();
				break;
			}
	}


	private void showScreen0() {
		// Reports a page view to the tracking manager with a label for page 1 of 3; each page
		// sends its own label.
		J2DM_WebtrendsManager.getInstance().sendData(2, "/mainscreen/InstructionsState", "Instruction State", "Instruction_1/3", null);
		_indScreen=0;
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_PLAYING);
		 // The background is redrawn first, stretched to the stage size, so each page starts from
		 // the same base instead of painting over the previous page.
		 _graphicsBackground.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight(), imageBackGround, Graphics.TOP | Graphics.LEFT);
		 _graphicsBackground.setColor(ScreenParametersApplication.COLOR_BACKGROUND_MENU);
		 // The tinted rectangle is drawn at alpha 70 and the alpha is set back to 100 right away,
		 // so only this overlay is translucent and later images and text are drawn at full alpha.
		 _graphicsBackground.setGlobalAlpha(70);
		 _graphicsBackground.fillRect(0, 0, ScreenParametersScreen.WIDTH_GAME, ScreenParametersScreen.HEIGHT_GAME);
		 _graphicsBackground.setGlobalAlpha(100);
		J2DM_Image imageBalls = J2DM_Loader.getInstance().getImageById(ExternalFiles.INSTRUCTIONS_BALLS);
		// With HCENTER the x argument is the image's centre, so half the stage width centres it;
		// for example a 240-wide stage gives x 120.
		_graphicsBackground.drawImage(J2DM_Stage.getInstance().getWidth()/2, ScreenParametersDevice.INSTRUCTIONS_BALLS_Y,imageBalls.getWidth(), imageBalls.getHeight(),imageBalls,Graphics.TOP | Graphics.HCENTER);
		J2DM_TextField textField= new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.DESC_INSTRUCTION1));
		textField.setX(ScreenParametersApplication.INSTRUCTIONS_TXT0_X);
		textField.setY(ScreenParametersDevice.INSTRUCTIONS_TXT0_Y);
		// draw paints the field's current text into the buffer, so the same field can then be
		// given new text and a new position and drawn again without erasing the first line.
		textField.draw(_graphicsBackground);
		textField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.INSTRUCTIONS_T)+" 1/3");
		textField.setX(ScreenParametersApplication.INSTRUCTIONS_TITLE_X);
		textField.setY(ScreenParametersDevice.INSTRUCTIONS_TITLE_Y);
		textField.draw(_graphicsBackground);
	}
	
	private void showScreen1() {
		J2DM_WebtrendsManager.getInstance().sendData(2, "/mainscreen/InstructionsState", "Instruction State", "Instruction_2/3", null);
		_indScreen=1;
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_PLAYING);
		 _graphicsBackground.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight(), imageBackGround, Graphics.TOP | Graphics.LEFT);
		 _graphicsBackground.setColor(ScreenParametersApplication.COLOR_BACKGROUND_MENU);
		 _graphicsBackground.setGlobalAlpha(70);
		 _graphicsBackground.fillRect(0, 0, ScreenParametersScreen.WIDTH_GAME, ScreenParametersScreen.HEIGHT_GAME);
		 _graphicsBackground.setGlobalAlpha(100);
		// From here the balls come from a sprite sheet of cells WIDTH_BALLS by HEIGHT_BALLS; the
		// last two drawImage arguments choose the cell as a column multiple and a row multiple.
		J2DM_Image imageBalls = J2DM_Loader.getInstance().getImageById(ExternalFiles.BALLS);
		// Diagonal offset of the four outer balls from the central one, as a fraction of one
		// cell's size.
		double ratio = 0.73;
		int xBall=ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_X;
		int yBall=ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_Y;
		// The central ball uses column 0 and the four outer balls columns 1 to 4, all from sheet
		// row 1 for this first group.
		_graphicsBackground.drawImage(xBall, yBall, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS, imageBalls,0,ScreenParametersScreen.HEIGHT_BALLS);
		// The offset is truncated to an int after scaling; for example with xBall 100 and a cell
		// width of 40, 100 - 40 * 0.73 = 70.8, which becomes 70.
		_graphicsBackground.drawImage((int)( xBall- ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall- ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,ScreenParametersScreen.WIDTH_BALLS,ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall- ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall+ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,2*ScreenParametersScreen.WIDTH_BALLS,ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall+ ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall- ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,3*ScreenParametersScreen.WIDTH_BALLS,ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall+ ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall+ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,4*ScreenParametersScreen.WIDTH_BALLS,ScreenParametersScreen.HEIGHT_BALLS);
		J2DM_TextField textField= new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.BALLX4));
		// The captions use the device anchor, which stays in effect for the later captions until
		// the title resets it.
		textField.setAnchorX(ScreenParametersDevice.ANCHOR_TEXT__BALL_INSTRUCTIONS);
		textField.setX(ScreenParametersDevice.INSTRUCTIONS_TXT1_X);
		textField.setY(ScreenParametersDevice.INSTRUCTIONS_TXT1_1_Y);
		textField.draw(_graphicsBackground);
		
		// The second group sits one INSTRUCTIONS_CENTRAL_BALL_DELTA_Y below the first and draws
		// its five balls from sheet row 2.
		xBall=ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_X;
		yBall=ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_Y+ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_DELTA_Y;
		_graphicsBackground.drawImage(xBall, yBall, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS, imageBalls,0,2*ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall- ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall- ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,ScreenParametersScreen.WIDTH_BALLS,2*ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall- ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall+ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,2*ScreenParametersScreen.WIDTH_BALLS,2*ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall+ ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall- ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,3*ScreenParametersScreen.WIDTH_BALLS,2*ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall+ ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall+ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,4*ScreenParametersScreen.WIDTH_BALLS,2*ScreenParametersScreen.HEIGHT_BALLS);
		textField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.BALLX6));
		textField.setX(ScreenParametersDevice.INSTRUCTIONS_TXT1_X);
		textField.setY(ScreenParametersDevice.INSTRUCTIONS_TXT1_2_Y);
		textField.draw(_graphicsBackground);
		
		xBall=ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_X;
		// The third row, two deltas down, shows a single ball from column 0 of sheet row 5, with
		// no outer balls.
		yBall=ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_Y+2*ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_DELTA_Y;
		_graphicsBackground.drawImage(xBall, yBall, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS, imageBalls,0*ScreenParametersScreen.WIDTH_BALLS,5*ScreenParametersScreen.HEIGHT_BALLS);
		textField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.BALL_MINE));
		textField.setX(ScreenParametersDevice.INSTRUCTIONS_TXT1_X);
		textField.setY(ScreenParametersDevice.INSTRUCTIONS_TXT1_3_Y);
		textField.draw(_graphicsBackground);

		// The title reuses the same field, so its text, position and anchor must all be set before
		// drawing it.
		textField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.INSTRUCTIONS_T)+" 2/3");
		textField.setX(ScreenParametersApplication.INSTRUCTIONS_TITLE_X);
		textField.setY(ScreenParametersDevice.INSTRUCTIONS_TITLE_Y);
		// Switched to HCENTER only here, after every caption has been drawn with the device
		// anchor, so the title is centred on INSTRUCTIONS_TITLE_X.
		textField.setAnchorX(Graphics.HCENTER);
		textField.draw(_graphicsBackground);
	}


	private void showScreen2() {
		// Same layout as page 2 but with page-3 tracking, captions and sheet cells.
		J2DM_WebtrendsManager.getInstance().sendData(2, "/mainscreen/InstructionsState", "Instruction State", "Instruction_3/3", null);
		_indScreen=2;
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_PLAYING);
		 _graphicsBackground.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight(), imageBackGround, Graphics.TOP | Graphics.LEFT);
		 _graphicsBackground.setColor(ScreenParametersApplication.COLOR_BACKGROUND_MENU);
		 _graphicsBackground.setGlobalAlpha(70);
		 _graphicsBackground.fillRect(0, 0, ScreenParametersScreen.WIDTH_GAME, ScreenParametersScreen.HEIGHT_GAME);
		 _graphicsBackground.setGlobalAlpha(100);
		J2DM_Image imageBalls = J2DM_Loader.getInstance().getImageById(ExternalFiles.BALLS);
		double ratio = 0.73;
		int xBall=ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_X;
		int yBall=ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_Y;
		// The first group of this page takes its cells from sheet row 3, with the central ball in
		// column 0 and the outer balls in columns 1 to 4.
		_graphicsBackground.drawImage(xBall, yBall, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS, imageBalls,0, 3*ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall- ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall- ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,ScreenParametersScreen.WIDTH_BALLS,3*ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall- ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall+ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,2*ScreenParametersScreen.WIDTH_BALLS,3*ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall+ ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall- ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,3*ScreenParametersScreen.WIDTH_BALLS,3*ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall+ ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall+ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,4*ScreenParametersScreen.WIDTH_BALLS,3*ScreenParametersScreen.HEIGHT_BALLS);
		J2DM_TextField textField= new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.BALL_STAR));
		textField.setAnchorX(ScreenParametersDevice.ANCHOR_TEXT__BALL_INSTRUCTIONS);
		textField.setX(ScreenParametersDevice.INSTRUCTIONS_TXT1_X);
		textField.setY(ScreenParametersDevice.INSTRUCTIONS_TXT1_1_Y);
		textField.draw(_graphicsBackground);
		
		xBall=ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_X;
		yBall=ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_Y+ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_DELTA_Y;
		// The second group takes its cells from sheet row 4.
		_graphicsBackground.drawImage(xBall, yBall, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS, imageBalls,0,4*ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall- ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall- ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,ScreenParametersScreen.WIDTH_BALLS,4*ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall- ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall+ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,2*ScreenParametersScreen.WIDTH_BALLS,4*ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall+ ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall- ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,3*ScreenParametersScreen.WIDTH_BALLS,4*ScreenParametersScreen.HEIGHT_BALLS);
		_graphicsBackground.drawImage((int)( xBall+ ScreenParametersScreen.WIDTH_BALLS*ratio), (int)(yBall+ScreenParametersScreen.HEIGHT_BALLS*ratio),ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,imageBalls,4*ScreenParametersScreen.WIDTH_BALLS,4*ScreenParametersScreen.HEIGHT_BALLS);
		textField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.BALL_TIME));
		textField.setX(ScreenParametersDevice.INSTRUCTIONS_TXT1_X);
		textField.setY(ScreenParametersDevice.INSTRUCTIONS_TXT1_2_Y);
		textField.draw(_graphicsBackground);
		
		xBall=ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_X;
		yBall=ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_Y+2*ScreenParametersDevice.INSTRUCTIONS_CENTRAL_BALL_DELTA_Y;
		// The single ball on the third row is the cell in column 1 of sheet row 5, next to the one
		// page 2 shows from column 0.
		_graphicsBackground.drawImage(xBall, yBall, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS, imageBalls,1*ScreenParametersScreen.WIDTH_BALLS,5*ScreenParametersScreen.HEIGHT_BALLS);
		textField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.BALL_BOMB));
		textField.setX(ScreenParametersDevice.INSTRUCTIONS_TXT1_X);
		textField.setY(ScreenParametersDevice.INSTRUCTIONS_TXT1_3_Y);
		textField.draw(_graphicsBackground);

		textField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.INSTRUCTIONS_T)+" 3/3");
		textField.setX(ScreenParametersApplication.INSTRUCTIONS_TITLE_X);
		textField.setY(ScreenParametersDevice.INSTRUCTIONS_TITLE_Y);
		textField.setAnchorX(Graphics.HCENTER);
		textField.draw(_graphicsBackground);
	
	}

	/**
	 * Maps a button press to navigation; the button is told apart only by its type number, not by
	 * its position in the menu.
	 */
	public void buttonEvent(int event, J2DM_GenericButton button)
	{
		// Only event code 0 leads to an action; any other event value is ignored.
		if(event==0)
		{
			// Menu returns to the main menu, the other two buttons page through the screens
			if(button.getTypeButton() ==5) {
				_gameLoop.changeState(StatePrincipalMenu.class);
			}else if(button.getTypeButton() ==9){
				// Previous stops at the first page, so pressing it on page 0 leaves the index at 0
				// and redraws nothing.
				if(_indScreen>0) {
					_indScreen--;
					showScreen();
				}
			}else if(button.getTypeButton() ==11){
				// Next stops at _cantScreens-1; with 3 pages the index can rise from 0 to 1 to 2,
				// and a further press on page 2 does nothing.
				if(_indScreen<_cantScreens-1) {
					_indScreen++;
					showScreen();
				}
			}	
		}
	}

	/**
	 * The BACK key leaves for the main menu from any page; other key codes fall through the switch
	 * with no effect.
	 */
	public void specialKeyPressed(int keyCode)
	{
		switch(keyCode)
		{
		case J2DM_KeyCodes.BACK:
			_gameLoop.changeState(StatePrincipalMenu.class);
			break;
		}
	}
	
	/**
	 * Frees the three images requested in create by their ids, then tears down the menu.
	 */
	public void destroy(){
		super.destroy();
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.INSTRUCTIONS_BALLS);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_SMALL);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_PLAYING);
		 // _menu is set only in loadResourcesComplete, so it can still be null if the state is
		 // destroyed before loading finished.
		 if(_menu!=null) {
			 _menu.destroy();
			 _menu=null;
		 }
	}
}
