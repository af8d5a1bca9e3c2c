package tv.evlenex.j2dm.display;

/**
 * The interface IEndAnimationCallback is told when an animation ends.
 */
public interface IEndAnimationCallback {
}
