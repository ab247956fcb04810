/*
 * Monitors a software maintenance operation on a subsystem by polling each of its SPs, or each
 * CIMOM of its cluster, on timers and publishing the progress into a shared DataStore. init()
 * finds the NDU feature object, retrying if needed, and then _startSPthread picks the legacy or
 * non-legacy path. Each path builds one pollSPAndGetStatus per target and hands it to timerTask,
 * which runs it on its own Timer every POLL_INTERVAL. Each tick forces a Poll, reads the NDU
 * history and, when needed, the NDU status and package list, then copies the results into _dS
 * while holding its lock. If polls keep failing past the inactivity timeout, an error dialog is
 * raised once on the Swing thread. _timerList and _pollTasks grow in step so that timerCancel can
 * stop each timer together with its task, and an uncaught error on a timer thread cancels every
 * timer and restarts polling.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus;

import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.services.domainservice.IFxClusterMember;

import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class NDUCalls
{
    /**
     * Supplies the localized strings for the timeout dialog, the data store placeholders and the
     * operation names; it is set once by the constructor.
     */
    private JNfxResourceManager _rscMgr = null;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * The subsystem given to the constructor; init() reads it and the uncaught exception handler
     * uses it again to restart polling.
     */
    private INaviObject _objSubsys = null;
    private NDUHelper _nduHelper = new NDUHelper();
    /**
     * Shared by every poll task and the timer tasks; each write to it here happens inside
     * synchronized(_dS).
     */
    private DataStore _dS = null;
    /**
     * One Timer per poll task, in the same order as _pollTasks; timerCancel pairs the two lists by
     * index, so both are always appended and cleared together.
     */
    private ArrayList<Timer> _timerList = new ArrayList<Timer>();
    /**
     * Chooses which inactivity threshold _handleFailureSystemPoll applies, 30 minutes offline
     * against 20 minutes online.
     */
    private boolean _bIsOfflineInstall = false;
    /**
     * Found once by init(); when it is null, _getNDUHistory and _getPkgInfoList return without
     * querying anything.
     */
    private INaviObject _nduFeature;
    /**
     * Rebuilt from _nduFeature on every _retrieveNduStatus call; it is a field of the outer class,
     * so all poll tasks share it.
     */
    private JEV_NDUFeature _featureObj;
    /**
     * Installed on each timer thread on that thread's first run, so an error thrown there restarts
     * the whole set of poll tasks.
     */
    private Thread.UncaughtExceptionHandler uncaughtExHandler = null;
    /**
     * With 6 attempts and 5 sleeps of 20 seconds between them, _getNDUFeature can block init() for
     * about 100 seconds before giving up.
     */
    private static int NDU_FEATURE_RETRY_COUNT = 6;
    private static int NDU_FEATURE_RETRY_INTERVAL = 20 * 1000;  // 20 seconds
    /**
     * Period between the end of one poll tick and the start of the next on each Timer.
     */
    public static final int POLL_INTERVAL = 30 * 1000; // 30 seconds
    /**
     * Log destination passed to every SMS.log call; it is set through setPrintWriter.
     */
    private PrintWriter   _pw = null;
    /**
     * Shared by all poll tasks: once it is true, no queued timeout dialog is shown. The
     * constructor sets it, and stopTask on any task sets it to true.
     */
    private boolean _ignoreWarningDlg = false;

    /**
     * Holds the state for one polled target: its address, the progress last read from it, and the
     * Param descriptors reused on every query.
     */
    private class pollSPAndGetStatus
    {
        private INaviObject _subsystem = null;
        private String _sDevicename = "";
        private String _sHostname = "";
        /**
         * An empty address makes _pollSP and _getNDUHistory call the subsystem and feature objects
         * directly instead of going through CIMAPI to a CIMOM address.
         */
        private String _sCimomIP = "";
        private boolean _pollStatus = true;
        /**
         * Package names gathered by _getSoftwareUsedValues; they are copied into _dS only once,
         * guarded by _bHasUpdatedInfo.
         */
        private String[] sWUsedValues = null;

        /**
         * Set to the negation of the in-progress flag returned by the history and package queries;
         * _retrieveNduStatus may set it back to false.
         */
        private boolean bInstallCompleted = false;
        private String operationName = "";
        private String[] steps = null;
        /**
         * Both stay -1 until substepsCompletedList first runs on a reply that holds completed
         * substeps.
         */
        private int subStepsCompleted = -1, stepsCompleted = -1;
        private int[] subSteps = null;
        private String result = "";
        /**
         * One-element arrays used as out-parameters of the IsNDUOperationStatus calls; a value of
         * zero is read as "not reported" when publishing.
         */
        private long operationStartTime[] = new long[1];
        private long operationFinishTime[] = new long[1];
        private long currentArrayTime[] = new long[1];

        /**
         * Built once in the constructor and passed as the input parameter set of every history and
         * package query.
         */
        private Param paramInProg;
        private Param paramNduHistoryStepList;
        private Param paramSubstepsCompletedList;
        private Param paramSubstepsTotalList;
        private Param paramStepCompletedList;
        private Param paramNDUOp;
        private Param paramPkgNameList;
        private Param paramPkgVersionList;
        private Param paramPkgGeneList;
        private INaviValue PkgNameList[] = null;
        private INaviValue PkgVersionList[] = null;
        private INaviValue PkgGenerationList[] = null;
        private INaviValue pnduHistoryStepList[] = null;
        private INaviValue psubstepsCompletedList[] = null;
        private INaviValue psubstepsTotalList[] = null;
        private INaviValue pstepCompletedList[] = null;
        
        /**
         * True until the first successful poll publishes the initial values and calls notify on
         * _dS; it also limits reading the operation name to that first reply.
         */
        private boolean _bInitializing = true;
        private boolean _canDisplayOperationInfo = false; // determines the visibility of FlashingLabel
        private boolean _bHasUpdatedInfo = false; // to check if we should update Info like software in operation

        // timeouts used for checking inactivity threshold
        public static final int SMS_POLL_TIMEOUT = 20 * 60 * 1000; // 20min
        /**
         * Measured against _dS.lastUpdatedTime, which every successful poll from any task
         * refreshes.
         */
        public static final int OFFLINE_UPGRADE_TIMEOUT = 30 * 60 * 1000; // 30min

        /** Constructor
         *
         * @param objSubsystem
         * @param strDevicename
         * @param strHostname
         * @param strCimomIP
         */
        public pollSPAndGetStatus( INaviObject objSubsystem,
                                   String strDevicename,
                                   String strHostname,
                                   String strCimomIP)
        {
            // Only stores the target; nothing is polled until timerTask schedules this object.
            this._subsystem = objSubsystem;
            this._sDevicename = strDevicename;
            this._sHostname = strHostname;
            this._sCimomIP = strCimomIP;
            this._pollStatus = true;

            // The array Params start out with the result arrays, which are still null here; the
            // results are read back from the output list of each call, not from these fields.
            this.paramInProg = new Param("InProgressTrueDoneFalse", false);
            this.paramNduHistoryStepList = new Param("nduHistoryStepList", pnduHistoryStepList, "array");
            this.paramSubstepsCompletedList = new Param("substepsCompletedList", psubstepsCompletedList, "array");
            this.paramSubstepsTotalList = new Param("substepsTotalList", psubstepsTotalList, "array");
            this.paramStepCompletedList = new Param("stepCompletedList", pstepCompletedList, "array");
            this.paramNDUOp = new Param("Operation", 0);
            this.paramPkgNameList = new Param("nduHistorySuiteNameList", PkgNameList, "array");
            this.paramPkgVersionList = new Param("nduHistorySuiteVersionList", PkgVersionList, "array");
            this.paramPkgGeneList = new Param("nduHistorySuiteGenerationList", PkgGenerationList, "array");

            SMS.log(_pw, "Poll thread created to monitor installation status from SP (" + this._sCimomIP + ")", "pollSPAndGetStatus.pollSPAndGetStatus()");
        }

        /** Stop the task
         *
         */
        public void stopTask()
        {
            // Only suppresses the timeout dialog, and because the flag belongs to the outer class
            // it does so for every task; the timer itself is stopped by timerCancel.
            _ignoreWarningDlg = true;
        }
        
        /** poll the SP and collect its operation status
         *
         */
        public boolean getOperationStatus()
        {
            // Runs one poll cycle and returns true only when the Poll succeeded and the SP reports
            // the operation done. A failed Poll or any exception returns false, and a failed Poll
            // also goes through the timeout check.
            try
            {
                _pollStatus = true;

                // _pollSP turns exceptions into false, so a thrown error from the SP is treated
                // the same as a Poll that reports no success.
                _pollStatus = _pollSP(this._subsystem,
                                      this._sDevicename,
                                      this._sHostname,
                                      this._sCimomIP);

                // polling failure has happened, log it
                if (false == _pollStatus)
                {
                    SMS.log(_pw, "Finish polling sp (" + this._sCimomIP + "), result: " + _pollStatus, "pollSPAndGetStatus.getOperationStatus()");
                }

                // handle poll completion and retrieve status
                if (_pollStatus)
                {
                    // A successful poll clears the timeout flag that _handleFailureSystemPoll may
                    // have set on an earlier tick.
                    synchronized(_dS)
                    {
                        _dS.pollingTimeout = false;
                    }

                    // Retrieve nduHistoryStepList,
                    // substepsCompletedList,
                    // substepsTotalList
                    // and nduOp
                    _getNDUHistory(_sCimomIP);

                    SMS.log(_pw, _sCimomIP + ": Finish getting NDU history.", "pollSPAndGetStatus.getOperationStatus()");

                    // The status is queried on the first cycle and whenever the history says the
                    // operation is done. If the status call still reports an NDU operation,
                    // _retrieveNduStatus turns bInstallCompleted back to false, so polling
                    // continues.
                    if ( bInstallCompleted || _bInitializing)
                    {
                        // retrieve new bIsNduOp
                        _retrieveNduStatus();
                    }

                    SMS.log(_pw, "Updated monitor thread from (" + this._sCimomIP + "): " + "stepsCompleted:" + stepsCompleted, "pollSPAndGetStatus.getOperationStatus()");

                    // retrieve the list of packages in operation only if we
                    // haven't retrieved it earlier
                    if (!_bHasUpdatedInfo &&  _canDisplayOperationInfo)
                    {
                        _getSoftwareUsedValues();
                    }

                    // Every successful tick overwrites the progress values, so with several tasks
                    // the data store holds whatever the most recent task wrote.
                    synchronized (_dS)
                    {
                        _dS.lastUpdatedTime = System.currentTimeMillis();
                        _dS.result = this.result;
                        _dS.bInstallCompleted = bInstallCompleted;
                        _dS.stepsCompleted = this.stepsCompleted;
                        _dS.subStepsCompleted = this.subStepsCompleted;
                        _dS.naviSteps = this.steps;
                        _dS.subSteps = this.subSteps;

                        // Runs on this task's first successful cycle only.
                        if (_bInitializing)
                        {
                            // Inform data store of new values. Just simple initialization
                            _dS.sWUsedValues = new String[1];
                            // A placeholder shown until the package list has been read and
                            // published further down.
                            _dS.sWUsedValues[0] = _rscMgr.getString("NDU_RETRIEVING_SOFTWARE_IN_OPERATION");
                            _dS.operationName = this.operationName;
                            // times are only taken over when the SP reports them
                            if(currentArrayTime[0] != 0 && operationStartTime[0] != 0)
                            {
                                _dS.currentArrayTime = currentArrayTime[0];
                                _dS.operationStartTime = operationStartTime[0];
                            }

                            // Only calls for CIMOM 6.30.0 or later fill the finish time; with
                            // 6.22.x it stays zero and is never published.
                            if(operationFinishTime[0] != 0)
                            {
                                // ensure that there has been a commit or revert operation
                                // before overriding the finish time in the data store
                                _dS.operationFinishTime = operationFinishTime[0];
                            }

                            // Wakes a thread waiting on _dS for the first data; the lock that
                            // notify requires is held here.
                            _dS.notify();
                            _bInitializing = false;
                        }

                        // Display the packages in operation.
                        // Update it only the first time
                        if (!_bHasUpdatedInfo &&  _canDisplayOperationInfo)
                        {
                            _dS.sWUsedValues = this.sWUsedValues;
                            _bHasUpdatedInfo = true;
                        }
                    }

                    return bInstallCompleted;
                }
                else
                {
                    _handleFailureSystemPoll();
                }
            }
            catch (Exception e)
            {
                SMS.log(_pw, e);
                JNfxLog.ERROR("Exception occurred: " + e, "pollSPAndGetStatus.getOperationStatus()");
            }

            // Reached after a failed Poll or an exception anywhere in the cycle.
            return false;
        }

        /** retrieve NDU status from EMS
         *
         */
        private void _retrieveNduStatus()
        {
            // Asks the feature wrapper whether an NDU operation is running and takes its status
            // text. The CIMOM version decides which variant is called and which time arrays it
            // fills.
            final String logSource = "NDUCalls._getNDUStatus";
            boolean statusOk;

            // One-element arrays act as out-parameters for the wrapper calls.
            boolean bIsNduOp[] = new boolean[1];
            String  status[] = new String[1];
            long    completionTime[] = new long[1];

            try
            {
                try
                {
                    // If the wrapper cannot be created, the exception is logged, rethrown and
                    // logged again by the outer catch, and bInstallCompleted keeps its value.
                    _featureObj = JEV_NDUFeatureFactory.Create(_nduFeature, true);
                }
                catch (Exception e1)
                {
                    SMS.log(_pw, e1);
                    JNfxLog.ERROR("Unable to create JEV_NDUFeature object " + e1, logSource);
                    throw e1;
                }

                // For example, a CIMOM at 6.25 fails the 6.30.0 test, passes the 6.22.0 one, and
                // uses the A variant, which fills the start and current times but not the finish
                // time.
                if(_versionManager.IsCimomAtLeastVersion(this._subsystem, "6.30.0"))
                {
                    statusOk = _featureObj.IsNDUOperationStatusC( bIsNduOp,
                            status,
                            completionTime,
                            operationStartTime,
                            operationFinishTime,
                            currentArrayTime);
                }
                else if(_versionManager.IsCimomAtLeastVersion(this._subsystem, "6.22.0"))
                {
                    statusOk = _featureObj.IsNDUOperationStatusA( bIsNduOp,
                                                                  status,
                                                                  completionTime,
                                                                  operationStartTime,
                                                                  currentArrayTime);
                }
                else
                {
                    statusOk = _featureObj.IsNDUOperationStatus(  bIsNduOp,
                                                                  status,
                                                                  completionTime);
                }

                //check for success
                if ( !statusOk)
                {
                    // A failed status query means completion is not confirmed, so polling keeps
                    // going.
                    bInstallCompleted = false;
                }
                else
                {
                    result = status[0];
                    // The status can only withdraw a completion the history reported; it never
                    // marks as complete an operation the history shows in progress.
                    if (bIsNduOp[0] && bInstallCompleted)
                    {
                        bInstallCompleted = false;
                    }
                }
            }
            catch (Exception e)
            {
                SMS.log(_pw, e);
                JNfxLog.ERROR("Exception occurred: " +  e, logSource);
            }
        }

        /**
         * Called after a failed Poll; it decides whether the inactivity window has passed and, the
         * first time it has, queues one error dialog.
         */
        private void _handleFailureSystemPoll()
        {
            final String logSource = "NDUCalls._handleFailureSystemPoll";

            synchronized (_dS)
            {
                // Because every task refreshes lastUpdatedTime on success, a failing SP times out
                // only when no task has succeeded during the whole window.
                long t = System.currentTimeMillis();

                SMS.log(_pw, "Monitor thread for " + this._sCimomIP + ":Poll Failed, check for time out, last update time: " + new Date(_dS.lastUpdatedTime)
                             + ", current time: " + new Date(t), logSource);
                // For example, with lastUpdatedTime 0 and the current time at 1,200,001 ms, an
                // online install times out (above 1,200,000), while an offline install waits until
                // after 1,800,000.
                if (t - _dS.lastUpdatedTime > (_bIsOfflineInstall ? OFFLINE_UPGRADE_TIMEOUT : SMS_POLL_TIMEOUT))
                {
                    SMS.log(_pw, "Monitor thread for " + this._sCimomIP + ":Poll time out, pops up time out error.", logSource);

                    // Set on every failing tick past the threshold and cleared only by the next
                    // successful poll.
                    _dS.pollingTimeout = true;

                    // Keeps several tasks, or several ticks, from each queuing a dialog; the flag
                    // stays true until the queued runnable finishes.
                    if (!_dS.bShowTimeoutMsg)
                    {
                        _dS.bShowTimeoutMsg = true;

                        final String strErrMsg = "SMS failed to poll subsystem," + (_bIsOfflineInstall ? " offline " : " online ");
                        JNfxLog.ERROR(strErrMsg, logSource);
                        SMS.log(_pw, strErrMsg, logSource);

                        // pop up the timeout msg for operator to determine next step
                        // Check if the SMSMonitorDlg is still active. User may
                        // have already cancelled the dialog when we reach this point here
                        // but since we have not stopped our monitor thread yet, we will reach here
                        // on the next poll
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                // The flag is checked when the runnable runs, so a stopTask or
                                // timerCancel issued after queuing but before display still
                                // suppresses the dialog.
                                if(!_ignoreWarningDlg)
                                {
                                    final String strTitle = _rscMgr.getString("SMS_POLL_TIMEOUT_MSGBOX_TITLE");
                                    final String strMsgNoParams = _rscMgr.getString("SMS_POLL_TIMEOUT_MSGBOX_MSG");

                                    String serviceProviderName = RegCustomdata.getInstance().getServiceProviderName();
                                    // The service provider name fills the first placeholder of the
                                    // localized message pattern.
                                    String strMsg = MessageFormat.format(strMsgNoParams, new Object[]{serviceProviderName});

                                    SMS.log(_pw, strMsg,
                                        "NDUCalls.getOperationStatus-ThreadID is:" + Thread.currentThread().getId());

                                    JNfxMessageBox.showErrorMessage(strMsg, strTitle);
                                }
                                // Whether or not the dialog was shown, lastUpdatedTime is reset so
                                // a full new window must pass before another dialog, and the guard
                                // flag is released.
                                synchronized (_dS)
                                {
                                    _dS.lastUpdatedTime = System.currentTimeMillis();
                                    _dS.bShowTimeoutMsg = false;
                                }
                            }
                        }); //end of SwingUtilities.invokeLater
                    } //end of if (!_dS.bShowTimeoutMsg)
                } //if (t - _dS.lastUpdatedTime > (_bIsOfflineInstall ? OFFLINE_UPGRADE_TIMEOUT : SMS_POLL_TIMEOUT))
            } //end of synchronized(_dS)
        }

        /**
         * Turns the package names from _getPkgInfoList into sWUsedValues, falling back to a single
         * "unavailable" entry.
         */
        private void _getSoftwareUsedValues()
        {
            // collect package list on this instance of NDU
            Vector<String> vec = new Vector<String>();
            _getPkgInfoList(vec);

            // The vector stays empty when the feature object is missing, the call fails or returns
            // false, or the reply has no names.
            if (vec.size() == 0)
            {
                // change to placeholder in case there is a problem collecting
                // information (i.e. EMS crash)
                sWUsedValues = new String[1];
                sWUsedValues[0] = _rscMgr.getString("NDU_PROGRESS_INFO_UNAVIALABLE");
            }
            else
            {
                // save to locally scoped values
                sWUsedValues = new String[vec.size()];
                for (int i = 0; i < vec.size(); i++)
                {
                    // String concatenation turns a null element into the text "null" instead of
                    // failing.
                    sWUsedValues[i] = "" + vec.get(i);
                }
            }
        }

        /**
         * Asks the feature object for the NDU history suite information and appends every suite
         * name to vec; it also updates bInstallCompleted from the in-progress flag.
         */
        private void _getPkgInfoList(Vector<String> vec)
        {
            if (_nduFeature != null)
            {
                try
                {
                    // Input set: the in-progress flag, the suite name, version and generation
                    // lists, and the operation; only the flag and the name list are read back.
                    INaviActualParameter aAParam[] =
                    {
                        paramInProg, paramPkgNameList, paramPkgVersionList,
                        paramPkgGeneList, paramNDUOp
                    };

                    ParamArrayList plArray = new ParamArrayList();
                    INaviValue value = null;
                    // This call always goes to the feature object directly, even when the task has
                    // a CIMOM address, unlike _getNDUHistory.
                    value = _nduFeature.executeMethod("GetNDUHistorySuiteInfoList", aAParam, plArray);
                    boolean bRetVal = false;        //return value
                    if (value != null)
                    {
                        try
                        {
                            // If the reply cannot be read as a boolean, bRetVal stays false and
                            // the whole output list is ignored.
                            bRetVal = value.getAsBool();
                        }
                        catch (Exception nExp)
                        {
                            SMS.log(_pw, nExp);
                            JNfxLog.ERROR("Exception occurred: " + nExp, "NDUCalls:_getPkgInfoList");
                        }

                        if (bRetVal && plArray.size() > 0)
                        {
                            for (int i=0; i<plArray.size(); i++)
                            {
                                INaviValue actValue = null;
                                INaviActualParameter actPar = (INaviActualParameter)plArray.get(i);

                                if (actPar != null)
                                {
                                    actValue = actPar.getValue();

                                    if (actValue != null)
                                    {
                                        if (actPar.getName().equals("InProgressTrueDoneFalse"))
                                        {
                                            // A side effect: bInstallCompleted changes here too,
                                            // before getOperationStatus publishes it.
                                            bInstallCompleted = !actValue.getAsBool();
                                        }
                                        else if ((actPar.getName()).equals("nduHistorySuiteNameList"))
                                        {
                                            INaviValue[] naviVals = actValue.getAsArray();
                                            if (naviVals != null && naviVals.length > 0)
                                            {
                                                for (int j=0; j<naviVals.length; j++)
                                                {
                                                    // Names are appended in the order the reply lists
                                                    // them.
                                                    vec.add(naviVals[j].getAsString());
                                                }
                                            }
                                        }
                                    } // end if (actValue != null)
                                } // end if (actPar != null)
                            } // end for
                        } // end if bRetVal
                    } //end if value
                } //end try
                catch (NaviAPIException nExp)
                {
                    SMS.log(_pw, nExp);
                    JNfxLog.ERROR("Exception occurred: " + nExp, "NDUCalls:_getPkgInfoList");
                }
            }
        }

        /** Poll the subsystem
         *
         * @param objSub
         * @param strDevicename
         * @param strHostname
         * @param strCimomIP
         * @return
         */
        private boolean _pollSP(INaviObject objSub,
                                String strDevicename,
                                String strHostname,
                                String strCimomIP)
        {
            // Stays false unless the reply object carries a true Success property.
            boolean bRetVal = false;

            try
            {
                // Forces a hardware poll regardless of the polling frequency, for the given host
                // and device names; the non-legacy CIMOM-only tasks pass empty names here.
                INaviActualParameter aAParam[] =
                {
                    new Param("ignoreFrequency", true), new Param("forceHardwarePoll", true), new Param("hostName", strHostname), new Param("deviceName", strDevicename)
                };

                ParamArrayList plArray = new ParamArrayList();
                INaviValue value = null;
                // An empty address belongs to the legacy path and polls through the subsystem
                // object. Otherwise CIMAPI sends the Poll to that CIMOM address with the
                // subsystem's instance name.
                if(strCimomIP.length() != 0)
                    value = ((INaviAPI)CIMAPI.getInstance()).executeMethod(strCimomIP, objSub.getInstanceName(), "Poll", aAParam, plArray);
                else
                    value = objSub.executeMethod("Poll", aAParam, plArray);
                if (value != null)
                {
                    // Poll SP succeeded
                    INaviObject obj = value.getAsObject();

                    // Any exception while reading the reply, including a missing Success property,
                    // is caught below and leaves the result false.
                    if (obj != null)
                    {
                        INaviProperty prop = obj.getPropertyByName("Success");
                        INaviValue val = prop.getValue();
                        bRetVal = val.getAsBool();
                    }
                }

                // Poll SP succeeded or not
                // Do nothing here if there is exception while polling
            }
            catch (Exception e)
            {
                SMS.log(_pw, e);
                JNfxLog.ERROR("Exception occurred: " + e, "NDUCalls:_pollSP");
            }

            return bRetVal;
        }

        /** get NDU history status
         *
         */
        private void _getNDUHistory(String strCimomIP)
        {
            // Queries the step history of the current NDU operation from the same endpoint the
            // Poll used and parses a true reply into the task's fields; a missing feature object
            // makes this a no-op.
            if (_nduFeature != null)
            {
                INaviActualParameter aAParam[] =
                {
                    paramInProg,
                    paramNduHistoryStepList,
                    paramSubstepsTotalList,
                    paramSubstepsCompletedList,
                    paramStepCompletedList,
                    paramNDUOp
                };

                ParamArrayList plArray = new ParamArrayList();
                INaviValue value = null;
                if(strCimomIP.length() != 0)
                {
                    value =
                    ((INaviAPI) CIMAPI.getInstance()).executeMethod(strCimomIP, _nduFeature.getInstanceName(), "GetNDUHistoryOperationList", aAParam, plArray);
                }
                else
                    value = _nduFeature.executeMethod("GetNDUHistoryOperationList", aAParam, plArray);

                // On a null reply the fields keep the values from the previous cycle.
                if (value != null)
                {
                    boolean bRetVal = false;        //return value
                    try
                    {
                        bRetVal = value.getAsBool();
                        // The output list is parsed only when the method reports success.
                        if (bRetVal == true)
                        {
                            // parse all the return parameters
                            _parseReturnValues(plArray);
                        } // end if (bRetVal == true)
                    } // end try
                    catch (NaviAPIException nExp)
                    {
                        SMS.log(_pw, nExp);
                        JNfxLog.ERROR("Exception occurred: " + nExp, "NDUCalls:_getNDUHistory()");
                    }
                }
                else
                {
                    SMS.log(_pw, "GetNDUHistoryOperationList returned null", "NDUCalls._getNDUHistory()");
                    JNfxLog.ERROR("GetNDUHistoryOperationList returned null", "NDUCalls:_getNDUHistory()");
                }
            }
        }

        /** Parse the return values
         *
         * @param plArray
         * @throws NaviAPIException
         */
        private void _parseReturnValues(ParamArrayList plArray) throws NaviAPIException
        {
            // Reads the entries in any order, but holds back the completed-substeps list until
            // after the loop, because it needs steps and subSteps from this same reply.
            INaviValue value = null;
            INaviValue naviSubValue = null;

            try
            {
                for (int i=0; i<plArray.size(); i++)
                {
                    INaviActualParameter naviActPar = (INaviActualParameter) plArray.get(i);
                    if (naviActPar != null)
                    {
                        value = naviActPar.getValue();
                        if (value != null)
                        {
                            if (naviActPar.getName().equals("InProgressTrueDoneFalse"))
                            {
                                bInstallCompleted = !value.getAsBool();
                            }
                            else if (_bInitializing && naviActPar.getName().equals("Operation"))
                            {
                                int op = value.getAsInt();
                                operationName = _getOperationAsString(op);
                            }
                            else if (naviActPar.getName().equals("nduHistoryStepList"))
                            {
                                // we have already read InProgressTrueDoneFalse - read steps
                                nduHistoryStepList(value);
                            }
                            else if (naviActPar.getName().equals("substepsTotalList"))
                            {
                                // read substeps
                                substepsTotalList(value);
                            }
                            else if (naviActPar.getName().equals("substepsCompletedList"))
                            {
                                // Kept for after the loop; see the method comment.
                                naviSubValue = value;
                            }
                            else if (naviActPar.getName().equals("stepCompletedList"))
                            {
                                // step completed is not used
                                continue;
                            }
                        }
                    }
                }

                if (naviSubValue != null)
                {
                    substepsCompletedList(naviSubValue);
                }
            }
            catch (Exception nExp)
            {
                SMS.log(_pw, nExp);
                JNfxLog.ERROR("Exception occurred: " + nExp, "NDUCalls:parseReturnValues");
            }
        }

        /** collect the list of steps
         *
         * @param value
         * @throws NaviAPIException
         */
        public void nduHistoryStepList(INaviValue value) throws NaviAPIException
        {
            // Fills steps from the reply. When the operation is complete, the last entry is
            // dropped: for example, 5 names give 4 steps, the first four. Otherwise the array is
            // reallocated only when its length changes and is overwritten in place.
            try
            {
                INaviValue[] naviVals = value.getAsArray();
                if (naviVals != null && naviVals.length > 0)
                {
                    if (bInstallCompleted == true)
                    {
                        steps = new String[naviVals.length - 1];
                    }
                    else if (steps == null || steps.length != naviVals.length)
                    {
                        steps = new String[naviVals.length];
                    }
                    
                    for (int i=0; i<steps.length; i++)
                    {
                        String str = naviVals[i].getAsString();
                        steps[i] = str;
                    } // end for
                } // end if (naviVals
            }
            catch (NaviAPIException e)
            {
                // Rethrown unchanged; _parseReturnValues catches and logs it.
                throw e;
            }
        }

        /** collect the substeps
         *
         * @param value
         * @throws NaviAPIException
         */
        public void substepsTotalList(INaviValue value) throws NaviAPIException
        {
            try
            {
                // Same sizing rule as the steps, so a completed operation with 5 totals keeps the
                // first 4; a new array is built on every call.
                INaviValue[] naviVals = value.getAsArray();
                if (naviVals != null && naviVals.length > 0)
                {
                    if (bInstallCompleted == true)
                    {
                        subSteps = new int[naviVals.length - 1];
                    }
                    else
                    {
                        subSteps = new int[naviVals.length];
                    }

                    for (int i=0; i<subSteps.length; i++)
                    {
                        int val = naviVals[i].getAsInt();
                        subSteps[i] = val;
                    } // end for
                } // end if (naviVals)
            }
            catch (NaviAPIException e)
            {
                throw e;
            }
        }

        /** Collect the completed substeps
         *
         * @param value
         * @throws NaviAPIException
         */
        public void substepsCompletedList(INaviValue value) throws NaviAPIException
        {
            try
            {
                // Walks the steps until one is unfinished. For example, totals {3,4,2} and
                // completed {3,2,0}: step 0 is full, so stepsCompleted=1; at step 1, 2<4 gives
                // stepsCompleted=1, subStepsCompleted=2 and stops. If every step is full,
                // stepsCompleted equals steps.length.
                INaviValue[] naviVals = value.getAsArray();
                if (naviVals != null && naviVals.length > 0)
                {
                    for (int i=0; i<steps.length; i++)
                    {
                        int val = naviVals[i].getAsInt();
                        subStepsCompleted = val;

                        if (val < subSteps[i])
                        {
                            stepsCompleted = i;
                            break;
                        }
                        else
                        {
                            stepsCompleted = i+1;
                        }
                    } // end for

                    // check the visibility determining variable of flashing(currently in Progress)label
                    if (!_canDisplayOperationInfo)
                    {
                        // Checks every step up to and including the current one, comparing names
                        // case-insensitively with the names the data store gives for the two
                        // progress keys.
                        for (int i=0; i<=stepsCompleted && i<steps.length; i++)
                        {
                            if (steps[i].compareToIgnoreCase(_dS.getNaviStepName("NDU_PROGRESS_PREPARING_ARRAY_SETTINGS")) == 0 ||
                                steps[i].compareToIgnoreCase(_dS.getNaviStepName("NDU_PROGRESS_RUNNING_CHECK_SCRIPTS")) == 0)
                            {
                                this._canDisplayOperationInfo = true;
                                break;
                            } // end if
                        } // end for
                    } // end if (!_canDisplayOperationInfo)
                }
            }
            catch (NaviAPIException e)
            {
                throw e;
            }
        }
    } //end of pollSPAndGetStatus class

    /** Poll tasks, kept in the same order as _timerList
     *
     */
    private List<pollSPAndGetStatus> _pollTasks = new ArrayList<pollSPAndGetStatus>();

    /**
     * Only stores the collaborators and builds the restart handler; polling starts in init().
     */
    public NDUCalls(INaviObject subsystemObj, DataStore dS, JNfxResourceManager rscMgr, boolean ignoreWarningDlg)
    {
        _objSubsys = subsystemObj;
        _dS = dS;
        _rscMgr = rscMgr;
        _ignoreWarningDlg = ignoreWarningDlg;

        // The timer task catches Exception, so only other Throwables such as Errors reach this
        // handler. Such a throw ends that Timer's thread, so every timer is cancelled and polling
        // is rebuilt.
        uncaughtExHandler = new Thread.UncaughtExceptionHandler(){
            public void uncaughtException(Thread t, Throwable e){
                try
                {
                    JNfxLog.DEBUG("UncaughtException caught. " + e.toString(), "NDUCalls:uncaughtException()");
                    SMS.log(_pw, new Exception(e));
                    // Uses the same monitor as timerTask and timerCancel, so a restart cannot
                    // interleave with them; _startSPthread re-enters the lock through timerTask.
                    synchronized (NDUCalls.this)
                    {
                        // Stop the surviving timers before starting a fresh set, so no SP is
                        // polled twice.
                        for (Timer timer : _timerList)
                        {
                            timer.cancel();
                        }
                        _timerList.clear();
                        _pollTasks.clear();
                        // The restart reuses the _nduFeature found in init() and does not look it
                        // up again.
                        _startSPthread(_objSubsys);
                    }
                }
                catch(Exception e1)
                {
                    SMS.log(_pw, e1);
                    JNfxLog.ERROR("Could not start _startSPThread. Exception occurred: " + e1, "NDUCalls:uncaughtException()");
                }
            }
        };
    }

    /** Initialize to call the thread
     *
     * @throws Exception
     */
    public void init() throws Exception
    {
        
        // A null subsystem leaves init() without polling and without error.
        if(null != _objSubsys)
        {
            // A framework without object CIMOM support also returns quietly.
            if (_versionManager.frameworkSupportsObjectCIMOM(_objSubsys) == false)
            {
                // no NDU - nothing to do except bow out gracefully
                return;
            }
            // When the subsystemtype property is missing, nothing is started and no exception is
            // raised.
            INaviProperty naviProp = _objSubsys.getPropertyByName("subsystemtype");
            
            if(naviProp != null)
            {
                try
                {
                    
                    int iSubsysType = naviProp.getValue().getAsInt();
                    
                    // Subsystem types below 0xB7 return without starting any poll task.
                    if( iSubsysType >= 0xB7)
                    {
                        // post query feature objects
                        _nduFeature = this._getNDUFeature(_objSubsys);
                        if (_nduFeature != null)
                        {
                            _startSPthread(_objSubsys);
                        }
                        else
                        {
                            // A null feature after all retries becomes an exception that the catch
                            // below logs and rethrows to the caller.
                            throw new Exception("Exception in creating NDU feature");
                        }
          
                    }       
                }
                catch (Exception e)
                {
                    SMS.log(_pw, e);
                    JNfxLog.ERROR("Exception occurred: " + e, "NDUCalls:init()");
                    throw e;
                }            
            }    
            
        }
        else
        {
            //the subsystem object is null so we return
            return;
        }

        
    }

    /** Start the thread
     *
     * @param object
     * @throws Exception
     */
    private void _startSPthread(INaviObject object) throws Exception
    {
        // A null object starts nothing.
        if (null == object)
        {
            return;
        }

        String strVersion;
        // A non-empty version string marks a legacy array, which selects the per-SP polling
        // without CIMOM addresses.
        strVersion = _nduHelper.isLegacyArray(object);

        try
        {
            if (strVersion.length() > 0)
            {
                //Handles legacy array
                _startLegacySPThread(object);
            }
            else
            {
                //Handles NON legacy array (the non-deprecated interface)
                _startNonLegacySPThread(object);
            }
        }
        catch( Exception e )
        {
            //nothing else to do here but to just log the exception
            JNfxLog.ERROR("Exception occurred: " + e, "NDUCalls:_startSPthread()");
            // Logged and passed on to init() or to the restart handler.
            throw e;
        }
    }

    /** Starts the non-deprecated interface poll tasks
     *
     * @param object
     * @throws Exception
     */
    private void _startNonLegacySPThread(INaviObject object) throws Exception
    {
        // Starts one task per SP whose HostIP matches a CIMOM URL, using that CIMOM's first URL,
        // then one task for every CIMOM that matched no SP.
        final String logSource = "NDUCalls:_startNonLegacySPthread()";
        try
        {
            String sCimomIP = "";
            String sHostname = "";
            String sDevicename = "";

            // One list of secure URLs per Cimom cluster member, in cluster order.
            List<List<String>> cimomUrls = _getCimomUrls(object);

            INaviObject objSPs[] = _getSPDeviceNaviObjs(object);

            //extract the host array computer system properties
            HashMap spPolledFlag = new HashMap();

            for (int index = 0; index < objSPs.length; index++)
            {
                INaviObject objSP = objSPs[index];
                if (null != objSP)
                {
                    // Reset for each SP so values from the previous SP never carry over.
                    sCimomIP = "";
                    sHostname = "";
                    sDevicename = "";
                    String ipAddr = "";

                    try
                    {
                        INaviValue value = SWInstallHelper.getPropertyValue(objSP, "DeviceName");
                        if (null != value)
                        {
                            sDevicename = value.getAsString();
                        }

                        value = SWInstallHelper.getPropertyValue(objSP, "HostName");
                        if (null != value)
                        {
                            sHostname = value.getAsString();
                        }

                        value = SWInstallHelper.getPropertyValue(objSP, "HostIP");
                        if (null != value)
                        {
                            ipAddr = value.getAsString();
                        }
                    }
                    catch (Exception e)
                    {
                        // A property read failure aborts the whole startup, but timers already
                        // scheduled for earlier SPs keep running.
                        JNfxLog.ERROR("Exception creating pollSPAndGetStatus: " + e, logSource);
                        throw e;
                    }
                    // An SP without a matching CIMOM gets no task here, and two SPs matching the
                    // same CIMOM each get their own task.
                    List<String> secUrls = _findSecUrls4Host(cimomUrls, ipAddr);
                    if (null != secUrls)
                    {
                        spPolledFlag.put(secUrls, true);
                        sCimomIP = secUrls.get(0);
                        pollSPAndGetStatus pollSP = new pollSPAndGetStatus(object, sDevicename, sHostname, sCimomIP);
                        timerTask(pollSP);
                    }
                } //end if NULL != objSP
            } //end for


            //Poll any peer cimom which hosts no SP's from the same network
            //as the service provider
            for(List<String> secUrls : cimomUrls)
            {
                if (null != secUrls)
                {
                    Object foundInPolledList = spPolledFlag.get(secUrls);
                    // The stored values are only ever true, so in effect this checks whether the
                    // list was never matched.
                    if (null == foundInPolledList || false == (Boolean) foundInPolledList)
                    {
                        // Empty host and device names go into this task's Poll parameters.
                        pollSPAndGetStatus pollSP = new pollSPAndGetStatus(object, "", "", secUrls.get(0));
                        timerTask(pollSP);
                    }
                }
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e, logSource);
            throw e;
        }
    }

    /** Find the security URLs
     *
     * @param cimomUrls
     * @param ipAddr
     * @return
     */
    private List<String> _findSecUrls4Host(List<List<String>> cimomUrls, String ipAddr)
    {
        // Returns the first URL list, in cluster order, that has a URL naming ipAddr, or null when
        // none does.
        List<String> secUrls = null;
        // look in the list of urls for one containing our ip address
        for (List<String> secUrlsTmp : cimomUrls)
        {
            if (null != secUrlsTmp)
            {
                List<String> urls = secUrlsTmp;
                if (urls != null && !urls.isEmpty())
                {

                    for (String url : urls)
                    {
                        // Matching is by the whole address within the URL. An empty ipAddr
                        // matches every URL, so it selects the first non-empty list.
                        if (_urlHasHost(url, ipAddr))
                        {
                            secUrls = secUrlsTmp;
                            // stop looking in the inner loop
                            break;
                        }
                    }
                }
            }
            if (null != secUrls)
            {
                // stop looking in the outer loop too
                break;
            }
        }
        return secUrls;
    }

    private static boolean _urlHasHost(String url, String ipAddr)
    {
        if (ipAddr.length() == 0)
        {
            return true;
        }
        // Advancing by one also tries overlapping occurrences after a rejected match.
        for (int i = url.indexOf(ipAddr); i != -1; i = url.indexOf(ipAddr, i + 1))
        {
            int end = i + ipAddr.length();
            if ((i == 0 || !_isHostChar(url.charAt(i - 1))) &&
                (end == url.length() || !_isHostChar(url.charAt(end))))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Letters, digits and dots count as part of a host; anything else, such as ':', '/', '-' or
     * brackets, counts as a boundary.
     */
    private static boolean _isHostChar(char c)
    {
        return Character.isLetterOrDigit(c) || c == '.';
    }

    /**
     *
     * @return a naviobject array of service provider subsystem for the
     * sourcenaviobject
     */
    private INaviObject[] _getSPDeviceNaviObjs(INaviObject naviSourceObj)
    {
        // Returns the SP objects linked to the subsystem through EV_HasHostConnection, with their
        // host name, device name and host IP.
        final String meth = "NDUCalls._getSPDeviceNaviObjs";
        //Get subsystem SPs using assoc manager
        final String refObj = "EV_HasHostConnection";
        final String refObjRole = "";
        final String[] resultProperties =
            {
                "HostName",
                "DeviceName",
                "HostIP"
        };

        INaviValue valSPDevices[] = naviSourceObj.associators(refObj,
                refObjRole, resultProperties);

        //Preconditions
        if (valSPDevices == null)
        {
            // A null result is logged and thrown as NullPointerException, which ends the
            // non-legacy startup and reaches init() or the restart handler.
            JNfxLog.ERROR("Exception occurred: valSPDevices is NULL", meth);
            throw new NullPointerException();
        }

        //Convert to Naviobject array
        INaviObject[] objSPDevices = CIMAPI.NaviValuesToNaviObjects(valSPDevices);

        //Preconditions
        if (objSPDevices == null)
        {
            JNfxLog.ERROR("Exception occurred: objSPDevices is NULL", meth);
            throw new NullPointerException();
        }

        return objSPDevices;
    }

    /** get cimom URLs
     *
     * @param naviObj
     * @return
     */
    private List<List<String>> _getCimomUrls(INaviObject naviObj)
    {
        // Collects the secure URLs of each Cimom in the subsystem's CIMOM cluster; other cluster
        // member types are skipped.
        IFxClusterMember[] fcmObjs = naviObj.getInstanceName().getCimomCluster().getAllClusterMembers();

        List<List<String>> cimomUrls = new ArrayList<List<String>>();
        if (null != fcmObjs)
        {
            for (IFxClusterMember fcmObj : fcmObjs)
            {
                if (null != fcmObj &&
                    fcmObj instanceof Cimom)
                {
                    Cimom cimom = (Cimom) fcmObj;
                    // Arrays.asList gives a fixed-size list backed by the returned array.
                    List<String> secURlsArray = Arrays.asList(cimom.getSecureURLs());
                    cimomUrls.add(secURlsArray);
                }
            }
        }
        return cimomUrls;
    }

    /** Starts the legacy poll tasks
     *
     * @param object
     */
    private void _startLegacySPThread(INaviObject object)
    {
        // Starts one task per SP with an empty CIMOM address, so each poll goes through the
        // subsystem and feature objects directly; unlike the non-legacy path, failures are logged
        // here and never reach init().
        try
        {
            if (null != object)
            {
                INaviValue valSPDevices[] = object.associators("EV_HasHostConnection", "", new String[]
                    {
                        "HostName", "DeviceName"
                    });

                //Convert to Naviobject array
                INaviObject[] objSPDevices = CIMAPI.NaviValuesToNaviObjects(valSPDevices);

                for (int i = 0; i < objSPDevices.length; i++)
                {
                    INaviObject objSP = objSPDevices[i];
                    if (null != objSP)
                    {
                        String sDevicename = "";
                        String sHostname = "";

                        INaviValue value = SWInstallHelper.getPropertyValue(objSP, "DeviceName");

                        if (null != value)
                        {
                            sDevicename = value.getAsString();
                        }

                        value = SWInstallHelper.getPropertyValue(objSP, "HostName");
                        if (null != value)
                        {
                            sHostname = value.getAsString();
                        }

                        pollSPAndGetStatus pollSP;
                        String sCimomURL = "";
                        pollSP = new pollSPAndGetStatus(object,
                                sDevicename,
                                sHostname,
                                sCimomURL);
                        timerTask(pollSP);
                    } //end if NULL != objSP
                } //end for
            }
        }
        catch (NaviAPIException e)
        {
            SMS.log(_pw, e);
            JNfxLog.ERROR("Exception occurred: " + e, "NDUCalls:startLegacySPThread");
        }
        catch (Exception e)
        {
            SMS.log(_pw, e);
            JNfxLog.ERROR("Exception occurred: " + e, "NDUCalls:startLegacySPThread");
        }
    }

    /**
     * Creates and schedules the Timer for one task. It is synchronized so that the timer and task
     * are appended to their two lists as a pair.
     */
    private synchronized void timerTask(final pollSPAndGetStatus pollSP)
    {
        // The timer thread is named after the target address, which is empty for legacy tasks.
        final Timer timer = new Timer("pollSPAndGetStatus[" + pollSP._sCimomIP + "]");

        final TimerTask task = new TimerTask()
        {
            // Per-task flag: the handler can only be installed from inside run, on the Timer's own
            // thread.
            boolean bInitialize = true;
            public void run()
            {
                if (bInitialize)
                {
                    Thread.currentThread().setUncaughtExceptionHandler(uncaughtExHandler);
                    bInitialize = false;
                }

                try
                {
                    pollSP.getOperationStatus();
                    // Reads the shared flag right after this task's own poll. The flag may come
                    // from another task, so a completion reported anywhere stops each timer on its
                    // next tick.
                    if (_dS.bInstallCompleted)
                    {
                        timer.cancel();
                    }
                }
                catch (Exception e)
                {
                    SMS.log(_pw, _dS.toString(), "NDUCalls.timerTask()");
                    SMS.log(_pw, e);
                }
            }
        };
        // Added before scheduling, so a restart or cancel that runs after this method sees the
        // timer.
        _timerList.add(timer);

        // The first run starts at once, then repeats POLL_INTERVAL after each run starts,
        // following Timer's fixed-delay scheduling.
        timer.schedule(task, 0, POLL_INTERVAL);
        _pollTasks.add(pollSP);
    }

    /**
     * Stops all the thread timer tasks
     */
    public synchronized void timerCancel()
    {
        // Index i pairs each timer with its task. Cancelling does not stop a tick already running,
        // but stopTask keeps its timeout dialog from showing.
        if (_timerList != null)
        {
            for (int i = 0; i < _timerList.size(); i++)
            {
                Timer timer = _timerList.get(i);
                timer.cancel();

                pollSPAndGetStatus pollSP = _pollTasks.get(i);
                pollSP.stopTask();
            }
            _timerList.clear();
            _pollTasks.clear();
        }
    }

    /** Set the offline install
     *
     * @param bIsOfflineInstall
     */
    public void setOfflineInstall(boolean bIsOfflineInstall)
    {
        // Read on every failed poll, so a change takes effect on the next timeout check.
        _bIsOfflineInstall = bIsOfflineInstall;
    }

    /** Get operation string
     *
     * @param operationName
     * @return
     */
    private String _getOperationAsString(int operationName)
    {
        // default to not available; 0 means no operation
        String Operation = _rscMgr.getString("NDU_PROGRESS_INFO_UNAVIALABLE");

        // For example, 4 gives the install string, 5 uninstall, 1 commit and 2 revert, while any
        // other non-zero code such as 3 gives the unknown string.
        if (operationName != 0)
        {
            switch (operationName)
            {
                case 4:
                    Operation = _rscMgr.getString("NDU_STR_INSTALL");
                    break;
                case 5:
                    Operation = _rscMgr.getString("NDU_STR_UNINSTALL");
                    break;
                case 1:
                    Operation = _rscMgr.getString("NDU_STR_COMMIT");
                    break;
                case 2:
                    Operation = _rscMgr.getString("NDU_STR_REVERT");
                    break;
                default:
                    Operation = _rscMgr.getString("NDU_STR_UNKNOWN");
            }
        }

        return Operation;
    }

    /** Retrieve the information
     *
     * @param naviObjSubsys
     * @return
     * @throws Exception
     */
    private INaviObject _getNDUFeature(INaviObject naviObjSubsys) throws Exception
    {
        // Tries up to NDU_FEATURE_RETRY_COUNT times, sleeping between attempts but not after the
        // last one; a null result without an exception is also retried.
        INaviObject nduFeature = null;
        Exception exTmp = null;

        for (int i = 0; i < NDU_FEATURE_RETRY_COUNT; i++)
        {
            try
            {
                nduFeature = _nduHelper.getNDUFeature(naviObjSubsys);
                // NDUFeature is not null
                if (null != nduFeature)
                {
                    // A success discards any exception from an earlier attempt.
                    exTmp = null;
                    break;
                }
            }
            catch (Exception ex)
            {
                SMS.log(_pw, ex);
                JNfxLog.ERROR("Exception occurred: " + ex, "NDUCalls:parseReturnValues:_getNDUFeature()");
                // Only a success clears this. If attempt 5 throws and attempt 6 returns null
                // without error, attempt 5's exception is still thrown.
                exTmp = ex;
            }

            // Keeps retrying until no more retry
            if (i + 1 < NDU_FEATURE_RETRY_COUNT)
            {
                try
                {
                    // An interrupt during the sleep is logged and the loop goes on to the next
                    // attempt.
                    Thread.sleep(NDU_FEATURE_RETRY_INTERVAL);
                }
                catch (InterruptedException ex)
                {
                    SMS.log(_pw, ex);
                    JNfxLog.ERROR("Exception occurs: " + ex.toString(), "NDUCalls:parseReturnValues:_getNDUFeature()");
                }
            }
        }

        // last attempt failed with an exception
        if (exTmp != null)
        {
            throw exTmp;
        }

        // Null here means every attempt returned null without an exception; init() turns that into
        // its own exception.
        return nduFeature;
    }

    /** Set the printwriter
     *
     * @param pw
     */
    public void setPrintWriter(PrintWriter pw)
    {
        // Used by every later SMS.log call from this object and its poll tasks.
        _pw = pw;
    }

}// end of NDUCalls class
