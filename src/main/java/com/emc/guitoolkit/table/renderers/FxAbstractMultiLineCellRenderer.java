package com.emc.guitoolkit.table.renderers;

import com.emc.core.utilities.FxWeakReferenceHashMap;
import com.jidesoft.grid.TreeTableCellRenderer;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 *
 * Abstract class to handle the multi line table cell renderer
 *
 * if your cell contents may be over multiple line, then your need derive your cell renderer
 * from this class.
 *
 * this cell renderer will automatically change the row size corresponding to the content.
 *
 */
public abstract class FxAbstractMultiLineCellRenderer <T extends JComponent> extends AbstractCellEditor implements TableCellRenderer {
    // for each cell, we save the size we set.
    private final Map<Object, Object> cellSizes = new FxWeakReferenceHashMap();

    /**
     * One component is handed out for every cell this renderer paints, so each call rewrites its
     * colors and size.
     */
    private T _component = null;

    /**
     * constructor
     * @param comp a component for the cell
     */
    public FxAbstractMultiLineCellRenderer(T comp){
        _component = comp;
    }

    /**
     * {@inheritDoc}
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // change the renderer's properties according to the table
        configureComponent(table, value, isSelected, hasFocus, row, column);

        // Runs after configureComponent so the preferred height is measured with this cell's value
        // already applied.
        configureSize(table, value, isSelected, hasFocus, row, column);

        return _component;
    }

    /**
     * get the component
     * @return the component
     */
    public T getComponent(){
        return _component;
    }

    /**
     * configure the component
     * please override this function to configure this cell renderer
     * @param table    the table
     * @param value    the value to be set
     * @param isSelected   the selection
     * @param hasFocus     focus
     * @param row          row
     * @param column       column
     */
    protected void configureComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        _component.setOpaque(true);

        if (isSelected) {
            _component.setForeground(table.getSelectionForeground());
            _component.setBackground(table.getSelectionBackground());
        }
        else {
            _component.setForeground(table.getForeground());
            _component.setBackground(table.getBackground());
        }
    }

    /**
     * configure the size of the component and the height of the row
     * please override this function to configure this cell renderer
     * @param table    the table
     * @param value    the value to be set
     * @param isSelected   the selection
     * @param hasFocus     focus
     * @param row          row
     * @param column       column
     */
    protected void configureSize(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // update the size and the height of row
        // for multi-lines, please overwrite this function
        TableColumnModel columnModel = table.getColumnModel();
        // The column width is set first so a component whose preferred height depends on its width
        // reports the wrapped height below.
        _component.setSize(columnModel.getColumn(column).getWidth(), (int)_component.getPreferredSize().getHeight());

        // the size set to the current cell
        int cellSize = (int)_component.getPreferredSize().getHeight();
        // A cell never asks for less than the table's default row height; e.g. preferred 12 with
        // row height 16 is stored as 16.
        if(cellSize<table.getRowHeight()) cellSize = table.getRowHeight();

        addSize(table, row, column, cellSize);

        // the max size set to the row
        int rowSize = findTotalMaximumRowSize(table, row);
        
        // setRowHeight is only called on a change, since it resizes and repaints the table and
        // this code runs while painting.
        if(rowSize != table.getRowHeight(row)){
            // JTable rejects row heights below 1, and the total is 0 when no multi-line renderer
            // has stored a size for this row.
            if(rowSize<1) rowSize=1;
            table.setRowHeight(row, rowSize);
        }
    }

    /**
     * do nothing
     * @return null
     * {@inheritDoc}
     */
    public Object getCellEditorValue() {
        return null;
    }

    /**
     * add the size of this cell
     * @param table    the table
     * @param row      row
     * @param column   column
     * @param size     the size set to this cell
     */
    private void addSize(JTable table, int row, int column, int size){
        // Sizes are kept per table, then row index, then column index; rendering the same cell
        // again overwrites its stored height.
        Map tableMap = (Map)cellSizes.get(table);
        if(tableMap == null){
            tableMap = new FxWeakReferenceHashMap();
            cellSizes.put(table, tableMap);
        }

        Map rowMap = (Map)tableMap.get(row);
        if(rowMap == null){
            rowMap = new FxWeakReferenceHashMap();
            tableMap.put(row, rowMap);
        }

        rowMap.put(column, size);
    }

    /**
     * get the possible maximum height of all MultiLineRenderer in the same row
     * 
     * @param table the table
     * @param row the row
     * @return the maximum height
     */
    private int findTotalMaximumRowSize(JTable table, int row) {
        // The row takes the largest stored size across every multi-line renderer in the row, not
        // only this one; e.g. columns storing 16 and 48 give 48.
        int maximum = 0;
        int columnCount = table.getColumnCount();
        for (int column = 0; column < columnCount; column++) {
            TableCellRenderer cellRenderer = table.getCellRenderer(row, column);
            if(cellRenderer instanceof TreeTableCellRenderer){
                // Tree table wrappers are unwrapped so a multi-line renderer inside one still
                // counts.
                cellRenderer = ((TreeTableCellRenderer)cellRenderer).getActualCellRenderer();
            }

            if(cellRenderer instanceof FxAbstractMultiLineCellRenderer){
                int columnHeight = ((FxAbstractMultiLineCellRenderer)cellRenderer).findMaximumRowSize(table, row);
                if (maximum < columnHeight) maximum = columnHeight;
            }
        }
        return maximum;
    }

    private int findMaximumRowSize(JTable table, int row) {
        int maximum = 0;
        Map tableMap = (Map)cellSizes.get(table);
        // Returns 0 when nothing has been stored for this table or row.
        if(tableMap == null) return maximum;

        Map rowMap = (Map)tableMap.get(row);
        if(rowMap == null) return maximum;

        Collection sizes = rowMap.entrySet();
        for(Iterator iter = sizes.iterator(); iter.hasNext(); ) {
            Map.Entry e = (Map.Entry)iter.next();
            int columnHeight = (Integer)e.getValue();
            if (maximum < columnHeight) maximum = columnHeight;
        }

        return maximum;
    }
}
