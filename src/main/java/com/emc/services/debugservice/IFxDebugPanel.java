package com.emc.services.debugservice;

import com.emc.guitoolkit.view.IFxView;

/**
 * Represents an extendable panel used add content to debug dialog. 
 */
public interface IFxDebugPanel extends IFxView
{
	/**
	 * @return name of the debug dialog panel
	 */
	String getName();
}
