/*
 * Downloads, from each storage processor, the SPCollect file whose timestamp equals the download
 * time recorded for that SP, and hands the downloaded files to later jobs. For SP A and then SP B
 * it reads the file-name list stored by the listing job and the recorded time. It picks the
 * matching name with _matchedSPCollectFile, deletes any local copy, and runs "managefiles
 * -retrieve" into the array files directory. Each matched file goes into one vector, which is
 * passed to setSPCollects at the end. The name lists must already be non-null in the job data.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.JobException;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * <p>Title: RetrieveRecentSPCollectFile</p>
 * <p>Description: This job downloads, from each SP, the SPCollect file whose
 *  time matches the recorded SPCollect download time</p>
 */

public class RetrieveRecentSPCollectFile extends FactoryJobAdapter
{

  private final static String JOB_DESCRIPTION="Retrieving Recent SPCollect File";
  
  @Override
  public String getDescription()
  {
    return JOB_DESCRIPTION;
  }

  @Override
  public long getExpectedDuration(){ return 5000; }
  
  @Override
  public boolean isProcessComplete() throws Exception 
  {
    // Capacity of two, since at most one file is added per SP.
    Vector <File> downloadedFiles = new Vector<File>(2);
    
    ArrayList <String> spaManageFilesList = _data.getSPAManageFiles();
    Date spaDownloadSPCollectTime =_data.getDownloadSPASPCollectTime();
    
    // Without a recorded download time the whole SP A step is skipped; the list must be non-null
    // because size() is called on it.
    if ((spaManageFilesList.size() > 0) && (spaDownloadSPCollectTime != null))
    {
      String spaSPCollectFilename = 
        _matchedSPCollectFile (spaManageFilesList, spaDownloadSPCollectTime);
      
      _data.println("\n********************************************************************************\n");
      _data.println("** Retrieving the matched timing SPcollect file from SPA of Storage System **\n");
      _data.println("********************************************************************************\n");

      // When no name matches, nothing is fetched for SP A, although the banner above has already
      // been printed.
      if (spaSPCollectFilename != null)
      {
        //  exec managefiles command, and for the output get files from SPA
        FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(),
                                              this);

        String workingDir= _data.getArrayFilesDirectory().getPath();
        File recentSPASPCollectFile=new File(workingDir,spaSPCollectFilename);

        // Removes any earlier copy before the retrieval, so a file of the same name from a
        // previous run is not left in the working directory.
        if (recentSPASPCollectFile.exists())
            recentSPASPCollectFile.delete();

        String []manageFileSPA={"managefiles","-retrieve","-path",workingDir,"-file",spaSPCollectFilename,"-o"};

        String ip = _data.getSpAIp();
        if (ip != null && ip.length()>0 )
        {
          // A failed retrieval aborts the job with a JobException naming the file, so
          // setSPCollects is never reached.
          if (!cmd.exec(ip,manageFileSPA))
            throw new JobException("Error in downloading the file or file not found: "+spaSPCollectFilename);
        }
        // The file is added whenever a name matched, whether or not a command ran for an empty
        // address.
        downloadedFiles.add(recentSPASPCollectFile);
      }
    }

    ArrayList <String> spbManageFilesList = _data.getSPBManageFiles();
    Date spbDownloadSPCollectTime =_data.getDownloadSPBSPCollectTime();
    // Same steps as for SP A, using SP B's list, recorded time and address.
    if ((spbManageFilesList.size() > 0) && (spbDownloadSPCollectTime != null))
    {
      String spbSPCollectFilename = 
        _matchedSPCollectFile (spbManageFilesList, spbDownloadSPCollectTime);
      
      _data.println("\n********************************************************************************\n");
      _data.println("** Retrieving the matched timing SPcollect file from SPB of Storage System **\n");
      _data.println("********************************************************************************\n");
      
      if (spbSPCollectFilename != null)
      {
        FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(),
                                                this);

        String workingDir = _data.getArrayFilesDirectory().getPath();
        File recentSPBSPCollectFile = new File(workingDir,spbSPCollectFilename);

        if (recentSPBSPCollectFile.exists())
            recentSPBSPCollectFile.delete();

        String []manageFileSPB = {"managefiles","-retrieve","-path",workingDir,
                                  "-file",spbSPCollectFilename,"-o"};
        
        String ip = _data.getSpBIp();
        if (ip != null && ip.length()>0 )
        {
          if (!cmd.exec(ip,manageFileSPB))
            throw new JobException("Error in downloading the file or file not found: " +
                                   spbSPCollectFilename);
        }
        downloadedFiles.add(recentSPBSPCollectFile);
      }
    }
    // The vector is stored even when empty, so zero, one or two files reach the loading step.
    _data.setSPCollects(downloadedFiles);
    return true;
  }
  
  /**
   * Returns the first name, in list order, that ZipProcess.isSpCollect accepts and whose parsed
   * time equals the given Date exactly, to the millisecond. Returns null when no name matches.
   * Names that are rejected are skipped before any parsing.
   */
  private String _matchedSPCollectFile (ArrayList <String> managFileList, 
                                        Date downloadSPCollectTime)
  {
    for (int i=0; i<managFileList.size(); i++)
    {
      String fileName = managFileList.get(i);
      if(ZipProcess.isSpCollect(fileName))
      {
        Date spCollectTime = utils.getSPCollectTime(fileName);
        if(spCollectTime.equals(downloadSPCollectTime))
          return fileName;
      }
    }
        return null;
  }
}
