/*
 * Finds, for each storage processor, the newest SPCollect file time among the names stored by the
 * file-listing job. It records that time as the SP's latest SPCollect time. isProcessComplete
 * handles SP A and then SP B, calling _latestSPCollectFileTime for each non-empty list. Both lists
 * must be non-null in the job data before this runs.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.util.ArrayList;
import java.util.Date;

/**
 * <p>Title: RetrieveRecentSPCollectTime</p>
 * <p>Description: This job finds out the recent SPCollect File time.</p>
 */
public class RetrieveRecentSPCollectTime extends FactoryJobAdapter
{

  private final static String JOB_DESCRIPTION="Retrieve Recent SPCollect Time";
  
  @Override
  public String getDescription()
  {
    return JOB_DESCRIPTION;
  }

  @Override
  public long getExpectedDuration() { return 5000; }

  @Override
  public boolean isProcessComplete() throws Exception 
  {
    ArrayList spaManageFiles =_data.getSPAManageFiles();
    ArrayList spbManageFiles =_data.getSPBManageFiles();
    // An empty list prints no banner and leaves any stored SP A time untouched.
    if (spaManageFiles.size() > 0)
    {
      _data.println("\n********************************************************************************\n");
      _data.println("** Retrieving the latest time of SPcollect file from SPA of Storage System **\n");
      _data.println("********************************************************************************\n");
      Date spaSPCollectTime= _latestSPCollectFileTime(spaManageFiles);
      // Null means no SPCollect name was in the list, so nothing is stored for SP A.
      if (spaSPCollectTime != null)
        _data.setLatestSPASPCollectTime(spaSPCollectTime);
    }
    
    if (spbManageFiles.size() > 0)
    {
      _data.println("\n********************************************************************************\n");
      _data.println("** Retrieving the latest time of SPcollect file from SPB of Storage System **\n");
      _data.println("********************************************************************************\n");
      Date spbSPCollectTime = _latestSPCollectFileTime(spbManageFiles);
      if (spbSPCollectTime != null)
        _data.setLatestSPBSPCollectTime(spbSPCollectTime);
    }
    return true;
  }
  
  /**
   * Keeps the Date with the largest millisecond value, and on a tie the first one seen. For
   * example, files at 1000 ms and 5000 ms give the 5000 ms Date. Because the running maximum
   * starts at 0, a time at or before the epoch is never chosen, and the method then returns null.
   */
  private Date _latestSPCollectFileTime (ArrayList <String> managFileList)
  {
    long latestSPCollectTimeinMillis = 0;
    Date latestSPCollectTime = null;
    for (int i=0; i<managFileList.size(); i++)
    {
      String fileName = managFileList.get(i);
      if(ZipProcess.isSpCollect(fileName))
      {
        Date spCollectFileTime = utils.getSPCollectTime(fileName);
        long dateArrayFileTime = spCollectFileTime.getTime();
        if(dateArrayFileTime > latestSPCollectTimeinMillis)
        {
          latestSPCollectTime = spCollectFileTime;
          latestSPCollectTimeinMillis = dateArrayFileTime;
        }
      }
    }
    return latestSPCollectTime;
  }
}
