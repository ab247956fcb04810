/*
 * performInitialization starts a profile action with SP collection enabled and its GUI off, and
 * isProcessComplete then polls until that action terminates. After it ends, the collected files
 * and the bad hosts and switches are copied into the job data. If the storage system version is
 * unsupported, initialization shows a warning and starts nothing, and completion returns true
 * without collecting anything.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.CapMainReport;
import cap.profiles.CapProfileActions;
import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.CapProfile;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

public class SpCollectAndMonitor extends FactoryJobAdapter
{
	private CapProfileActions profileActions = null;
	private final static String JOB_DESCRIPTION = "Using Capture Wizard to run SPCollects";

	public String getDescription()  {  return JOB_DESCRIPTION;  }
    public long getExpectedDuration() { return expectedDuration; }
    /**
     * Starts from the configured estimate and is overwritten on each poll while the action is
     * still running.
     */
    private long expectedDuration = CAP_Settings.getSpCollectEstimatedDuration();
	public long getDelay() { return _data.getReportCheck(); }

	public boolean isProcessComplete() throws Exception
	{
	    if (_data.isSupportedVersion())
	    {
	    	if (profileActions != null)
	    	{
		        if (profileActions.isTerminated() == false)
		        {
		            // Returning false keeps the job pending; each such poll refreshes the duration
		            // estimate from the remaining run time.
		            expectedDuration =  _data.getRemainingRunTime(false);
		            return false;
		        }
		        // A status of -1 only adds an error line to the report; the job still copies
		        // whatever results exist and completes.
		        if (profileActions.getStatus() == -1)
		        {
		        	// error occurred during spCollect
		        	_data.WREPORT("\nError detected while performing CAPTURE process on this storage system!\n ",true);
		        }
		        
	    	}

	    	// populate CAPData with the path to the standard configuration files
	        _data.setSPCollects(profileActions.getFilesVector());
	        _data.setBadHosts(profileActions.getBadHosts());
	        _data.setBadSwitches(profileActions.getBadSwitches());
	    }
	    return true;
	    
	}
	public IAbstractJob performInitialization()
	{
		if (_data.isSupportedVersion() == false)
		{
			_data.showSpNotSupportedWarning();
			return null;
		}
       // The collection flags are set on a new CapProfile built from the wizard's profile.
       CapProfile profile = new CapProfile(_data.getProfile());
       profile.setCollectSpc(true);
       profile.setInitFromProfile(true);
       profile.setLimitControl(true);

       
       // The UI owner must be a CapMainReport, or this cast throws ClassCastException.
       CapMainReport main = (CapMainReport) _data.getUiOwner();

       profileActions = new CapProfileActions(main);
       profileActions.setDisplayGUI(false);
       profileActions.setLogInterface(_data.getLogger());
       profileActions.startActionOnProfile(profile);
       return null;
	}
}
