package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager;

/**
 *This DefaultToGoodStateBuilder implementation does not check for health.
 *It simply returns the good state.
 */

public class DefaultToGoodStateBuilder extends DefaultNaviStateBuilder {

	/**
	 * getRolledUpState is not overridden and still returns the computed final state.
	 */
	public DefaultToGoodStateBuilder(){
	}
	
	public int getState(){
		return 0 /*Health state*/;
	}
	
	public int getCurrentState(){
		return 0 /*Health state*/;
	}
}
