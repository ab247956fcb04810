/*
 * A table model that turns each UrlInfo into a row of file name, description and size.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.UrlInfo;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.util.Vector;

class SelectedSoftwareTableModel extends JNfxTableModel {

	private static final long serialVersionUID = 1L;

	/**
	 * These indexes match the order of the values in the row arrays built by addRows.
	 */
	public static final int FILE_NAME_INDEX = 0;

	public static final int DESCRIPTION_INDEX = 1;

	public static final int SIZE_INDEX = 2;

	void addRows(Vector<UrlInfo> rowData) {
		// A null list adds no rows, while an empty list just skips the loop.
		if (rowData == null)
			return;
		for (int i = 0; i < rowData.size(); i++) {
			UrlInfo urlInfo = rowData.get(i);
			Object[] row = { urlInfo.getFileName(), urlInfo.getDescription(), urlInfo.getSize() };
			addRow(row);
		}
	}
}
