/*
 * Computes the state code for a cabinet node from the pooled object for _instanceName. The checks
 * run in a fixed order and stop at the first failure: missing object, no CIMOM support, no array
 * support, CIMOM state false. After that, a cabinet on CIMOM 6.22.0 or later that reports needing
 * attention gets code 11, and every other cabinet gets its code from getDisplayState.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.DefaultNaviStateBuilder;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_CabinetFactory;
import com.emc.navisphere.logging.JNfxLog;

/**
 * 
 * <B>JNavi</B> <BR>
 * Storage Manager project <BR>
 *
 */

public class DPENodeStateBuilder extends DefaultNaviStateBuilder
{

	public DPENodeStateBuilder()
	{
		super();
	}
	public int getCurrentState()
	{
		INaviObject obj = ObjectPool.getInstance().getObject(_instanceName);
		// Starts at 0, which is also the result when any cabinet query below throws.
		int iReturnState = 0;

		if (null == obj)
			return 0;
		if (!_versionManager.frameworkSupportsObjectCIMOM(obj))
			return 4;
		if (!_versionManager.frameworkSupportsArray(obj))
			return 12;
		if (!obj.getCIMOMState())
			return 3;

		JEV_Cabinet cabinet = JEV_CabinetFactory.Create(obj);
		// The version check, the needs-attention query and getDisplayState all run inside this
		// try. A failure in any of them is only logged at debug level.
		try {
			// Cabinet needing attention gets the attention state
			if ((_versionManager.IsCimomAtLeastVersion(obj, "6.22.0") == true) &&
				(cabinet.isNeedsAttentionState() == true))
				return 11;
			else
				iReturnState = getDisplayState(iReturnState);
		} catch (Exception e) {
			JNfxLog.DEBUG("Unable to get cabinet information " + e,"DPENodeBuilder.getState()");
		}

		// This is either the value from getDisplayState or the initial 0 after an exception.
		return iReturnState;
	}

}
