/*
 * Lets the user choose at most two LUNs as the clone feature's CPLs and switch the
 * allow-protected-restores setting, then sends the changes to the clone feature. setObjects reads
 * the feature's minimum size and current settings, builds _availableLunList from the LUNs that
 * pass _isValidCPLLUN, wires the folder selection panel with this object as its view filter, and
 * registers observers. Observer events then add to or remove from that list, and pass() reads it
 * to decide which LUN rows the tree shows. initializeControls loads the current CPLs in a
 * background worker and sets the checkbox baseline. okApplyTask stores its result in
 * _okApplyResult, which okApplyTaskFinished reads and clears, so it must run after okApplyTask.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.folderselection.ThinLunFolderSelectionFilter;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Plays three roles: it observes LUN enter and leave events and the UseProtectedRestores property,
 * it listens to the folder selection panel, and it acts as the view filter that decides which tree
 * rows appear and what their columns show.
 */
public class CreateClonePrivateLunPanel extends JNfxPanel implements INaviObserver, JNfxSelectionPanelListener,
        IViewFilter {
    /**
     * Replaced again by setObjects. Its CIM object feeds the folder tree model, the observer
     * requests and the confirmation text.
     */
    private SubsystemWrapper _passedSubsystem = null;
    private JNfxResourceManager _rscMgr = null;
    private JNfxDialog _parent = null;
    /**
     * Null until setObjects runs. Most methods dereference it, so setObjects must come before
     * initializeControls, update or any okApply call.
     */
    private CloneFeatureWrapper _cloneFeature = null;
    /**
     * The SPA and SPB CPLs as they are currently set on the feature. They are assigned only in the
     * worker's done() in _populateChangedCPLs, and null means that SP has no CPL. Every change
     * test compares the user's selection against this pair.
     */
    private LunWrapper _currentSPALUN = null;
    private LunWrapper _currentSPBLUN = null;
    /**
     * Baseline for the checkbox, read from the feature. _changedPR compares the checkbox against
     * it.
     */
    private boolean _currentAllowPR = false;

    /**
     * Taken from selectionPanel, not _selectionPanel. _setButtonStates and the listener's two-item
     * limit read it.
     */
    private JNfxTable _sourceTable = null;
    private JNfxTableModel _sourceLunModel = new JNfxTableModel();
    private JNfxTable _selectedTable = null;
    /**
     * Replaced in jbInit by the folder panel's selected-items model, so the rows that done() adds
     * appear in _selectionPanel's selected table.
     */
    private JNfxTableModel _selectedLunModel = new JNfxTableModel();

    /**
     * The selection panel that is actually added to this panel's layout. Its selected items are
     * the user's CPL choice, read by _getSelectedLUNs.
     */
    FolderSelectionPanel _selectionPanel = new FolderSelectionPanel();
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * LUNs that passed _isValidCPLLUN. pass() shows a LUN only if contains() finds it here, and
     * contains() relies on LunWrapper.equals.
     */
    private ArrayList<LunWrapper> _availableLunList = new ArrayList<LunWrapper>();

    BorderLayout borderLayout1 = new BorderLayout();
    Border border1;
    TitledBorder titledBorder1;
    JPanel PRPanel = new JPanel();
    Border border2;
    TitledBorder titledBorder2;
    JCheckBox jAllowProtectedRestores = new JCheckBox();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Supplies _sourceTable and _selectedTable. Its SelectionPanelListener vetoes any selection
     * that would exceed two LUNs.
     */
    JNfxSelectionPanel selectionPanel = new JNfxSelectionPanel(new SelectionPanelListener());
    BorderLayout borderLayout3 = new BorderLayout();
    CheckBoxListener _checkboxListener = new CheckBoxListener();

    /**
     * Snapshot of the selection taken in _validateData. A later done() in _populateChangedCPLs
     * uses it to reset those items in the selection panel.
     */
    private LunWrapper[] _selectLUNSHold = null;
    /**
     * Result of the last operation that okApplyTask ran. okApplyTaskFinished reads it and resets
     * it to null.
     */
    private INaviValue _okApplyResult = null;
    private IFxCoreLogger _logger = null;
    /**
     * Stays at -1 until setObjects reads MinFastRecoverySize. While it is not positive,
     * _populateAvailableLUNs leaves the available list empty.
     */
    private long _minimumCPLSize = -1;
    /**
     * Holds the observers of the last _registerObservers call so that _deregisterObservers can
     * drop them all at once.
     */
    private ObserverManager _obsMgr = null;

    public CreateClonePrivateLunPanel(JNfxDialog dialog, SubsystemWrapper wrapper) {
        super();
        try {
            _parent = dialog;
            _passedSubsystem = wrapper;
            FxCoreLogManager.getInstance();
            // The logger is obtained before jbInit so that a failure while the layout is built can
            // be logged by the catch below.
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
            jbInit();
        } catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Builds the borders, the protected-restore checkbox and the folder selection panel. The panel
     * goes in the centre and the checkbox panel to the south.
     */
    void jbInit() {
        _rscMgr = new JNfxResourceManager("CloneView");
        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1, _rscMgr
                .getString("CLONEDRIVERPROPERTIES_DIALOG_CLONE_PRIVATE_LUNS_LABEL"));
        border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(border2, _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG_PROTECTED_RESTORE_LABEL"));
        this.setLayout(borderLayout1);

        PRPanel.setBorder(titledBorder2);
        PRPanel.setLayout(borderLayout2);
        jAllowProtectedRestores.setText(_rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG_ALLOW_PROTECTED_RESTORE_LABEL"));
        jAllowProtectedRestores.setMnemonic(_rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG_ALLOW_PROTECTED_RESTORE_MNEMONIC")
                .charAt(0));
        // Each click recomputes the dialog's modified flag through CheckBoxListener.
        jAllowProtectedRestores.addActionListener(this._checkboxListener);

        PRPanel.add(jAllowProtectedRestores, BorderLayout.NORTH);
        _selectionPanel.setSelectionMode(1);
        _selectionPanel.setAvailableTableTitle(_rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG_CLONE_PRIVATE_LUNS_LABEL"));
        _selectedLunModel = _selectionPanel.getSelectedItemsTableModel();
        _sourceTable = selectionPanel.getAvailableTable();
        _selectedTable = selectionPanel.getSelectedTable();
        // This second call replaces the available-table title set two lines above, so this
        // resource string is the one that shows.
        _selectionPanel.setAvailableTableTitle(_rscMgr.getString("CLONEDRIVERPROPERTIES_DEFAULT_AVAILABLE_LUNS_TITLE"));
        _selectionPanel.setSelectedTableTitle(_rscMgr.getString("CLONEDRIVERPROPERTIES_CPL_LUNS_TITLE"));
        // Caps the selection at two items, matching the SPA and SPB LUIDs that the feature holds.
        _selectionPanel.setMaxSelectedItems(2);
        // A failure to set a column width is swallowed so that the rest of the layout still gets
        // added.
        try {
            _sourceTable.setColWidth(0, 70);
            _selectedTable.setColWidth(0, 70);
        } catch (Exception e) {
        }

        this.add(_selectionPanel, BorderLayout.CENTER);
        this.add(PRPanel, BorderLayout.SOUTH);
    }

    public void setObjects(SubsystemWrapper subsystem, CloneFeatureWrapper cloneFeature) {
        _passedSubsystem = subsystem;
        _cloneFeature = cloneFeature;
        // Only these four properties are refreshed here. The minimum size must be read before
        // _populateAvailableLUNs, because that method skips all filtering while _minimumCPLSize is
        // not positive and _isValidCPLLUN compares capacities against it.
        _cloneFeature
                .refreshProperties(new String[]{"MinFastRecoverySize", "SPA_LUID", "SPB_LUID", "UseProtectedRestores"});
        _minimumCPLSize = _cloneFeature.GetMinFastRecoverySize();
        _populateAvailableLUNs();

        try {
            JnfxPopulatedTreeModel populatedModel = new FolderTreeTableXMLModel(_passedSubsystem.getCIMObject())
                    .getPopulatedModel();
            DefaultCoreSortedTreeModel model = new DefaultCoreSortedTreeModel(populatedModel);
            // Passes this object as the IViewFilter, so pass, getValueAt and getFilteredObjects
            // decide the tree's rows and cells.
            _selectionPanel.setObjectsWire(_passedSubsystem.getCIMObject(), model, this);
            // Apply the thin LUN folder filter when the folder feature is present
            if (_selectionPanel.isFolderFeaturePresent()) {
                ThinLunFolderSelectionFilter filter = new ThinLunFolderSelectionFilter();
                ((DefaultCoreFilteredTreeModel) _selectionPanel.getSelectionTreeTableModel().getBaseModel()).addFilter(filter);
            }
            _selectionPanel.setDefaultFilterEnabled(true);
        } catch (Exception e) {
            _logger.error("Exception caught in setObjects: " + e.getMessage());
        }

        // Observers are registered after the available list is built, so enter and leave events
        // change a list that is already populated.
        _registerObservers();

    }

    /**
     * Run at first display and again after Apply. The selected table is cleared at once and
     * refilled asynchronously, so _currentSPALUN and _currentSPBLUN keep their old values until
     * the worker's done() runs.
     */
    public void initializeControls() {
        _selectionPanel.setHeader(new String[]{_rscMgr.getString("CLONEDRIVERPROPERTIES_AL_COLUMN_TITLE1"),
                _rscMgr.getString("CLONEDRIVERPROPERTIES_AL_COLUMN_TITLE2"),
                _rscMgr.getString("CLONEDRIVERPROPERTIES_AL_COLUMN_TITLE3")});
        _selectionPanel.populateData();
        // Registers this panel as the selection listener, so its fireChange sets the modified flag
        // on every selection change.
        _selectionPanel.setPanelSelectionListener(this);
        _clearChangedCPLs();
        _populateChangedCPLs();
        _initProtectedRestore();
        _setButtonStates();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.emc.navisphere.commapi.interfaces.INaviObserver#update(com.emc.navisphere.commapi.interfaces.INaviObject,
     *      com.emc.navisphere.commapi.interfaces.INaviObject, com.emc.navisphere.commapi.cimapi.CIMObserverProperty)
     */
    public void update(INaviObject o, INaviObject naviObject, CIMObserverProperty obsProperty) {

        // Dispatches on the observer type. Type 5 (logged as Enter) adds the LUN only if it passes
        // _isValidCPLLUN. Type 6 (Leave) removes it. Type 1, the UseProtectedRestores watch,
        // resets the checkbox to the feature value and drops any unsaved toggle. Any other type
        // rebuilds the whole available list.
        if (obsProperty.getType() == 5) {
            _logger.debug("Update called for Enter");
            if (_isValidCPLLUN(new LunWrapper(naviObject))) {
                _observerAddLUN(naviObject);
            } else {
                _logger.debug("NOT VALID CPLLUN:NOT ADDED TO THE LIST");
            }
        } else if (obsProperty.getType() == 6) {
            _logger.debug("Update called for Leave");
            _observerRemoveLUN(naviObject);
        } else if (obsProperty.getType() == 1) {
            _logger.debug("Update called for clone feature");
            _initProtectedRestore();
        } else {
            _logger.debug("Update called for other");
            _populateAvailableLUNs();
        }

    }

    /**
     * Returns true with no prompt when nothing changed. It returns false when validation fails or
     * the user declines the confirmation. On confirmation the wait cursor is turned on, and
     * okApplyTaskFinished turns it off.
     */
    public boolean okApplyPreTask() {
        boolean ok = true;
        if (_changesWereMade()) {
            if (_validateData()) {
                ok = _cfmOperation(_getCfmStr(), true);
            } else {
                ok = false;
            }
        }
        return ok;
    }

    /**
     * Runs the modifications only when something changed. For a CIMOM older than 6.6.0 it also
     * polls the subsystem, and a polling failure is only logged and does not change the result. On
     * Apply, as opposed to OK, it refreshes every feature property and reloads the controls so
     * that the new CPLs become the baseline.
     */
    public boolean okApplyTask(boolean isApply) {
        boolean result = true;
        if (_changesWereMade()) {
            // apply changes
            result = _performAllOperations();

            if (result) {
                if (!_versionManager.IsCimomAtLeastVersion(_passedSubsystem.getCIMObject(), "6.6.0")) {
                    try {
                        SubsystemInfo.pollSubsystem(_passedSubsystem.getCIMObject());
                    } catch (Exception e) {
                        JNfxLog.DEBUG("Exception occurred in CreateClonePrivateLunPanel" + "apply" + "Changes()", e
                                .toString());
                    }
                }
                if (isApply) {
                    // Refresh all properties of the clone feature
                    _cloneFeature.refreshProperties(null);
                    initializeControls(); // reload the controls
                }
            }
        }
        return result;
    }

    /**
     * Always clears the wait cursor. Success is read from the stored result object; if reading it
     * throws, result stays true. The stored result is passed to showErrorMessage whatever its
     * Success value, and clearing it afterwards makes a later call with no pending result return
     * true.
     */
    public boolean okApplyTaskFinished() {
        boolean result = true;
        boolean copied = false;
        setWaitCursor(false);

        if (_okApplyResult != null) {
            try {
                result = _okApplyResult.getAsObject().getPropertyByName("Success").getValue()
                        .getAsBool();
                copied = result;
            } catch (NaviAPIException e) {
                JNfxLog.ERROR(e.getMessage(), "ClonePrivateLUNPanel.okApplyTaskFinished");
            }
            JNfxMessageBox.showErrorMessage(_okApplyResult, _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG"));
            JNfxMessageHelper.postActionMessage(null);
        }
        _okApplyResult = null;

        return result;
    }

    /**
     * Drops the observers, closes the selection panel and clears the LUUtility cache, but leaves
     * this panel's fields intact.
     */
    public void cleanup() {
        _deregisterObservers();
        _selectionPanel.onClose();
        LUUtility.clearHashMap();
    }

    /**
     * Besides what cleanup does, it sets the lists, models and the checkbox listener to null. The
     * panel must not be used again after this call.
     */
    public boolean onClose() {
        _availableLunList = null;
        _selectionPanel.onClose();
        _sourceLunModel = null;
        _clearChangedCPLs();
        _selectedLunModel = null;
        if (_currentSPALUN != null) {
            _currentSPALUN._cimObject = null;
            _currentSPALUN = null;
        }
        if (_currentSPBLUN != null) {
            _currentSPBLUN._cimObject = null;
            _currentSPALUN = null;
        }
        if (_selectLUNSHold != null) {
            _selectLUNSHold = null;
        }
        _currentSPBLUN = null;
        jAllowProtectedRestores.removeActionListener(_checkboxListener);
        _checkboxListener = null;
        _deregisterObservers();
        LUUtility.clearHashMap();
        return true;
    }

    // ///////////////////////////////////////////////////////////////////////
    // PRIVATE METHODS
    // ///////////////////////////////////////////////////////////////////////
    private boolean _changesWereMade() {
        // True when the checkbox differs from its baseline or the selected LUNs differ from the
        // current CPLs in count or identity.
        boolean changed = false;
        LunWrapper wrappers[] = _getSelectedLUNs();
        if (_changedPR() || _anyCPLChange(wrappers)) {
            changed = true;
        }
        return changed;
    }

    /**
     * Runs the checks in order, and the first one that fails shows its message and ends the chain.
     * For example, with no CPLs set and one LUN selected, the first branch rejects. With A and B
     * set and A and C selected, the reassignment branch rejects because only one CPL would change.
     */
    private boolean _validateData() {
        boolean valid = true;
        LunWrapper[] wrappers = _getSelectedLUNs();
        // Kept so that a later _populateChangedCPLs can reset these items in the selection panel.
        _selectLUNSHold = wrappers;
        JEV_LU[] lus = new JEV_LU[wrappers.length];
        for (int i = 0; i < wrappers.length; i++) {
            lus[i] = JEV_LUFactory.Create(wrappers[i].getNaviObject());
        }
        if (LunUtility.isOnVaultDrive(lus)) {
            // When the warning box returns 64 the data is rejected. Any other reply lets the
            // remaining checks run.
            if (JNfxMessageBox.showWarningMessage(_rscMgr.getString("CLONEDRIVERPROPERTIES_WARNING_LUNS_ON_VAULT_DRIVE"),
                    _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG")) == 64) {
                valid = false;
            }
        }

        if (wrappers != null && valid) {
            if (wrappers.length == 1 && (_currentSPALUN == null || _currentSPBLUN == null)) {
                valid = false;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CLONEDRIVERPROPERTIES_ERROR_ONLY_ONE_LUN_SELECTED"),
                        _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG"));
            } else if (wrappers.length == 1 && (_currentSPALUN != null || _currentSPBLUN != null)) {
                valid = false;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CLONEDRIVERPROPERTIES_ERROR_ONLY_ONE_LUN_SELECTED"),
                        _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG"));
                _populateChangedCPLs();
            }
            else if (wrappers.length > 2) {
                valid = false;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CLONEDRIVERPROPERTIES_ERROR_TOO_MANY_LUNS_SELECTED"),
                        _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG"));
                // Protected restores cannot be disabled while frozen clones
                // are defined
            } else if (!jAllowProtectedRestores.isSelected() && CloneViewUtility.AnyFrozenClonesDefined(_cloneFeature)) {
                valid = false;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CLONEDRIVERPROPERTIES_ERROR_NO_APR_WHILE_FROZEN"),
                        _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG"));
                // Not allowed to deallocate the CPLs while clone views are
                // defined
            } else if (wrappers.length == 0 && _cloneFeature.GetCloneViews().length > 0) {
                valid = false;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CLONEDRIVERPROPERTIES_ERROR_DEALLOCATE_WHILE_CLONEVIEWS"),
                        _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG"));
                // Reloads the selected table from the feature so that the current CPLs show again
                // after the rejected removal.
                _populateChangedCPLs();
                // Make sure that two CPLs are defined when Allow APR is enabled
            } else if (jAllowProtectedRestores.isSelected() && wrappers.length != 2) {
                valid = false;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CLONEDRIVERPROPERTIES_ERROR_APR_NEEDS_CPLS"),
                        _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG"));
            } else if (wrappers.length > 0 && _reassignedCPLs(wrappers) && !_validReassignment(wrappers)) {
                valid = false;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CLONEDRIVERPROPERTIES_ERROR_CANNOT_REALLOCATE_ONE_CPL"),
                        _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG"));
            }
            // This bit is just checking to ensure that we are not changing CPLs
            // while migrating or expanding
            else if (wrappers.length == 2) {
                // Reached only when no earlier branch fired. Both LUNs are always checked. Either
                // one reporting migration or expansion, or an exception from the check, makes the
                // data invalid.
                for (int i = 0; i < 2; i++) {
                    try {
                        LunWrapper wrapper = wrappers[i];
                        if (_cloneFeature.handleIsLUNMigratingOrExpanding(wrapper.getCIMObject(), _rscMgr
                                .getString("CLONEDRIVERPROPERTIES_DIALOG"))) {
                            valid = false;
                        }
                    } catch (Exception e) {
                        valid = false;
                    }
                }
            }
        }
        return valid;
    }

    /**
     * Builds the confirmation text with one sentence per change, joined by CRLF. The assign and
     * reassign branches read two selected names, which validation guarantees by rejecting one or
     * more than two. For example, assigning X and Y while also enabling protected restores gives
     * two lines.
     */
    private String _getCfmStr() {
        String message = "";
        LunWrapper wrappers[] = _getSelectedLUNs();

        if (_assignedCPLs(wrappers)) {
            MessageFormat format = new MessageFormat(_rscMgr.getString("CLONEDRIVERPROPERTIES_CFM_NEW_ASSIGN_LUN"));
            Object[] os = new Object[]{wrappers[0].getName(), wrappers[1].getName(), _passedSubsystem.GetName()};
            message += format.format(os);
        }
        if (_reassignedCPLs(wrappers)) {
            MessageFormat format = new MessageFormat(_rscMgr.getString("CLONEDRIVERPROPERTIES_CFM_CHANGE_CPL_LUN"));
            Object[] os = new Object[]{wrappers[0].getName(), wrappers[1].getName(), _currentSPALUN.getName(),
                    _currentSPBLUN.getName(), _passedSubsystem.GetName()};
            if (!message.equals("")) {
                message += "\r\n";
            }
            message += format.format(os);
        }
        if (_deassignedCPLs(wrappers)) {
            MessageFormat format = new MessageFormat(_rscMgr.getString("CLONEDRIVERPROPERTIES_CFM_DEASSIGN_CPLS"));
            Object[] os = new Object[]{_currentSPALUN.getName(), _currentSPBLUN.getName()};
            if (!message.equals("")) {
                message += "\r\n";
            }
            message += format.format(os);
        }

        boolean selected = jAllowProtectedRestores.isSelected();
        // The two checkbox blocks are exclusive: when the checkbox differs from its baseline,
        // exactly one of the enable or disable sentences is added.
        if (_currentAllowPR != selected) {
            if (selected) {
                String string = _rscMgr.getString("CLONEDRIVERPROPERTIES_CFM_ENABLE_ALLOW_PR");
                if (!message.equals("")) {
                    message += "\r\n";
                }
                message += string;
            }
        }
        if (_currentAllowPR != selected) {
            if (!selected) {
                String string = _rscMgr.getString("CLONEDRIVERPROPERTIES_CFM_DISABLE_ALLOW_PR");
                if (!message.equals("")) {
                    message += "\r\n";
                }
                message += string;
            }
        }

        return message;
    }

    /**
     * Only a return code of 16 from the confirmation box counts as yes, and only then is the wait
     * cursor shown.
     */
    private boolean _cfmOperation(String message, boolean setWait) {
        boolean confirmed = false;
        if (JNfxMessageBox.showConfirmationMessage(message, _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG")) == 16) {
            confirmed = true;
            if (setWait) {
                setWaitCursor(true);
            }
        }
        return confirmed;
    }

    /**
     * Assign and reassign send the CPL change first and the protected-restore change only if that
     * succeeded. Deassign does the reverse, so protected restores are turned off before the CPLs
     * are removed. With no CPL change, only the protected-restore change is sent.
     */
    private boolean _performAllOperations() {
        INaviValue ResultTemp = null;
        boolean success = false;
        LunWrapper wrappers[] = _getSelectedLUNs();
        if (_assignedCPLs(wrappers)) {
            _okApplyResult = _performAnyCPLOperation();
            success = new ErrorWrapper(_okApplyResult).getSuccess();
            if (_changedPR() && success) {
                _okApplyResult = _performAnyPROperation();
            }
        } else if (_reassignedCPLs(wrappers)) {
            _okApplyResult = _performAnyCPLOperation();
            success = new ErrorWrapper(_okApplyResult).getSuccess();
            if (_changedPR() && success) {
                _okApplyResult = _performAnyPROperation();
            }
        } else if (_deassignedCPLs(wrappers)) {
            success = true;
            int count = 0;
            if (_changedPR()) {
                count++;
                _okApplyResult = _performAnyPROperation();
                success = new ErrorWrapper(_okApplyResult).getSuccess();
            }
            if (success) {
                count++;
                _okApplyResult = _performAnyCPLOperation();
                success = new ErrorWrapper(_okApplyResult).getSuccess();
            }
        }
        else {
            _okApplyResult = _performAnyPROperation();
        }
        // Recomputed from _okApplyResult, so it reflects the last operation actually sent.
        return new ErrorWrapper(_okApplyResult).getSuccess();
    }

    /**
     * With a selection, it sends the two selected WWNs in selection order with true. With none, it
     * sends the feature's current LUIDs with false. Only the order of the selection decides which
     * LUN is passed first.
     */
    private INaviValue _performAnyCPLOperation() {
        INaviValue ResultTemp = null;
        String spaLUID = _cloneFeature.GetSPA_LUID();
        String spbLUID = _cloneFeature.GetSPB_LUID();
        LunWrapper wrappers[] = _getSelectedLUNs();
        if (wrappers != null && wrappers.length > 0) {
            ResultTemp = _cloneFeature.ModifyCPL(true, wrappers[0].getWWN(), wrappers[1].getWWN());
        } else {
            ResultTemp = _cloneFeature.ModifyCPL(false, spaLUID, spbLUID);
        }
        return ResultTemp;
    }

    /**
     * Returns null when the checkbox matches its baseline. _performAllOperations reaches its final
     * else only after _changesWereMade found a change, and since no CPL change applies there, the
     * checkbox has changed.
     */
    private INaviValue _performAnyPROperation() {
        INaviValue ResultTemp = null;
        if (_changedPR()) {
            boolean state = false;
            state = (jAllowProtectedRestores.isSelected());
            ResultTemp = _cloneFeature.ModifyProtectedRestoreProperty(state);
        }
        return ResultTemp;
    }

    /**
     * Clears and refills the list, keeping only LUNs that pass _isValidCPLLUN. If the feature
     * returns no LUNs, or the minimum size is not positive, the list stays empty and an error is
     * logged.
     */
    private void _populateAvailableLUNs() {
        _availableLunList.clear();
        String props[] = _initializeLUNProperties();
        ArrayList availableLUs = _cloneFeature.GetAvailableLUs(props, true);
        if (availableLUs != null && availableLUs.size() > 0 && _minimumCPLSize > 0) {
            for (int i = 0; i < availableLUs.size(); i++) {
                LunWrapper wrapper = (LunWrapper) availableLUs.get(i);
                if (_isValidCPLLUN((LunWrapper) availableLUs.get(i))) {
                    _availableLunList.add(wrapper);

                    // Older CIMOMs get their drive type cached now, so the drive column in
                    // getValueAt and _getLUNTableInformation can read it from the cache.
                    if (!_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(), "6.29.0")) {
                        // Cache the drive type for older CIMOM versions
                        LUUtility.getCacheLUDriveTypeAsString(wrapper.getCIMObject());
                    }
                }
            }
        } else {
            _logger.error("either availableLUs is null or minimumCPLSize <= 0 -- " + _minimumCPLSize);
        }
    }

    /**
     * Chooses the property list for the newest CIMOM level matched, testing newest first so the
     * first match wins. The lists include what _isValidCPLLUN reads. LUType is requested only from
     * 6.5.0, and _isValidCPLLUN reads it only at 6.9.0 and later.
     */
    private String[] _initializeLUNProperties() {
        String[] props = new String[]{};
        if (_versionManager.IsCimomAtLeastDoradoVersion(_cloneFeature.getCIMObject())) {
            props = new String[]{"WWN", "Name", "Capacity", "UserVAWWNs", "IsFaulted", "ObjectType", "IsExpanding",
                    "IsTransitioning", "DriverNameList", "LUType", "IsMigrating", "OpsType", "OpsState", "SnapCount",
                    "SnapLunCount", "ElementSize"};
        } else if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(), "6.29.0")) {
            props = new String[]{"WWN", "Name", "Capacity", "UserVAWWNs", "IsFaulted", "ObjectType", "IsExpanding",
                    "IsTransitioning", "DriverNameList", "LUType", "IsMigrating", "OpsType", "OpsState", "ElementSize"};
        } else if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(), "6.5.0")) {
            props = new String[]{"Name", "Capacity", "WWN", "UserVAWWNs", "ObjectType", "DriveType", "LUNumber",
                    "IsFaulted", "IsExpanding", "IsTransitioning", "DriverNameList", "LUType", "DriveTypeList",
                    "IsMigrating", "ElementSize"};
        } else if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(), "6.5.0")) {
            props = new String[]{"Name", "Capacity", "WWN", "UserVAWWNs", "ObjectType", "DriveType", "LUNumber",
                    "IsFaulted", "IsExpanding", "IsTransitioning", "DriverNameList", "ElementSize"};
        } else if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(), "6.4.0")) {
            props = new String[]{"Name", "LUNNumber", "Capacity", "WWN", "UserVAWWNs", "ObjectType", "DriveType",
                    "IsFaulted", "IsExpanding", "IsTransitioning", "DriverNameList", "ElementSize"};
        } else {
            props = new String[]{"Name", "LUNNumber", "Capacity", "WWN", "UserVAWWNs", "ObjectType", "IsFaulted",
                    "IsExpanding", "IsTransitioning", "DriverNameList", "ElementSize"};
        }

        return props;
    }

    /**
     * The SP LUIDs and wrappers are resolved in doInBackground; the rows and _currentSPALUN and
     * _currentSPBLUN are set in done(), and until then keep their earlier values (null at first). An
     * empty or null LUID means no CPL is set for that SP.
     */
    private void _populateChangedCPLs() {
        // Resolving LUIDs to wrappers runs in doInBackground. The table and fields are updated in
        // done().
        FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            private LunWrapper spaLun = null;
            private LunWrapper spbLun = null;

            public Object doInBackground() {
                String spaLUID = _cloneFeature.GetSPA_LUID();
                String spbLUID = _cloneFeature.GetSPB_LUID();
                // SPA
                if (spaLUID != null && !spaLUID.equals("")) {
                    spaLun = CloneViewUtility.LUIDToLunWrapper(_passedSubsystem, spaLUID);
                }
                if (spbLUID != null && !spbLUID.equals("")) {
                    spbLun = CloneViewUtility.LUIDToLunWrapper(_passedSubsystem, spbLUID);
                }

                return null;
            }

            public void done() {
                // Rows are cleared before the current CPLs are re-added, so repeated calls do not
                // duplicate rows.
                _selectedLunModel.removeAllRows();
                _currentSPALUN = spaLun;
                _currentSPBLUN = spbLun;
                if (_currentSPALUN != null) {
                    _addLUNtoList(_selectedLunModel, _currentSPALUN);
                }
                if (_currentSPBLUN != null) {
                    _addLUNtoList(_selectedLunModel, _currentSPBLUN);
                }
                // Resets each LUN held from the last validation in the selection panel, then
                // tidies the selection.
                if (_selectLUNSHold != null) {
                    for (int i = 0; i < _selectLUNSHold.length; i++) {
                        INaviObject obj = _selectLUNSHold[i].getNaviObject();
                        _selectionPanel.resetSelection(obj);
                    }
                    _selectionPanel.cleanUpSelection();
                }
            }
        };
        worker.execute();
    }

    private void _clearChangedCPLs() {
        _clearLUNList(_selectedLunModel);
    }

    /**
     * The contains check keeps duplicates out of the list. Caching the drive type and reapplying
     * the filter make the new LUN appear with its drive column filled.
     */
    private void _observerAddLUN(INaviObject naviObject) {
        LunWrapper wrapper = new LunWrapper(naviObject);
        if (!_availableLunList.contains(wrapper)) {
            _availableLunList.add(wrapper);
        }
        LUUtility.getCacheLUDriveTypeAsString(wrapper.getCIMObject());
        System.out.println("Handled Add observer \n");
        _selectionPanel.reapplyFilter();
    }

    /**
     * Removes the LUN if listed and reapplies the filter so that pass() hides it.
     */
    private void _observerRemoveLUN(INaviObject naviObject) {

        LunWrapper wrapper = new LunWrapper(naviObject);
        if (_availableLunList.contains(wrapper)) {
            _availableLunList.remove(wrapper);
        }
        System.out.println("Handled remove observer \n");
        _selectionPanel.reapplyFilter();
    }

    /**
     * Sets the baseline and the checkbox together, so _changedPR reads false afterwards.
     * setSelected does not fire the ActionListener, so the modified flag is left as it is.
     */
    private void _initProtectedRestore() {
        _currentAllowPR = _cloneFeature.GetUseProtectedRestores();
        jAllowProtectedRestores.setSelected(_currentAllowPR);
    }

    private void _clearLUNList(JNfxTableModel lunModel) {
        if (lunModel != null) {
            lunModel.removeAllRows();
        }
    }

    /**
     * Only three of the four cells are filled by _getLUNTableInformation, so the fourth stays
     * null. The row is keyed by the LUN's CIM object.
     */
    private void _addLUNtoList(JNfxTableModel lunModel, LunWrapper wrapper) {
        String[] data = new String[4];
        _getLUNTableInformation(wrapper, data);
        lunModel.addRow(new Object[]{data[0], data[1], data[2], data[3]}, wrapper.getCIMObject());

    }

    private void _getLUNTableInformation(LunWrapper wrapper, String[] info) {
        String name = wrapper.getName();
        // Capacity is scaled by this constant and shown with three decimals plus the gigabyte
        // suffix. For example, 2097152 gives "1.000" and 1048576 gives "0.500". getValueAt column
        // 1 uses the same formula.
        double size = wrapper.getCapacity() * 4.76837158203125e-07;
        DecimalFormat format = new DecimalFormat("0.000");
        StringBuffer buffer = new StringBuffer("");
        format.format(size, buffer, new FieldPosition(0));
        buffer.append(_rscMgr.getString("GIGABYTE_SUFFIX"));
        String driver = LUUtility.getCacheLUDriveTypeAsString(wrapper.getCIMObject());
        info[0] = name;
        info[1] = buffer.toString();
        info[2] = driver;
    }

    /**
     * Rejects a LUN at the first failing test, and also when reading any tested property throws.
     * With _minimumCPLSize still at -1, every capacity passes the size test.
     */
    private boolean _isValidCPLLUN(LunWrapper luWrapper) {
        // This version test uses the LUN's own CIM object, while the LUType test further down uses
        // the feature's.
        if (_versionManager.IsCimomAtLeastVersion(luWrapper.getCIMObject(), "6.30.0")) {
            if (luWrapper.GetLUType() == 6) {
                return false;
            }
        }

        // check for valid capacity
        try {
            if (luWrapper.getCapacity() < _minimumCPLSize) {
                return false;
            }
        } catch (Exception e) {
            _logger.warning("error getting property Capacity");
            return false;
        }

        // check for valid UserVAWWns
        try {
            // A LUN whose UserVAWWNs list has a non-null first entry is rejected.
            String[] wwns = luWrapper.GetUserVAWWNs();
            if (wwns != null && wwns.length > 0 && wwns[0] != null) {
                return false;
            }
        } catch (Exception e) {
            _logger.warning("error getting property UserVAWWNs");
            return false;
        }

        // check for Element Size
        try {
            // The element size must be exactly 128.
            if (luWrapper.GetElementSize() != 128) {
                return false;
            }
        } catch (Exception e) {
            _logger.warning("error getting property ElementSize");
            return false;
        }

        // check for Is Expanding or Is Transitioning or IsFaulted
        try {
            if (luWrapper.IsExpanding() || luWrapper.IsTransitioning() || luWrapper.IsFaulted()) {
                return false;
            }
        } catch (Exception e) {
            _logger.warning("error getting property IsExpanding or IsTransitioning or IsFaulted");
            return false;
        }

        // check all restricted drivers
        try {
            // Each driver name is compared without regard to case against three resource strings.
            // A match on any of them rejects the LUN.
            String[] driverNameList = luWrapper.GetDriverNameList();
            if (driverNameList != null && driverNameList.length > 0) {
                for (int i = 0; i < driverNameList.length; i++) {
                    if ((driverNameList[i].compareToIgnoreCase(_rscMgr
                            .getString("CLONE_UTILITY_SANCOPY_DRIVER")) == 0)
                            || (driverNameList[i].compareToIgnoreCase(_rscMgr
                            .getString("CLONE_UTILITY_SNAPCOPY_DRIVER")) == 0)
                            || (driverNameList[i].compareToIgnoreCase(_rscMgr
                            .getString("CLONE_UTILITY_REMOTE_MIRROR_DRIVER")) == 0)) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            _logger.warning("error getting property DriverNameList");
            return false;
        }

        // check for excluded LU type
        try {
            if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(), "6.9.0")) {
                if (luWrapper.GetLUType() == 2L) {
                    return false;
                }
            }
        } catch (Exception e) {
            _logger.warning("error getting property LUType");
            return false;
        }

        return true;
    }

    /**
     * Always disables both the select and unselect buttons of selectionPanel.
     */
    private void _setButtonStates() {
        LunWrapper _selectedLUNSelected = _getSelectedLUN(_selectedTable, _selectedLunModel);
        LunWrapper _sourceLUNSelected = _getSelectedLUN(_sourceTable, _sourceLunModel);
        selectionPanel.setSelectButtonState(false);
        selectionPanel.setUnselectButtonState(false);
    }

    /**
     * Registers enter (5) and leave (6) watches for EV_LU, and for EV_ConcreteLU from CIMOM 6.5.0.
     * It also adds a type 1 watch on the feature's UseProtectedRestores property, against the
     * subsystem's instance name. All requests go out as one batch in the background. Nothing is
     * registered while _cloneFeature is null.
     */
    private void _registerObservers() {
        if (_cloneFeature != null) {
            _obsMgr = new ObserverManager();
            BatchObserverRequest batchObserverRequest = new BatchObserverRequest();
            batchObserverRequest.addRequest(new ObserverRequest(_cloneFeature.getInstanceName(), "EV_LU", this,
                    5, _obsMgr));
            batchObserverRequest.addRequest(new ObserverRequest(_cloneFeature.getInstanceName(), "EV_LU", this,
                    6, _obsMgr));
            if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(), "6.5.0")) {
                batchObserverRequest.addRequest(new ObserverRequest(_cloneFeature.getInstanceName(), "EV_ConcreteLU",
                        this, 5, _obsMgr));
                batchObserverRequest.addRequest(new ObserverRequest(_cloneFeature.getInstanceName(), "EV_ConcreteLU",
                        this, 6, _obsMgr));
            }
            INaviProperty[] properties = new INaviProperty[1];
            properties[0] = _cloneFeature.getCIMObject().getPropertyByName("UseProtectedRestores");
            batchObserverRequest.addRequest(new ObserverRequest(_passedSubsystem.getInstanceName(), properties, this,
                    1, _obsMgr));
            batchObserverRequest.sendInBackground();

        }
    }

    private void _deregisterObservers() {
        if (_obsMgr != null) {
            _obsMgr.deregisterAllObservers();
        }
    }

    private void _setOKButtonState() {

    }

    /**
     * Returns null when no row is selected (row -1). The row's item data is cast to LunItemInfo.
     */
    private LunWrapper _getSelectedLUN(JNfxTable table, JNfxTableModel model) {
        LunWrapper wrapper = null;
        int row = table.getSelectedRow();
        if (row >= 0) {
            LunItemInfo info = (LunItemInfo) model.getItemData(row);
            if (info != null) {
                wrapper = info._lun;
            } else {
                _logger.error("Unable to get lun info out of table _getSelectedLUN()");
            }

        }
        return wrapper;
    }

    /**
     * Never returns null: an empty selection gives an empty array. The array follows the selection
     * panel's order, which decides the WWN order passed to ModifyCPL.
     */
    private LunWrapper[] _getSelectedLUNs() {

        Vector vec = _selectionPanel.getSelectedItems();

        if (vec == null || vec.size() == 0) {
            return new LunWrapper[]{};
        }
        LunWrapper[] wrapper = new LunWrapper[vec.size()];
        for (int i = 0; i < vec.size(); i++) {
            wrapper[i] = new LunWrapper((INaviObject) vec.get(i));
        }
        return wrapper;
    }

    /**
     * True when something is selected while at least one SP lacks a current CPL. For example, with
     * only A set and X and Y selected, the result is true.
     */
    private boolean _assignedCPLs(LunWrapper[] wrapper) {
        boolean change = false;
        if (wrapper != null && wrapper.length > 0) {
            // assigned case
            if (_currentSPALUN == null || _currentSPBLUN == null) {
                change = true;
            }
        }
        return change;
    }

    /**
     * True only when both CPLs are set, two LUNs are selected and they are not the current pair in
     * either order. With A and B set, B and A gives false, while A and C gives true.
     */
    private boolean _reassignedCPLs(LunWrapper[] wrapper) {
        boolean change = false;
        boolean secondChange = false;
        boolean thirdChange = false;
        if (wrapper != null && _currentSPALUN != null && _currentSPBLUN != null && wrapper.length == 2) {
            if (wrapper[0].getInstanceName().equals(_currentSPALUN.getInstanceName())) {
                secondChange = true;
                if (wrapper[1].getInstanceName().equals(_currentSPBLUN.getInstanceName())) {
                    thirdChange = true;
                }
            } else if (wrapper[0].getInstanceName().equals(_currentSPBLUN.getInstanceName())) {
                secondChange = true;
                if (wrapper[1].getInstanceName().equals(_currentSPALUN.getInstanceName())) {
                    thirdChange = true;
                }
            }
            if (!secondChange || !thirdChange) {
                change = true;
            }
        }
        return change;
    }

    /**
     * True only when neither current CPL appears in the two-LUN selection. With A and B set, C and
     * D gives true, while A and C gives false.
     */
    private boolean _validReassignment(LunWrapper[] wrapper) {
        boolean changeA = false;
        boolean changeB = false;
        boolean validChange = false;
        if (wrapper != null && _currentSPALUN != null && _currentSPBLUN != null && wrapper.length == 2) {
            if (wrapper[0].getInstanceName().equals(_currentSPALUN.getInstanceName())
                    || wrapper[1].getInstanceName().equals(_currentSPALUN.getInstanceName())) {
                changeA = true;
            }
            if (wrapper[0].getInstanceName().equals(_currentSPBLUN.getInstanceName())
                    || wrapper[1].getInstanceName().equals(_currentSPBLUN.getInstanceName())) {
                changeB = true;
            }
            // Only valid when both current CPLs are replaced
            if (changeA == false && changeB == false) {
                validChange = true;
            }
        } else {
            validChange = false;
        }
        return validChange;
    }

    /**
     * Case where the current CPLs are all dropped
     */
    private boolean _deassignedCPLs(LunWrapper[] wrapper) {
        boolean change = false;
        if (wrapper == null || (wrapper.length == 0 && (_currentSPALUN != null || _currentSPBLUN != null))) {
            change = true;
        }
        return change;
    }

    /**
     * Compares counts first, then identity regardless of order. With A alone set and A selected,
     * the result is false. With A and B set and A and C selected, it is true. The two-LUN branch
     * runs only when both current CPLs are set, because the counts match.
     */
    private boolean _anyCPLChange(LunWrapper[] wrapper) {
        boolean change = false;
        int oldCount = 0;
        if (_currentSPALUN != null) {
            oldCount++;
        }
        if (_currentSPBLUN != null) {
            oldCount++;
        }
        int newCount = 0;
        if (wrapper != null) {
            newCount = wrapper.length;
        }
        if (oldCount != newCount) {
            change = true;
        } else {
            /*
             * Same count: compare the selection against the current CPLs
             */
            if (newCount == 1) {
                if (_currentSPALUN != null && !_currentSPALUN.getInstanceName().equals(wrapper[0].getInstanceName())) {
                    change = true;
                } else if (_currentSPBLUN != null && !_currentSPBLUN.getInstanceName().equals(wrapper[0].getInstanceName())) {
                    change = true;
                }
            } else if (newCount == 2) {
                boolean thereA = false;
                boolean thereB = false;
                if (wrapper[0].getInstanceName().equals(_currentSPALUN.getInstanceName())) {
                    thereA = true;
                    if (wrapper[1].getInstanceName().equals(_currentSPBLUN.getInstanceName())) {
                        thereB = true;
                    }
                } else if (wrapper[0].getInstanceName().equals(_currentSPBLUN.getInstanceName())) {
                    thereA = true;
                    if (wrapper[1].getInstanceName().equals(_currentSPALUN.getInstanceName())) {
                        thereB = true;
                    }
                }
                if (!(thereA && thereB)) {
                    change = true;
                }
            }
        }
        return change;
    }

    /**
     * Compares the checkbox against the feature value recorded by _initProtectedRestore.
     */
    private boolean _changedPR() {
        boolean change = false;
        if (_currentAllowPR != jAllowProtectedRestores.isSelected()) {
            change = true;
        }
        return change;
    }

    /**
     * Recomputes the change state and sets the dialog's modified flag to it, so undoing a change
     * clears the flag.
     */
    private void _setApplyButtonState() {
        boolean changesMade = _changesWereMade();
        _parent.setModifiedFlag(changesMade);
    }

    /**
     * Returns false only when the departing LUN is among the selected items and its WWN equals the
     * feature's current SPA or SPB LUID. Feature properties are refreshed at most once per call,
     * and the loop stops at the first false.
     */
    private boolean _isThisAValidLeaveObserver(LunWrapper devicewrapper) {
        boolean validLeaveObserver = true;
        Vector selectedItems = this._selectionPanel.getSelectedItems();

        if (selectedItems != null) {
            boolean processed = true;
            for (int i = 0; i < selectedItems.size() && validLeaveObserver; i++) {
                LunWrapper wrapper = new LunWrapper((INaviObject) selectedItems.elementAt(i));
                // if they match.
                if (devicewrapper.getInstanceName().equals(wrapper.getInstanceName())) {
                    if (processed) {
                        // Refresh all properties of the clone feature once
                        this._cloneFeature.refreshProperties(null);
                        processed = false;
                    }

                    String spaLUID = _cloneFeature.GetSPA_LUID();
                    String spbLUID = _cloneFeature.GetSPB_LUID();
                    String luid = devicewrapper.getWWN();
                    if (spaLUID.equals(luid) || spbLUID.equals(luid)) {
                        validLeaveObserver = false;
                    }
                }
            }
        } else {
            validLeaveObserver = true;
        }
        return validLeaveObserver;
    }

    /**
     * Each click recomputes the modified flag, so clicking twice leaves it as it was.
     */
    private class CheckBoxListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            _setApplyButtonState();

        }
    }

    /**
     * Hides three feature classes and folders whose FolderType is 5. Errors while reading
     * FolderType are ignored and the object falls through. Objects that are not LUs, such as other
     * folders, always show. LUs show only if they are in _availableLunList.
     */
    public boolean pass(Object obj) {
        INaviObject dialogNaviObject = null;
        dialogNaviObject = FolderSelectionPanel.getNaviObject(obj);
        JEV_LU dialogLU = JEV_LUFactory.Create(dialogNaviObject);

        if (dialogNaviObject.getInstanceName().getClassName().compareToIgnoreCase("NaviSnap_SnapViewFeature") == 0
                || dialogNaviObject.getInstanceName().getClassName().compareToIgnoreCase("EV_VirtualArrayFeature") == 0
                || dialogNaviObject.getInstanceName().getClassName().compareToIgnoreCase("EMC_UEM_AdvancedSnapsBLService") == 0) {
            return false;
        }

        try {
            if (dialogNaviObject.getInstanceName().getClassName().compareToIgnoreCase("Navi_Folder") == 0) {
                String folderType = dialogNaviObject.getPropertyValueByName("FolderType");
                int folderTypeInt = dialogNaviObject.getPropertyByName("FolderType").getValue().getAsInt();

                // hide folders of this type
                if (folderType != null && folderTypeInt == 5L) {
                    return false;
                }
            }
        } catch (Exception ex) {
            // ignore failures reading the FolderType property
        }

        if (dialogLU == null) {
            return true;
        }

        LunWrapper luWrapper = new LunWrapper(dialogLU.getNaviObject());
        if (_availableLunList.contains(luWrapper)) {
            return true;
        }
        return false;
    }

    /**
     * Column 0 is the name, column 1 the capacity formatted as in _getLUNTableInformation, and
     * column 2 the cached drive type. Other columns and objects that are not LUs give null, as
     * does an exception, which is logged.
     */
    public Object getValueAt(Object obj, int col) {
        INaviObject naviObject = null;
        naviObject = FolderSelectionPanel.getNaviObject(obj);

        JEV_LU dialogLU = JEV_LUFactory.Create(naviObject);
        LunWrapper luWrapper = new LunWrapper(naviObject);
        String retVal = null;
        if (dialogLU != null) {
            try {
                switch (col) {
                    case 0: {
                        retVal = dialogLU.Name();
                        break;
                    }
                    case 1: {
                        double size = luWrapper.getCapacity() * 4.76837158203125e-07;
                        DecimalFormat format = new DecimalFormat("0.000");
                        StringBuffer buffer = new StringBuffer("");
                        format.format(size, buffer, new FieldPosition(0));
                        buffer.append(_rscMgr.getString("GIGABYTE_SUFFIX"));
                        retVal = buffer.toString();
                        break;
                    }
                    case 2: {
                        // Driver Type
                        retVal = LUUtility.getCacheLUDriveTypeAsString(luWrapper.getCIMObject());
                        break;
                    }
                    default: {
                        retVal = null;
                        break;
                    }
                } // switch
            } catch (Exception e) {
                _logger.exception(e);
            }
        } // if dialogLU not null
        return retVal;
    }

    /**
     * Builds a new Vector on every call, holding the CIM objects of the available list in list
     * order.
     */
    public Vector getFilteredObjects() {
        Vector returnValue = new Vector();
        for (int i = 0; i < _availableLunList.size(); i++) {
            returnValue.add(_availableLunList.get(i).getCIMObject());
        }

        return returnValue;
    }

    /**
     * The item data that _getSelectedLUN expects in a table row. The change property is only
     * stored here.
     */
    private class LunItemInfo {
        private LunWrapper _lun; // Represents the contents of a row in a table
        private CIMObserverProperty _changeProperty;

        LunItemInfo(LunWrapper wrapper) {
            _lun = wrapper;
            _changeProperty = null;
        }

        public CIMObserverProperty getChangeProperty() {
            return _changeProperty;
        }

        public void setChangeProperty(CIMObserverProperty changeProperty) {
            _changeProperty = changeProperty;
        }
    }

    private class SelectionPanelListener implements JNfxSelectionPanelListener {
        /**
         * For event type 0, refuses the change when the rows already selected plus the rows
         * highlighted in the source table exceed two. For example, one selected row plus two
         * highlighted rows makes three and is refused.
         */
        public boolean firePreChange(int eventType) {
            boolean control = true;
            if (eventType == 0) {
                if (_selectedLunModel.getRowCount() + _sourceTable.getSelectedRowCount() > 2) {
                    control = false;
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("CLONEDRIVERPROPERTIES_ERROR_TOO_MANY_LUNS_SELECTED"),
                            _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG"));
                } else {
                    control = true;
                }
            }
            return control;
        }

        public void fireChange() {
            _setApplyButtonState();
        }
    }

    /**
     * Called by the folder panel because initializeControls registers this object. It sets the
     * modified flag to true without checking, unlike _setApplyButtonState.
     */
    public void fireChange() {
        _parent.setModifiedFlag(true);
    }

    /**
     * Never vetoes a selection change. The two-item limit comes from setMaxSelectedItems and from
     * the inner listener.
     */
    public boolean firePreChange(int eventType) {
        return true;
    }

}
