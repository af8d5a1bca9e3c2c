/*
 * Asks the player once whether sound should be on, then moves on to the principal menu. create
 * either skips the question or requests two images. When they are loaded, loadResourcesComplete
 * builds a two-button menu over the background and adds a question text field on stage layer 3.
 * The button callback comes back to buttonEvent, which switches the sound manager on or off,
 * reports the choice through J2DM_WebtrendsManager and changes state. destroy tears down the menu
 * and text field and frees both images.
 */
package tv.evlenex.crystalBallsII.states;

import java.util.Hashtable;

import srcRes.ScreenParametersDevice;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.core.TypeColumnsMenu;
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
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.J2DM_SoundManager;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Point;

/**
 * This state ask if you want to enable the sound
 * 
 * this class it is by ID, so we need to ax IDs and keys of the media.
 * 
 * you should have an ID and key for the following elements
 * 
 * - two buttons
 * 
 * - text field question 
 * 
 * - text of the the button left 
 * 
 * - text of the the button right
 * 
 * 
 * */
public class StateAskSound extends J2DM_AbstractState implements IButtonCallBack {

	//Components
	/** Menu with two button */
	protected J2DM_SimpleMenu _menu;
	/** The text field question */
	protected J2DM_TextField _textFieldEnableSound;
	
	
	public StateAskSound() {
		super();
	}
	
	public StateAskSound(J2DM_AbstractStateParameters params) {
		super(params);
	}

	public void create() {
		
		// On device code 5 the question is skipped: sound is forced off and the state changes at
		// once, without calling loadResources, so neither the menu nor the text field is built on
		// this path.
		if(J2DM_AbstractGameLoop.getCurrentDevice() == 5){
			
			J2DM_SoundManager.getInstance().setEnable(false);
			_gameLoop.changeState(StatePrincipalMenu.class);
		}else{
			
			int [] itemsLoaderIds= {ExternalFiles.BUTTON_MENU,
									ExternalFiles.BACKGROUND_MENU};
			// Menu building waits for loadResourcesComplete, which reads these same two ids back
			// from J2DM_Loader.
			loadResources(itemsLoaderIds, false);
		}
		
	}
	
	protected void loadResourcesComplete() {
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU);
		
		J2DM_GenericButton[][] buttons;
		// Both layouts hold the same two buttons at the same device coordinates: No with type 12
		// and Yes with type 13. Only the grid shape handed to J2DM_SimpleMenu differs, either two
		// rows of one column or one row of two columns.
		if(ScreenParametersApplication.TYPE_MENU_ASK_SOUND == TypeColumnsMenu.ONE_COLUMNS){
			buttons = new J2DM_GenericButton[2][1];	
			// Type 12 is the value buttonEvent switches on to turn sound off, and type 13 turns it
			// on; the labels come from the language table.
			buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, 12, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.NO), this);
			buttons[0][0].setX(ScreenParametersDevice.ENABLE_SOUND_X1);
			buttons[0][0].setY(ScreenParametersDevice.ENABLE_SOUND_Y1);
			
			buttons[1][0] = new J2DM_GenericButtonWithText(imageButton, 13, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.YES), this);
			buttons[1][0].setX(ScreenParametersDevice.ENABLE_SOUND_X2);
			buttons[1][0].setY(ScreenParametersDevice.ENABLE_SOUND_Y2);
		}else{
			buttons = new J2DM_GenericButton[1][2];	
			buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, 12, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.NO), this);
			buttons[0][0].setX(ScreenParametersDevice.ENABLE_SOUND_X1);
			buttons[0][0].setY(ScreenParametersDevice.ENABLE_SOUND_Y1);
			
			buttons[0][1] = new J2DM_GenericButtonWithText(imageButton, 13, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.YES), this);
			buttons[0][1].setX(ScreenParametersDevice.ENABLE_SOUND_X2);
			buttons[0][1].setY(ScreenParametersDevice.ENABLE_SOUND_Y2);
		}
		// The background sprite is anchored at 0,0, and the buttons are released only through
		// _menu.destroy() in destroy, never one by one.
		_menu = new J2DM_SimpleMenu(buttons	, new J2DM_Sprite(imageBackGround, new J2DM_Point(0,0)));
		_menu.show();
		
		//TEXT TO by yes or no
		_textFieldEnableSound = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.ENABLE_SOUND));
		// Layer 3 must match the layer passed to removeElement in destroy.
		J2DM_Stage.getInstance().addElement(_textFieldEnableSound, 3);
		_textFieldEnableSound.setX(ScreenParametersDevice.ENABLE_SOUND_X_TEXTFIELD);
		_textFieldEnableSound.setY(ScreenParametersDevice.ENABLE_SOUND_Y_TEXTFIELD);
		
	}
	
	public void buttonEvent(int eventType, J2DM_GenericButton button) {
		
		// Only event type 0 is acted on; any other type is ignored and the state stays as it is.
		if(eventType == 0){
			switch (button.getTypeButton()) {
			case 12:{
				Hashtable parameters = new Hashtable();
				parameters.put("state", "Off");
				J2DM_WebtrendsManager.getInstance().sendData(3, "/mainscreen/AskSoundState", "Button: Ask Sound=OFF", "Sound_Button", parameters );

				J2DM_SoundManager.getInstance().setEnable(false);
				
				break;
			}
			case 13:{
				Hashtable parameters = new Hashtable();
				parameters.put("state", "On");
				J2DM_WebtrendsManager.getInstance().sendData(3, "/mainscreen/AskSoundState", "Button: Ask Sound=ON", "Sound_Button", parameters );

				J2DM_SoundManager.getInstance().setEnable(true);
				break;
			}
			}
			// changeState sits outside the switch, so a type 0 event from any button leaves for
			// the principal menu. For a type other than 12 or 13 it leaves without touching the
			// sound setting.
			_gameLoop.changeState(StatePrincipalMenu.class);
		}
	}
	
	public void destroy() {
		// The null checks let destroy run even when create took the device-5 path and built
		// nothing. The two images are released by id in either case.
		super.destroy();
		if(_menu!=null){
			_menu.destroy();
			_menu=null;
		}
		if(_textFieldEnableSound!=null){
			J2DM_Stage.getInstance().removeElement(_textFieldEnableSound, 3);
			_textFieldEnableSound.destroy();
			_textFieldEnableSound=null;
		}
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_MENU);
	}

	
}
