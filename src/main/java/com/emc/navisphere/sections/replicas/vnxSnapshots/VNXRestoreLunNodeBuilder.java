package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

import java.util.ArrayList;

/**
 * This class is the node builder class for the Restore Snapshots from source dialog
 * It will load up the MLU node (whether base or pseudo) and all of the its children
 */
public class VNXRestoreLunNodeBuilder extends DefaultNodeBuilder
{

    /**
     * {@inheritDoc}
     */
    protected INaviObject[] loadChildren()
    {
    	INaviObject results[] = null;
        INaviValue[] children = null;
        INaviObject obj = ObjectPool.getInstance().getOrCreateObject(_parent.getInstanceName());
        // Refreshes the three properties the table columns read (ElementName, WhenSynced,
        // EMCCopyState) before the child rows are built.
        obj.refreshProperties(new String[]{"ElementName", "WhenSynced", "EMCCopyState"});
        
    	// A parent that is neither a snap nor a snap set leaves children null, and that null is
    	// passed on to NaviValuesToNaviObjects.
    	if(_parent.getInstanceName().classIsA("EMC_UEM_Snap"))
    		children = obj.associators("EMC_UEM_SourceLUToSnapAssoc","EV_MLU", null);
    	else if(obj.classIsA("EMC_UEM_SnapSet"))
    	{
    		//traverse down to the Snaps and collect their source LUs
    		ArrayList childList = new ArrayList();
    		// Source LUs are collected snap by snap with no de-duplication, so an LU shared by
    		// several snaps appears once for each of them.
    		INaviObject[] snapChildren = CIMAPI.NaviValuesToNaviObjects(obj.associators("EMC_UEM_SnapSnapSetAssocLeaf", "EMC_UEM_Snap", null));
    		for (int nSnap = 0; nSnap < snapChildren.length; nSnap++)
    		{
    			INaviValue[] lunChildren = snapChildren[nSnap].associators("EMC_UEM_SourceLUToSnapAssoc","EV_MLU", null);
    			
        		for (int nLun = 0; nLun < lunChildren.length; nLun++)
        			childList.add(lunChildren[nLun]);
    		}

    		children = (INaviValue[])childList.toArray(new INaviValue[childList.size()]);
    	}

    	results = CIMAPI.NaviValuesToNaviObjects( children );

        return results;
    }
}
