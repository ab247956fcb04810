/*
 * Shows and edits the properties of one copy session whose descriptor is held by the parent
 * dialog. getDataFromServer reads the stored values into the _orig* fields,
 * setDataRetrievedFromServer turns the source and destination LUs into row lists, and
 * updateControls copies those rows into the table models and the stored values into the controls
 * while listener events are switched off. The has*Changed methods compare each control with its
 * _orig* baseline, and the refresh* methods adopt the current value as the new baseline. update()
 * reruns the whole load in a background worker unless the user has unsaved edits, and removes the
 * combo listeners during the reload. Listeners, the selection dialogs and ValidateDocument set
 * _bIsPageDirty and the parent's modified flag.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxValidateDocument;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupUtility;
import com.emc.navisphere.gui.plugins.sancopy.misc.SelectDestinationLUNsDlg;
import com.emc.navisphere.gui.plugins.sancopy.misc.SelectSourceLUNDlg;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_StorageEntry;
import com.emc.navisphere.gui.wrappers.JEV_StorageSA;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCDestination;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class DMFSessionPropertiesPanel extends JNfxPanel 
{
	/**
	 * Widths passed to setColWidth for columns 0 to 8 of both tables, in the order the headers are
	 * declared in _initializeSourceTable and _initializeDestinationTable.
	 */
	public static final int VOLUME_LABEL_COLUMN_WIDTH		= 80;
	public static final int STORAGESYSTEM_NAME_COLUMN_WIDTH= 150;
	public static final int LUN_IDENTIFIER_COLUMN_WIDTH	= 50;
	public static final int LUN_NAME_COLUMN_WIDTH			= 140;
	public static final int LUN_CAPACITY_COLUMN_WIDTH		= 80;
	public static final int LUN_SP_OWNER_COLUMN_WIDTH		= 80;
	public static final int LUN_DRIVE_TYPE_COLUMN_WIDTH	= 80;
	public static final int CONNECTION_TYPE_COLUMN_WIDTH	= 140;
	public static final int HIDDEN_CONNECTION_TYPE_COLUMN_WIDTH	= 40;
	/**
	 * Column 7 shows the connection type as text or as a combo. Column 8 is always hidden and
	 * holds the ConnectionTypeData whose hidden value is the numeric code sent to and compared
	 * with the server.
	 */
	public static final int CONNECTION_TYPE_COL_NUMBER				= 7;
	public static final int HIDDEN_CONNECTION_TYPE_COL_NUMBER		= 8;
	/**
	 * Display strings for the connection types. They are static and are filled from the resource
	 * manager in jbInit, so each panel that is built rewrites them for every instance.
	 */
	public static String iSCSI = "";
	public static String FIBRE = "";
	public static String NO_PREF = "";
	public static String NOT_APPLICABLE = "";
	public static String NONE = "";

	/**
	 * Numeric connection-type codes kept in the hidden column. _geti18NConnectionTypeString maps
	 * each one to its display string, and the table cell editor maps combo indexes 0, 1 and 2 to
	 * FIBREconst, iSCSIconst and NO_PREFconst.
	 */
	public static final long NONEconst  				= 1;
	public static final long iSCSIconst				= 3;
	public static final long FIBREconst 				= 2;
	public static final long NO_PREFconst				= 4;
	public static final long NOT_APPLICABLEconst 		= 6; 
	
	/**
	 * Source connection type as read from the copy descriptor. hasSourceLunChanged and
	 * hasSrcConnectionTypeChanged compare the hidden value in row 0 of the source table with it.
	 */
	private long _origUserSrcConnectionType = 0;
	/**
	 * One code per destination, filled in populateDestinationTable with the same index as the
	 * descriptor's destination array. Entries for null destinations stay 0.
	 */
	private long[] _origUserDestConnectionTypes = null;
	/**
	 * Items of both connection-type combos, built in jbInit in the order FIBRE, iSCSI, NO_PREF.
	 * The index switch in MyConnectionTypeTableCellEditor depends on this order.
	 */
	public static String[] validUserConnectionTypes = null;
	public static final int DEFAULT_COLUMN_WIDTH = 80;
	
	/**
	 * Held as a Float so that getCapacityConvertedToGB divides in floating point rather than in
	 * integer arithmetic.
	 */
	private static Float LUN_KILOBYTE	= new Float(1024);
	/**
	 * Copied from the parent dialog and changed by setEngMode. It controls whether the granularity
	 * combo, its label and its units label are visible.
	 */
	private boolean _engineeringMode = false;
	/**
	 * Storage system the session belongs to. Version checks, the table models and the connection
	 * verification all run against it.
	 */
	private JEV_Subsystem _wObjectSubsystem = null;
	public JNfxResourceManager     _rscMgr = null;
    private JNfxResourceManager    _LUNrscMgr = null;
	private DMFSessionPropertiesDialog _parentDialog = null;
    private CIMObserverProperty _obsSubysRemoval = null;
    private CIMObserverProperty _obsChange = null;
    /**
     * List of every subsystem that _getLunFromWWN searches for a WWN. It is reloaded at the start
     * of each getDataFromServer call.
     */
    private INaviObject[] _objAllSubsystems = null;
    private String[] _sessionPropertiesSourceTableHeaders = null;
    private String[] _sessionPropertiesDestinationTableHeaders = null;
    /**
     * Range limits handed to the ValidateDocument of the start-block and copy-length fields.
     * Instance initializers run before the constructor body, so these values are set by the time
     * jbInit uses them.
     */
    private long MIN_VAL_START_BLOCK = 0;
	private long MAX_VAL_START_BLOCK = Long.MAX_VALUE;
	/**
	 * Rows collected by populateSourceTable and populateDestinationTable. _updateSourceTable and
	 * _updateDestinationTable copy them into the table models.
	 */
	private ArrayList _sourceTableData = new ArrayList(); 
	private ArrayList _destTableData = new ArrayList();
	private long MIN_VAL_COPY_LENGTH = 0;
	private long MAX_VAL_COPY_LENGTH = Long.MAX_VALUE;
	/**
	 * Baselines for change detection. Each holds the value last read from the descriptor or last
	 * adopted by a refresh* method.
	 */
	private String _origSessionName = "";
    private int _origThrottle = 0;
    /**
     * Session type baseline: 0 for incremental, 1 for full, -1 until a descriptor has been read
     * with ISC support on.
     */
    private int _origSessionType = -1;
    private boolean _origSyncReqd = false;
    /**
     * Owner baseline: 1 for SP A and 2 for SP B, the same codes that getOwnerSP returns.
     */
    private int _origOwnerSP = 1;
    private long _origCopyLength = 0;
    private long _origStartBlock = 0;
    private String _origSrcWWN = "";
   	private LunPropSet[] _origDestProps = null; //(WWN, connection type) pairs
   	/**
   	 * Link bandwidth as read from the descriptor. Latency is kept after division by 1000.
   	 */
   	private double _origLinkBW = 0;
   	private double _origLatency = 0;
   	/**
   	 * Granularity in kilobytes, that is the descriptor value divided by 1024, so that it matches
   	 * the digits of the combo items.
   	 */
   	private long _origGranularity = 0;
   	/**
   	 * Port WWN and LUN number of a source that is addressed by port rather than by LU WWN. They
   	 * are read only when the version check in getDataFromServer passes.
   	 */
   	private String _origSrcPortWWN ="";
   	private long _origSrcLUNNum = 0L;
   	/**
   	 * Port WWN and LUN number pairs of destinations that have no destination WWN, kept at matching
   	 * indexes. _hasDestLunsChangedHelper compares against them.
   	 */
   	private String[] _origDestPortWWNs = null;
   	private long[] _origDestLUNNums = null;
   	/**
   	 * Set once the destination dialog reports a change, and cleared by refreshDestLuns or by an
   	 * unchanged dialog result. While it is set, hasDestLunsChanged reports a change without
   	 * comparing the tables.
   	 */
   	private boolean _bDestLunModified	= false; 
   	
   	/**
   	 * Set at the end of updateControls. update() does nothing before this, so a reload cannot run
   	 * against controls that have not been filled yet.
   	 */
   	private boolean _bIsDialogInitialized = false;
	/**
	 * Set by every user edit. update() skips the reload while it is true, so unsaved edits are not
	 * overwritten by server values.
	 */
	private boolean _bIsPageDirty = false;
	/**
	 * Switched off while code fills the controls, so that the action, key and document listeners
	 * do not treat programmatic changes as user edits.
	 */
	private boolean _bProcessListenerEvents = true;
   	/**
   	 * Any edit other than the session name sets this to false. The name key handler then keeps the
   	 * modified flag on even when the name matches its original again.
   	 */
   	private boolean _bSessionNameChanged = true;
   	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
   	/**
   	 * Records whether the combo action listeners are attached, so setComboListeners adds them once
   	 * and removes them once.
   	 */
   	private boolean _comboListenerRegistered = false;
   	//maps the WWN of each destination LU to the storage system it belongs to
	private Hashtable<String, JEV_Subsystem> _destinationLUsSubsysHashTable = new Hashtable<String, JEV_Subsystem>();
	/**
	 * Subsystem of the source LU. It is null when the source is a host storage entry or a bare
	 * WWN. getWarningMessage compares it with the session's subsystem.
	 */
	private JEV_Subsystem _sourceLUSubsys = null;
   	private IFxCoreLogger _coreLogger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
   	//this inner class is just to make it easier to keep track of the connection type and the WWN of a LUN
   	private class LunPropSet
   	{
   		private String _lunWWN = "";
   		/**
   		 * The default 4 equals NO_PREFconst.
   		 */
   		private long _connectionType = 4;
   		
   		LunPropSet(String lunWWN, long connectionType)
   		{
   			this._lunWWN = lunWWN;
   			this._connectionType = connectionType;
   		}
   		//equal when the WWNs match (ignoring case) and the connection types match
   		public boolean equals(LunPropSet lunPropset)
   		{
   			// The method takes a LunPropSet, so it overloads Object.equals and is called directly
   			// by the loops in _hasDestLunsChangedHelper. Example: WWNs "ab" and "AB" with code 2
   			// on both sides compare equal, while the same WWN with codes 2 and 3 does not.
   			if(((_lunWWN.compareToIgnoreCase(lunPropset._lunWWN) == 0) && (_connectionType == lunPropset._connectionType)))
   				return true;
   			else
   				return false;
   		}
   	}
	private JPanel panelBottomRight = new JPanel();
	private JLabel _sessionNameJLabel = new JLabel();
    private JNfxTable _sessionPropertiesDestinationJTable = new JNfxTable();
    private JNfxTable _sessionPropertiesSourceJTable = new JNfxTable();
    private JComboBox _throttleJCombo = new JComboBox();
	/**
	 * Live models of the two tables. Column 8 of each holds ConnectionTypeData.
	 */
	private SessionPropetiesTableModel _sessionPropertiesSourceJTableModel = null;
	private SessionPropetiesTableModel _sessionPropertiesDestinationJTableModel = null;
	/**
	 * Snapshot of the destination rows taken by resetDestinationTable before it rebuilds the
	 * model. _isStorageInSelectedTable searches this snapshot.
	 */
	private SessionPropetiesTableModel _origDestinationJTableModel = null;
	private	JLabel _throttleJLabel	= new JLabel();
	private	JLabel _startJLabel	= new JLabel();
	private	JLabel _lengthJLabel	= new JLabel();
	private	JLabel _ownerJLabel	= new JLabel();
	private JComboBox _spOwnerJCombo = new JComboBox();

	private	JTextField	_sessionNameJTextField	= new JTextField();
	private	JTextField	_startJTextField	= null;
	private	JTextField	_lengthJTextField	= null;
	private JButton	_buttonSelSrc	= null;
	private JButton	_buttonSelDest	= null;
	private JButton _buttonVerifyConnections = null;
	private	JLabel	_sessionTypeJLabel	= new JLabel();
	private JComboBox _sessionTypeJCombo = new JComboBox();
	private JCheckBox _syncReqdJCheck = new JCheckBox();
	private JLabel _linkBWJLabel = new JLabel();
	private JLabel _latencyJLabel = new JLabel();
	private JLabel _granJLabel = new JLabel();
	private JLabel _bwUnitsJLabel = new JLabel();
	private JLabel _latUnitsJLabel = new JLabel();
	private JLabel _granUnitsJLabel = new JLabel();
	private JComboBox _linkBWJCombo = new JComboBox();
	private JComboBox _granJCombo = new JComboBox();
	private JTextField _latencyJText = new JTextField();
	Border _sourceJPanelBorder;
	Border _destinationJPanelBorder;
	Border _lunParamsJPanelBorder;
	Border _linkBWJPanelBorder;
	private JPanel panelMain = null;
	private BorderLayout panelMainBorderLayout = null;
	private JPanel panelName = null;
	private BorderLayout panelNameBorderLayout = null;
	private JPanel panelSrcLun = null;
	private BorderLayout panelSrcLunBorderLayout = null;
	private JPanel panelDestLun = null;
	private BorderLayout panelDestLunBorderLayout = null;
	private JPanel panelBottomButton = null;
	private BorderLayout panelBottomButtonBorderLayout = null;
	private JPanel panelBottom = null;
	private BorderLayout panelBottomBorderLayout = null;
	private JPanel panelBottomLeft = null;
	private BorderLayout panelBottomLeftBorderLayout = null;
	private JPanel panelBottomLeftLbl = null;
	private GridLayout panelBottomLeftLblGridLayout = null;
	private JPanel panelBottomLeftData = null;
	private GridLayout panelBottomLeftDataGridLayout = null;
	private JPanel panelBottomCtr = null;
	private BorderLayout panelBottomCtrBorderLayout = null;
	private JPanel panelBottomCtrLbl = null;
	private GridLayout panelBottomCtrLblGridLayout = null;
	private JPanel panelBottomCtrData = null;
	private GridLayout panelBottomCtrDataGridLayout = null;
	private JPanel panelBottomCtrUnits = null;
	private GridLayout panelBottomCtrUnitsGridLayout = null;
	private BorderLayout panelDataLengthBorderLayout = null;
	private JPanel panelDataLength = null;
	private JPanel panelDataStart = null;
	private BorderLayout _dialogLayout = null;
	JPanel jPanel1 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	GridLayout gridLayout3 = new GridLayout();
	private JPanel panelType = null;
	private JPanel panelTop = null;
	private BorderLayout panelTopBorderLayout = null;
	private JPanel panelTypeLbl = null;
	private GridLayout panelTypeLblGridLayout = null;
	private JPanel panelTypeCombo = null;
	private GridLayout panelTypeComboGridLayout = null;
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	GridLayout gridLayout5 = new GridLayout();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	final ComboItemChangedListener comboItemListener = new ComboItemChangedListener(); 

	/**
	 * Set in the constructor from the subsystem. Session type, sync required and the link
	 * utilisation panel are shown and read only when it is true.
	 */
	public boolean _isISCSupported = false;
	
	public DMFSessionPropertiesPanel(DMFSessionPropertiesDialog parentDialog)
	{
		super();
		_parentDialog = parentDialog;
		
		try
		{
			// The mode and the subsystem must be copied from the parent before jbInit and
			// _initializeControls, because table models, combos and version checks all read
			// _wObjectSubsystem.
			_engineeringMode = _parentDialog.getEnginMode();
			_wObjectSubsystem = _parentDialog._wObjectSubsystem;
			_isISCSupported = DataMoverHelper.isISCSupported(_wObjectSubsystem);
			// jbInit creates _rscMgr, the validated text fields, the buttons and
			// validUserConnectionTypes, and the table setup in _initializeControls uses all of
			// them. An exception is only logged, which can leave the panel partly built.
			this.jbInit();
			_initializeControls();
			
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
					"DMFSessionPropertiesPanel.DMFSessionPropertiesPanel() constructor");
		}
	}
    /**
     * getDataFromServer() takes data from the server and stores and converts it to the appropriate format
     * before values are put into the table
     */
	public void getDataFromServer()
	{
		// The subsystem list is fetched first so that the later _getLunFromWWN lookups in
		// populateSourceTable and populateDestinationTable have a list to search. When there is no
		// copy descriptor nothing else is read and the _orig* fields keep their values.
		_objAllSubsystems = DataMoverHelper.getAllSubsystems();
		if(_parentDialog.wCopyDescriptor != null)
		{
			try
			{
				// The three reads share one try block, so a failure on one of them leaves that
				// field and the fields after it unchanged.
				_origThrottle = (int)_parentDialog.wCopyDescriptor.initialThrottle();
				_origSessionName = _parentDialog.wCopyDescriptor.userName();
				_origOwnerSP = (int)_parentDialog.wCopyDescriptor.currentOwner();
				_origUserSrcConnectionType = _getUserSrcConnectionType();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
						"DMFSessionPropertiesPanel.getDataFromServer()");
			}
			if(_isISCSupported)
			{
				//default to a full session; switch to incremental if the copy descriptor reports one
				_origSessionType = 1;
				_origSyncReqd = false;
				_sessionTypeJCombo.setSelectedItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_FULL"));
				// Uses the same 0 and 1 meaning as _origSessionType: 0 for incremental and 1 for
				// full. If the incremental read fails, the session stays full.
				long incrementalFlag = 1;
				try
				{
					if(_parentDialog.wCopyDescriptor.isIncrementalCopy())
					{
						incrementalFlag = 0;
					}
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
					"DMFSessionPropertiesPanel.getDataFromServer()");
				}
			
				if(incrementalFlag == 0)
				{
					_origSessionType = 0;
					_sessionTypeJCombo.setSelectedItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_INCR"));
					long incrementalType = 1; //sync, not auto
					try
					{
						incrementalType =  _parentDialog.wCopyDescriptor.incrementalCopyType();
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
						"DMFSessionPropertiesPanel.getDataFromServer()");
					}
			
					// Only type 1 counts as sync required. Any other value, including one that was
					// not read, leaves the flag false.
					if(incrementalType == 1)
					{
						_origSyncReqd = true;
					}
					else
					{
						_origSyncReqd = false;
					}
					// The raw incremental type is handed to the parent dialog as well as being
					// turned into the check-box baseline.
					_parentDialog.lOrigIncrementalCopyType = incrementalType;
					long userLatency = 0;
					try
					{
						_origLinkBW =  _parentDialog.wCopyDescriptor.userLinkBandwidth();
						userLatency = _parentDialog.wCopyDescriptor.userLatency();
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
						"DMFSessionPropertiesPanel.getDataFromServer()");
					}
					// The descriptor's latency is divided by 1000 before it is shown. For example,
					// 2500 becomes 2.5, which _setLatency displays as "2.5".
					_origLatency = ((double)userLatency)/1000;
					// The default of 64 only survives when the read fails, and the division below
					// then turns it into 64/1024 = 0 in integer arithmetic, which makes
					// _setGranularity pick its version default. Example: a descriptor value of
					// 65536 becomes 64, which selects the item keyed
					// "DM_SESSION_PROPERTIES_STR_GRAN_64".
					_origGranularity = 64;
					try
					{
						_origGranularity = _parentDialog.wCopyDescriptor.granularity();
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
						"DMFSessionPropertiesPanel.getDataFromServer()");
					}
					_origGranularity = _origGranularity/1024;
				}
			}
			
			// Port Number and Lun Number
			if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0")) {
				// The port WWN and LUN number are read only when the descriptor supports them.
				// populateSourceTable uses them when the source WWN matches neither an LU nor a
				// host storage entry.
				try {
					_origSrcPortWWN = _parentDialog.wCopyDescriptor.srcPortNum();
					_origSrcLUNNum = _parentDialog.wCopyDescriptor.srcLUNNum();
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
					"DMFSessionPropertiesPanel.getDataFromServer()");
				}
			}
			
			// Start block and copy length are read here for every descriptor, not only in
			// engineering mode.
			_getDataFromServerForEngModeControls();
			
		}
	}
	/**
	 * Puts the data retrieved from the server into the source and destination tables.
	 */
	public void setDataRetrievedFromServer()
	{
		// Both calls pass true, so each first clears its model and row list. They only rebuild
		// _sourceTableData and _destTableData. The models are filled later by updateControls.
		populateSourceTable(true, true);
		populateDestinationTable(true, true);
		// Decides from the current session-type selection whether the link utilisation panel is
		// visible.
		_showHideLinkUtil();
	}
	
	/**
	 * Safe to call more than once in a row: the flag makes a second register or a second remove a
	 * no-op.
	 */
	public void setComboListeners(boolean bRegisterListeners)
	{
		if(bRegisterListeners) //we need to register listener
		{
			if(!_comboListenerRegistered)
			{
				_registerComboListeners();
				_comboListenerRegistered = true;
			}
		}
		else  //we need to remove listener
		{
			if(_comboListenerRegistered)
			{
				_removeComboListeners();
				_comboListenerRegistered = false;
			}
			
		}
	}
	
	public void updateControls()
	{
		// Event processing is off while the stored values are pushed into the controls, and it is
		// switched back on only after the controls are enabled.
		_bProcessListenerEvents = false;
		_updateSourceTable();
		_updateDestinationTable();
		// Must follow the table refill, because the column choice reads the source WWN and the row
		// objects.
		_showHideConnectionTypeColumn();
		// The combo holds "1" to "10", so a throttle of 3 selects index 2. A throttle of 0 or less
		// selects index 0, which reads back as 1.
		if(_origThrottle > 0)
		{
			_throttleJCombo.setSelectedIndex(_origThrottle-1);
		}
		else
		{
			_throttleJCombo.setSelectedIndex(0);
		}
		_sessionNameJTextField.setText(_origSessionName);
		// A stored owner other than 1 or 2 maps to "", and setSelectedItem on this non-editable
		// combo then leaves the selection as it was.
		_spOwnerJCombo.setSelectedItem(getSPSuffixAsString(_origOwnerSP));
		
		if(_isISCSupported)
		{
			_sessionTypeJCombo.setSelectedItem(getSessionTypeAsString());
			_showHideDisableSyncReqd();
			_setLinkBW();
			_setLatency();
			_setGranularity();
		}
		
		_updateEngModeControls();

		// Runs after the session type is selected, because _enableAllControls reads getSessionType
		// to decide whether the name field stays editable.
		_enableAllControls(true);
		_bIsDialogInitialized = true;
		_bProcessListenerEvents = true;
	}
	
	public void setEngMode(boolean bEngMode)
	{
		_engineeringMode = bEngMode;

		// Only visibility changes here. The values in the hidden fields are kept.
		_showHideEngineeringModeControls(bEngMode);
	}
	/**
	 * Reloads the page from the server in the background, unless the page has unsaved changes.
	 */
    public void update()
    {
    	// A reload runs only after the first updateControls and only while the user has no unsaved
    	// edits. Otherwise the call does nothing.
    	if(_bIsDialogInitialized && !_bIsPageDirty)
    	{
    		FxCoreSwingWorker sessionPropertiesPanelWorker = new FxCoreSwingWorker() 
    		{
				@Override
                public Object doInBackground() 
				{
					// Combo listeners are removed during the reload so that refilling the combos
					// in done() does not mark the page modified. They are registered again at the
					// end of done().
					setComboListeners(false); //unregister all listeners
					_bProcessListenerEvents = false;
					getDataFromServer();
					_getDataFromServerForEngModeControls();
					_bProcessListenerEvents = true;
                    return null;
                }

                public void done() 
                {
                	// done() refills the tables and controls from the freshly read originals, then
                	// clears both the page dirty flag and the parent's modified flag.
                	setDataRetrievedFromServer();
        			updateControls();
        			_updateEngModeControls();
        			_bIsPageDirty = false;
        			_parentDialog.setModifiedFlag(false);
        			setComboListeners(true); //register all listeners
                }
		        
    		};
		    sessionPropertiesPanelWorker.execute();
    	}
   	}

	public void resetDirtyFlag()
	{
		_bIsPageDirty = false;
	}
    
	/**
	 * Builds a new model with the same connection-type column indexes and adds each row array and
	 * its item object from the original. A null original yields an empty model.
	 */
	private SessionPropetiesTableModel _getClone(SessionPropetiesTableModel originalModel)
	{
		SessionPropetiesTableModel cloneModel = new SessionPropetiesTableModel(
			_wObjectSubsystem, CONNECTION_TYPE_COL_NUMBER, HIDDEN_CONNECTION_TYPE_COL_NUMBER);
		if(null != originalModel)
		{
			for(int row = 0; row < originalModel.getRowCount(); row++)
			{
				Object[] aRow = originalModel.getRow(row);
				cloneModel.addRow(aRow, (JEV_LU)originalModel.getItemData(row));
			}
		}
		return cloneModel;
	}
	
	public void resetDestinationTable(JNfxTableModel storedModel)
	{
		// The snapshot must be taken before removeAllRows, because _isStorageInSelectedTable reads
		// it for every copied row.
		_origDestinationJTableModel = _getClone(_sessionPropertiesDestinationJTableModel);
		_sessionPropertiesDestinationJTableModel.removeAllRows();
		Object[] row;
		for(int rowCounter = 0; rowCounter < storedModel.getRowCount(); rowCounter++)
		{
			row = storedModel.getRow(rowCounter);
			JEV_LU item = (JEV_LU) storedModel.getItemData(rowCounter);
			_sessionPropertiesDestinationJTableModel.addRow(row, item);
			ConnectionTypeData hiddenData = null;
			// For an LU that was already listed, the stored connection type and visible text are
			// kept. For a new LU, the model computes a default hidden value for the row.
			if(_isStorageInSelectedTable(item))
			{
				String visibleValue = (String)row[CONNECTION_TYPE_COL_NUMBER];
				long connectionType = ((ConnectionTypeData)row[HIDDEN_CONNECTION_TYPE_COL_NUMBER]).getHiddenValue();
				hiddenData = _sessionPropertiesDestinationJTableModel.getConnectionDataForHiddenCol(
					rowCounter, connectionType, visibleValue);
			}
			else
			{
				hiddenData = 
					_sessionPropertiesDestinationJTableModel.getConnectionDataForHiddenCol(rowCounter);
			}
			_sessionPropertiesDestinationJTableModel.setValueAt(hiddenData, rowCounter, HIDDEN_CONNECTION_TYPE_COL_NUMBER);
			// When the copied row has no visible text, it is filled from the display value of the
			// hidden data, so that the visible and hidden columns agree.
			if ( null == _sessionPropertiesDestinationJTableModel.getValueAt(rowCounter,CONNECTION_TYPE_COL_NUMBER)) {
				String connString = ((ConnectionTypeData)_sessionPropertiesDestinationJTableModel.
					getValueAt(rowCounter,HIDDEN_CONNECTION_TYPE_COL_NUMBER)).getDisplayValue();
				_sessionPropertiesDestinationJTableModel.setValueAt(connString,rowCounter,CONNECTION_TYPE_COL_NUMBER);
			}
		}
		this._showHideConnectionTypeColumn();
		// From here on, the snapshot field refers to the live model itself rather than a copy. The
		// next call takes a fresh clone first.
		_origDestinationJTableModel = _sessionPropertiesDestinationJTableModel;
	}
	/**
	 * upon connection type change in destination table through selDest dlg, we want to see if the item being
	 * changed matches an item in the selected destination table.  If it is, then we want to update the selected
	 * Table connection type as well 
	 * @param lobject
	 */
	private boolean _isStorageInSelectedTable(JEV_Object lobject)
	{
		// Refreshes the object's properties so that its WWN can be read, then searches the
		// snapshot model row by row.
		if(lobject == null)
			return false;
		
		Object wNeoObjProperties = null;
		lobject.refreshProperties(null);
		INaviObject nvObj = lobject.getNaviObject();
		String strWWN = nvObj.getPropertyValueByName("WWN");
		for(int i=0; i < _origDestinationJTableModel.getRowCount(); i++)
		{
			try
			{
				JEV_Object tmp = (JEV_Object)_origDestinationJTableModel.getItemData(i);
				// A row matches when the unique IDs compare equal. Otherwise the row's WWN is
				// compared with a case-sensitive string comparison.
				if(tmp.getNaviObject().getUniqueID() == lobject.getNaviObject().getUniqueID())
				{
					return true;
				}
			}
			catch(NullPointerException npe)
			{
				// A row with no item object ends the whole search with false, so rows after it are
				// not examined.
				return false;
			}
			catch(ClassCastException cce)
			{
				return false;
			}
			
			JEV_LU item = (JEV_LU)_origDestinationJTableModel.getItemData(i);
			Object wNeoLUProperties = null;
				
			if(item != null)
			{
				item.refreshProperties(null);
				INaviObject nv = item.getNaviObject();
				String itemWWN = nv.getPropertyValueByName("WWN");
				if((strWWN != null) && (itemWWN != null))
				{
					if(strWWN.compareTo(itemWWN) == 0)
					{
						return true;
					}
				}
			}
		}
		return false;
	}
	
    /**
     * stores the storage system object locally
     * @param wObject  -  Storage System object we will be getting information from
     */
	public void setObject(JEV_Subsystem wObject)
	{
		try
		{
			// Only stores the reference. The tables and combos are not rebuilt with the new
			// subsystem.
			_wObjectSubsystem = wObject;
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
			"DMFSessionPropertiesPanel._setObject()");
		}
		
	}
	public boolean hasSessionNameChanged()
	{
		// The trimmed text is compared exactly and case-sensitively with the stored name.
		if(false == getSessionName().equals(_origSessionName))
		{
			return true;
		}
		return false;
	}
	
	public boolean hasSessionTypeChanged()
	{
		// Without ISC support the type cannot change. getSessionType gives 0 for incremental, 1
		// for full and 2 for anything else.
		if(_isISCSupported && (getSessionType() != _origSessionType))
		{
			return true;
		}
		return false;
	}
	public boolean hasSyncReqdChanged()
	{
		// A session-type change also counts as a sync change, so both are reported together.
		if((getSyncReqd() != _origSyncReqd) ||
			hasSessionTypeChanged())
		{
			return true;
		}
		return false;
	}
	
	public boolean hasThrottleChanged()
	{
		if(getThrottle() != _origThrottle)
		{
			return true;
		}
		return false;
	 }
	 
	 public boolean hasLinkBWChanged()
	 {
		//the original value is shown rounded to three decimal places, so compare against the rounded value
	 	double origLinkBW = Double.parseDouble(String.valueOf(new DecimalFormat("#.###").format(_origLinkBW)));
	 	// Example: a stored 1.54444 is formatted to "1.544" and parsed back to 1.544, which equals
	 	// a combo showing "1.544".
	 	if(getLinkBW() != origLinkBW)
	 	{
	 		return true;
	 	}
	 	return false;
	 }
	 public boolean hasLatencyChanged()
	 {
	 	// getLatency returns -1 for text that does not parse and 0 for the auto text, so either
	 	// counts as a change unless the baseline holds the same value.
	 	if((getLatency() != _origLatency)||
	 		hasSessionTypeChanged())
	 	{
	 		return true;
	 	}
	 	return false;
	 }
	 
	 public boolean hasGranularityChanged()
	 {
	 	// getGranularity returns bytes, so dividing by 1024 gives kilobytes again. Example: "64
	 	// KB" gives 65536, then 64, which equals a baseline of 64.
	 	if((((getGranularity())/1024) != _origGranularity) ||
	 		hasSessionTypeChanged())
	 	{
	 		return true;
	 	}
	 	return false;
	 }
	 public boolean hasStartBlockChanged()
	 {
	 	// getStartBlock and getCopyLength return -1 for text that does not parse, which differs
	 	// from any baseline read from the descriptor as long as that baseline is not -1.
	 	if(getStartBlock() != _origStartBlock)
	 	{
	 		return true;
	 	}
	 	return false;
	 }
	 
	 public boolean hasCopyLengthChanged()
	 {
	 	if(getCopyLength() != _origCopyLength)
	 	{
	 		return true;
	 	}
	 	return false;
	 }

	public boolean hasOwnerSPChanged()
	{
		if(getOwnerSP() != _origOwnerSP)
		{
			return true;
		}
		return false;
	}
	
	public boolean hasSourceLunChanged()
	{
        // The source counts as changed on a different LU WWN, a different port WWN, a different
        // LUN number behind the same port, or a different connection type.
        if((getSourceWWN().compareTo(_origSrcWWN) != 0)
        	|| (getSourcePortWWN().compareTo(_origSrcPortWWN) != 0)
        	|| ((getSourcePortWWN().compareTo(_origSrcPortWWN) == 0) && (getSourceLUNNumber() != _origSrcLUNNum))
        	|| (getUserSrcConnectionType() != _origUserSrcConnectionType))
        {
        	return true;
        }
        return false;
	}
    
	public long getUserSrcConnectionType()
	{
		if (null != _sessionPropertiesSourceJTableModel) {
			try {
				// Reads the hidden value of row 0. An empty table or a missing hidden cell throws,
				// and the exception is logged and answered with NONEconst.
				return ((ConnectionTypeData) _sessionPropertiesSourceJTableModel.
					getValueAt(0, HIDDEN_CONNECTION_TYPE_COL_NUMBER)).getHiddenValue();
			} catch(Exception e) {
				JNfxLog.ERROR("Exception while getting user source connection type from the table." + e, 
					"DMFSessionPropertiesPanel.getUserSrcConnectionType()");
				return NONEconst;
			}
		}
		return NONEconst;
	}
	
	public long[] getUserDestConnectionTypes()
	{
		// Returns one code per destination row in row order, or null when the model has not been
		// created.
		if(null != _sessionPropertiesDestinationJTableModel)
		{
			int nRows = _sessionPropertiesDestinationJTableModel.getRowCount();
			long[] conType = new long[nRows];
			for(int i=0; i < nRows; i++)
			{
				conType[i] = ((ConnectionTypeData) _sessionPropertiesDestinationJTableModel.
					getValueAt(i, HIDDEN_CONNECTION_TYPE_COL_NUMBER)).getHiddenValue();
			}
			return conType;
		}
		return null;
	}
	
	public boolean hasDestLunsChanged()
	{
		// The flag set by onSelDest takes precedence. Otherwise the current destination rows are
		// compared with the baselines.
		if (_bDestLunModified) {
			return true;
		}
		return _hasDestLunsChangedHelper(_sessionPropertiesDestinationJTableModel);
	}
	
	private boolean _hasDestLunsChangedHelper(SessionPropetiesTableModel destPropertiesJTableModel)
	{
		// Current (WWN, connection type) pairs and port/LUN pairs, built from the given model so
		// that the cell editor can test either table.
		LunPropSet[] dests = getDestPropSet(destPropertiesJTableModel);
		String[][] arrDestPortWWNsLUNs = getDestPortWWNsLUNNums();
		boolean bLunMatch = false;
		// Different counts mean a change. With equal counts, every current pair must equal some
		// original pair, so the order of the rows does not matter.
		if(dests.length != _origDestProps.length ||
			arrDestPortWWNsLUNs.length != _origDestPortWWNs.length)
		{
			return true;
		}
		for(int i=0; i < dests.length; i++)
		{
			bLunMatch = false;
			for(int counter=0; counter < _origDestProps.length; counter++)
			{
				if(dests[i].equals(_origDestProps[counter]))
				{
					bLunMatch = true;
					break;
				}
			}
			if(!bLunMatch)
			{
				return true;
			}
		}
		
		// Each current port WWN and LUN number pair must also match one of the stored pairs at the
		// same index of the two arrays.
		for (int i=0; i < arrDestPortWWNsLUNs.length; i++) {
			String portWWN = arrDestPortWWNsLUNs[i][0];
			String portLUNNum = arrDestPortWWNsLUNs[i][1];
			bLunMatch = false;
			for (int j=0; j < _origDestPortWWNs.length; j++) {
				if ((_origDestPortWWNs[j] == portWWN) && (_origDestLUNNums[j] == Long.parseLong(portLUNNum))) {
					bLunMatch = true;
					break;
				}
			}
			if (!bLunMatch) {
				return true;
			}
		}
		
		return false;	
	}
	
	public boolean hasSrcConnectionTypeChanged()
	{
		if (getUserSrcConnectionType() != _origUserSrcConnectionType) {
			return true;
		}
		return false;
	}
	
	public boolean areDestLUNsCapacityOK()
	{
		// With no source object, for example a WWN-only row, the check passes. Otherwise every
		// destination LU must be at least as large as the source.
		JEV_Object sourceVolume = (JEV_Object) _sessionPropertiesSourceJTableModel.getItemData(0);
		if (sourceVolume == null){
			return true;
		}
		else
		{
			long sourceCapacity = DataMoverHelper.getSourceLunCapacity(sourceVolume);
			int numOfDestLUNs = _sessionPropertiesDestinationJTableModel.getRowCount();
			for (int i = 0; i < numOfDestLUNs; i++) {
				JEV_Object destLUNVolume = (JEV_Object) _sessionPropertiesDestinationJTableModel.getItemData(i);
				// Rows without an object are skipped. Example: a source of 100 and destinations of
				// 120 and 80 fail on the second destination.
				if((destLUNVolume != null)
					&& DataMoverHelper.getSourceLunCapacity(destLUNVolume) < sourceCapacity) {
					return false;
				}
			}
		}
		return true;
	}
   
	public String getSessionName()
    {
        // Leading and trailing blanks are dropped, so the name "  a  " reads as "a".
        return _sessionNameJTextField.getText().trim();
    }

    public int getSessionType()
    {
    	// getSessionTypeAsString returns the resource strings themselves, which are compared here.
    	// Full maps to 1 and incremental to 0. An empty result, when nothing is selected, keeps 2.
    	String sessionTypeStr = getSessionTypeAsString();
    	int sessionType = 2;
    	if(sessionTypeStr == _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_FULL"))
    	{
    		sessionType = 1;
    	}
    	else if (sessionTypeStr == _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_INCR"))
    	{
    		sessionType = 0;
    	}
		return sessionType;
    }
   
	public boolean getSyncReqd()
	{
		// Without ISC support the flag always reads false, whatever state the hidden check box
		// has.
		if(_isISCSupported)
		{
			return _syncReqdJCheck.isSelected();
		}
		else    
		{
			return false;
		}
    }
   
    public int getThrottle()
    {
        // Index 0 holds "1", so the value is index + 1. With no selection (-1), the result is 0.
        return (_throttleJCombo.getSelectedIndex()+1);
    }
    
    public double getLinkBW()
    {
    	double retValue = 0;
    	// The combo is editable, so its text can be anything. Text that does not parse gives -1.
    	// Without ISC support the result is 0.
    	if(_isISCSupported)
    	{
			String value = _linkBWJCombo.getSelectedItem().toString();
			try
			{
				retValue = Double.parseDouble(value);
			}
			catch(NumberFormatException e)
			{
				retValue = -1;
			}
    	}
        return retValue;
    }
    
    public double getLatency()
    {
     	double retValue = 0;
    	if(_isISCSupported)
    	{
    		String textValue;
    		// The localized auto text stands for 0. Any other text is parsed, and an entry such as
    		// "abc" gives -1.
    		if(_latencyJText.getText().compareTo(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_LATENCY_AUTO")) == 0)
    		{
    			textValue = "0";
    		}
    		else
    		{
				textValue = _latencyJText.getText();
    		}
			
			try
			{
				retValue = Double.parseDouble(textValue);
			}
			catch(NumberFormatException e)
			{
				retValue = -1;
			}
    	}
        return retValue;
    }
    
    /**
     * Removes every non-digit and multiplies by 1024. Example: "64 KB" becomes "64" and then
     * 65536. An item without digits would throw NumberFormatException.
     */
    public long getGranularity()
    {
    	long retValue = 0;
    	// the combo shows kilobytes ("64 KB")
        return Long.parseLong(_granJCombo.getSelectedItem().toString().replaceAll("\\D", ""))*1024;
    }
    
	public String getSourceWWN()
	{
		// An LU row gives its WWN, or "" when the WWN cannot be read.
		if(null != _sessionPropertiesSourceJTableModel
			&& _sessionPropertiesSourceJTableModel.getItemData(0) instanceof JEV_LU)
		{
			JEV_LU sourceVolume = (JEV_LU) _sessionPropertiesSourceJTableModel.getItemData(0);
			if(null != sourceVolume)
			{
				try {
					return sourceVolume.WWN();
				} catch (Exception e) {
					return "";
				}
			}
		}
		// For a row that is not an LU, column 2 holds the WWN or port WWN written by
		// _addWWNEntryToTable. It is returned when column 3 holds a LUN number rather than the
		// unknown text.
		if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0")) {
			if (!_sessionPropertiesSourceJTableModel.getValueAt(0,3).equals(_rscMgr.getString("DM_UNKNOWN")))
				return (String) _sessionPropertiesSourceJTableModel.getValueAt(0, 2);
		}
		return "";
	}
	
	public String getSourcePortWWN() {
		if(null != _sessionPropertiesSourceJTableModel
			&& _sessionPropertiesSourceJTableModel.getItemData(0) instanceof JEV_LU)
		{
			JEV_LU sourceVolume = (JEV_LU) _sessionPropertiesSourceJTableModel.getItemData(0);
			if(null == sourceVolume)
			{
				if (!_sessionPropertiesSourceJTableModel.getValueAt(0,3).equals(_rscMgr.getString("DM_UNKNOWN"))) 
					return (String) _sessionPropertiesSourceJTableModel.getValueAt(0, 2);
			}
		}
		return "";
	}	
	
	/**
	 * Column 3 of a port-addressed row holds the LUN number written by _addWWNEntryToTable as a
	 * decimal string.
	 */
	public long getSourceLUNNumber() {
		if(null != _sessionPropertiesSourceJTableModel
			&& _sessionPropertiesSourceJTableModel.getItemData(0) instanceof JEV_LU)
		{
			JEV_LU sourceVolume = (JEV_LU) _sessionPropertiesSourceJTableModel.getItemData(0);
			if(null == sourceVolume)
			{
				if (!_sessionPropertiesSourceJTableModel.getValueAt(0,3).equals(_rscMgr.getString("DM_UNKNOWN")))
				{
					return Long.parseLong((String) _sessionPropertiesSourceJTableModel.getValueAt(0, 3));
				}
			}
		}
		return 0;
	}
	
	public String[] getDestWWNs()
	{
		// LU rows contribute their WWN. Other rows contribute column 2 only when column 3 holds
		// the unknown text, which marks a WWN-only row. Port-addressed rows and host storage
		// entries are skipped, so the array can hold fewer entries than the table has rows.
		if(null != _sessionPropertiesDestinationJTableModel)
		{
			int nRows = _sessionPropertiesDestinationJTableModel.getRowCount();
			JEV_LU destVolume;
			Vector wwnVector = new Vector();
			for(int i=0; i < nRows; i++)
			{
				if(_sessionPropertiesDestinationJTableModel.getItemData(i) instanceof JEV_LU) {
					destVolume = (JEV_LU) _sessionPropertiesDestinationJTableModel.getItemData(i);
					if(null != destVolume)
					{
						try {
							wwnVector.addElement(destVolume.WWN());
						}
						catch (Exception e)
						{
							JNfxLog.ERROR("Exception occurred: " + e.getMessage(), 
							"DMFSessionPropertiesPanel.getDestWWNs()");
						}
					} else if (_sessionPropertiesDestinationJTableModel.getValueAt(i,3).equals(_rscMgr.getString("DM_UNKNOWN"))) {
						wwnVector.addElement(_sessionPropertiesDestinationJTableModel.getValueAt(i,2));
					}
				} else {
					// Non-LU rows are considered only when the subsystem passes the version check,
					// otherwise they contribute nothing.
					if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(),"6.18.0"))
					{
						if (!(_sessionPropertiesDestinationJTableModel.getItemData(i) instanceof JEV_LU))
						{
							if (_sessionPropertiesDestinationJTableModel.getValueAt(i,3).equals(_rscMgr.getString("DM_UNKNOWN"))) 
							{
								wwnVector.addElement(_sessionPropertiesDestinationJTableModel.getValueAt(i,2));
							}
						}
					}
				}
			}
			// The Vector is copied into a String array in the order the rows were visited.
			String[] wwnArray = new String[wwnVector.size()];
			for(int i=0; i < wwnVector.size(); i++)
			{
				wwnArray[i] = (String)wwnVector.get(i);
			}
			return wwnArray;
		}
		return null;
	}
	
	public LunPropSet[] getDestPropSet(SessionPropetiesTableModel model) {
		// Builds the same selection of rows as getDestWWNs, pairing each WWN with that row's
		// hidden connection code. The result is compared with _origDestProps.
		if(null != model)
		{
			int nRows = model.getRowCount();
			JEV_LU destVolume;
			Vector propSetVec = new Vector();
			for(int i=0; i < nRows; i++)
			{
				// Reads the hidden column straight from the row array, so a row without
				// ConnectionTypeData throws here.
				long connectionType = ((ConnectionTypeData) model.getRow(i)
					[HIDDEN_CONNECTION_TYPE_COL_NUMBER]).getHiddenValue();
				if(_sessionPropertiesDestinationJTableModel.getItemData(i) instanceof JEV_LU) {
					destVolume = (JEV_LU) model.getItemData(i);
	
					if(null != destVolume)
					{
						try {
							propSetVec.addElement(new LunPropSet(destVolume.WWN(), connectionType));
						}
						catch (Exception e)
						{
							JNfxLog.ERROR("Exception occurred: " + e.getMessage(), 
							"DMFSessionPropertiesPanel.getDestPropSet()");
						}
					} else if (model.getValueAt(i,3).equals(_rscMgr.getString("DM_UNKNOWN"))){
						propSetVec.addElement(new LunPropSet(model.getValueAt(i,2).toString(), connectionType));
					}
				} else {
					if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0"))
					{
						if (!(_sessionPropertiesDestinationJTableModel.getItemData(i) instanceof JEV_LU))
						{
							if (model.getValueAt(i,3).equals(_rscMgr.getString("DM_UNKNOWN"))) 
							{
								propSetVec.addElement(new LunPropSet(model.getValueAt(i,2).toString(), connectionType));
							}
						}
					}
				}
			}
			LunPropSet[] lunPropSetArray = new LunPropSet[propSetVec.size()];
			for(int i=0; i < propSetVec.size(); i++)
			{
				lunPropSetArray[i] = (LunPropSet)propSetVec.get(i);
			}
			return lunPropSetArray;
		}
		
		return null;
	}	
	public boolean[] getValidDestWWNs()
	{
		// Marks, per table row, whether the row contributes a WWN. Rows that no branch sets keep
		// Java's default of false.
		if(null != _sessionPropertiesDestinationJTableModel)
		{
			int nRows = _sessionPropertiesDestinationJTableModel.getRowCount();
			JEV_LU destVolume;
			boolean[] wwnIsValid = new boolean[nRows];
			for(int i=0; i < nRows; i++)
			{
				if(_sessionPropertiesDestinationJTableModel.getItemData(i) instanceof JEV_LU) {
					destVolume = (JEV_LU) _sessionPropertiesDestinationJTableModel.getItemData(i);
					if(null != destVolume)
					{
						try {
							wwnIsValid[i] = true;
						}
						catch (Exception e)
						{
							JNfxLog.ERROR("Exception occurred: " + e.getMessage(), 
							"DMFSessionPropertiesPanel.getDestWWNs()");
						}
					} else if (_sessionPropertiesDestinationJTableModel.getValueAt(i,3).equals(_rscMgr.getString("DM_UNKNOWN"))) {
						wwnIsValid[i] = true;
					} else {
						wwnIsValid[i] = false;
					}
				} else {
					if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0"))
					{
						if (!(_sessionPropertiesDestinationJTableModel.getItemData(i) instanceof JEV_LU))
						{
							if (_sessionPropertiesDestinationJTableModel.getValueAt(i,3).equals(_rscMgr.getString("DM_UNKNOWN"))) 
							{
								wwnIsValid[i] = true;
							}
						}
					}
				}
			}
			return wwnIsValid;
		}
		return null;
	}
	
	public String[][] getDestPortWWNsLUNNums() {
		// Collects rows whose column 1 is the unknown text and whose column 3 is not. These are
		// the port-addressed placeholders, which yield [port WWN, LUN number] pairs. Returns null
		// below the version or when the model is missing.
		if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0")) {
			if(null != _sessionPropertiesDestinationJTableModel)
			{
					int nRows = _sessionPropertiesDestinationJTableModel.getRowCount();
					Vector portWWNsVec = new Vector();
					Vector portLUNNumsVet = new Vector();
					for(int i=0; i < nRows; i++)
					{
						// Columns 1 and 3 are read with toString, so a null cell in either throws.
						if ((_sessionPropertiesDestinationJTableModel.getValueAt(i,1).toString().equals(_rscMgr.getString("DM_UNKNOWN")))
							&& (!(_sessionPropertiesDestinationJTableModel.getValueAt(i,3).toString().equals(_rscMgr.getString("DM_UNKNOWN")))))
						{
							String portWWN = _sessionPropertiesDestinationJTableModel.getValueAt(i,2).toString();
							String portLUNNum = _sessionPropertiesDestinationJTableModel.getValueAt(i,3).toString();
							portWWNsVec.addElement(portWWN);
							portLUNNumsVet.addElement(portLUNNum);					
						}
					}
					
					String[][] portWWNsLUNNums = new String[portWWNsVec.size()][2];
					for (int i =0; i < portWWNsVec.size(); i++) {
						portWWNsLUNNums[i][0] = (String) portWWNsVec.get(i);
						portWWNsLUNNums[i][1] = (String) portLUNNumsVet.get(i);						
					}
					
					return portWWNsLUNNums;
		
			}
		}
		return (String[][]) null;
	}
	
	public long getStartBlock()
	{
		long retValue = 0;
		
		try
		{
			// An empty or non-numeric field gives -1, which is also logged.
			retValue = Long.parseLong(_startJTextField.getText());
		}
		catch(NumberFormatException e)
		{
			retValue = -1;
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), 
			"DMFSessionPropertiesPanel.getStartBlock()");
		}
		return retValue;
	}
	
	public long getCopyLength()
	{
		long retValue = 0;
		try
		{
			retValue = Long.parseLong(_lengthJTextField.getText());
		}
		catch(NumberFormatException e)
		{
			retValue = -1;
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), 
			"DMFSessionPropertiesPanel.getCopyLength()");
		}
		return retValue;
	}
	
	public int getOwnerSP()
	{
		int retValue = 0;
		// The SP A resource string maps to 1 and any other selection maps to 2.
		if(0 == ((String)_spOwnerJCombo.getSelectedItem()).compareTo(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SP_OWNER_SPA")))
		{
			retValue = 1; //SP A
		}
		else
		{
			retValue = 2; //SP B
		}
		return retValue;
	}
	
	public String getSPSuffixAsString(int ownerSP)
	{
		String retValue = "";
		// 1 gives the SP A text and 2 the SP B text. Any other value gives "".
		if(1 == ownerSP)
		{
			retValue = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SP_OWNER_SPA");
		}
		else if(2 == ownerSP)
		{
			retValue = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SP_OWNER_SPB");
		}
		return retValue;
	}
	
	public String getSessionTypeAsString()
	{
		String retValue = "";
		// Without ISC support the text is always the full-session string. With ISC support and no
		// selection, or an unknown item, it is "".
		if(_isISCSupported)
		{
			Object obj = _sessionTypeJCombo.getSelectedItem();
			if(obj != null)
			{
				if(obj.equals(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_FULL")))
				{
					retValue = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_FULL");
				}
				else if(obj.equals(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_INCR")))
				{
					retValue = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_INCR");
				}
			}
		}
		else
		{
			retValue = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_FULL");
		}
		return retValue;
	}

	public void refreshSessionName()
	{
		// Adopts the untrimmed text, while hasSessionNameChanged compares the trimmed text.
		_origSessionName = _sessionNameJTextField.getText();
	}
	
	public void unchangeSessionName()
	{
		_sessionNameJTextField.setText(_origSessionName);
	}
	
	public void refreshThrottle()
	{
		// Same index + 1 mapping as getThrottle.
		_origThrottle = _throttleJCombo.getSelectedIndex()+1;
	}
	
	public void refreshSessionType()
	{
		// _initSessionTypeCombo adds incremental first and full second, so the index 0 or 1 equals
		// the codes that getSessionType returns.
		_origSessionType = _sessionTypeJCombo.getSelectedIndex();
	}
	
	public void refreshDesConnectType()
	{
		// Adopts the current destination connection codes and (WWN, type) pairs as baselines. The
		// port/LUN arrays are not refreshed here.
		_origUserDestConnectionTypes = getUserDestConnectionTypes();
		_origDestProps = getDestPropSet(_sessionPropertiesDestinationJTableModel);
	}
	
	public void refreshSourceConnectType()
	{
		_origUserSrcConnectionType = getUserSrcConnectionType();
	}
	
	public void refreshSyncReqd()
	{
		// Adopts the check state as the baseline.
		_origSyncReqd = _syncReqdJCheck.isSelected();
		if(_origSyncReqd == true)
		{
			_syncReqdJCheck.setEnabled(false);  //once the reqd flag is set it cannot be unset.
		}
	}
	
	public void refreshLinkBW()
	{
		// Parses the selected item as a double. Text that is not numeric throws
		// NumberFormatException to the caller.
		_origLinkBW = Double.parseDouble(_linkBWJCombo.getSelectedItem().toString());
	}	
	
	public void unchangeLinkBW()
	{
		// String.valueOf gives, for example, "1.544", or "100.0" for 100. The editable combo shows
		// this text even when no item matches it.
		_linkBWJCombo.setSelectedItem(String.valueOf(_origLinkBW));
	}
	
	public void refreshLatency()
	{
		_origLatency = getLatency();
	}
	
	public void refreshGranularity()
	{
		// Stores the kilobyte digits. Example: "32 KB" becomes 32, the same unit that
		// getDataFromServer produces with its division by 1024.
		_origGranularity = Long.parseLong(_granJCombo.getSelectedItem().toString().replaceAll("\\D", ""));
	}
	
	public void refreshStartBlock()
	{
		// Parses the field text and throws on empty or non-numeric input.
		_origStartBlock = Long.parseLong(_startJTextField.getText());
	}
	
	public void refreshCopyLength()
	{
		_origCopyLength = Long.parseLong(_lengthJTextField.getText());
	}

	public void refreshOwnerSP()
	{
		if(0 == ((String)_spOwnerJCombo.getSelectedItem()).compareTo(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SP_OWNER_SPA")))
		{
			_origOwnerSP = 1; //SP A
		}
		else
		{
			_origOwnerSP = 2; //SP B
		}
	}
	
	public void refreshSourceWWN()
	{
		_origSrcWWN = getSourceWWN();
	}
	
	public void refreshDestLuns()
	{
		// Clears the override so hasDestLunsChanged goes back to comparing the tables with the
		// baselines.
		_bDestLunModified = false;
	}
	
	private void _updateSourceTable()
	{
		// The model is rebuilt from _sourceTableData. The hidden cell starts as null and is then
		// replaced by the ConnectionTypeData that the model builds from the stored code and
		// display string.
		_sessionPropertiesSourceJTableModel.removeAllRows();
		for(int i=0; i < _sourceTableData.size(); i++)
		{
			TableRowData tableRow = (TableRowData)_sourceTableData.get(i);
			if(null != tableRow)
			{
				_sessionPropertiesSourceJTableModel.addRow(new Object[]{tableRow._strVolumeLabel, tableRow._strStorageSystem,
					tableRow._strLUNID, tableRow._strLUNName,
					tableRow._strConvertedCapacity, tableRow._strSPOwner, tableRow._strDriveType, 
					tableRow._strConnectionType, null}, tableRow._wObject);
				ConnectionTypeData connectionData = _sessionPropertiesSourceJTableModel.getConnectionDataForHiddenCol(
					i, tableRow._hiddenLongConnectionType, tableRow._strConnectionType);
				_sessionPropertiesSourceJTableModel.setValueAt(connectionData, i, HIDDEN_CONNECTION_TYPE_COL_NUMBER);
			}
		}
	}
	
	private void _updateDestinationTable()
	{
		// Same rebuild as for the source table, using _destTableData. The row index i matches the
		// model row because the list holds no nulls.
		_sessionPropertiesDestinationJTableModel.removeAllRows();
		for(int i=0; i < _destTableData.size(); i++)
		{
			TableRowData tableRow = (TableRowData)_destTableData.get(i);
			if(null != tableRow)
			{
				_sessionPropertiesDestinationJTableModel.addRow(new Object[]{tableRow._strVolumeLabel, tableRow._strStorageSystem,
					tableRow._strLUNID, tableRow._strLUNName,
					tableRow._strConvertedCapacity, tableRow._strSPOwner, tableRow._strDriveType, 
					tableRow._strConnectionType, null}, tableRow._wObject);
				ConnectionTypeData connectionData = _sessionPropertiesDestinationJTableModel.getConnectionDataForHiddenCol(
					i, tableRow._hiddenLongConnectionType, tableRow._strConnectionType);
				_sessionPropertiesDestinationJTableModel.setValueAt(connectionData, i, HIDDEN_CONNECTION_TYPE_COL_NUMBER);
			}
		}
	}
	private void _addLUNToTable(JEV_LU nextLU, JEV_Subsystem subsystem, String strConnectionType,
		long hiddenLongConnection, boolean _bIsSourceLUN)
	{
		try
		{
		// The row is added to a list only after every property has been read, so any exception
		// along the way is logged and leaves no row behind.
		if(null != nextLU)
		{
	         int objectType = (int)nextLU.ObjectType();
			 //add the row
			//name
			 String strVolumeName = "";
			 strVolumeName = DataMoverHelper.getLUNVolumeName(nextLU);
			//icon
			ImageIcon wIcon = null; 
			// Object type 32 takes its icon from LunUtility and its identifier from LUNNumber
			// through a JEV_LUN cast. The other types use fixed icons and LUNumber.
			if(objectType == 32)
			{
				String[] aImageIDs = LunUtility.getImageID(nextLU.getNaviObject());
				wIcon = _LUNrscMgr.getIcon(aImageIDs[0]);
			}
			//Thin LUs 
      		else if ((objectType == 296) ||
         		 (objectType == 312))
			{
				wIcon = _rscMgr.getIcon("JNFX_ICON_THINLUN_16");

			}
			else if (objectType == 317)
			{
				wIcon = _LUNrscMgr.getIcon("LUNPROPERTY_ICON_SNAPLU_16");
			}
			else
			{
				wIcon = _rscMgr.getIcon("JNFX_ICON_ALU_16");
			}

			 JNfxIconLabel wIconLabel = new JNfxIconLabel(strVolumeName, wIcon);
			 String strStoragesystemName = "";
			 String strLunIdentifier = "";
			 if(subsystem != null)
			 {
				 strStoragesystemName = subsystem.Name();
			 }

			 if(objectType == 32)
			 {
			 	strLunIdentifier = Long.toString(((JEV_LUN)(Object)nextLU).LUNNumber());
			 }
			 else
			 {
			 	strLunIdentifier = Long.toString(nextLU.LUNumber());
			 }			 
			 String strLunName = nextLU.Name();
			 String strLunCapacity = _rscMgr.getString("DM_NOTAVAIL");
			 // Overwrites the not-available text set on the line before, so a capacity read
			 // failure jumps to the catch block instead of showing that text.
			 strLunCapacity = StorageGroupUtility.GetCapacityConvertedToGB(Long.toString(nextLU.Capacity()));
			 String strLunOwner = "";
			 strLunOwner = DataMoverHelper.getLUNSPOwner(nextLU);
						
			String strDriveType = "";
			strDriveType = DiskUtils.getDriveTypesAsString(nextLU.getNaviObject());
	        TableRowData tableRow = null;
	        tableRow = new TableRowData(
	        	                 wIconLabel,
	        					 strStoragesystemName,
	        					 strLunIdentifier,
	        					 strLunName,
	        					 strLunCapacity,
	        					 strLunOwner,
	        					 strDriveType,
	        					 strConnectionType,
	        					 hiddenLongConnection,
	        					 nextLU);
			// The flag chooses the source or destination row list. Both lists are later copied
			// into their models in the same column order.
			if(_bIsSourceLUN)
			{
				_sourceTableData.add(tableRow);
			}
			else
			{
				_destTableData.add(tableRow);
			}
        }
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
			"DMFSessionPropertiesPanel._addLUNToTable()");
		}
	}

	private void _addSLUToTable(JEV_LU nextLU, JEV_Subsystem subsystem, String strConnectionType, 
		long hiddenLongConnection, boolean _bIsSourceLUN)
	{
		try
		{
		if(null != nextLU)
		{
			//add the row
			//name
			String strVolumeName = "";

			strVolumeName = DataMoverHelper.getLUNVolumeName(nextLU);
			//icon
		    ImageIcon wIcon = _rscMgr.getIcon("JNFX_ICON_SNAPCOPY_16"); 
		    
			JNfxIconLabel wIconLabel = new JNfxIconLabel(strVolumeName, wIcon);
			String strStoragesystemName = "";
			String strLunIdentifier = "";
			// SLU rows use the SLU number as identifier and a fixed snap-copy icon.
			strLunIdentifier = Long.toString(((JEV_SLU)nextLU).SLUNumber());
			String strLunName = nextLU.Name();
			JEV_LU[] aParentLUs = DataMoverHelper.getSourceLUforslu((JEV_SLU)nextLU, new String [] {"Capacity"}, _versionManager);
			String strLunCapacity = "0";
			// The capacity comes from the first parent LU. With none found, the column shows "0".
			if (aParentLUs != null && aParentLUs.length > 0)
			{
				strLunCapacity = StorageGroupUtility.GetCapacityConvertedToGB(Long.toString(aParentLUs[0].Capacity()));
			}	     

			String strLunOwner = "";
			strLunOwner = DataMoverHelper.getLUNSPOwner(nextLU);
			
			if(subsystem != null)
			{
				strStoragesystemName = subsystem.Name();
			}
			String strDriveType = "";
			strDriveType = DiskUtils.getDriveTypesAsString(nextLU.getNaviObject());
	        TableRowData tableRow = null;
	        tableRow = new TableRowData(
        	                 wIconLabel,
        					 strStoragesystemName,
        					 strLunIdentifier,
        					 strLunName,
        					 strLunCapacity,
        					 strLunOwner,
        					 strDriveType,
        					 strConnectionType,
        					 hiddenLongConnection,
        					 nextLU);
			if(_bIsSourceLUN)
			{
				_sourceTableData.add(tableRow);
			}
			else
			{
				_destTableData.add(tableRow);
			}
		} 
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
			"DMFSessionPropertiesPanel._addSLUToTable()");
		}
    }
    
    private void _addStorageEntryToTable(JEV_StorageEntry storageEntry, String strConnectionType,
		long hiddenLongConnection, boolean _bIsSourceLUN)
	{
		//make up some strings for the members
		String strVolumeLabel = _rscMgr.getString("DM_UNKNOWN");
		String strWWN = "";
		String strDeviceName = "";
		String strPhysicalDriveName = "";
		String strSerialNum = "";
		String strLunNoDegString = _rscMgr.getString("DM_NOTAVAIL");
		String ulBlockCount = "";
		String ulBlockSize = "";
		
        
        try
        {
			// Fields read before a failure keep their values. The ones after it stay at the
			// defaults set above, and the row is still added.
			strVolumeLabel = storageEntry.LogicalDriveInfo();
			strWWN = storageEntry.WWN();
			strDeviceName = storageEntry.DeviceName();
			strPhysicalDriveName = storageEntry.PhysicalDriveName();
			strSerialNum =  storageEntry.SerialNumber();
			ulBlockCount = Long.toString(storageEntry.BlockCount());
			ulBlockSize = Long.toString(storageEntry.BlockSize());
        }
        catch(Exception ex)
        {
        	JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
        	"DMFSessionPropertiesPanel._addStorageEntryToTable()");
        }
		// Both strings must be numeric, or Long.valueOf or Integer.valueOf throws
		// NumberFormatException; a failed read leaves them empty and the capacity not available.
		String strStorgageCapacity = _rscMgr.getString("DM_NOTAVAIL");
		if (ulBlockCount.length() > 0 && ulBlockSize.length() > 0)
			strStorgageCapacity = getCapacityConvertedToGB(ulBlockCount, ulBlockSize);
		String strStoragesystemOwner = _rscMgr.getString("DM_NOTAVAIL");
		String strStoragesystemDriveType = _rscMgr.getString("DM_NOTAVAIL");
		
        TableRowData tableRow = null;
        // Column placement for a host storage entry: serial number in the storage-system column,
        // WWN in the identifier column and physical drive name in the name column. The owner and
        // drive type show the not-available text.
        tableRow = new TableRowData(
                    strVolumeLabel,
			        strSerialNum,
			        strWWN,
			        strPhysicalDriveName,
			        strStorgageCapacity,
			        strStoragesystemOwner,
			        strStoragesystemDriveType,
			        strConnectionType,
			        hiddenLongConnection,
			        storageEntry);
		if(_bIsSourceLUN)
		{
			_sourceTableData.add(tableRow);
		}
		else
		{
			_destTableData.add(tableRow);
		}
		
	}
	
	private void _addWWNEntryToTable(String strWWN, String strLunNum, String strConnectionType,
		long hiddenConnectionType, boolean _bIsSourceLUN)
	{
		//make up some strings for the members
		String strDeviceName = _rscMgr.getString("DM_UNKNOWN");		
		
        ImageIcon wIcon = _rscMgr.getIcon("JNFX_ICON_LUN_16"); 
		JNfxIconLabel wIconLabel = new JNfxIconLabel(strDeviceName, wIcon);
		
        // Placeholder row with no backing object. Column 1 holds the unknown text, column 2 the
        // WWN or port WWN, and column 3 the LUN number or the unknown text. Other methods tell
        // these rows apart by those columns.
        TableRowData tableRow = new TableRowData(wIconLabel,
        			 strDeviceName,
			        strWWN,
			        strLunNum,
			        strDeviceName, // Lun Capacity
			        strDeviceName, // SP Owner
			        strDeviceName, // Drive Type
			        strConnectionType,
			        hiddenConnectionType,
			        null);
		if(_bIsSourceLUN)
		{
			_sourceTableData.add(tableRow);
		}
		else
		{
			_destTableData.add(tableRow);
		}
		
	}
	
    public static String getCapacityConvertedToGB(String ulBlockCount, String ulBlockSize)
    {
        // The block size must parse as an int and the block count as a long, or
        // NumberFormatException is thrown.
        Long wBlockCount = Long.valueOf(ulBlockCount);
        
        // Bytes per block divided by 1024^3 gives gigabytes per block. Example: 2097152 blocks of
        // 512 bytes give 2097152 × 512 / 1073741824 = 1, shown as "1.000 GB".
        double nFactor = Integer.valueOf(ulBlockSize).floatValue() / (LUN_KILOBYTE * LUN_KILOBYTE * LUN_KILOBYTE);
        double nSize = wBlockCount.longValue() * nFactor;

        return new DecimalFormat("0.000 GB").format(nSize);
    }
	
	private void onSelSrc()
	{
		try
		{
			boolean bIncrementalCopy = false;
			// The dialog is told when the current selection is incremental, and it is handed the
			// live source and destination models to edit.
			if(getSessionType() == 0)
			{
				bIncrementalCopy = true;
			}
			SelectSourceLUNDlg dlg = new SelectSourceLUNDlg(_wObjectSubsystem,
					_sessionPropertiesSourceJTableModel, _sessionPropertiesDestinationJTableModel, bIncrementalCopy);
			dlg.showModalWindow(null);
			// A return value of 1 means the dialog was confirmed. Any other value leaves the page
			// untouched.
			if(dlg.getReturnValue() == 1)
			{
				if(hasSourceLunChanged())
				{
					// On a source change, the copy length is reset to 0 from version 6.5.0 on, and
					// to the new source capacity below that. The page is then marked dirty and
					// modified.
					if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.5.0"))
					{
						_lengthJTextField.setText("0");
					}
					else
					{
						long LunCapacity = DataMoverHelper.getSourceLunCapacity((JEV_Object) _sessionPropertiesSourceJTableModel.getItemData(0));
						_lengthJTextField.setText(String.valueOf(LunCapacity));
					}
					_parentDialog.setModifiedFlag(true);
					_bIsPageDirty = true;
					_bSessionNameChanged = false;	
					// Verify stays usable only while some destination row is selected.
					if(_sessionPropertiesDestinationJTable.getSelectionModel().getMinSelectionIndex() == -1)
					{
						_buttonVerifyConnections.setEnabled(false);
					}
					
					_sourceLUSubsys = dlg.getSelectedSourceSubsystem();					
				}
				// Every confirmed selection resets the source connection type to no preference,
				// then recomputes which connection-type columns are shown.
				ConnectionTypeData srcData = _sessionPropertiesSourceJTableModel.getConnectionDataForHiddenCol
					(0, NO_PREFconst, _rscMgr.getString("DM_SESSION_PROPERTIES_PORT_TYPE_NO_PREF"));
				_sessionPropertiesSourceJTableModel.setValueAt(srcData, 0, HIDDEN_CONNECTION_TYPE_COL_NUMBER);
				_showHideConnectionTypeColumn();
			}

		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
			"DMFSessionPropertiesPanel.onSelSrc()");
		}
	}
	private void onSelDest()
	{
		try
		{
			if(_wObjectSubsystem != null)
			{
				// The dialog receives this panel, the descriptor and both live models, and edits
				// the destination model in place.
				SelectDestinationLUNsDlg dlg = new SelectDestinationLUNsDlg(this, _wObjectSubsystem,
					_parentDialog.wCopyDescriptor, _sessionPropertiesSourceJTableModel,
					_sessionPropertiesDestinationJTableModel);
				dlg.showModalWindow(null);
				if(dlg.getReturnValue() == 1)
				{
					// When the dialog was confirmed, the result is checked against the baselines.
					// A change sets the override flag, marks the page dirty and takes the dialog's
					// map from destination WWN to subsystem.
					if(hasDestLunsChanged())
					{
						_bDestLunModified = true;
						_parentDialog.setModifiedFlag(true);
						_bIsPageDirty = true;
						_bSessionNameChanged = false;		
						if(_sessionPropertiesSourceJTable.getSelectionModel().getMinSelectionIndex() == -1)
						{
							_buttonVerifyConnections.setEnabled(false);
						}
						_destinationLUsSubsysHashTable = dlg.getSelectedDestinationLUSubsystemHashTable();
					}
					else
					{
						// An unchanged result clears the parent's modified flag and the override
						// flag.
						_parentDialog.setModifiedFlag(false);
						_bDestLunModified = false;
					}
				}
			}
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
			"DMFSessionPropertiesPanel.onSelDest()");
		}
		
	}
	
	/**
     *  Checks whether the selected remote source and destination LUNs are reachable
     *  and shows the result to the user.
     */
	private void onVerifyConnections()
	{
		String title = _rscMgr.getString("DM_SESSION_PROPERTIES_DIALOG_TITLE");
		String strNRArray = _rscMgr.getString("DM_WWN_NOTREACHABLE");
		String strRArray = _rscMgr.getString("DM_WWN_REACHABLE");
		String states = "";
		boolean noError = true;
		boolean srcReachable = true;

		// When the replication role check succeeds, an error naming the subsystem is shown and no
		// connection is tested.
		if(_wObjectSubsystem != null && DataMoverHelper.checkLocalReplicationRole(_wObjectSubsystem))
		{
			try
			{
				_rscMgr = new JNfxResourceManager("DataMover");
				title = _rscMgr.getString("DM_SESSION_PROPERTIES_DIALOG_TITLE");
				MessageFormat form = new MessageFormat(_rscMgr.getString("LOCALREPLICATION_PROPERTIES_CALLER_NOT_PRIVILEDGED"));
				states = _rscMgr.getString(_wObjectSubsystem.Name());
				
				JNfxMessageBox.showErrorMessage(form.format(new Object[] {states}), title);				
				return;
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.actionPerformed()");
				return;
			}			
		}
		
	    int sp = 0;

	    JEV_LU sourcelu = null;
	    // The SP owner used for every test comes from the source LU when the source is on this
	    // subsystem, and otherwise from the first destination row. The method returns without a
	    // message when that row has no LU object.
	    if (DataMoverHelper.isWWNFromLUNOnDMFSubsys(_wObjectSubsystem, getSourceWWN())) {
		sourcelu = (JEV_LU) _sessionPropertiesSourceJTableModel.getItemData(0);
		if (sourcelu == null)
			return;
		sp = DataMoverHelper.getLunOrSluSPOwner(sourcelu);
	    } else {
		sourcelu = (JEV_LU) _sessionPropertiesDestinationJTableModel.getItemData(0);
		if (sourcelu == null)
			return;
		sp = DataMoverHelper.getLunOrSluSPOwner(sourcelu);
	    }

	    // The source is tested only when a source row is selected and the source lies on another
	    // subsystem.
	    if (_sessionPropertiesSourceJTable.getSelectedRow() != -1)
	    {
			try {
				if (!_wObjectSubsystem.Name().equals((String) _sessionPropertiesSourceJTableModel.getValueAt(0,1)) && !DataMoverHelper.isWWNFromLUNOnDMFSubsys(_wObjectSubsystem, getSourceWWN())) {
					srcReachable = _verifyConnection(getSourceWWN(), getUserSrcConnectionType(), sp);
					if(!srcReachable)
					{
						strNRArray += (String) _sessionPropertiesSourceJTableModel.getValueAt(0,1) + ": " + 
							(String) _sessionPropertiesSourceJTableModel.getValueAt(0,2) + ", ";
					}
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DMFSessionPropertiesPanel.onVerifyConnections()");
			}
	    }
		try
		{
			boolean destReachable = true;
			String[] strWWNs = getDestWWNs();
			int nRows = _sessionPropertiesDestinationJTable.getRowCount();
			// Only selected destination rows on another subsystem are tested, each with its own
			// hidden connection code. Each failure appends "system: id, " to the message.
			for(int row = 0; row < nRows; row++)
			{
				if ( _sessionPropertiesDestinationJTable.isRowSelected(row) )
				{
					String destWWN = strWWNs[row];
					
					if (! _wObjectSubsystem.Name().equals((String) _sessionPropertiesDestinationJTableModel.getValueAt(row,1)) &&
						! DataMoverHelper.isWWNFromLUNOnDMFSubsys(_wObjectSubsystem, destWWN))
					{
						destReachable = _verifyConnection(destWWN, ((ConnectionTypeData) 
							_sessionPropertiesDestinationJTableModel.getValueAt(row, HIDDEN_CONNECTION_TYPE_COL_NUMBER)).
							getHiddenValue(), sp);
						if (!destReachable) 
						{
							noError = false;
							strNRArray += (String) _sessionPropertiesDestinationJTableModel.getValueAt(row,1) + ": " + 
								(String) _sessionPropertiesDestinationJTableModel.getValueAt(row,2) + ", ";
						}
					}
				}
			}
			if(srcReachable && noError)
			{
				JNfxMessageBox.showMessage(strRArray, title);
			}
			else
			{
				// Cuts off the trailing separator. Example: "<text>A: 12, B: 34, " is shown as
				// "<text>A: 12, B: 34".
				JNfxMessageBox.showMessage(strNRArray.substring(0, strNRArray.lastIndexOf(", ")), title);
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
		    JNfxLog.ERROR("ArrayIndexOutofBounds while traversing destination luns", 
			"DMFSessionPropertiesPanel");
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception thrown while verifying connections", 
			"DMFSessionPropertiesPanel");
		}
	}

	/**
	 * Asks the parent's feature object to verify the front end for one WWN, SP and connection
	 * type. The result is true only when the returned error object reports success, false when the
	 * call or the success read fails, and true when the parent has no feature object.
	 */
	private boolean _verifyConnection(String wwn, long connectionType, int spOwner) {
		boolean retVal = false;
		JNavi_Error error = null;
		if(_parentDialog._wDMFFeature != null)
		{
			try
			{
				error = _parentDialog._wDMFFeature.VerifyFrontEnd(spOwner, wwn, 
					null, 0, true, retVal, connectionType);
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
				"DMFSessionPropertiesPanel._verifyConnection()");
			}
			if(error != null)
			{
				boolean result= false;
				try
				{
					result = error.success();
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
					"DMFSessionPropertiesPanel._verifyConnection()");
				}
				
				if(result)
				{
					retVal = true;
				}
				else
				{
					retVal = false;
				}
			}
		}
		else
		{
			retVal = true;
		}	
		return retVal;
	}
	
	private void _getDataFromServerForEngModeControls()
	{
		try
		{
			// Both values share one try block, so a failure on the start block also leaves the
			// copy length unread.
			_origStartBlock = _parentDialog.wCopyDescriptor.startBlockAddr();
			_origCopyLength = _parentDialog.wCopyDescriptor.userLength();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
			"DMFSessionPropertiesPanel._getDataFromServerForEngModeControls()");
		}
		
	}
	
	private void _updateEngModeControls()
	{
		// The fields are filled even while _showHideEngineeringModeControls keeps them hidden.
		_startJTextField.setText(String.valueOf(_origStartBlock));
		_lengthJTextField.setText(String.valueOf(_origCopyLength));
	}
	
	private void jbInit()
		throws Exception
	{
        // Resource managers must exist before any label, button or string below is created.
        _rscMgr = new JNfxResourceManager("DataMover");
        _LUNrscMgr = new JNfxResourceManager("LunProperties");
		// Each field gets its own ValidateDocument, which limits the input to the given range and
		// reaches the panel's listener and dirty flags.
		_startJTextField	= new JTextField(new ValidateDocument(MIN_VAL_START_BLOCK, MAX_VAL_START_BLOCK, _parentDialog), "", 20);
		_lengthJTextField	= new JTextField(new ValidateDocument(MIN_VAL_COPY_LENGTH, MAX_VAL_COPY_LENGTH, _parentDialog), "", 20);
		_buttonSelSrc	= new JButton(_rscMgr.getString("DM_SESSION_PROPERTIES_BUTTON_SELECT_SOURCE"));
		// The select buttons and the verify button start disabled. enableControls and the table
		// selection listener turn them on later.
		_buttonSelSrc.setEnabled(false);
		_buttonSelDest	= new JButton(_rscMgr.getString("DM_SESSION_PROPERTIES_BUTTON_SELECT_DESTINATION"));
		_buttonSelDest.setEnabled(false);
		_buttonSelDest.setVerticalAlignment(SwingConstants.TOP);
		
		// Fills the static display strings and the combo item list that the table setup in
		// _initializeControls uses.
		iSCSI = _rscMgr.getString("DM_SESSION_PROPERTIES_PORT_TYPE_iSCSI");
		FIBRE = _rscMgr.getString("DM_SESSION_PROPERTIES_PORT_TYPE_FIBRE");
		NO_PREF = _rscMgr.getString("DM_SESSION_PROPERTIES_PORT_TYPE_NO_PREF");
		NOT_APPLICABLE = _rscMgr.getString("DM_SESSION_PROPERTIES_PORT_TYPE_NOT_APPLICABLE");
		NONE = _rscMgr.getString("DM_SESSION_PROPERTIES_PORT_TYPE_NONE");
		validUserConnectionTypes = new String[] {FIBRE,iSCSI,NO_PREF};
		
		//mnemonic
		String strMnemonic = _rscMgr.getString("DM_SESSION_PROPERTIES_MNEMONIC_S");
		// A mnemonic is set from the first character of the resource string whenever the string is
		// present.
		if(null != strMnemonic)
		{
			_buttonSelSrc.setMnemonic(strMnemonic.charAt(0));
		}
		
		strMnemonic = _rscMgr.getString("DM_SESSION_PROPERTIES_MNEMONIC_D");
		if(null != strMnemonic)
		{
			_buttonSelDest.setMnemonic(strMnemonic.charAt(0));
		}
		
		_buttonVerifyConnections	= new JButton(_rscMgr.getString("DM_SESSION_PROPERTIES_BUTTON_VERIFY_CONNECTIONS"));
		_buttonVerifyConnections.setEnabled(false);
		_buttonVerifyConnections.setVerticalAlignment(SwingConstants.TOP);
		
		//mnemonic
		strMnemonic = _rscMgr.getString("DM_SESSION_PROPERTIES_MNEMONIC_V");
		if(null != strMnemonic)
		{
			_buttonVerifyConnections.setMnemonic(strMnemonic.charAt(0));
		}

		//get the strings from the resource manager
		String strSourceTableJLabelString =	_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SOURCE");
		String strDestinatinTableJLabelString = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_DESTINATION");
		String strThrottle = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_THROTTLE");
		String strSessionName = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_NAME");
		String strOwner = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SP_OWNER");
		String strSessionType = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE");
		String strSyncReqd = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SYNC_REQD");
		 
		_sessionNameJLabel.setRequestFocusEnabled(false);
		_sessionNameJLabel.setHorizontalAlignment(SwingConstants.LEFT);
		_sessionNameJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		_sessionNameJLabel.setText(strSessionName);
		_sessionTypeJLabel.setRequestFocusEnabled(false);
		_sessionTypeJLabel.setHorizontalAlignment(SwingConstants.LEFT);
		_sessionTypeJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		_sessionTypeJLabel.setText(strSessionType);
		_syncReqdJCheck.setText(strSyncReqd);
		
		String strMnem = _rscMgr.getString("DM_SESSION_PROPERTIES_MNEMONIC_Y");
		if(strMnem != null)
		{
			_syncReqdJCheck.setMnemonic(strMnem.charAt(0));
		}
		_throttleJLabel.setHorizontalAlignment(SwingConstants.LEFT);
		_throttleJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		_throttleJLabel.setText(strThrottle);
		_ownerJLabel.setRequestFocusEnabled(false);
		_ownerJLabel.setHorizontalAlignment(SwingConstants.LEFT);
		_ownerJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		_ownerJLabel.setText(strOwner);
		
        //code for the source and destination panel borders
        _sourceJPanelBorder = BorderFactory.createCompoundBorder(
                                new TitledBorder(
                                     BorderFactory.createEtchedBorder(
                                          Color.white,
                                          new Color(134,
                                                    134,
                                                    134)),
                                          _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SOURCE")),
                                          BorderFactory.createEmptyBorder(0,5,5,5));
		_destinationJPanelBorder =
			BorderFactory.createCompoundBorder(
       		new TitledBorder(
       			BorderFactory.createEtchedBorder(Color.white,new Color(134,134,134)),
			strDestinatinTableJLabelString),BorderFactory.createEmptyBorder(0,5,5,5));		
		// Layout tree: panelMain holds panelTop (name, session type and sync check) at the top,
		// jPanel1 (source panel above destination panel) in the centre, and panelBottom
		// (start/length row with the verify button, then throttle/owner beside the link
		// utilisation panel) at the bottom.
		_dialogLayout = new BorderLayout();
		this.setLayout(_dialogLayout);
		panelMain = new JPanel();
		panelMainBorderLayout = new BorderLayout();
		panelMain.setLayout(panelMainBorderLayout);
		panelName = new JPanel();
		panelNameBorderLayout = new BorderLayout();
		panelNameBorderLayout.setHgap(5);
		panelName.setLayout(panelNameBorderLayout);
		panelTop = new JPanel();
		panelTopBorderLayout = new BorderLayout();
		panelTopBorderLayout.setHgap(5);
		panelTopBorderLayout.setVgap(3);
		panelTop.setLayout(panelTopBorderLayout);
		panelType = new JPanel();
		GridLayout gridL = new GridLayout();
		gridL.setColumns(2);
		gridL.setRows(1);
		gridL.setHgap(5);
		panelType.setLayout(gridL);
		panelTypeLbl = new JPanel();
		panelTypeLblGridLayout = new GridLayout();
		panelTypeLblGridLayout.setColumns(2);
		panelTypeLblGridLayout.setRows(1);
		panelTypeLblGridLayout.setHgap(5);
		panelTypeLbl.setLayout(panelTypeLblGridLayout);
		jPanel1.setLayout(borderLayout3);
		jPanel2.setLayout(gridLayout2);
		gridLayout2.setColumns(1);
		gridLayout2.setRows(3);
		jPanel3.setLayout(gridLayout3);
		gridLayout3.setColumns(1);
		gridLayout3.setRows(3);
		jPanel4.setLayout(borderLayout4);
		gridLayout5.setColumns(2);
		gridLayout5.setRows(1);
		gridLayout5.setHgap(5);
		jPanel5.setLayout(gridLayout5);
		jPanel7.setLayout(borderLayout1);
		jPanel6.setLayout(borderLayout2);
		panelName.add(_sessionNameJLabel, BorderLayout.WEST);
		panelName.add(_sessionNameJTextField, BorderLayout.CENTER);
		panelTypeLbl.add(_sessionTypeJLabel, null);
		panelTypeLbl.add(_sessionTypeJCombo, null);
		panelType.add(panelTypeLbl, null);
		panelType.add(_syncReqdJCheck, null);
		panelMain.add(jPanel1,  BorderLayout.CENTER);
		
		// source and destination LUN panels
		panelSrcLun = new JPanel();
		// The source and destination panels each put their select button on the left and the
		// table's component in the centre, with a preferred size of 525 by 150.
		panelSrcLunBorderLayout = new BorderLayout();
		panelSrcLunBorderLayout.setHgap(5);
		panelSrcLun.setLayout(panelSrcLunBorderLayout);
		panelSrcLun.setBorder(_sourceJPanelBorder);
		panelSrcLun.setPreferredSize(new Dimension(525, 150));
		jPanel2.add(jPanel6, null);
		jPanel2.add(_buttonSelSrc, null);
		panelSrcLun.add(jPanel2, BorderLayout.WEST);
		panelSrcLun.add(_sessionPropertiesSourceJTable.getComp(), BorderLayout.CENTER);
		panelDestLun = new JPanel();
		panelDestLunBorderLayout = new BorderLayout();
		panelDestLunBorderLayout.setHgap(5);
		panelDestLun.setLayout(panelDestLunBorderLayout);
		panelDestLun.setBorder(_destinationJPanelBorder);
		panelDestLun.setPreferredSize(new Dimension(525, 150));
		jPanel3.add(jPanel7, null);
		jPanel3.add(_buttonSelDest, null);
		panelDestLun.add(jPanel3, BorderLayout.WEST);
		panelDestLun.add(_sessionPropertiesDestinationJTable.getComp(), BorderLayout.CENTER);
		panelBottomButton = new JPanel();
		panelBottomButtonBorderLayout = new BorderLayout();
		panelBottomButtonBorderLayout.setHgap(5);
		panelBottomButtonBorderLayout.setVgap(5);
		panelBottomButton.setLayout(panelBottomButtonBorderLayout);
		jPanel4.add(_buttonVerifyConnections, BorderLayout.WEST);
		panelBottomButton.add(jPanel4, BorderLayout.WEST); 
		panelBottom = new JPanel();
		panelBottomBorderLayout = new BorderLayout();
		panelBottomBorderLayout.setHgap(5);
		panelBottom.setLayout(panelBottomBorderLayout);
		panelBottomLeft = new JPanel();
		panelBottomLeftBorderLayout = new BorderLayout();
		panelBottomLeftBorderLayout.setHgap(10);
		panelBottomLeft.setLayout(panelBottomLeftBorderLayout);
		panelBottomLeftLbl = new JPanel();
		panelBottomLeftLblGridLayout = new GridLayout();
		panelBottomLeftLblGridLayout.setColumns(1);
		panelBottomLeftLblGridLayout.setHgap(5);
		panelBottomLeftLblGridLayout.setRows(4);
		panelBottomLeftLbl.setLayout(panelBottomLeftLblGridLayout);
		panelBottomLeftLbl.add(_throttleJLabel, null);
		panelBottomLeftLbl.add(_ownerJLabel, null);
		panelBottomLeftData = new JPanel();
		panelBottomLeftDataGridLayout = new GridLayout();
		panelBottomLeftDataGridLayout.setColumns(1);
		panelBottomLeftDataGridLayout.setRows(4);
		panelBottomLeftData.setLayout(panelBottomLeftDataGridLayout);
		panelBottomLeftData.add(_throttleJCombo, null);
		panelBottomLeftData.add(_spOwnerJCombo, null);
		panelBottomLeft.add(panelBottomLeftLbl, BorderLayout.WEST);
		panelBottomLeft.add(panelBottomLeftData, BorderLayout.CENTER);
		
		//border for the link utilization panel
        _linkBWJPanelBorder = BorderFactory.createCompoundBorder(
                                new TitledBorder(
                                     BorderFactory.createEtchedBorder(
                                          Color.white,
                                          new Color(134,
                                                    134,
                                                    134)),
                                          _rscMgr.getString("DM_SESSION_PROPERTIES_STR_LINK_UTIL")),
                                          BorderFactory.createEmptyBorder(0,5,5,5));
		panelBottomCtr = new JPanel();
		panelBottomCtrBorderLayout = new BorderLayout();
		panelBottomCtrBorderLayout.setHgap(5);
		panelBottomCtr.setLayout(panelBottomCtrBorderLayout);
		panelBottomCtr.setBorder(_linkBWJPanelBorder);
		panelBottomCtrLbl = new JPanel();
		panelBottomCtrLblGridLayout = new GridLayout();
		panelBottomCtrLblGridLayout.setColumns(1);
		panelBottomCtrLblGridLayout.setRows(3);
		panelBottomCtrLblGridLayout.setHgap(5);
		panelBottomCtrLbl.setLayout(panelBottomCtrLblGridLayout);
		_linkBWJLabel.setRequestFocusEnabled(false);
		_linkBWJLabel.setHorizontalAlignment(SwingConstants.LEFT);
		_linkBWJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		_linkBWJLabel.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_LINK_BANDWIDTH"));
		_latencyJLabel.setRequestFocusEnabled(false);
		_latencyJLabel.setHorizontalAlignment(SwingConstants.LEFT);
		_latencyJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		_latencyJLabel.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_LATENCY"));
		_granJLabel.setRequestFocusEnabled(false);
		_granJLabel.setHorizontalAlignment(SwingConstants.LEFT);
		_granJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		_granJLabel.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_GRANULARITY"));
		panelBottomCtrLbl.add(_linkBWJLabel);
		panelBottomCtrLbl.add(_latencyJLabel);
		panelBottomCtrLbl.add(_granJLabel);
		panelBottomCtrData = new JPanel();
		panelBottomCtrDataGridLayout = new GridLayout();
		panelBottomCtrDataGridLayout.setColumns(1);
		panelBottomCtrDataGridLayout.setHgap(5);
		panelBottomCtrDataGridLayout.setRows(3);
		panelBottomCtrData.setLayout(panelBottomCtrDataGridLayout);
		// Editable, so a bandwidth value can be typed in. The key listener on its editor component
		// is added in _registerNonComboControlListeners.
		_linkBWJCombo.setEditable(true);
		panelBottomCtrData.add(_linkBWJCombo, null);
		panelBottomCtrData.add(_latencyJText, null);
		panelBottomCtrData.add(_granJCombo, null);		
		panelBottomCtrUnits = new JPanel();
		panelBottomCtrUnitsGridLayout = new GridLayout();
		panelBottomCtrUnitsGridLayout.setColumns(1);
		panelBottomCtrUnitsGridLayout.setHgap(5);
		panelBottomCtrUnitsGridLayout.setRows(3);
		panelBottomCtrUnits.setLayout(panelBottomCtrUnitsGridLayout);
		_bwUnitsJLabel.setRequestFocusEnabled(false);
		_bwUnitsJLabel.setHorizontalAlignment(SwingConstants.LEFT);
		_bwUnitsJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		_bwUnitsJLabel.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_MBPS"));
		_latUnitsJLabel.setRequestFocusEnabled(false);
		_latUnitsJLabel.setHorizontalAlignment(SwingConstants.LEFT);
		_latUnitsJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		_latUnitsJLabel.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_MSEC"));
		_granUnitsJLabel.setRequestFocusEnabled(false);
		_granUnitsJLabel.setHorizontalAlignment(SwingConstants.LEFT);
		_granUnitsJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		_granUnitsJLabel.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_KBYTES"));
		panelBottomCtrUnits.add(_bwUnitsJLabel, null);
		panelBottomCtrUnits.add(_latUnitsJLabel, null);
		panelBottomCtrUnits.add(_granUnitsJLabel, null);
		panelBottomCtr.add(panelBottomCtrLbl, BorderLayout.WEST); 
		panelBottomCtr.add(panelBottomCtrData, BorderLayout.CENTER);
		panelBottomCtr.add(panelBottomCtrUnits, BorderLayout.EAST);			

		_startJLabel.setRequestFocusEnabled(false);
		_startJLabel.setHorizontalAlignment(SwingConstants.LEFT);
		_startJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		_startJLabel.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_START_BLOCK"));
		_lengthJLabel.setRequestFocusEnabled(false);
		_lengthJLabel.setHorizontalAlignment(SwingConstants.LEFT);
		_lengthJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		_lengthJLabel.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_DATA_LENGTH"));
		panelDataLength = new JPanel();
		BorderLayout lengthLayout = new BorderLayout();
		lengthLayout.setHgap(5);
		panelDataLength.setLayout(lengthLayout);
		panelDataLength.add(_lengthJLabel, BorderLayout.WEST);
		panelDataLength.add(_lengthJTextField, BorderLayout.CENTER);
		panelDataStart = new JPanel();
		BorderLayout startLayout = new BorderLayout();
		startLayout.setHgap(5);
		panelDataStart.setLayout(startLayout);
		panelDataStart.add(_startJLabel, BorderLayout.WEST);
		panelDataStart.add(_startJTextField, BorderLayout.CENTER);
		panelBottomButton.add(panelDataStart, BorderLayout.CENTER);
		panelBottomButton.add(panelDataLength, BorderLayout.EAST);
		panelBottom.add(panelBottomButton, BorderLayout.NORTH);
		panelBottom.add(jPanel5, BorderLayout.CENTER);
		jPanel5.add(panelBottomLeft, null);
		jPanel5.add(panelBottomCtr, null);
		panelTop.add(panelName, BorderLayout.NORTH);
		panelTop.add(panelType, BorderLayout.SOUTH);
		panelMain.add(panelTop, BorderLayout.NORTH);
		jPanel1.add(panelSrcLun,  BorderLayout.NORTH);
		jPanel1.add(panelDestLun,  BorderLayout.CENTER);
		panelMain.add(panelBottom, BorderLayout.SOUTH);
		
		// The whole content is docked at the top of this panel's BorderLayout.
		this.add(panelMain,  BorderLayout.NORTH);
	}
	

	private void _initializeControls()
	{
		// The tables are set up before the combos, and all controls end up disabled until
		// updateControls enables them.
		_initializeSourceTable();
		_initializeDestinationTable();
		_initThrottleCombo();
		_initSPOwnerCombo();
		_initSessionTypeCombo();
		_initLinkBWCombo();
		_initGranularityCombo();
		_showHideEngineeringModeControls(_engineeringMode);
		_showHideISCControls();
		_registerNonComboControlListeners();
		_enableAllControls(false);
	}
	
	private void _initThrottleCombo()
	{
		// Adds "1" to "10", which getThrottle and updateControls map to indexes with an offset of
		// one.
		for(int i=1; i<11; i++)
		{
			_throttleJCombo.addItem(Integer.toString(i));
		}
	}
	
	private void _initSPOwnerCombo()
	{
		_spOwnerJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SP_OWNER_SPA"));
		_spOwnerJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SP_OWNER_SPB"));
	}
	private void _initSessionTypeCombo()
	{
		// The order fixes the indexes: incremental is 0 and full is 1.
		_sessionTypeJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_INCR"));
		_sessionTypeJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_FULL"));
	}
	
	private void _initLinkBWCombo()
	{
		_linkBWJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_T1"));
		_linkBWJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_ETHER"));
		_linkBWJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_T3"));
		_linkBWJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_FETHER"));
		_linkBWJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_OC3"));
		_linkBWJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_OC12"));
		_linkBWJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_FIBRE_1"));
		_linkBWJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_FIBRE_2"));
        final double link4GBPSMbps = 4096.0;
        final double link8GBPSMbps = 8192.0;
        final double link10GBPSMbps = 10240.0;
		// The fixed items are always present. Each further item is added only when the subsystem
		// passes both its version check and the bandwidth check for the given value.
		if (JEV_Subsystem.IsExpandableOrBeyond(_wObjectSubsystem.getNaviObject()) 
                && DataMoverHelper.validateBandwidthForDropDown(_wObjectSubsystem, link4GBPSMbps))
		{	
			// 4 Gb/s fibre
			_linkBWJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_FIBRE_4"));
		}
		
		if(_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.28.20")
                && DataMoverHelper.validateBandwidthForDropDown(_wObjectSubsystem, link8GBPSMbps))
		{
			// 8 Gb/s fibre
			_linkBWJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_FIBRE_8"));
		}
	
		if(_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.29.0")
                && DataMoverHelper.validateBandwidthForDropDown(_wObjectSubsystem, link10GBPSMbps))
		{
			// 10 Gb/s iSCSI
			_linkBWJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_ISCSI_10"));
		}
	}
	
	private void _initGranularityCombo()
	{
		// _setGranularity runs while _origGranularity is still 0 at construction, so the initial
		// selection is the version default.
		_granJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_GRAN_2"));
		_granJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_GRAN_4"));
		_granJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_GRAN_8"));
		_granJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_GRAN_16"));
		_granJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_GRAN_32"));
		_granJCombo.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_GRAN_64"));
		_setGranularity();
	}	
	
	private void _enableAllControls(boolean bEnable)
	{
		if(bEnable)
		{
			_sessionNameJTextField.setEnabled(true);
			// An incremental session makes the name read-only with the control background. This
			// branch never makes the name editable again; the session-type handler does that.
			if(getSessionType() == 0)
			{
				_sessionNameJTextField.setEditable(false);
				_sessionNameJTextField.setBackground(SystemColor.control);
			}
			else
			{
				_sessionNameJTextField.setBackground(SystemColor.window);
			}
			_spOwnerJCombo.setEnabled(true);
			_startJTextField.setEnabled(true);
			_startJTextField.setBackground(SystemColor.window);
			_lengthJTextField.setEnabled(true);
			_lengthJTextField.setBackground(SystemColor.window);
			_throttleJCombo.setEnabled(true);
			_sessionPropertiesSourceJTable.setEnabled(true);
			_sessionPropertiesSourceJTable.setBackground(SystemColor.window);
			_sessionPropertiesDestinationJTable.setEnabled(true);
			_sessionPropertiesDestinationJTable.setBackground(SystemColor.window);			
			_sessionTypeJCombo.setEnabled(true);

		}
		else
		{
			_sessionNameJTextField.setEnabled(false);
			_sessionNameJTextField.setBackground(SystemColor.control);
			_spOwnerJCombo.setEnabled(false);
			_startJTextField.setEnabled(false);
			_startJTextField.setBackground(SystemColor.control);
			_lengthJTextField.setEnabled(false);
			_lengthJTextField.setBackground(SystemColor.control);
			_throttleJCombo.setEnabled(false);
			_sessionPropertiesSourceJTable.setEnabled(false);
			_sessionPropertiesSourceJTable.setBackground(SystemColor.control);
			_sessionPropertiesDestinationJTable.setEnabled(false);
			_sessionPropertiesDestinationJTable.setBackground(SystemColor.control);			
			_sessionTypeJCombo.setEnabled(false);
			// Only the disable branch touches the sync check box. When enabling, its state is left
			// to _showHideDisableSyncReqd.
			_syncReqdJCheck.setEnabled(false);
		}
	}
	private void _initializeSourceTable()
	{
		//add the columns to the table
		_sessionPropertiesSourceTableHeaders = new String[]
		                                   {_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_VOLUME"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_SUBSYSTEM_NAME"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_LUN_ID"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_LUN_NAME"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_LUN_CAPACITY"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_SP"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_DRIVETYPE"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_CONNECTIONTYPE"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_HIDDEN_HEADER_CONNECTIONTYPE")
                                   		};
                                   		
		_sessionPropertiesSourceJTable.setGridColor(Color.white);
		_sessionPropertiesSourceJTableModel =
			new SessionPropetiesTableModel(_wObjectSubsystem, CONNECTION_TYPE_COL_NUMBER, HIDDEN_CONNECTION_TYPE_COL_NUMBER);
		_sessionPropertiesSourceJTableModel.setHeader(_sessionPropertiesSourceTableHeaders);		
		_sessionPropertiesSourceJTable.setModel(_sessionPropertiesSourceJTableModel);
		_sessionPropertiesSourceJTable.setTableSortable();
		_sessionPropertiesSourceJTable.setColWidth(0,VOLUME_LABEL_COLUMN_WIDTH);
		_sessionPropertiesSourceJTable.setColWidth(1,STORAGESYSTEM_NAME_COLUMN_WIDTH);
		_sessionPropertiesSourceJTable.setColWidth(2,LUN_IDENTIFIER_COLUMN_WIDTH);
		_sessionPropertiesSourceJTable.setColWidth(3,LUN_NAME_COLUMN_WIDTH);
		_sessionPropertiesSourceJTable.setColWidth(4,LUN_CAPACITY_COLUMN_WIDTH);
		_sessionPropertiesSourceJTable.setColWidth(5,LUN_SP_OWNER_COLUMN_WIDTH);
		_sessionPropertiesSourceJTable.setColWidth(6,LUN_DRIVE_TYPE_COLUMN_WIDTH);
		_sessionPropertiesSourceJTable.setColWidth(7,CONNECTION_TYPE_COLUMN_WIDTH);
		_sessionPropertiesSourceJTable.setColWidth(8, HIDDEN_CONNECTION_TYPE_COLUMN_WIDTH);
		// Column 8 is kept in the model but hidden from view.
		_sessionPropertiesSourceJTable.hideColumn(HIDDEN_CONNECTION_TYPE_COL_NUMBER);

		// The editor and the renderer each get their own combo, both filled from
		// validUserConnectionTypes.
		JComboBox cbTableSrc = new JComboBox(validUserConnectionTypes);
		cbTableSrc.setEditable(false);
		JComboBox cbTableDes = new JComboBox(validUserConnectionTypes);
		cbTableDes.setEditable(false);
		_sessionPropertiesDestinationJTable.setRowHeight(this._sessionPropertiesDestinationJTable.getRowHeight() + 2);

		TableColumn connectionTypeColumn = _sessionPropertiesSourceJTable.
			getColumnModel().getColumn(CONNECTION_TYPE_COL_NUMBER);		
				
		// The connection-type column of this table edits through a combo and renders through
		// MyConnectionTypeCellRenderer.
		MyConnectionTypeTableCellEditor editor = new MyConnectionTypeTableCellEditor(cbTableSrc);
		connectionTypeColumn.setCellEditor(editor);
		connectionTypeColumn.setCellRenderer(new MyConnectionTypeCellRenderer(cbTableDes));	
		return;
	}
	
	private void _initializeDestinationTable()
	{
		//add the columns to the table
		_sessionPropertiesDestinationTableHeaders = new String[]
		                                   {_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_VOLUME"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_SUBSYSTEM_NAME"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_LUN_ID"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_LUN_NAME"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_LUN_CAPACITY"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_SP"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_DRIVETYPE"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_CONNECTIONTYPE"),
											_rscMgr.getString("DM_SESSION_PROPERTIES_HIDDEN_HEADER_CONNECTIONTYPE")
                                   		};
                                   		
		_sessionPropertiesDestinationJTable.setGridColor(Color.white);
		_sessionPropertiesDestinationJTableModel =
			new SessionPropetiesTableModel(_wObjectSubsystem, CONNECTION_TYPE_COL_NUMBER, HIDDEN_CONNECTION_TYPE_COL_NUMBER);
		_sessionPropertiesDestinationJTableModel.setHeader(_sessionPropertiesDestinationTableHeaders);		
		_sessionPropertiesDestinationJTable.setModel(_sessionPropertiesDestinationJTableModel);
		_sessionPropertiesDestinationJTable.setTableSortable();
		_sessionPropertiesDestinationJTable.setColWidth(0,VOLUME_LABEL_COLUMN_WIDTH);
		_sessionPropertiesDestinationJTable.setColWidth(1,STORAGESYSTEM_NAME_COLUMN_WIDTH);
		_sessionPropertiesDestinationJTable.setColWidth(2,LUN_IDENTIFIER_COLUMN_WIDTH);
		_sessionPropertiesDestinationJTable.setColWidth(3,LUN_NAME_COLUMN_WIDTH);
		_sessionPropertiesDestinationJTable.setColWidth(4,LUN_CAPACITY_COLUMN_WIDTH);
		_sessionPropertiesDestinationJTable.setColWidth(5,LUN_SP_OWNER_COLUMN_WIDTH);
		_sessionPropertiesDestinationJTable.setColWidth(6,LUN_DRIVE_TYPE_COLUMN_WIDTH);
		_sessionPropertiesDestinationJTable.setColWidth(7,CONNECTION_TYPE_COLUMN_WIDTH);
		_sessionPropertiesDestinationJTable.setColWidth(8, HIDDEN_CONNECTION_TYPE_COLUMN_WIDTH);
		// Same column setup as the source table, applied to the destination table.
		_sessionPropertiesDestinationJTable.hideColumn(HIDDEN_CONNECTION_TYPE_COL_NUMBER);

		JComboBox cbTableSrc = new JComboBox(validUserConnectionTypes);
		cbTableSrc.setEditable(false);
		JComboBox cbTableDes = new JComboBox(validUserConnectionTypes);
		cbTableDes.setEditable(false);
		_sessionPropertiesDestinationJTable.setRowHeight(this._sessionPropertiesDestinationJTable.getRowHeight() + 2);

		TableColumn connectionTypeColumn = _sessionPropertiesDestinationJTable.
			getColumnModel().getColumn(CONNECTION_TYPE_COL_NUMBER);		
				
		MyConnectionTypeTableCellEditor editor = new MyConnectionTypeTableCellEditor(cbTableSrc);
		connectionTypeColumn.setCellEditor(editor);
		connectionTypeColumn.setCellRenderer(new MyConnectionTypeCellRenderer(cbTableDes));	
		return;
	}
	/**
     * for action listeners, use the StandardActionListener class
     */
    private void _registerNonComboControlListeners()
    {
        //register the action listeners
        StandardActionListener saListener = new StandardActionListener();
        // One StandardActionListener handles every button and the check box, and it tells them
        // apart by event source.
        _buttonSelSrc.addActionListener(saListener);
        _buttonSelDest.addActionListener(saListener);
        _buttonVerifyConnections.addActionListener(saListener);

        //Register key listeners - use TextKeyAdapter
        TextKeyAdapter textKeyListener = new TextKeyAdapter();
        // One TextKeyAdapter handles key releases in every text field and in the bandwidth combo's
        // editor.
        _sessionNameJTextField.addKeyListener(textKeyListener);
        TableSelectionListener tableSelectionActionListener = new TableSelectionListener();
        _sessionPropertiesSourceJTable.getSelectionModel().addListSelectionListener(tableSelectionActionListener);
        _sessionPropertiesDestinationJTable.getSelectionModel().addListSelectionListener(tableSelectionActionListener);
        _syncReqdJCheck.addActionListener(saListener);
		_linkBWJCombo.getEditor().getEditorComponent().addKeyListener(textKeyListener);
		_latencyJText.addKeyListener(textKeyListener);
		_startJTextField.addKeyListener(textKeyListener);
		_lengthJTextField.addKeyListener(textKeyListener);
    }

    private void _registerComboListeners()
    {
        // A new listener instance is created for each registration. Pairing with
        // _removeComboListeners depends on the flag in setComboListeners.
        StandardActionListener saListener = new StandardActionListener();
        _throttleJCombo.addActionListener(saListener);
        _spOwnerJCombo.addActionListener(saListener);
        _linkBWJCombo.addActionListener(saListener);
        _sessionTypeJCombo.addActionListener(saListener);
        _granJCombo.addActionListener(saListener);
    }
    
    private void _removeComboListeners()
    {
    	ActionListener[] listeners = null;
    	// Removes every action listener on each of the five combos, including any added outside
    	// this class.
    	listeners = _throttleJCombo.getActionListeners();
    	if(listeners != null)
    	{
    		for(int i=0; i < listeners.length; i++)
    		{
    			if(listeners[i] != null)
    			{
    				_throttleJCombo.removeActionListener(listeners[i]);
    			}
    		}
    	}
    	listeners = _spOwnerJCombo.getActionListeners();
    	if(listeners != null)
    	{
    		for(int i=0; i < listeners.length; i++)
    		{
    			if(listeners[i] != null)
    			{
    				_spOwnerJCombo.removeActionListener(listeners[i]);
    			}
    		}
    	}
    	listeners = _linkBWJCombo.getActionListeners();
    	if(listeners != null)
    	{
    		for(int i=0; i < listeners.length; i++)
    		{
    			if(listeners[i] != null)
    			{
    				_linkBWJCombo.removeActionListener(listeners[i]);
    			}
    		}
    	}
    	listeners = _sessionTypeJCombo.getActionListeners();
    	if(listeners != null)
    	{
    		for(int i=0; i < listeners.length; i++)
    		{
    			if(listeners[i] != null)
    			{
    				_sessionTypeJCombo.removeActionListener(listeners[i]);
    			}
    		}
    	}
    	listeners = _granJCombo.getActionListeners();
    	if(listeners != null)
    	{
    		for(int i=0; i < listeners.length; i++)
    		{
    			if(listeners[i] != null)
    			{
    				_granJCombo.removeActionListener(listeners[i]);
    			}
    		}
    	}
    }
    /**
     * disables the source and destination buttons
     */
    public void disableControls()
    {
        // The verify button and the other controls keep their state.
        _buttonSelSrc.setEnabled(false);
        _buttonSelDest.setEnabled(false);
    }
    
    /**
     * enables the source and destination buttons
     */
    public void enableControls()
    {
    	// With ISC support, the source can be reselected only for a full session (type 1). The
    	// destination button is always enabled.
    	if(_isISCSupported)
    	{
    		if(getSessionType() == 1)
			{
        		_buttonSelSrc.setEnabled(true);
			}
			else
			{
				_buttonSelSrc.setEnabled(false);
			}
    	}
    	else
    	{
    		_buttonSelSrc.setEnabled(true);
    	}
        _buttonSelDest.setEnabled(true);
    }
    
    private void _showHideEngineeringModeControls(boolean bShowControls)
    {
    	// Start block and copy length stay hidden whatever the mode. Only the granularity controls
    	// follow the flag.
    	_lengthJTextField.setVisible(false);
    	_lengthJLabel.setVisible(false);
    	_startJLabel.setVisible(false);
    	_startJTextField.setVisible(false);
    	_granJCombo.setVisible(bShowControls);
		_granJLabel.setVisible(bShowControls);
		_granUnitsJLabel.setVisible(bShowControls);
    }
    
    private void _getSourceWWN()
    {
		//for incremental session source wwn = incrementalSrcWWN
		if(_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.6.0") 
					&& _origSessionType == 0)
		{
			try
			{
				_origSrcWWN = _parentDialog.wCopyDescriptor.incrementalSrcWWN();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
					"DMFSessionPropertiesPanel._getSourceWWN()");
			}
		}
		else
		{
			try
			{
				_origSrcWWN = _parentDialog.wCopyDescriptor.srcWWN();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
					"DMFSessionPropertiesPanel._getSourceWWN()");
			}
		}
    }

	private void populateSourceTable(boolean cacheFlag, boolean bFirstLevelCall)
	{
	    //the rows are collected in _sourceTableData and only copied
	    //into the table model later by _updateSourceTable()
		if(bFirstLevelCall)
		{
			// A first-level call clears the model, the row list and the source subsystem before
			// the source is looked up again.
			_sessionPropertiesSourceJTableModel.removeAllRows();
			_sourceTableData.clear();
			_sourceLUSubsys = null;
		}
		try
		{
			_getSourceWWN();
			String strConnType = _geti18NConnectionTypeString(_origUserSrcConnectionType);
			int objectType = 0;
			JEV_Object[] objects = _getLunFromWWN(_origSrcWWN);
			// Element 0 is null when no subsystem knows the WWN.
			JEV_LU nextLU = (JEV_LU)objects[0];
			if(nextLU != null)
			{
				objectType = (int)nextLU.ObjectType();
				JEV_Subsystem nextSubsystem = (JEV_Subsystem)objects[1];
				// Object type 193 is added as an SLU row, and every other type as a LUN row.
				if(objectType == 193)
				{
					_addSLUToTable(nextLU, nextSubsystem, strConnType, _origUserSrcConnectionType, true);
				}
				else
				{
					_addLUNToTable(nextLU, nextSubsystem, strConnType, _origUserSrcConnectionType, true);
				}
				_sourceLUSubsys = nextSubsystem;
			}
			else if(_findStorageEntryObj(_origSrcWWN) != null)
			{
				// When no subsystem knows the WWN, the storage of attached hosts is searched next.
				// The search runs once for the test and once more for the result.
				JEV_StorageEntry storageEntry = _findStorageEntryObj(_origSrcWWN);
				if(storageEntry != null)
				{
					_addStorageEntryToTable(storageEntry, strConnType, _origUserSrcConnectionType, true);
				}
				_sourceLUSubsys = null;
			}
			else
			{
				// Last resort is a placeholder row: by port WWN and LUN number when a port WWN was
				// read, otherwise by source WWN with the unknown text as LUN number.
				if (_origSrcPortWWN.length() != 0) {
					_addWWNEntryToTable(_origSrcPortWWN, String.valueOf(_origSrcLUNNum), strConnType, _origUserSrcConnectionType, true);
				} else {
					_addWWNEntryToTable(_origSrcWWN, _rscMgr.getString("DM_UNKNOWN"), strConnType, 
									_origUserSrcConnectionType, true);
				}
				
				_sourceLUSubsys = null;
			}
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
			"DMFSessionPropertiesPanel.populateSourceTable()");
		}
	}

	private long _getUserSrcConnectionType()
	{
		// Below version 6.24.0, or when the descriptor is missing or the read fails, the type is
		// NONEconst.
		if(_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.24.0"))
		{
			try
			{
				JNaviSC_SCCopyDescriptor wCopyDesc = _parentDialog.wCopyDescriptor;
				return wCopyDesc == null ? NONEconst : wCopyDesc.userSrcConnectionType();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception occurred: " + ex, 
					"DMFSessionPropertiesPanel._getUserSrcConnectionType()");
			}
		}
		return NONEconst;
	}
	private long _getUserDestConnectionType(JNaviSC_SCDestination dest)
	{
		if(_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.24.0"))
		{
			if(dest != null)
			{
				try
				{
					return dest.userConnectionType();
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
						"DMFSessionPropertiesPanel._getUserDestConnectionType()");
				}
			}
		}
		return NONEconst;
	}
	
	private void _showHideConnectionTypeColumn()
	{
		// Both columns are shown first so each call starts from the same state. A local copy then
		// hides both. Otherwise the column is hidden on the side that lies on this subsystem,
		// judged by the source WWN.
		_sessionPropertiesSourceJTable.showColumn(CONNECTION_TYPE_COL_NUMBER);
		_sessionPropertiesDestinationJTable.showColumn(CONNECTION_TYPE_COL_NUMBER);
		if(_isLocalCopy())
		{
			_sessionPropertiesSourceJTable.hideColumn(CONNECTION_TYPE_COL_NUMBER);
			_sessionPropertiesDestinationJTable.hideColumn(CONNECTION_TYPE_COL_NUMBER);
		}
		else
		{
			if(DataMoverHelper.isWWNFromLUNOnDMFSubsys(_wObjectSubsystem, getSourceWWN()))
			{
				_sessionPropertiesSourceJTable.hideColumn(CONNECTION_TYPE_COL_NUMBER);
			}
			else
			{
				_sessionPropertiesDestinationJTable.hideColumn(CONNECTION_TYPE_COL_NUMBER);
			}
		}
	}

	private boolean _isLocalCopy()
	{
		JEV_Subsystem srcParent = null;
		JEV_Subsystem destParent = null;
		// The source subsystem is known only when row 0 holds an LU.
		if(_sessionPropertiesSourceJTableModel.getItemData(0) instanceof JEV_LU) {
			JEV_LU sourceVolume = (JEV_LU) _sessionPropertiesSourceJTableModel.getItemData(0);

			try
			{
				if(null != sourceVolume)
				{
					srcParent = (JEV_Subsystem)sourceVolume.GetParentSubsystem();
				}
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception occurred: " + ex, 
					"DMFSessionPropertiesPanel._isLocalCopy()");
			}
		}

		// With no destinations the copy counts as local. Any non-LU source or destination row
		// makes it non-local, and so does any destination on a subsystem with a different name.
		int nRows = _sessionPropertiesDestinationJTableModel.getRowCount();
		for(int i=0; i < nRows; i++)
		{
			if(_sessionPropertiesDestinationJTableModel.getItemData(i) instanceof JEV_LU) {
				JEV_LU destVolume = (JEV_LU) _sessionPropertiesDestinationJTableModel.getItemData(i);
				try
				{
					if(null != destVolume)
					{
						destParent = (JEV_Subsystem)destVolume.GetParentSubsystem();
					}
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception occurred: " + ex, 
						"DMFSessionPropertiesPanel._isLocalCopy()");
				}
			}
			// If a destination's subsystem lookup fails, destParent keeps the previous row's
			// value.
			if(_sessionPropertiesSourceJTableModel.getItemData(0) instanceof JEV_LU
				&& _sessionPropertiesDestinationJTableModel.getItemData(i) instanceof JEV_LU) {
				try
				{
					if((srcParent != null) && (destParent != null))
					{
						if(!srcParent.Name().equals(destParent.Name()))
						{
							return false;
						}
					}
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception occurred: " + ex, 
						"DMFSessionPropertiesPanel._isLocalCopy()");
				}
			} else {
				return false;
			}
		}
		return true;
	}
	
	private String _geti18NConnectionTypeString(long userConnectionType)
	{
		// Codes without a case, such as 0, fall to the default and give the NONE text.
		switch((int)userConnectionType)
		{
			case((int)iSCSIconst):
				return iSCSI;
			case((int)FIBREconst):
				return FIBRE;
			case((int)NO_PREFconst):
				return NO_PREF;
			case((int)NOT_APPLICABLEconst):
				return NOT_APPLICABLE;
			case((int)NONEconst):
			default:
				return NONE;
		}
	}
  
    
	private JEV_Object[] _getLunFromWWN( String strWWN)
	{
		// Returns [LU, subsystem]. Both elements stay null when no subsystem finds the WWN, and
		// the first match ends the search.
		JEV_Object[] objects = new JEV_Object[2];
		JEV_LU foundLun = null;
		try
		{
			JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
			if (_objAllSubsystems != null && _objAllSubsystems.length > 0)
			{
				JEV_SPSubsystem spSubsystem = null;
				JEV_Subsystem sub = null;
				for (int i = 0; i < _objAllSubsystems.length; i++)
				{
					sub = JEV_SubsystemFactory.Create(_objAllSubsystems[i]);
					if (sub != null)
					{
						spSubsystem = null;
						// Each subsystem is cast to JEV_SPSubsystem. A failing cast or lookup ends
						// the whole search in the outer catch and is logged.
						spSubsystem = (JEV_SPSubsystem) sub;
						foundLun = spSubsystem.GetLUByWWN(strWWN);
						try
						{
							if (foundLun != null)
							{
								objects[0] = foundLun;
								objects[1] = sub; 
								return objects;
							}
						}
						catch (Exception e)
						{
							continue;
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
			"DMFSessionPropertiesPanel._getLunFromWWN()");
		}
		return objects;
	}
		
	/**
	 * gets the data for the destinationJTabelModel and then populates the table and data as it is pulled
	 * @param cacheFlag
	 */
	private void populateDestinationTable(boolean cacheFlag, boolean bFirstLevelCall)
	{
	    //the rows are collected in _destTableData and only copied
	    //into the table model later by _updateDestinationTable()
		if(bFirstLevelCall)
		{
			_sessionPropertiesDestinationJTableModel.removeAllRows();
			_destTableData.clear();
			_destinationLUsSubsysHashTable.clear();
		}
        INaviObject wNeoSP = null;
        //the destinations are read through the copy descriptor
		String[] aPropNames = null;
		// Newer versions read the destination WWN and the user connection type. Older ones read
		// the LU WWN, port WWN and LUN number.
		if(_versionManager.IsCimomAtLeastVersion(_parentDialog.wCopyDescriptor.getNaviObject(), "6.24.0"))
		{
			aPropNames = new String[] {"destWWN", "userConnectionType"};
		}
		else
		{
			aPropNames = new String[] {"LUNWWN", "PortWWN", "LunNum"};
		}
        JNaviSC_SCDestination[] aSCDestinations =
        	_parentDialog.wCopyDescriptor.NaviSC_SCCopyDescriptorHasDestination(aPropNames);

		if(null != aSCDestinations && aSCDestinations.length > 0)
		{	
			String address = "";
			Vector propSetVec = new Vector();
			Vector portWWNsVec = new Vector();
			Vector portLUNNumsVet = new Vector();
			// The array is sized to the full destination list, so its index matches the
			// descriptor's index even though null destinations are skipped.
			_origUserDestConnectionTypes = new long[aSCDestinations.length];
			for(int i=0; i < aSCDestinations.length; i++)
			{
				JNaviSC_SCDestination NaviSC_SCDestination = aSCDestinations[i];
	          	//skip null destinations
				if(NaviSC_SCDestination != null)
				{
					_origUserDestConnectionTypes[i] = _getUserDestConnectionType(NaviSC_SCDestination);
					String userConnectionType = _geti18NConnectionTypeString(_origUserDestConnectionTypes[i]); 
					address = "";
					try
					{
						address = NaviSC_SCDestination.destWWN();
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
							"DMFSessionPropertiesPanel.populateDestinationTable");
					}
					// A destination with a WWN always gets a baseline pair. The row shows an LU
					// (recorded in the WWN-to-subsystem map), a host storage entry, or a
					// placeholder with the unknown LUN number.
					if (address.length() != 0) 
					{
						propSetVec.addElement(new LunPropSet(address, _origUserDestConnectionTypes[i]));
		
		              	JEV_Object[] objects = _getLunFromWWN(address);
		              	JEV_LU nextLu = null;
		              	nextLu = (JEV_LU)objects[0];
		              	if(nextLu != null)
		              	{
		              	JEV_Subsystem nextSubsystem = (JEV_Subsystem)objects[1];
		              	_addLUNToTable(nextLu, nextSubsystem, userConnectionType,
		                                           _origUserDestConnectionTypes[i], false);
		              	_destinationLUsSubsysHashTable.put(address, nextSubsystem);
		              	}
		              	else if(_findStorageEntryObj(address) != null)
		              	{
		              		JEV_StorageEntry storageEntry = _findStorageEntryObj(address);
		              		_addStorageEntryToTable(storageEntry, userConnectionType,
		                                           _origUserDestConnectionTypes[i], false);
		              	}
		              	else
		              	{
		  	            	_addWWNEntryToTable(address, _rscMgr.getString("DM_UNKNOWN"),
		  	            						userConnectionType, _origUserDestConnectionTypes[i], false);
		              	}
					} 
					else if(_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0"))
					{
						//no destination WWN: use the port number and LUN number instead
						try {
							// Without a WWN, the port WWN and LUN number become the baseline pair
							// and a placeholder row. Exceptions here are discarded without
							// logging.
							address = NaviSC_SCDestination.destPortNum();
							long portLUNNum = NaviSC_SCDestination.destLUNNum();
							if (address.length() != 0) {
								portWWNsVec.addElement(address);
								portLUNNumsVet.addElement(String.valueOf(portLUNNum));
								
								_addWWNEntryToTable(address, String.valueOf(portLUNNum), userConnectionType, 
									_origUserDestConnectionTypes[i], false);
							}
						} catch (Exception e) {
						}
					} 
				}
			}
			// The baselines are rebuilt only when destinations exist. With none, _origDestProps
			// and the port arrays keep their earlier values.
			_origDestProps = new LunPropSet[propSetVec.size()];
			for(int i=0; i < propSetVec.size(); i++)
			{
				_origDestProps[i] = (LunPropSet)propSetVec.get(i);
			}
			_origDestPortWWNs = new String[portWWNsVec.size()];
			_origDestLUNNums = new long[portLUNNumsVet.size()];
			for (int i=0; i < portWWNsVec.size(); i++) {
				_origDestPortWWNs[i] = (String) portWWNsVec.get(i);
				_origDestLUNNums[i] = Long.parseLong((String) portLUNNumsVet.get(i));
			}
		}

	}
    
    private void _showHideISCControls()
    {
    	// Without ISC support the session type, the sync check box and the whole link utilisation
    	// panel are hidden.
    	if(_isISCSupported)
    	{
			_sessionTypeJCombo.setVisible(true);
			_sessionTypeJLabel.setVisible(true);
			_showHideDisableSyncReqd();
			_showHideLinkUtil();
		}
		else
		{
			_sessionTypeJCombo.setVisible(false);
			_sessionTypeJLabel.setVisible(false);
			_syncReqdJCheck.setVisible(false);
			panelBottomCtr.setVisible(false);
		}
    }
    
    private void _showHideDisableSyncReqd()
    {
        // The check box is shown only for an incremental selection. Switching a stored full
        // session that has no sync flag to incremental enables and checks the box by default.
        if(getSessionType() == 0)
		{
			_syncReqdJCheck.setVisible(true);
			if((_origSyncReqd == false) && (_origSessionType == 1))
			{
				_syncReqdJCheck.setEnabled(true);
				_syncReqdJCheck.setSelected(true);
			}
			else if(_origSessionType == 0)
			{
				// A stored incremental session shows its flag. Once the flag is set, the box is
				// locked.
				_syncReqdJCheck.setSelected(_origSyncReqd);
				if(_origSyncReqd)
				{
					_syncReqdJCheck.setEnabled(false); //once the reqd flag is set it cannot be unset.
				}
				else
				{
					_syncReqdJCheck.setEnabled(true);
				}
			}
		}
		else
		{
			_syncReqdJCheck.setVisible(false);
		}
    }
    
    private void _showHideLinkUtil()
    {
    	boolean bEnableControls = false;
    	// The panel is visible only for an incremental selection. Each time it is shown, bandwidth
    	// and latency are reset from their baselines.
    	if(getSessionType() == 0)
    	{
    		bEnableControls = true;
    		panelBottomCtr.setVisible(true);
			_setLinkBW();
			_setLatency();
    	}
		else
		{
			panelBottomCtr.setVisible(false);
		}
    }
    
    private void _setLinkBW()
    {
		// 0 selects the first fixed item. Otherwise the value is formatted with "#.###", for
		// example 1.5444 as "1.544". The combo is editable, so that text is shown even when no
		// item equals it.
		if(_origLinkBW != 0)
		{
			DecimalFormat decimalFormatter = new DecimalFormat("#.###");
			_linkBWJCombo.setSelectedItem(String.valueOf(decimalFormatter.format(_origLinkBW)));
		}
		else
		{
			_linkBWJCombo.setSelectedItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_T1"));
		}
    }
    
    private void _setGranularity()
    {
    	// The item of the stored kilobyte value is selected (a value without one selects none, the
    	// granularity combo is not editable). With 0 the default depends on the CIMOM version.
    	if(_origGranularity != 0)
    	{
    		// Example: a baseline of 16 builds the key "DM_SESSION_PROPERTIES_STR_GRAN_16".
    		_granJCombo.setSelectedItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_GRAN_" + _origGranularity));
    	}
    	else
    	{
    		if(_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0"))
    			_granJCombo.setSelectedItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_GRAN_2"));
    		else
    			_granJCombo.setSelectedItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_GRAN_64"));
    	}
    }
    
    private void _setLatency()
    {

		// 0 shows the auto text. Any other value is formatted with up to three decimals, for
		// example 2.5 as "2.5".
		if(_origLatency == 0)
		{
    		_latencyJText.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_LATENCY_AUTO"));
		}
		else
		{
			DecimalFormat decimalFormatter  = new DecimalFormat("#.###");
    		String origLatency = decimalFormatter.format(_origLatency);

    		_latencyJText.setText(origLatency);
		}
    }
    
    public void setSessionNameChanged(boolean bSessionNameChanged)
    {
		_bSessionNameChanged = bSessionNameChanged;
    }
   	//searches the storage of all attached servers for the given WWN
	private JEV_StorageEntry _findStorageEntryObj(String fromWWN)
	{
		// Searches each attached server's storage and returns the first entry that matches the
		// WWN, or null. Only the first storage collection of each server is searched.
		JEV_StorageEntry retObj = null;
		String[] propNames = {"UniqueKeyFromObject"};
		// Only the unique key property is requested from the attached servers.
		INaviObject[] attachedServers = DataMoverHelper.getAllAttachedServers(propNames, null, true);
		if(attachedServers.length > 0)
		{
			for(int i = 0; i < attachedServers.length; i++)
			{
	        	JEV_StorageSA[] wStorageSAs = JEV_AttachedServerFactory.Create(attachedServers[i]).EV_HasStorage(propNames);
	        	if(null != wStorageSAs && wStorageSAs.length > 0)
	        	{
	          		JEV_StorageSA wStorageSA = wStorageSAs[0];
	          		try
					{
						if(wStorageSA != null)
						{
							retObj = wStorageSA.FindStorageEntryForWwn(fromWWN);
							if(retObj != null)
							{
								return retObj;
							}
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), 
							"DMFSessionPropertiesPanel._findStorageEntryObj");
					}
				}
			}
		}
		return retObj;
	}
	
	public String getWarningMessage()
	{
		int bSameProperties = 0;
		int bSameSubsystem = 0;
		StringBuffer outString = new StringBuffer();
		
		// check if some of the destinations is in the same pool
		StringBuffer poolString = null;
		// Lists every destination LU that shares the source's pool or RAID group ID, and then
		// checks destinations of object type 296 (see the thin-LU comment in _addLUNToTable).
		JEV_LU lu = (JEV_LU) _sessionPropertiesSourceJTableModel.getItemData(0);
		String pid = LunUtility.getPoolOrRgUniqueID(lu);
		poolString = new StringBuffer();
		for(int i = 0; i < _sessionPropertiesDestinationJTableModel.getRowCount(); i++)
		{
			if(_sessionPropertiesDestinationJTableModel.getItemData(i) instanceof JEV_LU) {
				JEV_LU destLU = (JEV_LU) _sessionPropertiesDestinationJTableModel.getItemData(i);
				String destPid = LunUtility.getPoolOrRgUniqueID(destLU);
			
				if(pid != "" && pid.equals(destPid))
				{
					try
					{
						poolString.append("  ");
						poolString.append(destLU.Name());
						poolString.append("\n");
					}
					catch(Exception exp)
					{
						_coreLogger.exception(exp);
					}
				}
				int lun_type; 
				try{
					lun_type = (int)destLU.ObjectType();
				} catch(Exception exp){
					_coreLogger.exception(exp);
					lun_type = -1;
				}
				// For a type-296 destination: if the source is on this subsystem and is also type
				// 296, bSameSubsystem is set when the destination's mapped subsystem differs or is
				// missing. In every other case bSameProperties is set.
				if(lun_type == 296)
				{
					if(_sourceLUSubsys.equals(_wObjectSubsystem))
					{
						int source_type = -1;
						try{
							source_type = (int)lu.ObjectType();
						} catch(Exception exp){
							_coreLogger.exception(exp);
						}
						
						// if source lun is also a thin lun, we do dependency matching
						if(source_type == 296)
						{
							String id = "";
							try{
								id = destLU.WWN();
							} catch(Exception exp){
								_coreLogger.exception(exp);
							}
							if(_destinationLUsSubsysHashTable != null &&
								(!_sourceLUSubsys.equals(_destinationLUsSubsysHashTable.get(id)) ||
								_destinationLUsSubsysHashTable.get(id) == null))
								bSameSubsystem = 1;
						}
						else
							bSameProperties = 1;
					}
					else
						bSameProperties = 1;
				}
			}
		}

		// see if it involves pool,if so, put in extra text
		if(poolString.length() != 0)//append extra message
		{
			// The pool list is inserted into the localized pool warning, followed by a blank line.
			MessageFormat form = new MessageFormat(_rscMgr.getString("DM_CREATE_SESSION_WARNING_SAME_POOL"));
			outString.append(form.format(new Object[]{poolString.toString()}));
			outString.append("\n\n");
		}
		
		// Only one of the two later warnings is added, and the subsystem warning wins over the
		// allocation warning. With no text at all the method returns null.
		if(bSameSubsystem == 1)// just version
			outString.append(_rscMgr.getString("DM_CREATE_SESSION_WARNING_VERSION_COMMIT"));
        else if(bSameProperties == 1) //just fully alloc
			outString.append(_rscMgr.getString("DM_CREATE_SESSION_WARNING_FULLY_ALLOCATED"));
			
		// we have no warning
		if(outString.length() == 0)
			return null;
		
		return outString.toString();
	}
	

    public class MyConnectionTypeCellRenderer extends DefaultTableCellRenderer
    {
		private JComboBox _comboBox = null;
		public MyConnectionTypeCellRenderer(JComboBox comboBox)
		{
			this._comboBox = comboBox;
		}
		
    	/**
    	 * For column 7 the display comes from the hidden ConnectionTypeData, which the model
    	 * computes when the cell is still null. Component type 0 renders plain text, type 1
    	 * renders the shared combo set to the display value, and any other type falls back to the
    	 * cell's own value.
    	 */
    	public Component getTableCellRendererComponent(JTable table,
														Object value,
														boolean isSelected,
														boolean hasFocus,
														int row,
														int column)
		{
			ConnectionTypeData connectionData;
			if(column == CONNECTION_TYPE_COL_NUMBER)
			{
				SessionPropetiesTableModel model = (SessionPropetiesTableModel)table.getModel();
				connectionData = (ConnectionTypeData)model.getValueAt(row, HIDDEN_CONNECTION_TYPE_COL_NUMBER);
				if(connectionData == null)
				{
					model.setConnectionTypeForRow(row);
					connectionData = (ConnectionTypeData)model.getValueAt(row, HIDDEN_CONNECTION_TYPE_COL_NUMBER);
				}
				int cellType = connectionData.getComponentType();
				if(cellType == 0)
				{
					return super.getTableCellRendererComponent(table, connectionData.getDisplayValue(),
																isSelected, hasFocus, row, column);
				}
				else if(cellType == 1)
				{
	   				_comboBox.setSelectedItem(connectionData.getDisplayValue());
					return _comboBox;
				}
			}
			return super.getTableCellRendererComponent(table,value,isSelected, hasFocus, row, column);
		}
    	
	}
    class MyConnectionTypeTableCellEditor extends AbstractCellEditor implements TableCellEditor
    {
	    JComboBox comboBox;			//JComboBox
	    JTable table;
	    Object value;
	    SessionPropetiesTableModel tableModel;
	    	
	    int selectedRow;
	    /**
	     * Each edit start records the row and the model. The combo's action then writes a new
	     * ConnectionTypeData of component type 1 to the hidden column of that row.
	     */
	    MyConnectionTypeTableCellEditor(JComboBox comboBox) {
	        super();
	        this.comboBox = comboBox;
	        this.comboBox.addActionListener(new ActionListener() {
	                public void actionPerformed(ActionEvent e) {
	                	// Indexes 0, 1 and 2 follow the order of validUserConnectionTypes. Any
	                	// other index, such as -1 for no selection, leaves NONEconst.
	                	int index = MyConnectionTypeTableCellEditor.this.comboBox.getSelectedIndex();
	                	long connectionType = NONEconst;
	                    switch(index)
	                    {
	                    	case(0):
	                    		connectionType = FIBREconst;
	                    		break;
	                    	case(1):
	                    		connectionType = iSCSIconst;
	                    		break;
	                    	case(2):
	                    		connectionType = NO_PREFconst;
	                    		break;
	                    	default:
	                    		break;
	                    }
	                    ConnectionTypeData data = new ConnectionTypeData(1, 
	                    	connectionType, _geti18NConnectionTypeString(connectionType));
	                	MyConnectionTypeTableCellEditor.this.tableModel.setValueAt(data, selectedRow, HIDDEN_CONNECTION_TYPE_COL_NUMBER);
	                	if(null == MyConnectionTypeTableCellEditor.this.tableModel.getValueAt(selectedRow, CONNECTION_TYPE_COL_NUMBER))
	                	{
	                		MyConnectionTypeTableCellEditor.this.tableModel.setValueAt(((ConnectionTypeData)MyConnectionTypeTableCellEditor.this.
	                			tableModel.getValueAt(selectedRow, HIDDEN_CONNECTION_TYPE_COL_NUMBER)).getDisplayValue(), selectedRow, CONNECTION_TYPE_COL_NUMBER);	                	
	                	}
	                	// The modified flag is recomputed from whichever model is being edited, so
	                	// setting a row back to its original type clears the flag again.
	                	if(_hasDestLunsChangedHelper(MyConnectionTypeTableCellEditor.this.tableModel))
	                	{
	                		_parentDialog.setModifiedFlag(true);
				 			_bSessionNameChanged = false;	
	                	}
						else
						{
							_parentDialog.setModifiedFlag(false);
						}
	                }
	            });
	    }
	    public java.awt.Component getTableCellEditorComponent(JTable table,
	    											Object value, 
	                                                boolean isSelected,
	                                                int row, 
	                                                int column) 
	    {
	        // Stores the value given at edit start and selects the matching combo item, ignoring
	        // case. When the value is null, the hidden column's display value is used instead.
	        this.value = value;
	        this.table = table;
	        this.tableModel = (SessionPropetiesTableModel)table.getModel();
	        selectedRow = row;
	        if(column == CONNECTION_TYPE_COL_NUMBER)
	        {
		        for(int i=0; i < this.comboBox.getItemCount(); i++)
		        {
		        	if(value == null)
		        	{
		        		value = ((ConnectionTypeData)tableModel.getValueAt(selectedRow,HIDDEN_CONNECTION_TYPE_COL_NUMBER)).getDisplayValue();
		        	}
		        	if(value.toString().equalsIgnoreCase((String)this.comboBox.getItemAt(i)))
		        	{
			        	this.comboBox.setSelectedIndex(i);
		        	}
		        }
		        return this.comboBox;
		    }
	        return null;
	    }
	
	    public int getClickCountToStart() {
	        // Editing starts on a single click.
	        return 1;
	    }
	
	    /**
	     * Returns the value from edit start. The visible cell keeps that value, while the real
	     * choice lives in the hidden column, which is what the renderer reads.
	     */
	    public Object getCellEditorValue() {
	        //data gets set on combo item changed
	        return value;
	    }
	    public boolean stopCellEditing() 
	    {
			boolean value = super.stopCellEditing();
			return value;
	    }
    }
    /** Private inner class for event handling */
    private class ComboItemChangedListener implements ItemListener
    {
    	/**
    	 * Reacts only to the bandwidth combo, and only when it has a selection.
    	 */
    	public void itemStateChanged (ItemEvent e) 
        {
            if(e.getSource() == _linkBWJCombo)
			{
				if(_linkBWJCombo.getSelectedItem() != null)
				{
	                _parentDialog.setModifiedFlag(true);
					_bSessionNameChanged = false;
				}
			}
		}
	}
    /**
     * Private inner class for event handling
     *
     */
   	private class StandardActionListener implements ActionListener
    {
		/**
		 * handle the actionPerformed event
		 * 
		 */
		public void actionPerformed (ActionEvent e) 
        {
        	// Events that arrive while controls are filled by code are ignored.
        	if(_bProcessListenerEvents)
        	{
				Object source = e.getSource();
				if(source == _throttleJCombo || 
					source == _spOwnerJCombo)
				{
					_bIsPageDirty = true;
					
					_parentDialog.setModifiedFlag(true);
					_bSessionNameChanged = false;
				}
				else if(source == _buttonSelSrc)
				{
					onSelSrc();
				}
				else if(source == _buttonSelDest)
				{
					onSelDest();
				}
				else if(source == _buttonVerifyConnections)
				{
				    onVerifyConnections();
				}
				else if(source == _sessionTypeJCombo)
				{
					// Changing to a full session shows a warning. A result of 64 from the box puts
					// the combo back to incremental, and the rest of this call reads the combo's
					// new value.
					if(hasSessionTypeChanged() && getSessionType() == 1)
					{
						//user asking to change session type to a full session
						String msg = _rscMgr.getString("DM_SESSION_PROPERTIES_SET_WARN_SESSION_TYPE_TO_FULL");
						String title = _rscMgr.getString("DM_SESSION_PROPERTIES_DIALOG_TITLE");
						int choice = JNfxMessageBox.showWarningMessage(msg, title);
						if(choice == 64)
						{
							_sessionTypeJCombo.setSelectedItem(_rscMgr.
								getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_INCR"));
						}
					}
					_bIsPageDirty = true;
					_parentDialog.setModifiedFlag(true);
					_bSessionNameChanged = false;
					
					// The sync check box, the link panel, the source button and the editability of
					// the name are all updated to match the session type now selected.
					_showHideDisableSyncReqd();
					_showHideLinkUtil();
					//enable source if full, else disable source if incremental
					if(_isISCSupported)
					{
						if(getSessionType() == 1)
						{
							_buttonSelSrc.setEnabled(true);
							_sessionNameJTextField.setEditable(true);
							_sessionNameJTextField.setBackground(SystemColor.window);
						}
						else
						{
							_buttonSelSrc.setEnabled(false);
							_sessionNameJTextField.setEditable(false);
							_sessionNameJTextField.setBackground(SystemColor.control);
						}
					}
					else
					{
    					_buttonSelSrc.setEnabled(true);
					}
				}
				else if(source == _syncReqdJCheck)
				{
					_bIsPageDirty = true;
					_parentDialog.setModifiedFlag(true);
					_bSessionNameChanged = false;
				}
				else if(source == _linkBWJCombo)
				{
					_bIsPageDirty = true;
					_parentDialog.setModifiedFlag(true);
					_bSessionNameChanged = false;
				}
				else if(source == _granJCombo)
				{
					_bIsPageDirty = true;
					_parentDialog.setModifiedFlag(true);
					_bSessionNameChanged = false;
				}
			}
			
		}
	}
	private class TableSelectionListener implements ListSelectionListener
	{
		/**
		 * Selecting a row in either table enables verify. Clearing the selection does not disable
		 * it; onSelSrc and onSelDest do that.
		 */
		public void valueChanged(ListSelectionEvent e)
		{
			ListSelectionModel model = (ListSelectionModel)e.getSource();
			int selectedRow = model.getMinSelectionIndex();
			if(selectedRow != -1)
			{
				_buttonVerifyConnections.setEnabled(true);
			}
		}
	}
    /**
     * for key listeners, use the TextKeyAdapter class instead of anonymous inner classes
     *
     */
    private class TextKeyAdapter extends KeyAdapter 
    {
        public void keyReleased(KeyEvent e) 
        {
        	if(true == _bProcessListenerEvents)
        	{
				if(e.getSource() == _sessionNameJTextField)
				{
					// Example: typing a character and deleting it again clears both flags, but
					// only if no other field was edited first.
					if(hasSessionNameChanged() || !_bSessionNameChanged)
					{
						_parentDialog.setModifiedFlag(true);
						_bIsPageDirty = true;
					}
					else
					{
						_parentDialog.setModifiedFlag(false);
						_bIsPageDirty = false;
					}					
				}
				else if(e.getSource() == _latencyJText)
				{
					// Edits to latency, start, length or the bandwidth text always mark the page
					// modified and dirty.
					_parentDialog.setModifiedFlag(true);
					_bIsPageDirty = true;
					_bSessionNameChanged = false;
				}
				else if(e.getSource() == _startJTextField)
				{
					_parentDialog.setModifiedFlag(true);
					_bIsPageDirty = true;
					_bSessionNameChanged = false;
				}
				else if(e.getSource() == _lengthJTextField)
				{
					_parentDialog.setModifiedFlag(true);
					_bIsPageDirty = true;
					_bSessionNameChanged = false;
				}
				else if(e.getSource() == _linkBWJCombo.getEditor().getEditorComponent())
				{
					_parentDialog.setModifiedFlag(true);
					_bIsPageDirty = true;
					_bSessionNameChanged = false;
				}
			}
        }
    }
   	/**
   	 * Holds one row's cells in table column order, plus the hidden connection code and the backing
   	 * object. That object is null for placeholder rows.
   	 */
   	private class TableRowData
   	{
   		Object _strVolumeLabel;
   		String _strStorageSystem;
   		String _strLUNID;
   		String _strLUNName;
   		String _strConvertedCapacity;
   		String _strSPOwner;
   		String _strDriveType;
		String _strConnectionType;
   		long _hiddenLongConnectionType;
   		JEV_Object _wObject;
   		TableRowData(Object strVolumeLabel,
   						String strStorageSystem,
   						String strLUNID,
   						String strLUNName,
   						String strConvertedCapacity,
   						String strSPOwner,
   						String strDriveType,
				   		String strConnectionType,
				   		long hiddenLongConnectionType,
				   		JEV_Object wObject)
   		{
   			this._strVolumeLabel = strVolumeLabel;
   			this._strStorageSystem = strStorageSystem;
			this._strLUNID = strLUNID;
			this._strLUNName = strLUNName;
			this._strConvertedCapacity = strConvertedCapacity;
			this._strSPOwner = strSPOwner;
			this._strDriveType = strDriveType;
			this._strConnectionType = strConnectionType;
			this._hiddenLongConnectionType = hiddenLongConnectionType;
			this._wObject = wObject;
   		}
   	}
 	/**
 	 * Passes the range limits to JNfxValidateDocument and adds two methods that read the panel's
 	 * listener switch and set its dirty flag.
 	 */
 	class ValidateDocument extends JNfxValidateDocument
 	{
 		ValidateDocument( long rangeLowerLimit, long rangeUpperLimit, JNfxDialog wDialog )
 		{
			super( rangeLowerLimit, rangeUpperLimit, wDialog );
		}
			
		public boolean getProcessListener()
		{
			return _bProcessListenerEvents; 
		}
		
		public void setDirtyFlag(boolean flag) 
		{
			_bIsPageDirty = flag;
		}
		
 	}
}
