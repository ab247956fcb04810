package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Cursor;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Dialog that applies auto-tiering changes in the background, serving both OK and Apply.
 */
public class AutoTieringManagementDialog extends FxDialogView  {
	private FxResourceBundle  _bundle = null;
	private String _newline = System.getProperty("line.separator");
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	private int _buttonMask = 15;
	private Border _emptyBorder = BorderFactory.createEmptyBorder(5,5,5,5);
	private AutoTieringManagementPanel _autoTieringPanel = null;

	public AutoTieringManagementDialog(){
    	super();

		_bundle = FxResourceBundle.getBundle("AutoTiering"); //NON-NLS

		getButtonPanel().setButtonMask(_buttonMask);
	}

	public String getTitle() {
		return _bundle.getString( "MANAGE_AUTOTIERING_DIALOG_TITLE"); //NON-NLS
	}

	/**
	 * setWaiting calls into the panel, so it must run after the panel is created. It stays on
	 * until updateView finishes loading data.
	 */
	public void initialize(){

		setBorder(_emptyBorder);
        _autoTieringPanel = new AutoTieringManagementPanel(this, getButtonPanel());
        setContentPanel(_autoTieringPanel);
		_registerHelp();
		super.initialize();
		// The ok and apply will be disable till the data retrieval is complete.
		setWaiting(true);
	}

	public void onApplyButton(){
		_doOkApply(false);
	}

	public void onCancelButton()
    {
	    super.onCancelButton();
    }

	private void _registerHelp() {
		String pageToRegister = _bundle.getString("MANAGE_AUTOTIERING_HELP_PAGE"); //NON-NLS
		JNfxHelp helpMgr = JNfxHelp.getInstance();

		if(helpMgr != null)
			helpMgr.registerComponent(this,pageToRegister);
		else
			_logger.error("AutoTieringManagementDialog: Could not register for help.",
					 "AutoTieringManagementDialog", "_registerHelp()"); //NON-NLS
	}

	public void onHelpButton () {
		// Get Help Manager instances.
		JNfxHelp helpMgr = JNfxHelp.getInstance();

	    if(helpMgr != null) // show help
	        helpMgr.showHelpForComponent(this);
	    else// No Help Manager
	    	_logger.error("AutoTieringManagementDialog: Unable to launch Help Manager.",
				 "AutoTieringManagementDialog", "onHelpButton()")  ; //NON-NLS
	}

	/***
	 * It creates a FxCoreSwingWorker for the invocation of the method workerApplyChanges()
		if the user decides to confirm the changes made.
	***/
	public void onOkButton()
	{
		_doOkApply(true);
	}

	/**
	 * Shared by OK and Apply: validate, confirm, then apply on a worker. OK closes on success;
	 * Apply refreshes instead.
	 */
	private void _doOkApply(final boolean isOkButton)
	{
		FxCoreSwingWorker worker = new FxCoreSwingWorker(){
			public Object doInBackground(){
				return _autoTieringPanel.workerApplyChanges();
			}
			public void done() {
				Boolean success = false;
				Object result = getObject();
				// A non-Boolean result shows no message and counts as failure; the buttons are
				// still released.
				if( result instanceof Boolean ) {
					if( (Boolean.class.cast(result)).booleanValue() ){
						success = true;
						JNfxMessageBox.showMessage(_bundle.getString("MANAGE_AUTOTIERING_SUCCESS_MESSAGE"),
								_bundle.getString("MANAGE_AUTOTIERING_DIALOG_TITLE")); //NON-NLS
					}
					else {
						String msg = _bundle.getString( "MANAGE_AUTOTIERING_FAILURE_MESSAGE"); //NON-NLS
						msg += _newline;
						ArrayList msgList = _autoTieringPanel.getErrorMessages();
						// Panel error messages are appended one per line after the failure text.
						for( int i = 0; i<msgList.size(); i++ ) {
							msg += (String)msgList.get(i);
							msg += _newline;
						}
						JNfxMessageBox.showErrorMessage(msg,
								_bundle.getString("MANAGE_AUTOTIERING_DIALOG_TITLE")); //NON-NLS
					}
				}
				// The ok button will be enabled after the operation is complete.
				setWaiting(false);
      		if( isOkButton ) {
                if( success )
					AutoTieringManagementDialog.super.onOkButton(); // close the dialog
				}
			else {
				if( success )
					_autoTieringPanel.doRefresh(); // get the new values if any
				}
			}
  		};

		// With nothing selected, OK closes at once and Apply only disables button 4.
		if (_autoTieringPanel.areChangesSelected()){
			String validationMessages = _autoTieringPanel.validateChanges();
			// Any validation text blocks the apply and leaves the dialog as it is.
			if( validationMessages != null ){
				JNfxMessageBox.showErrorMessage( validationMessages, _bundle.getString("MANAGE_AUTOTIERING_DIALOG_TITLE") ); //NON-NLS
			}
			else if( _autoTieringPanel.confirmChanges() ){
				// The ok and apply will be disable till the data operation is complete.
				setWaiting(true);

				worker.execute();		// Start Apply
			}
		}
		else {
				if( isOkButton ) // no changes made
					super.onOkButton();
				else {
					getButtonPanel().getButton(4).setEnabled(false);
			}
		}
	}

	/**
	 * Waiting disables buttons 1 and 4; clearing it re-enables only button 1.
	 */
	public void setWaiting(boolean isWaiting){
   	if( isWaiting ) {
		setCursor(Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
	        getButtonPanel().getButton(1).setEnabled(false);

	        getButtonPanel().getButton(4).setEnabled(false);
		}
   	else {
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR));
        getButtonPanel().getButton(1).setEnabled(true);
		}
		_autoTieringPanel.setWaiting(isWaiting);
	}

    public void unInitialize()
    {
	    super.unInitialize();
    }

    protected Object loadData()
    {
        _autoTieringPanel.loadData();
        return null;
    }
    /**
     * Ends the waiting state that initialize started.
     */
    protected void updateView(Object aResult)
    {
        _autoTieringPanel.updateView(aResult);
        // The ok button will be enabled after the data retrieval is complete.
        setWaiting(false);
    }

}
