/*
 * Registers every image, sound and remote text resource the game uses with the J2DM_Loader
 * singleton, and keeps the int handle that addItem returns for each one in a public static field
 * so other code can refer to the resource by that field. createResources must run before any of
 * those fields is read. It must also run only after J2DM_Evlenex holds both this game's data and
 * the list of all game data, because it reads both. After registering, it writes the ad image and
 * banner handles into each J2DM_GameData whose game id it recognises.
 */
package tv.evlenex.crystalBallsII.loaders;

import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.evlenex.J2DM_GameData;
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.evlenex.J2DM_Releases;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoaderHttpText;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoaderImage;

/**
 * Define and register the external files used by the game
 * 
 */
public class ExternalFiles {
	/**
	 * Loader handles that only createResources fills; until it runs, each field holds Java's
	 * default 0.
	 */
	public static int LOGO_EVLENEX;
	public static int BUTTON_MENU;
	public static int BUTTON_BUY;
	public static int BUTTON_SMALL;

	public static int BACKGROUND_MENU;
	public static int BACKGROUND_PLAYING;
	public static int BALLS;
	public static int EXPLODE_BALLS;
	public static int FONT;
	public static int NUMBER_FONT;
	public static int INSTRUCTIONS_BALLS;
	public static int ICON_PAUSE;
	public static int ICON_TAPJOY;
	public static int TAPJOY_POINTS;
	public static int BACKGROUND_EMPTY;
	public static int BUTTON_SEL_LEVEL;
	public static int SPAM_CRYSTAL_BALLS;
	public static int SPAM_CRASH_BALLS;
	public static int SPAM_CUBE_MATCH;
	public static int SPAM_EGYPTIAN_JEWELS;
	public static int SPAM_CRYSTAL_BALLS_II;
	public static int SPAM_EXPLOSIVE_BOMB;
	public static int ADBANNER_CRYSTAL_BALLS;
	public static int ADBANNER_CRASH_BALLS;
	public static int ADBANNER_CUBE_MATCH;
	public static int ADBANNER_EGYPTIAN_JEWELS;
	public static int SOUND_GLASS;
	public static int SOUND_FIN_LEVEL;
	public static int MUSIC_BACKGROUND;
	public static int AD_SERVERS;
	public static int CUSTOM_PLACEHOLDER;

    /**
     * A plain resource path rather than a loader handle, because it is never passed to addItem
     * here.
     */
    public static String PROGRESS_ADS;
    
	/**
	 * Adds every file to the loader and links the ad images to the game data
	 */
	public static void createResources() {
		// Each line builds a new loader item, passes it to addItem and stores the returned handle,
		// one item per field, in the order written.
		BACKGROUND_MENU = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/background.png"));
		BACKGROUND_EMPTY = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/backgroundEmpty.png"));
		BACKGROUND_PLAYING = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/backgroundGamePlay.png"));
		BALLS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/balls.png"));
		INSTRUCTIONS_BALLS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/ballsInstructions.png"));	
		BUTTON_SEL_LEVEL = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/botonesSelectLevel.png"));	
		BUTTON_MENU = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/button.png"));
		BUTTON_BUY = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/buttonBuy.png"));
		BUTTON_SMALL = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/buttonSmall.png"));
		EXPLODE_BALLS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/explodeBalls.png"));
		FONT = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/fontsLetras.png"));
		NUMBER_FONT = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/fontsNumbers.png"));
		LOGO_EVLENEX = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/evlenex.png"));	
		ICON_PAUSE = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/iconPause.png"));	
		ICON_TAPJOY = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/iconTapjoy.png"));	
		TAPJOY_POINTS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/tapPoints.png"));	
		//ADS
		SPAM_CRYSTAL_BALLS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/spamCrystalBalls.png"));
		// Full-size ad images, one per game; the switch at the end links five of them to the
		// matching game data.
		SPAM_CRASH_BALLS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/spamCrashBalls.png"));
		SPAM_CUBE_MATCH = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/spamCubeMatch.png"));
		SPAM_EGYPTIAN_JEWELS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/spamEgiptianJewels.png"));
		SPAM_CRYSTAL_BALLS_II = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/spamCrystalBallsII.png"));
		SPAM_EXPLOSIVE_BOMB = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/spamExplosiveBomb.png"));
		
		// Only four banner images are loaded, so the switch below reuses ADBANNER_CRYSTAL_BALLS
		// for game ids 4 and 5.
		ADBANNER_CRYSTAL_BALLS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/bannerCrystalBalls.png"));
		ADBANNER_CRASH_BALLS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/bannerCrashBalls.png"));
		ADBANNER_CUBE_MATCH = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/bannerCubeMatch.png"));
		ADBANNER_EGYPTIAN_JEWELS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/bannerEgyptianJewels.png"));
		CUSTOM_PLACEHOLDER = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/customPlaceholder.png"));
		// The URL is read from this game's J2DM_GameData, so J2DM_Evlenex must already hold the
		// game data when this runs.
		AD_SERVERS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderHttpText(J2DM_Evlenex.getInstance().getMyGameData().getUrlPhp()));
    PROGRESS_ADS = "/res/progress.gif";
		//SOUND dependent of platform
		if(J2DM_Releases.getCurrentPlatformFromRelease(J2DM_AbstractGameLoop.getCurrentRelease()) == 1){
			// Release platform 1 gets WAV files for the two effects and every other platform gets
			// MP3 versions; the background music is the same MP3 on both paths, and all three
			// fields are assigned on either path.
			SOUND_GLASS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/pop.wav"));
			SOUND_FIN_LEVEL = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/finLevel.wav"));
			MUSIC_BACKGROUND = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/loopBackground.mp3"));
		}else{
			SOUND_GLASS = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/glass.mp3"));
			SOUND_FIN_LEVEL = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/finLevel.mp3"));
			MUSIC_BACKGROUND = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/loopBackground.mp3"));
		}
		
		//Add files to relevant items of the game.		
		J2DM_GameData[] allGameData = J2DM_Evlenex.getInstance().getAllGameData();
		 // Walks every J2DM_GameData known to J2DM_Evlenex; an empty array simply skips the
		 // linking.
		 int cant = allGameData.length;
		 for(int i=0;i<cant;i++){
			 // Game ids 1 to 5 each get one ad image handle and one banner handle; for example, a
			 // game with id 3 gets SPAM_EGYPTIAN_JEWELS and ADBANNER_EGYPTIAN_JEWELS.
			 switch(allGameData[i].getGameId()){
			 	case 1://Crash Balls
			 		allGameData[i].setIdExternalFileImage(SPAM_CRASH_BALLS);
			 		allGameData[i].setIdBannerAdFileImage(ADBANNER_CRASH_BALLS);
			 		break;
			 	case 2://Cube Match			 		
			 		allGameData[i].setIdExternalFileImage(SPAM_CUBE_MATCH);
			 		allGameData[i].setIdBannerAdFileImage(ADBANNER_CUBE_MATCH);
			 		break;
			 	case 3://Egyptian Jewels
			 		allGameData[i].setIdExternalFileImage(SPAM_EGYPTIAN_JEWELS);
			 		allGameData[i].setIdBannerAdFileImage(ADBANNER_EGYPTIAN_JEWELS);
			 		break;
			 	// Ids 4 and 5 differ only in their ad image and point at the same banner handle.
			 	case 4://Crystal Balls II
			 		allGameData[i].setIdExternalFileImage(SPAM_CRYSTAL_BALLS_II);
			 		allGameData[i].setIdBannerAdFileImage(ADBANNER_CRYSTAL_BALLS);
			 		break;
			 	case 5://Explosive Bomb
			 		allGameData[i].setIdExternalFileImage(SPAM_EXPLOSIVE_BOMB);
			 		allGameData[i].setIdBannerAdFileImage(ADBANNER_CRYSTAL_BALLS);
			 		break;
			 	// Any other id keeps whatever ad handles its game data already had.
			 	default:
			 		break;
			}
		}
		
		
	}
}
