/*
 * Runs a wizard step that starts a BZR check on the selected storage subsystems, waits for it to
 * finish, and then shows either a pass message, a table of LUNs still reported, or an error.
 * updateDisplay resets the panels and starts the check through an NDUShell on a background worker.
 * An NduOperationMonior then reports progress and completion to NduProgressCallBack, which fetches
 * the result on a second worker. updateBZRStatus turns that result into the _bzrInProgress map and
 * flags stuck LUNs by comparing it with the previous round. Worker threads write _checkProgress,
 * _bzrCheckResult and _bzrInProgress; the Swing thread, the express-install timer and getNext read
 * them. getNext uses the outcome and the override checkbox to either repeat the step or continue.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.renderers.FxPercentGraphCellRenderer;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.utilities.FxPercent;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.siw.common.FlareRevUtility;
import com.emc.navisphere.gui.plugins.siw.common.INduProgressListener;
import com.emc.navisphere.gui.plugins.siw.common.NduOperationMonior;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.gui.plugins.siw.ndushell.BZRCheckResult;
import com.emc.navisphere.gui.plugins.siw.ndushell.NDUShell;
import com.emc.navisphere.gui.plugins.siw.ndushell.NDUShellException;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.jidesoft.grid.ContextSensitiveCellRenderer;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

/**
 * This step launches the commands to check BZR status.
 */
public class BzrCheckStep extends JNfxWizardStep
{
    /**
     * Progress of the BZR check.
     */
    private enum CheckProgress
    {
        /**
         * The BZR check has not started.
         */
        NOT_START,
        
        /**
         * The BZR check is preparing.
         */
        PREPARING,
        
        /**
         * The BZR check is checking.
         */
        CHECKING,
        
        /**
         * The BZR check completed.
         */
        COMPLETED
    }
    
    /**
     * Result of BZR check.
     */
    private enum CheckResult
    {
        /**
         * BZR check passed.
         */
        PASS,
        
        /**
         * BZR check failed.
         */
        FAIL,
        
        /**
         * BZR check encountered an internal error.
         */
        INTERNAL_ERROR
    }
    
    /**
     * Listens to the NDU operation monitor. Progress ticks update the status text; completion
     * moves the step into CHECKING and fetches the result on a worker thread; a monitor failure
     * goes through the shared internal-error path.
     */
    private class NduProgressCallBack implements INduProgressListener
    {
        public void onNduProgress(long timeInMillis)
        {
            // The remaining time in milliseconds is turned into readable text by
            // NduOperationMonior.convertTime and placed into a localized pattern.
            _progressPanel.setStatus(MessageFormat.format(
                    _rscMgr.getString("BZR_CHECK_EST_TIME_REMAINING_LABEL"),
                    NduOperationMonior.convertTime(timeInMillis)));
        }

        public void onNduComplete()
        {
            // This is set before the result is fetched, so the express-install timer still sees an
            // unfinished check and keeps advancing its progress until COMPLETED is set below.
            _checkProgress = CheckProgress.CHECKING;
            // The progress panel is changed on the event thread because this callback comes from
            // the monitor, not from Swing.
            SwingUtilities.invokeLater(new Runnable()
            {

                public void run()
                {
                    _progressPanel.setName(_rscMgr.getString("BZR_CHECK_CHECKING_PROGRESS_TITLE"));
                    _progressPanel.setStatus("");
                }
                
            });
            
            // Fetching and analysing the result runs off the event thread, so the wizard stays
            // responsive while the shell is queried.
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                @Override
                public Object doInBackground() 
                {                   
                    BZRCheckResult result = null;
                    
                    try
                    {
                        result = _nduShell.getBZRCheckResult();
                        // A null result is handled like a thrown NDUShellException: the step ends
                        // with INTERNAL_ERROR and shows the internal-error text.
                        if (result == null)
                        {
                            _logger.error("The result returned is null, some unknown error happened!");
                            _handleInternalError();
                            return null;
                        }
                    }
                    catch (NDUShellException e)
                    {
                        _logger.error("Failed to get BZR Check result");
                        _handleInternalError();
                        return null;
                    }
                    
                    _logger.warning("Successfully got the BZR check result, start to analyze it...");
                    // This has to run before the PASS/FAIL decision, because it replaces
                    // _bzrInProgress, which that decision reads.
                    updateBZRStatus(result);
                    
                    // Any LUN in the returned result counts as failing, whatever its percentage.
                    // Only an empty map gives PASS; for example, one LUN at 99% still gives FAIL.
                    _checkProgress = CheckProgress.COMPLETED;
                    if (_bzrInProgress.isEmpty())
                        _bzrCheckResult = CheckResult.PASS;
                    else
                        _bzrCheckResult = CheckResult.FAIL;
                    // In express install, finishUpdate copies the outcome into the handler's
                    // runningStatus: 2 for PASS, 3 otherwise.
                    if (_data.isInExpressInstall())
                        _expressHandler.finishUpdate();
                    
                    // The result panel is rebuilt on the event thread once the shared fields above
                    // are set.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            _populateResultPanel();
                        }
                    });
                    
                    return null;
                }
                
                // done is empty because all the work, including queuing the UI update, happens
                // inside doInBackground.
                @Override
                public void done() { }    
            };
            
            worker.execute();
        }

        /**
         * A monitor failure ends the step the same way as a failed result fetch.
         */
        public void onInternalError(Exception e)
        {
            _handleInternalError();
        }
        
    }
    
    /**
     * The logger is static, so the static needBZRCheck can use it too.
     */
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(BzrCheckStep.class.getName());
    /**
     * The resource manager is static and shared by every instance. setResources must fill it
     * before jbInit or the express handler constructor runs, since both read strings and icons
     * from it.
     */
    private static JNfxResourceManager _rscMgr = null;

    private SwInstallWizardData _data = null;
    private WizardNavigator _wizardNavigator = null;
    /**
     * True when the step is entered moving forward. While it is false and the wizard is not in
     * express install, updateDisplay keeps the existing result instead of starting a new check.
     */
    private boolean _forwardToThisStep = true;

    /**
     * LUNs reported by the last result, keyed by the LUN ID as a string. updateBZRStatus replaces
     * the whole map each round, and the old map serves as the previous round for stuck detection.
     */
    private HashMap<String, BzrStatusEntry> _bzrInProgress = new HashMap<String, BzrStatusEntry>();
    /**
     * Set by updateBZRStatus when at least one LUN shows no progress across a long enough
     * interval; it picks the stuck wording in the failure message.
     */
    private boolean _hasStuckBZR = false;
    /**
     * Checked time of the previous result. While it is null, as in the first round, no LUN can be
     * flagged as stuck.
     */
    private Date _lastBZRCheckTime = null;
    
    private NDUShell _nduShell = null;
    /**
     * Stays null until a check finishes; getNext treats null like PASS because it matches neither
     * FAIL nor INTERNAL_ERROR.
     */
    private CheckResult _bzrCheckResult = null;
    
    /**
     * Polled by the express-install timer, which waits for COMPLETED.
     */
    private CheckProgress _checkProgress;
    
    private BZRCheckExpressInstallHandler _expressHandler = null;
    
    /**
     * The content panel switches between two cards: "check" holds the instruction and progress
     * panel, "result" holds whichever outcome view is built.
     */
    private CardLayout _contentCard = new CardLayout();
    private JPanel _contentPanel = new JPanel(_contentCard);
    private JLabel _instructionText = new JLabel();
    private JPanel _checkPanel = new JPanel();
    private ProgressPanel _progressPanel = null;
    private JPanel _resultPanel = new JPanel();
    private JPanel _bottomPanel = new JPanel();
    private JLabel _nextMsg = new JLabel();
    /**
     * The override checkbox. When it is selected, getNext continues despite a failure or error,
     * and the express handler reports the step as completed.
     */
    private JCheckBox _skipBZR = new JCheckBox();
    private JLabel _passResult = new JLabel();
    private JLabel _nextToContinue = new JLabel();
    private JPanel _failedResult = new JPanel();
    private JPanel _failedDetail = new JPanel();
    private JLabel _failedText = new JLabel();
    private JLabel _noteText = new JLabel();
    private FxDefaultTableModel _bzrCheckResultTableModel = null;
    private FxTableControl _bzrCheckResultTableControl = null;
    private JLabel _errorText = new JLabel();
    
    /**
     * Requires setDataModel and setResources to have run first. It registers the express handler
     * with the wizard data and reads the navigator from it, and every label uses _rscMgr.
     */
    protected void jbInit() throws Exception 
    {
        this.setLayout(new BorderLayout());
        this.add(_contentPanel, BorderLayout.CENTER);

        // Setup the checking panel
        _checkPanel.setLayout(new BorderLayout());
        _instructionText.setIcon(_rscMgr.getIcon("WIZARD_WARNING_ICON_STR"));
        _instructionText.setText(_rscMgr.getString("WIZARD_BZR_CHECK_STEP_CHECKING_INSTRUCTION"));
        _checkPanel.add(_instructionText, BorderLayout.NORTH);
        _contentPanel.add(_checkPanel, "check");
        
        // Setup the result panel
        _resultPanel.setLayout(new BorderLayout());
        _contentPanel.add(_resultPanel, "result");
        
        // Starts with the rerun hint; the listener below switches between the rerun and continue
        // hints whenever the checkbox is toggled.
        _nextMsg.setText(_rscMgr.getString("BZR_CHECK_NEXT_TO_RERUN"));
        _skipBZR.setText(_rscMgr.getString("BZR_CHECK_OVERRIDE_MSG"));
        _skipBZR.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                if (_skipBZR.isSelected())
                    _nextMsg.setText(_rscMgr.getString("BZR_CHECK_NEXT_TO_CONTINUE"));
                else
                    _nextMsg.setText(_rscMgr.getString("BZR_CHECK_NEXT_TO_RERUN"));
            }
            
        });
        _bottomPanel.setLayout(new BorderLayout());
        _bottomPanel.add(_skipBZR, BorderLayout.NORTH);
        _bottomPanel.add(_nextMsg, BorderLayout.SOUTH);
        // The bottom panel is placed here once. _showErrorPanel and _populateResultPanel clear
        // _resultPanel and add it again when they need it.
        _resultPanel.add(_bottomPanel, BorderLayout.SOUTH);
        _passResult.setIcon(_rscMgr.getIcon("POST_INSTALL_TASKS_SUCCESS_ICON"));
        _passResult.setText(_rscMgr.getString("BZR_CHECK_RESULT_SUCCESS"));
        _nextToContinue.setText(_rscMgr.getString("BZR_CHECK_NEXT_TO_CONTINUE"));
        _failedText.setIcon(_rscMgr.getIcon("WIZARD_WARNING_ICON_STR"));
        _failedText.setText(_rscMgr.getString("BZR_CHECK_RESULT_FAILED"));
        _noteText.setText(_rscMgr.getString("BZR_CHECK_RESULT_NOTE"));
        _failedDetail.setLayout(new BorderLayout());
        _failedDetail.setBorder(BorderFactory.createTitledBorder(_rscMgr.getString("BZR_CHECK_RESULT_DETAIL_TITLE")));
        
        // The table control must exist before it is added to the failure detail panel on the next
        // line.
        _createResultTable();
        _failedDetail.add(_bzrCheckResultTableControl, BorderLayout.CENTER);
        
        _failedResult.setLayout(new BorderLayout());
        _failedResult.add(_failedText, BorderLayout.NORTH);
        _failedResult.add(_failedDetail, BorderLayout.CENTER);
        _failedResult.add(_noteText, BorderLayout.SOUTH);
        
        _errorText.setIcon(_rscMgr.getIcon("WIZARD_ERROR_ICON_STR"));
        _errorText.setText(_rscMgr.getString("BZR_CHECK_RESULT_INIT_ERROR"));
        
        // The handler's constructor reads resource strings, so it is created only after _rscMgr is
        // in use here.
        _expressHandler = new BZRCheckExpressInstallHandler();
        _data.addExpressInstallHandler("BZRCheckStep", _expressHandler);
        
        _wizardNavigator = _data.getWizardNavigator();
    }
    
    /**
     * Builds a two-column table for the failure view: column 0 holds the LUN ID as a string,
     * column 1 an FxPercent. Headers are translated text, while the column identifiers are the
     * fixed resource keys.
     */
    private void _createResultTable()
    {
        String tableTitlePrompt = _rscMgr.getString("BZR_CHECK_RESULT_DETAIL_TABLE_TITLE_LUNID");
        String tableTitleOSType = _rscMgr.getString("BZR_CHECK_RESULT_DETAIL_TABLE_TITLE_STATUS");
        String[] nonTranslatableColumnIds = 
        { "BZR_CHECK_RESULT_DETAIL_TABLE_TITLE_LUNID", 
                "BZR_CHECK_RESULT_DETAIL_TABLE_TITLE_STATUS" };

        String[] columnNameArray = { tableTitlePrompt, tableTitleOSType };
        _bzrCheckResultTableModel = new FxDefaultTableModel();
        _bzrCheckResultTableModel.setHeaders(columnNameArray);
        _bzrCheckResultTableModel.setColumnIdentifiers(nonTranslatableColumnIds);
        _bzrCheckResultTableControl = new FxTableControl(
                _bzrCheckResultTableModel);
        FxDefaultTable table = _bzrCheckResultTableControl
                .getTable();

        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        table.setSortable(false);

        _bzrCheckResultTableControl.initialize();

        BzrCheckResultTableRenderer renderer = new BzrCheckResultTableRenderer();
        // Column 0 uses the custom renderer so rows whose entry is stuck are painted red.
        table.getColumnModel().getColumn(0).setCellRenderer(renderer);

        // Set the percentage renderer for column 1
        FxPercentGraphCellRenderer percRenderer = new FxPercentGraphCellRenderer();
        // Column 1 draws the FxPercent values from _populateResultPanel as percentage bars.
        table.getColumnModel().getColumn(1).setCellRenderer(percRenderer);

        table.getColumnModel().getColumn(0).setMinWidth(100);
        table.getColumnModel().getColumn(1).setMinWidth(100);

        // Hides the filter, button and selection areas so only the bare table is shown.
        _bzrCheckResultTableControl.getFilterPanel().setVisible(false);
        _bzrCheckResultTableControl.getButtonPanel().setVisible(false);
        _bzrCheckResultTableControl.getSelectionPanel().setVisible(false);
        _bzrCheckResultTableControl.getSelectionPanel().setOpaque(false);
        _bzrCheckResultTableControl.getSelectionPanel().getFilteredPanel().setVisible(false);
        _bzrCheckResultTableControl.getSelectionPanel().getSelectedPanel().setVisible(false);
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#updateDataModel(boolean)
     */
    public void updateDataModel(boolean arg0)
    {
        // The flag is the inverse of the argument. When the express timer calls this with true
        // after the check, a later updateDisplay outside express install does not start a new
        // check.
        _forwardToThisStep = !arg0;
    }

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#updateDisplay()
     */
    public void updateDisplay()
    {
        // Returning here keeps the previous result panel when the step is reached other than by
        // moving forward.
        if (!_forwardToThisStep && !_data.isInExpressInstall())
            return;
            
        // Clears the progress so the express timer does not see COMPLETED from an earlier run.
        _checkProgress = CheckProgress.NOT_START;

        // Reset data
        _skipBZR.setSelected(false);
        // setSelected(false) just cleared the box and fires no action event, so this branch sets
        // the rerun hint that the listener would otherwise have set.
        if (_skipBZR.isSelected())
            _nextMsg.setText(_rscMgr.getString("BZR_CHECK_NEXT_TO_CONTINUE"));
        else
            _nextMsg.setText(_rscMgr.getString("BZR_CHECK_NEXT_TO_RERUN"));

        // Each run gets a fresh progress panel, and the old one is removed so panels do not pile
        // up on repeated visits.
        if (_progressPanel != null)
        {
            _checkPanel.remove(_progressPanel);
        }
        _progressPanel = new ProgressPanel(_rscMgr.getString("BZR_CHECK_INSTALL_TOOL_PROGRESS_TITLE"), 
                _rscMgr.getString("BZR_CHECK_EST_TIME_CALCULATING_LABEL"), true, ProgressPanel.Layout.INPLACE);
        // 20 pixels of empty space above the progress panel.
        _progressPanel.setBorder(new EmptyBorder(20, 0, 0, 0));
        
        _checkPanel.add(_progressPanel, BorderLayout.CENTER);

        _contentCard.show(_contentPanel, "check");
        
        // Starting the shell and the monitor happens off the event thread.
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            @Override
            public Object doInBackground() 
            {                   
                // If the shell cannot be started, the step ends with INTERNAL_ERROR without
                // creating a monitor, so the callback never fires.
                if (!_startBZRCheck())
                {
                    _checkProgress = CheckProgress.COMPLETED;
                    _bzrCheckResult = CheckResult.INTERNAL_ERROR;
                    
                    if (_data.isInExpressInstall())
                        _expressHandler.finishUpdate();
                    
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            // The text is set again because an earlier run through
                            // _handleInternalError may have replaced it with the internal-error
                            // message.
                            _errorText.setText(_rscMgr.getString("BZR_CHECK_RESULT_INIT_ERROR"));
                            _showErrorPanel();
                        }
                    });
                    
                    return null;
                }
                
                _checkProgress = CheckProgress.PREPARING;
                // The monitor watches the selected subsystems, and its callback drives the rest of
                // the flow through onNduProgress, onNduComplete or onInternalError.
                NduOperationMonior operationMonitor = new NduOperationMonior(_data.getSubsystems());
                NduProgressCallBack progressCallback = new NduProgressCallBack();
                operationMonitor.addProgressListener(progressCallback);
                operationMonitor.checkWithSMS();
                    
                return null;
            }
            
            @Override
            public void done() { }
        };
        
        worker.execute();
        
        // Both navigation buttons stay disabled until the result or error view turns them back on.
        _wizardNavigator.setBackEnabled(false);
        _wizardNavigator.setNextEnabled(false);
    }

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getDataModel()
     */
    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#setDataModel(com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData)
     */
    public void setDataModel(JNfxWizardData wizardData)
    {
        _data = (SwInstallWizardData)wizardData;
    }

    /**
     * Builds the command list for the wizard state machine. In express install it adds "Repeat"
     * after a failure or error unless the override is checked, and "ContinueExpressInstall"
     * otherwise. Outside express install it adds "Repeat" in the same failing case and an empty
     * list otherwise. For example, FAIL with the override checked gives an empty list outside
     * express install.
     */
    public String getNext(boolean forward)
    {
        ArrayList<String> commands = new ArrayList<String>();
        
        if (_data.isInExpressInstall())
        {
            if ((_bzrCheckResult == CheckResult.INTERNAL_ERROR || 
                    _bzrCheckResult == CheckResult.FAIL) &&
                    !_skipBZR.isSelected())
                commands.add("Repeat");
            else
                commands.add("ContinueExpressInstall");
        }
        else if ((_bzrCheckResult == CheckResult.INTERNAL_ERROR || 
                _bzrCheckResult == CheckResult.FAIL) &&
                !_skipBZR.isSelected())
        {
            commands.add("Repeat");
            // Makes the repeated visit run a new check even if updateDataModel cleared the flag.
            _forwardToThisStep = true;
        }
        
        return _data.getStateMachine().getNext(forward, commands);
    }

    public void setResources(JNfxResourceManager rscMgr)
    {
        _rscMgr = rscMgr;
    }

    /**
     * Creates the shell for the wizard's subsystems and keeps it in _nduShell, because the
     * completion callback reads the result from that same shell. Returns false only when starting
     * the check throws NDUShellException.
     */
    private boolean _startBZRCheck()
    {
        JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(_data.getSubsystems());
        _nduShell = new NDUShell(subsystem);
        try
        {
            _nduShell.startBZRCheck(false);
        }
        catch (NDUShellException e)
        {
            _logger.error("Failed to start BZRCheck NDU Shell");
            return false;
        }
        
        _logger.warning("Start BZRCheck NDU Shell successfully.");
        return true;
    }
    
    /**
     * Called from worker and monitor threads. It records the completed INTERNAL_ERROR state first,
     * then queues the error view on the event thread.
     */
    private void _handleInternalError()
    {
        _checkProgress = CheckProgress.COMPLETED;
        _bzrCheckResult = CheckResult.INTERNAL_ERROR;
        
        if (_data.isInExpressInstall())
            _expressHandler.finishUpdate();
        
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                _errorText.setText(_rscMgr.getString("BZR_CHECK_RESULT_INTERNAL_ERROR"));
                _showErrorPanel();
            }
        });
    }
    
    /**
     * Shows the error text with the bottom panel, so the user can tick the override or press Next
     * to rerun; both navigation buttons are turned back on.
     */
    private void _showErrorPanel()
    {
        _contentCard.show(_contentPanel, "result");
        _resultPanel.removeAll();
        _resultPanel.add(_errorText, BorderLayout.NORTH);
        _resultPanel.add(_bottomPanel, BorderLayout.SOUTH);
        _wizardNavigator.setBackEnabled(true);
        _wizardNavigator.setNextEnabled(true);
    }
    
    /**
     * Builds the result card from _bzrInProgress. An empty map shows the success text and continue
     * hint without the override checkbox. Otherwise it shows the failure view, one table row per
     * LUN, the optional note and a message that depends on whether any LUN is stuck.
     */
    private void _populateResultPanel()
    {
        if (_bzrInProgress.isEmpty())
        {
            _contentCard.show(_contentPanel, "result");
            _resultPanel.removeAll();
            _resultPanel.add(_passResult, BorderLayout.NORTH);
            _resultPanel.add(_nextToContinue, BorderLayout.SOUTH);
            _wizardNavigator.setBackEnabled(true);
            _wizardNavigator.setNextEnabled(true);
        }
        else
        {
            _contentCard.show(_contentPanel, "result");
            _resultPanel.removeAll();
            _resultPanel.add(_failedResult, BorderLayout.CENTER);
            _resultPanel.add(_bottomPanel, BorderLayout.SOUTH);
        
            // The table is cleared so rows from an earlier run are not kept.
            _bzrCheckResultTableModel.clear();
        
            Iterator<BzrStatusEntry> iterator = _bzrInProgress.values().iterator();
        
            boolean notStarted = false;

            while (iterator.hasNext()) 
            {
                BzrStatusEntry entry = iterator.next();
                // A percentage below 1e-05 counts as not started; for example, 0.0 shows the note,
                // while 0.5 does not.
                if (entry.getLunBzrStatus().getCompletedPerc() < 1e-05)
                    notStarted = true;
        
                String lunUID = String.valueOf(entry.getLunBzrStatus().getLunID());
                // The cast to long drops the fraction, so 42.7 is shown as 42.
                FxPercent perc = new FxPercent((long) entry.getLunBzrStatus().getCompletedPerc());
                          
                Object[] cellValues = 
                { lunUID, perc };
                // The status entry is attached to the row so the column 0 renderer can read its
                // stuck flag.
                FxTableRow row = new FxTableRow(cellValues, entry);
                _bzrCheckResultTableModel.addRow(row);
            }

            if (notStarted) 
            {
                _noteText.setVisible(true);
            } 
            else 
            {
                _noteText.setVisible(false);
            }

            _wizardNavigator.setBackEnabled(true);
            _wizardNavigator.setNextEnabled(true);
            
            // The stuck message includes the service provider name taken from the registry custom
            // data.
            if (_hasStuckBZR)
            {
                RegCustomdata customData = RegCustomdata.getInstance();
                String providerName = customData.getServiceProviderName();
                String msg = MessageFormat.format(
                        _rscMgr.getString("BZR_CHECK_RESULT_STUCK"), providerName);
                _failedText.setText(msg);
            }
            else
            {
                _failedText.setText(_rscMgr.getString("BZR_CHECK_RESULT_FAILED"));
            }
        }
    }
    
    /**
     * Reads records of the form "models:range" from the "hwModel2flareRev" attribute. In each
     * record the '/' model separators become commas for RuleHelper, and the method returns true at
     * the first record whose model list and revision range both match. For example, "A/B:r" is
     * checked as models "A,B" and range "r". A missing configuration gives false, and a record
     * without a colon is logged and skipped.
     */
    public static boolean needBZRCheck(String hwModel, String flareRev)
    {
        ColuConfigManager coluManager = ColuConfigManager.getInstance();
        String[] supportedModelList = coluManager.getAttributeByNameAsTokenList(
                "bzrCheck", "hwModel2flareRev");
        if (supportedModelList == null)
        {
            _logger.error("Failed to get the BZR Check configuration.");
            return false;
        }

        for (int i = 0; i < supportedModelList.length; i++)
        {
            String record = supportedModelList[i];
            String[] items = record.split(":");
            
            if (items.length < 2)
            {
                _logger.error("The format of the configuration is wrong!");
            }
            else
            {
                String modelList = items[0].replace('/', ',');
                String flareRange = items[1];
                if (RuleHelper.isHwInList(hwModel, modelList) &&
                        FlareRevUtility.isFlareRevInRange(flareRev, flareRange))
                {
                    _logger.warning("BZR Check is necessary for connect array: " + hwModel
                            + "(" + flareRev + ")");
                    return true;
                }
            }
        }

        return false;
    }
    
    /**
     * Builds the new LUN map from the result and flags stuck LUNs. LUNs are only compared with the
     * previous round when the time between the two results is more than stuckInterval seconds (600
     * by default, so 600000 ms). A LUN counts as stuck when its previous percentage is within
     * 1e-05 of the new one and the new one is above zero. For example, 30.0 twice, 11 minutes
     * apart, is stuck, while the same values 5 minutes apart are not compared.
     */
    private void updateBZRStatus(BZRCheckResult result)
    {
        _hasStuckBZR = false;
        HashMap<String, BzrStatusEntry> newRecords = new HashMap<String, BzrStatusEntry>();
        boolean needCheckInThisRound = false;
        // The stuck interval is configured in seconds
        int timeoutInMillisecond = ColuConfigManager.getInstance().getAttributeByNameAsInt(
                "bzrCheck", 
                "stuckInterval", 
                600) * 1000;
        
        if (_lastBZRCheckTime != null)
        {
            long interval = result.getCheckedTime().getTime() - _lastBZRCheckTime.getTime();
            if (interval > timeoutInMillisecond)
                needCheckInThisRound = true;
        }
        // Updated every round, so the interval is always measured between consecutive results, not
        // from the first one.
        _lastBZRCheckTime = result.getCheckedTime();
        
        Iterator<BZRCheckResult.LunBzrStatusEntry> iterator = result.getdLunBgrStatus().iterator();
        while (iterator.hasNext())
        {
            BZRCheckResult.LunBzrStatusEntry lunStatus = iterator.next();
            BzrStatusEntry statusEntry = new BzrStatusEntry();
            statusEntry.setLunBgrStatus(lunStatus);
            String lunUid = String.valueOf(lunStatus.getLunID());
            if (needCheckInThisRound)
            {
                BzrStatusEntry existingRecord = _bzrInProgress.get(lunUid);
                if (existingRecord != null &&
                        Math.abs(existingRecord.getLunBzrStatus().getCompletedPerc() - lunStatus.getCompletedPerc()) < 1e-05 &&
                        lunStatus.getCompletedPerc() > 0)
                {
                    statusEntry.setStuck(true);
                    _hasStuckBZR = true;
                }
            }

            newRecords.put(lunUid, statusEntry);
        }
        
        // The whole map is replaced, so a LUN missing from this result drops out of the table and
        // out of the next comparison.
        _bzrInProgress = newRecords;
    }
    
    /**
     * Express install handler; running status values are 0 (not started),
     * 1 (in progress), 2 (completed) and 3 (error).
     */
    private class BZRCheckExpressInstallHandler extends ExpressInstallHandler
    {
        /**
         * Simulated progress for the express view: the timer adds 1 every 3 seconds up to 99, and
         * it becomes 100 on completion.
         */
        private int progress = 0;
        private Timer _timer = null;
        
        public BZRCheckExpressInstallHandler()
        {
            // The handler has a single sub-step label; subSteps and runningStatus are inherited
            // fields.
            super(_rscMgr.getString("BZR_CHECK_EXPRESS_TITLE"));
            subSteps = new String[] { 
                    _rscMgr.getString("BZR_CHECK_EXPRESS_CHECKING_LABEL")
            };
        }
        
        public boolean hasExpressStep()
        {
            return true;
        }

        public int getExpressStepStatus()
        {
            // A checked override reports completed (2) even while the check is running or failed,
            // and logs a warning on each such call.
            if (runningStatus != 2 && _skipBZR.isSelected())
            {
                _logger.warning("BZR check skipped!");
                return 2;
            }
            else
                return runningStatus;
        }

        public int getExpressSubStepProgress(int subStepIndex)
        {
            return progress;
        }

        /**
         * With one sub-step, its status is simply the step status.
         */
        public int getExpressSubStepStatus(int subStepIndex)
        {
            return getExpressStepStatus();
        }

        /**
         * Acts only when the step has not started (status 0). It sets status 1, calls
         * updateDisplay to launch the check (which in express install runs regardless of the
         * forward flag), and starts a Swing timer that polls every 3000 ms on the event thread.
         * For example, a 60-second check pushes progress to about 20 before it jumps to 100.
         */
        public void startExpressStep()
        {
            if (runningStatus == 0)
            {                
                runningStatus = 1;
                updateDisplay();

                _timer = new Timer(3000, new ActionListener()
                {

                    public void actionPerformed(ActionEvent e)
                    {
                        if (_checkProgress == CheckProgress.COMPLETED)
                        {
                            _timer.stop();
                            progress = 100;
                            runningStatus = (_bzrCheckResult == CheckResult.PASS) ? 
                                    2 : 3;
                            // Passing true clears _forwardToThisStep, so a later updateDisplay
                            // outside express install keeps this result.
                            updateDataModel(true);
                        }
                        else
                        {
                            if (progress < 99)
                                progress++;
                        }
                    }
                    
                });
                _timer.start();
            }
        }
        
        /**
         * Called from the worker paths as soon as the outcome is known, so the step status can
         * become final before the timer's next tick.
         */
        private void finishUpdate()
        {
            runningStatus = (_bzrCheckResult == CheckResult.PASS) ? 
                    2 : 3;
        }
    }

    /**
     * Cell renderer for BzrCheckResultTable.
     */
    public static class BzrCheckResultTableRenderer extends ContextSensitiveCellRenderer
    {
        /**
         * Shows the column value as an opaque label on the table background, and colours it red
         * when the row's BzrStatusEntry is stuck. Sorting is turned off for this table in
         * _createResultTable, so the view row index is used directly on the base model.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            // A null cell value gives no component at all.
            if (value == null)
                return null;
            
            String valueString = (String) table.getModel().getValueAt(row, column);
            JLabel valueLabel = new JLabel(valueString);
            valueLabel.setOpaque(true);
            valueLabel.setBackground(table.getBackground());
            
            FxDefaultTable defaultTable = (FxDefaultTable) table;
            FxTableRow tableRow = defaultTable.getBaseModel().getRowAt(row);
            BzrStatusEntry entry = (BzrStatusEntry) tableRow.getDataObject();
            
            if (entry != null && entry.isStuck())
            {
                valueLabel.setForeground(Color.red);
            }
            
            return valueLabel;
        }
    }
}
