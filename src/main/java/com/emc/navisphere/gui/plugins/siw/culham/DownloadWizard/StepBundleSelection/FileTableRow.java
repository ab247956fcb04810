/*
 * Leaf row for one catalog file, with three columns: a checkbox name, the file's abstract and its
 * size text. The selection flag lives in the SelectableText it shares with the checkbox cell.
 * Warning text comes straight from the FileObject and is what the cell editor looks up after a
 * tick.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection;

import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.DataSizeConverter;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.FileObject;

public class FileTableRow extends FxTableRow {

    private FileObject _file;
    private SelectableText _selectableText;
    /**
     * Localized strings for the unknown-size text.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("CulhamDownloadWizard");

    public FileTableRow(FileObject file, boolean isSelected) {
        super(new Object[]{""});

        String fileName = file.getName();
        // Rows flagged as VNX-required get a "(*) " mark before the name; the editor ticks such
        // rows together.
        if(file.isVNXRequired()) {
            fileName = "(*) " + fileName;
        }
        _selectableText = new SelectableText(fileName, null, this);
        _selectableText.setIsSelected(isSelected);

        _file = file;
        String size = ""; 
        // A size of zero is shown as the unknown-size text instead of a converted value.
        if(_file.getSizeLong() == 0) {
        	size = _rscMgr.getString("SIZE_UNKNOWN");
        } else {
        	size = DataSizeConverter.getDefaultSizePresentation(_file.getSizeLong());
        }
        super.setDataObjects(new Object[]{_selectableText, _file.getAbstract(), size});
    }

    public FileObject getFileObject() {
        return _file;
    }

    /**
     * Rebuilds the same three columns around the given text, which is shown exactly as passed,
     * with no "(*) " mark added.
     */
    public void setSelectableText(SelectableText selectableText) {
        _selectableText = selectableText;
        super.setDataObjects(new Object[]{_selectableText, _file.getAbstract(),
                _file.getSizeLong() == 0 ? _rscMgr.getString("SIZE_UNKNOWN")
                        : DataSizeConverter.getDefaultSizePresentation(_file.getSizeLong())});
    }

    public SelectableText getSelectableText() {
        return _selectableText;
    }

    public void setIsSelected(boolean isSelected) {
        _selectableText.setIsSelected(isSelected);
    }

    public boolean getIsSelected() {
        return _selectableText.getIsSelected();
    }

    /**
     * Null and empty both count as having no warning.
     */
    public boolean hasWarningMessage() {
        String warnMsg = _file.getWarningMessage();
        if(warnMsg != null && warnMsg.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public String getWarningMessage() {
        return _file.getWarningMessage();
    }
}
