/*
 * A job that builds a CAP object from the collected SPCollect files. A static lock lets only one
 * instance, across all jobs, run the build at a time. When the lock is taken, isProcessComplete
 * returns false. Otherwise it loads the files, or uses an empty CapObject if there are none, and
 * generates the CAP. It then adds the XML report to the file vector, records the report as the XML
 * log, queues the files for forwarding and returns true. It always releases the lock and writes
 * the log at the end.
 */
package zalteVo.jobs;

import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.utility.SimpleLock;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

import java.io.File;
import java.util.Vector;

public class SpCollectParse extends RecurringJobAdapter 
{
    private static final String JOB_DESCRIPTION = "Loading files info CAP";
    private static final String RLS_REPORT_LOG = "RlsReportLog.txt";
    
    // only one parse job may build a CAP object at a time
    private static SimpleLock capGenerateLock = new SimpleLock();
    
    protected SpCollectData _data = null;
    
    public SpCollectParse(SpCollectData data)
    {
        _data = data;
    }
    
    public String getDescription()
    {
    	return JOB_DESCRIPTION;
    }
     
    public long getExpectedDuration()
    {
    	return 16000;
    }

    public IAbstractJob performInitialization() 
    {
        return null;
    }
    
    public boolean isProcessComplete() throws Exception
    {
        // another job holds the lock; try again later
        if(!capGenerateLock.swap(this))
            return false;
        
        try
        {
            _data.log("File Processing started.");
            
            CapObject capObject = null;
            Vector filesVector = _data.getSPCollects();
            
            // A null vector is replaced by an empty one stored in the shared data, so the later
            // add and addFileToForward work on the same object.
            if(filesVector == null)
                _data.setSPCollects(filesVector = new Vector());
            
            if(filesVector.size() > 0)
            {
                try
                {
                    File[] spFiles = new File[filesVector.size()];
                    filesVector.toArray(spFiles);
                    
                    String fileList = "";
                    for(int x=0; x < spFiles.length; x++)
                    {
                        File f = spFiles[x];
                        if(f != null)
                            fileList += System.getProperty("line.separator")+"\t"+f.getAbsolutePath();
                    }
                    
                    _data.log("Processing Files:"+fileList);
                    capObject = CapObject.factory(spFiles, null, null);
                }
                catch(Exception e)
                {
                    // If the factory throws, capObject stays null, so the getCap call below throws
                    // and the outer catch logs it and returns true.
                    _data.log("\tUnabled to load SPCollect files.");
                    _data.log(e);
                }
            }
            else
            {
                // With no files, an empty CapObject is used so that a report is still generated
                // and forwarded.
                capObject = new CapObject();
            }
            
            _data.log("Generating CAP object");
            capObject.getCap();
            
            _data.log("Generating CAP XML report file");
            // The XML file is added to the shared vector itself, so addFileToForward sends it
            // along with the collected files.
            filesVector.add(capObject.getXml());
            _data.setXMLLog(capObject.getXml());
            _data.addFileToForward();
        }
        catch(Exception e)
        {
            _data.log(e);
            return true;
        }
        finally
        {
            // Runs on every exit, including after an exception, so the lock is always released and
            // the log is always written.
            capGenerateLock.clear();
            _data.log("File processing completed.");
            _data.writeLog(SpCollectData.LOG_NAME);
        }
        return true;
    }
}
