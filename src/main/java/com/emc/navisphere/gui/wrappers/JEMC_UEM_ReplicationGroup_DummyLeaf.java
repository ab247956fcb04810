/*
 * Concrete dummy leaf wrapper with no added behaviour; its constructors pass through to
 * JEMC_UEM_ReplicationGroup_DummyLeafAuto, and through it the object is a
 * JEMC_UEM_ReplicationGroup.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ReplicationGroup_DummyLeaf
    extends JEMC_UEM_ReplicationGroup_DummyLeafAuto
{
    public JEMC_UEM_ReplicationGroup_DummyLeaf (INaviObject naviObject) {
        super (naviObject);
    }
    
    public JEMC_UEM_ReplicationGroup_DummyLeaf (INaviObject naviObject, boolean expand) {
        super (naviObject, expand);
    }
    
    public JEMC_UEM_ReplicationGroup_DummyLeaf (INaviObject naviObject, String[] names) {
        super (naviObject, names);
    }
    
    public JEMC_UEM_ReplicationGroup_DummyLeaf (INaviObject naviObject, boolean expand, String[] names) {
        super (naviObject, expand, names);
    }

   
}
