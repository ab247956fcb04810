/*
 * Starts a diagnostic collection through a NaviTool looked up by name: "RSPC" for the CHECK_RECENT
 * type, otherwise "HCK". It adds the current scope to the input parameters and logs them, then
 * starts the tool. When the parameter object asks for monitoring, the caller's callback is wrapped
 * in a TimeoutMonitor. The monitor counts seconds with a Swing timer, can report time-based
 * progress, and asks the user whether to keep waiting when time runs out. It also lets only the
 * first completion or error reach the caller's callback.
 */
package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INaviTool;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.NaviToolCallBackAdapter;
import com.emc.navisphere.service.svccommon.events.Healthcheck.HCKProgressEvent;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.NaviToolsManager;
import com.emc.services.scopeservice.IFxScope;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class DiagInfoCol {
    private SPCollectParam _spCollectParam = null;
    private INaviToolCallback _callBack = null;
    /**
     * Replaced on each monitored start; cancel acts only on the most recent monitor.
     */
    private TimeoutMonitor _monitor = null;
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(DiagInfoCol.class.getName());
    private INaviTool _healthCheck = null;


    public DiagInfoCol(SPCollectParam spCollectParam,
                       INaviToolCallback callBack
    ) {
        _spCollectParam = spCollectParam;
        _callBack = callBack;
    }

    public void start(boolean engMode, IFxScope scope) throws NaviToolException {
        NaviToolsManager navitoolMgr = NaviToolsManager.getInstance();
        // A missing tool is logged and reported as a NullPointerException rather than a
        // NaviToolException.
        if (_spCollectParam.getType() == SPCollectParam.SPCollectType.CHECK_RECENT) {
            _healthCheck = navitoolMgr.getNaviTool("RSPC");
            if (_healthCheck == null) {
                _logger.error("Failed to initialize INaviTool IRecentSPcollectTool.");
                throw new NullPointerException();
            }
        } else {
            _healthCheck = navitoolMgr.getNaviTool("HCK");
            if (_healthCheck == null) {
                _logger.error("Failed to initialize INaviTool IHealthcheckTool.");
                throw new NullPointerException();
            }
        }

        // Appends CurrentScope to the list returned by getInputParam before the list is passed to
        // the tool.
        ParamArrayList param = _spCollectParam.getInputParam();
        param.add(new Param("CurrentScope", scope));
        boolean useTimer = _spCollectParam.needMonitor();

        StringBuilder builder = new StringBuilder("using params: ");
        // Only INaviActualParameter entries are written to the log line; other entries in the list
        // are skipped.
        for (Object parameter : param) {
            if (parameter instanceof INaviActualParameter) {
                INaviActualParameter actualParam = (INaviActualParameter) parameter;
                builder.append("name = ").append(actualParam.getName()).append(" value = ").append(actualParam.getValue()).append(", ");
            }
        }
        _logger.warning("Start diagnostic collection cimom call");
        _logger.warning(builder.toString());

        if (useTimer) {
            // Stops the previous monitor's timer before it is replaced, so two timers are never
            // counting for this collector at once.
            if (_monitor != null) {
                cancel();
            }

            _monitor = new TimeoutMonitor(_spCollectParam.getTimeoutValueInSec(),
                    engMode,
                    _callBack,
                    _spCollectParam.needInternalTimerProgressNotify(),
                    _healthCheck
            );
            // The timer starts before the tool, so elapsed time counts from the moment the call is
            // made.
            _monitor.startTimer();
            _healthCheck.start(param, _monitor);
        } else {
            _healthCheck.start(param, _callBack);
        }
    }

    /**
     * Only stops the monitor's timer; it neither stops the backend tool nor notifies the callback.
     */
    public void cancel() {
        if (_monitor != null) {
            _monitor.stopTimer();
        }
    }

    /**
     * Sits between the tool and the caller's callback, forwarding start and (optionally) progress,
     * and passing on only the first completion or error.
     */
    private static class TimeoutMonitor implements INaviToolCallback {
        private JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
        private INaviToolCallback _externalCallBack = null;
        private boolean _notified = false;
        private Timer _timer = null;
        /**
         * Timer period in milliseconds; each tick adds one to _elapseTime, so elapsed time and the
         * deadline are in seconds.
         */
        private static final int UPDATE_FREQUENCY = 1000;
        private long _elapseTime = 0;
        /**
         * Current deadline in seconds; it starts at the timeout and grows by _timeoutVal each time
         * the user chooses to keep waiting.
         */
        private long _maxValue = 0;
        private long _timeoutVal = 0;
        private boolean _engMode;
        private boolean _useInternalProgressCalculator = true;
        private INaviTool _healthCheck;
        private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());


        public TimeoutMonitor(long timeoutInSeconds,
                              boolean isEngMode,
                              INaviToolCallback externalCallBack,
                              boolean useInternalProgressCalculator,
                              INaviTool healthCheck) {
            _timeoutVal = timeoutInSeconds;
            _maxValue = timeoutInSeconds;
            _engMode = isEngMode;
            _healthCheck = healthCheck;

            // A null external callback is replaced by an adapter, so forwarding below never needs
            // a null check.
            if (externalCallBack == null){
                _externalCallBack = new NaviToolCallBackAdapter();
            } else {
                _externalCallBack = externalCallBack;
            }

            _useInternalProgressCalculator = useInternalProgressCalculator;
        }

        public void notifyComplete(boolean success, Object result) {
            _logger.warning("Complete diagnostic collection cimom call");

            // Completion and error share the _notified guard, so whichever arrives first is
            // forwarded and later ones are dropped.
            if (_checkNotified()) {
                return;
            }
            stopTimer();
            _externalCallBack.notifyComplete(success, result);
        }

        public void notifyError(Object error) {
            _logger.error("Error occurs in diagnostic collection cimom call");
            if (_checkNotified()) {
                return;
            }
            stopTimer();
            _externalCallBack.notifyError(error);
        }

        public void notifyProgress(Object progress) {
            // With the internal calculator on, the tool's own progress is discarded, and only the
            // timer-based events from _calcProgressAndNotify reach the callback.
            if (_useInternalProgressCalculator){
               //ignore progress
            } else {
                _externalCallBack.notifyProgress(progress);
            }
        }

        public void notifyStart(Object start) {
            _externalCallBack.notifyStart(start);
        }

        public void startTimer() {
            // javax.swing.Timer runs this action on the event dispatch thread once per
            // UPDATE_FREQUENCY.
            Action action = new AbstractAction() {
                public void actionPerformed(ActionEvent actionEvent) {
                    //update elapse time and check if timeout
                    _elapseTime++;
                    // With a 300 s timeout, ticks 1 to 299 report progress and tick 300 triggers
                    // the timeout dialog.
                    if (_elapseTime >= _maxValue) {
                        //time out has come up, notify jobs
                        _handleTimeout();
                    } else {
                        //notify progress
                        _calcProgressAndNotify();
                    }
                }
            };

            _timer = new Timer(UPDATE_FREQUENCY, action);
            _timer.start();
        }

        public void stopTimer() {
            // The stop is queued onto the event dispatch thread, because completion or error may
            // be reported from another thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (_timer != null &&
                            _timer.isRunning()) {
                        _timer.stop();
                    }
                }
            });
        }

        /**
         * Synchronized test-and-set: the first caller gets false and marks the monitor notified;
         * every later caller gets true.
         */
        private synchronized boolean _checkNotified() {
            if (_notified) {
                return _notified;
            } else {
                _notified = true;
                return false;
            }
        }

        private void _calcProgressAndNotify() {
            long remainToSeconds = _maxValue - _elapseTime;
            // Integer arithmetic truncates: with elapsed 45 and max 60, this gives 75% and 15 s
            // remaining; after one extension to 120, elapsed 61 gives 50%.
            int percentCompleted = (int) ((_elapseTime * 100) / _maxValue);
            if (_useInternalProgressCalculator) {
                HCKProgressEvent event = new HCKProgressEvent(this, percentCompleted, 0, remainToSeconds);
                _externalCallBack.notifyProgress(event);
            }
        }

        private void _handleTimeout() {
            String title = _rscMgr.getString("WIZARD_DIAG_INFO_COL_TIMEOUT_TITLE"); //NOI18N
            String msg;
            if (_engMode) {
                msg = _rscMgr.getString("WIZARD_DIAG_INFO_COL_TIMEOUT_ENG_MSG"); //NOI18N
            } else {
                msg = _rscMgr.getString("WIZARD_DIAG_INFO_COL_TIMEOUT_MSG"); //NOI18N
            }

            int result = JNfxMessageBox.showConfirmationMessage2(msg, title);
            // Continuing extends the deadline by one more timeout period, while elapsed time keeps
            // counting from its current value.
            if (result == 16) {
                //continue
                _maxValue += _timeoutVal;
            } else {
                //stop the collection at the backend first
                if (_healthCheck != null) {
                    _healthCheck.stop();
                    _logger.info("Stopped collecting diagnostic at backend"); //NOI18N
                }
                // Reports the timeout as an error to the external callback.
                _notifyTimeout();
            }
        }

        private void _notifyTimeout() {
            String msg;
            if (_engMode) {
                msg = _rscMgr.getString("WIZARD_DIAG_INFO_COL_TIMEOUT_ENG_EXIT"); //NOI18N
            } else {
                //get service provider name
                String providerName = RegCustomdata.getInstance().getServiceProviderName();
                Object[] msgArgs = {providerName};
                String template = _rscMgr.getString("WIZARD_DIAG_INFO_COL_TIMEOUT_EXIT"); //NOI18N
                MessageFormat msgFormator = new MessageFormat(template);
                msg = msgFormator.format(msgArgs);
            }
            SVCErrorEvent event = new SVCErrorEvent(this, 15);
            event.addRelatedObject(msg);
            // Routed through this monitor's own notifyError, so the timer stops and the _notified
            // guard applies; if completion was already reported, this timeout error is dropped.
            notifyError(event);
            _logger.warning("The operation doesn't finish at the given time, sending a timeout notify."); //NOI18N
        }
    }
}
