package tv.evlenex.crystalBallsII.core;

/**
 * Values run opposite to the column count: THREE_COLUMNS is 0 and ONE_COLUMNS is 2. They must not
 * be used as a number of columns.
 */
public class TypeColumnsMenu{
	
	/**
	 * Define las opciones en 3 columnas
	 */
	public static final int THREE_COLUMNS = 0;
	
	/**
	 * Define las opciones en 2 columnas
	 */
	public static final int TWO_COLUMNS = 1;
	
	/**
	 * Define las opciones en 1 columnas
	 */
	public static final int ONE_COLUMNS = 2;
}
