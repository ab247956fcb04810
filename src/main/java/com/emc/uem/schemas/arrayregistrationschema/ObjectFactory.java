package com.emc.uem.schemas.arrayregistrationschema;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.emc.uem.schemas.arrayregistrationschema package.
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
	 * schema derived classes for package: com.emc.uem.schemas.arrayregistrationschema
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link EMCUEMUnsignedLongArray }
	 * 
	 */
	public EMCUEMUnsignedLongArray createEMCUEMUnsignedLongArray() {
		// The class holds no fields, so one ObjectFactory can be shared freely, including across
		// threads. Every createX method returns a new, empty instance owned by the caller, and
		// repeated calls never return the same object. JAXB needs the public no-argument
		// constructor to create this @XmlRegistry class by reflection. It uses the createX methods
		// to learn which classes belong to this package. Dropping a method can remove a type from
		// the context when no other bound class refers to it.
		return new EMCUEMUnsignedLongArray();
	}

	/**
	 * Create an instance of {@link AddressDetailsType }
	 * 
	 */
	public AddressDetailsType createAddressDetailsType() {
		return new AddressDetailsType();
	}

	/**
	 * Create an instance of {@link EMCUEMString30Type }
	 * 
	 */
	public EMCUEMString30Type createEMCUEMString30Type() {
		return new EMCUEMString30Type();
	}

	/**
	 * Create an instance of {@link OEMDataType.OEMOtherInfo }
	 * 
	 */
	public OEMDataType.OEMOtherInfo createOEMDataTypeOEMOtherInfo() {
		// OEMOtherInfo is a static nested class of OEMDataType, since it is built here without an
		// outer instance. The method name joins the outer and inner names so it cannot clash with
		// a top-level type's factory. This method and createOEMDataType never call each other. An
		// object made here is not attached to any OEMDataType until the caller sets it on one.
		return new OEMDataType.OEMOtherInfo();
	}

	/**
	 * Create an instance of {@link ActivityPostconditionsType }
	 * 
	 */
	public ActivityPostconditionsType createActivityPostconditionsType() {
		return new ActivityPostconditionsType();
	}

	/**
	 * Create an instance of {@link EMCUEMAddressTypeType }
	 * 
	 */
	public EMCUEMAddressTypeType createEMCUEMAddressTypeType() {
		return new EMCUEMAddressTypeType();
	}

	/**
	 * Create an instance of {@link EMCUEMPowerLinkNeededType }
	 * 
	 */
	public EMCUEMPowerLinkNeededType createEMCUEMPowerLinkNeededType() {
		return new EMCUEMPowerLinkNeededType();
	}

	/**
	 * Create an instance of {@link ProcessRegistration }
	 * 
	 */
	public ProcessRegistration createProcessRegistration() {
		// This factory declares no @XmlElementDecl methods, unlike the one for the common type
		// schema. So a document root cannot come from a JAXBElement produced here. It has to come
		// from a class that carries its own root element annotation, or from a JAXBElement the
		// caller builds with an explicit QName. Marshalling a plain object that has neither fails
		// in JAXB.
		return new ProcessRegistration();
	}

	/**
	 * Create an instance of {@link EMCUEMIssueType }
	 * 
	 */
	public EMCUEMIssueType createEMCUEMIssueType() {
		return new EMCUEMIssueType();
	}

	/**
	 * Create an instance of {@link ActivityPreconditionsType }
	 * 
	 */
	public ActivityPreconditionsType createActivityPreconditionsType() {
		return new ActivityPreconditionsType();
	}

	/**
	 * Create an instance of {@link EMCUEMActivityPerformedByType }
	 * 
	 */
	public EMCUEMActivityPerformedByType createEMCUEMActivityPerformedByType() {
		return new EMCUEMActivityPerformedByType();
	}

	/**
	 * Create an instance of {@link TargetsType }
	 * 
	 */
	public TargetsType createTargetsType() {
		return new TargetsType();
	}

	/**
	 * Create an instance of {@link ComponentOperationType }
	 * 
	 */
	public ComponentOperationType createComponentOperationType() {
		return new ComponentOperationType();
	}

	/**
	 * Create an instance of {@link SubSystemReferenceType }
	 * 
	 */
	public SubSystemReferenceType createSubSystemReferenceType() {
		return new SubSystemReferenceType();
	}

	/**
	 * Create an instance of {@link DetailsType }
	 * 
	 */
	public DetailsType createDetailsType() {
		return new DetailsType();
	}

	/**
	 * Create an instance of {@link EMCUEMStringType }
	 * 
	 */
	public EMCUEMStringType createEMCUEMStringType() {
		return new EMCUEMStringType();
	}

	/**
	 * Create an instance of {@link ServiceParametersType }
	 * 
	 */
	public ServiceParametersType createServiceParametersType() {
		return new ServiceParametersType();
	}

	/**
	 * Create an instance of {@link EMCUEMString100Type }
	 * 
	 */
	public EMCUEMString100Type createEMCUEMString100Type() {
		return new EMCUEMString100Type();
	}

	/**
	 * Create an instance of {@link EMCUEMString50Type }
	 * 
	 */
	public EMCUEMString50Type createEMCUEMString50Type() {
		return new EMCUEMString50Type();
	}

	/**
	 * Create an instance of {@link EMCUEMString255Type }
	 * 
	 */
	public EMCUEMString255Type createEMCUEMString255Type() {
		return new EMCUEMString255Type();
	}

	/**
	 * Create an instance of {@link EMCUEMDouble }
	 * 
	 */
	public EMCUEMDouble createEMCUEMDouble() {
		return new EMCUEMDouble();
	}

	/**
	 * Create an instance of {@link IssuesType }
	 * 
	 */
	public IssuesType createIssuesType() {
		// This IssuesType belongs to this package. It is a different class from the IssuesType in
		// the common type schema package, even though the simple name is the same. Code that
		// imports both factories or both types must qualify one of them. Otherwise the wrong class
		// can end up bound into a JAXBContext built for the other package.
		return new IssuesType();
	}

	/**
	 * Create an instance of {@link EMCUEMString1024Type }
	 * 
	 */
	public EMCUEMString1024Type createEMCUEMString1024Type() {
		return new EMCUEMString1024Type();
	}

	/**
	 * Create an instance of {@link ComponentDetailsType }
	 * 
	 */
	public ComponentDetailsType createComponentDetailsType() {
		return new ComponentDetailsType();
	}

	/**
	 * Create an instance of {@link EMCUEMServiceActivityType }
	 * 
	 */
	public EMCUEMServiceActivityType createEMCUEMServiceActivityType() {
		return new EMCUEMServiceActivityType();
	}

	/**
	 * Create an instance of {@link EMCUEMStringArray256Type }
	 * 
	 */
	public EMCUEMStringArray256Type createEMCUEMStringArray256Type() {
		return new EMCUEMStringArray256Type();
	}

	/**
	 * Create an instance of {@link ComponentType }
	 * 
	 */
	public ComponentType createComponentType() {
		return new ComponentType();
	}

	/**
	 * Create an instance of {@link ReportsType }
	 * 
	 */
	public ReportsType createReportsType() {
		return new ReportsType();
	}

	/**
	 * Create an instance of {@link EMCUEMString256Type }
	 * 
	 */
	public EMCUEMString256Type createEMCUEMString256Type() {
		return new EMCUEMString256Type();
	}

	/**
	 * Create an instance of {@link EMCUEMSignedInt }
	 * 
	 */
	public EMCUEMSignedInt createEMCUEMSignedInt() {
		return new EMCUEMSignedInt();
	}

	/**
	 * Create an instance of {@link EMCUEMString40Type }
	 * 
	 */
	public EMCUEMString40Type createEMCUEMString40Type() {
		return new EMCUEMString40Type();
	}

	/**
	 * Create an instance of {@link OEMDataType }
	 * 
	 */
	public OEMDataType createOEMDataType() {
		return new OEMDataType();
	}

	/**
	 * Create an instance of {@link EMCUEMRemoteSupportMethodType }
	 * 
	 */
	public EMCUEMRemoteSupportMethodType createEMCUEMRemoteSupportMethodType() {
		return new EMCUEMRemoteSupportMethodType();
	}

	/**
	 * Create an instance of {@link EMCUEMUnsignedIntArray }
	 * 
	 */
	public EMCUEMUnsignedIntArray createEMCUEMUnsignedIntArray() {
		return new EMCUEMUnsignedIntArray();
	}

	/**
	 * Create an instance of {@link EMCUEMAccountSetupRequestedType }
	 * 
	 */
	public EMCUEMAccountSetupRequestedType createEMCUEMAccountSetupRequestedType() {
		return new EMCUEMAccountSetupRequestedType();
	}

	/**
	 * Create an instance of {@link EMCUEMConnectHomeMethodType }
	 * 
	 */
	public EMCUEMConnectHomeMethodType createEMCUEMConnectHomeMethodType() {
		return new EMCUEMConnectHomeMethodType();
	}

	/**
	 * Create an instance of {@link ActivityRegistrationsType }
	 * 
	 */
	public ActivityRegistrationsType createActivityRegistrationsType() {
		return new ActivityRegistrationsType();
	}

	/**
	 * Create an instance of {@link ReportType }
	 * 
	 */
	public ReportType createReportType() {
		return new ReportType();
	}

	/**
	 * Create an instance of {@link UserRegistrationType }
	 * 
	 */
	public UserRegistrationType createUserRegistrationType() {
		return new UserRegistrationType();
	}

	/**
	 * Create an instance of {@link EMCUEMStringWWNType }
	 * 
	 */
	public EMCUEMStringWWNType createEMCUEMStringWWNType() {
		return new EMCUEMStringWWNType();
	}

	/**
	 * Create an instance of {@link ExtensionAreaType }
	 * 
	 */
	public ExtensionAreaType createExtensionAreaType() {
		return new ExtensionAreaType();
	}

	/**
	 * Create an instance of {@link EMCUEMDateTime }
	 * 
	 */
	public EMCUEMDateTime createEMCUEMDateTime() {
		return new EMCUEMDateTime();
	}

	/**
	 * Create an instance of {@link EMCUEMStringArray1024Type }
	 * 
	 */
	public EMCUEMStringArray1024Type createEMCUEMStringArray1024Type() {
		return new EMCUEMStringArray1024Type();
	}

	/**
	 * Create an instance of {@link EMCUEMSignedLong }
	 * 
	 */
	public EMCUEMSignedLong createEMCUEMSignedLong() {
		return new EMCUEMSignedLong();
	}

	/**
	 * Create an instance of {@link EMCUEMString64Type }
	 * 
	 */
	public EMCUEMString64Type createEMCUEMString64Type() {
		return new EMCUEMString64Type();
	}

	/**
	 * Create an instance of {@link RelatedPhysicalAddressType }
	 * 
	 */
	public RelatedPhysicalAddressType createRelatedPhysicalAddressType() {
		return new RelatedPhysicalAddressType();
	}

	/**
	 * Create an instance of {@link ApplicationAreaType }
	 * 
	 */
	public ApplicationAreaType createApplicationAreaType() {
		return new ApplicationAreaType();
	}

	/**
	 * Create an instance of {@link EMCUEMStringArray128Type }
	 * 
	 */
	public EMCUEMStringArray128Type createEMCUEMStringArray128Type() {
		return new EMCUEMStringArray128Type();
	}

	/**
	 * Create an instance of {@link EMCUEMBase64Binary }
	 * 
	 */
	public EMCUEMBase64Binary createEMCUEMBase64Binary() {
		return new EMCUEMBase64Binary();
	}

	/**
	 * Create an instance of {@link StatusType }
	 * 
	 */
	public StatusType createStatusType() {
		return new StatusType();
	}

	/**
	 * Create an instance of {@link EMCUEMUnsignedShort }
	 * 
	 */
	public EMCUEMUnsignedShort createEMCUEMUnsignedShort() {
		return new EMCUEMUnsignedShort();
	}

	/**
	 * Create an instance of {@link EMCUEMPhoneNumberType }
	 * 
	 */
	public EMCUEMPhoneNumberType createEMCUEMPhoneNumberType() {
		return new EMCUEMPhoneNumberType();
	}

	/**
	 * Create an instance of {@link EMCUEMUnsignedShortArray }
	 * 
	 */
	public EMCUEMUnsignedShortArray createEMCUEMUnsignedShortArray() {
		return new EMCUEMUnsignedShortArray();
	}

	/**
	 * Create an instance of {@link EMCUEMStringVersionType }
	 * 
	 */
	public EMCUEMStringVersionType createEMCUEMStringVersionType() {
		return new EMCUEMStringVersionType();
	}

	/**
	 * Create an instance of {@link EMCUEMString10Type }
	 * 
	 */
	public EMCUEMString10Type createEMCUEMString10Type() {
		return new EMCUEMString10Type();
	}

	/**
	 * Create an instance of {@link StorageArrayType }
	 * 
	 */
	public StorageArrayType createStorageArrayType() {
		return new StorageArrayType();
	}

	/**
	 * Create an instance of {@link EMCUEMString128Type }
	 * 
	 */
	public EMCUEMString128Type createEMCUEMString128Type() {
		return new EMCUEMString128Type();
	}

	/**
	 * Create an instance of {@link EMCUEMString20Type }
	 * 
	 */
	public EMCUEMString20Type createEMCUEMString20Type() {
		return new EMCUEMString20Type();
	}

	/**
	 * Create an instance of {@link RelatedPhoneNumbersType }
	 * 
	 */
	public RelatedPhoneNumbersType createRelatedPhoneNumbersType() {
		return new RelatedPhoneNumbersType();
	}

	/**
	 * Create an instance of {@link RelatedPhysicalAddressesType }
	 * 
	 */
	public RelatedPhysicalAddressesType createRelatedPhysicalAddressesType() {
		return new RelatedPhysicalAddressesType();
	}

	/**
	 * Create an instance of {@link EMCUEMUnsignedLong }
	 * 
	 */
	public EMCUEMUnsignedLong createEMCUEMUnsignedLong() {
		return new EMCUEMUnsignedLong();
	}

	/**
	 * Create an instance of {@link PhoneDetailsType }
	 * 
	 */
	public PhoneDetailsType createPhoneDetailsType() {
		return new PhoneDetailsType();
	}

	/**
	 * Create an instance of {@link UserRegistrationsType }
	 * 
	 */
	public UserRegistrationsType createUserRegistrationsType() {
		return new UserRegistrationsType();
	}

	/**
	 * Create an instance of {@link ActivityDetailType }
	 * 
	 */
	public ActivityDetailType createActivityDetailType() {
		return new ActivityDetailType();
	}

	/**
	 * Create an instance of {@link EMCUEMDecimal }
	 * 
	 */
	public EMCUEMDecimal createEMCUEMDecimal() {
		return new EMCUEMDecimal();
	}

	/**
	 * Create an instance of {@link EMCUEMIOS2CountryType }
	 * 
	 */
	public EMCUEMIOS2CountryType createEMCUEMIOS2CountryType() {
		return new EMCUEMIOS2CountryType();
	}

	/**
	 * Create an instance of {@link EMCUEMEnvironmentCodeType }
	 * 
	 */
	public EMCUEMEnvironmentCodeType createEMCUEMEnvironmentCodeType() {
		return new EMCUEMEnvironmentCodeType();
	}

	/**
	 * Create an instance of {@link EMCUEMLanguagePreferenceType }
	 * 
	 */
	public EMCUEMLanguagePreferenceType createEMCUEMLanguagePreferenceType() {
		return new EMCUEMLanguagePreferenceType();
	}

	/**
	 * Create an instance of {@link TargetType }
	 * 
	 */
	public TargetType createTargetType() {
		return new TargetType();
	}

	/**
	 * Create an instance of {@link EMCUEMUnsignedInt }
	 * 
	 */
	public EMCUEMUnsignedInt createEMCUEMUnsignedInt() {
		return new EMCUEMUnsignedInt();
	}

	/**
	 * Create an instance of {@link EMCUEMStringArray64Type }
	 * 
	 */
	public EMCUEMStringArray64Type createEMCUEMStringArray64Type() {
		return new EMCUEMStringArray64Type();
	}

	/**
	 * Create an instance of {@link EMCUEMString512Type }
	 * 
	 */
	public EMCUEMString512Type createEMCUEMString512Type() {
		return new EMCUEMString512Type();
	}

	/**
	 * Create an instance of {@link EMCUEMString75Type }
	 * 
	 */
	public EMCUEMString75Type createEMCUEMString75Type() {
		return new EMCUEMString75Type();
	}

	/**
	 * Create an instance of {@link EMCUEMBoolean }
	 * 
	 */
	public EMCUEMBoolean createEMCUEMBoolean() {
		return new EMCUEMBoolean();
	}

	/**
	 * Create an instance of {@link RelatedPhoneNumberType }
	 * 
	 */
	public RelatedPhoneNumberType createRelatedPhoneNumberType() {
		return new RelatedPhoneNumberType();
	}

	/**
	 * Create an instance of {@link ActivityRegistrationType }
	 * 
	 */
	public ActivityRegistrationType createActivityRegistrationType() {
		// The order of these methods has no effect on binding or on the XML produced. A type added
		// to the package needs a public no-argument createX method here, returning a new instance,
		// so the registry keeps covering every class in the package.
		return new ActivityRegistrationType();
	}

}
