/*
 * Runs a background thread that deletes entries in the repository working directory once their
 * last-modified time is older than a configured retention period. Each pass first re-reads the
 * wakeup and retention settings through _updateOurParams, so new settings take effect without a
 * restart. Nothing is deleted until a retention value in range has been read. terminate sets the
 * stop flag and interrupts the thread, which then ends at the loop test or when sleep throws.
 */
package com.emc.navisphere.service.svccommon.smsRepository;

import com.emc.core.logging.FxCoreLogManager;

import java.io.File;
import java.io.IOException;
import java.util.GregorianCalendar;

public class SMSWeeklyCleanup extends Thread {

    private static final long _MIN_WAKEUP = 5;//seconds
    private static final long _MAX_WAKEUP = (3600);//seconds = 1 hour
    /**
     * Zero is the sentinel for no ageing, and run skips deletion while _timeToKeepFiles holds it.
     */
    private static final long _KEEP_ALL_FILES = 0;//seconds (never age out files
    private static final long _MIN_RETENTION_PERIOD = (3600);//seconds = 1hour
    private static final long _MAX_RETENTION_PERIOD = (86400 * 366);//seconds = 366 days
    private boolean _isTerminated = false;
    /**
     * Stays 0 until a value between 5 and 3600 seconds is read, and while it is 0 the first
     * accepted value is not logged as a change.
     */
    private long _wakeupPeriod = 0; //seconds
    private long _timeToKeepFiles = _KEEP_ALL_FILES;//seconds

    public SMSWeeklyCleanup() {
        super("SMSWeeklyCleanup");
    }
     
    public void run() {
        while (!_isTerminated) {
            _updateOurParams();            
            if (_KEEP_ALL_FILES != _timeToKeepFiles) {
                // The cutoff is in milliseconds. With a retention of 86400 seconds it is now minus
                // 86,400,000 ms, so an entry modified 25 hours ago is removed and one modified 23
                // hours ago is kept.
                long earliestTime2Keep = (new GregorianCalendar()).getTimeInMillis() - (_timeToKeepFiles * 1000);
                // listFiles returns null when the path is not a readable directory, and the loop
                // condition checks for that.
                File[] f2test = SMSRepositoryUtility.getWorkingFile(null).listFiles();
                // Checking _isTerminated here lets terminate stop a long deletion pass between
                // entries.
                for (int i = 0; f2test != null && i < f2test.length && !_isTerminated; i++) {
                    if (earliestTime2Keep > f2test[i].lastModified()) {
                        SMSRepositoryUtility.removeDir(f2test[i]);
                        FxCoreLogManager.getCoreLogger(this).logalways(
                            "Cleanup removing folder: " + f2test[i].getAbsolutePath()); 
                    }
                }
            }
            try {
                sleep(_wakeupPeriod * 1000);
            } catch (InterruptedException ie) {
                // An interrupt from terminate ends the thread here, and an interrupt raised during
                // the deletion pass makes this sleep throw at once.
                return;
            }
        }
    }

    public void terminate() {
        try {
            _isTerminated = true;
            this.interrupt();
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).logalways(
                "Error attempting to shutdown cleanup thread");
        }
    }

    private void _updateOurParams() {
        
        //Update the time period to wakeup by the smsRepository location file or the default
        try {
            long newWakeupPeriod = SMSRepositoryLocation.getWakeupPeriod();
            if (newWakeupPeriod >= _MIN_WAKEUP && newWakeupPeriod <= _MAX_WAKEUP && newWakeupPeriod != _wakeupPeriod) {  
                if (_wakeupPeriod != 0) {
                    
                    FxCoreLogManager.getCoreLogger(this).logalways(
                        "cleanup wakeup period changed: was " + _wakeupPeriod + " now " + newWakeupPeriod);
                }
                _wakeupPeriod = newWakeupPeriod;
            }
            
        } catch (IOException ie) {
            /*do nothing*/
        }
        
        //Update the time period to keep the file for by the smsRepository location file or the default
        try {
            long newRetention = SMSRepositoryLocation.getTimeToKeep();
            // Values outside one hour to 366 days are ignored, so the 0 sentinel can never be read
            // back in. Once set, the retention can change but cannot return to keep-all.
            if (newRetention >= _MIN_RETENTION_PERIOD && newRetention <= _MAX_RETENTION_PERIOD && newRetention != _timeToKeepFiles) {
                if (_timeToKeepFiles != _KEEP_ALL_FILES) {
                    
                    FxCoreLogManager.getCoreLogger(this).logalways(
                        "cleanup wakeup period changed: was " + _timeToKeepFiles + " now " + newRetention);
                }
                _timeToKeepFiles = newRetention;
            }
            
        } catch (IOException ie) {
            /*do nothing*/
        }

        
    }
    
    
    
}
