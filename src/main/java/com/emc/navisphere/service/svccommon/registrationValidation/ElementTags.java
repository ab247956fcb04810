/*
 * Names the namespace-prefixed XML elements that the field trees match in an ARU file, grouped by
 * the SAN, CLAR and FILEMETADATA prefixes for the SAN layout, CLARiiON system details and file
 * metadata. The ARRAY_REG element names are written inline where they are used.
 */
package com.emc.navisphere.service.svccommon.registrationValidation;

public class ElementTags {

    /**
     * These fields are static but not final, so assigning one changes the tag matched by any field
     * tree built after that assignment.
     */
    public static String DOCUMENT_TAG = "Document";

    public static String SANCONFIG_FILES_TAG = "SAN:SANConfigurationFiles";

    public static String FILE_METADATA_TAG = "FILEMETADATA:FileMetaData";

    public static String FILE_CREATION_DATE_TAG = "FILEMETADATA:CreationDate";

    public static String FILE_CREATION_TIME_TAG = "FILEMETADATA:CreationTime";

    public static String SAN_SAN_TAG = "SAN:SAN";

    public static String SAN_SUBSYSTEMS_TAG = "SAN:Subsystems";

    public static String CLAR_CLARIION_TAG = "CLAR:CLARiiON";

    public static String CLAR_SOFTWARES_TAG = "CLAR:Softwares";

    public static String CLAR_SOFTWARE_TAG = "CLAR:Software";

    public static String CLAR_SOFTWARE_NAME_TAG = "CLAR:Name";

    public static String CLAR_SERIAL_NUMBER_TAG = "CLAR:SerialNumber";

    public static String CLAR_MODEL_NUMBER_TAG = "CLAR:ModelNumber";

    public static String CLAR_SOFTWARE_REV_TAG = "CLAR:Revision";

    public static String CLAR_SOFTWARE_ACTIVE_TAG = "CLAR:IsActive";

    public static String SCHEMA_VERSIONS_TAG = "FILEMETADATA:SchemaVersions";

    public static String SCHEMA_VERSION_TAG = "FILEMETADATA:SchemaVersion";

    public static String SCHEMA_MAJOR_VERSION = "FILEMETADATA:MajorVersion";

    public static String SCHEMA_MINOR_VERSION = "FILEMETADATA:MinorVersion";

}
