/*
 * Adds association navigation to a replication group wrapper. Each method asks the underlying
 * object for associators over a named association and result class. It then converts the returned
 * values to objects with CIMAPI and wraps each one through the matching factory. The same
 * propsList goes both to the server query and to each factory call. Results keep the order in
 * which they come back, and null stands for no associated objects rather than an empty array.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;

public class JEMC_UEM_ConsistencyGroupAuto extends JEMC_UEM_ReplicationGroup
{
    public JEMC_UEM_ConsistencyGroupAuto(final INaviObject object)
    {
        super(object);
    }

    public JEMC_UEM_ConsistencyGroupAuto(final INaviObject object, final boolean refresh)
    {
        super(object, refresh);
    }

    public JEMC_UEM_ConsistencyGroupAuto(final INaviObject object, final String[] clientSideProperties)
    {
        super(object, clientSideProperties);
    }

    public JEMC_UEM_ConsistencyGroupAuto(final INaviObject object, final boolean refresh, final String[] clientSideProperties)
    {
        super(object, refresh, clientSideProperties);
    }

    /**
     * Returns snap sets reached through EMC_UEM_ConsistencyGroupSnapSetAssoc.
     */
    public JEMC_UEM_SnapSet[] EMC_UEM_ConsistencyGroupSnapSetAssoc(final String[] propsList)
    {
        JEMC_UEM_SnapSet[] value = null;
        final INaviValue[] naviValues = _naviObject.associators("EMC_UEM_ConsistencyGroupSnapSetAssoc", "EMC_UEM_SnapSet", propsList);
        final INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);

        // A null conversion result and an empty one both leave value null, so callers must
        // null-check before iterating.
        if ((naviObjects != null) && (naviObjects.length != 0))
        {
            final int count = naviObjects.length;

            value = new JEMC_UEM_SnapSet[count];
            for (int i = 0; i < count; i++)
            {
                value[i] = JEMC_UEM_SnapSetFactory.Create(naviObjects[i], propsList);
            }
        }

        return value;
    }

    /**
     * Same walk as the method above, but over the Leaf association name; the result class is still
     * EMC_UEM_SnapSet.
     */
    public JEMC_UEM_SnapSet[] EMC_UEM_ConsistencyGroupSnapSetAssocLeaf(final String[] propsList)
    {
        JEMC_UEM_SnapSet[] value = null;
        final INaviValue[] naviValues = _naviObject.associators("EMC_UEM_ConsistencyGroupSnapSetAssocLeaf", "EMC_UEM_SnapSet",
                                                                propsList);
        final INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);

        if ((naviObjects != null) && (naviObjects.length != 0))
        {
            final int count = naviObjects.length;

            value = new JEMC_UEM_SnapSet[count];
            for (int i = 0; i < count; i++)
            {
                value[i] = JEMC_UEM_SnapSetFactory.Create(naviObjects[i], propsList);
            }
        }

        return value;
    }

    /**
     * Member LUNs come back as EV_MLU objects wrapped by JEV_MLUFactory, or null when the group
     * has none.
     */
    public JEV_MLU[] EMC_UEM_CGToMemberLUAssoc(final String[] propsList)
    {
        JEV_MLU[] value = null;
        final INaviValue[] naviValues = _naviObject.associators("EMC_UEM_CGToMemberLUAssoc", "EV_MLU", propsList);
        final INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);

        if ((naviObjects != null) && (naviObjects.length != 0))
        {
            final int count = naviObjects.length;

            value = new JEV_MLU[count];
            for (int i = 0; i < count; i++)
            {
                value[i] = JEV_MLUFactory.Create(naviObjects[i], propsList);
            }
        }

        return value;
    }
}
