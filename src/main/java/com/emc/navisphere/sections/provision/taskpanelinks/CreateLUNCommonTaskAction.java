/*
 * Controls the common-task link that launches the storage allocation wizard. getDisplayEffectMask
 * looks for a target object, falling back to the current subsystem, and hides the link when none
 * exists or when validateRules fails. performAction runs only for the MGR_STORAGE_ALLOCATION key.
 * It shows a new wizard built on fresh, empty wizard data while the wait cursor is shown, and it
 * logs any failure to open the window.
 */
package com.emc.navisphere.sections.provision.taskpanelinks;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard.StorageAllocationWizard;
import com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard.StorageAllocationWizardData;

import org.w3c.dom.Node;

public class CreateLUNCommonTaskAction extends JNfxAction {
    /**
     * Set once in the constructor and used only to report exceptions from opening the wizard.
     */
    private IFxCoreLogger _logger = null;

    public CreateLUNCommonTaskAction(Node node) throws Exception {
        super(node);
        this._logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }

    public int getDisplayEffectMask(IFxActionSource[] sources) {
        INaviObject[] naviObjects = this.getNaviObjects(sources);
        if (naviObjects == null) {
            naviObjects = new INaviObject[1];
            naviObjects[0] = this.getSubsystem();
        }
        // Unlike the compression link, a missing target hides the link instead of returning the
        // superclass mask.
        if (naviObjects == null || naviObjects.length == 0 || naviObjects[0] == null) {
            return DISPOP_HIDE;
        }
        if (!this.validateRules()) {
            return DISPOP_HIDE;
        }
        return DISPOP_ENABLE;
    }

    public void performAction(IFxActionSource[] sources) {
        // Any other key makes the call do nothing, and the wait cursor is never set.
        if (this.getKey().compareTo("MGR_STORAGE_ALLOCATION") == 0) {
            this.setWaitCursor(true);
            INaviObject[] naviObjects = this.getNaviObjects(sources);
            if (naviObjects == null || !naviObjects[0].classIsA("EV_Subsystem")) {
                INaviObject[] subsystemObjects = new INaviObject[1];
                subsystemObjects[0] = this.getSubsystem();
            }
            // A new data object and wizard are built on every call, so no wizard state carries
            // over from an earlier launch through this class.
            StorageAllocationWizardData storageAllocationWizardData = new StorageAllocationWizardData();
            StorageAllocationWizard storageAllocationWizard = new StorageAllocationWizard(storageAllocationWizardData);
            try {
                storageAllocationWizard.showModelessWindow(null, null, false);
            }
            catch (Exception e) {
                // The exception is logged and not rethrown, so the wait cursor below is always
                // reset.
                this._logger.exception("CreateLUNCommonTaskAction.performAction", e);
            }
            this.setWaitCursor(false);
        }
    }
}
