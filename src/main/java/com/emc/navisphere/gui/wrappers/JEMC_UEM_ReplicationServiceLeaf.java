/*
 * Concrete replication service leaf wrapper with no added behaviour; its constructors pass through
 * to JEMC_UEM_ReplicationServiceLeafAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ReplicationServiceLeaf
    extends JEMC_UEM_ReplicationServiceLeafAuto
{   
    public JEMC_UEM_ReplicationServiceLeaf (INaviObject naviObject) {
        super (naviObject);
    }
    
    public JEMC_UEM_ReplicationServiceLeaf (INaviObject naviObject, boolean expand) {
        super (naviObject, expand);
    }
    
    public JEMC_UEM_ReplicationServiceLeaf (INaviObject naviObject, String[] names) {
        super (naviObject, names);
    }
    
    public JEMC_UEM_ReplicationServiceLeaf (INaviObject naviObject, boolean expand, String[] names) {
        super (naviObject, expand, names);
    }

}
