/*
 * Builds a Swing form that takes a snapshot of one LU on a storage system and can add that
 * snapshot to a storage group. setObjectsWire stores the subsystem and the optional preset LU,
 * loads the virtual-array feature and list, and fetches the LUs eligible for snapshots. It then
 * wires the selection panel either to a folder tree model or to a flat LU filter.
 * initializeControls reads that state to fill the label, the group combo and the selection.
 * _confirmCreateSnapshot validates input and asks for confirmation, _createSnapshotWire creates
 * the snapshot and may add it to the group, and _displayPanelErrors reports what it left in
 * _wNaviErrors. The panel is also the selection panel's filter and column source through pass and
 * getValueAt, and treeNodesInserted extends the shared _availableLUNsForSnapshots list they rely
 * on.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchGetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.GetInstanceRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.FolderLUFilter;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * <p>
 * Title: CreateSnapshotPanel</p>
 *
 * <p>
 * Description: Panel used to create a snapshot of a LUN and optionally add it
 * to a storage group.</p>
 */
public class CreateSnapshotPanel extends JPanel implements IViewFilter,
		JNfxSelectionPanelListener, TreeModelListener {

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelMain = new JPanel();
	BorderLayout borderLayout7 = new BorderLayout();
	/**
	 * LU preset by setObjectsWire; when non-null it starts out selected and the tree is hidden.
	 * _createSnapshotWire replaces it with the LU actually selected.
	 */
	protected JEV_LU _objectLUN;

	private boolean _engineeringMode = false;

	/**
	 * Set by setObjectsWire; when null no selection data is wired and the storage system label
	 * stays blank.
	 */
	public JEV_SPSubsystem _parentSubsystem = null;

	/**
	 * Virtual-array feature fetched in _setVAFeatureObjWire; it must be set before _setVAListWire
	 * runs, and it is used to look up storage groups by name.
	 */
	public JEV_VirtualArrayFeature _vaFeature = null;

	/**
	 * All virtual arrays of the subsystem; initializeStorageGrpCombo lists only those whose VAType
	 * is 3.
	 */
	private JEV_VirtualArray[] _vaList = null;

	/**
	 * Snapshot feature of the subsystem; snapshot creation and the by-LUN snapshot lookup go
	 * through it.
	 */
	private JNaviSnap_SnapViewFeature _wSVFeature = null;
	/**
	 * Error object kept by the last _createSnapshotWire run and cleared at its start;
	 * _displayPanelErrors shows an error box when non-null and a success message otherwise.
	 */
	private JNavi_Error _wNaviErrors = null;
	private INaviValue _valueAddToVAError = null;
	/**
	 * Outcome of the last attempt to add the new snapshot to a storage group.
	 */
	private boolean _bAddToVA = false;

	// list of all LUNs available for snapshots
	private Vector<Object> _availableLUNsForSnapshots = new Vector<Object>();

	// used to compare versions
	private JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();


	// reference to the parent dialog
	private JNfxDialog _parentDialog;
	/**
	 * Resource bundle "Snapview"; the methods that need its text return early when it is null.
	 */
	private JNfxResourceManager _rscMgr = null;

	// Constants
	private static final double BYTES_PER_BLOCK = 512;
	// Bytes per GB = Bytes per MB * MB per GB
	private static final double BYTES_PER_GB = 1024 * 1024 * 1024;
	// this is the FolderLUFilter header array
	private String[] _headerArray = null;

	JLabel jLabelStoargeSystem = new JLabel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout3 = new GridLayout();
	JLabel jLabelStorageGroup = new JLabel();
	JLabel jLabelSnapshotName = new JLabel();
	JLabel jLabelStorageSystemName = new JLabel();
	BorderLayout borderLayout8 = new BorderLayout();
	JComboBox jComboBoxStorageGroups = new JComboBox();
	JPanel jPanel6 = new JPanel();
	JTextField jTextFieldSnapShotName = new JTextField();
	/**
	 * Holds the LU list, plus the folder tree when folders exist, that the user picks from; its
	 * first selected item is the LU that gets the snapshot.
	 */
	FolderSelectionPanel _selectablePanel = new FolderSelectionPanel();

	/**
	 * Keeps the dialog so that fireChange can mark it modified, then builds the layout.
	 */
	public CreateSnapshotPanel(CreateSnapshotDialog dialog) {
		try {
			_parentDialog = dialog;

			jbInit();

		} catch (Exception ex) {
		}

	}

	/**
	 * Creates the resource manager and builds the four-column header. Its order (name, number,
	 * capacity, drive type) matches the column indexes getValueAt handles. It then lays out the
	 * form.
	 */
	void jbInit() throws Exception {
		// Get a instance of the JNfx Resource Manager
		_rscMgr = new JNfxResourceManager("Snapview");
		// Fallback text for the "none" combo entry, used when the resource text is not applied.
		String strNone = new String("");

		// Build the header for the FolderLUFilter from the string resource
		// file
		String strNameCol = _rscMgr
				.getString("CREATESNAPSHOT_DIALOG_LUN_TABLE_NAME");
		String strIdCol = _rscMgr
				.getString("CREATESNAPSHOT_DIALOG_LUN_TABLE_ID");
		String strCapacity = _rscMgr
				.getString("CREATESNAPSHOT_DIALOG_LUN_TABLE_CAPACITY");
		String strDriveType = _rscMgr
				.getString("CREATESNAPSHOT_DIALOG_LUN_TABLE_DRIVETYPE");

		_headerArray = new String[4];
		_headerArray[0] = strNameCol;
		_headerArray[1] = strIdCol;
		_headerArray[2] = strCapacity;
		_headerArray[3] = strDriveType;

		if (null == _rscMgr) {
			JNfxLog.ERROR("Unable to create resource manager",
					"CreateSnapshotPanel.jbInit()");
		} else {
			jLabelStoargeSystem.setText(_rscMgr.getString("SV_CREATESNAPSHOT_STORAGESYSTEM_LABEL"));
			jLabelStorageGroup.setText(_rscMgr.getString("SV_CREATESNAPSHOT_STORAGEGROUP_LABEL"));
			jLabelSnapshotName.setText(_rscMgr.getString("SV_CREATESNAPSHOT_SNAPSHOTNAME_LABEL"));
			strNone = _rscMgr.getString("SV_CREATESNAPSHOT_NONE_LABEL");
		}

		jLabelStoargeSystem.setOpaque(false);
		jLabelStorageGroup.setOpaque(false);
		jLabelSnapshotName.setOpaque(false);

		this.setPreferredSize(new Dimension(350, 400));
		this.setLayout(borderLayout1);
		jPanelMain.setLayout(borderLayout7);
		jPanel2.setLayout(gridLayout1);
		jPanel3.setLayout(gridLayout3);
		// Four-row grids with three components each, so each label row lines up with its value row
		// across the left and right columns.
		gridLayout1.setRows(4);
		gridLayout1.setVgap(5);
		gridLayout3.setRows(4);
		gridLayout3.setVgap(5);
		borderLayout8.setHgap(5);
		jPanel6.setLayout(borderLayout8);
		borderLayout7.setHgap(5);
		this.add(jPanelMain, java.awt.BorderLayout.NORTH);
		jPanelMain.add(jPanel2, java.awt.BorderLayout.WEST);
		jPanel2.add(jLabelStoargeSystem, null);
		jPanel2.add(jLabelSnapshotName, null);
		jPanel2.add(jLabelStorageGroup, null);
		jPanelMain.add(jPanel3, java.awt.BorderLayout.CENTER);
		jPanel3.add(jLabelStorageSystemName, null);
		jPanel3.add(jTextFieldSnapShotName, null);
		jPanel3.add(jPanel6, null);
		// WEST placement keeps the combo at its preferred width instead of stretching it across
		// the row.
		jPanel6.add(jComboBoxStorageGroups, java.awt.BorderLayout.WEST);
		jComboBoxStorageGroups.setOpaque(true);
		// The "none" entry at index 0 means no storage group; later code compares the selected
		// text against this label.
		jComboBoxStorageGroups.addItem(strNone);
		_selectablePanel.setPreferredSize(new Dimension(454, 175));
		// single selection
		_selectablePanel
				.setSelectionMode(0);
		_selectablePanel
				.setAvailableTableTitle(_rscMgr.getString("CREATE_SNAPSHOT_DIALOG_LUNS_LABEL"));
		// The tree panel starts hidden; initializeControls shows it only when no LU was preset.
		_selectablePanel.setAvailableTreePanelVisible(false);
		jLabelStorageSystemName.setOpaque(false);
		jLabelSnapshotName.setOpaque(false);
		jLabelStorageGroup.setOpaque(false);
		jPanelMain.setOpaque(false);
		_selectablePanel.setOpaque(false);
		jPanel2.setOpaque(false);
		jPanel3.setOpaque(false);
		jPanel6.setOpaque(false);
		this.add(_selectablePanel, java.awt.BorderLayout.CENTER);
	}

	/**
	 * Lets the selection panel release its resources and always reports that closing may proceed.
	 */
	public boolean onClose() {
		if (_selectablePanel != null)
			_selectablePanel.onClose();
		return true;
	}
	/**
	 * Relies on state from setObjectsWire: the subsystem name for the label, the virtual-array
	 * list for the combo, and the preset LU for visibility and selection. With a preset LU the
	 * user sees that LU already selected and no tree. Otherwise the tree is shown so the user can
	 * pick an LU.
	 */
	public void initializeControls() {

		try {
			if (_parentSubsystem != null) {
				String str = _parentSubsystem.Name();
				jLabelStorageSystemName.setText(str);

			}
		} catch (Exception ex) {
			SnapViewUtility
					.handleException("CreateSnapshotPanel", "initializeControls", ex);
		}
		// Centralized method to populate the storage groups combo
		initializeStorageGrpCombo();
		// Used if a LUN was passed in
		if (_objectLUN != null) {
			_selectablePanel.setAvailableTreePanelVisible(false);
			_selectablePanel.setSelectedPanelVisibile(true);
		} else {
			_selectablePanel.setAvailableTreePanelVisible(true);
			_selectablePanel.setSelectedPanelVisibile(false);
		}
		// The header is applied before populateData fills the rows.
		_initLUNTableHeader();
		// Populate the object selection panel
		_selectablePanel.populateData();
		// Selected panel logic
		if (_objectLUN != null) {
			INaviObject pNaviObject = _objectLUN.getNaviObject();
			// We should only have one object selected
			Vector<INaviObject> pSelectedItems = new Vector<INaviObject>(4);
			pSelectedItems.add(pNaviObject);

			_selectablePanel.setSelectedItems(pSelectedItems);

		}
		_selectablePanel.setPanelSelectionListener(this);

		jTextFieldSnapShotName.requestFocus();
	}

	private void _initLUNTableHeader() {
		_selectablePanel.setHeader(_headerArray);

	}

	/**
	 * Rebuilds the combo from scratch, so repeated calls do not duplicate entries: the "none"
	 * label goes first, then the names of virtual arrays whose VAType is 3. A failure reading one
	 * array is logged and the loop moves on to the next.
	 */
	public void initializeStorageGrpCombo() {
		jComboBoxStorageGroups.removeAllItems();
		String strNone = new String("");
		if (_rscMgr != null) {
			strNone = _rscMgr.getString("SV_CREATESNAPSHOT_NONE_LABEL");
		}
		jComboBoxStorageGroups.addItem(strNone);
		JEV_VirtualArray pVirtualArray = null;

		if (_vaList != null && _vaList.length > 0) {

			for (int i = 0; i < _vaList.length; ++i) {
				pVirtualArray = _vaList[i];
				try {
					if ((int) pVirtualArray.VAType() == 3) {
						jComboBoxStorageGroups.addItem(pVirtualArray.Name());
					}
				} catch (Exception ex) {
					SnapViewUtility.handleException("CreateSnapshotPanel",
							"initializeControls", ex);
				}
			}
		}
	}

	/**
	 * Selects the "none" entry at index 0 and clears the name, so the form can be used for another
	 * snapshot.
	 */
	public void restoreControls() {
		jComboBoxStorageGroups.setSelectedIndex(0);
		jTextFieldSnapShotName.setText("");
		jTextFieldSnapShotName.requestFocus();
	}
	/**
	 * Sets the parent LUN and storage system for this panel.
	 *
	 */
	public void setObjectsWire(JEV_LU pObject, JEV_SPSubsystem pobjectStorage)
			throws Exception {

		// Order matters: the feature lookup sets _vaFeature, which _setVAListWire needs, and both
		// the LU list and the filter setup need _parentSubsystem.
		_objectLUN = pObject;

		_parentSubsystem = pobjectStorage;

		_setVAFeatureObjWire();

		_setVAListWire();
		_availableLUNsForSnapshots = _getAvailableLUNsForSnapshotsWire();

		if (_parentSubsystem != null) {
			_wSVFeature = SnapViewUtility.getSVFeature(_parentSubsystem);

			DefaultCoreSortedTreeModel dcstModel = null;

			// if this is a folding array, then we will display a tree panel
			// with all folders/subfolders that have the filtered LU objects
			if (SubsystemFeatureCacheManager.getInstance()
					.getSubsystemFeatureByName(_parentSubsystem.getNaviObject(),
						"Navi_FolderConfigFeature") != null) {
				// With folder support, the panel gets a sorted folder tree and this panel as its
				// filter, so pass and getValueAt decide which LUs appear and what they show. If
				// building the tree throws, the error is logged and a null model is passed on.
				JnfxPopulatedTreeModel populatedModel;

				try {
					populatedModel = new FolderTreeTableXMLModel(
							_parentSubsystem.getNaviObject()).
							getPopulatedModel();

					dcstModel = new DefaultCoreSortedTreeModel(populatedModel);
				} catch (Exception e) {
					SnapViewUtility.handleException("CreateSnapshotPanel",
							"_setObjectsWire", e);
				}
				_selectablePanel.setObjectsWire(_parentSubsystem.getNaviObject(),
						dcstModel, this);

				_selectablePanel.setDefaultFilterEnabled(true);
			} else {
				//will not display if there is no available LUNs to filter
				if (!_availableLUNsForSnapshots.isEmpty()) {
					// Flat mode uses the generic LU filter, limited to the eligible LUs only when
					// no LU was preset. When no LU is eligible, the panel is not wired at all.
					FolderLUFilter folderLUFilter = new FolderLUFilter();
					folderLUFilter.setDisplayColumns(_headerArray);
					// filter the available LUNs that can be snapshotted if
					// no object has been pre-set on this panel
					if (_objectLUN == null)
						folderLUFilter.setFilteredObjects(_availableLUNsForSnapshots);
					_selectablePanel.setObjectsWire(_parentSubsystem.
							getNaviObject(), null, folderLUFilter);
				}
			}

		}
	}

	/*
	 * Sets the parent storage system from the LUN's parent subsystem.
	 */
	private void _setStorageSystemWire() {
		// Takes the first parent subsystem of _objectLUN, which must be set; if there is none, the
		// current subsystem is left unchanged.
		String props[] = { "Name" };
		JEV_SPSubsystem subSystems[] = _objectLUN.EV_HasParentSubsystem(props);
		if (subSystems.length > 0)
			_parentSubsystem = subSystems[0];
	}

	/*
	 * This method fetches LUNs available for snapshots.
	 */
	private Vector<Object> _getAvailableLUNsForSnapshotsWire() {
		// Asks the utility for every LU of the subsystem with the listed properties;
		// setObjectsWire stores the result as _availableLUNsForSnapshots.
		Vector<Object> allLUNs = new Vector<Object>();

		String props[] = { "Name", "LUNumber", "DriveType",
				"DriveTypeList", "WWN", "isBinding", "IsPublic",
				"Capacity", "IsTransitioning", "CurrentOwner", "ObjectType",
				"IsExpanding", "OpsType", "OpsState" };

		allLUNs = SnapViewUtility.getLUObjects(_parentSubsystem, props);
		return allLUNs;
	}

	/**
	 * When no feature was found, _vaList stays as it was, so on a first call the combo shows only
	 * the "none" entry.
	 */
	public void _setVAListWire() {
		if (_vaFeature != null) {
			_vaList = _vaFeature.EV_HasVirtualArrayList(null); // Grab all
			// virtual
			// arrays for
			// this CX
		}
	}



	/**
	 * Exceptions are logged and leave _vaFeature as it was.
	 */
	private void _setVAFeatureObjWire() {
		// get VA fearture object
		try {
			if (_parentSubsystem != null) {
				_vaFeature = (JEV_VirtualArrayFeature) _parentSubsystem
						.GetFeatureByID(2L);
			}
		} catch (Exception ex) {
			SnapViewUtility.handleException("CreateSnapshotPanel",
					"_setVAFeatureObj", ex);
		}
	}

	public void setEngineeringMode(boolean engineerMode) {
		_engineeringMode = engineerMode;
	}

	/**
	 * Snapshots the first selected item. It refreshes the item's WWN, wraps it as an LU (replacing
	 * _objectLUN) and asks the snapshot feature to create a snapshot with the trimmed name. A
	 * failed create stores the error and returns false. Otherwise the subsystem is polled, and
	 * when a group other than "none" is chosen and the name is not blank, the result of adding the
	 * snapshot to that group is returned. Any exception is logged and gives false.
	 */
	public boolean _createSnapshotWire() {
		if (_rscMgr == null)
			return false;

		boolean bCreateSnapshotSuccess = true;

		INaviObject selNavObj = null;
		try {
			Object obj = null;

			// Reset the Navi Errors each time this method is envoked
			_wNaviErrors = null;
			// An empty selection throws here and is caught below, giving false.
			selNavObj = _selectablePanel.getSelectedItems().elementAt(0);
			selNavObj.refreshProperties(new String[] { "WWN" });
			_objectLUN = JEV_LUFactory.Create(selNavObj);

			String lunWWN = _objectLUN.WWN();
			String snapshotName = jTextFieldSnapShotName.getText().trim();
			JNavi_Error err = null;

			if (_wSVFeature != null) {
				// When the feature is null, no create call is made and the flow continues to the
				// poll.
				err = _wSVFeature.CreateSnapShot(lunWWN, snapshotName, true);
				if (null != err) {
					int iErrorCode = 0;
					boolean bSuccess = err.success();

					String selectItem = jComboBoxStorageGroups.getSelectedItem()
							.toString();
					// With "none" chosen, the error object is kept even when it reports success;
					// with a group chosen, it is kept only on failure.
					if (selectItem.equals(_rscMgr
										  .getString("SV_CREATESNAPSHOT_NONE_LABEL"))) {
						_wNaviErrors = err;

						if (!bSuccess) {
							bCreateSnapshotSuccess = false;
							return bCreateSnapshotSuccess;

						}

					} else {
						if (!bSuccess) {
							_wNaviErrors = err;
							bCreateSnapshotSuccess = false;
							return bCreateSnapshotSuccess;
						}
					}
				}
			}

			// Refresh the subsystem after creating the snapshot
			SnapViewUtility.pollSubsystemAndFeatures(_parentSubsystem);
			if (jComboBoxStorageGroups.getSelectedItem().toString().equals(
					_rscMgr.getString("SV_CREATESNAPSHOT_NONE_LABEL"))) {
				bCreateSnapshotSuccess = true;
			}
			// Add SLU to Virtual Array only if SnapshotName is not blank
			else if (!snapshotName.equals("")) {
				bCreateSnapshotSuccess = _addSLUtoVAWire(snapshotName);
			}
		} catch (Exception ex) {
			SnapViewUtility
					.handleException("CreateSnapshotPanel", "_createSnapshot", ex);
			bCreateSnapshotSuccess = false;
		}
		return bCreateSnapshotSuccess;
	}

	/**
	 * Does nothing without the resource manager. Each branch also clears the action message board.
	 */
	public void _displayPanelErrors() {
		if (null == _rscMgr)
			return;

		if (null != _wNaviErrors) {
			JNfxMessageBox.showErrorMessage(_wNaviErrors.getNaviObject(),
					_rscMgr.getString("SV_CREATE_SNAPSHOT_DIALOG_TITLE"));
			// clean the previous messages if any content on message baord
			JNfxMessageHelper.postActionMessage(null);

		} else if (null == _wNaviErrors) {
			String strError = _rscMgr
					.getString("SV_CREATE_SNAPSHOT_DIALOG_TITLE");
			JNfxMessageBox.showMessage(
					_rscMgr.getString("JNFX_STR_SUCCESS"),
					strError);
			// clean the previous messages if any content on message baord
			JNfxMessageHelper.postActionMessage(null);

		}
	}

	/**
	 * Looks up the chosen group by name, finds the new snapshot LU by name and adds it to the
	 * group. It returns true when the group or the snapshot is not found, since nothing was tried.
	 * A null error from AddLUs also counts as success. On success the subsystem is polled again.
	 */
	private boolean _addSLUtoVAWire(String strSnapshotName) {
		boolean bAddToVASuccess = true;
		JEV_SLU pSLU = null;


		try {
			// Gets the instance of Virtual Array by name
			String vaName = jComboBoxStorageGroups.getSelectedItem().toString();
			JEV_VirtualArray vaArray = _vaFeature.GetVirtualArrayByName(vaName);
			if (vaArray != null) {
				// look up the SLU by name on CIMOM 6.24.0 or later
				if (_versionManager.IsCimomAtLeastVersion(_parentSubsystem.
						getNaviObject(), "6.24.0")) {
					pSLU = _parentSubsystem.GetSLUByName(strSnapshotName);
				}else {
				// On older providers this scans the snapshots of the source LU; if several share
				// the name, the last match is used.
				JNaviSnap_SnapShot[] pSnapShots =
						_wSVFeature.GetSLUsByLUN(_objectLUN);
				// Find the SLU we just created
				for (int i = 0; i < pSnapShots.length; i++) {
					if (strSnapshotName.equals(pSnapShots[i].Name())) {
						pSLU = (JEV_SLUFactory.Create(pSnapShots[i].
													  getNaviObject()));
					 }
				}
			}

				if (pSLU != null) {
					// Sends the request to AddLUs in the list passed as a
					// parameter
					JEV_ERROR jev_Err = vaArray.AddLUs(new JEV_LU[] { pSLU });
					if (jev_Err != null)
						bAddToVASuccess = jev_Err.Success();
					_bAddToVA = bAddToVASuccess;
					if (bAddToVASuccess)
						SnapViewUtility.pollSubsystemAndFeatures(_parentSubsystem);
				}
			}
		} catch (Exception ex) {
			SnapViewUtility
					.handleException("CreateSnapshotPanel", "_addSLUtoVAWire", ex);
			bAddToVASuccess = false;
		}

		return bAddToVASuccess;
	}

	/**
	 * Validates the name, checks for a selection and builds the confirmation text, then returns
	 * the user's answer from the confirmation box. Every early rejection returns 64. With "none"
	 * chosen, the message takes the trimmed name. With a group chosen, it takes the untrimmed name
	 * and the group name, followed by any warning from _doesSGContainSourceLUNorSnapshot.
	 */
	public int _confirmCreateSnapshot() throws Exception, Exception {
		String strConfirm = "";
		if (_rscMgr == null)
			return 64;

		if (!_isDataValid())
			return 64;

		// Only a null selection is caught here; an empty one goes on to _createSnapshotWire.
		if (_selectablePanel.getSelectedItems() == null) {
			JNfxMessageBox.showErrorMessage(_rscMgr.getString(
							"SV_SNAPSHOT_PROP_STR_IS_LUN_SELECTED_ERR"),
							_rscMgr.getString("SV_CREATE_SNAPSHOT_DIALOG_TITLE"));
			return 64;
		}
		String selectItem = jComboBoxStorageGroups.getSelectedItem().toString();
		if (selectItem.equals(_rscMgr
							  .getString("SV_CREATESNAPSHOT_NONE_LABEL"))) {
			String strActivateFormat = _rscMgr
					.getString("SV_CREATESNAPSHOT_STR_DIALOG_CONFIRM1");
			MessageFormat pDailogMessageFormat = new MessageFormat(
					strActivateFormat);
			String strSnpashotObject = jTextFieldSnapShotName.getText().trim();
			Object objDialogMessage[] = { strSnpashotObject };
			strConfirm = pDailogMessageFormat.format(objDialogMessage);
		} else {
			String strActivateFormat = _rscMgr
					.getString("SV_CREATESNAPSHOT_STR_DIALOG_CONFIRM2");
			MessageFormat pDailogMessageFormat = new MessageFormat(
					strActivateFormat);
			String strSnpashotObject = jTextFieldSnapShotName.getText();
			String strStorageGroup =
					jComboBoxStorageGroups.getSelectedItem().toString();
			Object objDialogMessage[] = { strSnpashotObject, strStorageGroup };
			strConfirm = pDailogMessageFormat.format(objDialogMessage);

			String strSourceWarning = _doesSGContainSourceLUNorSnapshot();
			if (strSourceWarning.length() > 0)
				strConfirm = strConfirm + strSourceWarning;
		}

		int iResult = JNfxMessageBox.showConfirmationMessage(strConfirm, _rscMgr
				.getString("SV_CREATE_SNAPSHOT_DIALOG_TITLE"));

		return iResult;

	}

	/*
	 * Builds a warning if the selected storage group already contains the
	 * source LUN or one of its snapshots; returns an empty string otherwise.
	 */
	private String _doesSGContainSourceLUNorSnapshot() {

		// Example: source LU "L1" in the group plus snapshots "S1" and "S2" of L1 give the
		// formatted prefix, two spaces, then "L1,  S1,  S2". If L1 itself is not in the group, the
		// first snapshot name follows the prefix with no comma. With no match, iCount stays 0 and
		// the prefix is dropped. After an exception, the text built so far is kept only if
		// something was already counted.
		String strWarningMessage = "";
		int iCount = 0;

		try {
			// Gets the instance of Virtual Array by name
			String selectedStorageGroup = jComboBoxStorageGroups.getSelectedItem()
					.toString();
			JEV_VirtualArray pVirtualArray = _vaFeature.GetVirtualArrayByName(
					selectedStorageGroup);

			if ((_objectLUN != null) && (pVirtualArray != null)) {

				String strActivateFormat =
						_rscMgr.
						getString("SV_CREATESNAPSHOT_STR_NOTRECOMMENEDCONFIG1");
				MessageFormat pDailogMessageFormat =
						new MessageFormat(strActivateFormat);
				Object objDialogMessage[] =
						{ jComboBoxStorageGroups.getSelectedItem().toString() };
				strWarningMessage += pDailogMessageFormat.format(
						objDialogMessage);
				strWarningMessage += "  ";

				Vector vLUN = _getLUNs(pVirtualArray);
				JEV_LU workLUN = null;
				if (vLUN != null) {
					if (vLUN.contains(_objectLUN)) {
						iCount++;
						workLUN = _objectLUN;
						strWarningMessage += workLUN.Name();
					}
				}

				JNaviSnap_SnapShot[] pSnapShots = _getSLUs(pVirtualArray);
				Vector vSLUTLUN = _getSLUTLUs(pSnapShots);
				if (vSLUTLUN != null) {
					// indexOf with a start index walks every position whose source LU equals the
					// selected LU. Each position is valid in pSnapShots because _getSLUTLUs keeps
					// one entry per snapshot, in the same order.
					int ii = vSLUTLUN.indexOf(_objectLUN, 0);
					while (ii != -1) {
						if (iCount != 0)
							strWarningMessage += ",  ";
						iCount++;
						JNaviSnap_SnapShot workSnapshot = pSnapShots[ii];
						strWarningMessage += workSnapshot.Name();
						ii = vSLUTLUN.indexOf(_objectLUN, ii + 1);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			SnapViewUtility.handleException("CreateSnapshotPanel",
					"_doesSGContainSourceLUNorSnapshot", ex);
		}

		if (iCount == 0) {
			strWarningMessage = "";
		}
		return strWarningMessage;

	}

	/*
	 * Returns the LUs of the virtual array, excluding snapshot LUs.
	 */
	private Vector _getLUNs(JEV_VirtualArray pVirtualArray) throws Exception, Exception {
		// Never returns null: a null or empty LU array gives an empty vector. Only Name and
		// ObjectType are fetched.
		String props[] = { "Name", "ObjectType" };
		JEV_LU vLUN[] = pVirtualArray.EV_HasLU(props);
		Vector vFilteredLUN = new Vector();
		if (vLUN != null) {
			int pLUNSize = vLUN.length;
			if (pLUNSize > 0) {
				for (int i = 0; i < pLUNSize; i++) {
					// 193 is the snapshot LU object type
					if (vLUN[i].ObjectType() != 193L)
						vFilteredLUN.add(vLUN[i]);
				}
			}
		}
		return vFilteredLUN;
	}

	/*
	 * Returns the snapshots contained in the virtual array, or null if none.
	 */
	private JNaviSnap_SnapShot[] _getSLUs(JEV_VirtualArray pVirtualArray)
			throws Exception {
		JNaviSnap_SnapShot pSnapShots[] = null;

		String props[] = { "Name" };
		INaviObject naviObj = pVirtualArray.getNaviObject();

		// Follows the EV_HasLU association to EV_SLU instances, fetching only Name; _getSLUTLUs
		// keeps this array order, so its positions index back into this array.
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
				naviObj.associators("EV_HasLU", "EV_SLU", props));
		if (naviObjects != null && naviObjects.length > 0) {
			pSnapShots = new JNaviSnap_SnapShot[naviObjects.length];
			for (int i = 0; i < naviObjects.length; i++) {
				pSnapShots[i] =
						JNaviSnap_SnapShotFactory.Create(naviObjects[i]);

			}
		}

		return pSnapShots;
	}

	/*
	 * Returns the source LU of each given snapshot.
	 */
	private Vector _getSLUTLUs(JNaviSnap_SnapShot[] pSnapShots) throws Exception {
		// Stays null for a null or empty array. Snapshots without a source LU add a null entry, so
		// the result lines up with the input.
		Vector vSLUTLUN = null;
		if (pSnapShots != null) {
			int asnSize = pSnapShots.length;
			if (asnSize > 0) {
				vSLUTLUN = new Vector(asnSize);
				for (int j = 0; j < asnSize; j++) {
					JNaviSnap_SnapShot workSnapshot = pSnapShots[j];
					String props[] = { "Name" };
					JEV_LU pSLUTLUN[] =
							workSnapshot.NaviSnap_SnapShotHasSourceLU(props);
					if (pSLUTLUN != null && pSLUTLUN.length > 0)
						vSLUTLUN.add(pSLUTLUN[0]);
					else
						vSLUTLUN.add(null);
				}
			}
		}
		return vSLUTLUN;
	}

	/**
	 * Characters are checked on the raw text first, then blankness after trimming, so a name of
	 * only spaces fails the second test. Each failure shows an error box and returns false.
	 */
	private boolean _isDataValid() {

		String snapName = jTextFieldSnapShotName.getText();

		// Verify snap name has no invalid characters
		if (SnapViewUtility.hasInvalidCharacter(snapName)) {
			JNfxMessageBox.showErrorMessage(_rscMgr.getString(
					"SV_SNAPSHOT_PROP_STR_IS_CHAR_VALID_ERR"),
					_rscMgr.getString("SV_CREATE_SNAPSHOT_DIALOG_TITLE"));
			return false;
		}

		// Verify snap name is filled in
		if (0 == snapName.trim().length()) {
			JNfxMessageBox.showErrorMessage(MessageFormat.format(_rscMgr.getString(
					"SV_SNAPSHOT_PROP_STR_IS_DATA_VALID_ERR"), 64),
					_rscMgr.getString("SV_CREATE_SNAPSHOT_DIALOG_TITLE"));
			return false;
		}

		return true;
	}

	/**
	 * Always allows the change.
	 */
	public boolean firePreChange(int changeType) {
		return true;
	}

	/**
	 * Any selection change marks the parent dialog as modified.
	 */
	public void fireChange() {
		_parentDialog.setModifiedFlag(true);
	}

	/**
	 * Filter used by the selection panel. Nodes of the snapshot feature class are hidden. For the
	 * advanced snaps service class, a node is hidden when its trimmed display text equals the
	 * consistency-group folder label from the "SnapViewNodes" resources. Any object that does not
	 * wrap as an LU passes. An LU passes only if it is in _availableLUNsForSnapshots.
	 */
	public boolean pass(Object object) {
		Object[] args = null;
		INaviObject naviObject = null;
		JEV_LU lun = null;
		naviObject = FolderSelectionPanel.getNaviObject(object);

		// create JEV_Object
		lun = JEV_LUFactory.Create(naviObject);
		// filter only NaviSnap_SnapViewFeature or
		// EMC_UEM_AdvancedSnapsBLService
		if (naviObject.getInstanceName().getClassName().compareToIgnoreCase(
				"NaviSnap_SnapViewFeature") == 0) {
			return false;
		}else if (naviObject.getInstanceName().getClassName().compareToIgnoreCase("EMC_UEM_AdvancedSnapsBLService")==0){
			JNfxResourceManager resManager = new JNfxResourceManager(
					"SnapViewNodes");
			if (((object.toString().trim()).
				 equals(resManager.getString(
						"VNXSNAPSHOT_SNAPSHOT_CONSISTENCY_GROUP_NODE_FOLDER")))){
					return false;
			}
		}
		if (lun == null) {
			return true;
		// filter on the LUN instance
		} else {
			return _availableLUNsForSnapshots.contains(lun);
		}

	}
	/*
	 * checks that the given LUN is valid
	 */
	private boolean _isLUValid(JEV_LU object) {
		// Basic validity is checked first. Only then are the WWN and operation properties
		// refreshed and the max-snapshot and migrating-or-expanding checks applied.
		boolean isValid = false;
		if (true == SnapViewUtility.isLUNValid(object, true)) {
			object.refreshProperties(new String[] { "WWN",
							  "IsExpanding",
							  "OpsType", "OpsState"
							  });
			// filters out LUNs that have max snapshots or are migrating or expanding
			if (false == SnapViewUtility.sourceLUNHasMaxSnapshots(object,
					_wSVFeature) && false == SnapViewUtility.
				isLUNMigratingOrExpanding(object)) {
				isValid = true;
			}
		}

		return isValid;
	}

	/**
	 * Column source matching _headerArray: 0 name, 1 LU number, 2 capacity, 3 drive type, any
	 * other index an empty string. It returns null when the object does not wrap as an LU or a
	 * property read throws.
	 */
	public Object getValueAt(Object obj, int columnIndex) {
		INaviObject naviObject = FolderSelectionPanel.getNaviObject(obj);

		String stringValue = null;
		// create JEV_Object
		JEV_LU lun = JEV_LUFactory.Create(naviObject);
		if (lun != null) {
			try {
				switch (columnIndex) {
				case 0:
					stringValue = lun.Name();
					break;

				case 1:
					stringValue = Long.toString(lun.LUNumber());
					break;

				case 2:
					// Capacity is counted in 512-byte blocks: 2097152 blocks × 512 / 1073741824 =
					// 1.0, which the "0.000" pattern formats as "1.000", followed by the GB
					// resource text.
					double luCapacity = lun.Capacity() * (BYTES_PER_BLOCK / BYTES_PER_GB);
					DecimalFormat capacityFormat = new DecimalFormat("0.000");
					StringBuffer capacityString = new StringBuffer("");
					FieldPosition pos = new FieldPosition(0);

					capacityFormat.format(luCapacity, capacityString, pos);
					capacityString.append(_rscMgr.getString("GB"));
					stringValue = capacityString.toString();

					break;

				case 3:
					stringValue = LUUtility.getCacheLUDriveTypeAsString(
							lun.getNaviObject());
					break;

				default:
					stringValue = "";
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return stringValue;
	}

	/**
	 * Converts the shared LU list to its underlying objects in the same order; every entry is cast
	 * to JEV_LU, so any other type there throws ClassCastException.
	 */
	public Vector<INaviObject> getFilteredObjects() {
		INaviObject navObject = null;
		JEV_LU pLU = null;
		Vector<INaviObject> availableLUNsForSnapshotsNavi = new Vector<INaviObject>();
		int size = _availableLUNsForSnapshots.size();
		for (int i = 0; i < size; i++) {
			pLU = (JEV_LU) _availableLUNsForSnapshots.elementAt(i);
			navObject = pLU.getNaviObject();
			availableLUNsForSnapshotsNavi.add(navObject);
		}
		return availableLUNsForSnapshotsNavi;
	}

	/*
	 * determine if the ExtendedCLARiiONTreeNode corresponds to any of a LUN type
	 * the list of LUN types is:
	 *
	 * EV_LUN EV_DLU EV_ConcreteLU EV_ThinLU
	 */
	private boolean _isLUTreeNode(ExtendedCLARiiONTreeNode tnode) {
		// Expects the node's user object to be a JNfxExtendedUserObject holding a CIMInstanceName;
		// other contents throw ClassCastException. It matches the same four class names, ignoring
		// case, as the check inside treeNodesInserted.
		boolean isLUNode = false;

		CIMInstanceName lunName = (CIMInstanceName)
				 ( (JNfxExtendedUserObject) tnode.getUserObject()).getObject();
		if (lunName.getClassName().equalsIgnoreCase("EV_LUN") ||
			lunName.getClassName().equalsIgnoreCase("EV_ConcreteLU") ||
			lunName.getClassName().equalsIgnoreCase("EV_ThinLU") ||
			lunName.getClassName().equalsIgnoreCase("EV_DLU")) {
			isLUNode = true;
		}

		return isLUNode;
	}

	/**
	 * When the first inserted child is an LU node, this fetches the listed properties for every
	 * inserted LU child in one batch request. Each result is wrapped as an LU and appended to
	 * _availableLUNsForSnapshots, so pass then lets that LU through. Only the first child is
	 * tested before the batch; inside it, each child is checked on its own.
	 */
	public void treeNodesInserted(final TreeModelEvent tme) {

		Object[] childrenArr = tme.getChildren();
		if (childrenArr != null &&
			childrenArr[0] instanceof ExtendedCLARiiONTreeNode &&
			_isLUTreeNode( (ExtendedCLARiiONTreeNode) childrenArr[0])) {

			String schemaVersionProp = "";
			String sluNamesProp = "";
			// init based on the CIMOM version
			if (_versionManager.IsCimomAtLeastVersion(_parentSubsystem.
					getNaviObject(), "6.5.0")) {
				schemaVersionProp = "SessionCount";
				sluNamesProp = "AllSLUNames";
			}

			//define properties from the available lun list
			final String[] luProps = { "WWN", "Name", "Capacity",
						   "LUNumber", "DriveType", "DriveTypeList",
						   "isBinding", "IsPublic", "IsTransitioning",
						   "CurrentOwner",
						   "IsExpanding", "OpsType", "OpsState"
						   };

			try {
				// A local Runnable lets the batch and the list update run on the event dispatch
				// thread: directly when already on it, otherwise through invokeAndWait, which
				// blocks until the work is done.
				class SyncThread implements Runnable {
					public void run() {

						INaviObject lunNaviObj =null;

						BatchGetInstanceRequest bgir = new BatchGetInstanceRequest();

						for (int i = 0; i < childrenArr.length; i++) {

							if (childrenArr[i] instanceof ExtendedCLARiiONTreeNode) {
								ExtendedCLARiiONTreeNode tmpNode =
										(ExtendedCLARiiONTreeNode) childrenArr[i];
								JNfxExtendedUserObject userObj = (
										(JNfxExtendedUserObject) tmpNode.getUserObject());
								CIMInstanceName ln = (
										(CIMInstanceName) userObj.getObject());

								if (ln != null &&
									(ln.getClassName().equalsIgnoreCase("EV_LUN") ||
									 ln.getClassName().equalsIgnoreCase(
										"EV_ConcreteLU") ||
									 ln.getClassName().equalsIgnoreCase(
										"EV_ThinLU") ||
									 ln.getClassName().equalsIgnoreCase(
										"EV_DLU"))) {
									GetInstanceRequest req = new GetInstanceRequest(
											ln, luProps);
									bgir.addRequest(req);
								}

							}
						}

						bgir.send();
						int vectIndex = 0;
						// Each row holds the values for one request, in the order the requests
						// were added; element 0 is taken as the instance. A failure converting one
						// response is skipped without affecting the rest.
						INaviValue[][] responseVals = bgir.getResponseValues();
						for (int i = 0; i < responseVals.length; i++) {
							try {
								INaviValue resp = responseVals[i][vectIndex];
								lunNaviObj=resp.getAsObject();
								_availableLUNsForSnapshots.add(JEV_LUFactory.Create(lunNaviObj));

							} catch (NaviAPIException ex) {
							}
						}
					}
				}

				if (SwingUtilities.isEventDispatchThread()) {
					new SyncThread().run();
				} else {
					SwingUtilities.invokeAndWait(new SyncThread());
				}

			} catch (Exception ex) {
				// ignored
			}
		}
	}

	/**
	 * Only insertions update the eligible list; this and the other tree events take no action.
	 */
	public void treeNodesChanged(TreeModelEvent tme) {

	}

	public void treeNodesRemoved(TreeModelEvent tme) {

	}

	public void treeStructureChanged(TreeModelEvent tme) {

	}
}
