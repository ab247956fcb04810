/*
 * Shows a subsystem's storage processor ports in a sortable table, one row per flex port, and
 * drives the properties, ping and traceroute actions of the owning FlexPortManagementDialog. The
 * constructor builds the layout and loads the resource strings. A caller then hands over the
 * per-SP maps with setObjects, calls initialize to attach listeners and fill the SP filter, and
 * calls updatePanel to fill the table. updatePanel clears the model and runs _populatePorts for
 * each SP the filter allows, which turns each map entry into a formatted row keyed by its
 * JEV_FlexPort. Selecting a row records _selectedRow, which _selectedPortChanged and the three
 * button handlers use to find the port and its INaviObject in the A or B map by SP ID.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.spports;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.iscsi.ports.fcoeproperties.FCoEPortDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.fcproperties.FCPortDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties.ISCSIDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties.ISCSIv2Dialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.iscsitools.PingDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.iscsitools.TracerouteDialog;
import com.emc.navisphere.gui.plugins.manager.misc.DeviceProperties;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.wrappers.JClar_NetworkPort;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *  Class name: FlexPortManagementPanel.java <BR>
 *  Description: This class provides UI and functionalities of SP Port Management Panel.<BR>
 *
 *  Input:  HashMap of Ports of A and B
 *  <BR>
 */

public class FlexPortManagementPanel
   extends JNfxPanel {
   // Table Data Source
   private JNfxTableModel _portMgmtTableModel = new JNfxTableModel();
   /**
    * Subsystem object used for the mirror-package check in _loadIcon and for the CIMOM version and
    * IsSentry lookups in _populatePorts.
    */
   private INaviObject _objectSubsys;
   /**
    * _populatePorts and _getPortObject read these maps with a JEV_FlexPort as the key and the
    * port's INaviObject as the value; setObjects replaces these empty defaults with the caller's
    * maps.
    */
   private HashMap<INaviObject, JEV_FlexPort> _flexPortMapA = new HashMap<>();
   private HashMap<INaviObject, JEV_FlexPort> _flexPortMapB = new HashMap<>();
   /**
    * Keyed by the port's INaviObject; read only for iSCSI front-end ports, to list their IP
    * addresses.
    */
   private HashMap<INaviObject, JClar_NetworkPort> _spPortNetworkPortMapA = new HashMap<>();
   private HashMap<INaviObject, JClar_NetworkPort> _spPortNetworkPortMapB = new HashMap<>();
   /**
    * When a flag is false, updatePanel skips that SP's map and shows a warning or error instead of
    * its rows.
    */
   private boolean _isSPAManaged = false;
   private boolean _isSPBManaged = false;

   private JNfxResourceManager _rscMgr = null;
   private JNfxResourceManager _frameworkRscMgr = null;
   /**
    * Owner whose property, ping and traceroute buttons this panel switches on and off.
    */
   private FlexPortManagementDialog _parentDialog = null;
   /**
    * Row index from the table's selection model, set by portListListener; _selectedPortChanged and
    * the button handlers use it to fetch that row's JEV_FlexPort from the model.
    */
   private int _selectedRow = 0;
   /**
    * Scratch value: _loadIcon sets it for the port being processed, the fault check may swap it
    * for a variant, and _populatePorts then puts it into that row's location cell.
    */
   private ImageIcon _portIcon;

   BorderLayout borderLayout1 = new BorderLayout();
   TitledBorder titledBorder1;
   Border border1;

   JPanel jPanel3 = new JPanel();
   BorderLayout borderLayout3 = new BorderLayout();
   BorderLayout borderLayout4 = new BorderLayout();
   TitledBorder titledBorder3;
   Border border2;
   Border border3;
   JScrollPane jScrollPane2 = new JScrollPane();
   JNfxTable jPortMgmtTable = new JNfxTable(true);
   private JComboBox _filterComboBox = new JComboBox();
   private JPanel _filterPanel = new JPanel();
   private JLabel _filterLabel = new JLabel();
   private FlowLayout flowLayout4 = new FlowLayout();
   /**
    * Loaded in jbInit and used both as the combo items and, through equals, to decide the branch
    * in updatePanel, so one set of values serves both purposes.
    */
   private String _strFilterBoth = null;
   private String _strFilterSPA = null;
   private String _strFilterSPB = null;
   final ComboItemChangedListener _comboItemListener = new ComboItemChangedListener();

   /**
    * Widths are applied by column position in jbInit.
    */
   static final int COL_WIDTH_PHYSICAL_LOC  = 100;
   static final int COL_WIDTH_ROLE       = 80;
   static final int COL_WIDTH_PTYPE       = 62;
   static final int COL_WIDTH_SPEED      = 62;
   static final int COL_WIDTH_IDENTIFIER = 120;
   static final int COL_WIDTH_IPADDRESS  = 100;

   /**
    * Arguments for _displayWarningMsg and _displayErrorMsg; they equal the positions of the SP A
    * and SP B items that _initFilterComboBox adds after the "both" item at position 0.
    */
   private static int FILTER_COMBO_SPA_SELECTED = 1;
   private static int FILTER_COMBO_SPB_SELECTED = 2;

   /**
    *
    * @param dialog of type FlexPortManagementDialog
   */
   public FlexPortManagementPanel(FlexPortManagementDialog dialog) {
      // Stored before jbInit runs; updatePanel and _selectedPortChanged call back into this
      // dialog.
      _parentDialog = dialog;
      try {
         jbInit();
      } catch (Exception ex) {
         // A failure in jbInit is only logged, so the panel can be left partly built.
         JNfxLog.ERROR("Exception occurred", "FlexPortManagementPanel::FlexPortManagementPanel()");
      }
   }

   /**
    * Method name: jbInit
    * Input:
    *
    * Output:
    *
    * Function: Initializing layouts.
    *
    */
   private void jbInit() throws Exception   {
      // Both resource managers must exist before the header, icon and filter strings below are
      // read.
      _rscMgr = new JNfxResourceManager("PortPropertiesRsc");
      _frameworkRscMgr = new JNfxResourceManager("Framework");

      titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
         Color.white, new Color(134, 134, 134)), "");
      border2 = BorderFactory.createCompoundBorder(titledBorder1,
         BorderFactory.createEmptyBorder(10, 10, 0, 10));
      this.setLayout(borderLayout1);
      this.setEnabled(true);

      jPanel3.setBorder(border1);
      jPanel3.setLayout(borderLayout3);

      jPortMgmtTable.setBackground(Color.white);
      jScrollPane2.getViewport().setBackground(Color.white);

      this.add(jPanel3,  BorderLayout.CENTER);
      jPanel3.add(jScrollPane2, BorderLayout.CENTER);
      jScrollPane2.getViewport().add(jPortMgmtTable, null);

      String physicalLocationHeader = _rscMgr.getString("PORTMGMT_STR_PHYSICAL_LOCATION");
      String logicalIdHeader = _rscMgr.getString("PORTMGMT_STR_LOGICAL_ID");
      String typeHeader = _rscMgr.getString("PORTMGMT_STR_TYPE");
      String speedHeader = _rscMgr.getString("PORTMGMT_STR_SPEED");
      String ipAddressesHeader = _rscMgr.getString("PORTMGMT_STR_IP_ADDRESSES");
      String uniqueIdHeader = _rscMgr.getString("PORTMGMT_STR_UNIQUE_ID");

      // This order fixes the column order; the rows built in _populatePorts fill their cells in
      // the same order.
      String[] headers = new String[] {
                         physicalLocationHeader,
                         logicalIdHeader,
                         typeHeader,
                         speedHeader,
                         ipAddressesHeader,
                         uniqueIdHeader};
      _portMgmtTableModel.setHeader(headers);
      jPortMgmtTable.setModel(_portMgmtTableModel);
      jPortMgmtTable.setTableSortable();
      // Only the physical-location column is marked sortable.
      _portMgmtTableModel.setSortableColumn(0, true);

      jPortMgmtTable.setColWidth(0, COL_WIDTH_PHYSICAL_LOC);
      jPortMgmtTable.setColWidth(1, COL_WIDTH_ROLE);
      jPortMgmtTable.setColWidth(2, COL_WIDTH_PTYPE);
      jPortMgmtTable.setColWidth(3, COL_WIDTH_SPEED);
      jPortMgmtTable.setColWidth(4, COL_WIDTH_IDENTIFIER);
      jPortMgmtTable.setColWidth(5, COL_WIDTH_IPADDRESS);

      _filterPanel.setLayout(flowLayout4);
      flowLayout4.setAlignment(FlowLayout.LEFT);
      _filterPanel.add(_filterLabel, null);
      _filterPanel.add(_filterComboBox, null);
      this.add(_filterPanel, BorderLayout.NORTH);

      // Loaded here, before initialize puts them into the combo box.
      _strFilterBoth = _rscMgr.getString("PORTMGMT_FILTER_BOTH");
      _strFilterSPA = _rscMgr.getString("PORTMGMT_FILTER_SPA");
      _strFilterSPB = _rscMgr.getString("PORTMGMT_FILTER_SPB");
   }

   /**
    * Method name: setObjects
    * Input:
    *    objectSubsys : Subsystem INaviObject
    *    flexPortMapA : A HashMap containing the Flex Port objects for the SPA.
    *    flexPortMapB : A HashMap containing the Flex Port objects for the SPB.
    *    spPortNetworkPortMapA : A HashMap containing the network ports for the SPA.
    *    spPortNetworkPortMapB : A HashMap containing the network ports for the SPB.
    *    spaManaged : Indicates whether SPA is managed or not.
    *    spbManaged : Indicates whether SPB is managed or not.

    * Output:
    *      None.
    *
    * Function: To set data for the port management panel.
    * @pre None
    * @post None
    */

   public void setObjects(INaviObject  objectSubsys,
                          HashMap flexPortMapA,
                          HashMap flexPortMapB,
                          HashMap spPortNetworkPortMapA,
                          HashMap spPortNetworkPortMapB,
                          boolean spaManaged,
                          boolean spbManaged) {
      // Keeps references to the caller's maps rather than copies, so cleanup later empties those
      // same map objects.
      _objectSubsys = objectSubsys;
      _flexPortMapA = flexPortMapA;
      _flexPortMapB = flexPortMapB;
      _spPortNetworkPortMapA = spPortNetworkPortMapA;
      _spPortNetworkPortMapB = spPortNetworkPortMapB;
      _isSPAManaged = spaManaged;
      _isSPBManaged = spbManaged;
   }

   /**
    * Method name: initialize
    * Input:
    *
    * Output:
    *      None.
    *
    * Function: Sets up table selection handling and the SP filter combo box.
    * @pre None
    * @post None
    */
   public void initialize() {
      // Single-interval mode; the listener reads only the lowest selected index, so only the first
      // selected row counts.
      jPortMgmtTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      // Attaches another listener on each call, so initialize is meant to run once per panel.
      jPortMgmtTable.getSelectionModel().addListSelectionListener(new portListListener());
      _initFilterComboBox();
   }

   /**
    * Method name: _clearTable
    * Input:
    *
    * Output:
    *      None.
    *
    * Function: Removes all rows from the port table.
    * @pre None
    * @post None
    */
   public void _clearTable() {
      // For the "both" filter this runs once before both SPs are appended, so SP A rows are not
      // wiped by SP B.
      _portMgmtTableModel.removeAllRows();
   }

   /**
    * Enables ping and traceroute only for a configured iSCSI port. On an empty table it returns
    * without touching the buttons; updatePanel disables them itself in that case.
    */
   private void _selectedPortChanged() {
      if (_portMgmtTableModel.getRowCount() == 0) {
         return;
      }

      INaviObject object = null;
      // The item data are the JEV_FlexPort keys that _populatePorts passed to addRows alongside
      // each row.
      JEV_FlexPort port = (JEV_FlexPort)_portMgmtTableModel.getItemData(_selectedRow);
      try {
         // Transport type 2 is iSCSI
         if (port.TransportType() == 2L) {
            // SP ID 1 selects map A and any other value selects map B, the same rule as
            // _getPortObject.
            if(port.SPID() == 1) {
               object = (INaviObject)_flexPortMapA.get(port);
            } else {
               object = (INaviObject)_flexPortMapB.get(port);
            }
            if (ISCSIDialog.isPortConfigured(object)) {
               _parentDialog.setPingButton(true);
               _parentDialog.setTraceButton(true);
               return;
            }
         }
         // The port is not iSCSI or is an un-configured iSCSI port
         _parentDialog.setPingButton(false);
         _parentDialog.setTraceButton(false);
      } catch (Exception e) {
         // On failure the buttons keep whatever state they had before.
         JNfxLog.ERROR("Exception occurred", "FlexPortManagementPanel::selectedPortChanged()");
         return;
      }      
   }

   /**
    * The numbers are passed as strings so MessageFormat inserts plain digits instead of formatting
    * them as locale numbers with grouping, where 1000 would become "1,000".
    */
   private String _formatPhysicalLocation(String spName, int slot, int port) {
      String format = _rscMgr.getString("PORTMGMT_PHYSICAL_LOCATION");
      String formatString = (new MessageFormat(format)).format(
         new Object[] {
         spName,         
         String.valueOf(slot),         
         String.valueOf(port)
         }
         );
      return formatString;
   }

   /**
    * Onboard ports have no slot, so only the port number goes into the pattern.
    */
   private String _formatPhysicalLocationForOnboard(int port) {
      String format = _rscMgr.getString("PORTMGMT_ONBOARD_PHYSICAL_LOCATION");
      String formatString = (new MessageFormat(format)).format(
         new Object[] {         
         String.valueOf(port)
         }
         );
      return formatString;      
   }
   
   /**
    * Role 1 is front end, and for it isGroupable picks the MV pattern over the plain one; role 2
    * is back end. Any other role leaves the pattern empty, so the result is an empty string.
    */
   private String _formatLogicalLocation(String spName, int logicalPortId, int portRole, boolean isGroupable) {
      String format = "";
      switch (portRole) {
         // front end port
         case 1:
            if (isGroupable) {
               format = _rscMgr.getString("PORTMGMT_FE_MV_LOGLOCATION");
            } else {
               format = _rscMgr.getString("PORTMGMT_FE_LOGLOCATION");
            }
         break;
         // back end port
         case 2:
            format = _rscMgr.getString("PORTMGMT_BE_LOGLOCATION");
         break;
         default:
         break;
      }
      String formatString = (new MessageFormat(format)).format(
         new Object[] {
         spName,
         String.valueOf(logicalPortId)
         }
      );
      return formatString;
   }

   /**
    * Returns the SP A label for ID 1, the SP B label for ID 2 and null for any other ID.
    */
   private String _getSPString(int spId) {
      switch (spId) {
         case 1:
            return _rscMgr.getString("PORTMGMT_SPA");
         case 2:
            return _rscMgr.getString("PORTMGMT_SPB");
         default:
            return null;
      }
   }

   /*
    * Returns: boolean whether it is part of a group
    */
   private boolean _loadIcon(final JEV_FlexPort port) {
      // Sets _portIcon as a side effect and returns true only for a front-end port with PortUsage
      // 1; _populatePorts passes that result as isGroupable to _formatLogicalLocation. An unknown
      // role or an exception returns false and leaves _portIcon as the previous call left it.
      boolean retval = false;
      try {
         switch((int) port.PortRole()) {
             // front end port
             case 1:
                 boolean isUserAssigned = false;
                 boolean hasOneMirrorPackage = false;
                 if (port.PortUsage() == 1L) {
                     isUserAssigned = true;
                     // The mirror-package check runs only for user-assigned ports; otherwise the
                     // icon is requested with both flags false.
                     if (IscsiHelper.hasAtleastOneMirrorPackage(_objectSubsys)) {
                         hasOneMirrorPackage = true;
                     }
                 }
                 retval = isUserAssigned;                 
                 _portIcon = IscsiHelper.getPortIcon(port.getNaviObject(), isUserAssigned, hasOneMirrorPackage);
                 break;
             // back end port
             case 2:
                 _portIcon = _frameworkRscMgr.getIcon("JNFX_ICON_SPPORT");
                 break;
             default:
                 JNfxLog.ERROR("FlexPortManagementPanel: Unknown port", "FlexPortManagementPanel._loadIcon()");
                 break;
         }
      } catch(Exception ex) {
          JNfxLog.ERROR("FlexPortManagementPanel: Error Occurred loading icons()", "FlexPortManagementPanel._loadIcon()");
      }
      return retval;
   }

   /**
    * Method name: _populatePorts
    * Input:
    *
    * Output:
    *
    * Function: Adds the data to the table.
    * @pre None
    * @post None
    *
    */
   private void _populatePorts(HashMap map) {
      // Builds one row per map entry and appends them to the model; an empty map returns at once
      // and adds nothing.
      Object[][] portRows = null;
      Object tableKey = null;

      int i = 0;
      int ports = map.size();
      if (ports <= 0) {
         return;
      }
      // Both arrays are sized for every entry, while i counts only the rows built without an
      // exception.
      portRows = new Object[ports][_portMgmtTableModel.getColumnCount()];
      JEV_FlexPort portKeys[] = new JEV_FlexPort[ports];
      for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
         Map.Entry entry = (Map.Entry)it.next();
         // Each entry is read with a JEV_FlexPort as the key and the port's INaviObject as the
         // value.
         JEV_FlexPort jEV_FlexPort = (JEV_FlexPort) entry.getKey();
         INaviObject naviObject = (INaviObject) entry.getValue();
         String logicalLocation = null;
         try {
            long logicalPortId = jEV_FlexPort.LogicalPortID();
            boolean isFaulted = jEV_FlexPort.IsFaulted();
            long physicalPortId = jEV_FlexPort.PhysicalPortID();
            long slot = jEV_FlexPort.IOModuleSuffix();
            // Integer division maps the module suffix to a slot number: suffix 4 or 5 gives 0, 6
            // or 7 gives 1, and 10 gives 3.
            slot = (slot - 4)/2;
            long spId = jEV_FlexPort.SPID();
            String spName = _getSPString((int)spId);
            // These defaults stay in any column a port type does not fill, such as WWN and IP for
            // back-end ports; the link type starts as fibre.
            String transportType = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");
            String formattedSpeed = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");
            String wwn = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");
            String linkType = _rscMgr.getString("PORT_STR_PORT_TYPE_FIBRE");
            String ipAddressString = "";
            String formattedPhysicalLocation = "";
            // Must run before the fault check below, which wraps whatever icon this call leaves in
            // _portIcon.
            boolean hasMirrorPackage = _loadIcon(jEV_FlexPort);
            String displaySpeed = null;
            String actualSpeed = null;
            // Only a CIMOM of at least version 7.31.0 gets the Sentry-aware location; older ones
            // always use the slot-and-port pattern.
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_objectSubsys, "7.31.0")) {
               //create the JEV_Subsystem instance from subsystem object w/o doing a refresh
               JEV_ExpandableSubsystem sys = JEV_ExpandableSubsystemFactory.Create(_objectSubsys);
               if(sys!=null){
                  // fetch IsSentry only if it has not been loaded yet
                  if(sys.getNaviObject().getPropertyByName("IsSentry")==null){
                     String[] str = new String[1];
                     str[0] = "IsSentry";
                     sys.refreshProperties(str);              
                  }
                  // For a subsystem that is not Sentry this branch sets nothing, so the location
                  // text stays empty and the cell shows only the icon.
                  if (sys.IsSentry()) {
                     // Only the first device's SLIC class is read. A null list falls back to the
                     // slot pattern, while an empty array throws and the catch below drops the
                     // row.
                     JEV_IOModuleDevice[] devList =
                       jEV_FlexPort.EV_HasIOModuleDevice(new String[] {"SLICClass", "SPSlotIDAsString"});
                     // SLIC class 2 is an onboard module
                     if ((devList != null) && (devList[0].SLICClass() == 2L)) {
                        formattedPhysicalLocation = _formatPhysicalLocationForOnboard((int)physicalPortId);
                     } else {
                        formattedPhysicalLocation = _formatPhysicalLocation(spName,(int)slot,(int)physicalPortId);
                     }
                  }
               }
               else{
                  // Without a subsystem object the location stays empty, but the row is still
                  // added.
                  FxCoreLogManager.getCoreLogger(this).error( "FlexPortManagementPanel - _populatePorts(): Can't get subsystem object." );
               }
            } else {
               formattedPhysicalLocation = _formatPhysicalLocation(spName,(int)slot,(int)physicalPortId);
            }
            long portRole = jEV_FlexPort.PortRole();
            //For any Front end Port:                          
            if ((int)portRole == 1) {

               logicalLocation = _formatLogicalLocation(spName,(int)logicalPortId, (int)portRole, hasMirrorPackage);               
               wwn = naviObject.getPropertyValueByName("PortWWN");               
               // A missing FrontEndSpeed property throws here, and the catch below drops this
               // port's row.
               int portErrStatus = naviObject.getPropertyByName("FrontEndSpeed").getValue().getAsInt();
               displaySpeed = SPPort.getDisplaySpeed(portErrStatus, 1);
               
               // Only a real speed is wrapped in the GBPS pattern; the not-applicable text is
               // shown as it is.
               if ((displaySpeed.compareTo(_rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE"))) != 0) {
                  String gbps = _rscMgr.getString("GBPS");
                  formattedSpeed = (new MessageFormat(gbps)).format(
                     new Object[] {
                     displaySpeed
                     }
                  );
               } else {
                  formattedSpeed = displaySpeed;
               }//GBPS                
               int porttype = naviObject.getPropertyByName("PortType").getValue().getAsInt();
               // port type 3 is FCoE, 2 is iSCSI
               if (porttype == 3) {
                  linkType = _rscMgr.getString("PORT_STR_PORT_TYPE_FCOE");
               } else if (porttype == 2) { 
                  //For any iSCSI front end port:                     
                  actualSpeed = getActualPortSpeedForISCSI(portErrStatus);
                  formattedSpeed = actualSpeed;      //set the actual speed
                  linkType = _rscMgr.getString("PORT_STR_PORT_TYPE_ISCSI");
                  // Get the IP Addresses from SPPort that it points to as Navi Object
                  JClar_NetworkPort networkPort = null;
                  // SP ID 1 reads map A and ID 2 reads map B; any other ID is logged and leaves
                  // networkPort null, which leads to the fallback below.
                  if (spId == 1L) { 
                     networkPort = _spPortNetworkPortMapA.get(naviObject);
                  } else if (spId == 2L) {                   
                     networkPort = _spPortNetworkPortMapB.get(naviObject);
                  } else {
                     JNfxLog.ERROR("FlexPortManagementPanel: Port doesn't belong to A or B", "FlexPortManagementPanel._populatePorts()");
                  }
                  if (networkPort != null) {
                     String[] ipAddresses = networkPort.NetworkAddresses();
                     if (ipAddresses != null) {
                        StringBuilder ip = new StringBuilder();                       
                        // Joins the addresses with ", ", so two addresses give "first, second"; an
                        // empty array leaves the column empty.
                        for (int i1 = 0; i1 < ipAddresses.length; i1++) {
                           if (i1 > 0) {
                              ip.append(", ");
                           }
                           ip.append(ipAddresses[i1]);
                        }
                        if (ip.length() > 0) {
                           ipAddressString = ip.toString();
                        }
                     }
                  } else if (ISCSIDialog.isPortConfigured(naviObject)) {
                      // Fall back to the port's own IP address property
                      try {
                          // Reached only when there is no network port and the port is configured;
                          // if the property is missing the column stays empty.
                          ipAddressString = naviObject.getPropertyByName("PortIPAddress").getValue().getAsString();
                      } catch (Exception ex) {
                          // The ip address will be empty hence just absorb the exception
                      }
                  }
               }
            } else {//For all other back end ports (PORT_SP):                  
               // transport type 3 is SAS
               if(jEV_FlexPort.TransportType() == 3L){
                  // Transport type 3 is SAS; any other back-end transport keeps the fibre label.
                  linkType = _rscMgr.getString("PORT_STR_PORT_TYPE_SAS");
               }
               logicalLocation = _formatLogicalLocation(spName,(int)logicalPortId, (int)portRole, hasMirrorPackage);
               // Back-end speed comes from DiskUtils, and the WWN and IP columns keep their
               // defaults.
               formattedSpeed = DiskUtils.getCurrentSpeedAsString(naviObject);
            }//Back end ports        

            //FaultCode
            if(isFaulted) {
               // A faulted port's icon is replaced by a variant derived from it; the next call to
               // _loadIcon sets a fresh icon for front-end and back-end ports.
               _portIcon = JNfxResourceManager.getInstance().getIcon(_portIcon, 2);
            }           
            
            JNfxIconLabel physicalIcon = new JNfxIconLabel(formattedPhysicalLocation, _portIcon);                
            
            // Cells follow the header order set in jbInit: location with icon, logical ID, type,
            // speed, IP addresses and unique ID.
            portRows[i] = new Object[] {
                     physicalIcon,                    
                     logicalLocation,
                     linkType,
                     formattedSpeed,
                     ipAddressString,
                     wwn
                    };
            // The key is stored at the same index as its row, so getItemData can later return the
            // port for a selected row.
            portKeys[i] = jEV_FlexPort;
            ++i; 
         } catch (Exception e) {
            JNfxLog.ERROR("FlexPortManagementPanel: Error Occurred populatePorts()", "FlexPortManagementPanel._populatePorts()");
            // A failed entry does not increment i, so the next entry reuses this slot and no gap
            // is left.
            continue;
         }         
      }
      
      // Copies only the i filled slots, so addRows never receives a null row; for example, six
      // entries with one failure add five rows.
      Object[][] shrunkPortRows = new Object[i][_portMgmtTableModel.getColumnCount()];
      Object[] shrunkPortKeys = new Object[i];
      for (int j=0; j<i; ++j) {
         shrunkPortRows[j] = portRows[j];
         shrunkPortKeys[j] = portKeys[j];
      }      
      // Appends to rows already in the model, so under the "both" filter the SP B rows follow the
      // SP A rows.
      _portMgmtTableModel.addRows(shrunkPortRows, shrunkPortKeys);    
   }

    /**
     * Formats an iSCSI speed from the display value for mode 2. Values below 1000 use the MBPS
     * pattern; larger ones are divided by 1000 and use the GBPS pattern, so "100" shows with MBPS,
     * "10000" becomes 10 with GBPS, and "2500" becomes 2 with GBPS.
     */
    private String getActualPortSpeedForISCSI(int configSpeed){
      String speedInGbps= _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");
      String formattedSpeed = speedInGbps;
      String displaySpeed = SPPort.getDisplaySpeed(configSpeed, 2);
      final int MIN_GBPS = 1000;
      try{
          // A null display value or the not-applicable text returns the not-applicable text.
          if ((displaySpeed != null)&&((displaySpeed.compareTo(speedInGbps)) != 0)) {
             if (Integer.parseInt(displaySpeed) < MIN_GBPS) {
                 String mbps = _rscMgr.getString("MBPS");
                 formattedSpeed = (new MessageFormat(mbps)).format(
                      new Object[] {
                      displaySpeed
                      }
                    );
             }
             else{
                 // Integer division drops the remainder, so any part below a whole thousand is
                 // lost.
                 int iSpeed = Integer.parseInt(displaySpeed)/MIN_GBPS;              
                 displaySpeed = Integer.toString(iSpeed);
                 String gbps = _rscMgr.getString("GBPS");
                 formattedSpeed = (new MessageFormat(gbps)).format(
                     new Object[] {
                     displaySpeed
                     }
                 );
             }
         } else {
            formattedSpeed = speedInGbps;
         }
      }
      catch(Exception ex){
   	    // A display value that is not an integer throws in parseInt, and the not-applicable text
   	    // set at the start is returned.
   	    JNfxLog.ERROR("Exception occurred", "FlexPortManagementPanel::getActualPortSpeedForISCSI()");
   }
      return formattedSpeed;
   }

   /**
    * Builds the message-box title from the PORTMGMT_SP_DOWN pattern and the SP name.
    */
   private String _getTitle(String spName) {
      String format = _rscMgr.getString("PORTMGMT_SP_DOWN");
      String formatString = (new MessageFormat(format)).format(
         new Object[] {
         spName
         }
         );
      return formatString;
   }

   /**
    * Used under the "both" filter, where the other SP's ports are still shown; any index other
    * than the SP A value names SP B.
    */
   private void _displayWarningMsg(int selectedIndex) {
      String format = _rscMgr.getString("PORTMGMT_SPPORTS_NOT_SHOWN");
      MessageFormat msgFormat = new MessageFormat(format);
      String spName = null;
      if (selectedIndex == FILTER_COMBO_SPA_SELECTED)
         spName = _rscMgr.getString("PORTMGMT_SPA");
      else
         spName = _rscMgr.getString("PORTMGMT_SPB");

      format = msgFormat.format(
         new Object[] {
         spName
         }
         );
      JNfxMessageBox.showWarningMessage(format, _getTitle(spName)); 
   }

   /**
    * Same text as _displayWarningMsg but shown as an error, used when the filter asks for a single
    * SP that is not managed.
    */
   private void _displayErrorMsg(int selectedIndex) {
      String format = _rscMgr.getString("PORTMGMT_SPPORTS_NOT_SHOWN");
      MessageFormat msgFormat = new MessageFormat(format);
      String spName = null;
      if (selectedIndex == FILTER_COMBO_SPA_SELECTED) {
         spName = _rscMgr.getString("PORTMGMT_SPA");
      }
      else {
         spName = _rscMgr.getString("PORTMGMT_SPB");
      }
      format = msgFormat.format(
         new Object[] {
         spName
         }
         ); 
      JNfxMessageBox.showErrorMessage(format, _getTitle(spName)); 
   }

   /**
    * Method name: updatePanel
    * Input:
    *
    * Output:
    *      None.
   */
   public void updatePanel() {
      // Requires initialize to have filled the combo first; with no items getSelectedItem returns
      // null and this equals call throws a NullPointerException.
      if (_filterComboBox.getSelectedItem().equals(_strFilterBoth)) {
         _clearTable();
         if (_isSPAManaged) {
            _populatePorts(_flexPortMapA);
         } else {
               _displayWarningMsg(FILTER_COMBO_SPA_SELECTED);
            }
         if (_isSPBManaged) {
            _populatePorts(_flexPortMapB);
         } else {
            _displayWarningMsg(FILTER_COMBO_SPB_SELECTED);
         }
      } else
         if (_filterComboBox.getSelectedItem().equals(_strFilterSPA)) {
            _clearTable();
            if (_isSPAManaged) {
            _populatePorts(_flexPortMapA);            
            } else {
                  _displayErrorMsg(FILTER_COMBO_SPA_SELECTED);
            } 
         } else
            if (_filterComboBox.getSelectedItem().equals(_strFilterSPB)) {
               _clearTable();
               if (_isSPBManaged) {
                  _populatePorts(_flexPortMapB);   
               } else {                  
                     _displayErrorMsg(FILTER_COMBO_SPB_SELECTED);                  
               }
            } 
       // Selecting row 0 fires portListListener, which runs _selectedPortChanged and sets ping and
       // traceroute for that port.
       if (_portMgmtTableModel.getRowCount() > 0) {
         _parentDialog.setPropertyButton(true);
         jPortMgmtTable.getSelectionModel().setSelectionInterval(0,0);         
       } else {
         // With no rows there is nothing to act on, so all three buttons are turned off here.
         _parentDialog.setPropertyButton(false);
         _parentDialog.setPingButton(false);
         _parentDialog.setTraceButton(false);
       }
   }
   
   
   /**
    * SP ID 1 reads map A and any other ID reads map B. Any exception is logged at DEBUG level and
    * returns null, for example after cleanup has set the maps to null.
    */
   public INaviObject _getPortObject(JEV_FlexPort port) {
      INaviObject portObject = null;
      try {
         if (port.SPID() == 1) {
            portObject = (INaviObject)_flexPortMapA.get(port);
         } else {
            portObject = (INaviObject)_flexPortMapB.get(port);
         }
      } catch (Exception ex) {
         JNfxLog.DEBUG(ex.toString(), "_getPortObject::onPropertybtnClicked");
      }
      return portObject;
   }

   /**
    * Method name: onPropertybtnClicked
    * Input:
    *
    *
    * Output:
    *      None.
    *
    * Function: Opens the properties dialog for the selected port.
    * @pre None
    * @post None
    */
   public void onPropertybtnClicked() {      
      // Chooses a dialog by transport first and role second, so an iSCSI or FCoE port never
      // reaches the back-end branch whatever its role.
      JNfxDialog propertyDlg = null;
      try {
         // Get the Port
         JEV_FlexPort port = (JEV_FlexPort)_portMgmtTableModel.getItemData(_selectedRow);
         // Get the corresponding Plugin Object
         INaviObject portObject = _getPortObject(port);
         // Transport type 2 is iSCSI, 4 is FCoE
         if (port.TransportType() == 2L) {
            // Capability IDs 4, 3 and 6 are passed as flags to whichever iSCSI dialog is built; ID
            // 11 selects the v2 dialog.
            boolean is55CimomOrGreater = JNfxVersionManager.getInstance().doesCimomSupport(portObject, 4);
            boolean is53CimomOrGreater = JNfxVersionManager.getInstance().doesCimomSupport(portObject, 3);
            boolean is611Cimom = JNfxVersionManager.getInstance().doesCimomSupport(portObject, 6);            
            if (JNfxVersionManager.getInstance().doesCimomSupport(portObject, 11)) {
               propertyDlg = new ISCSIv2Dialog(is55CimomOrGreater, is53CimomOrGreater, is611Cimom);
            } else {
               propertyDlg = new ISCSIDialog(is55CimomOrGreater, is53CimomOrGreater, is611Cimom);
            }
         } else if (port.TransportType() == 4L) {
             propertyDlg = new FCoEPortDialog(portObject);
         } else if (port.PortRole() == 2L) {
             // Back-end ports open DeviceProperties here and leave propertyDlg null, so the common
             // show step below is skipped.
             DeviceProperties propDlg = new DeviceProperties(portObject, 901);
             propDlg.setViewObject(portObject);
             propDlg.showModelessContainer(propDlg.getTitle());
         } else {            
            // Any port that is not iSCSI, FCoE or back end gets the FC properties dialog.
            propertyDlg = new FCPortDialog();
         }         
         if (propertyDlg != null) {
            propertyDlg.showModelessWindow(portObject, new INaviObject[]{portObject}, false);
         }
      } catch (Exception ex) {
         // Failures are logged only at DEBUG level and no dialog is shown.
         JNfxLog.DEBUG(ex.toString(), "FlexPortManagementPanel::onPropertybtnClicked");
      }
   }

   /**
    * Method name: onPingbtnClicked
    * Input:
    *
    *
    * Output:
    *      None.
    *
    * Function: Opens the ping dialog for the selected port.
    * @pre None
    * @post None
    */
   public void onPingbtnClicked() {
      // No port-type check is made here; _selectedPortChanged turns the ping button on only for a
      // configured iSCSI port.
      try {
         // Get the Port
         JEV_FlexPort port = (JEV_FlexPort)_portMgmtTableModel.getItemData(_selectedRow);

         // Get the corresponding Plugin Object
         INaviObject portObject = _getPortObject(port);

         // Launch the Ping Dialog and pass the port object
         PingDialog pingDlg = new PingDialog();
         pingDlg.showModelessWindow(portObject, new INaviObject[]{portObject}, false);
      } catch (Exception ex) {
         JNfxLog.DEBUG(ex.toString(), "FlexPortManagementPanel::onPingbtnClicked");
      }
   }

   /**
    * Method name: onTracebtnClicked
    * Input:
    *
    *
    * Output:
    *      None.
    *
    * Function: Opens the traceroute dialog for the selected port.
    * @pre None
    * @post None
    */
   public void onTracebtnClicked() {
      try {
         // Get the Port
         JEV_FlexPort port  = (JEV_FlexPort)_portMgmtTableModel.getItemData(_selectedRow);

         // Get the corresponding Plugin Object
         INaviObject portObject = _getPortObject(port);

         // Launch the Traceroute dialog and pass the port object
         boolean is611CimomOrGreater = JNfxVersionManager.getInstance().doesCimomSupport(portObject, 6);
         // The flag comes from capability ID 6, the same check the properties dialog uses.
         TracerouteDialog tracerouteDlg = new TracerouteDialog(is611CimomOrGreater);
         tracerouteDlg.showModelessWindow(portObject, new INaviObject[]{portObject}, false);
      } catch (Exception ex) {
         JNfxLog.DEBUG(ex.toString(), "FlexPortManagementPanel::onTracebtnClicked");
      }
   }

   private void _initFilterComboBox() {
      // The listener is added only after the items are in and selected, so filling the combo does
      // not call updatePanel; the table stays empty until updatePanel is called or the user
      // changes the filter.
      _filterComboBox.removeAllItems();
      _filterLabel.setText(_rscMgr.getString("PORTMGMT_FILTER_LABEL"));
      _filterComboBox.addItem(_strFilterBoth);
      _filterComboBox.addItem(_strFilterSPA);
      _filterComboBox.addItem(_strFilterSPB);
      _filterComboBox.setSelectedItem(_strFilterBoth);      
      _filterComboBox.addItemListener(_comboItemListener);
   }

   /**
    * Method name: cleanup
    * Input:
    *
    *
    * Output:
    *      None.
    *
    * Function: Clears and releases the flex port maps.
    * @pre None
    * @post None
    */
   public void cleanup() {
      // Empties and drops both flex port maps, which are the caller's own objects given to
      // setObjects; the network port maps are left alone. After this, _getPortObject returns null,
      // and a new setObjects is needed before updatePanel.
      if (_flexPortMapA != null) {
         _flexPortMapA.clear();
         _flexPortMapA = null;
      }
      if (_flexPortMapB != null) {
         _flexPortMapB.clear();
         _flexPortMapB = null;
      }
   }

   private class ComboItemChangedListener
	      implements ItemListener
	   {
	      public void itemStateChanged(ItemEvent e)
	      {
	         // Changing the selection fires DESELECTED for the old item and SELECTED for the new
	         // one, so checking for SELECTED runs updatePanel once per change.
	         if(e.getStateChange() == ItemEvent.SELECTED && e.getItemSelectable() == _filterComboBox)
	         {
	            // updatePanel runs on the event thread, so the wait cursor covers the whole
	            // refill.
	            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));  
	            updatePanel();
	            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));  
	         }
	      }
	   }
   /** Implement the ListSelectionListener interface. */
   private class portListListener
      implements ListSelectionListener {
      //This method is required by ListSelectionListener.
      /**
       * Method name: valueChanged
       * Input:
       *
       * Output:
       *      None.
       *
       * Function: Tracks the selected row and updates the dialog buttons.
       * @pre None
       * @post None
       */
      public void valueChanged(ListSelectionEvent e) {
         ListSelectionModel lsm = (ListSelectionModel)e.getSource();
         // The lowest selected index is -1 when nothing is selected, for example after the rows
         // are removed, and then the button state is not recomputed.
         _selectedRow = lsm.getMinSelectionIndex();
         if (_selectedRow != -1) {
            _selectedPortChanged();
         }
      }
   }

}
