package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class provides a simple client side javabean wrapper
 * for the Disk Firmware File object.
 */
public class JEV_DiskFirmwareFile extends JEV_DiskFirmwareFileAuto {

    /**
     * Create an instance of the Disk Firmware File object wrapper.
     *
     * @param naviObj Server version of this object.
     */
    public JEV_DiskFirmwareFile(INaviObject naviObj) {
 
        // Create the wrapper by calling base constructor.
        super(naviObj);
    }

    /**
     * Create an instance of the Disk Firmware File object wrapper. Use property valid
     * flag submitted to indicate whether the given properties are valid.
     *
     * @param naviObj Server version of this object.
     * @param validProps true if all properties cached are valid
     */
    public JEV_DiskFirmwareFile(INaviObject naviObj,
                boolean validProps) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validProps);
    }

    /**
     * Create an instance of the Disk Firmware File object wrapper. Only update the
     * properties in the given property name list.
     *
     * @param naviObj Server version of this object.
     * @param validatePropertyNames Property names to validate
     */
    public JEV_DiskFirmwareFile (
        INaviObject naviObj, String[] validatePropertyNames) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validatePropertyNames);
    }

    /**
     * Create an instance of the Disk Firmware File object wrapper. Only update the
     * properties given in the validate property names if marked valid with 
     * the validProps flag or else update full cache by reading all properties.
     *
     * @param naviObj Server version of this object.
     * @param validProps true if validate property names are all valid
     * @param validatePropertyNames Property names to validate
     */
    public JEV_DiskFirmwareFile (
        INaviObject naviObj, boolean validProps,
        String[] validatePropertyNames) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validProps, validatePropertyNames);
    }

}
