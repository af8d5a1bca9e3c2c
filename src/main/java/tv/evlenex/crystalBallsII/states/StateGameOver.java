/*
 * Ends a game. On the platform with code 2, create() changes state at once, to the high score
 * table if the score qualifies and to the main menu if not. On other platforms it loads a button,
 * an empty background and one image per promoted game. loadResourcesComplete() then draws a
 * stage-sized image with the background, a rectangle and a "try other games" text. It lays the
 * promo buttons out in a grid menu and puts a "next" button in the last row. Promo buttons use
 * type codes from 36 up, which buttonEvent() maps back to a game to log the click and open its
 * page.
 */
package tv.evlenex.crystalBallsII.states;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

import srcRes.ScreenParametersDevice;
import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.CommonDrawingFunctions;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.evlenex.J2DM_GameData;
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_Utilities;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateGameOver extends J2DM_AbstractState implements
		IButtonCallBack {

	private J2DM_SimpleMenu _menu;
	/**
	 * Set only on the non-2 platform path; destroy uses a null value here to skip deleting images
	 * that were never loaded.
	 */
	private J2DM_GameData[] _gameData;
	private int[] _itemsLoaderIds;

	/**
	 * Constructores
	 */
	public StateGameOver() {
		super();
	}

	public StateGameOver(J2DM_AbstractStateParameters parameters) {
		super(parameters);
	}

	public void create() {

		if (J2DM_AbstractGameLoop.getCurrentPlatform() == 2) {
			int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
			int score = SettingsGamePlay.getInstance().getCurrentScore();

			if (J2DM_HighScoreTable.getInstance().canAddScore(modeGame, score)) {
				_gameLoop.changeState(StateHighScoresTable.class);
			} else {
				_gameLoop.changeState(StatePrincipalMenu.class);
			}

		} else {
			_gameData = J2DM_Evlenex.getInstance().getGameDataSpam();

			// Layout of the ids: slot 0 is the button, slot 1 the background, and slot i+2 the
			// image of game i. loadResourcesComplete relies on this offset of 2.
			_itemsLoaderIds = new int[_gameData.length + 2];

			_itemsLoaderIds[0] = ExternalFiles.BUTTON_MENU;
			_itemsLoaderIds[1] = ExternalFiles.BACKGROUND_EMPTY;

			for (int i = 0; i < _gameData.length; i++) {
				_itemsLoaderIds[i + 2] = _gameData[i].getIdExternalFileImage();
			}

			loadResources(_itemsLoaderIds, false);
		}

	}

	protected void loadResourcesComplete() {

		// Graficos
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(
				ExternalFiles.BUTTON_MENU);

		J2DM_Image imageBackground = J2DM_Loader.getInstance().getImageById(
				ExternalFiles.BACKGROUND_EMPTY);

		// Creando una imagen para agregar el Spam
		J2DM_Image newImage = new J2DM_Image(J2DM_Image.getDefaultType(),
				J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance()
						.getHeight());

		J2DM_Graphics newGraphics = new J2DM_Graphics(newImage);

		newGraphics.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(),
				J2DM_Stage.getInstance().getHeight(), imageBackground,
				Graphics.TOP | Graphics.LEFT);

		CommonDrawingFunctions.drawRectangleSpam(newGraphics);

		// Dibujando el texto
		J2DM_TextField textField = new J2DM_TextField(
				ScreenParametersApplication.FONT_GAME,
				J2DM_Language.getInstance().getTextByKey(
						TextKeys.TRY_OTHER_GAMES));

		textField.setX(ScreenParametersScreen.WIDTH_GAME / 2);
		textField.setY(ScreenParametersApplication.GAMEOVER_TXT_TRY_OTHER_GAMES_Y);
		textField.setAnchorX(Graphics.HCENTER);
		textField.setAnchorY(Graphics.TOP);

		// The text is painted once into the image, not added to the stage, so it needs no removal
		// in destroy.
		textField.draw(newGraphics);

		// Crear los botones del SPAM de EvleNex
		int cantSpam = _gameData.length;
		int columns = ScreenParametersScreen.CANT_COLUMNS_SPAM;
		// Rows for promos plus one for "next". With 5 games in 2 columns: 5/2+1 = 3, and 5%2 != 0
		// adds one, giving 4 rows, so "next" sits in row 3. With 4 games: 4/2+1 = 3 rows, promos
		// in rows 0-1 and "next" in row 2.
		int maxy = cantSpam / columns + 1;
		if (cantSpam % columns != 0 && columns != 1) {
			maxy = maxy + 1;
		}

		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[maxy][columns];

		// Creando los botones con los Spam
		for (int i = 0; i < cantSpam; i++) {

			// Game i goes to row i/columns, column i%columns with type 36+i. For example, with 2
			// columns game 3 sits at row 1, column 1 with type 39.
			buttons[i / columns][i % columns] = new J2DM_GenericButton(
					J2DM_Loader.getInstance().getImageById(
							_itemsLoaderIds[i + 2]),
					36 + i, this);

			buttons[i / columns][i % columns]
					.setX(ScreenParametersDevice.GAMEOVER_SPAM_X
							+ ScreenParametersDevice.GAMEOVER_SPAM_DELTAX
							* (i % columns));

			buttons[i / columns][i % columns]
					.setY(ScreenParametersDevice.GAMEOVER_SPAM_Y
							+ ScreenParametersDevice.GAMEOVER_SPAM_DELTAY
							* (i / columns));

			// Si es el ultimo Spam poner en el medio
			if (i == cantSpam - 1 && i % 2 == 0) {
				// The last game is centred when its index is even. With 2 columns and 5 games, i=4
				// moves to GAMEOVER_SPAM_X + DELTAX*1/2, the same X the "next" button gets.
				buttons[i / columns][i % columns]
						.setX(ScreenParametersDevice.GAMEOVER_SPAM_X
								+ ScreenParametersDevice.GAMEOVER_SPAM_DELTAX
								* (columns - 1) / 2);
			}
		}

		// Boton siguiente
		buttons[maxy - 1][0] = new J2DM_GenericButtonWithText(
				imageButton,
				11,
				ScreenParametersApplication.FONT_GAME,
				J2DM_Language.getInstance().getTextByKey(
						TextKeys.NEXT), this);

		// X is the spam origin plus half a column step, which centres it between two columns.
		buttons[maxy - 1][0]
				.setX(ScreenParametersDevice.GAMEOVER_SPAM_X + ScreenParametersDevice.GAMEOVER_SPAM_DELTAX / 2);
		buttons[maxy - 1][0]
				.setY(ScreenParametersApplication.GAMEOVER_BTN_NEXT_Y);

		// Creando el MENU
		_menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(newImage,
				new J2DM_Point(0.0f, 0.0f)));

		_menu.show();

	}

	public void buttonEvent(int eventType, J2DM_GenericButton button) {

		switch (eventType) {
		case 0:

			switch (button.getTypeButton()) {
			// Type 11, the "next" button, applies the same high-score check create uses on
			// platform 2.
			case 11:

				int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
				int score = SettingsGamePlay.getInstance().getCurrentScore();

				if (J2DM_HighScoreTable.getInstance().canAddScore(modeGame,
						score)) {
					_gameLoop.changeState(StateHighScoresTable.class);
				} else {
					_gameLoop.changeState(StatePrincipalMenu.class);
				}

				break;

			// Any other type is taken as a promo button. Subtracting 36 gives its index, so type
			// 38 maps to _gameData[2]. The click is logged with the game name, then the game's
			// free-version URL is opened.
			default:
				// Botones de Spam
				String gameName = _gameData[button.getTypeButton()
						- 36].getGameName();

				Hashtable parameters = new Hashtable();
				parameters.put("banner", gameName);
				J2DM_WebtrendsManager.getInstance().sendData(
						3,
						"/mainscreen/GameOverState",
						"SPAM:" + gameName,
						"Banner_Spam", parameters);

				J2DM_Utilities
						.openBrowser(_gameData[button.getTypeButton()
								- 36]
								.getUrlFreeVersion());
				break;
			}

		}

	}

	public void destroy() {
		super.destroy();

		if (_menu != null) {
			_menu.destroy();
			_menu = null;
		}

		// Skipped when the platform 2 path ran, since nothing was loaded or built in that case.
		if (_gameData != null) {
			for (int i = 0; i < _gameData.length; i++) {
				J2DM_Loader.getInstance().deleteItemContentById(
						_gameData[i].getIdExternalFileImage());
			}
			J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
			J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_EMPTY);
		}

	}

}
