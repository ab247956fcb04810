/*
 * Prepares a master or details table for a reset before running the inherited reset action. The
 * source view block pane is searched for a tabbed details panel; when one exists, the table
 * control on its selected tab is used. Otherwise the pane's own table control is used, and the
 * master object's instance name is read from its table. The XML table model is then told to load
 * rows on init, and given that instance name when one was found, before the superclass performs
 * the reset.
 */
package com.emc.navisphere.common.naviToolsButton;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.viewblock.FxResetHandler;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.common.table.NaviDefaultTable;
import com.emc.navisphere.common.table.NaviMasterDetailsTabbedPanel;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;
import com.emc.navisphere.common.table.TableUtilities;

import java.awt.Component;
import java.awt.Container;

public class NaviMasterDetailsViewResetButtonHandler extends FxResetHandler
{
    /**
     * This method is called by the Action Framework to perform the reset action.
     */

    public void performAction(IFxActionSource[] sources)
    {
        INaviInstanceName masterInstanceName = null;
        FxTableControl masterTableControl = null;
        IFxActionSource actionSource = getActionSource(sources);

        // Any other source type skips the preparation and goes straight to the inherited reset.
        if (actionSource != null && actionSource instanceof FxViewBlockPane)
        {
            FxViewBlockPane vbPane = (FxViewBlockPane)actionSource;
            NaviMasterDetailsTabbedPanel commonDetailsPanel = getDetailsTabbedPanel(vbPane);

            if (commonDetailsPanel != null)
            {
                // Only a selected tab that is itself a table control is prepared; any other tab
                // leaves masterTableControl null and skips model changes.
                Component comp = commonDetailsPanel.getSelectedComponent();
                if (comp instanceof FxTableControl)
                {
                    masterTableControl = (FxTableControl)comp;
                }
            }
            else
            {
                // Without a details panel the pane is treated as a master table, whose
                // NaviDefaultTable supplies the instance name of the master object.
                masterTableControl = TableUtilities.getTableControl(vbPane);
                FxDefaultTable masterTable = masterTableControl.getTable();
                if( masterTable instanceof NaviDefaultTable )
                {
                    masterInstanceName = ((NaviDefaultTable)masterTable).getMasterObjInstanceName();
                }
            }
            
            if( masterTableControl != null )
            {
                FxDefaultTableModel tableModel = masterTableControl.getTable().getBaseModel();
                if (tableModel != null && tableModel instanceof NaviObjectXMLTableModel)
                {
                    NaviObjectXMLTableModel naViModel = (NaviObjectXMLTableModel)tableModel;
                    // Flagged before super.performAction() runs, so the model is set to reload its
                    // rows when the reset reinitializes it.
                    naViModel.setLoadRowsOnInit(true);
                    if (masterInstanceName != null )
                    {
                        // Only the master-table branch sets masterInstanceName, so a details tab
                        // keeps whatever object its model already has.
                        naViModel.setNaviObject(masterInstanceName);
                    }
                }
            }
        }
        
        super.performAction(sources);

    } // performAction()

    /**
     * Gets the parent details tabbed panel. Traverse the components hierarchy
     * looking for the parent panel.
     */

    protected NaviMasterDetailsTabbedPanel getDetailsTabbedPanel(Container cntr)
    {     
        NaviMasterDetailsTabbedPanel tabbedPnl = null;

        if (cntr != null)
        {
            Component comp[] = cntr.getComponents();
            if (comp != null)
            {
                // Depth-first search in component order: a direct child panel is returned at once;
                // otherwise each child container is searched in turn and the first match ends the
                // loop. For example, a pane holding a panel that holds the tabbed panel finds it
                // one level down.
                for (int nIndexL = 0; nIndexL < comp.length; nIndexL++)
                {
                    if (comp[nIndexL] instanceof NaviMasterDetailsTabbedPanel)
                    {
                        return (NaviMasterDetailsTabbedPanel)comp[nIndexL];
                    }
                    else if (comp[nIndexL] instanceof Container)
                    {
                        tabbedPnl = getDetailsTabbedPanel((Container)comp[nIndexL]);
                        if (tabbedPnl != null)
                            break;
                    }
                }
            }
        }

        // Null when no tabbed details panel exists anywhere below the container.
        return tabbedPnl;
    } // getDetailsTabbedPanel()

} // class NaviMasterDetailsViewResetButtonHandler
