package tv.evlenex.j2dm.gameplay;

/**
 * The class J2DM_GamePlayParameters holds the settings of the game play.
 */
public class J2DM_GamePlayParameters {
    private static J2DM_GamePlayParameters _instance;

    /** Number of game modes */
    private int _cantGameModes;

    private J2DM_GamePlayParameters() {
    }

    public static J2DM_GamePlayParameters getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_GamePlayParameters();
        }
        return _instance;
    }

    public void setCantGameModes( int cantGameModes ) {
        _cantGameModes = cantGameModes;
    }

    public int getCantGameModes() {
        return _cantGameModes;
    }
}
