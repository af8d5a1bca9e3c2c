/*
 * Builds the playing balls on top of the library's J2DM_Ball. Both constructors run init, which
 * loads every ball animation and starts the ball as a plain colour ball. generateNewTypeBall later
 * rerolls the type using the level's percentages. duplicate makes a new Ball from this ball's
 * fields, and reset returns the ball to the plain colour type.
 */
package tv.evlenex.crystalBallsII.gamePlay;

import tv.evlenex.crystalBallsII.gamePlay.levels.DataLevel;
import tv.evlenex.j2dm.display.IEndAnimationCallback;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeBombBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeBonusBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeColorBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeDestroyDownBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeDestroySameColorBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeTimeBall;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.utils.J2DM_Utils;

public class Ball extends J2DM_Ball
{
	
	public Ball(J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors,
			    IEndAnimationCallback endAnimationCallback) 
	{
		super(matrixManager, widthSlot, heightSlot, cantColors, endAnimationCallback);
		init();
	}
	
	public Ball(J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors,
				int gridx, int gridy, float velx, float vely,
				IEndAnimationCallback endAnimationCallback) 
	{
		super(matrixManager, widthSlot, heightSlot, cantColors, gridx, gridy, velx, vely , endAnimationCallback);
		init();
	}
	
	/**
	 * The loop bound comes from ColorsAnimations.length, so each of the other four colour arrays
	 * must have at least that many entries or an ArrayIndexOutOfBoundsException is thrown. Each
	 * colour gets five animations, followed by the bomb and down-destroy animations, which have no
	 * colour.
	 */
	private void init()
	{
		//Agrego una animacion de cada color
		for (int i = 0; i < TypeAnimations.ColorsAnimations.length; i++)
		{
			addAnimationFromLibrary(TypeAnimations.ColorsAnimations[i], TypeAnimations.PACKAGE_BALLS, TypeAnimations.ColorsAnimations[i]);
			addAnimationFromLibrary(TypeAnimations.ColorsAnimationsBonusX4[i], TypeAnimations.PACKAGE_BALLS, TypeAnimations.ColorsAnimationsBonusX4[i]);
			addAnimationFromLibrary(TypeAnimations.ColorsAnimationsBonusX6[i], TypeAnimations.PACKAGE_BALLS, TypeAnimations.ColorsAnimationsBonusX6[i]);
			addAnimationFromLibrary(TypeAnimations.ColorsAnimationsDestroyColors[i], TypeAnimations.PACKAGE_BALLS, TypeAnimations.ColorsAnimationsDestroyColors[i]);
			addAnimationFromLibrary(TypeAnimations.ColorsAnimationsSlowTime[i], TypeAnimations.PACKAGE_BALLS,TypeAnimations.ColorsAnimationsSlowTime[i]);
		}
		addAnimationFromLibrary(TypeAnimations.BOMB_DESTROY, TypeAnimations.PACKAGE_BALLS, TypeAnimations.BOMB_DESTROY);
		addAnimationFromLibrary(TypeAnimations.DOWN_DESTROY, TypeAnimations.PACKAGE_BALLS, TypeAnimations.DOWN_DESTROY);
		
		// Creo el tipo de bola de color
		setTypeBall(new J2DM_TypeColorBall(this, TypeAnimations.ColorsAnimations, false, _cantColors), false);
	}	

	/**
	 * @see tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball#duplicate()
	 */
	public J2DM_Ball duplicate() 
	{
		// The copy is built with this ball's slot size, colour count, grid position, velocity and
		// callback, and takes a copy of this ball's type.
		J2DM_Ball b = new Ball(_matrixManager, _widthSlot, _heightSlot, _cantColors, _gridx, _gridy, _velx, _vely, _endAnimationCallBack);
		// The constructor's init already gave b a fresh colour type; this line replaces it with
		// the result of this ball's type's duplicate(b).
		b.setTypeBall(getTypeBall().duplicate(b));
		return b;
	}
	
	/**
	 * @see tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball#reset()
	 */
	public void reset()
	{
		// Uses the one-argument setTypeBall, while init passes an extra false.
		setTypeBall(new J2DM_TypeColorBall(this, TypeAnimations.ColorsAnimations, false, _cantColors));
	}
	
	public void generateNewTypeBall(DataLevel dataLevel)
	{
		// The remainder of an int by 100 lies between -99 and 99, so Math.abs gives a roll from 0
		// to 99.
		int porc = Math.abs(J2DM_Utils.getRandom() % 100);
		
		// Each threshold adds one level percentage to the one before it, so the types take
		// consecutive bands of the roll. For example, normal 70, X4 10 and X6 5 give bands 0-69,
		// 70-79 and 80-84; a roll of 75 fails porc < 70 and passes porc < 80, so the ball becomes
		// a bonus ball with multiplier 4.
		int porcCristalX4 = dataLevel.crystalNormal + dataLevel.crystalX4;
		int porcCristalX6 = porcCristalX4 + dataLevel.crystalX6;
		int porcCristalPunch = porcCristalX6 + dataLevel.crystalPunch;
		int porcCristalTempo = porcCristalPunch + dataLevel.crystalTempo;
		int porcCristalBomb = porcCristalTempo + dataLevel.crystalBomb;
		int porcCristalFury = porcCristalBomb +	dataLevel.crystalFury;
		int porcCrystalSide = porcCristalFury + dataLevel.crystalSide;
	
		if (porc < dataLevel.crystalNormal) // genero una bola normal
		{
			setTypeBall(new J2DM_TypeColorBall(this, TypeAnimations.ColorsAnimations, false, _cantColors));
		}
		else
		if (porc < porcCristalX4)
		{
			setTypeBall(new J2DM_TypeBonusBall(this, TypeAnimations.ColorsAnimationsBonusX4, false, _cantColors, 4));
		}
		else
		if (porc < porcCristalX6)
		{
			setTypeBall(new J2DM_TypeBonusBall(this, TypeAnimations.ColorsAnimationsBonusX6, false, _cantColors, 6));
		}
		else
		if (porc < porcCristalPunch)
		{
			setTypeBall(new J2DM_TypeDestroySameColorBall(this, TypeAnimations.ColorsAnimationsDestroyColors, false, _cantColors));
		}
		else
		if (porc < porcCristalTempo)
		{
			setTypeBall(new J2DM_TypeTimeBall(this, TypeAnimations.ColorsAnimationsSlowTime, false, _cantColors));
		}
		else
		if (porc < porcCristalBomb)
		{
			// The bomb and down-destroy types take a single animation set and no colour count,
			// unlike the colour-based types above.
			setTypeBall(new J2DM_TypeBombBall(this, TypeAnimations.BombDestroyAnimation, false));
		}
		else
		if (porc < porcCristalFury)
		{
			setTypeBall(new J2DM_TypeDestroyDownBall(this, TypeAnimations.DownDestroyAnimation, false));
		}
		else
		if (porc < porcCrystalSide)
		{
			setTypeBall(new J2DM_TypeColorBall(this, TypeAnimations.ColorsAnimations, false, _cantColors));
		}
		else
		{
			setTypeBall(new J2DM_TypeColorBall(this, TypeAnimations.ColorsAnimations, false, _cantColors));
		}
	
	}
}
