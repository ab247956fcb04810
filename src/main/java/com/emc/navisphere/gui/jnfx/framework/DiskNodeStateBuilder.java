package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.DefaultNaviStateBuilder;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The DiskNodeStateBuilder provides an API for calculating the current state
 * of a disk node.
 * 
 * 
 * <B>JNavi</B> <BR>
 * Storage Manager project <BR>
 * 
 */

public class DiskNodeStateBuilder extends DefaultNaviStateBuilder
{

	public DiskNodeStateBuilder()
	{
		super();
	}

	/**
	 * Provide access to the current state of the node.  The state must
	 * reflect a meaningful value.
	 */
	public int getCurrentState()
	{
		// The checks run in this order and the first failure decides the state: no pooled object
		// gives 0, unsupported CIMOM gives 4, unsupported array gives 12, and a false CIMOM state
		// gives 3.
		int iReturnState = 0;
		INaviObject obj = ObjectPool.getInstance().getObject(_instanceName);
		if (null == obj)
			return 0;
		if (!_versionManager.frameworkSupportsObjectCIMOM(obj))
			return 4;
		if (!_versionManager.frameworkSupportsArray(obj))
			return 12;
		if (!obj.getCIMOMState())
			return 3;

		JEV_DiskDevice disk = JEV_DiskDeviceFactory.Create(obj);
		// Bypass is checked only on CIMOM 6.22.0 or later. An exception is logged and leaves the
		// state at 0.
		try 
		{
			// Disk with a requested bypass gets the attention state
			if ((_versionManager.IsCimomAtLeastVersion(obj, "6.22.0") == true) &&
					(disk.IsRequestedBypass() == true) )
				return 11;
			else
				iReturnState = getDisplayState(iReturnState);
		}
		catch (Exception e)
		{
			JNfxLog.DEBUG("Unable to get disk state information","DiskNodeBuilder.getState()");
		}
		return iReturnState;
	}
}
