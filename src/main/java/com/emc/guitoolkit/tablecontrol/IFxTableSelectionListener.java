package com.emc.guitoolkit.tablecontrol;

import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.table.FxTableRow;

import java.awt.Component;

/**
 * Extends the action handler contract, so every implementation is also an action handler and gets
 * selection changes for the control passed to setTableControl.
 */
public interface IFxTableSelectionListener extends IFxActionHandler
{
    /**
     * Method to be used by the implementing class to handle a table selection change.
     *
     * @param selectedRows Contains the selected row objects.
     * @param actionSource Contains the action source that the selection originated from
     */
    public void tableSelectionChanged(FxTableRow[] selectedRows, Component actionSource);

    /**
     * A method to bring a table control into Table Selection Listener.  It sets the table control for later use.
     *
     * @param tableControl The table the listener is looking at for selections
     */
    public void setTableControl(FxTableControl tableControl);

    /**
     * Method returns the table control being listened to.
     *
     * @return table control
     */
    public FxTableControl getTableControl();
}
