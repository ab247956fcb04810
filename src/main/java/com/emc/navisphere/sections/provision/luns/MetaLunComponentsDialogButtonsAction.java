/*
 * Drives the buttons of the meta LUN components dialog, telling them apart by their configured
 * key. The add-LUNs button hands its work to a MappedRAIDActions set to the mapped RAID add-LUN
 * menu key, passing it the same sources. As a table selection listener, it keeps the
 * add-components button enabled on every selection change. Other buttons are enabled only when
 * exactly one row is selected and that row's node is a NaviALU_ALUComponent.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDActions;

import java.awt.Component;

import org.w3c.dom.Node;

public class MetaLunComponentsDialogButtonsAction extends MappedRAIDActions implements IFxTableSelectionListener {

    public MetaLunComponentsDialogButtonsAction(Node cfgNode) throws Exception {
        super(cfgNode);
    }

    /**
     * The add-components key gets mask 3 and every other key gets mask 2, whatever the sources
     * hold.
     */
    public int getDisplayEffectMask(IFxActionSource[] sources) {
        if (0 == getKey().compareTo("METALUNCOMPONENTS_DIALOG_ADDCOMPONENTS"))
            return 3;
        else
            return 2;
    }

    public void performAction(IFxActionSource[] sources) {
        String key = getKey();
        INaviObject[] naviObjs = getNaviObjects(sources);
        // Runs only when the sources resolve to objects; the delegate receives the original
        // sources, not naviObjs.
        if ((0 == key.compareTo("METALUNCOMPONENTS_DIALOG_ADDLUNS")) && (naviObjs != null)) {
            MappedRAIDActions naviAction = new MappedRAIDActions();
            naviAction.setKey("MAPPED_RAID_ALUCOMP_ADD_LUN_MENU_ITEM_ID");
            naviAction.performAction(sources);
        } else if (0 == key.compareTo("METALUNCOMPONENTS_DIALOG_ADDCOMPONENTS")) {

        }

    }

    public void tableSelectionChanged(FxTableRow[] selectedRows, Component triggerAction) {
        if (getKey().compareTo("METALUNCOMPONENTS_DIALOG_ADDCOMPONENTS") == 0) {
            triggerAction.setEnabled(true);
        }

        else if (selectedRows.length != 0) {

            if (selectedRows.length > 1)
                triggerAction.setEnabled(false);

            else {
                // The row's data object is cast to ExtendedCLARiiONTreeNode. The class test uses
                // its instance name, so subclasses of NaviALU_ALUComponent also enable the button.
                ExtendedCLARiiONTreeNode node = (ExtendedCLARiiONTreeNode) selectedRows[0].getDataObject();
                INaviInstanceName instName = node.getInstanceName();

                if (instName.classIsA("NaviALU_ALUComponent")) {
                    triggerAction.setEnabled(true);

                } else {
                    triggerAction.setEnabled(false);
                }
            }
        }
    }

    public FxTableControl getTableControl() {
        return null;
    }

    public void setTableControl(FxTableControl tblControl) {
    }
}
