package tv.evlenex.j2dm.evlenex;

/**
 * The class J2DM_Releases tells the platform of a release number.
 */
public class J2DM_Releases {

    /**
     * Get the platform of a release: 100 to 199 are J2ME builds, platform 0; 200 to 299 platform
     * 1; 300 to 399 platform 2.
     *
     * @param release Release number
     * @return Platform
     */
    public static int getCurrentPlatformFromRelease( int release ) {
        return release / 100 - 1;
    }
}
