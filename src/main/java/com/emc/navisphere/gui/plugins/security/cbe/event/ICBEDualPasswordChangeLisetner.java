package com.emc.navisphere.gui.plugins.security.cbe.event;

/**
 * Callback receiving a CBEDualPasswordEvent whose id tells whether passwords matched.
 */
public interface ICBEDualPasswordChangeLisetner {

	public void passwordChanged(CBEDualPasswordEvent evt);	
}
