/*
 * Builds a wizard step that lists the post-install rules supplied by the rule manager, lets the
 * user read each rule's details or run it, offers a run-all row, and on first display runs any
 * rules the manager marks as auto-run. Rules run on FxCoreSwingWorker background threads. Their
 * status codes land in _rulesResults, and _updateIconWithResult turns them into row icons and
 * run-button visibility. A ProgressPanel swapped into the lower split pane shows progress and is
 * refreshed by a one-shot Swing timer or by invokeAndWait calls. setDataModel and setResources
 * must be called before jbInit, because jbInit and the inner express-install handler read _data
 * and _rscMgr. MyExpressInstallHandler lets express install start the step and condenses the
 * stored results into a step status code.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

/**
 * Step for Running commit and post install tasks
 */

public class PostInstallTasksRunStep extends JNfxWizardStep {

    //  Timer delay in milliseconds
    private static final int DELAY = 1000;

    // Status of the rules
    private static final int STATUS_SUCCESS = 2;    // success
    private static final int STATUS_FAILED = 3;     // failure
    /**
     * These codes are compared with values returned by _ruleMgr.runRule and getResult; the value 1
     * has no constant here and is handled as "running" in _updateIconWithResult and _finishUpdate.
     */
    private static final int STATUS_INVALID = -1;   // invalid
    private static final int STATUS_NOT_RUN = 0;   // not run
    private static final int STATUS_WARNING = 4;   // warning

    /**
     * The progress bar runs from 0 to this value, so a completed fraction f is shown as (int)(f *
     * 1000); for example, 3 of 4 rules shows 750.
     */
    private static final int PROGBAR_MAX_VALUE = 1000;

    //  Milliseconds in One second
    private static final int MILLISECONDS_IN_SECOND = 1000;

    // private handles for rule panel column sequence
    private static final int LABEL_STATUS_COL = 0;  // column for labels(Post Install Task)
    private static final int LABEL_STATUS_SPAN = 3;  //spans three columns
    private static final int ICON_STATUS_COL = 3;  // column for the icon to give status
    /**
     * Run buttons start at column 4 and span two columns, so each row reads: label in columns 0-2,
     * info button in column 3, run button in columns 4-5.
     */
    private static final int BUTTON_RUN_COL = 4;

    /**
     * Seconds a run-all is assumed to take; the multi-rule progress estimate never passes
     * elapsed/60 s, so after 30 s the bar shows at most half.
     */
    private static final double EXPECTED_TIME = 60;
    private static final double EXPECTED_SINGLE_TASK_TIME = 60;
    /**
     * Passed to JSplitPane.setDividerLocation(double), which treats it as a proportion (75% of the
     * height goes to the rule list); it only takes effect once the pane has a size, which is why
     * the run paths apply it again.
     */
    private static final double DIVIDER_LOCATION = 0.75;
    private static final double RESIZE_WEIGHT = 0.5;
    /**
     * Rule ids that start with this text, compared case-insensitively, are treated as the commit
     * task: they get the frumon check, drive the uncommitted-packages flag, and keep their run
     * button on a warning.
     */
    private static final String COMMIT_PACKAGES_TASK_ID = "CommitPkgs";
    private static final String CLASS_NAME = "PostInstallTasksRunStep";

    /**
     * Font captured when the step is built; _resetRow restores it on a highlighted label, while
     * the bold _headingFont marks the selected row and the headings.
     */
    private Font _currentFont = this.getFont();
    private Font _headingFont = _currentFont.deriveFont(Font.BOLD);

    /**
     * A single listener instance serves every row; the rule is identified by the button's action
     * command (the rule id) or by the grid row of the button's parent panel.
     */
    private final _infoButtonListener ruleInfoButtonListener = new _infoButtonListener();
    private final _runButtonListener ruleRunButtonListener = new _runButtonListener();
    private final _runAllButtonListener runAllButtonListener = new _runAllButtonListener();

    private JSplitPane _splitPane;
    private JScrollPane _infoScrollPane = null;
    private ProgressPanel _progressPanel = null;
    private JPanel _rulesAndRunPane = null;
    private JScrollPane _rulesScrollPane = null;

    private JPanel _rulesPanel = null;
    private JPanel _rulesRunAllPane = null;

    /**
     * Per-rule arrays are indexed like _rulesIds, and the row for rule i sits at gridy i + 1,
     * which is why the highlight code subtracts 1 from gridy.
     */
    private JButton[] _infoButtonArray;
    private JButton[] _runButtonArray;
    private JButton _runAllButton = null;
    /**
     * Info button of the currently highlighted row, or null when no row is highlighted; _resetRow
     * uses it to undo the highlight.
     */
    private JButton _currSelButton = null;


    private JLabel[] _ruleLabelArray;

    private String[] _rulesIds = null;
    private String[] _ruleDescriptions = null;
    /**
     * Status code per rule, written by the background workers and read by the done callbacks, the
     * summary message and the express handler.
     */
    private int[] _rulesResults = null;
    private int[] _iconStatus = null;
    /**
     * Number of rules loaded, 0 when the manager returned none; every per-rule array is sized by
     * it.
     */
    private int _iNumRules = 0;
    /**
     * Counter advanced by the worker thread during auto-run and run-all loops, and read by
     * ProgressPanel and isComplete to compute progress.
     */
    private int _iRulesCompleted = 0; // rules completed
    /**
     * Message from the most recent rule run or frumon check; each run path appends it to the
     * detail text afterwards.
     */
    private String _ruleMsg = null;
    private IRuleMgr _ruleMgr = null;

    // the icons for screen
    private ImageIcon _runningIcon = null;
    private ImageIcon _successIcon = null;
    private ImageIcon _errorIcon = null;
    private ImageIcon _warningIcon = null;
    private ImageIcon _runIcon = null;
    private ImageIcon _infoIcon = null;

    /**
     * Text accumulated for the detail area: _setTextForInformation replaces it and
     * _addTextForInformation appends one line.
     */
    private String _textForInformation = new String("");
    private JTextArea _infoDetails = null;

    // helper objects
    private JNfxResourceManager _rscMgr = null;
    private SwInstallWizardData _data = null;
    private WizardNavigator _wizardNavigator = null;
    /**
     * Layout of _rulesPanel, kept so that getConstraints can recover a button's row. gbcRules is
     * one mutable constraints object reused by every add, so fields set by one helper carry into
     * the next. For example, the weighty of 1.0 set for the last row stays set for later adds.
     */
    private GridBagLayout _gBL = new GridBagLayout();
    private GridBagConstraints gbcRules = new GridBagConstraints();
    private String _title = "";
    private JLabel _ruleNameLabel = null;
    private JLabel _detailsLabel = null;
    private JLabel _runTaskLabel = null;


    /**
     * Panels wrapping the info and run buttons per rule; their preferred widths are made equal to
     * their column header so the columns line up.
     */
    JPanel[] _infoButtonPanelArray = null;
    JPanel[] _runButtonPanelArray = null;

    /**
     * Non-repeating one-second timer; each tick updates progress and restarts the timer until the
     * progress panel reports completion.
     */
    private Timer _myRefreshTimer;

    /**
     * Set by the worker when a single-rule run finishes; ProgressPanel reads it to fill the bar
     * and to stop the timer chain.
     */
    private boolean _singleTaskComplete = false;
    /**
     * Computed by updateDataModel; when true and not in express install, getNext passes
     * "CLARalertWarning" to the state machine.
     */
    private boolean _agentUpdateRequired = false;

    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

    /**
     * Registered with the wizard data under CLASS_NAME in jbInit, so express install can drive
     * this step.
     */
    private MyExpressInstallHandler _expressInstallHandler = null;

    //  Listening to _myRefreshTimer.
    private ActionListener _timeoutRefreshTask = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            try {
                if (_progressPanel.isComplete()) {
                    return;
                } else {
                    _progressPanel.update(false);
                    _fireRefreshTimer();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex, "PostInstallTasksRunStep._timeoutRefreshTask()");
                setWaitCursor(false);
            }
        }
    };

    /**
     * Lays out a vertical split: the upper half holds the scrolling rule list with the run-all row
     * under it, the lower half holds the detail text. Reads _data and _rscMgr, so setDataModel and
     * setResources must have been called first.
     */
    protected void jbInit() {
        _wizardNavigator = getDataModel().getWizardNavigator();
        _myRefreshTimer = new Timer(DELAY, _timeoutRefreshTask);

        _infoDetails = new JTextArea();
        _infoDetails.setFont(this.getFont());
        _infoDetails.setLineWrap(true);
        _infoDetails.setWrapStyleWord(true);
        _infoDetails.setEditable(false);
        _infoDetails.setOpaque(false);
        _infoDetails.setWrapStyleWord(true);

        this.setLayout(new BorderLayout());

        _rulesScrollPane = new JScrollPane();
        _rulesScrollPane.getViewport().setBackground(Color.white);
        _rulesScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        _rulesScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        _infoScrollPane = new JScrollPane();
        // Gives the detail pane its titled border; this has to come after _infoScrollPane exists,
        // since the heading is a border on it.
        _setTextForHeading(_rscMgr.getString("DETAIL_BORDER_TITLE"));
        _infoScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        _infoScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // Both halves keep at least 400 x 100 pixels when the divider is dragged.
        _rulesScrollPane.setMinimumSize(new Dimension(400, 100));
        _infoScrollPane.setMinimumSize(new Dimension(400, 100));

        _rulesPanel = new JPanel();
        _rulesPanel.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        // Rule rows are added to _rulesPanel later, in updateDisplay; the column header view is
        // set separately in _setColumnHeader.
        _rulesScrollPane.getViewport().add(_rulesPanel);

        _rulesRunAllPane = new JPanel();
        _rulesRunAllPane.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        _rulesAndRunPane = new JPanel();
        _rulesAndRunPane.setLayout(new BorderLayout());
        _rulesAndRunPane.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        _rulesAndRunPane.add(_rulesScrollPane, BorderLayout.CENTER);
        _rulesAndRunPane.add(_rulesRunAllPane, BorderLayout.SOUTH);

        _infoScrollPane.getViewport().add(_infoDetails);

        _splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, _rulesAndRunPane, _infoScrollPane);
        _splitPane.setDividerLocation(DIVIDER_LOCATION);
        _splitPane.setResizeWeight(RESIZE_WEIGHT);

        this.add(_splitPane, BorderLayout.CENTER);
        // Created here and not at field initialisation because the handler's constructor reads
        // _rscMgr, which only setResources supplies.
        _expressInstallHandler = new MyExpressInstallHandler();
        _data.addExpressInstallHandler(CLASS_NAME, _expressInstallHandler);
    }

    /**
     * True while _rulesIds is null, that is before updateDisplay has loaded rules or when loading
     * returned none.
     */
    public boolean isFirstTime() {
        return ((_rulesIds == null) ? true : false);

    }

    /**
     * Always pushes the row counts to the wizard data through _setDataModel; with zero rules those
     * counts are all 0. With checkAgent, the flag is reset and the selected packages are scanned;
     * at the first bundle or LST file the agent check is computed and the scan stops, and with no
     * such file the flag stays false.
     */
    public void updateDataModel(boolean checkAgent) {
        _setDataModel();
        if (checkAgent) {
            _agentUpdateRequired = false;
            Vector pkgsVector = _data.getSelectedPkgs();
            if (pkgsVector == null) {
                return;
            }

            for (int i = 0; i < pkgsVector.size(); i++) {
                String fullName = (String) pkgsVector.get(i);
                if (fullName == null) {
                    _logger.warning("Null package name is got for selected package. Ignoring it...");
                } else if (BundleFileHelper.isBundleFile(fullName) || BundleFileHelper.isLSTFile(fullName)) {
                    // The check depends only on the subsystems and the alert setup, not on the
                    // package found, so one match is enough and the method returns.
                    _agentUpdateRequired = SwInstallWizardHelper.isAgentUpdateRequired(
                            JEV_SubsystemFactory.Create(_data.getSubsystems()),
                            _data.getCLARalertSetup());
                    return;
                }
            }
        }
    }


    /**
     * Sets the navigator buttons unless an express run is in progress, since the express handler
     * controls them then. The first call loads the rules, builds the rows and starts auto-run or
     * express runs; later calls only clear the row highlight and show the welcome text.
     */
    public void updateDisplay() {
        _logger.logalways("Displaying PostInstallTasksRunStep");
        // based on results get the icons and display for the run
        if (!_expressInstallHandler.isExpressProgressRunning()) {
            _wizardNavigator.setFinishEnabled(false);
            _wizardNavigator.setNextEnabled(true);
            _wizardNavigator.setBackEnabled(!_data.isInExpressInstall());
        }

        if (isFirstTime()) {
            _logger.debug("the first time to execute updateDisplay.");
            _ruleMgr = _data.getPostInstallTaskMgr();
            _ruleMgr.setEngMode(_data.getEngineeringMode());
            _ruleMgr.getRuleHelper().setAutoCommit(_data.getAutoCommitPkgs());

            // Two attempts: the first reads the current rules. If that gives null, the manager is
            // asked for the latest "postinstall" rules for the install outcome ("success" or
            // "failure") and read again. If both give null, _iNumRules stays 0 and the arrays are
            // empty.
            for (int i = 0; i < 2; i++) {
                if (i > 0) {
                    String status = _data.getInstallSuccess() ? "success" : "failure";
                    _ruleMgr.getLatestRules("postinstall", status);
                }
                _rulesIds = _ruleMgr.getRules();
                if (_rulesIds != null) {
                    _iNumRules = _rulesIds.length;
                    break;
                }
                _iNumRules = 0;
                _logger.warning("No rule found for post install task.");
            }
            _rulesResults = new int[_iNumRules];
            _ruleDescriptions = new String[_iNumRules];
            _logger.debug("post tasks number: " + _iNumRules);
            StringBuffer sb = new StringBuffer();
            if (_rulesIds != null) {
                for (int i = 0; i < _rulesIds.length; i++) {
                    // Any commit rule marks the packages as uncommitted; _runRule clears the flag
                    // only when the commit rule returns success.
                    if (_rulesIds[i].toLowerCase().startsWith(COMMIT_PACKAGES_TASK_ID.toLowerCase()))
                        _data.setHasUncommitPkgs(true);

                    sb.append(_rulesIds[i]).append(", ");
                }
                _logger.debug("Rules: " + sb.toString());
            }
            _initRuleDescriptions();
            // Clears the run-all row before _initPanels fills it again.
            _rulesRunAllPane.removeAll();
            _initPanels();

            // Auto-run tasks take precedence. In express mode their done callback starts the
            // run-all itself; otherwise express mode starts the run-all here, with a dummy event
            // whose action command is ignored.
            if (_isAutoRunTaskPresent()) {
                _runAllAutoTasks();
            } else {
                if (_expressInstallHandler.isExpressProgressRunning()) {
                    runAllButtonListener.actionPerformed(new ActionEvent("", 0, ""));
                }
            }
        } else {
            _resetRow();
            _initInfoArea();
        }
    }

    /**
     * True when the manager marks at least one rule index as auto-run; false for zero rules.
     */
    private boolean _isAutoRunTaskPresent() {
        for (int i = 0; i < _iNumRules; i++) {
            if (_ruleMgr.isAutoRunTask(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills descriptions by rule index, falling back to the rule message when the description is
     * null or empty; the manager's indexes are taken to follow _rulesIds order.
     */
    private void _initRuleDescriptions() {
        String description = "";
        // method to setup rule description
        for (int i = 0; i < _iNumRules; i++) {
            description = _ruleMgr.getDescription(i);
            if (description == null || description.length() == 0) {
                description = _ruleMgr.getRuleMsg(i);
            }
            _ruleDescriptions[i] = description;
        }
    }

    /**
     * Icons must be loaded before _buildAndAddObjectsToPanel, because the buttons take _infoIcon
     * and _runIcon at creation. The header labels must exist before it too, because the column
     * widths are measured against them.
     */
    private void _initPanels() {
        // To initialize the panel
        _rulesPanel.setLayout(_gBL);
        _rulesRunAllPane.setLayout(new GridBagLayout());
        _runningIcon = _rscMgr.getIcon("POST_INSTALL_TASKS_RUNNING_ICON");
        _successIcon = _rscMgr.getIcon("POST_INSTALL_TASKS_SUCCESS_ICON");
        _errorIcon = _rscMgr.getIcon("POST_INSTALL_TASKS_ERROR_ICON");
        _warningIcon = _rscMgr.getIcon("POST_INSTALL_TASKS_WARNING_ICON");
        _runIcon = _rscMgr.getIcon("POST_INSTALL_TASKS_FIX_ICON");
        _infoIcon = _rscMgr.getIcon("POST_INSTALL_TASKS_INFO_ICON");
        _setColumnHeader();
        _buildAndAddObjectsToPanel();
    }

    /**
     * Builds the rows first and then sizes each column to its widest member, header included. For
     * example, with a header 80 px wide and a longest label of 150 px, the label column and the
     * run-all label become 170 px.
     */
    private void _buildAndAddObjectsToPanel() {

        // create objects
        _infoButtonArray = new JButton[_iNumRules];
        _runButtonArray = new JButton[_iNumRules];

        _infoButtonPanelArray = new JPanel[_iNumRules];
        _runButtonPanelArray = new JPanel[_iNumRules];
        _ruleLabelArray = new JLabel[_iNumRules];
        _iconStatus = new int[_iNumRules];

        // initialize the status arrays
        _initIconStatus();

        // initialize the labels
        _initRuleLabels();

        // initialize the button arrays
        _initButtonArrays();

        // width of each column
        int iMaxWidth = _getMaxWidth(_ruleNameLabel, _ruleLabelArray);
        // The label column gets 20 px of extra room; _addRunAllLabel adds the same 20 px so the
        // run-all label lines up.
        _setMaxWidth(iMaxWidth + 20, _ruleNameLabel, _ruleLabelArray);

        _addRunAllLabel(iMaxWidth);

        // The details column takes the widest of its header and the info panels with no padding;
        // the spacer in the run-all row reuses this width so the run-all button sits under the run
        // column.
        int iMaxWidth1 = _getMaxWidth(_detailsLabel, _infoButtonPanelArray) ;
        _setMaxWidth(iMaxWidth1, _detailsLabel, _infoButtonPanelArray);

        int iMaxWidth2 = _getMaxWidth(_runTaskLabel, _runButtonPanelArray) ;
        _setMaxWidth(iMaxWidth2, _runTaskLabel, _runButtonPanelArray);

        _addRunAllButton(iMaxWidth1, iMaxWidth2);




        // show the welcome text in the detail field
        this._initInfoArea();
    }

    /**
     * Each row gets an info button and a run button whose action command is the rule id. The info
     * button's icon later reflects the status, and _getInfoRuleSpecifics checks whether it still
     * shows the plain info icon to decide whether results exist.
     */
    private void _initButtonArrays() {
        // Logger
        JNfxLog.DEBUG("Method enter.", "PostInstallTasksRunStep._initButtonArrays() ");
        JButton jTemp;
        for (int i = 0; i < _iNumRules; i++) {
            jTemp = new JButton(_infoIcon);
            jTemp.setMargin(new Insets(0, 0, 0, 0));
            jTemp.setBorder(new BevelBorder(BevelBorder.RAISED));
            jTemp.setToolTipText(_rscMgr.getString("DETAIL_BUTTON_TOOL_TIP"));
            jTemp.addActionListener(ruleInfoButtonListener);
            jTemp.setActionCommand(_rulesIds[i]);
            jTemp.setVisible(true);
            _infoButtonArray[i] = jTemp;
            _addInfoPanel(jTemp, i);

            jTemp = new JButton(_runIcon);
            jTemp.setMargin(new Insets(0, 0, 0, 0));
            jTemp.setBorder(new BevelBorder(BevelBorder.RAISED));
            jTemp.setToolTipText(_rscMgr.getString("RUN_BUTTON_TOOL_TIP"));
            jTemp.addActionListener(ruleRunButtonListener);
            jTemp.setActionCommand(_rulesIds[i]);
            jTemp.setVisible(true);
            _runButtonArray[i] = jTemp;
            _addRunPanel(jTemp, i);
            // Logger
            JNfxLog.DEBUG("Action listener is added for rule: " + _rulesIds[i], "PostInstallTasksRunStep._initButtonArrays() ");
        }
        // Logger
        JNfxLog.DEBUG("Method left.", "PostInstallTasksRunStep._initButtonArrays() ");
    }

    private void _initIconStatus() {
        for (int i = 0; i < _iNumRules; i++) {
            _iconStatus[i] = STATUS_NOT_RUN;
        }
    }

    /**
     * Labels are right-aligned, span columns 0-2 at gridy i + 1, and take their text from the
     * manager's title for the rule id.
     */
    private void _initRuleLabels() {
        JLabel jTemp;
        // initialize Rule labels
        for (int i = 0; i < _iNumRules; i++) {
            jTemp = new JLabel();
            jTemp.setHorizontalAlignment(SwingConstants.RIGHT);
            _ruleLabelArray[i] = jTemp;
            _ruleLabelArray[i].setText(_ruleMgr.getTitle(_rulesIds[i]));
            this.gbcRules.insets = new Insets(12, 0, 0, 10);
            this.gbcRules.anchor = this.gbcRules.NORTH;
            this.gbcRules.gridwidth = LABEL_STATUS_SPAN;
            this.gbcRules.gridx = LABEL_STATUS_COL;
            this.gbcRules.gridy = i + 1;
            // the GridBag Constraints have been set

            _rulesPanel.add(_ruleLabelArray[i], this.gbcRules);
        }
    }

    /**
     * Starts from the header label's preferred width and returns the largest preferred width
     * found; with an empty array it returns the header width.
     */
    private int _getMaxWidth(JLabel jlLabel, JComponent[] rulePanelArray) {
        Dimension dmLabel;
        int iMaxWidth, iTemp;
        // get the maximum width
        iMaxWidth = jlLabel.getPreferredSize().width;
        for (int i = 0; i < rulePanelArray.length; i++) {
            dmLabel = rulePanelArray[i].getPreferredSize();
            iTemp = dmLabel.width;
            if (iMaxWidth < iTemp) {
                iMaxWidth = iTemp;
            }
        }
        return iMaxWidth;

    }

    /**
     * Keeps each preferred height and overrides only the width, for the header and for every
     * component in the column.
     */
    private void _setMaxWidth(int iMaxWidth, JLabel jlLabel, JComponent[] rulePanelArray) {
        Dimension dmLabel;
        dmLabel = jlLabel.getPreferredSize();
        dmLabel.width = iMaxWidth;
        jlLabel.setPreferredSize(dmLabel);

        for (int i = 0; i < rulePanelArray.length; i++) {
            dmLabel = rulePanelArray[i].getPreferredSize();
            dmLabel.width = iMaxWidth;
            rulePanelArray[i].setPreferredSize(dmLabel);
        }
    }

    /**
     * Restores the default heading and the welcome text; a caret at 0 scrolls the text to the top.
     */
    private void _initInfoArea() {
        _setTextForHeading(_rscMgr.getString("DETAIL_BORDER_TITLE"));
        _infoDetails.setText(_rscMgr.getString("POST_INSTALL_TASKS_WELCOME"));
        _infoDetails.setCaretPosition(0);
    }

    /**
     * Wraps the button in a zero-gap centred panel. The last row gets weighty 1.0 so spare
     * vertical space falls below it, and with anchor NORTH the rows stay packed at the top.
     * Because gbcRules is shared, the run panel on that row inherits the weight.
     */
    private void _addInfoPanel(JButton jButton, int iRow) {
        JPanel jPanelTemp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        jPanelTemp.add(jButton);
        this.gbcRules.insets = new Insets(10, 0, 0, 10);

        if (iRow == _iNumRules - 1)
            this.gbcRules.weighty = 1.0;

        this.gbcRules.anchor = this.gbcRules.NORTH;
        this.gbcRules.gridwidth = 1;
        this.gbcRules.gridx = ICON_STATUS_COL; // gridx = 3 for info icon
        this.gbcRules.gridy = iRow + 1;
        // the GridBag Constraints have been set

        _rulesPanel.add(jPanelTemp, this.gbcRules);

        _infoButtonPanelArray[iRow] = jPanelTemp;
    }

    /**
     * Right-aligned panel spanning columns 4-5 on the same row; it relies on the insets left in
     * gbcRules by _addInfoPanel just before.
     */
    private void _addRunPanel(JButton jButton, int iRow) {

        JPanel jPanelTemp = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        jPanelTemp.add(jButton);

        if (iRow == _iNumRules - 1)
            this.gbcRules.weighty = 1.0;

        this.gbcRules.anchor = this.gbcRules.NORTH;
        this.gbcRules.gridwidth = 2;
        this.gbcRules.gridx = BUTTON_RUN_COL;
        this.gbcRules.gridy = iRow + 1;
        _rulesPanel.add(jPanelTemp, this.gbcRules);

        _runButtonPanelArray[iRow] = jPanelTemp;
    }

    /**
     * Sits in the separate run-all panel under the label column, sized iMaxWidth + 20 to match the
     * padded rule labels.
     */
    private void _addRunAllLabel(int iMaxWidth) {

        JLabel jTemp = new JLabel();
        jTemp.setHorizontalAlignment(SwingConstants.RIGHT);
        jTemp.setText(_rscMgr.getString("POST_INSTALL_RUN_ALL_BUTTON"));

        this.gbcRules.anchor = this.gbcRules.EAST;
        this.gbcRules.gridwidth = LABEL_STATUS_SPAN;
        this.gbcRules.gridx = LABEL_STATUS_COL;
        this.gbcRules.insets = new Insets( 0, 0, 0, 10);
        _rulesRunAllPane.add(jTemp, this.gbcRules);
        Dimension dmTemp = jTemp.getPreferredSize();
        dmTemp.width = iMaxWidth + 20;
        jTemp.setPreferredSize(dmTemp);
    }

    /**
     * Adds an empty spacer under the details column and the run-all button under the run column,
     * each set to its column's width so the button lines up with the row run buttons.
     */
    private void _addRunAllButton(int iMaxWidth1, int iMaxWidth2) {
        JPanel jPanelTemp = new JPanel();

        JButton jRunButton = new JButton(_runIcon);
        jRunButton.setMargin(new Insets(0, 0, 0, 0));
        jRunButton.setBorder(new BevelBorder(BevelBorder.RAISED));
        jRunButton.setToolTipText(_rscMgr.getString("RUN_ALL_BUTTON_TOOL_TIP"));
        jRunButton.addActionListener(runAllButtonListener);
        jRunButton.setVisible(true);
        _runAllButton = jRunButton;

        this.gbcRules.anchor = this.gbcRules.CENTER;
        this.gbcRules.gridwidth = 1;
        this.gbcRules.gridx = ICON_STATUS_COL;
        _rulesRunAllPane.add(jPanelTemp, this.gbcRules);
        Dimension dmTemp = jPanelTemp.getPreferredSize();
        dmTemp.width = iMaxWidth1;
        jPanelTemp.setPreferredSize(dmTemp);

        JPanel jPanelTemp1 = new JPanel();
        jPanelTemp1.add(jRunButton);

        this.gbcRules.anchor = this.gbcRules.EAST;
        this.gbcRules.gridwidth = 2;
        this.gbcRules.gridx = BUTTON_RUN_COL;
        _rulesRunAllPane.add(jPanelTemp1, this.gbcRules);
        dmTemp = jPanelTemp1.getPreferredSize();
        dmTemp.width = iMaxWidth2;
        jPanelTemp1.setPreferredSize(dmTemp);

    }

    private void _setTextForInformation(String infoString) {
        _textForInformation = new String(infoString);
    }

    /**
     * Appends one line; a null argument is appended as the text "null" by StringBuffer.
     */
    private void _addTextForInformation(String infoString) {
        StringBuffer sBuff = new StringBuffer(_textForInformation);
        sBuff.append(infoString);
        sBuff.append(SWInstallHelper.strNewLine);
        _textForInformation = sBuff.toString();
    }

    /**
     * Puts the three bold headings in columns 0-2 of their own panel and sets it as the scroll
     * pane's column header, so they stay visible while the rows scroll. Their widths are later
     * overridden by _setMaxWidth to match the row columns.
     */
    private void _setColumnHeader() {
        JPanel ruleHeaderPanel = new JPanel();
        ruleHeaderPanel.setLayout(new GridBagLayout());

        _ruleNameLabel = new JLabel(_rscMgr.getString("POST_INSTALL_TASKS_RULE_COL_HEADING"));
        _ruleNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        _detailsLabel = new JLabel(_rscMgr.getString("POST_INSTALL_TASKS_DETAILS_COL_HEADING"));
        _detailsLabel.setHorizontalAlignment(SwingConstants.CENTER);
        _runTaskLabel = new JLabel(_rscMgr.getString("POST_INSTALL_TASKS_RUN_COL_HEADING"));
        _runTaskLabel.setHorizontalAlignment(SwingConstants.CENTER);
        _ruleNameLabel.setFont(_headingFont);
        _detailsLabel.setFont(_headingFont);
        _runTaskLabel.setFont(_headingFont);
        GridBagConstraints gbColumnHeading = new GridBagConstraints();

        gbColumnHeading.insets = new Insets(0, 0, 0, 10);

        gbColumnHeading.anchor = gbColumnHeading.EAST;
        gbColumnHeading.gridx = 0;
        gbColumnHeading.gridy = 0;
        ruleHeaderPanel.add(_ruleNameLabel, gbColumnHeading);

        gbColumnHeading.insets = new Insets(0, 0, 0, 10);
        gbColumnHeading.anchor = gbColumnHeading.CENTER;
        gbColumnHeading.gridx = 1;
        gbColumnHeading.gridy = 0;
        ruleHeaderPanel.add(_detailsLabel, gbColumnHeading);

        gbColumnHeading.insets = new Insets(0, 0, 0, 10);
        gbColumnHeading.anchor = gbColumnHeading.CENTER;
        gbColumnHeading.gridx = 2;
        gbColumnHeading.gridy = 0;
        ruleHeaderPanel.add(_runTaskLabel, gbColumnHeading);

        _rulesScrollPane.setColumnHeaderView(ruleHeaderPanel);

    }


    private void _setTextForHeading(String headingText) {
        _setTextForHeading(headingText, Color.black);
    }

    /**
     * The heading is drawn as a titled line border on the detail pane, so changing it replaces the
     * border.
     */
    private void _setTextForHeading(String headingText, Color textColor) {
        _infoScrollPane.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createLineBorder(Color.GRAY), headingText, TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION, _headingFont, textColor));
    }

    public String getStepTitle() {
        return _title;
    }

    public void setStepTitle(String title) {
        _title = title;
    }

    public JNfxWizardData getDataModel() {
        return _data;
    }

    /**
     * When moving forward, the express-install hint takes precedence over the alert warning;
     * moving back passes an empty list to the state machine.
     */
    public String getNext(boolean isNext) {
        ArrayList extraData = new ArrayList();
        if (isNext) {
            if (_data.isInExpressInstall()) {
                extraData.add("ContinueExpressInstall");
            } else if (_agentUpdateRequired) {
                extraData.add("CLARalertWarning");
            } 
        }
        return _data.getStateMachine().getNext(isNext, extraData);
    }

    /**
     * The model must be a SwInstallWizardData; any other type fails the cast.
     */
    public void setDataModel(JNfxWizardData dataModel) {
        _data = (SwInstallWizardData) dataModel;
    }

    public void setResources(JNfxResourceManager jnfxResource) {
        _rscMgr = jnfxResource;
    }

    /**
     * Counts failures, and counts warnings only for the commit rule while frumon is in process;
     * errors win over warnings. For example, [FAILED, commit WARNING in process, SUCCESS] yields
     * the error message formatted with "1". Warnings on other rules are not counted, so with no
     * failures the all-passed text is shown.
     */
    private String _buildRunAllMessage() {
        int iErrors = 0, iWarning = 0;
        String message = null;
        for (int i = 0; i < _iNumRules; i++) {
            if (_rulesResults[i] == STATUS_FAILED) {
                iErrors++;                
            } else if (_rulesResults[i] == STATUS_WARNING) {
                if (_data.isFrumonInProcess() && _rulesIds[i].toLowerCase().startsWith(COMMIT_PACKAGES_TASK_ID.toLowerCase())) {
                    iWarning++;
                }
            }
        }

        if (iErrors > 0) {
            String errorString = _rscMgr.getString("POST_INSTALL_TASKS_WITH_ERRORS");
            Object[] fmtArgs = {String.valueOf(iErrors)};
            message = new java.text.MessageFormat(errorString).format(fmtArgs);
        } else if (iWarning > 0) {
            String warningString = _rscMgr.getString("POST_INSTALL_TASKS_WITH_WARNINGS");
            Object[] fmtArgs = {String.valueOf(iWarning)};
            message = new java.text.MessageFormat(warningString).format(fmtArgs);
        } else {
            message = _rscMgr.getString("POST_INSTALL_TASKS_ALL_PASSED");
        }

        return message;
    }

    /**
     * Runs on the event thread. It sets the heading, builds the detail text (description plus a
     * "running" line), and adds the progress panel to the viewport, which replaces the text area
     * as its view. It then runs the rule in a worker whose done callback updates the row, the
     * run-all button and the navigator, and puts the text area back.
     */
    private void _doCommonRunAction(final String ruleId) {
        JNfxLog.DEBUG("Mehotd enter for task: " + ruleId, "PostInstallTasksRunStep._doCommonRunAction() ");
        try {
            int iRuleIndex = _getRuleIndex(ruleId);
            _setTextForHeading(_ruleMgr.getTitle(ruleId));
            _setTextForInformation(_getInfoRuleSpecifics(ruleId));
            _addTextForInformation(_rscMgr.getString("POST_INSTALL_TASKS_RUNNING"));

            if (!_expressInstallHandler.isExpressProgressRunning()) {
                _setButtonsEnabled(false);
            }


            // Reset before the worker starts, so the timer and the progress panel do not treat the
            // new run as already finished.
            _singleTaskComplete = false;
            _progressPanel = new ProgressPanel(_textForInformation, true);
            _infoScrollPane.getViewport().add(_progressPanel.progressScreen);
            _runAllButton.setEnabled(false);

            // The row shows the running icon with its run button disabled until the done callback
            // applies the result.
            _infoButtonArray[iRuleIndex].setIcon(_runningIcon);
            _runButtonArray[iRuleIndex].setEnabled(false);
            FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                // doInBackground will be called on a background thread
                int fixResult = -1;

                public Object doInBackground() {
                    // isSingle true makes _runRule set _singleTaskComplete and _ruleMsg for this
                    // run.
                    fixResult = _runRule(ruleId, true);
                    _rulesResults[iRuleIndex] = fixResult;
                    return null;
                }

                // done will be called on the AWT thread
                public void done() {
                    _updateIconWithResult(iRuleIndex);

                    // The run-all button is hidden once every result is success; otherwise it is
                    // re-enabled for another attempt.
                    if (_haveAllRulesPassed()) {
                        _runAllButton.setVisible(false);
                    } else {
                        _runAllButton.setEnabled(true);
                    }

                    if (!_expressInstallHandler.isExpressProgressRunning()) {
                        //only enable if express install isn't running
                        _setButtonsEnabled(true);
                    }
                    _addTextForInformation(_ruleMsg);
                    _addTextForInformation(_rscMgr.getString("POST_INSTALL_TASKS_CHECK_DONE"));
                    _infoDetails.setText(_textForInformation);
                    _infoDetails.setCaretPosition(0);
                    _infoScrollPane.getViewport().add(_infoDetails);
                    //remove the progress panel
                    _progressPanel.dispose();
                }
            };
            worker.execute();
            _progressPanel.update(false);
            _fireRefreshTimer();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e, "PostInstallTasksRunStep._doCommonRunAction()");
        }
        JNfxLog.DEBUG("Mehotd left for task " + ruleId, "PostInstallTasksRunStep._doCommonRunAction() ");
    }

    /**
     * Called on worker threads. For the commit rule, when a frumon check is needed, the helper's
     * result sets the in-process flag and the message. If frumon is in process, the commit is
     * skipped and WARNING is returned; otherwise the manager runs the rule. For the commit rule, a
     * SUCCESS result clears the uncommitted flag and any other result, e.g. 3, sets it.
     */
    private int _runRule(String ruleId, boolean isSingle) {
        final int SUCCESS_BUT_INCOMMIT = STATUS_SUCCESS;
        int _result = SUCCESS_BUT_INCOMMIT;
        JNfxLog.DEBUG("Method entered. Rule id is " + ruleId, "PostInstallTasksRunStep._runRule() ");
        boolean isFrumonTask = false;
        if (ruleId.toLowerCase().startsWith(COMMIT_PACKAGES_TASK_ID.toLowerCase())) {
            isFrumonTask = true;
        }
        boolean doFrumonCheck = FrumonStatusCheckHelper.isFrumonCheckNeeded(_data.getSubsystems());
        _logger.log(FxCoreLevel.WARNING, "Need frumon check = " + doFrumonCheck);
        if (isFrumonTask && doFrumonCheck) {
            FrumonStatusCheckHelper frumonHelper = new FrumonStatusCheckHelper(
                    _expressInstallHandler.isExpressProgressRunning(),
                    _data.getEngineeringMode(),
                    _rscMgr,
                    JEV_SubsystemFactory.Create(_data.getSubsystems()));
            FrumonStatusCheckHelper.FrumonStatusCheckResult frumonResult = frumonHelper.getFrumonStatusCheckResult();
            // A null result leaves the in-process flag and _ruleMsg as they were.
            if (frumonResult != null) {
                if (frumonResult.isInProcess)
                    _data.setFrumonInProcess(true);
                else
                    _data.setFrumonInProcess(false);

                _ruleMsg = frumonResult.resultMessage;
            }
        }


        // The flag may come from an earlier check, since it is only refreshed when the check above
        // runs.
        if (isFrumonTask && _data.isFrumonInProcess()) {
            _result = STATUS_WARNING;
            JNfxLog.WARNING("FrumonUpgrade is in progress, commit does not run.", "PostInstallTasksRunStep._runRule() ");
        } else {
            JNfxLog.WARNING("Begin to run rule: " + ruleId, "PostInstallTasksRunStep._runRule() ");
            // Single runs refresh the engineering mode for each run; _runAllRules sets it once
            // before its loop.
            if (isSingle) _ruleMgr.setEngMode(_data.getEngineeringMode());

            _result = _ruleMgr.runRule(ruleId);
            JNfxLog.WARNING("Finish running rule: " + ruleId, "PostInstallTasksRunStep._runRule() ");
            if (isSingle) {
                _singleTaskComplete = true;
                _progressPanel.update(false);
                _ruleMsg = _ruleMgr.getRuleMsg(ruleId);
            }
        }

        if (isFrumonTask) {
            if (_result == SUCCESS_BUT_INCOMMIT) {
                _data.setHasUncommitPkgs(false);
            } else {
                _data.setHasUncommitPkgs(true);
            }
        }
        JNfxLog.DEBUG("Method left. Rule id is " + ruleId, "PostInstallTasksRunStep._runRule() ");
        return _result;
    }
    
    /**
     * Shows the description, and any results and instructions, for the clicked rule. The heading
     * status reads as an error when either the manager's result or the stored result is FAILED.
     * The format gets the rule title as argument 0 and the status word as argument 1.
     */
    private void _doCommonInfoAction(final String ruleId) {

        try {
            _setTextForInformation(_getInfoRuleSpecifics(ruleId));
            _infoDetails.setText("");
            _infoDetails.setText(_textForInformation);

            //Need to set the cursor position to trigger the scroll bar
            _infoDetails.moveCaretPosition(0);
            int tempRulesResults = _getRuleIndex(ruleId);
            String headingText;
            if (_ruleMgr.getResult(ruleId) == STATUS_FAILED || _rulesResults[tempRulesResults] == STATUS_FAILED) {
                headingText = _rscMgr.getString("POST_INSTALL_STATUS_ERROR");
            } else {
                headingText = _rscMgr.getString("POST_INSTALL_STATUS_DETAILS");
            }

            Object[] arguments = null;
            String format = _rscMgr.getString("POST_INSTALL_HEADING_FMT");
            arguments = new Object[]{_ruleMgr.getTitle(ruleId), headingText};
            _setTextForHeading(new java.text.MessageFormat(format).format(arguments), Color.black);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e, "PostInstallTasksRunStep._doCommonInfoAction()");
        }
    }

    /**
     * Lowers the clicked info button's border and bolds its row label; the row comes from the
     * gridy of the button's parent panel minus 1.
     */
    private void _resetAndHighLightRowOnClickingDetails(ActionEvent ev) {
        _resetRow();
        _currSelButton = (JButton) ev.getSource();
        _currSelButton.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        GridBagConstraints gbButton = _gBL.getConstraints(_currSelButton.getParent());
        _ruleLabelArray[gbButton.gridy - 1].setFont(_headingFont);
    }

    /**
     * A run click highlights the info button of the same row, because _currSelButton always tracks
     * info buttons and _resetRow restores it by that assumption.
     */
    private void _resetAndHighLightRowOnRun(ActionEvent ev) {
        _resetRow();
        JButton jButtonTemp = (JButton) ev.getSource();
        GridBagConstraints gbButton = _gBL.getConstraints(jButtonTemp.getParent());
        _currSelButton = _infoButtonArray[gbButton.gridy - 1];
        _currSelButton.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        _ruleLabelArray[gbButton.gridy - 1].setFont(_headingFont);
    }

    /**
     * Restores the normal font and raised border of the highlighted row, if any, and clears the
     * selection.
     */
    private void _resetRow() {
        if (_currSelButton != null) {
            GridBagConstraints gbButton = _gBL.getConstraints(_currSelButton.getParent());
            _ruleLabelArray[gbButton.gridy - 1].setFont(_currentFont);
            _currSelButton.setBorder(new BevelBorder(BevelBorder.RAISED));
            _currSelButton = null;
        }
    }

    /**
     * The description is always included. The result and instructions are added only once the
     * row's icon differs from the plain info icon, meaning the rule has run or is running.
     * Instructions are added only when the manager's result is not success and the text is
     * non-empty.
     */
    private String _getInfoRuleSpecifics(final String ruleId) {
        StringBuffer tmpBuff = null;
        tmpBuff = new StringBuffer("");
        int iRulesIndexTemp = _getRuleIndex(ruleId);
        tmpBuff.append(_rscMgr.getString("POST_INSTALL_TASKS_DESCRIPTION"));
        tmpBuff.append(SWInstallHelper.strColon);
        tmpBuff.append(SWInstallHelper.strSpace);
        tmpBuff.append(_ruleDescriptions[iRulesIndexTemp]);
        tmpBuff.append(SWInstallHelper.strNewLine);

        if (iRulesIndexTemp != -1) {
            if (_infoButtonArray[iRulesIndexTemp].getIcon() != _infoIcon) {
                String result = _ruleMgr.getRuleMsg(ruleId);
                if (result != null) {
                    tmpBuff.append(_rscMgr.getString("POST_INSTALL_TASKS_RESULT"));
                    tmpBuff.append(SWInstallHelper.strColon);
                    tmpBuff.append(SWInstallHelper.strSpace);
                    tmpBuff.append(result);
                    tmpBuff.append(SWInstallHelper.strNewLine);
                }
                if (_ruleMgr.getResult(ruleId) != STATUS_SUCCESS) {
                    String instruction = _ruleMgr.getInstructions(ruleId);
                    if (instruction != null && instruction.length() != 0) {
                        tmpBuff.append(_rscMgr.getString("POST_INSTALL_TASKS_INSTRUCTIONS"));
                        tmpBuff.append(SWInstallHelper.strColon);
                        tmpBuff.append(SWInstallHelper.strSpace);
                        tmpBuff.append(_ruleMgr.getInstructions(ruleId));
                        tmpBuff.append(SWInstallHelper.strNewLine);
                    }
                }
            }
        }
        return tmpBuff.toString();
    }


    /**
     * Returns the position of the id in _rulesIds, or -1 when none matches.
     */
    private int _getRuleIndex(final String strRule) {
        for (int i = 0; i < _iNumRules; i++) {
            if (_rulesIds[i] == strRule) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Prepares the progress view on the event thread and runs the auto tasks in a worker. Its done
     * callback shows the completion text, pops a message box only outside express install, and
     * updates the run-all button. In express mode it then chains into the run-all listener so the
     * remaining rules run.
     */
    private void _runAllAutoTasks() {
        // run all tasks marked to run automatically
        if (!_expressInstallHandler.isExpressProgressRunning()) {
            _setButtonsEnabled(false);
        }
        _progressPanel = new ProgressPanel(_rscMgr.getString("POST_INSTALL_RUNNING_AUTO_TASKS"));
        _infoScrollPane.getViewport().add(_progressPanel.progressScreen);
        _splitPane.setDividerLocation(DIVIDER_LOCATION);
        _runAllButton.setEnabled(false);

        FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            // doInBackground will be called automatically in the background
            public Object doInBackground() {
                _iRulesCompleted = 0;
                _doRunAllAutoTasks();
                return null;
            }

            // done will be called automatically on the AWT thread once background thread has completed
            public void done() {
                _infoDetails.setText(_rscMgr.getString("POST_INSTALL_TASKS_AUTO_TASKS_DONE"));
                _infoDetails.setCaretPosition(0);
                _infoScrollPane.getViewport().add(_infoDetails);
                _progressPanel.dispose();
                if (!_expressInstallHandler.isExpressProgressRunning()) {
                    //don't pop up if we're running automatically during EXI
                    JNfxMessageBox.showMessage(
                            _rscMgr.getString("POST_INSTALL_TASKS_AUTO_TASKS_DONE"),
                            _rscMgr.getString("POST_INSTALL_TASKS_AUTO_TASKS_DONE_TITLE"));
                }
                if (_haveAllRulesPassed()) {
                    _runAllButton.setVisible(false);
                } else {
                    _runAllButton.setEnabled(true);
                }
                if (!_expressInstallHandler.isExpressProgressRunning()) {
                    ///only enable if EXI isn't running
                    _setButtonsEnabled(true);
                }
                else {
                    //this will cause rules to run, but the handler won't do anything unless task 
                    //is running
                    runAllButtonListener.actionPerformed(new ActionEvent("", 0, ""));                    
                }
                
            }
        };
        worker.execute();
        _progressPanel.update(false);
        _fireRefreshTimer();

    }

    /**
     * For each auto-run rule: show the running icon, hide the run button, run the rule, and append
     * its message. The counter advances for every rule, auto or not, so progress reaches
     * _iNumRules. A hidden run button makes a later run-all skip the row unless
     * _updateIconWithResult shows it again for a failure or a commit warning.
     */
    private void _doRunAllAutoTasks() {
        for (int i = 0; i < _iNumRules; i++) {
            if (_ruleMgr.isAutoRunTask(i)) {
                _infoButtonArray[i].setIcon(_runningIcon);
                _runButtonArray[i].setVisible(false);
                _rulesResults[i] = _runRule(_rulesIds[i], false);
                _addTextForInformation(_ruleMsg);
                _updateIconWithResult(i);
            }
            _iRulesCompleted++;
            _progressPanel.update(false);
        }
    }

    /**
     * Starts a run of every rule whose run button is visible. Progress is pushed from the worker
     * through invokeAndWait, not through the timer. The done callback restores the detail text,
     * shows the summary from _buildRunAllMessage and, in express mode, calls _finishUpdate to set
     * the handler's status.
     */
    private void _runRules() {

        // To apply run button listener to run all rules
        _iRulesCompleted = 0;

        if (!_expressInstallHandler.isExpressProgressRunning()) {
            _setButtonsEnabled(false);
        }
        _progressPanel = new ProgressPanel();
        // The text area is removed and the progress panel added; the done callback reverses the
        // swap before disposing the panel.
        _infoScrollPane.getViewport().remove(_infoDetails);
        _infoScrollPane.getViewport().add(_progressPanel.progressScreen);
        _setTextForHeading(_rscMgr.getString("POST_INSTALL_TASKS_RUNNING_TITLE"));

        _splitPane.setDividerLocation(DIVIDER_LOCATION);

        _progressPanel.update();

        FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            // doInBackground will be called automatically in the background
            public Object doInBackground() {
                _runAllRules();
                return null;
            }

            // done will be called automatically on the AWT thread once background thread has completed
            public void done() {
                _infoScrollPane.getViewport().remove(_progressPanel.progressScreen);
                _infoScrollPane.getViewport().add(_infoDetails);
                _progressPanel.dispose();

                if (!_expressInstallHandler.isExpressProgressRunning()) {
                    _setButtonsEnabled(true);
                }

                // to set the enabling of RunAll button
                if (_haveAllRulesPassed()) {
                    _runAllButton.setVisible(false);
                } else {
                    _runAllButton.setEnabled(true);
                }

                // To set the display of processed message
                _setTextForHeading(_rscMgr.getString("POST_INSTALL_TASKS_CHECK_COMPLETE"));
                _infoDetails.setText(_buildRunAllMessage());

                if (_expressInstallHandler.isExpressProgressRunning()) {
                    //notify exi handler that we're complete.
                    //check status of this section, and the subsections
                    _expressInstallHandler._finishUpdate();
                }
            }
        };
        worker.execute();
    }

    /**
     * Runs only rows whose run button is visible, i.e. not yet successful or still retryable. In
     * express mode without auto-commit, the commit rule is not run: it is stored as NOT_RUN, which
     * _finishUpdate later counts as success, and the uncommitted flag is set. Results are stored
     * at i, while icons and buttons are updated at the manager's index for the rule.
     */
    private void _runAllRules() {
        int index = -1;
        _ruleMgr.setEngMode(_data.getEngineeringMode());
        for (int i = 0; i < _iNumRules; i++) {
            if (_runButtonArray[i].isVisible()) {
                index = _ruleMgr.getIndex(_rulesIds[i]);
                if (_expressInstallHandler.isExpressProgressRunning() && !_data.getAutoCommitPkgs() && _rulesIds[i].toLowerCase().startsWith(COMMIT_PACKAGES_TASK_ID.toLowerCase())) {
                    //mark us as commit not run as we haven't run commit
                    _rulesResults[i] = STATUS_NOT_RUN;
                    _data.setHasUncommitPkgs(true);
                } else {
                    _infoButtonArray[index].setIcon(_runningIcon);
                    _runButtonArray[index].setEnabled(false);
                    if (index != -1) {
                        _rulesResults[i] = _runRule(_rulesIds[i], false);
                    } else {
                        _rulesResults[i] = STATUS_INVALID;
                    }
                }
            }

            if (index != -1) {
                _addTextForInformation(_ruleMsg);
                _updateIconWithResult(index);
            }
            _iRulesCompleted++;
            // The refresh is handed to the event thread with invokeAndWait, so the worker waits
            // for the bar to update; a failure is logged and the loop goes on.
            Runnable myRefresh = new Runnable() {
                public void run() {
                    _progressPanel.update();
                }
            };
            try {
                SwingUtilities.invokeAndWait(myRefresh);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception occurred: " + e, "PostInstallTasksRunStep._runAllRules()");
            }
        }
    }


    /**
     * Maps a stored result to the row display. SUCCESS shows the success icon and hides the run
     * button. FAILED shows the error icon with an enabled run button. WARNING shows the warning
     * icon and keeps the run button only for the commit rule so it can be retried. Value 1 shows
     * the running icon with a disabled button. NOT_RUN, INVALID and other values leave the row
     * unchanged.
     */
    private void _updateIconWithResult(int i) {
        switch (_rulesResults[i]) {
            case STATUS_SUCCESS:
                _infoButtonArray[i].setIcon(_successIcon);
                _runButtonArray[i].setVisible(false);
                break;
            case STATUS_FAILED:
                _infoButtonArray[i].setIcon(_errorIcon);
                _runButtonArray[i].setVisible(true);
                _runButtonArray[i].setEnabled(true);
                break;
            case STATUS_WARNING:
                _infoButtonArray[i].setIcon(_warningIcon);
                if (!_rulesIds[i].toLowerCase().startsWith(COMMIT_PACKAGES_TASK_ID.toLowerCase())) {
                    _runButtonArray[i].setVisible(false);
                } else {
                  _runButtonArray[i].setVisible(true);
                  _runButtonArray[i].setEnabled(true);
                }
                break;
            case 1:
                _infoButtonArray[i].setIcon(_runningIcon);
                _runButtonArray[i].setVisible(true);
                _runButtonArray[i].setEnabled(false);
                break;
            default:
        }
    }

    /**
     * Counts rows by their current icon: success, error, and everything else, including warnings
     * and rows still showing the running or info icon, as not run. For example, icons [success,
     * warning, error] give 1, 1 and 1.
     */
    private void _setDataModel() {
        int numPostInstallSuccesses = 0;
        int numPostInstallFailures = 0;
        int numPostInstallNotRun = 0;

        for (int i = 0; i < _iNumRules; i++) {
            if (_infoButtonArray[i].getIcon().equals(_successIcon))
                numPostInstallSuccesses++;
            else if (_infoButtonArray[i].getIcon().equals(_errorIcon))
                numPostInstallFailures++;
                    else numPostInstallNotRun++;
        }
        
        _data.setNumPostInstallSuccesses(numPostInstallSuccesses);
        _data.setNumPostInstallFailures(numPostInstallFailures);
        _data.setNumPostInstallNotRun(numPostInstallNotRun);
    }

    /**
     * True only when every stored result is SUCCESS; with zero rules it is true.
     */
    private boolean _haveAllRulesPassed() {
        for (int i = 0; i < this._iNumRules; i++) {
            if (_rulesResults[i] != STATUS_SUCCESS) {
                return false;
            }
        }
        return true;
    }


    /**
     * This method enables or disables buttons on parent wizard navigator
     * during running of fixable tasks. Also, if tasks are done running,
     * enable these buttons.
     *
     * @param isEnabled: true if buttons should be enabled
     */
    private void _setButtonsEnabled(boolean isEnabled) {
        // The wait cursor shows while the buttons are disabled; Back stays disabled throughout
        // express install even when isEnabled is true.
        setWaitCursor(!isEnabled);
        _wizardNavigator.setNextEnabled(isEnabled);
        _wizardNavigator.setBackEnabled(isEnabled && !_data.isInExpressInstall());
        _wizardNavigator.setCancelEnabled(isEnabled);
    }

    /**
     * One-shot start; the timer listener restarts it until the panel is complete.
     */
    private void _fireRefreshTimer() {
        _myRefreshTimer.setRepeats(false);
        _myRefreshTimer.start();
    }

    /**
     * Progress view with a message area, a status label and a bar. In single-task mode the bar is
     * estimated from elapsed time until the task completes. In multi-rule mode it shows the lesser
     * of the completed-rule fraction and the elapsed-time fraction.
     */
    private class ProgressPanel {
        private JPanel progressScreen = null;
        private JPanel _infoPanel = null;
        private JProgressBar _progressBar = null;
        private JTextArea _timeInfoMessage = null;
        private JLabel _information = null;
        private int _iSymbol = 0;
        private long _previousTime = 0;
        private long _presentTime = 0;
        private long _timeDifference = 0;
        private boolean _isSingleTask = false;
        private java.text.MessageFormat _msgFormat;

        /**
         * Spinner characters appended to the status label in turn, so repeated updates appear to
         * animate it.
         */
        private String[] _symbol = {
                "|",
                "/",
                "--",
                "\\"
        };

        /**
         * Elapsed time is measured from this constructor, so the time-based estimate starts when
         * the panel is created.
         */
        public ProgressPanel(String infoString) {
            progressScreen = new JPanel(new BorderLayout());
            _infoPanel = new JPanel(new BorderLayout());
            _progressBar = new JProgressBar();
            String strTemp = _rscMgr.getString("POST_INSTALL_TASKS_STATUS");
            _msgFormat = new java.text.MessageFormat(strTemp);
            _timeInfoMessage = BlendedTextArea.create(PostInstallTasksRunStep.this);
            _timeInfoMessage.setText(infoString);
            _information = new JLabel();
            _previousTime = System.currentTimeMillis();
            _progressBar.setMinimum(0);
            _progressBar.setMaximum(PROGBAR_MAX_VALUE);
            _infoPanel.add(_information, BorderLayout.CENTER);
            _infoPanel.add(_progressBar, BorderLayout.SOUTH);
            progressScreen.add(_timeInfoMessage, BorderLayout.NORTH);
            progressScreen.add(_infoPanel, BorderLayout.CENTER);
        }

        /**
         * Uses the generic in-progress text; this form is used by run-all.
         */
        public ProgressPanel() {
            this(_rscMgr.getString("POST_INSTALL_TASKS_INPROGRESS"));
        }

        /**
         * Single-task panel used for a single rule run; completion then follows
         * _singleTaskComplete instead of the rule counter.
         */
        public ProgressPanel(String infoString, boolean isSingle) {
            this(infoString);
            _isSingleTask = isSingle;
        }

        /**
         * Updates both the bar and the status label with its spinner.
         */
        public void update() {
            update(true);
        }

        public void update(boolean showing) {

            _presentTime = System.currentTimeMillis();
            _timeDifference = (_presentTime - _previousTime);
            if (_isSingleTask) {
                if (_singleTaskComplete) {
                    _progressBar.setValue(PROGBAR_MAX_VALUE);
                    try {
                        // Holds for half a second with the bar full before the caller continues.
                        Thread.sleep(500);
                    } catch (InterruptedException ex) {
                        // ignore
                    }
                } else {
                    // After 30 s: 30000 / (1000 * 60) * 1000 = 500. The value is capped at 950 so
                    // the bar only shows full once the task reports completion.
                    double mProg = _timeDifference / (MILLISECONDS_IN_SECOND * EXPECTED_SINGLE_TASK_TIME) * PROGBAR_MAX_VALUE;
                    if (mProg > 950)
                        mProg = 950;
                    _progressBar.setValue((int) mProg);
                }
            } else {
                if (_iRulesCompleted == _iNumRules) {
                    _progressBar.setValue(PROGBAR_MAX_VALUE);
                } else {
                    // With 2 of 4 rules done after 20 s: value 0.5 and elapsed 20000 / 60000 =
                    // 0.333, so the bar shows 333; after 40 s it shows 500. With zero rules the
                    // branch above fills the bar at once.
                    double value = (double) _iRulesCompleted / _iNumRules;
                    double elapsedTime = (double) _timeDifference / (MILLISECONDS_IN_SECOND * EXPECTED_TIME);
                    if (elapsedTime < value)
                        value = elapsedTime;

                    _progressBar.setValue((int) (value * PROGBAR_MAX_VALUE));
                }
            }

            Object[] args = new Object[]{Integer.toString(_iRulesCompleted), Integer.toString(_iNumRules)};
            // update(false) moves the bar only, leaving the label text and spinner as they were;
            // the timer ticks and single runs use it.
            if (!showing)
                return;
            String informationString = _msgFormat.format(args);
            // The modulo keeps the spinner index in 0-3 before it is used and advanced.
            _iSymbol %= 4;
            _information.setText(informationString + _symbol[_iSymbol]);
            _iSymbol++;
        }

        /**
         * After this call progressScreen is null, so callers put another view in the viewport
         * before or instead of reusing it.
         */
        public void dispose() {
            progressScreen.setVisible(false);
            progressScreen = null;
        }

        /**
         * Single-task panels finish on _singleTaskComplete; others finish when the counter reaches
         * _iNumRules, so a zero-rule run is complete immediately.
         */
        public boolean isComplete() {
            if (_isSingleTask) {
                return _singleTaskComplete;
            }
            return (_iRulesCompleted == _iNumRules);
        }
    }

    // command actionListeners
    private class _infoButtonListener implements ActionListener {
        /**
         * Highlights the clicked row, then fills the detail pane for the rule named by the action
         * command.
         */
        public void actionPerformed(ActionEvent evt) {
            _resetAndHighLightRowOnClickingDetails(evt);
            final String ruleId = evt.getActionCommand();
            _doCommonInfoAction(ruleId);
        }
    }

    private class _runAllButtonListener implements ActionListener {
        /**
         * The action command is not used, so the synthetic events sent from updateDisplay and
         * _runAllAutoTasks work the same as a real click.
         */
        public void actionPerformed(ActionEvent evt) {
            final String strRuleId = evt.getActionCommand();
            _runAllButton.setEnabled(false);
            _runRules();
        }
    }

    private class _runButtonListener implements ActionListener {
        /**
         * If the manager supplies a warning for the rule, the user must confirm it first, with no
         * title given; the row is then highlighted and the rule run in the background.
         */
        public void actionPerformed(ActionEvent evt) {
            String ruleId = evt.getActionCommand();
            JNfxLog.DEBUG("Method entered. ActionCommand is: " + ruleId, "PostInstallTasksRunStep._runButtonListener.actionPerformed() ");
            String title = null;
            String warning = null;
            // check rule warnings
            warning = _ruleMgr.getRuleWarning(ruleId);
            if (warning != null) {
                // get the response from user
                int iValue;
                iValue = JNfxMessageBox.showConfirmationMessage(warning, title);

                // if the value returned is "64", simply return here
                // to exit the action
                // otherwise, continue
                if (iValue == 64) {
                    return;
                }
            } else {
                JNfxLog.DEBUG("There is no warning for rule: " + ruleId, "PostInstallTasksRunStep._runButtonListener.actionPerformed() ");
            }
            _resetAndHighLightRowOnRun(evt);
            _doCommonRunAction(ruleId);
            JNfxLog.DEBUG("Method left. ActionCommand is: " + ruleId, "PostInstallTasksRunStep._runButtonListener.actionPerformed() ");
        }
    }

    /**
     * ExpressInstallHandler for the post install tasks.
     * Step status values: 0 not started, 1 running, 2 complete, 3 failed, 4 complete with warning.
     */
    class MyExpressInstallHandler extends ExpressInstallHandler {
       
        /**
         * The step name and its single sub-step name come from resources, so _rscMgr must be set
         * before construction.
         */
        public MyExpressInstallHandler() {
            super(_rscMgr.getString("POST_INSTALL_EXPRESS_INFO_NAME"));
            subSteps = new String[1];
            subSteps[0] = _rscMgr.getString("POST_INSTALL_EXPRESS_SUBTASKS_NAME");
        }
        
        public boolean hasInfoSummary() {
            return false;
        }
        
        public boolean hasExpressStep() {
            return true;
        }

        /**
         * On the first call it moves status 0 to 1 and reads the rules straight from the manager.
         * With none, it fails (3) if auto-commit or stats re-enabling was expected, else completes
         * (2); otherwise updateDisplay starts the runs. Later calls before completion set 2 when
         * all passed, else 4.
         */
        public void startExpressStep() {
            if (runningStatus == 0) {
                runningStatus = 1;
                
                IRuleMgr ruleMgr = _data.getPostInstallTaskMgr();
                String[] rules = ruleMgr.getRules();
                int iNumRules = rules != null ? rules.length : 0;
                boolean isAutoCommit = ruleMgr.getRuleHelper().getAutoCommit();
                boolean isRenableStats = ruleMgr.getRuleHelper().getDisableStatsFixRun();

                if (iNumRules == 0) {
                    _logger.warning("No rule found for post install task. isAutoCommit = " + isAutoCommit + ", isRenableStats = " + isRenableStats);
                    if (isAutoCommit || isRenableStats) {
                        runningStatus = 3;
                    } else {
                        runningStatus = 2;
                    }
                    return;
                }
                PostInstallTasksRunStep.this.updateDisplay();
            } else if (runningStatus != 2) {
                if (_haveAllRulesPassed()) {
                    runningStatus = 2;
                } else {
                    runningStatus = 4;
                }
            }
        }

        public String getExpressStepName() {
            return stepName;
        }

        /**
         * While running, returns the manager's completed count as a percentage using integer
         * division; for example, 3 of 4 gives 75. Complete and complete-with-warning report 100;
         * other states report 0.
         */
        public int getExpressStepProgress() {
            int step = 0;
            if (runningStatus == 1) {
                if (_ruleMgr != null) {    
                    int numRulesCompleted = _ruleMgr.getRulesCompleted();
                    if (_iNumRules > 0) {
                        step = (numRulesCompleted*100) / (_iNumRules);
                    }
                }
            } else if (runningStatus == 2) {
                step = 100;
            } else if (runningStatus == 4) {
                step = 100;
            }
            return step;
        }
        public int getExpressStepStatus() {
            return runningStatus;
        }
        public String[] getExpressSubSteps() {
            return subSteps;
        }
        /**
         * The single sub-step mirrors the step's status and progress.
         */
        public int getExpressSubStepStatus(int subStepNum) {
            return getExpressStepStatus();
        }
        public int getExpressSubStepProgress(int subStepNum) {
            return getExpressStepProgress();
        }

        /**
         * Reduces the stored results to a step status. Any failure, not-run rule or warning gives
         * 3; failing that, a commit deferred because frumon is in process gives 4; otherwise 2.
         * For example, [SUCCESS, commit WARNING with frumon in process] gives 4.
         */
        private void _finishUpdate() {
            //now go through results and figure out if we've run everything.
            boolean hasFailure = false;
            boolean hasNotRun = false;
            boolean hasFrumonInProcess = false;
            boolean hasWarning = false;
            for (int i = 0; i < _iNumRules; i++) {
                boolean isFrumonTask = false;
                int iStatus = _rulesResults[i];
                if (_rulesIds[i].toLowerCase().startsWith(COMMIT_PACKAGES_TASK_ID.toLowerCase())) {
                    isFrumonTask = true;
                }
                
                // In express mode without auto-commit the commit rule is skipped on purpose, so
                // its NOT_RUN counts as success here.
                if (_expressInstallHandler.isExpressProgressRunning() && !_data.getAutoCommitPkgs() && isFrumonTask) {
                    //for manual run mode we need to analyze commit 
                    //if commit needed to be run
                    if (iStatus == STATUS_NOT_RUN) {
                        iStatus = STATUS_SUCCESS;
                    }
                    
                }
                
                //determine the fail/success/not run and run status
                switch (iStatus) {
                    case STATUS_FAILED:
                        hasFailure = true;                        
                        break;
                    case STATUS_SUCCESS:
                    // The running value 1 counts as neither a failure nor a warning.
                    case 1:
                        break;                        
                    case STATUS_NOT_RUN:
                        hasNotRun =  true;
                        break;
                    case STATUS_WARNING:
                        if (isFrumonTask && _data.isFrumonInProcess()) {
                            hasFrumonInProcess = true;
                            break;
                        }
                        hasWarning = true;
                        break;
                    // INVALID and any other unexpected value count as a warning, which makes the
                    // step fail.
                    default:
                        hasWarning = true;
                        break;
                }
            }
            if (hasFailure || hasNotRun || hasWarning) {
                runningStatus = 3;
            } else if (hasFrumonInProcess) {
                runningStatus = 4;
            } else {
                runningStatus = 2;
            }
        }
    }
}
