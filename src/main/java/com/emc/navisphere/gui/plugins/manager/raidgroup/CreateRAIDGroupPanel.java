package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.CreateRaidGroupUtility;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionDialog;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ObjectFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

/**
 * Panel for creating a RAID group. As an observer it follows disk property changes and RAID group
 * addition and removal, and refreshes its disk list when they happen.
 */
public class CreateRAIDGroupPanel
    extends JPanel
    implements INaviObserver
{
    private IFxCoreLogger _logger = null;   // logger
    long _initialRAIDType = 0L;
    String stringSupportedRAIDTypes = "";   // list of supported RAID types
        
    JButton jButtonSelect = new JButton();
    JCheckBox powerSavingBox = new JCheckBox("Allow Power Savings");
    JRadioButton jRadioDiskSelManual = new JRadioButton();
    JRadioButton jRadioDiskSelAuto = new JRadioButton();
    JComboBox jComboExpPriority = new JComboBox();
    JCheckBox jCheckAutoDestroy = new JCheckBox();
    JNfxTable jTableDiskSelection = new JNfxTable();
    JComboBox jComboNoofDisks = new JComboBox();
    JComboBox jComboDiskType = new JComboBox();
    JComboBox jComboRaidGroupID = new JComboBox();
    JLabel jLabelRaidTypeLbl = new JLabel();
    JLabel jLabelExpPriority = new JLabel();
    JLabel jLabelNoofDisks = new JLabel();
    JLabel jLabelDiskType = new JLabel();
    JLabel jLabelRgId = new JLabel();

    JPanel _panelBasicLbl = new JPanel();
    JPanel _panelRaidTypesPadding = new JPanel();
    BorderLayout _panelRaidTypesPaddingBorderLayout = new BorderLayout();
    JPanel _panelBasicData = new JPanel();
    JPanel _panelBasic = new JPanel();
    JPanel _panelAutoDestroy = new JPanel();
    JPanel _panelPriority = new JPanel();
    JPanel _panelSelType = new JPanel();
    JPanel _panelselTypeAlign = new JPanel();
    BorderLayout _selTypeAlignBorderLayout = new BorderLayout();
    JPanel _panelbuttonSelect = new JPanel();
    BorderLayout _panelbuttonSelectBorderLayout = new BorderLayout();
    JPanel _panelSelList = new JPanel();
    BorderLayout _panelSelListBorderLayout = new BorderLayout(10, 0);
    JPanel _panelDisk = new JPanel();
    JPanel _panelAdvanced = new JPanel();
    JPanel _topPanel = new JPanel();
    BorderLayout _mainPanelBorderLayout = new BorderLayout(10, 10);
    
    /**
     * The subsystem must be set before any layout or population step, since most of them query it.
     */
    private JEV_SPSubsystem _wObjectSubsystem = null;
    private JNfxTableModel _selDiskModel = new JNfxTableModel();
    private JNfxTableModel _availDiskModel = null;
    
    private CreateRAIDGroupDialog _parent = null;   
    
    private Vector<JEV_DiskDevice> _vDisk = null;
    
    /** Constant holding the maximum number of disks supported in a RAID group */
    private static int MAX_NO_OF_DISKS_IN_RAID_GROUP = 16;

    // CIM wrapper objects
    private JEV_RAIDGroupFeature _wObjRaidGrpFeature = null;
    
    // handles for CIM observers
    private CIMObserverProperty _obsAddition = null;
    private CIMObserverProperty _obsRemoval = null;
    /**
     * Handle of the disk change observer registered last, replaced on each registration.
     */
    private CIMObserverProperty _obsChange = null;
    
    /** Disk change observer handle of each observed disk. */
    private Map<JEV_DiskDevice, CIMObserverProperty> _diskObservers =
        new IdentityHashMap<JEV_DiskDevice, CIMObserverProperty>();
    
    private JNfxResourceManager _rscMgr = null;
    
    /**
     * Set to false while the disk count combo is changed by code, so the item listener ignores
     * those changes.
     */
    private boolean _bDiskChangeEventFire = true;
    
    private JComboBox _jComboSelectBy = null;
    
    // refernence to the Version Manager
    JNfxVersionManager versionManager = null;
    
    /**
     * Filled for the selection dialog's "filter by" combo and cleared when the dialog closes.
     */
    private int[][] _iEnclosureAndBusIds = null;
    
    BorderLayout topPanelBorderLayout = new BorderLayout();
    BorderLayout basicBorderLayout = new BorderLayout();
    BorderLayout advancedBorderLayout = new BorderLayout();
    BorderLayout autoDestroyBorderLayout = new BorderLayout();
    BorderLayout priorityBorderLayout = new BorderLayout();
    BorderLayout diskBorderLayout = new BorderLayout();
    GridLayout basicLabelGridLayout = new GridLayout();
    GridLayout basicDataGridLayout = new GridLayout();
    JPanel priorityPanel = new JPanel();
    BorderLayout priorityPanelBorderLayout = new BorderLayout();
    GridLayout selTypeGridLayout = new GridLayout();
    BorderLayout spareBorderLayout = new BorderLayout();
    BorderLayout spareBorderLayout2 = new BorderLayout();

    JLabel jLabelRGRaidTypeLbl = new JLabel();
    JComboBox jComboRGRaidType = new JComboBox();
    
    public CreateRAIDGroupPanel(JEV_SPSubsystem pSubsystem,
                                       CreateRAIDGroupDialog parent)
        throws Exception
    {
        _getLogger();
        _wObjectSubsystem = pSubsystem;
        _parent = parent;
        

        // _wObjectSubsystem has to be set before jbInit, because the layout asks for the
        // subsystem's CIMOM version and kind to decide which rows exist.
        jbInit();
        _initialize();
    }

    public CreateRAIDGroupPanel(JEV_SPSubsystem pSubsystem,
                                       CreateRAIDGroupDialog parent, long raidType)
    throws Exception
	{
	    _getLogger();
	    _wObjectSubsystem = pSubsystem;
	    _parent = parent;
	    _initialRAIDType = raidType;
	    
	    jbInit();
	    _initialize();
	}


    void jbInit() throws Exception {

        _rscMgr = new JNfxResourceManager("CreateRaidGroup");
        versionManager = JNfxVersionManager.getInstance();
        
        _topPanel.setLayout(topPanelBorderLayout);
        _panelAdvanced.setLayout(advancedBorderLayout);
        _panelPriority.setLayout(priorityBorderLayout);
        _panelDisk.setLayout(diskBorderLayout);
        basicLabelGridLayout.setColumns(1);
        basicDataGridLayout.setColumns(1);
        basicBorderLayout.setHgap(5);
        priorityBorderLayout.setHgap(5);
        priorityPanel.setLayout(priorityPanelBorderLayout);
        selTypeGridLayout.setColumns(2);
        diskBorderLayout.setVgap(5);
        
        // The row count sizes both one-column grids. The label panel and the data panel below must
        // receive their components in the same order and under the same conditions, or labels and
        // fields stop lining up row for row.
        if (versionManager.IsCimomAtLeastVersion(
                _wObjectSubsystem.getNaviObject(), 
                "6.23.0") && 
                SubsystemInfo.isBigfootSubsys(_wObjectSubsystem.getNaviObject()))
        {
            basicLabelGridLayout.setRows(5);
            basicDataGridLayout.setRows(5);
        }
        else if (_isDisplayRGTypeAllowed())
        {
            basicLabelGridLayout.setRows(4);
            basicDataGridLayout.setRows(4);
        }
        else
        {
            basicLabelGridLayout.setRows(3);
            basicDataGridLayout.setRows(3);
        }
        
        _panelBasicLbl.setLayout(basicLabelGridLayout);
        _panelBasicLbl.add(jLabelRgId, null);
        if (versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), 
                "6.23.0") && 
                SubsystemInfo.isBigfootSubsys(_wObjectSubsystem.getNaviObject()))
        {
            jLabelDiskType.setText(_rscMgr.getString("CREATERAIDGROUP_STR_DISK_TYPE"));
            _panelBasicLbl.add(jLabelDiskType, null);
        }
        _panelBasicLbl.add(jLabelNoofDisks, null);
        if (_isDisplayRGTypeAllowed())
        {
            _panelBasicLbl.add(jLabelRGRaidTypeLbl, null);
        }
        
        _panelBasicData.setLayout(basicDataGridLayout);
        _panelBasicData.add(jComboRaidGroupID, null);
        if (versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), 
                "6.23.0") && 
                SubsystemInfo.isBigfootSubsys(_wObjectSubsystem.getNaviObject()))
        {
            _panelBasicData.add(jComboDiskType, null);
        }
        _panelBasicData.add(jComboNoofDisks, null);
        if (_isDisplayRGTypeAllowed())
        {
            _panelBasicData.add(jComboRGRaidType, null);
        }

        _panelBasic.setLayout(basicBorderLayout);
        _panelBasic.setBorder(new TitledBorder(BorderFactory.
                createEtchedBorder(Color.white,
                                   new Color(148, 145, 140)),
                                   _rscMgr.getString("CREATERAIDGROUP_STR_RG_PARAMS")));
        _panelBasic.add(_panelBasicLbl, BorderLayout.WEST);
        _panelBasic.add(_panelBasicData, BorderLayout.CENTER);

        _panelAutoDestroy.setLayout(autoDestroyBorderLayout);
        _panelAutoDestroy.add(jCheckAutoDestroy, BorderLayout.WEST);

        _panelPriority.add(jLabelExpPriority, BorderLayout.WEST);
        priorityPanel.add(jComboExpPriority, BorderLayout.WEST);
        
        _panelPriority.add(priorityPanel, BorderLayout.CENTER);

        _panelSelType.setLayout(selTypeGridLayout);
        _panelSelType.setBorder(new TitledBorder(BorderFactory.
                createEtchedBorder(Color.white,
                                   new Color(148, 145, 140)),
                                   _rscMgr.getString("CREATERAIDGROUP_STR_DISK_SELECTION")));
        _panelSelType.add(jRadioDiskSelAuto, null);
        _panelSelType.add(jRadioDiskSelManual, null);
        
        _panelselTypeAlign.setLayout(_selTypeAlignBorderLayout);
        _panelselTypeAlign.add(_panelSelType, BorderLayout.WEST);

        _panelbuttonSelect.setLayout(_panelbuttonSelectBorderLayout);
        _panelbuttonSelect.add(jButtonSelect, BorderLayout.NORTH);

        _panelSelList.setLayout(_panelSelListBorderLayout);
        jTableDiskSelection.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        _panelSelList.add(jTableDiskSelection.getComp(), BorderLayout.CENTER);
        _panelSelList.add(_panelbuttonSelect, BorderLayout.EAST);
        _panelSelList.setPreferredSize(new Dimension(400, 100));

        _panelDisk.
            setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                                        new Color(148,
            145,
            140)),
            _rscMgr.getString("CREATERAIDGROUP_STR_DISK")));
        _panelDisk.add(_panelselTypeAlign, BorderLayout.NORTH);
        _panelDisk.add(_panelSelList, BorderLayout.CENTER);

        _panelAdvanced.
            setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                                        new Color(148,
            145,
            140)),
            _rscMgr.getString("CREATERAIDGROUP_STR_ADVANCED")));
        _panelAdvanced.add(_panelAutoDestroy, BorderLayout.NORTH);
        _panelAdvanced.add(_panelPriority, BorderLayout.CENTER);
        _panelAdvanced.add(_panelDisk, BorderLayout.SOUTH);

        _topPanel.add(_panelBasic, BorderLayout.NORTH);
        _topPanel.add(_panelAdvanced, BorderLayout.CENTER);

        this.setLayout(_mainPanelBorderLayout);
        this.add(_topPanel, java.awt.BorderLayout.NORTH);

        String labelString = null;


        jLabelRGRaidTypeLbl.setText(_rscMgr.getString("CREATERAIDGROUP_STR_RG_RAID_TYPE"));
        
        // set descriptive label text
        jLabelRaidTypeLbl.setText(_rscMgr.getString(
            "CREATERAIDGROUP_STR_SUPPORTED_RAIDTYPES"));

        // set initial state of Select button
        jButtonSelect.setEnabled(false);

        // Set the mnemonic
        labelString = _rscMgr.getString("CREATERAIDGROUP_MNEMONIC_S");
        if (labelString != null) {
            jButtonSelect.setMnemonic(labelString.charAt(0));
        }

        // set button text
        jButtonSelect.
            setText(_rscMgr.getString("CREATERAIDGROUP_BUTTON_SELECT"));

        // set text of "Manual" rbutton
        jRadioDiskSelManual.
            setText(_rscMgr.getString("CREATERAIDGROUP_STR_MANUAL"));

        // Set the mnemonic for Manual radio button
        labelString = _rscMgr.getString("CREATERAIDGROUP_MNEMONIC_M");
        if (labelString != null) {
            jRadioDiskSelManual.setMnemonic(labelString.charAt(0));
        }

        // automatic selection by default
        jRadioDiskSelAuto.setSelected(true);

        // set text label for Automatic button
        jRadioDiskSelAuto.
            setText(_rscMgr.getString("CREATERAIDGROUP_BUTTON_AUTOMATIC"));

        // Set the mnemonic for Automatic radio button

        labelString = _rscMgr.getString("CREATERAIDGROUP_MNEMONIC_U");
        if (labelString != null) {
            jRadioDiskSelAuto.setMnemonic(labelString.charAt(0));
        }

        // set text field for Auto Destroy checkbox
        jCheckAutoDestroy.
            setText(_rscMgr.getString("CREATERAIDGROUP_STR_AUTOMATIC_DESTROY"));

        // Set the mnemonic for Destroy checkbox

        labelString = _rscMgr.getString("CREATERAIDGROUP_MNEMONIC_D");
        if (labelString != null) {
            jCheckAutoDestroy.setMnemonic(labelString.charAt(0));
        }
        
        jLabelExpPriority.setText(_rscMgr.getString("CREATERAIDGROUP_STR_EXPANSION_PRIORITY"));
        jLabelNoofDisks.setText(_rscMgr.getString("CREATERAIDGROUP_STR_NO_OF_DISKS"));
        jLabelRgId.setText(_rscMgr.getString("CREATERAIDGROUP_STR_RG_ID"));
        
    }
    
    private IFxCoreLogger _getLogger()
    {
        if (_logger == null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }

    private class ButtonListener
        implements ActionListener
    {
        public void actionPerformed(ActionEvent actionEvent) {
            // on click of automatic or Manual radio button
            if (actionEvent.getSource() == jRadioDiskSelAuto || 
                    actionEvent.getSource() == jRadioDiskSelManual) {
                _onDiskSelection();
            } else if (actionEvent.getSource() == jButtonSelect) {
                _onButtonSelect();
            }
        }

    }


    private class ComboboxItemListener
        implements ItemListener
    {
        /**
         * Holds the count from the last DESELECTED event. JComboBox fires DESELECTED for the old
         * item before SELECTED for the new one, so this value is the previous count when SELECTED
         * arrives. It is -1 until the first deselect.
         */
        int iPrevSelectedItem = -1;
        public void itemStateChanged(ItemEvent inputEvent) {
            // on change of number of disks

            if (inputEvent.getSource() == jComboNoofDisks) {
                // Programmatic rebuilds of the count combo clear _bDiskChangeEventFire so that
                // adding, removing or selecting items does not trigger a repopulation partway
                // through.
                if (true == _bDiskChangeEventFire) {
                    if (inputEvent.getStateChange() == ItemEvent.SELECTED) {
                        // The count is parsed from the start of the item text. One-character items
                        // are a plain digit. Longer items use their first two characters trimmed,
                        // for example "3 (Supports RAID Types: ..." becomes "3 " and then 3, and
                        // "12 (..." becomes 12. This only works for counts below 100, which the
                        // cap of MAX_NO_OF_DISKS_IN_RAID_GROUP keeps.
                        if (inputEvent.getItem().toString().length() == 1) {
                            _onSelectDiskChange(iPrevSelectedItem, Integer.
                                                parseInt(inputEvent.getItem().
                                                         toString().trim()));
                        } else {
                            _onSelectDiskChange(iPrevSelectedItem, Integer.
                                                parseInt(inputEvent.getItem().
                                                         toString().
                                                         substring(0, 2).
                                                         trim()));
                        }
                    } else if (inputEvent.getStateChange() ==
                               ItemEvent.DESELECTED) {
                        if (inputEvent.getItem().toString().length() == 1) {
                            iPrevSelectedItem = Integer.
                                parseInt(inputEvent.getItem()
                                         .toString().trim());
                        } else {
                            iPrevSelectedItem = Integer.
                                parseInt(inputEvent.getItem().
                                         toString().substring(0,
                                                              2).trim());
                        }
                    }
                }
            } else if (inputEvent.getSource() == _jComboSelectBy) {
                if (inputEvent.getStateChange() == ItemEvent.SELECTED) {
                    _SelectionDlgEnclosureComboChange(
                        _jComboSelectBy.getSelectedIndex());
                }
            } else if (inputEvent.getSource() == jComboDiskType) {
                if (inputEvent.getStateChange() == ItemEvent.SELECTED) {
                    _onSelectDiskTypeChange();
                }
                
            } else if (inputEvent.getSource() == jComboRGRaidType) {
                if (inputEvent.getStateChange() == ItemEvent.SELECTED) {
                    _onSelectRaidTypeChange();
                }
           }

        }
    }
    
    /**
     * Keeps the given list as the panel's disk source and fills every control from it. Returns
     * false when no disk can be offered.
     */
    public boolean populate(Vector<JEV_DiskDevice> diskList)
    {
        _vDisk = diskList;
        if (true == _populateControls())
        {
        	return true;
        }
        else
        {
        	return false;
        }
    }
    

    /**
     * Checks if the disk drive types selected for RAID group are valid.
     * 
     * @return a boolean flag indicating whether the drive types selected
     * 		for RAID Group is valid or not.
     */
    public boolean areDriveTypesValid() {
    	
    	INaviObject prevSelectedDisk = null; 
    	
    	// selected disks for RAID group creation in manual mode
    	if (jRadioDiskSelManual.isSelected() && _selDiskModel.getRowCount() > 1) {		
    		// The first selected disk is the reference, and every row is compared with it.
    		// Automatic selection and one-disk selections are always accepted.
    		for (int i = 0; i < _selDiskModel.getRowCount(); i++) {

    			JEV_DiskDevice disk = 
    				(JEV_DiskDevice) _selDiskModel.getItemData(i);

    			if (prevSelectedDisk == null) 
    				prevSelectedDisk = disk.getNaviObject();			
    			
    			if (!DiskUtils.containsComparableDriveTypes(
    											prevSelectedDisk,
    											disk.getNaviObject())) {
    				String driveTypeError = _rscMgr.getString(
    						"CREATERAIDGROUP_STR_DRIVE_TYPE_ERROR");
    				
    				JNfxMessageBox.showErrorMessage(
    						new MessageFormat(driveTypeError).format(
    								new Object[] { 
                                        DiskUtils.getDriveTypesAsString(prevSelectedDisk),
                                        DiskUtils.getDriveTypesAsString(disk.getNaviObject())
    											}), 
    												_rscMgr.getString(
    														"CREATERAIDGROUP_STR_DIALOG_TITLE"));
    				return false;	
    			}
    		}	
    	}
    	return true;		
    }
    
    /**
     * create new RAID group
     */
    public boolean createRAIDGroup()
    {
    	// Controls are disabled first so the options cannot change while the group is created.
    	// Every failure or cancel path re-enables them before returning.
    	try	{
    		JNfxVersionManager.getInstance();
    		//disable all the controls on this panel 
    		_enableControls(false);

    		//read all user options
    		int iRaidID = 
    			Integer.parseInt(
    					(String) jComboRaidGroupID.getSelectedItem());
    		int iPriority = jComboExpPriority.getSelectedIndex();
    		boolean bAutoDestroy = jCheckAutoDestroy.isSelected();
    		//read selected disks list
    		JEV_DiskDevice listOfDisks[] = new JEV_DiskDevice[_selDiskModel.getRowCount()];
    		// Each selected disk is checked for constraints before the array is built. The first
    		// disk with a message aborts the whole request.
    		for (int iLoop = 0; iLoop < _selDiskModel.getRowCount(); iLoop++)
    		{
    			JEV_DiskDevice disk = (JEV_DiskDevice) _selDiskModel.getItemData(iLoop);
    			String strDiskConstraintsMsg =
    				RaidGroupUtil.getDiskConstraintsMsg(disk.getNaviObject());
    			if (strDiskConstraintsMsg != null)
    			{
    				StringBuffer message = new StringBuffer();
    				message.append(_rscMgr.getString("CREATERAIDGROUP_STR_MESSAGE_CAN_NOT"));
    				message.append(strDiskConstraintsMsg);					
    				String title = _rscMgr.getString("CREATERAIDGROUP_STR_DIALOG_TITLE");
    				JNfxMessageBox.showErrorMessage(message.toString(), title);
    				_enableControls(true);
    				return false;
    			}
    			listOfDisks[iLoop] = disk;
    		}

    		// Nothing is created until setObjects has supplied the feature object. Without it the
    		// method falls through to return false.
    		if (null != _wObjRaidGrpFeature) 
    		{
    			String errorMessage = CreateRaidGroupUtility.validateDisksForRAIDGroup(listOfDisks);
    			if((errorMessage != null) && (errorMessage.length()>0))
    			{
    				int retChoice = JNfxMessageBox.
    					showWarningMessage(
    							errorMessage, 
    							_rscMgr.getString("CREATERAIDGROUP_STR_DIALOG_TITLE"));

    				if (retChoice == 64)
    				{
    					//user have canceled the bind operation
    					_enableControls(true);
    					return false;
    				}
    			}
    			//create the new raid group
    			long raidType = JNfxConversions.getRAIDTypeEnumValue((String)jComboRGRaidType.getSelectedItem());
    			JEV_ERROR error = 
    				_wObjRaidGrpFeature.CreateRAIDGroup(listOfDisks, iRaidID, iPriority, bAutoDestroy, raidType);
    			String title = _rscMgr.getString("CREATERAIDGROUP_STR_DIALOG_TITLE");
    			// All exits of this method return false. On success the controls stay disabled,
    			// and the subsystem is polled so that the disk state properties are updated.
    			if (true == error.Success()) {
    				// success
    				JNfxMessageBox.showErrorMessage(error.getNaviObject(), title);
    				//poll the subsystem so that it can update the disk state properties
    				try {
    					// A failed poll is only logged; the group has already been created.
    					SubsystemInfo.pollSubsystem(_wObjectSubsystem.getNaviObject());
    				} catch (Exception e) {
    					_logger.
                        debug("Exception occurred", "CreateRAIDGroupPanel",
                              "createRAIDGroup()");
    				}
    				return false;
    			} else {
    				// failed to create the RAID group
    				StringBuffer message = new StringBuffer();
    				message.append(_rscMgr.getString(
                        "CREATERAIDGROUP_STR_MESSAGE_CAN_NOT"));
    				message.append(error.Why());
    				JNfxMessageBox.showErrorMessage(message.toString(), title);

    				//enable controls back
    				_enableControls(true);
    			}
    		}
    	} catch (Exception e) {
    		// Any exception, including a RAID group id that does not parse as a number, is
    		// logged and the controls are enabled again.
    		_logger.debug("Exception occurred", "CreateRAIDGroupPanel",
                          "createRAIDGroup()");
    		_enableControls(true);
    	}
    	return false;
    }
    
    /**
     * Call this when the dialog closes so no observer keeps calling back into this panel.
     */
    public void onClose()
    {
        //deregister all observers related to disks and raidgroup provider.
        _deRegisterRaidGroupObserver();
        _deRegisterAllDiskObservers();
    }


    /*
     * Monitor disk hardware state changes and RaidGroup addition/removal events
     */

    public void update(INaviObject naviObject, INaviObject naviObjectNew, CIMObserverProperty cimObserver)
    {
        try 
        {
            if (naviObject != null)
            {
	    	    long iType = JEV_ObjectFactory.Create(naviObject).ObjectType();
	    	    // The observer type matches the iType used at registration: 1 for disk property
	    	    // changes, 2 for RAID group addition and 3 for removal. Object types other than
	    	    // the ones tested here are ignored.
	    	    switch (cimObserver.getType())
	    	    {
	    			case 1 :
	    				
	    			    // Only objects of type 4 are turned into disk wrappers here. Only objects
	    			    // of type 111 trigger the reloads below.
	    			    if (iType == 4)
	    			    {
	    			        //check if current selection needs to be changed or not
	    			        JEV_DiskDevice disk = JEV_DiskDeviceFactory.Create(naviObject);
	    			        _onDiskStateChange(disk);
	    			    }
	    			  
	    			    break;
	    			case 2 :
	    			    if (iType == 111)
	    			    {
	    			        _onRaidGroupAdded();
	    			    }
	    				break;
	    			case 3 :
	    				
	    			    if (iType == 111)
	    			    {
	    			        _onRaidGroupRemoved();
	    			    }
	    				break;
	    			default:
	    				break;
	    	    }
            }
        } catch (Exception e) {
            _logger.
                debug("Exception occurred", "CreateRAIDGroupPanel", "update()");
        }
    }


    /**
     * set the RAID group wrapper object and register the RAID group observers
     */
    public void setObjects(JEV_RAIDGroupFeature wObjectRaidGroup)
    {
        // The observers registered here are removed again by onClose.
        _wObjRaidGrpFeature = wObjectRaidGroup;
        _registerRaidGroupObserver();

    }
    
    /**
     * @return The RAID 0 warning string if RAID 0 is selected
     * for this RG. Empty string otherwise.
     */
    public String getRAID0_Warning() {
    	String warningMessage = "";
    	long selectedRAIDType = JNfxConversions.getRAIDTypeEnumValue(
    		(String)jComboRGRaidType.getSelectedItem());
    	// Only type value 4 returns the warning; every other selection returns "".
    	if (selectedRAIDType == 4L) {
    		warningMessage = _rscMgr.getString(
    				"CREATERAIDGROUP_STR_WARNING_RAID0");
    	}
    	
    	
    	return warningMessage;
    }
    
    /**
     * @return The warning string if there is RAID 1/0 provision
     * in this RG mixing disk 7 on bus 0 with other disks. Empty string otherwise.
     */
    public String getRAID1_0_Warning() {
    	String warningMessage = "";
    	
    	boolean isDisk7Bus0DetectedCheck = false;
    	boolean isDisk7NumnerNotDetected = false;
    	boolean supportedRAIDTypeCheck = false;
    	boolean isUnboundTypeCheck = false;
    		
    	long selectedRAIDType = JNfxConversions.getRAIDTypeEnumValue(
        		(String)jComboRGRaidType.getSelectedItem());
    	
    	// When the unbound entry is selected, the check applies only if every entry in the type
    	// combo is unbound or has type value 3 or 7. An empty combo skips the check.
    	if (selectedRAIDType == 0L) {
    		isUnboundTypeCheck = true;
    	} else if (selectedRAIDType == 3L || 
    			selectedRAIDType == 7L ) {
    		supportedRAIDTypeCheck = true;
    	}
    	

    	if(isUnboundTypeCheck)
    	{
    		int iSize_RAIDTypeCombo = jComboRGRaidType.getItemCount();
    		for (int iLoop = 0; iLoop < iSize_RAIDTypeCombo; 
    			iLoop++) {
				String  strRaidType = (String)jComboRGRaidType.getItemAt(
						iLoop);
    			    			
    			if (JNfxConversions.getRAIDTypeEnumValue(
						strRaidType) != 7L &&
						JNfxConversions.getRAIDTypeEnumValue(
								strRaidType) != 3L
								&& JNfxConversions.getRAIDTypeEnumValue(
										strRaidType) != 0L) {
    				supportedRAIDTypeCheck = false;
    				break;
				} else {
    				supportedRAIDTypeCheck = true;
    			}
			}
    	}
    	
    	if(supportedRAIDTypeCheck) {
    		for (int iLoop = 0; iLoop < _selDiskModel.getRowCount(); 
    			iLoop++) {
    			try {

    				JEV_DiskDevice disk = 
    					(JEV_DiskDevice) _selDiskModel.getItemData(iLoop);

    				long iDiskDevicePrefix = disk.DevicePrefix();
    				long iDiskDeviceBusId = disk.BusID();

    				//check for bus 0 disk number 7 and any other disk 
    				//presence and then
    				// check for unsupported combinations.

    				if (!isDisk7Bus0DetectedCheck) {

    					// Two flags are tracked: whether the disk with device prefix 7 on bus 0 is
    					// present, and whether any other disk is present. A disk whose values
    					// cannot be read is logged and ignored.
    					if (iDiskDevicePrefix == 7 && iDiskDeviceBusId == 0) {

    						isDisk7Bus0DetectedCheck = true;
    					}
    				} 
    				if (!isDisk7NumnerNotDetected) {
    					if (iDiskDevicePrefix != 7 || iDiskDeviceBusId != 0) {
    						isDisk7NumnerNotDetected = true;
    					}
    				} 

    			} catch (Exception ex) {
    				_logger.exception(ex);
    			}
    		}
    	}
    	
    	// The warning needs both flags. For example, {prefix 7 bus 0, prefix 1 bus 0} warns, while
    	// {prefix 7 bus 0} alone does not.
    	if (isDisk7Bus0DetectedCheck && isDisk7NumnerNotDetected) {
    		warningMessage = _rscMgr.getString(
							"CREATERAIDGROUP_STR_WARNING_RAID1_0");
    	}
   	
    	return warningMessage;
    }
    
    /**
     * Checks if the disks are having same capacity 
     * when manually selected for RAID Group creation.
     * 
     * @return warning message indicating if the disks 
     * 		selected are having different capacities.
     */
    public String getWarningMessage() {
    	
    	long diskCapacity = 0;
    	String message = "";
    	    	
    	for (int i = 0; i < _selDiskModel.getRowCount(); i++) {
    		
    		JEV_DiskDevice disk = (JEV_DiskDevice) _selDiskModel.getItemData(i);
    		
    		try {
    			// The first nonzero capacity becomes the reference. For example, capacities 0,
    			// 100, 200 use 100 as the reference and report a mismatch at 200. A capacity that
    			// cannot be read is logged and that disk is skipped.
    			if (diskCapacity == 0) {					
    				diskCapacity = disk.getNaviObject().getPropertyByName(
    						"Capacity").getValue().getAsUInt64();
    			} else  
    				if (disk.getNaviObject().getPropertyByName(
    						"Capacity").getValue().getAsUInt64() != 
    									diskCapacity) {
    					message = _rscMgr.getString(
    							"CREATERAIDGROUP_STR_WARNING_CAPACITY_MISMATCH");
    					break;    				
    				}
    		} catch (Exception e) {
    			_logger.error("Unable to obtain capacity", 
                              "CreateRAIDGroupPanel",
                              "getWarningMessage()");
    		}
    	}
    	
    	return message;
    	
    }
    
    /**
    * Returns whether display of RG Raid Type is allowed or not.
    * 
    * @return whether display of RG Raid Type is allowed or not.
    */
   private boolean _isDisplayRGTypeAllowed()
   {
	   // Taken together these branches return true exactly when the CIMOM is at least 6.23.0. For
	   // example, 6.23.x matches the middle test and 6.24.0 or later matches the third.
	   if (_isLowerThanRev("6.23.0"))
	   {
		   return false;
	   }
	   else if (_isLowerRevMatched("6.23.0", "6.24.0"))
       {
           return true;
       }
	   else if (!_isLowerThanRev("6.24.0"))
	   {
		   return true;
	   }
	   else
	   {
		   return false;
	   }
   }
   
   /**
    * Checks to see if the current firmware revision is 
    * betwen the input 2 versions.
    * 
    * @param lowerVersion first firmware version.
    * @param upperVersion second firmware version.
    * 
    * @return a boolean indicating whether firmware version matches between
    * 			the input versions.
    */
   private boolean _isLowerRevMatched(String lowerVersion, 
		   							  String upperVersion)
   {
	   // Returns true only when the version is at least lowerVersion and not at least
	   // upperVersion. With "6.23.0" and "6.24.0" that means any 6.23 release.
	   boolean result = true;
	   if (versionManager.IsCimomAtLeastVersion(
			   _wObjectSubsystem.getNaviObject(), lowerVersion))
	   {
		   if (versionManager.IsCimomAtLeastVersion(
				   _wObjectSubsystem.getNaviObject(), upperVersion))
		   {
			   result = false;
		   }
	   }
	   else
	   {
		   return false;
	   }
	   return result;
   }
   
   
   /**
    * Checks to see the current firmware revision is 
    * lower than the specified revision.
    * 
    * @param revision firmware version.
    * 
    * @return a boolean indicating whether the current firmware version is 
    * 			lower than the versionspecified.
    */
   private boolean _isLowerThanRev(String revision)
   {
	   if (versionManager.IsCimomAtLeastVersion(
			   _wObjectSubsystem.getNaviObject(), revision))
	   {
		   return false;
	   }
	   return true;
   }

    private void _initialize()
    {
        try {

            //make the _jRadioDiskSelAuto and _jRadioDiskSelManual behave as RadioButton Group            
            ButtonGroup buttonGroup = new ButtonGroup();
            // The group makes the automatic and manual choices mutually exclusive. Automatic is
            // preselected in jbInit.
            buttonGroup.add(jRadioDiskSelAuto);
            buttonGroup.add(jRadioDiskSelManual);

            //add item listener to the combo boxes
            ComboboxItemListener lisItemListener = new ComboboxItemListener();            
            
            jComboNoofDisks.addItemListener(lisItemListener);
           // The disk type combo gets a listener only on the subsystems where jbInit shows it.
           if (versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), 
                   "6.23.0") && 
           			SubsystemInfo.isBigfootSubsys(_wObjectSubsystem.getNaviObject()))
            {
                // on change of disk type for Big Foot subsystems
                jComboDiskType.addItemListener(lisItemListener);
            }
           
            if (_isDisplayRGTypeAllowed())
           {
        	   // on change of raid type of RG
               jComboRGRaidType.addItemListener(lisItemListener);
           }
            
            // One listener serves both radio buttons and the Select button, and tells them apart
            // by event source.
            ButtonListener comboActionListener = new ButtonListener();
            jRadioDiskSelAuto.addActionListener(comboActionListener);
            jRadioDiskSelManual.addActionListener(comboActionListener);

            jButtonSelect.addActionListener(comboActionListener);           
            
            String strDisk = _rscMgr.getString("CREATERAIDGROUP_LIST_TITLE_DISK");
            String strState = _rscMgr.getString("CREATERAIDGROUP_LIST_TITLE_STATE");
            String strCapacity = _rscMgr.getString("CREATERAIDGROUP_LIST_TITLE_CAPACITY");
            String strDrivetype= _rscMgr.getString("CREATERAIDGROUP_LIST_TITLE_DRIVETYPE");
            String strModel = _rscMgr.getString("CREATERAIDGROUP_LIST_TITLE_MODEL");
            // Column 4 holds the state. It is hidden in the panel's table but kept in the model.
            _selDiskModel.setHeader(new String[]{strDisk, strCapacity, strModel, strDrivetype, strState});

            jTableDiskSelection.setModel(_selDiskModel);
            jTableDiskSelection.hideColumn(4);
            jTableDiskSelection.setTableSortable();
            
            jTableDiskSelection.setColWidth(0, 146);
            jTableDiskSelection.setColWidth(1, 62);
            jTableDiskSelection.setColWidth(2, 120);
            jTableDiskSelection.setColWidth(3, 100);
            
            String strRaidGroupPriorityLow = _rscMgr.getString("CREATERAIDGROUP_PRIORITY_LOW");
            String strRaidGroupPriorityMedium = _rscMgr.getString("CREATERAIDGROUP_PRIORITY_MEDIUM");
            String strRaidGrouppriorityHigh = _rscMgr.getString("CREATERAIDGROUP_PRIORITY_HIGH");

            jComboExpPriority.addItem(strRaidGroupPriorityLow);
            jComboExpPriority.addItem(strRaidGroupPriorityMedium);
            jComboExpPriority.addItem(strRaidGrouppriorityHigh);

        } catch (Exception e) {
            _logger.debug("Exception occurred",
                          "CreateRAIDGroupPanel",
                          "initialize()");
        }
    }
    
    private Vector<JEV_DiskDevice> _removePoweringUpDisks(Vector<JEV_DiskDevice> diskList)
    {
        // The filter works on a copy, so the caller's vector is left unchanged. The loop runs
        // backwards so that removals do not shift entries that have not been checked yet. Disks in
        // state 3 are removed.
        Vector<JEV_DiskDevice> filteredList = new Vector<JEV_DiskDevice>(diskList);
        //remove all the disks who are in powering up state
        for (int iLoop = filteredList.size() - 1 ; iLoop >= 0 ; iLoop--)
        {
            try 
            {
                JEV_DiskDevice disk = filteredList.get(iLoop);
                if (null != disk)
                {
                    if (disk.DiskState() == 3L)
                    {
                        filteredList.remove(disk);
                    }
                }
            } catch (Exception e) {
                _logger.debug("Exception occurred",
                              "CreateRAIDGroupPanel",
                              "_removePoweringUpDisks()");                
            }
        }
        return filteredList;
    }
    /**
     * Populate controls in the panel
     * @return boolean - false if no disks are available
     *                 - true otherwise
     */
    private boolean _populateControls()
    {
       try {
           
    	   String msg = null;
                              
          setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
          // Item events stay off until every combo has been rebuilt and selected. They are turned
          // back on at the end of the successful path.
          _bDiskChangeEventFire = false;
           
           // Remove all disks whos state is powering up
           _vDisk = _removePoweringUpDisks(_vDisk);

           
          // create no of disks list
          JNfxVersionManager vmInst = JNfxVersionManager.getInstance();
          int iDisks = 0;
          if(vmInst.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), 
                    "6.4.0"))
          {
        	  if (SubsystemInfo.isPiranhaSubtypeOne(_wObjectSubsystem.getNaviObject())){
        		  iDisks = DiskUtils.getATADisks(_vDisk).size();      		  
        	  } else if (SubsystemInfo.isPiranhaSubtypeTwo(_wObjectSubsystem.getNaviObject())) {
        		  iDisks = DiskUtils.getATA2Disks(_vDisk).size();
        	  } else if (SubsystemInfo.isBigfootSubsys(_wObjectSubsystem.getNaviObject())) {
          		  String  sas = DiskUtils.getDriveTypeAsString(5L),
          		  ata = DiskUtils.getDriveTypeAsString(4L);
          		  int sasDisks = 0, ataDisks = 0;
          		  jComboDiskType.removeAllItems();
          		  ataDisks = DiskUtils.getATADisks(_vDisk).size();
          		  if (ataDisks > 0) {
          			  jComboDiskType.addItem(ata);
          		  }
          		  sasDisks = DiskUtils.getSASDisks(_vDisk).size();
          		  if (sasDisks > 0) {
          			  jComboDiskType.addItem(sas);
          		  }
          		  // The larger of the two pools is preselected in the disk type combo, and its
          		  // size becomes the count limit. A tie goes to ATA.
          		  if (sasDisks > ataDisks) {
                      iDisks = sasDisks;
                      // make sas disks selected by default
                      jComboDiskType.setSelectedItem(sas);
                  } else {
                      iDisks = ataDisks;
                      // make ata disks selected by default
                      jComboDiskType.setSelectedItem(ata);
                  }          	          	  	  
        	  } else {
	    		 int sasDisks = 0,
	  			 fibreDisks = 0,
	  			 ataDisks = 0,
	  			 fcflashDisks = 0,
	  			 sata2FlashDisks = 0,
	  			 sataFlashDisks = 0,
	  			 sasFlashDisks = 0;
	  			
	  			//fetch NL-SAS Disks
	  			sasDisks = DiskUtils.getNLSASDisks(_vDisk).size();
	  			//fetch fibre disks
	  			fibreDisks = DiskUtils.getFibreDisks(_vDisk).size();
	  			//fetch ata disks
	  			ataDisks = DiskUtils.getATADisks(_vDisk).size();
	  			//fetch FC Flash disks
	  			fcflashDisks = DiskUtils.getFCFLASHDisks(_vDisk).size();
	  			//fetch SATA 2 Flash disks
	  			sata2FlashDisks = DiskUtils.getSATA2FLASHDisks(_vDisk).size();
	  			//fetch SATA Flash disks
	  			sataFlashDisks = 
	  				DiskUtils.getSATAFlashDisks(_vDisk).size();
	  			//fetch SAS Flash disks
	  			sasFlashDisks = 
	  				DiskUtils.getSASFlashDisks(_vDisk).size();
	  			// Flash disks count only when there are no fibre, ATA or NL-SAS disks. In that
	  			// case the first flash kind with any disks wins, in the order FC, SATA 2, SATA,
	  			// SAS.
	  			if (fibreDisks == 0 && ataDisks == 0 && sasDisks == 0) {
	  				if (fcflashDisks > 0) {
	  					iDisks = fcflashDisks;
	  				} else if(sata2FlashDisks > 0) {
	  					iDisks = sata2FlashDisks;
	  				} else if(sataFlashDisks > 0) {
	  					iDisks = sataFlashDisks;
	  				} else if(sasFlashDisks > 0) {
	  					iDisks = sasFlashDisks;
	  				}
	  			} else {
	  				// The first test that matches decides the count. For example, fibre 2, ATA 6,
	  				// NL-SAS 4 gives 6.
	  				if (ataDisks < fibreDisks) {
	  					iDisks = fibreDisks;
	  				} else if (sasDisks < ataDisks) {
	  					iDisks = ataDisks;
	  				} else {
	  					iDisks = sasDisks;
	  				}
	  			}
        	  }
          }
          else
          {
              iDisks = _vDisk.size();
          }
          // With no usable disks the controls are cleared and disabled, and false tells populate()
          // that no group can be made.
          if (iDisks < 1)
          {
              //out of disks
              _outofDisks();
              setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
              return false;
          }
          else if (iDisks > MAX_NO_OF_DISKS_IN_RAID_GROUP)
          {
              // limit the number of disks to 16 in case the subsystem has more
        	  //than 16 disks 
        	  iDisks = MAX_NO_OF_DISKS_IN_RAID_GROUP;
          }
          _enableControls(true);
                   
          // create no of disks and the supported RAID types for 
          // each number of disks
          String supportedRAIDTypes[] = _getArrayOfRAIDTypesPerDisk(iDisks);
          
          jComboNoofDisks.removeAllItems();
          for (int iLoop = 1; iLoop <= iDisks; iLoop++)
          {
              // Item n at index n-1 reads like "3 (Supports RAID Types: ...". The parsers rely on
              // the count coming first.
              msg = iLoop + " " + supportedRAIDTypes[iLoop-1];
              jComboNoofDisks.addItem(msg);
          }
          
          //select first item
          jComboNoofDisks.setSelectedIndex(0);
          
          // determine the number of disks selected.
          int numDisksSelected = _getNumDisksFromCombo();

          // set the available RAID Group ID's
          CreateRaidGroupUtility.initRaidGroupIDCombo(jComboRaidGroupID, 
                                                      _wObjRaidGrpFeature);  
          
          // initialize the RAID Types combo for each supported RAID type.           
          _setRaidTypes(numDisksSelected);
          
          //   set default priority
          if(SubsystemInfo.isPiranhaSubsys(
                  _wObjectSubsystem.getNaviObject())) 
          {
              // Piranha subsystems default to Low priority
              jComboExpPriority.setSelectedIndex(0);
          }
          else
          {
             // Default option to "Medium"
             jComboExpPriority.setSelectedIndex(1);
          }

          //   populate controls on selection
          _setDiskSelectionControls(false);

          // initialize the disk list.
          _populateDiskList(true);
          
          _bDiskChangeEventFire = true;
          
          // An empty list of supported types for the default count disables the selection and
          // advanced controls and the Apply button.
          if(stringSupportedRAIDTypes.length() < 1)
          {
              // dont display the RAID group
        	  _noValidRAIDType(false);
          }

          setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } 
           
        catch (Exception e) {
            _logger.debug("Exception occurred", "CreateRAIDGroupPanel", "_populateControls()");
            _bDiskChangeEventFire = true;
            return false;
        }
        // Exceptions are logged, item events are turned back on and false is returned.
        return true;
    }

    /**
     * @return Number of disks selected in the combo box
     */
    private int _getNumDisksFromCombo() throws Exception {
    	
    	int iNoofDisks = 0;
    	
        // Needs a selected item: with an empty combo the call on getSelectedItem throws.
        String strSelectedNumberOfDisks = jComboNoofDisks.getSelectedItem().toString();
        if(strSelectedNumberOfDisks != null)
        {
            String strDisks = null;

            // extract the disks option from the string
            if(strSelectedNumberOfDisks.length() == 1)
            {
                strDisks = strSelectedNumberOfDisks.trim();
            }
            else
            {
                // Examples: "12 (..." gives 12, "3 (..." gives "3 " and then 3, and "0" gives 0.
                strDisks = strSelectedNumberOfDisks.substring(0, 2).trim();
            }

            // Convert the string to int
            if(strDisks != null)
            {
                iNoofDisks = Integer.parseInt(strDisks);
            }
        }
        return iNoofDisks;             
    }

    /**
     * initialize the RAID Types combo for each supported RAID type.
     * @param iNoofDisks
     */
    private void _setRaidTypes(int iNoofDisks) throws Exception
    {
        // stringSupportedRAIDTypes becomes empty when the subsystem returns null or no types.
        // Callers treat an empty string as "no valid RAID type for this count".
        String raidTypes[] = _wObjectSubsystem.
            getValidRaidTypes(iNoofDisks);

        StringBuilder raidType = new StringBuilder();
        if (raidTypes != null)
        {
            for (int iLoop1 = 0; iLoop1 < raidTypes.length; iLoop1++)
            {
                raidType.append(raidTypes[iLoop1]);
                
                if (iLoop1 != (raidTypes.length-1)) // add a separator after the RAID type
                {
                    raidType.append(JEV_SPSubsystem.strCommaSeparator);
                }
            }
        }
        stringSupportedRAIDTypes = raidType.toString();
        
        
        try {
        	
          JNfxVersionManager vmInst = JNfxVersionManager.getInstance();

          jComboRGRaidType.removeAllItems();  

          // From CIMOM 6.16.0 on, the type combo lists Unbound followed by the valid types and is
          // editable. On older versions it holds only the unbound entry and stays disabled. Index
          // 0 is the unbound entry in both cases.
          if(vmInst.IsCimomAtLeastVersion(
        		  _wObjectSubsystem.getNaviObject(), "6.16.0"))
          {       
        	  jComboRGRaidType.addItem(_rscMgr.getString(
        			  "CREATERAIDGROUP_UNBOUND"));

        	  if (raidTypes != null)
        	  {
        		  for (int i = 0; i < raidTypes.length; i++) 
        		  {
        			  jComboRGRaidType.addItem(raidTypes[i]);
        		  }
        	  }  
              // default to UNBOUND
              jComboRGRaidType.setSelectedIndex(0);
        	  jComboRGRaidType.setEnabled(true);

          } 
          else
          {
        	  jComboRGRaidType.addItem(_rscMgr.getString(
        			  "CREATERAIDGROUP_STR_RAID_TYPE_UNBOUND"));
              jComboRGRaidType.setSelectedIndex(0);
          	  jComboRGRaidType.setEnabled(false);
          }
        }catch (Exception ex) {
        	_logger.exception(ex, "CreateRAIDGroupPanel", 
        		"_initializeRGRaidTypeCombo()");
        }         
    }

    /**
     * initialize the disk selection controls
     * @param bEnableApplyButton
     * 
     * @throws Exception
     */
    private void _setDiskSelectionControls(boolean bEnableApplyButton) throws Exception
    {
        //  if "Automatic", will populate disk list label based on the number of disks selected. and disable Select button
        if (true == jRadioDiskSelAuto.isSelected())
        {
            jButtonSelect.setEnabled(false);

            // In case the number of disks is 0, select the
            // next available number and update the Raid Type combo.
            int iNoofDisks = _getNumDisksFromCombo();
            
            // A "0" item can be left from an empty manual selection. The first real count is
            // selected before "0" is removed, so that removing it does not leave the combo
            // pointing nowhere.
            if(iNoofDisks == 0)
            {
            	jComboNoofDisks.setSelectedIndex(0);
            	_setRaidTypes(_getNumDisksFromCombo());
            }

            // remove the #Disks as 0 from the list
            jComboNoofDisks.removeItem("0");
           
            jComboNoofDisks.setEnabled(true);
            jComboDiskType.setEnabled(true);
            
            //  populate the disk list.
            if (true == bEnableApplyButton)
            {
                // populate the disk Selection table.
                _populateDiskList(true);
                // enable the apply button
                setApplyButtonState(true);

            }
        }
        else
        {
            //  if "Manual", enable Select button and disable the disk count and type controls
            jButtonSelect.setEnabled(true);
            // In manual mode the count comes from the selection dialog, so the count and disk type
            // combos are locked.
            jComboNoofDisks.setEnabled(false);
            jComboDiskType.setEnabled(false);
        }
    }
    
    /**
     * set the state of Apply button
     * @param bState
     * @throws NaviAPIException 
     */
    public void setApplyButtonState(boolean bState) throws NaviAPIException
    {
        // Apply follows bState only when _vDisk holds at least one disk; otherwise it is forced
        // off. _vDisk must already be set by populate().
        if((stringSupportedRAIDTypes.length() >= 0) &&
            (_vDisk.size() >= 1))
        {
            // enable the apply button
            _parent.setModifiedFlag(bState);
        }
        else
        {
            // disable the apply button
            _parent.setModifiedFlag(false);
        }
    }

    /**
     * populate the disk selection list
     * @param bRegObservers
     */
    private void _populateDiskList(boolean bRegObservers)
    {
        try 
        {
            try 
            {
                // The table is about to be cleared. Every disk shown now is deregistered first so
                // that no observer stays attached to a disk that leaves the table.
                if (true == bRegObservers)
                {
                    // if the number of disks have been reduced, then the observers
                    // could already be registered for some of the discs.
                    for (int iLoop = 0; iLoop < _selDiskModel.getRowCount(); iLoop++)
                    {
                        JEV_DiskDevice disk = (JEV_DiskDevice) _selDiskModel.getItemData(iLoop);
                        if (null != disk)
                        {
                            _deRegisterDiskChangeObserver(disk);
                        }
                    }                
                }
            } catch (Exception e) {
                _logger.debug("Exception occurred",
                		      "CreateRAIDGroupPanel",
                		      "_populateDiskList()");
            }
    
    
            //   populate _jTableDiskSelection with the disks selected thru the number of disks control
    
            // clear the model.
            _selDiskModel.removeAllRows();
    
            // determine the number of disks selected.
            int iNumDisks = _getNumDisksFromCombo();
    
           Vector<JEV_DiskDevice> vectorBindableDisks = null;
           Vector vectorReservedDisks = null;
           JNfxVersionManager vmInst = JNfxVersionManager.getInstance();
           if(vmInst.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(),
                                           "6.4.0"))
           {
        	   if(SubsystemInfo.isPiranhaSubtypeOne(_wObjectSubsystem.getNaviObject())){ 
        		   vectorBindableDisks = DiskUtils.getATADisks(_vDisk);
        	   } else if (SubsystemInfo.isPiranhaSubtypeTwo(_wObjectSubsystem.getNaviObject())) {
        		   vectorBindableDisks = DiskUtils.getATA2Disks(_vDisk);
        	   } else if (SubsystemInfo.isBigfootSubsys(_wObjectSubsystem.getNaviObject())){
        		   // The disk type combo decides the pool. Any entry other than the ATA type
        		   // string selects the SAS disks.
        		   String selectedType = (String)jComboDiskType.getSelectedItem();
        		   if (selectedType.compareTo(
        				   DiskUtils.getDriveTypeAsString(4L)) == 0) {
        			   vectorBindableDisks = DiskUtils.getATADisks(_vDisk);        		
        		   } else {
        			   vectorBindableDisks = DiskUtils.getSASDisks(_vDisk);
        		   }      		   
    		   } else
    		   {
    			   // try to fill out the table with fibre disks if there are enough
    			   Vector<JEV_DiskDevice> vectorForFCDisks = DiskUtils.getFibreDisks(_vDisk);
    			   // try to fill out the table with SATA disks if there are enough
    			   Vector<JEV_DiskDevice> vectorForATADisks = DiskUtils.getATADisks(_vDisk);
    			   // For other subsystems, the table is filled with fibre disks if there are
    			   // enough of them, otherwise ATA disks, otherwise the whole list. For example, 4
    			   // needed with 3 fibre and 5 ATA picks the ATA list.
    			   if(vectorForFCDisks.size() >= iNumDisks)
    			   {
    				   vectorBindableDisks = vectorForFCDisks;
    			   }
    			   else if(vectorForATADisks.size() >= iNumDisks)
    			   {
    				   vectorBindableDisks = vectorForATADisks;
    			   }
    			   else
    			   {
    				   vectorBindableDisks = _vDisk;
    			   }
    		   }
           }
           else
           {
               vectorBindableDisks = _vDisk;
           }
    
           //   take the reserved disks out of the candidates; they are
           //   only used when there are not enough other disks.
           vectorReservedDisks = _getReservedDisks(vectorBindableDisks);
           
           // Reserved disks are taken out of the candidates so they are used only as a last
           // resort. The removal works on a copy, so _vDisk keeps them.
           vectorBindableDisks = new Vector<JEV_DiskDevice>(vectorBindableDisks);
           for(int cnt2 = 0; cnt2 < vectorReservedDisks.size(); cnt2++)
           {
               JEV_DiskDevice ndreserved = (JEV_DiskDevice)vectorReservedDisks.get(cnt2);
               vectorBindableDisks.remove(ndreserved);
           }
    
           // iDisksAdded keeps counting past iNumDisks, so the reserved pass below runs only when
           // there were fewer non-null candidates than the selected count.
           int iDisksAdded = 0;//this variable was introduced to take care of multiple vault drives present in the same subsystem
            //populate disks
    
            for (int iLoop = vectorBindableDisks.size() - 1; iLoop >= 0; iLoop--)
            {
                //create the disk object
                JEV_DiskDevice disk = vectorBindableDisks.get(vectorBindableDisks.size() - iLoop - 1);//take elements in the order they were inserted into the collection
                if (null != disk)
                {
                	if (iDisksAdded < iNumDisks)
                	{
                	    _selDiskModel.addRow(CreateRaidGroupUtility.getDiskData(disk), disk);
                        if (true == bRegObservers)
                        {
                            _registerDiskChangeObserver(disk);
                        }
                	}
                	iDisksAdded++;
                }
            }
            
            // Reserved disks fill whatever is still missing, in their original order. For example,
            // if 5 disks are needed and 3 ordinary candidates exist, the first 2 reserved disks
            // are added.
            if (iDisksAdded < iNumDisks)
            {
                //populate reserved disks also if needed
                for (int iLoop = vectorReservedDisks.size() - 1; iLoop >= 0; iLoop--)
                {
                    //create the disk object
                    JEV_DiskDevice disk = (JEV_DiskDevice) vectorReservedDisks.get(vectorReservedDisks.size() - iLoop - 1);//take elements in the order they were inserted into the collection
                    if (null != disk)
                    {
                        if (iDisksAdded < iNumDisks)
                        {
                            _selDiskModel.addRow(CreateRaidGroupUtility.getDiskData(disk), disk);
                            if (true == bRegObservers)
                            {
                                _registerDiskChangeObserver(disk);
                            }
                        }
                        iDisksAdded++;
                    }
                }            
            }
            
    
            jTableDiskSelection.revalidate();
    
        } catch (Exception e) {
            _logger.debug("Exception occurred",
                          "CreateRAIDGroupPanel",
                          "_populateDiskList()");
        }
    }
    
   
    /**
     * on selecting disks automatically or manually
     */
    private void _onDiskSelection()
    {
        try {

            _setDiskSelectionControls(true);


        } catch (Exception e) {
            _logger.debug("Exception occurred",
                          "CreateRAIDGroupPanel",
                          "_onDiskSelection()");
        }
    }
    
    /**
     *  on change of the number of disks to be selected
     * @param iPrevIndex
     * @param iCurIndex
     */
    private void _onSelectDiskChange(int iPrevIndex, int iCurIndex)
    {
        try {
            
            _setRaidTypes(iCurIndex);
            
            // remove observers from the disks that were earlier removed
            if (iCurIndex < iPrevIndex)
            {
                // Both arguments are disk counts parsed from the combo items. Rows at index
                // iCurIndex through iPrevIndex-1 are about to drop out of the model, so their
                // observers are removed before the table is rebuilt. For example, going from 5
                // disks to 2 deregisters rows 4, 3 and 2.
                for (int iLoop = iPrevIndex - 1; iLoop >= iCurIndex; iLoop--)
                {
                    JEV_DiskDevice disk = (JEV_DiskDevice) _selDiskModel.getItemData(iLoop);
                    _deRegisterDiskChangeObserver(disk);
                }
            }
            
            // another count can fill the table from another disk pool, so all shown disks
            // are deregistered first
            if (iCurIndex != iPrevIndex)
            {
                _deRegisterAllDiskObservers();
            }

            //repopulate the table with the disks we want to bind
            _populateDiskList(false);

            // add observers for the disks that were added.
            if (iCurIndex != iPrevIndex)
            {
                // Once the table is rebuilt, every row gets an observer, since another count
                // can fill the table from a different disk pool.
                for (int iLoop = 0; iLoop < iCurIndex; iLoop++)
                {
                    JEV_DiskDevice disk = (JEV_DiskDevice) _selDiskModel.getItemData(iLoop);
                    _registerDiskChangeObserver(disk);
                }
            }
            
            if(stringSupportedRAIDTypes.length() < 1)
            {
                _noValidRAIDType(false);
            }
            else
            {
                _noValidRAIDType(true);
            }
    

        } catch (Exception e) {
            _logger.debug("Exception occurred", "CreateRAIDGroupPanel", "_onSelectDiskChange()");
        }
    }
    
    private void _onSelectDiskTypeChange()
    {
        try 
        {
        	setCursor(Cursor.getPredefinedCursor(
                    Cursor.WAIT_CURSOR));
        	
            // Count items built here are plain numbers with no RAID type suffix. The same
            // two-character parsing reads them, for example "10" gives 10.
            String driveType = (String) jComboDiskType.getSelectedItem();
            String sas = DiskUtils.getDriveTypeAsString(5L),
            ata = DiskUtils.getDriveTypeAsString(4L);
            int disks = 0;
            if (driveType.compareTo(sas) == 0) {
            	disks = DiskUtils.getSASDisks(_vDisk).size();
            	
            } else if (driveType.compareTo(ata) == 0) {
            	disks = DiskUtils.getATADisks(_vDisk).size();
            }
            if (disks > 0) {
                _bDiskChangeEventFire = false;
                // on change of drive type, get the new number of disks
                jComboNoofDisks.removeAllItems();
                for (int iLoop = 1; iLoop <= disks; iLoop++)
                {
                    jComboNoofDisks.addItem(String.valueOf(iLoop));
                }
                jComboNoofDisks.setSelectedIndex(0);
                int iNofDisks = _getNumDisksFromCombo();
                String[] validRaidTypes = 
                	_wObjectSubsystem.getValidRaidTypes(iNofDisks);

                // set the available RAID Group ID's
                CreateRaidGroupUtility.initRaidGroupIDCombo(
                        jComboRaidGroupID,
                        _wObjRaidGrpFeature);
                
                //   set default priority
                // Default option to "Medium"
                jComboExpPriority.setSelectedIndex(1);
                
                //   populate controls on selection
                _setDiskSelectionControls(false);

                // initialize the disk list.
                _populateDiskList(true);
                
                // Event firing is turned on again after the count combo and the table have been
                // rebuilt.
                _bDiskChangeEventFire = true;
                
                if(validRaidTypes.length < 1)
                {
                    // dont display the RAID group
                	_noValidRAIDType(false);
                }
            }
            
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception e) {
            _logger.debug("Exception occurred", "CreateRAIDGroupPanel", 
                          "_onSelectDiskTypeChange()");
            _bDiskChangeEventFire = true;
        }
    }
    private void _onSelectRaidTypeChange()
    {
        try {
        	setCursor(Cursor.getPredefinedCursor(
                    Cursor.WAIT_CURSOR));
        	
        	String selectedRaidType = (String) jComboRGRaidType.getSelectedItem();
                      
        	// Expansion priority is locked while the selected type equals the RAID 6 resource
        	// string and unlocked for every other entry.
        	if (selectedRaidType.compareTo(_rscMgr.getString(
        			"CREATERAIDGROUP_RAID6STR")) == 0) {
        		
        		jComboExpPriority.setEnabled(false);
        		jLabelExpPriority.setEnabled(false);
        		
        	} else {
        		
        		jComboExpPriority.setEnabled(true);
        		jLabelExpPriority.setEnabled(true);
        	}
        	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception e) {
            _logger.debug("Exception occurred", "CreateRAIDGroupPanel", 
                          "_onSelectRaidTypeChange()");
        }
    }
    /**
     * on click of Select button
     */
    private void _onButtonSelect() 
    {
        try {
            
            // store the disk list to old list for disk observors.
            Vector<JEV_DiskDevice> vOldDiskList = new Vector<JEV_DiskDevice>();
            // The old rows are copied out before the dialog opens. The dialog is given
            // _selDiskModel itself as its selected table model, so it edits these rows in place.
            // Without this snapshot the old disks' observers could not be found to deregister.
            for (int i = 0; i < _selDiskModel.getRowCount(); i++) {
                vOldDiskList.add((JEV_DiskDevice)_selDiskModel.getItemData(i));
            }
        
            // Everything below runs only when the dialog returns 1, meaning the user confirmed.
            // Any other return value leaves the combo, observers and RAID types untouched.
            if (1 == _showDiskSelectionDialog())
            {
                if (_selDiskModel.getRowCount() > MAX_NO_OF_DISKS_IN_RAID_GROUP)
                {
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString(
                        "CREATERAIDGROUP_STR_ERROR_MAX_RGROUPS_EXCEEDED"),
                                           _rscMgr.getString(
                        "CREATERAIDGROUP_STR_DIALOG_TITLE"));
                    _selDiskModel.removeAllRows();
                }
                else if (_selDiskModel.getRowCount() <= 0) {
                    //no disks selected so nothing can be done
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString(
                                               "CREATERAIDGROUP_STR_ERROR_NO_DISKS_PRESENT"),
                                                    _rscMgr.getString(
                        "CREATERAIDGROUP_STR_DIALOG_TITLE"));
                }

            //  deregister the observers of the list of disks
            for(int iLoop = 0; iLoop < vOldDiskList.size(); iLoop++)
            {
                JEV_DiskDevice ndOldDiskDevice = vOldDiskList.get(iLoop);
                _deRegisterDiskChangeObserver(ndOldDiskDevice);
            }
            
            //register for new list of disks
            for (int iLoop = 0; iLoop < _selDiskModel.getRowCount(); iLoop++)
            {
                //create the disk object
                JEV_DiskDevice disk = (JEV_DiskDevice)  _selDiskModel.getItemData(iLoop);
                if (null != disk)
                {
                    _registerDiskChangeObserver(disk);
                }
            }

            // set the new disks count to no of disks combo.
            int iNoDisks = _selDiskModel.getRowCount();
            
            // Item events are suppressed while the count combo is moved to match the manual
            // selection. Otherwise the listener would repopulate the table automatically and
            // overwrite the disks the user just picked.
            _bDiskChangeEventFire = false;
            if (iNoDisks > 0) {
                // Items are either a plain number or a number followed by the RAID types, so the
                // count is parsed the same way the listener does. If no item matches the selected
                // count, the combo keeps its previous selection.
                for (int i = 0; i < jComboNoofDisks.getItemCount(); i++) {
                        Object obj = jComboNoofDisks.getItemAt(i);
                        String strItem = (String) obj;
                        // items are either a plain number or a number followed by the RAID types
                        int iNumDisks = Integer.parseInt(strItem.length() == 1
                                ? strItem.trim() : strItem.substring(0,2).trim());
                    if (iNumDisks == iNoDisks) {
                        jComboNoofDisks.setSelectedItem(obj);
                            break;
                    }
                }
            } else {
              // A zero selection gets its own "0" item. _setDiskSelectionControls removes that
              // item again when the user switches back to automatic selection.
              jComboNoofDisks.addItem("0");
              jComboNoofDisks.setSelectedItem("0");
            }

            _bDiskChangeEventFire = true;
            
            // set the raid types
            _setRaidTypes(iNoDisks);
            
            setApplyButtonState(true);
            }
            jTableDiskSelection.revalidate();
        } catch (Exception e) {
            _logger.
                debug("Exception occurred", "CreateRAIDGroupPanel", "_onButtonSelect()");
        }
    }
    
    /**
     * @return int - the return value of the selection dialog;
     *               1 when the user confirms the selection
     */
    private int _showDiskSelectionDialog() throws NaviAPIException
    {
        // Returns 1 when the user confirms. The models and the filter state it sets up live only
        // for the duration of the modal window.
        JNfxSelectionDialog diskDialog = new JNfxSelectionDialog();
        diskDialog.setHelpTopic(_rscMgr.getString("JNFX_DISK_SELECTION_HELP_TOPIC"));
        diskDialog.setPreferredSize(new Dimension(700, 300));
        
        StringBuilder sb = new StringBuilder();
        try 
        {
            sb.append(_wObjectSubsystem.Name());
        } catch (Exception e) {
            _logger.exception(e,
                              "CreateRAIDGroupPanel",
                              "_showDiskSelectionDialog()");
        }
        
        //create the title
        sb.append(" - ");
        sb.append(_rscMgr.getString("CREATERAIDGROUP_SELECTIONDLG_TITLE"));
        diskDialog.
            setTitle(sb.toString());
        
        // create the diskicon for the title of the diskDialog
        diskDialog.setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY"));
        
        //create the diskDialog
        try 
        {
            final JNfxSelectionPanel diskSelectionPanel = 
                diskDialog.getPanel();
            
            //create all titles
            diskSelectionPanel.setAvailableTableTitle(_rscMgr.
                                                         getString("CREATERAIDGROUP_SELECTIONDLG_AVAILABLE_TITLE"));
            diskSelectionPanel.
                setSelectedTableTitle(_rscMgr.
                                      getString("CREATERAIDGROUP_SELECTIONDLG_SELECTED_TITLE"));
            diskSelectionPanel.
                setSelectionPanelTitle(_rscMgr.
                                       getString("CREATERAIDGROUP_SELECTIONDLG_SELECTPANEL_TITLE"));

            //not interested in filtering on disks so disable these controls
            diskSelectionPanel.getFilterForCombobox().setVisible(false);
            diskSelectionPanel.getFilterForLabel().setVisible(false);
            // _jComboSelectBy must be set before _populateSelectionDlgEnclosureCombo, which only
            // fills the combo when this field is non-null.
            _jComboSelectBy = diskSelectionPanel.getFilterByCombobox();
            diskSelectionPanel.getFilterByLabel().setText(_rscMgr.
                                               getString("CREATERAIDGROUP_SELECTIONDLG_FILTERBY"));
            
            // When disks are moved back out of the selected list, the available list is rebuilt
            // with the current filter so they reappear. The null checks keep this from acting once
            // the dialog's fields are cleared.
            diskSelectionPanel.getUnSelectButton().addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    diskSelectionPanel.unselectButton_actionPerformed(e);
                    //repopulate the background table so that the unselected disks show up. 
                    if (null != _iEnclosureAndBusIds && null != _jComboSelectBy)
                    {
                        _populateAvailableDiskList(_iEnclosureAndBusIds[_jComboSelectBy.getSelectedIndex()]);
                    }
                }
            });

            _availDiskModel = new JNfxTableModel();
        
            //set heading for a new table model
           _availDiskModel.setHeader(new String[]{_rscMgr.getString("CREATERAIDGROUP_LIST_TITLE_DISK"),
                                             _rscMgr.getString("CREATERAIDGROUP_LIST_TITLE_CAPACITY"),
                                             _rscMgr.getString("CREATERAIDGROUP_LIST_TITLE_MODEL"),
                                             _rscMgr.getString("CREATERAIDGROUP_LIST_TITLE_DRIVETYPE"), 
                                             _rscMgr.getString("CREATERAIDGROUP_LIST_TITLE_STATE")
                                             });

        
    
            //  populate Enclosure filter combo
           _populateSelectionDlgEnclosureCombo();

            // set to default ID show everything.
        
            _populateAvailableDiskList(new int[]{-1,-1});
        
            // attach the models
            diskSelectionPanel.setAvailableTableModel(_availDiskModel);
            // Both dialog tables share _selDiskModel with the panel's table. Whatever the user
            // leaves in the selected list becomes the panel's selection.
            diskSelectionPanel.setSelectedTableModel(_selDiskModel);
            diskSelectionPanel.getSelectedTable().showColumn(1);
            
            // set up the table columns
            diskSelectionPanel.getAvailableTable().setColWidth(0, 150);
            diskSelectionPanel.getAvailableTable().setColWidth(1, 55);
            diskSelectionPanel.getSelectedTable().setColWidth(0, 150);
            diskSelectionPanel.getSelectedTable().setColWidth(1, 55);
            diskSelectionPanel.getAvailableTable().setColWidth(2, 120);
            diskSelectionPanel.getSelectedTable().setColWidth(2, 120);
            diskSelectionPanel.getAvailableTable().setColWidth(3, 55);
            diskSelectionPanel.getSelectedTable().setColWidth(3, 55);
            diskSelectionPanel.getAvailableTable().setColWidth(4, 55);
            diskSelectionPanel.getSelectedTable().setColWidth(4, 55);
               
            diskDialog.showModalWindow(null);
        
        } catch (Exception e) {
            _logger.debug("Exception occurred", "CreateRAIDGroupPanel", "_showDiskSelectionModel()");
        }
        
        // The dialog-only state is cleared after the modal window closes. This stops the filter
        // and refresh paths from using models of a closed dialog.
        _availDiskModel = null;
        _jComboSelectBy = null;
        _iEnclosureAndBusIds = null;

        return diskDialog.getReturnValue();
    }
    
    
    private void _populateSelectionDlgEnclosureCombo()
    throws NaviAPIException
    {
       if (null != _jComboSelectBy)
       {
            _jComboSelectBy.addItem(_rscMgr.getString("CREATERAIDGROUP_SELECTIONDLG_FILTERBY_ITEM"));
            
            JEV_Cabinet[] cabinetList = _wObjectSubsystem.getCabinetList();
            // Row 0 matches the first "filter by" item, which shows everything as {-1,-1}. Row
            // n belongs to the n-th cabinet added to the combo and holds {enclosure, bus}.
            _iEnclosureAndBusIds = new int[cabinetList.length + 1][2];
            int iRow = 1;
            
            _iEnclosureAndBusIds[0][0] = -1;
            _iEnclosureAndBusIds[0][1] = -1;
            
            for (int count = 0; count < cabinetList.length; count++)
            {
                JEV_Cabinet cabinet = cabinetList[count];
                
                // 9999 marks an id that could not be read. A cabinet is offered in the combo only
                // when its name and both ids were read.
                int iEnclouserID = 9999; 
                int iBusID = 9999;
                String strCabinetName = null;
                
                if (null != cabinet)
                {
                    try {
                        iEnclouserID = (int) cabinet.EnclosureID();
                        _iEnclosureAndBusIds[iRow][0] = iEnclouserID;
                        
                        iBusID = (int) (cabinet.BusID());
                        _iEnclosureAndBusIds[iRow][1] = iBusID;
                        
                        strCabinetName = cabinet.Name();
                       

                    } catch (Exception e) {
                        _logger.exception(e,
                                          "CreateRAIDGroupPanel",
                                          "_populateSelectionDlgEnclosureCombo()");
                    }

                    if (null != strCabinetName && iBusID != 9999 && iEnclouserID != 9999)
                    {
                        _jComboSelectBy.addItem(strCabinetName);
                        iRow++;
                    }
                }//null check
            }
            // The listener is attached only after all items are added. Adding the first item
            // selects it, and that SELECTED event would otherwise start a repopulation while the
            // id array is still incomplete.
            ComboboxItemListener lisItemListener = new ComboboxItemListener();                        
            _jComboSelectBy.addItemListener(lisItemListener);
       }//null check
    }

  /**
   * Repopulates the available disks for the selected enclosure filter.
   * @param selectedIndex
   */
  private void _SelectionDlgEnclosureComboChange(int selectedIndex)
  {
    // Acts only while the selection dialog's models exist. The combo index selects the matching
    // row of _iEnclosureAndBusIds.
    if (null != _selDiskModel && null != _availDiskModel)
    {
        if (null != _iEnclosureAndBusIds)
        {
            _populateAvailableDiskList(_iEnclosureAndBusIds[selectedIndex]);
        }
        else
        {
            //something wrong with the initialization but set it as default -1,-1
            _populateAvailableDiskList(new int[]{-1,-1});
        }
    }
  }

  /**
   * Fills the available disk model with the disks matching the given
   * enclosure and bus ids ({-1,-1} shows all disks).
   * @param iBusEnclosureId
   */
  private void _populateAvailableDiskList(int[] iBusEnclosureId)
  {
      Vector<TableRow> vectorTableRow = new Vector<TableRow>();
      try 
      {//try
        if (iBusEnclosureId.length == 2 && null != _availDiskModel)
        {//length
            //clear all the current selection from the available pool
            _availDiskModel.removeAllRows();

            // disable sorting while the rows are rebuilt
            _availDiskModel.setSortEnabled(false);

            // The disks are walked from the last element of _vDisk to the first.
            for (int iLoop = 0; iLoop < _vDisk.size(); iLoop++)
            {//loop
                //get a disk
                JEV_DiskDevice disk = _vDisk.get(_vDisk.size() - iLoop - 1);
                if (null != disk)
                {//not null
                    //check to see if the prefix and buses match up
                    if (-1 == iBusEnclosureId[0] && -1 == iBusEnclosureId[1])
                    {
                        //show all disks
                    }
                    else
                    {//else
                        long iDevicePrefix = -1;
                        long iDeviceBusId = -1;

                        //only show disks who has this prefix
                        try 
                        {
                            iDevicePrefix = disk.DevicePrefix();
                            iDeviceBusId = disk.BusAsInteger();
                        } catch (Exception e) {
                            _logger.exception(e,
                                              "CreateRAIDGroupPanel",
                                              "populateAvailableDiskList()");
                        }

                        // The enclosure id is compared with the disk's device prefix and the bus
                        // id with its bus. If either read failed, both stay -1 and the disk is
                        // skipped for any specific filter.
                        if (iBusEnclosureId[0] != iDevicePrefix || iBusEnclosureId[1] != iDeviceBusId)
                        {//not equal
                            // disks don't match so skip adding the disk to the list
                            continue;
                        }//not equal

                    }//else

                    // so thats a good disk  Is it already in the selection criteria
                    boolean fInSelectedList = _isDiskAlreadySelected(disk);

                    // Disks already in the selected list are matched by name and left out of the
                    // available list, so a disk is never offered twice.
                    if (false == fInSelectedList)
                    {//false
                        //add to the model
                        vectorTableRow.add(new TableRow(CreateRaidGroupUtility.
                                                           getDiskData(disk),
                                disk));
                    }//false
                }//not null
            }//loop
            
            // re-enable sorting
            _availDiskModel.setSortEnabled(true);
        }//length
        
        // All matching rows are added in one call rather than row by row.
        if (vectorTableRow.size() > 0)
        {//>0
            // create an array  for faster population of the rows
            TableRow[] tableRowArray = new TableRow[vectorTableRow.size()];

            // now add all rows at once to the table model
            _availDiskModel.addRows(vectorTableRow.toArray(tableRowArray));
        
        }//>0
       } catch (Exception e) {
        _logger.debug("Exception occurred",
                      "CreateRAIDGroupPanel",
                      "populateAvailabeDiskList()");
       }//try
  }

  /**
   * Checks whether a disk with the same name is already in the selected list.
   * @param naviDisk
   */
  private boolean _isDiskAlreadySelected(JEV_DiskDevice naviDisk)
  throws NaviAPIException
  {
      // Disks are compared by Name(), not by object identity.
      int iLoop = 0;
      boolean fInSelectedList = false;
      for (; iLoop < _selDiskModel.getRowCount(); iLoop++)
          {//loop
              JEV_DiskDevice diskSelected = (JEV_DiskDevice) _selDiskModel.getItemData(iLoop);
              if (null != diskSelected)
              {//not null
                    String strDiskSelected = "";
                    String strDiskName = "";
                    try 
                    {
                        strDiskSelected = diskSelected.Name();
                        strDiskName = naviDisk.Name();
                    } catch (Exception e) {
                        _logger.exception(e, 
                                          "CreateRAIDGroupPanel", 
                                          "_isDiskAlreadySelected()");
                    }
                    
                    if (0 == strDiskName.compareTo(strDiskSelected))
                    {//same
                        // Yes disk already selected
                        // break from the for loop as the control
                        // does not have to check in any more rows
                        fInSelectedList = true;
                        break;
                    }//same
              }//not null
          }//loop
      return fInSelectedList;
  }

  /**
   * When there are out of disks, clear the number of disks, the
   * list of raid group ids and the selected disks, and disable the controls
   */
  private void _outofDisks()
  {
      try {
          // stringSupportedRAIDTypes is cleared here, so later checks also treat this case as
          // having no valid RAID type.
          _enableControls(false);

          jComboNoofDisks.removeAllItems();
          jComboRaidGroupID.removeAllItems();
          
          stringSupportedRAIDTypes = "";

          _selDiskModel.removeAllRows();
      } catch (Exception e) {
          _logger.debug("Exception occurred",
                        "CreateRAIDGroupPanel",
                        "_outOfDisks()");
      }
  }

  /**
   * Enable/Disable flags for all controls
   * @param fAllow
   */
  private void _enableControls(boolean fAllow)
  {
      try {

          // Disable the disk selection radio buttons
          // user selects disks before doing a bind against disks    
          jRadioDiskSelAuto.setEnabled(fAllow);
          jRadioDiskSelManual.setEnabled(fAllow);
            
          // The disk type and RAID type combos are not touched here. This also sets the Apply
          // button through setApplyButtonState.
          jComboNoofDisks.setEnabled(fAllow);
          jComboRaidGroupID.setEnabled(fAllow);
            

          // Disable the explicit disk selection button
          // user selects disks before doing a bind against disks
          jButtonSelect.setEnabled(fAllow);
          jComboExpPriority.setEnabled(fAllow);
            
          jCheckAutoDestroy.setEnabled(fAllow);
            
          // disable apply button
          setApplyButtonState(fAllow);

            
      } catch (Exception e) {
          _logger.debug("Exception occurred",
                        "CreateRAIDGroupPanel",
                        "_enableControls()");
      }
  }

  /**
   * On Raid group addition reinitialize
   */
  private void _onRaidGroupAdded()
  {
      try {
    	  
    	  // disable the controls on this panel 
          _enableControls(false);
          
          // get bindable disk list from the wrapper object
          JEV_DiskDevice bindableDiskList[] = _wObjectSubsystem.getBindableDiskList();

			// _vDisk is refilled in place from the bindable list, because adding a RAID group
			// changes which disks are bindable. A new vector is created only when none exists yet.
			if (_vDisk == null) 
			{
				_vDisk = new Vector<JEV_DiskDevice>(bindableDiskList.length);
			}
			_vDisk.clear();

			for (int iLoop = 0; iLoop < bindableDiskList.length; iLoop++) 
			{
				//create the disk object
				_vDisk.add(bindableDiskList[iLoop]);
			}
          
          //repopulate the controls with the latest list of disks
          _populateControls();
          
          //re constiture the world so that we can serve a juicy fresh content to the user
          _enableControls(true);
          // setSelected does not fire an action event, so the disk selection controls are not
          // re-run. The Select button is disabled by hand for automatic mode.
          jRadioDiskSelAuto.setSelected(true);
          jButtonSelect.setEnabled(false);
      } catch (Exception e) {
          _logger.debug("Exception occurred",
                        "CreateRAIDGroupPanel",
                        "_onRaidGroupAdded()");
      }
  }
    
    /**
     * On Raid group removal reinitialize
     */
    private void _onRaidGroupRemoved()
    {
        try {
      
      // disable the controls on this panel 
      _enableControls(false);
    
    // get bindable disk list from the wrapper object
    JEV_DiskDevice bindableDiskList[] = _wObjectSubsystem.getBindableDiskList();

			// Same refresh as on addition: removing a group can free disks, so the bindable list
			// is read again.
			if (_vDisk == null) 
			{
				_vDisk = new Vector<JEV_DiskDevice>(bindableDiskList.length);
			}
			_vDisk.clear();

			for (int iLoop = 0; iLoop < bindableDiskList.length; iLoop++) {

				// create the disk object
				_vDisk.add(bindableDiskList[iLoop]);
			}
    
    //repopulate the controls with the latest list of disks
    _populateControls();
    
    //re constiture the world so that we can serve a juicy fresh content to the user
    _enableControls(true);
    // setSelected does not fire an action event, so the Select button is disabled by hand for
    // automatic mode.
    jRadioDiskSelAuto.setSelected(true);
    jButtonSelect.setEnabled(false);

    }

        catch (Exception e) {
            _logger.debug("Exception occurred", "CreateRAIDGroupPanel", "_onRaidGroupRemoved()");
        }
    }
    
    private void _onDiskStateChange(JEV_DiskDevice diskDevice) throws NaviAPIException
    {
        for (int i = 0; i < _selDiskModel.getRowCount(); i++) {

            JEV_DiskDevice devDiskSelected = (JEV_DiskDevice) _selDiskModel.getItemData(i);
            if (null != devDiskSelected) 
            {
                String strDiskSelected = "";
                String strDiskName = "";
                try 
                {
                    strDiskName = diskDevice.Name();
                    strDiskSelected = devDiskSelected.Name();
                } catch (Exception e) {
                    _logger.exception(e, 
                    "CreateRAIDGroupPanel", 
                    "_onDiskStateChange()");
                }
                
                // Rows are matched by disk name, and only the first match is updated. Column 0 is
                // rebuilt with the name and icon because the row keeps a cached copy of the disk
                // state.
                if (0 == strDiskSelected.compareTo(strDiskName))
                {//same 
                    // update the selected disk model because 
                    //the disk state has cached and is not automatically updated
                    _selDiskModel.updateCell(i, 0, CreateRaidGroupUtility.getDiskNameWIthIcon(diskDevice));
                    break;//the loop
                }
            }
        }
    }
   
    /**
     * register for all raid group addition and removal events
     */
    private void _registerRaidGroupObserver()
    {
        // instances of RAIDGroup
        if (null != _wObjRaidGrpFeature)
        {
            // instance addition
            int iType = 2;
            _obsAddition = new CIMObserverProperty(
                     
                                   iType,
                                   (INaviProperty[]) null,
                                   "EV_RAIDGroup",
                                   this);
            
            // instance removal
            iType = 3;
            
            _obsRemoval = new CIMObserverProperty(iType,
                                           (INaviProperty[]) null,
                                           "EV_RAIDGroup", this);
            try 
            {
                
                if (null != _obsAddition)
                {
                    if (! _wObjRaidGrpFeature.registerNetworkObserver(_obsAddition).getAsBool())
                    {
                        // A handle whose registration was refused is set to null, so
                        // _deRegisterRaidGroupObserver does not try to deregister it. Handles are
                        // left as they are when an exception occurs.
                        _obsAddition = null;
                        _logger.debug("RaidGroupFeature Addition observer registration failure",
                                      "CreateRAIDGroupPanel",
                                      "_registerRaidGroupObserver()");
                    }
                }
            
                if (null != _obsRemoval)
                {
                    if (! _wObjRaidGrpFeature.registerNetworkObserver(_obsRemoval).getAsBool())
                    {
                        _obsRemoval = null;
                        _logger.debug("RaidGroupFeature Removal observer registration failure",
                                      "CreateRAIDGroupPanel",
                                      "_registerRaidGroupObserver()");
                    }
                }
            
            } catch(Exception e) {
                _logger.debug("Exception occurred",
                              "CreateRAIDGroupPanel",
                              "_registerRaidGroupObserver()");
            }
            
        }
    }
    
    /**
     * deregister raid group event handlers
     */
    private void _deRegisterRaidGroupObserver()
    {
        // Only handles that were created and accepted are deregistered. Both are null when
        // setObjects was never called.
        if(null != _obsAddition)
        {
            _wObjRaidGrpFeature.deregisterNetworkObserver(_obsAddition);
        }
        
        if(null != _obsRemoval)
        {
            _wObjRaidGrpFeature.deregisterNetworkObserver(_obsRemoval);
        }
    }
    
    /**
     * register for disk change event handlers
     * @param disk
     */
    private void _registerDiskChangeObserver(JEV_DiskDevice disk)
    {
        // property change
        int iType = 1;
    
        String impClassName = null;

        //  register the EV_DiskDevice to notify the changes.
    
        impClassName = null;
    
        // Create the Property array of interest.
        // Create an Array with 4 spaces
        INaviProperty[] universe = new INaviProperty[4];

        // Fill this array with the properties we are interested in
        // knowing if they change.
        
        universe[0] = disk.getNaviObject().getPropertyByName("IsFaulted");
        universe[1] = disk.getNaviObject().getPropertyByName("IsTransitioning");
        universe[2] = disk.getNaviObject().getPropertyByName("Name");
        universe[3] = disk.getNaviObject().getPropertyByName("Capacity");
        
        // Each call replaces _obsChange, so this field only holds the observer created last.
        // Each disk's own handle is kept in _diskObservers for deregistration.
        _obsChange = new CIMObserverProperty(iType, universe, impClassName,
                                      this);
        _diskObservers.put(disk, _obsChange);

        // The four watched properties are fault, transition, name and capacity. A change to any of
        // them arrives in update() as type 1.
        disk.registerNetworkObserver(_obsChange);
    }
    
    /**
     * deregister for all disk change event handlers
     */
    private void _deRegisterAllDiskObservers()
    {
        // Observers follow the rows of the selected model, so this covers every disk currently
        // shown.
        for (int iLoop = 0; iLoop < _selDiskModel.getRowCount(); iLoop++)
        {
            JEV_DiskDevice disk = (JEV_DiskDevice) _selDiskModel.getItemData(iLoop);
            _deRegisterDiskChangeObserver(disk);
        }        
    }

    /**
     * Remove a disk change observer
     * @param device
     */
    private void _deRegisterDiskChangeObserver(JEV_DiskDevice device)
    {
        // Null rows are skipped. Each disk is passed the handle it was registered with.
        if (null != device)
        {
            //  stop observing the changes of the EV_DiskDevice.
             CIMObserverProperty obs = _diskObservers.remove(device);
             if (null != obs)
             {
                 device.deregisterNetworkObserver(obs);
             }
        }
    }

    /**
     * Returns the disks 0-4 of enclosure 0 on bus 0.
     * @param vectorDisks
     * @return the reserved disks
     */
    private Vector<JEV_DiskDevice> _getReservedDisks(Vector<JEV_DiskDevice> vectorDisks)
    {
        Vector<JEV_DiskDevice> vectorReserved =  new Vector<JEV_DiskDevice>();
        //take all the elements in the collection
        for (int iLoop = 0; iLoop < vectorDisks.size(); iLoop++)
        {//1loop
            //create the disk object
            JEV_DiskDevice disk = vectorDisks.get(iLoop);
            // get the suffix and convert to a long
            long iDisk = -1;
            
            try 
            {
                
                // If the suffix cannot be read it stays -1, which keeps the disk out of the
                // reserved set.
                iDisk = disk.SuffixAsInteger();
            } catch (Exception e) {
                _logger.debug("Exception occurred", "CreateRAIDGroupPanel", "_getReservedDisks()");
            }
            // see if its in the range of reserved disks
            if (0 <= iDisk  && iDisk <= 4)
            {//0-4
                // now check for enclosure 0 / bus 0
                long iDiskEnclosure = -1;
                long iDiskBus = -1;
                
                try 
                {
                    iDiskEnclosure = disk.PrefixAsInteger();
                    iDiskBus = disk.BusAsInteger();
                } catch (Exception e) {
                    _logger.debug("Exception occurred", "CreateRAIDGroupPanel", "_getReservedDisks()");
                }
                
                // A disk is reserved only when its suffix is 0 to 4 and both its enclosure and bus
                // are 0. For example, suffix 3 on enclosure 0, bus 0 is reserved, while suffix 5,
                // or suffix 3 on bus 1, is not.
                if (iDiskEnclosure == 0 && iDiskBus == 0)
                {//all matches found
                    vectorReserved.add(disk);    
                }//all matches found
            }//0-4
        }//1loop
        
        
        return vectorReserved;
    }
    
    /**
     * Enables or disables the controls depending on whether a valid RAID type exists.
     * @param fState
     */
    private void _noValidRAIDType(boolean fState)
    {
        try {
        	
        	// enable the disk controls
            jRadioDiskSelAuto.setEnabled(fState);
            jRadioDiskSelManual.setEnabled(fState);
        
            // In automatic mode the Select button stays disabled whatever fState is.
            if(jRadioDiskSelAuto.isSelected())
            {
            	// if user selected auto, disable the disk sel button
            	jButtonSelect.setEnabled(false);
            }
            else
            {
            	jButtonSelect.setEnabled(fState);
            }
            
            // Disable the auto destroy and explicit priority controls
            jComboExpPriority.setEnabled(fState);
            jCheckAutoDestroy.setEnabled(fState);            
            
            // set the apply button state
            setApplyButtonState(fState);
            
        } catch (Exception e) {
            _logger.debug("Exception occurred", "CreateRAIDGroupPanel", "_noValidRAIDType()");
        }
    }
    
    /**
     * Returns a array of supported RAID types for the input n disks.
     * i.e. pass "n=3", if 3 disks are selected then the 
     * supported RAID types will be in String array "RAID 5, RAID 3".
     * @param iDisks
     * @return Strings consisting of supported RAID Types for each selection of number of disks.
     */
    private String[] _getArrayOfRAIDTypesPerDisk(int iDisks)
    {
        String supportedRAIDTypes[] = null;
        String RAIDTypes[] = null;
        
        // Entry n-1 holds the text for n disks. A count of zero or less returns null;
        // _populateControls only calls this with at least 1.
        if(iDisks > 0)
        {
            supportedRAIDTypes = new String[iDisks];
            
            for (int iLoop = 1; iLoop <= iDisks; iLoop++)
            {
                // for each number of disks get a list of supported RAID types.
                try 
                {
                    RAIDTypes = _wObjectSubsystem.getValidRaidTypes(iLoop);
                } catch (Exception e) 
                {
                    _logger.debug("Exception occurred",
                                  "CreateRAIDGroupPane",
                                  "_getArrayOfRAIDTypesPerDisk()");
                }
                
                // The closing parenthesis is appended only after the last type.
                StringBuilder sbRAIDTypes = new StringBuilder(" (Supports RAID Types: ");

                // add all the supported RAID Types to the String.
                if (RAIDTypes != null)
                {
                    for (int iLoop1 = 0; iLoop1 < RAIDTypes.length; iLoop1++)
                    {
                        sbRAIDTypes.append(RAIDTypes[iLoop1]);
                        
                        if (iLoop1 != (RAIDTypes.length-1)) // add a separator after the RAID type
                        {
                            sbRAIDTypes.append(JEV_SPSubsystem.strCommaSeparator);
                        }
                        else
                        {
                            sbRAIDTypes.append(")");                        
                        }
                    }
                }
                
                // Add the message to the given ID.
                String strRAIDTypes = sbRAIDTypes.toString();
                supportedRAIDTypes[iLoop-1] = strRAIDTypes;
            }
        }
        return supportedRAIDTypes;
    }
}
