package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardTitle;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.common.wizarddelegate.IWizardCloseConfirmSupport;
import com.emc.navisphere.gui.plugins.siw.common.wizarddelegate.IWizardDelegate;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.gui.plugins.utilities.wizard.IInheritableWizard;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Dimension;

/**
 * ODFU Wizard
 */
public class ODFUWizard extends JNfxWizard implements INaviSecurityListener, IWizardCloseConfirmSupport, IWizardTitle, IInheritableWizard{

	protected String _wizardTitleEntry = "WIZARD_TITLE";
	private String _wizardTitle = null;
	private IWizardDelegate _wizardDelegate = null;
	private final static int PREFERRED_DIALOG_WIDTH = 800;
	private final static int PREFERRED_DIALOG_HEIGHT = 680;
	JNfxResourceManager _rscMgr = null;
	ODFUWizardData _data;
	
	
	/**
	 * Create a paramterless ODFUWizard
	 * 
	 * @deprecated
	 * 
	 */
	@Deprecated
	public ODFUWizard() {
		// No wizard data is passed, so _data and _rscMgr stay null. onInit and onClose both use
		// _data.
		super((JNfxWizardData) null);
	}

	/**
	 * Create ODFUWizard
	 * 
	 * @param wizardData ODFUWizardData
	 * @param context IFxScope
	 * 
	 */
	public ODFUWizard(ODFUWizardData wizardData, IFxScope context) {
		super( wizardData, context); 
		_data = wizardData;
		// Resources come from the data model. The title getters below create their own manager
		// only if this is still null.
		_rscMgr = _data.getResources();
	}

	/*
	 * Get the wizard name
	 */
	public String getWizardName() {
		return new JNfxResourceManager("ODFUWizard").getString("WIZARD_TITLE");
	}

	/** 
	 * 
	 * Add wizard listener and set overall size
	 * 
	 */
	public void onInit() {

		super.onInit();

		_data.setDownloadGuiHandler(new DownloadGuiHandler(_data));

		// Set preferred size
		setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));

		// Cancel and finish both just close the window.
		addWizardListener(new DFUWizardListener());
	}
	
	/** 
	 * Set the wizard title to the Software Install title, with
	 * the stored context.
	 * 
	 */
	public void onRequestData() {

		// Get the array name
		_wizardTitle = SwInstallUtility.formatWindowTitle(_data.getScope(), _rscMgr.getString(_wizardTitleEntry));

	}

	/** 
	 * Set the wizard's title
	 * 
	 */
	public void onReceivedData() {
		// The title is set only if onRequestData produced one.
		if(_wizardTitle != null){
			setTitle(_wizardTitle);
		}
	}
	
	/**
	 * This Listener is for canceled and finished.
	 */
	private class DFUWizardListener implements WizardListener { 
		
		/**
		 * method for wizard cancel event
		 */
		public void canceled() { 
			closeWindow(); 
		} 
		
		/**
		 * method for wizard complete event
		 */
		public void finished(Object endParam) { 
			closeWindow(); 
		}
	}

	/**
	 * 	
	 * If a dialog is ready to go away, overriding this method's return value to 
	 * be false will keep this dialog from going away.
	 * 
	 * @return whether to allow the wizard to close or not.
	 */
	public boolean onClose() {
		// A delegate can refuse the close before any confirmation is shown.
		if ( _wizardDelegate != null ) {
			if ( ! _wizardDelegate.canWizardClose() )
				return false;
		}
		
		// While an install is in progress, any answer other than 16 keeps the wizard open.
		if (_data.isInstallInProgress() && (JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("WIZARD_SMS_STEP_CANCEL_MESSAGE"), 
																			_rscMgr.getString("WIZARD_SMS_STEP_CANCEL_TITLE")) != 16)) {		
			return false;
		}

		// The same applies to a running ODFU, using the ODFU cancel message and title.
		if (_data.getIsODFUInProgress() && (JNfxMessageBox.showConfirmationMessage(getCloseConfirmationMessage(), 	getCloseConfirmationTitle()) != 16)) {	
			return false;
		}

		// Stop polling and clean up.
		AbstractService dfuService = _data.getODFUService();
		// Polling is stopped before cleanup. The field is then cleared so the data model no longer
		// holds the stopped service.
		if ( dfuService != null ) {
			dfuService.stopPolling();
			dfuService.cleanUp();
			_data._ODFUService = null;
		}
		
		// Reached only after every check has passed. The base class decides the final result.
		return super.onClose();
	}
	
    public void setWizardDelegate(IWizardDelegate delegate) {
    	_wizardDelegate = delegate;
    }

	/*
	 * Refresh the wizard title on login change
	 */
	public void loginChanged(boolean loggedin, int permissions) {
		// Updates the title stored in the data model, not the window title.
		_data.setWizardTitle(SwInstallUtility.formatWindowTitle(_data.getScope(), _data.getResources().getString("WIZARD_TITLE")));
	}
	
	public void roleChanged(INaviRole naviRole) {

	}

	/*
	 * Get the wizard title without decoration
	 */
	public String getUndecoratedWizardTitle() {
		// Lazy creation lets these getters work even when the deprecated constructor left the
		// manager null.
		if ( _rscMgr == null ) {
			_rscMgr = new JNfxResourceManager("ODFUWizard");
		}
		return _rscMgr.getString("WIZARD_TITLE");
	}
	
    /**
     * Provide a wizard-specific message to indicate that the wizard window
     * should be canceled.
     * 
     * @return message String.
     */
	public String getCloseConfirmationMessage() {
		if ( _rscMgr == null ) {
			_rscMgr = new JNfxResourceManager("ODFUWizard");
		}
		return _rscMgr.getString("WIZARD_ODFU_STEP_CANCEL_MESSAGE");
	}
	
	public String getCloseConfirmationTitle() {
		if ( _rscMgr == null ) {
			_rscMgr = new JNfxResourceManager("ODFUWizard");
		}
		return _rscMgr.getString("WIZARD_ODFU_STEP_CANCEL_TITLE");
	}
}
