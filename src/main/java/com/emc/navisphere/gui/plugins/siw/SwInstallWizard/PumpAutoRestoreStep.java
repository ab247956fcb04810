/*
 * Runs the automatic restore of pump tasks as a wizard step. The step first lists each restorable
 * auto-fixed task, and the Restore button then runs restore() on each of them in a background
 * worker while a progress card is shown. When the worker finishes, taskRestored writes a title and
 * detail for each result into the description card, sets _restored and recomputes navigation.
 * updateNavigation chooses between Next and Finish from the pump check result, the bypass flag and
 * whether manual tasks remain. getNext uses the same manual-task test to send the wizard to the
 * manual restore step or to "OK".
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.ActionResult;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.IPumpTask;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.PumpInfo;
import com.emc.navisphere.gui.plugins.siw.common.TwoTuple;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PumpAutoRestoreStep extends ActionStep {
	
	private static IFxCoreLogger _logger;
	
	static {
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(PumpAutoRestoreStep.class
				.getName());
	}

	JButton _restoreButton;
	CardLayout _cardLayout;
	protected JTextArea _actionDescription;
	protected PumpInfo _pumpInfo;
	/**
	 * Holds the last direction passed to updateDataModel; updateDisplay rebuilds the task list
	 * text only while this is false and no restore has run.
	 */
	private boolean _bForward;
	/**
	 * This is set when the worker finishes. It freezes the result text against updateDisplay and
	 * turns Back off unless the check passed or is bypassed.
	 */
	private boolean _restored = false;

	protected void jbInit() {
		try {
			super.jbInit();
			_pumpInfo = _data.getPumpInfo();
			_restoreButton = new JButton(rscMgr
					.getString("PUMP_AUTO_RESTORE_BUTTON_TITLE"));
			_restoreButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// Nothing in this class enables the button again, so one step instance runs
					// the restore at most once.
					_restoreButton.setEnabled(false);

					// Show the progress card; the result replaces it when the restore is done.
					_cardLayout.show(_actionPanel, "progress");

					// Navigation stays off while the worker runs; updateNavigation, called from
					// taskRestored, turns the right buttons back on and shows the navigation label
					// again.
					_data.getWizardNavigator().setBackEnabled(false);
					_data.getWizardNavigator().setNextEnabled(false);
					_data.getWizardNavigator().setFinishEnabled(false);
					_navigationInfo.setVisible(false);
					FxCoreSwingWorker worker = new PumpAutoRestoreStep.Restorer();
					worker.execute();
				}
			});
			// The two cards, "progress" and "description", are swapped by name through
			// _cardLayout, and the description card is shown first.
			_cardLayout = new CardLayout();
			_actionPanel.setLayout(_cardLayout);

			// Set the content
			_descriptionTitle.setTitle(rscMgr
					.getString("PUMP_AUTO_RESTORE_TITLE"));
			_actionDescription = BlendedTextArea.create(new JLabel());

			// Add the content to the card layout.
			ProgressPanel progressPanel = new ProgressPanel(rscMgr
					.getString("PUMP_AUTO_RESTORE_PROGRESS_TITLE"), rscMgr
					.getString("PUMP_AUTO_RESTORE_PROGRESS_TITLE_INFO"), true,
					ProgressPanel.Layout.BOTTOM);
			_actionPanel.add(progressPanel, "progress");
			JScrollPane scrollPane = new JScrollPane(_actionDescription,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPane.setBorder(null);
			_actionPanel.add(scrollPane, "description");
			_cardLayout.show(_actionPanel, "description");

			// Button
			_operationPanel.add(Box.createHorizontalGlue());
			_operationPanel.add(_restoreButton);

		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
					"PumpAutoRestoreStep.jbInit()");
		}
	}

	public void updateDisplay() {

		if ((!_bForward) && (!_restored)) {
			// Only restorable tasks get an entry, with the task title filling {0} of the entry
			// pattern. The header and footer are always written, so with no restorable tasks the
			// text is just header plus footer.
			List autoFixedTasks = _pumpInfo.getAutoFixedTasks();
			StringBuffer buffer = new StringBuffer(rscMgr
					.getString("PUMP_AUTO_RESTORE_DESCRIPTION_HEADER"));

			for (int i = 0; i < autoFixedTasks.size(); ++i) {
				IPumpTask task = (IPumpTask) autoFixedTasks.get(i);

				if (task.isRestorable()) {
					buffer.append(MessageFormat.format(rscMgr
							.getString("PUMP_AUTO_RESTORE_TASK_ENTRY"),
							new Object[] { task.getTitle() }));
				}
			}

			buffer.append(rscMgr.getString("PUMP_AUTO_RESTORE_DESCRIPTION_FOOTER"));
			_introduction.setText(buffer.toString());
			_introduction.setCaretPosition(0);
			_actionDescription.setText(rscMgr
					.getString("PUMP_AUTO_RESTORE_INSTRUCTION"));
		}

		updateNavigation();
	}

	private void updateNavigation() {
		PumpInfo.PuCheckResult puCheckResult = _data.getPumpInfo().getPuCheckResult();

		_navigationInfo.setVisible(true);

		// Next is offered when the check passed or is bypassed, or when manual tasks still wait.
		// Otherwise the wizard can only finish, and Cancel is turned off.
		if ((puCheckResult == PumpInfo.PuCheckResult.PASS) || (_data.getBypassPuCheck())) {
			_navigationInfo
					.setText(rscMgr.getString("PUMP_CHECK_NEXT_LABEL"));
			_data.getWizardNavigator().setNextEnabled(true);
			_data.getWizardNavigator().setFinishEnabled(false);
		} else if (_data.getPumpInfo().hasManualFixedTasks()) {
			_navigationInfo
					.setText(rscMgr.getString("PUMP_CHECK_NEXT_LABEL"));
			_data.getWizardNavigator().setNextEnabled(true);
			_data.getWizardNavigator().setFinishEnabled(false);
		} else {
			_navigationInfo.setText(rscMgr
					.getString("PUMP_AUTO_RESTORE_NEXT_CLOSE_WIZARD"));
			_data.getWizardNavigator().setNextEnabled(false);
			_data.getWizardNavigator().setFinishEnabled(true);
			_data.getWizardNavigator().setCancelEnabled(false);
		}

		// Before any restore, Back is always on. After a restore with a failing, unbypassed check,
		// _restored is true and both other terms are false, so Back is off.
		_data.getWizardNavigator().setBackEnabled((!_restored)
				|| (puCheckResult == PumpInfo.PuCheckResult.PASS)
				|| (_data.getBypassPuCheck()));
	}

	private void taskRestored(List<TwoTuple<IPumpTask, ActionResult>> results) {
		// Clears the instruction text so only the results remain; an empty result list leaves the
		// card blank.
		_actionDescription.setText("");

		for (int i = 0; i < results.size(); ++i) {
			// Each pair holds the task and the ActionResult its restore() returned; the title
			// pattern's {0} gets the task title, and the detail follows it.
			TwoTuple tuple = (TwoTuple) results.get(i);
			String title = MessageFormat.format(rscMgr
					.getString("PUMP_AUTO_RESTORE_RESULT_TITLE"),
					new Object[] { ((IPumpTask) tuple.first).getTitle() });
			_actionDescription.append(title);
			_actionDescription.append(((ActionResult) tuple.second).getDetail());
		}

		_cardLayout.show(_actionPanel, "description");
		_restored = true;
		updateNavigation();
	}

	public void updateDataModel(boolean forward) {
		_pumpInfo.setPumpForward(forward);
		_bForward = forward;
	}

	/**
	 * The backward path names no target. Going forward leads to the manual restore step when
	 * manual tasks exist, and to "OK" otherwise.
	 */
	public String getNext(boolean forward) {
		if (!forward) {
			return "";
		} else {
			ArrayList list = new ArrayList();
			if (_pumpInfo.hasManualFixedTasks()) {
				list.add("NextPumpManualRestore");
			} else {
				list.add("OK");
			}

			return _data.getStateMachine().getNext(forward, list);
		}
	}

	private class Restorer extends FxCoreSwingWorker {
		private List<TwoTuple<IPumpTask, ActionResult>> _results;

		public Restorer() {
			_results = new ArrayList();
		}

		/**
		 * Calls restore() on each restorable auto-fixed task in list order, the same order
		 * updateDisplay listed them, and pairs each task with its result.
		 */
		public Object doInBackground() {
			List autoFixedTasks = _pumpInfo.getAutoFixedTasks();

			for (int i = 0; i < autoFixedTasks.size(); ++i) {
				IPumpTask task = (IPumpTask) autoFixedTasks.get(i);

				if (task.isRestorable()) {
					_results.add(new TwoTuple(task, task.restore()));
				}
			}
			
			// Pauses one second after the restores; an interrupt only ends the pause early and is
			// otherwise ignored.
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				;
			}

			return null;
		}

		/**
		 * Passes the collected pairs to taskRestored, which swaps the card back and updates
		 * navigation.
		 */
		public void done() {
			taskRestored(_results);
		}
	}
}
