/*
 * Asks each storage processor to start an SPCollect by sending the same command to SP A and then
 * SP B, skipping any SP without an address. Command results are ignored, so the job completes once
 * both sends have been attempted.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

/**
 * <p>Title: StartSpCollect
 * <p>Description: This job initiates the SP Collection from the array.
 */

public class StartSpCollect extends FactoryJobAdapter
{
  private final static String JOB_DESCRIPTION="Starting SpCollect on the array";
  private static final String[] RUN_SPCOLLECT ={"spcollect","-messner"};

  @Override
  public String getDescription() { return JOB_DESCRIPTION; }

  @Override
  public long getExpectedDuration() { return 2000; }

  @Override
  public boolean isProcessComplete() throws Exception 
  {
    FactoryCliCmd cmd =new FactoryCliCmd(_data.getUI(),_data.getProfile(),this);
    String ip = _data.getSpAIp();
    if(ip != null && ip.length() > 0 )
      cmd.exec(ip,RUN_SPCOLLECT);

    ip = _data.getSpBIp();
    if(ip != null && ip.length() > 0 ) 
      cmd.exec(ip,RUN_SPCOLLECT);
    
    return true;
  }
}
