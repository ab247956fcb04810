package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Used to Create specific Partition objects. Normally, only called internal
 * to the wrapper.
 */
public class JEV_DiskPartitionFactory {

    /**
     * Create the wrapper for the given server object.
     *
     * @param naviObj Server reference to the object.
     *
     * @return JEV_DiskPartition Wrapper for a valid Partition object.
     */
    public static JEV_DiskPartition Create(INaviObject naviObj) {

        // Create with validated members flagged as false
        return Create(naviObj, false, null);
    }

    /**
     * Create the wrapper for the given server object.
     *
     * @param naviObj Server reference to the object.
     *
     * @param validProps true if all cached properties are valid
     *
     * @return JEV_DiskPartition Wrapper for a valid Partition object.
     */
    public static JEV_DiskPartition Create(INaviObject naviObj, boolean validProps) {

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
     * @return JEV_DiskPartition Wrapper for a valid Partition object.
     */
    public static JEV_DiskPartition Create(INaviObject naviObj, String[] validatePropertyNames) {

        // Create specifying the members are valid
        return Create(naviObj, true, validatePropertyNames);
    }

    /**
     * Create the wrapper for the given server object.
     *
     * @param naviObj Server reference to the object.
     *
     * @param validProps true if all cached properties are valid
     *
     * @param validatePropertyNames List of properties to initialize.
     *
     * @return JEV_DiskPartition Wrapper for a valid Partition object, or null
     *         if the object is not an EV_DiskPartition.
     */
    public static JEV_DiskPartition Create (INaviObject naviObj,
                boolean validProps, String[] validatePropertyNames) {

        JEV_DiskPartition toReturn = null;

        // Construct the wrapper only for EV_DiskPartition instances
        if (naviObj.getInstanceName().getClassName().equals("EV_DiskPartition")) {

            toReturn = new JEV_DiskPartition(naviObj, validProps, validatePropertyNames);
        }

        // Yield wrapper to caller
        return toReturn;
    }
}
