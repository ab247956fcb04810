package com.emc.navisphere.gui.plugins.security.cbe.event;

/**
 * Callback receiving a CBEFileRetrieveEvent whose id gives the retrieval state.
 */
public interface ICBEFileRetrievalEventListener {
	
	public void stateChanged(CBEFileRetrieveEvent event);

}
