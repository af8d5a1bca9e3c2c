/*
 * Default level source that returns null data for any level, zero levels, and a 17-by-12 maximum
 * grid.
 */
package tv.evlenex.crystalBallsII.gamePlay.levels;

public abstract class AbstractLevel {

	//metodo de un level especifico
    public DataLevel getDataLevel(int level){
        return null;
    }

    public int getMaxx() {
	    return 17;
    }

    public int getMaxy(){
	    return 12;
    }

    public int getCantLevels(){
    	return 0;
    }

}
