/*
 * Concrete replication service _Exp wrapper with no members of its own; each constructor passes
 * straight through to JEMC_UEM_ReplicationService_ExpAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ReplicationService_Exp
    extends JEMC_UEM_ReplicationService_ExpAuto
{
    public JEMC_UEM_ReplicationService_Exp (INaviObject naviObject) {
        super (naviObject);
    }
    
    public JEMC_UEM_ReplicationService_Exp (INaviObject naviObject, boolean expand) {
        super (naviObject, expand);
    }
    
    public JEMC_UEM_ReplicationService_Exp (INaviObject naviObject, String[] names) {
        super (naviObject, names);
    }
    
    public JEMC_UEM_ReplicationService_Exp (INaviObject naviObject, boolean expand, String[] names) {
        super (naviObject, expand, names);
    }

 
}
