package tv.evlenex.j2dm.core;

/**
 * The class J2DM_AbstractStateParameters holds the parameters a state is created with.
 */
public class J2DM_AbstractStateParameters {
}
