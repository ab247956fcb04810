package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;

/**
 * "Templates Folder" lists all EM_ProfileInterface instances; "Template" lists the event profiles
 * linked through EMPI_HasEventProfile.
 */
public class EMProfileInterfaceBuilder extends DefaultObserverBuilder
{
    /**
     * Builds the children of the current node. This method is called whenever
     * the children of the current node have to be populated and the population
     * has not already been done.
     * 
     * @return an array of INaviObject, that are the children of the current node.
     */
    protected INaviObject[] loadChildren() {
	INaviObject[] children = null;
	
        if (getNodeID().compareTo("Templates Folder") == 0) {
            children = getProfileInterfaces();
        }
	else {
            if (getNodeID().compareTo("Template") == 0) {
                children = getEventProfiles();
            }
        }
	
	// Unlike EMNodeBuilder, an unknown node ID or a failed enumeration returns null, not an empty
	// array.
	return children;
    }
	
    protected INaviObject[] getProfileInterfaces()
    {
	
	INaviObject[] interfaces = null;
	EmUtil util = new EmUtil();
	String properties[] = {};
	INaviValue[] values = util.enumerateInstances("EM_ProfileInterface",
							  properties, false);
	if (null != values)
	    interfaces = CIMAPI.NaviValuesToNaviObjects( values );

	return interfaces;
    }

    protected INaviObject[] getEventProfiles() {
	
        AssociatorRequest associatorRequest = new AssociatorRequest(_parent.getInstanceName(),
								    "EMPI_HasEventProfile",
								    "EM_EventProfile", 
								    new String[] {});
	associatorRequest.send();
	
	return associatorRequest.getNaviObjects();
    }
}
