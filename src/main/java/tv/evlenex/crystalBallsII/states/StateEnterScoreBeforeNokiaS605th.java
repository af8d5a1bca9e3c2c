/*
 * Shows a game-over screen with a single Next button. When the current score qualifies for the
 * high score table, it also shows a prompt to go on to name entry. create loads only the menu
 * button image; loadResourcesComplete reports the visit, checks canAddScore, draws onto the
 * gameplay image and builds the menu. Pressing Next leads to StateEnterScoreNokiaS605th for a
 * qualifying score and to StateGameOver otherwise; StateEnterScore sends device 1 here.
 */
package tv.evlenex.crystalBallsII.states;

import java.util.Hashtable;

import srcRes.ScreenParametersDevice;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.CommonDrawingFunctions;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateEnterScoreBeforeNokiaS605th
    extends J2DM_AbstractState
    implements IButtonCallBack
{
    private J2DM_SimpleMenu _menu;

    /**
     * The canAddScore result for the current mode and score, set in loadResourcesComplete and used
     * both for the prompt and for choosing the next state.
     */
    private boolean _flagAddScore;

    /***********************************************************************************************
     *	CONSTRUCTOR                                                                               *
     **********************************************************************************************/
    public StateEnterScoreBeforeNokiaS605th()
    {
        super();
    }

    public StateEnterScoreBeforeNokiaS605th( J2DM_AbstractStateParameters parameters )
    {
        super( parameters );
    }

    /***********************************************************************************************
     *	TRANSITIONS                                                                               *
     **********************************************************************************************/
    public void create()
    {
        // BUTTON_MENU is the only image this state uses, and destroy releases it again.
        int[] itemsLoaderIds = new int[1];
        itemsLoaderIds[0] = ExternalFiles.BUTTON_MENU;
        loadResources( itemsLoaderIds, false );
    }

    protected void loadResourcesComplete()
    {
        // Score and mode are sent as decimal strings; a score of 800 becomes "800".
        Hashtable parameters = new Hashtable();
        parameters.put( "score", ( new StringBuffer().append( SettingsGamePlay.getInstance()
                .getCurrentScore() ) ).toString() );
        parameters.put( "modeGame", ( new StringBuffer().append( SettingsGamePlay.getInstance()
                .getCurrentModeGame() ) ).toString() );
        J2DM_WebtrendsManager.getInstance().sendData( 2,
                "/mainscreen/EnterScoreState", "Before Enter Score State", "Before_Enter_Score",
                parameters );

        int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
        int score = SettingsGamePlay.getInstance().getCurrentScore();

        // Computed after loading rather than in create; buttonEvent can only fire once the menu
        // below exists, so the flag is always set by then.
        _flagAddScore = J2DM_HighScoreTable.getInstance().canAddScore( modeGame, score );

        J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById( ExternalFiles.BUTTON_MENU );

        // Drawing goes through the graphics of the image held by SettingsGamePlay, so the title
        // box and prompt become part of that shared image.
        J2DM_Image imageBackground = SettingsGamePlay
                .getInstance().getImage();
        J2DM_Graphics backGroundGraphics = imageBackground.getGraphics();

        CommonDrawingFunctions.createRectWithButtonTv( backGroundGraphics,
                ScreenParametersApplication.FONT_GAME, J2DM_Language
                        .getInstance().getTextByKey( TextKeys.GAME_OVER ),
                ScreenParametersApplication.PORC_Y_TITULO_GAME_OVER );

        if ( _flagAddScore )
        {
            J2DM_TextField enterTxt = new J2DM_TextField( ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey( TextKeys.PRESS_TO_ENTER_YOUR_NAME ) );
            enterTxt.setX( ScreenParametersApplication.ENTER_YOUR_NAME_TXT_X );
            enterTxt.setY( ScreenParametersDevice.ENTER_YOUR_NAME_TXT_Y );
            enterTxt.draw( backGroundGraphics );
        }

        J2DM_GenericButton[][] buttons = new J2DM_GenericButton[1][1];
        buttons[0][0] = new J2DM_GenericButtonWithText( imageButton,
                5,
                ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance()
                        .getTextByKey( TextKeys.NEXT ), this );
        // Reads the static ENTER_SCORE_BTN_X as it currently stands; this class never assigns it,
        // while StateEnterScore rewrites it in its own loadResourcesComplete.
        buttons[0][0].setX( ScreenParametersApplication.ENTER_SCORE_BTN_X );
        buttons[0][0].setY( ScreenParametersDevice.ENTER_SCORE_BTN_Y );

        _menu = new J2DM_SimpleMenu( buttons, new J2DM_Sprite( imageBackground, new J2DM_Point( 0.0F,
                0.0F ) ) );
        _menu.show();
    }

    /***********************************************************************************************
     *	IButtonCallBack                                                                           *
     **********************************************************************************************/
    public void buttonEvent( int eventType, J2DM_GenericButton genericButton )
    {
        // Only event type 0 acts; all other event types from the button are ignored.
        if ( eventType == 0 )
        {
            // go to name entry only when the score makes it into the table
            if ( _flagAddScore )
            {
                _gameLoop
                        .changeState( tv.evlenex.crystalBallsII.states.StateEnterScoreNokiaS605th.class );
            }
            else
            {
                _gameLoop.changeState( tv.evlenex.crystalBallsII.states.StateGameOver.class );
            }//if
        }//if
    }

    /***********************************************************************************************
     *	DESTROY                                                                                   *
     **********************************************************************************************/
    public void destroy()
    {
        super.destroy();

        J2DM_Loader.getInstance().deleteItemContentById( ExternalFiles.BUTTON_MENU );

        // _menu stays null if loading never completed, so it is checked before being released.
        if ( _menu != null )
        {
            _menu.destroy();
            _menu = null;
        }//if
    }

}//class StateEnterScoreBeforeNokiaS605th
