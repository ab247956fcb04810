/*
 * Adds sorting by reading and writing rows through a permutation array that GenericTableSorter
 * rearranges, so the stored entries keep their insertion order.
 */
package com.emc.navisphere.gui.plugins.utilities.tables;

public class SortableGenericTableModel extends GenericTableModel {
    int indexes[];
    GenericTableSorter sorter;
    int _lastSortedColumn = -1;
    boolean _lastSortWasAscent = true;

    public Object getValueAt( int row, int column) {
        int rowIndex = row;
        // The mapping applies only while the array length matches the row count. After rows are
        // added or removed it is ignored until getIndexes rebuilds it as an identity order, so the
        // earlier sort is lost.
        if ( indexes != null && indexes.length == getRowCount()) {
            rowIndex = indexes[row];
        }
        return super.getValueAt( rowIndex, column);
    }

    public void setValueAt( Object value, int row, int column) {
        int rowIndex = row;
        if ( indexes != null && indexes.length == getRowCount()) {
            rowIndex = indexes[row];
        }
        super.setValueAt( value, rowIndex, column);
    }

    public void sortByColumn( int column, boolean ascending) {
        if ( sorter == null) {
            sorter = new GenericTableSorter( this);
        }
        // Both the sorter's comparisons and its swaps go through this model's indexes.
        sorter.sort( column, ascending);
        _lastSortedColumn = column;
        _lastSortWasAscent = ascending;
        // Every row may have moved, so a full data-changed event is fired.
        fireTableDataChanged();
    }

    /**
     * Returns the live array itself, shared with the sorter, not a copy.
     */
    public int[] getIndexes() {
        int size = getRowCount();
        if ( indexes == null || indexes.length != size) {
            indexes = new int[size];
            for ( int i = 0; i < size; i++) {
                indexes[i] = i;
            }
        }
        return indexes;
    }

    public int getLastSortedColumn() {
        return _lastSortedColumn;
    }

    public boolean getLastSortWasAscent() {
        return _lastSortWasAscent;
    }
}
