package com.emc.navisphere.gui.plugins.security.cbe.event;

/**
 * Callback receiving each CBEActivationEvent; read its id for the new state.
 */
public interface ICBEActivationListener {

	public void activationStateChanged(CBEActivationEvent event);
	
}
