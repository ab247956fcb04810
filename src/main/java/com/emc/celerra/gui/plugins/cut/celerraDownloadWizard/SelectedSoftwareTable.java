/*
 * A table of the selected files that cannot be selected and can be sorted; it is filled once, in
 * its constructor, from the given UrlInfo list.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.UrlInfo;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;

import java.awt.Dimension;
import java.util.Vector;

class SelectedSoftwareTable extends JNfxTable {

	SelectedSoftwareTableModel model = new SelectedSoftwareTableModel();

	SelectedSoftwareTable(JNfxResourceManager _rscMgr, Vector<UrlInfo> values) {
		setPreferredScrollableViewportSize(new Dimension(100, 70));

		// The column names come from one resource string split on commas, so a value with two
		// commas gives three headers.
		String[] headers = _rscMgr.getString("SELECTED_SOFTWARE_TABLE_COLUMN_NAMES").split(",");
		model.setHeader(headers);

		setModel(model);
		setCellSelectionEnabled(false);
		setRowSelectionAllowed(false);
		// Rows are added before sorting is turned on and the table is made sortable.
		model.addRows(values);
		model.setSortEnabled(true);

		setTableSortable();
	}
}
