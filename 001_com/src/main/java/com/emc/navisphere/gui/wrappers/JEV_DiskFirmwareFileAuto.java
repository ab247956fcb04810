package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This class provides a simple client side javabean wrapper 
 * for the Disk Firmware File object.
 */
public class JEV_DiskFirmwareFileAuto extends JEV_Object {

    /**
     * Create an instance of the Disk Firmware File object wrapper.
     *
     * @param naviObj Server version of this object.
     */
    public JEV_DiskFirmwareFileAuto(INaviObject naviObj) {
 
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
    public JEV_DiskFirmwareFileAuto(INaviObject naviObj,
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
    public JEV_DiskFirmwareFileAuto (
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
    public JEV_DiskFirmwareFileAuto (
        INaviObject naviObj, boolean validProps,
        String[] validatePropertyNames) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validProps, validatePropertyNames);
    }


    /**
     * This method Gets the DiskFirmwareFileName from CIM Firmware File Image Class
     *
     * @return String Value of the Property DiskFirmwareFileName
     */
    public String DiskFirmwareFileName () throws Exception {

        String toReturn = "unavailable";
        testProperty("DiskFirmwareFileName");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("DiskFirmwareFileName").getValue().getAsString();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                   "DiskFirmwareFileName in class " +
                   "EV_DiskFirmwareFile",
                   "EV_DiskFirmwareFile");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method Gets the VendorID from CIM Firmware File Image Class
     *
     * @return String Value of the Property VendorID
     */
    public String VendorID () throws Exception {

        String toReturn = "unavailable";
        testProperty("VendorID");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("VendorID").getValue().getAsString();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                   "VendorID in class " +
                   "EV_DiskFirmwareFile",
                   "EV_DiskFirmwareFile");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method Gets the ProductID from CIM Firmware File Image Class
     *
     * @return String Value of the Property ProductID
     */
    public String ProductID () throws Exception {

        String toReturn = "unavailable";
        testProperty("ProductID");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("ProductID").getValue().getAsString();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                   "ProductID in class " +
                   "EV_DiskFirmwareFile",
                   "EV_DiskFirmwareFile");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method Gets the ProductRevision from CIM Firmware File Image Class
     *
     * @return String Value of the Property ProductRevision
     */
    public String ProductRevision () throws Exception {

        String toReturn = "unavailable";
        testProperty("ProductRevision");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("ProductRevision").getValue().getAsString();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                   "ProductRevision in class " +
                   "EV_DiskFirmwareFile",
                   "EV_DiskFirmwareFile");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method Gets the ClarPartNumber from CIM Firmware File Image Class
     *
     * @return String Value of the Property ClarPartNumber
     */
    public String ClarPartNumber () throws Exception {

        String toReturn = "unavailable";
        testProperty("ClarPartNumber");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("ClarPartNumber").getValue().getAsString();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                   "ClarPartNumber in class " +
                   "EV_DiskFirmwareFile",
                   "EV_DiskFirmwareFile");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method Gets the TLANumber from CIM Firmware File Image Class
     *
     * @return String Value of the Property TLANumber
     */
    public String TLANumber () throws Exception {

        String toReturn = "unavailable";
        testProperty("TLANumber");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("TLANumber").getValue().getAsString();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                   "TLANumber in class " +
                   "EV_DiskFirmwareFile",
                   "EV_DiskFirmwareFile");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

}
