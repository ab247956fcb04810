package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.RuleMgr.Rules;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This rule verifies that I/O rates are minimal on the disks of the array.
 *
 */
public class IORateRule extends Rule {

    /**
     * Configuration attribute that overrides _nAcceptableRange.
     */
    protected static final String RANGE = "range";

    /**
     * The rule blocks its calling thread for this long between the two samples.
     */
    private final static int SLEEP_SECONDS  = 30;          // number of seconds to wait for stats to be collected.
    /**
     * Kept in a field, so a value read from configuration carries over to later runs. A
     * non-integer "range" makes parseInt throw out of runRule.
     */
    private       int        _nAcceptableRange = 5;        // this is the number of IOs below which we feel safe.

    /**
     * This method is used to run this rule.  When finished running the rule should provide the state of
     * the desired resource.
     * @param subsystem the array on which the rule is being run.
     * @return the state of the rule or result.
     */
    @Override
    public int runRule(JEV_SPSubsystem subsystem) {
        String range = null;

        if (subsystem != null) {
            _setSubsystem(subsystem);

            range = getValue(getConfigurationNode(), RANGE);
            if (range != null) {
                _nAcceptableRange = Integer.parseInt(range);
            }

            // 1 = check in progress
            _setState(1);
            JEV_DiskDevice[] disks = getSubsystem().EV_HasAllDisks(null);

            // A null disk list fails the rule. An empty list gives two empty samples, which pass.
            if (disks != null) {
                IOStats[] firstIOStats = _getIOStats(disks);

                // The wait happens only after a good first sample. An interrupted wait fails the
                // rule.
                if (firstIOStats != null && _waitForStatCollection()) {
                    IOStats[] secondIOStats = _getIOStats(disks);

                    if (secondIOStats != null && _isIORateAcceptable(firstIOStats, secondIOStats)) {
                        // 2 = check passed
                        _setState(2);
                        // Early return keeps the failure state below from overwriting the pass.
                        return getState();
                    }
                }
            }

            // 3 = check failed
            _setState(3);
        }

        return getState();
    }


// =========================================================================================================== //

    private boolean _pollSubsystem() {
        // Returns false on any failure, and _getIOStats then returns no sample, so stale counters
        // are not read.
        boolean pollSuccess = false;

        try {
            INaviObject nObj      = getSubsystem().getNaviObject();
            INaviValue  retVal    = null;
            INaviObject pollResp  = null;

            // Call the appropriate subsystem method.
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(nObj, "6.28.0")) {
                retVal = SubsystemInfo.performancePoll(nObj);
            } else {
                retVal = SubsystemInfo.pollSubsystem(nObj);
            }

            // Sanity checks, make sure we actually got the return
            // and the success value.
            if (retVal != null) {
                pollResp = retVal.getAsObject();
                if (pollResp != null) {
                    // A missing Success property throws, and the catch below logs it and returns
                    // false.
                    boolean success = pollResp.getPropertyByName("Success").getValue().getAsBool();
                    if (success) {
                        pollSuccess = true;
                    } else {
                        JNfxLog.ERROR(pollResp.getPropertyByName("Where").getValue().getAsString() + " " +
                                      pollResp.getPropertyByName("Why").getValue().getAsString()   + " " +
                                      pollResp.getPropertyByName("Who").getValue().getAsString()   + "  ", "IORateRule._pollSubsystem()");
                    }
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(ex.toString(), "IORateRule._pollSubsystem()");
        }

        return pollSuccess;
    }

// =========================================================================================================== //

    /**
     * This method is called to store the statistics data from a collection of Disk devices into an IOStats
     * object by way of an array.  The order should be the same each time.
     * @param disks a collection of disk devices for which the statistical data will be collected.
     * @return the IOStats array that contains the collected data.
     */
    private IOStats[] _getIOStats(JEV_DiskDevice[] disks) {
        // Poll first so the disk counters are refreshed before they are read.
        if (!_pollSubsystem()) {
            return null;
        }
        IOStats[] ioStats = null;

        if (disks != null) {
            ioStats = new IOStats[disks.length];

            for (int i = 0; i < disks.length; i++) {
                String[] props = new String[]{"Name","Reads","Writes","PerformanceTime"};
                JEV_DiskDevice disk = disks[i];
                disk.refreshProperties(props);
                try {
                    String name = disk.Name();
                    long reads  = disk.Reads();
                    long writes = disk.Writes();
                    double secs = disk.PerformanceTime();

                    IOStats stats = new IOStats(name, reads, writes, secs);
                    ioStats[i] = stats;
                } catch (Exception ex) {
                    JNfxLog.ERROR(ex.toString(), "IORateRule._getIOStats()");
                    // One unreadable disk discards the whole sample, and the rule then fails.
                    ioStats = null;
                    break;
                }
            }
        }
        return ioStats;
    }


// =========================================================================================================== //

    /**
     * This method is used to suspend execution for SLEEP_SECONDS seconds.
     * @return true if successful, false if not.
     */
    private boolean _waitForStatCollection() {
        boolean bReturn = false;

        try{
            // 30 * 1000 = 30000 ms.
            Thread.sleep(SLEEP_SECONDS * 1000);
            bReturn = true;
        } catch (InterruptedException ex) {
            JNfxLog.ERROR(ex.toString(), "IORateRule.waitForStatCollection()");
            Thread.currentThread().interrupt();
        }
        return bReturn;
    }


// =========================================================================================================== //

    /**
     * Checks that the I/O rate of every disk between the two samples is within the acceptable range.
     * @param firstIOStats the first sample.
     * @param secondIOStats the second sample.
     * @return true if all rates are acceptable, false otherwise.
     */
    private boolean _isIORateAcceptable(IOStats[] firstIOStats, IOStats[] secondIOStats) {
        boolean acceptable = false;

        // Samples are matched by index, which holds because both come from the same disks array.
        // Samples of different lengths are never acceptable.
        if (firstIOStats != null && secondIOStats != null && firstIOStats.length == secondIOStats.length) {
            acceptable = true;

            for (int i = 0; i < firstIOStats.length; i++) {
                IOStats stats1 = firstIOStats[i];
                IOStats stats2 = secondIOStats[i];

                long ioRate = stats1.getIORate(stats2);
                // A rate equal to the threshold passes. With the default 5, a rate of 6 fails.
                if (ioRate > _nAcceptableRange) {
                    acceptable = false;
                    break;
                }
            }
        }
        return acceptable;
    }


// =========================================================================================================== //

    /**
     * This class represents the I/O stats for a disk.  Each disk will have its data stored in a separate instance
     * of this class.
     */
    private class IOStats {

        protected String _strName    = null;
        protected long   _lReads     = 0;
        protected long   _lWrites    = 0;
        protected double _dSeconds   = 0;

        // =========================================================================================================== //

        public String getName() { return _strName; }

        // =========================================================================================================== //

        /**
         * Constructor for this class, takes the raw data needed for other methods to do their thing.
         * @param name the name of the disk.
         * @param reads the number of reads that the disk has done.
         * @param writes the number of writes that the disk has done.
         * @param seconds the performance time of the disk in seconds.
         */
        public IOStats(String name, long reads, long writes, double seconds) {
            _strName    = name;
            _lReads     = reads;
            _lWrites    = writes;
            _dSeconds   = seconds;
        }

        // =========================================================================================================== //

        /**
         * Returns the I/O per second between this stat data and the given one as an integer value.
         * @param ioStats the stat data that should be compaired to this stat data to result in the return value.
         * @return the I/O per second.
         */
        public long getIORate(IOStats ioStats) {
            long nRate = 0;

            if (ioStats != null) {
                // Total I/Os between samples, reads plus writes. For example, reads going from
                // 1000 to 1090 and writes from 500 to 530 give 120.
                long ios = ioStats._lReads - this._lReads + (ioStats._lWrites - this._lWrites);
                // Counters that did not move, or went backwards, give rate 0, which always passes.
                if (ios <= 0) {
                    nRate = 0; 
                }
                else
                {
                    // The seconds delta is truncated to whole seconds.
                    long seconds = (long)(ioStats._dSeconds - this._dSeconds);
                    // A delta under one second truncates to 0 and also yields rate 0.
                    if (seconds <= 0) {
                        JNfxLog.ERROR("Seconds delta is <= 0", "IOStats.getIORate()");
                        nRate = 0;
                    } else {
                        // Integer division truncates. For example, 149 I/Os over 30 seconds gives
                        // 4.
                        nRate = (ios / seconds);
                    }
                }
            }
            return nRate;
        }

        // =========================================================================================================== //
    }

}
