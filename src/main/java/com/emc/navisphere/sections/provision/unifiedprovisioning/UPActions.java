/*
 * Defines a table action built from an XML node that is hidden for any selection and does nothing
 * when performed. It reports no table control, and its selection and table-control callbacks
 * ignore their arguments.
 */
package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.gui.common.base.JNfxAction;

import java.awt.Component;

import org.w3c.dom.Node;

public class UPActions extends JNfxAction implements IFxTableSelectionListener {

    public UPActions(Node xmlNode) throws Exception {
        super(xmlNode);
    }

    @Override
    public int getDisplayEffectMask(IFxActionSource[] sources) {
        // Returns DISPOP_HIDE without looking at the sources, so every selection hides the action.
        return DISPOP_HIDE;
    }

    public void performAction(IFxActionSource[] source) {
    }

    public FxTableControl getTableControl() {
        return null;
    }

    public void setTableControl(FxTableControl base) {
    }

    public void tableSelectionChanged(FxTableRow[] selectedRows, Component soruce) {
    }

}
