/*
 * Builds and drives the panel of a dialog that creates the secondary-image LUN of a mirror on a
 * remote storage system, copying settings from a given primary LU. The caller passes the primary
 * LU, the primary system and the candidate remotes through setObjects, then calls
 * initiateAndPopulate. That fills a remote-system combo, a shared table of eligible RAID groups or
 * thin pools, a RAID type combo and a free LUN ID combo. Selection changes and observer callbacks
 * re-run the same populate methods, guarded by the _bProcessingAction flag. applyChanges
 * validates, confirms and binds the LUN; onClose removes the observers and the pool-type listener.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolDialog;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_Feature;
import com.emc.navisphere.gui.wrappers.JEV_K10Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_K10SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * Implements INaviObserver so that update is called back for the Name observer and for the RAID
 * group and thin pool observers this panel registers on the selected secondary system.
 */
public class CreateSecondaryLunPanel extends JNfxPanel implements INaviObserver
{
    /**
     * Owning dialog; this panel calls its setEnabled with index 4 to switch a dialog control on or
     * off as the choices become valid or invalid, and clears its modified flag when no pool
     * exists.
     */
    private JNfxDialog 				_parent 						= null;
    private JEV_LU 					_passedLu 						= null;
    private JEV_Subsystem 			_passedSubsystem 				= null;
    private JNfxResourceManager		_rscMgr							= null;
    private IFxCoreLogger 			_logger        					= null;
    /**
     * Both come from the primary system in setObjects, and every list and bind helper goes through
     * _utility, so setObjects must run before initiateAndPopulate.
     */
    private JNavi_MirrorFeature		_rmFeature						= null;
    private BaseViewUtility 		_utility						= null;
	/**
	 * _lunIDs holds the free LUN ID strings shown in _jSecondaryLunCombo; _lunID is the ID
	 * currently picked there, and stays -1 until the combo is first filled.
	 */
	private Vector 					_lunIDs 						= new Vector();
	private int						_lunID							= -1;
    /**
     * The current remote target and the pool picked in the table; which of _selectedRG and
     * _selectedTP is used at bind time depends on which radio button is selected.
     */
    private JEV_Subsystem 			_selectedSecondaryStorageSystem = null;
    private JEV_RAIDGroup			_selectedRG						= null;
    private JNaviProvision_ThinPool	_selectedTP						= null;
	/**
	 * Re-entrancy guard: handlers that repopulate controls set it, so the item and action events
	 * fired by those repopulations are ignored instead of recursing into the handlers.
	 */
	private boolean 				_bProcessingAction 				= false;
    /**
     * Observer on the secondary system's Name property; it is null when registration did not
     * succeed.
     */
    private CIMObserverProperty		_subsystemObserver				= null;
    /**
     * Raw candidate remote systems from setObjects; they are wrapped into JEV_Subsystem objects
     * when the secondary combo is filled.
     */
    private INaviObject[] 			_subsystemList 					= null;
	/**
	 * Static, so every panel shares one version manager reference; _initComponents reassigns it
	 * each time a panel is built.
	 */
	private static JNfxVersionManager _versionManager = null;

    /**
     * RAID group capacities are block counts; this constant and BYTES_PER_GB turn a block count
     * into gigabytes for the table.
     */
    private static final double BYTES_PER_BLOCK = 512.0;
    /**
     * True while update is running, so _setRaidTypeCombo can tell that it was reached from an
     * observer callback.
     */
    private boolean _isUpdateCalled = false;
    private static final double BYTES_PER_GB = 1024.0* 1024.0*1024.0;

    private javax.swing.JLabel _primaryStorageSystemLabel = null;
    private javax.swing.JLabel _jLunName                  = null;
    private javax.swing.JLabel _secondaryStorageSystemLabel = null;
    private javax.swing.JLabel _primaryLUNLabel            = null;
    private javax.swing.JLabel _jSubsystemName             = null;
    private javax.swing.JLabel _secondaryLUNLabel          = null;
    private javax.swing.JLabel _storageTypeLabel			= null;
    
    private javax.swing.JPanel _gridPanel 				   = null;
    
    private javax.swing.JPanel _topPanel 				   = null;
    private javax.swing.JPanel _emptyPanel1 			   = null;
    private javax.swing.JPanel _emptyPanel2 			   = null;
    private javax.swing.JPanel _emptyPanel3 			   = null;
    private javax.swing.JPanel _emptyPanel4 			   = null;
    private javax.swing.JPanel _bottomPanel                = null;
    private javax.swing.JScrollPane _scrollPane            = null;
    private javax.swing.JPanel      _raidComboPanel        = null;
    private javax.swing.JPanel      _raidSelectionPanel    = null;
    private javax.swing.JPanel 		_poolTypePanel 		   = null;

    private BorderLayout _thisPanelBorderLayout = null;
    private BorderLayout _raidSelectionBorderLayout = null;
    private BorderLayout _raidComboBorderLayout = null;
    private BorderLayout _bottomBorderLayout = null;
    private BorderLayout _topBorderLayout = null;
    private GridLayout _gridLayout = null;
    
    private javax.swing.JComboBox    _jSecondaryLunCombo         = null;


    private javax.swing.JComboBox    _secondarySystemCombo      = null;

    private javax.swing.JButton _jNewRaidGroupButton           = null;
    private TitledBorder _titledBorder1;
    private javax.swing.JComboBox _jSelectRaidTypeCombo        = null;
    
    /**
     * Blank placeholder text put first in the RAID type combo in thin pool mode.
     */
    private static final String	EMPTY_STR						= "                      ";

    /**
     * One table shows either _raidGroupTableModel or _thinPoolTableModel; the populate methods
     * swap the model, so a row index refers to a RAID group or a pool depending on the selected
     * radio button.
     */
    private JNfxTable 			  	_storagePoolTable 			= null;
    private JNfxTableModel 		  	_raidGroupTableModel 		= null;
    private JRadioButton 		  	_raidGrpRadioButton 		= null;
    private JRadioButton 		  	_thinPoolRadioButton 		= null;
    private ButtonGroup 	      	_poolTypeButtonGroup 		= null;
    private JCheckBox				_thinLUNCheckBox			= null;
    private JNfxTableModel			_thinPoolTableModel			= null;
    /**
     * Kept in a field so the same instance can be checked for duplicates when it is added and can
     * be removed again in onClose.
     */
    private PoolTypeActionListener	_poolListener				= null;
    private ObserverManager			_observerManager			= null;
    
    // Capabilities of the selected secondary storage system
    private boolean					_isDLUSupportedOnSecondary	= false;
    /**
     * Set together with the DLU flag by updateSecondaryStorageSystemInfo; thin is allowed only
     * when it is enabled on the secondary and the primary also runs 6.29.0 or later.
     */
    private boolean					_isThinEnabledOnSecondary	= false;
    private boolean					_isThinAllowedOnSecondary	= false;

    /**
     * Only builds widgets and listeners, with the wait cursor shown meanwhile; no storage data is
     * read until setObjects and initiateAndPopulate are called.
     */
    public CreateSecondaryLunPanel(JNfxDialog parent) throws Exception
    {
        _parent = parent;

        setWaitCursor(true);    
        jbInit();
        setWaitCursor(false);
    }

/*************************************************************************************************
*  Initialization methods
*************************************************************************************************/

    void jbInit() throws Exception
    {
        // The resource manager must exist before _initPanels, whose text setters read every label
        // from it; components are created before the panels lay them out, and listeners are
        // attached last.
        _rscMgr = new JNfxResourceManager("CreateSecondaryImageLun");
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

        _initComponents();

        _initPanels();

        _initListeners();
    }

    /**
     * Creates every widget and layout up front so the later init steps can rely on non-null
     * fields; the two pool table models are created later, in _setStoragePoolTableModels.
     */
    private void _initComponents()
    {
    	_observerManager			 		= new ObserverManager();    	
    	_versionManager						= JNfxVersionManager.getInstance();
        _primaryStorageSystemLabel         	= new javax.swing.JLabel();
        _jLunName                        	= new javax.swing.JLabel();
        _secondaryStorageSystemLabel       	= new javax.swing.JLabel();
        _primaryLUNLabel                	= new javax.swing.JLabel();
        _jSubsystemName                  	= new javax.swing.JLabel();
        _secondaryLUNLabel              	= new javax.swing.JLabel();
        _storageTypeLabel 					= new javax.swing.JLabel();
        
        _topPanel                           = new javax.swing.JPanel();
        _gridPanel							= new javax.swing.JPanel();
        _emptyPanel1						= new javax.swing.JPanel();
        _emptyPanel2						= new javax.swing.JPanel();
        _emptyPanel3						= new javax.swing.JPanel();
        _emptyPanel4						= new javax.swing.JPanel();
        _bottomPanel                        = new javax.swing.JPanel();
        _scrollPane                      	= new javax.swing.JScrollPane();
        _raidComboPanel                   	= new javax.swing.JPanel();
        _raidSelectionPanel                 = new javax.swing.JPanel();
        _poolTypePanel 						= new javax.swing.JPanel();
        
        _topBorderLayout 					= new BorderLayout();        
        // Five rows of three cells with gaps of 5 and 7 pixels; _initTopPanel adds exactly fifteen
        // components, one label, one control and one filler per row.
        _gridLayout 						= new GridLayout(5,3,5,7);
        _thisPanelBorderLayout             	= new BorderLayout();
        _raidSelectionBorderLayout         	= new BorderLayout();
        _raidComboBorderLayout             	= new BorderLayout();
        _bottomBorderLayout                	= new BorderLayout();
        _jSecondaryLunCombo                = new javax.swing.JComboBox();
        _secondarySystemCombo              = new javax.swing.JComboBox();
        _jNewRaidGroupButton				= new javax.swing.JButton();
        _jSelectRaidTypeCombo              = new javax.swing.JComboBox();
        _storagePoolTable                  = new JNfxTable();
        _raidGrpRadioButton 		  	   	= new javax.swing.JRadioButton();
        _thinPoolRadioButton 		  	   	= new javax.swing.JRadioButton();
        _poolTypeButtonGroup 		  	   	= new javax.swing.ButtonGroup();
        _thinLUNCheckBox					= new javax.swing.JCheckBox();
    }


    /**
     * Wires table, combo, check box, pool-type and new-pool button events, each routed into the
     * populate and state methods below.
     */
    private void _initListeners()
    {

        _initRaidTableListeners();
    	_initComboBoxListeners();
    	_initThinLUNCheckListeners();
    	
    	_poolListener = new PoolTypeActionListener();

        _initPoolTypeListeners(_poolListener);        
        
        // The new-pool handler sets and clears _bProcessingAction itself; the catch only resets
        // the flag when that handler throws.
        _jNewRaidGroupButton.addActionListener(
	        new ActionListener()
	        {
	            public void actionPerformed(ActionEvent e)
	            {
	                try
	                {
	                    if(_bProcessingAction == false)
	                        jNewRaidGroupButton_actionPerformed(e);
	                }
	                catch(Exception ex)
	                {
	                    _bProcessingAction = false;
	                }
	            }
	        });

    }
    
    /**
     * Adds the listener to each radio button only when no equal listener is already registered, so
     * a second call does not make one pool-type click refill the table twice.
     */
    private void _initPoolTypeListeners(ActionListener poolListener)
    {
        boolean bAdd = true;
        ActionListener l[] = _raidGrpRadioButton.getActionListeners();
        if (l != null && l.length > 0)
        {
            for (int i = 0; i < l.length; i++)
            {
                if (l[i].equals(poolListener))
                {
                    bAdd = false;
                    break;
                }
            }
        }
        if (bAdd)
            _raidGrpRadioButton.addActionListener(poolListener);
        
        bAdd = true;
        l = _thinPoolRadioButton.getActionListeners();
        if (l != null && l.length > 0)
        {
            for (int i = 0; i < l.length; i++)
            {
                if (l[i].equals(poolListener))
                {
                    bAdd = false;
                    break;
                }
            }
        }
        if (bAdd)
        	_thinPoolRadioButton.addActionListener(poolListener);
    }
    
    /**
     * Counterpart of _initPoolTypeListeners, called from onClose.
     */
    private void _removePoolTypeListeners(ActionListener poolListener)
    {
    	_raidGrpRadioButton.removeActionListener(poolListener);
    	_thinPoolRadioButton.removeActionListener(poolListener);
    }
    
    /**
     * Clicks and typed keys on the pool table update the selected RAID group or pool and then
     * refresh the dependent controls.
     */
    private void _initRaidTableListeners()
    {
        // raid table listeners
        _storagePoolTable.addKeyListener(

            new KeyAdapter()
            {
                public void keyTyped(KeyEvent e)
                {
                    try
                    {
                        if(_bProcessingAction == false)
                        {
                            // Cursor and flag are set before the work and reset afterwards on both
                            // the normal and the exception path, so a failing handler does not
                            // leave the table ignoring further input.
                            _bProcessingAction = true;                    
                            setWaitCursor(true);
                            _raidGroupTable_keyTyped(e);
                            setWaitCursor(false);
                            _bProcessingAction = false;
                        }
                    }
                    catch(Exception ex)
                    {
                        _logger.error(ex.toString());
                        setWaitCursor(false);
                        _bProcessingAction = false;
                    }
                }
            });

        _storagePoolTable.addMouseListener(

            new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    try
                    {
                        if(_bProcessingAction == false)
                        {
                            _bProcessingAction = true;
                            setWaitCursor(true);
                            _raidGroupTable_mouseClicked(e);
                            setWaitCursor(false);
                            _bProcessingAction = false;
                        }
                    }
                    catch(Exception ex)
                    {
                        _logger.error(ex.toString());
                        setWaitCursor(false);
                        _bProcessingAction = false;
                    }
                }
            });
    }
    


    
    /**
     * Combo box listeners
     */
    private void _initComboBoxListeners()
    {
        // Changing the secondary system rebuilds everything that depends on it; the handler is
        // skipped while _bProcessingAction is set, which is how the item events fired by filling
        // this combo inside _initializeControls are ignored.
        _secondarySystemCombo.addItemListener(
            new ItemListener() 
            {
                public void itemStateChanged(ItemEvent e) 
                {
                	try
                	{
                		if(_bProcessingAction == false)
                		{
                            _bProcessingAction = true;
                            setWaitCursor(true);
                            secondarySystemCombo_itemStateChanged(e);  
                    		setWaitCursor(false);
                            _bProcessingAction = false;
                		}
                	}
                	catch(Exception ex)
                    {
                    	_logger.error(ex.toString());
                    	setWaitCursor(false);
                    	_bProcessingAction = false;
                    }
                }
            }
        );
        
        // Not guarded by _bProcessingAction, so refills of the LUN ID combo done inside populate
        // methods also update _lunID.
        _jSecondaryLunCombo.addActionListener(

        	new ActionListener()
        	{
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                    	jSecondaryLunCombo_itemStateChanged(e);
                    }
                    catch(Exception ex)
                    {
                    	_logger.error(ex.toString());
                    }
                }
            });

        // _jSelectRaidTypeCombo
        _jSelectRaidTypeCombo.addActionListener(

            new ActionListener()
            {
                // Any action on the RAID type combo, from the user or from a programmatic
                // selection change, re-enables parent control 4.
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                    	jSelectRaidTypeCombo_actionPerformed(e);
                    }
                    catch(Exception ex) {}
                }
            });
    }
    
    private void _initThinLUNCheckListeners(){
    	
    	// Routes item changes of the Thin check box to thinLUNCheckBox_itemStateChanged.
    	_thinLUNCheckBox.addItemListener(
    		new ItemListener(){
                public void itemStateChanged(ItemEvent e)
                {
                    try
                    {
                    	thinLUNCheckBox_itemStateChanged(e);
                    }
                    catch(Exception ex) {}
                }
    		}
    	);
    }
    

    /**
     * The grid of labels and selectors goes to the west region and the pool table block to the
     * south; texts are set last, once every widget is in place.
     */
    private void _initPanels()
    {
        this.setLayout(_thisPanelBorderLayout);

        _initTopPanel();
        this.add(_topPanel, BorderLayout.WEST);

        _initBottomPanel();
        this.add(_bottomPanel, BorderLayout.SOUTH);

        _initText();
    }

    private void _initTopPanel()
    {
        _topPanel.setLayout(_topBorderLayout);
        _topPanel.setBorder(BorderFactory.createEmptyBorder(5,5,10,5));

        _gridPanel.setLayout(_gridLayout);
        _topPanel.add(_gridPanel, BorderLayout.NORTH);   
        
        // Thin pool button on the left, RAID group button to its right.
        _poolTypePanel.setLayout(new BorderLayout());
        _poolTypePanel.add(_thinPoolRadioButton, BorderLayout.WEST);
        _poolTypePanel.add(_raidGrpRadioButton, BorderLayout.CENTER);
        
        _thinLUNCheckBox.setOpaque(false);
        _thinLUNCheckBox.setBackground(SystemColor.window);
        
        _emptyPanel1.setBackground(SystemColor.window);
        _emptyPanel2.setBackground(SystemColor.window);
        _emptyPanel3.setBackground(SystemColor.window);
        _emptyPanel4.setBackground(SystemColor.window);
        
        // Row order: primary system, primary LUN, secondary system combo, pool-type radio buttons,
        // and secondary LUN combo with the Thin check box in the third column; the other third
        // cells are filler panels.
        _gridPanel.add(_primaryStorageSystemLabel); 
        _gridPanel.add(_jSubsystemName);
        _gridPanel.add(_emptyPanel1);
        _gridPanel.add(_primaryLUNLabel);
        _gridPanel.add(_jLunName);
        _gridPanel.add(_emptyPanel2);
        _gridPanel.add(_secondaryStorageSystemLabel);
        _gridPanel.add(_secondarySystemCombo);
        _gridPanel.add(_emptyPanel3);
        _gridPanel.add(_storageTypeLabel);
        _gridPanel.add(_poolTypePanel);
        _gridPanel.add(_emptyPanel4);
        _gridPanel.add(_secondaryLUNLabel);
        _gridPanel.add(_jSecondaryLunCombo);
        _gridPanel.add(_thinLUNCheckBox);              
    }

    private void _initBottomPanel()
    {
    	_bottomBorderLayout.setVgap(10);
    	_bottomPanel.setLayout(_bottomBorderLayout);
    	_scrollPane.getViewport().setBackground(Color.white);
        _scrollPane.setPreferredSize(new Dimension(450, 200));
        _scrollPane.getViewport().add(_storagePoolTable);
        // Title and new-pool button text come from the resource bundle; the mnemonic is the first
        // character of its own resource string.
        _titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)), _rscMgr.getString("STR_SELECT_STORAGE_POOL"));
        _bottomPanel.setBorder(_titledBorder1);
     
        _storagePoolTable.setShowHorizontalLines(false);
        _storagePoolTable.setShowVerticalLines(false);
        
        // Layout managers for the RAID selection panels.
        _raidComboPanel.setLayout(_raidComboBorderLayout);
        _raidSelectionPanel.setLayout(_raidSelectionBorderLayout);
        _jNewRaidGroupButton.setMnemonic(_rscMgr.getString("MNEMONIC_STR_N").charAt(0));
        _jNewRaidGroupButton.setText(_rscMgr.getString("STR_NEW_STORAGE_POOL"));

        _bottomPanel.add(_scrollPane, BorderLayout.CENTER); 
        _bottomPanel.add(_raidSelectionPanel, BorderLayout.SOUTH); 
        // New-pool button on the left and RAID type combo on the right, below the table.
        _raidSelectionPanel.add(_jNewRaidGroupButton, BorderLayout.WEST);
        _raidSelectionPanel.add(_raidComboPanel, BorderLayout.EAST);
        _raidComboPanel.add(_jSelectRaidTypeCombo, BorderLayout.WEST);
    }

    private void _initText()
    {
        _primaryStorageSystemLabel.setText(_rscMgr.getString("STR_PRIM_STORAGE_SYS"));
        _secondaryLUNLabel.setText(_rscMgr.getString("STR_SECONDARY_LUN"));
        _secondaryStorageSystemLabel.setText(_rscMgr.getString("STR_SECONDARY_STORAGE_SYS"));
        _primaryLUNLabel.setText(_rscMgr.getString("STR_PRIM_LUN"));
        _storageTypeLabel.setText(_rscMgr.getString("CREATESECONDARY_STR_STORAGEPOOLTYPE"));
        _jSubsystemName.setText("");
        _jLunName.setText("");
        _thinLUNCheckBox.setText(_rscMgr.getString("STR_THIN"));
        
    }

/*************************************************************************************************
*  Setup and observer methods
*************************************************************************************************/

    public void setObjects(JEV_LU passedLu, JEV_Subsystem passedSubsystem, INaviObject[] subsystems)
            throws NaviAPIException, Exception
    {
        // Fixes the primary LU and system, the candidate remotes, and the primary's mirror feature
        // from which the utility used by all list and bind helpers is built. Must be called before
        // initiateAndPopulate.
        _passedLu 		= passedLu;
        _passedSubsystem = passedSubsystem;
        _subsystemList 	= subsystems;
        _rmFeature 		= _passedSubsystem.GetAnyRMFeature();
        _utility 		= UtilityFactory.Create(_rmFeature);
    }

    public void initiateAndPopulate() throws NaviAPIException, Exception
    {
        // All population happens in _initializeControls; this is the public entry point to call
        // after setObjects.
        _initializeControls();
    }

	/**
	 * Observer callback; types 1, 2 and 3 are the ones this panel registers, 1 for the Name
	 * observer in _registerObserver and 2 and 3 in _registerObservers. Any of them reloads the
	 * secondary and rebuilds the pool table and the free LUN IDs; other types are ignored.
	 */
	public void update(INaviObject naviObj, INaviObject param, CIMObserverProperty cim)
    {
		// Set before the refresh so that _setRaidTypeCombo can see it runs inside an observer
		// callback.
		_isUpdateCalled = true;
        try
        {
            if((cim.getType() == 1 ||
                cim.getType() == 2 ||
                cim.getType() == 3) && (null != _selectedSecondaryStorageSystem))
            {
                // The secondary's cached data is refreshed first so the pool and LUN ID lists
                // below read current values.
                _selectedSecondaryStorageSystem.Update();

                // reset the storage pool list
				_populateStoragePoolListAndUpdateRadioButtons(false);
				_populateSecondaryLunCombo(false);
            }
	        _isUpdateCalled = false;
        }
        catch(Exception ex)
        {
             _logger.error("An unknown exception has occurred. " + "Create Secondary LUN Dialog");  
        }
    }
	
	// This method will register for subsystem name change observation.
    private void _registerObserver()
    {
        // Watches the secondary system's Name property with observer type 1. If registration
        // returns false or throws, _subsystemObserver is set back to null.
        try
        {	
        	if(null != _selectedSecondaryStorageSystem){

	            // register observer
	            INaviProperty props[] = new INaviProperty[1];
	            INaviProperty prop = _selectedSecondaryStorageSystem.getNaviObject().getPropertyByName("Name");
	            props[0] = prop;
	            _subsystemObserver = new CIMObserverProperty(1,props,null,this);
	
	            INaviValue res = _selectedSecondaryStorageSystem.registerNetworkObserver(_subsystemObserver);
	            boolean bSubsystemObserverActive = false;
	
	            try
		        {
		            bSubsystemObserverActive = res.getAsBool();
	
	            	if(!bSubsystemObserverActive)
		            {
		                _subsystemObserver = null;
		            }
		        }
		        catch(NaviAPIException nae)
		        {
		            _subsystemObserver = null;
		            _logger.error("Subsystem Change Observer registration failure " + "in Create Secondary LUN Dialog: " + nae.getMessage());
		        }
        	}
        }
        catch(Exception ex)
        {
    	 _logger.error("Exception occurred during Observer registration in Create " + "Secondary LUN Dialog.");	
        }
    } 

	// Deregisters the RAID group and thin pool observers of the selected secondary system.
    private void _deregisterObserver()
    {
    	// Calls deregisterAllObservers on the shared ObserverManager only when the secondary still
    	// has a feature with ID 1 or a thin feature with a navi object, the two features
    	// _registerObservers attaches to.
    	if (_selectedSecondaryStorageSystem != null)
        {
            try
            {
                JEV_Feature jRGFeature = _selectedSecondaryStorageSystem.GetFeatureByID(1L);
                JNaviProvision_ThinFeature thinFeature = _selectedSecondaryStorageSystem.getThinFeature();

                if ((jRGFeature != null && jRGFeature.getNaviObject() != null) || (thinFeature != null && thinFeature.getNaviObject() != null))
                    _observerManager.deregisterAllObservers();
            }
            catch (Exception e)
            {
                _logger.error(e.toString());
            }
        }
    }
     
/*************************************************************************************************    
*   Apply changes to the hardware - Create a Secondary LUN
*************************************************************************************************/

    public boolean applyChanges() throws NaviAPIException, Exception
    {
        // Returns true only when validation passes, the user confirms and the bind reports
        // success; a false step stops the sequence before anything is created.
        boolean bSuccess = false;

        if(_validateData())
        {
            if(true == _cfmSecondaryImageLUNCreationOnSubsystem())
                bSuccess = _applyBindLun(); 
        }

        return bSuccess;
    }    

    /*********************************************************************
    *   Procedure: _cfmSecondaryImageLUNCreationOnSubsystem
    *   Purpose:   Confirm Secondary LUN creation on subsystem overwrite.
    *********************************************************************/
    private boolean _cfmSecondaryImageLUNCreationOnSubsystem() throws NaviAPIException, Exception
    {
        // Builds the confirmation text with MessageFormat arguments {0} LUN ID, {1} primary LUN
        // name, {2} secondary system name and {3} RAID group ID or pool name. Names are refreshed
        // first so the prompt shows current values.
        boolean bProceed = false;
    
        JNfxResourceManager rscMgr = _rscMgr;
        String title = rscMgr.getString("CSIL_TITLE");
        
        _passedLu.refreshProperties(new String[] {"Name"});
        String sLunName = _passedLu.Name();

        // A positive bind align offset on the primary appends a second formatted note; for example
        // an offset of 128 adds CLONE_OFFSET_MSG_A filled with the LUN name and 128.
        int iBindAlignOffset = (int)GetBindAlignOffset(_passedLu);
        
        _selectedSecondaryStorageSystem.refreshProperties(new String[] {"Name"});
        String sSystemName = _selectedSecondaryStorageSystem.Name();
        
        String msg;        
        String strId = Integer.toString(_lunID);
        String strRAIDNumber="";
        String line1 = "";
        
        // RAID group mode puts the group ID into argument {3}; thin pool mode puts the pool's
        // display name there and uses a different message template.
        if(null != _selectedRG && _raidGrpRadioButton.isSelected())
        {
            _selectedRG.refreshProperties(new String[] {"RAIDGroupID"});            
            strRAIDNumber = Integer.toString((int)_selectedRG.RAIDGroupID());
            line1 = rscMgr.getString("CONFIRM_CREATE_LUN_A");
    	}
    	else if (_thinPoolRadioButton.isSelected()) {
            _selectedTP.refreshProperties(new String[] {"niceName"});            
            strRAIDNumber = _selectedTP.niceName();
            line1 = rscMgr.getString("CONFIRM_CREATE_LUN_A_POOL");
    	}
    	MessageFormat mf = new MessageFormat(line1);        		
		Object objectArray[] = new Object[] {strId, sLunName, sSystemName, strRAIDNumber};
		msg = mf.format( objectArray);
    	
        if ( iBindAlignOffset > 0 )
   		{    			
   			String line2 = _rscMgr.getString("CLONE_OFFSET_MSG_A");
   			mf = new MessageFormat(line2);        		
   			Object[] objectArray2 = new Object[] {sLunName, new Integer(iBindAlignOffset)};       	        	        	        
   			msg += mf.format( objectArray2);
   		}

        // Only the return value 16 from the confirmation box counts as consent; any other value
        // leaves bProceed false.
        if( JNfxMessageBox.showConfirmationMessage(msg,title) == 16)
            bProceed = true;

        return bProceed;
    }

    
    /**
     * First checks that the table for the current mode is not empty, showing the matching no-pool
     * message, then that the RAID type combo holds a real choice. The second check runs only when
     * the first passed, so at most one message appears.
     */
    private boolean _validateData() throws NaviAPIException, Exception
    {    	
        boolean bValidated = true;
 
        if(_thinPoolRadioButton.isSelected()){
            if (_thinPoolTableModel.getRowCount() == 0) {            	
            	showNoStoragePoolsErrorMsg(false);
            	bValidated = false;
            }
        }
        else{
        	if (_raidGroupTableModel.getRowCount() == 0) {            	
            	showNoStoragePoolsErrorMsg(true);
            	bValidated = false;
            }
        }
            	
        if(bValidated && !_isRaidTypeComboValid(_jSelectRaidTypeCombo))
        {        	
            bValidated = false;
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("INVALID_RAID_TYPE"), _rscMgr.getString("CSIL_TITLE"));                   
            _jSelectRaidTypeCombo.requestFocus();
        }
        
        return bValidated;
    }

    /**
     * Index 0 is the placeholder in both modes, the select-RAID-type item or EMPTY_STR, so only an
     * index of 1 or more is valid; an empty combo returns -1 and also fails.
     */
    private boolean _isRaidTypeComboValid(JComboBox raidTypeCombo)
    {
        boolean bValid = false;

		if(raidTypeCombo.getSelectedIndex() > 0)
		    bValid = true;

        return bValid;
    }

    /**
     * Thin pool mode shows its own messages inside createPoolSecondaryImageLUN; RAID group mode
     * shows them here. A null result from createSecondaryImageLUN, as for an unmatched RAID type
     * or a thrown bind call, returns false without a message.
     */
    private boolean _applyBindLun() throws NaviAPIException, Exception
    {    	
        boolean bSuccess = false;
		JEV_ERROR jWarnErr = null; 

		if(_thinPoolRadioButton.isSelected())
		{			
			bSuccess = createPoolSecondaryImageLUN();						
		}
		else
		{
		    jWarnErr = createSecondaryImageLUN();
		    
			JNfxResourceManager rscMgr = _rscMgr;
			String title = rscMgr.getString("CSIL_TITLE");

			if(null != jWarnErr)
			{
				bSuccess = jWarnErr.Success();
		
				if(bSuccess)
				{
					JNfxMessageBox.showMessage(_rscMgr.getString("STR_MSG_SUCCESS"),title);

                    // Polling the secondary first makes the rebuilt pool table and ID list reflect
                    // the new LUN; passing true drops the just-used LUN ID from the combo.
                    SubsystemInfo.pollSubsystem(_selectedSecondaryStorageSystem.getNaviObject());

                    // reset the storage pool list
					_populateStoragePoolListAndUpdateRadioButtons(false);
                    _populateSecondaryLunCombo(true);
				}
				else
				{
					JNfxMessageBox.showErrorMessage(jWarnErr.getNaviObject(), title);
				}
				
				// Posted after both a successful and a failed bind.
				JNfxMessageHelper.postActionMessage(null);
			}
		}			
        return bSuccess; 
    }
    
	/**
	 * Creates the secondary LUN in the selected pool with the primary LU's capacity, a bind offset
	 * of 0, the chosen LUN ID, and the auto-assign and default SP settings from the primary's
	 * clone info. Any exception is logged and gives false.
	 */
	private boolean createPoolSecondaryImageLUN()
	{
		try
		{
		    BaseViewUtility.LunCloneInfo stLunCloneInfo = _utility.GetLUNCloneInfo(_passedLu);
		    
		    String strThinLUNName = "";
		    
		    long lBindOffset = 0;
		    long lCapacity = _passedLu.Capacity();
		    boolean bAutoAssign = stLunCloneInfo.bAutoAssign;
		    boolean bCommandFlag = false;
		    long lDefaultSP = stLunCloneInfo.lDefaultSP;
	        JNavi_Error jError = null;
		    
	        setWaitCursor(true);
	        
	        // The name is the STR_LUN resource text, a space and the ID, so ID 12 gives that text
	        // followed by " 12".
	        String lunName = _rscMgr.getString("STR_LUN")+ " " + _lunID;
	        boolean isThinLUNChecked = _thinLUNCheckBox.isSelected();
	        
		    // The pool LUN creation call depends on the secondary array version
		    if (_versionManager.IsCimomAtLeastVersion(_selectedSecondaryStorageSystem.getInstanceName(), "6.30.0"))
		    {
		        int isDlu = 0;
		        
		        if (!isThinLUNChecked)
		        	isDlu = 1;
		        
		        jError = _selectedTP.CreateMLUWithNumber(lunName, lBindOffset, lCapacity, bAutoAssign, bCommandFlag, lDefaultSP, _lunID, isDlu);
		    }
		    else
		    {
		        jError = _selectedTP.CreateThinLUWithNumber(lunName, lBindOffset, lCapacity, bAutoAssign, bCommandFlag, lDefaultSP, _lunID);
		    }
		    
		    setWaitCursor(false);

			boolean bSuccess = false;
			String title = _rscMgr.getString("CSIL_TITLE");
			if(null != jError)
			{
				bSuccess = jError.success();
		
				if(bSuccess)
				{
					JNfxMessageBox.showMessage("Success",title);                    
                    // Same refresh sequence as the RAID group path in _applyBindLun.
                    SubsystemInfo.pollSubsystem(_selectedSecondaryStorageSystem.getNaviObject());

                    // reset the storage pool list
					_populateStoragePoolListAndUpdateRadioButtons(false);
                    _populateSecondaryLunCombo(true);
				}
				else
				{
					JNfxMessageBox.showErrorMessage(jError.getNaviObject(), title);
				}
			}
			return bSuccess;
		}
		catch (Exception ex)
		{
		    _logger.error(ex.toString());
		    
		    return false;
		}
	}

    /**
     * Binds a traditional LUN in the selected RAID group, choosing the bind call by the group's
     * RAID type bitmap. Capacity, element size, cache, rebuild, verify and SP settings come from
     * the primary LU's clone info. Returns null when no case matches or a call throws.
     */
    private JEV_ERROR createSecondaryImageLUN()
    {
        JEV_ERROR returnError = null;
        
        // Refresh the RAID type before binding.
        _selectedRG.refreshProperties(new String[] {"RAIDType"});

        BaseViewUtility.LunCloneInfo stLunCloneInfo = _utility.GetLUNCloneInfo(_passedLu);
        
        int lunNumber = _lunID;
        long ulCapacity = stLunCloneInfo.ulCapacity;

        boolean bSupportsNewBind = false;
        // The flag is passed only to the RAID 0 and RAID 1/0 bind calls; the other calls pass
        // false.
        if (_versionManager.IsCimomAtLeastVersion(_selectedSecondaryStorageSystem.getNaviObject(), "6.5.0"))
            bSupportsNewBind = true;
        String lunName = "";

        try
        {
            int iRAIDType = (int)_selectedRG.RAIDType();
            
            // No RAID type on the group yet: use the one chosen in the combo
            if (iRAIDType == 0)
                iRAIDType = ((RaidTypeItemInfo)_jSelectRaidTypeCombo.getSelectedItem())._raidTypeBitmap; 
            setWaitCursor(true);
                                
            // Cases are the bitmap values also held in RaidTypeItemInfo._raidTypeBitmap; for
            // example a group reporting 0 with RAID 5 chosen in the combo gives bitmap 1 and so
            // BindRAID5LUN. A placeholder bitmap of 0 matches no case.
            switch (iRAIDType)
	        {
		        case 32: // hot spare
		        	returnError = _selectedRG.BindHotSpareLUN(lunNumber, stLunCloneInfo.lDefaultSP, false, lunName);
		            break;
		
		        case 1: // RAID 5
	                returnError = _selectedRG.BindRAID5LUN(lunNumber, 
	                        stLunCloneInfo.byteRebuildTime, 
	                        stLunCloneInfo.byteVerifyTime,
	                        stLunCloneInfo.bReadCacheEnabled, 
	                        stLunCloneInfo.bWriteCacheEnabled,                                                           
	                        stLunCloneInfo.bAutoAssign, 
	                        stLunCloneInfo.lDefaultSP, 3L, ulCapacity, 0, stLunCloneInfo.ulElementSize, null, 0, false, lunName);
		            break;
		
				case 2: // disk
		        	returnError = _selectedRG.BindDiskLUN(lunNumber,
			                stLunCloneInfo.bReadCacheEnabled,
			                stLunCloneInfo.bWriteCacheEnabled,
			                stLunCloneInfo.bAutoAssign,
			                stLunCloneInfo.lDefaultSP,
			                3L,
			                ulCapacity, 0, stLunCloneInfo.ulElementSize, null, false, lunName);
		            break;
		
		        case 4: // RAID 1
	    	        returnError = _selectedRG.BindRAID1LUN(lunNumber,
			                stLunCloneInfo.byteRebuildTime,
			                stLunCloneInfo.byteVerifyTime,
			                stLunCloneInfo.bReadCacheEnabled,
			                stLunCloneInfo.bWriteCacheEnabled,                                   
			                stLunCloneInfo.bAutoAssign,
			                stLunCloneInfo.lDefaultSP,
			                3L,
			                ulCapacity, 0, stLunCloneInfo.ulElementSize, null, false, lunName);
		            break;
		
		        case 16: // RAID 3
		        	returnError = _selectedRG.BindRAID3LUN(lunNumber,
			                stLunCloneInfo.byteRebuildTime,
			                stLunCloneInfo.byteVerifyTime,
			                stLunCloneInfo.bReadCacheEnabled,
			                stLunCloneInfo.bWriteCacheEnabled,                                   
			                stLunCloneInfo.bAutoAssign,
			                stLunCloneInfo.lDefaultSP,
			                stLunCloneInfo.bNMinusOne,
			                3L,
			                ulCapacity, 0, stLunCloneInfo.ulElementSize, null, 0, false, lunName);
		        	break;
		
		        case 8: // RAID 0
	                returnError = _selectedRG.BindRAID0LUN(lunNumber,
	                        stLunCloneInfo.bReadCacheEnabled,
	                        stLunCloneInfo.bWriteCacheEnabled,                                   
	                        stLunCloneInfo.bAutoAssign,
	                        stLunCloneInfo.lDefaultSP,
	                        3L,
	                        ulCapacity, 0, stLunCloneInfo.ulElementSize, null, 0, bSupportsNewBind, lunName);
		        	break;
		            
		        case 64: // RAID 1/0
		        	returnError = _selectedRG.BindRAID1_0LUN(lunNumber,
			                stLunCloneInfo.byteRebuildTime,
			                stLunCloneInfo.byteVerifyTime,
			                stLunCloneInfo.bReadCacheEnabled,
			                stLunCloneInfo.bWriteCacheEnabled,                                   
			                stLunCloneInfo.bAutoAssign,
			                stLunCloneInfo.lDefaultSP,
			                3L,
			                ulCapacity, 0, stLunCloneInfo.ulElementSize, null, 0, bSupportsNewBind, lunName);
		        	break;
		        case 256: // RAID 6
		        	returnError = _selectedRG.BindRAID6LUN(lunNumber,
			                stLunCloneInfo.byteRebuildTime,
			                stLunCloneInfo.byteVerifyTime,
			                stLunCloneInfo.bReadCacheEnabled,
			                stLunCloneInfo.bWriteCacheEnabled,                                   
			                stLunCloneInfo.bAutoAssign,
			                stLunCloneInfo.lDefaultSP,
			                3L,
			                ulCapacity, 0, null, 0, false, lunName);
		        	break;
	
		        default:
	                break;	            
	        }//case
       	    
            setWaitCursor(false);
        }
        catch (Exception ex)
        {
        	_logger.error(ex.toString());            
        }

        return returnError;
    }
    
/*************************************************************************************************
*   Populate controls and register observers
*************************************************************************************************/

    private void _initializeControls() throws NaviAPIException, Exception
    {
    	// Order matters: the radio buttons join their group before their state is set, the table
    	// models exist before any list fills them, and the secondary combo sets
    	// _selectedSecondaryStorageSystem before the pool lists and LUN IDs are read from it.
    	// _bProcessingAction stays true so the listeners ignore the events these steps fire.
    	_bProcessingAction = true;
    	_setRadioButtonsPanel();

    	_setPrimaryStorageSystemName();
        _setPrimaryLUNName();

        _setStoragePoolTableModels();

        _populateSecondaryStorageSystemCombo();
    	
        if (null != _selectedSecondaryStorageSystem)
        {
            // Re-selects the chosen secondary in the combo by instance name; when the lookup finds
            // no match, the combo is left as it is.
            _setSelectedSecondaryStorageSystem();
        }

        _populateStoragePoolListAndUpdateRadioButtons(true);

        _populateSecondaryLunCombo(false);
    	
        _registerObserver();
        
        _bProcessingAction = false;
    }
    
    private void _setPrimaryLUNName() throws NaviAPIException, Exception
    {
        // Leaves the label empty when either primary object is missing.
        if (null != _passedSubsystem && null != _passedLu)
        {
            String strLunName = _passedLu.Name();
            _jLunName.setText(strLunName);  
        }
      
    }    
      
    private void _setSelectedSecondaryStorageSystem() throws NaviAPIException, Exception
    {
        // One-element array used as an out parameter for the found index.
        int [] iSelectedSystemIndex = {-1};
        
        if(true == _isStorageSystemInCombo(_selectedSecondaryStorageSystem, iSelectedSystemIndex))
        {
        	_secondarySystemCombo.setSelectedIndex(iSelectedSystemIndex[0]); 
        }
    }
    
    /**
     * Linear search of the combo by instance name; returns whether a match exists and writes its
     * index, or -1, into iSelectedSystemIndex[0]. Entries whose wrapped subsystem is null are
     * skipped.
     */
    private boolean _isStorageSystemInCombo(JEV_Subsystem passedSubsystem, int[] iSelectedSystemIndex) throws NaviAPIException, Exception
    {
        boolean bStorageSystemFound = false;
        int iIndex = -1;

        int itemCount = _secondarySystemCombo.getItemCount();
        for(int i=0; i < itemCount; i++)
		{
            JEV_Subsystem subsystem = ( (SubsystemItemInfo) _secondarySystemCombo.getItemAt(i))._subsystem;
            
            if( null != subsystem )
            {
                if( passedSubsystem.getInstanceName().equals(subsystem.getInstanceName()) )
                {
                    bStorageSystemFound = true;
                    iIndex = i;
                	break;
                }
            }
        }
        iSelectedSystemIndex[0] = iIndex;
        
        return bStorageSystemFound;
    }
    
    private void _setPrimaryStorageSystemName() throws NaviAPIException, Exception
    {
        _passedSubsystem.refreshProperties(new String[] {"Name"});
        String subsystemName = _passedSubsystem.Name();
        
        _jSubsystemName.setText(subsystemName);     
    }
    
    /**
     * Both buttons join one ButtonGroup, so exactly one can be selected; that selection decides
     * RAID group or thin pool mode everywhere else in the panel.
     */
    private void _setRadioButtonsPanel()
    {
        _raidGrpRadioButton.setText(_rscMgr.getString("CREATESECONDARY_STR_RAIDGROUP_LABEL"));
        _raidGrpRadioButton.setMnemonic(_rscMgr.getString("CREATESECONDARY_STR_MNEMONIC_RAID_GROUP").charAt(0));
        _thinPoolRadioButton.setText(_rscMgr.getString("CREATESECONDARY_STR_THINPOOL_LABEL"));
        _thinPoolRadioButton.setMnemonic(_rscMgr.getString("CREATESECONDARY_STR_MNEMONIC_THIN_POOL").charAt(0));
        
        _poolTypeButtonGroup.add(_raidGrpRadioButton);
        _poolTypeButtonGroup.add(_thinPoolRadioButton);
    }
    
    /**
     * Both models share one table with four 112-pixel columns: group ID, RAID type, disk count and
     * largest segment, or pool name, RAID type, free capacity and percent subscribed. Single
     * selection keeps one pool chosen at a time.
     */
    private void _setStoragePoolTableModels() throws NaviAPIException, Exception
    {
    	//RaidGroup table model
    	_raidGroupTableModel = new JNfxTableModel();
    	String strRaidGroupHeader = _rscMgr.getString("CREATESECONDARY_STR_RAIDGROUP_LABEL");
    	String strRaidTypeHeader = _rscMgr.getString("TABLE_HEADER_RAID_TYPE");
    	String strNumDisksHeader = _rscMgr.getString("TABLE_HEADER_NUMDISKS"); 
    	String strLargestSegHeader = _rscMgr.getString("TABLE_HEADER_LARGEST_SEGMENT");
    	String rG_tableHeader[] = {strRaidGroupHeader, strRaidTypeHeader, strNumDisksHeader, strLargestSegHeader};
        _raidGroupTableModel.setHeader(rG_tableHeader);
        
        _thinPoolTableModel = new JNfxTableModel();
        String strThinPoolHeader = _rscMgr.getString("CREATESECONDARY_STR_THINPOOL_LABEL");
        strRaidTypeHeader = _rscMgr.getString("TABLE_HEADER_RAID_TYPE");
        String strFreeCapacityHeader = _rscMgr.getString("CREATESECONDARY_STR_FREECAPACITY_LABEL");
        String strPercentSubscribedHeader = _rscMgr.getString("CREATESECONDARY_STR_PERCENTSUBSCRIBED_LABEL"); 
        String thinPool_tableHeader[] = {strThinPoolHeader, strRaidTypeHeader, strFreeCapacityHeader, strPercentSubscribedHeader};
        _thinPoolTableModel.setHeader(thinPool_tableHeader);
        _storagePoolTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);          
        // set column widths
        _storagePoolTable.setColWidth(0,112);
        _storagePoolTable.setColWidth(1,112);        
        _storagePoolTable.setColWidth(2,112);
        _storagePoolTable.setColWidth(3,112);
        _storagePoolTable.setTableSortable();
    }
    
    
    	/**
    	 * Fills the secondary combo with connected remotes that support mirroring and either have
    	 * or can create a RAID group fit for the clone. The first added entry becomes the selected
    	 * secondary, and its RAID group and thin pool observers are registered.
    	 */
    	private void _populateSecondaryStorageSystemCombo() throws NaviAPIException, Exception
    {
		Vector returnVector = null;
    	Vector finalSecondaryArrayList = new Vector();    	
    	JEV_Subsystem subsystem = null;
    	JEV_Subsystem [] remoteSubsystems = null;
    	returnVector = new Vector(1);
    	JEV_K10Subsystem k10subsystem = JEV_K10SubsystemFactory.Create(_passedSubsystem.getNaviObject());
    	
    	// remoteSubsystems stays null when no candidate list was given, and the utility receives
    	// null.
    	if(_subsystemList != null && _subsystemList.length != 0 )
    	{
			remoteSubsystems = new JEV_Subsystem[_subsystemList.length];
	    	for(int i = 0; i < _subsystemList.length; i++)
	    	{
	    		subsystem = JEV_SubsystemFactory.Create(_subsystemList[i]);
	    		remoteSubsystems[i] = subsystem;
	    	}
    	}    		
        _utility.GetConnectedStorageSystemsWhichSupportRM(k10subsystem, returnVector, remoteSubsystems);
        
		// The utility returns its result as a JEV_Subsystem array in element 0 of returnVector.
		JEV_Subsystem[] connectedSubsystems = (JEV_Subsystem[])returnVector.elementAt(0);		
		
        if(connectedSubsystems != null)
        {
        	if(connectedSubsystems.length > 0)
        	{
	        	for(int i = 0; i < connectedSubsystems.length; i++)
		   		{        			
		   			JEV_Subsystem remoteSubsystem = connectedSubsystems[i];
		   			if(true == _utility.SystemHasRGForLUNClone(remoteSubsystem, _passedSubsystem, _passedLu) || 
		   			   true == _utility.CanCreateRGForLUNClone(remoteSubsystem,_passedSubsystem, _passedLu))
		   			{
		   				JNavi_MirrorFeature remoteRmFeature = remoteSubsystem.GetAnyRMFeature();
		   				// A thin primary LU qualifies a remote only when the remote's mirror
		   				// feature supports thin; any other LU qualifies without that check.
		   				if(_passedLu instanceof JEV_ThinLU && remoteRmFeature.IsThinSupported()){
		   					finalSecondaryArrayList.addElement(remoteSubsystem);
	   					}
	   					else if (!(_passedLu instanceof JEV_ThinLU)){
	   						finalSecondaryArrayList.addElement(remoteSubsystem);
	   					}   				
		   			}
		   		}
        	}
        }

    	if(finalSecondaryArrayList.size() > 0)
    	{    		
	    	for(int i = 0; i < finalSecondaryArrayList.size(); i++)
	    	{
	    		subsystem = (JEV_Subsystem) finalSecondaryArrayList.elementAt(i);
	    		
	    		if(null != subsystem)
	            {	    			
	            	// Duplicates by instance name are dropped by _addSecondaryStorageSystem.
	            	_addSecondaryStorageSystem(subsystem);
	            } 
	    	}    		

    		//set the selected combo-box subsystem        	
	    	if (_secondarySystemCombo.getItemCount() > 0)
	    	{
	            // A new wrapper is built from the navi object of the selected entry and kept as
	            // the current secondary.
	            _selectedSecondaryStorageSystem = JEV_SubsystemFactory.Create(((SubsystemItemInfo)_secondarySystemCombo.getSelectedItem())._subsystem.getNaviObject());
	            _registerObservers();
	    	}
    	}
    }
    
    /**
     * Resets three capability flags and leaves them false for null. DLU support means the
     * secondary runs 6.30.0 or later. Thin enablement is read only from 6.29.0 with a thin feature
     * present, through IsVirtualProvisioningEnabled from 6.30.0 and IsEnabled below. For example,
     * a 6.29.0 secondary with thin on and an older primary gives enabled true but allowed false.
     */
    private void updateSecondaryStorageSystemInfo(JEV_Subsystem jevSubsystem){
    	
    	_isDLUSupportedOnSecondary	= false;
    	_isThinEnabledOnSecondary	= false;
    	_isThinAllowedOnSecondary	= false;
    	
    	if(jevSubsystem != null)
    	{    	
    		 if(_versionManager.IsCimomAtLeastVersion(jevSubsystem.getInstanceName(), "6.30.0"))
             {            	 
            	_isDLUSupportedOnSecondary = true;
             }
             else{
            	_isDLUSupportedOnSecondary = false; 
             }
    		
            JNaviProvision_ThinFeature thinFeature = jevSubsystem.getThinFeature();
                    
            // Proceed if the 6.29 firmware package is present on Secondary Subsystem.
            if(_versionManager.IsCimomAtLeastVersion(jevSubsystem.getNaviObject(), "6.29.0"))
            {
                try
                {
                    if(thinFeature != null)
                    {
                    	//if DLU supported get new method
                    	if(_versionManager.IsCimomAtLeastVersion(jevSubsystem.getNaviObject(), "6.30.0"))
                        {
                    		_isThinEnabledOnSecondary = thinFeature.IsVirtualProvisioningEnabled();	
                        }
                    	else{
                    		_isThinEnabledOnSecondary = thinFeature.IsEnabled();
                    	}            	
                    }
                    
                    //Is the Primary Array running 6.29 or greater code? Only if so attempt to create a DLU.
                    if(_isThinEnabledOnSecondary && _versionManager.IsCimomAtLeastVersion(_passedSubsystem.getNaviObject(), "6.29.0")){
            			_isThinAllowedOnSecondary = true;            			
            		}
                }
                catch(Exception ex)
                {
                	_logger.error(ex.toString());
                }
            }
    	}
	}   
    
    
    /**
     * Enables both radio buttons, then disables thin pool mode and selects RAID group mode when
     * the secondary lacks DLU support and either the primary's mirror feature lacks thin support
     * or thin is off on the secondary. Otherwise thin pool mode is preselected, so a secondary at
     * 6.30.0 or later always starts in thin pool mode.
     */
    private void _setPoolTypeRadioButton(){
    	
    	if(_selectedSecondaryStorageSystem != null)
    	{        		        	
            updateSecondaryStorageSystemInfo(_selectedSecondaryStorageSystem);
            boolean isRMThinSupported = false;
            
            //Always reset
            _thinPoolRadioButton.setEnabled(true);
            _raidGrpRadioButton.setEnabled(true);
            
            //Set the enablement of the Pool Radio buttons
            try
            {
            	if (_rmFeature != null)
            		isRMThinSupported = _rmFeature.IsThinSupported();
            }
            catch (Exception ex)
            {
                _logger.error(ex.toString());    
            }

        	if((false == _isDLUSupportedOnSecondary) && !(isRMThinSupported && _isThinEnabledOnSecondary))
        	{
        		 _thinPoolRadioButton.setEnabled(false);
        		 _raidGrpRadioButton.setSelected(true);		
        	}
        	else
        	{
        		 _thinPoolRadioButton.setSelected(true);
        	}
    	} 
    }
    
    /**
     * Adds a system only when no entry with the same instance name exists; SubsystemItemInfo reads
     * the name once for display.
     */
    public void _addSecondaryStorageSystem(JEV_Subsystem subsystem) throws NaviAPIException, Exception
    {
        int index[] = {-1};
                 
        if(false == _isStorageSystemInCombo(subsystem, index))
        {
        	SubsystemItemInfo subsystemItemInfo = this.new SubsystemItemInfo(subsystem);
        	_secondarySystemCombo.addItem(subsystemItemInfo);
        }
    }
   
    private void _clearRGList()
    {    	
        _raidGroupTableModel.removeAllRows();
    }
    
    private void _clearTPList()
    {
    	_thinPoolTableModel.removeAllRows();
    }
    
    /**
     * Refills the thin pool table from the utility's eligible pools and switches the shared table
     * to the thin model. Returns true after clearing _selectedTP and showing the no-pool message
     * when no row results; otherwise row 0 is selected and becomes _selectedTP. A null vector
     * leaves the current model and returns false.
     */
    private boolean _populateTPList()
    {    	
    	boolean bIsTPListEmpty = false;
    	JNaviProvision_ThinPool thinPool;
    	_clearTPList();
    	Vector elligibleTPs = _utility.GetElligibleTPsForSystem(_selectedSecondaryStorageSystem, _passedSubsystem, _passedLu);
    	
    	if(null != elligibleTPs) 
    	{    			
    		thinPool = null;
    		_storagePoolTable.setModel(_thinPoolTableModel);
    		
    		for(int i = 0; i < elligibleTPs.size(); i++)
        	{
    		
    				thinPool = (JNaviProvision_ThinPool)elligibleTPs.get(i);
    				
    				if(thinPool != null)
    				{
    					_addTPToList(thinPool);
    				}
        	}
    		
    		if(_thinPoolTableModel.getRowCount() == 0) 
        	{
    			_selectedTP = null;            	
    		
            	showNoStoragePoolsErrorMsg(false);
            	bIsTPListEmpty = true;
        	}
        	else
        	{
        		// select the first list item        		
                _storagePoolTable.changeSelection(0, 0, false, false);
                // In the thin model the row item data is the pool itself, while the RAID group
                // model stores RaidGroupItemInfo wrappers.
                _selectedTP = (JNaviProvision_ThinPool)_thinPoolTableModel.getItemData(0);                
        	}
    	}
    	
    	return bIsTPListEmpty;
    }
    
    /**
     * Adds one row of name, RAID type, free capacity with two decimals and percent subscribed,
     * skipping pools already listed by instance name; a row that fails to format is logged and
     * left out.
     */
    private void _addTPToList(JNaviProvision_ThinPool thinPool)
    {
    	if(false == _isTPInList(thinPool))
 	    {
            if(null != _selectedSecondaryStorageSystem)
            {
            	thinPool.refreshProperties(new String[]{"niceName", "RAIDType", "totalCapacity", "freeCapacity"});
            	
                try
                {
                	String strName		= thinPool.niceName(); 
                	String strRAIDType	= JNfxConversions.getEnumRAIDTypeAsString((int)thinPool.raidType());
                	String strFreeCap	= JNfxConversions.formatCapacity(thinPool.freeCapacity(), 2, true);
                	String strPercent	= MessageFormat.format(_rscMgr.getString("THINPOOL_STR_PERCENT"), thinPool.getPercentSubscribed());
                	
                    String rowValues[] = new String[]{strName, strRAIDType, strFreeCap, strPercent};

                    _thinPoolTableModel.addRow(rowValues, thinPool);
                }
                catch (Exception ex)
                {
                    _logger.error(ex.toString());
                }
            }
 	    }
    }
    
    /**
     * Shared path for first load, secondary changes and observer updates. Radio states are
     * recomputed only while initializing; observers are registered and the Thin box reset before
     * the fill, which depends on the selected radio button. Control states are updated only for a
     * non-empty list, since an empty one has already shown its message and disabled control 4.
     */
    private void _populateStoragePoolListAndUpdateRadioButtons(boolean bIsInitializing){
    	
    	if(bIsInitializing)
    	{
    		_setPoolTypeRadioButton();		// Populate the Raid/Thin Pool Button States
    	}
    	
    	_registerObservers();
    	resetThinCheckbox();
    	// populate pool list with RG or TP as defined in members at this point, 
    	//if the RG or TP list is empty, error message will be shown
    	if(!_populateStoragePoolList())
    	{
    		try
    		{
    			_setDlgControlStates();
    		}
    		catch (Exception ex) 
    		{
    			_logger.error(ex.toString());
    		}
    	}
    }
    
        
    /**
     * Returns true when the list for the current mode came out empty or its filling threw.
     */
    private boolean _populateStoragePoolList()
    {    	    	    	
    	boolean bIsRGListEmpty = false;
    	
    	try
		{
			if(_thinPoolRadioButton.isSelected())
			{						  
				bIsRGListEmpty = _populateTPList(); 
			}			
			else
			{		
				bIsRGListEmpty = _populateRGList();    		
			}
		}		
		catch(Exception ex)
    	{    		
			_logger.error(ex.toString());
			bIsRGListEmpty = true;
    	}    	  	
    	
    	return bIsRGListEmpty;
    }

    
    /*************************************************************************************
     * List Maintenance
     *************************************************************************************/
   
    private boolean _populateRGList() throws NaviAPIException, Exception
    {
    	// Refills the RAID group table from the utility's eligible groups on the secondary. An
    	// empty result shows the message, nulls _selectedRG and returns true; with no secondary
    	// selected the table is only cleared and false is returned.
    	JEV_RAIDGroup raidGroup;
    	boolean bIsRGListEmpty = false;
    	Vector returnVector;   	    	
    	_clearRGList();
    	    	
        if(null != _selectedSecondaryStorageSystem)
        {
        	raidGroup = null;
            JEV_RAIDGroup[] candidateRGs = null;
            returnVector = new Vector(1);
            _storagePoolTable.setModel(_raidGroupTableModel);
             
            _utility.GetElligibleRGsForSystem(_selectedSecondaryStorageSystem, _passedSubsystem, _passedLu, returnVector);
            // The eligible groups arrive as a JEV_RAIDGroup array in element 0 of returnVector.
            candidateRGs = (JEV_RAIDGroup[])returnVector.elementAt(0);

            if(candidateRGs.length > 0)
            {
            	for(int i = 0; i < candidateRGs.length; i++)
            	{
            	    raidGroup = candidateRGs[i];
            	    
            	    if(null != raidGroup)
            	    {
                        // Get the most updated values.
                        raidGroup.refreshProperties(new String[] {"NumberOfLUNs", "LegalNumberOfLUNs", "IsPrivate"});

                        // Private groups and groups already holding their legal maximum of LUNs
                        // are left out; for example 15 LUNs of a legal 16 is listed, 16 of 16 is
                        // not.
                        if( (!raidGroup.IsPrivate()) && ((int)raidGroup.NumberOfLUNs() < (int)raidGroup.LegalNumberOfLUNs()) )
                        {
                		    _addRGToList(raidGroup);
                        }
            	    }
            	}
            }

            if (_raidGroupTableModel.getRowCount() == 0)
            {            	
            	showNoStoragePoolsErrorMsg(true);
            	bIsRGListEmpty = true;
            	_selectedRG = null;
            }
            else
            {            	
        		// select the first list item
                _storagePoolTable.changeSelection(0, 0, false, false);
                // Row 0 becomes the selected group, matching the table selection set on the line
                // before.
                _selectedRG = ((RaidGroupItemInfo)_raidGroupTableModel.getItemData(0))._raidGroup;
            }
        }
        
        return bIsRGListEmpty;
    }
    
    /**
     * Adds one row with group ID, RAID type text, disk count and available size, skipping groups
     * already listed by instance name.
     */
    private void _addRGToList(JEV_RAIDGroup raidGroup) throws NaviAPIException, Exception
    {    	
        int index[] = {-1};
        int iRAIDGroupID = 0;
        long ulSize = new Long(0);
        long[] ulElementSize = new long[1];
        ulElementSize[0] = 0;
        int iNumberOfLUNs = 1;
     	JEV_RAIDGroupFeature jRgMgmt = null;
     	int iRemoteRZ = (int)raidGroup.ElementSize();    
     	
        if(false == _isRGInList(raidGroup, index))
        {
            if(null != _selectedSecondaryStorageSystem)
            {            	
                raidGroup.refreshProperties(new String[]{"RAIDGroupID", "RAIDType", "NumberOfDisks", "NumberOfLUNs", "LargestUnboundSegmentSize"});
            	
            	iRAIDGroupID = (int)raidGroup.RAIDGroupID();
            	String strRAIDNumber = Integer.toString(iRAIDGroupID);
            	String strRAIDType	= JNfxConversions.getBitmapRAIDTypeAsString((int)raidGroup.RAIDType());
            	String strNumDisks = Integer.toString((int)raidGroup.NumberOfDisks());             	
            	jRgMgmt = _selectedSecondaryStorageSystem.getRaidGroupFeature();
            		
            	// The size depends on the group: with LUNs, its largest unbound segment; empty on
            	// 7.32.0 or later, the maximum capacity of one LUN of the group's RAID type;
            	// otherwise its capacity if bound with the primary's RAID type.
            	if (raidGroup.NumberOfLUNs() > 0)
            	{
            		// The RAID group already has LUNs: use its largest unbound segment.
            		ulSize = raidGroup.LargestUnboundSegmentSize();
            	}
            	else if (_versionManager.IsCimomAtLeastVersion(_selectedSecondaryStorageSystem.getNaviObject(), "7.32.0"))
					ulSize = jRgMgmt.GetMaxBindCapacityPerLUNValue(
                                            iRAIDGroupID, 
                                            iNumberOfLUNs, 
                                            (int)raidGroup.RAIDType(), 
                                            new Long(0), 
                                            iRemoteRZ, 
                                            ulElementSize) * iNumberOfLUNs;
            	else
            	{
        		   long ulRAIDType = _utility.GetLUNCloneInfo(_passedLu).ulRAIDType;
                   ulSize = raidGroup.GetCapacityAsIfBound(ulRAIDType);
        	    }

            	StringBuffer strSize = new StringBuffer("");
				// Block count to gigabytes: for example 2097152 blocks × 512 / 1073741824 = 1.0,
				// shown as "1.000GB".
				double dNewSize = (ulSize * BYTES_PER_BLOCK / BYTES_PER_GB);

				DecimalFormat df = new DecimalFormat("0.000");
				StringBuffer sbNewSize = new StringBuffer("");
				df.format(dNewSize, sbNewSize, new FieldPosition(0));
				strSize.append(sbNewSize.toString());
				strSize.append("GB");
            	RaidGroupItemInfo raidGroupItemInfo = this.new RaidGroupItemInfo(raidGroup);
                String rowValues[] = new String[]{strRAIDNumber.toString(), strRAIDType, strNumDisks, strSize.toString() };

                _raidGroupTableModel.addRow(rowValues, raidGroupItemInfo);
            }
 	    }
    }
    
    
    
    /**
     * Finds a group by instance name in the RAID group model and stores its row in index[0]; index
     * is left untouched when there is no match.
     */
    private boolean _isRGInList(JEV_RAIDGroup passedRaidGroup, int[] index) throws NaviAPIException, Exception
    {
        boolean bFound = false;
        JEV_RAIDGroup raidGroup;

        for(int i=0; i < _raidGroupTableModel.getRowCount(); i++)
        {
            raidGroup = ((RaidGroupItemInfo)_raidGroupTableModel.getItemData(i))._raidGroup;
            
            if( null != raidGroup )
            {
                if( raidGroup.getInstanceName().equals(passedRaidGroup.getInstanceName()) )
                {
                    bFound = true;
                    index[0] = i;
                    break;
                }
            }
        }
            
        return bFound;
    }
    
    /**
     * Same lookup in the thin model, whose item data is the pool itself; a failing name comparison
     * is logged and the scan goes on.
     */
    private boolean _isTPInList(JNaviProvision_ThinPool passedTP)
    {
        boolean bFound = false;
        JNaviProvision_ThinPool thinPool = null;

        for(int i=0; i < _thinPoolTableModel.getRowCount(); i++)
        {
            thinPool = (JNaviProvision_ThinPool)_thinPoolTableModel.getItemData(i);
            
        	if( null != thinPool )
            {
        		try{
                if( thinPool.getInstanceName().equals(passedTP.getInstanceName()) )
                {
                    bFound = true;
                    break;
                }
        		}
                catch(Exception ex){ _logger.error(ex.toString());}
            }
        }
            
        return bFound;
    }
    
    /**
     * Rebuilds the RAID type combo for the current selection. In RAID group mode a placeholder
     * comes first, then the group's current type or its legal types supported by the secondary. In
     * thin pool mode it shows the pool's RAID type, locked. With nothing selected it is emptied
     * and disabled.
     */
    private void _setRaidTypeCombo() throws NaviAPIException, Exception
    {    	
    	long       supported_raid_types = 0;
    	JEV_RAIDGroup raidGroup = null;
    	
    	if(null != _selectedRG && _raidGrpRadioButton.isSelected())        	
        {
    		raidGroup = _selectedRG;
    		
    		_jSelectRaidTypeCombo.removeAllItems();
    		
        	RaidTypeItemInfo rtii = this.new RaidTypeItemInfo(-1);
        	_jSelectRaidTypeCombo.addItem(rtii); //add an empty item to force user choice
        	
	    	int iRetRaidTypeCount = 0;
	    	// Refreshed so the LUN count, legal types and current type read below are current.
	    	raidGroup.refreshProperties(new String[] {"NumberOfLUNs","LegalRAIDTypes", "RAIDType"});
	    	JEV_SPSubsystem secondarySubsystem = (JEV_SPSubsystem)_selectedSecondaryStorageSystem;
	    	
            if (raidGroup.NumberOfLUNs() != 0)
            {
            	// A group that already holds LUNs keeps its RAID type, so that type is the only
            	// choice offered.
            	rtii = this.new RaidTypeItemInfo((int)raidGroup.RAIDType());
		        iRetRaidTypeCount++;
		        _jSelectRaidTypeCombo.addItem(rtii);
            }
            else
            {	            	
            	// LegalRAIDTypes is a bitmap checked in the order disk, RAID 0, 1, 1/0, 3, 5, 6;
            	// for example 0x41 offers RAID 1/0 and then RAID 5, provided the secondary
            	// supports them.
            	supported_raid_types = (int)raidGroup.LegalRAIDTypes();

                // disk
                if( ( supported_raid_types & 2 ) != 0 )
                {
                	rtii = this.new RaidTypeItemInfo(2);
                	// Support is checked with the enum value RaidTypeItemInfo derives from the
                	// bitmap, not with the bitmap bit itself.
                	if (secondarySubsystem.IsRaidTypeSupported(rtii._raidType)==true){
		                iRetRaidTypeCount++;
		                _jSelectRaidTypeCombo.addItem(rtii);
                	}

                }
                // RAID 0
                if( ( supported_raid_types & 8 ) != 0 )
                {
                	rtii = this.new RaidTypeItemInfo(8);
                	if (secondarySubsystem.IsRaidTypeSupported(rtii._raidType)==true){
	                    iRetRaidTypeCount++;
		                _jSelectRaidTypeCombo.addItem(rtii);
                	}

                }
                // RAID 1
                if( ( supported_raid_types & 4 ) != 0 )
                {
                	rtii = this.new RaidTypeItemInfo(4);
                	if (secondarySubsystem.IsRaidTypeSupported(rtii._raidType)==true){
		                iRetRaidTypeCount++;
		                _jSelectRaidTypeCombo.addItem(rtii);
                	}

                }
                // RAID 1/0
                if( ( supported_raid_types & 0x40 ) != 0 )
                {
                	rtii = this.new RaidTypeItemInfo(64);
                	if (secondarySubsystem.IsRaidTypeSupported(rtii._raidType)==true){
	                    iRetRaidTypeCount++;
		                _jSelectRaidTypeCombo.addItem(rtii);
                	}

                }
                // RAID 3
                if( ( supported_raid_types & 0x10 ) != 0 )
                {
                	rtii = this.new RaidTypeItemInfo(16);
                	if (secondarySubsystem.IsRaidTypeSupported(rtii._raidType)==true){
	                    iRetRaidTypeCount++;
	                    _jSelectRaidTypeCombo.addItem(rtii);
                    }

                }
                // RAID 5
                if( ( supported_raid_types & 1 ) != 0 )
                {
                	rtii = this.new RaidTypeItemInfo(1);
                	if (secondarySubsystem.IsRaidTypeSupported(rtii._raidType)==true){
		                iRetRaidTypeCount++;
		                _jSelectRaidTypeCombo.addItem(rtii);
                	}

                }
                // RAID 6
                if( ( supported_raid_types & 0x100 ) != 0 )
                {
                	rtii = this.new RaidTypeItemInfo(256);
                	if (secondarySubsystem.IsRaidTypeSupported(rtii._raidType)==true){
		                iRetRaidTypeCount++;
		                _jSelectRaidTypeCombo.addItem(rtii);
                	}

                }
            }	            
            
            // The count leaves out the placeholder; with one real type it is selected at index 1
            // and the combo is locked.
            if(iRetRaidTypeCount == 1)
            {
            	//there is only option 
            	_jSelectRaidTypeCombo.setSelectedIndex(1); //select the first real option
            	_jSelectRaidTypeCombo.setEnabled(false);
            }
            else
            {
            	if(iRetRaidTypeCount > 0)
            	{        	
                    // Several RAID types possible: the user has to pick one before OK is enabled.
    				_jSelectRaidTypeCombo.setSelectedIndex(0);    			
                    _jSelectRaidTypeCombo.setEnabled(true);
                    // Disabling control 4 comes after setSelectedIndex, since a selection change
                    // can fire jSelectRaidTypeCombo_actionPerformed, which enables it.
                    _parent.setEnabled(4, false);
            	} 
            	else
            	{            	
            		_jSelectRaidTypeCombo.setSelectedIndex(0); //first item is the empty selector
            		_jSelectRaidTypeCombo.setEnabled(false); //user has got no choice
            		_parent.setEnabled(4, false);
            	}
            }        
        }
        else if(_selectedTP != null)
        {
        	String strRaidType = JNfxConversions.getEnumRAIDTypeAsString(_selectedTP.raidType());

        	_jSelectRaidTypeCombo.removeAllItems();
        	_jSelectRaidTypeCombo.addItem(EMPTY_STR);
        	// The RAID type sits at index 1 behind EMPTY_STR, so the validation rule of an index
        	// above 0 passes in thin pool mode.
        	_jSelectRaidTypeCombo.addItem(strRaidType);
        	_jSelectRaidTypeCombo.setSelectedItem(strRaidType);
        	_jSelectRaidTypeCombo.setEnabled(false);
        }
        else
        {
        	// will get here when RG combo is empty, so disable RAID Type combo
        	_jSelectRaidTypeCombo.removeAllItems();
        	_jSelectRaidTypeCombo.setEnabled(false);
        	if (_isUpdateCalled == true)
        		return;
        }
    }

    /**
     * Reloads the secondary's free LUN IDs into the ID combo and reads the combo's initial choice
     * back into _lunID. With bIsRemoveCurrentBindAlign true the ID just used is removed first;
     * after creating LUN 12, the string "12" is dropped. Failures are only logged.
     */
    private void _populateSecondaryLunCombo(boolean bIsRemoveCurrentBindAlign) throws NaviAPIException, Exception
    {
        try
        {
	        if (null != _selectedSecondaryStorageSystem)
	    	{
	    	    _lunIDs = BindUtility.GetLunIds(_selectedSecondaryStorageSystem.getNaviObject(), true);
	    	
	            if( true == bIsRemoveCurrentBindAlign )
	            {
	                _lunIDs.removeElement(Integer.toString(_lunID));
	            }
	    	    
	    	    BindUtility.InitLunIDCombo(_jSecondaryLunCombo, _lunIDs);
	    	    
	    	    // Read the initially selected LUN ID.
	    	    _lunID = BindUtility.GetLunID(_jSecondaryLunCombo);
	    	}
        }
        catch (Exception ex)
        {
            _logger.error("_populateSecondaryLunCombo() failure: " + ex.getMessage());
        }

    }
   
/*************************************************************************************************
*   Behavior - Dialog Control action methods
*************************************************************************************************/

    private void _setDlgControlStates() throws NaviAPIException, Exception
    {
        // Enables each combo only when it has items, enables the new-pool button when a RAID group
        // can be created on the selected secondary for this clone, and rebuilds the RAID type
        // combo for the current selection last.
        if (_secondarySystemCombo.getItemCount() > 0)
            _secondarySystemCombo.setEnabled(true);
        else
        {
            _secondarySystemCombo.setEnabled(false);
            _jSecondaryLunCombo.setEnabled(false);
        }
        
        if (_jSecondaryLunCombo.getItemCount() > 0)
            _jSecondaryLunCombo.setEnabled(true);
        else
            _jSecondaryLunCombo.setEnabled(false);

        if (null != _selectedSecondaryStorageSystem)
         {        
        	if(true == _utility.CanCreateRGForLUNClone(_selectedSecondaryStorageSystem, 
        	                                            _passedSubsystem, _passedLu))
            {
        		_jNewRaidGroupButton.setEnabled(true);
            }
            else
            {
            	_jNewRaidGroupButton.setEnabled(false);
            }
        }
        else
        {
        	_jNewRaidGroupButton.setEnabled(false);
        }
        	
        _setRaidTypeCombo();
    }
      
    /**
     * Fires for both deselection and selection; comparing instance names makes repeated events for
     * the same system do nothing. A real change wraps the new system, recomputes its capabilities,
     * then rebuilds the radio buttons, the pool table and the LUN IDs.
     */
    void secondarySystemCombo_itemStateChanged(ItemEvent e) throws NaviAPIException, Exception
    {
        JEV_Subsystem subsystem = ( (SubsystemItemInfo) _secondarySystemCombo.getSelectedItem())._subsystem;

        if(false == subsystem.getInstanceName().equals(_selectedSecondaryStorageSystem.getInstanceName()))
        {
            _selectedSecondaryStorageSystem = JEV_SubsystemFactory.Create(subsystem.getNaviObject());
            updateSecondaryStorageSystemInfo(_selectedSecondaryStorageSystem);
        	_populateStoragePoolListAndUpdateRadioButtons(true);
        	_populateSecondaryLunCombo(false);        	
        }
    }

	/**
	 * Maps the table's selected row to a pool; row -1 clears _selectedTP.
	 */
	private void thinPoolTableUpdate()
	{
        int selectedRow = _storagePoolTable.getSelectedRow();

        if(-1 == selectedRow)
        {
        	_selectedTP = null;
        }
        else
        {
        	_selectedTP = (JNaviProvision_ThinPool)_thinPoolTableModel.getItemData(selectedRow);     
        }		
	}
	

	/**
	 * Same for RAID group mode; item data that is not a RaidGroupItemInfo leaves _selectedRG
	 * unchanged.
	 */
	private void raidGroupTableUpdate(){
		
        int selectedRow = _storagePoolTable.getSelectedRow();
        Object o = null;

        if(-1 == selectedRow)
        {
        	_selectedRG = null;
        }
        else
        {
        	o = _raidGroupTableModel.getItemData(selectedRow);
	        if (o instanceof RaidGroupItemInfo)
	        {
	        	_selectedRG = ((RaidGroupItemInfo)o)._raidGroup;
	        }     
        }
	}
    
    /**
     * The mode decides which model the selected row belongs to; control states are then rebuilt,
     * which also refreshes the RAID type combo for the new selection.
     */
    void _raidGroupTable_mouseClicked(MouseEvent e) throws NaviAPIException, Exception
    {
    	if(_raidGrpRadioButton.isSelected()){
    		
    		raidGroupTableUpdate();
    	}
    	else{
	    	thinPoolTableUpdate();
    	}
    	
        _setDlgControlStates();
    }
    
    void _raidGroupTable_keyTyped(KeyEvent e) throws NaviAPIException, Exception
    {
    	if(_raidGrpRadioButton.isSelected()){
    		raidGroupTableUpdate();
    	}
    	else{
	    	thinPoolTableUpdate();
    	}
        _setDlgControlStates();
    }
    
    /**
     * Opens the pool creation dialog modeless on the secondary, with pool type 0 or 1 following
     * the selected radio button. When the secondary has neither DLU support nor thin enabled, it
     * opens for RAID groups with the second argument true. The table is not refilled here; the
     * observers' update calls do that.
     */
    void jNewRaidGroupButton_actionPerformed(ActionEvent e) throws NaviAPIException, Exception
    {
    	_bProcessingAction = true;
    	
    	CreateStoragePoolDialog rgDlg = null;
    	int selectedPoolType;
    	
    	INaviObject remoteSubsystemNaviObject = _selectedSecondaryStorageSystem.getNaviObject();
    	INaviObject[] subsystemList = {remoteSubsystemNaviObject};
    	
    	// Pool types: 0 = RAID group, 1 = thin pool
    	if(_isDLUSupportedOnSecondary || _isThinEnabledOnSecondary){
    		
    		if(_thinPoolRadioButton.isSelected())
    		{    			    				
    			selectedPoolType = 1;  			
    			rgDlg = new CreateStoragePoolDialog(selectedPoolType, false);
    		}
    		else
    		{    			
    			selectedPoolType = 0;
    			rgDlg = new CreateStoragePoolDialog(selectedPoolType, false);
    		}
    	}
    	else 
    	{
    		selectedPoolType = 0;
			rgDlg = new CreateStoragePoolDialog(selectedPoolType, true);    		
    	}
    	    	
    	rgDlg.showModelessWindow(subsystemList[0], subsystemList);
    	
		Vector returnVector = new Vector();   	    	
        
        _utility.PopulateAllocateWriteIntentLogDialog(_selectedSecondaryStorageSystem, returnVector);
        
   		_bProcessingAction = false;
    }
    
    
    /**
     * Any action here, from the user or from a programmatic selection, re-enables control 4; paths
     * that need it off disable it afterwards.
     */
    void jSelectRaidTypeCombo_actionPerformed(ActionEvent e) throws NaviAPIException, Exception
    {
        _parent.setEnabled(4, true);
    }
    
    /**
     * Any Thin box change, including the programmatic ones made in resetThinCheckbox, re-enables
     * control 4.
     */
    void thinLUNCheckBox_itemStateChanged(ItemEvent e) throws NaviAPIException, Exception
    {
        _parent.setEnabled(4, true);
    }
    
    /**
     * Only a real selection updates _lunID; index -1, as while the combo is being cleared, leaves
     * it unchanged.
     */
    void jSecondaryLunCombo_itemStateChanged(ActionEvent e) throws NaviAPIException, Exception
    {        
    	if(_jSecondaryLunCombo.getSelectedIndex() >= 0)
        _lunID = BindUtility.GetLunID(_jSecondaryLunCombo);
    }
    
/*************************************************************************************************
*   Help Methods
*************************************************************************************************/    
    private long GetBindAlignOffset(JEV_LU passedLu) throws NaviAPIException, Exception
    {        
        // Only objects whose CIM class name is EV_LUN are read for a bind align offset; every
        // other LU yields 0, so the confirmation gets no offset note.
        long lBindAlignOffset = 0;
          
        if( passedLu.getInstanceName().getClassName().equals("EV_LUN") )
        {
            JEV_LUN jLun = (JEV_LUN)passedLu;
              
            jLun.refreshProperties(new String[] {"BindAlignOffset"});
            lBindAlignOffset = jLun.BindAlignOffset();
        }
          
        return lBindAlignOffset;
    }    
    
    /**
     * Sends one batch subscribing this panel to observer types 2 and 3 for EV_RAIDGroup objects
     * under the secondary's feature with ID 1 and for NaviProvision_ThinPool objects under its
     * thin feature, all tracked by _observerManager so they can be deregistered together. A
     * missing feature only skips its requests and is logged.
     */
    private void _registerObservers(){
    	BatchObserverRequest batchObserver = new BatchObserverRequest();
    	
    	INaviObject raidFeatureNaviObject = null;
    	INaviObject thinFeatureNaviObject = null;   	
    	
    	if (_selectedSecondaryStorageSystem != null)
    	{	
    		try
        	{	
		        JEV_Feature jRGFeature = _selectedSecondaryStorageSystem.GetFeatureByID(1L);
		        
		        if (null != jRGFeature)
		        {
		        	raidFeatureNaviObject = jRGFeature.getNaviObject();
		        }
		        
		        if (raidFeatureNaviObject != null)
		        {
			        new CIMObserverProperty(2, null, "EV_RAIDGroup", this);	
			        // Types 2 and 3 are the ones update handles besides the Name observer's type
			        // 1.
			        batchObserver.addRequest(new ObserverRequest(raidFeatureNaviObject.getInstanceName(), "EV_RAIDGroup", this, 2, _observerManager));
			        batchObserver.addRequest(new ObserverRequest(raidFeatureNaviObject.getInstanceName(), "EV_RAIDGroup", this, 3, _observerManager));
		        }
		        else
		        {
		        	_logger.warning("RAID Group object is null"); 
		        }
		        
		       
		        JNaviProvision_ThinFeature thinFeature = _selectedSecondaryStorageSystem.getThinFeature();
		        if (thinFeature != null)
		        	thinFeatureNaviObject = thinFeature.getNaviObject();

	        	if (thinFeatureNaviObject != null)
		        {			        	
		        	batchObserver.addRequest(new ObserverRequest(thinFeatureNaviObject.getInstanceName(), "NaviProvision_ThinPool", this, 2, _observerManager));
		        	batchObserver.addRequest(new ObserverRequest(thinFeatureNaviObject.getInstanceName(), "NaviProvision_ThinPool", this, 3, _observerManager));
		        }
		        else 
		        {
		        	_logger.log(FxCoreLevel.INFO, "Thin feature object is null"); 	
		        }	    
		        
				// Sent in the background, so the calling handler does not wait for the
				// registrations.
				batchObserver.sendInBackground();						
			}
            catch(Exception e)
            {
            	_logger.error(e.toString());
            }  
    	}
    }
    
    /**
     * Removes the observers tracked for the secondary and the pool-type listener, then returns
     * true unconditionally.
     */
    public boolean onClose()
    {
        _deregisterObserver();
		_removePoolTypeListeners(_poolListener);
		return true;
    }
    
    /**
     * Resets the Thin box to unchecked, disabled and hidden, then shows it only in thin pool mode
     * with thin enabled on the secondary. Without DLU support it is forced checked and locked,
     * since only the thin LUN call is then used; when thin is not allowed it stays visible but
     * disabled.
     */
    private void resetThinCheckbox(){    	
    	
    	// Reset the Thin check box.
		_thinLUNCheckBox.setSelected(false);
		_thinLUNCheckBox.setEnabled(false);
		_thinLUNCheckBox.setVisible(false);

		// Show the Thin check box only for thin pools when thin is enabled on the secondary
		if(_thinPoolRadioButton.isSelected() && _isThinEnabledOnSecondary){
			_thinLUNCheckBox.setVisible(true);
			_thinLUNCheckBox.setEnabled(true);
			
			// If DLU not supported on secondary, then check and disable the check box
			if(!_isDLUSupportedOnSecondary)
			{
				_thinLUNCheckBox.setSelected(true);
				_thinLUNCheckBox.setEnabled(false);	
			}
			
			// If thin is not allowed on the secondary, show the check box disabled
    		if(!_isThinAllowedOnSecondary){
				_thinLUNCheckBox.setEnabled(false);
				_thinLUNCheckBox.setVisible(true);
    		}
		}			
    }
    
    /**
     * Shows the no-pool message with the plural and singular labels of the given mode as arguments
     * {0} and {1}, then disables control 4 and clears the parent's modified flag.
     */
    private void showNoStoragePoolsErrorMsg(boolean isRaidGroup)
	{
    	String line1 = _rscMgr.getString("STR_MSG_NO_RG");
    	MessageFormat mf = new MessageFormat(line1);        		
   
    	Object objectArray[] = new Object[2];
    	if(isRaidGroup){
    		objectArray[0] = _rscMgr.getString("CREATESECONDARY_STR_RAIDGROUPS_LABEL");
	    	objectArray[1] = _rscMgr.getString("CREATESECONDARY_STR_RAIDGROUP_LABEL");
    	}    	
    	else{
    		objectArray[0] = _rscMgr.getString("CREATESECONDARY_STR_THINPOOLS_LABEL");
	    	objectArray[1] = _rscMgr.getString("CREATESECONDARY_STR_THINPOOL_LABEL");    		
    	}
	       	
        JNfxMessageBox.showMessage(mf.format(objectArray),_rscMgr.getString("STR_MSG_CREATE_SECOND_IMG_DIALOG"));
		_parent.setEnabled(4, false);
        _parent.setModifiedFlag(false);		
	}

    /**
     * Switching between RAID group and thin pool mode refills the table for the new mode, resets
     * the Thin box and recomputes the control states, including the RAID type combo.
     */
    private class PoolTypeActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            try
            {
            	_populateStoragePoolList();
            	resetThinCheckbox();
    	        _setDlgControlStates();     	  
            }
            catch(Exception ex)
            {
            	_logger.error(ex.toString());
            }
        }
    }
    
/*************************************************************************************************
*   Private Classes - Represents Storage Table List Data
*************************************************************************************************/     
     
    private class RaidGroupItemInfo
    {
        /**
         * Row item data of the RAID group model; _isRGInList and raidGroupTableUpdate unwrap it.
         */
        private JEV_RAIDGroup _raidGroup;
        RaidGroupItemInfo(JEV_RAIDGroup raidGroup) throws NaviAPIException, Exception
        {
            _raidGroup = raidGroup;
        }
     
    }

    /**
     * Combo entry for a secondary system; toString makes the combo show the name read once at
     * construction, after a refresh of that property.
     */
    private class SubsystemItemInfo
    {
        private             JEV_Subsystem _subsystem;
        private             String _subsystemName;

        SubsystemItemInfo(JEV_Subsystem subsystem) throws NaviAPIException, Exception
        {
            subsystem.refreshProperties(new String[] {"Name"});

            _subsystem = subsystem;
            _subsystemName = subsystem.Name();
        }

        public String toString()
        {
            return _subsystemName;
        }
    }

    /**
     * Combo entry for one RAID type, holding its display text, bitmap value and enum value.
     */
    private class RaidTypeItemInfo
    {
        private int _raidType;
        private String _raidTypeString;
        private int _raidTypeBitmap;

        // raidType is the RAID type bitmap value; _raidType holds the matching RAID type enum value
        RaidTypeItemInfo(int raidType) throws NaviAPIException, Exception
        {
        	// Maps a bitmap value to display text and enum value; for example 8 gives RAID 0 with
        	// enum 4, and 64 gives RAID 1/0 with enum 7. The placeholder -1 gets bitmap 0 and enum
        	// 255; any other input shows as unknown with bitmap 0 and enum 10.
        	_raidType = raidType;
        	
            if(raidType == 2)
            {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_DISK");
                _raidTypeBitmap = 2;
                _raidType = 2;
            }
            else 
            if(raidType == 8)
            {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_0");
                _raidTypeBitmap = 8;
                _raidType = 4;
            }
            else
            if(raidType == 4)
            {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_1");
                _raidTypeBitmap = 4;
                _raidType = 3;
            }
            else
            if(raidType == 64)
            {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_1_0");
                _raidTypeBitmap = 64;
                _raidType = 7;
            }
            else
            if(raidType == 16)
            {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_3");
                _raidTypeBitmap = 16;
            	_raidType = 5;
            }
            else
            if(raidType == 1)
            {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_5");
                _raidTypeBitmap = 1;
            	_raidType = 1;
            }
            else
            if(raidType == 256)
            {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_6");
                _raidTypeBitmap = 256;
            	_raidType = 11;
            }
            else
            if (raidType == -1)
            {
            	_raidTypeString = _rscMgr.getString("SELECT_RAID_TYPE");
            	_raidTypeBitmap = 0;
            	_raidType = 255;
            }
            else
            {
            	//default case for all other types
                _raidTypeString = _rscMgr.getString("RAID_TYPE_UNKNOWN");
                _raidTypeBitmap = 0;
                _raidType = 10;
            }
        }

        public String toString()
        {
            return _raidTypeString;
        }
    }
    
}
