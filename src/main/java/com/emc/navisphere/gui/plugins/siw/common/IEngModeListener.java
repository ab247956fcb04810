package com.emc.navisphere.gui.plugins.siw.common;

/**
 * Receives the new engineering-mode state each time it is reported.
 */
public interface IEngModeListener 
{
		/** 
		 * Indicates if engineering mode is enabled.
		 * @param isEngMode True if engineering mode is enabled.
		 */
		void onEngineeringMode(boolean isEngMode);
	}
