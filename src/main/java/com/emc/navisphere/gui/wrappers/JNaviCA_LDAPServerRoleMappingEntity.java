package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class is the counterpart to NaviCA_LDAPServerRoleMappingEntity in the CIM model.
 *
 * @param  INaviObject  The Navi server object that is the basis of the wrapper.
 */

public class JNaviCA_LDAPServerRoleMappingEntity extends JNaviCA_LDAPServerRoleMappingEntityAuto
{
    public JNaviCA_LDAPServerRoleMappingEntity(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNaviCA_LDAPServerRoleMappingEntity(INaviObject naviObject, boolean useDeferredLoading)
    {
        super(naviObject, useDeferredLoading);
    }

    public JNaviCA_LDAPServerRoleMappingEntity(INaviObject naviObject, String[] propertyNames)
    {
        super(naviObject, propertyNames);
    }

    public JNaviCA_LDAPServerRoleMappingEntity(INaviObject naviObject, boolean useDeferredLoading, String[] propertyNames)
    {
        super(naviObject, useDeferredLoading, propertyNames);
    }


}
