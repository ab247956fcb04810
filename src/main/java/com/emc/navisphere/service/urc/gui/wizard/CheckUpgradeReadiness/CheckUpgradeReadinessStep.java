package com.emc.navisphere.service.urc.gui.wizard.CheckUpgradeReadiness;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessagePanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.service.urc.gui.wizard.URCWizardData;
import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.common.TwoTuple;
import com.emc.unisphere.urc.engine.path.IPath;
import com.emc.unisphere.urc.engine.rule.IRuleRunnerListener;
import com.emc.unisphere.urc.engine.rule.run.IRule;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Wizard step that runs the readiness rules of the upgrade path chosen in the previous step
 * against the system configuration, writes the readiness report into the save-to directory and
 * lists each rule with its result. While the rules run, a progress card counts the finished
 * rules; a failure shows an error card.
 */
public class CheckUpgradeReadinessStep extends JNfxWizardStep implements IRuleRunnerListener {
	private JNfxResourceManager _rscMgr = null;
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
	private URCWizardData _data = null;

	private CardLayout _mainCard = null;
	private FxPanel _mainPanel = null;
	private ProgressPanel _progressPanel = null;
	private FxPanel _resultPanel = null;
	private FxPanel _errorPanel = null;

	private boolean _initialized = false;
	/** True when the next display has to run the rules again (set on forward arrival). */
	private boolean _shouldRefreshDisplay = true;
	private FxCoreSwingWorker _worker = null;
	private int _ruleCount = 0;

	protected void jbInit() throws Exception {
		// the panels are built on the first display, once data model and resources are set
	}

	public void onInit() {
		setLayout(new BorderLayout());
		_mainCard = new CardLayout();
		_mainPanel = new FxPanel(_mainCard);
		add(_mainPanel, BorderLayout.CENTER);

		_progressPanel = new ProgressPanel(_rscMgr.getString("WIZARD_CHECK_READINESS_STEP_RUNNING_TITLE"),
				_rscMgr.getString("WIZARD_CHECK_READINESS_STEP_RUNNING_TEXT"), true, ProgressPanel.Layout.INPLACE);
		FxPanel running = new FxPanel(new BorderLayout());
		running.add(_progressPanel, BorderLayout.NORTH);
		_mainPanel.add(running, "running");

		_resultPanel = new FxPanel(new BorderLayout());
		_mainPanel.add(_resultPanel, "result");
		_errorPanel = new FxPanel(new BorderLayout());
		_mainPanel.add(_errorPanel, "error");
	}

	public void updateDataModel(boolean isForwardNavigation) {
		// coming back to this step from a later one keeps the shown results
		_shouldRefreshDisplay = !isForwardNavigation;
	}

	public void updateDisplay() {
		if (!_initialized) {
			onInit();
			_initialized = true;
		}
		if (!_shouldRefreshDisplay) {
			return;
		}
		_shouldRefreshDisplay = false;

		final IURCSession session = _data.getURCSession();
		final IPath path = _data.getSelectedPath();
		_data.getWizardNavigator().setNextEnabled(false);
		_data.getWizardNavigator().setBackEnabled(false);
		_progressPanel.setStatus(_rscMgr.getString("WIZARD_CHECK_READINESS_STEP_RUNNING_TEXT"));
		_mainCard.show(_mainPanel, "running");

		final FxCoreSwingWorker[] self = new FxCoreSwingWorker[1];
		_worker = new FxCoreSwingWorker() {
			private List<IRunRuleResult> _results = null;
			private Exception _failure = null;

			public Object doInBackground() {
				try {
					// The engine writes its XML and HTML reports into this folder.
					File reportFolder = new File(_data.getSaveToDirectory());
					TwoTuple<List<IRunRuleResult>, List<String>> result = session.generateReadinessReport(path,
							reportFolder, CheckUpgradeReadinessStep.this);
					_results = result.first;
				} catch (Exception e) {
					_logger.exception(e);
					_failure = e;
				}
				return null;
			}

			public void done() {
				_data.getWizardNavigator().setBackEnabled(true);
				if (_worker != self[0]) {
					// stopped by stopRuleRunning
					return;
				}
				_worker = null;
				if (_failure != null || _results == null) {
					_errorPanel.removeAll();
					_errorPanel.add(new ErrorMessagePanel(_rscMgr.getString("WIZARD_CHECK_READINESS_STEP_ERROR_TITLE"),
							(_failure == null) ? "" : _failure.getMessage()), BorderLayout.NORTH);
					_mainCard.show(_mainPanel, "error");
					return;
				}
				_showResults(_results);
				_mainCard.show(_mainPanel, "result");
				_data.getWizardNavigator().setNextEnabled(true);
			}
		};
		self[0] = _worker;
		_worker.execute();
	}

	/**
	 * Stops the rules still running, e.g. when the wizard is closed.
	 */
	public void stopRuleRunning() {
		if (_worker != null) {
			IURCSession session = _data.getURCSession();
			if (session != null && _data.getSelectedPath() != null) {
				session.cancel(_data.getSelectedPath());
			}
			_worker.cancel(true);
			_worker = null;
			_shouldRefreshDisplay = true;
		}
	}

	private void _showResults(List<IRunRuleResult> results) {
		_resultPanel.removeAll();
		int passed = 0;
		for (IRunRuleResult result : results) {
			if (result.getResultType() == IRunRuleResult.RuleResultType.NO_ACTION_NEEDED) {
				passed++;
			}
		}
		_resultPanel.add(new JLabel(MessageFormat.format(_rscMgr.getString("WIZARD_CHECK_READINESS_STEP_SUMMARY"),
				passed, results.size())), BorderLayout.NORTH);

		RuleResultTableModel model = new RuleResultTableModel(results);
		model.setHeaders(new String[] { _rscMgr.getString("WIZARD_CHECK_READINESS_STEP_RULE_COLUMN"),
				_rscMgr.getString("WIZARD_CHECK_READINESS_STEP_STATUS_COLUMN") });
		JTable table = new JTable(model);
		// the cells hold labels (rule title, status with its icon): show the labels themselves
		table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable t, Object value, boolean selected,
					boolean focus, int row, int column) {
				if (value instanceof Component) {
					return (Component) value;
				}
				return super.getTableCellRendererComponent(t, value, selected, focus, row, column);
			}
		});
		table.setRowHeight(22);
		_resultPanel.add(new JScrollPane(table), BorderLayout.CENTER);
		_resultPanel.revalidate();
		_resultPanel.repaint();
	}

	// ---- IRuleRunnerListener: progress of the rule run (called off the event thread) ----

	public void onStartRunRules(List<IRule> allRulesToRun) {
		_ruleCount = (allRulesToRun == null) ? 0 : allRulesToRun.size();
	}

	public void onProgress(List<IRule> runningRule, List<IRunRuleResult> completedRuleResults) {
		final String text = MessageFormat.format(_rscMgr.getString("WIZARD_CHECK_READINESS_STEP_PROGRESS"),
				(completedRuleResults == null) ? 0 : completedRuleResults.size(), _ruleCount);
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_progressPanel.setStatus(text);
			}
		});
	}

	public void onCompleted(List<IRunRuleResult> completedRuleResults) {
		// the worker's done() shows the results
	}

	public void setDataModel(JNfxWizardData dataModel) {
		super.setDataModel(dataModel);
		_data = (URCWizardData) dataModel;
	}

	public void setResources(JNfxResourceManager rscMgr) {
		super.setResources(rscMgr);
		_rscMgr = rscMgr;
	}
}
