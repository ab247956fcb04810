package com.emc.navisphere.gui.plugins.directory;

import java.util.Vector;

/**
 * These are the methods any listener needs to implement in order to receive notification from Domain developers
 * about administration actions in the domain. These callbacks allow objects to participate in creating and removing 
 * domains and systems within a domain. 
 * 
 * Add to this list as new types of types of notifications appear.
 */

public interface IConfigureDomainAction {
	//Types of notifications that may be sent
	static final int SYSTEM_TO_BE_REMOVED = 0;
	/**
	 * Type codes passed as the type argument of canDoSystemAction.
	 */
	static final int SYSTEM_TO_BE_ADDED = 1;
	
	public void initialize();
	public void uninitialize();
	/**
	 * DomainActionsController treats a non-empty return as a refusal and stops asking further
	 * listeners.
	 */
	public String canDoSystemAction(int type, String systemName, Vector existingSystems);
}
