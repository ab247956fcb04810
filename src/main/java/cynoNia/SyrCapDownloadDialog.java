/*
 * Lets the user pick an array serial number, lists that number's remote files in a sortable table,
 * and downloads the chosen file on a background thread. Choosing or typing a serial number fetches
 * its list through SyrFunctionsCollection, wraps it in a TableSorter and sorts it by "Modified
 * Date". Selecting a row enables Download, which disposes the dialog, captures the file name and
 * serial number, and starts a thread that downloads into a folder under the archive path.
 * Downloaded .xml files are handed to the display object. The second constructor fills the combo
 * box with the distinct serial numbers taken from the given file names.
 */
package cynoNia;

import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.svcframework.WindowManager.DisplayObject;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.TableSorter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class SyrCapDownloadDialog extends JDialog {
  
  String sn = "";
  
  private Frame owner;
  
  private DisplayObject capDisplayObject;
  
  private JComboBox snComboBox;
  
  private JButton downloadButton;
  private JTable table;
  
  private static final int MAX_TO_STORE = 15;
  
  
  
  /**
   * Constructor
   */
  public SyrCapDownloadDialog(Frame _owner, DisplayObject _capDisplayObject) {
    super(_owner);
    
    capDisplayObject = _capDisplayObject;
    
    setModal(false);
    setTitle("Select a File to download:");
    owner = _owner;
    
    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.PAGE_AXIS));
    
    // table
    
    table = new JTable();
    
    // Cells whose column class is Date are shown through DateRenderer's fixed pattern instead of
    // the default date rendering.
    table.setDefaultRenderer(new Date().getClass(), new DateRenderer());
    table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.setPreferredScrollableViewportSize(new Dimension(600, 200));
    // The tip describes TableSorter header clicks; the sorter is attached to this header only once
    // a serial number's list has been loaded.
    table.getTableHeader().setToolTipText("Click to specify sorting; Control-Click to specify secondary sorting");
    
    JScrollPane scrollPane = new JScrollPane(table);
    getContentPane().add(scrollPane);
    scrollPane.getViewport().setBackground(Color.WHITE);
    
    // combo box
    DefaultComboBoxModel comboBoxModel = new DefaultComboBoxModel();
    
    snComboBox = new JComboBox(comboBoxModel);
    // Editable, so a serial number that is not in the list can be typed and then loaded.
    snComboBox.setEditable(true);
    snComboBox.setBorder(BorderFactory.createLoweredBevelBorder());
    snComboBox.setSelectedIndex(-1);
    
    // the items state listener
    snComboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        
      }
    });
    
    // the action listener
    snComboBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        // get the current selection in the snComboBox
        String sn = (String) snComboBox.getSelectedItem();
        
        // A null or empty entry leaves the table showing whatever list it had before.
        if ((sn != null) && (sn.length() != 0)) {
          SyrFunctionsCollection syrAccess = new SyrFunctionsCollection();
          Vector list = syrAccess.getList(sn);
          
          // A fresh model and sorter are built on every selection, and the sorter is bound to the
          // header again so header clicks sort the new data.
          SyrDownloadDialogTableModel model = new SyrDownloadDialogTableModel(list);
          TableSorter sorter = new TableSorter(model);
          table.setModel(sorter);
          sorter.setTableHeader(table.getTableHeader());
          
          // sort by modification date, descending
          int col = table.getColumn("Modified Date").getModelIndex();
          sorter.setSortingStatus(col, -1);
        }
      }
    });
    
    getContentPane().add(snComboBox);
    
    // download button
    downloadButton = new JButton("Download");
    
    // addActionListener
    downloadButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        
        // Disposing first does not clear the table or the combo box, so the selection can still be
        // read below.
        close();
        
        // save which file or row to download in case the selections
        // on the table or in the combo box change later
        
        int index = table.getSelectedRow();
        
        // getSelectedRow returns -1 when no row is selected, and then nothing is downloaded.
        if (index >= 0) {
          
          // Maps model column 0 to its current view position, so the file name is read correctly
          // even after the user drags columns into a different order.
          int col = table.convertColumnIndexToView(0);
          String fileToDownload = (String) table.getValueAt(index, col);
          String serialNumber = (String) snComboBox.getSelectedItem();
          
          // The download runs off the event thread, so the user interface stays responsive; any
          // failure is only logged, because the dialog is already gone.
          Thread thread = new Thread() {
            public void run() {
              try {
                SyrFunctionsCollection syrAccess = new SyrFunctionsCollection();
                
                Logger.report("Attempting to download " + serialNumber + ":"
                    + fileToDownload);
                
                File root = new File(CAP_Settings.getArchivePath());
                File snDest = new File(root, serialNumber);
                File localFile = new File(snDest, fileToDownload);
                
                // Canonical paths resolve ".." and links. For example, a serial number of ".."
                // puts snDest outside root, and a file name such as "../x" puts localFile outside
                // snDest. Either case stops the download.
                if (!isWithin(root, snDest) || !isWithin(snDest, localFile)) {
                  Logger.report("Not downloading " + serialNumber + ":" + fileToDownload
                      + ", it does not resolve to a location inside the archive folder");
                  return;
                }
                
                if (!snDest.exists()) {
                  // mkdirs also creates a missing archive root along with the serial-number
                  // folder.
                  snDest.mkdirs();
                }
                
                File file = syrAccess.downloadFile(serialNumber,
                    fileToDownload, localFile.getAbsolutePath());
                
                if (file != null) {
                  
                  // The check is case-sensitive, so a name ending in ".XML" is only stored, not
                  // opened.
                  if (file.getAbsolutePath().endsWith(".xml")) {
                    // set in the capDisplayObject
                    // let the usual listener instantiate this file
                    capDisplayObject.set(CapObject.factory(file));
                    
                  } else {
                    Logger.report(file.getAbsolutePath()
                        + " downloaded from corporate repository");
                    
                    // other files are only stored, not opened
                  }
                }
              } catch (Exception e) {
                Logger.report(e);
              }
            }
          };
          
          thread.start();
          
        }
      }
    });
    
    getContentPane().add(downloadButton);
    // The button starts disabled and is enabled by the selection listener below.
    downloadButton.setEnabled(false);
    
    table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // Ignore extra messages.
        ListSelectionModel list = (ListSelectionModel) e.getSource();
        
        // While a selection is still being dragged, only the final event changes the button state.
        if (e.getValueIsAdjusting())
          return;
        
        if (list.isSelectionEmpty()) {
          downloadButton.setEnabled(false);
        } else {
          downloadButton.setEnabled(true);
        }
        
      }
    });
    
  }
  
  /**
   * Constructor
   */
  public SyrCapDownloadDialog(JFrame _owner, Object[] _list, DisplayObject _capDisplayObject) {
    this(_owner, _capDisplayObject);
    
    DefaultComboBoxModel model = new DefaultComboBoxModel();
    
    for (int i = 0; i < _list.length; i++) {
      // Each list element is cast to String, so any element of another type throws
      // ClassCastException.
      String fileName = (String) _list[i];
      
      String sn = SyrFile.getArraySerialNumber(fileName);
      
      // getIndexOf compares with equals, so three files from the same array add that serial number
      // only once.
      if (model.getIndexOf(sn) < 0) {
        model.addElement(sn);
      }
    }
    
    snComboBox.setModel(model);
    
    // The first serial number is selected only when at least one was found.
    if (snComboBox.getModel().getSize() > 0) {
      snComboBox.setSelectedIndex(0);
    }
    
  }
  
  public void close() {
    dispose();
  }
  
  /**
   * Canonicalising both paths lets relative segments and links be compared on their resolved form.
   */
  private static boolean isWithin(File base, File file) throws IOException {
    String basePath = base.getCanonicalPath();
    // The trailing separator stops a sibling such as "/archive2" from matching the base
    // "/archive". The base itself also fails the test, because its canonical path lacks that
    // separator.
    if (!basePath.endsWith(File.separator)) {
      basePath = basePath + File.separator;
    }
    return file.getCanonicalPath().startsWith(basePath);
  }
  
  public void showDownloadDialog() {
    // pack sizes the dialog to its components' preferred sizes, including the table's 600×200
    // viewport.
    pack();
    setLocationRelativeTo(owner);
    setVisible(true);
    setModal(true);
  }
  
  /**
   * Renders <code>Date</code>s as "d MMM yyyy HH:mm:ss a".
   */
  public static class DateRenderer extends DefaultTableCellRenderer {
    DateFormat formatter;
    
    @Override
    public void setValue(Object value) {
      // The formatter is created lazily, once per renderer instance, on the first value it
      // renders.
      if (formatter == null) {
        formatter = new SimpleDateFormat("d MMM yyyy HH:mm:ss a");
      }
      // A null cell shows as empty text. Other values go through DateFormat.format, which accepts
      // only Date or Number values and throws IllegalArgumentException for anything else.
      setText((value == null) ? "" : formatter.format(value));
    }
  }
  
}
