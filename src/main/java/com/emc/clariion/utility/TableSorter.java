/*
 * Keeps an index array that maps each view row to a model row. sort rebuilds it from scratch and
 * fires a full data-changed event, and each row-based TableModel call here translates the row
 * through it before delegating to the wrapped model. The sort runs on construction, after every
 * change the wrapped model reports, and whenever the column or direction is set, including through
 * header clicks once setTableHeader has attached the listener.
 */
package com.emc.clariion.utility;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * A table model that shows the rows of another model sorted by one column. Clicking a column
 * header sorts by that column, ascending first, then descending.
 */
public class TableSorter extends AbstractTableModel {
    /**
     * Multiplied into each comparison in sort, so -1 reverses the order and ASCENDING keeps it.
     */
    public static final int DESCENDING = -1;
    public static final int NOT_SORTED = 0;
    public static final int ASCENDING = 1;

    private TableModel model;
    /**
     * Entry i is the model row shown at view row i; the array is replaced on each sort.
     */
    private Integer[] rows = new Integer[0];
    private int sortColumn = -1;
    private int status = NOT_SORTED;
    private JTableHeader header;

    private MouseAdapter headerListener = new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
            int column = header.getColumnModel().getColumnIndexAtX(e.getX());
            if (column < 0)
                return;
            // Converts the view column to a model column so the sort still targets the right data
            // after columns are reordered.
            column = header.getTable().convertColumnIndexToModel(column);
            // Only a click on the column already sorted ascending switches to descending; any
            // other click sorts ascending. Example: three clicks on column 2 give ASCENDING,
            // DESCENDING, ASCENDING.
            setSortingStatus(column, (column == sortColumn && status == ASCENDING) ? DESCENDING : ASCENDING);
        }
    };

    public TableSorter(TableModel model) {
        this.model = model;
        // Any reported change triggers a full re-sort, which keeps rows as long as the model's row
        // count.
        model.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                sort();
            }
        });
        sort();
    }

    public void setTableHeader(JTableHeader tableHeader) {
        if (header != null)
            header.removeMouseListener(headerListener);
        header = tableHeader;
        if (header != null)
            header.addMouseListener(headerListener);
    }

    /**
     * status is ASCENDING, DESCENDING or NOT_SORTED (model order).
     */
    public void setSortingStatus(int column, int status) {
        this.sortColumn = column;
        this.status = status;
        sort();
    }

    private void sort() {
        rows = new Integer[model.getRowCount()];
        for (int i = 0; i < rows.length; i++)
            rows[i] = Integer.valueOf(i);
        if (status != NOT_SORTED && sortColumn >= 0 && sortColumn < model.getColumnCount()) {
            // Arrays.sort on objects is stable, so rows with equal values keep their model order,
            // also under DESCENDING.
            Arrays.sort(rows, new Comparator<Integer>() {
                public int compare(Integer a, Integer b) {
                    return status * compareValues(model.getValueAt(a.intValue(), sortColumn),
                                                  model.getValueAt(b.intValue(), sortColumn));
                }
            });
        }
        fireTableDataChanged();
    }

    /**
     * Nulls sort first; values of one Comparable class compare naturally, others as strings.
     */
    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null)
            return (a == null ? 0 : 1) - (b == null ? 0 : 1);
        if (a instanceof Comparable && a.getClass().equals(b.getClass()))
            return ((Comparable<Object>) a).compareTo(b);
        return a.toString().compareTo(b.toString());
    }

    public int getRowCount() {
        return rows.length;
    }

    public int getColumnCount() {
        return model.getColumnCount();
    }

    public String getColumnName(int column) {
        return model.getColumnName(column);
    }

    public Class<?> getColumnClass(int column) {
        return model.getColumnClass(column);
    }

    public Object getValueAt(int row, int column) {
        return model.getValueAt(rows[row].intValue(), column);
    }

    public boolean isCellEditable(int row, int column) {
        return model.isCellEditable(rows[row].intValue(), column);
    }

    public void setValueAt(Object value, int row, int column) {
        model.setValueAt(value, rows[row].intValue(), column);
    }
}
