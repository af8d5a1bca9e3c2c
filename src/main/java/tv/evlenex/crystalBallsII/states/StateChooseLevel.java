/*
 * Shows a grid of numbered level buttons for the current game mode and starts the chosen level.
 * create requests the level-button and background images. loadResourcesComplete reads the highest
 * unlocked level for the mode through SettingsGamePlay and J2DM_RecordLevel, lays out
 * CHS_LEVEL_MAXY rows of CHS_LEVEL_MAXX buttons, and disables the buttons past the unlocked one.
 * buttonEvent stores the picked level, reports it and moves to StateAdChoose. Back returns to
 * StateChooseGameMode, and destroy frees the menu, the title and both images.
 */
package tv.evlenex.crystalBallsII.states;

import java.util.Hashtable;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithTextAndAlpha;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_KeyCodes;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateChooseLevel extends J2DM_AbstractState implements IButtonCallBack {

	//Components
	/** Menu with the buttons */
	private J2DM_SimpleMenu _menu;
	/** Text field for title */
	private J2DM_TextField _textFieldChooseLevel;

	
	public StateChooseLevel() {
		super();
	}
	
	public StateChooseLevel(J2DM_AbstractStateParameters params) {
		super(params);
	}

	public void create() {
		int [] itemsLoaderIds= {
								ExternalFiles.BUTTON_SEL_LEVEL,
								ExternalFiles.BACKGROUND_EMPTY
			};
		loadResources(itemsLoaderIds, false);
	}
	
	protected void loadResourcesComplete() {
		
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_SEL_LEVEL);
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_EMPTY);
		String fontName = ScreenParametersApplication.FONT_GAME;
		
		int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
		int levelUnblock = J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(modeGame);
		
		int maxx = ScreenParametersApplication.CHS_LEVEL_MAXX;
		int maxy = ScreenParametersApplication.CHS_LEVEL_MAXY;
		
		
		int maxWidth = J2DM_Stage.getInstance().getWidth();
		
		int maxHeight = ScreenParametersApplication.CHS_LEVEL_AREA_Y;
		
		// The button width is taken as half the image width, and every horizontal spacing below
		// uses this halved value.
		int widthButton = imageButton.getWidth()/2;
		int heightButton = imageButton.getHeight();
		
		
		int deltaX, deltaY,initX,initY;
		//los x quedan en n+1 espacios  , n = total de elementos
		deltaX = (maxWidth - (widthButton * maxx))/(maxx+1);
		// Continuing the example, initX = ((240-160-48)/2)+20 = 36. Each column then steps by
		// deltaX plus widthButton, so the buttons land at x = 36, 92, 148 and 204.
		initX = ((maxWidth - (widthButton * maxx) - (deltaX * (maxx-1))) / 2) + widthButton/2;

		// deltaY uses CHS_LEVEL_AREA_Y as the available height, but the first row starts at the
		// fixed CHS_LEVEL_Y_START_BTN rather than at a computed offset.
		deltaY = (maxHeight - (heightButton * maxy))/(maxy+1);
		initY = ScreenParametersApplication.CHS_LEVEL_Y_START_BTN;
		
		
		J2DM_GenericButton[][] buttons;
		buttons = new J2DM_GenericButton[maxy][maxx];

		// cantButtons counts buttons row by row and serves as the 0-based level index. The label
		// shows cantButtons+1, and the name holds cantButtons, which buttonEvent parses back.
		int cantButtons = 0;
		for(int j=0; j<maxy; j++){
			for(int i=0; i<maxx; i++){
				int x = initX+(i*deltaX)+(widthButton*i);
				int y = initY+(j*deltaY)+(heightButton*j);
				J2DM_GenericButtonWithTextAndAlpha button = new J2DM_GenericButtonWithTextAndAlpha(imageButton, 35, fontName, new StringBuffer().append(cantButtons+1).toString(), this,  new StringBuffer().append(cantButtons).toString());
				button.setX(x);
				button.setY(y);
				button.setAlphaDisable(30);
				// Levels up to and including levelUnblock stay enabled. For example, with
				// levelUnblock 2, indexes 0 to 2 (labels 1 to 3) are active and index 3 onward is
				// disabled.
				if(cantButtons > levelUnblock){
					button.setEnable(false);
				}
				
				buttons[j][i] = button;
				cantButtons++;
			}
		}
		

		_menu = new J2DM_SimpleMenu(buttons	, new J2DM_Sprite(imageBackGround, new J2DM_Point(0,0)));
		_menu.show();

		_textFieldChooseLevel = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.CHOOSE_LEVEL));
		_textFieldChooseLevel.setX(ScreenParametersApplication.CHS_LEVEL_TITLE_X);
		_textFieldChooseLevel.setY(ScreenParametersApplication.CHS_LEVEL_TITLE_Y);
		J2DM_Stage.getInstance().addElement(_textFieldChooseLevel, 3);
		
	}
	
	
	public void buttonEvent(int eventType, J2DM_GenericButton button) {
		
		if(eventType == 0){
			switch (button.getTypeButton()) {
			case 35:{
				// Every button name is the decimal index written in loadResourcesComplete, so
				// parseInt always receives a digit string and the stored level is 0-based.
				SettingsGamePlay.getInstance().setCurrentLevel(Integer.parseInt(button.getName()));
				Hashtable parameters = new Hashtable();
				parameters.put("level", "" +SettingsGamePlay.getInstance().getCurrentLevel() );
				J2DM_WebtrendsManager.getInstance().sendData(2, "/mainscreen/StateChooseLevel", "Choose_Level", "Choose_Level", parameters );

				_gameLoop.changeState(StateAdChoose.class);
				break;
			}
			}

		}
	}
	
	

	public void specialKeyPressed(int keyCode) {
		switch (keyCode) {
			case J2DM_KeyCodes.BACK:
				// Back returns to the mode menu; every other key code is ignored.
				_gameLoop.changeState(StateChooseGameMode.class);
			break;
		}
	}

	
	public void destroy() {
		// The null checks cover a destroy that happens before loading has finished. The title is
		// removed from layer 3, the same layer it was added to.
		super.destroy();
		if(_menu!=null){
			_menu.destroy();
			_menu=null;
		}
		if(_textFieldChooseLevel!=null){
			J2DM_Stage.getInstance().removeElement(_textFieldChooseLevel, 3);
			_textFieldChooseLevel.destroy();
			_textFieldChooseLevel=null;
		}

		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_EMPTY);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_SEL_LEVEL);
	}

}
