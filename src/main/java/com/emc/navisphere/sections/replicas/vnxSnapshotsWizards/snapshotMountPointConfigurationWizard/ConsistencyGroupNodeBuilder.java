/*
 * Supplies the child nodes under a subsystem node by enumerating the EMC_UEM_ConsistencyGroupLeaf
 * instances on the CIMOM cluster of the parent's subsystem and converting them to navi objects.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

public class ConsistencyGroupNodeBuilder extends DefaultNodeBuilder
{
    protected INaviObject[] loadChildren() 
    {

		try
		{
			CIMAPI cim = CIMAPI.getInstance();
		
		    return CIMAPI.NaviValuesToNaviObjects(cim.enumerateInstances("EMC_UEM_ConsistencyGroupLeaf", null, getParent().getSubsystem().getInstanceName().getCimomCluster()));			
		}
 		catch(Exception e)
		{
			// Any failure in the lookup gives null instead of a child list.
			return null;
		}
 
    }


}
