/*
 * A fixed-width Swing table model that holds each row as an ArrayList of cell values, plus one
 * user object per row in a parallel list at the same index, because addRow appends to both lists.
 * addRow fires no change event, so callers add all their rows and then call updateTable to make
 * the view reload.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class JNfxStorageSystemPropertiesTableModel extends AbstractTableModel {
   private String[] _columnHeaders = null;
   private int _numColumns;
   private ArrayList _rows = null;
   private ArrayList _userData = null;

   public JNfxStorageSystemPropertiesTableModel
             (String[] columnHeaders)
   {
      this._columnHeaders = columnHeaders;
      // The column count comes from the header array length, so a null array fails here; the int
      // constructor below leaves the headers null, and getColumnName then returns an empty string.
      this._numColumns    = _columnHeaders.length;
      this._rows          = new ArrayList();
      this._userData      = new ArrayList();
   }

   public JNfxStorageSystemPropertiesTableModel
             (int numColumns)
   {
      this._columnHeaders = null;
      this._numColumns    = numColumns;
      this._rows          = new ArrayList();
      this._userData      = new ArrayList();
   }

   public int getColumnCount() {
      return _numColumns;
   }

   public int getRowCount() {
      if (null == this._rows) {
         return 0;
      }

      return _rows.size();
   }

   public Object getValueAt(int row, int column) {
      if (null == _rows) {
         return null;
      }

      // Each row list must hold at least getColumnCount entries, or get(column) throws for the
      // missing cells.
      ArrayList rowData = (ArrayList) _rows.get(row);
      return rowData.get(column);
   }

   public String getColumnName(int column) {
      if (_columnHeaders == null) {
         // Return default value
         return "";
      } 

      return _columnHeaders[column];
   }

   public void addRow(ArrayList rowData, Object userData) {
      _rows.add(rowData);
      _userData.add(userData);
   }

   public Object getUserData(int row) {
      if (null == _userData) {
         return null;
      }

      return _userData.get(row);
   }

   public void updateTable() {
      fireTableStructureChanged();
   }
}
