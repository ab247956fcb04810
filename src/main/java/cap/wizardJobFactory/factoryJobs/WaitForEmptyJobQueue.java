/*
 * Releases this job's hold on the shared FileMonitorManager during initialization, then completes
 * on its first check. The expected duration comes from the report-check value in the job data.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.utility.FileMonitorManager;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

public class WaitForEmptyJobQueue extends FactoryJobAdapter {

	
	private static final String JOB_DESCRIPTION = "Waiting for queued jobs to complete";
	
	public String getDescription() {
		return JOB_DESCRIPTION;
	}

	public long getExpectedDuration() {
		return _data.getReportCheck();
	}
	private FileMonitorManager fileMonitorManager = null;
	
	
	public IAbstractJob performInitialization() {
		// Decrements the manager's user count once, and only when a manager exists. Running this
		// initialization twice would decrement it twice.
		fileMonitorManager = _data.getFileMonitorManager();
		if (fileMonitorManager != null ) {
			fileMonitorManager.decrementUserCount();
		}
		return null;
	}

	
	public boolean isProcessComplete() throws Exception {
		return true;
	}


}
