package tv.evlenex.crystalBallsII.states;

import static org.junit.Assert.*;
import static tv.evlenex.j2dm.core.EngineCoreTest.field;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import tv.evlenex.crystalBallsII.Phone;
import tv.evlenex.crystalBallsII.gamePlay.Ball;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.gamePlay.TypeAnimations;
import tv.evlenex.crystalBallsII.gamePlay.modes.AbstractGamePlayMode;
import tv.evlenex.j2dm.core.EngineCoreTest;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_AbstractMatrixData;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeColorBall;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/** Adventure mode and the level-complete screen, played from the main menu by keys and taps */
public class AdventureModeTest {
    @BeforeClass
    public static void startGame() {
        EngineCoreTest.toMenu();
    }

    /** With the adventure record set, go from the main menu to the level choice; returns its buttons */
    private static J2DM_GenericButton[][] levelChoice(int record) throws Exception {
        Phone.waitFor(StatePrincipalMenu.class);
        synchronized (J2DM_Stage.getInstance()) {
            J2DM_RecordLevel.getInstance().recordLevelByModeGame(1, record);
        }
        Phone.key(Phone.FIRE);
        Phone.waitFor(StateChooseGameMode.class);
        Phone.key(Phone.DOWN);
        Phone.key(Phone.FIRE);
        return (J2DM_GenericButton[][]) field(field(Phone.waitFor(StateChooseLevel.class), "_menu"), "_buttons");
    }

    /** Pass the ad screen when the ad choice gives one; returns the playing mode */
    static Object play() throws Exception {
        Phone.waitUntil("play or an ad", () -> Phone.state() instanceof StatePlayingGame || Phone.state() instanceof StateAdFinish);
        if (Phone.state() instanceof StateAdFinish) {
            Phone.waitUntil("the ad's Go", () -> ((J2DM_SimpleMenu) field(Phone.state(), "_menu")).getVisible());
            Phone.key(Phone.FIRE);
        }
        return field(Phone.waitFor(StatePlayingGame.class), "_playingMode");
    }

    /** Put a copy of each ball of the cells into the board at its place */
    static void fill(Object mode, J2DM_AbstractMatrixData[][] cells) throws Exception {
        Method fill = J2DM_MatrixManager.class.getDeclaredMethod("fillMatrixFromSpecialMatrix", J2DM_AbstractMatrixData[][].class, int.class);
        fill.setAccessible(true);
        fill.invoke(mode, cells, 3);
    }

    static void set(Object mode, String name, int value) throws Exception {
        Field f = AbstractGamePlayMode.class.getDeclaredField(name);
        f.setAccessible(true);
        f.setInt(mode, value);
    }

    /** Make the moving ball a still plain ball of a colour over a column, falling a row a frame, drop it by FIRE, wait until it has landed and matched */
    static void drop(Object mode, int col, int color) throws Exception {
        Ball[] ball = new Ball[1];
        Phone.waitUntil("a moving ball", () -> {
            set(mode, "_currentVelx", 0);
            ball[0] = (Ball) field(mode, "_movingBall");
            ball[0].setTypeBall(new J2DM_TypeColorBall(ball[0], TypeAnimations.ColorsAnimations, false, 5));
            ball[0].setColor(color);
            ball[0].setVelx(0);
            ball[0].setVely(15);
            ball[0].setX(col * 15 + 7);
            return true;
        });
        Phone.key(Phone.FIRE);
        Phone.waitUntil("the drop", () -> !(Phone.state() instanceof StatePlayingGame)
                || field(mode, "_movingBall") != null && field(mode, "_movingBall") != ball[0]);
    }

    /** The remaining counts the player sees, one digit group per colour */
    private static String shown(Object mode) throws Exception {
        StringBuilder s = new StringBuilder();
        for (J2DM_NumberField f : (J2DM_NumberField[]) field(mode, "_textFields")) {
            s.append(f.getText()[0]);
        }
        return s.toString();
    }

    /** Leave only one ball of a colour to clear, drop that colour where it clears three; returns the finish screen's button type */
    private static int win(Object mode, int col, int color) throws Exception {
        synchronized (J2DM_Stage.getInstance()) {
            int[] left = (int[]) field(mode, "_ballsRemaining");
            Arrays.fill(left, 0);
            left[color] = 1;
        }
        drop(mode, col, color);
        Object buttons = field(field(Phone.waitFor(StateFinishLevel.class), "_menu"), "_buttons");
        return ((J2DM_GenericButton[][]) buttons)[0][0].getTypeButton();
    }

    @Test
    public void levelChoiceLocksCountsFallPerColourAndTheWonLevelUnlocksTheNext() throws Exception {
        J2DM_GenericButton[][] levels = levelChoice(0);
        Object choice = Phone.state();
        assertTrue(levels[0][0].getEnable());
        assertFalse(levels[0][1].getEnable());
        assertFalse(levels[3][5].getEnable());
        Phone.tap(levels[0][1].getX(), levels[0][1].getY());
        Phone.key(Phone.RIGHT);
        Phone.key(Phone.DOWN);
        assertSame(choice, Phone.state());
        Phone.key(Phone.FIRE);
        Object mode = play();
        assertEquals(0, SettingsGamePlay.getInstance().getCurrentLevel());
        assertEquals("33333", shown(mode));

        // level 1's floor ends with colours 1 and 0 in columns 9 and 10
        drop(mode, 10, 0);
        drop(mode, 10, 0);
        synchronized (J2DM_Stage.getInstance()) {
            assertEquals("03333", shown(mode));
            assertTrue(Phone.state() instanceof StatePlayingGame);
            assertNull(field(Phone.midlet().gameLoop, "_nextState"));
            int[] left = (int[]) field(mode, "_ballsRemaining");
            left[2] = left[3] = left[4] = 0;
        }
        drop(mode, 9, 1);
        drop(mode, 9, 1);
        Phone.waitFor(StateFinishLevel.class);
        synchronized (J2DM_Stage.getInstance()) {
            Field instance = J2DM_RecordLevel.class.getDeclaredField("_instance");
            instance.setAccessible(true);
            instance.set(null, null);
            assertEquals(1, J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(1));
        }

        // back to the menu through the pause menu of the next level
        Phone.key(Phone.FIRE);
        play();
        Phone.key(Phone.SOFT_LEFT);
        Phone.key(Phone.RIGHT);
        Phone.key(Phone.FIRE);
        Phone.waitFor(StatePrincipalMenu.class);
    }

    @Test
    public void levelCompleteLeadsToTheNextLevelAndAfterTheLastToTheMenu() throws Exception {
        J2DM_GenericButton[][] levels = levelChoice(22);
        Phone.tap(levels[3][4].getX(), levels[3][4].getY());
        Object mode = play();
        assertEquals(22, SettingsGamePlay.getInstance().getCurrentLevel());
        // a ball of colour 0 in column 8 of level 23, or 4 of level 24, completes a group of three
        assertEquals(8, win(mode, 8, 0));
        Phone.key(Phone.FIRE);
        mode = play();
        assertEquals(23, SettingsGamePlay.getInstance().getCurrentLevel());
        assertEquals("1212121212", shown(mode));
        assertEquals(5, win(mode, 4, 0));
        Phone.key(Phone.FIRE);
        Phone.waitFor(StatePrincipalMenu.class);
    }
}
