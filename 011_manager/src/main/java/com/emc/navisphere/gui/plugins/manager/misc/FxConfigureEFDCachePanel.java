package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.manager.provisioning.SelectionDialogWithSummary;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionDialog;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Two stacked areas: the criteria (cache mode, RAID type, disk count) at the top and the disks
 * backing the cache below. The disks are either auto-selected from the criteria or chosen by hand
 * in a selection dialog. Button 1 of the dialog button panel is treated as the OK button and is
 * enabled or disabled as the choice becomes valid or invalid.
 */
public class FxConfigureEFDCachePanel extends com.emc.guitoolkit.component.FxPanel implements ActionListener {

    /**
     * Panel used to get the user input criteria for the EFD Cache type (options are read and r/w)
     * as well as the RAID size and number of disks.
     */    
    private FxPanel _efdCriteriaPanel = new FxPanel();
    
    /**
     * Panel used to get the selection of disks to use.
     */    
    private FxPanel _disksPanel = new FxPanel();
        
    /**
     * Provides the user the option for the cache mode Read.
     */    
    private JRadioButton _jrbRead = null;
    
    /**
     * Provides the user the option for the cache mode Read/Write.
     */    
    private JRadioButton _jrbReadWrite = null;
    
    /**
     * Used in the layout of the provided panels and constraints.
     */    
    private GridBagConstraints _gridBagConstraints = null;
    
    /**
     * Combo box with the different RAID sizes supported based on the cache mode selected (read or r/w).
     */    
    private FxComboBox _fxcRAIDTypeCombo = null;
    
    /**
     * Combo box with the different disk counts supported based on the cache mode selected (read or r/w)
     * and the RAID size.
     */
    private JComboBox _fxcNumDisksCombo = null;
    
    /**
     * Resource bundle for the storage pool strings.
     */    
    protected JNfxResourceManager _rscPoolMgr = null;
    
    /**
     * Resource bundle for the cache criteria pane.
     */    
    protected JNfxResourceManager _rscSystemPropsMgr = null;
    
    /**
     * Logger.
     */    
    private IFxCoreLogger _logger = null;
    
    /**
     * Label to show the raw capacity of the EFD cache currently being defined.
     */    
    private FxLabel _capacityLabel = new FxLabel();
    
    /**
     * Radio button used to select automatic selection of disks that will back the EFD cache.
     */    
    private JRadioButton _autoRadioButton = new JRadioButton();
    
    /**
     * Another radio button user to select manual selection of disks that will back the EFD cache.
     */    
    private JRadioButton _manRadioButton = new JRadioButton();
    
    /**
     * Button which launches the dialog to select the disks.
     */    
    private FxButton _fxbSelect = new FxButton();
    
    /**
     * Simple table for the list of disks that will back the EFD cache.
     */    
    private JNfxTable _diskTable = new JNfxTable();
    
    /**
     * Disk table model.
     */
    private JNfxTableModel _diskTableModel = new JNfxTableModel();
    
    /**
     * Available disks that the user can possibly add to the EFD cache.
     */
    private JNfxTableModel _availDiskModel = new JNfxTableModel();
    
    /**
     * List of disks from which the cache will be constructed.
     */
    private JEV_DiskDevice _diskList[] = null;

    /**
     * The system's Navi Object.
     */    
    private INaviObject _subsystemObject = null;
    
    /**
     * The cache mode.
     */    
    private long _mode = 0;
    
    /**
     * The RAID type for the EFD cache.
     */    
    private long _raidType = 0;
    
    /**
     * The number of disks to use.
     */    
    private long _numDisks = 0;
    
    /**
     * The EFD cache itself.
     */    
    private EFDProvisioningModel _efdCache = null;
    
    /**
     * The default RAID type.
     */    
    private String _defaultRaidType;
    
    /**
     * The default disk count.
     */    
    private int _defaultDiskCount;
    
    private int[][] _iEnclosureAndBusIds = null;
    
    FxPanel _fxpNumDisksComboPanel = new FxPanel();
    
    FxDialogView.FxDialogButtonPanel _buttonPanel = null;
    
    /**
     * Create the new config cache panel.
     */    
    public FxConfigureEFDCachePanel(INaviObject subsystemObject) {
    	
    	// Order matters: _efdCache must exist before showEFDDriveCriteria queries it, and the
    	// logger must exist before the catch below can log.
    	_subsystemObject = subsystemObject;
    	
    	_rscPoolMgr = new JNfxResourceManager("CreateStoragePool");
    	_rscSystemPropsMgr = new JNfxResourceManager("StorageSystemProperties");
    	
    	_efdCache = new EFDProvisioningModel(_subsystemObject);
    	
    	_getLogger();
    	
        setLayout(new BorderLayout() );

        try {
            // showDisks depends on _mode, _raidType and _numDisks, which showEFDDriveCriteria sets
            // as side effects, so these two calls must stay in this order.
            showEFDDriveCriteria();
            showDisks();
        }
        catch (Exception e) {
        	_logger.exception(e);
        }
    }

    /**
     * Return the Navi Object for the EFD cache.
     */    
    public INaviObject getSusystemObject() {
    	return _subsystemObject;
    }

    /**
     * Gets the fx core logger.
     */    
    private IFxCoreLogger _getLogger() {
    	
    	if ( _logger == null ) {
    		FxCoreLogManager.getInstance();
    		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    	}
    	
    	return _logger;
    }
    
    /**
     * Gets the cache mode, RAID size and number of disks to use from the user.
     * 
     * @throws Exception
     */
    private void showEFDDriveCriteria() throws Exception {
    	
        _efdCriteriaPanel.setLayout( new GridBagLayout() );
        
        _efdCriteriaPanel.setBorder(new TitledBorder(new EtchedBorder(),
                _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_CRITERIA")));
        
        // Label for cache mode.
        FxPanel jpCacheMode = new FxPanel();
        jpCacheMode.setLayout(new BorderLayout());
        jpCacheMode.add(new JLabel(_rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_MODE")), BorderLayout.WEST);
        
        // Radio buttons for cache mode.
        ButtonGroup rbGroup = new ButtonGroup();
        FxPanel jpRachMode = new FxPanel();
        jpRachMode.setLayout(new BorderLayout());

        _jrbRead = new JRadioButton(_rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_READ"));
        _jrbRead.addActionListener(this);
        _jrbReadWrite = new JRadioButton(_rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_RW"));
        _jrbReadWrite.addActionListener(this);
        // Mode 1 is read cache, mode 0 is read/write cache.
        if (_getDefaultMode() == 1L) {
			_jrbRead.setSelected(true);
        	_mode = 1L;
		}
		else {
			_jrbReadWrite.setSelected(true);
        	_mode = 0L;
		}
        
        // Disable r/w cache mode if the EFD cache model doesn't allow for it.
        if (false == cacheModeSupported(0)) {
        	_jrbReadWrite.setEnabled(false);
        }
                        
        // Add the read/r/w radio buttons
        rbGroup.add(_jrbRead);
        rbGroup.add(_jrbReadWrite);
        jpRachMode.add(_jrbRead, BorderLayout.WEST);
        jpRachMode.add(_jrbReadWrite, BorderLayout.CENTER);
        
        // Constraints for the cache mode row (not added to the panel)
        _gridBagConstraints = new java.awt.GridBagConstraints();
        _gridBagConstraints.gridx = 0;
        _gridBagConstraints.gridy = 0;
        _gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.weighty = 1.0;
        _gridBagConstraints = new java.awt.GridBagConstraints();
        _gridBagConstraints.gridx = 1;
        _gridBagConstraints.gridy = 0;
        _gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.weighty = 1.0;
        
        // Label for RAID criteria
    	FxPanel jpRaidLabel = new FxPanel();
    	jpRaidLabel.setLayout(new BorderLayout());
    	jpRaidLabel.add(new JLabel(_rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_RT")), BorderLayout.WEST);
    	
        // Combo box for the RAID criteria
    	FxPanel jpRaidCombo = new FxPanel();
    	jpRaidCombo.setLayout(new BorderLayout());
    	
        // Side effect: this sets _raidType and _defaultRaidType from _mode. It must run after
        // _mode is set above and before _getValidDiskCounts, which reads _raidType.
        Vector RAIDTypeValues = _getDefaultRaidTypeValues();
        _fxcRAIDTypeCombo = new FxComboBox(RAIDTypeValues);
        _fxcRAIDTypeCombo.setSelectedItem(_defaultRaidType);
        _fxcRAIDTypeCombo.addActionListener(this);
        
        jpRaidCombo.add(_fxcRAIDTypeCombo, BorderLayout.CENTER);
        // First row of the panel
        _gridBagConstraints = new java.awt.GridBagConstraints();
        _gridBagConstraints.gridx = 0;
        _gridBagConstraints.gridy = 0;
        _gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.weighty = 1.0;
        _efdCriteriaPanel.add(jpRaidLabel, _gridBagConstraints);
        _gridBagConstraints = new java.awt.GridBagConstraints();
        _gridBagConstraints.gridx = 1;
        _gridBagConstraints.gridy = 0;
        _gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.weighty = 1.0;
        _efdCriteriaPanel.add(jpRaidCombo, _gridBagConstraints);
    	
    	
        // Label for the number of disks that will make up the EFD cache.
        IconPanel jpNumDisksLabel = new IconPanel(new FlowLayout(FlowLayout.LEADING, 0, 0), new GridLayout(),
        		_rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_NUM_DISKS"),
   			_rscSystemPropsMgr.getIcon("JNFX_STR_INFO_ICON"),
			_rscSystemPropsMgr.getString("JNFX_STR_AutoDiskSelection_STR_INFO_TOOLTIP"));
        // The info icon only shows when MCR is activated and automatic selection is on. The radio
        // handlers toggle it later.
        jpNumDisksLabel.setIconVisible( _efdCache.isMCRActivated() && _efdCache.isAutoSelected() );
        
        FxPanel jpNumDisksPanel = new FxPanel();
        jpNumDisksPanel.setLayout(new BorderLayout());
        jpNumDisksPanel.add(jpNumDisksLabel, BorderLayout.WEST);
        
        // Combo box for the number of disks that will make up the EFD cache.
    	_fxpNumDisksComboPanel.setLayout(new BorderLayout());
    	
        // Side effect: this sets _numDisks and _defaultDiskCount to the array's default for the
        // current mode and RAID type. _numDisks is a long, so the selection below is a Long, which
        // matches the Long items by equals.
        Vector validDiskCounts = _getValidDiskCounts();
        _fxcNumDisksCombo = new JComboBox(validDiskCounts);
        _fxcNumDisksCombo.setSelectedItem(_numDisks);
        _fxcNumDisksCombo.addActionListener(this);
        
        _fxpNumDisksComboPanel.add(_fxcNumDisksCombo, BorderLayout.CENTER);
        
        // Second row of the panel
        _gridBagConstraints = new java.awt.GridBagConstraints();
        _gridBagConstraints.gridx = 0;
        _gridBagConstraints.gridy = 1;
        _gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.weighty = 1.0;
        _efdCriteriaPanel.add(jpNumDisksPanel, _gridBagConstraints);
        _gridBagConstraints = new java.awt.GridBagConstraints();
        _gridBagConstraints.gridx = 1;
        _gridBagConstraints.gridy = 1;
        _gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.weighty = 1.0;
        _efdCriteriaPanel.add(_fxpNumDisksComboPanel, _gridBagConstraints);
        
        add(_efdCriteriaPanel, BorderLayout.NORTH);
        
    }
    
    /**
     * Populates the list box the disks and shows the available capacity label.
     * 
     * @throws Exception
     */
    private void showDisks() throws Exception {
    	
    	String sLabel = _rscPoolMgr.getString("CREATESTORAGEPOOL_STR_RAW_CAP_LABEL");
		MessageFormat messageFormat = new MessageFormat(sLabel);
		// Nothing is chosen yet, so the label starts at a capacity of zero until populate fills
		// it.
		double dblCapacity = com.emc.navisphere.gui.common.utilities.JNfxConversions.convertUnitsDouble(
										0L,
										1,
										2);

		// This gives up to three decimals with trailing zeros dropped. For example, 2.12345 is
		// shown as "2.123", 1.5 as "1.5" and 0 as "0".
		DecimalFormat format = new DecimalFormat("#.###");
		Object[] messageArgs = { format.format(dblCapacity) };
		_capacityLabel.setText(messageFormat.format(messageArgs));

		ButtonGroup bg = new ButtonGroup();
		_autoRadioButton.setText(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_AUTOMATIC_LABEL"));
		// The mnemonic strings must have at least one character, or charAt(0) throws and the
		// constructor's catch skips the rest of the layout.
		_autoRadioButton.setMnemonic(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_AUTO").charAt(0));
		_manRadioButton.setText(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_MANUAL_LABEL"));
		_manRadioButton.setMnemonic(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_MANUAL").charAt(0));
		bg.add(_autoRadioButton);
		bg.add(_manRadioButton);
		
		_autoRadioButton.setSelected(true);
		_autoRadioButton.addActionListener(this);
		_manRadioButton.addActionListener(this);
		
		_fxbSelect.addActionListener(this);
		_fxbSelect.setEnabled(false);
		_fxbSelect.setText(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_SELECT_BUTTON"));
		_fxbSelect.setMnemonic(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_SELECT").charAt(0));
		// Automatic mode was selected just above, so Select stays disabled until manual mode is
		// chosen.
		_fxbSelect.setEnabled(_manRadioButton.isSelected());
		
		_disksPanel.setBorder(new TitledBorder(new EtchedBorder(),
        		_rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_DISKS")));
		_disksPanel.setLayout(new BorderLayout() );
		
		// Note: The available disks table is only shown when manual selection
		//       of the disks is used by the user.
		_diskTableModel = new JNfxTableModel();		
		_diskTableModel.setHeader(new String[] {
				_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DISK"),
				_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_CAPACITY"),
				_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_MODEL"),
				_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_STATE")
		});	

		_diskTable.setModel(_diskTableModel);
		_diskTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		_disksPanel.add(_diskTable.getComp(), BorderLayout.CENTER);
		
		_diskTable.setRowSelectionAllowed(false);
		_diskTable.setColumnSelectionAllowed(false);
		
		// Note: Set the column widths so that all four columns can fit
	    //       in the table.
		_diskTable.setColWidth(0, 145);
	    _diskTable.setColWidth(1, 57);
	    _diskTable.setColWidth(2, 85);
	    _diskTable.setColWidth(3, 55);
	    
	    // Listen for changes to the table contents
	    _diskTableModel.addTableModelListener(new DiskTableModelListener());
	    
	    Vector autoSelectedDisks = _getAutoSelectedDisks();
	    int nDiskCount = 0;
	    // _diskList holds the same disks in the same order as the vector, and createEFDCache sends
	    // exactly this array.
	    _diskList = new JEV_DiskDevice[autoSelectedDisks.size()];
	    for (Iterator it = autoSelectedDisks.iterator(); it.hasNext(); ) {
	    	JEV_DiskDevice disk = (JEV_DiskDevice)it.next();
	    	_diskList[nDiskCount++] = disk;
	    }
	    
	    _efdCache.populate( autoSelectedDisks, _diskTableModel, _capacityLabel );
	        
	    FxPanel top = new FxPanel();
	    top.setLayout(new BorderLayout());
	    top.add(_autoRadioButton, BorderLayout.WEST);
	    top.add(_capacityLabel, BorderLayout.EAST);

		FxPanel northContainer = new FxPanel();
		northContainer.setLayout(new BorderLayout());
	    northContainer.add(top, BorderLayout.NORTH);
	    
	    // One row, two columns and a 10-pixel gap between the Manual radio button and the Select
	    // button.
	    GridLayout layout = new GridLayout(1, 2, 10, 0);
		FxPanel inner = new FxPanel();
	    inner.setLayout(new BorderLayout());
	    
	    FxPanel bottom = new FxPanel();
	    bottom.setLayout(layout);
	    bottom.add(_manRadioButton);
	    bottom.add(_fxbSelect);
	    inner.add(bottom, BorderLayout.WEST);
	    
	    northContainer.add(inner, BorderLayout.SOUTH);
	    
	    _disksPanel.add(northContainer, BorderLayout.NORTH);
	    
	    add(_disksPanel, BorderLayout.CENTER);
    }
    
    /**
     * Handle GUI actions.
     * 
     */
    public void actionPerformed(ActionEvent e) {
    	
    	try {
	    	if ( e.getSource() == _jrbRead ) {//Read Only mode
	    		((JTextField)_fxcNumDisksCombo.getEditor().getEditorComponent()).setDisabledTextColor(Color.BLACK);
	    		_buttonPanel.getButton(1).setEnabled(true);
	    		_mode = 1L;
	    		_modeTypeChanged();
	    	} 
	    	else if ( e.getSource() == _jrbReadWrite ) {//Read Write mode
	    		((JTextField)_fxcNumDisksCombo.getEditor().getEditorComponent()).setDisabledTextColor(Color.BLACK);
	    		_buttonPanel.getButton(1).setEnabled(true);
	    		_mode = 0L;
	    		_modeTypeChanged();	
	    	} 
	    	else if ( e.getSource() == _fxcRAIDTypeCombo) {
	    		Long raidLong = new Long (0);
	    		String selectedRAIDString = (String)_fxcRAIDTypeCombo.getSelectedItem();
	    		
	            // "Disk" is not a number, so it is mapped to the value 2.
	            if (0 == selectedRAIDString.compareToIgnoreCase("Disk")) {
	            	raidLong = new Long(2L);
	            }
	            else {
	            	// For example, "5" gives 5 and "Disk" gives 2. Any other non-numeric item
	            	// throws NumberFormatException, which the catch below logs, and _raidType then
	            	// keeps its old value.
	            	raidLong = Long.parseLong(selectedRAIDString);
	            }
	            
		    	_raidType = _efdCache.convertLongToRaidEnum( raidLong );
	    		_raidTypeChanged();
	    	} 
	    	else if ( e.getSource() == _fxcNumDisksCombo ) {
	    		// The invalid marker item is a String, so selecting it leaves _numDisks unchanged.
	    		if (_fxcNumDisksCombo.getSelectedItem() instanceof Long){
	    		   _numDisks = ((Long) _fxcNumDisksCombo.getSelectedItem()).longValue();
	    		   _numDisksChanged();
	    		}
	    	} 
	    	else if ( e.getSource() == _autoRadioButton ) {
	    		
	    	    // Returning to automatic mode discards any manual choice and reselects from the
	    	    // current criteria.
	    	    Vector autoSelectedDisks = _getAutoSelectedDisks();
	    	    int nDiskCount = 0;
	    	    _diskList = new JEV_DiskDevice[autoSelectedDisks.size()];
	    	    for (Iterator it = autoSelectedDisks.iterator(); it.hasNext(); ) {
	    	    	JEV_DiskDevice disk = (JEV_DiskDevice)it.next();
	    	    	_diskList[nDiskCount++] = disk;
	    	    }
	    	    
	    	    _efdCache.populate( autoSelectedDisks, _diskTableModel, _capacityLabel );
	    	    Long diskCount = new Long(autoSelectedDisks.size());
	    	    _fxcNumDisksCombo.setSelectedItem(diskCount);
	    		_fxbSelect.setEnabled(false);
	            FxButton okButton = _buttonPanel.getButton(1);
	            // Because of the short-circuit, checkValidCacheMode, and its possible message box,
	            // only runs when automatic selection found no disks.
	            if (autoSelectedDisks.size() == 0 && !checkValidCacheMode()) {
	                okButton.setEnabled(false);
	            }
	            else {
	                okButton.setEnabled(true);
	               
	            }
	    		((JTextField)_fxcNumDisksCombo.getEditor().getEditorComponent()).setDisabledTextColor(Color.BLACK);
	    		_fxcNumDisksCombo.setEnabled(true);
	    		// The marker is removed before the listener is re-added, so a selection change
	    		// caused by the removal does not run the disk-count handler.
	    		_fxcNumDisksCombo.removeItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"));
	    		_fxcNumDisksCombo.removeActionListener(this);
	    		_fxcNumDisksCombo.addActionListener(this);
	    		_efdCache.setAutoSelected(true);
	    		if (_efdCache.isMCRActivated()) {
	    			PanelHelper.setIconLabelVisible( _efdCriteriaPanel, true );
	    			_radioButtonChanged();
	    		}
	    	} 
	    	else if ( e.getSource() == _manRadioButton ) {
	    		_fxbSelect.setEnabled(true);
	    		// While in manual mode the combo is disabled and detached, so changes to it made
	    		// by the table listener do not trigger automatic reselection.
	    		_fxcNumDisksCombo.removeActionListener(this);
	    		_fxcNumDisksCombo.setEnabled(false);
	    		_efdCache.setAutoSelected(false);
	    		if (_efdCache.isMCRActivated()) {
	    			PanelHelper.setIconLabelVisible( _efdCriteriaPanel, false );
	    		}
	    	} 
	    	else if ( e.getSource() == _fxbSelect ) {
	    		_onButtonSelect();
	    	}
    	}
        catch (Exception ex) {
        	_logger.exception(ex);
        }  
    }
    
    /**
     * Called to actually create the EFD cache
     * 
     * @return The Navi error for the operation.
     * @throws Exception
     */
    public JNavi_Error createEFDCache(boolean bAutoCreate) throws Exception {
    	
    	// Only this panel's _mode, _raidType and _diskList are sent. The shared _efdCache is not
    	// used for the create call.
    	EFDProvisioningModel effieDidicsPie = new EFDProvisioningModel(_subsystemObject);
    	return effieDidicsPie.CreateCache( _mode, _raidType, _diskList, bAutoCreate );
    }
    
    /**
     * Launches the modal dialog to enable the selection of the disks to include in the EFD cache.
     * @return int representing the action taken by the user on the dailog box.
     */
    private int _onButtonSelect() {
        JNfxSelectionDialog dlg = null;
        // MCR systems get the summary dialog with a larger preferred height. Other systems get the
        // plain selection dialog.
        if (SubsystemHelperClass.isMCRActivated(_subsystemObject)) {
            dlg = new SelectionDialogWithSummary("culham/storage/commonwidgets/HotSparePolicyTableFlashDisks.xml",
                    _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_CONF_CACHE"));
            dlg.setPreferredSize(new Dimension(700, 600));
        }
        else {
            dlg = new JNfxSelectionDialog();
            dlg.setPreferredSize(new Dimension(700, 300));
        }		
		dlg.setHelpTopic(_rscPoolMgr.getString("JNFX_DISK_SELECTION_HELP_TOPIC"));
		StringBuffer buffer = new StringBuffer();

		try {
			// If reading the name fails, the title still gets built, beginning with " - ".
			buffer.append(_subsystemObject.getPropertyValueByName("Name"));
		} catch (Exception e) {
			_logger.exception(e);
		}

		buffer.append(" - ");
		buffer.append(_rscPoolMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_TITLE"));
		dlg.setTitle(buffer.toString());
		dlg.setTitleIcon(_rscPoolMgr.getIcon("JNFX_ICON_ARRAY"));
    		
    	try {
    		final JNfxSelectionPanel panel = dlg.getPanel();
    		   		
    		panel.setAvailableTableTitle(_rscPoolMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_AVAILABLE_TITLE"));
    		panel.setSelectedTableTitle(_rscPoolMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_SELECTED_TITLE"));
    		panel.setSelectionPanelTitle(_rscPoolMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_SELECTPANEL_TITLE"));
    		
    		panel.showFilterPanel(false);
			panel.getFilterByLabel().setText(_rscPoolMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_FILTERBY"));
			
			panel.getUnSelectButton().addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					panel.unselectButton_actionPerformed(evt);
				}
			});
			
			// A fresh model is built on each opening and dropped after the dialog closes.
			_availDiskModel = new JNfxTableModel();

			_availDiskModel.setHeader(new String[] {
				_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DISK"),
				_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_CAPACITY"),
				_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_MODEL"),
				_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_STATE")
			});	
			
	    	// Filtering not used
			int [] iLunList = new int[]{-1,-1};
			
			// Populate the available disk list
			_populateAvailableDiskList();
								
			panel.setAvailableTableModel(_availDiskModel);
			// The dialog edits the panel's own table model directly. Moving disks in the dialog
			// therefore changes _diskTableModel at once and fires DiskTableModelListener, before
			// the user confirms.
			panel.setSelectedTableModel(_diskTableModel);

			panel.getSelectedTable().showColumn(1);
			panel.getAvailableTable().setColWidth(0, 150);
			panel.getAvailableTable().setColWidth(1, 55);
			panel.getSelectedTable().setColWidth(0, 150);
			panel.getSelectedTable().setColWidth(1, 55);
			panel.getAvailableTable().setColWidth(2, 120);
			panel.getSelectedTable().setColWidth(2, 120);
			panel.getAvailableTable().setColWidth(3, 55);
			panel.getSelectedTable().setColWidth(3, 55);
			
			dlg.getSelectedTable();
			
			dlg.showModalWindow(null);
			
			// 1 means the user confirmed the selection
			int iReturnValue = dlg.getReturnValue();
			if (1 == iReturnValue) {
				int disksCount = _diskTableModel.getRowCount();
				// After confirmation, _diskList is rebuilt from the table so that createEFDCache
				// and the available-disk filter see the manual choice.
				_diskList = new JEV_DiskDevice[disksCount];
				JEV_DiskDevice disk = null;
				for (int i = 0; i < disksCount; i++) {
					disk = (JEV_DiskDevice)_diskTableModel.getItemData(i);
					_diskList[i] = disk;
				}
				
				// Revalidate the selected disks against the current mode and RAID type.
				boolean bValidSelection = true;
				JNavi_Error[] error = new JNavi_Error[1];
				bValidSelection = _efdCache.isValidConfiguration(_mode, _raidType, _diskList, error); 
				if (false == bValidSelection) {
					// The marker string is not a Long, so the count handler ignores it. Making the
					// combo editable lets its text field show the marker, and in manual mode the
					// combo is disabled, which is why the disabled text color is the one set to
					// red.
					_fxcNumDisksCombo.addItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"));
					_fxcNumDisksCombo.setSelectedItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"));
	            	((JTextField)_fxcNumDisksCombo.getEditor().getEditorComponent()).setDisabledTextColor(Color.RED);	
		    		_fxcNumDisksCombo.setEditable (true);
		    		_buttonPanel.getButton(1).setEnabled(false);
				} else {
					_numDisks = _diskList.length;
					_fxcNumDisksCombo.setSelectedItem(new Integer (_diskList.length));
		    		_buttonPanel.getButton(1).setEnabled(true);
		    		_fxcNumDisksCombo.removeItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"));
		    		_fxcNumDisksCombo.setEditable (false);
				}
		}
		} catch (Exception e) {
			_logger.exception(e);
		}
		
		_availDiskModel = null;
		_iEnclosureAndBusIds = null;
		
		return dlg.getReturnValue();
    	
    }
    
    /**
     * Reads the available disk list from the EFD cache model 
     * and enables the population of the available disks table.
     * @throws Exception
     */
	private void _populateAvailableDiskList() throws Exception {
		JNavi_Error[] error = new JNavi_Error[1];
            	
		Vector diskList = new Vector ();
		Vector validDiskList = new Vector ();
		
		_availDiskModel.removeAllRows();
		// Sorting is turned off before the rows are added.
		_availDiskModel.setSortEnabled(false);
		
		//Get a list of available disks from the array without any filters
		_efdCache.GetAvailableDisks( diskList, error);
		
		for (Iterator it = diskList.iterator(); it.hasNext(); ) {
			
			JEV_DiskDevice availDisk = (JEV_DiskDevice) it.next();
			
			// This relies on _diskList holding at least as many entries as the table has rows. The
			// array is rebuilt each time the table is filled, so the two stay in step. Disks
			// already chosen are matched by instance name and left out of the available list.
			int newListSize = _diskTableModel.getRowCount();
			boolean bAlreadySelected = false;
			for (int i = 0; i < newListSize; i++) {
				if (_diskList[i].getInstanceName().equals(availDisk.getInstanceName())) {
					bAlreadySelected = true;
				}
			}
			if (false == bAlreadySelected) {			
				Object[] rowData = _efdCache.getDiskData(availDisk);
				
				validDiskList.add(new TableRow(rowData, availDisk));
			}
		}
		
		// Populate the disks not yet selected in the table
		if (validDiskList.size() > 0) {
			TableRow[] tableRows = new TableRow[validDiskList.size()];
			tableRows = (TableRow [])validDiskList.toArray(tableRows);
			_availDiskModel.addRows(tableRows);
		}
	}

    /**
     * Retrieves the RAID types valid for the current mode for which
     * the array supports.
     * @return
     * @throws Exception
     */
	private Vector _getDefaultRaidTypeValues() throws Exception {
		
		JNavi_Error[] error = new JNavi_Error[1];
		Vector RAIDTypeNames = new Vector ();
		
        long[] defaultRaid = new long[1];
        // This falls back to 1 if GetRAIDTypes does not write a default.
        defaultRaid[0] = 1L;
        
        Vector RAIDTypeValues = new Vector();
        Vector RAIDTypes = new Vector();  
             
    	_efdCache.GetRAIDTypes( _mode, RAIDTypeValues, RAIDTypes, defaultRaid, error);

    	_raidType = defaultRaid[0];
    	_defaultRaidType = _efdCache.convertRaidEnumToString( new Long( defaultRaid[0] ));
        
    	for (Iterator it = RAIDTypes.iterator(); it.hasNext(); ) {
    		// The combo shows display strings. The action handler maps the selected string back to
    		// a number.
    		RAIDTypeNames.add( _efdCache.convertRaidEnumToString( (Long)it.next() ));
    	}
    	
    	return RAIDTypeNames;
	}
	
	/**
	 * Gets the default cache mode from the subsystem.
	 * 
	 * @return The CacheModes setting.
	 * @throws Exception
	 */
	private long _getDefaultMode() throws Exception {
		long mode = 0L;
		JNavi_Error[] error = new JNavi_Error[1];
		// The default is 0 (read/write) if GetCacheModes does not write one.
		long[] defaultMode = new long[1];
		Vector cacheModeValues = new Vector();
		Vector cacheModeNames = new Vector();
		
        _efdCache.GetCacheModes( cacheModeNames, cacheModeValues, defaultMode, error); 
        mode = defaultMode[0];
        
        return mode;
	}
	
    /**
     * Checks whether the given cache mode is supported.
     * 
     * @return true if the array supports the cache mode.
     * @throws Exception
     */
	private boolean cacheModeSupported( int modeValue ) throws Exception {			
		boolean modeSupported = false;
		
	    JNavi_Error[] error = new JNavi_Error[1];
        long[] defaultMode = new long[1];

        Vector cacheModeValues = new Vector();
        Vector cacheModeNames = new Vector();
        
    	_efdCache.GetCacheModes( cacheModeNames, cacheModeValues, defaultMode, error); 
    	
    	// contains uses equals, so the mode is wrapped as a Long to match the Long values in the
    	// list.
    	if (cacheModeValues.contains(new Long(modeValue))) { 
     		modeSupported = true; 
    	}
    	return modeSupported;
	}
	
    /**
     * Retrieves the valid disk counts for the currently defined mode and RAID size for which
     * the array supports.
     * @return
     * @throws Exception
     */
	private Vector _getValidDiskCounts() throws Exception {	
		JNavi_Error[] error = new JNavi_Error[1];		
        long[] defaultCount = new long[1];       
        Vector validDiskCounts = new Vector();
        Vector validDiskCountStrings = new Vector();
        
    	_efdCache.GetValidDiskCounts( _mode, _raidType, validDiskCounts,  defaultCount, error);        	
    	
    	// Side effects: both the default count and the current _numDisks are reset. The returned
    	// vector holds Long values.
    	_defaultDiskCount = ( Long.valueOf( defaultCount[0] ) ).intValue();
    	_numDisks = _defaultDiskCount;
    	
    	for (Iterator it = validDiskCounts.iterator(); it.hasNext(); ) {
    		validDiskCountStrings.add ( ((Long) it.next()).toString() ) ;
    	}
    	
    	return validDiskCounts;
	}
    
	/**
	 * Retrieve the disks the EFD cache would be constructed from based on the
	 * currently defined mode, RAID size and number of disks.
	 * 
	 * @return Vector of JEV_DiskDevice.
	 * @throws Exception
	 */
	private Vector _getAutoSelectedDisks() throws Exception {
		
		JNavi_Error[] error = new JNavi_Error[1];
		Vector diskVector = new Vector();
         
    	// This reads the current _mode, _raidType and _numDisks, so the callers update those
    	// fields first.
    	_efdCache.GetAutoSelectedDisks( _mode, _raidType, _numDisks, diskVector, error );
   	        	
    	return diskVector;
	}
	
	/**
	 * Respond to a change to the RAID size by updating the number of disk combo box.
	 * 
	 * @throws Exception
	 */
	private void _raidTypeChanged() throws Exception {
		
    	// Counts are refreshed first because _getValidDiskCounts resets _numDisks, which the
    	// reselection below uses.
    	Vector validDiskCounts = _getValidDiskCounts();        
    	DefaultComboBoxModel comboModel = new DefaultComboBoxModel(validDiskCounts);
    	_fxcNumDisksCombo.setModel(comboModel);
    	_fxcNumDisksCombo.setSelectedItem(new Long(_defaultDiskCount));
    	
    	_numDisksChanged();
	}
	
	/**
	 * Respond to a change to the cache mode.
	 * 
	 * @throws Exception
	 */
	private void _modeTypeChanged() throws Exception {

		// First update the RAID size combo box.
		Vector RAIDValues = _getDefaultRaidTypeValues();
		DefaultComboBoxModel comboModel = new DefaultComboBoxModel(RAIDValues);
		_fxcRAIDTypeCombo.setModel(comboModel);
		_fxcRAIDTypeCombo.setSelectedItem(_defaultRaidType);
        
        // Now update the disk count combo box.
        Vector validDiskCounts = _getValidDiskCounts();        
    	DefaultComboBoxModel comboModel1 = new DefaultComboBoxModel(validDiskCounts);
    	_fxcNumDisksCombo.setModel(comboModel1);
    	// This is wrapped as Long so that it matches the Long items.
    	_fxcNumDisksCombo.setSelectedItem(new Long(_defaultDiskCount));
    	
    	_numDisksChanged();
    	
	}
	
	/**
	 * Respond to a change of the radio buttons for manual or automatic selection
	 * of the disks.
	 * 
	 * @throws Exception
	 */
	private void _radioButtonChanged() throws Exception {
    	Vector validDiskCounts = _getValidDiskCounts();  
    	// The previous selection is kept if it is still valid. Otherwise the default is selected
    	// and the disks are reselected.
    	Object  valid = _fxcNumDisksCombo.getSelectedItem(); 	
    	DefaultComboBoxModel comboModel = new DefaultComboBoxModel(validDiskCounts);
        _fxcNumDisksCombo.setModel(comboModel);
        
        _fxcNumDisksCombo.setSelectedItem(valid);
        if (false == validDiskCounts.contains(valid)) {
            _fxcNumDisksCombo.setSelectedItem(new Long (_defaultDiskCount));
            _numDisksChanged();
        }
	}
    
	/**
	 * Respond to a change in the number of disks combo box by updating the
	 * EFD cache with the disks identified by the auto selection.
	 * 
	 * @throws Exception
	 */
	private void _numDisksChanged() throws Exception {
	    
		Vector autoSelectedDisks = _getAutoSelectedDisks();
		_efdCache.populate( autoSelectedDisks, _diskTableModel, _capacityLabel );
		int nDiskCount = 0;
		_diskList = new JEV_DiskDevice[autoSelectedDisks.size()];
		for (Iterator it = autoSelectedDisks.iterator(); it.hasNext(); ) {
			JEV_DiskDevice disk = (JEV_DiskDevice)it.next();
			_diskList[nDiskCount++] = disk;
		}
        // This only ever disables OK. Re-enabling is left to the mode and radio handlers.
        if (autoSelectedDisks.size() == 0 && !checkValidCacheMode()) {
            _buttonPanel.getButton(1).setEnabled(false);
        }
	}
	
	private class DiskTableModelListener implements TableModelListener {
		/**
		 * Respond to a change in the table by reverifying the number of disks and 
		 * and the total capacity.
		 */
		public void tableChanged(TableModelEvent e) {
			
			// Only manual selection is checked here. In automatic mode the table is filled from
			// the chosen criteria, so the count is already valid.
			if (_manRadioButton.isSelected()) {
	    		int newListSize = _diskTableModel.getRowCount();
	    		_diskList = new JEV_DiskDevice[newListSize];
	    		for (int i = 0; i < newListSize; i++) {
	    			_diskList[i] = (JEV_DiskDevice)_diskTableModel.getItemData(i);
	    		}
	    		
				// The marker is removed before the scan so that the loop only compares real
				// counts.
				_fxcNumDisksCombo.removeItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"));

				// Now check for combo box
				Boolean found = false;
				for (int i = 0; i < _fxcNumDisksCombo.getItemCount(); i++) {
					try
					{
						// Items that are not Long, such as a leftover marker, throw
						// ClassCastException and are skipped. For example, with 5 rows and counts
						// {3, 5, 9}, the match is found and Long 5 is selected.
						if (newListSize == ((Long)_fxcNumDisksCombo.getItemAt(i)).intValue()) {
							found = true;
							break;
						}
					}
					catch (Exception ex)
					{
					}
				}
				
				// The number of disks in the table will invalidate the RAID criteria so put an error message in the combo box
				if (false == found.booleanValue() ) {
					_fxcNumDisksCombo.addItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"));
					_fxcNumDisksCombo.setSelectedItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"));
	            	((JTextField)_fxcNumDisksCombo.getEditor().getEditorComponent()).setDisabledTextColor(Color.RED);	
		    		_fxcNumDisksCombo.setEditable (true);
		    		_buttonPanel.getButton(1).setEnabled(false);
				} 
				else {
					_fxcNumDisksCombo.setSelectedItem(new Long (newListSize));
					_fxcNumDisksCombo.setEditable (false);
		    		_buttonPanel.getButton(1).setEnabled(true);
				}		
	    		
	    		
	    		if ( newListSize > 0 ) {

		    		String sLabel = _rscPoolMgr.getString("CREATESTORAGEPOOL_STR_RAW_CAP_LABEL");
		    		MessageFormat messageFormat = new MessageFormat(sLabel);
		    		long lngTotalCapacity = 0;
		    		
		    		for (int i = 0; i < newListSize; i++) {
			    		try{
			    			Object obj = _diskTableModel.getItemData(i);
			    			// The exact class is compared, so only JEV_DiskDevice rows and no
			    			// subclass rows add to the total. A row that throws is logged and left
			    			// out of the sum.
			    			if (obj.getClass().equals(JEV_DiskDevice.class)) {
			    				JEV_DiskDevice disk = (JEV_DiskDevice) obj;
			    				lngTotalCapacity += disk.Capacity();
			    			}
			    		} catch (Exception ex) {
			    			_logger.exception(ex);
			    		}
		    		}
		    		
		    		// A zero total clears the label rather than showing a capacity of zero.
		    		if ( lngTotalCapacity > 0 ) {
			    		double dblCapacity = com.emc.navisphere.gui.common.utilities.JNfxConversions.convertUnitsDouble(
			    										lngTotalCapacity,
			    										1,
			    										2);
	
			    		DecimalFormat format = new DecimalFormat("#.###");
			    		Object[] messageArgs = { format.format(dblCapacity) };
			    		_capacityLabel.setText(messageFormat.format(messageArgs));
		    		} 
		    		else {
		    			_capacityLabel.setText( "" );
		    		}
		    		
	    		} 
	    		else {
	    			_capacityLabel.setText( "" );
	    		}
			}
		}
	}
    /**
     * Must be called before the user can act on the panel, because the action handlers and the
     * table listener call _buttonPanel.getButton(1) without a null check.
     */
    public void setFxDialogButtonPanel(FxDialogView.FxDialogButtonPanel bPanel) {
        _buttonPanel = bPanel;
    }
    /**
     * Returns false only when GetCacheModes reports 31622. This relies on GetCacheModes filling
     * error[0]. In that case it shows a message box and disables both mode buttons and the Manual
     * button on every call, so callers only call it when no disks were found.
     */
    public boolean checkValidCacheMode() throws Exception {
        boolean modeSupported = true;
        if (null != _efdCache) {
            JNavi_Error[] error = new JNavi_Error[1];
            long[] defaultMode = new long[1];
            Vector cacheModeValues = new Vector();
            Vector cacheModeNames = new Vector();
            _efdCache.GetCacheModes( cacheModeNames, cacheModeValues, defaultMode, error); 
            // 31622 means no disks are available for the cache
            if ( error[0].errorCode() ==  31622L) {
                String sTitle = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_CONF_CACHE"); 
                JNfxMessageBox.showMessage( _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_NO_AVAILABLE_DISKS"), sTitle );
                _jrbRead.setEnabled(false);
                _jrbReadWrite.setEnabled(false);
                _manRadioButton.setEnabled(false);
                modeSupported = false;
                
            }
        }
        return modeSupported;
    }

}
