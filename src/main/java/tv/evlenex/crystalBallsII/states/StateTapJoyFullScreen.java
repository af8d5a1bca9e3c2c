/*
 * Ad-finish state that shows a TapJoy interstitial before its menu: showMenu is left empty, so the
 * inherited _menu appears only after one of the two ad callbacks, success or failure, which also
 * hide the loading text.
 */
package tv.evlenex.crystalBallsII.states;

import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.currency.ITapJoyInterstitial;
import tv.evlenex.j2dm.currency.J2DM_TapJoyManager;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;

public class StateTapJoyFullScreen extends StateAdFinish implements ITapJoyInterstitial
{
	public StateTapJoyFullScreen()
	{
		super();
	}
	
	public StateTapJoyFullScreen(J2DM_AbstractStateParameters params)
	{
		super(params);
	}
	
	/**
	 * this method do the ad request
	 */
	protected void adRequest()
	{
		// The currency id depends on whether the record level for the TapJoy mode STATUS_MODE2 is
		// 0; any other value uses the second id.
		int modeLevel = J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(J2DM_TapJoyManager.STATUS_MODE2);
		
		if (modeLevel == 0)
		{
			J2DM_TapJoyManager.getInstance().showInterstitialMultipleCurrency("YOUR_TAPJOY_CURRENCY_ID_1", this);
		}
		else
			J2DM_TapJoyManager.getInstance().showInterstitialMultipleCurrency("YOUR_TAPJOY_CURRENCY_ID_2", this);
		
	}	
	
	/**
	 * the menu is shown from the ad callbacks instead
	 */
	public void showMenu()
	{};

	protected String getTextLoadAd()
	{
		return J2DM_Language.getInstance().getTextByKey(TextKeys.TEXTO_LOAD_AD);
	}

	public void getFullScreenAdResponse()
	{
		_menu.show();
		hideLoadingAdText();	
	}

	/**
	 * The failure path also shows the menu, so a failed ad does not leave the player without one.
	 */
	public void getFullScreenAdResponseFailed(int errorCode)
	{
		_menu.show();
		hideLoadingAdText();			
	}	
}
