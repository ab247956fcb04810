package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager;

/**
 *
 *This interface allows other UX objects that rely on state information to be updated as changes occur.
 *
 *The implementing object is responsible for registering this object with the underlying state mediator.
 *
 *
 */
public interface IStateChangeObserver{

	/** 
	 * updates the state based on a change somewhere in the hierarchy.
	 * @param updatedState
	 */
	public void stateChanged(int updatedState);

}
