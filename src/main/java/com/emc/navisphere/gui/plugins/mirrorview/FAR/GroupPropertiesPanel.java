/*
 * Shows and edits the properties of one existing mirror group, either synchronous or periodic,
 * inside a parent dialog. The constructor builds the layout. initialize loads the group, every
 * subsystem, the secondary images, the mirror sources and the group members, then registers
 * observers. populateControls fills the fields and the selected-mirror table and snapshots them
 * with _saveCurrentFields. applyChanges compares the current fields with that snapshot, then
 * validates, asks for confirmation and writes group properties and member additions and removals.
 * update receives observer callbacks and dispatches them by class and event type, ignoring most
 * while the parent dialog is marked modified. The calls are expected in the order constructor,
 * initialize, populateControls, then applyChanges or onClose.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupMember;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_PMGroup;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImageFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SyncGroup;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.Dimension;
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
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Serves as the properties tab for an existing group and as the observer that keeps it current;
 * most shared state (_passedGroup, _memberVector, _mirrorPairInfoVector, the table models and
 * flags) is inherited from BaseGroupPanel.
 */
public class GroupPropertiesPanel extends BaseGroupPanel implements INaviObserver {

	BorderLayout this_BorderLayout1 = new BorderLayout();
	JPanel jTopPanel = new JPanel();
	BorderLayout jTopPanel_BorderLayout2 = new BorderLayout();
	/**
	 * Line separator appended after every part of the confirmation and error texts built below.
	 */
	String NEWLINE = "\r\n";

	private boolean _runningAsCreate = true;

	// logging manager
	protected IFxCoreLogger _coreLogger = FxCoreLogManager.getInstance()
			.getCoreLogger(this.getClass().getName());

	private PeriodicViewUtility _periodicUtility = null;
	private SyncViewUtility _syncUtility = null;

	private boolean _groupContainsSecondary = false;

	public void setDialogTitle(String newTitle) {
		_dialogTitle = newTitle;
	}

	/**
	 * Starts true, so _populateAvailableTable leaves the available table empty until
	 * populateControls reads the real scrambled state from the utility.
	 */
	private boolean _isScrambled = true;

	private boolean _engineeringMode = false;

	private JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();

	JEV_Subsystem _selectedSubsystem = null;

	// vector holding the available mirrors
	private Vector<JNavi_MirrorSource> _mirrorInfoVector = new Vector<JNavi_MirrorSource>();

	/**
	 * Filled once in initialize from a cluster-wide enumeration; null when the subsystem is
	 * unknown, the enumeration fails or nothing is found, and _initializeAllMirrorVectors matches
	 * its entries to mirrors by MirrorWWN.
	 */
	JNavi_SecondaryMirrorImage[] _naviSecondaryMirrorImages = null;

	// filter strings
	private String _filterByPrimaryText;
	private String _filterBySecondaryText;

	// saved field values used to detect changes
	private String _savedName = null;
	/**
	 * The saved* fields form the snapshot that every change check compares against; they are
	 * meaningful only after _saveCurrentFields has run at the end of populateControls.
	 */
	private String _savedDescription = null;
	/**
	 * Null until the first snapshot; _hasSelectedListChanged, _hasItemsRemoved and the member loop
	 * in _setAllProperties all read it, so applying before populateControls would fail.
	 */
	private Vector _savedSelectedList = null;
	private int _savedRecoveryPolicy = 0;
	/**
	 * Refreshed only for periodic groups, so for sync groups it stays empty and is never compared.
	 */
	private Vector _savedUpdateInfo = new Vector();
	private int _savedSyncRate = 0;
	/**
	 * Image WWN of the last member added or removed; the background poll in _setAllProperties uses
	 * it to find which remote subsystem to refresh.
	 */
	private String _savedWWN = null;

	JPanel jGroupTypePanel = new JPanel();
	JLabel jGroupTypeField = new JLabel();
	JLabel jGroupTypeLabel = new JLabel();
	BorderLayout jGroupTypePanel_BorderLayout = new BorderLayout();
	JPanel jNameDescriptionPanel = new JPanel();
	BorderLayout jNameDescriptionPanel_BorderLayout = new BorderLayout();
	JPanel jNamePanel = new JPanel();
	BorderLayout jNamePanel_BorderLayout = new BorderLayout();
	JLabel jGroupNameLabel = new JLabel();
	JPanel jDescriptionLabelPanel = new JPanel();
	BorderLayout jDescriptionLabelPanel_BorderLayout = new BorderLayout();
	JLabel jDescriptionLabel = new JLabel();
	JPanel jDataPanel = new JPanel();
	BorderLayout jDataPanel_Borderlayout = new BorderLayout();
	JScrollPane jDescriptionScroll = new JScrollPane();
	JPanel jMiddlePanel = new JPanel();
	Border jMiddlePanel_Border;
	TitledBorder jMiddlePanel_TitledBorder;
	BorderLayout jMiddlePanel_BorderLayout = new BorderLayout();
	JPanel jBottomPanel = new JPanel();
	BorderLayout jBottomPanel_Borderlayout = new BorderLayout();
	JPanel jBottomCenterPanel = new JPanel();
	BorderLayout jBottomCenterPanel_BorderLayout = new BorderLayout();
	JPanel jBottomCNorthPanel = new JPanel();
	BorderLayout jBottomCNorthPanel_BorderLayout = new BorderLayout();
	TitledBorder jBottomCNorthPanel_TitledBorder;
	Border jBottomCNorthPanel_Border;
	JPanel jBottomCSouthPanel = new JPanel();
	BorderLayout jBottomCSouthPanel_BorderLayout = new BorderLayout();
	JButton jForceDestroy = new JButton();

	JPanel jGroupInfoLabelPanel = new JPanel();
	BorderLayout jGroupInfoLabelPanel_BorderLayout = new BorderLayout();
	JLabel jGroupIDLabel = new JLabel();

	JPanel jGroupInfoLabel2Panel = new JPanel();
	BorderLayout jGroupInfoLabel2Panel_BorderLayout = new BorderLayout();
	JLabel jGroupStateLabel = new JLabel();
	JLabel jGroupConditionLabel = new JLabel();
	JLabel jGroupRoleLabel = new JLabel();
	JPanel jGroupInfoDataPanel = new JPanel();
	BorderLayout jGroupInfoDataPanel_BorderLayout = new BorderLayout();

	JPanel jGroupInfoData2Panel = new JPanel();
	BorderLayout jGroupInfoData2Panel_BorderLayout = new BorderLayout();

	JPanel jParametersPanelHolder = new JPanel();
	BorderLayout jParametersPanelHolder_Borderlayout = new BorderLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();

	/**
	 * Builds only the widgets; no group data is loaded until initialize is called with a group.
	 */
	public GroupPropertiesPanel(JNfxDialog parent,
			PeriodicViewUtility periodicUtility, SyncViewUtility syncUtility)
			throws Exception {

		super();

		_parent = parent;
		_periodicUtility = periodicUtility;
		_syncUtility = syncUtility;
		// Call function to initialize UI components
		jbInit();

	}

	// Component initialization
	void jbInit() throws Exception {
		// Created first because every label text and both filter strings below are read from this
		// resource bundle.
		_rscMgr = new JNfxResourceManager("GroupProperties");

		_filterByPrimaryText = _rscMgr
				.getString("GROUPPROPERTIES_FILTER_BY_PRIMARY");
		_filterBySecondaryText = _rscMgr
				.getString("GROUPPROPERTIES_FILTER_BY_SECONDARY");

		this.setLayout(this_BorderLayout1);
		jGroupInfoLabel2Panel.setLayout(borderLayout1);
		jGroupInfoData2Panel.setLayout(borderLayout2);
		this.add(jTopPanel, BorderLayout.NORTH);
		this.add(jMiddlePanel, BorderLayout.CENTER);
		this.add(jBottomPanel, BorderLayout.SOUTH);
		jTopPanel.setLayout(jTopPanel_BorderLayout2);

		jTopPanel.add(jGroupTypePanel, BorderLayout.NORTH);
		jTopPanel.add(jNameDescriptionPanel, BorderLayout.CENTER);
		jGroupTypePanel.setLayout(jGroupTypePanel_BorderLayout);
		jGroupTypePanel.add(jGroupTypeLabel, BorderLayout.WEST);
		jGroupTypePanel.add(jGroupTypeField, BorderLayout.CENTER);

		jGroupTypeLabel.setText(_rscMgr
				.getString("GROUPPROPERTIES_MIRROR_TYPE_LABEL"));

		jNameDescriptionPanel.setLayout(jNameDescriptionPanel_BorderLayout);
		jNameDescriptionPanel.add(jNamePanel, BorderLayout.WEST);
		jNameDescriptionPanel.add(jDataPanel, BorderLayout.CENTER);

		// this is for the group id, state, condition and group role
		jGroupInfoLabelPanel.setLayout(jGroupInfoLabelPanel_BorderLayout);
		jGroupInfoLabelPanel.add(jGroupIDLabel, BorderLayout.NORTH);
		jGroupInfoLabelPanel.add(jGroupInfoLabel2Panel, BorderLayout.WEST);
		jGroupInfoLabel2Panel.add(jGroupStateLabel, BorderLayout.NORTH);
		jGroupInfoLabel2Panel.add(jGroupConditionLabel, BorderLayout.CENTER);
		jGroupInfoLabelPanel.add(jGroupRoleLabel, BorderLayout.SOUTH);

		jGroupInfoDataPanel.setLayout(jGroupInfoDataPanel_BorderLayout);
		jGroupInfoDataPanel.add(jGroupIDData, BorderLayout.NORTH);
		jGroupInfoDataPanel.add(jGroupInfoData2Panel, BorderLayout.WEST);
		jGroupInfoData2Panel.add(jGroupStateData, BorderLayout.NORTH);
		jGroupInfoData2Panel.add(jGroupConditionData, BorderLayout.CENTER);
		jGroupInfoDataPanel.add(jGroupRoleData, BorderLayout.SOUTH);

		jNamePanel.setLayout(jNamePanel_BorderLayout);
		jNamePanel.add(jGroupNameLabel, BorderLayout.NORTH);
		jNamePanel.add(jDescriptionLabelPanel, BorderLayout.CENTER);
		jNamePanel.add(jGroupInfoLabelPanel, BorderLayout.SOUTH);
		jDescriptionLabelPanel
				.setLayout(jDescriptionLabelPanel_BorderLayout);
		jDescriptionLabelPanel.add(jDescriptionLabel, BorderLayout.NORTH);

		jGroupNameLabel
				.setText(_rscMgr.getString("GROUPPROPERTIES_GROUP_NAME_LABEL"));
		jDescriptionLabel
				.setText(_rscMgr.getString("GROUPPROPERTIES_DESCRIPTION_LABEL"));
		jGroupIDLabel.setText(_rscMgr.getString("GROUPPROPERTIES_GROUPID"));
		jGroupStateLabel.setText(_rscMgr.getString("GROUPPROPERTIES_GROUPSTATE"));
		jGroupRoleLabel.setText(_rscMgr.getString("GROUPPROPERTIES_GROUPROLE"));
		jGroupConditionLabel.setText(_rscMgr
				.getString("GROUPPROPERTIES_GROUPCONDITION"));
		jDataPanel.setLayout(jDataPanel_Borderlayout);
		jDataPanel.add(jGroupNameField, BorderLayout.NORTH);
		jDataPanel.add(jDescriptionScroll, BorderLayout.CENTER);
		jDataPanel.add(jGroupInfoDataPanel, BorderLayout.SOUTH);

		// The description area sits in a white, bevel-bordered scroll pane and borrows the name
		// field's font so both inputs look alike.
		jDescriptionScroll.getViewport().setBackground(Color.white);
		jDescriptionScroll
				.setBorder(BorderFactory.createLoweredBevelBorder());
		jDescriptionScroll.setPreferredSize(new Dimension(120, 35));
		jDescriptionScroll.getViewport().add(jDescriptionField, null);
		jDescriptionField.setWrapStyleWord(true);
		jDescriptionField.setLineWrap(true);
		jDescriptionField.setFont(jGroupNameField.getFont());
		this.setFocusTraversalPolicy(new DefaultFocusTraversalPolicy());
		jDescriptionField.setBorder(null);

		// Key releases in the description and name fields go to inherited handlers.
		jDescriptionField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				_descriptionField_keyReleased(e);
			}
		});

		jGroupNameField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				jGroupNameField_keyReleased(e);
			}
		});

		jMiddlePanel_Border = BorderFactory.createEtchedBorder(Color.white,
				new Color(148, 145, 140));
		jMiddlePanel_TitledBorder = new TitledBorder(jMiddlePanel_Border,
				_rscMgr.getString("GROUPPROPERTIES_MIRRORS"));
		jMiddlePanel.setBorder(jMiddlePanel_TitledBorder);
		jMiddlePanel.setLayout(jMiddlePanel_BorderLayout);
		jMiddlePanel.add(selectionPanel, BorderLayout.CENTER);
		selectionPanel.setPreferredSize(new Dimension(450, 150));

		// initialize the group id, state, condition and role fields
		jGroupIDData.setText(" ");
		jGroupStateData.setText(" ");
		jGroupConditionData.setText(" ");
		jGroupRoleData.setText(" ");

		jBottomPanel.setLayout(jBottomPanel_Borderlayout);
		jBottomPanel.add(jBottomCenterPanel, BorderLayout.CENTER);
		jBottomCenterPanel.setLayout(jBottomCenterPanel_BorderLayout);
		jBottomCenterPanel.add(jBottomCNorthPanel, BorderLayout.NORTH);
		jBottomCenterPanel.add(jBottomCSouthPanel, BorderLayout.SOUTH);

		jBottomCNorthPanel
				.setLayout(jBottomCNorthPanel_BorderLayout);
		jBottomCNorthPanel_Border = BorderFactory.createEtchedBorder(Color.white,
				new Color(148, 145, 140));
		jBottomCNorthPanel_TitledBorder = new TitledBorder(
				jBottomCNorthPanel_Border, _rscMgr
						.getString("GROUPPROPERTIES_ADVANCED_PARAMETERS"));
		jBottomCNorthPanel.setBorder(jBottomCNorthPanel_TitledBorder);

		// A sync parameters panel is always installed during construction; initialize later swaps
		// it for the periodic panel when the group is periodic.
		_initSyncPanel();

		jBottomCSouthPanel
				.setLayout(jBottomCSouthPanel_BorderLayout);
		jBottomCSouthPanel.add(jForceDestroy, BorderLayout.WEST);
		jForceDestroy.setText(_rscMgr
				.getString("GROUPPROPERTIES_FORCE_DESTROY"));

		// The force-destroy button works independently of Apply: it asks for confirmation and
		// destroys the group at once.
		jForceDestroy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_handleForceDestroy();
			}
		});

		// setup the CreateGroupSelectionPanel for use in this PropertiesPanel
		_filterByCombo = selectionPanel.getFilterByCombobox();
		_filterByCombo.setVisible(false);
		_filterByCombo.setEnabled(false);

		// set up the listener for the combo box after you set the default
		// value. otherwise you might trigger the listener!!
		_filterByCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_filterByCombo_actionPerformed(e);
			}
		});

		// Must run after _filterByCombo is taken from the selection panel, because
		// _initializeTables adds the filter items to that combo.
		_initializeTables();

	}

	/**
	 * Creates the sync panel only once and makes it the sole content of the advanced-parameters
	 * area; manual recovery is preselected until real values are loaded. Each call attaches a
	 * fresh pair of listeners, which only set the dialog's modified flag, so repeated attachment
	 * has no further effect.
	 */
	private void _initSyncPanel() {
		if (_syncParametersPanel == null) {
			_syncParametersPanel = new SyncMirrorSecondaryImagePropPanel(this);
			jBottomCNorthPanel.removeAll();
			jBottomCNorthPanel.add(_syncParametersPanel, BorderLayout.NORTH);
			_syncParametersPanel.setPreferredSize(new Dimension(450, 100));
		}

		_syncParametersPanel.jPanel9.setVisible(false);
		_syncParametersPanel.jPanel9.setEnabled(false);
		_syncParametersPanel.jPanel1.setVisible(false);
		_syncParametersPanel.jPanel1.setEnabled(false);
		_syncParametersPanel.getManualButton().setSelected(true);

		_syncParametersPanel.getAutoButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_handleButtonAction(e);
					}
				});
		_syncParametersPanel.getManualButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_handleButtonAction(e);
					}
				});

	}

	/**
	 * Replaces whatever is in the advanced-parameters area with the periodic panel, creating it
	 * only once. The status-only parts are hidden, and every radio button and both period fields
	 * mark the dialog as modified when used.
	 */
	private void _initPeriodicPanel() {
		if (_periodicParametersPanel == null) {
			_periodicParametersPanel = new PeriodicMirrorSecondaryImagePropPanel(
					this);
			jBottomCNorthPanel.removeAll();
			jBottomCNorthPanel.add(_periodicParametersPanel, BorderLayout.NORTH);
			_periodicParametersPanel.setPreferredSize(new Dimension(450, 100));
		}

		_periodicParametersPanel.lastErrorPanel.setVisible(false);
		_periodicParametersPanel.updatePanel.setVisible(false);
		_periodicParametersPanel.getUpdateStatusText().setVisible(false);
		_periodicParametersPanel.getUpdateStatusText().setEnabled(false);
		_periodicParametersPanel.getManualButton().setSelected(true);

		_periodicParametersPanel.getAutoButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_handleButtonAction(e);
					}
				});
		_periodicParametersPanel.getManualButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_handleButtonAction(e);
					}
				});
		_periodicParametersPanel.getManualButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_handleButtonAction(e);
					}
				});
		_periodicParametersPanel.manual.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_handleButtonAction(e);
			}
		});
		_periodicParametersPanel.beginLast
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_handleButtonAction(e);
					}
				});

		_periodicParametersPanel.endLast.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_handleButtonAction(e);
			}
		});
		_periodicParametersPanel.getHighButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_handleButtonAction(e);
					}
				});
		_periodicParametersPanel.getMediumButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_handleButtonAction(e);
					}
				});
		_periodicParametersPanel.getLowButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_handleButtonAction(e);
					}
				});

		_periodicParametersPanel.beginLastField
				.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent e) {
						_handleKeystroke(e);
					}
				});

		_periodicParametersPanel.endLastField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				_handleKeystroke(e);
			}
		});
	}

	/**
	 * Deregisters every observer so the closed panel stops receiving update callbacks; it always
	 * returns true, so closing is never vetoed.
	 */
	public boolean onClose() {
		_deregisterAllObservers();
		return true;
	}

	/**
	 * A null group leaves the panel unloaded. The group's CIM class decides which flag is set, and
	 * that flag in turn decides the type label, the parameters panel, the name-field state and
	 * every later branch between sync and periodic handling.
	 */
	public void initialize(JNavi_MirrorGroup theGroup) throws Exception {

		_passedGroup = theGroup;

		if (_passedGroup == null) {
			return;
		}

		if (_passedGroup.getNaviObject().classIsA("Navi_SyncGroup")) {
			_isSyncGroup = true;
		}

		if (_passedGroup.getNaviObject().classIsA("Navi_PMGroup")) {
			_isPMGroup = true;
		}

		// The parent subsystem is refreshed before its WWN is read, so the local WWN used for
		// every comparison below is current.
		JEV_Subsystem subsystem = theGroup.GetParentSubsystem();
		subsystem.refreshProperties(null);

		// Every top-level subsystem is wrapped with only WWN and Name; after membership changes
		// this array is used to map an image WWN to the remote subsystem to poll.
		INaviObject[] subsystemObjs = TopLevelObjectManager.getInstance()
				.getTopLevelObjectInstances("EV_Subsystem");

		_subsystemArray = new JEV_Subsystem[subsystemObjs.length];
		for (int i = 0; i < subsystemObjs.length; i++) {
			_subsystemArray[i] = JEV_SubsystemFactory
					.Create(subsystemObjs[i], new String[] {
							"WWN", "Name"
					});
		}

		_passedSubsystem = subsystem;
		_passedSubsystemWWN = subsystem.WWN();

		// Must come after _passedSubsystem is set, because the enumeration reads that subsystem's
		// cluster and returns null without it.
		_naviSecondaryMirrorImages = getNaviSecondaryMirrorImages();

		// set the group type label and the matching parameters panel
		if (_isPMGroup) {
			jGroupTypeField.setText(_rscMgr
					.getString("GROUPPROPERTIES_GROUP_TYPE_PERIODIC"));
			_initPeriodicPanel();
			// A periodic group's name cannot be edited, which matches _anyChangesMadeInDialog
			// ignoring the name for periodic groups.
			jGroupNameField.setEnabled(false);

		} else if (_isSyncGroup) {
			jGroupNameField.setEnabled(true);
			jGroupTypeField.setText(_rscMgr
					.getString("GROUPPROPERTIES_GROUP_TYPE_SYNC"));

			_initSyncPanel();
		}

		_utility = UtilityFactory
				.Create(theGroup);

		_mirrorFeature = _utility
				.GetRMFeature(_passedSubsystem);

		// The selection limit comes from the mirror feature; if it cannot be read, the failure is
		// logged and the selection panel keeps its existing limit.
		try {
			selectionPanel
					.setMaxSelectedItems((int) _mirrorFeature
							.MaxNumberOfMirrorsPerGroup());
		} catch (Exception e) {
			_coreLogger.exception("initialize", e);
		}

		// set up the vectors of available mirrors
		_initializeAllMirrorVectors();

		_initializeGroupInfoVector();
		_initializeGroupMembership();

		// Observers are registered only after all data is loaded, so a callback cannot hit
		// half-built vectors.
		_registerSubsystemObservers();
		_registerMirrorFeatureObservers(_mirrorFeature);

		_registerGroupObservers(_passedGroup);
	}

	/**
	 * Enumerates every secondary mirror image on the local subsystem's cluster and wraps each one.
	 * It returns null when no subsystem is set, when the enumeration throws (the error is logged)
	 * or when the result is empty, so callers must test for null rather than for length.
	 */
	private JNavi_SecondaryMirrorImage[] getNaviSecondaryMirrorImages() {

		JNavi_SecondaryMirrorImage[] secondaryMirrorImages = null;
		CIMAPI api = CIMAPI.getInstance();

		if (_passedSubsystem != null) {

			ICimomCluster cluster = _passedSubsystem.getInstanceName()
					.getCimomCluster();
			INaviValue[] naviValues = null;
			try {
				naviValues = api.enumerateInstances("Navi_SecondaryMirrorImage",
						null, cluster);
			} catch (NaviAPIException e) {
				JNfxLog
						.ERROR(
								"Exception attempting to enumerate for Navi_SecondaryMirrorImage",
								"GroupPropertiesPanel:getNaviSecondaryMirrorImages");
			}
			INaviObject[] smiObjs = null;
			if (naviValues != null) {
				smiObjs = CIMAPI.NaviValuesToNaviObjects(naviValues);
			}

			if (smiObjs != null && smiObjs.length != 0) {
				int count = smiObjs.length;
				secondaryMirrorImages = new JNavi_SecondaryMirrorImage[count];

				for (int i = 0; i < count; i++) {
					secondaryMirrorImages[i] = JNavi_SecondaryMirrorImageFactory
							.Create(smiObjs[i]);
				}
			}
		}

		return secondaryMirrorImages;

	}

	/**
	 * For each mirror source reported by the feature, it records the source once in
	 * _mirrorInfoVector and collects the secondary images with the same MirrorWWN, then builds
	 * pair infos from them. Example: sources M1 and M2 with images I1(M1), I2(M2) and I3(M1) give
	 * M1 the list [I1, I3] and M2 the list [I2]. Only the feature call itself can throw out of
	 * this method.
	 */
	private void _initializeAllMirrorVectors() throws Exception {

		JNavi_MirrorSource[] mirrorSource = null;
		Vector tmpArray = new Vector();
		mirrorSource = _mirrorFeature.Navi_MirrorFeatureHasSource(new String[] {
				"MirrorWWN", "SourceWWN",
				"SourceImageWWN", "Name",
				"NumberOfImagesInMirror", "OwnerGroupID"
		});

		if (mirrorSource == null || mirrorSource.length <= 0) {
			return;
		}

		for (int i = 0; i < mirrorSource.length; i++) {
			JNavi_MirrorSource aMirror = mirrorSource[i];

			if (!_mirrorInfoVector.contains(aMirror)) {
				_mirrorInfoVector.add(aMirror);
			}

			// A failure while matching images for one source is logged, and the loop continues
			// with whatever images were already collected for that source.
			try {
				if (_naviSecondaryMirrorImages != null) {
					for (int j = 0; j < _naviSecondaryMirrorImages.length; j++) {
						if (aMirror.MirrorWWN().equals(
								_naviSecondaryMirrorImages[j].MirrorWWN())) {
							tmpArray.add(_naviSecondaryMirrorImages[j]
									.getNaviObject());
						}
					}
				}
			} catch (Exception e) {
				_coreLogger
						.error("_initializeAllMirrorVectors " + e.getMessage());
			}

			if (!tmpArray.isEmpty() || tmpArray != null) {
				createMirrorPairInfo(aMirror, (INaviObject[]) tmpArray
						.toArray(new INaviObject[tmpArray.size()]));
				// The shared list is emptied so images of this source are not carried into the
				// next source's pairs.
				tmpArray.removeAllElements();
			}
		}

	}

	/**
	 * Observers are registered only for a mirror not seen before, but an associator request for
	 * its secondary images is queued every time; the caller sends both batches.
	 */
	@Override
	protected void _addMirrorToAllVectors(JNavi_MirrorSource aMirror,
			BatchObserverRequest observerRequest,
			BatchAssociatorRequest request) {

		try {
			if (!_mirrorInfoVector.contains(aMirror)) {
				_mirrorInfoVector.add(aMirror);
				_registerMirrorObservers(aMirror, observerRequest);
			}

			// add a request for the mirror's Navi_SecondaryMirrorImage objects
			request.addRequest(
					new AssociatorRequest(
							aMirror.getInstanceName(),
							"Navi_MirrorSourceHasSecondary",
							"Navi_SecondaryMirrorImage", new String[0]));

		} catch (Exception e) {
			_coreLogger.exception("_addMirrorToAllVectors", e);
		}
	}

	/**
	 * Builds one pair info per secondary image of the mirror. Any exception stops the loop
	 * silently and the pairs built so far are returned; the result is never null.
	 */
	private Vector _getMirrorPairInfoObjectsWire(JNavi_MirrorSource aMirror) {
		Vector _mirrorPairInfoObjVector = new Vector();

		try {
			JNavi_SecondaryMirrorImage[] smis = aMirror
					.Navi_MirrorSourceHasSecondary(null);
			if (smis != null && smis.length > 0) {
				for (int i = 0; i < smis.length; i++) {
					_mirrorPairInfoObjVector
							.add(new MirrorPairInfo(_passedSubsystem.WWN(),
									aMirror, smis[i]));
				}
			}
		} catch (Exception e) {
		}

		return _mirrorPairInfoObjVector;
	}

	/**
	 * Copies the group's members into _memberVector without checking for duplicates; no members
	 * leaves the vector unchanged.
	 */
	private void _initializeGroupMembership() {

		// get "pointer" to the objects
		JNavi_MirrorGroupMember[] groupmirrormembers = _passedGroup
				.Navi_MirrorGroupHasMembers(null);

		if (groupmirrormembers == null || groupmirrormembers.length <= 0) {
			return;
		}

		for (int i = 0; i < groupmirrormembers.length; i++) {
			_memberVector.add(groupmirrormembers[i]);
		}

	}

	/**
	 * Periodic groups get the asynchronous help topic, and every other group gets the synchronous
	 * one.
	 */
	public String getHelpTopic() {
		String helpTopic = null;

		if (_isPMGroup) {
			helpTopic = _rscMgr.getString("GROUPPROPERTIES_ASYNC_HELP");
		} else {
			helpTopic = _rscMgr.getString("GROUPPROPERTIES_SYNC_HELP");
		}
		return helpTopic;

	}

	/**
	 * Requires initialize to have run with a non-null group. The snapshot is taken last so the
	 * loaded values count as unchanged; any control set after it would register as a user edit.
	 */
	public void populateControls() throws Exception {

		setWaitCursor(true);

		// populate text fields
		jGroupNameField.setText(_passedGroup.Name());
		jGroupNameField.requestFocus();
		jDescriptionField.setText(_passedGroup.Description());
		jGroupIDData.setText(_passedGroup.GroupID());
		jGroupStateData.setText(_utility.GroupStateAsString(_passedGroup
				.GroupState()));
		jGroupConditionData.setText(_utility
				.GroupConditionAsString(_passedGroup.GroupCondition()));
		// The primary and scrambled flags must be set here, before any table is filled, because
		// _populateAvailableTable returns early unless the group is primary and not scrambled.
		_isPrimary = _utility.isGroupPrimary(_passedGroup);
		_isScrambled = _utility.isGroupScrambled(_passedGroup);
		if (_isPrimary) {
			jGroupRoleData.setText(_rscMgr
					.getString("GROUPPROPERTIES_GROUPROLE_PRIMARY"));
		} else {
			jGroupRoleData.setText(_rscMgr
					.getString("GROUPPROPERTIES_GROUPROLE_SECONDARY"));
		}

		// populate the vectors/tables
		_populateSelectedTable();

		// finish populating the controls based on primary/secondary
		if (_utility.isGroupPrimary(_passedGroup)) {
			_setGroupControlsForPrimary();
		} else {
			_setGroupControlsForNonPrimary();
		}

		// group type selection: 2 = periodic, 1 = sync
		if (_isPMGroup) {
			_groupTypeSelection = 2;
			_populateAdvancedParametersPanel();
		} else {
			_groupTypeSelection = 1;
			_populateSyncParametersPanel();
		}

		// save off the values from the fields
		_saveCurrentFields();
		setWaitCursor(false);

	}

	/**
	 * The group is cast to the sync wrapper type through Object. A recovery policy other than 1 or
	 * 2 leaves the manual preselection from _initSyncPanel in place.
	 */
	private void _populateSyncParametersPanel() throws Exception {
		JNavi_SyncGroup navigroup = (JNavi_SyncGroup) (Object) _passedGroup;
		int recoveryPolicy = (int) navigroup
				.RecoveryPolicy();
		// recovery policy: 1 = automatic, 2 = manual
		if (recoveryPolicy == 1) {
			_syncParametersPanel.getAutoButton().setSelected(true);
		} else if (recoveryPolicy == 2) {
			_syncParametersPanel.getManualButton().setSelected(true);
		}
	}

	/**
	 * The group is cast to the periodic wrapper type through Object, and its recovery policy, sync
	 * rate and update schedule are copied into the periodic panel's controls.
	 */
	private void _populateAdvancedParametersPanel() throws Exception {

		JNavi_PMGroup navigroup = (JNavi_PMGroup) (Object) _passedGroup;

		// recovery policy: 1 = automatic, 2 = manual
		int recoveryPolicy = (int) navigroup
				.RecoveryPolicy();

		if (recoveryPolicy == 1) {
			_periodicParametersPanel.getAutoButton().setSelected(true);
		} else if (recoveryPolicy == 2) {
			_periodicParametersPanel.getManualButton().setSelected(true);
		}

		// sync rate: 2 = high, 1 = medium, 0 = low
		int rate = (int) navigroup.SyncRate();
		if (rate == 2) {
			_periodicParametersPanel.getHighButton().setSelected(true);
		} else if (rate == 1) {
			_periodicParametersPanel.getMediumButton().setSelected(true);
		} else if (rate == 0) {
			_periodicParametersPanel.getLowButton().setSelected(true);
		} else {
			_coreLogger.error("Got invalid sync rate -- defaulting to high");
			_periodicParametersPanel.getHighButton().setSelected(true);
		}

		// update type
		String[] updates;
		int updateType;
		updates = navigroup.UpdateScheduleTypes();
		// Only the first schedule type and the first period are read; an empty array or a
		// non-numeric entry throws out of populateControls.
		updateType = Integer.parseInt(updates[0]);

		// the period is stored in seconds and shown in minutes
		String[] updatePeriods;
		String lastUpdate;
		updatePeriods = navigroup.UpdatePeriods();
		// Integer division truncates: a period of 3600 seconds shows as 60, and 90 seconds shows
		// as 1.
		lastUpdate = Integer.toString(Integer.parseInt(updatePeriods[0]) / 60);

		// update type: 4 = manual, 1 = start of last update, 0 = end of last update
		if (updateType == 4) {
			_periodicParametersPanel.manual.setSelected(true);
		} else if (updateType == 1) {
			_periodicParametersPanel.beginLast.setSelected(true);

			// The period field becomes enabled only for a primary group, but it is made editable
			// in every case.
			if (_utility.isGroupPrimary(_passedGroup)) {
				_periodicParametersPanel.beginLastField.setEnabled(true);
			}

			_periodicParametersPanel.beginLastField.setText(lastUpdate);
			_periodicParametersPanel.beginLastField.setEditable(true);
		} else if (updateType == 0) {
			_periodicParametersPanel.endLast.setSelected(true);

			if (_utility.isGroupPrimary(_passedGroup)) {
				_periodicParametersPanel.endLastField.setEnabled(true);
			}

			_periodicParametersPanel.endLastField.setText(lastUpdate);
			_periodicParametersPanel.endLastField.setEditable(true);

		} else {
			_coreLogger
					.error("Invalid Update Type received - defaulting to manual");
			_periodicParametersPanel.manual.setSelected(true);

		}

	}

	// observers
	// observer types: 1 = change, 5 = added, 6 = deleted

	@Override
	public void update(INaviObject object, INaviObject subject,
			CIMObserverProperty cimObserverProperty) {
		if (object != null && object.classIsA("Navi_MirrorGroup")
				&& cimObserverProperty
						.getType() == 1) {
			_update_groupChangeObserver(object);
		}

		// Returning here also skips the snapshot at the end, so the user's pending edits still
		// count as changes.
		if (_parent.isModified()) {
			// when the tab panel has been modified don't allow model changes
			// that may revert the user changes
			return;
		}

		// The remaining events are dispatched by the class of the observed object and the event
		// type; events that match no branch are ignored apart from the snapshot.
		if (object != null && object.classIsA("EV_Subsystem")
				&& cimObserverProperty
						.getType() == 1) {
			_update_subsystemChangeObserver(object, subject);
		} else if (object != null
				&& object.classIsA("Navi_MirrorFeature")
				&& cimObserverProperty
						.getType() == 5) {
			_update_availableMirrorEnterObserver(object, subject);
		} else if (object != null
				&& object.classIsA("Navi_MirrorFeature")
				&& cimObserverProperty
						.getType() == 6) {
			_update_availableMirrorLeaveObserver(object, subject);
		} else if (object != null && object.classIsA("Navi_MirrorGroup")
				&& cimObserverProperty
						.getType() == 5) {
			_update_groupMemberEnterObserver(object, subject);
		} else if (object != null && object.classIsA("Navi_MirrorGroup")
				&& cimObserverProperty
						.getType() == 6) {
			_update_groupMemberLeaveObserver(object, subject);
		} else if (object != null
				&& object.classIsA("Navi_MirrorSource")
				&& cimObserverProperty
						.getType() == 5) {
			_update_mirrorImageEnterObserver(object, subject);
		} else if (object != null
				&& object.classIsA("Navi_MirrorSource")
				&& cimObserverProperty
						.getType() == 6) {
			_update_mirrorImageLeaveObserver(object, subject);
		} else  if (object != null
				&& object.classIsA("Navi_MirrorSource")
				&& cimObserverProperty
						.getType() == 1) {
			// an OwnerGroupID change is handled separately from other changes
			String[] changedProperties = cimObserverProperty.getChangedProperties();
			boolean ownerGroupChanged = false;
			for (int i = 0; i < changedProperties.length; i++) {
				if (changedProperties[i].equals("OwnerGroupID")) {
					_update_mirrorOwnerGroupChanged(object);
					ownerGroupChanged = true;
					break;
				}
			}
			if (!ownerGroupChanged) {
				_update_mirrorChangeObserver(object);
			}
		}

		// save off the current field values
		_saveCurrentFields();

	}

	/**
	 * Wraps the newly reported mirror source, queues its observers and its secondary-image lookup,
	 * and sends the observer batch in the background while the lookup is sent synchronously. The
	 * images in each response are then offered to the available table through
	 * populateMirrorPairInfo.
	 */
	private void _update_availableMirrorEnterObserver(INaviObject object,
			INaviObject subject) {
		JNavi_MirrorSource mirrorsource = JNavi_MirrorSourceFactory.Create(subject,
				null);
		try {

			// create a Vector for BatchAssociatorRequests and for
			// BatchObserverRequests
			BatchObserverRequest observerRequest = new BatchObserverRequest();
			BatchAssociatorRequest request = new BatchAssociatorRequest();

			_addMirrorToAllVectors(mirrorsource, observerRequest, request);

			// send the requests to add observers
			observerRequest.sendInBackground();

			// send the request to get all associated mirror images and wwns
			request.send();
			IRequest[] requestResponses = request.getRequests();

			for (int i = 0; i < requestResponses.length; i++) {
				INaviObject[] smis = requestResponses[i].getResponseObjects();
				if (smis != null) {
					populateMirrorPairInfo(mirrorsource, smis);
				}
			}

		} catch (Exception e) {
			_coreLogger.exception("_update_availableMirrorEnterObserver", e);
		}

	}

	/**
	 * An unchanged dialog counts as success without writing anything. The snapshot is refreshed
	 * only after a successful apply, so a failed or cancelled apply leaves the edits pending.
	 */
	public boolean applyChanges() throws Exception {

		boolean changesMade = false;
		setWaitCursor(true);
		if (_anyChangesMadeInDialog()) {
			changesMade = _processOkAndApply(false);
			if (changesMade == true) {
				_saveCurrentFields();
			}
		} else {
			changesMade = true;
		}
		setWaitCursor(false);
		return changesMade;

	}

	/**
	 * Returns immediately without doing anything.
	 */
	private void _initPrimaryStorageSystemName() throws Exception {
		// not used on the properties panel
		return;
	}

	/**
	 * Both tables use the same Name and Subsystem headers; the filter controls are hidden, and the
	 * filter selection defaults to primary mirrors.
	 */
	private void _initializeTables() {
		String nameHeader = _rscMgr
				.getString("GROUPPROPERTIES_TABLE_HEADER_NAME");
		String subsystemHeader = _rscMgr
				.getString("GROUPPROPERTIES_TABLE_HEADER_SUBSYSTEM");
		String[] headers = {
				nameHeader, subsystemHeader
		};

		String availTitleText = _rscMgr
				.getString("GROUPPROPERTIES_TABLE_AVAILABLE_MIRRORS");
		String selTitleText = _rscMgr
				.getString("GROUPPROPERTIES_TABLE_SELECTED_MIRRORS");
		selectionPanel.setAvailableTableTitle(availTitleText);
		selectionPanel.setSelectedTableTitle(selTitleText);

		_filterByCombo.setVisible(false);
		selectionPanel.getFilterByLabel().setVisible(false);
		selectionPanel.getFilterForCombobox().setVisible(false);
		selectionPanel.getFilterForLabel().setVisible(false);

		// populate the filter by combo box
		_filterByCombo.addItem(_filterByPrimaryText);
		_filterByCombo.addItem(_filterBySecondaryText);
		// filter selection: 1 = primary mirrors
		_filterSelection = 1;

		// set the hooks
		_availableTable = selectionPanel.getAvailableTable();
		_selectedTable = selectionPanel.getSelectedTable();

		// create the table models
		_availableTableModel = new JNfxTableModel();
		_selectedTableModel = new JNfxTableModel();

		// set the headers

		_availableTableModel.setHeader(headers);
		_selectedTableModel.setHeader(headers);

		// If either model cannot be attached, the failure is logged and construction continues.
		try {
			selectionPanel.setAvailableTableModel(_availableTableModel);
			selectionPanel.setSelectedTableModel(_selectedTableModel);
		} catch (Exception e) {
			_coreLogger.exception("_initializeTables", e);
		}

	}

	/**
	 * The table is always cleared first and then stays empty for a secondary or scrambled group;
	 * otherwise each known pair is handed to the per-pair overload, which decides whether it gets
	 * a row.
	 */
	private void _populateAvailableTable() {

		// first clear the available table
		_clearMirrorTable(_availableTableModel);

		if (!_isPrimary || _isScrambled) {
			return;
		}

		if (_mirrorPairInfoVector != null) {
			Iterator iter = _mirrorPairInfoVector.iterator();
			while (iter.hasNext()) {
				MirrorPairInfo checkThis = (MirrorPairInfo) iter.next();
				checkThis.getMirror();
				_populateAvailableTable(checkThis);
			}
		}
	}

	/**
	 * Each member is resolved in three steps. First, a known pair whose mirror WWN and image WWN
	 * both match gives a full row and records the remote array. Next, a mirror source with the
	 * same mirror WWN gives a row of its name and the unavailable text. Otherwise a name derived
	 * from the member itself is used with the unavailable text. Example: a member whose image WWN
	 * matches no pair but whose mirror is known shows as "<mirror name>, unavailable".
	 */
	private void _populateSelectedTable() {

		// first clear the selected table
		_clearMirrorTable(_selectedTableModel);

		// holder for the rows
		String[] rowData;

		// make sure the wwn of the local subsystem can be read
		try {
			// If the local WWN cannot be read, the table is left empty rather than filled with
			// unmatched rows.
			_passedSubsystem.WWN();
		} catch (Exception e) {
			// log it
			_coreLogger.error("Unable to get subsystem's wwn.  "
					+ "Leaving selected table empty");
			return;
		}

		Iterator iter = _memberVector.iterator();
		while (iter.hasNext()) {

			// cycle through the mirrors that were saved off to the vector
			JNavi_MirrorGroupMember memberMirror = (JNavi_MirrorGroupMember) iter
					.next();

			Iterator pairIter = _mirrorPairInfoVector.iterator();

			try {

				boolean found = false;

				while (pairIter.hasNext()) {
					MirrorPairInfo checkPairInfo = (MirrorPairInfo) pairIter.next();
					if (checkPairInfo.getMirrorWWN().equals(
							memberMirror.MirrorWWN())
							&& checkPairInfo.getImageWWN().equals(
									memberMirror.ImageWWN())) {
						_addMirrorToList(checkPairInfo, _selectedTableModel);
						found = true;
						// Only the last matched member's remote array is kept in this field.
						_selectedRemoteArrayWWN = checkPairInfo
								.getRemoteArrayWWN();
						break;
					}
				}

				// if the member is not in the available list, could be
				// unreachable -- look for mirrors that are in group but
				// running over secondary only
				if (!found) {
					Iterator availableIter = _mirrorInfoVector.iterator();
					String unavailableText = _rscMgr
							.getString("GROUPPROPERTIES_UNAVAILABLE");
					while (availableIter.hasNext()) {
						JNavi_MirrorSource mirrorsource = (JNavi_MirrorSource) availableIter.next();
						if (mirrorsource.MirrorWWN().equals(
								memberMirror.MirrorWWN())) {
							found = true;

							try {
								// The mirror-only pair info carries no image, and
								// _convertToMirrorPairInfo also adds it to _mirrorPairInfoVector
								// when it is new.
								MirrorPairInfo thundercat = _convertToMirrorPairInfo(
										mirrorsource, null);
								String unavail = _rscMgr
										.getString("GROUPPROPERTIES_UNAVAILABLE");
								String name = mirrorsource.Name();

								rowData = new String[] {
										name, unavail
								};

								_selectedTableModel.addRow(rowData,
										thundercat);
							} catch (Exception e) {
								_coreLogger
										.error("Scrabled state, skipping mirror member exception "
												+ "thrown in _populateSelectedTable");
							}

						}
					}

					if (!found) {

						String memberMirrorName = BaseViewUtility
								.getMirrorNameForMemberWithMissingMirror(
										memberMirror, _passedSubsystem);

						rowData = new String[] {
								memberMirrorName, unavailableText
						};

						// The placeholder pair info keeps the row selectable and comparable even
						// though the mirror itself is not known here.
						MirrorPairInfo mirrorPairInfo = _getMirrorPairInfoForMemberWithMissingMirror(
								memberMirror, memberMirrorName);
						_selectedTableModel.addRow(rowData,
								mirrorPairInfo);

					}
				}
			} catch (Exception e) {
				_coreLogger
						.error("Skipping mirror member because _addMirrorToList "
								+ "threw an exception");
			}
		}

	}

	/**
	 * Builds a pair info for a mirror without a specific image, with the not-applicable text in
	 * place of the image WWN. The primary is local when the source image WWN equals the local
	 * subsystem's WWN; otherwise that source image WWN becomes the remote array. The pair is
	 * registered and given its in-group flag only when it is not already known, and null is
	 * returned if building fails early.
	 */
	private MirrorPairInfo _convertToMirrorPairInfo(JNavi_MirrorSource source,
			INaviObject[] smis) {
		MirrorPairInfo mirrorPairInfo = null;
		try {
			String mirrorName = source.Name();
			String naString = _rscMgr.getString("GROUPPROPERTIES_NOT_APPLICABLE");
			String remoteWWN = null;

			boolean primaryIsLocal = false;
			if (source.SourceImageWWN().equals(_passedSubsystem.WWN())) {
				primaryIsLocal = true;
			} else {
				remoteWWN = source.SourceImageWWN();
			}

			mirrorPairInfo = new MirrorPairInfo(_passedSubsystem.WWN(),
					source.MirrorWWN(), naString, null, mirrorName, false);

			mirrorPairInfo.setMirror(source);

			mirrorPairInfo.setprimaryIsLocal(primaryIsLocal);
			mirrorPairInfo.setRemoteArrayWWN(remoteWWN);
			mirrorPairInfo.setMirrorWWN(source.MirrorWWN());

			if (!_mirrorPairInfoVector.contains(mirrorPairInfo)) {
				_mirrorPairInfoVector.add(mirrorPairInfo);

				String ownerGroupID = null;
				boolean inGroup = false;
				try {
					ownerGroupID = source.OwnerGroupID();
				} catch (Exception e) {
					// ok
				}
				if (_utility.isGroupIDValid(ownerGroupID)) {
					inGroup = true;
				}
				mirrorPairInfo.setInGroup(inGroup);
			}
		} catch (Exception e) {
			JNfxLog.ERROR("_convertToMirrorPairInfo", "Group Properties Panel");
		}
		return mirrorPairInfo;
	}

	/**
	 * Every known pair with this mirror's WWN is passed on, so a mirror with several images can
	 * add several rows, provided each one matches a member.
	 */
	private void _populateSelectedTable(JNavi_MirrorSource mirror) {

		try {

			// this mirror has been selected, get the mirror pair information
			// and display it in the table
			Iterator iter = _mirrorPairInfoVector.iterator();
			while (iter.hasNext()) {
				MirrorPairInfo checkThis = (MirrorPairInfo) iter.next();
				if (mirror.MirrorWWN().equals(checkThis.getMirrorWWN())) {
					_populateSelectedTable(checkThis);
				}
			}
		} catch (Exception e) {
			_coreLogger.exception("_populateSelectedTable", e);
		}
	}

	// populate the selected table with this mirror
	private void _populateSelectedTable(MirrorPairInfo info) {

		// set when the mirror pair matches a group member
		boolean populateAvailable = false;

		try {

			// find the matching member object
			Iterator iter = _memberVector.iterator();
			while (iter.hasNext()) {
				JNavi_MirrorGroupMember checkMember = (JNavi_MirrorGroupMember) iter
						.next();
				if (info.getMirrorWWN().equals(checkMember.MirrorWWN())) {

					// need to see if this object is the specific one that we
					// want -- see if the image wwns match that were passed in
					if (info.getImageWWN().equals(checkMember.ImageWWN())) {
						populateAvailable = true;
						break;
					}
				}
			}

			if (populateAvailable) {
				// can add it to the selected model
				_addMirrorToList(info, _selectedTableModel);
			}

		} catch (Exception e) {
			_coreLogger.exception("_populateSelectedTable", e);
		}
	}

	/**
	 * Rebuilds the selected rows by asking the mirror feature for each member's mirror and image
	 * by WWN; a member whose mirror or image cannot be found is logged and skipped.
	 */
	private void _matchSelectedTable() {
		// get the wwn for the local subsystem
		String subsystemwwn = null;
		try {
			subsystemwwn = _passedSubsystem.WWN();
		} catch (Exception e) {
			// log it
			_coreLogger.error("Unable to get subsystem's wwn.  "
					+ "Leaving selected table empty");
			return;
		}

		Iterator iter = _memberVector.iterator();
		while (iter.hasNext()) {
			JNavi_MirrorSource mirror = null;
			JNavi_SecondaryMirrorImage image = null;

			// cycle through the mirrors that were saved off to the vector
			JNavi_MirrorGroupMember memberMirror = (JNavi_MirrorGroupMember) iter
					.next();
			try {
				mirror = _mirrorFeature
						.GetRemoteMirrorByWWN(memberMirror.MirrorWWN());

				if (null == mirror) {
					_coreLogger
							.error("Skipping mirror member because we cannot find the mirror object");
					continue;
				}
				image = mirror.GetImageByWWN(memberMirror
						.ImageWWN());
				if (null == image) {
					_coreLogger
							.error("Skipping mirror member because we cannot find the image object");
					continue;
				}
			} catch (Exception e) {
				_coreLogger.exception("_matchSelectedTable", e);
			}

			MirrorPairInfo mirrorPairInfo = new MirrorPairInfo(subsystemwwn,
					mirror, image);

			try {
				_addMirrorToList(mirrorPairInfo, _selectedTableModel);
			} catch (Exception e) {
				_coreLogger
						.error("Skipping mirror member because _addMirrorToList "
								+ "threw an exception");
			}
		}

	}

	/**
	 * Decides by comparing the displayed group-type text with the mirror's CIM class: periodic
	 * text matches Navi_PMSource and sync text matches Navi_SyncMirrorSource. Every other
	 * combination, including an unset type label, returns false.
	 */
	@Override
	protected boolean _matchesMirrorTypeSelection(MirrorPairInfo newMirrorPair) {

		boolean matchesMirrorType = false;

		String className = newMirrorPair.getMirror().getNaviObject().getInstanceName()
				.getClassName();

		String mirrortype = jGroupTypeField.getText();

		String perText = _rscMgr
				.getString("GROUPPROPERTIES_GROUP_TYPE_PERIODIC");
		String syncText = _rscMgr.getString("GROUPPROPERTIES_GROUP_TYPE_SYNC");

		if (mirrortype.equals(perText)
				&& className.equals("Navi_PMSource")) {
			matchesMirrorType = true;
		} else if (mirrortype.equals(syncText)
				&& className.equals("Navi_SyncMirrorSource")) {
			matchesMirrorType = true;
		}
		return matchesMirrorType;

	}

	// support methods

	// save off the current field values
	private void _saveCurrentFields() {
		_savedName = jGroupNameField.getText();
		_savedDescription = jDescriptionField.getText();

		_savedRecoveryPolicy = _getCurrentRecoveryPolicy();

		if (_isPMGroup) {
			_savedSyncRate = _getCurrentSyncRate();
			_savedUpdateInfo = _getCurrentUpdateInfo();
		}

		_savedSelectedList = _getSelectedMirrorInfo();

	}

	/**
	 * Adds one entry for each selected update radio button, so a single radio group normally
	 * yields exactly one entry; the begin and end types also carry the field's raw text.
	 */
	private Vector _getCurrentUpdateInfo() {
		Vector _updateInfoVector = new Vector();
		_updateInfoVector.clear();

		// update type: 4 = manual, 1 = start of last update, 0 = end of last update
		if (_periodicParametersPanel.manual.isSelected()) {
			_updateInfoVector.add(new UpdateInfo(
					4));
		}
		if (_periodicParametersPanel.beginLast.isSelected()) {
			_updateInfoVector.add(new UpdateInfo(
					1,
					_periodicParametersPanel.beginLastField.getText()));
		}
		if (_periodicParametersPanel.endLast.isSelected()) {
			_updateInfoVector.add(new UpdateInfo(
					0,
					_periodicParametersPanel.endLastField.getText()));
		}

		return _updateInfoVector;

	}

	/**
	 * Runs four steps in order: validation, the force-remove warning, and a confirmation showing
	 * the change summary, then the write. The first step that fails or is cancelled ends the
	 * method with false.
	 */
	private boolean _processOkAndApply(boolean closePanel) throws Exception {
		boolean status = false;

		if (!_validateData(false)) {
			// do nothing, since error messages should have been displayed
		} else if (!_warnForceRemove()) {
			// user has canceled
		} else if (!_cfmOperation(_getCfmStr(), true)) {
			// user has canceled
		} else {
			if (_setProperties()) {
				status = true;
			}
		}

		return status;
	}

	/**
	 * Warns only when the override flag is non-zero and at least one saved member is no longer
	 * selected; otherwise it passes without asking.
	 */
	private boolean _warnForceRemove() {

		boolean ok = true;

		// first check for override flag
		if (0 == selectionPanel.getOverrideFlag()) {
			return ok;
		}

		// next check for items removed.
		if (!_hasItemsRemoved()) {
			return ok;
		}

		String msg = _rscMgr
				.getString("GROUPPROPERTIES_WARNING_FORCE_REMOVE");
		int selection = JNfxMessageBox.showWarningMessage(msg, _dialogTitle);
		// an answer of 64 declines the removal
		if (selection == 64) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Checks every field and shows one message per problem instead of stopping at the first, so
	 * focus ends on the last failing field. For periodic groups an update type must be chosen, and
	 * the period field in use must parse as an integer that is not negative. Example: "-5" or
	 * "abc" fails and shows a message with the range 0 to 40320, while "30" passes.
	 */
	private boolean _validateData(boolean checkAction) throws Exception {
		boolean validData = true;

		if (_isPMGroup) {

			boolean checkUpdateType = false;
			if (_periodicParametersPanel.manual.isSelected()) {
				checkUpdateType = true;
			}
			if (_periodicParametersPanel.beginLast.isSelected()) {
				checkUpdateType = true;
			}
			if (_periodicParametersPanel.endLast.isSelected()) {
				checkUpdateType = true;
			}
			if (!checkUpdateType) {
				validData = false;
				JNfxMessageBox
						.showErrorMessage(
								_rscMgr
										.getString("GROUPPROPERTIES_ERROR_NO_UPDATE_TYPE_SELECTED"),
								_dialogTitle);

			}

			// Last updated field validation

			// valid unless the value is negative or cannot be parsed
			boolean checkLastUpdated = true;
			try {
				int result = 0;
				if (_periodicParametersPanel.beginLast.isSelected()) {
					result = Integer.parseInt(_periodicParametersPanel
							.getStartOfLastUpdateField().getText());
					// going to check to make sure that it isn't less than zero
					if (result < 0) {
						checkLastUpdated = false;
					}

				} else if (_periodicParametersPanel.endLast.isSelected()) {
					result = Integer.parseInt(_periodicParametersPanel
							.getEndOfLastUpdateField().getText());
					// going to check to make sure that it isn't less than zero
					if (result < 0) {
						checkLastUpdated = false;
					}
				}

			} catch (Exception e) {
				_coreLogger.exception("_validateData", e);
				checkLastUpdated = false;
			}

			// if we find the error -- updated invalid value, then we'll display
			// the msg_box
			if (!checkLastUpdated) {
				String msgStr;
				msgStr = _rscMgr
						.getString("GROUPPROPERTIES_ERROR_INVALID_PERIOD_VALUE");
				String min = String.valueOf(0);
				String max = String.valueOf(40320);

				Object[] msgArgs = {
						min, max
				};

				MessageFormat mf = new MessageFormat(msgStr);
				JNfxMessageBox.showErrorMessage(mf.format(msgArgs), _dialogTitle);
				validData = false;

			}

		}

		// check the name
		if (!_isGroupNameValid()) {
			validData = false;
			JNfxMessageBox.showErrorMessage(_rscMgr
					.getString("GROUPPROPERTIES_ERROR_INVALID_GROUP_NAME"),
					_dialogTitle);
			jGroupNameField.requestFocus();
		}

		// check the description
		if (!_isDescriptionValid()) {
			validData = false;
			JNfxMessageBox
					.showErrorMessage(
							_rscMgr
									.getString("GROUPPROPERTIES_ERROR_INVALID_GROUP_DESCRIPTION"),
							_dialogTitle);
			jDescriptionField.requestFocus();
		}

		return validData;
	}

	/**
	 * Builds the confirmation text from a header plus one line per changed item; unchanged items
	 * add empty strings. It must run before the snapshot is refreshed because every part compares
	 * against it.
	 */
	private String _getCfmStr() throws Exception {
		String cfmStr = "";

		// get the header string first
		cfmStr = cfmStr + _getCfmHeaderStr();

		cfmStr = cfmStr + _getCfmNameStr();

		cfmStr = cfmStr + _getCfmDescriptionStr();

		cfmStr = cfmStr + _getCfmMirrorSelectionStr();

		cfmStr = cfmStr + _getCfmRecoveryPolicyStr();

		if (this._isPMGroup) {
			cfmStr = cfmStr + _getCfmSyncRateStr();
			cfmStr = cfmStr + _getCfmUpdateTypeStr();
		}

		return cfmStr;
	}

	/**
	 * The header is formatted with the saved name, so a renamed group is still named by its old
	 * name in the confirmation.
	 */
	private String _getCfmHeaderStr() throws Exception {
		String headerStr = "";
		String localSubsystemName;

		localSubsystemName = _passedSubsystem.Name();

		headerStr = _rscMgr.getString("GROUPPROPERTIES_CFM_STRING");

		Object[] msgStringArgs = {
				_savedName, _passedSubsystem.Name()
		};
		MessageFormat mf = new MessageFormat(headerStr);
		String msgText = mf.format(msgStringArgs);

		headerStr = msgText + NEWLINE;

		return headerStr;
	}

	/**
	 * Adds the rename line only when the name field differs from the snapshot.
	 */
	private String _getCfmNameStr() {
		String nameStr = "";

		if (!_savedName.equals(jGroupNameField.getText())) {
			nameStr = _rscMgr.getString("GROUPPROPERTIES_CFM_NAME");
			nameStr = nameStr + NEWLINE;

		}

		return nameStr;

	}

	private String _getCfmDescriptionStr() {
		String descriptionStr = "";

		if (!_savedDescription.equals(jDescriptionField.getText())) {
			descriptionStr = _rscMgr
					.getString("GROUPPROPERTIES_CFM_DESCRIPTION");
			descriptionStr = descriptionStr + NEWLINE;

		}

		return descriptionStr;

	}

	/**
	 * When the selection changed, every currently selected mirror is listed, not just the changes.
	 * Example: selections A and B give the suffix " A, B".
	 */
	private String _getCfmMirrorSelectionStr() throws Exception {
		String cfmMirrorSelectionStr = "";

		if (_hasSelectedListChanged()) {
			cfmMirrorSelectionStr = _rscMgr
					.getString("GROUPPROPERTIES_CFM_SELECTED_MIRRORS");

			Vector vecSelected = _getSelectedMirrorInfo();
			if (vecSelected != null) {
				boolean first = true;

				Iterator iter = vecSelected.iterator();
				while (iter.hasNext()) {
					if (!first) {
						cfmMirrorSelectionStr = cfmMirrorSelectionStr + ",";
					} else {
						first = false;

					}

					cfmMirrorSelectionStr = cfmMirrorSelectionStr + " ";
					cfmMirrorSelectionStr = cfmMirrorSelectionStr
							+ ((MirrorPairInfo) iter.next()).getName();

				}
				cfmMirrorSelectionStr = cfmMirrorSelectionStr + NEWLINE;
			}

		}

		return cfmMirrorSelectionStr;
	}

	/**
	 * Any policy other than automatic is described as manual.
	 */
	private String _getCfmRecoveryPolicyStr() {

		String cfmRecoveryPolicyStr = "";

		int curRecoveryPolicy = _getCurrentRecoveryPolicy();
		if (curRecoveryPolicy != _savedRecoveryPolicy) {
			String msgStr = _rscMgr
					.getString("GROUPPROPERTIES_CFM_RECOVERY_POLICY");

			String mgtPathStr = null;
			String[] msgStringArgs = null;

			// recovery policy 1 = automatic
			if (curRecoveryPolicy == 1) {
				mgtPathStr = _rscMgr
						.getString("GROUPPROPERTIES_CFM_AUTOMATIC");
				msgStringArgs = new String[] {
						mgtPathStr
				};

			} else {
				mgtPathStr = _rscMgr.getString("GROUPPROPERTIES_CFM_MANUAL");
				msgStringArgs = new String[] {
						mgtPathStr
				};

			}

			MessageFormat mf = new MessageFormat(msgStr);

			msgStr = mf.format(msgStringArgs);

			cfmRecoveryPolicyStr = msgStr + NEWLINE;
		}
		return cfmRecoveryPolicyStr;
	}

	/**
	 * Values other than high, medium or low are described with the custom text.
	 */
	private String _getCfmSyncRateStr() {
		String cfmSyncRateStr = "";
		int currentSyncRate = _getCurrentSyncRate();

		if (currentSyncRate != _savedSyncRate) {
			String msgStr = _rscMgr.getString("GROUPPROPERTIES_CFM_SYNC_RATE");

			String timeStr = "";
			String[] msgStringArgs = null;

			// sync rate: 2 = high, 1 = medium, 0 = low
			if (currentSyncRate == 2) {
				timeStr = _rscMgr.getString("GROUPPROPERTIES_CFM_HIGH");
			} else if (currentSyncRate == 1) {
				timeStr = _rscMgr.getString("GROUPPROPERTIES_CFM_MEDIUM");
			} else if (currentSyncRate == 0) {
				timeStr = _rscMgr.getString("GROUPPROPERTIES_CFM_LOW");
			} else {
				timeStr = _rscMgr.getString("GROUPPROPERTIES_CFM_CUSTOM");
			}
			msgStringArgs = new String[] {
				timeStr
			};

			MessageFormat msgFmt = new MessageFormat(msgStr);

			msgStr = msgFmt.format(msgStringArgs);

			cfmSyncRateStr = msgStr + NEWLINE;

		}
		return cfmSyncRateStr;

	}

	/**
	 * Each current update entry is turned into text and the joined result is put into one
	 * update-type line. Example: start-of-last with 30 becomes a space followed by the formatted
	 * start message with 30 filled in.
	 */
	private String _getCfmUpdateTypeStr() {
		String cfmUpdateTypeStr = "";
		if (_hasUpdateTypesChanged()) {

			Vector curUpdatesInfo = _getCurrentUpdateInfo();

			if (curUpdatesInfo != null) {

				String updateStr = "";
				boolean first = true;

				Iterator iter = curUpdatesInfo.iterator();
				while (iter.hasNext()) {
					UpdateInfo updateInfo = (UpdateInfo) iter.next();

					if (!first) {
						updateStr = updateStr + ",";
					} else {
						first = false;
					}

					int updateType = updateInfo.getUpdateType();
					String updateValStr = updateInfo.getUpdateValue();

					// update type: 4 = manual, 1 = start of last update, 0 = end of last update
					if (updateType == 4) {

						updateStr = updateStr + " ";
						updateStr = updateStr
								+ _rscMgr
										.getString("GROUPPROPERTIES_CFM_MANUAL");
					} else if (updateType == 1) {
						String msgStr = _rscMgr
								.getString("GROUPPROPERTIES_CFM_START");
						Object[] msgStringArgs = {
							updateValStr
						};

						MessageFormat mf = new MessageFormat(msgStr);

						msgStr = mf.format(msgStringArgs);

						updateStr = updateStr + " ";
						updateStr = updateStr + msgStr;

					} else if (updateType == 0) {
						String msgStr = _rscMgr
								.getString("GROUPPROPERTIES_CFM_END");
						Object[] msgStringArgs = {
							updateValStr
						};

						MessageFormat mf = new MessageFormat(msgStr);

						msgStr = mf.format(msgStringArgs);

						updateStr = updateStr + " ";
						updateStr = updateStr + msgStr;

					}
				}

				Object[] msgStringArgs = {
					updateStr
				};
				String msgStr = _rscMgr
						.getString("GROUPPROPERTIES_CFM_UPDATE_TYPE");

				MessageFormat mf = new MessageFormat(msgStr);

				msgStr = mf.format(msgStringArgs);

				cfmUpdateTypeStr = msgStr + NEWLINE;
			}
		}
		return cfmUpdateTypeStr;

	}

	/**
	 * Periodic groups ignore the name because it is disabled for them, and sync groups ignore sync
	 * rate and update types. A group that is neither sync nor periodic never reports changes, so
	 * applyChanges succeeds without writing.
	 */
	private boolean _anyChangesMadeInDialog() {
		boolean changedValues = false;

		if (_isPMGroup) {
			if (!jDescriptionField.getText().equals(_savedDescription)
					|| _savedSyncRate != _getCurrentSyncRate()
					|| _savedRecoveryPolicy != _getCurrentRecoveryPolicy()
					|| _hasUpdateTypesChanged() || _hasSelectedListChanged()) {
				changedValues = true;
			}

		} else if (_isSyncGroup) {
			if (!jGroupNameField.getText().equals(_savedName)
					|| _savedRecoveryPolicy != _getCurrentRecoveryPolicy()
					|| !jDescriptionField.getText().equals(_savedDescription)
					|| _savedRecoveryPolicy != _getCurrentRecoveryPolicy()
					|| _hasSelectedListChanged()) {
				changedValues = true;
			}
		}

		return changedValues;
	}

	// only non-mirror related changes cause _setAllAdvancedProperties to be
	// called
	private boolean _anyChangesMadeInAdvancedProp() {
		boolean changedValues = false;

		if (_isPMGroup) {
			if (!jDescriptionField.getText().equals(_savedDescription)
					|| _savedSyncRate != _getCurrentSyncRate()
					|| _savedRecoveryPolicy != _getCurrentRecoveryPolicy()
					|| _hasUpdateTypesChanged()) {
				changedValues = true;
			}

		} else if (_isSyncGroup) {
			if (!jGroupNameField.getText().equals(_savedName)
					|| _savedRecoveryPolicy != _getCurrentRecoveryPolicy()
					|| !jDescriptionField.getText().equals(_savedDescription)) {
				changedValues = true;
			}
		}

		return changedValues;
	}

	/**
	 * Compared as sets of equal size: identical entries in any order count as unchanged.
	 */
	private boolean _hasUpdateTypesChanged() {
		boolean hasChanges = true;

		Vector curVector = _getCurrentUpdateInfo();

		if (curVector.containsAll(_savedUpdateInfo)
				&& curVector.size() == _savedUpdateInfo.size()) {
			hasChanges = false;

		}

		return hasChanges;
	}

	/**
	 * Only removals count: any saved entry missing from the current selection returns true, while
	 * additions alone return false.
	 */
	private boolean _hasItemsRemoved() {
		boolean hasRemoved = true;

		if (_getSelectedMirrorInfo().containsAll(_savedSelectedList)) {
			hasRemoved = false;
		}

		return hasRemoved;
	}

	/**
	 * Order does not matter. Example: saved [A, B] and current [B, A] are unchanged, while current
	 * [A, C] differs because B is missing.
	 */
	private boolean _hasSelectedListChanged() {
		boolean hasChanges = true;

		Vector curVector = _getSelectedMirrorInfo();

		if (curVector.containsAll(_savedSelectedList)
				&& curVector.size() == _savedSelectedList.size()) {
			hasChanges = false;

		}

		return hasChanges;
	}

	/**
	 * The subsystem is polled after the write whether or not it succeeded, so the views pick up
	 * whatever state resulted.
	 */
	private boolean _setProperties() throws Exception {
		boolean success = false;

		// Set all properties
		success = _setAllProperties();

		_utility.pollSubsystemOrFeature(_passedSubsystem);
		return success;
	}

	/**
	 * Writes name, description and recovery policy; periodic groups also send sync rate and a
	 * one-element update schedule. Manual sends type 4 with period 0. Start-of-last and
	 * end-of-last send type 1 or 0 with the minutes converted to seconds, for example 30 minutes
	 * becomes "1800". Returns false when the group is neither type.
	 */
	private boolean _setAllAdvancedProperties(boolean mirrorSelChanged)
			throws Exception {
		String newGroupName = jGroupNameField.getText().trim();
		String newGroupDescription = jDescriptionField.getText().trim();

		int newRecoveryPolicy;

		JNavi_Error e = null;
		// sync mirror?
		if (this._isSyncGroup) {

			// fill out input parameter
			newRecoveryPolicy = _getCurrentRecoveryPolicy();

			JNavi_SyncGroup syncGroup = (JNavi_SyncGroup) (Object) _passedGroup;

			e = syncGroup.SetProperties(newGroupName,
					newGroupDescription, newRecoveryPolicy);
		}

		else if (this._isPMGroup) {
			int newSyncRate;
			String[] newUpdateType;
			String[] lastUpdateValue;

			newRecoveryPolicy = _getCurrentRecoveryPolicy();
			newSyncRate = _getCurrentSyncRate();

			// create size 1 array for update type
			newUpdateType = new String[1];
			lastUpdateValue = new String[1];

			// update type: 4 = manual, 1 = start of last update, 0 = end of last update
			if (_periodicParametersPanel.manual.isSelected()) {
				newUpdateType[0] = Integer.toString(4);
				lastUpdateValue[0] = Integer.toString(0);
			} else {
				// start-of-last and end-of-last are handled the same way,
				// only the update type differs

				newUpdateType[0] = Integer.toString(0);
				lastUpdateValue[0] = Integer.toString(0);

				int index = 0;

				if (_periodicParametersPanel.beginLast.isSelected()) {
					String updateFlag = _periodicParametersPanel
							.getStartOfLastUpdateField().getText();
					// fill out input parameter, period in seconds
					int itmp = Integer.parseInt(updateFlag);
					newUpdateType[index] = Integer
							.toString(1);
					lastUpdateValue[index] = Integer.toString(itmp * 60);
					index++;
				} else {
					// only other selection possible is end-of-last
					String updateFlag = _periodicParametersPanel
							.getEndOfLastUpdateField().getText();

					int itmp = Integer.parseInt(updateFlag);
					// fill out input parameter, period in seconds
					newUpdateType[index] = Integer.toString(
						0);
					lastUpdateValue[index] = Integer.toString(itmp * 60);
					index++;
				}
			}
			JNavi_PMGroup pmGroup = (JNavi_PMGroup) (Object) _passedGroup;

			e = pmGroup.SetProperties(newGroupName,
					newGroupDescription, newRecoveryPolicy, newSyncRate,
					newUpdateType, lastUpdateValue);

		}

		if (null != e) {
			// The result box is shown on failure, or on success only when no membership changes
			// follow, so a membership update reports through its own message instead.
			if (false == e.success() || false == mirrorSelChanged) {
				JNfxMessageBox.showErrorMessage(e.getNaviObject(), _dialogTitle);
			}
			return e.success();
		}

		return false;
	}

	/**
	 * Writes property changes first and then, if the selection differs from the snapshot, removes
	 * members no longer selected and adds newly selected ones. Failures of individual members are
	 * collected and reported together; a missing LU WWN returns false at once, and changes already
	 * made stay in place.
	 */
	private boolean _setAllProperties() throws Exception {
		JNavi_Error e = null;
		boolean success = false;
		boolean advancedSet = true;
		boolean mirrorSelChanged = false;

		if (_hasSelectedListChanged()) {
			mirrorSelChanged = true;
		}

		if (_anyChangesMadeInAdvancedProp()) {
			advancedSet = _setAllAdvancedProperties(mirrorSelChanged);

			// if no mirror changes we are done
			if (!mirrorSelChanged) {
				return advancedSet;
			}
		} else if (!mirrorSelChanged) {
			return true;
		}

		// Mirror changes must be processed separately

		if (mirrorSelChanged) {
			// The three vectors are filled in step, one entry each per failure: the reason, the
			// member and whether it was an add.
			Vector errorMessages = new Vector();
			Vector failedMembers = new Vector();
			Vector failedAddVector = new Vector();
			Iterator iter = _savedSelectedList.iterator();

			// get the current items selected for this group
			// if the saved list contains an item that's not in the current
			// list, then we have
			// removed it
			Vector currentList = _getSelectedMirrorInfo();
			while (iter.hasNext()) {
				Object o = iter.next();

				// saved entries are either mirror pairs or mirror-only infos
				if (!(o instanceof MirrorInfo)) {
					MirrorPairInfo checkThis = (MirrorPairInfo) o;

					// Looks up the LU on the local subsystem; if none is found the local LU WWN
					// stays null and the method stops below.
					addLUWWNtoMirrorPairInfo(checkThis);

					// flag to override the consistency check
					int overrideFlag = selectionPanel.getOverrideFlag();

					if (!currentList.contains(checkThis)) {
						// need to set the wwn of the luobject to be saved off
						// for polling purposes
						_savedWWN = checkThis.getImageWWN();

						// get the wwn for the LU
						String luWWN = null;
						luWWN = checkThis.getLocalLUWWN();

						if (luWWN == null) {
							return false;
						}

						// call the API
						e = _passedGroup.RemoveMember(
								checkThis.getMirrorWWN(),
								checkThis.getImageWWN(), luWWN, overrideFlag);
						if (!e.success()) {
							errorMessages.add(e.why());
							failedMembers.add(checkThis);
							failedAddVector.add(Boolean.FALSE);
						}
					}
				} else {
					MirrorInfo checkThis = (MirrorInfo) o;

					// flag to override the consistency check
					int overrideFlag = selectionPanel.getOverrideFlag();

					if (!currentList.contains(checkThis)) {

						String imageWWN = "";
						String luWWN = "";

						// get the first lu object wwn
						JEV_LU[] luObjs;
						luObjs = checkThis.getMirror().Navi_MirrorSourceHasLUs(
								new String[] {
									"WWN"
								});
						if (luObjs == null || luObjs.length == 0 || luObjs[0] == null) {
							return false;
						}
						luWWN = luObjs[0].WWN();

						// find the image wwn of the group member for this mirror
						Iterator memberIter = _memberVector.iterator();
						while (memberIter.hasNext()) {
							JNavi_MirrorGroupMember member = (JNavi_MirrorGroupMember) memberIter
									.next();
							if (checkThis.getMirror().MirrorWWN().equals(
									member.MirrorWWN())) {
								imageWWN = member.ImageWWN();
								break;
							}
						}

						// need to set the wwn of the luobject to be saved off
						// for polling purposes
						_savedWWN = imageWWN;

						// call the API
						e = _passedGroup.RemoveMember(checkThis.getMirror()
								.MirrorWWN(), imageWWN, luWWN, overrideFlag);
						if (!e.success()) {
							errorMessages.add(e.why());
							failedMembers.add(checkThis);
							failedAddVector.add(Boolean.FALSE);
						}
					}
				}

			}

			// add the mirrors that are newly selected
			iter = currentList.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();

				if (!_savedSelectedList.contains(o)) {
					// the saved wwn is used for polling purposes
					_savedWWN = ((MirrorPairInfo) o).getImageWWN();

					JEV_LU[] luObjs = ((MirrorPairInfo) o).getMirror()
							.Navi_MirrorSourceHasLUs(
									new String[] {
										"WWN"
									});
					if (luObjs == null || luObjs.length == 0 || luObjs[0] == null) {
						return false;
					}

					String luWWN = null;

					luWWN = luObjs[0].WWN();

					// call the API
					e = _passedGroup.AddMember(
							((MirrorPairInfo) o).getMirrorWWN(),
							((MirrorPairInfo) o).getImageWWN(), luWWN);
					if (!e.success()) {
						errorMessages.add(e.why());
						failedMembers.add((MirrorPairInfo) o);
						failedAddVector.add(Boolean.TRUE);
					}

				}
			}

			// Polling runs in the background so the dialog is not blocked: the local subsystem
			// first, then the subsystem whose WWN matches the last touched image WWN, if any.
			FxCoreSwingWorker sw1 = (new FxCoreSwingWorker() {
				public Object doInBackground() {

					try {

						_utility.pollSubsystemOrFeature(_passedSubsystem);

						if (null != _savedWWN) {
							JEV_Subsystem remotesubsystem = _utility
									.ConvertArrayWWNtoSubsystem(_savedWWN,
											_subsystemArray);
							if (null != remotesubsystem) {
								_utility
										.pollSubsystemOrFeature(remotesubsystem);
							}
						}

					} catch (Exception e) {
						_coreLogger
								.error("Error polling Subsystem after adding new Consistency Group members");
					}

					return null;
				}

				public void done() {
				}
			});

			sw1.execute();

			// With no failures the result object of the last member call is shown.
			if (errorMessages.isEmpty()) {
				success = true;
				JNfxMessageBox.showErrorMessage(e.getNaviObject(), _dialogTitle);

			} else {
				Iterator errIter = errorMessages.iterator();
				Iterator memberIter = failedMembers.iterator();
				Iterator isAddIter = failedAddVector.iterator();

				String errorMessage = "";
				String newMessage;
				// Builds one line per failure from the member's name and the reason, using the add
				// or remove message according to the parallel flag.
				while (errIter.hasNext()) {
					Object member = memberIter.next();
					newMessage = ((MirrorPairInfo) member).getName();

					Boolean isAdd = (Boolean) isAddIter.next();
					String err = (String) errIter.next();

					String msgStr = "";
					if (isAdd.booleanValue()) {
						msgStr = _rscMgr
								.getString("GROUPPROPERTIES_ERROR_MIRROR_NOT_ADDED");
					} else {
						msgStr = _rscMgr
								.getString("GROUPPROPERTIES_ERROR_MIRROR_NOT_REMOVED");
					}

					Object[] args = {
							newMessage, err
					};
					MessageFormat mf = new MessageFormat(msgStr);
					newMessage = mf.format(args);
					errorMessage = errorMessage + newMessage;
					errorMessage = errorMessage + NEWLINE;

				}

				JNfxMessageBox.showErrorMessage(errorMessage, _dialogTitle);
			}

		}

		// Both the property write and the membership changes must succeed for the apply to report
		// success.
		return success && advancedSet;
	}

	/**
	 * Maps the chosen text to a filter selection and repopulates the available table; an unknown
	 * text shows an error but still repopulates with the previous selection.
	 */
	void _filterByCombo_actionPerformed(ActionEvent e) {

		String selectedItem = (String) _filterByCombo.getSelectedItem();

		// filter selection: 1 = primary mirrors, 2 = secondary mirrors
		if (selectedItem.equals(_filterByPrimaryText)) {
			_filterSelection = 1;
		} else if (selectedItem.equals(_filterBySecondaryText)) {
			_filterSelection = 2;
		} else {
			// log it and add a message to the log window
			JNfxMessageBox.showErrorMessage(
					"Unknown setting for Filter By combo box",
					"CreateGroupPanel -- _filterByCombo_actionPerformed");
		} // populate the available table now that the selection is made
		_populateAvailableTable();
		return;

	}

	/**
	 * Nothing happens unless the user confirms. The result box and action message appear only when
	 * the destroy call returned a result; an exception is only logged.
	 */
	void _handleForceDestroy() {
		if (_cfmForceDestroy()) {
			JNavi_Error e = null;

			try {
				e = _passedGroup
						.DestroyMirrorGroup(1L);
				_utility.pollSubsystemOrFeature(_passedSubsystem);
			} catch (Exception ex) {
				_coreLogger.exception("_handleForceDestroy", ex);
			}

			if (e != null) {
				JNfxMessageBox.showErrorMessage(e.getNaviObject(), _dialogTitle);
				JNfxMessageHelper.postActionMessage(null);
			}
		}

	}

	/**
	 * Only the periodic panel has a field to check, so sync groups, which never create it, always
	 * pass.
	 */
	public boolean validateField() {

		if (_periodicParametersPanel != null) {
			if (!_periodicParametersPanel.validateUpdateField()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * When the mirror's source image is on the local subsystem, the first LU of the source is
	 * used. Otherwise the secondary image whose image WWN equals the local subsystem is found and
	 * its first LU is used. Any exception leaves the local LU WWN unset, which makes the removal
	 * in _setAllProperties stop with false.
	 */
	private void addLUWWNtoMirrorPairInfo(MirrorPairInfo checkThis) {
		try {
			String imageWWN = checkThis.getMirror().SourceImageWWN();
			String subWWN = checkThis.getLocalSubsystemWWN();
			if (imageWWN.equals(subWWN)) {
				// this will be the source
				JEV_LU[] luobjs = checkThis.getMirror()
						.Navi_MirrorSourceHasLUs(new String[] {
							"WWN"
						});
				if (luobjs != null) {
					checkThis.setLocalLUWWN(luobjs[0].WWN());
				}
			} else {
				// this is the secondary -- find the secondary image on the
				// local subsystem
				JNavi_SecondaryMirrorImage[] secondaries = checkThis.getMirror()
						.Navi_MirrorSourceHasSecondary(null);
				if (secondaries != null) {
					for (int j = 0; j < secondaries.length; j++) {
						if (secondaries[j].ImageWWN().equals(subWWN)) {
							// found the secondary image
							checkThis.setLocalLUWWN(secondaries[j]
									.Navi_SecondaryHasLUs(new String[] {
										"WWN"
									})[0].WWN());
							break;
						}
					}
				}

			}
		} catch (Exception e) {
		}
	}

	/**
	 * Builds one pair info per secondary image of the mirror. If the source image is local, the
	 * remote array is the secondary's image; otherwise it is the source image's array. An image
	 * WWN equal to the local subsystem is replaced by the remote WWN. Example: local L, source on
	 * R, secondary on L gives image R, remote R, primaryIsLocal false. New pairs are registered,
	 * flagged by OwnerGroupID validity and offered to the available table.
	 */
	private void createMirrorPairInfo(JNavi_MirrorSource string,
			INaviObject[] associated) {

		// the returned array has 0 or more values -- it is up to here to get
		// the first array objects name and put it in the table
		if (associated != null && associated.length > 0) {
			for (int i = 0; i < associated.length; i++) {

				JNavi_SecondaryMirrorImage smi = JNavi_SecondaryMirrorImageFactory
						.Create(associated[i]);
				try {

					String smiwwn = smi.ImageWWN();

					String remoteWWN = null;

					boolean primaryIsLocal = false;
					if (string.SourceImageWWN()
							.equals(_passedSubsystem.WWN())) {
						primaryIsLocal = true;

						if (smi != null) {
							remoteWWN = smi.ImageWWN();
						}

					} else {
						remoteWWN = string.SourceImageWWN();
					}

					// if the pair object's primary wwn is the mirror source,
					// then the other mirror-image wwn should be the remote
					// array wwn
					if (smiwwn.equals(_passedSubsystem.WWN())) {
						smiwwn = remoteWWN;

					}

					// create the pair object first
					MirrorPairInfo pairInfo = new MirrorPairInfo(_passedSubsystem
							.WWN(), string.MirrorWWN(), smiwwn, null, string
							.Name(), false);

					pairInfo.setMirror(string);
					pairInfo.setImage(smi);
					pairInfo.setprimaryIsLocal(primaryIsLocal);
					pairInfo.setRemoteArrayWWN(remoteWWN);
					pairInfo.setMirrorWWN(string.MirrorWWN());

					if (!_mirrorPairInfoVector.contains(pairInfo)) {
						_mirrorPairInfoVector.add(pairInfo);

						String ownerGroupID = null;
						boolean inGroup = false;
						try {
							ownerGroupID = string.OwnerGroupID();
						} catch (Exception e) {
							// ok
						}
						if (_utility.isGroupIDValid(ownerGroupID)) {
							inGroup = true;
						}
						pairInfo.setInGroup(inGroup);

						_populateAvailableTable(pairInfo);
					}
				} catch (Exception e) {
					JNfxLog.ERROR("createMirrorPairInfo",
							"Group Properties Panel");
				}
			}
		}
	}

	/**
	 * Computes pairs exactly like createMirrorPairInfo but returns early for non-primary groups,
	 * and for new pairs only offers them to the available table without registering them or
	 * setting the in-group flag.
	 */
	private void populateMirrorPairInfo(JNavi_MirrorSource string,
			INaviObject[] smis) {

		if (!_isPrimary) {
			return;
		}
		// the returned array has 0 or more values -- it is up to here to get
		// the first array objects name and put it in the table
		if (smis != null && smis.length > 0) {
			for (int i = 0; i < smis.length; i++) {

				JNavi_SecondaryMirrorImage smi = JNavi_SecondaryMirrorImageFactory.Create(smis[i]);

				try {
					String smiwwn = smi.ImageWWN();

					String remoteWWN = null;

					boolean primaryIsLocal = false;
					if (string.SourceImageWWN()
							.equals(_passedSubsystem.WWN())) {
						primaryIsLocal = true;

						if (smi != null) {
							remoteWWN = smi.ImageWWN();
						}

					} else {
						remoteWWN = string.SourceImageWWN();
					}

					// if the pair object's primary wwn is the mirror source,
					// then the other mirror-image wwn should be the remote
					// array wwn
					if (smiwwn.equals(_passedSubsystem.WWN())) {
						smiwwn = remoteWWN;

					}

					// create the pair object first
					MirrorPairInfo pairInfo = new MirrorPairInfo(_passedSubsystem
							.WWN(), string.MirrorWWN(), smiwwn, null, string
							.Name(), false);

					pairInfo.setMirror(string);
					pairInfo.setImage(smi);
					pairInfo.setprimaryIsLocal(primaryIsLocal);
					pairInfo.setRemoteArrayWWN(remoteWWN);
					pairInfo.setMirrorWWN(string.MirrorWWN());

					if (!_mirrorPairInfoVector.contains(pairInfo)) {
						_populateAvailableTable(pairInfo);
					}
				} catch (Exception e) {
					JNfxLog.ERROR("populateMirrorPairInfo",
							"Group Properties Panel");
				}
			}
		}
	}

	/**
	 * Returns null for every input.
	 */
	private JNavi_SecondaryMirrorImage[] secondaryMirrorImages(
			JNavi_MirrorSource string, BatchAssociatorRequest request) {
		return null;
	}

	/**
	 * Returns true only for the confirming answer; if the group name cannot be read, the failure
	 * is logged and the message is formatted with a null name.
	 */
	private boolean _cfmForceDestroy() {
		boolean response = false;

		String groupName = null;
		try {
			groupName = _passedGroup.Name();
		} catch (Exception e) {
			_coreLogger.exception("_cfmForceDestroy", e);
		}

		String message = _rscMgr.getString("GROUPPROPERTIES_CFM_FORCE_DESTROY");

		int answer = 0;
		Object[] msgArgs = {
			groupName
		};
		MessageFormat mf = new MessageFormat(message);
		answer = JNfxMessageBox.showConfirmationMessage(mf.format(msgArgs),
				_dialogTitle);

		// an answer of 16 confirms the destroy
		if (answer == 16) {
			response = true;
		}

		return response;
	}

	/**
	 * Any parameter button marks the dialog modified, which makes update ignore model changes
	 * other than group changes until the edits are saved.
	 */
	void _handleButtonAction(ActionEvent evt) {
		_parent.setModifiedFlag(true);
		return;
	}

	// mark the dialog as modified on key strokes
	void _handleKeystroke(KeyEvent ke) {
		_parent.setModifiedFlag(true);
		return;
	}

}
