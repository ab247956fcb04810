/*
 * Starts a FileMonitor on MonitorLog.txt in the array files directory, if the FBI process is
 * enabled and a file monitor manager exists. It then reports completion through that monitor. When
 * either condition fails no monitor is made, and the job completes on its first check.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.utility.FileMonitor;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

public class WaitForFbiMonitorToStart extends FactoryJobAdapter {
	
	private RecurringJobAdapter fbiGuiEventLogMonitor = null;
	private static final String JOB_DESCRIPTION = "Waiting for FBI Monitor to start";
	
	public String getDescription() {
		return JOB_DESCRIPTION;
	}

	/**
	 * Must run before isProcessComplete. Otherwise the monitor field stays null and the job
	 * completes at once.
	 */
	public IAbstractJob performInitialization() {
		if (!_data.getFbiRunProcess()){
			// Process has been disabled.
			_data.println("Skipped...");
			return null;
		}
		if (_data.getFileMonitorManager() != null) {
			fbiGuiEventLogMonitor = new FileMonitor(
					"MonitorLog.txt",
					_data.getArrayFilesDirectoryAsString(),_data.getFileMonitorManager());
		}
		return null;
	}
	
	public boolean isProcessComplete() throws Exception {
		if (fbiGuiEventLogMonitor != null) {
			// Completion is taken from the monitor's own isProcessComplete.
			return fbiGuiEventLogMonitor.isProcessComplete();
		}
		return true;
	}
}
