/*
 * Runs a list of pre-upgrade rules from a rule manager against one storage system and shows their
 * progress and outcome in a single Swing panel. doRunTask loads the rule ids once, then runs them
 * in order from _idxOfRuleToRun. It stops at the first rule whose result is not 2 and shows a
 * panel with Retry, Fix and Override or Ignore buttons. Each of those paths sets _idxOfRuleToRun
 * and then calls start(), so the task resumes where the user chose rather than always from the
 * top. The task only reports finished once every rule has passed or been overridden, with a
 * summary built by the inner RuleResultComposer.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.task;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgrFactory;
import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;
import com.emc.navisphere.gui.plugins.siw.common.task.AbstractTask;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessageLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.HorizontalEvenGapContainer;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.VerticalComponentsContainer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.swing.JComponent;

public class NduRuleTask extends AbstractTask {

    private INaviObject _subSystem = null;
    private IRuleMgr _ruleMgr = null;
    /**
     * The run loop uses position i both to read this array and as the index given to the rule
     * manager, so the two must share one order.
     */
    private String[] _ruleIds = null;
    private int _totalRules = 0;
    /**
     * Set only once a non-empty rule list loads, so later start() calls skip reloading and resume
     * the loop; it stays false after an empty load, so Retry loads again.
     */
    private boolean _rulesLoaded = false;
    /**
     * Index the next run loop starts from: Retry sets it to the failed rule, override sets it to
     * the rule after that, and a successful fix sets it to 0.
     */
    private int _idxOfRuleToRun = 0;
    /**
     * Ids the user chose to override or ignore; each id is added at most once, and both
     * _canContinue and the summary treat these ids as no longer blocking.
     */
    private List<String> _rulesOverriden = new ArrayList<String>();
    /**
     * Created on the first overridable failure and reused after that; its listeners are replaced
     * each time, so a click overrides only the latest failed rule.
     */
    private FxButton _overrideButton = null;
    /**
     * True while the failure panel on show offers override; onEngineeringMode only toggles the
     * button when this is set.
     */
    private boolean _isRuleOverridable = false;

    private FxPanel _mainPanel = null;
    /**
     * A single progress panel reused across passes, so pausing it on a failure and resuming it on
     * a retry keeps its label and progress.
     */
    private ProgressPanel _runRulesProgPanel = null;

    private JNfxResourceManager _installRulesRscMgr = new JNfxResourceManager(
            "InstallRulesRsc");

    private JNfxResourceManager _rscMgr = new JNfxResourceManager(
            "ODFUWizard");
    private IFxCoreLogger _logger =
        FxCoreLogManager.getCoreLogger(this);
    /**
     * Components replaced by _pushComponent, restored in last-in-first-out order by _popComponent.
     */
    private Stack<Component> _historyComponents = new Stack<Component>();

    /**
     * Only stores the system and builds the panels; no rules are fetched until the first
     * doRunTask.
     */
    public NduRuleTask(INaviObject subSystem) {
        super();
        _subSystem = subSystem;
        _mainPanel = new FxPanel(new BorderLayout());
        _runRulesProgPanel = ProgressPanel
                .createMiniEmptyProgressPanel(false);
    }

    @Override
    protected void doRunTask() {
        // Rules are fetched only until a load succeeds; a run after a retry, fix or override skips
        // this block and continues from _idxOfRuleToRun.
        if (!_rulesLoaded) {
            _displayInitPanel();
            _ruleMgr = RuleMgrFactory.CreatePreTiralODFURuleMgr(_subSystem);
            _ruleMgr.setEngMode(getEngineeringMode());
            _ruleIds = _ruleMgr.getLatestRules("rebootless",
                    "all");
            // A null or empty list leaves _rulesLoaded false, so the Retry button on the error
            // panel runs this load again.
            if (_ruleIds == null || _ruleIds.length == 0) {
                _logger.error("No rules are loaded from the storage system.");
                _displayNoRulesLoadedError();
                fireTaskWarning();
                return;
            } else {
                _rulesLoaded = true;
                _totalRules = _ruleIds.length;
                _logger.warning(_totalRules +
                        " rules loaded for pre-ndu check in odfu wizard.");
            }
        }
        // Runs rules one at a time from the resume index; a cancel request, or any rule that does
        // not return 2, stops the loop and leaves the later rules unrun for this pass.
        for (int i = _idxOfRuleToRun; i < _ruleIds.length; i++) {
            if (isCancelRequested()) {
                _logger.warning("The task is requested to cancel when it is about to run rule, rule id = " + _ruleIds[i]);
                break;
            }
            _logger.warning("Start to run rule, rule id = " + _ruleIds[i]);
            // Updated before runRule so the label names the rule now running rather than the one
            // just finished.
            _updateRunRuleMsg(_ruleMgr.getTitle(i), i);
            int result = _ruleMgr.runRule(i);
            // 2 means the rule passed
            if (result != 2) {
                _handleRuleNotPassed(result, i);
                break;
            }
        }

        // Returns quietly while some rule is neither passed nor overridden, as after a failure or
        // a cancel; the panel already shown stays on screen.
        if (!_canContinue()) {
            return;
        }

        RuleResultComposer ruleResutlComposer = new RuleResultComposer();
        _displayFinishedMsg(ruleResutlComposer);
        // Finishes cleanly only if every rule returned 2; overridden or ignored rules still let
        // the task finish, but with a warning.
        if (ruleResutlComposer.doesAllRulesPassed()) {
            fireTaskFinished();
        } else {
            fireTaskFinishedWithWarning();
        }

    }

    /**
     * False when no rules are loaded; otherwise true only if every rule id has result 2 or is in
     * _rulesOverriden. For example, with rules A and B, where A passed and B failed and was then
     * overridden, it returns true.
     */
    private boolean _canContinue() {
        if (_ruleIds == null || _ruleIds.length == 0) {
            return false;
        }
        boolean canContinue = true;
        for (String ruleId : _ruleIds) {
            if (_ruleMgr.getResult(ruleId) != 2 &&
                    !_rulesOverriden.contains(ruleId)) {
                canContinue = false;
            }
        }
        return canContinue;
    }

    @Override
    public JComponent getDisplayable() {
        return _mainPanel;
    }

    @Override
    public String taskTitle() {
        return _rscMgr.getString("NDU_RULE_TASK_TITLE");
    }

    @Override
    public void onEngineeringMode(final boolean newEngMode) {
        super.onEngineeringMode(newEngMode);
        runInEdt(new Runnable() {
            @Override
            public void run() {
                if (_isRuleOverridable && _overrideButton != null) {
                    _overrideButton.setVisible(newEngMode);
                }
            }
        });
    }

    /**
     * Status 4 gets the warning panel, which offers Ignore and Continue; every other non-passing
     * status gets the failure panel. Both paths fire a task warning.
     */
    private void _handleRuleNotPassed(int status, int idxOfRule) {
        switch (status) {
        case 4:
            _displayWarningRuleMsg(idxOfRule);
            fireTaskWarning();
            break;
        default:
            _displayFailedRuleMsg(idxOfRule);
            fireTaskWarning();
            break;
        }
    }

    private void _displayInitPanel() {
        _removeAllAndAddComponent(ProgressPanel
                .createMiniIndeterminatePanel(_rscMgr
                        .getString("NDU_RULE_TASK_INITIALIZING"), ""));
    }

    /**
     * Builds the failure panel on the event thread. Retry is always offered, Fix only when the
     * rule has one, and Override only for rules the manager marks as service mode overridable;
     * Override is visible only in engineering mode.
     */
    private void _displayFailedRuleMsg(final int ruleIdx) {
        runInEdt(new Runnable() {
            @Override
            public void run() {
                _runRulesProgPanel.pause();
                HorizontalEvenGapContainer buttonContainer = new HorizontalEvenGapContainer();
                FxButton retryButton = new FxButton(
                        _rscMgr.getString("NDU_RULE_TASK_RETRY"));
                retryButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Retry reruns the failed rule itself and the rules after it, not the
                        // whole list.
                        _idxOfRuleToRun = ruleIdx;
                        start();
                    }
                });
                buttonContainer.add(retryButton);

                if (_ruleMgr.hasFix(ruleIdx)) {
                    FxButton fixButton = new FxButton(
                            _rscMgr.getString("NDU_RULE_TASK_FIX_AND_RETRY"));
                    fixButton.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            _fixRule(ruleIdx);
                        }
                    });
                    buttonContainer.add(fixButton);
                }

                if (_ruleMgr.isServiceModeOverride(ruleIdx)) {
                    if (_overrideButton == null) {
                        _overrideButton = new FxButton(
                                _rscMgr.getString("NDU_RULE_TASK_OVERRIDE"));
                    }
                    if (_overrideButton != null) {
                        // Clears the listeners left from the previous failure, so a click
                        // overrides only the current rule and not earlier ones too.
                        for (ActionListener l : _overrideButton
                                .getActionListeners()) {
                            _overrideButton.removeActionListener(l);
                        }
                    _overrideButton.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            _overrideRule(ruleIdx);
                        }
                    });
                    }
                    // Recorded so that a later switch of engineering mode can show or hide the
                    // button.
                    _isRuleOverridable = true;
                    _overrideButton.setVisible(getEngineeringMode());
                    buttonContainer.add(_overrideButton);
                }else{
                    _isRuleOverridable = false;
                }

                VerticalComponentsContainer mainContainer = new VerticalComponentsContainer();
                // The paused progress panel stays at the top so the user sees how far the pass
                // got.
                mainContainer.add(_runRulesProgPanel);

                mainContainer.add(ErrorMessageLabel
                        .createErrorMessageLabel(_ruleMgr
                                .getRuleMsg(ruleIdx)));

                mainContainer.add(buttonContainer);
                _removeAllAndAddComponent(mainContainer);
            }
        });
    }

    private void _fixRule(final int ruleIdx) {
        // Both the confirmation dialog and the blocking runFix call happen on a thread from the
        // thread service, not on the caller's thread.
        getFxThreadService().execute(new Runnable() {

            @Override
            public void run() {
                if (!_doesUserConfirmRunFix(_ruleMgr.getId(ruleIdx))) {
                    return;
                }
                _logger.warning("Running fix for rule, rule id = " + _ruleMgr.getId(ruleIdx));
                fireTaskStarted();
                // Pushes an indeterminate fixing panel and saves the failure panel, so a failed
                // fix can bring it back.
                _pushComponent(ProgressPanel.createMiniIndeterminatePanel(
                        _rscMgr.getString("NDU_RULE_TASK_FIXING"), ""));
                int resultOfFix = _ruleMgr.runFix(ruleIdx);
                // A successful fix restarts from index 0, so every rule is checked again after the
                // fix.
                if (resultOfFix == 2) {
                    _idxOfRuleToRun = 0;
                    start();
                } else {
                    // Restores the failure panel saved by the push above.
                    _popComponent();
                    fireTaskWarning();
                    // The error dialog is skipped when the task was cancelled; in that case the
                    // fix message is only logged.
                    if(!isCancelRequested()){
                        JNfxMessageBox.showErrorMessage(
                                MessageFormat.format(_rscMgr.getString("NDU_RULE_TASK_FIX_ERROR"),
                                        _ruleMgr.getTitle(ruleIdx),
                                        _ruleMgr.getFixMsg(ruleIdx)), "");
                    }else{
                        _logger.error("User has cancelled the task. Error while running fix for rule, rule id = "
                                        + _ruleMgr.getId(ruleIdx));
                        _logger.error("Detailed error message: "
                            + _ruleMgr.getFixMsg(ruleIdx));                        
                    }
                }
            }
        });
    }

    /**
     * Returns with nothing changed if the user declines the confirmation.
     */
    private void _overrideRule(final int ruleIdx) {
        if (!_doesUserConfirmOverrideRule(_ruleMgr.getId(ruleIdx))) {
            return;
        }
        final String ruleId = _ruleMgr.getId(ruleIdx);
        // Keeps one entry per id even if the same rule is overridden more than once.
        if (!_rulesOverriden.contains(ruleId)) {
            _rulesOverriden.add(ruleId);
        }
        // The event log write runs off the event thread; the log text names the overridden rule
        // id.
        runOutsideEdt(new Runnable() {
            @Override
            public void run() {
                _logger.warning("A rule is overridden, rule id = " + ruleId);
                RuleHelper
                        .getInstance(_subSystem)
                        .addToEventLog(
                                "Rule " + ruleId
                                        + " is overridden in the ODFU wizard.",
                                2L,
                                2L,
                                17920L);
            }
        });
        // Resumes from the next rule. The overridden rule is not rerun, and _canContinue later
        // accepts it through _rulesOverriden.
        _idxOfRuleToRun = ruleIdx + 1;
        start();
    }

    /**
     * A dialog return of 16 counts as confirmed; any other return counts as declined.
     */
    private boolean _doesUserConfirmOverrideRule(String ruleId) {
        String title = _installRulesRscMgr
                .getString("INSTALL_RULES_OVERRIDE_MSG_TITLE");
        String message = _installRulesRscMgr
                .getString("INSTALL_RULES_OVERRIDE_CONF_MSG");
        return JNfxMessageBox.showWarningMessage(message, title) == 16;
    }

    /**
     * Uses the rule's own fix warning when the manager returns one; otherwise it formats a generic
     * message with the rule title. The fix counts as confirmed only when the dialog returns 16.
     */
    private boolean _doesUserConfirmRunFix(String ruleId) {
        String title = _installRulesRscMgr
                .getString("INSTALL_RULES_FIX_CONF_MSG_TITLE");
        String message = null;
        MessageFormat messageFormat = null;
        message = _ruleMgr.getFixWarning(ruleId);
        if (message == null) {
            message = _installRulesRscMgr
                    .getString("INSTALL_RULES_FIX_CONF_MSG_FMT");
            messageFormat = new MessageFormat(message);
            message = messageFormat.format(new Object[] { _ruleMgr
                    .getTitle(ruleId) });
        }
        return JNfxMessageBox.showConfirmationMessage(message, title) == 16;
    }

    /**
     * Retry reruns the same rule. Ignore and Continue goes through _overrideRule, so an ignored
     * warning is confirmed, recorded and logged the same way as an override.
     */
    private void _displayWarningRuleMsg(final int ruleIdx) {
        runInEdt(new Runnable() {

            @Override
            public void run() {
                _runRulesProgPanel.pause();
                FxButton retryButton = new FxButton(
                        _rscMgr.getString("NDU_RULE_TASK_RETRY"));
                retryButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        _idxOfRuleToRun = ruleIdx;
                        start();
                    }
                });

                FxButton ignoreButton = new FxButton(
                        _rscMgr.getString("NDU_RULE_TASK_IGNORE_AND_CONTINUE"));
                ignoreButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        _overrideRule(ruleIdx);
                    }
                });

                HorizontalEvenGapContainer buttonContainer = new HorizontalEvenGapContainer();
                buttonContainer.add(retryButton);
                buttonContainer.add(ignoreButton);

                VerticalComponentsContainer mainContainer = new VerticalComponentsContainer();
                mainContainer.add(_runRulesProgPanel);

                mainContainer.add(ErrorMessageLabel.createErrorMessageLabel(
                        _ruleMgr.getRuleMsg(ruleIdx),
                        ISiwConstants.WARNING_ICON));

                mainContainer.add(buttonContainer);

                _removeAllAndAddComponent(mainContainer);
            }
        });

    }

    /**
     * Retry here calls start() while _rulesLoaded is still false, so doRunTask loads the rules
     * again from the beginning.
     */
    private void _displayNoRulesLoadedError() {
        runInEdt(new Runnable() {
            @Override
            public void run() {
                FxButton button = new FxButton(
                        _rscMgr.getString("NDU_RULE_TASK_RETRY"));
                button.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        start();
                    }
                });
                VerticalComponentsContainer container = new VerticalComponentsContainer();
                container
                        .add(ErrorMessageLabel
                                .createErrorMessageLabel(_rscMgr
                                        .getString("NDU_RULE_TASK_NO_RULES_LOADED_MSG")));
                container.add(button);
                _removeAllAndAddComponent(container);
            }
        });

    }

    private void _displayFinishedMsg(RuleResultComposer ruleResultComposer) {
        _removeAllAndAddComponent(ruleResultComposer
                .getRulesResultSummaryComponent());
    }

    /**
     * The label uses a one-based position: with idxOfRule 2 of 8 rules it reads as rule 3 of 8,
     * and the bar is set to 2 * 100.0 / 8 = 25 percent, the share of rules already done.
     */
    private void _updateRunRuleMsg(final String name, final int idxOfRule) {
        runInEdt(new Runnable() {

            @Override
            public void run() {
                String fmt = _rscMgr
                        .getString("NDU_RULE_TASK_RUNNING_TITLE");
                String displayMsg = MessageFormat.format(fmt,
                        new Object[] { name, idxOfRule + 1, _totalRules });
                _runRulesProgPanel.setName(displayMsg);
                _runRulesProgPanel
                        .updateProgress((int) (idxOfRule * 100.0 / _totalRules));

                _runRulesProgPanel.resume();
                // Only the first rule of a pass swaps the progress panel in; later rules update
                // the panel that is already showing.
                if (idxOfRule == _idxOfRuleToRun) {
                    _removeAllAndAddComponent(_runRulesProgPanel);
                }
            }
        });
    }

    /**
     * Saves the current child only when the panel has one. Each _popComponent needs an earlier
     * save, because Stack.pop throws EmptyStackException on an empty stack.
     */
    private void _pushComponent(final Component comp) {
        runInEdt(new Runnable() {

            @Override
            public void run() {
                if (_mainPanel.getComponentCount() != 0) {
                    _historyComponents.add(_mainPanel.getComponent(0));
                    _removeAllAndAddComponent(comp);
                }
            }
        });
    }

    private void _popComponent() {
        runInEdt(new Runnable() {

            @Override
            public void run() {
                _removeAllAndAddComponent(_historyComponents.pop());
            }
        });
    }

    /**
     * Every view change goes through here: the main panel holds one centered child, and revalidate
     * then repaint make Swing lay out and redraw the new child.
     */
    private void _removeAllAndAddComponent(final Component comp) {
        runInEdt(new Runnable() {

            @Override
            public void run() {
                _mainPanel.removeAll();
                _mainPanel.add(comp, BorderLayout.CENTER);
                _mainPanel.revalidate();
                _mainPanel.repaint();
            }
        });
    }

    /**
     * Built once every rule has passed or been overridden; it tallies each rule's result for the
     * summary and decides between finished and finished with warning.
     */
    private class RuleResultComposer {
        private int _numOfRulesPassed = 0;
        private int _numOfRulesFailedAndOverriden = 0;
        private int _numOfRulesWarning = 0;
        private int _numOfRulesNotRun = 0;

        public RuleResultComposer() {
            for (String ruleId : _ruleIds) {
                // Result 3 counts as failed and overridden, and 4 as a warning. Result 0 counts as
                // overridden if the user overrode that id, otherwise as not run. Any other value
                // is not counted; case 0 falls into default, which only breaks.
                switch (_ruleMgr.getResult(ruleId)) {
                case 2:
                    _numOfRulesPassed++;
                    break;
                case 3:
                    _numOfRulesFailedAndOverriden++;
                    break;
                case 4:
                    _numOfRulesWarning++;
                    break;
                case 0:
                    if (_rulesOverriden.contains(ruleId)) {
                        _numOfRulesFailedAndOverriden++;
                    } else {
                        _numOfRulesNotRun++;
                    }
                default:
                    break;
                }
            }
        }

        /**
         * True only if the pass count equals the rule count. For example, with 5 rules, 4 passed
         * and 1 overridden, 4 is not 5, so the task ends with a warning.
         */
        public boolean doesAllRulesPassed() {
            return _ruleIds.length == _numOfRulesPassed;
        }

        /**
         * Adds one line for each non-zero count, in a fixed order: passed, warning, overridden,
         * not run. A tally of all zeros yields an empty container.
         */
        public JComponent getRulesResultSummaryComponent() {
            VerticalComponentsContainer container = new VerticalComponentsContainer(
                    2, 0f);

            if (_numOfRulesPassed != 0) {
                String passedMsg = MessageFormat.format(
                        _rscMgr.getString("NDU_RULE_TASK_PASSED_TITLE"),
                        _numOfRulesPassed);
                container.add(ErrorMessageLabel.createScaledIconMessageLabel(
                        passedMsg, ISiwConstants.SUCCESS_ICON));
            }

            if (_numOfRulesWarning != 0) {
                String warningMsg = MessageFormat.format(
                        _rscMgr.getString("NDU_RULE_TASK_WARNING_TITLE"),
                        _numOfRulesWarning);
                container.add(ErrorMessageLabel.createScaledIconMessageLabel(
                        warningMsg, ISiwConstants.WARNING_ICON));
            }

            if (_numOfRulesFailedAndOverriden != 0) {
                String overrideMsg = MessageFormat
                        .format(_rscMgr
                                .getString("NDU_RULE_TASK_OVERRIDDEN_TITLE"),
                                _numOfRulesFailedAndOverriden);
                container.add(ErrorMessageLabel.createScaledIconMessageLabel(
                        overrideMsg, ISiwConstants.WARNING_ICON));
            }

            if (_numOfRulesNotRun != 0) {
                String notRunMsg = MessageFormat.format(
                        _rscMgr.getString("NDU_RULE_TASK_NOT_RUN_TITLE"),
                        _numOfRulesNotRun);
                container.add(ErrorMessageLabel.createScaledIconMessageLabel(
                        notRunMsg, ISiwConstants.WARNING_ICON));
            }

            return container;
        }
    }
}
