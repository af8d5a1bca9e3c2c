package tv.evlenex.j2dm.display.progressBar;

/**
 * The interface IProgressTimeBar is told when a progress time bar runs out.
 * See <a href="J2DM_ProgressTimeBar.html">J2DM_ProgressTimeBar</a>
 */
public interface IProgressTimeBar {
    /**
     * The time of a bar ran out
     *
     * @param id Identifier of the bar
     */
    public void finishProgressTimeBar( int id );
}
