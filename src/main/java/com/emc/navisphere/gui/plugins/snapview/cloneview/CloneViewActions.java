/*
 * Decides whether each clone-related action is hidden, disabled or enabled for the current
 * selection, and runs the chosen action. The key from getKey() picks the branch in both
 * getDisplayEffectMask and performAction, so the two methods must list the same keys.
 * performAction either opens a modeless dialog or calls a private helper. Each helper checks
 * preconditions through CloneWrapper, CloneViewWrapper and CloneViewUtility and stops with an
 * error box on the first failed check. If every check passes, it asks for confirmation, runs the
 * storage operation, reports the result and fires a change event. When nothing is selected, both
 * entry points use the subsystem from getSubsystem() as a one-element selection.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

import org.w3c.dom.Node;

/**
 * One instance serves one action key. The same object answers the enablement query for the current
 * selection and then performs the action on that selection.
 */
public class CloneViewActions extends JNfxAction {

    public CloneViewActions() {
        super();
    }

    /**
     * @param actionNode
     */
    public CloneViewActions(Node actionNode) throws Exception {
        // Passes the action definition node to JNfxAction. Any exception from the superclass
        // constructor reaches the caller unchanged.
        super(actionNode);
    }

    // Display effects: 0 = invisible, 2 = disabled, 3 = enabled
    @Override
    public int getDisplayEffectMask(IFxActionSource[] arr_naviObjectList) {
        
        // call super to check invisible effect
        int retDisplayEffect = super.getDisplayEffectMask(arr_naviObjectList);
        // The superclass result is consulted first. If it lacks the enable effect, the action is
        // hidden outright and none of the clone checks below run.
        if( !hasDisplayEffect(DISPOP_ENABLE,retDisplayEffect))
        {
            return DISPOP_HIDE;        
        }

        String napi_cmd = this.getKey();
        // A null selection is replaced by a one-element array holding the subsystem, so every
        // later naviObjects[0] access has an element to read.
        INaviObject[] naviObjects = getNaviObjects(arr_naviObjectList);        
        if (naviObjects == null) {
            naviObjects = new INaviObject[1];
            naviObjects[0] = getSubsystem();
        }
                
        // This catches an empty selection or a null first element, for example a null fallback
        // subsystem. The case is logged and the superclass effect is returned unchanged rather
        // than a clone-specific one.
        if((null != naviObjects) && (0 != naviObjects.length) && (null != naviObjects[0])) {
        } else {
            JNfxLog.ERROR("Null naviObjects[]", "CloneViewActions.getDisplayEffectMask()");
            return retDisplayEffect;
        }
        // The result defaults to enabled before the subsystem checks. Any key-specific test below
        // replaces it.
        retDisplayEffect = 3;
        // These checks apply only when the first selected object is a subsystem. With several
        // subsystems, the first one for which isNaviExpressEnabled holds disables the action. For
        // example, with three subsystems where only the second matches, the loop returns at ic=1.
        // A single subsystem is hidden only when both TopLevelObjectManager checks hold.
        if((null != naviObjects) && naviObjects[0].classIsA("EV_Subsystem")) {
            if(naviObjects.length > 1) {
                for(int ic=0; ic < naviObjects.length; ic ++) {
                    if(TopLevelObjectManager.isNaviExpressEnabled(naviObjects[ic]))
                        return DISPOP_DISABLE;
                }
            } else {
                if(TopLevelObjectManager.isPiranhaSubsys(naviObjects[0]) && TopLevelObjectManager.isNaviExpressEnabled(naviObjects[0])) {
                    return DISPOP_HIDE;
                }
            }
        }
        
        CloneFeatureWrapper cloneFeature = null;
        // Each known key returns its own test result. For example, key "201" with two clones
        // selected goes to _testMultipleSelect, which returns 2 (disabled). Only "303" can stay
        // enabled for a multiple selection.
        if(napi_cmd.compareTo("101") == 0) {
            return _testSubsystemCreateCloneView(naviObjects);
        }
        if(napi_cmd.compareTo("102") == 0) {
            return _testCreateClonePrivateLUN(naviObjects);
        }
        if(napi_cmd.compareTo("201") == 0) {
            return _testMultipleSelect(naviObjects);
        }
        if(napi_cmd.compareTo("202") == 0) {
            return _testMultipleSelect(naviObjects);
        }
        if(napi_cmd.compareTo("203") == 0) {
            return _testMultipleSelect(naviObjects);
        }
        if(napi_cmd.compareTo("301") == 0) {
            return _testMultipleSelect(naviObjects);
        }
        if(napi_cmd.compareTo("302") == 0) {
            return _testMultipleSelect(naviObjects);
        }
        if(napi_cmd.compareTo("303") == 0) {
            return _testConsistentFractureSupported(naviObjects);
        }
        if(napi_cmd.compareTo("304") == 0) {
            return _testMultipleSelect(naviObjects);
        }
        if(napi_cmd.compareTo("305") == 0) {
            return _testMultipleSelect(naviObjects);
        }
        if(napi_cmd.compareTo("401") == 0) {
            return _testLUNCreateCloneView(naviObjects);
        }

        // Any key not matched above is shown but disabled.
        return DISPOP_DISABLE;
    }

    /**
     * @param arr_naviObjectList
     */
    public void performAction(IFxActionSource[] arr_naviObjectList) {

        // The same fallback as in getDisplayEffectMask is applied, so an empty selection acts on
        // the subsystem.
        String napi_cmd = this.getKey();
        INaviObject[] naviObjects = getNaviObjects(arr_naviObjectList);

        if (naviObjects == null) {
            naviObjects = new INaviObject[1];
            naviObjects[0] =  getSubsystem();
        }
        String errDialogName = null; // for error message box, which dialog to create.

        // The first object is refreshed before its class is tested and before the selection is
        // validated.
        naviObjects[0].refreshProperties(null);
        // These defaults cover clone and clone view objects. The three LUN classes below switch to
        // the "Name" property with a type label. The chosen pair is passed to getValidNaviObjects.
        String preDialogOBJ = "CloneViewName";
        String preDialogName = "Clone";
        if (naviObjects != null) {
            // decide the dialog object name, for clone command, the naviObject
            // is LUN or Clone, for others, the naviOBject is clone or clone view.
            if (naviObjects[0].classIsA("EV_LUN")) {
                preDialogOBJ = "Name";
                preDialogName = "LUN";
            } else if (naviObjects[0].classIsA("EV_ConcreteLU")) {
                preDialogOBJ = "Name";
                preDialogName = "MetaLUN";
            } else if (naviObjects[0].classIsA("EV_ThinLU")) {
                preDialogOBJ = "Name";
                preDialogName = "ThinLUN";
            }

            // A null result ends the action here with no further message from this method.
            naviObjects = getValidNaviObjects(naviObjects, null, preDialogOBJ, preDialogName);
            if (null == naviObjects) {
                return; // something get wrong
            }

        }
        // naviObjects should now be single subsystem, CloneRoot or Clone
        try {
            // Only the dialog branches set errDialogName, which is the text the catch block
            // reports. For the other keys a failure reports null. At most one key matches, so
            // branches without a return still end without running another branch.
            if (napi_cmd.compareTo("101") == 0) {
                errDialogName = "Create CloneView (on subsystem) dialog";
                // The constructor flag is true here and false in the "401" branch, which
                // distinguishes the subsystem context from the LUN context.
                CreateCloneViewDialog ccvd = new CreateCloneViewDialog(true);  // empty cloneview
                ccvd.showModelessWindow(naviObjects[0], naviObjects,false);
                return;
            }
            if (napi_cmd.compareTo("102") == 0) {
                errDialogName = "Clone Driver Properties dialog";
                CreateClonePrivateLunDialog ccpl = new CreateClonePrivateLunDialog();
                ccpl.showModelessWindow(naviObjects[0], naviObjects,false);
                return;
            }
            if (napi_cmd.compareTo("201") == 0) {
                errDialogName = "add clone dialog";
                AddCloneDialog addDialog = new AddCloneDialog();
                addDialog.showModelessWindow(naviObjects[0], naviObjects,false);
                return;
            }
            if (napi_cmd.compareTo("202") == 0) {
                        _destroyCloneView( naviObjects);
            }
            if (napi_cmd.compareTo("203") == 0) {
                CloneViewWrapper curWrapper;
                // One properties dialog opens per selected object. Each dialog gets a one-element
                // array holding only its own object.
                for (int i = 0; i < naviObjects.length; i++) {
                    curWrapper = new CloneViewWrapper(naviObjects[i]);
                    ClonePropertiesDialog cpd = new ClonePropertiesDialog(true);
                    INaviObject[] nob = new INaviObject[1];
                    nob[0] = naviObjects[i];
                    cpd.showModelessWindow(naviObjects[i], nob,false);
                }//for
            }
            
            if (napi_cmd.compareTo("301") == 0) {
                _synchronizeClone(naviObjects);
            }
            if (napi_cmd.compareTo("302") == 0) {
                _reverseSynchronizeClone(naviObjects);
            }
            if (napi_cmd.compareTo("303") == 0) {
                // With several clones selected, one consistent fracture covers all of them. A
                // single clone goes through the ordinary fracture path.
                if (naviObjects.length > 1){
                    _consistentFractureClones(naviObjects);
                }
                else{
                    _fractureClone(naviObjects);
                }
            }
            if (napi_cmd.compareTo("304") == 0) {
                 _removeClone(naviObjects);
            }
            if (napi_cmd.compareTo("305") == 0) {
                // The dialog is anchored on the CIM object of the clone's parent clone view, while
                // the selected clone is passed as the object list.
                CloneWrapper aClone = new CloneWrapper(naviObjects[0]);
                CloneViewWrapper curCloneView = aClone.GetCloneView();
                ClonePropertiesDialog propDialog = new ClonePropertiesDialog(false);
                propDialog.showModelessWindow(curCloneView.getCIMObject(), naviObjects,false);
            }
            if (napi_cmd.compareTo("401") == 0) {
                errDialogName = "Create CloneView (on subsystem) dialog";
                CreateCloneViewDialog ccvd = new CreateCloneViewDialog(false);   // LUN context clone.
                ccvd.showModelessWindow(naviObjects[0], naviObjects,false);
                return;
            }
        } catch (Exception ex) {
            // Any exception from a branch ends in a generic internal-error box followed by a null
            // action message. Nothing is logged here.
            JNfxMessageBox.showInternalErrorMessage(errDialogName);
            JNfxMessageHelper.postActionMessage(null);
        }
    }

    /**
     * Returns 0 (hidden) when no selected object has the clone feature. Otherwise it returns 3 for
     * a single selection and 2 for several. For example, two subsystems where only one has the
     * feature give 2.
     */
    private int _testSubsystemCreateCloneView(INaviObject[] naviObjects) {
        int retValue = 0;
        if (_anySupportCloneFeature(naviObjects)) {
            if (naviObjects.length == 1) {
                retValue = 3;
            }
            else {
                retValue =  2;
            }
        }
        return retValue;
    }
    /**
     * Applies the same rule as _testSubsystemCreateCloneView: hidden without the clone feature,
     * enabled for one object, disabled for several.
     */
    private int _testCreateClonePrivateLUN (INaviObject[] naviObjects)
    {
        int retValue = 0;
        if (_anySupportCloneFeature(naviObjects)) {
            if (naviObjects.length == 1) {
                retValue = 3;
            }
            else {
                retValue =  2;
            }
        }
        return retValue;
    }
    /**
     * Only a single selection is tested, so several selected objects give 0 (hidden). The
     * subsystem is found from the selected object's instance name. A clone feature that has a CIM
     * object gives 3. A missing feature, or one without a CIM object, gives 2.
     */
    private int _testLUNCreateCloneView(INaviObject[] naviObjects) {
        int retValue = 0;
        CloneFeatureWrapper cloneFeature = null;
        if (naviObjects.length == 1) {
            INaviObject subsystem = 
               TopLevelObjectManager.getSubsystem(new
                   CloneWrapper(naviObjects[0]).getInstanceName());
            cloneFeature =
                 CloneViewUtility.GetCloneFeature(subsystem);
            if (cloneFeature != null)
            {
                if (cloneFeature.getCIMObject() != null)
                {
                    retValue = 3;
                }
                else
                    retValue = 2;
            }
            else
                retValue = 2;
        }
        return retValue; 
    }
    /**
     * Returns 3 for exactly one object and 2 otherwise. An empty array cannot reach this method
     * because getDisplayEffectMask returns earlier for it.
     */
    private int _testMultipleSelect(INaviObject[] sgs) {
        int ret = 3;
        if(sgs.length != 1)
            ret = 2;
        return ret;
    }

    /**
     * A single clone is always enabled. For several clones, the first clone's view feature must
     * support consistent fracture. Each further clone's parent storage system must also match the
     * first one's by GetWWN. If the feature lacks support or any WWN differs, the result is 2.
     */
    private int _testConsistentFractureSupported(INaviObject[] naviObjects) {
       int ret = 3;
       SubsystemWrapper curSubs;
       SubsystemWrapper comparedSubsys;
       CloneFeatureWrapper feature;
       if(naviObjects.length > 1) { // more one clones
           CloneViewWrapper curCloneView = new CloneWrapper(naviObjects[0]).GetCloneView();
           feature = curCloneView.GetCloneFeature();
           curSubs = CloneViewUtility.GetParentStorageSystemForCloneView(curCloneView);
           if(feature.IsConsistentFractureSupported()) {
               for(int i =1; i < naviObjects.length; i++) {
                   comparedSubsys = 
                       CloneViewUtility.GetParentStorageSystemForCloneView(new CloneWrapper(naviObjects[i]).GetCloneView());
                   if(curSubs.GetWWN() != comparedSubsys.GetWWN())
                       return 2;
               }
               return ret;
           }
           else
               return 2;
      }
        return ret;
    }
    
    /**
     * The checks run in order: already marked for deletion, clone feature present, private LUNs
     * allocated, clone view empty. Only after all of them does the confirmation appear. A missing
     * feature only logs and returns, with no message box.
     */
    private void _destroyCloneView(INaviObject[] naviObjects ) {
        JNfxResourceManager resourceManager = new JNfxResourceManager("CloneView");
          CloneViewWrapper curCloneView = null;
        // The flag set after a successful destroy below makes a second destroy of the same view
        // stop here.
        if(naviObjects[0].getMarkedForDeletion()) {
            JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_ERROR_CLONE_MARKED_DELETE"),
                resourceManager.getString("CLONEVIEW_DESTROY_CV_TITLE"));
            return;
        }
            curCloneView = new CloneViewWrapper(naviObjects[0]);
            CloneFeatureWrapper curFeature = curCloneView.GetCloneFeature();

            
        SubsystemWrapper curSubs = null;
        if(curFeature != null)
            curSubs = curFeature.GetSubsystem();
        else {
        	JNfxLog.ERROR("Unable to get clone feature", "_destroyCloneView");
            return;
        }

        if(!CloneViewUtility.IsCPLAllocated(curFeature)) {
            // No private LUNs allocated, display message
            JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_ERROR_NO_CLONE_PRIVATE_LUNS_ALLOCATED"),
                                            resourceManager.getString("CLONEVIEW_DESTROY_CV_TITLE"));
            return;
        }

        if(curCloneView == null) {
            JNfxLog.ERROR("Unable to allocate new CloneViewWrapper", "_destroyCloneView()");
            JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_DESTROY_CV_UNABLE_TO_GET_CLONEVIEW"),
                                            resourceManager.getString("CLONEVIEW_DESTROY_CV_TITLE"));
            return;
        }
        
        // Only a clone view with no clones can be destroyed.
        if(curCloneView.GetCloneCount() != 0) {
            JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_DESTROY_CV_ERROR_NOT_EMPTY"),
            resourceManager.getString("CLONEVIEW_DESTROY_CV_TITLE"));
            return; 
        }

        // The view name is the only format argument passed to the confirmation text.
        MessageFormat fmth1 = new MessageFormat(resourceManager.getString("CLONEVIEW_DESTROY_CV_CONFIRMATION"));
        Object[] cloneViewName={curCloneView.GetCloneViewName()};
        int iReply = 	JNfxMessageBox.showConfirmationMessage( fmth1.format(cloneViewName),
                                                               resourceManager.getString("CLONEVIEW_DESTROY_CV_TITLE"));
        // Only a reply of 16 continues. Any other reply returns with nothing changed and no change
        // event fired.
        if (iReply == 16) {        

            INaviValue ret = curCloneView.DestroyCloneView();
            // The object is marked for deletion only when the result is non-null and ErrorWrapper
            // reports success.
            if(ret != null ) {
                 ErrorWrapper wrapper = new ErrorWrapper(ret);
                 if(wrapper != null && wrapper.getSuccess()){
                     naviObjects[0].setMarkedForDeletion(true);
                 }   
            }
            // The returned value is displayed whether the destroy succeeded or failed.
            JNfxMessageBox.showErrorMessage(ret,
                                            resourceManager.getString("CLONEVIEW_DESTROY_CV_TITLE"));
            this.fireChangeEvent();
        }            
    }
    /**
     * Synchronizes one clone, the first selected. It checks private LUN allocation, then that the
     * clone is fractured, then that no clone in the same view is in a blocking state. Only then
     * does it ask for confirmation.
     */
    private void _synchronizeClone(INaviObject[] naviObjects) {
    	JNfxResourceManager resourceManager = new JNfxResourceManager("CloneView");
    	CloneWrapper clone = new CloneWrapper(naviObjects[0]);
    	CloneViewWrapper cloneView = clone.GetCloneView();
    	if(!CloneViewUtility.IsCPLAllocated(cloneView.GetCloneFeature())) {
        	JNfxLog.ERROR("CPL is not allocated", "_synchronizeClone()");
	    	JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_ERROR_NO_CLONE_PRIVATE_LUNS_ALLOCATED"),
	    	                                resourceManager.getString("CLONEVIEW_SYNCHRONIZE_TITLE"));
	    	return;
	    }
	    
    	if(clone == null) {
        	JNfxLog.ERROR("Unable to allocate new CloneWrapper", "_synchronizeClone()");
	    	JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_SYNCHRONIZE_UNABLE_TO_GET_CLONE"),
	    	                                resourceManager.getString("CLONEVIEW_SYNCHRONIZE_TITLE"));
	    	return;
	    }
    	
    	// Only a fractured clone may be synchronized. An unfractured one gets an error and nothing
    	// is sent.
    	if(clone.GetIsFractured() != true) {
	    	JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_SYNCHRONIZE_ERROR_NOT_FRACTURED"),
	    	                                resourceManager.getString("CLONEVIEW_SYNCHRONIZE_TITLE"));
	    	return;
	    }
    	
    	if(cloneView == null) {
        	JNfxLog.ERROR("Unable to get parent cloneview for clone " + clone.getInstanceName(), 
                    "_synchronizeClone()");
	    	JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_ERROR_CANNOT_GET_CLONEVIEW_FOR_CLONE"),
	    	        resourceManager.getString("CLONEVIEW_SYNCHRONIZE_TITLE"));
	    	return;
	    }
    	
    	// clone states 4 and 5 block a synchronize
    	boolean bAllClonesReady = true;
    	// The loop checks every clone in the view, not just the selected one, and stops at the
    	// first blocking state. For example, states [2, 4, 1] stop the loop at i=1 and show the
    	// error.
    	CloneWrapper cloneArray[] = cloneView.GetClones();
    	for(int i = 0; bAllClonesReady && i < cloneArray.length; i++) {
    		int state = cloneArray[i].GetCloneState();
    		if(state == 4 ||
    		   state == 5) {
    			bAllClonesReady = false;
    		}
    	}
    	if(!bAllClonesReady) {
    		JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_SYNCHRONIZE_ERROR_CLONES_SYNCING"),
    		        resourceManager.getString("CLONEVIEW_SYNCHRONIZE_TITLE"));
    		return;
    	}

    	SubsystemWrapper subsystem = CloneViewUtility.GetParentStorageSystemForCloneView(cloneView);

    	// The parent LUN is resolved from the first source LU id through LUIDToLunWrapper. Only
    	// the first element of the source LU and clone LU arrays is used.
    	LunWrapper parentLun = CloneViewUtility.LUIDToLunWrapper(subsystem, cloneView.GetSourceLUs()[0]);
    	LunWrapper cloneLun = clone.GetCloneLUs()[0];
    	MessageFormat fmth2 = 
    	    new MessageFormat(resourceManager.getString("CLONEVIEW_SYNCHRONIZE_CONFIRMATION"));
    	// The argument order is parent LUN, clone LUN, clone view, subsystem. The confirmation
    	// text depends on this order.
    	Object[] objectName={
    	        parentLun.getName(), cloneLun.getName(),
    	        cloneView.GetCloneViewName(), subsystem.GetName()
    	        };
    	int iReply = JNfxMessageBox.showConfirmationMessage(fmth2.format(objectName),
                resourceManager.getString("CLONEVIEW_SYNCHRONIZE_TITLE"));
        if (iReply == 16) {        
	    // A non-null string from CloneErrorHandle is shown as is. Otherwise ErrorWrapper decides
	    // between the success note and an error built from the raw value.
	    INaviValue value = clone.SynchronizeClone();
	    String errMsg = CloneViewUtility.CloneErrorHandle(value); 
	    if(null != errMsg)
	    {
	    	JNfxMessageBox.showErrorMessage(errMsg,
	    	        resourceManager.getString("CLONEVIEW_SYNCHRONIZE_TITLE"));
	    }
	    else
	    {
	    	ErrorWrapper wrapper = new ErrorWrapper(value);
	    	if(wrapper != null && wrapper.getSuccess())
	    	{
	    		JNfxMessageBox.showMessageWithRefreshNote(resourceManager.getString("JNFX_STR_SUCCESS"),
	    		        resourceManager.getString("CLONEVIEW_SYNCHRONIZE_TITLE"));
	    	}
	    	else 
	    	{
	    		JNfxMessageBox.showErrorMessage(value,
                        resourceManager.getString("CLONEVIEW_SYNCHRONIZE_TITLE"));
	    	}
	    }
	    // A change event fires after every confirmed attempt, whether it succeeded or failed.
	    this.fireChangeEvent();
        }    
    }
    /**
     * Follows the synchronize flow, with two differences. States 3 and 5 are the blocking set, and
     * the selected clone itself must not be in state 0. The prompt is a warning assembled from
     * several resource strings.
     */
    private void _reverseSynchronizeClone(INaviObject[] naviObjects){
    	JNfxResourceManager resourceManager = new JNfxResourceManager("CloneView");
    	CloneWrapper clone = new CloneWrapper(naviObjects[0]);
    	CloneViewWrapper cloneView = clone.GetCloneView();
    	CloneFeatureWrapper cloneFeature = cloneView.GetCloneFeature();
    	if(!CloneViewUtility.IsCPLAllocated(cloneFeature)) {
        	JNfxLog.ERROR("CPL is not allocated", "_reverseSynchronizeClone()");

	    	JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_ERROR_NO_CLONE_PRIVATE_LUNS_ALLOCATED"),
	    	                                resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_TITLE"));
	    	return;
	    }
	    
    	if(clone == null) {
        	JNfxLog.ERROR("Unable to allocate new CloneWrapper", "_reverseSynchronizeClone()");
	    	JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_UNABLE_TO_GET_CLONE"),
	    	                                resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_TITLE"));
	    	return;
	    }
    	
    	if(clone.GetIsFractured() != true) {
	    	JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_ERROR_NOT_FRACTURED"),
	    	                                resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_TITLE"));
	    	return;
	    }
    	
    	if(cloneView == null) {
        	JNfxLog.ERROR("Unable to get parent cloneview for clone " + clone.getInstanceName(), 
        	          "_reverseSynchronizeClone()");
	    	JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_ERROR_CANNOT_GET_CLONEVIEW_FOR_CLONE"),
	    	           resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_TITLE"));
	    	return;
	    }
    	
    	// clone states 3 and 5 block a reverse synchronize
    	boolean bAllClonesReady = true;
    	CloneWrapper cloneArray[] = cloneView.GetClones();
    	for(int i = 0; bAllClonesReady && i < cloneArray.length; i++) {
    		int state = cloneArray[i].GetCloneState();
    		if(state == 3 ||
    		   state == 5) {
    			bAllClonesReady = false;
    		}
    	}
    	if(!bAllClonesReady) {
    		JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_ERROR_CLONES_SYNCING"),
     		        resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_TITLE"));
   		return;
    	}
    	
    	
    	// This check applies only to the selected clone, after the whole view has passed the state
    	// scan.
    	if(clone.GetCloneState() == 0) {
    		JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_ERROR_OUT_OF_SYNC"),
                 resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_TITLE"));
   		return;
    	}

    	SubsystemWrapper subsystem = CloneViewUtility.GetParentStorageSystemForCloneView(cloneView);

    	// Unlike _synchronizeClone, the parent LUN comes directly from GetSourceLUN.
    	LunWrapper parentLun = cloneView.GetSourceLUN();
    	
    	LunWrapper cloneLun = clone.GetCloneLUs()[0];
    	MessageFormat fmth3 = 
    	new MessageFormat(resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_CONFIRMATION"));
    	// The clone LUN comes first and the parent second, the reverse of the synchronize
    	// confirmation.
    	Object[] cloneLunName={
    	            cloneLun.getName(), parentLun.getName(),
    	            cloneView.GetCloneViewName(), subsystem.GetName()
    			  };
    	// A blank line separates the formatted text from the protected-restores paragraph appended
    	// next.
    	String message = fmth3.format(cloneLunName) + "\r\n\r\n";;

        // Exactly one of four texts is appended. "Not supported" gives NO_PR_OPTION. "Supported
        // but not in use" gives PR_NOT_ENABLED. When protected restores are in use, the text
        // depends on whether GetFrozenDuringReverseSync is zero.
        if(! cloneFeature.GetProtectedRestoresSupported())
        {
            message += resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_CONFIRM_NO_PR_OPTION");
        }
        else if(! cloneFeature.GetUseProtectedRestores())
        {
            message += resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_CONFIRM_PR_NOT_ENABLED");
        }
        else
        {
            if(clone.GetFrozenDuringReverseSync() == 0)
            {
                message += resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_CONFIRM_PR_NOT_USED");                
            }
            else
            {
                message += resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_CONFIRM_USE_PR");  
            }
        }
        
        // The general reverse-sync warning is always added, whatever protected-restores text was
        // chosen.
        message += "\r\n\r\n" + resourceManager.getString("CONFIG_STR_WARNING_REVERSE_SYNC" );        
        
        // extra warning when the source is a ThinLU and the clone is a LUN or DLU
        if(parentLun.getNaviObject().getInstanceName().getClassName().equals("EV_ThinLU"))
        {
        	// The clone LUN's class name is compared exactly. EV_LUN and EV_DLU each get their own
        	// warning, and any other class gets no extra text.
        	if(cloneLun.getNaviObject().getInstanceName().getClassName().equals("EV_LUN"))
        	{
        		message += "\r\n\r\n" + resourceManager.getString("CONFIG_STR_WARNING_REVERSE_SYNC_THINLU");
        	}
        	else if(cloneLun.getNaviObject().getInstanceName().getClassName().equals("EV_DLU"))
        	{
        		message += "\r\n\r\n" + resourceManager.getString("CONFIG_STR_WARNING_REVERSE_FOR_SYNC_THINLU_TO_DLU");
        	}
        }
        
        // This uses a warning box rather than a confirmation box. A reply of 16 is still the only
        // one that proceeds.
        int iReply = JNfxMessageBox.showWarningMessage(message,
                                          resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_TITLE"));

        if (iReply == 16) { 
    	    INaviValue value = clone.ReverseSynchronizeClone();
    	    // Results are handled the same way as in _synchronizeClone: the CloneErrorHandle text
    	    // first, then ErrorWrapper success or the raw error.
    	    String errMsg = CloneViewUtility.CloneErrorHandle(value); 
    	    if(null != errMsg)
    	    {
    	    	JNfxMessageBox.showErrorMessage(errMsg,
    	    	           resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_TITLE"));
    	    }
    	    else
    	    {
    	    	ErrorWrapper wrapper = new ErrorWrapper(value);
    	    	if(wrapper != null && wrapper.getSuccess())
    	    	{
    	    		JNfxMessageBox.showMessageWithRefreshNote(resourceManager.getString("JNFX_STR_SUCCESS"),
    	    		           resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_TITLE"));
    	    	}
    	    	else 
    	    	{
    	    		JNfxMessageBox.showErrorMessage(value,
                               resourceManager.getString("CLONEVIEW_REVERSESYNCHRONIZE_TITLE"));
    	    	}
    	    }
    	    this.fireChangeEvent();
        }   
    }
    /**
     * Fractures every selected clone in one request. Clone view names and clone ids are collected
     * into parallel arrays indexed like the selection. If any clone cannot be fractured, it is
     * reported and the method returns before anything is sent.
     */
    private void _consistentFractureClones(INaviObject[] naviObjects) {
    	JNfxResourceManager resourceManager = new JNfxResourceManager("CloneView");
	    CloneViewWrapper curCloneView = null;
    	int numClones = naviObjects.length;
    	Value valNames[] = new Value[numClones];
    	Value valIds[] = new Value[numClones];
		StringBuffer strCloneList = new StringBuffer();
		// One format string serves both the error text and each line of the clone list. It is
		// reused with different arguments in the two places.
		MessageFormat fmth=new MessageFormat(resourceManager.getString("CLONEVIEW_CONSISTENT_FRACTURE_CONFIRMATION_SUB"));
		Object[] smgName={null, null,null};
		CloneWrapper workingClone = null;
		
		for(int index = 0; index < numClones; index++) {
			workingClone = new CloneWrapper(naviObjects[index]);
			curCloneView = workingClone.GetCloneView();
	    	LunWrapper parentLun = curCloneView.GetSourceLUN();
	    	LunWrapper cloneLun = 	workingClone.GetCloneLUs()[0];

	    	// These properties are refreshed so the canFracture value read next is current.
	    	workingClone.refreshProperties(new String[]{"CloneID",
											    "CloneViewID",
											    "canFracture"});
	    	// For the error, the second argument is the clone id. In the list line below, that
	    	// slot holds the clone LUN name instead.
	    	if(!workingClone.GetCanFracture()) {
	    		smgName[0]=curCloneView.GetCloneViewName();
	    		smgName[1]=workingClone.GetCloneID();	    		
	    		smgName[2]=parentLun.getName();
	    		String sml = fmth.format(smgName);
	    		JNfxMessageBox.showErrorMessage(new MessageFormat(resourceManager.getString("CLONEVIEW_CONSISTENT_FRACTURE_CANNOT_FRACTURE")).format(new Object[]{sml}),
		    			                              resourceManager.getString("CLONEVIEW_CONSISTENT_FRACTURE_TITLE"));
	    		return;
	    	}
		    valNames[index] = new Value(curCloneView.GetCloneViewName());
		    valIds[index] = new Value(workingClone.GetCloneID());

            // The first argument here is the Value wrapper rather than the plain view name string.
            smgName[0] = valNames[index];
            smgName[1] = cloneLun.getName();
            smgName[2] = parentLun.getName();
    		// Each clone adds one line to the list. For example, two clones give two lines
    		// separated by "\n", and a trailing "\n" follows the last.
    		strCloneList.append(fmth.format(smgName));
    		strCloneList.append("\n");
		}

    	// After the loop, curCloneView holds the view of the last selected clone, so the subsystem
    	// name comes from it. The display test keeps this action enabled only when every clone's
    	// parent storage system matches the first one's by WWN.
    	SubsystemWrapper subs = CloneViewUtility.GetParentStorageSystemForCloneView(curCloneView);
        int iReply = JNfxMessageBox.showConfirmationMessage(new MessageFormat(resourceManager.getString("CLONEVIEW_CONSISTENT_FRACTURE_CONFIRMATION")).format(new Object[]{subs.GetName(), strCloneList.toString()}),
    	    resourceManager.getString("CLONEVIEW_CONSISTENT_FRACTURE_TITLE"));
        if (iReply == 16) {  
		    Object command = null;
		    // The three parameters are passed in a fixed order. Index i in both arrays describes
		    // the same clone. For example, clone A with id 2 in view V1 and clone B with id 0 in
		    // view V2 give cloneViews [V1, V2] and cloneIDs [2, 0].
		    INaviActualParameter[] parameters = new INaviActualParameter[3];
		
		    Param paramOne = new Param(
		      "cloneViews",
		      valNames,
		      "array");
		    parameters[0] = paramOne;
		
		    Param paramTwo = new Param(
		      "cloneIDs",
		      valIds,
		      "array");
		    parameters[1] = paramTwo;
		
		    Param paramThree = new Param(
		      "useCloneNames",
		      true);
		    parameters[2] = paramThree;
		
		    ParamArrayList parameterArrayList = new ParamArrayList();
		
		    // The request is sent through the clone feature of the last clone's view. ErrorWrapper
		    // alone judges the result, with no CloneErrorHandle step.
		    INaviValue value = curCloneView.GetCloneFeature().ConsistentFractureClones(parameters);

		    ErrorWrapper wrapper = new ErrorWrapper(value);
		    if(wrapper != null && wrapper.getSuccess())
		    {
		    	JNfxMessageBox.showMessageWithRefreshNote(resourceManager.getString("JNFX_STR_SUCCESS"),
		                       resourceManager.getString("CLONEVIEW_CONSISTENT_FRACTURE_TITLE"));
		    }
		    else 
		    {
		    	JNfxMessageBox.showErrorMessage(value,
		                      resourceManager.getString("CLONEVIEW_CONSISTENT_FRACTURE_TITLE"));
		    }
		    this.fireChangeEvent();
        }
    }
    /**
     * Fractures a single clone after two checks: private LUNs must be allocated and the clone must
     * be able to fracture. It then asks for confirmation and handles the result like synchronize.
     */
    private void _fractureClone(INaviObject[] naviObjects) {
    	JNfxResourceManager resourceManager = new JNfxResourceManager("CloneView");
    	CloneWrapper clone = new CloneWrapper(naviObjects[0]);
    	CloneViewWrapper cloneView = clone.GetCloneView();
    	if(!CloneViewUtility.IsCPLAllocated(cloneView.GetCloneFeature())) {
        	JNfxLog.ERROR("CPL is not allocated", "_fractureClone()");

	    	JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_ERROR_NO_CLONE_PRIVATE_LUNS_ALLOCATED"),
	    	                                resourceManager.getString("CLONEVIEW_FRACTURE_TITLE"));
	    	return;
	    }
	    
    	if(clone == null) {
        	JNfxLog.ERROR("Unable to allocate new CloneWrapper", "_fractureClone()");
	    	JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_FRACTURE_UNABLE_TO_GET_CLONE"),
	    	                                resourceManager.getString("CLONEVIEW_FRACTURE_TITLE"));
	    	return;
	    }
    	
    	// Any clone that cannot fracture is rejected with the already-fractured text.
    	if(clone.GetCanFracture() != true) {
	    	JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_FRACTURE_ERROR_ALREADY_FRACTURED"),
	    	                                 resourceManager.getString("CLONEVIEW_FRACTURE_TITLE"));
	    	return;
    	}

    	SubsystemWrapper subsystem = CloneViewUtility.GetParentStorageSystemForCloneView(cloneView);

    	LunWrapper parentLun = cloneView.GetSourceLUN();
    	LunWrapper cloneLun = clone.GetCloneLUs()[0];
    	// The format arguments are clone LUN, clone view, subsystem and parent LUN, in that order.
    	int iReply = JNfxMessageBox.showConfirmationMessage(new MessageFormat(resourceManager.getString("CLONEVIEW_FRACTURE_CONFIRMATION")).format(new Object[]{cloneLun.getName(), cloneView.GetCloneViewName(), subsystem.GetName(), parentLun.getName()}),
    	    resourceManager.getString("CLONEVIEW_FRACTURE_TITLE"));
        if (iReply == 16) {  
    	    INaviValue value = clone.FractureClone();
    	    // As in the other single-clone operations, the CloneErrorHandle text wins. Otherwise
    	    // ErrorWrapper decides between success and the raw error.
    	    String errMsg = CloneViewUtility.CloneErrorHandle(value); 
    	    if(null != errMsg)
    	    {
    	    	JNfxMessageBox.showErrorMessage(errMsg,
    	    	        resourceManager.getString("CLONEVIEW_FRACTURE_TITLE"));
    	    }
    	    else
    	    {
    	    	ErrorWrapper wrapper = new ErrorWrapper(value);
    	    	if(wrapper != null && wrapper.getSuccess())
    	    	{
    	    		JNfxMessageBox.showMessageWithRefreshNote(resourceManager.getString("JNFX_STR_SUCCESS"),
    	    		        resourceManager.getString("CLONEVIEW_FRACTURE_TITLE"));
    	    	}
    	    	else 
    	    	{
    	    		JNfxMessageBox.showErrorMessage(value,
                            resourceManager.getString("CLONEVIEW_FRACTURE_TITLE"));
    	    	}
    	    }
    	    this.fireChangeEvent();
        }
    }
    /**
     * Removes one clone after only the private LUN check. No fracture or state checks run here.
     * The remove result is passed straight to showErrorMessage.
     */
    private void _removeClone(INaviObject[] naviObjects) {
    	JNfxResourceManager resourceManager = new JNfxResourceManager("CloneView");
    	CloneWrapper clone = new CloneWrapper(naviObjects[0]);
    	CloneViewWrapper cloneView = clone.GetCloneView();
    	if(!CloneViewUtility.IsCPLAllocated(cloneView.GetCloneFeature())) {
        	JNfxLog.ERROR("CPL is not allocated", "_synchronizeClone()");

	    	JNfxMessageBox.showErrorMessage(resourceManager.getString("CLONEVIEW_ERROR_NO_CLONE_PRIVATE_LUNS_ALLOCATED"),
	    	                                resourceManager.getString("CLONEVIEW_REMOVE_TITLE"));
	    	return;
	    }
    	SubsystemWrapper subsystem = CloneViewUtility.GetParentStorageSystemForCloneView(cloneView);

    	// The parent LUN is resolved from the first source LU id, as in _synchronizeClone.
    	LunWrapper parentLun = CloneViewUtility.LUIDToLunWrapper(subsystem, cloneView.GetSourceLUs()[0]);
    	LunWrapper cloneLun = clone.GetCloneLUs()[0];
    	MessageFormat fmth4=new MessageFormat(resourceManager.getString("CLONEVIEW_REMOVE_CONFIRMATION"));
		Object[] cloneLunName={
		        cloneLun.getName(), cloneView.GetCloneViewName(), 
		        subsystem.GetName(), parentLun.getName()};
    	
    	String message = fmth4.format(cloneLunName);
	   
    	// For a dirty clone, the extra text is appended directly after the formatted confirmation,
    	// with no separator.
    	if(clone.GetIsDirty()) {
    		message +=  resourceManager.getString("CLONEVIEW_REMOVE_CONFIRMATION_IS_DIRTY"); 
    	}
     	
		int iReply = JNfxMessageBox.showConfirmationMessage(message,
                            resourceManager.getString("CLONEVIEW_REMOVE_TITLE"));
        // Only a reply of 16 removes the clone and fires the change event.
        if (iReply == 16) {  
        	JNfxMessageBox.showErrorMessage(clone.RemoveClone(),
                    resourceManager.getString("CLONEVIEW_REMOVE_TITLE"));
            this.fireChangeEvent();
        }    
    }
    /**
     * Returns true as soon as any selected object has the feature named "NaviClone_CloneFeature"
     * in the subsystem feature cache, and the loop stops there. An empty array returns false.
     */
    private boolean _anySupportCloneFeature(INaviObject[] naviObjects) {
        boolean bHasClone = false;
        INaviObject subSystemFeature = null;
        for (int i = 0;
             i < naviObjects.length && !bHasClone;
             i++) {
        	 subSystemFeature = null; 
             subSystemFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(naviObjects[i], "NaviClone_CloneFeature");
            if(subSystemFeature != null) {
              bHasClone = true;
            }
        }
        return bHasClone;
    }
}
