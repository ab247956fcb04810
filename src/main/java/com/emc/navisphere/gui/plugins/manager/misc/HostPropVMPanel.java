package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Panel in the HostProperties dialog that lists the virtual machines
 * hosted on the given server.
 */
public class HostPropVMPanel extends JPanel implements INaviObserver
{
   protected final static int VM_COLUMN_WIDTH = 120;
   protected final static int GUESTHOST_COLUMN_WIDTH = 120;
   protected final static int GUESTIP_COLUMN_WIDTH = 150;
   protected final static int GUESTOS_COLUMN_WIDTH = 180;

   private INaviObject _objectServer = null; // The server to display VM info for
   private HostPropertiesDialog _hostPropertiesDialog = null; // Parent dialog
   private JNfxResourceManager  _rscMgr = null;
   private JNfxResourceManager  _frameworkRscMgr = null;

   private JPanel _middlePanel = new JPanel();
   private TitledBorder    _virtualMachineInfoTitledBorder;
   private boolean         _bPanelInitialized = false;
   private JScrollPane     _vmJScrollPane = new JScrollPane();
   private JNfxTable       _vmTable = null;
   private JNfxTableModel  _vmTableModel = null;
   private Border _vmJScrollPaneBorder;
   private String          _helpTopic = null;
   private JNaviSrv_VMComputerSystem[] _wVMs = null;
   /**
    * Holds both the per-VM and the server-level observer requests, so they can be dropped
    * together.
    */
   ObserverManager _vmObserverManager = new ObserverManager();
   /**
    * Kept in fields so _deregisterObservers can pass the same instances that _registerObservers
    * registered.
    */
   private CIMObserverProperty _obsVMAdded = null;
   private CIMObserverProperty _obsVMRemoved = null;
   
   /**
    * Private default constructor.
    */
   private HostPropVMPanel()
   {
      super();
      try
      {
         // This path does not call _initializeTable, so _vmTableModel stays null here.
         jbInit();
      }
      catch(Exception e)
      {
         StringBuffer _sb = new StringBuffer();
         _sb.append("Exception occurred: ");
         _sb.append(e.getMessage());
         JNfxLog
            .ERROR(_sb.toString(), "HostPropAgentPanel");
      }
   }

   /**
    * Proper constructor.
    * 
    * @param objectServer The INaviObject that corresponds to the server
    * @param hostPropertiesDialog The parent HostPropertiesDialog
    */
   public HostPropVMPanel(INaviObject objectServer, HostPropertiesDialog hostPropertiesDialog)
   {
      super();
      _objectServer = objectServer;
      _hostPropertiesDialog = hostPropertiesDialog;
      try
      {
         jbInit();
      }
      catch(Exception e)
      {
         StringBuffer _sb = new StringBuffer();
         _sb.append("Exception occurred: ");
         _sb.append(e.getMessage());
         JNfxLog
            .ERROR(_sb.toString(), "HostPropAgentPanel");
      }

      // Must follow jbInit, which creates _rscMgr that the column headers read.
      _initializeTable();

   }

   /**
    * Registers the help topic and observers and fills the table.
    */
   public void populateControls()
   {
      JNfxHelp help = JNfxHelp.getInstance();
      _helpTopic = _rscMgr.getString("HOSTPROP_HELP_STR_AGENT_TAB");
      if(null != help && _helpTopic.length() > 0)
      {
         //remove old help info
         help.deregisterComponent(this);
         if(false == _hostPropertiesDialog.getEngineeringModeEnabled())
         {
            help.registerComponent(this, _helpTopic);
         }
         else
         {
            // In engineering mode the topic gets the framework's qualifier appended.
            help.registerComponent(this, _helpTopic
               + _frameworkRscMgr.getString("JNFX_STR_ENG_MODE_HELP_QUALIFIER"));
         }
      }
      else
      {
         JNfxLog.ERROR("Could not initialize help.", "HostPropAgentPanel");
      }

      // Observers are registered before the table is filled; the flag is set last, so
      // isInitialized is true only after the first fill.
      _registerObservers();
      // Request the data
      _populateTable();
      _bPanelInitialized = true;

   }

   /**
    * Fill the VM table and register observers for the VMs
    */
   private void _populateTable()
   {
      // Rows and previous observers are cleared together so every rebuild replaces, rather than
      // adds to, the rows and observers.
      _vmTableModel.removeAllRows();
      BatchObserverRequest requests = new BatchObserverRequest();
      _vmObserverManager.deregisterAllObservers();

      try
      {
         JEV_Server svr = JEV_ServerFactory.Create(_objectServer);
         
         // VM properties to fetch and observe
         String[] pnames = {"VMName", "GuestServerName", "GuestServerIPs", "GuestServerOS"};
         // The same property names are fetched here and observed per VM below.
         _wVMs = svr.NaviSrv_EVServerHasVM(pnames);
         if ((_wVMs != null) && (_wVMs.length > 0))
         {
            //Each VM's row.
            for (int j = 0; j < _wVMs.length; j++)
            {
               JNaviSrv_VMComputerSystem ivm = null;
               ivm = _wVMs[j];
               String _guestIPs = HostPropUtils.extractGuestIPs(ivm.GuestServerIPs());
               //add them to the request obj
               INaviProperty[] _properties = ObserverRequest.getProperties(pnames);
               // Observer type 1 on each VM; update handles it by refreshing only that VM's row.
               ObserverRequest req = new ObserverRequest(ivm.getInstanceName(), _properties,
                  this, 1, _vmObserverManager);
               requests.addRequest(req);

               VMPropLink link = new VMPropLink(ivm);
               link.addMouseListener(new LinkMouseListener());
               Object[] _valuePack =
               {
                  link,
                  (Object) HostPropUtils.convertUnknown(ivm.GuestServerName()),
                  (Object) HostPropUtils.convertUnknown(_guestIPs),
                  (Object) HostPropUtils.convertUnknown(ivm.GuestServerOS())
               };
               
               // The wrapper is stored as row data; _updateVMInfo matches rows by its instance
               // name.
               _vmTableModel.addRow(_valuePack, ivm);
            }
         }
         // Types 5 and 6 watch the VM class on this server; update answers both with a full
         // rebuild.
         ObserverRequest req = new ObserverRequest(svr.getInstanceName(), "NaviSrv_VMComputerSystem",
            this, 5, _vmObserverManager);
         requests.addRequest(req);
         ObserverRequest req2 = new ObserverRequest(svr.getInstanceName(), "NaviSrv_VMComputerSystem",
            this, 6, _vmObserverManager);
         requests.addRequest(req2);
      }
      catch (Exception e)
      {
         // An exception stops adding further rows, but the requests built so far are still sent
         // below.
         JNfxLog.handleException(e, "HostPropAgentPanel._populateTable");
      }
      // Outside the try, so the batch is sent even after a failure.
      requests.sendInBackground();   
   }

   public final void setEngineeringMode(boolean enableEngineerMode)
   {
   }

   /**
    * Initialize components
    * 
    * @exception java.lang.Exception
    */
   private void jbInit() throws Exception
   {
      _rscMgr = new JNfxResourceManager("HostProperties");
      _frameworkRscMgr = new JNfxResourceManager("Framework");

      _virtualMachineInfoTitledBorder =
         new TitledBorder(
            BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
            _rscMgr.getString("HOSTPROP_VM_INFO_TEXT"));

      this.setLayout(new BorderLayout());
      _middlePanel.setLayout(new BorderLayout());
      _middlePanel.setBorder(_virtualMachineInfoTitledBorder);
      this.add(_middlePanel, BorderLayout.CENTER);

      _vmJScrollPane.getViewport().setBackground(Color.white);
      _vmJScrollPane.setBorder(_vmJScrollPaneBorder);
      _middlePanel.add(_vmJScrollPane, BorderLayout.CENTER);
   }

   public boolean isInitialized()
   {
      return _bPanelInitialized;
   }

   public void retrieveData()
   {
   }

   public void onDialogClosing()
   {
      _deregisterObservers();
   }

   /**
    * CIM observer's update method. If properties are changed or VMs are
    * added or removed, the VM table updates itself.
    * 
    * @param base The object that changed
    * @param objectMoniotor The monitoring object
    * @param oProperty The observed property
    */
   public void update(INaviObject base, INaviObject objectMoniotor, CIMObserverProperty oProperty)
   {
      // Notifications without an object are ignored.
      if(null == base)
      {
         return;
      }
      
      //Determine which property's value changed or what other action happened
      switch(oProperty.getType())
      {
         // Type 1 matches the per-VM requests built in _populateTable.
         case 1:
            if (base.classIsA("NaviSrv_VMComputerSystem"))
            {
               _updateVMInfo(base);
            }
            break;
         // Types 2 and 3 come from _registerObservers, and 5 and 6 from the server-level requests;
         // all rebuild the whole table.
         case 2:
         case 3:
         case 5:
         case 6:
            _populateTable();
            break;
         default:
            break;
      }

   }  // end of update()

   //-------  Local Methods  -------------//
   
   /**
    * Initialize the VM table
    */
   private void _initializeTable()
   {
      _vmTableModel = new JNfxTableModel();

      String[] header =
      {
         _rscMgr.getString("HOSTPROP_VM_COL_STR_VMNAME"),
         _rscMgr.getString("HOSTPROP_VM_COL_STR_HOSTNAME"),
         _rscMgr.getString("HOSTPROP_VM_COL_STR_IP"),
         _rscMgr.getString("HOSTPROP_VM_COL_STR_OS")
      };
      _vmTableModel.setHeader(header);
      _vmTable = new JNfxTable(true);
      _vmTable.setModel(_vmTableModel);
      _vmTable.setTableSortable();
      // Used only for cells whose column class resolves to VMPropLink.
      _vmTable.setDefaultRenderer(VMPropLink.class, new JNfxLinkRenderer());
      // Clicks are decoded into row and column from pixel positions in LinkMouseListener.
      _vmTable.addMouseListener(new LinkMouseListener());
      _vmTable.setColumnSelectionAllowed(true);
      _vmTable.setEnabled(false);
      
      _vmJScrollPane.getViewport().add(_vmTable, null);
   }

   /**
    * Update the rows corresponding to a specific VM.
    */
   void _updateVMInfo(INaviObject objVM)
   {
      try
      {
         JNaviSrv_VMComputerSystem ivm;
         int row = 0;
         //search the rows, one per VM
         while (row < _vmTableModel.getRowCount())
         {
           ivm =
              (JNaviSrv_VMComputerSystem) _vmTableModel.getItemData(row);
            if(ivm.getInstanceName().equals(objVM.getInstanceName()))
            {
               JScrollPane _vmLinkScrollPane = new JScrollPane();
               _vmLinkScrollPane.setHorizontalScrollBarPolicy(
                   JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            _vmLinkScrollPane.add(new VMPropLink(ivm));
               VMPropLink link = new VMPropLink(ivm);
               
            Object[] valuePack = 
            {
               link,
               (Object) HostPropUtils.convertUnknown(ivm.GuestServerName()),
               (Object) HostPropUtils.convertUnknown(HostPropUtils.extractGuestIPs(ivm.GuestServerIPs())),
               (Object) HostPropUtils.convertUnknown(ivm.GuestServerOS())
            };
               // The row keeps the same wrapper as its row data so later matches still work.
               this._vmTableModel.updateRow(row, valuePack, ivm);
            }
            row++;
         }

      }
      catch (Exception e)
      {
         JNfxLog.handleException(e, "HostPropAgentPanel._updateVMInfo");
      }
   } //end _updateVMInfo
   
   /**
    * Perform deregistration of all observers registered with
    * the CIM server.
    */
   private void _deregisterObservers()
   {
      if (_vmObserverManager != null)
      {
         _vmObserverManager.deregisterAllObservers();
         if (_objectServer != null)
         {
            // Deregisters the instances created by the most recent _registerObservers call.
            _objectServer.deregisterNetworkObserver(_obsVMAdded);
            _objectServer.deregisterNetworkObserver(_obsVMRemoved);
         }
      }
   }
   
   /**
    * Register observer with the CIMObserverProperty interface
    */
   private void _registerObservers()
   {
      // Types 2 and 3 reach update as a full table rebuild.
      _obsVMAdded = new CIMObserverProperty(2, null, "EV_LUN", this);
      _obsVMRemoved = new CIMObserverProperty(3, null, "EV_LUN", this);
        
      if (_objectServer != null)
      {
         _objectServer.registerNetworkObserver(_obsVMAdded);
         _objectServer.registerNetworkObserver(_obsVMRemoved);
      }
   }

  /**
    * Renders a JNfxLink object in the table cell.
    */
   public class JNfxLinkRenderer extends DefaultTableCellRenderer
   {
      private TableCellRenderer _defaultRenderer;

      // Return the link itself for VM links, otherwise the default rendering
      public Component getTableCellRendererComponent(JTable table, Object value,
         boolean isSelected, boolean hasFocus, int row, int column)
      {
         if (value instanceof VMPropLink)
         {
            // The link component itself is returned so its blue, underlined text shows; isSelected
            // is not applied to links.
            return (VMPropLink) value;
         }
         else
         {
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
               column);
         }
      } //end getTableCellRendererComponent
   } // end JNfxLinkRenderer class

   /**
    * Handles mouse events on the VM name links in the table.
    */
   private class LinkMouseListener extends MouseAdapter
   {
      /**
       * Handle a click on a VM name link in the first column.
       *
       * @param me The mouse event that warranted this event firing.
       */
      public void mouseClicked(MouseEvent me)
      {
         try
         {
             // Launch the proper VM dialog box.
             int row = me.getY() / _vmTable.getRowHeight();
             // Column 0 is hit when x is less than its width; with a width of 120, x = 119 gives 0
             // and x = 120 gives 1.
             int column = (me.getX() / _vmTable.getColumnModel().getColumn(0).getWidth());
             VMPropLink link = null; 
             if (column < 1)
             {   
                 link = (VMPropLink)_vmTableModel.getValueAt(row, 0);
                 if (link == null)
                 {
                     JNfxLog.ERROR("Couldn't get the VM from the table",
                                   "HostPropVMPanel.ButtonMouseListener()");
                 }
                 else
                 {
                     link.handleClick();
                 }
             }
         }
         catch(Exception ex)
         {
            JNfxLog.handleException(ex, "HostPropVMPanel.ButtonMouseListener()");
         }
      }

      /**
       * This method is invoked when the mouse enters a component.
       *
       * @param me A MouseEvent which indicates that the mouse entered the component.
       */
      public void mouseEntered(MouseEvent me)
      {
          // Checked only on entry; without a mouseMoved handler the cursor keeps what was set here
          // until exit.
          int row = me.getY() / _vmTable.getRowHeight();
          int column = (me.getX() / _vmTable.getColumnModel().getColumn(0).getWidth());
          if (column < 1)
          {
              HostPropVMPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
          }
          else
          {
              HostPropVMPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          }
      }

      /**
       * This method is invoked when the mouse exists a component.
       *
       * @param me A MouseEvent which indicates that the mouse exited the component.
       */
      public void mouseExited(MouseEvent me)
      {
         HostPropVMPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }

      /**
       * This method is invoked when the mouse pressed a component.
       *
       * @param me A MouseEvent which indicates that the mouse pressed.
       */
      public void mousePressed(MouseEvent me)
      {
      }


      /**
       * This method is invoked when the mouse released a component.
       *
       * @param me A MouseEvent which indicates that the mouse released.
       */
      public void mouseReleased(MouseEvent me)
      {
      }
   }

   /**
    * Link that opens the properties dialog of a VM.
    */
   private class VMPropLink extends JNfxLink
   {
       //The VM this link displays properties for
       private JNaviSrv_VMComputerSystem _wVM = null;

       public VMPropLink(JNaviSrv_VMComputerSystem vm) throws Exception
       {
           // The link text is the VM name; an exception from VMName propagates to the caller,
           // which in _populateTable ends the row loop.
           super(vm.VMName());
           _wVM = vm;
       }

       /**
        * Open the properties dialog for this VM.
        */
       protected void handleClick()
       {
           //Show hourglass
           JNfxRunEnvironment.setWaitCursor(true);

           try
           {
               Object oDlg = null;
               
               //Launch a properties window for the VM
               VMPropertiesDialog dlg = new VMPropertiesDialog(_wVM.getNaviObject());
               JNfxResourceManager rm = JNfxResourceManager.getInstance();
               dlg.setTitleIcon(rm.getIcon("JNFX_ICON_VM_16"));
               INaviObject _obj = _wVM.getNaviObject();
               INaviObject[] _objs = new INaviObject[1];
               _objs[0] = _obj;
               dlg.showModelessWindow(_obj, _objs, false);
           }
           catch (Exception e)
           {
               JNfxLog.handleException(e, "HostPropConfigVMPanel.handleClick()");
           }

           //Reset cursor
           JNfxRunEnvironment.setWaitCursor(false);
       }

       public void setLinkText(String pstrText)
       {
           setForeground(Color.BLUE);
           Font _font = getFont();
           // Underline is set through a TextAttribute map on a derived font, keeping the current
           // family and size.
           Hashtable _h = new Hashtable();
           _h.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
           setFont(_font.deriveFont(_h));
           this.setText(pstrText);
       }
   }

} //end class HostPropVMPanel
