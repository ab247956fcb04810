package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchGetInstanceRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBoxWithCheckBoxAndRadioButtons;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupUtility;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.NaviRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_DLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SnapLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_ThinLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_Rule;
import com.emc.navisphere.gui.wrappers.JRule_Feature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class LunActionsHelper {
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("LUNAction");
	private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	private static INaviObject LUNObject = null;
	/**
	 * These values are compared with snapshotAction and also used as dialog option results, so
	 * they must stay distinct.
	 */
	public static int DETACH_AND_KEEP_SNAPSHOTS = 0;
	public static int DETACH_AND_DELETE_SNAPSHOTS = 1;
	public static int DELETE_SNAPSHOTS = 2;
	
	/**
	 * Telling each subsystem in the input vector to update itself
	 * For a subsystem, the update will fire both EV Wrapper and NaviObject updates.
	 * It is necessary for deletion of LUNs. When the luns are actually deleted on the ca
	 * the delete methods on the lun objects themselves do not cause value change updates.
	 * Firing the subsystem's update updates the vlues of its child objects as well. That is
	 * how they get to get the value of IsBeingDestroyed.
	 * @param subSysEvObjectVector
	 */
    public static void updateSystem(Vector<INaviObject> subSysEvObjectVector){
    	// A null vector does nothing, and null entries are skipped.
    	if( null != subSysEvObjectVector )
    	{
    		for(int i = 0; i < subSysEvObjectVector.size(); i++)
    		{
    			INaviObject ev = subSysEvObjectVector.get(i);
    			
    			if( null != ev )
    			{
    				ev.executeMethod("Update", new INaviActualParameter[0], null);
    			}
    		}
    	}
    }

	/**
	 * Unbind a list of LUNs.  Result dialogs are shown only when fullUI is false.
	 * 
	 * @param luns    List of LUNs to be unbound.
	 * @returns A DeleteResults object holding the parent subsystems of the unbound
	 *          LUNs and, when fullUI is true, the "StrErrorBuff" error information.
	 */
	public static DeleteResults unbindLun(INaviObject[] luns, boolean fullUI, int snapshotAction)
	{
        // This is returned empty when luns is null: no subsystems, no error buffer, no dialog.
        DeleteResults returnResults = new DeleteResults();
		INaviObject lun = null;
		StringBuffer strBuffer = new StringBuffer();
		boolean gotError = false;
		
		// With fullUI false the buffer starts with a header, because its text is shown as-is in
		// the error dialog. With fullUI true it holds only the per-LUN lines.
		if(false == fullUI)
		{
		    strBuffer.append(_rscMgr.getString("LUNACTION_STR_UNBIND_ERROR"));
		}

		if (luns != null)
		{
			//Container's property sheet closed may lead to
			//update of the subsystem to update the changes.
			//for this saving the subsytem which has this object
			//as child and sending with return results;
			Vector<INaviObject> subsyetemsVector = new Vector<INaviObject>();
			
			
			// The CIMOM version is checked only against the first LUN's subsystem, and the result
			// decides between UnbindInyo and plain Unbind for every LUN in this call. If the
			// lookup or the check throws, the flag stays false and the plain Unbind calls are
			// used.
			boolean isCimomDorado = false;
                    if(luns.length > 0 && luns[0] !=null) {
            			INaviObject subsystem = LunUtility.getSubsystemforLun(luns[0]);
                        if(subsystem!=null) {
                            try	{
                                if (JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(subsystem)) {
                                    isCimomDorado = true;
                                }
                            } catch (Exception excep) {
                                FxCoreLogManager.getCoreLogger("LunActionsHelper").error(excep.getMessage(), "LunActionsHelper", "unbindLun");
                            }
                        }
                    }

            		String luNumberFormat = _rscMgr.getString("LUNACTION_STR_LUN_ERROR_FORMAT");
    	        	MessageFormat messageFormatter = new MessageFormat(luNumberFormat);
					
			int numLUNs = luns.length;
			int ii;
			// Fetches LUNumber and Name for every LUN in one request before the loop reads them
			// one by one.
			BatchGetInstanceRequest pickupLuns = new BatchGetInstanceRequest(luns, new String[] { "LUNumber", "Name" });
			pickupLuns.send();
			for (ii = 0; ii < numLUNs; ii++)
			{
				try {
					lun = luns[ii];
					// An exception while reading these properties or while unbinding is caught
					// below. It is recorded as a generic failure line that carries no LUN name.
					int luNumber = lun.getPropertyByName("LUNumber").getValue().getAsInt();
					String lunName = lun.getPropertyByName("Name").getValue().getAsString();
					// A LUN already marked for deletion is reported as invalid and is not unbound
					// again.
					if (!lun.getMarkedForDeletion()) {
						String reason = canUnbind(lun);
						boolean allowUnbind = (reason.length() > 0)? false:true;
						if(allowUnbind){
							INaviObject subSystemObject = getParentSubsystem(lun);
							JEV_ERROR retErrorUnbind = null;
							if (lun.classIsA("EV_MLU")) 
							{
								// force_unbind is always false here. force_delete_snapshot is set
								// only by DELETE_SNAPSHOTS; both DETACH values leave it false.
								boolean force_unbind = false;
								boolean force_delete_snapshot = false;
								if (snapshotAction == DELETE_SNAPSHOTS)
								{
									force_delete_snapshot = true;
								}
								if (lun.classIsA("EV_ThinLU")) 
								{								
									JEV_ThinLU thinlu = JEV_ThinLUFactory.Create(lun);
									//For DMX and older ignore parameters while invoking Unbind()
									if (isCimomDorado){
										retErrorUnbind = thinlu.UnbindInyo(force_delete_snapshot, force_unbind);										
									} else {
										retErrorUnbind = thinlu.Unbind();
									}
								}
								else if (lun.classIsA("EV_DLU"))
								{
									JEV_DLU dlu = JEV_DLUFactory.Create(lun);
									//For DMX and older ignore parameters while invoking Unbind()
									if (isCimomDorado) {
										retErrorUnbind = dlu.UnbindInyo(force_delete_snapshot, force_unbind);										
									} else {
										retErrorUnbind = dlu.Unbind();
									}
								}
								// On success the LUN is marked so later calls skip it. Its
								// subsystem is added once, whatever the number of LUNs it owns.
								if (retErrorUnbind.Success()) {
									
										lun.setMarkedForDeletion(true);
										if(!subsyetemsVector.contains(subSystemObject))
											subsyetemsVector.add(subSystemObject);
										continue;
								} else {
									gotError = true;
									strBuffer.append(messageFormatter.format(new Object[] {lunName, retErrorUnbind.Why()}));
								}
							} else {
								// Non-MLU LUNs are unbound through their subsystem by LUN number.
								// A missing parent subsystem is therefore reported as an invalid
								// LUN.
								ParamArrayList methodOutputs = new ParamArrayList();
								INaviValue retValue = null;
								Param param_LunNum = new Param("LunNumber", luNumber);
								INaviActualParameter[] methodInputs = { (INaviActualParameter) param_LunNum };
								INaviActualParameter[] dummyInput = {};
								JNavi_Error retError = null;
								if(subSystemObject == null){
									gotError = true;
									strBuffer.append(messageFormatter.format(new Object[] {lunName, _rscMgr.getString("LUNACTION_STR_LUN_ERROR_INVALID_LUN")}));
								} else	{
									retValue = subSystemObject.executeMethod("UnbindNumberedLun",				methodInputs, methodOutputs);
									
									ErrorWrapper errorWrapper = new ErrorWrapper(retValue);
									if (errorWrapper.getSuccess()) {
										lun.setMarkedForDeletion(true);
										if(!subsyetemsVector.contains(subSystemObject))
											subsyetemsVector.add(subSystemObject);
										continue;
									} else {
										gotError = true;
										strBuffer.append(messageFormatter.format(new Object[] {lunName, errorWrapper.Why()}));
									}
								}
							}
						} else	{
							gotError = true;
							strBuffer.append(messageFormatter.format(new Object[] {lunName, reason}));
						}
					} else {
						gotError = true;
						strBuffer.append(messageFormatter.format(new Object[] {lunName, _rscMgr.getString("LUNACTION_STR_LUN_ERROR_INVALID_LUN")}));
					}
				} catch(Exception e) {
					gotError = true;
					JNfxLog.DEBUG("Exception occured during Unbinding a LUN", "LUNActions:_unbind");
					strBuffer.append(_rscMgr.getString("LUNACTION_STR_UNBIND_FAILED_NO_INFO"));
				}
			}
		
			// The subsystems are returned so the caller can refresh them, for example with
			// updateSystem. Dialogs and the action message are produced only when fullUI is false.
			// When fullUI is true, the error buffer is handed back only if something failed.
			returnResults.setNaviObjVector(subsyetemsVector);
			//Show the result and update the table only when
			//fullUI is false.
			if(fullUI == false) {
				String strTitle = _rscMgr.getString("LUNACTION_STR_UNBIND_TITLE");
				if(gotError == true)
				{
					JNfxMessageBox.showErrorMessage(strBuffer.toString(), strTitle);
				}
				else
				{
					JNfxMessageBox.showMessage(_rscMgr.getString("JNFX_STR_SUCCESS"), strTitle);
				}

				JNfxMessageHelper.postActionMessage(null);
			}
			else
			{
				if(gotError == true)
				{
					returnResults.setStrErrorBuff(strBuffer);
				}
			}
		}

		return returnResults;
	}

	/**
	 * Unbind a list of snapshot mount points and show the result.
	 * 
	 * @param mountPoints    List of snapshot mount points to be unbound.
	 * @param snapshotAction DETACH_AND_KEEP_SNAPSHOTS or DETACH_AND_DELETE_SNAPSHOTS
	 * @returns A DeleteResults object holding the parent subsystems of the unbound mount points.
	 */
	public static DeleteResults _unbindSnapshotMountPoints(INaviObject[] mountPoints, int snapshotAction)
	{
		// DETACH_AND_KEEP_SNAPSHOTS sets only forceDetach, and DETACH_AND_DELETE_SNAPSHOTS sets
		// both flags. Any other value, DELETE_SNAPSHOTS included, leaves both false.
		boolean forceDetach = false;
		boolean deleteSnapshots = false;
		if (snapshotAction == DETACH_AND_KEEP_SNAPSHOTS)
		{
			forceDetach = true;
		}
		else if (snapshotAction == DETACH_AND_DELETE_SNAPSHOTS)
		{
			forceDetach = true;
			deleteSnapshots = true;
		}

		DeleteResults returnResults = new DeleteResults();
		Vector<INaviObject> subsystemsVector = new Vector<INaviObject>();
		StringBuffer strBuffer = new StringBuffer();
		boolean gotError = false;

		// The header is always added but is shown only when some mount point failed.
		strBuffer.append(_rscMgr.getString("LUNACTION_STR_MOUNTPOINT_UNBIND_ERROR"));

		if (mountPoints != null)
		{
			String luNumberFormat = _rscMgr.getString("LUNACTION_STR_LUN_ERROR_FORMAT");
			MessageFormat messageFormatter = new MessageFormat(luNumberFormat);

			BatchGetInstanceRequest pickupMountPoints = new BatchGetInstanceRequest(mountPoints, new String[] { "LUNumber", "Name" });
			pickupMountPoints.send();
			int numMountPoints = mountPoints.length;
			for (int ii = 0; ii < numMountPoints; ii++)
			{
				try {
					INaviObject mountPoint = mountPoints[ii];
					String mountPointName = mountPoint.getPropertyByName("Name").getValue().getAsString();
					if (!mountPoint.getMarkedForDeletion()) {
						String reason = canUnbind(mountPoint);
						boolean allowUnbind = (reason.length() > 0)? false:true;
						if(allowUnbind){
							// UnbindInyo takes deleteSnapshots first and forceDetach second.
							JEV_ERROR retErrorUnbind = JEV_SnapLUFactory.Create(mountPoint).UnbindInyo(deleteSnapshots, forceDetach);
							if (retErrorUnbind.Success()) {
								mountPoint.setMarkedForDeletion(true);
								INaviObject subSystemObject = getParentSubsystem(mountPoint);
								if(!subsystemsVector.contains(subSystemObject))
									subsystemsVector.add(subSystemObject);
							} else {
								gotError = true;
								strBuffer.append(messageFormatter.format(new Object[] {mountPointName, retErrorUnbind.Why()}));
							}
						} else {
							gotError = true;
							strBuffer.append(messageFormatter.format(new Object[] {mountPointName, reason}));
						}
					} else {
						gotError = true;
						strBuffer.append(messageFormatter.format(new Object[] {mountPointName, _rscMgr.getString("LUNACTION_STR_LUN_ERROR_INVALID_MOUNTPOINT")}));
					}
				} catch(Exception e) {
					gotError = true;
					JNfxLog.DEBUG("Exception occured during Unbinding a Snapshot Mount Point", "LUNActions:_unbindSnapshotMountPoints");
					strBuffer.append(_rscMgr.getString("LUNACTION_STR_UNBIND_FAILED_NO_INFO"));
				}
			}

			// Unlike unbindLun, this always shows a result dialog and posts the action message
			// when the input is non-null.
			returnResults.setNaviObjVector(subsystemsVector);
			String strTitle = _rscMgr.getString("LUNACTION_STR_MOUNTPOINT_UNBIND_TITLE");
			if(gotError == true)
			{
				JNfxMessageBox.showErrorMessage(strBuffer.toString(), strTitle);
			}
			else
			{
				JNfxMessageBox.showMessage(_rscMgr.getString("JNFX_STR_SUCCESS"), strTitle);
			}

			JNfxMessageHelper.postActionMessage(null);
		}

		return returnResults;
	}


    /**
     * Brings up a confirmation dialog for LUN deletion.
	 * @param LUNsToDelete The list of LUNs to be deleted, used to list LUN names
	 * in the confirmation dialog.
	 * @param className Name used when logging errors
	 * @param showDeleteSnapshots Whether to offer the option to destroy snapshots
	 * @returns The user's choice from the dialog.
     */
	public static int _confirmDelete(INaviObject[] LUNsToDelete, String className, boolean showDeleteSnapshots)
	{
		String LUNTextFormatStr = _rscMgr.getString("LUNACTION_STR_CONFIRM_LUN_FORMAT");
		MessageFormat LUNMsgFormat = new MessageFormat(LUNTextFormatStr);
	
        String confStr = _rscMgr.getString("LUNACTION_STR_CONFIRM_UNBIND");

		// The body is built first: the prompt, then each name indented by two spaces. The bold
		// warning is inserted afterwards at offset 0 so that it appears first, and the second
		// warning is appended at the end.
		DefaultStyledDocument confTextStrDoc = new DefaultStyledDocument();	
		try
		{
			confTextStrDoc.insertString(confTextStrDoc.getLength(), confStr, null);
		}
		catch(BadLocationException ble)
		{
			JNfxLog.getInstance();
			JNfxLog.ERROR(ble.getMessage(), className);
		}
		
		// refreshProperties sits outside the try, so an exception from it reaches the caller. Only
		// a failed name read is logged, and that LUN is left out of the list.
		for(INaviObject objs : LUNsToDelete){
			objs.refreshProperties(new String[]{"Name"});
			try 
			{
				String luName = objs.getPropertyByName("Name").getValue().getAsString();	
				
					String[] temp = {luName};
					confTextStrDoc.insertString(confTextStrDoc.getLength(), "  " + LUNMsgFormat.format(temp), null);
			}
			catch(Exception e)
			{
				JNfxLog.getInstance();
				JNfxLog.ERROR(e.getMessage(), className);
			}
		}
		
		SimpleAttributeSet sAttrSet = new SimpleAttributeSet();
        sAttrSet.addAttribute(StyleConstants.CharacterConstants.Bold, Boolean.TRUE);
		
		try
		{				
			confTextStrDoc.insertString(0, _rscMgr.getString("LUNACTION_STR_CONFIRM_DESTROY_WARNING_1"), sAttrSet);
			confTextStrDoc.insertString(confTextStrDoc.getLength(), _rscMgr.getString("LUNACTION_STR_CONFIRM_DESTROY_WARNING_2"), null);
		}
		catch(BadLocationException ble)
		{
			JNfxLog.getInstance();
			JNfxLog.ERROR(ble.getMessage(), className);
		}
		
		final String strTitle = _rscMgr.getString("LUNACTION_STR_UNBIND_TITLE");

		int retVal;

		// The checkbox yields DELETE_SNAPSHOTS. The dialog's return value goes back to the caller
		// unchanged.
		if(true == showDeleteSnapshots)
		{
			retVal = JNfxMessageBoxWithCheckBoxAndRadioButtons.showStyledWarningMessageWithCheckboxes(confTextStrDoc,
        				strTitle,                                                           // input title
                        _rscMgr.getString("LUNACTION_STR_DESTROYSNAPSHOTS"),
                        _rscMgr.getString("LUNACTION_STR_DESTROYSNAPSHOTS_TOOLTIP"),
                        new int[]{LunActionsHelper.DELETE_SNAPSHOTS},
                        false,
                        _rscMgr.getString("LUNACTION_STR_UNBIND_CONF_BUTTON_TEXT"));			// text for YES button
		}
		else
		{
			retVal = JNfxMessageBox.showStyledWarningMessage(confTextStrDoc,
        				strTitle,
						null,
						_rscMgr.getString("LUNACTION_STR_UNBIND_CONF_BUTTON_TEXT"));			// text for YES button
		}
		return retVal;
	}
	
    /**
     * Brings up a confirmation dialog for snapshot mount point deletion.
	 * @param luns The list of mount points to be deleted, used to list their names
	 * in the confirmation dialog.
	 * @param className Name of the caller
	 * @returns The user's choice from the dialog.
     */
	public static int confirmDeleteForSnapshotMountPoints(INaviObject[] luns, String className)
	{
		// Builds plain text rather than a styled document, and names are appended without
		// indentation.
		String LUNTextFormatStr = _rscMgr.getString("LUNACTION_STR_CONFIRM_LUN_FORMAT");
		MessageFormat LUNMsgFormat = new MessageFormat(LUNTextFormatStr);
	
        StringBuffer confTextStr = new StringBuffer(_rscMgr.getString("LUNACTION_STR_CONFIRM_MOUNTPOINT_UNBIND"));			  
			
		for(INaviObject objs : luns){
			objs.refreshProperties(new String[]{"Name"});
			try 
			{
				String luName = objs.getPropertyByName("Name").getValue().getAsString();	
				confTextStr.append(LUNMsgFormat.format(new Object[] {luName}));
			}
			catch(Exception e)
			{
				FxCoreLogManager.getCoreLogger("LunActionsHelper").error(e.getMessage(), "LunActionsHelper", "confirmDeleteForSnapshotMountPoints");
			}
		}
		
		confTextStr.append(_rscMgr.getString("LUNACTION_STR_CONFIRM_MOUNTPOINT_DESTROY_WARNING"));					
		final String strTitle = _rscMgr.getString("LUNACTION_STR_MOUNTPOINT_UNBIND_TITLE");
		int retVal;
		// The labels and tooltips are index-aligned with the return values
		// DETACH_AND_KEEP_SNAPSHOTS and DETACH_AND_DELETE_SNAPSHOTS passed below.
		String[] chkBoxes = {_rscMgr.getString("LUNACTION_STR_MOUNTPOINT_KEEP_SNAPSHOTS"),
							 _rscMgr.getString("LUNACTION_STR_MOUNTPOINT_DELETE_SNAPSHOTS")};
		
		String[] tooltips = {_rscMgr.getString("LUNACTION_STR_MOUNTPOINT_KEEP_SNAPSHOTS_TOOLTIP"),
							 _rscMgr.getString("LUNACTION_STR_MOUNTPOINT_DELETE_SNAPSHOTS_TOOLTIP")};
		
		retVal = JNfxMessageBoxWithCheckBoxAndRadioButtons.showConfirmationMessageWithCheckboxes(confTextStr.toString(),                        
				strTitle,                                                           // input title
				_rscMgr.getString("LUNACTION_STR_MOUNTPOINT_FORCEDETACH"),
				_rscMgr.getString("LUNACTION_STR_MOUNTPOINT_FORCEDETACH_TOOLTIP"),
				new int[]{LunActionsHelper.DETACH_AND_KEEP_SNAPSHOTS,LunActionsHelper.DETACH_AND_DELETE_SNAPSHOTS},
				true,
				chkBoxes,
				tooltips);

		return retVal;
	}

	/**
	 * Checking the ability of the CA to unbind this lun.
	 * An MLU by definition can't do that if it is a
	 * Private Snap Mount Points storage, hotspare or consumed.
	 * @return String Description, or an empty string if no Error
	 */
	public static String canUnbind(INaviObject lun){
		// Returns an empty string when the LUN may be unbound. It also returns an empty string
		// when canUnbindAndWhy returns false without an output code, and when reading the result
		// throws, including a null result. A non-empty string comes only from a false result that
		// carries a reason code.
		String errorDesc = "";
			if (errorDesc.equals("")){
				Param param_responseNum = new Param("whyEnum",0);
				INaviActualParameter[] methodInputs = { (INaviActualParameter) param_responseNum };			
				ParamArrayList methodOutputs = new ParamArrayList();
				INaviValue retValue = lun.executeMethod("canUnbindAndWhy", methodInputs, methodOutputs);
				try
				{						
					if(!retValue.getAsBool()){
						if(methodOutputs.size()>0){
							switch(((INaviActualParameter)methodOutputs.get(0)).getValue().getAsInt()){
								case 1 : errorDesc= _rscMgr.getString("LUNACTION_STR_CANNOT_UNBIND_WHY_PSM");
									break;
								case 2 : errorDesc= _rscMgr.getString("LUNACTION_STR_CANNOT_UNBIND_WHY_HOTSPARE");
									break;
								case 3 : errorDesc= _rscMgr.getString("LUNACTION_STR_CANNOT_UNBIND_WHY_CONSUMED");
									break;
								case 4 : errorDesc= _rscMgr.getString("LUNACTION_STR_CANNOT_UNBIND_WHY_STORAGEGROUP");
									break;
								case 6 : errorDesc= _rscMgr.getString("LUNACTION_STR_CANNOT_UNBIND_WHY_DCMIGRATION");
									break;
								// Code 5 and any code not listed above map to the unknown-reason
								// message.
								default :   errorDesc= _rscMgr.getString("LUNACTION_STR_CANNOT_UNBIND_WHY_UNKNOWN");
								break;
							}
						}else{
							errorDesc = "";
						}
					}					
				}catch (Exception e){
					errorDesc = "";
				}
					
			}
			return errorDesc;
	}

	/**
	 * Get parent subsystem of a LUN, falling back to the
	 * EV_HasParentSubsystem association when the top level
	 * object manager does not know it.
	 * @param naviObject
	 * @return
	 */
	public static INaviObject getParentSubsystem(INaviObject naviObject) {

		// If the top level object manager has no entry for this instance name, the
		// EV_HasParentSubsystem association is queried and its first result is used. Returns null
		// when neither finds a subsystem.
		INaviObject parentSubsystem = TopLevelObjectManager.getSubsystem(naviObject.getInstanceName());

		if(null == parentSubsystem) {
			INaviValue[] result = naviObject.associators("EV_HasParentSubsystem", "", new String[]{"SupportedFeatures","IsX1LiteNonHA","SubsystemType","NaviSubsystemType","Name"});
			INaviObject[] assoc = CIMAPI.NaviValuesToNaviObjects(result);
			if (assoc.length > 0) {
				parentSubsystem = assoc[0];
			}
		}
		
		return parentSubsystem;
	}
	

/**
 * This function brings up the LUN Property Dialog
 *
 */
public static void bringUpLUNPropertyDialog(INaviObject[] selectedLun) {
	LunPropertyDialog lNfxLUNPropertyDialog = null;
    try			{
    	lNfxLUNPropertyDialog = new LunPropertyDialog();
    } 
    
    catch (Exception e)
    {
    	String title = _rscMgr.getString("LUNACTION_STR_LUN_PROPERTIES");
    	JNfxMessageBox.showInternalErrorMessage(title);
    	return;
    }
    
    // The first element is the object whose properties are shown. An empty array throws here and
    // ends in the invalid-LUN error below.
    try {
    	lNfxLUNPropertyDialog.showModelessWindow(selectedLun[0], selectedLun, false);
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    	// reset the wait cursor of the property sheet
    	lNfxLUNPropertyDialog.setWaitCursor(false);
    	// show error message if failed to get LUN props
    	String title = _rscMgr.getString("LUNACTION_STR_LUN_PROPERTIES");
    	JNfxMessageBox.showErrorMessage(_rscMgr.getString("LUNACTION_STR_LUN_ERROR_INVALID_LUN"), title);

    	return;
    }
}

	/**
	 * this function sets the LUNObject and checks whether the LUN
	 * can be added to storage groups
	 */
	public static boolean canLUNAddToStorageGroups(INaviObject lun)
	{
		// This also stores lun in the static LUNObject. Returns true when the LUN is public or not
		// consumed, unless it has ObjectType 32 with RaidType 6. Any exception returns false.
		boolean _canLUNAddSG = false;
		LUNObject = lun;
	
		// if LUN is not consumed or owned by caller, add it to right side
		try
		{
			LUNObject.refreshProperties(new String[]{
				"IsConsumed",
				"IsPublic",
				"ObjectType",
				"RaidType"});
			boolean isLUNConsumed = LUNObject.getPropertyByName("IsConsumed").getValue().getAsBool();
			boolean isLUNPublic = LUNObject.getPropertyByName("IsPublic").getValue().getAsBool();

			// if LUN is not consumed or owned by caller, add it to right side
			if ( isLUNPublic || isLUNConsumed == false)
			{
				// lunType stays 0 for any other ObjectType, so only ObjectType 32 objects can be
				// excluded by the RaidType test.
				int lunType = 0;
				// if this is a MLU type, get raidType and check it
				// private or reserved LUN has a "ObjectType" of 32
				if (LUNObject.getPropertyByName("ObjectType").getValue().getAsInt() == 32)
					lunType = LUNObject.getPropertyByName("RaidType").getValue().getAsInt();

				// add this LUN to right side if it is not a private LUN
				if (lunType != 6)
				{
					_canLUNAddSG = true;
				}
			}
		}
		catch(Exception e)
		{
			//Log the error
			FxCoreLogManager.getCoreLogger("LunActionsHelper").log(FxCoreLevel.ERROR, "LunActionsHelper class - canLUNAddToStorageGroups: ", e);
		}
		
		return _canLUNAddSG;
	}
	
	/**
	 * this function checks whether any of the given LUNs is already in one of
	 * the user defined storage groups and fills the given lists
	 */
	public static boolean isLUAlreadyInSG( INaviObject lun,
			INaviObject[] sgObjects,
			ArrayList<INaviObject> alreadyInLuns,
			ArrayList<INaviObject> alreadyInSgs,
			ArrayList<INaviObject> notInSgs)
	{
		// lun is used only to find the user defined storage groups. Membership is tested for each
		// entry of sgObjects, which must be non-null when any group exists. The WWN is fetched
		// again for every group and object pair, so the lookups number groups times objects. The
		// three lists are optional; null lists are skipped and entries are added without
		// duplicates. Returns true if any object is in any group.
		boolean isLUInSG = false;
		String luWWN = null;
		
		// Get a list of user defined storage groups.
		INaviObject[] storageGroups = StorageGroupUtility.getUserDefinedStorageGroups(lun);

		// Sanity check.
		//
		if (storageGroups != null && storageGroups.length > 0)
		{
			// Check to see if the LUN is in any of the given storage groups, then
			// add them into alreadyInSGs list.
			//
			for (int i=0; i<storageGroups.length; i++)
			{		
				INaviObject object = storageGroups[i]; // sg object.
				// Cast object to virtual array
				JEV_VirtualArray vaObj = JEV_VirtualArrayFactory.Create(object);

				// Check whether current LUN is in the specific SG
				//
				for (int j=0; j<sgObjects.length; j++)
				{
					try
					{
						luWWN = null;

						// All of the log messages are merged for those objects failed to get LUN WWN.
						// So the indexing has no usefulness for the returned string buffer.

						luWWN = getLUWWN(sgObjects[j]);

						// Is current LUN in storage group list ?
						if (luWWN != null && vaObj.IsLUInVA(luWWN))
						{
							isLUInSG = true;

							if (alreadyInLuns != null)
							{
								if (alreadyInLuns.contains(sgObjects[j]) == false)
									alreadyInLuns.add(sgObjects[j]); // It has been in this SG.
							}
							if (alreadyInSgs != null)
							{
								if (alreadyInSgs.contains(object) == false)  // It is in the SG.
									alreadyInSgs.add(object);
							}
						}
						else if (luWWN == null)
						{
							FxCoreLogManager.getCoreLogger("LunActionsHelper").log(FxCoreLevel.DEBUG, "LunActionsHelper class - isLUNAlreadyInSG: ", "Cannot get WWN");  
						}

					}
					catch(Exception e)
					{
						//Log the error
						FxCoreLogManager.getCoreLogger("LunActionsHelper").log(FxCoreLevel.ERROR, "LunActionsHelper class - isLUNAlreadyInSG: ", e);            	            	
					}
				}	// End of for (int j=0; j<sgObjects.length; j++) loop
			}	// End of for (int i=0; i<storageGroups.length; i++) loop

			// It means that some LUN are not in storage group list.
			// So they can be added to the SGs not in the list.
			//
			if (alreadyInSgs != null && alreadyInSgs.size() > 0)
			{
				// notInSgs receives the groups that hold none of the objects. It is filled only
				// when alreadyInSgs is given.
				for (int i=0; i<storageGroups.length; i++)
				{		
					if (alreadyInSgs.contains(storageGroups[i]) == false)
					{
						if (notInSgs != null)
						{
							if (notInSgs.contains(storageGroups[i]) == false)
								notInSgs.add(storageGroups[i]);  // It is not in the SG, and it is a valid empty SG to add the LUN.
						}
					}
				}

			}
			else if (alreadyInSgs != null && alreadyInSgs.size() == 0)
			{
				// When no object was found in any group, every user defined group becomes a
				// candidate.
				for (int i=0; i<storageGroups.length; i++)
				{		
					if (notInSgs != null)
					{
						if (notInSgs.contains(storageGroups[i]) == false)
							notInSgs.add(storageGroups[i]);  // It is not in any SG, and it is a valid empty SG to add the LUN.
					}
				}
			}
		}

		return isLUInSG;	
	}
	
	
	/**
	 * this function gets the WWN of LUN
	 */
	public static String getLUWWN(INaviObject lun)
	{
		// Snapshots and EV_SLU objects are read through a snapshot wrapper, and an EV_SLU uses its
		// first associated snapshot. Returns null when there is no snapshot wrapper or the WWN
		// read fails.
		String objectWWN = null;

		if (lun.classIsA("EV_SLU") == true || lun.classIsA("NaviSnap_Snapshot"))
		{			
			JNaviSnap_SnapShot snapShotObj = null;
			if (lun.classIsA("EV_SLU") == true)
			{
				snapShotObj = JEV_SLUFactory.Create(lun).NaviSnap_SnapShotHasEV_SLUInfo(null)[0];
			}
			else
			{
				snapShotObj = JNaviSnap_SnapShotFactory.Create(lun);
			}
			if(snapShotObj != null)
			{
				String[] wwnProperties;
				// From CIMOM 6.24.0 on, SnapShotWWN is refreshed; older versions refresh WWN.
				// WWN() is read either way.
				if(_versionManager.IsCimomAtLeastVersion(lun, "6.24.0"))
				{
					wwnProperties = new String[]{"SnapShotWWN"};
					snapShotObj.refreshProperties(wwnProperties);	
				}
				else
					wwnProperties = new String[]{"WWN"};

				snapShotObj.refreshProperties(wwnProperties);

				try
				{
					objectWWN = snapShotObj.WWN();
				}
				catch(Exception ex)
				{
					//Log the error
					FxCoreLogManager.getCoreLogger("LunActionsHelper").log(FxCoreLevel.ERROR, "LunActionsHelper class - _getLUWWN: ", ex);
				}
			}
		}
		else
		{
			lun.refreshProperties( new String[]{"WWN"});
			objectWWN = lun.getPropertyValueByName("WWN");
			
		}
		return objectWWN;
	}
	
	/**
	 * The policy is applied only when the user confirms and at least one MLU needs a change.
	 */
	public static void doActionSetAutoTieringPolicy(INaviObject[] targetLunsTemp, int newPolicy, int newInitialTier) 
	{	
		if (_confirmAutoTieringPolicy(targetLunsTemp, newPolicy, newInitialTier)) 
		{
			_applyAutoTieringPolicy(targetLunsTemp, newPolicy, newInitialTier);
		}
	}
	
	/**
	 * Sorts the LUNs into three lists: MLUs that need a change, MLUs already set, and non-MLU
	 * objects, which cannot take a policy. For example, a new policy of 2 with tier 3 against an
	 * old policy of 2 with tier 4 goes to the change list. A new policy of 1 against an old policy
	 * of 1 counts as already set, whatever the tiers are.
	 */
	private static boolean _confirmAutoTieringPolicy(INaviObject[] targetLuns, int newPolicy, int newInitialTier)
	{
		final String newLine = System.getProperty("line.separator");
		
		final ArrayList<String> targetLunsToSet = new ArrayList<String>();
		final ArrayList<String> targetLunsAlreaySet = new ArrayList<String>();
		final ArrayList<String> notTargetLuns = new ArrayList<String>();
		
		String autoTieringPolicy = new AutoTieringHelper().convertAutoTieringPolicyToString(newPolicy, newInitialTier);
		String confirmMessage = MessageFormat.format(_rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_CONFIRM_1"), new Object [] {autoTieringPolicy});
		String willSetMsg = _rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_CONFIRM_CAN_APPLY");
		String alreadMsg = MessageFormat.format(_rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_CONFIRM_ALREADY_SET"), new Object [] {autoTieringPolicy});
		String notTargetLunMsg = _rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_CONFIRM_NOT_APPLICABLE");
		
		final StringBuilder sb = new StringBuilder();
		
		try {

		// If reading any LUN throws, classification stops there and the remaining LUNs are left
		// out of all three lists.
		for (INaviObject lun: targetLuns) 
		{
			lun.refreshProperties(new String[] {"Name", "TierPlacementPreference", "AutoTieringPolicy"});
			final String lunName = 
				lun.getPropertyByName("Name").getValue().getAsString();
			
			if (lun.classIsA("EV_MLU")) 
			{
				final JEV_MLU mlu = JEV_MLUFactory.Create(lun);
				final int intOldPolicy = (int) mlu.AutoTieringPolicy();
				final int intOldInitialTier = (int) mlu.TierPlacementPreference();
				if (intOldPolicy == newPolicy)
				{
					// Policy 1 keeps the current initial tier, so the tier is only compared for other policies.
					if (intOldInitialTier == newInitialTier 
							|| newPolicy == 1) 
					{
						targetLunsAlreaySet.add(lunName);
					}
					else {
						targetLunsToSet.add(lunName);
					}
				}
				else {
					targetLunsToSet.add(lunName);
				}
			}
			else {
				notTargetLuns.add(lunName);
			}
		}

		}
		catch(Exception ex)
		{
			//Log the error
			FxCoreLogManager.getCoreLogger("LunActionsHelper").log(FxCoreLevel.ERROR, "LunActionsHelper class - _confirmAutoTieringPolicy: ", ex);
		}
		
		if (targetLunsToSet.size() > 0) 
		{
			sb.append(confirmMessage);

            sb.append(newLine);
            sb.append(newLine);
			sb.append(willSetMsg);
			sb.append(newLine);
			for (int i = 0; i < targetLunsToSet.size(); i++) 
			{
				sb.append(targetLunsToSet.get(i));
				sb.append(newLine);
			}
		}
		if (targetLunsAlreaySet.size() > 0) 
		{
			sb.append(newLine);
			sb.append(alreadMsg);
			sb.append(newLine);
			for (int i = 0; i < targetLunsAlreaySet.size(); i++) 
			{
				sb.append(targetLunsAlreaySet.get(i));
				sb.append(newLine);
			}
		}
		if (notTargetLuns.size() > 0) 
		{
			sb.append(newLine);
			sb.append(notTargetLunMsg);
			sb.append(newLine);
			for (int i = 0; i < notTargetLuns.size(); i++) 
			{
				sb.append(notTargetLuns.get(i));
				sb.append(newLine);
			}
		}
		
		// Customer rule check
		try
		{
			if (targetLuns.length > 0)
			{
		        // The rule feature comes from the first LUN's subsystem and is used for every
		        // selected LUN.
		        JRule_Feature ruleFeature = NaviRuleHelper.GetRuleFeature(JEV_SubsystemFactory.Create(getParentSubsystem(targetLuns[0])));
				
				if (ruleFeature != null)
				{
					RuleResultInfo rr = new RuleResultInfo();
					
					// get rule
					JNavi_Rule rule = NaviRuleHelper.GetRuleByName(NaviRuleHelper.GetRulePackageByName(ruleFeature, "CustomerRule"), "Navi_LUAutoTieringRule");
					
					for (INaviObject objectObj : targetLuns)
					{
						// Each parameter element carries only the LUWWN attribute, and only when
						// the LU has a non-empty WWN.
						StringBuilder ruleParaStr = new StringBuilder("<RuleParameter ");

                        String wwn = JEV_LUFactory.Create(objectObj).WWN();
						
						// WWN
						if (wwn != null && wwn.length() > 0)
							ruleParaStr.append(NaviRuleHelper._getAttrStr("LUWWN", wwn));
						
						ruleParaStr.append("> </RuleParameter>");

						// Run the rule.
						NaviRuleHelper.runRuleSync(rule, ruleParaStr.toString(), rr);
							
						// The result is read from RuleResultInfo's static fields, not from rr. The
						// loop stops at the first LUN that produces code 3, and that LUN's default
						// messages are appended.
						if (RuleResultInfo.resultCode == 3)
						{								
							// append message
							for (Object msg : RuleResultInfo.defaultMsg)
							{
								sb.append("\n");
								sb.append(msg.toString());	
							} 

							break;
						}									
						
					} // end each selected LUN

				}// end rule feature
			}// valid selected LUN
		}// end of try		
		catch (Exception ex)
		{
			FxCoreLogManager.getCoreLogger("LunActionsHelper").log(FxCoreLevel.ERROR, "LunActionsHelper class - _confirmAutoTieringPolicy: ", ex);
		}
		

		String title = _rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_CONFIRM_TITLE");
		
		// Only a return value of 16 counts as confirmation; any other value cancels. Even after
		// confirmation this returns false when no LUN needs a change, so nothing is applied.
		int iUserInput = JNfxMessageBox.showConfirmationMessage(sb.toString(), title);
		if (iUserInput != 16)
		{
			return false;
		}
		if (targetLunsToSet.size() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * The set calls run on a background worker. The wait cursor is turned on before execute and
	 * turned off in done(). gotSuccess is a one-element array so the worker can report a partial
	 * success to done(). All given objects are passed on, including MLUs whose policy is already
	 * set.
	 */
	private static void _applyAutoTieringPolicy(final INaviObject[] naviObjects, final int autoTieringPolicy, final int autoTieringInitialTier) 
	{
		final String newLine = System.getProperty("line.separator");
		final FxCoreSwingWorker swingWorker = new FxCoreSwingWorker() {
			String resultErrorString = null;
			boolean[] gotSuccess = new boolean [] {false};

			public Object doInBackground() 
			{
				resultErrorString = _workerApplyAutoTieringPolicy(naviObjects, autoTieringPolicy, autoTieringInitialTier, gotSuccess);
				return null;
			}

			public void done() 
			{
				// Non-empty text means at least one LUN failed. The table is refreshed only if
				// some other LUN succeeded. An empty string means every call succeeded.
				if (resultErrorString != null && resultErrorString.length() > 0)
				{
		            String title = _rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_CONFIRM_TITLE");
		            String failMessage = _rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_FAILED");
	            	StringBuilder sb = new StringBuilder();
	            	sb.append(failMessage);
	            	sb.append(newLine);
	            	sb.append(resultErrorString);
	            	JNfxMessageBox.showErrorMessage(sb.toString(), title);
	            	if (gotSuccess[0]) {
        				// Update LUN Table.
	            		JNfxMessageHelper.postActionMessage(null);
	            	}
				}
				else if (resultErrorString != null && resultErrorString.length() == 0)
				{
		            String title = _rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_CONFIRM_TITLE");
		            String successString = _rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_SUCCESS");
		            JNfxMessageBox.showMessage(successString, title); 
		            // Update LUN Table.
		            JNfxMessageHelper.postActionMessage(null);
				}
				FxHourGlassService.setWaitCursor(false);
			} // end of done();
		};

		FxHourGlassService.setWaitCursor(true);
		swingWorker.execute();
	}
	

	/**
	 * Runs on the worker thread. MLUs are the only objects acted on; anything else is skipped
	 * without a message. An exception stops the loop and adds one failure line with an empty LUN
	 * name, so later LUNs are not attempted. Returns an empty string only when every call
	 * succeeded.
	 */
	private static String _workerApplyAutoTieringPolicy(INaviObject[] naviObjects, int autoTieringPolicy, int autoTieringInitialTier, 
			boolean [] gotSuccess)
	{
		final String newLine = System.getProperty("line.separator");
		
		StringBuilder resultErrorString = new StringBuilder();
		try
		{
			for (INaviObject lun: naviObjects) 
			{
				if (lun.classIsA("EV_MLU"))
				{		
					JEV_MLU mlu = JEV_MLUFactory.Create(lun);
					String lunName = mlu.Name();
					
					// Policy 1 keeps the LUN's current initial tier
					if (autoTieringPolicy == 1)
					{
						// With policy 1 the tier sent is each LUN's own current
						// TierPlacementPreference, read again on every pass. The caller's tier
						// value is therefore ignored for that policy.
						autoTieringInitialTier =  
							(int) mlu.TierPlacementPreference();
					}
					
					JEV_ERROR jevError = null;
					jevError = mlu.SetTieringForMLU(autoTieringInitialTier, autoTieringPolicy);
					
					// A null result is counted as a failure with the unexpected-failure reason.
					if (jevError == null) 
					{
						String reason = _rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_FAIL_UNEXPECTED");
						resultErrorString.append(MessageFormat.format(
								_rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_FAIL_DETAIL"), 
								new Object [] {lunName, reason}));
						resultErrorString.append(newLine);
					}
					else if (jevError.Success())
					{
						gotSuccess [0] = true;
					}
					else {
						resultErrorString.append(MessageFormat.format(
								_rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_FAIL_DETAIL"), 
								new Object [] {lunName, jevError.Why()}));
						resultErrorString.append(newLine);
					}
				}
			}
		}
		catch (Exception ex)
		{
			String reason = _rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_FAIL_UNEXPECTED");
			resultErrorString.append(MessageFormat.format(
					_rscMgr.getString("LUNACTION_STR_SET_AUTO_TIERING_POLICY_FAIL_DETAIL"), 
					new Object [] {"", reason}));
			resultErrorString.append(newLine);			
		}
		return resultErrorString.toString();
	}


	/**
	 * Check JNavi_Error for threshold warning.
	 * 
	 * @param error
	 * @return warning message if error is threshold, null otherwise
	 */
	public static String CheckForThresholdWarning(
			JNavi_Error error) 
	{
		// The JNavi_Error variant tests errorCode(), and the JEV_ERROR variant tests
		// DebugValue1(). A null error or a failed read gives null.
		if (error == null)
			return null;
		long code = 0;
		try 
		{
			code = error.errorCode();
		}
		catch (Exception ex)
		{
			FxCoreLogManager.getCoreLogger("LunActionsHelper").exception(ex);
			return null;
		}
		return getThresholdWarningMessage(code);
	}
	
	/**
	 * Check JEV_ERROR for threshold warning.
	 * 
	 * @param error
	 * @return warning message if error is threshold, null otherwise
	 */
	public static String CheckForThresholdWarning(
			JEV_ERROR error) 
	{
		if (error == null)
			return null;
		long code = 0;
		try 
		{
			code = error.DebugValue1();
		}
		catch (Exception ex)
		{
			FxCoreLogManager.getCoreLogger("LunActionsHelper").exception(ex);
			return null;
		}
		return getThresholdWarningMessage(code);
	}
	
	/**
	 * Matches six exact codes, each to its own resource string. Any other code returns null, which
	 * means no threshold warning.
	 */
	private static String getThresholdWarningMessage(long errorCode)
	{
		if (errorCode == 1898808615L)  {
			return _rscMgr.getString("LUNACTION_STR_ERROR_LUN_CREATION_EXCEEDS_LOW_SPACE");
		}
		
		if (errorCode == 1898808616L)  {
			return _rscMgr.getString("LUNACTION_STR_ERROR_LUN_EXPANSION_EXCEEDS_LOW_SPACE");
		}
		
		if (errorCode == 1898808617L)  {
			return _rscMgr.getString("LUNACTION_STR_ERROR_LUN_CREATION_EXCEEDS_HARVESTING_HWM");
		}
		
		if (errorCode == 1898808618L)  {
			return _rscMgr.getString("LUNACTION_STR_ERROR_LUN_EXPANSION_EXCEEDS_HARVESTING_HWM");
		}
		
		if (errorCode == 1898808619L)  {
			return _rscMgr.getString("LUNACTION_STR_ERROR_LUN_CREATION_EXCEEDS_BOTH");
		}
		
		if (errorCode == 1898808620L)  {
			return _rscMgr.getString("LUNACTION_STR_ERROR_LUN_EXPANSION_EXCEEDS_BOTH");	
		}
		return null;
	}

}
