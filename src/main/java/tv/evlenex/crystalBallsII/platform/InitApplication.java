/*
 * Acts as the device MIDlet. constructorMainApp builds the engine, the game loop and the display,
 * and the MIDlet lifecycle callbacks either start the game or go through VservManager first.
 * startApp requests a start ad from VservManager until VservManager.startMainApp becomes true, and
 * after that it puts the stage canvas on the display. Leaving the app through exitApplication,
 * terminate or destroyApp builds an end-ad configuration and calls showAtEnd, and static flags
 * limit each ad request to one run.
 */
package tv.evlenex.crystalBallsII.platform;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.core.GameLoop;
import tv.evlenex.j2dm.core.IApplication;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.platform.J2DM_Main;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * MIDLET of physical device (Initialization of platform resources)
 * 
 */
public class InitApplication extends MIDlet implements IApplication {

	/**
	 * Assigned only in constructorMainApp, so that call must come before startMainApp, which uses
	 * it.
	 */
	Display display;	
	private boolean startAppInicio;
	public GameLoop gameLoop;		
	static Hashtable configHashTable;
	static MIDlet vservMidlet ;
	/**
	 * These flags are static and never reset here, so once one is set, later startApp or
	 * destroyApp calls skip building and requesting that ad again.
	 */
	static boolean isStartInstanceRunning, isEndInstanceRunning;
	
	
	protected void startMainApp() {
		String eightElementsJ2ME  = "YOUR_EIGHT_ELEMENTS_APP_ID";
		String nokiaStore = "YOUR_NOKIA_STORE_APP_ID";
		
		System.out.print("startApp\n");
		if(startAppInicio){
			startAppInicio = false;
			display.setCurrent(J2DM_Stage.getInstance().getCanvasScreen());
		}else{
			display.setCurrent(J2DM_Stage.getInstance().getCanvasScreen());
		}
	}

	protected void pauseMainApp() {		
		J2DM_AbstractGameLoop.setPauseOn();
	}

	protected void destroyApp(boolean unconditional) {
		System.out.print("destroyApp\n");
		
		// The flag check comes after this assignment, so a repeated call still records this MIDlet
		// before it returns.
		vservMidlet = this;
		if(isEndInstanceRunning){
			return;
		}
		isEndInstanceRunning = true;
		
		configHashTable = new Hashtable();   
		configHashTable.put("staticAdOnlyOnFailure","false");   
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		configHashTable.put("viewMandatory","true");    
		configHashTable.put("staticAdResource","Your_Resource_Name.Extention");    
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90" ); 
		configHashTable.put("staticAdPosition","0");  
		configHashTable.put("staticAdTemplate", "staticAd_end.txt");		
		configHashTable.put("showAds", "true");
		VservManager vservManager = new VservManager(vservMidlet ,configHashTable);	
		vservManager.showAtEnd();
	}

	/**
	 * Close the App
	 */
	
	public void terminate() {
		System.out.print("terminate\n");
			
		// A second exit, for example through exitApplication after an earlier one, returns early
		// inside destroyApp because isEndInstanceRunning is already true.
		destroyApp(false);
	}
	
	public void exitApplication() {
		terminate();
	}
	
	public void showVservAd(String showAt, String appId, String catId) {
	}

	
	protected void pauseApp() {
		// Pause requests are ignored until VservManager.startMainApp is true, so the game loop is
		// never paused before the main app has started.
		if (!VservManager.startMainApp) {
			return;
		}
		pauseMainApp();
	}

	public void constructorMainApp(){
		startAppInicio = true;
		System.out.print("InitApplication\n");		
		J2DM_Main.getInstance().init(this, this);
		gameLoop = new GameLoop(null,  
				ScreenParametersScreen.WIDTH_GAME, 
				ScreenParametersScreen.HEIGHT_GAME, GameLoop.FRAME_RATE,
				true, 0, 100, ScreenParametersScreen.NOKIA_DEVICE);
		
		display = Display.getDisplay(this);
	}
	
	protected void startApp(){		
		// Once the flag is true, every startApp call, including resumes, goes straight to the game
		// screen.
		if (VservManager.startMainApp) {		
			startMainApp();
			return;
		}
		if(isStartInstanceRunning){
			return;
		}
		isStartInstanceRunning = true;
		
			configHashTable = new Hashtable();   
			configHashTable.put("staticAdOnlyOnFailure","false");   
			configHashTable.put("staticAdTemplate", "staticAd_start.txt");		
			configHashTable.put("zoneId", "YOUR_ZONE_ID");
			configHashTable.put("viewMandatory","true");    
			configHashTable.put("staticAdPosition","0");
			configHashTable.put("staticAdResource","Your_Resource_Name.Extention");    
			configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90" );    
			configHashTable.put("showAds", "true");
			VservManager vservManager = new VservManager(this ,configHashTable);	
			vservManager.showAtStart();
	}
}
