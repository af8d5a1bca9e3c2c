/*
 * Plays the match rules through a real PlayingModeClassic. make builds a mode for a level and
 * takes it off the stage's update list. board replaces the grid with balls written as digit rows,
 * land puts a typed ball into a column at row 2, and settle runs update() until two still frames
 * in a row. The tests read the grid back through row, and read private state such as score, speeds
 * and explosion flags by reflection through field. Every test body and the teardown lock the stage
 * instance, and recorder counts the game-ending calls into ends.
 */
package tv.evlenex.j2dm.matchLibrary;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.function.Function;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import tv.evlenex.crystalBallsII.Phone;
import tv.evlenex.crystalBallsII.gamePlay.Ball;
import tv.evlenex.crystalBallsII.gamePlay.TypeAnimations;
import tv.evlenex.crystalBallsII.gamePlay.levels.DataLevel;
import tv.evlenex.crystalBallsII.gamePlay.modes.PlayingModeClassic;
import tv.evlenex.crystalBallsII.states.StateAskSound;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.matchLibrary.ballType.*;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_AbstractMatrixData;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/** The match rules, played through PlayingModeClassic on the real level table, one frame per update() */
public class MatchRulesTest {
    /**
     * Each factory takes the ball it decorates, so land applies it only after getFreeBall has
     * supplied that ball; an X4 group of three scores 40 where a plain group of three scores 10.
     */
    private static final Function<J2DM_Ball, J2DM_AbstractTypeBall> PLAIN = b -> new J2DM_TypeColorBall(b, TypeAnimations.ColorsAnimations, false, 5),
            X4 = b -> new J2DM_TypeBonusBall(b, TypeAnimations.ColorsAnimationsBonusX4, false, 5, 4),
            SAME = b -> new J2DM_TypeDestroySameColorBall(b, TypeAnimations.ColorsAnimationsDestroyColors, false, 5),
            TIME = b -> new J2DM_TypeTimeBall(b, TypeAnimations.ColorsAnimationsSlowTime, false, 5),
            BOMB = b -> new J2DM_TypeBombBall(b, TypeAnimations.BombDestroyAnimation, false),
            DOWN = b -> new J2DM_TypeDestroyDownBall(b, TypeAnimations.DownDestroyAnimation, false);

    /**
     * make replaces this and the teardown destroys it, so no earlier mode is left undestroyed when
     * a new one is built.
     */
    private PlayingModeClassic mode;
    /** Calls of gameOver, finishLevel, gotoMenu */
    private final int[] ends = new int[3];
    /**
     * Handed to each mode as its IStatePlaying, so game over, level end and menu calls only bump
     * their counter in ends.
     */
    private final IStatePlaying recorder = new IStatePlaying() {
        public void gameOver() { ends[0]++; }
        public void finishLevel() { ends[1]++; }
        public void gotoMenu() { ends[2]++; }
    };

    /**
     * Runs once for the whole class: starts the application and calls Phone.waitFor with
     * StateAskSound before any test builds a mode.
     */
    @BeforeClass
    public static void startGame() {
        Phone.start();
        Phone.waitFor(StateAskSound.class);
    }

    @After
    public void destroyMode() {
        // Holding the stage's monitor, as each test body does, keeps other code that synchronizes
        // on the stage from running while the mode is torn down.
        synchronized (J2DM_Stage.getInstance()) {
            if (mode != null) {
                mode.destroy();
                mode = null;
            }
        }
    }

    @Test
    public void dropLandsOnTheTopBallOfItsColumnAndTheNextBallComes() throws Exception {
        synchronized (J2DM_Stage.getInstance()) {
            make(0);
            // Column 5 holds balls in rows 8 to 10, so its top free cell is row 7.
            board("....1", "....2", "....1");
            Ball moving = (Ball) field(mode, "_movingBall");
            moving.setTypeBall(PLAIN.apply(moving));
            moving.setColor(0);
            // X = 78 lies in column 5, pixels 75 to 89; one frame later the ball must be falling
            // with X snapped to the column centre 5 * 15 + 7 = 82.
            moving.setX(5 * 15 + 3);
            mode.specialKeyPressed(4);
            mode.update();
            assertTrue(moving.isFalling());
            assertEquals(5, moving.getGridx());
            assertEquals(5 * 15 + 7, moving.getX());
            settle();
            // The grid stores the ball object itself at row 7, Y is the cell centre 7 * 15 + 7 =
            // 112, and the mode then holds a different moving ball.
            assertSame(moving, mode._matrix[7][5]);
            assertFalse(moving.isFalling());
            assertEquals(7 * 15 + 7, moving.getY());
            assertEquals("", row(6));
            assertEquals("....0", row(7));
            Object next = field(mode, "_movingBall");
            assertNotNull(next);
            assertNotSame(moving, next);
            assertEquals(0, ends[0]);
        }
    }

    @Test
    public void groupsOfThreeAndDiagonalRunsOfFourClearAndScore() throws Exception {
        synchronized (J2DM_Stage.getInstance()) {
            make(0);
            // Row 10 has zeros in columns 1 and 2, ones in 5, 6, 8 and 9, twos in 11 and 12.
            board("00.311.11422.3.");
            int score = score();
            // A zero in column 3 completes 000 in columns 1 to 3: three balls clear for 10.
            land(3, PLAIN, 0);
            assertEquals("...311.11422.3", row(10));
            assertEquals(score += 10, score());
            // A one in column 7 joins the pairs on both sides: five balls clear for 50.
            land(7, PLAIN, 1);
            assertEquals("...3.....422.3", row(10));
            assertEquals(score += 50, score());
            land(13, X4, 2);
            assertEquals("...3.....4...3", row(10));
            assertEquals(score += 40, score());
            // The three in column 15 touches only the three in column 14; a pair neither clears
            // nor scores.
            land(15, PLAIN, 3);
            assertEquals("...3.....4...33", row(10));
            assertEquals(score, score());

            // The zero lands on top of column 6 at row 7 and forms a diagonal of three zeros with
            // row 8 column 5 and row 9 column 4; the four in row 10 column 3 ends the run, so
            // nothing clears.
            board("....01", "...012", "..4123");
            land(6, PLAIN, 0);
            assertEquals(".....0", row(7));
            assertEquals(score, score());

            // Now row 10 column 3 is a zero too, so the diagonal reaches four; all four clear for
            // 30 and each row below loses its zero.
            board("....01", "...012", "..0123");
            land(6, PLAIN, 0);
            assertEquals("", row(7));
            assertEquals(".....1", row(8));
            assertEquals("....12", row(9));
            assertEquals("...123", row(10));
            assertEquals(score + 30, score());

            // two balls land in one frame: the first clears a group, the second matches nothing
            make(0);
            board("00.11");
            // The first ball is placed without settling, so both balls are in the grid before the
            // settle run by the second land.
            land(3, PLAIN, 0, false);
            land(7, PLAIN, 2);
            assertEquals("...11.2", row(10));
            // Only the three cleared zeros show an explosion; the lone two adds none.
            assertEquals(3, explosions());
        }
    }

    @Test
    public void specialBallsClearTheirShapeAndTheTimeBallSlowsTheGame() throws Exception {
        synchronized (J2DM_Stage.getInstance()) {
            make(6);
            DataLevel level = (DataLevel) field(mode, "_dataLevel");
            // Level 6 has slow mode: a positive slow duration and slower speeds on both axes,
            // which the time ball checks below rely on.
            assertTrue(level.deltaTimeSlow > 0 && level.slowVelx < level.velx && level.slowVely < level.vely);

            J2DM_Ball x4 = new Ball(mode, 15, 15, 5, null), copy;
            x4.setTypeBall(X4.apply(x4));
            x4.setColor(3);
            copy = x4.duplicate();
            assertSame(J2DM_TypeBonusBall.class, copy.getTypeBall().getClass());
            assertEquals(3, copy.getColor());

            board("1.24", "03120");
            // The bomb lands in row 9 column 2, on the three in row 10; afterwards columns 1 to 3
            // are empty in rows 9 and 10 while column 4 onward stays.
            land(2, BOMB, 0);
            assertEquals("...4", row(9));
            assertEquals("...20", row(10));

            board("..2", ".032", ".104");
            // Column 3's top ball is in row 8, so the down ball lands in row 7 and column 3 is
            // emptied from there to row 10; columns 2 and 4 keep their balls.
            land(3, DOWN, 0);
            assertEquals("", row(7));
            assertEquals("", row(8));
            assertEquals(".0.2", row(9));
            assertEquals(".1.4", row(10));

            board(".0....0..", "0120.0310");
            int score = score();
            // Landing in the gap at row 10 column 5, it removes every zero on the board, also
            // those in columns 1 and 9 that touch no other zero, and the score rises by 90.
            land(5, SAME, 0);
            assertEquals("", row(9));
            assertEquals(".12...31", row(10));
            assertEquals(score + 90, score());

            board("00.11");
            // A two between the zeros and the ones matches nothing, so this time ball stays as a
            // plain colour ball of colour 2 and neither speeds nor the slow bar change.
            J2DM_Ball lone = land(3, TIME, 2);
            assertEquals("00211", row(10));
            assertSame(J2DM_TypeColorBall.class, lone.getTypeBall().getClass());
            assertEquals(2, lone.getColor());
            assertEquals(level.velx, field(mode, "_currentVelx"));
            Object slowBar = field(mode, "_slowModeBar");
            assertEquals(false, field(slowBar, "_active"));

            // A time ball of colour 1 completes 111 with columns 4 and 5; that clear switches the
            // mode and its moving ball to the slow speeds.
            land(6, TIME, 1);
            assertEquals("002", row(10));
            assertSpeeds(level.slowVelx, level.slowVely);
            assertEquals(true, field(slowBar, "_active"));

            mode.finishProgressTimeBar(0);
            assertSpeeds(level.velx, level.vely);
        }
    }

    @Test
    public void ballsAboveAClearedGroupFallAndChainANewMatch() throws Exception {
        synchronized (J2DM_Stage.getInstance()) {
            make(0);
            board("...2", "...11", "..100.2");
            int score = score();
            // The zero lands at row 10 column 6 and clears 000 in columns 4 to 6 (+10); the ones
            // from row 9 fall beside the one in column 3 and clear as 111 (+10); the two from row
            // 8 then falls to row 10 column 4.
            land(6, PLAIN, 0);
            for (int r = 0; r < 10; r++) {
                assertEquals("row " + r, "", row(r));
            }
            assertEquals("...2..2", row(10));
            assertEquals(score + 20, score());
        }
    }

    @Test
    public void addedRowLiftsEveryBallAndARestingBallInRowTwoEndsTheGame() throws Exception {
        synchronized (J2DM_Stage.getInstance()) {
            make(6);
            assertNotNull(field(mode, "_addRowBar"));
            board("1..2", "01.3");
            // Kept to check that adding a row moves this same object rather than a copy.
            J2DM_Ball corner = (J2DM_Ball) mode._matrix[10][1];
            // Not settled, so this ball has not landed when the row is requested.
            J2DM_Ball falling = land(8, PLAIN, 4, false);
            // No row is added at once: the call only sets _tryAddRowToMatrix, and the frames run
            // by settle do the lift and clear the flag.
            mode.finishProgressTimeBar(1);
            assertEquals("01.3", row(10));
            assertEquals(true, field(mode, "_tryAddRowToMatrix"));
            settle();
            assertEquals(false, field(mode, "_tryAddRowToMatrix"));
            assertEquals("1..2", row(8));
            assertEquals("01.3...4", row(9));
            assertEquals(15, row(10).length());
            assertFalse(row(10).contains("."));
            // The lifted ball sits in row 9 with Y at the new cell centre, 9 * 15 + 7 = 142.
            assertSame(corner, mode._matrix[9][1]);
            assertEquals(9, corner.getGridy());
            assertEquals(9 * 15 + 7, corner.getY());
            assertEquals(9, falling.getGridy());
            assertNoGroupOfThree();

            // Eight alternating balls fill column 1 from row 3 to row 10, so the top ball rests in
            // row 3 and one frame ends nothing.
            board("0", "1", "0", "1", "0", "1", "0", "1");
            mode.update();
            assertEquals(0, ends[0]);
            // The lift puts the top ball in row 2, and the next frame reports game over exactly
            // once.
            mode.finishProgressTimeBar(1);
            assertEquals("0", row(2));
            assertNoGroupOfThree();
            mode.update();
            assertEquals(1, ends[0]);
        }
    }

    @Test
    public void fillsMakeNoGroupOfThreeTouchingBallsOfOneColour() {
        synchronized (J2DM_Stage.getInstance()) {
            // Level 18 starts with rows 5 to 10 full and rows 0 to 4 empty.
            make(18);
            for (int r = 0; r <= 10; r++) {
                assertEquals("row " + r, r >= 5 ? 15 : 0, row(r).replace(".", "").length());
            }
            assertNoGroupOfThree();
            // Each of 25 passes empties the board, fills from below and adds two rows, which
            // pushes the filled rows up until row 3 is full; the rule is checked after the fill
            // and after the rows.
            for (int i = 0; i < 25; i++) {
                clear();
                mode.fillMatrixFromDown(6, 3);
                assertNoGroupOfThree();
                mode.addRowFromLastLine(3);
                mode.addRowFromLastLine(3);
                assertEquals(15, row(3).length());
                assertNoGroupOfThree();
            }
        }
    }

    private void make(int level) {
        if (mode != null) {
            mode.destroy();
        }
        // Taking the mode off the stage's update list leaves update() to the tests, so frame
        // counts are exact.
        mode = new PlayingModeClassic(recorder, new J2DM_Image(0, 240, 320));
        J2DM_Stage.getInstance().unsuscribeUpdateElement(mode);
        mode.createLevel(level);
        try {
            // the moving ball stays over column 1, so it never drops by itself
            ((Ball) field(mode, "_movingBall")).setVelx(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void clear() {
        // Every ball in the grid goes into ballsFree, and all of them are handed to destroyBalls
        // in one call.
        J2DM_StructControlBalls all = new J2DM_StructControlBalls();
        for (J2DM_AbstractMatrixData[] cells : mode._matrix) {
            for (J2DM_AbstractMatrixData ball : cells) {
                if (ball != null) {
                    all.ballsFree.addElement(ball);
                }
            }
        }
        mode.destroyBalls(all);
    }

    /** Build the board from its rows, the last one row 10, each from column 1; a digit is a colour, '.' no ball */
    private void board(String... rows) {
        clear();
        // Row i of the strings goes to grid row 11 - rows.length + i, so three strings fill rows
        // 8, 9 and 10; character c goes to column c + 1.
        J2DM_AbstractMatrixData[][] cells = new J2DM_AbstractMatrixData[12][17];
        for (int i = 0; i < rows.length; i++) {
            for (int c = 0; c < rows[i].length(); c++) {
                if (rows[i].charAt(c) != '.') {
                    Ball ball = new Ball(mode, 15, 15, 5, null);
                    ball.setColor(rows[i].charAt(c) - '0');
                    cells[11 - rows.length + i][c + 1] = ball;
                }
            }
        }
        mode.fillMatrixFromSpecialMatrix(cells, 3);
    }

    private J2DM_Ball land(int col, Function<J2DM_Ball, J2DM_AbstractTypeBall> type, int color) {
        return land(col, type, color, true);
    }

    /** A ball enters the matrix in row 2, where the moving ball drops it */
    private J2DM_Ball land(int col, Function<J2DM_Ball, J2DM_AbstractTypeBall> type, int color, boolean settle) {
        // The type is built after getFreeBall because its constructor takes the ball; coordinates
        // are refreshed so the pixel position matches row 2 of column col.
        J2DM_Ball ball = mode.getFreeBall();
        ball.setTypeBall(type.apply(ball));
        ball.setColor(color);
        ball.setGridx(col);
        ball.setGridy(2);
        ball.refreshCoordinatesFromGridXY();
        mode.addBallToMatrix(ball, 2, col);
        if (settle) {
            settle();
        }
        return ball;
    }

    /** Play frames until no ball has fallen for two frames */
    private void settle() {
        // still counts consecutive frames with no moving ball and drops to 0 on any movement:
        // moving, moving, still, still stops after four updates. Past 2000 frames the test fails
        // instead of looping.
        for (int i = 0, still = 0; still < 2; i++) {
            assertTrue("balls still falling", i < 2000);
            mode.update();
            still = mode.checkIfThereIsAnyBallMoving() ? 0 : still + 1;
        }
    }

    /** Columns 1 to 15 of a row: the colour digit, '*' for a ball without colour, '.' for none; trailing '.' cut */
    private String row(int r) {
        StringBuilder s = new StringBuilder();
        for (int c = 1; c <= 15; c++) {
            J2DM_Ball ball = (J2DM_Ball) mode._matrix[r][c];
            s.append(ball == null ? '.' : ball.getColor() < 0 ? '*' : (char) ('0' + ball.getColor()));
        }
        // Trailing dots are cut, so an empty row reads "" and one ball of colour 3 in column 4
        // reads "...3".
        return s.toString().replaceAll("\\.+$", "");
    }

    /** A group of three touching balls of one colour exists exactly when a ball has two neighbours of its colour */
    private void assertNoGroupOfThree() {
        // Covers rows 0 to 10 and columns 1 to 15, the cells row reads; neighbours are up, down,
        // left and right, never diagonal.
        for (int r = 0; r <= 10; r++) {
            for (int c = 1; c <= 15; c++) {
                int same = 0;
                for (int[] d : new int[][] { { -1, 0 }, { 1, 0 }, { 0, -1 }, { 0, 1 } }) {
                    same += sameColor(r, c, r + d[0], c + d[1]) ? 1 : 0;
                }
                if (same >= 2) {
                    // The failure message carries the whole board, one row per line.
                    StringBuilder b = new StringBuilder();
                    for (int i = 0; i <= 10; i++) {
                        b.append('\n').append(row(i));
                    }
                    fail("group of three around row " + r + " column " + c + b);
                }
            }
        }
    }

    private boolean sameColor(int r, int c, int r2, int c2) {
        // A neighbour above row 0 counts as empty, and an empty cell on either side never matches.
        J2DM_AbstractMatrixData a = mode._matrix[r][c], b = r2 < 0 ? null : mode._matrix[r2][c2];
        return a != null && b != null && ((J2DM_Ball) a).getColor() == ((J2DM_Ball) b).getColor();
    }

    private void assertSpeeds(int velx, int vely) throws Exception {
        // Here the int is boxed and compared as an object, so the reflected field must hold an
        // equal Integer; the moving ball's speeds are compared as floats with zero tolerance.
        assertEquals(velx, field(mode, "_currentVelx"));
        assertEquals(vely, field(mode, "_currentVely"));
        J2DM_Ball moving = (J2DM_Ball) field(mode, "_movingBall");
        assertEquals(velx, (Float) field(moving, "_velx"), 0);
        assertEquals(vely, moving.getVely(), 0);
    }

    /** Explosions shown by the mode's explosion manager */
    private int explosions() throws Exception {
        int shown = 0;
        // One active flag per explosion being shown.
        for (boolean active : (boolean[]) field(field(mode, "_managerExplodeBalls"), "_active")) {
            shown += active ? 1 : 0;
        }
        return shown;
    }

    private int score() throws Exception {
        // The cast requires _score to come back from reflection as an Integer.
        return (Integer) field(mode, "_score");
    }

    private static Object field(Object o, String name) throws Exception {
        // Climbs from the runtime class through each superclass, so a private field declared in a
        // parent is found too; the NoSuchFieldException is rethrown only after the class with no
        // superclass has been searched.
        for (Class<?> c = o.getClass();; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }
}
