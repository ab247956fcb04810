/*
 * Runs the processor utilization check step of the software install wizard. While a diagnostic
 * tool installs, it shows a progress card. It then charts per-SP utilization samples until the
 * check passes, fails or errors, and picks the next wizard state from the result. A PUChecker held
 * in the shared PumpInfo reports time left, sample batches and errors through an IPUListener. Each
 * callback is moved onto the Swing event thread and lands in onNduProgress, onDataReceived,
 * onInitError or onCollectionError. The _checkCompleted flag ties these together: once a result or
 * error is recorded, later data and errors are ignored until updateDisplay resets it, and an inner
 * express-install handler polls the flag with a timer.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus.EventButtonBuilder;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.PumpInfo;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck.IPUListener;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck.PUCheckException;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck.PUChecker;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck.PUConfiguration;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck.PUResult;
import com.emc.navisphere.gui.plugins.siw.common.ArchAbacus;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.siw.common.CustomizedChartBuilder;
import com.emc.navisphere.gui.plugins.siw.common.FlareRevUtility;
import com.emc.navisphere.gui.plugins.siw.common.ui.AlignedLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.FontFactory;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.gui.plugins.utilities.ResourceUtil;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

public class PumpCheckStep extends JNfxWizardStep
{
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("PUMP");
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(PumpCheckStep.class.getName());
    private static final int MAX_UTILIZATION = 100; // PUMP is percentage based;  100 is the max percentage
    private static int XAXIS_TICK_INTERVAL; // # of samples
    private static int XAXIS_TICK_LENGTH; // # of ticks
    private static int XAXIS_SCALE_INTERVAL; // time length of each interval
    private static final int YAXIS_TICK_INTERVAL = 20;
    private static final int YAXIS_TICK_LENGTH = 5;

    static {
        // calculate the max ticks in x axis
        int ticklen=12, ticksize=PumpInfo.DATA_LENGTH-1;
        // Searches downward from 12 for the largest tick count that divides the number of sample
        // gaps evenly, so every tick spans a whole number of samples; 1 divides anything, so the
        // fields are always set. For example, 60 gaps gives 12 ticks of 5 samples, while 49 gaps
        // falls through to 7 ticks of 7. The scale interval below turns the sample period into
        // seconds per tick: a 300000 ms period over 12 ticks labels the ticks 25 s apart.
        for (; ticklen>0; --ticklen) {
            if ( (ticksize % ticklen)==0 ){
                XAXIS_TICK_LENGTH = ticklen;
                XAXIS_TICK_INTERVAL = ticksize/ticklen;
                break;
            }
        }

        // calculate the interval in x axis
        XAXIS_SCALE_INTERVAL = (int) (PUConfiguration.getInstance().getSamplePeriod()/1000L/XAXIS_TICK_LENGTH);
    }

    /**
     * Set by setDataModel. jbInit reads it at once, so the data model must be in place before the
     * step is built; otherwise the exception is caught and logged and no panels are built.
     */
    private SwInstallWizardData _data = null;

    /**
     * Switches the center area between the "progress" card, shown while the diagnostic tool
     * installs, and the "check" card with the chart and result.
     */
    private CardLayout _contentCard = new CardLayout();
    private JPanel _contentPanel = new JPanel(_contentCard);
    // Message Panel
    private Box _checkPanel;
    private AlignedLabel _estimateTimeLabel2 = new AlignedLabel(_rscMgr
            .getString("PUMP_CHECK_EST_TIME_TO_COMPLETE_CALCULATING_LABEL"), AlignedLabel.LEFT, 3);
    /**
     * Tells the user where Next will lead. The skip checkbox, the error handlers and a completed
     * check rewrite it, and updateDisplay clears it.
     */
    private AlignedLabel _navigationLabel = new AlignedLabel("", AlignedLabel.LEFT, 3);
    private AlignedLabel _checkStatusLabel;
    private AlignedLabel _errorLabel1, _errorLabel2;
    /**
     * Hidden by updateDisplay. It is shown after an init error when fixed pump tasks exist, or
     * after any collection error; getNext reads it only when the result is neither PASS nor FAIL.
     */
    private JCheckBox _gotoSummary;
    private Box _nduErrorPanel;
    private CustomizedChartBuilder _puChart;
    private JPanel _graphPane;
    private ImageIcon _checkingIcon, _successIcon, _failureIcon;
    private JLabel _statusIcon = new JLabel();

    // for PUMP
    private boolean _puCheckInitialized = false;
    private IPUListener _puListener;
    /**
     * True once a result or an error has been recorded. It stops checkProcessorUtilization from
     * re-evaluating, makes onError ignore later errors, and is what the express timer polls;
     * updateDisplay sets it back to false.
     */
    private boolean _checkCompleted;
    private PumpInfo _pumpInfo;

    private MyExpressInstallHandler _expressHandler;
    /**
     * Config entry whose flareRev and hwModel attributes list the platforms isPumpSupported
     * accepts.
     */
    private static String PUMP_CONFIG_ENTRY = "PumpSupportedPlatforms";
    private ProgressPanel _retrievingProgress;

    /**
     * Builds both cards and the bottom navigation area. The chart itself is created later by
     * initPumpCheck, inside _graphPane, which is given a fixed 240-pixel height here.
     */
    protected void jbInit()
    {
        try
        {
            _pumpInfo = _data.getPumpInfo();

            this.setLayout(new BorderLayout());

            // bottom status panel
            Box bottomPanel= Box.createVerticalBox();
            this.add(bottomPanel, BorderLayout.SOUTH);
            
            _gotoSummary = new JCheckBox(_rscMgr.getString("PUMP_CHECK_SKIP_TO_SUMMARY_LABEL"));
            _gotoSummary.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // indicate user's intention
                    if (_gotoSummary.isSelected()) {
                        _navigationLabel.setText(_rscMgr.getString("PUMP_CHECK_NEXT_TO_SUMMARY_LABEL"));
                    } else {
                        // With the box cleared, the label depends on whether a result or error was
                        // recorded: Next then either continues or retries the check.
                        if(_checkCompleted) {
                            _navigationLabel.setText(_rscMgr.getString("PUMP_CHECK_NEXT_LABEL"));
                        } else {
                            _navigationLabel.setText(_rscMgr.getString("PUMP_CHECK_NEXT_RETRY_LABEL"));
                        }
                    }
                    
                }
            });
            Box leftBox = Box.createHorizontalBox();
            leftBox.add(_gotoSummary);
            leftBox.add(Box.createHorizontalGlue());
            
            bottomPanel.add(leftBox);
            bottomPanel.add(_navigationLabel);

            // center layout
            this.add(_contentPanel, BorderLayout.CENTER);

            // ////////////////////////////////////////////////////////////////////////
            // install diagtool
            Box retrievingPanel = Box.createVerticalBox();
            retrievingPanel.add(new AlignedLabel(_rscMgr
                    .getString("PUMP_CHECK_DESCRIPTION")));
            retrievingPanel.add(Box.createRigidArea(new Dimension(0, 20)));
            _retrievingProgress = new ProgressPanel(_rscMgr.getString("PUMP_CHECK_INSTALL_DIAG_TOOL_PROGRESS_TITLE"),
                    _rscMgr.getString("PUMP_CHECK_EST_TIME_CALCULATING_LABEL"), true, ProgressPanel.Layout.INPLACE);
            retrievingPanel.add(_retrievingProgress);
            _nduErrorPanel = Box.createVerticalBox();
            _errorLabel1 = new AlignedLabel("");
            retrievingPanel.add(Box.createRigidArea(new Dimension(0, 20)));
            retrievingPanel.add(_errorLabel1);
            // Must run before _nduErrorPanel is added two lines below, because it replaces the
            // field with a new horizontal box. The vertical box created above is never added.
            initNduFailurePanel();
            retrievingPanel.add(_nduErrorPanel);
            
            this._contentPanel.add(retrievingPanel, "progress");

            // /////////////////////////////////////////////////////////////////
            // graph
            _graphPane = new JPanel();
            TitledBorder border = new TitledBorder(_rscMgr
                    .getString("PUMP_CHECK_GRAPH_TITLE_LABEL"));
            border.setTitleFont(FontFactory.BOLD_FONT);
            _graphPane.setBorder(border);
            // A preferred width of 0 with an unlimited maximum width lets the box layout stretch
            // the chart across while holding its height at 240.
            _graphPane.setPreferredSize(new Dimension(0,240));
            _graphPane.setMaximumSize(new Dimension(Short.MAX_VALUE,240));

            _checkPanel = Box.createVerticalBox();
            this._checkPanel.add(_graphPane);
            _checkPanel.add(Box.createRigidArea(new Dimension(0, 10)));
            _checkPanel.add(_estimateTimeLabel2);
            _checkPanel.add(Box.createRigidArea(new Dimension(0, 10)));
            
            Box statusBox = Box.createHorizontalBox();
            this._checkPanel.add (statusBox);
            _checkStatusLabel = new AlignedLabel("", AlignedLabel.LEFT, 2);
            statusBox.add(_statusIcon);
            statusBox.add(_checkStatusLabel);
            _checkingIcon = _rscMgr.getIcon("INSTALL_RULES_RUNNING_ICON");
            _successIcon = _rscMgr.getIcon("INSTALL_RULES_SUCCESS_ICON");
            _failureIcon = _rscMgr.getIcon("INSTALL_RULES_ERROR_ICON");            
            
            this._errorLabel2 = new AlignedLabel("", AlignedLabel.LEFT, 3);
            
            _checkPanel.add(Box.createRigidArea(new Dimension(0, 10)));
            _checkPanel.add(_errorLabel2);
            _checkPanel.add(Box.createVerticalGlue());

            this._contentPanel.add(_checkPanel, "check");

            // express install
            this._expressHandler = new MyExpressInstallHandler();
            // Registers under a fixed key so the express install flow can drive this step through
            // getExpressStepStatus and startExpressStep.
            _data.addExpressInstallHandler("PumpCheckStep", this._expressHandler);            

        } catch (Exception ex)
        {
            _logger.exception(ex);
        }
    }
    
    private void initNduFailurePanel()
    {
        // Separate resource bundle that supplies the event-log label and the button texts.
        final JNfxResourceManager rscMgr = new JNfxResourceManager("SMSRsc");
        _nduErrorPanel = Box.createHorizontalBox();
        
        FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            List<EventButtonBuilder> eventButtons = new ArrayList<EventButtonBuilder>();
                
            // Runs off the event thread: wraps the wizard's subsystems, looks up the service
            // processors and makes one event-log button builder per SP. A null SP array leaves the
            // list empty.
            public Object doInBackground() {
                // build an event log button for each SP
                JEV_SPSubsystem siwSPSubsys = new JEV_SPSubsystem(_data.getSubsystems());
                JEV_SPDevice[] serviceProcessors = RuleHelper.getSPs(siwSPSubsys);

                if (serviceProcessors != null) // checking for NPE
                {
                    for (int i = 0 ; i < serviceProcessors.length ; ++i)
                        eventButtons.add(new EventButtonBuilder(serviceProcessors[i].getNaviObject(), rscMgr));
                }

                return null;
            }

            // Runs after the background work and adds a label, then one spaced button per SP. With
            // no SPs nothing is added and the panel stays empty.
            public void done()
            {
                if (!eventButtons.isEmpty()) { 
                    _nduErrorPanel.add (new JLabel(rscMgr.getString("NDU_PROGRESS_EVENT_LOG_LABEL")));
                    for (int i = 0 ; i < eventButtons.size() ; ++i) {
                        _nduErrorPanel.add (Box.createRigidArea(new Dimension(5, 0)));
                        _nduErrorPanel.add (eventButtons.get(i).getButton());
                    }
                    
                    _nduErrorPanel.add (Box.createHorizontalGlue());
                }
            }

        }; // swing worker
        worker.execute();
        
        // Stays hidden until onInitError reports an NDU failure; updateDisplay hides it again.
        _nduErrorPanel.setVisible(false);
    }

    /**
     * Rounds to a coarse readable duration. From two minutes up it gives whole minutes, plus 30
     * seconds when the leftover is at least 30. Between one and two minutes it gives one minute
     * plus the exact seconds, and below that seconds only. For example, 150000 and 179000 ms both
     * give 2 minutes 30, 145000 ms gives 2 minutes, 95000 ms gives 1 minute 35 and 42500 ms gives
     * 42 seconds.
     */
    private static String convertTime(long millis) {
        long seconds = millis/1000, a=0;
        if (seconds>=120){
            long minutes=seconds/60;
            if (seconds%60 >=30) {
                a = 30;
                return MessageFormat.format(_rscMgr.getString("PUMP_CHECK_TIME_MIN_AND_SEC"), minutes, a);
            }
            return MessageFormat.format(_rscMgr.getString("PUMP_CHECK_TIME_MINUTES"), minutes);
        }else if (seconds >=60){
            return MessageFormat.format(_rscMgr.getString("PUMP_CHECK_TIME_MIN_AND_SEC"), 1L, seconds-60);
        }else{
            return MessageFormat.format(_rscMgr.getString("PUMP_CHECK_TIME_SECONDS"), seconds);
        }
    }

    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    public void setDataModel(JNfxWizardData data)
    {
        // Casts to SwInstallWizardData, so any other data model type fails here with a
        // ClassCastException.
        _data = (SwInstallWizardData) data;
    }

    /**
     * Receives the installer's time left. Exactly 0 marks the end of installation: it switches to
     * the chart card and runs a first evaluation. Any other value only updates the progress text.
     */
    private void onNduProgress(long millis) {
        _retrievingProgress.setStatus(MessageFormat.format(_rscMgr.getString("PUMP_CHECK_EST_TIME_REMAINING_LABEL"), convertTime(millis)));

        if (millis==0) {
            _contentCard.show(_contentPanel, "check");
            checkProcessorUtilization();
        }
    }
    
    /**
     * Empty batches are dropped before counting, so the remainder and chart change only when
     * samples arrive. Otherwise the batch size goes to _pumpInfo.count, the samples are stored and
     * the check is re-evaluated.
     */
    public void onDataReceived(List<PUResult> result) {
        if (result.isEmpty()) {
            return;
        }
        
        // count process
        _pumpInfo.count(result.size());
        _pumpInfo.addPuData(result);
        
        checkProcessorUtilization();
    }
    
    /**
     * Shared first half of both error paths. It returns false without changing anything when a
     * result is already recorded, so a late error cannot overwrite a pass or fail. Otherwise it
     * records UNKNOWN, which makes getNext offer a retry or the summary, and re-enables the Back
     * and Next buttons that updateDisplay disabled.
     */
    private boolean onError(PUCheckException e) {
        
        if(_checkCompleted) return false;
        
        // check is done....
        _checkCompleted = true;
        _pumpInfo.setPuCheckResult(PumpInfo.PuCheckResult.UNKNOWN);
        _data.getWizardNavigator().setBackEnabled(true);
        _data.getWizardNavigator().setNextEnabled(true);
        
        _logger.exception(e);
        
        return true;
    }
    
    /**
     * Handles failures before sampling starts, on the progress card. It freezes the progress bar
     * at zero time left, shows the message, and shows the SP event-log buttons only when the
     * reason is an NDU failure.
     */
    private void onInitError(PUCheckException e) {
        
        if(!onError(e)) return;
        
        _retrievingProgress.pause();
        _retrievingProgress.setStatus(MessageFormat.format(_rscMgr.getString("PUMP_CHECK_EST_TIME_REMAINING_LABEL"), convertTime(0)));
        _errorLabel1.setText(ResourceUtil.formatToHtmlString(e.getMessage()));
        _errorLabel1.setVisible(true);
        _nduErrorPanel.setVisible(e.getReason()==PUCheckException.ERR_NDU_FAILURE);
        
        // need to browse previous page in some error case
        if (!_pumpInfo.getFixedPumpTasks().isEmpty()) {
            _gotoSummary.setVisible(true);
        }
        
        _navigationLabel.setText(_rscMgr.getString("PUMP_CHECK_NEXT_RETRY_LABEL"));
    }
    
    /**
     * Handles failures after sampling started, on the check card. It marks the check as unable to
     * complete, shows the message, zeroes the time estimate and always offers the skip-to-summary
     * box.
     */
    private void onCollectionError(PUCheckException e) {
        if(!onError(e)) return;
        
        _checkStatusLabel.setText(_rscMgr.getString("PUMP_CHECK_UNABLE_TO_CHECK_TITLE"));
        _statusIcon.setIcon(_failureIcon);

        _errorLabel2.setText(MessageFormat.format(_rscMgr.getString("PUMP_CHECK_ERROR_LABLE"), e.getMessage()));
        _errorLabel2.setVisible(true);
        
        _estimateTimeLabel2.setText(MessageFormat.format(_rscMgr
                .getString("PUMP_CHECK_EST_TIME_REMAINING_LABEL"), convertTime(0)));
        _gotoSummary.setVisible(true);

        _navigationLabel.setText(_rscMgr.getString("PUMP_CHECK_NEXT_RETRY_LABEL"));
    }

    private void checkProcessorUtilization() {
        if(_checkCompleted) return;

        // update the estimated time and the chart
        int remainder = _pumpInfo.getRemainder();
        // remainder counts the samples still due; multiplying by the sample interval gives the
        // time left. For example, 10 samples at 30000 ms shows 5 minutes.
        long millis = remainder*PUConfiguration.getInstance().getSampleInterval();
        _estimateTimeLabel2.setText(MessageFormat.format(
                _rscMgr.getString("PUMP_CHECK_EST_TIME_TO_COMPLETE_LABEL"), convertTime(millis)));
        // Redraws the chart from every stored sample on each call, not only from the new batch.
        _puChart.feedData(_loadData());

        // compute utilization
        PUResult last = _pumpInfo.getLastData();
        // With no sample yet, as on the first call after installation ends, only the estimate and
        // chart are updated.
        if (last==null) {
            return;
        }

        // Only the latest sample's average is judged, and only a value strictly above the
        // threshold fails. With a threshold of 50, an average of 50 passes and 50.5 fails.
        PumpInfo.PuCheckResult result = (last.getUtilizationAverage() > PUConfiguration.getInstance().getUtilizationThreshold())
                                ?PumpInfo.PuCheckResult.FAIL:PumpInfo.PuCheckResult.PASS;
        // A pass can end the check early once enough data is held, but a fail is final only when
        // no samples remain. With threshold 50 and 3 samples left, an average of 60 keeps
        // collecting. A later sample averaging 40 would then pass, if enough data has been
        // gathered.
        boolean pass = (remainder==0) || (result==PumpInfo.PuCheckResult.PASS && _pumpInfo.hasEnoughData());
        if (pass) {
            _checkCompleted = true;
            _pumpInfo.setPuCheckResult(result);

            _estimateTimeLabel2.setText(MessageFormat.format(_rscMgr.getString("PUMP_CHECK_EST_TIME_TO_COMPLETE_LABEL"), convertTime(0)));
            _data.getWizardNavigator().setBackEnabled(true);
            _data.getWizardNavigator().setNextEnabled(true);

            if (result == PumpInfo.PuCheckResult.PASS) {
                _checkStatusLabel.setText(_rscMgr.getString("PUMP_CHECK_PASS_LABEL"));
                _statusIcon.setIcon(_successIcon);
                _navigationLabel.setText(_rscMgr.getString("PUMP_CHECK_NEXT_LABEL"));
                _logger.debug("Processor utilization (PUMP) check passed!");
            }
            else if (result == PumpInfo.PuCheckResult.FAIL) {
                _checkStatusLabel.setText(_rscMgr.getString("PUMP_CHECK_FAIL_LABEL"));
                _statusIcon.setIcon(_failureIcon);
                _navigationLabel.setText(_rscMgr.getString("PUMP_CHECK_NEXT_LABEL"));
                _logger.debug("Processor utilization (PUMP) check failed!");
            }

            // Express install handle front end operations that manipulates the timer
            if (_data.isInExpressInstall()) {
                // Sets the handler's status right away instead of waiting for its timer's next
                // tick.
                _expressHandler.finishUpdate();
            }
            
            try
            {
                RuleHelper ruleHelper = _data.getRuleMgr().getRuleHelper();
                // Logs both SPs' utilization from the last sample. A failure here is only logged
                // and leaves the recorded result unchanged.
                String msg = "Processor Utilization rule result - SPA:"
                    + last.getUtilizationSPA() + "%;SPB:" + last.getUtilizationSPB() + "%.";
                        
                ruleHelper.addToEventLog(msg, 1L, 2L, 17920L);
            }
            catch (Exception ex)
            {
                _logger.exception(ex);
            }

        }
    }

    /**
     * Builds the chart and registers the listener on the first call only. There is one more X
     * label than ticks, since the labels run from 0s to the full period: 12 ticks of 25 s give 13
     * labels, 0s through 300s. Y labels run from 20% up to 100% in steps of 20, with no 0% label.
     */
    private void initPumpCheck(PUChecker checker) {
        if(!_puCheckInitialized) {
            JComponent xLabel = null;
            int tickLength[] = {XAXIS_TICK_LENGTH+1, YAXIS_TICK_LENGTH};
            String[] tickLable0 = new String[tickLength[0]];
            for(int i=0; i<tickLable0.length; ++i){
                tickLable0[i] = (i*XAXIS_SCALE_INTERVAL)+"s";
            }
            String[] tickLable1 = new String[tickLength[1]];
            for (int i=0; i< tickLable1.length; ++i){
                tickLable1[i] = ((i+1)*YAXIS_TICK_INTERVAL)+"%";
            }
            
            // composite data lines
            _puChart = new CustomizedChartBuilder(_graphPane, xLabel, PumpInfo.DATA_LENGTH-1, MAX_UTILIZATION, // y axis: 0-100
                    XAXIS_TICK_INTERVAL, YAXIS_TICK_INTERVAL, tickLable0, tickLable1);
            _puChart.addLine(new CustomizedChartBuilder.LineModel(_rscMgr.getString("PUMP_CHECK_SPA_TAG"),Color.BLUE,1,CustomizedChartBuilder.LineType.DOTS,true, true, false));
            _puChart.addLine(new CustomizedChartBuilder.LineModel(_rscMgr.getString("PUMP_CHECK_SPB_TAG"),Color.MAGENTA,1,CustomizedChartBuilder.LineType.DOTS,true, true, false));
            _puChart.addLine(new CustomizedChartBuilder.LineModel(_rscMgr.getString("PUMP_CHECK_HISTORICAL_AVERAGE_LABEL"),Color.RED,3,CustomizedChartBuilder.LineType.NORMAL,true, false, true));
            // The acceptable line is drawn at half the threshold, and _loadData plots the average
            // at half its value too. So the average line crosses the green line exactly where the
            // real average crosses the threshold.
            _puChart.addThreshold(PUConfiguration.getInstance().getUtilizationThreshold()/2, PumpInfo.DATA_LENGTH, 
                    new CustomizedChartBuilder.LineModel(_rscMgr.getString("PUMP_CHECK_ACCEPTABLE_UTILIZATION_LABEL"),Color.GREEN,2,CustomizedChartBuilder.LineType.NORMAL,true, false, true));
            
            // The checker calls these from its own thread. Each call is posted to the Swing event
            // thread with invokeLater, because the handlers update components and shared fields;
            // this serializes them with UI events.
            _puListener=new IPUListener() {
                public void notifyUtilization(final List<PUResult> result) {
                    SwingUtilities.invokeLater(new Runnable(){public void run(){onDataReceived(result);}});
                }

                public void notityTimeLeft(final long millis) {
                    SwingUtilities.invokeLater(new Runnable(){public void run(){onNduProgress(millis);}});
                }

                public void notifyCollectionError(final PUCheckException error) {
                    SwingUtilities.invokeLater(new Runnable(){public void run(){onCollectionError(error);}});
                }
                
                @Override
                public void notifyInitError(final PUCheckException error) {
                    SwingUtilities.invokeLater(new Runnable(){public void run(){onInitError(error);}});
                }
            };
            checker.registerListner(_puListener);
            
            _puCheckInitialized = true;
        }
    }
    
    /**
     * Called each time the step is shown, and by the express handler. It resets every message and
     * control and disables navigation except Cancel until a result or error re-enables it. It then
     * either resumes an active checker or starts a fresh one.
     */
    public void updateDisplay() {
        _gotoSummary.setVisible(false);
        _gotoSummary.setSelected(false);
        _errorLabel1.setVisible(false);
        _errorLabel2.setVisible(false);
        _nduErrorPanel.setVisible(false);
        _navigationLabel.setText("");
        
        _checkStatusLabel.setText(_rscMgr.getString("PUMP_CHECK_CHECKING_UTIL_LABEL"));
        _statusIcon.setIcon(_checkingIcon);
        
        _checkCompleted = false;
        _data.getWizardNavigator().setNextEnabled(false);
        _data.getWizardNavigator().setBackEnabled(false);
        _data.getWizardNavigator().setFinishEnabled(false);
        _data.getWizardNavigator().setCancelEnabled(true);

        PUChecker checker = _pumpInfo.getChecker();
        initPumpCheck(checker);

        // An active checker, such as when returning to this step, keeps its samples, so the chart
        // card is shown and evaluated at once.
        if (checker.isActive()) {
            _contentCard.show(_contentPanel, "check");
            checkProcessorUtilization();
        } else {
            checker.start();
            _retrievingProgress.resume();
            _retrievingProgress.setStatus(_rscMgr.getString("PUMP_CHECK_EST_TIME_CALCULATING_LABEL"));
            _contentCard.show(_contentPanel, "progress");
            // clear up statistics
            _pumpInfo.getValidPuDataCounter().reset();
            _pumpInfo.getPuData().clear();
            
            // Marks the collector as running so that onDestroy stops it.
            _data.setRequireStopCollector(true);
        }
    }

    /**
     * Records the navigation direction in PumpInfo.
     */
    public void updateDataModel(boolean next)
    {
        _pumpInfo.setPumpForward(next);
    }

    /**
     * Handles forward moves only; a backward move returns an empty string. When the pump task
     * object's hasRight is true, the state machine is asked for the next pump task; otherwise the
     * base class decides.
     */
    public String getPrevious(boolean next)
    {
        if (!next) return "";

        final ArrayList<String> tokens = new ArrayList<String>();
        final ArchAbacus task = _pumpInfo.getPumpTasks();
        if (task.hasRight()) {
            tokens.add("NextPumpTask");
            return _data.getStateMachine().getNext(next, tokens);
        } else {
            return super.getPrevious(next);
        }
    }

    /**
     * Maps the recorded result to a state machine token. PASS leads to the summary when fixed
     * tasks exist, or else to the express or normal continuation. FAIL follows the pump task
     * object. No result follows the skip checkbox. Backward moves return an empty string.
     */
    public String getNext(boolean next)
    {
        if (!next) return "";

        final ArrayList<String> tokens = new ArrayList<String>();
        if (_pumpInfo.getPuCheckResult()==PumpInfo.PuCheckResult.PASS) {
            if (_pumpInfo.getFixedPumpTasks().isEmpty()) {
                if (_data.isInExpressInstall()) {
                    tokens.add("ContinueExpressInstall");
                } else {
                    tokens.add("OK");
                }
            } else {
                // goto the summary once we've completed the actions
                tokens.add("PumpSummary");
            }
        } else if (_pumpInfo.getPuCheckResult()==PumpInfo.PuCheckResult.FAIL) {
            // check if the action required based on the result
            final ArchAbacus task = _pumpInfo.getPumpTasks();
            // A missing task object, or one whose hasLeft is false, sends a failed check to the
            // summary. Otherwise hasRight chooses between the overview and the next task.
            if (task==null || !task.hasLeft()) {
                tokens.add("PumpSummary");
            } else if (!task.hasRight()) {
                tokens.add("PumpOverview");
            } else {
                tokens.add("NextPumpTask");
            }
        } else {
            // Without a result, as after an error, the user's checkbox decides between skipping to
            // the summary and running the check again.
            if(_gotoSummary.isSelected()) {
                tokens.add("PumpSummary");
                _logger.warning("Skipped from PUMP check to summary!");
            } else {
                tokens.add("RetryPumpCheck");
            }
        }
        
        return _data.getStateMachine().getNext(next, tokens);
    }
    
    /**
     * Stops the collector only when updateDisplay flagged it, clearing the flag so the stop runs
     * once.
     */
    public void onDestroy() {
        if(_data.getRequireStopCollector()) {
            _data.setRequireStopCollector(false);
            _data.getPumpInfo().getChecker().stop();
            _logger.warning("Processor Utilization Collector stopped!");
        }
        
        // The timer exists only after startExpressStep has run.
        if (_expressHandler != null && _expressHandler._timer != null) {
            _expressHandler._timer.stop();
        }
        
        super.onDestroy();
    }

    /**
     * Builds a 3-row matrix for the chart, with one column per stored sample in the collection's
     * iteration order. The rows hold SPA, SPB and the average halved to match the threshold line.
     * A sample with SPA 40, SPB 60 and average 50 gives the column 40, 60, 25; no samples give
     * rows of length 0.
     */
    private double[][] _loadData() {
        Collection<PUResult> puData = _pumpInfo.getPuData();
        double[][] data = new double[3][puData.size()];
        int i=0;
        for(PUResult p : puData) {
            data[0][i] = p.getUtilizationSPA();
            data[1][i] = p.getUtilizationSPB();
            data[2][i] = p.getUtilizationAverage()/2.0F;
            ++i;
        }
        
        return data;
    }
    
    
    /**
     * All four conditions must hold: an NDU operation confirmed, engineering mode on, the FLARE
     * revision in a configured range and the hardware model in the configured list. The model is
     * checked only when the revision matched.
     */
    public static boolean isPumpSupported(SwInstallWizardData data) {
        boolean ndu = data.getNduOperationConfirmed();
        boolean eng = data.getEngineeringMode();
        // retrieve supported platforms
        ColuConfigManager coluMgr = ColuConfigManager.getInstance();
        String[] supportedFlareRevs = coluMgr.getAttributeByNameAsTokenList(
                PUMP_CONFIG_ENTRY, "flareRev");
        String supportedHardwareModels = coluMgr.getAttributeByName(PUMP_CONFIG_ENTRY, "hwModel");
        
        // Match the Flare revision from the subsystem to the list provided from the config file.
        boolean matchedFlare = FlareRevUtility.isFlareRevInRange(data.getFlareRev(), supportedFlareRevs);
        // Match the Product Model from the subsystem to the list provided from the config file.            
        boolean matchedModel = matchedFlare && RuleHelper.isHwInList(data.getHWModel(), supportedHardwareModels);
        boolean supported = ndu&&eng&&matchedFlare&&matchedModel;
        
        _logger.warning("PUMP supported for connect array: " + supported);                        
        return supported;
    }
    

    /**
     * Reports this step to the express install flow. runningStatus and subSteps come from
     * ExpressInstallHandler, and the status code meanings are listed below.
     */
    private class MyExpressInstallHandler extends ExpressInstallHandler {
        private int progress = 0;
        private Timer _timer = null;

        public MyExpressInstallHandler() {
            super(_rscMgr.getString("PUMP_CHECK_EXPRESS_TITLE"));
            subSteps = new String[] {_rscMgr
                    .getString("PUMP_CHECK_EXPRESS_CHECKING_LABEL") };
        }

        public boolean hasExpressStep() {
            return true;
        }

        // status codes: 0 not run, 1 running, 2 success, 3 error
        public int getExpressStepStatus() {
            
            // running?
            if (runningStatus!=2) {
                // force bypass pump if user specified
                if (_data.getBypassPuCheck()) {
                    // A bypass request reports success whenever the step has not already
                    // succeeded, whatever state the check is in.
                    _logger.warning("Processor Utilization check bypassed!");
                    return 2;                    
                } 
            }
            
            return runningStatus;
        }

        /**
         * The same progress value serves every sub-step; only one is defined.
         */
        public int getExpressSubStepProgress(int index) {
            return progress;
        }

        public int getExpressSubStepStatus(int index) {
            return getExpressStepStatus();
        }

        /**
         * Starts only from status 0, so repeated calls do nothing once the step is running or
         * finished.
         */
        public void startExpressStep() {
            if (runningStatus == 0) {
                runningStatus = 1;

                updateDisplay();

                // Polls every 3 seconds. Progress rises by 1 per tick and holds at 99 until the
                // check completes, which takes about 297 seconds to reach. On completion progress
                // jumps to 100, PASS maps to 2 and anything else, including UNKNOWN after an
                // error, maps to 3, and a forward move is recorded.
                _timer = new javax.swing.Timer(3000, new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        if (_checkCompleted) {
                            _timer.stop();
                            progress=100;
                            runningStatus=(_pumpInfo.getPuCheckResult()==PumpInfo.PuCheckResult.PASS)?2:3;
                            
                            updateDataModel(true);
                        } else if (progress<99) {
                            progress++;
                        }
                    }
                });

                _timer.start();
            }
        }

        /**
         * Applies the same mapping as the timer's completion branch, but at once, when
         * checkProcessorUtilization records a result.
         */
        private void finishUpdate() {
            runningStatus = (_pumpInfo.getPuCheckResult()==PumpInfo.PuCheckResult.PASS)?2:3;
        }
        
    } // MyExpressInstallHandler
}
