/*
 * Loads the target map entries that become initiator children of a node, choosing the query by the
 * subsystem's CIMOM version. Below 6.29.0 it walks every HBA port list associated with the parent
 * and collects each list's entries. From 6.29.0 one associator request fetches the entries
 * directly, asking for virtual port and iSCSI session properties only from 6.30.0. The older path
 * returns whatever was collected before an exception, possibly an empty array, while the newer
 * path returns null on failure.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortListFactory;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;

import java.util.ArrayList;
import java.util.Collection;

public class InitiatorNodesBuilder extends DefaultNodeBuilder
{
	
	private JNfxVersionManager _versionManager = null; 
	
    public INaviObject[] loadChildren() {
    	
    	   INaviObject subSysObj = getParent().getSubsystem();
    	   
   		_versionManager = JNfxVersionManager.getInstance();
   		INaviObject[] naviObjects = null;
		Collection<INaviObject> naviObjectsCollection = new ArrayList<INaviObject>();

   		if (!_versionManager.IsCimomAtLeastVersion(subSysObj, "6.29.0"))
   		{	   		
	    	String associationName = "EV_HasHBAPortLists";
	   	 	String resultClassName = "EV_HBAPortList";
	    	try 
	    	{			
	    		// No properties are requested for the port lists, because they are used only to
	    		// follow EV_HasTMEList to their entries.
	    		String[] propertyNames = {};
	    		AssociatorRequest req = new AssociatorRequest(_parent.getInstanceName(),
	        			associationName, 
	        			resultClassName, propertyNames);

	    		req.send();

	    		INaviObject hbaPortListNaviObjs[] = req.getNaviObjects();
	    			    		
	    		//Collect the target map entries of each HBA port list

	    		new BatchAssociatorRequest();    
	    		
	    		for (int hbaListindex = 0; hbaListindex < hbaPortListNaviObjs.length; hbaListindex++) 
	    		{	    			
	    			JEV_HBAPortList hbaList = JEV_HBAPortListFactory.Create(hbaPortListNaviObjs[hbaListindex]);			
	    			
	    			// Each entry is requested with six properties, without SPPortType or the iSCSI
	    			// properties used on newer CIMOMs.
	    			JEV_TargetMapEntry targetMapEntries[] = hbaList.EV_HasTMEList(new String[] {
	    					"SPPortID", 
	    					"IsLoggedIn", 
	    					"IsDefined", 
	    					"HBAPortWWN", 
	    					"TargetWWN",
	    					"ObjectType"
	    			});
	    			
	    			for(int tmeIndex=0; tmeIndex < targetMapEntries.length; tmeIndex++){
	    				naviObjectsCollection.add(targetMapEntries[tmeIndex].getNaviObject());	
	    				
	    			}
	    		
	    		}    		
	    	} catch (Exception ex) 
	    	{	    		
	
	    		FxCoreLogManager logger = FxCoreLogManager.getInstance();
	    		logger.getCoreLogger(this.getClass().getName()).exception(ex); 
	    		
	    	}
	    	
			// Reached after success or failure, so entries collected before an exception are still
			// returned.
			naviObjects = new INaviObject[naviObjectsCollection.size()];
			naviObjectsCollection.toArray(naviObjects);

			return naviObjects;
   		    	

   		}
   		else
   		{
   			
        	String associationName = "EV_HasHostInitiatorList";
        	String resultClassName = "EV_TargetMapEntry";
        	
        	String propertyNames[]=null;
        	// For example, a 6.29.x CIMOM gets seven properties and a 6.30.0 CIMOM gets eleven.
        	if (_versionManager.IsCimomAtLeastVersion(subSysObj, "6.30.0"))	    				
	    	    	propertyNames = new String[] {"SPPortID", "IsLoggedIn", "IsDefined", "HBAPortWWN", "TargetWWN", "ObjectType", "SPPortType", "VirtualPortID", "PortalGroupID", "iSCSISessionID", "iSCSISessionIPAddr"};      		
	    	else
	    	    	propertyNames = new String[] {"SPPortID", "IsLoggedIn", "IsDefined", "HBAPortWWN", "TargetWWN", "ObjectType", "SPPortType"};     
        	
        	try 
        	{
        		AssociatorRequest req;
    		
				req = new AssociatorRequest(_parent.getInstanceName(),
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

			// naviObjects stays null if building or sending the request failed.
			return naviObjects;

   		}

	
    }
	

}
