/*
 * Reuses the ad flow of StateAdFinish and overrides only two hooks. adRequest shows an
 * interstitial for the ad space stored in the game data. getTextLoadAd returns the localized
 * loading text that the parent shows.
 */
package tv.evlenex.crystalBallsII.states;

import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;

public class StateFlurryAdFullScreen extends StateAdFinish {

	public StateFlurryAdFullScreen() {
		super();
	}

	public StateFlurryAdFullScreen(J2DM_AbstractStateParameters parameters) {
		super(parameters);
	}

	protected void adRequest() {
		// Mostrar el aviso interticial Flurry
		J2DM_WebtrendsManager.getInstance().showInterstitial(
				J2DM_Evlenex.getInstance().getMyGameData().getFlurryAdSpace());
	}

	protected String getTextLoadAd() {
		return J2DM_Language.getInstance().getTextByKey(
				TextKeys.TEXTO_LOAD_AD);
	}

}
