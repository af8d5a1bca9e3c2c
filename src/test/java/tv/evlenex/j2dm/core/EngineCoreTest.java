/*
 * Shared helpers for the tests, and tests of the engine on the running MIDlet. toMenu and go move
 * the game loop between states; field reads private fields by reflection; pixels copies an image
 * into an int array. State changes and field reads hold the J2DM_Stage instance's lock, as the
 * tests do for each direct change to singletons. The tests cover keys in menus and play, multi-tap
 * name entry, the high-score order across init, the saved level record, and texts missing from the
 * language table.
 */
package tv.evlenex.j2dm.core;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

import tv.evlenex.crystalBallsII.Phone;
import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.states.*;
import tv.evlenex.j2dm.ads.J2DM_AdManager;
import tv.evlenex.j2dm.display.textfield.J2DM_InputText;
import tv.evlenex.j2dm.display.textfield.J2DM_InputTextSpecial;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/** The game loop, key mapping, states, record stores and texts, on the running MIDlet */
public class EngineCoreTest {

    /** Open a fresh main menu: answers the sound question at start, else changes state */
    public static void toMenu() {
        Phone.start();
        // The init and logo states pass by themselves, so this waits until the game stands at the
        // sound question or at a later state.
        Phone.waitUntil("the start", () -> !(Phone.state() instanceof StateInitApplication || Phone.state() instanceof StateShowLogo));
        // Keeping the old state lets the wait below require a new menu object, even when a menu
        // was already showing.
        J2DM_AbstractState old = Phone.state();
        if (old instanceof StateAskSound) {
            Phone.key(Phone.FIRE);
        } else {
            go(StatePrincipalMenu.class);
        }
        Phone.waitUntil("a new menu", () -> Phone.state() != old && Phone.state() instanceof StatePrincipalMenu);
        // Lets two frames pass before the caller sends any input.
        Phone.frames(2);
    }

    public static void go(Class<?> state) {
        // changeState is called under the stage lock, like the field reads and singleton changes
        // in these tests.
        synchronized (J2DM_Stage.getInstance()) {
            Phone.midlet().gameLoop.changeState(state);
        }
    }

    public static Object field(Object o, String name) throws Exception {
        // The loop has no condition: it returns the value, or rethrows NoSuchFieldException once
        // it reaches the class with no superclass.
        for (Class<?> c = o.getClass();; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                synchronized (J2DM_Stage.getInstance()) {
                    return f.get(o);
                }
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    public static int[] pixels(J2DM_Image image) {
        int[] p = new int[image.getWidth() * image.getHeight()];
        // The pixels are stored row after row, so the pixel at (x, y) is at index y * width + x.
        image.getImage().getRGB(p, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return p;
    }

    @Test
    public void keysReachTheStatesAndTheGame() throws Exception {
        toMenu();
        Phone.key(Phone.BACK);
        Phone.waitFor(StateExitGame.class);
        Phone.key(Phone.BACK);
        Phone.waitFor(StatePrincipalMenu.class);

        // StateAdChoose changes state in its create(); with ads off it leads to play
        synchronized (J2DM_Stage.getInstance()) {
            // With ads off, StateAdChoose leads to play; the finally below turns ads back on even
            // if the wait fails.
            J2DM_AdManager.getInstance().setEnable(false);
            // Mode 0 with level 0 is the classic level 1 the later comment describes.
            SettingsGamePlay.getInstance().setCurrentModeGame(0);
            SettingsGamePlay.getInstance().setCurrentLevel(0);
            go(StateAdChoose.class);
        }
        StatePlayingGame play;
        try {
            play = Phone.waitFor(StatePlayingGame.class);
        } finally {
            J2DM_AdManager.getInstance().setEnable(true);
        }
        // classic level 1: the slow-mode bar on the stage has maximum 0
        J2DM_Stage.getInstance().render();
        Object mode = field(play, "_playingMode");
        // SOFT_LEFT and SOFT_RIGHT each pause, and FIRE resumes; each key's effect is read as soon
        // as Phone.key returns.
        Phone.key(Phone.SOFT_LEFT);
        assertEquals(true, field(mode, "_pause"));
        Phone.key(Phone.FIRE);
        assertEquals(false, field(mode, "_pause"));
        Phone.key(Phone.SOFT_RIGHT);
        assertEquals(true, field(mode, "_pause"));
    }

    @Test
    public void nameEntryTypesByMultiTapAndClears() throws Exception {
        toMenu();
        synchronized (J2DM_Stage.getInstance()) {
            SettingsGamePlay settings = SettingsGamePlay.getInstance();
            String[] table = J2DM_HighScoreTable.getInstance().getStringScoreTable(settings.getCurrentModeGame());
            // 500 more than the last score of the current mode's table, so the score earns a
            // place.
            settings.setCurrentScore(Integer.parseInt(table[table.length - 1]) + 500);
            settings.setImage(new J2DM_Image(J2DM_Image.getDefaultType(), 240, 320));
            go(StateEnterScore.class);
        }
        // Name entry must use the multi-tap J2DM_InputTextSpecial.
        J2DM_InputText input = (J2DM_InputText) field(Phone.waitFor(StateEnterScore.class), "_inputText");
        assertTrue(input instanceof J2DM_InputTextSpecial);
        Phone.type('2');
        assertEquals("a", input.getText()[0]);
        // A second press of the same key within the multi-tap cycle turns "a" into "b" instead of
        // adding a letter.
        Phone.type('2');
        assertEquals("b", input.getText()[0]);
        // CLEAR empties the text, and the next '2' starts over at "a".
        Phone.key(Phone.CLEAR);
        assertEquals("", input.getText()[0]);
        Phone.type('2');
        assertEquals("a", input.getText()[0]);
    }

    @Test
    public void highScoresKeepTheBestInOrderAcrossARestart() {
        toMenu();
        synchronized (J2DM_Stage.getInstance()) {
            J2DM_HighScoreTable table = J2DM_HighScoreTable.getInstance();
            int[] before = Arrays.stream(table.getStringScoreTable(1)).mapToInt(Integer::parseInt).toArray();
            // The mode 1 table holds 11 entries; a score equal to the last one is refused, and one
            // point more is accepted.
            assertEquals(11, before.length);
            assertFalse(table.canAddScore(1, before[10]));
            assertTrue(table.canAddScore(1, before[10] + 1));
            // Both new scores are above the old top, so "top" takes row 0 and "mid" row 1.
            table.addNewScore(1, before[0] + 2, "top");
            table.addNewScore(1, before[0] + 1, "mid");
            int[] expected = new int[11];
            expected[0] = before[0] + 2;
            expected[1] = before[0] + 1;
            // The old scores move down two rows, and the last two old entries drop out of the 11
            // rows.
            System.arraycopy(before, 0, expected, 2, 9);
            String[] names = table.getNameTable(1);
            assertEquals(Arrays.asList("top", "mid"), Arrays.asList(names).subList(0, 2));
            assertEquals(Arrays.toString(expected), Arrays.toString(table.getStringScoreTable(1)));
            // init(11, 2) runs the table's setup again, and the scores and names must come out as
            // before.
            table.init(11, 2);
            assertEquals(Arrays.toString(expected), Arrays.toString(table.getStringScoreTable(1)));
            assertArrayEquals(names, table.getNameTable(1));
        }
    }

    @Test
    public void levelRecordSurvivesARestartAndMissingTextsDrawNothing() throws Exception {
        toMenu();
        synchronized (J2DM_Stage.getInstance()) {
            Field instance = J2DM_RecordLevel.class.getDeclaredField("_instance");
            instance.setAccessible(true);
            int old = J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(1);
            try {
                J2DM_RecordLevel.getInstance().recordLevelByModeGame(1, old + 3);
                // Clears the cached singleton, so the next getInstance cannot return the object
                // that was just written.
                instance.set(null, null);
                assertEquals(old + 3, J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(1));
                // A mode with no saved record gives level 0.
                assertEquals(0, J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(9));
            } finally {
                // The old level is written back even when a check fails, since other tests read
                // this record.
                J2DM_RecordLevel.getInstance().recordLevelByModeGame(1, old);
            }

            J2DM_Language language = J2DM_Language.getInstance();
            // Text 44 is swapped for "x" and restored in finally, so other tests see the original
            // text.
            String text = language.getTextByKey(44);
            language.addKey(44, "x");
            try {
                assertEquals("x", language.getTextByKey(44));
            } finally {
                language.addKey(44, text);
            }
            // A key missing from the table yields an empty string.
            assertEquals("", language.getTextByKey(999));
            J2DM_Image image = new J2DM_Image(J2DM_Image.getDefaultType(), 60, 30);
            J2DM_Graphics g = new J2DM_Graphics(image);
            g.setColor(0x123456);
            g.fillRect(0, 0, 60, 30);
            // The background after a plain fill, before any text is drawn.
            int[] blank = pixels(image);
            J2DM_TextField field = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, language.getTextByKey(999));
            field.setX(30);
            field.draw(g);
            // A field holding the empty text leaves every pixel as it was; a field holding "a"
            // changes some.
            assertArrayEquals(blank, pixels(image));
            field.setText("a");
            field.draw(g);
            assertFalse(Arrays.equals(blank, pixels(image)));
        }
    }
}
