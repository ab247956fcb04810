/*
 * Drives a dialog that lets the user change which storage groups hold a set of selected LUNs, with
 * groups that do not hold them in one table and groups that already hold them in the other. The
 * caller supplies both lists. onRequestData resolves the LUNs' subsystem, stages one row per group
 * and registers network observers, and onReceivedData then moves the staged rows into the two
 * table models. On OK, onOkTask compares the selected table with the groups first shown there,
 * runs confirmations, removes LUNs from dropped groups, adds them to new ones, reports the results
 * and refreshes the subsystem. Cancel, close and OK each end by deregistering the observers.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.manager.lun.LunActionsHelper;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.plugins.utilities.NaviRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Rule;
import com.emc.navisphere.gui.wrappers.JRule_Feature;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/**
 * 
 * <p>
 * Title: SelectStorageGroup/RemoveFromStorageGroup Dialog
 * </p>
 * <p>
 * Description: This class handles displaying the UI for the Add to
 * StorageGroup and Remove from StorageGroup. The layout is a JNfxSelectionPanel
 * and the tables are JNfxTables The handling of the UI for this dialog would be
 * redundant. The only difference between these dialogs is in the OnOkTask.
 * </p>
 */

public class SelectStorageGroup extends JNfxDialog implements INaviObserver {

	/**
	 * Filter combo taken from the selection panel. It is reused to show the one subsystem name and
	 * is disabled once filled.
	 */
	JComboBox _subsysCombo = null;

	private JNfxResourceManager _rscMgr = null;

	private JNfxSelectionPanel _storGroupSelectPanel = null;

	private JNfxTable _availSGTable = null;

	private JNfxTable _selectedSGTable = null;

	private JNfxTableModel _availSGModel = new JNfxTableModel();

	private JNfxTableModel _selectedSGModel = new JNfxTableModel();

	/**
	 * Selected LUNs, taken from _naviObjects in onRequestData. Every title, confirmation, add and
	 * remove step works on this array.
	 */
	private INaviObject[] _lun = null;

	private INaviObject _subsys = null;

	/**
	 * Virtual array feature of the subsystem. It is registered for add and remove indications
	 * while the dialog is open and deregistered in _clearSGTables.
	 */
	private INaviObject _vaFeature = null;

	/**
	 * Staging rows of {icon label, storage group} built in onRequestData. populateSGTables copies
	 * them into _availSGModel and then empties the vector.
	 */
	private Vector<Object[]> vSGModel = new Vector<Object[]>();

	/**
	 * Staging rows for the selected table, handled the same way as vSGModel.
	 */
	private Vector<Object[]> vSGSelectedModel = new Vector<Object[]>();

	/**
	 * Groups that held the LUNs when the dialog opened. This is the baseline that
	 * _determineSGsRemoved and _determineSGsAdded compare the selected table against.
	 */
	private Vector<INaviObject> _vSGOrginalSelected = new Vector<INaviObject>();

	// storage groups the LUNs are removed from
	private Vector<INaviObject> _vRemovedVirtObjs = new Vector<INaviObject>();

	/**
	 * Groups newly placed in the selected table. It is filled by _determineSGsAdded and cleared in
	 * _displayErrorSuccessMessage.
	 */
	private Vector<INaviObject> _vAddedVirtObjs = new Vector<INaviObject>();

	private Vector<SGresults> _vResults = new Vector<SGresults>();

	/**
	 * Value StorageGroupUtility.isLUNinVAWire returns when the group holds the LUN;
	 * _getLUNWrapperInSGList compares against it.
	 */
	private final int _lunInStorageGroup = 1;

	private final int _lunNotInStorageGroup = 0;

	private ArrayList<INaviObject> _listOfSGHasLUN = null;

	private ArrayList<INaviObject> _availSG = null;

	/**
	 * Newline-joined result lines of the last add or remove loop. It is stored only when at least
	 * one group reported failure, and is shown as the error text.
	 */
	private String _strOneCombineMessage = null;

	/**
	 * Set when any AddLUs or RemoveLUs call in the current loop reports failure. It decides
	 * between the error and success dialogs in _displayErrorSuccessMessage.
	 */
	private boolean _bGetError = false;

	/**
	 * Operation kinds passed from onOkTask to _displayErrorSuccessMessage, where they pick the add
	 * or remove form of the title.
	 */
	private final int ADD_TO_STORAGEGROUP = 1;

	private final int REMOVE_FROM_STORAGEGROUP = 0;

	private boolean _bOperationDoneSuccess = false;

	private IFxCoreLogger _logger = null;

	/**
	 * Property requested from the server objects linked to each group. It is read back as the host
	 * names in the removal confirmation.
	 */
	private static final String HOST_PROPERTY_NAME = "HostName";

	/**
	 * Constructor
	 */
	public SelectStorageGroup(ArrayList<INaviObject> listOfSGHasLUN,
			ArrayList<INaviObject> availSG) throws Exception {
		// Both lists are kept as given and are read only in _populateSGTablesWire. The first feeds
		// the available table; the second feeds the selected table and the original-selection
		// baseline.
		_listOfSGHasLUN = listOfSGHasLUN;
		_availSG = availSG;
		// Logger initiation
		FxCoreLogManager _logManager = FxCoreLogManager.getInstance();
		_logger = _logManager.getCoreLogger(this.getClass().getName());
	}

	/**
	 * Builds the dialog; any exception from jbInit is logged and not rethrown.
	 */
	public void onInit() {
		try {
			jbInit();
		} catch (Exception e) {
			_logger.error("Exception occurred", "SelectStorageGroup", "onInit");
		}
	}

	/**
	 * Initializes the Dialog
	 */
	private void jbInit() throws Exception {

		// Every label, title, help link and icon below comes from this resource manager, so it is
		// created before anything else.
		_rscMgr = new JNfxResourceManager("StorageGroup");

		if (null == _rscMgr) {
			_logger.error("Unable to create resource manager",
					"SelectStorageGroup", "jbInit()");
			close();
			return;
		}

		try {

			String helpLink = "";
			helpLink = _rscMgr.getString("SELECT_STORAGE_STR_HELP");
			// An empty help string only logs an error, and the dialog still opens without an F1
			// link.
			if (0 == helpLink.length()) {
				_logger.error(
						"Select Storage Group Dialog: Could not initialize help",
						"SelectStorageGroup", "jbInit()");
			} else {
				setF1HelpLink(helpLink);
			}

			_storGroupSelectPanel = new JNfxSelectionPanel();
			_subsysCombo = _storGroupSelectPanel.getFilterByCombobox();
			_subsysCombo.setPreferredSize(new Dimension(200, 23));
			_storGroupSelectPanel.getFilterByLabel().setText(
					_rscMgr.getString("SELECT_STORAGE_STR_SUBSYS"));
			_storGroupSelectPanel.setAvailableTableTitle(_rscMgr
					.getString("SELECT_STORAGE_STR_AVAILSG"));
			_storGroupSelectPanel.setSelectedTableTitle(_rscMgr
					.getString("SELECT_STORAGE_STR_SELSG"));
			_storGroupSelectPanel.setSelectionPanelTitle(_rscMgr
					.getString("SELECT_STORAGE_STR_SEL_PANEL"));
			_storGroupSelectPanel.getFilterForCombobox().setVisible(false);
			_storGroupSelectPanel.getFilterForLabel().setVisible(false);

			_availSGTable = _storGroupSelectPanel.getAvailableTable();
			_selectedSGTable = _storGroupSelectPanel.getSelectedTable();

			_availSGModel
					.setHeader(new String[] { _rscMgr
							.getString("SELECT_STORAGE_STR_HEADER_NAME") });
			_storGroupSelectPanel.setAvailableTableModel(_availSGModel);

			_selectedSGModel
					.setHeader(new String[] { _rscMgr
							.getString("SELECT_STORAGE_STR_HEADER_NAME") });
			_storGroupSelectPanel.setSelectedTableModel(_selectedSGModel);

			// display the storage group name in the first column
			_availSGTable.setColWidth(0, 212);
			_selectedSGTable.setColWidth(0, 212);

			// dialog icon
			setTitleIcon(_rscMgr.getIcon("JNFX_ICON_STGROUP_16"));
			addPanel(_storGroupSelectPanel);

			this.setButtonLocation("South");
			this.showButtons(11);
			this.setPreferredSize(new Dimension(550, 300));

			// The wait cursor stays on until onReceivedData has filled the tables, or until
			// onRequestData fails.
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		} catch (Exception e) {
			FxCoreLogManager _logManager = FxCoreLogManager.getInstance();
			IFxCoreLogger _logger = _logManager.getCoreLogger(this.getClass()
					.getName());
			_logger.log(FxCoreLevel.ERROR, "SelectStorageGroup class - onInit: ", e);
			;
		}

	}

	public void onRequestData() {

		// With no selected objects the method returns before _lun and _subsys are set, and the
		// tables stay empty.
		if ((null == _naviObjects) || (_naviObjects.length <= 0)) {
			return;
		}

		try {
			_lun = new INaviObject[_naviObjects.length];
			_lun = _naviObjects;

			String title = "";
			String subTitle = "";
			// The title uses the add form. The subsystem is read from the first LUN only and is
			// used for every later step.
			setTitle(_getTitleString(_lun, true));

			_subsys = LunActionsHelper.getParentSubsystem(_lun[0]);
			// Stages rows into vSGModel and vSGSelectedModel; onReceivedData later moves them into
			// the tables.
			_populateSGTablesWire();

		} catch (Exception e) {
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			FxCoreLogManager _logManager = FxCoreLogManager.getInstance();
			IFxCoreLogger _logger = _logManager.getCoreLogger(this.getClass()
					.getName());
			_logger.log(FxCoreLevel.ERROR, "SelectStorageGroup class - onRequestData: ", e);
			;
		}
	}

	public void onReceivedData() {

		// Must run after onRequestData, since it only copies what that step staged. It also
		// restores the cursor set to wait at the end of jbInit.
		populateSGTables();
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Shows the subsystem name as the only combo entry, then moves the staged rows into the table
	 * models. Each row shows the label and keeps the group object as its item data; the diff and
	 * cleanup methods read that object back with getItemData.
	 */
	private void populateSGTables() {

		if (_subsys != null) {
			try {
				String name = _subsys.getPropertyByName("Name").getValue()
						.getAsString();
				_subsysCombo.addItem(name);
				_subsysCombo.setEnabled(false);
			} catch (Exception e) {
				FxCoreLogManager _logManager = FxCoreLogManager.getInstance();
				IFxCoreLogger _logger = _logManager.getCoreLogger(this
						.getClass().getName());
				_logger.log(FxCoreLevel.ERROR, "SelectStorageGroup class - populateSGTables: ", e);
				;
			}
		}
		try {
			Object[] jIcons = null;
			for (int i = 0; i < vSGModel.size(); i++) {
				jIcons = vSGModel.get(i);
				_availSGModel.addRow(new Object[] { jIcons[0] }, jIcons[1]);
			}
			// Emptying the staging vectors keeps a repeated call from adding the same rows twice.
			vSGModel.clear();

			for (int i = 0; i < vSGSelectedModel.size(); i++) {
				jIcons = vSGSelectedModel.get(i);
				_selectedSGModel.addRow(new Object[] { jIcons[0] }, jIcons[1]);
			}
			vSGSelectedModel.clear();

		} catch (Exception e) {
			FxCoreLogManager _logManager = FxCoreLogManager.getInstance();
			IFxCoreLogger _logger = _logManager.getCoreLogger(this.getClass()
					.getName());
			_logger.log(FxCoreLevel.ERROR, "SelectStorageGroup class - populateSGTables: ", e);
			;
		}
	}

	/**
	 * If there is no virtual array feature, no rows are staged and no observers are registered.
	 * Available groups are staged first, then the groups that already hold the LUNs.
	 */
	private void _populateSGTablesWire() {
		INaviObject naviObject = StorageGroupUtility.getVAFeature(_subsys);
		_vaFeature = naviObject;
		if (naviObject != null) {
			_registerSGAddRemoveObserver(naviObject);
			if (_availSG != null && _availSG.size() > 0) {
				for (int i = 0; i < _availSG.size(); i++) {
					INaviObject obj = _availSG.get(i);
					_addStorageGroupToTable(obj, false);
				}
			}

			if (_listOfSGHasLUN != null && _listOfSGHasLUN.size() > 0) {
				for (int i = 0; i < _listOfSGHasLUN.size(); ++i) {
					INaviObject obj = _listOfSGHasLUN.get(i);
					_addStorageGroupToTable(obj, true);
				}
			}
		}
	}

	/**
	 * Queues a storage group for the available or selected table
	 * 
	 * @param storGRP
	 *            The storage group
	 * @param selected
	 *            Whether it goes to the selected table
	 */
	private void _addStorageGroupToTable(INaviObject storGRP, boolean selected) {
		// Null groups are skipped. A group sent to the selected table is also recorded in
		// _vSGOrginalSelected, so on OK it counts as unchanged rather than as an addition.
		if (storGRP != null) {
			try {
				String sgName = storGRP.getPropertyByName("Name").getValue()
						.getAsString();
				ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_STGROUP_16",
						storGRP);
				JNfxIconLabel label = new JNfxIconLabel(sgName, icon);
				if (!selected) {
					vSGModel.add(new Object[] { label, storGRP });
				} else {
					vSGSelectedModel.add(new Object[] { label, storGRP });
					_vSGOrginalSelected.add(storGRP);
				}
				// Each staged group gets its own observer of kind 1, which _clearSGTables later
				// removes by walking both table models.
				storGRP.registerNetworkObserver(new CIMObserverProperty(
						1, null, null, this));
			} catch (Exception e) {
				FxCoreLogManager _logManager = FxCoreLogManager.getInstance();
				IFxCoreLogger _logger = _logManager.getCoreLogger(this
						.getClass().getName());
				_logger.log(FxCoreLevel.ERROR, "SelectStorageGroup class - _addStorageGroupToTable: ", e);
				;
			}
		}
	}

	/**
	 * Registers for ADD and REMOVE Indications
	 * 
	 * @param storGRP
	 */
	private void _registerSGAddRemoveObserver(INaviObject storGRP) {
		// Registered once on the virtual array feature in _populateSGTablesWire and undone by
		// _deRegisterSGAddRemoveObserver.
		if (storGRP != null) {
			try {
				storGRP.registerNetworkObserver(new CIMObserverProperty(
						3, null, null, this));
			} catch (Exception e) {
				FxCoreLogManager _logManager = FxCoreLogManager.getInstance();
				IFxCoreLogger _logger = _logManager.getCoreLogger(this
						.getClass().getName());
				_logger
						.log(FxCoreLevel.ERROR, "SelectStorageGroup class - _registerSGAddRemoveObserver: ", e);
				;
			}
		}
	}

	/**
	 * DeRegister ADD and REMOVE Indications
	 * 
	 * @param storGRP
	 */
	private void _deRegisterSGAddRemoveObserver(INaviObject storGRP) {
		if (storGRP != null) {
			try {
				// A new property with the same kind and the same observer is passed, matching the
				// one given at registration.
				storGRP.deregisterNetworkObserver(new CIMObserverProperty(
						3, null, null, this));
			} catch (Exception e) {
				FxCoreLogManager _logManager = FxCoreLogManager.getInstance();
				IFxCoreLogger _logger = _logManager.getCoreLogger(this
						.getClass().getName());
				_logger
						.log(FxCoreLevel.ERROR, "SelectStorageGroup class - _deRegisterSGAddRemoveObserver: ", e);
				;
			}
		}
	}

	/**
	 * Counterpart of the per-group registration in _addStorageGroupToTable. Errors are logged, and
	 * the loop in _clearSGTables goes on with the next row.
	 */
	private void _deRegisterSGObserver(INaviObject storGRP) {
		try {
			storGRP.deregisterNetworkObserver(new CIMObserverProperty(
					1, null, null, this));
		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR, "SelectStorageGroup class - _deRegisterSGObserver: ", e);
		}
	}

	/**
	 * cleanup
	 */
	private void _clearSGTables() {
		// Deregisters by walking both table models rather than the original lists, so groups the
		// user moved between tables are still covered.
		INaviObject remSG;
		if (_availSGModel.getRowCount() > 0) {
			for (int i = 0; i < _availSGModel.getRowCount(); ++i) {
				remSG = (INaviObject) _availSGModel.getItemData(i);
				if (remSG != null) {
					_deRegisterSGObserver(remSG);
				}
			}
		}

		if (_selectedSGModel.getRowCount() > 0) {
			for (int i = 0; i < _selectedSGModel.getRowCount(); ++i) {
				remSG = (INaviObject) _selectedSGModel.getItemData(i);
				if (remSG != null) {
					_deRegisterSGObserver(remSG);
				}
			}
		}
		// Also detaches the feature-level observer; the callee ignores a null _vaFeature.
		_deRegisterSGAddRemoveObserver(_vaFeature);

	}

	public void onHelp() {
		JNfxHelp _jNfxHelp = JNfxHelp.getInstance();
		if (null != _jNfxHelp) {
			_jNfxHelp.showHelpForComponent(this);
		} else {
			FxCoreLogManager _logManager = FxCoreLogManager.getInstance();
			IFxCoreLogger _logger = _logManager.getCoreLogger(this.getClass()
					.getName());
			_logger.log(FxCoreLevel.ERROR, "SelectStorageGroup class - onHelp: ",
					"Error in onHelp, no Help Manager");
			;
		}
	}

	/**
	 * Paired with enableButtons around the OK task. Button 3 stays disabled and the busy cursor
	 * stays on until onOkTaskFinished.
	 */
	public void disableButtons() {
		// show the busy cursor
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		setEnabled(3, false);
	}

	public void enableButtons() {
		setEnabled(3, true);

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * onTaskPreOk
	 */
	public boolean onOkPreTask() {
		// Returning true lets the OK task go ahead once the button is disabled.
		disableButtons();
		return true;
	}

	public boolean onOkTaskFinished() {
		enableButtons();
		return true;
	}

	/**
	 * Applies the removals and additions made in the selected table
	 */
	public void onOkTask() {
		// There are two cases : case 0 : there is no change in either of the
		// two sections case 1 : there is a change that can happen in either
		// sections

		boolean sgRemChange = false;
		boolean sgAddChange = false;
		int type = -1;
		boolean itemTobeRemoved = false;

		// Removals run before additions. When both happen, the add step overwrites type and
		// itemTobeRemoved, so the report and the refresh follow its outcome. Example: baseline
		// {G1, G2} and selected table {G2, G3} give a removal from G1 and an addition to G3.
		sgRemChange = _determineSGsRemoved();
		if (sgRemChange) {
			type = REMOVE_FROM_STORAGEGROUP;
			itemTobeRemoved = _removeSGs();
		}

		sgAddChange = _determineSGsAdded();
		if (sgAddChange) {
			type = ADD_TO_STORAGEGROUP;
			itemTobeRemoved = _addSGs();
		}

		// A step returns true only after its confirmations were accepted. A declined prompt
		// returns false, which skips both the result message and the Update call.
		if (itemTobeRemoved) {
			_displayErrorSuccessMessage(type);
			// Update the subsystem
			if (_subsys != null) {
				INaviActualParameter returnParameters[] = new INaviActualParameter[0];
				// Asks the subsystem to refresh after the change, passing no arguments.
				_subsys.executeMethod("Update", returnParameters, null);
			}
		} else {

			// nothing was applied, so no change event is raised
			this.setChangeEventFlag(false);
		}
		// Observers are dropped whatever the outcome, so the dialog gets no notifications after
		// OK.
		_clearSGTables();
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * onCancel
	 */
	@Override
	public void onCancel() {
		// Cancel only drops the observers; no storage group is changed.
		_clearSGTables();
	}

	/**
	 * onClose
	 */
	@Override
	public boolean onClose() {
		// Returning true lets the close go ahead after the same observer cleanup.
		_clearSGTables();
		return true;
	}

	/**
	 * Update
	 */
	public void update(INaviObject associatedObject, INaviObject namingObject,
			CIMObserverProperty observerProp) {

	}
	
	/**
	 * Removes the LUN(s)
	 * 
	 * @return true if successful, false if cancelled
	 */
	private boolean _removeSGs() {
		// Asks once for all removals, then calls RemoveLUs on each dropped group with only the
		// selected LUNs that group holds. A group holding none of them is skipped and adds no
		// result line. Example: LUNs A and B with dropped group G1 holding only A give one
		// RemoveLUs call on G1 with [A].
		JEV_VirtualArray vaFeature = null;
		JEV_LU[] jnfxLUNs = null;
		StringBuffer message = new StringBuffer();
		JEV_ERROR evError = null;
		// 16 is the confirmation result for continuing
		int result = 16;

		if (_vRemovedVirtObjs.size() > 0) {
			// Display Confirmation Message when Remove LUNs
			try {
				result = _displayConfirmationMessage(_lun, false,
						_vRemovedVirtObjs);
			} catch (BadLocationException e2) {
				_logger.log(FxCoreLevel.ERROR, "Error in _removeSGs()", e2);
				return false;
			}
			// Any other answer cancels the whole removal before any group is touched.
			if (result != 16) {
				return false;
			}
			// The flags are reset here, so one failed group marks the whole loop as failed, while
			// any success sets _bOperationDoneSuccess.
			_bGetError = false;
			_bOperationDoneSuccess = false;
			for (int i = 0; i < _vRemovedVirtObjs.size(); i++) {
				INaviObject vaObject = _vRemovedVirtObjs.get(i);
				INaviObject[] tempSelectedLuns = null;
				// only the selected LUNs that are in this storage group are
				// removed from it
				jnfxLUNs = _getLUNWrapperInSGList(vaObject, _lun);
				if ((jnfxLUNs != null) && (jnfxLUNs.length > 0)) {
					try {
						vaFeature = JEV_VirtualArrayFactory.Create(vaObject);
						if (vaFeature != null) {
							evError = vaFeature.RemoveLUs(jnfxLUNs);
							if (evError != null) {
								if (!evError.Success()) {
									_bGetError = true;
								} else {
									_bOperationDoneSuccess = true;
								}
								// Success and failure lines are both collected, so the error
								// dialog lists every group's result, not only the failures.
								message
										.append(_getFormattedString(
												evError,
												vaObject
														.getPropertyValueByName("Name"),
												false));
								message.append("\n");
							}
						}
					} catch (Exception e) {
						FxCoreLogManager _logManager = FxCoreLogManager
								.getInstance();
						IFxCoreLogger _logger = _logManager
								.getCoreLogger(this.getClass().getName());
						_logger.log(FxCoreLevel.ERROR, "SelectStorageGroup class - _removeSGs: ", e);
					}
				}
			}
			// Without a failure the collected text is dropped, and the generic success message is
			// shown later.
			if (_bGetError) {
				_strOneCombineMessage = message.toString();
			}
		}

		// Returns true whenever the user confirmed, even if every call failed; failure shows only
		// through _bGetError.
		return true;
	}

	/**
	 * Add LUNs to Storage Group
	 * 
	 * @return true if successful, false if cancelled
	 */
	private boolean _addSGs() {

		// 16 is the confirmation result for continuing
		int result = 16;
		JEV_VirtualArray vaFeature = null;
		JEV_ERROR jnfxError = null;
		JEV_LU[] jnfxLUNs = null;
		StringBuffer message = new StringBuffer();
		// Nothing is asked or changed when no group was added.
		if (_vAddedVirtObjs.size() > 0) {
			// Adding to more than one group first shows the not-recommended warning, and declining
			// it ends the add.
			if (_vAddedVirtObjs.size() > 1) {
				result = _displayNotRecommendedConfigMess();
				if (result != 16) {
					return false;
				}
			}
			// Display Confirmation Message when LUNs are added

			
			try {
				result = _displayConfirmationMessage(_lun, true,
						_vAddedVirtObjs);
			} catch (BadLocationException e1) {
				_logger.log(FxCoreLevel.ERROR, "Error in _addSGs()", e1);
				return false;
			}
			if (result != 16) {
				return false;
			}
			// The snapshot check runs only when the subsystem wrapper exists and
			// SnapViewUtility.getSVFeature returns a feature. Because the assignment sits inside
			// the short-circuit condition, result stays at its confirmed value otherwise.
			JEV_Subsystem ev_subsys = JEV_SubsystemFactory.Create(_subsys);
			if ((ev_subsys != null)
					&& (SnapViewUtility.getSVFeature(ev_subsys) != null)
					&& (result = _displayLUNInSameStorageGroupMess(_lun)) != 16) {
				return false;
			}

			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			_bGetError = false;
			_bOperationDoneSuccess = false;
			// Unlike removal, the full LUN set is wrapped once and sent to each group. Example:
			// two LUNs and three new groups give three AddLUs calls, each with both LUNs.
			jnfxLUNs = _getLUNWrapperList(_lun);
			for (int i = 0; i < _vAddedVirtObjs.size(); i++) {
				INaviObject vaObject = _vAddedVirtObjs.get(i);
				vaFeature = JEV_VirtualArrayFactory.Create(vaObject);
				// A group whose wrapper cannot be created is skipped without a result line.
				if ((jnfxLUNs != null) && (jnfxLUNs.length > 0)
						&& (vaFeature != null)) {
					try {
						jnfxError = vaFeature.AddLUs(jnfxLUNs);
						if (jnfxError != null) {
							if (!jnfxError.Success()) {
								_bGetError = true;
							} else {
								_bOperationDoneSuccess = true;
							}

							message
									.append(_getFormattedString(
											jnfxError,
											vaObject
													.getPropertyValueByName("Name"),
											true));

							message.append("\n");
						}
					} catch (Exception e) {
						FxCoreLogManager _logManager = FxCoreLogManager
								.getInstance();
						IFxCoreLogger _logger = _logManager
								.getCoreLogger(this.getClass().getName());
						_logger.log(FxCoreLevel.ERROR, "SelectStorageGroup class - _addSGs: ",
								e);
					}
				}
			} // end for

			if (_bGetError) {
				_strOneCombineMessage = message.toString();
			}
		}
		// Returns true once the user has confirmed; per-group failures are reported through
		// _bGetError and _strOneCombineMessage.
		return true;
	} // end _addSGs


	/**
	 * Returns a list of JEV LUN Wrappers
	 * 
	 * @param lun
	 *            The array of LUNs to wrap
	 * @return JEV_LU[]. Null if there are no LUNs
	 */
	private JEV_LU[] _getLUNWrapperList(INaviObject[] lun) {
		// Makes one wrapper per input entry, in input order. An empty or null array yields null,
		// which _addSGs treats as nothing to add.
		JEV_LU[] lunWrps = null;
		if ((lun != null) && (lun.length > 0)) {
			lunWrps = new JEV_LU[lun.length];
			for (int i = 0; i < lun.length; i++) {
				lunWrps[i] = JEV_LUFactory.Create(lun[i]);
			}
		}
		return lunWrps;
	}

	/**
	 * Returns a list of JEV LUNs Wrappers
	 * 
	 * @param storageGroupWrp
	 *            The storage group to determine what LUNs belong to it
	 * @param lunsSelected
	 *            The array of LUNs to wrap
	 * @return JEV_LU[]. Null if there are no LUNs
	 */
	private JEV_LU[] _getLUNWrapperInSGList(INaviObject storageGroupWrp,
			INaviObject[] lunsSelected) {
		JEV_LU[] lunWrps = null;
		INaviObject naviLUN = null;
		ArrayList alLUNs = new ArrayList();

		// Asks StorageGroupUtility, LUN by LUN, whether the group holds it. Only the value
		// _lunInStorageGroup counts, and a LUN listed twice is kept once.
		for (int i = 0; i < lunsSelected.length; ++i) {
			naviLUN = lunsSelected[i];
			int isLUinSG = StorageGroupUtility.isLUNinVAWire(storageGroupWrp,
					naviLUN);
			if (isLUinSG == _lunInStorageGroup) {
				if ((alLUNs != null) && (!alLUNs.contains(naviLUN))) {
					alLUNs.add(naviLUN);
				}
			}
		}
		int length;
		// The kept LUNs are copied into an array and wrapped. Null is returned when none are in
		// the group, which makes _removeSGs skip that group.
		if ((alLUNs != null) && ((length = alLUNs.size()) > 0)) {
			INaviObject[] wrapMe = new INaviObject[length];
			alLUNs.toArray(wrapMe);
			lunWrps = new JEV_LU[wrapMe.length];
			for (int i = 0; i < wrapMe.length; i++) {
				lunWrps[i] = JEV_LUFactory.Create(wrapMe[i]);
			}
		}
		return lunWrps;
	}

	/**
	 * _determineSGsRemoved Collects the originally selected SGs that are no
	 * longer in the selected table
	 * 
	 * @return true if and only if there are entries in the right-hand side table that differ
	 * from the SGs that have LUNs within them
	 */
	private boolean _determineSGsRemoved() {
		boolean hasItemsRemoved = false;
		INaviObject selectedItem = null;
		boolean hasBeenFound = false;
		// Compares the baseline with the current selected rows using equals. Example: baseline
		// {G1, G2} and table {G2, G3} put G1 into _vRemovedVirtObjs. Entries are appended; the
		// vector is emptied in _displayErrorSuccessMessage.
		for (int i = 0; i < _vSGOrginalSelected.size(); i++) {
			selectedItem = _vSGOrginalSelected.get(i);
			hasBeenFound = false;
			for (int j = 0; j < _selectedSGModel.getRowCount(); j++) {
				INaviObject remTabItem = (INaviObject) _selectedSGModel
						.getItemData(j);
				if (remTabItem.equals(selectedItem)) {
					hasBeenFound = true;
					break;
				}
			}
			if (!hasBeenFound) {
				_vRemovedVirtObjs.add(selectedItem);
				hasItemsRemoved = true;
			}
		}
		return hasItemsRemoved;
	}

	/**
	 * _determineSGsAdded Collects the SGs in the selected table that were not
	 * originally selected
	 * 
	 * @return true if and only if there are entries in the right-hand side table that differ from the
	 * SGs initially selected (just the ones with LUNs in the array)
	 */
	private boolean _determineSGsAdded() {
		boolean hasItemsAdded = false;
		INaviObject selectedItem = null;
		boolean hasBeenFound = false;
		// The reverse check: with the same baseline {G1, G2} and table {G2, G3}, only G3 goes into
		// _vAddedVirtObjs, since G2 was there from the start.
		for (int i = 0; i < _selectedSGModel.getRowCount(); i++) {
			selectedItem = (INaviObject) _selectedSGModel.getItemData(i);
			hasBeenFound = false;
			for (int j = 0; j < _vSGOrginalSelected.size(); j++) {
				INaviObject remTabItem = _vSGOrginalSelected
						.get(j);
				if (selectedItem.equals(remTabItem)) {
					hasBeenFound = true;
					break;
				}
			}
			if (!hasBeenFound) {
				_vAddedVirtObjs.add(selectedItem);
				hasItemsAdded = true;
			}
		}
		return hasItemsAdded;
	}

	/**
	 * _displayErrorSuccessMessage
	 * 
	 * @param sgaction
	 *            The operation done
	 */
	private void _displayErrorSuccessMessage(int sgaction) {
		String title = "";
		String message = "";
		// Both cases show the combined per-group text as an error when any call failed, and
		// otherwise one generic success string. They differ only in the add or remove form of the
		// title; any other value shows nothing.
		switch (sgaction) {
		case REMOVE_FROM_STORAGEGROUP:
			// RemoveLUs from SG
			title = _getTitleString(_lun, false);
			if (_bGetError) {
				JNfxMessageBox.showErrorMessage(_strOneCombineMessage, title);
				_bOperationDoneSuccess = false;
			} else {
				message = _rscMgr.getString("SELECT_STORAGE_STR_SG_SUCCESS");
				JNfxMessageBox.showMessage(message, title);
			}
			break;
		case ADD_TO_STORAGEGROUP:
			// Add to SG
			title = _getTitleString(_lun, true);
			if (_bGetError) {
				JNfxMessageBox.showErrorMessage(_strOneCombineMessage, title);
				_bOperationDoneSuccess = false;
			} else {
				message = _rscMgr.getString("SELECT_STORAGE_STR_SG_SUCCESS");
				JNfxMessageBox.showMessage(message, title);
			}
			break;
		default:
			// No action
		}

		// Empties both change vectors after each reported OK.
		_vAddedVirtObjs.clear();
		_vRemovedVirtObjs.clear();
	}

	/**
	 * _getFormattedString
	 * 
	 * @param jnfxError
	 *            The return value
	 * @param sgName
	 *            The Storage Group Name
	 * @param OKAction
	 *            Whether this is an add to the Storage Group
	 * @return message
	 */
	private String _getFormattedString(JEV_ERROR jnfxError, String sgName,
			boolean OKAction) {
		String message = "";
		String msgFormat = "";
		MessageFormat messageFormat = null;
		Object[] messageArguments = null;

		// Chooses one of four resource patterns by add or remove and by success or failure.
		// Failure patterns get the group name as {0} and the reason from Why() as {1}; success
		// patterns get only the name. Example: a failed add to SG1 with reason busy formats
		// ADDTOSG_ERROR_MESSAGE with SG1 and busy.
		try {
			if (OKAction) {
				if (!jnfxError.Success()) {
					msgFormat = _rscMgr.getString("ADDTOSG_ERROR_MESSAGE");
					String status = jnfxError.Why();
					Object[] arguments = { sgName, status };
					messageArguments = arguments;
				} else {
					msgFormat = _rscMgr.getString("ADDTOSG_SUCCESS_MESSAGE");
					Object[] arguments = { sgName };
					messageArguments = arguments;
				}
			} else {
				if (!jnfxError.Success()) {
					msgFormat = _rscMgr
							.getString("REMOVEFROMSG_ERROR_MESSAGE");
					String status = jnfxError.Why();
					Object[] arguments = { sgName, status };
					messageArguments = arguments;
				} else {
					msgFormat = _rscMgr
							.getString("REMOVEFROMSG_SUCCESS_MESSAGE");
					Object[] arguments = { sgName };
					messageArguments = arguments;
				}
			}
			messageFormat = new MessageFormat(msgFormat);
			message = messageFormat.format(messageArguments);
		} catch (Exception e) {
			FxCoreLogManager _logManager = FxCoreLogManager.getInstance();
			IFxCoreLogger _logger = _logManager.getCoreLogger(this.getClass()
					.getName());
			_logger.log(FxCoreLevel.ERROR,
					"SelectStorageGroup class - _getFormattedString: ", e);
		}
		// If formatting throws, the empty starting string is returned, so that result line is
		// blank.
		return message;
	}

	/**
	 * _displayNotRecommendedConfigMess
	 * 
	 * @return whether or not the user want to continue
	 */
	private int _displayNotRecommendedConfigMess() {
		String title = _rscMgr.getString("ADDTOSG_STR_DIALOG_TITLE");
		// Returns the raw choice from the confirmation box; the caller treats only 16 as continue.
		int option = JNfxMessageBox.showConfirmationMessage(_rscMgr
				.getString("STORAGEGROUPPROP_STR_NOTRECOMMENEDCONFIG"), title);
		return option;
	}

	/**
	 * _displayConfirmationMessage
	 * 
	 * @param selectedLUNs
	 *            The selected LUNs
	 * @param isAdding
	 *            Is this is 'Add To Storage Group'
	 * @param vaObjs
	 *            The storage groups to add to or remove from
	 * @return the user's choice
	 * @throws BadLocationException
	 */
	
	private int _displayConfirmationMessage(INaviObject[] selectedLUNs,
			boolean isAdding, Vector<INaviObject> vaObjs) throws BadLocationException {
		String title = "";
		String dialogMessage = "";
		INaviObject naviLUN = null;
		List LUNNames = new ArrayList();
		List hostNames = new ArrayList();
		List subsysNames = new ArrayList();

		// LUN names are gathered first, since both the add and the remove texts list them.
		for (int i = 0; i < selectedLUNs.length; i++) {
			naviLUN = selectedLUNs[i];
			String lunName = naviLUN
					.getPropertyValueByName("Name");
			LUNNames.add(lunName);
		}

		DefaultStyledDocument doc = new DefaultStyledDocument();

		if (isAdding) {
			title = _rscMgr.getString("ADDTOSG_STR_DIALOG_TITLE");
			List<String> sgNames = new ArrayList<String>();
			for (int i = 0; vaObjs != null && i < vaObjs.size(); i++) {
				sgNames.add(vaObjs.get(i).getPropertyValueByName("Name"));
			}
			// The add text is a pattern filled with the added groups' names as {0} and the LUN
			// names as {1}.
			doc.insertString(doc.getLength(), MessageFormat.format(_rscMgr.getString("STORAGEGROUPPROP_STR_ADD_LUNS"),
					StorageGroupUtility.getNamesToDisplay(sgNames).toString().trim(),
					StorageGroupUtility.getNamesToDisplay(LUNNames).toString().trim()), null);
		} else {
			if (vaObjs != null) { // get the hosts connected to the storage groups

				String[] props = new String[] { HOST_PROPERTY_NAME };
				// Removal sends one batch with an associator request per dropped group. Each asks
				// only for HostName on the EV_Server objects linked through EV_HasEVServerList,
				// and each group's own Name is collected alongside.
				BatchAssociatorRequest req = new BatchAssociatorRequest();
				Iterator<INaviObject> itSgObjects = vaObjs.iterator();
				while (itSgObjects.hasNext()) {
					INaviObject sg = itSgObjects.next();
					req.addRequest(new AssociatorRequest(sg.getInstanceName(),
							"EV_HasEVServerList", "EV_Server", props));
					String subsysName = sg.getPropertyByName(
							"Name").getValue().toString();
					subsysNames.add(subsysName);
				}
				req.send();
				IRequest[] sgResults = req.getRequests();
				// Host names from all groups are pooled into one list; a request that returns no
				// objects adds none.
				for (IRequest result : sgResults) {
					AssociatorRequest associatorRequest = (AssociatorRequest) result;
					INaviObject [] naviObjects = associatorRequest.getNaviObjects();
					if(naviObjects != null)
					{
					for(INaviObject naviObj : naviObjects)
						{
							String hostName = naviObj.getPropertyValueByName(HOST_PROPERTY_NAME);
							hostNames.add(hostName);
						}
					}
	
				}
			}

			// When hosts are found, StorageGroupUtility builds a disconnect warning naming the
			// LUNs, hosts and groups. Otherwise a plain remove prompt listing the LUN names is
			// used.
			if (hostNames.size() > 0) {
				StringBuffer subsysName = StorageGroupUtility.getNamesToDisplay(subsysNames);
				StorageGroupUtility.constructHostDisconnectFromLUNsMessage(doc, LUNNames, hostNames,
						subsysName.toString());
			} else {
				// user is trying to remove luns from
				// storage group
				doc.insertString(doc.getLength(), _rscMgr
						.getString("STORAGEGROUPPROP_STR_REMOVE_LUNS"), null);
				doc.insertString(doc.getLength(), StorageGroupUtility
						.getNamesToDisplay(LUNNames).toString(), null);
			}

			title = _rscMgr.getString("REMOVEFROMSG_STR_DIALOG_TITLE");

		}

		// Adding also runs a rule from the CustomerRule package against each target group, then a
		// thin LUN check. Both only append text to the document.
		if (isAdding && (vaObjs != null)) {
			try {
				JRule_Feature jnfxRuleFeature = NaviRuleHelper
						.GetRuleFeature(JEV_SubsystemFactory.Create(_subsys));
				if (jnfxRuleFeature != null) {
					String rulePackageName = "CustomerRule";
					String ruleName = "Navi_SGAddLUsRule";
					RuleResultInfo info = new RuleResultInfo();
					JNavi_Rule rule = NaviRuleHelper.GetRuleByName(
							NaviRuleHelper.GetRulePackageByName(
									jnfxRuleFeature, rulePackageName),
							ruleName);
					boolean ruleFailed = false;
					Iterator<INaviObject> itSgObjects = vaObjs.iterator();
					while (itSgObjects.hasNext()) {
						INaviObject sg = itSgObjects.next();
						// The parameter element carries an SGWWN attribute when the group has a
						// non-empty WWName, and no attribute otherwise.
						StringBuilder objParam = new StringBuilder(
								"<RuleParameter ");

						String wwn = sg.getPropertyByName("WWName")
								.getValue().getAsString();
						if ((wwn != null) && (wwn.length() > 0)) {
							objParam.append(NaviRuleHelper._getAttrStr(
									"SGWWN", wwn));
						}

						objParam.append("> </RuleParameter>");
						NaviRuleHelper.runRuleSync(rule, objParam.toString(),
								info);

						// result code 3 stops the rule checks
						if (RuleResultInfo.resultCode == 3) {
							ruleFailed = true;
							break;
						}
					}

					// Show the default messages of the failed rule
					if (ruleFailed) {
						// Default messages are read from the static RuleResultInfo field left by
						// the last run, each placed after a blank line.
						for (Object defaultMsg : RuleResultInfo.defaultMsg) {
							doc.insertString(doc.getLength(), "\n\n", null);
							doc.insertString(doc.getLength(), defaultMsg
									.toString(), null);
						}
					}

				}
			} catch (Exception e) {
				// Any exception in the rule check is logged, and the prompt is shown with the text
				// built so far.
				_logger.exception(e);
			}

			boolean hasThinLUNs = false;
			// Skipped when ScopeUtility.isUnifiedAndAtLeastSalmonRiver is true. Otherwise the scan
			// takes the first thin LUN in selectedLUNs and flags it if any target group has VAType
			// equal to the string 5. The unlabeled break ends the scan after that first thin LUN
			// either way.
			if (!ScopeUtility.isUnifiedAndAtLeastSalmonRiver()) {
				checkThinLUNs: for (INaviObject checkForIt : selectedLUNs) {
					if (checkForIt.classIsA("EV_thinLU")) {
						Iterator<INaviObject> itSgObjects = vaObjs.iterator();
						while (itSgObjects.hasNext()) {
							INaviObject sg = itSgObjects.next();
							if (String.valueOf(5).equals(
									sg.getPropertyValueByName("VAType"))) {
								hasThinLUNs = true;
								break checkThinLUNs;
							}
						} // list of SGs being added to
						break;
					} // for a lUN that is indeed a thin lun
				} // see if any of the LUNs are thin lUNs
			}
			// only displays if one of the
			// LUNs in selectedLUNs[] are thin
			if (hasThinLUNs) {
				doc.insertString(doc.getLength(), "\n\n", null);
				doc
						.insertString(doc.getLength(), _rscMgr
								.getString("STORAGEGROUPPROP_STR_NOTRECOMMENEDTHINLUN"),
								null);
			}
		}

		// Warn if hosts are connected to the luns.
		if (!isAdding && hostNames.size() != 0) {
			int option = JNfxMessageBox
					.showStyledWarningMessage(doc, title, null,
							_rscMgr
									.getString("STORAGEGROUPPROP_CONF_BUTTON_LUN_REMOVE_TEXT"));
			return option;
		} else {
			int option = JNfxMessageBox.showConfirmationMessage(doc.getText(0,
					doc.getLength()), title);
			return option;
		}
	}

	/**
	 * _getTitleString
	 * 
	 * @param sysluns
	 *            The LUNs in the message
	 * @param isAdding
	 *            Whether this is Add To Storage Group or Remove From Storage
	 *            Group
	 * @return message
	 */

	private String _getTitleString(INaviObject[] sysluns, boolean isAdding) {
		String stgGrpName = "";
		String message = "";
		String title = "";

		// One LUN gives a pattern title with that LUN's Name as {0}; several or none give a fixed
		// add or remove title. The name is read from _naviObjects[0], which is the same object as
		// sysluns[0] when called with _lun.
		if (sysluns.length == 1) {
			stgGrpName = _naviObjects[0]
					.getPropertyValueByName("Name");
			if (isAdding) {
				message = _rscMgr.getString("SELECT_STORAGE_STR_DIALOG_TITLE");
			} else {
				message = _rscMgr
						.getString("SELECT_STORAGE_STR_REMOVE_DIALOG_TITLE");
			}

			MessageFormat format = new MessageFormat(message);
			Object[] args = { stgGrpName };
			title = format.format(args);
		} else {
			if (isAdding) {
				title = _rscMgr.getString("ADDTOSG_STR_DIALOG_TITLE");
			} else {
				title = _rscMgr.getString("REMOVEFROMSG_STR_DIALOG_TITLE");
			}
		}

		return title;
	}

	private int _displayLUNInSameStorageGroupMess(INaviObject[] selectedLUNs) {

		// Starts at 16 so that, when there is no snapshot conflict, the caller goes on without a
		// prompt.
		int option = 16;

		if (_doesSGContainLUNorSnapshot(selectedLUNs)) {
			String title = _rscMgr.getString("ADDTOSG_STR_DIALOG_TITLE");
			option = JNfxMessageBox
					.showConfirmationMessage(
							_rscMgr
									.getString("SELECT_STORAGE_STR_NOTRECOMMENEDCONFIG2"),
							title);
		}
		return option;
	}

	private boolean _doesSGContainLUNorSnapshot(INaviObject[] selectedLUNs) {

		boolean yes = false;
		// Checks every selected LUN against every group in the selected table, old and new alike.
		// A snapshot-type LUN matches when the group already holds its source LU. Any LUN also
		// matches when one of the group's SLUs resolves to that source, which for a plain LUN is
		// the LUN itself. Example: adding snapshot S of LU A to a group holding A returns true.
		for (int i = 0; i < selectedLUNs.length; i++) {
			INaviObject searchLUSnap = selectedLUNs[i];

			for (int j = 0; j < _selectedSGModel.getRowCount(); j++) {

				INaviObject remTabItem = (INaviObject) _selectedSGModel
						.getItemData(j);

				if (remTabItem != null) {
					INaviObject sourceLU = null;
					try {
						if ((searchLUSnap.classIsA("EV_SLU"))
								|| (searchLUSnap
										.classIsA("NaviSnap_Snapshot"))) {
							sourceLU = _getSourceLU(searchLUSnap);

							Vector<INaviObject> parentLUNs = _getLUNs(remTabItem);
							if ((parentLUNs != null) && (sourceLU != null)) {
								// search for SLUs's source LU
								// check if storage group already has this LUN
								if (parentLUNs.contains(sourceLU)) {
									yes = true;
									// The break leaves only the group loop. The flag stays true,
									// so later LUNs cannot change the answer.
									break;
								}
							}
						} else {
							sourceLU = searchLUSnap;
						}

						// to make sure a source LU attached to SG also the SLUs
						// to be attached to SG
						Vector<INaviObject> tluLUs = _getSLUTLUs(remTabItem);
						if ((tluLUs != null) && (tluLUs.contains(sourceLU))) {
							yes = true;
							break;
						}
					} catch (Exception e) {
						FxCoreLogManager _logManager = FxCoreLogManager
								.getInstance();
						IFxCoreLogger _logger = _logManager
								.getCoreLogger(this.getClass().getName());
						_logger
								.log(FxCoreLevel.ERROR,"SelectStorageGroup class - _doesSGContainLUNorSnapshot: ",e);
					}
				}
			}
		}

		return yes;
	}

	/**
	 * _getSourceLU Finds the LUN that this TLU is bound to
	 * 
	 * @param tlu/snapshot
	 *            The TLU/snapshot to determine which LUN it is bound to
	 * @return The source LUN, return null if error.
	 */
	private INaviObject _getSourceLU(INaviObject tlu) {
		INaviObject srcLU = null;
		JNfxVersionManager vman = null;
		INaviValue[] assocValues = null;
		vman = JNfxVersionManager.getInstance();
		try {
			// When IsCimomAtLeastVersion holds, the snapshot wrappers are used: an SLU is first
			// mapped to its first associated snapshot, and that snapshot's first source LU is
			// returned. Otherwise the EV_HasTLU association is queried and its first result is
			// taken.
			if (vman.IsCimomAtLeastVersion(tlu, "6.24.0")) {
				JEV_LU[] SourceLUNs = null;
				JNaviSnap_SnapShot naviSnap = null;

				if (tlu.classIsA("EV_SLU")) {
					naviSnap = JEV_SLUFactory.Create(tlu)
							.NaviSnap_SnapShotHasEV_SLUInfo(null)[0];
				} else {
					naviSnap = JNaviSnap_SnapShotFactory.Create(tlu);
				}

				SourceLUNs = naviSnap
						.NaviSnap_SnapShotHasSourceLU(new String[] { "Name" });
				if ((SourceLUNs != null) && (SourceLUNs.length > 0)) {
					return SourceLUNs[0].getNaviObject();
				} else {
					return null;
				}
			} else {

				assocValues = tlu.associators("EV_HasTLU", "",
						new String[] { "name" });
				INaviObject[] parentLUNs = CIMAPI
						.NaviValuesToNaviObjects(assocValues);

				if ((parentLUNs != null) && (parentLUNs.length > 0)) {
					return parentLUNs[0];
				}
			}
		} catch (Exception e) {
			FxCoreLogManager _logManager = FxCoreLogManager.getInstance();
			IFxCoreLogger _logger = _logManager.getCoreLogger(this.getClass()
					.getName());
			_logger.log(FxCoreLevel.ERROR, "SelectStorageGroup class - _getSourceLU: ", e);
		}
		// Reached only after an exception or when the association path finds nothing, and returns
		// null.
		return srcLU;
	}

	/**
	 * _getLUNs
	 * 
	 * @param va
	 *            The VA to get the LUNs from
	 * @return currentLUNs The LUNs in the VA
	 */
	@SuppressWarnings("unchecked")
	private Vector<INaviObject> _getLUNs(INaviObject va) {
		Vector<INaviObject> currentLUNs = null;
		// Asks for Name and ObjectType of each LU linked through EV_HasLU. Returns null rather
		// than an empty vector when there are none.
		INaviValue[] assocValues = va.associators("EV_HasLU", "",
				new String[] { "Name", "ObjectType" });
		INaviObject[] currentLUNsList = CIMAPI
				.NaviValuesToNaviObjects(assocValues);
		if ((currentLUNsList != null) && (currentLUNsList.length > 0)) {
			currentLUNs = new Vector<INaviObject>(currentLUNsList.length);
			for (int i = 0; i < currentLUNsList.length; i++) {
				try {
					if ((currentLUNs != null)
							&& (currentLUNsList[i]
									.getPropertyByName("ObjectType")
									.getValue().getAsInt() != 193)){
						// skip objects of type 193
						currentLUNs.add(currentLUNsList[i]);
					}
				} catch (Exception e) {
					// An object whose type cannot be read is logged and left out.
					FxCoreLogManager _logManager = FxCoreLogManager
							.getInstance();
					IFxCoreLogger _logger = _logManager.getCoreLogger(this
							.getClass().getName());
					_logger.log(FxCoreLevel.ERROR, "SelectStorageGroup class - _getLUNs: ",
							e);
				}
			}
		}
		return currentLUNs;
	}

	/**
	 * _getSLUTLUs to get the source lu from the TLU associated object with SLU
	 * which are participating add / remove to / from SG operation
	 * 
	 * @param virtArray
	 *            The VA to get the TLUs from
	 * @return tluLUNs The TLUs in the VA
	 * @throws Exception
	 */
	private Vector<INaviObject> _getSLUTLUs(INaviObject virtArray)
			throws Exception {
		Vector<INaviObject> tluLUNs = null;
		INaviObject sourceLU = null;
		// Only EV_SLU associators are requested, and each is mapped to its source LU; SLUs whose
		// source cannot be found are left out. Returns null when the group has none, which the
		// caller treats as no match.
		INaviValue[] assocValues = virtArray
				.associators("EV_HasLU",
						"EV_SLU",
						new String[] { "Name" });

		INaviObject[] currentLUNsList = CIMAPI
				.NaviValuesToNaviObjects(assocValues);

		if ((currentLUNsList != null) && (currentLUNsList.length > 0)) {
			tluLUNs = new Vector<INaviObject>(currentLUNsList.length);
			for (int i = 0; i < currentLUNsList.length; i++) {
				if ((currentLUNsList[i].classIsA("EV_SLU"))
						|| (currentLUNsList[i]
								.classIsA("NaviSnap_Snapshot"))) {
					sourceLU = _getSourceLU(currentLUNsList[i]);
					if ((sourceLU != null) && (tluLUNs != null)) {
						tluLUNs.add(sourceLU);
					}
				}
			}
		}
		return tluLUNs;
	}
	
	protected class SGresults {

		private INaviValue _result;

		private int _sgAction;

		private INaviValue[] _results;

		private String[] _names;

		private boolean _hasGroupResults = false;

		public static final int _SG_REMOVE = 0;

		public static final int _SG_ADD = 1;

		SGresults(INaviValue result, int sgaction) {
			_result = result;
			_sgAction = sgaction;
		}

		SGresults(INaviValue[] results, String[] names, int sgaction) {
			_results = results;
			_names = names;
			_sgAction = sgaction;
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
			return _sgAction;
		}

	}

}
