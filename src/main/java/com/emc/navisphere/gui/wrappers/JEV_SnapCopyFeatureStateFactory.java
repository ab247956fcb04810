package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEV_SnapCopyFeatureState wrappers. Every overload ends in the four-argument Create, which
 * returns null instead of throwing when the object belongs to another class.
 */
public class JEV_SnapCopyFeatureStateFactory {

    /**
     * Create JEV_SnapCopyFeatureState object.
     *
     * @param  naviObject NaviObject in the desired class
     */

    static public JEV_SnapCopyFeatureState Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    /**
     * Create JEV_SnapCopyFeatureState object.
     *
     * @param  naviObject NaviObject in the desired class
     * @param  populateProperties true then the SnapCopyFeatureState properties are populated at construction
     */

    static public JEV_SnapCopyFeatureState Create(INaviObject naviObject, boolean populateProperties)
    {
        return Create(naviObject, populateProperties, null);
    }

    /**
     * Create JEV_SnapCopyFeatureState object.
     *
     * @param  naviObject NaviObject in the desired class
     * @param  properties the SnapCopyFeatureState properties population
     */

    static public JEV_SnapCopyFeatureState Create(INaviObject naviObject, String[] properties)
    {
        // A property list implies population, so populateProperties is forced to true here.
        return Create(naviObject, true, properties);
    }

    /**
     * Create JEV_SnapCopyFeatureState object.
     *
     * @param  naviObject NaviObject in the desired class
     * @param  populateProperties true then the SnapCopyFeatureState properties are populated at construction
     * @param  properties the SnapCopyFeatureState properties population
     */

    static public JEV_SnapCopyFeatureState Create(INaviObject naviObject, boolean populateProperties, String[] properties)
    {
        JEV_SnapCopyFeatureState instance = null;

        // The class name must match exactly, case included; any other name, even that of a related
        // class, yields null. A null naviObject throws a NullPointerException.
        if (naviObject.getInstanceName().getClassName().equals("EV_SnapCopyFeatureState"))
        {
            instance = new JEV_SnapCopyFeatureState(naviObject, populateProperties, properties);
        }

        return instance;
    }


}
