/*
 * Captures an array's configuration through the array's config capture feature and brings the
 * result file to the client. The constructor looks that feature up in the subsystem feature cache
 * and throws if it is absent. startCapture starts an asynchronous capture, polls its status by id
 * for about an hour, downloads and renames the result on success, and maps each outcome to a
 * ConfigCaptureStatus. The capture id is kept in _id between start and end, and once a capture has
 * started, startCapture's finally block passes it to stopCapture and then clears it.
 */
package com.emc.navisphere.service.svccommon.arrayConfig;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.plugins.managerwizards.ReportWizard.ReportWizardHelper;
import com.emc.navisphere.gui.plugins.siw.ndushell.NDUShellException;
import com.emc.navisphere.gui.plugins.siw.ndushell.NDUShellUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_ConfigCaptureFeature;
import com.emc.navisphere.gui.wrappers.JNavi_ConfigCaptureFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper.ConfigCaptureStatus;

import java.io.File;

public class CIMOMArrayCapturer implements ICaptureConfig
{
    /**
     * Poll timing in milliseconds: 1 second between polls until 20 seconds have been spent
     * polling, then 20 seconds between polls, for at most an hour.
     */
    private static long INITIAL_POLL_INTERVAL = 1000;
    private static long BIGGER_POLL_INTERVAL = 20000;
    private static long MAX_POLL_DURATION = 60 * 60 * 1000;
    /**
     * Worked: 3600000 / 20000 = 180, plus 19 gives 199 polls; 20 one-second polls plus 179
     * twenty-second polls add up to 3600 seconds.
     */
    private static long MAX_RETRY_TIMES = MAX_POLL_DURATION / BIGGER_POLL_INTERVAL + 19;
    private JNavi_ConfigCaptureFeature _configCaptureFeature = null;
    private JEV_Subsystem _subSystem = null;
    /**
     * Id of the running capture, set once StartCapture succeeds and cleared after the capture is
     * ended; stopCapture acts on whatever it holds.
     */
    private String _id = null;
    /**
     * Set at declaration, so the constructor can log before it throws.
     */
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());

    public CIMOMArrayCapturer(JEV_Subsystem subsystem) throws Exception
    {
        _subSystem = subsystem;
        // A null subsystem is rejected with IllegalArgumentException before any feature lookup.
        if (null == _subSystem)
        {
            _logger.error("Null JEV_Subsystem object passed in.");
            throw new IllegalArgumentException("Null JEV_Subsystem object passed in.");
        }

        // The feature is found by name among the cached features of the subsystem's object; a
        // missing feature and a failed wrap both end in the same Exception below.
        INaviObject subFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsystem.getNaviObject(), "Navi_ConfigCaptureFeature");
        if (subFeature != null)
        {
            _configCaptureFeature = JNavi_ConfigCaptureFeatureFactory.Create(subFeature);
        }

        if (_configCaptureFeature == null)
        {
            _logger.error("Failed to create JNavi_ConfigCaptureFeature object");
            throw new Exception("Failed to create JNavi_ConfigCaptureFeature object");
        }
    }

    public ConfigCaptureStatus startCapture(String subSysName, String[] retPaths, String[] filters, String[] extras)
    {
        // A caller may pass no result array; a one-slot local array then takes the path, so that
        // caller learns only the status.
        if (retPaths == null || retPaths.length == 0)
        {
            retPaths = new String[1];
        }

        // Variables for recording the capture status and/or results.
        JNavi_Error error = null;
        String captureResultPath = null;
        String localArrayCaptureResultFile = null;

        // Out parameter: StartCapture writes the new capture id into its only slot.
        String capId[] = new String[1];
        try
        {
            // Start ASYNC cpture.
            error = _configCaptureFeature.StartCapture(subSysName, false, filters, extras, capId);
            // A null or unsuccessful result means no capture was started, so _id stays null and
            // the finally block ends nothing.
            if (error == null)
            {
                _logger.error("Failed to start capture with empty return value ");
                return ConfigCaptureStatus.CaputureFailed;
            }
            else if (!error.success())
            {
                _logger.error("Failed to start capture because " + error.why() + "(" + error.errorCode() + ")");
                return ConfigCaptureStatus.CaputureFailed;
            }
            else
            {
                _id = capId[0];
                // The start result is not a status read, so it must not be taken as one.
                error = null;

                // Capture is started successfully.
                // Polling capture status once a second for the first 20 seconds,
                // then every 20 seconds.
                // Capture state: 1 and 2 = still running, 3 = succeeded, 4 = failed.
                long[] cStatus = new long[1];
                String capIDMsgs[] = new String[1];
                String capData[] = new String[1];
                long totalInterval = 0;
                // The interval starts at 1 second, and totalInterval counts time only until it
                // reaches 20 seconds.
                long interval = INITIAL_POLL_INTERVAL;
                int loops = 0;
                // Starting at a running state keeps the loop going until a successful status read
                // reports some other state.
                int captureState = 1;

                // Overall time out, about 60 minutes.
                do
                {
                    // Trace: polls 1 to 20 each add 1000 ms, reaching 20000 on poll 20; from poll
                    // 21 on the interval is 20000 ms and totalInterval stops growing.
                    if (totalInterval >= BIGGER_POLL_INTERVAL)
                    {
                        interval = BIGGER_POLL_INTERVAL;
                    }
                    else
                    {
                        totalInterval += interval;
                    }

                    try
                    {
                        // An interrupt is swallowed, and the poll goes ahead as if the sleep had
                        // ended normally.
                        Thread.sleep(interval);
                    }
                    catch (InterruptedException e)
                    {
                    }

                    loops++;
                    try
                    {
                        // A thrown exception is only logged; error then keeps its previous value,
                        // so the state from the last successful read stays in effect.
                        error = _configCaptureFeature.GetCaptureStatusByID(_id, cStatus, capIDMsgs, capData);
                    }
                    catch (Exception e)
                    {
                        _logger.warning("Failed to getCaptureStatusByID because " + e.getMessage() + ". Ignoring it..");
                    }

                    // Only a successful read updates the state and the result path, so failed
                    // reads use up polls without changing the state.
                    if (error != null && error.success())
                    {
                        captureState = (int) cStatus[0];
                        captureResultPath = capIDMsgs[0];
                    }
                }
                while ((loops < MAX_RETRY_TIMES) && ((captureState == 1) || (captureState == 2)));

                // Time to finish the capture, capture status should be a definite
                // final state(not the transitional state).
                switch (captureState)
                {
                    // State 3: the result file named by the last successful status read is
                    // downloaded from the array, with / as the root path, through the feature's
                    // array object.
                    case 3:
                    {
                        // Process the capture file:
                        File tmpLocalFile = null;
                        try
                        {
                            tmpLocalFile = NDUShellUtility.downloadArrayFileToClient(captureResultPath, "/", _configCaptureFeature
                                    .getNaviObject());
                        }
                        catch (NDUShellException e)
                        {
                            tmpLocalFile = null;
                            _logger.error("Capture succeeded but failed to download capture result file because " + e.getMessage());
                        }

                        if (tmpLocalFile != null)
                        {
                            // File is successfully downloaed.
                            // If failed to rename, using the temporay file returned.
                            File fullFile = null;
                            String newFileName = null;
                            // Filtered captures take their file name from the report wizard helper
                            // and unfiltered ones from ConfigCaptureHelper; a null name keeps the
                            // temporary file.
                            if (filters != null && filters.length > 0)
                            {
                                newFileName = ReportWizardHelper.getInstance().getFileName(_subSystem);
                            }
                            else
                            {
                                newFileName = ConfigCaptureHelper.getFileName(_subSystem);
                            }
                            if (newFileName != null)
                            {
                                fullFile = new File(newFileName);
                                try
                                {
                                    // A false return from renameTo and a SecurityException both
                                    // fall back to the temporary file's path, so a downloaded file
                                    // is reported in every case.
                                    if (tmpLocalFile.renameTo(fullFile))
                                    {
                                        localArrayCaptureResultFile = fullFile.getAbsolutePath();
                                    }
                                    else
                                    {
                                        localArrayCaptureResultFile = tmpLocalFile.getAbsolutePath();
                                    }
                                }
                                catch (SecurityException se)
                                {
                                    localArrayCaptureResultFile = tmpLocalFile.getAbsolutePath();
                                    _logger.debug("Cannot move file from " + tmpLocalFile.getAbsolutePath() + " to " + newFileName
                                            + " because " + se.getMessage() + ". Using the temorary file.");
                                }
                            }
                            else
                            {
                                localArrayCaptureResultFile = tmpLocalFile.getAbsolutePath();
                            }

                            retPaths[0] = localArrayCaptureResultFile;
                            _logger.info("Capture is successfully perfomed to " + retPaths[0]);

                            return ConfigCaptureStatus.CaptureSuccess;
                        }
                        else
                        {
                            // Cannot download capture result file from CIMOM.
                            _logger.error("Failed to download capture result file");
                            return ConfigCaptureStatus.CaputureFailed;
                        }
                    }

                    // States 1 or 2 here mean the 199 polls ran out while the capture was still
                    // running.
                    case 1:
                    case 2:
                    {
                        // Capture is still in progress after retrying for about 1 hour.
                        // Terminate the capture thread.
                        _logger.warning("Capture is still in progress after " + loops + " polls. Terminating...");
                        return ConfigCaptureStatus.CaputureFailed;
                    }
                    case 4:
                    {
                        _logger.error("Capture failed.");
                        return ConfigCaptureStatus.CaputureFailed;
                    }

                    // Any state outside 1 to 4 yields CaptureUnknown rather than CaputureFailed.
                    default:
                    {
                        _logger.warning("Capture result is unknown.");
                        return ConfigCaptureStatus.CaptureUnknown;
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any other exception thrown in the try block maps to CaputureFailed, and the finally
            // block still runs.
            _logger.warning("Exception during capturing or downloading because " + e.getMessage());
            return ConfigCaptureStatus.CaputureFailed;
        }
        finally
        {
            // Runs after every return above, so a started capture is ended on the array whether it
            // succeeded, failed or timed out.
            if (_id != null)
            {
                stopCapture();

                // Reset the id after the capture has been stopped.
                _id = null;
            }
        }

    }

    public void stopCapture()
    {
        try
        {
            // Ends the capture named by _id; an exception is logged with that id and not rethrown,
            // so ending the capture never changes the status startCapture returns.
            _configCaptureFeature.EndCapture(_id);
        }
        catch (Exception e1)
        {
            _logger.warning("Error while stopping capture for id " + _id);
        }
    }

}
