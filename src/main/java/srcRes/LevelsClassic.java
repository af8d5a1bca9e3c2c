/*
 * Supplies the per-level tuning for the classic mode, 20 levels indexed 0 to 19. getDataLevel
 * picks that mode's speed table and hands it to getDataLevelGeneral. getDataLevelGeneral builds a
 * new DataLevel on each call. It derives every speed from one table entry and fills the remaining
 * fields from a fixed switch over the level. No state is kept between calls.
 */
package srcRes;

import tv.evlenex.crystalBallsII.gamePlay.levels.AbstractLevel;
import tv.evlenex.crystalBallsII.gamePlay.levels.DataLevel;

public class LevelsClassic extends AbstractLevel{



	/**
	 * Reports 20 levels, which matches the 20 entries of the speed table in getDataLevel, so
	 * callers should only ask for levels 0 to 19.
	 */
	@Override
	public int getCantLevels() {
		return 20;
	}

	@Override
	public DataLevel getDataLevel(int level) {
		// One horizontal speed per level, indexed by level. A level outside 0 to 19 throws
		// ArrayIndexOutOfBoundsException when getDataLevelGeneral reads velx[level].
		int[] velx=new int[]{2,2,3,3,4 , 4,5,5,6,6 , 7,8,9,10,11 , 11,12,12,12,13};//0 -19
		
		return getDataLevelGeneral(level, velx); 
	}

	/**
	 * Public and table-driven, so the same per-level settings can be reused with any speed table.
	 * The level must be a valid index into velx. cantColors is 5 for every level.
	 */
	public DataLevel getDataLevelGeneral(int level, int[] velx) {

		DataLevel dataLevel=new DataLevel();
		//---configuracion general
		dataLevel.level=level;
		dataLevel.cantColors=5;
		dataLevel.velx=velx[level];
		// All speeds are halvings by integer division of the table entry. For level 19, velx=13
		// gives vely=6, slowVelx=6 and slowVely=3.
		dataLevel.vely=dataLevel.velx/2;	
		dataLevel.slowVelx=dataLevel.velx/2;
		dataLevel.slowVely=dataLevel.vely/2;
		// The clamps run only after all three halvings, so slowVely is halved from the unclamped
		// vely. At level 0, velx=2 gives vely=1 and slowVelx=1, but slowVely=0 is raised to 1. A
		// table entry of 1 ends with every derived speed at 1. velx itself is never clamped.
		if(dataLevel.vely<1){dataLevel.vely=1;}
		if(dataLevel.slowVelx<1){dataLevel.slowVelx=1;}
		if(dataLevel.slowVely<1){dataLevel.slowVely=1;}
		
		//---columnas que se llenan inicialmente
		//------------------------------------------------------	
		switch(level){
		// Every case sets the same eleven fields, and in each one the seven crystal values add up
		// to exactly 100. So when one crystal value changes, another must change to keep that
		// total. A level with no case keeps DataLevel's default field values, which can only
		// happen through getDataLevelGeneral with a table longer than 20.
		case 0: 
			dataLevel.cantFill=3;
			dataLevel.finishSourmeter=8;
			dataLevel.crystalNormal=80;
			dataLevel.crystalX4=10;
			dataLevel.crystalX6=10;
			dataLevel.crystalPunch=0;
			dataLevel.crystalTempo=0;
			dataLevel.crystalBomb=0;
			dataLevel.crystalFury=0;	
			// deltaTimeSlow stays 0 for levels 0 to 5. It first becomes nonzero at level 6, the
			// same level where crystalTempo first becomes nonzero.
			dataLevel.deltaTimeSlow=0;					
			// cantTempAddRow is -1 only in levels 0 and 1. From level 2 it takes positive values
			// that shrink from 70000 to 24000 at level 17. It then rises to 35000 at level 18 and
			// falls to 25000 at level 19.
			dataLevel.cantTempAddRow=-1;				
			break;
		case 1:
			dataLevel.cantFill=3;
			dataLevel.finishSourmeter=10;
			dataLevel.crystalNormal=80;
			dataLevel.crystalX4=10;
			dataLevel.crystalX6=10;
			dataLevel.crystalPunch=0;
			dataLevel.crystalTempo=0;
			dataLevel.crystalBomb=0;
			dataLevel.crystalFury=0;	
			dataLevel.deltaTimeSlow=0;					
			dataLevel.cantTempAddRow=-1;		
			break;
		case 2:
			dataLevel.cantFill=4;
			dataLevel.finishSourmeter=12;
			dataLevel.crystalNormal=80;
			dataLevel.crystalX4=8;
			dataLevel.crystalX6=8;
			dataLevel.crystalPunch=0;
			dataLevel.crystalTempo=0;
			dataLevel.crystalBomb=0;
			dataLevel.crystalFury=4;		
			dataLevel.deltaTimeSlow=0;	
			dataLevel.cantTempAddRow=70000;				
			break;
		case 3:
			dataLevel.cantFill=4;
			dataLevel.finishSourmeter=15;
			dataLevel.crystalNormal=80;
			dataLevel.crystalX4=8;
			dataLevel.crystalX6=8;
			dataLevel.crystalPunch=0;
			dataLevel.crystalTempo=0;
			dataLevel.crystalBomb=0;
			dataLevel.crystalFury=4;		
			dataLevel.deltaTimeSlow=0;	
			dataLevel.cantTempAddRow=70000;				
			break;			
			
		case 4:
			dataLevel.cantFill=4;
			dataLevel.finishSourmeter=20;
			dataLevel.crystalNormal=70;
			dataLevel.crystalX4=10;
			dataLevel.crystalX6=10;
			dataLevel.crystalPunch=0;
			dataLevel.crystalTempo=0;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;			
			dataLevel.deltaTimeSlow=0;	
			dataLevel.cantTempAddRow=67000;				
			break;
		case 5: 
			dataLevel.cantFill=4;
			dataLevel.finishSourmeter=22;
			dataLevel.crystalNormal=70;
			dataLevel.crystalX4=10;
			dataLevel.crystalX6=10;
			dataLevel.crystalPunch=0;
			dataLevel.crystalTempo=0;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;			
			dataLevel.deltaTimeSlow=0;	
			dataLevel.cantTempAddRow=65000;				
			break;
		case 6: 
			dataLevel.cantFill=4;
			dataLevel.finishSourmeter=25;
			dataLevel.crystalNormal=75;
			dataLevel.crystalX4=5;
			dataLevel.crystalX6=5;
			dataLevel.crystalPunch=0;
			dataLevel.crystalTempo=5;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;
			dataLevel.deltaTimeSlow=15000;					
			dataLevel.cantTempAddRow=60000;				
			break;
			
		case 7:
			dataLevel.cantFill=4;
			dataLevel.finishSourmeter=25;
			dataLevel.crystalNormal=75;
			dataLevel.crystalX4=5;
			dataLevel.crystalX6=5;
			dataLevel.crystalPunch=0;
			dataLevel.crystalTempo=5;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;
			dataLevel.deltaTimeSlow=15000;					
			dataLevel.cantTempAddRow=55000;				
			break;
		case 8:			
			dataLevel.cantFill=4;
			dataLevel.finishSourmeter=28;
			dataLevel.crystalNormal=70;
			dataLevel.crystalX4=7;
			dataLevel.crystalX6=7;
			dataLevel.crystalPunch=0;
			dataLevel.crystalTempo=6;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;
			dataLevel.deltaTimeSlow=15000;					
			dataLevel.cantTempAddRow=55000;				
			break;
		
		case 9: 
			dataLevel.cantFill=4;
			dataLevel.finishSourmeter=35;
			dataLevel.crystalNormal=70;
			dataLevel.crystalX4=5;
			dataLevel.crystalX6=5;
			dataLevel.crystalPunch=0;
			dataLevel.crystalTempo=10;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;
			dataLevel.deltaTimeSlow=13000;					
			dataLevel.cantTempAddRow=50000;				
			break;
		case 10:
			dataLevel.cantFill=5;
			dataLevel.finishSourmeter=38;
			dataLevel.crystalNormal=70;
			dataLevel.crystalX4=7;
			dataLevel.crystalX6=7;
			dataLevel.crystalPunch=0;
			dataLevel.crystalTempo=6;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;
			dataLevel.deltaTimeSlow=13000;					
			dataLevel.cantTempAddRow=50000;				
			break;
		case 11:
			dataLevel.cantFill=5;
			dataLevel.finishSourmeter=40;
			dataLevel.crystalNormal=70;
			dataLevel.crystalX4=7;
			dataLevel.crystalX6=7;
			dataLevel.crystalPunch=0;
			dataLevel.crystalTempo=6;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;
			dataLevel.deltaTimeSlow=11000;					
			dataLevel.cantTempAddRow=45000;				
			break;		
		case 12:			
			dataLevel.cantFill=5;
			dataLevel.finishSourmeter=42;
			dataLevel.crystalNormal=70;
			dataLevel.crystalX4=5;
			dataLevel.crystalX6=5;
			// crystalPunch is 0 up to level 11 and becomes nonzero from level 12 onward.
			dataLevel.crystalPunch=5;
			dataLevel.crystalTempo=5;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;
			dataLevel.deltaTimeSlow=10000;					
			dataLevel.cantTempAddRow=40000;				
			break;
		case 13: 
			dataLevel.cantFill=5;
			dataLevel.finishSourmeter=45;
			dataLevel.crystalNormal=70;
			dataLevel.crystalX4=5;
			dataLevel.crystalX6=5;
			dataLevel.crystalPunch=5;
			dataLevel.crystalTempo=5;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;
			dataLevel.deltaTimeSlow=8000;					
			dataLevel.cantTempAddRow=35000;				
			break;
		case 14: 			
			dataLevel.cantFill=5;
			dataLevel.finishSourmeter=48;
			dataLevel.crystalNormal=70;
			dataLevel.crystalX4=5;
			dataLevel.crystalX6=5;
			dataLevel.crystalPunch=5;
			dataLevel.crystalTempo=5;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;
			dataLevel.deltaTimeSlow=8000;					
			dataLevel.cantTempAddRow=35000;				
			break;
		case 15:	
			dataLevel.cantFill=5;
			dataLevel.finishSourmeter=50;
			dataLevel.crystalNormal=70;
			dataLevel.crystalX4=5;
			dataLevel.crystalX6=5;
			dataLevel.crystalPunch=5;
			dataLevel.crystalTempo=5;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;
			dataLevel.deltaTimeSlow=7000;					
			dataLevel.cantTempAddRow=30000;				
			break;
		case 16: 			
			dataLevel.cantFill=5;
			dataLevel.finishSourmeter=55;
			dataLevel.crystalNormal=70;
			dataLevel.crystalX4=5;
			dataLevel.crystalX6=5;
			dataLevel.crystalPunch=5;
			dataLevel.crystalTempo=5;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;
			dataLevel.deltaTimeSlow=8000;					
			dataLevel.cantTempAddRow=26000;				
			break;
		case 17:	
			dataLevel.cantFill=5;
			dataLevel.finishSourmeter=60;
			dataLevel.crystalNormal=70;
			dataLevel.crystalX4=5;
			dataLevel.crystalX6=5;
			dataLevel.crystalPunch=5;
			dataLevel.crystalTempo=5;
			dataLevel.crystalBomb=5;
			dataLevel.crystalFury=5;
			dataLevel.deltaTimeSlow=8000;					
			dataLevel.cantTempAddRow=24000;				
			break;
		case 18: 			
			dataLevel.cantFill=6;
			dataLevel.finishSourmeter=65;
			// Levels 18 and 19 lower crystalNormal to 51, so the six special crystals can rise
			// while the total stays 100. These are also the only levels with cantFill set to 6.
			dataLevel.crystalNormal=51;
			dataLevel.crystalX4=7;
			dataLevel.crystalX6=7;
			dataLevel.crystalPunch=7;
			dataLevel.crystalTempo=12;
			dataLevel.crystalBomb=8;
			dataLevel.crystalFury=8;
			dataLevel.deltaTimeSlow=8000;					
			dataLevel.cantTempAddRow=35000;				
			break;
		case 19:	
			dataLevel.cantFill=6;
			dataLevel.finishSourmeter=75;
			dataLevel.crystalNormal=51;
			dataLevel.crystalX4=7;
			dataLevel.crystalX6=7;
			dataLevel.crystalPunch=7;
			dataLevel.crystalTempo=12;
			dataLevel.crystalBomb=8;
			dataLevel.crystalFury=8;
			dataLevel.deltaTimeSlow=8000;					
			dataLevel.cantTempAddRow=25000;				
			break;		
	
		
		
		}

		return dataLevel;
		
	}


	
	
}
