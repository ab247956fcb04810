package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;

import java.awt.Dimension;

/**
 * The wizard listens to itself, so finish and cancel both close its own window.
 */
public class LanguagePackageWizard extends JNfxWizard implements WizardListener {

	/**
	 * The default constructor.
	 *
	 * @param model WizardData containing the data object model for this wizard.
	 */
	public LanguagePackageWizard(LanguagePackageWizardData model) {
		super(model);
		_data = model;
		_rscMgr = _data.getResources();
		this.addWizardListener(this);
	}

	 private static final int PREFERRED_DIALOG_WIDTH = 680;
	 private static final int PREFERRED_DIALOG_HEIGHT = 540;
	 private INaviToolCallback _on_finished = null;

	 protected JNfxResourceManager _rscMgr = null;
	 protected LanguagePackageWizardData _data = null;

	 public void setFinishCallback(INaviToolCallback cb) {
		 _on_finished = cb;
	 }

	 /** Sets the preferred size of the wizard dialog.
	  * @see    JNfxWizard#onInit
	  */
	 @Override
	 public void onInit() {
		 // Require preferred size be set
		 setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
				 PREFERRED_DIALOG_HEIGHT));
		 super.onInit();
	 }


	 /**
	  * Implements the finished method of the WizardListener interface.
	  * This method is called when the wizard has completed.
	  *
	  * @param model parameter object containing the wizard completion model.
	  */
	 public void finished(Object model) {
		 // The window closes first. The finish callback, if set, is then told the run succeeded.
		 closeWindow();
		 if (_on_finished != null)
			 _on_finished.notifyComplete(true,null);
	 }

	 /** Close wizard on cancel */
	 public void canceled() {
		 // Cancel closes the window without notifying the finish callback.
		 closeWindow();
	 }

	 
	 /**
		 * Overwrites the default onClose method so that we can provide a final validation
		 * to the user.
		 *
		 * @return boolean close flag
		 */
	@Override
	public boolean onClose() {
		// All three branches below overwrite this, so it never reaches the check as-is.
		int iDecision = 64;
		
		// No prompt is shown when install-forward is set, or when the install succeeded and there
		// is no tool callback to report to.
		if (_data.isInstallForward() || (_data.isInstallSuccess() && _data.getNaviToolCallback() == null)) {
			// Skip warning messages
			return super.onClose();
		}
		
		// In-progress is tested before success, so if both flags are set the in-progress warning
		// wins.
		if(_data.isInstallInProgress())
		{
			iDecision = JNfxMessageBox.showConfirmationMessageWithConfString(
					_rscMgr.getString("WIZARD_CLOSE_CONFIRM_MESSAGE_INSTALL_IN_PROGRESS"),
					_rscMgr.getString("WIZARD_CLOSE_CONFIRM_TITLE"),
					_rscMgr.getString("WIZARD_CLOSE_CONFIRM_MESSAGE_INSTALL_IN_PROGRESS_HINT"));
		} else if(_data.isInstallSuccess()) {
			iDecision = JNfxMessageBox.showConfirmationMessageWithConfString(
					_rscMgr.getString("WIZARD_CLOSE_CONFIRM_MESSAGE_INSTALL_SUCCESS"),
					_rscMgr.getString("WIZARD_CLOSE_CONFIRM_TITLE"),
					_rscMgr.getString("WIZARD_CLOSE_CONFIRM_MESSAGE_INSTALL_SUCCESS_HINT"));
		} else {
			iDecision = JNfxMessageBox.showConfirmationMessage(
					_rscMgr.getString("WIZARD_CLOSE_CONFIRM_MESSAGE_NORMAL"),
					_rscMgr.getString("WIZARD_CLOSE_CONFIRM_TITLE"));
		}
		
		 // Only a confirmed answer (16) lets the wizard close
		 if( iDecision != 16) {
			 // Returning false keeps the wizard open.
			 return false;
		 }
		 return super.onClose();
	}
}
