/*
 * Keeps game-session state in one lazily created shared instance: mode, current level, score,
 * total levels and one image. Different screens can read and write the same values through
 * getInstance.
 */
package tv.evlenex.crystalBallsII.gamePlay;

import tv.evlenex.j2dm.platform.J2DM_Image;

public class SettingsGamePlay
{
	private static SettingsGamePlay _instance;
	private int _currentModeGame; // indica el modo de juego actual
	private int _currentLevel; // indica el nivel actual
	private int _currentScore; // indica puntaje en la partida
	private int _totalLevels; // indica cantidad de niveles por juego
	private J2DM_Image _image;
	
	private SettingsGamePlay()
	{
	}
	
	public static SettingsGamePlay getInstance()
	{
		if(_instance == null)
			_instance = new SettingsGamePlay();
		
		return _instance;
	}

	public void setCurrentModeGame(int value) { _currentModeGame = value; }
	public int getCurrentModeGame() { return _currentModeGame; }
	
	public void setTotalLevels(int value) { _totalLevels = value; }
	public int getTotalLevels() { return _totalLevels; }
	
	public void setCurrentLevel(int value)
	{ 
		_currentLevel = value;
	}
	/**
	 * Adds one without comparing against _totalLevels.
	 */
	public void addLevel() { _currentLevel++; }
	public int getCurrentLevel() { return _currentLevel; }

	public void setCurrentScore(int value)
	{
		_currentScore = value;
	}
	public int getCurrentScore() { return _currentScore; }
	

	/**
	 * Clears the field after destroy, so a second call does nothing.
	 */
	public void destroyImage()
	{
		if (null != _image)
		{
			_image.destroy();
			_image = null;
		}
	}
	
	/**
	 * Replaces the reference without destroying any image held before; only destroyImage calls
	 * destroy.
	 */
	public void setImage(J2DM_Image image)
	{
		_image = image;
	}

	public J2DM_Image getImage()
	{
		return _image;
	}
}
