/*
 * Loads target map entries as children by looking up the subsystem's EV_VirtualArrayFeature object
 * in the feature cache and following EV_HasArrayTME from it to EV_TargetMapEntry objects. The
 * requested property list grows from seven to eleven names on CIMOM 6.30.0 and later.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

public class MirrorViewInitiatorNodeBuilder extends DefaultNodeBuilder
{
	

    public INaviObject[] loadChildren() {
    	
    	
    	INaviObject[]  naviObjects =  null;    	
    	String associationName = "EV_HasArrayTME";
   	 	String resultClassName = "EV_TargetMapEntry";
   	 	String[] propertyNames = null;
   	 	
    	try 
    	{
    		
    		SubsystemFeatureCacheManager cacherMgr = SubsystemFeatureCacheManager.getInstance();				
			String featureClassName = "EV_VirtualArrayFeature";
			INaviObject subsystem =  getParent().getSubsystem();			
			
			if (_versionManager.IsCimomAtLeastVersion(subsystem, "6.30.0"))	    				
    	    	propertyNames = new String[] {"SPPortID", "IsLoggedIn", "IsDefined", "HBAPortWWN", "TargetWWN", "ObjectType", "SPPortType", "VirtualPortID", 
    	    			"PortalGroupID", "iSCSISessionID", "iSCSISessionIPAddr"};      		
    		else
    	    	propertyNames = new String[] {"SPPortID", "IsLoggedIn", "IsDefined", "HBAPortWWN", "TargetWWN", "ObjectType", "SPPortType"};      		
    				
			INaviObject featureObj = cacherMgr.getSubsystemFeatureByName(subsystem, featureClassName);
			
    		// The entries are reached from the array feature object, not from the parent node's
    		// own instance.
    		AssociatorRequest req = new AssociatorRequest(featureObj.getInstanceName(),
        			associationName, 
        			resultClassName, propertyNames);                     

    		req.send();
    		naviObjects = 	req.getNaviObjects();
    		
    	
    	}
    	
    	catch (Exception ex) 
    	{	
    		FxCoreLogManager logger = FxCoreLogManager.getInstance();
    		logger.getCoreLogger(this.getClass().getName()).exception(ex); 
    		   		
    	}
    	
		
		// Any exception in the feature lookup or the request is logged, and null is returned.
		return naviObjects;
		
		
    	
    }
	

}
