/*
 * Decides whether this subsystem action is offered, using validateRules() once there is an object
 * to act on, and falls back to the subsystem itself when the action sources give no objects. The
 * table-selection listener methods do nothing, and it reports no table control.
 */
package com.emc.navisphere.sections.provision;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.manager.misc.SubsystemActions;

import java.awt.Component;

import org.w3c.dom.Node;

public class SubsystemRelatedActions extends SubsystemActions implements IFxTableSelectionListener {
    private IFxCoreLogger _logger = null;

    public SubsystemRelatedActions(Node predeclaredStartNode) throws Exception {
        super(predeclaredStartNode);
        this._logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    }

    @Override
    public int getDisplayEffectMask(IFxActionSource[] actionSources) {
        int result = super.getDisplayEffectMask(actionSources);
        INaviObject[] naviObjects = getNaviObjects(actionSources);
        // Fall back to the subsystem itself when no objects are selected
        if (naviObjects == null) {
            naviObjects = new INaviObject[1];
            naviObjects[0] = getSubsystem();
        }
        // Returns the inherited mask unchanged when getNaviObjects gave an empty array or
        // getSubsystem() returned null for the fallback.
        if (naviObjects == null || naviObjects.length == 0 || naviObjects[0] == null) {
            return result;
        }
        // Past that point the mask from super is dropped: the result is 3 when validateRules()
        // passes and 0 when it fails.
        return validateRules() ? 3 : 0;
    }

    public void tableSelectionChanged(FxTableRow[] fxTableRows, Component component) {
    }

    public void setTableControl(FxTableControl fxTableControl) {
    }

    public FxTableControl getTableControl() {
        return null;
    }
}
