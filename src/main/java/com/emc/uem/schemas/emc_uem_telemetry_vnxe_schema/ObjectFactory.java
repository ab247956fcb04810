package com.emc.uem.schemas.emc_uem_telemetry_vnxe_schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.emc.uem.schemas.emc_uem_telemetry_vnxe_schema package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation
 * for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model
 * groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _SYSTEMCONFIGURATION_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_VNXe_Schema", "SYSTEMCONFIGURATION");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.emc.uem.schemas.emc_uem_telemetry_vnxe_schema
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MemoryModulesType }
     * 
     */
    public MemoryModulesType createMemoryModulesType() {
        // Each factory method returns a new instance with no caching or pooling, so two calls
        // never return the same object and the caller owns what it gets. The factory keeps no
        // state besides the shared QName constant, so any ObjectFactory instance works the same as
        // any other.
        return new MemoryModulesType();
    }

    /**
     * Create an instance of {@link ServiceContractType }
     * 
     */
    public ServiceContractType createServiceContractType() {
        return new ServiceContractType();
    }

    /**
     * Create an instance of {@link HypervType }
     * 
     */
    public HypervType createHypervType() {
        return new HypervType();
    }

    /**
     * Create an instance of {@link ServerContainerType }
     * 
     */
    public ServerContainerType createServerContainerType() {
        return new ServerContainerType();
    }

    /**
     * Create an instance of {@link EMCUEMUnsignedLong }
     * 
     */
    public EMCUEMUnsignedLong createEMCUEMUnsignedLong() {
        return new EMCUEMUnsignedLong();
    }

    /**
     * Create an instance of {@link DnsServerType }
     * 
     */
    public DnsServerType createDnsServerType() {
        return new DnsServerType();
    }

    /**
     * Create an instance of {@link ReplicationSessionsType }
     * 
     */
    public ReplicationSessionsType createReplicationSessionsType() {
        return new ReplicationSessionsType();
    }

    /**
     * Create an instance of {@link ExchangesType }
     * 
     */
    public ExchangesType createExchangesType() {
        return new ExchangesType();
    }

    /**
     * Create an instance of {@link HostAccessType }
     * 
     */
    public HostAccessType createHostAccessType() {
        return new HostAccessType();
    }

    /**
     * Create an instance of {@link EMCUEMBoolean }
     * 
     */
    public EMCUEMBoolean createEMCUEMBoolean() {
        return new EMCUEMBoolean();
    }

    /**
     * Create an instance of {@link CemSystemsType }
     * 
     */
    public CemSystemsType createCemSystemsType() {
        return new CemSystemsType();
    }

    /**
     * Create an instance of {@link FileSystem }
     * 
     */
    public FileSystem createFileSystem() {
        return new FileSystem();
    }

    /**
     * Create an instance of {@link SystemConfigurationType }
     * 
     */
    public SystemConfigurationType createSystemConfigurationType() {
        // This is the only type the factory also declares an element for. An instance made here
        // carries no element name of its own, and createSYSTEMCONFIGURATION wraps it with the
        // SYSTEMCONFIGURATION name.
        return new SystemConfigurationType();
    }

    /**
     * Create an instance of {@link StorageGroupType }
     * 
     */
    public StorageGroupType createStorageGroupType() {
        return new StorageGroupType();
    }

    /**
     * Create an instance of {@link EMCUEMServiceActivityType }
     * 
     */
    public EMCUEMServiceActivityType createEMCUEMServiceActivityType() {
        return new EMCUEMServiceActivityType();
    }

    /**
     * Create an instance of {@link DpeType }
     * 
     */
    public DpeType createDpeType() {
        return new DpeType();
    }

    /**
     * Create an instance of {@link AlertConfigsType }
     * 
     */
    public AlertConfigsType createAlertConfigsType() {
        return new AlertConfigsType();
    }

    /**
     * Create an instance of {@link AlertConfigType }
     * 
     */
    public AlertConfigType createAlertConfigType() {
        return new AlertConfigType();
    }

    /**
     * Create an instance of {@link PowerSuppliesType }
     * 
     */
    public PowerSuppliesType createPowerSuppliesType() {
        return new PowerSuppliesType();
    }

    /**
     * Create an instance of {@link EMCUEMUnsignedLongArray }
     * 
     */
    public EMCUEMUnsignedLongArray createEMCUEMUnsignedLongArray() {
        return new EMCUEMUnsignedLongArray();
    }

    /**
     * Create an instance of {@link IoModuleType }
     * 
     */
    public IoModuleType createIoModuleType() {
        return new IoModuleType();
    }

    /**
     * Create an instance of {@link ProtectionSchedulesType }
     * 
     */
    public ProtectionSchedulesType createProtectionSchedulesType() {
        return new ProtectionSchedulesType();
    }

    /**
     * Create an instance of {@link EMCUEMStringArray256Type }
     * 
     */
    public EMCUEMStringArray256Type createEMCUEMStringArray256Type() {
        return new EMCUEMStringArray256Type();
    }

    /**
     * Create an instance of {@link Elementname }
     * 
     */
    public Elementname createElementname() {
        return new Elementname();
    }

    /**
     * Create an instance of {@link EMCUEMStringArray1024Type }
     * 
     */
    public EMCUEMStringArray1024Type createEMCUEMStringArray1024Type() {
        return new EMCUEMStringArray1024Type();
    }

    /**
     * Create an instance of {@link InterfaceType }
     * 
     */
    public InterfaceType createInterfaceType() {
        return new InterfaceType();
    }

    /**
     * Create an instance of {@link EMCUEMIOS2CountryType }
     * 
     */
    public EMCUEMIOS2CountryType createEMCUEMIOS2CountryType() {
        return new EMCUEMIOS2CountryType();
    }

    /**
     * Create an instance of {@link CemSystemType }
     * 
     */
    public CemSystemType createCemSystemType() {
        return new CemSystemType();
    }

    /**
     * Create an instance of {@link EMCUEMStringArray128Type }
     * 
     */
    public EMCUEMStringArray128Type createEMCUEMStringArray128Type() {
        return new EMCUEMStringArray128Type();
    }

    /**
     * Create an instance of {@link EMCUEMString1024Type }
     * 
     */
    public EMCUEMString1024Type createEMCUEMString1024Type() {
        return new EMCUEMString1024Type();
    }

    /**
     * Create an instance of {@link RoleMappingType }
     * 
     */
    public RoleMappingType createRoleMappingType() {
        return new RoleMappingType();
    }

    /**
     * Create an instance of {@link EMCUEMActivityPerformedByType }
     * 
     */
    public EMCUEMActivityPerformedByType createEMCUEMActivityPerformedByType() {
        return new EMCUEMActivityPerformedByType();
    }

    /**
     * Create an instance of {@link AlertConfigAddressType }
     * 
     */
    public AlertConfigAddressType createAlertConfigAddressType() {
        return new AlertConfigAddressType();
    }

    /**
     * Create an instance of {@link IssuesType }
     * 
     */
    public IssuesType createIssuesType() {
        return new IssuesType();
    }

    /**
     * Create an instance of {@link NdmpServerType }
     * 
     */
    public NdmpServerType createNdmpServerType() {
        return new NdmpServerType();
    }

    /**
     * Create an instance of {@link NtpServerType }
     * 
     */
    public NtpServerType createNtpServerType() {
        return new NtpServerType();
    }

    /**
     * Create an instance of {@link EMCUEMString256Type }
     * 
     */
    public EMCUEMString256Type createEMCUEMString256Type() {
        return new EMCUEMString256Type();
    }

    /**
     * Create an instance of {@link EhornetType }
     * 
     */
    public EhornetType createEhornetType() {
        return new EhornetType();
    }

    /**
     * Create an instance of {@link EMCUEMUnsignedInt }
     * 
     */
    public EMCUEMUnsignedInt createEMCUEMUnsignedInt() {
        return new EMCUEMUnsignedInt();
    }

    /**
     * Create an instance of {@link EMCUEMIssueType }
     * 
     */
    public EMCUEMIssueType createEMCUEMIssueType() {
        return new EMCUEMIssueType();
    }

    /**
     * Create an instance of {@link InterfacesType }
     * 
     */
    public InterfacesType createInterfacesType() {
        return new InterfacesType();
    }

    /**
     * Create an instance of {@link ProtectionRuleType }
     * 
     */
    public ProtectionRuleType createProtectionRuleType() {
        return new ProtectionRuleType();
    }

    /**
     * Create an instance of {@link ReplicationRemoteObjectType }
     * 
     */
    public ReplicationRemoteObjectType createReplicationRemoteObjectType() {
        return new ReplicationRemoteObjectType();
    }

    /**
     * Create an instance of {@link ReplicationSessionType }
     * 
     */
    public ReplicationSessionType createReplicationSessionType() {
        return new ReplicationSessionType();
    }

    /**
     * Create an instance of {@link RemoteSystemType }
     * 
     */
    public RemoteSystemType createRemoteSystemType() {
        return new RemoteSystemType();
    }

    /**
     * Create an instance of {@link SsdsType }
     * 
     */
    public SsdsType createSsdsType() {
        return new SsdsType();
    }

    /**
     * Create an instance of {@link EMCUEMString512Type }
     * 
     */
    public EMCUEMString512Type createEMCUEMString512Type() {
        return new EMCUEMString512Type();
    }

    /**
     * Create an instance of {@link ReplicationRemoteObjectsType }
     * 
     */
    public ReplicationRemoteObjectsType createReplicationRemoteObjectsType() {
        return new ReplicationRemoteObjectsType();
    }

    /**
     * Create an instance of {@link SharedFolderServerType }
     * 
     */
    public SharedFolderServerType createSharedFolderServerType() {
        return new SharedFolderServerType();
    }

    /**
     * Create an instance of {@link SsdType }
     * 
     */
    public SsdType createSsdType() {
        return new SsdType();
    }

    /**
     * Create an instance of {@link EMCUEMStringArray64Type }
     * 
     */
    public EMCUEMStringArray64Type createEMCUEMStringArray64Type() {
        return new EMCUEMStringArray64Type();
    }

    /**
     * Create an instance of {@link DisksType }
     * 
     */
    public DisksType createDisksType() {
        return new DisksType();
    }

    /**
     * Create an instance of {@link EMCUEMBase64Binary }
     * 
     */
    public EMCUEMBase64Binary createEMCUEMBase64Binary() {
        return new EMCUEMBase64Binary();
    }

    /**
     * Create an instance of {@link HostsType }
     * 
     */
    public HostsType createHostsType() {
        return new HostsType();
    }

    /**
     * Create an instance of {@link ISCSIServerGlobalType }
     * 
     */
    public ISCSIServerGlobalType createISCSIServerGlobalType() {
        return new ISCSIServerGlobalType();
    }

    /**
     * Create an instance of {@link EMCUEMDouble }
     * 
     */
    public EMCUEMDouble createEMCUEMDouble() {
        return new EMCUEMDouble();
    }

    /**
     * Create an instance of {@link LdapServersType }
     * 
     */
    public LdapServersType createLdapServersType() {
        return new LdapServersType();
    }

    /**
     * Create an instance of {@link EMCUEMUnsignedShortArray }
     * 
     */
    public EMCUEMUnsignedShortArray createEMCUEMUnsignedShortArray() {
        return new EMCUEMUnsignedShortArray();
    }

    /**
     * Create an instance of {@link DaeType }
     * 
     */
    public DaeType createDaeType() {
        return new DaeType();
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
     * Create an instance of {@link EMCUEMPhoneNumberType }
     * 
     */
    public EMCUEMPhoneNumberType createEMCUEMPhoneNumberType() {
        return new EMCUEMPhoneNumberType();
    }

    /**
     * Create an instance of {@link ServerContainersType }
     * 
     */
    public ServerContainersType createServerContainersType() {
        return new ServerContainersType();
    }

    /**
     * Create an instance of {@link ISCSIServerGlobalsType }
     * 
     */
    public ISCSIServerGlobalsType createISCSIServerGlobalsType() {
        return new ISCSIServerGlobalsType();
    }

    /**
     * Create an instance of {@link EthernetPortType }
     * 
     */
    public EthernetPortType createEthernetPortType() {
        return new EthernetPortType();
    }

    /**
     * Create an instance of {@link EMCUEMString100Type }
     * 
     */
    public EMCUEMString100Type createEMCUEMString100Type() {
        return new EMCUEMString100Type();
    }

    /**
     * Create an instance of {@link RoleType }
     * 
     */
    public RoleType createRoleType() {
        return new RoleType();
    }

    /**
     * Create an instance of {@link AlertConfigAddressesType }
     * 
     */
    public AlertConfigAddressesType createAlertConfigAddressesType() {
        return new AlertConfigAddressesType();
    }

    /**
     * Create an instance of {@link SpCruType }
     * 
     */
    public SpCruType createSpCruType() {
        return new SpCruType();
    }

    /**
     * Create an instance of {@link VmfilesystemType }
     * 
     */
    public VmfilesystemType createVmfilesystemType() {
        return new VmfilesystemType();
    }

    /**
     * Create an instance of {@link DeduplicationType }
     * 
     */
    public DeduplicationType createDeduplicationType() {
        return new DeduplicationType();
    }

    /**
     * Create an instance of {@link SystemConfigurationType.CRUS }
     * 
     */
    public SystemConfigurationType.CRUS createSystemConfigurationTypeCRUS() {
        // CRUS is nested in SystemConfigurationType and is built here without an enclosing
        // instance, so it has to stay a static nested class. The method name joins the outer and
        // inner class names so it can't collide with a factory for a top-level type.
        return new SystemConfigurationType.CRUS();
    }

    /**
     * Create an instance of {@link EMCUEMString20Type }
     * 
     */
    public EMCUEMString20Type createEMCUEMString20Type() {
        return new EMCUEMString20Type();
    }

    /**
     * Create an instance of {@link EMCUEMDecimal }
     * 
     */
    public EMCUEMDecimal createEMCUEMDecimal() {
        return new EMCUEMDecimal();
    }

    /**
     * Create an instance of {@link GenericStorageType }
     * 
     */
    public GenericStorageType createGenericStorageType() {
        return new GenericStorageType();
    }

    /**
     * Create an instance of {@link SharedFoldersType }
     * 
     */
    public SharedFoldersType createSharedFoldersType() {
        return new SharedFoldersType();
    }

    /**
     * Create an instance of {@link LccType }
     * 
     */
    public LccType createLccType() {
        return new LccType();
    }

    /**
     * Create an instance of {@link EMCUEMConnectHomeMethodType }
     * 
     */
    public EMCUEMConnectHomeMethodType createEMCUEMConnectHomeMethodType() {
        return new EMCUEMConnectHomeMethodType();
    }

    /**
     * Create an instance of {@link EMCUEMString30Type }
     * 
     */
    public EMCUEMString30Type createEMCUEMString30Type() {
        return new EMCUEMString30Type();
    }

    /**
     * Create an instance of {@link EMCUEMStringType }
     * 
     */
    public EMCUEMStringType createEMCUEMStringType() {
        return new EMCUEMStringType();
    }

    /**
     * Create an instance of {@link DpesType }
     * 
     */
    public DpesType createDpesType() {
        return new DpesType();
    }

    /**
     * Create an instance of {@link EMCUEMString75Type }
     * 
     */
    public EMCUEMString75Type createEMCUEMString75Type() {
        return new EMCUEMString75Type();
    }

    /**
     * Create an instance of {@link VmwaresType }
     * 
     */
    public VmwaresType createVmwaresType() {
        return new VmwaresType();
    }

    /**
     * Create an instance of {@link GenericStoragesType }
     * 
     */
    public GenericStoragesType createGenericStoragesType() {
        return new GenericStoragesType();
    }

    /**
     * Create an instance of {@link ApplicationType }
     * 
     */
    public ApplicationType createApplicationType() {
        return new ApplicationType();
    }

    /**
     * Create an instance of {@link EMCUEMStringVersionType }
     * 
     */
    public EMCUEMStringVersionType createEMCUEMStringVersionType() {
        return new EMCUEMStringVersionType();
    }

    /**
     * Create an instance of {@link HypervsType }
     * 
     */
    public HypervsType createHypervsType() {
        return new HypervsType();
    }

    /**
     * Create an instance of {@link ISCSIServersType }
     * 
     */
    public ISCSIServersType createISCSIServersType() {
        return new ISCSIServersType();
    }

    /**
     * Create an instance of {@link CRUType }
     * 
     */
    public CRUType createCRUType() {
        return new CRUType();
    }

    /**
     * Create an instance of {@link EMCUEMSignedLong }
     * 
     */
    public EMCUEMSignedLong createEMCUEMSignedLong() {
        return new EMCUEMSignedLong();
    }

    /**
     * Create an instance of {@link EMCUEMString50Type }
     * 
     */
    public EMCUEMString50Type createEMCUEMString50Type() {
        return new EMCUEMString50Type();
    }

    /**
     * Create an instance of {@link EMCUEMUnsignedShort }
     * 
     */
    public EMCUEMUnsignedShort createEMCUEMUnsignedShort() {
        return new EMCUEMUnsignedShort();
    }

    /**
     * Create an instance of {@link ServiceContractsType }
     * 
     */
    public ServiceContractsType createServiceContractsType() {
        return new ServiceContractsType();
    }

    /**
     * Create an instance of {@link EMCUEMString255Type }
     * 
     */
    public EMCUEMString255Type createEMCUEMString255Type() {
        return new EMCUEMString255Type();
    }

    /**
     * Create an instance of {@link NtpServersType }
     * 
     */
    public NtpServersType createNtpServersType() {
        return new NtpServersType();
    }

    /**
     * Create an instance of {@link SoftwareVersionType }
     * 
     */
    public SoftwareVersionType createSoftwareVersionType() {
        return new SoftwareVersionType();
    }

    /**
     * Create an instance of {@link HostListType }
     * 
     */
    public HostListType createHostListType() {
        return new HostListType();
    }

    /**
     * Create an instance of {@link VMNFSStoragePoolType }
     * 
     */
    public VMNFSStoragePoolType createVMNFSStoragePoolType() {
        return new VMNFSStoragePoolType();
    }

    /**
     * Create an instance of {@link PowerSupplyType }
     * 
     */
    public PowerSupplyType createPowerSupplyType() {
        return new PowerSupplyType();
    }

    /**
     * Create an instance of {@link BatteryType }
     * 
     */
    public BatteryType createBatteryType() {
        return new BatteryType();
    }

    /**
     * Create an instance of {@link EMCUEMLanguagePreferenceType }
     * 
     */
    public EMCUEMLanguagePreferenceType createEMCUEMLanguagePreferenceType() {
        return new EMCUEMLanguagePreferenceType();
    }

    /**
     * Create an instance of {@link BatteriesType }
     * 
     */
    public BatteriesType createBatteriesType() {
        return new BatteriesType();
    }

    /**
     * Create an instance of {@link SoftwareVersionsType }
     * 
     */
    public SoftwareVersionsType createSoftwareVersionsType() {
        return new SoftwareVersionsType();
    }

    /**
     * Create an instance of {@link HostType }
     * 
     */
    public HostType createHostType() {
        return new HostType();
    }

    /**
     * Create an instance of {@link ServerType }
     * 
     */
    public ServerType createServerType() {
        return new ServerType();
    }

    /**
     * Create an instance of {@link Protectionschedule }
     * 
     */
    public Protectionschedule createProtectionschedule() {
        return new Protectionschedule();
    }

    /**
     * Create an instance of {@link Iscsiserver }
     * 
     */
    public Iscsiserver createIscsiserver() {
        return new Iscsiserver();
    }

    /**
     * Create an instance of {@link EMCUEMString64Type }
     * 
     */
    public EMCUEMString64Type createEMCUEMString64Type() {
        return new EMCUEMString64Type();
    }

    /**
     * Create an instance of {@link EMCUEMString128Type }
     * 
     */
    public EMCUEMString128Type createEMCUEMString128Type() {
        return new EMCUEMString128Type();
    }

    /**
     * Create an instance of {@link ProtectionScheduleType }
     * 
     */
    public ProtectionScheduleType createProtectionScheduleType() {
        return new ProtectionScheduleType();
    }

    /**
     * Create an instance of {@link EMCUEMAccountSetupRequestedType }
     * 
     */
    public EMCUEMAccountSetupRequestedType createEMCUEMAccountSetupRequestedType() {
        return new EMCUEMAccountSetupRequestedType();
    }

    /**
     * Create an instance of {@link EMCUEMRemoteSupportMethodType }
     * 
     */
    public EMCUEMRemoteSupportMethodType createEMCUEMRemoteSupportMethodType() {
        return new EMCUEMRemoteSupportMethodType();
    }

    /**
     * Create an instance of {@link ApplicationsType }
     * 
     */
    public ApplicationsType createApplicationsType() {
        return new ApplicationsType();
    }

    /**
     * Create an instance of {@link StoragePoolType }
     * 
     */
    public StoragePoolType createStoragePoolType() {
        return new StoragePoolType();
    }

    /**
     * Create an instance of {@link EthernetPortsType }
     * 
     */
    public EthernetPortsType createEthernetPortsType() {
        return new EthernetPortsType();
    }

    /**
     * Create an instance of {@link CemLicensesType }
     * 
     */
    public CemLicensesType createCemLicensesType() {
        return new CemLicensesType();
    }

    /**
     * Create an instance of {@link DaesType }
     * 
     */
    public DaesType createDaesType() {
        return new DaesType();
    }

    /**
     * Create an instance of {@link VmwareType }
     * 
     */
    public VmwareType createVmwareType() {
        return new VmwareType();
    }

    /**
     * Create an instance of {@link SharedFolderType }
     * 
     */
    public SharedFolderType createSharedFolderType() {
        return new SharedFolderType();
    }

    /**
     * Create an instance of {@link EMCUEMStringWWNType }
     * 
     */
    public EMCUEMStringWWNType createEMCUEMStringWWNType() {
        return new EMCUEMStringWWNType();
    }

    /**
     * Create an instance of {@link RoleMappingsType }
     * 
     */
    public RoleMappingsType createRoleMappingsType() {
        return new RoleMappingsType();
    }

    /**
     * Create an instance of {@link LccsType }
     * 
     */
    public LccsType createLccsType() {
        return new LccsType();
    }

    /**
     * Create an instance of {@link LunType }
     * 
     */
    public LunType createLunType() {
        return new LunType();
    }

    /**
     * Create an instance of {@link SystemInformationType }
     * 
     */
    public SystemInformationType createSystemInformationType() {
        return new SystemInformationType();
    }

    /**
     * Create an instance of {@link RolesType }
     * 
     */
    public RolesType createRolesType() {
        return new RolesType();
    }

    /**
     * Create an instance of {@link EMCUEMEnvironmentCodeType }
     * 
     */
    public EMCUEMEnvironmentCodeType createEMCUEMEnvironmentCodeType() {
        return new EMCUEMEnvironmentCodeType();
    }

    /**
     * Create an instance of {@link EMCUEMPowerLinkNeededType }
     * 
     */
    public EMCUEMPowerLinkNeededType createEMCUEMPowerLinkNeededType() {
        return new EMCUEMPowerLinkNeededType();
    }

    /**
     * Create an instance of {@link SystemConfigurationType.APPLICATIONS }
     * 
     */
    public SystemConfigurationType.APPLICATIONS createSystemConfigurationTypeAPPLICATIONS() {
        // Like CRUS, APPLICATIONS is a static nested class of SystemConfigurationType. The joined
        // name keeps this method apart from createApplicationsType, which builds the separate
        // top-level ApplicationsType.
        return new SystemConfigurationType.APPLICATIONS();
    }

    /**
     * Create an instance of {@link ISCSIServerType }
     * 
     */
    public ISCSIServerType createISCSIServerType() {
        return new ISCSIServerType();
    }

    /**
     * Create an instance of {@link EMCUEMDateTime }
     * 
     */
    public EMCUEMDateTime createEMCUEMDateTime() {
        return new EMCUEMDateTime();
    }

    /**
     * Create an instance of {@link NfsType }
     * 
     */
    public NfsType createNfsType() {
        return new NfsType();
    }

    /**
     * Create an instance of {@link EMCUEMAddressTypeType }
     * 
     */
    public EMCUEMAddressTypeType createEMCUEMAddressTypeType() {
        return new EMCUEMAddressTypeType();
    }

    /**
     * Create an instance of {@link UsersType }
     * 
     */
    public UsersType createUsersType() {
        return new UsersType();
    }

    /**
     * Create an instance of {@link DnsServersType }
     * 
     */
    public DnsServersType createDnsServersType() {
        return new DnsServersType();
    }

    /**
     * Create an instance of {@link CemLicenseType }
     * 
     */
    public CemLicenseType createCemLicenseType() {
        return new CemLicenseType();
    }

    /**
     * Create an instance of {@link ExchangeType }
     * 
     */
    public ExchangeType createExchangeType() {
        return new ExchangeType();
    }

    /**
     * Create an instance of {@link ExchangeLUNS }
     * 
     */
    public ExchangeLUNS createExchangeLUNS() {
        return new ExchangeLUNS();
    }

    /**
     * Create an instance of {@link NasHostType }
     * 
     */
    public NasHostType createNasHostType() {
        return new NasHostType();
    }

    /**
     * Create an instance of {@link RemoteSystemsType }
     * 
     */
    public RemoteSystemsType createRemoteSystemsType() {
        return new RemoteSystemsType();
    }

    /**
     * Create an instance of {@link LdapServerType }
     * 
     */
    public LdapServerType createLdapServerType() {
        return new LdapServerType();
    }

    /**
     * Create an instance of {@link UserType }
     * 
     */
    public UserType createUserType() {
        return new UserType();
    }

    /**
     * Create an instance of {@link PortType }
     * 
     */
    public PortType createPortType() {
        return new PortType();
    }

    /**
     * Create an instance of {@link EMCUEMUnsignedIntArray }
     * 
     */
    public EMCUEMUnsignedIntArray createEMCUEMUnsignedIntArray() {
        return new EMCUEMUnsignedIntArray();
    }

    /**
     * Create an instance of {@link SystemConfigurationType.CONFIGURATION }
     * 
     */
    public SystemConfigurationType.CONFIGURATION createSystemConfigurationTypeCONFIGURATION() {
        // CONFIGURATION is a static nested class of SystemConfigurationType as well, built without
        // an outer instance. Renaming either class changes this method's name.
        return new SystemConfigurationType.CONFIGURATION();
    }

    /**
     * Create an instance of {@link IoModulesType }
     * 
     */
    public IoModulesType createIoModulesType() {
        return new IoModulesType();
    }

    /**
     * Create an instance of {@link EMCUEMString10Type }
     * 
     */
    public EMCUEMString10Type createEMCUEMString10Type() {
        return new EMCUEMString10Type();
    }

    /**
     * Create an instance of {@link RemoteInterfaceType }
     * 
     */
    public RemoteInterfaceType createRemoteInterfaceType() {
        return new RemoteInterfaceType();
    }

    /**
     * Create an instance of {@link SharedFolderServersType }
     * 
     */
    public SharedFolderServersType createSharedFolderServersType() {
        return new SharedFolderServersType();
    }

    /**
     * Create an instance of {@link DiskType }
     * 
     */
    public DiskType createDiskType() {
        return new DiskType();
    }

    /**
     * Create an instance of {@link EhornetsType }
     * 
     */
    public EhornetsType createEhornetsType() {
        return new EhornetsType();
    }

    /**
     * Create an instance of {@link NdmpServersType }
     * 
     */
    public NdmpServersType createNdmpServersType() {
        return new NdmpServersType();
    }

    /**
     * Create an instance of {@link MemoryModuleType }
     * 
     */
    public MemoryModuleType createMemoryModuleType() {
        return new MemoryModuleType();
    }

    /**
     * Create an instance of {@link StoragePoolsType }
     * 
     */
    public StoragePoolsType createStoragePoolsType() {
        return new StoragePoolsType();
    }

    /**
     * Create an instance of {@link SpCrusType }
     * 
     */
    public SpCrusType createSpCrusType() {
        return new SpCrusType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SystemConfigurationType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_VNXe_Schema", name = "SYSTEMCONFIGURATION")
    public JAXBElement<SystemConfigurationType> createSYSTEMCONFIGURATION(SystemConfigurationType value) {
        // Wraps the value under the SYSTEMCONFIGURATION name so it can be written out as a
        // top-level element. The null scope marks the declaration as global rather than local to
        // an enclosing type. The declared type stays SystemConfigurationType.class whatever the
        // runtime class of value is. A null value is accepted here and not rejected: the resulting
        // JAXBElement then reports isNil() as true.
        return new JAXBElement<SystemConfigurationType>(_SYSTEMCONFIGURATION_QNAME, SystemConfigurationType.class, null, value);
    }

}
