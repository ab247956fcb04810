/*
 * Runs a configuration capture on a control station over SSH and copies the resulting file into a
 * local working directory. startCapture hands _doCaptureWork to a background worker, starts a
 * Swing timer that periodically asks the user whether to keep waiting, and then blocks, polling
 * _finished under _finishedLock. The worker runs the capture command, looks up the newest matching
 * file name, transfers the file and writes its local path into outputFiles[0]. Its result lives in
 * _captureStatus. stopCapture and _stopWaiting set the stop and finished flags so the poll ends,
 * and a user abort overrides whatever status the worker set.
 */
package com.emc.uniman.registration;

import ch.ethz.ssh2.Connection;

import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.commapi.sshapi.SSHExecStatus;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CutHost;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper.ConfigCaptureStatus;
import com.emc.navisphere.service.svccommon.arrayConfig.ICaptureConfig;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;
import com.emc.services.scopeservice.IFxScope;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Timer;

public class UnifiedArrayCapture implements ICaptureConfig {

	public static final String ARU_SUPPORT_FILE_UNIFIED_VERSION = "05.32.0";
	
	// capture commands
	private static final String CUT_SERVICE_CAPTURE_COMMAND = "/nas/sbin/arrayconfig -capture -nozip";
	/**
	 * ls sorts by modification time reversed, so after the grep, tail -1 yields the most recently
	 * modified telemetry file name.
	 */
	private static final String CUT_SERVICE_GET_CAPTURE_FILE_COMMAND = "cd /nas/var/log/;ls -m1rt | grep \"EMC-UEM-Telemetry\" | tail -1";
	// directory holding the capture file on the control station
	private static final String CAPTURE_FILE_FROM_DIRECTORY = "/nas/var/log/";
	
	/**
	 * Delay before the first keep-waiting prompt, and again after each answer of 16 restarts the
	 * timer.
	 */
	private static final int CONFIRMATION_DIALOG_REPEAT_TIME = 10 * 60 * 1000; // 10 minutes
	
	private static final int QUERY_TASK_COMPLETE_WAIT_TIME = 5 * 1000; // 5 second wait for query to complete
	
	//Internal Data
	private IFxScope _scope = null;
    /**
     * The worker checks this before and after the capture command; only stopCapture sets it.
     */
    private boolean _stopCaptureFlag = false;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass());
    private ConfigCaptureStatus _captureStatus = ConfigCaptureStatus.CaptureUnknown;
    private Timer _timer; 
    /**
     * Guarded by _finishedLock; done(), _stopWaiting and stopCapture set it, and the poll loop in
     * startCapture exits once it is true.
     */
    private Boolean _finished = false;
    private final Object _finishedLock = new Object();
    /**
     * Written by _stopWaiting from the timer listener and read by the waiting thread when
     * startCapture returns.
     */
    private volatile boolean _userAborted = false;
    private Connection _connection;
    private boolean _showConfirmDialog = true;
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("CUTMessages");

	public UnifiedArrayCapture(IFxScope scope) throws Exception{
		_scope = scope;
	}
	
	/**
	 * Blocks the calling thread until finished. The prompts come from a Swing Timer, which fires
	 * on the event dispatch thread, so if the caller blocked that thread no prompt would appear
	 * and only the worker or an interrupt could end the wait.
	 */
	public ConfigCaptureStatus startCapture(final String packagingLayoutName, final String[] outputFiles,
			final String[] smallLayouts, final String[] reportIds) {
		
		final FxCoreSwingWorker swingWorker = new FxCoreSwingWorker() {
			public Object doInBackground(){
				_doCaptureWork(outputFiles);
				return null;
			}
			// Runs when doInBackground returns or the worker is cancelled; stopping the timer here
			// prevents a prompt after the capture has ended.
			public void done(){
				if(_timer != null){
					_timer.stop();
				}
				synchronized(_finishedLock){
					_finished = true;
				}
			}
		};
		
		swingWorker.execute();
		
		// start a timer to run in the Swing thread
		_timer = new Timer(CONFIRMATION_DIALOG_REPEAT_TIME, new ActionListener(){
			public void actionPerformed(ActionEvent e) {

				// stop the timer while the confirmation dailog is running
				_timer.stop();
				
				// check for user abort or task complete
				synchronized(_finishedLock){
					// Returning without restarting leaves the timer stopped for good once the
					// capture is over, stopped, or prompts are turned off.
					if(!_showConfirmDialog || _stopCaptureFlag || _finished){
						return;
					}
				}

				int confirmResult = JNfxMessageBox.showYesAllConfirmationMessage(
						_rscMgr.getString("ARRAY_CAPTURE_TIMEOUT_MSG"),_rscMgr.getString("ARRAY_CAPTURE_TIMEOUT_TITLE"));

				// if the user hits "Yes All" dont check again
				switch(confirmResult){
				// 32 turns off further prompts, 16 waits another ten minutes, and 64 aborts; any
				// other result leaves the timer stopped, so no further prompt appears.
				case 32:
					_showConfirmDialog = false;
					_timer.stop();
					break;
				case 16:
					_timer.start();
					break;
				case 64:
					_stopWaiting(swingWorker);
					break;
				}

			}
        });

		_timer.start();

		// just wait here until the worker thread is done or user aborts
		while (true){
			synchronized(_finishedLock){
				if(_finished){
					break;
				}
			}
			try {
				Thread.sleep(QUERY_TASK_COMPLETE_WAIT_TIME); // wait 5 seconds between checks
			} catch (InterruptedException e) {
				// An interrupt is logged, the interrupt status is restored, the capture is stopped
				// and the wait ends.
				e.printStackTrace();
				Thread.currentThread().interrupt();
				stopCapture();
				break;
			}
		}
		// The worker may still write _captureStatus after _stopWaiting set it to aborted, so a
		// user abort is taken from _userAborted instead.
		return _userAborted ? ConfigCaptureStatus.CaptureAborted : _captureStatus;
	}

	/**
	 * The stop flag is set first, so a worker that is still running returns aborted at its next
	 * check; cancel(true) then interrupts it.
	 */
	private void _stopWaiting(FxCoreSwingWorker swingWorker) {
		stopCapture();
		_userAborted = true;
		swingWorker.cancel(true);
		_captureStatus = ConfigCaptureStatus.CaptureAborted;
		if(_timer != null){
			_timer.stop();
		}
		synchronized(_finishedLock){
			_finished = true;
		}
	}
	
	/**
	 * Each failure logs, sets CaputureFailed and returns without touching outputFiles. outputFiles
	 * needs at least one slot; if it has none, the outer catch reports the capture as failed.
	 */
	private void _doCaptureWork(String[] outputFiles){
		try {
			String captureFileName = null;
			String captureDirectory = SMSRepositoryUtility.getWorkingLocation("CONFIG_CAPTURE");
			
			try{
			    //check stop flag
	            if (_stopCaptureFlag)
	            {
	                _captureStatus = ConfigCaptureStatus.CaptureAborted;
	                return;
	            }
	            
	            CutHost host = _getHost(_scope);
	            if(host == null){
	            	_logger.error("capture failed in UnifiedArrayCapturer.startCapture: host lost");
	            	_captureStatus = ConfigCaptureStatus.CaputureFailed;
	            	return;
	            }
	            
	            // reuse the host's primary login connection; it is not closed here
	            _connection = host.getPrimaryLogin().getConnection();
	            
	            // generate a capture file on the control station
	            SSHExecStatus status = SSHConnection.execCmdWithReturnedMsg(_connection,CUT_SERVICE_CAPTURE_COMMAND,0);
	            // Any text on the error stream counts as failure.
	            if(!status.getError().isEmpty()){
	            	_logger.error("capture failed in UnifiedArrayCapturer.startCapture:" + status.getError());
	            	_captureStatus = ConfigCaptureStatus.CaputureFailed;
	            	return;
	            }
	            String savedCaptureOutput = status.getResult();
	            
	            if (_stopCaptureFlag)
	            {
	                _captureStatus = ConfigCaptureStatus.CaptureAborted;
	                return;
	            }
	            
	            // get the capture file name
	            status = SSHConnection.execCmdWithInputWaitConditions(_connection,CUT_SERVICE_GET_CAPTURE_FILE_COMMAND,"");
	            if(!status.getError().isEmpty()){
	            	_logger.error("capture failed in UnifiedArrayCapturer.startCapture:" + status.getError());
	            	_captureStatus = ConfigCaptureStatus.CaputureFailed;
	            	return;
	            }
	            // An empty listing means the capture command produced no telemetry file, so its
	            // saved output is logged to help diagnose why.
	            if(status.getResult().isEmpty()){
					_logger.error("The capture file does not exist on the control station; output from the capture command was " + savedCaptureOutput);
					_logger.error("To troubleshoot the array capture, manually run this command on the control station: " + CUT_SERVICE_CAPTURE_COMMAND);
	            	_captureStatus = ConfigCaptureStatus.CaputureFailed;
	            	return;
	            }else{
	            	// Newlines are stripped so the name can be appended to the remote directory
	            	// path.
	            	captureFileName = status.getResult().replace("\n","");
	            }
				CelerraFileHandler.transferFileFromCelerra(host, CAPTURE_FILE_FROM_DIRECTORY + captureFileName, captureDirectory);
	            
			}catch(Exception e){
				_logger.error("Error while starting capture : " + e.getMessage());
				_captureStatus = ConfigCaptureStatus.CaputureFailed;
				return;
			}

			// Reached only after the inner try completes, so captureFileName is set and the file
			// has been transferred.
			File captureFile = new File(captureDirectory, captureFileName);
			outputFiles[0] = captureFile.getAbsolutePath();
			_captureStatus = ConfigCaptureStatus.CaptureSuccess;
		}catch(Exception e){
			_logger.error("Error while starting capture : " + e.getMessage());
			_captureStatus = ConfigCaptureStatus.CaputureFailed;
		}
	}
	
    /**
     * Only a merged scope yields a host: the "cutHost" property of its first FILE-type subscope.
     * Any other scope type, an empty array or a missing property gives null, which the worker
     * treats as a failure.
     */
    private static CutHost _getHost(IFxScope scope) {
    	IFxScope connectionScope = scope;
        if (connectionScope instanceof IMergedScope) {
            IMergedScope mergedScope = (IMergedScope) connectionScope;
            IFxScope[] celerraScopes = mergedScope.getScopesOfType(IMergedScopeConnection.NodeType.FILE);
            if ((celerraScopes != null) && (celerraScopes.length > 0) && (celerraScopes[0] != null)) {
                CutHost cuthost = (CutHost) celerraScopes[0].getPropertyValue("cutHost");
                if (cuthost != null) {
                    return cuthost;
                }
            }
        }
        return null;
	}
 
	@Override
	public void stopCapture(){
        try {
            _logger.info("Stopping capture in UnifiedArrayCapturer");
            _stopCaptureFlag = true;
            synchronized(_finishedLock){
                _finished = true;
            }
        }catch(Exception e){
            _logger.warning("Error while stopping capture :" + e.getMessage());
        }
	}
	
}
