package tv.evlenex.crystalBallsII.states;

import java.util.Hashtable;

import tv.evlenex.j2dm.ads.J2DM_AdManager;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;

/**
 * Passed on the way into play. It asks the ad manager whether an ad is due and goes to the ad
 * state of its server (0 StateFlurryAdFullScreen, 5 StateTapJoyFullScreen), or straight to
 * StatePlayingGame when no ad is due or the server has no ad state.
 */
public class StateAdChoose extends J2DM_AbstractState {

	public StateAdChoose() {
		super();
	}

	public StateAdChoose(J2DM_AbstractStateParameters parameters) {
		super(parameters);
	}

	public void create() {
		// Each visit counts one, so this is asked exactly once per visit.
		int server = J2DM_AdManager.getInstance().getNextAdServer();

		// Ad status 0 is a new game and 1 the next level.
		Hashtable parameters = new Hashtable();
		parameters.put("adStatus", "" + J2DM_AdManager.getInstance().getAdStatus());
		J2DM_WebtrendsManager.getInstance().sendData(2, "/mainscreen/StateAdChoose", "Ad Choose",
				"Ad_Choose", parameters);

		switch (server) {
		case 0:
			_gameLoop.changeState(StateFlurryAdFullScreen.class);
			break;
		case 5:
			_gameLoop.changeState(StateTapJoyFullScreen.class);
			break;
		default:
			// -1 (no ad due) and servers without an ad state
			_gameLoop.changeState(StatePlayingGame.class);
			break;
		}
	}
}
