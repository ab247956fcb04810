package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper over an EV_DLU (pool LUN) object. Its properties are those of EV_MLU; this level adds
 * the association to the pool.
 */
public class JEV_DLUAuto extends JEV_MLU {
    public JEV_DLUAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_DLUAuto(INaviObject naviObject, boolean subscribe) {
        super(naviObject, subscribe);
    }

    public JEV_DLUAuto(INaviObject naviObject, String[] propertyNames) {
        super(naviObject, propertyNames);
    }

    public JEV_DLUAuto(INaviObject naviObject, boolean subscribe, String[] propertyNames) {
        super(naviObject, subscribe, propertyNames);
    }

    /**
     * Follows NaviProvision_ThinPoolHasDLUs to the pool of this LU. Returns null, not an empty
     * array, when nothing is associated.
     */
    public JNaviProvision_ThinPool[] NaviProvision_ThinPoolHasDLUs(String[] requiredProperties) {
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinPoolHasDLUs", "NaviProvision_ThinPool", requiredProperties));
        JNaviProvision_ThinPool[] jNaviObjects = null;
        if (naviObjects != null && naviObjects.length != 0) {
            jNaviObjects = new JNaviProvision_ThinPool[naviObjects.length];
            for (int i = 0; i < naviObjects.length; i++) {
                jNaviObjects[i] = JNaviProvision_ThinPoolFactory.Create(naviObjects[i], requiredProperties);
            }
        }
        return jNaviObjects;
    }
}
