/*
 * Shared state passed between the SPCollect jobs: the collect parameters, the collected file
 * vector and the forwarding data. The log helpers write to RunSpCollectLogs entries keyed by a log
 * name and the params' output path. Because of this, params must be set before any of them runs.
 * addFileToForward adds the current file vector to the forwarding data.
 */
package zalteVo.jobs;

import com.emc.clariion.config.SpCollectParams;

import java.io.File;
import java.util.Vector;

import zalteVo.RunSpCollectLogs;

public class SpCollectData
{
    public static final String LOG_NAME = "log.txt";
    public static final String CAPTURE_LOG_NAME = "captureOutput.txt";
    
    private SpCollectParams _params;
    private Vector _spCollects;
    
    private RunSpCollectLogs _logs = RunSpCollectLogs.getInstance();
    
    private SpCollectForwardingData _forwardingData;

    
    /**
     * Constructor
     */
    public SpCollectData(SpCollectForwardingData forwardingData)
    {
        _forwardingData = forwardingData;
    }

    public void setSpCollectParams(SpCollectParams params)
    {
        _params = params;
    }
    
    public SpCollectParams getSpCollectParams()
    {
        return _params;
    }
    
    public void setSPCollects(Vector spCollects)
    {
        _spCollects = spCollects;
    }
    
    public Vector getSPCollects()
    {
        return _spCollects;
    }
    
    public void addFileToForward()
    {
        // Needs a vector from setSPCollects first; SpCollectParse ensures one exists before it
        // calls this.
        _forwardingData.addFiles(_spCollects);
    }

    protected void logCapture(String msg)
    {
        _logs.addLogEvent(CAPTURE_LOG_NAME, _params.getOutputPath(), msg);
    }
    
    protected void setXMLLog(File log)
    {
        _logs.getLog(LOG_NAME,_params.getOutputPath()).setReport(log);
    }
    
    protected void log(String msg)
    {
        _logs.addLogEvent(LOG_NAME, _params.getOutputPath(), msg);
    }
    
    public void writeLog(String log)
    {
        // The log is found by name and output path, renamed after the params' name, and then
        // written out as a file.
        RunSpCollectLogs.Log l = _logs.getLog(log,_params.getOutputPath());
        l.setName(_params.getName());
        _logs.generateLogFile(l);
    }
    
    protected void log(Exception e)
    {
        log("Error: Exception encountered\n"+e.getMessage());
    }
}
