package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.SMSDialog;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.LocalizeOperationResult;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SMSStep;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Software Maintenance Status: monitors the NDU operation of a storage system. NDUCalls polls
 * the SPs into the DataStore; this class builds the progress, normal and detail views on top of
 * it and answers the status questions of the wizard steps, the SMS dialog and the headless
 * monitors (PUChecker, NduOperationMonior).
 */
public class SMS {
    /**
     * Null until the first poll has delivered the NDU step list.
     */
    public DataStore _dS = null;

    private INaviObject _subsys = null;
    private Object _parent = null;
    private JNfxResourceManager _rscMgr = null;
    private PrintWriter _pw = null;
    private NDUCalls _nduCalls = null;
    private NormalMode _nM = null;
    private NormalMode _expressNM = null;
    private DetailMode _dM = null;
    private ProgressMode _pM = null;
    private JPanel _jMainPanel = null;
    private JPanel _normalAndDetailContainer = null;
    private JCheckBox _jShowSteps = null;
    private Timer _swingTimer = null;
    private volatile boolean _nduInitError = false;
    private volatile boolean _cleanedUp = false;
    private boolean _completionHandled = false;

    /**
     * Refresh period of the views; the elapsed and remaining times count in seconds.
     */
    private static final int REFRESH_INTERVAL = 1000;

    public SMS(INaviObject subsys, SMSStep parent) throws Exception {
        this(subsys, (Object) parent, false);
    }

    public SMS(INaviObject subsys, SMSDialog parent) throws Exception {
        this(subsys, (Object) parent, false);
    }

    /**
     * Headless monitor: no parent, and ignoreWarningDlg true keeps the poll timeout dialog away.
     */
    public SMS(INaviObject subsys, boolean ignoreWarningDlg) throws Exception {
        this(subsys, null, ignoreWarningDlg);
    }

    private SMS(INaviObject subsys, Object parent, boolean ignoreWarningDlg) throws Exception {
        _subsys = subsys;
        _parent = parent;
        _rscMgr = new JNfxResourceManager("SWInstall");
        _pw = _openLog();
        _jMainPanel = new JPanel(new BorderLayout());
        _setMessage(_rscMgr.getString("SMS_RETRIEVING_DATA"));

        // The history dialog shows an operation that may have ended long ago, so its first
        // sub-step is monitored; a wizard or monitor starts right after the NDU call.
        final DataStore dS = new DataStore(_rscMgr, _pw, subsys, !(parent instanceof SMSDialog));
        _nduCalls = new NDUCalls(subsys, dS, _rscMgr, ignoreWarningDlg);
        _nduCalls.setPrintWriter(_pw);
        if (parent instanceof SMSStep) {
            _nduCalls.setOfflineInstall(((SMSStep) parent).isOfflineInstall());
        }

        // NDUCalls.init retries the NDU feature for up to minutes, so it runs off the caller.
        Thread initThread = new Thread("SMS init") {
            public void run() {
                _init(dS);
            }
        };
        initThread.setDaemon(true);
        initThread.start();
    }

    /**
     * Starts polling and waits for the first step list, which the poll task announces with
     * notify on the DataStore.
     */
    private void _init(DataStore dS) {
        try {
            _nduCalls.init();
            synchronized (dS) {
                while (!_cleanedUp && dS.naviSteps == null && !dS.pollingTimeout) {
                    dS.wait(NDUCalls.POLL_INTERVAL);
                }
                if (_cleanedUp) {
                    return;
                }
                if (dS.naviSteps == null || dS.subSteps == null) {
                    throw new Exception("No NDU step list received");
                }
                dS.initAfterNDUCall();
            }
            _dS = dS;
        } catch (Exception e) {
            log(_pw, e);
            JNfxLog.ERROR("Exception occurred: " + e, "SMS._init()");
            _nduInitError = true;
        }
        if (_parent == null) {
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (_cleanedUp) {
                    return;
                }
                if (_nduInitError) {
                    _setMessage(_rscMgr.getString("SMS_ERROR_INITING"));
                    _setParentWaitCursor(false);
                    if (_parent instanceof SMSStep) {
                        ((SMSStep) _parent).setButtonsEnabled(true);
                    }
                } else {
                    _populateGUI();
                }
            }
        });
    }

    private void _populateGUI() {
        _pM = new ProgressMode(_dS, _rscMgr);
        _pM.setPrintWriter(_pw);
        _pM.populateGUI();
        _nM = new NormalMode(_dS, _rscMgr);
        _nM.setPrintWriter(_pw);
        _nM.setHistoryMode(_parent instanceof SMSDialog);
        _nM.refreshGUI();
        _dM = new DetailMode(_dS, _rscMgr);
        _dM.setPrintWriter(_pw);
        _dM.populateGUI();

        _normalAndDetailContainer = new JPanel(new BorderLayout());
        _normalAndDetailContainer.add(_nM.getPanel(), BorderLayout.CENTER);
        _jShowSteps = new JCheckBox(_rscMgr.getString("SHOW_STEPS"));
        _jShowSteps.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _normalAndDetailContainer.removeAll();
                if (_jShowSteps.isSelected()) {
                    _dM.refreshGUI();
                    _normalAndDetailContainer.add(_dM.getPanel(), BorderLayout.CENTER);
                } else {
                    _normalAndDetailContainer.add(_nM.getPanel(), BorderLayout.CENTER);
                }
                _normalAndDetailContainer.revalidate();
                _normalAndDetailContainer.repaint();
            }
        });
        JSplitPane jsp = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, _pM.getPanel(),
                _normalAndDetailContainer);
        _jMainPanel.removeAll();
        _jMainPanel.add(jsp, BorderLayout.CENTER);
        _jMainPanel.add(_jShowSteps, BorderLayout.SOUTH);
        updateSMSPanel();
        _setParentWaitCursor(false);

        _swingTimer = new Timer(REFRESH_INTERVAL, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _refresh();
            }
        });
        _swingTimer.start();
        _refresh();
    }

    /**
     * Periodic view update; after completion the views are refreshed once more and the timer
     * stops.
     */
    private void _refresh() {
        boolean completed = getInstallCompleted();
        _pM.refreshGUI();
        _nM.refreshGUI();
        if (_jShowSteps.isSelected()) {
            _dM.refreshGUI();
        }
        if (_parent instanceof SMSStep && !_jMainPanel.isShowing()) {
            ((SMSStep) _parent).setTitleOfStep(getpercentCompleted());
        }
        if (completed && !_completionHandled) {
            _completionHandled = true;
            _swingTimer.stop();
            if (_parent instanceof SMSStep) {
                ((SMSStep) _parent).setButtonsEnabled(true);
            }
        }
    }

    private void _setMessage(String text) {
        JLabel label = new JLabel(text);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        addToSMSPanel(label);
    }

    private void _setParentWaitCursor(boolean wait) {
        if (_parent instanceof SMSStep) {
            ((SMSStep) _parent).setWaitCursor(wait);
        } else if (_parent instanceof SMSDialog) {
            ((SMSDialog) _parent).setWaitCursor(wait);
        }
    }

    /**
     * The log goes to SMS.log in the Logs location of the SMS repository; without it, logging
     * is skipped.
     */
    private PrintWriter _openLog() {
        try {
            File dir = new File(SMSRepositoryUtility.getWorkingLocation("Logs"));
            dir.mkdirs();
            return new PrintWriter(new FileWriter(new File(dir, "SMS.log"), true));
        } catch (Exception e) {
            JNfxLog.ERROR("SMS log cannot be opened: " + e, "SMS._openLog()");
            return null;
        }
    }

    public static void log(PrintWriter pw, String msg, String source) {
        if (pw == null) {
            return;
        }
        synchronized (pw) {
            pw.println(new Date() + " [" + source + "] " + msg);
            pw.flush();
        }
    }

    public static void log(PrintWriter pw, Throwable t) {
        if (pw == null) {
            return;
        }
        synchronized (pw) {
            pw.println(new Date() + " " + t);
            t.printStackTrace(pw);
            pw.flush();
        }
    }

    public JPanel getPanel() {
        return _jMainPanel;
    }

    public void addToSMSPanel(Component comp) {
        _jMainPanel.removeAll();
        _jMainPanel.add(comp, BorderLayout.CENTER);
        updateSMSPanel();
    }

    public void updateSMSPanel() {
        _jMainPanel.revalidate();
        _jMainPanel.repaint();
    }

    /**
     * Stops the views and the poll tasks; a pending initialization gives up.
     */
    public void cleanUp() {
        _cleanedUp = true;
        if (_swingTimer != null) {
            _swingTimer.stop();
        }
        _nduCalls.timerCancel();
        if (_pw != null) {
            _pw.close();
        }
    }

    public boolean hasNduInitError() {
        return _nduInitError;
    }

    public boolean getInstallCompleted() {
        DataStore dS = _dS;
        if (dS == null) {
            return false;
        }
        synchronized (dS) {
            return dS.bInstallCompleted;
        }
    }

    /**
     * Success means the operation ended with every NDU step completed.
     */
    public boolean getInstallationStatus() {
        DataStore dS = _dS;
        if (dS == null) {
            return false;
        }
        synchronized (dS) {
            return dS.bInstallCompleted && dS.stepsCompleted == dS.getNumberOfSteps();
        }
    }

    public boolean getErrorStatus() {
        DataStore dS = _dS;
        if (dS == null) {
            return _nduInitError;
        }
        synchronized (dS) {
            return dS.pollingTimeout || dS.bErrorDuringOperation
                    || (dS.bInstallCompleted && dS.stepsCompleted != dS.getNumberOfSteps());
        }
    }

    public int getStepsCompleted() {
        DataStore dS = _dS;
        return dS == null ? 0 : Math.max(dS.stepsCompleted, 0);
    }

    /**
     * Names of the NDU steps, or null while they are not known.
     */
    public String[] getSteps() {
        DataStore dS = _dS;
        if (dS == null) {
            return null;
        }
        String[] names = dS.getNamesOfAllSteps();
        return names.length == 0 ? null : names;
    }

    /**
     * First package of the operation, as reported by the array.
     */
    public String getInstallBundleName() {
        DataStore dS = _dS;
        if (dS == null || dS.sWUsedValues == null || dS.sWUsedValues.length == 0) {
            return "";
        }
        return dS.sWUsedValues[0];
    }

    public String getpercentCompleted() {
        return _pM != null ? _pM.getPercentComplete() : "0%";
    }

    public int getExpressStepProgress() {
        return _pM != null ? _pM.getProgressOperationPercentComplete() : 0;
    }

    public int getExpressSubStepProgress(int index) {
        return _pM != null ? _pM.getProgressSubStepPercentComplete() : 0;
    }

    public String getTimeRemainingInSubStep() {
        DataStore dS = _dS;
        return dS == null ? "" : dS.tLStep;
    }

    /**
     * A second normal view for the express install page, built once the data is known.
     */
    public JScrollPane getNormalModeExpressComponent() {
        if (_expressNM == null && _dS != null) {
            _expressNM = new NormalMode(_dS, _rscMgr);
            _expressNM.setPrintWriter(_pw);
            _expressNM.refreshGUI();
        }
        return _expressNM == null ? null : _expressNM.getPanel();
    }

    public void paintNormalModeExpress() {
        if (_expressNM == null) {
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _expressNM.refreshGUI();
            }
        });
    }

    /**
     * Milliseconds left in the operation. 0 means completed successfully, -1 the monitor could
     * not start, -2 no estimate yet, -3 the operation failed or the estimate could not be
     * computed, -4 the polling timed out.
     */
    public long getEstimatedCompleteTime() {
        if (_nduInitError) {
            return -1L;
        }
        DataStore dS = _dS;
        if (dS == null) {
            return -2L;
        }
        try {
            synchronized (dS) {
                if (dS.pollingTimeout) {
                    return -4L;
                }
                if (dS.bInstallCompleted) {
                    return getInstallationStatus() ? 0L : -3L;
                }
                long left = dS.getEstimatedOverallTime() - dS.getOverallProgress();
                return Math.max(left, 1L);
            }
        } catch (Exception e) {
            log(_pw, e);
            return -3L;
        }
    }

    /**
     * The operation result of the array in the user's language.
     */
    public String getNDULocalizedResult() {
        DataStore dS = _dS;
        String result = (dS == null || dS.result == null) ? "" : dS.result.trim();
        if (result.length() == 0) {
            return _rscMgr.getString("NDU_PROGRESS_INFO_UNAVIALABLE");
        }
        try {
            return new LocalizeOperationResult().getLocalizedOperationString(result);
        } catch (Exception e) {
            JNfxLog.ERROR("LocalizeOperationResult could not be initialized", "SMS.getNDULocalizedResult()");
            return result;
        }
    }
}
