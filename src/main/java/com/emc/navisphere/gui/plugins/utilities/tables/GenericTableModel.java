/*
 * Holds table rows as string arrays, each with an optional icon, and serves them to Swing tables
 * through the AbstractTableModel interface. setHeaders must be called before column names or
 * counts are asked for, since _headers starts null. When icon mode is on, column 0 reports JLabel
 * as its class and each of its cells is built as a new opaque JLabel that joins the text with the
 * row's icon. Other cells return plain strings. addEntry and setValueAt fire no change events,
 * while clear and removeRow do.
 */
package com.emc.navisphere.gui.plugins.utilities.tables;

import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

public class GenericTableModel extends AbstractTableModel {
    private String[] _headers;
    /**
     * TableEntry objects in insertion order; the list index is the model row number.
     */
    protected ArrayList entries = new ArrayList();
    private boolean _bUseIcons = false;

    public void addEntry(String[] entry) {
        entries.add(new TableEntry(entry));
    }

    public void addEntry(String[] entry, Icon icon) {
        entries.add(new TableEntry(entry, icon));
    }

    public String getColumnName(int column) {
        return _headers[column];
    }

    public int getColumnCount() {
        return _headers.length;
    }

    public int getRowCount() {
        return entries.size();
    }

    /**
     * With icons off, or for any other column, the superclass answers Object.class.
     */
    public Class getColumnClass(int columnIndex) {
        Class retClass;

        // Change first column to JLabel so can have an icon associated with
        // first column
        if ((columnIndex == 0) && _bUseIcons)
            retClass = JLabel.class;
        else
            retClass = super.getColumnClass(columnIndex);
        return retClass;
    }

    public Object getValueAt(int row, int col) {
        // Each entry array needs at least col+1 values, or this read throws; the icon may be null.
        String str = (String) ((TableEntry) entries.get(row)).get(col);
        Icon icon = ((TableEntry)entries.get(row)).getIcon();
        if ((col == 0 ) && _bUseIcons) {
            JLabel label = new JLabel(str, icon, JLabel.LEFT);
            // Opaque so the background colour set by a renderer actually paints.
            label.setOpaque(true);
            return label;
        }
        else
            return str;
    }

    /**
     * Writes into the array passed to addEntry, since it is stored without copying, and fires no
     * table event.
     */
    public void setValueAt(Object value, int row, int col) {
        // used to set a particular value at a particular row/col
        ((TableEntry)entries.get(row))._entryValues[col] = (String)value;
    }

    public void clear() {
        entries.clear();
        fireTableDataChanged();
    }

    public void setHeaders(String[] h) {
        _headers = h;
    }

    public boolean removeRow(int row) {
        // Any index outside 0..size-1 returns false and leaves the rows unchanged.
        if (row < 0 || row >= entries.size() || entries.size() == 0) {
            return false;
        }
        
        entries.remove(row);
        fireTableRowsDeleted(row,row);
        return true;
    }

    public void setRowIcon(Icon icon, int row) {
        ((TableEntry)entries.get(row))._entryIcon = icon;
    }

    public void setUseIcons(boolean bValue) {
        _bUseIcons = bValue;
    }

    public boolean getUseIcons() {
        return _bUseIcons;
    }

    /**
     * One row: its cell strings plus an icon, which stays null when the one-argument constructor
     * is used.
     */
    class TableEntry {
        String[] _entryValues;
        Icon _entryIcon;

        public TableEntry(String[] s) {
            _entryValues = s;
        }

        public TableEntry(String[] s,Icon icon) {
            _entryValues = s;
            _entryIcon = icon;
        }

        public Object get(int i) {
            return _entryValues[i];
        }

        public Icon getIcon() {
            return _entryIcon;
        }

    }

}
