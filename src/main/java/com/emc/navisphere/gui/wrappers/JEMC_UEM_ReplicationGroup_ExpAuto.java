/*
 * Adds two boolean property getters on top of JCIM_SystemSpecificCollection, with constructors
 * that pass straight through. Because the replication group classes extend the _Exp class built on
 * this one, these getters are inherited by every replication group wrapper. Both getters follow
 * the testProperty, lookup, getAsBool pattern, logging under the EMC_UEM_ReplicationGroup_Exp
 * category before rethrowing.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JEMC_UEM_ReplicationGroup_ExpAuto
    extends JCIM_SystemSpecificCollection
{
    public JEMC_UEM_ReplicationGroup_ExpAuto (INaviObject naviObject) {
        super (naviObject);
    }
    
    public JEMC_UEM_ReplicationGroup_ExpAuto (INaviObject naviObject, boolean expand) {
        super (naviObject, expand);
    }
    
    public JEMC_UEM_ReplicationGroup_ExpAuto (INaviObject naviObject, String[] names) {
        super (naviObject, names);
    }
    
    public JEMC_UEM_ReplicationGroup_ExpAuto (INaviObject naviObject, boolean expand, String[] names) {
        super (naviObject, expand, names);
    }

    
    /**
     * Returns the property's boolean, or throws. The false default is never returned on failure.
     */
    public boolean DeleteOnEmptyElement ()
                        throws Exception
    {
        boolean val = false;
        testProperty ("DeleteOnEmptyElement");
        try {
            INaviProperty prop = _naviObject.getPropertyByName ("DeleteOnEmptyElement");
            INaviValue value = prop.getValue ();
            val = value.getAsBool ();
        } catch (Exception e) {
            JNfxLog.ERROR ("Exception detected obtaining property DeleteOnEmptyElement in class EMC_UEM_ReplicationGroup_Exp", "EMC_UEM_ReplicationGroup_Exp");
            throw e;
        }
        return (val);
    }
    

    /**
     * Same read pattern as DeleteOnEmptyElement, applied to a different property name.
     */
    public boolean DeleteOnUnassociated ()
                        throws Exception
    {
        boolean val = false;
        testProperty ("DeleteOnUnassociated");
        try {
            INaviProperty prop = _naviObject.getPropertyByName ("DeleteOnUnassociated");
            INaviValue value = prop.getValue ();
            val = value.getAsBool ();
        } catch (Exception e) {
            JNfxLog.ERROR ("Exception detected obtaining property DeleteOnUnassociated in class EMC_UEM_ReplicationGroup_Exp", "EMC_UEM_ReplicationGroup_Exp");
            throw e;
        }
        return (val);
    }
    

}
