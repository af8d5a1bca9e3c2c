package tv.evlenex.j2dm.evlenex;

import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.platform.J2DM_Main;

/**
 * The class J2DM_Evlenex holds the catalogue of games: this game (id 0) and the other games it
 * advertises (ids 1 to 5).
 *
 * <p>
 * The web addresses are made from the base URL, the JAD attribute J2DM-Base-URL
 * (http://localhost:8080/ when absent): the game pages under games/&lt;id&gt;/, the vendor page
 * games/ and the ad-server list adServers.txt.
 * </p>
 */
public class J2DM_Evlenex {
    /** JAD attribute of the base URL */
    private static final String BASE_URL_ATTRIBUTE = "J2DM-Base-URL";
    /** Base URL when the attribute is absent */
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    /** Names of the games, by id */
    private static final String[] GAME_NAMES = { "Crystal Balls", "Crash Balls", "Cube Match", "Egyptian Jewels", "Crystal Balls II", "Explosive Bomb" };

    private static J2DM_Evlenex _instance;

    /** Data of the games, by id */
    private J2DM_GameData[] _gameData;

    private J2DM_Evlenex() {
        String base = J2DM_Main.getInstance().getAppProperty( BASE_URL_ATTRIBUTE, DEFAULT_BASE_URL );
        _gameData = new J2DM_GameData[ GAME_NAMES.length ];
        for ( int i = 0; i < GAME_NAMES.length; i++ ) {
            String page = base + "games/" + i + "/";
            _gameData[ i ] = new J2DM_GameData( i, GAME_NAMES[ i ], "AD_SPACE_GAME_" + i, page + "free", page + "paid", base + "games/", base + "adServers.txt" );
        }
    }

    /**
     * Get the only instance
     *
     * @return Instance of the catalogue
     */
    public static J2DM_Evlenex getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_Evlenex();
        }
        return _instance;
    }

    /**
     * Get the data of the running game: the one whose id is the game given to the game loop
     *
     * @return Data of the game. Null when the catalogue does not hold it
     */
    public J2DM_GameData getMyGameData() {
        int game = J2DM_AbstractGameLoop.getCurrentGame();
        for ( int i = 0; i < _gameData.length; i++ ) {
            if ( _gameData[ i ].getGameId() == game ) {
                return _gameData[ i ];
            }
        }
        return null;
    }

    /**
     * Get the data of every game of the catalogue
     *
     * @return Data of the games
     */
    public J2DM_GameData[] getAllGameData() {
        return _gameData;
    }

    /**
     * Get the data of the games advertised: every game but the running one
     *
     * @return Data of the other games
     */
    public J2DM_GameData[] getGameDataSpam() {
        int game = J2DM_AbstractGameLoop.getCurrentGame();
        int cant = 0;
        for ( int i = 0; i < _gameData.length; i++ ) {
            if ( _gameData[ i ].getGameId() != game ) {
                cant++;
            }
        }
        J2DM_GameData[] others = new J2DM_GameData[ cant ];
        cant = 0;
        for ( int i = 0; i < _gameData.length; i++ ) {
            if ( _gameData[ i ].getGameId() != game ) {
                others[ cant++ ] = _gameData[ i ];
            }
        }
        return others;
    }
}
