package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.utility.utils;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

/**
 * <p>Title: InitializeJob</p>
 * <p>Description: 
 * 
 * This class will be the runtime initialization job for the Healthcheck Project.
 * </p>
 */

public class InitializeJob extends FactoryJobAdapter
{
  private final static String JOB_DESCRIPTION="Recording collection start time";
  @Override
  public String getDescription()
  { return JOB_DESCRIPTION; }
  
  @Override
  public boolean isProcessComplete()  throws Exception
  {
    // Runs once and always reports completion. It writes the start time, then each SP address only
    // when that address is non-null and non-empty.
    _data.println("Start Time: " + utils.getDateTime(_data.getStartTime()));
    //    Print out any SP addresses we may have used during the CAP initialization.
    String sp =_data.getSpAIp();
    if (sp != null && sp.length()> 0)
      _data.println("SPA IP:     " + sp);
    sp =_data.getSpBIp();
    if (sp != null && sp.length()> 0)
      _data.println("SPB IP:     " + sp);
    
    return true;
  }
}
