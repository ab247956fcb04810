package com.emc.navisphere.gui.plugins.eventmonitor.groupthreshold;

import javax.swing.tree.TreeModel;

/**
 * Adds column information to TreeModel so that one model can drive both the tree column and the
 * value columns.
 */
public interface TreeTableModel extends TreeModel
{
   /** Returns the number of columns. */
   int getColumnCount();

   /** Returns the name for a column. */
   String getColumnName(int column);

   /** Returns the type for a column. */
   Class getColumnClass(int column);

   /** Returns the value of a column for an Object in the data tree. */
   Object getValueAt(Object node, int column);

   /** Returns true if a node's column can be edited. */
   boolean isCellEditable(Object node, int column);

   /** Sets the value for a column of an Object in the data tree. */
   void setValueAt(Object aValue, Object node, int column); 

}
