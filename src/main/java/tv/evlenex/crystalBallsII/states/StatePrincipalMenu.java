/*
 * Main menu state: create reports a page view and asks the loader for five resources, and once
 * they arrive loadResourcesComplete picks a one-, two- or three-column button grid from the screen
 * settings and shows it over the menu background. Every button reports back to buttonEvent, which
 * dispatches on the button's type code to start a new game, open another state, open a browser
 * page, show TapJoy offers or exit. The BACK key leads to the exit-game state. Target state
 * classes are looked up by name once and kept in static fields shared by all instances. destroy
 * tears down the menu and frees the same five resources that create requested.
 */
package tv.evlenex.crystalBallsII.states;

import srcRes.ScreenParametersDevice;
import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.core.TypeColumnsMenu;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.ads.J2DM_AdManager;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.currency.ITapJoyRefreshPoints;
import tv.evlenex.j2dm.currency.J2DM_TapJoyManager;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.evlenex.J2DM_GameData;
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_KeyCodes;
import tv.evlenex.j2dm.platform.J2DM_Main;
import tv.evlenex.j2dm.platform.J2DM_Utilities;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StatePrincipalMenu extends J2DM_AbstractState implements IButtonCallBack, ITapJoyRefreshPoints
{
	/**
	 * Built in loadResourcesComplete from the chosen button grid; it is null until loading
	 * finishes and again after destroy, which is why destroy checks it.
	 */
	private J2DM_SimpleMenu _menu;
	/**
	 * Text button that displays the TapJoy point count; refreshPoints writes into it and returns
	 * early while it is null.
	 */
	private J2DM_GenericButtonWithText _buttonTapPoints;

	/** reference to button */
	private J2DM_GenericButton _buttonTapJoy;
	
	/** cached classes of the states this menu leads to */
	static Class classStateChooseGameMode;
	static Class classStateAbout;
	static Class classStateInstructions;
	static Class classStateHighScoresTable;
	/**
	 * Only used by specialKeyPressed for the BACK key; like the other fields it stays null until
	 * first needed, then holds the class for every later lookup.
	 */
	static Class classStateExitGame;
	
	public StatePrincipalMenu()
	{
		super();
	}
	
	public StatePrincipalMenu(J2DM_AbstractStateParameters params)
	{
		super(params);
	}

	/**
	 * Loads a state class by name
	 */
	private static Class findClass(String name)
	{
		try
		{
			// Resolves a fully qualified name at run time; the checked ClassNotFoundException is
			// rethrown as NoClassDefFoundError, so the ternary lookups in buttonEvent and
			// specialKeyPressed need no try block and a missing class ends the call with an Error
			// rather than a null state.
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public void create()
	{
		// Reports the main-screen view before loading starts, so it is sent on each entry into
		// this state whether or not loading later completes.
		J2DM_WebtrendsManager.getInstance().sendData(2, 
				"/mainscreen/MenuPrincipalState", 
				"Menu Principal State", 
				"Menu_Principal", 
				null);
		
		// These five ids match the deleteItemContentById calls in destroy; the grid builders read
		// BUTTON_MENU and BUTTON_BUY and loadResourcesComplete reads BACKGROUND_MENU, so none may
		// be dropped here while still read there.
		int itemsLoaderIds[] = { ExternalFiles.BUTTON_MENU,
				                 ExternalFiles.BUTTON_BUY,
				                 ExternalFiles.BACKGROUND_MENU,
				                 ExternalFiles.ICON_TAPJOY,
				                 ExternalFiles.TAPJOY_POINTS};		
		
		// Loading may finish later, so all drawing is deferred to loadResourcesComplete and
		// nothing here touches the loaded images.
		loadResources(itemsLoaderIds, false);
	}
	
	/**
	 * This method is called when the state resources are loaded
	 */
	protected void loadResourcesComplete()
	{
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU);
		J2DM_GenericButton[][] buttons;
		
		// The grid shape comes from the screen configuration; any value other than the three known
		// column types falls back to the three-column layout.
		switch(ScreenParametersScreen.TYPE_MENU_PRINCIPAL)
		{
			case TypeColumnsMenu.THREE_COLUMNS:
				buttons = getStructButtonsThreeColumns();
				break;
				
			case TypeColumnsMenu.TWO_COLUMNS:
				buttons = getStructButtonsTwoColumns();
				break;
			case TypeColumnsMenu.ONE_COLUMNS:
				buttons = getStructButtonsOneColumn();
				break;				
			default:
				buttons	= getStructButtonsThreeColumns();	
				break;
		}

		// The background sprite is anchored at the origin, and the menu receives the whole grid
		// including its null cells.
		_menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(imageBackGround, new J2DM_Point(0.0F, 0.0F)));
		_menu.show();
	}
	
	/**
	 * This method create the button´s struct for One Column
	 * @return
	 */
	private J2DM_GenericButton[][] getStructButtonsOneColumn()
	{
		J2DM_Image imageButton 		= J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		J2DM_Image imageButtonBuy 	= J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_BUY);
		
		String fontName = ScreenParametersApplication.FONT_GAME;
		J2DM_Language lg     = J2DM_Language.getInstance();
		
		// Seven rows are allocated but at most six are filled: PLAY, ABOUT, INSTRUCTIONS,
		// HIGH_SCORES and EXIT always, BUY_GAME only when the device check below passes, so row 6
		// and possibly row 5 stay null. This layout has no MORE_GAMES button.
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[7][1];
		
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, 1, fontName, lg.getTextByKey(TextKeys.PLAY), this);
		buttons[0][0].setX(ScreenParametersDevice.MENU_PRINCIPAL_DELTAX);
		buttons[0][0].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 );
		
		buttons[1][0] = new J2DM_GenericButtonWithText(imageButton, 19, fontName, lg.getTextByKey(TextKeys.ABOUT), this);
		buttons[1][0].setX(ScreenParametersDevice.MENU_PRINCIPAL_DELTAX);
		// Rows step down by MENU_PRINCIPAL_DELTAY from MENU_PRINCIPAL_Y0 while x stays at
		// MENU_PRINCIPAL_DELTAX; for example Y0 = 100 and DELTAY = 50 put this row at y = 150 and
		// EXIT in row 4 at y = 300.
		buttons[1][0].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + ScreenParametersDevice.MENU_PRINCIPAL_DELTAY);
		
		buttons[2][0] = new J2DM_GenericButtonWithText(imageButton, 3, fontName, lg.getTextByKey(TextKeys.INSTRUCTIONS), this);
		buttons[2][0].setX(ScreenParametersDevice.MENU_PRINCIPAL_DELTAX);
		buttons[2][0].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + (ScreenParametersDevice.MENU_PRINCIPAL_DELTAY * 2));

		buttons[3][0] = new J2DM_GenericButtonWithText(imageButton, 2, fontName, lg.getTextByKey(TextKeys.HIGH_SCORES), this);
		buttons[3][0].setX(ScreenParametersDevice.MENU_PRINCIPAL_DELTAX);
		buttons[3][0].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + (ScreenParametersDevice.MENU_PRINCIPAL_DELTAY * 3));		
		
		buttons[4][0] = new J2DM_GenericButtonWithText(imageButton, 10, fontName, lg.getTextByKey(TextKeys.EXIT), this);
		buttons[4][0].setX(ScreenParametersDevice.MENU_PRINCIPAL_DELTAX);
		buttons[4][0].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + (ScreenParametersDevice.MENU_PRINCIPAL_DELTAY * 4));
		
		// On current device 5 the buy button is not created and buttons[5][0] is left null.
		if (J2DM_AbstractGameLoop.getCurrentDevice() != 5)
		{		
			buttons[5][0] = new J2DM_GenericButtonWithText(imageButtonBuy, 18, fontName, lg.getTextByKey(TextKeys.BUY_GAME), this);
			buttons[5][0].setX(ScreenParametersDevice.MENU_PRINCIPAL_DELTAX);
			buttons[5][0].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + (ScreenParametersDevice.MENU_PRINCIPAL_DELTAY * 5));
		}
	
		return buttons;
	}

	/**
	 * This method create the button´s struct for two Two Column
	 * @return
	 */
	private J2DM_GenericButton[][] getStructButtonsTwoColumns()
	{
		J2DM_Image imageButton 		= J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		J2DM_Image imageButtonBuy 	= J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_BUY);
		
		String fontName = ScreenParametersApplication.FONT_GAME;
		J2DM_Language lg     = J2DM_Language.getInstance();
		
		int xButtons[];
		xButtons = new int[2];
		
		// The left column is inset by MENU_PRINCIPAL_DELTAX from the left edge and the right
		// column by the same amount from the right edge; a 480-wide stage with DELTAX 80 puts the
		// columns at x = 80 and x = 400.
		xButtons[0] = ScreenParametersDevice.MENU_PRINCIPAL_DELTAX;
		xButtons[1] = J2DM_Stage.getInstance().getWidth() - ScreenParametersDevice.MENU_PRINCIPAL_DELTAX;
		
		// Three full rows of two menu buttons, then a last row holding only the buy button in cell
		// [3][0], leaving [3][1] null.
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[4][2];
		
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, 1, fontName, lg.getTextByKey(TextKeys.PLAY), this);
		buttons[0][0].setX(xButtons[0]);
		buttons[0][0].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 );
		
		buttons[0][1] = new J2DM_GenericButtonWithText(imageButton, 19, fontName, lg.getTextByKey(TextKeys.ABOUT), this);
		buttons[0][1].setX(xButtons[1]);
		buttons[0][1].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 );
		
		buttons[1][0] = new J2DM_GenericButtonWithText(imageButton, 3, fontName, lg.getTextByKey(TextKeys.INSTRUCTIONS), this);
		buttons[1][0].setX(xButtons[0]);
		buttons[1][0].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + ScreenParametersDevice.MENU_PRINCIPAL_DELTAY);
		
		buttons[1][1] = new J2DM_GenericButtonWithText(imageButton, 2, fontName, lg.getTextByKey(TextKeys.HIGH_SCORES), this);
		buttons[1][1].setX(xButtons[1]);
		buttons[1][1].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + ScreenParametersDevice.MENU_PRINCIPAL_DELTAY);

		buttons[2][0] = new J2DM_GenericButtonWithText(imageButton, 4, fontName, lg.getTextByKey(TextKeys.MORE_GAMES), this);
		buttons[2][0].setX(xButtons[0]);
		buttons[2][0].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + (ScreenParametersDevice.MENU_PRINCIPAL_DELTAY * 2));
		
		buttons[2][1] = new J2DM_GenericButtonWithText(imageButton, 10, fontName, lg.getTextByKey(TextKeys.EXIT), this);
		buttons[2][1].setX(xButtons[1]);
		buttons[2][1].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + (ScreenParametersDevice.MENU_PRINCIPAL_DELTAY * 2));

		buttons[3][0] = new J2DM_GenericButtonWithText(imageButtonBuy, 18, fontName, lg.getTextByKey(TextKeys.BUY_GAME), this);
		// Unlike the other buttons, buy is placed at half the stage width, between the two
		// columns, although it sits in column 0 of the array.
		buttons[3][0].setX(J2DM_Stage.getInstance().getWidth() / 2);
		buttons[3][0].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + (ScreenParametersDevice.MENU_PRINCIPAL_DELTAY * 3));
	
		return buttons;		
	}
	
	/**
	 * This method create the button´s struct for three Column
	 * @return
	 */
	private J2DM_GenericButton[][] getStructButtonsThreeColumns()
	{
		J2DM_Image imageButton 		= J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		J2DM_Image imageButtonBuy 	= J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_BUY);
		J2DM_Loader.getInstance().getImageById(ExternalFiles.ICON_TAPJOY);
		J2DM_Loader.getInstance().getImageById(ExternalFiles.TAPJOY_POINTS);
		
		String fontName = ScreenParametersApplication.FONT_GAME;
		J2DM_Language lg     = J2DM_Language.getInstance();
		int xButtons[];
		xButtons = new int[3];
		
		// The three columns are the left inset, the stage centre and the right inset; a 480-wide
		// stage with DELTAX 80 gives x = 80, 240 and 400.
		xButtons[0] = ScreenParametersDevice.MENU_PRINCIPAL_DELTAX;
		xButtons[1] = J2DM_Stage.getInstance().getWidth() / 2;
		xButtons[2] = J2DM_Stage.getInstance().getWidth() - ScreenParametersDevice.MENU_PRINCIPAL_DELTAX;
		
		// Two full rows of three, then the buy button alone in the middle cell [2][1], leaving
		// [2][0] and [2][2] null; its column index matches its centred x position.
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[3][3];
		
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, 1, fontName, lg.getTextByKey(TextKeys.PLAY), this);
		buttons[0][0].setX(xButtons[0]);
		buttons[0][0].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 );
		
		buttons[0][1] = new J2DM_GenericButtonWithText(imageButton, 19, fontName, lg.getTextByKey(TextKeys.ABOUT), this);
		buttons[0][1].setX(xButtons[1]);
		buttons[0][1].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 );

		buttons[0][2] = new J2DM_GenericButtonWithText(imageButton, 3, fontName, lg.getTextByKey(TextKeys.INSTRUCTIONS), this);
		buttons[0][2].setX(xButtons[2]);
		buttons[0][2].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 );
		
		buttons[1][0] = new J2DM_GenericButtonWithText(imageButton, 2, fontName, lg.getTextByKey(TextKeys.HIGH_SCORES), this);
		buttons[1][0].setX(xButtons[0]);
		buttons[1][0].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + ScreenParametersDevice.MENU_PRINCIPAL_DELTAY);

		buttons[1][1] = new J2DM_GenericButtonWithText(imageButton, 4, fontName, lg.getTextByKey(TextKeys.MORE_GAMES), this);
		buttons[1][1].setX(xButtons[1]);
		buttons[1][1].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + ScreenParametersDevice.MENU_PRINCIPAL_DELTAY);
	
		buttons[1][2] = new J2DM_GenericButtonWithText(imageButton, 10, fontName, lg.getTextByKey(TextKeys.EXIT), this);
		buttons[1][2].setX(xButtons[2]);
		buttons[1][2].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + ScreenParametersDevice.MENU_PRINCIPAL_DELTAY);
		
		buttons[2][1] = new J2DM_GenericButtonWithText(imageButtonBuy, 18, fontName, lg.getTextByKey(TextKeys.BUY_GAME), this);
		buttons[2][1].setX(xButtons[1]);
		buttons[2][1].setY(ScreenParametersDevice.MENU_PRINCIPAL_Y0 + (ScreenParametersDevice.MENU_PRINCIPAL_DELTAY * 2));

		return buttons;
	}	
	
	/**
	 * This method is a TapJoy callback
	 * @param tapJoyPoints
	 */
	public void refreshPoints(int tapJoyPoints)
	{
		// Points that arrive before the text button exists are dropped rather than stored, so
		// showing them needs a later refresh.
		if (_buttonTapPoints == null)
		{
			return;
		}
		
		// Negative counts leave the previous text unchanged; 0 and above are shown as plain
		// decimal text, so 150 becomes "150".
		if (tapJoyPoints >= 0)
		{
			_buttonTapPoints.setText(new StringBuffer().append(tapJoyPoints).toString());
		}	
	}
	
	/**
	 * No per-frame work is done here; the menu reacts only through buttonEvent and
	 * specialKeyPressed.
	 */
	public void update()
	{
	}
	
	/**
	 * This method is called when a button is clicked
	 * 
	 */
	public void buttonEvent(int event, J2DM_GenericButton button)
	{
		// Only event code 0 triggers an action; every other event value is ignored.
		if (event != 0)
		{
			return;
		}
		
		// Type codes are the second constructor argument given to each button in the grid
		// builders, such as 1 for the PLAY text and 18 for BUY_GAME; a code with no case does
		// nothing.
		switch (button.getTypeButton())
		{
			case 1: // play
				// Starting a game resets the ad status and counter, sets the count to 1 on
				// platform 1 only, and zeroes the level and score before moving on, so each new
				// game starts from level 0.
				J2DM_AdManager.getInstance().setAdStatus(0);
				J2DM_AdManager.getInstance().resetCountAds();
				if (J2DM_AbstractGameLoop.getCurrentPlatform() == 1)
				{
					J2DM_AdManager.getInstance().setCountAds(1);
				}
				SettingsGamePlay.getInstance().setCurrentLevel(0);
				SettingsGamePlay.getInstance().setCurrentScore(0);
				// The assignment inside the ternary stores the looked-up class in the static
				// field, so Class.forName runs only on first use; every target state below follows
				// the same pattern.
				_gameLoop.changeState(classStateChooseGameMode == null ? classStateChooseGameMode = findClass("tv.evlenex.crystalBallsII.states.StateChooseGameMode") : classStateChooseGameMode);
				break;
				
			case 2: // scores
				_gameLoop.changeState(classStateHighScoresTable == null ? classStateHighScoresTable = findClass("tv.evlenex.crystalBallsII.states.StateHighScoresTable") : classStateHighScoresTable);
				break;	
				
			case 19: // about
				_gameLoop.changeState(classStateAbout == null ? classStateAbout = findClass("tv.evlenex.crystalBallsII.states.StateAbout") : classStateAbout);
				break;
				
			case 3: // help
				_gameLoop.changeState(classStateInstructions == null ? classStateInstructions = findClass("tv.evlenex.crystalBallsII.states.StateInstructions") : classStateInstructions);
				break;	
				
			case 10: // exit
				J2DM_Main.getInstance().exitApplication();
				break;	
				
			case 18: // buy
				// Buy and more games both log the press first, then open a browser only when game
				// data is available; with null game data the press is logged but no page opens.
				J2DM_WebtrendsManager.getInstance().sendData(3,
						"/mainscreen/PrincipalMenuState",
						"Button: Buy",
						"Buy_Button",
						null);
				
				J2DM_GameData myGameData = J2DM_Evlenex.getInstance().getMyGameData();
				if (myGameData != null)
				{
					J2DM_Utilities.openBrowser(myGameData.getUrlPaidVersion());
				}
				break;
			
			case 4: // more games
				J2DM_WebtrendsManager.getInstance().sendData(3, 
						"/mainscreen/PrincipalMenuState", 
						"Button: More Games", 
						"More_Games_Button", 
						null);
										
				J2DM_GameData gameData = J2DM_Evlenex.getInstance().getMyGameData();
				if (gameData != null)
				{
					J2DM_Utilities.openBrowser(gameData.getUrlVendor());
				}
				break;
			
			case 49: // TapJoy offers
				// The offers are handed to the TapJoy manager, and no state change is requested
				// here.
				J2DM_TapJoyManager.getInstance().showOffers();
			break;	
		}
	}
	
	/**
	 * called when a special key is pressed
	 */
	public void specialKeyPressed(int keyCode)
	{
		// Only BACK is handled, sending the player to the exit-game state; other special keys fall
		// through and are ignored.
		switch (keyCode)
		{
			case J2DM_KeyCodes.BACK:
				_gameLoop.changeState(classStateExitGame == null ? classStateExitGame = findClass("tv.evlenex.crystalBallsII.states.StateExitGame") : classStateExitGame);
				break;
		}
	}
	
	public void destroy()
	{
		// The base state is torn down first, then the menu and the TapJoy buttons, each set to
		// null so a second destroy skips them.
		super.destroy();
		
		if (_menu != null)
		{
			_menu.destroy();
			_menu = null;
		}
		
		if (_buttonTapPoints != null)
		{
			// Both TapJoy buttons are taken off the stage before they are destroyed, while the
			// menu is only destroyed.
			J2DM_Stage.getInstance().removeElement(_buttonTapPoints, 5);
			_buttonTapPoints.destroy();
			_buttonTapPoints = null;
		}
		
		if (_buttonTapJoy != null)
		{
			J2DM_Stage.getInstance().removeElement(_buttonTapJoy, 5);
			_buttonTapJoy.destroy();
			_buttonTapJoy = null;
		}	
		
		// Frees the same five resources that create requested, after the menu and buttons that use
		// these images have been destroyed.
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_BUY);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.ICON_TAPJOY);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.TAPJOY_POINTS);
	}
}
