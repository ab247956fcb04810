package com.emc.navisphere.sections.replicas.mirrors.connection;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.BaseViewUtility;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.PeriodicViewUtility;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.SyncViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;

import java.util.ArrayList;

/**
 * Model holding the data for the Mirror Connections panel.
 */

public class MirrorConnectionsModel {

	// Class Data

	// Mirror Util
	private SyncViewUtility 			_syncUtility=null;
	private PeriodicViewUtility 		_periodicUtility=null;
	private BaseViewUtility				_utility=null; 

	// The available mirror types
	private int							_mirrorTypesAvailable=0;

	// Selected subsystem
	JEV_ExpandableSubsystem				_selectedSubsystem=null;

	// Mirror Feature
	JNavi_MirrorFeature					_rmfeature=null;

	// Version Manager
	private JNfxVersionManager			_versionManager=JNfxVersionManager.getInstance();

	// Locales
	private JNfxResourceManager			_rscMgr=null;

	// Subsystem array containing connected and available subsystems
	ArrayList<SubsystemItemInfo>		_connectedsystems=new ArrayList<SubsystemItemInfo>();

	// Connection Constants
	private final int	iISCSI				= 2;
	private final int	iFIBRE				= 1;

	// Flags
	private boolean		_versionAtLeast0609	= false;

	// Logger
	IFxCoreLogger		_logger;

	/**
	 * Construct the model.
	 */
	public MirrorConnectionsModel() {
		_logger = FxCoreLogManager.getCoreLogger(getClass().getName());
	}

	/**
	 * Initialize the model with Navi Obj.
	 */
	public void init(INaviObject selectedObject) {
		_logger.entering();

		// Init resource manager
		_rscMgr = new JNfxResourceManager("ManageMirrorViewConnections");

		// Create our subsystem and get the types of mirrors available
		_selectedSubsystem = JEV_ExpandableSubsystemFactory.Create(selectedObject);
		_periodicUtility = new PeriodicViewUtility();
		_syncUtility = new SyncViewUtility();

		// Determine the type of mirrors available in the array
		if (_selectedSubsystem != null) {
			// Check for both sync/periodic
			if (_periodicUtility.GetRMFeature(_selectedSubsystem) == null) {
				_periodicUtility = null;
			}
			if (_syncUtility.GetRMFeature(_selectedSubsystem) == null) {
				_syncUtility = null;
			}

			// Get available mirror types
			if (_syncUtility != null) {
				_utility = _syncUtility;
				// _mirrorTypesAvailable is a bit mask: 1 for sync, 2 for periodic, so 3 means
				// both. _allowsMirroring relies on a set bit implying the matching utility is
				// non-null.
				_mirrorTypesAvailable += 1;
			}
			if (_periodicUtility != null) {
				// Periodic is assigned last, so when both types exist _utility is the periodic
				// utility.
				_utility = _periodicUtility;
				_mirrorTypesAvailable += 2;
			}

			// Get at least one mirror feature
			_rmfeature = _utility != null ? _utility.GetAnyRMFeature(_selectedSubsystem) : null;

			// A non-null _rmfeature implies _selectedSubsystem and _utility are non-null, which
			// _populateConnectedList relies on.
			if (_rmfeature != null) {
				// Get the version info
				if (_versionManager.IsCimomAtLeastVersion(_rmfeature.getNaviObject(), "6.9.0")) {
					_versionAtLeast0609 = true;
				}
			} else {
				FxCoreLogManager.getCoreLogger(this).error("MirrorConnectionsModel - init: Can't get mirror feature.");
			}
		}

		// Get the connected systems from the selected system.
		_getAllSubsystems();
		try {
			// Failures are logged, not thrown, so init completes with whatever rows were added
			// before the error.
			_populateConnectedList();
		} catch (Exception e) {
			_logger.exception(e);
		}
	}

	/**
	 * Get the selected subsystem.
	 */
	public JEV_ExpandableSubsystem getSelectedSystem() {
		return _selectedSubsystem;
	}

	/**
	 * Get subsystem array of connected systems.
	 */
	public ArrayList<SubsystemItemInfo> getConnectedSystems() {
		return _connectedsystems;
	}

	/**
	 * Get all the JEV_Subsystems from Navisphere.
	 */
	private JEV_Subsystem[] _getAllSubsystems() {
		_logger.entering();
		INaviObject[] allSystems = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");
		JEV_Subsystem[] aResults = new JEV_Subsystem[allSystems.length];
		for (int i = 0; i < allSystems.length; i++) {
			aResults[i] = JEV_SubsystemFactory.Create(allSystems[i], new String[] { "WWN", });
		}
		return aResults;
	}

	/**
	 * Populate the connection list with all available subsystems that we can mirror to.
	 */
	private void _populateConnectedList() throws Exception {
		_logger.entering();

		if (_rmfeature != null) {
			String[] allwwns = null;
			allwwns = _rmfeature.GetListOfAllMirrorableArrayWWNs();

			// Get all the JEV_Subsystem instances so they can be matched up with the wwn list
			JEV_Subsystem[] allsubsystems = _getAllSubsystems();
			if (null != allwwns) {
				for (int s = 0; s < allwwns.length; s++) {
					String mywwn = allwwns[s];
					JEV_Subsystem thissubsystem = _utility.ConvertArrayWWNtoSubsystem(mywwn, allsubsystems);
					// A WWN with no matching subsystem is still listed; it skips the mirroring
					// check and is shown by its WWN.
					if (thissubsystem == null || _allowsMirroring(thissubsystem) == true) {
						// Check if fibre is suported
						if (_selectedSubsystem.hasFibreFrontEnd()) {
							if (BaseViewUtility.isAnyConnection(_selectedSubsystem, thissubsystem, mywwn, iFIBRE)) {
								_addWWNtoList(thissubsystem, mywwn, iFIBRE);
							}
						}

						// Check if iSCSI is supported
						if (_selectedSubsystem.hasIscsiFrontEnd()) {
							// Check if the connection exists and the destination
							// supports iSCSI
							if (thissubsystem != null) {
								// A known destination gets an iSCSI row only if it has an iSCSI
								// front end and initiator support for this pair.
								if (thissubsystem.hasIscsiFrontEnd() && BaseViewUtility.hasISCSIInitiatorSupport(_selectedSubsystem, thissubsystem)) {
									if (BaseViewUtility.isAnyConnection(_selectedSubsystem, thissubsystem, mywwn, iISCSI)) {
										_addWWNtoList(thissubsystem, mywwn, iISCSI);
									}
								}
							} else {
								// If not inside the domain, search again with the
								// array wwn
								if (BaseViewUtility.isAnyConnection(_selectedSubsystem, thissubsystem, mywwn, iISCSI)) {
									_addWWNtoList(thissubsystem, mywwn, iISCSI);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns false for null. Sync is tried first; periodic is queried only if sync found no
	 * feature.
	 */
	private boolean _allowsMirroring(JEV_Subsystem thissubsystem) throws Exception {
		boolean doesmirroring = false;
		if (null != thissubsystem) {
			// Try and detect the mirror type once. If the mirror feature is
			// not null, then we have something else we can mirror to.
			JNavi_MirrorFeature rmfeature = null;

			// Bit 1: sync mirroring available
			if ((_mirrorTypesAvailable & 1) != 0) {
				rmfeature = _syncUtility.GetRMFeature(thissubsystem);
			}

			// Only see if we can detect the second type if we haven't found anything yet.
			// Bit 2: periodic mirroring available
			if (rmfeature == null && (_mirrorTypesAvailable & 2) != 0) {
				rmfeature = _periodicUtility.GetRMFeature(thissubsystem);
			}

			if (rmfeature != null) {
				doesmirroring = true;
			}
		}
		return doesmirroring;
	}

	/**
	 * Add the all the connection information to the connection list.
	 */
	private void _addWWNtoList(JEV_Subsystem thissubsystem, String mywwn, int connectionType) throws Exception {
		String subsystemname = mywwn;
		// 5 selects the UNKNOWN_NONE text, though both branches below replace it.
		int status = 5;
		// UNKNOWN_NONE
		if (thissubsystem != null) {
			subsystemname = thissubsystem.Name();
			status = BaseViewUtility.getFullConnectionStatus(_selectedSubsystem, thissubsystem, mywwn, connectionType);
		} else {
			status = BaseViewUtility.getFullConnectionStatus(_selectedSubsystem, null, mywwn, connectionType);
		}

		// Get the SP Connection Status string
		String statusstring = _getStatusText(status);

		// Get the logged in info
		long loggedinstatus = 0;
		String loggedinstatusString = null;

		// Get the Logged in status of this box to the array.
		// And get the text to go with it.
		String connectionTypeString=null;
		if (_versionAtLeast0609) {
			loggedinstatus = _getLoggedInStatus(mywwn, connectionType);
			loggedinstatusString = _getLoggedInText(loggedinstatus, connectionType);

			// Get the name of the Connection Type
			connectionTypeString = _getConnectionTypeText(connectionType);
		}

		// Add this information
		String[] onerow = null;
		if (_versionAtLeast0609) {
			// The row is four columns (name, type, status, logged in) on 6.9.0 or later, else two
			// (name, status).
			onerow = new String[] { subsystemname, connectionTypeString, statusstring, loggedinstatusString, };
		} else {
			onerow = new String[] { subsystemname, statusstring, };
		}

		// One WWN can yield two items, one for fibre and one for iSCSI.
		SubsystemItemInfo item = new SubsystemItemInfo(thissubsystem, mywwn, connectionType);
		item.setData(onerow);

		_connectedsystems.add(item);
	}

	private String _getConnectionTypeText(int connectiontype) {
		String textkey = null;
		String connectiontypestring = null;

		switch (connectiontype) {
		// iFIBRE and iISCSI must stay constant variables to be valid case labels.
		case iFIBRE:
			textkey = "MANAGE_STR_FIBRE";
			break;

		case iISCSI:
			textkey = "MANAGE_STR_ISCSI";
			break;

		// Any other type is shown as fibre.
		default:
			textkey = "MANAGE_STR_FIBRE";
		}
		connectiontypestring = _rscMgr.getString(textkey);
		return connectiontypestring;
	}

	private String _getStatusText(int status) {
		String statusresourcestring = "MANAGE_RM_FC_INVALID_TXT";
		String connectionstatus = "MANAGE_RM_FC_INVALID_TXT";
		// A status outside 0 to 6 keeps the INVALID text key.
		switch (status) {
		case 0:
			connectionstatus = "MANAGE_RM_FC_BOTH";
			break;
		case 1:
			connectionstatus = "MANAGE_RM_FC_SPAONLY";
			break;
		case 2:
			connectionstatus = "MANAGE_RM_FC_SPBONLY";
			break;
		case 3:
			connectionstatus = "MANAGE_RM_FC_NONE";
			break;
		case 4:
			connectionstatus = "MANAGE_RM_FC_PARTIAL";
			break;
		case 5:
			connectionstatus = "MANAGE_RM_FC_UNKNOWN_NONE";
			break;
		case 6:
			connectionstatus = "MANAGE_RM_FC_UNKNOWN_PARTIAL";
			break;
		}

		statusresourcestring = _rscMgr.getString(connectionstatus);
		return statusresourcestring;
	}

	/**
	 * Get the Logged in status from the array and return it.
	 */
	private long _getLoggedInStatus(String mywwn, int connectionType) {
		// -1 remains on failure and falls to the default unknown text in _getLoggedInText.
		long loggedinstatus = -1;

		try {
			loggedinstatus = _rmfeature.GetMirroringCMILoggedInState(mywwn, connectionType);
		} catch (Exception ex) {
			_logger.exception(ex);
		}
		return loggedinstatus;
	}

	/**
	 * Get the text string for the logged into status.
	 */
	private String _getLoggedInText(long loggedinstatus, int connectionType) {
		String loggedintextkey = null;
		String loggedinstatusString = null;

		switch ((int) loggedinstatus) {
		case 0:
			loggedintextkey = "MANAGE_RM_LI_NEITHER_LOGGED_IN";
			break;

		case 1:
			loggedintextkey = "MANAGE_RM_LI_A_LOGGED_IN";
			break;

		case 2:
			loggedintextkey = "MANAGE_RM_LI_B_LOGGED_IN";
			break;

		case 3:
			loggedintextkey = "MANAGE_RM_LI_AB_LOGGED_IN";
			break;

		// State 4 reads as neither logged in for iSCSI, but unknown for fibre.
		case 4:
			if (connectionType == iISCSI) {
				loggedintextkey = "MANAGE_RM_LI_NEITHER_LOGGED_IN";
			} else {
				loggedintextkey = "MANAGE_RM_LI_UNKNOWN_LOGGED_IN";
			}
			break;

		case 5:
			loggedintextkey = "MANAGE_RM_LI_NEITHER_LOGGED_IN";
			break;

		default:
			loggedintextkey = "MANAGE_RM_LI_UNKNOWN_LOGGED_IN";
		}
		loggedinstatusString = _rscMgr.getString(loggedintextkey);
		return loggedinstatusString;

	}

	/**
	 * Un-Initialize the model.
	 */
	public void unInitialize() {
		_syncUtility = null;
		_periodicUtility = null;
		_utility = null;
		_mirrorTypesAvailable = 0;
		_selectedSubsystem = null;
		_rmfeature = null;
		_rscMgr = null;

		_connectedsystems.clear();
		// After this, getConnectedSystems returns null and a further init fails when it adds a
		// row.
		_connectedsystems = null;
	}

	/**
	 * Inner, non-static class, so each item holds a reference to its model.
	 */
	public class SubsystemItemInfo {

		private JEV_Subsystem	_subsystem;
		private String			_wwn;
		private int				_connectionType;
		/**
		 * Row layout depends on the CIMOM version; see _addWWNtoList.
		 */
		String[]				_dataArray	= null;

		public SubsystemItemInfo(JEV_Subsystem subsystem, String wwn, int connectionType) {
			_subsystem = subsystem;
			_wwn = wwn;
			_connectionType = connectionType;
		}

		public void setData(String[] data) {
			_dataArray = data;
		}

		public String[] getData() {
			return _dataArray;
		}

		public JEV_Subsystem getSubsystem() {
			return _subsystem;
		}

		public String getWWN() {
			return _wwn;
		}

		public int getConnectionType() {
			return _connectionType;
		}
	}

}
