package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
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
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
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
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Hosts tab of the ALU property dialog. Lists the hosts attached to the LU
 * and shows the device information of the selected host.
 */
public class ALUPropertiesHostsTab  extends JPanel
	                                implements INaviObserver
{
//for use in debugging
private boolean _engineeringMode = false;

	// MappedRAIDALUWrapper is used to wrap around LU member objects
	private MappedRAIDALUWrapper 	_wALUObject = null;
	// LU Object. This is the Navisphere object.
	private INaviObject 			_LUObject = null;
	private INaviObject 			_subsystemObject = null;
	//Resource Manager for Mapped RAID
	public JNfxResourceManager _rscMgr = null;
	//Parent object
	private ALUPropertyDialog		_objParent = null;
	// Currently selected server
	protected INaviObject			_objectServer = null;
	// Observer to update the property sheet when a page is added
	private CIMObserverProperty     _obsAddServerToLU = null;
	// Observer to update the property sheet when a page is removed
	private CIMObserverProperty     _obsRemoveServerFromLU = null;
	// Observer to update the property sheet when any server changes
	private CIMObserverProperty     _obsChange = null;
	// LU observer
	private CIMObserverProperty     _LUObsChange = null;
	// Storage entry of the selected host
	private INaviObject		_objStorageEntry = null;
	// Hosts table column headers
	private String[] _hostsTableHeaders = null;
	// Servers associated with the LU
	INaviObject[] _objServers = null;
	private JNfxTableModel _hostsTableModel = null;
	/**
	 * True once _populateControls has completed; onSetActive then does nothing.
	 */
	private boolean _bInitialized = false;
	/**
	 * Subsystem type read at the end of jbInit; only 0 enables the update-host button.
	 */
	private int _nPiranhaType = 0;
	//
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
	JNfxTable _hostsTable = new JNfxTable();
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
	DefaultListModel _logDeviceListModel = new DefaultListModel();

	// Server object
	private INaviObject				_objAttachedServer = null;
	
	/**
	 * Constructor
	 */
	public ALUPropertiesHostsTab(final ALUPropertyDialog objParent) {
		// Any exception while building the controls goes to the handler, so the tab can exist with
		// only part of its layout set up.
		try {
			_rscMgr = new JNfxResourceManager("MappedRAID");
			// Set the parent
			_objParent = objParent;
			jbInit();
		} catch (Exception e) {
		    	MappedRAIDUtility.handleException(e, "ALUPropertiesHostsTab.ALUPropertiesHostsTab");
		}
	}

	/**
	 * Call-back for initializing the controls
	 * 
	 * @throws Exception
	 */
	void jbInit() throws Exception {
		border1 = BorderFactory.createEtchedBorder( Color.white, new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1, _rscMgr.getString("MAPPED_RAID_HOSTS_HOSTINFO"));
		border2 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5,5,5,5));
		border3 = BorderFactory.createEtchedBorder( Color.white, new Color(148, 145, 140));
		//
		String strStrMsgFormat = _rscMgr.getString("MAPPED_RAID_HOST_ALUMAPPING_FMT");
		MessageFormat fmt = new MessageFormat(strStrMsgFormat);
		// Formats the mapping title with an empty host name; hostsTable_mouseClicked fills in the
		// selected host's name later.
		String strAttrText = fmt.format( new Object[] { "" } );
		//
		titledBorder2 = new TitledBorder(border3, strAttrText);
		border4 = BorderFactory.createEtchedBorder( Color.white, new Color(148, 145, 140));
		titledBorder3 = new TitledBorder(border4, _rscMgr.getString("MAPPED_RAID_LOGICAL_DEVICE_NAMES"));
		jPanel2.setLayout(borderLayout3);
		jLabel1.setText(_rscMgr.getString("MAPPED_RAID_PHYSICAL_DEVICE_NAME"));
		jPanel4.setLayout(borderLayout4);
		jScrollLogDevices.getViewport().setBackground(Color.white);
		jPanel5.setLayout(borderLayout5);
		jPanel6.setLayout(borderLayout9);
		jPanel9.setLayout(borderLayout10);
		jPanel9.setBorder(titledBorder3);
		jPanel9.setPreferredSize(new Dimension(5, 60));
		borderLayout4.setHgap(5);
		borderLayout5.setVgap(5);
		jButtonUpdateHostInfo.setText(_rscMgr.getString("MAPPED_RAID_UPDATE_HOST_INFO"));
		// The mnemonic is the first character of the resource text, so that text must not be empty
		// or charAt throws.
		jButtonUpdateHostInfo.setMnemonic((_rscMgr.getString("MAPPED_RAID_MNEMONIC_U")).charAt(0));
		jButtonUpdateHostInfo.setHorizontalAlignment(SwingConstants.RIGHT);
		// Stays disabled until a selected host has an attached server and the subsystem type is 0.
		jButtonUpdateHostInfo.setEnabled(false);
		detailsPanel.setBorder(titledBorder2);
		detailsPanel.setLayout(borderLayout6);
		jPanel1.setBorder(border2);
		jPanel1.setLayout(borderLayout2);
		this.setLayout(borderLayout1);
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
		jPanel5.add(jPanel9, BorderLayout.NORTH);
		jPanel9.add(jScrollLogDevices, BorderLayout.CENTER);
		jScrollLogDevices.getViewport().setBackground(Color.white);
		jScrollLogDevices.getViewport().add(jListLogDeviceName, null);
		jListLogDeviceName.setModel(_logDeviceListModel);
		//
		_initializeHostsTable();
		// Listener for the update host button
		UpdateHostButtonListener updHostButtonListener = new UpdateHostButtonListener();
		
		if (_nPiranhaType == 0) {
			jButtonUpdateHostInfo.addActionListener( updHostButtonListener );
		}
		_registerHelp();
		//
        INaviObject[] subsystemArray = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");
        // Only the first EV_Subsystem instance is consulted; with none, or a null first entry, the
        // type stays 0.
        if (subsystemArray != null && subsystemArray.length > 0 && subsystemArray[0] != null) {
            _nPiranhaType = SubsystemInfo.getPiranhaSubsysType(subsystemArray[0]);
        }
	}

	private void _initializeHostsTable() {
		// Initialize the hosts table headers
		_hostsTableHeaders = new String[]{
			_rscMgr.getString("MAPPED_RAID_HOST"),
				_rscMgr.getString("MAPPED_RAID_IP_ADDRESS"),
				_rscMgr.getString("MAPPED_RAID_OPERATING_SYSTEM")
		};
		//
		_hostsTableModel = new JNfxTableModel();
		_hostsTableModel.setHeader(_hostsTableHeaders);
		//
		_hostsTable = new JNfxTable();
		_hostsTable.setModel(_hostsTableModel);
		_hostsTable.setTableSortable();
        _hostsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

		hostsPanel.setLayout(borderLayout7);
		hostsPanel.add(_hostsTable.getComp(), BorderLayout.CENTER);
		// Single selection matches the callers, which only ever read the first selected row.
		_hostsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		//Do initialization for mouse listener
		_hostsTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(final MouseEvent e) {
				// Delegates to the same refresh used after property changes and removals.
				ALUPropertiesHostsTab.this.hostsTable_mouseClicked(e);
			}
		});
	}

	/**
	 * Function: Set the engineering mode
	 * 
	 * @param	engineering	engineering mode
	 */
	public void setEngineeringMode( boolean engineering )
	{
		_engineeringMode = engineering;
		//
	}

	/**
	 * Function: Initialize member property page. This function is called after object construction but before the property page is activated.
	 * 
	 * @param	(I) objLUObject		Selected LU object
	 * @param	(I) objALUObject	Selected ALU object
	 * @param	(I) objSubsystem	Subsystem object
	 * @return	none
	 */
	public void setObject(final INaviObject objLUObject,
			final INaviObject objALUObject, final INaviObject objSubsystem) {
		_LUObject = objLUObject;
		_wALUObject = new MappedRAIDALUWrapper(objALUObject);
		_subsystemObject = objSubsystem;
	}

	/**
	 * Function: Called when the page is activated. This occurs under two conditions - when the page is created and activated the first time, and each time the page is activated thereafter
	 * 
	 * @param	none
	 * @return	none
	 */
	public void onSetActive() {
		// Controls are filled only on the first activation, or again while that population has not
		// yet succeeded; later activations rely on the observers to keep the table current.
		if (false == _bInitialized){
			// Register the LU observers
			_registerLUObservers();
			// Show the wait cursor
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// Populate the controls
			_populateControls();
			//
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		} else {
			// Nothing to be done - since any change made to ALUPropertyDialog
			// information is done immediately
		}
	}

	/**
	 * Function: Clean up after a page is closed
	 * 
	 * @param	none
	 * @return	none
	 */
	public void onClose() {
		// Deregister the LU observers
		_deregisterLUObservers();
		// Deregister the server change observers
		_deregisterServerChangeObserver();
		//
	}

	/**
	 * Function: Called by Navisphere when a property, object, method, or session observer has been triggered
	 * 
	 * @param	(I) eventObject		Event object
	 * @param	(I) instanceObject	The object on which the event occurred
	 * @param	(I) changeProperty	The changed property
	 * @return	none
	 */
	public void update(final INaviObject eventObject,
			final INaviObject instanceObject,
			final CIMObserverProperty changeProperty) {
		try {
			// Events without an event object are ignored. Type-1 notifications come from both the
			// LU change observer and the selected server's change observer and only refresh the
			// details; add and remove notifications are filtered by whether the server is
			// currently associated with the LU.
			if (null != eventObject) {
				// On a property change the details of the
				// selected host are refreshed
				if ( changeProperty.getType() == 1 ) {
					// Passing null works because hostsTable_mouseClicked never reads its event
					// argument; it re-reads the current table selection.
					ALUPropertiesHostsTab.this.hostsTable_mouseClicked( null );
				} else if (null != instanceObject) {
					// Include the host:
					if( _isHostForCurrentALU( instanceObject ) ) {
						// If the host was added to the ALU:
						if ( changeProperty.isMatch( _obsAddServerToLU ) ) {
							//If the server was added to the LU then refresh the page
							this._onServerAdded( instanceObject );
						}
						// ...otherwise, since the server was already in the list
						// nothing more needs to be done
					}
					// Exclude the host:
					else {
						// If the server was removed from the LU then refresh the page
						if ( changeProperty.isMatch( _obsRemoveServerFromLU )) {
							// _isHostForCurrentALU queries the LU's associations afresh, so a
							// server that was just removed lands in this branch.
							this._onServerRemoved( instanceObject );
						}
						// ...otherwise, since the server was not in the list
						// nothing more needs to be done
					}
				}
			}
		}
		catch (final NaviAPIException e) {
			MappedRAIDUtility.handleException(e,"ALUPropertiesHostsTab::update()");
		}
	}

	/**
	 * Function: Register help page
	 * 
	 * @param	none
	 * @return	none
	 */
	private void _registerHelp() {
		String strHelpPage = _rscMgr.getString("MAPPED_RAID_HELP_HOSTS_PAGE");
		JNfxHelp helpInstance = JNfxHelp.getInstance();
		// Help is registered only when a help instance exists and the page name is non-empty;
		// otherwise the failure is logged and the tab has no help page.
		if ( null != helpInstance && 0 != strHelpPage.length() ) {
			helpInstance.registerComponent( this, strHelpPage);
		} else {
			JNfxLog.ERROR("Could not initialize help","ALUPropertiesHostsTab.registerHelp" );
		}
	}
	/**
	 * Function: Populate controls
	 * 
	 * @param	none
	 * @return	none
	 */
	private void _populateControls() {
		// _bInitialized is set only when this completes without a NaviAPIException, so a failed
		// attempt is repeated on the next activation.
		try {
			// Add the hosts to this LUN
			_addHosts();
			// Select the first table row
			if ( 0 < _hostsTable.getRowCount() ) {
				_hostsTable.setRowSelectionInterval(0,0);
			}
			
			hostsTable_mouseClicked( null );
			//
			_bInitialized = true;
		} catch (final NaviAPIException e) {
			MappedRAIDUtility.handleException(e,"ALUPropertiesHostsTab::_populateControls");
		}
	}

	/**
	 * Function: Add a host to the table
	 * 
	 * @param	(I) objServer	The host object
	 * @param	(O) none
	 * @param	(R) none
	 */
	private void _addEachHost( final INaviObject objServer )throws NaviAPIException {
		// Check if it actually is an initiator
		boolean bIsInitiatorRecord = objServer.getPropertyByName("IsDMFArrayInitiatorRecord").getValue().getAsBool();
		// Initiator records and servers already in the table are skipped, so a repeated add
		// notification does not create a second row.
		if ( !bIsInitiatorRecord && ( false == _isPageForHostAdded( objServer ) ) ) {
			// Add the host row to the table
			_addHostRow( objServer );
		}
		//
	}


	/**
	 * Function: Add a host page row to the table
	 * 
	 * @param	(I) objServer	The host object
	 * @param	(O) none
	 * @param	(R) none
	 */
	private void _addHostRow( final INaviObject objServer ) {
		// A missing IP or OS falls back to the unknown text, a missing host name to an empty
		// string. The server object is stored as the row's item data, which selection, duplicate
		// checks and removal read back.
		try {
			//
			String strOS = _rscMgr.getString( "MAPPED_RAID_UNKNOWN" );
			String strIPAddress = _rscMgr.getString( "MAPPED_RAID_UNKNOWN" );
			// Add the IP
			INaviValue ipAddressValue = LunUtility.getPropertyValue( objServer, "IPAddress");
			if( null != ipAddressValue ) {
				strIPAddress = ipAddressValue.getAsString();
			}
			// Get the attached Server
	    	final INaviObject[] arrAttachedServer = CIMAPI.NaviValuesToNaviObjects( objServer.associators ("EV_HasAttachedServer",  "", new String[0] )  );
			//
			if( null != arrAttachedServer && arrAttachedServer.length > 0){
				// This field is shared: each added row overwrites it, as does each selection, and
				// _onUpdateHostInfo polls whichever attached server was stored last.
				_objAttachedServer = arrAttachedServer[ 0 ];
				if ( _objAttachedServer != null ){
					// Add the OS information
					strOS = _getOSInfo ( _objAttachedServer );
				}
			}
			// Add the HOSTNAME. This is what is displayed in the Navisphere properties page.
			String strHostName = "";
			INaviValue hostNameValue = LunUtility.getPropertyValue( objServer, "HostName");
			if( null != hostNameValue ) {
				strHostName = hostNameValue.getAsString();
			}
			// Add the host
			_hostsTableModel.addRow( new Object[]{
				strHostName,
				strIPAddress,
				strOS
					}, objServer );
		} catch (final NaviAPIException e) {
			MappedRAIDUtility.handleException(e,"ALUPropertiesHostsTab._addHostRow");
		}
	}

	/**
	 * Function: Get Information about the array on the host
	 * 
	 * @param	(I) objServer	The attached server
	 * @param	(O) none
	 * @param	(R) none
	 */
	private void _getHostInfo( final INaviObject objServer ) throws NaviAPIException {
		
		// Look up the storage entry for the server
		_objStorageEntry = _getStorageEntryObject( objServer );
		
		// Without a storage entry no device information is available
		if (null == _objStorageEntry){
			// The N/A text goes into both the label and the list so no details of a previously
			// selected host remain.
			jLabelPhysDevName.setText( _rscMgr.getString("MAPPED_RAID_NA") );
			_logDeviceListModel.clear();
			_logDeviceListModel.add(0, _rscMgr.getString("MAPPED_RAID_NA") );
			jListLogDeviceName.validate();
		}
		else {
			//
			_objStorageEntry.refreshProperties( new String[]{"PhysicalDriveName"} );
			//Get physical drive name
			INaviValue physicalDriveNameValue = LunUtility.getPropertyValue( _objStorageEntry, "PhysicalDriveName");
			// If the drive name is null, the label keeps whatever text it had.
			if( null != physicalDriveNameValue ) {
				jLabelPhysDevName.setText( physicalDriveNameValue.getAsString() );
			}
			//
			// Get logical devices
			String strLogDevName = _objStorageEntry.getPropertyValueByName("LogicalDriveInfo");
			// LogicalDriveInfo is a list separated by comma plus space. Example: "d1, , d2" splits
			// at index 2 into "d1", then at index 4 into "", then runs to the end as "d2"; the
			// empty piece is dropped, so the list shows two entries.
			if (strLogDevName != null && strLogDevName.length() > 0) {
				_logDeviceListModel.clear();
				String strSplit = new String(", ");
				boolean bDone = false;
				int nStartIndex = 0, nEndIndex = 0;
				int nCntLogicalDevices = 0;
				while (false == bDone) {
					// With no further separator the last piece runs to the end of the string and
					// the loop stops after it.
					nEndIndex = strLogDevName.indexOf(strSplit, nStartIndex);
					if (-1 == nEndIndex) {
						bDone = true;
						nEndIndex = strLogDevName.length();
					}
					byte[] byArrayLogDeviceName = strLogDevName.getBytes();
					String strDeviceName = new String(byArrayLogDeviceName,
							nStartIndex, nEndIndex - nStartIndex);
					// The insert index counts only pieces actually added, so list positions stay
					// contiguous; a trailing separator also yields an empty piece that is skipped
					// here.
					if (strDeviceName.length() > 0 )
						_logDeviceListModel.add(nCntLogicalDevices++, strDeviceName);
					if (!bDone)
						nStartIndex = nEndIndex + strSplit.length();
					jListLogDeviceName.validate();
				}
			} else {
				// A null or empty LogicalDriveInfo shows N/A instead of an empty list.
				_logDeviceListModel.clear();
				_logDeviceListModel.add(0,_rscMgr.getString("MAPPED_RAID_NA"));
				jListLogDeviceName.validate();
			}
		}
	}
	
	/**
	 * Function: Get the storage entry of the LU for a server
	 * 
	 * @param	(I) server	The attached server
	 * @param	(R) The storage entry object, or null
	 */
	private INaviObject _getStorageEntryObject(INaviObject server) throws NaviAPIException {
        // Execute the GetStorageEntryForServer method
        INaviActualParameter inParams[] = new INaviActualParameter[1];
        inParams[0] = new Param("attachedServer", server.getInstanceName() );
        ParamArrayList outParams = new ParamArrayList();

        // The LU resolves which storage entry belongs to the server, keyed by the server's
        // instance name; a null result and a value holding no object both give null.
        INaviValue valInvoke = _LUObject.executeMethod( "GetStorageEntryForServer", inParams, outParams);
        if (null != valInvoke) {
        	INaviObject storageEntryObj = valInvoke.getAsObject();
        	if (null != storageEntryObj)
        		return storageEntryObj;
        }
        
        return null;
	}
	
	/**
	 * Function: Request data
	 * 
	 * @param	none
	 * @return	none
	 */
	public void requestData() {
		// Must run before the first onSetActive: while _objServers is still null, _addHosts adds
		// nothing and the table stays empty.
		_objServers = CIMAPI.NaviValuesToNaviObjects( _LUObject.associators("EV_HasEVServer", "", null));
	}

	/**
	 * Function: Add the hosts to this LUN
	 * 
	 * @param	none
	 * @return	none
	 */
	private void _addHosts() throws NaviAPIException{
		// A null server array leaves the table as it is; otherwise the table is rebuilt from
		// _objServers on every call.
		if (_objServers != null ) {
			// Clear the table before the hosts are added again
			_hostsTableModel.removeAllRows();
			for (int i = 0; i < _objServers.length; i++) {
				INaviObject objServer = _objServers[i];
				if (objServer != null) {
					_addEachHost( objServer );
				}
			}
		}
		//
	}

	/**
	 * Function: Check if the page already exists for the host
	 * 
	 * @param	(I) objServer		The host object
	 * @param	(O) none
	 * @param	(R) bPageExists		Returns true if the page exists (else false)
	 */
	private boolean _isPageForHostAdded( final INaviObject objServer ) {
		// Matches by equals against the server object stored as each row's item data.
		boolean bPageExists = false;
		// Find the objServer in the list
		for (int i = 0; i < _hostsTableModel.getRowCount(); i++) {
			// Get the host page object
			INaviObject objHostPage = (INaviObject) _hostsTableModel.getItemData(i);
			// Check if the host pages match
			if ( true == objHostPage.equals(objServer) ) {
				bPageExists = true;
				break;
			}
		}
		//
		return bPageExists;
	}

	/**
	 * Function: Register the server change observers for the selected entry in the server list
	 * 
	 * @param	none
	 * @return	none
	 */
	private void _registerServerChangeObserver() {
		if ( _objectServer != null )
		{
			try {
				final INaviProperty[] property = new INaviProperty[0];
				
				// Add the change observer for the server
				_obsChange = new CIMObserverProperty( 1, null, null, this );
				final INaviValue addProperty = _objectServer.registerNetworkObserver(_obsChange);
				try {
					// A false result or a failure clears _obsChange, so
					// _deregisterServerChangeObserver does not try to remove an observer that was
					// never added.
					if (!addProperty.getAsBool()) {
						_obsChange = null;
						JNfxLog.ERROR("Server Change Observer registration failure","ALUPropertiesHostsTab._registerServerChangeObserver");
					}
				} catch ( final NaviAPIException e) {
					_obsChange = null;
					MappedRAIDUtility.handleException(e,"ALUPropertiesHostsTab._registerServerChangeObserver");
				}
			}
			catch ( final Exception e) {
				MappedRAIDUtility.handleException(e,"ALUPropertiesHostsTab._registerServerChangeObserver");
			}
		}
	}

	/**
	 * Function: De-register the server change observers for the selected entry in the server list
	 * 
	 * @param	none
	 * @return	none
	 */
	private void _deregisterServerChangeObserver() {
		// Both must be set; _obsChange is nulled afterwards, so repeated calls such as the one
		// from onClose after a selection change do nothing.
		if ( null != _objectServer && null != _obsChange) {
			_objectServer.deregisterNetworkObserver(_obsChange);
			_obsChange = null;
		}
	}

	/**
	 * Function: Register observers
	 * 
	 * @param	none
	 * @return	none
	 */
	private void _registerLUObservers() {
		// Add the server addition observer for the LU
		_obsAddServerToLU = new CIMObserverProperty( 2, null, "EV_Server", this );
		// Each of the three LU observers is registered independently; a failed one is set to null
		// and the others still proceed. update() matches incoming notifications against these
		// fields with isMatch.
		final INaviValue addServer = _LUObject.registerNetworkObserver(_obsAddServerToLU);
		try {
			if (!addServer.getAsBool()) {
				_obsAddServerToLU = null;
				JNfxLog.ERROR("ALUProperties:Server Addition Observer registration failure",
									"ALUPropertiesHostsTab._registerLUObservers");
			}
		} catch ( final NaviAPIException e) {
			_obsAddServerToLU = null;
			MappedRAIDUtility.handleException(e,"ALUPropertiesHostsTab._registerLUObservers; server addition registration failure");
		}
		// Add the remove observer for the host of the ALU
		_obsRemoveServerFromLU = new CIMObserverProperty( 3, null,	"EV_Server", this );

		final INaviValue removeServer = _LUObject.registerNetworkObserver(_obsRemoveServerFromLU);
		try {
			if (!removeServer.getAsBool()) {
				_obsRemoveServerFromLU = null;
				JNfxLog.ERROR("ALUPropertiesHostsTab:Server Removal Observer registration failure",
									"ALUPropertiesHostsTab._registerLUObservers");
			}
		} catch ( final NaviAPIException e) {
			_obsRemoveServerFromLU = null;
			MappedRAIDUtility.handleException(e,"ALUProperties.RegisterServerObserver; server removal registration failure");
		}

		// Add the property change observer for the LU
		try{
			final INaviProperty[] property = new INaviProperty[0];
			// Add the change observer
			_LUObsChange = new CIMObserverProperty( 1 , null, null, this );
			final INaviValue addProperty = _LUObject.registerNetworkObserver(_LUObsChange);
			try {
				if (!addProperty.getAsBool()) {
					_LUObsChange = null;
					JNfxLog.ERROR("Server Change Observer registration failure","ALUPropertiesHostsTab._registerLUObservers");
				}
			} catch ( final NaviAPIException e) {
				_LUObsChange = null;
				MappedRAIDUtility.handleException(e,"ALUPropertiesHostsTab._registerLUObservers");
			}
		}
		catch ( final Exception e) {
			MappedRAIDUtility.handleException(e,"ALUPropertiesHostsTab._registerLUObservers");
		}
	}

	/**
	 * Function: De-Register observers
	 * 
	 * @param	none
	 * @return	none
	 */
	private void _deregisterLUObservers() {
		// De-Register the server addition and removal observers for the LU
		if ( null != _obsAddServerToLU && null != _LUObject) {
			_LUObject.deregisterNetworkObserver(_obsAddServerToLU);
			_obsAddServerToLU = null;
		}

		if ( null != _obsRemoveServerFromLU && null != _LUObject) {
			_LUObject.deregisterNetworkObserver(_obsRemoveServerFromLU);
			_obsRemoveServerFromLU = null;
		}
		//De-register the property observer
		if ( null != _LUObsChange && null != _LUObject ) {
			_LUObject.deregisterNetworkObserver(_LUObsChange);
			_LUObsChange = null;
		}
		//
	}

	/**
	 * Function: Host was added to the storage page
	 * 
	 * @param		(I) objServer	The host object
	 * @param		(O) none
	 * @return	    none
	 */
	private void _onServerAdded( final INaviObject objServer )throws NaviAPIException {
		// Add this host to list
		_addEachHost( objServer );
		//
	}
	
	private boolean _isHostForCurrentALU( final INaviObject server ) {
		boolean retVal = false;
		// The associations are fetched again on every call, so the answer reflects the LU's state
		// at the time of the event, not the list loaded by requestData.
		final INaviObject[] objServers = CIMAPI.NaviValuesToNaviObjects( _LUObject.associators( "EV_HasEVServer", "", null ) );
		if( null != objServers ) {
			for( int ii=0; ii<objServers.length; ii++ ) {
				// If it matches return right away:
				if( objServers[ ii ] != null && MappedRAIDUtility.isEqual( server, objServers[ ii ] ) ) {
					retVal = true;
					break;
				}
			}
		}
		
		return retVal;
	}

	/**
	 * Function: Get the OS's information
	 * 
	 * @param		(I) objServer	The host object
	 * @return		OS Information
	 */
	private String _getOSInfo( final INaviObject objServer ) throws NaviAPIException { 
    	final INaviObject[] arrOSInfo = CIMAPI.NaviValuesToNaviObjects( objServer.associators( "EV_HasOperatingSystem", "", new String[]{"OSName", "OSVersionAsString"} ) );
    	//
    	String strOSInfo = _rscMgr.getString( "MAPPED_RAID_UNKNOWN" );
    	// Only the first operating-system association is used; without one the unknown text is
    	// returned.
    	if( ( null != arrOSInfo ) && ( arrOSInfo.length > 0 ) && ( null != arrOSInfo[ 0 ] ) ) {
    		String strVersion = "";
    		INaviValue osNameValue = LunUtility.getPropertyValue( arrOSInfo[ 0 ], "OSName" );
			if( null != osNameValue ) {
				strVersion = osNameValue.getAsString();
			}
			String strOSVersion = "";
			INaviValue versionValue = LunUtility.getPropertyValue( arrOSInfo[ 0 ], "OSVersionAsString" );
			if( null != versionValue ) {
				strOSVersion = versionValue.getAsString();
			}
    		{ // Add OS name and version
    			// Name and version are joined by one space, e.g. name "X" and version "2" give "X
    			// 2"; if both are missing the result is a single space, not the unknown text.
    			strOSInfo = strVersion + " " + strOSVersion;
    		}
    	}
    	return strOSInfo;
	}
	
	/**
	 * Function: Invoke the Poll function on the storage of the attached server
	 * 
	 * @param		objAttachedServer	The attached server to poll
	 * @return		void
	 */
	private void _onUpdateHostInfo(final INaviObject objAttachedServer){
		final String strCoverTitle = _rscMgr.getString("MAPPED_RAID_UPDATE_HOST_INFO") ;
		// The wait cursor is reset on each exit path: after the poll, and after the fallback
		// message. The warning was answered on the event thread before the poll started.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try{
			// Uses the attached server stored by the last row added or the last selection, as the
			// button press read it on the event thread.
			if (null != objAttachedServer) {
		    	final INaviObject[] arrHasStorage = CIMAPI.NaviValuesToNaviObjects( objAttachedServer.associators ("EV_HasStorage", "", null )  );
				
				// Only the first storage association is polled.
				if( ( null != arrHasStorage ) && ( arrHasStorage.length > 0 ) ) {
	    			// We need to invoke the poll function on this...
	    			// set up the input params
	    			final INaviActualParameter inParams[] = new INaviActualParameter[2];
	    			// Force Hardware poll
	    			inParams[0] = new Param("forceHardwarePoll", true );
	    			// Restricted Access
	    			inParams[1] = new Param("restrictedAccess", false );
	    			//
	    			ParamArrayList outParams = null;
	    			this.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
						
					// Forces a hardware poll with restricted access off; no output parameters are
					// collected.
					final INaviValue valInvoke = arrHasStorage[ 0 ].executeMethod( "Poll", inParams, outParams );
					
					this.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
					// Display the error message or the success message, on the event thread
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							JNfxMessageBox.showErrorMessage( valInvoke, strCoverTitle );
						}
					});
					// Returning here skips the fallback message, which is shown only when there is
					// no attached server, no storage association, or an exception occurred.
					return;
				}
			}
		}
		catch(Exception e){
			/*Unexpected exceptions fall through to the message below, which also resets the wait cursor*/
		}
		//
		// Display the error message or the success message, on the event thread
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JNfxMessageBox.showErrorMessage(
						_rscMgr.getString("MAPPED_RAID_STR_UPDATE_HOST_NO_SERVER_INFO"),
						strCoverTitle);
			}
		});
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * Function: Host was removed from the storage page
	 * 
	 * @param		(I) objServer	The host object
	 * @param		(O) none
	 * @return	    none
	 */
	private void _onServerRemoved( final INaviObject objServer ) {
		// Find the objServer in the list
		for (int i = 0; i < _hostsTableModel.getRowCount(); i++) {
			// Get the host page object
			INaviObject objHostPage = (INaviObject) _hostsTableModel.getItemData(i);
			// Check if the host pages match
			if ( true != objHostPage.equals(objServer) ) {
				continue;
			}
			// -1 stands for no selection and never equals a row index. The selection is read
			// before removeRow, which shifts the later rows up.
			int nPrevSelRowIndex = -1;
			final int[] arrayOfSelectedRows = _hostsTable.getSelectedRows();

			//Get current selected row in the table
			if ( arrayOfSelectedRows.length > 0) {
				nPrevSelRowIndex = arrayOfSelectedRows[0];
			}
			// Remove the host
			_hostsTableModel.removeRow(i);
			// Check if we are deleting the selected page
			if ( nPrevSelRowIndex == i ) {
				// Select the first row
				if ( _hostsTable.getRowCount() > 0 ) {
					// After the selected host is removed the first remaining row is selected; with
					// no rows left the refresh below leaves the details as they were.
					_hostsTable.setRowSelectionInterval(0,0);
				}
				// Fake a mouse click to update the property page
				hostsTable_mouseClicked(null);
			}
			// Only the first matching row is removed.
			break;
		}
		//
	}

	/**
	 * Function: Event handler for when the table is clicked
	 * 
	 * @param	(I) e	Mouse event
	 * @param	(O) none
	 * @return	none
	 */
	void hostsTable_mouseClicked(MouseEvent e) {
		// Set the wait cursor
		_objParent.setWaitCursor( true );
		// The old server's change observer is removed before _objectServer is reassigned below,
		// because deregistration goes through _objectServer; swapping the order would leave the
		// old observer registered.
		try {
			// Remove the server change observers
			_deregisterServerChangeObserver();
			// Get currently selected row in the table
			final int[] arrayOfSelectedRows = _hostsTable.getSelectedRows();
			if ( arrayOfSelectedRows.length > 0) {
				INaviObject serverObject = (INaviObject ) _hostsTableModel.getItemData( arrayOfSelectedRows[0] );
				// _objectServer names the host that the change observer is registered on at the
				// end of this method; with no selected row the previous host keeps it.
				_objectServer = serverObject;
				String strNoInfo = _rscMgr.getString( "MAPPED_RAID_UNKNOWN" );
				//
				// do the same for logical devices listbox
				_logDeviceListModel.clear();
				// The list is reset to the unknown text before the lookup, so a host without an
				// attached server shows no devices from the previous selection.
				_logDeviceListModel.add(0, _rscMgr.getString("MAPPED_RAID_UNKNOWN"));
				jListLogDeviceName.validate();
				
				//Update the borders since the data may have changed
				// A host without an attached server leaves none to poll, not the previous host's.
				_objAttachedServer = null;
				INaviObject[] objAttachedServers = CIMAPI.NaviValuesToNaviObjects( serverObject.associators ("EV_HasAttachedServer",  "", new String[0] )  );
				
				if (null != objAttachedServers && objAttachedServers.length > 0){
					_objAttachedServer = objAttachedServers[ 0 ];
					//
					if ( _objAttachedServer != null ){
						// Get the array information, like physical drive name 
						// and the logical device info etc
						_getHostInfo( _objAttachedServer );
						// The update button is offered only for subsystem type 0.
						if(_nPiranhaType==0 )
						jButtonUpdateHostInfo.setEnabled( true );								
						else
						jButtonUpdateHostInfo.setEnabled( false );
					}
					else{
						// A null first attached server disables the update button and shows the
						// unknown text in the list.
						jButtonUpdateHostInfo.setEnabled( false );
						strNoInfo = _rscMgr.getString( "MAPPED_RAID_UNKNOWN" );
						String[] nan = {_rscMgr.getString( "MAPPED_RAID_UNKNOWN" )};
						jListLogDeviceName.setListData(nan);
						jListLogDeviceName.validate();
					}   		
				}
				
				//
				String strStrMsgFormat = _rscMgr.getString("MAPPED_RAID_HOST_ALUMAPPING_FMT");
				MessageFormat fmt = new MessageFormat( strStrMsgFormat );
				// Column 0 holds the host name, which fills the placeholder of the mapping title.
				String strAttrText = fmt.format( new Object[] { (String) _hostsTableModel.getValueAt( arrayOfSelectedRows[ 0 ], 0 ) } );
				//
				titledBorder2.setTitle( strAttrText );
			}
			// Register the server change observer for this ALU
			_registerServerChangeObserver();
		} catch ( final NaviAPIException e1) {
			MappedRAIDUtility.handleException(e1,"ALUPropertiesHostTab::hostsTable_mouseClicked");
		}
		//
		_objParent.setWaitCursor( false );
	}

	class UpdateHostButtonListener implements ActionListener {
		// The host update runs on a worker thread; the button is re-enabled when it is done

		public void actionPerformed(final ActionEvent event) {
			if ( event.getSource() == jButtonUpdateHostInfo ) {
				//Throw the Warning Dialog; 64 is its "No" answer
				if (JNfxMessageBox.showConfirmationMessage(
						_rscMgr.getString("MAPPED_RAID_STR_WARNING_UPDATE_HOST_INFO"),
						_rscMgr.getString("MAPPED_RAID_UPDATE_HOST_INFO")) == 64) {
					return;
				}
				// The button is disabled for the duration of the poll so it cannot be
				// started twice at once; done() re-enables it however the poll ends.
				jButtonUpdateHostInfo.setEnabled(false);
				final INaviObject objAttachedServer = _objAttachedServer;

				((FxCoreSwingWorker)new FxCoreSwingWorker() {
					public Object doInBackground() {
						_onUpdateHostInfo(objAttachedServer);
						return null;
					}

					public void done() {
						revalidate();
						jButtonUpdateHostInfo.setEnabled(true);
					}
				}).execute();
			}
		}
	}

}
