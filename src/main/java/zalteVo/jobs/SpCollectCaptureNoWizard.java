/*
 * A recurring job that runs an SPCollect without a wizard. performInitialization starts a
 * CapSpcCollector and listens to its events. The end event hands the collected file vector to the
 * shared SpCollectData and marks the job done. Error events are written to that data's log.
 * isProcessComplete reports the done flag. The logger methods have empty bodies, so messages the
 * collector sends to this object are dropped.
 */
package zalteVo.jobs;

import com.emc.clariion.collectors.spcollect.CapSpcCollector;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.ILogger;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.util.Vector;

/**
 * Runs SPCollect through CapSpcCollector without a wizard.
 * The collected files are handed to the SpCollectData that is passed between
 * all jobs.
 */
public class SpCollectCaptureNoWizard extends RecurringJobAdapter implements ILogger
{
    private static final String JOB_DESCRIPTION = "Using Capture Wizard to run SPCollects";
    
    private SpCollectData _data = null;
    
    //estimate of how many milliseconds this takes to run
    private long _expectedDuration = CAP_Settings.getSpCollectEstimatedDuration();
   

    /**
     * Written by the collector's listener and read by isProcessComplete; volatile makes the write
     * visible if these run on different threads.
     */
    private volatile boolean _isDone = false;
    
    public SpCollectCaptureNoWizard(SpCollectData data)
    {
        _data = data;
    }
    
    public String getDescription() 
    {
    	return JOB_DESCRIPTION;
    }
    
    public long getExpectedDuration() 
    {
    	return _expectedDuration;
    }
    
    public long getDelay() 
    {
    	// Uses the check interval from the shared params, so setSpCollectParams must have been
    	// called before this is asked.
    	return _data.getSpCollectParams().getCheckInterval();
    }
    
    public void log(Exception e) {
    	
    }
    
    public void log(Throwable t) {

    }
    
    public void log(String s) {
    	
    }
    
    public IAbstractJob performInitialization() 
    {
    	_data.log("SPCollect generation started.");
        // Read again at start so that a change to the setting made after construction is used.
        _expectedDuration = CAP_Settings.getSpCollectEstimatedDuration();
        SpCollectParams params = _data.getSpCollectParams();
        
        CapSpcCollector collector = new CapSpcCollector(params,this);
        collector.addEventListener(
                new ISVCEventListener()
                {
                    public void eventOccurred(SVCEvent event) 
                    {
                        // Only the end event sets the done flag; an error event just logs, so the
                        // job stays incomplete until an end event arrives.
                        if(event instanceof JobProcessorEndEvent)
                        {
                            //give the vector of collected files to the shared data
                            _data.setSPCollects((Vector)event.getNamedObject(
                                    "CapSpCollector.Files"));
                            
                            _isDone = true;
                        }
                        else if(event instanceof JobErrorEvent)
                        {
                            _data.log(((JobErrorEvent)event).getReportMsg());
                        }
                    }
                });
        collector.start();
        
        return null;
    }
    
    public boolean isProcessComplete() throws Exception 
    {
    	return _isDone;
    }
    
}
