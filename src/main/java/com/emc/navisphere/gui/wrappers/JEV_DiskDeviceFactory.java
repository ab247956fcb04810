package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Used to Create specific JEV_DiskDevice objects. Normally, only called
 * internal to the wrapper. 
 */
public class JEV_DiskDeviceFactory {

    /**
     * Create the wrapper for the given server object.
     *
     * @param naviObj Server reference to the object.
     *
     * @return JEV_DiskDevice Wrapper for a valid Disk Device object.
     */
    public static JEV_DiskDevice Create(INaviObject naviObj) {

        // Create with validated members flagged as false
        return Create(naviObj, false, null);
    }

    /**
     * Create the wrapper for the given server object.
     *
     * @param naviObj Server reference to the object.
     *
     * @param validProps true if all properties are valid
     *
     * @return JEV_DiskDevice Wrapper for a valid Disk Device object.
     */
    public static JEV_DiskDevice Create(INaviObject naviObj,
        boolean validProps) {

        // Create with the given valid flag
        return Create(naviObj, validProps, null);
    }

    /**
     * Create the wrapper for the given server object.
     *
     * @param naviObj Server reference to the object.
     *
     * @param validatePropertyNames List of properties to initialize.
     *
     * @return JEV_DiskDevice Wrapper for a valid Disk Device object.
     */
    public static JEV_DiskDevice Create(INaviObject naviObj,
        String[] validatePropertyNames) {

        // Create specifying the members are valid
        return Create(naviObj, true, validatePropertyNames);
    }

    /**
     * Create the wrapper for the given server object.
     *
     * @param naviObj Server reference to the object.
     *
     * @param validProps true if all properties are valid
     *
     * @param validatePropertyNames List of properties to initialize.
     *
     * @return JEV_DiskDevice Wrapper for a valid Disk Device object, or null
     *         if the object is not an EV_DiskDevice.
     */
    public static JEV_DiskDevice Create(INaviObject naviObj,
        boolean validProps, String[] validatePropertyNames) {

        JEV_DiskDevice toReturn = null;

        // Construct the wrapper only for EV_DiskDevice instances
        if (naviObj.getInstanceName().getClassName().equals("EV_DiskDevice")) {

            toReturn = new JEV_DiskDevice
                (naviObj, validProps, validatePropertyNames);
        }

        // Yield wrapper to caller
        return toReturn;
    }
}
