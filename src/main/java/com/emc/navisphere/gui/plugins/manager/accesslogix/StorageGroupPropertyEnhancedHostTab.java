/*
 * Shows, edits and applies the set of hosts connected to one storage group, as a host tab inside a
 * storage group properties dialog. On first selection a background worker loads the HBA port lists
 * attached to the virtual array feature, keyed by HostID, and splits them into a selected table
 * (servers associated with this storage group) and an available table (other servers, filtered by
 * the combo box); OS name and port type cells are then filled by a batched asynchronous request.
 * isPageDirty compares the selected table with the baseline _vOrigHosts to build the added and
 * removed lists, which getConfirmationMessages, commitChanges and getResults then read, in that
 * order. commitChanges invokes ConnectHosts or DisconnectHosts on the storage group and queues
 * each outcome, and getResults turns the queue into status messages while keeping or rolling back
 * the baseline.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_HBAPort;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortListFactory;
import com.emc.navisphere.gui.wrappers.JEV_OperatingSystemSA;
import com.emc.navisphere.gui.wrappers.JEV_OperatingSystemSAFactory;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Lays out a host selection panel in the center and a refresh button along the bottom, and draws
 * its storage group, subsystem and utility objects from the owning dialog.
 */
public class StorageGroupPropertyEnhancedHostTab extends JNfxPanel {

  private JComboBox jComboBoxHostID = new JComboBox();
  private StorageGroupPropertyEnhancedDialog _objParent = null;
  /**
   * Shared with the parent dialog; supplies display names and the confirmation message text for
   * added and removed hosts.
   */
  private SGUtil _sgUtil = null;
  
  private JButton _advancedButton = null;
  
  private JNfxSelectionPanel  _hostsSelectionPanel = null;

  private JNfxResourceManager _rscMgr          = null;
  /**
   * Becomes true after the first onSelected call; until then isPageDirty reports false and leaves
   * the change flags untouched.
   */
  boolean                     _isInitialized   = false;
  private INaviObject         _parentSubsystem = null;

  /**
   * Queue of operation outcomes: commitChanges appends one SGresults per ConnectHosts or
   * DisconnectHosts call, and getResults drains it.
   */
  private Vector<SGresults>   _vResults        = new Vector<SGresults>();

  /**
   * Set by isPageDirty when the selected table has hosts missing from the baseline; cleared by
   * commitChanges and by a successful add in getResults.
   */
  private boolean             _baddHosts       = false;
  /**
   * Set by isPageDirty when baseline hosts are no longer in the selected table; cleared by
   * commitChanges and by a successful removal in getResults.
   */
  private boolean             _bremoveHosts    = false;
  boolean                     IsPageDirty      = false;
  private boolean             _bUpdateFired    = false;

  /**
   * Baseline of HBA port list objects that the storage group is taken to contain; reset on every
   * load by getRowData, and compared by HostID against the selected table to find additions and
   * removals.
   */
  private Vector<INaviObject> _vOrigHosts      = null;

  /**
   * Rebuilt on each isPageDirty call once a baseline exists; holds baseline entries whose HostID
   * no longer appears in the selected table.
   */
  private Vector<INaviObject> _vRemovedHosts   = null;
  /**
   * Rebuilt on each isPageDirty call from the selected table's item data, so its entries are HBA
   * port list objects cast back to INaviObject wherever they are read.
   */
  private Vector<Object>      _vAddedHosts     = null;
  /**
   * Localized replacement for the provider's UNKNOWN marker, used for IP addresses, empty OS
   * names, the type placeholder and the OS name test in OSNameRequest.
   */
  private String              _localUnknownStr = null;
  private static final String PROVIDER_UNKNOWN_STR = "UNKNOWN";

  final ComboChangeListener   _comboChangeListener      = new ComboChangeListener();

  private JNfxTableModel      _tableModelAvailableHosts = new JNfxTableModel();
  private JNfxTableModel      _tableModelSelectedHosts  = new JNfxTableModel();

  private INaviObject         _objectStorageGroup       = null;

  // Table change events only mark the dialog as modified
  // once all of the data has finished loading.
  private boolean             _bProcessTableChangeListeners =  false;

  private BorderLayout borderLayout1 = new BorderLayout();

  private IFxCoreLogger   _logger = null;
  /**
   * Source of the EV_HasAttachedHost association that yields every HBA port list this tab can
   * show.
   */
  private INaviObject _virtualArrayFeature = null;  

  /**
   * HostID to EV_HBAPortList object, rebuilt at the start of each load; servers whose HostID has
   * no entry here are left out of both tables.
   */
  private Hashtable<String, INaviObject> _hbaPortListObjects = null;
  /**
   * HostID to EV_Server object, filled while the tables are built; OS name requests are only sent
   * for hosts registered here.
   */
  private Hashtable<String, INaviObject> _serverObjects = null;
  
  /**
   * HostIDs of servers in this storage group; filled by _getSelectedData before
   * _getServersConnectedToOtherStorageGroups and _getAvailableData read it, and kept in step with
   * commits by _updateOrigList and getResults.
   */
  private ArrayList<String> _connectedServersToThisStorageGroup = new ArrayList<String>();
  /**
   * HostIDs connected elsewhere on the subsystem but not to this storage group; drives the "not
   * connected" filter and the already-connected warning.
   */
  private ArrayList<String> _connectedServersToOtherStorageGroups = new ArrayList<String>(); 
  
  JPanel _refreshButtonPanel  = new JPanel();
  BorderLayout _refreshButtonBorderLayout = new BorderLayout();
  protected JButton _refreshButton = new JButton();
  final RefreshButtonListener _refreshButtonListener= new RefreshButtonListener();
  
  /**
   * The parent's sgUtil, _objectStorageGroup and _parentSubsystem are read once here, so the
   * dialog must have set them before building this tab.
   */
  public StorageGroupPropertyEnhancedHostTab(StorageGroupPropertyEnhancedDialog parent, INaviObject virtualArrayFeature) throws Exception {
    _objParent  = parent;
    _virtualArrayFeature = virtualArrayFeature;
    _sgUtil              = parent.sgUtil;
    _objectStorageGroup  = parent._objectStorageGroup;
    _parentSubsystem     = parent._parentSubsystem;

    // Builds only the widgets; no data is fetched until onSelected runs for the first time.
    jbInit();
    
    _getLogger();
  }

  /**
   * Creates the logger on first use and caches it in _logger for later calls.
   */
  private IFxCoreLogger _getLogger() {
    if (_logger == null) {
      _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
    }
    return _logger;
  }

  
  /**
   * Any exception is logged and leaves the panel partly built, since the catch covers every step
   * from the resource manager to the final layout.
   */
  private void jbInit() throws Exception {
    try {
      // Create a resource manager
      _rscMgr = new JNfxResourceManager("StorageGroup");

      _localUnknownStr = _rscMgr.getString("STORAGEGROUPPROP_STR_UNKNOWN");
      // Headers are set on both models before they are attached to the selection panel, and their
      // order matches the four values built by columnValues.
      _initializeTableHeaders();
      
      _hostsSelectionPanel = new JNfxSelectionPanel(new HostsSelectionPanelListener(), true);      
      _initializeHostsTab();      
      
      
      // Setup Refresh button panel
      _refreshButtonPanel.setLayout(_refreshButtonBorderLayout);
      _refreshButtonPanel.add(_refreshButton, BorderLayout.WEST);
      _refreshButton.setText(_rscMgr.getString("STORAGEGROUP_HOSTS_REFRESH_BUTTON"));
      // The mnemonic is the first character of its resource string.
      _refreshButton.setMnemonic(_rscMgr.getString("STORAGEGROUP_HOSTS_REFRESH_BUTTON_MNEMONIC_R").charAt(0));
      _refreshButton.addActionListener(_refreshButtonListener);
      
      
      // The selection panel fills the center while the refresh button panel sits along the bottom
      // edge.
      setLayout(borderLayout1);
      add(_hostsSelectionPanel, BorderLayout.CENTER);
      add(_refreshButtonPanel, BorderLayout.SOUTH);
      
    } catch (Exception ex) {
      FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error initializing - resource manager", ex);
    }

  }

  private void populateData() {
    // Only starts the loading worker; callers return before any rows exist.
    _initializeControls();  
  }

  private void _initializeControls() {            
    // Loads in the background and then restores column widths on completion; the two lists below
    // carry the loaded port list objects between the loading steps.
    FxCoreSwingWorker worker = new FxCoreSwingWorker() {
      ArrayList<INaviObject> selectedHBAPortList = new ArrayList<INaviObject>();
      ArrayList<INaviObject> availableHBAPortList = new ArrayList<INaviObject>();
      public Object doInBackground() {
        // ignore table change events while loading
        _bProcessTableChangeListeners = false;
        
        // Shows the wait cursor and locks the filters, tables and refresh button so no edit or
        // refresh can start during the load.
        _enableOrDisableComponents(false);
        
        // Must come first, because _getSelectedData and _getAvailableData both look up each
        // server's port list by HostID in the map built here.
        _initializeHBAPortListObjects();
        
        // The server map is recreated on every load and sized from the port list count when there
        // is one.
        if(_hbaPortListObjects != null && _hbaPortListObjects.size() > 0) {
          _serverObjects = new Hashtable<String, INaviObject>(_hbaPortListObjects.size());
        }else {
          _serverObjects = new Hashtable<String, INaviObject>();
        }
        
        // Order matters: _getSelectedData fills _connectedServersToThisStorageGroup, which the
        // next call excludes from its result and _getAvailableData uses to skip hosts already
        // selected.
        selectedHBAPortList = _getSelectedData();
        _connectedServersToOtherStorageGroups = _getServersConnectedToOtherStorageGroups();
        availableHBAPortList = _getAvailableData();
        
        // Passing true makes the selected hosts the new baseline, so a refresh or filter change
        // discards any unsaved moves between the tables.
        populateRowData(getRowData(selectedHBAPortList, true), _tableModelSelectedHosts);
        populateRowData(getRowData(availableHBAPortList, false), _tableModelAvailableHosts);
        
        // now process listeners
        _bProcessTableChangeListeners = true;        
        
        _enableOrDisableComponents(true);
        
        // Runs after the rows are in place, since each response finds its row by comparing item
        // data with its port list object.
        updateOSNamePortTypeInBackGround(selectedHBAPortList, _tableModelSelectedHosts);
        updateOSNamePortTypeInBackGround(availableHBAPortList, _tableModelAvailableHosts);
        
        return null;
      }

      // Completion handler; reapplies column widths after every load.
      public void done() {
        _initializeTables();
      }
    };
    worker.execute();    
    
    
  }

  /**
   * Switches the cursor between wait and default and toggles every control that could start a
   * reload or change the tables.
   */
  private void _enableOrDisableComponents(boolean enabled){
    if(enabled){
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }else{
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));    	
    }

    _hostsSelectionPanel.getFilterByCombobox().setEnabled(enabled);
    _hostsSelectionPanel.getBasicFilterPanel().enableOrDisableFilter(enabled);   
    
    _tableModelAvailableHosts.enableOrDisableTable(enabled);    
    _tableModelSelectedHosts.enableOrDisableTable(enabled);
    
       
    _refreshButton.setEnabled(enabled);
  }
  
  private void _initializeTables(){
    //set column widths of available table
    JNfxTable table = _hostsSelectionPanel.getAvailableTable();
    table.setColWidth(0, 150);
    table.setColWidth(1, 150);
    table.setColWidth(2, 150);    
    table.setColWidth(3, 50);

    //set column widths of selected table
    table = _hostsSelectionPanel.getSelectedTable();
    table.setColWidth(0, 150);
    table.setColWidth(1, 150);
    table.setColWidth(2, 150);    
    table.setColWidth(3, 50);

    try{
      // Reattaches the models only while _bUpdateFired is false; any exception is logged.
      if(!_bUpdateFired) {
        _hostsSelectionPanel.setAvailableTableModel(_tableModelAvailableHosts);
        _hostsSelectionPanel.setSelectedTableModel(_tableModelSelectedHosts);
      }
    }catch(Exception e){
      FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error initializing tables", e);
    }

  }
  
  private void _initializeHostsTab() {
    // Combo index 0 is the "not connected" filter, which _getAvailableData checks by index; the
    // "include connected" entry is added second.
    try {
      _hostsSelectionPanel.getFilterByLabel().setText(_rscMgr.getString("STORAGEGROUPPROP_STR_HOSTS_FILTERBY_LABEL"));
      _hostsSelectionPanel.getFilterByCombobox().addItem(_sgUtil.makeObj(_rscMgr.getString("STORAGEGROUPPROP_STR_HOSTS_FILETERBY_NOTCONNECTED")));
      // piranha subsystems only offer the "not connected" filter
      if(!SubsystemInfo.isPiranhaSubsys(_parentSubsystem)) {
        _hostsSelectionPanel.getFilterByCombobox().addItem(_sgUtil.makeObj(_rscMgr.getString("STORAGEGROUPPROP_STR_HOSTS_FILETERBY_INCLUDECONNECTED")));
      }
      // Registered after the items are added, so filling the combo box does not start a reload.
      _hostsSelectionPanel.getFilterByCombobox().addActionListener(_comboChangeListener);
      // The second filter row is hidden and disabled; only the filter-by combo box is used.
      _hostsSelectionPanel.getFilterForLabel().setVisible(false);
      _hostsSelectionPanel.getFilterForLabel().setEnabled(false);
      _hostsSelectionPanel.getFilterForCombobox().setVisible(false);
      _hostsSelectionPanel.getFilterForCombobox().setEnabled(false);

      _hostsSelectionPanel.setSelectionPanelTitle(_rscMgr.getString("STORAGEGROUPPROP_STR_HOSTS_SELECTION_PANEL_TITLE"));

      _hostsSelectionPanel.setAvailableTableTitle(_rscMgr.getString("STORAGEGROUPPROP_STR_HOSTS_AVAILABLETABLE_TITLE"));
      _hostsSelectionPanel.setSelectedTableTitle(_rscMgr.getString("STORAGEGROUPPROP_STR_HOSTS_SELECTED_TABLE_TITLE"));

      _hostsSelectionPanel.setAvailableTableModel(_tableModelAvailableHosts);
      _hostsSelectionPanel.setSelectedTableModel(_tableModelSelectedHosts);
      
      // Called after the models are attached so the selection panel's clear button exists when it
      // is repurposed.
      setupAdvancedButton();
    } catch (Exception e) {
      FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error initializing the host tab", e);
    }
  }
  
  
  public void onSelected() {
    // populate the controls the FIRST time onSelected is called
    if (!_isInitialized) {
      populateData();    
      _isInitialized = true;
    }
    
  }


  void setupAdvancedButton(){
    // In engineering mode the first call turns the selection panel's clear-selected button into an
    // Advanced button; later calls only show or hide it, and while engineering mode is off on the
    // first calls _advancedButton stays null and the setup is tried again next time.
    int mode = 0;
    boolean engineeringMode = super.getEngineeringMode();
    
    if(null == _advancedButton){
      if(engineeringMode && _hostsSelectionPanel != null) {
        _advancedButton = _hostsSelectionPanel.getSelectedClearButton();
        _advancedButton.setText(_rscMgr.getString("STORAGEGROUP_PROP_STR_ADVANCED"));
        _advancedButton.setVisible(true);
        // The clear-selected action is detached so a press opens the advanced dialog instead of
        // emptying the selected table.
        _advancedButton.removeActionListener(_hostsSelectionPanel.getClearSelectedActionListener());
        _advancedButton.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent evt)
            {                       
              advancedButton_actionPerformed(evt);
            }
          });
      }      
    }else{
      if(engineeringMode){
        _advancedButton.setVisible(true);
      }else{
        _advancedButton.setVisible(false);
      }
    }
  }
  
  private void advancedButton_actionPerformed(ActionEvent evt)
  {
    // Does nothing when the selected table is empty; the dialog receives the baseline _vOrigHosts
    // rather than the table contents.
    if (_tableModelSelectedHosts.getRowCount() > 0)
    {
      try {      
        StorageGroupPropAdvancedDialog dlg = new StorageGroupPropAdvancedDialog(this, _parentSubsystem, _objectStorageGroup, _vOrigHosts);        	
        dlg.showModalWindow(null);
      }
      catch (Exception e) {
        // Any failure building or showing the dialog is reported with the same resource string as
        // title and text.
        JNfxMessageBox.showErrorMessage(_rscMgr.getString("STORAGEGROUPPROP_STR_ADV_DIALOG_ERROR"), _rscMgr.getString("STORAGEGROUPPROP_STR_ADV_DIALOG_ERROR"));      	
      }      
    }  
  }
  
  
  //Listeners 
  private class HostsSelectionPanelListener implements JNfxSelectionPanelListener {
    /**
     * Never vetoes a move between tables; fireChange flags the parent only after loading has
     * finished, so filling the tables does not count as an edit.
     */
    public boolean firePreChange(int direction) {return true;}
    public void fireChange() {
      if (_bProcessTableChangeListeners)
      _objParent.setModifiedFlag(true);
    }
  }

  private class ComboChangeListener implements ActionListener {
    /**
     * A change of filter reloads both tables; populateData starts its own worker, so this worker
     * only launches it and has nothing to do on completion.
     */
    public void actionPerformed(ActionEvent actionevent) {
      FxCoreSwingWorker worker = new FxCoreSwingWorker() {        
        public Object doInBackground() {
          populateData();
          return null;
        }

        public void done() {          
        }
      };
      worker.execute();
    }
  }  

  private class RefreshButtonListener implements ActionListener {
    /**
     * Reloads both tables the same way the filter combo box does, starting from a fresh query of
     * the port lists.
     */
    public void actionPerformed(ActionEvent actionevent) {
      FxCoreSwingWorker worker = new FxCoreSwingWorker() {        
        public Object doInBackground() {
          populateData();
          return null;
        }

        public void done() {          
        }
      };
      worker.execute();
    }
  }  
  
  private ArrayList<INaviObject> _getSelectedData() {
    // Clears the selected table and the host ID list, then reads the servers associated with this
    // storage group; servers flagged as DMF array initiator records, servers whose flag cannot be
    // read and servers with no HBA port list are skipped, and the rest contribute their port list
    // object in association order.
    ArrayList<INaviObject> result = new ArrayList<INaviObject>();
    
    try{
      _tableModelSelectedHosts.removeAllRows();
      _connectedServersToThisStorageGroup.clear();

      String[] attr = new String[5];
      attr[0] = "HostName";
      attr[1] = "IPAddress";
      attr[2] = "HostID";      
      attr[3] = "IsDMFArrayInitiatorRecord";
      attr[4] = "IsCelerra";

      INaviObject[] srvrObj = CIMAPI.NaviValuesToNaviObjects(_objectStorageGroup.associators("EV_HasEVServerList", "EV_Server", attr));
      if(srvrObj != null && srvrObj.length > 0) {
        for(int i = 0; i < srvrObj.length; i++) {           
          // check to see if it's a DMF host, if so, skip it
          INaviProperty objProp;
          boolean bFound = false;
          try{
            objProp = srvrObj[i].getPropertyByName("IsDMFArrayInitiatorRecord");
            // A true value only marks the host as found, which keeps it out of the result below.
            if (objProp.getValue().getAsBool()) {
              // don't show DMF hosts
              bFound = true;
            }
          }catch(Exception e){
            // the host is skipped if the check fails
            _logger.error("IsDMFArrayInitiatorRecord check failed");
            continue;
          }
  
          if (!bFound) {
            String hostID = srvrObj[i].getPropertyValueByName("HostID");
          
            // Servers without a port list attached to the virtual array feature are logged with
            // name, IP address and HostID and then dropped.
            INaviObject hbaPortListObj = _hbaPortListObjects.get(hostID);
            if(hbaPortListObj == null) {
              _logger.log(FxCoreLevel.WARNING, "******Selected List****");
              _logger.log(FxCoreLevel.WARNING, "HostName: " + srvrObj[i].getPropertyValueByName("HostName"));
              _logger.log(FxCoreLevel.WARNING, "IPAddress: " + srvrObj[i].getPropertyValueByName("IPAddress"));
              _logger.log(FxCoreLevel.WARNING, "HostID: " + hostID);
              _logger.log(FxCoreLevel.WARNING, "HBAPortList object is NULL, skipping...");
              _logger.log(FxCoreLevel.WARNING, "******************");
              continue;
            }            
              
            // Registers the server so an OS name request can be issued for it after the tables are
            // filled.
            _serverObjects.put(hostID, srvrObj[i]);
          
            _connectedServersToThisStorageGroup.add(hostID);
          
            result.add(hbaPortListObj);          
          }
        }       
      }
    }catch(Exception e){
      FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error getting hbaportlist objects for the selected table", e);
    }
    return result;
  }
 
  private ArrayList<INaviObject> _getAvailableData() {  
    // Clears the available table, then walks every EV_Server of the subsystem's CIMOM cluster,
    // leaving out storage processors, servers without a port list and servers already in this
    // storage group; the filter then decides about servers connected elsewhere.
    ArrayList<INaviObject> result = new ArrayList<INaviObject>();
    
    try{
      _tableModelAvailableHosts.removeAllRows();
      // 1 lists servers connected to other storage groups too; 0 leaves them out.
      int flag = 1;
      if (_hostsSelectionPanel.getFilterByCombobox().getSelectedIndex() == 0) {
        // Filter by "Hosts that are not connected"
        flag = 0;
      }

      ICimomCluster cluster = _parentSubsystem.getInstanceName().getCimomCluster();
      INaviObject[] servers = TopLevelObjectManager.getInstance().getTopLevelObject(cluster, "EV_Server");

      //SP IP ADDRESS LIST
      ArrayList<String> spIPList = _getSPIPs();
        
      String ipAddress;
      if (servers != null && servers.length > 0) {
        // Loop throug the servers and add them to the "Available Hosts" dialog
        for (int i = 0; i < servers.length; i++) {
          ipAddress = servers[i].getPropertyValueByName("IPAddress");
          // The provider's UNKNOWN marker is replaced by the localized text before the storage
          // processor IP test.
          if(ipAddress.equals(PROVIDER_UNKNOWN_STR)) {
            ipAddress = _localUnknownStr;
          }
            
          String hostID = null;
          INaviObject hbaPortListObj = null;
          if (spIPList.size() > 0 && spIPList.contains(ipAddress)) {
            // don't show SPs
            continue;
          }else {
            hostID = servers[i].getPropertyValueByName("HostID");
            
            hbaPortListObj = _hbaPortListObjects.get(hostID);
            if(hbaPortListObj == null) {
              _logger.log(FxCoreLevel.WARNING, "********Available List**********");
              _logger.log(FxCoreLevel.WARNING, "HostName: " + servers[i].getPropertyValueByName("HostName"));
              _logger.log(FxCoreLevel.WARNING, "IPAddress: " + servers[i].getPropertyValueByName("IPAddress"));
              _logger.log(FxCoreLevel.WARNING, "HostID: " + hostID);
              _logger.log(FxCoreLevel.WARNING, "HBAPortList object is NULL, skipping...");
              _logger.log(FxCoreLevel.WARNING, "******************");
              continue;
            }            
          }
          
          // Example: with A in this storage group, B in another one and C in none, index 0 lists
          // only C and index 1 lists B and C, while A stays in the selected table.
          if(_connectedServersToThisStorageGroup.contains(hostID)) {
            //dont put this in the available list
            continue;
          }
          
          if (flag == 0) {
            // we are filtering by Host that are not connected
            if(_connectedServersToOtherStorageGroups.contains(hostID)) {
              //this is already connected to other storage group, dont put it in the available list            
            } else {
              // add it to available list  
              if(_serverObjects.containsKey(hostID) == false) {              
                _serverObjects.put(hostID, servers[i]);
              }   
              result.add(hbaPortListObj);
            }            
          }else {
            if(_serverObjects.containsKey(hostID) == false) {
              _serverObjects.put(hostID, servers[i]);
            }           
            result.add(hbaPortListObj);            
          }     
        }
      }  
    }catch(Exception e){
      FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error getting hbaportlist objects for the available table", e);
    }
    return result;
  }
   
  /**
   * With an empty or null list the result is empty, and _vOrigHosts is emptied when
   * bSetOriginalHostsList is true.
   */
  private Vector<TableRow> getRowData(ArrayList<INaviObject> objects, boolean bSetOriginalHostsList){    
    // Each row carries the four column values and, as item data, the port list object itself; the
    // removal and addition checks and both request classes rely on that item data.
    Vector<TableRow> result = new Vector<TableRow>();
    
    try{
      if(objects != null && objects.size() > 0) {
        // Setup our array of objects
        if(bSetOriginalHostsList) {
          // Replaces the baseline with exactly the objects being loaded, in the same order.
          _vOrigHosts = new Vector<INaviObject>(objects.size());
        }
        
        for(int i = 0; i < objects.size(); i++) {
          
          Object[] colValues = columnValues(JEV_HBAPortListFactory.Create(objects.get(i)));
          result.add(new TableRow(colValues, objects.get(i)));
          if (bSetOriginalHostsList) {
            _vOrigHosts.add(objects.get(i));
          }                 
        }
      }else if(bSetOriginalHostsList) {
        _vOrigHosts = new Vector<INaviObject>();
      }
    }catch(Exception e){
      FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error getting row data", e);
    }
    return result;
  }
  
  private void populateRowData(Vector<TableRow> data, JNfxTableModel tableModel) {    
    // Existing rows are cleared first, and the new rows are then added in one call.
    if (tableModel != null && tableModel.getRowCount() > 0) {
      tableModel.removeAllRows();
    }

    if (data.size() > 0) {      
      tableModel.addRows(data.toArray(new TableRow[data.size()]));
    }    
  }
  
  private void setSortEnabled(boolean bEnabled, JNfxTableModel table ) {
    // Only column 0 is marked sortable, and only when sorting is being turned on.
    table.setSortEnabled(bEnabled);
    if(bEnabled)
      table.setSortableColumn(0, true);
  }  
  
  private void _initializeHBAPortListObjects() {
    // Rebuilds the HostID map from the port lists attached to the virtual array feature; when two
    // lists share a HostID the later one replaces the earlier, and a list whose HostID cannot be
    // read or stored is logged and skipped.
    String[] attr = new String[5];
    attr[0] = "HostName";
    attr[1] = "HostIPAddress";
    attr[2] = "HostID";    
    attr[3] = "OSName";
    attr[4] = "IsCelerra";
    
    INaviObject[] _portListObjects = CIMAPI.NaviValuesToNaviObjects(_virtualArrayFeature.associators("EV_HasAttachedHost", "EV_HBAPortList", attr));
    
    if(_portListObjects != null && _portListObjects.length > 0) {
      // With no port lists an empty map is still created, so later lookups return null instead of
      // failing.
      _hbaPortListObjects = new Hashtable<String, INaviObject>(_portListObjects.length);
      for(int i = 0; i < _portListObjects.length; i++) {
        try{
          String hostID = _portListObjects[i].getPropertyValueByName("HostID");
          _hbaPortListObjects.put(hostID, _portListObjects[i]);
        }catch(Exception e){
          FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error setting hba port list objects", e);
        }
      }
    }else {
      _hbaPortListObjects = new Hashtable<String, INaviObject>();
    }    
  } 
   
  private ArrayList<String> _getSPIPs() {
    // Queries each storage processor of the subsystem and collects the NetAdminIP of its first
    // network admin object; a processor without one adds nothing.
    ArrayList<String> result = new ArrayList<String>();
    String[] attr = new String[1];
    attr[0] = "NetAdminIP";
    String[] attr2 = new String[1];
    attr2[0] = "ModelNumber";
    INaviObject[] spObjects = CIMAPI.NaviValuesToNaviObjects(_parentSubsystem.associators("EV_HasSP", "EV_SPDevice", attr2));    
    if (spObjects != null && spObjects.length > 0) {
      for (int i = 0; i < spObjects.length; i++) {
        INaviObject[] spNetObjects = CIMAPI.NaviValuesToNaviObjects(spObjects[i].associators("EV_HasSPNetAdmin", "EV_SPNetAdmin", attr));
        if (spNetObjects != null && spNetObjects.length > 0) {
          result.add(spNetObjects[0].getPropertyValueByName("NetAdminIP"));         
        }
      }        
    }
    return result;
  }
  
  private ArrayList<String> _getServersConnectedToOtherStorageGroups() {
    // Lists HostIDs of every server connected to the subsystem except those in
    // _connectedServersToThisStorageGroup; for example, connected {A, B} with this group {A} gives
    // {B}.
    ArrayList<String> result = new ArrayList<String>(); 
    String[] attr = new String[3];
    attr[0] = "HostName";
    attr[1] = "IPAddress";
    attr[2] = "HostID";
    
    INaviObject[] connServerObj = CIMAPI.NaviValuesToNaviObjects(_parentSubsystem.associators("EV_HasConnectedEVServer", "EV_Server", attr));
    
    String hostID = null;
    for(int i = 0; i < connServerObj.length; i++) {
      INaviProperty hostIDProp;
      try {
        hostIDProp = connServerObj[i].getPropertyByName("HostID");
        hostID = hostIDProp.getValue().getAsString();  
        // Depends on _connectedServersToThisStorageGroup being current, which is why loading calls
        // _getSelectedData first.
        if(_connectedServersToThisStorageGroup.contains(hostID) == false) {
          result.add(hostID);
        }
      }catch(Exception e){
        FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error getting servers connected to other storage groups", e);
      }
    }
    
    return result;
  }
  
  /**
   * Both flags reflect the last isPageDirty call.
   */
  public boolean areHostsBeingAdded() {return _baddHosts;}
  public boolean areHostsBeingRemoved() {return _bremoveHosts;}

  
  void cleanup() {
    // Drops the baseline and the queued results; after this, getResults returns null.
    if (_vOrigHosts != null) {
      _vOrigHosts.clear();
      _vOrigHosts = null;
    }

    if (_vResults != null) {
      _vResults.clear();
      _vResults = null;
    }

  }


  /////////////////////////////////////////////
  //TABLE METHODS
  /////////////////////////////////////////////
    
  private Object[] columnValues(JEV_HBAPortList hba){
    // Builds the four cells of a row: an icon label with the host name, the IP address, the OS
    // name and a type placeholder; column 2 is later overwritten by OSNameRequest and column 3 by
    // PortTypeRequest, and any failure is logged and yields null.
    Object[] colValues = null;

    try{
      String hostName = hba.HostName();      
      JNfxIconLabel theIcon = null;
      ImageIcon imgIcon = null;
      // The storage device icon is used only when the CIMOM passes the version check and the port
      // list reports IsCelerra; every other case gets the host icon.
      if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(hba.getNaviObject(), "7.31.0")) {
        if(hba.IsCelerra()) {
          imgIcon = _rscMgr.getIcon("JNFX_ICON_CELERRA_16");
        }else {
          imgIcon = _rscMgr.getIcon("JNFX_ICON_HOST_16");
        }
      }else {
        imgIcon = _rscMgr.getIcon("JNFX_ICON_HOST_16");
      }
      theIcon = new JNfxIconLabel(hostName, imgIcon);
      
      String ipAddress = hba.HostIPAddress();
      if(ipAddress.equals(PROVIDER_UNKNOWN_STR)){
        ipAddress=_localUnknownStr;
      }

      String osType = hba.OSName();
      String type2 = null;        
      // An empty OS name shows the localized unknown text until an OS name response replaces it.
      if(osType.length() <= 0) {
        osType = _localUnknownStr;
      }
      // The type is unknown at first; PortTypeRequest fills column 3 once the port data arrives.
      type2 = _localUnknownStr;

      colValues = new Object[]{theIcon,ipAddress, osType, type2};

    }catch(Exception e){
      FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error getting column values", e);
    }

    return colValues;

   }
  
 
  //////////////////////////////////////////////////
  //HOSTS METHODS
  //////////////////////////////////////////////////
  
  public JNfxTableModel getSelectedHostsModel() {
    // Callers get the live model, so changes made through it feed the next isPageDirty comparison.
    return _tableModelSelectedHosts;
  }

  private void _removeHosts() {
    // Sends DisconnectHosts for every removed host, queues the outcome and removes those hosts
    // from the baseline at once; getResults puts them back if the operation failed.
    Value[] hosts = _getHostsToBeAddedOrRemoved(false);
    SGresults sgResults = _connectOrDisconnectHosts(hosts, false);
    _vResults.add(sgResults);
    _updateOrigList(false);
  }

  private void _addHosts(){
    // Sends ConnectHosts for every added host, queues the outcome and adds those hosts to the
    // baseline at once; getResults takes them out again if the operation failed.
    Value[] hosts = _getHostsToBeAddedOrRemoved(true);
    SGresults sgResults = _connectOrDisconnectHosts(hosts, true);
    _vResults.add(sgResults);
    // The baseline may still be null if no load has set it, so it is created here for
    // _updateOrigList to append to.
    if (_vOrigHosts == null) {
      _vOrigHosts = new Vector<INaviObject>(_tableModelSelectedHosts.getRowCount());
    }
    _updateOrigList(true);
  }

  private void _updateOrigList(boolean isAdding) {
    // Reads the lists built by the last isPageDirty call and moves each host into or out of the
    // baseline and the HostID list together, so both stay in step.
    if(isAdding){
      for(int i = 0; i < _vAddedHosts.size(); i++){
        INaviObject addedHost = (INaviObject) _vAddedHosts.get(i);
        _vOrigHosts.add(addedHost);
        String hostID = addedHost.getPropertyValueByName("HostID");
        _connectedServersToThisStorageGroup.add(hostID);
      }
    }else{
      for(int i = 0; i < _vRemovedHosts.size(); i++){
        INaviObject addedHost = _vRemovedHosts.get(i);
        // Vector.remove drops the first baseline entry equal to the removed host, matched by
        // equals rather than by HostID.
        _vOrigHosts.remove(addedHost);
        String hostID = addedHost.getPropertyValueByName("HostID");
        _connectedServersToThisStorageGroup.remove(hostID);
      }
    }
  }
  
  private Value[] _getHostsToBeAddedOrRemoved(boolean bAdding) {
    // Wraps each host's instance name in a Value, keeping list order; a null entry leaves a null
    // slot at its index.
    Value[] hosts = null;
    if (bAdding) {
      hosts = new Value[_vAddedHosts.size()];
      for (int i = 0; i < _vAddedHosts.size(); i++) {
        INaviObject srvrObj = (INaviObject) _vAddedHosts.get(i);
        if(srvrObj != null){
          hosts[i] = new Value(srvrObj.getInstanceName());
        }
      }
    }else {
      hosts = new Value[_vRemovedHosts.size()];
      for (int i = 0; i < _vRemovedHosts.size(); i++) {
        INaviObject srvrObj = _vRemovedHosts.get(i);
        if(srvrObj != null) {
          hosts[i] = new Value(srvrObj.getInstanceName());
        }
      }
    }
    return hosts;
  }
    
  private SGresults _connectOrDisconnectHosts(Value[] hosts, boolean bAdding){
    String method = null;
    // All hosts go in one array parameter named hostList, so one call covers every added or every
    // removed host.
    Param param = new Param("hostList", hosts, "array");
    INaviActualParameter[] actualParameter = { param };
    ParamArrayList paramArray = new ParamArrayList();

    String storageGroupName = null;
    SGresults sgResults = null;
    // Adding calls ConnectHosts and tags the outcome with _HOST_ADD_TAB; removing calls
    // DisconnectHosts with _HOST_REMOVE_TAB, which is how getResults tells them apart.
    if (bAdding) {
      method = "ConnectHosts";
      INaviValue results1 = _objectStorageGroup.executeMethod(method, actualParameter, paramArray);
      sgResults = new SGresults(results1, SGresults._HOST_ADD_TAB);
    }else {
      method = "DisconnectHosts";
      INaviValue results2 = _objectStorageGroup.executeMethod(method, actualParameter, paramArray);
      sgResults = new SGresults(results2, SGresults._HOST_REMOVE_TAB);
    }
    return sgResults;
  }

  
  private String _getFinalMessage(INaviValue reportBuilt, String message, String storageGroupName) {
    // Starts with the caller's message and a line break, then reads ExtendedErrors or, failing
    // that, ExtendedErrorsList; with neither property only that message is returned, with no
    // successful entry a failure header and details follow, and with at least one success a
    // success header follows plus any failure details.
    INaviObject naviObject = null;
    INaviProperty extnError = null;
    String crlf = System.getProperty("line.separator");
    boolean success = false;
    StringBuffer extendedErrorMsg = new StringBuffer();
    String buf = "";
    StringBuffer totalMsg = new StringBuffer();
    String msgTitle = "";

    totalMsg.append(message);
    totalMsg.append(crlf);

    try {
      //Process the Error Output
      if (reportBuilt != null) {
        naviObject = reportBuilt.getAsObject();
      }

      if (naviObject != null) {
        extnError = naviObject.getPropertyByName("ExtendedErrors");
        if (null == extnError)
          extnError = naviObject.getPropertyByName("ExtendedErrorsList");
      }

      if (extnError != null) {

        INaviValue[] extErrs = extnError.getValue().getAsArray();

        if (extErrs != null) {
          // Example: one entry with Success true and one with Success false, details X and reason
          // Y, give the success header, the additional info header and "X", the colon string and
          // "Y".
          for (int i = 0; i < extErrs.length; i++) {
            INaviObject naviObj = null;

            naviObj = extErrs[i].getAsObject();
            // A single successful entry is enough for the success branch, even when others failed.
            if (naviObj.getPropertyByName("Success").getValue().getAsBool()) {
              success = true;
            } else {
              extendedErrorMsg.append(naviObj.getPropertyByName("OperationalDetails").getValue().getAsString());
              extendedErrorMsg.append(_rscMgr.getString("STORAGEGROUPPROP_COLON"));
              extendedErrorMsg.append(naviObj.getPropertyByName("Why").getValue().getAsString());
              extendedErrorMsg.append(crlf);
              extendedErrorMsg.append(crlf);
            }
          }
        }
      }
    } catch (Exception ex) {
      // Any exception while reading the entries is logged, and the message is built from whatever
      // was collected before it.
      FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error occured getting the final message", ex);
    }

    if (extnError == null) {
      buf = totalMsg.toString();
    } else if (!success) {
      ErrorWrapper err = new ErrorWrapper(reportBuilt);
      totalMsg.append(_rscMgr.getString("STORAGEGROUPPROP_OPERATION_FAILED"));
      totalMsg.append(crlf);
      totalMsg.append(crlf);
      totalMsg.append(_rscMgr.getString("STORAGEGROUPPROP_ERROR_DETAILS"));
      totalMsg.append(crlf);
      totalMsg.append(extendedErrorMsg.toString());
      buf = totalMsg.toString();
    } else {
      if (extendedErrorMsg.length() > 0) {
        totalMsg.append(_rscMgr.getString("STORAGEGROUPPROP_OPERATION_SUCCESS"));
        totalMsg.append(crlf);
        totalMsg.append(crlf);
        totalMsg.append(_rscMgr.getString("STORAGEGROUPPROP_ADDITIONAL_INFO"));
        totalMsg.append(crlf);
        totalMsg.append(extendedErrorMsg.toString());
        buf = totalMsg.toString();
      } else
        buf = totalMsg.toString();
    }

    return buf;
  }

  public StringBuffer getConfirmationMessages() {
    // Build the confirmation message
    StringBuffer MessageBuf = new StringBuffer();
    String MessageTemp = _getHostDisconnectedMessage();
    if (MessageTemp.length() > 0) {
      MessageBuf.append(MessageTemp);
      MessageBuf.append("\n\n");
    }
    ArrayList<String> names = null;
    if (areHostsBeingAdded()) {
      names = _sgUtil.getNames(_vAddedHosts);
      // The add message differs depending on whether the storage group ends up with more than one
      // host.
      if (areMultipleHostBeingAdded()) {        
        MessageBuf.append(_sgUtil.displayMulitpleHostsMess(names));
        MessageBuf.append("\n\n");
      }else {
        MessageBuf.append(_sgUtil.getHostsAddedMessage(names));
        MessageBuf.append("\n\n");
      }      
    }

    if (areHostsBeingRemoved()) {
      names = _sgUtil.getNames(_vRemovedHosts);
      MessageBuf.append(_sgUtil.getHostsRemovedMessage(names));
      MessageBuf.append("\n\n");
    }
    return MessageBuf;
  }

  
  // this returns a collection of the operation results
  // key = final status message
  // value = result object
  public Hashtable<String, INaviObject> getResults() {
    // Returns null when nothing is queued; otherwise maps each status message to its result
    // object, so two results with identical message text keep only the later one.
    Hashtable<String, INaviObject> mapResult = null;
    if (_vResults == null || _vResults.size() <= 0)
      return mapResult;

    mapResult = new Hashtable<String, INaviObject>(_vResults.size());
    String storageGroupName = null;
    INaviObject[] messages = null;
    for (int i = 0; i < _vResults.size(); i++) {
      SGresults sgResult = null;
      sgResult = _vResults.get(i);
      // Only the two host operation codes are handled; outcomes with any other tab code add
      // nothing.
      switch (sgResult.getSGTab()) {
      case SGresults._HOST_REMOVE_TAB: {
        INaviValue result = sgResult.getResult();
        String sFinalStatusMessage = _rscMgr.getString("STORAGEGROUPPROP_STR_REMOVE_HOSTS_RESULTS");
        if (result != null) {
          String message = _getFinalMessage(result, sFinalStatusMessage, _sgUtil.getTitle());
          ErrorWrapper err = new ErrorWrapper(result);
          if (err.getSuccess()) {
            // Success - reset the dirty flag on the Host page
            try {
              // An exception while storing the entry is ignored, so that result is simply missing
              // from the map.
              mapResult.put(message, result.getAsObject());
            }
            catch (Exception e) {
              
            }
            // On success the removal is final: the pending list and flags are cleared and the
            // baseline stays as _removeHosts left it.
            _bremoveHosts = false;
            _vRemovedHosts.clear();
            IsPageDirty = false;
          }else {
            try {
              mapResult.put(message, result.getAsObject());
            }
            catch (Exception e) {
              
            }

            // On failure the removed hosts are appended back to the baseline so the next
            // isPageDirty sees them as still connected.
            for (int j = 0; j < _vRemovedHosts.size(); j++) {
              INaviObject removedHost = _vRemovedHosts.get(j);
              _vOrigHosts.add(removedHost);
            }
                 
            _vRemovedHosts.clear();          
          }
        }
      }
        break;

      case SGresults._HOST_ADD_TAB: {
        INaviValue result = sgResult.getResult();
        String sFinalStatusMessage = _rscMgr.getString("STORAGEGROUPPROP_STR_ADD_HOSTS_RESULTS");
        if (result != null) {
          String message = _getFinalMessage(result, sFinalStatusMessage, _sgUtil.getTitle());
          ErrorWrapper err = new ErrorWrapper(result);
          try {
            mapResult.put(message, result.getAsObject());
          }
          catch (Exception e) {
            
          }

          // On success the added hosts stay in the baseline put there by _addHosts.
          if (err.getSuccess()) {
            // Success - reset the dirty flag on the Host page
            _baddHosts = false;
            _vAddedHosts.clear();
            IsPageDirty = false;
          }else {                                   
            if(_vOrigHosts == null) {
              _vOrigHosts = new Vector<INaviObject>(_tableModelSelectedHosts.getRowCount());            
            }
            
            // On failure the added hosts leave the baseline and the connected HostID list, undoing
            // _updateOrigList.
            for (int j = 0; j < _vAddedHosts.size(); j++) {
              INaviObject addedHosts = (INaviObject) _vAddedHosts.get(j);              
              _vOrigHosts.remove(addedHosts);                            
              _connectedServersToThisStorageGroup.remove(addedHosts.getPropertyValueByName("HostID"));
            }
            
            _vAddedHosts.clear();
          }
        }
      }
        break;
      }
    } // END FOR STATEMENT
    
    // Clear the list as we are done.
    _vResults.clear();    
    return mapResult;
  }

  public boolean isPageDirty() {
    // Recomputes both change flags from scratch on every call, so they always describe the tables
    // as they are now.
    boolean bMends = false;
    boolean bDirty = false;
    if (_isInitialized) {
      IsPageDirty = false;
      _bremoveHosts = false;
      _baddHosts = false;

      if (_determineHostsRemoved()) {
        _bremoveHosts = true;
        IsPageDirty = true;
      }
      if (_determineHostsAdded()) {
        _baddHosts = true;
        IsPageDirty = true;
      }
      bDirty = IsPageDirty;
    }
    return bDirty;
  }

  private boolean _determineHostsRemoved() {
    // Example: baseline {A, B} and selected table {B, C} give removed {A}, while
    // _determineHostsAdded gives added {C}; HostIDs are compared ignoring case.
    boolean bFound = false, result = false;
    INaviObject array = null;

    // With no baseline the result is false and _vRemovedHosts keeps its previous value.
    if(_vOrigHosts!=null) {
      _vRemovedHosts = new Vector<INaviObject>(_vOrigHosts.size());
      for(int i=0; i<_vOrigHosts.size(); i++) {      
        bFound = false;
        array = _vOrigHosts.get(i);
        for(int j=0; j<_tableModelSelectedHosts.getRowCount(); j++) {       
          String currItem = ((INaviObject)_tableModelSelectedHosts.getItemData(j)).getPropertyValueByName("HostID");          
          if (currItem.equalsIgnoreCase(array.getPropertyValueByName("HostID"))) {
            bFound = true;
            break;
          }
        }          
        if(!bFound){         
          _vRemovedHosts.add(array);                 
        }
      }        
      if(_vRemovedHosts.size()>0)
        result = true;        
     }
    return result;
  }

  private boolean _determineHostsAdded(){
    // Every selected row whose HostID, compared ignoring case, is missing from the baseline counts
    // as added; with no baseline every row counts.
    boolean bFound = false;
    String arrayChoice;
    INaviObject array = null;

    // Recreated on every call, so hosts that were added and then moved back out of the table are
    // no longer listed.
    _vAddedHosts = new Vector<Object>(_tableModelSelectedHosts.getRowCount());
    if(_hostsSelectionPanel.getSelectedTable()!=null){            
      int rowCount = _tableModelSelectedHosts.getRowCount();      
      for(int i=0;i<rowCount;i++) {
        arrayChoice = ((INaviObject) _tableModelSelectedHosts.getItemData(i)).getPropertyValueByName("HostID");
        bFound = false;
        if(_vOrigHosts != null){
          for(int j=0; j<_vOrigHosts.size(); j++) {   
            if(arrayChoice.equalsIgnoreCase(_vOrigHosts.get(j).getPropertyValueByName("HostID"))){
              bFound = true;
              break;
            }
          }                
        }
          if(!bFound) {
            array = (INaviObject) _tableModelSelectedHosts.getItemData(i);
            _vAddedHosts.add(_tableModelSelectedHosts.getItemData(i));    
          }          
      }
    }
    
    boolean result = false;
    
    if(_vAddedHosts.size() > 0)
      result = true;
    
    return result;
  }
  
  private String _getHostDisconnectedMessage() {
    // Gathers names of added hosts already connected elsewhere; with none the result is empty and
    // no warning is shown.
    StringBuffer hostNames = StorageGroupUtility.getNamesToDisplay(_getAlreadyConnectedHosts());
    if (hostNames.length() > 0) {
      String message = _rscMgr.getString("CONNECT_HOST_STR_ALREADY_MSG");
      MessageFormat displayMsg = new MessageFormat(message);
      // The joined host names are passed as argument 0 of the resource pattern.
      return displayMsg.format(new Object[] {hostNames.toString()});
    }
    return "";
  }

  private ArrayList<String> _getAlreadyConnectedHosts() {
    // Rereads the subsystem's connections instead of relying on the load-time list, so the warning
    // reflects connections made since loading.
    ArrayList<String> alreadyConnHosts = new ArrayList<String>();
    
    _connectedServersToOtherStorageGroups = _getServersConnectedToOtherStorageGroups();
   
    for(int i = 0; i < _vAddedHosts.size(); i ++) {
      INaviObject navObj = ((INaviObject)_vAddedHosts.get(i));
      String hostID = navObj.getPropertyValueByName("HostID");
      if(_connectedServersToOtherStorageGroups.contains(hostID)) {
        String hostName = navObj.getPropertyValueByName("HostName");        
        alreadyConnHosts.add(hostName);
      }
    }
    
    
    return alreadyConnHosts;
  }
  
  public boolean areMultipleHostBeingAdded() {
    // True when more than one host is added, or when baseline minus removed plus added exceeds
    // one; for example one baseline host plus one added host gives 1 - 0 + 1 = 2, which is true,
    // while an empty baseline plus one host gives 1, which is false.
    int numOrigHosts = 0;
    int numRemovedHosts = 0;
    
    if(_vOrigHosts != null)
      numOrigHosts = _vOrigHosts.size();
    
    if(_vRemovedHosts != null)
      numRemovedHosts = _vRemovedHosts.size();
    
    if(_vAddedHosts.size() > 1 || ((numOrigHosts - numRemovedHosts) + _vAddedHosts.size() > 1)) {
      return true;
    }
    
    return false;
  }
  
  public void commitChanges(){
    // Additions run before removals, and both flags are cleared so a second commit without a new
    // isPageDirty call sends nothing.
    if (_baddHosts)
      _addHosts();

    if (_bremoveHosts)
      _removeHosts();

    _bremoveHosts = false;
    _baddHosts = false;
  
  }
  
  public void setIsPageDirty(boolean dirty) {
    // Sets the dirty flag directly; the next isPageDirty call recomputes it.
    IsPageDirty = dirty;
  }

  // table column headers
  private void _initializeTableHeaders(){         
    // Shared by both tables; the order must match the values built by columnValues and the cell
    // columns 2 and 3 updated by the request classes.
    String nameColumnHeader =_rscMgr.getString("STORAGEGROUPPROP_STR_HOSTS_TABLE_COLUMN_NAME");
    String ipAddrColumnHeader =_rscMgr.getString("STORAGEGROUPPROP_STR_HOSTS_TABLE_COLUMN_IPADDRESS");  
    String OSColumnHeader =_rscMgr.getString("STORAGEGROUPPROP_STR_HOSTS_TABLE_COLUMN_OS");
    String typeColumnHeader =_rscMgr.getString("STORAGEGROUPPROP_STR_HOSTS_TABLE_COLUMN_TYPE");
    
    _tableModelAvailableHosts.setHeader(new String[]{nameColumnHeader, ipAddrColumnHeader, OSColumnHeader, typeColumnHeader});;
    _tableModelSelectedHosts.setHeader(new String[]{nameColumnHeader, ipAddrColumnHeader, OSColumnHeader, typeColumnHeader});;
  }
 
  
  // This class helps account for the
  // results items on the various tabs for the SG propert
  protected class SGresults {
    /**
     * Pairs an operation result with a tab code; here only the single-result constructor is
     * called, with _HOST_ADD_TAB or _HOST_REMOVE_TAB.
     */
    private INaviValue   _result;
    private int          _sgTab;
    private INaviValue[] _results;
    private String[]     _names;
    private boolean      _hasGroupResults = false;
    public static final int _GENERAL_TAB = 0;
    public static final int _LUN_REMOVE_TAB = 1;
    public static final int _LUN_ADD_TAB = 2;
    public static final int _HOST_REMOVE_TAB = 3;
    public static final int _HOST_ADD_TAB = 4;

    SGresults(INaviValue result, int iSgTab) {
      _result = result;
      _sgTab = iSgTab;
    }

    /**
     * The group form keeps parallel arrays of results and names and marks the instance as holding
     * group results.
     */
    SGresults(INaviValue[] results, String[] names, int iSGTab) {
      _results = results;
      _names = names;
      _sgTab = iSGTab;
      _hasGroupResults = true;
    }

    public INaviValue getResult() {
      return _result;
    }

    public INaviValue[] getResults() {
      return _results;
    }

    public String[] getNames() {
      return _names;
    }

    boolean hasGroupResults() {
      return _hasGroupResults;
    }

    public int getSGTab() {
      return (_sgTab);
    }
  }
  
  
  public void addAttachedHostsToList(INaviObject host) {
	  // Appends to the baseline, creating it when absent; the next load replaces the baseline as a
	  // whole.
	  if(null == _vOrigHosts) {
		  _vOrigHosts = new Vector<INaviObject>();
	  }
	  _vOrigHosts.add(host);
  }
  
  public ArrayList<String> getHostsConnectedToVirtualArray() {
	  // Uses the tracked HostIDs and their port list host names when any are known, skipping IDs
	  // with no port list; otherwise queries the storage group's servers directly for their host
	  // names.
	  ArrayList<String> hostsConnectedToVirtualArray = new ArrayList<String>();
	  
	  if(_connectedServersToThisStorageGroup != null && _connectedServersToThisStorageGroup.size() > 0) {
		  for(int i = 0; i < _connectedServersToThisStorageGroup.size(); i++) {
			  INaviObject hbaPortListObj = _hbaPortListObjects.get(_connectedServersToThisStorageGroup.get(i));
			  if(hbaPortListObj != null) {
				  hostsConnectedToVirtualArray.add(hbaPortListObj.getPropertyValueByName("HostName"));
			  }
		  }
	  }else {
		  //get host names connected to this virtual array
		  String[] attr = new String[1];
		  attr[0] = "HostName";
		  INaviObject[] srvrObj = CIMAPI.NaviValuesToNaviObjects(_objectStorageGroup.associators("EV_HasEVServerList", "EV_Server", attr));
		  if(srvrObj != null && srvrObj.length > 0) { 
		        for(int i = 0; i < srvrObj.length; i++) {           
		          hostsConnectedToVirtualArray.add(srvrObj[i].getPropertyValueByName("HostName"));
		        }
		  }		  
	  }
	  return hostsConnectedToVirtualArray;
  }
  
  public void updateOSNamePortTypeInBackGround(ArrayList<INaviObject> hbaPortList, JNfxTableModel model) { 
    // Builds one batch of associator requests and sends it; with an empty list an empty batch is
    // still sent.
    BatchAssociatorRequest batchRequest = new BatchAssociatorRequest();
    batchRequest.setPriority(4);
    ArrayList<IRequest> alRequests = new ArrayList<IRequest>();

    if (hbaPortList != null && hbaPortList.size() > 0) {
      for (int i = 0; i < hbaPortList.size(); i++) {
        String hostID = hbaPortList.get(i).getPropertyValueByName("HostID");
        INaviObject object = _serverObjects.get(hostID);
        // OS name requests run only for servers registered while the tables were built; port type
        // requests are queued for every port list.
        if(object != null) {          
          // Get OSName
          OSNameRequest requestOS = new OSNameRequest(hbaPortList.get(i), object, "EV_HasOperatingSystem", "EV_OperatingSystemSA", new String[] { "OSName", "OSVersionAsString" }, model);
          alRequests.add(requestOS);        
        }
        // Get Port Type
        PortTypeRequest portType = new PortTypeRequest(hbaPortList.get(i), "EV_HasHBAPort", "EV_HBAPort", new String[] { "PortType" }, model);
        alRequests.add(portType);        
      }
    }
    IRequest[] models = new IRequest[alRequests.size()];
    alRequests.toArray(models);
    batchRequest.addRequest(models);
    batchRequest.send();    
  }
  
  public class OSNameRequest extends AssociatorRequest
  {
    INaviObject _hbaPortListObject = null;
    INaviObject _navObject = null;
    JNfxTableModel _resultsTableModel = null;

    /**
     * The association runs from the server object, while the port list object is kept to find the
     * table row to update.
     */
    public OSNameRequest(INaviObject hbaPortListObject, INaviObject navObject, String sAssociation, String sClassName, String[] asAttributes, JNfxTableModel model)
    {
      super(navObject.getInstanceName(), sAssociation, sClassName, asAttributes);
      _resultsTableModel = model;
      _hbaPortListObject = hbaPortListObject;
      _navObject = navObject;
    }

    public void postRequest(INaviValue[] inavivalues)
    {
      // Uses only the first returned operating system object; nothing changes when the OS name
      // equals the localized unknown text or the source object is not an EV_Server.
      super.postRequest(inavivalues);
      INaviObject[] objects = getResponseObjects();
      if (objects != null && objects.length > 0)
      {
        if (objects[0] != null)
        {
          INaviObject object = objects[0];
          String osNameString = _localUnknownStr;
          String osNameVerString = "";
          String toString = "";          
          if (object != null)
          {
            try {
              JEV_OperatingSystemSA osName = JEV_OperatingSystemSAFactory.Create(object);
              if (osName != null) {
                osNameString = osName.OSName();
                osNameVerString = osName.OSVersionAsString();
              }
              if (!osNameString.equalsIgnoreCase(_localUnknownStr)) {
                // The cell shows name and version joined by a space, so name N and version V give
                // "N V".
                toString = osNameString + " " + osNameVerString;
                if(_navObject.classIsA("EV_Server")) {
                  int indexToUpdate = getRowToUpdate();
                  if(indexToUpdate != -1) {
                    _resultsTableModel.updateCell(indexToUpdate, 2, toString);
                  }                  
                }
              }              
            }catch(Exception e){
              FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error getting OSName values", e);
            }            
          }
        }
      }
      // Drops the stored response once the table has been updated.
      _response = null;
    }
    
    private int getRowToUpdate() {
      // Linear scan comparing item data with equals; -1 means the row is no longer in the table,
      // for example after a reload, and then no cell is written.
      Object listObj = null;
      int indexToUpdate = -1;
      for(int i = 0; i < _resultsTableModel.getRowCount(); i++) {
        listObj = _resultsTableModel.getItemData(i);
        if(listObj.equals(_hbaPortListObject)) {
          indexToUpdate = i;
          break;
        }        
      }
      return indexToUpdate;
    }
  }
 
  public class PortTypeRequest extends AssociatorRequest {
    INaviObject _navObject = null;
    JNfxTableModel _resultsTableModel = null;

    public PortTypeRequest(INaviObject navObject, String sAssociation, String sClassName, String[] asAttributes, JNfxTableModel model) {
      // The association runs from the port list object, which is also the item data used to find
      // the row.
      super(navObject.getInstanceName(), sAssociation, sClassName, asAttributes);
      _resultsTableModel = model;
      _navObject = navObject;
    }

    public void postRequest(INaviValue[] inavivalues) {
      super.postRequest(inavivalues);
      INaviObject[] objects = getResponseObjects();
      if (objects != null && objects.length > 0) {
        if (objects[0] != null) {
          INaviObject object = objects[0];

          // -1 means no port data was read, and then the type column keeps its placeholder.
          long portType = -1;

          if (object != null) {
            try {
              JEV_HBAPort portInfo = JEV_HBAPortFactory.Create(object);
              if (portInfo != null) {
                portType = portInfo.PortType();
              }

              if (portType != -1) {
                // Only the first returned port decides the type shown for the whole port list.
                String portTypeStr = _getPortTypeAsString(portType);
                int indexToUpdate = getRowToUpdate();
                if(indexToUpdate != -1) {
                  _resultsTableModel.updateCell(indexToUpdate, 3, portTypeStr);
                }                
              }
            }catch(Exception e){
              FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error getting port type values", e);
            }

          }
        }
      }
      _response = null;
    }
    
    private int getRowToUpdate() {
      Object listObj = null;
      int indexToUpdate = -1;
      for(int i = 0; i < _resultsTableModel.getRowCount(); i++) {
        listObj = _resultsTableModel.getItemData(i);
        if(listObj.equals(_navObject)) {
          indexToUpdate = i;
          break;
        }        
      }
      return indexToUpdate;
      
    }
    
    private String _getPortTypeAsString(long portType) {
      // Values 1, 2 and 3 select the FIBRE, ISCSI and FCOE resource strings; any other value keeps
      // the unknown port type string.
      String result = _rscMgr.getString("STORAGEGROUPPROP_STR_PORT_TYPE_UNKNOWN");
      
      if(portType == 1) {
        result = _rscMgr.getString("STORAGEGROUPPROP_STR_PORT_TYPE_FIBRE");
      }else if(portType == 2) {
        result = _rscMgr.getString("STORAGEGROUPPROP_STR_PORT_TYPE_ISCSI");
      }else if(portType == 3) {
        result = _rscMgr.getString("STORAGEGROUPPROP_STR_PORT_TYPE_FCOE");
      }
      
      return result;
    }
    
  }
 
}
