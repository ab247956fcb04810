/*
 * Holds the property and value rows that the results panel shows, and writes edits in the Value
 * column back to the selected object. The panel clears the list, adds one entry per property, then
 * fires a data change, and setSelectedNaviObject sets the object that edits apply to. An edit
 * arrives through setValueAt. That method calls changePropertyForNaviObject to convert the text
 * according to the property's type name and modify the object, then sends a change indication for
 * that one property.
 */
package com.emc.navisphere.gui.jnfx.explorer;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.http.server.JNfxHTTPMessageHandler;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviType;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class JNfxResultsPanelTableModel extends AbstractTableModel
{
	/**
	 * Column names by index, matching the two columns from getColumnCount.
	 */
	String headers[] = { "Property", "Value" };

	private INaviObject _selectedNaviObject = null;

	class TableEntry
	{
		public String name;
		public String value;

		public TableEntry( String name, String value )
		{
			this.name = name;
			this.value = value;
		}
	}

	/**
	 * TableEntry rows in insertion order; a model row index is the list index.
	 */
	protected ArrayList entries = new ArrayList();

	public int getColumnCount()
	{
		return 2;
	}

	public Object getValueAt( int rowIndex, int columnIndex )
	{
		// Column 0 gives the name and any other column gives the value.
		return (columnIndex == 0) ? ( (TableEntry) entries.get( rowIndex ) ).name:
			( (TableEntry) entries.get( rowIndex ) ).value;
	}

	public int getRowCount()
	{
		return entries.size();
	}

	public String getColumnName( int index )
	{
		return headers[ index ];
	}

	public void clear()
	{
		entries.clear();
	}

	public void addEntry( String p_name, String p_value )
	{
		TableEntry entry = new TableEntry( p_name, p_value );
		entries.add( entry );
	}

	public boolean isCellEditable( int row, int column )
	{
		// Only the Value column can be edited; property names stay fixed.
		if( column == 1 )
        {
            return true;
        }
        else
        {
            return false;
        }
	}

	/**
	 * The new text replaces the row's value. With no selected object, only the table row changes.
	 * Otherwise, if the text parses for the property's type, the object's property is modified and
	 * a change indication is sent, naming only this property; if not, the row keeps its old value.
	 */
	public void setValueAt( Object aValue, int rowIndex, int columnIndex )
	{
		if (columnIndex == 1)
		{
			Object temp = entries.get(rowIndex);
			if (temp != null)
			{
				TableEntry tempEntry = (TableEntry) temp;
				String name = tempEntry.name;
				String oldValue = tempEntry.value;
				// The row is updated before the write-back, so it is the restore of oldValue that
				// undoes a failed parse.
				tempEntry.value = aValue.toString();
				String value = tempEntry.value;

				// If we have a NaviObject
				if (_selectedNaviObject != null)
				{
					// Change the property and notify the listeners
					INaviObject tempNaviObject = changePropertyForNaviObject(_selectedNaviObject, name, value);
					if (tempNaviObject == null)
					{
						tempEntry.value = oldValue;
						return;
					}
					// The indication names only the edited row's property.
					String[] properties = {tempEntry.name};
					JNfxHTTPMessageHandler.simulateChangeIndication(tempNaviObject, properties);
				}
			}
		}
	}

	/**
	 * The object must be a CIMObject or the cast throws. The text is turned into a Value by the
	 * property's type name, compared without case, then wrapped in a new Property and passed to
	 * modifyProperty. Returns the object, or null when a numeric parse fails, in which case the
	 * object is left unchanged.
	 */
	private INaviObject changePropertyForNaviObject(INaviObject aNaviObject, String aName, String aValue)
	{
		CIMObject object = (CIMObject)aNaviObject;
		INaviProperty naviProperty = aNaviObject.getPropertyByName(aName);
		Value val = null;
		Property property = null;
		
		// If the property exists
		if (naviProperty != null)
		{
			INaviType naviType = naviProperty.getType();

			if( naviType.getName().compareToIgnoreCase("boolean") == 0)
			{
				boolean booleanVal = false;
				// Any text other than true or false, in any case, gives false; for example "yes"
				// becomes false.
				if (aValue.toString().equalsIgnoreCase("true"))
				{
					booleanVal = true;
				}
				else if (aValue.toString().equalsIgnoreCase("false"))
				{
					booleanVal = false;
				}
                val = new Value(booleanVal);
            }

			// sint32 and the four types below it all parse with Integer.parseInt; text such as
			// "12a" returns null before anything is modified.
			if( naviType.getName().compareToIgnoreCase("sint32") == 0)
			{
				int intVal = 0;
				try
                {
                    intVal = Integer.parseInt(aValue);
                }
                catch(NumberFormatException e)
                {
                    return null;
                }
                val = new Value(intVal);
			}

			if( naviType.getName().compareToIgnoreCase("uint8") == 0)
			{
				int intVal = 0;
				try
                {
                    intVal = Integer.parseInt(aValue);
                }
                catch(NumberFormatException e)
                {
                    return null;
                }
                val = new Value(intVal);
			}

			if( naviType.getName().compareToIgnoreCase("sint8") == 0)
			{
				int intVal = 0;
				try
                {
                    intVal = Integer.parseInt(aValue);
                }
                catch(NumberFormatException e)
                {
                    return null;
                }
                val = new Value(intVal);
			}

			if( naviType.getName().compareToIgnoreCase("uint16") == 0)
			{
				int intVal = 0;
				try
                {
                    intVal = Integer.parseInt(aValue);
                }
                catch(NumberFormatException e)
                {
                    return null;
                }
                val = new Value(intVal);
			}

			if( naviType.getName().compareToIgnoreCase("sint16") == 0)
			{
				int intVal = 0;
				try
                {
                    intVal = Integer.parseInt(aValue);
                }
                catch(NumberFormatException e)
                {
                    return null;
                }
                val = new Value(intVal);
			}

			// uint32 is read as a long, so a value above Integer.MAX_VALUE, such as 3000000000,
			// parses.
			if( naviType.getName().compareToIgnoreCase("uint32") == 0)
			{
				long longVal = 0;
				try
                {
                    longVal = Long.parseLong(aValue);
                }
                catch(NumberFormatException e)
                {
                    return null;
                }
                val = new Value(longVal);
			}

			if( naviType.getName().compareToIgnoreCase("real64") == 0)
			{
				double doubleVal = 0;
				try
                {
                    doubleVal = Double.parseDouble(aValue);
                }
                catch(NumberFormatException e)
                {
                    return null;
                }
                val = new Value(doubleVal);
			}
		}
		
		// An unknown property, or a type name matched by none of the branches above, keeps the raw
		// text as a string Value.
		if (val == null)
		{
			val = new Value(aValue);
		}
		
		if(property == null)
		{
            property = new Property(aName, val);
		}
		
		object.modifyProperty(property);
		 
		return object;
	}

	
	/**
	 * The class comes from row 0's cell, or String when there are no rows or that cell is null;
	 * since every entry stores strings, both columns report String.
	 */
	public Class getColumnClass(int columnIndex)
	{
		if (entries.isEmpty() || getValueAt(0, columnIndex) == null)
		{
			return String.class;
		}
		return getValueAt(0, columnIndex).getClass();
	}

	
	public void setSelectedNaviObject(INaviObject aNaviObject)
	{
		_selectedNaviObject = aNaviObject;
	}
}
