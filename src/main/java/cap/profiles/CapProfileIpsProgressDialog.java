/*
 * Shows a fixed-size dialog with two progress monitors, one for the overall run and one for the
 * address being collected, and drives it from a data collector's job events. The constructor
 * builds the panel and subscribes to the collector. Update events feed both monitors, and error
 * and update messages go to the logger. Callers open the dialog with showProgressDialog; the
 * public setters hand their changes to the Swing event thread when called from another thread.
 * Cancelling, by closing the window or through performCancel, terminates the collector and then
 * disposes the dialog, which is also disposed when the collector reports that processing ended.
 */
package cap.profiles;

import com.emc.clariion.collectors.CapProfileIpsDataCollector;
import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class CapProfileIpsProgressDialog extends JDialog {
	public static final String OVERALL_PROGRESS = "Overall Progress:";

	private JFrame						_ownerFrame;
	private CapProfileIpsDataCollector	_ipsCollector;
	/**
	 * Both monitors receive this dialog when constructed; makePanel stacks the overall monitor
	 * above the current-address monitor.
	 */
	private CapProfileProgressMonitor	_overallProgress	= new CapProfileProgressMonitor(this);
	private CapProfileProgressMonitor	_currentIpProgress	= new CapProfileProgressMonitor(this);

	public CapProfileIpsProgressDialog(JFrame ownerFrame, CapProfileIpsDataCollector ipsCollector) {
		super(ownerFrame);
		_ownerFrame = ownerFrame;
		_ipsCollector = ipsCollector;
		makePanel();

		// Closing the window from its frame cancels the collector rather than only hiding the
		// dialog.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				cancel();
			}
		});

		// Event types are tested in this order and only the first match is handled, so an event
		// that fits several types reaches just one handler; other event types are ignored.
		_ipsCollector.addEventListener(new ISVCEventListener() {
			public void eventOccurred(SVCEvent event) {
				if (event instanceof JobProcessorStartEvent) {
					_onProcessorStart((JobProcessorStartEvent)event);
				} else if (event instanceof JobProcessorEndEvent) {
					_onProcessorEnd((JobProcessorEndEvent)event);
				} else if (event instanceof JobUpdateEvent) {
					_onUpdates((JobUpdateEvent)event);
				} else if (event instanceof JobErrorEvent) {
					_onErrors((JobErrorEvent)event);
				} else if (event instanceof JobVetoableEvent) {
					_onVetos((JobVetoableEvent)event);
				}
			}
		});
	}

	private void cancel() {
		// The collector is terminated before the dialog closes, with a reason built from the
		// collector's description.
		_ipsCollector.terminate("user request to cancel " + _ipsCollector.getDescription());
		close();
	}

	private void makePanel() {
		Container contentPane = getContentPane();
		// PAGE_AXIS stacks the two monitors vertically inside the 260 by 160 window.
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.PAGE_AXIS));

		contentPane.add(_overallProgress);
		contentPane.add(_currentIpProgress);

		setResizable(false);
		setSize(260, 160);
	}

	public void setProgress(final int progress) {
		// Works directly when already on the event thread and otherwise queues the change there,
		// so the monitor is changed only on Swing's thread; setMaxProgress and doUpdate follow the
		// same pattern.
		if (SwingUtilities.isEventDispatchThread()) {
			_overallProgress.setProgress(progress);
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					_overallProgress.setProgress(progress);
				}
			});
		}
	}

	public void setMaxProgress(final int maxProgress) {
		if (SwingUtilities.isEventDispatchThread()) {
			_overallProgress.setMaxProgress(maxProgress);
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					_overallProgress.setMaxProgress(maxProgress);
				}
			});
		}
	}

	public void doUpdate(final int progress, final String title) {
		if (SwingUtilities.isEventDispatchThread()) {
			_currentIpProgress.doUpdate(progress, title);
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					_currentIpProgress.doUpdate(progress, title);
				}
			});
		}
	}

	public void showProgressDialog() {
		// Titles and a maximum of 100 are set on the calling thread before the dialog is shown on
		// the event thread.
		setTitle(_ipsCollector.getTitle());
		_overallProgress.setTitle(OVERALL_PROGRESS);
		_overallProgress.setMaxProgress(100);

		_currentIpProgress.setTitle(_ipsCollector.getCurrentIp());
		_currentIpProgress.setMaxProgress(100);

		if (SwingUtilities.isEventDispatchThread()) {
			setLocationRelativeTo(_ownerFrame);
			setVisible(true);
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					setLocationRelativeTo(_ownerFrame);
					setVisible(true);
				}
			});
		}
	}

	/**
	 * Either of this dialog's own monitors leads to the same cancel; a monitor belonging to
	 * neither is ignored.
	 */
	public void performCancel(CapProfileProgressMonitor monitor) {
		if (monitor.equals(_overallProgress)) {
			cancel();
		} else if (monitor.equals(_currentIpProgress)) {
			cancel();
		}
	}

	// Handlers for the collector's job events

	private void _onProcessorStart(JobUpdateEvent event) {
	}

	private void _onProcessorEnd(JobProcessorEndEvent event) {
		// The end of processing closes the dialog without terminating the collector.
		close();
	}

	private void _onUpdates(JobUpdateEvent event) {
		Object ipaddress = event.getNamedObject("IPAddress");

		Object progress = event.getNamedObject("Progress");
		Object minorprogress = event.getNamedObject("MinorProgress");

		// Progress is shown only when both values are present and an address is named. Each value
		// is parsed from its string form, so a non-numeric value throws NumberFormatException. For
		// example, Progress 40 and MinorProgress 75 set the address bar to 75, titled with the
		// address, and the overall bar to 40.
		if (progress != null && minorprogress != null) {
			int iProgress = Integer.parseInt(progress.toString());
			int iminorprogress = Integer.parseInt(minorprogress.toString());

			if (ipaddress != null) {
				_currentIpProgress.doUpdate(iminorprogress, ipaddress.toString());
				_overallProgress.doUpdate(iProgress, OVERALL_PROGRESS);
			}
		}

		// The message is logged whether or not progress was shown.
		Object errMsg = event.getNamedObject("Message");
		if (errMsg != null) {
			Logger.report(errMsg.toString());
		}
	}

	private void _onErrors(JobErrorEvent event) {
		Object errMsg = event.getNamedObject("Message");
		if (errMsg != null) {
			Logger.report(errMsg.toString());
		}
	}

	private void _onVetos(JobVetoableEvent event) {
	}

	public void close() {
		// Always queued on the event thread, even when called from it, so hiding and disposal run
		// after pending Swing work; a failure is logged, not thrown.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					setVisible(false);
					dispose();
				} catch (Exception e) {
					Logger.report(e);
				}
			}
		});
	}
}
