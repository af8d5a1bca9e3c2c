package tv.evlenex.j2dm.ads.ocean;

import tv.evlenex.j2dm.core.J2DM_AbstractState;

/**
 * The class J2DM_StateOceanAnalytics is the base of the state that holds the analytics
 * configuration of an application.
 */
public class J2DM_StateOceanAnalytics extends J2DM_AbstractState {
}
