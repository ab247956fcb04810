package com.emc.lab.clrcase.navisphere.docs.schemas.arrayregistrationschema;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.emc.lab.clrcase.navisphere.docs.schemas.arrayregistrationschema package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.emc.lab.clrcase.navisphere.docs.schemas.arrayregistrationschema
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ClarDouble }
     * 
     */
    public ClarDouble createClarDouble() {
        // Each factory method returns a new, empty instance on every call. Nothing is cached, so
        // two calls never share an object. Callers fill in the fields themselves before
        // marshalling.
        return new ClarDouble();
    }

    /**
     * Create an instance of {@link ClarStringType }
     * 
     */
    public ClarStringType createClarStringType() {
        // Several simple names here, such as ClarStringType, ClarDouble and IssuesType, also exist
        // in the common SAN schema package. They resolve to the classes in this package, with no
        // import, so they are distinct Java types. An instance from one package cannot be placed
        // where the other package's type is expected, even though the names match.
        return new ClarStringType();
    }

    /**
     * Create an instance of {@link ActivityRegistrationsType }
     * 
     */
    public ActivityRegistrationsType createActivityRegistrationsType() {
        return new ActivityRegistrationsType();
    }

    /**
     * Create an instance of {@link RelatedPhysicalAddressType }
     * 
     */
    public RelatedPhysicalAddressType createRelatedPhysicalAddressType() {
        return new RelatedPhysicalAddressType();
    }

    /**
     * Create an instance of {@link ReportsType }
     * 
     */
    public ReportsType createReportsType() {
        return new ReportsType();
    }

    /**
     * Create an instance of {@link IssuesType }
     * 
     */
    public IssuesType createIssuesType() {
        return new IssuesType();
    }

    /**
     * Create an instance of {@link ClarStringWWNType }
     * 
     */
    public ClarStringWWNType createClarStringWWNType() {
        return new ClarStringWWNType();
    }

    /**
     * Create an instance of {@link ComponentType }
     * 
     */
    public ComponentType createComponentType() {
        return new ComponentType();
    }

    /**
     * Create an instance of {@link ClarSignedInt }
     * 
     */
    public ClarSignedInt createClarSignedInt() {
        return new ClarSignedInt();
    }

    /**
     * Create an instance of {@link ActivityPreconditionsType }
     * 
     */
    public ActivityPreconditionsType createActivityPreconditionsType() {
        return new ActivityPreconditionsType();
    }

    /**
     * Create an instance of {@link ClarString64Type }
     * 
     */
    public ClarString64Type createClarString64Type() {
        return new ClarString64Type();
    }

    /**
     * Create an instance of {@link ClarUnsignedInt }
     * 
     */
    public ClarUnsignedInt createClarUnsignedInt() {
        return new ClarUnsignedInt();
    }

    /**
     * Create an instance of {@link ClarUnsignedIntArray }
     * 
     */
    public ClarUnsignedIntArray createClarUnsignedIntArray() {
        return new ClarUnsignedIntArray();
    }

    /**
     * Create an instance of {@link RelatedPhysicalAddressesType }
     * 
     */
    public RelatedPhysicalAddressesType createRelatedPhysicalAddressesType() {
        return new RelatedPhysicalAddressesType();
    }

    /**
     * Create an instance of {@link TargetType }
     * 
     */
    public TargetType createTargetType() {
        return new TargetType();
    }

    /**
     * Create an instance of {@link ClarStringArray1024Type }
     * 
     */
    public ClarStringArray1024Type createClarStringArray1024Type() {
        return new ClarStringArray1024Type();
    }

    /**
     * Create an instance of {@link TargetsType }
     * 
     */
    public TargetsType createTargetsType() {
        return new TargetsType();
    }

    /**
     * Create an instance of {@link ProcessRegistration }
     * 
     */
    public ProcessRegistration createProcessRegistration() {
        // Unlike most names in this factory, ProcessRegistration has no Type suffix. Use the name
        // as it stands when looking up the class; do not add Type to it.
        return new ProcessRegistration();
    }

    /**
     * Create an instance of {@link ApplicationAreaType }
     * 
     */
    public ApplicationAreaType createApplicationAreaType() {
        return new ApplicationAreaType();
    }

    /**
     * Create an instance of {@link UserRegistrationType }
     * 
     */
    public UserRegistrationType createUserRegistrationType() {
        return new UserRegistrationType();
    }

    /**
     * Create an instance of {@link ServiceParametersType }
     * 
     */
    public ServiceParametersType createServiceParametersType() {
        return new ServiceParametersType();
    }

    /**
     * Create an instance of {@link ActivityRegistrationType }
     * 
     */
    public ActivityRegistrationType createActivityRegistrationType() {
        return new ActivityRegistrationType();
    }

    /**
     * Create an instance of {@link ClarUnsignedShort }
     * 
     */
    public ClarUnsignedShort createClarUnsignedShort() {
        return new ClarUnsignedShort();
    }

    /**
     * Create an instance of {@link ActivityPostconditionsType }
     * 
     */
    public ActivityPostconditionsType createActivityPostconditionsType() {
        return new ActivityPostconditionsType();
    }

    /**
     * Create an instance of {@link ComponentDetailsType }
     * 
     */
    public ComponentDetailsType createComponentDetailsType() {
        return new ComponentDetailsType();
    }

    /**
     * Create an instance of {@link ClarBoolean }
     * 
     */
    public ClarBoolean createClarBoolean() {
        return new ClarBoolean();
    }

    /**
     * Create an instance of {@link ReportType }
     * 
     */
    public ReportType createReportType() {
        return new ReportType();
    }

    /**
     * Create an instance of {@link ClarStringArray64Type }
     * 
     */
    public ClarStringArray64Type createClarStringArray64Type() {
        return new ClarStringArray64Type();
    }

    /**
     * Create an instance of {@link StorageArrayType }
     * 
     */
    public StorageArrayType createStorageArrayType() {
        // This factory declares no JAXBElement wrapper methods and no QName constants. Every entry
        // only constructs a bound class. Any element naming for these objects therefore comes from
        // the classes themselves, not from this registry.
        return new StorageArrayType();
    }

    /**
     * Create an instance of {@link ExtensionAreaType }
     * 
     */
    public ExtensionAreaType createExtensionAreaType() {
        return new ExtensionAreaType();
    }

    /**
     * Create an instance of {@link StatusType }
     * 
     */
    public StatusType createStatusType() {
        return new StatusType();
    }

    /**
     * Create an instance of {@link OEMDataType }
     * 
     */
    public OEMDataType createOEMDataType() {
        return new OEMDataType();
    }

    /**
     * Create an instance of {@link AddressDetailsType }
     * 
     */
    public AddressDetailsType createAddressDetailsType() {
        return new AddressDetailsType();
    }

    /**
     * Create an instance of {@link RelatedPhoneNumbersType }
     * 
     */
    public RelatedPhoneNumbersType createRelatedPhoneNumbersType() {
        return new RelatedPhoneNumbersType();
    }

    /**
     * Create an instance of {@link PhoneDetailsType }
     * 
     */
    public PhoneDetailsType createPhoneDetailsType() {
        return new PhoneDetailsType();
    }

    /**
     * Create an instance of {@link ClarUnsignedLong }
     * 
     */
    public ClarUnsignedLong createClarUnsignedLong() {
        return new ClarUnsignedLong();
    }

    /**
     * Create an instance of {@link SubSystemReferenceType }
     * 
     */
    public SubSystemReferenceType createSubSystemReferenceType() {
        return new SubSystemReferenceType();
    }

    /**
     * Create an instance of {@link ClarString128Type }
     * 
     */
    public ClarString128Type createClarString128Type() {
        return new ClarString128Type();
    }

    /**
     * Create an instance of {@link ClarStringArray256Type }
     * 
     */
    public ClarStringArray256Type createClarStringArray256Type() {
        return new ClarStringArray256Type();
    }

    /**
     * Create an instance of {@link IssueType }
     * 
     */
    public IssueType createIssueType() {
        return new IssueType();
    }

    /**
     * Create an instance of {@link RelatedPhoneNumberType }
     * 
     */
    public RelatedPhoneNumberType createRelatedPhoneNumberType() {
        return new RelatedPhoneNumberType();
    }

    /**
     * Create an instance of {@link ClarStringArray128Type }
     * 
     */
    public ClarStringArray128Type createClarStringArray128Type() {
        return new ClarStringArray128Type();
    }

    /**
     * Create an instance of {@link ActivityDetailType }
     * 
     */
    public ActivityDetailType createActivityDetailType() {
        return new ActivityDetailType();
    }

    /**
     * Create an instance of {@link ClarUnsignedLongArray }
     * 
     */
    public ClarUnsignedLongArray createClarUnsignedLongArray() {
        return new ClarUnsignedLongArray();
    }

    /**
     * Create an instance of {@link ClarString1024Type }
     * 
     */
    public ClarString1024Type createClarString1024Type() {
        return new ClarString1024Type();
    }

    /**
     * Create an instance of {@link UserRegistrationsType }
     * 
     */
    public UserRegistrationsType createUserRegistrationsType() {
        return new UserRegistrationsType();
    }

    /**
     * Create an instance of {@link ClarString256Type }
     * 
     */
    public ClarString256Type createClarString256Type() {
        return new ClarString256Type();
    }

    /**
     * Create an instance of {@link OEMDataType.OEMOtherInfo }
     * 
     */
    public OEMDataType.OEMOtherInfo createOEMDataTypeOEMOtherInfo() {
        // OEMOtherInfo is a nested class of OEMDataType. The method name joins the outer and inner
        // class names so that it cannot collide with a top-level type that has the same simple
        // name. Construct it through the outer class, as shown here; it is not a standalone type.
        return new OEMDataType.OEMOtherInfo();
    }

    /**
     * Create an instance of {@link DetailsType }
     * 
     */
    public DetailsType createDetailsType() {
        // A JAXB context built from this package name loads this class and the types its methods
        // return. Removing a method can drop that type from such a context.
        return new DetailsType();
    }

}
