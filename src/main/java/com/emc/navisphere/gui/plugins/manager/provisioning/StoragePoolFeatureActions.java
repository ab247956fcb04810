/*
 * Menu action that decides whether the storage pool, RAID group and thin pool creation entries are
 * hidden, enabled or disabled for a selection, and opens the creation dialog for the chosen entry.
 * In both methods, the key from getKey picks one of the three entries. performAction resolves the
 * subsystem of the first selected object and passes it to CreateStoragePoolDialog.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import org.w3c.dom.Node;

public class StoragePoolFeatureActions extends JNfxAction
{
    private IFxCoreLogger _logger = null;
    private JNfxResourceManager _rscMgr = null;

    public StoragePoolFeatureActions(Node node)
        throws Exception
    {
      super(node);
       
      _rscMgr = new JNfxResourceManager("StoragePoolProperties");
      FxCoreLogManager.getInstance();
      _logger = FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.plugins.manager.provisioning.StoragePoolActions");      
   }
   
   /**
    * The checks run in order. No objects hides the entry, and any object in state 4 or 12 hides
    * it. More than one object disables it, as does a subsystem with Navi Express enabled. After
    * that, one of the three known keys with a non-null subsystem enables it, and anything else
    * disables it.
    */
   public int getDisplayEffectMask(IFxActionSource[] objs)
   {
        INaviObject[] naviObjects = getNaviObjects(objs);
        String key = getKey();
        if (naviObjects == null || naviObjects.length == 0)
            return DISPOP_HIDE;

        try
        {
            for (int i = 0; i < naviObjects.length; ++i)
            {
                JNfxResourceManager jnfx = JNfxResourceManager.getInstance();
                int state = jnfx.getState(naviObjects[i]);
                // objects in these states disable the action
                if ( (state == 4) || (state == 12)) {
                	return DISPOP_HIDE;
                }
            }
        }
        catch (Exception e)
        {
            // If reading a state fails, the error is logged and the remaining checks still run.
            _logger.log(FxCoreLevel.ERROR, "Exception getting object state",e);
        }

        // if multiple are selected, return HIDE
        boolean multiSelect = false;
        if (naviObjects.length > 1)
            multiSelect = true;
        
        if(multiSelect)
            return DISPOP_DISABLE;
        
        // if navi express then return HIDE
        INaviObject subsystem = getSubsystem(naviObjects[0]);     
        if(TopLevelObjectManager.isNaviExpressEnabled(subsystem))
            return DISPOP_DISABLE;
        
        if (subsystem != null)
        {
            if (0 == key.compareTo("MGR_THINFEAT_CREATE_STORAGEPOOL"))
                return DISPOP_ENABLE;    
            if (0 == key.compareTo("MGR_THINFEAT_CREATE_RAIDGROUP"))
                return DISPOP_ENABLE;    
            if (0 == key.compareTo("MGR_THINFEAT_CREATE_THINPOOL"))
                return DISPOP_ENABLE;    
        }
       
        return DISPOP_DISABLE;    
   }
   
    public void performAction(IFxActionSource[] objs)
    {
        INaviObject subsystem = null;
        // A one-element array holding the subsystem is passed to the dialog both as the target and
        // as the selection, whatever was selected.
        INaviObject[] naviObjects = new INaviObject[1]; 
        if (objs != null) 
        {
            INaviObject[] objects = getNaviObjects(objs);
        	// Only the first selected object is used.
        	naviObjects[0] = getSubsystem(objects[0]);          
        }
        else
        {
            // With no selection, the subsystem comes from the action itself.
            naviObjects[0] = getSubsystem();
        }

        String key = getKey();

        // Each branch catches its own exceptions, so the wait cursor set here is always cleared
        // after the dialog opens or fails.
        setWaitCursor(true);
        if (0 == key.compareTo("MGR_THINFEAT_CREATE_STORAGEPOOL"))
        {
            try
            {
                new CreateStoragePoolDialog().showModelessWindow(
                    naviObjects[0],  naviObjects, false);
            }
            catch (Exception e)
            {
                JNfxMessageBox.showInternalErrorMessage("Create Storage Pool");
                _logger.log(FxCoreLevel.ERROR, "Exception opening create storage pool dialog from top level", e);
            } 
        }
        else if (0 == key.compareTo("MGR_THINFEAT_CREATE_RAIDGROUP"))
        {
            try
            {
                // Argument 0 here, and 1 for the thin pool key, pick the dialog variant; the
                // storage pool key uses the no-argument constructor.
                new CreateStoragePoolDialog(0).showModelessWindow(
                    naviObjects[0],  naviObjects, false);
            }
            catch (Exception e)
            {
                JNfxMessageBox.showInternalErrorMessage("Create Storage Pool");
                _logger.log(FxCoreLevel.ERROR, "Exception opening create storage pool dialog from RAID Group", e);
            } 
        }
        else if (0 == key.compareTo("MGR_THINFEAT_CREATE_THINPOOL"))
        {
            try
            {
                new CreateStoragePoolDialog(1).showModelessWindow(
                    naviObjects[0],  naviObjects, false);
            }
            catch (Exception e)
            {
                JNfxMessageBox.showInternalErrorMessage("Create Storage Pool");
                _logger.log(FxCoreLevel.ERROR, "Exception opening create storage pool dialog from Thin Pool", e);
            } 
        }
        setWaitCursor(false);
     }    
    
}
