/*
 * Supplies the JAXB runtime and callers with factory methods for the schema-bound classes of this
 * package, plus one element declaration that wraps a CLARiiONType value as a named XML element.
 * JAXB locates the class through @XmlRegistry and reads the return types of its methods to learn
 * which classes belong to a context built from this package. Each create method only calls a
 * no-argument constructor and returns the new object. The class keeps no mutable state, and the
 * only shared value is the constant QName used by createCLARiiON, so the methods can be called in
 * any order, any number of times.
 */
package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _CLARiiON_QNAME = new QName("http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_schema", "CLARiiON");

    /**
     * Each factory method follows this pattern: call the no-argument constructor and hand back the
     * new object. Nothing is cached or pooled, so two calls never return the same instance. This
     * method sets no fields, so the returned object holds only what its own constructor gives it.
     * Any unchecked exception from that constructor reaches the caller unchanged.
     */
    public SPPortType createSPPortType() {
        return new SPPortType();
    }

    public StorageProcessorType createStorageProcessorType() {
        return new StorageProcessorType();
    }

    public SGConnectionPathsType createSGConnectionPathsType() {
        return new SGConnectionPathsType();
    }

    /**
     * The declared return type is the concrete class. Callers therefore get SGLUsType directly,
     * with no cast or JAXBElement wrapper to unpack, unlike the element method at the end of the
     * class.
     */
    public SGLUsType createSGLUsType() {
        return new SGLUsType();
    }

    public NetworkPortsType createNetworkPortsType() {
        return new NetworkPortsType();
    }

    public MirrorSourceType createMirrorSourceType() {
        return new MirrorSourceType();
    }

    public CompressionFeatureType createCompressionFeatureType() {
        return new CompressionFeatureType();
    }

    public LUNsReferenceType createLUNsReferenceType() {
        return new LUNsReferenceType();
    }

    public SCDestinationsType createSCDestinationsType() {
        return new SCDestinationsType();
    }

    public NTPType createNTPType() {
        return new NTPType();
    }

    public MLUsType createMLUsType() {
        return new MLUsType();
    }

    /**
     * ClarString1024Type, ClarString128Type, ClarString256Type, ClarString64Type,
     * ClarStringWWNType and ClarStringType are distinct classes, each with its own factory method.
     * The method chosen fixes the class produced. Nothing in this factory converts one into
     * another or checks a value's length.
     */
    public ClarString1024Type createClarString1024Type() {
        return new ClarString1024Type();
    }

    public RAIDGroupType createRAIDGroupType() {
        return new RAIDGroupType();
    }

    public DiskType createDiskType() {
        return new DiskType();
    }

    /**
     * ClarStringArray1024Type is one of several array-named classes here, alongside
     * ClarStringArray64Type, ClarStringArray128Type and ClarStringArray256Type. The factory
     * creates them the same way as every other class and adds no entries to the result.
     */
    public ClarStringArray1024Type createClarStringArray1024Type() {
        return new ClarStringArray1024Type();
    }

    public SPPersonalityCardType createSPPersonalityCardType() {
        return new SPPersonalityCardType();
    }

    public ClarString128Type createClarString128Type() {
        return new ClarString128Type();
    }

    /**
     * Value is a static nested class of UpdateScheduleTypesType, since the new expression here has
     * no enclosing instance. The method name joins the outer and inner class names, so it cannot
     * clash with createUpdateScheduleTypesType. A Value created here is not attached to any
     * UpdateScheduleTypesType; the caller must place it wherever it belongs.
     */
    public UpdateScheduleTypesType.Value createUpdateScheduleTypesTypeValue() {
        return new UpdateScheduleTypesType.Value();
    }

    public SnapViewsType createSnapViewsType() {
        return new SnapViewsType();
    }

    public IPV4RouteType createIPV4RouteType() {
        return new IPV4RouteType();
    }

    public SoftwareType createSoftwareType() {
        return new SoftwareType();
    }

    public SecondaryImageType createSecondaryImageType() {
        return new SecondaryImageType();
    }

    public AutoTieringTierInfosType createAutoTieringTierInfosType() {
        return new AutoTieringTierInfosType();
    }

    public MLUType createMLUType() {
        return new MLUType();
    }

    public DiskReferenceType createDiskReferenceType() {
        return new DiskReferenceType();
    }

    public RelocationEstimateRefsType createRelocationEstimateRefsType() {
        return new RelocationEstimateRefsType();
    }

    public CopyDescriptorType createCopyDescriptorType() {
        return new CopyDescriptorType();
    }

    public AutoTieringTaskRefsType createAutoTieringTaskRefsType() {
        return new AutoTieringTaskRefsType();
    }

    public CommandStatusesType createCommandStatusesType() {
        return new CommandStatusesType();
    }

    public HeartBeatFeaturesType createHeartBeatFeaturesType() {
        return new HeartBeatFeaturesType();
    }

    public MetaLUNInstancesType createMetaLUNInstancesType() {
        return new MetaLUNInstancesType();
    }

    public SANCopyFeatureType createSANCopyFeatureType() {
        return new SANCopyFeatureType();
    }

    /**
     * createLUNType and createLUNsType, along with many other pairs that differ by a plural
     * letter, return different classes. Renaming or deleting one method of a pair leaves the other
     * untouched.
     */
    public LUNType createLUNType() {
        return new LUNType();
    }

    /**
     * Creates only the outer UpdateScheduleTypesType. No nested Value is made or added here, so a
     * caller who needs one calls createUpdateScheduleTypesTypeValue separately.
     */
    public UpdateScheduleTypesType createUpdateScheduleTypesType() {
        return new UpdateScheduleTypesType();
    }

    public ClarStringArray256Type createClarStringArray256Type() {
        return new ClarStringArray256Type();
    }

    public ISCSIPortalGroupType createISCSIPortalGroupType() {
        return new ISCSIPortalGroupType();
    }

    public AutoTieringTierRelocationEstimatesType createAutoTieringTierRelocationEstimatesType() {
        return new AutoTieringTierRelocationEstimatesType();
    }

    public EnclosureDiskReferenceType createEnclosureDiskReferenceType() {
        return new EnclosureDiskReferenceType();
    }

    /**
     * The return type is what registers SupportedClassesForSchedulingArray with a context built
     * from this package. This method is one such entry point for that class; dropping it can leave
     * the class unknown to the context unless another bound class reaches it.
     */
    public SupportedClassesForSchedulingArray createSupportedClassesForSchedulingArray() {
        return new SupportedClassesForSchedulingArray();
    }

    public EnclosureFanType createEnclosureFanType() {
        return new EnclosureFanType();
    }

    public CloneGroupType createCloneGroupType() {
        return new CloneGroupType();
    }

    public LocalNodeType createLocalNodeType() {
        return new LocalNodeType();
    }

    public VNPortsType createVNPortsType() {
        return new VNPortsType();
    }

    public EnclosuresType createEnclosuresType() {
        return new EnclosuresType();
    }

    public ConnectedHBAType createConnectedHBAType() {
        return new ConnectedHBAType();
    }

    public TierRelocationInfoReferenceType createTierRelocationInfoReferenceType() {
        return new TierRelocationInfoReferenceType();
    }

    public StorageInstanceRefsType createStorageInstanceRefsType() {
        return new StorageInstanceRefsType();
    }

    public LUNsType createLUNsType() {
        return new LUNsType();
    }

    public ModuleDeviceType createModuleDeviceType() {
        return new ModuleDeviceType();
    }

    public AutoTieringsType createAutoTieringsType() {
        return new AutoTieringsType();
    }

    public PrivilegedUserType createPrivilegedUserType() {
        return new PrivilegedUserType();
    }

    public DiskpoolsType createDiskpoolsType() {
        return new DiskpoolsType();
    }

    public MLUsReferenceType createMLUsReferenceType() {
        return new MLUsReferenceType();
    }

    public PoolsType createPoolsType() {
        return new PoolsType();
    }

    public AutoTieringTasksType createAutoTieringTasksType() {
        return new AutoTieringTasksType();
    }

    public SPBackEndBussType createSPBackEndBussType() {
        return new SPBackEndBussType();
    }

    public NTPServerKeysType createNTPServerKeysType() {
        return new NTPServerKeysType();
    }

    public ScheduleReferenceType createScheduleReferenceType() {
        return new ScheduleReferenceType();
    }

    public EFDCacheComponentType createEFDCacheComponentType() {
        return new EFDCacheComponentType();
    }

    /**
     * StatusReferenceType is produced with no arguments, like every class in this factory. Any
     * values it must carry have to be set on the returned object after the call.
     */
    public StatusReferenceType createStatusReferenceType() {
        return new StatusReferenceType();
    }

    public VirtualServerPollTargetsType createVirtualServerPollTargetsType() {
        return new VirtualServerPollTargetsType();
    }

    public IOPortType createIOPortType() {
        return new IOPortType();
    }

    public InternalLUNsType createInternalLUNsType() {
        return new InternalLUNsType();
    }

    public CompressionSessionType createCompressionSessionType() {
        return new CompressionSessionType();
    }

    public HBAAttachedSystemsType createHBAAttachedSystemsType() {
        return new HBAAttachedSystemsType();
    }

    public SnapShotsType createSnapShotsType() {
        return new SnapShotsType();
    }

    public ExtendedReservedLUsReferenceType createExtendedReservedLUsReferenceType() {
        return new ExtendedReservedLUsReferenceType();
    }

    public EnclosureMidPlanesType createEnclosureMidPlanesType() {
        return new EnclosureMidPlanesType();
    }

    public MigrationsType createMigrationsType() {
        return new MigrationsType();
    }

    public MirrorSourcesType createMirrorSourcesType() {
        return new MirrorSourcesType();
    }

    public CarrierDeviceType createCarrierDeviceType() {
        return new CarrierDeviceType();
    }

    public IPV4AssignmentType createIPV4AssignmentType() {
        return new IPV4AssignmentType();
    }

    public AutoTieringTierInfoType createAutoTieringTierInfoType() {
        return new AutoTieringTierInfoType();
    }

    public BufferSizeReferenceType createBufferSizeReferenceType() {
        return new BufferSizeReferenceType();
    }

    public HBASPPortType createHBASPPortType() {
        return new HBASPPortType();
    }

    public SyncMirrorViewsType createSyncMirrorViewsType() {
        return new SyncMirrorViewsType();
    }

    public LogicalsType createLogicalsType() {
        return new LogicalsType();
    }

    public ClarStringArray64Type createClarStringArray64Type() {
        return new ClarStringArray64Type();
    }

    public MetaLUNsType createMetaLUNsType() {
        return new MetaLUNsType();
    }

    public VirtualPortType createVirtualPortType() {
        return new VirtualPortType();
    }

    public EnclosureLCCsType createEnclosureLCCsType() {
        return new EnclosureLCCsType();
    }

    public MetaLUNType createMetaLUNType() {
        return new MetaLUNType();
    }

    public CarrierDevicesType createCarrierDevicesType() {
        return new CarrierDevicesType();
    }

    public SnapClonesType createSnapClonesType() {
        return new SnapClonesType();
    }

    public SPSType createSPSType() {
        return new SPSType();
    }

    public MaximumSpeedType createMaximumSpeedType() {
        return new MaximumSpeedType();
    }

    /**
     * Returns a bare CLARiiONType with no element name attached. To marshal it as the named root
     * element, pass it to createCLARiiON, which adds the qualified name from _CLARiiON_QNAME. This
     * factory adds no root-element annotation of its own.
     */
    public CLARiiONType createCLARiiONType() {
        return new CLARiiONType();
    }

    public SnapSessionReferenceType createSnapSessionReferenceType() {
        return new SnapSessionReferenceType();
    }

    public AutoTieringTierRelocationInfosType createAutoTieringTierRelocationInfosType() {
        return new AutoTieringTierRelocationInfosType();
    }

    public ASyncMirrorViewFeatureType createASyncMirrorViewFeatureType() {
        return new ASyncMirrorViewFeatureType();
    }

    public DisksType createDisksType() {
        return new DisksType();
    }

    public BufferNumberPerSessionReferenceType createBufferNumberPerSessionReferenceType() {
        return new BufferNumberPerSessionReferenceType();
    }

    public ExtendedReservedLUReferenceType createExtendedReservedLUReferenceType() {
        return new ExtendedReservedLUReferenceType();
    }

    public AutoTieringTaskType createAutoTieringTaskType() {
        return new AutoTieringTaskType();
    }

    public SPBackEndBusType createSPBackEndBusType() {
        return new SPBackEndBusType();
    }

    /**
     * ClarUnsignedShort, ClarUnsignedInt, ClarUnsignedLong, ClarSignedInt, ClarDouble and
     * ClarBoolean each get their own factory method like the other classes. The factory passes no
     * initial number or flag to them.
     */
    public ClarUnsignedShort createClarUnsignedShort() {
        return new ClarUnsignedShort();
    }

    public SPSEIDataType createSPSEIDataType() {
        return new SPSEIDataType();
    }

    public SnapSessionType createSnapSessionType() {
        return new SnapSessionType();
    }

    /**
     * Speed is a static nested class of MaximumSpeedType and is created without any
     * MaximumSpeedType instance. The method name prefixes the outer class name, following the same
     * scheme as the two Value factories. A caller must attach the Speed to its owner; this method
     * does not.
     */
    public MaximumSpeedType.Speed createMaximumSpeedTypeSpeed() {
        return new MaximumSpeedType.Speed();
    }

    public InternalLUNsReferenceType createInternalLUNsReferenceType() {
        return new InternalLUNsReferenceType();
    }

    public ScheduleRefsType createScheduleRefsType() {
        return new ScheduleRefsType();
    }

    public IODevicesType createIODevicesType() {
        return new IODevicesType();
    }

    public NetworkPortType createNetworkPortType() {
        return new NetworkPortType();
    }

    public RAIDGroupsReferenceType createRAIDGroupsReferenceType() {
        return new RAIDGroupsReferenceType();
    }

    public SPSsType createSPSsType() {
        return new SPSsType();
    }

    public DiskpoolType createDiskpoolType() {
        return new DiskpoolType();
    }

    public LUsType createLUsType() {
        return new LUsType();
    }

    public SPSTestTimesType createSPSTestTimesType() {
        return new SPSTestTimesType();
    }

    public NetworkFeatureType createNetworkFeatureType() {
        return new NetworkFeatureType();
    }

    public ClarString256Type createClarString256Type() {
        return new ClarString256Type();
    }

    public SecondaryImageArrayType createSecondaryImageArrayType() {
        return new SecondaryImageArrayType();
    }

    public ServerSupportType createServerSupportType() {
        return new ServerSupportType();
    }

    public IPV4AssignmentsType createIPV4AssignmentsType() {
        return new IPV4AssignmentsType();
    }

    public ReservedLUsReferenceType createReservedLUsReferenceType() {
        return new ReservedLUsReferenceType();
    }

    public ISCSIPortalGroupsType createISCSIPortalGroupsType() {
        return new ISCSIPortalGroupsType();
    }

    public StorageProcessorsType createStorageProcessorsType() {
        return new StorageProcessorsType();
    }

    public AutoTieringTierRelocationEstimateType createAutoTieringTierRelocationEstimateType() {
        return new AutoTieringTierRelocationEstimateType();
    }

    public MetaLUNComponentType createMetaLUNComponentType() {
        return new MetaLUNComponentType();
    }

    /**
     * Called any number of times, this method gives a new ClarSignedInt each time. The factory
     * keeps no count and no registry of what it has handed out, so identity and lifetime of the
     * result belong to the caller.
     */
    public ClarSignedInt createClarSignedInt() {
        return new ClarSignedInt();
    }

    public FCoEPortType createFCoEPortType() {
        return new FCoEPortType();
    }

    public MLUStorageInstanceRefType createMLUStorageInstanceRefType() {
        return new MLUStorageInstanceRefType();
    }

    /**
     * ClarUnsignedIntArray and ClarUnsignedLongArray are created the same way. This method puts no
     * elements in the result, so whatever the result holds at return comes from its own
     * constructor.
     */
    public ClarUnsignedIntArray createClarUnsignedIntArray() {
        return new ClarUnsignedIntArray();
    }

    public SyncMirrorViewFeatureType createSyncMirrorViewFeatureType() {
        return new SyncMirrorViewFeatureType();
    }

    public SPPersonalityCardsType createSPPersonalityCardsType() {
        return new SPPersonalityCardsType();
    }

    public PoolProvisioningType createPoolProvisioningType() {
        return new PoolProvisioningType();
    }

    public ServerReferenceType createServerReferenceType() {
        return new ServerReferenceType();
    }

    public ClarStringType createClarStringType() {
        return new ClarStringType();
    }

    public SupportedTaskTypesPropertyArray createSupportedTaskTypesPropertyArray() {
        return new SupportedTaskTypesPropertyArray();
    }

    public MaxNumberOfConcurrentSessionsReferenceType createMaxNumberOfConcurrentSessionsReferenceType() {
        return new MaxNumberOfConcurrentSessionsReferenceType();
    }

    public IPV6RouteType createIPV6RouteType() {
        return new IPV6RouteType();
    }

    public SPSTestTimeType createSPSTestTimeType() {
        return new SPSTestTimeType();
    }

    public EnclosureLCCType createEnclosureLCCType() {
        return new EnclosureLCCType();
    }

    public TierRelocationInfoRefsType createTierRelocationInfoRefsType() {
        return new TierRelocationInfoRefsType();
    }

    public MetaLUNComponentsType createMetaLUNComponentsType() {
        return new MetaLUNComponentsType();
    }

    public VirtualPortsType createVirtualPortsType() {
        return new VirtualPortsType();
    }

    public AutoTieringFeatureType createAutoTieringFeatureType() {
        return new AutoTieringFeatureType();
    }

    public SNMPCommunityStringsType createSNMPCommunityStringsType() {
        return new SNMPCommunityStringsType();
    }

    /**
     * IDBasedReferenceType, NameBasedReferenceType, WWNBasedReferenceType and
     * SystemWWNBasedReferenceType are separate classes, each with its own factory method. This
     * factory does not pick one of them for the caller.
     */
    public IDBasedReferenceType createIDBasedReferenceType() {
        return new IDBasedReferenceType();
    }

    public SupportedPortTypesPropertyArray createSupportedPortTypesPropertyArray() {
        return new SupportedPortTypesPropertyArray();
    }

    public RunDaysOfWeekTypePropertyArray createRunDaysOfWeekTypePropertyArray() {
        return new RunDaysOfWeekTypePropertyArray();
    }

    public PoolReferenceType createPoolReferenceType() {
        return new PoolReferenceType();
    }

    public CheckPointIntervalReferenceType createCheckPointIntervalReferenceType() {
        return new CheckPointIntervalReferenceType();
    }

    public EnclosureType createEnclosureType() {
        return new EnclosureType();
    }

    public EnclosurePowerSupplysType createEnclosurePowerSupplysType() {
        return new EnclosurePowerSupplysType();
    }

    public OriginatorsReferenceType createOriginatorsReferenceType() {
        return new OriginatorsReferenceType();
    }

    public EnclosureMidPlaneType createEnclosureMidPlaneType() {
        return new EnclosureMidPlaneType();
    }

    public SPPortReferenceType createSPPortReferenceType() {
        return new SPPortReferenceType();
    }

    public CopyDescriptorsType createCopyDescriptorsType() {
        return new CopyDescriptorsType();
    }

    public SnapShotType createSnapShotType() {
        return new SnapShotType();
    }

    public EnclosureEIDataType createEnclosureEIDataType() {
        return new EnclosureEIDataType();
    }

    public EFDCacheUsageStateType createEFDCacheUsageStateType() {
        return new EFDCacheUsageStateType();
    }

    public ClarDouble createClarDouble() {
        return new ClarDouble();
    }

    public EnclosureSPSReferenceType createEnclosureSPSReferenceType() {
        return new EnclosureSPSReferenceType();
    }

    public SecondaryImagesType createSecondaryImagesType() {
        return new SecondaryImagesType();
    }

    /**
     * Because the factory holds no mutable fields, one ObjectFactory instance can serve every
     * caller of NTPKeyValuesType. The instance's only link to anything outside itself is the
     * static QName.
     */
    public NTPKeyValuesType createNTPKeyValuesType() {
        return new NTPKeyValuesType();
    }

    public VNPortType createVNPortType() {
        return new VNPortType();
    }

    public EnclosureEIDatasType createEnclosureEIDatasType() {
        return new EnclosureEIDatasType();
    }

    public WWNBasedReferenceType createWWNBasedReferenceType() {
        return new WWNBasedReferenceType();
    }

    public UpdatePeriodsType createUpdatePeriodsType() {
        return new UpdatePeriodsType();
    }

    public ManagementsType createManagementsType() {
        return new ManagementsType();
    }

    public HeartBeatFeatureType createHeartBeatFeatureType() {
        return new HeartBeatFeatureType();
    }

    public EnclosurePowerSupplyType createEnclosurePowerSupplyType() {
        return new EnclosurePowerSupplyType();
    }

    public ThinPoolStorageInstanceRefType createThinPoolStorageInstanceRefType() {
        return new ThinPoolStorageInstanceRefType();
    }

    public EFDCachesType createEFDCachesType() {
        return new EFDCachesType();
    }

    public SGLUReferenceType createSGLUReferenceType() {
        return new SGLUReferenceType();
    }

    public EFDCacheComponentsType createEFDCacheComponentsType() {
        return new EFDCacheComponentsType();
    }

    public ServerFeatureType createServerFeatureType() {
        return new ServerFeatureType();
    }

    public DisksReferenceType createDisksReferenceType() {
        return new DisksReferenceType();
    }

    public SPSEIDatasType createSPSEIDatasType() {
        return new SPSEIDatasType();
    }

    public IPV6AssignmentsType createIPV6AssignmentsType() {
        return new IPV6AssignmentsType();
    }

    public ReservedPoolLUsReferenceType createReservedPoolLUsReferenceType() {
        return new ReservedPoolLUsReferenceType();
    }

    public PoolProvisioningFeatureType createPoolProvisioningFeatureType() {
        return new PoolProvisioningFeatureType();
    }

    public SnapCloneFeatureType createSnapCloneFeatureType() {
        return new SnapCloneFeatureType();
    }

    public StorageGroupsType createStorageGroupsType() {
        return new StorageGroupsType();
    }

    public SnapSessionsType createSnapSessionsType() {
        return new SnapSessionsType();
    }

    public SNMPCommunityStringType createSNMPCommunityStringType() {
        return new SNMPCommunityStringType();
    }

    public IOPortsType createIOPortsType() {
        return new IOPortsType();
    }

    /**
     * Creates a DiskAnalysisDataType and nothing else. The method ignores any other object the
     * same ObjectFactory produced earlier and wires no parent or child objects together.
     */
    public DiskAnalysisDataType createDiskAnalysisDataType() {
        return new DiskAnalysisDataType();
    }

    public InternalLUNType createInternalLUNType() {
        return new InternalLUNType();
    }

    public ClonesType createClonesType() {
        return new ClonesType();
    }

    public EFDCacheFeatureType createEFDCacheFeatureType() {
        return new EFDCacheFeatureType();
    }

    public ClarUnsignedLong createClarUnsignedLong() {
        return new ClarUnsignedLong();
    }

    public SCDestinationType createSCDestinationType() {
        return new SCDestinationType();
    }

    public AutoTieringScheduleType createAutoTieringScheduleType() {
        return new AutoTieringScheduleType();
    }

    public StorageGroupType createStorageGroupType() {
        return new StorageGroupType();
    }

    public ManagementType createManagementType() {
        return new ManagementType();
    }

    public EnclosureFansType createEnclosureFansType() {
        return new EnclosureFansType();
    }

    public ASyncMirrorViewsType createASyncMirrorViewsType() {
        return new ASyncMirrorViewsType();
    }

    public MaximumTransmissionUnitAllowedPropertyArray createMaximumTransmissionUnitAllowedPropertyArray() {
        return new MaximumTransmissionUnitAllowedPropertyArray();
    }

    public ModuleDevicesType createModuleDevicesType() {
        return new ModuleDevicesType();
    }

    public PortSpeedsAllowedPropertyArray createPortSpeedsAllowedPropertyArray() {
        return new PortSpeedsAllowedPropertyArray();
    }

    /**
     * UpdatePeriodsType.Value is a separate class from UpdateScheduleTypesType.Value, despite
     * sharing the simple name Value. The method names tell the two apart, so each needs its own
     * factory method, and one cannot stand in for the other.
     */
    public UpdatePeriodsType.Value createUpdatePeriodsTypeValue() {
        return new UpdatePeriodsType.Value();
    }

    public AutoTieringSchedulesType createAutoTieringSchedulesType() {
        return new AutoTieringSchedulesType();
    }

    public SystemWWNBasedReferenceType createSystemWWNBasedReferenceType() {
        return new SystemWWNBasedReferenceType();
    }

    public EFDCacheType createEFDCacheType() {
        return new EFDCacheType();
    }

    public StoragePoolsType createStoragePoolsType() {
        return new StoragePoolsType();
    }

    public IPV6AssignmentType createIPV6AssignmentType() {
        return new IPV6AssignmentType();
    }

    public NTPServersType createNTPServersType() {
        return new NTPServersType();
    }

    /**
     * RaidTypesArray follows the same no-argument pattern. The factory supplies no defaults for
     * its contents beyond those of its constructor.
     */
    public RaidTypesArray createRaidTypesArray() {
        return new RaidTypesArray();
    }

    public MetaLUNInstanceType createMetaLUNInstanceType() {
        return new MetaLUNInstanceType();
    }

    public DiskPoolReferenceType createDiskPoolReferenceType() {
        return new DiskPoolReferenceType();
    }

    public MirrorGroupType createMirrorGroupType() {
        return new MirrorGroupType();
    }

    public EnclosureDisksReferenceType createEnclosureDisksReferenceType() {
        return new EnclosureDisksReferenceType();
    }

    public CommandStatusType createCommandStatusType() {
        return new CommandStatusType();
    }

    public DiskPoolsReferenceType createDiskPoolsReferenceType() {
        return new DiskPoolsReferenceType();
    }

    public AutoTieringTaskRefType createAutoTieringTaskRefType() {
        return new AutoTieringTaskRefType();
    }

    public ClarUnsignedInt createClarUnsignedInt() {
        return new ClarUnsignedInt();
    }

    public CloneGroupsType createCloneGroupsType() {
        return new CloneGroupsType();
    }

    public ClarString64Type createClarString64Type() {
        return new ClarString64Type();
    }

    public IssueType createIssueType() {
        return new IssueType();
    }

    public IPV6RoutesType createIPV6RoutesType() {
        return new IPV6RoutesType();
    }

    public EIDataType createEIDataType() {
        return new EIDataType();
    }

    public RAIDGroupsType createRAIDGroupsType() {
        return new RAIDGroupsType();
    }

    public RelocationEstimateReferenceType createRelocationEstimateReferenceType() {
        return new RelocationEstimateReferenceType();
    }

    public MigrationType createMigrationType() {
        return new MigrationType();
    }

    public SANCopysType createSANCopysType() {
        return new SANCopysType();
    }

    public PoolsReferenceType createPoolsReferenceType() {
        return new PoolsReferenceType();
    }

    public AutoTieringTierRelocationInfoType createAutoTieringTierRelocationInfoType() {
        return new AutoTieringTierRelocationInfoType();
    }

    public MirrorGroupsType createMirrorGroupsType() {
        return new MirrorGroupsType();
    }

    public VirtualServerPollTargetType createVirtualServerPollTargetType() {
        return new VirtualServerPollTargetType();
    }

    public SGConnectionPathType createSGConnectionPathType() {
        return new SGConnectionPathType();
    }

    public FederationType createFederationType() {
        return new FederationType();
    }

    public IssuesType createIssuesType() {
        return new IssuesType();
    }

    /**
     * The factory applies no WWN format to ClarStringWWNType. Any check on the value it carries
     * happens outside this method.
     */
    public ClarStringWWNType createClarStringWWNType() {
        return new ClarStringWWNType();
    }

    public ClarUnsignedLongArray createClarUnsignedLongArray() {
        return new ClarUnsignedLongArray();
    }

    public HBASPPortsType createHBASPPortsType() {
        return new HBASPPortsType();
    }

    public SoftwaresType createSoftwaresType() {
        return new SoftwaresType();
    }

    public IPV4RoutesType createIPV4RoutesType() {
        return new IPV4RoutesType();
    }

    public MirrorGroupsMembersType createMirrorGroupsMembersType() {
        return new MirrorGroupsMembersType();
    }

    public ClarBoolean createClarBoolean() {
        return new ClarBoolean();
    }

    public ClarStringArray128Type createClarStringArray128Type() {
        return new ClarStringArray128Type();
    }

    public PoolType createPoolType() {
        return new PoolType();
    }

    public EIDatasType createEIDatasType() {
        return new EIDatasType();
    }

    public SnapViewFeatureType createSnapViewFeatureType() {
        return new SnapViewFeatureType();
    }

    public AutoTieringRelocationEstimatesType createAutoTieringRelocationEstimatesType() {
        return new AutoTieringRelocationEstimatesType();
    }

    public CompressionSessionsType createCompressionSessionsType() {
        return new CompressionSessionsType();
    }

    public CloneType createCloneType() {
        return new CloneType();
    }

    public FCoEPortsType createFCoEPortsType() {
        return new FCoEPortsType();
    }

    public PhysicalsType createPhysicalsType() {
        return new PhysicalsType();
    }

    public AutoTieringRelocationEstimateType createAutoTieringRelocationEstimateType() {
        return new AutoTieringRelocationEstimateType();
    }

    public ConnectedHBAsType createConnectedHBAsType() {
        return new ConnectedHBAsType();
    }

    public OtherSupportedPortTypesPropertyArray createOtherSupportedPortTypesPropertyArray() {
        return new OtherSupportedPortTypesPropertyArray();
    }

    public PowerSavingFeaturesType createPowerSavingFeaturesType() {
        return new PowerSavingFeaturesType();
    }

    public LocalSystemType createLocalSystemType() {
        return new LocalSystemType();
    }

    public EnclosureSPSsReferenceType createEnclosureSPSsReferenceType() {
        return new EnclosureSPSsReferenceType();
    }

    public PowerSavingFeatureType createPowerSavingFeatureType() {
        return new PowerSavingFeatureType();
    }

    public LocalNodesType createLocalNodesType() {
        return new LocalNodesType();
    }

    public SPPortsType createSPPortsType() {
        return new SPPortsType();
    }

    /**
     * Last plain factory method; after it the class holds only the single element declaration. A
     * new bound class added to the package needs a matching method here to be registered through
     * this registry.
     */
    public NameBasedReferenceType createNameBasedReferenceType() {
        return new NameBasedReferenceType();
    }

    /**
     * Declares a global element in the given namespace with local name CLARiiON and content type
     * CLARiiONType. The runtime links this declaration to the method below. Its namespace and name
     * must stay equal to the two parts of _CLARiiON_QNAME, or the declared element and the
     * wrapper's name split apart.
     */
    @XmlElementDecl(namespace = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_schema", name = "CLARiiON")
    public JAXBElement<CLARiiONType> createCLARiiON(CLARiiONType value) {
        // The declared type passed is CLARiiONType.class, which fixes the wrapper's
        // getDeclaredType. The scope argument is null, which JAXBElement treats as a global
        // declaration rather than one local to an enclosing class. The value is stored as passed,
        // with no copy and no null check here. A null value gives a wrapper whose isNil() reports
        // true.
        return new JAXBElement<CLARiiONType>(_CLARiiON_QNAME, CLARiiONType.class, null, value);
    }

}
