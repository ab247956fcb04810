package cap.profiles;

import com.emc.clariion.collectors.CapCelerraDataCollector2;
import com.emc.clariion.collectors.CapProfileHostsCollector;
import com.emc.clariion.collectors.CapProfileSwitchesCollector;
import com.emc.clariion.collectors.spcollect.CapSpcCollector;
import com.emc.clariion.utility.ILogger;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.SimpleLock;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.NamedObject;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.io.File;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Action processor class for performing operation against all capture profiles.
 */

public class CapProfileActions extends JobProcessor {
	/** Named object used to extract the collected files from the completion event */
	public static final String COLLECTED_FILES = "CapProfileActions.Files";

	/**
	 * Runs the collectors selected in a profile as jobs and gathers their output files, which the
	 * completion event carries under COLLECTED_FILES.
	 */
	private JFrame _ownerFrame;

	private com.emc.clariion.config.CapProfile _currentProfile;

	private Vector _filesVector = new Vector();

	private Vector _badHosts = null;

	private Vector _badSwitches = null;

	private Vector _badCelerras = null;

	private boolean _displayGUI = true;

	private ILogger _logger = null;

	/**
	 * Holds the profile of the run in progress. It is set in startActionOnProfile and cleared only
	 * in _getCompletionEvent, which allows one run at a time.
	 */
	private SimpleLock _serializer = new SimpleLock();

	public Vector getBadHosts() {
		return _badHosts;
	}

	public Vector getBadSwitches() {
		return _badSwitches;
	}

	public Vector getBadCelerras() {
		return _badCelerras;
	}

	public Vector getFilesVector() {
		return _filesVector;
	}

	public com.emc.clariion.config.CapProfile getProfile() {
		return _currentProfile;
	}

	public void setDisplayGUI(boolean displayGUI) {
		_displayGUI = displayGUI;
	}

	/**
	 * Constructor
	 */
	public CapProfileActions() {
	}

	public void setLogInterface(ILogger logger) {
		_logger = logger;
	}

	/**
	 * Constructor
	 * @param ownerFrame JFrame-frame which owns this interface objects so it can parent all
	 * dialogs so that they display correctly and also block intercepting other events.
	 */
	public CapProfileActions(JFrame ownerFrame) {
		super("ProfileActions");
		_ownerFrame = ownerFrame;
	}

	/**
	 * Method to perform the necessary action and load the jobs into the processor so that it will
	 * perform the profile collection process.
	 */
	public void startActionOnProfile(com.emc.clariion.config.CapProfile profile) {
		// A second start during a run is refused with a dialog, even when _displayGUI is false.
		if (!_serializer.isEmpty()) // See if capture process is already active
		{
			Logger.report("Please wait for existing collection process to finish");
			JOptionPane.showMessageDialog(_ownerFrame,
					"Please wait for existing collection to finish");
			return;
		}
		try {
			// Set before jobs are added. On failure, the catch below fires the completion event,
			// which clears it again.
			_serializer.set(profile);
			_currentProfile = profile;

			// If option for collecting SP Collects is enabled
			if (_currentProfile.isCollectSpc()) {
				// Jobs are added in this order: SP collects, switches, hosts, then the last
				// collector.
				add(new collectSpFiles());
			}

			// If option for collecting switches is selected
			if (_currentProfile.isCollectSwitches()) {
				add(new collectSwitchFiles());
			}

			// If option for collecting hosts is selected
			if (_currentProfile.isCollectHosts()) {
				add(new collectHostFiles());
			}

			//If option for collecting celerras
			if (_currentProfile.isCollectCelerra()) {
				add(new collectCelerraFiles());
			}

			start();

		} catch (Exception e) {
			Logger.report(e);
			_fireEvent(_getCompletionEvent());
		}
	}

	/**
	 * Synchronized so that callbacks from several collectors append without interleaving. Null
	 * lists, null entries, missing files and directories are dropped.
	 */
	private synchronized void storeFiles(Vector generatedFilesVector) {
		if (generatedFilesVector != null) {
			int i;
			int size = generatedFilesVector.size();
			File tempFile = null;
			for (i = 0; i < size; i++) {
				tempFile = (File)generatedFilesVector.get(i);
				if (tempFile != null && tempFile.exists() && !tempFile.isDirectory()) {
					_filesVector.add(tempFile);
				}
			}
		}
	}

	@Override
	protected SVCEvent _getStartEvent() {
		// Files from a previous run are dropped at the start of each run.
		_filesVector.removeAllElements();

		// The update flags of the profile are checked and cleared here, so they only apply to this run
		boolean isUpdateSpc = _currentProfile.isUpdateSpc();
		boolean isUpdateXml = _currentProfile.isUpdateXml();
		if (isUpdateSpc || isUpdateXml) {
			Vector v = new Vector();
			if (isUpdateSpc) {
				// The output path is kept by storeFiles only if it exists and is a plain file, not
				// a directory.
				v.add(new File(_currentProfile.getOutputPath()));
				_currentProfile.setUpdateSpc(false);
			}
			if (isUpdateXml) {
				_currentProfile.setUpdateXml(false);
			}
			storeFiles(v);
		}

		return super._getStartEvent();
	}

	/**
	 * Completes the collection of information for current profile.
	 */
	@Override
	protected SVCEvent _getCompletionEvent() {
		// The event carries the live _filesVector, not a copy, so the next run's start empties it.
		// Clearing the serializer here releases the one-run guard on both normal completion and
		// the failure path.
		SVCEvent event = super._getCompletionEvent();
		event.addRelatedObject(new NamedObject(COLLECTED_FILES, _filesVector));
		_serializer.clear();
		return event;
	}

	private void abortJobProcessor(String requestor) {
		// Collected files are emptied before terminating so partial results are not passed on.
		_filesVector.removeAllElements();
		terminate("Error detected by " + requestor + ". Terminating capture process.");
	}

	/**
	 * Inner class that will process the collection of host files. The IP addresses of hosts that
	 * could not be reached are kept as bad hosts.
	 */
	public class collectHostFiles extends CapProfileHostsCollector {
		private static final String JOB_DESCRIPTION = "Using Capture Wizard to collect host data";

		public String getDescription() {
			return JOB_DESCRIPTION;
		}

		@Override
		public IAbstractJob performInitialization() {
			// Reset on every run, so a run without host addresses reports null rather than the
			// previous run's list.
			_badHosts = null;
			Vector ipList = _currentProfile.getHostIpAddresses();
			setParams(ipList, _currentProfile, _logger);
			// The listener and dialog are set up only when addresses exist; with none, nothing is
			// stored for this collector.
			if (ipList != null && ipList.size() > 0) {
				addEventListener(new ISVCEventListener() {

					public void eventOccurred(SVCEvent event) {
						if (event instanceof JobProcessorEndEvent) {
							// These keys must match the collector's names exactly, spelling and
							// spaces included, or null is stored.
							storeFiles((Vector)event
									.getNamedObject("CapProfileHostsCollector.Files"));
							_badHosts = (Vector)event
									.getNamedObject("CapProfileHostsCollecter. Bad IP addresses");
						} else if (event instanceof JobErrorEvent) {
							abortJobProcessor("Host Collector");
						}
					}
				});
				if (_displayGUI && isValid()) {
					CapProfileIpsProgressDialog progressMonitor = new CapProfileIpsProgressDialog(
							_ownerFrame, this);
					progressMonitor.showProgressDialog();
				}
			}
			return super.performInitialization();
		}
	}

	/**
	 * Inner class that will process the collection of switch files.
	 */
	public class collectSwitchFiles extends CapProfileSwitchesCollector {
		private static final String JOB_DESCRIPTION = "Using Capture Wizard to collect switch data";

		public String getDescription() {
			return JOB_DESCRIPTION;
		}

		@Override
		public IAbstractJob performInitialization() {
			// Reset on every run, so a run without switch addresses reports null rather than the
			// previous run's list.
			_badSwitches = null;
			Vector ipList = _currentProfile.getSwitches();
			setParams(ipList, _currentProfile, _logger);
			if (ipList != null && ipList.size() > 0) {
				addEventListener(new ISVCEventListener() {

					public void eventOccurred(SVCEvent event) {
						if (event instanceof JobProcessorEndEvent) {
							storeFiles((Vector)event
									.getNamedObject("CapProfileSwitchesCollector.Files"));
							_badSwitches = (Vector)event
									.getNamedObject("CapProfileSwitchesCollector. Bad IP addresses");
						} else if (event instanceof JobErrorEvent) {
							abortJobProcessor("Switch Collector");
						}
					}
				});
				if (_displayGUI && isValid()) {
					CapProfileIpsProgressDialog progressMonitor = new CapProfileIpsProgressDialog(
							_ownerFrame, this);
					progressMonitor.showProgressDialog();
				}
			}
			return super.performInitialization();
		}
	}

	/**
	 * Inner class that will process the collection of Celerra data.
	 */
	public class collectCelerraFiles extends CapCelerraDataCollector2 {
		private static final String JOB_DESCRIPTION = "Using Capture Wizard to collect Celerra data";

		public String getDescription() {
			return JOB_DESCRIPTION;
		}

		@Override
		public IAbstractJob performInitialization() {
			_badCelerras = null;
			String ipString = _currentProfile.getCelerraIp();
			if (ipString != null && ipString.length() > 0) {
				new CapCelerraDataCollector2(_currentProfile);
				if (_displayGUI && isValid()) {
				}
			}
			return super.performInitialization();
		}
	}

	/**
	 * Inner class that will process the collection of spcollects.
	 */
	public class collectSpFiles extends CapSpcCollector {
		private static final String JOB_DESCRIPTION = "Using Capture Wizard to perform SPCollects";

		public String getDescription() {
			return JOB_DESCRIPTION;
		}

		@Override
		public IAbstractJob performInitialization() {
			setParams(_currentProfile, _logger);
			addEventListener(new ISVCEventListener() {

				public void eventOccurred(SVCEvent event) {
					if (event instanceof JobProcessorEndEvent) {
						storeFiles((Vector)event
								.getNamedObject("CapSpCollector.Files"));
					} else if (event instanceof JobErrorEvent) {
						abortJobProcessor("SPcollect capture engine");
					}
				}
			});
			// The monitor is shown only when jobs remain, so an empty SP collect run opens no
			// dialog.
			if (_displayGUI && getNumberOfJobsRemaining() > 0) {
				CapProfileSpcMonitor progressMonitor = new CapProfileSpcMonitor(_ownerFrame, this);
				progressMonitor.showProgressDialog();
			}
			return super.performInitialization();
		}
	}
}
