/*
 * Holds the settings of one level: speeds, normal and slowed, fill amount, the sourmeter goal,
 * crystal amounts per kind, slow-time and row-adding timing, colour count, remaining balls per
 * colour and a preset ball matrix. Every field is public, and setValues fills only part of them,
 * so the rest must be assigned directly.
 */
package tv.evlenex.crystalBallsII.gamePlay.levels;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_AbstractMatrixData;

public class DataLevel {

	public int level;
	public int velx;
	public int vely;
	public int slowVelx;
	public int slowVely;
	public int cantFill;
	
	public int finishSourmeter;
	
	public int crystalNormal;
	public int crystalX4;
	public int crystalX6;
	public int crystalPunch;
	public int crystalTempo;
	public int crystalBomb;
	public int crystalFury;
	
	public int deltaTimeSlow;
	
	public int cantTempAddRow;
	
	public int cantColors;
	
	public int crystalSide;
	
	/**
	 * Indexed by colour; adventure mode copies the first cantColors entries, so the array needs at
	 * least cantColors elements or that copy throws.
	 */
	public int[] ballsRemaining;
	
	/**
	 * Preset board read by adventure mode when it fills the board; classic mode fills from
	 * cantFill instead.
	 */
	public J2DM_AbstractMatrixData[][] matrix;	
	
	/**
	 * Copies its sixteen arguments into the fields of the same names; cantColors, crystalSide,
	 * ballsRemaining and matrix are not touched and keep whatever was set directly.
	 */
	public void setValues(  int level,
							int velx,
							int vely,
							int slowVelx,
							int slowVely,
							int cantFill,
							int finishSourmeter,
							int crystalNormal,
							int crystalX4,
							int crystalX6,
							int crystalPunch,
							int crystalTempo,
							int crystalBomb,
							int crystalFury,
							int deltaTimeSlow,
							int cantTempAddRow ) {

		this.level  = level;
		this.velx   = velx  ;
		this.vely   = vely	;
		this.slowVelx  = slowVelx  ;
		this.slowVely  = slowVely  ;
		this.cantFill  = cantFill  ;
		
		this.finishSourmeter  = finishSourmeter  ;

		this.crystalNormal = crystalNormal;
		this.crystalX4	   = crystalX4	  ;
		this.crystalX6	   = crystalX6	  ;
		this.crystalPunch  = crystalPunch ;
		this.crystalTempo  = crystalTempo ;
		this.crystalBomb   = crystalBomb  ;
		this.crystalFury   = crystalFury  ;
		
		this.deltaTimeSlow   = deltaTimeSlow  ;

		this.cantTempAddRow  = cantTempAddRow  ;
	}
}
