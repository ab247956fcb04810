package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Used to Create specific JEV_DiskFirmwareFile objects. Normally, only called
 * internal to the wrapper. 
 */
public class JEV_DiskFirmwareFileFactory {

    /**
     * Create the wrapper for the given server object.
     *
     * @param naviObj Server reference to the object.
     *
     * @return JEV_DiskFirmwareFile Wrapper for a valid Disk Firmware File 
     * object.
     */
    public static JEV_DiskFirmwareFile Create(INaviObject naviObj) {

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
     * @return JEV_DiskFirmwareFile Wrapper for a valid Disk Firmware File 
     * object.
     */
    public static JEV_DiskFirmwareFile Create(INaviObject naviObj,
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
     * @return JEV_DiskFirmwareFile Wrapper for a valid Disk Firmware File 
     * object.
     */
    public static JEV_DiskFirmwareFile Create (
        INaviObject naviObj, String[] validatePropertyNames) {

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
     * @return JEV_DiskFirmwareFile Wrapper for a valid Disk Firmware File 
     * object, or null if the object is not an EV_DiskFirmwareFile.
     */
    public static JEV_DiskFirmwareFile Create (
        INaviObject naviObj, boolean validProps,
        String[] validatePropertyNames) {

        JEV_DiskFirmwareFile toReturn = null;

        // Construct the wrapper only for EV_DiskFirmwareFile instances
        if (naviObj.getInstanceName().getClassName().equals( "EV_DiskFirmwareFile")) {

            toReturn = new JEV_DiskFirmwareFile
                (naviObj, validProps, validatePropertyNames);
        }
    
        // Yield wrapper to caller
        return toReturn;
    }
}
