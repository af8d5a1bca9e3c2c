/*
 * Startup state that waits until the stage is ready, initializes platform parameters and requests
 * four image resources. Once loading finishes, loadResourcesComplete registers the fonts and ball
 * animations, sizes the score table, and sets ad, touch, orientation and GC options by platform
 * and device number. Its last step switches the game loop to StateShowLogo. The Class for
 * StateShowLogo is looked up by name once and kept in a static field. The fonts and animations
 * read images through J2DM_Loader, so they can only be built after the load completes.
 */
package tv.evlenex.crystalBallsII.states;

import java.util.Hashtable;

import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.gamePlay.TypeAnimations;
import tv.evlenex.crystalBallsII.gamePlay.TypeModeGames;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.crystalBallsII.platform.PlatformParameters;
import tv.evlenex.crystalBallsII.platform.TextManager;
import tv.evlenex.j2dm.ads.J2DM_AdManager;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.currency.J2DM_TapJoyManager;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.gameplay.J2DM_GamePlayParameters;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.J2DM_AnimationLibrary;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.debug.meter.J2DM_Meter;
import tv.evlenex.j2dm.system.fonts.J2DM_Font;
import tv.evlenex.j2dm.system.fonts.J2DM_FontsManager;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;
import tv.evlenex.j2dm.utils.J2DM_SpriteTools;

public class StateInitApplication extends J2DM_AbstractState {
	/**
	 * Resolved lazily in loadResourcesComplete and shared by all instances, so Class.forName runs
	 * only while it is still null.
	 */
	static Class stateShowLogoClass;

	public StateInitApplication() {
		
	}

	public StateInitApplication(J2DM_AbstractStateParameters p) {
		super(p);
	}

	//-----------------------------------------------------------------------------
	public void create() {
		
		// Reports entry into this state to Webtrends, using the same path and category as the
		// resolution report sent after loading.
		J2DM_WebtrendsManager.getInstance().sendData(2, "/mainscreen/GameLoop", "InitApplication", "Init_Application",null);
		
	}

	//-----------------------------------------------------------------------------
	public void update() {
		super.update();

		// Until the stage reports ready, update does nothing beyond the base class work.
		if (J2DM_Stage.getInstance().isReady()) {
			
			PlatformParameters.init();
			
			// The ExternalFiles entries are created before their ids are handed to loadResources
			// below.
			ExternalFiles.createResources();

			// These four ids are exactly the images read later by createFontsAndTexts and
			// createAnimations; removing one leaves getImageById there without its image.
			int itemsLoaderIds[] = { ExternalFiles.FONT, ExternalFiles.NUMBER_FONT, ExternalFiles.BALLS, ExternalFiles.EXPLODE_BALLS};

			loadResources(itemsLoaderIds, false);
		}
	}

	//-----------------------------------------------------------------------------

	// Una vez que se carguen todos los recursos.
	protected void loadResourcesComplete() {

		Hashtable par = new Hashtable();
		par.put("width", ScreenParametersScreen.WIDTH_GAME+"");
		par.put("height", ScreenParametersScreen.HEIGHT_GAME+"");

    	// Sends the resolution as text, e.g. width 240 and height 320 give "Game_Resolution -
    	// Width:240 Height:320".
    	J2DM_WebtrendsManager.getInstance().sendData(2, "/mainscreen/GameLoop", "InitApplication",
    															"Game_Resolution "+"- Width:"+ScreenParametersScreen.WIDTH_GAME +" Height:"+ScreenParametersScreen.HEIGHT_GAME
    															, null);
		
		

		// Genero las fonts y los textos
		createFontsAndTexts();

		// Genero las animaciones
		createAnimations();

		// Init Score
		J2DM_GamePlayParameters.getInstance().setCantGameModes(TypeModeGames.CANT_GAME_MODES);
		// The table holds CANT_SCORES entries for each of CANT_GAME_MODES modes, the same mode
		// count given to the gameplay parameters just above.
		J2DM_HighScoreTable.getInstance().init(ScreenParametersScreen.CANT_SCORES,TypeModeGames.CANT_GAME_MODES);

		// Ubicación en altura del textField dentro de los botones de los menúes
		J2DM_GenericButtonWithText.setDefaultYTextField(ScreenParametersScreen.DEFAULT_Y_TEXTFIELD_BUTTONS);

		// Configuración de los servidores de ads según la plataforma
		int platform = J2DM_AbstractGameLoop.getCurrentPlatform();

		// Ads are enabled on every platform before the platform-specific server lists are chosen.
		J2DM_AdManager.getInstance().setEnable(true);
		J2DM_AdManager.getInstance().setAdFrequent(4);

		// Platforms other than 0, 1 and 2 get no server list here.
		if(platform == 2)
			J2DM_AdManager.getInstance().setAdServers(new int[]{ 5, 6 });

		else if(platform == 1){
			J2DM_AdManager.getInstance().setAdServers(new int[]{ 0 });

		    // Platforms 0 and 1 both record level 1 for the STATUS_MODE2 mode; platform 2 does
		    // not.
		    J2DM_RecordLevel.getInstance().recordLevelByModeGame(J2DM_TapJoyManager.STATUS_MODE2, 1);
		}
		else if(platform == 0){
			J2DM_RecordLevel.getInstance().recordLevelByModeGame(J2DM_TapJoyManager.STATUS_MODE2, 1);
			J2DM_AdManager.getInstance().setAdServers(new int[]{ 0 });
			// Only platform 0 loads the external ad services file, after its server list is set.
			J2DM_AdManager.getInstance().loadExternalAdServices(ExternalFiles.AD_SERVERS);

		}

		// Touch is switched on only for devices 1, 17 and 18; the menu setting below reads the
		// stage value afterwards, so the menu buttons follow it.
		if(J2DM_AbstractGameLoop.getCurrentDevice() == 1
				|| J2DM_AbstractGameLoop.getCurrentDevice() == 17
				|| J2DM_AbstractGameLoop.getCurrentDevice() == 18)
		{
			J2DM_Stage.getInstance().setSupportTouch(true);
		}

		// Seteo que tipo de botones uso en los menu
		J2DM_SimpleMenu.setTouchDevice(J2DM_Stage.getInstance().supportTouch());

		// The orientation message uses FONT_GAME, which createFontsAndTexts has already
		// registered. Devices 1 and 2 show ROTATED_SCREEN, device 3 shows ROTATED_SCREEN_2, and
		// other devices show none.
		if(platform == 1)
		{
			if(J2DM_AbstractGameLoop.getCurrentDevice() == 2
					|| J2DM_AbstractGameLoop.getCurrentDevice() == 1)
				{
					J2DM_Stage.getInstance().setFlagMsgOrientation(true,
																   ScreenParametersApplication.FONT_GAME,
																   J2DM_Language.getInstance().getTextByKey(TextKeys.ROTATED_SCREEN));
				}

				else if(J2DM_AbstractGameLoop.getCurrentDevice() == 3)
				{
					J2DM_Stage.getInstance().setFlagMsgOrientation(true,
							   									   ScreenParametersApplication.FONT_GAME,
							   									   J2DM_Language.getInstance().getTextByKey(TextKeys.ROTATED_SCREEN_2));
				}
		}

		// Platform 0 leaves the GC flag as the base state has it.
		if(platform == 1 || platform == 2)
		{
			J2DM_AbstractState.setUseGC(true);
		}

		// Device 17 on platform 1 also got touch support above; here it also gets orientation 1.
		if(platform == 1 &&
				J2DM_AbstractGameLoop.getCurrentDevice() == 17){
			J2DM_Stage.getInstance().setOrientationScreen(1);
		}

		// Paso al state que muestra los logos (la clase se carga una sola vez)
		if (stateShowLogoClass == null) {
			// A missing class is rethrown as NoClassDefFoundError, which is an Error and escapes
			// handlers that catch only Exception.
			try {
				stateShowLogoClass = Class.forName("tv.evlenex.crystalBallsII.states.StateShowLogo");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		// The state change comes last, so every setting above is in place before the logo state
		// runs.
		_gameLoop.changeState(stateShowLogoClass);
	}

	//-----------------------------------------------------------------------------
	private void createFontsAndTexts() {

		// Texts are created first; loadResourcesComplete reads them through J2DM_Language after
		// this method returns.
		TextManager.createTexts();

		// Creo la font para el juego.
		J2DM_Image newFont = J2DM_Loader.getInstance().getImageById(ExternalFiles.FONT);

		// Registered under the FONT_GAME key. It is built from the loaded image, the ABC character
		// set, glyph data, size and interline.
		J2DM_Font gamefont = new J2DM_Font(ScreenParametersApplication.FONT_GAME, ScreenParametersScreen.ABC, newFont, ScreenParametersScreen.DATA_FONT, ScreenParametersScreen.SIZE_FONT, ScreenParametersScreen.SIZE_INTERLINE);

		J2DM_FontsManager.getInstance().addFont(gamefont);

		// Creo la numberFont para el juego.
		newFont = J2DM_Loader.getInstance().getImageById(ExternalFiles.NUMBER_FONT);
		// The number font reuses both local variables and shares SIZE_INTERLINE with the main
		// font, but has its own character set, data and size.
		gamefont = new J2DM_Font(ScreenParametersApplication.NUMBER_FONT_GAME, ScreenParametersScreen.ABC_NUMBERS, newFont, ScreenParametersScreen.DATA_FONT_NUMBERS, ScreenParametersScreen.SIZE_NUMBER_FONT, ScreenParametersScreen.SIZE_INTERLINE);

		J2DM_FontsManager.getInstance().addFont(gamefont);
	}

	//-----------------------------------------------------------------------------
	private void createAnimations() {
		J2DM_Image explodeBalls = J2DM_Loader.getInstance().getImageById(ExternalFiles.EXPLODE_BALLS);
		J2DM_Image balls = J2DM_Loader.getInstance().getImageById(ExternalFiles.BALLS);

		// Centre of one ball cell, shared by every single-frame ball animation; e.g. 40x40 cells
		// give (20,20).
		J2DM_Point registerPoint = new J2DM_Point(ScreenParametersScreen.WIDTH_BALLS/2, ScreenParametersScreen.HEIGHT_BALLS/2);

		// The balls sheet has one column per color and rows 0 to 4 for normal, bonus x4, bonus x6,
		// destroy colors and slow time. For i=2 with 40x40 cells, the slow time rect is
		// (80,160,40,40). The four bonus arrays are indexed by i, so each needs at least
		// ColorsAnimations.length entries.
		for (int i = 0; i < TypeAnimations.ColorsAnimations.length; i++) {
			J2DM_Rect rectArray[] = new J2DM_Rect[1];
			rectArray[0] = new J2DM_Rect(i * ScreenParametersScreen.WIDTH_BALLS, 0, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS);
			J2DM_AnimationLibrary.getInstance().addAnimationToKey(TypeAnimations.PACKAGE_BALLS, balls, TypeAnimations.ColorsAnimations[i], rectArray, registerPoint);

			rectArray = new J2DM_Rect[1];
			rectArray[0] = new J2DM_Rect(i * ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS);
			J2DM_AnimationLibrary.getInstance().addAnimationToKey(TypeAnimations.PACKAGE_BALLS, balls, TypeAnimations.ColorsAnimationsBonusX4[i], rectArray, registerPoint);

			rectArray = new J2DM_Rect[1];
			rectArray[0] = new J2DM_Rect(i * ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS * 2, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS);
			J2DM_AnimationLibrary.getInstance().addAnimationToKey(TypeAnimations.PACKAGE_BALLS, balls, TypeAnimations.ColorsAnimationsBonusX6[i], rectArray, registerPoint);

			rectArray = new J2DM_Rect[1];
			rectArray[0] = new J2DM_Rect(i * ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS * 3, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS);
			J2DM_AnimationLibrary.getInstance().addAnimationToKey(TypeAnimations.PACKAGE_BALLS, balls, TypeAnimations.ColorsAnimationsDestroyColors[i], rectArray, registerPoint);

			rectArray = new J2DM_Rect[1];
			rectArray[0] = new J2DM_Rect(i * ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS * 4, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS);
			J2DM_AnimationLibrary.getInstance().addAnimationToKey(TypeAnimations.PACKAGE_BALLS, balls, TypeAnimations.ColorsAnimationsSlowTime[i], rectArray, registerPoint);
		}

		for (int i = 0; i < TypeAnimations.ColorsAnimationsExplodeBalls.length; i++) {
			// The sheet is split into EXPLOSION_BALLS_FRAMES columns and one row per color, and
			// color i takes frames i*F to (i+1)*F-1; e.g. F=6, i=1 gives frames 6 to 11.
			J2DM_Rect rectArray[] = J2DM_SpriteTools.getRectVectorFromImageSize(explodeBalls.getWidth(), explodeBalls.getHeight(), ScreenParametersScreen.EXPLOSION_BALLS_FRAMES, TypeAnimations.ColorsAnimationsExplodeBalls.length,
											 						  		    i * ScreenParametersScreen.EXPLOSION_BALLS_FRAMES, (i + 1) * ScreenParametersScreen.EXPLOSION_BALLS_FRAMES - 1);

			// Centre of one explosion frame, using integer division; e.g. a 360x120 sheet with 6
			// frames and 3 colors gives (30,20).
			J2DM_Point regpoint = new J2DM_Point(explodeBalls.getWidth()/ScreenParametersScreen.EXPLOSION_BALLS_FRAMES/2,
												explodeBalls.getHeight()/TypeAnimations.ColorsAnimationsExplodeBalls.length/2);
			J2DM_AnimationLibrary.getInstance().addAnimationToKey(TypeAnimations.PACKAGE_EXLPODE_BALLS , explodeBalls, TypeAnimations.ColorsAnimationsExplodeBalls[i], rectArray, regpoint);
		}

		// La animación del triangulo para bajar las cosas y la de la bomba
		J2DM_Rect rectArray[] = new J2DM_Rect[1];
		// Row 5 holds the two special pieces: column 1 for DOWN_DESTROY and column 0 for
		// BOMB_DESTROY, both centred on registerPoint.
		rectArray[0] = new J2DM_Rect(ScreenParametersScreen.WIDTH_BALLS * 1, ScreenParametersScreen.HEIGHT_BALLS * 5, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS);
		J2DM_AnimationLibrary.getInstance().addAnimationToKey(TypeAnimations.PACKAGE_BALLS, balls, TypeAnimations.DOWN_DESTROY, rectArray, registerPoint);

		rectArray = new J2DM_Rect[1];
		rectArray[0] = new J2DM_Rect(ScreenParametersScreen.WIDTH_BALLS * 0, ScreenParametersScreen.HEIGHT_BALLS * 5, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS);
		J2DM_AnimationLibrary.getInstance().addAnimationToKey(TypeAnimations.PACKAGE_BALLS, balls, TypeAnimations.BOMB_DESTROY, rectArray, registerPoint);

	}

	//-----------------------------------------------------------------------------
	protected void createMeter() {
		// The meter draws with NUMBER_FONT_GAME, so that font must already be registered. It is
		// placed at half the game width and 10 pixels from the top.
		J2DM_Meter meter = new J2DM_Meter(ScreenParametersApplication.NUMBER_FONT_GAME);
		meter.show();
		meter.setX(ScreenParametersScreen.WIDTH_GAME/2);
		meter.setY(10);
	}

	//-----------------------------------------------------------------------------
	public void destroy() {
		super.destroy();
	}
}
