package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.plugins.security.cbe.CBEBackupKeystoreTransfer;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * Polls for a generated keystore file. Polling begins on the first resize event, once the panel
 * has been laid out with a size.
 */
public class CBEKeystoreAvailCheckingPanel extends CBEStandardPanel implements ComponentListener {

	
	private static final long serialVersionUID = -8389562094130138626L;
	
	private ImageIcon _icon = CBEUtilities.getResourceBundle().getIconFromKey("CHECKING_FILE_READY_SPINNER_ICON");
	private String _displayText = CBEUtilities.getResourceBundle().getString("KEYSTORE_GENERATING_NOTICE");
	private String _keystoreFileError = CBEUtilities.getResourceBundle().getString("KEYSTORE_FILE_ERROR");
	private String _keystoreFileSuccessMsg1 = CBEUtilities.getResourceBundle().getString("KEYSTORE_SUCCESS_MSG_1");
	private String _keystoreFileSuccessMsg2 = CBEUtilities.getResourceBundle().getString("KEYSTORE_SUCCESS_MSG_2");

	private String _dirNameString;
	
	//Kept as an instance variable so the task
	// is only started once
	private CBEKeystoreAvailableChecker taskExecutor = null;

	/**
	 * Generate the panel for checking whether a keystore has been
	 * generated and is available for retrieval
	 */
	public CBEKeystoreAvailCheckingPanel()
	{
		super();
		super.setIcon(_icon);
		super.setTextStr(_displayText);
		initGUI();
		// This registration is what starts the work: componentResized calls executeTask.
		addComponentListener(this);
	}
	
	/**
	 * Inner tasks call this to swap this panel for a result panel.
	 */
	@Override
	public CBEStandardPanel getThisPanel()
	{
		return this;
	}
	
	
	/**
	 * Sets the directory the keystore file is retrieved to
	 * @param dirNameString
	 */
	public void setDirNameString(String dirNameString)
	{
		_dirNameString = dirNameString;
	}
	
	public String getDirnameString()
	{
		return _dirNameString;
	}
	
	/**
	 * Create a task for execution only if one hasn't already been created
	 */
	public synchronized void  executeTask()
	{

		// The lock and null check let repeated resize events start only one checker. The field is
		// never reset, so a panel polls at most once; a retry builds a new checking panel.
		if (null == taskExecutor)
		{
		   taskExecutor = new CBEKeystoreAvailableChecker();
		   taskExecutor.start();
		}
	}

	/**
	 * If componentResized is called we will start the task only if the task
	 * hasn't been started yet
	 */
	@Override
	public void componentResized(ComponentEvent e) {
		
		// Resize events can arrive many times; executeTask ignores all but the first.
		executeTask();
	}
	
	/**
	 * Not needed so methods exists for interface completeness only.
	 */
	@Override
	public void componentMoved(ComponentEvent e) {
		
	}



	@Override
	public void componentShown(ComponentEvent e) {
	
	}



	@Override
	public void componentHidden(ComponentEvent e) {
		
		
	}
	
	
	/**
	 * Class to handle setting up the work regarding this panel..
	 *
	 */
	private class CBEKeystoreAvailableChecker  {
		
		public void start() {
			Timer timer = new Timer();
			CheckFileReadinessTimerTask task = new CheckFileReadinessTimerTask();
			// isTimedOut compares with ==, so the timeout must be an exact multiple of the period,
			// or the timeout branch is never reached. With 30000/1000, runs 1 to 29 check the file
			// and run 30 times out.
			task.setTimeout(30000);
			task.setPeriod(1000);


			// The first run happens immediately, then one run every period milliseconds, on the
			// Timer's own background thread rather than the EDT.
			timer.scheduleAtFixedRate(
					task,
					0L, task.getPeriod()
			);
		}


		/**
		 * Class to implement timer task regarding this panel.
		 *
		 */
		private class CheckFileReadinessTimerTask extends TimerTask  {

			private int _period = 1000;
			private int _timeout = 30000;

			/**
			 * Elapsed milliseconds, advanced by one period on every run, including the first.
			 */
			private int _incr = 0;

			//  Used to indicate the retrieval dialog
			//  has been cancelled or closed
			protected boolean _isCancelCalled = false;
			
			private IFxCoreLogger _logger;

			private IFxMessageService _messageService;

			CBEMessageCancelSubscriber _cancelSubscriber;

			public CheckFileReadinessTimerTask()
			{
				FxCoreLogManager.getInstance();
				_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
				_messageService = null;
				_cancelSubscriber = new CBEMessageCancelSubscriber();
				// Each task subscribes to the dialog's topic; any non-null message there requests
				// cancellation.
				_messageService = (IFxMessageService)FxServiceFactory.getService("MessageService");
				_messageService.subscribe("CBEFileRetrievalDialog", _cancelSubscriber);
			}

			@Override
			public void run() {
				// A cancel request is only seen on the next tick, up to one period later. It is
				// checked before the timeout.
				if(!_isCancelCalled)
				{
					if (isTimedOut())
					{
						this.handleTimeOut();
					
					}
					else
					{
						handleTask();
					}
				}
				
				else  //The user has cancelled
				{
					handleCancel();
				}

			}

			/**
			 * Handles Cancelling this particular task
			 */
			private void handleCancel() {
				
				// Publishes status 32 on the backup status topic, then stops further runs.
				publishMsg(32L, null);
				this.cancel();
				
			}

			/**
			 * Advances the elapsed time and checks whether it has reached the timeout
			 */
			private boolean isTimedOut() {
				
				// Incremented before the compare, so the first run already counts as one period
				// elapsed.
				_incr += this.getPeriod();
				return  (_incr == this.getTimeout());
			}

			/**
			 * Handle the case when we timeout and the task is unsuccessful
			 */
			private void handleTimeOut() {
				
				// Repeats the isTimedOut test; _incr does not change in between, so this holds
				// whenever run() calls this method.
				if (_incr == this.getTimeout())
				{
					publishMsg(16L, null);
					//You must use SwingUtilities.invokeLater because
					//background threads aren't allowed to change UI.
					//You must queue it on the swing thread for execution.
					SwingUtilities.invokeLater(new Runnable() {

						@Override
						public void run() {
							
							// initNextPanels reads the timeout panel's parent, so it runs after
							// swapWith has placed the panel.
							CBEKeystoreAvailTimeOutPanel timeOutPanel = (CBEKeystoreAvailTimeOutPanel) CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.KeyAvailTimeOut);
							getThisPanel().swapWith(timeOutPanel);
							timeOutPanel.initNextPanels();
						}
						
					});
					
				
					// Stops further runs. The queued panel swap still happens.
					this.cancel();
				}
				
			}

			/**
			 * Checks whether the keystore file is ready and handles the result.
			 */
			private void handleTask() {

				publishMsg(4L, null);
				// Overwritten by the call below; the initial value is never read.
				JEV_ERROR error = new JEV_ERROR(null);
				// Single-element array used as an output parameter; on success getKeystoreFileName
				// fills slot 0.
				String[] fileNameOut = new String[1];
				
				try
				{
					error = CBEUtilities.getKeystoreFileName(fileNameOut);
					if(error.Success())
					{
						handleSuccess(fileNameOut[0]);
					}
					else
					{
						this.handleFailure(error);
					}
				}
				catch (Exception e) {
					// Any exception ends polling with status 1 and a log entry. No panel swap
					// follows, so the checking panel stays shown.
					publishMsg(1L, null);
					FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "CBEKeystoreAvailCheckingPanel class - isRetrievalReady: ", e);
					this.cancel();
				}



			}

			private void handleFailure(JEV_ERROR error) {
				// Only real failures stop polling. Other errors return silently and the next tick
				// checks again, until the timeout.
				if (CBEUtilities.isRealFailure(error))
				{
					this.handleRealFailure(error);
				}
				else
				{
					this.handleInformationalError(error);
				}
				
			}

			/**
			 * Handle errors that are not real failures
			 */
			private void handleInformationalError(JEV_ERROR error) {
				//Nothing to do; the task keeps checking periodically.
				
			}

			/**
			 * Shows an error panel for an empty file name
			 */
			private void handleEmptyFileName() {
				System.out.println("handle empty file name");
				
				SwingUtilities.invokeLater(new Runnable(){

					@Override
					public void run() {
						CBEStandardPanel keystoreRetrievalFailPanel  = CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.KeyError);
						try {
							keystoreRetrievalFailPanel.setTextStr(CBEUtilities.getLocalizedErrorMessage("Unexpected error is reported with an empty file name."));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						getThisPanel().swapWith(keystoreRetrievalFailPanel);	
					}
					
				});
				
				this.cancel();
			}

			/**
			 * Handles other errors that we expect to fail instead of expecting to succeed. Any error can drop out here
			 * by default.
			 */
			private void handleRealFailure(final JEV_ERROR myError) {
				// Cancelled first, so no further tick runs while the error panel is queued.
				this.cancel();
				System.out.println("handle real faliure");

				publishMsg(8L, _keystoreFileError);
            
				SwingUtilities.invokeLater(new Runnable(){

					@Override
					public void run() {
						CBEStandardPanel keystoreRetrievalFailPanel  = CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.KeyError);
						
						try {
							
							// The error is shown as uppercase hex of DebugValue1; for example 255
							// gives "0xFF", which is looked up as a localized message.
							String hexString = Long.toHexString(myError.DebugValue1()).toUpperCase();
							keystoreRetrievalFailPanel.setTextStr(CBEUtilities.getLocalizedErrorMessage(new String("0x" + hexString) ));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						getThisPanel().swapWith(keystoreRetrievalFailPanel);
					}
					
				});
								
			}


			/**
			 * If the handleTask method comes back successful, then this method is invoked.
			 * It retrieves the file and acknowledges the backup.
			 * @param fileName
			 */
			private void handleSuccess(final String fileName)
			{
				// Cancelled before retrieval, because the retrieval below runs on this timer
				// thread and may take a while.
				this.cancel();
	            _logger.logalways("Handling Successful Keystore File Retrieval");
	            
	            //if in simulation mode, this will simulate a keystore retrieval
	            // operation
	            // Runs as soon as retrieveFile returns, unless it reported a failed retrieval. In
	            // simulation mode the retrieval runs on its own thread, so the acknowledgement
	            // comes before the simulated retrieval ends.
	            if (this.retrieveFile(fileName))
	            	handleAckKeystoreHasBackedUp(fileName);
			}
			
			private boolean retrieveFile(final String fileName)
			{
				if(CBEUtilities.isSimulationMode){
					this.handleRetrieveFileSimulation();
				}
				else
				{
		            // Real retrieval runs synchronously. On failure it swaps in the KeyError panel
		            // and returns, skipping the success panel.
		            String strURLBackupFile = CBEUtilities.getbackupFileURL(CBEUtilities.getSubsystemObject());
					try 
					{
					  
					  // The file-name and directory-number vectors run in parallel, one element
					  // each.
					  Vector v_strFileName= new Vector();
					  v_strFileName.addElement(fileName );
					  
					
					  Vector v_DirNumber = new Vector();
					  
					  String dirNum =  CBEUtilities.getResourceBundle().getString("KEYSTORE_BACKUP_DIRECTORY_NUM");
					  v_DirNumber.addElement(dirNum);
					  
					  CBEBackupKeystoreTransfer fileTransfer = new CBEBackupKeystoreTransfer();
					  fileTransfer.setDesDirName(_dirNameString);
					  
					  fileTransfer._getFile(v_strFileName, v_DirNumber, strURLBackupFile);
					} 
					catch (Exception e) {
						 publishMsg(8L, null);
				        
					  CBEUtilities.getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - retrieveBackup: ", e);
					  
						CBEStandardPanel keystoreRetrievalFailPanel  = CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.KeyError);
						getThisPanel().swapWith(keystoreRetrievalFailPanel);	
						keystoreRetrievalFailPanel.setTextStr(_keystoreFileError);
						return false;
					}
					  
					publishMsg(2L, null);
					
					CBEStandardPanel keystoreRetrievalSuccess  = CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.KeyRetrSuccess);	
					
					// Text is msg1, file name, msg2 and directory, joined by single spaces.
					keystoreRetrievalSuccess.setTextStr(_keystoreFileSuccessMsg1 + " " + fileName + " " + _keystoreFileSuccessMsg2 + " " + _dirNameString);
					getThisPanel().swapWith(keystoreRetrievalSuccess);
					
				}	
				return true;
			}





			private void handleAckKeystoreHasBackedUp(final String fileName) {
				try
				{
					// An acknowledgement failure only shows an error dialog; the result panel has
					// already been chosen.
					final JEV_ERROR error = CBEUtilities.ackKeystoreHasBackedUp(fileName);
					if(!error.Success())
					{
						String hexString = Long.toHexString(error.DebugValue1()).toUpperCase();
						JNfxMessageBox.showErrorMessage(CBEUtilities.getLocalizedErrorMessage("0x" + hexString),"");
					}
				}
				catch(Exception e)
				{
				   e.printStackTrace();	
				}
			}


			private void handleRetrieveFileSimulation()
			{
				new Thread(){

					@Override
					public void run() {
						
						System.out.println("Simulating retrieve file. Will sleep for " 
						  + CBEUtilities.simFileDownloadSuccessDurationSecond);
						try 
						{
						  
						  // Waits the configured simulation duration on this separate thread
						  // before reporting a result.
						  sleep(CBEUtilities.simFileDownloadSuccessDurationSecond);
						  
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						//Check if we simulating errors to the retrieve file
						//operation
						if(CBEUtilities.isSimulatingFileDownloadFailure){
							publishMsg(8L, null);
							
							CBEStandardPanel keystoreRetrievalFailPanel  = CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.KeyRetrError);	
							getThisPanel().swapWith(keystoreRetrievalFailPanel);	
							keystoreRetrievalFailPanel.setTextStr(_keystoreFileError);
							((CBEKeystoreRetrieveErrorPanel) keystoreRetrievalFailPanel).setDirNameString(_dirNameString);
							return;
						}
						
						else
						{
							publishMsg(2L, null);
			
							CBEStandardPanel keystoreRetrievalSuccess  = CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.KeyRetrSuccess);	
							getThisPanel().swapWith(keystoreRetrievalSuccess);	
							
						}						
					}
					
				}.start();
				
			}
			
			/**
			 * Set the message to be published to the subscribers
			 * @param message
			 * @param payLoad
			 */

			private void publishMsg(long message, Object payLoad)
			{
				// Every status code goes to the CBEKeystoreBackupStatus topic with the given
				// payload.
				_messageService.publishMessage(new FxMessage("CBEKeystoreBackupStatus", message, payLoad));
			}


			//getters and setters
			public void setCancelCalled(boolean val)
			{
				_isCancelCalled = val;
			}

			public int getPeriod() {
				return _period;
			}

			public void setPeriod(int period) {
				this._period = period;
			}

			public int getTimeout() {
				return _timeout;
			}

			public void setTimeout(int timeout) {
				this._timeout = timeout;
			}

			private class CBEMessageCancelSubscriber extends FxMessageSubscriber
			{
				public CBEMessageCancelSubscriber()
			    {
					// Notifications arrive on the EDT, so _isCancelCalled is written there and
					// read on the timer thread.
					super(5L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
			    }

				public void onProcessMessage(IFxMessage iFXmessage) 
				{
				
					// Any non-null message requests a cancel, whatever its id; the dialog
					// publishes 1, 2 and 4 on this topic.
					if(iFXmessage != null)
					{
						CheckFileReadinessTimerTask.this.setCancelCalled(true);
					}
				}
				
				
			}
		}
	}
}
