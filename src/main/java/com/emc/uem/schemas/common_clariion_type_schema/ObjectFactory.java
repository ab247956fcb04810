package com.emc.uem.schemas.common_clariion_type_schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/** 
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.emc.uem.schemas.common_clariion_type_schema package. 
 * An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 *  
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _FileMetaData_QNAME = new QName("http://emc.com/uem/schemas/Common_CLARiiON_Type_schema", "FileMetaData");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.emc.uem.schemas.common_clariion_type_schema
     * 
     */
    public ObjectFactory() {
    }

    /** 
     * Create an instance of EMCUEMIOS2CountryType
     * 
     */
    public EMCUEMIOS2CountryType createEMCUEMIOS2CountryType() {
        // Every create method returns a new, empty instance through its no-argument constructor.
        // Nothing is cached or shared between calls, so each caller owns what it gets and must
        // fill in the values itself. The return types here also name the classes that a
        // JAXBContext built from this registry learns about, so removing a method can drop its
        // class from that context.
        return new EMCUEMIOS2CountryType();
    }

    /** 
     * Create an instance of EMCUEMString40Type
     * 
     */
    public EMCUEMString40Type createEMCUEMString40Type() {
        // The number in names such as String40Type is part of the schema type name as it stands.
        // This factory checks no length and sets no value, so the instance stays empty until the
        // caller sets one.
        return new EMCUEMString40Type();
    }

    /** 
     * Create an instance of EMCUEMBoolean
     * 
     */
    public EMCUEMBoolean createEMCUEMBoolean() {
        return new EMCUEMBoolean();
    }

    /** 
     * Create an instance of EMCUEMString1024Type
     * 
     */
    public EMCUEMString1024Type createEMCUEMString1024Type() {
        return new EMCUEMString1024Type();
    }

    /** 
     * Create an instance of SchemaVersionType
     * 
     */
    public SchemaVersionType createSchemaVersionType() {
        return new SchemaVersionType();
    }

    /** 
     * Create an instance of EMCUEMLanguagePreferenceType
     * 
     */
    public EMCUEMLanguagePreferenceType createEMCUEMLanguagePreferenceType() {
        return new EMCUEMLanguagePreferenceType();
    }

    /** 
     * Create an instance of EMCUEMString50Type
     * 
     */
    public EMCUEMString50Type createEMCUEMString50Type() {
        return new EMCUEMString50Type();
    }

    /** 
     * Create an instance of EMCUEMSignedLong
     * 
     */
    public EMCUEMSignedLong createEMCUEMSignedLong() {
        return new EMCUEMSignedLong();
    }

    /** 
     * Create an instance of SchemaVersionsType
     * 
     */
    public SchemaVersionsType createSchemaVersionsType() {
        // SchemaVersionsType and SchemaVersionType are separate types with separate factory
        // methods, so pick the one whose name matches the element being built.
        return new SchemaVersionsType();
    }

    /** 
     * Create an instance of IssuesType
     * 
     */
    public IssuesType createIssuesType() {
        return new IssuesType();
    }

    /** 
     * Create an instance of CommentsType
     * 
     */
    public CommentsType createCommentsType() {
        return new CommentsType();
    }

    /** 
     * Create an instance of EMCUEMUnsignedLongArray
     * 
     */
    public EMCUEMUnsignedLongArray createEMCUEMUnsignedLongArray() {
        // The array types are created empty like the rest, and any list they hold is filled by the
        // caller after creation.
        return new EMCUEMUnsignedLongArray();
    }

    /** 
     * Create an instance of EMCUEMRemoteSupportMethodType
     * 
     */
    public EMCUEMRemoteSupportMethodType createEMCUEMRemoteSupportMethodType() {
        return new EMCUEMRemoteSupportMethodType();
    }

    /** 
     * Create an instance of EMCUEMDouble
     * 
     */
    public EMCUEMDouble createEMCUEMDouble() {
        return new EMCUEMDouble();
    }

    /** 
     * Create an instance of EMCUEMString75Type
     * 
     */
    public EMCUEMString75Type createEMCUEMString75Type() {
        return new EMCUEMString75Type();
    }

    /** 
     * Create an instance of EMCUEMDateTime
     * 
     */
    public EMCUEMDateTime createEMCUEMDateTime() {
        return new EMCUEMDateTime();
    }

    /** 
     * Create an instance of EMCUEMConnectHomeMethodType
     * 
     */
    public EMCUEMConnectHomeMethodType createEMCUEMConnectHomeMethodType() {
        return new EMCUEMConnectHomeMethodType();
    }

    /** 
     * Create an instance of VersionInfoType
     * 
     */
    public VersionInfoType createVersionInfoType() {
        return new VersionInfoType();
    }

    /** 
     * Create an instance of EMCUEMString30Type
     * 
     */
    public EMCUEMString30Type createEMCUEMString30Type() {
        return new EMCUEMString30Type();
    }

    /** 
     * Create an instance of EMCUEMPhoneNumberType
     * 
     */
    public EMCUEMPhoneNumberType createEMCUEMPhoneNumberType() {
        return new EMCUEMPhoneNumberType();
    }

    /** 
     * Create an instance of EMCUEMStringArray128Type
     * 
     */
    public EMCUEMStringArray128Type createEMCUEMStringArray128Type() {
        return new EMCUEMStringArray128Type();
    }

    /** 
     * Create an instance of EMCUEMServiceActivityType
     * 
     */
    public EMCUEMServiceActivityType createEMCUEMServiceActivityType() {
        return new EMCUEMServiceActivityType();
    }

    /** 
     * Create an instance of EMCUEMString128Type
     * 
     */
    public EMCUEMString128Type createEMCUEMString128Type() {
        return new EMCUEMString128Type();
    }

    /** 
     * Create an instance of EMCUEMIssueType
     * 
     */
    public EMCUEMIssueType createEMCUEMIssueType() {
        return new EMCUEMIssueType();
    }

    /** 
     * Create an instance of EMCUEMString20Type
     * 
     */
    public EMCUEMString20Type createEMCUEMString20Type() {
        return new EMCUEMString20Type();
    }

    /** 
     * Create an instance of EMCUEMAccountSetupRequestedType
     * 
     */
    public EMCUEMAccountSetupRequestedType createEMCUEMAccountSetupRequestedType() {
        return new EMCUEMAccountSetupRequestedType();
    }

    /** 
     * Create an instance of EMCUEMStringArray64Type
     * 
     */
    public EMCUEMStringArray64Type createEMCUEMStringArray64Type() {
        return new EMCUEMStringArray64Type();
    }

    /** 
     * Create an instance of EMCUEMStringType
     * 
     */
    public EMCUEMStringType createEMCUEMStringType() {
        return new EMCUEMStringType();
    }

    /** 
     * Create an instance of EMCUEMUnsignedInt
     * 
     */
    public EMCUEMUnsignedInt createEMCUEMUnsignedInt() {
        return new EMCUEMUnsignedInt();
    }

    /** 
     * Create an instance of EMCUEMUnsignedIntArray
     * 
     */
    public EMCUEMUnsignedIntArray createEMCUEMUnsignedIntArray() {
        return new EMCUEMUnsignedIntArray();
    }

    /** 
     * Create an instance of CommentType
     * 
     */
    public CommentType createCommentType() {
        return new CommentType();
    }

    /** 
     * Create an instance of EMCUEMString255Type
     * 
     */
    public EMCUEMString255Type createEMCUEMString255Type() {
        return new EMCUEMString255Type();
    }

    /** 
     * Create an instance of EMCUEMPowerLinkNeededType
     * 
     */
    public EMCUEMPowerLinkNeededType createEMCUEMPowerLinkNeededType() {
        return new EMCUEMPowerLinkNeededType();
    }

    /** 
     * Create an instance of VersionHistoryType
     * 
     */
    public VersionHistoryType createVersionHistoryType() {
        return new VersionHistoryType();
    }

    /** 
     * Create an instance of EMCUEMStringArray1024Type
     * 
     */
    public EMCUEMStringArray1024Type createEMCUEMStringArray1024Type() {
        return new EMCUEMStringArray1024Type();
    }

    /** 
     * Create an instance of FileMetaDataType
     * 
     */
    public FileMetaDataType createFileMetaDataType() {
        // This returns the bare type with no element name attached. To marshal it as the
        // FileMetaData element, pass it to createFileMetaData, which wraps it in a JAXBElement
        // carrying that name.
        return new FileMetaDataType();
    }

    /** 
     * Create an instance of EMCUEMString512Type
     * 
     */
    public EMCUEMString512Type createEMCUEMString512Type() {
        return new EMCUEMString512Type();
    }

    /** 
     * Create an instance of EMCUEMStringVersionType
     * 
     */
    public EMCUEMStringVersionType createEMCUEMStringVersionType() {
        return new EMCUEMStringVersionType();
    }

    /** 
     * Create an instance of EMCUEMString256Type
     * 
     */
    public EMCUEMString256Type createEMCUEMString256Type() {
        return new EMCUEMString256Type();
    }

    /** 
     * Create an instance of EMCUEMString100Type
     * 
     */
    public EMCUEMString100Type createEMCUEMString100Type() {
        return new EMCUEMString100Type();
    }

    /** 
     * Create an instance of EMCUEMStringWWNType
     * 
     */
    public EMCUEMStringWWNType createEMCUEMStringWWNType() {
        return new EMCUEMStringWWNType();
    }

    /** 
     * Create an instance of EMCUEMString10Type
     * 
     */
    public EMCUEMString10Type createEMCUEMString10Type() {
        return new EMCUEMString10Type();
    }

    /** 
     * Create an instance of EMCUEMEnvironmentCodeType
     * 
     */
    public EMCUEMEnvironmentCodeType createEMCUEMEnvironmentCodeType() {
        return new EMCUEMEnvironmentCodeType();
    }

    /** 
     * Create an instance of EMCUEMAddressTypeType
     * 
     */
    public EMCUEMAddressTypeType createEMCUEMAddressTypeType() {
        return new EMCUEMAddressTypeType();
    }

    /** 
     * Create an instance of EMCUEMBase64Binary
     * 
     */
    public EMCUEMBase64Binary createEMCUEMBase64Binary() {
        return new EMCUEMBase64Binary();
    }

    /** 
     * Create an instance of EMCUEMString64Type
     * 
     */
    public EMCUEMString64Type createEMCUEMString64Type() {
        return new EMCUEMString64Type();
    }

    /** 
     * Create an instance of EMCUEMUnsignedShort
     * 
     */
    public EMCUEMUnsignedShort createEMCUEMUnsignedShort() {
        return new EMCUEMUnsignedShort();
    }

    /** 
     * Create an instance of EMCUEMSignedInt
     * 
     */
    public EMCUEMSignedInt createEMCUEMSignedInt() {
        return new EMCUEMSignedInt();
    }

    /** 
     * Create an instance of EMCUEMStringArray256Type
     * 
     */
    public EMCUEMStringArray256Type createEMCUEMStringArray256Type() {
        return new EMCUEMStringArray256Type();
    }

    /** 
     * Create an instance of EMCUEMActivityPerformedByType
     * 
     */
    public EMCUEMActivityPerformedByType createEMCUEMActivityPerformedByType() {
        return new EMCUEMActivityPerformedByType();
    }

    /** 
     * Create an instance of EMCUEMUnsignedLong
     * 
     */
    public EMCUEMUnsignedLong createEMCUEMUnsignedLong() {
        return new EMCUEMUnsignedLong();
    }

    /** 
     * Create an instance of EMCUEMDecimal
     * 
     */
    public EMCUEMDecimal createEMCUEMDecimal() {
        return new EMCUEMDecimal();
    }

    /** 
     * Create an instance of EMCUEMUnsignedShortArray
     * 
     */
    public EMCUEMUnsignedShortArray createEMCUEMUnsignedShortArray() {
        return new EMCUEMUnsignedShortArray();
    }

    /** 
     * Create an instance of JAXBElement
     * 
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/Common_CLARiiON_Type_schema", name = "FileMetaData")
    public JAXBElement<FileMetaDataType> createFileMetaData(FileMetaDataType value) {
        // The scope argument is null, so this is a global element declaration, not one local to an
        // enclosing type. A null value is accepted, and the resulting JAXBElement then reports
        // isNil() as true. The QName and declared type are fixed, so every call yields the same
        // element name.
        return new JAXBElement<FileMetaDataType>(_FileMetaData_QNAME, FileMetaDataType.class, null, value);
    }

}
