/*
 * Starts the game once in the emulated phone and waits for the sound question, then checks two
 * things: the starting board of every adventure level, and the two ways back from the About screen
 * to the main menu. The level check reads each level's data under the stage lock and tests each
 * ball for its place, its colour, that it rests on something, and that a flood fill finds its
 * same-colour group smaller than three. The About test starts from the sound question and takes
 * FIRE as the way to the main menu.
 */
package tv.evlenex.crystalBallsII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import srcRes.LevelsAdventure;
import tv.evlenex.crystalBallsII.gamePlay.levels.DataLevel;
import tv.evlenex.crystalBallsII.states.StateAbout;
import tv.evlenex.crystalBallsII.states.StateAskSound;
import tv.evlenex.crystalBallsII.states.StatePrincipalMenu;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_AbstractMatrixData;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.stage.J2DM_Stage;

public class AdventureLayoutsAndAboutTest {

    @BeforeClass
    public static void startGame() {
        Phone.start();
        Phone.waitFor(StateAskSound.class);
    }

    /**
     * Returns -1 for a cell off the board or empty, so the flood fill stops at edges and gaps
     * without bounds checks of its own.
     */
    private static int color(J2DM_AbstractMatrixData[][] m, int row, int col) {
        return row < 0 || row >= m.length || col < 0 || col >= m[row].length || m[row][col] == null ? -1
                : ((J2DM_Ball) m[row][col]).getColor();
    }

    /** Size of the group of balls of one colour joined to a cell side to side */
    private static int group(J2DM_AbstractMatrixData[][] m, int row, int col, int color, boolean[][] seen) {
        // Colours are checked to be 0 to 4 before group is called, so -1 never matches and seen is
        // only read for cells on the board.
        if (color(m, row, col) != color || seen[row][col]) {
            return 0;
        }
        // Marking before recursing counts each cell once and ends the back-and-forth between
        // neighbours: two side-by-side balls of colour 2 give 1 + 1, and the step back returns 0.
        seen[row][col] = true;
        return 1 + group(m, row - 1, col, color, seen) + group(m, row + 1, col, color, seen)
                + group(m, row, col - 1, color, seen) + group(m, row, col + 1, color, seen);
    }

    @Test
    public void everyAdventureLevelStartsFromARestingLayoutWithoutMatches() {
        LevelsAdventure levels = new LevelsAdventure();
        assertEquals(24, levels.getCantLevels());
        for (int level = 0; level < 24; level++) {
            DataLevel data;
            // Takes the lock that Phone.waitUntil also takes while checking the game, so building
            // the level does not interleave with that code.
            synchronized (J2DM_Stage.getInstance()) {
                data = levels.getDataLevel(level);
            }
            String where = "level " + level;
            assertEquals(where, 5, data.cantColors);
            for (int color = 0; color < 5; color++) {
                assertTrue(where, data.ballsRemaining[color] > 0);
            }
            J2DM_AbstractMatrixData[][] m = data.matrix;
            assertEquals(where, 12, m.length);
            int balls = 0;
            for (int row = 0; row < 12; row++) {
                assertEquals(where, 17, m[row].length);
                for (int col = 0; col < 17; col++) {
                    if (m[row][col] == null) {
                        continue;
                    }
                    int color = color(m, row, col);
                    balls++;
                    String cell = where + " cell " + row + "," + col;
                    assertTrue(cell, row >= 3 && row <= 10 && col >= 1 && col <= 15);
                    assertTrue(cell, color >= 0 && color < 5);
                    // Row 10 is the floor; a ball in any other row needs a ball right below it.
                    assertTrue(cell + " floats", row == 10 || m[row + 1][col] != null);
                    // A fresh seen array per ball measures each group from scratch; three or more
                    // joined would already be a match.
                    assertTrue(cell + " matches", group(m, row, col, color, new boolean[12][17]) < 3);
                }
            }
            assertTrue(where, balls > 0);
        }
    }

    @Test
    public void aboutScreenGoesBackToTheMenuByButtonAndByBackKey() {
        Phone.key(Phone.FIRE);
        Phone.waitFor(StatePrincipalMenu.class);
        // The round trip runs twice, leaving About once by FIRE and once by BACK.
        for (int back : new int[] { Phone.FIRE, Phone.BACK }) {
            Phone.key(Phone.RIGHT);
            Phone.key(Phone.FIRE);
            Phone.waitFor(StateAbout.class);
            Phone.key(back);
            Phone.waitFor(StatePrincipalMenu.class);
        }
    }
}
