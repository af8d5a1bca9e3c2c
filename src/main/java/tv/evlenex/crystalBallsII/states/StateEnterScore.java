/*
 * Runs the end-of-game screen where a qualifying score gets a player name and is written to the
 * high score table. create passes the game mode to StateHighScoresTable and sends device 1
 * straight to StateEnterScoreBeforeNokiaS605th. For any other device it asks canAddScore whether
 * the score qualifies, then requests three images. loadResourcesComplete reports the visit, draws
 * the title and prompt into a background image, builds a one-button menu and, for a qualifying
 * score, adds a text input to the stage. Button events and the special keys all lead to
 * actionButton, which saves at most once and moves to StateGameOver; destroy undoes the
 * orientation, keyboard and stage changes.
 */
package tv.evlenex.crystalBallsII.states;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

import srcRes.ScreenParametersDevice;
import srcRes.ScreenParametersScreen;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.core.CommonDrawingFunctions;
import tv.evlenex.crystalBallsII.core.TextKeys;
import tv.evlenex.crystalBallsII.gamePlay.SettingsGamePlay;
import tv.evlenex.crystalBallsII.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.textfield.J2DM_InputText;
import tv.evlenex.j2dm.display.textfield.J2DM_InputTextSpecial;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithTextAndAlpha;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateEnterScore
    extends J2DM_AbstractState
    implements IButtonCallBack
{
    /**
     * Single-button menu whose background sprite is the composed game-over image; it is built in
     * loadResourcesComplete and released in destroy, so it stays null if that method never ran.
     */
    private J2DM_SimpleMenu _menu;

    /**
     * Name entry field, created only when _flagAddScore is true; actionButton reads its first text
     * entry as the player name.
     */
    private J2DM_InputText _inputText;

    /**
     * Result of canAddScore for the current mode and score, fixed in create and read by every
     * later method to choose the layout, the accepted event type, whether to save, and what
     * destroy must undo.
     */
    private boolean _flagAddScore;

    /**
     * Set to false in create, so each fresh entry into the state can act once again.
     */
    private boolean _flagActionButton;

    /***********************************************************************************************
     *	CONSTRUCTOR                                                                               *
     **********************************************************************************************/
    public StateEnterScore()
    {
        super();
    }

    public StateEnterScore( J2DM_AbstractStateParameters parameters )
    {
        super( parameters );
    }

    /***********************************************************************************************
     *	TRANSITIONS                                                                               *
     **********************************************************************************************/
    public void create()
    {
        // Done before the device check, so the mode reaches StateHighScoresTable even when device
        // 1 leaves this state at once.
        StateHighScoresTable.setIndGamesMode( SettingsGamePlay
                .getInstance().getCurrentModeGame() );

        // on this device the name is entered through separate states
        if ( J2DM_AbstractGameLoop.getCurrentDevice() == 1 )
        {
            _gameLoop
                    .changeState( tv.evlenex.crystalBallsII.states.StateEnterScoreBeforeNokiaS605th.class );
        }
        else
        {
            int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
            int score = SettingsGamePlay.getInstance().getCurrentScore();

            // If this is false, no input field is made, no name prompt is drawn, and actionButton
            // only changes state.
            _flagAddScore = J2DM_HighScoreTable.getInstance().canAddScore( modeGame, score );

            _flagActionButton = false;

            int platform = J2DM_AbstractGameLoop.getCurrentPlatform();
            // Only platform 1 with device 17 and a qualifying score switches the stage to
            // orientation 0; destroy restores orientation 1 under the same three conditions.
            if ( platform == 1 )
            {
                if ( J2DM_AbstractGameLoop.getCurrentDevice() == 17 )
                {
                    if ( _flagAddScore )
                    {
                        J2DM_Stage.getInstance().setOrientationScreen( 0 );
                    }
                }
            }

            // These ids are fetched with getImageById in loadResourcesComplete, so any image used
            // there must be listed here.
            int[] itemsLoaderIds = new int[3];
            itemsLoaderIds[0] = ExternalFiles.BUTTON_MENU;
            itemsLoaderIds[1] = ExternalFiles.BUTTON_SEL_LEVEL;
            itemsLoaderIds[2] = ExternalFiles.BACKGROUND_EMPTY;
            loadResources( itemsLoaderIds, false );
        }
    }

    protected void loadResourcesComplete()
    {
        int platform = J2DM_AbstractGameLoop.getCurrentPlatform();

        // Hashtable stores objects, so score and mode are turned into decimal strings first; a
        // score of 1500 in mode 2 is sent as "1500" and "2".
        Hashtable parameters = new Hashtable();
        parameters.put( "score", ( new StringBuffer().append( SettingsGamePlay.getInstance()
                .getCurrentScore() ) ).toString() );
        parameters.put( "modeGame", ( new StringBuffer().append( SettingsGamePlay.getInstance()
                .getCurrentModeGame() ) ).toString() );
        J2DM_WebtrendsManager.getInstance().sendData( 2,
                "/mainscreen/EnterScoreState", "Enter Score State", "Enter_Score", parameters );

        // Paired with unsuscribeKeyboardElement in destroy; this subscription is what lets
        // specialKeyPressed reach actionButton.
        J2DM_Stage.getInstance().suscribeKeyboardElement( this );

        J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById( ExternalFiles.BUTTON_MENU );
        J2DM_Image imageButtonOk = J2DM_Loader.getInstance().getImageById(
                ExternalFiles.BUTTON_SEL_LEVEL );

        J2DM_Image imageBackground = null;
        J2DM_Graphics backGroundGraphics = null;

        // Three of the four outcomes of this nested check draw the same boxed title onto the
        // gameplay image and set the button X from WIDTH_GAME; only platform 1, device 17 with a
        // qualifying score builds its own background.
        if ( platform == 1 )
        {
            if ( J2DM_AbstractGameLoop.getCurrentDevice() == 17 )
            {
                if ( _flagAddScore )
                {
                    J2DM_Stage.getInstance().activateTouchKeyboard();

                    J2DM_Image imageBackgroundEmpty = J2DM_Loader.getInstance().getImageById(
                            ExternalFiles.BACKGROUND_EMPTY );

                    // background drawn on a new image of the stage size
                    imageBackground = new J2DM_Image( J2DM_Image.getDefaultType(), J2DM_Stage
                            .getInstance().getWidth(), J2DM_Stage.getInstance().getHeight() );
                    backGroundGraphics = new J2DM_Graphics( imageBackground );
                    // Scales BACKGROUND_EMPTY over the whole new image before the title text is
                    // drawn on top of it.
                    backGroundGraphics.drawImage( 0, 0, J2DM_Stage.getInstance().getWidth(),
                            J2DM_Stage.getInstance().getHeight(), imageBackgroundEmpty,
                            Graphics.TOP | Graphics.LEFT );

                    J2DM_TextField textField = new J2DM_TextField( ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey( TextKeys.GAME_OVER ) );
                    // In this branch both the title X and the button X come from HEIGHT_GAME, so
                    // the two line up; with HEIGHT_GAME 320 both sit at 160.
                    textField.setX( ScreenParametersScreen.HEIGHT_GAME / 2 );
                    textField.setY( (int)( ScreenParametersScreen.HEIGHT_GAME * ScreenParametersApplication.PORC_Y_TITULO_GAME_OVER ) );
                    textField.setAnchorX( Graphics.HCENTER );
                    textField.setAnchorY( Graphics.VCENTER );
                    textField.draw( backGroundGraphics );

                    // ENTER_SCORE_BTN_X is a shared static field, so the value written here is
                    // also what StateEnterScoreBeforeNokiaS605th later reads.
                    ScreenParametersApplication.ENTER_SCORE_BTN_X = (int)( ScreenParametersScreen.HEIGHT_GAME * 0.50 );
                }
                else
                {
                    // Draws straight into the image held by SettingsGamePlay, so the title box
                    // stays on that shared image after this state ends.
                    imageBackground = SettingsGamePlay.getInstance().getImage();
                    backGroundGraphics = imageBackground.getGraphics();

                    CommonDrawingFunctions.createRectWithButtonTv( backGroundGraphics,
                            ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance()
                                    .getTextByKey( TextKeys.GAME_OVER ),
                            ScreenParametersApplication.PORC_Y_TITULO_GAME_OVER );

                    // The int cast truncates: a WIDTH_GAME of 239 gives 119.5, which is stored as
                    // 119.
                    ScreenParametersApplication.ENTER_SCORE_BTN_X = (int)( ScreenParametersScreen.WIDTH_GAME * 0.50 );
                }//if
            }
            else
            {
                imageBackground = SettingsGamePlay.getInstance().getImage();
                backGroundGraphics = imageBackground.getGraphics();

                CommonDrawingFunctions.createRectWithButtonTv( backGroundGraphics,
                        ScreenParametersApplication.FONT_GAME, J2DM_Language
                                .getInstance().getTextByKey( TextKeys.GAME_OVER ),
                        ScreenParametersApplication.PORC_Y_TITULO_GAME_OVER );

                ScreenParametersApplication.ENTER_SCORE_BTN_X = (int)( ScreenParametersScreen.WIDTH_GAME * 0.50 );
            }//if
        }
        else
        {
            imageBackground = SettingsGamePlay.getInstance().getImage();
            backGroundGraphics = imageBackground.getGraphics();

            CommonDrawingFunctions.createRectWithButtonTv( backGroundGraphics,
                    ScreenParametersApplication.FONT_GAME, J2DM_Language
                            .getInstance().getTextByKey( TextKeys.GAME_OVER ),
                    ScreenParametersApplication.PORC_Y_TITULO_GAME_OVER );

            ScreenParametersApplication.ENTER_SCORE_BTN_X = (int)( ScreenParametersScreen.WIDTH_GAME * 0.50 );

        }//if

        // The prompt is painted into the background rather than added to the stage, so destroy has
        // nothing to remove for it.
        if ( _flagAddScore )
        {
            J2DM_TextField enterTxt = new J2DM_TextField( ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey( TextKeys.ENTER_YOUR_NAME ) );
            enterTxt.setX( ScreenParametersApplication.ENTER_YOUR_NAME_TXT_X );
            enterTxt.setY( ScreenParametersDevice.ENTER_YOUR_NAME_TXT_Y );
            enterTxt.draw( backGroundGraphics );
        }

        // One-cell grid holding an End button; passing this as the callback routes its events to
        // buttonEvent.
        J2DM_GenericButton[][] buttons = new J2DM_GenericButton[1][1];
        buttons[0][0] = new J2DM_GenericButtonWithText( imageButton,
                5,
                ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey( TextKeys.END ), this );
        buttons[0][0].setX( ScreenParametersApplication.ENTER_SCORE_BTN_X );
        buttons[0][0].setY( ScreenParametersDevice.ENTER_SCORE_BTN_Y );

        _menu = new J2DM_SimpleMenu( buttons, new J2DM_Sprite( imageBackground, new J2DM_Point( 0.0F, 0.0F ) ) );
        _menu.show();

        // The keyboard type 1 gets J2DM_InputTextSpecial plus a painted OK button, and every other
        // keyboard gets a plain J2DM_InputText; both are capped at MAX_CHARS_IN_SCORE characters.
        if ( _flagAddScore )
        {
            if ( J2DM_AbstractGameLoop.getCurrentKeyboard() == 1 )
            {
                _inputText = new J2DM_InputTextSpecial( ScreenParametersApplication.FONT_GAME,
                        ScreenParametersApplication.MAX_CHARS_IN_SCORE );

                // the button is only painted onto the background, then released
                J2DM_GenericButtonWithTextAndAlpha buttonOk = new J2DM_GenericButtonWithTextAndAlpha(
                        imageButtonOk, 14,
                        ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance()
                                .getTextByKey( TextKeys.OK ), this );
                // The position comes from the button's own size: an 80 by 30 button with
                // HEIGHT_GAME 320 lands at x 40, y 305.
                buttonOk.setX( ( buttonOk.getWidth() / 2 ) );
                buttonOk.setY( ScreenParametersScreen.HEIGHT_GAME
                        - ( buttonOk.getHeight() / 2 ) );
                // Frame 1 is fixed before drawing, so the painted copy shows only that frame.
                buttonOk.gotoAndStop( 1 );
                buttonOk.draw( backGroundGraphics );

                buttonOk.destroy();
                buttonOk = null;
            }
            else
            {
                _inputText = new J2DM_InputText( ScreenParametersApplication.FONT_GAME,
                        ScreenParametersApplication.MAX_CHARS_IN_SCORE );
            }//if

            // With a left anchor, ENTER_SCORE_INPUT_X is where the text starts, not its center.
            _inputText.setX( ScreenParametersApplication.ENTER_SCORE_INPUT_X );
            _inputText.setY( ScreenParametersDevice.ENTER_SCORE_INPUT_Y );
            _inputText.setAnchorX( Graphics.LEFT );
            // Layer 3 must match the layer passed to removeElement in destroy.
            J2DM_Stage.getInstance().addElement( _inputText, 3 );

            // Runs on every platform when the score qualifies; on platform 1, device 17 it repeats
            // the call made while building the background.
            J2DM_Stage.getInstance().activateTouchKeyboard();
        }//if
    }

    /***********************************************************************************************
     *	IButtonCallBack                                                                           *
     **********************************************************************************************/
    public void buttonEvent( int eventType, J2DM_GenericButton genericButton )
    {
        // Only platform 1, device 17 with a qualifying score reacts to event type 1; every other
        // case reacts to event type 0, and all other event types are ignored.
        if ( J2DM_AbstractGameLoop.getCurrentPlatform() == 1 )
        {
            if ( J2DM_AbstractGameLoop.getCurrentDevice() == 17 )
            {
                if ( _flagAddScore )
                {
                    if ( eventType == 1 )
                    {
                        actionButton();
                    }
                }
                else
                {
                    if ( eventType == 0 )
                    {
                        actionButton();
                    }
                }//if
            }
            else
            {
                if ( eventType == 0 )
                {
                    actionButton();
                }
            }//if
        }
        else
        {
            if ( eventType == 0 )
            {
                actionButton();
            }
        }//if
   }

    /**
     * Key codes -10, -6 and 14 have the same effect as the End button; all other codes are
     * ignored.
     */
    public void specialKeyPressed( int keyCode )
    {
        switch ( keyCode )
        {
        case -10:
        case -6:
        case 14:
            actionButton();
            break;
        }//switch
    }

    public void actionButton()
    {
        // guards against handling the action twice
        if ( !_flagActionButton )
        {
            _flagActionButton = true;

            // _inputText exists here whenever _flagAddScore is true, because loadResourcesComplete
            // creates it under the same flag; only the first element of getText() is saved as the
            // name.
            if ( _flagAddScore )
            {
                int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
                int score = SettingsGamePlay.getInstance().getCurrentScore();
                J2DM_HighScoreTable.getInstance().addNewScore( modeGame, score,
                        _inputText.getText()[0] );
            }//if

            // Runs whether or not a score was saved, so a non-qualifying score still moves on to
            // StateGameOver.
            _gameLoop.changeState( tv.evlenex.crystalBallsII.states.StateGameOver.class );
        }//if
    }

    /***********************************************************************************************
     *	DESTROY                                                                                   *
     **********************************************************************************************/
    public void destroy()
    {
        super.destroy();

        // Restores orientation only where create changed it, using the same platform, device and
        // flag checks.
        if ( J2DM_AbstractGameLoop.getCurrentPlatform() == 1 )
        {
            if ( J2DM_AbstractGameLoop.getCurrentDevice() == 17 )
            {
                if ( _flagAddScore )
                {
                    J2DM_Stage.getInstance()
                            .setOrientationScreen( 1 );
                    J2DM_Stage.getInstance().deactivateTouchKeyboard();
                }//if
            }//if
        }//if

        J2DM_Stage.getInstance().unsuscribeKeyboardElement( this );
        // Called on every platform, which covers the activation made for qualifying scores outside
        // device 17.
        J2DM_Stage.getInstance().deactivateTouchKeyboard();

        // Releases the menu button image that loadResourcesComplete fetched.
        J2DM_Loader.getInstance().deleteItemContentById( ExternalFiles.BUTTON_MENU );

        // These null checks matter because device 1 leaves in create before either field is built,
        // and a non-qualifying score never builds _inputText.
        if ( _inputText != null )
        {
            J2DM_Stage.getInstance().removeElement( _inputText,
                    3 );
            _inputText.destroy();
            _inputText = null;
        }//if

        if ( _menu != null )
        {
            _menu.destroy();
            _menu = null;
        }//if
    }

}//class StateEnterScore
