/*
 * Per-host panel that lists the host's TME entries, found through the EV_HasTMEList association,
 * in a table. Each row has a checkbox for connection to the storage group, plus initiator, target
 * ID and port type. jbInit builds the table and fills it, and records each row's starting
 * connected state in _connectedMap, keyed by row index. connectionsChanged compares the checkboxes
 * with that map; for a new host, any checked row counts. applyChanges calls ChangeVirtualArray
 * with the group's WWN for newly checked rows and MapToDefaultVirtualArray for newly unchecked
 * ones, and records each success in the map. Row index i addresses _tmeList length, table rows and
 * map keys alike.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.wrappers.JEV_HBAPort;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class StorageGroupPropAdvancedPanel extends FxPanel {

	private JNfxResourceManager _rscMgr = null;

	private INaviObject _storageGroup = null;

	private INaviObject _attachedHost = null;

	/**
	 * Row index to the connection state last known to match the array; existing-host comparisons
	 * use it as the baseline for each checkbox.
	 */
	private Map<Integer, Boolean> _connectedMap = null;

	/**
	 * The host's TME objects, fetched once in jbInit; its length bounds every loop over table
	 * rows.
	 */
	private INaviObject[] _tmeList = null;

	/**
	 * True when the host was not in the dialog's original host list; then every checked row counts
	 * as a change, and it is cleared after the first successful attach.
	 */
	private boolean _newHost = false;

	private StorageGroupPropertyEnhancedHostTab _dlgStorageGroup = null;

	private JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();

	private JNfxDialog _parent = null;

	private String _hostName = null;

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	private JNfxTable _connTable = null;

	private JNfxTableModel _connTableModel = null;

	BorderLayout borderLayout2 = new BorderLayout();

	TitledBorder titledBorder1;

	private IFxCoreLogger _logger = null;

	/**
	 * Creates a new StorageGroupPropAdvancedPanel object.
	 */
	public StorageGroupPropAdvancedPanel(INaviObject storageGroup,
			INaviObject attachedHost, JNfxDialog parent,
			StorageGroupPropertyEnhancedHostTab dlgStorageGroup,
			String hostName, boolean newHost) throws Exception {
		_parent = parent;
		_dlgStorageGroup = dlgStorageGroup;
		_hostName = hostName;
		_storageGroup = storageGroup;
		_attachedHost = attachedHost;
		_newHost = newHost;

		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(getClass().getName());

		// Validation comes after the fields and logger are set but before jbInit, so a bad
		// argument throws before any remote query is made.
		if (_storageGroup == null)
			throw new IllegalArgumentException("No storage group");

		if (_attachedHost == null)
			throw new IllegalArgumentException("No attached host");

		jbInit();
	}

	public boolean applyChanges() {

		// for each TME, get the status and change it if it's different
		boolean retval = true;
		boolean connChanged = false;

		// Failures do not end the loop: each row is attempted, and any failure makes the method
		// return false.
		for (int i = 0; i < _tmeList.length; i++) {
			boolean status = ((Boolean) _connTableModel.getValueAt(i, 0))
					.booleanValue();
			// For a new host only checked rows act; unchecked rows are left alone and are never
			// mapped to the default array.
			if (_newHost == true) {
				if (status) {
					String sgWWN = _storageGroup
							.getPropertyValueByName("WWName");
					// The single newVAWWN input carries the storage group's WWName, which names
					// the virtual array the entry moves to.
					INaviActualParameter param = new Param("newVAWWN", sgWWN);
					INaviActualParameter[] inp = new INaviActualParameter[1];
					inp[0] = param;

					// attach the HBA if it is necessary
					INaviObject tme = (INaviObject) _connTableModel
							.getItemData(i);
					INaviValue retvalue = tme.executeMethod(
							"ChangeVirtualArray", inp, null);
					String failedStr = _rscMgr
							.getString("STORAGEGROUPPROP_STR_ADV_DIALOG_CHANGING_CONN_FAILED");
					String title = _rscMgr
							.getString("STORAGEGROUPPROP_STR_ADV_DIALOG_CHANGING_CONN");
					// On success the row's state is recorded and connChanged is set; on failure
					// _processErrorValue has already shown an error box.
					if (_processErrorValue(retvalue, failedStr, title) == true) {
						_connectedMap.put(i, status);
						connChanged = true;
					} else
						retval = false;
				}
			} else {
				// If it's existing host, get the original state and
				// update it if it's different
				if (status != _connectedMap.get(i).booleanValue()) {
					// A row checked since loading is moved into this storage group's virtual
					// array; the failure message keys are the same as in the new-host branch.
					if (status) {
						String sgWWN = _storageGroup
								.getPropertyValueByName("WWName");
						INaviActualParameter param = new Param("newVAWWN",
								sgWWN);
						INaviActualParameter[] inp = new INaviActualParameter[1];
						inp[0] = param;
						INaviObject tme = (INaviObject) _connTableModel
								.getItemData(i);
						INaviValue retvalue = tme.executeMethod(
								"ChangeVirtualArray", inp, null);
						String failedStr = _rscMgr
								.getString("STORAGEGROUPPROP_STR_ADV_DIALOG_CHANGING_CONN_FAILED");
						String title = _rscMgr
								.getString("STORAGEGROUPPROP_STR_ADV_DIALOG_CHANGING_CONN");
						if (_processErrorValue(retvalue, failedStr, title) == true)
							_connectedMap.put(i, status);
						else
							retval = false;
					} else {
						// A row unchecked since loading is sent back to the default virtual array,
						// with no inputs and an empty output list.
						INaviActualParameter[] inp = new INaviActualParameter[0];
						INaviObject tme = (INaviObject) _connTableModel
								.getItemData(i);
						INaviValue retvalue = tme.executeMethod(
								"MapToDefaultVirtualArray", inp,
								new ParamArrayList());
						String failedStr = _rscMgr
								.getString("STORAGEGROUPPROP_STR_ADV_DIALOG_CHANGING_CONN_FAILED");
						String title = _rscMgr
								.getString("STORAGEGROUPPROP_STR_ADV_DIALOG_CHANGING_CONN");
						if (_processErrorValue(retvalue, failedStr, title) == true)
							_connectedMap.put(i, status);
						else
							retval = false;
					}
				}
			}
		}

		// Only the new-host branch sets connChanged. After one success, the host is added to the
		// parent tab's attached list. Every row's baseline is reset to its current checkbox, and
		// the panel becomes an existing host. Example: new host, row 0 checked and attached, row 1
		// unchecked gives map {0:true, 1:false} and _newHost false.
		if (connChanged == true) {
			_dlgStorageGroup.addAttachedHostsToList(_attachedHost);

			for (int i = 0; i < _tmeList.length; i++) {
				boolean status = ((Boolean) _connTableModel.getValueAt(i, 0))
						.booleanValue();
				_connectedMap.put(i, status);
			}
			_newHost = false;
		}

		return retval;
	}

	private void jbInit() throws Exception {
		_rscMgr = new JNfxResourceManager("StorageGroup");
		titledBorder1 = new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
				_rscMgr.getString("STORAGEGROUPPROP_STR_ADV_CONN_PATH"));
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		borderLayout1.setHgap(10);
		borderLayout1.setVgap(10);
		jPanel1.setBorder(titledBorder1);

		this.add(jPanel1, BorderLayout.CENTER);
		_connTable = new JNfxTable();
		jPanel1.add(_connTable.getComp(), BorderLayout.CENTER);

		// The TME list is read once here; _updateTableData adds one row per entry in this order.
		_tmeList = CIMAPI.NaviValuesToNaviObjects(_attachedHost
				.associators("EV_HasTMEList", "", null));

		// _initializeTable must run first because _updateTableData fills the model it creates.
		_initializeTable();
		_updateTableData();
	}

	private void _initializeTable() {
		_connTableModel = new JNfxTableModel();

		String hdr0 = "";
		String hdr1 = _rscMgr.getString("STORAGEGROUPPROP_STR_ADV_INITIATOR_NAME");
		String hdr2 = _rscMgr.getString("STORAGEGROUPPROP_STR_ADV_TARGET_ID");
		String hdr3 = _rscMgr.getString("STORAGEGROUPPROP_STR_ADV_PORT_TYPE");

		// Column 0 has an empty header and is the only editable column; it holds the Boolean
		// checkbox that getValueAt(i, 0) reads back.
		_connTableModel.setHeader(new String[] { hdr0, hdr1, hdr2, hdr3 });
		_connTable.setModel(_connTableModel);
		_connTableModel.setColumnEditable(0);
		_connTable.setTableSortable();
		_connTable.setRowSelectionAllowed(false);
		_connTable.setColWidth(0, 15);
		_connTable.setColWidth(1, 265);
		_connTable.setColWidth(2, 70);
		_connTable.setColWidth(3, 70);

		// Each click rechecks connectionsChanged and may set the parent's modified flag; nothing
		// here ever clears it.
		_connTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				connTable_mouseClicked(e);
			}
		});
	}

	private void _updateTableData() {
		// Rows are cleared and the map recreated, so the baseline is rebuilt from the array each
		// time this runs.
		_connTableModel.removeAllRows();

		_connectedMap = new HashMap<Integer, Boolean>();
		for (int i = 0; i < _tmeList.length; i++) {
			INaviObject tme = _tmeList[i];
			try {
				String initiatorWWN = tme.getPropertyValueByName("HBAPortWWN");

				// Defaults to unconnected. A new host starts with every row checked. An existing
				// host is checked only where the entry's first associated virtual array has this
				// storage group's WWN.
				_connectedMap.put(i, false);
				if (_newHost == true)
					_connectedMap.put(i, true);
				else {
					INaviObject[] vaList = CIMAPI.NaviValuesToNaviObjects(tme
							.associators("EV_HasVirtualArray", "", null));
					// Only the first associated virtual array is compared; a null or missing group
					// WWName leaves the row unconnected.
					if (vaList != null && vaList.length > 0) {
						String sgWWN = _storageGroup.getPropertyValueByName("WWName");
						if (sgWWN != null && sgWWN.equals(vaList[0]
								.getPropertyValueByName("WWName")))
							_connectedMap.put(i, true);
					}
				}

				INaviObject[] hbaPortArray = CIMAPI
						.NaviValuesToNaviObjects(tme.associators(
								"EV_HasHostInitiatorPort", "", null));
				String initiatorName = "";
				if (hbaPortArray != null && hbaPortArray.length > 0) {
					// SPPortID picks the driver name; when doesCimomSupport(tme, 13) holds, the
					// unsigned PortalGroupID is passed as well.
					int spPortId = tme.getPropertyByName("SPPortID").getValue()
							.getAsInt();
					JEV_HBAPort port = JEV_HBAPortFactory
							.Create(hbaPortArray[0]);
					if (port != null) {
						if (_versionManager.doesCimomSupport(tme, 13)) {
							initiatorName = port.GetDeviceDriverNameB(spPortId,
									tme.getPropertyByName("PortalGroupID")
											.getValue().getAsUInt());
						} else {
							initiatorName = port
									.GetDeviceDriverNameA(spPortId);
						}
					} else {
						_logger
								.error("Cannot create JEV_HBAPort from INaviObject.");
					}
				}

				INaviValue[] spPortValues = null;

				if (_versionManager.IsCimomAtLeastVersion(
						tme.getInstanceName(), "6.28.0"))
					spPortValues = tme.associators("EV_HasSPPort", "", null);
				else
					spPortValues = tme.associators("EV_HasSPPort", "", null);

				INaviObject[] spPortArray = CIMAPI
						.NaviValuesToNaviObjects(spPortValues);
				String wwname = "";
				String spName = "";
				String portID = "";
				String portName = "";
				if (spPortArray != null && spPortArray.length > 0) {
					wwname = spPortArray[0].getPropertyValueByName("PortWWN");
					int id = spPortArray[0].getPropertyByName("PortID")
							.getValue().getAsInt();
					int spId = spPortArray[0].getPropertyByName("SPID")
							.getValue().getAsInt();
					// SPID 1 uses the SPA string, 2 the SPB string, and any other value leaves the
					// SP name empty.
					if (spId == 1)
						spName = _rscMgr.getString("STORAGEGROUPPROP_STR_ADV_SPA");
					else if (spId == 2)
						spName = _rscMgr.getString("STORAGEGROUPPROP_STR_ADV_SPB");
					String fmtStr = _rscMgr
							.getString("STORAGEGROUPPROP_STR_TARGET_ID_FMT");
					MessageFormat fmt = new MessageFormat(fmtStr);
					// Integer division halves the port ID, e.g. PortID 5 gives target 2, which the
					// format string combines with the SP name.
					int targetID = id / 2;
					portID = fmt.format(new Object[] { spName,
							String.valueOf(targetID) });

					JEV_SPPort port = JEV_SPPortFactory.Create(spPortArray[0]);

					// PortType is fetched only when the port object lacks it, so the wrapper below
					// can report a type.
					if (port != null && null == port.getNaviObject().getPropertyByName(
							"PortType")) {
						port.refreshProperties(new String[] { "PortType" });
					}

					if (port != null) {
						SPPort wrapper = new SPPort(port);
						portName = wrapper.getPortTypeAsString();
					} else {
						// Without a wrapper the type text falls back to the string for type 0 and
						// an error is logged.
						portName = SPPort
								.portTypeToString(0);
						_logger.error("Port wrapper creation failed",
								"StorageGroupPropAdvancedPanel",
								"_updateTableData()");
					}
				}

				Object[] objArray = new Object[] { _connectedMap.get(i),
						initiatorWWN, portID, portName };
				// The TME is stored as the row's item data; applyChanges later gets it back to run
				// methods on it.
				_connTableModel.addRow(objArray, tme);
			} catch (Exception ex) {
				// A failing entry still gets a row with blank text, so the table keeps one row per
				// TME. Its checkbox is true only if the map already held TRUE, so a missing entry
				// becomes false.
				_logger.exception(ex);
				Boolean connected = Boolean.valueOf(Boolean.TRUE
						.equals(_connectedMap.get(i)));
				_connectedMap.put(i, connected);
				_connTableModel.addRow(new Object[] { connected, "", "", "" },
						tme);
			}
		}
	}

	/**
	 * Helper method to process the return value.
	 * 
	 * @param retValue
	 *            the INaviValue object
	 * @param failureMessage
	 *            failure message if the method was not successful
	 * @param dialogTitle
	 *            dialog title if the method was not successful
	 * 
	 * @return true if we succeeded, or false otherwise
	 */
	private static boolean _processErrorValue(INaviValue retValue,
			String failureMessage, String dialogTitle) {
		// A null result counts as failure and shows the caller's generic message.
		if (retValue == null) {
			JNfxMessageBox.showErrorMessage(failureMessage, dialogTitle);
			return false;
		}

		try {
			INaviObject obj = retValue.getAsObject();
			// The returned object's Success flag decides the result; when false, the error box is
			// built from that object; any exception while reading it falls back to the generic
			// message.
			if (obj.getPropertyByName("Success").getValue().getAsBool())
				return true;
			else {
				JNfxMessageBox.showErrorMessage(obj, dialogTitle);
				return false;
			}
		} catch (Exception ex) {
			JNfxMessageBox.showErrorMessage(failureMessage, dialogTitle);
			return false;
		}
	}

	public String getHostName() {
		return _hostName;
	}

	/**
	 * Example: existing host with baseline {0:true} and row 0 now unchecked returns true; a new
	 * host returns true as soon as any row is checked.
	 */
	public boolean connectionsChanged() {
		for (int i = 0; i < _tmeList.length; i++) {
			boolean status = ((Boolean) _connTableModel.getValueAt(i, 0))
					.booleanValue();
			if (_newHost == true) {
				if (status)
					return true;
			} else {
				// If it's existing host, compare with the original state
				if (status != _connectedMap.get(i).booleanValue())
					return true;
			}
		}
		return false;
	}

	/**
	 * Called by the table's mouse listener after any click, not only clicks on the checkbox
	 * column.
	 */
	void connTable_mouseClicked(MouseEvent e) {
		if (connectionsChanged() == true) {
			if (_parent != null)
				_parent.setModifiedFlag(true);
		}
	}
}
