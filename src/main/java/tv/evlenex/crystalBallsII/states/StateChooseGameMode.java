/*
 * Shows the game-mode menu with Classic and Adventure buttons and a title, and routes the player
 * onward. create subscribes this state to TapJoy point refreshes and requests four images;
 * loadResourcesComplete then builds a one-column menu and puts the title on stage layer 3.
 * buttonEvent stores the chosen mode in SettingsGamePlay, reports it through J2DM_WebtrendsManager
 * and changes state: Classic goes to StateAdChoose and Adventure to StateChooseLevel. The back key
 * returns to StatePrincipalMenu. destroy removes whatever display elements exist, releases the
 * four images and ends the TapJoy subscription opened in create.
 */
package tv.evlenex.crystalBallsII.states;

import java.util.Hashtable;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.gamePlay.TypeModeGames;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.currency.ITapJoyRefreshPoints;
import tv.evlenex.j2dm.currency.J2DM_TapJoyManager;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_KeyCodes;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateChooseGameMode extends J2DM_AbstractState implements IButtonCallBack, ITapJoyRefreshPoints{
	
	//Components
	/** Menu with the buttons */
	private J2DM_SimpleMenu _menu;
	/** Text field for title */
	private J2DM_TextField _textFieldTitle;
	/** Text field for adventure */
	private J2DM_TextField _textFieldAdventure;
	/** Button of TapJoy points*/
	private J2DM_GenericButtonWithText _buttonTapPoints;
	/** Button TapJoy, for showOffer */
	private J2DM_GenericButton _buttonTapJoy;
	
	
	public StateChooseGameMode() {
		super();
	}
	
	public StateChooseGameMode(J2DM_AbstractStateParameters params) {
		super(params);
	}

	public void create() {
		// Once subscribed, refreshPoints may be called at any time after create, including before
		// loadResourcesComplete has run. The matching unsubscribe is the last step of destroy.
		J2DM_TapJoyManager.getInstance().suscribeRefreshPointsElement(this);
		int [] itemsLoaderIds= {ExternalFiles.BUTTON_MENU,
				ExternalFiles.BACKGROUND_EMPTY,
				ExternalFiles.ICON_TAPJOY,
				ExternalFiles.TAPJOY_POINTS};
		loadResources(itemsLoaderIds, false);
	}

	
	protected void loadResourcesComplete() {
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_EMPTY);
		J2DM_Loader.getInstance().getImageById(ExternalFiles.ICON_TAPJOY);
		J2DM_Loader.getInstance().getImageById(ExternalFiles.TAPJOY_POINTS);
		
		J2DM_Language lg = J2DM_Language.getInstance();
		String fontName = ScreenParametersApplication.FONT_GAME;

		J2DM_GenericButton[][] buttons;

		// One column of two rows: both buttons share x, and Adventure sits CHS_MGAME_BTN_DELTAY
		// below Classic. For example, y0 100 and a delta of 50 place them at 100 and 150.
		buttons = new J2DM_GenericButton[2][1];	
		// Types 25 and 26 are the values buttonEvent switches on to pick Classic or Adventure.
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, 25, fontName, lg.getTextByKey(TextKeys.MODE_CLASSIC), this);
		buttons[0][0].setX(ScreenParametersApplication.CHS_MGAME_BTN_X0);
		buttons[0][0].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0);
		buttons[1][0] = new J2DM_GenericButtonWithText(imageButton, 26, fontName, lg.getTextByKey(TextKeys.MODE_ADVENTURE), this);
		buttons[1][0].setX(ScreenParametersApplication.CHS_MGAME_BTN_X0);
		buttons[1][0].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0+ScreenParametersApplication.CHS_MGAME_BTN_DELTAY);

		_menu = new J2DM_SimpleMenu(buttons	, new J2DM_Sprite(imageBackGround, new J2DM_Point(0,0)));
		_menu.show();

		_textFieldTitle = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, lg.getTextByKey(TextKeys.CHOOSE_MODE));
		_textFieldTitle.setX(ScreenParametersApplication.CHS_MGAME_TITLE_X);
		_textFieldTitle.setY(ScreenParametersApplication.CHS_MGAME_TITLE_Y);
		// The title is added to the stage directly rather than to the menu, so destroy has to
		// remove it separately from _menu.
		J2DM_Stage.getInstance().addElement(_textFieldTitle, 3);
	}
	
	public void refreshPoints(int tapJoyPoints) {
		// While _buttonTapPoints is null the method returns without changing anything, so
		// refreshes that arrive with no points button on screen are dropped.
		if(_buttonTapPoints==null){
			return;//Not instance of the button
		}
		// Negative counts are ignored and the previous text stays. Zero or positive counts are
		// shown as plain digits, so 120 becomes "120".
		if(tapJoyPoints>=0){
			_buttonTapPoints.setText("" + tapJoyPoints);
		}
	}
	
	public void buttonEvent(int eventType, J2DM_GenericButton button) {
		
		if(eventType == 0){
			// One table is built for each type 0 event. Only the two mode cases fill it, writing
			// the mode as "0" for Classic and "1" for Adventure.
			Hashtable parameters = new Hashtable();
			switch (button.getTypeButton()) {
			case 25:{
				
				// The mode must be stored before changeState, because StateChooseLevel reads it
				// back from SettingsGamePlay to find the unlocked level for that mode.
				SettingsGamePlay.getInstance().setCurrentModeGame(TypeModeGames.CLASSIC);
				parameters.put("modeGame", "0");
				J2DM_WebtrendsManager.getInstance().sendData(2, "/mainscreen/StateChooseGameMode", "Choose_Mode", "Choose_Mode", parameters );

				_gameLoop.changeState(StateAdChoose.class);
				break;
			}
			case 26:{
				SettingsGamePlay.getInstance().setCurrentModeGame(TypeModeGames.ADVENTURE);
				parameters.put("modeGame", "1");
				J2DM_WebtrendsManager.getInstance().sendData(2, "/mainscreen/StateChooseGameMode", "Choose_Mode", "Choose_Mode", parameters );

				J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(J2DM_TapJoyManager.STATUS_MODE2);
				_gameLoop.changeState(StateChooseLevel.class);
				break;
			}
			
			case 49:
				// Opens the TapJoy offers and leaves this state active, since there is no
				// changeState on this path.
				J2DM_TapJoyManager.getInstance().showOffers();
			break;
			
			}

		}
	}
	
	public void specialKeyPressed(int keyCode) {
		switch (keyCode) {
			// Back returns to the principal menu; every other key code is ignored.
			case J2DM_KeyCodes.BACK:
				_gameLoop.changeState(StatePrincipalMenu.class);
			break;
		}
	}

	public void destroy() {
		
		// Each element is checked for null, so destroy works whether or not loadResourcesComplete
		// has built it.
		super.destroy();
		if(_menu!=null){
			_menu.destroy();
			_menu=null;
		}

		if(_textFieldTitle!=null){
			J2DM_Stage.getInstance().removeElement(_textFieldTitle);
			_textFieldTitle.destroy();
			_textFieldTitle = null;
		}
		if(_textFieldAdventure!=null){
			J2DM_Stage.getInstance().removeElement(_textFieldAdventure);
			_textFieldAdventure.destroy();
			_textFieldAdventure = null;
		}
		
		if(_buttonTapPoints!=null){
			J2DM_Stage.getInstance().removeElement(_buttonTapPoints, 5);
			_buttonTapPoints.destroy();
			_buttonTapPoints=null;
			}
		
		if(_buttonTapJoy!=null){
			J2DM_Stage.getInstance().removeElement(_buttonTapJoy, 5);
			_buttonTapJoy.destroy();
			_buttonTapJoy=null;
		}

		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_EMPTY);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.ICON_TAPJOY);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.TAPJOY_POINTS);
		J2DM_TapJoyManager.getInstance().unsuscribeRefreshPointsElement(this);
	}


	
}
