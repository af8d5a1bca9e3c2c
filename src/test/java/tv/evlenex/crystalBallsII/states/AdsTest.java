/*
 * Drives the ad choice of J2DM_AdManager from the emulated phone at the main menu. Each visit to
 * StateAdChoose goes through the game loop's changeState, and enter() waits for the state it
 * settles in, so a test sees whether an ad screen or plain play follows. Ad settings change inside
 * the stage lock, which Phone.waitUntil also takes. The second test serves a server list on
 * Phone.PORT with the JDK HTTP server, reloads it, then reloads again with the server stopped.
 */
package tv.evlenex.crystalBallsII.states;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import tv.evlenex.crystalBallsII.Phone;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.ads.J2DM_AdManager;
import tv.evlenex.j2dm.core.EngineCoreTest;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;

public class AdsTest {

    @BeforeClass
    public static void startGame() {
        EngineCoreTest.toMenu();
    }

    private static J2DM_AdManager ads() {
        return J2DM_AdManager.getInstance();
    }

    /** Change to a state and wait for the state it settles in, past StateAdChoose */
    private static Class<?> enter(Class<?> stateClass) {
        // Compared by identity, so a new instance of the same class also counts as a change.
        J2DM_AbstractState before = Phone.state();
        Phone.midlet().gameLoop.changeState(stateClass);
        // StateAdChoose passes on by itself, so the wait skips it as well as the old state.
        Phone.waitUntil("a new state", () -> Phone.state() != before && !(Phone.state() instanceof StateAdChoose));
        Phone.frames(2);
        return Phone.state().getClass();
    }

    private static void visits(int count, Class<?> expected) {
        for (int i = 0; i < count; i++) {
            assertEquals(expected, enter(StateAdChoose.class));
        }
    }

    private static void pressGo() {
        Phone.key(Phone.FIRE);
        Phone.waitFor(StatePlayingGame.class);
    }

    @Test
    public void adChoiceFollowsTheCountTheFrequencyAndTheServersInTurn() {
        synchronized (J2DM_Stage.getInstance()) {
            // With one server 0, the next game start from the mode choice shows
            // StateFlurryAdFullScreen and leaves the status at 0.
            ads().setAdServers(new int[] { 0 });
            ads().setCountAds(1);
            ads().setAdStatus(1);
        }
        enter(StatePrincipalMenu.class);
        Phone.key(Phone.FIRE);
        Phone.waitFor(StateChooseGameMode.class);
        Phone.key(Phone.FIRE);
        Phone.waitFor(StateFlurryAdFullScreen.class);
        assertEquals(0, ads().getAdStatus());
        pressGo();

        synchronized (J2DM_Stage.getInstance()) {
            ads().setAdServers(new int[] { 5, 7, 0 });
        }
        // Taking that first visit as visit 1, the asserts put ads on visits 5, 9, 13 and 17, with
        // servers taken in turn: 5 gives StateTapJoyFullScreen, 7 gives plain play, 0 gives
        // StateFlurryAdFullScreen.
        visits(3, StatePlayingGame.class);
        visits(1, StateTapJoyFullScreen.class);
        pressGo();
        // the fourth of these has server 7, which has no ad state
        visits(7, StatePlayingGame.class);
        visits(1, StateFlurryAdFullScreen.class);
        pressGo();

        // visit 14 comes from the Next button of a finished level
        synchronized (J2DM_Stage.getInstance()) {
            // Gives SettingsGamePlay a 240x320 image before StateFinishLevel is entered without a
            // played level.
            SettingsGamePlay.getInstance().setImage(new J2DM_Image(J2DM_Image.getDefaultType(), 240, 320));
        }
        enter(StateFinishLevel.class);
        Phone.key(Phone.FIRE);
        Phone.waitFor(StatePlayingGame.class);
        assertEquals(1, ads().getAdStatus());
        visits(2, StatePlayingGame.class);
        visits(1, StateTapJoyFullScreen.class);

        synchronized (J2DM_Stage.getInstance()) {
            // A visit that would be due after a reset lands in play while ads are off; finally
            // turns them back on for later tests.
            ads().setEnable(false);
            ads().resetCountAds();
        }
        try {
            visits(1, StatePlayingGame.class);
        } finally {
            ads().setEnable(true);
        }
    }

    /** Reload the ad-server list and wait for the loading thread to end */
    private static void reloadServers() throws InterruptedException {
        // The loading thread is found as a new thread with the default "Thread-" name, and each
        // such thread is joined for up to 20 seconds.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.AD_SERVERS);
        ads().loadExternalAdServices(ExternalFiles.AD_SERVERS);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(20000);
            }
        }
    }

    /** The states of two visits that each have an ad due */
    private static Set<Class<?>> twoAdsDue() {
        Set<Class<?>> states = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            synchronized (J2DM_Stage.getInstance()) {
                // Resetting the count before each visit makes both visits ones with an ad due.
                ads().resetCountAds();
            }
            states.add(enter(StateAdChoose.class));
        }
        return states;
    }

    @Test
    public void serverListFromTheServerReplacesTheServersAndAFailedLoadKeepsThem() throws Exception {
        byte[] list = Files.readAllBytes(Paths.get("stubs/adServers.txt"));
        HttpServer server = HttpServer.create();
        // bind may throw while the port is still held; waitUntil takes that as not yet and tries
        // again a frame later.
        Phone.waitUntil("port " + Phone.PORT + " free", () -> {
            server.bind(new InetSocketAddress(Phone.PORT), 0);
            return true;
        });
        server.createContext("/adServers.txt", exchange -> {
            exchange.sendResponseHeaders(200, list.length);
            exchange.getResponseBody().write(list);
            exchange.close();
        });
        server.start();
        try {
            synchronized (J2DM_Stage.getInstance()) {
                // Server 7 has no ad state, so ad screens after the reload show that the served
                // list replaced it.
                ads().setAdServers(new int[] { 7 });
            }
            reloadServers();
            assertEquals(new HashSet<>(Arrays.asList(StateFlurryAdFullScreen.class, StateTapJoyFullScreen.class)),
                    twoAdsDue());
        } finally {
            // Stopped in finally so a failed assert does not leave the port bound; the next reload
            // then fails.
            server.stop(0);
        }

        synchronized (J2DM_Stage.getInstance()) {
            ads().setAdServers(new int[] { 5 });
        }
        reloadServers();
        // The failed load keeps server 5, so both due visits give StateTapJoyFullScreen.
        assertEquals(new HashSet<>(Arrays.asList(StateTapJoyFullScreen.class)), twoAdsDue());
    }
}
