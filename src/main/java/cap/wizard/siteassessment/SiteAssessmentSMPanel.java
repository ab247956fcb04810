/*
 * Runs a wizard process and shows its progress, with an "Overview" text pane plus one view for
 * each capture, chosen from a combo box. putDataOnUi disables navigation and ends any earlier job
 * processor. It then starts a new one through the wizard manager, with a listener that writes each
 * job's description into the wizard log. Each getJobProcessorObserver call creates an
 * SACaptureData that is added to the combo and handles its own job events. A capture updates its
 * own log and the overview pane, and touches the shared progress bar and text pane only while its
 * view is selected. Lines reported to the overview pane are also copied into every capture's log.
 */
package cap.wizard.siteassessment;

import cap.utility.UiProgress;
import cap.wizard.CapWizard;
import cap.wizard.CapWizardData;
import cap.wizard.CapWizardPanel;
import cap.wizard.CapWizardProfileData;

import com.emc.clariion.arrayComms.SpArrayInfo;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.config.Profiles;
import com.emc.clariion.utility.ILogger;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.StatusPane;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.BasicJobFactory;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobException;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobChildUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableExceptionEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;

public class SiteAssessmentSMPanel extends CapWizardPanel implements UiProgress {

	
	/**
	 * Values for SACaptureData.__state; setToCurrent uses them to decide how the shared progress
	 * bar is restored when a capture's view is selected.
	 */
	private static final int STARTING = 0;
	private static final int RUNNING = 1;
	private static final int COMPLETED = 2;
	
	/**
	 * Overview pane; it sits with _arrayInfo in _panes, and comboClick keeps only one of the two
	 * visible.
	 */
	private SAStatusPane _txtArea = null;
	private JLayeredPane _panes = null;	
	
	private JComboBox _combo = null;
	private JPanel _arrayInfo = null;
	private JProgressBar _arrayPgBar = null;
	private StatusPane _arrayTxtArea = null;	
	/**
	 * Capture whose view is selected in the combo, or null while Overview is shown; captures
	 * compare themselves with it before touching the shared bar and text pane.
	 */
	private SACaptureData _currentListener = null;	
	private JobProcessor _jobProcessor = null;
	/**
	 * Number of captures whose processor has ended since the last putDataOnUi, shown as "review n
	 * of m".
	 */
	private int _completionCount = 0;
	private ISVCEventListener _listener = null;

	public StatusPane getTextArea() {
		return _txtArea;
	}
	
	public boolean confirmCancel() {
		return confirmNavigationAction();
	}	
	
	
	public SiteAssessmentSMPanel(CapWizard manager, String name) {
		super(manager, name);
		makePanel();
	}

	/**
	 * All four navigation buttons are disabled for the whole run.
	 */
	public void putDataOnUi(final CapWizardData wizardData, boolean reset) {		
		final CapWizardProfileData data = (CapWizardProfileData) wizardData;
		data.setEnableFinish(false);
		data.setEnableReset(false);
		data.setEnableNext(false);
		data.setEnableBack(false);
		
		data.setUI(this);
		
		// A previous run is terminated if still active and its listener detached, so its events no
		// longer write into the reset log.
		if (_jobProcessor != null) {
			if (!_jobProcessor.isTerminated()) {
				_jobProcessor.terminate("terminating previous Config Review");
			}
			_jobProcessor.removeEventListener(_listener);
			_listener = null;
			_jobProcessor = null;
			data.resetVectors();
		}
		_txtArea.setLines(data.getLog());
		
		_txtArea.report("");
		_completionCount = 0;
		
		// Reacts only to JobStartEvent with a non-empty description, drawing a separator and
		// printing "description..." into the wizard data.
		_listener = new ISVCEventListener() {
			public void eventOccurred(SVCEvent e) {
				if (e instanceof JobStartEvent) {					
					JobStartEvent je = (JobStartEvent)e;
					
					IAbstractJob job = je.getJob();
					String description = job.getDescription();
					
					if (description != null && description.length() > 0) {
						data.drawline();
						data.println(description + "...");
					}
				}				
			}
		};
				
		// Kept so the next putDataOnUi call can terminate this processor and remove the listener.
		_jobProcessor = getWizardManager().runWizardProcess(_listener);		
		return;
	}
	

	public void getDataFromUi() {
		return;
	}
	
	public boolean isResizable() {
		return true;
	}
	
	public synchronized void addMsg(String msg) {
		_txtArea.report(msg);		
	}
	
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
	
	/**
	 * Returns true only for Yes; No or closing the dialog returns false.
	 */
	private boolean confirmNavigationAction() {
		int result = JOptionPane.showConfirmDialog(this, 
				"This will stop the " + getWizardManager().getWizardName() + "\n"
				+ "Are you sure you wish to cancel this wizard?",
				"Cancel " + getWizardManager().getWizardName(),
				JOptionPane.YES_NO_OPTION);
		
		if (result == JOptionPane.YES_OPTION) {
			return true;
		}
		else {
			return false;
		}		
	}
	
	/**
	 * Index 0 of the combo stays "Overview", so each capture lands at the index after those added
	 * before it.
	 */
	public SACaptureData getJobProcessorObserver(CapWizardProfileData org) {
		SACaptureData data = new SACaptureData(org);
		_combo.addItem(data);
		return data;
	}
	
	/**
	 * spInfo is dereferenced, so it must not be null here; setData links the array info back to
	 * its capture.
	 */
	public SACaptureData getJobProcessorObserver(CapWizardProfileData org, SpArrayInfo spInfo) {
		SACaptureData data = new SACaptureData(org, spInfo);
		spInfo.setData(data);
		_combo.addItem(data);
		return data;
	}

	
	private void makePanel() {

		_combo = new JComboBox();
		_combo.addItem("Overview");
		_combo.setSelectedIndex(0);
		_combo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				comboClick();
			}
		});
		add(_combo, BorderLayout.NORTH);
		
		_panes = new JLayeredPane();
		_panes.setLayout(new BorderLayout());
		_panes.setPreferredSize(new Dimension(660,250));
		
		_txtArea = new SAStatusPane();
		Logger.unRegisterStatusPane(_txtArea);
		_panes.add(_txtArea, 0);
		
		_arrayInfo = new JPanel();
		_arrayInfo.setLayout(new BorderLayout());
		// Horizontal bar from 0 to 100, hidden until a job update on the selected capture shows
		// it.
		_arrayPgBar = new JProgressBar(0,0,100);
		_arrayPgBar.setStringPainted(true);
		_arrayPgBar.setIndeterminate(true);
		_arrayPgBar.setVisible(false);
		_arrayInfo.add(_arrayPgBar, BorderLayout.NORTH);
		_arrayTxtArea = new StatusPane();
		Logger.unRegisterStatusPane(_arrayTxtArea);
		_arrayInfo.add(new JScrollPane(_arrayTxtArea), BorderLayout.CENTER);
		_panes.add(_arrayInfo, 1);
		
		add(_panes, BorderLayout.CENTER);
		
		// Index 0 is selected, so the panel opens on the overview pane.
		comboClick();
	}
	
	
	private void comboClick() {
		int idx = _combo.getSelectedIndex();
		switch (idx) {
			// the first entry is the overview pane
			case 0 : {
				_currentListener = null;
				_txtArea.setVisible(true);
				_arrayInfo.setVisible(false);
				_panes.setLayer(_txtArea, 0);
				break;
			}
			
			default : {
				SACaptureData observer = (SACaptureData) _combo.getItemAt(idx);
				// Selecting the capture already shown returns early, so its log is not reloaded.
				if (observer == _currentListener) return;  // don't do anything			
				if (observer != null) {
					_currentListener = observer;
					// The bar and text pane are shared by all captures, so the chosen capture must
					// restore its own state into them.
					_currentListener.setToCurrent();					
					_txtArea.setVisible(false);
					_arrayInfo.setVisible(true);
					_panes.setLayer(_arrayInfo, 0);			
				}
				break;
			}
		}
	}
	
	/**
	 * report writes to the overview and also copies the status, minus its first 9 characters, into
	 * every capture's log; statuses of 9 characters or fewer are not copied. For example, a
	 * 12-character status copies only its last 3 characters. report2 writes only to the overview;
	 * captures use it so their own status lines are not echoed into every log.
	 */
	class SAStatusPane extends StatusPane {
		String msg = null;

        @Override
        public void report(String status) {
            super.report(status);

            int size = _combo.getItemCount();
            for (int idx = 1; idx < size; idx++) {
                SACaptureData jobData = (SACaptureData) _combo.getItemAt(idx);
                if (jobData == null || status.length() <= 9) {
                    continue;
                }

                jobData.println(status.substring(9));
            }
        }
		public void report2(String status) {
			super.report(status);
		}
	}

	
	/**
	 * Data for one capture: it owns a BasicJobFactory built on itself, listens to its processor's
	 * events and acts as its logger.
	 */
	class SACaptureData extends CapWizardProfileData implements ISVCEventListener, ILogger {
		
		private BasicJobFactory __jobFactory = null;
		private int __maximumNumberOfJobs = 0;
		private long __expectedDuration = 0L;
		private int __currentJobIdx = 0;
		/**
		 * Shown after the serial number in the combo entry, so the combo is repainted whenever it
		 * changes.
		 */
		private String __msg = "";
		/**
		 * True once a job update has shown the bar; setToCurrent uses it to decide bar visibility
		 * while RUNNING.
		 */
		private boolean __pgMode = false;
		private int __state = STARTING;
		
		public String toString() {
			return getSerialNo() + "  " + __msg;
		}

        /**
         * An empty or "Unknown" (case-insensitive) base serial is labelled "Hosts and Switches".
         */
        public String getSerialNo() {
            String base = super.getSerialNo();
            if (base.length() == 0 || base.equalsIgnoreCase("Unknown")) {
                return "Hosts and Switches";
            }
            return base;
        }

        BasicJobFactory getJobFactory() {
			return __jobFactory;
		}
		
		ISVCEventListener getJobProcessorObserver() {
			return this;
		}
		
		public SACaptureData(CapWizardProfileData org) {
			this(org, null);
		}
		
		public SACaptureData(CapWizardProfileData org, SpArrayInfo spInfo) {
			super(org);
			// setSpInfo must precede updateProfile, which reads getSpInfo to choose the profile.
			super.setSpInfo(spInfo);
			this.updateProfile(org);
			__jobFactory = new BasicJobFactory(this);			
		}
		
		public void goBack() { }

		/**
		 * The time-stamped line goes to the global Logger once finished, otherwise to the shared
		 * pane only if this capture is selected; it is always saved in the log, so setToCurrent
		 * can replay it.
		 */
		public void println(String msg) {
			String text = utils.getCurrentTime() + "  " + msg;
			
			if (getIsFinished()) {
				Logger.report(text);
			}
			else if (_currentListener == this) {				
				_arrayTxtArea.report(text);				
			}
			saveMessageInLog(text);
		}
		
		
		public void saveUiLogToFile() {
			super.saveUiLogToFile();

			// The overview text is also saved as OverViewText.txt in the array files directory,
			// but only when that directory exists.
			File arrayFilesDir = getArrayFilesDirectory();

			File statusFile = null;
			if (arrayFilesDir.isDirectory() && arrayFilesDir.exists()) {
				statusFile = new File(arrayFilesDir, "OverViewText.txt");
				_txtArea.save(statusFile);
			}
		}

		public void setToCurrent() {
			// STARTING and COMPLETED hide and clear the bar; RUNNING shows it only if __pgMode is
			// set, with the saved step index and message.
			switch (__state) {
				case STARTING : {
					_arrayPgBar.setVisible(false);
					_arrayPgBar.setValue(0);
					_arrayPgBar.setString("");
					_arrayPgBar.setMaximum(__maximumNumberOfJobs);
					break;
				}
				case RUNNING : {
					_arrayPgBar.setVisible(__pgMode);
					_arrayPgBar.setValue(__currentJobIdx);
					_arrayPgBar.setString(__msg);
					_arrayPgBar.setMaximum(__maximumNumberOfJobs);
					break;
				}
				case COMPLETED : {
					_arrayPgBar.setVisible(false);
					_arrayPgBar.setValue(0);
					_arrayPgBar.setString("");
					_arrayPgBar.setMaximum(__maximumNumberOfJobs);
					break;
				}
			}
			_arrayTxtArea.setLines(this.getLog());
		}
		
		public void eventOccurred(SVCEvent e) {
			
			if (e instanceof JobProcessorEndEvent) {
				_jobProcessorEnd();
			}
			else if (e instanceof JobProcessorStartEvent) {
				_jobProcessorStart((JobProcessorStartEvent)e);
			}
			else if (e instanceof JobChildUpdateEvent) {
				// Job start and update events arrive wrapped as related object 0 of a child update
				// event.
				JobChildUpdateEvent je = (JobChildUpdateEvent)e;
				Object obj = e.getRelatedObject(0);
				if (obj != null) {
					if (obj instanceof JobStartEvent) {
						_jobStart((JobStartEvent)obj);
					}
					else if (obj instanceof JobUpdateEvent) {
						_jobUpdate((JobUpdateEvent)obj);
					}
				}
			}
			else if (e instanceof JobVetoableEvent) {
				JobVetoableEvent je = (JobVetoableEvent)e;
				// vetoable type 3: a job raised an exception
				if (je.getVetoableType() == 3) {
					Object obj = je.getRelatedObject(0);
					if (obj != null && obj instanceof JobVetoableExceptionEvent) {
						JobVetoableExceptionEvent jee = (JobVetoableExceptionEvent)obj;
						IAbstractJob job = jee.getJob();
						Object eObj = jee.getRelatedObject(0);
						if (eObj != null && eObj instanceof JobException) {
							JobException e1 = (JobException)eObj;
							
							// The failing job is terminated with the exception's message and the
							// event marked handled; other related objects are left unhandled.
							job.terminate(e1.getMessage());
							jee.setIsHandled(true);
						}
					}
				}
			}
		}

		/**
		 * Records the announced job count; __state stays as it was, STARTING on a first run.
		 */
		private void _jobProcessorStart(JobProcessorStartEvent je) {
			__maximumNumberOfJobs = je.getJobCount();
			__expectedDuration = je.getExpectedDuration();
			__msg = "started";
			__pgMode = false;
			if (_currentListener == this) {
				_combo.repaint();
				_arrayPgBar.setVisible(false);
				if (__maximumNumberOfJobs == 0) {
					_arrayPgBar.setValue(0);
				}
				_arrayPgBar.setMinimum(0);
				_arrayPgBar.setMaximum(__maximumNumberOfJobs);
			}	
			_txtArea.report2(getSerialNo() + ": " + __msg);
		}
		
		/**
		 * Bumps the count shared by all captures; the total is the combo size minus the Overview
		 * entry, so the third of four captures to end shows "completed  review 3 of 4".
		 */
		private void _jobProcessorEnd() {
			__msg = "completed";
			__pgMode = false;
			__state = COMPLETED;
			
			_completionCount++;
			String dspMsg = __msg + "  review " + _completionCount + " of " + (_combo.getItemCount() - 1);
			if (_currentListener == this) {
				_combo.repaint();
				_arrayPgBar.setVisible(false);
				_arrayPgBar.setValue(0);
				_arrayPgBar.setString("");
			}	
			_txtArea.report2(getSerialNo() + ": " + dspMsg);
		}
		
		/**
		 * If more jobs start than announced, the maximum grows to match: with a count of 5, a
		 * sixth start gives "(6/6 steps)".
		 */
		private void _jobStart(JobStartEvent je) {
			IAbstractJob job = je.getJob();
			je.getJobsRemaining();
			this.drawline();
			__currentJobIdx++;
			if (__currentJobIdx > __maximumNumberOfJobs) {
				__maximumNumberOfJobs = __currentJobIdx;
			}
			__msg = job.getDescription() + "  (" + __currentJobIdx + "/" + __maximumNumberOfJobs + " steps)";
			__pgMode = false;
			__state = RUNNING;
			
			this.println(__msg);
			if (_currentListener == this) {
				_combo.repaint();
				_arrayPgBar.setVisible(false);
				_arrayPgBar.setString("");
			}
			_txtArea.report2(getSerialNo() + ":  " + __msg);
		}
		
		/**
		 * Only the selected capture shows the bar. Expected duration in milliseconds is turned
		 * into seconds, then minutes rounded up: 150000 ms gives 150 s, 2.5, so 3 minutes.
		 */
		private void _jobUpdate(JobUpdateEvent je) {
			IAbstractJob job = je.getJob();
			if (_currentListener == this &&  _arrayPgBar != null) {
				__pgMode = true;
				_arrayPgBar.setVisible(true);
				String msg = job.getDescription();
				int t = (int)(job.getExpectedDuration() / 1000L);
				int min = (int)Math.ceil((Math.abs(t) / 60d));
				String tMsg = msg + "  -  Approx time remaining: " + min + " minutes";
				_arrayPgBar.setString(tMsg);
			}
		}

		public ILogger getLogger() {
			return this;
		}

		public void log(Exception e) {
			Logger.report(e);
		}

		/**
		 * String messages go through println, getting a timestamp and a place in this capture's
		 * log, while exceptions go to the global Logger.
		 */
		public void log(String s) {
			println(s);
		}

		public void log(Throwable t) {
			Logger.report(t);
		}
		
		/**
		 * Without array info the original profile is used. With array info, a profile named after
		 * the array's serial replaces the held one if it exists. The SP addresses then come from
		 * spInfo and the switch and host collection flags from the original profile.
		 */
		private void updateProfile(CapWizardProfileData org) {

			SpArrayInfo spInfo = this.getSpInfo();
			if (spInfo == null) {
				this.setProfile(org.getProfile());
			}
			else {

				// use a profile previously declared for this array, if any
				CapProfile capProfile = Profiles.getNamedProfile(spInfo.getSerialNo());
				if (capProfile != null) {
					this.setProfile(capProfile);
				}

				CapProfile cfgProfile = this.getProfile();
				CapProfile orgProfile = org.getProfile();


				cfgProfile.setSpAIp(spInfo.getSpAip());
				cfgProfile.setSpBIp(spInfo.getSpBip());

				// collection settings come from the original profile
				cfgProfile.setCollectSwitches(orgProfile.isCollectSwitches());
				cfgProfile.setCollectHosts(orgProfile.isCollectHosts());
			}


		}
	}
}
