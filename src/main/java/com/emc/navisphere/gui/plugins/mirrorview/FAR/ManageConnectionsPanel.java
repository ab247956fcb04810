/*
 * Shows, for one local storage system, two tables of remote systems: those that already have a
 * mirroring connection to it and those that could get one, and lets the user connect or disconnect
 * the selected row. The constructor builds the layout and stores the view utilities, and
 * setObjects must run before initiateAndPopulate because it sets the local subsystem, its mirror
 * feature, the version flag and the name observer that later steps read. Table rows are filled on
 * background workers while a modal progress panel waits, and the unconnected-list worker's done
 * callback closes that panel. OnConnect and OnDisconnect enable or disable the link on both ends,
 * report the per-side results and then call poll, which refreshes both systems and rebuilds the
 * tables. Each row carries a SubsystemItemInfo, so a selection leads back to its subsystem, WWN
 * and connection type.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.ExtendedErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.MultiErrorWrapper;
import com.emc.navisphere.gui.plugins.mirrorview.CommonUtility;
import com.emc.navisphere.gui.plugins.mirrorview.ProgressMonitorPanelIndeterminate;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * <HTML>This class provides functionality for managing the mirrorview connections</HTML>
 */
public class ManageConnectionsPanel extends JNfxPanel implements INaviObserver {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;

	/**
	 * The local system. Every row in both tables describes a link between this subsystem and the
	 * row's system, and its WWN is sent to the remote side when a link is enabled or disabled.
	 */
	private JEV_Subsystem _passedSubsystem = null;
	private JNfxResourceManager _rscMgr = null;
	/**
	 * The owning dialog. This panel only asks it to enable or disable its Connect and Disconnect
	 * buttons and to move focus; it holds no table state.
	 */
	private ManageConnectionsDialog _parent = null;
	boolean _engineeringMode = false;

	/**
	 * Mirror feature of the local system, first taken from the base utility in setObjects. poll
	 * replaces it with GetAnyRMFeature, so later connects, disconnects and list rebuilds use the
	 * refreshed object.
	 */
	JNavi_MirrorFeature _rmfeature = null;
	/**
	 * One feature per non-null sync or periodic utility, in that order, built in setObjects.
	 * _hasMirrorWith searches all of them for existing mirrors.
	 */
	private JNavi_MirrorFeature[] _mirrorFeatures = null;

	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	/**
	 * True when the CIMOM is at least 6.9.0. It selects the four-column layout (name, type,
	 * status, logged in) over the two-column one (name, status), both for headers and for the row
	 * values and column indexes used later.
	 */
	private boolean _versionAtLeast0609 = false;
	/**
	 * Last remote system touched by a connect or disconnect. poll refreshes it before the local
	 * system when it is set.
	 */
	private JEV_Subsystem _remoteSelectedSubsystem = null;

	private BaseViewUtility _utility = null;

	private SyncViewUtility _syncUtility = null;
	private PeriodicViewUtility _periodicUtility = null;
	/**
	 * Bit mask read by _allowsMirroring. For example, a value of 3 lets either feature type
	 * qualify a system, and a value of 2 consults only the periodic utility.
	 */
	private int _mirrorTypesAvailable = 0;

	/**
	 * Kept so that onClose deregisters the very object that was registered.
	 */
	private CIMObserverProperty _subsystemChangeProperty = null;

	private int _iOriginalConnectionState = -1;
	/**
	 * Managed systems known to the caller. WWNs from the mirror feature are matched against this
	 * list, and a WWN with no match is treated as an unmanaged system.
	 */
	private JEV_Subsystem[] _subsystemList = null;

	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	/**
	 * Systems with no connection yet, in the right-hand column of the grid.
	 */
	JNfxTable _disabledTable = new JNfxTable();
	JPanel jPanel7 = new JPanel();
	/**
	 * Systems that already have a connection, in the left-hand column of the grid.
	 */
	JNfxTable _enabledTable = new JNfxTable();
	JPanel jPanel6 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	JLabel _storageSystemField = new JLabel();
	JLabel jLabel1 = new JLabel();

	/**
	 * Connection type codes. They are passed to the utility and feature calls, stored in each
	 * row's SubsystemItemInfo, and mapped to display text by _getConnectionTypeText.
	 */
	private final int iISCSI = 2;
	private final int iFIBRE = 1;

	/**
	 * When true, both population paths use a fixed WWN list instead of asking the mirror feature.
	 */
	private static boolean UNIT_TEST = false;

	/**
	 * These outcome fields are written and read by the chained iSCSI connect callbacks in
	 * OnConnect. They are fields because each stage's done method reads values set by an earlier
	 * stage.
	 */
	private boolean _bLocalSuccess = false;
	private boolean _bRemoteSuccess = false;
	private JNavi_Error _localError = null;
	private JNavi_Error _remoteError = null;
	private String _localZoneCreationErrMsg = null;
	private boolean _isLocalZoneCreationSuccess = false;
	private String _remoteZoneCreationErrMsg = null;
	private boolean _isRemoteZoneCreationSuccess = false;


	/**
	 * Modal wait shown while the tables are filled. It is created before the worker starts, and
	 * _removeProgPanel closes and clears it from the unconnected-list worker's done callback.
	 */
	ProgressMonitorPanelIndeterminate progPanel = null;
	
	/**
	 * Modal wait for the iSCSI connect chain. _forcePoll and the chained workers update its
	 * description text while it is shown.
	 */
	ProgressMonitorPanelIndeterminate connectProgPanel = null;
	
	private SubsystemFeatureCacheManager _subSystemMgr = null; 

	/**
	 * jbInit runs first inside the try. If it throws, the dialog and utility assignments after it
	 * are skipped, and the exception is only logged and printed.
	 */
	public ManageConnectionsPanel(ManageConnectionsDialog dlg, SyncViewUtility syncUtility, PeriodicViewUtility periodicUtility, BaseViewUtility baseUtility, int mirrorTypesAvailable) {
		super();
		try {
			jbInit();
			_parent = dlg;
			_syncUtility = syncUtility;
			_periodicUtility = periodicUtility;
			_utility = baseUtility;
			_mirrorTypesAvailable = mirrorTypesAvailable;
		} catch (Exception e) {
			JNfxLog.ERROR("ManageConnectionsPanel() threw exception", "Manage MirrorView Connections dialog");
			e.printStackTrace();
		}
	}

	/**
	 * The primary-system label sits in the north area, and a two-column grid fills the centre. The
	 * mouse listeners route both press and click events to handlers that update the buttons and
	 * keep a selection in only one table at a time.
	 */
	void jbInit() throws Exception {
		_rscMgr = new JNfxResourceManager("ManageMirrorViewConnections");
		_subSystemMgr = SubsystemFeatureCacheManager.getInstance();

		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)), _rscMgr.getString("MANAGE_STR_ENABLED_SYS"));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)), _rscMgr.getString("MANAGE_STR_UNKNOWN_SYS"));

		this.setLayout(borderLayout1);
		this.setPreferredSize(new Dimension(740, 270));
		jPanel1.setLayout(borderLayout2);
		jPanel3.setLayout(gridLayout2);
		jPanel7.setBorder(titledBorder2);
		jPanel7.setLayout(borderLayout5);
		jPanel6.setBorder(titledBorder1);
		jPanel6.setLayout(borderLayout4);
		// The grid places panels in the order they are added, so the connected table (jPanel6)
		// takes the left column and the unconnected one (jPanel7) the right.
		gridLayout2.setColumns(2);
		gridLayout2.setVgap(5);
		_storageSystemField.setText("");
		jLabel1.setText(_rscMgr.getString("MANAGE_STR_PRIMARY_SYS"));
		this.add( jPanel1, BorderLayout.NORTH);
		jPanel1.add(_storageSystemField, BorderLayout.CENTER);
		jPanel1.add(jLabel1, BorderLayout.WEST);
		this.add( jPanel3,  BorderLayout.CENTER);
		jPanel3.add(jPanel6, null);
		jPanel6.add(_enabledTable.getComp(), BorderLayout.CENTER);
		jPanel3.add(jPanel7, null);
		jPanel7.add(_disabledTable.getComp(), BorderLayout.CENTER);

		_disabledTable.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				_disabledTable_mouseClicked(e);
			}
			public void mousePressed(MouseEvent e) {
				_disabledTable_mousePressed(e);
			}
		});
		_enabledTable.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				_enabledTable_mouseClicked(e);
			}
			public void mousePressed(MouseEvent e) {
				_enabledTable_mousePressed(e);
			}
		});
	}

	/**
	 * Must be called before initiateAndPopulate. It sets the local subsystem and its mirror
	 * feature, the version flag that decides the column layout, and the per-utility feature array.
	 * It then registers the name observer, so a failure partway through leaves the observer
	 * unregistered.
	 */
	public void setObjects(JEV_Subsystem passedSubsystem, JEV_Subsystem[] subsystemList) throws Exception {

		this._passedSubsystem = passedSubsystem;
		_rmfeature = _utility.GetRMFeature(_passedSubsystem);

		// The version is checked on the feature's object, so _rmfeature must be non-null here.
		if (_versionManager.IsCimomAtLeastVersion(this._rmfeature.getNaviObject(), "6.9.0")) {
			this._versionAtLeast0609 = true;
		}

		this._subsystemList = subsystemList;

		// The array is sized by counting first and then filled in the same order. For example,
		// with both utilities present the length is 2, with the sync feature at index 0 and the
		// periodic one at index 1; with only periodic, the length is 1.
		int nCount = 0;
		if (null != _syncUtility) {
			nCount++;
		}
		if (null != _periodicUtility) {
			nCount++;
		}
		_mirrorFeatures = new JNavi_MirrorFeature[nCount];
		
		nCount = 0;
		
		if (null != _syncUtility) {
			_mirrorFeatures[nCount++] = _syncUtility.GetRMFeature(_passedSubsystem);
		}
		if (null != _periodicUtility) {
			_mirrorFeatures[nCount++] = _periodicUtility.GetRMFeature(_passedSubsystem);
		}
		
		// This registration makes update run when the watched Name property changes; onClose
		// undoes it.
		this._registerSubsystemObserver();
	}

	public void initiateAndPopulate() throws NaviAPIException, Exception {
		_initializeControls();
	}


	/**
	 * Always returns true after removing the observer. Calling it twice is harmless because
	 * deregistration clears the stored property.
	 */
	public boolean onClose() {
		this._deregisterSubsystemObserver();

		return true;
	}

	/**
	 * Observer callback. A change on the local system refreshes only the name label. Any other
	 * object is wrapped as a subsystem and passed to both tables, where only rows holding that
	 * subsystem trigger a refresh. API errors show their code; other failures show the list-update
	 * message.
	 */
	public void update(INaviObject naviObj, INaviObject naviObj2, CIMObserverProperty prop) {
		try {
			if (naviObj.equals(_passedSubsystem)) {
				_initPrimaryStorageSystemName();
			} else {
				JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(naviObj);
				_updateConnectedList(subsystem);
				_updateUnconnectedList(subsystem);
			}
		} catch (NaviAPIException nae) {
			_handleException(nae);

		} catch (Exception e) {
			_handleException(e, _rscMgr.getString("MANAGE_RM_ERROR_UPDATE_LIST"), _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
		}
	}

	/**
	 * Always false. Connect and disconnect act on the arrays at once, so this panel keeps no
	 * pending changes to apply.
	 */
	public boolean applyChanges() {
		return false;
	}

	/**
	 * The order matters. The headers must exist before rows are added, and progPanel must exist
	 * before the worker starts so that the nested unconnected-list worker can close it. Button
	 * states are set only after the modal wait returns.
	 */
	private void _initializeControls() throws NaviAPIException, Exception {
		_initPrimaryStorageSystemName();

		_initConnectedList();
		_initUnconnectedList();
		
		_initProgPanel();
		
		
		FxCoreSwingWorker populateListWorker = new FxCoreSwingWorker(){
			@Override
			public Object doInBackground() {
				try {
					_populateConnectedList();
					_populateUnconnectedList();
				} catch ( Exception ex ) {
					JNfxLog.ERROR("Exception occurred in populating lists"+ex.getMessage(), "ManageConnectionsPanel._initializeControls()");
					// If listing fails, the unconnected-list worker may never start, so its done
					// callback would not close the panel; closing it here ends the modal wait.
					_removeProgPanel();
					setWaitCursor(false);
					JNfxMessageBox.showInternalErrorMessage("Error while populating lists.");
				}
			  	return null;
			}

			@Override
			public void done() {
			}//end done()
		};
		populateListWorker.execute();
		
		// blocks until the progress panel is closed by the population worker
		try {
			// The worker may already have finished and cleared progPanel before this point. In
			// that case the modal is skipped instead of being shown with nothing left to close it.
			if(null != progPanel) {
				progPanel.showModalWindow(null);
			}
		} catch ( Exception ex ) {
			JNfxLog.ERROR("Exception occurred in showing progress bar "+ex.getMessage(), "ManageConnectionsPanel._initializeControls()");
		}
		
		_setButtonStates();
		_parent.requestButtonFocus(1);	
	}

	private void _initProgPanel() {
		progPanel= new ProgressMonitorPanelIndeterminate(_rscMgr.getString("MANAGE_PROGRESS_DESCRIPTION"), _rscMgr.getString("MANAGE_PROGRESS_TITLE"));
	}// end _initProgPanel()
	
	/**
	 * Clearing the field after done makes a second call a no-op and lets the null checks before
	 * showModalWindow skip the wait.
	 */
	private void _removeProgPanel() {
		if (progPanel!=null) {
			progPanel.done();
			progPanel = null;
		}
	}// end _removeProgPanel()
	
	private void _initConnectProgPanel() {
		connectProgPanel = new ProgressMonitorPanelIndeterminate(_rscMgr.getString("MANAGE_CONNECT_PROGRESS_DESCRIPTION"), _rscMgr.getString("MANAGE_CONNECT_PROGRESS_TITLE"));
	}// end _initConnectProgPanel()
	
	private void _removeConnectProgPanel() {
		if (connectProgPanel !=null) {
			connectProgPanel.done();
			connectProgPanel = null;
		}
	}// end _removeConnectProgPanel()
	
	private void _initPrimaryStorageSystemName() throws Exception {
		_storageSystemField.setText(_passedSubsystem.Name());
	}

	private void _initConnectedList() {
		_initList(_enabledTable);
	}

	/**
	 * Runs on a worker thread. Each mirrorable WWN is matched to a managed system (null when
	 * unmanaged) and can produce up to two connected rows, one for fibre and one for iSCSI,
	 * depending on the front ends and whether any connection of that type exists. For example, a
	 * managed WWN with both types connected on a system with both front ends yields two rows.
	 */
	private void _populateConnectedList() throws NaviAPIException, Exception {
		if (null != _rmfeature) {
			String[] ListOfArrayWWNs = null; 
			if(UNIT_TEST) {
				String [] ListOfArrayWWNs2 = {"50:06:01:60:C1:E0:01:70", "50:06:01:60:C1:E0:09:82"};
				ListOfArrayWWNs = ListOfArrayWWNs2;
			}
			else {
				ListOfArrayWWNs = _rmfeature.GetListOfAllMirrorableArrayWWNs();
			}
			
			
			if(null != ListOfArrayWWNs) {
				// for each WWN in the list, find the matching subsystem
				for(int nWWN = 0; nWWN < ListOfArrayWWNs.length; nWWN++) {
					String strWWN = ListOfArrayWWNs[nWWN];

					JEV_Subsystem matchingSubsystem = _utility.ConvertArrayWWNtoSubsystem(strWWN, _subsystemList);

					// Unmanaged WWNs skip this filter because _allowsMirroring returns false for
					// null, which would drop every unmanaged connection.
					if(null != matchingSubsystem) {
						if(!_allowsMirroring(matchingSubsystem)) {
							continue;
						}
					}

					// For fibre, only the local front end is checked, so an unmanaged WWN (null
					// subsystem) can still be listed if a connection exists.
					if(_passedSubsystem.hasFibreFrontEnd()) {
						if(_utility.isAnyConnection(_passedSubsystem, matchingSubsystem, strWWN, iFIBRE)) {
							_addWWNtoList(matchingSubsystem, strWWN, _enabledTable, iFIBRE);
						}
					}

					// A managed remote also needs an iSCSI front end and initiator support. An
					// unmanaged one is listed on the connection check alone.
					if(_passedSubsystem.hasIscsiFrontEnd()) {
						if(matchingSubsystem != null) {
							if (matchingSubsystem.hasIscsiFrontEnd() && _utility.hasISCSIInitiatorSupport(_passedSubsystem, matchingSubsystem) && _utility.isAnyConnection(_passedSubsystem, matchingSubsystem, strWWN, iISCSI)) {
								_addWWNtoList(matchingSubsystem, strWWN, _enabledTable, iISCSI);
							}
						}
						else {
							if(_utility.isAnyConnection(_passedSubsystem, matchingSubsystem, strWWN, iISCSI)) {
								_addWWNtoList(matchingSubsystem, strWWN, _enabledTable, iISCSI);
							}
						}
					}
				}
			}
		}//end if

	}

	private void _clearConnectedList() {
		_clearList(_enabledTable);
	}

	private void _updateConnectedList(JEV_Subsystem subsystem) {
		_updateList(_enabledTable, subsystem);
	}

	private void _initUnconnectedList() {
		_initList(_disabledTable);
	}

	/**
	 * Starts a second worker and returns at once. That worker's done callback is what closes
	 * progPanel and resets the cursor for both _initializeControls and _rebuildConnectionLists, so
	 * the modal wait lasts until this list is filled.
	 */
	private void _populateUnconnectedList() throws Exception {
		setWaitCursor(true);
		FxCoreSwingWorker populateListWorker = new FxCoreSwingWorker(){
			
			TreeMap wwnMap = null; 
			
			@Override
			public Object doInBackground() {
				try {
					// If the lookup fails, the map stays null, no rows are added, and done still
					// closes the panel.
					wwnMap = _getMirrorableWWNs();
				} catch ( Exception e ) {
					JNfxLog.ERROR(e.toString(), "ManageConnectionsPanel._populateUnconnectedList()");
				}
				
				if(null != wwnMap) {
					// iterate through the remaining subsystems
					for (Iterator iter = wwnMap.keySet().iterator(); iter.hasNext();) {
						String strWWN = (String)iter.next();
						JEV_Subsystem subsystem = (JEV_Subsystem)wwnMap.get(strWWN);
						
						try {
							// A fibre row needs fibre on both sides and no existing fibre
							// connection. The same system can also receive an iSCSI row below.
							if(_passedSubsystem.hasFibreFrontEnd() && subsystem.hasFibreFrontEnd()) {	
								if(!_utility.isAnyConnection(_passedSubsystem, subsystem, strWWN, iFIBRE)) {
									_addWWNtoList(subsystem, strWWN, _disabledTable, iFIBRE);
								}
							}

							if(_passedSubsystem.hasIscsiFrontEnd() && subsystem.hasIscsiFrontEnd() && _utility.hasISCSIInitiatorSupport(_passedSubsystem, subsystem)) {
								if(!_utility.isAnyConnection(_passedSubsystem, subsystem, strWWN, iISCSI)) {
									
									// keep only subsystems that can mirror over iSCSI
									JEV_Subsystem[] inputSubsystemList1 	= new JEV_Subsystem[1];
									inputSubsystemList1[0] 	= subsystem;
									// The filter takes an array, so the single subsystem is
									// wrapped. The row is added only when exactly that one entry
									// comes back.
									JEV_Subsystem[] remoteIscsiMirrorableSubsystemArr	= _utility.getIscsiMirrorSubsystems(inputSubsystemList1);

									if(remoteIscsiMirrorableSubsystemArr != null && remoteIscsiMirrorableSubsystemArr.length == 1)
										_addWWNtoList(subsystem, strWWN, _disabledTable, iISCSI);
								}
							}
						} catch ( Exception e ) {
							JNfxLog.ERROR(e.toString(), "ManageConnectionsPanel._populateUnconnectedList()");
						}
					}
				}
			  	return null;
			}

			@Override
			public void done() {
				_removeProgPanel();
				setWaitCursor(false);
			}//end done()
		};
		populateListWorker.execute();
		
	}

	/**
	 * Builds a WWN-to-subsystem map of candidates for the unconnected table. It holds managed
	 * systems from the feature's mirrorable WWN list and, when the local system has iSCSI, every
	 * other top-level system that allows mirroring and has an iSCSI front end. Keys are
	 * case-sensitive strings, and a WWN found in both sources keeps the top-level object because
	 * it is put last.
	 */
	private TreeMap _getMirrorableWWNs() throws NaviAPIException, Exception {
		TreeMap wwnMap = new TreeMap();  // contains a list of the wwns from arrays that may be able to mirror

		String[] ListOfArrayWWNs = null;
		if(UNIT_TEST) {
			String [] ListOfArrayWWNs2 = {"50:06:01:60:C1:E0:01:70", "50:06:01:60:C1:E0:09:82"};
			ListOfArrayWWNs = ListOfArrayWWNs2;
		}
		else {
			ListOfArrayWWNs = _rmfeature.GetListOfAllMirrorableArrayWWNs();
		}
		
		if (null != ListOfArrayWWNs) {
			for(int nWWN = 0; nWWN < ListOfArrayWWNs.length; nWWN++) {
				String strWWN = ListOfArrayWWNs[nWWN];

				JEV_Subsystem matchingSubsystem = _utility.ConvertArrayWWNtoSubsystem(strWWN, _subsystemList);
				// Unmanaged WWNs never enter this map, so the unconnected table lists only managed
				// systems.
				if(matchingSubsystem == null) {
					//	WWN does not match any of the known subsystems
					continue;
				} 

				wwnMap.put(strWWN, matchingSubsystem);
			}
		}
		
		if (_passedSubsystem.hasIscsiFrontEnd()) {
			INaviObject[] topLevelObjects = null;

			// The top-level manager supplies every known subsystem, not only those in
			// _subsystemList, so iSCSI peers missing from the feature's WWN list can still appear.
			topLevelObjects = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");
		
			if(topLevelObjects != null && topLevelObjects.length > 0) {
				// convert top level subsystem list to JEV_Subsystems
				JEV_Subsystem[] subsystemArr1 = new JEV_Subsystem[topLevelObjects.length];
		
				ArrayList onlyAHandledBArrayList = new ArrayList();
				for(int nSubsystem = 0; nSubsystem < topLevelObjects.length; nSubsystem++) {
					subsystemArr1[nSubsystem] = JEV_SubsystemFactory.Create(topLevelObjects[nSubsystem], null);
					JEV_Subsystem curSubsystem = subsystemArr1[nSubsystem];
					// Systems for which no available mirror feature is found are dropped before
					// the WWN comparison.
					if (!_allowsMirroring(curSubsystem)) {
						continue;
					}
					onlyAHandledBArrayList.add(curSubsystem);
				}
		
				JEV_Subsystem subsystemArr [] = new JEV_Subsystem [onlyAHandledBArrayList.size()];
				onlyAHandledBArrayList.toArray(subsystemArr);
				
				if(subsystemArr != null) {
					//	Iterate through the storage system arrays, adding every other iSCSI-capable one
					for (int k=0; k<subsystemArr.length; k++) {
						String array_wwn = subsystemArr[k].WWN();
		
						//	Skip over the local storage system 
						if(array_wwn.compareTo(_passedSubsystem.WWN()) == 0) {
							continue;
						}
		
						if(subsystemArr[k].hasIscsiFrontEnd()) {
		
							//	add wwn and matching subsystem to the map
							wwnMap.put(array_wwn, subsystemArr[k]);
						}
					}
				}
			}//end if
		}
		return wwnMap;
	}//end _getMirrorableWWNs()

	private void _clearUnconnectedList() {
		_clearList(_disabledTable);
	}

	private void _updateUnconnectedList(JEV_Subsystem subsystem) {
		_updateList(_disabledTable, subsystem);
	}

	/**
	 * A new model is built on each call, which discards any existing rows. The header set and the
	 * column widths follow the version flag: 100, 50, 100 and 100 for four columns, or 175 and 175
	 * for two.
	 */
	private void _initList(JNfxTable table) {
		JNfxTableModel model = new JNfxTableModel();

		String NAME_COLUMN          = _rscMgr.getString("MANAGE_RM_NAME_COLUMN");
		String TYPE_COLUMN          = _rscMgr.getString("MANAGE_RM_TYPE_COLUMN");
		String STATUS_COLUMN        = _rscMgr.getString("MANAGE_RM_STATUS_COLUMN");
		String LOGGEDIN_COLUMN      = _rscMgr.getString("MANAGE_RM_LOGGEDIN_COLUMN");

		String[] header = null;
		
		if (_versionAtLeast0609) {
			String [] headerArr1 = {NAME_COLUMN, TYPE_COLUMN, STATUS_COLUMN, LOGGEDIN_COLUMN};
			header = headerArr1;
		} else {
			String [] headerArr1 = {NAME_COLUMN, STATUS_COLUMN};
			header = headerArr1;
		}
		
		model.setHeader(header);
		table.setModel(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setModel(model);

		if (_versionAtLeast0609) {
			table.setColWidth(0, 100);
			table.setColWidth(1, 50);
			table.setColWidth(2, 100);
			table.setColWidth(3, 100);
		}
		else {
			table.setColWidth(0,175);
			table.setColWidth(1,175);
		} 
	}

	/**
	 * The display name falls back to the WWN when the system is unmanaged. The status code comes
	 * from the utility and is turned into text. For example, an unmanaged iSCSI WWN on a 6.9
	 * system gives the row {wwn, iSCSI text, status text, logged-in text}. The SubsystemItemInfo
	 * item data is what connect and disconnect later read back.
	 */
	private void _addWWNtoList(JEV_Subsystem subsystem, String wwn, JNfxTable table, int connectionType) throws NaviAPIException, Exception {
		JNfxTableModel model = (JNfxTableModel) table.getModel();

		//default to display-name as the WWN of the unmanaged subsystem
		String strDisplayName = wwn;
		// Both branches overwrite -1. The two calls differ only in passing the subsystem or null.
		int nConnectionType = -1;

		if(null != subsystem) {
			strDisplayName = subsystem.Name(); 
			nConnectionType = _utility.getFullConnectionStatus(_passedSubsystem, subsystem, wwn, connectionType);
		}
		else {
			nConnectionType = _utility.getFullConnectionStatus(_passedSubsystem, null, wwn, connectionType);
		}

		String strStatus = _getStatusText(nConnectionType);

		String strIsLoggedIn = null;
		long nIsLoggedInType = 0;
		String strConnectionType = null;

		// The logged-in query runs only for the four-column layout, because the older layout has
		// no column for it.
		if (_versionAtLeast0609) {
			nIsLoggedInType = _getLoggedInStatus(wwn, connectionType);
			strIsLoggedIn = _getLoggedInText(nIsLoggedInType, connectionType);
			strConnectionType = _getConnectionTypeText(connectionType);
		}

		String[] values = null;
		if (_versionAtLeast0609) {
			String [] valuesArr = {strDisplayName, strConnectionType, strStatus, strIsLoggedIn};
			values = valuesArr;
		} else {
			String [] valuesArr = {strDisplayName, strStatus};
			values = valuesArr;
		}
		
		model.addRow(values, new SubsystemItemInfo(subsystem, wwn, connectionType));
	}

	/**
	 * Any code other than iISCSI, including -1, is shown as fibre.
	 */
	private String _getConnectionTypeText(int connectionType) {
		String textID = null;
		String text = null;

		switch (connectionType) {
		case iFIBRE:
			textID = "MANAGE_STR_FIBRE";
			break;
		case iISCSI:
			textID = "MANAGE_STR_ISCSI";
			break;
		default:
			textID = "MANAGE_STR_FIBRE";
			break;
		}

		text = _rscMgr.getString(textID);
		return text;
	}

	private void _clearList(JNfxTable table) {
		JNfxTableModel model = (JNfxTableModel) table.getModel();
		model.removeAllRows();
		table.clearSelection();
	}

	/**
	 * Only the first row holding an equal subsystem counts. It triggers a whole-table change event
	 * and then stops; no row values are rebuilt here, so the displayed text stays as it was when
	 * the row was added.
	 */
	private void _updateList(JNfxTable table, JEV_Subsystem subsystem) {
		JNfxTableModel model = (JNfxTableModel) table.getModel();

		for(int nRow = 0; nRow < model.getRowCount(); nRow++) {
			SubsystemItemInfo itemInfo = (SubsystemItemInfo)model.getItemData(nRow);
         
			if(itemInfo._subsystem.equals(subsystem)) {
				model.fireTableDataChanged();
				break;
			}
		}
	}

	/**
	 * Method rebuildConnectionLists
	 */
	private void _rebuildConnectionLists() throws NaviAPIException, Exception {
		// remove items from the tables
		_clearConnectedList();
		_clearUnconnectedList();

		// This rebuild follows the same sequence as _initializeControls but starts from emptied
		// tables and leaves the buttons alone. It is called from poll's background worker, so this
		// modal wait runs off the event thread.
		_initProgPanel();

		FxCoreSwingWorker populateListWorker = new FxCoreSwingWorker(){
			@Override
			public Object doInBackground() {
				try {
					_populateConnectedList();
					_populateUnconnectedList();
				} catch ( Exception ex ) {
					JNfxLog.ERROR("Exception occurred in populating lists"+ex.getMessage(), "ManageConnectionsPanel._rebuildConnectionLists()");
				}
			  	return null;
			}

			@Override
			public void done() {
			}//end done()
		};
		populateListWorker.execute();
		
		try {
			if(null != progPanel) {
				progPanel.showModalWindow(null);
			}
		} catch ( Exception ex ) {
			JNfxLog.ERROR("Exception occurred in displaying the progress bar "+ex.getMessage(), "ManageConnectionsPanel._rebuildConnectionLists()");
		}
	}

	/**
	 * Method _allowsMirroring
	 */
	private boolean _allowsMirroring(JEV_Subsystem subsystem) throws Exception {
		// Returns true when the system is non-null and a feature is found from the available
		// types. The sync check comes first, and the periodic one runs only if sync found nothing.
		// For example, with a mask of 1 and no sync feature the result is false, even if a
		// periodic feature exists.
		boolean bAllowsMirroring = false;

		if(null != subsystem) {   // unmanaged subsystems are not relevant for mirroring
			JNavi_MirrorFeature feature = null;
			// bit 1: synchronous mirroring, bit 2: periodic mirroring
			if((_mirrorTypesAvailable & 1) != 0) {
				feature = _syncUtility.GetRMFeature(subsystem);
			}

			if(null == feature) {
				if((_mirrorTypesAvailable & 2) != 0) {
					feature = _periodicUtility.GetRMFeature(subsystem);
				}
			}

			if(null != feature) {
				bAllowsMirroring = true;
			}
		}

		return bAllowsMirroring;
	}

	// maps a status code from getFullConnectionStatus() to its display text
	private String _getStatusText(int connectionType) {
		// Codes outside 0 to 6, such as the -1 default from _addWWNtoList, fall through to the
		// invalid text.
		String textID = "MANAGE_RM_FC_INVALID_TXT"; 
		String text = null;

		switch (connectionType) {
		case 0:
			textID = "MANAGE_RM_FC_BOTH";
			break;
		case 1:
			textID = "MANAGE_RM_FC_SPAONLY";
			break;
		case 2:
			textID = "MANAGE_RM_FC_SPBONLY";
			break;
		case 3:
			textID = "MANAGE_RM_FC_NONE";
			break;
		case 4:
			textID = "MANAGE_RM_FC_PARTIAL";
			break;
		case 5:
			textID = "MANAGE_RM_FC_UNKNOWN_NONE";
			break;
		case 6:
			textID = "MANAGE_RM_FC_UNKNOWN_PARTIAL";
			break;
		}

		text = _rscMgr.getString(textID);
		return text;
	}

	/**
	 * Returns -1 when the query fails. _getLoggedInText maps -1 to the unknown text through its
	 * default branch.
	 */
	private long _getLoggedInStatus(String wwn, int connectionType) {
		long loggedInType = -1L;

		try {
			loggedInType = _rmfeature.GetMirroringCMILoggedInState(wwn, connectionType);
		} catch (Exception e) {
			JNfxLog.ERROR("Unable to get logged in status _getLoggedInStatus()", "ManageConnectionsPanel");
		}

		return loggedInType;
	}

    /**
	 * Method _getLoggedInText
	 */
	private String _getLoggedInText(long loggedInStatus, int connectionType) {
		String textID = null; 
		String text = null;

		// Code 4 depends on the connection type: it shows as neither logged in for iSCSI and as
		// unknown for fibre. Code 5 always shows as neither logged in.
		switch ((int)loggedInStatus) {
		case 0:
			textID = "MANAGE_RM_LI_NEITHER_LOGGED_IN";
			break;
		case 1:
			textID = "MANAGE_RM_LI_A_LOGGED_IN";
			break;
		case 2:
			textID = "MANAGE_RM_LI_B_LOGGED_IN";
			break;
		case 3:
			textID = "MANAGE_RM_LI_AB_LOGGED_IN";
			break;
		case 4:
			if (connectionType == iISCSI) {
				textID = "MANAGE_RM_LI_NEITHER_LOGGED_IN";
			} else {
				textID = "MANAGE_RM_LI_UNKNOWN_LOGGED_IN";
			}
			break;
		case 5:
			textID = "MANAGE_RM_LI_NEITHER_LOGGED_IN";
			break;
		default:
			textID = "MANAGE_RM_LI_UNKNOWN_LOGGED_IN";
			break;
		}

		text = _rscMgr.getString(textID);
		return text;
	}

	/**
	 * Method _registerSubsystemObserver
	 */
	private void _registerSubsystemObserver() {

		// Without a local system nothing is registered, and _subsystemChangeProperty stays null,
		// so deregistration is skipped too.
		if(null != _passedSubsystem) {
			this._subsystemChangeProperty = _getSubsystemChangeProperties(_passedSubsystem);
			_passedSubsystem.registerNetworkObserver(_subsystemChangeProperty);
		}
	}


	/**
	 * Method _deregisterSubsystemObserver
	 */
	private void _deregisterSubsystemObserver() {

		// Clearing the property makes a second call do nothing.
		if (_passedSubsystem != null && _subsystemChangeProperty != null) {
			_passedSubsystem.deregisterNetworkObserver(_subsystemChangeProperty);
			_subsystemChangeProperty = null;
		}
	}

	/**
	 * Method _getSubsystemChangeProperties
	 * @return CIMObserverProperty
	 */
	private CIMObserverProperty _getSubsystemChangeProperties(JEV_Subsystem subsystem) {
		// Watches only the local system's Name property, which is why update refreshes the primary
		// name label.
		INaviProperty[] changeProperties = new INaviProperty[1];
		changeProperties[0] = _passedSubsystem.getNaviObject().getPropertyByName("Name");
		return new CIMObserverProperty(1, changeProperties, null, this);
	}

	public void _setButtonStates() {
		// A selection in the connected table takes priority. Connected rows allow Disconnect and
		// allow Connect unless their status shows every path; unconnected rows allow only Connect;
		// with no selection both buttons are off.
		if(_enabledTable.getSelectedRow() >= 0) {
			boolean bConnectEnabled = true;

			int nSelRow = _enabledTable.getSelectedRow();
			// The status column is column 2 of the four-column layout and column 1 of the
			// two-column one. A connected row whose status is the both text has every path, so
			// Connect is disabled for it.
			String strConnected = (String)((JNfxTableModel)_enabledTable.getModel()).getValueAt(nSelRow, _versionAtLeast0609 ? 2 : 1);

			if(strConnected.equalsIgnoreCase(_rscMgr.getString("MANAGE_RM_FC_BOTH"))) {
				bConnectEnabled = false;
			}

			_parent.ConnectSetEnabled(bConnectEnabled);
			_parent.DisconnectSetEnabled(true);
		}
		else if(_disabledTable.getSelectedRow() >= 0) {
			_parent.ConnectSetEnabled(true);
			_parent.DisconnectSetEnabled(false);
		}
		else {

			_parent.ConnectSetEnabled(false);
			_parent.DisconnectSetEnabled(false);
		}
	}


	/**
	 * Returns true only for the yes button. When asked, the wait cursor is turned on whatever the
	 * answer, and callers switch it off afterwards.
	 */
	private boolean _cfmConnectionOperation(String strMessage, boolean bWaitCursor) {
		boolean bProceed = false;
		int nSelectedButton = JNfxMessageBox.showConfirmationMessage( strMessage, _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));

		// 16 is the "yes" button
		if(nSelectedButton == 16) {
			bProceed = true;
		}

		if(bWaitCursor) {
			setWaitCursor(true);
		}

		return bProceed;
	}

	/**
	 * Returns an empty string when no row is selected. The format arguments are {type, local name,
	 * remote name} for the four-column layout or {local name, remote name} otherwise, and an
	 * unmanaged warning naming the remote is appended for rows with no subsystem.
	 */
	private String _getConnectCfmStr() throws NaviAPIException, Exception {
		String RM2_WITH_t = null;
		String RM2              = null;
		String strConnMessage = "";
		String remote_display_name = _getSelectedRemoteDisplayName();
		if((remote_display_name != null) && (remote_display_name.length() > 0)) {

			String strLocalSubsystemName = _passedSubsystem.Name();

			if (_versionAtLeast0609) {
				// The type is read as cell text from column 1, which holds the type only in the
				// four-column layout; this branch runs only there.
				String strConnectionType = _getSelectedConnectionType();
				
				RM2_WITH_t = _rscMgr.getString("MANAGE_RM_CFM_CONNECT_WITH_TYPE");
				MessageFormat mfMessage_2 = new MessageFormat(RM2_WITH_t);
				strConnMessage = mfMessage_2.format(new Object[] {strConnectionType, strLocalSubsystemName, remote_display_name });
			}
			else {
				RM2 = _rscMgr.getString("MANAGE_RM_CFM_CONNECT");
				MessageFormat mfMessage_2 = new MessageFormat(RM2);
				strConnMessage = mfMessage_2.format(new Object[] {strLocalSubsystemName, remote_display_name });
			}

			// if this is an unmanaged subsystem
			if(_getSelectedSubsystem() == null) {
				String RM3 = _rscMgr.getString("MANAGE_RM_UNMANAGED_WARNING_TEXT");
				MessageFormat mfMessage_3 = new MessageFormat(RM3);
				strConnMessage += mfMessage_3.format(new Object[] {remote_display_name });
			}
		}

		return strConnMessage;
	}

    /**
	 * Method _getSelectedConnectionType
	 */
	private String _getSelectedConnectionType() {
		String strReturnValue = _getValueFromTableAt(1);
		return strReturnValue;
	}

	/**
	 * Method _getValueFromTableAt
	 * Returns the cell of the selected row, looking in the enabled table first.
	 */
	private String _getValueFromTableAt(int nColumnNumber) {
		// Returns null when neither table has a selection. The mouse handlers clear the opposite
		// table's selection, so normally only one table holds a selected row.
		String strValue = null;

		JNfxTable table = this._enabledTable;

		int nSelRow = table.getSelectedRow();

		if(nSelRow >= 0) {
			JNfxTableModel model = (JNfxTableModel) table.getModel();
			strValue = (String)model.getValueAt(nSelRow, nColumnNumber);
		}
		else {
			table = _disabledTable;
			nSelRow = table.getSelectedRow();

			if(nSelRow >= 0) {
				JNfxTableModel model = (JNfxTableModel) table.getModel();
				strValue = (String)model.getValueAt(nSelRow, nColumnNumber);
			}
		}

		return strValue;
	}

	/**
	 * Column 0 holds the system name, or the WWN for an unmanaged row.
	 */
	private String _getSelectedRemoteDisplayName() {
		return _getValueFromTableAt(0);
	}

	/**
	 * Returns null both when nothing is selected and when the selected row is unmanaged. Callers
	 * use the null result to add the unmanaged warnings.
	 */
	private JEV_Subsystem _getSelectedSubsystem() {
		JEV_Subsystem subsystem = null;
		SubsystemItemInfo itemInfo = _getSelectedItemInfo();

		if(null != itemInfo) {
			subsystem = itemInfo._subsystem;
			if(null == subsystem) {
				JNfxLog.DEBUG("_getSelectedSubsystem() returning null subsystem as selected item", "Manage MirrorView Connections dialog");
			}
		}

		return subsystem;
	}

	/**
	 * Method _getSelectedItemInfo
	 */
	private SubsystemItemInfo _getSelectedItemInfo() {
		// Uses the same lookup order as _getValueFromTableAt, but returns the row's item data
		// instead of a cell value. It logs an error when neither table has a selection.
		SubsystemItemInfo itemInfo = null;
		JNfxTable table = this._enabledTable;

		int nSelRow = table.getSelectedRow();

		if(nSelRow >= 0) {
			JNfxTableModel model = (JNfxTableModel) table.getModel();
			itemInfo = (SubsystemItemInfo)model.getItemData(nSelRow);
			JNfxLog.DEBUG("_getSelectedItemInfo() retrieving item from enabled table", "Manage MirrorView Connections dialog");
		}
		else {
			table = _disabledTable;
			nSelRow = table.getSelectedRow();

			if(nSelRow >= 0) {
				JNfxTableModel model = (JNfxTableModel) table.getModel();
				itemInfo = (SubsystemItemInfo)model.getItemData(nSelRow);
				JNfxLog.DEBUG("_getSelectedItemInfo() retrieving item from disabled table", "Manage MirrorView Connections dialog");
			}
			else {
				JNfxLog.ERROR("_getSelectedItemInfo() Unable to locate a selected row", "Manage MirrorView Connections dialog");
			}
		}

		return itemInfo;
	}

	/**
	 * The disconnect message takes {local name, remote name}. A mirror warning is appended when
	 * any mirror source or secondary image uses the row's WWN, and an unmanaged warning naming the
	 * remote is appended when there is no subsystem.
	 */
	private String _getUnconnectCfmStr() throws NaviAPIException, Exception {
		String RM2 = null;

		String strDisconnMessage = "";

		String remote_display_name = _getSelectedRemoteDisplayName();
		if((remote_display_name != null) && (remote_display_name.length() > 0)) {
			String strLocalSubsystemName = _passedSubsystem.Name();

			RM2 = _rscMgr.getString("MANAGE_RM_CFM_DISCONNECT");
			MessageFormat mfMessage_2 = new MessageFormat(RM2);
			strDisconnMessage = mfMessage_2.format(new Object[] {strLocalSubsystemName, remote_display_name });
			
			SubsystemItemInfo selItemInfo = _getSelectedItemInfo();
			
			if(null != selItemInfo) {	
				if(_hasMirrorWith(selItemInfo._wwn)) {
					strDisconnMessage += _rscMgr.getString("MANAGE_RM_CFM_HAS_MIRROR");
				}
			}

			// if this is an unmanaged subsystem
			if(_getSelectedSubsystem() == null) {
				String RM3 = _rscMgr.getString("MANAGE_RM_UNMANAGED_WARNING_TEXT1");
				MessageFormat mfMessage_3 = new MessageFormat(RM3);
				strDisconnMessage += mfMessage_3.format(new Object[] {remote_display_name });
			}
		}

		return strDisconnMessage;
	}


	/**
	 * Method poll
	 */
	void poll() {
		// The worker refreshes the remote and then the local system, replaces the feature, and
		// rebuilds both tables. done always turns Connect and Disconnect off, because the rebuilt
		// tables have no selection.
		FxCoreSwingWorker pollWorker = new FxCoreSwingWorker(){
			@Override
			public Object doInBackground() {

			boolean bResetUI = false;
			setWaitCursor(true);
				try {
					if(null != _remoteSelectedSubsystem){
						_utility.pollSubsystem(_remoteSelectedSubsystem);
					}
				
					_utility.pollSubsystem(_passedSubsystem);
					// The feature is fetched again after polling, so later list building and
					// connect calls use the refreshed object.
					_rmfeature = _passedSubsystem.GetAnyRMFeature();

					_rmfeature.refreshProperties(null);
			
					_rebuildConnectionLists();
				} catch (Exception ex) {
					bResetUI = true;
					_handleException(ex, _rscMgr.getString("MANAGE_RM_UNABLE_CONNECT"), _rscMgr.getString("MANAGE_RM_ERROR_CONNECT"));
					setWaitCursor(false);
				}

				return null;
			}


			@Override
			public void done() {

					_parent.setEnabled(9, true);
					_parent.ConnectSetEnabled(false);
					_parent.DisconnectSetEnabled(false);
					setWaitCursor(false);
			}//end done()
		};
		pollWorker.execute();
	}//end poll()

	/**
	 * Method OnConnect
	 */
	void OnConnect() {
		// Connect flow: the selected row is checked; a row from the unconnected table is refused
		// if that system already has a connected row; the user confirms; then the link is enabled
		// on both ends. iSCSI first creates zone database entries on both sides through two
		// chained workers, while fibre enables the link directly on the calling thread. Both paths
		// end by reporting results and polling.
		JNavi_Error error = null;
		String strResponseText = null;
		
		try {
			setWaitCursor(true);
			
			SubsystemItemInfo selItemInfo = _getSelectedItemInfo();

			// With nothing selected, the method only resets the cursor and returns.
			if(null == selItemInfo) {
				setWaitCursor(false);
				return;
			}

			boolean bInEnabledTable = false;
			if(_enabledTable.getSelectedRow() >= 0) {
				bInEnabledTable = true;
			}
			
			//	iterate through all already connected systems to determine if the connection already exists
			if(false == bInEnabledTable) {
				if(true == _connectionAlreadyExists(selItemInfo._subsystem)) {
					return;
				}
			}
			else {
				bInEnabledTable = true;
			}

			String strConnectCfm = _getConnectCfmStr();

			if(_cfmConnectionOperation(strConnectCfm, true)) {
				// One utility object serves both chained stages. Its error message and status are
				// read straight after each synchronous zone call, before the next call can replace
				// them.
				CommonUtility myCommonUtility = new CommonUtility();
				
				// These are final copies so the anonymous worker classes can read the selection
				// after the table changes.
				final String remoteWWN = selItemInfo._wwn;
				final String localWWN = _passedSubsystem.WWN();
				
				final int connectionType = selItemInfo._connectionType;
				final SubsystemItemInfo fSelectedItemInfo = selItemInfo;
				
				if (connectionType == iISCSI) {
					setWaitCursor(true);
					_initConnectProgPanel();
					
					connectProgPanel.setProgDescription(_rscMgr.getString("MANAGE_CONNECT_ISCSI_LOGIN_REMOTE"));
					FxCoreSwingWorker zoneDbAddWorker = new FxCoreSwingWorker(){
						@Override
						public Object doInBackground() {
						    // 1. create the zone DB entries at the remote end
							myCommonUtility.createZoneDBEntriesSynchronous(remoteWWN, localWWN);
							_localZoneCreationErrMsg = myCommonUtility.getZoneCreationErrMsg();
							_isLocalZoneCreationSuccess = myCommonUtility.getZoneCreationStatus();
						  	return null;
						}
        				
						@Override
						public void done() {
							// The second stage runs only when the selected row has a managed
							// subsystem with a mirror feature. For unmanaged rows the chain ends
							// after the first zone call.
							JEV_Subsystem currSubsystem = fSelectedItemInfo._subsystem;
							if (currSubsystem != null) {
								_remoteSelectedSubsystem = currSubsystem;

								final JNavi_MirrorFeature remoteRmFeature = currSubsystem.GetAnyRMFeature();
								
								if (remoteRmFeature != null && connectionType == iISCSI) {
									// iSCSI -- add zone entry at the local end
									
									FxCoreSwingWorker zoneDbAddWorker2 = new FxCoreSwingWorker(){
										@Override
										public Object doInBackground() {
											connectProgPanel.setProgDescription(_rscMgr.getString("MANAGE_CONNECT_ISCSI_LOGIN_LOCAL"));
											myCommonUtility.createZoneDBEntriesSynchronous(localWWN, remoteWWN);
											_remoteZoneCreationErrMsg = myCommonUtility.getZoneCreationErrMsg();
											_isRemoteZoneCreationSuccess = myCommonUtility.getZoneCreationStatus();
									  		return null;
										}
		        				
										@Override
										public void done() {
											// 3. force poll local and remote arrays
											_forcePoll(_passedSubsystem.getNaviObject(), fSelectedItemInfo._subsystem.getNaviObject());
											
											// 4. if both local and remote zone DB creation succeeded, enable CMI connection, else report the errors
											if (_isLocalZoneCreationSuccess && _isRemoteZoneCreationSuccess) {
												// 5. Enable the CMI iSCSI connection on both arrays
												try {
													// The remote side is enabled with the local WWN and
													// the local side with the remote WWN, both with the
													// same type. An exception on either call is only
													// logged, and the other call still runs.
													_remoteError = remoteRmFeature.EnableCMIConnection(localWWN, connectionType);
												} catch (Exception e1) {
													JNfxLog.ERROR("Exception while enabling "+connectionType+ " CMI connection for "+ localWWN +". Exception: "+ e1.toString(), "ManageConnectionsPanel.java:OnConnect()");
												}
												
												try {
													_localError = _rmfeature.EnableCMIConnection(remoteWWN, connectionType);
												} catch (Exception e1) {
													JNfxLog.ERROR("Exception while enabling "+connectionType+ " CMI connection for "+ remoteWWN +". Exception: "+ e1.toString(), "ManageConnectionsPanel.java:OnConnect()");
												}
									
												// 6. give feedback to user
												_removeConnectProgPanel();
												
												//Navi Objects 
												INaviObject localArrayNaviObj = null;
												INaviObject remoteArrayNaviObj = null;
												// Success is read from each result object's property
												// whose name comes from the success resource string.
												if (_localError != null) 
													localArrayNaviObj = _localError.getNaviObject();
												if (null != _remoteError) 
													remoteArrayNaviObj = _remoteError.getNaviObject();
												String successTxt = _rscMgr.getString("success");
												// Results are reported only when the local call
												// returned an error object. A missing remote object
												// counts as having the local outcome; for example,
												// local true with no remote object shows the success
												// message.
												if(null != localArrayNaviObj ) {					
													try {
														_bLocalSuccess = localArrayNaviObj.getPropertyByName(successTxt).getValue().getAsBool();
													} catch (Exception e) {
														JNfxLog.ERROR("Exception while getting property success by Name . Exception: "+ e.toString(), "ManageConnectionsPanel.java:OnConnect()");
													}
													
													
													if(null != remoteArrayNaviObj ) {					
														try {
															_bRemoteSuccess = remoteArrayNaviObj.getPropertyByName(successTxt).getValue().getAsBool();
														} catch (Exception e) {
															JNfxLog.ERROR("Exception while getting property success by Name . Exception: "+ e.toString(), "ManageConnectionsPanel.java:OnConnect()");
														}
													}
													else {
														_bRemoteSuccess =_bLocalSuccess;
													}
													
													if(_bLocalSuccess && _bRemoteSuccess) {
														String strSuccessText = _rscMgr.getString("MANAGE_RM_SUCCESS");
														_displaySuccessMessage(strSuccessText);
													}
													else {
														try {
															Value[] valueArr = null;
															if(null != remoteArrayNaviObj ) {
																// The error dialog gets one or two values, depending
																// on whether a remote result exists, but always both
																// name prefixes, local first.
																Value[] valueArr1 = {new Value(localArrayNaviObj), new Value(remoteArrayNaviObj)};
																valueArr = valueArr1;	
															}
															else {
																Value[] valueArr1 = {new Value(localArrayNaviObj)};
																valueArr = valueArr1;
															}
															
															String RM2 = null;
											
															RM2 = _rscMgr.getString("MANAGE_RM_CONNECT_PREFIX");
	
															MessageFormat mfMessage_2 = new MessageFormat(RM2);
															String localart = mfMessage_2.format(new Object[] {_passedSubsystem.Name()});
															String remoteart = mfMessage_2.format(new Object[] {_getSelectedRemoteDisplayName()});
															
															String [] msgArr = {localart,remoteart};
															
															JNfxMessageBox.showMultiErrorMessage(valueArr, msgArr, _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
	
														} catch(Exception e) {}
													}
												}
												
												// Both outcomes end the same way: recompute the
												// buttons, rebuild the lists through poll, and reset
												// the cursor.
												_setButtonStates();
												poll();
												setWaitCursor(false);
											} else {
												JNfxMessageBox.showErrorMessage(_localZoneCreationErrMsg+"\n\n"+_remoteZoneCreationErrMsg, _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
												
												_removeConnectProgPanel();
												
												_setButtonStates();
												poll();
												setWaitCursor(false);
											}
										}//end ZonDB done()
									};
									zoneDbAddWorker2.execute();//end ZoneDB thread for Local end
	
								}
							}
						}//end done()
					};
					zoneDbAddWorker.execute();//end ZoneDB thread
					
					// 2. Display progress bar
					try {
						if(null != connectProgPanel) {
							// This modal wait starts after the first worker is launched and lasts
							// until the chain calls _removeConnectProgPanel.
							connectProgPanel.showModalWindow(null);
						}
					} catch ( Exception ex2 ) {
						JNfxLog.ERROR("Exception occurred in showing progress bar "+ex2.getMessage(), "ManageConnectionsPanel.onConnect()");
					}
					
					
				} else { // end if (connectivity is iSCSI
					JEV_Subsystem currSubsystem = selItemInfo._subsystem;
					// The fibre path uses the single-argument enable overload on each end, passing
					// the other end's WWN.
					error = _rmfeature.EnableCMIConnection(remoteWWN);
					JNavi_Error remoteError = null;

					if (currSubsystem != null) {
						_remoteSelectedSubsystem = currSubsystem;

						JNavi_MirrorFeature remoteRmFeature = currSubsystem.GetAnyRMFeature();

						if (remoteRmFeature != null) {
							// FCP connections are enabled through the front-end WWN
							remoteError = remoteRmFeature.EnableCMIConnection(_passedSubsystem.WWN());
						}
					}

					INaviObject localArrayNaviObj = null;
					INaviObject remoteArrayNaviObj = null;

					// check for error notifications
					// first check for local (A-side) error notification failure
					if (error != null) {
						localArrayNaviObj = error.getNaviObject();
					}
					if (null != remoteError) {
						remoteArrayNaviObj = remoteError.getNaviObject();
					}

					if(null != localArrayNaviObj ) {
						String successTxt = _rscMgr.getString("success");
						boolean bLocalSuccess = localArrayNaviObj.getPropertyByName(successTxt).getValue().getAsBool();

						boolean bRemoteSuccess = false;
						if(null != remoteArrayNaviObj ) {				
							bRemoteSuccess = remoteArrayNaviObj.getPropertyByName(successTxt).getValue().getAsBool();
						}
						else {
							// With no remote result, the remote outcome copies the local one. For
							// example, local false with no remote gives a one-value error dialog.
							bRemoteSuccess = bLocalSuccess;
						}
						
						if(bLocalSuccess && bRemoteSuccess) {
							strResponseText = null;
							strResponseText = _rscMgr.getString("MANAGE_RM_SUCCESS");
							_displaySuccessMessage(strResponseText);
						}
						else {
							Value[] valueArr = null;

							if(null != remoteArrayNaviObj ) {
								Value[] valueArr1 = {new Value(localArrayNaviObj), new Value(remoteArrayNaviObj)};
								valueArr = valueArr1;	
							}
							else {
								Value[] valueArr1 = {new Value(localArrayNaviObj)};
								valueArr = valueArr1;
							}

							String RM2 = null;

							RM2 = _rscMgr.getString("MANAGE_RM_CONNECT_PREFIX");

							MessageFormat mfMessage_2 = new MessageFormat(RM2);
							String localart = mfMessage_2.format(new Object[] {_passedSubsystem.Name()});
							String remoteart = mfMessage_2.format(new Object[] {_getSelectedRemoteDisplayName()});

							String [] msgArr = {localart,remoteart};
							
							JNfxMessageBox.showMultiErrorMessage(valueArr, msgArr, _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
						}
					}
					
					// Fibre results are handled on the calling thread, so the buttons and poll
					// follow straight after the report.
					_setButtonStates();
					poll();
					setWaitCursor(false);
				}// end else (connectivity is FCP)
			}//end if
		}
		catch (NaviAPIException nae) {
			_handleException(nae);
		}
		catch (Exception e) {
			_handleException(e, _rscMgr.getString("MANAGE_RM_UNABLE_CONNECT"), _rscMgr.getString("MANAGE_RM_ERROR_CONNECT"));
		}
		// This also runs after the API and general error handlers, so the cursor is reset on those
		// paths.
		setWaitCursor(false);
	} // end onConnect()
	
	/**
	 * Method _forcePoll
	 */
	private void _forcePoll(INaviObject naviObj_local, INaviObject naviObj_remote) {
		// local
		connectProgPanel.setProgDescription(_rscMgr.getString("MANAGE_CONNECT_UPDATE_NOW_LOCAL"));
		// Polls the local system and then the remote one. Each failure is only logged, so the
		// enabling step still follows, and the progress text moves on between steps.
		// connectProgPanel must be non-null here.
		try {
			SubsystemInfo.pollSubsystem(naviObj_local);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception thrown while poling subsystem", "ManageConnectionsPanel._forcePoll()");
		}
		
		// remote
		connectProgPanel.setProgDescription(_rscMgr.getString("MANAGE_CONNECT_UPDATE_NOW_REMOTE"));
		try {
			SubsystemInfo.pollSubsystem(naviObj_remote);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception thrown while poling subsystem", "ManageConnectionsPanel._forcePoll()");
		}
		
		connectProgPanel.setProgDescription(_rscMgr.getString("MANAGE_CONNECT_ENABLING_CMI_CONNECTION"));
		
		return;
	}
	
	/**
	 * Scans every connected row. Unmanaged rows match on WWN and managed rows on name, both
	 * ignoring case. A match of any type counts, so a system connected over fibre also blocks a
	 * new iSCSI link. The first match shows the error and returns true.
	 */
	public boolean _connectionAlreadyExists(JEV_Subsystem subsystem) throws Exception {
		String strName = "";

		int nRows = _enabledTable.getRowCount();
		JNfxTableModel model1 = (JNfxTableModel) _enabledTable.getModel();

		for(int nRow = 0; nRow < nRows; nRow++) {
			SubsystemItemInfo itemInfo = (SubsystemItemInfo)model1.getItemData(nRow);
			boolean bMatched = false;
			if(itemInfo._subsystem == null) {   // an unmanaged subsystem
				if(itemInfo._wwn.equalsIgnoreCase(subsystem.WWN())) {
					bMatched = true;
				}
			}
			else {
				// Matching is by name, not by object, so a system that was rebuilt as a different
				// object but has the same name still counts as connected.
				if(itemInfo._subsystem.Name().equalsIgnoreCase(subsystem.Name())) {
					bMatched = true;
				}
			}

			if(bMatched) {
				JNfxMessageBox.showErrorMessage(_getAlreadyConnectedErrStr(itemInfo._connectionType), _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
				return true;
			}
		}

		return false;
	}

	/**
	 * The argument is the existing row's type, and the two type labels are swapped from it. For
	 * example, an argument of 2 (iSCSI) formats {local name, remote name, fibre text, iSCSI text}.
	 */
	private String _getAlreadyConnectedErrStr(int newConnectionType) {
		String strConnMessage = "";

		String remote_display_name = _getSelectedRemoteDisplayName();
		if((null != remote_display_name) && (remote_display_name.length() > 0)) {		
			String strLocalSubsystemName = "";
			// A name lookup failure leaves the local name empty instead of stopping the message.
			try {
				strLocalSubsystemName = _passedSubsystem.Name();
			}
			catch (Exception e) {	}

			String RM1 = _rscMgr.getString("MANAGE_RM_CFM_CONNECT_ERR");
			MessageFormat mfMessage_1 = new MessageFormat(RM1);
			String mycon = "";
			String newcon = "";
			if(newConnectionType == iISCSI) {
				mycon = _rscMgr.getString("MANAGE_STR_FIBRE");
				newcon = _rscMgr.getString("MANAGE_STR_ISCSI");
			}
			else {
				mycon = _rscMgr.getString("MANAGE_STR_ISCSI");
				newcon = _rscMgr.getString("MANAGE_STR_FIBRE");
			}
			strConnMessage = mfMessage_1.format(new Object[] {strLocalSubsystemName, remote_display_name, mycon, newcon });
		}

		return strConnMessage;
	}

        /**
	 * Method _reportConnectionErrors
	 */
	private void _reportConnectionErrors(String strLocalArrayName, INaviValue errorFlag_local, String strRemoteArrayName, INaviValue errorFlag_remote) throws Exception {

		StringBuffer errorMessage = new StringBuffer("");
		String strTitle = _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE");

		// true only when both sides succeeded without extended errors
		boolean bSuccess = true;

		MultiErrorWrapper myErrorWrapper_local = null;
		MultiErrorWrapper myErrorWrapper_remote = null;
		if (null != errorFlag_local)
			myErrorWrapper_local = new MultiErrorWrapper(errorFlag_local);
		if (null != errorFlag_remote)
			myErrorWrapper_remote = new MultiErrorWrapper(errorFlag_remote);

		if(myErrorWrapper_local != null && myErrorWrapper_local.getSuccess() && !myErrorWrapper_local.areExtendedErrorsUsed()) {
			if(errorMessage.toString().compareTo("") != 0) {
				errorMessage.append("\r\n\r\n");
			}
			String RM1 = _rscMgr.getString("MANAGE_RM_SUCCESS1");
			MessageFormat mfMessage_1 = new MessageFormat(RM1);
			errorMessage.append(mfMessage_1.format(new Object[] {strLocalArrayName}));
		}
		else {
			bSuccess = false;
		}

		if(myErrorWrapper_remote != null && myErrorWrapper_remote.getSuccess() && !myErrorWrapper_remote.areExtendedErrorsUsed()) {
			if(errorMessage.toString().compareTo("") != 0) {
				errorMessage.append("\r\n\r\n");
			}
			String RM1 = _rscMgr.getString("MANAGE_RM_SUCCESS1");
			MessageFormat mfMessage_1 = new MessageFormat(RM1);
			errorMessage.append(mfMessage_1.format(new Object[] {strRemoteArrayName}));
		}
		else {
			bSuccess = false;
		}
		
		if (null != myErrorWrapper_local) {
			if(!myErrorWrapper_local.getSuccess()) {
					errorMessage.append(myErrorWrapper_local.Why());
					errorMessage.append("\r\n\r\n");
			}
			else {
				if(myErrorWrapper_local.areExtendedErrorsUsed()) {
					String RM1 = _rscMgr.getString("MANAGE_RM_UNABLE_CONNECT1");
					MessageFormat mfMessage_1 = new MessageFormat(RM1);
					errorMessage.append(mfMessage_1.format(new Object[] {strLocalArrayName}));
					ExtendedErrorWrapper[] myExtendedErrorWrapperArray = myErrorWrapper_local.getExtendedErrorArray();

					if(null != myExtendedErrorWrapperArray) {
						for (int i = 0; i < myExtendedErrorWrapperArray.length; i ++) {
							ExtendedErrorWrapper mee = myExtendedErrorWrapperArray[i];
							errorMessage.append(mee.Why());

							if(i < (myExtendedErrorWrapperArray.length - 1)) {
								errorMessage.append("\r\n\r\n");
							}
						}
					}
	
				}
			}
		}
		
		if (null != myErrorWrapper_remote) {
			if(!myErrorWrapper_remote.getSuccess()) {			
					errorMessage.append(myErrorWrapper_remote.Why());
					errorMessage.append("\r\n\r\n");			
			}
			else {
				if(myErrorWrapper_remote.areExtendedErrorsUsed()) {
					String RM1 = _rscMgr.getString("MANAGE_RM_UNABLE_CONNECT1");
					MessageFormat mfMessage_1 = new MessageFormat(RM1);
					errorMessage.append(mfMessage_1.format(new Object[] {strRemoteArrayName}));
					ExtendedErrorWrapper[] myExtendedErrorWrapperArray = myErrorWrapper_remote.getExtendedErrorArray();

					if(null != myExtendedErrorWrapperArray) {
						for (int i = 0; i < myExtendedErrorWrapperArray.length; i ++) {
							ExtendedErrorWrapper mee = myExtendedErrorWrapperArray[i];
							errorMessage.append(mee.Why());

							if(i < (myExtendedErrorWrapperArray.length - 1)) {
								errorMessage.append("\r\n\r\n");
							}
						}
					}
	
				}
			}
		}
		if(bSuccess) {
			JNfxMessageBox.showMessage(errorMessage.toString(), strTitle);
		}
		else {
			JNfxMessageBox.showErrorMessage(errorMessage.toString(), strTitle);
		}

	}

    /**
	 * Method _hasMirrorWith
	 */
	private boolean _hasMirrorWith(String wwn) throws Exception {
		// Checks every feature, every mirror source and every secondary image. The method returns
		// true when either the source's image WWN or a secondary image WWN equals the argument
		// exactly. The check sits inside the image loop, so a source with no secondaries never
		// matches, even on its own WWN.
		boolean bResult = false;
		
		for(int nRM = 0; nRM < _mirrorFeatures.length; nRM++) {
			JNavi_MirrorSource[] mirrorSourceArr = _mirrorFeatures[nRM].Navi_MirrorFeatureHasSource(null);
		
			int nMirrorSources = 0;
			if(null != mirrorSourceArr) {
				nMirrorSources = mirrorSourceArr.length;
			}
			
			// for each mirror
			for(int nSource = 0; nSource < nMirrorSources; nSource++) {
				JNavi_SecondaryMirrorImage[] mirrorImageArr = mirrorSourceArr[nSource].Navi_MirrorSourceHasSecondary(null);
				if(null != mirrorImageArr && mirrorImageArr.length > 0) {
					int nMirrorImages = mirrorImageArr.length;

					// for each mirror image
					for(int nImages = 0; nImages < nMirrorImages;nImages++) {
						if(mirrorSourceArr[nSource].SourceImageWWN().equals(wwn)) {
							return true;
						}
						
						if(mirrorImageArr[nImages].ImageWWN().equals(wwn)) {
							return true;
						}
					}
				}
			}
		}		
		return bResult;
	}

	/**
	 * Method OnDisconnect
	 */
	void OnDisconnect() {
		// Disconnect flow: the user confirms, the link is disabled on the local side using the
		// remote WWN and type, and then, for a managed remote with a feature, on the remote side
		// using the local WWN. Results are reported the same way as for connect. poll runs at the
		// end even when nothing was selected or the user declined.
		JNavi_Error localError = null;
		JNavi_Error remoteError = null;

		try {
			setWaitCursor(true);
			SubsystemItemInfo selItemInfo = _getSelectedItemInfo();

			if(null != selItemInfo) {
				String strDisconnectCfm = _getUnconnectCfmStr();

				if(_cfmConnectionOperation(strDisconnectCfm, true)) {

					setWaitCursor(true);
					
					boolean bInEnabledTable = false;
					String array_wwn = selItemInfo._wwn;
					JEV_Subsystem matchingSubsystem = selItemInfo._subsystem;
					int nType = selItemInfo._connectionType;

					// The local side is disabled first and needs no remote feature, so unmanaged
					// rows are disconnected only locally.
					localError = _rmfeature.DisableCMIConnection(array_wwn, nType);

					if (null != matchingSubsystem) {

						_remoteSelectedSubsystem = matchingSubsystem;

						if(_isSelectedItemInConnectionList(bInEnabledTable, matchingSubsystem)) {
							bInEnabledTable = false;
						}

						JNavi_MirrorFeature remoteRmFeature = matchingSubsystem.GetAnyRMFeature();

						if (remoteRmFeature != null) {
							remoteError = remoteRmFeature.DisableCMIConnection(_passedSubsystem.WWN(), nType);
						}
					}

					INaviObject localArrayNaviObj = null;
					INaviObject remoteArrayNaviObj = null;
					
					// check for error notifications
					// first check for local (A-side) error notification failure
					if (localError != null) {
						localArrayNaviObj = localError.getNaviObject();
					}
					if (null != remoteError) {
						remoteArrayNaviObj = remoteError.getNaviObject();
					}

					// As with connect, results are shown only when the local call returned an
					// object, and a missing remote result takes the local outcome.
					if(null != localArrayNaviObj ) {
						String successTxt = _rscMgr.getString("success");
						boolean bLocalSuccess = localArrayNaviObj.getPropertyByName(successTxt).getValue().getAsBool();
	        				
						boolean bRemoteSuccess = false;        				
						if(null != remoteArrayNaviObj ) {        					
							bRemoteSuccess = remoteArrayNaviObj.getPropertyByName(successTxt).getValue().getAsBool();
						}
						else { 
							bRemoteSuccess = bLocalSuccess;
						}
						
						if(bLocalSuccess && bRemoteSuccess) {
							String strResponseText = _rscMgr.getString("MANAGE_RM_SUCCESS");
							_displaySuccessMessage(strResponseText);
							
							// After a successful disconnect both action buttons are turned off.
							// The poll below rebuilds the tables, which leaves them unselected.
							_parent.setEnabled(1, false);
							_parent.ConnectSetEnabled(false);
							_parent.DisconnectSetEnabled(false);
						}
						else {
							Value[] valueArr = null;

							if(null != remoteArrayNaviObj ) {
								Value[] valueArr1 = {new Value(localArrayNaviObj), new Value(remoteArrayNaviObj)};
								valueArr = valueArr1;	
							}
							else {
								Value[] valueArr1 = {new Value(localArrayNaviObj)};
								valueArr = valueArr1;
							}

							String RM2 = null;

							RM2 = _rscMgr.getString("MANAGE_RM_CONNECT_PREFIX");

							MessageFormat mfMessage_2 = new MessageFormat(RM2);
							String localart = mfMessage_2.format(new Object[] {_passedSubsystem.Name()});
							String remoteart = mfMessage_2.format(new Object[] {_getSelectedRemoteDisplayName()});

							String [] msgArr = {localart,remoteart};
							
							JNfxMessageBox.showMultiErrorMessage(valueArr, msgArr, _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
							setWaitCursor(false);
						}
					}
				}
			}
			_setButtonStates();
		}
		catch (NaviAPIException nae) {
			_handleException(nae);
		}
		catch (Exception e) {
			_handleException(e, _rscMgr.getString("MANAGE_RM_UNABLE_CONNECT"), _rscMgr.getString("MANAGE_RM_ERROR_DISCONNECT"));
		}
		// poll runs on every path, including errors and declined confirmations, so the tables are
		// always rebuilt from fresh data.
		poll();
		setWaitCursor(false);
	}

	/**
	 * Method _isSelectedItemInConnectionList
	 */
	private boolean _isSelectedItemInConnectionList(boolean bInEnabledTable, JEV_Subsystem selectedSubsystem) {
		// Scans column 0 of the chosen table for an exact, case-sensitive name match. A name
		// lookup failure is reported and gives false.
		boolean bFoundName = false;
		JNfxTable tmpTable = new JNfxTable();

		if(false == bInEnabledTable) {
			tmpTable = _disabledTable;
		}
		else {
			tmpTable = _enabledTable;
		}

		try {
			JNfxTableModel selected_items_model = (JNfxTableModel) tmpTable.getModel();
			String subsystem_name = selectedSubsystem.Name();

			for(int nRow = 0; nRow < selected_items_model.getRowCount(); nRow++) {
				String array_name = (String)selected_items_model.getValueAt(nRow, 0);

				if(0 == subsystem_name.compareTo(array_name)) {
					bFoundName = true;
					break;
				}
			}
		}
		catch (Exception e) {
			_handleException(e, _rscMgr.getString("MANAGE_RM_ERROR_SELECTED_ITEM"), _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
		}

		return bFoundName;
	}

	private void _handleException(NaviAPIException nae) {
		// Shows the API error code and message under the panel title, without logging.
		StringBuffer message = new StringBuffer("caught exception (");
		message.append(nae.getCode());
		message.append(") - ");
		message.append(nae.getMessage());

		JNfxMessageBox.showErrorMessage(message.toString(), _rscMgr.getString("MANAGE_STR_MV_CONN_PANEL"));
	}

	private void _handleException(Exception e, String msg, String title) {
		// The user sees the given message. The log entry takes the title, a separator from the
		// resources, and the exception's message, or the given message when the exception has
		// none.
		JNfxMessageBox.showErrorMessage(msg, title);

		StringBuffer strBuf = new StringBuffer(title);
		strBuf.append(_rscMgr.getString("MANAGE_RM_COLON"));

		if(null != e.getMessage()) {
			strBuf.append(e.getMessage());
		}
		else {
			strBuf.append(msg);
		}

		JNfxLog.ERROR(strBuf.toString(), _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
	}

	/**
	 * Method _enabledTable_mouseClicked
	 * @param e
	 */
	void _enabledTable_mouseClicked(MouseEvent e) {
		// Button states are computed before the other table's selection is cleared. Press and
		// click both run this, so the states are recomputed after the clearing on the next of
		// those events.
		_setButtonStates();
		if(_enabledTable.getSelectedRow() >= 0) {
			_disabledTable.clearSelection();
		}
	}

	/**
	 * Method _enabledTable_mousePressed
	 * @param e
	 */
	void _enabledTable_mousePressed(MouseEvent e) {
		_setButtonStates();
		if(_enabledTable.getSelectedRow() >= 0) {
			_disabledTable.clearSelection();
		}
	}

	/**
	 * Method _disabledTable_mouseClicked
	 * @param e
	 */
	void _disabledTable_mouseClicked(MouseEvent e) {
		_setButtonStates();
		if(_disabledTable.getSelectedRow() >= 0) {
			_enabledTable.clearSelection();
		}
	}

	/**
	 * Method _disabledTable_mousePressed
	 * @param e
	 */
	void _disabledTable_mousePressed(MouseEvent e) {
		_setButtonStates();
		if(_disabledTable.getSelectedRow() >= 0) {
			_enabledTable.clearSelection();
		}
	}

	/**
	 * Item data attached to each table row. _subsystem is null for an unmanaged WWN, and
	 * _connectionType holds iFIBRE or iISCSI, so a selection leads back to the values needed to
	 * connect or disconnect it.
	 */
	private class SubsystemItemInfo {
		private JEV_Subsystem _subsystem = null;
		private String _wwn = null;
		private int _connectionType = -1;
		/**
		 * Constructor for SubsystemItemInfo
		 */
		public SubsystemItemInfo(JEV_Subsystem subsystem, String wwn, int connetionType) {
			_subsystem = subsystem;
			_wwn = wwn;
			_connectionType = connetionType;
		}
	}//end subclass


	/**
	 * Shows a plain information message under the connections title. Used for success results
	 * after connect and disconnect.
	 */
	private void _displaySuccessMessage(String msg) {
		JNfxMessageBox jnfxmd = new JNfxMessageBox();
		jnfxmd.showMessage(msg, _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
	}

}//end class
