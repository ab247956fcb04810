/*
 * Backs the selection tree table: the top-level container rows feed the tree display, while a
 * flattened list of every row, built once in the constructor, serves the step's recount and the
 * list of selected files. Only the checkbox column accepts edits.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection;

import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.FileObject;

import java.util.ArrayList;
import java.util.List;

public class BundleSelectionTableModel extends FxDefaultTableModel {

    private static final int SELECTABLE_TEXT_COLUMN_INDEX = 0;
    private List<FxTableRow> _topLevelRows = new ArrayList<FxTableRow>();
    private List<FxTableRow> _allRows = new ArrayList<FxTableRow>();

    /**
     * Flattens depth first, parent before children. Example: container A holding file f1 and
     * container B with f2 gives A, f1, B, f2.
     */
    public BundleSelectionTableModel(List<ContainerTableRow> rows) {

        for(ContainerTableRow row : rows) {

            _topLevelRows.add(row);
            _allRows.add(row);

            List<FxTableRow> children = row.getChildTableRows();
            if(children != null) {

                _addToAllRows(children);
            }
        }

        setTreeTable(true);
        setOriginalRows(_topLevelRows);
    }

    /**
     * Recurses through getChildren for nested rows; rows added to the tree later are not in the
     * flattened list.
     */
    private void _addToAllRows(List<FxTableRow> rows) {

        for(FxTableRow row : rows) {

            _allRows.add(row);

            if(row.hasChildren()) {

                _addToAllRows(row.getChildren());
            }
        }
    }

    protected List<FxTableRow> loadData() {
        return _topLevelRows;

    }

    @Override
    public boolean isCellEditable(int rowIndex, int colIndex) {
        // Column 0 holds the SelectableText checkbox cell, so it is the only editable column.
        if(colIndex == SELECTABLE_TEXT_COLUMN_INDEX) {
            return true;
        }

        return false;
    }

    /**
     * Returns the internal list itself, containers and files mixed.
     */
    public List<FxTableRow> getAllRows() {
        return _allRows;
    }

    /**
     * Only FileTableRow entries with their flag set are collected, in flattened order; an empty
     * list means nothing is ticked.
     */
    public List<FileObject> getSelectedFiles() {

        List<FileObject> selectedFiles = new ArrayList<FileObject>();
        for(FxTableRow row : _allRows) {

            if(row instanceof FileTableRow) {

                FileTableRow fileRow = (FileTableRow)row;
                if(fileRow.getIsSelected()) {

                    selectedFiles.add(fileRow.getFileObject());
                }
            }
        }
        return selectedFiles;
    }
}
