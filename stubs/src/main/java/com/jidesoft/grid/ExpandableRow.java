// Stand-in for com.jidesoft.grid.ExpandableRow (commercial JIDE Grids, not served): a row with child rows.
package com.jidesoft.grid;

public interface ExpandableRow extends Row, Expandable
{
	/** A child was inserted; visualIndex is its visible offset below this row. */
	void notifyChildInserted(Object child, int visualIndex);

	/** A child changed (its values or its own children). */
	void notifyChildUpdated(Object child);
}
