package tv.evlenex.crystalBallsII.states;

import javax.microedition.lcdui.Graphics;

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
import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * Base of the full-screen ad states. It shows the sponsor text and a loading text, asks for the
 * ad with adRequest(), then shows a menu whose "Go" button starts play.
 *
 * <p>
 * _menu is built before adRequest() runs, because an ad answer may show it from inside that
 * call. Subclasses that wait for such an answer override showMenu() empty.
 * </p>
 */
public abstract class StateAdFinish extends J2DM_AbstractState implements IButtonCallBack {

	/** Menu with the "Go" button over the background. Not shown until showMenu() or an ad answer */
	protected J2DM_SimpleMenu _menu;
	/** Text that thanks the sponsors */
	private J2DM_TextField _textSponsor;
	/** Text shown while the ad loads */
	private J2DM_TextField _textLoadingAd;

	public StateAdFinish() {
		super();
	}

	public StateAdFinish(J2DM_AbstractStateParameters parameters) {
		super(parameters);
	}

	public void create() {
		// destroy releases the same two ids.
		int[] itemsLoaderIds = { ExternalFiles.BUTTON_MENU, ExternalFiles.BACKGROUND_MENU };
		loadResources(itemsLoaderIds, false);
	}

	protected void loadResourcesComplete() {
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU);

		// Type 20 is the "Go" button; buttonEvent acts on it alone.
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[1][1];
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, 20, ScreenParametersApplication.FONT_GAME,
				J2DM_Language.getInstance().getTextByKey(TextKeys.GO), this);
		buttons[0][0].setX(ScreenParametersApplication.AD_FINISH_BTN_X);
		buttons[0][0].setY(ScreenParametersApplication.AD_FINISH_BTN_Y);

		_menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(imageBackGround));

		// Both texts go on layer 4, above the menu's layer 3. destroy and hideLoadingAdText
		// remove them from the same layer.
		_textSponsor = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.GAME_SPONSORED_BY));
		_textSponsor.setAnchorX(Graphics.LEFT);
		_textSponsor.setX(ScreenParametersApplication.AD_TEXT_SPONSOR_X);
		_textSponsor.setY(ScreenParametersApplication.AD_TEXT_SPONSOR_Y);
		J2DM_Stage.getInstance().addElement(_textSponsor, 4);

		_textLoadingAd = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, getTextLoadAd());
		_textLoadingAd.setX(ScreenParametersApplication.AD_FINISH_TXT_X);
		_textLoadingAd.setY(ScreenParametersApplication.AD_FINISH_TXT_Y);
		J2DM_Stage.getInstance().addElement(_textLoadingAd, 4);

		adRequest();
		showMenu();
	}

	/**
	 * Ask for the ad. Empty here
	 */
	protected void adRequest() {
	}

	/**
	 * Text shown while the ad loads
	 */
	protected String getTextLoadAd() {
		return J2DM_Language.getInstance().getTextByKey(TextKeys.TEXTO_LOAD_AD);
	}

	/**
	 * Show the menu and take the loading text away
	 */
	public void showMenu() {
		_menu.show();
		hideLoadingAdText();
	}

	/**
	 * Take the loading text off the stage. Later calls do nothing
	 */
	protected void hideLoadingAdText() {
		if (_textLoadingAd != null) {
			J2DM_Stage.getInstance().removeElement(_textLoadingAd, 4);
			_textLoadingAd.destroy();
			_textLoadingAd = null;
		}
	}

	/**
	 * Only event 0 of the "Go" button is handled: play starts.
	 */
	public void buttonEvent(int eventType, J2DM_GenericButton button) {
		if (eventType == 0 && button.getTypeButton() == 20) {
			_gameLoop.changeState(StatePlayingGame.class);
		}
	}

	public void destroy() {
		super.destroy();

		if (_menu != null) {
			_menu.destroy();
			_menu = null;
		}

		if (_textSponsor != null) {
			J2DM_Stage.getInstance().removeElement(_textSponsor, 4);
			_textSponsor.destroy();
			_textSponsor = null;
		}

		hideLoadingAdText();

		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_MENU);
	}
}
