/*
 * Builds the exploding-ball effect on top of J2DM_ExplodeBall. Both constructors call
 * createTypeBall, which loads one explode animation per colour and sets the explode type. start
 * plays the current animation from frame 0, and hasFinished reports when the last frame is
 * reached.
 */
package tv.evlenex.crystalBallsII.gamePlay;

import tv.evlenex.j2dm.display.IEndAnimationCallback;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeExplodeBall;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_ExplodeBall;

public class ExplodeBall extends J2DM_ExplodeBall
{
	public ExplodeBall(J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors,
					   IEndAnimationCallback endAnimationCallBack) 
	{
		super(matrixManager, widthSlot, heightSlot, cantColors, endAnimationCallBack);
		createTypeBall();
	}
	
	public ExplodeBall(J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors,
				int gridx, int gridy, float velx, float vely,
					   IEndAnimationCallback endAnimationCallBack) 
	{
		super(matrixManager, widthSlot, heightSlot, cantColors, gridx, gridy, velx, vely, endAnimationCallBack);
		createTypeBall();
	}
	
	/**
	 * Runs from both constructors after the superclass constructor, so every ExplodeBall has its
	 * animations loaded before use.
	 */
	protected void createTypeBall()
	{
		for(int i = 0; i < TypeAnimations.ColorsAnimationsExplodeBalls.length; i++)
		{
			addAnimationFromLibrary(TypeAnimations.ColorsAnimationsExplodeBalls[i], TypeAnimations.PACKAGE_EXLPODE_BALLS, TypeAnimations.ColorsAnimationsExplodeBalls[i]);
		}
		setTypeBall(new J2DM_TypeExplodeBall(this, TypeAnimations.ColorsAnimationsExplodeBalls, false), false);
	}
	
	/**
	 * @see tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball#duplicate()
	 */
	public J2DM_Ball duplicate() 
	{
		J2DM_Ball b = new ExplodeBall(_matrixManager, _widthSlot, _heightSlot, _cantColors, _gridx, _gridy, _velx, _vely, _endAnimationCallBack);
		b.setTypeBall(b.getTypeBall().duplicate(b));
		return b;
	}

	public void start()
	{
		gotoAndPlay(0);
	}

	/**
	 * With 4 frames, the check is currentFrame >= 3, so it returns true on the last frame. An
	 * animation of 0 or 1 frames counts as finished at frame 0.
	 */
	public boolean hasFinished()
	{
		if (getCurrentFrame() >= getTotalFramesOfCurrentAnimation() - 1)
			return true;
		
		return false;
	}
}
