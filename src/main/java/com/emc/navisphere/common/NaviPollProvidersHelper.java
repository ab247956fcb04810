package com.emc.navisphere.common;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.wrappers.JUEM_SystemRefreshFeature;
import com.emc.navisphere.gui.wrappers.JUEM_SystemRefreshFeatureFactory;

/**
 * A collection of Poll Provider methods
 */
public class NaviPollProvidersHelper {

    /**
     * Get the "UEM_SystemRefreshFeature" from the subsystem
     * @param objSubsystem the subsystem
     * @return a JEC to wrap the feature
     */
    public static JUEM_SystemRefreshFeature GetSystemRefreshFeature(INaviObject objSubsystem)
    {
    	// Looks in the feature cache first and enumerates the CIMOM only on a cache miss. A null
    	// subsystem, a feature found in neither place, or any exception yields null.
    	INaviObject naviObject=null;
		
		try{
	    	//First lets try it the cheap way.
	    	INaviObject robj = objSubsystem;
	    	if (robj != null)
	    	{
			    //This is a subsystem
	    		naviObject = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(objSubsystem, "UEM_SystemRefreshFeature");
	    		
	    		// If the cached object somehow fails, go back to
	    		// the old way to check the feature
	    		if(null == naviObject)
	    		{
	    			naviObject = useEnumerationToGetFeature(objSubsystem);
	    		}
	    		
	 			if (null == naviObject)
	 				return null;
	 			else
	 				return JUEM_SystemRefreshFeatureFactory.Create(naviObject);
	    	}
	    	
	     } 
		 catch(Exception e)
		 {
			 FxCoreLogManager.getCoreLogger(NaviPollProvidersHelper.class).log(FxCoreLevel.ERROR, "Exception in GetSystemRefreshFeature", e);
		 }
		    
	   	 return null;
    }
    
    /**
     * 	Enumerates the CIMAPI for a UEM_SystemRefreshFeature
     * 	returning an instance if one is found or null if one
     * 	is not found.
     * 
     * @param objSubsystem the object containing the CIMOM
     * 	to enumerate
     * @return an instance of the UEM_SystemRefreshFeature or null if one
     * 	was not found.
     */
    private static INaviObject useEnumerationToGetFeature(INaviObject objSubsystem)
    {
    	// objSubsystem and its instance name must be non-null. That dereference is outside the
    	// try, so its exception reaches the caller, which logs it and returns null.
    	INaviObject returnValue = null;
    	
		ICimomCluster cimomCluster = objSubsystem.getInstanceName().getCimomCluster();
		CIMAPI CimAPI = CIMAPI.getInstance();
		
		if (null == cimomCluster || null == CimAPI)
			return null;
		
		INaviValue naviValues[] = null;
		
		try	 
		{
			naviValues = CimAPI.enumerateInstances("UEM_SystemRefreshFeature", null, cimomCluster);
			
			if (naviValues == null)
			{
				return null;
			}					
			
			// If several instances are enumerated, only the first is returned.
			INaviObject objNodes[] = CIMAPI.NaviValuesToNaviObjects(naviValues);
			if (objNodes != null && objNodes.length > 0)
				returnValue = objNodes[0];
			else
				return null;
	    } 
		catch(Exception e)
		{
			FxCoreLogManager.getCoreLogger(NaviPollProvidersHelper.class).log(FxCoreLevel.ERROR, "Exception in useEnumerationToGetFeature", e);
			returnValue = null;
		}
    	
		return returnValue;
    }
}
