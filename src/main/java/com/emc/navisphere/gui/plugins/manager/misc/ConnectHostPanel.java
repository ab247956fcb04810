package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Dialog panel that looks up a host by IP address and lists its data paths and volumes. It
 * refreshes the path table through CIM path observers while a lookup is active.
 */
public class ConnectHostPanel extends JNfxPanel implements INaviObserver
{

	// Resource file for this panel.
	private JNfxResourceManager _rscMgr = null;

	private JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();

	private ObserverManager _observerManager = new ObserverManager();

	/** The clariion data path added CIM observer property. */
	private CIMObserverProperty _obsClariionPathAdded = null;

	/** The clariion data path removed CIM observer property. */
	private CIMObserverProperty _obsClariionPathRemoved = null;

	/** The clariion data path changed CIM observer property. */
	private CIMObserverProperty _obsClariionPathChanged = null;

	/** Initialized vector of EV Server objects */
	private Vector _vObjSrvrs = new Vector();

	/** The HWSA associated with the EV Server */
	private INaviObject _objectHWSA = null;

	/** The host being examined */
	private INaviObject _objectHWSAServer = null;

	/** The connect host dialog */
	private ConnectHostDialog _parentDialog = null;

	/** The TopLevelObjectManager instance */
	private TopLevelObjectManager _topMgr = null;

	// The single key release handler
	public class IPAddressKeyAdapter extends java.awt.event.KeyAdapter {
		/**
		 * Key handler for the IP control. Any key release disables register and scan and sets the
		 * Go button from address legality.
		 */
		public void keyReleased(java.awt.event.KeyEvent e) {
			Object objSrc = e.getSource();
			boolean bChangedHaveHost = true;

			String ipaddress = _ipHost.getIpAddress();

			// If the IP address is unchanged, keep the existing table data.
			if (ipaddress.compareTo(_formerIP) == 0) {
				// Skip clearing when the address matches the last lookup, so re-typing the same
				// address keeps the listed paths and observers.
				bChangedHaveHost = false;
			}

			// Check if the IP address is completely valid
			if (_ipHost.isIpAddressLegal()) {
				// clear stale data paths, then enable the go button.
				_setGoButtonOnHost(bChangedHaveHost);

				_setGoButtonState(true);
				// Enter starts a lookup only when the address is legal. Focus moves to Go first so
				// the button, not the IP field, owns focus during the lookup.
				if (KeyEvent.VK_ENTER == e.getKeyCode()) {
					_buttonGo.requestFocus();
					onGo();
				}
			} else {
				_setGoButtonOnHost(bChangedHaveHost);
				_setGoButtonState(false);
			}

		}
	};

	// Layout components
	Border dataPathPanelBorder;
	Border volumesPanelBorder;
	BorderLayout thisBorderLayout = new BorderLayout();
	FlowLayout hostIpPanelFlowLayout = new FlowLayout();
	BorderLayout dataPathPanelBorderLayout = new BorderLayout();
	BorderLayout volumesPanelBorderLayout = new BorderLayout();
	JPanel jPanelHostIp = new JPanel();
	JPanel jPanelDataPath = new JPanel();
	JPanel jPanelVolumes = new JPanel();
	JLabel jHostIpEntryLabel = new JLabel();

	JScrollPane jScrollPaneDataPaths = new JScrollPane();
	JNfxTable jDataPathsTable = new JNfxTable();

	JScrollPane jScrollPaneVols = new JScrollPane();
	JNfxTable jVolumesTable = new JNfxTable();

	private JNfxTableModel _dataPathsTableModel = new JNfxTableModel();

	private JNfxTableModel _volumesTableModel = new JNfxTableModel();

	/** The IP address entry control */
	private ipControl2 _ipHost = new ipControl2();

	/** The Go button */
	private JButton _buttonGo = null;

	/**
	 * The IP address used by the last lookup.
	 */
	private String _formerIP = new String( "");



	/**
	 * Construct the panel
	 */
	public ConnectHostPanel(ConnectHostDialog cal) {
		// Must be set before jbInit, because _initializeControls calls the parent dialog.
		_parentDialog = cal;

		try {
			jbInit();
		} catch (Exception e) {
			MessageFormat msgFmt = new MessageFormat("");
			JNfxLog.ERROR(msgFmt.format("{0}{1}",
					"Exception caught - ", e.getMessage()), "ConnectHostPanel::ConnectHostPanel()");

		}

	}

	/**
	 * Component initialization
	 */
	private void jbInit() throws Exception {
		// Initialize resource files
		_rscMgr = new JNfxResourceManager("ConnectHostRsc");

		setLayout(thisBorderLayout);
		this.setEnabled(true);

		// set host panel
		jPanelHostIp.setLayout(hostIpPanelFlowLayout);
		jHostIpEntryLabel.setText(_rscMgr
				.getString("CONNECT_HOST_STR_HOST_IP_LABEL"));

		jPanelHostIp.setOpaque(false);
		jHostIpEntryLabel.setOpaque(false);

		// Set Go button
		final String goMnemonic = _rscMgr
				.getString("CONNECT_HOST_STR_GO_BUTTON_MNEMONIC");
		_buttonGo = new JButton(_rscMgr
				.getString("CONNECT_HOST_STR_GO_BUTTON_TEXT"));
		if (goMnemonic != null) {
			// Only the first character of the resource string is used as the mnemonic.
			_buttonGo.setMnemonic(goMnemonic.charAt(0));
		}

		_buttonGo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onGo();
			}
		});

		// Install the key release handler
		KeyAdapter ipaddressKeyAdapter = new IPAddressKeyAdapter();

		_ipHost.setKeyListener(ipaddressKeyAdapter);

		// set the data path panel
		dataPathPanelBorder = BorderFactory.createCompoundBorder(
				new TitledBorder(BorderFactory.createEtchedBorder(
						Color.white, new Color(134, 134, 134)), _rscMgr
						.getString("CONNECT_HOST_STR_BORDER_TITLE_DATA_PATHS")),
				BorderFactory.createEmptyBorder(0, 5, 5, 5));
		jPanelDataPath.setOpaque(false);
		jPanelDataPath.setLayout(dataPathPanelBorderLayout);
		jPanelDataPath.setBorder(dataPathPanelBorder);
		jPanelDataPath.setPreferredSize(new Dimension(600, 200));

		dataPathPanelBorderLayout.setHgap(5);
		dataPathPanelBorderLayout.setVgap(5);

		jDataPathsTable.setBackground(Color.white);
		jScrollPaneDataPaths.getViewport().setBackground(Color.white);

		// Create headers in table
		final String deviceNameHeader = _rscMgr
				.getString("CONNECT_HOST_STR_COLUMN_HEADER_DEVICE_PATH");
		final String uniqueNameHeader = _rscMgr
				.getString("CONNECT_HOST_STR_COLUMN_HEADER_SYSTEM_ID");
		final String storageSysHeader = _rscMgr
				.getString("CONNECT_HOST_STR_COLUMN_HEADER_SYSTEM_NAME");
		final String spNameHeader = _rscMgr
				.getString("CONNECT_HOST_STR_COLUMN_HEADER_SP");
		final String portNumberHeader = _rscMgr
				.getString("CONNECT_HOST_STR_COLUMN_HEADER_SP_PORT");
		final String portTypeHeader = _rscMgr
				.getString("CONNECT_HOST_STR_COLUMN_HEADER_SP_PORT_TYPE");
		final String regAttemptHeader = _rscMgr
				.getString("CONNECT_HOST_STR_COLUMN_HEADER_REGISTER_ATTEMPT");
		final String regErrorHeader = _rscMgr
				.getString("CONNECT_HOST_STR_COLUMN_HEADER_REGISTER_STATUS");

		// Second table (Volume Name, Physical Name, System ID, System Name,
		// LUN, LUN WWN)
		final String logicalVolNameHeader = _rscMgr
				.getString("CONNECT_HOST_STR_COLUMN_HEADER_VOLUME_NAME");
		final String physicalVolNameHeader = _rscMgr
				.getString("CONNECT_HOST_STR_COLUMN_HEADER_PHYSICAL_NAME");
		final String LUNNumberHeader = _rscMgr
				.getString("CONNECT_HOST_STR_COLUMN_HEADER_LUN_NAME");
		final String LUNNameHeader = _rscMgr
				.getString("CONNECT_HOST_STR_COLUMN_HEADER_LUN_WWN");

		// Set the table header for the first data path in table
		final String[] strHeader = { deviceNameHeader, uniqueNameHeader,
				storageSysHeader, spNameHeader, portNumberHeader,
				portTypeHeader, regAttemptHeader, regErrorHeader };
		_dataPathsTableModel.setHeader(strHeader);

		jDataPathsTable.setModel(_dataPathsTableModel);
		jDataPathsTable.setTableSortable();
		jDataPathsTable.setColWidth(0, 90); // Device
		jDataPathsTable.setColWidth(1, 110); // System ID
		jDataPathsTable.setColWidth(2, 140); // System Name
		jDataPathsTable.setColWidth(3, 35); // SP (such as A)
		jDataPathsTable.setColWidth(4, 55); // Port
		jDataPathsTable.setColWidth(5, 40); // Port type
		jDataPathsTable.setColWidth(6, 120); // Register Attempt
		jDataPathsTable.setColWidth(7, 110); // Register status

		// Set the volumes panel border
		volumesPanelBorder = BorderFactory.createCompoundBorder(
				new TitledBorder(BorderFactory.createEtchedBorder(
						Color.white, new Color(134, 134, 134)), _rscMgr
						.getString("CONNECT_HOST_STR_BORDER_TITLE_VOLUMES")),
				BorderFactory.createEmptyBorder(0, 5, 5, 5));
		jPanelVolumes.setOpaque(false);
		jPanelVolumes.setLayout(volumesPanelBorderLayout);
		jPanelVolumes.setBorder(volumesPanelBorder);
		jPanelVolumes.setPreferredSize(new Dimension(600, 200));

		volumesPanelBorderLayout.setHgap(5);
		volumesPanelBorderLayout.setVgap(5);

		jVolumesTable.setBackground(Color.white);
		jScrollPaneVols.getViewport().setBackground(Color.white);

		// Set the table header for the second
		final String[] strVolHeader = { logicalVolNameHeader,
				physicalVolNameHeader, uniqueNameHeader, storageSysHeader,
				LUNNumberHeader, LUNNameHeader };

		_volumesTableModel.setHeader(strVolHeader);

		jVolumesTable.setModel(_volumesTableModel);
		jVolumesTable.setTableSortable();
		jVolumesTable.setColWidth(0, 100); // Volume Name
		jVolumesTable.setColWidth(1, 100); // Physical Name
		jVolumesTable.setColWidth(2, 120); // System ID
		jVolumesTable.setColWidth(3, 140); // System Name
		jVolumesTable.setColWidth(4, 90); // LUN
		jVolumesTable.setColWidth(5, 140); // LUN WWN

		// Add the new components to the panels
		jPanelHostIp.add(jHostIpEntryLabel, null);
		jPanelHostIp.add(_ipHost, null);
		jPanelHostIp.add(_buttonGo, null);

		jPanelDataPath.add(jScrollPaneDataPaths, "Center");
		jScrollPaneDataPaths.getViewport().add(jDataPathsTable, null);
		jPanelVolumes.add(jScrollPaneVols, "Center");
		jScrollPaneVols.getViewport().add(jVolumesTable, null);
		jScrollPaneVols.setOpaque(false);

		add(jPanelHostIp, "North");
		add(jPanelDataPath, BorderLayout.CENTER);
		add(jPanelVolumes, "South");

		_initializeControls();
	}

	/**
	 * Set the initial button states and table row selections
	 */
	private void _initializeControls() {

		// Set the parent dialog's details, register and scan buttons
		_parentDialog.setDetailsButton(false);
		_parentDialog.setRegisterButton(false);
		_parentDialog.setScanButton(false);

		// Disable the Go button initially
		_setGoButtonState(false);

		// Set the data path table selection mode to single row
		jDataPathsTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		// The models are empty at construction, so a first row is selected only if rows were added
		// earlier.
		if (_dataPathsTableModel.getRowCount() > 0) {
			jDataPathsTable.getSelectionModel().setSelectionInterval(0, 0);
		}

		// Set the volumes table selection mode to single row
		jVolumesTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		if (_volumesTableModel.getRowCount() > 0) {
			jVolumesTable.getSelectionModel().setSelectionInterval(0, 0);
		}

	}

	// INaviObserver callback: refresh the data paths when a path changes
	public void update(INaviObject objectSrc, INaviObject objectdest,
			CIMObserverProperty obsvProperty) {
		MessageFormat msgFmt;

		if (objectSrc == null) {
			return;
		}

		try {
			// Codes 1 to 3 are the observer types created in _registerObservers; any other type is
			// ignored.
			switch (obsvProperty.getType()) {
			case 1: // path changed
			case 2: // path added
			case 3: // path removed
				// Only path objects trigger a refresh, and it rebuilds the data path table alone,
				// not the volumes table.
				if (objectSrc.classIsA("EV_ClariionPath")) {
					setWaitCursor(true);

					_populateDataPaths();

					setWaitCursor(false);
				}
				break;
			default:
			
			}
		} catch (Exception e) {
			msgFmt = new MessageFormat("");
			JNfxLog.ERROR(msgFmt.format("{0}{1}",
					"Exception caught - ", e.getMessage()), "ConnectHostPanel::onUpdate()");
		}
	}

	/**
	 * Register the data path for the host
	 */
	public void onRegister() {
		try {
			setWaitCursor(true);

			// Call the HSA Push method
			final INaviActualParameter[] params = {};

			ParamArrayList paraList = new ParamArrayList();

			INaviValue function = _objectHWSA.executeMethod("Push",
					params, paraList);
			if (function != null) {
				INaviObject objectTemp = function.getAsObject();

				String tempStr;
				MessageFormat msgFmt = new MessageFormat("");
				tempStr = msgFmt.format("{0}{1}{2}",
						_rscMgr.getString("CONNECT_HOST_DIALOG_STR"),
						_rscMgr.getString("CONNECT_HOST_DASH_STR"),
						_rscMgr.getString("CONNECT_HOST_STR_REGISTER_BUTTON_TEXT"));

				if (objectTemp != null) {
					INaviProperty func = objectTemp.getPropertyByName("Success");
					// When Success is false, the server's why text is shown as the error.
					// Otherwise a fixed success message is shown.
					boolean tempSuccess = func.getValue().getAsBool();
					if (!tempSuccess) {
						func = objectTemp.getPropertyByName("why");
						JNfxMessageBox.showErrorMessage(func.getValue().getAsString(),
								tempStr);
					} else {
						JNfxMessageBox.showMessage(_rscMgr
								.getString("CONNECT_HOST_CALL_SUCCESS_STR"),
								tempStr);
					}
					JNfxMessageHelper.postActionMessage(null);
				}
			}

		} catch (Exception e) {
			setWaitCursor(false);
			MessageFormat msgFmt = new MessageFormat("");
			JNfxLog.ERROR(msgFmt.format("{0}{1}",
					"Exception caught - ", e.getMessage()), "ConnectHostPanel::onRegister()");
		}
		setWaitCursor(false);
	}

	/**
	 * Scan all buses for the host and update the dialog's tables
	 */
	public void onScan() {
		String errMsg = null;
		boolean success = true;

		setWaitCursor(true);

		success = false;

		errMsg = _rscMgr.getString("CONNECT_HOST_SCAN_FAILED");
		// A single-element array serves as an out parameter that _scanAllDevices fills with the
		// failure reason.
		String[] errReason = new String[1];

		// Fall back to the first server found.
		if (_objectHWSAServer == null && _vObjSrvrs.size() > 0) {
			// Used when a lookup found servers but no HWSA was chosen, so the scan still has a
			// target.
			_objectHWSAServer = (INaviObject) _vObjSrvrs.elementAt(0);
		}

		if (_objectHWSAServer != null) {
			// Get the associated EV_AttachedServer
			INaviObject attachedHostObject = _getAttachedServer(_objectHWSAServer);

			if (attachedHostObject != null) {
				// Scan all devices on the attached server
				if (_scanAllDevices(attachedHostObject, errReason)) {
					// Update 'HostSide' data, then repopulate the tables
					if (_updateHostSideInfo(_objectHWSAServer)) {
						// Success requires the scan, the host-side update and a non-empty data
						// path table in that order. A failed volume lookup only shows its own
						// message.
						success = _populateTables();
					}
				} else if (errReason != null && errReason[0] != null
						&& errReason[0].length() > 0) {

					final MessageFormat errMsgFmt = new MessageFormat("");
					errMsg = errMsgFmt.format("{0}{1}{2}", errMsg,
							_rscMgr.getString("CONNECT_HOST_NEWLINE"), errReason[0]);
				}
			}
		}

		String titleTemp;
		MessageFormat msgFmt = new MessageFormat("");
		titleTemp = msgFmt.format("{0}{1}{2}",
				_rscMgr.getString("CONNECT_HOST_DIALOG_STR"),
				_rscMgr.getString("CONNECT_HOST_DASH_STR"),
				_rscMgr.getString("CONNECT_HOST_STR_SCAN_BUTTON_TEXT"));
		String body = "";
		if (!success) {
			body = errMsg;
			JNfxMessageBox.showErrorMessage(body, titleTemp);
		}
		else {
			body = _rscMgr.getString("CONNECT_HOST_SCAN_UPDATE_SUCCESS");
			JNfxMessageBox.showMessage(body, titleTemp);
		}
		JNfxMessageHelper.postActionMessage(null);
		setWaitCursor(false);
	}

	/**
	 * Display details for the selected host
	 */
	public void onDetails() {
	}

	/**
	 * Do the lookup, populate controls and register the clariion data path
	 * added/removed/changed observers
	 */
	private void onGo() {
		boolean bSuccess = false;

		setWaitCursor(true);

		// Remove the observers (if any)
		deregisterObservers();

		// Get the EV Server, then its associate HWSA
		if (_getEVSrvr()) {
			if (_getHWSA()) {
				bSuccess = true;

				// If success, then Update Host Side Info
				for (int i = 0; i < _vObjSrvrs.size(); i++) {
					_updateHostSideInfo((INaviObject) _vObjSrvrs
							.elementAt(i));
				}
				// Populate the tables
				bSuccess = _populateTables();
			}
		}

		// Register observers if success so that refresh will p/u new paths
		if (bSuccess) {
			// Observers are registered only after a successful lookup, so update() runs only while
			// a populated HWSA is shown.
			_registerObservers();
			_parentDialog.setRegisterButton(true);
			_parentDialog.setScanButton(true);
		} else {
			JNfxMessageBox.showErrorMessage(_rscMgr
					.getString("CONNECT_HOST_NO_INFO_AVALIABLE"),

					_rscMgr.getString("CONNECT_HOST_DIALOG_STR")
			);

			// Nothing retrieved, then clear and disable things.
			if (_dataPathsTableModel.getRowCount() > 0) {
				_dataPathsTableModel.removeAllRows();
			}
			if (_volumesTableModel.getRowCount() > 0) {
				_volumesTableModel.removeAllRows();
			}

			// Ip address
			_ipHost.setIpAddress(new String[] { "", "", "", "" });
			// set go button back
			_setGoButtonState(false);
			_parentDialog.setRegisterButton(false);
			_parentDialog.setScanButton(false);

		}

		// Recorded on success and failure alike. After a failure this holds the blanked address,
		// so the next typed address counts as changed.
		_formerIP = _ipHost.getIpAddress();

		setWaitCursor(false);
	}

	/** sets the state of the Go push button */
	private void _setGoButtonState(boolean bState) {
		_buttonGo.setEnabled(bState);
	}

	/**
	 * Disables the register and scan buttons and, if the host changed while
	 * data paths are listed, clears the tables and removes the observers.
	 */
	private void _setGoButtonOnHost(boolean bHaveHost) {

		// updating the button all the time.
		_parentDialog.setRegisterButton(false);
		_parentDialog.setScanButton(false);

		// clear the tables
		if ((_dataPathsTableModel.getRowCount() > 0) && bHaveHost) {
			_dataPathsTableModel.removeAllRows();
			if ((_volumesTableModel.getRowCount() > 0) && bHaveHost) {
				_volumesTableModel.removeAllRows();
			}
			deregisterObservers();
		}

	}

	/**
	 * Gets the EV Server objects representing the host with the entered IP
	 * address
	 */
	private boolean _getEVSrvr() {

		INaviObject objTemp = null;
		INaviObject listObjects[] = null;
		boolean bFound = false;

		if (_topMgr == null) {
			_topMgr = TopLevelObjectManager.getInstance();
		}

		// remove all element before check if we can receive one.
		if (_vObjSrvrs.size() > 0) {
			// Starts each lookup from an empty list, so a lookup with no match leaves no servers
			// from an earlier address.
			_vObjSrvrs.removeAllElements();
		}

		// get all EV_Servers
		if (null != _topMgr) {
			listObjects = _topMgr
					.getTopLevelObjectInstances("EV_Server");

		}

		if (listObjects != null) {
			try {
				// Collect every reachable server with the entered IP address.
				for (int i = 0; i < listObjects.length; i++) {
					objTemp = listObjects[i];

					// Exact string match on the IPAddress property. An exception from any server,
					// such as a missing property, ends the whole search with false, and servers
					// already added stay in the list.
					if ((objTemp != null)
							&& (objTemp.getPropertyByName(
									"IPAddress").getValue().getAsString().compareTo(_ipHost.getIpAddress()) == 0)) {

						boolean reachable = true;

						// Only reject when the reachable property explicitly
						// marks the server not reachable. Some instances may
						// not have the property.
						if (_versionManager.IsCimomAtLeastVersion(objTemp, "6.4.0")) {

							INaviProperty reachableProperty = objTemp
									.getPropertyByName("isreachable");

							if (null != reachableProperty) {
								reachable = reachableProperty.getValue().getAsBool();
							}
						}

						if (true == reachable) {
							// Found a match.
							_vObjSrvrs.add(objTemp);
							bFound = true;
						}
					}
				}
			} catch (Exception e) {
				MessageFormat msgFmt = new MessageFormat("");
				JNfxLog.ERROR(msgFmt.format("{0}{1}", "Exception caught - ", e
						.getMessage()), "ConnectHostPanel::_getEVSrvr()");
				return false;
			}
		}

		return bFound;
	}

	/**
	 * gets the HSA object
	 */
	private boolean _getHWSA()

	{
		INaviObject objTemp = null;
		INaviObject objTempHWSA[] = null;
		INaviValue objTempHWSAValue[] = null;
		INaviObject firstHWSA = null;
		INaviObject firstHWSAServer = null;

		// Start from null
		_objectHWSA = null;

		// Find first HSA with paths
		for (int i = 0; i < _vObjSrvrs.size(); i++) {
			objTemp = (INaviObject) _vObjSrvrs.elementAt(i);

			if (objTemp != null) {
				String propIds[] = { "NumberOfClariionPaths" };
				try {
					objTempHWSAValue = objTemp.associators(
							"EV_HasHardwareConfig", "EV_HardwareSA",
							propIds);

					if (objTempHWSAValue != null) {
						objTempHWSA = CIMAPI
								.NaviValuesToNaviObjects(objTempHWSAValue);

						if (objTempHWSA != null) {
							// Only the first HWSA of a server is used. An empty result throws
							// here; the exception is logged and the next server is tried.
							_objectHWSA = objTempHWSA[0];
							if (_objectHWSA != null && firstHWSA == null) {
								firstHWSA = _objectHWSA;
								firstHWSAServer = objTemp;
							}
							if (_objectHWSA != null
									&& _objectHWSA.getPropertyByName("NumberOfClariionPaths")
											.getValue().getAsInt() > 0) {
								// Keeps the server that owns the HWSA. onScan scans and polls this
								// server.
								_objectHWSAServer = objTemp;
								// Found an Object.
								return true;
							}
						}
					}
				} catch (Exception e) {
					MessageFormat msgFmt = new MessageFormat("");
					JNfxLog.ERROR(msgFmt.format("{0}{1}",
							"Exception caught - ", e.getMessage()),
							"ConnectHostPanel::_getHWSA()");
				}
			}
		}

		// No HWSA has paths: the first one found is used
		_objectHWSA = firstHWSA;
		_objectHWSAServer = firstHWSAServer;
		return firstHWSA != null;
	}

	/*
	 * Obtains the attached server associated with the specified
	 * EV_Server
	 */
	private INaviObject _getAttachedServer(INaviObject evServer) {
		INaviValue objTempAttachedServerValue[] = null;
		INaviObject objTempAttachedServer[] = null;

		INaviObject attachedServerObject = null;
		if (evServer != null) {
			try {
				objTempAttachedServerValue = evServer.associators(
						"EV_HasAttachedServer", "EV_AttachedServer",
						new String[] { "ServerIPAddress" });

				if (objTempAttachedServerValue != null) {
					objTempAttachedServer = CIMAPI
							.NaviValuesToNaviObjects(objTempAttachedServerValue);

					if (objTempAttachedServer != null) {
						// Only the first attached server is returned. An empty result throws, and
						// the exception is logged and returns null.
						attachedServerObject = objTempAttachedServer[0];
					}
				}
			} catch (Exception e) {
				MessageFormat msgFmt = new MessageFormat("");
				JNfxLog.ERROR(msgFmt.format("{0}{1}",
						"Exception caught - ", e.getMessage()),
						"ConnectHostPanel::_getAttachedServer()");
				return null;
			}
		}

		return attachedServerObject;
	}

	/**
	 * Populates the tables using CIM data from the cache/CIMOM
	 */
	private boolean _populateTables() {
		boolean bResult = _populateDataPaths();

		if (bResult) {
			// A failed volumes lookup only shows a message. The result still reflects the data
			// paths alone.
			if (!_populateVolumes()) {
				JNfxMessageBox.showErrorMessage(
						_rscMgr.getString("CONNECT_HOST_NO_VOLUMES_INFO"),
						_rscMgr.getString("CONNECT_HOST_DIALOG_STR"));
			}
		}

		return bResult;
	}

	/**
	 * Populates the Data Path table using CIM data from the cache/CIMOM
	 */
	private boolean _populateDataPaths() {
		boolean bResult = false;
		// Array
		INaviValue objTempPathValue[] = null;
		INaviObject objTempPath[] = null;

		// Path values
		String szDeviceName = null;
		String szDeviceID = null;
		String szStorageSystem = null;
		String szStorageSysName = null;
		String szSPName = null;
		String szSPPort = null;
		// Starts as N/A but is overwritten for every path row, so no value carries over between
		// rows.
		String szSPPortType = _rscMgr.getString("CONNECT_HOST_STR_NA");
		long lPortNumber = 0;
		String szAttempted = null;
		String szRegErr = null;

		// Clear data path model
		_dataPathsTableModel.removeAllRows();

		INaviProperty objProperty = null;
		INaviObject objStorageSystem = null;
		if (_objectHWSA != null) {
			// Fetch the properties needed for further processing.
			String propIds[] = { "DeviceName", "UniqueName",
					"HasAttemptedPush", "IsPushError", "PushError",
					"SpPortNumber" };
			long numberpath = 0;
			try {
				objProperty = _objectHWSA
						.getPropertyByName("NumberOfClariionPaths");
				// The path count is read from the HWSA property, but the rows follow the length
				// of the associator result.
				numberpath = objProperty.getValue().getAsInt();
				objTempPathValue = _objectHWSA.associators(
						"EV_HasClariionPath", "EV_ClariionPath",
						propIds);

				if (objTempPathValue != null) {
					objTempPath = CIMAPI
							.NaviValuesToNaviObjects(objTempPathValue);

					if (objTempPath != null) {
						// Capture data for each of the paths associated with
						// this HSA
						for (int i = 0; i < objTempPath.length; i++) {
							try {
								INaviObject pathObject = objTempPath[i];

								if (pathObject != null) {
									// Get the device name
									szDeviceName = pathObject.getPropertyValueByName("DeviceName");
									if ((szDeviceName == null)
											|| (szDeviceName.length() == 0)) {
										szDeviceName = _rscMgr
												.getString("CONNECT_HOST_STR_NA");
									}

									// Get the destination id
									szDeviceID = pathObject.getPropertyValueByName("UniqueName");

									// The UniqueName is the storage system ID followed by
									// a three character SP suffix ending in the SP name
									szStorageSystem = szDeviceID.substring(0, szDeviceID.length() - 3);

									// substring never returns null, so this catches only a
									// UniqueName of exactly three characters.
									if ((szStorageSystem == null)
											|| (szStorageSystem.length() == 0)) {
										szStorageSystem = _rscMgr.getString("CONNECT_HOST_STR_NA");
									}

									// Resolve the system ID to the EV_Subsystem object
									objStorageSystem = _getStorageSystem(szStorageSystem);
									// A system ID with no matching EV_Subsystem still gets a row,
									// with the name shown as N/A.
									if (objStorageSystem == null) {
										szStorageSysName = _rscMgr.getString("CONNECT_HOST_STR_NA");
										JNfxLog.ERROR("Can't get storage system object", "ConnectHostPanel._populateDataPaths()");
									} else {						
										szStorageSysName = _getStorageSystemName(objStorageSystem);
										if (szStorageSysName == null) {
											szStorageSysName = _rscMgr
													.getString("CONNECT_HOST_STR_NA");
											JNfxLog.ERROR(
													"Can't get storage system name",
													"ConnectHostPanel._populateDataPaths()");
										}
									}

									// The SP name is the single last character of UniqueName.
									szSPName = szDeviceID.substring(szDeviceID.length() - 1);
									if ((szSPName == null)
										|| (szSPName.length() == 0)) {
										szSPName = _rscMgr
											.getString("CONNECT_HOST_STR_NA");
									}

									lPortNumber = pathObject.getPropertyByName("SpPortNumber").getValue().getAsUInt();
									// The value -1 shows both the port and its type as N/A instead
									// of looking up the port.
									if (lPortNumber == -1) {
										szSPPort = _rscMgr.getString("CONNECT_HOST_STR_NA");
										szSPPortType = _rscMgr.getString("CONNECT_HOST_STR_NA");
									} else {
										szSPPort = new Long(lPortNumber).toString();
										szSPPortType = _getConnectionType(objStorageSystem, lPortNumber);
									}
									boolean bTemp = pathObject.getPropertyByName("HasAttemptedPush").getValue().getAsBool();

									szAttempted = bTemp ? _rscMgr.getString("CONNECT_HOST_STR_YES")
											: _rscMgr.getString("CONNECT_HOST_STR_NO");
									bTemp = pathObject.getPropertyByName("IsPushError").getValue().getAsBool();
									if (bTemp) {
										szRegErr = pathObject.getPropertyValueByName("PushError");
									} else {
										szRegErr = _rscMgr.getString("CONNECT_HOST_STR_NO_ERR");
									}
	
									// Cell order must match strHeader: device, system ID, system
									// name, SP, port, port type, attempted, error.
									_dataPathsTableModel.addRow(new Object[] { szDeviceName, szStorageSystem, szStorageSysName,
											szSPName, szSPPort, szSPPortType, szAttempted, szRegErr });
								
								    // True once any row is added. With zero paths the method
								    // returns false, and onGo reports that no information is
								    // available.
								    bResult = true;
								}
								
							} catch (Exception e) {
								MessageFormat msgFmt = new MessageFormat("");
								JNfxLog.ERROR(msgFmt.format("{0}{1}",
										"Exception caught - ", e.getMessage()),
										"ConnectHostPanel::_populateDataPaths()");
								return false;
							}
						}
					}
				}
			} catch (Exception e) {
				objTempPathValue = null;
				MessageFormat msgFmt = new MessageFormat("");
				JNfxLog.ERROR(msgFmt.format("{0}{1}",
						"Exception caught - ", e.getMessage()),
						"ConnectHostPanel::_populateDataPaths()");
			}
		}

		return bResult;
	}

	// now populate volume pop content. Content are as follow
	// (Volume Name, Physical Name, System ID, System Name, LUN, LUN WWN)
	private boolean _populateVolumes() {
		boolean bResult = false;
		// subsystem (ie storage group) Object
		INaviObject objTempStorage[] = null;
		INaviObject objGroupObject = null;

		// Clear volume model
		_volumesTableModel.removeAllRows();

		for (int i = 0; i < _vObjSrvrs.size(); i++) {
			try {
				INaviObject objTemp = (INaviObject) _vObjSrvrs
						.elementAt(i);
				INaviValue objTempStorageValue[] = null;

				if (objTemp != null) {
					objTempStorageValue = objTemp.associators(
							"EV_HasConnectedSubsystem", "",
							new String[] { "Id", "Name" });

					objTempStorage = CIMAPI
							.NaviValuesToNaviObjects(objTempStorageValue);

					if (objTempStorage != null) {
						for (int j = 0; j < objTempStorage.length; j++) {
							objGroupObject = objTempStorage[j];

							if (objGroupObject != null) {
								// Now get LUNs for each SS
								// if one SS- return true-> we return true.
								boolean bRetemp = _getStorageSysLuns(objTemp,
										objGroupObject);
								// The result is true when any storage system gave at least one
								// volume row. It is never reset to false.
								if (!bResult && bRetemp) {
									bResult = bRetemp;
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// If this fails, try the next one.
				MessageFormat msgFmt = new MessageFormat("");
				JNfxLog.ERROR(msgFmt.format("{0}{1}",
						"Exception caught - ", e.getMessage()),
						"ConnectHostPanel::_populateVolumes()");
			}
		}

		return bResult;
	}

	/**
	 * Obtains the LUs (volumes) for this storage system
	 * 
	 * @param hostObject
	 *            the host object, not to be confused with the EMCHostGroup
	 */
	private boolean _getStorageSysLuns(INaviObject hostObject,

	INaviObject objectStorage) {

		boolean bResult = false;

		INaviObject objHostGroup = objectStorage;
		INaviValue objTempGroupLUValue[] = null;

		INaviObject attachedHostObject2 = null;
		if (null != hostObject) {
			// Resolved once per storage system. Without an attached server, no LU gets a volume
			// row.
			attachedHostObject2 = _getAttachedServer(hostObject);

		}

		if (objHostGroup != null) {
			try {
				objTempGroupLUValue = objHostGroup.associators(
						"EV_HasLU", "EV_LU", new String[] {"Name",
								"WWN" });

				INaviObject objTempLUArray[] = CIMAPI
						.NaviValuesToNaviObjects(objTempGroupLUValue);

				if (objTempLUArray != null) {
					for (int k = 0; k < objTempLUArray.length; k++) {
						// Get individual LU object for this group
						INaviObject objectLU = objTempLUArray[k];

						if (objectLU != null) {
							// now get storage entry for each dev
							boolean bResulttemp = _getStorageEntryForLUN(
									attachedHostObject2, objectLU,
									objHostGroup);
							// Same rule as in _populateVolumes: true when at least one LU produced
							// a row.
							if (!bResult && bResulttemp) {
								bResult = bResulttemp;
							}
						}
					}
				}
			} catch (Exception e) {
				// If this fails, try the next one.
				MessageFormat msgFmt = new MessageFormat("");
				JNfxLog.ERROR(msgFmt.format("{0}{1}",
						"Exception caught - ", e.getMessage()),
						"ConnectHostPanel::_getStorageSysLuns()");
			}
		}

		return bResult;
	}

	/**
	 * Obtains the information for this LUN when its storage system and host
	 * are known
	 * 
	 * @param attachedServer
	 *            the attached server object
	 * @param objectLU
	 *            the LU object
	 * @param objectGroup
	 *            the storage system object
	 */
	private boolean _getStorageEntryForLUN(

	INaviObject attachedServer,

	INaviObject objectLU,

	INaviObject objectGroup) {

		boolean bResult = false;

		INaviValue objTempStorageEntryValue = null;

		try {

			if (attachedServer != null) {
				final Param attachedServerPara = new Param("attachedServer",
						attachedServer.getInstanceName());
				final INaviActualParameter[] params = { attachedServerPara };
				ParamArrayList paraList = new ParamArrayList();

				// Extract entry info
				objTempStorageEntryValue = objectLU.executeMethod(
						"GetStorageEntryForServer", params,
						paraList);

				if (objTempStorageEntryValue != null) {
					final INaviObject objectStorageEntry = objTempStorageEntryValue
							.getAsObject();

					if (objectStorageEntry != null) {
						_insertVolumeEntry(objectLU, objectStorageEntry,
								objectGroup);
						// True only when the LU returned a storage entry for this server. LUs not
						// seen by the host add no row.
						bResult = true;
					}

				}
			}

		} catch (Exception e) {
			MessageFormat msgFmt = new MessageFormat("");
			JNfxLog.ERROR(msgFmt.format("{0}{1}", "Exception caught - ", e
					.getMessage()), "ConnectHostPanel::_getStorageEntryForLUN()");
		}

		return bResult;
	}

	/**
	 * Inserts a StorageEntry into the volumes table
	 * 
	 * @param LUObject
	 *            the LU object
	 * @param objStorageEntry
	 *            the StorageEntry object
	 * @param storageSystem
	 *            the storage system object
	 */
	private void _insertVolumeEntry(

	INaviObject LUObject,

	INaviObject objStorageEntry,

	INaviObject storageSystem) {

		String szVolumeName = null;
		String szStorageSysID = null;
		String szStorageSysName = null;
		String szLunName = null;
		String szLunWWN = null;
		String szPhysicalVol = "";

		szVolumeName = objStorageEntry
				.getPropertyValueByName("LogicalDriveInfo");
		if ((szVolumeName == null) || (szVolumeName.length() == 0)) {
			szVolumeName = _rscMgr.getString("CONNECT_HOST_STR_NA");
		}

		// Physical Volume name
		szPhysicalVol = objStorageEntry
				.getPropertyValueByName("PhysicalDriveName");
		if ((szPhysicalVol == null) || (szPhysicalVol.length() == 0)) {
			szPhysicalVol = _rscMgr.getString("CONNECT_HOST_STR_NA");

		}

		szStorageSysID = storageSystem.getPropertyValueByName("Id");
		if ((szStorageSysID == null) || (szStorageSysID.length() == 0)) {
			szStorageSysID = _rscMgr.getString("CONNECT_HOST_STR_NA");
		}

		szStorageSysName = storageSystem.getPropertyValueByName("Name");
		if ((szStorageSysName == null) || (szStorageSysName.length() == 0)) {
			szStorageSysName = _rscMgr.getString("CONNECT_HOST_STR_NA");
		}

		szLunName = LUObject.getPropertyValueByName("Name");
		if ((szLunName == null) || (szLunName.length() == 0)) {
			szLunName = _rscMgr.getString("CONNECT_HOST_STR_NA");
		}

		szLunWWN = LUObject
				.getPropertyValueByName("WWN");
		if ((szLunWWN == null) || (szLunWWN.length() == 0)) {
			szLunWWN = _rscMgr.getString("CONNECT_HOST_STR_NA");
		}
		
		// Cell order must match strVolHeader: volume, physical name, system ID, system name, LUN,
		// LUN WWN.
		_volumesTableModel.addRow(new Object[] { szVolumeName, szPhysicalVol,			
				szStorageSysID, szStorageSysName, szLunName, szLunWWN });

	}

	/**
	 * _getStorageSystem() - Resolves a system ID to a Storage System object
	 * 
	 * @param 	systemID - the EV_Subsystem Id
	 * @return	the EV_Subsystem object or null (if not found) 
	 */
	private INaviObject _getStorageSystem(String systemID) {
		if (systemID != null) {
			if (_topMgr == null) {
				_topMgr = TopLevelObjectManager.getInstance();
			}

			INaviObject[] listObjects = _topMgr
					.getTopLevelObjectInstances("EV_Subsystem");

			INaviObject objTemp = null;

			for (int i = 0; i < listObjects.length; i++) {
				try {
					objTemp = listObjects[i];
		
					// Exact match on Id. An exception from any subsystem ends the search with
					// null, even if a later one would match.
					if (objTemp.getPropertyByName("Id").getValue().getAsString().compareTo(systemID) == 0) {
						return objTemp;
					}
				} catch (Exception e) {
					MessageFormat msgFmt = new MessageFormat("");
					JNfxLog.ERROR(msgFmt.format("{0}{1}",
						"Exception caught - ", e.getMessage()),
						"ConnectHostPanel::_getStorageSystem()");
					return null;
				}
			}
		}

		return null;
	}

	/**
	 * _getStorageSystemName() - Gets the name of a Storage System
	 * 
	 * @param objStorageSystem - the storage system object
	 * @return the storage system name or null on failure
	 */
	private String _getStorageSystemName(INaviObject objStorageSystem) {
		String objResult = null;
		try {
			objResult = objStorageSystem.getPropertyByName(
					"Name").getValue().getAsString();		
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught - " + e.toString(),
                    "ConnectHostPanel::_getStorageSystemName()");
		}

		return objResult;
	}

	/** Get the connection type of the port with the given number */
	private String _getConnectionType(INaviObject objectStorageSystem,
			long lPortNumber) {
		String szPortType = _rscMgr.getString("CONNECT_HOST_STR_NA");

		Iterator sysIt = SPPort.getAllPortsOnArray(objectStorageSystem)
				.iterator();

		while (sysIt.hasNext()) {
			SPPort spport = (SPPort) sysIt.next();
			// Compared with the displayed port ID. With no match the type stays N/A.
			if (lPortNumber == spport.getDisplayedPortIDAsLong()) {
				szPortType = spport.getPortTypeAsString();
				break;
			}
		}
		return szPortType;
	}

	/**
	 * _updateHostSideInfo() - Updates the host-side information by polling
	 * the storage of the attached server
	 * 
	 * @param evServerObject -
	 *            the host to poll
	 */
	private boolean _updateHostSideInfo(INaviObject evServerObject) {
		boolean bSuccess = false;
		INaviObject objTemp = null;
		INaviValue objTempValue[] = null;
		INaviObject objTempArray[] = null;
		INaviObject evServer = null;

		try {
			if (evServerObject != null) {
				evServer = _getAttachedServer(evServerObject);
			}

			if (evServer == null) {
				return bSuccess;
			}

			objTempValue = evServer.associators(
					"EV_HasStorage", "", null);
			objTempArray = CIMAPI.NaviValuesToNaviObjects(objTempValue);

			if ((objTempArray != null) && (objTempArray.length > 0)) {
				// Only the first storage object of the attached server is polled.
				objTemp = objTempArray[0];
				// Poll with a forced hardware poll
				final Param forceHardwarePollPara = new Param("forceHardwarePoll", true);
				final Param restrictedAccessPara = new Param("restrictedAccess", false);
				final INaviActualParameter[] params = {forceHardwarePollPara, restrictedAccessPara};
				
				INaviValue hostSideInfoResult = objTemp.executeMethod("Poll",
						params, null);

				if (hostSideInfoResult != null) {
					final INaviObject objectHostSideInfo = hostSideInfoResult
							.getAsObject();

					if (objectHostSideInfo != null) {
						// Success is read only from the poll result. A null result or a null
						// object leaves it false.
						bSuccess = objectHostSideInfo
								.getPropertyByName("Success")
								.getValue().getAsBool();
					}
				}
			}
		} catch (Exception e) {
			MessageFormat msgFmt = new MessageFormat("");
			JNfxLog.ERROR(msgFmt.format("{0}{1}", "Exception caught - ", e.getMessage()), "ConnectHostPanel::_updateHostSideInfo()");
		}

		return bSuccess;
	}

	/**
	 * Scans all SCSI devices on the attached server
	 * 
	 * @param errReason -
	 * Receives the reason why the scan failed. 
	 */
	private boolean _scanAllDevices(INaviObject evServerObject,
			String[] errReason) {

		INaviObject objTemp = null;
		boolean bSuccess = false;

		INaviValue[] objTempDevListValue = null;

		try {

			if (null == evServerObject) {
				return bSuccess;
			}

			objTempDevListValue = evServerObject.associators(
					"EV_HasRemoteAgentConfig",
					"EV_RemoteAgentConfigSA", null);

			if ((objTempDevListValue == null)
					|| (objTemp = CIMAPI
							.NaviValuesToNaviObjects(objTempDevListValue)[0]) == null) {

				// failed during first stage
				return bSuccess;
			}

			// Start w/ empty input scsi device list
			final INaviValue[] emptyArray = {};
			// The device list starts empty, and forceRescan is false.
			final Param devListPara = new Param("devList", emptyArray, "array");
			final Param forceRescanPara = new Param("forceRescan", false);
			final INaviActualParameter[] params = { devListPara,

			forceRescanPara };
			ParamArrayList paraList = new ParamArrayList();

			INaviValue deviceList = objTemp.executeMethod(
					"GetAllSCSIDevices", params, paraList);

			if (deviceList != null) {
				final INaviObject objectDevList = deviceList
						.getAsObject();

				if (objectDevList != null) {
					bSuccess = objectDevList.getPropertyByName(
							"Success").getValue().getAsBool();

					// errReason is filled only when the method reports a failure. On an exception
					// or a missing result, errReason[0] stays null and onScan shows only the
					// generic message.
					if (!bSuccess) {
						errReason[0] = objectDevList
								.getPropertyByName("why")
								.getValue().getAsString();
					}
				}
			}
		} catch (Exception e) {
			MessageFormat msgFmt = new MessageFormat("");
			JNfxLog.ERROR(msgFmt.format("{0}{1}", "Exception caught - ", e
					.getMessage()), "ConnectHostPanel::scanAllDevices()");
			return false;
		}

		return bSuccess;
	}

	/**
	 * Registers observers for the path
	 */
	private void _registerObservers() {
		// Type codes 2, 3 and 1 must match the added, removed and changed cases handled in
		// update().
		_obsClariionPathAdded = new CIMObserverProperty(
				2, null, "EV_ClariionPath",
				this);

		_obsClariionPathRemoved = new CIMObserverProperty(
				3, null, "EV_ClariionPath",
				this);

		_obsClariionPathChanged = new CIMObserverProperty(
				1, null, "EV_ClariionPath",
				this);

		if (_objectHWSA != null) {
			_objectHWSA.registerNetworkObserver(_obsClariionPathAdded);
			_objectHWSA.registerNetworkObserver(_obsClariionPathRemoved);
			_objectHWSA.registerNetworkObserver(_obsClariionPathChanged);
		}
	}

	/**
	 * Removes the clariion data path observers that were previously
	 * registered on the HWSA.
	 */
	public void deregisterObservers() {
		// remove all the observers
		if (null != _obsClariionPathAdded) {
			// Nulling each field makes repeated calls no-ops. This must run while _objectHWSA
			// still refers to the object the observers were registered on.
			_objectHWSA.deregisterNetworkObserver(_obsClariionPathAdded);
			_obsClariionPathAdded = null;
		}
		if (null != _obsClariionPathRemoved) {
			_objectHWSA.deregisterNetworkObserver(_obsClariionPathRemoved);
			_obsClariionPathRemoved = null;
		}
		if (null != _obsClariionPathChanged) {
			_objectHWSA.deregisterNetworkObserver(_obsClariionPathChanged);
			_obsClariionPathChanged = null;
		}
	}
}
