/*
 * Lists the files held on each storage processor and records their names for later jobs.
 * isProcessComplete runs "managefiles -list" against SP A and then SP B through one FactoryCliCmd.
 * It passes each output to _processManageFilesOutput and stores the list left in _manageFilesList
 * as that SP's list in the shared job data. Because the parser resets the field to null first, a
 * result parsed for SP A can never be stored as SP B's list.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 
 * <p>
 * Title: ManageFiles
 * </p>
 * <p>
 * Description: This job retrieves the data from the ManageFiles list
 * </p>
 */

public class ManageFileJob extends FactoryJobAdapter
 {

    private final static String JOB_DESCRIPTION="ManageFiles";
    /**
     * Holds the result of the latest parse. It is null when the output had fewer than two lines;
     * otherwise it is a new list, so the SP A and SP B lists are separate objects.
     */
    ArrayList<String> _manageFilesList= null;
    private final static String[] CMD_MANAGEFILES_LIST = {"managefiles","-list"};

   @Override 
   public String getDescription(){
      return JOB_DESCRIPTION;
   }

   @Override
   public long getExpectedDuration() {
      return 5000L;
   }

    @Override 
    public boolean isProcessComplete() throws Exception 
    {

        _rscMgr=_data.getRscMgr();
        String ipa = _data.getSpAIp();
        String ipb = _data.getSpBIp();

        _data.println("\n********************************************************************************\n");
        _data.println("** Retrieving the files from SPA and SPB of Storage System **\n");
        _data.println("********************************************************************************\n");

        FactoryCliCmd cmd =new FactoryCliCmd(_data.getUI(),_data.getProfile(),this);

        // An SP with a null address is skipped, and a failed command leaves that SP's stored list
        // unchanged.
        if (ipa != null && cmd.exec(ipa,CMD_MANAGEFILES_LIST))
            {
                _processManageFilesOutput(cmd.getOutput());

                if(_manageFilesList!=null)
                _data.setSPAManageFiles(_manageFilesList);
            }
        if (ipb != null && cmd.exec(ipb,CMD_MANAGEFILES_LIST))
            {
                _processManageFilesOutput(cmd.getOutput());

                if(_manageFilesList!=null)
                _data.setSPBManageFiles(_manageFilesList);
            }
        return true;
    }

  /*
   Parameters: output of the managefiles -list command

   Information/Description: Skips the header line and stores the file name
   (fifth column) of each remaining line in _manageFilesList.
  */
  protected void _processManageFilesOutput(String output) throws Exception 
  {
         _manageFilesList=null;
         String[] values= splitOutput(output);
        if(values.length<2)
            return;

       ArrayList <String> linesVector = new ArrayList <String>();

       // The loop starts at index 1, so the header line never becomes a file entry.
       for (int i=1;i<values.length ;i++ )  {
            if(values.length>0)
                linesVector.add(values[i]);
       }

       _manageFilesList=new ArrayList<String>();

       int size=linesVector.size();

       for(int i=0;i<size;i++)
        {
            String tempString=linesVector.get(i);
            // Each line is split on runs of whitespace, and the fifth field (index 4) is kept as
            // the file name.
            String []tempValues=tempString.split("\\s+");
            _manageFilesList.add(tempValues[4]);
        }
   }

    public static String[] splitOutput(String output) 
     {
        // Splits on CRLF, CR or LF, so either line-ending style gives one entry per line;
        // Pattern.split drops trailing empty entries.
        String patternStr = "(?:(\r\n|\r|\n))";
        String[] lines=Pattern.compile(patternStr).split(output);
        return lines;
     }
    
}
