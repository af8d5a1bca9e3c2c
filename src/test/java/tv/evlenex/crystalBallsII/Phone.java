package tv.evlenex.crystalBallsII;

import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import tv.evlenex.crystalBallsII.platform.InitApplication;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * The phone of the tests: the real MIDlet running in MicroEmulator without a display, on its large
 * 240x320 device, driven as a player drives it, with key codes and taps.
 */
public final class Phone {
    /** Key codes the device reports */
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7,
            CLEAR = -8, BACK = 0;
    /** A free port of this machine: the tests' base URL of the game's web pages, apart from the README's server */
    public static final int PORT = freePort();
    public static final String BASE_URL = "http://localhost:" + PORT + "/";

    private static boolean started;
    private static InitApplication midlet;
    private static final List<String> urls = new Vector<>();

    private Phone() {
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A copy of the JAD whose base URL is BASE_URL */
    private static String jad() {
        try {
            Path copy = Paths.get("target/phone.jad");
            String jad = new String(Files.readAllBytes(Paths.get("crystalBallsII.jad")), "UTF-8");
            Files.write(copy, jad.replaceAll("J2DM-Base-URL: *\\S+", "J2DM-Base-URL: " + BASE_URL).getBytes("UTF-8"));
            return copy.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Start the MIDlet from a copy of the JAD, once a test JVM, and wait for its first state */
    public static synchronized void start() {
        if (!started) {
            started = true;
            String request = "MIDlet requests that the device handle the following URL: ";
            Message.addListener((level, title, text, error) -> {
                if (text.startsWith(request)) {
                    urls.add(text.substring(request.length()));
                }
            });
            Headless.main(new String[] { "--appclassloader", "system", "--device",
                    "org/microemu/device/large/device.xml", "--propertiesjad", jad(), "--rms", "memory",
                    InitApplication.class.getName() });
        }
        waitUntil("the game loop", () -> midlet().gameLoop != null && state() != null);
    }

    /** The URLs the MIDlet asked the phone to open, in order */
    public static List<String> urls() {
        return urls;
    }

    /** Whether the MIDlet has ended: the emulator's launcher has taken its place */
    public static boolean destroyed() {
        return !(MIDletBridge.getMIDletAccess().midlet instanceof InitApplication);
    }

    /** The game's MIDlet, also once it has ended */
    public static InitApplication midlet() {
        if (!destroyed()) {
            midlet = (InitApplication) MIDletBridge.getMIDletAccess().midlet;
        }
        return midlet;
    }

    /** The current state of the game loop */
    public static J2DM_AbstractState state() {
        try {
            Field current = J2DM_AbstractGameLoop.class.getDeclaredField("_currentState");
            current.setAccessible(true);
            return (J2DM_AbstractState) current.get(midlet().gameLoop);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Press and release a key */
    public static void key(int keyCode) {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
        frames(2);
    }

    /** Type a character key: its key code is the character */
    public static void type(char c) {
        key(c);
    }

    /** Tap the screen */
    public static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        frames(2);
    }

    /** Let the game run for some frames (24 a second) */
    public static void frames(int n) {
        try {
            Thread.sleep(n * 1000L / 24 + 5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Wait until the current state is of a class; returns it */
    @SuppressWarnings("unchecked")
    public static <T extends J2DM_AbstractState> T waitFor(Class<T> stateClass) {
        waitUntil(stateClass.getSimpleName(), () -> stateClass.isInstance(state()));
        frames(2);
        return (T) state();
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Wait until a condition holds, at most 20 seconds */
    public static void waitUntil(String what, Condition condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            try {
                // The stage exists once the MIDlet has made its game loop.
                Object lock = midlet().gameLoop != null ? J2DM_Stage.getInstance() : Phone.class;
                synchronized (lock) {
                    if (condition.holds()) {
                        return;
                    }
                }
            } catch (Exception e) {
                // not there yet
            }
            frames(1);
        }
        fail("timed out waiting for " + what + "; the state is " + state());
    }
}
