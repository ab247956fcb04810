/*
 * Shows the hosts attached to a LUN in a single-selection table, as one page of a LUN properties
 * dialog. For the selected host it also shows the physical drive name and the logical drive names.
 * The first onSetActive registers three network observers on the LUN and fills the table from the
 * LUN's EV_HasEVServer associators, and each row keeps its host object as item data. Selecting a
 * row, or a change notification, moves a change observer onto that host and looks up its storage
 * entry through the LUN. The update button polls the selected host's storage on a background
 * worker, and onClose removes every observer.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ServerHelperClass;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Acts as its own INaviObserver: every CIMObserverProperty created here passes this, so all
 * notifications arrive in update().
 */
public class LunPropertiesHostsPage extends JPanel implements INaviObserver
{
    private boolean         _engineeringMode       = false;
    private INaviObject     _objectLun             = null;
    private INaviObject     _objectSubsystem       = null;
    public JNfxResourceManager  _rscMgr                = null;
    private LunPropertyDialog   _objParent             = null;
    /**
     * Host object of the currently selected table row, set in hostsTable_mouseClicked.
     * _registerObserver watches it and _onUpdateHostInfo polls it. It stays null until a row has
     * been selected.
     */
    protected INaviObject    _objectServer          = null;
    /**
     * Registration handles for added, removed and changed notifications. Each is reset to null
     * when its registration fails or after it is deregistered, so the deregister methods pass on
     * only handles that were actually registered.
     */
    private CIMObserverProperty _obsAddition           = null;
    private CIMObserverProperty _obsRemoval            = null;
    /**
     * _obsChange watches the selected host (_objectServer) and _lunObsChange watches the LUN
     * itself. Both have type 1, and both lead update() to refresh the details panel.
     */
    private CIMObserverProperty _obsChange             = null;
    private CIMObserverProperty _lunObsChange          = null;
    private INaviObject         _objStorageEntry       = null;
    private String[]    _hostsTableHeaders     = null;
    /**
     * Each row holds three display strings plus the host INaviObject as item data, which the
     * duplicate check, the removal handler and the selection handler read back.
     */
    private JNfxTableModel      _hostsTableModel       = null;
    private boolean           _isPiranha             = false;
    /**
     * Set only after _populateControls completes without an exception, so onSetActive loads the
     * data once.
     */
    private boolean           _bInitialized          = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel detailsPanel = new JPanel();
    JPanel hostsPanel = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    BorderLayout borderLayout2 = new BorderLayout();
    Border border3;
    TitledBorder titledBorder2;
    /**
     * Replaced by a new instance in _initializeHostsTable; that replacement is the one placed in
     * hostsPanel.
     */
    JNfxTable _hostsTable = new JNfxTable(true);
    JLabel jLabelPhysDevName = new JLabel();
    BorderLayout borderLayout9 = new BorderLayout();
    JButton jButtonUpdateHostInfo = new JButton();
    BorderLayout borderLayout10 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    JList jListLogDeviceName = new JList();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JScrollPane jScrollLogDevices = new JScrollPane();
    JPanel jPanel4 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    Border border4;
    TitledBorder titledBorder3;

    /**
     * Backs jListLogDeviceName; it is cleared and refilled each time the details panel is
     * refreshed.
     */
    DefaultListModel listModel = new DefaultListModel();
    /**
     * First EV_HasAttachedServer associator of the most recently processed host; written by both
     * _addHostRow and hostsTable_mouseClicked.
     */
    private INaviObject _objAttachedServer = null;
    /**
     * Chosen from the rescan prompt in UpdateHostButtonListener before the worker starts, then
     * read by _onUpdateHostInfo on the worker thread.
     */
    private boolean _bRescan = false;
    
    public LunPropertiesHostsPage(LunPropertyDialog objParent,
                                  INaviObject objectLun,
                                  INaviObject objectSubsystem)
    {
        // Any exception from jbInit is logged and swallowed, so the page can exist with its layout
        // only partly built. No data is loaded until onSetActive.
        try {
            _objParent          = objParent;
            _objectSubsystem    = objectSubsystem;
            _objectLun          = objectLun;
            jbInit();
        }
        catch(Exception e) {
            JNfxLog.ERROR("Exception occurred", "LunPropertiesHostsPage::LunPropertiesHostsPage()");
        }
    }

    void jbInit() throws Exception
    {

        // Must come first: every label, title and table header below is read from this resource
        // bundle.
        _rscMgr              = new JNfxResourceManager("LunProperties");

        border1             = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder1       = new TitledBorder(border1,
                                        _rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_HOSTINFO"));
        border2             = BorderFactory.createCompoundBorder(titledBorder1,
                                        BorderFactory.createEmptyBorder(5,5,5,5));
        border3             = BorderFactory.createEtchedBorder(Color.white,
                                        new Color(148, 145, 140));

        // The drive-mapping title is formatted with an empty argument here;
        // hostsTable_mouseClicked formats it again with the selected host's name.
        String strTitle = _rscMgr.getString("LUNPROPERTY_STR_DRIVE_MAPPING_FMT");
        MessageFormat formatter = new MessageFormat(strTitle);
        Object[] arguments = { "" };
        strTitle = formatter.format(arguments);
        titledBorder2       = new TitledBorder(border3, strTitle);

        border4             = BorderFactory.createEtchedBorder(Color.white,
                                        new Color(148, 145, 140));
        titledBorder3       = new TitledBorder(border4,
                                        _rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_LOGICALDEVICE"));

        jPanel2.setLayout(borderLayout3);
        jLabel1.setText(_rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_PHYDEVICE"));
        jPanel4.setLayout(borderLayout4);
        jScrollLogDevices.getViewport().setBackground(Color.white);
        jPanel5.setLayout(borderLayout5);
        jPanel6.setLayout(borderLayout9);
        jPanel9.setLayout(borderLayout10);
        jPanel9.setBorder(titledBorder3);
        jPanel9.setPreferredSize(new Dimension(5, 60));
        borderLayout4.setHgap(5);
        borderLayout5.setVgap(5);
        jButtonUpdateHostInfo.setText(_rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_UPDATE"));
        // charAt(0) needs the mnemonic resource string to be non-empty; otherwise the exception
        // ends up in the constructor's catch.
        jButtonUpdateHostInfo.setMnemonic(_rscMgr.getString("LUNPROPERTY_MNEMONIC_U").charAt(0));
        // 4 = SwingConstants.RIGHT
        jButtonUpdateHostInfo.setHorizontalAlignment(4);
        // Stays disabled until a selected host has an attached server (see
        // hostsTable_mouseClicked).
        jButtonUpdateHostInfo.setEnabled(false);
        detailsPanel.setBorder(titledBorder2);
        detailsPanel.setLayout(borderLayout6);
        jPanel1.setBorder(border2);
        jPanel1.setLayout(borderLayout2);
        this.setLayout(borderLayout1);
        // Nesting: the hosts table fills the centre of jPanel1 with the details panel below it.
        // The details panel holds the physical name row at the top, the logical device list in the
        // middle and the update button at the bottom right.
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(hostsPanel, BorderLayout.CENTER);
        jPanel1.add(detailsPanel, BorderLayout.SOUTH);
        detailsPanel.add(jPanel2, BorderLayout.CENTER);
        jPanel4.add(jLabel1, BorderLayout.WEST);
        jPanel4.add(jLabelPhysDevName, BorderLayout.CENTER);
        jPanel2.add(jPanel5, BorderLayout.CENTER);
        jPanel2.add(jPanel4, BorderLayout.NORTH);
        jPanel5.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(jButtonUpdateHostInfo, BorderLayout.EAST);
        jPanel5.add(jPanel9,  BorderLayout.NORTH);
        jPanel9.add(jScrollLogDevices, BorderLayout.CENTER);
        jScrollLogDevices.getViewport().setBackground(Color.white);
        jScrollLogDevices.getViewport().add(jListLogDeviceName, null);
        jListLogDeviceName.setModel(listModel);

        // Runs after the layout is built, so hostsPanel already has its place in the page when the
        // table component is added.
        _initializeHostsTable();

        // Add button listener
        UpdateHostButtonListener objButtonListener = new UpdateHostButtonListener();
        jButtonUpdateHostInfo.addActionListener(objButtonListener);

    } // jbInit()


    /**
     * The column order host name, IP address, OS must match the arrays _addHostRow builds. Column
     * 0 is also read back as the host name for the details title.
     */
    private void _initializeHostsTable()
    {
        // set headers
        _hostsTableHeaders = new String[]{
                                _rscMgr.getString("LUNPROPERTY_STR_HOST"),
                                _rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_IPADDRESS"),
                                _rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_OS")};

        // create the table model
        _hostsTableModel     = new JNfxTableModel();
        _hostsTableModel.setHeader(_hostsTableHeaders);

        // create the actual table using model
        _hostsTable          = new JNfxTable(true);
        // 4 = JTable.AUTO_RESIZE_ALL_COLUMNS
        _hostsTable.setAutoResizeMode(4);
        _hostsTable.setModel(_hostsTableModel); // set the model
        JNfxTable hostsTable = this._hostsTable;

        hostsTable.setTableSortable();
        hostsPanel.setLayout(borderLayout7);
        hostsPanel.add(hostsTable.getComp(), BorderLayout.CENTER);
        // 0 = ListSelectionModel.SINGLE_SELECTION
        hostsTable.setSelectionMode(0);

        // refresh the details panel when a row is clicked
        hostsTable.addMouseListener(new MouseAdapter() {
            // Any click, even one that does not change the selection, reloads the details and
            // re-registers the host observer.
            public void mouseClicked(MouseEvent e) {
                (LunPropertiesHostsPage.this).hostsTable_mouseClicked(e);
            }
        });

    } // _initializeHostsTable()

    //--------------------------------------------------------------------------
    // Major Steps
    //--------------------------------------------------------------------------

    /**
     *  Sets the engineering mode.
     *
     *  @param  engineeringMode  true = engineering mode, false - manager mode
     */
    public void setEngineeringMode(boolean engineeringMode)
    {
        _engineeringMode = engineeringMode;
    }   // setEngineeringMode()

    /**
     *  Sets the new data object.
     *
     *  @param  objectLun  LUN object
     */
    public void setObject(INaviObject objectLun)
    {
        // Only swaps the reference: the table is not reloaded, and onClose later deregisters the
        // LUN observers against whatever _objectLun holds at that time.
        _objectLun        = objectLun;
    }   // setObject()

    /**
     *  Called when this page has gained the focus, e.g. when the user switches
     *  to this page.
     */
    public void onSetActive()
    {
        // The _bInitialized guard means observers are registered and the table is filled only
        // until one load succeeds. If _populateControls fails, the flag stays false and the next
        // activation repeats both steps.
        if (false == _bInitialized)
        {
            _initializeControls();

            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // _populateControls catches its own exceptions, so the default cursor below is always
            // restored.
            _populateControls();

            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));        
        }
    }

    /**
     *  Called when this page is closed; removes the registered observers.
     */
    public void onClose()
    {
        // Removes the three LUN observers and the change observer on the selected host. Each
        // deregister method skips handles that are already null, so a second onClose passes
        // nothing further.
        _deregisterServerObserver();
        _deregisterObserver();
    }   // onClose()


    /**
     *  Called when the data object has been updated.
     *
     */
    public void update(INaviObject obj, INaviObject objMapping, CIMObserverProperty prop)
    {
        // Every handle registered by this page delivers here. Any exception, including one from a
        // null prop, is logged and dropped.
        try {
            if (obj==null)
                return;

            // 1 = changed object
            if(prop.getType()==1) {
                // observed object changed
                hostsTable_mouseClicked(null);
                // A type-1 notification may come from _obsChange (the selected host) or from
                // _lunObsChange (the LUN). Both re-read the selected row, which rebuilds the
                // details panel and re-registers the host observer.
                return;
            }

            // Additions and removals are handled only when they are reported against this LUN with
            // an EV_Server mapping; isMatch then tells which of the two registrations fired. Any
            // other notification falls through and is ignored.
            if (objMapping!=null && obj.equals(_objectLun) &&
                   objMapping.classIsA("EV_Server")) {
                // objMapping is instance of server that is added
                if(prop.isMatch(_obsAddition))
                    _onServerAdded(objMapping);
                // objMapping is instance of server that is deleted
                else if(prop.isMatch(_obsRemoval))
                    _onServerRemoved(objMapping);
                return;
            }
        }
        catch(Exception e) {
            JNfxLog.ERROR("Exception occurred", "LunPropertiesHostsPage::update()");
        }
    }

    /**
     * Method to add this page ContextSensitive Help
     */
    public void registerHelp()
    {
        // A missing help instance or an empty topic leaves the page without context help; both
        // cases are only logged.
        String strHelpTopic = _rscMgr.getString("LUNPROPERTY_HELP_HOSTS_PAGE");

        // initialize and register help
        JNfxHelp objHelp = JNfxHelp.getInstance();
        if (null != objHelp && 0 != strHelpTopic.length())
        {
            objHelp.registerComponent(this, strHelpTopic);
        }
        else
        {
            JNfxLog.ERROR("Could not initialize help",
                          "LunPropertiesHostsPage::registerHelp()");
        }
    }

    //--------------------------------------------------------------------------
    // Minor Steps
    //--------------------------------------------------------------------------

    /**
     * Set _isPiranha flag.
     */
    public void setPiranhaFlag(boolean isPiranha) {
        // When true, _populateControls and hostsTable_mouseClicked keep the update button disabled
        // and skip the storage-entry lookup. It must be set before the first onSetActive to affect
        // the initial load.
        _isPiranha = isPiranha;
    }

    /**
     * Initializes all of the controls with default values and sets up
     * any other parameters.
     */
    private void _initializeControls()
    {
        // Register for server related changes
        _registerServerObserver();
        return;
    }   // _initializeControls()

    /**
     * Fills the controls with the host data.
     */
    private void _populateControls()
    {
        try {
            // Add host information to the table
            _addHosts();

            // Automatically select the first row so the details panel updates also
            if(_hostsTable.getRowCount() > 0)
                _hostsTable.setRowSelectionInterval(0,0);
            hostsTable_mouseClicked(null);
            if(_isPiranha)
                jButtonUpdateHostInfo.setEnabled(false);
            // Reached only when nothing above threw, so a failed load is tried again on the next
            // activation.
            _bInitialized = true;
        }
        catch(Exception e) {
            JNfxLog.ERROR("Exception occurred", "LunPropertiesHostsPage::_populateControls()");
        }
    }   // _populateControls()


    /**
     * Shared by the initial load and the added-server notification. Hosts whose
     * IsDMFArrayInitiatorRecord is true are left out, and a host already present in a row is not
     * added twice. Exceptions from the property lookup propagate to the caller.
     */
    private void _addEachHost(INaviObject objHost)
            throws NaviAPIException
    {
        // adding EV_Hosts
        // only add the host to the list if it does not have IsDMFArrayInitiatorRecord enabled
        if(!objHost.getPropertyByName("IsDMFArrayInitiatorRecord").getValue().getAsBool()) {
            if(false == _isPageForHostAdded(objHost)) {
                _addHostRow(objHost);
            }
        }
    }

    //--------------------------------------------------------------------------
    // Other Methods when Observation occurres
    //1.--------------------------------------------------------------------------
    // Adds the host information to the table from objHost
    private void _addHostRow(INaviObject objHost)
    {
        // Any failure drops only this host, with a log entry, instead of aborting the whole load.
        try{
            // get each row initialized to "Unknown"
            String strUnknown    = _rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
            // IP address and OS default to the Unknown text; the host name defaults to an empty
            // string.
            String strIPAddress  = _rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
            INaviValue objIPAddress = LunUtility.getPropertyValue(objHost, "IPAddress");
            if(null != objIPAddress)
                strIPAddress = objIPAddress.getAsString();
            String strOS         = strUnknown;
            // The OS comes from the first EV_HasAttachedServer associator only; with none, the OS
            // column stays Unknown.
            INaviObject[] objHostAssociators = CIMAPI.NaviValuesToNaviObjects(
                objHost.associators("EV_HasAttachedServer","",new String[0]));
            if(null != objHostAssociators && objHostAssociators.length > 0) {
                // acquire OS
                _objAttachedServer = objHostAssociators[0];
                if(_objAttachedServer != null)
                    strOS = _getOSInfo(_objAttachedServer);
            }

            String hostName = "";
            INaviValue objName = LunUtility.getPropertyValue(objHost, "HostName");
            if(null != objName)
                hostName = objName.getAsString();

            String[] rowValue = new String[]{hostName,
                                             strIPAddress,
                                             strOS};
            // objHost is stored as the row's item data; the duplicate check, removal and selection
            // compare against it with equals.
            _hostsTableModel.addRow(rowValue, objHost);
        }
        catch(Exception e) {
            // unable to add entry
            JNfxLog.ERROR("Exception occurred", "LunPropertiesHostsPage::_addHostRow()");
        }
    }   // _addHostRow()

    //---------------------------------------------------------------------------
    private void _getHostInfo(INaviObject objServer)
            throws NaviAPIException
    {
        // Get storage entry
        _objStorageEntry = _getStorageEntryObject(objServer);

        // Called with the attached server of the selected host. When the LUN returns no storage
        // entry for that server, both the label and the list show N/A.
        if(null == _objStorageEntry) {
            //N/A & physical drive name
            jLabelPhysDevName.setText(_rscMgr.getString("LUNPROPERTY_STR_NA"));
            // remove any old data in list (if any)
            listModel.clear();
            listModel.add(0, _rscMgr.getString("LUNPROPERTY_STR_NA"));
            jListLogDeviceName.validate();
            return;
        }

        // Only PhysicalDriveName is refreshed before it is read; LogicalDriveInfo is read from the
        // entry as the method call returned it.
        _objStorageEntry.refreshProperties(new String[] {"PhysicalDriveName"});
        // Physical drive name
        INaviValue objPhysDriveName = LunUtility.getPropertyValue(_objStorageEntry,
                                                         "PhysicalDriveName");
        // If the property is missing, the label keeps the Unknown text that
        // hostsTable_mouseClicked set.
        if(null != objPhysDriveName) {
            jLabelPhysDevName.setText(objPhysDriveName.getAsString());
        }

        String strLogicalDriveInfo = _objStorageEntry.getPropertyValueByName("LogicalDriveInfo");

        if(null != strLogicalDriveInfo && strLogicalDriveInfo.length() > 0) {
            String strToken = null;
            // remove any old data in list (if any)
            listModel.clear();

            // Splits only on the exact two-character sequence comma plus space, not on either
            // character alone. For "E:, F:, " the loop yields "E:" (end 2, next begin 4) and "F:"
            // (end 6, next begin 8). indexOf then returns -1, and the empty tail from 8 to 8 is
            // skipped. "E:,F:" has no delimiter and becomes a single entry.
            String strDelims = new String(", ");
            int nBeginIndex    = 0;
            int nEndIndex      = 0;
            int nGlobalArrIdx  = 0;
            boolean bTokenized = false;

            // bTokenized turns true on the last pass, so the segment after the last delimiter is
            // still added before the loop ends.
            while(false == bTokenized) {
                nEndIndex = strLogicalDriveInfo.indexOf(strDelims, nBeginIndex);
                if(-1 == nEndIndex) {
                    bTokenized = true;
                    nEndIndex = strLogicalDriveInfo.length();
                }

                strToken = strLogicalDriveInfo.substring(nBeginIndex, nEndIndex);
                // Empty tokens from a leading, doubled or trailing delimiter are skipped, so a
                // value made only of delimiters leaves the list empty.
                if(0 < strToken.length()){
                    listModel.add(nGlobalArrIdx++, strToken);
                }
                if(false == bTokenized)
                    nBeginIndex = nEndIndex + strDelims.length();
                jListLogDeviceName.validate();
            }
        }
        else
        {
            //Logical drive name
            // remove any old data in list (if any)
            listModel.clear();
            // A null or empty LogicalDriveInfo shows a single N/A entry.
            listModel.add(0, _rscMgr.getString("LUNPROPERTY_STR_NA"));
            jListLogDeviceName.validate();
        }
    }   // _getHostInfo()

    //---------------------------------------------------------------------------
    private INaviObject _getStorageEntryObject(INaviObject objServer)
            throws NaviAPIException
    {
        // The LUN resolves the storage entry from the server's instance name, passed as the
        // attachedServer argument. objResults receives any output parameters and is not read
        // afterwards.
        INaviActualParameter[] objParams = { new Param("attachedServer",
                                                       objServer.getInstanceName())};
        ParamArrayList objResults = new ParamArrayList();

        INaviValue objStorageEntry=this._objectLun.executeMethod("GetStorageEntryForServer",objParams,objResults);
        // A null return value and a value that yields no object both give null, which _getHostInfo
        // shows as N/A.
        if(null != objStorageEntry)
        {
            INaviObject objTempStorageEntry = objStorageEntry.getAsObject();
            if(null != objTempStorageEntry)
                return objTempStorageEntry;
            else
                return null;
        }
        else
            return null;
    }

    //
    // Adds each host to the table
    private void _addHosts()
            throws NaviAPIException
    {
        // A null associator result leaves the existing rows untouched. Otherwise all rows are
        // removed first, so a reload does not keep stale hosts, and null entries in the array are
        // skipped.
        INaviObject[] hosts = CIMAPI.NaviValuesToNaviObjects(_objectLun.associators("EV_HasEVServer", "", null));
        if(hosts!=null) {
            _hostsTableModel.removeAllRows();
            for(int row=0;row<hosts.length;row++) {
                if(hosts[row]!=null) {
                    _addEachHost(hosts[row]);
                }
            }
        }
    }   // _addHosts()

    //---------------------------------------------------------------------------
    //checks if host is already added to table
    private boolean _isPageForHostAdded(INaviObject objHost)
    {
        // Linear scan that compares each row's item data with equals and returns true at the first
        // match.
        for(int nRowNum = 0; nRowNum < _hostsTableModel.getRowCount(); nRowNum++)
        {
            if(true == ((INaviObject)_hostsTableModel.getItemData(nRowNum)).equals(objHost))
                return true;
        }
        return false;
    }       // _isPageForHostAdded()

    //---------------------------------------------------------------------------
    //Register Server obsever
    private void _registerObserver()
    {
        // Watches the currently selected host for changes. Does nothing while no host has been
        // selected, and any failure leaves _obsChange null so _deregisterObserver skips it.
        if(null != _objectServer)
        {
            try
            {
                //Server Change Observer
                INaviProperty objAttributeServer[] = new INaviProperty[0];
                // 1 = changed object
                this._obsChange = new CIMObserverProperty(1, null, null, this);
                // A result other than true counts as a failure; an exception while reading the
                // result, such as from a null result, is handled the same way.
                INaviValue objObserverResultServer = _objectServer.registerNetworkObserver(this._obsChange);
                try
                {
                    if (objObserverResultServer.getAsBool() != true)
                    {
                        _obsChange = null;

                        JNfxLog.ERROR("Server Change Observer registration failure", 
                                      "LunPropertiesHostsPage::_registerObserver()");
                    }
                }
                catch (Exception e)
                {
                    _obsChange = null;
                    JNfxLog.ERROR("Exception occurred - Server Change Observer registration failure", 
                                  "LunPropertiesHostsPage::LunPropertiesHostsPage()");
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception occurred - Server Change Observer registration failure", 
                              "LunPropertiesHostsPage::LunPropertiesHostsPage()");
            }
        }
    }   // _registerObserver()

    //---------------------------------------------------------------------------
    /**
     *  Un-registers the data observer.
     */
    private void _deregisterObserver()
    {
        // Runs at the start of every row refresh and from onClose. Because _registerObserver is
        // only called after this, at most one host change observer is registered at a time.
        if(null != _objectServer && null != _obsChange)
        {
            _objectServer.deregisterNetworkObserver(this._obsChange);
            _obsChange = null;
        }
    }   // _deregisterObserver()

    //
    private void _registerServerObserver()
    {
        //Server Addition Observer (2 = added object)
        this._obsAddition = new CIMObserverProperty(2,
                                                    null, "EV_Server", this);
        // Added and removed registrations filter on the EV_Server class, and update() checks the
        // mapping's class again before acting.
        INaviValue objObserverResultAddition = this._objectLun.registerNetworkObserver(this._obsAddition);
        try
        {
            // Each registration is checked on its own, so one failure does not stop the next; a
            // failed handle is set to null so _deregisterServerObserver skips it.
            if (objObserverResultAddition.getAsBool() != true)
            {
                _obsAddition = null;
                JNfxLog.ERROR("Server Addition Observer registration failure", 
                              "LunPropertiesHostsPage::_registerObserver()");
            }
        }
        catch (Exception e)
        {
            _obsAddition = null;
            JNfxLog.ERROR("Exception occurred - Server Addition Observer registration failure", 
                          "LunPropertiesHostsPage::LunPropertiesHostsPage()");
        }

        //Server Removal Observer (3 = deleted object)
        _obsRemoval = new CIMObserverProperty(3,
                                              null, "EV_Server", this);
        INaviValue objObserverResultRemoval = _objectLun.registerNetworkObserver(this._obsRemoval);
        try
        {
            if (objObserverResultRemoval.getAsBool() != true)
            {
                _obsRemoval = null;
                JNfxLog.ERROR("Server Removal Observer registration failure", 
                              "LunPropertiesHostsPage::_registerServerObserver()");
            }
        }
        catch (Exception e)
        {
            _obsRemoval = null;
            JNfxLog.ERROR("Exception occurred - Server Removal Observer registration failure", 
                          "LunPropertiesHostsPage::LunPropertiesHostsPage()");
        }

        //LUN Change Observer
        try
        {
            INaviProperty objAttributeCompany[] = new INaviProperty[0];
            // 1 = changed object
            this._lunObsChange = new CIMObserverProperty(1, null, null, this);
            // Type 1 on the LUN itself: any change to the LUN reaches update() and refreshes the
            // selected host's details.
            INaviValue objObserverResultCompany = _objectLun.registerNetworkObserver(this._lunObsChange);
            try
            {
                if (objObserverResultCompany.getAsBool() != true)
                {
                    _lunObsChange = null;

                    JNfxLog.ERROR("Server Change Observer registration failure", 
                                  "LunPropertiesHostsPage::_registerObserver()");
                }
            }
            catch (Exception e)
            {
                _lunObsChange = null;
                JNfxLog.ERROR("Exception occurred - Server Change Observer registration failure", 
                              "LunPropertiesHostsPage::LunPropertiesHostsPage()");
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred - Server Change Observer registration failure", 
                          "LunPropertiesHostsPage::LunPropertiesHostsPage()");
        }
    }   // _registerServerObserver()

    //---------------------------------------------------------------------------
    private void _deregisterServerObserver()
    {
        // Checks each handle on its own, so the registrations that succeeded are still removed
        // when another one failed.
        if(null != _obsAddition && null != _objectLun)
        {
            _objectLun.deregisterNetworkObserver(this._obsAddition);
            _obsAddition = null;
        }
        if(null != _obsRemoval && null != _objectLun)
        {
            _objectLun.deregisterNetworkObserver(this._obsRemoval);
            _obsRemoval = null;
        }
        if(null != _lunObsChange && null != _objectLun)
        {
            _objectLun.deregisterNetworkObserver(this._lunObsChange);
            _lunObsChange = null;
        }
    }   // _deregisterServerObserver()

    //
    private void _onServerAdded(INaviObject objServer)
            throws NaviAPIException
    {
        // The added EV_Server goes through the same DMF filter and duplicate check as the initial
        // load. It is appended without changing the selection.
        _addEachHost(objServer);
        return;
    }
    
    //---------------------------------------------------------------------------
    private String _getOSInfo(INaviObject objServer)
              throws NaviAPIException
    {
        // Requests only OSName and OSVersionAsString from the first EV_HasOperatingSystem
        // associator and joins them with one space. Name X and version 2 give "X 2", a missing
        // version gives "X ", and both missing give a single space. With no associator, or a null
        // first entry, the Unknown text is returned.
        INaviObject[] objOS = CIMAPI.NaviValuesToNaviObjects(objServer.associators("EV_HasOperatingSystem", "",
                                                    new String[]{"OSName","OSVersionAsString"}));
        String strUnknown = _rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
        String strOS = strUnknown;
        if(null != objOS && objOS.length > 0)
        {
            //Operating system
            INaviObject objOSAttribute = objOS[0];
            if(objOSAttribute==null)
                return strOS;

            String OSName = "";
            INaviValue objOSName = LunUtility.getPropertyValue(objOSAttribute, "OSName");
            if(null != objOSName)
                OSName = objOSName.getAsString();

            String OSVersionAsString = "";
            INaviValue objOSVersionAsString = LunUtility.getPropertyValue(objOSAttribute,
                                                                 "OSVersionAsString");
            if(null != objOSVersionAsString)
                OSVersionAsString = objOSVersionAsString.getAsString();

            // use name + version to set up OSName
            strOS = OSName + " " + OSVersionAsString;
        }
        return strOS;
    }   // _getOSInfo()

    // handles Update Host Info button push
    private void _onUpdateHostInfo()
    {
        // Runs on the FxCoreSwingWorker background thread, so result boxes are posted through
        // _showMessageLater and not shown directly here.
        String strDialogTitle = _rscMgr.getString("LUNPROPERTY_STR_UPDATE_HOST_INFO_TITLE");
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            ServerHelperClass objHelper = ServerHelperClass.getInstance();
            //Code to update and register the server.
            JEV_Server objServer = JEV_ServerFactory.Create(_objectServer);
            if(objServer != null) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                // A null result means the poll succeeded; any other string is the error text shown
                // to the user.
                String error = objHelper.pollServerStorageOnly(objServer,_bRescan);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                if(error==null) {
                    _showMessageLater(_rscMgr.getString("LUNPROPERTY_STR_SUCCESS_SERVER_INFO"), strDialogTitle, false);
                }
                else {
                     _showMessageLater(error, strDialogTitle, true);
                }
                // Returning here means the no-server message below appears only when no JEV_Server
                // was built or an exception occurred.
                return;
            }
        }
        catch(Exception e)
        {
        }
        // Reached when the factory returns null or anything above throws; the exception itself is
        // discarded and only this generic message is shown.
        _showMessageLater(_rscMgr.getString("LUNPROPERTY_STR_UPDATE_HOST_NO_SERVER_INFO"),strDialogTitle, true);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return;
    }   // _onUpdateHostInfo()

    // shows the update's result box on the event thread
    private void _showMessageLater(final String message, final String title, final boolean isError)
    {
        // invokeLater queues the box on the event thread and returns at once, so the worker's
        // done() may run before the message appears.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if(isError) {
                    JNfxMessageBox.showErrorMessage(message, title);
                }
                else {
                    JNfxMessageBox.showMessage(message, title);
                }
            }
        });
    }

    //
    private void _onServerRemoved(INaviObject objServer)
    {
        // Removes only the first row whose host equals objServer. Example: with rows 0 to 2 and
        // row 1 selected, removing row 1 selects the new row 0 and reloads the details. Removing
        // row 2 while row 1 is selected leaves the details as they are.
        for(int nRowNum = 0; nRowNum < _hostsTableModel.getRowCount(); nRowNum++)
        {
            if(true == ((INaviObject)_hostsTableModel.getItemData(nRowNum)).equals(objServer))
            {
                int nSelected = -1;
                // The selection is read before removal because it is compared with the removed
                // row's old index.
                int [] objRetArray = _hostsTable.getSelectedRows();
                if(0 < objRetArray.length)
                    nSelected = objRetArray[0];
                _hostsTableModel.removeRow(nRowNum);
                if(nSelected==nRowNum) {
                    // Selected host removed.
                    if(_hostsTable.getRowCount()>0)
                        _hostsTable.setRowSelectionInterval(0,0);
                    hostsTable_mouseClicked(null);
                }
                break;
            }
        }
    }   // _onServerRemoved()

    //--------------------------------------------------------------------------
    // Utility Classes
    //
    // class internally handles the button push event
    class UpdateHostButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Registered only on jButtonUpdateHostInfo, but it still checks the event source
            // before acting.
            if (e.getSource() == jButtonUpdateHostInfo)
            {
                // Return values other than 64 and 1024 go ahead with _bRescan set to false.
                int promptRescan = ServerHelperClass.getInstance().promptForRescan();
                // 64 = user cancelled the rescan prompt
                if(promptRescan == 64) {
                    jButtonUpdateHostInfo.setEnabled(true);
                    return;
                }
                // 1024 = user asked for a rescan
                _bRescan = (promptRescan == 1024);

                // disable button while polling occurs
                jButtonUpdateHostInfo.setEnabled(false);

                // The poll runs in doInBackground, off the event thread, and done() re-enables the
                // button once that work has finished.
                FxCoreSwingWorker fxSwingWorker = new FxCoreSwingWorker()
                {
                    public Object doInBackground()
                    {
                        _onUpdateHostInfo();
                        return null;
                    }

                    public void done()
                    {
                        revalidate();
                        // re-enable button
                        jButtonUpdateHostInfo.setEnabled(true);
                    }
                };
                fxSwingWorker.execute();
            }
        }
    }

    //--------------------------------------------------------------------------
    // Panel Events
    void hostsTable_mouseClicked(MouseEvent e) {
        // Central refresh for the details panel, also called with a null event after loading,
        // removal and change notifications. The host observer moves from the previous host to the
        // selected one: it is deregistered first, _objectServer is replaced, and _registerObserver
        // runs at the end. The parent's wait cursor is cleared after the catch, so a failed
        // refresh still restores it.
        _objParent.setWaitCursor(true);
        try {
            String strUnknown;
            // get selected host
            _deregisterObserver();
            // Only the first selected index is used, since the table allows a single selection.
            int [] objRetArray = _hostsTable.getSelectedRows();
            int nSelectedIdx;
            INaviObject objSelHost;
            if(0 < objRetArray.length) {
                nSelectedIdx = objRetArray[0];
                objSelHost = (INaviObject)_hostsTableModel.getItemData(nSelectedIdx);
                _objectServer = objSelHost;
                strUnknown = _rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
                // The list and the physical name are reset to Unknown and the update button is
                // disabled first, so the previous host's drive names and button state are not
                // shown when the lookup below finds nothing.
                listModel.clear();
                listModel.add(0, _rscMgr.getString("LUNPROPERTY_STR_UNKNOWN"));
                jLabelPhysDevName.setText(strUnknown);
                jButtonUpdateHostInfo.setEnabled(false);
                jListLogDeviceName.validate();

                INaviObject[] objHostAssociators = CIMAPI.NaviValuesToNaviObjects(
                    _objectServer.associators("EV_HasAttachedServer","",new String[0]));
                // With no attached server the fields stay at Unknown and the button stays
                // disabled.
                if(null != objHostAssociators && objHostAssociators.length > 0){
                    _objAttachedServer = objHostAssociators[0];
                    // When the Piranha flag is set, or the first associator is null, the storage
                    // lookup is skipped and the list shows a single Unknown entry through
                    // setListData.
                    if(_objAttachedServer != null && !_isPiranha) {
                        _getHostInfo(_objAttachedServer);
                        // The button is enabled only after _getHostInfo returns normally; if it
                        // throws, the catch below leaves the button disabled.
                        jButtonUpdateHostInfo.setEnabled(true);
                    }
                    else {
                        jButtonUpdateHostInfo.setEnabled(false);
                        strUnknown = _rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
                        jListLogDeviceName.setListData(new String[]{strUnknown});
                        jListLogDeviceName.validate();
                    }
                }

                // update title of textbox with name of selected host
                String strTitle = _rscMgr.getString("LUNPROPERTY_STR_DRIVE_MAPPING_FMT");
                MessageFormat formatter = new MessageFormat(strTitle);
                // Column 0 holds the host name, so argument 0 of the resource pattern names the
                // selected host in the details title.
                Object[] arguments = { (String)_hostsTableModel.getValueAt(nSelectedIdx,0) };
                strTitle = formatter.format(arguments);
                titledBorder2.setTitle(strTitle);
            }
            // Registers the change observer on the current _objectServer; when no row is selected,
            // the previously selected host is watched again.
            _registerObserver();
        }
        catch(Exception ex) {
            JNfxLog.ERROR("Exception occurred", "LunPropertiesHostsPage::hostsTable_mouseClicked()");
        }
        _objParent.setWaitCursor(false);
        return;
    }
}
