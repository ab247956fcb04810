package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardTitle;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.recovery.RecoveryProcessor;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamUpgradeConstants;
import com.emc.services.scopeservice.IFxScope;

import java.text.MessageFormat;

/**
 * Fibre Navishpere Software Install Wizard
 */
public class SWInstallWizard extends JNfxWizard implements INaviSecurityListener, IWizardTitle
{
    /**
     * Default Constructor
     */
    public SWInstallWizard()
    {
        // _data stays null here and no security listener is registered. Only the constructors
        // taking data set up both.
        super(null);
        _rscMgr = new JNfxResourceManager("SWInstallationWizard");
    }
    public SWInstallWizard(SwInstallWizardData data)
    {
        super(data);
        initConstructor(data);
    }
    public SWInstallWizard(SwInstallWizardData data, IFxScope scope)
    {
    	super(data, scope);
    	initConstructor(data);
    }
    public void onInit()
    {
        // The listener closes the window on both finish and cancel.
        addWizardListener(new SWInstallWizardListener());
        super.onInit();
        // Runs after base initialization. Any warning about an interrupted multi-part NDU then
        // appears over a fully built wizard.
        _checkLastInstall();
    }
    /**
   	 * Get Recover Processor for current system
   	 */
   	private RecoveryProcessor getRecoverProcessor()
   	{
   		// Yields null when getInstance throws. Every caller must check for null.
   		RecoveryProcessor processor = null;
   		try
   		{
   			processor = RecoveryProcessor.getInstance(_data.getSubsystems());   			
   		}
   		catch (Exception ex)
   		{
   			_logger.error("Failed to get instance of RecoveryProcessor!");
   			processor = null;   			
   		}
   		
   		return processor;
   	}
    /**
	*
	* check whether previous "MultiPartNDU" install process was interrupted
	*/
    private void _checkLastInstall()
    {    	
		boolean bConfigLoaded = false;
		RecoveryProcessor processor = getRecoverProcessor();

		if (processor != null)
		{
			bConfigLoaded = processor.loadRecoveryConfig();
		}

		// bConfigLoaded can only become true when processor is non-null, so processor is not null
		// inside this block.
		if (bConfigLoaded)
		{
			
			// The warning appears only while the processor reports it has not yet notified.
			if (! processor.hasNotifed())
			{
        	
				String msgPrefix = _rscMgr.getString("INCOMPLETE_MULTIPART_NDU_FLAG_MSG");
				MessageFormat mf = new MessageFormat(msgPrefix);
				// The resource text is a MessageFormat pattern. The bundle name fills argument 0.
				String msgString  = mf.format(new Object[]{processor.getBundleName()});
				
				String title = _rscMgr.getString("INCOMPLETE_MULTIPART_NDU_FLAG_TITLE");
				JNfxMessageBox.showMessage(msgString, title);
			}
		}

    }

    public String getWizardName()
    {
        return (_rscMgr.getString("WIZARD_TITLE_STR"));
    }
    public void onRequestData()
    {
    	// The title is built here and applied in onReceivedData.
    	_titleString = SwInstallUtility.formatWindowTitle(_data.getScope(), _rscMgr.getString("WIZARD_TITLE_STR"));  
    }
    public void onReceivedData()
    {
        // operation mode 9: title is not set in this mode
        if (!_data.checkOperationMode(9))
        {
        	_data.setWizardTitle(_titleString);        	
        }
    }
    
    private class SWInstallWizardListener implements WizardListener
    {
        public void finished(Object result)
        {
            closeWindow();
        }
        public void canceled()
        {
            closeWindow();
        }
    }
    
    public boolean onClose()
    {
    	// Resume is blocked before any prompt: the install step's window-closing cleanup runs even
    	// when the user declines the close, and must not offer a resume then.
    	_data.setIsNeedResume(false); //block wizard resume
    	
    	if (_data.bIsMultiPartNDU && _data.isInstallInProgress())
    	{
    		int style = 64; // ICON_QUESTION
    		int value;
    		
    		//only prompt warning when in ndu-step status
    		if (_data.indexMultiPartInstall == _data.totalNumOfPkgs)
    		{
    			//this is the last part of multi-part NDU, prompt different message then.
    			value = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("WIZARD_SMS_STEP_CANCEL_LAST_PART_MESSAGE"), _rscMgr.getString("WIZARD_SMS_STEP_CANCEL_TITLE"));
    		}
    		else
    		{
    			value = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("WIZARD_SMS_STEP_CANCEL_MULTI_PART_NDU_MESSAGE"), _rscMgr.getString("WIZARD_SMS_STEP_CANCEL_TITLE"));
    		}
    		
			// 16 is the answer treated as confirmation throughout this class. Any other answer
			// keeps the wizard open.
			if (value == 16)
            {
				// set flag in recovery processor... no need to proceed for remaining NDU
				RecoveryProcessor processor = getRecoverProcessor();
				if (processor != null)
				{
					// A null processor skips clearing the flag, but the close still goes ahead.
					processor.setIsMultipartOngoing(false);
				}
				// Skips the unified-upgrade check that the other path reaches.
				SwInstallUtility.deregisterSecurityListener(this);
				return super.onClose();
            }
            else
            {
                return false;
            }   
    	}
    	else
		{
	        // Provide a confirmation message only if installation is in progress.
    		if (_data.isCLARalertDisabled())
    		{
                // Prohibit users from canceling in the middle of installation
                JNfxMessageBox.showMessage(_rscMgr.getString("WIZARD_CLARALERT_DISABLED"), _rscMgr.getString("WIZARD_CLARALERT_DISABLED_TITLE"));
                // While CLARalert is disabled, closing is refused whether or not an install is
                // running.
                return false;
	        }
    		
	        // Disruptive and non-disruptive installs differ only in which cancel message is shown.
	        if (_data.isInstallInProgress() && !_data.getDisruptive())
	        {
	            if (JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("WIZARD_SMS_STEP_CANCEL_MESSAGE"), _rscMgr.getString("WIZARD_SMS_STEP_CANCEL_TITLE")) == 16)
	            {
	                // Allow the installation to proceeed.
	            }
	            else
	            {
	                return false;
	            }
	        }
	        else if (_data.isInstallInProgress() && _data.getDisruptive())
	        {
	        	if (JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("WIZARD_SMS_OFFLINE_CANCEL_MESSAGE"), _rscMgr.getString("WIZARD_SMS_STEP_CANCEL_TITLE")) == 16)
	            {
	                // Allow the installation to proceeed.	            
	            }
	            else
	            {
	                return false;
	            }
	        }
		}
        
    	// The unified-upgrade check applies only when no install is in progress.
    	if (!_data.isInstallInProgress() && !_canCloseDuringUnifiedUpgrade())
        {
    		return false;
        }
        // Deregister as security listener
        SwInstallUtility.deregisterSecurityListener(this);
        return super.onClose();
    }
    public void loginChanged(boolean bLogin, int role)
    {
    	// Rebuilds the title on any login change. bLogin and role are not used.
    	_data.setWizardTitle(SwInstallUtility.formatWindowTitle(_data.getScope(), _rscMgr.getString("WIZARD_TITLE_STR")));    
    }
    
    public void roleChanged(INaviRole newRole)
    {
        // Needed for INaviSecurityListener interface
    }
    private void initConstructor(SwInstallWizardData data)
    {
        _data = data;
        _rscMgr = _data.getResources();
        // Register as Security Listener
        SwInstallUtility.registerSecurityListener(this);
    }
    
    /**
     * Refuses only on a unified, non-block-only system outside the final step, where File is
     * already upgraded and the user declines the confirmation. Every other case allows closing.
     */
    private boolean _canCloseDuringUnifiedUpgrade()
    {
    	if (!(_data instanceof CulhamBlockUpgradeWizardData)) {
			return true;
		}
		
		CulhamBlockUpgradeWizardData culhamData = (CulhamBlockUpgradeWizardData)_data;
		
		if (culhamData.getCulhamScope().isBlockOnlySystem()) {
			// there is no VNX File in box.
			return true;
		}

		// closing is always allowed from the final step
		JNfxWizardStep currentStep = getCurrentStep();
		if (currentStep != null) {
			String stepName = currentStep.getID();
			// Step IDs are compared ignoring case.
			if ("CulhamBlockUpgradeFinalStep".equalsIgnoreCase(stepName)) {
				return true;
			}
		}
		
		if ((culhamData.isFileUpgraded())) {
			JNfxResourceManager rscMgr = new JNfxResourceManager("CulhamBlockUpgradeInterfaceSpecific");
			// The compatibility article ID fills argument 0 of the message.
			return 16 == JNfxMessageBox.showConfirmationMessageWithConfString(
					MessageFormat.format(rscMgr.getString("WIZARD_CLOSE_CONFIRM_MESSAGE_IN_UNIFIED_UPGRADE"),
							CulhamUpgradeConstants.getVNXSwCompatibilityArticleId()), 
					"", 
					rscMgr.getString("WIZARD_CLOSE_CONFIRM_MESSAGE_IN_UNIFIED_UPGRADE_HINT"));
			
		}
		
		return true;
    }

    private JNfxResourceManager _rscMgr = null;
    /**
     * Package-private, unlike the other fields.
     */
    SwInstallWizardData _data = null;
    private String _titleString = "";
    
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
}
