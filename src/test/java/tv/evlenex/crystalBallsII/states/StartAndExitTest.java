/*
 * Checks the start sequence up to the sound question, then the way out through the exit screen,
 * and offers tap helpers that other tests import. tapButton finds a button by its type in a menu's
 * private _buttons grid and taps its x and y; tap does the same for the _menu field of a state.
 */
package tv.evlenex.crystalBallsII.states;

import static org.junit.Assert.*;
import static tv.evlenex.j2dm.core.EngineCoreTest.field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Display;

import org.junit.Test;

import tv.evlenex.crystalBallsII.Phone;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.media.J2DM_SoundManager;
import tv.evlenex.j2dm.platform.J2DM_Main;
import tv.evlenex.j2dm.stage.J2DM_Stage;

public class StartAndExitTest {

    /** Tap the button of a type in a menu */
    static void tapButton(Object menu, int type) throws Exception {
        // Rows are scanned in order and the first non-null button whose type matches is tapped, so
        // a type shown twice is tapped only once, at its first place.
        for (J2DM_GenericButton[] row : (J2DM_GenericButton[][]) field(menu, "_buttons")) {
            for (J2DM_GenericButton b : row) {
                if (b != null && b.getTypeButton() == type) {
                    Phone.tap(b.getX(), b.getY());
                    return;
                }
            }
        }
        // A missing type fails the calling test instead of tapping nothing.
        throw new AssertionError("no button " + type);
    }

    /** Tap the button of a type in a state's menu */
    static void tap(J2DM_AbstractState state, int type) throws Exception {
        tapButton(field(state, "_menu"), type);
    }

    @Test
    public void startReachesTheSoundQuestionYesTurnsSoundOnAndBackThenYesExits() throws Exception {
        List<Class<?>> seen = new ArrayList<>();
        // A one-element array, so the lambda can record when the logo was first seen.
        long[] logoSeen = new long[1];
        Phone.start();
        Phone.waitUntil("the sound question", () -> {
            Class<?> c = Phone.state().getClass();
            // A state is recorded only when it differs from the last recorded one, so polling the
            // same state again adds nothing.
            if (seen.isEmpty() || seen.get(seen.size() - 1) != c) {
                seen.add(c);
                logoSeen[0] = c == StateShowLogo.class ? System.currentTimeMillis() : logoSeen[0];
            }
            return c == StateAskSound.class;
        });
        // The time from the logo's first sighting to the sound question; it must be at least 2000
        // ms.
        long logoTime = System.currentTimeMillis() - logoSeen[0];
        // the first state may be over before the test sees it
        if (seen.get(0) == StateInitApplication.class) {
            seen.remove(0);
        }
        assertEquals(Arrays.asList(StateShowLogo.class, StateAskSound.class), seen);
        assertTrue("logo shown " + logoTime + " ms", logoTime >= 2000);
        // After start the game canvas must be the displayed screen, and J2DM-Base-URL must match
        // Phone.BASE_URL.
        assertSame(J2DM_Stage.getInstance().getCanvasScreen(), Display.getDisplay(Phone.midlet()).getCurrent());
        assertEquals(Phone.BASE_URL, J2DM_Main.getInstance().getAppProperty("J2DM-Base-URL", null));

        StateAskSound ask = Phone.waitFor(StateAskSound.class);
        synchronized (J2DM_Stage.getInstance()) {
            // Sound is off beforehand, so the tap on button 13 is what turns it on.
            J2DM_SoundManager.getInstance().setEnable(false);
        }
        tap(ask, 13);
        Phone.waitFor(StatePrincipalMenu.class);
        assertTrue(J2DM_SoundManager.getInstance().getEnable());

        Phone.key(Phone.BACK);
        // Yes by tap: the MIDlet ends on FIRE's press, before Phone.key can release it
        tap(Phone.waitFor(StateExitGame.class), 10);
        Phone.waitUntil("the MIDlet's end", Phone::destroyed);
    }
}
