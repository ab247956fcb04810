package com.emc.navisphere.gui.common.utilities;

/**
 * Constants for the unique identifiers of provider objects and for the values
 * of cache, memory, disk, bind, partition, RAID group and RAID type fields.
 */
public class JProviderConstants {

    // Private constants
    private final static int EV_HBAPortUNIQUE                           = 132;
    /**
     * Each UNIQUE value stands for one object type, so a new one must not reuse an assigned value.
     * Values start at 132 and mostly rise by one in declaration order.
     */
    private final static int EV_TargetMapEntryUNIQUE                    = 133;
    private final static int EV_LUNNameRequestUNIQUE                    = 134;
    private final static int EV_VAFeatureRequestUNIQUE                  = 135;
    private final static int EV_VACreateDestroyRequestUNIQUE            = 136;
    private final static int EV_ChangeVARequestUNIQUE                   = 137;
    private final static int EV_ChangeTMERequestUNIQUE                  = 138;
    private final static int EV_ChangeMgtLoginRequestUNIQUE             = 139;
    private final static int EV_FairnessRequestUNIQUE                   = 140;
    private final static int EV_FairnessFeatureUNIQUE                   = 141;
    private final static int EV_VirtualArrayMediaUNIQUE                 = 142;
    private final static int EV_ClariionPathUNIQUE                      = 143;
    private final static int EV_ExtendedErrorUNIQUE                     = 144;
    private final static int EV_MultiErrorUNIQUE                        = 145;
    private final static int EV_HBASPPortStateUNIQUE                    = 146;
    private final static int EV_HBAPortStateUNIQUE                      = 147;
    private final static int EV_ServerUNIQUE                            = 148;
    private final static int EV_HardwareSAUNIQUE                        = 149;
    private final static int EV_AgentConfigSAUNIQUE                     = 150;
    private final static int EV_FwWarmRebootRequestUNIQUE               = 151;
    private final static int EV_WarmRebootCommandUNIQUE                 = 152;
    private final static int EV_DsaFeatureUNIQUE                        = 153;
    private final static int EV_DsaRequestUNIQUE                        = 154;
    private final static int EV_ChangeSerialNumberRequestUNIQUE         = 155;
    /**
     * Identifiers 156 to 159 and 161 to 169 are unassigned, so the values from 132 are not
     * contiguous. A table indexed by identifier has empty slots.
     */
    private final static int EV_HostObjectUNIQUE                        = 160;
    /**
     * Shares 170 with EV_AgentConfigInfoUNIQUE below, so a value of 170 cannot be mapped back to
     * one name. The two also cannot both be case labels in one switch, because duplicate case
     * constants do not compile.
     */
    private final static int EV_K10StartingUniqueValue                  = 170;
    private final static int EV_AgentConfigInfoUNIQUE                   = 170;
    private final static int EV_AgentConfigDeviceUNIQUE                 = 171;
    private final static int EV_RemoteMirrorFeatureUNIQUE               = 172;
    private final static int EV_RMFeatureStateUNIQUE                    = 173;
    private final static int EV_RemoteMirrorUNIQUE                      = 174;
    private final static int EV_RemoteMirrorStateUNIQUE                 = 175;
    private final static int EV_RemoteMirrorImageUNIQUE                 = 176;
    private final static int EV_RMImageStateUNIQUE                      = 177;
    private final static int EV_RemoteAgentConfigSAUNIQUE               = 178;
    private final static int EV_AgentConfigInfoStateUNIQUE              = 179;
    private final static int EV_ChangeConfigInfoRequestUNIQUE           = 180;
    private final static int EV_ScanSCSIBusRequestUNIQUE                = 181;
    private final static int EV_StopAgentRequestUNIQUE                  = 182;
    private final static int EV_K10SubsystemUNIQUE                      = 183;
    private final static int EV_K10SubsystemStateUNIQUE                 = 184;
    private final static int EV_PSMUNIQUE                               = 185;
    private final static int EV_ChangeBusRequestUNIQUE                  = 186;

    private final static int EV_SnapCopyFeatureUNIQUE                   = 187;
    private final static int EV_SnapCopyFeatureStateUNIQUE              = 188;
    private final static int EV_SnapCacheUNIQUE                         = 189;
    private final static int EV_SnapSessionUNIQUE                       = 190;
    private final static int EV_SnapSessionPerformanceUNIQUE            = 191;
    private final static int EV_SnapSessionMediaUNIQUE                  = 192;
    private final static int EV_SLUUNIQUE                               = 193;
    private final static int EV_SnapLUNRegionUNIQUE                     = 194;
    private final static int EV_LUUNIQUE                                = 195;
    private final static int EV_LUStateUNIQUE                           = 196;
    private final static int EV_SnapCacheRequestUNIQUE                  = 197;
    private final static int EV_SLUStateUNIQUE                          = 198;
    private final static int EV_SLURequestUNIQUE                        = 199;
    private final static int EV_SnapPerformanceHolderUNIQUE             = 200;
    private final static int EV_LURequestUNIQUE                         = 201;
    private final static int EV_SnapSessionRequestUNIQUE                = 202;
    private final static int EV_SnapFeatureRequestUNIQUE                = 203;

    private final static int EV_NDUFeatureUNIQUE                        = 204;
    private final static int EV_NDUFactoryFeatureUNIQUE                 = 205;
    private final static int EV_QuerySoftwarePackageFileRequestUNIQUE   = 206;
    private final static int EV_InstallSoftwarePackageRequestUNIQUE     = 207;
    private final static int EV_ChangeSoftwarePackageRequestUNIQUE      = 208;
    private final static int EV_NDUQueryStatusRequestUNIQUE             = 209;
    private final static int EV_UninstallSoftwarePackageRequestUNIQUE   = 210;
    private final static int EV_NDUSoftwarePackageUNIQUE                = 211;
    private final static int EV_NDUSoftwareStateUNIQUE                  = 212;
    private final static int EV_NDUSoftwareDependencyUNIQUE             = 213;

    private final static int EV_RMCreateDestroyRequestUNIQUE            = 214;
    private final static int EV_RMFeatureRequestUNIQUE                  = 215;
    private final static int EV_ChangeRMRequestUNIQUE                   = 216;
    private final static int EV_ChangeRMImageRequestUNIQUE              = 217;
    private final static int EV_RMAddRemoveImageRequestUNIQUE           = 218;

    private final static int EV_NetworkAdminFeatureUNIQUE               = 219;
    private final static int EV_SPNetAdminUNIQUE                        = 220;
    private final static int EV_SPNetAdminRequestUNIQUE                 = 221;
    private final static int EV_NDURequestUNIQUE                        = 222;
    private final static int EV_FileDataUNIQUE                          = 223;
    private final static int EV_FileDirectoryUNIQUE                     = 224;
    private final static int EV_FileTransferSAUNIQUE                    = 225;
    private final static int EV_FileTransferRequestUNIQUE               = 226;
    private final static int EV_FTMPathDataUNIQUE                       = 227;
    
    private final static int EV_AgentOperationsRequestUNIQUE            = 228;
    private final static int EV_AgentConfigArrayUNIQUE                  = 229;
    private final static int EV_ReloadConfigRequestUNIQUE               = 230;
    private final static int EV_KFlareSubsystemUNIQUE                   = 231;
    private final static int EV_DeviceInfoUNIQUE                        = 232;
    private final static int EV_ComponentObserverUNIQUE                 = 233;
    private final static int EV_ObjectObserverUNIQUE                    = 234;
    private final static int EV_LunObserverUNIQUE                       = 235;
    private final static int EV_SubsystemObserverUNIQUE                 = 236;
    private final static int EV_RAIDXXUNIQUE                            = 237;
    private final static int EV_MultiHostRAIDXXUNIQUE                   = 238;
    private final static int EV_SubsystemLockUNIQUE                     = 239;
    private final static int EV_ServerAttributeUNIQUE                   = 240;
    private final static int EV_GetAllSCSIRequestUNIQUE                 = 241;
    private final static int EV_AgentSCSIDeviceUNIQUE                   = 242;
    private final static int EV_SnapCacheBaseUNIQUE                     = 243;
    private final static int EV_SnapTLUCacheUNIQUE                      = 244;
    private final static int EV_StartSnapRequestUNIQUE                  = 245;

    private final static int EV_Hi5FeatureUNIQUE                        = 246;
    private final static int EV_LUNHi5PerformanceUNIQUE                 = 247;
    private final static int EV_RAIDGroupHi5PerformanceUNIQUE           = 248;
    private final static int EV_Hi5CacheUNIQUE                          = 249;

    private final static int EV_RemoteMirrorHelperUNIQUE                = 250;
    private final static int EV_SetUUIDBaseAddressRequestUNIQUE         = 251;
    private final static int EV_ChameleonSubsystemUNIQUE                = 252;
    private final static int EV_ChameleonSubsystemStateUNIQUE           = 253;
    private final static int EV_ChangeWWNSeedRequestUNIQUE              = 254; 
    private final static int EV_ChangeEMCPartRequestUNIQUE              = 255;
    /**
     * From here identifiers exceed 255, the largest unsigned byte value, so they need a type wider
     * than a byte.
     */
    private final static int EV_ResumeUNIQUE                            = 256;

    private final static int EV_DMFDestinationUNIQUE                    = 257;
    private final static int EV_CopyDescriptorUNIQUE                    = 258;
    private final static int EV_DMCopyDescStateUNIQUE                   = 259;
    private final static int EV_DMFeatureStateUNIQUE                    = 260;
    private final static int EV_DMDescriptorRequestUNIQUE               = 261;
    private final static int EV_DataMigrationFeatureUNIQUE              = 262;
    private final static int EV_DMEnvironmentRequestUNIQUE              = 263;
    private final static int EV_DMFStatusUNIQUE                         = 264;
    private final static int EV_DMVerifyRequestUNIQUE                   = 265;
    private final static int EV_RollBackRequestUNIQUE                   = 266;

    private final static int EV_ConcreteLUUNIQUE                        = 267;
    private final static int EV_VaultFaultOverrideRequestUNIQUE         = 268;
    private final static int EV_ConcreteLUStateUNIQUE                   = 269;
    private final static int EV_SPCollectRequestUNIQUE                  = 270;
    private final static int EV_LuNameFeatureUNIQUE                     = 271;
    private final static int EV_NVRAMCardDeviceUNIQUE                   = 272;
    private final static int EV_NVRAMCardStateUNIQUE                    = 273;
    private final static int EV_MemoryControlRequestUNIQUE              = 274;
    private final static int EV_SNMPServiceControlRequestUNIQUE         = 275;
    private final static int EV_LunControlRequestUNIQUE                 = 276;
    private final static int EV_SPRunRequestUNIQUE                      = 277;
    private final static int EV_SPSubDeviceUNIQUE                       = 278;
    private final static int EV_ExpandableSPDeviceUNIQUE                = 279;

    private final static int EV_ExpandableCabinetUNIQUE                 = 280;
    private final static int EV_ExpandableSubsystemUNIQUE               = 281;
    private final static int EV_InterposerDeviceUNIQUE                  = 282;
    private final static int EV_CableUNIQUE                             = 283;
    private final static int EV_InitializeEnclosureRequestUNIQUE        = 284;
    private final static int EV_GetSwapDataRequestUNIQUE                = 285;
    private final static int EV_PersonalityDeviceUNIQUE                 = 286;
    private final static int EV_ProactiveSpareRequestUNIQUE             = 287;
    private final static int EV_SPPortPerformanceUNIQUE                 = 288;
    private final static int EV_CMISPPerformanceUNIQUE                  = 289;
    private final static int EV_CMIVCPerformanceUNIQUE                  = 290;
    private final static int EV_FlexPortUNIQUE                          = 291;
    private final static int EV_IOModuleDeviceUNIQUE                    = 292;
    private final static int EV_IOCarrierDeviceUNIQUE                   = 293;
    private final static int EV_IOPortConfigurationRequestUNIQUE        = 294;
    private final static int EV_DeletedObjectTableUNIQUE                = 295;

    private final static int EV_ThinLUUNIQUE                            = 296;
    private final static int EV_ThinLUStateUNIQUE                       = 297;
    private final static int EV_ThinLURequestUNIQUE                     = 298;
    private final static int EV_ThinLUPerformanceUNIQUE                 = 299;

    private final static int EV_InternalLUNUNIQUE                       = 300;
    private final static int EV_InternalLUNStateUNIQUE                  = 301;
    private final static int EV_ServerAutoHAVTRequestUNIQUE             = 302;

    private final static int EV_PowerSavingFeatureUNIQUE                = 303;
    private final static int EV_PowerSavingRequestUNIQUE                = 304;
    private final static int EV_DiskFirmwareFileUNIQUE                  = 305;
    private final static int EV_NDUDFURequestUNIQUE                     = 306;
    private final static int EV_AlertInfoUNIQUE                         = 307;

    private final static int EV_MLUUNIQUE                               = 308;
    private final static int EV_MLUStateUNIQUE                          = 309;
    private final static int EV_MLURequestUNIQUE                        = 310;

    private final static int EV_MLUPerformanceUNIQUE                    = 311;

    private final static int EV_DLUUNIQUE                               = 312;

    private final static int EV_FRMUpgradeUNIQUE                        = 313;

    private final static int EV_EIDataUNIQUE                            = 314;
    private final static int EV_CelerraDeviceUNIQUE                     = 315;
    private final static int EV_CelerraDeviceStateUNIQUE                = 316;
    private final static int EV_SnapLUUNIQUE                            = 317;
    private final static int EV_InternalFSLUNIQUE                       = 318;
    private final static int EV_InternalFSLPerfUNIQUE                   = 319;
    private final static int EV_DiskAssignmentUNIQUE                    = 320;
    private final static int EV_DedupLUStateUNIQUE                      = 321;
    private final static int EV_DiskSniffVerifyRequestUNIQUE            = 322;
    private final static int EV_CopyToDiskRequestUNIQUE                 = 323;
    private final static int EV_DeviceFwUpgradeUNIQUE                   = 324;
    private final static int EV_MLUProcessObjectUNIQUE                  = 325;
    private final static int EV_DataEncryptionFeatureUNIQUE             = 326;
    private final static int EV_DataEncryptionRequestUNIQUE             = 327;
    private final static int EV_PowerSupplyRequestUNIQUE                = 328;
    private final static int EV_SSCDeviceUNIQUE                         = 329;

    /**
     * One above the last assigned identifier (329), so it works as an exclusive upper bound:
     * identifiers satisfy value < 330. A new identifier takes 330 and this moves to 331; otherwise
     * the new identifier would fall outside the range.
     */
    private final static int EV_HighestUNIQUE                           = 330;


    // Cache page size
    private final static int EV_CACHE_PAGE_SIZE_INVALID             = 0;
    /**
     * Each size value matches the number in its name, so 8K is 8. The values are not contiguous
     * and cannot index a five-entry array. INVALID (0) is what an unset int field reads as.
     */
    private final static int EV_CACHE_PAGE_SIZE_2K                  = 2;
    private final static int EV_CACHE_PAGE_SIZE_4K                  = 4;
    private final static int EV_CACHE_PAGE_SIZE_8K                  = 8;
    private final static int EV_CACHE_PAGE_SIZE_16K                 = 16;
    private final static int EV_CACHE_PAGE_SIZE_64K                 = 64;
    private final static int EV_CACHE_PAGE_SIZE_DONT_CHANGE         = 255;  // Set size to what it is now.
    /**
     * MAXIMUM (256) is above DONT_CHANGE (255). A check of value < MAXIMUM therefore accepts the
     * sentinel and every number between the named sizes; only the named values are page sizes. 255
     * is the largest unsigned byte value.
     */
    private final static int EV_CACHE_PAGE_SIZE_MAXIMUM             = 256;

    // Cache Status - Single value
    private final static int EV_CACHE_STATE_INITIALIZING             = 0;
    private final static int EV_CACHE_STATE_SYNCING                  = 1;
    private final static int EV_CACHE_STATE_ENABLING                 = 2;
    private final static int EV_CACHE_STATE_ENABLED                  = 3;
    private final static int EV_CACHE_STATE_QUIESCING                = 4;
    private final static int EV_CACHE_STATE_FROZEN                   = 5;
    private final static int EV_CACHE_STATE_DUMPING                  = 6;
    private final static int EV_CACHE_STATE_DISABLING                = 7;
    private final static int EV_CACHE_STATE_DISABLED                 = 8;
    private final static int EV_CACHE_STATE_FAULTED_LUNS             = 9;
    private final static int EV_CACHE_STATE_FAULTED_WRITE_THRU       = 10;
    /**
     * INVALID (11) is the last value and MAXIMUM (12) is the count, an exclusive bound over 0 to
     * 11. Because INITIALIZING is 0, a field never set reads as INITIALIZING, not INVALID.
     */
    private final static int EV_CACHE_STATE_INVALID                  = 11;
    private final static int EV_CACHE_STATE_MAXIMUM                  = 12;


    // Memory Partition Type
    private final static int EV_MEMORY_PARTITION_TYPE_INVALID        = 0;
    /**
     * INVALID is 0 and MAX (8) is the count of values 0 to 7, an exclusive bound. HI5_CACHE (7) is
     * the last real type.
     */
    private final static int EV_MEMORY_PARTITION_TYPE_WRITE_CACHE    = 1;
    private final static int EV_MEMORY_PARTITION_TYPE_READ_CACHE     = 2;
    private final static int EV_MEMORY_PARTITION_TYPE_RAID_3         = 3;
    private final static int EV_MEMORY_PARTITION_TYPE_FLARE          = 4;
    private final static int EV_MEMORY_PARTITION_TYPE_FREE           = 5;
    private final static int EV_MEMORY_PARTITION_TYPE_EXTENDED       = 6;
    private final static int EV_MEMORY_PARTITION_TYPE_HI5_CACHE      = 7;
    private final static int EV_MEMORY_PARTITION_TYPE_MAX            = 8;


    // Memory Bank Type
    private final static int EV_MEMORY_BANK_TYPE_INVALID             = 0;
    /**
     * INVALID is 0 and MAX (8) is an exclusive bound over 0 to 7. NVRAM (7) is the last real bank
     * type.
     */
    private final static int EV_MEMORY_BANK_TYPE_DPE_FRONT_END       = 1;
    private final static int EV_MEMORY_BANK_TYPE_DPE_BACK_END        = 2;
    private final static int EV_MEMORY_BANK_TYPE_DPE_CONTROL_RAM     = 3;
    private final static int EV_MEMORY_BANK_TYPE_ELMO                = 4;
    private final static int EV_MEMORY_BANK_TYPE_PCMCIA              = 5;
    private final static int EV_MEMORY_BANK_TYPE_K2                  = 6;
    private final static int EV_MEMORY_BANK_TYPE_NVRAM               = 7;
    private final static int EV_MEMORY_BANK_TYPE_MAX                 = 8;


    // Disk Logical State - Single value.
    private final static int EV_DISK_LOGICAL_STATE_EMPTY                 = 0;
    /**
     * EMPTY, just above, is 0, the default of an int field, so an unset value reads as EMPTY
     * rather than INVALID.
     */
    private final static int EV_DISK_LOGICAL_STATE_REMOVED               = 1;
    private final static int EV_DISK_LOGICAL_STATE_OFF                   = 2;
    private final static int EV_DISK_LOGICAL_STATE_POWERING_UP           = 3;
    private final static int EV_DISK_LOGICAL_STATE_UNBOUND               = 4;
    private final static int EV_DISK_LOGICAL_STATE_BOUND_UNASSIGNED      = 5;
    /**
     * Same-named states use different numbers in the two disk encodings. Logical REBUILDING is 6
     * while the bitmap REBUILD is 512, so a value from one encoding cannot be read with the
     * other's constants.
     */
    private final static int EV_DISK_LOGICAL_STATE_REBUILDING            = 6;
    private final static int EV_DISK_LOGICAL_STATE_ENABLED               = 7;
    private final static int EV_DISK_LOGICAL_STATE_BINDING               = 8;
    private final static int EV_DISK_LOGICAL_STATE_FORMATTING            = 9;
    private final static int EV_DISK_LOGICAL_STATE_HOT_SPARE_READY       = 10;
    private final static int EV_DISK_LOGICAL_STATE_EQUALIZING            = 11;
    private final static int EV_DISK_LOGICAL_STATE_UNSUPPORTED           = 12;
    private final static int EV_DISK_LOGICAL_STATE_UNFORMATTED           = 13;
    /**
     * INVALID (14) sits inside the range rather than at its end. States 15 to 18 follow it and are
     * real states, so a check such as state < INVALID would reject them. MAX (19) is the count of
     * values 0 to 18.
     */
    private final static int EV_DISK_LOGICAL_STATE_INVALID               = 14;
    private final static int EV_DISK_LOGICAL_STATE_REQUESTED_BYPASS      = 15;
    private final static int EV_DISK_LOGICAL_STATE_PROBATION             = 16;
    private final static int EV_DISK_LOGICAL_STATE_PROACTIVE_COPYING     = 17;
    private final static int EV_DISK_LOGICAL_STATE_PROACTIVE_DESTINATION = 18;
    private final static int EV_DISK_LOGICAL_STATE_MAX                   = 19;

    // Disk State - Many Values
    private final static int EV_DISK_STATE_BITMAP_INVALID            = 0;
    /**
     * Disk State values are bit flags and may be combined, unlike the single-valued Disk Logical
     * State above. Test one flag with (state & FLAG) != 0, not with ==. For example ENABLED |
     * REBUILD = 256 + 512 = 768, which equals neither flag. INVALID (0) has no bits set, so check
     * it with state == 0.
     */
    private final static int EV_DISK_STATE_BITMAP_REMOVED            = 1;
    private final static int EV_DISK_STATE_BITMAP_POWERUP            = 2;
    /**
     * Values 4 and 8 (bits 2 and 3) are not assigned, so FORMAT starts at bit 4.
     */
    private final static int EV_DISK_STATE_BITMAP_FORMAT             = 16;
    private final static int EV_DISK_STATE_BITMAP_BINDING            = 32;
    private final static int EV_DISK_STATE_BITMAP_BIND               = 64;
    private final static int EV_DISK_STATE_BITMAP_ASSIGN             = 128;
    private final static int EV_DISK_STATE_BITMAP_ENABLED            = 256;
    private final static int EV_DISK_STATE_BITMAP_REBUILD            = 512;
    private final static int EV_DISK_STATE_BITMAP_EQUALIZE           = 1024;
    private final static int EV_DISK_STATE_BITMAP_UNSUPPORTED        = 2048;
    private final static int EV_DISK_STATE_BITMAP_UNFORMATTED        = 4096;
    private final static int EV_DISK_STATE_BITMAP_EXPANDING          = 8192;
    private final static int EV_DISK_STATE_BITMAP_HS_STANDBY         = 16384;
    private final static int EV_DISK_STATE_BITMAP_ZEROING            = 32768;
    private final static int EV_DISK_STATE_BITMAP_REQUESTED_BYPASS   = 65536;
    private final static int EV_DISK_STATE_BITMAP_PROBATION          = 131072;
    private final static int EV_DISK_STATE_BITMAP_PROACTIVE_COPY     = 262144;
    private final static int EV_DISK_STATE_BITMAP_FOREIGN            = 524288;
    private final static int EV_DISK_STATE_BITMAP_CRITICAL           = 1048576;
    private final static int EV_DISK_STATE_BITMAP_MISSING            = 2097152;
    private final static int EV_DISK_STATE_BITMAP_NEEDS_REBUILD      = 4194304;
    /**
     * 8388608 is 2^23, so every flag fits in the low 24 bits of an int. Bits 24 to 30 are
     * unassigned, and bit 31 would make the int negative.
     */
    private final static int EV_DISK_STATE_BITMAP_FLT_LED            = 8388608;

    // Disk Status - Single Value
    private static final int EV_ODFU_DISK_STATUS_IDLE                                = 0;
    /**
     * No invalid or maximum value is defined for these statuses; they run 0 to 7. IDLE (0), just
     * above, is what an unset int reads as.
     */
    private static final int EV_ODFU_DISK_STATUS_WAITING                             = 1;
    private static final int EV_ODFU_DISK_STATUS_INIT                                = 2;
    private static final int EV_ODFU_DISK_STATUS_ACTIVE                              = 3;
    private static final int EV_ODFU_DISK_STATUS_POWERUP                             = 4;
    private static final int EV_ODFU_DISK_STATUS_COMPLETE                            = 5;
    private static final int EV_ODFU_DISK_STATUS_FAIL                                = 6;
    private static final int EV_ODFU_DISK_STATUS_WAITING_FOR_NTMIRROR                = 7;
 
    // Disk Completion Status - Single Value
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_PASS                     = 0;    // PASS
    /**
     * PASS is 0 and RUNNING is 1, so a nonzero status does not by itself mean a failure. Failures
     * are 2 to 8.
     */
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_RUNNING                  = 1;    // RUNNING
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_NON_REDUNDANT      = 2;    // FAIL - NON REDUNDANT
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_NO_PROBABTION       = 3;    // FAIL - NO PROBATION
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_WRITE_BUFFER        = 4;    // FAIL - WRITE BUFFER
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_POWER_UP            = 5;    // FAIL - POWER UP
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_RETRY_EXCEED       = 6;    // FAIL - RETRY EXCEED
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_WRONG_REV          = 7;    // FAIL - WRONG REV
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_CREATE_LOG         = 8;    // FAIL - CREATE LOG


    // Bind size qualifiers
    private static final int  EV_BIND_SIZE_QUALIFIER_STRIPE_COUNT   = 0;
    /**
     * Numeric order is not size order: TERABYTES (4) follows BLOCKS (3), so compare qualifiers by
     * equality, not with < or >. INVALID (5) is one past the last valid value, and STRIPE_COUNT
     * (0) is the int default.
     */
    private static final int  EV_BIND_SIZE_QUALIFIER_MEGABYTES       = 1;
    private static final int  EV_BIND_SIZE_QUALIFIER_GIGABYTES       = 2;
    private static final int  EV_BIND_SIZE_QUALIFIER_BLOCKS          = 3;
    private static final int  EV_BIND_SIZE_QUALIFIER_TERABYTES       = 4;
    private static final int  EV_BIND_SIZE_QUALIFIER_INVALID         = 5;


    private static final int  EV_PARTITION_QUALIFIER_BEST_FIT             = 0;
    /**
     * INVALID (3) is one past the last valid value, so valid qualifiers are 0 to 2. BEST_FIT (0)
     * is the int default.
     */
    private static final int  EV_PARTITION_QUALIFIER_FIRST_FIT            = 1;
    private static final int  EV_PARTITION_QUALIFIER_SPECIFIC_PARTITION   = 2;
    private static final int  EV_PARTITION_QUALIFIER_INVALID              = 3;



    // Valid RaidGroup object operational priority values
    private static final int EV_RAID_GROUP_OP_PRIORITY_LOW       = 0;
    /**
     * LOW < MEDIUM < HIGH numerically, so priorities order by value. But INVALID (3) is greater
     * than HIGH, so a check such as priority >= HIGH also accepts it.
     */
    private static final int EV_RAID_GROUP_OP_PRIORITY_MEDIUM    = 1;
    private static final int EV_RAID_GROUP_OP_PRIORITY_HIGH      = 2;
    private static final int EV_RAID_GROUP_OP_PRIORITY_INVALID   = 3;


    // Raid type bitmap values
    private static final int EV_RAID_TYPE_BITMAP_UNBOUND     = 0;
    /**
     * These are bit flags like the disk state bitmap, and UNBOUND (0) has no bits set. A mask for
     * RAID5 or RAID6 is 1 | 256 = 257. Bit positions do not follow RAID level: RAID5 is 1 while
     * RAID0 is 8.
     */
    private static final int EV_RAID_TYPE_BITMAP_RAID5       = 1;
    private static final int EV_RAID_TYPE_BITMAP_DISK        = 2;
    private static final int EV_RAID_TYPE_BITMAP_RAID1       = 4;
    private static final int EV_RAID_TYPE_BITMAP_RAID0       = 8;
    private static final int EV_RAID_TYPE_BITMAP_RAID3       = 16;
    private static final int EV_RAID_TYPE_BITMAP_HOT_SPARE   = 32;
    private static final int EV_RAID_TYPE_BITMAP_RAID1_0     = 64;
    private static final int EV_RAID_TYPE_BITMAP_RAIDHI5     = 128;
    private static final int EV_RAID_TYPE_BITMAP_RAID6       = 256;

}
