/*
 * Reuses the menu-link column's handler lookup and display data, changing only the cell type to a
 * split menu button.
 */
package com.emc.navisphere.common.table.column;

import com.emc.guitoolkit.table.component.FxSplitMenuTableButton;

import org.w3c.dom.Node;

public class SplitMenuTableButtonColumnInfo extends MenuLinkTableButtonColumnInfo
{
    public SplitMenuTableButtonColumnInfo(Node node) throws Exception
    {
        super(node);
    }

    public Class getCellTypeClass()
    {
        return FxSplitMenuTableButton.class;
    }

}
