/*
 * Classic mode: the level is won by filling a sourmeter bar. The constructor selects
 * LevelsClassic, and the board is filled from the bottom with the level's cantFill.
 * createProgressGame creates the bar with maximum finishSourmeter, starting at 0. Each call of
 * actualizateProgress adds one step until the bar is full and the loop state becomes FINISH_LEVEL.
 */
package tv.evlenex.crystalBallsII.gamePlay.modes;

import java.util.Vector;

import srcRes.LevelsClassic;
import srcRes.ScreenParametersDevice;
import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.gamePlay.StatesPlaying;
import tv.evlenex.j2dm.display.progressBar.J2DM_ProgressBar;
import tv.evlenex.j2dm.display.progressBar.J2DM_ProgressBarParameters;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.media.J2DM_SoundManager;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Rect;

public class PlayingModeClassic extends AbstractGamePlayMode {
    
    private J2DM_ProgressBar _sourmeter;

    public PlayingModeClassic(IStatePlaying stateParent, J2DM_Image imageBackGround) {
        super(stateParent, imageBackGround);
        _levelManager = new LevelsClassic();
        SettingsGamePlay.getInstance().setTotalLevels(_levelManager.getCantLevels());

    }


    protected void onFillMatrix() {
	    // Fills from the bottom using cantFill rather than a preset matrix as adventure mode does.
	    fillMatrixFromDown(_dataLevel.cantFill, ScreenParametersApplication.CANT_MATCH);
    }

    protected void createProgressGame() {
        _sourmeter = new J2DM_ProgressBar(new J2DM_ProgressBarParameters(new J2DM_Rect(ScreenParametersScreen.SOURMETER_X,
                ScreenParametersScreen.SOURMETER_Y,
                ScreenParametersScreen.SOURMETER_WIDTH,
                ScreenParametersScreen.SOURMETER_HEIGHT),
                _dataLevel.finishSourmeter,
                ScreenParametersDevice.TYPE_SOURMETER,
                ScreenParametersScreen.SOURMETER_COLOR));

        _sourmeter.setValue(0);
        // A vertical flip of -1 reverses the bar's vertical direction.
        _sourmeter.setFlipV(-1);
        // Layer 1, the same layer destroy removes the bar from.
        J2DM_Stage.getInstance().addElement(_sourmeter, 1);
    }


    /**
     * Adds exactly one per call, however many balls are in ballsDestroyed: with finishSourmeter
     * 10, the tenth call fills the bar and ends the level.
     */
    protected void actualizateProgress(Vector ballsDestroyed) {
        _sourmeter.setValue(_sourmeter.getValue() + 1);
        if (_sourmeter.isMaxValue()) {
            _stateLoop = StatesPlaying.FINISH_LEVEL;
        } else {
            // Sound plays only while the level is not finished, so the winning call makes no sound
            // here.
            J2DM_SoundManager.getInstance().play(_pathSoundGlass);
        }
    }


    protected void takeScreenShot(J2DM_Graphics graphics) {
        super.takeScreenShot(graphics);
        // Null check lets this run even before createProgressGame has created the bar.
        if (_sourmeter != null) _sourmeter.draw(graphics);
    }

    public void destroy() {

        // Guarded, so destroy also works when createProgressGame never ran or destroy is called
        // twice.
        if (_sourmeter != null) {
            J2DM_Stage.getInstance().removeElement(_sourmeter, 1);
            _sourmeter.destroy();
            _sourmeter = null;
        }

        super.destroy();
        _levelManager = null;
    }

}
