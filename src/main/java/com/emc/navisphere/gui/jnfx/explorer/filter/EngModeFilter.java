/*
 * Hides tree nodes marked as engineering-mode-only while the mode service reports that mode
 * inactive. Every other node passes, and so does every node when no mode service was found.
 */
package com.emc.navisphere.gui.jnfx.explorer.filter;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.core.tree.IFilter;
import com.emc.navisphere.gui.core.utilities.ICoreDisplayable;
import com.emc.services.modeservice.IFxModeService;

public class EngModeFilter implements IFilter
{	
	/**
	 * Static, so the service looked up by the first constructor is shared by every instance. It
	 * stays null if that lookup returned null, and later constructors retry the lookup.
	 */
	protected static IFxModeService _modeServiceMgr = null;
	
	public EngModeFilter()
	{
		if(_modeServiceMgr == null)
		{
			_modeServiceMgr = (IFxModeService)FxServiceFactory.getService("ModeService");
		}
	}
	
	public boolean pass( Object guiTreeObject)
	{
		boolean pass = true;
		
		if(guiTreeObject != null && guiTreeObject instanceof ICoreDisplayable)
		{
			ICoreDisplayable disp = (ICoreDisplayable)guiTreeObject;
			if(_modeServiceMgr != null)
			{
				if(!_modeServiceMgr.getMode("ENG_MODE").isModeActive())
				{
					//we're not in eng mode - if this eng mode only, don't display it
					pass = !disp.getCoreTreeNode().engModeDisplayOnly();
				}
			}								
		}		
		return pass;
	}
}
