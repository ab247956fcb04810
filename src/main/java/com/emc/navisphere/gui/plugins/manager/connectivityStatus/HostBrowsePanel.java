/*
 * Shows a three-column table of hosts (name, IP address, operating system) with a filter field
 * above it, and remembers which host the user picked. A caller passes a server array to
 * setObjectWire, which stores it and rebuilds the rows through populateTable. Each row carries the
 * server's navi object as item data. A selection listener maps the selected view row back to its
 * model row and caches that object, and getSelectedServer returns it while any row is selected.
 * Each key release in the filter field replaces the row sorter with one that hides rows by a
 * case-insensitive regular expression; it uses the same comparator as populateTable.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.wrappers.JEV_OperatingSystemSA;
import com.emc.navisphere.gui.wrappers.JEV_Server;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableRowSorter;

/**
 * Panel which appears in the HostBrowserWindow Contains information about
 * available Hosts to which you can register
 */
public class HostBrowsePanel extends JNfxPanel
{
   private JNfxTableModel _hostTableModel    = new JNfxTableModel();

   private JNfxTable      _hostTable         = new JNfxTable();

   /**
    * Holds the hosts from the last setObjectWire call; when it is null, populateTable clears the
    * rows and adds none.
    */
   private JEV_Server[]   _hostsList         = null;

   private IFxCoreLogger  _logger            = null;

   private JNfxResourceManager _rscMgr       = null;

   /**
    * Reused as the loop variable in populateTable, so afterwards it holds the last server
    * processed.
    */
   private JEV_Server     _server    = null;

   JScrollPane            jScrollPane        = new JScrollPane();

   JPanel                 tablePanel         = new JPanel();

   /**
    * Keeps the last selected row's object even after the selection empties, which is why
    * getSelectedServer checks the selection count first.
    */
   private INaviObject    _selectedSever     = null;
   
   private JPanel         _filterPanel       = null;
   
   private JLabel         _filterLabel       = null;
   
   private JTextField     _filterText        = null;
   
   private BorderLayout   _filterBorderLayou = null;
   
   private JPanel         _filterOutsidePanel   = null;
   

   /**
    * Creates a new HostBrowsePanel. Intializes all the private variable.
    */
   public HostBrowsePanel()
   {
      try
      {
         FxCoreLogManager.getInstance();
         // The logger is assigned before jbInit runs, so an exception thrown while building the
         // layout can be logged.
         _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
         jbInit();
      }
      catch (Exception e)
      {
         _logger.exception(e);
      }
   }

   /**
    * Creates the layout of the panel
    */
   public void jbInit()
   {
      // Created first because the filter label and the column headers below read their text from
      // it.
      _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");

      jScrollPane.getViewport().setBackground(Color.white);
      jScrollPane.getViewport().add(_hostTable, null);
      tablePanel.setLayout(new BorderLayout());
      tablePanel.add(jScrollPane, BorderLayout.CENTER);
      
        // Filter text 
        _filterPanel = new JPanel();
        _filterBorderLayou = new BorderLayout();
        _filterBorderLayou.setHgap(15);
        _filterPanel.setLayout(_filterBorderLayou);
        _filterLabel = new JLabel(_rscMgr.getString("FILTER_LABEL"));

        _filterText = new JTextField(50);
        _filterPanel.add(_filterLabel, BorderLayout.WEST);
        _filterPanel.add(_filterText, BorderLayout.CENTER);
        _filterOutsidePanel = new JPanel();
        _filterOutsidePanel.setLayout(new BorderLayout());
        // Placing the filter row at WEST of the outer panel keeps the label and field at their
        // preferred widths instead of stretching them across the top.
        _filterOutsidePanel.add(_filterPanel, BorderLayout.WEST);
        _filterText.addKeyListener(new KeyAdapter()
        {
            // keyReleased runs after the field's text has changed, so the filter always includes
            // the key just typed.
            public void keyReleased(KeyEvent e)
            {
                _filterHostsTable();
            }
        }); 

        add(_filterOutsidePanel, BorderLayout.NORTH);
      this.add(tablePanel, BorderLayout.CENTER);
      initilizeTable();
   }

   /**
    * Intialize the host table model 
    */
   public void initilizeTable()
   {
      String column1 = _rscMgr.getString("SERVER_TABLE_NAME_COLUMN");
      String column2 = _rscMgr.getString("SERVER_TABLE_IP_COLUMN");
      String column3 = _rscMgr.getString("SERVER_TABLE_OS_COLUMN");
      String[] hostsColumn = { column1, column2, column3 };

      _hostTableModel.setHeader(hostsColumn);
      _hostTable.setModel(_hostTableModel);
      _hostTable.setTableSortable();
      // Allows a contiguous block of rows; the listener still uses only the first selected row.
      _hostTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

      _hostTable.getSelectionModel().addListSelectionListener(
         new HostsListListener());
   }

   /**
    * Populates the host table model 
    */
   public void populateTable()
   {
      // Sorting is switched off while rows are rebuilt and switched back on once all rows are
      // added.
      _hostTableModel.setSortEnabled(false);
      _hostTableModel.setSortableColumn(-1, true);

      _hostTableModel.removeAllRows();
      String hostName;
      String osName;
      String ip;
      if(_hostsList != null)
      {
         for (int i = 0; i < _hostsList.length; i++)
         {
            _server = _hostsList[i];
            // If the server reports no operating system, the "unknown" text stays in the OS cell;
            // if any call in the try throws, that server gets no row and the loop continues with
            // the next one.
            hostName = _rscMgr.getString("CONNECTIVITY_STATUS_STR_SP_UNK");
            ip = _rscMgr.getString("CONNECTIVITY_STATUS_STR_SP_UNK");
            osName = _rscMgr.getString("CONNECTIVITY_STATUS_STR_SP_UNK");
            try
            {
               hostName = _server.HostName();
               ip = _server.IPAddress();
               // Get operating system details
               JEV_OperatingSystemSA[] opSys = _server
                     .EV_HasOperatingSystem(new String[] { "OSName" });
               if (opSys != null && opSys.length > 0)
               {
                  osName = opSys[0].OSName();
               }
               Object[] hostList = { hostName, ip, osName };
               // The navi object attached here is what HostsListListener later reads back by model
               // row.
               _hostTableModel.addRow(hostList, _server.getNaviObject());

            }
            catch (Exception e)
            {
               _logger.exception(e);
            }
         }

         _hostTableModel.setSortEnabled(true);

         if (_hostTableModel.getRowCount() > 0)
         {
            // Selecting the first row fires the listener, so a host is already selected without a
            // user click.
            _hostTable.setRowSelectionInterval(0, 0);
         }
         
         TableRowSorter<JNfxTableModel> sorter = new TableRowSorter<JNfxTableModel>(_hostTableModel);
         int totalRows = _hostTableModel.getColumnCount();
         TableComparator tc = new TableComparator();
         for(int colNum=0 ; colNum < totalRows ; colNum++)
         {
             sorter.setComparator(colNum, tc);
         }
         // A new sorter has no row filter, so all rows show until the next key release in the
         // filter field.
         _hostTable.setRowSorter(sorter);

      }
   }

   /**
    * Sets the Hosts that appear in the host list table
    * 
    * @param naviObject the parent object
    * @param hosts array of hosts that will populate the table
    */
   public void setObjectWire(INaviObject naviObject, JEV_Server[] hosts)
   {
      // When hosts is null, populateTable still removes the old rows, leaving an empty table.
      _hostsList = hosts;
      populateTable();
      _hostTableModel.setSortEnabled(true);
      _hostTableModel.setSortableColumn(0, true);
   }

   /**
    * Returns the selected Host
    * 
    * @return Server representing the server object selected
    */
   public INaviObject getSelectedServer()
   {
      INaviObject server = null;
      // This is a count of selected rows, not a row index.
      int selectedRow = _hostTable.getSelectedRowCount();
      if (selectedRow >= 1)
         server = _selectedSever;
      return server;
   }

   /**
    * Inner Class to handle List selection events
    */
   private class HostsListListener implements ListSelectionListener
   {
      public void valueChanged(ListSelectionEvent evt)
      {
        int selectedRow = _hostTable.getSelectedRow();
        // Sorting and filtering reorder rows, so the view index is converted before looking up
        // item data; for example, if the filter hides model rows 0 and 1, view row 0 is model row
        // 2.
        int selectedRowInModel = selectedRow > -1 ? _hostTable.convertRowIndexToModel(selectedRow) : -1;
        if(selectedRow > -1 && selectedRowInModel > -1)
        {
            _selectedSever = (INaviObject) _hostTableModel.getItemData(selectedRowInModel);
        }
      }
   }
   
   private void _filterHostsTable() 
   {
       if (_hostTableModel != null)
       {
           try
           {
               // The "(?i)" prefix makes matching case-insensitive. The typed text is used as a
               // raw pattern, so "." matches any character. A row is shown when any cell contains
               // a match, so "win" keeps a row whose OS is "Windows".
               StringBuffer regEx = new StringBuffer("(?i)");
               regEx.append(_filterText.getText());
               TableRowSorter<JNfxTableModel> sorter = new TableRowSorter<JNfxTableModel>(_hostTableModel);
               RowFilter<JNfxTableModel, Integer> rf = RowFilter.regexFilter(regEx.toString());
               TableComparator tc = new TableComparator();
               for (int colNum = 0; colNum < _hostTableModel.getColumnCount(); colNum++)
               {
                   sorter.setComparator(colNum, tc);
               }
               sorter.setRowFilter(rf);
               _hostTable.setRowSorter(sorter);
           }
           catch(Exception e)
           {
               // An invalid pattern such as "[" throws here and is logged, and the previous sorter
               // and filter stay in place.
               _logger.log(FxCoreLevel.ERROR, "_filterResultsTable error", e);
           }

       }
   }
   private class TableComparator implements Comparator
   {
       public int compare(Object o1, Object o2)
       {
           // If either value is null, the two are treated as equal.
           int res =0;
           if(o1 != null && o2 != null)
           {
               res =   JNfxStringUtils.smartStringCompare(o1.toString(), o2.toString());     
           }
           return res;
       }

   }
}
