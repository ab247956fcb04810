/*
 * Carries the outcome of a background-zeroing check: the base success flag and message, the time
 * of the check, and one entry per LUN. Each entry gives the LUN id, its RAID group id and the
 * percentage of zeroing completed.
 */
package com.emc.navisphere.gui.plugins.siw.ndushell;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BZRCheckResult extends NDUShellResult {
    public static class LunBzrStatusEntry {
        private final long _lunID;
        private final long _rgID;
        private final double _percentage;

        public LunBzrStatusEntry(final long lunId,
                                 final long rgId,
                                 final double perc) {
            _lunID = lunId;
            _rgID = rgId;
            _percentage = perc;
        }

        public long getLunID() {
            return _lunID;
        }

        public long getRaidGroupID() {
            return _rgID;
        }

        public double getCompletedPerc() {
            return _percentage;
        }
    }

    List<LunBzrStatusEntry> _bgrStatusList;
    /**
     * This is null only when the four-argument constructor is passed a null time.
     */
    Date _checkedTime = null;

    public BZRCheckResult(final boolean success,
                          final String message,
                          final List<LunBzrStatusEntry> lunStatusList) {
        // This shorter constructor stamps the result with the current time.
        this(success, message, new Date(), lunStatusList);
    }

    public BZRCheckResult(final boolean success,
                          final String message,
                          final Date time,
                          final List<LunBzrStatusEntry> lunStatusList) {
        super(success, message);
        _checkedTime = time;

        // The given list is kept by reference, not copied; null becomes an empty list, so
        // getdLunBgrStatus never returns null.
        if (lunStatusList != null) {
            _bgrStatusList = lunStatusList;
        } else {
            _bgrStatusList = new ArrayList<LunBzrStatusEntry>();
        }
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public List<LunBzrStatusEntry> getdLunBgrStatus() {
        return _bgrStatusList;
    }

    public Date getCheckedTime() {
        return _checkedTime;
    }
}
