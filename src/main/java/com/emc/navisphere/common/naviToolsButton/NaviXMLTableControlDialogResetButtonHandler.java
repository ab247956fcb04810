package com.emc.navisphere.common.naviToolsButton;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.viewblock.FxResetHandler;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;
import com.emc.navisphere.common.table.TableUtilities;

/**
* This is a generic handler class which handles the reset operation for 
* an XML table control. 
*/

public class NaviXMLTableControlDialogResetButtonHandler extends FxResetHandler
{
    /**
     * This method is called by the Action Framework to perform the reset action.
     */

    public void performAction(IFxActionSource[] sources)
    {
        // Only a view block pane whose table has a NaviObjectXMLTableModel is changed. Every other
        // source goes straight to the default reset.
        IFxActionSource actionSource = getActionSource(sources);
        if (actionSource != null)
        {
            if (actionSource instanceof FxViewBlockPane)
            {
                FxViewBlockPane vbPane = (FxViewBlockPane)actionSource;
                FxTableControl tableControl = TableUtilities.getTableControl(vbPane);
                if (tableControl != null)
                {
                    FxDefaultTableModel tableModel = tableControl.getTable().getBaseModel();
                    if (tableModel != null && tableModel instanceof NaviObjectXMLTableModel)
                    {
                        NaviObjectXMLTableModel naViModel = (NaviObjectXMLTableModel)tableModel;
                        // Set before super.performAction runs the default reset.
                        naViModel.setLoadRowsOnInit(true);
                    }
                }
            }
        }

        super.performAction(sources);

    } // performAction()


} // class NaviXMLTableControlDialogResetButtonHandler
