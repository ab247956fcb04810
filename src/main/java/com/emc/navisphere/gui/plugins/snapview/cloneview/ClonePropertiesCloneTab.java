/*
 * A Swing tab that shows one clone's properties and lets the user choose its recovery policy,
 * synchronization rate and protected-restore setting. The constructor calls jbInit, which builds
 * the layout, fills the labels and LUN table through _populate, and then registers network
 * observers on the subsystem, the clone and one LUN. Each button or checkbox change goes through
 * RadioButtonHandler, which writes the _changed* fields and marks the owning dialog modified. The
 * dialog is expected to call hasChange before getChangeMessage, because the message reads the
 * flags that hasChange sets. Observer notifications arrive in update, which repopulates the tab
 * without losing pending choices, and deRegisterObserver removes the observers.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.TitledBorderUtility;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Serves as the clone page of ClonePropertiesDialog and receives observer callbacks through
 * update. The ActionListener method has an empty body, so only the item listener reacts to the
 * controls.
 */
public class ClonePropertiesCloneTab extends JNfxPanel implements ActionListener, INaviObserver
{
	private CloneViewWrapper _passedCloneView 		= null;
	private SubsystemWrapper _passedSubsystem 		= null;
	private CloneFeatureWrapper _passedCloneFeature	= null;
	private CloneWrapper _passedClone 				= null;
	/**
	 * Points to each of the clone's LUNs in turn while _populateLUNsTable runs, and ends on the
	 * last one. _registerObserver and getChangeMessage use it, so both act on that one LUN only.
	 * If the clone has no LUNs, it keeps its previous value, which is null before the first fill.
	 */
	private LunWrapper _passedLUN					= null;
	private String _passedCloneViewName				= "";
	private String _passedSubsystemName				= "";
	private JNfxResourceManager _rscMgr				= null;
	private RadioButtonHandler handler 				= new RadioButtonHandler();
	private String _strLUNName						= "";
	private String _strLUNID						= "";
	private String _strLUNCapacity					= "";
	/**
	 * Holds the values read from the clone by _populate. They stay -1 or 0 until the first
	 * populate, and each populate overwrites them.
	 */
	private int _syncDelayType						= -1;
	private int _recoveryPolicy						= -1;
	private int _useProtectedRestore				= 0;
	/**
	 * Holds the user's current selection, written by RadioButtonHandler. A change is detected when
	 * one of these differs from its original counterpart.
	 */
	private int _changedSyncDelayType				= -1;
	private int _changedRecoveryPolicy				= -1;
	private int _changedUseProtectedRestore			= 0;
	/**
	 * Only hasChange recomputes these flags, so getChangeMessage reports stale results unless
	 * hasChange runs first.
	 */
	public boolean hasRecoveryPolicyChanged			= false;
	public boolean hasSyncDelayTypeChanged			= false;
	public boolean hasUseProtectedRestoreChanged	= false; 
	/**
	 * Stays false while jbInit builds and fills the tab, so every change check returns false
	 * during construction.
	 */
	private boolean _bTabInitialized				= false;
	private CIMObserverProperty _subsystemObserver	= null;
	private CIMObserverProperty _lunObserver		= null;
	private CIMObserverProperty _cloneObserver      = null;
	/**
	 * Remembers the LUN that the LUN observer was registered on, so deregistration targets that
	 * LUN even if a later populate moves _passedLUN to another one.
	 */
	private LunWrapper _observedLUN					= null;
	private static long time1 = 0l;
	private JNfxTableModel _newModel = new JNfxTableModel();

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabelAvailableForIO = new JLabel();
	JLabel jLabelState = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabelDirty = new JLabel();
	JLabel jLabelSync = new JLabel();
	Border border1;
	TitledBorder titledBorder1;
	JPanel jGrandmother = new JPanel();
	BorderLayout borderLayout15 = new BorderLayout();
	Border border2;
	TitledBorder titledBorder2;
	JPanel jMother = new JPanel();
	Border border3;
	TitledBorder titledBorder3;
	Border border4;
	TitledBorder titledBorder4;
	/**
	 * Buttons are added to these groups only at the end of jbInit. During the first _populate the
	 * buttons are not mutually exclusive yet, which is why _populate clears the other buttons
	 * explicitly.
	 */
	ButtonGroup recoveryPolicy = new ButtonGroup();
	ButtonGroup syncRate = new ButtonGroup();
	JPanel jPanel13 = new JPanel();
	Border border5;
	TitledBorder titledBorder5;
	JScrollPane jScrollPane1 = new JScrollPane();
	JNfxTable lunTable = new JNfxTable();
	BorderLayout borderLayout14 = new BorderLayout();
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	private ClonePropertiesDialog _clonePropertiesDialog = null;
	private int _tabIndex = -1;
	private int _syncProgress = 0;
	private String _passedCloneViewWWN = null;
	private String _passedCloneWWN = null;
	private CloneWrapper _pCloneToAccess = null;
	JPanel jPanel14 = new JPanel();
	JRadioButton jRadioButtonHigh = new JRadioButton();
	JPanel jSynchronizationRateBox = new JPanel();
	JRadioButton jRadioButtonLow = new JRadioButton();
	JRadioButton jRadioButtonMedium = new JRadioButton();
	JRadioButton jRadioButtonAuto = new JRadioButton();
	JPanel jRecoveryPolicyBox = new JPanel();
	Border border6;
	TitledBorder titledBorder6;
	JCheckBox jUseProtectedRestore = new JCheckBox();
	JPanel jPanel16 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel1 = new JLabel();
	BorderLayout borderLayout19 = new BorderLayout();
	JPanel jPanel17 = new JPanel();
	BorderLayout borderLayout20 = new BorderLayout();
	JPanel jPanel18 = new JPanel();
	JPanel jPanel19 = new JPanel();
	JLabel jLabel3 = new JLabel();
	JLabel jIsFractured = new JLabel();
	JLabel jLabel4 = new JLabel();
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout2 = new GridLayout();
	GridLayout gridLayout3 = new GridLayout();
	JLabel jLabelSubsystem = new JLabel();
	JLabel jCloneID = new JLabel();
	GridLayout gridLayout4 = new GridLayout();
	JLabel jLabelImageCondition = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	GridLayout gridLayout5 = new GridLayout();
	JRadioButton jRadioButtonManual = new JRadioButton();
	GridLayout gridLayout6 = new GridLayout();
	GridLayout gridLayout7 = new GridLayout();
	Border border7;
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();

	/**
	 * Stores the wrappers and puts into the inherited _naviObjects array the pooled object for the
	 * clone's instance name, then builds the tab. Any exception, including one from a null wrapper
	 * argument, is printed and not rethrown, so the caller gets a partly built panel.
	 */
	public ClonePropertiesCloneTab(ClonePropertiesDialog clonePropertiesDialog, CloneWrapper passedClone, CloneViewWrapper passedCloneView, SubsystemWrapper passedSubsystem, CloneFeatureWrapper passedCloneFeature) 
	{
		try {


			_passedCloneView		= passedCloneView;
			_passedCloneViewName 	= _passedCloneView.GetCloneViewName();
			_passedSubsystem = passedSubsystem;
			_passedSubsystemName	= _passedSubsystem.GetName();
			_passedCloneFeature		= passedCloneFeature;
			_passedClone			= passedClone;
			_naviObjects			= new INaviObject[1];
			_naviObjects[0]			= ObjectPool.getInstance().getOrCreateObject(_passedClone.getInstanceName());
			_clonePropertiesDialog	= clonePropertiesDialog;
			
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the titled borders and captions from the CloneView resources, sets up the layouts
	 * and nests the panels. It then builds the LUN table header, populates the tab, registers
	 * observers and finally groups the radio buttons.
	 */
	void jbInit() throws Exception 
	{
		_rscMgr = new JNfxResourceManager("CloneView");

		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1, _rscMgr.getString("CLONEPROPERTIES_CLONE_CLONE_LUNS2"));
		border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),_rscMgr.getString("CLONEPROPERTIES_CLONE_ADVANCED_PARAMETERS"));
		border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder3 = new TitledBorder(border3,_rscMgr.getString("CLONEPROPERTIES_CLONE_RECOVERY_POLICY"));
		border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder4 = new TitledBorder(border4,_rscMgr.getString("CLONEPROPERTIES_CLONE_SYNCHRONIZATION_RATE"));
		border5 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder5 = new TitledBorder(border5,_rscMgr.getString("CLONEPROPERTIES_CLONE_CLONE_LUNS"));
		border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder6 = new TitledBorder(border6,_rscMgr.getString("CLONEPROPERTIES_CLONE_PROTECTED_RESTORE"));
		border7 = BorderFactory.createEmptyBorder(5,5,5,5);

		this.setLayout(borderLayout1);

		jPanel1.setLayout(borderLayout2);
		
		jLabel5.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_AVAILABLE_FOR_IO"));
		
		jLabel6.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_STATE"));
		
		
		jLabel9.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_IS_DIRTY"));
		
		jLabel10.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_SYNCHRONIZED"));
		
		jGrandmother.setLayout(borderLayout15);
		jGrandmother.setBorder(titledBorder2);
		jMother.setLayout(borderLayout3);
		jPanel13.setBorder(titledBorder5);
		jPanel13.setLayout(borderLayout14);
		jScrollPane1.getViewport().setBackground(Color.white);
		this.setFocusTraversalPolicy(new DefaultFocusTraversalPolicy());
		jRadioButtonHigh.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_HIGH"));
		jRadioButtonHigh.setMnemonic(_rscMgr.getString("CLONEPROPERTIES_CLONE_HIGH_MNEMONIC").charAt(0));
		jRadioButtonHigh.addItemListener(handler);
		jSynchronizationRateBox.setBorder(titledBorder4);
		jSynchronizationRateBox.add(jRadioButtonHigh, null);
		jSynchronizationRateBox.add(jRadioButtonMedium, null);
		jSynchronizationRateBox.add(jRadioButtonLow, null);
		TitledBorderUtility.setTitledPanelPreferredSize(jSynchronizationRateBox);
		jSynchronizationRateBox.setLayout(gridLayout6);
		jRadioButtonLow.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_LOW"));
		jRadioButtonLow.setMnemonic(_rscMgr.getString("CLONEPROPERTIES_CLONE_LOW_MNEMONIC").charAt(0));
		jRadioButtonLow.addItemListener(handler);
		// Medium and Automatic are preselected before their listener is attached, so no handler
		// event fires here, and _populate later replaces this choice with the clone's values.
		jRadioButtonMedium.setSelected(true);
		jRadioButtonMedium.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_MEDIUM"));
		jRadioButtonMedium.setToolTipText("");
		jRadioButtonMedium.setMnemonic(_rscMgr.getString("CLONEPROPERTIES_CLONE_MEDIUM_MNEMONIC").charAt(0));
		jRadioButtonMedium.addItemListener(handler);
		jRadioButtonAuto.setSelected(true);
		jRadioButtonAuto.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_AUTOMATIC"));
		jRadioButtonAuto.setMnemonic(_rscMgr.getString("CLONEPROPERTIES_CLONE_AUTOMATIC_MNEMONIC").charAt(0));
		jRadioButtonAuto.addItemListener(handler);
		jRecoveryPolicyBox.add(jRadioButtonAuto, null);
		jRecoveryPolicyBox.add(jRadioButtonManual, null);
		jRecoveryPolicyBox.setBorder(titledBorder3);
		TitledBorderUtility.setTitledPanelPreferredSize(jRecoveryPolicyBox);
		jRecoveryPolicyBox.setLayout(gridLayout5);
		jPanel14.setLayout(gridLayout7);
		jPanel14.setBorder(titledBorder6);
		jUseProtectedRestore.setMnemonic(_rscMgr.getString("CLONEPROPERTIES_CLONE_USE_PROTECTED_RESTORE_MNEMONIC").charAt(0));
		jUseProtectedRestore.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_USE_PROTECTED_RESTORE"));
		jUseProtectedRestore.addItemListener(handler);
		
		jPanel6.setLayout(gridLayout3);
		jPanel5.setLayout(gridLayout1);
		jLabel2.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_CLONE_ID"));
		jLabel1.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_STORAGE_SYSTEM"));
		jPanel16.setLayout(borderLayout19);
		
		jPanel17.setLayout(borderLayout20);
		
		jLabel3.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_IS_FRACTURED"));
		
		jPanel18.setLayout(gridLayout2);
		jPanel19.setLayout(gridLayout4);
		jLabel4.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_IMAGE_CONDITION"));
		
		
		borderLayout19.setHgap(5);
		borderLayout19.setVgap(5);
		borderLayout20.setHgap(5);
		borderLayout20.setVgap(5);
		// The four-row, one-column grids pair a caption column with a value column row by row.
		// jPanel5 with jPanel6, and jPanel18 with jPanel19, each hold four labels.
		gridLayout1.setColumns(1);
		gridLayout1.setHgap(5);
		gridLayout1.setRows(4);
		gridLayout1.setVgap(5);
		gridLayout2.setColumns(1);
		gridLayout2.setHgap(5);
		gridLayout2.setRows(4);
		gridLayout2.setVgap(5);
		gridLayout3.setColumns(1);
		gridLayout3.setHgap(5);
		gridLayout3.setRows(4);
		gridLayout3.setVgap(5);
		gridLayout4.setColumns(1);
		gridLayout4.setHgap(5);
		gridLayout4.setRows(4);
		gridLayout4.setVgap(5);
		borderLayout2.setHgap(5);
		borderLayout2.setVgap(5);
		// These three-row grids hold the recovery buttons (two), the sync-rate buttons (three) and
		// the protected-restore checkbox (one). Unused rows stay empty.
		gridLayout5.setColumns(1);
		gridLayout5.setRows(3);
		jRadioButtonManual.setText(_rscMgr.getString("CLONEPROPERTIES_CLONE_MANUAL"));
		jRadioButtonManual.setMnemonic(_rscMgr.getString("CLONEPROPERTIES_CLONE_MANUAL_MNEMONIC").charAt(0));
		jRadioButtonManual.addItemListener(handler);
		gridLayout6.setColumns(1);
		gridLayout6.setRows(3);
		gridLayout7.setColumns(1);
		gridLayout7.setRows(3);
		borderLayout3.setHgap(5);
		borderLayout3.setVgap(5);
		this.setBorder(border7);
		borderLayout1.setVgap(3);
		jPanel2.setLayout(borderLayout4);

		// The identity and state labels go at the top, the LUN table in the center, and the
		// advanced-parameters group with its three boxes at the bottom.
		this.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(jPanel16, BorderLayout.WEST);
		jPanel6.add(jLabelSubsystem, null);
		jPanel6.add(jCloneID, null);
		jPanel6.add(jLabelState, null);
		jPanel6.add(jLabelAvailableForIO, null);
		jPanel1.add(jPanel17, BorderLayout.CENTER);
		jPanel17.add(jPanel18, BorderLayout.WEST);
		jPanel18.add(jLabel3, null);
		jPanel18.add(jLabel4, null);
		jPanel18.add(jLabel9, null);
		jPanel17.add(jPanel19, BorderLayout.CENTER);
		jPanel19.add(jIsFractured, null);
		jPanel19.add(jLabelImageCondition, null);
		jPanel19.add(jLabelDirty, null);
		jPanel19.add(jLabelSync, null);
		jPanel16.add(jPanel5, BorderLayout.WEST);
		jPanel5.add(jLabel1, null);
		jPanel5.add(jLabel2, null);
		jPanel5.add(jLabel6, null);
		jPanel5.add(jLabel5, null);
		// Added last so the synchronized caption lands in the fourth row of jPanel18, next to
		// jLabelSync in the fourth row of jPanel19.
		jPanel18.add(jLabel10, null);
		jPanel16.add(jPanel6, BorderLayout.CENTER);
		this.add(jGrandmother, BorderLayout.SOUTH);
		jGrandmother.add(jMother, BorderLayout.CENTER);
		
		this.add(jPanel13, BorderLayout.CENTER);
		
		jPanel13.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(lunTable, null);
		jPanel2.add(jRecoveryPolicyBox, BorderLayout.WEST);
		jPanel2.add(jSynchronizationRateBox, BorderLayout.CENTER);
		jMother.add(jPanel14, BorderLayout.EAST);
		jPanel14.add(jUseProtectedRestore, null);
		jMother.add(jPanel2, BorderLayout.CENTER);

	    // The header order must match the row order built in _addLUNsToTable: name, ID, capacity,
	    // drive type.
	    _newModel = new JNfxTableModel();
		_newModel.setHeader(new String[]{_rscMgr.getString("CLONEPROPERTIES_CLONE_LUN_TABLE_NAME")
		        ,_rscMgr.getString("CLONEPROPERTIES_CLONE_LUN_TABLE_ID")
		        ,_rscMgr.getString("CLONEPROPERTIES_CLONE_LUN_TABLE_CAPACITY")
		        ,_rscMgr.getString("CLONEPROPERTIES_CLONE_LUN_TABLE_DRIVETYPE")
		     });
		// _populate must run before _registerObserver, because registration uses the _passedLUN
		// field that filling the LUN table sets. A clone without LUNs therefore gets no LUN
		// observer.
		_populate();
		_registerObserver();
		_passedSubsystem.GetWWN();
		// Set only after population so that the item events fired while filling the controls are
		// not counted as user changes.
		_bTabInitialized = true;
		this.syncRate.add(jRadioButtonHigh);
		this.syncRate.add(jRadioButtonMedium);
		this.syncRate.add(jRadioButtonLow);
		this.recoveryPolicy.add(jRadioButtonAuto);
		this.recoveryPolicy.add(jRadioButtonManual);

	}

	/**
	 * Reads the clone and its feature, fills every label, selects the controls to match the stored
	 * settings and rebuilds the LUN table. It runs from jbInit and from update. Everything is in
	 * one try block, so an exception stops the remaining labels and controls from being refreshed,
	 * and the error is only printed.
	 */
	public void _populate()
	{
		try 
		{
			_passedCloneViewWWN = _passedCloneView.GetCloneViewID();
			_passedCloneWWN = _passedClone.GetCloneID();

			jCloneID.setText(_passedCloneWWN);
			
			String strShortText = _passedSubsystem.GetName();
			jLabelSubsystem.setText(strShortText);
			
			int iCloneState = _passedClone.GetCloneState();
			strShortText = CloneViewUtility.TranslateCloneStateToString(iCloneState);

			jLabelState.setText(strShortText);
			
			
			
			strShortText = getIsFracturedTimeString();
			jIsFractured.setText(strShortText);
			
			// The yes and no texts come from resources. For the availability and dirty labels,
			// true shows yes and false shows no.
			strShortText = _passedClone.GetAvailableForIO() == true ? _rscMgr.getString("CLONE_YES_TEXT") : _rscMgr.getString("CLONE_NO_TEXT");
			jLabelAvailableForIO.setText(strShortText);
			strShortText = _passedClone.GetIsDirty() == true ? _rscMgr.getString("CLONE_YES_TEXT") : _rscMgr.getString("CLONE_NO_TEXT");
			jLabelDirty.setText(strShortText);
			
			strShortText = CloneViewUtility.TranslateImageConditionToString(_passedClone.GetImageCondition());
			jLabelImageCondition.setText(strShortText);

			strShortText = "";
			
			// the sync percentage only applies to clone states 5, 1 and 3
			if((iCloneState == 5) 
					|| (iCloneState == 1)
					|| (iCloneState == 3))
			{
			  // For example, state 1 with 40 percent synced shows "40" followed by the resource
			  // percent text. Other states show the not-applicable text.
			  _syncProgress = _passedClone.GetPercentSynced();
		      strShortText = ""+_syncProgress+_rscMgr.getString("CLONE_PERCENT_TEXT");
			} else {
				strShortText = _rscMgr.getString("CLONEPROPERTIES_CLONE_TAB_NOT_APPLICABLE");
			}
			jLabelSync.setText(strShortText);
			
			
			// These raw values are kept as the baseline that the user's choices are compared
			// against.
			_recoveryPolicy		= _passedClone.GetRecoveryPolicy();
			_syncDelayType			= _passedClone.GetSyncDelayType();
			_useProtectedRestore	= _passedClone.GetFrozenDuringReverseSync();
			
			// 1 = automatic recovery
			if(_recoveryPolicy == 1)
			{
				jRadioButtonAuto.setSelected(true);
				jRadioButtonManual.setSelected(false);
			} else {
				jRadioButtonAuto.setSelected(false);
				jRadioButtonManual.setSelected(true);
			}
			
			// sync delay type: 2 = low, 1 = medium, 0 = high, anything else shows medium
			if(_syncDelayType == 2)
			{
				jRadioButtonLow.setSelected(true);
				jRadioButtonMedium.setSelected(false);
				jRadioButtonHigh.setSelected(false);
			} else if(_syncDelayType == 1)
			{
				jRadioButtonLow.setSelected(false);
				jRadioButtonMedium.setSelected(true);
				jRadioButtonHigh.setSelected(false);
			} else if(_syncDelayType == 0)
			{
				jRadioButtonLow.setSelected(false);
				jRadioButtonMedium.setSelected(false);
				jRadioButtonHigh.setSelected(true);			
			} else
			{
				jRadioButtonLow.setSelected(false);
				jRadioButtonMedium.setSelected(true);
				jRadioButtonHigh.setSelected(false);			
			}

			// Only the value 1 checks the box; any other value leaves it unchecked.
			jUseProtectedRestore.setSelected(_useProtectedRestore == 1 ? true : false);

			// The checkbox is enabled only when the feature both supports protected restores and
			// has them in use.
			if((_passedCloneFeature.GetProtectedRestoresSupported() == false)
					|| (_passedCloneFeature.GetUseProtectedRestores() == false)
					)
			{
				jUseProtectedRestore.setEnabled(false);
			} else {
				jUseProtectedRestore.setEnabled(true);
			}
			
			// The setSelected calls above fire RadioButtonHandler, which overwrites the _changed*
			// fields. Resetting them here makes a fresh populate show no pending change.
			_changedRecoveryPolicy		= _recoveryPolicy;
			_changedSyncDelayType		= _syncDelayType;
			_changedUseProtectedRestore	= _useProtectedRestore;

			// The model is cleared before refilling so that repeated populates from update do not
			// duplicate rows.
			_emptyLUNsTable();
			_populateLUNsTable();
			lunTable.setModel(_newModel);
			lunTable.setColWidth(0,100);
			lunTable.setColWidth(1,100);
			lunTable.setColWidth(2,100);
			lunTable.setColWidth(3,100);
			lunTable.setShowHorizontalLines(false);
			lunTable.setShowVerticalLines(false);

			// With fast recovery off, every advanced control is disabled. The enabled branch
			// leaves the checkbox untouched, so it keeps the state chosen by the protected-restore
			// check above.
			if(_passedCloneFeature.IsFastRecoveryEnabled() == false)
			{
			  jRadioButtonAuto.setEnabled(false);
			  jRadioButtonManual.setEnabled(false);
			  jRadioButtonHigh.setEnabled(false);
			  jRadioButtonMedium.setEnabled(false);
			  jRadioButtonLow.setEnabled(false);
			  jUseProtectedRestore.setEnabled(false);
			} else {
			  jRadioButtonAuto.setEnabled(true);
			  jRadioButtonManual.setEnabled(true);
			  jRadioButtonHigh.setEnabled(true);
			  jRadioButtonMedium.setEnabled(true);
			  jRadioButtonLow.setEnabled(true);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Compares each original value with the current selection and stores the three results in the
	 * public flags, returning true if any differs. Before initialization all three checks return
	 * false.
	 */
	public boolean hasChange()
	{
		boolean hasChanged = false;
		
		hasSyncDelayTypeChanged			= _hasUserModifiedSyncDelayType();
		hasRecoveryPolicyChanged		= _hasUserModifiedRecoveryPolicy();
		hasUseProtectedRestoreChanged	= _hasUserModifiedUseProtectedRestore();
		
		if((hasSyncDelayTypeChanged == true)
				|| (hasRecoveryPolicyChanged == true)
				|| (hasUseProtectedRestoreChanged == true)
				)
		{
			hasChanged = true;
		} else {
			hasChanged = false;
		}
		
		return hasChanged;
	}

	/**
	 * An empty help topic leaves F1 help unset and logs an error instead.
	 */
	public void registerHelp()
	{
		String strTopic = _rscMgr.getString("CLONEPROPERTIES_STR_HELP_CLONE_TAB");
		if(strTopic.length() > 0)
		{
			this.setF1HelpLink(strTopic);
		} else {
			JNfxLog.ERROR("Clone Properties Dialog -- clone page: could not initialize help.", "ClonePropertiesCloneTab.registerHelp()");
		}
	}
	
	private void _emptyLUNsTable()
	{
		_newModel.removeAllRows();
	}
	
	/**
	 * The loop variable shadows the field. Each iteration copies the current LUN into the field
	 * and adds a row for it. An exception from fetching the LUN list is printed, and the table
	 * keeps whatever rows were added before it.
	 */
	private void _populateLUNsTable()
	{
		try 
		{
			for (LunWrapper _passedLUN : _passedClone.GetCloneLUs()) 
			{
				this._passedLUN = _passedLUN;
			    _addLUNsToTable(_passedLUN);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds one table row from the LUN's name, number, formatted capacity and drive types. A
	 * failure is printed and skips only that LUN's row.
	 */
	private void _addLUNsToTable(LunWrapper _passedLUN)
	{
		try
		{
		    String[] columnNames = new String[] {"Name", "LUNNumber", "Capacity","ObjectType"};
			
			_strLUNName = _passedLUN.getName();

			_strLUNID = Integer.toString(_passedLUN.getLUNNumber());
			
			// 512-byte blocks to GB
			double capacityGb = _passedLUN.getCapacity() * 4.76837158203125e-07; 
			DecimalFormat df = new DecimalFormat("0.000");
			_strLUNCapacity = df.format(capacityGb) + _rscMgr.getString("GIGABYTE_SUFFIX");
			
	        // The drive-type text is derived from the LUN's CIM object by DiskUtils.
	        String strDriveType = DiskUtils.getDriveTypesAsString(_passedLUN.getCIMObject());
		    
		    Object[] rowData = new Object[] {_strLUNName, _strLUNID
					, _strLUNCapacity, strDriveType
				};
			_newModel.addRow(rowData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The three _hasUserModified* checks share one rule: report a change only after
	 * initialization, and only when the current value differs from the one read from the clone.
	 */
	private boolean _hasUserModifiedRecoveryPolicy()
	{
		boolean bChanged = false;
		if(true == _bTabInitialized)
		{
			if(_recoveryPolicy != _changedRecoveryPolicy)
			{
				bChanged = true;
			}
		}
		
		return bChanged;
	}

	private boolean _hasUserModifiedSyncDelayType()
	{
		boolean bChanged = false;
		
		if(true == _bTabInitialized)
		{
			if(_syncDelayType != _changedSyncDelayType)
			{
				bChanged = true;
			}
		}
		
		return bChanged;
	}

	private boolean _hasUserModifiedUseProtectedRestore()
	{
		boolean bChanged = false;
		
		if(true == _bTabInitialized)
		{
			if(_useProtectedRestore != _changedUseProtectedRestore)
			{
				bChanged = true;
			}
		}
		
		return bChanged;
	}
	
	/**
	 * Always starts with the change-to-clone line, then appends one line for each flag that
	 * hasChange set. For example, if only the sync rate changed to 2, the result is the clone line
	 * followed by the sync line built from the subsystem name and the translation of 2.
	 */
	public String getChangeMessage()
	{
		String strChangeMessage = "";
		
		{
			MessageFormat mf = new MessageFormat(_rscMgr.getString("CLONEPROPERTIES_CLONE_TAB_FORMAT_CHANGE_TO_CLONE"));
			// With no LUN recorded, an empty name is filled into the format.
			Object[] sArguments = {_passedLUN != null ? _passedLUN.getName() : ""};
			strChangeMessage += mf.format(sArguments); 
		}
		
		if(hasSyncDelayTypeChanged == true)
		{
			MessageFormat mf = new MessageFormat(_rscMgr.getString("CLONEPROPERTIES_CLONE_TAB_FORMAT_SYNC_DELAY_TYPE_CHANGED"));
			Object[] sArguments = {_passedSubsystem.GetName()
			                       , CloneViewUtility.TranslateSyncDelayTypeToString(_changedSyncDelayType)};
			strChangeMessage += mf.format(sArguments);
		} 
		if(hasRecoveryPolicyChanged == true)
		{
			MessageFormat mf = new MessageFormat(_rscMgr.getString("CLONEPROPERTIES_CLONE_TAB_FORMAT_RECOVERY_POLICY_CHANGED"));
			Object[] sArguments = {_passedSubsystem.GetName()
			                       ,CloneViewUtility.TranslateRecoveryPolicyToString(_changedRecoveryPolicy)};
			strChangeMessage += mf.format(sArguments); 
		}
		if(hasUseProtectedRestoreChanged == true)
		{
			MessageFormat mf = new MessageFormat(_rscMgr.getString("CLONEPROPERTIES_CLONE_TAB_FORMAT_USE_PROTECTED_RESTORE_CHANGED"));
			// The protected-restore line shows yes only when the pending value is 1.
			Object[] sArguments = {_passedSubsystem.GetName()
			                       ,_changedUseProtectedRestore == 1
			                       ? _rscMgr.getString("CLONE_YES_TEXT")
			                       : _rscMgr.getString("CLONE_NO_TEXT")};
			strChangeMessage += mf.format(sArguments);
		}
		
		return strChangeMessage;
	}
	
	public void updateAllParameters(SubsystemWrapper passedSubsystem)
	{
		
	}
	
	/**
	 * The plain getters return the values read at the last populate, and the Changed getters
	 * return the current selection. Comparing each pair gives the same answer as hasChange.
	 */
	public int getRecoveryPolicy()
	{
		return _recoveryPolicy;
	}
	
	public int getSyncDelayType()
	{
		return _syncDelayType;
	}
	
	public int getUseProtectedRestore()
	{
		return _useProtectedRestore;
	}
	
	public int getChangedRecoveryPolicy()
	{
		return _changedRecoveryPolicy;
	}
	

	public int getChangedSyncDelayType()
	{
		return _changedSyncDelayType;
	}
	
	public int getChangedUseProtectedRestore()
	{
		return _changedUseProtectedRestore;
	}

	public CloneWrapper getPassedClone()
	{
		return _passedClone;
	}
	
	public void actionPerformed(ActionEvent ae) 
	{

	}
	
	/**
	 * Creates three observers, all of type 1. The subsystem observer watches its Name property,
	 * the clone observer passes no property list, and the LUN observer watches a set of properties
	 * that depends on the LUN's object type and CIMOM version.
	 */
	private void _registerObserver()
	{
		INaviProperty[] naviProperties;

		if(null != _passedSubsystem)
		{
			naviProperties = new INaviProperty[] {_passedSubsystem.getCIMObject().getPropertyByName("Name")};
			_subsystemObserver = new CIMObserverProperty(1, naviProperties, null, this);
			_passedSubsystem.registerNetworkObserver(_subsystemObserver);
		}

		if(null != _passedClone)
		{
			_cloneObserver = new CIMObserverProperty(1, null, null, this);
			_passedClone.registerNetworkObserver(_cloneObserver);
		}

		if(_passedLUN != null)
		{
			// This default is used whenever reading ObjectType fails, because the catch block is
			// empty.
			int object_type = 32;
			try
			{
				object_type = _passedLUN.getCIMObject().getIntProperty("ObjectType");
			}
			catch(Exception e)
			{}
			ArrayList<INaviProperty> tois = new ArrayList<INaviProperty>(3);
			
			tois.add(_passedLUN.getCIMObject().getPropertyByName("Name"));
			tois.add(_passedLUN.getCIMObject().getPropertyByName("Capacity"));
			// object type 267 keeps its number in "LUNumber", which has to be refreshed first
			if (object_type == 267)
			{
			    _passedLUN.refreshProperties(new String[] { "LUNumber" });
			    tois.add(_passedLUN.getCIMObject().getPropertyByName("LUNumber"));
			} 
			else
				tois.add(_passedLUN.getCIMObject().getPropertyByName("LUNNumber"));

			// A CIMOM at 6.22.0 or newer adds DriveTypeList, one from 6.4.0 adds DriveType, and an
			// older one adds no drive-type property.
			if (_versionManager.IsCimomAtLeastVersion(_passedLUN.getCIMObject(), "6.22.0"))
				tois.add(_passedLUN.getCIMObject().getPropertyByName("DriveTypeList"));
			else if (_versionManager.IsCimomAtLeastVersion(_passedLUN.getCIMObject(), "6.4.0"))
				tois.add(_passedLUN.getCIMObject().getPropertyByName("DriveType"));

			naviProperties = tois.toArray(new INaviProperty[0]);
			_lunObserver = new CIMObserverProperty(1, naviProperties, null, this);
			_passedLUN.registerNetworkObserver(_lunObserver);
			_observedLUN = _passedLUN;
		}

	}

	/**
	 * Each observer is cleared after it is deregistered, so a second call does nothing. The LUN
	 * observer is removed from the LUN it was registered on.
	 */
	public void  deRegisterObserver()
	{
		
	    if(null != _passedSubsystem && null != _subsystemObserver)
		{
	    	_passedSubsystem.deregisterNetworkObserver(_subsystemObserver);
	    	_subsystemObserver = null;
		}

	    if(null != _observedLUN && null != _lunObserver)
		{
	    	_observedLUN.deregisterNetworkObserver(_lunObserver);
	    	_lunObserver = null;
		}
	    
	    if(null != _passedClone && null != _cloneObserver)
	    {
	    	_passedClone.deregisterNetworkObserver(_cloneObserver);
	    	_cloneObserver = null;
	    }

	}
	
	/**
	 * All three observers are created with type 1, so any notification from the subsystem, the
	 * clone or the LUN refreshes the whole tab. A choice the user has made but not yet applied is
	 * selected again after the refresh, so it stays pending.
	 */
	public void update(INaviObject poster, INaviObject o2, CIMObserverProperty observer)
	{
	    if(observer.getType() == 1)
	    {
	    	// The pending choices are captured first because _populate resets the _changed* fields
	    	// to the freshly read values.
	    	boolean keepRecovery = _hasUserModifiedRecoveryPolicy(), keepSync = _hasUserModifiedSyncDelayType(), keepRestore = _hasUserModifiedUseProtectedRestore();
	    	int recovery = _changedRecoveryPolicy, sync = _changedSyncDelayType, restore = _changedUseProtectedRestore;
	    	_populate();
	    	if(keepRecovery)
	    		(recovery == 1 ? jRadioButtonAuto : jRadioButtonManual).setSelected(true);
	    	// Re-selecting fires RadioButtonHandler, which writes the kept value back into the
	    	// _changed* field. Any sync value other than 2 or 1 reselects High, which matches 0
	    	// from the handler.
	    	if(keepSync)
	    		(sync == 2 ? jRadioButtonLow : sync == 1 ? jRadioButtonMedium : jRadioButtonHigh).setSelected(true);
	    	if(keepRestore)
	    		jUseProtectedRestore.setSelected(restore == 1);
			if(-1 == _tabIndex)
			{
				setTabIcon(_tabIndex);
			}
	
	    }
	}
	
	public void setCloneViewRemoval()
	{
		_passedCloneView = null;
	}
	
	public void setTabIcon(int iTabIndex)
	{
	}
	
	/**
	 * Called on every item event, including those fired during population, and marks the owning
	 * dialog as modified.
	 */
	private void _setButtonStates() throws NaviAPIException, Exception
	{
		_clonePropertiesDialog.setModifiedFlag(true);
	}

	/**
	 * Returns one of three texts. A fractured clone whose fracture time is supported and non-empty
	 * gets the formatted yes-with-time message. A fractured clone otherwise gets plain yes. A
	 * clone that is not fractured gets no.
	 */
	private String getIsFracturedTimeString() {	
		String cloneFractureTimeString = "";
		boolean isFractured = _passedClone.GetIsFractured();
		boolean isSupported = _passedClone.IsFractureTimeSupported();
		String strShortText = "";
		
		if (isSupported && isFractured) {
			cloneFractureTimeString = CloneViewUtility.getCloneFractureTimeString(_passedClone.getCIMObject());
			
			if (cloneFractureTimeString != null && cloneFractureTimeString.length() > 0) {
			    String cloneIsFracturedMsgFormat = _rscMgr.getString("CLONE_MSG_FORMAT_IS_FRACTURED");
			    MessageFormat cloneIsFracturedMsgFormatInstance = new MessageFormat(cloneIsFracturedMsgFormat);
			    Object cloneIsFracturedMsgArgs[] = {_rscMgr.getString("CLONE_YES_TEXT"), cloneFractureTimeString};
			    strShortText = cloneIsFracturedMsgFormatInstance.format(cloneIsFracturedMsgArgs);
			}
			else
			    strShortText = _rscMgr.getString("CLONE_YES_TEXT");
		} else {
		    strShortText = isFractured ? _rscMgr.getString("CLONE_YES_TEXT") : _rscMgr.getString("CLONE_NO_TEXT");		    
		}
		
		return strShortText;
	}
	
	/**
	 * A single listener serves all five radio buttons and the checkbox. It does not check whether
	 * the event is a selection or a deselection; it records the value tied to whichever control
	 * sent the event.
	 */
	private class RadioButtonHandler implements ItemListener
	{
		public void itemStateChanged(ItemEvent ie)
		{
			// Manual maps to 0 and Automatic to 1, the same values _populate tests for the
			// recovery policy.
			if(ie.getSource() == jRadioButtonManual)
			{
				_changedRecoveryPolicy = 0; 
			} else if(ie.getSource() == jRadioButtonAuto)
			{
				_changedRecoveryPolicy = 1;
			}
			if(ie.getSource() == jRadioButtonLow)
			{
				_changedSyncDelayType = 2;
			} else if(ie.getSource() == jRadioButtonMedium)
			{
				_changedSyncDelayType = 1;
			} else if(ie.getSource() == jRadioButtonHigh)
			{
				_changedSyncDelayType = 0;
			}
			
			if(ie.getSource() == jUseProtectedRestore)
			{
				// The checkbox state is read at event time, so checked stores 1 and unchecked
				// stores 0.
				_changedUseProtectedRestore = jUseProtectedRestore.isSelected() == true ? 1 : 0;
			}
			try
			{
				_setButtonStates();
			} catch(Exception e) {
				// Any exception from marking the dialog modified is shown as a generic internal
				// error message.
				JNfxMessageBox.showInternalErrorMessage("Clone Property dialog - Clone Tab");
			}
		}
	}
}
