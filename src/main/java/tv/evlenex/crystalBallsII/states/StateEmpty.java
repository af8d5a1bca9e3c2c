package tv.evlenex.crystalBallsII.states;

import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * This state is used when no need to show Image on screen
 * 
 * */
public class StateEmpty extends J2DM_AbstractState {
	

	public StateEmpty() {
		super();
		// Only the no-argument constructor sets the background. The parameter constructor leaves
		// the stage colour as it was.
		J2DM_Stage.getInstance().setBgColor(0x000000ff);
	}
	
	public StateEmpty(J2DM_AbstractStateParameters params) {
		super(params);
	}
}
