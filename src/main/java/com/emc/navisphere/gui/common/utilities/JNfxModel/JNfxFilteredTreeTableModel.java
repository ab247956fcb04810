/*
 * Adds table columns to the filtered tree by sending cell values, editing, column classes and
 * sorting to a JNfxDefaultTreeTableModel, which is also the tree that the superclass filters. An
 * optional header array overrides the column count and names. The last column given to
 * sortByColumn is remembered, and both compare and a later setSortEnabled(true) use it.
 */
package com.emc.navisphere.gui.common.utilities.JNfxModel;

import com.emc.navisphere.gui.common.treetable.JNfxTreeTableModel;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.core.tree.IFilter;

import java.util.Vector;

/**
 * Wrapper for the JNfxDefaultTreeTableModel and a filteredModel
 */
public class JNfxFilteredTreeTableModel extends JNfxFilteredTreeModel implements JNfxTreeTableModel
{

  protected String[] _headers = null;

  protected int _sortColumn = 0;

  /**
   * Hides the superclass field of the same name; each constructor sets both to one object, and
   * this one is typed for the table methods.
   */
  protected JNfxDefaultTreeTableModel _baseModel = null;

  public JNfxFilteredTreeTableModel(JNfxDefaultTreeTableModel baseModel, IFilter filter)
  {
    super(baseModel, filter);
    _baseModel = baseModel;
  }

  public JNfxFilteredTreeTableModel(JNfxDefaultTreeTableModel baseModel)
  {
    super(baseModel);
    _baseModel = baseModel;
  }

  public JNfxFilteredTreeTableModel(JNfxDefaultTreeTableModel baseModel, Vector filter)
  {
    super(baseModel, filter);
    _baseModel = baseModel;
  }

  public void setHeader(String[] headers)
  {
    _headers = headers;
  }

  public Object getValueAt(Object node, int column)
  {
    return _baseModel.getValueAt(node, column);
  }

  public void setValueAt(Object oValue, Object node, int column)
  {
    _baseModel.setValueAt(oValue, node, column);
  }

  public void setSortEnabled(boolean isSortable)
  {
    // calls the baseModels to set the sorting
    _baseModel.setSort(isSortable);
    // resort the model
    if (isSortable)
    {
      // Re-enabling always sorts ascending, on the remembered column, which is 0 until
      // sortByColumn is called.
      sortByColumn(_sortColumn, true);
    }
  }

  public boolean isCellEditable(Object node, int column)
  {
    return _baseModel.isCellEditable(node, column);
  }

  public int getColumnCount()
  {
    // Headers set through setHeader decide the count outright, even if there are fewer of them
    // than base columns.
    if (_headers != null)
    {
      return _headers.length;
    }
    else
    {
      return _baseModel.getColumnCount();
    }
  }

  public String getColumnName(int column)
  {
    // Past the end of the header array the base model's name is used, so with two headers, column
    // 3 gets its name from the base.
    if (_headers != null && _headers.length > column)
    {
      return _headers[column];
    }
    else
    {
      return _baseModel.getColumnName(column);
    }
  }

  public Class getColumnClass(int column)
  {
    return _baseModel.getColumnClass(column);
  }

  public void sortByColumn(int nColumnIndex, boolean isAscending)
  {
    _sortColumn = nColumnIndex;
    _baseModel.sortByColumn(nColumnIndex, isAscending);
  }

  public int compare(Object obj1, Object obj2)
  {
    if (obj1 instanceof JNfxTreeTableNode && obj2 instanceof JNfxTreeTableNode)
    {
      JNfxTreeTableNode node1 = (JNfxTreeTableNode) obj1;
      JNfxTreeTableNode node2 = (JNfxTreeTableNode) obj2;
      // Both nodes are read in the remembered sort column.
      Object comparable = getValueAt(node1, _sortColumn);
      Object comparable2 = getValueAt(node2, _sortColumn);

      // When either value is a String, both are compared by their string forms.
      if (comparable != null && comparable2 != null && (comparable.getClass() == String.class || comparable2.getClass() == String.class))
      {
        // Example: the values "10" and 9 are compared as the strings "10" and "9".
        return JNfxStringUtils.smartStringCompare(comparable.toString(), comparable2.toString());
      }
      else if (comparable != null && comparable2 != null && comparable instanceof Comparable)
      {
        // When neither value is a String, the first value's own compareTo decides. Null values, a
        // first value that isn't Comparable, and arguments that aren't nodes all yield 0.
        return ((Comparable) comparable).compareTo(comparable2);
      }
    }

    return 0;
  }

}
