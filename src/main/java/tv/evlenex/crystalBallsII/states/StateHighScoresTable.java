/*
 * Shows the high-score table screen. create reports a page view and requests the button and
 * background images; loadResourcesComplete then paints a static backdrop, builds the button menu
 * and adds name, score and mode-title text fields to stage layer 3. The back and next buttons move
 * the static mode index and rewrite those fields in place through refreshTextFields. The menu
 * button or the BACK key switch to StatePrincipalMenu. destroy removes the fields from the stage
 * and frees both images.
 */
package tv.evlenex.crystalBallsII.states;

import javax.microedition.lcdui.Graphics;

import srcRes.ScreenParametersDevice;
import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.gamePlay.TypeModeGames;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.gameplay.J2DM_GamePlayParameters;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_KeyCodes;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateHighScoresTable extends J2DM_AbstractState implements IButtonCallBack {

	/**
	 * Number of game modes, read in create. It picks which menu is built, sizes
	 * _arrayModeGamesTexts and is the upper bound when stepping _indGameModes.
	 */
	private int _cantGameModes;
	/**
	 * Static, so the mode being shown survives destruction of this state and can be preset through
	 * setIndGamesMode before the screen loads; it indexes both the score tables and
	 * _arrayModeGamesTexts.
	 */
	static private int _indGameModes=0; 
	// menu de botones
	private J2DM_SimpleMenu _menu;
	//texto de la tabla
	private J2DM_TextField _nameText;
	private J2DM_TextField _scoreText;
	private J2DM_TextField _textFieldModeGame;
	/**
	 * Mode titles indexed by mode number; with a single mode only the CLASSIC slot exists.
	 */
	private String [] _arrayModeGamesTexts;
	
	public StateHighScoresTable()
	{
		super();
	}
	
	public StateHighScoresTable(J2DM_AbstractStateParameters parameters)
	{
		super(parameters);
	}
	
	public static int getIndGamesMode()
	{
		return _indGameModes;
	}
	
	/**
	 * No range check here; the value is used directly as an array index in loadResourcesComplete
	 * and refreshTextFields.
	 */
	public static void setIndGamesMode(int value)
	{
		_indGameModes = value;
	}

	public void create() {
		//webtrends
		J2DM_WebtrendsManager.getInstance().sendData(2, "/mainscreen/HighScoreState", "High Score State", "High_Score", null);

		// Read here so that every later step of this state sees the same count.
		_cantGameModes = J2DM_GamePlayParameters.getInstance().getCantGameModes();
		
		int []itemsLoaderIds = new int[]{
				ExternalFiles.BUTTON_SMALL,
				ExternalFiles.BACKGROUND_PLAYING,		
		};
		
		loadResources(itemsLoaderIds, false);
		
	}

	protected void loadResourcesComplete() {

		//creo las imagenes en las cuales se pondran los elementos
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_PLAYING);
		// Offscreen canvas the size of the stage; everything painted on it becomes the menu's
		// background sprite, so it is drawn once rather than every frame.
		J2DM_Image newImage = new J2DM_Image(J2DM_Image.getDefaultType(), J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight());
		J2DM_Graphics newGraphics = new J2DM_Graphics(newImage);

		//dibujo el background
		newGraphics.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight(), imageBackGround, Graphics.TOP | Graphics.LEFT);
		//dibujo el rectangulo semitransparente
		newGraphics.setColor(ScreenParametersApplication.COLOR_BACKGROUND_MENU);
		// The dark overlay is drawn at alpha 70 so the background shows through; alpha goes back
		// to 100 so the violet panel and its border are opaque.
		newGraphics.setGlobalAlpha(70);
		newGraphics.fillRect(0, 0, ScreenParametersScreen.WIDTH_GAME, ScreenParametersScreen.HEIGHT_GAME);
		newGraphics.setGlobalAlpha(100);
		newGraphics.setColor(ScreenParametersApplication.COLOR_VIOLETA);
		newGraphics.fillRect(ScreenParametersDevice.HIGH_SCORES_RECT_X, ScreenParametersApplication.HIGH_SCORES_RECT_Y, ScreenParametersDevice.HIGH_SCORES_RECT_WIDTH, ScreenParametersApplication.HIGH_SCORES_RECT_HEIGHT);
		//dibujo el rectangulo semitrapasente-borde
	    newGraphics.setColor(ScreenParametersApplication.COLOR_MENU_BORDER);
	    newGraphics.drawRect(ScreenParametersDevice.HIGH_SCORES_RECT_X, ScreenParametersApplication.HIGH_SCORES_RECT_Y, ScreenParametersDevice.HIGH_SCORES_RECT_WIDTH, ScreenParametersApplication.HIGH_SCORES_RECT_HEIGHT);
	    //titulo
		
		J2DM_TextField textField = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.HIGHSCORES));
		// The title is painted into the canvas and the text field is then destroyed, so it never
		// needs to be a stage element.
		textField.setX(ScreenParametersApplication.HIGH_SCORES_TITLE_X);
		textField.setY(ScreenParametersApplication.HIGH_SCORES_TITLE_Y);
		textField.draw(newGraphics);
		textField.destroy();
		textField = null;
		//elijo entre los dos distintos menues, segun la cantidad de modos de juego
		J2DM_GenericButton[][] buttons;
		// More than one mode gets a back/menu/next row; a single mode gets only the menu button.
		if(_cantGameModes>1)
			buttons = getButtonModeGames();
	else
		buttons = getButtonOneModeGame();
		
		J2DM_Point indSelected;
		
		// With three buttons, (0,1) points at buttons[0][1], the menu button in the middle; the
		// single-button menu only has (0,0).
		if(_cantGameModes>1)
			indSelected = new J2DM_Point(0.0F, 1.0F); //comienza seleccionado el boton de menu
		else
			indSelected = new J2DM_Point(0.0F, 0.0F); //comienza seleccionado el boton de menu
		
		_menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(newImage, new J2DM_Point(0.0F, 0.0F)), indSelected);
	
		_menu.show();
		
		//tabla
		String nameTable[] = J2DM_HighScoreTable.getInstance().getNameTable(_indGameModes);
		// Names and scores come from the same mode index, so the two columns stay in step.
		_nameText = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, nameTable); 
		_nameText.setX(ScreenParametersApplication.HIGH_SCORES_TEXTFIELD_NAMES_X);
		_nameText.setY(ScreenParametersApplication.HIGH_SCORES_TEXTFIELD_NAMES_Y);
		// Names are anchored left so they line up; the score field keeps its default anchor.
		_nameText.setAnchorX(Graphics.LEFT);
		J2DM_Stage.getInstance().addElement(_nameText, 3);
		
		String scoreTable[] = J2DM_HighScoreTable.getInstance().getStringScoreTable(_indGameModes);
		_scoreText = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, scoreTable); 
		_scoreText.setX(ScreenParametersApplication.HIGH_SCORES_TEXTFIELD_SCORES_X);
		_scoreText.setY(ScreenParametersApplication.HIGH_SCORES_TEXTFIELD_SCORES_Y);
		J2DM_Stage.getInstance().addElement(_scoreText, 3);
		
		//titulo de los modos de juego
		_arrayModeGamesTexts = new String[_cantGameModes];

		// CLASSIC must be a valid index for an array of length _cantGameModes, even when the count
		// is 1.
		_arrayModeGamesTexts[TypeModeGames.CLASSIC] = J2DM_Language.getInstance().getTextByKey(TextKeys.MODE_CLASSIC);
		if(_cantGameModes>1)
			_arrayModeGamesTexts[TypeModeGames.ADVENTURE] = J2DM_Language.getInstance().getTextByKey(TextKeys.MODE_ADVENTURE);
		
		
		// _indGameModes must be below _cantGameModes here, otherwise the lookup throws
		// ArrayIndexOutOfBoundsException.
		_textFieldModeGame = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, _arrayModeGamesTexts[_indGameModes]); 
		J2DM_Stage.getInstance().addElement(_textFieldModeGame, 3);
		_textFieldModeGame.setX(ScreenParametersApplication.HIGH_SCORES_TITLE_MODE_X);
		_textFieldModeGame.setY(ScreenParametersApplication.HIGH_SCORES_TITLE_MODE_Y);
	}
	
	/**
	 * Reuses the existing fields instead of rebuilding them; it is called only after _indGameModes
	 * has changed.
	 */
	private void refreshTextFields()
	{
		_nameText.setText( J2DM_HighScoreTable.getInstance().getNameTable(_indGameModes));
		_scoreText.setText(J2DM_HighScoreTable.getInstance().getStringScoreTable(_indGameModes));
		_textFieldModeGame.setText(_arrayModeGamesTexts[_indGameModes]);
	}
	
	private J2DM_GenericButton[][] getButtonOneModeGame()
	{
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_SMALL);
		
		// Type code 5 on this button is what buttonEvent treats as "go to main menu".
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[1][1];

		// boton de menu principal
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, 5, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.MENU), this);
		buttons[0][0].setX(ScreenParametersApplication.HIGH_SCORES_BTN_MENU_X );
		buttons[0][0].setY(ScreenParametersApplication.HIGH_SCORES_BTNS_Y);
		return buttons;
	}
	
	private J2DM_GenericButton[][] getButtonModeGames()
	{
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_SMALL);
	
		// Type codes 9, 5 and 11 map to back, menu and next in buttonEvent; their column order
		// matches the left-to-right X positions.
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[1][3];

		// boton atras
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, 9, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.BACK_GRAPHICS), this);
		buttons[0][0].setX(ScreenParametersApplication.HIGH_SCORES_BTN_BACK_X );
		buttons[0][0].setY(ScreenParametersApplication.HIGH_SCORES_BTNS_Y);

		// boton de menu principal
		buttons[0][1] = new J2DM_GenericButtonWithText(imageButton, 5, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.MENU), this);
		buttons[0][1].setX(ScreenParametersApplication.HIGH_SCORES_BTN_MENU_X);
		buttons[0][1].setY(ScreenParametersApplication.HIGH_SCORES_BTNS_Y);

		// boton siguiente
		buttons[0][2] = new J2DM_GenericButtonWithText(imageButton, 11, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.NEXT_GRAPHICS), this);
		buttons[0][2].setX(ScreenParametersApplication.HIGH_SCORES_BTN_NEXT_X  );
		buttons[0][2].setY(ScreenParametersApplication.HIGH_SCORES_BTNS_Y);
		
		return buttons;
	}

	public void buttonEvent(int event, J2DM_GenericButton button) {
		// Only event 0 is acted on; any other event code from a button is ignored.
		if (event == 0)
		{
			switch(button.getTypeButton())
			{
				case 5:
					_gameLoop.changeState(StatePrincipalMenu.class); 
				
					break;
					
				case 9:
					// Example with 2 modes: at index 0, back fails the check (-1 >= 0 is false)
					// and nothing changes; next moves to 1; a second next fails (2 < 2) and the
					// index stays at 1.
					if(_indGameModes -1>= 0)
					{
						_indGameModes--;
						refreshTextFields();
					}
					
					break;
					
				case 11:
					if(_indGameModes+1 < _cantGameModes )
					{
						_indGameModes++;
						refreshTextFields();
					}
					
					break;
			}
		}
	}

	
	/**
	 * The device BACK key does the same as the menu button; all other special keys are ignored.
	 */
	public void specialKeyPressed(int keyCode){
		switch (keyCode)
		{	
		case J2DM_KeyCodes.BACK:
			_gameLoop.changeState(StatePrincipalMenu.class);
			break;
		}
	}

	public void destroy()
	{
		// The null checks let destroy run even if loading never finished and the fields were never
		// created; each field is removed from layer 3, the layer it was added to.
		super.destroy();
		if(_menu!=null)
		{
			_menu.destroy();
			_menu = null;
		}
		if(_scoreText!=null)
		{
			J2DM_Stage.getInstance().removeElement(_scoreText, 3);
			_scoreText.destroy();
			_scoreText = null;
		}
		
		if(_nameText!=null)
		{
			J2DM_Stage.getInstance().removeElement(_nameText, 3);
			_nameText.destroy();
			_nameText = null;
		}
		
		if(_textFieldModeGame!=null)
		{
			J2DM_Stage.getInstance().removeElement(_textFieldModeGame, 3);
			_textFieldModeGame.destroy();
			_textFieldModeGame = null;
		}
		
		// Releases the two images requested in create, so a later visit loads them again.
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_SMALL);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_PLAYING);

	}

}
