package com.emc.guitoolkit.comparator;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;

import org.w3c.dom.Node;

/**
 * The FxColumnComparator implement the common code for column sorter
 * 
 *
 */
public class FxColumnComparator implements IFxColumnComparator {
	private int _columnIndex = 0;
	/**
	 * The constructor
	 */
	public FxColumnComparator() {
	}
	public FxColumnComparator(Node node) throws Exception {
		// A node without a columnindex attribute binds the comparator to column 0, the same as the
		// no-argument constructor.
		_columnIndex =  FxXMLLoader.getAttributeValueAsInt(node, "columnindex", 0);
	}
	
	public void setColumnIndex(int col) {
		_columnIndex = col;
	}
	public int getColumnIndex() {
		return _columnIndex;
	}

	/**
	 * Compares its two IFxDisplayable objects for order.<br>
	 * This base implementation treats all objects as equal and returns zero.
	 */
	public int compare(IFxDisplayable o1, IFxDisplayable o2) {
		return 0;
	}

}
