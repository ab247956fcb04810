/*
 * A button panel that, once attached to a table control, gives every create-snapshot button the
 * instance name the table is built around. initialize runs the superclass setup first so the
 * component list exists. It then passes the base model's instance name to each
 * SnapshotCreateButton as the single action source, but only when the base model is a
 * NaviObjectXMLTableModel. The button itself decides whether to accept it.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.FxTableControlButtonPanel;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;

import java.util.List;

import org.w3c.dom.Node;

public class VNXSnapshotTableButtonPanel extends FxTableControlButtonPanel
{
    private FxTableControl _tableControl = null;
   
    public VNXSnapshotTableButtonPanel(Node xmlClause) throws Exception
    {
        super(xmlClause);
        
    }
    @Override
    public void initialize(FxTableControl tableControl)
    {
        super.initialize(tableControl);
        _tableControl = tableControl;
        // Component types other than SnapshotCreateButton in this list are left untouched.
        List<IFxOrderable> buttons = super.getComponentList();
        
        for (IFxOrderable button : buttons)
        {
            if (button instanceof SnapshotCreateButton)
            {
                NaviObjectXMLTableModel tableModel = null;
                FxDefaultTableModel model = tableControl.getTable().getBaseModel();
                
                if ((model != null) && (model instanceof NaviObjectXMLTableModel))
                {
                    tableModel = (NaviObjectXMLTableModel)model;
                    ((SnapshotCreateButton)button).setSourceObjects(new IFxActionSource[] {(IFxActionSource)tableModel.getNaviInstanceName()});
                }
            }
        }
     }
}
