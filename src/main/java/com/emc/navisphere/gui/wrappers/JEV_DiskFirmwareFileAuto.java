/*
 * Read-only typed wrapper over a remote firmware file object, exposing six string properties and
 * one boolean. Every getter runs the same steps: testProperty on the name, then a lookup of that
 * property on _naviObject and a conversion of its value. Any failure inside the try block is
 * logged and rethrown. Nothing is cached in this class; each call reads through _naviObject, whose
 * keep and keepList handling lives in JEV_Object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_DiskFirmwareFileAuto extends JEV_Object {
    /**
     * The constructors forward to JEV_Object unchanged; any option a constructor omits is left to
     * that class.
     */
    public JEV_DiskFirmwareFileAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_DiskFirmwareFileAuto(INaviObject naviObject, boolean keep) {
        super(naviObject, keep);
    }

    public JEV_DiskFirmwareFileAuto(INaviObject naviObject, String[] keepList) {
        super(naviObject, keepList);
    }

    public JEV_DiskFirmwareFileAuto(INaviObject naviObject, boolean keep, String[] keepList) {
        super(naviObject, keep, keepList);
    }

    /**
     * Reads DiskFirmwareFileName as a string. testProperty sits outside the try, so its exceptions
     * bypass the log call and reach the caller directly.
     */
    public String DiskFirmwareFileName()
            throws Exception {
        String dummy;
        String DiskFirmwareFileName_value;
        String propName = "DiskFirmwareFileName";
        dummy = "unavailable";
        DiskFirmwareFileName_value = dummy;
        testProperty(propName);
        try {
            DiskFirmwareFileName_value = _naviObject.getPropertyByName(propName).getValue().getAsString();
        } catch (Exception ex) {
            // Logging before the rethrow records which property failed while still letting the
            // caller handle the exception. The log tag is the remote class name.
            JNfxLog.ERROR("Exception detected obtaining property DiskFirmwareFileName in class EV_DiskFirmwareFile", "EV_DiskFirmwareFile");

            throw ex;
        }

        return DiskFirmwareFileName_value;
    }

    /**
     * VendorID, ProductID, ProductRevision, ClarPartNumber and TLANumber repeat the
     * DiskFirmwareFileName steps with their own property names, each converted with getAsString.
     */
    public String VendorID()
            throws Exception {
        String dummy;
        String VendorID_value;
        String propName = "VendorID";
        dummy = "unavailable";
        VendorID_value = dummy;
        testProperty(propName);
        try {
            VendorID_value = _naviObject.getPropertyByName(propName).getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property VendorID in class EV_DiskFirmwareFile", "EV_DiskFirmwareFile");

            throw ex;
        }

        return VendorID_value;
    }

    public String ProductID()
            throws Exception {
        String dummy;
        String ProductID_value;
        String propName = "ProductID";
        dummy = "unavailable";
        ProductID_value = dummy;
        testProperty(propName);
        try {
            ProductID_value = _naviObject.getPropertyByName(propName).getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property ProductID in class EV_DiskFirmwareFile", "EV_DiskFirmwareFile");

            throw ex;
        }

        return ProductID_value;
    }

    public String ProductRevision()
            throws Exception {
        String dummy;
        String ProductRevision_value;
        String propName = "ProductRevision";
        dummy = "unavailable";
        ProductRevision_value = dummy;
        testProperty(propName);
        try {
            ProductRevision_value = _naviObject.getPropertyByName(propName).getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property ProductRevision in class EV_DiskFirmwareFile", "EV_DiskFirmwareFile");

            throw ex;
        }

        return ProductRevision_value;
    }

    public String ClarPartNumber()
            throws Exception {
        String dummy;
        String ClarPartNumber_value;
        String propName = "ClarPartNumber";
        dummy = "unavailable";
        ClarPartNumber_value = dummy;
        testProperty(propName);
        try {
            ClarPartNumber_value = _naviObject.getPropertyByName(propName).getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property ClarPartNumber in class EV_DiskFirmwareFile", "EV_DiskFirmwareFile");

            throw ex;
        }

        return ClarPartNumber_value;
    }

    public String TLANumber()
            throws Exception {
        String dummy;
        String TLANumber_value;
        String propName = "TLANumber";
        dummy = "unavailable";
        TLANumber_value = dummy;
        testProperty(propName);
        try {
            TLANumber_value = _naviObject.getPropertyByName(propName).getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property TLANumber in class EV_DiskFirmwareFile", "EV_DiskFirmwareFile");

            throw ex;
        }

        return TLANumber_value;
    }

    /**
     * The only non-string property here: isJ2BFirmware is converted with getAsBool. Any exception
     * from that conversion is logged and rethrown, as in the string getters.
     */
    public boolean isJ2BFirmware()
            throws Exception {
        boolean dummy;
        boolean isJ2BFirmware_value;
        String propName = "isJ2BFirmware";
        dummy = false;
        isJ2BFirmware_value = dummy;
        testProperty(propName);
        try {
            isJ2BFirmware_value = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property isJ2BFirmware in class EV_DiskFirmwareFile", "EV_DiskFirmwareFile");

            throw ex;
        }

        return isJ2BFirmware_value;
    }

}
