/*
 * Builds a JNaviNPO_CustomizeDataService wrapper only when the object's instance class name is
 * exactly NaviNPO_CustomizeDataService, and returns null for any other class. The shorter
 * overloads supply defaults and delegate to the three-argument Create: soft is false when only obj
 * is given, true when only props is given, and props defaults to null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Factory class for NaviNPO_CustomizeDataService Navisphere managed object
 * class
 */

public class JNaviNPO_CustomizeDataServiceFactory {
    public static JNaviNPO_CustomizeDataService Create(INaviObject obj) {
        boolean soft = false;
        String[] props = null;
        return Create(obj, soft, props);
    }

    public static JNaviNPO_CustomizeDataService Create(INaviObject obj,
            boolean soft) {
        String[] props = null;
        return Create(obj, soft, props);
    }

    public static JNaviNPO_CustomizeDataService Create(INaviObject obj,
            String[] props) {
        boolean soft = true;
        return Create(obj, soft, props);
    }

    public static JNaviNPO_CustomizeDataService Create(INaviObject obj,
            boolean soft, String[] props) {
        JNaviNPO_CustomizeDataService asInstance = null;
        if (obj.getInstanceName().getClassName().equals(
                "NaviNPO_CustomizeDataService")) {
            asInstance = new JNaviNPO_CustomizeDataService(obj, soft, props);
        }
        return asInstance;
    }
}
