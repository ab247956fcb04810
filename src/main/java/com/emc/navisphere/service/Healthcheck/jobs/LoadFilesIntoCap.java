package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.capdata.CapHaReport;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.SimpleLock;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.service.Healthcheck.HCKBackendData;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>Title: LoadFilesIntoCap</p>
 * <p>Description: This process is responsible for taking the retrieved
 * SPCollect files and loading them into CAP as well as adding the 
 * HostHaReport and RlsReportLog information in if it exists.</p>
 */
public class LoadFilesIntoCap extends FactoryJobAdapter {

  private final static String JOB_DESCRIPTION="Loading files info CAP";

  
  @Override
  public String getDescription(){ return JOB_DESCRIPTION; }

//  Synchronization
  private static SimpleLock capGenerateLock = new SimpleLock();
  
 /**
  * <p>Method: getExpectedDuration - This value is just a hard coded value
  * currently. must be adjusted if the object is slower/faster</p>
  */
  @Override
  public long getExpectedDuration()
  { return 16000; }


 /**
  * <p>Method: isProcessComplete -- This method simply loads the files
  * from the array into CAP for processing. This method is going to build
  * a CAP object based on the files found.</p>
  */
  @Override
  public boolean isProcessComplete() throws Exception
  {
    // The lock is static, so it is shared by every instance of this job. If it cannot be taken,
    // return not-complete rather than block.
    if(! capGenerateLock.swap(this))
      return  false;
    
    IConstructObject construct = 
      HCKBackendData.objectManageMent.getConstructor();
    try {
      CapObject capObject = null;
      // A null or empty SPCollect list is not an error. The CAP object is then built from an empty
      // CapObject plus whatever reports are found below.
      Vector filesVector = _data.getSPCollects();

      if(filesVector == null) {
        filesVector = new Vector();
      }

      if(filesVector.size() > 0) {
        try {
          File []spFiles = new File[filesVector.size()];
          filesVector.toArray(spFiles);
          // A failed load is logged and swallowed, so capObject stays null and is replaced by an
          // empty CapObject below.
          capObject = (CapObject) construct.constructObject(spFiles);
        } catch(Exception e) {
          Logger.report("\t> Unable to load SPCollect files.");
          Logger.report(e);
        }
      }

      if(capObject == null)
        capObject = new CapObject();

          // Older revisions: add the RLS report data if the FBI process ran
      if(_data.getRevision() < 0x10 && _data.getFbiRunProcess()) {
        File fbiReport = new File(_data.getArrayFilesDirectory(),
                                  RLS_REPORT_LOG);
        if(fbiReport.exists()) {
          Logger.report("Loading FBI Report...");
          CapObject.addFbiData(capObject, fbiReport);
        } else {
          Logger.report("FBI Report File could not be found (" +
                        fbiReport.getAbsolutePath() + ").");
        }
      }

          // Check for the HostHaReport file names
      ArrayList reportList = new ArrayList();
      File arrayReport = _data.getHaToolsReport();

      if(arrayReport != null)
        reportList.add(arrayReport);

      File []files = _data.getArrayFilesDirectory().listFiles();
      for (int i = 0; i < files.length; i++) 
        if (CapHaReport.isHostHaReport(files[i])) 
          reportList.add(files[i]);

      if (reportList.size() > 0) {
        File []reportFiles = new File[reportList.size()];
        reportList.toArray(reportFiles);
        CapObject.addHostHaReports(capObject, reportFiles);
      }

      File []report = new File[1];
      report[0] = new File(_data.getArrayFilesDirectory(), _data.getReportName());
      // The finish time must be set before the closing report line, which prints it. The report
      // file is attached to CAP only after that line is written.
      _data.setFinishTime();
      _data.WREPORT(".", false);
      _data.WREPORT(".", false);
      _data.WREPORT(_data.getWizardName() + " data capture completed successfully for " + _data.getSerial() + " on " + utils.getDateTime(_data.getFinishTime()), true);
      CapObject.addReports(capObject, report);
      _data.setGenericObject(capObject);

    } catch(Exception e) {
      _data.stopCleanup();
      Logger.report(e);
    }
    finally {
//  relieving lock
      capGenerateLock.clear();
    }
    return  true;
  }
  
  private static final String RLS_REPORT_LOG="RlsReportLog.txt";

}
