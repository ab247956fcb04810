/*
 * Builds the form for configuring a flash-disk cache on one storage system, and produces the mode,
 * RAID type and disk list that are later passed to EFDProvisioningModel.CreateCache. The form
 * first asks the model for the cache mode, then the RAID types for that mode, then the drive types
 * for both, then the valid disk counts for all three. Those choices drive an automatic disk
 * selection that fills a shared disk table. In manual mode a selection dialog edits that same
 * table instead, and a table listener checks the resulting count against the valid counts. Every
 * handler rebuilds the _diskList array from whatever the table or the auto-selection holds, and
 * enables or disables dialog button 1 to match.
 */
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
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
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
import java.util.Arrays;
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
 * Lays out a criteria panel in the NORTH of a BorderLayout and a disks panel in the CENTER, and
 * serves as the ActionListener for every control on both.
 */
public class FxConfigureEFDCachePanel extends FxPanel implements ActionListener {
    /**
     * Criteria grid with labels in column 0 and controls in column 1: RAID type on row 0, drive
     * type on row 1 and disk count on row 2.
     */
    private FxPanel _efdCriteriaPanel = new FxPanel();
    private FxPanel _disksPanel = new FxPanel();

    /**
     * Both mode radios share one ButtonGroup. Choosing one sets _mode and reloads the RAID, drive
     * and count choices for that mode.
     */
    private JRadioButton _jrbRead = null;
    private JRadioButton _jrbReadWrite = null;

    private GridBagConstraints _gridBagConstraints = null;
    private FxComboBox _fxcRAIDTypeCombo = null;
    private FxComboBox _fxcDriveTypeCombo = null;
    /**
     * This combo holds Long disk counts from the model. In manual mode it can also hold the
     * "invalid for RAID" string, which is why handlers check or catch the item type before using
     * it as a Long.
     */
    private JComboBox _fxcNumDisksCombo  = null;

	// Resource Bundle Manager
	protected JNfxResourceManager _rscPoolMgr = null;
	protected JNfxResourceManager _rscSystemPropsMgr = null;

	/**
	 * Set once by _getLogger in the constructor and used by every catch block; exceptions are
	 * logged rather than rethrown.
	 */
	private IFxCoreLogger _logger = null;
	/**
	 * Shows the raw capacity of the disks in the table. populate rewrites it, and in manual mode
	 * so does DiskTableModelListener.
	 */
	private FxLabel _capacityLabel    = new FxLabel();
	private JRadioButton _autoRadioButton = new JRadioButton();
	private JRadioButton _manRadioButton  = new JRadioButton();
	private FxButton _fxbSelect           = new FxButton();
	/**
	 * Shows _diskTableModel in the disks panel. In manual mode the same model is the
	 * selected-disks table in the selection dialog.
	 */
	private JNfxTable    _diskTable = new JNfxTable();

    private JNfxTableModel _diskTableModel = new JNfxTableModel();
	/**
	 * Rebuilt for each selection dialog and set back to null when the dialog closes.
	 */
	private JNfxTableModel _availDiskModel = new JNfxTableModel();
    /**
     * The disks that createEFDCache submits. It is reassigned (never resized) by the constructor,
     * by _numDisksChanged, by the automatic radio handler and by the selection dialog code.
     */
    private JEV_DiskDevice[] _diskList = null;
    
    private INaviObject    _subsystemObject = null;
    /**
     * Cache mode value sent to the model: 1 for Read and 0 for Read&Write, as set by the mode
     * radios.
     */
    private long _mode = 0L;
    /**
     * RAID value in the model's own enum form. The model supplies the default, and the RAID combo
     * handler converts the chosen label back into this form.
     */
    private long _raidType = 0L;
    /**
     * Disk count used for automatic selection. _getValidDiskCounts resets it to the model's
     * default, and the disk-count combo or a confirmed manual selection overwrites it.
     */
    private long _numDisks = 0L;    
    private EFDProvisioningModel _efdCache = null;
    private String _defaultRaidType;
    private String _defaultDriveType;
    /**
     * Default disk count from the last _getValidDiskCounts call; the change handlers select it in
     * the disk-count combo.
     */
    private int _defaultDiskCount;
    private int[][] _iEnclosureAndBusIds = null;
    private Vector<JEV_DiskDevice> _maxSelection = null;
    FxPanel _fxpNumDisksComboPanel            = new FxPanel();
    /**
     * Supplied from outside through setFxDialogButtonPanel. The handlers enable and disable button
     * 1 of this panel, so it must be set before the user touches any control.
     */
    FxDialogView.FxDialogButtonPanel _buttonPanel = null;
    
    /**
     * The build methods must run in this order: _efdCache is created first, because every value
     * the controls show is read from it.
     */
    public FxConfigureEFDCachePanel(INaviObject object) {
    	_subsystemObject = object;
		_rscPoolMgr = new JNfxResourceManager("CreateStoragePool");
		_rscSystemPropsMgr = new JNfxResourceManager("StorageSystemProperties");
		_efdCache = new EFDProvisioningModel(_subsystemObject);
		_getLogger();
		setLayout(new BorderLayout());
		try {
			// Any failure while building leaves the panel partly built; the exception is only
			// logged, not passed to the caller.
			showEFDDriveCriteria();
			showDisks();
		} catch(Exception ex) {
			_logger.exception(ex);
		}
	}
    
    public INaviObject getSusystemObject() {
    	return _subsystemObject;
    }

	/**
	 * Creates the logger on first use and caches it in _logger.
	 */
	private IFxCoreLogger _getLogger() {
		if (_logger == null) {
		    FxCoreLogManager.getInstance();
		    _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
		}
		return _logger;
    }

  
    /**
     * Builds the criteria controls, filling each combo from the model in dependency order. The
     * mode comes first, the RAID types depend on the mode, the drive types on mode and RAID, and
     * the disk counts on all three plus the selected drive type.
     */
    private void showEFDDriveCriteria() throws Exception {
    	_efdCriteriaPanel.setLayout(new GridBagLayout());
    	_efdCriteriaPanel.setBorder(new TitledBorder(new EtchedBorder(), _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_CRITERIA")));
    	FxPanel cacheModePanel = new FxPanel();
    	cacheModePanel.setLayout(new BorderLayout());
    	JLabel cacheModeLabel = new JLabel(_rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_MODE") );
    	cacheModePanel.add(cacheModeLabel, BorderLayout.WEST);
    	
    	ButtonGroup cacheButtonGroup = new ButtonGroup();

        FxPanel buttonGroupPanel = new FxPanel();
        buttonGroupPanel.setLayout(new BorderLayout());
        
        _jrbRead = new JRadioButton(_rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_READ"));
        _jrbRead.addActionListener(this);
        _jrbReadWrite = new JRadioButton(_rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_RW")); 
        _jrbReadWrite.addActionListener(this);
        
        // setSelected on a radio button does not fire an ActionEvent, so this initial choice does
        // not run _modeTypeChanged. The code sets _mode directly instead.
        if (_getDefaultMode() == 1L) { // Read
        	_jrbRead.setSelected(true);
        	_mode = 1L;  // Read
        } else { // Read&Write
        	_jrbReadWrite.setSelected(true);
        	_mode = 0L;  // Read&Write
        }
        
    	// Mode 0 (Read&Write) stays shown but cannot be chosen when the model's mode list lacks
    	// it.
    	if (false == cacheModeSupported(0)) {
    		_jrbReadWrite.setEnabled(false);
    	}

        cacheButtonGroup.add(_jrbRead);
        cacheButtonGroup.add(_jrbReadWrite);
        
        buttonGroupPanel.add(_jrbRead, BorderLayout.WEST);
        buttonGroupPanel.add(_jrbReadWrite, BorderLayout.CENTER);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = 0;
        _gridBagConstraints.gridy = 0;
        _gridBagConstraints.fill = GridBagConstraints.BOTH;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.weighty = 1.0;

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = 1;
        _gridBagConstraints.gridy = 0;
        _gridBagConstraints.fill = GridBagConstraints.BOTH;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.weighty = 1.0;

        FxPanel raidTypePanel = new FxPanel();
        raidTypePanel.setLayout(new BorderLayout());

        JLabel raidTypeLabel = new JLabel(_rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_RT") );
        raidTypePanel.add(raidTypeLabel, BorderLayout.WEST);

        FxPanel raidTypeComboPanel = new FxPanel();
        raidTypeComboPanel.setLayout(new BorderLayout());
        
        // This call also sets _raidType and _defaultRaidType, and the drive-type and disk-count
        // queries below read them.
        Vector raidValues = _getDefaultRaidTypeValues();
        _fxcRAIDTypeCombo = new FxComboBox(raidValues);
        // The default is selected before the listener is attached, so filling the combo does not
        // trigger _raidTypeChanged during construction.
        _fxcRAIDTypeCombo.setSelectedItem(_defaultRaidType);
        _fxcRAIDTypeCombo.addActionListener(this);

        raidTypeComboPanel.add(_fxcRAIDTypeCombo, BorderLayout.CENTER);
        
        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = 0;
        _gridBagConstraints.gridy = 0;
        _gridBagConstraints.fill = GridBagConstraints.BOTH;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.weighty = 1.0;
        _efdCriteriaPanel.add(raidTypePanel, _gridBagConstraints);


        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = 1;
        _gridBagConstraints.gridy = 0;
        _gridBagConstraints.fill = GridBagConstraints.BOTH;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.weighty = 1.0;
        _efdCriteriaPanel.add(raidTypeComboPanel, _gridBagConstraints);
        
        FxPanel driveTypePanel = new FxPanel();
        driveTypePanel.setLayout(new BorderLayout());

        JLabel driveTypeLabel = new JLabel(_rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_DRIVE_TYPE"));
        driveTypePanel.add(driveTypeLabel, BorderLayout.WEST);

        FxPanel driveTypeComboPanel = new FxPanel();
        driveTypeComboPanel.setLayout(new BorderLayout());
        
        // Sets _defaultDriveType, and queries the model with the _mode and _raidType chosen above.
        Vector driveTypeValues = _getDefaultDriveTypeValues();
        _fxcDriveTypeCombo = new FxComboBox(driveTypeValues);
        _fxcDriveTypeCombo.setSelectedItem(_defaultDriveType);
        _fxcDriveTypeCombo.addActionListener(this);
        
        driveTypeComboPanel.add(_fxcDriveTypeCombo, BorderLayout.CENTER);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = 0;
        _gridBagConstraints.gridy = 1;
        _gridBagConstraints.fill = GridBagConstraints.BOTH;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.weighty = 1.0;
        _efdCriteriaPanel.add(driveTypePanel, _gridBagConstraints);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = 1;
        _gridBagConstraints.gridy = 1;
        _gridBagConstraints.fill = GridBagConstraints.BOTH;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.weighty = 1.0;
        _efdCriteriaPanel.add(driveTypeComboPanel, _gridBagConstraints);

        // Disk-count label with an info icon. The icon is shown only when MCR is activated and the
        // model is in automatic selection.
        IconPanel fxpCombo = new IconPanel(new FlowLayout(FlowLayout.LEADING, 0, 0), new GridLayout(), _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_NUM_DISKS"),
        		_rscSystemPropsMgr.getIcon("JNFX_STR_INFO_ICON"),_rscSystemPropsMgr.getString("JNFX_STR_AutoDiskSelection_STR_INFO_TOOLTIP"));
        
        fxpCombo.setIconVisible(_efdCache.isMCRActivated() && _efdCache.isAutoSelected());
        
        FxPanel fxpFxpCombo = new FxPanel();
        fxpFxpCombo.setLayout(new BorderLayout());
        fxpFxpCombo.add(fxpCombo, BorderLayout.WEST);
        _fxpNumDisksComboPanel.setLayout(new BorderLayout());

        // Must come after the drive-type combo has a selection; if it has none, the list is empty
        // and _numDisks keeps its earlier value.
        Vector numDiskValues = _getValidDiskCounts();
		_fxcNumDisksCombo = new JComboBox(numDiskValues);
		// _numDisks is autoboxed to a Long, which matches the Long entries returned by
		// _getValidDiskCounts. Example: a default count of 4 selects the entry 4L.
		_fxcNumDisksCombo.setSelectedItem(_numDisks);
		_fxcNumDisksCombo.addActionListener(this);
		_fxpNumDisksComboPanel.add(_fxcNumDisksCombo, BorderLayout.CENTER);
		_gridBagConstraints = new GridBagConstraints();
		_gridBagConstraints.gridx = 0;
		_gridBagConstraints.gridy = 2;
		_gridBagConstraints.fill = GridBagConstraints.BOTH;
		_gridBagConstraints.weightx = 1.0;
		_gridBagConstraints.weighty = 1.0;
		_efdCriteriaPanel.add(fxpFxpCombo, _gridBagConstraints);

		_gridBagConstraints = new GridBagConstraints();
		_gridBagConstraints.gridx = 1;
		_gridBagConstraints.gridy = 2;
		_gridBagConstraints.fill = GridBagConstraints.BOTH;
		_gridBagConstraints.weightx = 1.0;
		_gridBagConstraints.weighty = 1.0;
		_efdCriteriaPanel.add(_fxpNumDisksComboPanel, _gridBagConstraints);
    	// The criteria panel takes the NORTH slot; showDisks puts the disk panel in CENTER.
    	add(_efdCriteriaPanel, BorderLayout.NORTH);
    }
    
    /**
     * Builds the disk area: the capacity label, the automatic/manual radios with the Select
     * button, and the five-column disk table filled with the initial automatic selection.
     */
    private void showDisks() throws Exception {
        String capacityStr = _rscPoolMgr.getString("CREATESTORAGEPOOL_STR_RAW_CAP_LABEL");

        MessageFormat capacityFormatter = new MessageFormat(capacityStr);

        long rawCapacity = 0;
        double rawCapInGB=0;
        // Starts the label from a zero capacity, so it shows a formatted 0 until populate or the
        // table listener sets a real value.
        rawCapInGB = JNfxConversions.convertUnitsDouble(rawCapacity,
			                                            1,
			                                            2);

        DecimalFormat decformat = new DecimalFormat( "#.###" );
        Object[] capacityArgs = { decformat.format( rawCapInGB ) };

        _capacityLabel.setText(
                               capacityFormatter.format(capacityArgs));
    	
        ButtonGroup buttonGroup = new ButtonGroup();

        //Create and add radio buttons to button group.
        _autoRadioButton.setText(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_AUTOMATIC_LABEL"));
        _autoRadioButton.setMnemonic((_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_AUTO")).charAt(0));

        _manRadioButton.setText(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_MANUAL_LABEL"));
        _manRadioButton.setMnemonic((_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_MANUAL")).charAt(0));
        
        buttonGroup.add(_autoRadioButton);
        buttonGroup.add(_manRadioButton);

        // Automatic is the starting mode, so the Select button starts disabled and the drive-type
        // and count combos stay active.
        _autoRadioButton.setSelected(true);
        _autoRadioButton.addActionListener(this);
        _manRadioButton.addActionListener(this);

        _fxbSelect.addActionListener(this);
        _fxbSelect.setEnabled(false);
        _fxbSelect.setText(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_SELECT_BUTTON"));
        _fxbSelect.setMnemonic((_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_SELECT")).charAt(0));

        _fxbSelect.setEnabled(_manRadioButton.isSelected());

        _disksPanel.setBorder(new TitledBorder(new EtchedBorder(), _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_DISKS")));
        _disksPanel.setLayout(new BorderLayout());

        // Column order is Disk, Capacity, Drive Type, Model, State. The column widths below and
        // the selection dialog's widths use the same indices.
        _diskTableModel = new JNfxTableModel();
        String tableHeader[] = {
            _rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DISK"),      //0
            _rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_CAPACITY"),  //1
			_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DRIVETYPE"),  //2
			_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_MODEL"),      //3
			_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_STATE")       //4
        };
        _diskTableModel.setHeader(tableHeader);
        _diskTable.setModel(_diskTableModel);
        _diskTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        _disksPanel.add(_diskTable.getComp(), BorderLayout.CENTER);

        _diskTable.setRowSelectionAllowed(false);
        _diskTable.setColumnSelectionAllowed(false);
        _diskTable.setColWidth(0, 145);
        _diskTable.setColWidth(1, 57);
        _diskTable.setColWidth(2, 65);
        _diskTable.setColWidth(3, 85);
        _diskTable.setColWidth(4, 55);

        // The listener is added before populate fills the table. It only acts while the manual
        // radio is selected, so this first fill leaves the count combo alone.
        _diskTableModel.addTableModelListener(new DiskTableModelListener());
        // Uses the _mode, _raidType, drive type and _numDisks set by showEFDDriveCriteria, so
        // showDisks must run after it.
        Vector diskList = _getAutoSelectedDisks();
        
        int i = 0;
        _diskList = new JEV_DiskDevice[diskList.size()];
         
        Iterator diskIt = diskList.iterator();
        
        while (diskIt.hasNext())
        {
            _diskList[i] = (JEV_DiskDevice) diskIt.next();
            i++;
        }
        
        // populate fills the table rows and the capacity label from the same Vector that was just
        // copied into _diskList.
        _efdCache.populate(diskList, _diskTableModel, _capacityLabel);

    	FxPanel capacityPanel                     = new FxPanel();
    	FxPanel manButtonPanel                    = new FxPanel();
    	FxPanel selectButtonPanel                 = new FxPanel();
    	FxPanel fxsPoolPanel                      = new FxPanel();
    	
    	capacityPanel.setLayout(new BorderLayout());
		capacityPanel.add(_autoRadioButton, BorderLayout.WEST);
		capacityPanel.add(_capacityLabel, BorderLayout.EAST);

		fxsPoolPanel.setLayout(new BorderLayout());

		fxsPoolPanel.add(capacityPanel, BorderLayout.NORTH);

		// One row, two columns, 10-pixel gap: the manual radio on the left and the Select button
		// on the right.
		GridLayout grid_layout = new GridLayout(1, 2, 10, 0);

		selectButtonPanel.setLayout(new BorderLayout());

		manButtonPanel.setLayout(grid_layout);
		manButtonPanel.add(_manRadioButton);
		manButtonPanel.add(_fxbSelect);
		selectButtonPanel.add(manButtonPanel, BorderLayout.WEST);

		fxsPoolPanel.add(selectButtonPanel, BorderLayout.SOUTH);

        _disksPanel.add(fxsPoolPanel, BorderLayout.NORTH);

        add(_disksPanel, BorderLayout.CENTER);
    }

	/**
	 * Dispatches on the event source. Each branch updates _mode, _raidType or _numDisks, then
	 * calls the matching refresh, which in turn re-runs automatic selection. Any exception,
	 * including a null _buttonPanel, is logged and the event is dropped.
	 */
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			// Choosing a mode resets the count editor's disabled text colour from red to black and
			// re-enables button 1 before reloading everything that depends on the mode.
			if (e.getSource() == _jrbRead) {
	        	((JTextField)_fxcNumDisksCombo.getEditor().getEditorComponent()).setDisabledTextColor(Color.BLACK);
				_buttonPanel.getButton(1).setEnabled(true);
	        	_mode = 1L;
	        	_modeTypeChanged();
	        } else if (e.getSource() == _jrbReadWrite) {
	        	((JTextField)_fxcNumDisksCombo.getEditor().getEditorComponent()).setDisabledTextColor(Color.BLACK);
				_buttonPanel.getButton(1).setEnabled(true);
	        	_mode = 0L;
	        	_modeTypeChanged();
	        } else if (e.getSource() == _fxcRAIDTypeCombo) {
	        	// Maps the RAID label back to a number: "Disk" (ignoring case) becomes 2, and any
	        	// other label must parse as a long. For example, "5" becomes 5L, and the model
	        	// converts that into its enum. A label that is not numeric throws
	        	// NumberFormatException, which is logged, and _raidType stays unchanged.
	        	Long raidEnumLabel = new Long(0);
				String raidTypeStr = (String)_fxcRAIDTypeCombo.getSelectedItem();
				if (0 == raidTypeStr.compareToIgnoreCase("Disk")) {
					raidEnumLabel = new Long(2);
				} else {
					raidEnumLabel = Long.parseLong(raidTypeStr);
				}
				_raidType = _efdCache.convertLongToRaidEnum(raidEnumLabel);
	        	_raidTypeChanged();
	        } else if ((e.getSource() == _fxcDriveTypeCombo) && (_autoRadioButton.isSelected())) {
	        	_driveTypeChanged();
	        } else if (e.getSource() == _fxcNumDisksCombo) {
	        	// Only numeric disk counts are taken; the invalid-for-RAID text entry is ignored
	        	if (_fxcNumDisksCombo.getSelectedItem() instanceof Long) {
	        		// Only a Long item is taken. The invalid-for-RAID String placed in the combo
	        		// by manual mode is skipped.
	        		_numDisks = ((Long)_fxcNumDisksCombo.getSelectedItem()).longValue();
	        		_numDisksChanged();
	        	}
	        } else if (e.getSource() == _autoRadioButton) {
	        	
	            // Switching back to automatic reloads the drive types, because manual selection
	            // may have left only one matching entry in the combo.
	            _fxcDriveTypeCombo.setEnabled(true);
	            _fxcDriveTypeCombo.removeAllItems();
	            Vector driveTypeValues = _getDefaultDriveTypeValues();
	            _fxcDriveTypeCombo.addItems(driveTypeValues.toArray());
	            // Safeguard when no drive types are available
	            if (0 == _fxcDriveTypeCombo.getItemCount()) {
	            	// With no drive types there are no counts to offer, so the count combo is
	            	// emptied and kept non-editable.
	            	_fxcNumDisksCombo.setEnabled(true);
	            	_fxcNumDisksCombo.setEditable(false);
	            	_fxcNumDisksCombo.removeAllItems();
	            	_fxbSelect.setEnabled(false);
	            }
	            
    	        // Re-runs automatic selection using the current _mode, _raidType, drive type and
    	        // _numDisks, replacing the disks that were chosen by hand.
    	        Vector diskList = _getAutoSelectedDisks();
    	        
    	        int i = 0;
    	        _diskList = new JEV_DiskDevice[diskList.size()];
    	         
    	        Iterator diskIt = diskList.iterator();
    	        
    	        while (diskIt.hasNext())
    	        {
    	            _diskList[i] = (JEV_DiskDevice) diskIt.next();
    	            i++;
    	        }
    	        
                _efdCache.populate(diskList, _diskTableModel, _capacityLabel);
                
                // Selects the count equal to the size of the new selection. For example, 3
                // auto-selected disks select 3L.
                Long zz = new Long(diskList.size());
                _fxcNumDisksCombo.setSelectedItem(zz);
                _fxbSelect.setEnabled(false);
    	        
	            // Button 1 is enabled when disks were found, and also when none were found but
	            // checkValidCacheMode passes. It is disabled only for an empty selection combined
	            // with that failed check.
	            FxButton _jbOKButton = _buttonPanel.getButton(1);
    	        if (diskList.size() == 0) {
    	        	if (!checkValidCacheMode()) {
    	        		_jbOKButton.setEnabled(false);
    	        	} else {
    	        		_jbOKButton.setEnabled(true);
    	        	}
    	        } else {
    	        	_jbOKButton.setEnabled(true);	
    	        }
    	        
    	        ((JTextField)_fxcNumDisksCombo.getEditor().getEditorComponent()).setDisabledTextColor(Color.BLACK);
    	        _fxcNumDisksCombo.setEnabled(true);
    	        // Clears any invalid-for-RAID marker left by manual mode so that only Long counts
    	        // stay in the combo.
    	        _fxcNumDisksCombo.removeItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID") );
    	        // Removing before adding keeps exactly one registration. Without the remove, a
    	        // second automatic click would register this listener twice and handle each count
    	        // change twice.
    	        _fxcNumDisksCombo.removeActionListener(this);
    	        _fxcNumDisksCombo.addActionListener(this);
                _efdCache.setAutoSelected(true);
                // With MCR active, the info icon is shown again, and the count is rechecked
                // against the counts valid for the current drive type.
                if (_efdCache.isMCRActivated())
                {
                    PanelHelper.setIconLabelVisible(_efdCriteriaPanel, true);
                    _radioButtonChanged();
                }
	        } else if (e.getSource() == _manRadioButton) {
	        	// Manual mode detaches the count listener and disables both combos. After that,
	        	// only the selection dialog and DiskTableModelListener change the count.
	        	_fxbSelect.setEnabled(true);
	        	_fxcNumDisksCombo.removeActionListener(this);
	        	_fxcNumDisksCombo.setEnabled(false);
	        	_fxcDriveTypeCombo.setEnabled(false);
                _efdCache.setAutoSelected(false);
                if (_efdCache.isMCRActivated())
                {
                    PanelHelper.setIconLabelVisible(_efdCriteriaPanel, false);
                }
	        } else if (e.getSource() == _fxbSelect) {
	        	_fxcDriveTypeCombo.setEnabled(false);
	        	_onButtonSelect();
	        }
	    } catch (Exception ex) {
	        _logger.exception(ex);
	    }
	}

	/**
	 * Always builds a fresh EFDProvisioningModel for the same subsystem and sends it the current
	 * mode, RAID type and _diskList. The update flag is passed through unchanged, and the returned
	 * error object goes back to the caller.
	 */
	public JNavi_Error createEFDCache(boolean update) throws Exception {
		INaviObject subsystem = _subsystemObject;
		return (new EFDProvisioningModel(subsystem)).CreateCache(_mode, _raidType, _diskList, update);
	}
	
	/**
	 * Opens the disk selection dialog and returns its return value, where 1 means confirmed. The
	 * dialog's selected table is _diskTableModel itself, so every move in the dialog edits the
	 * panel's table and fires DiskTableModelListener while the dialog is open.
	 */
	private int _onButtonSelect()
	{
		JNfxSelectionDialog dialog = null;
		// With MCR activated, a larger dialog with a summary panel, built from the named table
		// definition, is used; otherwise a plain selection dialog is used.
		if(SubsystemHelperClass.isMCRActivated(_subsystemObject))
		{
			String tableDefn = "culham/storage/commonwidgets/HotSparePolicyTableFlashDisks.xml";
			dialog = new SelectionDialogWithSummary(tableDefn, _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_CONF_CACHE"));
			dialog.setPreferredSize(new Dimension(700, 600));
		}
		else
		{
			dialog = new JNfxSelectionDialog();
			dialog.setPreferredSize(new Dimension(700, 300));
		}
		dialog.setHelpTopic(_rscPoolMgr.getString("JNFX_DISK_SELECTION_HELP_TOPIC"));
		// The title is "<system name> - <selection title>". If reading the name fails, the error
		// is logged and the title starts with " - ".
		StringBuffer buffer = new StringBuffer();
		try {
			buffer.append(_subsystemObject.getPropertyValueByName("Name"));
		} catch(Exception ex) {
			_logger.exception(ex);
		}
		buffer.append(" - ");
		buffer.append(_rscPoolMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_TITLE"));
		dialog.setTitle(buffer.toString());
		dialog.setTitleIcon(_rscPoolMgr.getIcon("JNFX_ICON_ARRAY"));
		try {
			JNfxSelectionPanel selPanel = dialog.getPanel();
			selPanel.setAvailableTableTitle(_rscPoolMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_AVAILABLE_TITLE"));
			selPanel.setSelectedTableTitle(_rscPoolMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_SELECTED_TITLE"));
			selPanel.setSelectionPanelTitle(_rscPoolMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_SELECTPANEL_TITLE"));
			selPanel.showFilterPanel(false);
			selPanel.getFilterByLabel().setText(_rscPoolMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_FILTERBY"));
			// A fresh model is created for each dialog and cleared again at the end of this
			// method.
			_availDiskModel = new JNfxTableModel();

				String tableHeader2[] = {
					_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DISK"),    //0
					_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_CAPACITY"),    //1
					_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DRIVETYPE"),  //2
					_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_MODEL"),  //3
					_rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_STATE") //4
				};

			int hideCols[] = new int[]{-1,-1};
			
			_availDiskModel.setHeader(tableHeader2);
			
			// Also snapshots the current table into _diskList. The rollback below uses that
			// snapshot.
			_populateAvailableDiskList();

			selPanel.setAvailableTableModel(_availDiskModel);
			// Shares the panel's own table model rather than a copy, which is why a cancelled
			// dialog must restore it.
			selPanel.setSelectedTableModel(_diskTableModel);
			selPanel.getSelectedTable().showColumn(1);
			selPanel.getAvailableTable().setColWidth(0, 150);
			selPanel.getSelectedTable().setColWidth(0, 150);
			selPanel.getAvailableTable().setColWidth(1, 55);
			selPanel.getSelectedTable().setColWidth(1, 55);
			selPanel.getAvailableTable().setColWidth(2, 65);
			selPanel.getSelectedTable().setColWidth(2, 65);
			selPanel.getAvailableTable().setColWidth(3, 120);
			selPanel.getSelectedTable().setColWidth(3, 120);
        	selPanel.getAvailableTable().setColWidth(4, 55);
			selPanel.getSelectedTable().setColWidth(4, 55);

			dialog.getSelectedTable();
			// Blocks until the dialog closes.
			dialog.showModalWindow(null);
			
			// On confirm, _diskList is rebuilt from the edited table and checked with
			// isValidConfiguration for the current mode and RAID type.
			if (1 == dialog.getReturnValue()) {
                int diskCount = _diskTableModel.getRowCount();
                        
                // Each row's item data is the JEV_DiskDevice that was stored when the row was
                // added.
                _diskList = new JEV_DiskDevice[diskCount];
                JNavi_Error genericErr[] = new JNavi_Error[1];
                                
                for (int j = 0; j < diskCount; j++) {
                    JEV_DiskDevice disk = (JEV_DiskDevice) _diskTableModel.getItemData(j);
                    _diskList[j] = disk;
                }
                
                if (false == _efdCache.isValidConfiguration(_mode, _raidType, _diskList, genericErr)) {
                	// This number of disks is not valid for the given RAID type
                	_fxcNumDisksCombo.addItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID") );
             		// Marks the count as invalid: the marker is shown in red, the combo is made
             		// editable so the marker text appears in its editor, and button 1 stays
             		// disabled until a valid selection is made.
             		_fxcNumDisksCombo.setSelectedItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID") );
                	_fxcNumDisksCombo.setToolTipText(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID_REASON"));
                	((JTextField)_fxcNumDisksCombo.getEditor().getEditorComponent()).setDisabledTextColor(Color.RED);
                	_fxcNumDisksCombo.setEditable(true);
    				_buttonPanel.getButton(1).setEnabled(false);
                } else {
                	// A valid selection sets the count from the number of chosen disks. The drive
                	// type of the first chosen disk is removed and added back so it appears once,
                	// then it is selected.
                	_numDisks = _diskList.length;
                	_fxcNumDisksCombo.setSelectedItem(new Integer(_diskList.length));
                	_fxcNumDisksCombo.setToolTipText("");
             		_fxcDriveTypeCombo.removeItem(DiskUtils.getDriveTypeAsString(_diskList[0].DriveType()));
             		_fxcDriveTypeCombo.addItem(DiskUtils.getDriveTypeAsString(_diskList[0].DriveType()));
    				_fxcDriveTypeCombo.setSelectedItem(DiskUtils.getDriveTypeAsString(_diskList[0].DriveType()));
    				_buttonPanel.getButton(1).setEnabled(true);
    				// Remove the invalid number of disks text
    				_fxcNumDisksCombo.removeItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID") );
    				_fxcNumDisksCombo.setEditable(false);
                }
			} else {
				// Not confirmed: the table edited in the dialog is put back to the disks in _diskList.
				_efdCache.populate(new Vector<JEV_DiskDevice>(Arrays.asList(_diskList)), _diskTableModel, _capacityLabel);
			}
		} catch(Exception ex) {
			_logger.exception(ex);
		}
		// Runs after both the confirm and the cancel paths, so the available-disk model is never
		// kept between dialogs.
		_availDiskModel = null;
		_iEnclosureAndBusIds = null;
		return dialog.getReturnValue();
	}

    /**
     * Fills _availDiskModel with the disks from GetAvailableDisks that are not already in the
     * panel's table, comparing them by instance name. For example, available A, B, C with B
     * already in the table gives the rows A and C.
     */
    private void _populateAvailableDiskList() throws Exception {
        JNavi_Error err[] = new JNavi_Error[1];
        Vector availableDisks = new Vector();
        Vector rowData = new Vector();
        // Sorting is turned off before the rows are added, so they keep the order the model
        // returned them in.
        _availDiskModel.removeAllRows();
        _availDiskModel.setSortEnabled(false);
        _efdCache.GetAvailableDisks(availableDisks, err);

    	// Copies the table rows into a new _diskList. This is the snapshot that a cancelled dialog
    	// restores.
    	int diskCount = _diskTableModel.getRowCount();
        _diskList = new JEV_DiskDevice[diskCount];

        for (int j = 0; j < diskCount; j++) {
    		JEV_DiskDevice disk = (JEV_DiskDevice) _diskTableModel.getItemData(j);
            _diskList[j] = disk;
    	}
        Iterator dIt = availableDisks.iterator();
        while(dIt.hasNext()){
            boolean diskFound = false;
            JEV_DiskDevice d = (JEV_DiskDevice)dIt.next();
            // Checks every table disk against each available disk, so the cost grows with the
            // product of the two list sizes.
            for (int j = 0; j < diskCount; j++) {
                if (_diskList[j].getInstanceName().equals(d.getInstanceName())) {
                	diskFound = true;
                }
            }
            
            if (false == diskFound) {
            	// Only offer disks that are not in the current list
	            Object[] disk = _efdCache.getDiskData(d);
	            rowData.add( new TableRow(disk, d));
            }
        }
        // addRows is skipped entirely when every available disk is already in the table.
        if(rowData.size() > 0){
            TableRow[] rows = new TableRow[rowData.size()];

            _availDiskModel.addRows((TableRow[]) rowData.toArray(rows));
        }
    }
    
	/**
	 * Queries the drive types for the current _mode and _raidType and returns each one as a
	 * display string. It also records the model's default as _defaultDriveType, which the caller
	 * selects.
	 */
	private Vector<String> _getDefaultDriveTypeValues() throws Exception {
		Vector drives = new Vector();
		long [] defaultDrive = new long[1];
		// Starting value of the out-parameter, kept only if GetDriveTypes does not write it.
		defaultDrive[0] = 9L; // Out value
		JNavi_Error[] err = new JNavi_Error[1];
		Vector driveTypes = new Vector<String>();
        _efdCache.GetDriveTypes(_mode, _raidType, drives, defaultDrive, err);
        _defaultDriveType = DiskUtils.getDriveTypeAsString(defaultDrive[0]);

        Iterator diter = drives.iterator();
        while (diter.hasNext()) {
            long driveVal = ((Long) diter.next()).longValue();
            driveTypes.add(DiskUtils.getDriveTypeAsString(driveVal));
        }
        
        return driveTypes;
	}
	
	/**
	 * Queries the RAID types for the current _mode and returns their display labels. It also sets
	 * _raidType and _defaultRaidType to the model's default, so every later query uses that
	 * default until the user picks another type.
	 */
	private Vector _getDefaultRaidTypeValues() throws Exception {
		JNavi_Error[] err = new JNavi_Error[1];
		Vector types = new Vector();
		long[] defaultType = new long[1];
		defaultType[0] = 1L; // Out value
		Vector outNoOfDisks = new Vector();
		Vector vecTypes = new Vector();
		_efdCache.GetRAIDTypes(_mode, outNoOfDisks, vecTypes, defaultType, err);
		// Overwriting _raidType here means that a mode change also resets the RAID type to the new
		// mode's default.
		_raidType = defaultType[0]; // Default, update when changed
		_defaultRaidType = _efdCache.convertRaidEnumToString(new Long(defaultType[0]));
		Iterator diter = vecTypes.iterator();
		while (diter.hasNext()) {
			Long type = (Long) diter.next();
			types.add(_efdCache.convertRaidEnumToString(type));
		}
		return types;
	}
	
	/**
	 * Returns the default cache mode reported by GetCacheModes, or 0 if the call leaves the
	 * out-parameter untouched.
	 */
	private long _getDefaultMode() throws Exception {
		JNavi_Error[] err = new JNavi_Error[1];
		long[] defaultMode = new long[1];
		defaultMode[0] = 0L; // Out value
		Vector modes = new Vector();
		Vector cacheModes = new Vector();
		_efdCache.GetCacheModes(cacheModes, modes, defaultMode, err);
		return defaultMode[0];
	}
	
	/**
	 * Returns true only when the mode list from GetCacheModes contains a Long equal to mode; an
	 * Integer entry would not match Long.equals.
	 */
	private boolean cacheModeSupported(int mode) throws Exception {
		JNavi_Error[] err = new JNavi_Error[1];
		boolean ret = false;
		long[] defaultMode = new long[1];
		defaultMode[0] = 0L; // Out value
		Vector modes = new Vector();
		Vector cacheModes = new Vector();
		_efdCache.GetCacheModes(cacheModes, modes, defaultMode, err);
		
		if (modes.contains(new Long(mode))) {
			ret = true;
		}
		
		return ret;
	}
	
	/**
	 * Returns the model's valid disk counts as Longs for the current mode, RAID type and selected
	 * drive type. As a side effect, it resets both _defaultDiskCount and _numDisks to the model's
	 * default count.
	 */
	private Vector _getValidDiskCounts() throws Exception {
		JNavi_Error[] err = new JNavi_Error[1];
		long[] defaultCount = new long[1];
		defaultCount[0] = 0L; // Out value
		Vector counts = new Vector();
		Vector intermediate = new Vector();
		// With no drive type selected, an empty list is returned and the defaults are left
		// unchanged.
		if (_fxcDriveTypeCombo.getSelectedItem() == null) {
			return counts;
		}
		
		_efdCache.GetValidDiskCounts(_mode, _raidType, DiskUtils.getDriveTypeAsLong((String)_fxcDriveTypeCombo.getSelectedItem()), intermediate, defaultCount, err);
		// The default count is narrowed from long to int. The combo and the listener compare
		// counts through Long.intValue as well.
		_defaultDiskCount = Long.valueOf(defaultCount[0]).intValue();
		_numDisks         = _defaultDiskCount;
		Iterator diter = intermediate.iterator();
		while (diter.hasNext()) {
			Long count = (Long) diter.next();
			counts.add(count.toString());
		}
		
		// The Long vector is returned, not strings. The count handler's instanceof Long test and
		// the listener's Long cast depend on this.
		return intermediate;
	}

	/**
	 * Asks the model to choose _numDisks disks for the current mode, RAID type and drive type. The
	 * result is empty when no drive type is selected.
	 */
	private Vector<JEV_DiskDevice> _getAutoSelectedDisks() throws Exception {
		JNavi_Error[] err = new JNavi_Error[1];
		Vector autoSelection = new Vector();
		if (null == _fxcDriveTypeCombo.getSelectedItem()) {
			return autoSelection;
		}
		_efdCache.GetAutoSelectedDisks(_mode, _raidType, DiskUtils.getDriveTypeAsLong((String)_fxcDriveTypeCombo.getSelectedItem()), _numDisks, autoSelection, err);
        return autoSelection;
	}

	/**
	 * Reloads the counts for the new RAID type, selects the model's default count, and repeats
	 * automatic selection with it.
	 */
	private void _raidTypeChanged() throws Exception {
		Vector counts = _getValidDiskCounts();
		DefaultComboBoxModel cbm = new DefaultComboBoxModel(counts);
		// A new model replaces the old list outright, which also drops any invalid-for-RAID
		// marker.
		_fxcNumDisksCombo.setModel(cbm);
		// By default take first item as selected item
		_fxcNumDisksCombo.setSelectedItem(new Long(_defaultDiskCount));
    	_numDisksChanged();
	}
	
	/**
	 * Same refresh as _raidTypeChanged, driven by a change of drive type.
	 */
	private void _driveTypeChanged() throws Exception {
		Vector diskCountList = _getValidDiskCounts();
		DefaultComboBoxModel cbm = new DefaultComboBoxModel(diskCountList);
		_fxcNumDisksCombo.setModel(cbm);
		_fxcNumDisksCombo.setSelectedItem(new Long(_defaultDiskCount));
    	_numDisksChanged();
	}
	
	/**
	 * A mode change reloads the RAID types first, because they reset _raidType, and only then the
	 * counts that depend on it. The drive-type combo is not reloaded here.
	 */
	private void _modeTypeChanged() throws Exception {
		Vector raidTypeList = _getDefaultRaidTypeValues();
		DefaultComboBoxModel cbm = new DefaultComboBoxModel(raidTypeList);
		_fxcRAIDTypeCombo.setModel(cbm);
		_fxcRAIDTypeCombo.setSelectedItem(_defaultRaidType);
		Vector diskCountList = _getValidDiskCounts();
		DefaultComboBoxModel cbm1 = new DefaultComboBoxModel(diskCountList);
		_fxcNumDisksCombo.setModel(cbm1);
		_fxcNumDisksCombo.setSelectedItem(new Long(_defaultDiskCount));
    	_numDisksChanged();
	}
	
	/**
	 * Reloads the valid counts but keeps the count the user had when it is still valid. For
	 * example, if the old selection is 4 and the new counts are 2, 3 and 5, the model's default is
	 * selected and the disks are re-chosen.
	 */
	private void _radioButtonChanged() throws Exception {
		Vector diskCountList = _getValidDiskCounts();
		// Read before setModel, because the new model replaces the current selection.
		Object selectedDiskCount = _fxcNumDisksCombo.getSelectedItem();
		DefaultComboBoxModel cbm1 = new DefaultComboBoxModel(diskCountList);
		_fxcNumDisksCombo.setModel(cbm1);
		_fxcNumDisksCombo.setSelectedItem(selectedDiskCount);
		// If the old count is still in the list, the existing disk selection is kept and
		// _numDisksChanged is not called.
		if (!diskCountList.contains(selectedDiskCount)) {
			// Need to change disk count too
			_fxcNumDisksCombo.setSelectedItem(new Long(_defaultDiskCount));
	    	_numDisksChanged();
		}
	}
	
	/**
	 * Re-runs automatic selection with the current _numDisks, refills the table and label, and
	 * rebuilds _diskList from the same disks.
	 */
	private void _numDisksChanged() throws Exception {
		Vector diskList      = _getAutoSelectedDisks();
		_efdCache.populate(diskList, _diskTableModel, _capacityLabel);
       
        int i = 0;
        _diskList = new JEV_DiskDevice[diskList.size()];

        Iterator diskIt = diskList.iterator();
        
        while (diskIt.hasNext())
        {
            _diskList[i] = (JEV_DiskDevice) diskIt.next();
            i++;
        }
		// Only an empty result can disable button 1 here, and only if checkValidCacheMode fails.
		// Nothing in this method re-enables the button.
		if( diskList.size() == 0 ) {
			if (!checkValidCacheMode()) {
				_buttonPanel.getButton(1).setEnabled(false);
			}
		}
	}
	
    /**
     * Keeps the count combo, drive type, button 1 and capacity label in step with the table while
     * disks are being chosen by hand.
     */
    private class DiskTableModelListener implements TableModelListener {
        /**
         * Runs for every table change, including changes made by populate, but does nothing unless
         * the manual radio is selected.
         */
        public void tableChanged(TableModelEvent e) {

        	if (_manRadioButton.isSelected()) {
            	int diskCount = _diskTableModel.getRowCount();

                // Remove _invalid number of disks text if already exists
				_fxcNumDisksCombo.removeItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID") );

				// Try and decide whether this number of disks is valid against the available ones
            	
            	Boolean found = false;
            	// Looks for a Long count equal to the number of rows. A String item throws
            	// ClassCastException, which is swallowed so the search moves on to the next item.
            	for (int i=0;i<_fxcNumDisksCombo.getItemCount();i++)
            	{
            		try
            		{
            		if (diskCount == ((Long)_fxcNumDisksCombo.getItemAt(i)).intValue()) {
                		found = true;
                		break;            			
            		}
            		}
            		catch (Exception ex)
            		{ }
            	}	            	
            	
            	// A row count with no matching valid count disables button 1 and shows the red
            	// invalid marker, the same way a rejected dialog selection does.
            	if (false == found) {
                	_fxcNumDisksCombo.addItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID") );
                 	_fxcNumDisksCombo.setSelectedItem(_rscPoolMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID") );
                 	((JTextField)_fxcNumDisksCombo.getEditor().getEditorComponent()).setDisabledTextColor(Color.RED);
                 	_fxcNumDisksCombo.setEditable(true);
                 	_buttonPanel.getButton(1).setEnabled(false);
            	} else {
            		// A valid count takes the drive type from the first row. The drive-type
            		// handler ignores this change because manual mode is on.
            		_fxcNumDisksCombo.setSelectedItem(new Long(diskCount));
            		_fxcNumDisksCombo.setEditable(false);
            		try {
            			_fxcDriveTypeCombo.setSelectedItem(DiskUtils.getDriveTypeAsString((((JEV_DiskDevice)_diskTableModel.getItemData(0))).DriveType()));
            		} catch (Exception ex) {
            			ex.printStackTrace();
            		}
                	_buttonPanel.getButton(1).setEnabled(true);
            	}
            	
            	// An empty table clears the capacity label instead of showing zero.
            	if (diskCount > 0) {
                    String capacityStr = _rscPoolMgr.getString("CREATESTORAGEPOOL_STR_RAW_CAP_LABEL");
                    MessageFormat capacityFormatter = new MessageFormat(capacityStr);

                    long rawCapacity = 0L;
                    // Sums Capacity over the rows before converting units. For example, rows of
                    // 100 and 200 give 300, which is converted and formatted to at most three
                    // decimal places.
                    for (int i = 0; i < diskCount; i++){
                        try
                        {
                            Object item = _diskTableModel.getItemData(i);
                            // Rows whose item data is not exactly JEV_DiskDevice are skipped,
                            // subclasses included, and add nothing to the total.
                            if(item.getClass().equals(com.emc.navisphere.gui.wrappers.JEV_DiskDevice.class)){
                                JEV_DiskDevice d = (JEV_DiskDevice) item;
            		rawCapacity += d.Capacity();
                            }
                        }catch(Exception ex){
                            _logger.exception(ex);
                        }
                    }
                    if(rawCapacity > 0){
                        double rawCapInGB = JNfxConversions.convertUnitsDouble(rawCapacity,
                                1,
                                2);
                        DecimalFormat decformat = new DecimalFormat("#.###");
                        Object[] capacityArgs = {decformat.format(rawCapInGB)};
                        _capacityLabel.setText(capacityFormatter.format(capacityArgs));
                    }else{
                        _capacityLabel.setText("");
                    }
            	} else {
                    _capacityLabel.setText("");
            	}
        	}
        }
    }
    
    /**
     * Must be called before any handler enables or disables button 1.
     */
    public void setFxDialogButtonPanel(FxDialogView.FxDialogButtonPanel buttonPanel) {
    	_buttonPanel = buttonPanel;
    }
    
    /**
     * Returns true when there is no model or when the cache-mode query does not report error code
     * 0x7b86. On that code, it shows a message, disables both mode radios and the manual radio,
     * and returns false.
     */
    public boolean checkValidCacheMode() throws Exception {
    	boolean ret = true;
    	if (_efdCache != null) {
			
			JNavi_Error[] err = new JNavi_Error[1];
			long[] defaultMode = new long[1];
			defaultMode[0] = 0L; // Out value
			Vector modes = new Vector();
			Vector cacheModes = new Vector();
			_efdCache.GetCacheModes(cacheModes, modes, defaultMode, err);
			// err[0] is read without a null check, so this relies on GetCacheModes filling in the
			// error slot.
			if (err[0].errorCode() == 0x7b86 ) {
				String title = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_CONF_CACHE");
				JNfxMessageBox.showMessage(_rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_NO_AVAILABLE_DISKS"),title);
				_jrbRead.setEnabled(false);
		        _jrbReadWrite.setEnabled(false);
		    	_manRadioButton.setEnabled(false);
		    	ret = false;
			}
		} 
    	return ret;
	}
    
}
