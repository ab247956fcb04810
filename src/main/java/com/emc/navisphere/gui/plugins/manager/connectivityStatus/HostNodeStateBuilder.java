/*
 * Computes the display state of a host node from its pooled navi object. It forces state 90 when a
 * CIMOM of 6.29.0 or later reports the connectivity flag as false, and otherwise defers to the
 * default state builder.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.DefaultNaviStateBuilder;

public class HostNodeStateBuilder extends DefaultNaviStateBuilder {

		@Override
		public int getCurrentState() {
			INaviObject naviObj = ObjectPool.getInstance().getObject(_instanceName);
			int state =  0; 
			
			try
			{
				boolean isConnectivityOK = true;
				// Older CIMOMs keep isConnectivityOK true, so they always get the base state.
				if (_versionManager.IsCimomAtLeastVersion(naviObj, "6.29.0"))
				{
					isConnectivityOK = naviObj.getPropertyByName("IsConnectivityOK").getValue().getAsBool();
				}
				// 90 marks the node as needing attention
				if (!isConnectivityOK)
					state = 90;
				else
					state = super.getCurrentState();
			}
			catch (Exception e)
			{
				// Any exception while reading the flag or the base state leaves the returned state
				// at 0.
				FxCoreLogManager logger = FxCoreLogManager.getInstance();
	    		logger.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,"getCurrentState Error", e);
						
			}
			
			
			return state;
		}

	
}
