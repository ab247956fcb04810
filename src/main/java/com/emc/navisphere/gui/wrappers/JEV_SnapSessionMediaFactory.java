package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEV_SnapSessionMedia wrappers. Every overload ends in the four-argument Create, which
 * returns null for any other class.
 */
public class JEV_SnapSessionMediaFactory {


    /**
     * Create JEV_SnapSessionMedia object.
     *
     * @param  instanceName NaviObject in the desired class
     */

    static public JEV_SnapSessionMedia Create(INaviObject instanceName)
    {
        return Create(instanceName, false, null);
    }

    /**
     * Create JEV_SnapSessionMedia object.
     *
     * @param  instanceName NaviObject in the desired class
     * @param  populateProperties true then the SnapSessionMedia properties are populated at construction
     */

    static public JEV_SnapSessionMedia Create(INaviObject instanceName, boolean populateProperties)
    {
        return Create(instanceName, populateProperties, null);
    }

    /**
     * Create JEV_SnapSessionMedia object.
     *
     * @param  instanceName NaviObject in the desired class
     * @param  properties the SnapSessionMedia properties to population
     */

    static public JEV_SnapSessionMedia Create(INaviObject instanceName, String[] properties)
    {
        // A property list implies population, so populateProperties is forced to true.
        return Create(instanceName, true, properties);
    }

    /**
     * Create JEV_SnapSessionMedia object.
     *
     * @param  instanceName NaviObject in the desired class
     * @param  populateProperties true then the SnapSessionMedia properties are populated at construction
     * @param  properties the SnapSessionMedia properties to population
     */

    static public JEV_SnapSessionMedia Create(INaviObject instanceName, boolean populateProperties, String[] properties)
    {
        JEV_SnapSessionMedia instance = null;

        // Exact, case-sensitive class-name match. A null instanceName throws a
        // NullPointerException.
        if (instanceName.getInstanceName().getClassName().equals("EV_SnapSessionMedia"))
        {
            instance = new JEV_SnapSessionMedia(instanceName, populateProperties, properties);
        }

        return instance;
    }


}
