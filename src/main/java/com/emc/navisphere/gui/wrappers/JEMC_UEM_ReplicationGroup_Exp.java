/*
 * Concrete _Exp wrapper that adds nothing; its constructors pass through to
 * JEMC_UEM_ReplicationGroup_ExpAuto, and JEMC_UEM_ReplicationGroupAuto extends this class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ReplicationGroup_Exp
    extends JEMC_UEM_ReplicationGroup_ExpAuto
{
    public JEMC_UEM_ReplicationGroup_Exp (INaviObject naviObject) {
        super (naviObject);
    }
    
    public JEMC_UEM_ReplicationGroup_Exp (INaviObject naviObject, boolean expand) {
        super (naviObject, expand);
    }
    
    public JEMC_UEM_ReplicationGroup_Exp (INaviObject naviObject, String[] names) {
        super (naviObject, names);
    }
    
    public JEMC_UEM_ReplicationGroup_Exp (INaviObject naviObject, boolean expand, String[] names) {
        super (naviObject, expand, names);
    }

   
}
