/*
 * Runs one game session. On create it reports a start-game event with the current score and mode,
 * then queues the menu button, the playing background and, when configured, the pause icon for
 * loading. Once loading completes, it draws the background, the level and score labels and the
 * current level number into one stage-sized image. It then unpauses the game loop, builds a
 * classic or adventure matrix over that image, adds it to the stage and creates the current level.
 * gameOver, finishLevel and gotoMenu move the game loop to the next state, and destroy removes the
 * matrix and frees the loaded items.
 */
package tv.evlenex.crystalBallsII.states;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

import srcRes.ScreenParametersDevice;
import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.gamePlay.TypeModeGames;
import tv.evlenex.crystalBallsII.gamePlay.modes.PlayingModeAdventure;
import tv.evlenex.crystalBallsII.gamePlay.modes.PlayingModeClassic;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.media.J2DM_SoundManager;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;

public class StatePlayingGame extends J2DM_AbstractState implements IStatePlaying {

	private J2DM_MatrixManager _playingMode;

	public StatePlayingGame() {
		super();
	}

	public StatePlayingGame(J2DM_AbstractStateParameters params) {
		super(params);
	}

	public void create() {
		Hashtable parameters = new Hashtable();
		// The values are joined to an empty string so that the table holds text, not numbers.
		parameters.put("score", "" + SettingsGamePlay.getInstance().getCurrentScore());
		parameters.put("modeGame", "" + SettingsGamePlay.getInstance().getCurrentModeGame());
		J2DM_WebtrendsManager.getInstance().sendData(2, "/mainscreen/PlayingGameState", "Start Game",
				"Play_Level", parameters);

		// Both branches replace this first array; the pause icon is loaded only when ICON_PAUSE is
		// set, and destroy frees it under the same flag, so loading and freeing stay paired.
		int[] itemsLoaderIds = new int[3];
		if (ScreenParametersApplication.ICON_PAUSE) {
			itemsLoaderIds = new int[3];
			itemsLoaderIds[0] = ExternalFiles.BUTTON_MENU;
			itemsLoaderIds[1] = ExternalFiles.BACKGROUND_PLAYING;
			itemsLoaderIds[2] = ExternalFiles.ICON_PAUSE;
		} else {
			itemsLoaderIds = new int[2];
			itemsLoaderIds[0] = ExternalFiles.BUTTON_MENU;
			itemsLoaderIds[1] = ExternalFiles.BACKGROUND_PLAYING;
		}
		loadResources(itemsLoaderIds, false);
	}

	protected void loadResourcesComplete() {
		// Pre-render the background and static labels into one image
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_PLAYING);
		J2DM_Image newImage = new J2DM_Image(J2DM_Image.getDefaultType(), J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance()
				.getHeight());
		J2DM_Graphics newGraphics = new J2DM_Graphics(newImage);
		newGraphics.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight(), imageBackGround,
				Graphics.TOP | Graphics.LEFT);
		// The background has already been copied into newImage, so the local reference is dropped
		// before gc(); the loader keeps the item until destroy deletes it.
		imageBackGround = null;
		gc();

		J2DM_TextField textField = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(
				TextKeys.LEVEL));
		textField.setX(ScreenParametersApplication.PLY_TXT_LEVEL_X);
		textField.setY(ScreenParametersDevice.PLY_TXT_LEVEL_Y);
		// The level label is anchored on its right edge and the score label on its left, so each
		// lines up against its own x position.
		textField.setAnchorX(Graphics.RIGHT);
		textField.draw(newGraphics);

		textField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.SCORE));
		textField.setX(ScreenParametersApplication.PLY_TXT_SCORE_X);
		textField.setY(ScreenParametersDevice.PLY_TXT_SCORE_Y);
		textField.setAnchorX(Graphics.LEFT);
		textField.draw(newGraphics);
		// One text field draws both labels and is destroyed only after the second draw, since only
		// the pixels baked into newImage are kept.
		textField.destroy();
		textField = null;

		// The current level is stored zero-based but shown one-based, so a stored level of 0
		// appears on screen as 1.
		J2DM_NumberField currenLevel = new J2DM_NumberField(ScreenParametersApplication.NUMBER_FONT_GAME, SettingsGamePlay.getInstance()
				.getCurrentLevel() + 1);
		currenLevel.setX(ScreenParametersApplication.PLY_TXT_CURRENT_LEVEL_X);
		currenLevel.setY(ScreenParametersDevice.PLY_TXT_CURRENT_LEVEL_Y);
		currenLevel.setAnchorX(Graphics.LEFT);
		currenLevel.draw(newGraphics);
		currenLevel.destroy();
		currenLevel = null;

		// The pause flag is cleared before the matrix is built, so the new level does not start
		// paused.
		J2DM_AbstractGameLoop.setPauseOff();

		int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
		switch (modeGame) {
		case TypeModeGames.CLASSIC:
			_playingMode = new PlayingModeClassic(this, newImage);
			break;
		case TypeModeGames.ADVENTURE:
			_playingMode = new PlayingModeAdventure(this, newImage);
			break;
		// An unknown mode value falls back to classic, so _playingMode is always set before it is
		// positioned below.
		default:
			_playingMode = new PlayingModeClassic(this, newImage);
			break;
		}

		_playingMode.setX(ScreenParametersScreen.PLY_MATRIX_OFFSET_X);
		_playingMode.setY(ScreenParametersScreen.PLY_MATRIX_OFFSET_Y);
		// The matrix is added with 1 here, and destroy removes it with the same 1.
		J2DM_Stage.getInstance().addElement(_playingMode, 1);
		_playingMode.createLevel(SettingsGamePlay.getInstance().getCurrentLevel());
	}

	public void destroy() {
		// The null check lets destroy run even if loading never completed and no matrix was built.
		if (_playingMode != null) {
			J2DM_Stage.getInstance().removeElement(_playingMode, 1);
			_playingMode.destroy();
			_playingMode = null;
		}
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_PLAYING);
		if (ScreenParametersApplication.ICON_PAUSE) {
			J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.ICON_PAUSE);
		}
	}

	public void gameOver() {
		// gameOver and gotoMenu close the sound manager before changing state, but finishLevel
		// leaves it open.
		J2DM_SoundManager.getInstance().close();
		_gameLoop.changeState(StateEnterScore.class);
	}

	public void finishLevel() {
		_gameLoop.changeState(StateFinishLevel.class);
	}

	public void gotoMenu() {
		J2DM_SoundManager.getInstance().close();
		_gameLoop.changeState(StatePrincipalMenu.class);
	}

}
