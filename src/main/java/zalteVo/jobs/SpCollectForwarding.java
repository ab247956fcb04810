/*
 * A job that uploads every file queued in the forwarding data to the FTP site, into the folder for
 * the case number, and adds the file list to the master log. isProcessComplete always returns
 * true, so the job ends after one check, whether or not the upload happened.
 */
package zalteVo.jobs;

import cap.ftp.FTP_Upload_Download;

import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

import java.io.File;

import zalteVo.RunSpCollectLogs;

public class SpCollectForwarding extends RecurringJobAdapter
{
    SpCollectForwardingData _data;
    
    public SpCollectForwarding(SpCollectForwardingData data)
    {
        _data = data;
    }
    
    public boolean isProcessComplete() throws Exception 
    {
        // Both a non-empty file list and a case number are required; otherwise each missing
        // condition is printed on its own line.
        if(_data.getFiles().size() > 0 && _data.getCaseNumber() != null )
        {
            File[] files = new File[_data.getFiles().size()];
            String s = "Uploading to "+_data.getSite().getSiteName()+" files: ";
            
            _data.getFiles().toArray(files);
            for(int x=0; x <  files.length; x++)
            {
                s += "\n\t"+files[x].getAbsolutePath();
            }
            RunSpCollectLogs.getInstance().addToMasterLog(s,false);
            FTP_Upload_Download.uploadFTP(files, _data.getSite(), _data.getCaseNumber());
        }
        else
        {
            if(_data.getCaseNumber() == null){
                System.out.println("Can not forward without specifying a caseNumber directory");
            }
            if(_data.getFiles().size() == 0){
                System.out.println("No files to forward");
            }
        }
        
        return true;
    }

}
