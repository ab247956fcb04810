/*
 * Model of one checkbox cell: display text, selection flag and a back link to the owning row.
 * ContainerTableRow sets only the non-leaf link and FileTableRow only the file link, which lets
 * the editor decide how to propagate a change.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection;

public class SelectableText {
    private String _text;
    private boolean _isSelected;

    private INonLeafTableRow _nonLeafTableRow;
    private FileTableRow _fileTableRow;

    public SelectableText(String text, INonLeafTableRow nonLeafTableRow, FileTableRow fileTableRow) {
        _text = text;
        _nonLeafTableRow = nonLeafTableRow;
        _fileTableRow = fileTableRow;
    }

    public INonLeafTableRow getNonLeafTableRow() {
        return _nonLeafTableRow;
    }

    public FileTableRow getFileTableRow() {
        return _fileTableRow;
    }

    public String getText() {
        return _text;
    }

    public void setIsSelected(boolean isSelected) {
        _isSelected = isSelected;
    }

    public boolean getIsSelected() {
        return _isSelected;
    }

    @Override
    public String toString() {
        // Returning the text gives the plain label wherever the object is shown without the custom
        // renderer.
        return _text;
    }
}
