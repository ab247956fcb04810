package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds a JNaviProvision_Feature from a NaviObject. Every overload ends in the four-argument
 * Create.
 */
public class JNaviProvision_FeatureFactory {

    /**
     * Simple factory returns creates JNaviProvision_Feature object from a
     * NaviObject representing a NaviProvision_Feature server side object.
     */
    public JNaviProvision_FeatureFactory() {
    }

    /**
     * @param naviObj the NaviObject representing the server side
     * NaviProvision_Feature object
     */
    static public JNaviProvision_Feature Create(INaviObject naviObj) {
        // Defaults to fetching no properties and using no filter.
        return Create(naviObj, false, (String[]) null);
    }

    /**
     * @param naviObj the NaviObject representing the server side
     * NaviProvision_Feature object
     */
    static public JNaviProvision_Feature Create(INaviObject naviObj,
        boolean getProperties) {
        return Create(naviObj, getProperties, (String[]) null);
    }

    /**
     * @param naviObj the NaviObject representing the server side
     * NaviProvision_Feature object
     */
    static public JNaviProvision_Feature Create(INaviObject naviObj,
        String[] propertyNameFilterArray) {
        // Supplying a filter always means properties are fetched.
        return Create(naviObj, true, propertyNameFilterArray);
    }

    /**
     * @param naviObj the NaviObject representing the server side
     * NaviProvision_Feature object
     * @param propertyNameFilterArray properties to fill in
     */
    static public JNaviProvision_Feature Create(INaviObject naviObj,
        boolean getProperties, String[] propertyNameFilterArray) {

        JNaviProvision_Feature newWrapper = null;

        // A null naviObj throws NullPointerException here.
        String className = naviObj.getInstanceName().getClassName();

        // The match is exact and case-sensitive; any other class name makes this return null
        // rather than throw.
        if (className.equals("NaviProvision_Feature")) {
            newWrapper = new JNaviProvision_Feature(naviObj, getProperties,
                propertyNameFilterArray);
        }

        return newWrapper;
    }
}
