package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.guitoolkit.component.FxLink;

import org.w3c.dom.Node;

public class HotSparePolicyColumnInfo extends HotSparePolicyReadOnlyColumnInfo {

    public HotSparePolicyColumnInfo(Node hotSparePolicyColNode) throws Exception {
        super(hotSparePolicyColNode);
    }

    /**
     * Get the cell type class of FxLink.
     * 
     * @return the cell type class
     */
    public Class<?> getCellTypeClass() {
        // Builds this column's cells as FxLink instead of the parent's cell type.
        return FxLink.class;
    }
    
}
