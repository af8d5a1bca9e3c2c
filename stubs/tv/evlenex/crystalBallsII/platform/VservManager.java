package tv.evlenex.crystalBallsII.platform;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad SDK that shows an ad when the application starts and when it ends. It shows
 * no ad and reaches no network: each call prints one line and goes on as if the ad was closed.
 */
class VservManager {

	/** True once the start flow has handed over to the game */
	static boolean startMainApp;

	private MIDlet midlet;

	/**
	 * @param midlet MIDlet of the application
	 * @param config Settings of the ad; the stand-in ignores them
	 */
	VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	/**
	 * Start ad: shows none, then builds and starts the game.
	 */
	void showAtStart() {
		System.out.println("VservManager.showAtStart (stand-in, no ad)");
		startMainApp = true;
		InitApplication application = (InitApplication) midlet;
		application.constructorMainApp();
		application.startMainApp();
	}

	/**
	 * End ad: shows none, then ends the MIDlet.
	 */
	void showAtEnd() {
		System.out.println("VservManager.showAtEnd (stand-in, no ad)");
		midlet.notifyDestroyed();
	}
}
