/*
 * Collects, as public string constants, the element names, attribute names and attribute values
 * used when writing and reading registration XML. Most element names carry the ARRAY_REG: prefix,
 * which RegistrationMetaData binds to a registration namespace through its xmlns:ARRAY_REG
 * attribute and root tag text, so the names and that declaration must stay in step.
 * PerformedByXMLHandler both writes these strings and matches parsed names against them. Editing a
 * value therefore changes the generated documents and also which existing documents are
 * recognized.
 */
package com.emc.navisphere.service.svccommon.registrationxml;

/**
 * Holds only static constants and has no instance state.
 */
public class RegistrationTags {
    // User Information related xml tags
    public static final String userRegistrationsTag = "ARRAY_REG:UserRegistrations";
    /**
     * savedCustomerInfoTag and siteInfoTag have no ARRAY_REG: prefix, unlike the rest of this
     * section; the prefix is part of the exact name that is written and compared.
     */
    public static final String userRegistrationTag = "ARRAY_REG:UserRegistration";
    public static final String savedCustomerInfoTag = "SavedCustomerInfo";
    public static final String siteInfoTag = "SiteInfo";
    public static final String familynameTag = "ARRAY_REG:FamilyName";
    public static final String middleNameTag = "ARRAY_REG:MiddleName";
    public static final String givennameTag = "ARRAY_REG:GivenName";
    public static final String emailAddressTag = "ARRAY_REG:EmailAddress";
    public static final String companyNameTag = "ARRAY_REG:CompanyName";
    public static final String relatedPhysicalAddressesTag = "ARRAY_REG:RelatedPhysicalAddresses";
    public static final String relatedPhysicalAddressTag = "ARRAY_REG:RelatedPhysicalAddress";
    public static final String addressTypeTag = "ARRAY_REG:AddressType";
    public static final String addressTag = "ARRAY_REG:Address";
    public static final String addressLineTag = "ARRAY_REG:AddressLine";
    public static final String cityTag = "ARRAY_REG:City";
    public static final String stateProvinceTag = "ARRAY_REG:StateProvince";
    public static final String zipPostalTag = "ARRAY_REG:ZipPostal";
    public static final String iso2CountryTag = "ARRAY_REG:ISO2Country";
    public static final String relatedPhoneNumbersTag = "ARRAY_REG:RelatedPhoneNumbers";
    public static final String relatedPhoneNumberTag = "ARRAY_REG:RelatedPhoneNumber";
    public static final String phoneTypeTag = "ARRAY_REG:PhoneType";
    public static final String phoneTag = "ARRAY_REG:Phone";
    /**
     * Constant names do not always echo their values: phoneNumberTag holds Number and
     * powerlinkAccountTag holds PowerLinkNeeded, so search by value when tracing a tag seen in
     * output.
     */
    public static final String phoneNumberTag = "ARRAY_REG:Number";
    public static final String serviceParametersTag = "ARRAY_REG:ServiceParameters";
    public static final String connectHomeMethodTag = "ARRAY_REG:ConnectHomeMethod";
    public static final String remoteSupportMethodTag = "ARRAY_REG:RemoteSupportMethod";
    public static final String modemDialinNumber = "ARRAY_REG:ModemDialinNumber";
    public static final String powerlinkAccountTag = "ARRAY_REG:PowerLinkNeeded";
    public static final String serviceProviderTag = "ARRAY_REG:ServiceProvider";
    public static final String siteIDTag = "ARRAY_REG:SiteID";
    
    public final static String powerlinkLanguageTag = "ARRAY_REG:PowerlinkLanguage";

    /**
     * Bare root element name, without the namespace declaration that
     * RegistrationMetaData.getProcessRegTag appends, so it can serve as the matching end tag.
     */
    public static final String processRegistrationETag = "ARRAY_REG:ProcessRegistration";
    public static final String applicationAreaTag = "ARRAY_REG:ApplicationArea";
    public static final String versionIdentifierTag = "ARRAY_REG:VersionIdentifier";
    public static final String languageCodeTag = "ARRAY_REG:LanguageCode";
    public static final String activityStatus = "ARRAY_REG:Status"; 
    public static final String activityStatusDetail = "ARRAY_REG:Detail"; 
 
    // Activity specific xml tags
    public static final String activityRegistrationsTag = "ARRAY_REG:ActivityRegistrations";
    public static final String activityRegistrationTag = "ARRAY_REG:ActivityRegistration";
    /**
     * ActivityDetail through TLANumber are written by PerformedByXMLHandler with ComponentDetails
     * inside ActivityDetail and each Component inside ComponentDetails.
     */
    public static final String activityDetailTag = "ARRAY_REG:ActivityDetail";
    public static final String activityIDTag = "ARRAY_REG:ActivityID";
    public static final String componentDetailsTag = "ARRAY_REG:ComponentDetails";
    public static final String componentTag = "ARRAY_REG:Component";
    public static final String activityTypeTag = "ARRAY_REG:Type";
    public static final String activitySerialNumberTag = "ARRAY_REG:SerialNumber";
    public static final String activityTLANumberTag = "ARRAY_REG:TLANumber";
    public static final String activityComponentLocation = "ARRAY_REG:ComponentLocation";
    /**
     * The four DiskLocation values use the same local names as the map keys PerformedByXMLHandler
     * reads, plus the ARRAY_REG: prefix; LocationDetails wraps them only for the four disk
     * activity types.
     */
    public static final String activityComponentLocationDetails = "ARRAY_REG:LocationDetails";
    public static final String activityComponentLocationBus = "ARRAY_REG:DiskLocationBus";
    public static final String activityComponentLocationEnclosure = "ARRAY_REG:DiskLocationEnclosure";
    public static final String activityComponentLocationSlot = "ARRAY_REG:DiskLocationSlot";
    public static final String activityComponentLocationBank = "ARRAY_REG:DiskLocationBank";
    
    public static final String targetsTag = "ARRAY_REG:Targets";
    public static final String targetTag = "ARRAY_REG:Target";
  
    /**
     * PerformedByInfoTag has no prefix. The five ActivityPerformedBy tags after it are written by
     * PerformedByXMLHandler and matched by its handleNode with equals, so renaming one stops
     * documents written with the old name from being read.
     */
    public static final String PerformedByInfoTag = "PerformedByInfo";
    public static final String activityPerformedBy = "ARRAY_REG:ActivityPerformedBy";
    public static final String activityPerformedByCompany = "ARRAY_REG:ActivityPerformedByCompany";
    public static final String activityPerformedByName = "ARRAY_REG:ActivityPerformedByName";
    public static final String activityPerformedByEmail = "ARRAY_REG:ActivityPerformedByEmail";
    public static final String activityPerformedByComments = "ARRAY_REG:ActivityPerformedByComments";  
 
    // Array specific xml tags
    public static final String subSystemTag = "ARRAY_REG:SubSystem";
    public static final String wwnTag = "ARRAY_REG:WWN";

    /**
     * attrNameType and the attrValue values are repeated exactly by TYPE_ATTRIBUTE and the _TYPE
     * constants at the end of the file. The two sets are independent, so a change to one must be
     * copied to the other to keep output consistent.
     */
    public static final String attrNameType = "type";
    public static final String attrValueRef = "Reference";
    public static final String attrValueProp = "Property";
    public static final String attrValueCate = "Category";
    public static final String attrValueCont = "Container";
    public static final String siteInfoDup = "SiteInfoDup";
    public static final String storageArrayTag = "ARRAY_REG:StorageArray";
    public static final String BusinessInfoTag = "BusinessInfo";
    public static final String nameTag = "ARRAY_REG:Name";
    public static final String UNIQUE_ID = "ARRAY_REG:UniqueID";
    public static final String CREATION_DATE = "ARRAY_REG:CreationDate";
    public static final String CREATION_TIME = "ARRAY_REG:CreationTime";
    public static final String extensionArea = "ARRAY_REG:ExtensionArea";
    public static final String PreActivitySnapshot="ARRAY_REG:PreActivitySnapshot";
    /**
     * Holds key=value text in the same style as the SCHEMAVERSION values in RegistrationMetaData,
     * not an element name.
     */
    public static final String ACTIVITY_COMMENTS="ACTIVITY=ProcessRegistration.xsd";
    public static final String OEM_REGISTRATION_DATA = "ARRAY_REG:OEMRegistrationData";
    public static final String OEM_NAME = "ARRAY_REG:OEMName";
    public static final String OEM_OTHER_INFO = "ARRAY_REG:OEMOtherInfo";
    
    /**
     * FILEMETADATA_NAMESPACE is a prefix ending in a colon, while the file metadata tags after it
     * are bare; for example, FILEMETADATA_NAMESPACE + FILE_VERSION_TAG gives
     * FILEMETADATA:FileVersion.
     */
    public static final String FILEMETADATA_NAMESPACE = "FILEMETADATA:";
    public static final String FILE_METADATA_TAG = "FileMetaData";
    public static final String FILE_VERSION_TAG = "FileVersion";
    public static final String FILE_CREATOR_TAG = "FileCreator";
    public static final String CREATOR_SP_TAG = "CreatorSP";
    public static final String CREATOR_VERSION_TAG = "CreatorVersion";
    /**
     * These are the bare forms; CREATION_DATE and CREATION_TIME above carry the ARRAY_REG: prefix
     * instead, so pick the one that matches the namespace being written.
     */
    public static final String CREATION_DATE_TAG = "CreationDate";
    public static final String CREATION_TIME_TAG = "CreationTime";
    public static final String COMMENTS_TAG = "Comments";
    public static final String COMMENT_TAG = "Comment";
    public static final String COMMENT_DATA_TAG = "Data";
    public static final String SCHEMA_VERSIONS_TAG = "SchemaVersions";
    public static final String SCHEMA_VERSION_TAG = "SchemaVersion";
    public static final String SCHEMA_MAJOR_VERSION = "MajorVersion";
    public static final String SCHEMA_MINOR_VERSION = "MinorVersion";
    
    
    /**
     * Same strings as attrValueCate, attrValueProp and attrValueCont above.
     */
    public static final String CATEGORY_TYPE = "Category";
    public static final String PROPERTY_TYPE = "Property";
    public static final String CONTAINER_TYPE = "Container";
    
    /**
     * Same string as attrNameType.
     */
    public static final String TYPE_ATTRIBUTE = "type";
    
}
