package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

import java.util.ArrayList;

/**
 * AttachVNXSnapshotSourceNodeBuilder
 * Loads the source LUs of a snapshot or snapshot set as the node's children.
 * This class extends from DefaultNodeBuilder
 */

public class AttachVNXSnapshotSourceNodeBuilder extends DefaultNodeBuilder
{
    protected INaviObject[] loadChildren()
    {
        INaviObject naviObj = null;
        INaviValue[] values = null;

        // The node's instance name is resolved through the object pool before associations are
        // queried.
        naviObj = ObjectPool.getInstance().getOrCreateObject(_parent.getInstanceName());

        if(naviObj.classIsA("EMC_UEM_Snap"))
        {
            // For a single snapshot, its source LUs are the children.
            values = naviObj.associators("EMC_UEM_SourceLUToSnapAssoc", "EV_MLU", null);
        }
        else if(naviObj.classIsA("EMC_UEM_SnapSet"))
        {
            INaviObject[] sourceObjects = null;

            ArrayList sourcesList = new ArrayList();

            // Get the snapshots that are associated with the snapset.
            values = naviObj.associators("EMC_UEM_SnapSnapSetAssocLeaf", "EMC_UEM_Snap", null);
            sourceObjects = CIMAPI.NaviValuesToNaviObjects(values);

            for(INaviObject sourceObject : sourceObjects)
            {
                // Get the source LUs the snapshots are associated with.
                values = sourceObject.associators("EMC_UEM_SourceLUToSnapAssoc", "EV_MLU", null);
                for(INaviValue tmpObject : values)
                {
                    // Add the values to our list of sources.
                    sourcesList.add(tmpObject);
                }
            }
            values = (INaviValue[]) sourcesList.toArray(new INaviValue[sourcesList.size()]);
        }
        return CIMAPI.NaviValuesToNaviObjects(values);
    }
}
