package tv.evlenex.j2dm.matchLibrary.matrixData;

import tv.evlenex.j2dm.display.J2DM_Sprite;

/**
 * The class J2DM_AbstractMatrixData is the base of everything a cell of the matrix can hold.
 */
public abstract class J2DM_AbstractMatrixData extends J2DM_Sprite {

    /** Constructor of an element without animations */
    protected J2DM_AbstractMatrixData() {
        super();
    }
}
