/*
 * Supplies the child nodes of a consistency group node: the group's member LUNs, found by
 * following a CIM association from the parent's pooled object.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_ConsistencyGroupFactory;

public class MemberLUNNodeBuilder  extends DefaultNodeBuilder
{
    protected INaviObject[] loadChildren() 
    {

		// Only a parent whose instance class is EMC_UEM_ConsistencyGroupLeaf gets children; any
		// other parent gets null.
		if (getParent().getInstanceName().classIsA("EMC_UEM_ConsistencyGroupLeaf"))
        {    
			// member LUNs of the consistency group
		   	return CIMAPI.NaviValuesToNaviObjects(JEMC_UEM_ConsistencyGroupFactory.Create(ObjectPool.getInstance().getObject(getParent().getInstanceName()))
		   			.getNaviObject().associators("EMC_UEM_CGToMemberLUAssoc", "EV_MLU", new String[] {"Name"}));			
       }      
       else
	     return null;

    }
    
  }
