package tv.evlenex.j2dm.gameplay;

/**
 * The interface IStatePlaying is implemented by the state that holds a game play, which tells it
 * how the play ends.
 */
public interface IStatePlaying {
    /** The game is lost */
    public void gameOver();

    /** The level is finished */
    public void finishLevel();

    /** The player leaves the play for the menu */
    public void gotoMenu();
}
