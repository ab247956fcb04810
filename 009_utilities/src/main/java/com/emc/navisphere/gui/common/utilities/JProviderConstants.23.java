package com.emc.navisphere.gui.common.utilities;

/**
 * Every field below is a static final int set from a literal, which makes it a compile-time
 * constant. Java copies such values into each class that uses them. After a value changes, every
 * user must be recompiled, or it keeps the old number.
 */
public class JProviderConstants
{
  /**
   * As the value grows from 0 to 18 in steps of 6, the names run ASAP, HIGH, MED, LOW. Any numeric
   * comparison of these depends on that order. A level added between two others keeps it: 9, for
   * example, falls between HIGH and MED.
   */
  public static final class EV_VERIFY_PRIORITY
  {
    public static final int EV_VERIFY_ASAP = 0;
    public static final int EV_VERIFY_HIGH = 6;
    /**
     * MED sits midway between HIGH at 6 and LOW at 18, twelve steps of one above ASAP.
     */
    public static final int EV_VERIFY_MED = 12;
    public static final int EV_VERIFY_LOW = 18;
  };

  /**
   * These indices run without gaps from 0, so each one can select a slot in an array of
   * EV_VA_FEATURE_PARAM_MAX elements. Inserting a parameter in the middle renumbers the ones after
   * it. Appending before the MAX entry does not.
   */
  public static final class EV_VA_FEATURE_PARAM
  {
    public static final int EV_VA_FEATURE_PARAM_STATE = 0;
    public static final int EV_VA_FEATURE_PARAM_VALIST = 1;
    public static final int EV_VA_FEATURE_PARAM_SPPORT_LIST = 2;
    public static final int EV_VA_FEATURE_PARAM_INIT_CONN_LIST = 3;
    public static final int EV_VA_FEATURE_PARAM_SERVER_LIST = 4;
    public static final int EV_VA_FEATURE_PARAM_CONFIG_GENERAL = 5;
    /**
     * This is a count, not a parameter: indices 0 through 5 make six, so it serves as an array
     * length or an exclusive loop limit. A new parameter takes 6 and this moves to 7, or the new
     * index lands outside arrays sized by it.
     */
    public static final int EV_VA_FEATURE_PARAM_MAX = 6;
  };

  /**
   * Each constant here is a type code, and the code relies on the numbers staying distinct.
   * EV_K10StartingUniqueValue is the one deliberate duplicate. Values 0 through 155 are
   * contiguous, and 170 through 329 are contiguous. Changing an existing number changes which kind
   * every stored or exchanged code refers to.
   */
  public static final class EV_UNIQUE
  {
    /**
     * Zero is the invalid code, so an int field never set, which Java starts at 0, reads as
     * invalid rather than as a real kind.
     */
    public static final int EV_InvalidUNIQUE = 0;
    public static final int EV_FanDeviceUNIQUE = 1;
    public static final int EV_PowerDeviceUNIQUE = 2;
    public static final int EV_BatteryDeviceUNIQUE = 3;
    public static final int EV_DiskDeviceUNIQUE = 4;
    public static final int EV_MediaUNIQUE = 5;
    public static final int EV_DiskPerformanceUNIQUE = 6;
    public static final int EV_DiskStateUNIQUE = 7;
    public static final int EV_PartitionUNIQUE = 8;
    public static final int EV_DiskPartitionUNIQUE = 9;
    public static final int EV_ERRORUNIQUE = 10;
    public static final int EV_SPPerformanceUNIQUE = 11;
    public static final int EV_SPStateUNIQUE = 12;
    public static final int EV_K5SPDeviceUNIQUE = 13;
    public static final int EV_LCCDeviceUNIQUE = 14;
    public static final int EV_NestSubsystemUNIQUE = 15;
    public static final int EV_DPECabinetUNIQUE = 16;
    public static final int EV_DAECabinetUNIQUE = 17;
    public static final int EV_CabinetStateUNIQUE = 18;
    public static final int EV_EventLogEntryUNIQUE = 19;
    public static final int EV_HostConnectionUNIQUE = 20;
    public static final int EV_OldJBODSubsystemUNIQUE = 21;
    public static final int EV_WriteCacheUNIQUE = 22;
    public static final int EV_ReadCacheUNIQUE = 23;
    public static final int EV_R3PartitionUNIQUE = 24;
    public static final int EV_MemoryPartitionUNIQUE = 25;
    public static final int EV_MemoryBankUNIQUE = 26;
    public static final int EV_InaccessibleSubsysUNIQUE = 27;
    public static final int EV_UnsupportedSubsysUNIQUE = 28;
    public static final int EV_LUNStateUNIQUE = 29;
    public static final int EV_LUNPerformanceUNIQUE = 30;
    public static final int EV_LUNCacheUNIQUE = 31;
    public static final int EV_LUNUNIQUE = 32;
    public static final int EV_BankStateUNIQUE = 33;
    public static final int EV_ComponentListUNIQUE = 34;
    public static final int EV_FactoryHostConnectionUNIQUE = 35;
    public static final int EV_LUNMediaUNIQUE = 36;
    public static final int EV_PollRequestUNIQUE = 37;
    public static final int EV_ChangeLunRequestUNIQUE = 38;
    public static final int EV_BindUnbindRequestUNIQUE = 39;
    public static final int EV_WriteCacheRequestUNIQUE = 40;
    public static final int EV_CacheStateRequestUNIQUE = 41;
    public static final int EV_StatsLogRequestUNIQUE = 42;
    public static final int EV_PCMCIAUNIQUE = 43;
    public static final int EV_PCMCIAStateUNIQUE = 44;
    public static final int EV_EventLogUNIQUE = 45;
    /**
     * Names that begin with a digit after the prefix are legal here only because the prefix comes
     * first. A Java identifier cannot start with a digit.
     */
    public static final int EV_7ElmoSPDeviceUNIQUE = 46;
    public static final int EV_NestLoopStateUNIQUE = 47;
    public static final int EV_EncryptedObjectUNIQUE = 48;
    public static final int EV_EncryptedRequestUNIQUE = 49;
    public static final int EV_FirmwareRequestUNIQUE = 50;
    public static final int EV_MemoryPartitionRequestUNIQUE = 51;
    public static final int EV_ElmoSPDeviceUNIQUE = 52;
    public static final int EV_FlashRequestUNIQUE = 53;
    public static final int EV_LoopRequestUNIQUE = 54;
    public static final int EV_7ElmoCabinetUNIQUE = 55;
    public static final int EV_7ElmoSubsystemUNIQUE = 56;
    public static final int EV_ClearLogRequestUNIQUE = 57;
    public static final int EV_SetTimeRequestUNIQUE = 58;
    public static final int EV_10ElmoCabinetUNIQUE = 59;
    public static final int EV_10ElmoSubsystemUNIQUE = 60;
    public static final int EV_20ElmoCabinetUNIQUE = 61;
    public static final int EV_20ElmoSubsystemUNIQUE = 62;
    public static final int EV_30ElmoCabinetUNIQUE = 63;
    public static final int EV_30ElmoSubsystemUNIQUE = 64;
    public static final int EV_AutoFormatRequestUNIQUE = 65;
    public static final int EV_FormatDiskRequestUNIQUE = 66;
    public static final int EV_QueryServerSubsystemsRequestUNIQUE = 67;
    public static final int EV_DiskWriteCacheRequestUNIQUE = 68;
    public static final int EV_KFlareFeaturesUNIQUE = 69;
    public static final int EV_RAIDOptimizationRequestUNIQUE = 70;
    public static final int EV_AppRevisionObjectUNIQUE = 71;
    public static final int EV_RevisionRequestUNIQUE = 72;
    public static final int EV_CruOnOffRequestUNIQUE = 73;
    public static final int EV_ExpansionDescriptorUNIQUE = 74;
    public static final int EV_CabinetUNIQUE = 75;
    public static final int EV_DeviceUNIQUE = 76;
    public static final int EV_SPDeviceUNIQUE = 77;
    public static final int EV_ObjectUNIQUE = 78;
    public static final int EV_RequestUNIQUE = 79;
    public static final int EV_SPSubsystemUNIQUE = 80;
    public static final int EV_SubsystemUNIQUE = 81;
    public static final int EV_SubsystemDescriptorUNIQUE = 82;
    public static final int EV_HostRequestUNIQUE = 83;
    public static final int EV_K2SPDeviceUNIQUE = 84;
    public static final int EV_TrespassRequestUNIQUE = 85;
    public static final int EV_RebootSPRequestUNIQUE = 86;
    public static final int EV_BackgroundVerifyRequestUNIQUE = 87;
    public static final int EV_SPDPEDeviceUNIQUE = 88;
    public static final int EV_ModePageRequestUNIQUE = 89;
    public static final int EV_UploadDumpRequestUNIQUE = 90;
    public static final int EV_DownloadDiskRequestUNIQUE = 91;
    public static final int EV_CruBlockReadRequestUNIQUE = 92;
    public static final int EV_K1CabinetUNIQUE = 93;
    public static final int EV_K1SubsystemUNIQUE = 94;
    public static final int EV_ServerAttributePollRequestUNIQUE = 95;
    public static final int EV_GetAttachedServerContentRequestUNIQUE = 96;
    public static final int EV_ATFSAUNIQUE = 97;
    public static final int EV_StorageSAUNIQUE = 98;
    public static final int EV_OperatingSystemSAUNIQUE = 99;
    public static final int EV_UnknownSAUNIQUE = 100;
    public static final int EV_SubsystemNameRequestUNIQUE = 101;
    public static final int EV_SubsystemPropertiesUNIQUE = 102;
    public static final int EV_ChangeRGRequestUNIQUE = 103;
    public static final int EV_RGBindRequestUNIQUE = 104;
    public static final int EV_RGCreateDestroyRequestUNIQUE = 105;
    public static final int EV_RAIDGroupStateUNIQUE = 106;
    public static final int EV_FeatureUNIQUE = 107;
    public static final int EV_FeatureStateUNIQUE = 108;
    public static final int EV_FeatureLicenseStateUNIQUE = 109;
    public static final int EV_FeatureMarkerUNIQUE = 110;
    public static final int EV_RAIDGroupFeatureUNIQUE = 111;
    public static final int EV_RAIDGroupMediaUNIQUE = 112;
    public static final int EV_RAIDGroupUNIQUE = 113;
    public static final int EV_RAIDGroupPartitionUNIQUE = 114;
    public static final int EV_ZeroDiskRequestUNIQUE = 115;
    public static final int EV_LogicalDriveUNIQUE = 116;
    public static final int EV_StorageEntryUNIQUE = 117;
    public static final int EV_ATFArrayDescriptorBlockUNIQUE = 118;
    public static final int EV_ATFLunInformationRecordUNIQUE = 119;
    public static final int EV_PathInformationRecordUNIQUE = 120;
    public static final int EV_JBODSubsystemUNIQUE = 121;
    public static final int EV_AttachedServerUNIQUE = 122;
    public static final int EV_HostUNIQUE = 123;
    public static final int EV_VirtualArrayFeatureUNIQUE = 124;
    public static final int EV_VAFeatureStateUNIQUE = 125;
    public static final int EV_VirtualArrayUNIQUE = 126;
    public static final int EV_SPPortUNIQUE = 127;
    public static final int EV_HBAPortListUNIQUE = 128;
    public static final int EV_VirtualArrayStateUNIQUE = 129;
    public static final int EV_VirtualLUNUNIQUE = 130;
    public static final int EV_PortUNIQUE = 131;
    public static final int EV_HBAPortUNIQUE = 132;
    public static final int EV_TargetMapEntryUNIQUE = 133;
    public static final int EV_LUNNameRequestUNIQUE = 134;
    public static final int EV_VAFeatureRequestUNIQUE = 135;
    public static final int EV_VACreateDestroyRequestUNIQUE = 136;
    public static final int EV_ChangeVARequestUNIQUE = 137;
    public static final int EV_ChangeTMERequestUNIQUE = 138;
    public static final int EV_ChangeMgtLoginRequestUNIQUE = 139;
    public static final int EV_FairnessRequestUNIQUE = 140;
    public static final int EV_FairnessFeatureUNIQUE = 141;
    public static final int EV_VirtualArrayMediaUNIQUE = 142;
    public static final int EV_ClariionPathUNIQUE = 143;
    public static final int EV_ExtendedErrorUNIQUE = 144;
    public static final int EV_MultiErrorUNIQUE = 145;
    public static final int EV_HBASPPortStateUNIQUE = 146;
    public static final int EV_HBAPortStateUNIQUE = 147;
    public static final int EV_ServerUNIQUE = 148;
    public static final int EV_HardwareSAUNIQUE = 149;
    public static final int EV_AgentConfigSAUNIQUE = 150;
    public static final int EV_FwWarmRebootRequestUNIQUE = 151;
    public static final int EV_WarmRebootCommandUNIQUE = 152;
    public static final int EV_DsaFeatureUNIQUE = 153;
    public static final int EV_DsaRequestUNIQUE = 154;
    public static final int EV_ChangeSerialNumberRequestUNIQUE = 155;

    /**
     * Values 156 to 159 and 161 to 169 are unassigned. 160 stands alone below
     * EV_K10StartingUniqueValue, so a test against that start value puts it with the first block.
     * Giving a new kind one of these open numbers is fine. Reusing an assigned number makes two
     * kinds compare equal.
     */
    public static final int EV_HostObjectUNIQUE = 160;

    /**
     * This marks where the second numbering block starts, and it shares the value 170 with
     * EV_AgentConfigInfoUNIQUE. A switch cannot use both as case labels, because Java rejects
     * duplicate case values. A test such as value >= EV_K10StartingUniqueValue takes in every
     * constant from 170 through 329 and none of those from 0 through 155.
     */
    public static final int EV_K10StartingUniqueValue = 170;
    /**
     * This value equals EV_K10StartingUniqueValue. A lookup from number back to name can return
     * either of the two.
     */
    public static final int EV_AgentConfigInfoUNIQUE = 170;
    public static final int EV_AgentConfigDeviceUNIQUE = 171;
    public static final int EV_RemoteMirrorFeatureUNIQUE = 172;
    public static final int EV_RMFeatureStateUNIQUE = 173;
    public static final int EV_RemoteMirrorUNIQUE = 174;
    public static final int EV_RemoteMirrorStateUNIQUE = 175;
    public static final int EV_RemoteMirrorImageUNIQUE = 176;
    public static final int EV_RMImageStateUNIQUE = 177;
    public static final int EV_RemoteAgentConfigSAUNIQUE = 178;
    public static final int EV_AgentConfigInfoStateUNIQUE = 179;
    public static final int EV_ChangeConfigInfoRequestUNIQUE = 180;
    public static final int EV_ScanSCSIBusRequestUNIQUE = 181;
    public static final int EV_StopAgentRequestUNIQUE = 182;
    public static final int EV_K10SubsystemUNIQUE = 183;
    public static final int EV_K10SubsystemStateUNIQUE = 184;
    public static final int EV_PSMUNIQUE = 185;
    public static final int EV_ChangeBusRequestUNIQUE = 186;
    public static final int EV_SnapCopyFeatureUNIQUE = 187;
    public static final int EV_SnapCopyFeatureStateUNIQUE = 188;
    public static final int EV_SnapCacheUNIQUE = 189;
    public static final int EV_SnapSessionUNIQUE = 190;
    public static final int EV_SnapSessionPerformanceUNIQUE = 191;
    public static final int EV_SnapSessionMediaUNIQUE = 192;
    public static final int EV_SLUUNIQUE = 193;
    public static final int EV_SnapLUNRegionUNIQUE = 194;
    public static final int EV_LUUNIQUE = 195;
    public static final int EV_LUStateUNIQUE = 196;
    public static final int EV_SnapCacheRequestUNIQUE = 197;
    public static final int EV_SLUStateUNIQUE = 198;
    public static final int EV_SLURequestUNIQUE = 199;
    public static final int EV_SnapPerformanceHolderUNIQUE = 200;
    public static final int EV_LURequestUNIQUE = 201;
    public static final int EV_SnapSessionRequestUNIQUE = 202;
    public static final int EV_SnapFeatureRequestUNIQUE = 203;
    public static final int EV_NDUFeatureUNIQUE = 204;
    public static final int EV_NDUFactoryFeatureUNIQUE = 205;
    public static final int EV_QuerySoftwarePackageFileRequestUNIQUE = 206;
    public static final int EV_InstallSoftwarePackageRequestUNIQUE = 207;
    public static final int EV_ChangeSoftwarePackageRequestUNIQUE = 208;
    public static final int EV_NDUQueryStatusRequestUNIQUE = 209;
    public static final int EV_UninstallSoftwarePackageRequestUNIQUE = 210;
    public static final int EV_NDUSoftwarePackageUNIQUE = 211;
    public static final int EV_NDUSoftwareStateUNIQUE = 212;
    public static final int EV_NDUSoftwareDependencyUNIQUE = 213;
    public static final int EV_RMCreateDestroyRequestUNIQUE = 214;
    public static final int EV_RMFeatureRequestUNIQUE = 215;
    public static final int EV_ChangeRMRequestUNIQUE = 216;
    public static final int EV_ChangeRMImageRequestUNIQUE = 217;
    public static final int EV_RMAddRemoveImageRequestUNIQUE = 218;
    public static final int EV_NetworkAdminFeatureUNIQUE = 219;
    public static final int EV_SPNetAdminUNIQUE = 220;
    public static final int EV_SPNetAdminRequestUNIQUE = 221;
    public static final int EV_NDURequestUNIQUE = 222;
    public static final int EV_FileDataUNIQUE = 223;
    public static final int EV_FileDirectoryUNIQUE = 224;
    public static final int EV_FileTransferSAUNIQUE = 225;
    public static final int EV_FileTransferRequestUNIQUE = 226;
    public static final int EV_FTMPathDataUNIQUE = 227;
    public static final int EV_AgentOperationsRequestUNIQUE = 228;
    public static final int EV_AgentConfigArrayUNIQUE = 229;
    public static final int EV_ReloadConfigRequestUNIQUE = 230;
    public static final int EV_KFlareSubsystemUNIQUE = 231;
    public static final int EV_DeviceInfoUNIQUE = 232;
    public static final int EV_ComponentObserverUNIQUE = 233;
    public static final int EV_ObjectObserverUNIQUE = 234;
    public static final int EV_LunObserverUNIQUE = 235;
    public static final int EV_SubsystemObserverUNIQUE = 236;
    public static final int EV_RAIDXXUNIQUE = 237;
    public static final int EV_MultiHostRAIDXXUNIQUE = 238;
    public static final int EV_SubsystemLockUNIQUE = 239;
    public static final int EV_ServerAttributeUNIQUE = 240;
    public static final int EV_GetAllSCSIRequestUNIQUE = 241;
    public static final int EV_AgentSCSIDeviceUNIQUE = 242;
    public static final int EV_SnapCacheBaseUNIQUE = 243;
    public static final int EV_SnapTLUCacheUNIQUE = 244;
    public static final int EV_StartSnapRequestUNIQUE = 245;
    public static final int EV_Hi5FeatureUNIQUE = 246;
    public static final int EV_LUNHi5PerformanceUNIQUE = 247;
    public static final int EV_RAIDGroupHi5PerformanceUNIQUE = 248;
    public static final int EV_Hi5CacheUNIQUE = 249;
    public static final int EV_RemoteMirrorHelperUNIQUE = 250;
    public static final int EV_SetUUIDBaseAddressRequestUNIQUE = 251;
    public static final int EV_ChameleonSubsystemUNIQUE = 252;
    public static final int EV_ChameleonSubsystemStateUNIQUE = 253;
    public static final int EV_ChangeWWNSeedRequestUNIQUE = 254;
    public static final int EV_ChangeEMCPartRequestUNIQUE = 255;
    public static final int EV_ResumeUNIQUE = 256;
    public static final int EV_DMFDestinationUNIQUE = 257;
    public static final int EV_CopyDescriptorUNIQUE = 258;
    public static final int EV_DMCopyDescStateUNIQUE = 259;
    public static final int EV_DMFeatureStateUNIQUE = 260;
    public static final int EV_DMDescriptorRequestUNIQUE = 261;
    public static final int EV_DataMigrationFeatureUNIQUE = 262;
    public static final int EV_DMEnvironmentRequestUNIQUE = 263;
    public static final int EV_DMFStatusUNIQUE = 264;
    public static final int EV_DMVerifyRequestUNIQUE = 265;
    public static final int EV_RollBackRequestUNIQUE = 266;
    public static final int EV_ConcreteLUUNIQUE = 267;
    public static final int EV_VaultFaultOverrideRequestUNIQUE = 268;
    public static final int EV_ConcreteLUStateUNIQUE = 269;
    public static final int EV_SPCollectRequestUNIQUE = 270;
    public static final int EV_LuNameFeatureUNIQUE = 271;
    public static final int EV_NVRAMCardDeviceUNIQUE = 272;
    public static final int EV_NVRAMCardStateUNIQUE = 273;
    public static final int EV_MemoryControlRequestUNIQUE = 274;
    public static final int EV_SNMPServiceControlRequestUNIQUE = 275;
    public static final int EV_LunControlRequestUNIQUE = 276;
    public static final int EV_SPRunRequestUNIQUE = 277;
    public static final int EV_SPSubDeviceUNIQUE = 278;
    public static final int EV_ExpandableSPDeviceUNIQUE = 279;
    public static final int EV_ExpandableCabinetUNIQUE = 280;
    public static final int EV_ExpandableSubsystemUNIQUE = 281;
    public static final int EV_InterposerDeviceUNIQUE = 282;
    public static final int EV_CableUNIQUE = 283;
    public static final int EV_InitializeEnclosureRequestUNIQUE = 284;
    public static final int EV_GetSwapDataRequestUNIQUE = 285;
    public static final int EV_PersonalityDeviceUNIQUE = 286;
    public static final int EV_ProactiveSpareRequestUNIQUE = 287;
    public static final int EV_SPPortPerformanceUNIQUE = 288;
    public static final int EV_CMISPPerformanceUNIQUE = 289;
    public static final int EV_CMIVCPerformanceUNIQUE = 290;
    public static final int EV_FlexPortUNIQUE = 291;
    public static final int EV_IOModuleDeviceUNIQUE = 292;
    public static final int EV_IOCarrierDeviceUNIQUE = 293;
    public static final int EV_IOPortConfigurationRequestUNIQUE = 294;
    public static final int EV_DeletedObjectTableUNIQUE = 295;
    public static final int EV_ThinLUUNIQUE = 296;
    public static final int EV_ThinLUStateUNIQUE = 297;
    public static final int EV_ThinLURequestUNIQUE = 298;
    public static final int EV_ThinLUPerformanceUNIQUE = 299;
    public static final int EV_InternalLUNUNIQUE = 300;
    public static final int EV_InternalLUNStateUNIQUE = 301;
    public static final int EV_ServerAutoHAVTRequestUNIQUE = 302;
    public static final int EV_PowerSavingFeatureUNIQUE = 303;
    public static final int EV_PowerSavingRequestUNIQUE = 304;
    public static final int EV_DiskFirmwareFileUNIQUE = 305;
    public static final int EV_NDUDFURequestUNIQUE = 306;
    public static final int EV_AlertInfoUNIQUE = 307;
    public static final int EV_MLUUNIQUE = 308;
    public static final int EV_MLUStateUNIQUE = 309;
    public static final int EV_MLURequestUNIQUE = 310;
    public static final int EV_MLUPerformanceUNIQUE = 311;
    public static final int EV_DLUUNIQUE = 312;
    public static final int EV_FRMUpgradeUNIQUE = 313;
    public static final int EV_EIDataUNIQUE = 314;
    public static final int EV_CelerraDeviceUNIQUE = 315;
    public static final int EV_CelerraDeviceStateUNIQUE = 316;
    public static final int EV_SnapLUUNIQUE = 317;
    public static final int EV_InternalFSLUNIQUE = 318;
    public static final int EV_InternalFSLPerfUNIQUE = 319;
    public static final int EV_DiskAssignmentUNIQUE = 320;
    public static final int EV_DedupLUStateUNIQUE = 321;
    public static final int EV_DiskSniffVerifyRequestUNIQUE = 322;
    public static final int EV_CopyToDiskRequestUNIQUE = 323;
    public static final int EV_DeviceFwUpgradeUNIQUE = 324;
    public static final int EV_MLUProcessObjectUNIQUE = 325;
    public static final int EV_DataEncryptionFeatureUNIQUE = 326;
    public static final int EV_DataEncryptionRequestUNIQUE = 327;
    public static final int EV_PowerSupplyRequestUNIQUE = 328;
    public static final int EV_SSCDeviceUNIQUE = 329;
    /**
     * This is the upper bound, one past the last assigned value of 329. A table indexed by these
     * codes needs EV_HighestUNIQUE entries (330) to hold indices 0 through 329, and the slots for
     * the unassigned numbers stay empty. A new kind takes 330 and this bound moves to 331.
     * Otherwise the new code falls outside any table or range check built on this bound.
     */
    public static final int EV_HighestUNIQUE = 330;

  };

  /**
   * Only one constant is defined in this holder.
   */
  public static final class EV_VLU
  {
    /**
     * The default is -1, which cannot collide with any number from 0 upward. Tests for "no number
     * set" have to compare against this constant, not 0, since 0 is an ordinary value.
     */
    public static final int EV_VLU_DEFAULT_VLU_NUMBER = -1;
  };

  /**
   * The type codes run from 0 to 6 with no gaps.
   */
  public static final class EV_VIRTUAL_ARRAY_TYPE
  {
    /**
     * Zero is the NULL type, so an unset int field reads as NULL.
     */
    public static final int EV_VIRTUAL_ARRAY_TYPE_NULL = 0;
    public static final int EV_VIRTUAL_ARRAY_TYPE_PHYSICAL = 1;
    public static final int EV_VIRTUAL_ARRAY_TYPE_MANAGEMENT = 2;
    public static final int EV_VIRTUAL_ARRAY_TYPE_USER_DEFINED = 3;
    public static final int EV_VIRTUAL_ARRAY_TYPE_HIDDEN = 4;
    public static final int EV_VIRTUAL_ARRAY_TYPE_CELERRA_SYS = 5;
    /**
     * INVALID comes after the real types 1 through 5. The range 1 <= t <
     * EV_VIRTUAL_ARRAY_TYPE_INVALID therefore covers exactly the defined non-NULL types. A new
     * type takes 6 and INVALID moves to 7, keeping that range correct.
     */
    public static final int EV_VIRTUAL_ARRAY_TYPE_INVALID = 6;
  };

}
