/*
 * Shows a dialog that attaches a snapshot selected in a panel to a LUN, optionally copying the
 * snapshot first. The constructor takes the LUN and its subsystem, and initialize builds the panel
 * that later supplies the copy flag, the copy name and the selection. On OK the input is checked
 * on the calling thread, then _attachOperation runs on a worker. The dialog closes if that returns
 * true and re-enables its buttons otherwise. _attachOperation may warn the user, copies the
 * snapshot if asked, can retry the copy with a concurrency flag, and then calls attachSnapshot.
 * attachSnapshot sets EMCAllowAttach through setSnapshotProperties when needed, then attaches and
 * polls the subsystem. Service errors come back through one-element arrays filled by the callee.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLService;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFacade;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

/**
 * The AttachVNXSnapshotDialog class is for the Attach Snapshot Dialog
 */
public class AttachVNXSnapshotDialog extends FxDialogView
{
    /**
     * LUN to attach to. It stays null if the first constructor argument is null, and initialize
     * then adds no content.
     */
    private INaviObject _objectLUN = null;
    /**
     * Created in initialize. Validation, the attach operation and unInitialize all read it, so
     * they rely on initialize having built it.
     */
    private AttachVNXSnapshotPanel _attachVNXSnapshotPanel  = null;
    //instanciate a resource manager
    private FxResourceBundle _bundle = null;
    //resource id
    private static String _bundleStr = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";

    /**
     * Subsystem owning the LUN, resolved once. It feeds the title, the advanced-snaps service and
     * the polls after a change.
     */
    private INaviObject             _subSystemObj       = null;
    private IFxCoreLogger           _logger             = null;
    //NI labels are limited to 255 character
    private final int _maxNameLength = 255;

    /**
       * Attach Snapshot dialog
       */
    public AttachVNXSnapshotDialog(INaviObject[] objects) {
    	_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        // The array must have at least one element because index 0 is read unconditionally; any
        // further elements are ignored.
        if (null != objects[0] ) {
	        _objectLUN = objects[0];
	        setViewObject(_objectLUN);
        }
        _bundle = FxResourceBundle.getBundle(_bundleStr);
        _subSystemObj   = LunUtility.getSubsystemforLun(_objectLUN);
    }

    /**
     *  Initialize
     */
    public void initialize()
    {
    	// Without the bundle no title or message can be built, so the dialog returns before adding
    	// any content.
    	if(null == _bundle) {
            _logger.error("Unable to create resource manager", "AttachVNXSnapshotDialog", "initialize()");
	        return;
	    }
    	
       	try 
        {
    			
    	    // With no LUN the panel is never created and super.initialize is not called.
    	    if(_objectLUN != null)
    		{
    			setButtonPanelLayout(FxDialogView.BUTTON_PANEL_LOCATION.SOUTH);
    			getButtonPanel().setButtonMask(11);

    			// The panel receives this dialog and the LUN. Its copy checkbox, copy name and
    			// snapshot selection are read later by validation and the attach operation.
    			_attachVNXSnapshotPanel = new AttachVNXSnapshotPanel(this, _objectLUN);

    			if( _attachVNXSnapshotPanel != null){
                    add(_attachVNXSnapshotPanel);
        		}

                // Help is registered before super.initialize; any failure there is logged inside
                // _registerHelp and does not stop setup.
                _registerHelp();
        		super.initialize();
    		}
        } 
       	catch (Exception e ) 
       	{
            _logger.exception(e, "AttachVNXSnapshotDialog", "initialize()");
            // Any failure while building the panel is reported to the user only as the generic
            // internal-error message.
            JNfxMessageBox.showInternalErrorMessage(_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_MESSAGE_INTERNAL"));
        }
    }
    
    /**
     * Retrieve the dialog title 
     */
    public String getTitle() {
    	// Formats the subsystem's toString into the bundle's title pattern, so _subSystemObj must
    	// be non-null here.
    	return _bundle.getFormattedString("ATTACH_VNXSNAPSHOT_DIALOG_TITLE", new Object[]{_subSystemObj.toString()});
    }

    /**
     * Validates the input and runs the attach operation on a worker thread.
     */
    public void onOkButton()
    {
        // Validation runs before the worker starts and shows its own error box. On invalid input
        // nothing runs and the dialog stays open.
        if (_isInputValid()) {

        	(new FxCoreSwingWorker() {
        		// Set by doInBackground and read by done. An exception during the operation leaves
        		// it false, so done re-enables the buttons.
        		boolean isSuccess = false;
        		
            	public Object doInBackground() {

            		// The wait cursor set here is cleared in done whatever the outcome.
            		FxHourGlassService.setWaitCursor(true);

                    try {
                    	// Disabling the buttons keeps the operation from being started twice. done
                    	// re-enables them only when the operation fails.
                    	enableOkCancelButton(false);
                    
                    	isSuccess = _attachOperation();
                    	
                    }catch (Exception e) {
                    	_logger.exception("AttachVNXSnapshotDialog::" + "onApplyButton working thread", e);	
                    }

            		return null;
            	}
            	
            	public void done() {
            		FxHourGlassService.setWaitCursor(false);

            		//If something goes wrong set back to normal 
            		if (isSuccess) {
            			AttachVNXSnapshotDialog.this.close();
            		}else {
                    	enableOkCancelButton(true);            			
            		}
            	}
            }).execute();
        }
    }
    
    /**
     * Checks run in order and only the first failing one shows a message. For example, with the
     * copy box checked and the name "   ", trim gives "", so the copy-name error appears and the
     * selection is not checked.
     */
    private boolean _isInputValid() {
        boolean isValid = true;
        
        String copySnapshotName = _attachVNXSnapshotPanel.getCopySnapshotName();
        INaviObject selectedSnapshot = _attachVNXSnapshotPanel.getSelectedSnapshot();
        
        // The copy name is trimmed without a null check, so the panel must return a non-null
        // string.
        if(_attachVNXSnapshotPanel.isCopyCheckBoxSelected() && copySnapshotName.trim().equals("")) {
    		JNfxMessageBox.showErrorMessage(
    				_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_MESSAGE_COPY_NAME"),
    				_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_ATTACH_SNAPSHOT_TITLE"));
    		isValid = false;
       }
       else if (copySnapshotName.trim().length() > _maxNameLength) {
    		JNfxMessageBox.showErrorMessage(
    				_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_MESSAGE_INPUT_MAX"),
    				_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_ATTACH_SNAPSHOT_TITLE"));
    		isValid = false;
        }
        else if(selectedSnapshot == null) {
       		JNfxMessageBox.showErrorMessage(
    				_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_MESSAGE_VALID_OBJECT"),
    				_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_ATTACH_SNAPSHOT_TITLE"));
    		isValid = false;
        }
        
        return isValid;
    }    

    //register help information for the dialog
    private void _registerHelp() {
        //register help topic ID for the dialog
        try {
            // The help ID comes from the bundle. The catch keeps a missing key from failing the
            // dialog.
            setHelpTopic(_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_HELP_ID"));
        } catch (Exception e) {
            //make sure help failure never cause the failure of dialog  
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, 
                    "Caught exception while registering Help ID for the Snapshot Attach dialog", e);
        }
    }
    
    /**
     * The superclass is uninitialized first, then the panel.
     */
    public void unInitialize() {
    	super.unInitialize();    	
        _attachVNXSnapshotPanel.unInitialize();        
    }

    /**
     * attach snapshot operation
     */
    private boolean _attachOperation()
    {
        // Starts at 16, the only value the confirmation check accepts. When no warning box is
        // shown, the operation proceeds without a prompt.
        int      response = 16;
        // Zero means success throughout. It stays 0 when no copy is requested, so the attach
        // branch runs directly.
        long     returnStatus = 0;
        boolean  success = false;
        
        INaviObject selectedSnapshot = _attachVNXSnapshotPanel.getSelectedSnapshot();
               
        String name = selectedSnapshot.getPropertyValueByName("ElementName");

        // Copy snapshot if "Create Copy of the selected snapshot" is checked.
        String snapshotNameToCopy[] = new String[1];
        snapshotNameToCopy[0] = _attachVNXSnapshotPanel.getCopySnapshotName();
        
        String luNo[] = new String[1];
        luNo[0] = _objectLUN.getPropertyValueByName("LUNumber");

        // Out-parameter: the service fills slot 0 with an error object on failure.
        JEMC_UEM_Error[] advsnap_error = new JEMC_UEM_Error[1];
        
        // The service is built from the subsystem's advanced-snaps feature object.
        JEMC_UEM_AdvancedSnapsBLService advSnapService = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(VNXSnapshotHelper.getAdvancedSnapsFeatureObject(_subSystemObj));
 
        try {
            // Read before any prompt. A missing property throws and ends in the internal-error
            // message below.
            boolean isAllowAttach = selectedSnapshot.getPropertyByName("EMCAllowAttach").getValue().getAsBool();
            boolean isCopyCheckBoxSelected = _attachVNXSnapshotPanel.isCopyCheckBoxSelected();
                        
            // Base on the existing Allow Attach flag and Copy Checkbox status, create the confirmation message for attach operation
            if(!isAllowAttach && !isCopyCheckBoxSelected) {
                StringBuffer message = new StringBuffer();
                message.append(_bundle.getFormattedString("ATTACH_VNXSNAPSHOT_DIALOG_SNAPSHOT_PROTECTED_MESSAGE", new Object[]{name}));
                message.append(NEW_LINE);
                message.append(NEW_LINE);
                message.append(_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_COPY_SNAPSHOT_MESSAGE"));
                message.append(NEW_LINE);
                message.append(NEW_LINE);
                message.append(_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_ALLOW_READ_WRITE_MESSAGE"));
                response = JNfxMessageBox.showWarningMessage(message.toString(),
                                                             _bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_ATTACH_SNAPSHOT_TITLE"));
            }
            else if(!isCopyCheckBoxSelected) {
                StringBuffer message = new StringBuffer();
                message.append(_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_COPY_SNAPSHOT_MESSAGE"));
                response = JNfxMessageBox.showWarningMessage(message.toString(),
                                                             _bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_ATTACH_SNAPSHOT_TITLE"));
            }
            // Any other answer to the warning ends the operation with false and posts no action
            // message.
            if (response == 16) {
                boolean allowConcurrentAttach = false;
                boolean allowConcurrentCopy = false;

                // Create snap copy if "Create Copy of the selected snapshot" is checked
                if(isCopyCheckBoxSelected) {
                    // The first copy attempt passes both concurrency flags as false.
                    returnStatus = advSnapService.CopySnap(name, snapshotNameToCopy, allowConcurrentAttach, allowConcurrentCopy, advsnap_error);
                }

                // A nonzero status can only come from CopySnap, since returnStatus starts at 0.
                if(returnStatus != 0) {

                	success = false;
                    
                    // If the service returned no error object, nothing is shown and the result
                    // stays false.
                    if ((advsnap_error != null) && (advsnap_error.length > 0) && (advsnap_error[0] != null)) 
                    {
                        JNavi_ErrorFacade errorFacade = new JNavi_ErrorFacade(advsnap_error[0]);
                        // Only a result of 16 from the error dialog leads to a retry.
                        int result = errorFacade.showMessage(null, _bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_ATTACH_SNAPSHOT_TITLE"));
                        if(result == 16) {
                            // Set the retry flag that matches the returned error code
                            if(errorFacade.errorCode() == 35099L) {
                                allowConcurrentAttach = true;
                            }
                            else if(errorFacade.errorCode() == 35097L) {
                                allowConcurrentCopy = true;
                            }
                            
                            // Try to force create snapshot copy
                            JEMC_UEM_Error[] otherError = new JEMC_UEM_Error[1];
                            returnStatus = advSnapService.CopySnap(name, snapshotNameToCopy, allowConcurrentAttach, allowConcurrentCopy, otherError);
                            
                            // After a successful retried copy, the attach proceeds exactly as in
                            // the direct path.
                            if(returnStatus == 0) { 
                                int isSetSnapshotAttribute = 1;
                                // If force copy snapshot is succeeded, try to attach now.
                            	success = attachSnapshot( isAllowAttach, advSnapService, selectedSnapshot);
                                
                            } else {
                               
                            	success = false;
                            	if ((otherError != null) && (otherError.length > 0) && (otherError[0] != null)) 
                                {
                                    JNavi_ErrorFacade otherErrorFacade = new JNavi_ErrorFacade(otherError[0]);
                                    otherErrorFacade.showMessage(null, _bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_ATTACH_SNAPSHOT_TITLE"));
                                }                            
                            }
                        }
                        else {
                           success = false;
                        }
                    }
                }
                else {
                     // If snap copy is succeeded. Try to attach operation.
                     success = attachSnapshot( isAllowAttach, advSnapService, selectedSnapshot);

                }
                // Posted after every confirmed attempt, whether the copy or attach succeeded or
                // failed.
                JNfxMessageHelper.postActionMessage( null );
            }

        } catch (Exception e) {
        	// Any exception yields false, so the worker's done re-enables the buttons instead of
        	// closing.
        	success = false;
            _logger.exception(e, "AttachVNXSnapshotDialog", "_attachOperation");
            JNfxMessageBox.showInternalErrorMessage(_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_MESSAGE_INTERNAL"));
        }
        
        return success;
    }

    /**
     * Returns true only when AttachSnap returns 0. When the snapshot lacks allow-attach, the
     * attach runs only if setting that property returned 0.
     */
    private boolean attachSnapshot(boolean isAllowAttach, JEMC_UEM_AdvancedSnapsBLService advSnapService, INaviObject snapshot) {

		boolean successExecuted = false;
		long returnStatus = 0;
		
        // If the snapshot does not allow attach, first set EMCAllowAttach through the snapshot's EMCSetProperties API.
        if(!isAllowAttach) {
            JNavi_Error[] msError = new JNavi_Error[1];
            // A nonzero status skips the attach. If no error object came back, the failure shows
            // no message.
            returnStatus = setSnapshotProperties(snapshot, msError);
            if(returnStatus != 0) {
                if ((msError != null) && (msError.length > 0) && (msError[0] != null)) 
                {
                	try {
					successExecuted = false;
					JNfxMessageBox.showErrorMessage(
							msError[0].why(),
							_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_ATTACH_SNAPSHOT_TITLE"));								
                	}catch(Exception e) {
                        _logger.exception(e, "AttachVNXSnapshotDialog", "_attachOperation()");
                    }
                }                   
            }            
        }
       	            
        // When attach was already allowed, returnStatus is still 0 here, so the attach always
        // runs.
        if(returnStatus == 0)
        {   	
            if ( !isAllowAttach) {                                                 
                //poll the subsystem once to refresh its state
                try{
                    // The subsystem is polled after the property change so its state is refreshed
                    // before attaching. A poll failure is only logged.
                    SubsystemInfo.pollSubsystem(_subSystemObj);
                }
                catch( Exception e ){
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                }
            }
            
            try {
                JEMC_UEM_Error[] error = new JEMC_UEM_Error[1];
                String luNo[] = new String[1];
                luNo[0] = _objectLUN.getPropertyValueByName("LUNumber");
                
                // Uses the ElementName of the snapshot passed in; both callers pass the panel's
                // selected snapshot.
                String name = snapshot.getPropertyValueByName("ElementName");
                
                returnStatus = advSnapService.AttachSnap(name, luNo, error);                    
                if(returnStatus != 0)
                {
                    if ((error != null) && (error.length > 0) && (error[0] != null)) 
                    {
                        JNavi_ErrorFacade errorFacade = new JNavi_ErrorFacade(error[0]);
                        errorFacade.showMessage(errorFacade.why(), _bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_ATTACH_SNAPSHOT_TITLE"));
                    }
                } else {
                    //poll the subsystem once to refresh its state
                    try{
                        // The post-attach poll failing is only logged and does not turn the result
                        // into a failure.
                        SubsystemInfo.pollSubsystem(_subSystemObj);
                    }
                    catch( Exception e ){
                        FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                    }
                	// Set before the success box, so an exception while showing it still leaves
                	// the result true.
                	successExecuted = true;
                    JNfxMessageBox.showMessage(
                    		_bundle.getFormattedString("ATTACH_VNXSNAPSHOT_DIALOG_SUCCESS_MESSAGE", new Object[]{name}),                		
                    		_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_ATTACH_SNAPSHOT_TITLE"));
                }
            }
            catch( Exception e ){
                // Exceptions are only logged; the result keeps its value at the point of failure.
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
            }
        }
        
        return successExecuted;
    }
    
    /**
     * Calls EMCSetProperties with EMCAllowAttach=true. The status comes from the return value, and
     * an error object may come from either the return value or an output parameter named "error".
     */
    private long setSnapshotProperties(
            INaviObject snap, JNavi_Error[] msError
    ) {
        long          returnStatus = 0;
        INaviValue     ret_val       = null;

        // Call EMCSetProperties method on a given snapshot to set "EMCAllowAttach" to true.
        Param param = new Param("EMCAllowAttach", true);
        INaviActualParameter parms[] = { param };
        ParamArrayList errParams = new ParamArrayList();
 
        ret_val = snap.executeMethod("EMCSetProperties", parms, errParams);
            
        // A null return leaves the status at 0, which the caller treats as success.
        if(ret_val != null) {
            try {
                // A return type whose name contains "Error" is converted to an error object whose
                // code becomes the status. Any other value is read as an unsigned int.
                if(ret_val.getType().getName().contains("Error")) {
                    msError[0] = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(ret_val, "Navi_Error"));
                    returnStatus = msError[0].errorCode();
                }
                else {
                    returnStatus = ret_val.getAsUInt();
                }
            } catch (Exception e) {
                // If conversion throws before the status is assigned, the status stays 0.
                _logger.exception(e);
            }
        }
        
        INaviActualParameter[] errorParms = (INaviActualParameter[])errParams.toArray(new INaviActualParameter[errParams.size()]); 
        
        // Only parameters named exactly "error" are used; an array value contributes its first
        // element. This can replace an error set from the return value. For example, a status of 5
        // plus an "error" array of two gives status 5 and msError from the first element.
        for (int i = 0; i < errorParms.length; i++)
        {
            if (errorParms[i] != null && errorParms[i].getName().compareTo("error") == 0)
            {
                try {
                	if(errorParms[i].getValue().getType().isArray()) {
                    	INaviValue [] errorVal = errorParms[i].getValue().getAsArray();
                    	if (errorVal!= null && errorVal.length > 0) {
                    		msError[0] = JNavi_ErrorFactory.Create(errorParms[i].getValue().getAsArray()[0].getAsObject(), true);
                    	}
                	}else {
                		msError[0] = JNavi_ErrorFactory.Create(errorParms[i].getValue().getAsObject(), true);
                	}
				}catch( Exception ex ) {
 
                    _logger.exception( ex );
                    // A failed conversion clears the error, so the caller shows no message for it.
                    msError[0] = null;
                }
            }
            
        }
        return returnStatus;
    }
    
    /**
    *
    * Enables or disables the ok/cancel button. 
    * @param enable - enable the button
    * 
    */
    public void enableOkCancelButton(boolean enable)
    {
	    // Buttons at indices 1 and 2 are always toggled together, both from the worker's
	    // background step and from done.
	    getButtonPanel().getButton(1).setEnabled(enable);
	    getButtonPanel().getButton(2).setEnabled(enable);
	}    
}
