package com.emc.navisphere.sections.provision.disks;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.gui.plugins.manager.misc.DiskActions;

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * The class is activated when the Disk properties button in the management
 * panel is selected.
 *
 *
 * @see com.emc.navisphere.gui.plugins.manager.misc.DiskActions
 */
public class DiskPropertiesButtonAction extends DiskActions
        implements IFxTableSelectionListener
{
    /**
     * Create properties button action object.
     *
     * @param xmlNode XML configuration object for this.
     * @throws Exception
     */
    public DiskPropertiesButtonAction(Node xmlNode) throws Exception
    {
        super(xmlNode);
    }


    /**
     * Retrieves he effect to be displayed with this action.
     *
     * @param sources actions added to a button or a menu.
     * @return Type of action.
     */
    public int getDisplayEffectMask(IFxActionSource[] sources)
    {
        return 2;
    }


    /**
     * Disables button if mulitple rows are selected.
     *
     * @param selectedRows Rows selected. May be multiple.
     * @param source Component the rows are selected from.
     */
    public void tableSelectionChanged(FxTableRow[] selectedRows, Component source)
    {
        // The action is enabled only for exactly one selected row. Zero or several rows disable
        // it. The isEnabled checks skip redundant setEnabled calls.
        if(selectedRows.length > 1) //enable only for single selection
        {
            if(source.isEnabled())
                source.setEnabled(false);
        }
        else if(selectedRows.length == 1)
        {
            if(!source.isEnabled())
                source.setEnabled(true);
        }
        else
        {
            if(source.isEnabled())
                source.setEnabled(false);
        }
    }


    /**
     * Get table control.
     *
     * @return Table control for rows selected.
     */
    public FxTableControl getTableControl()
    {
        // No table control is kept, because setTableControl ignores its argument, so this always
        // returns null.
        return null;
    }


    /**
     * Set table control.
     *
     * @param tableControl Table control to set.
     */
    public void setTableControl(FxTableControl tableControl)
    {
    }
}
