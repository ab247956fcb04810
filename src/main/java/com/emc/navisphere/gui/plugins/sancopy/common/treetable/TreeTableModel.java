package com.emc.navisphere.gui.plugins.sancopy.common.treetable;

import javax.swing.tree.TreeModel;

 ///A TreeTableModel is the model used by a TreeTable. It extends TreeModel
 ///to add methods for getting information about the set of columns each
 ///node in the TreeTableModel may have. Each column, like a TableModel, has
 ///a name and a type associated with it. Each node in the TreeTable model
 ///has a value for each column and the TreeTableModel is asked for this
 ///value using the <code>getValueAt</code> method.
 
 public interface TreeTableModel
     extends TreeModel {
     ///Returns the number of available columns.
     public int getColumnCount();
 
     ///Returns the name for column number <code>column</code>.
     public String getColumnName(int column);
 
     ///Returns the type for column number <code>column</code>.
     public Class getColumnClass(int column);
 
     ///Returns the value to be displayed for node <code>node</code>,
     ///at column number <code>column</code>.
     public Object getValueAt(Object node, int column);
 
 	/**
 	 * Tells whether the value of node in column may be edited.
 	 */
 	public boolean isCellEditable(Object node, int column);
 
 	/**
 	 * Stores aValue as the value of node in column.
 	 */
 	public void setValueAt(Object aValue,Object node, int column);
 }
