/*
 * Integer codes for the two game modes, classic and adventure, plus their count.
 */
package tv.evlenex.crystalBallsII.gamePlay;

/**
 * 
 * Tipo de juego 
 */

public class TypeModeGames {

	public static final int CANT_GAME_MODES = 2;

	public static final int CLASSIC = 0;
    public static final int ADVENTURE = 1;


    
}
