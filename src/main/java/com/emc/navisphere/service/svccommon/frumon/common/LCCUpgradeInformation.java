package com.emc.navisphere.service.svccommon.frumon.common;

import com.emc.navisphere.gui.wrappers.JEV_LCCDevice;
import com.emc.navisphere.service.svccommon.frumon.service.FrumonPercentageCalculator;

import java.util.Date;

/**
 * Java class wrapping info for one lcc upgrade
 */
public class LCCUpgradeInformation
{
    /**
     * Unlike the fields below, this one is package-visible and not final.
     */
    JEV_LCCDevice _lccDevice;
    private final String _name;
    private final String _preUpgradeRev;
    private final String _currentRev;
    private final String _targetVersion;

    private final long _workState;
    private final long _completionStatus;
    private final int _lccId;

    private final Date _startTime;
    private final Date _endTime;

    /**
     * For one LCC
     * @param lccDevice
     * @throws Exception
     */
    private LCCUpgradeInformation(JEV_LCCDevice lccDevice) throws Exception
    {
        super();

        // A single-expander LCC always reads element 0 of every per-expander array.
        int arrayIndex = 0;
        _lccDevice = lccDevice;

        // Only expander counts 1 and 5 are accepted. Any other count is logged and throws before
        // any revision is read.
        if (lccDevice.ExpanderCount() != 1 && lccDevice.ExpanderCount() != 5)
        {
            FrumonUpdateStatusUtil.FrumonLog.ERROR("Multiple/zero expanders LCC shouldn't use this constructor",
                    "LCCUpgradeInformation.LCCUpgradeInformation(JEV_LCCDevice)");
            throw new Exception("Multiple/zero expanders LCC shouldn't use"
                    + "LCCUpgradeInformation.LCCUpgradeInformation(JEV_LCCDevice)");
        }
        // Index 0 of VOYAGER_DAE_LCC_IDS is used only here. Type 9 instances use indices 1 and 2.
        _lccId = FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[arrayIndex];

        _name = lccDevice.Name();
        _preUpgradeRev = lccDevice.OriginalRevision()[arrayIndex];
        String[] upgradingRevs = lccDevice.UpgradingToRevision();
        // A null or empty array means the target is not yet known. It is stored as "", which
        // LCCUpdateVO replaces with the initial version.
        if (upgradingRevs != null && upgradingRevs.length > 0)
        {
            _targetVersion = upgradingRevs[arrayIndex];
        }
        else
        {// Cannot get LCC target version
            FrumonUpdateStatusUtil.FrumonLog.WARNING("Cannot get upgrading version temporarily for " + _name,
                    "LCCUpgradeInformation.LCCUpgradeInformation(JEV_LCCDevice)");
            _targetVersion = "";
        }

        _workState = lccDevice.UpgradeWorkingState()[arrayIndex];
        _completionStatus = lccDevice.UpgradeCompletionStatus()[arrayIndex];

        // Set Current Revisions, falling back to the microcode revision when the firmware revision is empty
        if (lccDevice.CurrentFwRevision()[arrayIndex].isEmpty())
        {
            // For example, microcode revision 2 with minor 15 gives "2.15".
            _currentRev = Integer.toString(_lccDevice.UCodeRevision()) + "."
                    + Integer.toString(_lccDevice.UCodeRevisionMinor());
        }
        else
        {
            _currentRev = lccDevice.CurrentFwRevision()[arrayIndex];
        }

        _startTime = null;
        _endTime = null;
    }

    /**
     * Constructs a LCCUpgradeInformation object for EE lcc
     * @param lccDevice JEV_LCCDevice object
     * @param lccId Indicates the current lcc id, one of FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS
     * @throws Exception
     */
    private LCCUpgradeInformation(JEV_LCCDevice lccDevice, int lccId) throws Exception
    {
        super();

        int arrayIndex = 0;
        _lccDevice = lccDevice;

        // At least two expanders are required, since the arrays below are read at index 0 or 1.
        if (2 > lccDevice.ExpanderCount())
        {
            FrumonUpdateStatusUtil.FrumonLog.ERROR("Non EE LCC shouldn't use this constructor",
                    "LCCUpgradeInformation.LCCUpgradeInformation(JEV_LCCDevice,int)");
            throw new Exception("Non EE LCC shouldn't use"
                    + " LCCUpgradeInformation.LCCUpgradeInformation(JEV_LCCDevice,int)");
        }

        _lccId = lccId;

        // Only the id at index 2 selects the second element. Any other id, including the one at
        // index 1, reads element 0.
        if (lccId == FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[2])
        {
            arrayIndex = 1;// used for EE LCC array index
        }

        // The array index is appended, so the first LCC is named Name() + "-0" and the second
        // Name() + "-1".
        _name = lccDevice.Name() + '-' + Integer.toString(arrayIndex);
        _preUpgradeRev = lccDevice.OriginalRevision()[arrayIndex];
        // An empty firmware revision is kept as is here; there is no microcode fallback.
        _currentRev = lccDevice.CurrentFwRevision()[arrayIndex];

        String[] upgradingRevs = lccDevice.UpgradingToRevision();
        // The length check against arrayIndex covers a device that reports fewer upgrading
        // revisions than expanders.
        if (upgradingRevs != null && upgradingRevs.length > 0 && arrayIndex < upgradingRevs.length)
        {
            _targetVersion = upgradingRevs[arrayIndex];
        }
        else
        {// Cannot get LCC target version
            FrumonUpdateStatusUtil.FrumonLog.WARNING("Cannot get upgrading version temporarily for " + _name + ':' + arrayIndex,
                    "LCCUpgradeInformation.LCCUpgradeInformation(JEV_LCCDevice,int)");
            _targetVersion = "";
        }

        _workState = lccDevice.UpgradeWorkingState()[arrayIndex];
        _completionStatus = lccDevice.UpgradeCompletionStatus()[arrayIndex];

        _startTime = null;
        _endTime = null;
    }

    public String getLccName()
    {
        return _name;
    }

    public String getPreUpgradeRev()
    {
        return _preUpgradeRev;
    }

    public String getCurrentRev()
    {
        return _currentRev;
    }

    public String getTargetVersion()
    {
        return _targetVersion;
    }

    public long getWorkState()
    {
        return _workState;
    }

    public long getCompletionStatus()
    {
        return _completionStatus;
    }

    public int getLccId()
    {
        return _lccId;
    }

    /*
     * Not tracked, always returns null
     */
    public Date getStartTime()
    {
        return null;
    }

    /*
     * Not tracked, always returns null
     */
    public Date getEndTime()
    {
        return null;
    }

    /**
     * Flag of whether a LCC is waiting upgrade
     * @return Whether a LCC is in waiting phase for upgrade or not
     */
    public boolean isWaiting()
    {
        // Status 1 maps to phase 3 (pending) in convertToPhaseStatus.
        return (_completionStatus == 1);
    }

    /**
     * Flag of whether a LCC is under upgrading
     * @return Whether a LCC is under upgrading or not
     */
    public boolean isUpgrading()
    {
        return (_completionStatus == 2);
    }

    /**
     * Flag of whether a LCC was successfully upgraded
     * @return Whether the completion status reports success
     */
    public boolean isASuccessfulUpgrade()
    {
        // Statuses 3 and 4 both count as success. Both map to phase 5, and only these give a
        // nonzero upgrade time.
        return (_completionStatus == 3 || _completionStatus == 4);
    }

    /**
     * Flag of is an active upgrade instance. There are two types of active upgrades, one is waiting upgrade and the
     * other is upgrading
     * @return Is an active upgrade instance or not
     */
    public boolean isActiveUpgrade()
    {
        return isWaiting() || isUpgrading();
    }

    /**
     * Can not perform any operations, assumed not applicable
     */
    public boolean isNa()
    {
        // These are the same two statuses that hasValidLCCUpgradeInfo ignores.
        // convertToPhaseStatus maps 0 to phase 2 and 25 to phase 0.
        return 0 == _completionStatus || 25 == _completionStatus;
    }

    /**
     * Gets the version the LCC had before the upgrade.
     * @return The pre-upgrade revision for successful or cancelled upgrades, otherwise the current revision
     */
    public String getInitialVersion()
    {
        // Waiting, upgrading and failed upgrades report the current revision as the initial
        // version.
        String result = _currentRev;

        // successful (3, 4) or cancelled (5) upgrades report the pre-upgrade revision
        if (3 == _completionStatus
                || 4 == _completionStatus || 5 == _completionStatus)
        {
            result = _preUpgradeRev;
        }

        return result;
    }

    /**
     * Convert completion status to phase status
     */
    public int convertToPhaseStatus()
    {
        int result = 0;

        // The long status is cast to int. Statuses 6 to 23 and every unlisted value end up as
        // phase 7, matching the codes that have failure reasons.
        switch ((int) getCompletionStatus())
        {
            case 25: // not applicable
                result = 0;
                break;

            // No status maps to phase 1 (awaiting), so the awaiting phase never comes from here.
            case 1:
                result = 3;// Yes,waiting means pending for updating
                break;
            case 2:
                result = 4;
                break;
            case 3:
            case 4:
                result = 5;
                break;

            // Status 24 becomes aborted (6), which LCCUpdateVO still treats as failed, but it has
            // no failure reason text.
            case 24:
                result = 6;
                break;

            case 0: // upgrade not attempted
            case 5: // cancelled
                result = 2;
                break;

            default:
                // All other erroneous values are collapsed into FAILED
                result = 7;
                break;

        }

        return result;
    }

    /**
     * Returns the total time for this LCC to upgrade. If LCC is not successful, then no time.
     * @return
     */
    public long getWholeUpgradeTime()
    {
        long result = 0;

        // Any status other than 3 or 4 returns 0, including upgrades still in progress.
        if (isASuccessfulUpgrade())
        {
            result = FrumonPercentageCalculator.getStandardLccUpgradeTime(_lccId);
        }
        return result;
    }

    /**
     * Gets localized message from completion code
     * @return Localized message
     */
    public String getLocalizedFailureReason()
    {
        String localizedReason = "";
        // Only codes 6 to 23 have a message. Everything else returns "", never null.
        switch ((int)getCompletionStatus())
        {
            case 6 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_NULL_IMAGE_PATH");
                break;
            case 7 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_READ_REG_IMAGE_PATH");
                break;
            case 8 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_NO_REV_CHANGE");
                break;
            case 9 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_READ_IMAGE_HEADER");
                break;
            case 10 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_EAD_ENTIRE_IMAGE");
                break;
            case 11 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_BAD_IMAGE");
                break;
            case 12 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_MISMATCHED_IMAGE");
                break;
            case 13 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_IMAGE_TYPES_TOO_SMALL");
                break;
            case 14 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_BAD_ENV_STATUS");
                break;
            case 15 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_NO_PEER_PERMISSION");
                break;
            case 16 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_DOWNLOAD_CMD_DENIED");
                break;
            case 17 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_DOWNLOAD_IMAGE");
                break;
            case 18 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_GET_DOWNLOAD_STATUS");
                break;
            case 19 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_ACTIVATE_IMAGE");
                break;
            case 20 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_GET_ACTIVATE_STATUS");
                break;
            case 21 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_DEVICE_REMOVED");
                break;
            case 22 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_CONTAINING_DEVICE_REMOVED");
                break;
            case 23 :
                localizedReason = FrumonUpdateConstant.FRUMON_RSC_MGR.getString("LCC_UPGRADE_FAIL_REASON_TRANSITION_STATE");
                break;
            default :
                // All other codes, e.g. not applicable, canceled, upgrading, waiting, success are all ignored
                break;
        }
        return localizedReason;
    }

    /**
     * Determines if the passed in JEV_LCCDevice object has valid upgrade info
     * @param deviceInfo
     * @return
     */
    public static boolean hasValidLCCUpgradeInfo(JEV_LCCDevice deviceInfo)
    {
        if(deviceInfo == null)
        {
            return false;
        }

        // An exception while reading the device is logged and treated as having no valid info.
        try
        {
            // If the lcc upgrade completion array entries are all na, this instance holds no valid data
            long[] lccCompletionArray = deviceInfo.UpgradeCompletionStatus();
            // An empty array also returns false, the same as one holding only 0 and 25.
            for(long completionStatus : lccCompletionArray)
            {
                if (0 != completionStatus && 25 != completionStatus)
                {
                    // found a completion status with upgrade info
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            FrumonUpdateStatusUtil.FrumonLog.ERROR(e, "UpgradeLCCInformation.hasValidLCCUpgradeInfo()");
        }

        return false;
    }

    /**
     * Gets LCC upgrade instances
     * @param deviceInfo
     * @return
     * @throws Exception
     */
    public static LCCUpgradeInformation[] getLccUpgradeInfoInstances(JEV_LCCDevice deviceInfo) throws Exception
    {
        // Type 9 is split into two instances that use the ids at indices 1 and 2, and so read
        // array elements 0 and 1. If either constructor throws, no array is returned.
        if (deviceInfo.LCCType() == 9)
        {// LCC type 9 has two LCCUpgradeInformation instances, all other LCCs have one
            LCCUpgradeInformation[] lccUpgradeInfo = new LCCUpgradeInformation[2];

            // LCC A always uses array index 0
            lccUpgradeInfo[0] = new LCCUpgradeInformation(deviceInfo, FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[1]);
            // LCC B always uses array index 1
            lccUpgradeInfo[1] = new LCCUpgradeInformation(deviceInfo, FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[2]);

            return lccUpgradeInfo;
        }

        // Every other type goes through the single-expander constructor, which throws unless the
        // expander count is 1 or 5.
        LCCUpgradeInformation[] lccUpgradeInfo = new LCCUpgradeInformation[1];
        lccUpgradeInfo[0] = new LCCUpgradeInformation(deviceInfo);
        return lccUpgradeInfo;
    }
}
