package com.emc.navisphere.service.svccommon.parameterDefinitions;

import com.emc.navisphere.gui.interfaces.INaviTool;

/**
 * Parameter IDs and allowed values for the "Reg" tool. Each field is a compile-time constant, so
 * Java copies its value into every class that reads it. A changed value reaches other code only
 * after that code is recompiled.
 */
public interface IArrayRegistration extends INaviTool
{
    // ArrayRegistration NaviTool constants. 
    public static final String NAVITOOL_ID = "Reg";

    // ArrayRegistration NaviTool parameter IDs
    public static final String REGISTRATION_INFO = "registrationInfo";
    /**
     * ACTIVITY_TYPE takes one of the ACTIVITY_TYPE_* strings below, and ACTIVITY_STATUS one of the
     * ACTIVITY_STATUS_* strings.
     */
    public static final String ACTIVITY_TYPE = "activityType";
    public static final String ACTIVITY_STATUS = "activityStatus";
    public static final String ACTIVITY_DETAIL = "activityDetail";
    public static final String COMPONENT_TYPE = "Type";
    public static final String COMPONENT_SERIALNUMBER = "SerialNumber";
    public static final String COMPONENT_TLANUMBER = "TLANumber";
    /**
     * For a disk, the location is given in parts by the DiskLocation bus, enclosure, slot and bank
     * keys that follow.
     */
    public static final String COMPONENT_LOCATION = "Location";
    // Component Location details
    public static final String COMPONENT_LOCATION_DETAILS_DISK_BUS = "DiskLocationBus";
    public static final String COMPONENT_LOCATION_DETAILS_DISK_ENC = "DiskLocationEnclosure";
    public static final String COMPONENT_LOCATION_DETAILS_DISK_SLOT = "DiskLocationSlot";
    public static final String COMPONENT_LOCATION_DETAILS_DISK_BANK = "DiskLocationBank";

    // ArrayRegistration NaviTool return parameter IDs
    public static final String REGISTRATION_COOKIE = "cookie";

    // Allowed values for "REGISTRATION_INFO" parameter
    public static final int REGISTRATION_INFO_REGISTER_ALL = 0;
    /**
     * REGISTRATION_INFO takes the ints 0, 1 and 2. Zero is REGISTER_ALL.
     */
    public static final int REGISTRATION_INFO_REGISTER_ARRAY = 1;
    public static final int REGISTRATION_INFO_CAPTURE_ARRAY = 2;

    // Allowed values for "ACTIVITY_TYPE" parameter
    public static final String ACTIVITY_TYPE_NEW_INSTALL = "NEW_INSTALL";     
    public static final String ACTIVITY_TYPE_SOFTWARE_UPGRADE = "SW_UPGRADE";
    public static final String ACTIVITY_TYPE_SW_UNINSTALL = "SW_UNINSTALL";
    public static final String ACTIVITY_TYPE_HOT_FIX_SOFTWARE_UPGRADE = "HOT_FIX_SW_UPGRADE";
    public static final String ACTIVITY_TYPE_DISK_REPLACEMENT = "DISK_REPLACEMENT"; 
    public static final String ACTIVITY_TYPE_DISK_INSTALLATION = "DISK_INSTALLATION"; 
    public static final String ACTIVITY_TYPE_DAE_INSTALLATION = "DAE_INSTALLATION"; 
    public static final String ACTIVITY_TYPE_IOMSFP_INSTALLATION = "IOMSFP_INSTALLATION"; 
    public static final String ACTIVITY_TYPE_IOMSFP_REPLACEMENT = "IOMSFP_REPLACEMENT"; 
    public static final String ACTIVITY_TYPE_DFU_ONLINE_UPDATE = "DFU_ONLINE_UPDATE"; 
    /**
     * Callers use this constant's name, but receivers only ever see the value text.
     */
    public static final String ACTIVITY_TYPE_DFU_OFFINE_UPDATE = "DFU_OFFLINE_UPDATE";
    /**
     * The constant name and its value differ. Anything matching the received text must use the
     * value, not the name.
     */
    public static final String ACTIVITY_TYPE_DISK_CONVERSION = "J2B_DRIVE_CONVERSION";
    public static final String ACTIVITY_TYPE_AUDIT = "AUDIT";
    public static final String ACTIVITY_TYPE_OTHER = "OTHER";

    // Allowed values for "ACTIVITY_STATUS" parameter
    public static final String ACTIVITY_STATUS_SUCCESS = "Success"; 
    /**
     * The status is passed as one of these two strings, not as a boolean.
     */
    public static final String ACTIVITY_STATUS_FAILURE = "Failure";

    // Component types when the 'activity type' is 'disk replacement'.
    public static final String COMPONENT_TYPE_REPLACED_DISK = "Replaced Faulted Disk";
    // Component types when the 'activity type' is 'disk replacement' and the replacement was canceled.
    public static final String COMPONENT_TYPE_CANCELED_DISK = "Canceled Faulted Disk";
    // Component types when the 'activity type' is 'disk replacement' and DAE is complex.
    public static final String COMPONENT_TYPE_SKIPPED_COMPLEX_DAE_DISK = "Skipped Complex DAE Faulted Disk";
    // Component types when the 'activity type' is 'disk replacement' and disk technology type is not supported.
    public static final String COMPONENT_TYPE_UNSUPPORTED_DISK = "Unsupported Faulted Disk";
    
    // Key in "SCOPE" section
    public static final String SCOPE_KEY = "SCOPE";
}
