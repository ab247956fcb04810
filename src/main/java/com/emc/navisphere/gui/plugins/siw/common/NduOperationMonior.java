/*
 * Watches an NDU by polling an SMS status object for an estimated completion time and passing the
 * outcome to registered INduProgressListener instances. checkWithSMS runs the whole loop on the
 * calling thread and sleeps 30 seconds before each poll. It returns only after sending one
 * completion notice or one internal-error notice, and progress notices may repeat before then.
 * convertTime separately turns a millisecond estimate into localized minutes-and-seconds text.
 */
package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus.SMS;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class NduOperationMonior {

    /**
     * Listeners are called in registration order on the polling thread. Adding or removing one
     * inside a callback would break the for-each loop with ConcurrentModificationException.
     */
    private List<INduProgressListener> listeners = new ArrayList<INduProgressListener>();

    private INaviObject _subsys = null;
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("SWInstallationWizard");
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(NduOperationMonior.class.getName());

    /**
     * NduOperationMonitor constructor.
     * 
     * @param subsys INaviObject
     */
    public NduOperationMonior(INaviObject subsys) {
        _subsys = subsys;
    }

    /**
     * Add progress listener.
     * 
     * @param listener the progress listener
     */
    public void addProgressListener(INduProgressListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Remove a progress listener.
     * 
     * @param listener the progress listener
     */
    public void removeProgressListener(INduProgressListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * check ndu status with SMS. Polls every 30 seconds, so it blocks the calling thread.
     */
    public void checkWithSMS() {
        SMS sms = null;

        try {
            sms = new SMS(_subsys, true);
        }
        catch (Exception e) {
            _logger.error("Create SMS instance error!");

            notifyInternalError(new Exception("Failed to create SMS instance."));
            return;
        }

        if (sms == null) {
            _logger.warning("Created SMS instance = null.");
            notifyInternalError(new Exception("Failed to create SMS instance."));

            return;
        }

        int retryCount = 0;
        _logger.warning("Start to monitor NDU progress with SMS.");
        while (true) {
            try {
                // The wait comes before each read, so the first estimate arrives about 30 seconds
                // after the call. An interrupt only cuts the current wait short, and polling
                // continues.
                Thread.sleep(30000L);
            }
            catch (InterruptedException ie) {
                // do nothing...
            }

            long estimatedTime = sms.getEstimatedCompleteTime();

            // No estimate available yet. Keep polling.
            if (estimatedTime == -2L) {
                // A -2 result adds to no retry count and sends no notice, so polling can continue
                // indefinitely.
                continue;
            }
            else if (estimatedTime == -3L)// Exception occur during retrieving complete time
            {
                _logger.warning("Error occurs during retrieving estimated time.");

                // The error text from the SMS object becomes the message of the exception passed
                // to listeners.
                String error = sms.getNDULocalizedResult();

                notifyInternalError(new Exception(error));

                return;
            }
            else if (estimatedTime == -1L || estimatedTime == -4L) {
                _logger.warning("Error occurs: " + sms.getNDULocalizedResult() + ". Retry for " + (retryCount + 1)
                        + " time(s).");

                try {
                    // The failed instance is replaced before the retry check, so any error text
                    // reported below comes from the new instance.
                    sms = new SMS(_subsys, true);
                }
                catch (Exception e) {
                    _logger.error("Create SMS instance error.");

                    notifyInternalError(new Exception("Failed to get NDU status."));
                    return;
                }

                // With post-increment, failures one to seven see the values 0 to 6 and retry, and
                // the eighth sees 7 and reports the error. A good poll never resets the count, so
                // failures add up over the whole run.
                if (retryCount++ > 6) {
                    _logger.warning("Retry times > 6, stop and report error.");

                    String error = sms.getNDULocalizedResult();
                    notifyInternalError(new Exception(error));
                    return;
                }
                else {
                    _logger.warning("Create new SMS instance and retry");
                }
            }
            else if (estimatedTime == 0L) {
                // A failure while writing the event log entry is ignored, so listeners still get
                // the completion notice.
                try {
                    RuleHelper ruleHelper = RuleHelper.getInstance(_subsys);
                    ruleHelper.addToEventLog("A rebootless NDU ended.",
                                             1L,
                                             2L,
                                             17920L);
                }
                catch (Exception ruleHelperException) {

                }

                _logger.warning("NDU finished.");

                notifyComplete();
                return;
            }
            else {
                _logger.warning("Get estimated complete time: " + estimatedTime);

                // Any other value, including positive millisecond estimates, is sent as progress,
                // and polling goes on.
                notifyProgress(estimatedTime);
            }
        }
    }

    public static String convertTime(long timeInMs) {
        // Integer division drops the sub-second part, so 999 ms shows as 0 seconds.
        long timeInSeconds = timeInMs / 1000L;
        long minutes = 0;

        String formatedTime = null;
        if (timeInSeconds >= 120L) {
            // From two minutes up, whole minutes are shown and the leftover seconds become either
            // 30 or nothing. 150 s and 179 s both give 2 minutes and 30 seconds, and 125 s gives 2
            // minutes.
            minutes = timeInSeconds / 60L;

            // Remaining seconds are rounded down to half a minute.
            if (timeInSeconds % 60L >= 30L) {
                formatedTime = MessageFormat.format(_rscMgr.getString("NDU_TIME_MIN_AND_SEC"),
                                                    minutes,
                                                    30L);
            }
            else {
                formatedTime = MessageFormat.format(_rscMgr.getString("NDU_TIME_MINUTES"), minutes);
            }
        }
        else if (timeInSeconds >= 60L) {
            // Between 60 and 119 seconds the exact leftover seconds are kept, so 95 s gives 1
            // minute and 35 seconds.
            minutes = 1;
            formatedTime = MessageFormat.format(_rscMgr.getString("NDU_TIME_MIN_AND_SEC"),
                                                minutes,
                                                timeInSeconds - 60L);
        }
        else {
            formatedTime = MessageFormat.format(_rscMgr.getString("NDU_TIME_SECONDS"), timeInSeconds);
        }

        return formatedTime;
    }

    /**
     * Notifies interested listeners that the NDU has completed successfully.
     */
    private void notifyComplete() {
        for (INduProgressListener listener : listeners) {
            listener.onNduComplete();
        }
    }

    /**
     * Notifies interested listeners that NDU has the given amount of time remaining.
     * 
     * @param timeRemaining The estimated time left.
     */
    private void notifyProgress(long timeRemaining) {
        for (INduProgressListener listener : listeners) {
            listener.onNduProgress(timeRemaining);
        }
    }

    /**
     * Notifies interested listeners that an error occured during NDU progress checking.
     * 
     * @param e The exception that occured.
     */
    private void notifyInternalError(Exception e) {
        for (INduProgressListener listener : listeners) {
            listener.onInternalError(e);
        }
    }
}
