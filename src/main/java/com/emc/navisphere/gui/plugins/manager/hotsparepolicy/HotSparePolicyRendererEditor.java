/*
 * Shows and edits a table cell as a combo of every HotSparePolicyType value inside a panel that is
 * reused for all rows. Rendering and editing both read the policy from model column 4 of the row,
 * the index HotSparePolicyTableModel names KEEP_UNUSED_DISKS_COLUMN, rather than from the cell
 * value, and they select the combo index that the policy's type gives. Choosing an item calls
 * stopCellEditing, which passes the selected type to the policy kept when the edit started and
 * then ends the edit. getCellEditorValue returns the selected type, not the policy.
 */
package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxPanel;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A cell editor and renderer used to display the hot spare policy for 
 * provisioned disks. 
 */
public class HotSparePolicyRendererEditor extends AbstractCellEditor 
        implements TableCellRenderer, TableCellEditor
{
    private FxPanel _panel;
    private FxComboBox _comboBox;

    // work in cell edit mode
    private HotSparePolicy _hotSparePolicy = null;

    public HotSparePolicyRendererEditor()
    {
        super();
        
        _panel = new FxPanel();
        // The wrapper panel itself never takes focus.
        _panel.setFocusable(false);

        // The items are the enum constants in declaration order, so setCombobBox selects the right
        // item only while each type's getIndex equals its position in values().
        _comboBox = new FxComboBox(HotSparePolicyType.values());
        // set selected toggle when combo's selection changed
        _comboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent itemEvent)
            {
                // Only the SELECTED half of a selection change ends the edit, so each change stops
                // editing once.
                if (ItemEvent.SELECTED == itemEvent.getStateChange())
                {
                    stopCellEditing();
                }
            }
        });

        _panel.add(_comboBox);
    }

    public Component getComponent()
    {
        return _panel;
    }

    /**
     * @return Component - a panel holding a combo box of the hot spare policy types.
     */
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
        // The cell value is not used for the selection; the policy is read from the table model
        // instead.
        setCombobBox(table, row);
        configureComponent(table, value, isSelected, hasFocus, row, column);
        return _panel;
    }

    /**
     * set the combo box select item accroding to the policy value of this row
     * @param table
     * @param row
     */
    private void setCombobBox(JTable table, int row) 
    {
        // A null policy leaves the combo showing the previous row's selection.
        HotSparePolicy valueAt = (HotSparePolicy)table.getModel().getValueAt(row, 4);
        if (valueAt != null) {
            _comboBox.setSelectedIndex(valueAt.getHotSparePolicyType().getIndex());
        }
    }

    protected void configureComponent(JTable table,
                                      Object value,
                                      boolean isSelected,
                                      boolean hasFocus,
                                      int row,
                                      int column)
    {
         // The row grows to fit the panel but never shrinks below the table's row height: a panel
         // 24 pixels high in a table with 16-pixel rows makes this row 24 high.
         table.setRowHeight(row, Math.max(_panel.getPreferredSize().height, table.getRowHeight()));
         _panel.setOpaque(true);

        if (isSelected || hasFocus)
        {
            _panel.setForeground(table.getSelectionForeground());
            _panel.setBackground(table.getSelectionBackground());
            
        }
        else
        {
            _panel.setForeground(table.getForeground());
            _panel.setBackground(table.getBackground());
        }
    }

    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,      
                                                 boolean isSelected,
                                                 int row,
                                                 int column)
    {
        // Cleared before rendering so that selection events fired while the combo is reset do not
        // reach the previous row's policy.
        _hotSparePolicy = null;

        getTableCellRendererComponent(table, value, isSelected, true, row, column);
        
        //get the Policy linked to the comb box
        _hotSparePolicy = (HotSparePolicy)table.getModel().getValueAt(row, 4);
        return _panel;
    }

    public Object getCellEditorValue()
    {
        // The selected HotSparePolicyType, which stopCellEditing also hands to the policy.
        return _comboBox.getSelectedItem();
    }

    public boolean stopCellEditing()
    {
        //apply the selected policy type to the edited policy
        if (null != _hotSparePolicy)
        {
            // The chosen type is passed through the setCustomDiskDenominator overload that takes a
            // HotSparePolicyType.
            _hotSparePolicy.setCustomDiskDenominator((HotSparePolicyType) getCellEditorValue());
        }
        return super.stopCellEditing();
    }

}
