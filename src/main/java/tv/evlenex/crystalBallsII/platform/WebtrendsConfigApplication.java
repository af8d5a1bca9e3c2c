package tv.evlenex.crystalBallsII.platform;

import tv.evlenex.j2dm.ads.ocean.J2DM_StateOceanAnalytics;

/**
 * Analytics configuration of the application
 * 
 *
 */
public class WebtrendsConfigApplication extends J2DM_StateOceanAnalytics {
}
