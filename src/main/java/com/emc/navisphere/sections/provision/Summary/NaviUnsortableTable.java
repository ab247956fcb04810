package com.emc.navisphere.sections.provision.Summary;

import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;

import org.w3c.dom.Node;

/**
 * Table whose XML-node constructor always turns sorting off.
 */
public class NaviUnsortableTable extends FxDefaultTable{
	private static final long serialVersionUID = 1L;
	
	public NaviUnsortableTable(boolean aSortable)
	{
		super(aSortable);
	}

	public NaviUnsortableTable(FxTableRow[] lRows, String[] aColumnNames, boolean aSortable)
	{
		super(lRows, aColumnNames, aSortable);
	}

	public NaviUnsortableTable(IFxTableModel model, boolean aSortable)
	{
		super(model, aSortable);
	}

	public NaviUnsortableTable(IFxTableModel model)
	{
		super(model);
	}
	
	/**
	* Constructs a table based on the information supplied by an
	* XML node. 
	* @param node The node describing the table to be built.
	* @throws Exception
	*/
	public NaviUnsortableTable( Node node ) throws Exception
	{
		super(node);
		// This call comes after super, so it overrides any sort setting from the node. The other
		// constructors pass their flag through unchanged.
		setSortable(false);
	}
	
	public NaviUnsortableTable(Object[][] lRows, String[] aColumnNames, boolean aSortable)
	{
		super(lRows, aColumnNames, aSortable);
	}

}
