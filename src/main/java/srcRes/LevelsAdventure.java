package srcRes;

import tv.evlenex.crystalBallsII.gamePlay.Ball;
import tv.evlenex.crystalBallsII.gamePlay.levels.DataLevel;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_AbstractMatrixData;

/**
 * Level table for adventure mode: 24 levels, matching the 6 x 4 grid of StateChooseLevel. Each
 * level starts from a layout of coloured balls and is won when the player has cleared the given
 * number of balls of every colour.
 */
public class LevelsAdventure extends LevelsClassic {

	private static final int CANT_LEVELS = 24;
	private static final int CANT_COLORS = 5;
	/** Balls of each colour to clear in the first and in the last level */
	private static final int MIN_BALLS_REMAINING = 3;
	private static final int MAX_BALLS_REMAINING = 12;
	/** Matrix row of the first layout row. Row 11 is the floor wall, so the layouts fill rows 6 to 10 */
	private static final int FIRST_ROW = 6;
	/** Matrix column of the first layout column. Columns 0 and 16 are walls */
	private static final int FIRST_COLUMN = 1;

	/** Horizontal speed for each level, indexed by level. It must have CANT_LEVELS entries */
	private static final int[] VELX = { 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 10 };

	/**
	 * Starting layout of each level, indexed by level: rows 6 to 10 of the matrix, top to bottom,
	 * over the playable columns 1 to 15. '.' is an empty cell and '0' to '4' a ball of that
	 * colour. Every ball rests on the floor or on another ball, no three balls of one colour are
	 * joined side to side, and none of a colour lie three in a diagonal line, so nothing matches
	 * before the first drop.
	 */
	private static final String[][] LAYOUTS = {
		// Level 1: short floor, 5 balls
		{ "...............",
		  "...............",
		  "...............",
		  "...............",
		  ".....42310....." },
		// Level 2: two pads, 6 balls
		{ "...............",
		  "...............",
		  "...............",
		  "...............",
		  "...201...343..." },
		// Level 3: long floor, 11 balls
		{ "...............",
		  "...............",
		  "...............",
		  "...............",
		  "..13204031422.." },
		// Level 4: side hills, 12 balls
		{ "...............",
		  "...............",
		  "...............",
		  ".40.........02.",
		  "4231.......0213" },
		// Level 5: towers, 12 balls
		{ "...............",
		  "...............",
		  "0...3...1...2..",
		  "0...1...2...4..",
		  "1...4...3...2.." },
		// Level 6: small hill, 15 balls
		{ "...............",
		  "...............",
		  ".......3.......",
		  ".....31402.....",
		  "...034121420..." },
		// Level 7: wide hill, 23 balls
		{ "...............",
		  "...............",
		  ".......4.......",
		  "....1204323....",
		  "432014123003142" },
		// Level 8: waves, 23 balls
		{ "...............",
		  "...............",
		  "...............",
		  "34..10...20..43",
		  "243103102441203" },
		// Level 9: two pyramids, 24 balls
		{ "...............",
		  "...............",
		  "..42.......13..",
		  ".4230.....4231.",
		  "213403...240101" },
		// Level 10: comb, 24 balls
		{ "...............",
		  "...............",
		  "3.4.0.1.0.2.1.4",
		  "4.1.0.3.1.2.4.2",
		  "2.1.4.3.0.3.0.2" },
		// Level 11: left mountain, 25 balls
		{ "....0..........",
		  "...341.........",
		  "..43202........",
		  ".0214031.......",
		  "324102341......" },
		// Level 12: right mountain, 25 balls
		{ "..........4....",
		  ".........312...",
		  "........10240..",
		  ".......1243103.",
		  "......301424230" },
		// Level 13: valley, 29 balls
		{ "...............",
		  "...............",
		  "120.........321",
		  "4312.......0304",
		  "430210324113024" },
		// Level 14: double floor, 30 balls
		{ "...............",
		  "...............",
		  "...............",
		  "042134320141203",
		  "120340321420341" },
		// Level 15: zigzag, 35 balls
		{ ".........0.....",
		  "2.......143....",
		  "20.....42031...",
		  "011...2403431..",
		  "2401.312034324." },
		// Level 16: big hill, 36 balls
		{ "...............",
		  "......210......",
		  "....0142043....",
		  "..32014140323..",
		  "401234301213204" },
		// Level 17: split wall, 36 balls
		{ "...............",
		  "...............",
		  "341230...021341",
		  "134342...104102",
		  "034123...012402" },
		// Level 18: deep valley, 39 balls
		{ ".2...........3.",
		  "324.........010",
		  "1423.......4101",
		  "04043.....12302",
		  "134022.1.430213" },
		// Level 19: saw teeth, 45 balls
		{ "....1....4....0",
		  "...10...32...23",
		  "..414..220..314",
		  ".1420.3102.4303",
		  "142031043214023" },
		// Level 20: bowl, 54 balls
		{ "43...........21",
		  "2132.......3401",
		  "234100...243104",
		  "120432103431042",
		  "140320231424130" },
		// Level 21: plateau, 55 balls
		{ "....4321430....",
		  "...012304201...",
		  "..24120433421..",
		  ".3120403214310.",
		  "320142104323410" },
		// Level 22: block, 60 balls
		{ "...............",
		  "413202340134102",
		  "204133041223104",
		  "310420123414230",
		  "301420421312403" },
		// Level 23: fortress, 64 balls
		{ "4014........013",
		  "0134010...43232",
		  "314021304242132",
		  "321404023112403",
		  "014321204323014" },
		// Level 24: battlements, 68 balls
		{ "2.0.3.1.3.4.0.1",
		  "230140324112430",
		  "302140124303421",
		  "234011302423140",
		  "240132014324103" }
	};

	public int getCantLevels() {
		return CANT_LEVELS;
	}

	/**
	 * Speeds and ball mix come from LevelsClassic with this table's own speeds. Levels 20 to 23
	 * have no case there, so their mix stays 0, which gives plain colour balls only.
	 */
	public DataLevel getDataLevel(int level) {
		DataLevel dataLevel = getDataLevelGeneral(level, VELX);
		dataLevel.cantColors = CANT_COLORS;

		// The count grows from 3 in the first level to 12 in the last, the same for every colour.
		int balls = MIN_BALLS_REMAINING + (MAX_BALLS_REMAINING - MIN_BALLS_REMAINING) * level / (CANT_LEVELS - 1);
		dataLevel.ballsRemaining = new int[CANT_COLORS];
		for (int color = 0; color < CANT_COLORS; color++) {
			dataLevel.ballsRemaining[color] = balls;
		}

		dataLevel.matrix = new J2DM_AbstractMatrixData[getMaxy()][getMaxx()];
		String[] rows = LAYOUTS[level];
		for (int row = 0; row < rows.length; row++) {
			for (int column = 0; column < rows[row].length(); column++) {
				char cell = rows[row].charAt(column);
				if (cell != '.') {
					Ball ball = new Ball(null, ScreenParametersScreen.WIDTH_SLOT, ScreenParametersScreen.HEIGHT_SLOT, CANT_COLORS, null);
					ball.setColor(cell - '0');
					dataLevel.matrix[FIRST_ROW + row][FIRST_COLUMN + column] = ball;
				}
			}
		}
		return dataLevel;
	}
}
