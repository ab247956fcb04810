/*
 * Wraps a server object as a JNaviCA_LDAPServerRoleMappingEntity only when its instance's class
 * name is NaviCA_LDAPServerRoleMappingEntity; the shorter Create overloads supply defaults and
 * delegate to the four-argument one.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviCA_LDAPServerRoleMappingEntityFactory
{
    public static JNaviCA_LDAPServerRoleMappingEntity Create(INaviObject naviObject)
    {
        return(Create(naviObject, false, null));
    }

    public static JNaviCA_LDAPServerRoleMappingEntity Create(INaviObject naviObject, boolean useDeferredLoading)
    {
        return(Create(naviObject, useDeferredLoading, null));
    }


    /**
     * Giving property names switches deferred loading on, while the one-argument overload leaves
     * it off.
     */
    public static JNaviCA_LDAPServerRoleMappingEntity Create(INaviObject naviObject, String[] propertyNames)
    {
        return(Create(naviObject, true, propertyNames));
    }

    public static JNaviCA_LDAPServerRoleMappingEntity Create(INaviObject naviObject, boolean useDeferredLoading, String[] propertyNames)
    {
        JNaviCA_LDAPServerRoleMappingEntity retVal = null;
        // The match is exact and case-sensitive, and any other class name returns null.
        if ( naviObject.getInstanceName().getClassName().equals( "NaviCA_LDAPServerRoleMappingEntity"))
            retVal = new JNaviCA_LDAPServerRoleMappingEntity(naviObject, useDeferredLoading, propertyNames);
        return(retVal);
    }

}
