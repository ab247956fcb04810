/*
 * Decides how each LUN menu item is shown for the selected objects and carries out the chosen
 * item; both sides are keyed by getKey(). getDisplayEffectMask builds a mask value for each key
 * from the selection, CIMOM version checks and LU properties, and performAction dispatches on the
 * same keys. Most actions first filter the selection through setPropertiesAndGetValidNaviObjects.
 * They then run in an FxCoreSwingWorker whose doInBackground asks for confirmation, sends method
 * calls and gathers the parent subsystems that changed for LunActionsHelper.updateSystem, and
 * whose done() restores the wait cursor. Some results pass from the background step to done()
 * through instance fields (_bErrorClearCacheType, _bErrorClearCacheState, _isSingleSP), so they
 * hold the outcome of the most recent run on this instance.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchGetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.manager.accesslogix.SelectStorageGroup;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupUtility;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ServerHelperClass;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Feature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Node;

/********************************************************************/
// Action handler for the LUN menu operations.
/********************************************************************/
public class LUNActions extends JNfxAction{

    /**
     * Titles, messages and format patterns come from the "LUNAction" resource bundle;
     * _updateHostInformation and _displayLUNAlreadyInSG read other bundles instead.
     */
    private JNfxResourceManager     _rscMgr         = new JNfxResourceManager("LUNAction");
    private JNfxVersionManager      _versionManager = JNfxVersionManager.getInstance();
    private SubsystemInfo           subInfoHelper   = new SubsystemInfo();
    /**
     * Result flags of the last _canClearCacheDirty call. That method clears both on entry and sets
     * at most one of them before returning false. The clear-cache worker's done() reads them to
     * pick which error to show, and the type flag is tested first.
     */
    private boolean                 _bErrorClearCacheType  = false;
    private boolean                 _bErrorClearCacheState = false;
    /**
     * Set by the trespass worker's background step when the first selected LU's subsystem reports
     * type 1 from _getPiranhaType or _getBigfootType; done() reads it to show the single-SP error
     * in place of a trespass.
     */
    private boolean                 _isSingleSP            = false;
    /**
     * Rescan choice from the latest promptForRescan() answer: true only when that answer was 1024.
     * It is passed to every pollServerStorageOnly call for that LU's servers.
     */
    boolean                         _bRescan        = false;

    public LUNActions() {
        super();
    }

    public LUNActions(Node config) throws Exception {
        super(config);
    }

    /********************************************************************/
    //    Enable/disable depending on the rules here.
    /********************************************************************/
    @Override
    public int getDisplayEffectMask(IFxActionSource[] srcs){
        // Returns DISPOP_HIDE for a null or empty selection, or when validateRules fails for the
        // add-to-storage-group keys; otherwise one of 0, 2 or 3. value starts at 2, and keys not
        // matched below return it unchanged.
        INaviObject[] naviObjects = getNaviObjects(srcs);
        String key = getKey();
		int value = 2;

        if ((null == naviObjects) || (0 == naviObjects.length))
            return DISPOP_HIDE;

        boolean multipleObjects = false;
        if (naviObjects.length > 1){ // multiple objects selected.
            multipleObjects = true;
        }

        if (multipleObjects)
        {
            // With more than one LU selected, any LU whose parent subsystem passes
            // isNaviExpressEnabled makes every key return 2 at once, before the per-key rules run.
            for (int i =0;i<naviObjects.length;i++)
            {
                if (TopLevelObjectManager.isNaviExpressEnabled(LunUtility.getParentSubsystemFromLUN(naviObjects[i],null)))
                {
                    value = 2;
                    return value;
                }
            }

        }

       //***Naviexpress check START
       if (TopLevelObjectManager.isNaviExpressEnabled(LunUtility.getParentSubsystemFromLUN(naviObjects[0],null)))
       {
            // A multiple selection can only reach this point if none of its subsystems passed
            // isNaviExpressEnabled, so this test in practice decides single selections, giving 0
            // for every key.
            value = 0;
            return value;
       }        
       else if (0 == key.compareTo("MGR_LUN_PROPERTIES"))
       {
           // Properties gives 3 for a single LU and 2 for several.
           if (multipleObjects) value = 2;
           else value = 3;
       }
        else if ( 0 == key.compareTo("MGR_LUN_UNBIND"))
        {
            value = 3;
        }
        else if ( 0 == key.compareTo("MGR_CLEAR_LUN_CACHE_DIRTY"))
        {
            value = 3;
        }
        else if ( 0 == key.compareTo("MAPPED_RAID_BRING_ALU_ONLINE_MENU_ITEM_ID"))
        {
            // Bringing the ALU online keeps the default 2 for several LUs; a single LU gets 3.
            if (!multipleObjects)
                value = 3;
        }
        else if ((key.compareToIgnoreCase("MGR_LUN_TRESPASS") == 0 ) ||
            (key.compareToIgnoreCase("MAPPED_RAID_ALU_TRESPASS_MENU_ITEM_ID") == 0))
        {
            // Both trespass keys get 3 unless _canEnableTresspass finds a selected LU whose
            // subsystem reports IsX1LiteNonHA true.
            if(!_canEnableTresspass(naviObjects))
            {
                value = 2;
            }
            else
            {
                value = 3;
            }
        }
        else if ((key.compareToIgnoreCase("MGR_LUN_UPDATEHOSTINFO") == 0 ) ||
            (key.compareToIgnoreCase("MAPPED_RAID_ALU_UPDATE_HOST_INFO_MENU_ITEM_ID") == 0))
        {
            value = 3;
        }
        else if ((key.compareToIgnoreCase("MGR_LUN_ADDTOSTORAGE") == 0 ) ||
            (key.compareToIgnoreCase("MAPPED_RAID_ADD_TO_STORAGE_GROUP_MENU_ITEM_ID") == 0))
        {
            // validateRules() comes from the base class; when it fails, the item is hidden rather
            // than given a value.
            if (!validateRules()) 
                return DISPOP_HIDE;
            
            boolean isLUNAddToStorageGroups = true;
            // Every LU must pass canLUNAddToStorageGroups for the value 3. The loop stops at the
            // first failure, so three LUs where the second fails give 2 without checking the
            // third.
            for (int x = 0; x < naviObjects.length; x++)
            {
                isLUNAddToStorageGroups =
                    LunActionsHelper.canLUNAddToStorageGroups(naviObjects[x]);
                if (!isLUNAddToStorageGroups)
                {
                    break;
                }
            }
            if (isLUNAddToStorageGroups == true)
                value = 3;
            else
                value = 2;
        }
        else if (key.compareTo("POOL_LUN_EXPAND_MENU_ITEM_ID") == 0 )
        {
            // Expansion gives 3 for a single LU and 2 for several.
            if (!multipleObjects)
                value = 3;
            else
                value = 2;
        }
        else if (key.compareTo("MGR_TIERING_POLICY") == 0)
        {
            // The menu is only shown if the CIMOM and the auto-tiering feature support it.
            value = 0;
            try
            {
                // doesCimomSupport at level 14 on the first LU gates the whole item. Below that
                // level, or if any step throws (for example a CurrentDedupState that Long.valueOf
                // cannot parse), the value stays 0.
                if (_versionManager.doesCimomSupport (naviObjects[0], 14))
                {
                    boolean  isAutoTieringSupported = false;
                    boolean  isDedupSelected = false;
                    
                    // Dedup is examined only for a single EV_MLU on a CIMOM that passes
                    // IsCimomAtLeastRockiesVersion. Any CurrentDedupState other than 0 and 3
                    // counts as selected, and a null state leaves it unselected.
                    if (!multipleObjects && _versionManager.IsCimomAtLeastRockiesVersion(naviObjects[0]) && naviObjects[0].classIsA("EV_MLU")) {
                        String currentDedupStateStr = naviObjects[0].getPropertyValueByName("CurrentDedupState");
                        if (null != currentDedupStateStr) {
                            long dedupState = Long.valueOf(currentDedupStateStr);
                            isDedupSelected = (dedupState != 3L 
                                               && dedupState != 0L);
                        }
                    }
                    
                    // Next, check whether the auto-tiering feature is supported
                    JNaviAutoTiering_Feature obj = AutoTieringHelper.workerGetAutoTieringFeature();
                    if (null != obj) {
                        isAutoTieringSupported = obj.isAutoTieringSupported();
                    }                    

                    // Outcomes: dedup selected with tiering supported gives 2; dedup selected
                    // without tiering support gives 0; no dedup with tiering support gives 3;
                    // neither leaves 0.
                    if (isDedupSelected)
                    {
                        // Disable set tiering policy if dedup is enabled or in the process of being enabled
                        value = isAutoTieringSupported ? 
                            2 :
                            0;
                    }
                    else if (isAutoTieringSupported)
                    {
                        value = 3;
                    }
                }
            }
            catch (Exception ex)
            {
                value = 0;
            }
        }
        else if (key.compareTo("TIERINGPOLICY_USE_AUTOTIER") == 0 ||
            key.compareTo("TIERINGPOLICY_USE_STARTHIGH_AUTOTIER") == 0 )
        {
            // Enable if the LU's tiering policy or initial tier differs from
            // the one this item would set.
            if (!multipleObjects)
            {
                // This branch runs only for one LU, so the loop covers a single object. With
                // several LUs selected, the item gets 3 without any property check.
                boolean isEnable = false;
                int max = naviObjects.length;
                // The AUTOTIER item compares placement with 1 and STARTHIGH compares it with 3,
                // while both compare the policy with 3. These are the same pairs performAction
                // passes to doActionSetAutoTieringPolicy for these keys.
                int policy = (key.compareTo("TIERINGPOLICY_USE_AUTOTIER") == 0) ? 1 : 3;
                for (int index = 0; index < max; index++)
                {
                    // Example: an MLU with AutoTieringPolicy 3 and TierPlacementPreference 1 gives
                    // 2 for AUTOTIER, since neither value differs, but 3 for STARTHIGH, since 1
                    // differs from 3. A non-MLU makes both helpers return false, so it gives 2.
                    boolean canSetTierPolicy = _canSetAutoTieringPolicyToValue(naviObjects[index], 3);
                    
                    if (canSetTierPolicy || _canSetAutoTieringInitialTierToValue(naviObjects[index], policy))
                    {
                        isEnable = true;
                        break;
                    }
                }
                
                value = (isEnable) ? 3 :
                             2;
            }
            else
            {
                value = 3;
            }
        }
        else if ((key.compareTo("TIERINGPOLICY_USE_HIGHEST_AVAILABLE") == 0) ||
                 (key.compareTo("TIERINGPOLICY_USE_LOWEST_AVAILABLE") == 0))
        {
            // Enable if the LU's tiering policy or initial tier differs from
            // the one this item would set.
            if (!multipleObjects)
            {
                boolean isEnable = false;
                int max = naviObjects.length;
                // HIGHEST compares placement with 3 and LOWEST with 2, and both compare the policy
                // with 2, matching the values performAction sends for these keys. Example: policy
                // 2 with placement 3 gives 2 for HIGHEST and 3 for LOWEST.
                int policy = (key.compareTo("TIERINGPOLICY_USE_HIGHEST_AVAILABLE") == 0) ? 3 : 2;
                for (int index = 0; index < max; index++)
                {
                    boolean canSetTierPolicy = _canSetAutoTieringPolicyToValue(naviObjects[index], 2);
                    
                    if (canSetTierPolicy || _canSetAutoTieringInitialTierToValue(naviObjects[index], policy))
                    {
                        isEnable = true;
                        break;
                    }
                }
                
                value = (isEnable) ? 3 :
                             2;
            }
            else
            {
                value = 3;
            }
        }
        else if (key.compareTo("TIERINGPOLICY_USE_NO_DATA_MOVEMENT") == 0)
        {
            if (!multipleObjects)
            {
                boolean isEnable = false;
                for (INaviObject luObject : naviObjects)
                {
                    // No data movement compares only the policy, with 1; placement is not read,
                    // which matches the 1,1 pair sent in performAction.
                    isEnable = _canSetAutoTieringPolicyToValue(luObject, 1);
                    
                    if (isEnable)
                    {
                        break;
                    }
                }
                
                value = (isEnable) ? 3 :
                             2;
            }
            else
            {
                value = 3;
            }
        }
        return value;
    }

    /********************************************************************/
    //  Unbinds the selected LUNs and returns the delete results.
    /********************************************************************/
    public DeleteResults performDeleteActionForAllTypes(IFxActionSource[] srcs, final int destroySnaps) {
                                                  
        // Returns an empty DeleteResults when the selection is null. Otherwise the filtered LUs go
        // to unbindLun with true as the second argument; the background unbind in performAction
        // passes false there.
        INaviObject[] naviObjects = getNaviObjects(srcs);
        DeleteResults deleteResults = new DeleteResults();
        
        if (null != naviObjects)
        {
            deleteResults = LunActionsHelper.unbindLun(
                setPropertiesAndGetValidNaviObjects(naviObjects), true, destroySnaps);
        }
        
        return deleteResults;
    }
    
    private INaviObject[] setPropertiesAndGetValidNaviObjects(INaviObject[] naviObjects) {
        
        // Only the first object's class picks the name property and type label handed to the
        // inherited getValidNaviObjects, so the selection must be non-empty and all of one kind.
        // Classes are tried in the order shown and the first match wins; if none matches, both
        // stay null. A null array returns null, which callers treat as nothing to act on.
        String propertyName = null;
        String objectTypeDescription = null;
      
        if (naviObjects != null)  {
             // All objects are of same type, check first object only
            
            if (naviObjects[0].classIsA("EV_ThinLU")) {
                propertyName            = "Name";
                objectTypeDescription   = "ThinLUN";
            } else if (naviObjects[0].classIsA("EV_DLU")) {
                propertyName            = "Name";
                objectTypeDescription   = "DLU";
            } else if (naviObjects[0].classIsA("EV_ConcreteLU")) {
                propertyName            = "Name";
                objectTypeDescription   = "MetaLUN";
            } else if (naviObjects[0].classIsA("EV_LUN")) {
                propertyName            = "Name";
                objectTypeDescription   = "LUN"; 
            }
            
            return getValidNaviObjects(naviObjects, null, propertyName, objectTypeDescription) ;
        }
        
        return null; 
    }

    public void performAction (IFxActionSource[] srcs,  final int destroySnaps){
        // This overload handles only MGR_LUN_UNBIND; any other key, a null selection or a null
        // filtered array does nothing.
        INaviObject[] naviObjects = getNaviObjects(srcs);
        String key = getKey();

        if (null ==naviObjects) {
           return ;
        }

        final INaviObject[]  naviObjectsTemp =  setPropertiesAndGetValidNaviObjects(naviObjects)  ;

        if (null != naviObjectsTemp)  {
        if ( 0 == key.compareTo("MGR_LUN_UNBIND") )  {

            // The unbind and the refresh of the subsystems it reports run in doInBackground. The
            // wait cursor is switched on before execute() and off in done().
            FxCoreSwingWorker worker = new FxCoreSwingWorker() {

                public Object doInBackground() {
                    // destroySnaps is captured unchanged from the caller and passed to unbindLun.
                    // The returned DeleteResults is reduced to its vector of objects, which
                    // updateSystem then refreshes.
                    Vector<INaviObject> systemsToUpdate = LunActionsHelper.unbindLun( naviObjectsTemp,  false, destroySnaps).getNaviObjVector();
                    LunActionsHelper.updateSystem(systemsToUpdate);
                    return null;
                }                           

                public void done() {
                    FxHourGlassService.setWaitCursor(false);
                }
            };
            FxHourGlassService.setWaitCursor(true);
            worker.execute();
        }
        }
    } 

    public void performAction (IFxActionSource[] srcs){
        // Keys in the first block act on the filtered array, and each runs a worker. The expand
        // and tiering keys further down use the raw selection and run on the calling thread. The
        // keys are distinct, so one call runs at most one action.
        INaviObject[]       naviObjects  = getNaviObjects(srcs);
        String              key          = getKey();

        if (null != naviObjects) {
        
        final INaviObject[] objsTemp = setPropertiesAndGetValidNaviObjects(naviObjects);
        if (objsTemp != null) { 
            //============================================
            // Action for LUN properties 
            //============================================
            if ( 0 == key.compareTo("MGR_LUN_PROPERTIES") ){
                // The properties worker turns the wait cursor on inside doInBackground rather than
                // before execute(). Any exception from the dialog is replaced by a generic error
                // box.
                FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                    public Object doInBackground() { 
                        FxHourGlassService.setWaitCursor(true);
                        try {
                            LunActionsHelper.bringUpLUNPropertyDialog( objsTemp);
                        } catch (Exception e) {
                            String theTitle = _rscMgr.getString("LUNACTION_STR_LUN_PROPERTIES");
                            JNfxMessageBox.showErrorMessage(_rscMgr.getString("LUNACTION_STR_LUN_ERROR_EXCEPTION"), theTitle);
                        }
                        return null;
                    }

                    public void done() {
                        FxHourGlassService.setWaitCursor(false);
                    }
                };

                worker.execute();
            }
        
            //============================================
            // Action for clearing the LUN cache dirty condition
            //============================================
            if ( 0 == key.compareTo("MGR_CLEAR_LUN_CACHE_DIRTY") ){
                FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                    public Object doInBackground() { 
                        // The check runs before _clearCacheDirty, so a version or state problem is
                        // reported by done() through the flags, without a confirmation prompt.
                        // Passing false also requires every LU to be in the cache-dirty state.
                        if (!_canClearCacheDirty(objsTemp, false)) {
                            return null;
                        } else {
                            Vector<INaviObject> systemsToUpdate = _clearCacheDirty( objsTemp );
                            LunActionsHelper.updateSystem(systemsToUpdate);
                        }
                        return null;
                    }

                    public void done() {
                        FxHourGlassService.setWaitCursor(false);

                        String theTitle = null;
                        String msg = null;
                        // done() shows nothing when neither flag is set. That covers success, an
                        // exception inside the check, and a declined confirmation;
                        // _clearCacheDirty reports its own results.
                        if (_bErrorClearCacheType) {
                            msg = _rscMgr.getString("LUNACTION_STR_CLEAR_CACHE_DIRTY_ERR_TYPE");
                            theTitle = _rscMgr.getString("LUNACTION_STR_CLEAR_CACHE_DIRTY_ERR_NOT_SUPPORTED");
                        } else if (_bErrorClearCacheState) {
                            msg = _rscMgr.getString("LUNACTION_STR_CLEAR_CACHE_DIRTY_ERR_STATE");
                            theTitle = _rscMgr.getString("LUNACTION_STR_CONFIRM_CLEAR_CACHE_DIRTY_TITLE");
                        } else {
                            return;
                        }

                        JNfxMessageBox.showErrorMessage(msg, theTitle);
                    }
                };

                worker.execute();
            }
        
            // ======================================================= //
            // Action for Bringing ALU Online
            // ======================================================= //
            if ( 0 == key.compareTo("MAPPED_RAID_BRING_ALU_ONLINE_MENU_ITEM_ID") ){
                FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                    public Object doInBackground() { 
                        // Passing true makes _canClearCacheDirty check only the CIMOM version,
                        // because _clearMetaLUNCacheDirty reads the dirty state on each child LU.
                        // This worker's done() only restores the cursor.
                        if (!_canClearCacheDirty(objsTemp, true)) {
                            return null;
                        } else {
                            Vector<INaviObject> systemsToUpdate = _clearMetaLUNCacheDirty( objsTemp );
                            LunActionsHelper.updateSystem(systemsToUpdate);
                        }
                        return null;
                    }

                   public void done() {
                        FxHourGlassService.setWaitCursor(false);
                    }
                };
                worker.execute();
            }
            
            //============================================
            // Action for Trespass Funclet
            //===========================================
            if ( (key.compareToIgnoreCase("MGR_LUN_TRESPASS") == 0 || 
                (key.compareToIgnoreCase("MAPPED_RAID_ALU_TRESPASS_MENU_ITEM_ID") == 0)) )
            {
                FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                    public Object doInBackground() {
                        FxHourGlassService.setWaitCursor(true);
                        // The flag is reset on each run, so an earlier single-SP result does not
                        // carry over. Only the first selected LU's subsystem is tested.
                        _isSingleSP = false;
                        // don't execute the trespass if it is a piranha single SP
                        // or if it BigFoot single SP.
                        int iPiranhaType = _getPiranhaType(objsTemp[0]);                        

                        // A type of 1 from either check stops the trespass entirely. Any other
                        // value, including 0 when there is no parent subsystem, goes on to the
                        // confirmation in _trespass.
                        if ( ( iPiranhaType == 1 ) ||
                             ( _getBigfootType(objsTemp[0]) == 1) ) {
                            _isSingleSP = true;
                        } else {
                            Vector<INaviObject> systemsToUpdate = _trespass( objsTemp );
                            LunActionsHelper.updateSystem(systemsToUpdate);
                        }

                        return null;
                    }

                    public void done() {
                        FxHourGlassService.setWaitCursor(false);

                        if (_isSingleSP) {
                            String msg = _rscMgr.getString("LUNACTION_STR_TRESPASS_ERR_SINGLE");
                            String title = _rscMgr.getString("LUNACTION_STR_TRESPASS_TITLE");
                            JNfxMessageBox.showErrorMessage(msg, title);
                        }
                    }
                };            

                worker.execute();
            }

            //============================================
            // Action for Update Host Information Funclet
            //===========================================
            if ( (key.compareToIgnoreCase("MGR_LUN_UPDATEHOSTINFO") == 0 ) || 
                (key.compareToIgnoreCase("MAPPED_RAID_ALU_UPDATE_HOST_INFO_MENU_ITEM_ID") == 0) )
            {
                FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                    public Object doInBackground() {
                        FxHourGlassService.setWaitCursor(true);

                        // All polling, prompts and result boxes happen inside
                        // _updateHostInformation; done() only restores the cursor.
                        _updateHostInformation( objsTemp );

                        return null;
                    }

                    public void done() {
                        FxHourGlassService.setWaitCursor(false);
                    }
                };            

                worker.execute();                    
            }
            //============================================
            // Action for Add to Storage Group 
            //===========================================
            if ( (key.compareToIgnoreCase("MGR_LUN_ADDTOSTORAGE") == 0 ) ||
                (key.compareToIgnoreCase("MAPPED_RAID_ADD_TO_STORAGE_GROUP_MENU_ITEM_ID")  == 0) )
            {
                // check that this cimom supports Storage Groups functionality.
                INaviObject sub = LunActionsHelper.getParentSubsystem(objsTemp[0]);
                // _supportsStorageGroups runs on the calling thread before any worker and shows
                // its own error box, so a failed check ends the action with that message alone.
                if (null != sub && _supportsStorageGroups(sub)) {
    
                    FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                        public Object doInBackground() {
                            // List of LU's that are already added to SG
                            ArrayList<INaviObject> alLUAlreadyaddedToSG = new ArrayList<INaviObject>();
                        
                            // List of LU's that are not added to SG
                            ArrayList<INaviObject> alLUNOTaddedToSG = new ArrayList<INaviObject>();
                            
                            // List of storage groups that not connected by SG
                            ArrayList<INaviObject> alStorageGroupNOTConnected = new ArrayList<INaviObject>();
                            FxHourGlassService.setWaitCursor(true);
                            // The parent subsystem is looked up again inside the worker rather
                            // than reused from the check above.
                            INaviObject sub = LunActionsHelper.getParentSubsystem(objsTemp[0]);
                            if ( null != sub) {
                                try {
                                    // isLUAlreadyInSG fills the three lists passed in. When it
                                    // returns false, the dialog gets a null LU list and the
                                    // unconnected groups. Otherwise the LUs already in a group are
                                    // listed for confirmation, and only the answer 16 opens the
                                    // dialog with just the LUs not yet in a group; any other
                                    // answer ends the action.
                                    boolean bAlreadyHasSG = LunActionsHelper.isLUAlreadyInSG(sub, objsTemp,
                                        alLUAlreadyaddedToSG, alLUNOTaddedToSG, alStorageGroupNOTConnected);
                                    if (!bAlreadyHasSG) {
                                        new SelectStorageGroup(null,
                                            alStorageGroupNOTConnected) 
                                            .showModelessWindow(objsTemp[0], objsTemp, false);
                                    } else {
                                        if (null != alLUAlreadyaddedToSG && 
                                            alLUAlreadyaddedToSG.size() > 0) {
                                            INaviObject[] naviObj = new INaviObject[alLUAlreadyaddedToSG.size()];
                                            INaviObject[] nafiObjTemp = alLUAlreadyaddedToSG.toArray(naviObj);
                                            int selected = _displayLUNAlreadyInSG(nafiObjTemp);
                                            if (selected == 16) {
                                                new SelectStorageGroup(alLUNOTaddedToSG,
                                                    alStorageGroupNOTConnected) 
                                                    .showModelessWindow(objsTemp[0], objsTemp, false);
                                            } // If confirmed, show the dialog with the LUs that are
                                              // not yet in a storage group.
                                        }    
                                    }
                                } catch (Exception e) {
                                    JNfxMessageBox.showInternalErrorMessage("Select Storage Group");
                                }
                            }
                            return null;
                        }

                        public void done() {
                            FxHourGlassService.setWaitCursor(false);
                        }
                    };            

                    worker.execute();                    
                }
            } // End of if block. (Key == MGR_LUN_ADDTOSTORAGE)
        } // End of if ( objsTemp !=null) block.
        }


        // This chain sits outside the filtered block, so it acts on naviObjects as selected and
        // runs even when setPropertiesAndGetValidNaviObjects returned null.
        if (key.compareTo("POOL_LUN_EXPAND_MENU_ITEM_ID") == 0 )
        {
            // Expansion goes ahead only when _checkMonitorRoleForExpansion returns true, and only
            // if the first object's class name is exactly EV_ThinLU, EV_DLU or EV_SnapLU. The name
            // is compared with equals, so unlike classIsA elsewhere, subclasses do not match here.
            if (_checkMonitorRoleForExpansion(naviObjects)) {
                String objectType = naviObjects[0].getInstanceName().getClassName();
                
                if (objectType.equals("EV_ThinLU") || 
                    objectType.equals("EV_DLU")    ||
                    objectType.equals("EV_SnapLU")) {     
                        _expandStorageForMappedLUs(naviObjects);    
                }
            }
        } 
        else if (key.compareTo("TIERINGPOLICY_USE_STARTHIGH_AUTOTIER") == 0)
            {
                // The second and third arguments equal the values getDisplayEffectMask compares
                // with AutoTieringPolicy and TierPlacementPreference for the same key: 3/3 here,
                // 3/1 for AUTOTIER, 2/3 or 2/2 for highest or lowest, and 1/1 for no data
                // movement.
                LunActionsHelper.doActionSetAutoTieringPolicy(naviObjects, 3, 
                    3);
            }
        else if (key.compareTo("TIERINGPOLICY_USE_AUTOTIER") == 0)
        {
            LunActionsHelper.doActionSetAutoTieringPolicy(naviObjects, 3, 
                1);
        }
        else if ((key.compareTo("TIERINGPOLICY_USE_HIGHEST_AVAILABLE") == 0) ||
                 (key.compareTo("TIERINGPOLICY_USE_LOWEST_AVAILABLE") == 0))
        {
            int initialTierPolicy;
            if (key.compareTo("TIERINGPOLICY_USE_HIGHEST_AVAILABLE") == 0)
            {
                initialTierPolicy = 3;
            }
            else
            {
                initialTierPolicy = 2;
            }
            LunActionsHelper.doActionSetAutoTieringPolicy(naviObjects, 2, 
                initialTierPolicy);
        }
        else if (key.compareTo("TIERINGPOLICY_USE_NO_DATA_MOVEMENT") == 0)
        {
            LunActionsHelper.doActionSetAutoTieringPolicy(naviObjects, 1,
                                                         1);            
        }
    }
    
    /********************************************************************/
    //    Check monitor role for LUN Expansion
    /********************************************************************/
    private boolean _checkMonitorRoleForExpansion(INaviObject[] objsTemp)
    {
        // bAsMonitor starts true and is the return value. It turns false when checkMonitorRole
        // reports a match (after an error box), when building that message throws, or when no
        // EV_Subsystem is found for the first object's CIMOM cluster. So true means expansion may
        // continue. Only naviArray[0] is examined.
        boolean             bAsMonitor  = true;
        INaviObject         naviObject  = null;
        TopLevelObjectManager topMgr    = TopLevelObjectManager.getInstance();
        INaviObject[]       naviArray   = topMgr.getTopLevelObject(objsTemp[0].getInstanceName().getCimomCluster(), "EV_Subsystem");
        
        if (naviArray != null  &&  naviArray.length > 0)  {
            naviObject = naviArray[0];
        }
        
        if (naviObject != null)  {
            JEV_SPSubsystem sub = JEV_SPSubsystemFactory.Create(naviObject);
            
            if (WizardUtilities.checkMonitorRole(sub))  {
                try {
                    bAsMonitor = false;
                    String wizTitle = _rscMgr.getString("LUNACTION_STR_POOL_LUN_EXPAND_WIZARD_TITLE");
                    // The pattern receives the subsystem name as argument 0 and the wizard title
                    // as argument 1; the wizard title is also the box title.
                    MessageFormat msgFormatter = new MessageFormat(_rscMgr.getString("LUNACTION_STR_MONITOR_CALLER_NOT_PRIVILEDGED"));
                    String subName = sub.Name();
                    
                    JNfxMessageBox.showErrorMessage(msgFormatter.format(new Object[]{subName, wizTitle}), wizTitle);
                } catch (Exception ex) {
                    bAsMonitor = false;
                    JNfxLog.handleException (ex, "LUNActions._checkMonitorRoleForExpansion()");
                }
            }
        } else  {
            bAsMonitor = false;
        }
        
        return bAsMonitor;
    }
    // End of _checkMonitorRoleForExpansion()


    /********************************************************************/
    //    Get fresh property values of the first selected LU.
    /********************************************************************/
    private boolean _refreshProperties(INaviObject[] naviObjects)
    {
        // Only the first object is refreshed, with null as the property list. A failure shows the
        // invalid-LU box under the expansion wizard title and returns false.
        boolean    bRetVal     = true;
        
        try  {
            naviObjects[0].refreshProperties(null);
        } catch (Exception excp) {
            String wizTitle = _rscMgr.getString("LUNACTION_STR_POOL_LUN_EXPAND_WIZARD_TITLE");
               bRetVal = false;
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("LUNACTION_STR_POOL_LUN_INVALID_LU"), wizTitle);
        }
        
        return bRetVal;
    } // End of _refreshProperties()

    /********************************************************************/
    //    StoragePool Pool LUN Expansion
    /********************************************************************/
    private void _expandStorageForMappedLUs(INaviObject[] naviObjects) {
        // The dialog is built from the whole selection and shown modally. A launch failure is only
        // logged at ERROR with the bundle's message; no box is shown.
        PoolLUNExpandStorageDialog expandStorageDialog = new PoolLUNExpandStorageDialog(naviObjects);

        try {
            expandStorageDialog.showModalContainer(expandStorageDialog.getTitle() );
        } catch (Exception excp) {
            String errMsg = _rscMgr.getString("LUNACTION_STR_POOL_LUN_EXPAND_STORAGE_DLG_LAUNCHING_ERROR_MSG");
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR , errMsg, excp);
        }
    } // End of _expandStorageForMappedLUs()

    //============================================================//
    // Can_Enable_trespass
    // Trespass is disabled if any selected LU on a CIMOM of
    // version 6.4.0 or later belongs to an X1 Lite non-HA
    // subsystem.
    //============================================================//
    private boolean _canEnableTresspass(INaviObject[] naviObjects)
    {
        // Each LU is judged on its own, and the first LU on a CIMOM at 6.4.0 or later whose parent
        // subsystem reports IsX1LiteNonHA true ends the loop with false. LUs on older CIMOMs, with
        // no parent subsystem, or whose property read throws are skipped. So an empty array, or
        // one made only of such LUs, returns true.
        int         length                = naviObjects.length;
        boolean     bCanEnableTrespass    = true;
        boolean     bIsX1LiteNonHA        = false;
        for (int i = 0; i < length; i++)
        {
            try
            {
                INaviObject luObject = naviObjects[i];
                if (!_versionManager.IsCimomAtLeastVersion(luObject,
                    "6.4.0"))
                continue;
                String[] propNames={"IsX1LiteNonHA"};
                                
                INaviObject subsystem = LunActionsHelper.getParentSubsystem(luObject);
                if (subsystem == null) continue;                

                try
                {
                    // If this property is not found, not an X1 subsystem
                    bIsX1LiteNonHA = 
                        subsystem.getPropertyByName("IsX1LiteNonHA").getValue().getAsBool();
                } catch (Exception e)
                {
                    JNfxLog.DEBUG("Exception occured during getting IsX1LiteNonHA property","LUNActions:_canEnableTresspass");
                    continue;
                }
                
                if (bIsX1LiteNonHA)
                {
                    bCanEnableTrespass = false;
                    break;
                }
            } catch (Exception e)
            {
                // not x1 lite.  Enable trespass
                continue;
            }
        }
        
        return(bCanEnableTrespass);
    }
    
    //============================================================//
    // _canClearCacheDirty()
    //  CIMOM minimum version: 6.18.0
    //  (or 6.7.0 with a PIRANHA subsystem)
    //  LUN state: IsInCacheDirtyState is TRUE
    //============================================================//
    private boolean _canClearCacheDirty(INaviObject[] objArray, boolean isMetaLun) {
        // Both flags are cleared first, so done() never sees a result left from an earlier run.
        _bErrorClearCacheType  = false;
        _bErrorClearCacheState = false;
        try {
            INaviObject luObject = objArray[0];

            // Version rule: a CIMOM at 6.18.0 or later passes. From 6.7.0 up to that, it passes
            // only when isPiranhaSubsys accepts the parent subsystem or no parent subsystem is
            // found. Older CIMOMs fail. Either failure sets the type flag.
            if (!_versionManager.IsCimomAtLeastVersion(luObject, "6.18.0")) {
                if (!_versionManager.IsCimomAtLeastVersion(luObject, "6.7.0")) {
                    _bErrorClearCacheType = true;
                    return false;
                }
                else
                {  // check if subsystem is Piranha.
                    INaviObject subsystem = LunActionsHelper.getParentSubsystem(luObject);
                    if (subsystem != null) {
                        if (!SubsystemInfo.isPiranhaSubsys (subsystem)) {
                        _bErrorClearCacheType = true;
                            return false;
                        }
                    }
                } // end if Piranha
            } // end if 6.18.0

            // For a meta LUN, the version check is the whole test.
            if (true == isMetaLun) {
                // The caller will have to look at each LU independently.
                return true;
            }

            //Get property IsInCacheDirtyState 
            String[] prop = { "IsInCacheDirtyState" };
            // One batch request fetches IsInCacheDirtyState for all LUs before the loop reads it
            // from each object. Every object must report true, and a null entry counts as false;
            // so LUs [dirty, clean] set the state flag and return false at the second. An
            // exception returns false with neither flag set, so the caller's done() stays silent.
            BatchGetInstanceRequest batch = 
                new BatchGetInstanceRequest (objArray, prop);
            batch.send();

            for (int i=0; i<objArray.length; i++)
            {
                INaviObject isObject = objArray[i];
                boolean bValue = false;
                if (isObject != null)
                {
                    INaviProperty prop1 = isObject.getPropertyByName(prop[0]);
                    bValue = prop1.getValue().getAsBool();
                }
                if (!bValue)
                {
                    _bErrorClearCacheState = true;
                    return false;
                }
            }
        } catch (Exception e)
        {
            JNfxLog.DEBUG("Exception occured","LUNActions:_canClearCacheDirty");            
            return false;
        }

        return true;
    } // end _canClearCacheDirty
    
    //============================================================//
    // _getNVRAMCard()
    //  CIMOM minimum version: 6.8.0
    //  Subsystem type: CHAMELEON
    //  NVRAM Card status: IsCardInWrongArray
    //============================================================//
    private INaviObject _getNVRAMCard(INaviObject objInput)
    {
        // Returns the first NVRAM card device of the parent subsystem's first cabinet, with
        // IsCardInWrongArray fetched, or null. Null comes back for a CIMOM before 6.8.0, a
        // subsystem that fails IsChameleonOrBeyond, no cabinet, a cabinet type other than 906 or
        // 909, no card, or any exception.
        INaviObject retObject = null;

        try {
            INaviObject luObject = objInput;

            if (!_versionManager.IsCimomAtLeastVersion(luObject, "6.8.0")) {
                return retObject;
            }

            // We need to first get the parent subsystem to see if it is CHAMELEON
            String[] param = { "SubsystemType" };
        INaviObject subsystem = LunActionsHelper.getParentSubsystem(luObject);         // (parent subsystem)

            if (false == JEV_Subsystem.IsChameleonOrBeyond(subsystem)) 
            {
                return retObject;
            }

            // Subsystem is Chameleon or later.
            // Get the cabinet that this resides in.
            INaviValue [] cabinetValArr = subsystem.associators("EV_HasCabinet", "", null);
            INaviObject[] cabinetArr = CIMAPI.NaviValuesToNaviObjects(cabinetValArr);

            if ( ( 0 >= cabinetArr.length )  ||
                 ( null == cabinetArr[0] ) )
            {
                return retObject;
            }

            // From the Cabinet associator get the NVRAM cards in the specified cabinet
            INaviObject cabinetObj = cabinetArr[0];

            int cabinetType = 
                cabinetObj.getPropertyByName(
                    "NaviCabinetType").getValue().getAsInt();
            
            if ( ( cabinetType != 906) &&
                 ( cabinetType != 909) ) 
            {
                return retObject;
            }

            String[] nvramCardProps = { "IsCardInWrongArray" };
            // The query keeps only EV_NVRAMCardDevice objects among the EV_HasDevice associators
            // and asks only for IsCardInWrongArray, the property _confirmClearCacheDirty reads.
            INaviValue [] hbaCardValArr = cabinetObj.associators("EV_HasDevice", 
                                              "EV_NVRAMCardDevice", 
                                              nvramCardProps);
            INaviObject[] hbaCardArr = CIMAPI.NaviValuesToNaviObjects(hbaCardValArr);

            if ( 0 >= hbaCardArr.length ) 
            {
                return retObject;
            }

            retObject = hbaCardArr[0];

        } catch (Exception e)
        {
            JNfxLog.DEBUG("Exception occured","LUNActions:_canEnableClearCacheDirty");            
        }

        return retObject;
    } // end _getNVRAMCard

    private Vector<INaviObject> _clearCacheDirty(INaviObject[] naviObjects)
    {
        // Returns the distinct parent subsystems of the LUs that cleared, for the caller to pass
        // to updateSystem. A null array or a declined confirmation returns an empty vector and
        // shows no result box.
        int          rc                = 0;
        Vector<INaviObject>   systemsToUpdate   = new Vector<INaviObject>();
        String       sErrorMsg         = "";

        if (null == naviObjects)
        {
            return systemsToUpdate;
        }

        if (!_confirmClearCacheDirty(naviObjects, false)) {
            return systemsToUpdate;
        }

        FxHourGlassService.setWaitCursor(true);        
        // Each LU gets its own ClearCacheDirtyCondition call, so one failure does not stop the
        // others.
        for (int i=0; i< naviObjects.length; i++)
        {
            try
            {
                Param passwordParam = new Param("password", rc);
                INaviActualParameter params[] = {passwordParam};
                INaviValue retval = naviObjects[i].executeMethod(
                    "ClearCacheDirtyCondition",
                                         params, null);
                // ErrorWrapper interprets the call's return value. On success, the parent
                // subsystem is added only if not already present, so LUs sharing an array add it
                // once.
                ErrorWrapper EW = new ErrorWrapper(retval);
                    if (EW.getSuccess())  {
                        // If clear cache dirty condition is successful 
                        // update the system
                        String[] subsystemType = { "SubsystemType" };
                         INaviObject parentSub = LunActionsHelper.getParentSubsystem(naviObjects[i]);
                            if (!systemsToUpdate.contains(parentSub )){
                                    systemsToUpdate.add (parentSub); 
                            }
                    } else  {
                        // On failure, Name is refreshed and the LU's entry is formatted with the
                        // running error text as argument 0. Each entry is therefore built on top
                        // of the earlier ones: after two failures the pattern has been applied
                        // twice, the second time with the first result as argument 0.
                        INaviObject temp = naviObjects[i];
                    String[] prop1 = {"Name"};
                    temp.refreshProperties(prop1);
                    INaviProperty prop2 = temp.getPropertyByName(prop1[0]);
                    String ObjectName = prop2.getValue().getAsString();
                    String sLunErrorMsg = _rscMgr.getString("LUNACTION_STR_CLEAR_CACHE_DIRTY_LUN_ERROR_FORMAT");                            
                    Object[] sLunErrorArgs = { sErrorMsg, ObjectName, EW.Why() };
                        sErrorMsg = new MessageFormat( sLunErrorMsg ).format(sLunErrorArgs);
                    }
            } catch (Exception e)
            {
                // An exception is added to the error text. That LU adds nothing to
                // systemsToUpdate.
                String sLunErrorMsg = _rscMgr.getString("LUNACTION_STR_CLEAR_CACHE_DIRTY_LUN_ERROR_FORMAT");
                Object[] sLunErrorArgs = { sErrorMsg, naviObjects[i].getPropertyValueByName("Name"), e.getMessage() };
                sErrorMsg = new MessageFormat( sLunErrorMsg ).format(sLunErrorArgs);
                JNfxLog.DEBUG("Exception occured during clearing LUN cache dirty condition","LUNActions:_clearCacheDirty");                
            }
        }
        // One summary box follows the loop: the collected text inside the general error pattern,
        // or the success string when no LU failed. fireChangeEvent runs in both cases.
        String sTitle = _rscMgr.getString("LUNACTION_STR_CONFIRM_CLEAR_CACHE_DIRTY_TITLE");
        if ( sErrorMsg.length() > 0 )
        {
            String sErrMsg = _rscMgr.getString("LUNACTION_STR_CLEAR_CACHE_DIRTY_ERROR");
            Object[] sErrArgs = { sErrorMsg };
            JNfxMessageBox.showErrorMessage(new MessageFormat( sErrMsg ).format(sErrArgs), sTitle);
        }
        else
        {
            String sMsg = _rscMgr.getString("JNFX_STR_SUCCESS");
            JNfxMessageBox.showMessage(sMsg, sTitle);
        } // end if error
        super.fireChangeEvent();
        return systemsToUpdate;
    } // end _clearCacheDirty

    private boolean _confirmClearCacheDirty(INaviObject[] naviObjects, boolean bIsVirtual)
    {
        // Returns true only when the warning box answers 16; any other answer means stop. The box
        // lists each LU's Name, built by feeding the list so far back in as argument 0 of the
        // per-LU pattern.
        String  sSharedMsg    = "";
        boolean bInWrongArray = false;
        boolean bKeepGoing    = true;
        
        String[] param = { "Name" };

        // Do a batch get for all the LUNs we are about to operate on.
        BatchGetInstanceRequest batch =
            new BatchGetInstanceRequest (naviObjects, param);
        batch.send();
    
        // Get the specific required properties on each LUN
        for (int i=0; i< naviObjects.length; i++)
        {
            try
            {
                INaviObject naviObj = naviObjects[i];
                // Once one LU's NVRAM card reports IsCardInWrongArray, later LUs skip that lookup,
                // and the wrong-array wording is used for the whole prompt.
                if ( false == bInWrongArray ) {

                    INaviObject nvramObj = _getNVRAMCard(naviObj);
                    if ( nvramObj != null) {
                        INaviProperty location = nvramObj.getPropertyByName("IsCardInWrongArray");
                        if (location.getValue().getAsBool()) {
                            bInWrongArray = true;
                        }
                    }
                }

                INaviProperty prop2 = naviObj.getPropertyByName(param[0]);
                String ObjectName = prop2.getValue().getAsString();
                String sLunErrorMsg = _rscMgr.getString("LUNACTION_STR_CONFIRM_CLEAR_CACHE_DIRTY_LUN_FORMAT");
                Object[] sLunErrorArgs = { sSharedMsg, ObjectName };
                sSharedMsg = new MessageFormat( sLunErrorMsg ).format(sLunErrorArgs);
            } catch ( Exception exc )
            {
                // A failing LU is logged and left out of the list; the prompt is still shown for
                // the remaining names.
                JNfxLog logger = JNfxLog.getInstance ();
                logger.ERROR (exc.getMessage (), "LUNActions::_confirmClearCacheDirty");
            }
        }

        String sSharedMsg1 = "";
        String sMsg;
        if ( true == bInWrongArray) 
        {
            sMsg = _rscMgr.getString("LUNACTION_STR_CONFIRM_CLEAR_CACHE_DIRTY_IN_WRONG_ARRAY");
        } else {
            sMsg = _rscMgr.getString("LUNACTION_STR_CONFIRM_CLEAR_CACHE_DIRTY");
        }
        Object[] inputArg = { sSharedMsg };
        sSharedMsg1 = new MessageFormat( sMsg ).format(inputArg);
        String sTitle = _rscMgr.getString("LUNACTION_STR_CONFIRM_CLEAR_CACHE_DIRTY_TITLE");
        int nResult = JNfxMessageBox.showWarningMessage(sSharedMsg1, sTitle);

        switch (nResult)
        {
            case 16:
            {
                bKeepGoing = true;
                break;
            }
            default:
            {
                bKeepGoing = false;
                break;
            }
        }
        return bKeepGoing;
    }

    //============================================================//
    // _clearMetaLUNCacheDirty
    //  Perform ClearCacheDirty() on all the child LUs of the metaLUN.
    //  If a child LU is in Cache Dirty State ("IsInCacheDirtyState")
    //  then do a clearCacheDirty() on that LU.                  
    //============================================================//
    private Vector<INaviObject> _clearMetaLUNCacheDirty(INaviObject[]  naviObjects)
    {
        // Walks from each selected LU to its ALU, to the ALU's components, and to each component's
        // LUs. It clears every child LU that reports IsInCacheDirtyState, after a confirmation for
        // that child. It returns the distinct parent subsystems of the selected LUs whose children
        // cleared.
        int rc = 0;

        Vector<INaviObject>   systemsToUpdate   = new Vector<INaviObject>();
        String      sErrorMsg   = "";
        boolean     bClearCache = false;

        if ( null == naviObjects ) 
            return systemsToUpdate;

        FxHourGlassService.setWaitCursor(true);         

        for (int nLUindex = 0; nLUindex < naviObjects.length; nLUindex++ )
        {
            JEV_LUN     juLU    = new JEV_LUN (naviObjects[nLUindex]);        // upper mapped LUN or classic LUN
        INaviObject     naviALU = _getALUFromLU (juLU);                // lower unmapped LUN

            // A selected LU with no ALU, or a null component or LU list, ends the whole method and
            // returns what has been collected so far. Later selected LUs are then not processed,
            // and no summary is shown for the current one.
            if ( null == naviALU ) 
                return systemsToUpdate;
            
            // Get the component objects from the ALU.
        INaviObject[]   naviComps   = CIMAPI.NaviValuesToNaviObjects (naviALU.associators ("NaviALU_ALUHasComponents", 
                                                                                                 "", 
                                                                                            new String[] { "ComponentKey", 
                                                                                                           "ComponentNumber", 
                                                                                                           "NumberOfLUs" } ));
            if ( null == naviComps) 
                return systemsToUpdate;
            
            for (int nComp = 0; nComp < naviComps.length; nComp++)  {           
                try
                {
                    // Get all the LUs in this component
                    INaviValue[]    naviLUs    = naviComps[nComp].associators ("NaviALU_ComponentHasLUs", "", null);
                    
                    if ( null == naviLUs ) 
                        return systemsToUpdate;
                    
                    INaviObject[]   naviLUObjs    = CIMAPI.NaviValuesToNaviObjects (naviLUs);

                    if ( null == naviLUObjs ) 
                        return systemsToUpdate;

                    for (int nLU = 0; nLU < naviLUObjs.length; nLU++)  {
                    // See whether this LU is in Cache Dirty State
                    INaviObject naviCurrLU = naviLUObjs[nLU];
                    
                    String[] prop = { "IsInCacheDirtyState" };
                    // The state is refreshed one child LU at a time, right before it is read.
                    naviCurrLU.refreshProperties (prop);
                
                        INaviProperty prop1 = naviCurrLU.getPropertyByName (prop[0]);
                    boolean  bValue = prop1.getValue ().getAsBool ();
                    
                        if (bValue)  {
                            // Bring up confirmation before the method is called on the LU.
                            INaviObject[] arNaviObj = new INaviObject[1];
                            arNaviObj[0] = naviCurrLU;
                            
                            // Each dirty child gets its own prompt, and declining any of them
                            // returns at once, skipping the rest and the summary. bClearCache
                            // records that at least one dirty child was confirmed.
                            if ( !_confirmClearCacheDirty(arNaviObj, true) )  
                                return systemsToUpdate;
                            else 
                                bClearCache = true;
                            // Clear this LU's Cache Dirty state
                            Param                  passwordParam   = new Param ("password", rc);
                            INaviActualParameter[] params          = { passwordParam };
                            INaviValue             retval          = (naviCurrLU).executeMethod ("ClearCacheDirtyCondition", params, null);
                            ErrorWrapper           error           = new ErrorWrapper (retval);
                            
                                if ( error.getSuccess ())  {
                                    // If clear cache dirty condition is successful 
                                    // update the system
                                    String[]       subsystemType   = { "SubsystemType" };
                                        // On success, the subsystem added is that of the selected
                                        // LU, not of the child, and repeats are skipped.
                                        INaviObject parentSub = LunActionsHelper.getParentSubsystem(naviObjects[nLUindex]);
                                        if (!systemsToUpdate.contains(parentSub)){
                                               systemsToUpdate.add(parentSub); 
                                        }
                                } else  {	
                                // Cache dirty failed, show error message
                            String[]  nameProp = { "Name" };
                        // A failure folds the child's refreshed Name and the error reason into the
                        // shared text, with the earlier text as argument 0, as in
                        // _clearCacheDirty.
                        String sLunErrorMsg;
                            Object[] sLunErrorArgs;
                                    naviCurrLU.refreshProperties (nameProp);
                                INaviProperty prop2 = naviCurrLU.getPropertyByName (nameProp[0]);
                                String ObjectName = prop2.getValue().getAsString();
                                    sLunErrorMsg  = _rscMgr.getString("LUNACTION_STR_CLEAR_CACHE_DIRTY_LUN_ERROR_FORMAT");   
                                    sLunErrorArgs = new Object[] { sErrorMsg, ObjectName, error.Why() };
                            
                                    sErrorMsg     = new MessageFormat (sLunErrorMsg ).format (sLunErrorArgs);
                                }
                            }
                        }
                } catch (Exception e)  {
                    // An exception for one component is logged, and the loop moves on to the next
                    // component.
                    JNfxLog.handleException (e, "LUNActions:_clearMetaLUNCacheDirty, clearing MetaLUN cache dirty condition");
                }
            }  // end for loop.
            
            // The summary and fireChangeEvent run once per selected LU, inside the outer loop.
            // sErrorMsg and bClearCache carry across selected LUs. With no error text and no dirty
            // child confirmed, the meta-LUN state error is shown instead of success.
            String  sTitle  = _rscMgr.getString ("LUNACTION_STR_CONFIRM_CLEAR_CACHE_DIRTY_TITLE");
            
            if (sErrorMsg.length () > 0)  {
                String  sErrMsg     = _rscMgr.getString ("LUNACTION_STR_CLEAR_CACHE_DIRTY_ERROR");
                Object[] sErrArgs   = { sErrorMsg };
                
                JNfxMessageBox.showErrorMessage (new MessageFormat (sErrMsg).format (sErrArgs), sTitle);
            }
            else  {
                if (!bClearCache) {
                    String  sErrMsg3     = _rscMgr.getString ("LUNACTION_STR_CLEAR_CACHE_DIRTY_METALUN_ERR_STATE");
                    JNfxMessageBox.showErrorMessage (sErrMsg3, sTitle);
                }
                else {
                    String  sMsg    = _rscMgr.getString ("JNFX_STR_SUCCESS");
                    JNfxMessageBox.showMessage (sMsg, sTitle);
                }
            }
            super.fireChangeEvent ();
        }
        return systemsToUpdate;
    }


    //============================================================//
    // _trespass
    // This function provides the trespass functionality on each
    // individual LU. 
    //============================================================//
    private Vector<INaviObject> _trespass(INaviObject[] naviObjects)
    {
        // Shows one confirmation listing every LU. On the answer 16, it sends one batch of
        // Trespass requests for the LUs that pass the checks; LUs that fail a check or throw are
        // reported instead of sent. Returns the distinct subsystems of the LUs whose trespass
        // succeeded; a declined prompt returns an empty vector with no result box.
        Vector<INaviObject>                     systemsToUpdate = new Vector<INaviObject>();               
        String                                  sMsg            = "";
                
        String                                  sTitle          = _rscMgr.getString("LUNACTION_STR_TRESPASS_TITLE");
        String                                  sFormat         = _rscMgr.getString("LUNACTION_STR_TRESPASS_CONFIRM");
        StringBuffer                            sMsgBuf         = new StringBuffer(sFormat);
        
        sFormat = _rscMgr.getString("LUNACTION_STR_CONFIRM_LUN_FORMAT");
        MessageFormat                           confLun         = new MessageFormat(sFormat);
                
        boolean                                 bResult         = true;

        String[]                                names           = { "CurrentOwner", "Name", "LUNumber", "RaidType", "IsPublic", "ObjectType" };

        // Do a batch get for all the LUs we are about to operate on.
        BatchGetInstanceRequest batch =
            new BatchGetInstanceRequest (naviObjects, names);
        // The six properties are fetched in one batch up front; the loops below read them from
        // each object by index into names, e.g. names[5] is ObjectType.
        batch.send ();
                                
        int lun_object_type = 0;
        // Get the specific required properties on each LUN
        
        for (int i=0; i< naviObjects.length; i++) {
            // The confirmation lists the name and LU number of each LU. An LU whose properties
            // cannot be read is left out of the list but is still handled in the second loop.
            CIMObject cimObject = (CIMObject) naviObjects[i];
        try {
                lun_object_type = cimObject.getIntProperty(names[5]);
                String strLunI = _getLUstrID(cimObject, lun_object_type);
                String sLunName = cimObject.getStringProperty(names[1]);
                Object[] args= {sLunName, strLunI};
                sMsgBuf.append(confLun.format(args));
        } catch ( Exception e ){
                ; // ignore
        }
    }

        // Determine whether or not the user wants to continue the operation.
        
        int nResult = JNfxMessageBox.showConfirmationMessage(sMsgBuf.toString(), sTitle);
            
        if ( nResult == 16)
            bResult = true;
        else
             bResult = false;

        if (true == bResult) {
            String sErrFmt = _rscMgr.getString("LUNACTION_STR_LUN_ERROR_FORMAT");
            MessageFormat errForm = new MessageFormat(sErrFmt);
            StringBuffer sErrorMsgBuf = new StringBuffer("");
        
            BatchMethodRequest method = new BatchMethodRequest ();

            // Get the specific required properties on each LUN
            
            for (int i=0; i< naviObjects.length; i++) {
                try {
                    CIMObject cimObject = (CIMObject) naviObjects[i];
                    String sLunName = cimObject.getStringProperty(names[1]);
                    lun_object_type = cimObject.getIntProperty(names[5]);
                    int iRaidType = 0;
                    // RaidType is read only for object type 32; for every other type iRaidType
                    // stays 0, so the hot-spare check on raid type 6 can match only type 32
                    // objects. An LU with IsPublic false is reported as private.
                    if ( lun_object_type == 32 )
                        iRaidType = cimObject.getPropertyByName(names[3]).getValue().getAsInt();
                    boolean bIsPrivate = !(cimObject.getBooleanProperty(names[4]));
                    _getLUstrID(cimObject, lun_object_type);
                    if (iRaidType == 6) {
                        String sErrHotSpare = _rscMgr.getString("LUNACTION_STR_TRESPASS_ERR_HOTSPARE");
                        Object[] sErrArgs = { sLunName, sErrHotSpare };
                        sErrorMsgBuf.append(errForm.format(sErrArgs)); 
                    } else if (bIsPrivate) {
                        String sErrPrivate = _rscMgr.getString("LUNACTION_STR_TRESPASS_ERR_PRIVATE");
                        Object[] sErrArgs = { sLunName, sErrPrivate };
                        sErrorMsgBuf.append(errForm.format(sErrArgs));
                    } else {

                        // Trespass to the SP that does not currently own the LUN.
                        int currentlyTrespassedOn = -1;
                        // Target SP from CurrentOwner: 1 gives 2; 2 gives 1; 0 gives 1 when SP 1
                        // is not faulted and is managed, and 2 otherwise. A missing or other
                        // CurrentOwner, or a missing subsystem or SP 1, leaves SPToUse at -1, and
                        // it is still sent. Example: owner 0 with SP 1 faulted gives 2.
                        INaviValue ntmp = LunUtility.getPropertyValue(naviObjects[i], "CurrentOwner");
                        if(null != ntmp)
                            currentlyTrespassedOn = ntmp.getAsInt();
                        int SPToUse = -1;
                        if (currentlyTrespassedOn == 1){
                           SPToUse = 2;
                        } else if (currentlyTrespassedOn == 2){
                           SPToUse = 1;
                        } else if (currentlyTrespassedOn == 0){
                            // Use SP 1 if it is managed and not faulted, otherwise SP 2.

                            INaviObject subsystem = LunUtility.getSubsystemforLun(cimObject);
                            if (subsystem != null) {
                                INaviObject sp_firstObject = SubsystemHelperClass.getSP(subsystem, 1);
                                if (sp_firstObject != null) {
                                    boolean isSPFaulted = sp_firstObject.getPropertyByName("IsFaulted").getValue().getAsBool();
                                    boolean isSPManaged = sp_firstObject.getPropertyByName("IsManaged").getValue().getAsBool();
                                    if (!isSPFaulted && isSPManaged ){
                                        SPToUse = 1;
                                    }
                                    else {
                                        SPToUse = 2;
                                    }
                                }
                             }
                        }
                        Param                spParam = new Param("SPToUse", SPToUse);
                        INaviActualParameter params[] = {spParam};

                        MethodRequest methodReq = new MethodRequest(cimObject.getInstanceName(), "Trespass", params);
                        method.addRequest(methodReq);
                    }
                } catch (Exception e) {
                    sErrorMsgBuf.append(errForm.format(new Object[] { naviObjects[i].getPropertyValueByName("Name"), e.getMessage() }));
                }
            }
        
            // send() is called even when no request was added. Responses are matched to requests
            // by index, and only the first value of each response is read.
            method.send();
            INaviValue[][] responses = method.getResponseValues();
            INaviInstanceName cObject = null;
            INaviObject naviObj = null;
            
            for (int i=0; i< responses.length; i++) {
                ErrorWrapper error = new ErrorWrapper(responses[i][0]);
                cObject = method.getRequests()[i].getInstanceName(); 
            
                // A failed LU's name comes from the shared ObjectPool by the request's instance
                // name. A successful LU adds its subsystem from the TopLevelObjectManager, once
                // per subsystem.
                if (!error.getSuccess()) {
            
                    // We need to get the name of the LUN from the NaviObjects.
                    naviObj = ObjectPool.getInstance().getObject (cObject);
                    sErrorMsgBuf.append(errForm.format(new Object[] { naviObj.getPropertyValueByName("Name"), error.Why() }));
                } else {
                    TopLevelObjectManager topMgr = TopLevelObjectManager.getInstance();

                    INaviObject sub = topMgr.getSubsystem(cObject);

                    if(false == systemsToUpdate.contains(sub)){
                        systemsToUpdate.add(sub); 
                    }
                } 
            }
        
            // Check errors and call errors share one buffer, so any entry turns the result into an
            // error box; fireChangeEvent follows either box.
            if ( sErrorMsgBuf.toString().length() > 0 ) {
                // Display the appropriate message in a dialog.
                JNfxMessageBox.showErrorMessage(sErrorMsgBuf.toString(), sTitle);
            } else {
                // Display success message in a dialog.
                sMsg = _rscMgr.getString("JNFX_STR_SUCCESS");

                JNfxMessageBox.showMessage(sMsg, sTitle);
            } // end if system failure.
            
            super.fireChangeEvent();
        } // end if the user wants to continue.
        
        return systemsToUpdate;
    }


    //============================================================//
    // _updateHostInformation
    // Polls the servers attached to each LU for storage
    // information and reports any errors.
    //============================================================//
    private void _updateHostInformation(INaviObject[] objArray)
    {
        // For each LU, finds the servers attached through EV_HasEVServer, asks whether to rescan,
        // and polls each server's storage. Non-empty poll replies and missing servers are gathered
        // into one error text shown at the end.
        boolean bSuccess           = true;
        
        String sTitle = new JNfxResourceManager("LunProperties").getString("LUNPROPERTY_STR_UPDATE_HOST_INFO_TITLE");
        // display operation in progress icon.
        FxHourGlassService.setWaitCursor(true);                    

        StringBuffer sErrorMsgBuf               = new StringBuffer("");
        String sErrFmt             = _rscMgr.getString("LUNACTION_STR_LUN_ERROR_FORMAT");
        MessageFormat errForm = new MessageFormat(sErrFmt);

        for (int i=0; i < objArray.length; i++) {
            // bSuccess is reset for each LU, so when there is no error text the final box depends
            // only on the last LU handled. A cancel sets it false and breaks out, skipping the
            // remaining LUs.
            bSuccess = true;
            CIMObject obj = (CIMObject) objArray[i];

            try {
                // From the selected object, get the LU number and name for
                // display in error messages.
                if (obj == null) 
                    continue;
                
                String[] names = { "LUNumber", "Name", "ObjectType"  };
                obj.refreshProperties( names );

                int lun_object_type = obj.getIntProperty(names[2]);
                String theStrLU = _getLUstrID(obj, lun_object_type);
                String sLunName = obj.getStringProperty(names[1]);

                // From the LUN, get associated servers.
                INaviObject[] servers = CIMAPI.NaviValuesToNaviObjects(obj.associators("EV_HasEVServer", "", null));
                
                if (servers.length > 0) {
                    // Get error message format if required.
                    String sPollErr     = _rscMgr.getString("LUNACTION_STR_UPDATE_HOST_INFO_POLL_ERR_FORMAT");
                    MessageFormat errPoll = new MessageFormat(sPollErr);
                    
                    int servercount = 0;
                    ServerHelperClass helper = ServerHelperClass.getInstance();

                    // The prompt is shown for each LU that has servers, not once per action. The
                    // answer 64 cancels; any other answer continues, with a rescan only for 1024.
                    int rv = helper.promptForRescan(); 

                    if (rv == 64){
                        // Operation canceled, exit
                        bSuccess = false;
                        break;
                    } else {
                        _bRescan = (rv == 1024);
                    }
                    for (int j = 0; j < servers.length; j++) {
                        JEV_Server theServer = JEV_ServerFactory.Create(servers[j]);
                        
                        String sDmpResponse = null;
                            // Null wrappers and servers flagged by IsDMFArrayInitiatorRecord are
                            // not polled, and each adds the no-attached-server entry. A polled
                            // server adds an entry only when its reply is non-empty, naming the
                            // attached server when there is one.
                            if ( (null != theServer) && !theServer.IsDMFArrayInitiatorRecord() ) {
                            sDmpResponse = helper.pollServerStorageOnly (theServer, _bRescan);
                        if (sDmpResponse != null && sDmpResponse.length() > 0) {
                                JEV_AttachedServer theAtt = theServer.GetAttachedServer();                            
                                    if (theAtt == null) {      
                                    String sNoAttServer = _rscMgr.getString("LUNACTION_STR_UPDATE_HOST_INFO_ERR");
                                        sErrorMsgBuf.append(errForm.format(new Object[] { sLunName, sNoAttServer }));
                                } else {    
                                    String theServname   = theAtt.ServerName();
                                // Error message format is {0: LUN name}, {1: LU number}, {2: Server name}, {3: The message returned}.
                                    sErrorMsgBuf.append(errPoll.format(new Object[] { sLunName, theStrLU, theServname, sDmpResponse }));
                                }
                            }
                        } else  {
                            String sNoAttServer = _rscMgr.getString("LUNACTION_STR_UPDATE_HOST_NO_ATT_SERVER");
                            sErrorMsgBuf.append(errForm.format(new Object[] { sLunName, sNoAttServer }));
                        }
                        servercount++;
                    }
                    if (servercount == 0) {  
                        String sNoAttServer = _rscMgr.getString("LUNACTION_STR_UPDATE_HOST_INFO_ERR");
                        sErrorMsgBuf.append(errForm.format(new Object[] { sLunName, sNoAttServer }));
                    }
                } else {
                    // An LU with no attached servers adds an error entry and clears bSuccess.
                    String sNoAttServer = _rscMgr.getString("LUNACTION_STR_UPDATE_HOST_INFO_ERR");            
                    sErrorMsgBuf.append(errForm.format(new Object[] { sLunName, sNoAttServer }));
                    bSuccess = false;
                }
            } catch (Exception e) {
                // Any exception, such as from the property refresh or the associator query, skips
                // that LU with no entry in the error text.
                ; // Do nothing
            }
        } // end for loop.

        FxHourGlassService.setWaitCursor(false);                

        // Errors give the error box; no errors with bSuccess true give success; a cancel with no
        // errors shows no box. fireChangeEvent runs in all three cases.
        if ( sErrorMsgBuf.toString().length() > 0 ) {
            // There was an error/set of errors, display a dialog
            // with the messages.
            JNfxMessageBox.showErrorMessage(sErrorMsgBuf.toString(), sTitle);
        } else if (bSuccess) {
            // The operation has succeeded,
            // Display success message in a dialog.
            String sMsg = _rscMgr.getString("JNFX_STR_SUCCESS");
            JNfxMessageBox.showMessage(sMsg, sTitle);
        }
        super.fireChangeEvent();
    } 

    private boolean _supportsStorageGroups( INaviObject  subsystem) {
        // Returns true only when the subsystem's virtual-array feature exists, passes
        // IsAccessLogixEnabled, and has enough arrays: at least 1 user virtual array on a CIMOM at
        // 6.7.0 or later, or more than 2 virtual arrays on older ones. A null subsystem or feature
        // returns false silently; the other failures show an error box. Example: an older CIMOM
        // reporting 2 virtual arrays fails.
        boolean bRetVal = false;
        if (null != subsystem) {
            INaviObject virtualArrayFeature = StorageGroupUtility.getVAFeature(subsystem);
            if (null != virtualArrayFeature) {
                if (StorageGroupUtility.IsAccessLogixEnabled(virtualArrayFeature)) {
                    boolean bSupportsVArrays = false;
                    if (_versionManager.IsCimomAtLeastVersion(subsystem, "6.7.0") == true) {
                        refreshProperty (virtualArrayFeature, new String[] {"NumberOfUserVirtualArrays"});            
                        if (StorageGroupUtility.GetNumberOfUserVirtualArrays(virtualArrayFeature) >= 1) 

                            bSupportsVArrays = true;            
                    } else {
                        refreshProperty (virtualArrayFeature, new String[] {"NumberOfVirtualArrays"});    
                        if (StorageGroupUtility.GetNumberOfVirtualArrays(virtualArrayFeature) > 2) 
                            bSupportsVArrays = true;
                    }
                    if (bSupportsVArrays)
                        bRetVal = true;
                    else {
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("LUNACTION_STR_ADD_STORAGE_GROUP_ERR_NO_STORAGE_GROUP"), 
                            _rscMgr.getString("LUNACTION_STR_ADD_STORAGE_GROUP_TITLE"));
                    }
                } else {
                    // Access Logix is not enabled
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("LUNACTION_STR_ADD_STORAGE_GROUP_ERR_ACCESS_LOGIX_NOT_ENABLED"), 
                        _rscMgr.getString("LUNACTION_STR_ADD_STORAGE_GROUP_TITLE"));
                }
            }
        }
        return bRetVal;
    }


    private void refreshProperty (INaviObject vaFeatureObject, String[] properties) {
        // Re-reads the listed properties on the feature object so the count read next is current.
        vaFeatureObject.refreshProperties(properties);
    }

    /********************************************************************/
    //    Confirm the action of unbinding
    /********************************************************************/
    protected boolean _confirmUnbind(INaviObject[] naviObjects, String LUNNum)
    {
        // Builds the unbind prompt from the intro text, one formatted line per LU Name and the
        // destroy warning, and returns true only on the answer 16. The Name refresh is outside the
        // try, so an exception there leaves the method. A failure reading the value is logged, and
        // that LU is left out of the list.
        String       sSharedMsg      = "";       
        int          nResult         = 0;

        String sLunFormat = _rscMgr.getString("LUNACTION_STR_CONFIRM_LUN_FORMAT");
        MessageFormat LUN = new MessageFormat(sLunFormat);

        sSharedMsg = _rscMgr.getString("LUNACTION_STR_CONFIRM_UNBIND");
        StringBuffer sharedMsgBuff = new StringBuffer(sSharedMsg);
        for (INaviObject naviObj : naviObjects)
        {
            naviObj.refreshProperties(new String[] {"Name"});
            try
            {
                INaviProperty name = naviObj.getPropertyByName("Name");
                String ObjectName = name.getValue().getAsString();
                sharedMsgBuff.append(LUN.format(new Object[] {ObjectName}));
            } catch (Exception exc)
            {
                JNfxLog logger = JNfxLog.getInstance();
                logger.ERROR(exc.getMessage(), "LUNActions::_confirmUnbind");
            }
        }
        sharedMsgBuff.append(_rscMgr.getString("LUNACTION_STR_CONFIRM_DESTROY_WARNING"));
        String sTitle = _rscMgr.getString("LUNACTION_STR_UNBIND_TITLE");
        
        nResult = JNfxMessageBox.showConfirmationMessage(sharedMsgBuff.toString(), sTitle);

        boolean bKeepGoing = false;
            
        if ( nResult == 16)
            bKeepGoing = true;

        return bKeepGoing;
    }

     private int _displayLUNAlreadyInSG(INaviObject[] alAlreadyInSG)
    {
        // This local _rscMgr hides the field and reads the "StorageGroup" bundle. The message
        // lists the LU names separated by commas, then a blank line and the not-recommended text.
        // The raw box result is returned for the caller to compare with 16.
        JNfxResourceManager _rscMgr = new JNfxResourceManager("StorageGroup");
        
        String[] props = {"Name"};
        String sTitle = _rscMgr.getString("ADDTOSG_STR_DIALOG_TITLE");
        String sMsg = _rscMgr.getString("SELECT_STORAGE_STR_ALREADYINSG_MESSAGE");
        StringBuffer sharedMsgBuff = new StringBuffer(sMsg);
        // print the list of LUNs in the String.
        for (int i=0; i < alAlreadyInSG.length; i++)
        {
            if (i != 0) sharedMsgBuff.append(", ");
            alAlreadyInSG[i].refreshProperties(props);
            sharedMsgBuff.append(alAlreadyInSG[i].getPropertyValueByName("Name"));
        }
        sharedMsgBuff.append("\n\n");
        sharedMsgBuff.append(_rscMgr.getString("STORAGEGROUPPROP_STR_NOTRECOMMENEDCONFIG"));
        
        return JNfxMessageBox.showConfirmationMessage(sharedMsgBuff.toString(), sTitle);       
    }


    private String _getLUstrID(CIMObject naviObj, int lun_object_type) {
        // Only LUNumber is read: e.g. LUNumber 12 gives "12", and a failed read is logged and
        // gives the empty string.
        int         theNumber       = -1;
        String      theLuNumberStr  = "";

        try {
            theLuNumberStr = Integer.toString(naviObj.getIntProperty("LUNumber"));                                                             
        } catch ( Exception exc) {
            JNfxLog.ERROR (exc.getMessage(), "LUNActions::_getLUstrID");
        }
        
        return theLuNumberStr;
    }

    /********************************************************************/
    //    Get the PiranhaSubsysType
    /********************************************************************/
    protected int _getPiranhaType(INaviObject servObj) {
        // Returns getPiranhaSubsysType of the parent subsystem, or 0 when the object or its parent
        // subsystem is null; the trespass worker treats 1 as a single-SP system.
        int retVal = 0;
        if (null != servObj) {
        INaviObject subsystem = LunActionsHelper.getParentSubsystem(servObj); // get parent subsystem
            if (null != subsystem) {
                retVal = SubsystemInfo.getPiranhaSubsysType(subsystem);
            }
        }
        return retVal;
    }

    //========================================================//
    // _getBigfootSubsysType
    //========================================================//

    protected int _getBigfootType(INaviObject servObj) {
        // Returns getBigfootSubsysType of the parent subsystem, or 0 when the object or its parent
        // subsystem is null; 1 also blocks the trespass.
        int retVal = 0;
        if (null != servObj) {
        INaviObject subsystem = LunActionsHelper.getParentSubsystem(servObj); // get parent subsystem
            if (null != subsystem) {
                retVal = SubsystemInfo.getBigfootSubsysType(subsystem);
            }
        }
        return retVal;
    } 


    /*--------------------------------------------------------------------
       Get the ALU from the LU
    --------------------------------------------------------------------*/

    private INaviObject _getALUFromLU (JEV_LUN jlu)
        {
            // Only an LU whose LUType is 2 is mapped. Its WWN becomes the ALUID key of a
            // NaviALU_ALU instance name at the LU's own location, which is then fetched directly.
            // Any other type, a null wrapper, a missing instance or an exception gives null, and
            // _clearMetaLUNCacheDirty then stops.
            INaviObject alu  = null;

            if ( null == jlu ) 
            return alu;

            try
            {
                if ( 2 == (int) jlu.LUType() )
                {
                    Value       wwnValue    = new Value (jlu.WWN());
                    Property    aluIdProperty   = new Property ("ALUID",wwnValue, true);
                    INaviProperty[] aluIdArray  = {aluIdProperty};

                    CIMInstanceName lun2aluobjectName = new CIMInstanceName (jlu.getInstanceName().getLocation(), "NaviALU_ALU", aluIdArray);
                    INaviValue ob = CIMAPI.getInstance().getInstance(lun2aluobjectName, null);
                    if ( null != ob )
                        alu = ob.getAsObject ();
                }
            }
        catch (Exception ex)
            {
                JNfxLog.handleException (ex, "LUNActions:_getALUFromLU");
            }

            return  alu;
        } 

    /*---------------------------------------------------------------------------------\
    Returns true if the object is an MLU whose auto-tiering policy differs
    from the given value.
    \---------------------------------------------------------------------------------*/

    private boolean _canSetAutoTieringPolicyToValue (INaviObject naviObject, int policyValue) {
            // Non-EV_MLU objects give false before any refresh. The policy is refreshed first so
            // the comparison uses its current value; e.g. a stored 3 against policyValue 1 gives
            // true. Any exception is logged and gives false.
            boolean                 isEnable    = false;

            try {
                boolean isLUN   = naviObject.classIsA ("EV_MLU");  // check object type

                if ( !isLUN ) 
                return false;   
                // refresh the property

                String[]  propNames = new String[]{"AutoTieringPolicy"};
                naviObject.refreshProperties (propNames);

                int value = naviObject.getPropertyByName ("AutoTieringPolicy").getValue().getAsInt();
                isEnable        = (policyValue != value);
            } catch (Exception ex) {
                FxCoreLogManager.getCoreLogger("LunActionsHelper").log (FxCoreLevel.ERROR, "LunActions class - _canSetAutoTieringPolicyToValue: ", ex);
            }

            return  isEnable;
        } 

    /*---------------------------------------------------------------------------------\
    Returns true if the object is an MLU whose initial tier placement
    differs from the given value.
    \---------------------------------------------------------------------------------*/

    private boolean _canSetAutoTieringInitialTierToValue (INaviObject naviObject, int policyValue) {
            // Same steps as the policy check, but comparing TierPlacementPreference; e.g. a stored
            // 1 against 3 gives true, which enables the start-high item.
            boolean                 isEnable    = false;

            try {
                boolean isLUN   = naviObject.classIsA ("EV_MLU");  // check object type

                if ( !isLUN ) 
                return false;   
                // refresh the property

                String[]  propNames = new String[]{"TierPlacementPreference"};
                naviObject.refreshProperties (propNames);

                int value = naviObject.getPropertyByName ("TierPlacementPreference").getValue().getAsInt();
                isEnable        = (policyValue != value);
            } catch (Exception ex) {
                FxCoreLogManager.getCoreLogger("LunActionsHelper").log (FxCoreLevel.ERROR, "LunActions class - _canSetAutoTieringInitialTierToValue: ", ex);
            }

            return  isEnable;
        } 

 }
