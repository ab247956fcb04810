package com.emc.navisphere.gui.common.treetable;

import com.emc.navisphere.gui.common.utilities.JNfxModel.JNfxDefaultSortedTreeModel;

/**
 * This is an abstract tree model of table
 */
public abstract class JNfxAbstractTreeTableModel extends JNfxDefaultSortedTreeModel implements JNfxTreeTableModel {

	// the header of the table
	protected String[] _headers = null;

	/**
	 * JNfxAbstractTreeTableModel Constructor
	 *
	 * @param node
	 */
	public JNfxAbstractTreeTableModel(JNfxTreeTableNode node) {
		super(node);
	}

	/**
	 * Set the header of the table
	 *
	 * @param headers
	 */
	public void setHeader(String[] headers) {
		// The array is stored by reference, so later changes by the caller show through.
		_headers = headers;
	}

	/**
	 * get the column class
	 *
	 * @param column column
	 * @return <code>Class</code>
	 */
	@Override
	public Class getColumnClass(int column) {
		// Every column reports Object, so no cell is editable unless a subclass overrides this.
		return Object.class;
	}

	/**
	 * is the column editable
	 *
	 * @param node
	 * @param column column
	 * @return <code>boolean</code>
	 */
	@Override
	public boolean isCellEditable(Object node, int column) {
		// A cell is editable only where a subclass reports the column class as JNfxTreeTableModel.
		return getColumnClass(column) == JNfxTreeTableModel.class;
	}

	/**
	 * set value of a node
	 *
	 * @param value
	 * @param node
	 * @param column column
	 */
	@Override
	public void setValueAt(Object value, Object node, int column) {
	}

}
