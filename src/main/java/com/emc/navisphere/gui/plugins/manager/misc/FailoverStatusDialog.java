/*
 * Shows, per host, the LUNs whose current owner (1 or 2, shown as SP A or SP B) differs from their
 * default owner, in a sortable five-column table. onInit builds the layout with a waiting label
 * and the header texts, onRequestData creates the empty table model, and onReceivedData swaps the
 * label for the table and starts a populateStatus worker thread. The worker walks the EV_Server
 * top-level objects, adds one row per listed trespassed LUN, then registers property observers on
 * every subsystem and LUN it saw. update refreshes the table or closes the dialog when those
 * observers fire, and onOk/onClose interrupt the worker and deregister the observers.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;

public class FailoverStatusDialog
  extends JNfxDialog
  implements INaviObserver
{
  /**
   * Pixel width given only to column 0 (host name) in _initializeTable; the other columns keep the
   * table's own widths.
   */
  public final static int HOST_NAME_COLUMN_WIDTH = 130;
  public final static int DEFAULT_COLUMN_WIDTH   = 85;

  /**
   * Set by _registerObservers to the observer created for the latest object; _deregisterObservers
   * passes this one instance for every object and skips deregistration while it is still null.
   */
  private CIMObserverProperty _subsystemObserver = null;
  private CIMObserverProperty _lunObserver   = null;
  /**
   * Filled by _addHost on the worker thread: every non-null LUN, and its parent subsystem once per
   * LUN, so one subsystem can appear several times.
   */
  private Vector _vObjSubsystem              = new Vector();
  private Vector _vObjLUN                    = new Vector();
  
  private JNfxResourceManager  _rscMgr;
  private JNfxVersionManager   _versionManager = JNfxVersionManager.getInstance();
  private JNfxTable            _failoverStatusJTable = new JNfxTable(true);
  /**
   * Set in onInit and read by _initializeTable, so onInit must run before onRequestData.
   */
  private String[]             _failoverStatusTableHeaders = null;
  private JNfxTableModel       _tableModel = null;

  private JPanel _mainPanel = new JPanel();
  private JPanel _waitLabelPanel = null;
  private JLabel waitLabel = null;
  private Border _failoverStatusJPanelBorder;
  private JPanel _failoverStatusJPanel = new JPanel();
  private BorderLayout _failoverStatusJPanelBorderLayout = new BorderLayout();
  private JScrollPane _failoverStatusJScrollPane = new JScrollPane();
  private BorderLayout _mainPanelBorderLayout = new BorderLayout();

  /**
   * Created in onReceivedData and replaced in update; _cleanUp interrupts it so the server loop
   * stops early.
   */
  private populateStatus      _ps           = null;
  
  private boolean _initialized = false;

  /**
   * Nothing is built here; the dialog is laid out by onInit.
   */
  public FailoverStatusDialog()
    throws Exception
  {
  }

  /**
   * Only delegates to onInit.
   */
  private void jbInit()
    throws Exception
  {
    onInit();
  } 

  /**
   * The table panel is assembled here but not yet placed in _mainPanel; the wait panel holds the
   * center until onReceivedData swaps them.
   */
  public void onInit()
  {

    _rscMgr = new JNfxResourceManager("FailoverStatus");

    // Empty 15-pixel margin on every side of the table area.
    _failoverStatusJPanelBorder = BorderFactory.createEmptyBorder(15, 15, 15, 15);
    _failoverStatusJPanel.setLayout(_failoverStatusJPanelBorderLayout);
    _failoverStatusJScrollPane.getViewport().setBackground(Color.white);
    _failoverStatusJTable.setGridColor(Color.white);
    // With auto-resize off, columns keep their set widths and a table wider than the view scrolls
    // horizontally (see the scroll bar policy below).
    _failoverStatusJTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    _mainPanel.setLayout(_mainPanelBorderLayout);
    // The same 560 x 300 size is used as both preferred and minimum size.
    _mainPanel.setPreferredSize(
         new Dimension(560, 300));
    _mainPanel.setMinimumSize(
        new Dimension(560, 300));
    _failoverStatusJPanel.setBorder(_failoverStatusJPanelBorder);
    _failoverStatusJPanel.add(_failoverStatusJScrollPane,  BorderLayout.CENTER);
    _failoverStatusJScrollPane.getViewport().add(_failoverStatusJTable, null);
    _failoverStatusJScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

     // Placeholder shown in the center while data is being requested.
     _waitLabelPanel = new JPanel();
    _waitLabelPanel.setOpaque(true);
    _waitLabelPanel.setBackground(Color.white);
    _waitLabelPanel.setLayout(new FlowLayout());
    waitLabel = new JLabel(_rscMgr.getString("FAILOVERSTATUS_STR_WAITING"));
    _waitLabelPanel.add(waitLabel);
    _mainPanel.add(_waitLabelPanel, BorderLayout.CENTER);

    //Make the panels transparent.
    _failoverStatusJPanel.setOpaque(false);
    _failoverStatusJScrollPane.setOpaque(false);
    _mainPanel.setOpaque(false);
    _waitLabelPanel.setOpaque(false);
    addPanel(_mainPanel);
    setButtonLocation("South");
    showButtons(9);
    setLocation(20,30);
    setTitle(_rscMgr.getString("FAILOVERSTATUS_STR_DIALOG_TITLE"));
    // Header order must match the row array built in _insertIntoList: host, device id, LUN id,
    // current SP, default SP.
    _failoverStatusTableHeaders = 
         new String[] { _rscMgr.getString("FAILOVERSTATUS_STR_HEADER_HOSTNAME")
                       ,_rscMgr.getString("FAILOVERSTATUS_STR_HEADER_DEVICE_ID")
                       ,_rscMgr.getString("FAILOVERSTATUS_STR_HEADER_TRESPASSED_LUN_ID")
                       ,_rscMgr.getString("FAILOVERSTATUS_STR_HEADER_CURRENT_SP")
                       ,_rscMgr.getString("FAILOVERSTATUS_STR_HEADER_DEFAULT_SP")
                      };  
  }

  /**
   * Clears the change flag, then does the same cleanup as onClose.
   */
  public boolean onOk()
  {
    setChangeEventFlag(false);
    _cleanUp();
    return (true);
  }
  
  /**
   * Interrupting makes _addFailoverStatusToTable return after the current server; the observers
   * are then deregistered.
   */
  private void _cleanUp()
  {
	_ps.interrupt();
    _deregisterObservers();
  }

  public boolean onClose()
  {
    _cleanUp();
    return (true);
  }

  /**
   * Builds an empty model with the headers; rows come later from the worker thread.
   */
  public void onRequestData()
  {
       
    _initializeTable();
  }

  /**
   * The panel swap happens after layout, so validate and repaint are needed for the table to
   * appear.
   */
  public void onReceivedData()
  {    
    
    _mainPanel.remove(_waitLabelPanel);
    _mainPanel.add(_failoverStatusJPanel, BorderLayout.CENTER);
    _mainPanel.validate();
    _mainPanel.repaint();

    // init(true) makes _populateTable sort on column 0 after filling.
    _ps = new populateStatus(); 
    _ps.init(true);   
    _ps.start();
    _failoverStatusJTable.doAutosize(JTable.AUTO_RESIZE_OFF, false);
    _registerHelp();
    // Reset cursor to normal.
    this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  public void onHelp()
  {
    JNfxHelp instance = JNfxHelp.getInstance();
    if (null == instance)
      System.err.println("Trespassed LUNS: Error in onHelp, no Help Manager");
    else
    {
      instance.showHelpForComponent(
          this.getHelpButton());
    }
  }
  
  /**
   * Observer callback. Type 3 deregisters and disposes the dialog. Type 1, the type used in
   * _registerObservers, rebuilds the table only when the previous worker has finished, so changes
   * that arrive during a run do not start a second run.
   */
  public void update (INaviObject socket,INaviObject object, CIMObserverProperty observer)
  {
    if (observer.getType() == 3)
    {
      _deregisterObservers();
      dispose();
    }
    else if ((observer.getType() == 1) &&
             (_ps.isAlive() == false ))
    {
      _ps = null;
      // Rows are cleared first, so the new run does not append duplicates of the old ones.
      _emptyFailoverStatusTable();
      _ps = new populateStatus(); 
      _ps.init(true);   
      _ps.start();
    }
  }

  
  /**
   * Installs a new model with the headers and makes the table sortable; only column 0 gets an
   * explicit width.
   */
  private void _initializeTable()
  {
    int col = 0;
    _tableModel =  new JNfxTableModel();
    _tableModel.setHeader(_failoverStatusTableHeaders);
    _failoverStatusJTable.setModel(_tableModel);
    _failoverStatusJTable.setTableSortable();    
    _failoverStatusJTable.setColWidth(
         col++, HOST_NAME_COLUMN_WIDTH);
  }

  /**
   * Runs on the worker thread: add rows, optionally sort on column 0, then register observers.
   * Registration also runs after an interrupted early return, but any exception skips the rest and
   * is discarded, leaving whatever rows were already added.
   */
  private void _populateTable(boolean reSort)
  {
    try 
    {
      _addFailoverStatusToTable(_tableModel);
      if (reSort)
      {
        _tableModel.setSortableColumn(0,true);
      }
      _registerObservers();
    }
    catch (Exception e) 
    {
	}
  } 

  /**
   * Visits every EV_Server top-level object and skips null ones, those whose framework does not
   * support the object CIMOM, and those for which IsK10OrBeyond is true. An exception from one
   * server is swallowed so the others are still processed.
   */
  private void _addFailoverStatusToTable(JNfxTableModel model)
  {
    CIMAPI.getInstance();
    INaviObject[] objv = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Server");
    
    for(int i=0; i < objv.length;i++)
    {                    
       try
       {
           INaviObject socket = objv[i];
        if ((socket != null) && 
                (_versionManager.frameworkSupportsObjectCIMOM(socket)))
        {
              if (JEV_Server.IsK10OrBeyond(objv[i]) == false)
                {
                    _addHost(socket,model);
                }
                // Thread.interrupted tests and clears the worker's own interrupt flag, since this
                // runs in populateStatus.run; it is checked after each supported server.
                if ( populateStatus.interrupted() )
                    return;
        }
       } 
       catch (Exception e) 
       {
     }
     }
  }

  /**
   * Reads HostName first; if that fails while the name is still empty the host is skipped, but a
   * failure only in the NumberOfLUNs read keeps the host. Each LUN is then examined and a row is
   * added for each trespassed, listable one.
   */
  private void _addHost(INaviObject socket,JNfxTableModel model)
  {
    int    trespassedLunCount       = 0;

    String hostName         = "";

    try 
    {
      hostName = socket.getPropertyByName("HostName").
        getValue().getAsString();
	  socket.getPropertyByName
        ("NumberOfLUNs").getValue().getAsInt();
    }
    catch (Exception ex) 
    {
        if (hostName.length() == 0)
        {
            /* 
              No host name, nothing to list. 
            */
            return;
        }
	}
    

    // The property list requests the values read from each LUN below.
    INaviObject[] objv = CIMAPI.NaviValuesToNaviObjects(
        socket.associators("EV_HasLUNList", "EV_LU", 
                           new String[] {"CurrentOwner", 
                                         "DefaultOwner", 
                                         "Name",               
                                         "RAIDType",
                                         "IsPublic",
                                         "ObjectType"
			                                 }));

    try 
    {
       // A null or empty LUN list adds no rows.
       if (_doesSearchedObjectExist(objv))
       {
         for (int ix = 0; ix < objv.length; ix++)
         {
           // A NaviAPIException for one LUN skips only that LUN; any other exception leaves the
           // loop and is logged by the outer catch.
           try
           {
             String physicalDriveName = "";
             String subsystemName     = "";
             String deviceId          = "";
             INaviObject lun = objv[ix];
             if (null != lun)
             {
               boolean trespassed = false;
               // Every non-null LUN is kept for observer registration, trespassed or not.
               _vObjLUN.addElement(lun);

               // The parent subsystem's Name fills the LUN id column; if there is no parent,
               // subsystemName stays "".
               INaviValue parentValue = lun.executeMethod("GetParentSubsystem", 
                                          new INaviActualParameter[0], 
                                          null);
               if (parentValue != null)
               {
                 INaviObject subsystem = parentValue.getAsObject();
                 if (subsystem != null)
                 {
                   subsystemName = subsystem.getPropertyByName("Name").
                     getValue().getAsString();
                   _vObjSubsystem.addElement(subsystem);
                 }
               }

               // Example: current 2, default 1 gives a trespassed LUN shown as SP B / SP A;
               // current 0, default 1 is not trespassed because only 1 and 2 count.
               int lunCurrentSp = lun.getPropertyByName("CurrentOwner").
                                    getValue().getAsInt();
               int lunDefaultSp = lun.getPropertyByName("DefaultOwner").
                                    getValue().getAsInt();

               // A LUN is trespassed when SP A or SP B owns it but it is not its default SP.
               if ((lunCurrentSp == 1 || lunCurrentSp == 2) &&
                   (lunDefaultSp == 1 || lunDefaultSp == 2) &&
                   lunCurrentSp != lunDefaultSp)
               {
                 trespassed = true;
                 trespassedLunCount++;
               }

               if (trespassed)
               {
                 INaviObject tmpObject = null;
                 INaviObject attachedServer = null;

                 // The attached servers are fetched from the host object again for each trespassed
                 // LUN, and only the first result is used.
                 INaviObject[] svrs = CIMAPI.NaviValuesToNaviObjects(
                     socket.associators("EV_HasAttachedServer", "",
                          new String[] {"ServerName", "Name"}));

                 if (_doesSearchedObjectExist(svrs))
                 {
                   attachedServer = svrs[0];
                 }

                 if (attachedServer != null)
                 {
                   Param attachedServerParam = 
                      new Param("attachedServer", attachedServer.getInstanceName());

                   // The storage entry for this server supplies the drive names below; a result
                   // typed EV_ERROR, or one that throws, leaves tmpObject null.
                   INaviValue naviValue = lun.executeMethod(
                                              "GetStorageEntryForServer", 
                                              new INaviActualParameter[]{attachedServerParam}, 
                                              new ParamArrayList());

                   if (null != naviValue)
                   {
                      try
                       {
                          if (naviValue.getType().getName().compareTo("EV_ERROR") != 0)
                          {
                              tmpObject = naviValue.getAsObject();
                          }
                          else 
                          {
                              tmpObject = null;
                          }
                       }
                      catch (Exception naviException)
                       {
                          naviException.printStackTrace();
                          System.err.println("Navisphere Manager exception caught.");
                          System.err.print(  "  Trespassed LUNs Properties:");
                          System.err.println("  Unable to get storage entry for server.");

                          tmpObject = null;
                       }
                   }
                 }

                 String lunName = lun.getPropertyValueByName("Name");

                 // RAIDType is read only when ObjectType is 32; otherwise lunType stays 0.
                 int lunType = 0;
                 if(LunUtility.getPropertyValue(lun, "ObjectType").
                                                  getAsInt() == 32)
                 {

                     INaviValue naviValue = LunUtility.getPropertyValue(lun, 
                                               "RAIDType");

                     if(null == naviValue)
                     {
                         JNfxLog.DEBUG("Cannot obtain LUN RAIDType. ", 
                                       "FailoverStatusDialog::_addHost");
                     }
                     else
                     {
                         lunType = naviValue.getAsInt();
                     }
                 }


                 // 1 when IsPublic is false; if the read throws, it stays 0 and the LUN is treated
                 // as public.
                 int notPublic = 0;
                 try
                 {
                 notPublic = !lun.getPropertyByName("IsPublic").
                                     getValue().getAsBool() ? 1 : 0;
                 }
                 catch (Exception e)
                 {
                 JNfxLog.DEBUG("Exception occured while getting property " + 
                        "IsPublic on LUN", "FailoverStatusDialog::_addHost");
                        
                 }

                 // Example: ObjectType 32 with RAIDType 6 is not listed; any other ObjectType
                 // gives lunType 0 and is listed when public.
                 if (6 != lunType && 1 != notPublic)
                 {
                     // Drive names are read only with both a server and a storage entry; otherwise
                     // deviceId and physicalDriveName stay "".
                     if (null != attachedServer && null != tmpObject)
                     {
                         try 
                         {
                             physicalDriveName = 
                             tmpObject.getPropertyValueByName("PhysicalDriveName");
                         }
                         catch (Exception e)
                         {
                         JNfxLog.DEBUG("Exception occured while getting property " +
                                "PhysicalDriveName on StorageEntry", 
                                "FailoverStatusDialog::_addHost");
                         }
                         try 
                         {
                            deviceId = tmpObject.
                            getPropertyValueByName("LogicalDriveInfo");
                         }
                         catch (Exception e)
                         {
                         JNfxLog.DEBUG("Exception occured while getting property " +
                                "LogicalDriveInfo on StorageEntry", 
                                "FailoverStatusDialog::_addHost");
                         }
                     }

                     // Fallback order: LogicalDriveInfo, else PhysicalDriveName if longer than one
                     // character, else the unknown text; a null from either read also gives the
                     // unknown text. Example: both "" gives unknown.
                     if ((null != deviceId && null != physicalDriveName))
                     {
                         if (deviceId.length() < 1)
                         {
	                         if(physicalDriveName.length() > 1)
	                         {
                                 deviceId = physicalDriveName;
		                     }
                             else
                             {
                                 deviceId = 
                                    _rscMgr.getString("FAILOVERSTATUS_STR_UNKNOWN");
                             } 
                         }
                     }
                     else
                     {
                         deviceId = _rscMgr.getString("FAILOVERSTATUS_STR_UNKNOWN");
                     }
                     
                     // One row per listed trespassed LUN, added from the worker thread.
                     _insertIntoList(hostName, deviceId,
                        lunName, lunCurrentSp, lunDefaultSp, subsystemName);
                 }
               }
             }
           }
           catch (NaviAPIException apiException) 
           {
           }
         }
       }
    }
    catch (Exception ex)
    {
      JNfxLog.DEBUG("Exception was thrown while executing _addHost() ", 
                    "FailoverStatusDialog::_addHost");
    } 
  }

  /**
   * Builds the LUN id as "subsystem DELIM lun", for example "array1 DELIM 12", only when both
   * names are non-null and at least one is longer than one character; otherwise the LUN id and
   * both SP columns stay empty.
   */
  private void _insertIntoList(
    String hostName, 
    String deviceId, 
    String lunName,
    int currentSpWwn, 
    int defaultSpWwn, 
    String subsystemName)
  {
    String currentSpName = "";
    String defaultSpName = "";
    String lunId = "";
      
    if (null != lunName && null != subsystemName &&
        (lunName.length() > 1 || subsystemName.length() > 1))
    {
      lunId = subsystemName;
      lunId += " ";
      lunId += _rscMgr.getString("FAILOVERSTATUS_STR_DELIM");
      lunId += " ";
      lunId += lunName;
      currentSpName = _SPNumToString(currentSpWwn);
      defaultSpName = _SPNumToString(defaultSpWwn); 
    }

    String[] row = {hostName, deviceId, lunId, currentSpName, defaultSpName};
    
    _tableModel.addRow(row);
  } 

  /**
   * 1 maps to the SP A text, 2 to SP B, and any other value to the unknown text.
   */
  private String _SPNumToString(int spNum)
  {
    StringBuffer spText = new StringBuffer(16);
    switch(spNum)
    {
    case 1: 
      spText.append(_rscMgr.getString("FAILOVERSTATUS_STR_SP_A"));
      break;
    case 2:
      spText.append(_rscMgr.getString("FAILOVERSTATUS_STR_SP_B"));
      break;
    default: 
      spText.append(_rscMgr.getString("FAILOVERSTATUS_STR_UNKNOWN"));
    }
    return spText.toString();
  }  

  /**
   * True only for a non-null array with at least one element.
   */
  private boolean _doesSearchedObjectExist(INaviObject[] objv)
  {
    if (null != objv && 0 != objv.length)
    {
      return true;
    }
    return false;
  }

  /**
   * Used before a refresh so the worker refills an empty model.
   */
  private void _emptyFailoverStatusTable()
  {
    _tableModel.removeAllRows();
  }

  /**
   * Registers one type 1 observer per collected subsystem on its Name property and per LUN on
   * CurrentOwner, so owner changes reach update; each object gets a new observer that overwrites
   * the field.
   */
  private void _registerObservers()
  {
    if (null != _vObjSubsystem)
    {
      INaviProperty [] properties = null;
      Enumeration list = null;
      for (list = _vObjSubsystem.elements(); list.hasMoreElements();)
      {
        INaviObject object = (INaviObject) list.nextElement();
        properties = new INaviProperty[1];
        properties[0] = object.getPropertyByName("Name");
        _subsystemObserver = new CIMObserverProperty(1,
                                                    properties,
                                                    null,
                                                    this);
        _checkObserverRegistration(
            object.registerNetworkObserver(_subsystemObserver),
            _subsystemObserver,
            "Subsystem");
      }
    }
    if (null != _vObjLUN)
    {
      INaviProperty [] properties = null;
      Enumeration list = null;
      for (list = _vObjLUN.elements(); list.hasMoreElements();)
      {
        INaviObject object = (INaviObject) list.nextElement();
        properties = new INaviProperty[1];
        properties[0] = object.getPropertyByName("CurrentOwner");
        _lunObserver = new CIMObserverProperty(1,
                                                    properties,
                                                    null,
                                                    this);
        _checkObserverRegistration(
            object.registerNetworkObserver(_lunObserver),
            _lunObserver,
            "LUNInfoRecord");
      }
    }
  }
  
  /**
   * Deregisters the single stored observer from each collected object; the vectors themselves are
   * left as they are.
   */
  private void _deregisterObservers()
  {
    if (null != _vObjSubsystem)
    {
      Enumeration list = null;
      for (list = _vObjSubsystem.elements(); list.hasMoreElements();)
      {
        INaviObject object = (INaviObject) list.nextElement();
        if(null != _subsystemObserver)
        {
          _checkObserverRegistration(
              object.deregisterNetworkObserver(_subsystemObserver),
              _subsystemObserver,
               "Subsystem");
        }
      }
    }
    if (null != _vObjLUN)
    {
      Enumeration list = null;
      for (list = _vObjLUN.elements(); list.hasMoreElements();)
      {
        INaviObject object = (INaviObject) list.nextElement();
        if(null != _lunObserver)
        {
          _checkObserverRegistration(
              object.deregisterNetworkObserver(_lunObserver),
              _lunObserver,
              "LUNInfoRecord");
        }
      }
    }
  }
  
  /**
   * getAsBool is called only so a NaviAPIException can surface and be caught; the value itself is
   * discarded.
   */
  private void _checkObserverRegistration(
      INaviValue naviValue,
      CIMObserverProperty observer,
      String or)
  {
    try
    {
      // Registration failures are ignored.
      naviValue.getAsBool();
    }
    catch(NaviAPIException naviException)
    {
    }
  }  

  /**
   * Walks the parent chain recursively and returns the nearest JInternalFrame ancestor, or null
   * once there is no parent.
   */
  private JInternalFrame _getParentInternalFrame(Component component)
  {
    if(component == null)
    {
      return null;
    }

    Container parent = component.getParent();

    if(parent instanceof JInternalFrame)
    {
      return (JInternalFrame)parent;
    }
    return _getParentInternalFrame(parent);
  }

 /**
  * An empty help topic string leaves F1 help unset and logs to standard error.
  */
 private void _registerHelp()
  {
    String helpTopic = _rscMgr.getString(
        "FAILOVERSTATUS_STR_HELP_TOPIC");

    if(helpTopic.length() > 0)
      setF1HelpLink(helpTopic);
    else
      System.err.println("Trespassed LUNS Dialog: could not initialize help.");
  }
  
  /**
   * Worker that runs _populateTable once; init must be called before start to set the sort flag,
   * which defaults to false. update creates a new instance for each refresh.
   */
  class populateStatus extends Thread
 {
    boolean _reSort = false;

    public populateStatus()
    {
    }

    public void init(boolean reSort)
    {
        _reSort = reSort;
    }
    public void run()
    {
        _populateTable(_reSort);
    }
  }
    
 }
