package com.emc.navisphere.service.svccommon.frumon.common;

/**
 * This is LCC update object which contains value for different LCC column in all LCC table.
 * 
 */
public class LCCUpdateVO
{
    private String _preUpgradeVersion;

    private String _targetVersion;

    private String _currentVersion;

    private int _phaseCode;

    private long _estimatedTime;

    private long _elapsedTime;

    private LCCProgress _lccProgress = null;

    private final LCCUpgradeInformation _upgradeInfo;

    /**
     * 
     * @param phaseCode - LCC phase code
     * @param preUpgradeVersion - version before upgrade
     * @param targetVersion - version set for upgrade
     * @param estimatedTime - estimated time
     * @param elapsedTime - elapsed time
     */
    public LCCUpdateVO(int phaseCode, String preUpgradeVersion, String targetVersion, long estimatedTime, long elapsedTime)
    {
        // Only this constructor checks the phase code. The other constructor takes whatever
        // convertToPhaseStatus returns, including 0, and getLCCPhase maps 0 to null.
        if (!FrumonUpdateConstant.isLCCPhaseCodeValid(phaseCode))
        {
            throw new IllegalArgumentException("The phase code " + phaseCode + " is an invalid LCC phase code.");
        }

        this._phaseCode = phaseCode;
        this._preUpgradeVersion = preUpgradeVersion;
        this._targetVersion = targetVersion;
        this._estimatedTime = estimatedTime;
        this._elapsedTime = elapsedTime;
        // With no upgrade info, a pending phase shows the target version and
        // getLocalizedFailureReason always returns "".
        this._upgradeInfo = null;
        // The current version starts equal to the pre-upgrade version, and nothing in this class
        // changes it afterwards.
        this._currentVersion = preUpgradeVersion; // Deduced value
    }

    /**
     * 
     * @param currentVersion - current version string of LCC
     * @param upgradeInfo - LCC upgrade info
     * @param estimatedTime - estimated time for upgrading
     * @param elapsedTime - elapsed time
     */
    public LCCUpdateVO(String currentVersion, LCCUpgradeInformation upgradeInfo, long estimatedTime, long elapsedTime)
    {
        // upgradeInfo is dereferenced right after this, so it must not be null.
        _upgradeInfo = upgradeInfo;

        // Convert the upgrade status to a phase code from upgradeInfo
        _phaseCode = upgradeInfo.convertToPhaseStatus();

        // Get previous version of LCC
        _preUpgradeVersion = upgradeInfo.getInitialVersion();
        // Null becomes "" so that the target-version fallback below and the completed phase never
        // receive null.
        if (_preUpgradeVersion == null)
        {
            _preUpgradeVersion = "";
        }

        // Get current version of LCC
        _currentVersion = upgradeInfo.getCurrentRev();

        // Get target version of LCC
        String targetVersion = upgradeInfo.getTargetVersion();
        // An empty target counts as missing, because LCCUpgradeInformation stores "" when the
        // device reports no upgrading revision. For example, initial "1.2" with target "" gives
        // target "1.2".
        if (targetVersion != null && !targetVersion.isEmpty())
        {
            _targetVersion = targetVersion;
        }
        else // Can not get target version of LCC, suppose it's as same as previous version
        {
            _targetVersion = _preUpgradeVersion;
        }

        _estimatedTime = estimatedTime;
        _elapsedTime = elapsedTime;
    }

    /**
     * Get LCC pre-upgrade version
     * 
     * @return - previous version of LCC
     */
    public String getPreUpgradeVersion()
    {
        return _preUpgradeVersion;
    }

    /**
     * Get LCC target version
     * 
     * @return - target version of LCC
     */
    public String getTargetVersion()
    {
        return _targetVersion;
    }

    /**
     * Get LCC current version
     * 
     * @return - current version of LCC
     */
    public String getCurrentVersion()
    {
        return _currentVersion;
    }

    /**
     * Get LCC estimated time for updating
     * 
     * @return - estimated time for LCC updating
     */
    public long getEstimatedTime()
    {
        return _estimatedTime;
    }

    /**
     * Get time elapsed for updating LCC
     * 
     * @return - elapsed time for LCC updating
     */
    public long getElapsedTime()
    {
        return _elapsedTime;
    }

    /**
     * Get LCC task phase code
     * 
     * @return - LCC task phase code
     */
    public int getPhaseCode()
    {
        return _phaseCode;
    }

    public LCCUpgradeInformation getUpgradeInformation()
    {
        return _upgradeInfo;
    }

    /**
     * Convert _phaseCode into an LCCPhase; if the _phaseCode does not map to certain status, the method returns null.
     */
    public LCCPhase getLCCPhase()
    {
        LCCPhase lccPhase = null;

        // Codes 1 to 7 match those tested by the progress-bar, button and isFailed checks. Any
        // other code, including 0, returns null.
        switch (_phaseCode)
        {
            case 1: // awaiting
                lccPhase = LCCPhase.createAwaitingPhase();
                break;
            case 2: // not needed
                lccPhase = LCCPhase.createNotNeededPhase(_targetVersion);
                break;
            case 3: // pending
                // A pending phase carries the target version only when this object was built
                // without upgrade info.
                if (_upgradeInfo == null)
                { // No upgrade info, so the target version is shown with the pending phase
                    lccPhase = LCCPhase.createPendingPhase(_targetVersion);
                }
                else
                {
                    lccPhase = LCCPhase.createPendingPhase();
                }

                break;
            case 4: // updating
                lccPhase = LCCPhase.createUpdatingPhase(_targetVersion);
                break;
            case 5: // completed
                // Completed shows the target version, which is the version the LCC now runs.
                lccPhase = LCCPhase.createCompletedPhase(_targetVersion);
                break;
            case 6: // aborted
                lccPhase = LCCPhase.createAbortedPhase();
                break;
            case 7: // failed
                lccPhase = LCCPhase.createFailedPhase(_targetVersion);
                break;
            default:
                // nothing to do
                break;
        }

        return lccPhase;
    }

    /**
     * Get LCC progress of update task
     * 
     * @return - LCCProgress instance
     */
    public LCCProgress getLCCProgress()
    {
        boolean showProgressBar = false;// Show progress bar if LCC is in this range
        if (isShowProgressBarInProgressColumn())
        {
            showProgressBar = true;
        }

        // The progress object is created once and then reused. Later calls only refresh the bar
        // flag, so the phase and estimated time given at creation stay as they were.
        if (_lccProgress == null)
        {
            _lccProgress = new LCCProgress(_phaseCode, showProgressBar, _elapsedTime, _estimatedTime);
        }
        else
        {
            _lccProgress.setShowProgressBar(showProgressBar);
        }

        return _lccProgress;
    }

    /**
     * Increase the elapsed time for lcc upgrades
     * 
     * @param deltaTime The increased amount
     */
    public void increaseElapsedTime(int deltaTime)
    {
        // Increase the time only while the phase is updating
        if (_phaseCode == 4)
        {
            // Only the updating phase (4) accumulates time. For example, 30 plus a delta of 5
            // gives 35, which is copied into the progress object.
            _elapsedTime = _elapsedTime + deltaTime;
            getLCCProgress().setElapsedTime(_elapsedTime);
        }
    }

    /**
     * Set the elapsed time for LCC upgrades
     * 
     * @param elapsedTime elapsed time for LCC upgrades
     */
    public void setElapsedTime(long elapsedTime)
    {
        _elapsedTime = elapsedTime;
        // getLCCProgress creates the progress object on first use, so there is always one to
        // receive the new time.
        getLCCProgress().setElapsedTime(_elapsedTime);
    }

    /**
     * Flag of showing progress bar in progress column
     * 
     * @return - show progress bar or not
     */
    public boolean isShowProgressBarInProgressColumn()
    {
        // awaiting, pending or updating
        return (_phaseCode == 1
                || _phaseCode == 3 || _phaseCode == 4);
    }

    /**
     * Flag of showing button in progress column
     * 
     * @return - show button or not
     */
    public boolean isShowButtonInProgressColumn()
    {
        // failed, completed or not needed
        return (isFailed() || _phaseCode == 5
                || _phaseCode == 2);
    }

    /**
     * Whether the LCC phase is aborted or failed
     * 
     * @return - failure or not
     */
    public boolean isFailed()
    {
        // Aborted (6) counts as failed, so it also shows the button and is eligible for a failure
        // reason.
        return (_phaseCode == 6 || _phaseCode == 7);
    }

    /**
     * Gets localized message from completion code info
     * 
     * @return Localized failure reason
     */
    public String getLocalizedFailureReason()
    {
        // Phases that are not failed return "" rather than null.
        if (!isFailed())
        {
            return "";
        }
        if (_upgradeInfo == null)
        {
            return "";
        }
        return _upgradeInfo.getLocalizedFailureReason();
    }
}
