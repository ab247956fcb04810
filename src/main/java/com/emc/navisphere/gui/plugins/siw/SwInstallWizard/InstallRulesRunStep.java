/*
 * Runs a list of install rule checks through a rules manager and shows each rule as a row of
 * title, status button and fix button, with a detail area below and controls to inspect, fix,
 * override and rerun rules. updateDisplay first loads the rule list in a background worker, then
 * builds or refreshes the rows, starts the rules in the background and arms a one-shot Swing
 * timer. Each timer tick redraws a progress panel, and every fifth tick a worker fetches the
 * result array; its done() handles a stop-on-error halt, re-arms the timer while rules are still
 * running, or writes the summary text and reveals fix buttons. The rows share the arrays
 * _rulesIds, _rulesResults, _iconStatus and the per-row button and label arrays, all indexed by
 * rule position, with rule i placed in grid row i+1. An inner express-install handler lets an
 * automated flow start the same step, may apply one fix per failed rule by itself, and derives its
 * own status from the final results.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.jnfx.framework.builders.JNfxVersionBuilder;
import com.emc.navisphere.gui.plugins.siw.DiskConvert.DiskConvertWizardData;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgrFactory;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.siw.common.IWizardResetListener;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

public class InstallRulesRunStep extends JNfxWizardStep
{
    /**
     * Interval of the one-shot refresh timer. With UPDATE_RESULTS_FREQUENCY at 5, the results are
     * fetched about every five seconds, and the progress panel is redrawn on each of the four
     * ticks in between.
     */
    private static final int DELAY                        = 1000;      // milliseconds
    /**
     * Rule IDs that begin with this text, compared case-insensitively, get the FRUMON handling in
     * the fix worker and in the detail heading.
     */
    private static final String UNCOMMIT_PACKAGES_TASK_ID = "UncommittedPkgs";

    /**
     * The timer counter is taken modulo this value, so ticks 1 to 4 only redraw progress and tick
     * 5 fetches the results; ticks 6 to 9 then redraw again, and so on.
     */
    private static final int UPDATE_RESULTS_FREQUENCY = 5;

    /**
     * Status codes as returned by the rules manager's result calls. STATUS_INVALID is not expected
     * from a finished rule: it seeds _iconStatus and is turned into STATUS_FAILED by
     * _adjustRulesResults.
     */
    private static final int STATUS_SUCCESS = 2;
    private static final int STATUS_WARNING = 4;
    private static final int STATUS_FAILED  = 3;
    private static final int STATUS_RUNNING = 1;
    private static final int STATUS_INVALID = -1;
    private static final int STATUS_NOT_RUN = 0;

    /**
     * The progress bar runs from 0 to this value, so a completed fraction of 0.25 is shown as 250.
     */
    private static final int PROGBAR_MAX_VALUE      = 1000;
    private static final int MILLISECONDS_IN_SECOND = 1000;

    /**
     * Columns of the rules grid: rule title, details button, fix button. _setRow and the row
     * builders place the first two columns with the literals 0 and 1.
     */
    private static final int LABEL_STATUS_COL = 0;
    private static final int ICON_STATUS_COL  = 1;
    private static final int BUTTON_FIX_COL   = 2;

    /**
     * Pixel height used to scroll the rules list to the first failed rule; rule index 3 scrolls to
     * 3 * 24 = 72.
     */
    private static final int ROW_HEIGHT = 24;

    /**
     * Seconds the progress bar assumes a full run takes; the bar cannot go past elapsed seconds /
     * 60 of its range, whatever the completed count.
     */
    private static final double EXPECTED_TIME    = 60.0;
    /**
     * Proportional divider position giving the rules grid three quarters of the split pane height;
     * _runRules applies it again on each run.
     */
    private static final double DIVIDER_LOCATION = 0.75;
    private static final double RESIZE_WEIGHT    = 0.5;

    /**
     * Step IDs compared with getID() to pick the rules manager and the rule category it loads.
     */
    private static final String ID_ODFU_RULE_STEP       = "ODFURulesStep";
    private static final String ID_DISK_CONVERT_RULE_STEP = "DiskConvertRulesStep";

    /**
     * Font of this step when the field is initialised; it is restored on a rule label when its row
     * stops being highlighted.
     */
    private Font _currentFont = getFont();
    /**
     * Bold variant of the step font, used for column headings, border titles and the label of the
     * highlighted row.
     */
    private Font _headingFont = new Font(_currentFont.getFontName(), Font.BOLD, _currentFont.getSize());

    /**
     * Source of every string and icon here; jbInit creates it and setResources can replace it.
     */
    private JNfxResourceManager _rscMgr = null;
    /**
     * Set by setDataModel, which must run before jbInit because jbInit reads the navigator and
     * registers the express handler through it.
     */
    private SwInstallWizardData _data = null;
    private WizardNavigator     _wizardNavigator = null;
    private String              _title = "";
    /**
     * Created in jbInit with DELAY; it does not repeat, so each tick that wants another tick calls
     * _fireRefreshTimer.
     */
    private Timer               _myRefreshTimer;
    private JSplitPane          _splitPane;

    /**
     * Custom scroll pane whose repaint also revalidates the rerun footer, so the footer filler
     * follows the vertical scrollbar.
     */
    private MyScrollPane _rulesScrollPane = null;
    private JScrollPane  _infoScrollPane = null;

    private JPanel _rulesPanel      = null;
    /**
     * Footer strip below the rules list holding the rerun button and the scrollbar filler; cleared
     * and refilled on each rebuild.
     */
    private JPanel _rulesRerunPane  = null;
    private JPanel _rulesAndRunPane = null;

    /**
     * Progress display shown in the detail area during a run; _runRules makes a new one each run
     * and the completion and halt paths dispose it.
     */
    private ProgressPanel _progressPanel = null;

    /**
     * Per-rule info and fix buttons, indexed by rule position; each button's action command is its
     * rule ID.
     */
    private JButton[] _infoButtonArray;
    private JButton[] _fixButtonArray;
    /**
     * The info button whose row is highlighted, or null when no row is highlighted; _resetRow
     * clears it.
     */
    private JButton   _detailsButton = null;
    private JButton   _rerunButton = null;

    /**
     * One popup shared by all info buttons; showMenu records which rule it was opened for.
     */
    private OverrideMenu _overrideMenu = null;

    /**
     * Right-aligned rule titles, indexed like the buttons; a highlighted row shows its title in
     * the heading font.
     */
    private JLabel[] _ruleLabelArray;
    private String[] _rulesIds      = null;
    /**
     * Latest result array from the rules manager, replaced on each fetch, and null until the first
     * fetch.
     */
    private int[]    _rulesResults  = null;
    /**
     * Status last drawn on each row's icon; _initIconStatus fills it with STATUS_INVALID, which
     * keeps _isIconStatusFinal false until every row has been drawn with a finished status.
     */
    private int[]    _iconStatus    = null;

    /**
     * Built in _workerInitRules by a factory chosen from the step ID; later runs reuse it and only
     * reload the rule list.
     */
    private IRuleMgr   _ruleMgr   = null;
    private RuleHelper _ruleHelper = null;

    /**
     * One listener of each kind serves every row; the rule is identified from the button's action
     * command.
     */
    private final InfoButtonListener   _ruleInfoButtonListener  = new InfoButtonListener();
    private final FixButtonListener    _ruleFixButtonListener   = new FixButtonListener();
    private final RerunButtonListener  _rerunButtonListener   = new RerunButtonListener();

    /**
     * Both flags start true, so clicks before the first run completes are dropped; the listeners
     * check them before acting.
     */
    private boolean _bIgnoreInfoButtons = true;
    private boolean _bIgnoreFixButtons  = true;
    /**
     * Number of rules in the current list, 0 when the manager returned none; it bounds every loop
     * over the per-rule arrays.
     */
    private int     _iNumRules          = 0;

    /**
     * Constraints object reused for every add to the rules panel; GridBagLayout copies constraints
     * when a component is added, so reusing it is harmless as long as each add sets the fields it
     * needs first.
     */
    private GridBagConstraints gbcRules = new GridBagConstraints();
    private ImageIcon _runningIcon     = null;
    private ImageIcon _successIcon     = null;
    private ImageIcon _warningIcon     = null;
    private ImageIcon _errorIcon       = null;
    private ImageIcon _overrideIcon    = null;
    private ImageIcon _fixIcon         = null;
    private ImageIcon _noIcon          = null;
    private ImageIcon _unauthorizedIcon = null;

    private String _fixMsg              = null;
    /**
     * Text shown in the detail area. Changes are made here first and then copied into _infoDetails
     * by the code that refreshes it.
     */
    private String _textForInformation  = new String("");

    private JTextArea _infoDetails = null;

    /**
     * True while any result is still running; recomputed on each fetch.
     */
    private boolean _bRulesRunning      = false;
    private boolean _bEngineeringMode   = false;
    /**
     * False at the start of a run. The first completion replaces the detail text with the summary
     * and sets it; later completions in the same run, such as after a fix, append a short done
     * message.
     */
    private boolean _bNoMoreWelcomes    = false;
    /**
     * Makes _initInfoArea copy the text into the detail area only the first time.
     */
    private boolean _bInfoInitialized   = false;
    /**
     * Set once the grid has been built; later runs clear and rebuild the rows instead of loading
     * icons and headers again.
     */
    private boolean _bPanelInitComplete = false;
    /**
     * Set when engineering mode is turned on while a stop-on-error failure stands; updateDataModel
     * then keeps the rules marked to run again, and _runRules clears it.
     */
    private boolean _bForceRulesToRerun = false;

    /**
     * Layout of the rules panel, also queried with getConstraints to find which row a clicked
     * button sits in.
     */
    private GridBagLayout _gBL = new GridBagLayout();

    private JLabel _ruleNameLabel = null;
    private JLabel _detailsLabel  = null;
    private JLabel _fixLabel      = null;

    /**
     * Spacer labels in the header's second row; _buildAndAddObjectsToPanel gives them the widest
     * width of each column so the separate header view lines up with the body.
     */
    private JLabel _emptyHeaderName    = new JLabel();
    private JLabel _emptyHeaderDetails = new JLabel();
    private JLabel _emptyHeaderFix     = new JLabel();

    /**
     * Spacer labels placed in the body with the same widths as the header spacers.
     */
    private JLabel _emptyName    = new JLabel();
    private JLabel _emptyDetails = new JLabel();
    private JLabel _emptyFix     = new JLabel();

    private JEV_Subsystem _subsystem = null;
    /**
     * Filled in the background on the first display when not in express progress; when true,
     * getNext leaves out the NDUDelayStep and DoNotSkipDMPPollRateQuery path keys.
     */
    private boolean _bSkipDMPPoll = false;

    /**
     * False until the first background load of the rules has finished; updateDisplay calls itself
     * again once it is set.
     */
    private boolean _bInit    = false;
    /**
     * Count of timer ticks; it is not reset, and only its value modulo UPDATE_RESULTS_FREQUENCY
     * matters.
     */
    private int _timeoutCounter = 0;

    /**
     * Express handler for this step, created in jbInit; many paths ask it whether express progress
     * is running to decide between restoring the controls and finishing the express update.
     */
    private MyExpressInstallHandler _expressInstallHandler = null;
    /**
     * Rule IDs whose fix has been started automatically during express progress, so each rule's
     * fix is tried at most once that way.
     */
    private HashSet<String> _expressFixesRan = new HashSet<String>();
    /**
     * When true, the detail heading of an uncommitted-packages rule is shown as failed whatever
     * its result.
     */
    private boolean _isFrumonInProcess = false;

    private static IFxCoreLogger _logger =
            FxCoreLogManager.getCoreLogger(InstallRulesRunStep.class.getName());
    
    /**
     * Hint shown under the step only while Next is enabled; null unless _buildNaviInfo created it.
     */
    private JLabel _naviInfo = null; 
    /**
     * Set by the disk-convert reset listener; when true and a skip list is configured, the rules
     * are loaded without the listed IDs.
     */
    private boolean _needSkipRule = false;

    // Polls the rules engine while the rules are running. Every
    // UPDATE_RESULTS_FREQUENCY ticks the results are fetched and the
    // display is updated; otherwise only the progress is refreshed.
    private ActionListener _timeoutRefreshTask = new ActionListener()
    {
        // Runs on each one-shot tick. Because the timer does not repeat, every path either re-arms
        // it or ends polling; the worker's done() decides which on the fifth tick.
        public void actionPerformed(ActionEvent evt)
        {
            try
            {
                _timeoutCounter++;
                // With the counter at 7, 7 % 5 is 2, so only progress is redrawn and the timer
                // re-armed; at 10 the code falls through to fetch results.
                if ((_timeoutCounter % UPDATE_RESULTS_FREQUENCY) != 0)
                {
                    // just a simple GUI update to show progress
                    if (_progressPanel != null && _progressPanel.progressScreen != null)
                        _progressPanel.update();

                    _fireRefreshTimer();
                    return;
                }

                // In express progress the express display stands in for the wait cursor.
                if (!_expressInstallHandler.isExpressProgressRunning())
                {
                    setWaitCursor(true);
                }
            }
            catch (Exception e)
            {
                // An error here is logged and the fetch below still runs.
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "InstallRulesRunStep::_timeoutRefreshTask");
            }

            // Now, update the results in the background.
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {
                    // Replaces the shared result array with a new one from the manager; done() and
                    // the finally block work on that new array.
                    _rulesResults = _ruleMgr.getRunResults();
                    return null;
                }

                public void done()
                {
                    try
                    {
                        // This is where the refreshing and updates occur
                        int ruleHaltIndex = -1;
                        // The labelled block lets each outcome leave with break entry while the
                        // finally block still refreshes the icons.
                        _bRulesRunning = false;
                        entry: {
                            // Checked before the running test, so a failed stop-on-error rule
                            // halts the display even while other rules are still running.
                            ruleHaltIndex = _isAnyStopOnError();

                            if (ruleHaltIndex != -1)
                            {
                                // prepare the rule panel for the stop-on-error failure
                                _adjustForSOEfailure();
                                _setIgnoreInfoButtons(false);

                                // Set the heading and the panel contents to indicate a problem has
                                // occurred.
                                String noWinText = _rscMgr.getString("INSTALL_RULES_CHECK_HALTED");

                                _setTextForHeading(noWinText);

                                // Message names the halting rule by its title at ruleHaltIndex.
                                String theStopString = _buildTheHaltMessage(ruleHaltIndex);

                                // Put the info area back in the right scroll pane after
                                // removing the progress (setting it to null)
                                _infoScrollPane.getViewport().remove( _progressPanel.progressScreen );
                                _infoScrollPane.getViewport().add( _infoDetails );
                                // get rid of the old progress screen
                                _progressPanel.dispose();

                                _setTextForInformation(theStopString);

                                // Outside express progress the user gets the controls back; in
                                // express progress the handler works out the step status instead.
                                if (!_expressInstallHandler.isExpressProgressRunning())
                                {
                                    _setButtonsEnabled(true);
                                    setWaitCursor(false);
                                }
                                else
                                {
                                    _expressInstallHandler._finishUpdate();
                                }

                                _logStatus();

                                break entry;
                            }

                            // A result still running, or carrying an unknown code, re-arms the
                            // timer for another five ticks.
                            _bRulesRunning = _isAnyRuleRunning();
                            _progressPanel.update();

                            if (_bRulesRunning)
                            {
                                _fireRefreshTimer();
                                break entry;
                            }

                            // the icon status array is not yet updated; check again later
                            if ( !_isIconStatusFinal() )
                            {
                                _fireRefreshTimer();
                                break entry;
                            }

                            _logger.warning("End run rule");

                            // The first completion of a run gets the full summary; a completion
                            // after a fix appends the done message to the fix text already shown.
                            if (!_bNoMoreWelcomes)
                            {
                                // Set the heading and the panel contents to indicate that
                                // the checks have completed.
                                _bNoMoreWelcomes = true;
                                String allRunText = _rscMgr.getString("INSTALL_RULES_CHECK_COMPLETE");

                                _setTextForHeading(allRunText);

                                String theMessage = _buildWelcomeMessage();

                                _setTextForInformation(theMessage);

                            }
                            else
                            {
                                // Set the heading and the panel contents and indicate that the checks
                                // have completed.
                                _addTextForInformation( _rscMgr.getString("INSTALL_RULES_CHECK_DONE") );
                            }

                            // Put the info area back in the right scroll pane after
                            // removing the progress (setting it to null)
                            _infoScrollPane.getViewport().remove( _progressPanel.progressScreen );
                            _infoScrollPane.getViewport().add( _infoDetails );
                            // get rid of the old progress screen
                            _progressPanel.dispose();

                            // Both kinds of buttons accept clicks again now that the results are
                            // final.
                            _setIgnoreFixButtons(false);
                            _setIgnoreInfoButtons(false);

                            if (!_expressInstallHandler.isExpressProgressRunning())
                            {
                                _setButtonsEnabled(true);
                            }

                            // Scans for the first failed rule only. For results success, failed,
                            // failed it scrolls to 1 * 24 = 24 pixels; in express progress it
                            // queues that rule's fix if it has one and it has not been tried yet.
                            boolean bFixToRun = false;
                            String ruleID = null;
                            for (int i = 0; i < _iNumRules; i++)
                            {
                                if (_rulesResults[i] == STATUS_FAILED)
                                {
                                    int maxHeight = i* ROW_HEIGHT;
                                    _rulesScrollPane.getVerticalScrollBar().setValue(maxHeight);
                                    ruleID = _ruleMgr.getId(i);   // get the rule ID
                                    if (_expressInstallHandler.isExpressProgressRunning())
                                    {
                                        if (_ruleMgr.hasFix(i))
                                        {
                                            if (!_expressFixesRan.contains(ruleID))   // If it contains the id, we've already tried running the fix
                                            {
                                                bFixToRun = true;
                                            }
                                        }
                                    }
                                    // stop at the first failed rule
                                    break;
                                }
                            }

                            // The ID is recorded before the fix starts, so if the rerun after the
                            // fix still fails, the next completion finishes the express update
                            // instead of trying the same fix again.
                            if (bFixToRun)
                            {
                                _expressFixesRan.add(ruleID);
                                _doCommonFixAction(ruleID);
                            }
                            else
                            {
                                // No automatic fix: release the cursor, log the status and, in
                                // express progress, let the handler settle the step status.
                                if (!_expressInstallHandler.isExpressProgressRunning())
                                {
                                    setWaitCursor(false);
                                }

                                _logStatus();

                                if (_expressInstallHandler.isExpressProgressRunning())
                                {
                                    _expressInstallHandler._finishUpdate();
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR(
                                "Exception occurred: " + e.getMessage(),
                                "InstallRulesRunStep::_timeoutRefreshTask");
                    }
                    finally
                    {
                        // Runs on every pass, halted, still running or complete, so the icons and
                        // fix buttons follow each fetch.
                        _doRulesDataUpdate();
                    }
                }
            };

            worker.execute();
        }
    };
    
    /**
     * Builds the step's layout: optional description at the top, a vertical split with the rules
     * grid and rerun strip above and the detail area below, and an optional hint at the bottom.
     * The rows are not built here but on the first display. It also registers the express handler
     * and, for the disk-convert step, a reset listener. An exception is logged and leaves the
     * layout as far as it got.
     */
    protected void jbInit()
    {
        try
        {
            _rscMgr = new JNfxResourceManager("InstallRulesRsc");
            // The timer is only created here; _fireRefreshTimer starts it.
            _myRefreshTimer = new Timer(DELAY, _timeoutRefreshTask);
            _wizardNavigator = getDataModel().getWizardNavigator();
            _infoDetails = new JTextArea();
            _infoDetails.setLineWrap(true);
            _infoDetails.setWrapStyleWord(true);
            _infoDetails.setEditable(false);
            _infoDetails.setOpaque(false);
            _infoDetails.setWrapStyleWord(true);

            setLayout(new BorderLayout());

            _rulesScrollPane = new MyScrollPane();
            _rulesScrollPane.getViewport().setBackground(Color.white);
            _rulesScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            _rulesScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            
            _infoScrollPane = new JScrollPane();
            // Initial heading of the detail area before any rule has run.
            _setTextForHeading(_rscMgr.getString("DETAIL_BORDER_TITLE"));
            _infoScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

            _rulesScrollPane.setMinimumSize(new Dimension(400, 100));
            _infoScrollPane.setMinimumSize(new Dimension(400, 100));

            _rulesPanel = new JPanel();
            // The detail text area is the initial view of the lower pane; runs swap it with the
            // progress screen and back.
            _infoScrollPane.getViewport().add(_infoDetails);

            JPanel rulesPanelWrapper = new JPanel();
            rulesPanelWrapper.setBorder(BorderFactory.createLineBorder(Color.GRAY));
            rulesPanelWrapper.add(_rulesPanel, BorderLayout.NORTH);

            _rulesScrollPane.getViewport().add(rulesPanelWrapper);

            _rulesRerunPane = new JPanel(new GridBagLayout());
            _rulesRerunPane.setBorder(BorderFactory.createLineBorder(Color.GRAY));

            _rulesAndRunPane = new JPanel();
            _rulesAndRunPane.setLayout(new BorderLayout());
            _rulesAndRunPane.setBorder(BorderFactory.createLineBorder(Color.GRAY));
            _rulesAndRunPane.add(_rulesScrollPane, BorderLayout.CENTER);
            _rulesAndRunPane.add(_rulesRerunPane, BorderLayout.SOUTH);

            // Rules and rerun strip on top, detail area below; the resize weight shares extra
            // height equally between them.
            _splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, _rulesAndRunPane, _infoScrollPane);
            _splitPane.setDividerLocation(DIVIDER_LOCATION);
            _splitPane.setResizeWeight(RESIZE_WEIGHT);

            JLabel stepDescription = _buildStepDescription();

            if (stepDescription != null)
            {
                stepDescription.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
                this.add(stepDescription, BorderLayout.NORTH);
            }
                        
            // Created hidden and shown by _setButtonsEnabled only while Next is enabled.
            _naviInfo = _buildNaviInfo();
            if(_naviInfo != null){
            	_naviInfo.setVisible(false);
            	_naviInfo.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
            	this.add(_naviInfo, BorderLayout.SOUTH);
            }

            this.add(_splitPane, BorderLayout.CENTER);

            _overrideMenu = new OverrideMenu(_rscMgr.getString("INSTALL_RULES_OVERRIDE_MENU_ITEM"));

            _expressInstallHandler = new MyExpressInstallHandler();
            // The handler is registered under the step's class name in the shared wizard data.
            _data.addExpressInstallHandler("InstallRulesRunStep",
                            _expressInstallHandler);

            // Only the disk-convert step registers this listener, and the data model must then be
            // DiskConvertWizardData or the cast fails.
            if (getID().equalsIgnoreCase(ID_DISK_CONVERT_RULE_STEP))
            {
                ((DiskConvertWizardData)_data).addResetWizardListener(new IWizardResetListener()
                {
                    // On a wizard reset the rules are marked to run again and the configured skip
                    // list is used on the next load.
                    public void resetWizardState()
                    {
                        InstallRulesRunStep.this._data.setRunInstallRules(true);
                        // skip the configured rules on the next run
                        InstallRulesRunStep.this._needSkipRule = true;
                    }
                });
            }            
        }
        catch (Exception e)
        {
           JNfxLog.ERROR(
                    "Exception occurred: " + e,
                    "InstallRulesRunStep.jbInit()");
        }
    }
    
    /**
     * Returns a description label only when operation mode 7 is checked on the data model, else
     * null, in which case nothing is added above the split pane.
     */
    private JLabel _buildStepDescription()
    {
        if (_data.checkOperationMode(7))
        {
            return new JLabel( _rscMgr.getString("ODFU_RULE_STEP_DESCRIPTION"));
        }
        else
        {
            return null;
        }
    }

    /**
     * Hint label for the same operation mode as the description, else null.
     */
    private JLabel _buildNaviInfo()
    {    
        if (_data.checkOperationMode(7))
        {
            return new JLabel( _rscMgr.getString("ODFU_RULE_STEP_NAVI_HINT"));
        }
        else
        {
            return null;
        }
    }    
    /**
     * Builds the column headings in the scroll pane's header view, separate from the body grid.
     * Row 0 holds the heading labels and row 1 the spacer labels whose widths are set after the
     * rows exist, which keeps header and body columns the same width.
     */
    private void _setColumnHeader()
    {
        JPanel labels = new JPanel();

        labels.setLayout(new GridBagLayout());

        _ruleNameLabel = new JLabel(_rscMgr.getString("INSTALL_RULES_RULE_COL_HEADING"), SwingConstants.RIGHT);
        _detailsLabel  = new JLabel(_rscMgr.getString("INSTALL_RULES_DETAILS_COL_HEADING"), SwingConstants.CENTER);
        _fixLabel      = new JLabel(_rscMgr.getString("INSTALL_RULES_FIX_COL_HEADING"), SwingConstants.CENTER);

        _ruleNameLabel.setFont(_headingFont);
        _fixLabel.setFont(_headingFont);
        _detailsLabel.setFont(_headingFont);

        _setRow(labels, 0, _ruleNameLabel, _detailsLabel, _fixLabel);
        _setRow(labels, 1, _emptyHeaderName, _emptyHeaderDetails, _emptyHeaderFix);

        _rulesScrollPane.setColumnHeaderView(labels);
    }

    /**
     * Adds the body spacer labels at grid row _iNumRules so each body column is at least as wide
     * as the matching header column.
     */
    private void _setRulesEmptyRow()
    {
        _setRow(_rulesPanel, _iNumRules, _emptyName, _emptyDetails, _emptyFix);
    }

    /**
     * Places three components in one grid row: the first anchored east in column 0, the second
     * centred in column 1 and the third anchored west in the fix column, each with 5 pixels of
     * right inset.
     */
    private void _setRow(JPanel panel, int y, JComponent objRule, JComponent objInfo, JComponent objFix)
    {
        GridBagConstraints gBC = new GridBagConstraints();

        gBC.insets = new Insets(0, 0, 0, 5);
        gBC.anchor = GridBagConstraints.EAST;
        gBC.gridx = 0;
        gBC.gridy = y;
        panel.add(objRule, gBC);

        gBC.insets = new Insets(0, 0, 0, 5);
        gBC.anchor = GridBagConstraints.CENTER;
        gBC.gridx = 1;
        gBC.gridy = y;
        panel.add(objInfo, gBC);

        gBC.insets = new Insets(0, 0, 0, 5);
        gBC.anchor = GridBagConstraints.WEST;
        gBC.gridx = BUTTON_FIX_COL;
        gBC.gridy = y;
        panel.add(objFix, gBC);
    }

    /**
     * Shows an error dialog when no rules were found, with the service provider name filled into
     * the message pattern.
     */
    private void _showNoRulesMessage()
    {
        String msgFormat = _rscMgr.getString("INSTALL_RULES_NO_RULES_MESSAGE");
        String serverName = RegCustomdata.getInstance().getServiceProviderName();

        JNfxMessageBox.showErrorMessage(
            MessageFormat.format( msgFormat, new Object[] { serverName } ),
            _rscMgr.getString("INSTALL_RULES_NO_RULES_TITLE"));
    }
    
    public String getStepTitle()
    {
        return _title;
    }

    public void setStepTitle(String title)
    {
        _title = title;
    }
    
    /**
    * Retrieve a data model for this step.
    */

    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    /**
     * The cast requires a SwInstallWizardData; any other type throws ClassCastException here.
     */
    public void setDataModel(JNfxWizardData data)
    {
        _data = (SwInstallWizardData) data;
    }

    /**
     * Stores the given version string as the rules version on the data model.
     */
    private void _setMaxGeneration(String cimomVersion)
    {
        // add the rules version to the miscellaneous data for reporting purposes.
        _data.setRulesVersion(cimomVersion);
    }

    /**
     * Reacts to the engineering-mode setting. Turning it on while a stop-on-error rule has failed
     * marks the rules to run again; turning it off clears that mark. With results present, it
     * keeps polling if rules still run, or redraws the summary and icons so the fix buttons and
     * service-only icons follow the new mode.
     */
    public void onEngineeringModeChanged()
    {
        _bEngineeringMode = _data.getEngineeringMode();

        if (_bEngineeringMode)
        {
            // _isAnyStopOnError returns -1 when no failed rule has stop-on-error.
            if (_rulesResults != null && _isAnyStopOnError() != -1)
            {
                _bForceRulesToRerun = true;
            }
        }
        else
        {
            _bForceRulesToRerun = false;
        }

        // Without results there is nothing to redraw yet.
        if (_rulesResults == null)
        {
            return;
        }

        _bRulesRunning = _isAnyRuleRunning();

        if (_bRulesRunning)
        {
            _fireRefreshTimer();
        }
        else
        {
            _setTextForHeading( _rscMgr.getString("INSTALL_RULES_CHECK_COMPLETE") );
            _setTextForInformation( _buildWelcomeMessage() );

            _doRulesDataUpdate();
        }
    }


    public void setResources(JNfxResourceManager resource)
    {
        _rscMgr = resource;
    }

    /**
     * Works in two phases. The first call loads the rules manager and rule list in a background
     * worker, then calls this method again from done(). Later calls either show the existing
     * summary when the data says the rules need not run, or rebuild the rows and start a new run
     * with polling. _bInit is private and only ever set to true here, so the manager is created
     * once; later runs reload the list through _updatePanel.
     */
    public void updateDisplay()
    {
        if (!_bInit)
        {
            // Final so the worker can read it; the NDU delay check is skipped in express progress.
            final boolean bNeedDMPStepTest;

            if (!_expressInstallHandler.isExpressProgressRunning())
            {
                setWaitCursor(true);
                _setButtonsEnabled(false);
                bNeedDMPStepTest = true;
            }
            else
            {
                bNeedDMPStepTest = false;
            }

            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {
                    try
                    {
                        if (bNeedDMPStepTest)
                        {
                          // requireNDUDelay false means the DMP poll steps are left out of the
                          // path.
                          _bSkipDMPPoll = !NDUDelayUtility.requireNDUDelay(_data);
                        }
                        _workerInitRules();
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception in FxCoreSwigWorker: " + e, "InstallRulesRunStep::updateDisplay");
                    }
                    return (null);
                }

                public void done()
                {
                    // Marking the load done before the second call stops it from loading again.
                    _bInit = true;
                    updateDisplay();
                }
            };

            worker.execute();
            return;
        }

        _logger.warning("Displaying InstallRulesRunStep");

        // Drops any row highlight from the previous run before the rows are touched.
        _resetRow();
        boolean runRules = _data.getRunInstallRules();
        _bEngineeringMode = _data.getEngineeringMode();
   
        // Rules already ran: show the summary from the results already held, without starting a
        // new run.
        if (!runRules)
        {
            _setTextForHeading( _rscMgr.getString("INSTALL_RULES_CHECK_COMPLETE") );
            _setTextForInformation( _buildWelcomeMessage() );
            _doRulesDataUpdate();
           
            if (!_expressInstallHandler.isExpressProgressRunning())
            {
                _setButtonsEnabled(true);
            }
        }
        else
        {
            try
            {
                if (!_expressInstallHandler.isExpressProgressRunning())
                {
                    setWaitCursor(true);
                    _setButtonsEnabled(false);
                }

                // Later runs rebuild the rows, since the reloaded list may differ in length or
                // order from the previous one.
                if (_bPanelInitComplete)
                {
                    _enableInfoButtons();
                    _initIconStatus();
                    _resetPanelObjects();
                    _updatePanel();
                }
                else
                {
                    _initRulesPanel();
                    _bPanelInitComplete = true;
                }

                // A new run starts with the summary not yet shown, so its completion replaces the
                // detail text.
                _bNoMoreWelcomes = false;
                _setTextForHeading( _rscMgr.getString("DETAIL_BORDER_TITLE") );

                // With at least one rule, start the run and arm polling; with none, show the
                // halted heading, leave rerun disabled and raise the no-rules dialog.
                if (_rulesIds != null && _rulesIds.length > 0)
                {
                    _logger.warning("Begin to run rules");
                    _runRules();
                    _fireRefreshTimer();
                }
                else
                {
                    // Set the heading and the panel contents to indicate a problem has
                    // occurred.
                    String noWinText = _rscMgr.getString("INSTALL_RULES_CHECK_HALTED");
                    _setTextForHeading(noWinText);
                    // Get a welcome message
                    String theMessage = _buildWelcomeMessage();
                    _setTextForInformation(theMessage);
                    _infoDetails.setText(_textForInformation);
                    _infoDetails.setCaretPosition(0);
                    setWaitCursor(false);
                    if (!_expressInstallHandler.isExpressProgressRunning())
                    {
                        _setButtonsEnabled(true);
                        _rerunButton.setEnabled(false);
                    }
                    _showNoRulesMessage();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                        "Exception occurred: " + e,
                        "InstallRulesRunStep::updateDisplay");
            }
        }
    }

    /**
     * Arms the timer for one tick at a time, so a new tick starts only after the previous one has
     * decided to continue.
     */
    private void _fireRefreshTimer()
    {
        _myRefreshTimer.setRepeats(false);
        _myRefreshTimer.start();
    }

    /**
     * Called on leaving the step and by the express handler after a clean run. Going forward it
     * logs the results, saves the warnings for planning when the planning wizard runs outside
     * express progress, and initialises pump info when pump checks are supported. In every
     * direction it leaves the rules marked to run again only if a rerun was forced or a failure
     * remains that is not overridden.
     */
    public void updateDataModel(boolean forward)
    {
        if (forward)
        {
            _logStatus(true);
            if (!_expressInstallHandler.isExpressProgressRunning() && _data.isInPlanningWizard()) {
                    _expressInstallHandler.savePlanningRulesInfo();
            }
            if (PumpCheckStep.isPumpSupported(_data))
            {
                _data.getPumpInfo().initialize(
                        _data.getSubsystems());
            }
        }
        _data.setRunInstallRules(_bForceRulesToRerun || _anyRulesFailed());
    }

    /**
     * Builds the path keys the state machine uses to pick the next step. Going back it passes an
     * empty list. Going forward it first asks for confirmation when any rule warned; any answer
     * other than 16 adds repeat and returns at once.
     */
    public String getNext(boolean forward)
    {
        ArrayList<String> pathList = new ArrayList<String>();
               
        if (forward)
        {
            if(_isAnyRuleWarning() && 
               (JNfxMessageBox.showConfirmationMessageWithConfString(_rscMgr.getString("INSTALL_RULES_WARNING_CONF_MSG"),
                                                                     _rscMgr.getString("INSTALL_RULES_WARNING_CONF_TITLE"),
                                                                     _rscMgr.getString("INSTALL_RULES_WARNING_CONF_CONF")) != 
                 16))
            {
                pathList.add("repeat");
                return _data.getStateMachine().getNext(forward, pathList);
            }

            // Express install, or a multi-part NDU inside a custom install, continues the express
            // flow and adds no other keys.
            if ((_data.isInExpressInstall()) || _isMultiPartNduInCustomInstall())
            {
                pathList.add("ContinueExpressInstall");
            }
            else
            {
                // Operation mode 6 goes to PUCheck and, unless the DMP poll is skipped, to
                // NDUDelayStep.
                if (_data.checkOperationMode(6))
                {
                    //add pucheck step run for odfu
                    pathList.add("PUCheck");                    
                    if (!_bSkipDMPPoll)
                        pathList.add("NDUDelayStep");
                }
                else
                {
                    // In a non-disruptive install wizard, PumpCheck is used when pumps are
                    // supported and PUCheck otherwise; BZRCheck is added only in engineering mode
                    // when the hardware model and revision need it.
                    if (!_data.getDisruptive() && _data.isInInstallWizardMode())
                    {
                        // if Pump is SUPPORTED, and not every Pump is NOT_SUPPORTED,
                        // goto PumpCheckStep
                        if (PumpCheckStep.isPumpSupported(_data))
                        {
                            pathList.add("PumpCheck");
                        }
                        else
                        {
                            pathList.add("PUCheck");
                        }

                        String hwModel = _data.getHWModel();
                        String flareRev = _data.getFlareRev();

                        if (_data.getEngineeringMode() && BzrCheckStep.needBZRCheck(hwModel, flareRev))
                            pathList.add("BZRCheck");
                    }

                    if (!_bSkipDMPPoll)
                        pathList.add("DoNotSkipDMPPollRateQuery");
                }
            }
        }

        return _data.getStateMachine().getNext(forward, pathList);
    }
    
    /**
     * True only when the install wizard mode is on, the selection is CustomInstall and the data
     * marks a multi-part NDU.
     */
    private boolean _isMultiPartNduInCustomInstall()
    {
        if (!_data.isInInstallWizardMode())
            return false;

        String installSelection = _data.getInstallSelection();

        if (!"CustomInstall".equals(installSelection))
            return false;

        return _data.bIsMultiPartNDU;
    }
    
    /**
     * Sets the wizard controls for the given flag. Next also needs every rule passed or overridden
     * and at least one rule; Back stays off in express install; Cancel and rerun follow the flag.
     * With three rules and one failure not overridden, Next stays off even when enabled is true,
     * and the hint is hidden with it.
     */
    private void _setButtonsEnabled(boolean enabled)
    {
        boolean allPassed = _isAllPassed();
        boolean hasRules = _rulesIds != null && _rulesIds.length > 0;
        _wizardNavigator.setNextEnabled(enabled && allPassed && hasRules);
        _wizardNavigator.setBackEnabled(enabled && !_data.isInExpressInstall());
        _wizardNavigator.setCancelEnabled(enabled);
        if(_rerunButton != null)
        {
            _rerunButton.setEnabled(enabled);
        }
        if(_naviInfo != null)
        {
            _naviInfo.setVisible(enabled && allPassed && hasRules);
        }        
    }

    /**
     * Picks the summary by counts. No rules gives the no-rules text; any failure not overridden
     * gives the cannot-continue text with the count and a fix remark; otherwise warnings, which
     * include overridden failures, give the can-continue text; otherwise the all-passed text, with
     * its own variant for operation mode 7. Two failures of which one has a fix choose the
     * some-errors-have-fix text.
     */
    private String _buildWelcomeMessage()
    {
        String welcome = null;
        MessageFormat welcomeMessage = null;

        int iNumFails  = _howManyRulesHaveStatus(STATUS_FAILED);
        int iNumWarns  = _howManyRulesHaveStatus(STATUS_WARNING);

        // declare some tmp variables
        String[] msgArgs = null;
        String sMsgFormat= null;
        String sTwo = null;
        String sThree = null;
        String sFour = null;
        String sFive = null;

        // The same outer pattern formats both the failure and the warning summaries from five
        // parts.
        sMsgFormat = _rscMgr.getString("INSTALL_RULES_FAIL_WARNING");
        welcomeMessage = new MessageFormat(sMsgFormat);

        if (_iNumRules == 0)
        {
            welcome = _rscMgr.getString("INSTALL_RULES_INFO_NO_RULES_RUN");
        }
        else if (iNumFails > 0)
        {
            sMsgFormat = _rscMgr.getString("INSTALL_RULES_INFO_CANNOT_CONTINUE");
            sTwo = String.valueOf(iNumFails);

            // check for fixes here.
            int iNumFails2Fix = _howManyFailedRulesHaveFix();

            if (iNumFails2Fix == iNumFails)
            {
                sThree = _rscMgr.getString("INSTALL_RULES_INFO_ALL_ERRORS_HAVE_FIX");
            }
            else if (iNumFails2Fix == 0)
            {
                sThree = _rscMgr.getString("INSTALL_RULES_INFO_NO_ERRORS_HAVE_FIX");
            }
            else
            {
                sThree = _rscMgr.getString("INSTALL_RULES_INFO_SOME_ERRORS_HAVE_FIX");
            }

            sFour = _rscMgr.getString("INSTALL_RULES_INFO_CLICK_ERROR");
            sFive = _rscMgr.getString("INSTALL_RULES_INFO_SHOWN_HERE");

            msgArgs = new String[]{sMsgFormat, sTwo, sThree, sFour, sFive};
            welcome = welcomeMessage.format(msgArgs);
        }
        else if (iNumWarns > 0)
        {
            sMsgFormat = _rscMgr.getString("INSTALL_RULES_INFO_WARNINGS_FOUND");
            sTwo = String.valueOf(iNumWarns);
            sThree = _rscMgr.getString("INSTALL_RULES_INFO_CAN_CONTINUE");

            sFour = _rscMgr.getString("INSTALL_RULES_INFO_CLICK_WARNING");
            sFive = _rscMgr.getString("INSTALL_RULES_INFO_SHOWN_HERE");

            msgArgs = new String[]{sMsgFormat, sTwo, sThree, sFour, sFive};
            welcome = welcomeMessage.format(msgArgs);
        }
        // all rules have passed OK
        else
        {
            if (_data.checkOperationMode(7))
            {
                welcome = _rscMgr.getString("INSTALL_RULES_INFO_ALL_PASSED_ODFU");
            }
            else
            {
                welcome = _rscMgr.getString("INSTALL_RULES_INFO_ALL_PASSED");
            }
        }
        return welcome;
    }

    /**
     * Formats the halt text from the halting rule's title and three fixed resource strings.
     */
    private String _buildTheHaltMessage(int ruleHaltIndex)
    {
        String savedTitle = _getRuleTitle(ruleHaltIndex);
        String sMsgFormat = _rscMgr.getString("INSTALL_RULES_HALT_INFO");

        String sThree = _rscMgr.getString("INSTALL_RULES_INFO_CLICK_ERROR");
        String sFour = _rscMgr.getString("INSTALL_RULES_INFO_SHOWN_HERE");
        String theString = _rscMgr.getString("INSTALL_RULES_HALT_FMT");

        MessageFormat stopMessage = null;
        stopMessage = new MessageFormat(theString);

        String[] stopStringArgs = new String[]{savedTitle, sMsgFormat, sThree, sFour};

        return(stopMessage.format(stopStringArgs));
    }

    /**
     * Runs on the worker thread of the first display. The step ID chooses the manager and category
     * in this order: any ID containing Planning, then the ODFU step, then the disk-convert step,
     * then skip-reboot installs, then the pre-install manager. The pre-install manager receives
     * the engineering mode in its factory call; the others get it through setEngMode. A null rule
     * list leaves _iNumRules at 0.
     */
    private void _workerInitRules()
    {
        SwInstallWizardData data = (SwInstallWizardData) getDataModel();
        if (getID().indexOf("Planning") != -1)
        {
            _ruleMgr = RuleMgrFactory.CreatePlanningRuleMgr( data.getSubsystems() );
            _ruleMgr.setEngMode(_data.getEngineeringMode());
            _rulesIds = _ruleMgr.getLatestRules("planning", "all");
        }
        else if ( getID().equalsIgnoreCase(ID_ODFU_RULE_STEP) )
        {
            _ruleMgr = RuleMgrFactory.CreateDFURuleMgr( data.getSubsystems() );
            _ruleMgr.setEngMode(_data.getEngineeringMode());
            _rulesIds = _ruleMgr.getLatestRules("dfu", "all");
        }
        else if ( getID().equalsIgnoreCase(ID_DISK_CONVERT_RULE_STEP))
        {
            _ruleMgr = RuleMgrFactory.CreateDFURuleMgr( data.getSubsystems() );
            _ruleMgr.setEngMode(_data.getEngineeringMode());

            // A null skip list, or no reset having happened, loads the full dfu list.
            String[] skipRules = _getSkipRules();
            if(_needSkipRule&&skipRules!=null)
            {
                _rulesIds = _ruleMgr.getLatestRules("dfu", "all",skipRules);
            }
            else
            {
                _rulesIds = _ruleMgr.getLatestRules("dfu", "all");
            }
        }
        else if (_data.getSkipReboot() == true)
        {
            _ruleMgr = RuleMgrFactory.CreateRebootlessRuleMgr( data.getSubsystems() );
            _ruleMgr.setEngMode(_data.getEngineeringMode());
            _rulesIds = _ruleMgr.getLatestRules("rebootless", "all");
        }
        else //install & upgrade
        {
            _ruleMgr = RuleMgrFactory.CreatePreInstallRuleMgr( data.getSubsystems(), true, _data.getEngineeringMode());

            _rulesIds = _ruleMgr.getLatestRules();
        }

        // The helper is used later for event log entries.
        _ruleHelper = _ruleMgr.getRuleHelper();
        _iNumRules  = (_rulesIds != null) ? _rulesIds.length : 0;
 
    }

    /**
     * First build of the rows: loads every status icon once, then adds the header and the rows.
     */
    private void _initRulesPanel()
    {
        _rulesPanel.setLayout( _gBL );

        _runningIcon = _rscMgr.getIcon("INSTALL_RULES_RUNNING_ICON");
        _successIcon = _rscMgr.getIcon("INSTALL_RULES_SUCCESS_ICON");
        _warningIcon = _rscMgr.getIcon("INSTALL_RULES_WARNING_ICON");
        _errorIcon   = _rscMgr.getIcon("INSTALL_RULES_ERROR_ICON");
        _overrideIcon = _rscMgr.getIcon("INSTALL_RULES_OVERRIDE_ICON");
        _fixIcon     = _rscMgr.getIcon("INSTALL_RULES_FIX_ICON");
        _noIcon      = _rscMgr.getIcon("INSTALL_RULES_NO_ICON");
        _unauthorizedIcon      = _rscMgr.getIcon("INSTALL_RULES_UNAUTHORIZED_ICON");

        _setColumnHeader();
        _buildAndAddObjectsToPanel();
    }

    /**
     * Reloads the rule list from the existing manager with the same category choice as
     * _workerInitRules, then rebuilds the rows; the engineering mode is pushed first so the list
     * reflects it.
     */
    private void _updatePanel()
    {
        _ruleMgr.setEngMode(_data.getEngineeringMode());

        if (getID().indexOf("Planning") != -1)
        {
            _rulesIds = _ruleMgr.getLatestRules("planning", "all");
        }
        else if (getID().equalsIgnoreCase(ID_ODFU_RULE_STEP))
        {
            _rulesIds = _ruleMgr.getLatestRules("dfu", "all");
        }
        else if ( getID().equalsIgnoreCase(ID_DISK_CONVERT_RULE_STEP))
        {
            String[] skipRules = _getSkipRules();
            // same selection as when the rules are initialized
            if(_needSkipRule&&skipRules!=null)
            {
                _rulesIds = _ruleMgr.getLatestRules("dfu", "all",skipRules);
            }
            else
            {
                _rulesIds = _ruleMgr.getLatestRules("dfu", "all");
            }
            
        }
        else if (_data.getSkipReboot() == true)
        {
            _rulesIds = _ruleMgr.getLatestRules("rebootless", "all");
        }
        else
        {
            _rulesIds = _ruleMgr.getLatestRules();
        }

        if (_rulesIds != null)
        {
            _iNumRules = _rulesIds.length;
        }
        else
        {
            _iNumRules = 0;
            JNfxLog.ERROR( "There are no rule id's available", "InstallRulesRunStep::_updatePanel()");
        }

        _buildAndAddObjectsToPanel();
    }

    /**
     * Reads the skipRulesId attribute of the DiskConvert configuration as a token list; a null
     * result means no skip list.
     */
    private String[] _getSkipRules()
    {
        ColuConfigManager configManager = ColuConfigManager.getInstance();
        return configManager.getAttributeByNameAsTokenList("DiskConvert", "skipRulesId");
    }

    /**
     * Clears the row arrays and panels before a rebuild and resets the manager's rules array; the
     * rerun button is made again by _addRerunButton.
     */
    private void _resetPanelObjects()
    {
        _infoButtonArray = null;
        _fixButtonArray = null;
        _ruleLabelArray = null;

        _ruleMgr.resetRulesArray();

        _rulesPanel.removeAll();
        _rulesRerunPane.removeAll();

    }

    /**
     * Builds all rows for the current list: allocates the per-rule arrays at _iNumRules, adds
     * labels and buttons, adds the spacer row and sizes each column. The title column takes the
     * widest of its heading and titles plus 30 pixels; the other two take the widest of heading
     * and buttons. The rerun strip is rebuilt, and the detail text is set only the first time.
     */
    private void _buildAndAddObjectsToPanel()
    {
        _infoButtonArray = new JButton[_iNumRules];
        _fixButtonArray = new JButton[_iNumRules];
        _ruleLabelArray = new JLabel[_iNumRules];
        _iconStatus = new int[_iNumRules];
        _initIconStatus();

        _initRuleLabels();
        _initButtonArrays();

        _setRulesEmptyRow();

        int w = _getMaxWidth(_ruleNameLabel, _ruleLabelArray);
        w += 30;
        _setPreferredWidth(w, _emptyHeaderName);
        _setPreferredWidth(w, _emptyName);

        w = _getMaxWidth(_detailsLabel, _infoButtonArray);
        _setPreferredWidth(w, _emptyHeaderDetails);
        _setPreferredWidth(w, _emptyDetails);

        w = _getMaxWidth(_fixLabel, _fixButtonArray);
        _setPreferredWidth(w, _emptyHeaderFix);
        _setPreferredWidth(w, _emptyFix);

        _addRerunButton(_getMaxWidth(_detailsLabel, _infoButtonArray),
                        _getMaxWidth(_fixLabel, _fixButtonArray));
        _initInfoArea();
    }

    /**
     * Returns the largest preferred width among the label and the components; with an empty array
     * it is the label's own width. A 60 pixel heading over 24 pixel buttons gives 60.
     */
    private int _getMaxWidth(JLabel l, JComponent[] c)
    {
        Dimension d;
        int w;

        w = l.getPreferredSize().width;

        for (int i = 0; i < c.length; i++)
        {
            d = c[i].getPreferredSize();

            if (w < d.width)
            {
                w = d.width;
            }
        }
        return(w);
    }

    /**
     * Changes only the preferred width and keeps the preferred height.
     */
    private void _setPreferredWidth(int width, JComponent c)
    {
        Dimension d = c.getPreferredSize();
        d.width = width;
        c.setPreferredSize(d);
    }

    /**
     * Undoes the highlight: a button in grid row r belongs to rule r - 1, whose label gets the
     * normal font back, and the button gets its raised border back.
     */
    private void _resetRow()
    {    
        if (_detailsButton != null)
        {        
            GridBagConstraints gBC = _gBL.getConstraints(_detailsButton);
           
            _ruleLabelArray[gBC.gridy - 1].setFont(_currentFont);
            _detailsButton.setBorder(new BevelBorder(BevelBorder.RAISED));
           
            _detailsButton = null;
        }
    }

    /**
     * A fix click highlights the same row's info button, found from the fix button's grid row; row
     * 3 selects info button and label 2.
     */
    private void _resetAndHighLightRowOnFix(ActionEvent event)
    {
        _resetRow();

        JButton button = (JButton) event.getSource();
        GridBagConstraints gBC = _gBL.getConstraints(button);

        _detailsButton = _infoButtonArray[gBC.gridy - 1];
        _detailsButton.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
        _ruleLabelArray[gBC.gridy - 1].setFont(_headingFont);
    }

    /**
     * A details click highlights the clicked info button itself and bolds its row's label.
     */
    private void _resetAndHighLightRowOnClickingDetails(ActionEvent event)
    {
        _resetRow();

        _detailsButton = (JButton) event.getSource();
        _detailsButton.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
        GridBagConstraints gBC = _gBL.getConstraints(_detailsButton);
        _ruleLabelArray[gBC.gridy - 1].setFont(_headingFont);
    }

    /**
     * Shows a rule's details in the detail area and a heading made of the rule title and a status
     * word: failed, warning, or a plain details word for other results. Errors are logged and
     * leave the area as it was.
     */
    private void _doCommonInfoAction(String ruleID)
    {
        try
        {
            _setTextForInformation( _getInfoRuleSpecifics(ruleID) );

            _infoDetails.setText("");
            _infoDetails.setText(_textForInformation);
            _infoDetails.setCaretPosition(0);

            // get the rule status info here
            String sTwo = "";
            if (_ruleMgr.getResult(ruleID) == STATUS_FAILED)
            {
                sTwo = _rscMgr.getString("INSTALL_RULES_STATUS_FAILED");
            }
            else if (_ruleMgr.getResult(ruleID) == STATUS_WARNING)
            {
                sTwo = _rscMgr.getString("INSTALL_RULES_STATUS_WARNING");
            }
            else
            {
                sTwo = _rscMgr.getString("INSTALL_RULES_STATUS_DETAILS");
            }

            // the uncommitted packages rule is reported as failed while FRUMON is in process
            if ((ruleID.toLowerCase().
                    startsWith(UNCOMMIT_PACKAGES_TASK_ID.toLowerCase())) &&
                    _isFrumonInProcess)
            {
                sTwo = _rscMgr.getString("INSTALL_RULES_STATUS_FAILED");
            }

            String[] msgArgs = null;
            String sMsgFormat= null;
            String sHeadingMsg = null;
            MessageFormat msgFormat = null;

            sMsgFormat = _rscMgr.getString("INSTALL_RULES_TEXT_FOR_HEADING");
            msgFormat = new MessageFormat(sMsgFormat);
            msgArgs = new String[]{_ruleMgr.getTitle(ruleID), sTwo};
            sHeadingMsg = msgFormat.format(msgArgs);

            _setTextForHeading(sHeadingMsg, Color.BLACK);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(
                    "Exception occurred: " + e.getMessage(),
                    "InstallRulesRunStep::_doCommonInfoAction");
        }
    }

    /**
     * Runs the rule's fix on the calling thread when the rule has one and stores the manager's fix
     * message. Without a fix it returns -1 and _fixMsg keeps the literal string set first, so the
     * caller takes its failure branch.
     */
    private int _runFix(String ruleID)
    {
        int result = -1;

        _fixMsg = new String("INSTALL_RULES_NO_FIX");        

        _ruleMgr.setEngMode(_data.getEngineeringMode());

        if ( _ruleMgr.hasFix(ruleID) )
        {
            result = _ruleMgr.runFix(ruleID);
            _fixMsg = _ruleMgr.getFixMsg(ruleID);
        }

        return result;
    }

    /**
     * Starts a fix: shows the fix description, blocks the controls, ignores fix clicks and
     * disables this rule's fix button, then runs the fix in a background worker. A success result
     * reruns every rule and resumes polling; any other result restores the fix button when the
     * rule still has a fix and hands back the controls or finishes the express update.
     */
    private void _doCommonFixAction(final String fixRuleID)
    {
        try
        {
            _setTextForHeading(_ruleMgr.getTitle(fixRuleID));
            _setTextForInformation( _getFixRuleSpecifics(fixRuleID) );
            _infoDetails.setText(_textForInformation);
            _infoDetails.setCaretPosition(0);

            if (!_expressInstallHandler.isExpressProgressRunning())
            {               
               setWaitCursor(true);                
               _setButtonsEnabled(false);                
            }

            _setIgnoreFixButtons(true);

            final String ruleID = fixRuleID;
            // The index locates this rule's fix button; the manager maps the ID to its position.
            final int    index  = _ruleMgr.getIndex(ruleID);

            _fixButtonArray[index].setEnabled(false);

            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                // Overwritten by the worker; done() only treats STATUS_SUCCESS as success.
                int result = STATUS_SUCCESS;

                public Object doInBackground()
                {
                    if (_expressInstallHandler.isExpressProgressRunning())
                    {
                        // In express progress the substep detail names the rule whose fix is being
                        // applied.
                        String fixApplyDetails = _rscMgr.getString(
                            "INSTALL_RULES_EXPRESS_STEP_DETAILS_APPLY_FIX");
                        Object[] parms = new Object[]{_ruleMgr.getTitle(ruleID)};
                        String details = MessageFormat.format( fixApplyDetails, parms );
                        _expressInstallHandler._subStepDetails = details;
                    }

                    // For the uncommitted packages rule, check the FRUMON status first;
                    // while FRUMON is in process the fix is not run.
                    if(FrumonStatusCheckHelper.isFrumonCheckNeeded(_data.getSubsystems()))
                    {
                        // Only uncommitted-packages rules are checked, and only when the helper
                        // says the subsystems need a FRUMON check.
                        if (fixRuleID.toLowerCase().startsWith(UNCOMMIT_PACKAGES_TASK_ID.toLowerCase()))
                        {
                            FrumonStatusCheckHelper helper =
                                new FrumonStatusCheckHelper(
                                    _expressInstallHandler.isExpressProgressRunning(),
                                    _data.getEngineeringMode(), _rscMgr, 
                                    JEV_SubsystemFactory.Create(_data.getSubsystems()));

                            FrumonStatusCheckHelper.FrumonStatusCheckResult frumonCheckResult = 
                                helper.getFrumonStatusCheckResult();

                            if (frumonCheckResult != null)
                            {
                                // While FRUMON is in process the fix is skipped and the result set
                                // to STATUS_WARNING, which done() handles like a failed fix.
                                if (frumonCheckResult.isInProcess)
                                {
                                    // Skip the fix and report a warning result.
                                    result = STATUS_WARNING;
                                    _fixMsg = frumonCheckResult.resultMessage;
                                    return(null);
                                }
                            }
                        }
                    }

                    result = _runFix(fixRuleID);
                    return (null);
                }

                public void done()
                {
                    // The fix message is appended below the fix description shown when the fix
                    // started.
                    _addTextForInformation(_fixMsg);
                    _infoDetails.setText(_textForInformation);

                    if (result == STATUS_SUCCESS)
                    {
                        _setIgnoreFixButtons(true);
                        
                        if (_expressInstallHandler.isExpressProgressRunning())
                        {
                            _expressInstallHandler._subStepDetails =
                                _rscMgr.getString("INSTALL_RULES_EXPRESS_STEP_DETAILS_RERUN_RULES");
                         }
                        
                        // After a successful fix all rules run again; resetting the icon status
                        // keeps completion from being reported before the new results are drawn.
                        _runRules();

                        _initIconStatus();
                        _fireRefreshTimer();
                    }
                    else
                    {
                        // If the rule has no fix the button is hidden and fix clicks stay ignored;
                        // otherwise it is usable again.
                        boolean isFix = _ruleMgr.hasFix(ruleID);
                        _setIgnoreFixButtons(!isFix);
                        _fixButtonArray[index].setEnabled(true);
                        _fixButtonArray[index].setVisible(isFix);

                        if (!_expressInstallHandler.isExpressProgressRunning())
                        {
                            _setButtonsEnabled(true);                            
                            setWaitCursor(false);
                        }
                        else
                        {
                            _expressInstallHandler._finishUpdate();                                 
                        }
                    }
                }
            };

            worker.execute();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(
                    "Exception occurred: " + e.getMessage(),
                    "InstallRulesRunStep::_doCommonFixAction");
        }
    }

    /**
     * Creates both buttons for every rule. Info buttons start with the running icon and carry the
     * override popup listener; fix buttons stay hidden until _doRulesDataUpdate shows them for
     * failed rules.
     */
    private void _initButtonArrays()
    {
        JButton button;
        PopupListener l = new PopupListener(_overrideMenu);

        for (int i = 0; i < _iNumRules; i++)
        {
            // First the Info button
            button = new JButton(_runningIcon);
            button.setMargin(new Insets(0, 0, 0, 0));
            button.setBorder(new BevelBorder(BevelBorder.RAISED));
            button.setToolTipText(_rscMgr.getString("DETAIL_BUTTON_TOOL_TIP"));
            button.addActionListener(_ruleInfoButtonListener);
            button.setActionCommand(_rulesIds[i]);
            button.addMouseListener(l);
            button.setVisible(true);

            _infoButtonArray[i] = button;

            _addInfoButton(i);

            // Then the Fix button
            button = new JButton(_fixIcon);
            button.setMargin(new Insets(0, 0, 0, 0));
            button.setBorder(new BevelBorder(BevelBorder.RAISED));
            button.setToolTipText(_rscMgr.getString("FIX_BUTTON_TOOL_TIP"));
            button.addActionListener(_ruleFixButtonListener);
            button.setActionCommand(_rulesIds[i]);
            button.setVisible(false);

            _fixButtonArray[i] = button;

            _addFixButton(i);
        }
    }

    /**
     * Places rule i's info button in column 1 of grid row i + 1, with a 2 pixel gap below.
     */
    private void _addInfoButton(int i)
    {
        gbcRules.insets = new Insets(0, 0, 2, 5);
        gbcRules.anchor = GridBagConstraints.CENTER;
        gbcRules.gridwidth = 1;
        gbcRules.gridx = 1;
        gbcRules.gridy = i + 1;
        _rulesPanel.add(_infoButtonArray[i], gbcRules);
    }

    /**
     * Places rule i's fix button in the fix column of grid row i + 1, anchored west.
     */
    private void _addFixButton(int i)
    {
        gbcRules.insets = new Insets(0, 0, 2, 5);
        gbcRules.anchor = GridBagConstraints.WEST;
        gbcRules.gridwidth = 1;
        gbcRules.gridx = BUTTON_FIX_COL;
        gbcRules.gridy = i + 1;
        _rulesPanel.add(_fixButtonArray[i], gbcRules);
    }

    /**
     * Rebuilds the rerun strip: the rerun button starts disabled until _setButtonsEnabled turns it
     * on, and sits in the fix column. A filler in column 3 takes the vertical scrollbar's width,
     * so the button stays above the fix column when the scrollbar shows. The strip is registered
     * as the scroll pane footer so it is revalidated on repaint.
     */
    private void _addRerunButton(int widthForButton, int widthForFix)
    {
        _rerunButton = new JButton(_rscMgr.getString("RERUN_BUTTON_LABEL"));
        _rerunButton.addActionListener(_rerunButtonListener);
        _rerunButton.setVisible(true);
        _rerunButton.setEnabled(false);

        JPanel buttonPane = new JPanel();
        buttonPane.add(_rerunButton);

        gbcRules.insets = new Insets(2, 0, 2, 5);
        gbcRules.anchor = GridBagConstraints.EAST;
        gbcRules.gridwidth = 1;
        gbcRules.gridx = BUTTON_FIX_COL;
        gbcRules.gridy = 0;

        _rulesRerunPane.add(buttonPane, gbcRules);

        gbcRules.anchor = GridBagConstraints.WEST;
        gbcRules.gridwidth = 1;
        gbcRules.gridx = BUTTON_FIX_COL;
        gbcRules.gridy = 0;
        gbcRules.insets = new Insets(0, 0, 0, 0);

        gbcRules.gridx = 3;
        FooterFiller f = new FooterFiller(_rulesScrollPane);
        _rulesScrollPane.setFooter(_rulesRerunPane);
        _rulesRerunPane.add(f, gbcRules);
    }

    /**
     * Starts a run: shows a new progress panel in the detail area, ignores clicks on both kinds of
     * buttons, pushes the engineering mode to the manager and clears the forced rerun mark. The
     * manager is started in a background worker and does not wait for the results; the polling
     * timer collects them.
     */
    private void _runRules()
    {
        _progressPanel = new ProgressPanel();

        _infoScrollPane.getViewport().add(_progressPanel.progressScreen);
        _splitPane.setDividerLocation(DIVIDER_LOCATION);
        _setIgnoreFixButtons(true);
        _setIgnoreInfoButtons(true);
        _ruleMgr.setEngMode(_bEngineeringMode);
        _bForceRulesToRerun = false;

        // Force all the rules to re-run
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                // Get the rules engine going. It will run the rules
                // in background. Then we have to come back for the
                // results.
                _ruleMgr.runAllRules(false);
                return(null);
            }
            public void done()
            {
            }
        };

        worker.execute();
    }
    
    /**
     * Turns STATUS_INVALID results into STATUS_FAILED in place, so a rule that gave no result in
     * time shows as an error and counts as failed.
     */
    private void _adjustRulesResults()
    {    
        if (_rulesResults == null)
        {
            return;
        }

        for(int i = 0; i < _iNumRules ; i++)
        {
            // STATUS_INVALID  means backend not return the ruler result timely, 
            // so change the status for given some message to let user know which rule failed
            if(_rulesResults[i] == STATUS_INVALID)
            {
                _rulesResults[i] = STATUS_FAILED;
            }
        }
    }

    /**
     * Draws every row from the current results and copies the detail text into the text area. A
     * fix button is shown only for a failed rule that has a fix, and for an engineering-only fix
     * only in engineering mode.
     */
    private void _doRulesDataUpdate()
    {
        int result;

        _adjustRulesResults();
        
        if (_rulesResults != null)
        {
            for (int i = 0; i < _iNumRules; i++)
            {
               result = _rulesResults[i];

               _setRuleIcon(i);

               if(_ruleMgr.hasFix(i))
               {
                    if(result == STATUS_FAILED)
                    {                      
                          if (!_bEngineeringMode && _ruleMgr.isEngFix(i))
                          {
                              _fixButtonArray[i].setVisible(false);
                          }
                          else
                          {
                              _fixButtonArray[i].setVisible(true);
                          }
                      }
                      else
                      {
                          _fixButtonArray[i].setVisible(false);
                      }
                  }
                  else
                  {
                      _fixButtonArray[i].setVisible(false);
                  }

            } // end of for
        } // end of if
        
        _infoDetails.setText(_textForInformation);
        _infoDetails.setCaretPosition(0);
    }

    /**
     * Adds one right-aligned title label per rule in column 0 of grid row i + 1; titles are
     * trimmed and a null title leaves the label empty.
     */
    private void _initRuleLabels()
    {
        JLabel label;

        for (int i = 0; i < _iNumRules; i++)
        {
            label = new JLabel();
            label.setHorizontalAlignment(SwingConstants.RIGHT);

            _ruleLabelArray[i] = label;

            String sTitle = _ruleMgr.getTitle(_rulesIds[i]);
            if (sTitle != null)
                sTitle = sTitle.trim();
            
            _ruleLabelArray[i].setText(sTitle);

            gbcRules.insets = new Insets(0, 0, 2, 5);
            gbcRules.anchor = GridBagConstraints.EAST;
            gbcRules.gridwidth = 1;
            gbcRules.gridx = 0;
            gbcRules.gridy = i + 1;
            _rulesPanel.add(_ruleLabelArray[i], gbcRules);
        }
    }

    /**
     * Records rule i's result in _iconStatus and sets its icon and tooltip. A failure shows the
     * override icon if overridden, the unauthorized icon if it is a service-only rule outside
     * engineering mode, and the error icon otherwise. Not-run and unknown codes leave the icon
     * unchanged.
     */
    private void _setRuleIcon(int i)
    {
        int status = _rulesResults[i];

        _iconStatus[i] = status;

        switch (status)
        {
            case STATUS_SUCCESS:
                _infoButtonArray[i].setIcon(_successIcon);
                _infoButtonArray[i].setToolTipText(_rscMgr.getString("DETAIL_BUTTON_SUCCESS_TOOL_TIP"));
                break;

           case STATUS_WARNING:
               _infoButtonArray[i].setIcon(_warningIcon);
               _infoButtonArray[i].setToolTipText(_rscMgr.getString("DETAIL_BUTTON_WARN_TOOL_TIP"));
               break;

           case STATUS_FAILED:
              if ( _data.isRuleOverridden( _rulesIds[i] ) )
              {
                  _infoButtonArray[i].setIcon(_overrideIcon);
                  _infoButtonArray[i].setToolTipText(_rscMgr.getString("DETAIL_BUTTON_OVERRIDDEN_TOOL_TIP"));
              }
              else if (_ruleMgr.isServiceOnlyRule(_rulesIds[i]) && !_bEngineeringMode)
              {
                  _infoButtonArray[i].setIcon(_unauthorizedIcon);
                  _infoButtonArray[i].setToolTipText(_rscMgr.getString("DETAIL_BUTTON_UNAUTHORIZED_TOOL_TIP"));
              }
              else
              {
                  _infoButtonArray[i].setIcon(_errorIcon);
                  _infoButtonArray[i].setToolTipText(_rscMgr.getString("DETAIL_BUTTON_ERROR_TOOL_TIP"));
              }
              break;

           case STATUS_RUNNING:
                   _infoButtonArray[i].setIcon(_runningIcon);
                   _infoButtonArray[i].setToolTipText(_rscMgr.getString("DETAIL_BUTTON_RUNNING_TOOL_TIP"));
                   break;
        }
    }
    
    /**
     * True when every result is STATUS_SUCCESS, and also when there are no rules.
     */
    private boolean _areAllRulesSuccess()
    {
        for (int i = 0; i < _iNumRules; i++)
        {
            if (_rulesResults[i] != STATUS_SUCCESS)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * True when some rule failed and has not been overridden.
     */
    private boolean _anyRulesFailed()
    {
        for (int i = 0; i < _iNumRules; i++)
        {
            if (_rulesResults[i] == STATUS_FAILED && !_data.isRuleOverridden(_rulesIds[i]))
            {
                return true;
            }
        }
        return false;
    }   

    /**
     * A running result or any code outside the known five counts as running. For results success,
     * -1, failed the scan stops at index 1 and returns true.
     */
    private boolean _isAnyRuleRunning()
    {
        boolean ruleRunning = false;        

        for (int i = 0; i < _iNumRules; i++)
        {
            switch (_rulesResults[i])
            {
                case STATUS_RUNNING:
                    ruleRunning = true;
                    break;
                                
                case STATUS_SUCCESS:
                case STATUS_NOT_RUN:
                case STATUS_FAILED:
                case STATUS_WARNING:
                    ruleRunning = false;
                    break;

                default:
                    ruleRunning = true;
                    break;
            } // end of switch

            if (ruleRunning)
            {
                break;
            }
        } // end of for

        return ruleRunning;
    }

    /**
     * A warning or any code outside the known five counts as a warning, and the scan stops at the
     * first one.
     */
    private boolean _isAnyRuleWarning()
    {
        boolean isRuleWarning = false;

        for (int i = 0; i < _iNumRules; i++)
        {
            switch (_rulesResults[i])
            {
                case STATUS_NOT_RUN:
                case STATUS_RUNNING:
                case STATUS_SUCCESS:
                case STATUS_FAILED:
                    isRuleWarning = false;
                    break;

                case STATUS_WARNING:
                    isRuleWarning = true;
                    break;

                default:
                    isRuleWarning = true;
                    break;
            } // end of switch

            if (isRuleWarning)
            {
                break;
            }
        } // end of for

        return isRuleWarning;
    }

    /**
    * Search for a rule that has encountered a problem and has
    * the stop on error flag set. If found, return the rule index
    * otherwise return "-1".
    */

    private int _isAnyStopOnError()
    {
        // Overridden rules are not excluded, so an overridden stop-on-error failure still halts
        // the display.
        int ruleHaltIndex = -1;

        for (int i = 0; i < _iNumRules; i++)
        {
            if (_rulesResults[i] == STATUS_FAILED)
            {
                if (_ruleMgr.hasStopOnError(i))
                {
                    ruleHaltIndex = i;
                    break;
                }
            }
        }

        return ruleHaltIndex;
    }

    /**
     * True when some failed stop-on-error rule has been overridden; _isAllPassed uses it to let
     * unfinished results through.
     */
    private boolean _isStopOnErrorRuleOverridden()
    {
        for (int i = 0; i < _iNumRules; i++)
        {
            if (_rulesResults[i] == STATUS_FAILED)
            {
                if (_ruleMgr.hasStopOnError(i) && _data.isRuleOverridden( _ruleMgr.getId(i) ) )
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts rules with the given status, with overridden failures moved from the failed count to
     * the warning count. For results failed, failed, warning with the first failure overridden,
     * failed counts 1 and warning counts 2.
     */
    private int _howManyRulesHaveStatus(int status)
    {
        int numRulesWithThisStatus = 0;

        for (int i = 0; i < _iNumRules; i++)
        {
            int resultStatus = _rulesResults[i];

            if (resultStatus == status)
            {
                if (resultStatus == STATUS_FAILED)
                {
                    if (!_data.isRuleOverridden( _rulesIds[i] ))
                    {
                        numRulesWithThisStatus++;
                    }
                }
                else
                {
                    numRulesWithThisStatus++;
                }
            }
            else if (resultStatus == STATUS_FAILED && status == STATUS_WARNING)
            {
                if (_data.isRuleOverridden( _rulesIds[i] ))
                {
                    numRulesWithThisStatus++;
                }
            }
        }

        return numRulesWithThisStatus;
    }

    /**
     * Counts failures not overridden that have a fix; compared with the failure count to pick the
     * fix remark in the summary.
     */
    private int _howManyFailedRulesHaveFix()
    {
        int result = 0;

        for (int i = 0; i < _iNumRules; i++)
        {
            if ((_rulesResults[i] == STATUS_FAILED) &&
               !(_data.isRuleOverridden( _rulesIds[i])) &&
                 _ruleMgr.hasFix(i))
            {
                result++;
            }
        }
        return result;
    }

    /**
     * True only when every icon status is success, warning or failed; any running or unset entry
     * makes it false. With no rules it is true.
     */
    private boolean _isIconStatusFinal()
    {
        int n;
        boolean result = true;

        for (int i = 0; i < _iNumRules; i++)
        {
            n = _iconStatus[i];

            if (n == STATUS_SUCCESS)
            {
                result = true;
            }
            else if (n == STATUS_WARNING)
            {
                result = true;
            }
            else if (n == STATUS_FAILED)
            {
                result = true;
            }
            else
            {
                if (n == STATUS_RUNNING)
                {
                    result = false;
                    break;
                }
                else
                {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Marks every row as not yet drawn, which keeps _isIconStatusFinal false until the next
     * redraw.
     */
    private void _initIconStatus()
    {
        int len = _iNumRules;

        for (int i = 0; i < len; i++)
        {
            _iconStatus[i] = STATUS_INVALID;
        }
    }

    /**
     * Decides whether Next may be enabled. No rules passes, and the count is logged; results not
     * yet fetched do not pass. Success and warning pass, a failure passes only when overridden,
     * and any other result passes only if some failed stop-on-error rule has been overridden.
     */
    private boolean _isAllPassed()
    {
        int result;

        if (_iNumRules <= 0)
        {
            // with no rules there is nothing that can block
            JNfxLog.WARNING(
                    "The number of rules is no more than 0: " + _iNumRules, "InstallRulesRunStep::_isAllPassed");
            return true;
        }

        if (_rulesResults == null && _iNumRules > 0)
        {
            return false;
        }

        for (int i = 0; i < _iNumRules; i++)
        {
            result = _rulesResults[i];

            if (result == STATUS_SUCCESS || result == STATUS_WARNING)
            {
                // do nothing
            }
            else if (result == STATUS_FAILED)
            {
                if (!_data.isRuleOverridden( _rulesIds[i] ))
                {
                    return false;
                }
            }
            else
            {
                if (!_isStopOnErrorRuleOverridden())
                {
                    return false;
                }
            }
        }

        return true;
    }

    
    /**
     * Builds the detail text from four parts placed into INSTALL_RULES_DETAILS_FORMAT: the
     * description, the result message when the manager has one, the instructions unless the rule
     * succeeded, and for a failed rule a note on whether a fix exists and whether it needs
     * engineering mode.
     */
    private String _getInfoRuleSpecifics(String ruleID)
    {        
        String sFormat = _rscMgr.getString("INSTALL_RULES_INFO_FORMAT");
        
        String sDescType = _ruleMgr.getDescription(ruleID);
        String sTmp = _rscMgr.getString("INSTALL_RULES_DESCRIPTION");
        String sDescription = MessageFormat.format(sFormat, sTmp, sDescType);

        String sRuleMsg = _ruleMgr.getRuleMsg(ruleID);
        String sResult;
        if (sRuleMsg == null)
        {
            sResult = "";
        }
        else
        {
            sTmp = _rscMgr.getString("INSTALL_RULES_RESULT");
            sResult = MessageFormat.format(sFormat, sTmp, sRuleMsg);
        }

        int iResult = _ruleMgr.getResult(ruleID);
        String sInstructionText = _ruleMgr.getInstructions(ruleID);
        String sInstructions;

        if (iResult != STATUS_SUCCESS && sInstructionText != null)
        {
            sTmp = _rscMgr.getString("INSTALL_RULES_INSTRUCTIONS");
            sInstructions = MessageFormat.format(sFormat, sTmp, sInstructionText);
        }
        else
        {
            sInstructions = "";
        }

        String sFix = "";
        if (iResult == STATUS_FAILED)
        {
            if (_ruleMgr.hasFix(ruleID))
            {
                if (!_bEngineeringMode && _ruleMgr.isEngFix(_ruleMgr.getIndex(ruleID)))
                {
                    sFix = _rscMgr.getString("INSTALL_RULES_ENG_FIX");
                }
                else
                {
                    sFix = _rscMgr.getString("INSTALL_RULES_FIX_SUPPLIED");
                }
            }
            else
            {
                sFix = _rscMgr.getString("INSTALL_RULES_FIX_NOT_SUPPLIED");
            }
        }

        return MessageFormat.format(_rscMgr.getString("INSTALL_RULES_DETAILS_FORMAT"),
                sDescription, sResult, sInstructions, sFix);
    }

    /**
     * Fix description followed by the initiating-fix text.
     */
    private String _getFixRuleSpecifics( String ruleID )
    {
        StringBuffer sBufNew = new StringBuffer();

        sBufNew.append( _ruleMgr.getFixDescription(ruleID) );

        // indicate that the fix has been initiated
        String sTmp = _rscMgr.getString("INSTALL_RULES_INITIATING_FIX");
        sBufNew.append(sTmp);

        return String.valueOf(sBufNew);
    }

    private void _setTextForHeading(String str)
    {
        _setTextForHeading(str, Color.BLACK);
    }

    /**
     * Shows the heading as the title of a grey line border around the detail area, in the heading
     * font and the given colour.
     */
    private void _setTextForHeading(String str, Color color)
    {
        Border b1 = BorderFactory.createLineBorder(Color.GRAY);
        Border b2 = BorderFactory.createTitledBorder(b1, str, TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION, _headingFont,color);

        _infoScrollPane.setBorder(b2);
    }

    /**
     * Replaces the pending detail text; it reaches the text area when a caller copies it there.
     */
    private void _setTextForInformation(String str)
    {
        _textForInformation = new String(str);
    }

    /**
     * Appends to the pending detail text without a separator.
     */
    private void _addTextForInformation(String str)
    {
        StringBuffer sBufNew = new StringBuffer(_textForInformation);

        sBufNew.append(str);
        _textForInformation = sBufNew.toString();
    }

    /**
     * Read by InfoButtonListener, which drops clicks while it is true.
     */
    private void _setIgnoreInfoButtons(boolean bIgnore)
    {
        _bIgnoreInfoButtons = bIgnore;
    }

    /**
     * Read by FixButtonListener, which drops clicks while it is true.
     */
    private void _setIgnoreFixButtons(boolean bIgnore)
    {
        _bIgnoreFixButtons = bIgnore;
    }

    /**
     * Rule title by position, taken from the manager.
     */
    private String _getRuleTitle(int index)
    {
        return( _ruleMgr.getTitle(index) );
    }

    /**
    * Enables the info buttons of all rules.
    */

    private void _enableInfoButtons()
    {
        for (int i = 0; i < _iNumRules; i++)
        {
            _infoButtonArray[i].setEnabled(true);
        }
    }


    /**
     * After a stop-on-error halt, hides every row whose rule has no finished result, leaving only
     * the rules that completed before the halt.
     */
    private void _adjustForSOEfailure()
    {
        for (int i = 0; i < _iNumRules; i++)
        {
            int result = _rulesResults[i];

            if (result != STATUS_SUCCESS
                && result != STATUS_WARNING
                && result != STATUS_FAILED)
            {
                _infoButtonArray[i].setIcon(_noIcon);
                _infoButtonArray[i].setVisible(false);
                _fixButtonArray[i].setVisible(false);
                _ruleLabelArray[i].setVisible(false);
            }
        }
    }


    /**
     * Copies the pending text into the detail area the first time the rows are built; later calls
     * return at once.
     */
    private void _initInfoArea()
    {
        if (_bInfoInitialized)
        {
            return;
        }

        _bInfoInitialized = true;


        _infoDetails.setText(_textForInformation);
        _infoDetails.setCaretPosition(0);
    }

    private void _logStatus()
    {
        _logStatus(false);
    }

    /**
     * Writes the results to the event log from a background worker; nothing is logged without
     * results. Each entry starts with the GUI prefix and the framework version, or the NST version
     * when that is null. Per-rule entries are written only for a CIMOM older than 6.23.0. Going
     * forward, a summary is written only when failures were seen and some rules are overridden;
     * otherwise it says failure or passed.
     */
    private void _logStatus(final boolean forward)
    {
        if (_rulesResults == null || _rulesResults.length == 0)
        {
            return;
        }

        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                String str = null;
                String ver = null;
                StringBuffer sBufNew = new StringBuffer("NaviGUI - ");
                JNfxVersionBuilder verBuilder = JNfxVersionBuilder.getInstance();

                if (verBuilder != null)
                {
                    ver = verBuilder.getFrameworkVersion();

                    if (ver == null)
                    {
                        ver = SVCUtil.getNSTVersion();
                    }
                }

                sBufNew.append("NST Version : " + ver + " : ");

                boolean bMarkFailure = false;

                // the result of each rule is logged to the event log only when
                // the CIMOM is older than 6.23.0
                if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_data.getSubsystems(),
                    "6.23.0") == false)
                {
                    for (int i = 0; i < _rulesResults.length; i++)
                    {
                        if (_rulesResults[i] == STATUS_FAILED)
                        {
                            bMarkFailure = true;
                            str = sBufNew + _ruleMgr.getId(i) + ": Rule failed";
                            _ruleHelper.addToEventLog(str, 3L, 2L, 8327L);
                        }
                        else if (_rulesResults[i] == STATUS_SUCCESS)
                        {
                            str = sBufNew + _ruleMgr.getId(i) + ": Rule ran successfully";
                            _ruleHelper.addToEventLog(str, 1L, 2L, 8199L);
                        }
                        else if (_rulesResults[i] == STATUS_WARNING)
                        {
                            str = sBufNew + _ruleMgr.getId(i) + ": Rule has warning";
                            _ruleHelper.addToEventLog(str, 2L, 2L, 8264L);
                        }
                    }
                }

                if (forward)
                {
                    if (bMarkFailure && _data.areAnyRulesOverridden() == true)
                    {
                        str = sBufNew + "Installation was continued with rule failures. Rules overridden are: " + _data.getRulesOverriddenAsString();
                    }
                }
                else
                {
                    if (bMarkFailure)
                    {
                        str = sBufNew + "Install rules failure";
                    }
                    else
                    {
                        str = sBufNew + "Install rules passed";
                    }
                }

                if (str != null)
                {
                    _ruleHelper.addToEventLog(str, 2L, 2L, 8264L);
                }

                return(null);
            }

            public void done()
            {
            }
        };

        worker.execute();
    }


    /**
     * Progress screen shown in the detail area during a run. The bar shows the smaller of the
     * completed fraction and the time fraction over EXPECTED_TIME: 5 of 20 rules after 30 seconds
     * gives 0.25 against 0.5, so 250 of 1000; after 10 seconds it gives 0.1667, so 166.
     */
    private class ProgressPanel
    {
        private JPanel  progressScreen = null;
        private JPanel  _infoPanel = null;
        private JProgressBar _progressBar = null;
        private JLabel  _timeInfoMessage = null;
        private JLabel  _information     = null;

        private int  _iSymbol = 0;
        private long _previousTime  = 0;
        private long _presentTime   = 0;
        private long _timeDifference= 0;

        private String _strFormat = null;

        private MessageFormat _msgFormat = null;

        private String[] _symbol = new String[]{"|", "/", "--", "\\"};

        public ProgressPanel()
        {
            progressScreen = new JPanel(new BorderLayout());
            _infoPanel = new JPanel(new BorderLayout());
            _progressBar = new JProgressBar();

            // just an initialization step
            _strFormat = _rscMgr.getString("INSTALL_RULES_STATUS");
            _msgFormat = new MessageFormat(_strFormat);

            _timeInfoMessage = new JLabel(_rscMgr.getString("INSTALL_RULES_INPROGRESS"));
            _information = new JLabel();
            // Start time of the run, used for the time fraction.
            _previousTime = System.currentTimeMillis();

            _progressBar.setMinimum(0);
            _progressBar.setMaximum( InstallRulesRunStep.PROGBAR_MAX_VALUE );

            _infoPanel.add(_information, BorderLayout.CENTER);
            _infoPanel.add(_progressBar, BorderLayout.SOUTH);

            progressScreen.add(_timeInfoMessage, BorderLayout.NORTH);
            progressScreen.add(_infoPanel, BorderLayout.CENTER);
        }

        public void update()
        {
            double percentage = 0.0;
            double timePercentage = 0.0;
            String counter = null;

            //build the status message here
            int iCompleted = _ruleMgr.getRulesCompleted();

            _presentTime = System.currentTimeMillis();
            _timeDifference = _presentTime - _previousTime;

            // When every rule has completed the bar jumps to its maximum whatever the elapsed
            // time.
            if (iCompleted == _iNumRules)
            {
                // we have completed 100%
                _progressBar.setValue( InstallRulesRunStep.PROGBAR_MAX_VALUE );
            }
            else
            {
                percentage = (double) iCompleted / (double) _iNumRules;
                timePercentage = (((double) _timeDifference / (double) (InstallRulesRunStep.MILLISECONDS_IN_SECOND)) / InstallRulesRunStep.EXPECTED_TIME);

                _progressBar.setValue((int) ((timePercentage < percentage ? timePercentage : percentage) * (double) InstallRulesRunStep.PROGBAR_MAX_VALUE));
            }

            Object[] messageArguments = {Integer.toString(iCompleted), Integer.toString(_iNumRules)};

            counter = _msgFormat.format(messageArguments);
            // The modulo keeps the spinner index within the four symbols before the increment
            // moves it on.
            _information.setText(counter + _symbol[_iSymbol %= 4]);
            _iSymbol++;
        }

        /**
         * Hides the screen and drops it; callers take it out of the viewport first, and the timer
         * checks it for null before redrawing.
         */
        public void dispose()
        {
            progressScreen.setVisible(false);
            progressScreen = null;
        }
    }

    /**
     * Single popup used to override a failed rule in engineering mode; showMenu stores the rule ID
     * that the menu item then acts on.
     */
    private class OverrideMenu
    {
        JPopupMenu popupMenu;
        JMenuItem  menuItem;
        String     _ruleId;

        public OverrideMenu(String label)
        {
            menuItem = new JMenuItem(label);
            menuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ev)
                {
                    OverrideMenu.this._overrideRule();
                }
            });

            popupMenu = new JPopupMenu();
            popupMenu.add(menuItem);
        }

        /**
         * Asks for confirmation, with a different message for stop-on-error rules; any answer
         * other than 16 leaves things unchanged. Otherwise it records the override, redraws that
         * rule's icon, logs the override and refreshes the controls, which may enable Next since
         * overridden failures no longer block it.
         */
        private void _overrideRule()
        {
            String title = _rscMgr.getString("INSTALL_RULES_OVERRIDE_MSG_TITLE");
            String message;
            if (_ruleMgr.hasStopOnError(_ruleId))
            {
                String msgFormat = _rscMgr.getString("INSTALL_RULES_OVERRIDE_STOPONERR_MSG");
                String serverName = RegCustomdata.getInstance().getServiceProviderName();

                message = MessageFormat.format(msgFormat, new Object[] {serverName});
            }
            else
            {
                message = _rscMgr.getString("INSTALL_RULES_OVERRIDE_CONF_MSG");
            }

            int ans = JNfxMessageBox.showWarningMessage(message, title);

            if (ans != 16)
            {
                // do nothing
                return;
            }

            _data.addToRulesOverridden(_ruleId);
            _setRuleIcon(_ruleMgr.getIndex(_ruleId));

            // mark the rule as being overridden in the eventlog
            _ruleHelper.addToEventLog(
                    "Rule " + _ruleId + " is overriden.",
                    2L,
                    2L,
                    17920L);
            
            if (!_expressInstallHandler.isExpressProgressRunning())
            {                
               _setButtonsEnabled(true); 
            }
        }

        /**
         * Shows the menu only for a failed rule that is not yet overridden; the item is enabled
         * only when the manager allows a service-mode override for that rule.
         */
        public void showMenu(String ruleId, Component comp, int x, int y)
        {
            _ruleId = ruleId;
            int status = _ruleMgr.getResult(ruleId);

            if (_data.isRuleOverridden(ruleId) || status != STATUS_FAILED)
            {
                menuItem.setVisible(false);
            }
            else
            {
                menuItem.setVisible(true);
                if (_ruleMgr.isServiceModeOverride(ruleId))
                {
                    menuItem.setEnabled(true);
                }
                else
                {
                    menuItem.setEnabled(false);
                }
                popupMenu.show(comp, x, y);
            }
        }
    }

    /**
     * Opens the override popup from an info button on both press and release, since the popup
     * trigger comes with one or the other depending on the platform.
     */
    private class PopupListener extends MouseAdapter
    {
        OverrideMenu popup;

        PopupListener(OverrideMenu popup)
        {
            this.popup = popup;
        }

        public void mousePressed(MouseEvent e)
        {
            _showPopup(e);
        }

        public void mouseReleased(MouseEvent e)
        {
            _showPopup(e);
        }

        private void _showPopup(MouseEvent e)
        {
            // The popup needs engineering mode, a popup trigger and the Alt key held together.
            if (_bEngineeringMode &&
                e.isPopupTrigger() &&
                e.isAltDown() )
            {
                try
                {
                    JButton button = (JButton) e.getComponent();
                    popup.showMenu(button.getActionCommand(), e.getComponent(), e.getX(), e.getY());
                }
                catch (Exception err)
                {
                    JNfxLog.ERROR(
                            "Exception occurred: " + err.toString(),
                            "InstallRulesRunStep::_showPopup()");
                }
            }
        }
    }

    private class InfoButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            // since our program's responsiveness does not necessarily match the
            // user's, it is possible for a user to click on the buttons before 
            // the buttons are in an inactive state. (e.g. the click could occur
            // in the window of time between rules starting and the buttons
            // getting initialized to the correct initial state.)
            // 
            // So to work around this.  use the _bIgnoreInfo flag to indicate when 
            // the info buttons should ignore a click.
            if(_bIgnoreInfoButtons)
            {
               return;
            }   
            
            // The row is highlighted before the details are shown.
            _resetAndHighLightRowOnClickingDetails(event);

            String ruleId = event.getActionCommand();
            _doCommonInfoAction(ruleId);
            
        }
    }

    private class FixButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            // since our program's responsiveness does not necessarily match the
            // user's, it is possible for a user to click on the buttons before 
            // the buttons are in an inactive state. (e.g. the click could occur
            // in the window of time between rules starting and the buttons
            // getting initialized to the correct initial state.)
            // 
            // So to work around this.  use _bIgnoreFixButtons flag to indicate when 
            // the fix buttons should ignore a click.
            if (_bIgnoreFixButtons)
            {
                return;
            }

            String ruleID = event.getActionCommand();
            
            // During express progress the fix button does nothing.
            if (!_expressInstallHandler.isExpressProgressRunning())
            {            	
               // Always show a warning message before applying the fix.
               String title = _rscMgr.getString("INSTALL_RULES_FIX_CONF_MSG_TITLE");
               String message = null;
                
               // A rule-specific warning is used when the manager has one; otherwise a general
               // message names the rule.
               if ((message = _ruleMgr.getFixWarning(ruleID)) == null)
               {
                    String msgFormat = _rscMgr.getString("INSTALL_RULES_FIX_CONF_MSG_FMT");
                    message = new MessageFormat(msgFormat).format(new Object[]{_ruleMgr.getTitle(ruleID)});
               }
                
               int ans = JNfxMessageBox.showConfirmationMessage(message, title);
    
               // Only the answer 16 goes on to highlight the row and start the fix.
               if (ans == 16)
               {
                   _resetAndHighLightRowOnFix(event);
                   _doCommonFixAction(ruleID);
               } 
            }
        }
    }

    //
    // Helper class used to fill the footer area when the vertical scrollbar is visible.
    class FooterFiller extends JPanel
    {
        /**
         * Scroll pane whose vertical scrollbar sets this filler's width: the scrollbar width when
         * it is visible, otherwise 0, with a height of 0.
         */
        JScrollPane scroller;

        FooterFiller(JScrollPane scroller)
        {
            this.scroller = scroller;
        }

        public Dimension getPreferredSize()
        {
            JScrollBar vScroller;
            int vScrollWidth;

            vScrollWidth = 0;
            vScroller = scroller.getVerticalScrollBar();
            if ((vScroller != null) &&
                (vScroller.isVisible()))
            {
                vScrollWidth = vScroller.getWidth();
                if (vScrollWidth < 0)
                    vScrollWidth = 0;
            }
            return(new Dimension(vScrollWidth, 0));
        }
    }

    /**
     * Scroll pane that revalidates and repaints its footer on every repaint, so the filler width
     * follows the scrollbar as it appears and disappears.
     */
    class MyScrollPane extends JScrollPane
    {
        JComponent footer;

        public void setFooter(JComponent footer)
        {
            this.footer = footer;
        }

        public void repaint()
        {
            // Refresh the scroll pane and then the footer as well.
            super.repaint();
            if (footer != null)
            {
                footer.revalidate();
                footer.repaint();
            }
        }
    }

    /**
     * Lets an express flow run this step. runningStatus is set to 1 when it starts a run, to 2
     * when the rules need not run or the final results are acceptable, and to 3 otherwise. It
     * reports progress from the manager's completed count and shows the warnings saved from
     * planning.
     */
    private class MyExpressInstallHandler extends ExpressInstallHandler
    {
        // Own reference to the rules part of the planning info.
        private SWInstallPlanningInfo.PlanningRulesInfo _planningInfo = null;
        /**
         * Summary table built on first request and reused afterwards.
         */
        private ExpressInfoStep.ExpandedSummaryTablePanel _expandedComponent = null;
        /**
         * Detail text of the single substep; the fix worker sets it and _finishUpdate clears it.
         */
        private String _subStepDetails = "";

        private final String _strFormatInfoSummary = _rscMgr.getString(
            "INSTALL_RULES_EXPRESS_INFO_SUMMARY");
        
        private final String _strOnMoreFormat = _rscMgr.getString(
            "INSTALL_RULES_EXPRESS_INFO_ONMORE_FORMAT");

        private final String _strToolTipFormat = _rscMgr.getString(
            "INSTALL_RULES_EXPRESS_INFO_TOOLTIP_FORMAT");

        /**
         * Names the step and its one substep from resources.
         */
        MyExpressInstallHandler()
        {
            super(_rscMgr.getString("INSTALL_RULES_EXPRESS_STEP_NAME"));
            subSteps = new String[]
            {
                _rscMgr.getString("INSTALL_RULES_EXPRESS_SUBSTEP_NAME")
            };
        }

        /**
         * Keeps the rules part of the planning info for warning lookups.
         */
        public void setPlanningInfo(SWInstallPlanningInfo planningInfo)
        {
            super.setPlanningInfo(planningInfo);
            _planningInfo = planningInfo.planningRulesInfo;
        }

        /**
         * Summary text with the number of warnings saved during planning.
         */
        public String getInfoSummary()
        {
            Object[] parms = new Object[]{_planningInfo.ruleWarnings.size()};
            return( MessageFormat.format(_strFormatInfoSummary, parms) );
        }

        /**
         * An expanded summary exists only once planning rules completed and left at least one
         * warning.
         */
        public boolean hasInfoExpandedSummaryComponent()
        {
            if (_planningInfo != null && _planningInfo.rulesCompleted && _planningInfo.ruleWarnings.size() > 0)
            {
                return true;
            }
            return false;
        }
        
        /**
         * Builds the warnings table once. Each row holds the rule name and details, with the rule
         * info object attached so the more button and tooltip read it from the table model by row.
         */
        public Component getInfoExpandedSummaryComponent()
        {
            if (_expandedComponent == null)
            {
                String[] columnHeaders = new String[]
                {
                    _rscMgr.getString(
                        "INSTALL_RULES_EXPRESS_INFO_RULENAME"),
                    _rscMgr.getString(
                        "INSTALL_RULES_EXPRESS_INFO_DETAILS")
                };
                
                _expandedComponent = new ExpressInfoStep.ExpandedSummaryTablePanel(columnHeaders)
                {
                    //Always retrieve the details from the table model here!
                    public void onMoreButton( JTable table, Object value, int row, int col )
                    {
                        JNfxTableModel model = (JNfxTableModel)table.getModel();
                        SWInstallPlanningInfo.RuleInfo ruleInfo =
                            (SWInstallPlanningInfo.RuleInfo)model.getItemData(row);
                        Object[] parms = new Object[]{ruleInfo.name};
                        ExpressInfoStep.showExpandedDetailsDialog(
                            MessageFormat.format( _strOnMoreFormat, parms ), ruleInfo.details );
                    }
                    
                    //Always retrieve the details from the table model here!
                    public String getToolTipString( JTable table, Object value, int row, int col )
                    {
                        JNfxTableModel model = (JNfxTableModel)table.getModel();
                        SWInstallPlanningInfo.RuleInfo ruleInfo =
                            (SWInstallPlanningInfo.RuleInfo)model.getItemData(row);                        
                        Object[] parms =
                            new Object[]{ruleInfo.name, ruleInfo.details};
                        return( MessageFormat.format( _strToolTipFormat, parms ) );
                    }
                };
                
                JNfxTableModel model =
                    (JNfxTableModel)_expandedComponent.getTable().getModel();
                String[][] table = new String[_planningInfo.ruleWarnings.size()][];

                for (int i=0; i < _planningInfo.ruleWarnings.size(); i++)
                {
                    SWInstallPlanningInfo.RuleInfo ruleInfo =
                        (SWInstallPlanningInfo.RuleInfo)_planningInfo.ruleWarnings.get(i);
                    table[i] = new String[]{ruleInfo.name, ruleInfo.details};
                    //For table row items, always add the rule info data too!
                    model.addRow( table[i], ruleInfo );
                }
            }
            
            return _expandedComponent;          
        }

        /**
         * Planning info counts as valid once its rules completed.
         */
        public boolean isInfoValid()
        {
            return _planningInfo.rulesCompleted;
        }

        public boolean hasExpressStep()
        {
            return true;
        }

        /**
         * Starts a run only when the data says the rules must run and no run is already under way;
         * otherwise the step counts as finished.
         */
        public void startExpressStep()
        {
            if (_data.getRunInstallRules())
            {
                if (runningStatus != 1)
                {
                    runningStatus = 1;
                    InstallRulesRunStep.this.updateDisplay();
                }
            }
            else
            {
                runningStatus = 2;
            }
        }

        public String getExpressStepName()
        {
            return stepName;
        }

        /**
         * Integer percent while running: 7 of 20 rules gives 35. With no rules it reports 0, and a
         * finished step reports 100.
         */
        public int getExpressStepProgress()
        {
            int progress = 0;

            if (runningStatus == 1)
            {
                if (_ruleMgr != null)
                {
                    int iCompleted = _ruleMgr.getRulesCompleted();
                    if (_iNumRules > 0)
                        progress = (iCompleted * 100) / _iNumRules;
                }
            }
            else if (runningStatus == 2)
            {
                progress = 100;
            }

            return progress;
        }

        public int getExpressStepStatus()
        {
            return runningStatus;
        }

        /**
         * Sets the express status from the manager's final results. Any unknown, not-run or failed
         * result, or a warning not already saved in planning, gives 3 and leaves the rules marked
         * not to run, so the flow stops at this step. Otherwise it gives 2 and moves the data
         * forward. Results success and a warning already in planning give 2.
         */
        private void _finishUpdate()
        {
            _subStepDetails = "";
            boolean foundUnknown = false;
            boolean foundNotRun = false;
            boolean foundRunning = false;
            boolean foundSuccess = false;
            boolean foundFailure = false;
            boolean foundWarning = false;
            boolean foundWarningHandled = false;

            // With no rule list at all the step simply counts as finished.
            if (_rulesIds == null && _iNumRules == 0)
            {
                runningStatus = 2;
                return;
            }

            for (int i = 0; i < _iNumRules; i++)
            {
                int j = _ruleMgr.getResult(i);

                switch(j)
                {
                case InstallRulesRunStep.STATUS_SUCCESS:
                    foundSuccess = true;
                    break;

                case InstallRulesRunStep.STATUS_WARNING:
                    if ( _planningInfoContainsWarning(_ruleMgr.getId(i)) )
                    {
                        // The user has already been shown this warning in the planning
                        // information and agreed to continue.
                        foundWarningHandled = true;
                    }
                    else
                    {
                        //A warning newly produced.  Treat as nearly a failure since the same logic applies in terms of
                        //displaying the rules engine.
                        foundWarning = true;
                    }
                    break;

                case InstallRulesRunStep.STATUS_FAILED:
                    foundFailure = true;
                    break;

                case InstallRulesRunStep.STATUS_RUNNING:
                    foundRunning = true;
                    break;

                case InstallRulesRunStep.STATUS_NOT_RUN:
                    foundNotRun = true;
                    break;

                default:
                    foundUnknown = true;
                }
            }

            if (foundUnknown || foundNotRun || foundFailure || foundWarning)
            {
                runningStatus = 3;
            }
            else
            {
                runningStatus = 2;
            }

            if (runningStatus != 2)
            {
                //If the rules failed for the express part, don't proceed all the way and stop
                //at the problematic point and allow the user to fix things up.
                _data.setRunInstallRules(false);
            }
            else
            {
                InstallRulesRunStep.this.updateDataModel(true);
            }
        }

        /**
         * Linear search of the saved planning warnings by rule ID; it relies on setPlanningInfo
         * having been called.
         */
        private boolean _planningInfoContainsWarning(String ruleId)
        {
            ArrayList ruleWarnings = _planningInfo.ruleWarnings;

            for (int i = 0; i < ruleWarnings.size(); i++)
            {
                if ( ((SWInstallPlanningInfo.RuleInfo)ruleWarnings.get(i)).id.equals(ruleId) )
                {
                    return true;
                }
            }

            return false;
        }

        /**
         * The single substep mirrors the step's own status and progress.
         */
        public String[] getExpressSubSteps()
        {
            return subSteps;
        }

        public int getExpressSubStepStatus(int subIndex)
        {
            return getExpressStepStatus();
        }

        public int getExpressSubStepProgress(int subIndex)
        {
            return getExpressStepProgress();
        }

        /**
         * Saves every rule that ended with a warning, with its ID, title and full detail text, as
         * planning info marked completed, so a later express run can accept those warnings.
         */
        public void savePlanningRulesInfo()
        {
            SWInstallPlanningInfo.PlanningRulesInfo planningRulesInfo
                = new SWInstallPlanningInfo.PlanningRulesInfo();

            planningRulesInfo.setRulesCompleted(true);

            for (int i = 0; i < _iNumRules; i++)
            {
                JLabel warningLabel = _ruleLabelArray[i];
                int ruleResult = _rulesResults[i];

                if (warningLabel != null && ruleResult == InstallRulesRunStep.STATUS_WARNING)
                {
                    String ruleId   = _ruleMgr.getId(i);
                    String ruleName = _ruleMgr.getTitle(i);
                    String ruleDetails = _getInfoRuleSpecifics(_ruleMgr.getId(i));

                    planningRulesInfo.addRuleWarning(new SWInstallPlanningInfo.RuleInfo(ruleId, ruleName, ruleDetails));
                }
            }

            _data.setPlanningRulesInfo(planningRulesInfo);
        }

        /**
         * For a multi-part NDU the substep detail is replaced by the run-once text.
         */
        public String getExpressSubStepEstimatedTimeRemainingString(int subIndex)
        {
            if (_data.bIsMultiPartNDU)
            {
                _subStepDetails = _rscMgr.getString("INSTALL_RULES_EXPRESS_STEP_RUN_ONCE");
            }
            return _subStepDetails;
        }
    }

    /**
     * Marks the rules to run again and calls updateDisplay, which rebuilds the rows and starts a
     * new run with polling.
     */
    private class RerunButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            if (!_expressInstallHandler.isExpressProgressRunning())
            {            
               setWaitCursor(true);
               _setButtonsEnabled(false);
            }

            // Set the flag to rerun the rules!
            _data.setRunInstallRules(true);
            // start the process!
            updateDisplay();
        }
    }

}
