/*
 * Shows a panel where the user moves storage LUs between an available table and a snapshot cache
 * pool table, then commits the difference to the array. populateControls loads data on a
 * background worker through _getData, which polls, filters candidate LUs, reads pool members and
 * works out meta-LU drive types. It then fills both tables on the event thread. User actions only
 * change the tables and the pending add and remove vectors. confirmConfigureCache caps the counts
 * to send against the per-operation and per-array limits. applyChanges then sends removals, polls,
 * sends additions and updates the subsystem. Observer callbacks in update keep the tables in step
 * with LUs being bound, deleted or moved into the pool. setObjects must run before
 * populateControls, and confirmConfigureCache before applyChanges.
 */
package com.emc.navisphere.gui.plugins.manager.replication;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_ConcreteLU;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALU;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALUComponentFactory;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALUFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_AllocatedCache;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Owns every LU vector shared by the loader, the table handlers and applyChanges. It is registered
 * as the observer for LU and cache-pool events, so update can run while the user is editing.
 */
public class ReplicationCacheConfigureGlobalPanel extends JNfxPanel implements
		INaviObserver {

	/**
	 * Array whose LUs are listed; set by setObjects and read by every loader, poll and observer
	 * registration.
	 */
	private JEV_Subsystem _wObjectSubsystem = null;
	/**
	 * Pool being configured; when null the cache table stays empty and no member LUs are loaded.
	 */
	private JNaviSnap_CachePool _wCachePool = null;
	/**
	 * Supplies the two LU limits in setObjects; applyChanges does nothing unless this is set.
	 */
	private JNaviSnap_SnapViewFeature _wObjectSVFeature = null;

	private JNfxResourceManager _rscMgr = null;
	private IFxCoreLogger _logger = null;

	private JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();

	/**
	 * Validity and migration checks for LUs, used by the loader, _getMigratingOrExpanding and the
	 * table handlers.
	 */
	private ReplicationUtilities _replicationUtils = new ReplicationUtilities();

	// table models of the two LUN tables
	private JNfxTableModel _availLUNsTableModel;
	private JNfxTableModel _cacheLUNsTableModel;

	/**
	 * Tracks every observer registered in _registerObservers, so update can drop those of a
	 * deleted LU and deregisterObservers can drop them all.
	 */
	private ObserverManager _observerManager = new ObserverManager();

	/**
	 * Column widths in pixels for setColWidth; _setUpColumns uses the plain and PHASE3 values.
	 */
	public static final int PREFERRED_TABLE_WIDTH = 75;
	public static final int PREFERRED_TABLE_WIDTH_PHASE2 = 60;
	public static final int PREFERRED_TABLE_WIDTH_PHASE3 = 55;
	public static final int NUM_COLUMNS_IN_PHASE3 = 4;
	public static final int EV_ALLOCATED_CACHE_LUN = 2;
	/**
	 * Per-operation limit used until setObjects reads the feature's own value.
	 */
	public static final int MAX_CACHE_VALUE = 100;
	/**
	 * Sum in GB of the cache table's rows at the last full population; reset and refilled by
	 * _populateBothSPsControls.
	 */
	private double dTotalCapacity = 0;
	/**
	 * Set while the user has pending edits; applyChanges acts only when it is true and clears it
	 * only after a run that produced no error text.
	 */
	public boolean _mbIsDirty = false;

	/**
	 * Owning dialog; it is told about edits through setModifiedFlag and cast to
	 * ReplicationCacheConfigureDialog while loading.
	 */
	private JNfxDialog _mParentDlg;

	// LUNs that are available to be added to the cache.
	// Loaded by _getAvailableLUNs().
	private Vector _vAvailableLUNs = new Vector();

	// Current cache pool member LUs.
	// Loaded by _getSPCacheMemberLUNs().
	private Vector _vCacheMemberLUNs = new Vector();

	// LUs of the allocated caches, loaded by _getSPCacheMemberLUNs()
	private Vector _vCacheTLUMemberLUNs = new Vector();

	// List loaded by _handleButtonAddToSPCache()
	// during user session (on the Configure side)
	// and is used by applyChanges()
	private Vector _vLUNsToBeAddedToCache = new Vector();

	// List loaded by _handleIntentToRemoveFromCache()
	// during user session (on the Configure side)
	// and is used by applyChanges()
	private Vector _vLUNsToBeRemovedFromCache = new Vector();

	// ALUIDs (WWNs) of the meta LUs whose drive types are looked up.
	private Vector<String> _vMetaLUNWWNs = new Vector();

	/**
	 * Capacity values are block counts, so size in GB = blocks * 512 / 1024^3; for example 2097152
	 * blocks give exactly 1 GB.
	 */
	private static final double LUN_BYTES_PER_BLOCK = 512.0;
	private static final double LUN_KILOBYTE = 1024.0;

	private SubsystemFeatureCacheManager _subSystemMgr = null;

	// a ref to the threads
	FxCoreSwingWorker _registerThread = null;
	/**
	 * Worker references that onClose cancels; onClose handles either one being null.
	 */
	FxCoreSwingWorker _getAndPopulateThread = null;
	/**
	 * Reported by getRegisterState; set at the end of _registerObservers.
	 */
	private boolean _bDoneRegister = false;

	/**
	 * Largest number of LUs a single add or remove request may carry.
	 */
	private long _lMaxLunsPerCacheOperation;
	/**
	 * Largest total number of LUs the pool and its allocated caches may hold; stays 0 if reading
	 * the feature fails.
	 */
	private long _lMaxSnapCacheLUNs;
	/**
	 * Counts actually sent by _applyAddLUNsToSnapCache and _applyRemoveLUNsFromSnapCache;
	 * confirmConfigureCache sets them from the pending vectors, capped where needed.
	 */
	private long _lNewNumberOfLUNsToAdd;
	private long _lNewNumberOfLUNsToRemove;
	/**
	 * WWN to ALU for the ALUs accepted by _getValidALUList; null means not yet built, and _cleanup
	 * sets it back to null so the next load rebuilds it.
	 */
	private Hashtable<String, JNaviALU_ALU> _WWNToALUMap;
	/**
	 * ALU WWN to drive-type text for meta LUs found in any loaded list; built by _getALUDriveTypes
	 * and read when rows are added.
	 */
	private Hashtable<String, String> _WWNToALUDriveTypeMap;

	{
		// Defaults until setObjects reads the feature: 100 LUs per operation, an array limit of 0,
		// and send counts equal to the per-operation limit.
		_lMaxLunsPerCacheOperation = MAX_CACHE_VALUE;
		_lMaxSnapCacheLUNs = 0;
		_lNewNumberOfLUNsToAdd = _lMaxLunsPerCacheOperation;
		_lNewNumberOfLUNsToRemove = _lMaxLunsPerCacheOperation;
		_WWNToALUMap = null;
		_WWNToALUDriveTypeMap = null;
	}

	/**
	 * Layouts and widgets below are wired together in jbInit.
	 */
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelWest = new JPanel();
	JPanel jPanelCenter = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanelWCenter = new JPanel();
	JPanel jPanelWEast = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanelWCNorth = new JPanel();
	JPanel jPanelWCCenter = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	Border border1;
	Border border2;
	TitledBorder titledBorder1;
	Border border3;
	JButton jButton1AddSPA = new JButton();
	JPanel jPanel8 = new JPanel();
	BorderLayout borderLayout7 = new BorderLayout();
	Border border4;
	TitledBorder titledBorder2;
	Border border5;
	Border border6;
	TitledBorder titledBorder3;
	Border border7;
	JPanel jPanel11 = new JPanel();
	JPanel jPanel12 = new JPanel();
	BorderLayout borderLayout8 = new BorderLayout();
	BorderLayout borderLayout9 = new BorderLayout();
	JScrollPane jScrollPane2 = new JScrollPane();
	JScrollPane jScrollPane3 = new JScrollPane();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	BorderLayout borderLayout12 = new BorderLayout();
	JButton jButton2Remove = new JButton();
	JScrollPane jScrollPane1 = new JScrollPane();
	Border border8;

	/**
	 * jTableAvailable lists candidate LUs; jTableSPA lists LUs in the pool and in its allocated
	 * caches.
	 */
	JNfxTable jTableAvailable = new JNfxTable();
	JNfxTable jTableSPA = new JNfxTable();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout14 = new BorderLayout();
	GridLayout gridLayout2 = new GridLayout();
	JPanel jPanel3 = new JPanel();
	GridLayout gridLayout3 = new GridLayout();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout13 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel13 = new JPanel();

	/**
	 * Constructor
	 */
	public ReplicationCacheConfigureGlobalPanel() {
		// An exception while building the UI is logged and leaves the panel partly built.
		try {
			jbInit();
		} catch (Exception ex) {
			// Fx+ logger
			_logger.log(FxCoreLevel.ERROR,
					"ReplicationCacheConfigureGlobalPanel constructor", ex);
		}
	}

	void jbInit() throws Exception {
		// Resource strings, the logger and the feature cache manager come first, because every
		// label and handler below depends on them.
		_rscMgr = new JNfxResourceManager("Replication");

		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(this.getClass()
				.getName());

		_subSystemMgr = SubsystemFeatureCacheManager.getInstance();

		titledBorder1 = new TitledBorder(border3,
				_rscMgr.getString("SV_CACHE_CONFIGURE_STR_BORDER_AVAIL_LUNS"));
		titledBorder2 = new TitledBorder(border5,
				_rscMgr.getString("SV_CACHE_CONFIGURE_STR_BORDER_GLOBAL_LUNS"));

		titledBorder3 = new TitledBorder(border7,
				_rscMgr.getString("SV_CACHE_CONFIGURE_STR_BORDER_SPB_LUNS"));

		jButton1AddSPA.setText(_rscMgr
				.getString("SV_CACHE_CONFIGURE_STR_BUTTON_ADD_TO_CACHE"));
		// The Add button runs the limit check in jButton1AddSPA_actionPerformed before staging the
		// selected LUs.
		jButton1AddSPA.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1AddSPA_actionPerformed();
			}
		});
		jButton2Remove.setText(_rscMgr
				.getString("SV_CACHE_CONFIGURE_STR_BUTTON_REMOVE_FROM_CACHE"));

		jLabel4.setText(_rscMgr.getString("SV_CACHE_CONFIGURE_MODIFIED_CAPACITY"));

		border1 = BorderFactory.createEmptyBorder(5, 5, 5, 5);

		border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));

		border3 = BorderFactory
				.createCompoundBorder(new TitledBorder(BorderFactory
						.createEtchedBorder(Color.white,
								new Color(148, 145, 140)), _rscMgr
						.getString("SV_CACHE_CONFIGURE_STR_BORDER_AVAIL_LUNS")),
						BorderFactory.createEmptyBorder(0, 5, 5, 5));

		border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));

		border5 = BorderFactory
				.createCompoundBorder(new TitledBorder(BorderFactory
						.createEtchedBorder(Color.white,
								new Color(148, 145, 140)), _rscMgr
						.getString("SV_CACHE_CONFIGURE_STR_BORDER_SPB_LUNS")),
						BorderFactory.createEmptyBorder(0, 5, 5, 5));

		border6 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));

		border7 = BorderFactory
				.createCompoundBorder(new TitledBorder(BorderFactory
						.createEtchedBorder(Color.white,
								new Color(148, 145, 140)), _rscMgr
						.getString("SV_CACHE_CONFIGURE_STR_BORDER_GLOBAL_LUNS")),
						BorderFactory.createEmptyBorder(0, 5, 5, 5));

		border8 = BorderFactory.createEmptyBorder(0, 0, 0, 5);

		// The west side holds the available table with the Add and Remove buttons to its east. The
		// center holds the cache table under the modified-capacity label, with jLabel4 as the
		// caption and jLabel5 as the value.
		this.setLayout(borderLayout1);
		this.setBorder(border1);
		this.setPreferredSize(new Dimension(625, 325));
		this.setToolTipText("");
		borderLayout1.setHgap(10);
		borderLayout1.setVgap(10);
		jPanelWest.setLayout(borderLayout2);
		jPanelCenter.setLayout(gridLayout1);
		jPanelWCenter.setLayout(borderLayout3);
		jPanelWCNorth.setLayout(borderLayout4);
		jPanelWCCenter.setLayout(borderLayout5);
		borderLayout4.setHgap(10);
		jPanelWCCenter.setBorder(border3);
		jPanelWCCenter.setPreferredSize(new Dimension(225, 442));
		jButton1AddSPA.setMnemonic(_rscMgr.getString(
				"SV_CACHE_CONFIGURE_STR_BUTTON_ADD_TO_CACHE_MNEMONIC").charAt(
				0));
		borderLayout2.setHgap(10);
		gridLayout1.setRows(1);
		gridLayout1.setColumns(1);
		gridLayout1.setVgap(10);
		jPanel8.setLayout(borderLayout7);
		jPanel8.setBorder(border7);
		jPanel8.setMinimumSize(new Dimension(155, 55));
		jPanel8.setPreferredSize(new Dimension(155, 442));
		jPanel12.setLayout(borderLayout8);
		jPanel11.setLayout(borderLayout9);
		jScrollPane2.getViewport().setBackground(Color.white);
		jScrollPane3.getViewport().setBackground(Color.white);
		borderLayout7.setVgap(5);
		borderLayout9.setHgap(10);

		jTableSPA.setGridColor(Color.white);
		// Key and mouse releases on the cache table only update buttons and selection; double
		// clicks are handled by the listener added at the end of jbInit.
		jTableSPA.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ke) {
				jTableSPA_keyReleased(ke);
			}
		});
		jTableSPA.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent me) {
				jTableSPA_mouseReleased(me);
			}
		});
		jPanelWEast.setLayout(borderLayout12);
		jButton2Remove
				.setMnemonic(_rscMgr.getString(
						"SV_CACHE_CONFIGURE_STR_BUTTON_REMOVE_FROM_CACHE_MNEMONIC")
						.charAt(0));

		jButton2Remove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton2Remove_actionPerformed(e);
			}
		});
		borderLayout3.setVgap(10);
		jPanelWCNorth.setBorder(border8);
		jScrollPane1.getViewport().setBackground(Color.white);
		jLabel1.setToolTipText("");
		jPanelCenter.setToolTipText("");

		// Releases on the available table enable Add and clear the cache table's selection through
		// handleAvailableTableAddLUN.
		jTableAvailable.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent me) {
				jTableAvailable_mouseReleased(me);
			}
		});
		jTableAvailable.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ke) {
				jTableAvailable_keyReleased(ke);
			}
		});
		jPanel1.setLayout(gridLayout2);
		jPanel2.setLayout(borderLayout14);
		gridLayout2.setColumns(1);
		gridLayout2.setHgap(5);
		gridLayout2.setRows(3);
		gridLayout2.setVgap(5);
		jPanel3.setLayout(gridLayout3);
		gridLayout3.setColumns(1);
		gridLayout3.setRows(3);
		jPanel4.setLayout(borderLayout13);
		this.add(jPanelWest, BorderLayout.WEST);
		jPanelWest.add(jPanelWCenter, BorderLayout.CENTER);
		jPanelWCenter.add(jPanelWCNorth, BorderLayout.NORTH);
		jPanelWCNorth.add(jLabel1, BorderLayout.WEST);
		jPanelWCNorth.add(jPanel2, BorderLayout.CENTER);
		jPanelWCenter.add(jPanelWCCenter, BorderLayout.CENTER);
		jPanelWCCenter.add(jTableAvailable.getComp(), BorderLayout.CENTER);
		jPanelWest.add(jPanelWEast, BorderLayout.EAST);

		jPanel13.add(jButton1AddSPA, null);
		jPanel1.add(jPanel13, null);
		jPanel1.add(jPanel5, null);
		jPanel5.add(jButton2Remove, null);
		jPanelWEast.add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jPanel4, null);
		jPanel3.add(jPanel1, null);

		this.add(jPanelCenter, BorderLayout.CENTER);

		jPanel12.add(jTableSPA.getComp(), BorderLayout.CENTER);
		jPanelCenter.add(jPanel8, null);
		jPanel8.add(jPanel11, BorderLayout.NORTH);

		jPanel11.add(jLabel4, BorderLayout.WEST);
		jPanel11.add(jLabel5, BorderLayout.CENTER);
		jPanel8.add(jPanel12, BorderLayout.CENTER);

		// table models
		_availLUNsTableModel = new JNfxTableModel();
		// Each row added by _addLUNToLUNListControl_New carries a split numeric form of the LU
		// name after its visible columns.
		_availLUNsTableModel.setNewSmartStringSorter();
		_cacheLUNsTableModel = new JNfxTableModel();
		_cacheLUNsTableModel.setNewSmartStringSorter();

		// Headers and widths need both models, so this runs only after they are created.
		_setUpColumns();

		// Double-click listeners are added last; unlike the release listeners, they stage a move
		// directly.
		jTableAvailable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				jTableAvailable_mouseClicked(me);
			}
		});
		jTableSPA.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				jTableSPA_mouseClicked(me);
			}
		});
	}

	/**
	 * Stores the array, pool, feature and owning dialog, then reads the two LU limits. A failure
	 * there is swallowed and leaves the defaults from the initializer block. Observers are
	 * registered last, so events only arrive once the objects they refer to are set.
	 */
	public void setObjects(JEV_Subsystem system, JNaviSnap_CachePool pool,
			JNaviSnap_SnapViewFeature feature, JNfxDialog dlg)
			throws Exception {

		_wObjectSubsystem = system;
		_wCachePool = pool;
		_wObjectSVFeature = feature;
		_mParentDlg = dlg;

		try {
			// If MaxLunsPerCacheOperation throws, MaxSnapCacheLUNs is not read either and stays 0.
			_lMaxLunsPerCacheOperation = _wObjectSVFeature
					.MaxLunsPerCacheOperation();
			_lMaxSnapCacheLUNs = _wObjectSVFeature.MaxSnapCacheLUNs();
		} catch (Exception ex) {
		}

		// register observers
		_registerObservers();

	}

	// set up table headers and column widths
	private void _setUpColumns() {

		// The available table has three columns (name, size, drive type). The cache table adds an
		// allocation status at index 2, which _areAnyLUNsAllocated and jTableSPA_mouseClicked read
		// back.
		_availLUNsTableModel
				.setHeader(new String[] {
						_rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SRCLUN_TITLE"),
						_rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SIZE_TITLE"),
						_rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_DRIVE_TYPE") });

		_cacheLUNsTableModel
				.setHeader(new String[] {
						_rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SRCLUN_TITLE"),
						_rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SIZE_TITLE"),
						_rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_ALLOC_TITLE"),
						_rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_DRIVE_TYPE") });

		if (null != jTableAvailable) {
			jTableAvailable.setModel(_availLUNsTableModel);
			jTableAvailable.setTableSortable();

			jTableAvailable.setColWidth(0, PREFERRED_TABLE_WIDTH);
			jTableAvailable.setColWidth(1, PREFERRED_TABLE_WIDTH);
		}

		if (null != jTableSPA) {
			jTableSPA.setModel(_cacheLUNsTableModel);
			jTableSPA.setTableSortable();

			// Columns 0 to 2 get 55 pixels each, then the status column is widened to 69.
			for (int index = 0; index < 3; index++) {
				jTableSPA.setColWidth(index, PREFERRED_TABLE_WIDTH_PHASE3);
			}

			jTableSPA.setColWidth(2, 69);
		}

	}

	// populate the two tables
	public void populateControls() {

		// Sorting stays off during the reload; done() makes column 0 sortable again.
		_availLUNsTableModel.setSortEnabled(false);
		_cacheLUNsTableModel.setSortEnabled(false);

		// waiting cursor
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// _getData runs off the event thread with OK and Cancel disabled. done() then fills both
		// tables on the event thread from the vectors it loaded.
		new FxCoreSwingWorker() {
			public Object doInBackground() {
				((ReplicationCacheConfigureDialog) _mParentDlg)
						.enableOkAndCancel(false);

				// true makes _getData poll the subsystem before reading anything.
				_getData(true);

				((ReplicationCacheConfigureDialog) _mParentDlg)
						.enableOkAndCancel(true);
				return null;
			}

			public void done() {

				_populateAvailableLUNsControls();
				_populateBothSPsControls();

				// need this row for column sorting;
				_availLUNsTableModel.setSortableColumn(0, true);
				_cacheLUNsTableModel.setSortableColumn(0, true);

				// reset cursor to default
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			} // end done()
		}.execute(); // ends with done()
	}

	/**
	 * Rebuilds the available table from _vAvailableLUNs and leaves Add disabled until a row is
	 * selected.
	 */
	private void _populateAvailableLUNsControls() {

		_availLUNsTableModel.removeAllRows();

		_populateLUNListControl(_availLUNsTableModel, _vAvailableLUNs);
		jButton1AddSPA.setEnabled(false);

	}

	/**
	 * Rebuilds the cache table and shows its total; with no pool the label shows a total of 0.
	 */
	private void _populateBothSPsControls() {

		_cacheLUNsTableModel.removeAllRows();

		// fill the cache table and sum up its capacity
		dTotalCapacity = 0;
		if (_wCachePool != null) {
			_populateSPCacheLUNsControls();
		}

		// display total capacity
		DecimalFormat myFormatter = new DecimalFormat("###.###");
		// DecimalFormat keeps up to three decimals, so 1.25 shows as 1.25 and 0 as 0, followed by
		// the SV_GB text.
		jLabel5.setText(myFormatter.format(dTotalCapacity) + " "
				+ _rscMgr.getString("SV_GB"));
	}

	private void _populateSPCacheLUNsControls() {
		try {
			// Reloading the pool view discards every pending add and removal, so a reload
			// triggered from update also drops unsaved edits.
			_vLUNsToBeAddedToCache.removeAllElements();
			_vLUNsToBeRemovedFromCache.removeAllElements();

			// Free pool members are listed first, then the LUs of allocated caches; both sums go
			// into dTotalCapacity.
			double nTotal = _populateLUNListControl(_cacheLUNsTableModel,
					_vCacheMemberLUNs);
			double tluTotal = _populateLUNListControlTLU(_cacheLUNsTableModel,
					_vCacheTLUMemberLUNs);

			// find the total capacity
			dTotalCapacity += nTotal + tluTotal;

		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR,
					"ReplicationCacheConfigureGlobalPanel._populateSPCacheLUNsControls",
					e);

		}
		// Remove stays disabled until a cache row is selected.
		jButton2Remove.setEnabled(false);
	}

	/**
	 * Adds each LU as a free row and returns the summed size in GB; an LU that fails to render
	 * counts as 0.
	 */
	private double _populateLUNListControl(JNfxTableModel model, Vector luns) {

		double nLUNSize = 0.0;
		Iterator iter = luns.iterator();
		boolean allocated = false;

		model.setSortEnabled(false);

		while (iter.hasNext()) {
			nLUNSize += _addLUNToLUNListControl_New(model, (JEV_LU) iter
					.next(), allocated, allocated);
		}

		model.setSortEnabled(true);

		return nLUNSize;
	}

	/**
	 * Same as _populateLUNListControl, but every row is marked allocated. Remove is not enabled
	 * while any allocated row is selected, and a double click whose first selected row is
	 * allocated is ignored.
	 */
	private double _populateLUNListControlTLU(JNfxTableModel model, Vector luns) {

		luns.size();
		double nLUNSize = 0.0;
		boolean allocated = false;
		boolean sort = false;

		Iterator iter = luns.iterator();
		model.setSortEnabled(false);

		// LUs of allocated caches are shown as allocated
		while (iter.hasNext()) {
			nLUNSize += _addLUNToLUNListControl_New(model, (JEV_LU) iter.next(),
					!allocated, sort);
		}

		model.setSortEnabled(true);

		return nLUNSize;
	}

	// set button and dialog state
	private void _setApplyButtonState(boolean bApply) {

		// Passing false only clears _mbIsDirty; the dialog's modified flag is only ever set, never
		// cleared, here.
		_mbIsDirty = bApply;
		_setApplyButtonState();
	}

	private void _setApplyButtonState() {

		if (_mbIsDirty && _mParentDlg != null) {
			_mParentDlg.setModifiedFlag(true);

		}
	}

	// populate _vCacheMemberLUNs and _vCacheTLUMemberLUNs to be used during
	// population of the tables.
	private void _getSPCacheMemberLUNs() {

		// Appends to both member vectors without clearing them; _getData empties them first. From
		// CIMOM 6.4.0 on, drive type, owner and operation-state properties are requested too.
		String[] properties = null;

		if (_versionManager.IsCimomAtLeastVersion(_wCachePool.getNaviObject(),
				"6.4.0")) {
			properties = new String[] { "Name", "IsConsumed", "IsPublic",
					"IsTransitioning", "ID", "RaidType", "NumberOfDrivers",
					"WWN", "Capacity", "SnapCopyMembership", "DriveType",
					"CurrentOwner", "DriveTypeList", "IsExpanding", "OpsType",
					"OpsState" };
		} else {
			properties = new String[] { "Name", "IsConsumed", "IsPublic",
					"IsTransitioning", "ID", "RaidType", "NumberOfDrivers",
					"WWN", "Capacity", "SnapCopyMembership" };
		}
		JEV_LU[] luns = null;

		// null asks for every allocated cache; each cache's LUs go into _vCacheTLUMemberLUNs.
		JNaviSnap_AllocatedCache[] tluArray = _wCachePool
				.NaviSnap_CachePoolHasAllocatedCache(null);// get all TLUs
		if (null != tluArray && tluArray.length > 0) {
			for (JNaviSnap_AllocatedCache tlu : tluArray) {
				luns = tlu.NaviSnap_CacheHasLU(properties);
				if (luns != null && luns.length > 0) {
					int nIndex, nLength = luns.length;
					for (nIndex = 0; nIndex < nLength; nIndex++) {
						_vCacheTLUMemberLUNs.addElement(luns[nIndex]);
					}
				}
			}
		}

		// LUs attached directly to the pool become _vCacheMemberLUNs; only LUs in this vector can
		// be staged for removal.
		JEV_LU[] gluns = _wCachePool.NaviSnap_CacheHasLU(properties);
		if (null != gluns && gluns.length > 0) {
			Collections.addAll(_vCacheMemberLUNs, gluns);
		}
	}

	/**
	 * Collects candidate LUs into _vAvailableLUNs from the array's LUNs and concrete LUs, plus
	 * DLUs from CIMOM 6.30.0 on. The property list depends on the CIMOM version: the Dorado check
	 * is tried first, then 6.4.0, then a base list. _getValidALUList builds the ALU map from the
	 * LUN array before the filter loop reads it. Any exception stops the scan and keeps the LUs
	 * already added.
	 */
	private void _getAvailableLUNs() {

		String[] properties = null;
		JEV_ConcreteLU[] concreteLunArray = null;
		JEV_DLU[] dluArray = null;

		try {
			// For ALU drive types, we need DriverList.
			if (_versionManager.IsCimomAtLeastDoradoVersion(_wObjectSubsystem
					.getNaviObject())) {
				properties = new String[] { "Name", "IsConsumed", "IsPublic",
						"IsBinding", "ID", "RaidType", "NumberOfDrivers",
						"WWN", "Capacity", "SnapCopyMembership",
						"IsTransitioning", "IsPublic", "UserVAWWNs",
						"DriveType", "DriveTypeList", "DriverNameList",
						"ObjectType", "LUType", "CurrentOwner", "IsExpanding",
						"OpsType", "OpsState", "SnapCount", "SnapLunCount",
						"IsFileSystemLU", "ElementSize" };
			} else {
				if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem
						.getNaviObject(), "6.4.0")) {
					properties = new String[] { "Name", "IsConsumed",
							"IsPublic", "IsBinding", "ID", "RaidType",
							"NumberOfDrivers", "WWN", "Capacity",
							"SnapCopyMembership", "IsTransitioning",
							"IsPublic", "UserVAWWNs", "DriveType",
							"DriveTypeList", "DriverNameList", "ObjectType",
							"LUType", "CurrentOwner", "IsExpanding", "OpsType",
							"OpsState", "ElementSize" };
				} else {
					properties = new String[] { "Name", "IsConsumed",
							"IsPublic", "IsBinding", "ID", "RaidType",
							"NumberOfDrivers", "WWN", "Capacity",
							"SnapCopyMembership", "DriverNameList",
							"IsTransitioning", "IsPublic", "UserVAWWNs",
							"ObjectType", "LUType", "ElementSize" };
				}
			}

			// A subsystem of another type makes this cast throw; the exception is logged and the
			// list stays empty.
			JEV_SPSubsystem ev_spsub = (JEV_SPSubsystem) _wObjectSubsystem;

			// get the VA by reusing the JEV_VirtualArrayFeature wrapper
			String strVirtualArrayName = "EV_VirtualArrayFeature";
			// The virtual-array feature is passed to _isLUNInVA so that LUs in a virtual array can
			// be left out.
			INaviObject iNaviCreateTempVA = SubsystemFeatureCacheManager
					.getInstance().getSubsystemFeatureByName(
							_wObjectSubsystem.getNaviObject(),
							strVirtualArrayName);
			JEV_VirtualArrayFeature ev_va = JEV_VirtualArrayFeatureFactory
					.Create(iNaviCreateTempVA);

			JEV_LUN[] lunArray = null;

			lunArray = ev_spsub.EV_HasLUN(properties);
			concreteLunArray = ev_spsub.EV_HasConcreteLU(properties);

			// find valid values for the metaLUN to use for computing drive
			// types.
			_getValidALUList(lunArray);

			if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem
					.getNaviObject(), "6.30.0")) {
				dluArray = ev_spsub.EV_HasDLUList(properties);
			}

			ArrayList<JEV_LU> luList = new ArrayList<JEV_LU>();

			if (lunArray != null)
				luList.addAll(Arrays.asList(lunArray));

			if (concreteLunArray != null)
				luList.addAll(Arrays.asList(concreteLunArray));

			if (dluArray != null)
				luList.addAll(Arrays.asList(dluArray));

			// An LU is kept only if it passes each test in order: not null, not a file-system LU
			// on Dorado CIMOMs, present in _WWNToALUMap when its type is 267, not type 296, valid
			// and not migrating or expanding, not in a virtual array, and with NumberOfDrivers
			// equal to 0.
			for (JEV_LU lun : luList) {
				if (lun == null) {
					continue;
				}

				if (_versionManager.IsCimomAtLeastDoradoVersion(_wObjectSubsystem
							.getNaviObject()) && lun.IsFileSystemLU())
					continue;

				long objectType = lun.ObjectType();
				if (objectType == 267L) {
					// skip ALUs that are not in the valid ALU map
					String aluid = lun.WWN();
					if (!_WWNToALUMap.containsKey(aluid)) {
						continue;
					}
				}

				if (objectType == 296L) {
					continue;
				}

				if (!_replicationUtils.isLUNValid(lun, false)
						|| _replicationUtils.isLUNMigratingOrExpanding(lun)) {
					continue;
				}

				if (_isLUNInVA(lun, ev_va)) {
					// LUNs in a virtual array are not offered for the cache
					continue;
				}

				long numberOfDrivers;
				long currentObjectType;

				numberOfDrivers = lun.NumberOfDrivers();
				currentObjectType = lun.ObjectType();

				// Objects of type 32 are cast to JEV_LUN and kept unless their RAID type is 6;
				// other zero-driver LUs are kept as they are.
				if (numberOfDrivers == 0L) {

					if (currentObjectType == 32L) {
						if (((JEV_LUN) lun).RAIDType() != 6L) {
							_vAvailableLUNs.addElement(lun);
						}
					} else { // other LU types go under Available LUs
						_vAvailableLUNs.addElement(lun);
					}
				}
			}

		} catch (Exception e) {

			_logger
					.log(FxCoreLevel.ERROR,
							"ReplicationCacheConfigureGlobalPanel._getAvailableLUNs",
							e);
		}
	}

	// Builds a map of WWNs to drive types for the ALUs in
	// _vAvailableLUNs, _vCacheMemberLUNs and _vCacheTLUMemberLUNs
	private void _getALUDriveTypes() {
		// Must run after both loaders, because it reads the three LU vectors and the ALU map built
		// during _getAvailableLUNs. It appends to _vMetaLUNWWNs, which _getData clears first.
		try {
			// First, make a list of all the ALUs from _vAvailableLUNs,
			// _vCacheMemberLUNs and _vCacheTLUMemberLUNs by including all
			// WWNs
			for (JEV_LU lun : (Vector<JEV_LU>) _vAvailableLUNs) {
				// Only type 267 entries contribute WWNs; a WWN seen in two lists is added twice,
				// which the contains() check below tolerates.
				if (lun.ObjectType() == 267L) {
					_vMetaLUNWWNs.add(lun.WWN());
				}
			}
			for (JEV_LU lun : (Vector<JEV_LU>) _vCacheMemberLUNs) {
				if (lun.ObjectType() == 267L) {
					_vMetaLUNWWNs.add(lun.WWN());
				}
			}
			for (JEV_LU lun : (Vector<JEV_LU>) _vCacheTLUMemberLUNs) {
				if (lun.ObjectType() == 267L) {
					_vMetaLUNWWNs.add(lun.WWN());
				}
			}

		} catch (Exception e) {
			_logger
					.log(FxCoreLevel.ERROR,
							"ReplicationCacheConfigureGlobalPanel._getALUDriveTypes",
							e);
		}

		// Build a map of WWNs to ALUDriveTypes set for all ALUs in
		// _vAvailableLUNs, _vCacheMemberLUNs and _vCacheTLUMemberLUNs.
		_WWNToALUDriveTypeMap = new Hashtable<String, String>();
		// Replaces any previous map. Only ALUs whose ALUID appears among the gathered WWNs get an
		// entry, so the map can end up empty.
		for (JNaviALU_ALU aluLU : _WWNToALUMap.values()) {

			// Each ALU is handled separately; a failure for one is logged and the loop carries on.
			try {
				if (aluLU != null) {
					// ALUIDs are in fact WWNs.
					String aluWWN;
					String driveTypes;

					aluWWN = aluLU.ALUID();

					if (aluWWN != null && _vMetaLUNWWNs.contains(aluWWN)) {
						// drive types of the meta LUN
						driveTypes = DiskUtils
								.getDriveTypesforMetaLUN(aluLU.getNaviObject());
						_WWNToALUDriveTypeMap.put(aluWWN, driveTypes);
					}
				}

			} catch (Exception e) {
				_logger
						.log(FxCoreLevel.ERROR,
								"ReplicationCacheConfigureGlobalPanel._getALUDriveTypes",
								e);
			}
		}

	}

	// Builds the map of ALUID to ALU for the ALUs whose first component LU
	// has an element size of 128.
	private void _getValidALUList(JEV_LUN lunArray[]) {
		// Keeps an ALU only when the first LU listed by its component has element size 128 in the
		// given LUN array. Example: an ALU whose component lists WWN A first is kept if LUN A has
		// element size 128, and dropped if A is missing or has 64. The method returns at once if
		// the map exists; otherwise the map is created empty first, so every early return leaves
		// an empty, non-null map.
		if (_WWNToALUMap != null) {
			// already obtained the valid list.
			return;
		}

		try {

			_WWNToALUMap = new Hashtable<String, JNaviALU_ALU>();
			Hashtable<String, Long> wwnElementSize = new Hashtable<String, Long>();

			if (lunArray == null) {
				return;
			}

			// map each LUN WWN to its element size
			for (int i = 0; i < lunArray.length; i++) {
				wwnElementSize.put(lunArray[i].WWN(), new Long(lunArray[i]
						.ElementSize()));
			}

			String[] properties = new String[] { "ALUID", "CurrentState",
					"DriveType", "DriveTypeList", "ElementSize" };

			ICimomCluster cluster = _wObjectSubsystem.getNaviObject()
					.getInstanceName().getCimomCluster();
			// Enumerates every ALU on the cluster, with the listed properties, in one call.
			INaviValue[] res = CIMAPI.getInstance().enumerateInstances(
					"NaviALU_ALU", properties, cluster);

			if (res == null || res.length == 0) {
				// No ALUs present.
				return;
			}

			INaviObject[] naviALUObjects = CIMAPI
					.NaviValuesToNaviObjects(res);

			// Obtain the ALU components through a batch associator request.

			Hashtable<INaviInstanceName, INaviObject> hashALUObjects = new Hashtable<INaviInstanceName, INaviObject>();
			// Indexes the ALU objects by instance name so each batch response can be matched back
			// to its ALU.
			if (naviALUObjects != null) {
				for (int i = 0; i < naviALUObjects.length; i++) {
					hashALUObjects.put(naviALUObjects[i].getInstanceName(),
							naviALUObjects[i]);
				}
			}
			// One batch fetches each ALU component's LUList; results are read from the request
			// objects after send().
			BatchAssociatorRequest batchAssociatorRequest = BatchAssociatorRequest
					.buildBatchRequest(naviALUObjects,
							"NaviALU_ALUHasComponents",
							"NaviALU_ALUComponent", new String[] { "LUList" });

			batchAssociatorRequest.send();

			// Get array of association instance names
			IRequest[] requestArray = batchAssociatorRequest.getRequests();

			if (requestArray != null) {
				for (int i = 0; i < requestArray.length; i++) {
					// The corresponding NaviObject which contains ALUID
					INaviInstanceName instanceName = requestArray[i]
							.getInstanceName();
					// Only the first response object of each request is read.
					String[] TLUList = JNaviALU_ALUComponentFactory
							.Create(requestArray[i].getResponseObjects()[0])
							.LUList();

					if (TLUList != null && TLUList.length > 0) {
						if (Long.valueOf(128L).equals(wwnElementSize.get(TLUList[0]))) {
							JNaviALU_ALU aluLU = JNaviALU_ALUFactory
									.Create(hashALUObjects.get(instanceName));
							_WWNToALUMap.put(aluLU.ALUID(), aluLU);
						}
					}
				}
			}
		} catch (Exception e) {
			_logger
					.log(FxCoreLevel.ERROR,
							"ReplicationCacheConfigureGlobalPanel._getValidALUList",
							e);
		}
	}

	/**
	 * Sends the first _lNewNumberOfLUNsToAdd pending WWNs in one AddLUList call. When that count
	 * differs from the pending size, for example 100 of 150, _mbIsDirty is raised. On a failed
	 * result the vectors are left as they are and the error is returned. Otherwise, including a
	 * null result, which is only logged, the LUs move from available to members and the pending
	 * list is emptied. Exceptions are logged and rethrown as RuntimeException.
	 */
	private JNavi_Error _applyAddLUNsToSnapCache(JNaviSnap_CachePool aCachePool) {
		try {
			int nIndex = 0;
			// The count comes from confirmConfigureCache; zero sends nothing and returns null.
			int ISelectedRowCount = (int) _lNewNumberOfLUNsToAdd;
			if (ISelectedRowCount == 0) {
				return null;
			}

			if (ISelectedRowCount != _vLUNsToBeAddedToCache.size()) {
				// raise the dirty flag
				_mbIsDirty = true;
			}

			String wwnKeys[] = new String[ISelectedRowCount];
			JEV_LU ev_Lu;
			String wwnKey;

			JNavi_Error errorValue = null;

			// fill array of keys for use by Meta-LUs
			for (nIndex = 0; nIndex < ISelectedRowCount; nIndex++) {
				ev_Lu = (JEV_LU) _vLUNsToBeAddedToCache.get(nIndex);
				wwnKey = ev_Lu.WWN();

				wwnKeys[nIndex] = wwnKey;
			}

			// perform Add
			errorValue = aCachePool.AddLUList(wwnKeys, true);

			if (null != errorValue) {
				if (!errorValue.success()) {
					return errorValue;
				}
			} else {
				_logger
						.log(
								FxCoreLevel.ERROR,
								"ReplicationCacheConfigureGlobalPanel._applyAddLUNsToSnapCache errorValue from AddLUList executeMethod call was null.");
			}

			for (nIndex = 0; nIndex < ISelectedRowCount; nIndex++) {

				ev_Lu = (JEV_LU) _vLUNsToBeAddedToCache.get(nIndex);

				_vCacheMemberLUNs.addElement(ev_Lu);

				// must remove it from _vAvailableLUNs
				if (_vAvailableLUNs.contains(ev_Lu)) {

					int nIndexOfAvailabilityCheck = _vAvailableLUNs
							.indexOf(ev_Lu);
					if ((nIndexOfAvailabilityCheck < 0)
							|| (nIndexOfAvailabilityCheck >= _vAvailableLUNs
									.size())) {
						continue;
					} else {
						_vAvailableLUNs.remove(nIndexOfAvailabilityCheck);
					}
				}
			}

			_vLUNsToBeAddedToCache.clear();

			return errorValue;

		} catch (Exception ex) {
			_logger
					.log(FxCoreLevel.ERROR,
							"ReplicationCacheConfigureGlobalPanel._applyAddLUNsToSnapCache",
							ex);
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Returns a formatted message naming the first LU in the vector that is migrating or
	 * expanding, or null if none is. If reading the name fails, an empty name goes into the
	 * message.
	 */
	private String _getMigratingOrExpanding(Vector vector) {
		int ISelectedRowCount = vector.size();
		String rval = null;
		JEV_LU ev_Lu = null;

		for (int nIndex = 0; nIndex < ISelectedRowCount; nIndex++) {
			ev_Lu = (JEV_LU) vector.get(nIndex);
			if (_replicationUtils.isLUNMigratingOrExpanding(ev_Lu)) {
				String luName = "";
				try {
					luName = ev_Lu.Name();
				} catch (Exception e) {
					_logger
							.log(FxCoreLevel.ERROR,
									"ReplicationCacheConfigureGlobalPanel. _getMigratingOrExpanding",
									e);
				}
				String rscString = _rscMgr
						.getString("SV_CACHE_CONFIGURE_STR_ERR_MIGRATING_EXPANDING_GROWING");
				rval = (new MessageFormat(rscString)).format(luName);
				break;
			}
		}
		return rval;
	}

	/**
	 * Mirrors _applyAddLUNsToSnapCache for RemoveLUList. On success the sent LUs go back into
	 * _vAvailableLUNs and leave _vCacheMemberLUNs.
	 */
	private JNavi_Error _applyRemoveLUNsFromSnapCache(JNaviSnap_CachePool pool) {
		try {
			int nIndex = 0;

			int ISelectedRowCount = (int) _lNewNumberOfLUNsToRemove;
			if (ISelectedRowCount == 0) {
				return null;
			}
			if (ISelectedRowCount != _vLUNsToBeRemovedFromCache.size()) {
				// raise the dirty flag
				_mbIsDirty = true;
			}

			JEV_LU ev_Lu = null;
			String wwnKey = null;
			JNavi_Error errorValue = null;

			String wwnKeys[] = new String[ISelectedRowCount];

			// fill array of keys for use by Meta-LUs
			for (nIndex = 0; nIndex < ISelectedRowCount; nIndex++) {
				ev_Lu = (JEV_LU) _vLUNsToBeRemovedFromCache.get(nIndex);
				wwnKey = ev_Lu.WWN();

				wwnKeys[nIndex] = wwnKey;
			}

			errorValue = pool.RemoveLUList(wwnKeys, true);

			if (null != errorValue) {
				if (!errorValue.success()) {
					return errorValue;
				}
			} else {
				_logger
						.log(
								FxCoreLevel.ERROR,
								"ReplicationCacheConfigureGlobalPanel._applyRemoveLUNsFromSnapCache errorValue from RemoveLUList executeMethod call was null.");
			}

			for (nIndex = 0; nIndex < ISelectedRowCount; nIndex++) {

				ev_Lu = (JEV_LU) _vLUNsToBeRemovedFromCache.get(nIndex);

				_vAvailableLUNs.addElement(ev_Lu);

				if (_vCacheMemberLUNs.contains(ev_Lu)) {

					int nIndexOfAvailabilityCheck = _vCacheMemberLUNs
							.indexOf(ev_Lu);
					if ((nIndexOfAvailabilityCheck < 0)
							|| (nIndexOfAvailabilityCheck >= _vCacheMemberLUNs
									.size())) {
						continue;
					} else {
						_vCacheMemberLUNs.remove(nIndexOfAvailabilityCheck);
					}
				}
			}
			_vLUNsToBeRemovedFromCache.clear();
			return errorValue;

		} catch (Exception ex) {
			_logger
					.log(FxCoreLevel.ERROR,
							"ReplicationCacheConfigureGlobalPanel._applyRemoveLUNsFromSnapCache",
							ex);
			throw new RuntimeException(ex);
		}
	}

	// get the selected LUNs in the LUNListControls
	private void _getSelectedLUNsInLUNListControl(JNfxTable table,
			JNfxTableModel model, Vector vSet) {

		// Appends the LU stored as item data for each selected row to vSet, in selection order.
		int ISelectedRowCount = table.getSelectedRowCount();
		int[] ISelectedRows = table.getSelectedRows();

		for (int i = 0; i < ISelectedRowCount; i++) {
			vSet.addElement((JEV_LU) model.getItemData(ISelectedRows[i]));
		}
		return;
	}

	// remove the ev_LU from the LUNListControl
	private void _removeLUNFromLUNListControl(JNfxTableModel model, JEV_LU ev_Lu) {

		// Removes only the first row whose item data equals the LU; an absent LU leaves the model
		// unchanged.
		int rowSize = model.getRowCount();
		for (int i = 0; i < rowSize; i++) {
			if (model.getItemData(i).equals(ev_Lu)) {
				model.removeRow(i);
				break;
			}
		}
	}

	/**
	 * Adds one row for the LU and returns its size in GB, or 0 if anything throws. The available
	 * model gets name, size and drive type; any other model gets name, size, allocation status and
	 * drive type. The LU itself is stored as the row's item data, and every row lookup in this
	 * class relies on that.
	 */
	private double _addLUNToLUNListControl_New(JNfxTableModel model,
			JEV_LU ev_lu, boolean allocated, boolean sort) {

		double lun_Size = 0.0;
		DecimalFormat myFormatter = new DecimalFormat("###.###");

		try {

			// Example: 3145728 blocks * 512 / 1073741824 = 1.5 GB.
			lun_Size = ((double) ev_lu.Capacity())
					* LUN_BYTES_PER_BLOCK
					/ ((LUN_KILOBYTE * LUN_KILOBYTE) * LUN_KILOBYTE);

			String strAllocStatus;

			String driveType = "";

			if (null != ev_lu) {
				// Concrete LUs take their drive types from _WWNToALUDriveTypeMap by WWN when the
				// map has entries, and fall back to DiskUtils when there is no entry. Other LUs
				// always use DiskUtils.
				if (ev_lu.getNaviObject()
						.classIsA("EV_ConcreteLU")) {
					if (_WWNToALUDriveTypeMap != null
							&& !_WWNToALUDriveTypeMap.isEmpty()) {
						driveType = _WWNToALUDriveTypeMap
								.get(ev_lu.WWN());

						if (driveType == null) {
							driveType = DiskUtils
									.getDriveTypesAsString(ev_lu
											.getNaviObject());
						}
					} else {
						driveType = DiskUtils.getDriveTypesAsString(ev_lu
								.getNaviObject());
					}
				} else {
					driveType = DiskUtils.getDriveTypesAsString(ev_lu
							.getNaviObject());
				}
			}

			JNfxStringUtils.SplitString sortAbleString[] = JNfxStringUtils
					.getSplitStringNumeric(ev_lu.Name());

			if (!model.equals(_availLUNsTableModel)) {
				if (allocated) {
					strAllocStatus = _rscMgr
							.getString("SV_CACHE_CONFIGURE_STR_ALLOCATED");
				} else {

					strAllocStatus = _rscMgr
							.getString("SV_CACHE_CONFIGURE_STR_FREE");
				}

				model.addRow(new Object[] {
						ev_lu.Name(),
						myFormatter.format(lun_Size) + " "
								+ _rscMgr.getString("SV_GB"),
						strAllocStatus,
						driveType,
						sortAbleString
				}, ev_lu);
			} else {

				model.addRow(new Object[] {
						ev_lu.Name(),
						myFormatter.format(lun_Size) + " "
								+ _rscMgr.getString("SV_GB"),
						driveType,
						sortAbleString
				}, ev_lu);
			}
		} // end try
		catch (Exception e) {
			_logger
					.log(FxCoreLevel.ERROR,
							"ReplicationCacheConfigureGlobalPanel._addLUNToLUNListControl_New",
							e);
			lun_Size = 0.0;
		}

		return lun_Size;
	}

	// calculate and display modified capacity
	private void _editModifiedCapacity() {
		// Recomputes the label from the cache table rows, so pending adds count and pending
		// removals do not. With nothing pending it returns at once and the label keeps its last
		// value. Example: rows of 2097152 and 1048576 blocks total 3145728 blocks, shown as 1.5
		// GB.
		double lun_Size = 0.0;
		DecimalFormat myFormatter = new DecimalFormat("###.###");

		try {

			if ((_vLUNsToBeAddedToCache.size() == 0)
					&& (_vLUNsToBeRemovedFromCache.size() == 0)) {
				return;
			}

			int rowCount = _cacheLUNsTableModel.getRowCount();

			long total = 0;
			for (int i = 0; i < rowCount; i++) {

				JEV_LU ev_lu = (JEV_LU) _cacheLUNsTableModel.getItemData(i);
				// Block counts are summed in a long and converted once, rather than adding rounded
				// per-row sizes.
				total += ev_lu.Capacity();
			}
			lun_Size = ((double) total) * LUN_BYTES_PER_BLOCK
					/ ((LUN_KILOBYTE * LUN_KILOBYTE) * LUN_KILOBYTE);

			jLabel5.setText(myFormatter.format(lun_Size) + " "
					+ _rscMgr.getString("SV_GB"));

		} catch (Exception e) {
			_logger
					.log(FxCoreLevel.ERROR,
							"ReplicationCacheConfigureGlobalPanel._editModifiedCapacity",
							e);
		}

		return;
	}

	// apply the pending removals and additions; returns an error message,
	// an empty string on success, or null when there is nothing to apply
	public String applyChanges() {
		// Returns null without doing anything unless the panel is dirty and a SnapView feature is
		// set. Each step catches its own failure and appends text to sb, so later steps still run.
		// An empty sb gives an empty string and clears the dirty flag; otherwise the text is
		// wrapped in the change-failed message.
		String msg = null;
		if (_mbIsDirty && _wObjectSVFeature != null) {
			StringBuffer sb = new StringBuffer("");
			// used for removals and additions
			JNavi_Error errorValue = null;
			// These are the full pending sizes and only decide which steps run; the amounts
			// actually sent come from confirmConfigureCache.
			int nAdds = _vLUNsToBeAddedToCache.size();
			int nRemoves = _vLUNsToBeRemovedFromCache.size();

			// A dirty panel with both lists empty yields the no-change text, which counts as an
			// error.
			if (0 < nAdds || 0 < nRemoves) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				try {
					if (nRemoves > 0) {
						// remove the luns from the cache pool.
						errorValue = _applyRemoveLUNsFromSnapCache(_wCachePool);
						sb.append(_buildErrorString(_rscMgr
								.getString("SV_CACHE_CONFIGURE_STR_ERR_REMOVE_FROM_GLP"),
								errorValue));
					}
				} catch (Exception e) {
					_logger
							.log(FxCoreLevel.ERROR,
									"ReplicationCacheConfigureGlobalPanel.applyChanges "
											+ "Exception caught while trying to remove LUNs from cache.",
									e);
					sb.append(_rscMgr
							.getString("SV_CACHE_CONFIGURE_STR_ERR_REMOVE_FROM_GLP"));
				}

				// force a synchronous subsystem poll here, before
				// issuing Add calls.
				try {
					// The poll only follows a removal request.
					if (nRemoves > 0)
						SubsystemInfo.pollSubsystem(_wObjectSubsystem
								.getNaviObject());
				} catch (Exception e) {
					_logger
							.log(FxCoreLevel.ERROR,
									"ReplicationCacheConfigureGlobalPanel.applyChanges "
											+ "Exception caught while trying to poll the subsystem.",
									e);
				}

				try {
					if (nAdds > 0) {
						// If any pending LU is migrating or expanding, no addition is sent and
						// only that message is appended.
						String msgMigratingExpanding = _getMigratingOrExpanding(_vLUNsToBeAddedToCache);
						if (msgMigratingExpanding != null) {
							sb.append(msgMigratingExpanding);
						} else {

							// add AFTER removes are done and subsystem is
							// polled
							errorValue = _applyAddLUNsToSnapCache(_wCachePool);
							sb
									.append(_buildErrorString(
											_rscMgr
													.getString("SV_CACHE_CONFIGURE_STR_ERR_ADD_TO_GLP"),
											errorValue));
						}
					}
				} catch (Exception e) {
					_logger
							.log(FxCoreLevel.ERROR,
									"ReplicationCacheConfigureGlobalPanel.applyChanges "
											+ "Exception caught while trying to add LUNs to cache.",
									e);
					sb.append(_rscMgr
							.getString("SV_CACHE_CONFIGURE_STR_ERR_ADD_TO_GLP"));
				}

				// update the subsystem and poll the features
				try {

					// Runs even after failed steps. The feature is polled directly when set;
					// otherwise four named features are polled through the cache manager. An
					// unsuccessful Update result is only logged and does not reach sb.
					JEV_ERROR ev_errorValue = _wObjectSubsystem.Update();
					INaviObject iNaviObject = _wObjectSubsystem
							.getNaviObject();

					if (null != _wObjectSVFeature)
						_wObjectSVFeature.Poll(false);
					else {
						_subSystemMgr
								.pollFeatureForSubsystem(
										iNaviObject,
										"NaviSnap_SnapviewFeature");
						_subSystemMgr
								.pollFeatureForSubsystem(
										iNaviObject,
										"Navi_PMFeature");
						_subSystemMgr
								.pollFeatureForSubsystem(
										iNaviObject,
										"NaviSC_SCFeature");
						_subSystemMgr
								.pollFeatureForSubsystem(
										iNaviObject,
										"Navi_FolderConfigFeature");
					}

					if (null != ev_errorValue) {
						boolean bSuccess = true;
						String errorWhy = "";

						bSuccess = ev_errorValue.Success();

						if (!bSuccess) {

							errorWhy = ev_errorValue.Why();
						}

						if (!bSuccess) {
							_logger
									.log(FxCoreLevel.ERROR,
											"ReplicationCacheConfigureGlobalPanel.applyChanges "
													+ "Exception caught in Subsystem Poll or Update Failed. "
													+ errorWhy);
						}
					}
				} catch (Exception ev) {
					_logger
							.log(FxCoreLevel.ERROR,
									"ReplicationCacheConfigureGlobalPanel.applyChanges",
									ev);
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			} else
				sb.append(_rscMgr
						.getString("SV_CACHE_CONFIGURE_STR_ERR_NO_CHANGE_TO_APPLY"));

			msg = "";
			if (sb.length() > 0) {
				String strError = _rscMgr
						.getString("SV_CACHE_CONFIGURE_STR_CHANGE_FAILED");
				// The collected text is the single argument of the change-failed pattern.
				msg = (new MessageFormat(strError)).format(new Object[] { sb });
			} else {
				// reset flag to clean
				_mbIsDirty = false;
			}
		}

		return msg;
	}

	/**
	 * Sets the send counts and asks the user to confirm, returning the message box result, or 64
	 * without asking when no slot is left. There are three cases. If the final total fits the
	 * array limit, the counts are capped only by the per-operation limit. If adds exceed that
	 * limit but that many adds would fit, adds are capped to it. Otherwise adds are cut to the
	 * free slots. Example: limit 10, 2 allocated-cache LUs, 6 members, 5 adds, 1 removal,
	 * per-operation 100: 12 > 10 and 5 <= 100, so adds become (10 - 2 - 6) + 1 = 3.
	 */
	public int confirmConfigureCache() throws NaviAPIException, Exception {
		String msg;
		int rval;
		_lNewNumberOfLUNsToAdd = (long) _vLUNsToBeAddedToCache.size();
		_lNewNumberOfLUNsToRemove = (long) _vLUNsToBeRemovedFromCache.size();

		// Final total = allocated-cache LUs + members + pending adds - pending removals, compared
		// with the array limit.
		if (((long) (_vCacheTLUMemberLUNs.size() + _vCacheMemberLUNs.size()
				+ _vLUNsToBeAddedToCache.size() - _vLUNsToBeRemovedFromCache
				.size()) <= _lMaxSnapCacheLUNs)) {
			// Example: 150 adds, a per-operation limit of 100 and room in the array send 100 and
			// show the per-operation message.
			if ((_vLUNsToBeAddedToCache.size() <= _lMaxLunsPerCacheOperation)
					&& (_vLUNsToBeRemovedFromCache.size() <= _lMaxLunsPerCacheOperation)) {
				msg = _rscMgr
						.getString("SV_CACHE_CONFIGURE_STR_ACTION_CONFIRM");
			} else {
				String strMsg = _rscMgr
						.getString("SV_CACHE_CONFIGURE_STR_ACTION_CONFIRM_MAX_PER_OPERATION");
				msg = (new MessageFormat(strMsg)).format(new Object[] { Long
						.toString(_lMaxLunsPerCacheOperation) });
				if (_vLUNsToBeAddedToCache.size() > _lMaxLunsPerCacheOperation)
					_lNewNumberOfLUNsToAdd = _lMaxLunsPerCacheOperation;
				if (_vLUNsToBeRemovedFromCache.size() > _lMaxLunsPerCacheOperation)
					_lNewNumberOfLUNsToRemove = _lMaxLunsPerCacheOperation;
			}
		} else if ((_vLUNsToBeAddedToCache.size() > _lMaxLunsPerCacheOperation)
				&& ((_vCacheTLUMemberLUNs.size() + _vCacheMemberLUNs.size()
						+ _lMaxLunsPerCacheOperation - _vLUNsToBeRemovedFromCache
						.size()) <= _lMaxSnapCacheLUNs)) {
			String strMsg = _rscMgr
					.getString("SV_CACHE_CONFIGURE_STR_ACTION_CONFIRM_MAX_PER_OPERATION");
			msg = (new MessageFormat(strMsg)).format(new Object[] { Long
					.toString(_lMaxLunsPerCacheOperation) });
			_lNewNumberOfLUNsToAdd = _lMaxLunsPerCacheOperation;
			if (_vLUNsToBeRemovedFromCache.size() > _lMaxLunsPerCacheOperation)
				_lNewNumberOfLUNsToRemove = _lMaxLunsPerCacheOperation;
		} else {
			// In this case the remove count keeps the full pending size set above.
			_lNewNumberOfLUNsToAdd = (_lMaxSnapCacheLUNs
					- _vCacheTLUMemberLUNs.size() - _vCacheMemberLUNs
					.size()) + _vLUNsToBeRemovedFromCache.size();
			// Zero means the array stays full even after the pending removals, so an error is
			// shown and 64 returned without a confirmation.
			if (_lNewNumberOfLUNsToAdd == 0) {
				JNfxMessageBox.showErrorMessage(_rscMgr
						.getString("SV_CACHE_CONFIGURE_STR_MAXIMUM"),
						_rscMgr
								.getString("SV_CACHE_CONFIGURE_STR_DIALOG_TITLE"));
				return 64;
			}
			String strMsg = _rscMgr
					.getString("SV_CACHE_CONFIGURE_STR_ACTION_CONFIRM_MAX_PER_ARRAY");
			msg = (new MessageFormat(strMsg)).format(new Object[] {
					Long.toString(_lNewNumberOfLUNsToAdd),
					Long.toString(_lMaxSnapCacheLUNs) });
		}

		rval = JNfxMessageBox.showConfirmationMessage(msg, _rscMgr
				.getString("SV_CACHE_CONFIGURE_STR_DIALOG_TITLE"));

		return rval;
	}

	// update method is where all the CIMOM events are processed:
	// LU bound, LU deleted, or change of the cache pool's number of LUs.
	public void update(INaviObject wObserved, INaviObject wSource,
			CIMObserverProperty property) {

		// Handles the observer types registered in _registerObservers: 2 and 3 for EV_LUN and
		// EV_DLU instances, and 1 for the pool's NumberOfLUs property. Any exception is logged and
		// the event is dropped.
		try {
			// A type 3 event removes the LU whose toString matches, searching the available table
			// first and the cache table only if no match was found; its observers are
			// deregistered.
			if (property.getType() == 3) {

				JEV_LU ev_LU = JEV_LUFactory.Create(wSource);
				if (null != ev_LU) {
					boolean bLUNIsDeleted = false;
					String luUUId = ev_LU.toString();
					int nIndex = 0;
					int rowSize = _availLUNsTableModel.getRowCount();
					for (nIndex = 0; nIndex < rowSize && !bLUNIsDeleted; nIndex++) {
						JEV_LU aLun = (JEV_LU) _availLUNsTableModel
								.getItemData(nIndex);

						if (0 == luUUId.compareTo(aLun.toString())) {
							// remove this unbound lun from the list
							_availLUNsTableModel.removeRow(nIndex);
							_vAvailableLUNs.remove(aLun);
							_vLUNsToBeAddedToCache.remove(aLun);
							_observerManager
									.deregisterAllObserversForObject(aLun
											.getNaviObject());
							bLUNIsDeleted = true;
						}
					}

					rowSize = _cacheLUNsTableModel.getRowCount();
					for (nIndex = 0; nIndex < rowSize && !bLUNIsDeleted; nIndex++) {
						JEV_LU aLun = (JEV_LU) _cacheLUNsTableModel
								.getItemData(nIndex);
						if (0 == luUUId.compareTo(aLun.toString())) {
							// remove this unbound lun from the list
							_cacheLUNsTableModel.removeRow(nIndex);
							_vAvailableLUNs.remove(aLun);
							_vLUNsToBeAddedToCache.remove(aLun);

							_observerManager
									.deregisterAllObserversForObject(aLun
											.getNaviObject());

							bLUNIsDeleted = true;
						}
					}
				}
			} else if (property.getType() == 2) {
				// add a new LU is bound
				JEV_LU ev_LU = JEV_LUFactory.Create(wSource);

				// A type 2 event adds the new LU to the available list and table unless
				// _isNewLUValid rejects it or it is already listed.
				if ((null == ev_LU) || !_isNewLUValid(ev_LU)) {
					return;
				}

				// don't add to list if already exists
				if (!_vAvailableLUNs.contains(ev_LU)) {

					_vAvailableLUNs.add(ev_LU);

					// don't add to _vCacheMemberLUNs - as it does not affect
					// cache...
					_addLUNToLUNListControl(_availLUNsTableModel, ev_LU, false);
				}
			} else if (property.getType() == 1) {
				// The number of LUs in the cache pool changed; refresh the
				// tables unless the LU is irrelevant.

				JEV_LU ev_LU = JEV_LUFactory.Create(wSource);
				// A type 1 event starts a full reload unless the source LU has LUType 3 or is
				// already available; the reload discards pending edits.
				if (null != ev_LU) {
					long luType = ev_LU.LUType();
					if (luType == 3L) {
						return;
					}
					if (_vAvailableLUNs.contains(ev_LU)) {
						// Already part of available LUNs list
						return;
					}

					// Start a refresh process
					populateControls();
				}
			}

		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR,
					"ReplicationCacheConfigureGlobalPanel.update", e);

		}
	}

	/**
	 * Rejects null and, on Dorado CIMOMs, file-system LUs; if the check throws, the LU is
	 * accepted.
	 */
	private boolean _isNewLUValid(JEV_LU aLU) {
		if (null == aLU) {
			return false;
		}
		try {
			if ((_versionManager.IsCimomAtLeastDoradoVersion(aLU
					.getNaviObject()) && aLU.IsFileSystemLU())) {
				// If we got an event for a file system LUN, then just
				// return false as we dont care about File System LUNs
				return false;
			}

		} catch (Exception e) {
			_logger
					.log(FxCoreLevel.ERROR,
							"ReplicationCacheConfigureGlobalPanel._isNewLUValid Exception occurred validating new LUN",
							e);
		}
		return true;
	}

	// register observers
	private void _registerObservers() {
		// Queues five observers in one batch: types 2 and 3 for EV_LUN and EV_DLU under the
		// subsystem, and type 1 on the pool's NumberOfLUs property. All are tracked by
		// _observerManager, and _wObjectSubsystem and _wCachePool must already be set.
		BatchObserverRequest batchRequest = new BatchObserverRequest();

		// for EV_LUN and subclasses
		batchRequest.addRequest(new ObserverRequest(_wObjectSubsystem
				.getNaviObject().getInstanceName(),
				"EV_LUN", this,
				2, _observerManager));
		batchRequest.addRequest(new ObserverRequest(_wObjectSubsystem
				.getNaviObject().getInstanceName(),
				"EV_LUN", this,
				3,
				_observerManager));

		// File System LUNs/Migration Target LUNs
		batchRequest.addRequest(new ObserverRequest(_wObjectSubsystem
				.getNaviObject().getInstanceName(),
				"EV_DLU", this,
				2, _observerManager));
		batchRequest.addRequest(new ObserverRequest(_wObjectSubsystem
				.getNaviObject().getInstanceName(),
				"EV_DLU", this,
				3,
				_observerManager));

		INaviProperty numberOfLUs = _wCachePool.getNaviObject().getPropertyByName("NumberOfLUs");
		INaviProperty[] snapPoolArray = new INaviProperty[] { numberOfLUs };
		batchRequest.addRequest(new ObserverRequest(_wCachePool
				.getNaviObject().getInstanceName(), snapPoolArray, this,
				1, _observerManager));

		batchRequest.sendInBackground();
		// batch call is done - either SUCCESS or FAILED
		_bDoneRegister = true;
	}

	// deregister all observers
	public void deregisterObservers(){
		// Drops every observer tracked by _observerManager; a failure is logged.
		try {
			_observerManager.deregisterAllObservers();
		} catch (Exception e) {
			_logger
					.log(FxCoreLevel.ERROR,
							"ReplicationCacheConfigureGlobalPanel._deregisterObservers",
							e);
		}
	}

	/**
	 * Shows the maximum message when pool members equal the array limit, nothing is pending
	 * removal and rows are selected; otherwise it stages the selection.
	 */
	void jButton1AddSPA_actionPerformed() {

		if ((_vCacheMemberLUNs.size() == _lMaxSnapCacheLUNs)
				&& (0 == _vLUNsToBeRemovedFromCache.size())
				&& (jTableAvailable.getSelectedRowCount() > 0)) {

			JNfxMessageBox.showErrorMessage(_rscMgr
					.getString("SV_CACHE_CONFIGURE_STR_MAXIMUM"), _rscMgr
					.getString("SV_CACHE_CONFIGURE_STR_DIALOG_TITLE"));
			return;
		}

		_handleButtonAddToSPCache();
	}

	/**
	 * Stages the selected cache rows for removal and disables Remove until the next selection.
	 */
	void jButton2Remove_actionPerformed(ActionEvent e) {

		try {

			_handleIntentToRemoveFromCache(jTableSPA);

			jButton2Remove.setEnabled(false);

		} catch (Exception ex) {

			_logger.log(FxCoreLevel.ERROR,
					"ReplicationCacheConfigureGlobalPanel.actionperformed", ex);

		}
	}

	/**
	 * A double click stages removal unless the first selected row's status column reads allocated,
	 * compared ignoring case.
	 */
	void jTableSPA_mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
			int[] rows = jTableSPA.getSelectedRows();
			if (rows.length == 0) {
				return;
			}
			String strAllocated = _rscMgr
					.getString("SV_CACHE_CONFIGURE_STR_ALLOCATED");
			if (((String) jTableSPA.getValueAt(rows[0], 2))
					.equalsIgnoreCase(strAllocated)) {
				return;
			}
			try {
				_handleIntentToRemoveFromCache(jTableSPA);
				jButton2Remove.setEnabled(false);
			} catch (Exception ex) {
				_logger
						.log(FxCoreLevel.ERROR,
								"ReplicationCacheConfigureGlobalPanel.jTableSPA_mouseClicked",
								ex);
			}

		}
	}

	/**
	 * A double click applies the Add button's limit check, but counts allocated-cache LUs as well
	 * as members.
	 */
	void jTableAvailable_mouseClicked(MouseEvent e) {

		if (e.getClickCount() == 2) {
			if (((_vCacheMemberLUNs.size() + _vCacheTLUMemberLUNs.size()) == _lMaxSnapCacheLUNs)
					&& (0 == _vLUNsToBeRemovedFromCache.size())
					&& (jTableAvailable.getSelectedRowCount() > 0)) {

				JNfxMessageBox.showErrorMessage(_rscMgr
						.getString("SV_CACHE_CONFIGURE_STR_MAXIMUM"), _rscMgr
						.getString("SV_CACHE_CONFIGURE_STR_DIALOG_TITLE"));
				return;
			}

			_handleButtonAddToSPCache();
		}
	}

	/**
	 * Key and mouse releases only refresh buttons and selection through the handle methods.
	 */
	void jTableSPA_keyReleased(KeyEvent ke) {
		handleSPTableRemoveLUN(jTableSPA);
	}

	void jTableSPA_mouseReleased(MouseEvent me) {
		handleSPTableRemoveLUN(jTableSPA);
	}

	void jTableAvailable_keyReleased(KeyEvent ke) {
		handleAvailableTableAddLUN(jTableAvailable);
	}

	void jTableAvailable_mouseReleased(MouseEvent me) {
		handleAvailableTableAddLUN(jTableAvailable);
	}

	/**
	 * Returns errorText, two spaces and the reason only for a failed result with a non-empty
	 * reason. A null, successful or reasonless result gives an empty string, which applyChanges
	 * treats as no error.
	 */
	private String _buildErrorString(String errorText, JNavi_Error errorValue) {
		StringBuffer sb = new StringBuffer("");
		String errorWhy = "";
		if (null != errorValue) {
			try {
				if (!errorValue.success()) {

					errorWhy = errorValue.why();
				}
			} catch (Exception ex) {
				_logger
						.log(FxCoreLevel.ERROR,
								"ReplicationCacheConfigureGlobalPanel._buildErrorString",
								ex);

			}

			if (errorWhy.length() > 0) {
				sb.append(errorText);
				sb.append("  ");
				sb.append(errorWhy);
			}
		}
		if (sb.length() > 0) {
			String strError = sb.toString();
			return strError;
		}
		return "";
	}

	private void _setAddButtons(boolean bEnable) {

		jButton1AddSPA.setEnabled(bEnable);

	}

	/**
	 * With cache rows selected, enables Remove unless one of them is allocated, and clears the
	 * available selection and Add so only one side is active.
	 */
	private void handleSPTableRemoveLUN(JNfxTable table) {

		if (table.getSelectedRowCount() > 0) {
			if (!_areAnyLUNsAllocated()) {
				jButton2Remove.setEnabled(true);
			}
			jTableAvailable.clearSelection();
			_setAddButtons(false);
		}
	}

	/**
	 * Mirror for the available table: enables Add, disables Remove and clears the cache table's
	 * selection.
	 */
	private void handleAvailableTableAddLUN(JNfxTable table) {

		if (table.getSelectedRowCount() > 0) {

			jButton1AddSPA.setEnabled(true);

			if (_replicationUtils.isSingleSP(_wObjectSubsystem)) {
			}

			jButton2Remove.setEnabled(false);

			jTableSPA.clearSelection();
		}
	}

	/**
	 * Returns true if any selected cache row has the allocated status, and in that case also
	 * disables Remove.
	 */
	private boolean _areAnyLUNsAllocated() {
		boolean bFound = false;
		int ISelectedRowCount = jTableSPA.getSelectedRowCount();
		int[] ISelectedRows = jTableSPA.getSelectedRows();
		String strAllocated = _rscMgr.getString("SV_CACHE_CONFIGURE_STR_ALLOCATED");
			// find the correct row as the sort might have switched it
		for (int i = 0; i < ISelectedRowCount && !bFound; i++) {
			if (((String) jTableSPA.getValueAt(ISelectedRows[i], 2))
					.equalsIgnoreCase(strAllocated)) {
				bFound = true;
			}
		}
		if (bFound) {
			jButton2Remove.setEnabled(false);
		}
		return bFound;
	}

	/**
	 * An LU counts as in a virtual array when its UserVAWWNs list is non-empty. Only if reading
	 * that property throws does it ask the feature for the LU's user-defined VA, where a non-null
	 * answer means membership. A null feature or any other failure returns false, so the LU stays
	 * a candidate.
	 */
	private boolean _isLUNInVA(JEV_LU aLU, JEV_VirtualArrayFeature vaFeature) {
		boolean bReturn = false;
		boolean bAlternateCheckCalled = false;
		try {

			if (vaFeature == null) {
				return false;
			}

			try {
				String[] wwnKeys = aLU.UserVAWWNs();
				if (null == wwnKeys || wwnKeys.length <= 0) {
					bReturn = false;
				} else {
					bReturn = true;
				}
			} catch (Exception e) {
				// Ignore exceptions from this call and
				// fall back on the alternate way of checking VA membership
				bAlternateCheckCalled = true;
			}

			if (bAlternateCheckCalled) {
				// Query explicitly for the membership on the
				// JEV_VirtualArrayFeature. If a value is returned for this
				// LUN, then the LUN is in a VA.
				JEV_VirtualArray listUDVAForLU = vaFeature
						.GetUserDefinedVAForLU(aLU.WWN());
				if (listUDVAForLU != null) {
					bReturn = true;
				}
			}

			return bReturn;

		} catch (Exception e) {
			System.out.println("Storage Group Properties:"
					+ "_isLUInAnotherStoragePool() failed." + e.getMessage());

			return false;
		}
	}

	/**
	 * For each selected row, a current member joins the pending removals, while an LU that is only
	 * pending addition is taken off that list. In every case its row moves to the available table
	 * as free. Then the panel is marked dirty and the capacity label recomputed.
	 */
	private void _handleIntentToRemoveFromCache(JNfxTable activeTable) {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		Vector vSet = new Vector();

		// remove from active table
		JNfxTableModel activeTableModel = (JNfxTableModel) activeTable
				.getModel();

		_getSelectedLUNsInLUNListControl(activeTable, activeTableModel, vSet);

		// remove from added, removed
		JNfxTableModel inactiveTableModel = _availLUNsTableModel;
		_availLUNsTableModel.setSortEnabled(false);
		activeTableModel.setSortEnabled(false);

		Vector previousSet = _vCacheMemberLUNs;
		Vector addedSet = _vLUNsToBeAddedToCache;
		Vector removedSet = _vLUNsToBeRemovedFromCache;

		Iterator iter = vSet.iterator();

		JEV_LU ev_lu = null;
		while (iter.hasNext()) {
			ev_lu = (JEV_LU) iter.next();

			if (-1 != previousSet.indexOf(ev_lu)) {

				// current cache member:
				// set for removal...
				removedSet.addElement(ev_lu);

			} else if (-1 != addedSet.indexOf(ev_lu)) {
				addedSet.remove(ev_lu);
			}

			// remove from active list, add to available list
			_removeLUNFromLUNListControl(activeTableModel, ev_lu);

			boolean mustAllocate = false;

			_addLUNToLUNListControl(inactiveTableModel, ev_lu, mustAllocate);

		}

		// reset sorting...
		_availLUNsTableModel.setSortEnabled(true);
		activeTableModel.setSortEnabled(true);

		if (vSet.size() > 0) {
			_setApplyButtonState(true);
		}

		_editModifiedCapacity();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * Stages the selected available LUs for the pool. A non-member joins the pending adds; a
	 * member is taken off the pending removals, which cancels its removal. Rows move to the cache
	 * table as free, and the panel is marked dirty.
	 */
	private void _handleButtonAddToSPCache() {

		Vector vSetToRemove = _vLUNsToBeRemovedFromCache;

		Vector vSetToAdd = _vLUNsToBeAddedToCache;

		int result = 16;

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		Vector vSet = new Vector();

		_getSelectedLUNsInLUNListControl(jTableAvailable, _availLUNsTableModel,
				vSet);

		if (LunUtility.isOnVaultDrive((JEV_LU[]) vSet.toArray(new JEV_LU[vSet
				.size()]))) {
			result = JNfxMessageBox.showWarningMessage(
							_rscMgr.getString("SV_CACHE_CONFIGURE_STR_WARNING_LUNS_ON_VAULT_DRIVE"),
							_rscMgr.getString("SV_CACHE_CONFIGURE_STR_DIALOG_TITLE"));
		}

		// result starts at 16, so without a vault warning the move goes ahead; with the warning it
		// goes ahead only if the box also returns 16.
		if (result == 16) {

			Iterator iter = vSet.iterator();

			JEV_LU ev_lu = null;

			_availLUNsTableModel.setSortEnabled(false);

			_cacheLUNsTableModel.setSortEnabled(false);

			while (iter.hasNext()) {

				ev_lu = (JEV_LU) iter.next();

				try {
					ev_lu.CurrentOwner();
					// update add/removal lists
					if (!_vCacheMemberLUNs.contains(ev_lu)) {
						vSetToAdd.addElement(ev_lu);
					} else if (_vCacheMemberLUNs.contains(ev_lu)) {
						// remove from delete list if eligible
						vSetToRemove.remove(ev_lu);
					}
				} catch (Exception e) {
					_logger
							.log(FxCoreLevel.ERROR,
									"ReplicationCacheConfigureGlobalPanel._handleButtonAddToSPCache",
									e);
				}

				// remove from available list, add to cache list
				_removeLUNFromLUNListControl(_availLUNsTableModel, ev_lu);

				// shown with a status of free
				boolean mustAllocate = false;

				// add to cache list
				_addLUNToLUNListControl(_cacheLUNsTableModel, ev_lu,
						mustAllocate);

			}

			// reset sorting
			_availLUNsTableModel.setSortEnabled(true);
			_cacheLUNsTableModel.setSortEnabled(true);

			_editModifiedCapacity();

			if (vSet.size() > 0) {

				_setApplyButtonState(true);
			}

			// disable add button
			jButton1AddSPA.setEnabled(false);
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Order matters. _cleanup nulls the ALU map so _getAvailableLUNs rebuilds it, pool members are
	 * read next, and _getALUDriveTypes needs all three vectors and the map. The method and its
	 * inner blocks synchronize on the panel, as does onClose's wait.
	 */
	private synchronized void _getData(boolean poll) {
		if (poll) {
			try {
				SubsystemInfo.pollSubsystem(_wObjectSubsystem.getNaviObject());
			} catch (Exception e) {
				_logger
						.log(FxCoreLevel.ERROR,
								"ReplicationCacheConfigureGlobalPanel._getData",
								e);
			}
		}

		synchronized (this) {
			_cleanup();
			_getAvailableLUNs();
		}
		synchronized (this) {
			if (_wCachePool != null) {
				_vCacheMemberLUNs.removeAllElements();
				_vCacheTLUMemberLUNs.removeAllElements();
				_getSPCacheMemberLUNs();
			}
		}

		// Cleared here because _getALUDriveTypes only appends to it.
		if (_vMetaLUNWWNs != null) {
			_vMetaLUNWWNs.removeAllElements();
			_getALUDriveTypes();
		}
	}

	// close refresh and observer threads...
	@Override
	public boolean onClose() {

		// Cancels the worker threads when set and spins until the populate thread is no longer
		// alive. Then it clears all tables and vectors before the base close.
		if (_registerThread != null) {
			_registerThread.cancel(true);
			_registerThread = null;
		}

		synchronized (this) {
			try {
				if (_getAndPopulateThread != null) {

					// cancel any poll in progress and wait for the
					// thread to end
					_getAndPopulateThread.cancel(true);

					while (_getAndPopulateThread.isAlive()) {
						// Deliberate Spin
					}
					_getAndPopulateThread = null;
				}
			} catch (Exception e) {
				// ignored
			}
		}

		// clean up...
		_cleanup();

		return super.onClose();
	}

	// wrapper around _addLUNToLUNListControl_New()
	private double _addLUNToLUNListControl(JNfxTableModel model, JEV_LU ev_lu,
			boolean sort) {
		// The third argument, named sort, is passed on as the allocated flag, so callers passing
		// false get a free row.
		boolean bsort = true;
		return _addLUNToLUNListControl_New(model, ev_lu, sort, bsort);
	}

	// check to see if register observer event has happened
	public boolean getRegisterState() {
		// Reports the flag set at the end of _registerObservers.
		return _bDoneRegister;
	}

	// clear the tables (on the event thread), lists and the ALU map
	private void _cleanup() {

		// Table rows are cleared only on the event thread; during the background load they stay
		// until done() repopulates them. The vectors, the pending edits and the ALU map are always
		// cleared, and nulling the map makes _getValidALUList rebuild it.
		if (SwingUtilities.isEventDispatchThread()) {
			_availLUNsTableModel.removeAllRows();
			_cacheLUNsTableModel.removeAllRows();
		}
		_vAvailableLUNs.removeAllElements();
		_vCacheMemberLUNs.removeAllElements();
		_vCacheTLUMemberLUNs.removeAllElements();
		_vLUNsToBeAddedToCache.removeAllElements();
		_vLUNsToBeRemovedFromCache.removeAllElements();

		if (_WWNToALUMap != null) {
			_WWNToALUMap.clear();
			_WWNToALUMap = null;
		}
	}

}
