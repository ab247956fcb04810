/*
 * Contract for tree rows with children: expose the child rows and set the row's own checkbox flag
 * without touching them.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection;

import com.emc.guitoolkit.table.FxTableRow;

import java.util.List;

public interface INonLeafTableRow {
    public List<FxTableRow> getChildTableRows();
    public void setSelected(boolean isSelected);
}
