/*
 * Drives the summary step of a software install wizard: it lists the packages chosen for install,
 * shows warnings for one-SP, disruptive or delayed installs, and starts the install when the user
 * moves forward. updateDisplay rebuilds the panels and launches a background worker that checks
 * CLARAlert monitoring and auto-commit support, then re-enables Next. updateDataModel saves the
 * auto-commit choice, silences CLARAlert responses and file callhome, runs _upgrade and undoes
 * those changes if the install fails to start. _bError carries the outcome to getNext and to the
 * express handler. jbInit, setResources and setDataModel must all run before updateDisplay, since
 * the later methods read the fields they set.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleUtilities;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.filetransferhistory.FileTransferHistoryManager;
import com.emc.navisphere.gui.plugins.siw.common.CLARAlert;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.OfflineUpgradeOption;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SummaryStep extends JNfxWizardStep
{
    /**
     * One logger shared by every instance, used for the CLARAlert status lines and for install
     * errors.
     */
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(SummaryStep.class.getName());

    /**
     * Built in setResources; jbInit and the MyExpressInstallHandler constructor both read strings
     * from it, so setResources must run before them.
     */
    private JNfxResourceManager _rscMgr = null;

    /**
     * The wizard's shared data model, cast from the value given to setDataModel; nearly every
     * method reads or writes install state through it.
     */
    private SwInstallWizardData _data = null;

    private String _title = "";

    /**
     * Sends the install request to the subsystem and looks up the NDU feature object when
     * SubsystemInstallInfo carries none.
     */
    private NDUHelper _nduHelper = new NDUHelper();

    /**
     * Outcome of the last forward move. updateDataModel and _upgrade clear and set it, getNext
     * reads it to choose the "Error" path, and the express worker reads it to mark the step
     * finished or failed.
     */
    private boolean _bError = false;

    /**
     * Set by _setDisableResponseErr and cleared only at the start of _disableResponse. When
     * updateDataModel skips that call, it tests the value left by an earlier attempt.
     */
    private boolean _claralertDisableFailure = false;

    /**
     * Fetched from the data model in jbInit; the background worker and _displaySelectedfiles use
     * it to turn the Next button on and off.
     */
    private WizardNavigator _wizardNavigator = null;

    /**
     * CLARAlert setup found by the discovery worker. _disableResponse reads it to pick its path,
     * and updateDataModel copies it into the data model so _enableResponse can use the same setup
     * later.
     */
    private CLARAlert.CLARalertSetup _cSetup = null;

    // Indicate no file selected, to be used with enable/disable Next button logic.
    private boolean _fileListEmpty = false;

    // On Step Panel
    BorderLayout thisBorderLayout                  = new BorderLayout();

    // Panels in Step Panel
    BorderLayout SummaryPanelLayout                = new BorderLayout();
    BorderLayout OneSpPanelBorderLayout            = new BorderLayout();
    BorderLayout FilesTextPanelBorderLayout        = new BorderLayout();
    BorderLayout FilesTablePanelBorderLayout       = new BorderLayout();
    BorderLayout DelayPanelBorderLayout            = new BorderLayout();
    BorderLayout NextPanelBorderLayout             = new BorderLayout();
    BorderLayout ClaralertPanelBorderLayout        = new BorderLayout();
    BorderLayout AutoCommitPanelBorderLayout       = new BorderLayout();
    BorderLayout BottomPanelBorderLayout           = new BorderLayout();

    //////////////////////////////////////////////////////////////////////
    ////                     SUMMARY PANEL                            ////
    //////////////////////////////////////////////////////////////////////
    JPanel SummaryPanel        = new JPanel();

    // One SP
    JPanel OneSpPanel          = new JPanel();

    // Software files text (package groups)
    JPanel FilesTextPanel      = new JPanel();

    // Software files selected for installation
    JPanel FilesTablePanel     = new JPanel();

    // DelayPanel
    JPanel DelayPanel          = new JPanel();

    //////////////////////////////////////////////////////////////////////
    ////                      NEXT PANEL                              ////
    //////////////////////////////////////////////////////////////////////
    // Click on next text.
    JPanel NextPanel            = new JPanel();

    //////////////////////////////////////////////////////////////////////
    ////                   CLARALERT PANEL                            ////
    //////////////////////////////////////////////////////////////////////
    JPanel ClaralertPanel        = new JPanel();

    //////////////////////////////////////////////////////////////////////
    ////                   Auto Commit Panel                          ////
    //////////////////////////////////////////////////////////////////////
    JPanel AutoCommitPanel      = new JPanel();

    //////////////////////////////////////////////////////////////////////
    ////                   Bottom Panel                               ////
    //////////////////////////////////////////////////////////////////////
    JPanel BottomPanel          = new JPanel();

    // Filed for the text inside the panels.
    // Summary panel                                  
    JTextArea jFilesText = BlendedTextArea.create(this);                                               // SoftwareFilesText
    /**
     * Shows the click-Next instruction. It is emptied while discovery runs and filled again once
     * Next is re-enabled.
     */
    JTextArea jNextText = BlendedTextArea.create(this);                                                // NextText
    /**
     * Shows either the one-SP or the disruptive warning text from _getDisruptiveText, with the
     * warning icon beside it.
     */
    JLabel jOneSpWarningLabel = new JLabel();                                                          // OneSpText do not translate
    /**
     * Holds the NDU delay text built from the DMP poll rate. It is only seen when _addPanels
     * places DelayPanel.
     */
    JTextArea jDmpDelayText = BlendedTextArea.create(this);                                            // NduDelayText

    /**
     * Shows a discovery message while the worker runs, then the template-update message, or
     * nothing.
     */
    JTextArea jClaralertText = BlendedTextArea.create(this);                                           // ClaralertText
    /**
     * Built in jbInit. Its listener is attached only when the auto-commit check passes, and its
     * state is saved only while AutoCommitPanel is visible.
     */
    JCheckBox commitPkgChkBox = null;                                                                  // auto commit check-box.
    /**
     * Holds the listener currently on the auto-commit check box so _updateCLARAlertAndCommitText
     * can detach it before each new check. Without that, repeated visits would stack listeners.
     */
    private ActionListener _autoCommitListener = null;                                                 // action listener on the auto commit check-box.

    // Table field for software files
    JScrollPane jFilesScrollPane = new JScrollPane();                                          // software files scroll pan
    /**
     * Single-column, sortable table with one row per selected package, filled by
     * _displaySelectedfiles.
     */
    JNfxTable jFilesTable = new JNfxTable();                                                   // software files table
    JNfxTableModel jFilesTableModel = new JNfxTableModel();                                    // software files table model

    /**
     * Created in jbInit and registered with the data model under "SummaryStep".
     * _displaySelectedfiles and _upgrade call it, so jbInit must run before either of them.
     */
    private SummaryStep.MyExpressInstallHandler _expressInstallHandler = null;
    /**
     * Read by _installSoftware only outside express install. When it is non-null, its checked
     * state sets the disruptive flag.
     */
    private OfflineUpgradeOption                _offlineUpgradeOption = null;    
    
    /**
     * Lets express install run this step without user input. The step has a single sub-step, and
     * the handler reports progress from one runningStatus value that the background worker
     * updates.
     */
    class MyExpressInstallHandler extends ExpressInstallHandler
    {

        public MyExpressInstallHandler()
        {
            // Passes the step's display name to ExpressInstallHandler. The one-element subSteps
            // array means every sub-step query returns the whole step's status.
            super(_rscMgr.getString("WIZARD_SUMMARY_STEP_EXPRESS_NAME"));
            subSteps = new String[] { _rscMgr.getString("WIZARD_SUMMARY_STEP_EXPRESS_SUBSTEP_NAME")};
        }

        /**
         * Adds nothing to the base class; it only passes the planning info through.
         */
        @Override
        public void setPlanningInfo(SWInstallPlanningInfo planningInfo)
        {
            super.setPlanningInfo(planningInfo);
        }

        @Override
        public boolean hasExpressStep()
        {
            return true;
        }

        /**
         * Runs this step only from status 0. The display is refreshed first, then
         * updateDataModel(true) runs on a worker thread, and done() maps _bError to status 3 or 2.
         * Calls made while the step is running or finished do nothing, unless the install is
         * multi-part NDU, in which case resetStatus() is called.
         */
        @Override
        public void startExpressStep()
        {
            // 0: not running, 1: running, 2: finished, 3: failed
            if (runningStatus == 0)
            {
                // Set to running before the worker starts, so a second call made meanwhile does
                // not start a second install.
                runningStatus = 1;

                updateDisplay(); // updateData() opperate on _data, so updateDisplay() should be called firstly

                FxCoreSwingWorker worker = new FxCoreSwingWorker()
                {
                    public Object doInBackground()
                    {
                        // Performs the real forward move, including _upgrade. It runs off the
                        // event thread because the install request can block.
                        updateDataModel(true);
                        return null; 
                    }

                    public void done()
                    {
                        // _bError is written by updateDataModel on the worker thread. done() runs
                        // after doInBackground returns, so it sees the final value.
                        if (_bError)
                        {
                            runningStatus = 3;
                        }
                        else
                        {
                            runningStatus = 2;
                        }
                    }
                };
                worker.execute();
            }
            else if(_data.bIsMultiPartNDU)
            {
                resetStatus();
            }
        }

        @Override
        public String getExpressStepName()
        {
            return stepName;
        }

        @Override
        public int getExpressStepProgress()
        {
            // Progress has only two values: 100 once finished, otherwise 0. It does not change
            // while the step is running or after it fails.
            if (runningStatus == 2)
                return 100;
            else
                return 0;
        }

        @Override
        public int getExpressStepStatus()
        {
            return runningStatus;
        }

        @Override
        public int getExpressSubStepStatus(int subIx)
        {
            // Every sub-step index returns the whole step's status, because this handler has only
            // one sub-step.
            return getExpressStepStatus();
        }

        @Override
        public int getExpressSubStepProgress(int subIx)
        {
            return getExpressStepProgress();
        }
    }

    /**
     * Sets a BorderLayout on every panel, nests the text areas, table and panels into their
     * containers, and registers the express handler. Any exception is logged and not rethrown, so
     * a failure part way through leaves the step only partly built.
     */
    protected void jbInit()
    {
        try
        {
            this.setLayout(thisBorderLayout);
            SummaryPanel.setLayout(SummaryPanelLayout);
            OneSpPanel.setLayout(OneSpPanelBorderLayout);
            FilesTextPanel.setLayout(FilesTextPanelBorderLayout);
            FilesTablePanel.setLayout(FilesTablePanelBorderLayout);
            DelayPanel.setLayout(DelayPanelBorderLayout);
            NextPanel.setLayout(NextPanelBorderLayout);
            ClaralertPanel.setLayout(ClaralertPanelBorderLayout);
            AutoCommitPanel.setLayout(AutoCommitPanelBorderLayout);
            BottomPanel.setLayout(BottomPanelBorderLayout);

            //////////////////////////////////////
            ////     Initialize the panels    ////
            //////////////////////////////////////
            jFilesText.setPreferredSize(new Dimension (70,50));
            // The minimum size matches the preferred size so the layout cannot squeeze the text
            // below 70 by 50.
            jFilesText.setMinimumSize(new Dimension (70,50));
            jFilesText.setText("");

            jFilesScrollPane.setPreferredSize(new Dimension(250, 100));
            jFilesScrollPane.getViewport().setBackground(Color.white);
            jFilesScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
            jFilesScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            jFilesScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // The table has one column, matching the one-element rows that _displaySelectedfiles
            // adds.
            jFilesTableModel.setHeader(new String[] {_rscMgr.getString("WIZARD_TABLE_COL_CONTENTS")});
            jFilesTable.setModel(jFilesTableModel);
            jFilesTable.setTableSortable();

            jDmpDelayText.setPreferredSize(new Dimension (70,50));
            jDmpDelayText.setMinimumSize(new Dimension (70,50));
            jDmpDelayText.setText("");

            jNextText.setPreferredSize(new Dimension (70,50));
            jNextText.setMinimumSize(new Dimension (70,50));
            // The instruction is set here as well, so it shows before the first updateDisplay
            // call.
            jNextText.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_INSTRUCTION"));
            
            jClaralertText.setPreferredSize(new Dimension (70,70));
            jClaralertText.setMinimumSize(new Dimension (70,50));
            jClaralertText.setText("");

            //////////////////////////////////
            ////     The panels hierarchy ////
            //////////////////////////////////

            // Software file text if applicable, could be null
            FilesTextPanel.add(jFilesText, BorderLayout.CENTER);

            // Selected software files for installation
            FilesTablePanel.add(jFilesScrollPane, BorderLayout.CENTER);
            // The table goes into the scroll pane's viewport, so long package lists scroll instead
            // of stretching the step.
            jFilesScrollPane.getViewport().add(jFilesTable, null);

            // ONESP warning
            OneSpPanel.add(jOneSpWarningLabel, BorderLayout.CENTER);

            // NDU delay
            DelayPanel.add(jDmpDelayText, BorderLayout.CENTER);

            // Click on next text.
            NextPanel.add(jNextText, BorderLayout.CENTER);
            
            // Clara alert panel
            ClaralertPanel.add(jClaralertText, BorderLayout.CENTER);

            // dummy add, setup BottomPanel
            _addPanels(this);
            // formal add
            SummaryPanel.add(FilesTextPanel, BorderLayout.NORTH);
            // FilesTablePanel is at CENTER, so it takes any spare height. DelayPanel, when shown,
            // goes to SOUTH through _addPanels.
            SummaryPanel.add(FilesTablePanel, BorderLayout.CENTER);

            // Auto Commit check-box next to check box and text.
            commitPkgChkBox = new JCheckBox(_rscMgr.getString("WIZARD_SUMMARY_STEP_AUTO_COMMIT_TEXT"));
            // Info text shown under the check box. The panel starts hidden, and the discovery
            // worker shows it only when auto-commit applies.
            JLabel autoCommitInfo = new JLabel(_rscMgr.getString("WIZARD_SUMMARY_STEP_AUTO_COMMIT_INFO"));
            AutoCommitPanel.add(commitPkgChkBox, BorderLayout.NORTH);
            AutoCommitPanel.add(autoCommitInfo, BorderLayout.CENTER);
            // Hidden until _updateAutoCommitComponents decides auto-commit applies.
            // updateDataModel saves the check box only while this panel is visible.
            AutoCommitPanel.setVisible(false);

            // add the sub-panels to the panel.
            BottomPanel.add(AutoCommitPanel, BorderLayout.NORTH);
            BottomPanel.add(ClaralertPanel, BorderLayout.CENTER);
            BottomPanel.add(NextPanel, BorderLayout.SOUTH);
            this.add(SummaryPanel, BorderLayout.CENTER);
            // The bottom block at SOUTH keeps the auto-commit, CLARAlert and Next text under the
            // package list.
            this.add(BottomPanel, BorderLayout.SOUTH);

            // Needs _data, so setDataModel must have been called before jbInit.
            _wizardNavigator = this.getDataModel().getWizardNavigator();
            _expressInstallHandler = new MyExpressInstallHandler();
            // The data model can reach this step's express handler under the "SummaryStep" key.
            _data.addExpressInstallHandler("SummaryStep", _expressInstallHandler);
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception occurred: " + ex,"SummaryStep.jbInit()");
        }
    }

    /**
     * Returns whatever was last given to setStepTitle, or "" if it was never called.
     */
    public String getStepTitle()
    {
        return _title;
    }

    public void setStepTitle(String title)
    {
        _title = title;
    }

    @Override
    public JNfxWizardData getDataModel()
    {
        // Returns the same object given to setDataModel, as the base wizard type.
        return (JNfxWizardData)_data;
    }

    public void setDataModel(JNfxWizardData dataMdl)
    {
        // Casts to SwInstallWizardData. A data model of another type makes this cast throw.
        _data = (SwInstallWizardData)dataMdl;
    }

    @Override
    public void setResources(JNfxResourceManager rm)
    {
        // Every string and icon used by this step is looked up through this manager.
        _rscMgr = new JNfxResourceManager( "SWInstallationWizard" );
    }

    // on step panel.
    public void updateDisplay()
    {
        // The warning icon is set whenever the display refreshes. The label only shows when
        // _addPanels places OneSpPanel.
        jOneSpWarningLabel.setIcon(_rscMgr.getIcon("POST_INSTALL_TASKS_WARNING_ICON"));
        jOneSpWarningLabel.setText(_getDisruptiveText());
        // Puts the text's top at the icon's top, so the icon sits beside the first line of a
        // multi-line warning.
        jOneSpWarningLabel.setVerticalTextPosition(JLabel.TOP);    //We need to set Text Position top so the icon is nor on the first line of text
        jFilesText.setText(_getFilesText());
        jDmpDelayText.setText(_getDmpDelayText());

        // Removing both optional panels before re-adding them lets the layout follow changes in
        // the disruptive flag or poll rate when the user returns to this step.
        _removePanels();
        _addPanels(this);

        // display selected files for installation.
        _displaySelectedfiles();

        // Don't test CLARAlert and auto-commit in Express Install. Assume they are not visible.
        if (!_data.isInExpressInstall())
        {
            // Starts the background discovery, which disables Next until it completes.
            _updateCLARAlertAndCommitText();
        }
    }

    // on next button
    public void updateDataModel(boolean forward)
    {
        // Invoke by java thread.
        // set the wait cursor on when navigator is hidden by the GUI block.
        _data.setWizardCursor(true);

        // Just go backwards if requested.
        if(!forward)
        {
            // Going back starts no install and leaves _bError as it was.
            return;
        }

        // Save auto commit package flag
        if (AutoCommitPanel.isVisible())
        {
            // Saved only when the auto-commit panel is showing, so a hidden check box never
            // overwrites the stored choice.
            boolean isAutoCommit = commitPkgChkBox.isSelected();
            _data.setAutoCommitPkgs(isAutoCommit);
        }

        // Cleared before the checks, so getNext sees only the result of this attempt.
        _bError = false;
        
        // if not skip reboot or installation(e.g. SPOnly install)
        // or if it is being monitored by clarALert,disable the clarALert service            
        if (!_data.getSkipReboot()) 
        {
            // Responses are disabled only when discovery marked the system as monitored and quiet
            // mode is not already on, so an active quiet mode is not disabled twice.
            if (_data.isMonitoredByCLARalert() && !_data.isQuietModeOn())
            {
                _disableResponse();
            }
            
            if (_claralertDisableFailure)
            {
                // Outside express install the user may override this. In express install no dialog
                // is shown, so the failure always stops the install.
                _bError = true; // can be set to false to continue install
                if (! _data.isInExpressInstall())
                {
                    // show the option to continue.       
                    // set the caption for the message box.
                    String captionStr = _rscMgr.getString("WIZARD_SUMMARY_STEP_DISABLE_CLARALERT_FAILURE_TITLE");
                    // set the message.
                    String messageStr = _rscMgr.getString("WIZARD_SUMMARY_STEP_DISABLE_CLARALERT_FAILURE_MSG");
                    // Only a reply equal to 16 lets the install go on despite the failure.
                    int reply = JNfxMessageBox.showWarningMessage(messageStr, captionStr);
                    // continue if it is "YES"
                    if (16 == reply)
                    {
                        _bError = false;
                    }
                }
                 
                // Returns before any install with the cursor restored. getNext then reads _bError
                // and takes the error path.
                if (_bError)
                {
                    _data.setWizardCursor(false);
                    return;
                }
            }

            // Stored even when no disable ran, so _enableResponse always has the setup that was
            // found.
            _data.setCLARalertSetup(_cSetup);
        }
        
        // Disable file based callhome if required.
        boolean fileCallHomeDisabled = false;
        if (_data instanceof CulhamBlockUpgradeWizardData)
        {
                CulhamBlockUpgradeWizardData  upgradeData = (CulhamBlockUpgradeWizardData)(_data);
                // Only the CulhamBlockUpgradeWizardData model can ask for this.
                // fileCallHomeDisabled records whether it must be turned back on after a failed
                // start.
                fileCallHomeDisabled = upgradeData.isDisableFileCallHomeRequired();
                if(fileCallHomeDisabled)
                {
                    SwInstallUtility.disableFileCallHome(upgradeData.getMergedScope());
                }                    
        }
        
        // The check uses the user's selected package list. When it applies, the current cache
        // setting is captured before the install can change it, and the notifier is kept in the
        // data model.
        CacheSizeChangeNotifier notifier = new CacheSizeChangeNotifier(_data.getSubsystems());
        if (notifier.metWarningConditon(_data.getRuleMgr().getRuleHelper().getUserSelectedPackageList()))
        {
            // if need to be shown capture existing cache configuration
            notifier.captureInitialCacheSetting();
            _data.setCacheChangeNotifier(notifier);
        }
        
        // The major-revision flag is worked out only when the scope includes more than the block
        // component.
        if (!ScopeUtility.isBlockComponentOnly(_data.getScope()))
        {
            _data.setBlockOEMajorRevUpgrade(_isBlockMajorRevUpdate());
        }
        // Sets _bError when the install fails to start; the two blocks below undo the silencing
        // only in that case.
        _upgrade();


        // Re-enable file based callhome if disabled
        if (_bError && fileCallHomeDisabled)
        {
            // Turns file callhome back on for the same merged scope that was disabled above. The
            // cast is safe here because fileCallHomeDisabled is only true for that data type.
            SwInstallUtility.enableFileCallHome( ((CulhamBlockUpgradeWizardData)(_data)).getMergedScope());
        }                        
        
        // Re-enable CLARalert responses if disabled
        if (_bError && _data.isQuietModeOn())
        {
            // Quiet mode is on only after _disableResponse succeeded, so responses are re-enabled
            // only when they were really turned off.
            _enableResponse();
        }
        
        // set the wizard back to normal mode.
        _data.setWizardCursor(false);
    }

    @Override
    public String getNext(boolean forward)
    {
        // Get the current data model.
        SwInstallWizardData mdl = 
            (SwInstallWizardData)this.getDataModel();
        // An empty list means success to the state machine. Adding "Error" sends it to the failure
        // state.
        ArrayList params = new ArrayList( );
        if ( _bError )
        {
            params.add( "Error" );
        }
        return mdl.getStateMachine().getNext( forward, params );
    }

    /**
     * Clears the CLARAlert text and the auto-commit panel, then, unless reboot is skipped, runs
     * discovery on a worker thread. The worker disables Next and shows the wait cursor. done()
     * updates the UI, shows any message box, and turns Next back on only when the package list is
     * not empty.
     */
    private void _updateCLARAlertAndCommitText()
    {
        try
        {
            // setup the clear text
            jClaralertText.setText(""); 
            AutoCommitPanel.setVisible(false);
            // Removes the listener left by the previous visit, so the check below starts from no
            // listener.
            commitPkgChkBox.removeActionListener(_autoCommitListener);
            _autoCommitListener = null;

            // do nothing if only skip reboot is checked
            if (_data.getSkipReboot()) 
            {
                // With reboot skipped, no CLARAlert change and no auto-commit apply, so both stay
                // cleared and Next is left as _displaySelectedfiles set it.
                jClaralertText.setText("");  
                AutoCommitPanel.setVisible(false);
                return;
            }

            final INaviObject subsys = _data.getSubsystems();
            // The subsystem wrapper is built on the calling thread and captured as final for the
            // worker's methods.
            final JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(subsys,null);

            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {
                    _wizardNavigator.setNextEnabled(false); 
                    setWaitCursor(true);

                    // Discovery must finish first, because _updateClarletComponents reads _cSetup
                    // and the monitored flag that this sets.
                    _gatherClarlertInformation();
                    _gatherAutoCommitInformation();

                    return null; 
                }

                public void done()
                {
                    _updateClarletComponents();
                    _updateAutoCommitComponents();

                    // Next is turned back on only when packages are selected. That keeps
                    // _displaySelectedfiles' choice to disable it for an empty list.
                    if (!_fileListEmpty)
                    {
                        _wizardNavigator.setNextEnabled(true);
                        jNextText.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_INSTRUCTION"));
                    }

                    setWaitCursor(false);
                }

                private void _gatherClarlertInformation()
                {
                    // Sets the shared _cSetup, which _disableResponse and updateDataModel read
                    // later.
                    _cSetup = CLARAlert.getCLARalertSetup(subsystem);
                    boolean isMonitored = CLARAlert.isSystemMonitored(subsystem,_cSetup); 

                    // Logged at "always" level, so the monitoring state is recorded whatever the
                    // log level.
                    _logger.logalways("ESRS IP Client(CLARalert) monitor status: isMonitored=" + isMonitored);

                    // set the flag for the selected subsystem.
                    _data.setIsMonitoredByCLARalert(isMonitored);
                }

                private void _updateClarletComponents()
                {
                    String msg = "";

                    RuleHelper ruleHelper = _data.getRuleMgr().getRuleHelper();
                    // The template message comes first and is placed in the text area. Any
                    // CLARAlert message goes to a dialog instead.
                    if (ruleHelper.getRuleData().isTemplateUpdateRequired())
                    {
                        msg = _rscMgr.getString("WIZARD_SUMMARY_STEP_TEMPLATE_MSG");
                    }
                    jClaralertText.setText(msg);

                    msg = "";

                    // setup the caption for the message.
                    if (_cSetup!=null && _cSetup==CLARAlert.CLARalertSetup.ERROR)
                    {
                        String title = _rscMgr.getString("CLARALERT_MSGBOX_TITLE");
                        msg = _rscMgr.getString("WIZARD_SUMMARY_STEP_CLARALERT_FAILED_TO_DISCOVER");
                        JNfxMessageBox.showMessage(msg, title);
                    } 
                    else if (_data.isMonitoredByCLARalert())
                    {       
                        // setup the caption for the message.
                        String title = _rscMgr.getString("CLARALERT_MSGBOX_TITLE");

                        // Without quiet mode support, the centralized and distributed messages are
                        // appended in that order, so a system with both gets both texts in one
                        // dialog.
                        if (!CLARAlert.isQuietModeSupported(subsys))
                        {
                            if (_cSetup.hasCentralizedMonitoring())
                                msg += _rscMgr.getString("WIZARD_SUMMARY_STEP_DISABLE_CLARALERT_MSG");

                            if (_cSetup.hasDistributedMonitoring())
                                msg += _rscMgr.getString("WIZARD_SUMMARY_STEP_DISTRIBUTED_DISABLE_UNSUPPORTED"); 
                        } 
                        else
                        {     
                            msg = _rscMgr.getString("WIZARD_SUMMARY_STEP_QUIET_MODE_MSG");                                   
                        }

                        // msg is empty when the system is monitored but flags neither centralized
                        // nor distributed monitoring; then an error is logged and no empty dialog
                        // appears.
                        if (!"".equals(msg))
                        {
                            JNfxMessageBox.showMessage(msg, title);
                        }
                        else
                        {
                            _logger.error("Notification message is \"\".");
                        }
                    }
                }

                private void _gatherAutoCommitInformation()
                {
                    // The target revision comes from the user's selected packages, not from what
                    // is installed.
                    Vector selectedPkgs = _data.getRuleMgr().getRuleHelper().getUserSelectedPackageList();
                    boolean autoCommitPkgSupported[] = new boolean[1];

                    String targetFlareRev = RuleUtilities.getSelectedOeRevision(selectedPkgs);
                    // null means no OE package is selected. _autoCommitListener is still null from
                    // the reset, so the panel stays hidden.
                    if (null == targetFlareRev)
                    {
                        FxCoreLogManager.getCoreLogger(SwInstallWizardHelper.class)
                                        .info("No Flare is being installed. Skip forcing auto commit flag");
                        return;
                    }

                    // The one-element array is an out-parameter that reports whether auto-commit
                    // is supported. A listener is created only when the condition is met and
                    // support is reported.
                    if (SwInstallWizardHelper.AutoCommitHandler.metAutoCommitCondition(_data.getFlareRev(), targetFlareRev, autoCommitPkgSupported) && autoCommitPkgSupported[0])
                    {
                        _autoCommitListener = new SwInstallWizardHelper.AutoCommitHandler(commitPkgChkBox,
                                                                    _data.getFlareRev(),
                                                                    targetFlareRev);
                    } 
                    else
                    {
                        _autoCommitListener = null;
                    }

                }
                private void _updateAutoCommitComponents()
                {
                    if (_autoCommitListener != null)
                    {
                        // Attaches the listener before restoring the check box. setSelected fires
                        // no ActionEvent, so restoring the stored choice does not run the
                        // listener.
                        commitPkgChkBox.addActionListener(_autoCommitListener);
                        AutoCommitPanel.setVisible(true);
                        commitPkgChkBox.setSelected(_data.getAutoCommitPkgs());
                    }
                    else
                    {
                        AutoCommitPanel.setVisible(false);
                    }
                }

            };
            // Set on the calling thread before the worker starts, so the user sees the discovery
            // message and an empty Next text while it runs.
            jClaralertText.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_CLARALERT_AUTO_COMMIT_DISCOVERY"));
            jNextText.setText("");
            worker.execute(); 
        }
        catch (Exception ex)
        {
            // If the worker cannot be set up, this puts back what done() would have restored:
            // empty CLARAlert text, Next enabled for a non-empty list, normal cursor.
            JNfxLog.ERROR("Exception occurred: " + ex,"SummaryStep._updateCLARAlertText()");
            jClaralertText.setText("");
            if (!_fileListEmpty)
            {
                _wizardNavigator.setNextEnabled(true);
                jNextText.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_INSTRUCTION"));
            }
            setWaitCursor(false);
        }        
    }
    
    /**
     * Resets quiet mode and the failure flag, then silences responses in one of two ways. Without
     * quiet mode support it disables responses through the SP host names and saves them for
     * _enableResponse. With quiet mode support it disables responses for every EmSa entry of the
     * subsystem. A false status or an exception records a failure that updateDataModel acts on.
     */
    private void _disableResponse()
    {
        try
        {    
            // Quiet mode is reported as on only after a successful disable below, so a failure
            // leaves it off and _enableResponse is not called.
            _data.setQuietModeStatus(false);
            _claralertDisableFailure = false;        
            
            INaviObject subsys = _data.getSubsystems();        
            // Distributed-only monitoring returns early with both flags cleared and no event-log
            // entry.
            JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(subsys,null);  
                
            String msg = "";
            boolean status = false;
            if (!CLARAlert.isQuietModeSupported(subsys))
            {  
                // not supported on Distributed Monitoring only
                if (_cSetup.hasDistributedMonitoring()&& !_cSetup.hasCentralizedMonitoring())                    
                    return;                                 
                                                                        
    
                // Centralized Monitoring.
                String[] hostNames = CLARAlert.getHostNames(subsystem);
    
                // Host names and the disabled status are saved so _enableResponse can reverse this
                // call on the same hosts.
                status = CLARAlert.disableResponse(hostNames,_cSetup);
    
                // Save dynamic setting
                _data.setSPHostNames(hostNames);
                _data.setCLARalertDisabled(status);
            } 
            else 
            {            
                // Quite Mode.
                status = CLARAlert.disableResponse(RuleHelper.getAllEmSaForSubsystem(subsystem), 180);
            }
                                
    
            // The English message goes to the logger and the event log. The localized error goes
            // to the data model for the user.
            if (!status)
            {
                // setup the error message for failure.
                msg = "Failed to disable ESRS IP Client(CLARalert) ";
                _setDisableResponseErr(_rscMgr.getString("WIZARD_SUMMARY_STEP_QUIET_MODE_ERR_MSG"));
                _logger.error(msg);
            } 
            else 
            {     
                _data.setQuietModeStatus(true);                     
                msg = "ESRS IP Client(CLARalert) responses were disabled successfully.";
                _logger.logalways(msg);                                        
            }               
            
            // Written for both outcomes, using whichever message was chosen above.
            RuleHelper.getInstance(subsys).addToEventLog( msg, 1, 2, 8200 );
            
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception occurred: " + ex,"SummaryStep._disableResponse()");
            // setup the error message.
            _setDisableResponseErr(_rscMgr.getString("WIZARD_SUMMARY_STEP_QUIET_MODE_ERR_MSG"));
        }
    }   

    /**
     * Marks the failure for updateDataModel and records the error under the summary step's title.
     */
    private void _setDisableResponseErr(String err)
    {                
        _claralertDisableFailure = true;

        // setup the error message for failure.
        _data.setError( _rscMgr.getString("WIZARD_SUMMARY_STR"), "", err, true );                
    }
        

    /**
     * Reverses _disableResponse on the same path, using the host names and setup saved in the data
     * model. An exception in the first block leaves status false, so it is handled as a failed
     * restore.
     */
    private void _enableResponse()
    {
        boolean status = false;                  
                         
        INaviObject subsys = null;
        subsys = _data.getSubsystems();
        RuleHelper ruleHelper = RuleHelper.getInstance(subsys);
        try
        {            
            JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(subsys,null);                     

            if (!CLARAlert.isQuietModeSupported(subsys))
            {                
                CLARAlert.CLARalertSetup cSetup = _data.getCLARalertSetup();                                          
                // Centralized Monitoring.
                status = CLARAlert.enableResponse(_data.getSPHostNames(), cSetup);
                // The disabled flag is cleared whether or not the enable call succeeded.
                _data.setCLARalertDisabled(false);
            } 
            else 
            {
                // Quite Mode.
                status = CLARAlert.enableResponse(RuleHelper.getAllEmSaForSubsystem(subsystem));
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception occurred: " + ex,"SummaryStep._enableResponse()");
        }
        
        try
        {
            if (status)
            {
                // Indicate the data model that the response is being restored.
                _data.setQuietModeStatus(false);
                ruleHelper.addToEventLog("ESRS IP Client(CLARalert) responses were re-enabled successfully", 1, 2, 8200);
            } 
            else 
            {     
                // The restore error wraps the existing error as {0} and the service provider name
                // as {1}, then replaces the stored message, so the original failure reason stays
                // part of the text.
                String err = _rscMgr.getString("WIZARD_SUMMARY_STEP_RESTORE_ERR");
                String sp = RegCustomdata.getInstance().getServiceProviderName();
                Object[] args = {_data.getErrorMsg(), sp};
                String errMsg = MessageFormat.format(err, args);
                _data.setErrorMsg(errMsg);
                ruleHelper.addToEventLog("Failed to re-enable ESRS IP Client(CLARalert) responses", 1, 2, 8201);
            }
        }
        catch (Exception ex2)
        {
            JNfxLog.ERROR("Exception occurred while logging message " + ex2,"SummaryStep._enableResponse()");
        }       
         
        return;
    }

    private String _getFilesText()
    {
        String systemName = _data.getSysName();
        String msgText = _rscMgr.getString("WIZARD_SUMMARY_STEP_DESCRIPTION");
        MessageFormat mf = new MessageFormat(msgText);         
        // The system name fills {0} of the description text.
        String restuls = mf.format(new Object[] {systemName});
        
        String filesText = "";
        
        if (_data.getSysX1LiteNonHa())
        {
            // A leading newline is added only for X1LiteNonHa systems.
            filesText = "\n" + restuls;            
        }
        else
        {
            filesText = restuls;
        }
        
        return filesText;
    }

    private String _getDisruptiveText()
    {

        String disruptiveTxt = "";

        // The one-SP warning wins over the disruptive one. When neither applies the text is "" and
        // _addPanels does not show the panel.
        if (_data.getSysX1LiteNonHa())
        {
            disruptiveTxt = _rscMgr.getString("WIZARD_SUMMARY_STEP_ONESP_WARNING");
        }
        else if ( _data.getDisruptive() )
        { 
            disruptiveTxt = _rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_DISRUPTIVE_WARNING");            
        }

        return disruptiveTxt;
    }

    private String _getDmpDelayText()
    {

        String msgTxt = _rscMgr.getString("WIZARD_SUMMARY_STEP_NDU_DELAY1");

        MessageFormat mf = new MessageFormat(msgTxt);

        int pollRateSeconds = _data.getDmpPollRate();

        // The poll rate fills both {0} and {1}. Passing strings keeps MessageFormat from grouping
        // digits, so 1200 shows as "1200" rather than "1,200".
        String txt = mf.format(new Object[] {String.valueOf(pollRateSeconds),String.valueOf(pollRateSeconds) });
        return txt;
    }
    
    private void _removePanels( )
    {
        try
        {
            SummaryPanel.remove(DelayPanel);
            // Removing a panel that is not present does nothing, so this can run on every refresh.
            BottomPanel.remove(OneSpPanel);
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),"SummaryStep._removePanels()");
        }    
        
    }
    
    /**
     * OneSpPanel goes into BottomPanel when either warning applies. DelayPanel goes into
     * SummaryPanel only for a non-disruptive install with a positive poll rate, so a rate of 0
     * shows no delay text.
     */
    private void _addPanels( JPanel panel )
    {
        // ONESP / disruptive warning
        if (_data.getSysX1LiteNonHa() || _data.getDisruptive())
        {
            BottomPanel.add(OneSpPanel, BorderLayout.CENTER);
        }
        
        // NDU delay
        if (!_data.getDisruptive() && _data.getDmpPollRate() > 0)
        {
            SummaryPanel.add(DelayPanel, BorderLayout.SOUTH);
        }
    }
    
    private void _displaySelectedfiles()
    {
        try
        {
            // enable navigation buttons when user navigates back
            if(false == _expressInstallHandler.isExpressProgressRunning())
            {
                // Next is not touched while express progress runs, so an express install keeps
                // control of navigation.
                _wizardNavigator.setNextEnabled(true);
            }
                       

            // Reset on each refresh. The discovery worker reads it to decide whether to enable
            // Next again.
            _fileListEmpty = false;

            // Get the selected packages.
            Vector<String> selectedPkgs = _data.getSelectedPkgs();
            
            if (null != selectedPkgs && !selectedPkgs.isEmpty())
            {       
                // Clear the previous content.
                jFilesTableModel.removeAllRows();
                // Each selected package name becomes one single-column row, in list order.
                for (int i = 0; i < selectedPkgs.size(); i++)
                {
                    String strPkgName = selectedPkgs.get(i);
    
                    Object [] row = new Object[1];
                    row[0] = strPkgName;
                    jFilesTableModel.addRow(row);
                }
            }
            else
            {
                if(false == _expressInstallHandler.isExpressProgressRunning())
                {
                    _wizardNavigator.setNextEnabled(false);
                }
                // Marks the list as empty, so neither the discovery worker nor its error path
                // turns Next back on.
                _fileListEmpty = true;
                JNfxLog.ERROR("Selected package list is null or empty.", "SummaryStep._displaySelectedfiles()");
            }
        } 
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),"SummaryStep._displaySelectedfiles()");
        }
    }

    
    private void _upgrade()
    {
        // The wait cursor is handled here only for interactive use; during express progress the
        // express view keeps its own indicator.
        if(false == _expressInstallHandler.isExpressProgressRunning())
        {
            this.setWaitCursor(true); 
        }
        
        try
        {            
            // get the installation information.
            SubsystemInstallInfo sys_info = _data.getSubsystemInstallInfo();
               
            INaviObject objSubsys = sys_info.objSubsys;
            boolean bSuccess = false;
            String strOutput = "";
            String strFailureOutput = "";
            
            _bError = false;

            Vector vModifiedFilePathList = sys_info.vModifiedFilePathList;
            // The install is attempted only with a subsystem, a file list and a non-zero device
            // suffix. Otherwise bSuccess stays false and the failure branch runs.
            if (objSubsys != null && vModifiedFilePathList != null && sys_info.iDeviceSuffix != 0)
            {
                bSuccess = _installSoftware(objSubsys, sys_info);
            }
                       
            // get the rule manager.
            RuleHelper ruleHelper = RuleHelper.getInstance(_data.getSubsystems());
                        
            if (bSuccess)
            {
                if (_data.getRequireStopCollector())
                {
                    // Stop UC for home page
                    _data.setRequireStopCollector(false);
                    _data.getPumpInfo().getChecker().stop();
                    _logger.warning("Processor Utilization Collector stopped!");
                }
                // Runs only after a successful start. Its exceptions are logged inside it, so they
                // cannot turn a started install into a failure.
                _removeInstalledFilesFromLocalHistory();
                _data.setInstallInProgress( true );
                ruleHelper.addToEventLog("Install started successfully", 1, 2, 8200);
            } 
            else 
            {
                // set the error.
                _bError = true;
                // Reads the status _installSoftware stored. The user sees the localized text,
                // while the event log gets the raw text.
                strFailureOutput = _data.getInstallInitiationStatus();
                String strFailureOutputForEventLog = _data.getInstallInitiationStatusForEventLog();
                _data.setError(new String("Summary"), "", strFailureOutput, true);
                ruleHelper.addToEventLog("Install failed: " + strFailureOutputForEventLog, 1, 2, 8201);
            }
            
            if(false == _expressInstallHandler.isExpressProgressRunning())
            {
                this.setWaitCursor(false); 
            }
        }
        catch (NaviAPIException napie)
        {
            JNfxLog.ERROR("Exception occurred: " + napie.getMessage(),"SummaryStep._upgrade()");
            // A NaviAPIException marks the step failed but sets no error text in the data model.
            _bError = true;
            if(false == _expressInstallHandler.isExpressProgressRunning())
            {
                this.setWaitCursor(false);
            }
        } 

    }

    /**
     * In engineering mode, discards the local transfer history of the
     * installed files.
     */
    private void _removeInstalledFilesFromLocalHistory()
    {
        // Outside engineering mode the local transfer history is left unchanged.
        if (!_data.getEngineeringMode())
        {
            return;
        }

        try
        {
            String sysId = _data.getSysId();
            SIWUtility.SP spID = SIWUtility.SP.parse(_data.getSPDeviceSuffix());
            Vector<String> modifiedFilePahtList = _data.getModifiedFilePathList();
            List<String> installedFileNames = new ArrayList<String>();
            for (String item : modifiedFilePahtList)
            {
                // Only the base name is kept, so "/tmp/pkgs/a.pkg" becomes "a.pkg", the form that
                // removeTransferredFiles receives.
                installedFileNames.add(new File(item).getName());
            }
            FileTransferHistoryManager.getInstance().removeTransferredFiles(sysId, spID, installedFileNames);
        }
        catch (Exception ex)
        {
            // A history failure is only logged. The install has already started, so the step's
            // result does not change.
            _logger.exception(ex);
        }
    }

    /**
     * Check whether the install is a major rev block upgrade.
     * 
     * @return {@code boolean} True if it's block major rev update.
     */
    private boolean _isBlockMajorRevUpdate()
    {
        // A missing current revision counts as a major upgrade, while a missing target counts as
        // not major. Otherwise only a compareReleases result of exactly 1 yields false.
        RuleHelper ruleHelper = _data.getRuleMgr().getRuleHelper();

        JEV_NDUSoftwarePackage[] pkgs = ruleHelper.getServerPkgs();
        if (pkgs == null) {
            _logger.error("Unable to fetch server packages when trying to fetch FLARE rev");
            // Without server packages the current revision is unknown, so the upgrade is treated
            // as major.
            return true;
        }

        // get the current rev before upgrade.
        String flareRev = RuleUtilities.getFLARErev(pkgs);

        if (flareRev == null) {
            _logger.error("Unable to fetch current FLARE rev");
            return true;
        }

        String tagetFareRev = RuleUtilities.getSelectedOeRevision(ruleHelper.getUserSelectedPackageList());
        
        if (tagetFareRev == null) {
            _logger.info("Unable to fetch target FLARE rev");
            // No target revision means no OE package is selected, so this is not a major block
            // upgrade.
            return false;
        }

        return SIWUtility.compareReleases(tagetFareRev, flareRev) != 1;
    }
    
    
    /**
     * Sets the disruptive mode, finds the NDU feature and sends the install request, then reads
     * Success and why from the returned object. Failure text is stored in the data model for
     * _upgrade. Without an NDU feature it returns false and stores no status.
     */
    private boolean _installSoftware(INaviObject sys, SubsystemInstallInfo sys_info) throws NaviAPIException
    {
        boolean bSuccess = false;
        int     iDeviceSuffix = sys_info.iDeviceSuffix;
        boolean bIsDegradedMode = sys_info.bIsDegradedMode;
        boolean bIsPeerDownMode = sys_info.bIsPeerDownMode;       
        // based on user chooses, determine the install mode.
        
        if (! _data.isInExpressInstall() && _offlineUpgradeOption != null)
        {
        	// Only the interactive path takes the mode from the offline option; express install
        	// keeps the flag already in the data model.
        	_data.setDisruptive(_offlineUpgradeOption.isChecked());
        }
        
        boolean bIsDisruptive = _data.getDisruptive();
        // Written back to sys_info, so the install info records the mode actually used.
        sys_info.bIsDisruptive = bIsDisruptive;
        if (bIsDisruptive)
        {
            // add event log
            RuleHelper ruleHelper = RuleHelper.getInstance(_data.getSubsystems());
            String msg = "Install software under disruptive upgrade mode";
            ruleHelper.addToEventLog(msg, 2, 2, 17920);
        }
        
        int iDmpPollRate = sys_info.iDmpPollRate;
        
        INaviObject objNDUFeature = sys_info.objNDUFeature;
        if (null == objNDUFeature)
        {
            // Looks the feature up only when SubsystemInstallInfo carries none.
            objNDUFeature = _nduHelper.getNDUFeature(sys);
        }
                    
        if (null != objNDUFeature)
        {
            String primaryCimomURL = _data.getPrimaryCimomURL();
    
            // call the navi API to start the install.
            INaviValue return_status =
                _nduHelper.installSoftwarePackage(
                                    bIsPeerDownMode, 
                                    bIsDegradedMode, 
                                    iDeviceSuffix, 
                                    primaryCimomURL, 
                                    bIsDisruptive, 
                                    sys_info.iDmpPollRate,     
                                    sys_info.vModifiedFilePathList, 
                                    objNDUFeature, 
                                    sys);
                              

            if (return_status != null)
            {
                INaviObject retObj = return_status.getAsObject();
    
                if ( retObj != null )
                {
                    // return true if the call succeeded.
                    bSuccess 
                    = retObj.getPropertyByName("Success").getValue().getAsBool();
               
                    if (!bSuccess)
                    {
                        _data.setInstallInitiationResult(false);
                        String strFailureOutput = retObj.getPropertyByName("why").getValue().getAsString(); 
    
                        JNfxLog.ERROR("Installation failed to start because " + (strFailureOutput == null ? "[Empty]" : strFailureOutput), "SummaryStep._installSoftware()");

                        try
                        {
                            LocalizeOperationResult localizeOpResult = new LocalizeOperationResult();
                            // The raw reason is kept for the event log before localizing. If the
                            // LocalizeOperationResult constructor throws, this line is skipped and
                            // the raw reason is still stored for display.
                            _data.setInstallInitiationStatusForEventLog(strFailureOutput);
                            String localizedFailureOutput = localizeOpResult.getLocalizedOperationWithSPString(strFailureOutput);
                            strFailureOutput = localizedFailureOutput;
                        }
                        catch (Exception LocalizeOpResultException)
                        {
                            JNfxLog.ERROR("LocalizeOperationResult could not be initialized", "SummaryStep._installSoftware()");
                        }
                        
    
                        // Stores the localized text, or the raw reason when localization failed.
                        _data.setInstallInitiationStatus(strFailureOutput);
                    }
                    else
                    {
                        _data.setInstallInitiationResult(true);
                    }
    
                }
                else
                {
                    JNfxLog.ERROR( "Null is got from getAsObject on InstallSoftwarePackages return value", "SummaryStep._installSoftware()");
                }
            }
            else
            {
                JNfxLog.ERROR("Null is returned from CIMOM call InstallSoftwarePackages", "SummaryStep._installSoftware()" );
            }
    
            // on failure where failure message is not available, show "Unknown status"
            if (!bSuccess && sys_info.strInstallInitiationDetails=="")
            {
                // Sets the unknown status for both the user and the event log when the failed
                // start gave no details.
                _data.setInstallInitiationStatus(_rscMgr.getString("WIZARD_UNKNOWN_STR")); 
                _data.setInstallInitiationStatusForEventLog(_rscMgr.getString("WIZARD_UNKNOWN_STR"));
            }            
        }         
        
        return bSuccess;
    }
}
