/*
 * Callback handed to the list selector; it maps a table model to a list of table rows.
 */
package com.emc.guitoolkit.listselector;

import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;

import java.util.List;

public interface IFxSelectListLoadedCallBack {
    public List<FxTableRow> getSelectedRows(FxDefaultTableModel defaultTableModel);
}
