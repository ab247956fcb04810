/*
 * Makes the table selection panel always show the unfiltered row-count label, whatever the filter
 * state.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.guitoolkit.tablecontrol.FxTableSelectionPanel;

import org.w3c.dom.Node;

public class SummaryViewTableSelectionPanel extends FxTableSelectionPanel {

	public SummaryViewTableSelectionPanel(Node config) {
		super(config);
	}

	@Override
	protected String getFilteredLabel(boolean isFiltered) {
		// The count is the table's current row count, e.g. 12 rows fill the UNFILTERED pattern
		// with 12.
		return _bundle.getFormattedString("UNFILTERED", new Object[] { Integer
				.valueOf(_tableControl.getTable().getRowCount()) });
	}
}
