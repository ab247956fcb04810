/*
 * Shared string constants that name storage object types and the property names used to read
 * values from those objects.
 */
package com.emc.navisphere.sections.sectionServices.common;

// Object type and property name definitions

public interface IClariionObjectDefs
{
    // Object Types
    public static final String OBJECT_TYPE_NONE = "NO_OBJECT_TYPE";
    public static final String OBJECT_TYPE_HOST_INITIATOR = "EV_Server";
    public static final String OBJECT_TYPE_LU = "EV_LU"; 
    public static final String OBJECT_TYPE_LUN = "EV_LUN";
    /**
     * Pools use a provisioning type name rather than an EV_ name.
     */
    public static final String OBJECT_TYPE_POOL = "NaviProvision_ThinPool";
    public static final String OBJECT_TYPE_RAIDGROUP = "EV_RAIDGroup";
    public static final String OBJECT_TYPE_SOFTWARE_PACKAGE = "EV_NDUSoftwarePackage"; 

    // Property Names
    public static final String PROPERTY_NAME = "Name";
    public static final String PROPERTY_WWN = "WWN";
    public static final String PROPERTY_CAPACITY = "Capacity";
    /**
     * The LU id is read from "LUNumber".
     */
    public static final String PROPERTY_LU_ID = "LUNumber";
    public static final String PROPERTY_RAID_TYPE = "RAIDType";
    public static final String PROPERTY_RAIDGROUP_ID = "RAIDGroupID";
    /**
     * Pool names come from "niceName", not from PROPERTY_NAME.
     */
    public static final String PROPERTY_POOL_NAME = "niceName";
    public static final String PROPERTY_HOST_NAME = "HostName";
    public static final String PROPERTY_IP_ADDRESS = "IPAddress";
    /**
     * Holds the same "WWN" as PROPERTY_WWN, so the two constants select the same property.
     */
    public static final String PROPERTY_HBA_PORT_WWN = "WWN";

}
