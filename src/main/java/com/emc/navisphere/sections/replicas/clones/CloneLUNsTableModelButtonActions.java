/*
 * Sets the enabled state of a clone LUNs table button from the rows selected in the table, using
 * the action key inherited from CloneViewActions. It keeps no table control: getTableControl
 * returns null and setTableControl ignores its argument.
 */
package com.emc.navisphere.sections.replicas.clones;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewActions;

import java.awt.Component;

import org.w3c.dom.Node;

public class CloneLUNsTableModelButtonActions extends CloneViewActions  implements IFxTableSelectionListener {
    /**
     * Constructor
     * @param rootNode the DOM node for the button interaction.
     */
    public CloneLUNsTableModelButtonActions(Node rootNode) throws Exception{
        super(rootNode);
    }
    
    /**
     * Action key of the fracture action, the one action left enabled when several rows are
     * selected.
     */
    public static final String FRACTURE = "303";

    public int getDisplayEffectMask(IFxActionSource[] actionSources){
        return 2;
    }

    // a single selected row enables the button; with several rows only the fracture action is enabled
    public void tableSelectionChanged(FxTableRow[] selectedRows, Component button )
    {
        // A null key always disables the button. With a key but an empty selection the button
        // keeps its current state. setEnabled is called only when the state actually changes.
        String key = getKey(); 
        if(key != null){
            if (selectedRows.length > 0) {
                if (selectedRows.length > 1) {
                    if (key.compareTo(FRACTURE) == 0) {
                            if (button.isEnabled() == false) 
                                button.setEnabled(true);
                    }
                    else {
                        if (button.isEnabled() == true) {
                            button.setEnabled(false);
                        }
                    }

                }
                else if (button.isEnabled() == false) {
                    button.setEnabled(true);
                }
            }
        }
        else {
            if (button.isEnabled() == true) {
                button.setEnabled(false);
            }
        }
    }

    /**
     * No table control is attached to these actions.
     * @return always null.
     */
    public FxTableControl getTableControl(){
	return null;
    }
    public void setTableControl( FxTableControl tableControl ){
	return;
    }
}
