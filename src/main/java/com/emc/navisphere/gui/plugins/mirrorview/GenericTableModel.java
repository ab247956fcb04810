package com.emc.navisphere.gui.plugins.mirrorview;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Simple table model holding rows of strings (see TableEntry);
 * only the second column is editable.
 */
public class GenericTableModel extends AbstractTableModel
{
   /**
    * Default two columns; setHeaders can change the count, and every row's array must be at least
    * that long.
    */
   private String[]   _headers        = { "Property", "Value" };

   protected ArrayList entries        = new ArrayList();

   public GenericTableModel()
   {
   }

   public int getColumnCount()
   {
      return _headers.length; // column count is always equal to header length
   }

   public Object getValueAt(int row, int column)
   {
      return ( (TableEntry) entries.get(row)).get(column); // casting to TableEntry ...
   }

   /**
    * obj must be a String or the cast throws. The write goes into the array passed to addEntry, so
    * the caller's array sees it too.
    */
   public void setValueAt(Object obj, int row, int col)
   {
      ( (TableEntry) entries.get(row))._entryValues[col] = (String) obj; //make sure obj is instances of String before makign this call
   }

   public void setHeaders(String[] values)//values - Array of all headers desired in the table
   {
      _headers = values;
   }

   public int getRowCount()
   {
      return entries.size(); // count of all entries in the arraylist
   }

   public String getColumnName(int col)
   {
      return _headers[col];
   }

   public void clear()
   {
      entries.clear();
   }

   /**
    * The array is stored as given, not copied.
    */
   public void addEntry(String[] value)//created an Table entry from value and adds it to entries
   {
      entries.add(new TableEntry(value));
   }

   /**
    * Only column 1 is editable; every other column is read-only.
    */
   public boolean isCellEditable(int row, int column)
   {
      if (column == 1)
      {
         return true;
      }

      return false;
   }

   //instances of this inner class are used as elements of the array list entries
   class TableEntry
   {
      String[]   _entryValues;

      public TableEntry(String[] value)// set the _entryValues to value
      {
         _entryValues = value;
      }

      public Object get(int column)//gets the value at the column specified by column on this entry
      {
         return _entryValues[column];
      }
   }
}
