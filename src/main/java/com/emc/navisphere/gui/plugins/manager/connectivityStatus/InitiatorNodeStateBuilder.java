/*
 * Computes the state of an initiator node from the IsLoggedIn and IsDefined flags of its pooled
 * navi object, without consulting the default state builder.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.DefaultNaviStateBuilder;

public class InitiatorNodeStateBuilder extends DefaultNaviStateBuilder
{

	@Override
	public int getCurrentState() {
		
		
		INaviObject naviObj = ObjectPool.getInstance().getObject(_instanceName);
		
		int state =  0; 
		
		try
		{
			
			// The state stays 0 only when both flags are true; for example, logged in but not
			// defined yields 90.
			boolean isLogin =  naviObj.getPropertyByName("IsLoggedIn").getValue().getAsBool();
			boolean isDefined =  naviObj.getPropertyByName("IsDefined").getValue().getAsBool();
			
			// 90 marks the initiator as needing attention
			if (!isLogin  || !isDefined)		
				
				state = 90;
				
		}
		catch (Exception e)
		{

			// An exception while reading either flag leaves the returned state at 0.
			FxCoreLogManager logger = FxCoreLogManager.getInstance();
    		logger.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,"getCurrentState Error", e);
						
		}		
		
		return state;
	}

	
}
