/*
 * Builds a JEM_ConnectEMCNotification wrapper for a remote object only when the object's instance
 * class name is exactly "EM_ConnectEMCNotification". Any other class yields null, so callers must
 * check the result. The shorter overloads fill in defaults and delegate: with no flag, flush is
 * false; with a propertyNames array alone, flush is true; when propertyNames is omitted, it is
 * null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ConnectEMCNotificationFactory
{

    public static JEM_ConnectEMCNotification Create(INaviObject objectEM_ConnectEMCNotification)
    {
        return Create(objectEM_ConnectEMCNotification, false, null);
    }

    public static JEM_ConnectEMCNotification Create(INaviObject objectEM_ConnectEMCNotification, boolean flush)
    {
        return Create(objectEM_ConnectEMCNotification, flush, null);
    }

    public static JEM_ConnectEMCNotification Create(INaviObject objectEM_ConnectEMCNotification, String propertyNames[])
    {
        return Create(objectEM_ConnectEMCNotification, true, propertyNames);
    }

    public static JEM_ConnectEMCNotification Create(INaviObject objectEM_ConnectEMCNotification, boolean flush, String propertyNames[])
    {
        JEM_ConnectEMCNotification notification = null;
        if(objectEM_ConnectEMCNotification.getInstanceName().getClassName().equals("EM_ConnectEMCNotification"))
            notification = new JEM_ConnectEMCNotification(objectEM_ConnectEMCNotification, flush, propertyNames);
        return notification;
    }
}
