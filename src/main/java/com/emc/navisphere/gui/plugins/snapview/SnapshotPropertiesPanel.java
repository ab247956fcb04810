/*
 * Shows and renames one SnapView snapshot. A grid of labels holds its editable name, storage
 * system, source LUN, WWN, session and state, and a table lists the storage groups that contain
 * the snapshot's WWN, with their attached hosts. setObjects stores the wrappers and runs
 * _initializePanelWire, which reads session and source-LU data, fills the table and registers
 * network observers; populatePanel then copies the cached values into the labels. update reacts to
 * observer callbacks by rebuilding that state in FxCoreSwingWorker tasks that lock on the panel. A
 * rename goes through confirmChangeProperties, applyChangesPreTask, applyChangesWire and
 * applyChangesTaskFinished, which share the cursor and _wError.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Implements INaviObserver so that the CIMObserverProperty objects built here can name this panel
 * as the target of their update callbacks.
 */
public class SnapshotPropertiesPanel extends JPanel implements INaviObserver {

	/**
	 * Name the snapshot had when last read, or after the last successful SetName; _isDataChanged
	 * uses it as the baseline for deciding whether there is anything to apply.
	 */
	private String _currentSLUName = null;
	private JEV_Subsystem _wSubsystemObject = null;
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	private String _sessionName = null;
	/**
	 * Cached from AreSessionsActive by _initializePanelWire. The active state is shown only when
	 * this is true and a session name was also found.
	 */
	private boolean _areSessionsActive = false;
	private boolean _isPiranha = false;
	private JNaviSnap_SnapShot _wSnapshotObject = null;
	private JNaviSnap_SnapViewFeature _wSvFeatureObject = null;
	private JEV_VirtualArrayFeature _wVaFeatureObject = null;
	private JNfxResourceManager _rscMgr = null;
	private JNfxTableModel _virtualArrayTableModel;
	private JNfxDialog _parentDialog;
	/**
	 * Observer handles are kept so update can match callbacks and deregisterAllObserversWire can
	 * remove them. Each one is set to null when handleObserverError reports a failed registration,
	 * and the deregistration code skips null handles.
	 */
	private CIMObserverProperty _obsSLUObject = null;
	private CIMObserverProperty _obsVAAddition = null;
	private CIMObserverProperty _obsVARemoval = null;
	private CIMObserverProperty _obsVAChange = null;
	/**
	 * Maps each virtual array wrapper, by identity rather than equals, to the NumberOfLUs observer
	 * registered on it. Lookups use the wrappers stored as table row data, so the keys must be
	 * those same instances.
	 */
	private final Map _vaChangeObservers = new IdentityHashMap();
	/**
	 * Width applied to both table columns by _setupTable.
	 */
	public static final int PREFERRED_COL_WIDTH = 183;

	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanelNorth = new JPanel();
	BorderLayout borderLayout8 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelCenterCenter = new JPanel();
	TitledBorder titledBorder1;
	BorderLayout borderLayout11 = new BorderLayout();
	JNfxTable jTable1 = new JNfxTable();
	JPanel jPanel1 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JLabel jLabelSnapshot = new JLabel();
	JLabel jLabelState = new JLabel();
	JLabel jLabelSession = new JLabel();
	JLabel jLabelWWN = new JLabel();
	JLabel jLabelSrcLUN = new JLabel();
	JLabel jLabelSystem = new JLabel();
	GridLayout gridLayout2 = new GridLayout();
	JLabel jLabelWWNValue = new JLabel();
	JLabel jLabelSessionValue = new JLabel();
	JLabel jLabelSrcLUNValue = new JLabel();
	JLabel jLabelSystemValue = new JLabel();
	JTextField jTextSnapshot = new JTextField();
	JLabel jLabelStateValue = new JLabel();
	JPanel jPanelSnapshot = new JPanel();
	Border border1;
	/**
	 * Result of the last SetName call. applyChangesWire writes it and applyChangesTaskFinished
	 * reads it to report the outcome; it stays null until a rename is attempted.
	 */
	private JNavi_Error _wError = null;
	private String _srcLUNName = null;
	/**
	 * Set true when applyChangesWire finds nothing to change, so that applyChangesTaskFinished
	 * does not report a rename result.
	 */
	private boolean _closeDown = false;
	/**
	 * Limit on the untrimmed length checked in _isDataValid; a 65-character name is rejected.
	 */
	private final int MAX_SNAP_SHOT_NAME = 64;

	/**
	 * Builds the widgets only, and nothing is shown until setObjects and populatePanel have run. A
	 * layout failure goes to SnapViewUtility.handleException instead of propagating to the caller.
	 */
	public SnapshotPropertiesPanel() {
		try {
			jbInit();
		} catch (Exception ex) {
			SnapViewUtility.handleException(
					"SnapshotPropertiesPanel", "jbInit", ex); 

		}
	}

	/**
	 * Places two six-row, one-column grids side by side: captions on the west and values in the
	 * center. The n-th caption lines up with the n-th value, so both grids must be filled in the
	 * same order. The table fills the center of the panel.
	 */
	void jbInit() throws Exception{
		_rscMgr = new JNfxResourceManager("Snapview");
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(134, 134, 134)), _rscMgr
				.getString("SV_STR_SERVER_ACCESS"));
		border1 = BorderFactory.createEmptyBorder(0, 0, 5, 0);
		this.setLayout(borderLayout2);
		jPanelNorth.setLayout(borderLayout8);
		this.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		this.setPreferredSize(new Dimension(375, 300));
		jScrollPane1.setBorder(titledBorder1);
		jPanelCenterCenter.setLayout(borderLayout1);
		jPanelCenterCenter.setPreferredSize(new Dimension(200, 100));
		jPanelCenterCenter.setToolTipText("");
		jPanel1.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		gridLayout1.setHgap(5);
		gridLayout1.setRows(6);
		jLabelSnapshot.setText(_rscMgr
				.getString("SV_SNAPSHOT_PROP_STR_SNAPSHOT"));
		jLabelSnapshot.setDisplayedMnemonic(_rscMgr.getString(
				"SV_MNEMONIC_S").charAt(0));
		jLabelState.setText(_rscMgr
				.getString("SV_SNAPSHOT_PROP_STR_STATE"));
		jLabelState.setToolTipText("");
		jLabelSession.setText(_rscMgr
				.getString("SV_SNAPSHOT_PROP_STR_SESSION"));
		jLabelSession.setText(_rscMgr
				.getString("SV_SNAPSHOT_PROP_STR_SESSION"));
		jLabelSession.setToolTipText("");
		jLabelWWN.setText(_rscMgr
				.getString("SV_SNAPSHOT_PROP_STR_WWN"));
		jLabelWWN.setHorizontalAlignment(SwingConstants.LEFT);
		jLabelSrcLUN.setText(_rscMgr
				.getString("SV_SNAPSHOT_PROP_STR_SRC_LUN"));
		jLabelSrcLUN.setHorizontalAlignment(SwingConstants.LEFT);
		jLabelSystem.setText(_rscMgr
				.getString("SV_SNAPSHOT_PROP_STR_STORAGE_SYSTEM"));
		jLabelSystem.setHorizontalAlignment(SwingConstants.LEFT);
		gridLayout2.setColumns(1);
		gridLayout2.setHgap(5);
		gridLayout2.setRows(6);
		jLabelWWNValue.setToolTipText("");
		jLabelSessionValue.setToolTipText("");
		jLabelSystemValue.setToolTipText("");
		jLabelSystemValue.setHorizontalAlignment(SwingConstants.LEFT);
		this.setFocusTraversalPolicy(new DefaultFocusTraversalPolicy());
		jLabelStateValue.setToolTipText("");
		jPanelSnapshot.setLayout(gridLayout2);
		borderLayout8.setHgap(5);
		jPanelNorth.setBorder(border1);
		this.add(jPanelNorth, BorderLayout.NORTH);
		jPanelNorth.add(jPanel1, BorderLayout.WEST);
		jPanel1.add(jLabelSnapshot, null);
		jPanel1.add(jLabelSystem, null);
		jPanel1.add(jLabelSrcLUN, null);
		jPanel1.add(jLabelWWN, null);
		jPanel1.add(jLabelSession, null);
		jPanel1.add(jLabelState, null);
		jPanelNorth.add(jPanelSnapshot, BorderLayout.CENTER);
		jPanelSnapshot.add(jTextSnapshot, null);
		jPanelSnapshot.add(jLabelSystemValue, null);
		jPanelSnapshot.add(jLabelSrcLUNValue, null);
		jPanelSnapshot.add(jLabelWWNValue, null);
		jPanelSnapshot.add(jLabelSessionValue, null);
		jPanelSnapshot.add(jLabelStateValue, null);
		this.add(jPanelCenterCenter, BorderLayout.CENTER);
		jPanelCenterCenter.add(jTable1.getComp(), BorderLayout.CENTER);

		// This listener relies on setObjects having already set _parentDialog.
		jTextSnapshot.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent e)
			{
				jTextSnapshot_keyTyped(e);
			}
		});

		// The table model must exist before setObjects, because _populateTableWire and the
		// deregistration code both read it.
		_setupTable();
	}

	/**
	 * Stores the wrappers and immediately does the blocking reads and observer registration of
	 * _initializePanelWire. It does not touch the labels, so callers follow it with populatePanel.
	 * A null vaFeature means no table rows and no virtual array observers.
	 */
	public void setObjects(JEV_Subsystem subsys, JNaviSnap_SnapShot snapshot,
			JNaviSnap_SnapViewFeature svFeature,
			JEV_VirtualArrayFeature vaFeature, JNfxDialog parentDialog)
	throws Exception {
		_wSubsystemObject = subsys;
		_wSnapshotObject = snapshot;
		_wSvFeatureObject = svFeature;
		_wVaFeatureObject = vaFeature;
		_parentDialog = parentDialog;

		_initializePanelWire();
	}

	/**
	 * Fills the labels under a wait cursor, using the cached source LUN and session plus fresh
	 * reads of the name, system name and WWN. Each wrapper read has its own empty catch, so one
	 * failed read leaves that value at its default without stopping the rest. For example, if
	 * WWN() throws, the WWN label shows an empty string.
	 */
	public void populatePanel() {
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		_isPiranha = TopLevelObjectManager.isPiranhaSubsys(_wSubsystemObject.getNaviObject());
		String wwn = "";

		try {
			_currentSLUName = _wSnapshotObject.Name();
			// Incremental snapshots get a read-only name field, so they cannot be renamed here. If
			// Name() throws first, this check is skipped and _currentSLUName keeps its previous
			// value.
			if (_wSnapshotObject.IsIncremental()) {
				jTextSnapshot.setEditable(false);
			}
		} catch (Exception e) {
		}

		jTextSnapshot.setText(_currentSLUName);

		String subsystemName = "";
		try {
			subsystemName = _wSubsystemObject.Name();
		} catch (Exception e) {
		}
		jLabelSystemValue.setText(subsystemName);

		jLabelSrcLUNValue.setText(_srcLUNName);

		wwn = "";
		try {
			wwn = _wSnapshotObject.WWN();
		} catch (Exception e) {
		}
		jLabelWWNValue.setText(wwn);

		// Starts from inactive and switches to active only when sessions are active and a name was
		// found. Active sessions that return an empty session array therefore still display as
		// inactive.
		jLabelStateValue.setText(_rscMgr.getString(
		"SV_SNAPSHOT_PROP_STR_STATE_INACTIVE"));
		if (_areSessionsActive && _sessionName != null) {
			jLabelStateValue.setText(_rscMgr.getString(
			"SV_SNAPSHOT_PROP_STR_STATE_ACTIVE"));
		}
		jLabelSessionValue.setText(_sessionName);

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		wwn = null;
		subsystemName = null;
	}

	/**
	 * Clears the cached session and source-LU names, then reads them again. Session details are
	 * fetched only when AreSessionsActive is true, after refreshProperties(null). An exception
	 * stops the remaining reads and is reported.
	 */
	private void _initializePanelWire(){

		try {
			_sessionName = null;
			_srcLUNName = null;
			_areSessionsActive = _wSnapshotObject.AreSessionsActive();


			JEV_LU wTLUobject = _getTLUfromSLUWire(_wSnapshotObject);
			if (wTLUobject != null) {
				_srcLUNName = wTLUobject.Name();
			}
			if (_areSessionsActive) {
				_wSnapshotObject.refreshProperties(null);
				JNaviSnap_Session[] sessions = _wSnapshotObject
				.SnapShotHasSession(new String[] { "SessionName" });
				if (sessions != null) {
					jLabelStateValue.setText(_rscMgr.getString(
					"SV_SNAPSHOT_PROP_STR_STATE_ACTIVE"));
					// Only the first session name is shown. A non-null but empty array leaves
					// _sessionName null.
					if (sessions.length > 0) {
						_sessionName = sessions[0].SessionName();
					}
				}
			} else {
				_sessionName = null;
			}


		} catch (Exception e) {
			SnapViewUtility.handleException(
					"SnapshotPropertiesPanel", "_initializePanel", e);
		}


		// Kept outside the try so table rows and observers are still set up when the property
		// reads fail.
		_populateTableWire(_wSnapshotObject);
		registerObserversWire();
	}

	/**
	 * Two columns: the storage group name and a comma-separated list of its hosts.
	 */
	private void _setupTable() {
		_virtualArrayTableModel = new JNfxTableModel();
		_virtualArrayTableModel
		.setHeader(new String[] {
				_rscMgr
				.getString("SV_SNAPSHOT_PROP_STR_COL_STOR_GROUP_TITLE"),
				_rscMgr.getString("SV_SNAPSHOT_PROP_STR_COL_SERVER_TITLE") });

		jTable1.setGridColor(Color.white);
		jTable1.setModel(_virtualArrayTableModel);

		jTable1.setColWidth(0, PREFERRED_COL_WIDTH);
		jTable1.setColWidth(1, PREFERRED_COL_WIDTH);
	}

	/**
	 * Asks the virtual array feature for the user-defined arrays that contain the snapshot's WWN.
	 * For each array it adds a row with the array name and the joined host names, keeps the
	 * wrapper as row data, and registers a NumberOfLUs observer on it. It is synchronized on the
	 * panel, the same lock the update workers take. Rows are cleared only when a non-null list
	 * comes back; a null list leaves the existing rows in place.
	 */
	private synchronized void _populateTableWire(
			JNaviSnap_SnapShot wSnapshotObject) {

		try {
			if (_wVaFeatureObject != null) {
				String snapwwn = wSnapshotObject.WWN();
				JEV_VirtualArray[] virtualArrays = _wVaFeatureObject
				.GetUserDefinedVAListForLU(snapwwn);
				if (virtualArrays != null) {
					_virtualArrayTableModel.removeAllRows();
					int numAttachedVAs = virtualArrays.length;
					if (numAttachedVAs > 0) {
						for (int rowCount = 0; rowCount < numAttachedVAs; rowCount++) {
							JEV_VirtualArray curVA = virtualArrays[rowCount];
							if (curVA != null) {
								JEV_HBAPortList[] attachedHosts = curVA
								.EV_HasAttachedHosts(new String[] { "HostName" });
								StringBuffer hostNames = new StringBuffer();
								if (attachedHosts != null
										&& attachedHosts.length > 0) {
									int hostCount = attachedHosts.length;
									for (int count = 0; count < hostCount; count++) {
										hostNames
										.append(attachedHosts[count]
										                      .HostName());
										// The separator goes only between names, so hosts A, B and
										// C give "A, B, C".
										if (count < hostCount - 1) {
											hostNames.append(", ");
										}
									}
								}

								// NumberOfLUs is refreshed just before _addVAChangeObserverWire
								// registers an observer on that same property.
								curVA
								.refreshProperties(new String[] { "NumberOfLUs" });
								// The wrapper passed as row data is what
								// _deregisterVAChangeObserversWire later reads back with
								// getItemData to find the observer.
								_virtualArrayTableModel.addRow(new Object[] {
										curVA.Name(), hostNames.toString() },
										curVA);
								_addVAChangeObserverWire(curVA);
							}
						}
					}

				}
			}
		} catch (Exception e) {
			SnapViewUtility.handleException(
					"SnapshotPropertiesPanel", "_populateTable", e);

		}
	}

	private JEV_LU _getTLUfromSLUWire(JNaviSnap_SnapShot snapshotObject) {
		JEV_LU TLUObject = null;
		JEV_LU[] tLUObjects = snapshotObject
		.NaviSnap_SnapShotHasSourceLU(new String[] {
				"Name", "WWN",
				"IsTransitioning",
				"IsFaulted" });
		// This returns null when the snapshot has no source LU. _initializePanelWire then
		// leaves the source LUN name empty and still does the session lookup.
		if (tLUObjects != null && tLUObjects.length > 0) {
			// Only the first source LU is used, even if the array holds more than one.
			TLUObject = tLUObjects[0];
		}
		return TLUObject;
	}

	/**
	 * Shows the wait cursor; applyChangesTaskFinished restores the default cursor.
	 */
	public void applyChangesPreTask(){
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	/**
	 * Renames the snapshot if the trimmed text differs from _currentSLUName, then refreshes the
	 * subsystem. It returns false only when an exception is thrown. A SetName error is not turned
	 * into false; it stays in _wError for applyChangesTaskFinished. _currentSLUName changes only
	 * on success, so a failed rename is tried again on the next apply.
	 */
	public boolean applyChangesWire(){
		boolean success = true;
		try {
			_closeDown = false;
			// The text is trimmed here, but confirmChangeProperties compares the untrimmed text.
			// So "snap1 " against a current name of "snap1" asks for confirmation, and then this
			// method sets _closeDown and applies nothing.
			String newSnapshotName = jTextSnapshot.getText().trim();
			if (!_isDataChanged(newSnapshotName)) {
				_closeDown = true;
				return true;
			}
			_wError = _wSnapshotObject.SetName(newSnapshotName);
			if (_wError != null && _wError.success()) {
				_currentSLUName = newSnapshotName;
			}


			JEV_ERROR wError = null;

			// When the CIMOM meets the version check, the SnapView feature is polled before the
			// subsystem update; otherwise only the update runs. Either way, a failed update is
			// only logged with its Why text and does not change the return value.
			if(_versionManager.IsCimomAtLeastVersion(_wSubsystemObject.getNaviObject(), "6.24.0")){

				_wSvFeatureObject.Poll(true);		
				wError  = _wSubsystemObject.Update();
			}
			else{
				wError = _wSubsystemObject.Update();
			}
			if (wError != null){
				boolean sanityCheck = true;
				if (sanityCheck && wError != null){
					String wError_Why = "";
					boolean status = wError.Success();
					if (!status)
						wError_Why =	wError.Why();
					if (!status)
						SnapViewUtility.logErrorCondition("SnapshotPropertiesPanel", "_applyChanges", 
								"Subsystem Poll/Update Failed." +wError_Why);
				}


			}
		} catch (Exception e) {
			SnapViewUtility.handleException(
					"SnapshotPropertiesPanel", "_applyChanges", e);
			success = false;

		}
		return success;
	}

	/**
	 * Restores the cursor. When this apply attempted a rename, it wraps the SetName result in a
	 * JNavi_Error and passes it to displayResultMessage whether or not it succeeded.
	 */
	public void applyChangesTaskFinished(){
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		if (_wError != null && !_closeDown) {
			JNavi_Error error = JNavi_ErrorFactory.Create(_wError
					.getNaviObject());
			SnapViewUtility.displayResultMessage(error,
					_rscMgr.getString("SV_SNAPSHOT_PROP_STR_DIALOG_TITLE"));
		}
	}

	/**
	 * Returns 16 when the untrimmed text equals the current name and 64 when _isDataValid fails,
	 * after that method has shown its own error. Otherwise it returns what the confirmation box
	 * returns; the message is formatted with the old name as {0} and the new name as {1}.
	 */
	public int confirmChangeProperties() throws Exception {
		int roptionDialogValue = 16;
		String newSnapshotName = jTextSnapshot.getText().toString();
		if (!_isDataChanged(newSnapshotName)) {
			return roptionDialogValue;
		}
		if (_isDataValid()) {
			String oIn1_Value = _rscMgr.getString(
			"SV_SNAPSHOT_PROP_STR_DIALOG_CONFIRM1");
			Object[] Arguments = new Object[] { _currentSLUName,
					newSnapshotName };
			roptionDialogValue = JNfxMessageBox.showConfirmationMessage(new MessageFormat(
					oIn1_Value).format(Arguments), _rscMgr
					.getString("SV_SNAPSHOT_PROP_STR_DIALOG_TITLE"));

		} else {
			roptionDialogValue = 64;
		}
		newSnapshotName = null;
		return roptionDialogValue;
	}

	/**
	 * Checks, in order, for invalid characters, then for text that is empty after trimming, then
	 * the untrimmed length. It shows one error and returns false at the first failure. For
	 * example, 70 valid characters fail the length test, and the message is formatted with 64.
	 */
	private boolean _isDataValid() {
		String snapshotName = jTextSnapshot.getText();

		if (SnapViewUtility.hasInvalidCharacter(snapshotName))
		{
			JNfxMessageBox.showErrorMessage(_rscMgr.getString(
			"SV_SNAPSHOT_PROP_STR_IS_CHAR_VALID_ERR"), _rscMgr
			.getString("SV_SNAPSHOT_PROP_STR_DIALOG_TITLE"));
			return false;
		} else if (snapshotName == null || snapshotName.trim().length() == 0
				|| snapshotName.length() > MAX_SNAP_SHOT_NAME) {
			String oIn2_Value = _rscMgr.getString(
			"SV_SNAPSHOT_PROP_STR_IS_DATA_VALID_ERR");
			Object[] Arguments = new Object[] { new Integer(MAX_SNAP_SHOT_NAME) };
			JNfxMessageBox.showErrorMessage(new MessageFormat(oIn2_Value)
			.format(Arguments), _rscMgr
			.getString("SV_SNAPSHOT_PROP_STR_DIALOG_TITLE"));
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Exact, case-sensitive comparison. If _currentSLUName is null, as happens when Name() failed,
	 * any text counts as changed.
	 */
	private boolean _isDataChanged(String newSnapshotName) {
		if (newSnapshotName.equals(_currentSLUName)) {
			return false;
		} else {
			return true;
		}
	}


	/**
	 * Register the virtual array addition/removal observers and the
	 * snapshot change observer.
	 */
	public void registerObserversWire(){
		// The addition and removal observers are created only when the virtual array feature
		// wrapper exists. Name and AreSessionsActive are refreshed just before their property
		// objects are taken from the snapshot for its observer.
		try {
			if (_wVaFeatureObject != null) {

				_obsVAAddition = new CIMObserverProperty(
				2, null,
				"EV_VirtualArray", this);
				if (SnapViewUtility
						.handleObserverError(
								_wVaFeatureObject.registerNetworkObserver(_obsVAAddition),
								"Virtual Array addition observer registration failure",
						"SnapView Snapshot Properties Panel")) {
					// Nulling a handle after a failed registration keeps update and
					// deregisterAllObserversWire from acting on an observer that was never
					// registered.
					_obsVAAddition = null;
				}

				_obsVARemoval = new CIMObserverProperty(
				3, null,
				"EV_VirtualArray", this);
				if (SnapViewUtility
						.handleObserverError(
								_wVaFeatureObject.registerNetworkObserver(_obsVARemoval),
								"Virtual Array removal observer registration failure",
						"SnapView Snapshot Properties Panel")) {
					_obsVARemoval = null;
				}
			}
			_wSnapshotObject
			.refreshProperties(new String[] { "Name",
					"AreSessionsActive" });
			INaviProperty[] propertyArray = new INaviProperty[2];
			propertyArray[0] = _wSnapshotObject.getNaviObject()
			.getPropertyByName("Name");
			propertyArray[1] = _wSnapshotObject.getNaviObject()
			.getPropertyByName("AreSessionsActive");
			_obsSLUObject = new CIMObserverProperty(
			1,
			propertyArray, null, this);
			if (SnapViewUtility.handleObserverError(
					_wSnapshotObject.registerNetworkObserver(_obsSLUObject),
					"Snapshot Change observer registration failure",
			"SnapView Snapshot Properties Panel")) {
				_obsSLUObject = null;
			}



		} catch (Exception e) {
			SnapViewUtility.handleException(
					"SnapshotPropertiesPanel", "_registerObservers", e);
		}
	}

	/**
	 * Watches NumberOfLUs on one virtual array; a callback for it rebuilds the table. The observer
	 * goes into the map only when registration succeeds, so a failed one is never deregistered.
	 */
	private void _addVAChangeObserverWire(JEV_VirtualArray wVAobject) {
		try {
			INaviProperty[] propertyArray = new INaviProperty[1];
			propertyArray[0] = wVAobject.getNaviObject()
			.getPropertyByName("NumberOfLUs");
			// Each call replaces _obsVAChange; each virtual array's own observer is kept in
			// _vaChangeObservers for deregistration.
			_obsVAChange = new CIMObserverProperty(
			1,
			propertyArray, null, this);
			if (SnapViewUtility.handleObserverError(
					wVAobject.registerNetworkObserver(_obsVAChange),
					"Storage Group Change observer registration failure",
			"SnapView Snapshot Properties Panel")) {
			} else {
				_vaChangeObservers.put(wVAobject, _obsVAChange);
			}

		} catch (Exception e) {
			SnapViewUtility
			.handleException(
					"SnapshotPropertiesPanel",
					"_addVAChangeObserver",
					e);
		}
	}

	/**
	 * Handles network callbacks. For observers of type value 1, a match with the snapshot observer
	 * tears down every observer and rereads everything, then refreshes the labels in done. A match
	 * with the change observer, or an addition or removal callback, rebuilds only the table. Each
	 * rebuild runs under the panel lock, so concurrent callbacks run one after another.
	 */
	public void update(INaviObject wsource, INaviObject wmofw,
			CIMObserverProperty observer) {
		if (observer.getType() == 1) {

			if (_obsSLUObject != null) {
				if (observer.isMatch(_obsSLUObject)) {
					(new FxCoreSwingWorker(){

						public Object doInBackground(){
							synchronized (SnapshotPropertiesPanel.this) {
								// Deregistration must come before removeAllRows, because
								// _deregisterVAChangeObserversWire finds each array's observer
								// through the table rows. Clearing the rows first would leave
								// those observers registered.
								deregisterAllObserversWire();
								_virtualArrayTableModel.removeAllRows();
								_initializePanelWire();
							}
							return null;
						}

						public void done(){
							// Runs after the background reread so the labels show the new name and
							// session state.
							populatePanel();
						}
					}).execute();
				}
			}

			if (_obsVAChange != null) {
				if (observer.isMatch(_obsVAChange)) {
					(new FxCoreSwingWorker(){

						public Object doInBackground(){
							synchronized (SnapshotPropertiesPanel.this) {
								// Same order as above: observers are found through the rows before
								// the rows are cleared.
								_deregisterVAChangeObserversWire();
								_virtualArrayTableModel.removeAllRows();
								_populateTableWire(_wSnapshotObject);
							}
							return null;
						}

						public void done(){

						}
					}).execute();

				}
			}
		}
		if (observer.isMatch(_obsVAAddition)
				|| observer.isMatch(_obsVARemoval)) {			
			(new FxCoreSwingWorker(){
				public Object doInBackground(){
					synchronized (SnapshotPropertiesPanel.this) {
						// Same deregister-then-clear order, so the change observers of the arrays
						// currently in the table are removed before the table is rebuilt.
						_deregisterVAChangeObserversWire();
						_virtualArrayTableModel.removeAllRows();
						_populateTableWire(_wSnapshotObject);
					}
					return null;
				}

				public void done(){

				}
			}).execute();

		}
	}

	/**
	 * Removes each observer this panel registered, skipping handles left null by failed
	 * registration. The per-array observers are found through the table rows, so this must run
	 * before the table is cleared.
	 */
	public void deregisterAllObserversWire(){
		if (_obsVAAddition != null) {
			_wVaFeatureObject.deregisterNetworkObserver(_obsVAAddition);
		}
		if (_obsVARemoval != null) {
			_wVaFeatureObject.deregisterNetworkObserver(_obsVARemoval);
		}
		if (_obsSLUObject != null) {
			_wSnapshotObject.deregisterNetworkObserver(_obsSLUObject);
		}
		_deregisterVAChangeObserversWire();
	}

	/**
	 * Walks the current table rows rather than the map, and removes each array's map entry as it
	 * goes; a row whose array has no map entry is skipped.
	 */
	private void _deregisterVAChangeObserversWire(){
		int numVAs = _virtualArrayTableModel.getRowCount();
		for (int index = 0; index < numVAs; index++) {
			JEV_VirtualArray curVA = (JEV_VirtualArray) _virtualArrayTableModel.getItemData(index);
			CIMObserverProperty obsVAChange = (CIMObserverProperty) _vaChangeObservers.remove(curVA);
			if (null != curVA && null != obsVAChange) {
				curVA.deregisterNetworkObserver(obsVAChange);
			}
		}
	}

	/**
	 * Marks the parent dialog modified on every typed key, even one that leaves the text
	 * unchanged. Whether the name really changed is decided later, by _isDataChanged.
	 */
	void jTextSnapshot_keyTyped(KeyEvent e) {
		_parentDialog.setModifiedFlag(true);
	}
}
