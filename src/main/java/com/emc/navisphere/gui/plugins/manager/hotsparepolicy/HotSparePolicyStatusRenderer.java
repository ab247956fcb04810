/*
 * Renders the status cell as an icon without text: a warning icon with an explanatory tooltip when
 * the row's saved policy has a violation, otherwise a checkbox icon with an empty tooltip. The
 * policy is read from model column 4 of the row, not from the cell value.
 */
package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.renderers.FxLabelCellRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * A cell renderer showing a status icon and tooltip for the hot spare policy
 * of a table row.
 */
public class HotSparePolicyStatusRenderer extends FxLabelCellRenderer
{
    public HotSparePolicyStatusRenderer()
    {
        super(0);
    }

    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column)
    {
        JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
           
        // The text the base renderer set from the value is cleared, so only the icon shows.
        label.setText("");

        HotSparePolicy hsp = (HotSparePolicy) table.getModel().getValueAt(row, 4);
        
        if (null == hsp)
        {
            FxCoreLogManager.getCoreLogger("HotSparePolicyUnusedDisksRenderer").log(FxCoreLevel.ERROR,
                    "HotSparePolicyUnusedDisksRenderer class - getTableCellRendererComponent: value is null");
            // With no policy the icon and tooltip are not set, so the label keeps whatever the
            // shared renderer set for an earlier row.
            return label;
        }
        
        if (hsp.hasViolationInSavedPolicy())
        {
            label.setIcon(HotSparePolicyUtil.BUNDLE.getIconFromKey("WARNING_ICON"));
            label.setToolTipText(HotSparePolicyUtil.BUNDLE
                    .getString("HOTSPARE_POLICY_NOT_ENOUGH_DISK_TOOLTIP"));
        }
        else
        {
            label.setIcon(HotSparePolicyUtil.BUNDLE.getIconFromKey("CHECKBOX_ICON"));
            // An empty tooltip lets HotSparePolicyTable.getCellToolTip fall back to its default
            // tooltip lookup.
            label.setToolTipText("");
        }
        
        return label;
    }
}
