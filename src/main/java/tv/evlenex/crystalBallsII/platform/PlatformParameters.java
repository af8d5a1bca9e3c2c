package tv.evlenex.crystalBallsII.platform;

import srcRes.ScreenParametersDevice;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;

/**
 * All initial parameter related to app platform
 * 
 */
public class PlatformParameters {	
	
	/**
	 * Directory path of external files
	 */
	public static final String PREFIJO_NAME_FILES = "/res/";
	
	/**
	 * Directory path of sound files
	 */
	public static final String PATH_SOUNDS	= "/res/";
	
	
	/**
	 * Application-wide parameters are recalculated first, then the device-specific ones.
	 */
	public static void init(){
		ScreenParametersApplication.recalculateParameters();
		ScreenParametersDevice.recalculateParametersSpecific();
	}
}
