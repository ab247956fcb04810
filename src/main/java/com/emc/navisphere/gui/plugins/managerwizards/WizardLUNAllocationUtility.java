/*
 * Static helpers that wizards use to bind LUNs on a RAID group or a pool. They read RAID groups
 * and thin pools through the subsystem feature cache, build LUN names, and fill a BindInfo with
 * the owner, RAID type, free LUN IDs and fixed defaults. The bind methods read that BindInfo and
 * return an empty string on success, otherwise error text. initialiseBindInfo or
 * initializeThinBindInfo has to run before a bind call, because the bind calls take the owner and
 * bind parameters from the BindInfo those methods fill. Nothing is kept between calls except the
 * shared version manager and logger.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

/**
 * 
 * This utility class contains some helper routines for binding a Lun from a given RAID Group or a Thin pool.
 */
public class WizardLUNAllocationUtility {

	/**
	 * Shared source of the CIMOM version checks used for thin support and rebuild priority.
	 */
	private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	private static IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger("WizardLUNAllocationUtility");

	public static final String WIZARD_NEXTSTEP_THIN = "Thin";

	public static final String WIZARD_NEXTSTEP_FULL = "Full";

	/**
	 * Returns the largest LUN size the RAID Group allows for the given number of LUNs.
	 */
	public static long getMaxAllowedLUNSize(JEV_RAIDGroup rg, long noOfLuns) {
		return rg.GetMaxLunSize(noOfLuns);
	}

	/**
	 * Builds "LUN <id>" from the first noOfLuns IDs returned by GetLunIds. If there are fewer IDs
	 * than requested, or none, the result is empty rather than partial. Example: IDs [5, 7, 9]
	 * with noOfLuns 2 give "LUN 5" and "LUN 7".
	 */
	public static java.util.ArrayList<String> getDefaultLUNNames(final INaviObject subsystem, int noOfLuns) {
		/* populate the LUN names with default names which have least lun id available */
		java.util.ArrayList<String> lunNames = new java.util.ArrayList<String>();
		java.util.Vector<String> lunIDs = BindUtility.GetLunIds(subsystem, true);

		if (lunIDs != null && (lunIDs.size() >= noOfLuns)) {
			for (int iter = 0; iter < noOfLuns; iter++) {
				StringBuffer sb = new StringBuffer();
				String val = lunIDs.get(iter);
				sb.append("LUN ");
				sb.append(val);
				lunNames.add(sb.toString());
			}
		}

		return lunNames;
	}

	/**
	 * delimiter is a MessageFormat pattern in which {0} is the base name and {1} the number.
	 * Example: pattern "{0}_{1}", base "Data", start 3, count 2 gives "Data_3" and "Data_4". A
	 * count of 1 or less yields just the base name, and the pattern is not used.
	 */
	public static java.util.ArrayList<String> getCustomLUNNames(String baseLunName, int startLunNo, int noOfLuns,
			String delimiter) {
		java.util.ArrayList<String> lunNames = new java.util.ArrayList<String>();

		int lunNo = startLunNo;
		if (noOfLuns > 1) {
			for (int iter = 0; iter < noOfLuns; iter++) {
				StringBuffer sb = new StringBuffer();
				// The number is turned into a String first so that MessageFormat does not apply
				// locale digit grouping; 1000 stays "1000" rather than "1,000".
				String val = String.valueOf(lunNo);
				sb.append(new MessageFormat(delimiter).format(new Object[] { baseLunName, val }));
				lunNames.add(sb.toString());
				lunNo++;
			}
		} else {
			lunNames.add(baseLunName);
		}

		return lunNames;
	}

	/**
	 * Maps an EV RAID type value to the RAID type used by BindUtility.
	 */
	public static int getBindUtilityRAIDType(long evRAIDType) {
		// Each listed EV value has a fixed BindUtility value, for example 32 gives 6. Any value
		// not listed, including 0, gives 10.
		if (evRAIDType == 2L)
			return 2;
		if (evRAIDType == 32L)
			return 6;
		if (evRAIDType == 8L)
			return 4;
		if (evRAIDType == 4L)
			return 3;
		if (evRAIDType == 64L)
			return 7;
		if (evRAIDType == 16L)
			return 5;
		if (evRAIDType == 1L)
			return 1;
		if (evRAIDType == 128L)
			return 8;
		if (evRAIDType == 256L)
			return 11;

		return 10;
	}

	public static JEV_RAIDGroup[] getRAIDGroupList(JEV_SPSubsystem subsystem) {

		SubsystemFeatureCacheManager instance = SubsystemFeatureCacheManager.getInstance();
		if (subsystem == null) {
			JNfxLog.ERROR("Invalid storage system", "WizardLUNAllocationUtility.getRAIDGroupList()");
		}

		// The RAID group feature is looked up in the cache by name, using the subsystem's Navi
		// object.
		INaviObject rgFeature = instance.getSubsystemFeatureByName(subsystem.getNaviObject(), "EV_RAIDGroupFeature");

		if (rgFeature == null) {
			JNfxLog.ERROR("Invalid RAID Group feature encountered", "WizardLUNAllocationUtility.getRAIDGroupList()");
		}

		// Requests the RAID groups together with the named properties that the wizards read.
		JEV_RAIDGroup[] rraidGrList = JEV_RAIDGroupFeatureFactory.Create(rgFeature).EV_HasRAIDGroup(
				new String[] { "RAIDGroupID", "RAIDType", "DriveType", "DriveTypeList", "RGFreeSpace",
						"LargestUnboundSegmentSize", "NumberOfDisks", "LegalNumberOfLUNs", "NumberOfLUNs", "ObjectType" });

		return rraidGrList;
	}

	/**
	 * Returns all thin pools of the subsystem, or null when thin provisioning is not available.
	 */
	public static JNaviProvision_ThinPool[] getAllThinPoolObjs(JEV_SPSubsystem subsystem) {
		// Stays null when the thin feature is absent, thin provisioning is unsupported, or any
		// step throws; callers must check for null.
		JNaviProvision_ThinPool[] poolObjs = null;

		try {
			INaviObject db_Feature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
					subsystem.getNaviObject(), "NaviProvision_ThinFeature");
			if (db_Feature == null)
				return poolObjs;

			JNaviProvision_ThinFeature provisionThinFeature = JNaviProvision_ThinFeatureFactory.Create(db_Feature);

			boolean bSupported = false;
			// A CIMOM at version 6.30.0 or later counts as supported without asking the feature.
			if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.30.0"))
				bSupported = true;
			else
				bSupported = provisionThinFeature.IsThinProvisionSupported();

			if (bSupported) {
				poolObjs = provisionThinFeature.NaviProvision_ThinFeatureHasThinPools(new String[] { "niceName",
						"ObjectType", "raidType", "driveTypeList", "freeCapacity", "totalCapacity", "ThinPoolID" });
			}
		} catch (Exception ex) {
			_logger.exception(ex);
		}

		return poolObjs;
	}

	/**
	 * Initialize the BindInfo object with defaults for managerwizards.
	 */
	public static boolean initialiseBindInfo(BindInfo bindInfo, JEV_SPSubsystem subsystem, JEV_RAIDGroup selRG,
			long raidType, long noOfLuns) {

		// The group ID is read first. initialiseDefaultOwner uses its parity, and on failure the
		// method returns false before changing anything else.
		try {
			bindInfo.RAIDGroupID = (int) selRG.RAIDGroupID();
		} catch (Exception ex) {

			JNfxLog.handleException(ex, "Cannot get RAID Group ID, WizardLUNAllocationUtility.initialiseBindInfo()");
			return false;
		}

		// initialise the default Owner from SPSubsystem
		initialiseDefaultOwner(bindInfo, subsystem, false);
		bindInfo.capacity = noOfLuns;
		bindInfo.bindUtilRAIDType = WizardLUNAllocationUtility.getBindUtilityRAIDType(raidType);

		// fill the lun IDs
		bindInfo.strLUNIDs = BindUtility.GetLunIds(subsystem.getNaviObject(), true);
		// set the binUtility defaults
		bindInfo.rebuildPriority = 0;

		// rebuildPriority becomes 6 only on CIMOM 6.24.6 or later, and then only if
		// compareCimomVersions("6.26.0", current) returns 1 or the CIMOM is at least 6.26.9;
		// otherwise it stays 0.
		if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(),"6.24.6")) {
			//Set the rebuild priority based on the CIMOM version
			if (JNfxVersionManager.compareCimomVersions("6.26.0",subsystem.getNaviObject().getCIMOMVersion()) == 1){
				bindInfo.rebuildPriority = 6;
			}
			else {
				if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(),"6.26.9")) 
					bindInfo.rebuildPriority = 6;
			}
		
		}

		// Fixed defaults that bindLUN passes straight into BindRaidGroupLun.
		bindInfo.verifyPriority = 12;
		bindInfo.readCacheState = true;
		bindInfo.writeCacheState = true;
		bindInfo.autoAssignState = false;

		try {
			// If the element size cannot be read, the error is logged and 128 is used, so
			// initialisation still succeeds.
			bindInfo.elementSize = (int) selRG.ElementSize();
		} catch (Exception ex) {
			_logger.exception(ex);
			bindInfo.elementSize = 128;
		}

		bindInfo.alignOffset = 0L;
		bindInfo.noInitVerifyState = false;
		return true;
	}

	/**
	 * Initialize the BindInfo object with defaults for binding a thin LUN.
	 */
	public static boolean initializeThinBindInfo(BindInfo bindInfo, JEV_SPSubsystem subsystem, JNaviProvision_ThinPool selRG,
			long raidType, long noOfLuns) {

		// A pool ID that cannot be read makes the method return false before the owner or any
		// other field is set.
		try {
			bindInfo.thinPoolID = selRG.ThinPoolID();
		} catch (Exception ex) {

			JNfxLog.handleException(ex, "Cannot get Thin Pool ID, WizardLUNAllocationUtility.initializeThinBindInfo()");
			return false;
		}

		// initialise the default Owner from SPSubsystem
		initialiseDefaultOwner(bindInfo, subsystem, true);
		bindInfo.capacity = noOfLuns;
		bindInfo.bindUtilRAIDType = WizardLUNAllocationUtility.getBindUtilityRAIDType(raidType);

		// fill the lun IDs
		bindInfo.strLUNIDs = BindUtility.GetLunIds(subsystem.getNaviObject(), true);

		// Priorities, cache states and element size are not touched here and keep whatever the
		// BindInfo already held.
		bindInfo.autoAssignState = false;
		bindInfo.alignOffset = 0L;
		return true;
	}

	/**
	 * Initializing Default Owner information into BindInfo object. For binding Lun on NonHA array there is no concept
	 * of Default owner, SP_A or SP_B; see WizardUtilities.getDefaultOwnerNonHA(). Otherwise the owner is chosen from
	 * the RAID Group ID, or for thin LUNs from the LUN counts of the SPs.
	 */
	public static void initialiseDefaultOwner(BindInfo bindInfo, JEV_SPSubsystem subsystem, boolean isThin) {

		// A non-zero non-HA owner is final; the owner is only chosen from the group or the LUN
		// counts when it is 0.
		bindInfo._nonHADefaultOwner = WizardUtilities.getDefaultOwnerNonHA(subsystem);
		if (bindInfo._nonHADefaultOwner == 0) {
			long spALUNs = 0;
			long spBLUNs = 0;
			if (!isThin) {
				// An even RAIDGroupID gives owner 2 and an odd one gives owner 1; for example,
				// group 4 gives 2 and group 7 gives 1.
				if ((bindInfo.RAIDGroupID % 2) == 0)
					bindInfo._defaultOwner = 2;
				else
					bindInfo._defaultOwner = 1;
			} else {

				spALUNs = BindUtility.GetNumberOfLUsForSP(subsystem.getNaviObject(), 1);
				spBLUNs = BindUtility.GetNumberOfLUsForSP(subsystem.getNaviObject(), 2);
				// Owner 2 is chosen only when SP 1 holds more LUNs than SP 2; for example, 10
				// against 8 gives 2, and 5 against 5 gives 1.
				if ((spALUNs - spBLUNs) > 0)
					bindInfo._defaultOwner = 2;
				else
					bindInfo._defaultOwner = 1;

			}
		}
	}

	/**
	 * Return the Default Owner: the non-HA default owner if one is set, otherwise the default owner from BindInfo.
	 */
	public static int getDefaultOwner(final int lunNumber, final BindInfo bindInfo) {
		int defaultOwner = 0;
		// A non-zero non-HA owner takes precedence over _defaultOwner.
		if (bindInfo._nonHADefaultOwner != 0)
			defaultOwner = bindInfo._nonHADefaultOwner;
		else
			defaultOwner = bindInfo._defaultOwner;

		return defaultOwner;

	}// getDefaultOwner

	/**
	 * Returns "NO_VALID_LUN_ID" for a null ID. An ID that is not a number throws
	 * NumberFormatException, which is logged, and its message is returned.
	 */
	public static String bindLUN(String lunId, String lunName, JEV_RAIDGroup raidGroup, JEV_SPSubsystem subsystem,
			BindInfo bindInfo) {
		try {
			if (lunId == null)
				return "NO_VALID_LUN_ID";

			int iLUNNumber = Integer.parseInt(lunId);
			int defOwner = WizardLUNAllocationUtility.getDefaultOwner(iLUNNumber, bindInfo);
			// RAID type, group ID, capacity, priorities, cache flags, element size and offset all
			// come from the BindInfo filled by initialiseBindInfo.
			JNavi_Error _error = JNavi_ErrorFactory.Create(BindUtility.BindRaidGroupLun(subsystem.getNaviObject(), raidGroup
					.getNaviObject(), bindInfo.bindUtilRAIDType, bindInfo.RAIDGroupID, iLUNNumber, 3, bindInfo.capacity,
					defOwner, bindInfo.rebuildPriority, bindInfo.verifyPriority, bindInfo.readCacheState,
					bindInfo.writeCacheState, bindInfo.autoAssignState, bindInfo.elementSize, bindInfo.alignOffset,
					bindInfo.noInitVerifyState, lunName, 1).getAsObject());

			// An empty string means success; callers check for it rather than for null.
			return _error.success() ? "" : _error.why();
		} catch (Exception ex) {
			JNfxLog.handleException(ex, "WizardLUNAllocationUtility.bindLUNs()");
			return ex.getMessage();
		}
	}

	/**
	 * Capacity comes from the argument, not from bindInfo.capacity; the owner still comes from the
	 * BindInfo.
	 */
	public static String bindThinLUN(String lunId, String lunName, JNaviProvision_ThinPool thinPool,
			JEV_SPSubsystem subsystem, long capacity, BindInfo bindInfo) {
		try {
			if (lunId == null)
				return "NO_VALID_LUN_ID";

			int iLUNNumber = Integer.parseInt(lunId);
			// The ID is parsed both as an int, for the owner lookup, and as a long, for the LUN
			// number; an ID beyond the int range fails at the int parse.
			long _lunNum = Long.parseLong(lunId);

			JNavi_Error _error = thinPool.CreateThinLUWithNumber(lunName, 0L, capacity, false,
					false, WizardLUNAllocationUtility.getDefaultOwner(iLUNNumber, bindInfo), _lunNum);
			return _error.success() ? "" : _error.why();
		} catch (Exception ex) {
			JNfxLog.handleException(ex, "WizardLUNAllocationUtility.bindThinLUNs()");
			return ex.getMessage();
		}
	}

	public static String bindPoolLUN(String lunId, String lunName, JNaviProvision_ThinPool pool_LUPool,
			JEV_SPSubsystem subsystem, long capacity, BindInfo bindInfo, int numberofLUN) {
		try {
			if (lunId == null)
				return "NO_VALID_LUN_ID";

			int iLUNNumber = Integer.parseInt(lunId);
			long _lunNum = Long.parseLong(lunId);

			// Same as bindThinLUN but calls CreateMLUWithNumber, which also takes numberofLUN and
			// two more fixed arguments.
			JNavi_Error _error = pool_LUPool.CreateMLUWithNumber(lunName, 0L, capacity, false,
					false, WizardLUNAllocationUtility.getDefaultOwner(iLUNNumber, bindInfo),
					_lunNum, numberofLUN, 1L, 3L);
			return _error.success() ? "" : _error.why();
		} catch (Exception ex) {
			JNfxLog.handleException(ex, "WizardLUNAllocationUtility.bindPoolLUNs()");
			return ex.getMessage();
		}
	}

	public static String bindPoolLUNRockies(String lunId, String lunName, JNaviProvision_ThinPool pool_LUPool,
			JEV_SPSubsystem subsystem, long capacity, BindInfo bindInfo, int numberofLUN, boolean isTristateERM_Enabled) {
		try {
			if (lunId == null)
				return "NO_VALID_LUN_ID";

			int iLUNNumber = Integer.parseInt(lunId);
			long _lunNum = Long.parseLong(lunId);
			int defOwner = WizardLUNAllocationUtility.getDefaultOwner(iLUNNumber, bindInfo);
			// The name and LUN number are wrapped in one-element arrays, so each call creates one
			// LUN; the owner is computed before the call.
			JNavi_Error _error = pool_LUPool.CreateMLUWithNumberRockies(new String[] {lunName}, 0L,
					capacity, false, false, defOwner,
					new long[] {_lunNum}, numberofLUN, 1L, 3L, 1L, false, false, 0L, isTristateERM_Enabled, "",
					true);
			return _error.success() ? "" : _error.why();
		} catch (Exception ex) {
			JNfxLog.handleException(ex, "WizardLUNAllocationUtility.bindPoolLUNRockies()");
			return ex.getMessage();
		}
	}

}// WizardLUNAllocationUtility
