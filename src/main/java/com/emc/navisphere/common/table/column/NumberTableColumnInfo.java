/*
 * Marks a column as numeric by reporting Number as its cell type; display data comes from the base
 * class.
 */
package com.emc.navisphere.common.table.column;

import org.w3c.dom.Node;

public class NumberTableColumnInfo extends TableColumnInfo
{
    public NumberTableColumnInfo (Node nodeColumnInfo)  throws Exception
    {
        super(nodeColumnInfo);
    }

    public Class getCellTypeClass()
    {
        return Number.class;
    }
}
