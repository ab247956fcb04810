/*
 * Dialog that summarizes the LUN migration sessions of one or more selected subsystems in a
 * MigrationSummaryPanel. For each selected navi object, onRequestData builds a
 * MigrationObjsPerSubsys, stores it in _migrationObjs under the object's toString, and hands the
 * map's values to the panel. onReceivedData then sets the title and help and fills the table, so
 * it relies on the data request having run first. A refresh clears the map, refetches and
 * repopulates, and closing uninitializes the panel and every per-subsystem object.
 */
package com.emc.navisphere.gui.plugins.manager.LUNMigration;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JPanel;

public class MigrationSummaryDialog extends JNfxDialog
{
   private Hashtable _migrationObjs = new Hashtable();
   /**
    * When true, no single subsystem wrapper is built, the title has no subsystem name, and the
    * panel sorts on the subsystem column instead of the source LU column.
    */
   boolean _fromToolsMenu = false;
   private JEV_SPSubsystem _wSubsys = null;
   private MigrationSummaryPanel _migrationSummaryPanel = null;
   private JPanel  _mainPanel = new JPanel();
  
   
   private JNfxResourceManager _rscMgr = null; 
    
   /**
    * Only records the flag; the panel and its layout are built later in onInit.
    */
   public MigrationSummaryDialog(boolean fromToolsMenu)
   {
      _fromToolsMenu = fromToolsMenu;
   }

   private void jbInit() throws Exception
   { 
       onInit();      
   }
   
   /* OVERRIDDEN BASE DIALOG METHODS */
   public void onInit() 
   {
      // When the dialog is not opened from the tools menu, the first selected object is taken as
      // the subsystem whose name goes into the title.
      if(!_fromToolsMenu)
      {
         _wSubsys = JEV_SPSubsystemFactory.Create(_naviObjects[0], true); 
      }   
      _rscMgr = new JNfxResourceManager("LUNMigrationSummaryDialog");    
      if(null == _rscMgr)
      {    
         JNfxLog.ERROR("Unable to create resource manager", 
         "MigrationSummaryDialog.onInit");
         dispose();
         return;
      }
      try
      {
         setTitleIcon(_rscMgr.getIcon("JNFX_ICON_LUNS_16"));
         _mainPanel.setLayout(new BorderLayout());
         _migrationSummaryPanel = new MigrationSummaryPanel(_fromToolsMenu);
         if(_migrationSummaryPanel != null)
         {
            _mainPanel.add(_migrationSummaryPanel, BorderLayout.CENTER);     
                _migrationSummaryPanel.setEngineeringMode(_engMode);
            
         }       
         _mainPanel.setOpaque(false);
         _migrationSummaryPanel.setOpaque(false);
         _mainPanel.setOpaque(false); 
         addPanel(_mainPanel);
         this.setButtonLocation("South");
         showButtons(137);  
         setEnabled(1, false);
         setLocation(20, 30);         
      }
      catch ( Exception ex ) 
      {
         LUNMigrationUtility.handleException(ex, 
            "MigrationSummaryDialog.onInit");
         JNfxMessageBox.showInternalErrorMessage(
             "LUN_MIGRATION_SUMMARY_HELP");         
      }  
      // The wait cursor stays until onReceivedData restores the default cursor.
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
   }
   
   public void onRequestData()
   {
      try
      {
            setEnabled(128, false);
          _getLUNMigrationObjectsWire();
           // Hashtable.values() is a view backed by the map, so the panel sees later changes to
           // _migrationObjs.
           _migrationSummaryPanel.setObjectsWire(_migrationObjs.values());
            setEnabled(128, true);
      }catch ( Exception ex ) 
      {
         LUNMigrationUtility.handleException(ex, 
            "MigrationSummaryDialog.onRequestData");
         JNfxMessageBox.showInternalErrorMessage(
             "LUN_MIGRATION_SUMMARY_DLG");               
      }        
   }
   
   public void onReceivedData()
   {
      try
      { 
         String title = _rscMgr.getString("LUN_MIGRATION_SUMMARY_TITLE");
            String newTitle = null;
         if (!_fromToolsMenu)
         {
            String subsysName = _wSubsys.Name();
            MessageFormat msgFmt = new MessageFormat(
               _rscMgr.getString("LUN_MIGRATION_SUMMARY_TITLE_FMT"));
            // The format receives the subsystem name as argument 0 and the base title as argument
            // 1.
            newTitle = msgFmt.format(new Object[]{ subsysName, title });
         }
         else
         {
            newTitle = title;
         }
         this.setTitle(newTitle);
         this.setEnabled(3, true);
         _migrationSummaryPanel.initializeControls();
         String helpText = "";
         helpText= _rscMgr.getString("LUN_MIGRATION_SUMMARY_HELP");
         // An empty help string leaves the dialog without an F1 link and only logs the problem.
         if ( helpText.length() > 0 ) 
         {
            setF1HelpLink(helpText);
         }
         else
         {
            JNfxLog.ERROR("MigrationSummaryDialog.onReceivedData", 
               "Could not initialize help.");
         }        
      }
      catch ( Exception ex ) 
      {
         LUNMigrationUtility.handleException(ex, 
            "MigrationSummaryDialog.onReceivedData");
      }
      // These two calls sit outside the try block, so the cursor and the control are restored even
      // if building the title or table fails.
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      setEnabled(128, true);   
   }
   
   public void onOkTask()
   { 
   }
 
   public boolean onOkTaskFinished()
   {
      setChangeEventFlag(false);      
      return true;      
   }   
   
   public boolean onRefreshPreTask()
   {
       setEnabled(128, false);       
       return true;     
   }
   
   public void onRefreshTask()
   {
    // Clearing first means that every refresh builds new per-subsystem objects from scratch.
    _migrationObjs.clear();
    _getLUNMigrationObjectsWire();
    _migrationSummaryPanel.setObjectsWire(_migrationObjs.values());
    // The table must be rebuilt because setting the collection alone does not change the rows
    // already shown.
    this._migrationSummaryPanel.rePopulateTable();         
   }
   
   public boolean onRefreshTaskFinished()
   {
       return true;     
   } 
   
   /**
    * Leaves _migrationObjs null afterwards, so this must be the last call on the dialog. A later
    * refresh or data request would fail on the null map.
    */
   public boolean _cleanUp()
   {
      try
      {
         _migrationSummaryPanel.uninitialize();
         Enumeration migEnumeration = _migrationObjs.elements();
         while(migEnumeration.hasMoreElements())
         {
            MigrationObjsPerSubsys migPerSys = 
               (MigrationObjsPerSubsys)migEnumeration.nextElement();
            migPerSys.uninitialize();     
         }
      }
      catch(Exception ex)
      {
         LUNMigrationUtility.handleException(ex,
            "MigrationSummaryDialog.onClose");
      }
      
      _migrationObjs.clear();
      _migrationObjs = null;
      return true;
   }
   
   public void onHelp() 
   {
        JNfxHelp help = JNfxHelp.getInstance(); 
        if ( null != help ) 
        {
           help.showHelpForComponent(this);
        }
        else
        {
           JNfxLog.ERROR("No on-line help manager", 
              "MigrationSummaryDialog.onHelp");
        }
   }

   public boolean onClose()
   {
      _cleanUp();
      return true;
   }   

   /**
    * The entry is stored before its sessions are fetched, so a subsystem whose fetch fails still
    * appears with an empty or partial session table. Two objects with the same toString share one
    * key, and the later one replaces the earlier.
    */
   private void _getLUNMigrationObjectsWire()
   {
      for(int subsysCtr = 0; subsysCtr < _naviObjects.length; subsysCtr++)
      {
         JEV_SPSubsystem wsubsys = JEV_SPSubsystemFactory.Create(
            _naviObjects[subsysCtr], true, null);
         MigrationObjsPerSubsys migPerSubsys = 
            new MigrationObjsPerSubsys(wsubsys);
         String key = _naviObjects[subsysCtr].toString();
         _migrationObjs.put(key, migPerSubsys);
         migPerSubsys.fetchMigrationObjectsWire();
      }  
   }
   
   

   
 
}

// EOF
