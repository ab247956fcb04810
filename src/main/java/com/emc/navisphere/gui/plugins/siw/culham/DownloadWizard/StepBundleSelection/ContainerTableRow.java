/*
 * Non-leaf row of the bundle tree: its single column holds a checkbox text that links back to this
 * row, so the cell editor can cascade a tick to every descendant.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection;

import com.emc.guitoolkit.table.FxTableRow;

import java.util.List;

public class ContainerTableRow extends FxTableRow implements INonLeafTableRow {

    private SelectableText _selectableText;

    public ContainerTableRow(String displayName, boolean isSelected) {
        super(new Object[]{""});

        _selectableText = new SelectableText(displayName, this, null);
        _selectableText.setIsSelected(isSelected);
        super.setDataObjects(new Object[]{_selectableText});
    }

    @Override
    public List<FxTableRow> getChildTableRows() {
        return getChildren();
    }

    @Override
    public void setSelected(boolean isSelected) {
        // Changes only this row's own flag; the editor uses it to mirror whether any child file is
        // ticked.
        _selectableText.setIsSelected(isSelected);
    }

    /**
     * Sets this row and all descendants recursively; any child that is not a FileTableRow is cast
     * to ContainerTableRow.
     */
    public void selectAllChildren(boolean isSelected) {
        _selectableText.setIsSelected(isSelected);
        for(FxTableRow tableRow : _selectableText.getNonLeafTableRow().getChildTableRows()) {

            if(tableRow instanceof FileTableRow) {

                FileTableRow fileRow = (FileTableRow)tableRow;
                fileRow.setIsSelected(isSelected);
            }
            else {

                ContainerTableRow containerRow = (ContainerTableRow)tableRow;
                containerRow.selectAllChildren(isSelected);
            }
        }
    }
}
