/*
 * Shows a yes/no screen that asks the player to confirm quitting, run as a game-loop state.
 * create() asks the loader for the menu button and background images, and the UI is built only in
 * loadResourcesComplete(). That method builds a one-row menu of two text buttons over the
 * background and puts the question text on stage layer 3. The type code given to each button (10
 * for yes, 5 for no) is what buttonEvent() switches on. destroy() undoes the menu, the stage text
 * field and both loaded images.
 */
package tv.evlenex.crystalBallsII.states;

import srcRes.ScreenParametersDevice;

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
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_KeyCodes;
import tv.evlenex.j2dm.platform.J2DM_Main;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateExitGame extends J2DM_AbstractState implements
		IButtonCallBack {

	/**
	 * Null until loadResourcesComplete runs and again after destroy, which is why destroy tests it
	 * before use.
	 */
	protected J2DM_SimpleMenu _menu;
	protected J2DM_TextField _textFieldExitQuestion;

	public StateExitGame() {
		super();
	}

	public StateExitGame(J2DM_AbstractStateParameters parameters) {
		super(parameters);
	}

	public void create() {

		int[] itemsLoaderIds = { ExternalFiles.BUTTON_MENU,
				ExternalFiles.BACKGROUND_MENU };
		// Both ids must stay in step with loadResourcesComplete, which reads these same two images
		// back from the loader, and with destroy, which deletes them.
		loadResources(itemsLoaderIds, false);

	}

	protected void loadResourcesComplete() {

		// Graficos
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(
				ExternalFiles.BUTTON_MENU);

		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(
				ExternalFiles.BACKGROUND_MENU);

		// Crear los botones
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[1][2];
		// Type code 10 marks the "yes" button; buttonEvent exits the application when it sees 10.
		buttons[0][0] = new J2DM_GenericButtonWithText(
				imageButton,
				10,
				ScreenParametersApplication.FONT_GAME,
				J2DM_Language.getInstance().getTextByKey(
						TextKeys.YES), this);

		// Placement reuses the ENABLE_SOUND_* device coordinates, so moving those constants also
		// moves these buttons.
		buttons[0][0].setX(ScreenParametersDevice.ENABLE_SOUND_X1);

		buttons[0][0].setY(ScreenParametersDevice.ENABLE_SOUND_Y1);

		buttons[0][1] = new J2DM_GenericButtonWithText(imageButton,
				5,
				ScreenParametersApplication.FONT_GAME, J2DM_Language
						.getInstance().getTextByKey(
								TextKeys.NO), this);
		buttons[0][1].setX(ScreenParametersDevice.ENABLE_SOUND_X2);
		buttons[0][1].setY(ScreenParametersDevice.ENABLE_SOUND_Y2);

		// Menu
		_menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(imageBackGround,
				new J2DM_Point(0.0f, 0.0f)));
		_menu.show();

		// Mostrar el texto
		_textFieldExitQuestion = new J2DM_TextField(
				ScreenParametersApplication.FONT_GAME, J2DM_Language
						.getInstance().getTextByKey(
								TextKeys.EXIT_GAME));

		// The question text is added to the stage outside the menu, so destroy must remove it from
		// the same layer 3 itself.
		J2DM_Stage.getInstance().addElement(_textFieldExitQuestion, 3);
		_textFieldExitQuestion.setX(ScreenParametersApplication.EXIT_GAME_TEXT_X);
		_textFieldExitQuestion.setY(ScreenParametersApplication.EXIT_GAME_TEXT_Y);

	}

	/**
	 * Only event type 0 is acted on; any other event type, and any unknown button code, does
	 * nothing.
	 */
	public void buttonEvent(int eventType, J2DM_GenericButton button) {
		switch (eventType) {
		case 0:

			switch (button.getTypeButton()) {
			case 5:
				// Type 5, the "no" button, returns to the main menu without quitting.
				_gameLoop.changeState(StatePrincipalMenu.class);
				break;

			case 10:
				J2DM_Main.getInstance().exitApplication();
				break;

			default:
				break;
			}

			break;
		}
	}

	public void specialKeyPressed(int keyCode) {
		switch (keyCode) {

		// The BACK key behaves exactly like pressing "no".
		case J2DM_KeyCodes.BACK:
			_gameLoop.changeState(StatePrincipalMenu.class);
			break;

		default:
			break;
		}

	}

	public void destroy() {
		super.destroy();

		if (_menu != null) {
			_menu.destroy();
			_menu = null;
		}

		if (_textFieldExitQuestion != null) {
			J2DM_Stage.getInstance().removeElement(_textFieldExitQuestion, 3);

			// Liberar el objeto
			_textFieldExitQuestion.destroy();
			_textFieldExitQuestion = null;
		}

		// Pairs with the loadResources call in create: each id requested there is deleted here.
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_MENU);

	}

}
