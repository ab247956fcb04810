/*
 * Captures hosts and switches through a private job queue. A static SimpleLock shared by all
 * instances gates the actual work. performInitialization creates the queue only when the profile
 * asks for hosts or switches. The queue first runs a locker job that polls until swap succeeds;
 * the locker then adds a worker job that starts the profile action, polls until it ends, clears
 * the lock and copies the bad hosts and switches into the job data. The outer isProcessComplete
 * follows the queue's termination, or returns true at once when no queue was created.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.CapMainReport;
import cap.profiles.CapProfileActions;
import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.SimpleLock;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;

public class SpHostSwitchNoWizard extends FactoryJobAdapter
{
    private JobProcessor myQueue = null;
	/**
	 * Static, so every instance of this class in the class loader contends for the same lock; the
	 * locker sets it and the worker clears it.
	 */
	private static SimpleLock spHostSwitchBusy = new SimpleLock();
	private CapProfileActions profileActions = null;
	private final static String JOB_DESCRIPTION = "Capturing hosts and switches";

	public String getDescription(){return JOB_DESCRIPTION;}
    /**
     * 1 × 90 × 1000 gives a fixed estimate of 90,000.
     */
    public long getExpectedDuration() { return 1 * 90 * 1000; }
	public long getDelay() { return _data.getReportCheck(); }

	public boolean isProcessComplete() throws Exception
	{
	    if (myQueue != null)
	    {
	        return myQueue.isTerminated();
	    }
	    return true;
	}
	
	public IAbstractJob performInitialization()
	{
       CapProfile profile = _data.getProfile();
       if (profile.isCollectSwitches() || profile.isCollectHosts())
       {
           // The queue is named after the wizard plus this class and is built with the enclosing
           // job's _factory.
           myQueue = new JobProcessor(_data.getWizardName() + "_SpHostSwitchNoWizard", _factory);
           myQueue.add(new SpHostSwitchLocker(this));
           myQueue.start();
       }
       return null;
	}
	
    /**
     * Waits until the shared host/switch lock is acquired, then queues the worker.
     */
    private class SpHostSwitchLocker extends FactoryJobAdapter
    {
    	private SpHostSwitchNoWizard parent;
    	public SpHostSwitchLocker(SpHostSwitchNoWizard parent) 
    	{
    		super(parent);
        this.parent = parent;
    	}
    	public boolean isProcessComplete() throws Exception
    	{
    		// Returns false, keeping the locker pending, until swap accepts parent; only then is
    		// the worker queued.
    		if (!spHostSwitchBusy.swap(parent)) 
    			return false;
    		else
    		{
    			myQueue.add(new SpHostSwitchWorker(parent));
    			return true;
    		}
    	}
    }

    private class SpHostSwitchWorker extends FactoryJobAdapter
    {	
    	public SpHostSwitchWorker(SpHostSwitchNoWizard parent)   {
    		super(parent);
    	}
    	public boolean isProcessComplete() throws Exception
    	{
    		// profileActions is the outer class's field, assigned in the worker's own
    		// performInitialization.
    		if (profileActions != null && !profileActions.isTerminated())
    			return false;
    		// The lock is released before the results are copied.
    		spHostSwitchBusy.clear();
    		_data.setBadHosts(profileActions.getBadHosts());
    		_data.setBadSwitches(profileActions.getBadSwitches());
    		return true;
    	}
    	
      public IAbstractJob performInitialization()
    	{
        CapProfile profile = new CapProfile(_data.getProfile());
        // SP collection is switched off here so only hosts and switches are gathered; unlike
        // SpCollectAndMonitor, setDisplayGUI is not called.
        profile.setCollectSpc(false);
        profile.setInitFromProfile(true);
        profile.setLimitControl(true);
 
        CapMainReport main = (CapMainReport) _data.getUiOwner();
        profileActions = new CapProfileActions(main);

        profileActions.setLogInterface(_data.getLogger());
        profileActions.startActionOnProfile(profile);
        return null;
    	}
    }
}
