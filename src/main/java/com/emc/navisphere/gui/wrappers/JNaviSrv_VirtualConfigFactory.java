/*
 * Builds a JNaviSrv_VirtualConfig wrapper for an INaviObject, choosing by the class name in its
 * instance name. An exact "NaviSrv_VirtualConfig" match is wrapped directly, and any other class
 * is passed to JNaviSrv_VMwareEsxConfigFactory with the same arguments. The shorter overloads fill
 * in defaults: no refresh and no keys, or refresh turned on whenever a key list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviSrv_VirtualConfigFactory {
    static public JNaviSrv_VirtualConfig Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }

    static public JNaviSrv_VirtualConfig Create(INaviObject naviObject,
            boolean doRefresh) {
        return Create(naviObject, doRefresh, null);
    }

    static public JNaviSrv_VirtualConfig Create(INaviObject naviObject,
            String[] ourKeys) {
        // Giving keys forces doRefresh to true. Callers that want keys without a refresh must use
        // the three-argument form.
        return Create(naviObject, true, ourKeys);
    }

    static public JNaviSrv_VirtualConfig Create(INaviObject naviObject,
            boolean doRefresh, String[] ourKeys) {

        JNaviSrv_VirtualConfig newObject = null;

        // naviObject and its instance name must be non-null. The check that follows is an exact,
        // case-sensitive string comparison.
        String naviObjectname = naviObject.getInstanceName().getClassName();
        if (naviObjectname.equals("NaviSrv_VirtualConfig"))
            newObject = new JNaviSrv_VirtualConfig(naviObject, doRefresh,
                    ourKeys);
        else {
            // Reached for every class name other than the exact match. Whatever the VMware ESX
            // factory returns is passed back unchanged.
            if (newObject == null)
                newObject = JNaviSrv_VMwareEsxConfigFactory.Create(naviObject,
                        doRefresh, ourKeys);
        }
        return newObject;
    }
}
