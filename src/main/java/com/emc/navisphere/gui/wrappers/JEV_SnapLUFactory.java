package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEV_SnapLU wrappers. Only an object whose class name is exactly "EV_SnapLU" is wrapped;
 * any other yields null.
 */
public class JEV_SnapLUFactory {


    /**
     * Create JEV_SnapLU object.
     *
     * @param  instanceName NaviObject in the desired class
     */

    static public JEV_SnapLU Create(INaviObject instanceName)
    {
        return Create(instanceName, false, null);
    }

    /**
     * Create JEV_SnapLU object.
     *
     * @param  instanceName NaviObject in the desired class
     * @param  populateProperties true then the SnapLU properties are populated at construction
     */

    static public JEV_SnapLU Create(INaviObject instanceName, boolean populateProperties)
    {
        return Create(instanceName, populateProperties, null);
    }

    /**
     * Create JEV_SnapLU object.
     *
     * @param  instanceName NaviObject in the desired class
     * @param  properties the SnapLU properties to population
     */

    static public JEV_SnapLU Create(INaviObject instanceName, String[] properties)
    {
        // A property list implies population, so populateProperties is forced to true.
        return Create(instanceName, true, properties);
    }

    /**
     * Create JEV_SnapLU object.
     *
     * @param  instanceName NaviObject in the desired class
     * @param  populateProperties true then the SnapLU properties are populated at construction
     * @param  properties the SnapLU properties to population
     */

    static public JEV_SnapLU Create(INaviObject instanceName, boolean populateProperties, String[] properties)
    {
        JEV_SnapLU instance = null;

        // Exact, case-sensitive match on the class name. A null instanceName throws a
        // NullPointerException.
        if (instanceName.getInstanceName().getClassName().equals("EV_SnapLU"))
        {
            instance = new JEV_SnapLU(instanceName, populateProperties, properties);
        }

        return instance;
    }


}
