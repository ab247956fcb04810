/*
 * Builds the table model for the download status step from a list of CulhamDownloadable objects,
 * making one DownloadStatusTableRow for each in list order and marking the model as a tree table.
 * The same row list is passed to the base class as its original rows and is also returned by
 * loadData. getActiveDownloads walks those rows and counts the downloads that neither failed init
 * nor were skipped and whose status is 1, 0, 8 or 10.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepDownloadStatus;

import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;

import java.util.ArrayList;
import java.util.List;

public class DownloadStatusTableModel extends FxDefaultTableModel
{
    /**
     * These indexes must match the order of the data array that DownloadStatusTableRow builds:
     * file name, downloadable, downloadable, size string.
     */
    public static final int COLUMN_COUNT = 4;
    public static final int COLUMN_INDEX_FILE_NAME = 0;
    public static final int COLUMN_INDEX_DOWNLOAD_STATUS = 1;
    public static final int COLUMN_INDEX_ACTION = 2;
    public static final int COLUMN_INDEX_SIZE = 3;
    private List<FxTableRow> _rows = new ArrayList<FxTableRow>();

    public DownloadStatusTableModel(List<CulhamDownloadable> downloadables) {

        for (CulhamDownloadable downloadable : downloadables) {
            DownloadStatusTableRow row = new DownloadStatusTableRow(downloadable);
            _rows.add(row);
        }
        setTreeTable(true);
        setOriginalRows(_rows);
    }

    protected List<FxTableRow> loadData() {
        return _rows;
    }

    public boolean isCellEditable(int row, int col)
    {
        // Only the action column accepts edits, so it is the only one that can take input from the
        // user.
        if (col == COLUMN_INDEX_ACTION)
            return true;

        return false;
    }

    public int getActiveDownloads()
    {
        int count = 0;

        for (FxTableRow row : _rows)
        {
            // The cast holds because the constructor adds only DownloadStatusTableRow objects to
            // this list.
            CulhamDownloadable downloadable = ((DownloadStatusTableRow) row).getDownloadable();
            if (!downloadable.isInitFailed() && !downloadable.isSkipped())
            {
                int status = downloadable.getStatus();
                // status codes that count as a download still in progress
                if (status == 1 || status == 0 || status == 8 || status == 10)
                        count++;
            }
        }
        // For example, three rows with statuses 1, 8 and 3 give a count of 2.
        return count;
    }
}
