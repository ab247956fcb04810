/*
 * Builds the General tab of a snapshot mount point properties dialog and keeps it in step with the
 * JEV_SnapLU it was given. Construction lays out nested Swing panels, attaches listeners and then
 * fills every field from the mount point. Edits to the name, the auto-delete and snap-attach
 * checkboxes and the default owner radios are tracked by four flags. Each flag is set by comparing
 * the widget with a value freshly read from the mount point, and setting one marks the parent
 * dialog modified and the page dirty. validatePage, getConfirmationString and applyChanges read
 * those flags, and applyChanges clears a flag only after its write succeeds. update repopulates
 * only while the page is not dirty, so it does not overwrite unsaved edits; the refresh button
 * re-reads operation progress on a background worker.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Snap;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Tab page that is also the ActionListener for its own checkboxes, owner radios and refresh
 * button, so actionPerformed tells them apart by event source.
 */
public class SnapshotMountPointPropertiesGeneralPage extends FxView implements
	IFxTabView, ActionListener {

    /**
     * Used only by populatePrimaryLUN, which follows its EV_HasBaseMLU association to find the
     * base LUN.
     */
    protected INaviObject naviObject = null;
    /**
     * Source of every displayed value and target of every setter called by applyChanges and
     * setDefaultOwner.
     */
    protected JEV_SnapLU snapshotMountPoint = null;

    // Panels
    private FxPanel _mainPanel = null;
    private FxPanel _summaryPanel = null;
    private FxPanel _summaryTopSubPanel = null;
    private FxPanel _summaryLblsPanel = null;
    private FxPanel _summaryDataPanel = null;
    private FxPanel _summaryBottomSubPanel = null;

    private FxPanel _opProgressPanel = null;
    private FxPanel _opProgressWestPanel = null;
    private FxPanel _opProgressEastPanel = null;
    private FxPanel _opProgressButtonPanel = null;
    private FxPanel _opProgressLblPanel = null;
    private FxPanel _opProgressDataPanel = null;

    private FxPanel _capPanel = null;
    private FxPanel _optionsCapPanel = null;
    private FxPanel _optionsPanel = null;

    private FxPanel _ownerPanel = null;
    private FxPanel _ownerLeftPanel = null;
    private FxPanel _ownerLeftLblPanel = null;
    private FxPanel _ownerLeftDataPanel = null;
    private FxPanel _ownerRightPanel = null;
    private FxPanel _ownerRightLblPanel = null;
    private FxPanel _ownerRightDataPanel = null;

    // Labels
    protected FxLabel smpNameLbl = null;
    protected FxLabel attachedSnapLbl = null;
    protected FxLabel attachedSnapSourceLbl = null;
    protected FxLabel primaryLUNLbl = null;
    protected FxLabel currStateLbl = null;
    protected FxLabel currStateDetailsLbl = null;

    protected FxLabel operationLbl = null;
    protected FxLabel operationStateLbl = null;

    protected FxLabel currentOwnerLbl = null;
    protected FxLabel allocationOwnerLbl = null;
    protected FxLabel defaultOwnerLbl = null;

    protected FxLabel attachedSnap = null;
    protected FxLabel attachedSnapSource = null;
    protected FxLabel primaryLUN = null;
    protected FxLabel currState = null;
    protected FxLabel operation = null;
    protected FxLabel operationState = null;
    protected FxLabel currentOwner = null;
    protected FxLabel allocationOwner = null;

    protected FxLabel emptyLbl = null;

    // TextFields
    protected FxTextField smpName = null;
    protected FxTextArea currStateDetails = null;

    // Buttons
    protected FxButton refreshButton = null;

    // Capacity
    protected FxLabel userCapLbl = null;
    protected FxLabel userCap = null;

    // Check Boxes
    protected FxCheckBox autoDeleteCheckbox = null;
    protected FxCheckBox snapAttachCheckbox = null;

    // Radio Buttons
    private ButtonGroup _buttonGroup = null;
    protected JRadioButton spaRadio = null;
    protected JRadioButton spbRadio = null;

    // Borders
    private Border _summaryBorder = null;
    private TitledBorder _opProgressPanelBorder = null;
    private Border _capBorder = null;
    private Border _optionsBorder = null;
    private Border _ownerBorder = null;

    // Other
    protected FxTabbedDialogView parentDialog = null;
    protected FxResourceBundle bundle = null;
    /**
     * Resource bundle that supplies every label, tooltip, border title and message on this page.
     */
    private static String _bundleStr = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";

    // Logger
    protected IFxCoreLogger _logger = null;

    // flags, states, modes
    private boolean _isSmpNameModified = false;
    private boolean _isDefaultOwnerModified = false;
    private boolean _isAutoDeleteModified = false;
    private boolean _isSnapAttachModified = false;
    /**
     * Last state, details and operation type shown; populateSummaryFields compares them with fresh
     * values to skip redrawing unchanged fields.
     */
    private String _savedCurrState = null;
    private String _savedCurrStateDetails = null;
    private String _savedOpsType = null;
    /**
     * Set by name key releases, by actions that leave a modified flag set and by a non-empty
     * confirmation string; while true, update() does not repopulate.
     */
    private boolean _isPageDirty = false;
    /**
     * Stays false during the first populateFields pass so the state and operation fields are
     * filled unconditionally; it is set true at the end of that pass.
     */
    protected boolean initialized = false;
    protected boolean engineeringMode = false;

    public SnapshotMountPointPropertiesGeneralPage(
	    FxTabbedDialogView parentDialog, INaviObject naviObject,
	    JEV_SnapLU snapshotMountPoint) {
	try {
	    this.parentDialog = parentDialog;
	    this.naviObject = naviObject;
	    this.snapshotMountPoint = snapshotMountPoint;
	    // The logger and bundle must be assigned before jbInit, because building the components
	    // reads bundle strings and populating can log.
	    _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	    bundle = FxResourceBundle.getBundle(_bundleStr);
	    jbInit();
	} catch (Exception ex) {
	}
    }

    /**
     * Order matters: the widgets must exist before listeners attach to them and before
     * populateFields writes into them.
     */
    protected void jbInit() throws Exception {
	_initializeComponents();
	addHandlers();
	populateFields();
    }

    private void _initializeComponents() {
	_mainPanel = new FxPanel(new BorderLayout());
	_summaryPanel = new FxPanel(new BorderLayout());
	_summaryTopSubPanel = new FxPanel(new BorderLayout());
	_summaryBottomSubPanel = new FxPanel(new BorderLayout());
	// The label grid and data grid are paired row by row, so the add order in both six-row grids
	// must match.
	_summaryLblsPanel = new FxPanel(new GridLayout(6, 1, 5, 5));
	_summaryDataPanel = new FxPanel(new GridLayout(6, 1, 5, 5));

	// Two rows, operation and its state, paired with the data grid below in the same order.
	_opProgressLblPanel = new FxPanel(new GridLayout(2, 1, 5, 5));
	_opProgressDataPanel = new FxPanel(new GridLayout(2, 1, 5, 5));
	_opProgressPanel = new FxPanel(new BorderLayout());
	_opProgressEastPanel = new FxPanel(new BorderLayout());
	_opProgressWestPanel = new FxPanel(new BorderLayout());
	_opProgressButtonPanel = new FxPanel(new BorderLayout());

	_capPanel = new FxPanel(new GridLayout(1, 2, 5, 10));
	_optionsCapPanel = new FxPanel(new BorderLayout());
	_optionsPanel = new FxPanel(new GridLayout(2, 1, 5, 5));

	_ownerPanel = new FxPanel(new BorderLayout());
	_ownerLeftPanel = new FxPanel(new BorderLayout());
	_ownerLeftLblPanel = new FxPanel(new GridLayout(2, 1));
	_ownerLeftDataPanel = new FxPanel(new GridLayout(2, 1));
	_ownerRightPanel = new FxPanel(new BorderLayout());
	_ownerRightLblPanel = new FxPanel(new GridLayout(2, 1));
	_ownerRightDataPanel = new FxPanel(new GridLayout(2, 1));

	_summaryBorder = new TitledBorder(BorderFactory.createEtchedBorder(
		Color.white, new Color(148, 145, 140)), bundle
		.getString("SUMMARY"));
	_summaryPanel.setBorder(_summaryBorder);

	// Kept in a field because setEnablersForOperationStat recolors its title when an operation
	// starts or ends.
	_opProgressPanelBorder = new TitledBorder(
		BorderFactory.createEtchedBorder(Color.white, new Color(148,
			145, 140)), bundle
			.getString("OPERATION_IN_PROGRESS_BORDER"));
	_opProgressPanel.setBorder(_opProgressPanelBorder);

	_capBorder = new TitledBorder(BorderFactory.createEtchedBorder(
		Color.white, new Color(148, 145, 140)), bundle
		.getString("CAPACITY"));
	_capPanel.setBorder(_capBorder);

	_optionsBorder = new TitledBorder(BorderFactory.createEtchedBorder(
		Color.white, new Color(148, 145, 140)), bundle
		.getString("OPTIONS"));
	_optionsPanel.setBorder(_optionsBorder);

	_ownerBorder = new TitledBorder(BorderFactory.createEtchedBorder(
		Color.white, new Color(148, 145, 140)), bundle
		.getString("OWNER"));
	_ownerPanel.setBorder(_ownerBorder);

	smpNameLbl = new FxLabel(bundle.getString("NAME_LBL"));
	attachedSnapLbl = new FxLabel(bundle.getString("ATTACHED_SNAP_LBL"));
	attachedSnapSourceLbl = new FxLabel(
		bundle.getString("ATTACHED_SNAP_SOURCE_LBL"));
	primaryLUNLbl = new FxLabel(bundle.getString("PRIMARY_LUN_LBL"));
	currStateLbl = new FxLabel(bundle.getString("CURR_STATE_LBL"));
	currStateDetailsLbl = new FxLabel(
		bundle.getString("CURR_STATE_DETAILS_LBL"));

	// The order here is mirrored by the data adds for smpName through currStateDetails so each
	// label sits beside its value.
	_summaryLblsPanel.add(smpNameLbl);
	_summaryLblsPanel.add(attachedSnapLbl);
	_summaryLblsPanel.add(attachedSnapSourceLbl);
	_summaryLblsPanel.add(primaryLUNLbl);
	_summaryLblsPanel.add(currStateLbl);
	_summaryLblsPanel.add(currStateDetailsLbl);

	smpName = new FxTextField();
	smpName.setToolTipText(bundle.getString("NAME_TOOLTIP"));
	attachedSnap = new FxLabel();
	attachedSnapSource = new FxLabel();
	primaryLUN = new FxLabel();
	currState = new FxLabel();
	// Read-only, transparent and word-wrapped, with the page's font, so long state details read
	// like a label but can span lines.
	currStateDetails = new FxTextArea();
	currStateDetails.setEditable(false);
	currStateDetails.setOpaque(false);
	currStateDetails.setLineWrap(true);
	currStateDetails.setWrapStyleWord(true);
	currStateDetails.setFont(this.getFont());

	_summaryDataPanel.add(smpName);
	_summaryDataPanel.add(attachedSnap);
	_summaryDataPanel.add(attachedSnapSource);
	_summaryDataPanel.add(primaryLUN);
	_summaryDataPanel.add(currState);
	_summaryDataPanel.add(currStateDetails);

	_summaryTopSubPanel.add(_summaryLblsPanel, BorderLayout.WEST);
	_summaryTopSubPanel.add(_summaryDataPanel, BorderLayout.CENTER);

	operationLbl = new FxLabel(bundle.getString("OPERATION_LBL"));
	operationStateLbl = new FxLabel(
		bundle.getString("OPERATION_STATE_LBL"));

	_opProgressLblPanel.add(operationLbl);
	_opProgressLblPanel.add(operationStateLbl);

	_opProgressWestPanel.add(_opProgressLblPanel, BorderLayout.WEST);

	operation = new FxLabel();
	operationState = new FxLabel();

	_opProgressDataPanel.add(operation);
	_opProgressDataPanel.add(operationState);

	_opProgressWestPanel.add(_opProgressDataPanel, BorderLayout.CENTER);
	refreshButton = new FxButton();
	// The mnemonic is the first character of the bundle value, so that value must be non-empty or
	// charAt(0) throws.
	refreshButton
		.setMnemonic(bundle.getString("REFRESH_BUTTON_MNEMONIC")
			.charAt(0));
	refreshButton.setText(bundle.getString("REFRESH_BUTTON"));
	refreshButton.setEnabled(true);
	_opProgressButtonPanel.add(refreshButton, BorderLayout.EAST);
	_opProgressEastPanel.add(_opProgressButtonPanel, BorderLayout.SOUTH);
	_opProgressPanel.add(_opProgressWestPanel, BorderLayout.WEST);
	_opProgressPanel.add(_opProgressEastPanel, BorderLayout.EAST);

	_summaryBottomSubPanel.add(_opProgressPanel, BorderLayout.NORTH);
	_summaryPanel.add(_summaryTopSubPanel, BorderLayout.CENTER);
	_summaryPanel.add(_summaryBottomSubPanel, BorderLayout.SOUTH);

	currentOwnerLbl = new FxLabel(bundle.getString("CURRENT_OWNER_LBL"));
	allocationOwnerLbl = new FxLabel(
		bundle.getString("ALLOCATION_OWNER_LBL"));
	defaultOwnerLbl = new FxLabel(bundle.getString("DEFAULT_OWNER_LBL"));

	currentOwner = new FxLabel();
	allocationOwner = new FxLabel();
	// Blank filler in the second row of the right-hand label grid so the default-owner label lines
	// up with the SPA radio.
	emptyLbl = new FxLabel("");

	autoDeleteCheckbox = new FxCheckBox(bundle.getString("AUTO_DELETE_LBL"));
	snapAttachCheckbox = new FxCheckBox(bundle.getString("SNAP_ATTACH_LBL"));
	autoDeleteCheckbox.setToolTipText(bundle.getString("AUTO_DELETE_TOOLTIP"));
	snapAttachCheckbox.setToolTipText(bundle.getString("SNAP_ATTACH_TOOLTIP"));

	// The group makes SPA and SPB mutually exclusive; neither is selected until
	// populateOwnerFields picks one.
	_buttonGroup = new ButtonGroup();
	spaRadio = new JRadioButton(bundle.getString("SPA"));
	spbRadio = new JRadioButton(bundle.getString("SPB"));
	_buttonGroup.add(spaRadio);
	_buttonGroup.add(spbRadio);

	userCapLbl = new FxLabel(bundle.getString("USER_CAPACITY_LBL"));
	userCap = new FxLabel();

	_capPanel.add(userCapLbl);
	_capPanel.add(userCap);

	_optionsPanel.add(autoDeleteCheckbox);
	_optionsPanel.add(snapAttachCheckbox);

	_optionsCapPanel.add(_capPanel, BorderLayout.NORTH);
	_optionsCapPanel.add(_optionsPanel, BorderLayout.SOUTH);

	_ownerLeftLblPanel.add(currentOwnerLbl);
	_ownerLeftLblPanel.add(allocationOwnerLbl);

	_ownerLeftDataPanel.add(currentOwner);
	_ownerLeftDataPanel.add(allocationOwner);

	_ownerLeftPanel.add(_ownerLeftLblPanel, BorderLayout.WEST);
	_ownerLeftPanel.add(_ownerLeftDataPanel, BorderLayout.EAST);

	_ownerRightLblPanel.add(defaultOwnerLbl);
	_ownerRightLblPanel.add(emptyLbl);

	_ownerRightDataPanel.add(spaRadio);
	_ownerRightDataPanel.add(spbRadio);

	_ownerRightPanel.add(_ownerRightLblPanel, BorderLayout.WEST);
	_ownerRightPanel.add(_ownerRightDataPanel, BorderLayout.EAST);

	_ownerPanel.add(_ownerLeftPanel, BorderLayout.WEST);
	_ownerPanel.add(_ownerRightPanel, BorderLayout.EAST);

	_mainPanel.add(_summaryPanel, BorderLayout.NORTH);
	_mainPanel.add(_optionsCapPanel, BorderLayout.CENTER);
	_mainPanel.add(_ownerPanel, BorderLayout.SOUTH);

	this.setLayout(new BorderLayout());
	this.add(_mainPanel, BorderLayout.NORTH);
    }

    protected void addHandlers() {
	// Name edits are tracked per key release rather than through action events, so typing updates
	// the modified flag as it goes.
	smpName.addKeyListener(new NameKeyAdapter());
	autoDeleteCheckbox.addActionListener(this);
	snapAttachCheckbox.addActionListener(this);
	spaRadio.addActionListener(this);
	spbRadio.addActionListener(this);
	refreshButton.addActionListener(this);
    }

    /**
     * initialized is set only after all four groups are filled, which is what makes the first
     * populateSummaryFields call take its else branch.
     */
    protected void populateFields() {
	populateSummaryFields();
	populateOptionsFields();
	populateCapFields();
	populateOwnerFields();
	this.initialized = true;
    }

    // POPULATE SUMMARY
    protected void populateSummaryFields() {
	populateSmpName();
	populateAttachedSnapFields();
	populatePrimaryLUN();

	// On later calls the state and operation fields are redrawn only when the mount point reports
	// something different from what was last shown.
	if (this.initialized) {
	    // Only repopulate the state and operation fields when their values changed
	    try {
		if (_savedCurrState
			.compareTo(snapshotMountPoint.getCurrentStateAsString()) != 0
			|| _savedCurrStateDetails.compareTo(snapshotMountPoint
				.getCurrentStateDetailsAsString()) != 0) {
		    populateCurrentStateFields();
		}
	    } catch (Exception ex) {
		_logger.exception(ex);
	    }
	    try {
		// A null saved type means the last fetch failed, so the operation fields are always
		// redrawn in that case.
		if (_savedOpsType == null || _savedOpsType.compareTo(snapshotMountPoint
			.getOpsTypeAsString()) != 0) {
		    populateOperationStateFields();
		}
	    } catch (Exception ex) {
		_logger.exception(ex);
	    }

	} else {
	    // First pass: nothing has been saved yet to compare against, so both groups are filled
	    // directly.
	    populateCurrentStateFields();
	    populateOperationStateFields();
	}
    }

    // -- Attached Snapshot
    protected void populateAttachedSnapFields() {
	// Only the first associated snap is used; when there is none, both attached-snap labels keep
	// their current text.
	JEMC_UEM_Snap[] snaps = snapshotMountPoint
		.EMC_UEM_SnapToSnapLUAssoc(null);

	if (snaps != null && snaps.length > 0 && snaps[0] != null) {
	    JEMC_UEM_Snap snap = snaps[0];
	    JEV_MLU[] mlus = snap.EMC_UEM_SourceLUToSnapAssoc(null);

	    try {
		INaviObject naviObject = snap.getNaviObject();
		// The helper is given a one-element array, and the display name comes from the ElementName
		// property of element 0 of its result.
		INaviObject[] naviObjArrays = VNXSnapshotHelper
			.getSnapandSnapSet(new INaviObject[] { naviObject });

		if (naviObjArrays != null && naviObjArrays[0] != null) {

		    String attachedSnapName = naviObjArrays[0]
			    .getPropertyValueByName("ElementName");
		    attachedSnap.setText(attachedSnapName);
		    if (mlus != null && mlus.length > 0 && mlus[0] != null) {
			// The source name is set only after the snap name resolves, and only from the first
			// source LUN.
			attachedSnapSource.setText(mlus[0].Name());
		    }
		}
	    } catch (Exception ex) {
		_logger.exception(ex,
			"SnapshotMountPointPropertiesGeneralPage",
			"_populateAttachedSnapFields");
	    }
	}
    }

    // -- PrimaryLUN
    protected void populatePrimaryLUN()
    {
	// The primary LUN is found from naviObject's base-MLU association rather than from
	// snapshotMountPoint; when none is found the label is left unchanged.
	INaviObject[] lunObjs = CIMAPI.NaviValuesToNaviObjects(naviObject
		.associators("EV_HasBaseMLU", "EV_MLU", null));

	if (lunObjs.length > 0 && lunObjs[0] != null) {
	    primaryLUN.setText(lunObjs[0].getPropertyValueByName("Name"));
	}
    }

    // -- CurrentState + Details
    protected void populateCurrentStateFields() {

	try {
	    // Both values are saved before display so the next populateSummaryFields call compares
	    // against exactly what is shown.
	    this._savedCurrState = snapshotMountPoint
		    .getCurrentStateAsString();
	    this._savedCurrStateDetails = snapshotMountPoint
		    .getCurrentStateDetailsAsString();
	} catch (Exception ex) {
	    _logger.exception(ex);

	    // Only a still-null value falls back to the unavailable text; a value saved earlier, by
	    // this call or a previous one, is kept.
	    if (this._savedCurrState == null) {
		this._savedCurrState = bundle
			.getString("LUNPROPERTY_STR_UNAVAILABLE");
	    }
	    if (this._savedCurrStateDetails == null) {
		this._savedCurrStateDetails = bundle
			.getString("LUNPROPERTY_STR_UNAVAILABLE");
	    }
	}

	currState.setText(this._savedCurrState);

	// Details equal to the string "0x0" are treated as no details: the label is greyed out and the
	// text area is cleared.
	if (this._savedCurrStateDetails != null
		&& this._savedCurrStateDetails.compareTo("0x0") == 0) {

	    currStateDetailsLbl.setEnabled(false);
	    currStateDetails.setText(null);
	} else {
	    currStateDetailsLbl.setEnabled(true);
	    currStateDetails.setText(this._savedCurrStateDetails);
	}
    }

    // -- Operation + State (Percent Complete)
    protected void populateOperationStateFields() {
	String strOpsType = null;
	String strOpsState = null;
	// -1 marks the percentage as unavailable until the mount point supplies it.
	long pctOpsComplete = -1;

	try {
	    this._savedOpsType = snapshotMountPoint.getOpsTypeAsString();
	} catch (Exception ex) {
	    _logger.exception(ex);
	    this._savedOpsType = null;
	}

	try {
	    // Each of the three reads is guarded on its own so one failure does not block the others.
	    pctOpsComplete = snapshotMountPoint.OpsPercentComplete();
	} catch (Exception ex) {
	    _logger.exception(ex);
	    pctOpsComplete = -1;
	}

	try {
	    strOpsState = snapshotMountPoint.getOpsStateAsString();
	} catch (Exception ex) {
	    _logger.exception(ex);
	    strOpsState = null;
	}

	// Three cases: a type that cannot be read shows the unavailable text with the fields enabled;
	// the OPS_TYPE_INVALID text disables and clears them; any other type is shown with its
	// progress.
	if (this._savedOpsType == null) {
	    setEnablersForOperationStat(true);
	    operation.setText(bundle.getString("LUNPROPERTY_STR_UNAVAILABLE"));
	    _logger.error("Could not set Active Operation");
	} else if (this._savedOpsType.compareTo(bundle
		.getString("OPS_TYPE_INVALID")) == 0) {
	    // No operation in progress, so disable and reset text
	    setEnablersForOperationStat(false);
	    operation.setText(null);
	    operationState.setText(null);
	} else {
	    // operation type found
	    // show type with percentage and enable the fields
	    setEnablersForOperationStat(true);
	    // An unknown percentage is shown as 0 rather than -1.
	    if (pctOpsComplete == -1)
		pctOpsComplete = 0;

	    // The type string is used as a MessageFormat pattern and the percentage fills {0}; with a
	    // type containing {0} and a percentage of 42, the label reads that text with 42 in its
	    // place.
	    operation.setText(MessageFormat.format(this._savedOpsType,
		    String.valueOf(pctOpsComplete)));

	    if (strOpsState == null) {
		operationState.setText(bundle
			.getString("LUNPROPERTY_STR_UNAVAILABLE"));
		_logger.error("Could not set Active Operation State");
	    } else {
		operationState.setText(strOpsState);
	    }
	}
    }

    /**
     * Enables or greys out the whole operation group; refresh is usable only while an operation is
     * shown.
     */
    protected void setEnablersForOperationStat(boolean enabled) {
	if (enabled) {
	    _opProgressPanelBorder.setTitleColor(Color.BLACK);
	} else {
	    _opProgressPanelBorder.setTitleColor(Color.GRAY);
	}

	operationLbl.setEnabled(enabled);
	operation.setEnabled(enabled);
	operationStateLbl.setEnabled(enabled);
	operationState.setEnabled(enabled);

	refreshButton.setEnabled(enabled);
    }

    // userCapLbl, userCap;
    protected void populateCapFields() {
	// When snapshotMountPoint is null, strCap stays null and the label is set to null text.
	long capacity = -1;
	String strCap = null;

	try {
	    if (snapshotMountPoint != null) {
		capacity = snapshotMountPoint.Capacity();
		strCap = JNfxConversions.formatCapacity(capacity, 2, true);

		// A positive capacity that prints as "0.000 GB" is formatted again with the precision
		// argument raised from 2 to 3 so a small non-zero size is visible.
		if ((capacity > 0) && (strCap.compareTo("0.000 GB") == 0)) {
		    strCap = JNfxConversions.formatCapacity(capacity, 3, true);
		}
	    }
	} catch (Exception ex) {
	    _logger.exception(ex, "SnapshotMountPointPropertiesGeneralPage",
		    "populateCapFields");
	    // A failure in either the read or the formatting shows the not-available text instead.
	    strCap = bundle.getString("LUNPROPERTY_STR_NA");
	}
	userCap.setText(strCap);
    }

    // autoDeleteCheckbox, snapAttachCheckbox;
    protected void populateOptionsFields() {
	try {
	    if (snapshotMountPoint != null) {
		long autoDeletePriority = snapshotMountPoint
			.HarvestPriority();
		// Any non-zero harvest priority shows as checked; _getAutoDelete maps the checkbox back to
		// 1 or 0.
		if (autoDeletePriority == 0) {
		    autoDeleteCheckbox.setSelected(false);
		} else {
		    autoDeleteCheckbox.setSelected(true);
		}

		boolean useSnapAttach = snapshotMountPoint
			.IsAdvsnapAttachedAllowed();
		snapAttachCheckbox.setSelected(useSnapAttach);
	    }
	} catch (Exception ex) {
	    _logger.exception(ex, "SnapshotMountPointPropertiesGeneralPage",
		    "_populateOptionsFields");
	}
    }

    // currentOwner, allocationOwner;
    // spaRadio, spbRadio;
    protected void populateOwnerFields() {
	try {
	    // Owner code 1 shows SPA and 2 shows SPB; any other code leaves the label unchanged.
	    long current_owner = snapshotMountPoint.CurrentOwner();
	    if (current_owner == 0x01) {
		this.currentOwner.setText(bundle.getString("SPA"));
	    } else if (current_owner == 0x02) {
		this.currentOwner.setText(bundle.getString("SPB"));
	    }

	    int allocation_owner = snapshotMountPoint.AllocationOwner();
	    if (allocation_owner == 1) {
		this.allocationOwner.setText(bundle.getString("SPA"));
	    } else if (allocation_owner == 2) {
		this.allocationOwner.setText(bundle.getString("SPB"));
	    }

	    long default_Owner = snapshotMountPoint.DefaultOwner();
	    // A default owner of 1 selects SPA; every other value, 2 included, selects SPB.
	    if (default_Owner == 1) {
		this.spaRadio.setSelected(true);
	    } else {
		this.spbRadio.setSelected(true);
	    }
	} catch (Exception ex) {
	    _logger.exception(ex, "SnapshotMountPointPropertiesGeneralPage",
		    "_populateOwnerFields");
	}
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	Object source = e.getSource();

	if (source == autoDeleteCheckbox) {
	    handleAutoDelete();
	} else if (e.getSource() == snapAttachCheckbox) {
	    handleSnapAttach();
	} else if ((source == spaRadio) || (e.getSource() == spbRadio)) {
	    handleDefaultOwnerSelection();
	} else if (source == refreshButton) {
	    // The worker re-reads only OpsType, OpsState and OpsPercentComplete off the event thread,
	    // then done() redraws the operation fields and restores the button and cursor.
	    FxCoreSwingWorker worker = new FxCoreSwingWorker() {
		@Override
		public Object doInBackground() {
		    snapshotMountPoint.refreshProperties(new String[] {
			    "OpsType", "OpsState", "OpsPercentComplete" });
		    return null;
		}

		@Override
		public void done() {
		    populateOperationStateFields();
		    refreshButton.setEnabled(true);
		    parentDialog.setCursor(Cursor
			    .getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	    };
	    // The button is disabled and the wait cursor set before the worker starts, so repeat
	    // clicks are blocked until done() runs.
	    refreshButton.setEnabled(false);
	    parentDialog.setCursor(Cursor
		    .getPredefinedCursor(Cursor.WAIT_CURSOR));

	    worker.execute();
	}

	// Runs after every action source, refresh included. The name flag is left out because
	// NameKeyAdapter marks the dialog itself.
	if (_isSnapAttachModified || _isAutoDeleteModified
		|| _isDefaultOwnerModified) {
	    parentDialog.setModified(true);
	    setIsPageDirty(true);
	}
    }

    protected void handleAutoDelete() {
	// -1 remains if the read fails, and it never equals the 0 or 1 from _getAutoDelete, so the
	// change then counts as modified.
	long original_auto_delete = -1;

	if (this.snapshotMountPoint != null) {
	    try {
		original_auto_delete = this.snapshotMountPoint
			.HarvestPriority();
	    } catch (Exception ex) {
		_logger.exception(ex,
			"SnapshotMountPointPropertiesGeneralPage",
			"_handleAutoDelete");
	    }
	}

	if (original_auto_delete == this._getAutoDelete()) {
	    this._isAutoDeleteModified = false;
	} else {
	    _isAutoDeleteModified = true;
	}
    }

    /**
     * Maps the checkbox to the value written by applyChanges: 1 when checked, 0 when not.
     */
    private long _getAutoDelete() {
	long autoDelete = 1;

	if (autoDeleteCheckbox.isSelected() == false)
	    autoDelete = 0;

	return autoDelete;
    }

    protected void handleSnapAttach() {
	// If the read fails, false is used as the original value, so only a checked box then counts as
	// modified.
	boolean isOrigAttachAllowed = false;

	if (this.snapshotMountPoint != null) {
	    try {
		isOrigAttachAllowed = this.snapshotMountPoint
			.IsAdvsnapAttachedAllowed();
	    } catch (Exception ex) {
		_logger.exception(ex,
			"SnapshotMountPointPropertiesGeneralPage",
			"_handleAutoDelete");
	    }
	}

	if (isOrigAttachAllowed == this.getSnapAttach()) {
	    this._isSnapAttachModified = false;
	} else {
	    this._isSnapAttachModified = true;
	}
    }

    protected boolean getSnapAttach() {
	return snapAttachCheckbox.isSelected();
    }

    protected void handleDefaultOwnerSelection() {
	// -1 stays if the read fails, which never equals 1 or 2, so any selection then counts as
	// modified.
	long original_default_owner = -1;

	if (this.snapshotMountPoint != null) {
	    try {
		original_default_owner = this.snapshotMountPoint
			.DefaultOwner();
	    } catch (Exception ex) {
		_logger.exception(ex,
			"SnapshotMountPointPropertiesGeneralPage",
			"_handleDefaultOwnerSelection");
	    }
	}

	if (original_default_owner == this.getSelectedDefaultOwner()) {
	    this._isDefaultOwnerModified = false;
	} else {
	    this._isDefaultOwnerModified = true;
	}
    }

    // 1 = SP A, 2 = SP B
    protected long getSelectedDefaultOwner() {
	long owner = 1;

	if (spbRadio.isSelected()) {
	    owner = 2;
	}
	return owner;
    }

    /**
     * Returns null when neither radio is selected, which only happens before populateOwnerFields
     * has run.
     */
    protected String getSelectedDefaultOwnerAsString() {
	if (spaRadio.isSelected()) {
	    return bundle.getString("SPA");
	} else if (spbRadio.isSelected()) {
	    return bundle.getString("SPB");
	} else {
	    return null;
	}
    }

    // OK, Apply, etcs

    public void apply() {
	String errMsg = applyChanges();
	if ((errMsg != null) && (errMsg.length() > 0)) {
	    JNfxMessageBox.showErrorMessage(errMsg,
		    ((SnapshotMountPointPropertiesDialog) parentDialog)
			    .getTitle());
	}
    }

    public String applyChanges() {
	// Error texts from each step are appended back to back with no separator; an empty result
	// means every flagged change succeeded.
	StringBuffer sb = new StringBuffer("");
	JEV_ERROR changeError;

	// update SMP name if required
	if (_isSmpNameModified) {
	    try {
		changeError = this.snapshotMountPoint.SetName(getNameText());
		// A null JEV_ERROR counts as success. An exception here is logged and reported, and the flag
		// stays set.
		if (changeError != null && !changeError.Success())
		    sb.append(changeError.Why());
		else
		    _isSmpNameModified = false;
	    } catch (Exception ex) {
		_logger.exception(ex,
			"SnapshotMountPointPropertiesGeneralPage",
			"applyChanges");
		sb.append(ex.toString());
	    }
	}

	// Auto-delete and snap-attach are written in one call from the current widgets, so a change to
	// either sends both, and success clears both flags together.
	if (_isSnapAttachModified || _isAutoDeleteModified) {
	    try {
		changeError = this.snapshotMountPoint
			.SetAdvancedSnapsProperties(
				_getAutoDelete(),
				0L,
				this.snapAttachCheckbox.isSelected());
		if (changeError != null && !changeError.Success()) {
		    sb.append(changeError.Why());
		} else {
		    _isAutoDeleteModified = _isSnapAttachModified = false;
		}
	    } catch (Exception ex) {
		_logger.exception(ex,
			"SnapshotMountPointPropertiesGeneralPage",
			"applyChanges");
		// Unlike the name step, an exception here reports a fixed bundle message rather than the
		// exception text.
		sb.append(bundle.getString("SET_ADVANCED_SNAPS_PROPERTIES_EXCEPTION"));
	    }
	}

	// The owner change runs last and reports through the string returned by setDefaultOwner.
	if (_isDefaultOwnerModified) {
	    String setDefaultOwnerErrMsg = this.setDefaultOwner();
	    if (setDefaultOwnerErrMsg != null
		    && setDefaultOwnerErrMsg.length() > 0) {
		sb.append(setDefaultOwnerErrMsg);
	    } else {
		_isDefaultOwnerModified = false;
	    }
	}

	return sb.toString();
    }

    /**
     * Writes 1 for SPA or 2 for SPB; returns null on success, the reported reason on failure, or a
     * bundle message if the call throws.
     */
    protected String setDefaultOwner() {
	String errorMsg = null;
	long sp = this.getSelectedDefaultOwner();
	JEV_ERROR ev_error;

	try {
	    ev_error = this.snapshotMountPoint.SetDefaultOwner(sp);
	    if (ev_error != null && !ev_error.Success()) {
		errorMsg = ev_error.Why();
	    }
	} catch (Exception ex) {
	    _logger.exception(ex, "SnapshotMountPointPropertiesGeneralPage",
		    "_setDefaultOwner");
	    errorMsg = bundle.getString("SET_DEFAULT_OWNER_EXCEPTION");
	}

	return errorMsg;
    }

    /**
     * cancel, ok, customButton and refresh have empty bodies; changes on this page go through
     * apply and applyChanges.
     */
    public void cancel() {
    }

    public void ok() {
    }

    public void setTabbedDialog(FxTabbedDialogView parentDialog) {
	this.parentDialog = parentDialog;
    }

    public void customButton(String id) {
    }

    public void refresh() {
    }

    /**
     * Passed to VNXSnapshotHelper.validateName as the length limit for a new name.
     */
    private static final int MAXIMUM_NAME_LENGTH  = 64;
    public boolean validatePage() {
	boolean isValidateSuccess = true;
	String warningMsg = null;
	String errMsg = null;
	String ownersPhrase = null;

	if (_isSmpNameModified) {
	    errMsg = VNXSnapshotHelper.validateName(getNameText(), MAXIMUM_NAME_LENGTH, false);
	    if ((errMsg != null) && (errMsg.length() > 0)) {
		// Validation is marked failed only when the error box returns 1; the name check runs only
		// when the name flag is set.
		if (JNfxMessageBox.showErrorMessage(new MessageFormat(
			bundle.getString("NAME_INVALID_ERROR_MSG"))
			.format(new Object[] { errMsg }),
			((SnapshotMountPointPropertiesDialog) parentDialog)
				.getTitle()) == 1) {
		    isValidateSuccess = false;
		}
	    }
	}

	// The owner warning is considered only if the name check passed and the default owner flag is
	// set.
	if (isValidateSuccess && this._isDefaultOwnerModified) {
	    try {
		// The warning names the selected default owner and the current allocation owner; if
		// building it throws, no warning is shown and validation passes.
		ownersPhrase = MessageFormat.format(bundle
			.getString("DEFAULT_OWNERSHIP_CHANGE_WARNING_MSG_OWNERS"),
			this.getSelectedDefaultOwnerAsString(),
			this.snapshotMountPoint.getAllocationOwnerAsString());
	    } catch (Exception ex) {
		_logger.exception(ex,
			"SnapshotMountPointPropertiesGeneralPage",
			"validatePage");
	    }
	    if (ownersPhrase != null) {
		warningMsg = MessageFormat.format(
			bundle.getString("DEFAULT_OWNERSHIP_CHANGE_WARNING_MSG"),
			ownersPhrase);
	    }

	    // Validation fails only when the warning box returns 64.
	    if (warningMsg != null
		    && JNfxMessageBox
			    .showWarningMessage(
				    warningMsg,
				    ((SnapshotMountPointPropertiesDialog) parentDialog)
					    .getTitle()) == 64) {
		isValidateSuccess = false;
	    }
	}

	return isValidateSuccess;
    }

    /**
     * Builds one line per flagged change, each followed by VNXSnapshotHelper.NEWLINE; for example
     * a new name plus auto-delete turned off gives two lines.
     */
    protected String getConfirmationString() {
	StringBuffer confirmMsg = new StringBuffer();

	if (this._isSmpNameModified) {
	    confirmMsg.append(bundle.getFormattedString("SET_NAME",
		    getNameText()));
	    confirmMsg.append(VNXSnapshotHelper.NEWLINE);
	}

	if (this._isAutoDeleteModified) {
	    if (autoDeleteCheckbox.isSelected()) {
		confirmMsg.append(bundle.getString("AUTO_DELETE_CHECKED"));
	    } else {
		confirmMsg.append(bundle.getString("AUTO_DELETE_UNCHECKED"));
	    }

	    confirmMsg.append(VNXSnapshotHelper.NEWLINE);
	}

	if (this._isSnapAttachModified) {
	    if (this.getSnapAttach()) {
		confirmMsg.append(bundle.getString("SNAP_ATTACH_CHECKED"));
	    } else {
		confirmMsg.append(bundle.getString("SNAP_ATTACH_UNCHECKED"));
	    }

	    confirmMsg.append(VNXSnapshotHelper.NEWLINE);
	}

	if (this._isDefaultOwnerModified) {
	    if (spaRadio.isSelected()) {
		confirmMsg.append(bundle.getString("SET_DEFOWNER_SPA"));
	    } else {
		confirmMsg.append(bundle.getString("SET_DEFOWNER_SPB"));
	    }
	    confirmMsg.append(VNXSnapshotHelper.NEWLINE);
	}

	// Any pending change marks the page dirty so update() will not overwrite the edits before they
	// are applied.
	if (confirmMsg.length() > 0) {
	    this.setIsPageDirty(true);
	}

	return confirmMsg.toString();
    }

    // Other

    public void update() {
	// Refreshes from the mount point only after the first population and only while no unsaved
	// edits are pending.
	if ((true == this.initialized) && !this.getIsPageDirty()) {
	    this.populateFields();
	}
    }

    // Getters / Setters

    public boolean getIsPageDirty() {
	return this._isPageDirty;
    }

    public void setIsPageDirty(boolean val) {
	this._isPageDirty = val;
    }

    public void setEngineeringMode(boolean isEv) {
	this.engineeringMode = isEv;
    }

    // Key Listeners
    private class NameKeyAdapter extends KeyAdapter {
	/**
	 * Every key release marks the dialog modified and the page dirty, even when the text ends up
	 * equal to the stored name.
	 */
	public void keyReleased(KeyEvent e) {
	    if (e.getSource() == smpName) {
		try {
		    parentDialog.setModified(true);
		    setIsPageDirty(true);
		    // The flag is recomputed against the trimmed text, so typing "snap1 " when the name is
		    // "snap1" leaves it clear.
		    _isSmpNameModified = false;
		    if (!snapshotMountPoint.Name().equals(getNameText()))
			_isSmpNameModified = true;
		} catch (Exception ex) {
		    _logger.exception(ex,
			    "SnapshotMountPointPropertiesGeneralPage: NameKeyAdapter",
			    "keyReleased");
		}
	    }
	}
    }

    // Snapshot mount point name
    protected void populateSmpName() {
	// Fills the name field, falling back to the not-available text when the name cannot be read.
	String snapMountPointName = null;

	try {
	    snapMountPointName = snapshotMountPoint.Name();
	} catch (Exception ex) {
	    _logger.exception(ex, "SnapshotMountPointPropertiesGeneralPage",
		    "_populateSmpName");
	    snapMountPointName = bundle.getString("LUNPROPERTY_STR_NA");
	}
	smpName.setText(snapMountPointName);

	// The field is disabled whenever it shows the not-available text, including when the read
	// failed.
	if (smpName.getText().compareTo(bundle.getString("LUNPROPERTY_STR_NA")) == 0)
	    smpName.setEnabled(false);
	else
	    smpName.setEnabled(true);
    }

    /**
     * Trimmed text is what gets validated, compared, confirmed and written, so leading and
     * trailing spaces are never sent.
     */
    protected String getNameText() {
	return smpName.getText().trim();
    }

    /**
     * True while any of the four edit flags is set, the name flag included.
     */
    public boolean isDataModified() {
	return _isSmpNameModified || _isSnapAttachModified
		|| _isAutoDeleteModified || _isDefaultOwnerModified;
    }

}
