/*
 * Runs an SPCollect capture through CapSpcCollector and reports the job complete once the
 * collector announces its end. performInitialization builds and starts the collector with the
 * profile from the job data and registers a listener. On the end event, the listener passes the
 * collected file vectors to onCompletion, which stores them and sets _isDone. isProcessComplete
 * returns that flag when polled at the interval from getDelay. An error event given to this job
 * terminates a collector that is still running.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.collectors.spcollect.CapSpcCollector;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.ILogger;
import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.util.Vector;

/**
 * This class will begin the SPCollect Process and wait for the data to be
 * captured from the array. It reports completion once the collector
 * signals that it has finished.
 */
public class  SpCollectNoWizard extends FactoryJobAdapter implements ILogger
{
  private CapSpcCollector _collector=null;

    //  Job Constants
  private final static String JOB_DESCRIPTION="Using Capture Wizard to run SPCollects";

  private long             _expectedDuration = CAP_Settings.getSpCollectEstimatedDuration();
  /**
   * volatile because it is written from the collector's listener and read by isProcessComplete.
   */
  private volatile boolean _isDone=false;

    private synchronized void onCompletion(Vector files, Vector realFiles) 
    {
        _data.setSPCollects(files);
        _data.setCurrentSPcollects(realFiles);
        // Clearing the reference tells _handleErrorEvent that no collector remains to terminate.
        _collector=null;
        _isDone=true;
    }


  @Override
  public String getDescription(){ return JOB_DESCRIPTION; }

  @Override
  public long getExpectedDuration() { return _expectedDuration; }

  @Override
  public long getDelay(){return _data.getReportCheck();}

  @Override
  public IAbstractJob performInitialization()
  {
    // Read again here, so the duration reflects the setting at run time and not only at
    // construction.
    _expectedDuration = CAP_Settings.getSpCollectEstimatedDuration();

    SpCollectParams params = _data.getProfile();

    _collector=new CapSpcCollector(params,this);

    _collector.addEventListener(new ISVCEventListener() {
        public void eventOccurred(SVCEvent event) {
            if (event instanceof JobProcessorEndEvent) 
            {
                onCompletion((Vector)event.getNamedObject("CapSpCollector.Files"), (Vector)event.getNamedObject("CapSpCollector.RealFiles") );
            }
            else if (event instanceof JobErrorEvent) 
                ((JobErrorEvent) event).report();
        }
   });
   _collector.start();
 
   // Returns null; the end of the capture is detected later by polling isProcessComplete.
   return null;
  }

  @Override
  public boolean isProcessComplete()  throws Exception
  {
    return _isDone;
  }
 
    /**
     * These ILogger methods are used by the collector: messages go to the job output, and
     * exceptions and throwables go to Logger.
     */
    public void log(String logMsg)
    {
        _data.println(logMsg);
    }
    public void log(Exception e)
    {
        Logger.report(e);
    }
    public void log(java.lang.Throwable t)
    {
        Logger.report(t);
    }
  @Override
  protected void _handleErrorEvent(JobErrorEvent evt)
  {
    // Copied to a local, so the null check and terminate use the same reference even if
    // onCompletion clears the field in between.
    CapSpcCollector collector=_collector;
    if(collector!=null)
        collector.terminate(evt.getReportMsg());
    
    super._handleErrorEvent(evt);
  }
}
