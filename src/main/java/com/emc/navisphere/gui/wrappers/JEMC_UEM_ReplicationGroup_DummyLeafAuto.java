/*
 * Extends JEMC_UEM_ReplicationGroup without adding members. That makes every dummy leaf a
 * replication group, which is what lets JEMC_UEM_ReplicationGroupFactory return the dummy leaf
 * factory's result as its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ReplicationGroup_DummyLeafAuto
    extends JEMC_UEM_ReplicationGroup
{
    public JEMC_UEM_ReplicationGroup_DummyLeafAuto (INaviObject naviObject) {
        super (naviObject);
    }
    
    public JEMC_UEM_ReplicationGroup_DummyLeafAuto (INaviObject naviObject, boolean expand) {
        super (naviObject, expand);
    }
    
    public JEMC_UEM_ReplicationGroup_DummyLeafAuto (INaviObject naviObject, String[] names) {
        super (naviObject, names);
    }
    
    public JEMC_UEM_ReplicationGroup_DummyLeafAuto (INaviObject naviObject, boolean expand, String[] names) {
        super (naviObject, expand, names);
    }

   
}
