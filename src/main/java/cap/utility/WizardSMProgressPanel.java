/*
 * A wizard panel that runs the wizard's job processor and shows its progress in two bars, an
 * overall one and a per-job one, above a status pane. Each entry through putDataOnUi turns off
 * every navigation button, registers the panel as the wizard's UI, stops any earlier processor,
 * and starts a new one through the wizard manager with a listener that drives the bars. A second
 * listener closes the dialog on any job error. confirmCancel, the UiProgress callbacks and the
 * ILogger methods all act on the processor and wizard data set up by that entry.
 */
package cap.utility;

import cap.wizard.CapWizard;
import cap.wizard.CapWizardData;
import cap.wizard.CapWizardPanel;
import cap.wizard.CapWizardProfileData;
import cap.wizardJobFactory.SMProcessorListener;

import com.emc.clariion.utility.ILogger;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.StatusPane;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobRequestCancelEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.awt.Dimension;
import java.awt.HeadlessException;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class WizardSMProgressPanel extends CapWizardPanel 
											implements UiProgress, ILogger {
	private JProgressBar _totalPGBar = null;
	private JProgressBar _pgBar = null;
	private StatusPane _txtArea = null;
	private JobProcessor _jobProcessor = null;
	private ISVCEventListener _listener = null;
	
	public WizardSMProgressPanel(CapWizard manager, String name) {
		super(manager, name);
		makePanel();
	}

	/**
	 * Sends a cancel request event to the running processor first. If a listener marks it handled,
	 * the cancel is refused by returning false; otherwise the user is asked, and a yes terminates
	 * the processor. This needs putDataOnUi to have run, since _jobProcessor is null before that.
	 */
	public boolean confirmCancel() {
		JobVetoableEvent event = new JobRequestCancelEvent(this);
		_jobProcessor.eventOccurred(event);
		
		if (event.IsHandled()) {
			return false;
		} else {
			return confirmAbortStateMachine();
		}
	}

	public void putDataOnUi(CapWizardData wizardData, boolean reset) {
		final CapWizardProfileData data = (CapWizardProfileData) wizardData;
		
		// Reset the controls on the way in
		data.setEnableReset(false);
		data.setEnableFinish(false);
		data.setEnableNext(false);
		data.setEnableBack(false);
		
		data.setUI(this);
		
		// A processor left from an earlier visit is terminated if it is still running, its
		// listener is detached and the data vectors are reset, so the old run no longer updates
		// these bars.
		if (_jobProcessor != null) {
			if (_jobProcessor.isTerminated() == false) {
				_jobProcessor.terminate("terminating previous wizard");
			}
			_jobProcessor.removeEventListener(_listener);
			_listener = null;
			_jobProcessor = null;
			data.resetVectors();
		}
		
		// Reloads the log lines already held in the wizard data before new output is appended.
		_txtArea.setLines(data.getLog());
		_txtArea.report("");

		// Before each job with a non-empty description, this prints a separator and
		// "description..." to the wizard data, then lets the base listener update the bars.
		_listener = new SMProcessorListener(_totalPGBar, _pgBar) {
			protected synchronized void _jobStart(JobStartEvent je) {
				IAbstractJob job = je.getJob();
				String description = job.getDescription();
				if (description != null && description.length() > 0) {
					data.drawline();
					data.println(description + "...");
				}
				super._jobStart(je);
			}
		};

		_jobProcessor = getWizardManager().runWizardProcess(_listener);
		// Any JobErrorEvent closes the wizard dialog.
		_jobProcessor.addEventListener(new ISVCEventListener() {
			public void eventOccurred(SVCEvent event) {
				if (event instanceof JobErrorEvent) {
					getWizardManager().closeDialog();
				}
			}
		});
	}
	
	public void getDataFromUi() {}

	public boolean isResizable() {
		return true;
	}

	public synchronized void addMsg(String msg) {
		_txtArea.report(msg);
	}

	/**
	 * goBack is passed on to the wizard manager, which decides where the wizard goes after a
	 * failure.
	 */
	public synchronized void goFailure(boolean goBack) {
		getWizardManager().performFailure(goBack);
	}
	
	public synchronized void goFinish() {
		getWizardManager().closeDialog();
	}

	public synchronized JFrame getOwner() {
		return getWizardManager().getFrame();
	}
	
	public JPanel getPanel() {
		return this;
	}
	
	private boolean confirmAbortStateMachine()
		throws HeadlessException {
		int result = JOptionPane.showConfirmDialog(this,
			"This will stop the " + getWizardName() + " and data collection will not\n" +
			"be complete. Are you sure you wish to cancel this wizard?",
			"Cancel " + getWizardName(), JOptionPane.YES_NO_OPTION);

		if (result == JOptionPane.YES_OPTION) {
			_jobProcessor.terminate("user request to terminate wizard");
			return true;
		} else {
			return false;
		}
	}

	/* ******************************************************************
	 * Private Methods
	 * *****************************************************************
	 */
	private void makePanel() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		// The arguments are orientation 0 (horizontal), minimum 0 and maximum 100, so progress is
		// shown as a percentage.
		_totalPGBar = new JProgressBar(0, 0, 100);
		_totalPGBar.setStringPainted(true);
		add(_totalPGBar);

		_pgBar = new JProgressBar(0, 0, 100);
		_pgBar.setStringPainted(true);
		add(_pgBar);

		_txtArea = new StatusPane();
		Logger.unRegisterStatusPane(_txtArea);
		_txtArea.setPreferredSize(new Dimension(660, 220));
		add(_txtArea);
	}

	/**
	 * @see com.emc.clariion.utility.ILogger#log(java.lang.Exception)
	 */
	public void log(Exception e) {
		Logger.report(e);
	}

	/**
	 * @see com.emc.clariion.utility.ILogger#log(java.lang.String)
	 */
	public void log(String s) {
		// String messages go to the wizard data's log, the same log that job descriptions are
		// written to; the exception overloads go to Logger.report instead.
		CapWizardProfileData data = (CapWizardProfileData) getWizardData();
		data.println(s);
	}

	/**
	 * @see com.emc.clariion.utility.ILogger#log(java.lang.Throwable)
	 */
	public void log(Throwable t) {
		Logger.report(t);
	}

}
