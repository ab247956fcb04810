// Stand-in for com.jidesoft.grid.TableRowFilter (commercial JIDE Grids, not served): a filter checked once per row.
package com.jidesoft.grid;

/**
 * Added under IFilterableTableModel.ROW_FILTER, it is handed the Row object instead of a cell value.
 */
public interface TableRowFilter<T> extends TableFilter<T>
{
}
