/*
 * Overrides two methods of J2DM_StateEnterScoreNokiaS605th: getABC returns
 * ScreenParametersScreen.ABC, and finishEnterScoreNokia takes the finished name, stores it with
 * the current mode and score in the high score table, then moves to StateGameOver.
 */
package tv.evlenex.crystalBallsII.states;

import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.states.J2DM_StateEnterScoreNokiaS605th;

public class StateEnterScoreNokiaS605th
        extends J2DM_StateEnterScoreNokiaS605th
{
    /***********************************************************************************************
     *	CONSTRUCTOR                                                                               *
     **********************************************************************************************/
    public StateEnterScoreNokiaS605th()
    {
        super();
    }

    public StateEnterScoreNokiaS605th( J2DM_AbstractStateParameters parameters )
    {
        super( parameters );
    }

    /***********************************************************************************************
     *	OVERWRITTEN                                                                               *
     **********************************************************************************************/
    protected String getABC()
    {
        return ScreenParametersScreen.ABC;
    }

    protected void finishEnterScoreNokia( String name )
    {
        // Mode and score are read again from SettingsGamePlay, so they must still hold the
        // finished game's values when the name is confirmed.
        int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
        int score = SettingsGamePlay.getInstance().getCurrentScore();
        J2DM_HighScoreTable.getInstance().addNewScore( modeGame, score, name );

        _gameLoop.changeState( tv.evlenex.crystalBallsII.states.StateGameOver.class );
    }

}//class StateEnterScoreNokiaS605th
