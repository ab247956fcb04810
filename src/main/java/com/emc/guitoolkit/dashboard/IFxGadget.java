package com.emc.guitoolkit.dashboard;

import com.emc.guitoolkit.action.IFxDisplayHandler;
import com.emc.guitoolkit.component.IFxOrderable;
import com.jidesoft.dashboard.Gadget;

public interface IFxGadget extends Gadget, IFxDisplayHandler, IFxOrderable
{
	/**
	 * Initialize gadget
	 */
    public void initialize();
	
	/**
	 * Clean up
	 */
	public void unInitialize();
	
	/**
	 * Return true if gadget should be hidden by default that has not been 
	 * encumbered by the user.
	 * @return
	 */
	public boolean isHiddenByDefault();


}
