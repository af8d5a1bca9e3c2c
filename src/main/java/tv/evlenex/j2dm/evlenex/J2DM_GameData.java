package tv.evlenex.j2dm.evlenex;

/**
 * The class J2DM_GameData holds the data of one game of the catalogue: its name, its web
 * addresses, its ad space and the loader ids of its images.
 */
public class J2DM_GameData {
    /** Id of the game */
    private int _gameId;
    /** Name of the game */
    private String _gameName;
    /** Ad space of the full-screen ads of the game */
    private String _flurryAdSpace;
    /** Address of the free version */
    private String _urlFreeVersion;
    /** Address of the paid version */
    private String _urlPaidVersion;
    /** Address of the vendor page */
    private String _urlVendor;
    /** Address of the ad-server list */
    private String _urlPhp;
    /** Loader id of the image that advertises the game */
    private int _idExternalFileImage;
    /** Loader id of the banner of the game */
    private int _idBannerAdFileImage;

    /**
     * Constructor
     *
     * @param gameId Id of the game
     * @param gameName Name of the game
     * @param flurryAdSpace Ad space of the full-screen ads
     * @param urlFreeVersion Address of the free version
     * @param urlPaidVersion Address of the paid version
     * @param urlVendor Address of the vendor page
     * @param urlPhp Address of the ad-server list
     */
    public J2DM_GameData( int gameId, String gameName, String flurryAdSpace, String urlFreeVersion, String urlPaidVersion, String urlVendor, String urlPhp ) {
        _gameId = gameId;
        _gameName = gameName;
        _flurryAdSpace = flurryAdSpace;
        _urlFreeVersion = urlFreeVersion;
        _urlPaidVersion = urlPaidVersion;
        _urlVendor = urlVendor;
        _urlPhp = urlPhp;
    }

    /** @return Id of the game */
    public int getGameId() {
        return _gameId;
    }

    /** @return Name of the game */
    public String getGameName() {
        return _gameName;
    }

    /** @return Ad space of the full-screen ads of the game */
    public String getFlurryAdSpace() {
        return _flurryAdSpace;
    }

    /** @return Address of the free version */
    public String getUrlFreeVersion() {
        return _urlFreeVersion;
    }

    /** @return Address of the paid version */
    public String getUrlPaidVersion() {
        return _urlPaidVersion;
    }

    /** @return Address of the vendor page */
    public String getUrlVendor() {
        return _urlVendor;
    }

    /** @return Address of the ad-server list: a text of comma-separated server ids */
    public String getUrlPhp() {
        return _urlPhp;
    }

    /** @return Loader id of the image that advertises the game */
    public int getIdExternalFileImage() {
        return _idExternalFileImage;
    }

    /**
     * Set the loader id of the image that advertises the game
     *
     * @param id Loader id
     */
    public void setIdExternalFileImage( int id ) {
        _idExternalFileImage = id;
    }

    /**
     * Set the loader id of the banner of the game
     *
     * @param id Loader id
     */
    public void setIdBannerAdFileImage( int id ) {
        _idBannerAdFileImage = id;
    }
}
