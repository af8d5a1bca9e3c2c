/*
 * Adventure mode: the level is won by clearing a set number of balls of each colour. The
 * constructor selects LevelsAdventure, and the board is loaded from the level's preset matrix.
 * createProgressGame builds one ball icon and one number counter per colour, and every other
 * method here walks those arrays, so it must run first or they hit null. Each batch of destroyed
 * balls lowers the per-colour counts, and when all reach zero the loop state becomes FINISH_LEVEL.
 */
package tv.evlenex.crystalBallsII.gamePlay.modes;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import srcRes.LevelsAdventure;
import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.gamePlay.Ball;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.gamePlay.StatesPlaying;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.media.J2DM_SoundManager;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;

public class PlayingModeAdventure extends AbstractGamePlayMode {
    
    private Ball []_ballsProgress;
    private int []_ballsRemaining;
    private J2DM_NumberField[] _textFields;

    public PlayingModeAdventure(IStatePlaying stateParent, J2DM_Image imageBackGround) {
        super(stateParent, imageBackGround);
        _levelManager = new LevelsAdventure();
        SettingsGamePlay.getInstance().setTotalLevels(_levelManager.getCantLevels());
    }


  	protected void onFillMatrix() {
  		// Uses the level's preset matrix rather than a fill count as classic mode does, so
  		// adventure level data must provide matrix.
  		fillMatrixFromSpecialMatrix(_dataLevel.matrix, ScreenParametersApplication.CANT_MATCH);
  	}


    protected void createProgressGame() {
        _ballsProgress = new Ball[_dataLevel.cantColors];
        _ballsRemaining = new int[_dataLevel.cantColors];

        _textFields = new J2DM_NumberField[_dataLevel.cantColors];

        //posicion porporcional a la cant colores
        int deltaY = ScreenParametersScreen.SOURMETER_HEIGHT/(_dataLevel.cantColors + 1);

        //posicion porporcional a la cant colores
        int deltaX = ScreenParametersScreen.SOURMETER_WIDTH/(_dataLevel.cantColors + 1);


        // Items sit at (i+1) steps of size/(cantColors+1), leaving equal gaps at both ends: a
        // 200-pixel height with 3 colours gives a step of 50 and positions 50, 100 and 150.
        for (int i = 0; i < _ballsProgress.length; i++) {
        	
            _ballsProgress[i] = new Ball(this,
										 ScreenParametersScreen.WIDTH_SLOT,
	                                     ScreenParametersScreen.HEIGHT_SLOT,
	                                     _dataLevel.cantColors,
	                                     null
			                            );


            // Icon i shows colour i, matching index i of _ballsRemaining and the colour value
            // counted in actualizateProgress.
            _ballsProgress[i].setColor(i);

            // Layer 2 is the same layer destroy removes from, so the two must stay in step.
            J2DM_Stage.getInstance().addElement(_ballsProgress[i], 2);

            if (ScreenParametersApplication.PLY_ADVENTURE_BALLS_PANEL_VERTICAL) {
                _ballsProgress[i].setX(ScreenParametersScreen.SOURMETER_X + ScreenParametersApplication.PLY_ADV_BALL_X);
                _ballsProgress[i].setY(ScreenParametersScreen.SOURMETER_Y + (i+1)*deltaY);

            } else {
                _ballsProgress[i].setX(ScreenParametersScreen.SOURMETER_X +(i+1)*deltaX);
                _ballsProgress[i].setY(ScreenParametersScreen.SOURMETER_Y +(ScreenParametersScreen.SOURMETER_HEIGHT/2));
            }

            // Copies the value into this mode's own array, so the decrements below leave the level
            // data unchanged.
            _ballsRemaining[i] = _dataLevel.ballsRemaining[i];

            _textFields[i] = new J2DM_NumberField(ScreenParametersApplication.NUMBER_FONT_GAME, _ballsRemaining[i] );

            if (ScreenParametersApplication.PLY_ADVENTURE_BALLS_PANEL_VERTICAL) {
                _textFields[i].setX(ScreenParametersScreen.SOURMETER_X + ScreenParametersApplication.PLY_ADV_TXT_BALL_X);
                _textFields[i].setY(ScreenParametersScreen.SOURMETER_Y + (i+1)*deltaY);
            } else {
                // In the horizontal layout the counter is shifted right of its ball by
                // PLY_ADV_BALL_X; in the vertical layout it sits at its own fixed x.
                _textFields[i].setX(ScreenParametersScreen.SOURMETER_X +(i+1)*deltaX + ScreenParametersApplication.PLY_ADV_BALL_X);
                _textFields[i].setY(ScreenParametersScreen.SOURMETER_Y +(ScreenParametersScreen.SOURMETER_HEIGHT/2));
            }

            _textFields[i].setAnchorY(Graphics.VCENTER);
            _textFields[i].setAnchorX(Graphics.HCENTER);

            J2DM_Stage.getInstance().addElement(_textFields[i], 2);
        }
    }

    /**
     * Pushes the current counts into the counters; relies on _textFields and _ballsRemaining
     * having the same length, which createProgressGame ensures.
     */
    private void refreshTextFields() {
        for (int i = 0; i < _textFields.length; i++) {
            _textFields[i].setTextNumber(_ballsRemaining[i]);
        }
    }


    /**
     * True only when every colour count is zero; with zero colours the loop never runs and the
     * level counts as finished.
     */
    private boolean isFinishLevel() {
        for (int i = 0; i < _ballsRemaining.length; i++) {
            if (_ballsRemaining[i] > 0)
                return false;
        }
        return true;
    }


    protected void actualizateProgress(Vector ballsDestroyed) {

        int cantBalls = ballsDestroyed.size();
        for (int i = 0; i < cantBalls; i++) {
            int color = ((J2DM_Ball)ballsDestroyed.elementAt(i)).getColor();
            // Colour values outside 0 to cantColors-1 are skipped, so those balls do not change
            // any counter.
            if ((color >= 0) && (color < _ballsRemaining.length)) {

                _ballsRemaining[color]--;
                // Clamps at zero: a count of 1 hit by three balls of that colour ends at 0, not
                // -2, so the counter shows no negative number.
                if (_ballsRemaining[color] < 0)
                    _ballsRemaining[color] = 0;
            }
        }

        refreshTextFields();

        // The glass sound plays only when the level is not yet finished, so the last batch of
        // balls makes no sound here.
        if (isFinishLevel()) {
            _stateLoop = StatesPlaying.FINISH_LEVEL;
        } else {
            J2DM_SoundManager.getInstance().play(_pathSoundGlass);
        }

    }


    /**
     * Draws the icons and counters over the base capture, since they are not part of what
     * super.takeScreenShot draws.
     */
    protected void takeScreenShot(J2DM_Graphics graphics) {
        super.takeScreenShot(graphics);
        for (int i = 0; i < _ballsProgress.length; i++) {
            _ballsProgress[i].draw(graphics);
            _textFields[i].draw(graphics);
        }
    }


    /**
     * Removes each icon and counter from stage layer 2 before destroying it; super.destroy runs
     * before the arrays are nulled.
     */
    public void destroy() {

        for (int i = 0; i < _ballsProgress.length; i++) {
            J2DM_Stage.getInstance().removeElement(_ballsProgress[i], 2);
            _ballsProgress[i].destroy();
            _ballsProgress[i] = null;

            J2DM_Stage.getInstance().removeElement(_textFields[i], 2);
            _textFields[i].destroy();
            _textFields[i] = null;
        }

        super.destroy();

        _ballsProgress = null;
        _textFields = null;
        _ballsRemaining = null;
        _levelManager = null;
    }

}
