package tv.evlenex.crystalBallsII.states;

import javax.microedition.lcdui.Graphics;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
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
import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * About screen, loaded by name from the principal menu. The about text sits in a framed box drawn
 * into the menu's background; the Back button (type 5) and special key 5 return to the principal
 * menu.
 */
public class StateAbout extends J2DM_AbstractState implements IButtonCallBack {

	private J2DM_SimpleMenu _menu;
	/** Background of the menu, with the box and the text drawn in */
	private J2DM_Image _imageBackGround;

	public StateAbout() {
		super();
	}

	public void create() {
		// destroy releases the same two ids.
		int[] itemsLoaderIds = { ExternalFiles.BUTTON_MENU, ExternalFiles.BACKGROUND_MENU };
		loadResources(itemsLoaderIds, false);
	}

	protected void loadResourcesComplete() {
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		J2DM_Image imageMenu = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU);

		int width = J2DM_Stage.getInstance().getWidth();
		int height = J2DM_Stage.getInstance().getHeight();
		_imageBackGround = new J2DM_Image(J2DM_Image.getDefaultType(), width, height);
		J2DM_Graphics graphics = new J2DM_Graphics(_imageBackGround);
		graphics.drawImage(0, 0, width, height, imageMenu, Graphics.TOP | Graphics.LEFT);

		// The box is filled at alpha 80 so the background shows through; alpha goes back to 100
		// before the text and the border.
		graphics.setGlobalAlpha(80);
		graphics.setColor(ScreenParametersApplication.COLOR_BACKGROUND_MENU);
		graphics.fillRect(ScreenParametersApplication.ABOUT_RECT_X, ScreenParametersApplication.ABOUT_RECT_Y,
				ScreenParametersApplication.ABOUT_RECT_WIDTH, ScreenParametersApplication.ABOUT_RECT_HEIGHT);
		graphics.setGlobalAlpha(100);

		J2DM_TextField textField = new J2DM_TextField(ScreenParametersApplication.FONT_GAME,
				J2DM_Language.getInstance().getTextByKey(TextKeys.ABOUT_SCREEN));
		textField.setX(ScreenParametersApplication.ABOUT_TXT_X);
		textField.setY(ScreenParametersApplication.ABOUT_TXT_Y);
		textField.draw(graphics);
		textField.destroy();

		graphics.setColor(ScreenParametersApplication.COLOR_MENU_BORDER);
		graphics.drawRect(ScreenParametersApplication.ABOUT_RECT_X, ScreenParametersApplication.ABOUT_RECT_Y,
				ScreenParametersApplication.ABOUT_RECT_WIDTH, ScreenParametersApplication.ABOUT_RECT_HEIGHT);

		// Type 5 returns to the principal menu, the same action as special key 5.
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[1][1];
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, 5, ScreenParametersApplication.FONT_GAME,
				J2DM_Language.getInstance().getTextByKey(TextKeys.BACK), this);
		buttons[0][0].setX(ScreenParametersApplication.ABOUT_BTN_X);
		buttons[0][0].setY(ScreenParametersApplication.ABOUT_BTN_Y);

		_menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(_imageBackGround));
		_menu.show();
	}

	/**
	 * Only event 0 of the Back button is handled.
	 */
	public void buttonEvent(int eventType, J2DM_GenericButton button) {
		if (eventType == 0 && button.getTypeButton() == 5) {
			_gameLoop.changeState(StatePrincipalMenu.class);
		}
	}

	/**
	 * The back key mirrors the Back button. Every other key is ignored.
	 */
	public void specialKeyPressed(int keyCode) {
		if (keyCode == J2DM_KeyCodes.BACK) {
			_gameLoop.changeState(StatePrincipalMenu.class);
		}
	}

	public void destroy() {
		super.destroy();

		if (_menu != null) {
			_menu.destroy();
			_menu = null;
		}

		if (_imageBackGround != null) {
			_imageBackGround.destroy();
			_imageBackGround = null;
		}

		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_MENU);
	}
}
