package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java

 * element interface generated in the

 * com.emc.uem.schemas.common_clariion_schema package.

 * <p>An ObjectFactory allows you to programatically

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

    private final static QName  _CLARiiON_QNAME = new QName( "http://emc.com/uem/schemas/Common_CLARiiON_schema", "CLARiiON" );

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.emc.uem.schemas.common_clariion_schema
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of { @link ProcessObjectsType }
     *
     */
    public ProcessObjectsType createProcessObjectsType() {
	// Each create method here returns a new instance on every call, and nothing is cached or
	// shared between calls. Apart from the constant QName the factory holds no state, so one
	// factory instance can serve any number of callers. The return types of these methods are also
	// how JAXB, given this @XmlRegistry class or its package, learns which classes belong to the
	// binding. Removing a method can therefore leave a type unknown to the context, unless another
	// class already in the context refers to it.
	return new ProcessObjectsType();
    }

    /**
     * Create an instance of { @link SGLUsType }
     *
     */
    public SGLUsType createSGLUsType() {
	return new SGLUsType();
    }

    /**
     * Create an instance of { @link NPOScheduleEventsType }
     *
     */
    public NPOScheduleEventsType createNPOScheduleEventsType() {
	return new NPOScheduleEventsType();
    }

    /**
     * Create an instance of { @link NPOClassLUsReferenceType }
     *
     */
    public NPOClassLUsReferenceType createNPOClassLUsReferenceType() {
	return new NPOClassLUsReferenceType();
    }

    /**
     * Create an instance of { @link MirrorGroupsType }
     *
     */
    public MirrorGroupsType createMirrorGroupsType() {
	return new MirrorGroupsType();
    }

    /**
     * Create an instance of { @link SnapShotsType }
     *
     */
    public SnapShotsType createSnapShotsType() {
	return new SnapShotsType();
    }

    /**
     * Create an instance of { @link EnclosureSSCType }
     *
     */
    public EnclosureSSCType createEnclosureSSCType() {
	return new EnclosureSSCType();
    }

    /**
     * Create an instance of { @link VNPortType }
     *
     */
    public VNPortType createVNPortType() {
	return new VNPortType();
    }

    /**
     * Create an instance of { @link EMCUEMLanguagePreferenceType }
     *
     */
    public EMCUEMLanguagePreferenceType createEMCUEMLanguagePreferenceType() {
	return new EMCUEMLanguagePreferenceType();
    }

    /**
     * Create an instance of { @link AdvancedSnapType }
     *
     */
    public AdvancedSnapType createAdvancedSnapType() {
	return new AdvancedSnapType();
    }

    /**
     * Create an instance of { @link StorageGroupsType }
     *
     */
    public StorageGroupsType createStorageGroupsType() {
	return new StorageGroupsType();
    }

    /**
     * Create an instance of { @link MirrorGroupsMembersType }
     *
     */
    public MirrorGroupsMembersType createMirrorGroupsMembersType() {
	return new MirrorGroupsMembersType();
    }

    /**
     * Create an instance of { @link CloneType }
     *
     */
    public CloneType createCloneType() {
	return new CloneType();
    }

    /**
     * Create an instance of { @link EMCUEMUnsignedShortArray }
     *
     */
    public EMCUEMUnsignedShortArray createEMCUEMUnsignedShortArray() {
	return new EMCUEMUnsignedShortArray();
    }

    /**
     * Create an instance of { @link EMCUEMAddressTypeType }
     *
     */
    public EMCUEMAddressTypeType createEMCUEMAddressTypeType() {
	return new EMCUEMAddressTypeType();
    }

    /**
     * Create an instance of { @link MigrationsType }
     *
     */
    public MigrationsType createMigrationsType() {
	return new MigrationsType();
    }

    /**
     * Create an instance of { @link ASyncMirrorViewsType }
     *
     */
    public ASyncMirrorViewsType createASyncMirrorViewsType() {
	return new ASyncMirrorViewsType();
    }

    /**
     * Create an instance of { @link HBAAttachedSystemsType }
     *
     */
    public HBAAttachedSystemsType createHBAAttachedSystemsType() {
	return new HBAAttachedSystemsType();
    }

    /**
     * Create an instance of { @link ModuleDevicesType }
     *
     */
    public ModuleDevicesType createModuleDevicesType() {
	return new ModuleDevicesType();
    }

    /**
     * Create an instance of { @link HeartBeatFeatureType }
     *
     */
    public HeartBeatFeatureType createHeartBeatFeatureType() {
	return new HeartBeatFeatureType();
    }

    /**
     * Create an instance of { @link SystemType }
     *
     */
    public SystemType createSystemType() {
	return new SystemType();
    }

    /**
     * Create an instance of { @link AdvancedSnapSetsType }
     *
     */
    public AdvancedSnapSetsType createAdvancedSnapSetsType() {
	return new AdvancedSnapSetsType();
    }

    /**
     * Create an instance of { @link EnclosureDisksReferenceType }
     *
     */
    public EnclosureDisksReferenceType createEnclosureDisksReferenceType() {
	return new EnclosureDisksReferenceType();
    }

    /**
     * Create an instance of { @link PrivilegedUserType }
     *
     */
    public PrivilegedUserType createPrivilegedUserType() {
	return new PrivilegedUserType();
    }

    /**
     * Create an instance of { @link IPV6RoutesType }
     *
     */
    public IPV6RoutesType createIPV6RoutesType() {
	return new IPV6RoutesType();
    }

    /**
     * Create an instance of { @link ClonesType }
     *
     */
    public ClonesType createClonesType() {
	return new ClonesType();
    }

    /**
     * Create an instance of { @link EIDatasType }
     *
     */
    public EIDatasType createEIDatasType() {
	return new EIDatasType();
    }

    /**
     * Create an instance of { @link MetaLUNComponentsType }
     *
     */
    public MetaLUNComponentsType createMetaLUNComponentsType() {
	return new MetaLUNComponentsType();
    }

    /**
     * Create an instance of { @link PoolsType }
     *
     */
    public PoolsType createPoolsType() {
	return new PoolsType();
    }

    /**
     * Create an instance of { @link VirtualServerPollTargetsType }
     *
     */
    public VirtualServerPollTargetsType createVirtualServerPollTargetsType() {
	return new VirtualServerPollTargetsType();
    }

    /**
     * Create an instance of { @link CloneGroupType }
     *
     */
    public CloneGroupType createCloneGroupType() {
	return new CloneGroupType();
    }

    /**
     * Create an instance of { @link StatusReferenceType }
     *
     */
    public StatusReferenceType createStatusReferenceType() {
	return new StatusReferenceType();
    }

    /**
     * Create an instance of { @link MetaLUNType }
     *
     */
    public MetaLUNType createMetaLUNType() {
	return new MetaLUNType();
    }

    /**
     * Create an instance of { @link NPOPolicyReferenceType }
     *
     */
    public NPOPolicyReferenceType createNPOPolicyReferenceType() {
	return new NPOPolicyReferenceType();
    }
    
    /**
     * Create an instance of {@link NameBasedReferenceType }
     * 
     */
    public NameBasedReferenceType createNameBasedReferenceType() {
        return new NameBasedReferenceType();
    }

    /**
     * Create an instance of { @link SPSTestTimesType }
     *
     */
    public SPSTestTimesType createSPSTestTimesType() {
	return new SPSTestTimesType();
    }

    /**
     * Create an instance of { @link ServerReferenceType }
     *
     */
    public ServerReferenceType createServerReferenceType() {
	return new ServerReferenceType();
    }

    /**
     * Create an instance of { @link LocalNodesType }
     *
     */
    public LocalNodesType createLocalNodesType() {
	return new LocalNodesType();
    }

    /**
     * Create an instance of { @link EMCUEMIOS2CountryType }
     *
     */
    public EMCUEMIOS2CountryType createEMCUEMIOS2CountryType() {
	return new EMCUEMIOS2CountryType();
    }

    /**
     * Create an instance of { @link EnclosureMidPlaneType }
     *
     */
    public EnclosureMidPlaneType createEnclosureMidPlaneType() {
	return new EnclosureMidPlaneType();
    }

    /**
     * Create an instance of { @link EMCUEMEnvironmentCodeType }
     *
     */
    public EMCUEMEnvironmentCodeType createEMCUEMEnvironmentCodeType() {
	return new EMCUEMEnvironmentCodeType();
    }

    /**
     * Create an instance of { @link IOPortType }
     *
     */
    public IOPortType createIOPortType() {
	return new IOPortType();
    }

    /**
     * Create an instance of { @link EnclosureMidPlanesType }
     *
     */
    public EnclosureMidPlanesType createEnclosureMidPlanesType() {
	return new EnclosureMidPlanesType();
    }

    /**
     * Create an instance of { @link SPSEIDatasType }
     *
     */
    public SPSEIDatasType createSPSEIDatasType() {
	return new SPSEIDatasType();
    }

    /**
     * Create an instance of { @link NetworkPortType }
     *
     */
    public NetworkPortType createNetworkPortType() {
	return new NetworkPortType();
    }

    /**
     * Create an instance of { @link HotSparePolicysType }
     *
     */
    public HotSparePolicysType createHotSparePolicysType() {
	return new HotSparePolicysType();
    }

    /**
     * Create an instance of { @link SecondaryImagesType }
     *
     */
    public SecondaryImagesType createSecondaryImagesType() {
	return new SecondaryImagesType();
    }

    /**
     * Create an instance of { @link SANCopysType }
     *
     */
    public SANCopysType createSANCopysType() {
	return new SANCopysType();
    }

    /**
     * Create an instance of { @link VirtualServerPollTargetType }
     *
     */
    public VirtualServerPollTargetType createVirtualServerPollTargetType() {
	return new VirtualServerPollTargetType();
    }

    /**
     * Create an instance of { @link AutoTieringTierRelocationEstimatesType }
     *
     */
    public AutoTieringTierRelocationEstimatesType createAutoTieringTierRelocationEstimatesType() {
	return new AutoTieringTierRelocationEstimatesType();
    }

    /**
     * Create an instance of { @link FCoEPortType }
     *
     */
    public FCoEPortType createFCoEPortType() {
	return new FCoEPortType();
    }

    /**
     * Create an instance of { @link SPBackEndBussType }
     *
     */
    public SPBackEndBussType createSPBackEndBussType() {
	return new SPBackEndBussType();
    }

    /**
     * Create an instance of { @link EnclosureType }
     *
     */
    public EnclosureType createEnclosureType() {
	return new EnclosureType();
    }

    /**
     * Create an instance of { @link AutoTieringTaskType }
     *
     */
    public AutoTieringTaskType createAutoTieringTaskType() {
	return new AutoTieringTaskType();
    }

    /**
     * Create an instance of { @link RelocationEstimateReferenceType }
     *
     */
    public RelocationEstimateReferenceType createRelocationEstimateReferenceType() {
	return new RelocationEstimateReferenceType();
    }

    /**
     * Create an instance of { @link FoldersType }
     *
     */
    public FoldersType createFoldersType() {
	return new FoldersType();
    }

    /**
     * Create an instance of { @link FolderLUsReferenceType }
     *
     */
    public FolderLUsReferenceType createFolderLUsReferenceType() {
	return new FolderLUsReferenceType();
    }

    /**
     * Create an instance of { @link ConnectedHBAType }
     *
     */
    public ConnectedHBAType createConnectedHBAType() {
	return new ConnectedHBAType();
    }

    /**
     * Create an instance of { @link EFDCacheFeatureType }
     *
     */
    public EFDCacheFeatureType createEFDCacheFeatureType() {
	return new EFDCacheFeatureType();
    }

    /**
     * Create an instance of { @link EMCUEMConnectHomeMethodType }
     *
     */
    public EMCUEMConnectHomeMethodType createEMCUEMConnectHomeMethodType() {
	return new EMCUEMConnectHomeMethodType();
    }

    /**
     * Create an instance of { @link UpdateScheduleTypesType }
     *
     */
    public UpdateScheduleTypesType createUpdateScheduleTypesType() {
	return new UpdateScheduleTypesType();
    }

    /**
     * Create an instance of { @link AdvancedSnapReferenceType }
     *
     */
    public AdvancedSnapReferenceType createAdvancedSnapReferenceType() {
	return new AdvancedSnapReferenceType();
    }

    /**
     * Create an instance of { @link EMCUEMString20Type }
     *
     */
    public EMCUEMString20Type createEMCUEMString20Type() {
	return new EMCUEMString20Type();
    }

    /**
     * Create an instance of { @link NetworkFeatureType }
     *
     */
    public NetworkFeatureType createNetworkFeatureType() {
	return new NetworkFeatureType();
    }

    /**
     * Create an instance of { @link SnapClonesType }
     *
     */
    public SnapClonesType createSnapClonesType() {
	return new SnapClonesType();
    }

    /**
     * Create an instance of { @link EMCUEMSignedInt }
     *
     */
    public EMCUEMSignedInt createEMCUEMSignedInt() {
	return new EMCUEMSignedInt();
    }

    /**
     * Create an instance of { @link EMCUEMBoolean }
     *
     */
    public EMCUEMBoolean createEMCUEMBoolean() {
	return new EMCUEMBoolean();
    }

    /**
     * Create an instance of { @link CompressionSessionType }
     *
     */
    public CompressionSessionType createCompressionSessionType() {
	return new CompressionSessionType();
    }

    /**
     * Create an instance of { @link CommandStatusesType }
     *
     */
    public CommandStatusesType createCommandStatusesType() {
	return new CommandStatusesType();
    }

    /**
     * Create an instance of { @link LocalSystemType }
     *
     */
    public LocalSystemType createLocalSystemType() {
	return new LocalSystemType();
    }

    /**
     * Create an instance of { @link IPV6RouteType }
     *
     */
    public IPV6RouteType createIPV6RouteType() {
	return new IPV6RouteType();
    }

    /**
     * Create an instance of { @link InternalLUNsType }
     *
     */
    public InternalLUNsType createInternalLUNsType() {
	return new InternalLUNsType();
    }

    /**
     * Create an instance of { @link OriginatorsReferenceType }
     *
     */
    public OriginatorsReferenceType createOriginatorsReferenceType() {
	return new OriginatorsReferenceType();
    }

    /**
     * Create an instance of { @link EnclosuresType }
     *
     */
    public EnclosuresType createEnclosuresType() {
	return new EnclosuresType();
    }

    /**
     * Create an instance of { @link AdvancedSnapsType }
     *
     */
    public AdvancedSnapsType createAdvancedSnapsType() {
	return new AdvancedSnapsType();
    }

    /**
     * Create an instance of { @link RAIDGroupsReferenceType }
     *
     */
    public RAIDGroupsReferenceType createRAIDGroupsReferenceType() {
	return new RAIDGroupsReferenceType();
    }

    /**
     * Create an instance of { @link PowerSavingFeaturesType }
     *
     */
    public PowerSavingFeaturesType createPowerSavingFeaturesType() {
	return new PowerSavingFeaturesType();
    }

    /**
     * Create an instance of { @link DiskReferenceType }
     *
     */
    public DiskReferenceType createDiskReferenceType() {
	return new DiskReferenceType();
    }

    /**
     * Create an instance of { @link SoftwareType }
     *
     */
    public SoftwareType createSoftwareType() {
	return new SoftwareType();
    }

    /**
     * Create an instance of { @link ThinPoolStorageInstanceRefType }
     *
     */
    public ThinPoolStorageInstanceRefType createThinPoolStorageInstanceRefType() {
	return new ThinPoolStorageInstanceRefType();
    }

    /**
     * Create an instance of { @link OtherSupportedPortTypesPropertyArray }
     *
     */
    public OtherSupportedPortTypesPropertyArray createOtherSupportedPortTypesPropertyArray() {
	return new OtherSupportedPortTypesPropertyArray();
    }

    /**
     * Create an instance of { @link LUsType }
     *
     */
    public LUsType createLUsType() {
	return new LUsType();
    }

    /**
     * Create an instance of { @link SystemsType }
     *
     */
    public SystemsType createSystemsType() {
	return new SystemsType();
    }

    /**
     * Create an instance of { @link NPOPolicysType }
     *
     */
    public NPOPolicysType createNPOPolicysType() {
	return new NPOPolicysType();
    }

    /**
     * Create an instance of { @link SystemWWNBasedReferenceType }
     *
     */
    public SystemWWNBasedReferenceType createSystemWWNBasedReferenceType() {
	return new SystemWWNBasedReferenceType();
    }

    /**
     * Create an instance of { @link SecondaryImageArrayType }
     *
     */
    public SecondaryImageArrayType createSecondaryImageArrayType() {
	return new SecondaryImageArrayType();
    }

    /**
     * Create an instance of { @link IPV4AssignmentsType }
     *
     */
    public IPV4AssignmentsType createIPV4AssignmentsType() {
	return new IPV4AssignmentsType();
    }

    /**
     * Create an instance of { @link LUNType }
     *
     */
    public LUNType createLUNType() {
	return new LUNType();
    }

    /**
     * Create an instance of { @link VirtualPortType }
     *
     */
    public VirtualPortType createVirtualPortType() {
	return new VirtualPortType();
    }

    /**
     * Create an instance of { @link SnapSessionType }
     *
     */
    public SnapSessionType createSnapSessionType() {
	return new SnapSessionType();
    }

    /**
     * Create an instance of { @link LocalNodeType }
     *
     */
    public LocalNodeType createLocalNodeType() {
	return new LocalNodeType();
    }

    /**
     * Create an instance of { @link EMCUEMActivityPerformedByType }
     *
     */
    public EMCUEMActivityPerformedByType createEMCUEMActivityPerformedByType() {
	return new EMCUEMActivityPerformedByType();
    }

    /**
     * Create an instance of { @link EMCUEMUnsignedLongArray }
     *
     */
    public EMCUEMUnsignedLongArray createEMCUEMUnsignedLongArray() {
	return new EMCUEMUnsignedLongArray();
    }

    /**
     * Create an instance of { @link MirrorSourceType }
     *
     */
    public MirrorSourceType createMirrorSourceType() {
	return new MirrorSourceType();
    }

    /**
     * Create an instance of { @link AutoTieringTierRelocationInfoType }
     *
     */
    public AutoTieringTierRelocationInfoType createAutoTieringTierRelocationInfoType() {
	return new AutoTieringTierRelocationInfoType();
    }

    /**
     * Create an instance of { @link SupportedPortTypesPropertyArray }
     *
     */
    public SupportedPortTypesPropertyArray createSupportedPortTypesPropertyArray() {
	return new SupportedPortTypesPropertyArray();
    }

    /**
     * Create an instance of { @link SPBackEndBusType }
     *
     */
    public SPBackEndBusType createSPBackEndBusType() {
	return new SPBackEndBusType();
    }

    /**
     * Create an instance of { @link AutoTieringTierInfoType }
     *
     */
    public AutoTieringTierInfoType createAutoTieringTierInfoType() {
	return new AutoTieringTierInfoType();
    }

    /**
     * Create an instance of { @link IOPortsType }
     *
     */
    public IOPortsType createIOPortsType() {
	return new IOPortsType();
    }

    /**
     * Create an instance of { @link AutoTieringTierRelocationInfosType }
     *
     */
    public AutoTieringTierRelocationInfosType createAutoTieringTierRelocationInfosType() {
	return new AutoTieringTierRelocationInfosType();
    }

    /**
     * Create an instance of { @link ProcessObjectsReferenceType }
     *
     */
    public ProcessObjectsReferenceType createProcessObjectsReferenceType() {
	return new ProcessObjectsReferenceType();
    }

    /**
     * Create an instance of { @link ConsistencyGroupReferenceType }
     *
     */
    public ConsistencyGroupReferenceType createConsistencyGroupReferenceType() {
	return new ConsistencyGroupReferenceType();
    }

    /**
     * Create an instance of { @link IPV4RouteType }
     *
     */
    public IPV4RouteType createIPV4RouteType() {
	return new IPV4RouteType();
    }

    /**
     * Create an instance of { @link PhysicalsType }
     *
     */
    public PhysicalsType createPhysicalsType() {
	return new PhysicalsType();
    }

    /**
     * Create an instance of { @link StorageInstanceRefsType }
     *
     */
    public StorageInstanceRefsType createStorageInstanceRefsType() {
	return new StorageInstanceRefsType();
    }

    /**
     * Create an instance of { @link MetaLUNInstancesType }
     *
     */
    public MetaLUNInstancesType createMetaLUNInstancesType() {
	return new MetaLUNInstancesType();
    }

    /**
     * Create an instance of { @link AdvancedSnapsReferenceType }
     *
     */
    public AdvancedSnapsReferenceType createAdvancedSnapsReferenceType() {
	return new AdvancedSnapsReferenceType();
    }

    /**
     * Create an instance of { @link DNSSuffixesType }
     *
     */
    public DNSSuffixesType createDNSSuffixesType() {
	return new DNSSuffixesType();
    }

    /**
     * Create an instance of { @link EMCUEMString512Type }
     *
     */
    public EMCUEMString512Type createEMCUEMString512Type() {
	return new EMCUEMString512Type();
    }

    /**
     * Create an instance of { @link ReservedLUsReferenceType }
     *
     */
    public ReservedLUsReferenceType createReservedLUsReferenceType() {
	return new ReservedLUsReferenceType();
    }

    /**
     * Create an instance of { @link FaultInfosType }
     *
     */
    public FaultInfosType createFaultInfosType() {
	return new FaultInfosType();
    }

    /**
     * Create an instance of { @link SnapViewsType }
     *
     */
    public SnapViewsType createSnapViewsType() {
	return new SnapViewsType();
    }

    /**
     * Create an instance of { @link ConsistencyGroupType }
     *
     */
    public ConsistencyGroupType createConsistencyGroupType() {
	return new ConsistencyGroupType();
    }

    /**
     * Create an instance of { @link IODevicesType }
     *
     */
    public IODevicesType createIODevicesType() {
	return new IODevicesType();
    }

    /**
     * Create an instance of { @link NTPType }
     *
     */
    public NTPType createNTPType() {
	return new NTPType();
    }

    /**
     * Create an instance of { @link PoolReferenceType }
     *
     */
    public PoolReferenceType createPoolReferenceType() {
	return new PoolReferenceType();
    }

    /**
     * Create an instance of { @link SnapShotType }
     *
     */
    public SnapShotType createSnapShotType() {
	return new SnapShotType();
    }

    /**
     * Create an instance of { @link MetaLUNInstanceType }
     *
     */
    public MetaLUNInstanceType createMetaLUNInstanceType() {
	return new MetaLUNInstanceType();
    }

    /**
     * Create an instance of { @link EMCUEMStringArray256Type }
     *
     */
    public EMCUEMStringArray256Type createEMCUEMStringArray256Type() {
	return new EMCUEMStringArray256Type();
    }

    /**
     * Create an instance of { @link FaultInfoType }
     *
     */
    public FaultInfoType createFaultInfoType() {
	return new FaultInfoType();
    }

    /**
     * Create an instance of { @link RAIDGroupType }
     *
     */
    public RAIDGroupType createRAIDGroupType() {
	return new RAIDGroupType();
    }

    /**
     * Create an instance of { @link PowerSavingFeatureType }
     *
     */
    public PowerSavingFeatureType createPowerSavingFeatureType() {
	return new PowerSavingFeatureType();
    }

    /**
     * Create an instance of { @link ReservedPoolLUsReferenceType }
     *
     */
    public ReservedPoolLUsReferenceType createReservedPoolLUsReferenceType() {
	return new ReservedPoolLUsReferenceType();
    }

    /**
     * Create an instance of { @link DiskPoolsReferenceType }
     *
     */
    public DiskPoolsReferenceType createDiskPoolsReferenceType() {
	return new DiskPoolsReferenceType();
    }

    /**
     * Create an instance of { @link NPOClasssReferenceType }
     *
     */
    public NPOClasssReferenceType createNPOClasssReferenceType() {
	return new NPOClasssReferenceType();
    }

    /**
     * Create an instance of { @link InternalLUNType }
     *
     */
    public InternalLUNType createInternalLUNType() {
	return new InternalLUNType();
    }

    /**
     * Create an instance of { @link MaximumSpeedType.Speed }
     *
     */
    public MaximumSpeedType.Speed createMaximumSpeedTypeSpeed() {
	// MaximumSpeedType.Speed is a static nested class, so it is created here without any enclosing
	// MaximumSpeedType instance. The method name joins the outer and inner class names so it stays
	// distinct from createMaximumSpeedType.
	return new MaximumSpeedType.Speed();
    }

    /**
     * Create an instance of { @link PoolProvisioningType }
     *
     */
    public PoolProvisioningType createPoolProvisioningType() {
	return new PoolProvisioningType();
    }

    /**
     * Create an instance of { @link SyncMirrorViewsType }
     *
     */
    public SyncMirrorViewsType createSyncMirrorViewsType() {
	return new SyncMirrorViewsType();
    }

    /**
     * Create an instance of { @link RAIDGroupsType }
     *
     */
    public RAIDGroupsType createRAIDGroupsType() {
	return new RAIDGroupsType();
    }

    /**
     * Create an instance of { @link ProcessObjectReferenceType }
     *
     */
    public ProcessObjectReferenceType createProcessObjectReferenceType() {
	return new ProcessObjectReferenceType();
    }

    /**
     * Create an instance of { @link CheckPointIntervalReferenceType }
     *
     */
    public CheckPointIntervalReferenceType createCheckPointIntervalReferenceType() {
	return new CheckPointIntervalReferenceType();
    }

    /**
     * Create an instance of { @link EnclosureLCCType }
     *
     */
    public EnclosureLCCType createEnclosureLCCType() {
	return new EnclosureLCCType();
    }

    /**
     * Create an instance of { @link BufferNumberPerSessionReferenceType }
     *
     */
    public BufferNumberPerSessionReferenceType createBufferNumberPerSessionReferenceType() {
	return new BufferNumberPerSessionReferenceType();
    }

    /**
     * Create an instance of { @link CopyDescriptorsType }
     *
     */
    public CopyDescriptorsType createCopyDescriptorsType() {
	return new CopyDescriptorsType();
    }

    /**
     * Create an instance of { @link SPSEIDataType }
     *
     */
    public SPSEIDataType createSPSEIDataType() {
	return new SPSEIDataType();
    }

    /**
     * Create an instance of { @link SANCopyFeatureType }
     *
     */
    public SANCopyFeatureType createSANCopyFeatureType() {
	return new SANCopyFeatureType();
    }

    /**
     * Create an instance of { @link EMCUEMStringArray128Type }
     *
     */
    public EMCUEMStringArray128Type createEMCUEMStringArray128Type() {
	return new EMCUEMStringArray128Type();
    }

    /**
     * Create an instance of { @link LUNsType }
     *
     */
    public LUNsType createLUNsType() {
	return new LUNsType();
    }

    /**
     * Create an instance of { @link SPPersonalityCardsType }
     *
     */
    public SPPersonalityCardsType createSPPersonalityCardsType() {
	return new SPPersonalityCardsType();
    }

    /**
     * Create an instance of { @link EnclosureLCCsType }
     *
     */
    public EnclosureLCCsType createEnclosureLCCsType() {
	return new EnclosureLCCsType();
    }

    /**
     * Create an instance of { @link InternalFSLType }
     *
     */
    public InternalFSLType createInternalFSLType() {
	return new InternalFSLType();
    }

    /**
     * Create an instance of { @link EMCUEMString30Type }
     *
     */
    public EMCUEMString30Type createEMCUEMString30Type() {
	return new EMCUEMString30Type();
    }

    /**
     * Create an instance of { @link DNSServersType }
     *
     */
    public DNSServersType createDNSServersType() {
	return new DNSServersType();
    }

    /**
     * Create an instance of { @link SGLUReferenceType }
     *
     */
    public SGLUReferenceType createSGLUReferenceType() {
	return new SGLUReferenceType();
    }

    /**
     * Create an instance of { @link NPOPolicysReferenceType }
     *
     */
    public NPOPolicysReferenceType createNPOPolicysReferenceType() {
	return new NPOPolicysReferenceType();
    }

    /**
     * Create an instance of { @link EnclosureEIDataType }
     *
     */
    public EnclosureEIDataType createEnclosureEIDataType() {
	return new EnclosureEIDataType();
    }

    /**
     * Create an instance of { @link CommandStatusType }
     *
     */
    public CommandStatusType createCommandStatusType() {
	return new CommandStatusType();
    }

    /**
     * Create an instance of { @link NPOPolicyType }
     *
     */
    public NPOPolicyType createNPOPolicyType() {
	return new NPOPolicyType();
    }

    /**
     * Create an instance of { @link MLUsType }
     *
     */
    public MLUsType createMLUsType() {
	return new MLUsType();
    }

    /**
     * Create an instance of { @link EMCUEMString255Type }
     *
     */
    public EMCUEMString255Type createEMCUEMString255Type() {
	return new EMCUEMString255Type();
    }

    /**
     * Create an instance of { @link ManagementsType }
     *
     */
    public ManagementsType createManagementsType() {
	return new ManagementsType();
    }

    /**
     * Create an instance of { @link BufferSizeReferenceType }
     *
     */
    public BufferSizeReferenceType createBufferSizeReferenceType() {
	return new BufferSizeReferenceType();
    }

    /**
     * Create an instance of { @link StorageGroupType }
     *
     */
    public StorageGroupType createStorageGroupType() {
	return new StorageGroupType();
    }

    /**
     * Create an instance of { @link IPV6AssignmentsType }
     *
     */
    public IPV6AssignmentsType createIPV6AssignmentsType() {
	return new IPV6AssignmentsType();
    }

    /**
     * Create an instance of { @link EMCUEMRemoteSupportMethodType }
     *
     */
    public EMCUEMRemoteSupportMethodType createEMCUEMRemoteSupportMethodType() {
	return new EMCUEMRemoteSupportMethodType();
    }

    /**
     * Create an instance of { @link MLUStorageInstanceRefType }
     *
     */
    public MLUStorageInstanceRefType createMLUStorageInstanceRefType() {
	return new MLUStorageInstanceRefType();
    }

    /**
     * Create an instance of { @link ISCSIPortalGroupsType }
     *
     */
    public ISCSIPortalGroupsType createISCSIPortalGroupsType() {
	return new ISCSIPortalGroupsType();
    }

    /**
     * Create an instance of { @link NPOScheduleEventType }
     *
     */
    public NPOScheduleEventType createNPOScheduleEventType() {
	return new NPOScheduleEventType();
    }

    /**
     * Create an instance of { @link CarrierDevicesType }
     *
     */
    public CarrierDevicesType createCarrierDevicesType() {
	return new CarrierDevicesType();
    }

    /**
     * Create an instance of { @link ISCSIPortalGroupType }
     *
     */
    public ISCSIPortalGroupType createISCSIPortalGroupType() {
	return new ISCSIPortalGroupType();
    }

    /**
     * Create an instance of { @link EMCUEMIssueType }
     *
     */
    public EMCUEMIssueType createEMCUEMIssueType() {
	return new EMCUEMIssueType();
    }

    /**
     * Create an instance of { @link SecondaryImageType }
     *
     */
    public SecondaryImageType createSecondaryImageType() {
	return new SecondaryImageType();
    }

    /**
     * Create an instance of { @link SPSTestTimeType }
     *
     */
    public SPSTestTimeType createSPSTestTimeType() {
	return new SPSTestTimeType();
    }

    /**
     * Create an instance of { @link VirtualPortsType }
     *
     */
    public VirtualPortsType createVirtualPortsType() {
	return new VirtualPortsType();
    }

    /**
     * Create an instance of { @link EMCUEMStringType }
     *
     */
    public EMCUEMStringType createEMCUEMStringType() {
	return new EMCUEMStringType();
    }

    /**
     * Create an instance of { @link FolderType }
     *
     */
    public FolderType createFolderType() {
	return new FolderType();
    }

    /**
     * Create an instance of { @link DiskpoolType }
     *
     */
    public DiskpoolType createDiskpoolType() {
	return new DiskpoolType();
    }

    /**
     * Create an instance of { @link AdvancedSnapLUsReferenceType }
     *
     */
    public AdvancedSnapLUsReferenceType createAdvancedSnapLUsReferenceType() {
	return new AdvancedSnapLUsReferenceType();
    }

    /**
     * Create an instance of { @link AutoTieringTaskRefsType }
     *
     */
    public AutoTieringTaskRefsType createAutoTieringTaskRefsType() {
	return new AutoTieringTaskRefsType();
    }

    /**
     * Create an instance of { @link SPSType }
     *
     */
    public SPSType createSPSType() {
	return new SPSType();
    }

    /**
     * Create an instance of { @link HBASPPortsType }
     *
     */
    public HBASPPortsType createHBASPPortsType() {
	return new HBASPPortsType();
    }

    /**
     * Create an instance of { @link NetworkPortsType }
     *
     */
    public NetworkPortsType createNetworkPortsType() {
	return new NetworkPortsType();
    }

    /**
     * Create an instance of { @link EFDCacheType }
     *
     */
    public EFDCacheType createEFDCacheType() {
	return new EFDCacheType();
    }

    /**
     * Create an instance of { @link MaxNumberOfFEPortsType }
     *
     */
    public MaxNumberOfFEPortsType createMaxNumberOfFEPortsType() {
	return new MaxNumberOfFEPortsType();
    }

    /**
     * Create an instance of { @link DNSType }
     *
     */
    public DNSType createDNSType() {
	return new DNSType();
    }

    /**
     * Create an instance of { @link EMCUEMUnsignedLong }
     *
     */
    public EMCUEMUnsignedLong createEMCUEMUnsignedLong() {
	return new EMCUEMUnsignedLong();
    }

    /**
     * Create an instance of { @link NPOFeatureType }
     *
     */
    public NPOFeatureType createNPOFeatureType() {
	return new NPOFeatureType();
    }

    /**
     * Create an instance of { @link UpdatePeriodsType }
     *
     */
    public UpdatePeriodsType createUpdatePeriodsType() {
	return new UpdatePeriodsType();
    }

    /**
     * Create an instance of { @link DisksReferenceType }
     *
     */
    public DisksReferenceType createDisksReferenceType() {
	return new DisksReferenceType();
    }

    /**
     * Create an instance of { @link NPOClassReferenceType }
     *
     */
    public NPOClassReferenceType createNPOClassReferenceType() {
	return new NPOClassReferenceType();
    }

    /**
     * Create an instance of { @link EMCUEMString40Type }
     *
     */
    public EMCUEMString40Type createEMCUEMString40Type() {
	return new EMCUEMString40Type();
    }

    /**
     * Create an instance of { @link RelocationEstimateRefsType }
     *
     */
    public RelocationEstimateRefsType createRelocationEstimateRefsType() {
	return new RelocationEstimateRefsType();
    }

    /**
     * Create an instance of { @link ManagementType }
     *
     */
    public ManagementType createManagementType() {
	return new ManagementType();
    }

    /**
     * Create an instance of { @link NPOClasssType }
     * 
     */
    public NPOClasssType createNPOClasssType() {
	return new NPOClasssType();
    }

    /**
     * Create an instance of { @link InternalLUNsReferenceType }
     *
     */
    public InternalLUNsReferenceType createInternalLUNsReferenceType() {
	return new InternalLUNsReferenceType();
    }

    /**
     * Create an instance of { @link IPV6AssignmentType }
     *
     */
    public IPV6AssignmentType createIPV6AssignmentType() {
	return new IPV6AssignmentType();
    }

    /**
     * Create an instance of { @link AutoTieringRelocationEstimatesType }
     *
     */
    public AutoTieringRelocationEstimatesType createAutoTieringRelocationEstimatesType() {
	return new AutoTieringRelocationEstimatesType();
    }

    /**
     * Create an instance of { @link EMCUEMPhoneNumberType }
     *
     */
    public EMCUEMPhoneNumberType createEMCUEMPhoneNumberType() {
	return new EMCUEMPhoneNumberType();
    }

    /**
     * Create an instance of { @link DiskAnalysisDataType }
     *
     */
    public DiskAnalysisDataType createDiskAnalysisDataType() {
	return new DiskAnalysisDataType();
    }

    /**
     * Create an instance of { @link PoolProvisioningFeatureType }
     *
     */
    public PoolProvisioningFeatureType createPoolProvisioningFeatureType() {
	return new PoolProvisioningFeatureType();
    }

    /**
     * Create an instance of { @link EnclosureSSCsType }
     *
     */
    public EnclosureSSCsType createEnclosureSSCsType() {
	return new EnclosureSSCsType();
    }

    /**
     * Create an instance of { @link EMCUEMStringArray64Type }
     *
     */
    public EMCUEMStringArray64Type createEMCUEMStringArray64Type() {
	return new EMCUEMStringArray64Type();
    }

    /**
     * Create an instance of { @link EnclosureEIDatasType }
     *
     */
    public EnclosureEIDatasType createEnclosureEIDatasType() {
	return new EnclosureEIDatasType();
    }

    /**
     * Create an instance of { @link EMCUEMStringVersionType }
     *
     */
    public EMCUEMStringVersionType createEMCUEMStringVersionType() {
	return new EMCUEMStringVersionType();
    }

    /**
     * Create an instance of { @link EMCUEMDateTime }
     *
     */
    public EMCUEMDateTime createEMCUEMDateTime() {
	return new EMCUEMDateTime();
    }

    /**
     * Create an instance of { @link HotSparePolicyType }
     *
     */
    public HotSparePolicyType createHotSparePolicyType() {
	return new HotSparePolicyType();
    }

    /**
     * Create an instance of { @link SnapSessionsType }
     *
     */
    public SnapSessionsType createSnapSessionsType() {
	return new SnapSessionsType();
    }

    /**
     * Create an instance of { @link AutoTieringRelocationEstimateType }
     *
     */
    public AutoTieringRelocationEstimateType createAutoTieringRelocationEstimateType() {
	return new AutoTieringRelocationEstimateType();
    }

    /**
     * Create an instance of { @link HBASPPortType }
     *
     */
    public HBASPPortType createHBASPPortType() {
	return new HBASPPortType();
    }

    /**
     * Create an instance of { @link NPOClassType }
     * 
     */
    public NPOClassType createNPOClassType() {
	return new NPOClassType();
    }

    /**
     * Create an instance of { @link RunDaysOfWeekTypePropertyArray }
     *
     */
    public RunDaysOfWeekTypePropertyArray createRunDaysOfWeekTypePropertyArray() {
	return new RunDaysOfWeekTypePropertyArray();
    }

    /**
     * Create an instance of { @link EnclosurePowerSupplysType }
     *
     */
    public EnclosurePowerSupplysType createEnclosurePowerSupplysType() {
	return new EnclosurePowerSupplysType();
    }

    /**
     * Create an instance of { @link SPPortReferenceType }
     *
     */
    public SPPortReferenceType createSPPortReferenceType() {
	return new SPPortReferenceType();
    }

    /**
     * Create an instance of { @link AutoTieringFeatureType }
     *
     */
    public AutoTieringFeatureType createAutoTieringFeatureType() {
	return new AutoTieringFeatureType();
    }

    /**
     * Create an instance of { @link ModuleDeviceType }
     *
     */
    public ModuleDeviceType createModuleDeviceType() {
	return new ModuleDeviceType();
    }

    /**
     * Create an instance of { @link AutoTieringTierRelocationEstimateType }
     *
     */
    public AutoTieringTierRelocationEstimateType createAutoTieringTierRelocationEstimateType() {
	return new AutoTieringTierRelocationEstimateType();
    }

    /**
     * Create an instance of { @link EnclosureFansType }
     *
     */
    public EnclosureFansType createEnclosureFansType() {
	return new EnclosureFansType();
    }

    /**
     * Create an instance of { @link StoragePoolsType }
     *
     */
    public StoragePoolsType createStoragePoolsType() {
	return new StoragePoolsType();
    }

    /**
     * Create an instance of { @link EMCUEMAccountSetupRequestedType }
     *
     */
    public EMCUEMAccountSetupRequestedType createEMCUEMAccountSetupRequestedType() {
	return new EMCUEMAccountSetupRequestedType();
    }

    /**
     * Create an instance of { @link SCDestinationsType }
     *
     */
    public SCDestinationsType createSCDestinationsType() {
	return new SCDestinationsType();
    }

    /**
     * Create an instance of { @link VNPortsType }
     *
     */
    public VNPortsType createVNPortsType() {
	return new VNPortsType();
    }

    /**
     * Create an instance of { @link IPV4RoutesType }
     *
     */
    public IPV4RoutesType createIPV4RoutesType() {
	return new IPV4RoutesType();
    }

    /**
     * Create an instance of { @link MirrorGroupType }
     *
     */
    public MirrorGroupType createMirrorGroupType() {
	return new MirrorGroupType();
    }

    /**
     * Create an instance of { @link EMCUEMStringWWNType }
     *
     */
    public EMCUEMStringWWNType createEMCUEMStringWWNType() {
	return new EMCUEMStringWWNType();
    }

    /**
     * Create an instance of { @link MemberLUsReferenceType }
     *
     */
    public MemberLUsReferenceType createMemberLUsReferenceType() {
	return new MemberLUsReferenceType();
    }

    /**
     * Create an instance of { @link AutoTieringTierInfosType }
     *
     */
    public AutoTieringTierInfosType createAutoTieringTierInfosType() {
	return new AutoTieringTierInfosType();
    }

    /**
     * Create an instance of { @link StorageProcessorType }
     *
     */
    public StorageProcessorType createStorageProcessorType() {
	return new StorageProcessorType();
    }

    /**
     * Create an instance of { @link AutoTieringScheduleType }
     *
     */
    public AutoTieringScheduleType createAutoTieringScheduleType() {
	return new AutoTieringScheduleType();
    }

    /**
     * Create an instance of { @link PortSpeedsAllowedPropertyArray }
     *
     */
    public PortSpeedsAllowedPropertyArray createPortSpeedsAllowedPropertyArray() {
	return new PortSpeedsAllowedPropertyArray();
    }

    /**
     * Create an instance of { @link ScheduleRefsType }
     *
     */
    public ScheduleRefsType createScheduleRefsType() {
	return new ScheduleRefsType();
    }

    /**
     * Create an instance of { @link EMCUEMSignedLong }
     *
     */
    public EMCUEMSignedLong createEMCUEMSignedLong() {
	return new EMCUEMSignedLong();
    }

    /**
     * Create an instance of { @link MLUType }
     *
     */
    public MLUType createMLUType() {
	return new MLUType();
    }

    /**
     * Create an instance of { @link CLARiiONType }
     *
     */
    public CLARiiONType createCLARiiONType() {
	// This gives a bare CLARiiONType with no element name attached. To marshal it as the document
	// root, wrap it with createCLARiiON, which supplies the CLARiiON name from the namespace
	// declared above.
	return new CLARiiONType();
    }

    /**
     * Create an instance of { @link LUReferenceType }
     */
    public LUReferenceType createLUReferenceType() {
	return new LUReferenceType();
    }

    /**
     * Create an instance of { @link ConsistencyGroupsType }
     *
     */
    public ConsistencyGroupsType createConsistencyGroupsType() {
	return new ConsistencyGroupsType();
    }

    /**
     * Create an instance of { @link AdvancedSnapFeatureType }
     *
     */
    public AdvancedSnapFeatureType createAdvancedSnapFeatureType() {
	return new AdvancedSnapFeatureType();
    }

    /**
     * Create an instance of { @link EMCUEMString256Type }
     *
     */
    public EMCUEMString256Type createEMCUEMString256Type() {
	return new EMCUEMString256Type();
    }

    /**
     * Create an instance of { @link MaximumTransmissionUnitAllowedPropertyArray }
     *
     */
    public MaximumTransmissionUnitAllowedPropertyArray createMaximumTransmissionUnitAllowedPropertyArray() {
	return new MaximumTransmissionUnitAllowedPropertyArray();
    }

    /**
     * Create an instance of { @link EFDCacheComponentsType }
     *
     */
    public EFDCacheComponentsType createEFDCacheComponentsType() {
	return new EFDCacheComponentsType();
    }

    /**
     * Create an instance of { @link SGConnectionPathsType }
     *
     */
    public SGConnectionPathsType createSGConnectionPathsType() {
	return new SGConnectionPathsType();
    }

    /**
     * Create an instance of { @link SnapCloneFeatureType }
     *
     */
    public SnapCloneFeatureType createSnapCloneFeatureType() {
	return new SnapCloneFeatureType();
    }

    /**
     * Create an instance of { @link HeartBeatFeaturesType }
     *
     */
    public HeartBeatFeaturesType createHeartBeatFeaturesType() {
	return new HeartBeatFeaturesType();
    }

    /**
     * Create an instance of { @link EFDCachesType }
     *
     */
    public EFDCachesType createEFDCachesType() {
	return new EFDCachesType();
    }

    /**
     * Create an instance of { @link IssuesType }
     *
     */
    public IssuesType createIssuesType() {
	return new IssuesType();
    }

    /**
     * Create an instance of { @link NTPServerKeysType }
     *
     */
    public NTPServerKeysType createNTPServerKeysType() {
	return new NTPServerKeysType();
    }

    /**
     * Create an instance of { @link EMCUEMString75Type }
     *
     */
    public EMCUEMString75Type createEMCUEMString75Type() {
	return new EMCUEMString75Type();
    }

    /**
     * Create an instance of { @link ServerSupportType }
     *
     */
    public ServerSupportType createServerSupportType() {
	return new ServerSupportType();
    }

    /**
     * Create an instance of { @link TierRelocationInfoReferenceType }
     *
     */
    public TierRelocationInfoReferenceType createTierRelocationInfoReferenceType() {
	return new TierRelocationInfoReferenceType();
    }

    /**
     * Create an instance of { @link EnclosureSPSsReferenceType }
     *
     */
    public EnclosureSPSsReferenceType createEnclosureSPSsReferenceType() {
	return new EnclosureSPSsReferenceType();
    }

    /**
     * Create an instance of { @link SupportedTaskTypesPropertyArray }
     *
     */
    public SupportedTaskTypesPropertyArray createSupportedTaskTypesPropertyArray() {
	return new SupportedTaskTypesPropertyArray();
    }

    /**
     * Create an instance of { @link MaxNumberOfFEPortType }
     *
     */
    public MaxNumberOfFEPortType createMaxNumberOfFEPortType() {
	return new MaxNumberOfFEPortType();
    }

    /**
     * Create an instance of { @link SPPortType }
     *
     */
    public SPPortType createSPPortType() {
	return new SPPortType();
    }

    /**
     * Create an instance of { @link TierRelocationInfoRefsType }
     *
     */
    public TierRelocationInfoRefsType createTierRelocationInfoRefsType() {
	return new TierRelocationInfoRefsType();
    }

    /**
     * Create an instance of { @link EMCUEMBase64Binary }
     *
     */
    public EMCUEMBase64Binary createEMCUEMBase64Binary() {
	return new EMCUEMBase64Binary();
    }

    /**
     * Create an instance of { @link MirrorSourcesType }
     *
     */
    public MirrorSourcesType createMirrorSourcesType() {
	return new MirrorSourcesType();
    }

    /**
     * Create an instance of { @link SPSsType }
     *
     */
    public SPSsType createSPSsType() {
	return new SPSsType();
    }

    /**
     * Create an instance of { @link ExtendedReservedLUsReferenceType }
     *
     */
    public ExtendedReservedLUsReferenceType createExtendedReservedLUsReferenceType() {
	return new ExtendedReservedLUsReferenceType();
    }

    /**
     * Create an instance of { @link ExtendedReservedLUReferenceType }
     *
     */
    public ExtendedReservedLUReferenceType createExtendedReservedLUReferenceType() {
	return new ExtendedReservedLUReferenceType();
    }

    /**
     * Create an instance of { @link EMCUEMString10Type }
     *
     */
    public EMCUEMString10Type createEMCUEMString10Type() {
	return new EMCUEMString10Type();
    }

    /**
     * Create an instance of { @link EMCUEMDouble }
     *
     */
    public EMCUEMDouble createEMCUEMDouble() {
	return new EMCUEMDouble();
    }

    /**
     * Create an instance of { @link AutoTieringSchedulesType }
     *
     */
    public AutoTieringSchedulesType createAutoTieringSchedulesType() {
	return new AutoTieringSchedulesType();
    }

    /**
     * Create an instance of { @link DiskPoolReferenceType }
     *
     */
    public DiskPoolReferenceType createDiskPoolReferenceType() {
	return new DiskPoolReferenceType();
    }

    /**
     * Create an instance of { @link IPV4AssignmentType }
     *
     */
    public IPV4AssignmentType createIPV4AssignmentType() {
	return new IPV4AssignmentType();
    }

    /**
     * Create an instance of { @link DiskType }
     *
     */
    public DiskType createDiskType() {
	return new DiskType();
    }

    /**
     * Create an instance of { @link ASyncMirrorViewFeatureType }
     *
     */
    public ASyncMirrorViewFeatureType createASyncMirrorViewFeatureType() {
	return new ASyncMirrorViewFeatureType();
    }

    /**
     * Create an instance of { @link EMCUEMServiceActivityType }
     *
     */
    public EMCUEMServiceActivityType createEMCUEMServiceActivityType() {
	return new EMCUEMServiceActivityType();
    }

    /**
     * Create an instance of { @link CopyDescriptorType }
     *
     */
    public CopyDescriptorType createCopyDescriptorType() {
	return new CopyDescriptorType();
    }

    /**
     * Create an instance of { @link CompressionFeatureType }
     *
     */
    public CompressionFeatureType createCompressionFeatureType() {
	return new CompressionFeatureType();
    }

    /**
     * Create an instance of { @link ProcessObjectType }
     *
     */
    public ProcessObjectType createProcessObjectType() {
	return new ProcessObjectType();
    }

    /**
     * Create an instance of { @link LogicalsType }
     *
     */
    public LogicalsType createLogicalsType() {
	return new LogicalsType();
    }

    /**
     * Create an instance of { @link DisksType }
     *
     */
    public DisksType createDisksType() {
	return new DisksType();
    }

    /**
     * Create an instance of { @link CompressionSessionsType }
     *
     */
    public CompressionSessionsType createCompressionSessionsType() {
	return new CompressionSessionsType();
    }

    /**
     * Create an instance of { @link SPPersonalityCardType }
     *
     */
    public SPPersonalityCardType createSPPersonalityCardType() {
	return new SPPersonalityCardType();
    }

    /**
     * Create an instance of { @link FederationType }
     *
     */
    public FederationType createFederationType() {
	return new FederationType();
    }

    /**
     * Create an instance of { @link SnapViewFeatureType }
     *
     */
    public SnapViewFeatureType createSnapViewFeatureType() {
	return new SnapViewFeatureType();
    }

    /**
     * Create an instance of { @link AdvancedSnapLUReferenceType }
     *
     */
    public AdvancedSnapLUReferenceType createAdvancedSnapLUReferenceType() {
	return new AdvancedSnapLUReferenceType();
    }

    /**
     * Create an instance of { @link EMCUEMString50Type }
     *
     */
    public EMCUEMString50Type createEMCUEMString50Type() {
	return new EMCUEMString50Type();
    }

    /**
     * Create an instance of { @link MetaLUNsType }
     *
     */
    public MetaLUNsType createMetaLUNsType() {
	return new MetaLUNsType();
    }

    /**
     * Create an instance of { @link LUNsReferenceType }
     *
     */
    public LUNsReferenceType createLUNsReferenceType() {
	return new LUNsReferenceType();
    }

    /**
     * Create an instance of { @link MaxNumberOfConcurrentSessionsReferenceType }
     *
     */
    public MaxNumberOfConcurrentSessionsReferenceType createMaxNumberOfConcurrentSessionsReferenceType() {
	return new MaxNumberOfConcurrentSessionsReferenceType();
    }

    /**
     * Create an instance of { @link AutoTieringsType }
     *
     */
    public AutoTieringsType createAutoTieringsType() {
	return new AutoTieringsType();
    }

    /**
     * Create an instance of { @link RaidTypesArray }
     *
     */
    public RaidTypesArray createRaidTypesArray() {
	return new RaidTypesArray();
    }

    /**
     * Create an instance of { @link SPPortsType }
     *
     */
    public SPPortsType createSPPortsType() {
	return new SPPortsType();
    }

    /**
     * Create an instance of { @link SGConnectionPathType }
     *
     */
    public SGConnectionPathType createSGConnectionPathType() {
	return new SGConnectionPathType();
    }

    /**
     * Create an instance of { @link MLUsReferenceType }
     *
     */
    public MLUsReferenceType createMLUsReferenceType() {
	return new MLUsReferenceType();
    }

    /**
     * Create an instance of { @link NTPKeyValuesType }
     *
     */
    public NTPKeyValuesType createNTPKeyValuesType() {
	return new NTPKeyValuesType();
    }

    /**
     * Create an instance of { @link AutoTieringTasksType }
     *
     */
    public AutoTieringTasksType createAutoTieringTasksType() {
	return new AutoTieringTasksType();
    }

    /**
     * Create an instance of { @link EMCUEMUnsignedShort }
     *
     */
    public EMCUEMUnsignedShort createEMCUEMUnsignedShort() {
	return new EMCUEMUnsignedShort();
    }

    /**
     * Create an instance of { @link PoolsReferenceType }
     *
     */
    public PoolsReferenceType createPoolsReferenceType() {
	return new PoolsReferenceType();
    }

    /**
     * Create an instance of { @link EnclosureFanType }
     *
     */
    public EnclosureFanType createEnclosureFanType() {
	return new EnclosureFanType();
    }

    /**
     * Create an instance of { @link ScheduleReferenceType }
     *
     */
    public ScheduleReferenceType createScheduleReferenceType() {
	return new ScheduleReferenceType();
    }

    /**
     * Create an instance of { @link SNMPCommunityStringsType }
     *
     */
    public SNMPCommunityStringsType createSNMPCommunityStringsType() {
	return new SNMPCommunityStringsType();
    }

    /**
     * Create an instance of { @link MetaLUNComponentType }
     *
     */
    public MetaLUNComponentType createMetaLUNComponentType() {
	return new MetaLUNComponentType();
    }

    /**
     * Create an instance of { @link IDBasedReferenceType }
     *
     */
    public IDBasedReferenceType createIDBasedReferenceType() {
	return new IDBasedReferenceType();
    }

    /**
     * Create an instance of { @link EMCUEMUnsignedInt }
     *
     */
    public EMCUEMUnsignedInt createEMCUEMUnsignedInt() {
	return new EMCUEMUnsignedInt();
    }

    /**
     * Create an instance of { @link EnclosurePowerSupplyType }
     *
     */
    public EnclosurePowerSupplyType createEnclosurePowerSupplyType() {
	return new EnclosurePowerSupplyType();
    }

    /**
     * Create an instance of { @link EIDataType }
     *
     */
    public EIDataType createEIDataType() {
	return new EIDataType();
    }

    /**
     * Create an instance of { @link WWNBasedReferenceType }
     *
     */
    public WWNBasedReferenceType createWWNBasedReferenceType() {
	return new WWNBasedReferenceType();
    }

    /**
     * Create an instance of { @link EMCUEMString100Type }
     *
     */
    public EMCUEMString100Type createEMCUEMString100Type() {
	return new EMCUEMString100Type();
    }

    /**
     * Create an instance of { @link SnapSessionReferenceType }
     *
     */
    public SnapSessionReferenceType createSnapSessionReferenceType() {
	return new SnapSessionReferenceType();
    }

    /**
     * Create an instance of { @link CarrierDeviceType }
     *
     */
    public CarrierDeviceType createCarrierDeviceType() {
	return new CarrierDeviceType();
    }

    /**
     * Create an instance of { @link PoolType }
     *
     */
    public PoolType createPoolType() {
	return new PoolType();
    }

    /**
     * Create an instance of { @link MigrationType }
     *
     */
    public MigrationType createMigrationType() {
	return new MigrationType();
    }

    /**
     * Create an instance of { @link EMCUEMString128Type }
     *
     */
    public EMCUEMString128Type createEMCUEMString128Type() {
	return new EMCUEMString128Type();
    }

    /**
     * Create an instance of { @link NTPServersType }
     *
     */
    public NTPServersType createNTPServersType() {
	return new NTPServersType();
    }

    /**
     * Create an instance of { @link EMCUEMPowerLinkNeededType }
     *
     */
    public EMCUEMPowerLinkNeededType createEMCUEMPowerLinkNeededType() {
	return new EMCUEMPowerLinkNeededType();
    }

    /**
     * Create an instance of { @link StorageProcessorsType }
     *
     */
    public StorageProcessorsType createStorageProcessorsType() {
	return new StorageProcessorsType();
    }

    /**
     * Create an instance of { @link ConnectedHBAsType }
     *
     */
    public ConnectedHBAsType createConnectedHBAsType() {
	return new ConnectedHBAsType();
    }

    /**
     * Create an instance of { @link EMCUEMString1024Type }
     *
     */
    public EMCUEMString1024Type createEMCUEMString1024Type() {
	return new EMCUEMString1024Type();
    }

    /**
     * Create an instance of { @link SoftwaresType }
     *
     */
    public SoftwaresType createSoftwaresType() {
	return new SoftwaresType();
    }

    /**
     * Create an instance of { @link EFDCacheComponentType }
     *
     */
    public EFDCacheComponentType createEFDCacheComponentType() {
	return new EFDCacheComponentType();
    }

    /**
     * Create an instance of { @link SCDestinationType }
     *
     */
    public SCDestinationType createSCDestinationType() {
	return new SCDestinationType();
    }

    /**
     * Create an instance of { @link EMCUEMStringArray1024Type }
     *
     */
    public EMCUEMStringArray1024Type createEMCUEMStringArray1024Type() {
	return new EMCUEMStringArray1024Type();
    }

    /**
     * Create an instance of { @link MaximumSpeedType }
     *
     */
    public MaximumSpeedType createMaximumSpeedType() {
	// This creates only the outer MaximumSpeedType. Its nested Speed objects come from
	// createMaximumSpeedTypeSpeed.
	return new MaximumSpeedType();
    }

    /**
     * Create an instance of { @link EnclosureSPSReferenceType }
     *
     */
    public EnclosureSPSReferenceType createEnclosureSPSReferenceType() {
	return new EnclosureSPSReferenceType();
    }

    /**
     * Create an instance of { @link CloneGroupsType }
     *
     */
    public CloneGroupsType createCloneGroupsType() {
	return new CloneGroupsType();
    }

    /**
     * Create an instance of { @link AutoTieringTaskRefType }
     *
     */
    public AutoTieringTaskRefType createAutoTieringTaskRefType() {
	return new AutoTieringTaskRefType();
    }

    /**
     * Create an instance of { @link EMCUEMString64Type }
     *
     */
    public EMCUEMString64Type createEMCUEMString64Type() {
	return new EMCUEMString64Type();
    }

    /**
     * Create an instance of { @link InternalFSLsType }
     *
     */
    public InternalFSLsType createInternalFSLsType() {
	// Like the other collection-style types here, this returns an empty holder. Entries come from
	// the matching single-item factory, here createInternalFSLType.
	return new InternalFSLsType();
    }

    /**
     * Create an instance of { @link UpdatePeriodsType.Value }
     *
     */
    public UpdatePeriodsType.Value createUpdatePeriodsTypeValue() {
	// UpdatePeriodsType.Value is a static nested class and needs no UpdatePeriodsType instance to
	// exist. Its method name joins the outer and inner names so it does not clash with
	// createUpdatePeriodsType or with the Value factory of UpdateScheduleTypesType.
	return new UpdatePeriodsType.Value();
    }

    /**
     * Create an instance of { @link ServerFeatureType }
     *
     */
    public ServerFeatureType createServerFeatureType() {
	return new ServerFeatureType();
    }

    /**
     * Create an instance of { @link DataEncryptionFeatureType }
     *
     */
    public DataEncryptionFeatureType createDataEncryptionFeatureType() {
	return new DataEncryptionFeatureType();
    }

    /**
     * Create an instance of { @link EMCUEMUnsignedIntArray }
     *
     */
    public EMCUEMUnsignedIntArray createEMCUEMUnsignedIntArray() {
	return new EMCUEMUnsignedIntArray();
    }

    /**
     * Create an instance of { @link DiskpoolsType }
     *
     */
    public DiskpoolsType createDiskpoolsType() {
	return new DiskpoolsType();
    }

    /**
     * Create an instance of { @link SyncMirrorViewFeatureType }
     *
     */
    public SyncMirrorViewFeatureType createSyncMirrorViewFeatureType() {
	return new SyncMirrorViewFeatureType();
    }

    /**
     * Create an instance of { @link AdvancedSnapSetType }
     *
     */
    public AdvancedSnapSetType createAdvancedSnapSetType() {
	return new AdvancedSnapSetType();
    }

    /**
     * Create an instance of { @link EMCUEMDecimal }
     *
     */
    public EMCUEMDecimal createEMCUEMDecimal() {
	return new EMCUEMDecimal();
    }

    /**
     * Create an instance of { @link FCoEPortsType }
     *
     */
    public FCoEPortsType createFCoEPortsType() {
	return new FCoEPortsType();
    }

    /**
     * Create an instance of { @link UpdateScheduleTypesType.Value }
     *
     */
    public UpdateScheduleTypesType.Value createUpdateScheduleTypesTypeValue() {
	// UpdateScheduleTypesType.Value is a different nested class from UpdatePeriodsType.Value even
	// though both are named Value. The joined method name keeps the two factories apart in this
	// one registry.
	return new UpdateScheduleTypesType.Value();
    }

    /**
     * Create an instance of { @link SNMPCommunityStringType }
     *
     */
    public SNMPCommunityStringType createSNMPCommunityStringType() {
	return new SNMPCommunityStringType();
    }

    /**
     * Create an instance of { @link SupportedClassesForSchedulingArray }
     *
     */
    public SupportedClassesForSchedulingArray createSupportedClassesForSchedulingArray() {
	return new SupportedClassesForSchedulingArray();
    }

    /**
     * Create an instance of { @link JAXBElement }{ @code <}{ @link CLARiiONType }{ @code >}}
     * 
     * @param value
     * @return
     *     the new instance of { @link JAXBElement }{ @code <}{ @link CLARiiONType }{ @code >}
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/Common_CLARiiON_schema", name = "CLARiiON")
    public JAXBElement<CLARiiONType> createCLARiiON(CLARiiONType value) {
	// JAXBElement turns a null scope into GlobalScope, which marks CLARiiON as a top-level element
	// of the schema rather than one local to some enclosing type. CLARiiONType.class fixes the
	// declared type that JAXB binds the element to. If value is null, isNil() on the returned
	// element reports true.
	return new JAXBElement<CLARiiONType>(_CLARiiON_QNAME, CLARiiONType.class, null, value);
    }

}
