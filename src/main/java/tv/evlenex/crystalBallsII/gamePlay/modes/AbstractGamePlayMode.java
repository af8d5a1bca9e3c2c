/*
 * Runs one level of a falling-ball matching game on top of the matrix manager it extends.
 * createLevel builds the board, the moving and preview balls, the score field and the timed bars.
 * After that, update runs once per frame. It makes any pending drop, advances the balls and
 * resolves each reported ball by its type into destroyed balls, score and explosions. It then
 * reports game over or level end to _statePlaying. Key, mouse and button input only set flags or
 * change the pause state, so all board changes happen inside update. destroy undoes the
 * registrations made by the constructor.
 */
package tv.evlenex.crystalBallsII.gamePlay.modes;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import srcRes.ScreenParametersDevice;
import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.CommonDrawingFunctions;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.core.TypeColumnsMenu;
import tv.evlenex.crystalBallsII.gamePlay.Ball;
import tv.evlenex.crystalBallsII.gamePlay.ExplodeBall;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.gamePlay.StatesPlaying;
import tv.evlenex.crystalBallsII.gamePlay.TypeAnimations;
import tv.evlenex.crystalBallsII.gamePlay.levels.AbstractLevel;
import tv.evlenex.crystalBallsII.gamePlay.levels.DataLevel;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.IPaused;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.display.J2DM_DisplayContainer;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.progressBar.IProgressTimeBar;
import tv.evlenex.j2dm.display.progressBar.J2DM_ProgressBarParameters;
import tv.evlenex.j2dm.display.progressBar.J2DM_ProgressTimeBar;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.gameplay.J2DM_ManagerExplodeBalls;
import tv.evlenex.j2dm.gameplay.J2DM_ManagerShowScore;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.matchLibrary.J2DM_StructControlBalls;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeBombBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeBonusBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeColorBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeDestroyDownBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeDestroySameColorBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeSideBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeTimeBall;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.media.J2DM_SoundManager;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_CaptureIncomingsCalls;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_KeyCodes;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.input.IListenKeyboard;
import tv.evlenex.j2dm.system.input.IMouseCapture;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * Subclasses must set _levelManager before calling createLevel, which reads it at once. The hooks
 * onFillMatrix, createProgressGame and actualizateProgress are empty here, and createLevel and
 * update call them.
 */
public class AbstractGamePlayMode extends J2DM_MatrixManager implements IListenKeyboard, IProgressTimeBar, IPaused, IButtonCallBack, IMouseCapture {
	
	/**
	 * Each J2DM_ProgressTimeBar gets one of these ids and passes it back to finishProgressTimeBar,
	 * which uses it to tell which bar ran out.
	 */
	final public static int ID_SLOW_MODE_BAR 		= 0;
	final public static int ID_ADD_ROW_BAR 		= 1;
	
	protected DataLevel _dataLevel;
	protected AbstractLevel _levelManager;
	protected Ball _movingBall;
	protected Ball _nextBall;

	
	protected J2DM_DisplayContainer _containerMovingBall;
	
	/**
	 * Reset to StatesPlaying.NORMAL at the start of each unpaused update; the switch at the end of
	 * update reads it.
	 */
	protected int _stateLoop;
	/**
	 * The balls that updateAllBallsFromMatrix reported this frame; update checks each one for
	 * matches according to its type.
	 */
	protected Vector _ballsToControl;

	/**
	 * True after a drop when no new moving ball could be made because another ball was still
	 * moving; update retries createMovingBall while it stays true.
	 */
	private boolean _flagCreateMovingBall;
	/**
	 * Input handlers set this and the next unpaused update uses it once. createMenuPause clears
	 * it, so a press made just before pausing does nothing.
	 */
	private boolean _flagDropRequested;
	
	private J2DM_NumberField _txScore;
	private int _score;
	
	private J2DM_ManagerShowScore _managerShowScore;
	private J2DM_ManagerExplodeBalls _managerExplodeBalls;
	private J2DM_DisplayContainer _containerExplodeBalls;
	
	private J2DM_ProgressTimeBar _slowModeBar;
	private J2DM_ProgressTimeBar _addRowBar;
	
	/**
	 * Speed given to moving balls: the level speed normally, and the level's slow speed while the
	 * slow-mode bar runs.
	 */
	private int _currentVelx;
	private int _currentVely;
	
	/**
	 * Set when the add-row bar finishes; update calls addRowToMatrixAndRestart each frame until no
	 * ball is moving and the row is added.
	 */
	private boolean _tryAddRowToMatrix;

	protected IStatePlaying _statePlaying;
	
	private J2DM_Sprite _spBackGround;
	private J2DM_SimpleMenu _menuPause;
	
	protected String _pathSoundGlass;
	protected String _pathSoundFinLevel;
	
	private Ball _templateBall;
	private ExplodeBall _templateExplodeBall;
	
	/**
	 * True from pauseOn until setPauseOff. While it is true, update returns at once and drop keys
	 * are ignored.
	 */
	private boolean _pause = false;

	
	J2DM_GenericButton _btnIconPause;

	private J2DM_CaptureIncomingsCalls _captureIncamingCalls;
	
	/**
	 * Registers for keyboard, mouse and pause events and for incoming-call capture before any
	 * level exists, so destroy must run to undo this. Sounds are loaded only when the sound
	 * manager is enabled, but both paths are kept either way.
	 */
	public AbstractGamePlayMode(IStatePlaying statePlaying, J2DM_Image imageBackGround) {
		super();
		
		_statePlaying = statePlaying;		
		
		J2DM_Stage.getInstance().suscribeKeyboardElement(this);
		J2DM_Stage.getInstance().suscribeMouseElement(this);
		J2DM_AbstractGameLoop.suscribePauseElement(this);
		_captureIncamingCalls = new J2DM_CaptureIncomingsCalls(this);
		
		_spBackGround = new J2DM_Sprite(imageBackGround);
		
		_pathSoundGlass = J2DM_Loader.getInstance().getPathById(ExternalFiles.SOUND_GLASS);
		_pathSoundFinLevel = J2DM_Loader.getInstance().getPathById(ExternalFiles.SOUND_FIN_LEVEL);
		
		if(J2DM_SoundManager.getInstance().getEnable()) {
			
			J2DM_SoundManager.getInstance().loadMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND), true);
			
			J2DM_SoundManager.getInstance().load(_pathSoundGlass);
			J2DM_SoundManager.getInstance().load(_pathSoundFinLevel);
			
		}
		
	}
	
	/**
	 * The order of steps matters here. The matrix exists before the ball buffer and onFillMatrix
	 * run. The preview ball has a type before createMovingBall copies it. The balls container is
	 * added again after the background so it draws on top. The score starts from the value held in
	 * SettingsGamePlay, which update writes back when a level ends.
	 */
	public void createLevel(int level) {
		
		addChild(_spBackGround);
		_spBackGround.setXFromGlobalToLocal(0);
		_spBackGround.setYFromGlobalToLocal(0);

		if(ScreenParametersApplication.ICON_PAUSE) {
			
			_btnIconPause = new J2DM_GenericButton(J2DM_Loader.getInstance().getImageById(ExternalFiles.ICON_PAUSE), 47, this);
			addChild(_btnIconPause);
			_btnIconPause.setNewRegpoints(new J2DM_Point(0.0F, 0.0F));
			_btnIconPause.setXFromGlobalToLocal(ScreenParametersApplication.PLY_PAUSE_ICON_X);
			_btnIconPause.setYFromGlobalToLocal(ScreenParametersApplication.PLY_PAUSE_ICON_Y);
			
		}
		
		setCantMatch(ScreenParametersApplication.CANT_MATCH);
		setCantMatchDiagonal(ScreenParametersApplication.CANT_MATCH_DIAGONAL);
		
		_dataLevel = _levelManager.getDataLevel(level);
		
		// Arguments go in y, x order, the same row-then-column order this class uses for grid
		// positions.
		createMatrix(_levelManager.getMaxy(), _levelManager.getMaxx());

		_currentVelx = _dataLevel.velx;
		_currentVely = _dataLevel.vely;
		
		_templateBall = new Ball(this, ScreenParametersScreen.WIDTH_SLOT, ScreenParametersScreen.HEIGHT_SLOT, _dataLevel.cantColors, 1, 1, _dataLevel.velx , _dataLevel.vely , null);
		// Balls taken by getFreeBall come from this buffer of 130 copies of _templateBall, so the
		// matrix must exist first.
		createBufferBalls(_templateBall, 130);
		
		onFillMatrix();

		// The preview ball is made and given a type first. createMovingBall then copies that type
		// and gives the preview a new one.
		createEmptyContainerForMovingBall();
		createNextBall();
		setNextColorBall();
		
		createMovingBall();
		// Cleared here so no retry is pending at the start, even if createMovingBall found a ball
		// already moving.
		_flagCreateMovingBall = false;
		
		_flagDropRequested = false;

		_score = SettingsGamePlay.getInstance().getCurrentScore();
		_txScore = new J2DM_NumberField(ScreenParametersApplication.NUMBER_FONT_GAME, _score);
		_txScore.setAnchorX(Graphics.LEFT);
		addChild(_txScore);
		_txScore.setXFromGlobalToLocal(ScreenParametersApplication.PLY_TXT_CURRENT_SCORE_X);
		_txScore.setYFromGlobalToLocal(ScreenParametersDevice.PLY_TXT_CURRENT_SCORE_Y);
		
		_managerShowScore = new J2DM_ManagerShowScore(ScreenParametersApplication.LENGTH_BUFFER_SHOW_SCORE, ScreenParametersApplication.FRAMES_TO_SHOW_SCORE, ScreenParametersApplication.NUMBER_FONT_GAME);
	
		_containerExplodeBalls = new J2DM_DisplayContainer();
		J2DM_Stage.getInstance().addElement(_containerExplodeBalls, 1);
		_templateExplodeBall = new ExplodeBall(this, ScreenParametersScreen.WIDTH_SLOT, ScreenParametersScreen.HEIGHT_SLOT, _dataLevel.cantColors, null); 
		_managerExplodeBalls = new J2DM_ManagerExplodeBalls(ScreenParametersApplication.LENGTH_BUFFER_EXPLODE_BALLS, _templateExplodeBall, _containerExplodeBalls);
		
		createProgressGame();

		// The slow-mode bar is created idle. initSlowMode starts it when a time ball matches, and
		// when it ends finishProgressTimeBar restores the level speed.
		_slowModeBar = new J2DM_ProgressTimeBar(ID_SLOW_MODE_BAR, this, new J2DM_ProgressBarParameters(new J2DM_Rect(ScreenParametersScreen.BAR_TIME_X, ScreenParametersScreen.BAR_TIME_Y, ScreenParametersScreen.BAR_TIME_WIDTH, ScreenParametersScreen.BAR_TIME_HEIGHT), _dataLevel.deltaTimeSlow, 0, ScreenParametersScreen.BAR_TIME_COLOR));
		J2DM_Stage.getInstance().addElement(_slowModeBar, 1);
	
		// The add-row bar exists only when cantTempAddRow is above zero. Later uses either check
		// it for null or come only from this bar's own callback.
		if(_dataLevel.cantTempAddRow > 0) {

			_addRowBar = new J2DM_ProgressTimeBar(ID_ADD_ROW_BAR, this, new J2DM_ProgressBarParameters(new J2DM_Rect(ScreenParametersScreen.ADD_ROW_X, ScreenParametersScreen.ADD_ROW_Y, ScreenParametersScreen.ADD_ROW_WIDTH, ScreenParametersScreen.ADD_ROW_HEIGHT), _dataLevel.cantTempAddRow, ScreenParametersDevice.TYPE_ADD_ROW, ScreenParametersScreen.ADD_ROW_COLOR));
			_addRowBar.setFlipV(-1);
			_addRowBar.start();
			J2DM_Stage.getInstance().addElement(_addRowBar, 1);

		}

		// Re-add the balls container so it is drawn above the background
		removeChild(_ballsContainer);
		addChild(_ballsContainer);

		// Clips the balls container to the playing field rectangle.
		_ballsContainer.setMask(new J2DM_Rect(ScreenParametersScreen.PLY_MASK_BALLS_X, ScreenParametersScreen.PLY_MASK_BALLS_Y, ScreenParametersScreen.PLY_MASK_BALLS_WIDTH, ScreenParametersScreen.PLY_MASK_BALLS_HEIGHT));
		
		_tryAddRowToMatrix = false;

		if(canPlayMusicOnDevice()) {
			J2DM_SoundManager.getInstance().playMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND));
		}
		
	}

	/**
	 * Every music start and stop goes through this check, which returns true.
	 */
	private boolean canPlayMusicOnDevice() {

		return true;
		
	}
	
	/**
	 * Called once from createLevel after the matrix and ball buffer exist, to place the starting
	 * balls; empty here.
	 */
	protected void onFillMatrix() {
		
	}
	
	/**
	 * Called from createLevel after the explosion setup and before the bars are built; empty here.
	 */
	protected void createProgressGame() {
		
	}
	
	/**
	 * Called from update with each list of destroyed balls, including empty lists from bomb, down
	 * and side balls; empty here.
	 */
	protected void actualizateProgress(Vector ballsDestroyed) {
		
	}
	
	/**
	 * Registered in the constructor as a pause element. It freezes both bars, shows the pause menu
	 * and stops music. Play resumes only when a menu button calls setPauseOff.
	 */
	public void pauseOn() {
		
		_pause = true;
		
		if(_addRowBar != null) {
			
			_addRowBar.setPauseOn();
			
		}
		
		if(_slowModeBar != null) {
			
			_slowModeBar.setPauseOn();
			
		}
		
		createMenuPause();
		
		if(canPlayMusicOnDevice()) {
			
			J2DM_SoundManager.getInstance().stopMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND));
			
		}
		
	}
	
	/**
	 * Clears the pause here and in the game loop, resumes both bars and restarts music. The pause
	 * menu stays up until the next update, which runs because _pause is now false, then hides and
	 * destroys it.
	 */
	public void setPauseOff() {
		
		_pause = false;
		J2DM_AbstractGameLoop.setPauseOff();
		
		if(_addRowBar != null) {
			
			_addRowBar.setPauseOff();
			
		}
		
		if(_slowModeBar != null) {
			
			_slowModeBar.setPauseOff();
			
		}

		
		if(canPlayMusicOnDevice()) {
			
			J2DM_SoundManager.getInstance().playMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND));
			
		}
		
	}
	
	/**
	 * Empty, so resuming goes only through setPauseOff.
	 */
	public void pauseOff() {
		
	}
	
	/**
	 * Only one pause menu can exist, so a repeat call returns early. The menu background is a
	 * stage-sized screenshot of the current frame with a titled panel drawn on it. The button type
	 * ids 15 (resume) and 5 (menu) are the values buttonEvent switches on.
	 */
	private void createMenuPause() {
		
		if(_menuPause != null) {
			
			return;
			
		};
		
		_flagDropRequested = false;
		
		J2DM_Image imagePause = new J2DM_Image(J2DM_Image.getDefaultType(), J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight());
		J2DM_Graphics graphicsPause = new J2DM_Graphics(imagePause);
		
		takeScreenShot(graphicsPause);
		
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		
		
		J2DM_GenericButton[][] buttons;
		
		// Either two rows of one button or one row of two; the array is indexed [row][column].
		if(ScreenParametersApplication.TYPE_MENU_PAUSE == TypeColumnsMenu.ONE_COLUMNS) {
			
			/*
			 * 			Continuar
			 * 
			 * 					Salir
			 * 
			 */
	
			buttons = new J2DM_GenericButton[2][1];
			buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, 15, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.RESUME), this); 
			buttons[0][0].setX(ScreenParametersApplication.PLY_PAUSE_BTN1_X); 
			buttons[0][0].setY(ScreenParametersDevice.PLY_PAUSE_BTN1_Y);
			
			buttons[1][0] = new J2DM_GenericButtonWithText(imageButton, 5, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.MENU), this); 
			buttons[1][0].setX(ScreenParametersApplication.PLY_PAUSE_BTN2_X); 
			buttons[1][0].setY(ScreenParametersDevice.PLY_PAUSE_BTN2_Y);
	
		} else {
			
			/*
			 * 			Continuar			Salir
			 * 
			 */
	
			buttons = new J2DM_GenericButton[1][2];
			buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, 15, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.RESUME), this); 
			buttons[0][0].setX(ScreenParametersApplication.PLY_PAUSE_BTN1_X); 
			buttons[0][0].setY(ScreenParametersDevice.PLY_PAUSE_BTN1_Y);
			
			buttons[0][1] = new J2DM_GenericButtonWithText(imageButton, 5, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.MENU), this); 
			buttons[0][1].setX(ScreenParametersApplication.PLY_PAUSE_BTN2_X); 
			buttons[0][1].setY(ScreenParametersDevice.PLY_PAUSE_BTN2_Y);
			
		}

		// Drawn onto the screenshot after the buttons are built, so the panel becomes part of the
		// menu's background image.
		CommonDrawingFunctions.createRectWithButtonTv(graphicsPause, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.PAUSA), 0.25F);
		
		
		_menuPause = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(imagePause, new J2DM_Point(0.0F , 0.0F)));
		
		_menuPause.show();
	}

	/**
	 * Only event 0 is handled. The type ids match those given when the buttons were built: 15 for
	 * resume, 47 for the pause icon and 5 for returning to the menu.
	 */
	public void buttonEvent(int event, J2DM_GenericButton button) {
		
		if(event == 0) {

			switch (button.getTypeButton()) {
			case 15:
				
				setPauseOff();
				
				break;
			case 47:
				
					J2DM_AbstractGameLoop.setPauseOn();
					J2DM_AbstractGameLoop.setPauseOff();
					
				break;

				
			// setPauseOff runs before gotoMenu so the game loop's pause is cleared before the
			// state changes.
			case 5:
	
				setPauseOff();

				_statePlaying.gotoMenu();
				
				break;

			default:
				break;
			}
			
		}
	}
	
	public void keyPressed(char key) {
		
		if(key == 'p') {
			
				J2DM_AbstractGameLoop.setPauseOn();
				J2DM_AbstractGameLoop.setPauseOff();
			
		}
		
	}
	
	public void keyReleased(char key) {
		
	}
	
	public void keyRepeated(char key) {
		
	}
	
	/**
	 * Codes -7, -6 and BACK share one branch. Codes 1, 4 and 32 request a drop, which is only
	 * recorded as a flag and is ignored while paused.
	 */
	public void specialKeyPressed(int keyCode) {
		
		switch (keyCode) {
			case -7:
			case -6:
			case J2DM_KeyCodes.BACK:
				
					J2DM_AbstractGameLoop.setPauseOn();
					J2DM_AbstractGameLoop.setPauseOff();

				break;
				
			case 1:
			case 4:
			case 32:
				
				if(!_pause) {
					
					_flagDropRequested = true;
					
				}
				
				break;
				
			default:
				break;
		}
	}
	
	public void specialKeyReleased(int keyCode) {

	}
	
	public void specialKeyRepeated(int keyCode) {

	}
	
	/**
	 * The preview is its own Ball, not taken from the buffer, and is drawn on stage layer 2 at the
	 * next-ball position.
	 */
	private void createNextBall() {
		
		_nextBall = new Ball(this, ScreenParametersScreen.WIDTH_SLOT, ScreenParametersScreen.HEIGHT_SLOT, _dataLevel.cantColors, null);
		_nextBall.setX(ScreenParametersScreen.PLY_NEXT_BALL_X);
		_nextBall.setY(ScreenParametersScreen.PLY_NEXT_BALL_Y);
		J2DM_Stage.getInstance().addElement(_nextBall, 2);
		
	}
	
	private void setNextColorBall() {
		
		_nextBall.generateNewTypeBall(_dataLevel);

	}
	
	/**
	 * Placed at this manager's own _x and _y, so a moving ball positioned from grid coordinates
	 * lines up with the matrix.
	 */
	private void createEmptyContainerForMovingBall() {
		
		_containerMovingBall = new J2DM_DisplayContainer();
		_containerMovingBall.setX(_x);
		_containerMovingBall.setY(_y);
		
		J2DM_Stage.getInstance().addElement(_containerMovingBall, 1);
		
	}
	
	/**
	 * Does nothing while any matrix ball is moving and leaves _flagCreateMovingBall set so update
	 * tries again. Otherwise it takes a buffered ball and gives it the current speed. It places
	 * the ball at the start cell raised by the moving-ball offset and starts it in direction 2.
	 */
	private void createMovingBall() {
		
		if(!checkIfThereIsAnyBallMoving()) {
			
			_movingBall = (Ball) getFreeBall();
			
			_movingBall.setVelx(_currentVelx);
			_movingBall.setVely(_currentVely);
			
			
			
			_movingBall.setGridx(ScreenParametersApplication.INIT_GRID_X);
			_movingBall.setGridy(ScreenParametersApplication.INIT_GRID_Y);
			_movingBall.refreshCoordinatesFromGridXY();

	
			_movingBall.setOffsetYFromMovingBall(ScreenParametersScreen.DELTAY_MOVING_BALL);
			_movingBall.refreshCoordinatesFromOffsetYMovingBall();

			
			_movingBall.setDirection(2);
			
			// The moving ball takes the type shown in the next-ball preview
			_movingBall.setTypeBall(_nextBall.getTypeBall().duplicate(_movingBall));
			
			_containerMovingBall.addChild(_movingBall);
			
			_flagCreateMovingBall = false;
			
			setNextColorBall();
			
		}
		
	}
	
	/**
	 * _movingBall is null between a drop and the next successful createMovingBall. If startFall
	 * returns false the ball stays put and the request is not kept, because update clears the flag
	 * anyway. On success the ball moves from its container into the matrix at its grid cell.
	 */
	private void dropMovingBall() {
		
		// _movingBall is null between a drop and the next successful createMovingBall.
		if(_movingBall == null) {
			return;
		}
		
		if(_movingBall.startFall()) {
			
			_containerMovingBall.removeChild(_movingBall);
			
			addBallToMatrix(_movingBall, _movingBall.getGridy(), _movingBall.getGridx());
			
			tryToCreateMovingBall();
			
		}
		
	}
	
	/**
	 * _movingBall is cleared first so that update and dropMovingBall skip it until a new ball
	 * exists. The flag stays set if creation has to wait.
	 */
	private void tryToCreateMovingBall() {
		
		_flagCreateMovingBall = true;
		_movingBall = null;	
		createMovingBall();
		
	}
	
	/**
	 * Order within a frame: remove the pause menu left from the last pause, run any pending drop,
	 * advance the matrix balls, move the moving ball, and resolve each reported ball. Then it
	 * retries pending ball creation and row addition and checks for loss.
	 */
	public void update() {
		
		if(_pause) {
			
			return;
			
		}
		
		// Reached only after setPauseOff has cleared _pause, so this runs on the first unpaused
		// frame.
		if(_menuPause != null) {
			
			_menuPause.hide();
			_menuPause.destroy();
			_menuPause = null;
			
		}
		
		if(_flagDropRequested) {
			
			dropMovingBall();
			
			_flagDropRequested = false;
			
		}
		
		_stateLoop = StatesPlaying.NORMAL;
		
		_ballsToControl = updateAllBallsFromMatrix();
		
		if(_movingBall != null) {
			
			// loop returns a state code, and only 6 and 7 are acted on here.
			int stateMovingBall = _movingBall.loop();
			
			if(stateMovingBall == 6) { // Encontro la pared con la moving Ball
				
				_movingBall.setDirection(1);
				_movingBall.refreshCoordinatesFromOffsetYMovingBall();
				
			}
			
			// State 7 drops the ball, just as a drop request does.
			if(stateMovingBall == 7) {
				
				dropMovingBall();
				
			}
			
		}
		
		J2DM_Ball tempBall = null;
		Vector ballsDestroyed = null;
		J2DM_StructControlBalls structBalls;
		
		// Chequeo de bolas si hay algun grupo de colores
		
		int cantBallsToControl = _ballsToControl.size();
		
		for(int i = 0 ; i < cantBallsToControl ; i++) {
			
			tempBall = (J2DM_Ball) _ballsToControl.elementAt(i);
			ballsDestroyed = null;
			
			// A same-color destroyer or a time ball is also handled in this branch. Bomb, down and
			// side balls are reached only when the type is not a color ball.
			if(tempBall.getTypeBall() instanceof J2DM_TypeColorBall) {
				
				// The color is read here, before the type can be replaced below; the no-match branch
				// puts it back on the new plain color type.
				int color = ((J2DM_TypeColorBall) tempBall.getTypeBall())._color;
				
				// The result holds up-left diagonal, up-right diagonal and free lists after
				// cleanStructBalls filters it against _typeControlNewBalls. Any list that is not
				// empty counts as a match.
				structBalls = getMatchBallsDiagonalAndFree(_matrix, tempBall.getGridy(), tempBall.getGridx(), tempBall.getColor());
				
				cleanStructBalls(_typeControlNewBalls, structBalls);
				
				// With no match the ball loses any special type. It becomes a plain color ball
				// carrying the color saved above.
				if(structBalls.ballsDiagonalUpLeft.size() <= 0 && structBalls.ballsDiagonalUpRight.size() <= 0 && structBalls.ballsFree.size() <= 0) {

					// No match: the ball becomes a plain color ball keeping its color
					J2DM_TypeColorBall newTypeColor = new J2DM_TypeColorBall(tempBall, TypeAnimations.ColorsAnimations, false, _dataLevel.cantColors);
					tempBall.setTypeBall(newTypeColor);
					tempBall.setColor(color);
					
				} else {
					
					if(tempBall.getTypeBall() instanceof J2DM_TypeDestroySameColorBall) {
						
						// Replaces the match with every ball of that color, using the color saved
						// before any type change.
						structBalls = getAllBallsWithSameColor(color);
						
					} else if(tempBall.getTypeBall() instanceof J2DM_TypeTimeBall) {
						
						// The time ball's own match is still destroyed after slow mode starts.
						initSlowMode();
						
					}
					
					ballsDestroyed = destroyBalls(structBalls);

					// Scores on the number of balls actually destroyed, not the number matched.
					manageScore(tempBall, ballsDestroyed.size());

					actualizateProgress(ballsDestroyed);

				}
				
			} else if(tempBall.getTypeBall() instanceof J2DM_TypeBombBall) {

				// Destroys every ball touching the cell; the glass sound plays only when the free
				// list has balls.
				structBalls = getAllTouchingBalls(tempBall.getGridy(), tempBall.getGridx());
				
				if(structBalls.ballsFree.size() > 0) {
				
					J2DM_SoundManager.getInstance().play(_pathSoundGlass);
					
				}

				ballsDestroyed = destroyBalls(structBalls);

				manageScore(tempBall, ballsDestroyed.size());

				actualizateProgress(ballsDestroyed);

			} else if(tempBall.getTypeBall() instanceof J2DM_TypeDestroyDownBall) {
				
				// Destroys the balls that getAllDownBalls returns for this cell, with the same
				// sound rule as the bomb.
				structBalls = getAllDownBalls(tempBall.getGridy(), tempBall.getGridx());
				
				if(structBalls.ballsFree.size() > 0) {
				
					J2DM_SoundManager.getInstance().play(_pathSoundGlass);
					
				}

				ballsDestroyed = destroyBalls(structBalls);					

				manageScore(tempBall, ballsDestroyed.size());

				actualizateProgress(ballsDestroyed);

			} else if(tempBall.getTypeBall() instanceof J2DM_TypeSideBall) {

				// Destroys the balls getSideBalls returns. Progress is updated before scoring, and
				// this branch scores only when more than one ball is destroyed: one scores
				// nothing, two score.
				structBalls = getSideBalls(tempBall.getGridy(), tempBall.getGridx());
				
				if(structBalls.ballsFree.size() > 0) {
				
					J2DM_SoundManager.getInstance().play(_pathSoundGlass);
					
				}

				ballsDestroyed = destroyBalls(structBalls);
				
				actualizateProgress(ballsDestroyed);
				
				if(ballsDestroyed.size() > 1) {
				
					manageScore(tempBall, ballsDestroyed.size());
					
				}

			}
			
			if(ballsDestroyed != null && ballsDestroyed.size() > 0) {
			
				// Puede ser que no encuentre balls por lo que no va a ser necesario ponerlas en explosion
				_managerExplodeBalls.addBall(ballsDestroyed);
				
			}
			
		}
		
		// Retries a moving ball that could not be made during a drop because another ball was
		// still moving.
		if(_flagCreateMovingBall) {
			
			createMovingBall();
			
		}

		if(_tryAddRowToMatrix) {
			
			addRowToMatrixAndRestart();
			
		}
		
		// An idle ball in the losing row ends the game

		if(checkIfThereIsAnyIdleBallInRow(ScreenParametersApplication.ROW_LOOSE)) {

			_stateLoop = StatesPlaying.GAME_OVER;
			
		}
		
		switch (_stateLoop) {
		case StatesPlaying.GAME_OVER:
			
			if(canPlayMusicOnDevice()) {
				J2DM_SoundManager.getInstance().stopMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND));
			}
			
			// Score and a final screenshot go into SettingsGamePlay before control passes on, so
			// later screens and the next level can read them.
			SettingsGamePlay.getInstance().setCurrentScore(_score);
			saveImage();
			_statePlaying.gameOver();
			
			break;

		// Nothing in this class assigns FINISH_LEVEL. It can be set by code that runs between the
		// reset at the top of update and this switch, such as an overridden actualizateProgress.
		case StatesPlaying.FINISH_LEVEL:
			
			if(canPlayMusicOnDevice()) {
				J2DM_SoundManager.getInstance().stopMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND));
			}
			
			SettingsGamePlay.getInstance().setCurrentScore(_score);
			saveImage();			
			_statePlaying.finishLevel();
			
			break;
			
		default:
			break;
		}
		
	}
	
	/**
	 * Captures the final frame into a new stage-sized image.
	 */
	private void saveImage() {
		J2DM_Image newImage = new J2DM_Image(J2DM_Image.getDefaultType(), J2DM_Stage.getInstance().getWidth() , J2DM_Stage.getInstance().getHeight());
		takeScreenShot(newImage.getGraphics());
		
		SettingsGamePlay.getInstance().setImage(newImage);
	}
	

	/**
	 * Draws this manager and its children first, then the preview ball, the moving ball and the
	 * add-row bar, which sit on stage layers rather than as children. The slow-mode bar and the
	 * explosion container are not drawn.
	 */
	protected void takeScreenShot(J2DM_Graphics graphics) {
		
		draw(graphics);
		
		if(_nextBall != null) {
			
			_nextBall.draw(graphics);
			
		}
		
		if(_movingBall != null) {
			
			_movingBall.draw(graphics);
			
		}
		
		if(_addRowBar != null) {
			
			_addRowBar.draw(graphics);
			
		}
		
	}
	
	/**
	 * Called when a bar's time runs out, with the id the bar was built with.
	 */
	public void finishProgressTimeBar(int id) {

		switch (id) {
		case AbstractGamePlayMode.ID_SLOW_MODE_BAR:
			// Slow mode ends, so the level speed goes back to the moving ball and to balls made
			// later.
			_currentVelx = _dataLevel.velx;
			_currentVely = _dataLevel.vely;
			
			if(_movingBall != null) {
				
				_movingBall.setVelx(_currentVelx);
				_movingBall.setVely(_currentVely);
				
			}
			
			break;
		case ID_ADD_ROW_BAR:
			
			// The flag is set first so that, if a ball is moving, update keeps retrying.
			_tryAddRowToMatrix = true;
			addRowToMatrixAndRestart();
			
			break;
		default:
			
			break;
		}
		
	}
	
	/**
	 * Adds a row only when no matrix ball is moving, and restarts the bar's countdown at that
	 * moment. _addRowBar is not null-checked because only that bar's callback sets the retry flag.
	 */
	private void addRowToMatrixAndRestart() {
		
		if(!checkIfThereIsAnyBallMoving()) {
			
			_addRowBar.start();
			addRowFromLastLine(ScreenParametersApplication.CANT_MATCH);
			
			_tryAddRowToMatrix = false;
			
		}
		
	}
	
	/**
	 * Runs for each time-ball match and starts the bar each time. The current moving ball slows at
	 * once, and new balls take the slow speed until the bar finishes.
	 */
	private void initSlowMode() {
		
		_slowModeBar.start();
		
		_currentVelx = _dataLevel.slowVelx;
		_currentVely = _dataLevel.slowVely;

		if(_movingBall != null) {
			
			_movingBall.setVelx(_currentVelx);
			_movingBall.setVely(_currentVely);
			
		}
		
	}
	
	/**
	 * Nothing is scored for a null ball or zero destroyed. The base MATCH_SCORE is raised by twice
	 * MATCH_SCORE for each ball beyond CANT_MATCH, then multiplied by the bonus. Example: with
	 * CANT_MATCH 3 and MATCH_SCORE 10, five balls give 10 + 2 × 20 = 50, and a bonus of 2 makes
	 * 100.
	 */
	private void manageScore(J2DM_Ball stopBall, int cantMatch) {
		
		if(stopBall == null) {
			
			return;
			
		}
		
		if(cantMatch == 0) {
			
			return;
			
		}
		
		int bonusMultiplier = 1;
		
		if(stopBall.getTypeBall() instanceof J2DM_TypeBonusBall) {
			bonusMultiplier = ((J2DM_TypeBonusBall)stopBall.getTypeBall()).getBonus();
		}
		
		int scoreToSum = ScreenParametersApplication.MATCH_SCORE;
		
		if(cantMatch > ScreenParametersApplication.CANT_MATCH) {
			scoreToSum += (cantMatch - ScreenParametersApplication.CANT_MATCH) * (ScreenParametersApplication.MATCH_SCORE * 2);  
		}
		
		int deltaScore = scoreToSum * bonusMultiplier;
		
		_score += deltaScore;
		_txScore.setTextNumber(_score);
		
		// Ball coordinates are relative to this manager, so _x and _y are added to place the
		// pop-up on the stage.
		_managerShowScore.showScore(stopBall.getX() + _x, stopBall.getY() + _y, deltaScore);

	}
	
	/**
	 * Each piece is removed from the stage or from its parent before it is destroyed, and each is
	 * null-checked because some pieces exist only in some levels.
	 */
	public void destroy() {

		if(_templateBall != null) {
			
			_templateBall.destroy();
			_templateBall = null;
			
		}
		
		if(_spBackGround != null) {
			
			removeChild(_spBackGround);
			_spBackGround.destroy();
			_spBackGround = null;
			
		}

		_dataLevel = null;
		_levelManager = null;

		// _movingBall is only ever set after createLevel has made _containerMovingBall, so the
		// container is present here.
		if(_movingBall != null) {
			
			_containerMovingBall.removeChild(_movingBall);
			_movingBall.destroy();
			_movingBall = null;
			
		}
		
		if(_containerMovingBall != null) {
			
			J2DM_Stage.getInstance().removeElement(_containerMovingBall, 1);
			_containerMovingBall.destroy();
			_containerMovingBall = null;
			
		}

		if(_nextBall != null) {
		
			J2DM_Stage.getInstance().removeElement(_nextBall, 2);
			_nextBall.destroy();
			_nextBall = null;
			
		}
		
		if(_managerShowScore != null) {
			
			_managerShowScore.destroy();
			_managerShowScore = null;
			
		}
		
		if(_templateExplodeBall != null) {
			
			_templateExplodeBall.destroy();
			_templateExplodeBall = null;
			
		}
				
		if(_managerExplodeBalls != null) {
			
			_managerExplodeBalls.destroy();
			_managerExplodeBalls = null;
			
		}
		
		if(_containerExplodeBalls != null) {
		
			J2DM_Stage.getInstance().removeElement(_containerExplodeBalls, 1);
			_containerExplodeBalls.destroy();
			_containerExplodeBalls = null;
			
		}
		
		if(_slowModeBar != null) {
		
			J2DM_Stage.getInstance().removeElement(_slowModeBar, 1);
			_slowModeBar.destroy();
			_slowModeBar = null;
			
		}
		
		if(_addRowBar != null) {
			
			J2DM_Stage.getInstance().removeElement(_addRowBar, 1);
			_addRowBar.destroy();
			_addRowBar = null;
			
		}

		if(_menuPause != null) {
			
			_menuPause.destroy();
			_menuPause = null;
			
		}
		
		if(_captureIncamingCalls != null) {
			
			_captureIncamingCalls.destroy();
			_captureIncamingCalls = null;
			
		}
		
		if(_btnIconPause != null) {
			
			removeChild(_btnIconPause);
			_btnIconPause.destroy();
			_btnIconPause = null;
			
		}
		
		if(_txScore != null) {
			
			removeChild(_txScore);
			_txScore.destroy();
			_txScore = null;
			
		}
		
		if(_ballsToControl != null) {
			
			_ballsToControl.removeAllElements();
			_ballsToControl = null;
			
		}
		
		// Leaves the stage and game-loop lists joined in the constructor, so input and pause calls
		// stop reaching this object.
		J2DM_Stage.getInstance().unsuscribeKeyboardElement(this);
		J2DM_AbstractGameLoop.unsuscribePauseElement(this);
		J2DM_Stage.getInstance().unsuscribeMouseElement(this);
		
		J2DM_SoundManager.getInstance().destroyMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND));
		
		super.destroy();
		
	}

	public void onMouseDown(int x, int y) {
	}
	
	public void onMouseUp(int x, int y) {
	}
	
	public void onMouseMove(int x, int y) {
	}

	/**
	 * A tap anywhere on the stage counts as key code 4, which requests a drop.
	 */
	public void onMouseDownStage(int x, int y) {
		
		specialKeyPressed(4);
		
	}

	public void onMouseUpStage(int x, int y) {
		
	}

	/**
	 * Mouse-capture answers: no bounds, never pressed, always enabled and visible.
	 */
	public J2DM_Rect getBounds() {
		return null;
	}

	public boolean isPressed() {
		return false;
	}
	
	public boolean getEnable() {
		return true;
	}

	public boolean getVisible() {
		return true;
	}

}
