package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download;

import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Table model of download rows. The column constants follow the row layout built in
 * createStatusRow and the header order in StatusTable.
 */
class StatusTableModel extends JNfxTableModel {
  private static final long serialVersionUID     = 7217181939963907503L;
  static final int          NAME_INDEX           = 0;
  static final int          STATUS_INDEX         = 1;
  static final int          ACTION_INDEX         = 2;
  static final int          SIZE_INDEX           = 3;
  static final int          MODIFIED_INDEX       = 4;
  static final int          STATUS_INDEX_COUNT   = 5;

  static Object[] createStatusRow(Downloadable d) {
    DownloadableView dv = new DownloadableView();
    DateFormat dateFormat = DateFormat.getInstance();

    Date date = new Date();

    File file = d.getFile();
    String strSize = "";
    String lastModified = "";
    if (file != null &&                           // Size / modified only for
        d.getFileContainer() != null) {           // downloaded files.
      strSize = dv.getSizeAsString(d);
      date.setTime(file.lastModified());
      lastModified = dateFormat.format(date);
    }
    String actionName = dv.getActionName(d);
    if (actionName == null) {
      actionName = "";
    }
    // Cells follow NAME_INDEX through MODIFIED_INDEX. Size and modified stay empty strings unless
    // the download has both a file and a file container.
    Object[] row = {d.getFilename(), dv.getStatusString(d),
        actionName, strSize, lastModified};
    return row;
  }

  /****************************************************************************
   * adds the rows of the given table model to this table model
   * 
   * @param JNfxTableModel
   *                table model of the downloads displayed in the Status Tab
   */
  void addFileDataRows(JNfxTableModel model) {
    if (model == null)
      return;
    // Rows are copied from the last index down to 0. A null model adds nothing.
    for (int ix = model.getRowCount() - 1; ix >= 0; ix--) {
      // get the details from the model
      Object[] row = model.getRow(ix);
      Object item = model.getItemData(ix);
      addRow(row, item);
    }
  }

  /****************************************************************************
   * adds the array of Downloads to the table model
   * @param ArrayList all downloads
   */
  void addRows(ArrayList filesInDownload) {
    if (filesInDownload == null)
      return;
    // Every element must be a Downloadable, or toArray throws ArrayStoreException.
    Downloadable[] list = (Downloadable[]) filesInDownload
        .toArray(new Downloadable[filesInDownload.size()]);
    addRows(list);
  }

  /***************************************************************************
   * Adds the array of Downloadable to the table model
   * @param Downloadable [] 
   */
  void addRows(Downloadable[] filesInDownload) {
    if (filesInDownload == null)
      return;
    // Rows are added from the last element to the first. A null element fails in createStatusRow.
    for (int ix = filesInDownload.length - 1; ix >= 0; ix--) {
      Downloadable d = filesInDownload[ix];
      Object[] row = createStatusRow(d);
      addRow(row, d);
    }
  }

  /***************************************************************************
   * Is the action cell editable?
   * 
   * @param int
   *                row index
   * @param int
   *                col index
   * @return true if editable, false otherwise
   */
  public boolean isCellEditable(int row, int col) {
    // Only the action column is editable, and only for rows whose item is an actionable
    // Downloadable.
    if (col != ACTION_INDEX) {
      return false;
    }
    Object obj = getItemData(row);
    if (obj instanceof Downloadable) {
      Downloadable d = (Downloadable) obj;
      return d.isActionable();
    }
    return false;
  }

  /*************************************************************************
   * deletes the particular download record from the status tab
   * 
   * @param String
   *                download filename
   */
  void removeFileFromTableModel(String filename) {
    // Matches on the name cell and removes only one row, the highest-indexed match. A null name
    // cell throws NullPointerException.
    for (int ix = getRowCount() - 1; ix >= 0; ix--) {
      String name = (String) getValueAt(ix, StatusTableModel.NAME_INDEX);
      if (name.equals(filename)) {
        removeRow(ix);
        fireTableRowsDeleted(ix, ix);
        break;
      }
    }
  }

  
  /**************************************************************************
   * Checks if any active download is available and if yes returns the number of active downloads
   * @return number of active downloads
   */
  int updateActiveDownloads() {
    int countActive = 0;
    // Counts rows with no local file whose status is none of 6, 2, 9 and 7. Rows that already have
    // a file are neither counted nor refreshed.
    for (int ix = getRowCount() - 1; ix >= 0; ix--) {
      Downloadable d = (Downloadable) getItemData(ix);
      if (d != null && 
          // Only downloads without a local file yet.
          d.getFile() == null) {
        if (d.getStatus() == 6) {
          updateRow(ix, createStatusRow(d), d);
          fireTableRowsUpdated(ix, ix);
        } else if (d.getStatus() == 2) {
          // Record the file once it exists on disk.
          JNfxFileContainer fc = d.getFileContainer();
          File file = new File(fc.getFilePath(), fc.getFileName());
          if (file.exists()) {
            d.setFile(file);
          }
          updateRow(ix, createStatusRow(d), d);
          fireTableRowsUpdated(ix, ix);
        } else if (d.getStatus() == 9){
          // Check if the size of the download is more than
          // free space in local directory
          File file = null;
          try {
            String celerraRepPath = CelerraFileHandler.getCelerraRepositoryLocation();
            file = new File(celerraRepPath);
          } catch (CelerraException e) {
            e.printStackTrace();
          }
          if (file != null && d.getSize() >= file.getFreeSpace()) {
            // TODO Call a method here and notify the client of the low disk space
          }
        } else if (d.getStatus() != 7){
          // Other statuses only repaint; their cells are not rebuilt.
          fireTableRowsUpdated(ix, ix);
          ++countActive;
        }
      }
    }
    return countActive;
  }
}
