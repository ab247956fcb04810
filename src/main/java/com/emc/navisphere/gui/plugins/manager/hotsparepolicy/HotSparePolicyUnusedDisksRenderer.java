/*
 * Renders the unused-disks cell right-aligned. It reads the HotSparePolicy from column 4 of the
 * table's model instead of using the value passed in, and shows that policy's modified unused disk
 * number. When the modification causes a violation, it also adds a warning icon and a tooltip.
 */
package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.renderers.FxLabelCellRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class HotSparePolicyUnusedDisksRenderer extends FxLabelCellRenderer {

    /**
     * Set once at construction: true picks the per-policy violation tooltip, and false picks the
     * not-enough-disks tooltip.
     */
    private boolean _isDiskSelection;
    
    public HotSparePolicyUnusedDisksRenderer(boolean isDiskSelection){
        super(SwingConstants.RIGHT);
        _isDiskSelection = isDiskSelection;
    }
    
    /* (non-Javadoc)
     * @see com.emc.guitoolkit.table.renderers.FxLabelCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int col) {
        JLabel cell = (JLabel) super.getTableCellRendererComponent(table,
                value, isSelected, hasFocus, row, col);
        // If column 4 holds null for this row, the error is logged and the label from the base
        // renderer is returned unchanged.
        HotSparePolicy hsp = (HotSparePolicy)table.getModel().getValueAt(row, 4);
        if(hsp == null){
        	FxCoreLogManager.getCoreLogger("HotSparePolicyUnusedDisksRenderer")
        	        .log(FxCoreLevel.ERROR, "HotSparePolicyUnusedDisksRenderer class - getTableCellRendererComponent: value is null");
        	return cell;
        }
        
        // This replaces whatever text the base renderer set from the passed value.
        cell.setText(String.valueOf(hsp.getModifiedUnusedDiskNumber()));
        
        if (hsp.hasViolationCausedByModification()) {
            cell.setIcon(HotSparePolicyUtil.BUNDLE.getIconFromKey("WARNING_ICON"));
            String toolTip = _isDiskSelection? "HOTSPARE_POLICY_VIOLATION_WARNING_PER_POLICY_TOOLTIP":"HOTSPARE_POLICY_NOT_ENOUGH_DISK_TOOLTIP";
            cell.setToolTipText(HotSparePolicyUtil.BUNDLE
                    .getString(toolTip));
        }
        
        return cell;
    }

}
