/*
 * Drives the emulated phone through classic play by keys and taps, and reaches into the running
 * game mode by reflection to recolour or fill the board, so that a match or a game over can be
 * forced instead of waited for. play() leads from a fresh main menu into a playing mode. moving,
 * matrix, paint and fillToTheTop then read and shape that mode's board. Board edits are made while
 * holding the J2DM_Stage instance's monitor, which is the same lock field() takes for each read.
 * The tests check the score, the pause menu's ways in and out, the saved high score, the pages
 * other games open, and the high-score table.
 */
package tv.evlenex.crystalBallsII.states;

import static org.junit.Assert.*;
import static tv.evlenex.crystalBallsII.states.StartAndExitTest.tapButton;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

import tv.evlenex.crystalBallsII.Phone;
import tv.evlenex.crystalBallsII.gamePlay.Ball;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.gamePlay.TypeAnimations;
import tv.evlenex.crystalBallsII.gamePlay.modes.AbstractGamePlayMode;
import tv.evlenex.j2dm.core.EngineCoreTest;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeColorBall;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_AbstractMatrixData;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/** The classic game, its pause menu, game over, name entry and other games, played by keys and taps */
public class ClassicPlayTest {
    /**
     * Walks up the class chain for a declared field of that name and reads it under the stage
     * lock, so private fields of superclasses such as AbstractGamePlayMode are reachable.
     */
    private static Object field(Object o, String name) throws Exception {
        return EngineCoreTest.field(o, name);
    }

    /** Play, classic mode, Go on the ad screen; returns the playing mode */
    private static AbstractGamePlayMode play() throws Exception {
        // Gives a new main menu each time, whether the MIDlet was just started or was already
        // running.
        EngineCoreTest.toMenu();
        Phone.key(Phone.FIRE);
        Phone.waitFor(StateChooseGameMode.class);
        Phone.key(Phone.FIRE);
        // The two FIREs act on whatever the menu and the mode screen have selected by default; the
        // cast holds only if AdventureModeTest.play returns the playing mode.
        return (AbstractGamePlayMode) AdventureModeTest.play();
    }

    private static Ball moving(AbstractGamePlayMode mode) throws Exception {
        // _movingBall can be null between a drop and the next ball, so this waits rather than
        // reads once; after a drop a second call may return a different Ball.
        Phone.waitUntil("a moving ball", () -> field(mode, "_movingBall") != null);
        return (Ball) field(mode, "_movingBall");
    }

    private static J2DM_AbstractMatrixData[][] matrix(AbstractGamePlayMode mode) throws Exception {
        // Indexed [row][column], the same order fillToTheTop and the first test use.
        return (J2DM_AbstractMatrixData[][]) field(mode, "_matrix");
    }

    private static void plain(Ball ball, int color) {
        // Replaces any earlier type of the ball with a new J2DM_TypeColorBall before the colour is
        // set.
        ball.setTypeBall(new J2DM_TypeColorBall(ball, TypeAnimations.ColorsAnimations, true, 5));
        ball.setColor(color);
    }

    private static int paint(AbstractGamePlayMode mode, int color) throws Exception {
        int count = 0;
        for (J2DM_AbstractMatrixData[] row : matrix(mode)) {
            for (J2DM_AbstractMatrixData ball : row) {
                // Only occupied cells are counted; the moving ball is not part of this count in
                // the first test, where 46 board balls plus the keyed ball make 47.
                if (ball != null) {
                    ((Ball) ball).setColor(color);
                    count++;
                }
            }
        }
        return count;
    }

    /** Fill every free cell from row 3 down with colour 1 and make the moving ball colour 0: its drop ends the game */
    private static void fillToTheTop(AbstractGamePlayMode mode) throws Exception {
        // The 12 x 17 template stays null outside rows 3 to 10 and columns 1 to 15, and
        // AdventureModeTest.fill receives it as it is.
        J2DM_AbstractMatrixData[][] m = matrix(mode), cells = new J2DM_AbstractMatrixData[12][17];
        // A single Ball is referenced by every filled cell of the template.
        Ball one = new Ball(mode, 15, 15, 5, null);
        one.setColor(1);
        for (int r = 3; r <= 10; r++) {
            for (int c = 1; c <= 15; c++) {
                // Only empty cells are filled, so balls already on the board keep their place; if
                // m[7][4] holds a ball, cells[7][4] stays null.
                cells[r][c] = m[r][c] == null ? one : null;
            }
        }
        AdventureModeTest.fill(mode, cells);
        // Colour 0 differs from the colour 1 of every filled cell, so the next drop cannot clear
        // anything.
        plain((Ball) field(mode, "_movingBall"), 0);
    }

    private static String shown(Object field) {
        return ((J2DM_TextField) field).getText()[0];
    }

    @Test
    public void classicBallMovesDropsByTapAndKeyMatchScoresAndTheTopEndsTheGame() throws Exception {
        AbstractGamePlayMode mode = play();
        Ball tapped = moving(mode);
        int x = tapped.getX();
        Phone.waitUntil("the ball moves by itself", () -> tapped.getX() != x);
        // The recolouring happens under the stage lock so that each ball is changed in one step,
        // together with the others.
        synchronized (J2DM_Stage.getInstance()) {
            paint(mode, 1);
            plain(tapped, 0);
        }
        // The tap is taken as a drop, and the wait checks where the ball lands: row 7 of its own
        // column, not falling any more.
        Phone.tap(120, 200);
        Phone.waitUntil("the tapped ball rests on the board", () -> matrix(mode)[7][tapped.getGridx()] == tapped && !tapped.isFalling());
        // A single colour-0 ball among colour-1 balls makes no match, so the score is still 0.
        assertEquals("0", shown(field(mode, "_txScore")));

        Ball keyed = moving(mode);
        int balls;
        synchronized (J2DM_Stage.getInstance()) {
            // The repaint turns the first tapped ball back to colour 1 as well, so the keyed ball
            // matches the whole board.
            balls = paint(mode, 1);
            plain(keyed, 1);
        }
        assertEquals(46, balls);
        Phone.key(Phone.FIRE);
        // 47 balls of one colour: 10 + 44 * 20
        Phone.waitUntil("the match", () -> "890".equals(shown(field(mode, "_txScore"))));
        synchronized (J2DM_Stage.getInstance()) {
            // After the match no occupied cell is left, so every colour-1 ball was cleared.
            assertEquals(0, paint(mode, 1));
        }

        // fillToTheTop reads _movingBall, so the next ball must exist first.
        moving(mode);
        synchronized (J2DM_Stage.getInstance()) {
            fillToTheTop(mode);
        }
        // Three frames pass with the board full but the state still playing: the full board alone
        // does not end the game, the drop does.
        Phone.frames(3);
        assertTrue(Phone.state() instanceof StatePlayingGame);
        Phone.key(Phone.FIRE);
        Phone.waitFor(StateEnterScore.class);
        // The filled board and the final drop add nothing, so the saved score is the 890 from the
        // match.
        assertEquals(890, SettingsGamePlay.getInstance().getCurrentScore());
    }

    private static String snapshot(AbstractGamePlayMode mode) throws Exception {
        Object ball = field(mode, "_movingBall");
        // A ball's string form together with its x, or "null@0"; two equal snapshots mean the same
        // ball in the same place.
        return ball + "@" + (ball == null ? 0 : ((Ball) ball).getX());
    }

    /** The pause menu is up and play stands still */
    private static void paused(AbstractGamePlayMode mode) throws Exception {
        Phone.waitUntil("the pause menu", () -> (Boolean) field(mode, "_pause") && ((J2DM_SimpleMenu) field(mode, "_menuPause")).getVisible());
        // Four frames with an unchanged snapshot show that the game stands still while the pause
        // menu is up.
        String before = snapshot(mode);
        Phone.frames(4);
        assertEquals(before, snapshot(mode));
    }

    private static void resumed(AbstractGamePlayMode mode) throws Exception {
        Phone.waitUntil("resume", () -> !(Boolean) field(mode, "_pause"));
        String before = snapshot(mode);
        // Play counts as going on once either the moving ball or its x changes.
        Phone.waitUntil("play goes on", () -> !before.equals(snapshot(mode)));
    }

    /** Wait for the emulator's display events: showing a screen queues the hide of the one before */
    private static void settle(Display display) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The inner callSerially is queued only when the outer one runs, so display events queued
        // before it, such as the hide of the previous screen, are handled before the latch opens.
        display.callSerially(() -> display.callSerially(done::countDown));
        // Fails after 20 seconds instead of hanging when the display thread never runs the calls.
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void backPAndThePausedOrHiddenMidletOpenThePauseMenuThatResumesOrLeaves() throws Exception {
        AbstractGamePlayMode mode = play();
        Phone.key(Phone.BACK);
        paused(mode);
        Phone.key(Phone.FIRE);
        resumed(mode);

        Phone.type('p');
        paused(mode);
        tapButton(field(mode, "_menuPause"), 15);
        resumed(mode);

        Display display = Display.getDisplay(Phone.midlet());
        // Calls the MIDlet's pauseApp through MicroEmulator's bridge, as the platform would, and
        // expects the pause menu to appear.
        MIDletBridge.getMIDletAccess().pauseApp();
        paused(mode);
        MIDletBridge.getMIDletAccess().startApp();
        // The FIRE is sent only after the display events from startApp are done, so the key goes
        // to the pause menu.
        settle(display);
        Phone.key(Phone.FIRE);
        resumed(mode);

        // Showing another Displayable hides the game canvas, and that alone must bring up the
        // pause menu.
        display.setCurrent(new Form("call"));
        paused(mode);
        display.setCurrent(J2DM_Stage.getInstance().getCanvasScreen());
        settle(display);
        // Button 15 resumed play earlier; button 5 leaves to the main menu.
        tapButton(field(mode, "_menuPause"), 5);
        Phone.waitFor(StatePrincipalMenu.class);
    }

    @Test
    public void gameOverSavesTheTypedNameThenOtherGamesOpenTheirPagesAndNextShowsTheTable() throws Exception {
        AbstractGamePlayMode mode = play();
        moving(mode);
        int score;
        synchronized (J2DM_Stage.getInstance()) {
            // One more than the first score of mode 0, so the new entry goes to the top of the
            // table.
            score = Integer.parseInt(J2DM_HighScoreTable.getInstance().getStringScoreTable(0)[0]) + 1;
            AdventureModeTest.set(mode, "_score", score);
            fillToTheTop(mode);
        }
        Phone.key(Phone.FIRE);
        Phone.waitFor(StateEnterScore.class);
        // Two multi-tap presses on different keys, '2' and then '3', give the name "ad"; SOFT_LEFT
        // then confirms it.
        Phone.type('2');
        Phone.type('3');
        Phone.key(Phone.SOFT_LEFT);
        StateGameOver over = Phone.waitFor(StateGameOver.class);
        assertEquals("ad", J2DM_HighScoreTable.getInstance().getNameTable(0)[0]);
        // Opens the store without creating it (false) and reads record 1, which must already hold
        // the table.
        RecordStore store = RecordStore.openRecordStore("J2DM_HighScores", false);
        DataInputStream record = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
        store.closeRecordStore();
        // after the counts of modes and entries, the first entry of mode 0
        record.skipBytes(8);
        // The entry is read as the name with readUTF, then the score with readInt, in that order.
        assertEquals(Arrays.asList("ad", score), Arrays.asList(record.readUTF(), record.readInt()));

        // URLs opened before are counted so that only this test's pages are compared.
        int opened = Phone.urls().size();
        // The FIRE opens the "games/1/free" page, and the banner tap opens "games/5/free".
        Phone.key(Phone.FIRE);
        // the fifth game's banner, type 36 + 4
        tapButton(field(over, "_menu"), 40);
        Phone.waitUntil("two pages", () -> Phone.urls().size() == opened + 2);
        assertEquals(Arrays.asList(Phone.BASE_URL + "games/1/free", Phone.BASE_URL + "games/5/free"), Phone.urls().subList(opened, opened + 2));

        // Button 11 moves on to the high-score table, whose first row must show the new entry.
        tapButton(field(over, "_menu"), 11);
        StateHighScoresTable table = Phone.waitFor(StateHighScoresTable.class);
        assertEquals("ad", shown(field(table, "_nameText")));
        assertEquals("" + score, shown(field(table, "_scoreText")));
    }
}
