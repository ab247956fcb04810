/*
 * Shows and edits a table cell made of a label, a combo of disk denominators and a label with the
 * number of reserved disks. Rendering and editing share one panel and its three child components.
 * getTableCellEditorComponent runs the renderer path to fill them and then keeps the cell's
 * HotSparePolicy in _hotSparePolicy. Picking a combo item calls stopCellEditing, which writes the
 * chosen denominator into that kept policy when it is custom, refreshes the reserved-disk label
 * and ends the edit. getCellEditorValue then hands that same policy object back to the table.
 */
package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.logging.LoggerFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A cell editor and renderer used to display the hot spare policy for keep 
 * unused disks.
 */
public class HotSparePolicyKeepUnusedRendererEditor
        extends AbstractCellEditor
        implements TableCellRenderer, TableCellEditor
{
    /**
     * One panel serves every row, for both painting and editing, so each render call overwrites
     * what the previous row left in its child components.
     */
    private FxPanel _panel;    
    private FxLabel _perLabel;
    private FxComboBox _ratioComboBox;
    private FxLabel _disksLabel;
       
    //work in cell edit mode
    private HotSparePolicy _hotSparePolicy;

    /**
     * The three components are built once here; the disks label starts at a count of 0 until a
     * policy is rendered.
     */
    public HotSparePolicyKeepUnusedRendererEditor()
    {
        super();
    
        _panel = new FxPanel();
        
        _perLabel = new FxLabel(
                HotSparePolicyUtil.BUNDLE
                        .getString("HOTSPARE_POLICY_KEEP_UNUSED_DISK_DENOMINATOR"),
                FxLabel.RIGHT);
        
        _ratioComboBox = new FxComboBox();
        //set selected toggle when combo's selection changed
        _ratioComboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent itemEvent)
            {
                // Changing the selection fires a DESELECTED event for the old item and a SELECTED
                // event for the new one, so filtering on SELECTED ends the edit once per change
                // instead of twice.
                if (ItemEvent.SELECTED == itemEvent.getStateChange())
                {
                    stopCellEditing();
                }
            }
        });
       
        _disksLabel = new FxLabel(
                HotSparePolicyUtil.BUNDLE
                        .getFormattedString(
                                "HOTSPARE_POLICY_KEEP_UNUSED_DISK",
                                Integer.valueOf(0)));

        // One row of three equal-width cells with a 2-pixel horizontal gap, filled in the order
        // the components are added below.
        GridLayout panelLayout = new GridLayout(1, 3, 2, 0);
        _panel.setLayout(panelLayout);
        
        _panel.add(_perLabel);
        _panel.add(_ratioComboBox);
        _panel.add(_disksLabel);
    }

    public Component getComponent()
    {
        return _panel;
    }

    /**
     * @return Component - a panel that has a label, a combo and another label
     *         The first label describes the intent - keep one unused disk for
     *         each sequence of total number of disks. Total number of disks is
     *         represented by the combo. The last label shows the calculated
     *         unused disks based on current next denominator.
     */
    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column)
    {   
        // A null value is only logged; it then fails the instanceof test below, so the components
        // keep the previous row's content and only their colors are updated.
        if(null == value)
        {
            LoggerFactory.getCoreLogger(this).log(FxCoreLevel.ERROR,
                    "HotSparePolicyKeepUnusedRendererEditor class - getTableCellRendererComponent: value is null");
        }
        
        if(value instanceof HotSparePolicy)
        {
            renderKeepUnusedDisks((HotSparePolicy) value);       
        }
        configureComponent(table, value, isSelected, hasFocus, row, column);
        
        return _panel;
    }

    /**
     * @param hotSparePolicy - the current HotSparePolicy used to describe its
     * keep unused disk policy.
     */
    protected void renderKeepUnusedDisks(HotSparePolicy hotSparePolicy)
    {
        // Returning here leaves the combo model and both labels as the previous row set them.
        if(null == hotSparePolicy)
        {
            return;
        }
        
        String strSelectedItem = null;
        int nNumReservedDisks = 0;
        DefaultComboBoxModel hotSparePolicyKeepUnusedComboModel = null;
        // With no policy the combo gets a single empty item, both the label and the combo are
        // disabled, and the reserved count stays 0.
        if (hotSparePolicy.isNoHotSparePolicy())
        {
            hotSparePolicyKeepUnusedComboModel = new DefaultComboBoxModel(
                    new String[] {""} );
            
            strSelectedItem = "";
   
            _perLabel.setEnabled(false);
            _ratioComboBox.setEnabled(false);
        }
        else
        {
            // Both remaining branches show the policy's own reserved-disk count in the last label.
            nNumReservedDisks = hotSparePolicy.getReservedDiskNumber();
            // A recommended policy shows only its recommended denominator, in a disabled combo: a
            // recommended value of 30 gives the model {"30"} with "30" selected.
            if (hotSparePolicy.isRecommendedHotSparePolicy())
            {
                long next = hotSparePolicy.getRecommendedDiskDenominator();
                hotSparePolicyKeepUnusedComboModel = new DefaultComboBoxModel(
                        new String[] {String.valueOf(next)} );

                strSelectedItem = String.valueOf(next);
                
                _perLabel.setEnabled(true);
                _ratioComboBox.setEnabled(false);
            }
            else
            {
                //denominators 2..60, plus the recommended and the current custom value
                Set<String> denominators = new LinkedHashSet<String>(); 
                // Adds "2" through "60", which is 59 entries. The LinkedHashSet keeps this order
                // and drops repeats: with recommended 30 and custom 45 nothing new is added, while
                // recommended 100 and custom 100 append a single "100" after "60".
                for(int start = 2; start <= 60; ++start)
                {   
                    denominators.add(String.valueOf(start));
                }
             
                long recommended = hotSparePolicy.getRecommendedDiskDenominator();

                denominators.add(String.valueOf(recommended));
                
                long custom = hotSparePolicy.getCustomDiskDenominator();
                strSelectedItem = String.valueOf(custom);
                
                denominators.add(strSelectedItem);
                
                hotSparePolicyKeepUnusedComboModel = new DefaultComboBoxModel(
                        denominators.toArray( new String[denominators.size()]));

                _perLabel.setEnabled(true);
                _ratioComboBox.setEnabled(true);
            }
        }

        // The model is replaced before the selection is set, and every branch puts strSelectedItem
        // into its model, so the selected string is always one of the entries.
        _ratioComboBox.setModel(hotSparePolicyKeepUnusedComboModel);
        _ratioComboBox.setSelectedItem(strSelectedItem);
     
       // Unlike the combo, this label is rewritten in every branch, including the no-policy one,
       // where it shows 0.
       _disksLabel.setText(HotSparePolicyUtil.BUNDLE
                .getFormattedString(
                        "HOTSPARE_POLICY_KEEP_UNUSED_DISK",
                        Integer.valueOf(nNumReservedDisks)));   
    }

    /**
     * Configures component based on selectd and focus states.
     * @param table the <code>JTable</code> to get color info from
     * @param isSelected true iff cell is selected
     * @param isFocused true iff cell has focus
     */
    protected void configureComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean isFocused,
            int row,
            int column)
    {
        // Opaque so that the background colors set below are actually painted across the whole
        // cell.
        _panel.setOpaque(true);

        // Only the panel and the two labels are recolored; the combo keeps its own colors whether
        // or not the cell is selected or focused.
        if (isSelected || isFocused)
        {
            setForeground(_panel, table.getSelectionForeground());
            setForeground(_perLabel, table.getSelectionForeground());
            setForeground(_disksLabel, table.getSelectionForeground());

            setBackground(_panel, table.getSelectionBackground());
            setBackground(_perLabel, table.getSelectionBackground());
            setBackground(_disksLabel, table.getSelectionBackground());
        }
        else
        {
            setForeground(_panel, table.getForeground());
            setForeground(_perLabel, table.getForeground());
            setForeground(_disksLabel, table.getForeground());

            setBackground(_panel, table.getBackground());
            setBackground(_perLabel, table.getBackground());
            setBackground(_disksLabel, table.getBackground());
        }
    }

    private void setForeground(JComponent component, Color color)
    {
        component.setForeground(color);
    }

    private void setBackground(JComponent component, Color color)
    {
        component.setBackground(color);
    }

    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column)
    {
        //in edit mode, it always has focus from mouse interaction, treat as such
        _hotSparePolicy = null;

        // Renders with focus while _hotSparePolicy is still null, so any selection events fired
        // while the combo is refilled reach stopCellEditing with no policy and write nothing.
        getTableCellRendererComponent(table, value, isSelected, true, row, column);

        // Only a HotSparePolicy value is kept; for any other value the edit runs with no policy
        // and stopCellEditing changes nothing.
        if(value instanceof HotSparePolicy)
        {
            _hotSparePolicy = (HotSparePolicy) value;
        }
        configureComponent(table, value, isSelected, true, row, column);

        return _panel;
    }

    /**
     * Returns the same policy object that was passed into the editor, changed in place, or null if
     * the value was not a policy.
     */
    public Object getCellEditorValue()
    {
        return _hotSparePolicy;
    }

    @Override
    public boolean stopCellEditing()
    {
        if (null != _hotSparePolicy)
        {
            // Only a custom policy takes the combo's value; choosing "12" calls
            // setCustomDiskDenominator(12). The entries are decimal strings built with
            // String.valueOf, so Integer.parseInt reads them back as numbers.
            if (_hotSparePolicy.isCustomHotSparePolicy())
            {
                String strSelectedItem = (String) _ratioComboBox.getSelectedItem();
                _hotSparePolicy.setCustomDiskDenominator(Integer.parseInt(strSelectedItem));
            }
            // The label is re-read from the policy after the new denominator is set, so it shows
            // the count for the chosen value.
            _disksLabel.setText(HotSparePolicyUtil.BUNDLE
                    .getFormattedString(
                            "HOTSPARE_POLICY_KEEP_UNUSED_DISK",
                            Integer.valueOf(_hotSparePolicy.getReservedDiskNumber())));
        }
        // The base class ends the edit and notifies the table's editor listeners.
        return super.stopCellEditing();
    }
}
