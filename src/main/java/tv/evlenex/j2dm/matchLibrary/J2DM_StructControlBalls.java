package tv.evlenex.j2dm.matchLibrary;

import java.util.Vector;

/**
 * The class J2DM_StructControlBalls holds the balls a search of the matrix found, in three lists.
 * Empty lists mean nothing was found.
 */
public class J2DM_StructControlBalls {
    /** Balls found joined through up, down, left and right neighbours, or by any other search */
    public Vector ballsFree;
    /** Balls found on the diagonal that goes up to the left */
    public Vector ballsDiagonalUpLeft;
    /** Balls found on the diagonal that goes up to the right */
    public Vector ballsDiagonalUpRight;

    /** Constructor with the three lists empty */
    public J2DM_StructControlBalls() {
        ballsFree = new Vector();
        ballsDiagonalUpLeft = new Vector();
        ballsDiagonalUpRight = new Vector();
    }
}
