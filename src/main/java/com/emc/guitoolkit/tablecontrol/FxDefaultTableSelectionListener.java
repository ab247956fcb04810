package com.emc.guitoolkit.tablecontrol;

import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.table.FxTableRow;

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * This listener only keeps the table control it is attached to. Its selection callback does
 * nothing.
 */
public class FxDefaultTableSelectionListener extends FxDefaultActionHandler implements IFxTableSelectionListener {
	private FxTableControl _tableControl = null;

	/**
	 * Default constructor.
	 */
	public FxDefaultTableSelectionListener() {
		super();
	}

	/**
	 * Creates an instance using the supplied XML node.
	 * 
	 * @param xmlNode
	 *            The XML node.
	 * 
	 * @throws Exception
	 *             If an error occurs.
	 */
	public FxDefaultTableSelectionListener(Node xmlNode) throws Exception {
		super(xmlNode);
	}

	@Override
	public void setTableControl(FxTableControl tableControl) {
		_tableControl = tableControl;
	}

	@Override
	public FxTableControl getTableControl() {
		return _tableControl;
	}

	/**
	 * Ignores every selection change.
	 */
	@Override
	public void tableSelectionChanged(FxTableRow[] rows, Component source) {
	}
}
