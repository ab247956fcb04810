/*
 * Runs one processor-utilization rule from the rules engine on a background worker and shows a
 * progress card until the rule returns, then a result card. updateDisplay finds the rule id once,
 * by matching the engine's latest rules against ids from ColuConfigManager, and starts the worker.
 * The worker's done() shows the result card and calls _checkComplete or onError, which set the
 * status, details, instructions, bypass option and navigation label. getNext turns the result and
 * the bypass checkbox into a state-machine argument and may close the wizard. An inner
 * express-install handler drives the same check and reports numeric status through a timer that
 * polls _checkCompleted.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.ArrayRuleConfiguration;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.ArrayRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgrFactory;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.ui.AlignedLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.WarningOptionPanel;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

/**
 * The wizard step for processor utilization check
 *
 */

public class ProcUtilizationCheckStep extends JNfxWizardStep {
	/**
	 * The processor utilization check rule internal error tag. Need to be
	 * consistent with rules engine
	 */
	private static final String PROC_UTILIZATION_RULE_INTERNAL_ERROR = "0xa064";

	/**
	 * Rule resource manager
	 */
	private static JNfxResourceManager _ruleRscMgr = new JNfxResourceManager("SIWRulesRsc");

	/**
	 * The processor utilization check rule internal error message. The value is
	 * from the "0xa064" key of "SIWRulesRsc"
	 */
	private static final String PROC_UTILIZATION_RULE_INTERNAL_ERROR_MSG = _ruleRscMgr
			.getString(PROC_UTILIZATION_RULE_INTERNAL_ERROR);

	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(ProcUtilizationCheckStep.class.getName());

	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("PUMP");

	private SwInstallWizardData _data = null;

	private CardLayout _contentCard = new CardLayout();

	private JPanel _contentPanel = new JPanel(_contentCard);

	private AlignedLabel _navigationInfo;

	/**
	 * Set by updateDataModel; while true, updateDisplay keeps the shown result instead of
	 * rerunning the check, and getNext clears it when it routes to a retry.
	 */
	private boolean _forwarded = false;

	private WarningOptionPanel _bypass;

	private IRuleMgr _ruleMgr;

	/**
	 * Written by the background worker and read by the UI code, hence volatile; reset to NOT_RUN
	 * before each run.
	 */
	private volatile RuleResult _result;

	private String _ruleId;

	/**
	 * Message the rule engine returned for the last run, shown in the details area.
	 */
	private String _resultMsg;

	private JLabel _checkStatusLabel;

	private JTextArea _checkDetails;

	private JTextArea _instructions;

	/**
	 * Becomes true only once a matching rule id is found; while false, each updateDisplay tries
	 * the lookup again.
	 */
	private boolean _initialized = false;

	/**
	 * Set by _checkComplete and onError and cleared by updateDisplay; polled by the express timer
	 * and by onEngineeringModeChanged.
	 */
	private volatile boolean _checkCompleted = false;

	private MyExpressInstallHandler _expressHandler;

	private JScrollPane _checkDetailsPanel;

	private JScrollPane _instructionsPanel;

	/*
	 * Initialize the GUI component
	 */
	protected void jbInit() {
		// Exceptions are only logged, so a failure part way leaves the panel partly built; _data
		// must already be set, because the handler registration at the end uses it.
		try {
			this.setLayout(new BorderLayout());

			/* Add the navigation information */
			Box bottomPanel = Box.createVerticalBox();

			// Copies the checkbox state into the data model so getNext and the express handler see
			// it, then refreshes the navigation label.
			_bypass = new WarningOptionPanel(_rscMgr.getString("PU_CHECK_BYPASS_PU_CHECK"), new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_data.setBypassPuCheck(_bypass.isSelected());
					updateNavigation();
				}
			});

			bottomPanel.add(_bypass);

			_navigationInfo = new AlignedLabel();

			Box navigationPanel = Box.createHorizontalBox();

			navigationPanel.add(_navigationInfo);
			navigationPanel.add(Box.createHorizontalGlue());

			bottomPanel.add(navigationPanel);

			add(bottomPanel, BorderLayout.SOUTH);

			add(_contentPanel, BorderLayout.CENTER);

			/* Progress */
			Box progressPanel = Box.createVerticalBox();

			AlignedLabel label = new AlignedLabel(_rscMgr.getString("PU_CHECK_DESCRIPTION"));

			progressPanel.add(label);
			progressPanel.add(Box.createRigidArea(new Dimension(0, 20)));
			progressPanel.add(new ProgressPanel(_rscMgr.getString("PU_CHECK_IN_CHECKING_TITLE"),
					_rscMgr.getString("PU_CHECK_IN_CHECKING_PROGRESS"), true, ProgressPanel.Layout.INPLACE));
			progressPanel.add(Box.createVerticalGlue());

			// The card names "progress" and "result" are the keys updateDisplay and done() switch
			// between.
			_contentPanel.add(progressPanel, "progress");

			/* Result */
			Box resultPanel = Box.createVerticalBox();

			Box statusLabelPanel = Box.createHorizontalBox();

			_checkStatusLabel = new JLabel("");

			statusLabelPanel.add(_checkStatusLabel);
			statusLabelPanel.add(Box.createHorizontalGlue());

			resultPanel.add(statusLabelPanel);
			resultPanel.add(Box.createRigidArea(new Dimension(0, 20)));

			_checkDetails = BlendedTextArea.create(new JLabel());

			TitledBorder checkBorder = new TitledBorder(_rscMgr.getString("PU_CHECK_CHECK_DETAILS_TITLE"));

			_checkDetails.setBorder(null);

			_checkDetailsPanel = new JScrollPane(_checkDetails, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

			// Fixed height of 120 with unbounded width lets the box layout stretch the details
			// horizontally only.
			_checkDetailsPanel.setPreferredSize(new Dimension(0, 120));
			_checkDetailsPanel.setMaximumSize(new Dimension(Short.MAX_VALUE, 120));

			_checkDetailsPanel.setBorder(checkBorder);

			resultPanel.add(_checkDetailsPanel);

			resultPanel.add(Box.createRigidArea(new Dimension(0, 10)));

			_instructions = BlendedTextArea.create(new JLabel());

			TitledBorder instructionsBorder = new TitledBorder(_rscMgr.getString("PU_CHECK_INSTRUCTIONS_TITLE"));

			_instructions.setBorder(null);
			_instructionsPanel = new JScrollPane(_instructions, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

			_instructionsPanel.setPreferredSize(new Dimension(0, 80));
			_instructionsPanel.setMaximumSize(new Dimension(Short.MAX_VALUE, 80));

			_instructionsPanel.setBorder(instructionsBorder);

			resultPanel.add(_instructionsPanel);

			_contentPanel.add(resultPanel, "result");

			_expressHandler = new MyExpressInstallHandler();

			// Registered under this step's name so express install can drive the check through the
			// handler.
			_data.addExpressInstallHandler("ProcUtilizationCheckStep", _expressHandler);
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "ProcUtilizationCheckStep.jbInit()");
		}
	}

	/**
	 * NOT_RUN is kept when the rule returns a code other than 2, 3 or 4, and _checkComplete
	 * handles it in the same branch as INTERNAL_ERROR.
	 */
	private enum RuleResult {
		PASS, WARNING, FAIL, INTERNAL_ERROR, NOT_RUN
	}

	/**
	 * When the processor utilization check finishes, this method will process
	 * the result and update GUI accordingly.
	 */
	private void _checkComplete() {
		// Set the flag to true for engineering mode update.
		_checkCompleted = true;
		// set the check details
		_checkDetails.setText(_resultMsg);
		// Hidden by updateDisplay at the start of each run, so it has to be shown again here.
		_checkDetailsPanel.setVisible(true);

		// check the result of processor utilization check
		_instructionsPanel.setVisible(_result == RuleResult.FAIL || _result == RuleResult.WARNING);
		// FAIL and WARNING build the instruction text by formatting the service provider name into
		// the resource pattern as argument 0.
		if (_result == RuleResult.PASS) {
			// If the check passes, set the status bar with success icon and text
			_checkStatusLabel.setIcon(_rscMgr.getIcon("INSTALL_RULES_SUCCESS_ICON"));
			_checkStatusLabel.setText(_rscMgr.getString("PU_CHECK_PASSED"));
			_logger.debug("Processor utilization check passed!");
		} else if (_result == RuleResult.FAIL) {
			// if the check fails, show instruction on how to proceed
			_checkStatusLabel.setIcon(_rscMgr.getIcon("INSTALL_RULES_ERROR_ICON"));
			_checkStatusLabel.setText(_rscMgr.getString("PU_CHECK_FAILED"));
			String serviceProvider = RegCustomdata.getInstance().getServiceProviderName();
			String instructionFormat = _rscMgr.getString("PU_CHECK_FAILURE_INSTRUCTION");
			String instruction = MessageFormat.format(instructionFormat, serviceProvider);
			_instructions.setText(instruction);
			// On failure the bypass is offered only in engineering mode, unlike a warning.
			_bypass.setVisible(_data.getEngineeringMode());
			_logger.warning("Processor utilization check failed!");
		} else if (_result == RuleResult.WARNING) {
			// if the check warns, show instruction on how to proceed
			_checkStatusLabel.setIcon(_rscMgr.getIcon("INSTALL_RULES_WARNING_ICON"));
			_checkStatusLabel.setText(_rscMgr.getString("PU_CHECK_WARNING"));
			String serviceProvider = RegCustomdata.getInstance().getServiceProviderName();
			String instructionFormat = _rscMgr.getString("PU_CHECK_WARNING_INSTRUCTION");
			String instruction = MessageFormat.format(instructionFormat, serviceProvider);
			_instructions.setText(instruction);
			// always allow bypass on warning.
			_bypass.setVisible(true);
			_logger.warning("Processor utilization check warning!");
		} else {
			// if the check encounters some problem
			// handle internal rule error here.
			_checkStatusLabel.setIcon(_rscMgr.getIcon("INSTALL_RULES_ERROR_ICON"));
			_checkStatusLabel.setText(_rscMgr.getString("PU_CHECK_UNABLE"));
			// Replaces the rule message set above with the generic unable text.
			_checkDetails.setText(SIWUtility.formatWithServiceProvider(_rscMgr.getString("PU_CHECK_UNABLE_MESSAGE")));
			_bypass.setVisible(_data.getEngineeringMode());
			_logger.warning("Unable to check processor utilization!");
		}
		// Scrolls the details back to the top after the text is replaced.
		_checkDetails.setCaretPosition(0);

		updateNavigation();
	}

	/**
	 * processor check errors out, then notify the user to retry
	 */
	private void onError() {
		// Handles an exception from the rule run and the case where no rule id was found; it
		// leaves the instructions hidden.
		_checkCompleted = true;
		_checkStatusLabel.setIcon(_rscMgr.getIcon("INSTALL_RULES_ERROR_ICON"));
		_checkStatusLabel.setText(_rscMgr.getString("PU_CHECK_UNABLE"));
		_checkDetailsPanel.setVisible(true);
		_checkDetails.setText(SIWUtility.formatWithServiceProvider(_rscMgr.getString("PU_CHECK_UNABLE_MESSAGE")));
		_bypass.setVisible(_data.getEngineeringMode());
		updateNavigation();
		_logger.warning("Unable to check processor utilization!");
	}

	/**
	 * Update the navigation label.
	 */
	private void updateNavigation() {
		// "Next" wording when the check passed or the bypass is selected, otherwise the retry
		// wording.
		String navigationText = _result == RuleResult.PASS ? _rscMgr.getString("PUMP_CHECK_NEXT_LABEL")
				: _bypass.isSelected() ? _rscMgr.getString("PUMP_CHECK_NEXT_LABEL") : _rscMgr
						.getString("PU_CHECK_NAV_RETRY");
		_navigationInfo.setText(navigationText);

		// Both buttons were disabled while the check ran; Next is enabled even after a failure
		// because getNext then routes to a retry.
		_data.getWizardNavigator().setBackEnabled(true);
		_data.getWizardNavigator().setNextEnabled(true);
	}

	public JNfxWizardData getDataModel() {
		return _data;
	}

	public void setDataModel(JNfxWizardData pUwizardData) {
		_data = (SwInstallWizardData) pUwizardData;
	}

	public void updateDisplay() {
		if (_forwarded) {
			// Already moved forward; keep the current result shown.
			return;
		}

		// Reset check flag
		_checkCompleted = false;
		// Reset bypass check option and hide instructions.
		_bypass.setVisible(false);
		_bypass.setSelected(false);
		_navigationInfo.setText("");
		_checkDetailsPanel.setVisible(false);
		_instructionsPanel.setVisible(false);
		if (!_initialized) {
			// The first time it runs, initialize the processor utilization
			// check rule
			boolean configured = ArrayRuleConfiguration.getConfiguration().isConfigurationActive();
			// Deactivate the rule configuration while getting the latest rules.
			ArrayRuleConfiguration.getConfiguration().setConfigurationActive(false);
			try {
				_ruleMgr = RuleMgrFactory.Create(_data.getSubsystems());
				String[] rules = null;
				// An ArrayRuleMgr returns all latest rules, while other managers are asked for
				// "ProcUtilizationCheck" rules with "all".
				if (_ruleMgr instanceof ArrayRuleMgr) {
					rules = _ruleMgr.getLatestRules();
				} else {
					rules = _ruleMgr.getLatestRules("ProcUtilizationCheck", "all");
				}
				_ruleId = _getProcUtilRuleId(rules);
				_initialized = _ruleId != null;
			} catch (Exception ex) {
				_logger.exception("Initializing processor utilization rule...", ex);
			} finally {
				ArrayRuleConfiguration.getConfiguration().setConfigurationActive(configured);
			}
		}

		// Cleared before every run so a previous PASS cannot carry over into navigation or
		// getNext.
		_result = RuleResult.NOT_RUN;

		if (_initialized) {
			// Navigation stays disabled until updateNavigation runs from _checkComplete or
			// onError.
			_data.getWizardNavigator().setBackEnabled(false);
			_data.getWizardNavigator().setNextEnabled(false);

			FxCoreSwingWorker checkTask = new FxCoreSwingWorker() {

				Exception error;

				@Override
				public Object doInBackground() {
					try {
						_logger.warning("Running the old processor utilization rule, using id = " + _ruleId);
						// Return code 2 maps to PASS, 3 to FAIL and 4 to WARNING or
						// INTERNAL_ERROR; any other code leaves NOT_RUN.
						int rc = _ruleMgr.runRule(_ruleId);
						_resultMsg = _ruleMgr.getRuleMsg(_ruleId);
						switch (rc) {
						case 2:
							_result = RuleResult.PASS;
							break;
						case 3:
							_result = RuleResult.FAIL;
							break;
						case 4:
							// A warning carrying the internal error message is
							// an internal rule error, not a real warning.
							if (_resultMsg.contains(PROC_UTILIZATION_RULE_INTERNAL_ERROR_MSG)) {
								_result = RuleResult.INTERNAL_ERROR;
							} else {
								_result = RuleResult.WARNING;
							}

							_logger.warning("ProcUtilization rule returns warning: " + _resultMsg);
							_logger.warning("ProcUtilization rule could return message: "
									+ PROC_UTILIZATION_RULE_INTERNAL_ERROR_MSG
									+ " to indicate it is an internal error.");
							break;
						}
					} catch (Exception ex) {
						// Kept so done() can choose onError instead of _checkComplete.
						error = ex;
						_logger.exception("Error while running processor utilization rule. Rule id = " + _ruleId, ex);
					}
					return null;
				}

				@Override
				public void done() {
					_contentCard.show(_contentPanel, "result");
					if (error != null) {
						onError();
					} else {
						_checkComplete();
					}
					// In express install the handler's status is set from the result as soon as
					// the worker finishes.
					if (_data.isInExpressInstall())
						_expressHandler.finishUpdate();
				}
			};

			// The progress card is shown right after the worker starts and stays until done()
			// switches to the result card.
			checkTask.execute();

			_contentCard.show(_contentPanel, "progress");
		} else {
			// No rule id could be found, so the error result is shown without running anything.
			_contentCard.show(_contentPanel, "result");
			onError();
		}
	}

	/**
	 * Given a list of rule ids, parse it and find out the processor
	 * utilization.
	 */
	private String _getProcUtilRuleId(String[] s) {
		// Returns null when the engine gave no rules or the configuration gave no ids;
		// updateDisplay then leaves _initialized false.
		if (s == null || s.length == 0) {
			_logger.error("No Rule is gotten.");
			return null;
		}

		// Use Colu to fetch the processor utilization rule ids.
		String[] validIds = ColuConfigManager.getInstance().getAttributeByNameAsTokenList("OldProcUtilRule", "ids");

		if (validIds == null || validIds.length == 0) {
			_logger.error("No processor utilization rule ids are gotten from the configuration file.");
			return null;
		}

		String ruleId = null;

		// Takes the first engine rule that matches, keeping the engine's spelling: rules {"a1",
		// "B2"} with configured ids {"b2"} give "B2".
		for (String s1 : s) {
			if (_isProcUtilRule(s1, validIds)) {
				ruleId = s1;
				break;
			}
		}

		return ruleId;
	}

	/**
	 * Check to see if a rule is a processor utilization rule.
	 */
	private boolean _isProcUtilRule(String ruleId, String[] validIds) {
		boolean found = false;

		for (String id : validIds) {
			// Case-insensitive, so configured ids need not match the engine's letter case.
			if (id.equalsIgnoreCase(ruleId)) {
				found = true;
				break;
			}
		}

		return found;
	}

	public void updateDataModel(boolean forward) {
		// When true, updateDisplay stops rerunning the check on later visits.
		_forwarded = forward;
	}

	public String getPrevious(boolean forward) {
		return super.getPrevious(forward);
	}

	public String getNext(boolean forward) {
		// Moving backward gives no next-step argument.
		if (forward == false)
			return "";

		ArrayList<String> arguments = new ArrayList<String>();

		// Passing or bypassing gives "ContinueExpressInstall" in express install and "OK"
		// otherwise; any other result gives "RetryPuCheck".
		if (_result == RuleResult.PASS) {
			if (_data.isInExpressInstall()) {
				arguments.add("ContinueExpressInstall");
			} else {
				arguments.add("OK");
			}
		} else if (_bypass.isSelected()) {
			if (_data.isInExpressInstall())
				arguments.add("ContinueExpressInstall");
			else
				arguments.add("OK");

			_logger.warning("Processor utilization check bypassed!");
		} else {
			// Clearing the flag makes the next updateDisplay rerun the check.
			_forwarded = false;
			arguments.add("RetryPuCheck");
		}

		// Finish the wizard here if no NDU delay is required
		if (_data.checkOperationMode(6) && !NDUDelayUtility.requireNDUDelay(_data) && (arguments.size() > 0)
				&& ("OK".equals(arguments.get(0)))) {

			INaviToolCallback callback = _data.getInterfaceCallback();

			if (callback == null) {
				JNfxLog.ERROR("Callback is null.  Cannot notify the calling wizard of success or failure.",
						"InstallRulesRunStep.GetNext()");
			} else {
				callback.notifyComplete(true, _data.getDmpPollRate());
			}

			// Set before closing so the data model records that the wizard was closed from
			// getNext.
			_data.putWizardData("closeFromGetNext", Boolean.TRUE);
			_data.getJNfxWizard().closeWindow();
		}

		return _data.getStateMachine().getNext(forward, arguments);
	}

	public void onEngineeringModeChanged() {
		if (_checkCompleted) {
			// Because && binds tighter than ||, the bypass is visible when engineering mode is on
			// and the check did not pass, or whenever the result is a warning.
			_bypass.setVisible(_data.getEngineeringMode() && _result != RuleResult.PASS || _result == RuleResult.WARNING);
			// A hidden bypass is also unselected and cleared in the data model so it cannot stay
			// in effect.
			if (!_bypass.isVisible()) {
				_bypass.setSelected(false);
				_data.setBypassPuCheck(false);
			}

			updateNavigation();
		}
	}

	/**
	 * runningStatus uses 0 for not started, 1 for running, 2 for passed and 3 for any other
	 * result.
	 */
	private class MyExpressInstallHandler extends ExpressInstallHandler {
		private int progress = 0;
		private Timer _timer = null;

		public MyExpressInstallHandler() {
			super(_rscMgr.getString("PU_CHECK_EXPRESS_TITLE"));
			subSteps = new String[] { _rscMgr.getString("PU_CHECK_EXPRESS_CHECKING_LABEL") };
		}

		@Override
		public boolean hasExpressStep() {
			return true;
		}

		@Override
		public int getExpressStepStatus() {
			// 2 means the step passed
			if (runningStatus != 2
					&& _data.getBypassPuCheck() == true) {
				_logger.warning("Processor Utilization check bypassed!");
				return 2;
			} else {
				return runningStatus;
			}
		}

		@Override
		public int getExpressSubStepProgress(int subStep) {
			return progress;
		}

		@Override
		public int getExpressSubStepStatus(int subStep) {
			// The single sub-step mirrors the overall step status.
			return getExpressStepStatus();
		}

		@Override
		public void startExpressStep() {
			// 0 is not started, 1 is running
			if (runningStatus == 0) {
				runningStatus = 1;
				updateDisplay();
				// Every 1800 ms the progress rises by 1 up to 99, about 178 seconds in all; once
				// the check completes the timer stops, shows 100, sets the final status and marks
				// the step forwarded.
				_timer = new Timer(1800, new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						// Once the check completes, show 100 percent progress;
						// otherwise keep incrementing the progress bar below 100.
						if (_checkCompleted) {
							_timer.stop();
							progress = 100;
							runningStatus = _result == RuleResult.PASS ? 2 : 3;
							updateDataModel(true);
						} else if (progress < 99) {
							progress++;
						}
					}
				});
				_timer.start();
			}
		}

		private void finishUpdate() {
			// Called from done(); the timer tick sets the same status later.
			runningStatus = _result == RuleResult.PASS ? 2 : 3;
		}
	}
}
