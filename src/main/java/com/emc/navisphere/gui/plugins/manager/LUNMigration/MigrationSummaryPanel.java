/*
 * Panel that shows LUN migration sessions in a sortable seven-column table: subsystem, source LU,
 * destination LU, state, percent complete, time remaining and rate. The constructor builds the
 * layout and the column header. The owning dialog passes in a collection of MigrationObjsPerSubsys
 * through setObjectsWire, and initializeControls or rePopulateTable then turn each session into
 * one row. Sorting is switched off while rows are added and switched on afterwards, with the
 * initial sort column chosen by whether the panel was opened from the tools menu.
 */
package com.emc.navisphere.gui.plugins.manager.LUNMigration;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSession;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

public class MigrationSummaryPanel extends JPanel
{
 
   private boolean _engineeringMode = false; 
   private JNfxResourceManager _rscMgr = null;
   
   GridLayout gridLayout1 = new GridLayout(); 
   JPanel BasePanel = new JPanel();
   BorderLayout BasePanelLayout = new BorderLayout();
   JScrollPane LUListPanel = new JScrollPane();
   TitledBorder titledBorder1;
   JNfxTable _migrationTable = new JNfxTable(); 
   private JNfxTableModel _migrationTableModel = new JNfxTableModel();
   
   private boolean _tableInitialized = false;
   ArrayList _subsystemsAndMigrations = new ArrayList();
   private JNfxVersionManager _versionManager = 
      JNfxVersionManager.getInstance();

    /**
     * Selects the initial sort column in _populateTable.
     */
    private boolean _fromToolsMenu = false;
   //
   // Per-subsystem migration objects shown in the table
   //
   private Collection _migColObjs;
    
   /**
    * Errors from building the layout are logged and swallowed, so the constructor always returns,
    * possibly with an incomplete panel.
    */
   public MigrationSummaryPanel(boolean fromToolsMenu)
   { 
    _fromToolsMenu = fromToolsMenu;
      try
      {
         jbInit();
      }
      catch (Exception ex)
      {
         LUNMigrationUtility.handleException(ex, 
          "StartMigrationPanel.StartMigrationPanel");
      }
   } 

   void jbInit() throws Exception 
   {
      _rscMgr = new JNfxResourceManager("LUNMigrationSummaryDialog");
      if ( null == _rscMgr ) 
      {
         JNfxLog.ERROR("Unable to create resource manager", 
          "StartMigrationPanel.jbInit()");
      }
      titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
                                     Color.white,new Color(134, 134, 134)),
              _rscMgr.getString("LUN_MIGRATION_SUMMARY_TABLE_HEADER"));
      setPreferredSize(new Dimension(600, 300));
      setLayout(gridLayout1);
      BasePanel.setLayout(BasePanelLayout);
      // With the default single row and zero columns, the grid gives its one child, BasePanel, the
      // whole panel area.
      gridLayout1.setColumns(0);
      add(BasePanel, null);
      BasePanel.add(LUListPanel, BorderLayout.CENTER);
      LUListPanel.setDebugGraphicsOptions(0);
      LUListPanel.setBorder(titledBorder1);
      _migrationTable.setAutoResizeMode(
         JTable.AUTO_RESIZE_LAST_COLUMN);
      LUListPanel.getViewport().add(_migrationTable, null);
     LUListPanel.getViewport().setBackground(Color.WHITE);
     LUListPanel.setOpaque(false);
     BasePanel.setOpaque(false);
     this._initializeTable();   
   }   
 
   private void _initializeTable()
   {
      try
      {
         
         String subsysHder = _rscMgr.getString("LUN_MIGRATION_SUMMARY_SUBSYS_COL");
         String srcLunHder = _rscMgr.getString("LUN_MIGRATION_SUMMARY_SOURCE_COL"); 
         String destHder = _rscMgr.getString("LUN_MIGRATION_SUMMARY_DEST_COL");
         String stateHder = _rscMgr.getString("LUN_MIGRATION_SUMMARY_STATE_COL");
         String percHder = _rscMgr.getString("LUN_MIGRATION_SUMMARY_PERCENT_COMPLETE_COL");
         String timeRemHder = _rscMgr.getString("LUN_MIGRATION_SUMMARY_TIME_REMAINING_COL");  
         String rateHder = _rscMgr.getString("LUN_MIGRATION_SUMMARY_RATE_COL");
         // The header order must match the element order of the array built in _createTableRow.
         _migrationTableModel.setHeader(
            new String [] {subsysHder, srcLunHder, destHder, stateHder, 
                            percHder, timeRemHder,rateHder});
         _migrationTable.setModel(_migrationTableModel);
         _migrationTable.setEnabled(true);
         _migrationTable.setAutoResizeMode(
            JTable.AUTO_RESIZE_LAST_COLUMN);
           _migrationTable.setTableSortable();      
         _tableInitialized = true;
      }
      catch (Exception ex)
      {
         LUNMigrationUtility.handleException(ex, 
            "SelectUnusedStorageStep._initializeTable");
      }
   }
   
  
   /**
    * Fills the table with the current migration sessions.
    */ 
   public void initializeControls()
   {
      try
      {
         this._populateTable();  
      }
      catch (Exception ex)
      {
         LUNMigrationUtility.handleException(ex, 
            "StartMigrationPanel.initializeControls");
      }
  
   }
   
   private void _populateTable()
   {
      // Sorting is turned off while rows are added. It is turned back on after the try block, even
      // when populating fails.
      _migrationTableModel.setSortEnabled(false); 
      try
      {
         // setObjectsWire must have been called first. A null collection throws here, the
         // exception is logged, and the table stays empty.
         Iterator migCursor = this._migColObjs.iterator();
         while(migCursor.hasNext())
         {
            MigrationObjsPerSubsys migPerSys = 
               (MigrationObjsPerSubsys)migCursor.next();
            Enumeration migEnumeration = migPerSys.wMigrations.elements();
            while(migEnumeration.hasMoreElements())
            {
               JNavi_LUNMigrationSession migSession = 
               (JNavi_LUNMigrationSession)migEnumeration.nextElement();
               //
               // on CIMOM 6.30.0 and later, skip migrations with
               // originator ID 4 or 5
               //
               if (!(_versionManager.IsCimomAtLeastVersion(
                                             migPerSys.wSubsystem.getNaviObject(), 
                                             "6.30.0") && 
                    ((migSession.OriginatorID() == 4) || 
                    (migSession.OriginatorID() == 5))))
               { 
                  // On a CIMOM older than 6.30.0, the version test is false, so a session with
                  // originator 4 is still shown. On 6.30.0 or later, the same session is skipped.
                  String[] migrationRow = this._createTableRow(
                     migPerSys.wSubsystem, migSession);
                  // One try block wraps both loops, so an exception while building any row stops
                  // all remaining rows for every subsystem.
                  _migrationTableModel.addRow(migrationRow);
               }
            }
         }
      }
      catch (Exception ex)
      {
         LUNMigrationUtility.handleException(ex, 
            "StartMigrationPanel._populateTable");
      }
      _migrationTableModel.setSortEnabled(true);
      // Tools-menu summaries span several subsystems, so they sort first on the subsystem name
      // (column 0). Otherwise they sort on the source LU (column 1).
      if(_fromToolsMenu)
      {
         _migrationTableModel.setSortableColumn(0, true); 
      }
      else
      {
         _migrationTableModel.setSortableColumn(1, true); 
      }     
      
   }

    /**
     * Both LUs are looked up by WWN on the given subsystem. If the destination LU is not found,
     * its name and number become the question-mark resource string and the time remaining is not
     * computed.
     */
    private String[] _createTableRow(JEV_SPSubsystem wSubsys, 
      JNavi_LUNMigrationSession wSession) throws Exception
   {
      String subsysName = wSubsys.Name();   
      // The one format is reused for both source and destination, with the LU name as argument 0
      // and the LU number as argument 1.
      MessageFormat fmt = new MessageFormat(
           _rscMgr.getString("LUN_MIGRATION_SUMMARY_LU_NAME_ID_FMT"));                   
         
      JEV_LU sourceLUObj = wSubsys.GetLUByWWN(wSession.SourceWWN());
      String sourceLUName = sourceLUObj.Name();                 
      String sourceLUNum = String.valueOf(sourceLUObj.LUNumber()); 
      String subsysSrc  = fmt.format(new Object[] 
                          {sourceLUName, sourceLUNum});
      JEV_LU destLUObj = wSubsys.GetLUByWWN(wSession.DestinationWWN());
      String destLUName = null;
      String destLUNum = null;
      if(null != destLUObj)
      {
         destLUName = destLUObj.Name();                   
         destLUNum  = String.valueOf(destLUObj.LUNumber());
      }
      else  
      {
         destLUName  = _rscMgr.getString("LUN_MIGRATION_QUESTIONMARK");
         destLUNum   = _rscMgr.getString("LUN_MIGRATION_QUESTIONMARK");
      }   
      String subsysDest  = fmt.format(new Object[] {destLUName, destLUNum});      
      String state = LUNMigrationUtility.migrationStateToString(
         (int)wSession.MigrationSessionStatus());      
      // The cast drops any fractional part, and this same integer is both displayed and used for
      // the time estimate.
      int perCentComplete = 
        (int)wSession.MigrationSessionPercentComplete();
      String percentComplete = String.valueOf(perCentComplete);
      String rate = LUNMigrationUtility.migrationRateToString(
         (int)wSession.MigrationSessionPriority());

      // The question-mark default stays if the destination LU is missing or the estimate throws.
      // The inner try block keeps such a failure from losing the whole row.
      String time  = _rscMgr.getString("LUN_MIGRATION_QUESTIONMARK");                        
      try {
         if (null != destLUObj) 
         {
            long deviceCapacity = destLUObj.Capacity();
            long actualRate = wSession.MigrationActualRate();
            time = LUNMigrationUtility.getTimeToCompleteAsString(
                 deviceCapacity, perCentComplete, actualRate) ;
         }                     
      } catch (Exception ex) {
         LUNMigrationUtility.handleException(ex, 
            "MigrationSummaryPanel._populateControls");      
      }
                                                                         
      String[] toReturn = {subsysName, subsysSrc, subsysDest, state, 
         percentComplete, time,  rate};
      return toReturn; 
   }
   
   /**
    * Stores the reference without copying it. When it comes from the dialog, this is a live view
    * of the dialog's Hashtable.
    */
   public void setObjectsWire(Collection migrationsColl)
   {
      try
      {
        this._migColObjs = migrationsColl;  
      }
      catch (Exception ex)
      {
         LUNMigrationUtility.handleException(ex, 
            "MigrationSummaryPanel._populateTable");
      }     
   }
   
   public void setEngineeringMode(boolean flag)
   {
     _engineeringMode = flag;
   }
   
   /**
    * After this call, the table is empty and _populateTable has no collection until setObjectsWire
    * is called again.
    */
   public void uninitialize()
   {
      _migColObjs = null;
      _migrationTableModel.removeAllRows();
   }
   
   /**
    * Rows are removed first, because _populateTable only appends rows and would otherwise
    * duplicate them.
    */
   public void rePopulateTable()
   {
      _migrationTableModel.removeAllRows();
      _populateTable();   
   }
   

     
}

// EOF
