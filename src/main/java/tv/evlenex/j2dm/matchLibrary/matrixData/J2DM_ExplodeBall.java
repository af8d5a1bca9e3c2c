package tv.evlenex.j2dm.matchLibrary.matrixData;

import tv.evlenex.j2dm.display.IEndAnimationCallback;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;

/**
 * The class J2DM_ExplodeBall is the explosion shown where a ball was destroyed. The explosion
 * manager starts it and takes it away when it has finished.
 */
public abstract class J2DM_ExplodeBall extends J2DM_Ball {

    /**
     * Constructor
     *
     * @param matrixManager Matrix manager the ball plays in
     * @param widthSlot Width of a cell
     * @param heightSlot Height of a cell
     * @param cantColors Number of colours
     * @param endAnimationCallBack Told when an animation ends
     */
    protected J2DM_ExplodeBall( J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors, IEndAnimationCallback endAnimationCallBack ) {
        super( matrixManager, widthSlot, heightSlot, cantColors, endAnimationCallBack );
    }

    /**
     * Constructor with cell and speeds
     *
     * @param matrixManager Matrix manager the ball plays in
     * @param widthSlot Width of a cell
     * @param heightSlot Height of a cell
     * @param cantColors Number of colours
     * @param gridx Column
     * @param gridy Row
     * @param velx Pixels moved a frame along the row
     * @param vely Pixels moved a frame down the column
     * @param endAnimationCallBack Told when an animation ends
     */
    protected J2DM_ExplodeBall( J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors, int gridx, int gridy, float velx,
            float vely, IEndAnimationCallback endAnimationCallBack ) {
        super( matrixManager, widthSlot, heightSlot, cantColors, gridx, gridy, velx, vely, endAnimationCallBack );
    }

    /** Start the explosion */
    public abstract void start();

    /**
     * Return if the explosion has finished
     *
     * @return True once it has finished
     */
    public abstract boolean hasFinished();
}
