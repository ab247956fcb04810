package com.emc.navisphere.gui.plugins.security.cbe.activationwizard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

public class CBEActivationWizard extends JNfxWizard
{
    IFxMessageService _mgsService = null;
    CBEActivationWizardData _wizardData = null;
    String _wizardTitle = null;
    private boolean   _isCancelTriggeredClose = false;
    
	private int PREFERRED_DIALOG_WIDTH = 600;
	private int PREFERRED_DIALOG_HEIGHT = 385;

    /**
     * Creates the wizard on the given wizard data
     */
    public CBEActivationWizard(CBEActivationWizardData wizardData) 
    {
        super(wizardData);
        _wizardData = wizardData;
        _wizardTitle = _wizardData.getResources().getString("WIZARD_TITLE");
    }

    /**
     * Applies resources
     */
    @Override
	public void onInit()
    {
        // The wait cursor covers super.onInit and is reset only after it returns.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        JNfxResourceManager resources = _wizardData.getResources();

        _mgsService = (IFxMessageService)FxServiceFactory.getService("MessageService");

        ImageIcon wizardIcon = resources.getIcon("WIZARD_TITLE_ICON");
        if(wizardIcon != null)
        {
            this.setTitleIcon(wizardIcon);
        }

        this.setTitle(_wizardTitle);

        //set the dialog size
        this.setPreferredSize(
        		new java.awt.Dimension(
        				PREFERRED_DIALOG_WIDTH,
        				PREFERRED_DIALOG_HEIGHT));

        super.onInit();

        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        // The listener is added after super.onInit, so cancel handling applies only once the
        // wizard is set up.
        this.addWizardListener(new EncrytionWizardListener());
    }
    
    /*
     * A query to dictate whether or not the current state allows for window close operations or not.
     * Returns false while the activation is in progress, true otherwise.
     */
	private boolean isWindowClosable() { 
	    boolean retVal = true;
	    
	    // The wizard data must hold a non-null Boolean under this key, because it is unboxed
	    // directly.
	    if ((Boolean) _wizardData.getWizardData("CBE_ACTIVATION_IN_PROGRESS")) { retVal = false; }
	    
	    return retVal;
	}
    
    /*
     * this is the hook from the local window manager for anyone that might want to prevent the close call
     * based on any 'state of the world' things.
     */
    public boolean onClose() {
        JNfxResourceManager resources = _wizardData.getResources();
        
        // first impose a hard window close lock
        if(!isWindowClosable()) {
            JNfxMessageBox.showMessage(resources.getString("WIZARD_CLOSE_WARNING"), resources.getString("WIZARD_TITLE"));
            // While activation runs, close is refused outright and the confirmation prompts below
            // are never shown.
            return false; // return immediately 
        }
        
        return  handleClose();
    }
    
    private boolean handleClose() {
    	// A cancel that the user already confirmed closes without a second prompt.
    	if(_isCancelTriggeredClose) { return true; } // ignore to prevent dialog pile up
    	
    	boolean retVal = true;
    	// here we handle the cross product of things that can be closed while mid flight
    	String warning = _wizardData.getResources().getString("DEFAULT_WIZARD_CLOSE_WARNING");
    	// 1. Are we Encrytpted - No => maybe you forgot to activate encryption?
    	if(!(Boolean) _wizardData.getWizardData("CBE_ACTIVATION_GET_STATUS_SUCCESS")) {
    		warning = _wizardData.getResources().getString("WIZARD_CLOSE_WARNING_NOT_ENCRYPTED");
    		// Only a result of 16 lets the close go ahead.
    		if(JNfxMessageBox.showConfirmationMessage2(warning, _wizardTitle) != 16) { 
    			retVal = false;
    			_isCancelTriggeredClose = false;
    		}
    		return retVal;
    	}
         
    	// 2. Did we backup the java keystore - No => maybe you forgot to back up?
    	warning = _wizardData.getResources().getString("WIZARD_CLOSE_WARNING_NO_KEYSTORE_BACKUP");
       if(!(Boolean) _wizardData.getWizardData("KEYSTORE_BACKUP_SUCCESS")) {
    	   if(JNfxMessageBox.showConfirmationMessage2(warning, _wizardTitle) == 16) {
    		   // tell the file retrieval dialog that the wizard is closing
    		   if((Boolean) _wizardData.getWizardData("KEYSTORE_BACKUP_IN_PROGRESS")) {
    			   _mgsService.publishMessage(
    					   new FxMessage("CBEFileRetrievalDialog", 1L, null)
    			   );
    		   }
    	   }
    	   else { 
    		   retVal = false;
    		   _isCancelTriggeredClose = false;
    	   } 
       }
    	
    	return retVal;
    }
   
    private class EncrytionWizardListener implements WizardListener {
    	
    	public void finished(Object data) { }

		public void canceled() {
			boolean triggerLakerAction = false;
			String warning = null;
	    	String title = _wizardTitle; 
	    	
	    	// The step ID is compared case-insensitively. Only the "backup" step gets its own
	    	// warning and notifies the file retrieval dialog.
	    	if(getCurrentStep().getID().equalsIgnoreCase("backup")) {
		    	warning = _wizardData.getResources().getString("CANCEL_BACKUP_KEYSTORE_WARNING");
		    	triggerLakerAction = true;
	    	}
	    	else{
	    		warning = _wizardData.getResources().getString("CANCEL_WARNING");
	    	}
	    	
	    	if(JNfxMessageBox.showConfirmationMessage2(warning, title) == 16) {
	    		if(triggerLakerAction) {
	    			_mgsService.publishMessage(new FxMessage("CBEFileRetrievalDialog", 1L, null));
	    		}
	    		// Setting the flag before closeWindow lets handleClose skip its prompts for this
	    		// close.
	    		_isCancelTriggeredClose = true;
	    		closeWindow();
	    	}
	    	else {
	    		_isCancelTriggeredClose = false;
	    	}
		}
    }   
}
