package tv.evlenex.j2dm.core;

/**
 * The interface IPaused is told when the game is paused and resumed.
 * See <a href="J2DM_AbstractGameLoop.html">J2DM_AbstractGameLoop</a>
 */
public interface IPaused {
    public void pauseOn();

    public void pauseOff();
}
