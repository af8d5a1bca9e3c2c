/*
 * Walks the main menu and its screens on one MIDlet, which is started once before all tests and
 * ended by the last one. The tests run in name order, a_ to e_, and each one starts from the
 * screen the one before left. Only a_ expects the sound question; the others expect the menu or
 * screens reached from it, so they cannot run on their own.
 */
package tv.evlenex.crystalBallsII.states;

import static org.junit.Assert.*;
import static tv.evlenex.crystalBallsII.states.StartAndExitTest.tap;
import static tv.evlenex.j2dm.core.EngineCoreTest.field;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import tv.evlenex.crystalBallsII.Phone;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.media.J2DM_SoundManager;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * Name order is what makes the a_ to e_ prefixes a sequence; without it JUnit may run e_, which
 * ends the MIDlet, first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMenuTest {

    @BeforeClass
    public static void startGame() {
        Phone.start();
        // The tests rely on the sound question being on screen at this point.
        Phone.waitFor(StateAskSound.class);
    }

    @Test
    public void a_noByKeyTurnsSoundOffAndOpensTheMenu() {
        synchronized (J2DM_Stage.getInstance()) {
            // Sound is switched on first, so the check after FIRE shows that the answer turned it
            // off.
            J2DM_SoundManager.getInstance().setEnable(true);
        }
        Phone.key(Phone.FIRE);
        Phone.waitFor(StatePrincipalMenu.class);
        assertFalse(J2DM_SoundManager.getInstance().getEnable());
    }

    @Test
    public void b_instructionsPageBackAndNextWithinThreePagesThenMenuOrBackKey() throws Exception {
        // DOWN then FIRE opens the instructions on page 0, and one more FIRE turns to page 1.
        Phone.key(Phone.DOWN);
        Phone.key(Phone.FIRE);
        StateInstructions help = Phone.waitFor(StateInstructions.class);
        assertEquals(0, field(help, "_indScreen"));
        Phone.key(Phone.FIRE);
        assertEquals(1, field(help, "_indScreen"));
        // Starting from page 1, button 11 moves to page 2 and stays there; button 9 goes back to
        // 1, then 0, and stays at 0.
        int[] taps = { 11, 11, 9, 9, 9 };
        int[] pages = { 2, 2, 1, 0, 0 };
        for (int i = 0; i < taps.length; i++) {
            tap(help, taps[i]);
            assertEquals("after tap " + i, pages[i], field(help, "_indScreen"));
        }
        tap(help, 5);
        StatePrincipalMenu menu = Phone.waitFor(StatePrincipalMenu.class);
        // Button 3 on the menu opens the instructions again, and BACK closes them.
        tap(menu, 3);
        Phone.waitFor(StateInstructions.class);
        Phone.key(Phone.BACK);
        Phone.waitFor(StatePrincipalMenu.class);
    }

    private static void showsMode(StateHighScoresTable scores, int mode, String title) throws Exception {
        // The table screen must agree with J2DM_HighScoreTable on the mode index, the title, and
        // both name and score columns.
        assertEquals(mode, StateHighScoresTable.getIndGamesMode());
        J2DM_HighScoreTable table = J2DM_HighScoreTable.getInstance();
        assertEquals(title, ((J2DM_TextField) field(scores, "_textFieldModeGame")).getText()[0]);
        assertArrayEquals(table.getNameTable(mode), ((J2DM_TextField) field(scores, "_nameText")).getText());
        assertArrayEquals(table.getStringScoreTable(mode), ((J2DM_TextField) field(scores, "_scoreText")).getText());
    }

    @Test
    public void c_highScoresShowEachModeBetweenBackAndNextThenMenu() throws Exception {
        tap(Phone.state(), 2);
        StateHighScoresTable scores = Phone.waitFor(StateHighScoresTable.class);
        showsMode(scores, 0, "Classic");
        // RIGHT then FIRE moves from mode 0 to mode 1; a further FIRE keeps mode 1, and two taps
        // on 9 keep mode 0, so neither end wraps around.
        Phone.key(Phone.RIGHT);
        Phone.key(Phone.FIRE);
        showsMode(scores, 1, "Adventure");
        Phone.key(Phone.FIRE);
        showsMode(scores, 1, "Adventure");
        tap(scores, 9);
        showsMode(scores, 0, "Classic");
        tap(scores, 9);
        showsMode(scores, 0, "Classic");
        tap(scores, 11);
        showsMode(scores, 1, "Adventure");
        tap(scores, 5);
        Phone.waitFor(StatePrincipalMenu.class);
    }

    @Test
    public void d_moreGamesAndBuyOpenTheBrowserOnTheirPages() throws Exception {
        StatePrincipalMenu menu = Phone.waitFor(StatePrincipalMenu.class);
        tap(menu, 4);
        // the tap selected More games; Buy is below it
        Phone.key(Phone.DOWN);
        Phone.key(Phone.FIRE);
        // Each page opens only once the URL list has grown to two entries: the general games page,
        // then "games/0/paid".
        Phone.waitUntil("two URLs", () -> Phone.urls().size() == 2);
        assertEquals(Arrays.asList(Phone.BASE_URL + "games/", Phone.BASE_URL + "games/0/paid"), Phone.urls());
        // Opening pages does not leave the menu: the state is the same object.
        assertSame(menu, Phone.state());
    }

    @Test
    public void e_exitButtonEndsTheMidlet() throws Exception {
        tap(Phone.state(), 10);
        // Button 10 destroys the MIDlet, which also ends this class's sequence.
        Phone.waitUntil("the MIDlet's end", Phone::destroyed);
    }
}
