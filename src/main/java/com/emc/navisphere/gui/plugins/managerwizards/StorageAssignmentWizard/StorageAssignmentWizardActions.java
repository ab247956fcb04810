/*
 * Decides how the storage assignment action is displayed and opens its wizard.
 * getDisplayEffectMask starts from the superclass mask and falls back to the subsystem when the
 * sources give null. For the MGR_STORAGE_ASSIGNMENT key, validateRules then chooses between hidden
 * and enabled. performAction shows a new modeless wizard under a wait cursor.
 */
package com.emc.navisphere.gui.plugins.managerwizards.StorageAssignmentWizard;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

public class StorageAssignmentWizardActions extends JNfxAction
{
    public StorageAssignmentWizardActions(Node xmlNode) throws Exception {
        super(xmlNode);
    }
    
    public StorageAssignmentWizardActions() {
        super();
    }
    
    public int getDisplayEffectMask(IFxActionSource[] actionSources) {
        
        int availCode = super.getDisplayEffectMask(actionSources);
        
        INaviObject[] naviObjects = getNaviObjects(actionSources);
        // An empty array does not trigger this fallback, so in that case the base mask is returned
        // unchanged.
        if (naviObjects == null) {
            naviObjects = new INaviObject[1];
            naviObjects[0] = getSubsystem();
        }
        
        if (naviObjects != null && naviObjects.length != 0
                && naviObjects[0] != null) {
            // 3: shown and enabled, 2: shown only, 0: hidden
            if (hasDisplayEffect(DISPOP_ENABLE, availCode)) {
                if (getKey().compareTo("MGR_STORAGE_ASSIGNMENT") == 0) {
                    availCode = 3;
                } else {
                    // Any other key with the enable effect is shown but left disabled.
                    availCode = 2;
                }
            }

            // Make availCode relavent to the navi objects
            
            if(getKey().compareTo("MGR_STORAGE_ASSIGNMENT") == 0) {
                // For this key the result depends only on validateRules and overrides the step
                // above: false hides the action (0), true shows and enables it (3).
                if(!validateRules()) {
                    availCode = 0;
                }
                else {
                    availCode = 3;
                }
            }
        }
        return availCode;
    }
      
    public void performAction(IFxActionSource[] actionSources) {
        
        String actionKey = getKey();
        if (actionKey.compareTo("MGR_STORAGE_ASSIGNMENT") == 0) {

            // UI tuning
            setWaitCursor(true);

            StorageAssignmentWizardData wizardData =
                    new StorageAssignmentWizardData();
            StorageAssignmentWizard wizard = new StorageAssignmentWizard(wizardData);
            // Exceptions from opening the window are logged and swallowed, so the wait cursor is
            // still cleared afterwards.
            try {
                // show wizard modeless
                wizard.showModelessWindow(null,null,false);
            } catch (Exception e) {
                JNfxLog.handleException(e, "StorageAssignmentWizardActions.actionPerformed()");
            }
            // UI tuning

            setWaitCursor(false);
        }
    }
}
