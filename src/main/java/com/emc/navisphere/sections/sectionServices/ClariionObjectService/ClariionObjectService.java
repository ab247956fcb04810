package com.emc.navisphere.sections.sectionServices.ClariionObjectService;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.wrappers.JEV_ConcreteLU;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_HBAPort;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.sections.sectionServices.common.ServiceUtilities;
import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.cim.IFxObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * This CLARiiON object service is used for Clariion object queries. It is
 * NOT a service to perform tasks on the associated objects. The CLARiiON
 * supports associator queries of the following objects via this service:
 *   <li>EV_NDUSoftwarePackage
 *   <li>EV_LU
 *   <li>EV_Server
 */
public class ClariionObjectService implements IClariionObjectService
{
    
    /**
     * The class has no fields, so startup and shutDown do no work.
     */
    public void startup(
    		IFxServiceManager serviceManager, 
            Map<String, String> contextParameters)
    {
    }

    // @see com.emc.core.servicemgr.IFxService#shutDown()
    public void shutDown()
    {
    }

    // @see com.emc.core.servicemgr.IFxService#getName()
    public String getName()
    {
        return CLARIION_OBJECT_SERVICE;
    }

    /**
     * Returns null, never an empty array, in several cases: a missing key, a null scope, a scope
     * with no block system, an unknown key, or no matching objects.
     */
    public IFxObject[] getObjectsForScope(
    		IFxScope scopeObj,
            String objSectionKey,
            String[] objProperties)
    {
    	// Set the return object returned to null - we haven't gotten any objects yet
    	IFxObject[] objectList = null;
    	
		// check to make sure we have a valid section key
    	if (objSectionKey == null || objSectionKey.isEmpty()) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "No Clariion object type specified");
                return objectList;
    	}
    	
		// Check to make sure we have a valid scope object
    	if (scopeObj== null) {
    		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
        			"Invalid scope object");
    		return objectList;
    	}
    	
        // The system comes from a NaviDomainMember, or from the first BLOCK scope of an
        // IMergedScope. Any other scope type leaves it null and yields null.
        INaviObject theStorageSystemObj = null;
    	
    	// Check if the scope is a domain member
    	if (scopeObj instanceof NaviDomainMember) {
    		theStorageSystemObj = ((NaviDomainMember) scopeObj).getBaseObject();
    	}
    	// If the client scope is IMergedScope, we need to get at the Block if it exists
    	else if (scopeObj instanceof IMergedScope) {
    		// Only the first block scope is used, and only when it is a NaviDomainMember. Any
    		// further block systems are ignored.
    		IFxScope[] blockSystems = ((IMergedScope) scopeObj).getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
    		if (blockSystems != null && blockSystems.length > 0 && blockSystems[0]!= null
    				&& blockSystems[0] instanceof NaviDomainMember) {
    			theStorageSystemObj = ((NaviDomainMember) blockSystems[0]).getBaseObject();
    		}
    	}
    	
   		if (theStorageSystemObj != null)
   		{
   			// Get the Storage System Object with which to do associator queries
    	    JEV_SPSubsystem theSpSystem = JEV_SPSubsystemFactory
    	    		.Create(theStorageSystemObj);

    	    // If storage system wrapper is null, we won't be able to
    	    // do any of the queries below 
    	    if (theSpSystem== null) {
    	        // A missing wrapper is logged at DEBUG, while bad input above is logged at ERROR.
    	        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,
        			"Storage system object wrapper is null");
    	        return objectList;
    	    }
				    	    
	    	// Try getting the object list for Software Packages
	    	if (objSectionKey.equals("EV_NDUSoftwarePackage")){
	    		return _processSoftwarePackageRequest(theSpSystem, objProperties);
	    	}
	    	// Try getting the object list for the LUs 
	    	else if (objSectionKey.equals("EV_LU"))
	    		return _processLURequest(theSpSystem, objProperties);

	    		// Try getting the object list for the host initiators
	    	else if (objSectionKey.equals("EV_Server"))
	    		return _processHostInitiatorRequest(theSpSystem, objProperties);
	    	  
    	}
    	
   		return objectList;		   
    }
    
	// Process query for getting Software Packages
	private IFxObject[] _processSoftwarePackageRequest(JEV_SPSubsystem theSpSystem, String[] objProperties) {
		IFxObject[] objectList = null;

		// A system without the NDU feature yields null.
		INaviObject theNDUFeature = ServiceUtilities.getNDUFeature(theSpSystem.getNaviObject());
		
		if(theNDUFeature != null) {
			INaviObject [] objectArray = null;
	   	     
			// Get the software package objects as INaviValues and convert them into INaviObjects
			objectArray = CIMAPI.NaviValuesToNaviObjects(
					theNDUFeature.associators("EV_HasSoftwarePackage", "", objProperties));
				
    		// This array cast succeeds only if the array returned by NaviValuesToNaviObjects has a
    		// component type assignable to IFxObject.
    		objectList = (IFxObject[]) objectArray;
		}
		
		return objectList;
	}
	

	// Process query for getting LUs, ThinLUs
	private IFxObject[] _processLURequest(JEV_SPSubsystem theSpSystem, String[] objProperties) {
		IFxObject[] objectList = null;

   	    // Results are appended in query order: LUNs, concrete LUs, thin LUs, then DLUs. Nothing
   	    // removes an object returned by more than one query.
   	    ArrayList<INaviObject> tempObjList = new ArrayList<INaviObject>();
   	    
   	 	// Get supported LUs
	    JEV_LUN[] luList = theSpSystem.EV_HasLUN(objProperties);
	    if (luList != null && luList.length > 0) {
	    	for(int j=0; j < luList.length; j++)
	    		tempObjList.add(luList[j].getNaviObject());
	    }
	    
	    // Get the concrete LUs
	    JEV_ConcreteLU[] conLuList = theSpSystem.EV_HasConcreteLU(objProperties);
	    if (conLuList != null && conLuList.length > 0) {
	    	for(int k=0; k < conLuList.length; k++)
	    		tempObjList.add(conLuList[k].getNaviObject());
	    }
	    
	    // Get Thin LUs
	    if (ServiceUtilities.isThinSupported(theSpSystem)==true) {
            // The thin LU and DLU queries run only when ServiceUtilities reports the matching
            // support for this system.
            JEV_ThinLU[] tluList = theSpSystem.EV_HasThinLUList(objProperties);
        	// Get the ThinLU objects
	        if (tluList != null && tluList.length > 0) {
        	  for(int l=0; l < tluList.length; l++)
        		  tempObjList.add(tluList[l].getNaviObject());
            }
        }
   	    
   	 	// Get DLUs
	    if (ServiceUtilities.isPoolProvisioningSupported(theSpSystem)==true) {
   	       JEV_DLU[] dluList = theSpSystem.EV_HasDLUList(objProperties);
	       // Get the DLU objects
   	       if (dluList != null && dluList.length > 0) {
   	         for(int m=0; m < dluList.length; m++)
   	        	 tempObjList.add(dluList[m].getNaviObject());
	       }
	    }
   	 
   	    // An empty collection becomes null rather than a zero-length array, matching the other
   	    // queries.
   	    if (tempObjList != null && tempObjList.size() > 0) {
   	    	objectList = new IFxObject[tempObjList.size()];
   	    	tempObjList.toArray(objectList);
   	    }
   	    
   	    return objectList;
   	}
	
	
	// Process query for getting Host Initiator Records
	private IFxObject[] _processHostInitiatorRequest(JEV_SPSubsystem theSpSystem, String[] objProperties) {
		IFxObject[] objectList = null;
		// Ports are gathered across every server, virtual array and map entry. A port reachable
		// through several entries is added once per entry.
		ArrayList<JEV_HBAPort> hBAPortList = new ArrayList<JEV_HBAPort>();
		
		
		// Supported Servers
		INaviObject[] naviSupportedServerList = ServiceUtilities.getServerObjects(theSpSystem.getNaviObject());
   		
   		// If no servers, return objectlist that is null
   		if (naviSupportedServerList == null || naviSupportedServerList.length <= 0) 	
   			return objectList;
    	
   		// For each server, 
		for (int x=0; x< naviSupportedServerList.length; x++) {
			
			// Get Virtual Array
			JEV_VirtualArray[] virtualArrayList = JEV_ServerFactory.Create(naviSupportedServerList[x])
					.EV_HasVirtualArrayList(new String[] {"Name"});
			
			// Common Target Map Entry
			if (virtualArrayList != null && virtualArrayList.length > 0) {
				// Virtual arrays are fetched with only "Name" and map entries with a null property
				// list. The caller's objProperties apply only to the ports at line 678.
				for(int i=0; i < virtualArrayList.length; i++) {
					
					// Get common Target Map for the Server on the storage system
					JEV_TargetMapEntry[] targetMapList = virtualArrayList[i]
							.EV_HasMapList(null);
				
					// For each map entry for this server, add host initiators to the list
					if (targetMapList != null && targetMapList.length > 0) {
						for(int j=0; j < targetMapList.length; j++) 
						{
							JEV_HBAPort[] entryPorts = targetMapList[j].EV_HasHostInitiatorPort(objProperties);
							if (entryPorts != null) {
								for (JEV_HBAPort port : entryPorts)
									hBAPortList.add(port);
							}
						}
					}			
				}
			}
		
		}
		
		// Create an object list from the host initiator ports
		if (hBAPortList.size() > 0) {
			objectList = new IFxObject[hBAPortList.size()];
	        for (int d = 0; d < hBAPortList.size(); d++)
	        {
	        	// Each port's navi object is cast to IFxObject individually, so the result holds
	        	// one element per collected port, in collection order.
	        	objectList[d] = (IFxObject) hBAPortList.get(d).getNaviObject();
	        }
		}
		
		return objectList;
	}

}
