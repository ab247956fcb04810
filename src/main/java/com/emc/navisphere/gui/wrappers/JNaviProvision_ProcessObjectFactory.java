package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds a JNaviProvision_ProcessObject from a NaviObject. Every overload ends in the
 * four-argument Create.
 */
public class JNaviProvision_ProcessObjectFactory {

    /**
     * Simple factory returns creates JNaviProvision_ProcessObject object from a
     * NaviObject representing a NaviProvision_ProcessObject server side object.
     */
    public JNaviProvision_ProcessObjectFactory() {
    }

    /**
     * @param naviObj the NaviObject representing the server side
     * NaviProvision_ProcessObject object
     */
    static public JNaviProvision_ProcessObject Create(INaviObject naviObj) {
        // Defaults to fetching no properties and using no filter.
        return Create(naviObj, false, (String[]) null);
    }

    /**
     * @param naviObj the NaviObject representing the server side
     * NaviProvision_ProcessObject object
     */
    static public JNaviProvision_ProcessObject Create(INaviObject naviObj,
        boolean getProperties) {
        return Create(naviObj, getProperties, (String[]) null);
    }

    /**
     * @param naviObj the NaviObject representing the server side
     * NaviProvision_ProcessObject object
     */
    static public JNaviProvision_ProcessObject Create(INaviObject naviObj,
        String[] propertyNameFilterArray) {
        // Supplying a filter always means properties are fetched.
        return Create(naviObj, true, propertyNameFilterArray);
    }

    /**
     * @param naviObj the NaviObject representing the server side
     * NaviProvision_ProcessObject object
     * @param propertyNameFilterArray properties to fill in
     */
    static public JNaviProvision_ProcessObject Create(INaviObject naviObj,
        boolean getProperties, String[] propertyNameFilterArray) {

        JNaviProvision_ProcessObject newWrapper = null;

        String className = naviObj.getInstanceName().getClassName();

        // The match is exact and case-sensitive; other class names give null. A null naviObj fails
        // one line earlier.
        if (className.equals("NaviProvision_ProcessObject")) {
            newWrapper = new JNaviProvision_ProcessObject(naviObj,
                getProperties, propertyNameFilterArray);
        }

        return newWrapper;
    }
}
