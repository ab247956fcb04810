/*
 * Task-panel link for the LUN migration summary, which reuses the LUN migration actions and
 * changes only the display decision. A missing target, even after falling back to the current
 * subsystem, leaves the decision to the superclass mask; otherwise validateRules chooses between 0
 * and 3.
 */
package com.emc.navisphere.sections.provision.taskpanelinks;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.manager.LUNMigration.LUNMigrationActions;

import org.w3c.dom.Node;

public class LUNMigrationSummaryLinkAction extends LUNMigrationActions {
    public LUNMigrationSummaryLinkAction(Node node) throws Exception {
        super(node);
    }

    public int getDisplayEffectMask(IFxActionSource[] sources) {
        // This inherited value is used only when neither the sources nor the subsystem give a
        // target.
        int displayEffectMask = super.getDisplayEffectMask(sources);
        INaviObject[] naviObjects = this.getNaviObjects(sources);
        if (naviObjects == null) {
            naviObjects = new INaviObject[1];
            naviObjects[0] = this.getSubsystem();
        }
        if (naviObjects == null || naviObjects.length == 0 || naviObjects[0] == null) return displayEffectMask;
        // Once a target exists, the superclass mask is ignored and only validateRules decides the
        // result.
        if (!this.validateRules()) return 0;
        return 3;
    }
}
