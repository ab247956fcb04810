package com.emc.clariion.NSTHealthcheck.jobs;

import com.emc.clariion.NSTHealthcheck.ErrorMappingConfiguration;
import com.emc.clariion.NSTHealthcheck.LogCollectResult;
import com.emc.clariion.NSTHealthcheck.jobFactory.FactoryJobAdapter;
import com.emc.clariion.config.CAP_Settings;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.gui.interfaces.ICUTConnectionService;
import com.emc.navisphere.service.svcframework.utility.MessageLogger;
import com.emc.clariion.utility.utils;
import com.emc.services.scopeservice.IFxScope;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.Timer;

/**
 * Monitors the Log Collection Process
 * 
 */
public class LogCollectNoWizard extends FactoryJobAdapter 
{
  // The command that runs collect_support_materials for -CCC
  private final String collectScriptCmd = "/nas/tools/collect_support_materials -CCC";
    
  // The command that runs collect_support_materials without CCC 
  private final String collectScriptCmdNoCCC = "/nas/tools/collect_support_materials";
  
  // The command used to check whether collect_support_materials is still running
  private final String scriptCompletionCmd = "ps -ef | grep collect_support_materials | grep -v grep";

  // The command used to get the name of the latest collector file
  String cmdFileToTransfer = "cd /nas/var/emcsupport/;ls -m1rt | tail -1";
  
  // The description of the job
  private static final String JOB_DESCRIPTION = "Using Capture Wizard to run Log Collects";

  // The estimated time the log collects will run for
  private long _expectedDuration = CAP_Settings.getSpCollectEstimatedDuration();
  
  // The time to allow the log collection to run for before setting the time out value
  private int _logCollectTimeOutWait = (int)CAP_Settings.getLogCollectTotalWait();
  
  // Constant to convert mins to milliseconds
  private static final int MINS_CONVERSION = 60000;
 
  // The name of the file found in the data directory used to spew
  private static final String COLLECT_FILE = "LogCollectStatus.txt";
  
  // The object that represents the log collection result
  private LogCollectResult _logCollectResult = null;
  
  // True if the log collection has ended
  private boolean _isDone = false;
  
  // The connection service
  private ICUTConnectionService _connectionService = null;
  
  // Used to map failures to their reason
  private static ErrorMappingConfiguration _errorMappingConfiguration = new ErrorMappingConfiguration();

  /** 
   * Message logger to log progress as the collect_support_materials is run.
   */
  private MessageLogger _messageLogger;

  /**
   * Core logger
   */
  private IFxCoreLogger _logger = null;

  /**
   * Returns the description of the job
   * 
   * @return the job description
   * @overrides
   */
  public String getDescription() 
  {
    return JOB_DESCRIPTION;
  }
  
  /**
   * Returns the estimate duration of the job
   * 
   * @return the estimated duration of the job
   * @overrides
   */
  public long getExpectedDuration() 
  {
    return _expectedDuration;
  }

  /**
   * Returns the delay as determined by the estimated amount of time between the
   * start of log collection and the call to isProcessComplete
   * 
   * @return the estimated delay before first call to getProcessComplete
   */
  public long getDelay() 
  {
    return _data.getReportCheck ();
  }
  
  /**
   * Performs the log collection
   * 
   * @return a null Job as no subsequent jobs need to be run by the wizard
   * @overrides
   */
  public IAbstractJob performInitialization() 
  {
    int result = 0;
    
    _enableLogging();
    
    // When no collect is requested, no timer is started and _connectionService stays null.
    if (_data.logCollectRequested()== false)
      return null;
    
    // Set the log collect indicator to started
    _data.setLogCollectComplete(_isDone);
    
    // The timer value is in milliseconds, so this logs whole minutes and integer division
    // truncates: 1,800,000 ms gives 30 minutes, and 90,000 ms gives 1 minute.
    _updateLogFile("Time Out Set to " + _logCollectTimeOutWait / MINS_CONVERSION 
        + " minutes");
    
    // A timer set to timeout the log collection!
    Timer t = new Timer(
      _logCollectTimeOutWait, 
      new ActionListener()
      {
        // Runs on the Swing event dispatch thread once the timer fires. It only marks the job done
        // and closes the status log; nothing in it stops the remote command.
        public void actionPerformed(ActionEvent evt)
        {
          // The log collection has timed out
          _updateLogFile("[ERROR] Log Collection timed out");
          _isDone = true;
          
          _cleanUp();
        }
      });
    t.setRepeats(false);
    t.start();
    
    _connectionService = (ICUTConnectionService) FxServiceFactory.getService(ICUTConnectionService.class);
    
    if(_connectionService != null)
    {
      _updateLogFile("Connection Service Started");

      IFxScope currentScope = _data.getCurrentScope();
      String[] commandOutput = new String[1];
      String[] stderrOutput = new String[1];
      String skipCCC = "";
      IFxRuntimePropertiesService service = ((IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService"));
      // The default is "false", and only the exact string "true" skips CCC. Values such as "TRUE"
      // or "yes" still run with -CCC.
      skipCCC = service.getRuntimeProperty("SKIP_CCC", "false");
      if (skipCCC.equals("true"))
      {
        _updateLogFile("SKIP_CCC is true; CCC will NOT be obtained.");
        // The same _logCollectTimeOutWait value is passed as the command timeout. Standard output
        // and standard error come back in slot 0 of the one-element arrays.
        result = _connectionService.executeCommand(currentScope, collectScriptCmdNoCCC, _logCollectTimeOutWait, commandOutput, stderrOutput);
      }
      else
      {
        _updateLogFile("SKIP_CCC is false; CCC will be obtained.");
        result = _connectionService.executeCommand(currentScope, collectScriptCmd, _logCollectTimeOutWait, commandOutput, stderrOutput);
      }
      _logCollectResult = new LogCollectResult (result, commandOutput[0], stderrOutput[0]);

      // The property is checked again here so the finished message names the command that actually
      // ran.
      if (skipCCC.equals("true"))
      {
        _updateLogFile("collect_support_materials finished.");
      }
      else
      {
        _updateLogFile("collect_support_materials -CCC finished.");
      }
      _updateLogFile("Result of the script:" + _logCollectResult);
    }
    else
    {
      _updateLogFile("[ERROR] Connection Service failed to start");
    }
    
    return null;
  }
  
  /**
   * Determines if the log collection has completed, based on the result of
   * the collection script, and transfers the latest collected file
   * 
   * @return true if the log collection is complete
   * @throws Exception
   */
  public boolean isProcessComplete() throws Exception 
  {
    if(_connectionService == null)
    {
      // A null result asks the mapping for the error used when no connection exists. Element 0 of
      // the returned array is the message id.
      String[] errMsgInfo = _errorMappingConfiguration.getErrorMessageInfo(null);
      _updateLogFile("The connection service fails to start, set the error message id to " 
        + errMsgInfo[0]);
      _data.setLogCollectError(errMsgInfo);
      
      _isDone = true;
      
      // After clean-up, _messageLogger is null, so any later _updateLogFile call writes nothing.
      _cleanUp();
    }
    else
    {      
      IFxScope currentScope = _data.getCurrentScope();
      // If no error message info is returned, the log colleciton succeeds 
      String[] errMsgInfo = _errorMappingConfiguration.getErrorMessageInfo(_logCollectResult);
      // A null mapping means the result counts as a success.
      if(errMsgInfo == null)
      {
        _updateLogFile("The log collect has finished successfully.");
        String localCollectLocation = _data.getArrayFilesDirectoryAsString();
        // The command lists /nas/var/emcsupport sorted by time in reverse, and tail keeps the last
        // entry, so only the most recently written file is fetched.
        boolean isFileTransferSuccess = _connectionService.transferLatestFileToLocation(currentScope,
                cmdFileToTransfer, "/nas/var/emcsupport/", localCollectLocation);
        if(isFileTransferSuccess)
        {
          _updateLogFile("Files have been transferred over");
        }
        else
        {
          _updateLogFile("Failed to transfer files.");
          _data.setLogCollectError(new String[]
          {"HCK_LOG_COLLECT_FAILED_TO_DOWNLOAD"});
        }
        
        // The complete flag is set only when the script returned 0 and the transfer succeeded. A
        // result that the error mapping accepts but that has a non-zero code is still transferred,
        // but it is not marked complete.
        if((_logCollectResult.getReturnCode() == 0) && isFileTransferSuccess)
          _data.setLogCollectComplete(true);
      }
      else
      {
        _updateLogFile("The log collect fails, set the error message id to " 
          + errMsgInfo[0]);
        _data.setLogCollectError(errMsgInfo);
      }
      
      // Every path sets _isDone, so this method returns true after its first call.
      _isDone = true;
      _updateLogFile("Log Collection Complete");
      _cleanUp();
    }
      
    return _isDone;
  }  
   
  /**
   * Enables logging of the ouput spewed by the log collection
   * 
   */
  private void _enableLogging () 
  {
    // Grab the logger
    _logger = FxCoreLogManager.getCoreLogger (this);
    
    // Determine the location to store the log
    String destDir = _data.getArrayFilesDirectoryAsString();
    // Without a directory no message logger is created, and all _updateLogFile calls become
    // no-ops.
    if (destDir != null) 
    {
      File collectFile = new File(destDir, COLLECT_FILE);
      
      // Create the message logger
      try 
      {
        _messageLogger = new MessageLogger (collectFile.getAbsolutePath());
      }
      catch (IOException ioe) 
      {
        _logger.error ("Unable to create " + COLLECT_FILE);
      }
    }
  }
  
  /**
   * Updates the spewed log file with the provided message
   * 
   * @param message
   */
  private synchronized void _updateLogFile (String message) 
  {
    if (_messageLogger != null)
    {
      String currentTime = "[" + utils.getCurrentTime() + "]  ";
      _messageLogger.saveMessage(currentTime, message);
    }
  }
  
  /**
   * Cleans up any messagers and logs we have created
   * 
   */
  private synchronized void _cleanUp() 
  {
    if (_messageLogger != null) 
    {
      try 
      {
        _messageLogger.close ();
      }
      catch (Exception e) 
      {
        _logger.error ("Error closing " + COLLECT_FILE);
      }
    }
    
    _messageLogger = null;
    // The core logger is dropped here too; only _enableLogging sets it again.
    _logger = null;
  }
}
