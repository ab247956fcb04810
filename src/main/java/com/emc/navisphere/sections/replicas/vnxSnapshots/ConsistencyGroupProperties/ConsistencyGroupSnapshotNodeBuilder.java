/*
 * Supplies tree children for a consistency group node: the snapsets associated with the group.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

public class ConsistencyGroupSnapshotNodeBuilder extends DefaultNodeBuilder {

    /**
     * Resolves the parent node's instance name through the object pool. It returns null when no
     * object is found or the object is not an EMC_UEM_ConsistencyGroup; otherwise it returns the
     * EMC_UEM_SnapSet objects reached through EMC_UEM_ConsistencyGroupSnapSetAssocLeaf.
     */
    protected INaviObject[] loadChildren() {

        INaviObject obj = ObjectPool.getInstance().

                getOrCreateObject(_parent.getInstanceName());
        INaviObject[] cgSnapSets = null;

        if ((obj != null) && obj.classIsA("EMC_UEM_ConsistencyGroup")) {
            INaviValue[] snapSets = obj.associators("EMC_UEM_ConsistencyGroupSnapSetAssocLeaf",
            	    "EMC_UEM_SnapSet", null);

            //get CG's snapsets
            cgSnapSets = CIMAPI.NaviValuesToNaviObjects(snapSets);

        }

        return cgSnapSets;
    }
}
