package tv.evlenex.crystalBallsII.states;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import srcRes.ScreenParametersScreen;
import tv.evlenex.crystalBallsII.Phone;
import tv.evlenex.crystalBallsII.gamePlay.Ball;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.j2dm.core.EngineCoreTest;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_AbstractMatrixData;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/** Device 1's name entry after a game over, by the letter grid */
public class NokiaEntryTest {

    @BeforeClass
    public static void startAsDeviceOne() {
        ScreenParametersScreen.NOKIA_DEVICE = 1;
        EngineCoreTest.toMenu();
    }

    /** Tap a cell of the grid: ten cells of 24 x 20 a row, from y 48 */
    private static void tap(int cell) {
        Phone.tap(cell % 10 * 24 + 12, 48 + cell / 10 * 20 + 10);
    }

    @Test
    public void gameOverWithAQualifyingScoreTakesTheNameFromTheLetterGrid() throws Exception {
        Phone.key(Phone.FIRE);
        Phone.waitFor(StateChooseGameMode.class);
        Phone.key(Phone.FIRE);
        Object mode = AdventureModeTest.play();
        synchronized (J2DM_Stage.getInstance()) {
            AdventureModeTest.set(mode, "_score", Integer.parseInt(J2DM_HighScoreTable.getInstance().getStringScoreTable(0)[0]) + 7);
            // fill column 8 up to row 3 with colours 1, 0, 1, ... so the dropped ball rests in row 2
            J2DM_AbstractMatrixData[][] cells = new J2DM_AbstractMatrixData[12][17];
            for (int row = 3; row < 8; row++) {
                Ball ball = new Ball(null, 15, 15, 5, null);
                ball.setColor(row % 2);
                cells[row][8] = ball;
            }
            AdventureModeTest.fill(mode, cells);
        }
        AdventureModeTest.drop(mode, 8, 2);
        Phone.waitFor(StateEnterScoreBeforeNokiaS605th.class);
        Phone.key(Phone.FIRE);
        Phone.waitFor(StateEnterScoreNokiaS605th.class);

        // keys: right to B and pick it, four rows down and one left to o and pick it
        Phone.key(Phone.RIGHT);
        Phone.key(Phone.FIRE);
        for (int i = 0; i < 4; i++) {
            Phone.key(Phone.DOWN);
        }
        Phone.key(Phone.LEFT);
        Phone.key(Phone.FIRE);
        // taps: b, x, delete, OK
        tap(27);
        tap(49);
        tap(109);
        tap(110);
        Phone.waitFor(StateGameOver.class);
        synchronized (J2DM_Stage.getInstance()) {
            J2DM_HighScoreTable table = J2DM_HighScoreTable.getInstance();
            int at = Arrays.asList(table.getStringScoreTable(0)).indexOf("" + SettingsGamePlay.getInstance().getCurrentScore());
            assertEquals("Bob", table.getNameTable(0)[at]);
        }
    }
}
