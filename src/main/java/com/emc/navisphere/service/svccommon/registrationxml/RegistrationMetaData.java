/*
 * Holds, for each supported registration schema version, the namespace URIs, the registration root
 * tag text, a schema version comment and a security-removal stylesheet path, and maps a version
 * number to the matching set. Three preset instances are built once in static fields through the
 * private constructor, so callers share them and cannot create others. getRegMetaData(String)
 * parses the text and delegates to getRegMetaData(int), which picks one preset by switch. Versions
 * other than 2, 3 and 4 yield null, so callers must check the result.
 */
package com.emc.navisphere.service.svccommon.registrationxml;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.service.svcframework.utility.Attribute;

public class RegistrationMetaData {
    /**
     * Public value 3, the same number that selects the R30_OR_R31 preset in getRegMetaData(int).
     */
    public static final int R30_OR_ABOVE_VERSION_LEAST = 3;
    
    /**
     * Two-digit major version strings; for example "04" passed to getRegMetaData(String) parses to
     * 4 and selects R32_OR_ABOVE.
     */
    private static final String MAJOR_VERSION_04 = "04";
    /**
     * Values used by the version 4 preset; FILE_NAMESPACE_UEM is the only non-empty file namespace
     * among the three presets.
     */
    private static final String SAN_NAMESPACE_UEM = "http://emc.com/uem/schemas/Common_CLARiiON_SAN_schema";
    private static final String CLAR_NAMESPACE_UEM = "http://emc.com/uem/schemas/Common_CLARiiON_schema";
    private static final String ARRAY_REG_NAMESPACE_UEM = "http://emc.com/uem/schemas/ArrayRegistrationSchema";
    private static final String FILEMETADATA_NAMESPACE_UEM = "http://emc.com/uem/schemas/Common_CLARiiON_Type_schema";
    private static final String REMOVE_INFO_XLST_UEM = "config/removeSecurityInfo_UEM.xsl";
    private static final String FILE_NAMESPACE_UEM = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema";
    
    /**
     * Values used by the version 3 preset.
     */
    private static final String MAJOR_VERSION_03 = "03";
    private static final String SAN_NAMESPACE_CLRCASE = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_SAN_schema";
    private static final String CLAR_NAMESPACE_CLRCASE = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_schema";
    private static final String ARRAY_REG_NAMESPACE_CLRCASE = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/ArrayRegistrationSchema";
    private static final String FILEMETADATA_NAMESPACE_CLRCASE = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_Type_schema";
    private static final String REMOVE_INFO_XLST_CLRCASE = "config/removeSecurityInfo_CLRCASE.xsl";
    
  
    /**
     * Values used by the version 2 preset.
     */
    private static final String MAJOR_VERSION_02 = "02";
    private static final String SAN_NAMESPACE_USDG = "http://navisphere.us.dg.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_SAN_schema";
    private static final String CLAR_NAMESPACE_USDG = "http://navisphere.us.dg.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_schema";
    private static final String ARRAY_REG_NAMESPACE_USDG = "http://navisphere.us.dg.com/docs/Schemas/ArrayRegistrationSchema/01";
    private static final String FILEMETADATA_NAMESPACE_USDG = "http://navisphere.us.dg.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_Type_schema";
    private static final String REMOVE_INFO_XLST_USDG = "config/removeSecurityInfo_USDG.xsl";
    
 
    
    /**
     * Each field is set once in the constructor and never reassigned, since the class has no
     * setters.
     */
    private String _sanNamespace;
    private String _clarNamespace;
    private String _fileNamespace;
    private String _regNamespace;
    private String _typeNameSpace;
    private String _processRegTag;
    private String _schemaVersionComment;
    private Attribute _regNamespaceAttribute;
    private String _xlstFileForRemoval;
    
    /**
     * The processRegTag argument is the root element name followed by an xmlns:ARRAY_REG
     * declaration built from the same registration namespace, ready to place inside a start tag.
     * The schema version comment is empty for this preset.
     */
    private static final RegistrationMetaData R32_OR_ABOVE = new RegistrationMetaData(FILEMETADATA_NAMESPACE_UEM, 
                                                        SAN_NAMESPACE_UEM,
                                                        CLAR_NAMESPACE_UEM,
                                                        FILE_NAMESPACE_UEM,
                                                        ARRAY_REG_NAMESPACE_UEM,
                                                        "ARRAY_REG:ProcessRegistration  xmlns:ARRAY_REG=\""+
                                                        ARRAY_REG_NAMESPACE_UEM+"\"",
                                                        "",
                                                        REMOVE_INFO_XLST_UEM);
   
    /**
     * The file namespace is empty here and in PRE30; the two older presets differ in their version
     * comment, 02 here and 01 below.
     */
    private static final RegistrationMetaData R30_OR_R31 = new RegistrationMetaData(FILEMETADATA_NAMESPACE_CLRCASE, 
                                                        SAN_NAMESPACE_CLRCASE,
                                                        CLAR_NAMESPACE_CLRCASE,
                                                        "",
                                                        ARRAY_REG_NAMESPACE_CLRCASE,
                                                        "ARRAY_REG:ProcessRegistration  xmlns:ARRAY_REG=\""+
                                                        ARRAY_REG_NAMESPACE_CLRCASE+"\"",
                                                        "SCHEMAVERSION=02",  //is true for r30 and r31.
                                                        REMOVE_INFO_XLST_CLRCASE);
    
    private static final RegistrationMetaData PRE30 = new RegistrationMetaData(FILEMETADATA_NAMESPACE_USDG, 
                                                        SAN_NAMESPACE_USDG,
                                                        CLAR_NAMESPACE_USDG,
                                                        "",
                                                        ARRAY_REG_NAMESPACE_USDG,
                                                        "ARRAY_REG:ProcessRegistration  xmlns:ARRAY_REG=\""+
                                                         ARRAY_REG_NAMESPACE_USDG+"\"", 
                                                        "SCHEMAVERSION=01",
                                                        REMOVE_INFO_XLST_USDG);
    
    /**
     * The type namespace comes first, before the san, clar, file and registration namespaces. All
     * parameters are Strings, so swapped arguments compile and silently assign the wrong URIs.
     */
    private RegistrationMetaData(String typeNameSpace,
                                 String sanSchema,String clarSchema,
                                 String fileSchema,
                                 String regSchema,
                                 String processRegTag,
                                 String schemaVersionComment,
                                 String xlstFileForRemoval) {
        this._typeNameSpace = typeNameSpace;
        this._sanNamespace = sanSchema;
        this._clarNamespace = clarSchema;
        this._fileNamespace = fileSchema;
        this._regNamespace = regSchema;
        // The attribute reuses regSchema, so it always agrees with the xmlns declaration embedded
        // in processRegTag.
        this._regNamespaceAttribute = new Attribute("xmlns:ARRAY_REG",regSchema); //is true for all versions
        this._processRegTag = processRegTag;
        this._schemaVersionComment = schemaVersionComment;
        this._xlstFileForRemoval = xlstFileForRemoval;
    }
    
    public String getSanNamespace() {
        return _sanNamespace;
    }
    
    public String getClarNamespace() {
        return _clarNamespace;
    }
    
    public String getFileNamespace() {
        return _fileNamespace;
    }
    
    public String getRegNamespace() {
        return _regNamespace;
    }    
    
    public Attribute getRegNameSpaceAttribute() {
        return _regNamespaceAttribute;
    }
    
    public String getTypeNameSpace() {
        return _typeNameSpace;
    }
    
    public String getProcessRegTag() {
        return _processRegTag;
    }

    public String getSchemaVersionComment() {
        return _schemaVersionComment;
    }
    
    /**
     * Returns a relative path that starts with config/; resolving it is up to the caller.
     */
    public String getInfoRemovalXlstFilePath() {
        return _xlstFileForRemoval;
    }
    
 
    /**
     * Null returns null without logging. Text that Integer.parseInt rejects, such as "4.0" or "
     * 4", is logged and treated as 0, which matches no case, so the result is also null. "03"
     * parses to 3 and returns R30_OR_R31.
     */
    public static RegistrationMetaData getRegMetaData(String version) {
        if (version == null) {
            return null;
        }
        int intVersion = 0;
        try {
            intVersion = Integer.parseInt(version);
        } catch(NumberFormatException e) {
            FxCoreLogManager.getCoreLogger(RegistrationMetaData.class).error("Unrecognized version " + version+". Using 0");
        }
        return getRegMetaData(intVersion);
    }
    
    /**
     * Only 4, 3 and 2 are recognized. Any other value, such as 1 or 5, falls through the switch
     * with data still null, so 5 returns null rather than the version 4 preset.
     */
    public static RegistrationMetaData getRegMetaData(int version) {
        RegistrationMetaData data = null;
        switch (version) {
        
            case 4:
                data = R32_OR_ABOVE;
                break;
                
            case 3:
                data = R30_OR_R31;
                break;
            case 2:
                data = PRE30;
                break;
        }
        return data;
    }
   
 
    
}
