/*
 * Picks a wrapper for a remote object. The three shorter Create overloads fill in defaults and
 * call the four-argument form. That form builds a JNaviCA_LDAPServer only when the object's class
 * name is NaviCA_LDAPServer, and returns null otherwise.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * <br>Function:        Convenience factory creating CA_LDAPServer wrappers
 *                      
 */

public class JNaviCA_LDAPServerFactory
{
    public static JNaviCA_LDAPServer Create (
                     INaviObject naviObject)
    {
        return (Create(naviObject,
                       false,
                       (String[]) null));
    }

    public static JNaviCA_LDAPServer Create (
                    INaviObject naviObject,
                    boolean     strongAssociation)
    {
        return (Create(naviObject,
                       strongAssociation,
                       (String[]) null));
    }

    public static JNaviCA_LDAPServer Create (
                    INaviObject naviObject,
                    String[]    errPartID)
    {
        // Supplying errPartID implies a strong association, unlike the one-argument form, which
        // passes false.
        return (Create(naviObject,
                       true,
                       errPartID));
    }

    public static JNaviCA_LDAPServer Create (
                    INaviObject naviObject,
                    boolean     strongAssociation,
                    String[]    errPartID)
    {
        JNaviCA_LDAPServer retVal = null;
        
        // A null naviObject or instance name throws NullPointerException here. The class-name
        // comparison is exact and case-sensitive.
        if (naviObject.getInstanceName().getClassName().equals("NaviCA_LDAPServer")) { //$NON-NLS-1$
            retVal = new JNaviCA_LDAPServer(naviObject,
                                            strongAssociation,
                                            errPartID);
        }
        return retVal;
    }

}
