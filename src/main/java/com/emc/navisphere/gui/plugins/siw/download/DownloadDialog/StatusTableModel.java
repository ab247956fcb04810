package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * This class implements the table model used by the StatusTable in the Download
 * Dialog. The table displays the status of files that are currently being
 * downloaded in addition to all of the files already downloaded.
 */
class StatusTableModel extends JNfxTableModel {
  /**
   * definitions for the contents of the status table indexes.
   */
  static final int NAME_INDEX = 0;
  /**
   * Same order as the StatusTable constants; createStatusRow fills columns in exactly this order.
   */
  static final int STATUS_INDEX = 1;
  static final int ACTION_INDEX = 2;

  static final int SIZE_INDEX = 3;
  static final int MODIFIED_INDEX = 4;

  static final int STATUS_INDEX_COUNT = 5;


  /**
   * The only cell in a row that is editable is the action cell.
   */
  public boolean isCellEditable(int r, int c) {
    // Only the action cell of a row whose Downloadable is actionable accepts edits, so clicks
    // elsewhere never reach the button editor.
    if (c != ACTION_INDEX) {
      return false;
    }

    Object data = getItemData(r);
    if (data instanceof Downloadable) {
      return ((Downloadable) data).isActionable();
    }
    return false;
  }

  /**
   * This function creates a single row in the status table for the current
   * downloadable.
   */
  static Object[] createStatusRow(Downloadable downloadable) {
    DownloadableView view = new DownloadableView();

    Date date = new Date();
    File f = downloadable.getFile();

    String size = "";
    String modified = "";

    // Size and modified time stay empty until the file exists on disk; lastModified() is shown as
    // an ISO date and time.
    if (f != null) {
      size = view.getSizeAsString(downloadable);

      date.setTime(f.lastModified());
      modified = JNfxTime.getISODateTimeString(date.getTime(), false, false);
    }

    String downloadActionCancel = view.getActionName(downloadable);
    if (downloadActionCancel == null) {
      downloadActionCancel = "";
    }

    Object[] rowData = {
          downloadable.getFilename(), view.getStatusString(downloadable), downloadActionCancel, size,
          modified
    };

    return rowData;
  }

  /**
   * Loop over the rows in the model and generate status table rows for each
   * element of rows.
   */
  void addFileDataRows(JNfxTableModel fileData) {
    if (fileData == null) {
      return;
    }

    // add a row in reverse order
    for (int i = fileData.getRowCount() - 1; i >= 0; --i) {
      addRow(fileData.getRow(i), fileData.getItemData(i));
    }
  }

  /**
   * Loop over the given Downloadable objects creating a row for the status table.
   * Passes the rows with regards for order.
   */
  void addRows(Downloadable rows[]) {
    if (rows == null) {
      return;
    }
    // add a row in reverse order
    for (int i = rows.length - 1; i >= 0; --i) {
      Downloadable downloadable = rows[i];
      addRow(createStatusRow(downloadable), downloadable);
    }
  }

  /**
   * Loop over the ArrayList (of Downloadable objects) creating the row for the status table.
   */
  void addRows(ArrayList rows) {
    if (rows == null) {
      return;
    }

    // Every element must be a Downloadable, or toArray throws ArrayStoreException.
    Downloadable downloadables[] = (Downloadable[]) rows.toArray(new Downloadable[rows.size()]);
    addRows(downloadables);
  }

  /**
   * Updates the status of files currently downloading and returns how many
   * are still in progress.
   */
  int updateActiveDownloads() {
    // Counts only rows with no file yet whose status is neither 6 nor 2; those rows still get an
    // update event so their progress repaints.
    int remaining = 0;
    // iterate thru table model and update rows whose file is not yet
    // in the download directory
    for (int i = getRowCount() - 1; i >= 0; --i) {
      Downloadable downloadable = (Downloadable) getItemData(i);
      if (downloadable == null) {
        continue;
      }

      // Rows that already have a file are skipped and never counted.
      if (downloadable.getFile() == null) {
        switch (downloadable.getStatus()) {
          case 6:
            updateRow(i, createStatusRow(downloadable), downloadable);
            fireTableRowsUpdated(i, i);
            break;
          case 2:
            // change from in download list to in directory
            JNfxFileContainer container = downloadable.getFileContainer();
            // Status 2 needs a file container; the file is looked up under the container's path
            // and name.
            File dlFile = new File(container.getFilePath(), container.getFileName());
            // If the file has not appeared yet, the row keeps no file and is checked again on the
            // next call.
            if (dlFile.exists()) {
              downloadable.setFile(dlFile);
            }
            updateRow(i, createStatusRow(downloadable), downloadable);
            fireTableRowsUpdated(i, i);
            break;
          default:
            fireTableRowsUpdated(i, i);
            ++remaining;
            break;
        }
      }
    }

    return remaining;
  }

  /**
   * Remove the row associated with a given downloadable.
   */
  void removeFileFromTableModel(String name) {
    // remove the entry for file
    for (int i = getRowCount() - 1; i >= 0; --i) {
      // Names are read from column 0 and must be Strings; only the first match from the bottom is
      // removed, even when several rows share the name.
      String row_name = (String) getValueAt(i, 0);
      if (row_name.equals(name)) {
        removeRow(i);
        fireTableRowsDeleted(i, i);
        return;
      }
    }
  }

}
