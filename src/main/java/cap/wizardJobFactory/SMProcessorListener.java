/*
 * Turns job-processor events into progress on two Swing progress bars: a total bar that counts
 * steps across every processor that starts, and an optional detail bar that shows the current
 * step's remaining time. Start events add each processor's job count to the total. Child updates
 * carrying a job start advance the step counter, and those carrying a job update show estimated
 * minutes. Vetoable exception events holding a JobException terminate that job with its message.
 * Counters are never reset, so one instance serves one run.
 */
package cap.wizardJobFactory;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobException;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobChildUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableExceptionEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import javax.swing.JProgressBar;

/**
 * SMProcessorListener
 */
public class SMProcessorListener implements ISVCEventListener
{
    //counters for tracking progress
    private int _maximumNumberOfJobs = 0;
    private long _expectedDuration = 0;
    /**
     * Incremented before display, so the first started step shows as 1; it only increases.
     */
    private int _currentJobIdx = 0;

    //ui objects for tracking progress
    protected JProgressBar _totalPGBar;
    /**
     * May be null, and every use of the detail bar checks for that; the total bar is used without
     * a check.
     */
    protected JProgressBar _pgBar;
    
    /**
     * Constructor
     */
    public SMProcessorListener(
        JProgressBar totalPGBar,
        JProgressBar pgBar)
    {
        _totalPGBar = totalPGBar;
        _pgBar = pgBar;
    }

    /**
     * Method eventOccurred
     * @see ISVCEventListener#eventOccurred(SVCEvent)
     */
    public void eventOccurred(SVCEvent event)
    {
        // processor end/start events reset or set up progress monitoring
        if (event instanceof JobProcessorEndEvent)
        {
            // A processor end only touches the detail bar; the totals are kept so later processors
            // keep counting.
            _jobProcessorEnd();
        }
        else if (event instanceof JobProcessorStartEvent)
        {
            _jobProcessorStart((JobProcessorStartEvent) event);
        }
        else if (event instanceof JobChildUpdateEvent)
        {
            JobChildUpdateEvent je = (JobChildUpdateEvent) event;
            // Only the first related object is inspected; types other than job start and job
            // update are ignored.
            Object obj = event.getRelatedObject(0);

            if (obj != null)
            {
                // processor updates relate to jobs starting. Use the
                // job states to update the current progress bar
                if (obj instanceof JobStartEvent)
                {
                    _jobStart((JobStartEvent) obj);
                }
                else if (obj instanceof JobUpdateEvent)
                {
                    _jobUpdate((JobUpdateEvent) obj);
                }
            }
        }
        
        	else if (event instanceof JobVetoableEvent)
            {        
            	JobVetoableEvent je = (JobVetoableEvent) event;

            	// vetoable type 3: job exception event
            	if ( je.getVetoableType() == 3 ) {
                    // The job is terminated and the event marked handled only when the first
                    // related object is a JobVetoableExceptionEvent whose own first related object
                    // is a JobException; otherwise nothing happens.
                    Object obj = je.getRelatedObject(0);
                    if ( obj != null && obj instanceof JobVetoableExceptionEvent ) {
	            		JobVetoableExceptionEvent jee = (JobVetoableExceptionEvent) obj;
        	            IAbstractJob job = jee.getJob();
	                    Object eObj = jee.getRelatedObject(0);
                    	if ( eObj != null && eObj instanceof JobException) {
	                    	JobException e = (JobException) eObj;
	                    	// terminate the job with a message only
	                    	job.terminate(e.getMessage());	                    	
	                    	jee.setIsHandled(true);
                    	}
                    }		 
            	}            	
            }

    }


    /**
     * Job counts from every start event accumulate: a processor with 12 jobs followed by one with
     * 8 makes the total bar's maximum 20.
     */
    protected synchronized void _jobProcessorStart(JobProcessorStartEvent je)
    {
        int maxNumberOfJobs = je.getJobCount();
        long expectedDuration = je.getExpectedDuration();

        // reset if this is first time in
        if (_maximumNumberOfJobs == 0)
        {
        	// Cleared only while no jobs have been counted yet, which is on the first start event,
        	// so later starts keep the bar's progress.
        	_totalPGBar.setValue(0);
        }


        //accumulate the number of jobs and the
        // total estimated duration
        _maximumNumberOfJobs += maxNumberOfJobs;
        _expectedDuration += expectedDuration;

        _totalPGBar.setMinimum(0);
    	// The maximum grows with each start while the bar's value keeps its position.
    	_totalPGBar.setMaximum(_maximumNumberOfJobs);
        if ( _pgBar != null) {
        	_pgBar.setString("");
        }

    }

    protected synchronized void _jobProcessorEnd()
    {
        //lower bar messages
        if (null != _pgBar)
        {
            _pgBar.setString("");
            _pgBar.setIndeterminate(true);
        }
    }

    //update the progress bar
    protected synchronized void _jobStart(JobStartEvent je)
    {
        //get the job name
        IAbstractJob job = je.getJob();
        je.getJobsRemaining();
        String msg = job.getDescription();

        //set the progress and message
        _totalPGBar.setValue(++_currentJobIdx);
        // Example: the fifth started step out of 20 shows its description followed by (5/20
        // steps).
        _totalPGBar.setString(msg +
        	"  (" + _currentJobIdx + "/" + _maximumNumberOfJobs + " steps)");           	

        if (_pgBar != null)
        {
            _pgBar.setString("");
            // The detail bar stays indeterminate until a job update for this step supplies a time
            // estimate.
            _pgBar.setIndeterminate(true);
        }
    }

    protected synchronized void _jobUpdate(JobUpdateEvent je)
    {
        IAbstractJob job = je.getJob();

        // Without a detail bar or a job, the update is ignored.
        if ((_pgBar != null) && (job != null))
        {
            _pgBar.setIndeterminate(false);

            String msg = job.getDescription();
            // The expected duration is treated as milliseconds: 150000 gives t = 150 seconds, and
            // 150 / 60 = 2.5, rounded up to 3 minutes. abs makes a negative estimate show as
            // positive minutes.
            int t = (int) (job.getExpectedDuration() / 1000L);
            int min = (int) Math.ceil(Math.abs(t) / 60.0);

            String tMsg = msg + "    Approx time remaining: " + min + " minutes";
            _pgBar.setString(tMsg);
        }
    }

}
