package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.guitoolkit.component.FxLabel;

import org.w3c.dom.Node;

/**
 * A read only table column info used to display the hot spare policy for keep 
 * unused disk.
 */
public class HotSparePolicyKeepUnusedReadOnlyColumnInfo extends HotSparePolicyKeepUnusedColumnInfo
{
    public HotSparePolicyKeepUnusedReadOnlyColumnInfo(Node oDataTableColInfo) throws Exception
    {
        super(oDataTableColInfo);
    }
    
    /**
     * Get the component (class) to display.
     * @return <code>FxLabel</code>
     */
    @Override
    public Class<?> getCellTypeClass() {
        // Only the cell type differs from the parent. The cell value is still the whole
        // HotSparePolicy wrapper.
        return FxLabel.class;
    }
}
