/*
 * Action behind the create-storage-pool button that reuses the storage pool feature actions and
 * registers as a table selection listener without reacting to selections. Its display mask depends
 * only on the inherited rule check.
 */
package com.emc.navisphere.sections.provision.storagepools;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.gui.plugins.manager.provisioning.StoragePoolFeatureActions;

import java.awt.Component;

import org.w3c.dom.Node;

public class CreateStoragePoolButtonActions extends StoragePoolFeatureActions
    implements IFxTableSelectionListener
{
    public CreateStoragePoolButtonActions(Node childNode) throws Exception {
        super(childNode);
    }

    @Override
    public int getDisplayEffectMask(IFxActionSource[] sources)
    {
        // The mask is 0 when the inherited rules fail and 3 otherwise, whatever the sources are.
        if (!validateRules())
            return 0;

        return 3;
    }

    @Override
    public FxTableControl getTableControl()
    {
        // No table control is kept here, and setTableControl discards its argument, so this always
        // returns null.
        return null;
    }

    @Override
    public void setTableControl(FxTableControl tableControl)
    {
    }

    @Override
    public void tableSelectionChanged(FxTableRow[] rows, Component component)
    {
    }

}
