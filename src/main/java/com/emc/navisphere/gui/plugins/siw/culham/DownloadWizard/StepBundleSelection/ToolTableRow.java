package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection;

import com.emc.guitoolkit.table.FxTableRow;

import java.util.List;

/**
 * Culham DownloadSelectionStep table row with following properties:
 * 
 * - all tool files are nested under one root node (this, the ToolTableRow itself)
 * - implements INonLeafTableRow so it is not handled like a "leaf" node
 */
public class ToolTableRow extends FxTableRow implements INonLeafTableRow {
    
    private SelectableText _selectableText;

    /**
     * C'tor creates a derived FxTableRow with no envelope
     * @param text - root node name
     */
    public ToolTableRow(String text) {
        // The row has to exist before its SelectableText can be built, so super gets a placeholder
        // and the real cell data is swapped in right after.
        super(new Object[] { "" });
        _selectableText = new SelectableText(text, this, null);
        super.setDataObjects(new Object[] { _selectableText });
    }
    
    @Override
    public void setSelected(boolean selected) {
        // Selection is kept only in the SelectableText; the superclass setter is never called.
        _selectableText.setIsSelected(selected);
    }
    
    /**
     * @see com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection.INonLeafTableRow#getChildTableRows()
     */
    @Override
    public List<FxTableRow> getChildTableRows() {
        return getChildren();
    }
}
