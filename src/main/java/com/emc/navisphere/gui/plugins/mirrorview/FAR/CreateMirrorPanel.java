/*
 * Builds and drives the panel of a dialog that creates a remote mirror on one storage system from
 * a single source LUN picked in a folder tree. initialize loads the system, its mirror feature and
 * the eligible LUNs, then registers observers whose callbacks into update refresh the system name
 * or reload the LUN list; populateControls must run after it to fill the table. The type combo
 * swaps in a synchronous or periodic parameters panel, and _baseParametersPanel's identity against
 * those two panels decides which path later checks and the create call take. On OK or Apply,
 * _processOkAndApply validates, confirms with the user, creates the mirror and leaves a result
 * message in _strBufferMsg for the task-finished callbacks to show.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewUtility;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.NaviRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.folderselection.ThinLunFolderSelectionFilter;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_CloneExtendedInfo;
import com.emc.navisphere.gui.wrappers.JEV_ExtendedInfo;
import com.emc.navisphere.gui.wrappers.JEV_ExtendedInfoFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Rule;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.gui.wrappers.JRule_Feature;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Acts as its own observer, selection listener and view filter: the folder panel calls pass and
 * getValueAt to decide which tree rows show and what each column holds, while observer callbacks
 * and the type combo keep _lunObjects current.
 */
public class CreateMirrorPanel extends JNfxPanel
    implements INaviObserver, JNfxSelectionPanelListener,
    IViewFilter {
	BorderLayout  borderLayout1                    = new BorderLayout();
	JPanel        jPanel1                          = new JPanel();
	BorderLayout  borderLayout2                    = new BorderLayout();
	JPanel        PSSPanel                         = new JPanel();
	BorderLayout  borderLayout4                    = new BorderLayout();
	JPanel        MirrorParametersPanel            = new JPanel();
	JPanel        jPanel3                          = new JPanel();
	BorderLayout  borderLayout5                    = new BorderLayout();
	BorderLayout  borderLayout6                    = new BorderLayout();
	JPanel        AdvancedParametersPanel          = new JPanel();
	BorderLayout  borderLayout7                    = new BorderLayout();
	JPanel        jPanel7                          = new JPanel();
	BorderLayout  borderLayout11                   = new BorderLayout();
	ButtonGroup   LUNSelectionGroup                = new ButtonGroup();
	JLabel        jLabel2                          = new JLabel();

	/**
	 * Stays false until populateControls finishes, so combo selection events fired during
	 * initialize do not reload the LUN list or register the available-LU observers a second time.
	 */
	boolean               _dialogInitialized      = false;
	private JEV_Subsystem _passedSubsystem        = null;
	private JEV_LU        _passedLun             = null;
	/**
	 * Mirror feature of the current utility; replaced whenever the type combo switches utility,
	 * and on CIMOM 6.7.0 or later the available-LU observers are attached to this instance.
	 */
	protected JNavi_MirrorFeature _remoteMirrorFeature;
	private BaseViewUtility _utility = null;
	/**
	 * Set by _validateData from the combo text, 1 for synchronous and 2 for periodic; it keeps its
	 * last value when the text matches neither. The rule parameters in the confirmation string
	 * read it to choose ISSYNC.
	 */
	int                    _mirrorType          = 0;
	private JNfxResourceManager _rscMgr;
	protected CreateMirrorDialog _parent = null;
	private ObserverManager _obsMgrSubsystem = null;
	private ObserverManager _obsMgrAvailableLUs = null;
	private SyncMirrorPropPanel _syncParametersPanel = null;
	private PeriodicMirrorPropPanel _periodicParametersPanel = null;
	/**
	 * Points at whichever of the two parameter panels is on screen; the code tells sync from
	 * periodic by comparing this reference with _syncParametersPanel or _periodicParametersPanel,
	 * and it stays null until the combo selects a type.
	 */
	private BaseMirrorPropPanel _baseParametersPanel = null;

	/**
	 * Passed to the quiesce check and to GetMaxQuiesceValue, which use it to pick the allowed
	 * range.
	 */
	private boolean _engineeringMode = false;
	FolderSelectionPanel _selectablePanel = null;
	private JNfxVersionManager _versionManager =
                                                        JNfxVersionManager.getInstance();
	JLabel     jLabel5                         = new JLabel();
	JTextField _mirrorNameField                = new JTextField();
	JTextArea  _descriptionField               = new JTextArea();
	JScrollPane jScrollDescription             = new JScrollPane();
	/**
	 * WWN of the LU last handed to _createRemoteMirror, recorded just before the create call.
	 */
	private String  _selectedLUNWWN = null;

	/**
	 * Capacity() is read in 512-byte blocks and getValueAt multiplies it by BYTES_PER_BLOCK /
	 * BYTES_PER_GB, so 2,097,152 blocks gives 2,097,152 × 512 / 1,073,741,824 = 1.0 GB.
	 */
	private static final double BYTES_PER_BLOCK = 512.0;
	private static final double BYTES_PER_GB = 1024.0 * 1024.0 * 1024.0;

	JLabel jLabel1                             = new JLabel();
	JLabel _primaryStorageSystemField          = new JLabel();
	BorderLayout borderLayout14                = new BorderLayout();
	JPanel lunPanel                            = new JPanel();
	JScrollPane lunScrollPanel                 = new JScrollPane();
	/**
	 * Text shown in the primary system label; rewritten when the subsystem Name observer fires.
	 */
	String _passedSubsystemName                = "";
	/**
	 * LUs eligible as mirror sources: pass admits an LU row only when it is in this vector,
	 * getFilteredObjects exposes it, _getLUNList rebuilds it, and a successful create removes the
	 * used LU.
	 */
	Vector<JEV_LU> _lunObjects                        = new Vector<JEV_LU>();
	JPanel jPanel2                             = new JPanel();
	JLabel jLabel6                             = new JLabel();
	JComboBox jComboBox1                       = new JComboBox();
	/**
	 * Bit mask from the caller: bit value 2 adds the periodic entry and bit value 1 the sync entry
	 * to the combo, so 3 offers both and 0 leaves the combo empty and disabled.
	 */
	int _mirrorTypesAvailable                 = 0;
	JPanel jPanel4                             = new JPanel();
	GridLayout gridLayout2                     = new GridLayout();
	BorderLayout borderLayout3                 = new BorderLayout();
	Border border3;
	Border border4;
	Border border5;
	/**
	 * Combo labels read from resources; the selected type is always found by comparing the combo
	 * text with these two strings, so they must differ.
	 */
	public String m_strMirrorPeriodic          = null;
	public String m_strMirrorSync              = null;

	/**
	 * Result text handed from _createRemoteMirror to the task-finished callbacks; only
	 * processApplyTaskFinished resets it to null.
	 */
	private String _strBufferMsg = null;
	private IFxCoreLogger _logger = null;

	public CreateMirrorPanel(CreateMirrorDialog parent) throws Exception {
		_parent = parent;

		// Its return value is discarded; the logger itself comes from the static getCoreLogger
		// call.
		FxCoreLogManager.getInstance();
		_logger =
                    FxCoreLogManager.getCoreLogger(getClass().getName());
		jbInit();
	}

	/**
	 * Builds the widget tree once: type, name and description fields in the top panel with the
	 * advanced-parameters slot beneath them, and the folder selection panel filling the centre.
	 * The resource bundle opened here serves every later lookup, so this must run before any other
	 * method.
	 */
	void jbInit() throws Exception {
		_rscMgr = new JNfxResourceManager("CreateMirror");

		border3 = BorderFactory.createCompoundBorder(
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white,
					new Color(148, 145, 140)),
				_rscMgr.getString("Mirror_Parameters")),
			BorderFactory.createEmptyBorder(0, 5, 0, 5));

		border4 = BorderFactory.createCompoundBorder(
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white,
					new Color(148, 145, 140)),
				_rscMgr.getString("Advanced_Parameters")),
			BorderFactory.createEmptyBorder(0, 5, 0, 5));

		border5 = BorderFactory.createEmptyBorder(0, 5, 0, 0);
		m_strMirrorPeriodic = _rscMgr.getString("Mirror_Periodic");
		m_strMirrorSync     = _rscMgr.getString("Mirror_Sync");

		// Every selection change, including the automatic selection when initialize adds the first
		// item, goes through jComboBox1_actionPerformed.
		jComboBox1.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jComboBox1_actionPerformed(e);
				}
			});

		_selectablePanel = new FolderSelectionPanel() ;

		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		PSSPanel.setLayout(borderLayout4);
		borderLayout4.setHgap(5);
		borderLayout4.setVgap(5);
		MirrorParametersPanel.setBorder(border3);
		MirrorParametersPanel.setLayout(borderLayout5);
		jPanel3.setLayout(borderLayout6);
		borderLayout6.setHgap(5);
		borderLayout6.setVgap(5);
		AdvancedParametersPanel.setBorder(border4);
		AdvancedParametersPanel.setLayout(borderLayout7);
		jPanel2.setLayout(borderLayout3);
		borderLayout2.setHgap(5);
		borderLayout2.setVgap(5);
		jPanel7.setLayout(borderLayout11);
		borderLayout5.setHgap(5);
		borderLayout5.setVgap(5);
		jLabel2.setText(_rscMgr.getString("Name_"));
		jLabel5.setText(_rscMgr.getString("Description_"));
		jLabel5.setVerticalAlignment(SwingConstants.TOP);

		_mirrorNameField.setMargin(new Insets(0, 2, 0, 0));

		// Key releases in the name and description fields only mark the parent modified; the text
		// is validated later, on OK or Apply.
		_mirrorNameField.addKeyListener(
			new KeyAdapter() {
				public void keyReleased(KeyEvent e) {
					_mirrorNameField_keyReleased(e);
				}
			});

		_descriptionField.setWrapStyleWord(true);
		_descriptionField.setLineWrap(true);

		// The description area takes the name field's font so both inputs look the same.
		_descriptionField.setFont(_mirrorNameField.getFont());
		this.setFocusTraversalPolicy(new DefaultFocusTraversalPolicy());

		_descriptionField.setBorder(null);

		_descriptionField.addKeyListener(
			new KeyAdapter() {
				public void keyReleased(KeyEvent e) {
					_descriptionField_keyReleased(e);
				}
			});
		jScrollDescription.getViewport().setBackground(Color.white);
		jScrollDescription.setBorder(BorderFactory.createLoweredBevelBorder());
		jScrollDescription.setPreferredSize(new Dimension(120, 52));
		borderLayout7.setHgap(5);
		borderLayout7.setVgap(5);
		jLabel1.setText(_rscMgr.getString("Primary_Storage1"));
		lunPanel.setLayout(borderLayout14);
		lunScrollPanel.getViewport().setBackground(Color.white);
		lunScrollPanel.setBorder(null);
		lunScrollPanel.setPreferredSize(new Dimension(454, 175));
		borderLayout11.setVgap(5);
		jLabel6.setText(_rscMgr.getString("Mirror_Type"));
		jPanel4.setLayout(gridLayout2);
		gridLayout2.setRows(2);
		gridLayout2.setVgap(5);
		borderLayout3.setVgap(15);
		borderLayout1.setVgap(5);
		PSSPanel.setBorder(border5);
		PSSPanel.add(jLabel1, BorderLayout.WEST);
		PSSPanel.add(_primaryStorageSystemField, BorderLayout.CENTER);
		jPanel4.add(jLabel6, null);
		jPanel4.add(jLabel2, null);
		jPanel2.add(jPanel4, BorderLayout.NORTH);
		jPanel2.add(jLabel5, BorderLayout.CENTER);
		jPanel7.add(jComboBox1, BorderLayout.NORTH);
		jPanel7.add(_mirrorNameField, BorderLayout.CENTER);
		jScrollDescription.getViewport().add(_descriptionField, null);
		jPanel3.add(jPanel7, BorderLayout.NORTH);
		jPanel3.add(jScrollDescription, BorderLayout.CENTER);
		MirrorParametersPanel.add(jPanel2, BorderLayout.WEST);
		MirrorParametersPanel.add(AdvancedParametersPanel,
			BorderLayout.SOUTH);
		MirrorParametersPanel.add(jPanel3, BorderLayout.CENTER);
		jPanel1.add(MirrorParametersPanel, BorderLayout.CENTER);
		jPanel1.add(PSSPanel, BorderLayout.NORTH);

		// single selection
		_selectablePanel.setSelectionMode(0);
		_selectablePanel.setPreferredSize(new Dimension(450, 250));
		_selectablePanel.setAvailableTableTitle(_rscMgr.getString(
				"Primary_Storage"));
		// Both the tree and the selected-items panel start hidden; _setLunSelection decides which
		// one shows once it is known whether a source LU was given.
		_selectablePanel.setAvailableTreePanelVisible(false) ;
		_selectablePanel.setSelectedPanelVisibile(false);

		add(jPanel1, BorderLayout.NORTH);
		add(_selectablePanel, BorderLayout.CENTER);
	}

	/**
	 * This clears the LU list and LUUtility's shared map. The subsystem and available-LU observers
	 * are deregistered here.
	 */
	public boolean onClose() {
		_deregisterSubsystemObservers();
		_deregisterAvaliableLUObservers();
		_selectablePanel.onClose();
		if (_lunObjects != null) {
			_lunObjects.removeAllElements();
		}

		LUUtility.clearHashMap();

		return true;
	}

	/**
	 * Must run once after construction and before populateControls. A non-null passedLUN fixes the
	 * source: it becomes the only entry in _lunObjects instead of the list reported by the mirror
	 * feature.
	 */
	public void initialize(JEV_Subsystem passedSubsystem,
		JEV_LU passedLUN, BaseViewUtility utility, int mirrorTypesAvailable) throws Exception {
		_passedSubsystem = passedSubsystem;
		_passedLun       = passedLUN;
		_utility = utility;
		_mirrorTypesAvailable = mirrorTypesAvailable;

		// periodic mirror
		if ((_mirrorTypesAvailable & 2) != 0) {
			jComboBox1.addItem(m_strMirrorPeriodic);
		}

		// synchronous mirror
		if ((_mirrorTypesAvailable & 1) != 0) {
			jComboBox1.addItem(m_strMirrorSync);
		}

		// Disable the combo box if no mirror type is available.
		if (jComboBox1.getItemCount() == 0) {
			jComboBox1.setEnabled(false);
		}

		// The Name and concrete-LU observers need only the subsystem, so they can be registered
		// before the feature lookup.
		_registerSubsystemObservers();

		// Looked up through _utility, which the combo handler may already have replaced with the
		// utility returned by setCurrentUtility during the addItem calls above.
		_remoteMirrorFeature = _utility.GetRMFeature(_passedSubsystem);
		_passedSubsystemName = new String(_passedSubsystem.Name());

		// _getLUNList reads _remoteMirrorFeature, which is why the list is fetched only after the
		// lookup above.
		if (_passedLun == null) {
			_getLUNList();
		} else {
			_lunObjects.add(_passedLun);
		}

		// Any failure while building the folder tree model is logged and swallowed, so initialize
		// still registers the LU observers and returns normally.
		try {
			JnfxPopulatedTreeModel baseModel = new FolderTreeTableXMLModel(passedSubsystem.getNaviObject()).getPopulatedModel() ;
			DefaultCoreSortedTreeModel model = new DefaultCoreSortedTreeModel(baseModel) ;
			_selectablePanel.setObjectsWire(passedSubsystem.getNaviObject(), model, this) ;
			 // Add filter to disallow thin LUNs
			if (_selectablePanel.isFolderFeaturePresent() && !_remoteMirrorFeature.IsThinSupported()) {
                ThinLunFolderSelectionFilter thinLunFilter = new ThinLunFolderSelectionFilter();
                 ((DefaultCoreFilteredTreeModel)_selectablePanel.getSelectionTreeTableModel().getBaseModel()).addFilter(thinLunFilter);
			}
						_selectablePanel.setDefaultFilterEnabled(true);
		} catch (Exception e) {
			_logger.exception(e) ;
		}
		// On newer CIMOMs these observers hang off _remoteMirrorFeature, so they are registered
		// after the feature lookup.
		_registerAvaliableLUObservers();
	}

	/**
	 * Fills the view after initialize: the header is set before populateData reads rows through
	 * getValueAt, the selection listener is attached only after that load, and _dialogInitialized
	 * is raised last so later combo changes reload the list.
	 */
	public void populateControls() throws Exception {
		setWaitCursor(true);
		_primaryStorageSystemField.setText(_passedSubsystemName);

		_initLUNTable();
		_setLunSelection() ;

		_selectablePanel.populateData();
		_selectablePanel.setPanelSelectionListener(this) ;

		_mirrorNameField.requestFocus();
		_dialogInitialized = true;
		setWaitCursor(false) ;
	}

	/**
	 * Observer callback: a change of type 1, the subsystem Name observer, reloads the displayed
	 * name; every other type reloads the whole LUN list. Errors are shown in a message box and not
	 * rethrown.
	 */
	public void update(INaviObject updatedObject, INaviObject sourceObject,
		CIMObserverProperty propertyData) {
		try
        {
            if (propertyData.getType() == 1)
            {
                _initPrimaryStorageSystemName();
            }
            else // refresh the list
            {
                _populateLUNList();
            }
        }
        catch (NaviAPIException e)
        {
            _handleException(e);
        }
        catch (Exception e)
        {
            _handleException(e);
        }
	}

	/**
	 * Runs the full OK/Apply sequence and reports whether a mirror was created; a validation
	 * failure, a declined prompt or a create error all give false.
	 */
	public boolean applyChanges() throws Exception {
		boolean changesApplied = false;

		if (_processOkAndApply(false)) {
			changesApplied = true;
		}

		return changesApplied;
	}

	private void _initPrimaryStorageSystemName() throws Exception {
		_passedSubsystemName = new String(_passedSubsystem.Name());
		_primaryStorageSystemField.setText(_passedSubsystemName);
	}

	/**
	 * The header order must match the column cases in getValueAt: 0 name, 1 LU number, 2 capacity,
	 * 3 drive type.
	 */
	private void _initLUNTable() {
		String name = _rscMgr.getString("CREATE_RM_LUN_TABLE_HEADER_NAME");
		String lunID = _rscMgr.getString("CREATE_RM_LUN_TABLE_HEADER_ID");
		String capacity = _rscMgr.getString("CREATE_RM_LUN_TABLE_HEADER_CAPACITY");
		String drivetype = _rscMgr.getString("CREATE_RM_LUN_TABLE_HEADER_DRIVETYPE");
		String[] header = {
                              name, lunID, capacity, drivetype
                          } ;
		_selectablePanel.setHeader(header) ;
	}

	/**
	 * Rebuilds _lunObjects first so that the panel's reload runs pass against the new list.
	 */
	private void _populateLUNList() throws Exception {
		_getLUNList();
		_selectablePanel.populateData();
	}

	/**
	 * Replaces _lunObjects with the LUs the mirror feature reports as available, minus those that
	 * cannot be a source right now. Nothing happens without a feature, and with no
	 * selected-subsystem scope the list is only cleared.
	 */
	private void _getLUNList() throws Exception {
		if (_remoteMirrorFeature != null) {
			JEV_LU[] lunList = null;
			INaviObject primeSubsystem = NaviScope.getSelectedSubsystemScope();

			if (primeSubsystem != null) {
				// CIMOMs at 7.32.0 or later also supply SnapCount; the two property lists are
				// otherwise identical.
				if (_versionManager.IsCimomAtLeastVersion(primeSubsystem,
						                                          "7.32.0")) {
					String properties[] = {
					                          "IsExpanding",
					                          "IsTransitioning",
					                          "Name",
					                          "WWN",
					                          "LUNNumber",
					                          "LUNumber",
					                          "Capacity",
					                          "DriveType",
					                          "DriveTypeList",
					                          "DriverNameList",
					                          "IsMigrating",
					                          "OpsType",
					                          "OpsState",
					                          "SnapCount"

					                      };
					lunList =
                        _remoteMirrorFeature.Navi_MirrorFeatureHasAvailableLUs(properties);
				} else {
					String properties[] = {
					                          "IsExpanding",
					                          "IsTransitioning",
					                          "Name",
					                          "WWN",
					                          "LUNNumber",
					                          "LUNumber",
					                          "Capacity",
					                          "DriveType",
					                          "DriveTypeList",
					                          "DriverNameList",
					                          "IsMigrating",
					                          "OpsType",
					                          "OpsState"
					                      };
					lunList =
                        _remoteMirrorFeature.Navi_MirrorFeatureHasAvailableLUs(properties);
				}
			}

			// Cleared before filtering, so an LU the feature stops reporting drops out of the
			// table.
			_lunObjects.removeAllElements();

			if (lunList != null) {
				ArrayList<JEV_LU> luList = new ArrayList<JEV_LU>();
				for (int i = 0; i < lunList.length; i++) {
					// Skips snapshot LUs, EV_LUN or EV_DLU objects that are expanding, any
					// transitioning LU and any migrating LU; an expanding EV_LUN is skipped, while
					// IsExpanding is never consulted for LUs of other classes.
					if ((lunList[i] instanceof JEV_SnapLU) ||
                            ((lunList[i].getNaviObject().classIsA("EV_LUN") ||
                              lunList[i].getNaviObject().classIsA("EV_DLU")) &&
                             lunList[i].IsExpanding()) ||
                            lunList[i].IsTransitioning() ||
                            (_isLUNMigrating(lunList[i]))) {
						continue;
					}
					luList.add(lunList[i]);
				}
				// The remaining LUs reach _lunObjects only through the clone check below.
				_updateLUNListAfterCloneDestinationCheck(luList);
			}
		}
	}

	/**
	 * LUs on systems without the CloneAdmin driver are added at once; for the rest, one associator
	 * request per LU is batched, and each request's postRequest decides whether that LU is added.
	 * A null or empty list still sends an empty batch.
	 */
	private void _updateLUNListAfterCloneDestinationCheck(ArrayList<JEV_LU> availableLuList)
        {
		/*
		 * Request all associators of type EV_ExtendedInfo with property IsCloneSource
		 */
		BatchAssociatorRequest request = new BatchAssociatorRequest();
		request.setPriority(4);
		Vector requestVector = new Vector();
        if(availableLuList != null && availableLuList.size() > 0) {
        	for(int i=0; i<availableLuList.size(); i++) {
        		JEV_LU lun = availableLuList.get(i);
        		// We may not have a CloneAdmin driver on the system
        		if(!CloneViewUtility.CloneAdminDriverExists(lun)) {
        			_lunObjects.add(lun);
        			// The return value is discarded; the same lookup later supplies the drive-type
        			// column in getValueAt.
        			LUUtility.getCacheLUDriveTypeAsString(lun.getNaviObject());
        			continue;
        		}
        		// Asks for each LU's EV_ExtendedInfo associators through EV_HasExtendedInfo,
        		// reading only IsCloneSource.
        		requestVector.add(new CloneDestinationCheckAssociatorRequest(
        				lun, "EV_HasExtendedInfo", "EV_ExtendedInfo", new String[] {"IsCloneSource"}));
        	}
        }

        // Create IRequest array
        IRequest[] requests = new IRequest[requestVector.size()];
        requestVector.toArray(requests);
        // Send request
        request.addRequest(requests);
        request.send();
	}

    /**
     * With a given LU it is preselected and the selected-items panel is shown in place of the
     * tree; otherwise the tree is shown so the user picks from the filtered list.
     */
    private void _setLunSelection() throws Exception {
        if (_passedLun != null) {
            INaviObject selectedLun = _passedLun.getNaviObject();
            Vector items = new Vector(4)  ;
            items.add(selectedLun) ;
            _selectablePanel.setSelectedItems(items);
            _selectablePanel.setAvailableTreePanelVisible(false) ;
            _selectablePanel.setSelectedPanelVisibile(true);
        } else {
            _selectablePanel.setAvailableTreePanelVisible(true) ;
            _selectablePanel.setSelectedPanelVisibile(false);
        }
    }


	/**
	 * All these observers share _obsMgrSubsystem so _deregisterSubsystemObservers can drop them
	 * together. The Name observer uses type 1, which update turns into a name refresh; the
	 * EV_ConcreteLU observers added on CIMOM 6.5.0 or later use types 2 and 3, which update turns
	 * into a list reload.
	 */
	private void _registerSubsystemObservers() {
		if (null != _passedSubsystem) {
			_obsMgrSubsystem = new ObserverManager();
			BatchObserverRequest request = new BatchObserverRequest();
			INaviProperty props[] = new INaviProperty[1];

			props[0] =
                _passedSubsystem.getNaviObject().getPropertyByName("Name");
			request.addRequest(new ObserverRequest(
					_passedSubsystem.getInstanceName(), props, this,
					1,
					_obsMgrSubsystem));

			/*CLONEVIEW*/
			if (_versionManager.IsCimomAtLeastVersion(
                    _passedSubsystem.getNaviObject(), "6.5.0")) {
				request.addRequest(new ObserverRequest(
						_passedSubsystem.getInstanceName(), "EV_ConcreteLU",
						this, 2,
						_obsMgrSubsystem));
				request.addRequest(new ObserverRequest(
						_passedSubsystem.getInstanceName(), "EV_ConcreteLU",
						this, 3,
						_obsMgrSubsystem));
			}
			// Sent in the background; the resulting callbacks arrive through update.
			request.sendInBackground();
		}
	}

	/**
	 * Guarded by the subsystem check because the manager exists only when a subsystem was present
	 * at registration.
	 */
	private void _deregisterSubsystemObservers() {
		if (_passedSubsystem != null) {
			_obsMgrSubsystem.deregisterAllObservers();
		}
	}

	/**
	 * Creates a fresh manager on each call and replaces the reference to the previous one; the
	 * combo handler deregisters the old set before calling this again. At CIMOM 6.7.0 or later
	 * EV_LU observers of types 5 and 6 go on the mirror feature, otherwise EV_LUN observers of
	 * types 2 and 3 go on the subsystem; update reloads the list for all of them.
	 */
	private void _registerAvaliableLUObservers() {
		_obsMgrAvailableLUs = new ObserverManager();
		BatchObserverRequest request = new BatchObserverRequest();

		if (_versionManager.IsCimomAtLeastVersion(
                _passedSubsystem.getNaviObject(), "6.7.0")) {
			if (_remoteMirrorFeature != null) {
				request.addRequest(new ObserverRequest(
						_remoteMirrorFeature.getInstanceName(), "EV_LU",
						this, 5,
						_obsMgrAvailableLUs));
				request.addRequest(new ObserverRequest(
						_remoteMirrorFeature.getInstanceName(), "EV_LU",
						this, 6,
						_obsMgrAvailableLUs));
			}
		} else {
			if (null != _passedSubsystem) {
				request.addRequest(new ObserverRequest(
						_passedSubsystem.getInstanceName(), "EV_LUN", this,
						2,
						_obsMgrAvailableLUs));
				request.addRequest(new ObserverRequest(
						_passedSubsystem.getInstanceName(), "EV_LUN", this,
						3,
						_obsMgrAvailableLUs));
			}
		}
		request.sendInBackground();
	}

	private void _deregisterAvaliableLUObservers() {
		if (_obsMgrAvailableLUs != null) {
			_obsMgrAvailableLUs.deregisterAllObservers();
		}
	}

	private CIMObserverProperty _getSubsystemChangeProperties(
		JEV_Subsystem system) {
		INaviProperty props[] = new INaviProperty[1];

		props[0] = _passedSubsystem.getNaviObject().getPropertyByName(_rscMgr.getString("Name"));

		return new CIMObserverProperty(1,
			props, null, this);
	}

	private CIMObserverProperty _getSubsystemLunListAdditionProperties(
		JEV_Subsystem system) {
		return new CIMObserverProperty(2,
			null, _rscMgr.getString("EV_LUN"), this);
	}

	private CIMObserverProperty _getSubsystemLunListRemovalProperties(
		JEV_Subsystem system) {
		return new CIMObserverProperty(3,
			null, _rscMgr.getString("EV_LUN"), this);
	}

	/*CLONEVIEW*/
	private CIMObserverProperty _getSubsystemMetaLunListAdditionProperties(
		JEV_Subsystem system) {
		return new CIMObserverProperty(2, null,
			_rscMgr.getString("EV_ConcreteLU"), this);
	}

	private CIMObserverProperty _getSubsystemMetaLunListRemovalProperties(
		JEV_Subsystem system) {
		return new CIMObserverProperty(3,
			null, _rscMgr.getString("EV_ConcreteLU"), this);
	}

	/**
	 * Runs the create steps in order: validate, offer write intent log allocation, warn if it is
	 * still missing, poll and refresh the source LU, reject it if migrating or expanding, confirm,
	 * then create. Each refusal returns false at once, and the text describing the create result
	 * goes to _strBufferMsg rather than to a dialog.
	 */
	private boolean _processOkAndApply(boolean apply) throws Exception {
		boolean success = false;

		if (_validateData(false)) {
			JEV_LU selectedLun = _getSelectedLunList();
			// Runs before the warning below, so an allocation made in its dialog is already seen
			// by IsWriteIntentLogAllocated.
			_checkWriteIntentLog(selectedLun);

			String title = _rscMgr.getString("CREATE_RM_DIALOG_TITLE");
			// Warn if the write intent log is requested but not allocated
			if (_syncParametersPanel == _baseParametersPanel) {
				boolean alreadyAllocated = _remoteMirrorFeature.IsWriteIntentLogAllocated();
				if (_syncParametersPanel.getUseWriteIntentLog() && !alreadyAllocated) {
					String message = _rscMgr.getString("IDS_CRM_NO_WIL_ALLOCATED");
					if (16 != JNfxMessageBox.showWarningMessage(message, title)) {
						return false;
					}
				}
			}

			// Polls the subsystem and features so the checks below read current state.
			_utility.pollSubsystemAndFeatures(_passedSubsystem);

            String attributes[] = new String [] {
                        "DriverNameList",
                        "Capacity",
                        "IsPublic",
                        "Name",
                        "WWN"
                    } ;
            /* Refresh the source LUN before validating it */
            selectedLun.refreshProperties(attributes);

            // Migration and expansion are checked again because the LU may have changed since the
            // list was built.
            if (selectedLun.IsMigrating()) {
				String errMsg =
                    _rscMgr.getString("ERROR_LU_MIGRATING_TO_LARGER_LU");
				JNfxMessageBox.showErrorMessage(errMsg, title);
				return false;
			}

			if (selectedLun.IsExpanding()) {
				String errMsg =
                    _rscMgr.getString("ERROR_LU_EXPANDING_TO_LARGER_LU");
				JNfxMessageBox.showErrorMessage(errMsg, title);
				return false;
			}

			// Built after the checks so the rule run inside it uses the mirror type and LU fixed
			// by validation.
			String cfmMsg = _getCreateRemoteMirrorCfmStr(selectedLun);

			// Consent also switches on the wait cursor, which processApplyTaskFinished switches
			// off.
			if (_cfmRemoteMirrorOperation(cfmMsg, true)) {
				int startingIndex = 1;
				if (_createRemoteMirror("", selectedLun)) {
					success = true;
				}
			}
		}

		return success;
	}

	/**
	 * Pre-check before the OK/Apply task: shows the first validation message and returns false on
	 * invalid input; an exception thrown during validation is swallowed and leaves the result
	 * true.
	 */
	public boolean processonOkApplyPreTask() {
		boolean success = true;

		try {
			success = _validateData(false);
		} catch (Exception ex) {
		}

		return success;
	}

	/**
	 * Shows the buffered success text, or the buffered error when one exists, then clears the
	 * action message; unlike the Apply path it leaves _strBufferMsg as it is.
	 */
	public void processOkTaskFinished(boolean success) {
		if (success) {
			_displaySuccessMessage(_strBufferMsg);
		} else {
			if (_strBufferMsg != null) {
				_displayErrorMessage(_strBufferMsg);
			}
		}

		JNfxMessageHelper.postActionMessage(null);
	}

	/**
	 * After Apply: shows the buffered result, updates the parent's buttons using the codes the
	 * parent defines, clears the buffer, reloads the LUN list from the feature and restores the
	 * cursor.
	 */
	public void processApplyTaskFinished(boolean success) {
		if (success) {
			_displaySuccessMessage(_strBufferMsg);
			_parent.setEnabled(4, false);
		} else {
			if (_strBufferMsg != null) {
				_displayErrorMessage(_strBufferMsg);
				_parent.setEnabled(8, true);
			}
		}

		JNfxMessageHelper.postActionMessage(null);
		_strBufferMsg = null;

		try {
			// refresh the list
			if (_lunObjects != null) {
				_populateLUNList();
			}
		} catch (Exception ex) {
			_handleException(ex);
		}

		setWaitCursor(false);

		_parent.setEnabled(9, true);
	}

	/* Validate data. Prompt user if need to */
	private boolean _validateData(boolean failOnInvalidData)
        throws Exception
    {
		// Checks run in a fixed order and stop at the first failure: name, description, required
		// images, quiesce threshold, LU selection. Unless failOnInvalidData is true that failure's
		// message is shown, and for the field checks focus moves to the field; the result is false
		// either way.
		boolean success = true;
		boolean isSnapSupported = false;

		// Name limits depend on whether the CIMOM is 6.24.0 or later, passed on as
		// isSnapSupported.
		if (_versionManager.IsCimomAtLeastVersion(
                _passedSubsystem.getNaviObject(), "6.24.0")) {
			isSnapSupported = true;
		}

		// _mirrorType must be set before the name check, because the name rule and its maximum
		// length both take the type.
		if (jComboBox1.getSelectedItem().toString().equals(m_strMirrorSync))
        {
			_mirrorType = 1;
		}
        else
        {
			if (jComboBox1.getSelectedItem().toString().equals(m_strMirrorPeriodic))
            {
				_mirrorType = 2;
			}
		}

		if (!_isRemoteMirrorNameValid(_remoteMirrorFeature, _mirrorType,
                isSnapSupported))
        {
			success = false;

			if (!failOnInvalidData)
            {
				String strBuffer;

				// An invalid character gets its own message; every other name failure is reported
				// as a length problem, so with a maximum of 32 the message's first placeholder is
				// filled with 32.
				if (_utility.hasInvalidCharacter(_getMirrorName()))
                {
					_displayErrorMessage(_rscMgr.getString(
                            "CHAR_INVALID_MIRROR_NAME"));
				} else {
					int maxLen = _utility.GetMaxMirrorNameLength(
                            _remoteMirrorFeature, _mirrorType, isSnapSupported);
					MessageFormat msgFormat = new MessageFormat(
                            _rscMgr.getString("IDS_INVALID_MIRROR_NAME"));
					strBuffer = msgFormat.format(new Object[] {
                                new Integer(maxLen)}
                        );
					_displayErrorMessage(strBuffer);
				}

				_mirrorNameField.requestFocus();
			}
		} else if (!_isRemoteMirrorDescriptionValid()) {
			success = false;

			if (!failOnInvalidData) {
				if (_utility.hasInvalidCharacter(_getMirrorDescription())) {
					_displayErrorMessage(_rscMgr.getString(
                            "CHAR_INVALID_MIRROR_DESC"));
				} else {
					_displayErrorMessage(_rscMgr.getString(
                            "IDS_INVALID_MIRROR_DESC"));
				}

				_descriptionField.requestFocus();
			}
		} else if (!_isRequiredImagesValid()) {
			success = false;

			if (!failOnInvalidData) {
				_displayErrorMessage(_rscMgr.getString(
                        "IDS_INVALID_REQUIRED_IMAGES"));
				// Focus goes to the required-images combo of whichever panel is active.
				_baseParametersPanel.getMinimumRequiredImagesCombo().
                    requestFocus();
			}
		} else if (!_isQuiesceValid()) {
			success = false;

			if (!failOnInvalidData) {
				String strBuffer = _rscMgr.getString(
                        "IDS_INVALID_MIRROR_QUIESCE1");
				MessageFormat msgFormat = new MessageFormat(strBuffer);
				strBuffer =
                    msgFormat.format(new Object[] {
                            new Integer(_utility.GetMaxQuiesceValue(
                                    _engineeringMode))
                        });
				_displayErrorMessage(strBuffer);
				// Only reachable for the sync panel, since _isQuiesceValid is always true
				// otherwise.
				_syncParametersPanel.getQuiesceThresholdField().requestFocus();
			}
		} else if (!_isLunSelected()) {
			success = false;

			if (!failOnInvalidData) {
				_displayErrorMessage(_rscMgr.getString(
                        "IDS_INVALID_LUN_SELECTED"));
			}
		}

		return success;
	}

	/**
	 * Sync only: when the user asked for a write intent log that is not allocated but can be,
	 * confirms and then shows the allocation dialog modally. Errors are only logged, so mirror
	 * creation goes on whatever the dialog did; the refresh afterwards lets the next
	 * IsWriteIntentLogAllocated call see the new state.
	 */
	private void _checkWriteIntentLog(JEV_LU selectedLun)
        throws Exception
    {
		if ((_passedSubsystem != null) && (_remoteMirrorFeature != null)) {
			if (_syncParametersPanel == _baseParametersPanel) {
				boolean alreadyAllocated =
                    _remoteMirrorFeature.IsWriteIntentLogAllocated();
				boolean isWILAvailable =
                    _remoteMirrorFeature.CanWriteIntentLogBeAllocated();

				if (_syncParametersPanel.getUseWriteIntentLog() && !alreadyAllocated &&
						isWILAvailable) {
					String message =
                        _rscMgr.getString("IDS_CRM_CFM_WIL");

					// Consent here also switches on the wait cursor.
					if (_cfmRemoteMirrorOperation(message, true)) {
						try {
							final AllocateWILDialog allocateWriteIntentLogDialog = new AllocateWILDialog(
                                selectedLun);
							final INaviObject[] subsystemObjects = new INaviObject[1];
							subsystemObjects[0] = _passedSubsystem.getNaviObject();

							Runnable dialogInvoker = new Runnable() {
								public void run() {
									try {
										allocateWriteIntentLogDialog.showModalWindow(
                                                subsystemObjects);
										}
								     catch (Exception e) {
										_handleException(e, "_checkWriteIntentLog" );
									}
								}
							};

							try {
								// invokeAndWait blocks until the modal dialog closes and cannot be
								// called from the event dispatch thread, so this path must run off
								// that thread.
								SwingUtilities.invokeAndWait(dialogInvoker);
							} catch (Exception e) {
								_handleException(e, "_checkWriteIntentLog" );
							}

							// Refresh so the new allocation state is picked up
							String[] properties = new String[] {
                                "IsWriteIntentLogAllocated"
                            } ;
							_remoteMirrorFeature.refreshProperties(properties);
						} catch (Exception e) {
							 _handleException(e, "_checkWriteIntentLog" );
						}
					}
				}
			}
		}
	}

	private boolean _isLunSelected() {
		boolean success = true;

		// False when the folder panel has no selected item.
		if (_getSelectedLunList() == null) {
			success = false;
		}

		return success;
	}

	private boolean _isRemoteMirrorNameValid(JNavi_MirrorFeature feature,
		int mirrorType, boolean isSnapSupported) {
		return _utility.IsMirrorNameValid(_getMirrorName(), feature,
			mirrorType, isSnapSupported);
	}

	private boolean _isRemoteMirrorDescriptionValid() {
		return _utility.IsMirrorDescriptionValid(_getMirrorDescription());
	}

	/**
	 * Validates the required-images value of whichever panel is active; with no panel selected it
	 * fails.
	 */
	private boolean _isRequiredImagesValid() throws Exception {
		if (_syncParametersPanel == _baseParametersPanel) {
			return _utility.IsRequiredImagesValid(_remoteMirrorFeature,
				_syncParametersPanel.getRequiredImages());
		} else if (_periodicParametersPanel == _baseParametersPanel) {
			return _utility.IsRequiredImagesValid(_remoteMirrorFeature,
				_periodicParametersPanel.getRequiredImages());
		} else {
			return false;
		}
	}

	/**
	 * Periodic mirrors have no quiesce threshold, so only the sync panel's value is checked.
	 */
	private boolean _isQuiesceValid() {
		if (_syncParametersPanel != _baseParametersPanel) {
			return true;
		} else {
			return _utility.IsQuiesceValid(_syncParametersPanel.getQuiesceString(),
				_engineeringMode);
		}
	}

	/**
	 * Returns true only when the confirmation dialog returns 16; with bWait set, consent also
	 * switches on the wait cursor.
	 */
	private boolean _cfmRemoteMirrorOperation(String queryMsg, boolean bWait) {
		boolean okToProceed = false;
		int result =
            JNfxMessageBox.showConfirmationMessage(queryMsg,
                                                   _rscMgr.getString(
                                                           "CREATE_RM_DIALOG_TITLE"));

		if (result == 16) {
			okToProceed = true;
		}

		// The wait cursor is set only when the user agreed.
		if (bWait && okToProceed) {
			setWaitCursor(true);
		}

		return okToProceed;
	}

	/**
	 * Builds the confirmation text from the formatted LU and system names plus two fixed warnings,
	 * then appends any messages from the Navi_LUMirrorCreateRule rule. A failure in the rule part
	 * is logged and the text built so far is returned.
	 */
	private String _getCreateRemoteMirrorCfmStr(JEV_LU selectedLun)
        throws Exception
    {
		StringBuffer cfmStr = new StringBuffer();
		String systemName = _passedSubsystem.Name();
		String msgFormat;

		if (selectedLun != null) {
			String luName = selectedLun.Name();
			String lunList = luName;
			msgFormat = _rscMgr.getString("IDS_CFM_CREATE_MIRROR_1");
			MessageFormat format = new MessageFormat(msgFormat);
			cfmStr.append(format.format(new Object[] { lunList, systemName }));

			cfmStr.append(_rscMgr.getString("IDS_CFM_WARNING_NO_IMAGE"));
			cfmStr.append(_rscMgr.getString("IDS_CFM_WARNING_AUTO_ACTIVATION"));
		}

		// Append any informational messages from the mirror creation rule
		try {
			JRule_Feature ruleFeature = NaviRuleHelper.GetRuleFeature(_passedSubsystem);

			if (ruleFeature != null) {
                RuleResultInfo ruleResultInfo = new RuleResultInfo();

                JNavi_Rule newRule = NaviRuleHelper.GetRuleByName(
                        NaviRuleHelper.GetRulePackageByName(ruleFeature, "CustomerRule"),
                        "Navi_LUMirrorCreateRule");
			     
			    // The element is built as "<RuleParameter " followed by the LUWWN attribute when
			    // the WWN is non-empty, then the ISSYNC attribute, then "> </RuleParameter>";
			    // ISSYNC is "true" only when _mirrorType is 1.
			    final StringBuilder paramstrBuffer = new StringBuilder(
                        "<RuleParameter ");

				String luWwn = selectedLun.WWN();

				if (luWwn != null && luWwn.length() > 0) {
					paramstrBuffer.append(NaviRuleHelper._getAttrStr("LUWWN",luWwn));
				}
                if (_mirrorType == 1) {
                    paramstrBuffer.append(NaviRuleHelper._getAttrStr("ISSYNC","true"));
				} else {
                    paramstrBuffer.append(NaviRuleHelper._getAttrStr("ISSYNC","false"));
				}
				
				paramstrBuffer.append("> </RuleParameter>");
				
				NaviRuleHelper.runRuleSync(newRule, paramstrBuffer.toString(), ruleResultInfo);
					
				// The result code and messages are read from static fields of RuleResultInfo; only
				// result code 3 appends messages, each after a blank line.
				if (RuleResultInfo.resultCode == 3) {
                    for (Object str: RuleResultInfo.defaultMsg) {
                        
                        cfmStr.append("\n\n");
                        cfmStr.append(str.toString());
                    }
				} 
			}
		} catch (Exception e) {
			_logger.exception(e);
		}
		return cfmStr.toString();
	}

	/**
	 * Creates the mirror on the feature matching the active panel and stores the outcome text in
	 * _strBufferMsg; returns true only when the feature returns an error object whose success() is
	 * true.
	 */
	private boolean _createRemoteMirror(String name, JEV_LU selectedLUN)
        throws Exception
    {
		boolean bSuccess = false;

		try {
			JNavi_Error error = null;
			String mirrorName = _getMirrorName();
			String description = _getMirrorDescription();
			// Required images come from whichever panel is active; the quiesce value stays 0
			// unless the sync panel is shown.
			int requiredImages = _baseParametersPanel.getRequiredImages();
			int quiesceNumber = 0;

			if (_syncParametersPanel == _baseParametersPanel) {
				quiesceNumber = _syncParametersPanel.getQuiesceValue();
			}

			JEV_LU[] lunWWNArray = new JEV_LU[1];

			lunWWNArray[0] = selectedLUN;

			if (selectedLUN != null) {
				String luName = selectedLUN.Name();
				_selectedLUNWWN = selectedLUN.WWN();

				// Both create calls identify the source by its WWN, passed in a one-element array.
				String[] _nameArray = new String[] {
                    _selectedLUNWWN
                };
				String nameArray[] = new String[] {
                        name
                    } ;

				if (_syncParametersPanel == _baseParametersPanel) {
					long maxTime = 0;
					long minTime = 0;

					// The log is used only when one is already allocated and the user ticked it;
					// write behaviour and both times go as zero.
					boolean writeIntentLog = false;

					if (_remoteMirrorFeature.IsWriteIntentLogAllocated()) {
						if (_syncParametersPanel.getUseWriteIntentLog()) {
							writeIntentLog = true;
						}
					}

					long writeBehaviour = 0;
					JNavi_SyncFeature mirrorFeature = _passedSubsystem.GetSyncRMFeature() ;
					if (mirrorFeature != null) {
						error = mirrorFeature.CreateMirror(mirrorName,
						                            description, _nameArray,
							requiredImages,
							quiesceNumber,
							writeBehaviour,
							writeIntentLog,
							maxTime,
							minTime);
					} else {
						_logger.error("SyncFeature null") ;
					}
				} else if (_periodicParametersPanel == _baseParametersPanel) {
					// Periodic creation takes only the name, description, WWN array and
					// required-images count.
					JNavi_PMFeature mirrorFeature = _passedSubsystem.GetPMRMFeature() ;
					if (mirrorFeature != null) {
						error = mirrorFeature.CreateMirror(mirrorName,
								description, _nameArray, requiredImages);
					} else {
						_logger.error("PMFeature null") ;
					}
				}

				String strBuffer;
				String name1 = nameArray[0];

				if (error != null) {
					bSuccess = error.success();

					if (bSuccess) {
						String msgFormat = _rscMgr.getString(
                                "IDS_CREATE_SUCCESS1");
						MessageFormat format = new MessageFormat(msgFormat);
						Object[] args_create_success =
                            new Object[] {
                                    mirrorName
                                };
						strBuffer = format.format(args_create_success);
						_strBufferMsg = strBuffer;

						// Dropping the LU from _lunObjects and updating the filter model removes
						// its row at once, before any reload.
						_lunObjects.remove(selectedLUN) ;
						_selectablePanel.updateFilterModel() ;

						try {
							// Polls again after a successful create so later reads use fresh
							// state; a polling error is shown but does not turn the result into a
							// failure.
							_utility.pollSubsystemAndFeatures(_passedSubsystem);
						} catch (Exception ex) {
							_handleException(ex);
						}
					} else {
						// The failure text names the mirror, the LU and the system, followed by
						// the feature's reason string.
						String msgFormat =
                            _rscMgr.getString("IDS_ERR_CREATE1");
						MessageFormat format = new MessageFormat(msgFormat);
						Object[] args_create_error =
                            new Object[] {
                                    mirrorName, luName,
                                    _passedSubsystem.Name()
                                };
						strBuffer = format.format(args_create_error);
						_strBufferMsg = strBuffer;
						_strBufferMsg += error.why();
					}
				}
			}
		} catch (Exception e) {
			// Any exception is logged, and unless the create already succeeded the message becomes
			// the generic unknown-error text.
			_handleException(e, "CreateMirrorPanel._createRemoteMirror" );
			if (!bSuccess) {
				_strBufferMsg = _rscMgr.getString("CREATE_RM_STR_UNKNOWN_ERROR");
			}
		}

		return bSuccess;
	}

	/**
	 * Schedule function to give the polling time to complete .
	 */
	private void _pollAndWaitOnCreate() {
		FxCoreSwingWorker runOnce = new FxCoreSwingWorker() {
			public Object doInBackground() {
				try {
					//Set cursor to wait-state FIRST thing...
					setWaitCursor(true);
					_utility.pollSubsystemAndFeatures(
                        _passedSubsystem);
				} catch (Exception ex) {
					_handleException(ex);
				}

				return null;
			}

			public void done() {
				try {
					// refresh the list
					if (_lunObjects != null) {
						_populateLUNList();
					}
				} catch (Exception ex) {
					_handleException(ex);
				}

				setWaitCursor(false);
				_parent.setEnabled(9, true);
			}
		};

		runOnce.execute();
	}

	private String _getMirrorName() {
		// Surrounding spaces are trimmed before validation and creation, so " M1 " is checked and
		// sent as "M1".
		return _mirrorNameField.getText().trim();
	}

	private String _getMirrorDescription() {
		return _descriptionField.getText().trim();
	}

	/**
	 * Returns the first selected LUN, or null if none is selected
	 */
	private JEV_LU _getSelectedLunList() {
		// Only the first selected item is used, and a fresh JEV_LU wrapper is built from its
		// object on each call.
		Vector selectedItems = _selectablePanel.getSelectedItems();
		int numSelected = 0;
		JEV_LU selectedLunInstance = null;

		if (selectedItems != null) {
			numSelected = selectedItems.size();
		}

		if (numSelected > 0) {
			selectedLunInstance = JEV_LUFactory.Create((INaviObject)selectedItems.elementAt(0));
		} else {
			_logger.error("Unable to get lun info out of table _getSelectedLUN()");
		}

		return selectedLunInstance;
	}

	/**
	 * Resets name, description, the sync quiesce threshold and the required-images choice; it
	 * needs a parameters panel, since it calls _baseParametersPanel without a check.
	 */
	public void setDefault() throws Exception {
		_mirrorNameField.setText("");
		_descriptionField.setText("");

		if (_syncParametersPanel == _baseParametersPanel) {
			String quiesceThresholdDefaultValue =
                _syncParametersPanel.getDefaultQuiesceThreshold();
			_syncParametersPanel.setQuiesceThreshold(
                    quiesceThresholdDefaultValue);
		}

		_baseParametersPanel.getMinimumRequiredImagesCombo().setSelectedIndex(0);
		_mirrorNameField.requestFocus();
	}

	/**
	 * Shows an error message to the user
	 */
	protected void _displayErrorMessage(String strErrorMessage) {
		JNfxMessageBox errDlg = new JNfxMessageBox();
		errDlg.showError(strErrorMessage,
			_rscMgr.getString("CREATE_RM_DIALOG_TITLE"), true);
	}

	private void _displaySuccessMessage(String message) {
		JNfxMessageBox errDlg = new JNfxMessageBox();
		errDlg.showMessage(message, _rscMgr.getString("CREATE_RM_DIALOG_TITLE"));
	}

	/**
	 * Shows the message to the user as well as logging it; the two-argument form below only logs.
	 */
	private void _handleException(Exception e) {
		StringBuffer errorMessage = new StringBuffer("caught exception ");
		errorMessage.append(e.getMessage());
		JNfxMessageBox.showErrorMessage(errorMessage.toString(),
			"CreateREmoteMirrorPanel");
		_logger.error("caught exception " + e.getMessage());
	}

	/**
	 * Logs an exception together with where it was caught
	 */
	private void _handleException(Exception e, String string1) {
		_logger.error("caught exception " + e.getMessage() + " " + string1);
	}

	void _mirrorNameField_keyReleased(KeyEvent e) {
		// Marks the parent modified only when OK is already enabled or the parent is already
		// modified; the other field handlers below follow the same rule.
		if (_parent.getOKButton().isEnabled() || _parent.isModified()) {
			try {
				_parent.setModifiedFlag(true);
			} catch (Exception ex) {
				_logger.error("Mirror Name");
			}
		}
	}

	void _descriptionField_keyReleased(KeyEvent e) {
		if (_parent.getOKButton().isEnabled() || _parent.isModified()) {
			try {
				_parent.setModifiedFlag(true);
			} catch (Exception ex) {
				_logger.error("Mirror Description");
			}
		}
	}

	/*
	 * Handle just the registration failure and exception cases
	 */
	private void _processRegDeregError(INaviValue result, String message) {
		boolean bSuccess = false;

		try {
			bSuccess = result.getAsBool();
		} catch (Exception e) {
			_logger.error("Exception occurred in " + message);
			return;
		}

		if (!bSuccess) {
			_logger.error("Failed to " + message);
		}
	}

	/**
	 * Builds the sync panel and its listeners only on first use, then on every call swaps it into
	 * the advanced area, makes it the base panel and re-initializes it, so switching back reuses
	 * the same listeners without adding duplicates.
	 */
	private void _initSyncPanel() {
		if (_syncParametersPanel == null) {
			_syncParametersPanel = new SyncMirrorPropPanel(this,
				_remoteMirrorFeature,
				_utility);
			_syncParametersPanel.getMinimumRequiredImagesCombo().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_minimumRequiredImagesCombo_actionPerformed(e);
					}
				});
			_syncParametersPanel.getWriteIntentLogField().addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						jUseWriteIntentLogField_actionPerformed(e);
					}
				});
			_syncParametersPanel.getQuiesceThresholdField().addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent e) {
						_quiesceThresholdField_keyReleased(e);
					}
				});
		}
		AdvancedParametersPanel.removeAll();
		AdvancedParametersPanel.add(_syncParametersPanel);
		_baseParametersPanel = _syncParametersPanel;
		_syncParametersPanel.initialize();
	}

	/**
	 * Periodic counterpart of _initSyncPanel; this panel only wires the required-images combo.
	 */
	private void _initPeriodicPanel() {
		if (_periodicParametersPanel == null) {
			_periodicParametersPanel = new PeriodicMirrorPropPanel(this,
				_remoteMirrorFeature,
				_utility);
			_periodicParametersPanel.getMinimumRequiredImagesCombo().addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_minimumRequiredImagesCombo_actionPerformed(e);
					}
				});
		}

		AdvancedParametersPanel.removeAll();
		AdvancedParametersPanel.add(_periodicParametersPanel);
		_baseParametersPanel = _periodicParametersPanel;
		_periodicParametersPanel.initialize();
	}

	/**
	 * Switching type changes the utility through the parent, fetches that utility's mirror
	 * feature, shows the matching panel and re-registers help for the new topic. Once
	 * populateControls has run it also reloads the LUN list and registers the available-LU
	 * observers against the new feature; the old set is deregistered first whenever the other
	 * panel was built before.
	 */
	void jComboBox1_actionPerformed(ActionEvent e) {
		if (jComboBox1.getSelectedItem().toString().equals(m_strMirrorSync)) {
			if (_periodicParametersPanel != null) {
				_deregisterAvaliableLUObservers();
			}

			// Utility codes 1 and 2 passed to setCurrentUtility match the _mirrorType values set
			// in _validateData for sync and periodic.
			_utility = _parent.setCurrentUtility(1);
			_remoteMirrorFeature = _utility.GetRMFeature(_passedSubsystem);
			_initSyncPanel();

			String helpTopic = getHelpTopic();

			// The previous help registration on the parent is dropped before the new topic is
			// registered, so F1 opens the current type's topic.
			if ((helpTopic != null) && (helpTopic.length() > 0)) {
				JNfxHelp help = JNfxHelp.getInstance();
				help.deregisterComponent(_parent);
				help.registerComponent(_parent, helpTopic);
				_parent.setF1HelpLink(helpTopic);
			}
		} else if (jComboBox1.getSelectedItem().toString().equals(m_strMirrorPeriodic)) {
			if (_syncParametersPanel != null) {
				_deregisterAvaliableLUObservers();
			}

			_utility = _parent.setCurrentUtility(2);
			_remoteMirrorFeature = _utility.GetRMFeature(_passedSubsystem);
			_initPeriodicPanel();

			String helpTopic = getHelpTopic();

			if ((helpTopic != null) && (helpTopic.length() > 0)) {
				JNfxHelp help = JNfxHelp.getInstance();
				help.deregisterComponent(_parent);
				help.registerComponent(_parent, helpTopic);
				_parent.setF1HelpLink(helpTopic);
			}
		}

		if (_dialogInitialized) {
			try {
				_populateLUNList();
				_registerAvaliableLUObservers();
			} catch (Exception ex) {
				_handleException(ex);
			}
		}

		// validate and repaint lay out the panel just swapped into the advanced area.
		AdvancedParametersPanel.validate();
		AdvancedParametersPanel.repaint();
	}

	void _minimumRequiredImagesCombo_actionPerformed(ActionEvent e) {
		if (_parent.getOKButton().isEnabled() || _parent.isModified()) {
			try {
				_parent.setModifiedFlag(true);
			} catch (Exception ex) {
				_logger.error("Minimum Required Images");
			}
		}
	}

	void jUseWriteIntentLogField_actionPerformed(ActionEvent e) {
		if (_parent.getOKButton().isEnabled() || _parent.isModified()) {
			try {
				_parent.setModifiedFlag(true);
			} catch (Exception ex) {
				_logger.error("Use Write Intent Log");
			}
		}
	}

	void _quiesceThresholdField_keyReleased(KeyEvent e) {
		if (_parent.getOKButton().isEnabled() || _parent.isModified()) {
			try {
				_parent.setModifiedFlag(true);
			} catch (Exception ex) {
				_logger.error("Quiesce Threshold");
			}
		}
	}

	/**
	 * Reads the IsMigrating property from the object first; if that throws it falls back to the
	 * wrapper's IsMigrating(), and if that also throws it logs and reports false.
	 */
	private boolean _isLUNMigrating(JEV_LU lun) {
		boolean isMigrating = false;

		try {
			INaviProperty prop;
			prop = lun.getNaviObject().getPropertyByName("IsMigrating");

			INaviValue val = prop.getValue();
			if (val.getAsBool()) {
				isMigrating = true;
			}
		} catch (Exception e1) {
			try {
				if (lun.IsMigrating()) {
					isMigrating = true;
				}
			} catch (Exception e2) {
				_logger.error("Exception caught in isLUNMigrating: ");
			}
		}
		return isMigrating;
	}

	/**
	 * Returns an empty string when the combo text matches neither type, and
	 * jComboBox1_actionPerformed then skips help registration.
	 */
	public String getHelpTopic() {
		String helpTopic = "";

		if (jComboBox1.getSelectedItem().toString().equals(m_strMirrorSync)) {
			helpTopic = _rscMgr.getString("CREATEMIRROR_SYNC_HELP");
		} else if (jComboBox1.getSelectedItem().toString().equals(
                       m_strMirrorPeriodic)) {
			helpTopic = _rscMgr.getString("CREATEMIRROR_ASYNC_HELP");
		}

		return helpTopic;
	}

	/*
	 * Only LUNs available for mirroring pass; SnapView features and
	 * snapshot consistency group folders are hidden.
	 */
	public boolean pass(Object node) {
		JEV_LU lun = null;
		// The cast requires the folder panel to hand in FilteredTreeNode instances.
		DefaultCoreIDTreeNode coreTreeNode = (DefaultCoreIDTreeNode)
                ((DefaultCoreFilteredTreeModel.FilteredTreeNode) node).getCoreTreeNode();

		if (coreTreeNode instanceof ExtendedCLARiiONTreeNode) {
			INaviInstanceName instanceName =
                ((ExtendedCLARiiONTreeNode) coreTreeNode).getInstanceName();

			// SnapView feature nodes are hidden outright.
			if (instanceName.classIsA("NaviSnap_SnapViewFeature")) {
				return false;
			}

			if (instanceName.classIsA("EMC_UEM_AdvancedSnapsBLService")) {
				JNfxResourceManager snapRscMgr = new JNfxResourceManager("SnapViewNodes");
				// The consistency-group folder is recognised by its trimmed display text matching
				// the label from the SnapViewNodes resources.
				if (node.toString().trim().equals(
                        snapRscMgr.getString("VNXSNAPSHOT_SNAPSHOT_CONSISTENCY_GROUP_NODE_FOLDER"))) {
					return false;
				}
			}

			lun = JEV_LUFactory.Create(ObjectPool.getInstance().getOrCreateObject(instanceName));
		}

		// When no LU wrapper results, including for any node that is not an
		// ExtendedCLARiiONTreeNode, the node passes so folders stay visible; an LU passes only if
		// it is in _lunObjects.
		if (lun == null) {
			return true;
		}

		return _lunObjects.contains(lun);
	}

	/**
	 * Supplies cell text in the header order set by _initLUNTable; a wrapper exception is logged
	 * and leaves that cell null.
	 */
	public Object getValueAt(Object node, int column) {
		JEV_LU lun = JEV_LUFactory.Create(FolderSelectionPanel.getNaviObject(node));
		String value = null;

		if (lun != null) {
			try {
				switch (column) {
					case 0:
						value = lun.Name();
						break;
					case 1:
						// The LU number is cast to int before being turned into text.
						value = Integer.toString((int) lun.LUNumber());
						break;
					case 2:
						{
							// capacity in blocks converted to GB
							double capacityGB = lun.Capacity() * (BYTES_PER_BLOCK / BYTES_PER_GB);
							// The decimal pattern and the GB suffix both come from resources; the
							// capacity arithmetic is traced at BYTES_PER_BLOCK.
							DecimalFormat format = new DecimalFormat(_rscMgr.getString("0000"));
							StringBuffer capacityStr = new StringBuffer("");
							format.format(capacityGB, capacityStr, new FieldPosition(0));
							capacityStr.append(_rscMgr.getString("GB"));
							value = capacityStr.toString();
							break;
						}
					case 3:
						value = LUUtility.getCacheLUDriveTypeAsString(lun.getNaviObject());
						break;
					default:
						value = null;
						break;
				}
			} catch (Exception e) {
				_logger.exception(e);
			}
		}

		return value;
	}

	/**
	 * Returns the server objects behind _lunObjects in list order, in a new vector on each call.
	 */
	public Vector getFilteredObjects() {
		Vector objects = new Vector();

		for (int i = 0; i < _lunObjects.size(); i++) {
			objects.add(_lunObjects.elementAt(i).getNaviObject());
		}

		return objects;
	}

	/**
	 * Never vetoes a selection change.
	 */
	public boolean firePreChange(int changeType) {
		return true ;
	}

	/**
	 * Any selection change marks the parent dialog modified.
	 */
	public void fireChange() {
		_parent.setModifiedFlag(true);
	}


	private class myListener implements JNfxSelectionPanelListener {
		public boolean firePreChange(int changeType) {
			return true ;
		}

		public void fireChange() {
			_parent.setModifiedFlag(true);
		}
	}

    /**
     * One batched request per candidate LU; on reply it adds the LU to _lunObjects unless its
     * extended info marks it as a clone that is not a source.
     */
    public class CloneDestinationCheckAssociatorRequest extends
		AssociatorRequest {
		JEV_LU _wLU = null;
		String[] _properties = null;

		public CloneDestinationCheckAssociatorRequest(JEV_LU lu, String associator, String resultClass,
			String[] properties) {
			super(lu.getNaviObject().getInstanceName(), associator, resultClass,
					properties);
			_wLU = lu;
			_properties = properties;
		}

		public void postRequest(INaviValue[] responseArray) {
			// super.postRequest runs first so getResponseObjects returns this reply. An LU with no
			// associators, or whose clone extended info all report IsCloneSource true, is kept; a
			// single EV_CloneExtendedInfo with IsCloneSource false excludes it, and other
			// extended-info classes are ignored.
			super.postRequest(responseArray);
			try {
				boolean bNonCloneSourceFound = false;
				INaviObject[] objects = this.getResponseObjects();

				if ((objects != null) && (objects.length > 0)) {
					for (int i = 0; i < objects.length; i++) {
						JEV_ExtendedInfo wExtInfo =
                            JEV_ExtendedInfoFactory.Create(
                                    objects[i], _properties);

						/*
						 * If the EV_ExtInfo is JEV_CloneExtInfo and is not clone source
						*/
						if (wExtInfo.getNaviObject().getInstanceName().getClassName().equals(
                                "EV_CloneExtendedInfo")
                                && !((JEV_CloneExtendedInfo)wExtInfo).IsCloneSource()) {
							bNonCloneSourceFound = true;
						}
					}
				}

				if (!bNonCloneSourceFound) {
					_lunObjects.add(_wLU);
					LUUtility.getCacheLUDriveTypeAsString(_wLU.getNaviObject());
				}
			} catch (Exception e) {
				// An error before the add leaves the LU out of the list.
				_logger.log(FxCoreLevel.ERROR, "Error in getExtendedInfoRequestObjects method", e);
			}

			// Drops the stored response once it has been processed.
			_response = null;
		}
	}

	private class LunItemInfo {
		private JEV_LU _lun;
		private CIMObserverProperty _changeProperty;

		LunItemInfo(JEV_LU lun) throws NaviAPIException, Exception {
			_lun = lun;
			_changeProperty = null;
		}

		public CIMObserverProperty getChangeProperty() {
			return _changeProperty;
		}

		public void setChangeProperty(CIMObserverProperty changeProperty) {
			_changeProperty = changeProperty ;
		}
	}
}
