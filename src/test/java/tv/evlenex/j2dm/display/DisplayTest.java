/*
 * Tests the display layer on the running game: menu navigation by arrow keys and taps, and, by
 * reading pixels, how containers place and clip children and how progress bars draw. buttons and
 * selected read a state's _menu grid by reflection, and the selected button is the one whose
 * current frame is 1. filled and rgb build solid images and read a pixel without its alpha, so
 * expected colours can be compared as 0xRRGGBB.
 */
package tv.evlenex.j2dm.display;

import static org.junit.Assert.*;
import static tv.evlenex.j2dm.core.EngineCoreTest.*;

import org.junit.Test;

import tv.evlenex.crystalBallsII.Phone;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.states.*;
import tv.evlenex.j2dm.ads.J2DM_AdManager;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.display.progressBar.J2DM_ProgressBar;
import tv.evlenex.j2dm.display.progressBar.J2DM_ProgressBarParameters;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/** Containers, bars, and the game's menus driven by keys and taps */
public class DisplayTest {

    private static J2DM_GenericButton[][] buttons(J2DM_AbstractState state) throws Exception {
        // Reads the state's private _menu, then that menu's private _buttons grid.
        return (J2DM_GenericButton[][]) field(field(state, "_menu"), "_buttons");
    }

    /** The button showing its selected frame, or null */
    private static J2DM_GenericButton selected(J2DM_AbstractState state) throws Exception {
        synchronized (J2DM_Stage.getInstance()) {
            for (J2DM_GenericButton[] row : buttons(state)) {
                for (J2DM_GenericButton button : row) {
                    // Frame 1 marks the selected button; when no button shows it, selected returns
                    // null.
                    if (button != null && button.getCurrentFrame() == 1) {
                        return button;
                    }
                }
            }
        }
        return null;
    }

    private static J2DM_Image filled(int width, int height, int color) {
        J2DM_Image image = new J2DM_Image(J2DM_Image.getDefaultType(), width, height);
        J2DM_Graphics g = new J2DM_Graphics(image);
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        return image;
    }

    private static int rgb(J2DM_Image image, int x, int y) {
        // Alpha is masked off, so checks compare 0xRRGGBB values only.
        return pixels(image)[y * image.getWidth() + x] & 0xFFFFFF;
    }

    @Test
    public void arrowsSkipEmptyCellsAndDisabledButtonsAndFireActivates() throws Exception {
        toMenu();
        J2DM_AbstractState menu = Phone.state();
        // A new menu has no selection until the first key.
        assertNull(selected(menu));
        int[] keys = { Phone.RIGHT, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.UP, Phone.UP };
        // about, high scores, exit, buy (under the empty cell), buy, more games, instructions
        int[] types = { 19, 2, 10, 18, 18, 4, 3 };
        for (int i = 0; i < keys.length; i++) {
            Phone.key(keys[i]);
            // UP and DOWN skip both the empty cell and the disabled button; the fourth and fifth
            // DOWN both land on type 18, since no further button lies below.
            assertEquals("after key " + i, types[i], selected(menu).getTypeButton());
        }
        Phone.key(Phone.FIRE);
        Phone.waitFor(StateInstructions.class);

        J2DM_RecordLevel record = J2DM_RecordLevel.getInstance();
        int old = record.getRecordLevelByModeGame(1);
        synchronized (J2DM_Stage.getInstance()) {
            // A level record of 2 in mode 1, the mode set for level choice; the finally below
            // restores the old record and turns ads back on.
            record.recordLevelByModeGame(1, 2);
            SettingsGamePlay.getInstance().setCurrentModeGame(1);
            J2DM_AdManager.getInstance().setEnable(false);
            go(StateChooseLevel.class);
        }
        try {
            J2DM_AbstractState levels = Phone.waitFor(StateChooseLevel.class);
            Phone.key(Phone.RIGHT);
            Phone.key(Phone.RIGHT);
            Phone.key(Phone.RIGHT);
            Phone.key(Phone.DOWN);
            // Three RIGHT and one DOWN select the button named "2", and FIRE starts that level.
            assertEquals("2", selected(levels).getName());
            Phone.key(Phone.FIRE);
            Phone.waitFor(StatePlayingGame.class);
            assertEquals(2, SettingsGamePlay.getInstance().getCurrentLevel());
        } finally {
            J2DM_AdManager.getInstance().setEnable(true);
            record.recordLevelByModeGame(1, old);
        }
    }

    @Test
    public void aTapOnAButtonActivatesIt() throws Exception {
        toMenu();
        J2DM_AbstractState menu = Phone.state();
        J2DM_GenericButton play = buttons(menu)[0][0];
        J2DM_GenericButton scores = buttons(menu)[1][1];
        // A tap halfway between two buttons hits neither of them, so the menu stays.
        Phone.tap((play.getX() + scores.getX()) / 2, (play.getY() + scores.getY()) / 2);
        assertSame(menu, Phone.state());
        Phone.tap(scores.getX(), scores.getY());
        Phone.waitFor(StateHighScoresTable.class);
    }

    @Test
    public void containersPlaceAndClipTheirChildrenAndBarsDraw() {
        // Starts the MIDlet before the platform's images and graphics are used.
        Phone.start();
        J2DM_DisplayContainer outer = new J2DM_DisplayContainer();
        J2DM_DisplayContainer box = new J2DM_DisplayContainer();
        J2DM_Sprite child = new J2DM_Sprite(filled(10, 10, 0xFF0000));
        child.setX(5);
        child.setY(5);
        box.addChild(child);
        outer.addChild(box);
        outer.setX(3);
        outer.setY(4);
        box.setX(10);
        box.setY(20);
        box.setMask(new J2DM_Rect(0, 0, 22, 35));
        J2DM_Image screen = filled(60, 60, 0);
        J2DM_Graphics g = new J2DM_Graphics(screen);
        // Positions add up through the parents: 3 + 10 + 5 = 18 and 4 + 20 + 5 = 29.
        outer.draw(g);
        // the child spans (18, 29) to (27, 38); the mask ends at x 21 and y 34
        assertEquals(0xFF0000, rgb(screen, 18, 29));
        // Red at (21, 34) and black at (22, 29) and (18, 35) show the 22 x 35 mask taken from the
        // screen origin, not offset by the box.
        assertEquals(0xFF0000, rgb(screen, 21, 34));
        assertEquals(0, rgb(screen, 17, 29));
        assertEquals(0, rgb(screen, 18, 28));
        assertEquals(0, rgb(screen, 22, 29));
        assertEquals(0, rgb(screen, 18, 35));

        // A maximum of 0 draws nothing: the pixel at (0, 40) stays black.
        J2DM_ProgressBar none = new J2DM_ProgressBar(new J2DM_ProgressBarParameters(new J2DM_Rect(0, 40, 40, 5), 0, 0, 0x00FF00));
        J2DM_ProgressBar half = new J2DM_ProgressBar(new J2DM_ProgressBarParameters(new J2DM_Rect(0, 50, 40, 5), 100, 0, 0x00FF00));
        // 50 of a maximum of 100 over 40 pixels fills 20 columns, x 0 to 19, in rows 50 to 54; x
        // 20 and row 55 stay black.
        half.setValue(50);
        none.draw(g);
        half.draw(g);
        none.destroy();
        half.destroy();
        assertEquals(0, rgb(screen, 0, 40));
        assertEquals(0x00FF00, rgb(screen, 0, 54));
        assertEquals(0x00FF00, rgb(screen, 19, 50));
        assertEquals(0, rgb(screen, 20, 50));
        assertEquals(0, rgb(screen, 0, 55));
    }
}
