package com.emc.navisphere.gui.plugins.utilities.selection;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * This class defines the TableModel used by the JnfxSelectionPanel.
 * Developers can add and remove columns and rows from this table 
 * at any time. By default, there are no columns defined.
 */
public class JNfxSelectionTableModel extends AbstractTableModel {
  
    // All of the column headers and properties
    private ArrayList _columnHeaders    = new ArrayList();
    /**
     * Properties and headers are parallel lists: index i of each describes column i. The column
     * count comes from the properties list.
     */
    private ArrayList _columnProperties = new ArrayList();
    
    // All of the LUN objects in the table
    private ArrayList _tableObjects     = new ArrayList();

    // Defines whether the Table should show icons in the FIRST
    // column. The default value is false
    private boolean _showIcons = false;


    /** Determines the total number of columns in the table model
     *
     * @return total number of columns (default is zero).
     */
    public int getColumnCount(){
        return _columnProperties.size();
    }

    /**
     * Determines the total number of rows in the table model
     *
     * @return total number of rows (default is zero)
     */
    public int getRowCount(){
        return _tableObjects.size();
    }

    /**
     * Returns an object which is the value of the cell at columnIndex
     * and rowIndex.
     *
     * @param rowIndex row of the cell
     * @param columnIndex column of the cell
     *
     */
    public Object getValueAt(int rowIndex, int columnIndex){
        // Every row must be an INaviObject. Each cell looks its property up by name on every call.
        INaviObject naviObject = (INaviObject) _tableObjects.get(rowIndex);
        INaviProperty property = 
            naviObject.getPropertyByName(_columnProperties.get(columnIndex).toString());
        Object displayValue = null;
        // Both branches return the same property value, so showIcons changes only the structure
        // event, not the cell values.
        if(true == _showIcons &&
                0 == columnIndex){   
            // The icon column shows the property value as well
            displayValue = property.getValue();
        }else{          
            displayValue = property.getValue();
        }
        return displayValue;
    }

    /**
     * Returns the name of the identifier of the column specified below
     *
     * @param columnIndex column of interest
     *
     * @return columnName column name
     */
    public String getColumnName(int columnIndex){
        return _columnHeaders.get(columnIndex).toString();
    }
        
    /**
     * Adds a column to the right side of the table with the specified name.
     * This method also notifies listeners that the table structure has changed
     * so that the table's appearance can refresh itself.
     *
     * @param columnProperty Name of the column to be added
     * @param columnHeader Column Header text to be displayed
     */
    public void addColumn(String columnProperty, String columnHeader){
        // Add the column property to the arraylist
    	_columnProperties.add(columnProperty);
        // Properties and headers must be added together to keep the indices aligned.
        _columnHeaders.add(columnHeader);
            
        // Notify the listeners that the table structure has changed
        // so that the display is updated.
        fireTableStructureChanged();   
    }

    /**
     * Removes a column from the table model  
     *
     * @param columnProperty is the property you want removed
     *
     * @throws Exception
     */
    public void removeColumn(String columnProperty) throws Exception{
        /*  Search for the column that needs to be removed */
        int index = _columnProperties.indexOf(columnProperty);

        // If the property is not present, indexOf gives -1 and remove throws
        // IndexOutOfBoundsException before any event fires.
        _columnProperties.remove(index);
        _columnHeaders.remove(index);

        fireTableStructureChanged();   
    }

    /**
     * Removes all columns from the table model
     */
    public void removeAllColumns(){
        // Removing a list's own elements empties it.
        _columnProperties.removeAll(_columnProperties);
        _columnHeaders.removeAll(_columnHeaders);

        fireTableStructureChanged();
    }

    /**
     * Adds an item to the table
     *
     * @param naviObject is the object you want added to the table
    **/
    public void addRow(INaviObject naviObject){
        _tableObjects.add(naviObject);
        // Notify listeners that the row was inserted so that
        // the view can update it's properties
        fireTableRowsInserted(_tableObjects.size() - 1,
                              _tableObjects.size() - 1);
    }

    /**
     * Removes an item from the table
     *
     * @param naviObject is the object you want removed from the table
     *
     * @throws exception if naviObject cannot be found
     */
    public void removeRow(INaviObject naviObject) throws Exception{
        // Removes the first equal entry. An object not in the table gives -1, and remove throws
        // IndexOutOfBoundsException.
        int index = _tableObjects.indexOf(naviObject);

        _tableObjects.remove(index);
        fireTableRowsDeleted(index, index);
    }

    /**
     * Removes all items from the array, but does not change the columns
     */
    public void removeAllRows(){
        _tableObjects.removeAll(_tableObjects);
        // Fires a structure change rather than a rows-deleted event, so listeners rebuild the
        // columns as well.
        fireTableStructureChanged();
    }

    /**
     * Disables or enables the icon in the selected table
     *
     * @param showIcons true/false if the icon should be displayed
     */
    public void showIcons(boolean showIcons){
        _showIcons = showIcons;
        // Fires a structure change so the view rebuilds its columns with or without the icon.
        fireTableStructureChanged();
    }

    /**
     * Returns the naviObject found at the rowIndex
     *
     * @param rowIndex with the naviObject you want to return
     *
     * @return the naviObject found at that index
     */
    public INaviObject getRow(int rowIndex){
        return (INaviObject)_tableObjects.get(rowIndex);
    }
}
