package tv.evlenex.crystalBallsII.core;

import tv.evlenex.crystalBallsII.application.ScreenParametersApplication;
import tv.evlenex.crystalBallsII.states.StateInitApplication;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.stage.J2DM_Stage;

public class GameLoop extends J2DM_AbstractGameLoop
{
	/* Framerate deseado */
    public final static int        FRAME_RATE            = 24;
    
    /**
     * These are compile-time constants, so Java inlines them into the classes that read them. A
     * change needs those classes rebuilt.
     */
    public final static boolean		FREE_VERSION		= true;
    /**
	 * Indica creacion del boton buy en pantalla Inicial
	 */
	public static final boolean		BUTTON_BUY			= true;
	/**
	 * Indica creacion del boton tapjoy en menu.
	 */
	public static final boolean		BUTTON_TAPJOY		= false;
    
    /**
     * <p>Crea una instancia de Juego.</p>
     *
     * @param canvas    El objeto canvas del dispositivo
     * @param width     El ancho de la ventana
     * @param height    El alto de la ventana
     */
    public GameLoop(Object canvas, int width, int height, int frameRate, boolean useDoubleBuffer,
	    			int game, int release, int device)
    {
        super(canvas, width, height, frameRate, useDoubleBuffer, game, release, device);
    }

    /**
     * Sets the stage background before the first state change, so it is already in place when
     * StateInitApplication starts.
     */
    protected void create()
    {
    	J2DM_Stage.getInstance().setBgColor(ScreenParametersApplication.COLOR_VIOLETA);
    	changeState(StateInitApplication.class);
    }
}
