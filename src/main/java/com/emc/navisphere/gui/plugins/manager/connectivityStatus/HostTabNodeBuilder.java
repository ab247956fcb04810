/*
 * Supplies and filters the host-tab children under a storage system. loadChildren gathers the
 * top-level host objects, plus the DMF server objects on CIMOMs older than 6.29.0. It also stores
 * the version manager that pass reads, so loadChildren must run before pass. pass keeps a server
 * only when it has no existing server entry and is not K10 or beyond, and on 6.29.0 and later it
 * also drops DMF array initiator records.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.HostNodeBuilder;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class HostTabNodeBuilder extends HostNodeBuilder{
	
	private JNfxVersionManager _versionManager = null; 


	/*
	 * Loads the top-level hosts; on arrays older than 6.29 the DMF server
	 * objects are fetched in a separate call and added as well.
	 */
	protected INaviObject[] loadChildren() {
		Collection<INaviObject> children = new ArrayList<INaviObject>();
		_versionManager = JNfxVersionManager.getInstance();
		INaviObject[] hostObjects = 
			_mgr.getTopLevelObject(_parent.getInstanceName().getCimomCluster(), _strEnumerator );
	
		// A null host array adds nothing, so the returned array can be empty but is never null.
		if (hostObjects != null)
			Collections.addAll(children, hostObjects);
		 	
	
		INaviObject subsystem = getParent().getSubsystem();
		if (!_versionManager.IsCimomAtLeastVersion(subsystem, "6.29.0"))
		{
	    	INaviObject [] peerServerObjects = 
	    		_mgr.getDMFServerObjects( _parent.getInstanceName().getCimomCluster());
	    	 if (peerServerObjects != null)
	    		 Collections.addAll(children, peerServerObjects);	
			
		}
		INaviObject[] retVal = new INaviObject[children.size()];
    	children.toArray(retVal);   	
    	return retVal;
    	
    	
	}


	@Override
	protected boolean pass(INaviInstanceName instanceName) 
	{
		boolean passValue = false;		
		 		 	
		INaviObject n = getNaviObject(instanceName);
		try
		{
			JEV_Server exServer =  JEV_ServerFactory.Create(n);
			if (exServer != null)
				{
				INaviObject vServeObj = exServer.getNaviObject();
				// Both conditions must hold before any version check; on CIMOMs below 6.29.0 a
				// server that meets them is kept even if it is a DMF array initiator record.
				if (getServer(vServeObj) == null && !JEV_Server.IsK10OrBeyond(vServeObj))
					{
					if (_versionManager.IsCimomAtLeastVersion(n, "6.29.0"))
					{
						if (!exServer.IsDMFArrayInitiatorRecord())
							passValue = true;
					}					
					else passValue = true;
					}				
				}
			
		} catch (Exception e) {
			
			FxCoreLogManager logger = FxCoreLogManager.getInstance();
    		// Exceptions are logged, and the object is rejected because passValue stays false.
    		logger.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,"Pass", e);			
		}
		
		return passValue;
	}
	
	
	

}
