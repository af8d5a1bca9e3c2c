/*
 * Splash state: create requests the logo image, loadResourcesComplete shows it centred on the
 * stage over the configured background colour, and when the base class reports the end,
 * onFinishState moves to the ask-sound state. destroy frees the logo image.
 */
package tv.evlenex.crystalBallsII.states;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.states.J2DM_StateShowLogo;

public class StateShowLogo extends J2DM_StateShowLogo
{
	static Class classStateAskSound;
	
	/**
	 * Default constructor
	 */
	public StateShowLogo()
	{
		super();
	}
	
	/**
	 * Constructor with Parameters
	 * @param params
	 */
	public StateShowLogo(J2DM_AbstractStateParameters params)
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
			// A missing class surfaces as NoClassDefFoundError, so onFinishState needs no try
			// block.
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	public void create()
	{
		int itemsLoaderIds[] = { ExternalFiles.LOGO_EVLENEX};
		loadResources(itemsLoaderIds, false);
	}
	
	/**
	 * This method is called when the state resources are loaded
	 */
	protected void loadResourcesComplete()
	{
		J2DM_Image imageLogo = J2DM_Loader.getInstance().getImageById(ExternalFiles.LOGO_EVLENEX);
		long showLogoTime = 2500L;
		// The logo is placed at the stage centre, such as (240, 160) on a 480 by 320 stage; 2500
		// is the display duration passed to showLogo.
		showLogo(imageLogo, J2DM_Stage.getInstance().getWidth() / 2, J2DM_Stage.getInstance().getHeight() / 2, ScreenParametersApplication.COLOR_BACKGROUND_SHOW_LOGO, showLogoTime);
	}
	
	public void destroy()
	{
		super.destroy();
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.LOGO_EVLENEX);
	}

	/**
	 * Do what you have to do when the logo finish
	 */
	public void onFinishState()
	{
		// The target state class is looked up once and cached in the static field.
		_gameLoop.changeState(classStateAskSound == null ? classStateAskSound = findClass("tv.evlenex.crystalBallsII.states.StateAskSound") : classStateAskSound);
	}
}
