/*
 * Supplies the child nodes under a subsystem node: the LUs currently allocated from its reserved
 * LUN pool. loadChildren resolves the parent's instance name through the shared object pool and
 * wraps the result as an allocated-cache object. It then asks that object for its LUs, fetching a
 * fixed list of properties, and turns each LU wrapper back into a plain object for the tree.
 */
package com.emc.navisphere.sections.replicas.ReservedLUNPool;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JNaviSnap_AllocatedCache;
import com.emc.navisphere.gui.wrappers.JNaviSnap_AllocatedCacheFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;

public class AllocatedLUsNodeBuilder extends DefaultObserverBuilder {

    INaviInstanceName _instance = null;
    FxResourceBundle _bundle = null;

    /**
     * Default constructor
     **/
    public AllocatedLUsNodeBuilder() {
        super();
    }

    /**
     * Load Allocated LUs for subsystem 
     * 
     * @return child
     **/
    @Override
    public INaviObject[] loadChildren() {
        INaviObject[] child = null;

        INaviInstanceName systemName = getParent().getInstanceName();
        INaviObject subsystem = ObjectPool.getInstance().getOrCreateObject(systemName);

        JEV_LU[] allocatedLUs = null;

        JNaviSnap_AllocatedCache factory = JNaviSnap_AllocatedCacheFactory.Create(subsystem);

        // These are the LU properties requested with each allocated LU.
        String[] propositionLUFilter = new String[] { "Name",
                "LUNumber", "LUType",
                "RAIDType", "RaidGroupID",
                "Capacity", "DriveType",
                "HostDriveInfo", "ThinPoolName", 
                "DriveTypeList"};

        allocatedLUs = factory.NaviSnap_CacheHasLU(propositionLUFilter);

        ArrayList allocatedCacheList = new ArrayList();

        // A null or empty answer adds nothing to the list, so the method returns a zero-length
        // array rather than null.
        if (allocatedLUs != null && allocatedLUs.length > 0) {
            for (int i = 0; i < allocatedLUs.length; i++) {
                allocatedCacheList.add(allocatedLUs[i].getNaviObject());
            }
        }

        // The order of the children follows the order in which the allocated LUs were returned.
        child = (INaviObject[]) allocatedCacheList.toArray(new INaviObject[0]);

        return child;
    }
}
