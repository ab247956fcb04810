package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;

import org.w3c.dom.Node;

/**
 * Helper class for RAID Group Feature actions processing.
 * It handles following actions:
 *      - MGR_RGFEAT_CREATE_RAID_GROUP
 */
public class RaidGroupFeatureActions extends JNfxAction {

    /**
     * Class constructor
     */
    public RaidGroupFeatureActions(Node n) throws Exception {
        super(n);
    }
    
    /**
     * Returns the display effect mask for the button or menu item of this
     * action, based on the current selection.
     *
     * @param   selectedComponents - Reference to list of IFxActionSource selected
     *                               by the user.
     * @return  Display effect mask
     *
     */
    @Override
    public int getDisplayEffectMask (IFxActionSource [] selectedComponents) {
        INaviObject   [] naviObjects = getNaviObjects(selectedComponents);
        String      key = getKey();
        if ((naviObjects == null) || (naviObjects.length == 0)) {
            // Nothing selected
            return DISPOP_HIDE;
        }
        
        // Any selected object in state 4 or 12 yields mask 0
        try {
            // An exception while reading a state stops the scan and falls through to the later
            // checks.
            for (int i = 0; i < naviObjects.length; i++) {
                int state = JNfxResourceManager.getInstance().getState(naviObjects[i]);
                if ((state == 4) || (state == 12))
                    return DISPOP_HIDE;
            }
        } catch (Exception e) {}    

        // Disable RAID Group features for multiple selection.
        boolean second = false;
        if (naviObjects.length > 1)
            second = true;
 
        if (second) {
            return DISPOP_DISABLE;
        }

        INaviObject   subsystem = getSubsystem(naviObjects[0]);           
        // Navi Express subsystems return 2 before any key-specific check.
        if (TopLevelObjectManager.isNaviExpressEnabled(subsystem))
        	return DISPOP_DISABLE;

        
        // Create RAID Group returns 3 only when the subsystem exists and supports feature 1;
        // otherwise it returns 0.
        if (0 == key.compareTo("MGR_RGFEAT_CREATE_RAID_GROUP")) {
            // Check if the 'Create Raid Group' is supported
            if ((subsystem != null) &&
                (FeatureUtility.isSubsystemFeatureSupported(subsystem, 1))) {
                return DISPOP_ENABLE;
            } else
                return DISPOP_HIDE;
        } 
        
        // Other keys return 3.
        return DISPOP_ENABLE;
    }

    /**
     * Called when the menu item or button of this action is pressed for the
     * selected navigation objects.
     *
     * @param   sourceList - Reference to list of IFxActionSource selected
     *                        by the user.
     */
    public void performAction(IFxActionSource[] sourceList) {
        INaviObject[] naviObjects = getNaviObjects(sourceList);
        String action = getKey();
        // The dialog opens on the subsystem of the first selected object.
        INaviObject[] subsystemObj = {getSubsystem(naviObjects[0])};
        if ( 0 == action.compareTo("MGR_RGFEAT_CREATE_RAID_GROUP"))
        {
            setWaitCursor(true);
            try {
                CreateRAIDGroupDialog rdgCreateDialog = new CreateRAIDGroupDialog();  
                rdgCreateDialog.showModelessWindow(subsystemObj[0], subsystemObj, false);
            }
            catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage ("Create Raid Group");
            }
            // Reset after the try so the cursor clears even when the dialog fails.
            setWaitCursor(false);

        } 
    }
}
