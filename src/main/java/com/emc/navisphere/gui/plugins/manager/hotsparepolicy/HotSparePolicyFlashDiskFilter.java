/*
 * Table filter that hides hot spare policy rows, keeping only the flash drive lines.
 */
package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;

import org.w3c.dom.Node;

public class HotSparePolicyFlashDiskFilter extends FxTableFilter {

    public HotSparePolicyFlashDiskFilter(Node node)
            throws Exception {
        super(node);
    }

    /**
     * Returns true only when all three conditions hold; values in other columns or of other types
     * always pass, so the filter acts only when bound to column 4.
     */
    public boolean isValueFiltered(Object obj)
    {
        // Column 4 holds the HotSparePolicy; non-flash drives are filtered out
        if ((getColumnIndex() == 4) 
                && (obj instanceof HotSparePolicy) 
                && (!DiskUtils.isFlashDrive(((HotSparePolicy) obj).getDiskTypeLong()))) {
                return true;
        }
        return false;
    }
    
}
