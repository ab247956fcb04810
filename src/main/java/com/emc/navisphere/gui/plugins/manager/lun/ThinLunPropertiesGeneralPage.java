/*
 * Builds a Swing property page that shows one pool LUN and its pool, and lets the user edit three
 * things: the name, the auto-assign setting and the default owner. The LUN is either a thin LU
 * wrapper or a DLU wrapper. The owning dialog first hands over the wrappers through setObject and
 * then calls onSetActive, which fills every section once and caches the values it displayed. Later
 * update methods compare those cached values with the wrappers and repopulate only the sections
 * that differ. User edits raise per-control modified flags and notify the dialog. The dialog reads
 * those flags through hasBeenModified, getValidationErrors, getOwnershipWarning and
 * getConfirmationString when it applies changes.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

/**
 * The page is its own listener. Key events on the name field go to keyReleased. Action events from
 * the auto-assign box, both owner buttons and the refresh button go to actionPerformed.
 */
public class ThinLunPropertiesGeneralPage extends JPanel implements ActionListener, KeyListener {

	private JPanel _panelMain = new JPanel();
	private JPanel _panelPropMain = new JPanel();
	private JPanel _panelPropMainID = new JPanel();
	private JPanel _panelPropLbls = new JPanel();
	protected JLabel jLabelLunNameLbl = new JLabel();
	protected JLabel jLabelLunIDLbl = new JLabel();
	protected JLabel jLabelUniqueIDLbl = new JLabel();
	private JPanel _panelPropData = new JPanel();
	protected JTextField jTextLunName = new JTextField();
	protected JLabel jLabelLunID = new JLabel();
	protected JLabel jLabelUniqueID = new JLabel();
	private JPanel _panelPropMainNonID = new JPanel();
	private JPanel _panelPropMainNonIDTop = new JPanel();
	private JPanel _panelPropMainOtherLeft = new JPanel();
	protected JLabel jLabelCurrStateLbl = new JLabel();
	protected JLabel jLabelCurrState = new JLabel();
	protected JPanel _panelPropMainOtherRight = new JPanel();
	protected JLabel jLabelLunTypeLbl = new JLabel();
	/**
	 * This checkbox is only placed into _panelPropMainOtherRight when a thin LU is loaded. It is
	 * then always checked and disabled, so it serves as a read-only marker.
	 */
	protected JCheckBox jCheckBoxLUNType = new JCheckBox();
	private JPanel _panelPropMainNonIDBottom = new JPanel();
	protected JLabel jLabelCurrStatusLbl = new JLabel();
	/**
	 * A JTextArea is used here rather than a label. onInit styles it to look like a label, so long
	 * status text wraps at word boundaries instead of being cut off.
	 */
	protected JTextArea jLabelCurrStatus = new JTextArea();
	private JPanel _panelOpMain = new JPanel();
	/**
	 * Kept as a field so _setEnablersForOperationStat can recolour the operation panel's title
	 * black or gray along with the enabled state of its fields.
	 */
	protected TitledBorder opMainTitledBorder;
	private JPanel _panelOpMainTop = new JPanel();
	private JPanel _panelOpProgress = new JPanel();
	private JPanel _panelOpProgressLabel = new JPanel();
	protected JLabel jLabelOperationLbl = new JLabel();
	protected JLabel jLabelOperationStateLbl = new JLabel();
	private JPanel _panelOpProgressData = new JPanel();
	protected JLabel jLabelOperation = new JLabel();
	protected JLabel jLabelOperationState = new JLabel();
	private JPanel _panelOpProgressOther = new JPanel();
	private JPanel _panelOpRefresh = new JPanel();
	protected JButton jButtonRefresh = new JButton();

	private JPanel _panelCenterMain = new JPanel();
	private JPanel _panelMisc = new JPanel();
	private JPanel _panelMiscLbl = new JPanel();
	protected JLabel jLabelThinPoolLbl = new JLabel();
	protected JLabel jLabelRaidTypeLbl = new JLabel();
	protected JLabel jLabelDriveTypeLbl = new JLabel();
	private JPanel _panelMiscData = new JPanel();
	protected JLabel jLabelThinPool = new JLabel();
	protected JLabel jLabelRaidType = new JLabel();
	protected JLabel jLabelDriveType = new JLabel();
	private JPanel _panelCapMain = new JPanel();
	private JPanel _panelCapLbls = new JPanel();
	protected JLabel jLabelUserCapLbl = new JLabel();

	protected JLabel jLabelAvailSharedCapLbl = new JLabel();
	private JPanel _panelCapData = new JPanel();
	protected JLabel jLabelUserCap = new JLabel();
	protected JLabel jLabelAvailSharedCap = new JLabel();
	protected JLabel jLabelConsumedCapLbl = new JLabel();
	protected JLabel jLabelConsumedCap = new JLabel();
	private JPanel _panelAdvancedMain = new JPanel();
	private JPanel _panelAdvancedAlign = new JPanel();
	protected JLabel jLabelAlignOffsetLbl = new JLabel();
	protected JLabel jLabelAlignOffset = new JLabel();
	private JPanel _panelOwnershipMain = new JPanel();
	private JPanel _panelOwnership1 = new JPanel();
	private JPanel _panelCheckAutoAssign = new JPanel();
	protected JCheckBox jCheckAutoAssignment = new JCheckBox();
	private JPanel _panelCurrOwner = new JPanel();
	protected JLabel jLabelCurrOwnerLbl = new JLabel();
	protected JLabel jLabelCurrOwner = new JLabel();
	private JPanel _panelAllocOwner = new JPanel();
	protected JLabel jLabelAllocOwnerLbl = new JLabel();
	protected JLabel jLabelAllocOwner = new JLabel();
	private JPanel _panelOwnership2 = new JPanel();
	private JPanel _panelDefaultOwner = new JPanel();
	/**
	 * Makes the SPA and SPB buttons mutually exclusive. getSelectedDefaultOwner reads them back as
	 * 1, 2, or -1 when neither is selected.
	 */
	protected ButtonGroup buttonGroupDefaultOwner = new ButtonGroup();
	protected JRadioButton jRadioButtonSPA = new JRadioButton();
	protected JRadioButton jRadioButtonSPB = new JRadioButton();

	/* Data */
	private LunPropertyDialog _parentDiag = null;
	/**
	 * Only one of _wThinLun and _wDLU is set by a given setObject call, chosen by its isDLU
	 * argument. Every populate and compare branch picks its wrapper by _isDLU.
	 */
	private JEV_ThinLU _wThinLun = null;
	private JEV_DLU _wDLU = null;
	private JNaviProvision_ThinPool _wThinPool = null;
	private JNfxResourceManager _rscMgr = null;
	private IFxCoreLogger _logger = null;
	/**
	 * Fixed at construction. When true, onInit leaves out the alignment row and the auto-assign
	 * checkbox, DLU consumed capacity is hidden, and the update methods recheck auto-assign.
	 */
	private boolean _isRel32Dorado = false;

	/* Support Variables */
	private String _strSavedLunName = null;
	/**
	 * The _strSaved and _lSaved fields cache what the page last displayed, and the update methods
	 * compare against them to decide which section to repaint. The -1 and null starting values
	 * mean nothing has been loaded yet.
	 */
	private String _strSavedCurrState = null;
	private String _strSavedInfoStatus = null;
	private String _strSavedOpsType = null;
	private String _strSavedThinPoolName = null;
	/**
	 * Stays null if driveTypeList throws, because it is only assigned after a successful read.
	 */
	private long[] _lSavedDriveTypeList = null;
	private long _lSavedUserCap = -1;
	private long _lSavedConsumedCap = -1;
	private long _lSavedAvailSharedCap = -1;
	private String _strSavedCurrOwner = null;
	private long _lSavedDefaultOwner = -1;
	private boolean _bSavedAutoAssignEnabled = false;
	/**
	 * Guards onSetActive so the wrappers are read into the controls only once, on first
	 * activation.
	 */
	private boolean _bInitialized = false;
	/**
	 * Stays false until the first population finishes, so listener events that arrive earlier are
	 * ignored entirely, including refresh clicks.
	 */
	private boolean _bProcessedListener = false;
	/**
	 * Starts true and is cleared after first population. Edit events set it again, resetDirtyPage
	 * clears it, and hasBeenModified overwrites it with its own result.
	 */
	private boolean _bIsPageDirty = true;
	/**
	 * Event handlers raise these three flags on any interaction. hasBeenModified then recomputes
	 * them by comparing the controls with the wrapper. Validation, the ownership warning and the
	 * confirmation text all read them.
	 */
	private boolean _bIsLunNameModified = false;
	private boolean _bIsAutoAssignModified = false;
	private boolean _bIsDefaultOwnerModified = false;

	/**
	 * Only ever set to true, in setObject's DLU branch.
	 */
	private boolean _isDLU = false;

	/* Constants */
	private static final int THIN_LUN_NAME_MAX_LENGTH = 64;
	private JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();


	/* Methods */

	public ThinLunPropertiesGeneralPage(LunPropertyDialog diag,
			JNfxResourceManager rscMgr) {
		// Delegates with the flag false, so the alignment row and auto-assign checkbox are shown.
		this(diag, rscMgr, false);
	}

	public ThinLunPropertiesGeneralPage(LunPropertyDialog diag,
			JNfxResourceManager rscMgr, boolean isRel32Dorado) {
		super();
		// Assigned before jbInit runs because onInit reads this flag to decide which panels and
		// layouts to create.
		this._isRel32Dorado = isRel32Dorado;
		_parentDiag = diag;
		_rscMgr = rscMgr;
		try {
			// A failure while building the UI is logged and the page is left partly built;
			// construction itself does not fail.
			jbInit();
		} catch (Exception e) {
			_logger.exception(e);
		}
	}

	/**
	 * jbInit... loads UI elements and labels
	 * 
	 * @throws Exception
	 */

	public void jbInit() throws Exception {
		onInit();
	}

	/**
	 * Builds borders, layouts, label texts from the resource manager, the panel tree and the
	 * listeners. It loads no LUN data; that comes later from _populateData after setObject.
	 */
	public void onInit() {

		/* Setup Logger */
		FxCoreLogManager.getInstance();
		// The logger is obtained here rather than at field initialization, so every later logging
		// call depends on onInit having reached this line.
		_logger = FxCoreLogManager.getCoreLogger(getClass().getName());


		/* Setup Borders */
		Border emptyBorder = BorderFactory.createLineBorder(null, 0);
		// Each section border pairs an etched titled border with an empty border whose -5 top
		// inset pulls the contents up closer to the title.
		CompoundBorder propBorder = BorderFactory
				.createCompoundBorder(new TitledBorder(BorderFactory
						.createEtchedBorder(Color.white, new Color(148, 145,
								140)), _rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_BORDER_PROP")),
						BorderFactory.createEmptyBorder(-5, 0, 0, 0));
		CompoundBorder miscBorder = BorderFactory
				.createCompoundBorder(new TitledBorder(BorderFactory
						.createEtchedBorder(Color.white, new Color(148, 145,
								140)), _rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_BORDER_MISC")),
						BorderFactory.createEmptyBorder(-5, 0, 0, 0));
		CompoundBorder capBorder = BorderFactory
				.createCompoundBorder(new TitledBorder(BorderFactory
						.createEtchedBorder(Color.white, new Color(148, 145,
								140)), _rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_BORDER_CAPACITY")),
						BorderFactory.createEmptyBorder(-5, 0, 0, 0));
		CompoundBorder advBorder = BorderFactory
				.createCompoundBorder(new TitledBorder(BorderFactory
						.createEtchedBorder(Color.white, new Color(148, 145,
								140)), _rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_BORDER_ADVANCED")),
						BorderFactory.createEmptyBorder(-5, 0, 0, 0));
		CompoundBorder ownershipBorder = BorderFactory
				.createCompoundBorder(new TitledBorder(BorderFactory
						.createEtchedBorder(Color.white, new Color(148, 145,
								140)), _rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_BORDER_OWNERSHIP")),
						BorderFactory.createEmptyBorder(-5, 0, 0, 0));
		TitledBorder defaultOwnerBorderTitle = new TitledBorder(BorderFactory
				.createEtchedBorder(Color.white, new Color(148, 145, 140)),
				_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_BORDER_DEFAULT_OWNER"));
		opMainTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), _rscMgr
				.getString("THINLUNPROPERTIESGENERALPAGE_STR_GENERAL_PROPERTIES_OPERATION_IN_PROGRESS"));
		CompoundBorder opMainBorder = BorderFactory.createCompoundBorder(
				opMainTitledBorder, BorderFactory.createEmptyBorder(-5, 0, 0,
						0));

		/* Setup Layout Managers */
		this.setLayout(new BorderLayout());
		_panelMain.setLayout(new BorderLayout());
		_panelMain.setBorder(emptyBorder);
		_panelPropMain.setLayout(new BorderLayout(5, 5));
		_panelPropMain.setBorder(propBorder);
		_panelPropMainID.setLayout(new BorderLayout(5, 5));
		// Labels and data use matching three-row grids so the name, ID and unique ID rows line up
		// across the two columns.
		_panelPropLbls.setLayout(new GridLayout(3, 1));
		_panelPropData.setLayout(new GridLayout(3, 1));
		_panelPropMainNonID.setLayout(new BorderLayout(5, 5));
		_panelPropMainNonIDTop.setLayout(new GridLayout(1, 2));
		_panelPropMainOtherLeft.setLayout(new BorderLayout(5, 5));
		_panelPropMainOtherRight.setLayout(new BorderLayout(5, 5));
		_panelPropMainNonIDBottom.setLayout(new BorderLayout(5, 5));
		jLabelCurrStatusLbl.setVerticalAlignment(JLabel.TOP);

		_panelOpMain.setBorder(opMainBorder);
		_panelOpMain.setLayout(new BorderLayout(5, 5));
		_panelOpMainTop.setLayout(new GridLayout(1, 2));
		_panelOpProgress.setLayout(new BorderLayout(5, 5));
		_panelOpProgressLabel.setLayout(new GridLayout(2, 1, 5, 5));
		_panelOpProgressData.setLayout(new GridLayout(2, 1, 5, 5));
		_panelOpProgressOther.setLayout(new BorderLayout(5, 5));
		_panelOpRefresh.setLayout(new BorderLayout(5, 5));

		_panelCenterMain.setLayout(new GridLayout(1, 2));
		_panelMisc.setLayout(new BorderLayout(5, 10));
		_panelMisc.setBorder(miscBorder);
		// The misc and capacity columns both use four-row grids with the same gaps. The capacity
		// column receives only two children, so GridLayout leaves two empty slots and its rows
		// stay level with the misc rows.
		_panelMiscLbl.setLayout(new GridLayout(4, 1, 5, 5));
		_panelMiscData.setLayout(new GridLayout(4, 1, 5, 5));
		_panelCapMain.setLayout(new BorderLayout(5, 10));
		_panelCapMain.setBorder(capBorder);
		_panelCapLbls.setLayout(new GridLayout(4, 1, 5, 5));
		_panelCapData.setLayout(new GridLayout(4, 1, 5, 5));
		_panelAdvancedMain.setLayout(new BorderLayout(5, 5));
		_panelAdvancedMain.setBorder(advBorder);
		_panelAdvancedAlign.setLayout(new BorderLayout(5, 10));
		// Because GridLayout fixes the row count at 1, adding two children yields two columns, so
		// the ownership group and the default owner group sit side by side.
		_panelOwnershipMain.setLayout(new GridLayout(1, 1));
		_panelOwnershipMain.setBorder(ownershipBorder);
		// Rows for auto-assign, current owner and allocation owner. In the _isRel32Dorado case the
		// auto-assign row is never added, so the third slot stays empty.
		_panelOwnership1.setLayout(new GridLayout(3, 1));
		// Without this layout and the matching add below, the auto-assign checkbox is still
		// populated and read but never displayed.
		if (!_isRel32Dorado) {
			_panelCheckAutoAssign.setLayout(new GridLayout(1, 1));
		}
		_panelCurrOwner.setLayout(new GridLayout(1, 2));
		_panelAllocOwner.setLayout(new GridLayout(1, 2));
		_panelOwnership2.setLayout(new BorderLayout(5, 5));
		_panelDefaultOwner.setLayout(new GridLayout(1, 2));
		_panelDefaultOwner.setBorder(defaultOwnerBorderTitle);


		/* Set Alignment */
		jLabelUserCap.setHorizontalAlignment(JLabel.RIGHT);
		jLabelConsumedCap.setHorizontalAlignment(JLabel.RIGHT);
		jLabelCurrStatus.setEditable(false);
		jLabelCurrStatus.setOpaque(false);
		jLabelCurrStatus.setLineWrap(true);
		jLabelCurrStatus.setWrapStyleWord(true);
		// Gives the text area the panel's font so the status text matches the surrounding labels.
		jLabelCurrStatus.setFont(this.getFont());

		/* Setup Labels */
		jLabelLunNameLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_LUN_NAME"));
		jLabelLunIDLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_LUN_ID"));
		jLabelUniqueIDLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNIQUE_ID"));
		jLabelCurrStateLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_CURRENT_STATE"));
		jLabelCurrStatusLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_CURRENT_STATUS"));
		jLabelOperationLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_GENERAL_PROPERTIES_OPERATION"));
		jLabelOperationStateLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_GENERAL_PROPERTIES_OPERATION_STATE"));
		// Each mnemonic is the first character of its resource string.
		jButtonRefresh
				.setMnemonic(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_GENERAL_PROPERTIES_OPERATION_REFRESH_BUTTON_MNEMONIC")
						.charAt(0));
		jButtonRefresh
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_GENERAL_PROPERTIES_OPERATION_REFRESH_BUTTON"));

		jLabelThinPoolLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_THIN_POOL"));
		jLabelRaidTypeLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_RAID_TYPE"));
		jLabelDriveTypeLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_DRIVE_TYPE"));
		jLabelUserCapLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_USER_CAP"));
		jLabelConsumedCapLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_CONSUMED_CAP"));
		jLabelAvailSharedCapLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_AVAIL_CAP"));
		jLabelAlignOffsetLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_ALIGNMENT_OFFSET"));

		jCheckAutoAssignment
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_AUTO_ASSIGNMENT_ENABLED"));
		jCheckAutoAssignment
				.setMnemonic(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_AUTOASSIGN_CHECKBOX_MNEMONIC")
						.charAt(0));
		jLabelCurrOwnerLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_CURRENT_OWNER"));
		jLabelAllocOwnerLbl
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_ALLOCATION_OWNER"));
		jRadioButtonSPA
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_SPA"));
		jRadioButtonSPA
				.setMnemonic(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_DEFAULTOWNER_SPA_RADIOBTN_MNEMONIC")
						.charAt(0));
		jRadioButtonSPB
				.setText(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_SPB"));
		jRadioButtonSPB
				.setMnemonic(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_DEFAULTOWNER_SPB_RADIOBTN_MNEMONIC")
						.charAt(0));

		/* Setup Display Hierarchy */
		this.add(_panelMain, BorderLayout.NORTH);
		_panelMain.add(_panelPropMain, BorderLayout.NORTH);
		_panelPropMain.add(_panelPropMainID, BorderLayout.NORTH);
		_panelPropMainID.add(_panelPropLbls, BorderLayout.WEST);
		_panelPropLbls.add(jLabelLunNameLbl);
		_panelPropLbls.add(jLabelLunIDLbl);
		_panelPropLbls.add(jLabelUniqueIDLbl);
		_panelPropMainID.add(_panelPropData, BorderLayout.CENTER);
		_panelPropData.add(jTextLunName);
		_panelPropData.add(jLabelLunID);
		_panelPropData.add(jLabelUniqueID);
		_panelPropMain.add(_panelPropMainNonID, BorderLayout.CENTER);
		_panelPropMainNonID.add(_panelPropMainNonIDTop, BorderLayout.NORTH);
		_panelPropMainNonIDTop.add(_panelPropMainOtherLeft);
		_panelPropMainOtherLeft.add(jLabelCurrStateLbl,
				BorderLayout.WEST);
		_panelPropMainOtherLeft.add(jLabelCurrState, BorderLayout.CENTER);
		_panelPropMainNonIDTop.add(_panelPropMainOtherRight);
		_panelPropMainNonID.add(_panelPropMainNonIDBottom,
				BorderLayout.CENTER);
		_panelPropMainNonIDBottom.add(jLabelCurrStatusLbl,
				BorderLayout.WEST);
		_panelPropMainNonIDBottom.add(jLabelCurrStatus, BorderLayout.CENTER);

		// The operation panel sits below the property rows, with the refresh button pinned to the
		// bottom right of the progress area.
		_panelPropMain.add(_panelOpMain, BorderLayout.SOUTH);
		_panelOpMain.add(_panelOpMainTop, BorderLayout.NORTH);
		_panelOpMainTop.add(_panelOpProgress);
		_panelOpProgress.add(_panelOpProgressLabel, BorderLayout.WEST);
		_panelOpProgressLabel.add(jLabelOperationLbl);
		_panelOpProgressLabel.add(jLabelOperationStateLbl);
		_panelOpProgress.add(_panelOpProgressData, BorderLayout.CENTER);
		_panelOpProgressData.add(jLabelOperation);
		_panelOpProgressData.add(jLabelOperationState);
		_panelOpProgress.add(_panelOpProgressOther, BorderLayout.EAST);
		_panelOpProgressOther.add(_panelOpRefresh, BorderLayout.SOUTH);
		_panelOpRefresh.add(jButtonRefresh, BorderLayout.EAST);

		_panelMain.add(_panelCenterMain, BorderLayout.CENTER);
		_panelCenterMain.add(_panelMisc);
		_panelMisc.add(_panelMiscLbl, BorderLayout.WEST);
		_panelMiscLbl.add(jLabelThinPoolLbl);
		_panelMiscLbl.add(jLabelRaidTypeLbl);
		_panelMiscLbl.add(jLabelDriveTypeLbl);
		_panelMiscLbl.add(jLabelAvailSharedCapLbl);
		_panelMisc.add(_panelMiscData, BorderLayout.CENTER);
		_panelMiscData.add(jLabelThinPool);
		_panelMiscData.add(jLabelRaidType);
		_panelMiscData.add(jLabelDriveType);
		_panelMiscData.add(jLabelAvailSharedCap);
		_panelCenterMain.add(_panelCapMain);
		_panelCapMain.add(_panelCapLbls, BorderLayout.WEST);
		_panelCapLbls.add(jLabelUserCapLbl);
		_panelCapLbls.add(jLabelConsumedCapLbl);
		_panelCapMain.add(_panelCapData, BorderLayout.CENTER);
		_panelCapData.add(jLabelUserCap);
		_panelCapData.add(jLabelConsumedCap);
		_panelMain.add(_panelAdvancedMain, BorderLayout.SOUTH);
		// The alignment offset row and the auto-assign checkbox are attached only outside
		// _isRel32Dorado mode.
		if (!_isRel32Dorado) {
			_panelAdvancedMain.add(_panelAdvancedAlign, BorderLayout.NORTH);
			_panelAdvancedAlign.add(jLabelAlignOffsetLbl, BorderLayout.WEST);
			_panelAdvancedAlign.add(jLabelAlignOffset, BorderLayout.CENTER);
			_panelOwnership1.add(_panelCheckAutoAssign);
			_panelCheckAutoAssign.add(jCheckAutoAssignment);
		}
		_panelAdvancedMain.add(_panelOwnershipMain, BorderLayout.CENTER);
		_panelOwnership1.add(_panelCurrOwner);
		_panelCurrOwner.add(jLabelCurrOwnerLbl);
		_panelCurrOwner.add(jLabelCurrOwner);
		_panelOwnership1.add(_panelAllocOwner);
		_panelAllocOwner.add(jLabelAllocOwnerLbl);
		_panelAllocOwner.add(jLabelAllocOwner);
		_panelOwnershipMain.add(_panelOwnership1);

		_panelOwnershipMain.add(_panelDefaultOwner);
		buttonGroupDefaultOwner.add(jRadioButtonSPA);
		buttonGroupDefaultOwner.add(jRadioButtonSPB);
		_panelDefaultOwner.add(jRadioButtonSPA);
		_panelDefaultOwner.add(jRadioButtonSPB);

		/* Setup Control Listeners */
		_addControlAdapters();
	}

	private void _addControlAdapters() {
		jTextLunName.addKeyListener(this);
		jCheckAutoAssignment.addActionListener(this);
		jRadioButtonSPA.addActionListener(this);
		jRadioButtonSPB.addActionListener(this);
		jButtonRefresh.addActionListener(this);
		jButtonRefresh.setEnabled(true);
	}

	public void keyTyped(KeyEvent kev) {
	}

	public void keyPressed(KeyEvent kev) {
	}

	/**
	 * Any key release in the name field, even an arrow key, marks the name as modified and the
	 * dialog as changed. hasBeenModified later corrects the flag by comparing the trimmed text
	 * with the wrapper's name.
	 */
	public void keyReleased(KeyEvent kev) {
		if (true == _bProcessedListener) {
			if (kev.getSource() == jTextLunName) {
				_parentDiag.setModifiedFlag(true);
				_bIsLunNameModified = true;
				_bIsPageDirty = true;
			}
		}
	}

	/**
	 * Owner and auto-assign clicks only record that an edit happened. The refresh button reloads
	 * operation progress without touching the other sections.
	 */
	public void actionPerformed(ActionEvent aev) {
		if (true == _bProcessedListener) {
			Object obj = aev.getSource();
			if (obj == jCheckAutoAssignment) {
				_bIsAutoAssignModified = true;
				_bIsPageDirty = true;
				_parentDiag.setModifiedFlag(true);
			} else if ((obj == jRadioButtonSPA) || (obj == jRadioButtonSPB)) {
				_bIsDefaultOwnerModified = true;
				_bIsPageDirty = true;
				_parentDiag.setModifiedFlag(true);
			} else if (obj == jButtonRefresh) {
				// The wait cursor is set and the button disabled before the worker starts, so a
				// second refresh cannot begin while one is running.
				_parentDiag.setWaitCursor(true);
				jButtonRefresh.setEnabled(false);
				new FxCoreSwingWorker() {
					@Override
					public Object doInBackground() {
						if (_isDLU) {
							_wDLU.refreshProperties(new String[] { "OpsType",
									"OpsState", "OpsPercentComplete" });
						} else {
							if (_wThinLun != null) {
								_wThinLun.refreshProperties(new String[] {
										"OpsType", "OpsState",
										"OpsPercentComplete" });
							}
						}
						return null;
					}

					@Override
					public void done() {
						_populateOperationStat();
						jButtonRefresh.setEnabled(true);
						_parentDiag.setWaitCursor(false);
					}
				}.execute();
			}
		}
	}

	/**
	 * onSetActive... populates data on page and enables listener processing
	 */

	protected void onSetActive() {
		if (!_bInitialized) {
			_parentDiag.setWaitCursor(true);
			_populateData();
			_bIsPageDirty = false;
			_bInitialized = true;
			_bProcessedListener = true;
			_parentDiag.setWaitCursor(false);
		}
	}

	/**
	 * Must be called before onSetActive, since every populate method dereferences the wrappers
	 * stored here.
	 */
	protected void setObject(JEV_LU lu, JNaviProvision_ThinPool thinPool,
			boolean isDLU) {
		/* Load LUN */
		if (lu != null) {
			// The cast relies on the caller's isDLU matching the actual wrapper type. The flag is
			// recorded only in this branch.
			if (isDLU) {
				_wDLU = (JEV_DLU) lu;
				_isDLU = isDLU;
			} else {
				_wThinLun = (JEV_ThinLU) lu;
			}
		} else {
			// With no LUN, both wrappers are cleared, the problem is logged and the parent dialog
			// is cancelled.
			_wThinLun = null;
			_wDLU = null;
			_logger.error("Pool LUN object was null when passed from parent dialog");
			_parentDiag.onCancel();
		}

		if (thinPool != null) {
			_wThinPool = thinPool;
		} else {
			// A null pool is kept as null. The pool sections then catch the resulting exception
			// and show the unavailable text.
			_wThinPool = null;
			_logger.error("Thin Pool object was null when passed from parent dialog");
		}
	}

	/**
	 * populateData... loads pool LUN object information onto UI
	 */

	private void _populateData() {
		_populateTLUProps();
		_populatePoolName();
		_populateOperationStat();
		_populateRaidType();
		_populateDriveType();
		_populateLunCapacity();
		_populateAvailSharedCapacity();
		_populateAdvanced();
		_populateAutoAssign();
	}

	private void _populateTLUProps() {
		_populateLunName();
		_populateCurrentState();

		/* Set Unique ID */
		try {
			// The unique ID and the LUN number are each read in their own try, so either can fail
			// independently.
			if (_isDLU) {
				jLabelUniqueID.setText(_wDLU.WWN());
			} else {
				jLabelUniqueID.setText(_wThinLun.WWN());
			}
		} catch (Exception e) {
			_logger.exception(e);
			jLabelUniqueID
					.setText(_rscMgr
							.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE"));
		}

		/* Set pool LUN ID */
		try {
			if (_isDLU) {
				jLabelLunID.setText(String.valueOf(_wDLU.LUNumber()));
			} else {
				jLabelLunID.setText(String.valueOf(_wThinLun.LUNumber()));
			}
		} catch (Exception e) {
			_logger.exception(e);
			jLabelLunID.setText(_rscMgr
					.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE"));
		}

		/* Set pool LUN Type checkbox */
		if (_wThinLun != null) {
			_panelPropMainOtherRight.add(jCheckBoxLUNType,
					BorderLayout.CENTER);
			jCheckBoxLUNType
					.setText(_rscMgr
							.getString("THINLUNPROPERTIESGENERALPAGE_STR_LUN_TYPE"));
			jCheckBoxLUNType.setSelected(true);
			jCheckBoxLUNType.setEnabled(false);
		}
	}

	private void _populateLunName() {
		try {
			if (_isDLU) {
				_strSavedLunName = _wDLU.Name();
			} else {
				_strSavedLunName = _wThinLun.Name();
			}
		} catch (Exception e) {
			_logger.exception(e);
			_strSavedLunName = _rscMgr
					.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE");
		}

		// If the name could not be read, the field shows the unavailable text and is disabled, so
		// that placeholder cannot be edited and saved as a name.
		if (_strSavedLunName
				.compareTo(_rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE")) == 0) {
			jTextLunName.setEnabled(false);
		} else {
			jTextLunName.setEnabled(true);
		}

		jTextLunName.setText(_strSavedLunName);
	}

	/**
	 * On an exception, only values that are still null get the unavailable text. A value read
	 * before the failure, or cached from an earlier call, is kept.
	 */
	private void _populateCurrentState() {
		try {
			if (_isDLU) {
				_strSavedCurrState = _wDLU.getCurrentStateAsString();
				_strSavedInfoStatus = _wDLU.getCurrentStateDetailsAsString();
			} else {
				_strSavedCurrState = _wThinLun.getCurrentStateAsString();
				_strSavedInfoStatus = _wThinLun.getCurrentStateDetailsAsString();
			}
		} catch (Exception e) {
			_logger.exception(e);
			if (_strSavedCurrState == null) {
				_strSavedCurrState = _rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE");
			}
			if (_strSavedInfoStatus == null) {
				_strSavedInfoStatus = _rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE");
			}
		}
		jLabelCurrState.setText(_strSavedCurrState);

		// When the details string equals "0x0", the status label is greyed and the text area
		// cleared. Any other value, including the unavailable text, is shown as is.
		if ((_strSavedInfoStatus != null)
				&& (_strSavedInfoStatus.compareTo("0x0") == 0)) {
			jLabelCurrStatusLbl.setEnabled(false);
			jLabelCurrStatus.setText(null);
		} else {
			jLabelCurrStatusLbl.setEnabled(true);
			jLabelCurrStatus.setText(_strSavedInfoStatus);
		}
	}

	/**
	 * Type, percent and state are read in three separate tries, so a failure in one leaves the
	 * others usable.
	 */
	private void _populateOperationStat() {
		String strOpsState = null;
		long lOpsPercentComplete = -1;

		try {
			if (_isDLU) {
				_strSavedOpsType = _wDLU.getOpsTypeAsString();
			} else {
				if (_wThinLun != null) {
					_strSavedOpsType = _wThinLun.getOpsTypeAsString();
				}
			}
		} catch (Exception e) {
			_logger.exception(e);
			_strSavedOpsType = null;
		}

		try {
			if (_isDLU) {
				lOpsPercentComplete = _wDLU.OpsPercentComplete();
			} else {
				if (_wThinLun != null) {
					lOpsPercentComplete = _wThinLun.OpsPercentComplete();
				}
			}
		} catch (Exception e) {
			_logger.exception(e);
			lOpsPercentComplete = -1;
		}

		try {
			if (_isDLU) {
				strOpsState = _wDLU.getOpsStateAsString();
			} else {
				if (_wThinLun != null) {
					strOpsState = _wThinLun.getOpsStateAsString();
				}
			}
		} catch (Exception e) {
			_logger.exception(e);
			strOpsState = null;
		}

		// A null type means it could not be read. The panel stays enabled and shows the
		// unavailable text, while the state label keeps whatever it showed before.
		if (_strSavedOpsType == null) {
			_setEnablersForOperationStat(true);
			jLabelOperation
					.setText(_rscMgr
							.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE"));
			_logger.error("Could not set Active Operation");
		} else {
			// A type equal to the resource's invalid-type string is treated as no operation
			// running: the whole panel is greyed and both labels are emptied.
			if (_strSavedOpsType
					.compareTo(_rscMgr
							.getString("THINLUN_STR_OPS_TYPE_INVALID")) == 0) {
				_setEnablersForOperationStat(false);
				jLabelOperation.setText(null);
				jLabelOperationState.setText(null);
			} else {
				_setEnablersForOperationStat(true);
				// An unread percent of -1 is shown as 0. The type string is used as a
				// MessageFormat pattern with the percent as argument {0}; a percent of 45 is
				// passed as "45".
				if (lOpsPercentComplete == -1) {
					lOpsPercentComplete = 0;
				}
				jLabelOperation.setText(MessageFormat.format(
						_strSavedOpsType,
						String.valueOf(lOpsPercentComplete)));
				if (strOpsState == null) {
					jLabelOperationState
							.setText(_rscMgr
									.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE"));
					_logger.error("Could not set Active Operation State");
				} else {
					jLabelOperationState.setText(strOpsState);
				}
			}
		}

	}

	/**
	 * Also enables or disables the refresh button, so refresh is unavailable while no operation is
	 * in progress.
	 */
	private void _setEnablersForOperationStat(boolean bEnabled) {
		if (bEnabled == true) {
			opMainTitledBorder.setTitleColor(Color.BLACK);
		} else {
			opMainTitledBorder.setTitleColor(Color.GRAY);
		}
		jLabelOperationLbl.setEnabled(bEnabled);
		jLabelOperation.setEnabled(bEnabled);
		jLabelOperationStateLbl.setEnabled(bEnabled);
		jLabelOperationState.setEnabled(bEnabled);
		jButtonRefresh.setEnabled(bEnabled);
	}

	private void _populatePoolName() {
		try {
			_strSavedThinPoolName = _wThinPool.niceName();
		} catch (Exception e) {
			_logger.exception(e);
			_strSavedThinPoolName = _rscMgr
					.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE");
		}
		jLabelThinPool.setText(_strSavedThinPoolName);
	}

	private void _populateRaidType() {
		try {
			jLabelRaidType.setText(JNfxConversions
					.getEnumRAIDTypeAsString(_wThinPool.raidType()));
		} catch (Exception e) {
			_logger.exception(e);
			jLabelRaidType
					.setText(_rscMgr
							.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE"));
		}
	}

	/**
	 * The raw list is cached before it is converted to text, so updatePoolProp can later compare
	 * it element by element.
	 */
	private void _populateDriveType() {
		String strDriveType = null;
		long[] lDriveTypeList = null;
		try {
			lDriveTypeList = _wThinPool.driveTypeList();
			_lSavedDriveTypeList = lDriveTypeList;
			strDriveType = DiskUtils.getDriveTypesAsString(lDriveTypeList);
		} catch (Exception e) {
			_logger.exception(e);
			strDriveType = _rscMgr
					.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE");
		}
		jLabelDriveType.setText(strDriveType);
	}

	private void _populateAvailSharedCapacity() {
		String sFreeCapacity = null;
		long lFreeCapacity = -1;
		try {
			// The raw free capacity is cached before formatting so updatePoolProp can compare
			// numbers rather than text.
			lFreeCapacity = _wThinPool.freeCapacity();
			_lSavedAvailSharedCap = lFreeCapacity;
			sFreeCapacity = JNfxConversions.formatCapacity(lFreeCapacity, 2,
					true);
		} catch (Exception e) {
			_logger.exception(e);
			sFreeCapacity = _rscMgr
					.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE");
		}
		jLabelAvailSharedCap.setText(sFreeCapacity);
	}

	private void _populateLunCapacity() {
		String sCapacity = null;
		String sConsumedCapacity = null;
		long lCapacity = -1;
		long lConsumedCapacity = -1;

		try {
			if (_isDLU) {
				lCapacity = _wDLU.Capacity();
			} else {
				lCapacity = _wThinLun.Capacity();
			}

			// The raw capacity is cached before formatting, for comparison in the update methods.
			_lSavedUserCap = lCapacity;
			sCapacity = JNfxConversions
					.formatCapacity(lCapacity, 2, true);
			// If a positive capacity formats to "0.000 GB" with 2 as the second formatting
			// argument, it is formatted again with 3.
			if ((lCapacity > 0) && (sCapacity.compareTo("0.000 GB") == 0)) {
				sCapacity = JNfxConversions.formatCapacity(lCapacity, 3,
						true);
			}
		} catch (Exception e) {
			_logger.exception(e);
			sCapacity = _rscMgr
					.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE");
		}
		jLabelUserCap.setText(sCapacity);

		try {
			if (_isDLU) {
				/*
				 * Release 32 Dorado does not display consumed capacity.
				 */
				if (_isRel32Dorado) {
					jLabelConsumedCap.setVisible(false);
					jLabelConsumedCapLbl.setVisible(false);
				} else {
					lConsumedCapacity = _wDLU.ConsumedSize();
				}
			} else {
				// For a thin LU, the consumed row is hidden only when three things hold: the
				// version check passes, the subsystem's thin feature reports deduplication
				// enabled, and the LU itself is dedup-enabled. It is shown when the feature is
				// enabled but the LU is not. In every other case its visibility is left unchanged.
				INaviObject subSystem = LunUtility
						.getSubsystemforLun(_wThinLun.getNaviObject());
				if (subSystem != null) {
					JEV_SPSubsystem jsubSystem = JEV_SPSubsystemFactory.Create(subSystem);
					if (jsubSystem != null &&  JNfxVersionManager.getInstance()
							.IsCimomAtLeastRockiesVersion(subSystem)) {
					JNaviProvision_ThinFeature provisionFeature = jsubSystem
							.getThinFeature();
					if ((provisionFeature != null)
							&& provisionFeature.IsDeduplicationEnabled()) {
							if (_wThinLun.IsDedupEnabled()) {
								jLabelConsumedCap.setVisible(false);
								jLabelConsumedCapLbl.setVisible(false);
							} else {
								jLabelConsumedCap.setVisible(true);
								jLabelConsumedCapLbl.setVisible(true);
							}
						}
					}
				}
				// The consumed size is still read and cached even when the row is hidden.
				lConsumedCapacity = _wThinLun.ConsumedSize();
			}


			_lSavedConsumedCap = lConsumedCapacity;
			// Zero or a negative value shows the unavailable text instead of a formatted size.
			if (lConsumedCapacity > 0) {
				sConsumedCapacity = JNfxConversions.formatCapacity(
						lConsumedCapacity, 2, true);
			} else {
				sConsumedCapacity = _rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE");
			}
		} catch (Exception e) {
			_logger.exception(e);
			sConsumedCapacity = _rscMgr
					.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE");
		}
		jLabelConsumedCap.setText(sConsumedCapacity);
	}

	/**
	 * Fills the allocation owner and alignment offset, each in its own try, then delegates the
	 * current and default owner to their own methods, which also cache their values.
	 */
	private void _populateAdvanced() {
		try {
			if (_isDLU) {
				jLabelAllocOwner.setText(_wDLU.getAllocationOwnerAsString());
			} else {
				jLabelAllocOwner.setText(_wThinLun
						.getAllocationOwnerAsString());
			}
		} catch (Exception e) {
			_logger.exception(e);
			jLabelAllocOwner
					.setText(_rscMgr
							.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE"));
		}

		try {
			if (_isDLU) {
				jLabelAlignOffset.setText(String.valueOf(_wDLU
						.AlignmentOffset()));
			} else {
				jLabelAlignOffset.setText(String.valueOf(_wThinLun
						.AlignmentOffset()));
			}
		} catch (Exception e) {
			_logger.exception(e);
			jLabelAlignOffset
					.setText(_rscMgr
							.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE"));
		}

		_populateCurrentOwner();
		_populateDefaultOwner();
	}

	private void _populateCurrentOwner() {
		try {
			if (_isDLU) {
				_strSavedCurrOwner = _wDLU.getCurrentOwnerAsString();
			} else {
				_strSavedCurrOwner = _wThinLun.getCurrentOwnerAsString();
			}
		} catch (Exception e) {
			_logger.exception(e);
			_strSavedCurrOwner = _rscMgr
					.getString("THINLUNPROPERTIESGENERALPAGE_STR_UNAVAILABLE");
		}
		jLabelCurrOwner.setText(_strSavedCurrOwner);
	}

	/**
	 * Maps the stored owner to the radio buttons: 1 selects SPA and 2 selects SPB, both left
	 * enabled. Any other value, or a read failure, disables both buttons.
	 */
	private void _populateDefaultOwner() {
		try {
			if (_isDLU) {
				_lSavedDefaultOwner = _wDLU.DefaultOwner();
			} else {
				// If no thin LU is loaded, the cached owner keeps its previous value, -1 on first
				// use, which falls into the disabled branch below.
				if (_wThinLun != null) {
					_lSavedDefaultOwner = _wThinLun.DefaultOwner();
				}
			}
		} catch (Exception e) {
			_logger.exception(e);
			jRadioButtonSPA.setSelected(false);
			jRadioButtonSPA.setEnabled(false);
			jRadioButtonSPB.setSelected(false);
			jRadioButtonSPB.setEnabled(false);
			return;
		}

		if (_lSavedDefaultOwner == 1) {
			jRadioButtonSPA.setSelected(true);
			jRadioButtonSPA.setEnabled(true);
			jRadioButtonSPB.setSelected(false);
			jRadioButtonSPB.setEnabled(true);
		} else if (_lSavedDefaultOwner == 2) {
			jRadioButtonSPA.setSelected(false);
			jRadioButtonSPA.setEnabled(true);
			jRadioButtonSPB.setSelected(true);
			jRadioButtonSPB.setEnabled(true);
		} else {
			_logger.error("No Known Default Owner Listed");
			jRadioButtonSPA.setSelected(false);
			jRadioButtonSPA.setEnabled(false);
			jRadioButtonSPB.setSelected(false);
			jRadioButtonSPB.setEnabled(false);
		}
	}

	/**
	 * A read failure disables the checkbox and leaves its selection untouched. Otherwise the box
	 * is enabled and mirrors the cached setting.
	 */
	private void _populateAutoAssign() {
		try {
			if (_isDLU) {
				_bSavedAutoAssignEnabled = _wDLU.IsAutoAssignEnabled();
			} else {
				if (_wThinLun != null) {
					_bSavedAutoAssignEnabled = _wThinLun
							.IsAutoAssignEnabled();
				}
			}
		} catch (Exception e) {
			_logger.exception(e);
			jCheckAutoAssignment.setEnabled(false);
			return;
		}
		jCheckAutoAssignment.setEnabled(true);
		jCheckAutoAssignment.setSelected(_bSavedAutoAssignEnabled);
	}

	/**
	 * Recomputes all three modified flags by comparing the wrapper's current values with the
	 * controls, rather than trusting the event flags. It stores the overall result as the page's
	 * dirty state. A failure inside one check leaves that flag as it was and does not count as a
	 * change.
	 */
	protected boolean hasBeenModified() {
		boolean bChanged = false;

		try {
			// The name is compared after trimming, so "vol1 " typed over a wrapper name of "vol1"
			// counts as unchanged.
			if (_isDLU
					&& _wDLU.Name().compareTo(getSelectedTrimmedLunName()) == 0) {
				_bIsLunNameModified = false;
			} else if (_wThinLun != null
					&& _wThinLun.Name().compareTo(getSelectedTrimmedLunName()) == 0) {
				_bIsLunNameModified = false;
			} else {
				_bIsLunNameModified = true;
				bChanged = true;
			}
		} catch (Exception e) {
			_logger.exception(e);
		}

		try {
			if (_isDLU
					&& _wDLU.IsAutoAssignEnabled() == jCheckAutoAssignment
							.isSelected()) {
				_bIsAutoAssignModified = false;
			} else if (_wThinLun != null
					&& _wThinLun.IsAutoAssignEnabled() == jCheckAutoAssignment
							.isSelected()) {
				_bIsAutoAssignModified = false;
			} else {
				_bIsAutoAssignModified = true;
				bChanged = true;
			}
		} catch (Exception e) {
			_logger.exception(e);
		}

		try {
			long lNavDefaultOwnerChoice = getSelectedDefaultOwner();
			// If neither owner button is selected, -1 is returned, and that counts as unchanged.
			if (_isDLU
					&& ((lNavDefaultOwnerChoice == -1)
							|| (_wDLU.DefaultOwner() == lNavDefaultOwnerChoice))) {
				_bIsDefaultOwnerModified = false;
			} else if (_wThinLun != null
					&& ((lNavDefaultOwnerChoice == -1)
							|| (_wThinLun.DefaultOwner() == lNavDefaultOwnerChoice))) {
				_bIsDefaultOwnerModified = false;
			} else {
				_bIsDefaultOwnerModified = true;
				bChanged = true;
			}
		} catch (Exception e) {
			_logger.exception(e);
		}

		_bIsPageDirty = bChanged;
		return bChanged;
	}

	/**
	 * Uses the same 1 and 2 codes that _populateDefaultOwner reads from the wrapper, with -1 when
	 * neither button is selected.
	 */
	protected long getSelectedDefaultOwner() {
		if (jRadioButtonSPA.isSelected()) {
			return 1;
		} else if (jRadioButtonSPB.isSelected()) {
			return 2;
		} else {
			return -1;
		}
	}

	private String _getSelectedDefaultOwnerAsString() {
		if (jRadioButtonSPA.isSelected()) {
			return _rscMgr
					.getString("THINLUNPROPERTIESGENERALPAGE_STR_SPA");
		} else if (jRadioButtonSPB.isSelected()) {
			return _rscMgr
					.getString("THINLUNPROPERTIESGENERALPAGE_STR_SPB");
		} else {
			return null;
		}
	}


	protected boolean isPageDirty() {
		return _bIsPageDirty;
	}

	/**
	 * Returns null when the name was not modified or passes the checks. Otherwise it returns the
	 * name error message with the specific reason inserted.
	 */
	protected String getValidationErrors() {
		String strSelectedLunName;
		String strErrMsgLun = null;

		if (_bIsLunNameModified) {
			strSelectedLunName = getSelectedTrimmedLunName();
			strErrMsgLun = _getTextError(strSelectedLunName,
					THIN_LUN_NAME_MAX_LENGTH, false);

			if (strErrMsgLun != null) {
				return MessageFormat
						.format(_rscMgr
								.getString("THINLUNPROPERTIESGENERALPAGE_STR_ERROR_THINLUN_NAME"),
								strErrMsgLun);
			}
		}

		return null;
	}

	/**
	 * Warns only when the default owner was modified and the selected code differs from the
	 * wrapper's allocation owner code. The message carries the selected owner name and the current
	 * allocation owner name. The DLU check runs first, then the thin LU check.
	 */
	protected String getOwnershipWarning() {
		String strOwnerSelected = null;
		String strOwnerActual = null;

		if (_bIsDefaultOwnerModified) {
			try {
				if (_isDLU) {
					if (getSelectedDefaultOwner() != _wDLU
							.AllocationOwner()) {
						strOwnerSelected = _getSelectedDefaultOwnerAsString();
						strOwnerActual = _wDLU.getAllocationOwnerAsString();
						return MessageFormat
								.format(_rscMgr
										.getString("THINLUNPROPERTIESGENERALPAGE_STR_WARN_OWNERSHIP_CHANGE"),
										strOwnerSelected, strOwnerActual);
					}
				}
				if (_wThinLun != null) {
					if (getSelectedDefaultOwner() != _wThinLun
							.AllocationOwner()) {
						strOwnerSelected = _getSelectedDefaultOwnerAsString();
						strOwnerActual = _wThinLun
								.getAllocationOwnerAsString();
						return MessageFormat
								.format(_rscMgr
										.getString("THINLUNPROPERTIESGENERALPAGE_STR_WARN_OWNERSHIP_CHANGE"),
										strOwnerSelected, strOwnerActual);
					}
				}
			} catch (Exception e) {
				_logger.exception(e);
			}
		}

		return null;
	}

	/**
	 * The checks run in order: empty, then too long, then character content, so only the first
	 * failing rule is reported. A 70-character name with bad characters reports the length error
	 * alone.
	 */
	private String _getTextError(String strText, int iMaxLength,
			boolean bEmptyAllowed) {

		String retStr = null;
		int iLength;

		iLength = strText.length();

		if (!bEmptyAllowed && iLength == 0) {
			retStr = _rscMgr
					.getString("THINLUNPROPERTIESGENERALPAGE_STR_GENERAL_ERROR_TEXT_EMPTY");
		} else if (iLength > iMaxLength) {
			retStr = _rscMgr
					.getString("THINLUNPROPERTIESGENERALPAGE_STR_GENERAL_ERROR_TEXT_LENGTH");
		} else {
			Pattern p = Pattern.compile("[^\\x20-\\x7E]");
			Matcher m = p.matcher(strText);
			boolean bMatchFound = false;

			while (m.find()) {
				bMatchFound = true;
			}

			if (bMatchFound == true) {
				retStr = _rscMgr
						.getString("THINLUNPROPERTIESGENERALPAGE_STR_GENERAL_ERROR_TEXT_CHAR");
			}
		}

		return retStr;
	}

	/**
	 * Entries are collected in a fixed order: name, auto-assign, default owner. Each present entry
	 * becomes the next format argument.
	 */
	protected String getConfirmationString() {
		Vector<String> confirmationList = new Vector<String>();

		if (_bIsLunNameModified) {
			confirmationList.add(MessageFormat.format(_rscMgr.getString("THINLUNPROPERTIESGENERALPAGE_STR_CONFIRM_THIN_LUN_NAME_CHANGE"),new Object[]{getSelectedTrimmedLunName()}));                                                    
		}
		if (_bIsAutoAssignModified) {
			if (jCheckAutoAssignment.isSelected()) {
				confirmationList
						.add(_rscMgr
								.getString("THINLUNPROPERTIESGENERALPAGE_STR_CONFIRM_THIN_AUTO_ASSIGNMENT_ENABLED"));
			} else {
				confirmationList
						.add(_rscMgr
								.getString("THINLUNPROPERTIESGENERALPAGE_STR_CONFIRM_THIN_AUTO_ASSIGNMENT_DISABLED"));
			}
		}
		if (_bIsDefaultOwnerModified) {
			confirmationList
					.add(MessageFormat
							.format(_rscMgr
									.getString("THINLUNPROPERTIESGENERALPAGE_STR_CONFIRM_THIN_DEFAULT_OWNER_CHANGE"),
									_getSelectedDefaultOwnerAsString()));
		}

		// The number of entries picks a one-, two- or three-item template. With nothing modified,
		// the list is empty and null is returned.
		switch (confirmationList.size()) {
		case 1:
			return MessageFormat
					.format(_rscMgr
							.getString("THINLUNPROPERTIESGENERALPAGE_STR_CONFIRM_MAIN_1"),
							confirmationList.toArray());
		case 2:
			return MessageFormat
					.format(_rscMgr
							.getString("THINLUNPROPERTIESGENERALPAGE_STR_CONFIRM_MAIN_2"),
							confirmationList.toArray());
		case 3:
			return MessageFormat
					.format(_rscMgr
							.getString("THINLUNPROPERTIESGENERALPAGE_STR_CONFIRM_MAIN_3"),
							confirmationList.toArray());
		default:
			return null;
		}
	}

	protected boolean hasUserModifiedLunName() {
		return _bIsLunNameModified;
	}

	protected boolean hasUserModifiedAutoAssign() {
		return _bIsAutoAssignModified;
	}

	protected boolean hasUserModifiedDefaultOwner() {
		return _bIsDefaultOwnerModified;
	}

	/**
	 * Leading and trailing spaces are dropped, so "  vol1 " yields "vol1" for both comparison and
	 * validation.
	 */
	protected String getSelectedTrimmedLunName() {
		return (jTextLunName.getText().trim());
	}

	protected boolean getSelectedAutoAssign() {
		return jCheckAutoAssignment.isSelected();
	}

	protected void resetDirtyPage() {
		_bIsPageDirty = false;
	}

	/**
	 * Repaints only the thin LU sections whose cached values differ from the wrapper. Because the
	 * whole body shares one try, an exception stops all the checks after it. Requires that
	 * onSetActive has already filled the caches.
	 */
	protected void updateLunProp() {
		try {
			if (_wThinLun != null) {
				/* Update Name */
				if (_strSavedLunName.compareTo(_wThinLun.Name()) != 0) {
					_populateLunName();
				}

				/* Update Current State */
				if ((_strSavedCurrState.compareTo(_wThinLun
						.getCurrentStateAsString()) != 0)
						|| (_strSavedInfoStatus.compareTo(_wThinLun
								.getCurrentStateDetailsAsString()) != 0)) {
					_populateCurrentState();
				}

				/* Update Operation State */
				if (_strSavedOpsType == null || _strSavedOpsType.compareTo(_wThinLun.getOpsTypeAsString()) != 0) {
					_populateOperationStat();
				}

				/* Update Capacity */
				if ((_lSavedUserCap != _wThinLun.Capacity())
						|| (_lSavedConsumedCap != _wThinLun.ConsumedSize())) {
					_populateLunCapacity();
				}

				/* Update Auto Assign Status */
				if (_isRel32Dorado) {
					if (_bSavedAutoAssignEnabled != _wThinLun
							.IsAutoAssignEnabled()) {
						_populateAutoAssign();
					}
				}

				/* Update Current Owner */
				if (_strSavedCurrOwner.compareTo(_wThinLun
						.getCurrentOwnerAsString()) != 0) {
					_populateCurrentOwner();
				}

				/* Update Default Owner */
				if (_lSavedDefaultOwner != _wThinLun.DefaultOwner()) {
					_populateDefaultOwner();
				}
			}
		} catch (Exception e) {
			_logger.exception(e);
		}
	}

	/**
	 * Same change detection as updateLunProp, applied to the DLU wrapper.
	 */
	protected void updatePoolLunProp() {
		try {
			if (_wDLU != null) {
				/* Update Name */
				if (_strSavedLunName.compareTo(_wDLU.Name()) != 0) {
					_populateLunName();
				}

				/* Update Current State */
				if ((_strSavedCurrState.compareTo(_wDLU.getCurrentStateAsString()) != 0)
						|| (_strSavedInfoStatus.compareTo(_wDLU
								.getCurrentStateDetailsAsString()) != 0)) {
					_populateCurrentState();
				}

				/* Update Operation State */
				if (_strSavedOpsType == null || _strSavedOpsType.compareTo(_wDLU.getOpsTypeAsString()) != 0) {
					_populateOperationStat();
				}

				/* Update Capacity */
				if ((_lSavedUserCap != _wDLU.Capacity())
						|| (_lSavedConsumedCap != _wDLU.ConsumedSize())) {
					_populateLunCapacity();
				}

				/* Update Auto Assign Status */
				if (_isRel32Dorado) {
					if (_bSavedAutoAssignEnabled != _wDLU.IsAutoAssignEnabled()) {
						_populateAutoAssign();
					}
				}

				/* Update Current Owner */
				if (_strSavedCurrOwner.compareTo(_wDLU.getCurrentOwnerAsString()) != 0) {
					_populateCurrentOwner();
				}

				/* Update Default Owner */
				if (_lSavedDefaultOwner != _wDLU.DefaultOwner()) {
					_populateDefaultOwner();
				}
			}
		} catch (Exception e) {
			_logger.exception(e);
		}
	}

	/**
	 * Repaints the pool name, drive types and free capacity only when they differ from what was
	 * last shown.
	 */
	protected void updatePoolProp() {
		try {
			if (_wThinPool != null) {
				/* Update Pool Name */
				if (_strSavedThinPoolName.compareTo(_wThinPool.niceName()) != 0) {
					_populatePoolName();
				}

				/* Update Drive Type */
				if (!Arrays.equals(_lSavedDriveTypeList, _wThinPool.driveTypeList())) {
					_populateDriveType();
				}

				/* Update Avail Shared Cap */
				if (_lSavedAvailSharedCap != _wThinPool.freeCapacity()) {
					_populateAvailSharedCapacity();
				}
			}
		} catch (Exception e) {
			_logger.exception(e);
		}

	}

	/**
	 * Detaches the listeners and drops the wrapper, logger and resource references. The populate
	 * and update methods dereference these fields, so the page must not be repopulated afterwards.
	 */
	public void cleanUp() {
		if (jTextLunName != null) {
			jTextLunName.removeKeyListener(this);
		}
		if (jCheckAutoAssignment != null) {
			jCheckAutoAssignment.removeActionListener(this);
		}
		if (jRadioButtonSPA != null) {
			jRadioButtonSPA.removeActionListener(this);
		}
		if (jRadioButtonSPB != null) {
			jRadioButtonSPB.removeActionListener(this);
		}

		_wThinLun = null;
		_wDLU = null;
		_wThinPool = null;
		_logger = null;
		_rscMgr = null;
	}
}
