package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_Feature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Utility class for thin related provisioning
 */

public class ProvisioningHelper {

	public static final int THIN_TEXT_ERROR_CODE_VALID                 = 0;
	public static final int THIN_TEXT_ERROR_CODE_INVALID_WHITESPACE    = 1;
	public static final int THIN_TEXT_ERROR_CODE_INVALID_LENGTH        = 2;
	public static final int THIN_TEXT_ERROR_CODE_INVALID_CHAR          = 3;

	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("CreateStoragePool");
	private static IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger(ProvisioningHelper.class.getSimpleName());

	/**
	 * gets the raid group feature
	 * @return null if the feature is not supported on this subsystem
	 */
	public static JEV_RAIDGroupFeature getRaidGroupFeature(JEV_SPSubsystem subsystem) {
		JEV_RAIDGroupFeature feature = null;

		// A null subsystem or an unsupported feature yields null.
		if (subsystem != null) {
			// feature 1: RAID group
			if (FeatureUtility.isSubsystemFeatureSupported(subsystem.getNaviObject(), 1)) {
				feature = subsystem.getRaidGroupFeature();
			}
		}

		return feature;
	}

	/**
	 * gets the thin feature
	 * @return null if the feature is not supported on this subsystem OR if the feature has not been enabled
	 */
	public static JNaviProvision_ThinFeature getThinFeature(JEV_SPSubsystem subsystem) {
		JNaviProvision_ThinFeature feature = null;

		if (subsystem != null) {
			feature = subsystem.getThinFeature();

			if (feature != null) {
				boolean isUseable = false; 
				try {

					// From CIMOM 6.30.0 on, the supported/enabled check is skipped.
					if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.30.0") == true)
						isUseable = true;
					else 
						isUseable = (feature.IsSupported() == true && feature.IsEnabled() == true);	
				}
				catch (Exception e) {
					isUseable = false;
					_logger.exception(e);
				}

				if (isUseable == false) {
					feature = null;
				}
			}
		}

		return feature;
	}

	/**
	 * only depending on what the subsystem returns as having been supported
	 * and does not do any interpretation of the agent version, etc..  Callers
	 * should generally use other accessor functions.
	 * @return null is the feature is not supported
	 */
	public static JNaviProvision_Feature getProvisionFeature(JEV_SPSubsystem subsystem) {
		JNaviProvision_Feature feature = null;

		if (subsystem != null) {
			feature = subsystem.getProvisionFeature();
		}

		return feature;
	}

	/**
	 *
	 * @param value - the string text to parse to get the number of
	 * @return -1 if the text is invalid, otherwise the # of disks
	 */
	public static int getNumDisksFromText(String value) {
		// Only the first whitespace-separated token is parsed, after trimming. " 5 (Best
		// Practice)" gives 5, "12" gives 12, and text starting with a word gives -1. Null or empty
		// input also gives -1.
		final int RET_VAL_ERROR = -1;
		int retVal = -1;

		if (value != null && value.length() > 0) {

			String textToParse = null;

			value = value.trim();

			if (value.length() > 0) {
				String[] values = value.split("\\s");

				if (values.length > 0) {
					String valToInt = values[0];

					try {
						retVal = Integer.parseInt(valToInt);
					}
					catch (Exception e) {
						retVal = RET_VAL_ERROR;
						// A non-integer was attempted to be parsed
						_logger.log(FxCoreLevel.INFO, "A non-integer was attempted to be parsed");
					}
				}
				else {
					retVal = -1;
				}

			}
		}
		else {
			retVal = -1;
		}

		return retVal;
	}

	public static String convertValidRAIDTypesToString(int supportedRaidTypeCount, String[] supportedRaidTypes) {
		String retVal = null;

		// Compose the message from the RAID types array passed in
		String strSupportedRaidTypes = _rscMgr.getString("CREATESTORAGEPOOL_STR_SUPPORTED_RAID_TYPES");

		MessageFormat msgFormatSupportedRaidTypes = new MessageFormat(strSupportedRaidTypes);

		// The count is used as given, not taken from the array length. A null or empty array
		// leaves the list part of the message empty.
		StringBuffer strRaidTypes = new StringBuffer();

		if (supportedRaidTypes != null) {
			if (supportedRaidTypes.length > 0) {
				for (int i = 0; i < supportedRaidTypes.length; i++) {
					strRaidTypes.append(supportedRaidTypes[i]);
					if (i != (supportedRaidTypes.length - 1)) {
						strRaidTypes.append(JEV_SPSubsystem.strCommaSeparator);
					}
				}
			}
		}

		retVal = msgFormatSupportedRaidTypes.format(new Object[]{Integer.toString(supportedRaidTypeCount), strRaidTypes.toString()});
		return retVal;
	}

	public static long[] convertStringRaidTypesToLong(String[] raidTypesToConvert) {
		// The result always has three slots, so the input may hold at most three entries. Slots
		// beyond the input stay 0.
		long[] retVal = {0, 0, 0};
		if (raidTypesToConvert != null) {
			if (raidTypesToConvert.length > 0) {
				for (int i = 0; i < raidTypesToConvert.length; i++) {
					retVal[i] = JNfxConversions.getRAIDTypeEnumValue(raidTypesToConvert[i]);
				}
			}
		}

		return retVal;
	}

	public static long[] convertIntArrayToLongArray(int[] thisIntArray) {
		// The input must be non-null. Each int widens to long unchanged.
		long[] returnLongArray = new long[thisIntArray.length];
		for (int i=0;i<thisIntArray.length;i++) {
			returnLongArray[i] = thisIntArray[i];
		}
		return returnLongArray;
	}

	// raid type 0: individual disk, 1: R1
	public static boolean hasSufficientDisks(int numDisks,int raidType, JEV_SPSubsystem thisSubsystem) {
		// thisSubsystem is read only for raid type 1, where it must be non-null. Every type other
		// than 0 and 1 returns false. Example: 2 disks pass for type 1 from that CIMOM version on,
		// but 3 are needed before it.
		if(raidType == 0) {
			if (numDisks < 1) {
				return false;
			} 

		}
		else if(raidType == 1) {
			JNfxVersionManager mgr = JNfxVersionManager.getInstance();
			if(mgr.IsCimomAtLeastVersion(thisSubsystem.getNaviObject(), "6.30.0")) {
				if (numDisks < 2) {
					return false;
				} 
			} else {
				if (numDisks < 3) {
					return false;
				} 
			}
		}
		else { //other RAID types are not validated here.
			return false;
		}

		return true;
	}

	/**
	 * performs validation on the string which represents the thin pool name
	 * @param userStr - the user-input string for the pool name
	 * @return null if the string is valid, otherwise the error string
	 */
	public static String isThinPoolNameValid(String userStr) {
		String retVal = null;

		final int maxLength = 64;
		// Pool names must not be empty, may have up to 64 characters, and must not contain a
		// colon.
		int result = getTextError(userStr, maxLength, false, false);

		switch (result) {
		case THIN_TEXT_ERROR_CODE_INVALID_WHITESPACE: {
			retVal = _rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_POOL_NAME_EMPTY");
		}
		break;
		case THIN_TEXT_ERROR_CODE_INVALID_LENGTH: {
			String msgFmtText = _rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_POOL_NAME_EXCEED_MAX");
			MessageFormat msgFormat = new MessageFormat(msgFmtText);
			retVal = msgFormat.format(new Object[]{Integer.toString(maxLength)});
		}
		break;
		case THIN_TEXT_ERROR_CODE_INVALID_CHAR: {
			retVal = _rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_POOL_NAME_INVALID_CHARS");
		}
		break;
		case THIN_TEXT_ERROR_CODE_VALID:
		default: {
			retVal = null;
		}
		break;
		}

		return retVal;
	}

	public static String isThinPoolDescValid(String userStr) {
		String retVal = null;

		final int maxLength = 255;

		// Descriptions may be empty, may have up to 255 characters, and may contain a colon.
		int result = getTextError(userStr, maxLength, true);
		switch (result) {
		case THIN_TEXT_ERROR_CODE_INVALID_LENGTH: {
			String msgFmtText = _rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_POOL_DESC_EXCEED_MAX");
			MessageFormat msgFormat = new MessageFormat(msgFmtText);
			retVal = msgFormat.format(new Object[]{Integer.toString(maxLength)});
		}
		break;
		case THIN_TEXT_ERROR_CODE_INVALID_CHAR: {
			retVal = _rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_POOL_DESC_INVALID_CHARS");
		}
		break;
		case THIN_TEXT_ERROR_CODE_VALID:
		default: {
			retVal = null;
		}
		}

		return retVal;
	}
	public static String isThinPoolUsageAlertValid(int userThreshold) {
		String retVal = null;

		final int min_percent = 1;
		final int max_percent = 84;
		boolean isValid = false;


		// Both bounds are inclusive: 1 and 84 pass, while 0 and 85 return the message filled with
		// 1 and 84.
		if (userThreshold >= min_percent && userThreshold <= max_percent) {
			isValid = true;
		}

		if (isValid == false) {
			String msgFmtText = _rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_POOL_USAGE_ALERT");
			MessageFormat msgFormat = new MessageFormat(msgFmtText);
			retVal = msgFormat.format(new Object[]{ Integer.valueOf(min_percent), Integer.valueOf(max_percent)});

		}
		return retVal;

	}
	/**
	 * strToCheck must not be null. Checks run in order and the first failure wins: emptiness, then
	 * length over maxLength, then characters. Code 1 is returned only for a zero-length string.
	 */
	public static int getTextError(String strToCheck, int maxLength, boolean isAllowedToBeEmpty, boolean isAllowedSemicolon) {
		int retVal = THIN_TEXT_ERROR_CODE_VALID;

		int length = strToCheck.length();

		if (isAllowedToBeEmpty == false && length == 0) {
			retVal = THIN_TEXT_ERROR_CODE_INVALID_WHITESPACE;
		}
		else if (length > maxLength) {
			retVal = THIN_TEXT_ERROR_CODE_INVALID_LENGTH;
		}
		else if (isTextErrorCharacter(strToCheck, isAllowedSemicolon) == true) {
			retVal = THIN_TEXT_ERROR_CODE_INVALID_CHAR;
		}

		return retVal;
	}
	public static int getTextError(String strToCheck, int maxLength, boolean isAllowedToBeEmpty) {
		// This defaults isAllowedSemicolon to true, so only non-printable-ASCII characters fail
		// the character check.
		return getTextError(strToCheck, maxLength, isAllowedToBeEmpty, true);
	}

	private static boolean isTextErrorCharacter (String strToCheck, boolean isAllowedSemicolon) {
		boolean retVal = false;

		Pattern p = null;
		if (isAllowedSemicolon) {
			// Any character outside printable ASCII (space through tilde) is rejected. When
			// isAllowedSemicolon is false, a colon is rejected too.
			p = Pattern.compile("[^\\x20-\\x7E]");
		} else {
			p = Pattern.compile("[^\\x20-\\x7E]|:");
		}

		Matcher m = p.matcher(strToCheck);

		retVal = m.find();

		return retVal;
	}

	/*
	 * @param pool - the thin pool to check
	 * @return boolean True is LUNs can be created within this thin pool, else false
	 */
	public static boolean isThinPoolCreateLunEnabled(JNaviProvision_ThinPool pool) throws Exception {
		boolean result = true;
		boolean isPoolExpanding;
		boolean isPoolReadyIdle;

		// LUN creation needs pool state 1, 2 or 3. It is refused while active operation 7 runs, or
		// when state 1 coincides with operation state 10.
		if (pool.poolState() == 1L || 
				pool.poolState() == 2L || 
				pool.poolState() == 3L) {
			isPoolExpanding = (pool.activeOperation() == 7L) ? true : false ;
			isPoolReadyIdle = pool.poolState() == 1L && pool.operationState() == 10L ? true : false;

			if(isPoolExpanding == true || isPoolReadyIdle == true) {
				result = false;
			}
		} else {
			result = false;
		}

		return result;
	}

	/*
	 * @param pool - the thin pool to check
	 * @return boolean True is the thinpool can expand, else false
	 */
	public static boolean isThinPoolExpandEnabled(JNaviProvision_ThinPool pool) throws Exception {
		boolean result = true;
		boolean isPoolExpanding;
		boolean isMigrating;
		boolean isPoolExpandInProgress;

		// Expansion needs pool state 2 or 3. Active operation 2 or 5 always blocks it, and
		// operation 7 blocks it unless the pool is in state 2 with operation state 10. Example:
		// state 2, operation 7, operation state 10 is allowed; state 3, operation 7 is refused.
		if (pool.poolState() == 2L || 
				pool.poolState() == 3L) {

			isPoolExpanding = (pool.activeOperation() == 7L) ? true : false ;
			isMigrating = (pool.activeOperation() == 2L || pool.activeOperation() == 5L) ? true : false ;
			isPoolExpandInProgress = isPoolExpanding == true && pool.operationState() == 10L 
					&& pool.poolState() == 2L  ? true : false;

			if(isMigrating == true || (isPoolExpanding == true && isPoolExpandInProgress == false)) {
				result = false;
			}
		} else {
			result = false;
		}

		return result;
	}
}
