/*
 * Backs the storage-pool and RAID-group creation screens. It supplies disk counts, RAID type
 * choices, recommended disk sets, warnings and drive-group data, all read from a storage subsystem
 * through wrapper objects. The constructor stores the subsystem in a static field shared by every
 * instance. It then loads the RAID group, thin and provisioning features, the pool and RAID-type
 * settings, and a first bindable disk list. getBindableDiskList is the hub for disk data: it
 * caches the subsystem's disks, orders large NL-SAS drives by RAID type, drops vault drives where
 * required and applies hot-spare policy, and the counting and disk-selection methods start from
 * it. getNumOfDisksList_Helper builds the disk-count choices and records the RAID modulus that
 * recommendDisksByRaidModulus reads later, so it has to run before a modulus-based recommendation.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.manager.hotsparepolicy.HotSparePolicyUtil;
import com.emc.navisphere.gui.plugins.manager.misc.DiskHelperClass;
import com.emc.navisphere.gui.plugins.manager.misc.EFDProvisioningModel;
import com.emc.navisphere.gui.plugins.siw.common.TwoTuple;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Feature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_DriveGroup;
import com.emc.navisphere.gui.wrappers.JNaviProvision_Feature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_RAIDTypeSettings;
import com.emc.navisphere.gui.wrappers.JNaviProvision_RAIDTypeSettingsInyo;
import com.emc.navisphere.gui.wrappers.JNaviProvision_RGDriveGroup;
import com.emc.navisphere.gui.wrappers.JNaviProvision_RGDriveGroupFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_StoragePoolSetting;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_TierDriveGroup;
import com.emc.navisphere.gui.wrappers.JNaviProvision_TierDriveGroupFactory;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicy;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class StoragePoolModel {
	/**
	 * Singleton used to gate many branches on the management agent's version; loadRAIDTypeSettings
	 * and loadRAIDTypeSettingsInyo log and return early if it is null.
	 */
	protected JNfxVersionManager versionManager = null;
	/**
	 * Resource bundle behind the user-facing strings here, including the best-practice suffix,
	 * drive type names and RAID type names. getNumParityDisks compares text against this same
	 * bundle, so display text and parsing stay consistent only while both use it.
	 */
	protected JNfxResourceManager rscMgr = null;
	private IFxCoreLogger _logger = null;

	/**
	 * Filled by loadRAIDTypeSettings only when multiple RAID types are not supported, one entry
	 * per RAID type taken from a single settings instance.
	 */
	private RAIDTypeSettings[] _raidTypeSettings = null;
	/**
	 * Filled by loadRAIDTypeSettingsInyo only when isMRTSupported is true;
	 * getRAIDTypeSettingsInyoForRaidTypeInt searches it for per-type minimum drive counts.
	 */
	private RAIDTypeSettingsInyo[] _raidTypeSettingsInyo = null;
	/**
	 * Twelve slots indexed directly by drive type number, created in loadStoragePoolSettings and
	 * reused by each later getListOfDriveGroups run, which attaches group references and unbound
	 * disk lists to them.
	 */
	private DiskDeviceType[] _diskDeviceTypes = null;
	/**
	 * Rebuilt in place by getListOfDriveGroups, as is the tier list below; getRGDriveGroups and
	 * getTierDriveGroups return shallow clones, so callers share the group objects but not these
	 * vectors.
	 */
	private Vector<RGDriveGroup> _listOfRGDriveGroups = null;
	private Vector<TierDriveGroup> _listOfTierDriveGroups = null;

	/* RAID type modulus values */
	protected static final int RAID_TYPE_MODULUS_UNSUPPORTED = -1;
	/**
	 * A modulus of 0 reaching recommendDisksByRaidModulus makes its remainder throw, so that
	 * method returns null; callers of getNumOfDisksList pass -1 when no modulus is chosen, which
	 * lets thin-pool branches use default best-practice steps.
	 */
	protected static final int RAID_TYPE_MODULUS_UNDEFINED = 0;


	/* Subsystem shared by all instances */
	protected static JEV_SPSubsystem wObjectSubsystem = null;	
	/* Protected copy of internal references for use by sub-classes */
	protected JEV_RAIDGroupFeature wObjectRAIDFeature = null;
	/**
	 * The feature references are fetched lazily by their getters and kept once non-null; the
	 * settings loaders read wObjectProvisionFeature directly, so getProvisionFeature must have run
	 * first, as the constructor ensures.
	 */
	protected JNaviProvision_Feature wObjectProvisionFeature = null;
	protected JNaviProvision_ThinFeature wObjectThinFeature = null;
	
	/**
	 * Cache of the subsystem's bindable disks; getBindableDiskList refetches only when it is null
	 * or empty. It also reassigns this field when it reorders large NL-SAS drives, so the cached
	 * order follows the last RAID type asked for.
	 */
	protected Vector<JEV_DiskDevice> vBindableDisks = null;
	/**
	 * Reloaded by getCabinetList whenever it is null or empty.
	 */
	protected JEV_Cabinet[] cabArray = null;
	/**
	 * When set, getBindableDiskList drops vault drives for every RAID type, and findValidRAIDType
	 * offers only the hot spare type if the subsystem supports it.
	 */
	protected boolean _bCreateHotSpare = false;
	/**
	 * Set by loadStoragePoolSettings from the auto-tiering feature; stays false if that feature is
	 * missing or its query throws.
	 */
	protected boolean _isAutoTieringSupported = false;
	/**
	 * Read from the pool settings in loadStoragePoolSettings; it selects which of the two RAID
	 * settings loaders does any work, changes best-practice rules for thin pools and picks the
	 * flash drive group label.
	 */
	private boolean _bMultipleRAIDTypesSupported = false;
	
	private JNfxResourceManager _psRscMgr;


	/* Capacity of a 300GB disk as reported by GetAvailableDisks */
	private static final long TotalCapactiy300GDisk = 274845L;
	
	/**
	 * Fetched only when hot-spare policy applies and the list is still null; refreshData clears it
	 * so the next policy-applying call reloads it.
	 */
	private List<JNavi_HotSparePolicy> _naviHotSparePolicies = null;
	/**
	 * Read once in the constructor. It gates hot-spare policy, the vault-drive capacity rule for
	 * RAID groups and whether findValidRAIDType offers the Unbound choice.
	 */
	private boolean _isMCRActivated = false;
        
        /**
         * Starts true in the constructor; together with _isMCRActivated it turns on hot-spare
         * policy in getBindableDiskList unless a call passes ignorePolicyConsideration.
         */
        private boolean _isAutoSelected = false;
        boolean isMCRActivated()
        {
            return _isMCRActivated;
        }
        
        void setAutoSelected(boolean autoSelect)
        {
            _isAutoSelected = autoSelect;
        }
        
        boolean isAutoSelected()
        {
            return _isAutoSelected;
        }

	public StoragePoolModel(JEV_SPSubsystem wObjectSubsystem, boolean bCreateHotSpare) {
		// Static assignment: the newest instance's subsystem replaces the one seen by every older
		// instance, by the static helpers and by the populateNoofDisks worker.
		StoragePoolModel.wObjectSubsystem=wObjectSubsystem;		
		versionManager = JNfxVersionManager.getInstance();
		rscMgr= new JNfxResourceManager("CreateStoragePool");
		_psRscMgr = new JNfxResourceManager("PowerSavings");
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(getClass().getName());
		_bCreateHotSpare = bCreateHotSpare;

		//Consider auto selected disks only on MCR enabled Storage Systems.
		_isMCRActivated = SubsystemHelperClass.
			isMCRActivated(wObjectSubsystem.getNaviObject()); 
		// With MCR active this starts hot-spare policy on for disk lists until
		// setAutoSelected(false) is called.
		_isAutoSelected = true;

		/* Load feature settings, if necessary */
		getRaidGroupFeature();
		getThinFeature();
		getProvisionFeature();

		getCabinetList();
		loadStoragePoolSettings();
		loadRAIDTypeSettings();
		loadRAIDTypeSettingsInyo();
		// Fills the disk cache; feature type 0 with RAID value 0 leaves large NL-SAS drives
		// ordered last.
		getBindableDiskList(0,0);
		
		if (getThinFeature() != null){
			try{
				// Overwrites the shared static thin-pool disk limit for every instance; if the
				// feature query throws, the limit is reset to 240.
				NumberOfDisks.MAX_NUM_OF_DISKS_THIN = (int)getThinFeature().MaxNumOfDiskDrivesPerThinPool();
			}
			catch(Exception e){
				NumberOfDisks.MAX_NUM_OF_DISKS_THIN = 240;
				_logger.exception(e);
			}
		}
	}

	protected JEV_SPSubsystem getSubsystemObject() {
		return wObjectSubsystem;
	}

	/**
	 * Cached after the first non-null result; a null result is retried on each call, as in the
	 * thin and provisioning getters.
	 */
	protected JEV_RAIDGroupFeature getRaidGroupFeature() {
		if (wObjectRAIDFeature == null) {
			 wObjectRAIDFeature = ProvisioningHelper.getRaidGroupFeature(wObjectSubsystem);
		}
		
		return wObjectRAIDFeature;
	}
	
	/**
	 * Returns the thin feature only when the agent passes the version check, otherwise null. When
	 * the result is non-null, each call also hands a refresh of the NumberOfThinLUs and
	 * NumberOfDLUs properties to the thread service instead of running it inline.
	 */
	protected JNaviProvision_ThinFeature getPoolProvisioingFeature() {
		JNaviProvision_ThinFeature tmpThinFeature;
		tmpThinFeature = getThinFeature();
		if(tmpThinFeature != null) {
			tmpThinFeature= getThinFeature();
			int iVersion = 0;
			
			if (tmpThinFeature != null){				
				if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(wObjectSubsystem.getNaviObject(), "6.30.0"))
					iVersion = 1;
				
				if (iVersion == 0){
					tmpThinFeature = null;
				}
			}
			
		}
		
		if(tmpThinFeature != null){			
			class Worker extends FxCoreNamedRunnable {
				public Worker() {
					super("StoragePoolModel::getPoolProvisioningFeature");
				}

				public void run() {
                	String [] propertyNamesArray = {"NumberOfThinLUs", "NumberOfDLUs"};
                	
                	getThinFeature().refreshProperties(propertyNamesArray);
				}
			};
			IFxThreadService tserv = (IFxThreadService) FxServiceFactory
					.getService("ThreadService");

			// runOutSideEDT receives the refresh; every call of this method creates and submits a
			// new worker.
			tserv.runOutSideEDT(new Worker());
		}
        return tmpThinFeature;
	}

    protected JNaviProvision_ThinFeature getThinFeature() {
        if(wObjectThinFeature == null) {
            wObjectThinFeature = ProvisioningHelper.getThinFeature(wObjectSubsystem);
        }

		return wObjectThinFeature;
	}
    
    protected JNaviProvision_Feature getProvisionFeature() {
        if(wObjectProvisionFeature == null) {
        	wObjectProvisionFeature = ProvisioningHelper.getProvisionFeature(wObjectSubsystem);
        }

		return wObjectProvisionFeature;
	}

	/**
	 * Returns null when the name query throws, so callers must handle null.
	 */
	protected String getSubsystemName() {
		String strMsg = null;

		try {
			strMsg = wObjectSubsystem.Name();
		} catch (Exception exc) {
			strMsg = null;
			_logger.exception(exc);
		}

		return strMsg;
	}


	/*
	 * Method:     getProvisioningFeatureAvailability
	 *
	 * Purpose:    Used to get availability of each of the provisioning feature types on the current CPU.
	 * 					If the pbForceChecks parameter is true, the availability is taken from the
	 * 					given pool type instead of being checked.
	 *
	 * Inputs:		N/A
	 * Outputs:
	 * 		Int - combination of provisioning feature constants to indicate which features are available
	 *
	 * Exceptions:	N/A
	 */
	protected int getProvisioningFeatureAvailability(boolean pbForceChecks, int piCanForceType){
		// Starts with no bits set; each present feature toggles in its own bit with XOR, which
		// from zero on distinct bits equals OR. With all three features present the result is 1 +
		// 2 + 4 = 7.
		int iFeatureAvailability = FeatureAvailability.NO_FEATURES_PRESENT;

		if (!pbForceChecks){
			if (getRaidGroupFeature() != null)
				iFeatureAvailability ^= FeatureAvailability.RAID_FEATURE_PRESENT;

			// This check goes through getPoolProvisioingFeature, so it also submits a thin
			// property refresh.
			if (getPoolProvisioingFeature() != null)
				iFeatureAvailability ^= FeatureAvailability.POOL_PROVISIONING_FEATURE_PRESENT;

			if (getThinFeature() != null)
				iFeatureAvailability ^= FeatureAvailability.THIN_FEATURE_PRESENT;
		}
		else{
			// Forced mode skips the subsystem and sets only the bit for the given pool type: the
			// thin type gives 4, the RAID group type gives 1, any other value gives 0.
			if (piCanForceType == StoragePoolType.RAID_GROUP_POOL_TYPE){
				iFeatureAvailability |= FeatureAvailability.RAID_FEATURE_PRESENT;
			}

			if (piCanForceType == StoragePoolType.THIN_POOL_POOL_TYPE){
				iFeatureAvailability |= FeatureAvailability.THIN_FEATURE_PRESENT;
			}
		}

		return iFeatureAvailability;
	}


	/*
	 * Method:     getProvisioningFeatureAvailability
	 *
	 * Purpose:    Wrapper method for the two-argument version to get provisioning feature availability - see other  method for more info.
	 *
	 * Inputs:		N/A
	 * Outputs:
	 * 		Int - combination of provisioning feature constants to indicate which features are available
	 *
	 * Exceptions:	N/A
	 */
	protected int getProvisioningFeatureAvailability(){
		// The -1 is never read, because forcing is off.
		return getProvisioningFeatureAvailability(false, -1);
	}
	

	
	
	protected Vector<String> getNumOfDisksList(String sRaidType, String driveType, int iProvFeatureType, int iMaxRaidTypeDrives)
	{
		// -1 for both modulus and drive type value means neither was chosen, so the count covers
		// all bindable disks.
		return getNumOfDisksList(sRaidType, -1, driveType, iProvFeatureType, iMaxRaidTypeDrives, -1);
	}

	
	protected Vector<String> getNumOfDisksList(String sRaidType, int iRaidTypeModulus, String driveType, int iProvFeatureType, int iMaxRaidTypeDrives, long driveTypeValue) {
		boolean bIsDriveTypeSpecified = driveTypeValue != -1;
		JEV_SPSubsystem naviSubsystemObject = getSubsystemObject();
		long iEnumRAIDTypeValue;
		int iNumOfDisks = -1;
		
		// Starts loading the RAID group limits into RaidGroupDisks until one load succeeds; if the
		// worker runs later, this call still uses the earlier static values.
		RaidGroupDisks.populateNoofDisks(naviSubsystemObject);

		iEnumRAIDTypeValue = JNfxConversions.getRAIDTypeEnumValue(sRaidType);

		// RAID groups count disks through getNumOfDisks, and a chosen drive type counts only that
		// type. Otherwise the bindable count is capped so that count plus iMaxRaidTypeDrives fits
		// the thin limit: with limit 240, 16 and 300 bindable disks the count is 224.
		if (iProvFeatureType == StoragePoolType.RAID_GROUP_POOL_TYPE)
			iNumOfDisks = getNumOfDisks(iProvFeatureType, sRaidType, driveType);
		else if (bIsDriveTypeSpecified) {
			iNumOfDisks = getNumOfDisks(iProvFeatureType, sRaidType, driveType, driveTypeValue);
		} 
		else {
			int iBindableDisksNum = getBindableDiskList(iProvFeatureType, (int)iEnumRAIDTypeValue).size(); 
			if((NumberOfDisks.MAX_NUM_OF_DISKS_THIN - iMaxRaidTypeDrives) < iBindableDisksNum)
				iNumOfDisks = NumberOfDisks.MAX_NUM_OF_DISKS_THIN - iMaxRaidTypeDrives;
			else
				iNumOfDisks = iBindableDisksNum;
		}

		return getNumOfDisksList_Helper(naviSubsystemObject, (int)iEnumRAIDTypeValue, iRaidTypeModulus, iProvFeatureType, iNumOfDisks, bIsDriveTypeSpecified, null);
	}

	
	/**
	 * Counts each listed drive type as a thin pool and sums them; the drive type is treated as
	 * specified, so RAID 5, 6 and 1_0 lists start with 0, and ri receives min, max and
	 * best-practice values.
	 */
	protected Vector<String> getNumOfDisksList(String sRaidType, int iRaidTypeModulus, int iProvFeatureType, Vector<DiskDeviceType> dtList, CreateStoragePoolGeneralPanel.RatioInformation ri) {
		JEV_SPSubsystem naviSubsystemObject = getSubsystemObject();
		boolean bIsDriveTypeSpecified = true;
		long iEnumRaidType;
		int iNumOfDisks = 0;
		int iTotalNumOfDisks = 0;

		iEnumRaidType = JNfxConversions.getRAIDTypeEnumValue(sRaidType); 
		for(DiskDeviceType dt : dtList) {
			iNumOfDisks = getNumOfDisks(StoragePoolType.THIN_POOL_POOL_TYPE, sRaidType, dt.driveNiceName, dt.driveType);
			iTotalNumOfDisks += iNumOfDisks;
		}

		return getNumOfDisksList_Helper(naviSubsystemObject, (int)iEnumRaidType, iRaidTypeModulus, iProvFeatureType, iTotalNumOfDisks, bIsDriveTypeSpecified, ri);
	}
	
	
	/**
	 * Maps the RAID type code to its min and max from RaidGroupDisks, clips max to iNumOfDisks and
	 * lists each allowed count as text, adding a suffix to best-practice counts. Too few disks or
	 * an unknown code give no counts; an exception is logged and the partial list returned.
	 */
	protected Vector<String> getNumOfDisksList_Helper(JEV_SPSubsystem naviSubsystemObject, int iEnumRaidType, int iRaidTypeModulus, int iProvFeatureType, int iNumOfDisks, boolean bIsDriveTypeSpecified, CreateStoragePoolGeneralPanel.RatioInformation ratioInfo){
		Vector<String> vDisksList = new Vector<String>(); 
		long iMaxDiskMax = 0;
		long iMinDiskMin = 0;
		long iBestPracticeNumOfDisks = 0;

		// Stored for recommendDisksByRaidModulus, which later groups recommended disks by this
		// value.
		_raidModulus = iRaidTypeModulus;		

		try {
			switch (iEnumRaidType) {
			case 3: // RAID 1
				iMinDiskMin = RaidGroupDisks.MIN_RAID1;
				iMaxDiskMax = RaidGroupDisks.MAX_RAID1;

				// With the default min and max both 2, at least 2 disks yield the single entry 2.
				if (iNumOfDisks >= iMinDiskMin) {
					if (iNumOfDisks < iMaxDiskMax) {
						iMaxDiskMax = iNumOfDisks;
					}

					for (long i = iMinDiskMin; i <= iMaxDiskMax; i++) {
						vDisksList.add(Long.toString(i));
					}
				}

				break;
			case 5: // RAID 3
				boolean bIsRAID3SupportedOnBinaryRPMs;
				boolean bIsRaid3OnNT;
				long iAvailMemory = 0;

				// RAID 3 is offered only when it is supported with memory available, or when the
				// other RAID 3 support flag is set.
				bIsRAID3SupportedOnBinaryRPMs = naviSubsystemObject.IsRAID3Supported();
				bIsRaid3OnNT = naviSubsystemObject.IsRaid3OnNTSupported();
				iAvailMemory = naviSubsystemObject.AvailableRAID3Memory();

				iBestPracticeNumOfDisks = RecommendedNumberOfDisks.NUM_OF_DISKS_BEST_PRACTICE_RAID3;

				// allow all the supported combinations
				if ((bIsRAID3SupportedOnBinaryRPMs && iAvailMemory > 0)
						|| bIsRaid3OnNT) {
					iMinDiskMin = RaidGroupDisks.MIN_RAID3;
					iMaxDiskMax = RaidGroupDisks.MAX_RAID3;

					if (iNumOfDisks >= iMinDiskMin) {
						long iLastDisk = iMaxDiskMax;
						if (iNumOfDisks < iMaxDiskMax) {
							iLastDisk = iNumOfDisks;
						}

						// only the minimum and the maximum RAID 3 sizes are offered
						for (long i = iMinDiskMin; i <= iLastDisk; i++) {							
							// Only the endpoints are offered: with the default min and max both 5
							// and at least 5 disks, the list is just 5, marked best practice
							// because it equals the RAID 3 best-practice value.
							if (i == iMinDiskMin || i == iMaxDiskMax) {
								if (i == iBestPracticeNumOfDisks){
									vDisksList.add(Long.toString(i)+ " " +
											rscMgr.getString("CREATESTORAGEPOOL_BEST_PRACTICE")); 
								}
								else
								vDisksList.add(Long.toString(i));
							}
						}
					}
				}
				break;
			case 4: // RAID 0
				iMinDiskMin = RaidGroupDisks.MIN_RAID0;
				iMaxDiskMax = RaidGroupDisks.MAX_RAID0;
				// With defaults 3 to 16 and 8 disks, the entries run 3 to 8 and 6 carries the
				// best-practice suffix.
				iBestPracticeNumOfDisks = RecommendedNumberOfDisks.NUM_OF_DISKS_BEST_PRACTICE_RAID0;

				if (iNumOfDisks >= iMinDiskMin) {
					if (iNumOfDisks < iMaxDiskMax) {
						iMaxDiskMax = iNumOfDisks;
					}

					for (long i = iMinDiskMin; i <= iMaxDiskMax; i++) {						
						if (i == iBestPracticeNumOfDisks){
							vDisksList.add(Long.toString(i)+
									" "	+ rscMgr.getString("CREATESTORAGEPOOL_BEST_PRACTICE")); 
						}
						else
						vDisksList.add(Long.toString(i));
					}
				}
				break;
			case 11: // RAID 6
				int iBestPracticeRAID6NumOfDisks = -1;
				iMinDiskMin = RaidGroupDisks.MIN_RAID6;

                iBestPracticeNumOfDisks = RecommendedNumberOfDisks.NUM_OF_DISKS_BEST_PRACTICE_RAID6;
                iMaxDiskMax = RaidGroupDisks.MAX_RAID6;
                // Agents passing this check add 16 as a second best-practice size, used only for
                // RAID groups.
                if (versionManager.IsCimomAtLeastDoradoVersion(naviSubsystemObject.getNaviObject())) {
                    iBestPracticeRAID6NumOfDisks = RecommendedNumberOfDisks.NUM_OF_DISKS_BEST_PRACTICE_RAID6_14PLUS2;
                }

                // Thin pools raise max to the shared thin limit. With MRT the best-practice step
                // becomes the chosen modulus or 8, and min comes from the loaded settings when an
                // entry exists.
                if (iProvFeatureType == StoragePoolType.THIN_POOL_POOL_TYPE)  {
                    if (isMRTSupported()) {
                        iBestPracticeNumOfDisks = iRaidTypeModulus > -1 ? iRaidTypeModulus : 8;
                        RAIDTypeSettingsInyo raidTypeSettingsInyoForRAIDTypeInt = getRAIDTypeSettingsInyoForRaidTypeInt(iEnumRaidType);
                        if (raidTypeSettingsInyoForRAIDTypeInt != null) {
                            iMinDiskMin = raidTypeSettingsInyoForRAIDTypeInt.minDriveCnt;
                        }
                    }
                    iMaxDiskMax = NumberOfDisks.MAX_NUM_OF_DISKS_THIN;
                }

                //Start adding disks to the RAID 6 Combo box
                if (bIsDriveTypeSpecified) {
                    // The 0 entry is added whenever a drive type was specified, even if the
                    // minimum is not met below.
                    vDisksList.add(Integer.toString(0));
                }

                if (iNumOfDisks >= iMinDiskMin) {
                    if (iNumOfDisks < iMaxDiskMax) {
                        iMaxDiskMax = iNumOfDisks;
                    }

                    // Only even counts are listed. Thin example with step 8, min 4 and 20 disks:
                    // 4, 6, 8 marked, 10, 12, 14, 16 marked, 18, 20. A RAID group instead marks
                    // only 8, plus 16 on newer agents.
                    for (long i = iMinDiskMin; i <= iMaxDiskMax; i++) {
                        if ((i % 2) == 0) { //Even number of disks only
                            if ((iProvFeatureType == StoragePoolType.RAID_GROUP_POOL_TYPE
                                    && (i == iBestPracticeNumOfDisks || i == iBestPracticeRAID6NumOfDisks))
                                    || (iProvFeatureType == StoragePoolType.THIN_POOL_POOL_TYPE
                                    && ((i % iBestPracticeNumOfDisks) == 0))) {
                                vDisksList.add(Long.toString(i) + " "
                                        + rscMgr.getString("CREATESTORAGEPOOL_BEST_PRACTICE"));
                            } else {
                                vDisksList.add(Long.toString(i));
                            }
                        }
                    }
                    //End adding disks to the RAID 6 Combo box
                    break;
                }
                // Fewer disks than the minimum: min and max are zeroed, so ratio info reports a
                // range of 0 to 0.
                iMinDiskMin = 0;
                iMaxDiskMax = 0;
                break;
			case 1: // RAID 5
				int iBestPracticeRAID5NumOfDisks = -1;
				iMinDiskMin = RaidGroupDisks.MIN_RAID5;

				// Thin pools may span up to the shared thin limit, while RAID groups stop at the
				// RAID 5 maximum.
				if (iProvFeatureType == StoragePoolType.THIN_POOL_POOL_TYPE)
					iMaxDiskMax = NumberOfDisks.MAX_NUM_OF_DISKS_THIN;
				else
					iMaxDiskMax = RaidGroupDisks.MAX_RAID5;

				if (bIsDriveTypeSpecified) {
					vDisksList.add(Integer.toString(0));
				}

				iBestPracticeNumOfDisks = RecommendedNumberOfDisks.NUM_OF_DISKS_BEST_PRACTICE_RAID5;
				
				if (versionManager.IsCimomAtLeastDoradoVersion(naviSubsystemObject.getNaviObject())){
					iBestPracticeRAID5NumOfDisks = RecommendedNumberOfDisks.NUM_OF_DISKS_BEST_PRACTICE_RAID5_8PLUS1;
				}
				
				if (isMRTSupported() && iProvFeatureType == StoragePoolType.THIN_POOL_POOL_TYPE) {
					// With no modulus chosen the thin best-practice step is 5.
					iBestPracticeNumOfDisks = iRaidTypeModulus > -1 ? iRaidTypeModulus : 5;
					RAIDTypeSettingsInyo raidTypeSettingsInyoForRAIDTypeInt = getRAIDTypeSettingsInyoForRaidTypeInt(iEnumRaidType);
					if (raidTypeSettingsInyoForRAIDTypeInt != null) {
						iMinDiskMin = raidTypeSettingsInyoForRAIDTypeInt.minDriveCnt;
					}
				}


				if (iNumOfDisks >= iMinDiskMin) {
					if (iNumOfDisks < iMaxDiskMax) {
						iMaxDiskMax = iNumOfDisks;
					}

					// Thin example without MRT, a drive type specified and 12 disks: 0, 3, 4, 5
					// marked, 6 to 9, 10 marked, 11, 12. A RAID group marks 5, and also 9 on newer
					// agents.
					for (long i = iMinDiskMin; i <= iMaxDiskMax; i++) {
						if ((iProvFeatureType == StoragePoolType.RAID_GROUP_POOL_TYPE
								&& (i == iBestPracticeNumOfDisks || i == iBestPracticeRAID5NumOfDisks))
								|| (iProvFeatureType == StoragePoolType.THIN_POOL_POOL_TYPE
										&& ((i % iBestPracticeNumOfDisks) == 0))){
							vDisksList.add(Long.toString(i)+
									" "	+ rscMgr.getString("CREATESTORAGEPOOL_BEST_PRACTICE")); 
						  
						}
						else
						vDisksList.add(Long.toString(i));
							
						
					}
					break;
				}
				iMinDiskMin = 0;
				iMaxDiskMax = 0;
				break;
			case 6: // Hot spare
				// Hot spare and single-disk types default to exactly one disk, so at least one
				// disk gives the single entry 1.
				iMinDiskMin = RaidGroupDisks.MIN_HOTSPARE;
				iMaxDiskMax = RaidGroupDisks.MAX_HOTSPARE;

				if (iNumOfDisks >= iMinDiskMin) {
					if (iNumOfDisks < iMaxDiskMax) {
						iMaxDiskMax = iNumOfDisks;
					}

					for (long i = iMinDiskMin; i <= iMaxDiskMax; i++) {
						vDisksList.add(Long.toString(i));
					}
				}

				break;
			case 2: // Disk
				iMinDiskMin = RaidGroupDisks.MIN_DISK;
				iMaxDiskMax = RaidGroupDisks.MAX_DISK;

				if (iNumOfDisks >= iMinDiskMin) {
					if (iNumOfDisks < iMaxDiskMax) {
						iMaxDiskMax = iNumOfDisks;
					}

					for (long i = iMinDiskMin; i <= iMaxDiskMax; i++) {
						vDisksList.add(Long.toString(i));
					}
				}

				break;
			case 7: // RAID 1_0
				// Same shape as RAID 6, but every even multiple of the step is marked for both
				// pool types, e.g. 8 and 16 with step 8; the greater-than-zero check avoids a
				// remainder by zero when a modulus of 0 is passed.
				iMinDiskMin = RaidGroupDisks.MIN_RAID1_0;
				iBestPracticeNumOfDisks = RecommendedNumberOfDisks.NUM_OF_DISKS_BEST_PRACTICE_RAID10;

                iMaxDiskMax = RaidGroupDisks.MAX_RAID1_0;

                if (iProvFeatureType == StoragePoolType.THIN_POOL_POOL_TYPE) {
                    if (isMRTSupported()) {
                        iBestPracticeNumOfDisks = iRaidTypeModulus > -1 ? iRaidTypeModulus : 8;
                        RAIDTypeSettingsInyo raidTypeSettingsInyoForRAIDTypeInt = getRAIDTypeSettingsInyoForRaidTypeInt(iEnumRaidType);
                        if (raidTypeSettingsInyoForRAIDTypeInt != null) {
                            iMinDiskMin = raidTypeSettingsInyoForRAIDTypeInt.minDriveCnt;
                        }
                    }
                    iMaxDiskMax = NumberOfDisks.MAX_NUM_OF_DISKS_THIN;
                }

                //Start adding disks to the RAID 1_0 Combo box
                if (bIsDriveTypeSpecified) {
                    vDisksList.add(Integer.toString(0));
                }

				if (iNumOfDisks >= iMinDiskMin) {
					if (iNumOfDisks < iMaxDiskMax) {
						iMaxDiskMax = iNumOfDisks;
					}

					for (long i = iMinDiskMin; i <= iMaxDiskMax; i++) {
						if ((i % 2) == 0) { //Even number of disks only
							if ((iBestPracticeNumOfDisks > 0) && (i % iBestPracticeNumOfDisks) == 0){
								vDisksList.add(Long.toString(i)+ " "+ 
										rscMgr.getString("CREATESTORAGEPOOL_BEST_PRACTICE"));
							  
							}
							else {
								vDisksList.add(Long.toString(i));
							}
						}
					}
					//End adding disks to the RAID 1_0 Combo box
					break;
				}
				iMinDiskMin = 0;
				iMaxDiskMax = 0;
				break;
			case 255: // Unbound
				// Newer agents offer unbound counts from the single-disk minimum to the RAID 5
				// maximum; older ones use the fixed unbound range 1 to 16.
				if (versionManager.IsCimomAtLeastVersion(naviSubsystemObject.getNaviObject(), "6.26.0")) {
					iMinDiskMin = RaidGroupDisks.MIN_DISK;
					iMaxDiskMax = RaidGroupDisks.MAX_RAID5;
				} else {
					iMinDiskMin = RaidGroupDisks.MIN_UNBOUND;
					iMaxDiskMax = RaidGroupDisks.MAX_UNBOUND;
				}
				if (iNumOfDisks >= iMinDiskMin) {					
					if (iNumOfDisks < iMaxDiskMax) {
						iMaxDiskMax = iNumOfDisks;
					}

					for (long i = iMinDiskMin; i <= iMaxDiskMax; i++) {
						vDisksList.add(Long.toString(i));
					}
				}

				break;
			}

		} catch (Exception e) {
			_logger.exception(e);
		}

		// Ratio info gets the final range; for RAID 6, 5 and 1_0 with too few disks that is 0 to
		// 0.
		if(ratioInfo != null) {
			ratioInfo.min = iMinDiskMin;
			ratioInfo.max = iMaxDiskMax;
			ratioInfo.bestPractice = iBestPracticeNumOfDisks;
		}
		return vDisksList;
	}

	/**
	 * Last modulus given to getNumOfDisksList_Helper; until then it is 0, so
	 * recommendDisksByRaidModulus returns null.
	 */
	private int _raidModulus = 0;

	/*
	 * Method:     getCabinetList
	 *
	 * Purpose:    If not already loaded, it will get the cabinet list, and stores
	 * 					it the cab array internal reference.
	 *
	 * Inputs:		N/A
	 * Outputs:
	 * 		JEV_Cabinet[] - array of cabinets
	 *
	 * Exceptions:	N/A
	 */
	protected JEV_Cabinet[] getCabinetList() {
		// A failed load leaves the array as it was, so the next call retries.
		if ((cabArray == null) || (cabArray.length == 0)) {
			try {
				cabArray = wObjectSubsystem.getCabinetList();
								
			} catch (Exception exc) {
				_logger.exception(exc);
			}
		}

		return cabArray;
	}
	
	
	protected synchronized Vector<JEV_DiskDevice> getBindableDiskList(int iProvFeatureType, String sRaidType){
		int iEnumRAIDTypeValue;				
		
		// Converts the RAID type name to its enum code before delegating.
		iEnumRAIDTypeValue = (int)JNfxConversions.getRAIDTypeEnumValue(sRaidType);
		
		return getBindableDiskList(iProvFeatureType,iEnumRAIDTypeValue);
	}

	protected synchronized Vector<JEV_DiskDevice> getBindableDiskList(int iProvFeatureType, int iEnumRAIDTypeValue){
	    return getBindableDiskList(iProvFeatureType, iEnumRAIDTypeValue, false);
	}
	
	protected synchronized Vector<JEV_DiskDevice> getBindableDiskList(int iProvFeatureType, int iEnumRAIDTypeValue, boolean ignorePolicyConsideration) {
		Vector<JEV_DiskDevice> vBindableDisks_temp = null;
		// Hot-spare policy applies only with MCR active and auto selection on, and never when the
		// caller asks to ignore it.
		boolean applyPolicy = _isMCRActivated && _isAutoSelected && !ignorePolicyConsideration;
		if(applyPolicy && _naviHotSparePolicies == null) {
			_naviHotSparePolicies = HotSparePolicyUtil.getNaviHotSparePolicies(
				wObjectSubsystem.getNaviObject());
		}
		
		// The cache is refilled only when empty, so a subsystem with no bindable disks is queried
		// again on every call.
		if ((vBindableDisks == null) || (vBindableDisks.size() == 0)) {
			vBindableDisks = new Vector<JEV_DiskDevice>();

			JEV_DiskDevice[] bindableDiskArray = null;

			/*
			 * Use GetAvailableDisks if pool provisioning is installed
			 */
			if (getProvisionFeature() != null) {
				// Properties fetched for each disk; later checks read capacity, drive type, vault
				// flag, bus, device prefix and spin-down capability, so a new check may need its
				// property listed here.
				String properties[] = {"Name", "Capacity", "Vendor", "Product", "ProductRevision", 
										"SerialNumber", "DriveType", "DiskState", "IsBound", "IsVaultDrive",
										"SuffixAsInteger", "PrefixAsInteger", "BusAsInteger","IsExpanding",
                                                                                "IsForeign", "IsCritical", "BusID", "DevicePrefix", "IsHWSpinDownCapable"};

				try {
					// On failure the array stays null and the cache stays empty, so the next call
					// tries again.
					bindableDiskArray = getProvisionFeature().GetAvailableDisks(properties, 1);
				} catch(Exception exc) {
					_logger.exception(exc);
				}

			} else {			
				// Without the provisioning feature the subsystem's own bindable list is used.
				bindableDiskArray = wObjectSubsystem.getBindableDiskList();
			}

			if (bindableDiskArray != null) {
				for (int i = 0; i < bindableDiskArray.length; i++) {
					vBindableDisks.add(bindableDiskArray[i]);
				}
			}
		}
		
		
		// extractTBDiskList removes large NL-SAS drives from this clone and returns them
		// separately.
		vBindableDisks_temp = (Vector<JEV_DiskDevice>) vBindableDisks.clone();

		Vector<JEV_DiskDevice> bigNLSASDisksList = extractTBDiskList(vBindableDisks_temp);
		
		// RAID 6 puts the big NL-SAS disks first, everything else puts them last
		if(bigNLSASDisksList != null && bigNLSASDisksList.size() > 0) {
			// RAID 6 (code 11) gets large NL-SAS drives first, other types last; the field is
			// replaced, so later calls start from this order. Example: cache A, B, T with T large
			// gives T, A, B for RAID 6 and A, B, T otherwise.
			if(iEnumRAIDTypeValue == 11) {
				vBindableDisks = bigNLSASDisksList;
				vBindableDisks.addAll(vBindableDisks_temp);
			} else {
				vBindableDisks = vBindableDisks_temp;
				vBindableDisks.addAll(bigNLSASDisksList);			
			}
		}

		// Thin pools, the hot spare type (code 6) and hot-spare creation mode exclude vault
		// drives; a disk whose vault flag cannot be read is logged and left out.
		if (iProvFeatureType == StoragePoolType.THIN_POOL_POOL_TYPE
				|| iEnumRAIDTypeValue == 6
				|| _bCreateHotSpare) {

			Vector<JEV_DiskDevice> vBindableNonVaultDisks = new Vector<JEV_DiskDevice>(vBindableDisks.size());

			for (JEV_DiskDevice temp3 : vBindableDisks){
				try {
					if(!temp3.IsVaultDrive()){
						vBindableNonVaultDisks.add(temp3);
					}
				} catch (Exception e){
					_logger.exception(e);
				}
			}
			
			return HotSparePolicyUtil.reserveDisksPerHotSparePolicy(vBindableNonVaultDisks, 
				applyPolicy, _naviHotSparePolicies);
		}
		else{

			// For MCR RAID groups a vault drive is kept only if its capacity exceeds the figure a
			// 300GB disk reports; if a query throws, only the disks collected so far are used.
			if (_isMCRActivated
				&& iProvFeatureType == StoragePoolType.RAID_GROUP_POOL_TYPE) {
				Vector<JEV_DiskDevice> vBindableDisksLessThan300 = new Vector<JEV_DiskDevice>(vBindableDisks.size());
				try {
					for (JEV_DiskDevice ddwTemp : vBindableDisks) {
						if (!ddwTemp.IsVaultDrive()
							|| (ddwTemp.IsVaultDrive() 
								&& ddwTemp.Capacity() > TotalCapactiy300GDisk)) {
							vBindableDisksLessThan300.add(ddwTemp);
						}
					}
				}
				catch(Exception e) {
					_logger.exception(e);
				}
				
				return HotSparePolicyUtil.reserveDisksPerHotSparePolicy(vBindableDisksLessThan300, 
					applyPolicy, _naviHotSparePolicies);
			}

			// Hot-spare policy runs last on every path, after ordering and vault filtering.
			return HotSparePolicyUtil.reserveDisksPerHotSparePolicy(vBindableDisks, 
				applyPolicy, _naviHotSparePolicies);
		}
	}
	
	
	private List<JEV_DiskDevice> getDisplayableDiskList(
		final int numberOfDisks, 
		final int feature, final String raidType, final String driveType,
	    final boolean bIsPowerSaving, final boolean bDriveTypeSpecified
	) {
		// Zero or negative requests return a new empty list without touching the disk cache.
		if (numberOfDisks <= 0) {
			return new ArrayList<JEV_DiskDevice>();
		}
		
		List<JEV_DiskDevice> raidlist = _getDiskList(numberOfDisks, 
				feature, raidType, driveType, bIsPowerSaving, bDriveTypeSpecified);
		
		if(raidlist.isEmpty()) {
			return raidlist;
		}
		
		// keep the hot spares only for consideration
		List<JEV_DiskDevice> hotsparelist = new ArrayList<JEV_DiskDevice>();
		// For RAID groups, reserved disks are set aside and used only to fill a shortfall; thin
		// pools keep them in the main list.
		if(StoragePoolType.THIN_POOL_POOL_TYPE != feature) {
			hotsparelist = DiskUtils.getReservedDisks(raidlist);
			raidlist.removeAll(hotsparelist);
		}
		
		// With enough disks the choice is: one capacity group that covers the request, then groups
		// combined in modulus-sized blocks, then the first disks in list order.
		if(raidlist.size() >= numberOfDisks) {			
			List<TwoTuple<String, List<JEV_DiskDevice>>> sorted = sortDisks(raidlist); 
			
			List<JEV_DiskDevice> recommended = recommendDisksByDiskNum(sorted, numberOfDisks);
			if(null != recommended) {
				return recommended;
			}
			
			recommended = recommendDisksByRaidModulus(sorted, numberOfDisks);
			if(null != recommended) {
				return recommended;
			}
			
			return raidlist.subList(0, numberOfDisks);
		} else {
			// Power-saving requests return the short list rather than adding reserved disks.
			if(bIsPowerSaving) {
				return raidlist;
			}
			// Example: need 8, 5 regular and 4 reserved disks; the shortfall is 3, so the first 3
			// reserved disks are added, giving 8.
			int diff = numberOfDisks - raidlist.size();
			if(hotsparelist.size() > diff) {
				raidlist.addAll(hotsparelist.subList(0, diff));
			} else {
				raidlist.addAll(hotsparelist);
			}
			return raidlist;
		}
	}  
	
	/**
	 * Groups disks by the string form of their capacity, in the order each capacity first appears;
	 * no ordering by size happens here. A disk whose capacity cannot be read is logged and left
	 * out.
	 */
	private List<TwoTuple<String, List<JEV_DiskDevice>>> sortDisks(final List<JEV_DiskDevice> disklist) {
		List<TwoTuple<String, List<JEV_DiskDevice>>> sorted = new ArrayList<TwoTuple<String, List<JEV_DiskDevice>>>();
		for (Iterator<JEV_DiskDevice> iterator = disklist.iterator(); iterator.hasNext();) {
			JEV_DiskDevice disk = iterator.next();
			try {
				String capacity = String.valueOf(disk.Capacity());
				
				TwoTuple<String, List<JEV_DiskDevice>> tuple = diskAlreadySorted(sorted, disk);
				
				if(null == tuple) {
					List<JEV_DiskDevice> dlist = new ArrayList<JEV_DiskDevice>();
					dlist.add(disk);
					sorted.add(new TwoTuple<String, List<JEV_DiskDevice>>(capacity, dlist));
				} else {
					tuple.second.add(disk);
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception occurred: "+e.getMessage(),
						"StoragePoolModel.sortDisks()");
			}
		}
		return sorted;
	}
	
	protected TwoTuple<String, List<JEV_DiskDevice>> diskAlreadySorted(
			final List<TwoTuple<String, List<JEV_DiskDevice>>> sorted,
			final JEV_DiskDevice disk) throws Exception {
		// Linear search by capacity string, so grouping costs one scan of the groups per disk.
		String capacity = String.valueOf(disk.Capacity());
		for (Iterator<TwoTuple<String, List<JEV_DiskDevice>>> iter1 = sorted
				.iterator(); iter1.hasNext();) {
			TwoTuple<String, List<JEV_DiskDevice>> tuple = iter1
					.next();
			if (tuple.first.equals(capacity)) {
				return  tuple;
			}
		}
		return null;
	}
	
	/**
	 * 
	 * @param sorted should be sorted by capacity.
	 */
	protected List<JEV_DiskDevice> recommendDisksByDiskNum(
			final List<TwoTuple<String, List<JEV_DiskDevice>>> sorted,
			final int numberOfDisks) {
		
		// Returns the first numberOfDisks disks of the first group large enough, so every pick
		// shares one capacity; null if no group can supply them.
		for (Iterator<TwoTuple<String, List<JEV_DiskDevice>>> iter1 = sorted
		.iterator(); iter1.hasNext();) {
	        TwoTuple<String, List<JEV_DiskDevice>> tuple = iter1
	                .next();
	        List<JEV_DiskDevice> dlist = tuple.second;
	        if(dlist.size() >= numberOfDisks)
	        	return dlist.subList(0, numberOfDisks);
		}
		
		return null;
	}
	
	/**
     * 
     * @param sorted should be sorted by capacity.
     */
    protected List<JEV_DiskDevice> recommendDisksByRaidModulus(
            final List<TwoTuple<String, List<JEV_DiskDevice>>> sorted,
            final int numberOfDisks) {
        try {
            List<JEV_DiskDevice> list = new ArrayList<JEV_DiskDevice>();
            int diff = numberOfDisks;
    
            for (Iterator<TwoTuple<String, List<JEV_DiskDevice>>> iter1 = sorted
            .iterator(); iter1.hasNext();) {
                TwoTuple<String, List<JEV_DiskDevice>> tuple = iter1
                        .next();
                List<JEV_DiskDevice> dlist = tuple.second;
                // Takes whole multiples of the modulus from each group. Modulus 5, need 10, groups
                // of 7 and 6: 5 from the first, 5 from the second, done. Groups of 3 and 4 give
                // nothing, so null is returned.
                int modCnt = dlist.size() - dlist.size() % _raidModulus ;
                int subCnt = modCnt > diff ? diff : modCnt;
                dlist = dlist.subList(0, subCnt);
                list.addAll(dlist);
                diff -= dlist.size();
                if(diff == 0 && list.size() == numberOfDisks)
                    return list;
            }
            return null;
        } catch(Exception e) {
            // An exception, such as a zero modulus, gives null, so the caller falls back to a
            // plain sublist.
            _logger.warning("Ignore exception in recommendDisksByRaidModulus.");
            return null;
        }
    }
	
	protected List<JEV_DiskDevice> getDisplayablePSCapableDiskList(
		final int numberOfDisks, final int feature, final String raidType,
		final String driveType) {
		// Power-saving variant: no drive type filter, and a short list is returned without adding
		// reserved disks.
		return getDisplayableDiskList(numberOfDisks, feature, raidType, 
				driveType, true, false);
	}
	
	protected Vector<JEV_DiskDevice> extractTBDiskList(Vector<JEV_DiskDevice> srcList) 
	{
		// Splits srcList into large NL-SAS and other drives by DiskHelperClass.isBigNLSASDrive.
		Vector<JEV_DiskDevice> bigNLSASDisks = new Vector<JEV_DiskDevice>();
		Vector<JEV_DiskDevice> nonBigNLSASDisks = new Vector<JEV_DiskDevice>();
		if(srcList != null)
		{
			for(JEV_DiskDevice disk : srcList) {
				if(DiskHelperClass.isBigNLSASDrive(disk)) {
					bigNLSASDisks.add(disk);
				} else {
					nonBigNLSASDisks.add(disk);
				}
			}

			// srcList is rewritten to the other drives only when large drives exist; otherwise it
			// is left as is and an empty vector is returned, never null.
			if (bigNLSASDisks.size() > 0) {
				srcList.clear();
				srcList.addAll(nonBigNLSASDisks);
			}
		}

		return bigNLSASDisks;
	}
	
	protected List<JEV_DiskDevice> getDisplayableDiskList(
		final int numberOfDisks, final int feature, final String raidType,
		final String driveType, final boolean bDriveTypeSpecified) {
		return getDisplayableDiskList(numberOfDisks, feature, raidType, 
				driveType, false, bDriveTypeSpecified);
	}
	

	/*
	 * Method:     getValidRAIDTypes
	 *
	 * Purpose:    This method is used to find the valid RAID Types for the number of
	 * 				  available disks.
	 *
	 * Inputs:
	 *      iRaidFeatureType - this indicates the RAID Feature type - if it is a pool or just a RAID Type
	 *      sRaidType - this indicates the specified RAID Type from the resource bundle
	 *			sDriveType - this indicates the specific drive type selected
	 * Outputs:
	 * 		Vector<String> - vector of translatable RAID Types for the UI
	 *
	 * Exceptions:	N/A
	 */
	protected Vector<String> getValidRAIDTypes(int iRaidFeatureType, String sRaidType, String sDriveType){
		int iNumOfDisks;

		// The count of the dominant or chosen drive type decides which RAID types are offered.
		iNumOfDisks = getNumOfDisks(iRaidFeatureType, sRaidType, sDriveType);

		return (findValidRAIDType(iRaidFeatureType, sRaidType, sDriveType, iNumOfDisks));
	}
	
	protected int getNumOfDisks(int iRaidFeatureType, String sRaidType, String sDriveType)
	{
		return getNumOfDisks(iRaidFeatureType, sRaidType, sDriveType, -1);
	}

	
	protected int getNumOfDisks(int iRaidFeatureType, String sRaidType, String sDriveType, long driveTypeValue){
		int iNumOfDisks = 0;
		Vector<JEV_DiskDevice> bindableDiskList;
		int iEnumRaidType;
		iEnumRaidType = (int)JNfxConversions.getRAIDTypeEnumValue(sRaidType);

		// The bindable list already has vault filtering and hot-spare policy applied for this
		// feature and RAID type.
		bindableDiskList = getBindableDiskList(iRaidFeatureType,iEnumRaidType);

		if (versionManager.IsCimomAtLeastVersion(wObjectSubsystem.getNaviObject(), "6.4.0")) {
			// The subsystem subtype checks restrict counting to particular drive families; agents
			// older than the version above count the whole list.
			if (SubsystemInfo.isPiranhaSubtypeOne(wObjectSubsystem.getNaviObject())){
				iNumOfDisks = DiskUtils.getATADisks(bindableDiskList).size();
			}
			else if (SubsystemInfo.isPiranhaSubtypeTwo(wObjectSubsystem.getNaviObject())){
				iNumOfDisks = DiskUtils.getATA2Disks(bindableDiskList).size();
			}
			else if (SubsystemInfo.isBigfootSubsys(wObjectSubsystem.getNaviObject())){
				int iFCDisks =0, iSATADisks =0, iSATA2Disks =0, iSASDisks =0, iMaxCount;
				// With no drive type the largest family count is used; on this subtype a drive
				// type matching neither resource string leaves the count at 0.
				if (sDriveType == null){
					iFCDisks = 0;
					iSATADisks = DiskUtils.getATADisks(bindableDiskList).size();
					iSASDisks = DiskUtils.getSASDisks(bindableDiskList).size();
					iSATA2Disks = getSATAIIDisks(bindableDiskList).size(); 
					iMaxCount = iFCDisks;
					if (iSASDisks > iMaxCount ) iMaxCount = iSASDisks;
					if (iSATA2Disks > iMaxCount ) iMaxCount = iSATA2Disks;
					if (iSATADisks > iMaxCount ) iMaxCount = iSATADisks;
					iNumOfDisks = iMaxCount;
				}else if (sDriveType.equals(rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_TYPE_NORTHSTAR_SATA"))){
					iNumOfDisks = DiskUtils.getATADisks(bindableDiskList).size();
				}else if (sDriveType.equals(rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_TYPE_SAS"))){
					iNumOfDisks = DiskUtils.getSASDisks(bindableDiskList).size();
				}
			}
			else {  /* Return the best value based on the Raid type chosen */
				// A numeric drive type counts only that type and skips the comparison below.
				if (driveTypeValue != -1) {
					iNumOfDisks = DiskUtils.getDisksByType(bindableDiskList, driveTypeValue).size();
				} else {

				int iFCDisks =0, iSASDisks=0, iFlashDisks = 0;
				int iSATADisks =0, iSATA2Disks =0, iNLSASDisks = 0, iMaxCount = 0;
				int iSASFlashVPDisks = 0;

				// Fetch disk calculations
				iFCDisks = DiskUtils.getFibreDisks(bindableDiskList).size(); 
				iSATADisks = DiskUtils.getATADisks(bindableDiskList).size(); 
				iSATA2Disks = DiskUtils.getATA2Disks(bindableDiskList).size();
				iSASDisks = DiskUtils.getSASDisks(bindableDiskList).size();
				iNLSASDisks = DiskUtils.getNLSASDisks(bindableDiskList).size();
				iFlashDisks = DiskUtils.getFlashDisks(bindableDiskList).size();
				iSASFlashVPDisks = DiskUtils.getSASFlash2Disks(bindableDiskList).size();

				//Determine the max count based on Raid Type selected
				iSATA2Disks += iNLSASDisks;
								

				// NL-SAS disks are added to the SATA II count first. Both branches return the
				// largest single count and differ only in comparison order. Example: 10 SAS, 6
				// NL-SAS and 3 SATA II give 9 for that family and a result of 10.
				if (sRaidType != null &&  sRaidType.equals("RAID6")){
					iMaxCount =  iFlashDisks;					
					if (iSASFlashVPDisks >= iMaxCount )
						iMaxCount = iSASFlashVPDisks;
					if (iSASDisks >= iMaxCount )
						iMaxCount = iSASDisks;
					if (iSATA2Disks >= iMaxCount )
						iMaxCount = iSATA2Disks;
					if (iSATADisks >= iMaxCount )
						iMaxCount = iSATADisks;
					if (iFCDisks >= iMaxCount )
						iMaxCount = iFCDisks;
					if (iSATADisks >= iMaxCount )
						iMaxCount = iSATADisks;
				}else{
					iMaxCount =  iSATADisks;
					if (iFlashDisks >= iMaxCount )
						iMaxCount = iFlashDisks;
					if (iSASFlashVPDisks >= iMaxCount )
						iMaxCount = iSASFlashVPDisks;
					if (iSASDisks >= iMaxCount )
						iMaxCount = iSASDisks;
					if (iSATA2Disks >= iMaxCount )
						iMaxCount = iSATA2Disks;
					if (iSATADisks >= iMaxCount )
						iMaxCount = iSATADisks;
					if (iFCDisks >= iMaxCount )
						iMaxCount = iFCDisks;
					
				}	
				iNumOfDisks = iMaxCount;
				}
			}
		}
		else{
			// Older agents count every bindable disk regardless of type.
			iNumOfDisks = bindableDiskList.size();
		}
		
		return iNumOfDisks;

	}
	
	protected Vector<JEV_DiskDevice> getSATAIIDisks(Vector<JEV_DiskDevice> diskList) {
		 // Filters by drive type code 4; a null result from DiskUtils becomes an empty vector, so
		 // callers can take the size directly.
		 Vector<JEV_DiskDevice> sataDisks = DiskUtils.getDisks(diskList, 4L);
		 if(sataDisks == null )
			 sataDisks = new Vector<JEV_DiskDevice>();
		 return sataDisks;		
	}
	
	protected Vector<JEV_DiskDevice> getSSDDisks(Vector<JEV_DiskDevice> diskList) {
		// Same as getSATAIIDisks, but matching either code 6 or 7.
		long[] ssdTypes = {6L, 7L}; 
		Vector<JEV_DiskDevice> disks = DiskUtils.getDisks(diskList, ssdTypes);
		if(disks == null )
			 disks = new Vector<JEV_DiskDevice>();
		 return disks;		
	}

	/*
	 * Method:     refreshData
	 *
	 * Purpose:    This essentially clears and refetches the data.
	 *
	 * Inputs:		N/A
	 * Outputs:
	 * 		N/A
	 *
	 * Exceptions:	N/A
	 */
	protected void refreshData(){
		// Force refresh of disks and cabinets
		vBindableDisks=null;
		// Disks, cabinets and policies are cleared together so each reloads in full; drive groups
		// are rebuilt last because getListOfDriveGroups reads the reloaded disk list.
		cabArray=null;
		_naviHotSparePolicies = null;
		getCabinetList();
		// RAID value -1 puts large NL-SAS drives last in the refreshed cache.
		getBindableDiskList(0,-1);		
		getListOfDriveGroups();
	}

	/*
	 * Method:     areDriveTypesValid
	 *
	 * Purpose:    This will validate the consistency of the drive types in the set of disk devices passed in.  It is used
	 * 				  to check for drive type validity for ATA and other drive types (NL-SAS and SATA, for example).
	 *
	 * Inputs:		N/A
	 * Outputs:
	 * 	N/A
	 *
	 * Exceptions:	N/A
	 */
	protected boolean areDriveTypesValid(JEV_DiskDevice[] diskDeviceArray){
		INaviObject storageSubsystem = null;		
		boolean bRetValue = true;

		// Each disk is compared with the first disk; the first mismatch shows a modal error and
		// stops. An empty array returns true without a dialog.
		for(int i=0;i<diskDeviceArray.length;i++){
			if (storageSubsystem == null)
				storageSubsystem = diskDeviceArray[i].getNaviObject();

			if (!DiskUtils.containsComparableDriveTypes(storageSubsystem, diskDeviceArray[i].getNaviObject())){
				String sMsgDialogTitle = rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE");

				JNfxMessageBox.showErrorMessage(rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_TYPE_ERROR"),sMsgDialogTitle);
				bRetValue = false;
				break;
			}
		}
		return bRetValue;
	}

	/*
	 * Method:     getDifferentSizeWarningMessage
	 *
	 * Purpose:    Checks the Disk Array for any inconsistencies in disk size (Capacity.)
	 *
	 * Inputs:
	 * 			Array of Disk Devices
	 *
	 * Outputs:
	 * 		Warning String
	 *
	 * Exceptions:	N/A
	 */
	protected String getDifferentSizeWarningMessage(JEV_DiskDevice[] diskDeviceArray){
		long iComparisonCapacity = 0;
		String sDifferentSizeWarningMsg = null;

		for(int i=0;i<diskDeviceArray.length;i++){
			try {
				// The first non-zero capacity becomes the reference, so leading zero-capacity
				// disks are skipped. A later capacity query failure writes the internal error
				// text, and any later mismatch overwrites it; the last message written wins.
				if (iComparisonCapacity == 0){
					iComparisonCapacity = diskDeviceArray[i].Capacity();	
				}
				else {
					if (diskDeviceArray[i].Capacity() != iComparisonCapacity)
						sDifferentSizeWarningMsg = rscMgr.getString("CREATESTORAGEPOOL_STR_WARNING_CAPACITY_MISMATCH");
				}
			} catch (Exception exc){
				sDifferentSizeWarningMsg = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR");
				_logger.exception(exc);
			}
		}


		return sDifferentSizeWarningMsg;
	}

	/*
	 * Method:     getRAID0_Warning
	 *
	 * Purpose:   This gets a warning to be displayed if RAID 0 is selected.
	 *
	 * Inputs:
	 * 		Selected Raid Type
	 *
	 * Outputs:
	 * 		Warning
	 *
	 * Exceptions:	N/A
	 */
	protected String getRAID0_Warning(String sSelectedRaidType){
		String sRAID0Warning = null;
		// Only RAID 0 (code 4) yields a warning; null or any other type yields null.
		if ((sSelectedRaidType != null) && (JNfxConversions.getRAIDTypeEnumValue(sSelectedRaidType) == 4))
			sRAID0Warning = rscMgr.getString("CREATESTORAGEPOOL_STR_WARNING_RAID0");

		return sRAID0Warning;
	}

	
	/*
	 * Method:     getRAID1_0_Warning
	 *
	 * Purpose:  This method is used to check the input combination of RAID Type and Disks
	 * 				 to see if a RAID 1_0 warning message should be getting created.
	 *
	 * Inputs:
	 * 		Selected Raid Type
	 * 		Disk Devices Array
	 *			bIncludeUnbounds - this flag determines whether unbound disks will have warnings
	 * Outputs:
	 * 		Warning
	 *
	 * Exceptions:	N/A
	 */
	protected String getRAID1_0_Warning(String sSelectedRaidType, JEV_DiskDevice[] diskDeviceArray, boolean bIncludeUnbounds){
		String sRAID1_0_warning = null;
		long iDevicePrefix;
		long iBusNumber;
		boolean bHasPermanentSpareDisk = false;
		boolean bHasNonSpareDisk = false;
		boolean bCheckDisks = false;
		boolean bIsUnbound = false;

		if (sSelectedRaidType != null) {

			long iEnumRaidType = JNfxConversions.getRAIDTypeEnumValue(sSelectedRaidType); 


			// 255 = unbound, 3 = RAID 1, 7 = RAID 1_0
			if (iEnumRaidType == 255){
				bIsUnbound = true;
			} else if ((iEnumRaidType == 3) || (iEnumRaidType == 7))
				bCheckDisks = true;

			if (((bIsUnbound) && (bIncludeUnbounds)) || (bCheckDisks)){
				for (int i=0;i<diskDeviceArray.length;i++){
					try {
						iDevicePrefix = diskDeviceArray[i].DevicePrefix();
						iBusNumber = diskDeviceArray[i].BusID();

						// Device prefix 7 on bus 0 sets the permanent-spare flag, any other disk
						// the non-spare flag; the warning appears only when both flags are set.
						if ((iDevicePrefix == 7) && (iBusNumber == 0)){
							bHasPermanentSpareDisk = true;
						}
						else {
							bHasNonSpareDisk = true;
						}
					} catch (Exception exc){
						// An unreadable disk sets the internal error text, but a mix found
						// afterwards replaces it with the RAID 1_0 warning.
						sRAID1_0_warning = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR");
						_logger.exception(exc);
					}
				}
			}

			//  CHECK TO SEE IF IT'S A RAID 1 OR RAID 1_0 AND IF PERMANENT AND NON-PERMANENT SPARE
			//   DRIVES ARE BEING MIXED - IF SO, SHOW WARNING MESSAGE

			if ((bHasPermanentSpareDisk) && (bHasNonSpareDisk))
				sRAID1_0_warning = rscMgr.getString("CREATESTORAGEPOOL_STR_WARNING_RAID1_0");
		}

		return sRAID1_0_warning;
	}

	
	public String getBestPracticeDiskSizeWarningMessage(String selectedRAIDType, JEV_DiskDevice[] diskDeviceArray){
		String bestPracticeDiskSizeWarningMsg = null;
		// The NL-SAS rule lives in DiskHelperClass; this only turns a failed check into the
		// warning text.
		if (!DiskHelperClass.isNLSASDriveValidForRAIDConfig(wObjectSubsystem,selectedRAIDType, diskDeviceArray )){
			bestPracticeDiskSizeWarningMsg = rscMgr.getString("CREATESTORAGEPOOL_STR_WARNING_BEST_PRACTICES_NL_SAS");
		}
		return bestPracticeDiskSizeWarningMsg;
	}
	
	public String getFlashDisksWarningMessage(JEV_DiskDevice[] diskDeviceArray) {
		if(diskDeviceArray != null && wObjectSubsystem != null){
			EFDProvisioningModel model = new EFDProvisioningModel(wObjectSubsystem.getNaviObject());
			// The warning is returned only while the flash cache is not configured and at least
			// one flash disk is selected; a failed drive type query passes -1 to the flash test.
			if(!model.isEFDCacheConfigured()){
				for(JEV_DiskDevice diskDevice: diskDeviceArray) {
					if(diskDevice != null) {
						long driveType = -1;
						try {
							driveType = diskDevice.DriveType();
						}catch(Exception e) {
							_logger.exception(e);
						}
						if(DiskUtils.isFlashDrive(driveType)) {
							return rscMgr.getString("CREATESTORAGEPOOL_STR_WARNING_FLASH_DISK_RESERVATION");
						}
					}
				}
			}
		}
		return null;
	}
	
	/*
     * Method:     getFlashDisksDifferentSizeWarningMessage
     *
     * Purpose:    Checks the Disk Array for any inconsistencies in Flash disk (Capacity.)
     *             only when there are 2 or more Flash disks
     *
     * Inputs:
     *             Array of Disk Devices
     *
     * Outputs:
     *         Warning String
     *
     * Exceptions:    N/A
     */
    String getFlashDisksDifferentSizeWarningMessage(
            JEV_DiskDevice[] diskDeviceArray) {
        
        String sDifferentFlashDiskSizeWarningMsg = null;
        if (diskDeviceArray == null || diskDeviceArray.length == 0) {
            return sDifferentFlashDiskSizeWarningMsg;
        }

        List<JEV_DiskDevice> flashDisks = DiskUtils
                .getFlashDisks(Arrays.asList(diskDeviceArray));
        int flashDisksSize = flashDisks.size();
        // Fewer than two flash disks cannot differ, so null is returned; otherwise each is
        // compared with the first, and a query failure is logged and also returns null.
        if (flashDisksSize < 2) {
            return sDifferentFlashDiskSizeWarningMsg;
        }

        try {
            long comparisonCapacity = flashDisks.get(0).Capacity();
            for (JEV_DiskDevice disk: flashDisks.subList(1, flashDisksSize)) {
                if (comparisonCapacity != disk.Capacity()) {
                    sDifferentFlashDiskSizeWarningMsg = rscMgr
                            .getString("CREATESTORAGEPOOL_STR_WARNING_CAPACITY_MISMATCH");
                    break;
                }
            }
        } catch (Exception exc) {
            _logger.exception(exc);
        }
        return sDifferentFlashDiskSizeWarningMsg;
    }
	
	private List<JEV_DiskDevice> _getDiskList(int numberOfDisks, 
			final int feature, final String raidType, final String driveType,
		    final boolean bIsPowerSaving, final boolean bDriveTypeSpecified) {
		// Picks candidate disks for the request; on agents older than the first version check
		// nothing is selected and an empty list is returned.
		int iEnumRaidType = (int)JNfxConversions.getRAIDTypeEnumValue(raidType);
		Vector<JEV_DiskDevice> bindableDiskList = getBindableDiskList(feature, iEnumRaidType);
		List<JEV_DiskDevice> raidlist = new ArrayList<JEV_DiskDevice>();

		if (versionManager.IsCimomAtLeastVersion(wObjectSubsystem.getNaviObject(), "6.4.0")) {
			// This subtype combines ATA disks with SATA II disks into one candidate list.
			if (SubsystemInfo.isPiranhaSubtypeOne(wObjectSubsystem.getNaviObject())){
				Vector<JEV_DiskDevice> list = DiskUtils.getATADisks(bindableDiskList); 
				List list2 = getSATAIIDisks(bindableDiskList);
				list.addAll(list2);
				raidlist = list;
			}
			else if (SubsystemInfo.isPiranhaSubtypeTwo(wObjectSubsystem.getNaviObject())){
				raidlist = DiskUtils.getATA2Disks(bindableDiskList);
			}
			else if(SubsystemInfo.isBigfootSubsys(wObjectSubsystem.getNaviObject()))
			{
				String sDriveType = driveType;
				String sDriveTypeSAS = rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_TYPE_SAS");
				String sDriveTypeNorthStarSATA = rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_TYPE_NORTHSTAR_SATA");
				// This subtype selects by drive type name; a null or unmatched name leaves the
				// list empty.
				if (sDriveType != null){ 
					if (sDriveType.compareTo(sDriveTypeNorthStarSATA) == 0){
						raidlist = DiskUtils.getATADisks(bindableDiskList);
					}else if (sDriveType.compareTo(sDriveTypeSAS) == 0){
						raidlist = DiskUtils.getSASDisks(bindableDiskList);
					}
				}
			}
			else {
				// A drive type chosen for a thin pool restricts candidates to that type; RAID
				// groups always use the family ranking below.
				if (bDriveTypeSpecified && feature != StoragePoolType.RAID_GROUP_POOL_TYPE) {
					long lDriveTypeValue = DiskUtils.getDriveTypeAsLong(driveType);
					raidlist = DiskUtils.getDisksByType(bindableDiskList,lDriveTypeValue);
				}
				else
				{
					if (versionManager.IsCimomAtLeastVersion(wObjectSubsystem.getNaviObject(), "7.31.0")) {
						// Recommendation with simple Tier description.
						Vector<JEV_DiskDevice> bindableDiskClone = (Vector<JEV_DiskDevice>)bindableDiskList.clone();
						Vector<JEV_DiskDevice> tierTBList = extractTBDiskList(bindableDiskClone);
						Vector<JEV_DiskDevice> tierCapacityList = null;
						Vector<JEV_DiskDevice> tierPerformanceList = null;
						if(iEnumRaidType == 11) {
							tierCapacityList = tierTBList;
							tierPerformanceList = bindableDiskClone;
						} else {
							tierCapacityList = bindableDiskClone;
							tierPerformanceList = tierTBList;
						}
						
						raidlist = getDiskTypeList(numberOfDisks, bIsPowerSaving,
								tierCapacityList);
						// A tier is used only if getDiskTypeList returns at least numberOfDisks
						// disks; otherwise the next source is tried.
						if(raidlist == null || raidlist.size() < numberOfDisks){
							raidlist = getDiskTypeList(numberOfDisks, bIsPowerSaving,
									tierPerformanceList);
							if(raidlist == null || raidlist.size() < numberOfDisks){
								raidlist = getDiskTypeList(numberOfDisks, bIsPowerSaving,
										bindableDiskList);
							}
						}
						
					} else {
					
					raidlist = getDiskTypeList(numberOfDisks, bIsPowerSaving,
							bindableDiskList);
					}
				}
			}
		}
		return raidlist;
	}
	
	
	protected List<JEV_DiskDevice> getDiskTypeList(final int numberOfDisks,
			final boolean bIsPowerSaving, Vector<JEV_DiskDevice> bindableDiskList)
	{		
		List<JEV_DiskDevice> raidlist = null;
		// Returns null for a null or empty input, which _getDiskList treats as not enough disks.
		if(bindableDiskList == null || bindableDiskList.isEmpty()) {
			return null;
		}
		
		Vector<JEV_DiskDevice> vFibreDisks = null;
		Vector<JEV_DiskDevice> vATADisks = null;
		Vector<JEV_DiskDevice> vATA2Disks = null;
		Vector<JEV_DiskDevice> vSASDisks = null;
		Vector<JEV_DiskDevice> vNLSASDisks = null;
		Vector<JEV_DiskDevice> vFlashVPDisks = null;
		Vector<JEV_DiskDevice> vFlashFCDisks = null;

		 
		vFibreDisks = DiskUtils.getFibreDisks(bindableDiskList); 
		vATADisks = DiskUtils.getATADisks(bindableDiskList); 
		vATA2Disks = DiskUtils.getATA2Disks(bindableDiskList);
		vSASDisks = DiskUtils.getSASDisks(bindableDiskList);
		vNLSASDisks = DiskUtils.getNLSASDisks(bindableDiskList);
		// Flash disks are kept apart by their FC and VP providers
		vFlashVPDisks = DiskUtils.getSASFlash2Disks(bindableDiskList);
		vFlashFCDisks = DiskUtils.getFlashDisks(bindableDiskList);	
		
		// For power saving, the first family, in a fixed order, that has enough disks and enough
		// spin-down capable members is returned whole, including any non-capable members; if none
		// qualifies, all capable disks of any family are returned.
		if(bIsPowerSaving) {
			if (vATADisks.size() >= numberOfDisks && isThereEnoughPSDisks(vATADisks,numberOfDisks)){
				raidlist = vATADisks;
			
			}
			else if (vATA2Disks.size() >= numberOfDisks && isThereEnoughPSDisks(vATA2Disks,numberOfDisks)){
				raidlist = vATA2Disks;
			}
			else if (vSASDisks.size() >= numberOfDisks && isThereEnoughPSDisks(vSASDisks,numberOfDisks)){
				raidlist = vSASDisks;
			}
			else if (vNLSASDisks.size() >= numberOfDisks && isThereEnoughPSDisks(vNLSASDisks,numberOfDisks)){
				raidlist = vNLSASDisks;
			}else if (vFlashVPDisks.size() >= numberOfDisks && isThereEnoughPSDisks(vFlashVPDisks,numberOfDisks)){
				raidlist = vFlashVPDisks;
			}else if (vFlashFCDisks.size() >= numberOfDisks && isThereEnoughPSDisks(vFlashFCDisks,numberOfDisks)){
				raidlist = vFlashFCDisks;
			} else 
				raidlist = getPowerSavingDisks(bindableDiskList);
		} else if (vFibreDisks.size() >= numberOfDisks){
			raidlist = vFibreDisks;
		}
		else if (vATADisks.size() >= numberOfDisks){
			raidlist = vATADisks;
		
		}
		else if (vATA2Disks.size() >= numberOfDisks){
			raidlist = vATA2Disks;
		}
		else if (vSASDisks.size() >= numberOfDisks){
			raidlist = vSASDisks;
		}
		else if (vNLSASDisks.size() >= numberOfDisks){
			raidlist = vNLSASDisks;
		}else if (vFlashVPDisks.size() >= numberOfDisks){
			raidlist = vFlashVPDisks;
		}else if (vFlashFCDisks.size() >= numberOfDisks){
			raidlist = vFlashFCDisks;
		} else 
			raidlist = (Vector<JEV_DiskDevice>)bindableDiskList.clone();
		
		return raidlist;
	}

	
	private boolean isThereEnoughPSDisks(final Vector<JEV_DiskDevice> disks, final int number) {
		// Counts only spin-down capable disks, so a large family with few capable disks fails the
		// test.
		List<JEV_DiskDevice> list = getPowerSavingDisks(disks);
		return list.size() >= number;
	}
	
	private List<JEV_DiskDevice> getPowerSavingDisks(final List<JEV_DiskDevice> vBindableDisks) {
		List<JEV_DiskDevice>  list = new ArrayList<JEV_DiskDevice>();
		
		if(vBindableDisks == null){
			return list;
		}
		
		for(JEV_DiskDevice disk: vBindableDisks) {
            
            try {
                // A disk whose capability cannot be read is logged and left out.
                if(disk.IsHWSpinDownCapable()) {
				list.add(disk);
            }
            } catch (Exception e) {
                _logger.exception(e);
            }            
		}
		return list;
	}
	
	
	private JNaviProvision_RAIDTypeSettings[] _getRAIDTypeSettingsInstances() {
		JNaviProvision_RAIDTypeSettings[] raidTypeSettingsInstances = null;

		// Reads the provisioning feature field directly, so the constructor must have fetched it;
		// with no feature the result is null.
		if (wObjectProvisionFeature != null) {
			String[] rawValueExpectedProps = {"key",
                    "raidTypes",
					"minDriveCount",
					"modDriveCount",
					"isEvenDriveCountRequired"};

			raidTypeSettingsInstances = wObjectProvisionFeature.NaviProvision_FeatureHasRAIDTypeSettings(rawValueExpectedProps);
		}

		return raidTypeSettingsInstances;
	}
	
	
	private JNaviProvision_RAIDTypeSettingsInyo[] _getRAIDTypeSettingsInyoInstances() {
		JNaviProvision_RAIDTypeSettingsInyo[] raidTypeSettingsInyoInstances = null;

		if (wObjectProvisionFeature != null) {
			String[] rawValueExpectedProps = {"key",
                    "raidType",
					"minDriveCount",
					"supportedModDriveCounts",
					"defaultModDriveCount",
					"isEvenDriveCountRequired"};

			raidTypeSettingsInyoInstances = wObjectProvisionFeature.NaviProvision_FeatureHasRAIDTypeSettingsInyo(rawValueExpectedProps);
		}

		return raidTypeSettingsInyoInstances;
	}
	

	private JNaviProvision_StoragePoolSetting[] _getStoragePoolSettingsInstances() {
		JNaviProvision_StoragePoolSetting[] storagePoolSettingsInstances = null;
		String[] strRequestedProperties = null;

		if (wObjectProvisionFeature != null) {

			// A null property list is passed, unlike the RAID settings queries that name their
			// properties.
			storagePoolSettingsInstances = wObjectProvisionFeature.NaviProvision_FeatureHasPoolSettings(strRequestedProperties);
		}

		return storagePoolSettingsInstances;
	}

	
	private void loadStoragePoolSettings()  {
		// 14: provision storage pool object type
		if (versionManager.doesCimomSupport(wObjectSubsystem.getNaviObject(), 14)) {
			
			JNaviAutoTiering_Feature autoTieringFeature = AutoTieringHelper.workerGetAutoTieringFeature();
			if(autoTieringFeature != null){
				try {
					_isAutoTieringSupported = autoTieringFeature.isAutoTieringSupported();				
				} catch (Exception e) {
					_logger.exception(e);
				}
			}
			
			JNaviProvision_StoragePoolSetting[] storagePoolSettingsInstances = _getStoragePoolSettingsInstances();
			// Exactly one settings instance is expected; none or several only log an error.
			if(storagePoolSettingsInstances != null && storagePoolSettingsInstances.length == 1){
				 
				JNaviProvision_StoragePoolSetting jNaviProvision_StoragePoolSetting = storagePoolSettingsInstances[0];

				try {
					long[] supportedDriveTypes = jNaviProvision_StoragePoolSetting.supportedDriveTypes();
					// Sets the flag that controls both RAID settings loaders; it must be read
					// before they run.
					_bMultipleRAIDTypesSupported = jNaviProvision_StoragePoolSetting.areMultipleRAIDTypesSupported();
					if(_bMultipleRAIDTypesSupported && !versionManager.IsCimomAtLeastDoradoVersion(wObjectSubsystem.getNaviObject()))
					 _logger.log(FxCoreLevel.WARNING, "No support currently in loadStoragePoolSettings multiple RAID types.");

					int driveTypeCount = supportedDriveTypes.length;
					int countOfDriveTypes = 0;

					// one entry per drive type number
					_diskDeviceTypes = new DiskDeviceType[12];

					// One slot per drive type number 0 to 11; getListOfDriveGroups indexes these
					// directly, so a drive type of 12 or more throws there and ends its loop
					// early.
					for(int i=0;i<_diskDeviceTypes.length;i++){
						DiskDeviceType ddt = new DiskDeviceType();
						_diskDeviceTypes[i] = ddt;
					}

					// Returns only the number of drive types attached to tier groups, which is
					// compared with the supported drive type count below.
					countOfDriveTypes = getListOfDriveGroups();

					// Verify that countOfDriveTypes matches the supported types
					if (countOfDriveTypes != driveTypeCount)  
						_logger.log(FxCoreLevel.WARNING, "Number of loaded Drive Types did not match number of Supported Drive Types in loadStoragePoolSettings");

				} catch (Exception exc) {
					_logger.exception(exc);
				}

				// Sorts RG groups by display order, then by first drive type; each group must have
				// at least one drive type.
				if (_listOfRGDriveGroups != null)
				Collections.sort(_listOfRGDriveGroups, new Comparator() {

					public int compare(Object o1, Object o2) {
						Integer order1 = (int)((RGDriveGroup)o1).driveGroupDisplayOrder;
						Integer order2 = (int)((RGDriveGroup)o2).driveGroupDisplayOrder;
						if(order1 == order2) {
							Integer dt1 = (int)((RGDriveGroup)o1).driveTypes[0];
							Integer dt2 = (int)((RGDriveGroup)o2).driveTypes[0];
							return dt1.compareTo(dt2);
						} else {
							return order1.compareTo(order2);
						}
					}

				});

			}
			else {
				_logger.log(FxCoreLevel.ERROR, "Failed to get storagePoolSettingsInstances in loadStoragePoolSettings");
			}

		}
	}
	
	
	protected int getListOfDriveGroups() {
		int countOfDriveTypes = 0;
		JNaviProvision_RGDriveGroup jNaviProvision_RGDriveGroup;
		JNaviProvision_TierDriveGroup jNaviProvision_TierDriveGroup;
		DiskDeviceType ddt = null;
		long driveTypeNum = 0;
		// The lists are cleared in place, so any clone handed out earlier keeps the old groups.
		try {
			if (_listOfRGDriveGroups != null)
				_listOfRGDriveGroups.removeAllElements();
			else
				_listOfRGDriveGroups = new Vector<RGDriveGroup>();

			if (_listOfTierDriveGroups != null)
				_listOfTierDriveGroups.removeAllElements();
			else
				_listOfTierDriveGroups = new Vector<TierDriveGroup>();
			
			// All subsystem disks are read for RG group totals, while bindable disks (thin type,
			// RAID value 0, so no vault drives) fill the unbound lists.
			Vector<JEV_DiskDevice> subsystemDisksList = DiskUtils.getSubsystemDisksWrappers(wObjectSubsystem.getNaviObject());			
			Vector<JEV_DiskDevice> bindableDiskList = getBindableDiskList(1, 0);

			JNaviProvision_StoragePoolSetting[] storagePoolSettingsInstances = _getStoragePoolSettingsInstances();
			if(storagePoolSettingsInstances != null && storagePoolSettingsInstances.length == 1){

				JNaviProvision_StoragePoolSetting jNaviProvision_StoragePoolSetting = storagePoolSettingsInstances[0];

				JNaviProvision_DriveGroup[] driveGroupInstances = jNaviProvision_StoragePoolSetting.NaviProvision_PoolSettingHasDriveGroups(null);

				if ((driveGroupInstances != null) && (driveGroupInstances.length != 0)){
					long[] dtList;
					String driveGroupID;
					String sClassName = null;

					for(int i=0;i<driveGroupInstances.length;i++){


						dtList = driveGroupInstances[i].driveTypes();
						driveGroupID = driveGroupInstances[i].key();
						sClassName = driveGroupInstances[i].getInstanceName().getClassName();
						jNaviProvision_RGDriveGroup = null;
						jNaviProvision_TierDriveGroup = null;

						// Groups are told apart by their CIM class name, compared without regard
						// to case.
						if (sClassName.compareToIgnoreCase("NaviProvision_TierDriveGroup") == 0){
							long proportion = -1;
							
							jNaviProvision_TierDriveGroup = JNaviProvision_TierDriveGroupFactory.Create(driveGroupInstances[i].getNaviObject());
							TierDriveGroup tierDriveGroup = new TierDriveGroup();
							proportion = jNaviProvision_TierDriveGroup.proportion();
							tierDriveGroup.driveTypes = dtList;
							tierDriveGroup.driveGroupID = driveGroupID;							
							tierDriveGroup.proportion = proportion;
							// Known tier IDs set a default RAID type and tier ID: 1/0, 1/1 and
							// 11/2 for the three tiers. An unknown tier gets RAID type 0 and keeps
							// tier ID -1.
							if(driveGroupID.compareToIgnoreCase("PROVISION_TIER_DRIVE_GROUP_EXTREME_PERFORMANCE") == 0) {
								tierDriveGroup.defaultRaidType = 1;
								tierDriveGroup.tierID = 0;								
							} else if (driveGroupID.compareToIgnoreCase("PROVISION_TIER_DRIVE_GROUP_PERFORMANCE") == 0) {
								tierDriveGroup.defaultRaidType = 1;
								tierDriveGroup.tierID = 1;
							} else if (driveGroupID.compareToIgnoreCase("PROVISION_TIER_DRIVE_GROUP_CAPACITY") == 0) {
								tierDriveGroup.defaultRaidType = 11;
								tierDriveGroup.tierID = 2;
							} else {
								tierDriveGroup.defaultRaidType = 0;
							}
							tierDriveGroup.supportedRaidTypes = jNaviProvision_StoragePoolSetting.supportedRAIDTypes();
							tierDriveGroup.tierDriveGroupNiceName = _convertTierDriveGroupIDToNiceName(driveGroupID);
							_listOfTierDriveGroups.add(tierDriveGroup);

							tierDriveGroup.diskDeviceTypes = new Vector<DiskDeviceType>();

							// Each drive type slot is updated in place with its name, tier
							// reference and unbound disks of that type; countOfDriveTypes counts
							// only these tier entries.
							for(int q=0;q<dtList.length;q++){
								driveTypeNum = dtList[q];
								ddt = _getDiskDeviceTypeByNum(driveTypeNum);
								ddt.driveType = driveTypeNum;
								ddt.driveNiceName = DiskUtils.getDriveTypeAsString(driveTypeNum);
								ddt.tierDriveGroupRef = tierDriveGroup;
								ddt.unboundDisks = DiskUtils.getDisksByType(bindableDiskList,driveTypeNum);
								tierDriveGroup.diskDeviceTypes.add(ddt);
								countOfDriveTypes++;
							}
						}
						else if (sClassName.compareToIgnoreCase("naviprovision_rgdrivegroup") == 0)  {
							jNaviProvision_RGDriveGroup = JNaviProvision_RGDriveGroupFactory.Create(driveGroupInstances[i].getNaviObject());
							RGDriveGroup rgDriveGroup = new RGDriveGroup();
							rgDriveGroup.driveTypes = dtList;
							rgDriveGroup.driveGroupID = driveGroupID;
							// countOfDisks counts all subsystem disks of the group's types, bound
							// or not, while unboundDisks holds only bindable ones.
							rgDriveGroup.countOfDisks = DiskUtils.getCountOfDisks(subsystemDisksList,dtList);
							rgDriveGroup.driveGroupDisplayOrder = jNaviProvision_RGDriveGroup.driveGroupOrder();
							rgDriveGroup.rgDriveGroupNiceName = _convertRGDriveGroupIDToNiceName(driveGroupID);
							_listOfRGDriveGroups.add(rgDriveGroup);

							rgDriveGroup.diskDeviceTypes = new Vector<DiskDeviceType>();
							//Mark diskDeviceTypes with their RG drive group
							for(int q=0;q<dtList.length;q++) {
								// A drive type in both an RG and a tier group keeps a reference to
								// each, since both loops write the same slot.
								ddt = _getDiskDeviceTypeByNum(dtList[q]);
								ddt.rgDriveGroupRef = rgDriveGroup;
								rgDriveGroup.diskDeviceTypes.add(ddt);
							}
							// unbound disks of the DriveGroup's drive types
							rgDriveGroup.unboundDisks = DiskUtils.getDisksByTypes(bindableDiskList,dtList);
						}						
						else {
							_logger.log(FxCoreLevel.WARNING, "Unexpected JNaviProvision_DriveGroup class name in getListOfDriveGroups");
						}		
					}
				}
				else {
					_logger.log(FxCoreLevel.ERROR, "Failed to get driveGroups in loadStoragePoolSettings");
				}
			}
			else {
				_logger.log(FxCoreLevel.ERROR, "Failed to get storagePoolSettingsInstances in loadStoragePoolSettings");
			}
		}catch (Exception exc){
			_logger.exception(exc);
		}
		return countOfDriveTypes;
	}

	private DiskDeviceType _getDiskDeviceTypeByNum(long driveTypeNum){
		// Indexes the slot directly; it throws if the slots were never created or the number is
		// out of range.
		return _diskDeviceTypes[(int)driveTypeNum];
	}
	
	// Maps an RG drive group ID to the name displayed at the UI
	private String _convertRGDriveGroupIDToNiceName(String driveGroupID){
		// An unrecognised group ID maps to the unknown label, never to an empty string.
		String niceName = "";

		if (driveGroupID.compareToIgnoreCase("PROVISION_RG_DRIVE_GROUP_FIBRE_CHANNEL") == 0) 
			niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_FC");
		else if (driveGroupID.compareToIgnoreCase("PROVISION_RG_DRIVE_GROUP_SAS") == 0) 
			niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_SAS");
		else if (driveGroupID.compareToIgnoreCase("PROVISION_RG_DRIVE_GROUP_NLSAS") == 0) 
			niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_NLSAS");
		else if (driveGroupID.compareToIgnoreCase("PROVISION_RG_DRIVE_GROUP_EFD") == 0) { 
			// The flash group label depends on isMRTSupported, so it is correct only after
			// loadStoragePoolSettings has set that flag.
			if(isMRTSupported()){
				niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_EFD_INYO");
			}
			else{
				niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_EFD");
			}
		}
		else if (driveGroupID.compareToIgnoreCase("PROVISION_RG_DRIVE_GROUP_SATA") == 0) 
			niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_SATA");
		else if (driveGroupID.compareToIgnoreCase("PROVISION_RG_DRIVE_GROUP_SERIAL_ATA2") == 0) 
			niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_SERIAL_ATA2");
		else if (driveGroupID.compareToIgnoreCase("PROVISION_RG_DRIVE_GROUP_NORTHSTAR_SATA") == 0) 
			niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_NORTHSTAR_SATA");
		//Drive group for Flash VP drives
		else if (driveGroupID.compareToIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_VP") == 0) 
			niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_FLASH_VP");
		else 
			niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_UNKNOWN");

		return niceName;
	}
	
	private String _convertTierDriveGroupIDToNiceName(String driveGroupID){
		String niceName = "";

		if (driveGroupID.compareToIgnoreCase("PROVISION_TIER_DRIVE_GROUP_EXTREME_PERFORMANCE") == 0){
			niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_EXTREME_PERFORMANCE");
		} else if (driveGroupID.compareToIgnoreCase("PROVISION_TIER_DRIVE_GROUP_PERFORMANCE") == 0){
			niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_PERFORMANCE");
		} else if (driveGroupID.compareToIgnoreCase("PROVISION_TIER_DRIVE_GROUP_CAPACITY") == 0){
			niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_CAPACITY");
		} else {
			niceName = rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DRIVE_GROUP_UNKNOWN");
		}

		return niceName;
	}	
	
	public Vector<TierDriveGroup> getTierDriveGroups() {
		Vector<TierDriveGroup> listOfTierDriveGroups;
		if (_listOfTierDriveGroups == null)
			listOfTierDriveGroups = new Vector<TierDriveGroup>();
		else
			listOfTierDriveGroups = (Vector<TierDriveGroup>)_listOfTierDriveGroups.clone();

		return listOfTierDriveGroups;
	}
	
	public Vector<RGDriveGroup> getRGDriveGroups() {
		Vector<RGDriveGroup> listOfRGDriveGroups;

		if (_listOfRGDriveGroups == null)
			listOfRGDriveGroups = new Vector<RGDriveGroup>();
		else
			listOfRGDriveGroups = (Vector<RGDriveGroup>)_listOfRGDriveGroups.clone();

		return listOfRGDriveGroups;
	}
	
	private void loadRAIDTypeSettings(){ 

		
		// Runs only when multiple RAID types are not supported; loadRAIDTypeSettingsInyo covers
		// the other case.
		if(isMRTSupported()){
			return;
		}
		if(versionManager == null) {
			_logger.log(FxCoreLevel.ERROR, "versionManager is null in loadRAIDTypeSettings");
			return;
		}
		
		if (versionManager.doesCimomSupport(wObjectSubsystem.getNaviObject(), 14)) {
			JNaviProvision_RAIDTypeSettings[] raidTypeSettingsInstances = _getRAIDTypeSettingsInstances();

			if (raidTypeSettingsInstances != null && raidTypeSettingsInstances.length == 1) {

				JNaviProvision_RAIDTypeSettings jNaviProvision_RAIDTypeSettings = raidTypeSettingsInstances[0];

				try {
					// The arrays are read in parallel with the length of minDriveCount; a shorter
					// array throws, which is logged and leaves the remaining entries null.
					int iNumOfRaidTypes = jNaviProvision_RAIDTypeSettings.minDriveCount().length;

					_raidTypeSettings = new RAIDTypeSettings[iNumOfRaidTypes];

					long[] minCntArray = jNaviProvision_RAIDTypeSettings.minDriveCount();
					long[] modCntArray = jNaviProvision_RAIDTypeSettings.modDriveCount();
					long[] raidTypesArray = jNaviProvision_RAIDTypeSettings.raidTypes();
					boolean[] evenDriveCountRequiredArray = jNaviProvision_RAIDTypeSettings.isEvenDriveCountRequired();

					for (int i=0;i<iNumOfRaidTypes;i++){
						RAIDTypeSettings rts = new RAIDTypeSettings();
						rts.minCnt = minCntArray[i];
						rts.modCnt = modCntArray[i];
						rts.raidType = raidTypesArray[i];
						rts.sRAIDName = JNfxConversions.getEnumRAIDTypeAsString(rts.raidType);
						rts.evenDriveCountRequired = evenDriveCountRequiredArray[i];
						_raidTypeSettings[i] = rts;
					}
				}catch (Exception exc) {
					_logger.exception(exc);
				}

			}
			else {
				_logger.log(FxCoreLevel.ERROR, "Failed to get raidTypeSettingsInstances in loadRAIDTypeSettings");
			}
		}
	}
	
	
	private void loadRAIDTypeSettingsInyo() { 

		
		// Runs only when multiple RAID types are supported; each returned instance describes one
		// RAID type.
		if(!isMRTSupported()) {
			return;
		}
		
		if(versionManager == null) {
			_logger.log(FxCoreLevel.ERROR, "versionManager is null in loadRAIDTypeSettingsInyo");
			return;
		}
		
		if (versionManager.doesCimomSupport(wObjectSubsystem.getNaviObject(), 14)) {
			JNaviProvision_RAIDTypeSettingsInyo[] raidTypeSettingsInyoInstances;

			raidTypeSettingsInyoInstances = null;
			raidTypeSettingsInyoInstances = _getRAIDTypeSettingsInyoInstances();

			if (raidTypeSettingsInyoInstances != null && raidTypeSettingsInyoInstances.length != 0) {

				try {
					
					_raidTypeSettingsInyo = new RAIDTypeSettingsInyo[raidTypeSettingsInyoInstances.length];
					for(int i=0; i< raidTypeSettingsInyoInstances.length; i++) {
						_raidTypeSettingsInyo[i] = new RAIDTypeSettingsInyo();
						_raidTypeSettingsInyo[i].defaultModDriveCnt = (int) raidTypeSettingsInyoInstances[i].defaultModDriveCount();
						_raidTypeSettingsInyo[i].isEvenDriveCountRequired = raidTypeSettingsInyoInstances[i].isEvenDriveCountRequired();
						_raidTypeSettingsInyo[i].minDriveCnt = (int)raidTypeSettingsInyoInstances[i].minDriveCount();
						_raidTypeSettingsInyo[i].raidType = (int)raidTypeSettingsInyoInstances[i].raidType();
						_raidTypeSettingsInyo[i].sRAIDName = JNfxConversions.getEnumRAIDTypeAsString(raidTypeSettingsInyoInstances[i].raidType());
						
						// For each supported modulus the display string is built now, e.g. a RAID
						// 5 modulus of 5 gives one parity disk and four data disks.
						int[] intSupportedModDriveCounts = new int[raidTypeSettingsInyoInstances[i].supportedModDriveCounts().length];
						String[] sRaidConfigDisplayStrings = new String[raidTypeSettingsInyoInstances[i].supportedModDriveCounts().length];
						for(int j=0; j< raidTypeSettingsInyoInstances[i].supportedModDriveCounts().length; j++)
						{
							intSupportedModDriveCounts[j] = (int)raidTypeSettingsInyoInstances[i].supportedModDriveCounts()[j];							
							sRaidConfigDisplayStrings[j] = getRAIDConfigString(_raidTypeSettingsInyo[i].sRAIDName, intSupportedModDriveCounts[j]);
						}		
						_raidTypeSettingsInyo[i].supportedModDriveCnts = intSupportedModDriveCounts;
						_raidTypeSettingsInyo[i].raidConfigDisplayStrings = sRaidConfigDisplayStrings;						
					}
				}catch (Exception exc) {
					_logger.exception(exc);
				}

			}
			else {
				_logger.log(FxCoreLevel.ERROR, "Failed to get raidTypeSettingsInyoInstances in loadRAIDTypeSettingsInyo");
			}
		}
	}
	
	public RAIDTypeSettingsInyo getRAIDTypeSettingsInyoForRaidTypeInt(int inputRAIDType)
	{
		if (inputRAIDType < 0)
		{
			_logger.log(FxCoreLevel.ERROR, "Invalid input inputRAIDType to getRAIDTypeSettingsInyoForRAIDTypeInt");
			return null;
		}
		// Returns null for a negative type, settings not loaded, or no matching entry; callers
		// keep their default minimum in that case.
		if((_raidTypeSettingsInyo == null) || (_raidTypeSettingsInyo.length == 0))
		{
			_logger.log(FxCoreLevel.ERROR, "RAIDTypeSettingsInyo have not been loaded prior to execution of getRAIDTypeSettingsInyoForRAIDTypeInt");
			return null;
		}
		
		try	{
				for(int i=0; i< _raidTypeSettingsInyo.length; i++) {
					if (_raidTypeSettingsInyo[i].raidType == inputRAIDType)
					{
						return _raidTypeSettingsInyo[i];
					}
				}
			
		}catch (Exception exc)
		{
			_logger.exception(exc);
		} 

		return null;
	}
	
	/**
	 *
	 * Method: getRAIDConfigString
	 *
	 * Purpose: Gets a string of how data and parity disks will be allocated for a RAID configuration.
	 *
	 * @param int Type (integer value of _RAID_TYPE_ enum)
	 * @param int Number of drives
	 * @return String RAID config string
	 *
	 */
	public String getRAIDConfigString(int intType, int intNumOfDrives) {
		// Converts the enum code to its RAID name before formatting.
		String strRAIDConfigString = JNfxConversions.getEnumRAIDTypeAsString(intType);
		return getRAIDConfigString(strRAIDConfigString, intNumOfDrives);
	}
	
	/**
	 *
	 * Method: getRAIDConfigString
	 *
	 * Purpose: Gets a string of how data and parity disks will be allocated for a RAID configuration.
	 *
	 * @param String raidName (example: "RAID 5", "RAID 10", "RAID 6"
	 * @param int Number of drives
	 * @return String RAID config string
	 *
	 */
	public String getRAIDConfigString(String strRaidTypeName, int intNumOfDrives) {
    
		if ((strRaidTypeName == null) || (strRaidTypeName.isEmpty())){
			return null;
		}
		
		int intNumParityDisks = 0;
		intNumParityDisks = getNumParityDisks(strRaidTypeName, intNumOfDrives);

		// Formats the resource pattern with the name, data and parity counts: RAID 5 with 5 drives
		// gives 4 data and 1 parity, RAID 10 with 8 gives 4 and 4. A type with no parity rule
		// returns the name unchanged.
		if(intNumOfDrives > 0 && intNumParityDisks > 0) {
			String strRAIDConfigString = rscMgr.getString("CREATESTORAGEPOOL_STR_RAID_CONFIG_DISPLAY");
			int intNumDataDisks = intNumOfDrives - intNumParityDisks;
			MessageFormat formatter = new MessageFormat(strRAIDConfigString);
			strRAIDConfigString = formatter.format(
					new Object[] {strRaidTypeName, String.valueOf(intNumDataDisks), String.valueOf(intNumParityDisks)});
			
			return strRAIDConfigString;
		} else {
			return strRaidTypeName;
		}
	
	}
	
	/**
	 * Method: getNumParityDisks
	 *
	 * Purpose: Calculate number of parity disks based on RAID type and total number of disks.
	 *
	 * @param String raidTypeName (example: "RAID 5", "RAID 10", "RAID 6")
	 * @param int Number of drives
	 * @return int Number of parity disks (-1 if error)
	 */
	public int getNumParityDisks(String strRaidTypeName, int intNumOfDrives) {
		// Check for invalid values
		if ((strRaidTypeName == null) || (strRaidTypeName.isEmpty())
				|| (intNumOfDrives <= 0)) {
			return -1;
		}
		
		int intNumParityDisks = -1;		
		// Half the drives, rounded down, used only as the RAID 10 parity count.
		int intNumDataDisks = intNumOfDrives / 2;

		// The name must match the resource strings ignoring case; any other name returns -1.
		if (strRaidTypeName.equalsIgnoreCase(rscMgr.getString("CREATESTORAGEPOOL_RAID5STR"))) {
			// 1 parity disk in RAID 5
			intNumParityDisks = 1;
		} else if (strRaidTypeName.equalsIgnoreCase(rscMgr.getString("CREATESTORAGEPOOL_RAID10STR"))) {
			// Half of total disks are parity disks in RAID 10
			intNumParityDisks = intNumDataDisks;
		} else if (strRaidTypeName.equalsIgnoreCase(rscMgr.getString("CREATESTORAGEPOOL_RAID6STR"))) {
			// 2 parity disks in RAID 6
			intNumParityDisks = 2;
		}

		return intNumParityDisks;
	}
	
	/**
	 * Method: getNumParityDisks (static version)
	 *
	 * Purpose: Calculate number of parity disks based on RAID type and total number of disks.
	 *
	 * @param int RAID Type
	 * @param int Number of drives
	 */
	public static final int getNumParityDisks(int intRaidTypeEnum,
		int intNumOfDrives) {
		// Check for invalid values
		if ((intRaidTypeEnum <= 0) || (intNumOfDrives <= 0)) {
			// Enum variant: 7 gives half the drives, 1 gives 1, 11 gives 2; every other or
			// non-positive input gives -1.
			return -1;
		}

		int intNumParityDisks = -1;
		// Half of total disks are parity disks by default
		int intNumDataDisks = (intNumOfDrives / 2);
		
		switch (intRaidTypeEnum) {
			case 7:
				// Half of total disks are parity disks in RAID 1_0
				intNumParityDisks = intNumDataDisks;
				break;
	
			case 1:
				// 1 parity disk in RAID 5
				intNumParityDisks = 1;
				break;
	
			case 11:
				// 2 parity disks in RAID 6
				intNumParityDisks = 2;
				break;
	
			default:
				return -1;
		}
		
		return intNumParityDisks;		
	}

	public final String extractRAIDTypeStringFromDisplayString(
		String displayRaidType) {
		
		if((displayRaidType == null) || (displayRaidType.isEmpty()))
			return null;
		
		// Returns the text before the modulus start marker, trimmed, or the whole string if there
		// is no marker.
		int raidmodulusstart = displayRaidType.
			indexOf(rscMgr.getString("CREATESTORAGEPOOL_STR_RAID_MODULUS_START"));
		
		return raidmodulusstart >= 0 ? 
			displayRaidType.substring(0, raidmodulusstart).trim() :
			displayRaidType;
	}
	
	public final String extractRAIDModStringFromDisplayString(
		final String displayRaidType) {
		
		if(displayRaidType == null)
			return null;
		
		// Returns the text from one character past the start marker up to the end marker; a
		// missing or misordered marker returns the input unchanged.
		int raidmodulusstart = displayRaidType.
			indexOf(rscMgr.getString("CREATESTORAGEPOOL_STR_RAID_MODULUS_START"));
		int raidmodulusend = displayRaidType.
			indexOf(rscMgr.getString("CREATESTORAGEPOOL_STR_RAID_MODULUS_END"));
		
		return (raidmodulusstart < 0 || 
			raidmodulusend < 0 || 
			raidmodulusstart >= raidmodulusend) ?
				displayRaidType :
				displayRaidType.substring(raidmodulusstart + 1, raidmodulusend);
	}
	
	public final int extractRAIDModIntFromDisplayString(String displayRaidType) {
		String modStr = extractRAIDModStringFromDisplayString(displayRaidType);
		
		if(modStr == null || modStr.length() == 0)
			return -1;
		
		// split treats the delimiter as a regular expression; exactly two numeric parts are
		// summed, e.g. parts 4 and 1 give 5, and anything else gives -1.
		String modarr[] = modStr.split(rscMgr.getString("CREATESTORAGEPOOL_STR_RAID_MODULUS_DELIMITER"));
		
		if(modarr.length != 2)
			return -1;
		
		try {
			return Integer.parseInt(modarr[0]) + Integer.parseInt(modarr[1]);
		} catch(Exception e) {
			return -1;
		}
	}
	
	public boolean isAutoTieringEnabled(){
		return _isAutoTieringSupported;
	}
	
	public boolean isMRTSupported(){
	    return _bMultipleRAIDTypesSupported;
	}
	
	protected Vector<String> findValidRAIDType(int iRaidFeatureType, String sRaidType, 
			                                   String sDriveType, int iDiskCount){
		Vector<String> vRaidTypes = new Vector<String>();
		JEV_SPSubsystem naviSubsystemObject;
		JEV_RAIDGroupFeature jewRAIDGroupFeature;

		naviSubsystemObject = getSubsystemObject();
		jewRAIDGroupFeature = getRaidGroupFeature();
		
		// Starts the RAID group limit load before the minimums below are read.
		RaidGroupDisks.populateNoofDisks(naviSubsystemObject);
		
		try {
			// CHECK IF OK. IF OK, ADD DISKS TO LIST
			if (_bCreateHotSpare) {
				// In hot-spare mode only the hot spare type is offered, when supported and, on
				// newer agents, when enough disks exist; otherwise the normal list below is built.
				if(versionManager.IsCimomAtLeastVersion(naviSubsystemObject.getNaviObject(), "6.26.0")) {
					if ((iDiskCount >= jewRAIDGroupFeature
							.GetRGMinNumberOfDisks(6L))
							&& naviSubsystemObject
									.IsRaidTypeSupported(6)) {

						vRaidTypes.add(rscMgr
								.getString("CREATESTORAGEPOOL_HOTSPARESTR"));

						return vRaidTypes;
					}
				} else {
					if (naviSubsystemObject
							.IsRaidTypeSupported(6)) {

						vRaidTypes.add(rscMgr
								.getString("CREATESTORAGEPOOL_HOTSPARESTR"));

						return vRaidTypes;
					}
				}
			}
			
			// Unbound is offered only without MCR and with at least one disk.
			if (!_isMCRActivated && iDiskCount > 0) {
				vRaidTypes.add(rscMgr.getString("CREATESTORAGEPOOL_UNBOUND"));
			}
			
			// Each type appears in this fixed order when the disk count meets its minimum and the
			// subsystem supports its code.
			if ((iDiskCount >= RaidGroupDisks.MIN_RAID0)
					&& naviSubsystemObject.IsRaidTypeSupported(4)) {

				vRaidTypes.add(rscMgr.getString("CREATESTORAGEPOOL_RAID0STR"));
			}

			if ((iDiskCount >= RaidGroupDisks.MIN_RAID1)
					&& naviSubsystemObject.IsRaidTypeSupported(3)) {

				vRaidTypes.add(rscMgr.getString("CREATESTORAGEPOOL_RAID1STR"));
			}

			if ((iDiskCount >= RaidGroupDisks.MIN_RAID1_0)
					&& naviSubsystemObject.IsRaidTypeSupported(7)) {
				vRaidTypes.add(rscMgr.getString("CREATESTORAGEPOOL_RAID10STR"));
			}

			if ((iDiskCount >= RaidGroupDisks.MIN_RAID3)
					&& naviSubsystemObject.IsRaidTypeSupported(5)) {		
				vRaidTypes.add(rscMgr.getString("CREATESTORAGEPOOL_RAID3STR"));
			}

			if ((iDiskCount >= RaidGroupDisks.MIN_RAID5)
					&& naviSubsystemObject.IsRaidTypeSupported(1)) {

				vRaidTypes.add(rscMgr.getString("CREATESTORAGEPOOL_RAID5STR"));
			}

			if ((iDiskCount >= RaidGroupDisks.MIN_RAID6)
					&& naviSubsystemObject.IsRaidTypeSupported(11)) {

				vRaidTypes.add(rscMgr.getString("CREATESTORAGEPOOL_RAID6STR"));
			}

			if ((iDiskCount >= RaidGroupDisks.MIN_DISK) 
					&& naviSubsystemObject.IsRaidTypeSupported(2)) {
						
				vRaidTypes.add(rscMgr.getString("CREATESTORAGEPOOL_DISKSTR"));
			}

			
			// Only add the Hot Spare if MCR is not activated
			if (iDiskCount >= RaidGroupDisks.MIN_HOTSPARE
					&& !SubsystemHelperClass.isMCRActivated(naviSubsystemObject.getNaviObject())
					&& naviSubsystemObject.IsRaidTypeSupported(6)) {
				vRaidTypes.add(rscMgr.getString("CREATESTORAGEPOOL_HOTSPARESTR"));
			}

		} catch (Exception exc) {
			_logger.exception(exc);
		}

		return vRaidTypes;
	}

	/**
	 * Bit flags combined by getProvisioningFeatureAvailability; each constant is a distinct power
	 * of two so they can be tested independently.
	 */
	protected static final class FeatureAvailability {
		final protected static int NO_FEATURES_PRESENT					 	   = 0;
		final protected static int RAID_FEATURE_PRESENT 			 	   = 1;
		final protected static int POOL_PROVISIONING_FEATURE_PRESENT = 2;
		final protected static int THIN_FEATURE_PRESENT 			 	   = 4;
	}

	protected static final class MaxStringLengths {
		final protected static int MAX_POOL_NAME_LENGTH = 64;
                final protected static int MAX_POOL_DESC_LENGTH = 255;
	}

	protected static final class PercentageDefaults {
		final protected static int PERCENTAGE_DEFAULT = 70;		
		final protected static int PERCENTAGE_INCREMENTS_TENS = 10;
		final protected static int PERCENTAGE_INCREMENTS_ONES = 1;
		final protected static int MAX_PERCENTAGE = 84;
		final protected static int MIN_PERCENTAGE = 1;

		final protected static int MAX_DISPLAY_PERCENTAGE = 80;
		final protected static int MIN_DISPLAY_PERCENTAGE = 50;
	}

	protected static final class CreateAPIResults {
		final protected static int SUCCESS_MSG_INDEX = 0;
		final protected static int FAILURE_MSG_INDEX = 1;
	}

        protected static final class DefaultRAIDType {

                final protected static int PREF_DEFAULT_RAID_TYPE_RG = 1;
                final protected static int PREF_DEFAULT_RAID_TYPE_THIN = 1;
                final protected static int PREF_DEFAULT_RAID_TYPE_THIN_CAPACITY_TIER = 11;
                final protected static int PREF_DEFAULT_RAID_TYPE_THIN_PERFORMANCE_TIER = 1;
                final protected static int PREF_DEFAULT_RAID_TYPE_THIN_EXTREME_PERFORMANCE_TIER = 1;
        }


	/**
	 * MAX_NUM_OF_DISKS_THIN is not final: each constructor overwrites it for all instances from
	 * the thin feature.
	 */
	protected static final class NumberOfDisks {
		final protected static int MIN_NUM_OF_DISKS_RAID = 1;
		final protected static int MIN_NUM_OF_DISKS_THIN = 3; 
		final protected static int MIN_NUM_OF_DISKS_POOL = 2; 

		final protected static int MAX_NUM_OF_DISKS_RAID = 16;
		protected static int MAX_NUM_OF_DISKS_THIN = 240;
		final protected static int INVALID_NUMBER_OF_DISKS = -1;
	}

	/**
	 * Static defaults that populateNoofDisks overwrites for all instances once the subsystem
	 * limits load.
	 */
	protected static class RaidGroupDisks {
		protected static long MIN_UNBOUND = 1;
		protected static long MAX_UNBOUND = 16;

		protected static long MIN_RAID5 = 3;
		protected static long MAX_RAID5 = 16;

		protected static long MIN_DISK = 1;
		protected static long MAX_DISK = 1;

		protected static long MIN_RAID1 = 2;
		protected static long MAX_RAID1 = 2;

		protected static long MIN_RAID0 = 3;
		protected static long MAX_RAID0 = 16;

		protected static long MIN_RAID3 = 5;
		protected static long MAX_RAID3 = 5;

		protected static long MIN_HOTSPARE = 1;
		protected static long MAX_HOTSPARE = 1;

		protected static long MIN_RAID1_0 = 2;
		protected static long MAX_RAID1_0 = 16;

		protected static long MIN_RAID6 = 4;
		protected static long MAX_RAID6 = 16;
		
		/**
		 * Set only after all limits load without error, so an older agent or a failed load lets
		 * every later call start another worker.
		 */
		protected static boolean bPopulated = false;
		/*
		 *  Method: populateNoofDisks
		 * 
		 * Purpose: This method will perform the GetRGMinNumberOfDisks and GetRGMaxNumberOfDisks on subsystem
		 * and fill the RaidGroupDisks static variables accordingly if the version is 6.26 or greater
		 * 
		 * @param: subsystemWrapper Subsystem wrapper used for the version check
		 *  
		 * */
		protected static void populateNoofDisks(JEV_SPSubsystem subsystemWrapper) {
                    
                        final JEV_SPSubsystem subsysWrapper = subsystemWrapper;
                        
                        // Each call made before a successful load submits a new worker, so several
                        // can run at once.
                        if (!bPopulated){
				class Worker extends FxCoreNamedRunnable {
					public Worker() {
						super("StoragePoolModel::populateNoofDisks");
					}

					public void run() {
                                                                                                
                                        try {
                                            		// On agents below this version the defaults stay in
                                            		// place.
                                            		if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(subsysWrapper.getNaviObject(), "6.26.0")){
                                                  JEV_RAIDGroupFeature jewRAIDGroupFeatureNew=ProvisioningHelper.getRaidGroupFeature(wObjectSubsystem);

						  try {
                            				// 2 = disk, 3 = RAID 1, 4 = RAID 0, 5 = RAID 3, 6 = hot spare, 7 = RAID 1_0, 11 = RAID 6
                            				RaidGroupDisks.MIN_DISK = jewRAIDGroupFeatureNew.GetRGMinNumberOfDisks(2L);
                            				RaidGroupDisks.MAX_DISK = jewRAIDGroupFeatureNew.GetRGMaxNumberOfDisks(2L);

                            				RaidGroupDisks.MIN_RAID1 = jewRAIDGroupFeatureNew.GetRGMinNumberOfDisks(3L);
                            				RaidGroupDisks.MAX_RAID1 = jewRAIDGroupFeatureNew.GetRGMaxNumberOfDisks(3L);

                            				RaidGroupDisks.MIN_RAID0 = jewRAIDGroupFeatureNew.GetRGMinNumberOfDisks(4L);
                            				RaidGroupDisks.MAX_RAID0 = jewRAIDGroupFeatureNew.GetRGMaxNumberOfDisks(4L);

                            				RaidGroupDisks.MIN_RAID3 = jewRAIDGroupFeatureNew.GetRGMinNumberOfDisks(5L);
                            				RaidGroupDisks.MAX_RAID3 = jewRAIDGroupFeatureNew.GetRGMaxNumberOfDisks(5L);

                            				RaidGroupDisks.MIN_HOTSPARE = jewRAIDGroupFeatureNew.GetRGMinNumberOfDisks(6L);
                            				RaidGroupDisks.MAX_HOTSPARE = jewRAIDGroupFeatureNew.GetRGMaxNumberOfDisks(6L);

                            				RaidGroupDisks.MIN_RAID1_0 = jewRAIDGroupFeatureNew.GetRGMinNumberOfDisks(7L);
                            				RaidGroupDisks.MAX_RAID1_0 = jewRAIDGroupFeatureNew.GetRGMaxNumberOfDisks(7L);

											RaidGroupDisks.MIN_RAID6 = jewRAIDGroupFeatureNew.GetRGMinNumberOfDisks(11L);
											RaidGroupDisks.MAX_RAID6 = jewRAIDGroupFeatureNew.GetRGMaxNumberOfDisks(11L);
											RaidGroupDisks.bPopulated = true;
                            
					} catch(Exception e) {
                            
                                                FxCoreLogManager.getInstance();
                                                IFxCoreLogger logger = FxCoreLogManager
                                                                .getCoreLogger("com.emc.navisphere.gui.plugins.manager.provisioning.StoragePoolModel");
                            logger.log(FxCoreLevel.ERROR, "Exception populating number of disks",
                                    e);
                                                                
					}   
                            }	                                                    
                                        
					} catch (Exception e) {
						FxCoreLogManager.getInstance();
						IFxCoreLogger logger = FxCoreLogManager
							.getCoreLogger("com.emc.navisphere.gui.plugins.manager.provisioning.StoragePoolModel");
                                                logger.log(FxCoreLevel.ERROR, "Exception populating number of disks",
                                            e);
					}
                                }

                            };

			        IFxThreadService tserv =
			                  (IFxThreadService)FxServiceFactory.getService("ThreadService");

			        // Handed to the thread service; if it runs later, callers keep reading the
			        // defaults until it finishes.
			        tserv.runOutSideEDT(new Worker());
                }
					
			
            }

	}
	
	/**
	 * Best-practice disk counts that getNumOfDisksList_Helper marks in its lists.
	 */
	protected static final class RecommendedNumberOfDisks {
		public final static int NUM_OF_DISKS_BEST_PRACTICE_RAID10 = 8;
		public final static int NUM_OF_DISKS_BEST_PRACTICE_RAID5 = 5;
		public final static int NUM_OF_DISKS_BEST_PRACTICE_RAID0 = 6;
                public final static int NUM_OF_DISKS_BEST_PRACTICE_RAID6 = 8;
                public final static int NUM_OF_DISKS_BEST_PRACTICE_RAID3 = 5;
                public final static int NUM_OF_DISKS_BEST_PRACTICE_RAID5_8PLUS1 = 9;
                public final static int NUM_OF_DISKS_BEST_PRACTICE_RAID6_14PLUS2 = 16;
	}

	public static final class StoragePoolType {
		/**
		 * Values used both as pool type arguments and as getBindableDiskList's feature type.
		 */
		public final static int RAID_GROUP_POOL_TYPE = 0;
		public final static int THIN_POOL_POOL_TYPE = 1;
	}

	protected static final class MRTTierListConstants {
		final static int CAPACITY_TIER_RAID_TYPE_INDEX = 0;
		final static int PERFORMANCE_TIER_RAID_TYPE_INDEX = 1;
		final static int EXTREME_PERFORMANCE_TIER_RAID_TYPE_INDEX = 2;
	}

	public static class RAIDTypeSettings {
		long minCnt = 0;
		long modCnt = 0;
		long raidType = 0;
		boolean evenDriveCountRequired = false;
		String sRAIDName;
	}
	
	/**
	 * minDriveCnt feeds the thin-pool minimums in getNumOfDisksList_Helper; the display strings
	 * line up index for index with supportedModDriveCnts.
	 */
	public static class RAIDTypeSettingsInyo {
		int minDriveCnt = 0;
		int defaultModDriveCnt = 0;
		int[] supportedModDriveCnts;
		String[] raidConfigDisplayStrings;
		int raidType = 0;
		boolean isEvenDriveCountRequired = false;
		String sRAIDName;
	}

	/**
	 * One slot per drive type number, shared by its RG and tier group references.
	 */
	public static class DiskDeviceType {

		long driveType = -1;
		String driveNiceName = null;
		RGDriveGroup rgDriveGroupRef = null;
		TierDriveGroup tierDriveGroupRef = null;
		Vector<JEV_DiskDevice> unboundDisks = null;
	}

	public static class RGDriveGroup {
		String driveGroupID;
		long[] driveTypes;
		long driveGroupDisplayOrder = 0;
		/**
		 * Counts all subsystem disks of the group's types, bound or not.
		 */
		int countOfDisks = 0;
		String rgDriveGroupNiceName;
		String rgDrivesToAddLabel;
		Vector<DiskDeviceType> diskDeviceTypes = null;
		Vector<JEV_DiskDevice> unboundDisks = null;
	}

	public static class TierDriveGroup {
		String driveGroupID;
		/**
		 * 0, 1 or 2 for the known tiers; -1 for unknown tier IDs.
		 */
		long tierID = -1;	
		long[] driveTypes;       					
		Vector<DiskDeviceType> diskDeviceTypes = null;	
                long proportion = -1;
		String tierDriveGroupNiceName = "";
		long[] supportedRaidTypes;
		long defaultRaidType;
	}
}
