/*
 * Builds JNaviClone_CloneFeature wrappers from INaviObject instances. The shorter overloads fill
 * in defaults and delegate to the four-argument Create, which checks the instance's class name
 * first.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

// Class Factory Class

public class JNaviClone_CloneFeatureFactory {

    /**
     * Defaults to no property fetch and a null property list.
     */
    public static JNaviClone_CloneFeature Create(INaviObject naviObject) {
        return Create(naviObject,false,null);
    }

    public static JNaviClone_CloneFeature Create(INaviObject naviObject, boolean getProperties) {
        return Create(naviObject,getProperties,null);
    }

    /**
     * Giving a property list implies fetching, so getProperties is forced to true.
     */
    public static JNaviClone_CloneFeature Create(INaviObject naviObject, String[] properties) {
        return Create(naviObject,true,properties);
    }

    /**
     * Returns null unless the class name is exactly NaviClone_CloneFeature. naviObject must be
     * non-null.
     */
    public static JNaviClone_CloneFeature Create(INaviObject naviObject, boolean getProperties, String[] properties) {
		JNaviClone_CloneFeature holdReturn = null;
		if (naviObject.getInstanceName().getClassName().equals("NaviClone_CloneFeature")) {
			holdReturn = new JNaviClone_CloneFeature(naviObject,getProperties,properties);
		}
        return holdReturn;
    }

}
