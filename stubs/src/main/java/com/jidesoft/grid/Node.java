// Stand-in for com.jidesoft.grid.Node (commercial JIDE Grids, not served): an element of a row tree.
package com.jidesoft.grid;

public interface Node
{
	Expandable getParent();

	void setParent(Expandable parent);
}
