package tv.evlenex.j2dm.utils;

import java.util.Random;

/**
 * The class J2DM_Utils implements general helpers.
 */
public class J2DM_Utils {
    /** Shared random generator */
    private static Random _random = new Random();

    /**
     * Get a random int. It may be negative.
     *
     * @return Random int
     */
    public static int getRandom() {
        return _random.nextInt();
    }
}
