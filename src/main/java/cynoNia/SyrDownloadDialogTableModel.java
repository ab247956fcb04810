package cynoNia;

import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table of the repository files of one serial number, one SyrFile a row. Column 0 is the
 * file name, which the download dialog reads back.
 */
public class SyrDownloadDialogTableModel extends AbstractTableModel {
  
  private static final String[] columnNames = {"File Name", "Size", "Modified Date"};
  
  private static final Class[] columnClasses = {String.class, Integer.class, Date.class};
  
  private Vector files;
  
  /**
   * Constructor
   * @param _files a Vector of SyrFile
   */
  public SyrDownloadDialogTableModel(Vector _files) {
    files = (_files == null) ? new Vector() : _files;
  }
  
  public int getRowCount() {
    return files.size();
  }
  
  public int getColumnCount() {
    return columnNames.length;
  }
  
  @Override
  public String getColumnName(int column) {
    return columnNames[column];
  }
  
  @Override
  public Class getColumnClass(int column) {
    return columnClasses[column];
  }
  
  public Object getValueAt(int row, int column) {
    SyrFile file = (SyrFile) files.get(row);
    switch (column) {
      case 0:
        return file.getName();
      case 1:
        return Integer.valueOf(file.getSize());
      default:
        return file.getModifiedDate();
    }
  }
}
