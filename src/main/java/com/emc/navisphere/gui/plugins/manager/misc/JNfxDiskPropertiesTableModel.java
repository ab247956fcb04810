package com.emc.navisphere.gui.plugins.manager.misc;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * The table model is required to keep some state information like the
 * property values.  This class provides that state information by
 * extending the AbstractTableModel and keeping the values passed in
 * the constructor plus any updates to the property values.
 */ 
public class JNfxDiskPropertiesTableModel extends AbstractTableModel
{
    private ArrayList _propertyValues = null;
    private ArrayList _propertyNames = null;

    public JNfxDiskPropertiesTableModel(ArrayList propertyNames)
    {
        _propertyNames = propertyNames;
        // Values start as a copy of the names, so each row shows its name in both columns until
        // setProperty replaces it.
        _propertyValues = new ArrayList(propertyNames);
    }
    /*
     * This is a method in the TableModel interface, which must
     * be implemented by all TableModels.
     */
    public int getColumnCount()
    {
        return 2;
    }

    /*
     * This is a method in the TableModel interface, which must
     * be implemented by all TableModels.
     */
    public int getRowCount()
    {
        // The row count is fixed by the names list given to the constructor.
        return _propertyNames.size();
    }

    /*
     * This is a method in the TableModel interface, which must
     * be implemented by all TableModels.
     */
    public Object getValueAt(int row, int col)
    {
        Object objToReturn = null;

        if (0 == col)
        {
            objToReturn = _propertyNames.get(row);
        }
        else if (1 == col)
        {
            objToReturn = _propertyValues.get(row);
        }
        
        return objToReturn;
    }

    /*
     * This is a method in the TableModel interface, which can
     * be overridden by subclasses of AbstractTableModel to return
     * column specific names.
     */
    public String getColumnName(int col)
    {
        //For this JNfxPropertiesTable, we don't use a column header!!!
        return null;
    }

    /**
     * Method to set the property value for the specified disk property
     */
    public void setProperty(int propertyNumber, String value)
    {
        // propertyNumber must be below the row count, or the list throws. Call updateTable
        // afterwards to repaint.
        _propertyValues.set(propertyNumber, value);
    }

    public void updateTable()
    {
        // Signals a full structure change rather than a cell update, so the whole table is
        // rebuilt.
        fireTableStructureChanged();
    }
}
