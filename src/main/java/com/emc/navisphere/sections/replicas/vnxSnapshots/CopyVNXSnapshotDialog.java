/*
 * Copies one array snapshot to one or more new snapshots from a modal dialog built around a
 * CopyVNXSnapshotPanel. OK and Apply both go through _applyChanges, which asks the user to confirm
 * when the panel is dirty, checks the name and then hands the copy to a Swing worker. In the
 * background the worker builds the list of new names and calls CopySnap on the advanced snaps
 * service, retrying once with a skip flag if the user accepts the reported error. On the event
 * thread the worker then resets the panel after a success and notifies every registered refresh
 * listener.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLService;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFacade;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.INfxRefreshListener;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;

public class CopyVNXSnapshotDialog extends FxDialogView {
    private CopyVNXSnapshotPanel _copySnapshotPanel;
    private String _title;
    private FxResourceBundle  _bundle;
    
    /**
     * Upper bound on the entered base name, checked in _isInputNameTooLong: 256 characters pass
     * and 257 are rejected.
     */
    private static int MAX_NAME_LENGTH = 256;
    private static int PREFERRED_DIALOG_WIDTH = 480;
    private static int PREFERRED_DIALOG_HEIGHT = 300;
    
    private INaviObject _naviObject;
    /**
     * Passed to the button panel in initialize to choose which buttons are shown.
     */
    private int _buttonMask = 15;
    private IFxCoreLogger _logger;
    private INaviObject _subsystem = null;
    /**
     * Refresh listeners notified by the worker's done() after every copy attempt, whether or not
     * it succeeded.
     */
    private ArrayList<INfxRefreshListener> _listenerlist = new ArrayList<INfxRefreshListener>();

    //Set by the background copy; when false the panel is not reset
    private boolean _isSuccess = true;

    
    /**
     * CopyVNXSnapshotDialog constructor. Initializes the dialog, its logger
     * and its title.
     */
    public CopyVNXSnapshotDialog(INaviObject object) {
        // Get a copy of the resource bundle
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
        _logger = FxCoreLogManager.getInstance().getCoreLogger(
                this.getClass().getName());
       
        _naviObject = object;
        // The selected subsystem scope is preferred, and the helper derives the subsystem from the
        // snapshot only when no scope is selected; the title below reads that subsystem's Name.
        _subsystem = NaviScope.getSelectedSubsystemScope();
        if (_subsystem == null) {
        	_subsystem = VNXSnapshotHelper.getSubSystemObject(_naviObject);
        }
		_title = _bundle.getFormattedString("COPY_VNXSNAPSHOT_DIALOG_TITLE", 
				_subsystem.getPropertyValueByName("Name"));
    }

    
    /* (non-Javadoc)
     * @see com.emc.guitoolkit.view.FxDialogView#initialize()
     */
    @Override
    public void initialize() {
        // The panel gets this dialog as its owner, and it must exist before the button setup and
        // add() below use the dialog.
        _copySnapshotPanel = new CopyVNXSnapshotPanel(this);
        getButtonPanel().setButtonMask(_buttonMask);
        getButtonPanel().getButton(4).setEnabled(false);
        add(_copySnapshotPanel);
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
                PREFERRED_DIALOG_HEIGHT));
        this._registerHelp();
        // The superclass initialize runs last, after the content, size and help registration are
        // in place.
        super.initialize();
    }

    
    /*
     * Returns the dialog title.
     */
    public String getTitle() {
        return _title;
    }

    /**
     * Get the INaviObject reference
     * 
     * @return INaviObject
     */
   public INaviObject getNaviObject() {
        return _naviObject;
    }

   
    /* (non-Javadoc)
     * @see com.emc.guitoolkit.view.FxDialogView#onOkButton()
     */
    @Override
    public void onOkButton() {
        _applyChanges();
        // close runs as soon as _applyChanges returns, so a copy started there may still be
        // running in the worker when the dialog closes.
        close();
    }

    
    /*
     * Applies the changes without closing the dialog.
     */
    public void onApplyButton() {
        _applyChanges();
    }

    
    private void _applyChanges() {
        if (this._copySnapshotPanel.getIsPageDirty()) {
            // A clean page never reaches here, and -1 from _confirmModification would not match
            // 16, so only a confirmed change starts the copy.
            int selection = _confirmModification();
            if (selection == 16) {
                _handleCopyOperation();
            }
        }
    }

    
    /**
     * Confirmation dialog. If a change has been made, displays confirmation
     * dialog.
     * 
     * @return the user's selection, or -1 if nothing has changed
     */
    private int _confirmModification() {
        if (this._copySnapshotPanel.getIsPageDirty()) {
            return JNfxMessageBox.showConfirmationMessage(
            		this._copySnapshotPanel.getConfirmationString(),
                        getTitle());
        } else {
            return -1;
        }
    }
    
    
    /* 
     * Handler for the Copy operation
     */
    private void _handleCopyOperation() {
       if ( _validateInput() ) {
    		// The worker writes _isSuccess and done() reads it. An exception caught below sets it
    		// to false, and done() then shows an error.
    		FxCoreSwingWorker worker = new FxCoreSwingWorker() {  
    		    // Set only when doInBackground catches an exception, so done() shows the internal
    		    // error message just for thrown failures and not for a copy that returned false.
    		    private boolean _failed = false;

    		    public Object doInBackground() {  
    		    	// The wait cursor stays on until done() switches it off on the event thread.
    		    	FxHourGlassService.setWaitCursor(true);  	
    		    	try {
						if (_copySnapshotPanel.isMultiCopies()) {
							_isSuccess = _createMultiCopies();
						} else {
							_isSuccess = _createSingleCopy();
						}
				   	} catch (Exception e) { 
				   		 _isSuccess = false;
				   		 _failed = true;
				   		 _logger.exception("CopyVNXSnapshotDialog::_handleCopyOperation working thread",e);
				   	}
		    	    return null; 
		        }	 
		        public void done() {	
		        	FxHourGlassService.setWaitCursor(false);
		        	if (_failed) {
		        	    JNfxMessageBox.showInternalErrorMessage("Copy VNXSnapshot dialog");
		        	}
		        	if (_isSuccess) {
			            // After a success the name is cleared and the copy count is reset, so
			            // pressing Apply again needs a new name before anything is copied.
			            _copySnapshotPanel.setIsPageDirty(false);
			            _copySnapshotPanel.setInputSnapshotName("");
			            _copySnapshotPanel.setNumberOfCopies();
		        	}
		        	//Notify the refresh listeners once the copy has finished
		        	if(!_listenerlist.isEmpty()) {
		        	    for(INfxRefreshListener temp:_listenerlist) {
		        	        temp.update();
		        	    }
		        	}
		       }
        };
		worker.execute();		
       }
    }

    
    /*
     * Shows the help page for this dialog.
     */
    public void onHelpButton() {
        JNfxHelp jNfxHelp = JNfxHelp.getInstance();
        if (null == jNfxHelp) {
            _logger.error("Error in onHelp for copy VNX snapshots");
        } else {
        	jNfxHelp.showHelpForComponent(this);
        }
    }
    
    
    public void addListener(ArrayList<INfxRefreshListener> list ){
        // Replaces the current list instead of appending to it, so only the listeners in the most
        // recent list passed here get notified.
        _listenerlist = list;
    }
    
    
    private boolean _validateInput () {
    	// Check if input name is empty 
    	if ( this._isInputNameEmpty() ) {
    		JNfxMessageBox.showErrorMessage(
					_bundle.getString("COPY_VNXSNAPSHOT_DIALOG_MESSAGE_INPUT_EMPTY"), 
                    _title);
    		return false;
    	}   	

    	// Check if input name is too long
    	if ( this._isInputNameTooLong() ) {
    		JNfxMessageBox.showErrorMessage(
					_bundle.getString("COPY_VNXSNAPSHOT_DIALOG_MESSAGE_INPUT_MAX"), 
                    _title);
    		return false;
    	}  

    	return true;
    }
    
    private boolean _isInputNameTooLong() {
		boolean result = false;	
		if ( _copySnapshotPanel.getInputSnapshotName().length() > MAX_NAME_LENGTH)
			result = true;
		return result;
	}
    
    
    private boolean _isInputNameEmpty() {
    	boolean result = false;	
		if ( _copySnapshotPanel.getInputSnapshotName().length() == 0)
			result = true;
		return result;
	}

	 
    //Create a single copy
    private boolean _createSingleCopy() {
    	// The source snapshot is the dialog's object, named by its ElementName property.
    	String copiedSnapName = this._naviObject.getPropertyValueByName("ElementName").toString();
    	String newCopyName = _copySnapshotPanel.getInputSnapshotName();
    	// A single copy is passed to _copySnap as a one-element array, so both paths share the
    	// same service call.
    	return _copySnap(copiedSnapName, new String[] {newCopyName});
    }  
    
    
    //Create multi-copies
    private boolean _createMultiCopies() {
    	String copiedSnapName = this._naviObject.getPropertyValueByName("ElementName").toString();
    	String newCopyName = _copySnapshotPanel.getInputSnapshotName();
    	String tempNumberOfCopies = _copySnapshotPanel.getNumberOfCopies();
    	String tempStartingNumber = _copySnapshotPanel.getStartingNumber();
    	// Both counts are parsed from panel text. A non-numeric value throws
    	// NumberFormatException, which the worker's catch logs and done() reports.
    	int numberOfCopies = new Integer(tempNumberOfCopies).intValue();
    	int startingNumber = new Integer(tempStartingNumber).intValue();
    	String[] copiedNames = new String[numberOfCopies];
    	// The separator between the base name and the number comes from the bundle.
    	String underScore = _bundle.getString("COPY_VNXSNAPSHOT_DIALOG_UNDER_SCORE");
    	
    	// Each name is the base, the separator, then startingNumber + i; for example base "snap"
    	// with 2 copies starting at 3 gives "snap" + separator + "3" and "snap" + separator + "4".
    	// A count of 0 leaves the array empty.
    	for (int i = 0; i < numberOfCopies; i++) {
    		StringBuffer cpyName = new StringBuffer();
    		cpyName.append(newCopyName);
    		cpyName.append(underScore);
    		cpyName.append(new Integer(startingNumber + i).toString());
    		copiedNames[i] = cpyName.toString();
    	}
    	return _copySnap(copiedSnapName, copiedNames);
    }
    
    
    /*
     * -- Helper function to copy a snapshot - 
	 *     copiedSnapName:  the name of a snapshot that will be copied.
	 *     copiedNames is the array of names of new copies
     */
    private boolean _copySnap(String copiedSnapName, String[] copiedNames) {
    	
    	boolean result = true;
		INaviObject advancedSnapsFeatureObject = 
			VNXSnapshotHelper.getAdvancedSnapsFeatureObject(_subsystem);
		
		if (advancedSnapsFeatureObject != null) {
		    JEMC_UEM_AdvancedSnapsBLService implProxy = null;
			try {
				JEMC_UEM_Error errors[] = null;
				JEMC_UEM_Error lastError = null;
				long rc = -1;
				boolean skipVNXOEInternalSnaps = false;
				boolean skipVNXOEInternalSnapsTwo = false;
	
				// One slot for the service to report an error into; it starts as null so a slot
				// that is still null after the call means no error was reported.
				errors = new JEMC_UEM_Error[1];
				errors[0] = (JEMC_UEM_Error)null;
				String title = _bundle.getString("COPY_VNXSNAPSHOT_DIALOG_MESSAGE_TITLE");

				implProxy = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(advancedSnapsFeatureObject);
					
				// The first attempt always has both skip flags false.
				rc = implProxy.CopySnap(copiedSnapName, copiedNames, 
										skipVNXOEInternalSnaps, skipVNXOEInternalSnapsTwo, 
										errors);
					
				String tempMessage = _bundle.getString("COPY_VNXSNAPSHOT_DIALOG_MESSAGE_SUCCESS");
				MessageFormat format = new MessageFormat(tempMessage);
				StringBuffer names = new StringBuffer();
				int numberOfNames = copiedNames.length;
				String comma = _bundle.getString("COPY_VNXSNAPSHOT_DIALOG_COMMA");
				
				//Join the new names with the separator from the bundle
				for (int i = 0; i < numberOfNames; i++) {
					names.append(copiedNames[i]);
					if ( i < (numberOfNames - 1) )
						names.append(comma);
				}
				String snapName = names.toString();
				String messageString = format.format(new Object [] {snapName});
				
				if (rc == 0) {
					JNfxMessageBox.showMessage(messageString, title);
				}
				else {
					if (errors != null && errors.length > 0 && errors[0] != null) {
						lastError = errors[0];
						JNavi_ErrorFacade errorFacade = new JNavi_ErrorFacade(lastError);
						// The error facade shows the error and returns the user's choice, and only
						// a choice equal to 16 leads to a retry.
						int errorSelection = errorFacade.showMessage(null, title);
						if (errorSelection == 16) {
							//Retry with the skip flag matching the reported error
							if (errorFacade.errorCode() == 35099L) {
								skipVNXOEInternalSnaps = true;
								skipVNXOEInternalSnapsTwo = false;
							} else if (errorFacade.errorCode() == 35097L) {
								skipVNXOEInternalSnapsTwo = true;
								skipVNXOEInternalSnaps = false;
							}
							
							// The slot is cleared again so the retry's outcome is read only from
							// what the second call writes.
							errors = new JEMC_UEM_Error[1];
							errors[0] = (JEMC_UEM_Error)null;
	
							// Only one retry is made; a second failure just shows its error.
							rc = implProxy.CopySnap(copiedSnapName, copiedNames, skipVNXOEInternalSnaps, 
													skipVNXOEInternalSnapsTwo, errors);
							
							if (rc == 0) {
								JNfxMessageBox.showMessage(messageString, title);
							}
							else {
								if (errors != null && errors.length > 0 && errors[0] != null) {
									lastError = errors[0];
									errorFacade = new JNavi_ErrorFacade(lastError);
									errorFacade.showMessage(null, title);
								}
							}
						}
						// Whenever the first call fails with a reported error, the method returns
						// false whatever the retry did, so done() keeps the panel's input.
						result = false;
					}
				}
				
                // The subsystem is polled and the action message posted after both success and
                // failure, but not when an exception skips to the catch.
                SubsystemInfo.pollSubsystem(_subsystem);
                JNfxMessageHelper.postActionMessage(null);
				
			} catch (Exception e) {
				// Any exception from creating the proxy, the service calls or the message
				// formatting lands here and is logged, and false is returned.
				result = false;            
				_logger.exception("CopyVNXSnapshotDialog::_copySnap", e);
			}
		}
		return result;	
    }

    /*
     * Registers the help screen.
     */
    private void _registerHelp() {
        String helpTopicId = _bundle.getString("COPY_VNXSNAPSHOT_DIALOG_HELP_ID");
        JNfxHelp jNfxHelp = JNfxHelp.getInstance();
        if (null != jNfxHelp) {
            // Registering the topic lets onHelpButton later show help for this component; without
            // a help instance only an error is logged.
            jNfxHelp.registerComponent(this, helpTopicId);
        } else {
            _logger.error("Copy Snapshot dialog: Coult not register for help.",
                    "Copy Snapshot dialog", "_registerHelp()");
        }
    }
}
