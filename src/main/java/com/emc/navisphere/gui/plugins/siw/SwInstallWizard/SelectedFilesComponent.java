/*
 * Builds a one-column summary table of the files already chosen in the planning info, showing each
 * file's name while keeping the whole FileInfo as the row's item data. The tooltip and the "more"
 * dialog both read that item data back by row, take the last name element of its path, and format
 * it into a resource string.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.Component;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.JTable;

class SelectedFilesComponent {
    private SWInstallPlanningInfo.FileSelectionInfo _fileSelectionInfo = null;
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("SWInstallationWizard");

    public SelectedFilesComponent(SWInstallPlanningInfo.FileSelectionInfo fileSelectionInfo) {
        _fileSelectionInfo = fileSelectionInfo;
    }

    public Component getPreSelectedFilesComponent() {
        Component pnlSelectedFiles = null;
        final String _strFilesSelected =
            _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_FILE_SELECTED");
        final String _strFilesSelectedTitle =
            _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_FILE_SELECTED_TITLE");
        final String _strToolTip = _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_TOOLTIP");

        String[] asColumnHeaders = { _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_INFO_HEADER1") };

        // With a single header this is 0, so the only column is the scrollable one.
        int iScrollableColumnIndex = asColumnHeaders.length - 1;
        // The panel starts with no values; rows are added through its model after construction.
        String[][] asColumnValues = null;


        ExpressInfoStep.ExpandedSummaryTablePanel pnlExpandedTable =
            new ExpressInfoStep.ExpandedSummaryTablePanel(asColumnHeaders, asColumnValues, iScrollableColumnIndex) {
                public String getToolTipString(JTable table, Object value, int row, int column) {
                    JNfxTableModel tableModel = (JNfxTableModel) table.getModel();
                    // This cast holds only because every row is added with a FileInfo as its item
                    // data, as in the loop below.
                    SWInstallPlanningInfo.FileInfo fileInfo = (SWInstallPlanningInfo.FileInfo) tableModel.getItemData(row);
                    // The File is built only to take the name, so a path such as "/a/b/x.pkg"
                    // gives "x.pkg" as argument {0} of the tooltip string.
                    File selectedFile = new File(fileInfo.path);
                    String[] asArgs = { selectedFile.getName() };
                    String strTip = MessageFormat.format(_strToolTip, asArgs);
                    return strTip;
                }

                public void onMoreButton(JTable table, Object value, int row, int column) {

                    JNfxTableModel tableModel = (JNfxTableModel) table.getModel();
                    SWInstallPlanningInfo.FileInfo fileInfo = (SWInstallPlanningInfo.FileInfo) tableModel.getItemData(row);
                    File file = new File(fileInfo.path);
                    String[] asArgs = { file.getName() };
                    String strMessage = null;
                    strMessage = MessageFormat.format(_strFilesSelected, asArgs);
                    ExpressInfoStep.showExpandedDetailsDialog(_strFilesSelectedTitle, strMessage);
                }
            };
        pnlSelectedFiles = pnlExpandedTable;

        JNfxTableModel tableModel = (JNfxTableModel) pnlExpandedTable.getTable().getModel();
        // One cell array per selection; an empty selection list leaves the table with no rows.
        String[][] fileNames = new String[_fileSelectionInfo.fileSelections.size()][];
        for (int index = 0; index < _fileSelectionInfo.fileSelections.size(); index++) {
            SWInstallPlanningInfo.FileInfo fileInfo = (SWInstallPlanningInfo.FileInfo) _fileSelectionInfo.fileSelections.get(index);
            File selectedFile = new File(fileInfo.path);

            fileNames[index] = new String[] { selectedFile.getName() };
            // The second argument is what getItemData(row) returns later to the tooltip and the
            // "more" button handler.
            tableModel.addRow(fileNames[index], fileInfo);
        }
        
        return pnlSelectedFiles;
    }    
}
