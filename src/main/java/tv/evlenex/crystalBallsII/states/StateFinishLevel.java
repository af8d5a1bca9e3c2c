/*
 * Shows the screen that follows a finished level. create() sends a tracking record with level,
 * score and mode, then loads the menu button image. loadResourcesComplete() plays the end sound if
 * sound is on and draws a message onto the shared background image from SettingsGamePlay. It then
 * builds a one-button menu, stores the best level reached in adventure mode and advances the
 * current level. The button's type code (8 "next", 5 "end") decides in buttonEvent() whether to go
 * to the ad chooser or the main menu. destroy() releases the menu, the shared image, the button
 * image and the sound.
 */
package tv.evlenex.crystalBallsII.states;

import java.util.Hashtable;

import srcRes.ScreenParametersDevice;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.CommonDrawingFunctions;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.gamePlay.TypeModeGames;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.ads.J2DM_AdManager;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.J2DM_SoundManager;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateFinishLevel extends J2DM_AbstractState implements
		IButtonCallBack {

	private J2DM_SimpleMenu _menu;
	private String _pathSoundFinLevel;

	/**
	 * Constructores
	 */
	public StateFinishLevel() {
		super();
	}

	public StateFinishLevel(J2DM_AbstractStateParameters parameters) {
		super(parameters);
	}

	public void create() {

		// Enviar un record al Registro WEBTRENDS cuando finaliza cada nivel

		/**** send Level Finish ****/
		Hashtable parameters = new Hashtable();
		// Each value becomes a String by appending "", so the table carries text for the keys
		// level, score and modeGame.
		parameters.put("level", SettingsGamePlay.getInstance()
				.getCurrentLevel() + "");
		parameters.put("score", SettingsGamePlay.getInstance()
				.getCurrentScore() + "");
		parameters.put("modeGame", SettingsGamePlay
				.getInstance().getCurrentModeGame()
				+ "");
		J2DM_WebtrendsManager.getInstance().sendData(
				2,
				"/mainscreen/FinishGameState", "Finish Level",
				"Finish_Level", parameters);

		// Only the button image is loaded; the background is not loaded here because it comes from
		// SettingsGamePlay.
		int[] itemsLoaderIds = { ExternalFiles.BUTTON_MENU };
		loadResources(itemsLoaderIds, false);
	}

	protected void loadResourcesComplete() {

		// Graficos
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(
				ExternalFiles.BUTTON_MENU);
		// This image is drawn on directly below, so the message is painted into the shared image;
		// destroy releases it through destroyImage.
		J2DM_Image imageBackground = SettingsGamePlay.getInstance().getImage();

		if (J2DM_SoundManager.getInstance().getEnable()) {
			// The path is looked up only when sound is enabled, so the field stays null if sound
			// is off.
			_pathSoundFinLevel = J2DM_Loader.getInstance().getPathById(
					ExternalFiles.SOUND_FIN_LEVEL);
			J2DM_SoundManager.getInstance().play(_pathSoundFinLevel);
		}

		// Crear los botones
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[1][1];

		int currentLevel = SettingsGamePlay.getInstance().getCurrentLevel();
		int totalLevels = SettingsGamePlay.getInstance().getTotalLevels();

		// Picks the last-level case. With totalLevels 10, currentLevel 9 gives 10 >= 10 and shows
		// the congratulation text with an "end" button; currentLevel 8 gives 9 < 10 and shows
		// level complete with "next".
		if (currentLevel + 1 >= totalLevels) {

			// Dibuja los mensajes en los rectangulos
			CommonDrawingFunctions.createRectWithButtonTv(
					imageBackground.getGraphics(),
					ScreenParametersApplication.FONT_GAME,
					J2DM_Language.getInstance().getTextByKey(TextKeys.CONGRATULATION),
					0.5f);

			// Type 5 is handled in buttonEvent as a return to the main menu.
			buttons[0][0] = new J2DM_GenericButtonWithText(
					imageButton,
					5,
					ScreenParametersApplication.FONT_GAME,
					J2DM_Language.getInstance().getTextByKey(
							TextKeys.END), this);

		} else {

			// Dibuja los mensajes en los rectangulos
			CommonDrawingFunctions.createRectWithButtonTv(
					imageBackground.getGraphics(),
					ScreenParametersApplication.FONT_GAME,
					J2DM_Language.getInstance().getTextByKey(TextKeys.LEVEL_COMPLETE),
					0.5f);

			// Type 8 is handled in buttonEvent by setting the ad status and moving to the ad
			// chooser.
			buttons[0][0] = new J2DM_GenericButtonWithText(imageButton,
					8,
					ScreenParametersApplication.FONT_GAME, J2DM_Language
							.getInstance().getTextByKey(
									TextKeys.NEXT), this);

		}

		// X comes from the application parameters but Y from the device parameters, so the two are
		// tuned separately.
		buttons[0][0].setX(ScreenParametersApplication.LEVEL_COMPLETE_BTN_X);

		buttons[0][0].setY(ScreenParametersDevice.LEVEL_COMPLETE_BTN_Y);

		// Crear el Menu
		_menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(imageBackground,
				new J2DM_Point(0.0f, 0.0f)));

		_menu.show();

		int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();

		// Guardar el nivel máximo alcanzado
		int levelReach = J2DM_RecordLevel.getInstance()
				.getRecordLevelByModeGame(modeGame);

		// The stored record only grows and only in adventure mode. With levelReach 3, currentLevel
		// 3 stores 4, while currentLevel 2 fails 3 > 3 and leaves it unchanged. The level
		// increment that follows uses SettingsGamePlay, not this local value.
		if (currentLevel + 1 > levelReach
				&& modeGame == TypeModeGames.ADVENTURE) {
			J2DM_RecordLevel.getInstance().recordLevelByModeGame(modeGame,
					currentLevel + 1);
		}

		// Incrementar el nivel
		SettingsGamePlay.getInstance().addLevel();
	}

	/**
	 * Only event type 0 is handled; other types and unknown button codes fall through with no
	 * effect.
	 */
	public void buttonEvent(int eventType, J2DM_GenericButton button) {
		switch (eventType) {
		case 0:

			switch (button.getTypeButton()) {

			case 8:

				// Sets the ad manager status to 1 before switching, so the ad chooser state starts
				// with that status already in place.
				J2DM_AdManager.getInstance().setAdStatus(
						1);
				_gameLoop.changeState(StateAdChoose.class);
				break;

			case 5:
				_gameLoop.changeState(StatePrincipalMenu.class);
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

		// Releases the background image owned by SettingsGamePlay that loadResourcesComplete drew
		// the message onto.
		SettingsGamePlay.getInstance().destroyImage();
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);

		// Detener el sonido si lo estuviese reproduciendo
		J2DM_SoundManager.getInstance().close();
	}

}
