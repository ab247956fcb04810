/*
 * A wizard step that hosts the activation base panel and drives the wizard's navigation buttons
 * from message-service ids. updateDisplay subscribes to the keystore backup and activation status
 * topics, initializes and adds the panel, caches the navigator, and disables all four buttons.
 * onDestroy unsubscribes. Both listeners run on the event thread and re-enable Finish and, for
 * some ids, Cancel.
 */
package com.emc.navisphere.gui.plugins.security.cbe.activationwizard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.BorderLayout;

public class CBEActivationWizardActivateStep extends JNfxWizardStep {

	private IFxMessageService _messageService = null;
	/**
	 * The subscribers are kept as fields so that unsubscribing passes the same instances that were
	 * subscribed.
	 */
	private KeystoreBackupStateListener	_keystoreBackupStateSubscriber = new KeystoreBackupStateListener();
	private ActivationStateListener			_activationStateSubscriber = new ActivationStateListener();
	private WizardNavigator _nav = null;
	private CBEActivationBasePanel _activationPagePanel = new CBEActivationBasePanel();
	
	@Override
	protected void jbInit() throws Exception {
		this.setLayout(new BorderLayout());
	}
	
	/**
	 * Registers to receive keystore backup and activation status messages
	 */
	private void registerMessageService()
	{
		_messageService = (IFxMessageService)FxServiceFactory.getService("MessageService");
        // If the service is missing, no listener is attached, so every button stays disabled after
        // updateDisplay.
        if(_messageService != null) {
            _messageService.subscribe("CBEKeystoreBackupStatus", _keystoreBackupStateSubscriber);
            _messageService.subscribe("CBEActivationStatus", _activationStateSubscriber);
        }
	}
	
	private void unRegisterMessageService() {
		// The service is fetched again instead of reusing the field, so unsubscribing works even
		// if registration never ran.
		_messageService = (IFxMessageService)FxServiceFactory.getService("MessageService");
        if(_messageService != null) {
            _messageService.unSubscribe("CBEKeystoreBackupStatus", _keystoreBackupStateSubscriber);
            _messageService.unSubscribe("CBEActivationStatus", _activationStateSubscriber);
        }
	}

	/**
	 * This step has nothing to copy to the data model
	 */
	public void updateDataModel(boolean themNotToo) {
	}

	/**
	 * Initializes the panel
	 */
	public void updateDisplay() {
		this.registerMessageService();
		_activationPagePanel.initialize();
		this.add(_activationPagePanel, BorderLayout.CENTER);
		// The navigator is resolved here rather than at construction. It must be set before
		// disableAllButtons and before any listener message, because both use it.
		if(_nav == null) {
			_nav = getDataModel().getWizardNavigator();
		}
		disableAllButtons();
	}
	
	/*
	 * We cannot back, or fwd or think about cancel after we start this show.
	 */
	private void disableAllButtons() {
		_nav.setNextEnabled(false);
        _nav.setBackEnabled(false);
        _nav.setCancelEnabled(false);
		_nav.setFinishEnabled(false);
	}

	public void onDestroy() {
		unRegisterMessageService();
	}
	
	/**
	 * An inner private class that allows us to see the activation status codes
	 */
    private final class ActivationStateListener extends FxMessageSubscriber
    {
        public ActivationStateListener()
        {
            // EDT makes onProcessMessage run on the Swing event thread, so the navigator updates
            // below happen there.
            super(-1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        public synchronized void onProcessMessage(IFxMessage message) {  
        	
        	if(null == message) { return; }
            
            long msgID = message.getId();

            // Ids 256, 128 and 512 (exception, failure, timeout) enable Finish and Cancel and
            // disable Back and Next.
            if(msgID == 256L 		|| 
            		msgID == 128L 	|| 
            		msgID == 512L){ 
            	enableFinish();
            	_nav.setBackEnabled(false);
            	//disable next, enable cancel
            	_nav.setNextEnabled(false);
            	_nav.setCancelEnabled(true);
            }
            else if(msgID == 64L) {
            	// Id 64 (success) enables only Finish and keeps Cancel off. Id 1 (still in
            	// progress) disables everything again.
            	enableFinish();
            	_nav.setBackEnabled(false);
            	//disable next and cancel - disable dialog close
            	_nav.setNextEnabled(false);
            	_nav.setCancelEnabled(false);
            }
            else if(msgID == 1L) { disableAllButtons(); }
        }
    }
    
    /**
	 * An inner private class that allows us to see when the keystore has been backed up
	 */
    private final class KeystoreBackupStateListener extends FxMessageSubscriber
    {
        public KeystoreBackupStateListener()
        {
            super(-1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        public synchronized void onProcessMessage(IFxMessage message) {  
        	
        	if(null == message) { return; }
            
            long msgID = message.getId();
            
            // Id 2 only enables Finish. Ids 8 and 1 on this topic also re-enable Cancel, and any
            // other id is ignored.
            if(msgID == 2L) { enableFinish(); }
            
            else if(msgID == 8L 		|| 
            		msgID == 1L) {
            	enableFinish();
            	_nav.setCancelEnabled(true);
            }
        }
    }
    
    /**
     * Besides enabling Finish, this marks the step to close the wizard when Finish is pressed.
     */
    private void enableFinish() { 
    	_nav.setFinishEnabled(true); 
    	this.setCloseOnFinish(true);
    }
}
