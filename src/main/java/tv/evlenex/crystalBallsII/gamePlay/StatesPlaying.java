package tv.evlenex.crystalBallsII.gamePlay;

/**
 * Clase que contiene posibles estados de juego
 */
public class StatesPlaying 
{
	/**
	 * Define estado normal de juego
	 */
	public static final int NORMAL         	= 0;

	/**
	 * Define estado game over
	 */
	public static final int GAME_OVER	= 1;

	/**
	 * Define estado finish level
	 */
	public static final int FINISH_LEVEL     = 2;
	
	/**
	 * Define estado pausa
	 */
	public static final int PAUSE			= 3;
}
