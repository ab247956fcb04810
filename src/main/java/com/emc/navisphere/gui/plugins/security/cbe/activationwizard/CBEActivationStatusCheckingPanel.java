/*
 * Shows a spinner and in-progress text while polling the subsystem's encryption activation status
 * on a java.util.Timer thread. Polling starts once, on the panel's first resize. Each firing
 * advances a seconds counter toward a configurable timeout, queries the status, and publishes an
 * id on the CBEActivationStatus topic: 1 for in progress, 64 for success, 128 for failure, 256 for
 * an exception and 512 for a timeout. Success, failure and timeout each post a swap of this panel
 * for a factory-built result panel to the event thread, then cancel the task. An exception only
 * publishes 256 and cancels.
 */
package com.emc.navisphere.gui.plugins.security.cbe.activationwizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;
import com.emc.navisphere.gui.plugins.security.cbe.backup.CBEStandardPanel;
import com.emc.navisphere.gui.plugins.security.cbe.backup.CBEStandardPanelFactory;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public class CBEActivationStatusCheckingPanel 
	extends 		CBEStandardPanel 
	implements 	ComponentListener
{
	private static final long serialVersionUID = -8389562094130138626L;
	
	private ImageIcon _icon = CBEUtilities.getResourceBundle().getIconFromKey("CHECKING_FILE_READY_SPINNER_ICON");
	private String _displayText = CBEUtilities.getResourceBundle().getString("ACTIVATION_STATUS_IN_PROGRESS");
	/**
	 * This stays null until executeTask first runs. Once it is set, later resize events cannot
	 * start a second poller.
	 */
	private CBEActivationStatusChecker taskExecutor = null;
	
	public CBEActivationStatusCheckingPanel(){
		super.setIcon(_icon);
		super.setTextStr(_displayText);
		initGUI();
		// Listening to its own component events lets the first resize, which layout triggers,
		// start the status check.
		addComponentListener(this);
	}
	
	
	@Override
	public CBEStandardPanel getThisPanel() {
		return this;
	}
	
	/**
	 * The activate step's listener reads these ids and maps them to wizard button states.
	 */
	private void publishMsg(long id){
		CBEUtilities.getMsgSvc().publishMessage(new FxMessage("CBEActivationStatus", id, null));
	}
	
	/**
	 * The status check is started once, on the first resize of the panel.
	 */
    public void componentResized(ComponentEvent e)  			{  executeTask();  }
    public void componentMoved(ComponentEvent e)					{  }
    public void componentShown(ComponentEvent e)				{  }
    public void componentHidden(ComponentEvent e)				{  }
    
    /**
     * Synchronized so that two racing resize events cannot both see null and start two timers.
     * After the first call, every later call does nothing for the life of this panel.
     */
    public synchronized void executeTask(){
    	if(null == taskExecutor){
    		taskExecutor = new CBEActivationStatusChecker();
    		taskExecutor.start();
    	}
    }
    
    private class CBEActivationStatusChecker {
    	public void start(){
   		
   			// The runtime properties give the delay and period in seconds, and Timer takes
   			// milliseconds, so both are multiplied by 1000. With the defaults of 0 and 1, the
   			// first check runs immediately and then repeats every second.
   			CheckFileReadinessTimerTask task = new CheckFileReadinessTimerTask();
    		new Timer().scheduleAtFixedRate(
    							task,
				   				task.getWhenToStart() * 1000,	//first do after time (in millis)
				   				task.getPeriod() * 1000);	// then again after this many seconds
    	}
    	
    	 /**
    	  * Each firing performs one poll. The four runtime-property fields are read once, when the
    	  * task is created.
    	  */
    	 private class CheckFileReadinessTimerTask extends TimerTask {
    		// if this is not zero the first timer call is delayed (by seconds here)
    		private int 			_whenToStart 		= getRPSerice().getRuntimeProperty("CBE_ENCR_ACTIVATION_STARTING_LEAP", 0);
    		// seconds between two firings
    		private int			_period 			= getRPSerice().getRuntimeProperty("CBE_ENCR_ACTIVATION_PERIOD", 1);
    		// a timeout value
    		private int			_timeout		= getRPSerice().getRuntimeProperty("CBE_ENCR_ACTIVATION_TIMEOUT", 180);
    		/**
    		 * If this property is false, polling has no time limit, although the counter still
    		 * advances on every firing.
    		 */
    		private boolean		_isUsingTimeout	= getRPSerice().getRuntimeProperty("CBE_ENCR_ACTIVATION_USING_TIMEOUT", true);
    		// a counter to test against timeout
    		private int			_incrCounter 		= 0;
    		protected boolean	_isCancelCalled	= false;
    		private IFxCoreLogger _logger   = null;
    	
			private CheckFileReadinessTimerTask() {
    	    		_logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
    	    	}
    	    	public void run(){
    	    		if(_isCancelCalled){ return; }	// quick check to prevent real work if possible
    	    		
    	    		// isTimedoutYet is evaluated first, so the counter advances on every firing.
    	    		// Because of short-circuit evaluation, isUsingTimeOut and its log line are
    	    		// reached only after the counter passes the timeout.
    	    		if(isTimedoutYet() && isUsingTimeOut()) {
    	    			handleTimeout();
    	    			return;
    	    		}
    	    		
    	    		// This call runs on the timer thread, so a slow status call does not freeze
    	    		// the UI. Every GUI change below is therefore posted with invokeLater.
    	    		JEV_ERROR myError = CBEUtilities.getActivationStatus(CBEUtilities.getSubsystemObject());
    	    		
    	    		// If a handler throws, polling ends with id 256 and no panel swap, so the
    	    		// spinner panel stays on screen.
    	    		try {
    	    			if(myError.Success()) 	{ handleSuccess(myError); }
    	    			else 					{ handleFailure(myError); }
    	    		}
    	    		catch(Exception e){
    	    			publishMsg(256L);
    	    			cancel(); 
    	    		}
    		}
    		
    		private void handleSuccess(JEV_ERROR myError) throws Exception {
    			// A successful call still carries a detail code in DebugValue1. The success
    			// constant ends polling, the in-progress constant keeps it running, and any other
    			// code is resolved against the current activation state.
    			if(myError.DebugValue1() == CBEUtilities.ACTIVATTION_SUCCESS)
    			{
    				handleRealSuccess(myError);
    			}
    			else if(myError.DebugValue1() == CBEUtilities.ACTIVATTION_OPERATION_IN_PROGRESS)
    			{
    				handleInformationalSuccess(myError);
    			}
    			else // what kind of error did I have
    			{
    				handleSuccessUndefined(myError);
    			}
    		}
    		private void handleInformationalSuccess(JEV_ERROR myError) throws Exception {
    			// The timer is not cancelled here, so id 1 is published on every tick until a
    			// different outcome arrives.
    			publishMsg(1L);
    			_logger.logalways("Get Activiation Status call succeeded with informational error code  " + myError.DebugValue1());
			}
    		
    		private void handleSuccessUndefined(JEV_ERROR myError) throws Exception {
    			// we might have a corner case here - I.E. the call has succeeded once, current info is stale and the key indeed is available
    			_logger.logalways("Get Activiation Status call succeeded with undefined error code " + myError.DebugValue1());
    			// If encryption is already activated, this counts as full success. Otherwise
    			// nothing is published and the next tick polls again.
    			if(CBEUtilities.isEncryptionActivatedInScope())
    			{
    				// Null is passed because handleRealSuccess never reads its argument.
    				handleRealSuccess(null);
    			}
     		}

    		private void handleRealSuccess(JEV_ERROR myError) throws Exception{
    			publishMsg(64L);
    			// lets be current and reflect reality with a panel change
    		 	SwingUtilities.invokeLater(new Runnable(){
        			public void run(){
        				getThisPanel().swapWith(
        						CBEStandardPanelFactory.build(
           					 			CBEStandardPanelFactory.CBEPanelType.KeyAvailable
           					 	  )
        				);
        			}
        		});
    			// TimerTask.cancel stops future firings of this task. The swap posted above still
    			// runs on the event thread afterwards.
    			cancel(); // cancel the timer
    		}
    		private void handleTimeout(){
    			publishMsg(512L);
    			_logger.logalways("Handling ActivationStatus Timeout...");
    			
    			SwingUtilities.invokeLater(new Runnable(){
        			public void run(){
        				getThisPanel().swapWith(
        						CBEStandardPanelFactory.build(
           					 			CBEStandardPanelFactory.CBEPanelType.ActivationStatusTimeout
           					 	  )
        				);
        			}
        		});
    			cancel();
    		}	
    		
    		/**
    		 * The parameter is final so that the Runnable below can read it after this method
    		 * returns.
    		 */
    		private void handleFailure(final JEV_ERROR myError) throws Exception {
				publishMsg(128L);
				_logger.logalways("Handle Activation Status Failure");
				
				SwingUtilities.invokeLater(new Runnable(){
    				public void run(){
    					CBEStandardPanel panel = CBEStandardPanelFactory.build(
    							CBEStandardPanelFactory.CBEPanelType.ActivationStatusFailure
    					);
    					try {
    						// The detail code becomes uppercase hex with a 0x prefix for the
    						// localized message lookup. For example, a code of 255 becomes 0xFF.
    						String errorStr = Long.toHexString(myError.DebugValue1()).toUpperCase();
    						panel.setTextStr(CBEUtilities.getLocalizedErrorMessage(new String("0x" + errorStr)));
    					}
    					catch(Exception e){
    						e.printStackTrace();
    					}
    					
    					getThisPanel().swapWith(panel);
    				}
				});
				cancel();
			}

        	public int getPeriod() { return _period; }
        	public int getTimeout() { return _timeout; }
        	public int getWhenToStart() { return _whenToStart; }
        	public boolean isUsingTimeOut(){
        		_logger.logalways("Is Using Timeout " + _isUsingTimeout);
        		return _isUsingTimeout;
        	}
        	
        	/**
        	 * The counter grows by the period before the comparison. With period 1 and timeout
        	 * 180, firings 1 through 180 poll, and firing 181 is the first where this returns
        	 * true.
        	 */
        	private boolean isTimedoutYet(){
        		_incrCounter += getPeriod();
        		return (_incrCounter > getTimeout());
        	}
        	private IFxRuntimePropertiesService getRPSerice() { return CBEUtilities.getRuntimePropertiesSvc(); }
        }
    }
}
