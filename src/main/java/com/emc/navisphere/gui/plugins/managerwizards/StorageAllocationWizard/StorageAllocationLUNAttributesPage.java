package com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.manager.lun.BindLUNNameUtilityPanel;
import com.emc.navisphere.gui.plugins.manager.lun.BindLUNRules;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAllocationUtility;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Wizard step for the LUN attributes: RAID type, number of LUNs, capacity and its unit, and LUN
 * names. It runs in one of two modes chosen by the "CreatingPoolLUN" wizard entry. True selects
 * the thin pool and thin feature; anything else selects the RAID group and RAID group feature.
 */
public class StorageAllocationLUNAttributesPage extends JNfxWizardStep
{
    //For I18N Properties utility
    JNfxResourceManager _rscMgr = null;
    
    private WizardNavigator _nav = null;
    
    private StorageAllocationWizardData _data = null;

    private JEV_SPSubsystem _wSPSubsystem = null;
    private JEV_RAIDGroup   _wRG = null;
    private JNaviProvision_ThinPool _wThinPool = null;
    private JEV_RAIDGroupFeature _wRGFeature = null;
    private JNaviProvision_ThinFeature _wThinFeature = null;
    
    // Version Checker 
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    
    /**
     * One instance is shared by the RAID type, unit and count combos, so that removing and adding
     * it pair up.
     */
    private ValueChangeListener _valueListener = new ValueChangeListener();
    
    /**
     * Set by updateDataModel to keep the user on this page. getNext turns it into the "invalid"
     * precondition, and updateDisplay skips refilling while it is set.
     */
    boolean _isInvalidInput = false;
    /**
     * Set together with _isInvalidInput when a message was shown to the user. updateDisplay then
     * leaves Next enabled.
     */
    boolean _hasError = false;
    /**
     * True when the subsystem has the folder configuration feature. getNext then adds
     * "allowFolderSelection".
     */
    boolean _isFolderSelectionValid = false;
    
    /**
     * Set when the CIMOM is older than 6.19.0. It caps RAID group maximums at 0xFFFFFFFF blocks
     * and trims MAX sizes of 2^32 blocks or more.
     */
    private boolean _blockLargeLUNs = false;
    
    private String _strMB=null;
    private String _strGB=null;
    private String _strTB=null;
    private String _strBlocks=null;
	
    /**
     * Block count of a single MAX-sized RAID group LUN, written by
     * _getUserEnteredCapacityInBlocks.
     */
    private long _CapacityUsedForOneLUN  = 0;

    BorderLayout _borderLayout1 = new BorderLayout();
    JPanel _lunIDCapacityPanel = new JPanel();
    JPanel _innerComponentPanel = new JPanel();
    JPanel _bottomPanel = new JPanel();
    BorderLayout _borderLayout2 = new BorderLayout();
    JPanel _capacityControlsInnerPanel = new JPanel();
    BindLUNNameUtilityPanel _lunNamePanel;
    JPanel _LUNNoCoBoxPanel = new JPanel();
    JPanel _lunNameInnerValuePanel = new JPanel();
    JPanel _topCcomponentPanel = new JPanel();
    JPanel _bottomComponentPanel = new JPanel();
    FlowLayout _fLayout1 = new FlowLayout(FlowLayout.LEFT);
    FlowLayout _fLayout2 = new FlowLayout(FlowLayout.LEFT);
    BorderLayout _borderLayout11 = new BorderLayout();
    BorderLayout _borderLayout12 = new BorderLayout();
    BorderLayout _borderLayout13 = new BorderLayout();
    BorderLayout _borderLayout14 = new BorderLayout();
    BorderLayout _borderLayout15 = new BorderLayout();
    BorderLayout _borderLayout16 = new BorderLayout();
    JLabel _RAIDTypeLabel = new JLabel();
    JComboBox _RAIDTypeCombo = new JComboBox();
    JLabel _capacityLabel = new JLabel();
    JComboBox _capacityCombo = new JComboBox();
    JComboBox _capacityUnitsCombo = new JComboBox();
    JLabel _NumLUNsLabel = new JLabel();
    JComboBox _numLUNsCombo = new JComboBox();
    JPanel _textAreaPanel = new JPanel();
    JPanel _RAIDTypeHelpPanel = new JPanel();
    JPanel _RAIDTypeOuterPanel = new JPanel();
    BorderLayout _borderLayout8 = new BorderLayout();
    JNfxHelpLink _RAIDTypeHelpLink = new JNfxHelpLink();
    BorderLayout _borderLayout3 = new BorderLayout();
    JPanel _LabelsPanel = new JPanel();
    JPanel _ValuesPanel = new JPanel();
    GridLayout _gridLayout1 = new GridLayout();
    GridLayout _gridLayout2 = new GridLayout();    
    JPanel _lunSizeCapacityPanel = new JPanel();
    BorderLayout _borderLayout5 = new BorderLayout();
    JPanel _numLUNsPanel = new JPanel();
    JPanel _RAIDTypePanel = new JPanel();
    BorderLayout _borderLayout6 = new BorderLayout();
    BorderLayout _borderLayout7 = new BorderLayout();
    JPanel _capacityPanel = new JPanel();
    BorderLayout _borderLayout10=new BorderLayout();
    BorderLayout _borderLayout9 = new BorderLayout();
    JPanel _linkPanel = new JPanel();
    Border _border1 = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel _lunNameOuterPanel = new JPanel();
    
    /**
     * Builds the layout and loads the resource strings. _rscMgr and the unit strings are created
     * here, so every other method depends on this running first.
     */
    protected void jbInit()
    {
    	this._rscMgr = new JNfxResourceManager("StorageAllocationLUNAttributes");
        this.setLayout(new GridLayout(3, 1, 20, 20));
        this._topCcomponentPanel.setLayout(new BorderLayout());
        this._bottomComponentPanel.setLayout(new BorderLayout());
        this.add(this._topCcomponentPanel);
        this.add(this._bottomComponentPanel);

        this._lunNamePanel = new BindLUNNameUtilityPanel();

        _RAIDTypePanel.add(_RAIDTypeCombo, BorderLayout.CENTER);

        // layout for the LUN ID/capacity panel
        _borderLayout15.setVgap(10);

        _LUNNoCoBoxPanel.setLayout(_borderLayout2);
        _lunIDCapacityPanel.setLayout(_borderLayout15);

        _bottomPanel.setLayout(_borderLayout3);
        _capacityControlsInnerPanel.setLayout(_borderLayout9);

        _lunNamePanel.setBorder(BorderFactory.createTitledBorder(_rscMgr.getString("LUN_ATTRIBUTES_LUN_NAME_HEADING")));
        
        // LUN ID Panel
        _RAIDTypeLabel.setText(_rscMgr.getString("LUN_ATTRIBUTES_RAID_TYPE_LABEL"));
        _capacityLabel.setText(_rscMgr.getString("LUN_ATTRIBUTES_CAPACITY_LABEL"));

        _capacityCombo.setPreferredSize(new Dimension(100,20));
        _numLUNsCombo.setPreferredSize(new Dimension(100,20));
        _NumLUNsLabel.setText(_rscMgr.getString("LUN_ATTRIBUTES_NUM_LUNS_LABEL"));
        _borderLayout2.setVgap(15);
        _borderLayout1.setVgap(5);
        _borderLayout13.setHgap(10);
        _lunSizeCapacityPanel.setLayout(_borderLayout5);
        _borderLayout5.setHgap(10);

        _LabelsPanel.add(_RAIDTypeLabel);
        _RAIDTypeOuterPanel.setLayout(new BorderLayout());
        _ValuesPanel.add(_RAIDTypePanel);
        _RAIDTypeOuterPanel.add(_LabelsPanel, BorderLayout.WEST);
        _RAIDTypeOuterPanel.add(_ValuesPanel, BorderLayout.CENTER);
        // Hidden until _initializeRAIDTypeCombo finds the RAID type unknown.
        _RAIDTypeOuterPanel.setVisible(false);
        _capacityPanel.setLayout(_borderLayout10);
        _linkPanel.setLayout(borderLayout1);
        _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
        _linkPanel.setBorder(_border1);
        _numLUNsPanel.setMinimumSize(new Dimension(100,28));
        _numLUNsPanel.setLayout(_borderLayout7);
        _numLUNsPanel.add(_numLUNsCombo,BorderLayout.WEST);
        _LUNNoCoBoxPanel.add(_NumLUNsLabel, BorderLayout.WEST);
        _LUNNoCoBoxPanel.add(_numLUNsPanel, BorderLayout.CENTER);
        _capacityControlsInnerPanel.add(_capacityCombo,BorderLayout.CENTER);
        _capacityControlsInnerPanel.add(_capacityUnitsCombo,BorderLayout.EAST);
        _capacityPanel.add(_capacityControlsInnerPanel,BorderLayout.WEST);
        
        _lunSizeCapacityPanel.add(_capacityPanel,BorderLayout.CENTER);
        _lunSizeCapacityPanel.add(_capacityLabel,BorderLayout.WEST);
        _lunIDCapacityPanel.add(_LUNNoCoBoxPanel, BorderLayout.NORTH);
        _lunIDCapacityPanel.add(_lunSizeCapacityPanel, BorderLayout.CENTER);

        _lunNameOuterPanel.setLayout(_borderLayout16);
        _lunNameOuterPanel.add(_lunNamePanel, BorderLayout.NORTH);
        
        // Wizard Panel layout
        _topCcomponentPanel.add(_RAIDTypeOuterPanel, BorderLayout.WEST);
        _topCcomponentPanel.add(_lunIDCapacityPanel, BorderLayout.SOUTH);
        _bottomComponentPanel.add(_lunNameOuterPanel, BorderLayout.CENTER);
        _RAIDTypeHelpPanel.add(_linkPanel, BorderLayout.CENTER);
        _linkPanel.add(_RAIDTypeHelpLink, BorderLayout.WEST);
        
        // units
        JNfxResourceManager wWrapperUtilsRscMgr = new JNfxResourceManager("WrapperUtils");
        // The unit combo items, and all unit comparisons, use these exact strings.
        _strMB = wWrapperUtilsRscMgr.getString("WRAPPER_UTIL_MB");
        _strGB = wWrapperUtilsRscMgr.getString("WRAPPER_UTIL_GB");
        _strTB = wWrapperUtilsRscMgr.getString("WRAPPER_UTIL_TB");
        _strBlocks = wWrapperUtilsRscMgr.getString("WRAPPER_UTIL_BLOCKS");

        //Make the capacity combo editable
        _capacityCombo.setEditable(true);

    }
    
    
    /*
     * Populates the page from the wizard data when moving forward.
     */

    public void updateDisplay()
    {
        // With _isInvalidInput set, updateDataModel has kept the user here. Returning before any
        // refill keeps their entries. Next stays enabled when an error message was shown, so they
        // can correct and retry.
        if(_isInvalidInput)
        {
            if(_hasError) {
                _nav.setNextEnabled(true);
            }
            else {
                _nav.setNextEnabled(false);
            }
            return;
        }
        
        this._data = (StorageAllocationWizardData) this.getDataModel();

        if(_nav == null)
            _nav = _data.getWizardNavigator();
        
        // Controls are refilled only when entering the page forward. Coming back to it keeps the
        // earlier selections.
        if (isDirectionForward()) {

            // whether or not the user can go forward depends on the state of the data
            boolean populateSucceeded = _getWizardDataObjects(); //need to get the objects out of the data model

            boolean enable_next =  false;

            // _getWizardDataObjects must run first, because filling the controls reads the
            // subsystem, pool and RAID group fields it sets.
            boolean controlsPopulated = _populateControls();

            if(populateSucceeded && controlsPopulated) {
                enable_next=true;
            }

            if(enable_next)
                _nav.setNextEnabled(true);
            else
                _nav.setNextEnabled(false);
        
            // CIMOMs older than 6.19.0 limit LUN sizes to below 2TB
            if( _wSPSubsystem != null )
            {
                // This is set after the controls are filled, so it takes effect in later size
                // checks and later refills. Nothing shown ever sets it back to false.
                if (!_versionManager.IsCimomAtLeastVersion(_wSPSubsystem.getNaviObject(),"6.19.0"))
                    _blockLargeLUNs = true;
            }
        }
        
        return;
    }
    

    /**
     * Fills all combos for the current pool or RAID group. Listeners are removed first so the
     * programmatic changes do not run ValueChangeListener, and they are re-added even after an
     * exception. The RAID type goes first, then units, then the LUN count, because the capacity
     * step reads all three. The result reflects the LUN count step and any exception.
     */
    private boolean _populateControls()
    {
    	/*
         * Fills the controls with values; returns false if LUNs cannot be bound
         * or an error occurred.
         */
        boolean success = true;
        
        try
        {
            _removeActionListeners();
            _initializeRAIDTypeCombo();
            _initializeUnitsCombo();
            success = _initNumberOfLUNsCombo();
            // this populates the capacity combo box and selects a default size
            //  based on the selected Raid Type.
            _initializeCapacityCombo(true);
            _lunNamePanel.resetIDPanel();
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._populateControls()");
            success = false;
        }
        _addActionListeners();
		return success;
    }



    /**
     * Get the objects stored in the wizard data map.
     * 
     * @return       true if valid 
     *               false if unexpected failure
     */
    private boolean _getWizardDataObjects()
    {
        //assume true until proven otherwise.
        boolean result = true;
        
        // Loads the objects for the current mode from the wizard data. The pool mode reads
        // "ThinPoolObj" and "ThinPoolFeature"; the other mode reads "RAIDGroup" and
        // "RAIDGroupFeature". Each missing object is logged, and one internal error box is shown
        // if any is missing. Fields for the mode not in use keep their old values. _data must
        // already be set.
        try {
            // get subsystem object.
            //     need the subsystem object to check the CIMOM Version
            _wSPSubsystem = (JEV_SPSubsystem) this.getDataModel().getWizardData("storage system");
        
            if(_wSPSubsystem == null)
            {
                JNfxLog.ERROR("Could not get subsystem from wizard data", "StorageAllocationLUNAttributePage._getWizardDataObjects()");
                result = false;
            }
        
            //Get the creating pool/LUN boolean value
            Boolean IsCreatingPoolLUN = (Boolean)_data.getWizardData("CreatingPoolLUN");
            
            //if creating only Pool LUN, get the thin pool object and thin feature object
            if(IsCreatingPoolLUN!= null && IsCreatingPoolLUN.equals(true))
            {
                // get the thin pool object
                _wThinPool = (JNaviProvision_ThinPool) _data.getWizardData("ThinPoolObj");
            
                if(_wThinPool == null)
                {
                    JNfxLog.ERROR("Could not get Thin Pool from wizard data", "StorageAllocationLUNAttributePage._getWizardDataObjects()");
                    result = false;
                }
            
                //get the thin feature object
                _wThinFeature = (JNaviProvision_ThinFeature) _data.getWizardData("ThinPoolFeature");
            
                if(_wThinFeature == null)
                {
                    JNfxLog.ERROR("Could not get Thin Feature from wizard data", "StorageAllocationLUNAttributePage._getWizardDataObjects()");
                    result = false;
                }
            }
            else
            {
                // get the raid group.
                _wRG = (JEV_RAIDGroup) this.getDataModel().getWizardData("RAIDGroup");
            
                if(_wRG == null)
                {
                    JNfxLog.ERROR("Could not get raid group from wizard data", "StorageAllocationLUNAttributePage._getWizardDataObjects()");
                    result = false;
                }
          
                //get the raid group feature object
                _wRGFeature = (JEV_RAIDGroupFeature) this.getDataModel().getWizardData("RAIDGroupFeature");
            
                if(_wRGFeature == null)
                {
                    JNfxLog.ERROR("Could not get raid group feature from wizard data", "StorageAllocationLUNAttributePage._getWizardDataObjects()");
                    result = false;
                }
            }
        
        } 
        catch (Exception e)
        {
            JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._getWizardDataObjects()");
            result = false;
        }
        
        if (!result) {
            JNfxMessageBox.showInternalErrorMessage("Storage Allocation Wizard");
        }
            
        return (result);
    }


    /**
     * Initializes the RAID Type Combo in the LUN attribute panel.
     * The combo is only shown when the RAID type is not yet known.
     */
    private void _initializeRAIDTypeCombo()
    {
        // A RAID type of 0 means the type is still unknown. The combo is then shown with the types
        // valid for the RAID group's disk count, and "RAIDType" is cleared so that _getRAIDType
        // falls back to the combo. A non-zero type is stored under "RAIDType", and the combo stays
        // hidden.
        try
        {
            _RAIDTypeCombo.removeAllItems();
            // The width is fixed at 80, and the current height is kept.
            _RAIDTypeCombo.setPreferredSize(new Dimension(80,_RAIDTypeCombo.getSize().height));
            
        
            long raidType = 0;
            
            //Get the creating pool/LUN boolean value
            Boolean IsCreatingPoolLUN = (Boolean)_data.getWizardData("CreatingPoolLUN");
            
            //if creating Pool LUN, take the RAID type from the thin pool
            if(IsCreatingPoolLUN)
            {
                raidType = _wThinPool.raidType();
            }
            else 
            {
                raidType = _wRG.RAIDType();
            }
            
            if (raidType != 0) {
                // Hide the RAID Type combo box & label.
                _RAIDTypeOuterPanel.setVisible(false);

                // Set the RAID Type in the dataModel.
                _data.putWizardData("RAIDType", Long.valueOf(raidType));
            } else {
                _RAIDTypeOuterPanel.setVisible(true);
                
                // Valid RAID types depend on the RAID group's disk count. The first one listed is
                // preselected.
                int numDisks = (int) _wRG.NumberOfDisks();
				String[] arrRaidTypes = _wSPSubsystem.getValidRaidTypes(numDisks);
				
                if (null != arrRaidTypes) {
                    for (int iRT = 0; iRT < arrRaidTypes.length; iRT++){
                            _RAIDTypeCombo.addItem(arrRaidTypes[iRT]);
                    }
                    _RAIDTypeCombo.setSelectedIndex(0); // Set index value to the first one.
                }

                // Enable the Raid-Type Combo box as the user has to choose the RAID Type.
                _RAIDTypeCombo.setEnabled(true);

                // Clear the RAID Type in the dataModel.
                _data.putWizardData("RAIDType", (Long) null);
            }
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._initialize_RAIDTypeCombo()");
        }
            
    }
	
     
    /**
     * Fills the count combo with the strings "1" up to the limit; for example, a limit of 3 gives
     * "1","2","3". It returns false when not even one LUN can be bound. The message then blames
     * the subsystem when its own limit is 0, and the RAID group or pool otherwise.
     */
    private boolean _initNumberOfLUNsCombo()
    {
        boolean success = false;
        _numLUNsCombo.setEnabled( true ); 
        
        try
        {
            _numLUNsCombo.removeAllItems();
            long maxLUNs = 0;               //max LUNs available 
            
            MaxLUNInfo maxLUNInfo = _getMaxLUNsToBind();
            maxLUNs = maxLUNInfo.maxToBind;

            if(maxLUNs >= 1) {
                // The limit is a long, so a very large value would make this loop add that many
                // items.
                for(int i=1; i<=maxLUNs; i++) {
                    String item = Integer.toString(i);
                    _numLUNsCombo.addItem(item);
                }
                success = true;
            }
            else {
                String strError = null;
                String strTitle = _rscMgr.getString("WIZARD_TITLE");
                //if you cannot even create one LUN, figure out why and display a message.
                if(maxLUNInfo.maxToBindInSubsystem == 0) {
                    strError = _rscMgr.getString("LUN_ATTRIBUTES_SUBSYSTEM_HAS_MAX_LUNS");
                }
                else {
                    strError = _rscMgr.getString("LUN_ATTRIBUTES_STORAGE_POOL_HAS_MAX_LUNS");
                }
                JNfxMessageBox.showErrorMessage(strError, strTitle);
            }
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._initNumberOfLUNsCombo()");
        }
        
        return (success);
    }
    
    
    /*
     * Initializes the LUN capacity combo box based on the selected RAID
     * group or pool properties.
     */
    
    private void _initializeCapacityCombo(boolean setLUNSizeToSmallest)
    {
        // Refills the capacity list for one LUN in the selected unit. With setLUNSizeToSmallest
        // true it preselects the first size of at least 50. If MAX comes first that is chosen;
        // otherwise the entry just before MAX, or the last entry. With false, the first entry is
        // chosen. The RAID type and unit combos must already be filled.
        try
        {  
            _capacityCombo.setEnabled( true );
            _capacityCombo.removeAllItems();
            
            int raidTypeValue = (int)_getRAIDType();      // use the bitmapped value here
            int unitValueInCapacityCombo = _getUnitFromCombo();
            
            int numLUNs =1;     //most capacity is for 1 LUN, unless they select more.
            Boolean IsCreatingPoolLUN = (Boolean)_data.getWizardData("CreatingPoolLUN");
            // A missing "CreatingPoolLUN" entry counts as a RAID group LUN here.
            if(IsCreatingPoolLUN != null && IsCreatingPoolLUN == true)
            {
                Boolean IsCreatingThin = (Boolean)_data.getWizardData("CreatingThinLUN");
                if(IsCreatingThin != null && IsCreatingThin == true) {
                    BindUtility.InitPoolLunSizeCombo(_capacityCombo, _wThinFeature, unitValueInCapacityCombo, 
                            _wSPSubsystem.getNaviObject(), true);
                }
                else {
                    BindUtility.InitPoolLunSizeCombo(_capacityCombo, _wThinFeature, unitValueInCapacityCombo, 
                            _wSPSubsystem.getNaviObject(), false);
                }
            }
            else
            {
                BindUtility.InitLunSizeCombo(_capacityCombo,
                        _wSPSubsystem.getNaviObject(),
                        _wRGFeature.getNaviObject(),
                        unitValueInCapacityCombo,
						128,
                        JNfxConversions.getRAIDTypeEnumForBitmap(raidTypeValue),
                        _wRG.getNaviObject(),
                        numLUNs);
            }

            // With a Raid type of 32 the MAX option for capacity
            //  must be selected and only one LUN is allowed.
            if( raidTypeValue == 32 )
            {
                // This expects MAX to be the last entry. The unit and count are locked, and the
                // count must already be filled: selecting index 0 of an empty combo throws, and
                // the catch below handles it.
                ComboBoxModel lunSizeModel = _capacityCombo.getModel();
                _capacityCombo.setSelectedIndex(lunSizeModel.getSize()-1);
                _capacityCombo.setEnabled(false);
                _capacityUnitsCombo.setEnabled(false);
                // now need to set the number of luns to one.
                _numLUNsCombo.setSelectedIndex(0);
                _numLUNsCombo.setEnabled(false);
                
                _enableLUNNameFormatComponents();
            }
            else if(!setLUNSizeToSmallest)
            {
                _capacityCombo.setSelectedIndex(0);
            }
            else
            {
                //Default selection should be based on the first entry that is >= 50
                //or the last item in the list if none are >= 50
                ComboBoxModel lunSizeModel = _capacityCombo.getModel();

                int numItems = lunSizeModel.getSize();
                for(int index = 0; index < numItems; index++) {
                    String lunSize = lunSizeModel.getElementAt(index).toString();
                    // Text is compared with the localized MAX string. Reaching MAX does not end
                    // the loop, so any entries after it are still scanned.
                    if(lunSize.compareTo(_rscMgr.getString("LUN_ATTRIBUTES_STR_MAX")) == 0) {
                        //if MAX is first, use it; otherwise use the item before it.
                        if(index != 0) {
                            _capacityCombo.setSelectedIndex(index - 1);
                        }
                        else {
                            _capacityCombo.setSelectedIndex(index);
                        }
                    }
                    else {
                        // An entry that is not a number parses as 0, so it is never chosen as the
                        // 50-or-more entry. It can still be chosen as the last entry.
                        long lunSizeVal = 0;
                        try{
                            lunSizeVal = Long.parseLong(lunSize);
                        }
                        catch(Exception e) {}
                        
                        // Example: "10","20","60",MAX selects "60". "10","20",MAX selects "20".
                        // "10","20" selects "20".
                        if(lunSizeVal >= 50) {
                            //found the right value, select it and return
                            _capacityCombo.setSelectedIndex(index);
                            return;
                        }
                        //else if we're at the end of the list, just use the last value
                        else if(index == numItems - 1) {
                            _capacityCombo.setSelectedIndex(index);
                            return;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._initializeCapacityCombo()");
        }
    }


	/**
	 * Fills the unit combo. MB, GB and TB are listed only when the maximum LUN size in that unit
	 * is at least 1, so the RAID type must already be set. Blocks are listed for every subsystem
	 * except Piranha ones. TB is never the default.
	 */
	private void _initializeUnitsCombo(){
        /*
         * Sets the values in the capacity units combo.
         */
        
        try
        {  
            _capacityUnitsCombo.setEnabled( true );
            _capacityUnitsCombo.removeAllItems();
            
            // Figure out which units have valid sizes and put them in the list.
            long mbMaxSize = _getMaxAllowedLUNSize(_strMB);

            // Piranha subsystems always offer MB and never blocks.
            boolean bPiranhaSubsys = _wSPSubsystem.isPiranhaSubsys();
            
            if (mbMaxSize >= 1 || bPiranhaSubsys) {
                _capacityUnitsCombo.addItem(_strMB);
            }

            long gbMaxSize = _getMaxAllowedLUNSize(_strGB);
            if (gbMaxSize >= 1) {
                _capacityUnitsCombo.addItem(_strGB);
            }

            long tbMaxSize = _getMaxAllowedLUNSize(_strTB);
            if (tbMaxSize >= 1) {
                _capacityUnitsCombo.addItem(_strTB);
            }
            
            // Hide block option for PIRANHA subsystems
            if (!bPiranhaSubsys) {
                _capacityUnitsCombo.addItem(_strBlocks);
            }
            
            // Set priority for default unit value
            // The priority is "GB", "MB" then "Block"
            if (gbMaxSize >= 1) {
                // The default is chosen in this order: GB, then MB, then blocks.
                _capacityUnitsCombo.setSelectedItem(_strGB);
            }
            else if (mbMaxSize >= 1 || bPiranhaSubsys) {
                _capacityUnitsCombo.setSelectedItem(_strMB);
            }
            else {
                // There is no unit value we can use except for block, set block as default.
                _capacityUnitsCombo.setSelectedItem(_strBlocks);
            }
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e,
                    "StorageAllocationLUNAttributesPage._initializeUnitsCombo()");
        }
    }
    
	/**
	 * Validates the page and stores the results in the wizard data, only when moving forward. The
	 * order is: check the folder feature, confirm the selected pool or RAID group still exists,
	 * collect the form errors, check total capacity, ask the warning questions, store the values,
	 * and finally give the write cache warning. Every early return that sets _isInvalidInput keeps
	 * the user on this page, because getNext then passes the "invalid" precondition.
	 */
	public void updateDataModel(boolean isDirectionForward){
        /*
         * Validates the user selection on the wizard page and stores it in the data model.
         */
    	
    	boolean isValid = false; //whether the selected thin pool or RAID group still exists
        WizardData data = getDataModel();	// the current wizard data
    	JEV_SPDevice spDevice = null;
        
        StringBuffer sbErrMsg = new StringBuffer(20);
        String msgErrorTitle = _rscMgr.getString("WIZARD_TITLE");
        ArrayList name_lists = new ArrayList();
        
        boolean autoLUNNameButtonSelected = _lunNamePanel.isAutoLUNNameButtonSelected();
        // Both flags are cleared on every call, so a failed attempt never blocks the next one;
        // each attempt is judged from scratch.
        _isInvalidInput=false;
        _hasError =false;

        if(isDirectionForward()){

            // check first to see if a folder selection node should be in the flow -- see if the feature is supported
            if(_wSPSubsystem != null) {
                // The folder feature's presence decides whether a folder selection step may
                // follow.
                Object rainierFolderCfgFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_wSPSubsystem.getNaviObject(), "Navi_FolderConfigFeature");
                //if their subsystem supports RainierFolders, then they should have this
                _isFolderSelectionValid = (rainierFolderCfgFeature != null);
                
                //Get the creating pool/LUN boolean value
                Boolean IsCreatingPoolLUN = null;
                INaviObject selectedObject = null;
                try {
                     IsCreatingPoolLUN = (Boolean)_data.getWizardData("CreatingPoolLUN");
                     //if creating Pool LUN, get the thin feature object
                     if(IsCreatingPoolLUN)
                     {
                         // get the thin feature
                         String[] thinFeatureQualifiers = new String[1];
                         thinFeatureQualifiers[0] = "ThinPoolID";
                         // A thin feature missing from the wizard data is looked up in the feature
                         // cache and stored back under "ThinPoolFeature". If it stays null, the
                         // call below throws and the catch leaves isValid false.
                         if(_wThinFeature == null)
                         {
                                selectedObject = SubsystemFeatureCacheManager.getInstance().
                                                                                 getSubsystemFeatureByName(_wSPSubsystem.getNaviObject(),
                                                                                         "NaviProvision_ThinFeature");
                                if (selectedObject != null)
                               _wThinFeature = JNaviProvision_ThinFeatureFactory.Create(selectedObject);
                                               
                            if(_wThinFeature == null)
                            {
                                JNfxLog.ERROR("Could not get thin feature from wizard data", "StorageAllocationLUNAttributePage.updateDataModel()");
                            }
                            else {
                                //set this in the wizard data
                                this.getDataModel().putWizardData("ThinPoolFeature", _wThinFeature);
                            }
                         }
                         //get the thin pools from the thin feature
                         JNaviProvision_ThinPool[] tpList = _wThinFeature.NaviProvision_ThinFeatureHasThinPools(thinFeatureQualifiers);
                        
                         //verify the thin pool still exists
                         for(int iTP = 0; iTP < tpList.length; iTP++) {
                             // Pools are matched by ThinPoolID within the list just fetched.
                             if(tpList[iTP].ThinPoolID() == _wThinPool.ThinPoolID()) {
                                 isValid = true;
                                 break;
                             }
                         }
                         if(!isValid) {
                             //throw an error if it is not
                             String strTitle = _rscMgr.getString("LUN_ATTRIBUTES_TP_NOT_PRESENT_TITLE");
                             String strError = _rscMgr.getString("LUN_ATTRIBUTES_TP_PRESENT_MSG");
                             JNfxMessageBox.showErrorMessage(strError, strTitle);
                             
                             //don't continue                              
                             _isInvalidInput = true;
                             _nav.setNextEnabled(isValid);
                         }
                     }
                else
                {
                    // Now lets try to get the RAID group feature node of the Wizard
                    String[] rainierFolderCfgFeatureQualifiers = new String[1];
                    // This holds the "RAIDGroupID" qualifier used to list RAID groups.
                    rainierFolderCfgFeatureQualifiers[0] = "RAIDGroupID";

                    //Get the user selected RAIDGroup
                    if(_wRGFeature == null) {
                         selectedObject = SubsystemFeatureCacheManager.getInstance().
                                                                                  getSubsystemFeatureByName(_wSPSubsystem.getNaviObject(),
                                                                                          "EV_RAIDGroupFeature");
                         if (selectedObject != null)
                        _wRGFeature = JEV_RAIDGroupFeatureFactory.Create(selectedObject);

                         if(_wRGFeature == null) {
                             JNfxLog.ERROR("Could not get raid group feature from wizard data", "StorageAllocationLUNAttributePage.updateDataModel()");
                         }
                         else {
                             //set this in the wizard data
                             this.getDataModel().putWizardData("RAIDGroupFeature", _wRGFeature);
                         }
                    }
                     
                    //get the raid groups from the raid group feature
                    JEV_RAIDGroup[] rgList = _wRGFeature.EV_HasRAIDGroup(rainierFolderCfgFeatureQualifiers);

                    //verify the raid group still exists
                    for(int iRG = 0; iRG < rgList.length; iRG++) {
                        // RAID groups are matched by RAIDGroupID within the list just fetched.
                        if(rgList[iRG].RAIDGroupID() == _wRG.RAIDGroupID()) {
                            isValid = true;
                            break;
                        }
                    }
                    //if the raid group was still found, everything is good.  If it wasn't found,
                    //throw an error message.
                    if(!isValid) {
                        //throw an error if it is not
                        String strTitle = _rscMgr.getString("LUN_ATTRIBUTES_RG_NOT_PRESENT_TITLE");
                        String strError = _rscMgr.getString("LUN_ATTRIBUTES_RG_NOT_PRESENT_MSG");
                        JNfxMessageBox.showErrorMessage(strError, strTitle);
                        
                        //don't continue
                        _isInvalidInput = true;
                        _nav.setNextEnabled(isValid);
                       
                    }
                }
                } catch (Exception e) {
                    // Exceptions here are printed; isValid keeps the value reached before the
                    // failure, and if it is still false the user stays on this page.
                    e.printStackTrace();
                    if(!isValid) {
                        JNfxMessageBox.showInternalErrorMessage("Storage Allocation Wizard");
                        _isInvalidInput = true;
                        _hasError = true;
                    }
                }
           }//end if
                
            if(isValid) {
                
                // check the LUN names
                sbErrMsg.append(_lunNamePanel.areLUNNamesValid(_getNumLUNsFromCombo()));
    
                // now find whether original capacity combo entry is valid
                // (maybe the user resized the raid group fragment since the last entry and its no longer good)
                String strErr = _isValidCapacity();
                // Separate errors are joined by a blank line, and only when earlier text exists.
                if(sbErrMsg.length() > 0) {
                    sbErrMsg.append(WizardUtilities.NEW_LINE);
                    sbErrMsg.append(WizardUtilities.NEW_LINE);
                }
                sbErrMsg.append(strErr);
    			
                //Are _numLUNsCombo value valid
                strErr = _isValidNumLUNs();
                if(sbErrMsg.length() > 0) {
                    sbErrMsg.append(WizardUtilities.NEW_LINE);
                    sbErrMsg.append(WizardUtilities.NEW_LINE);
                }
                sbErrMsg.append(strErr);
                
                //if not create Pool LUN, check the total RAID group capacity,
                //else check the pool capacity for non-thin LUNs
                Boolean IsCreatingPoolLUN = (Boolean)_data.getWizardData("CreatingPoolLUN");
                // Without the "CreatingPoolLUN" entry, nothing is stored and neither flag is set.
                if(null == IsCreatingPoolLUN)
                    return;
                if(!IsCreatingPoolLUN){
                    //show this error only if the capacity value and num luns values are valid form errors so far
                    //if there are other errors, then these errors may not make any sense.
                    if(sbErrMsg.length() == 0) {
                        //Is _IsValidTotalCapacity total capacity valid
                        strErr = _isValidTotalCapacity();
                        // The RAID group total check runs only when no earlier error was found.
                        sbErrMsg.append(strErr);
                    }
                }
                else   // validated only if we are not creating Thin LUN
                {
                    Boolean IsCreatingThinLUN = (Boolean)_data.getWizardData("CreatingThinLUN");
                    // Thick pool LUNs must fit in the pool's free space. Thin LUNs skip this check
                    // and get the oversubscription warning instead.
                    if(IsCreatingThinLUN == null || IsCreatingThinLUN == false) {
                        //check Dlu capacity in Create pool LUN scenario
                        strErr = _isValidTotalDLUCapacity();
                        sbErrMsg.append(strErr);
                    }
                }
                            
                
                
                // if user enter invalid entry, put error message box, 
                // disable 'next' buttom and return.
                int length = sbErrMsg.length();
                // Any error keeps the user here with Next still enabled.
                if ( length > 0)
                {
                    _isInvalidInput = true;
                    _hasError = true;
                    JNfxMessageBox.showErrorMessage(sbErrMsg.toString(), msgErrorTitle);
                                
                    return;
                }
                else
                {
                    //Ask the user to confirm any warnings before continuing.
                    if(!IsCreatingPoolLUN)
                    {
						int iEnumRAIDType = JNfxConversions.getRAIDTypeEnumForBitmap(_getRAIDType());
						
                        // Warn about restricted drives for the selected RAID type
						String strResult = BindLUNRules.checkForRestrictedDrives(_wSPSubsystem,
																	_wRG,
																	iEnumRAIDType);
						if(strResult != null){
							// A result of 64 from a warning box keeps the user on this page; any
							// other result continues.
							if ( JNfxMessageBox.showWarningMessage(strResult, msgErrorTitle) == 64 )
							{  
								_isInvalidInput = true;
								_hasError = true;
								return;
							}
						}

                        // 0 means MAX is selected.
                        if(_getCapacityNumberFromCombo() == 0L &&
                            _doesMAXOptionExceed2TBLimit())
                        {
                            int iErr = 0;
                            String strErrMsg = _rscMgr.getString("LUN_ATTRIBUTES_MAX_EXCEEDS_2TB_LIMIT");
                            iErr = JNfxMessageBox.showWarningMessage(strErrMsg, msgErrorTitle);
                            if( iErr == 64 )
                            {
                                _isInvalidInput = true;
                                _hasError = true;
                                return;
                            }
                        }
                    }
                    else
                    {
                       try {
                           // Check if Thin pool is in the state of initializing, if initializing then 
                           // inform user
                           if(_wThinPool.poolState() == 1L)
                           {
                               // A pool state of 1 gets this warning only; the oversubscription
                               // question is not asked as well.
                               String strErrMsg = _rscMgr.getString("LUN_ATTRIBUTES_THIN_POOL_INITIALIZING");    
                               if ( JNfxMessageBox.showWarningMessage(strErrMsg, msgErrorTitle) == 64 )
                               {  
                                   _isInvalidInput = true;
                                   _hasError = true;
                                   return;
                               }
                           } else if(_isThinPoolOverSubscribed()) {
                               //Thin pool is normal so send oversubscribed warning msg
                               String strErrMsg = _rscMgr.getString("LUN_ATTRIBUTES_THIN_POOL_OVERSUBSCRIBED");    
                               if ( JNfxMessageBox.showWarningMessage(strErrMsg, msgErrorTitle) == 64 )
                               {  
                                   _isInvalidInput = true;
                                   _hasError = true;
                                   return;
                               }
                           }
                       } catch (Exception e) {
                           JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage.updateDataModel(), checking oversubscripton");
                       }
                       
                       if(_wThinFeature!= null)   
                       {
                           try
                           {
                               // Going over the feature limit for the kind of LUN being created
                               // stops the page. The message quotes that limit.
                               Boolean IsCreatingThinLUN = (Boolean)_data.getWizardData("CreatingThinLUN");
                               long maxAllowedValue = 0;
                               if(IsCreatingThinLUN)
                                   maxAllowedValue = _wThinFeature.MaxTLUsize();
                               else 
                                   maxAllowedValue = _wThinFeature.MaxDLUsize();
                               if(_getUserEnteredCapacityInBlocks() > maxAllowedValue)
                               {
                                   String strMaxAllowedValue = JNfxConversions.formatCapacity(maxAllowedValue, 4, false);
                                   String strErrorMessage = _rscMgr.getString("THIN_LUN_ATTRIBUTES_EXCEEDS_MAX_LIMIT");
                                   String errormessage = new MessageFormat(strErrorMessage).format(new Object[] {strMaxAllowedValue});
                                   JNfxMessageBox.showErrorMessage(errormessage, msgErrorTitle);
                                   _isInvalidInput = true;
                                   _hasError = true;
                                   return;
                               }
                           }
                           catch(Exception e) {
                               JNfxLog.ERROR(e.getMessage(), "StorageAllocationLUNAttributesPage._updateDataModel()");
                           }
                           
                       }                   
                    }
    							
                    // before we exit update the data model with the selected value
                    Long lunSize = new Long(_getUserEnteredCapacityInBlocks());
                    // The capacity stored below is the size of one LUN in blocks.
                    String lunUnit = _capacityUnitsCombo.getSelectedItem().toString();
                  
                    String strCapacity = _capacityCombo.getSelectedItem().toString();
                    int iNumLUNs = _getNumLUNsFromCombo();
                    // update the data model with the LUN names.
                    if(autoLUNNameButtonSelected) {
                        // Automatic names come from the subsystem.
                        name_lists = WizardLUNAllocationUtility.getDefaultLUNNames(_wSPSubsystem.getNaviObject(),
                                                        iNumLUNs);
                    }
                    else {
                        //get the user entered list of names
                        name_lists = _lunNamePanel.getLUNNames(iNumLUNs);
                        
                        //now check the names to make sure there isn't an error there
                        String msgNameCheck = _lunNamePanel.areLUNNamesUnique(name_lists, IsCreatingPoolLUN, _getNumLUNsFromCombo(),_wSPSubsystem);
                   
                        if(msgNameCheck.length() > 0 ) {
                            // Duplicate names are errors for pool LUNs, but only warnings the user
                            // may override for RAID group LUNs.
                            if(IsCreatingPoolLUN) {
                               JNfxMessageBox.showErrorMessage(msgNameCheck, msgErrorTitle);
                                   
                                 //don't continue
                               _isInvalidInput = true;
                               _hasError = true;
                               return;
                            }
                                // ask the user if they want to proceed anyway
                                if(JNfxMessageBox.showWarningMessage(msgNameCheck, msgErrorTitle) == 64) {
                                    // stay on this page
                                    _isInvalidInput = true;
                                    _hasError = true;
                                    return;
                                }
                        }              
                    }
    
                    data.putWizardData("LUNNameList", name_lists);
    
    				
                    // The combo value is stored only when _initializeRAIDTypeCombo left the type
                    // unknown.
                    if( null == data.getWizardData("RAIDType") )
                    {
                        data.putWizardData("RAIDType", Long.valueOf( _getRAIDTypeFromCombo()));
                    }
                    
                    // "capacity" is a Long in blocks, "numLUNs" an Integer, and "strUnits" and
                    // "strCapacity" are display text.
                    data.putWizardData("capacity", lunSize);
                    data.putWizardData("numLUNs", Integer.valueOf( iNumLUNs));
                    data.putWizardData("strUnits", _capacityUnitsCombo.getSelectedItem().toString());
                    //set the LUN capacity in string type
                    
                    if(strCapacity.compareTo(_rscMgr.getString("LUN_ATTRIBUTES_STR_MAX")) == 0) {
                        if(_getNumLUNsFromCombo() <= 1 && !IsCreatingPoolLUN)
                        {
                            // With MAX and a single RAID group LUN, the text is taken from
                            // _CapacityUsedForOneLUN. That value was set by the
                            // _getUserEnteredCapacityInBlocks call that produced lunSize, before
                            // any trim below 2^32 blocks. Example: a MAX of 4,294,967,296 blocks
                            // gives lunSize 4,294,967,295, but strCapacity is built from
                            // 4,294,967,296.
                            String strMValue = _convertMAXValue(_CapacityUsedForOneLUN, lunUnit);
                            data.putWizardData("strCapacity", strMValue);
                        }
                        else
                        {
                            String strMaxCapacityValue = _convertMAXValue(lunSize, lunUnit);
                            data.putWizardData("strCapacity", strMaxCapacityValue);
                        }
                    }
                    else { 
                        data.putWizardData("strCapacity", strCapacity);
                    }
                    // Show a write cache warning unless the write cache state is 3 or 2 and
                    // either the CIMOM is at least the Rockies version or a write cache size is set
                    try{ 
                        // This warning comes after the capacity, count, unit and name entries have
                        // been stored. Staying on the page here leaves those entries in the wizard
                        // data. The settings are read from the first SP returned by EV_HasSP.
                        spDevice = _wSPSubsystem.EV_HasSP(null)[0];
                        long writeCacheState = spDevice.WriteCacheState();
                        boolean isRkp = _versionManager.IsCimomAtLeastRockiesVersion(_wSPSubsystem.getNaviObject());
                        long writeCacheSize = spDevice.WriteCacheSize();
                        // No warning is shown only when the write cache state is 3 or 2, and the
                        // CIMOM is at least the Rockies version or the write cache size is above
                        // 0.
                        if ( !( ( ( writeCacheState == 3L ) ||
                                  ( writeCacheState == 2L ) ) &&
                                ( isRkp || writeCacheSize > 0 ) ) )
                        {
                            String wrCacheMSG = _rscMgr.getString("LUN_ATTRIBUTES_WRITE_CACHE_WARNING");
                            String wrCacheTitle = _rscMgr.getString("WIZARD_TITLE");
                            if ( JNfxMessageBox.showWarningMessage(wrCacheMSG, wrCacheTitle ) == 64 )
                            {  
                                _isInvalidInput = true;
                                _hasError = true;
                                return;
                            }
                        }
                    }
                    catch (Exception ep) {
                        JNfxLog.ERROR(ep.getMessage(), "StorageAllocationLUNAttributesPage._updateDataModel()"+" unable to retrieve write cache state.");
                    }
                }
                
            }
        }
	}

    

    /**
     * Returns the range message when the per-LUN size in blocks lies outside the allowed block
     * range, or an empty string otherwise. A value of -1 (no usable entry) is below every minimum
     * and so fails. The message shows the range in the selected unit.
     */
    private String _isValidCapacity()
    {
    	/*
         * Checks if the LUN capacity is valid; returns an error message or an empty string.
         */
        String strErr = new String("");
        try{
            MessageFormat msgFormat = new MessageFormat(_rscMgr.getString("LUN_ATTRIBUTES_LUN_CAPACITY_ERROR_MSG"));
            
            //Get the user selected capacity units
            long lMaxSize = _getMaxAllowedLUNSize(_capacityUnitsCombo.getSelectedItem().toString());
            String strMin = String.valueOf(_getMinAllowedLUNSize(_capacityUnitsCombo.getSelectedItem().toString()));
            String strMax = String.valueOf(lMaxSize);
            //build the range error string
            String strRangeErr = msgFormat.format(new Object[] {strMin, strMax, _capacityUnitsCombo.getSelectedItem().toString()});
            //Get the user entered capacity in Block
            long capacityValuebInBlocks = _getUserEnteredCapacityInBlocks();
                 
            //If the value in Blocks is outside the allowed range, report the range error
            if((capacityValuebInBlocks < _getMinAllowedLUNSize(_strBlocks)) || 
                    (capacityValuebInBlocks > _getMaxAllowedLUNSize(_strBlocks)))
            {
                if(_data.getWizardData("CreatingPoolLUN").equals(false))
                {
                    String strErrorMessage;
                    if(_blockLargeLUNs && _getUserEnteredCapacityInBlocks() >= 0x100000000L)
                    {
                        strErrorMessage = _rscMgr.getString("LUN_ATTRIBUTES_VALUE_EXCEEDS_2TB_LIMIT");
                    }
                    else
                    {
                        strErrorMessage = _rscMgr.getString("THIN_LUN_ATTRIBUTES_VALUE_EXCEEDS_14TB_LIMIT");
                    }
                    strErr = strRangeErr;
                }
                else
                {
                    strErr = strRangeErr;
                }
            }
        }
        catch (Exception e)
        {
        	JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._isValidCapacity()");
        }
        
        return strErr;
    }


    /**
     * Checks whether the count times the per-LUN size fits in the RAID group's free space. Returns
     * an error message, or an empty string when it fits.
     */
    private String _isValidTotalCapacity()
    {
    	/*
         * Check if all requested LUNs can be acquired from the chosen RAID Group.
         */
        String strErr = new String("");
        try{
            
            // Get the capacity size.
            long capacityValue = _getUserEnteredCapacityInBlocks();
            long capacityEnum = _getCapacityNumberFromCombo();
            // Get the number of LUNs to be created.
            int iNumNewLUNs = _getNumLUNsFromCombo();
            
            // A capacity of -1 (no usable entry) or a count below 1 skips the check, because those
            // cases are already reported by the other checks.
            if((capacityValue >= 0) && (iNumNewLUNs >= 1)) {
                                    
                // Get the number of user disks for specified raid type
                int iNumUserDisks = BindUtility.GetNumberUserDisks(_wRG.getNaviObject(),
                                                                   JNfxConversions.getRAIDTypeEnumForBitmap(_getRAIDType()));
                                                     
                // Get the number of available blocks of the raid group
                
                long lAvailBlocks = 0;
                // This uses the same free space rule as _getMaxAllowedLUNSize: the largest unbound
                // segment for an empty RAID group on a Rockies-or-later CIMOM, otherwise the free
                // space for the RAID type.
                if(_wRG.NumberOfLUNs() == 0 && _versionManager.IsCimomAtLeastRockiesVersion(_wSPSubsystem.getNaviObject())) {
                    //use the largest unbound segment size
                    lAvailBlocks = _wRG.LargestUnboundSegmentSize();
                }
                else {
                    long RAIDTypeVal = JNfxConversions.getRAIDTypeEnumForBitmap(_getRAIDType());
                    lAvailBlocks = _wRG.GetRGFreeSpace(RAIDTypeVal);
                }
                // The free space is then rounded down to a multiple of 128 blocks per user disk.
                // Example: 5 user disks give a multiple of 640, so 10,000 free blocks become
                // 9,600. A count of 0 user disks makes the remainder throw, and the catch returns
                // the general invalid-total message.
                long lUseBlocks = capacityValue * iNumNewLUNs;
                // Round the available blocks down to a multiple of 128 blocks per user disk
                lAvailBlocks -= lAvailBlocks % (128 * iNumUserDisks); //block * raiddisks
                    
                // The message quotes the combo number, which is 0 when MAX is selected.
                if( lUseBlocks > lAvailBlocks ) {
                    
                    MessageFormat msgFormat = new MessageFormat(_rscMgr.getString("LUN_ATTRIBUTES_REQUEST_EXCEEDS_RG_CAPACITY"));
                    
                    strErr = msgFormat.format(new Object[] {new Integer(iNumNewLUNs),
                                                            new Long(capacityEnum),
                                                            _capacityUnitsCombo.getSelectedItem().toString()});                             
                }
            }
        }
        catch (Exception e)
        {
        	JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._isValidTotalCapacity()");
            strErr = _rscMgr.getString("LUN_ATTRIBUTES_INVALID_TOTAL_CAPACITY");
        }
        
        return strErr;
    }

    
    /**
     * The pool version of the total check: count times per-LUN blocks against the thin pool's free
     * capacity, with no rounding.
     */
    private String _isValidTotalDLUCapacity()
    {
    	/*
         * Check if all requested LUNs can be acquired from the ThinPool.
         */
        String strErr = new String("");
        String strCapacity = _capacityCombo.getSelectedItem().toString();
        Boolean IsCreatingPoolLUN = (Boolean)_data.getWizardData("CreatingPoolLUN");
        try{
            
            // Get the capacity size.
            long capacityValue = _getUserEnteredCapacityInBlocks();
            long capacityEnum = _getCapacityNumberFromCombo();
            // Get the number of LUNs to be created.
            int iNumNewLUNs = _getNumLUNsFromCombo();
            
            if((capacityValue >= 0) && (iNumNewLUNs >= 1)) {
                                    
                // Get the number of available blocks of thin pool object
                long lAvailBlocks = _wThinPool.freeCapacity();
                
                //Get the capacity in blocks which is required for creating the LUNs.
                long lUseBlocks = capacityValue * iNumNewLUNs;
                
                if( lUseBlocks > lAvailBlocks ) {
                    
                    MessageFormat msgFormat = new MessageFormat(_rscMgr.getString("LUN_ATTRIBUTES_REQUEST_EXCEEDS_POOL_CAPACITY"));
                    
                    strErr = msgFormat.format(new Object[] {new Integer(iNumNewLUNs),
                                                            new Long (capacityEnum),
                                                            _capacityUnitsCombo.getSelectedItem().toString()});
                }
            }
        }
        catch (Exception e)
        {
        	JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._isValidTotalCapacity()");
            // When the size cannot be worked out while MAX is chosen in pool mode, a pool-specific
            // message is shown instead of the general one.
            if((strCapacity.compareTo(_rscMgr.getString("LUN_ATTRIBUTES_STR_MAX")) == 0) && (IsCreatingPoolLUN == true))
                strErr = _rscMgr.getString("LUN_ATTRIBUTES_INVALID_TOTAL_CAPACITY_ON_POOLS");
            else
                strErr = _rscMgr.getString("LUN_ATTRIBUTES_INVALID_TOTAL_CAPACITY");
        }
        
        return strErr;
    }
    
      
    /**
     * Find out whether the thin pool is over subscribed or not
     * 
     * @return boolean true indicates that it is over subscribed
     *                 false indicates that it is not oversubscribed
     */
    private boolean _isThinPoolOverSubscribed()
    {
        // Reports oversubscription when the pool already is oversubscribed, or when the new LUNs
        // plus the capacity already subscribed exceed the pool total. Example: total 1,000,
        // subscribed 800, and 2 LUNs of 150 give 1,100, which is oversubscribed. A failed query or
        // an exception counts as not oversubscribed, so no warning is shown.
        try{
            
            // Get the capacity size.
            long capacityValue = _getUserEnteredCapacityInBlocks();
            // Get the number of LUNs to be created.
            int iNumNewLUNs = _getNumLUNsFromCombo();
            
            if((capacityValue >= 0) && (iNumNewLUNs >= 1)) {
                // pool is already oversubscribed
                if (_wThinPool.getOversubscribedCapacity() > 0)
                    return true;
                
                // One-element array that GetTotalSubscribedCapacity fills in. It is read only
                // after the call reports success.
                long[] arrlTotalSubscribed = new long[1];
                JNavi_Error error = _wThinPool.GetTotalSubscribedCapacity(arrlTotalSubscribed);
                if(!error.success())
                {
                    JNfxLog.ERROR(error.why(), "StorageAllocationLUNAttributesPage._isThinPoolOverSubscribed()");
                    return false;
                }
      
                // Get the total subscribed capacity of the thin pool
                long lTotalSubscribed = arrlTotalSubscribed[0];
                
                //Get the capacity in blocks which is required for creating the LUNs.
                long lUseBlocks = capacityValue * iNumNewLUNs;
                
                if( lUseBlocks + lTotalSubscribed > _wThinPool.totalCapacity() ) {
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._isThinPoolOverSubscribed()");
        }
        
        return false;
    }
    
    
    /**
     * Returns an empty string when the selected count is valid. A missing, unparsable or below-1
     * count gives the full message. A count above the limit gives a short message, a line for each
     * limit exceeded, and a last line with the overall maximum. The limits are fetched again here,
     * so changes made since the combo was filled are caught.
     */
    private String _isValidNumLUNs()
    {
    	/*
         * Validate the Number of LUNs combo.
         */
        StringBuffer sbErr = new StringBuffer(20);
        long minLUNsToBind = 1;

        MaxLUNInfo maxLUNInfo= _getMaxLUNsToBind();
        long maxToBind = maxLUNInfo.maxToBind;

        long selLUNToBind = 0;
        MessageFormat msgFormat = new MessageFormat(_rscMgr.getString("LUN_ATTRIBUTES_NUM_LUNS_ERROR_MSG"));
        String showMessage = msgFormat.format(new Object[] {new Long(maxToBind)});
        
        if(_numLUNsCombo.getSelectedItem() == null)
            return showMessage;

        String strSelLUNToBind = _numLUNsCombo.getSelectedItem().toString();
            
        try {
            selLUNToBind = Long.parseLong(strSelLUNToBind);
        }
        catch(NumberFormatException nfe) {
            return showMessage;
        }

        if (selLUNToBind < minLUNsToBind)
            return showMessage;
		
        if(selLUNToBind > maxToBind){
            //add additional information about which limit was exceeded
            sbErr.append(_rscMgr.getString("LUN_ATTRIBUTES_NUM_LUNS_SHORT_ERROR_MSG"));
            if(selLUNToBind > maxLUNInfo.maxToBindInSubsystem) {
                MessageFormat msgFormat2 = new MessageFormat(_rscMgr.getString("LUN_ATTRIBUTES_SUBSYSTEM_LUN_LIMIT"));
                sbErr.append(WizardUtilities.NEW_LINE);
                sbErr.append(msgFormat2.format( new Object[] {new Long(maxLUNInfo.maxToBindInSubsystem)}));
            }
            try
            {
                //Get the creating pool/LUN boolean value
                Boolean isCreatingPoolLUN = (Boolean)_data.getWizardData("CreatingPoolLUN");
                
                // Unboxing throws when the entry is missing. The catch then skips the RAID group
                // line, and the rest of the message is still built.
                if (isCreatingPoolLUN == false && selLUNToBind > maxLUNInfo.maxToBindInRAIDGroup) {
                    MessageFormat msgFormat2 = new MessageFormat(_rscMgr.getString("LUN_ATTRIBUTES_RAID_GROUP_LUN_LIMIT"));
                    sbErr.append(WizardUtilities.NEW_LINE);
                    sbErr.append(msgFormat2.format( new Object[] {new Long(maxLUNInfo.maxToBindInRAIDGroup)}));
                }

            }catch (Exception e)
            {
                JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._isValidNumLUNs");
            }
            
            MessageFormat msgFormat3 = new MessageFormat(_rscMgr.getString("LUN_ATTRIBUTES_NUM_LUN_SHORT_ERROR_MSG2"));
            sbErr.append(WizardUtilities.NEW_LINE);
            sbErr.append(msgFormat3.format( new Object[] {new Long(maxToBind)}));
        }
        
        return sbErr.toString();
    }
    
    
    /**
     * Returns the RAID type from the wizard data, or from the combo if not set there.
     */    
    private long _getRAIDType()
    {
        // The wizard data value wins; the combo is read only when _initializeRAIDTypeCombo cleared
        // it.
        long raidType = 0;
        Object objRAIDType = _data.getWizardData("RAIDType");
        
        if (objRAIDType != null) {
            raidType = ((Long) objRAIDType).longValue();
        } 
        // If raid type is not in the wizard data, get it from the combobox
        else {    
            raidType = _getRAIDTypeFromCombo(); //RAID Group combo
        }
        
		return raidType;
        
    }
    
    
    /**
     * Convert raid type from the combo string to a bitmap or enum value
     */    
    private long _getRAIDTypeFromCombo()
    {
        // Returns the bitmap value for RAID group LUNs and the enum value for pool LUNs, or 0 when
        // nothing is selected.
        long raidType = 0;
        //Get the creating pool/LUN boolean value
        Boolean IsCreatingPoolLUN = (Boolean) _data.getWizardData("CreatingPoolLUN");
        
        
        if(_RAIDTypeCombo.getSelectedItem() != null )
        {
            String strRaidType = _RAIDTypeCombo.getSelectedItem().toString();
            
            if(strRaidType != null )
            {
                if(IsCreatingPoolLUN == false)
                {   
                    raidType = JNfxConversions.getRAIDTypeBitmapValue(strRaidType);
                }
                else
                {
                    raidType =JNfxConversions.getRAIDTypeEnumValue(strRaidType);
                }
            }
        }
        return (raidType);
    }
    
    
    /**
     * Always returns the enum value, for the restricted drive check.
     */
    private long _getEnumRAIDTypeFromCombo()
    {
        long raidType = 0;
        
        if(_RAIDTypeCombo.getSelectedItem() != null )
        {
            String strRaidType = _RAIDTypeCombo.getSelectedItem().toString();
            
            if(strRaidType != null )
            {
                raidType =JNfxConversions.getRAIDTypeEnumValue(strRaidType);
            }
        }
        return (raidType);
    }
    
    /**
     * Reads the capacity combo, which is editable, so its text may be anything. MAX gives 0; a
     * positive number gives that number. "0", text that is not a number, or an empty selection
     * give -1. A typed negative number such as "-5" passes through unchanged. Callers treat 0 as
     * MAX and anything else below 1 as unusable.
     */
    private long _getCapacityNumberFromCombo()
    {
        long result = -1;

        if(_capacityCombo.getSelectedItem() == null)
            return result;
            
        String strNum = _capacityCombo.getSelectedItem().toString();
        
        if(strNum.compareTo(_rscMgr.getString("LUN_ATTRIBUTES_STR_MAX")) == 0 ){
            result = 0;
        }
        else {
            try {
                result = Long.parseLong(strNum);

                //make 0 unusable to avoid confusion with MAX, invalid combo selection etc... 
                if(result == 0)
                    result = -1;
            }
            catch(NumberFormatException nfe) {
                result = -1;
            }
        }
        return result;
    }

	
    /**
     * Defaults to 3 (blocks) when nothing is selected or the text matches no other unit. Note that
     * TB is 4, not 3.
     */
    private int _getUnitFromCombo()
    {
    /*
     * Convert units from strings to enum integers
     * (1 = MB, 2 = GB, 4 = TB, 3 = blocks).
     */
        int unit = 3;

        if(_capacityUnitsCombo.getSelectedItem() != null ) {
            String strUnits = _capacityUnitsCombo.getSelectedItem().toString();
            if(strUnits != null ) {
                if(strUnits.compareTo(_strMB) == 0)
                    unit = 1;
                else if(strUnits.compareTo(_strGB)==0)
                    unit = 2;
                else if(strUnits.compareTo(_strTB)==0)
                    unit = 4;
                // Else it will be Block       
            }
        }

        return (unit);
    }
    
    
    /**
     * Gives 0 when nothing is selected or the text is not a number.
     */
    private int _getNumLUNsFromCombo()
    {
    /*
     * Fetch the selected Item from Number of LUNs combo
     */
        int numLUNs = 0;
        if(_numLUNsCombo.getSelectedItem() != null)
        {   
            String number = _numLUNsCombo.getSelectedItem().toString();
            
            try{
                numLUNs = Integer.parseInt(number);
            }
            catch(NumberFormatException ne) {
                numLUNs = 0;
            }
        }
        return numLUNs;
    }

    
    /**
    * Return the next page of the wizard, using this page's
    * preconditions with the wizard's state machine.
    * 
    * @return - wizard page key
    */
    @Override
    public String getNext(boolean isForward) {

        // Passes the page's preconditions to the wizard state machine. A null pointer anywhere
        // along the way returns null.
        try{
            ArrayList preCondition = new ArrayList(1);
            
            if(true == _isInvalidInput) //user input is invalid
                preCondition.add("invalid");
            if(true == _isFolderSelectionValid) {
                preCondition.add("allowFolderSelection");
            }
            
           
            return this.getDataModel().getStateMachine().getNext(isForward, preCondition);
        }
        catch(NullPointerException npe){
            JNfxLog.handleException(npe, "StorageAllocationLUNAttributesPage.getNext()");
        }
        return null;
    }

    
    /**
     * Swing keeps duplicate listeners, so every add must follow a remove. Otherwise one change
     * would run the handler more than once.
     */
    private void _removeActionListeners(){
    // Remove the Action Listeners attached to the combo fields.
        _RAIDTypeCombo.removeActionListener(_valueListener);
        _capacityUnitsCombo.removeActionListener(_valueListener);
        _numLUNsCombo.removeActionListener(_valueListener);
   }//removeActionListeners()
    
   
    /**
     * The capacity combo gets no listener; a typed or picked size is read only when the page is
     * left.
     */
    private void _addActionListeners() 
    {
    // Add the Action Listeners to the combo fields.
        _RAIDTypeCombo.addActionListener(_valueListener);
        _capacityUnitsCombo.addActionListener(_valueListener);
        _numLUNsCombo.addActionListener(_valueListener);
    } // _addActionListeners()


    
    private void _enableLUNNameFormatComponents() {
    // Updates the number sequence panel for the selected number of LUNs.
        
        _lunNamePanel.displaySequencePanel(_getNumLUNsFromCombo());

    }//private void enableLUNNameFormatComponents()
    
    
    
    /**
     * Responds to selection changes in the combo boxes on the wizard page.
     */
    private class ValueChangeListener implements ActionListener
    {
        /**
         * Listeners are taken off while reacting to a change, so the combos refilled here do not
         * fire again. A RAID type change refills the count, the units and the capacity, in that
         * order. A unit change refills the capacity and selects the first entry. A count change
         * updates the name sequence panel. The cursor and listeners are restored even when an
         * exception occurs.
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
            try
            {   
                //Show the wait cursor on implementing the changes from the controls.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                
                // Remove the action listeners.
                _removeActionListeners();
                
                Object objectSrc = e.getSource();
                
                if(objectSrc == _RAIDTypeCombo) {
                    // refill the number of LUNs, units and capacity combos based on the selected RAID type.
                    _initNumberOfLUNsCombo();
                    _initializeUnitsCombo();
                    _initializeCapacityCombo(true);
                }
                else if(objectSrc == _capacityCombo) {
                    //nothing to do on capacity combo change
                }
                else if(objectSrc == _capacityUnitsCombo){
                    _initializeCapacityCombo(false);
                }
                else if(objectSrc == _numLUNsCombo) {
                    _enableLUNNameFormatComponents();
                }
            }
            catch (Exception ex)
            {
                JNfxLog.handleException(ex, "StorageAllocationLUNAttributesPage.ValueChangeListener.actionPerformed()");
            }            
            //restore the cursor after the value changes are made            
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));           
            
            //call to add the listeners back 
            _addActionListeners();
            
        }//public void actionPerformed(ActionEvent e)
        
    }
    
    /**
     * Returns the smallest LUN size in the given unit: 1 for RAID group LUNs in any unit, or the
     * thin feature minimum for pool LUNs. In blocks, the pool minimum is returned unconverted.
     */
    private long _getMinAllowedLUNSize(String unitString)
    {
    /*
     * Calculates the min allowed LUN size in the given units:
     * 1 for RAID group LUNs, the feature minimum for pool LUNs.
     */
        long minAllowedLUNSize = 0;
        
        Boolean IsCreatingPoolLUN =(Boolean)_data.getWizardData("CreatingPoolLUN");
        if(IsCreatingPoolLUN)
        {
            try
            {
                //Check if we are creating just pool LUN or thin LUN
                Boolean lunType = (Boolean)_data.getWizardData("CreatingThinLUN");
            	if (lunType == null || lunType == false) {
                    minAllowedLUNSize = _wThinFeature.MinDLUsize();
                } else {
                    minAllowedLUNSize = _wThinFeature.MinTLUsize();
                }
                
                // Converted from blocks and rounded up, so the reported minimum never falls below
                // the real one. Example: a minimum worth 2.3 GB is reported as 3.
                if (unitString.compareTo(_strMB) == 0) {
                    minAllowedLUNSize = (long)Math.ceil(JNfxConversions.convertUnitsDouble(minAllowedLUNSize, 
                    		                                    3,
                    		                                    1));
                }
                if(unitString.compareTo(_strGB)==0) {
                    minAllowedLUNSize = (long)Math.ceil(JNfxConversions.convertUnitsDouble(minAllowedLUNSize, 
                                                                        3,
                                                                        2));
                }
                if(unitString.compareTo(_strTB)==0) {
                    minAllowedLUNSize = (long)Math.ceil(JNfxConversions.convertUnitsDouble(minAllowedLUNSize, 
                                                                       3,
                                                                       4));
                }
            }
            catch(Exception e){
               JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._getMinAllowedLUNSize()");
            }
            
            
            
        }
        else
        {
	        //Minimum allowed LUN size is 1
	        minAllowedLUNSize = 1;
        }

        return minAllowedLUNSize;

    }//private long _getMinAllowedLUNSize(String unitString)
	
    
    /**
     * Returns the largest LUN size in the given unit. The size is first found in blocks from the
     * thin feature or the RAID group, then converted. An unmatched unit string returns 0. In pool
     * mode a null thin feature also gives 0, so the units combo then lists no MB, GB or TB.
     */
    private long _getMaxAllowedLUNSize(String unitString)
    {
    	/*
         * Calculates the max allowed LUN size in the given units.
         */
    long maxAllowedLUNSize = 0;
    //maximum size in blocks, converted to the requested unit below
    long totalMaxAllowedLUNSize = 0;
    try
	{
        /*Get the creating pool boolean and subsequently the max allowed LUN size
	     * from the appropriate feature type.
	     * */
        Boolean IsCreatingPoolLUN = (Boolean)_data.getWizardData("CreatingPoolLUN");
            
        //Get the max LUN size based on whether it is a pool LUN or not
       if(IsCreatingPoolLUN != null && IsCreatingPoolLUN){

	        if(_wThinFeature != null)
	        {
                //Check if we are creating just pool LUN or thin LUN
                Boolean lunType = (Boolean)_data.getWizardData("CreatingThinLUN");
 
	        	// A missing "CreatingThinLUN" entry counts as a non-thin pool LUN and uses the DLU
	        	// limit.
	        	if (lunType == null || lunType == false) {
                    totalMaxAllowedLUNSize = _wThinFeature.MaxDLUsize();
                } else {
                    totalMaxAllowedLUNSize = _wThinFeature.MaxTLUsize();
                }
	        }

        }
        else
        {
            //Get the Maximum LUN size that can be bound using the selected RAID group.
            long iRAIDTypeEnum = JNfxConversions.getRAIDTypeEnumForBitmap(_getRAIDType());
            // An empty RAID group on a CIMOM of at least the Rockies version is limited by its
            // largest unbound segment. Otherwise GetMaxLunSize is used for the selected RAID type.
            if(_wRG.NumberOfLUNs() == 0 && _versionManager.IsCimomAtLeastRockiesVersion(_wSPSubsystem.getNaviObject())) {
                //use the largest unbound segment size
                totalMaxAllowedLUNSize = _wRG.LargestUnboundSegmentSize();
            }
            else {
                totalMaxAllowedLUNSize = _wRG.GetMaxLunSize(iRAIDTypeEnum);
            }
            
            // The cap applies to RAID group LUNs only. 0xFFFFFFFF is 4,294,967,295 blocks, one
            // below 2^32.
            if( _blockLargeLUNs == true )
            {
                // limit LUN sizes to below 2TB
                totalMaxAllowedLUNSize = Math.min(totalMaxAllowedLUNSize, 0xFFFFFFFFL);
            }
         }
	}
    catch(Exception e) {
       JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._getMaxAllowedLUNSize()");
	}

		// These unit strings must match the ones loaded in jbInit, because the unit combo holds
		// exactly those strings.
		if(unitString.compareTo(_strBlocks)==0) {
            maxAllowedLUNSize = totalMaxAllowedLUNSize;
		}
		if(unitString.compareTo(_strMB)==0) {
		    maxAllowedLUNSize = JNfxConversions.convertUnits(totalMaxAllowedLUNSize, 
		                                       3,
		    								   1);
		}
		if(unitString.compareTo(_strGB)==0) {
			maxAllowedLUNSize = JNfxConversions.convertUnits(totalMaxAllowedLUNSize, 
			                                      3,
			                                      2);
		}
		if(unitString.compareTo(_strTB)==0) {
		    maxAllowedLUNSize = JNfxConversions.convertUnits(totalMaxAllowedLUNSize, 
		                                       3,
		                                       4);
		}
    
    return maxAllowedLUNSize;

	}//_getMaxAllowedLUNSize
    
    /**
     * Works out how many LUNs may still be bound. The subsystem limit is read outside the try, so
     * a failure there goes to the caller. Any later exception leaves the remaining fields at 0,
     * which means no LUNs can be bound.
     */
    private MaxLUNInfo _getMaxLUNsToBind()
    {
    /*
     * Determines how many more LUNs can be bound in the subsystem
     * and in the selected RAID group or pool.
     */
        MaxLUNInfo returnValue = new MaxLUNInfo();

        returnValue.maxToBindInSubsystem = _wSPSubsystem.GetMaxLUNsToBind();

        try
        {
            Boolean IsCreatingPoolLUN = (Boolean)_data.getWizardData("CreatingPoolLUN");

            if(IsCreatingPoolLUN!=null && IsCreatingPoolLUN)
            {
                long thinCount = 0;
                long dataCount = 0;
                // get the current LUN count, and the max LUNs supported
                long currLUNCount = 0;
                long maxLUNCount = 0;
                // CIMOMs before 6.30.0 count thin LUs only, against MaxThinLUs. Newer ones count
                // thin LUs plus DLUs against MaxMLUs. Example: MaxMLUs 512, with 100 thin LUs and
                // 50 DLUs, leaves 362.
                if( !_versionManager.IsCimomAtLeastVersion( _wSPSubsystem.getNaviObject(),
                                                            "6.30.0") )
                {
                    currLUNCount = _wThinFeature.NumberOfThinLUs();
                    maxLUNCount = _wThinFeature.MaxThinLUs();
	            }
                else
                {
                    thinCount = _wThinFeature.NumberOfThinLUs();
                    dataCount = _wThinFeature.NumberOfDLUs();
                    currLUNCount = dataCount + thinCount;
                    maxLUNCount = _wThinFeature.MaxMLUs() ;
	            }
	            
	            // In pool mode the subsystem limit does not cap maxToBind, and
	            // maxToBindInRAIDGroup stays 0. A current count above the maximum gives a negative
	            // result, which _initNumberOfLUNsCombo treats as none.
	            returnValue.maxToBind = (maxLUNCount - currLUNCount);
            }
            else
            {
	            // For RAID group LUNs the smaller of the two limits applies. Example: subsystem
	            // 200 and RAID group 16 give 16.
	            returnValue.maxToBindInRAIDGroup = _wRG.GetMaxLUNsToBind();
	
	            //remember, maxToBind is used as the limit for both the RAID group and subsystem values.
	            returnValue.maxToBind = Math.min(returnValue.maxToBindInSubsystem, returnValue.maxToBindInRAIDGroup );
            }
		}
        catch(Exception e)
	    {
	        JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._getMaxLUNsToBind()");
	    }

	    return returnValue;
    }//private MaxLUNInfo _getMaxLUNsToBind()
    
    /**
     * Holds the three LUN limits. All default to 0, so a partly failed lookup reads as "no LUNs
     * can be bound".
     */
    private class MaxLUNInfo
    {
        long maxToBind = 0;              //for RAID groups: min(maxToBindInSubsystem, maxToBindInRAIDGroup)
        long maxToBindInSubsystem = 0;
        long maxToBindInRAIDGroup = 0;
    }//private class MaxLUNInfo
    
    /**
     * Only with _blockLargeLUNs set and MAX selected: true when the RAID group maximum, shared by
     * the LUN count, exceeds 2^32 blocks. Example: 10,000,000,000 blocks over 2 LUNs is
     * 5,000,000,000, which exceeds 4,294,967,296. A count of 0 gives false; an exception gives
     * true, so the warning is shown.
     */
    private boolean _doesMAXOptionExceed2TBLimit() {
		/*
		 * Check whether the MAX option selected by the user
		 * exceeds the 2TB limit.
		 */

        if (!_blockLargeLUNs)
            return false;

        long maxLUNTotalCapacity = _getCapacityNumberFromCombo();
        long totalMaxAllowedLUNSize = 0;
	    try {
	        if(maxLUNTotalCapacity == 0)
	        {
			    long maxLUNCapacityDividedByLUNs = 0;

			    //Get the Maximum LUN size that can be bound using the selected RAID group.
	            totalMaxAllowedLUNSize = _wRG.GetMaxLunSize(JNfxConversions.getRAIDTypeEnumForBitmap(_getRAIDType()));
			    
			    int numberLUNs = _getNumLUNsFromCombo();
			    if(numberLUNs > 0) 
				    maxLUNCapacityDividedByLUNs = totalMaxAllowedLUNSize / numberLUNs;
			    if (maxLUNCapacityDividedByLUNs > 0x100000000L)
			    	return true;
	            else
	                return false;
	        }
		} catch (Exception e) {
			JNfxLog.handleException(e, "StorageAllocationLUNAttributesPage._doesMAXOptionExceed2TBLimit()");
			return true;
		}

		return false;

	}// private boolean _doesMAXOptionExceed2TBLimit()

    /**
     * Returns the capacity of one LUN in blocks, or -1 when the combo holds no usable number. A
     * number is converted from the selected unit to blocks (unit code 3). MAX (0 from the combo)
     * is resolved to the RAID group maximum shared by the LUN count, or to the pool's actual
     * supported size. With _blockLargeLUNs set, a result of 2^32 blocks or more is reduced by one.
     * This applies in pool mode as well.
     */
    private long _getUserEnteredCapacityInBlocks()
    {
        long result = -1;

        long userNumber = _getCapacityNumberFromCombo();
        int cmbUnits = _getUnitFromCombo();
        int numLUNs = 0;
        
        Boolean IsCreatingPoolLUN = (Boolean)_data.getWizardData("CreatingPoolLUN");
        
        // Figure out the number in blocks for a normal value.
        if (userNumber > 0)
        {
            result = JNfxConversions.convertUnits(userNumber, 
                    cmbUnits,
                    3);
        }
        
        //MAX is selected, determine the size. 
        if (userNumber == 0)
        {
            numLUNs = _getNumLUNsFromCombo();

            if (!IsCreatingPoolLUN)
            {
                //Get the maximum size available in the RAID Group.
                int unit = _getUnitFromCombo();
                result = BindUtility.GetMaxNumberBlocks(_wSPSubsystem.getNaviObject(), _wRG.getNaviObject(),
                		                    JNfxConversions.getRAIDTypeEnumForBitmap(_getRAIDType()), 
                                            unit, numLUNs);
                if (numLUNs > 1)
                {
                    result = result / numLUNs;
                }
                else
                {
                    // Stored on the field as well, so updateDataModel can build the MAX text for a
                    // single RAID group LUN from the same value.
                    _CapacityUsedForOneLUN= result / numLUNs;
                    result = _CapacityUsedForOneLUN;
                }
            }
            else
            {
                // Get max actually supported LUN size.
                long userLunSize = BindUtility.getActualSupportedLUNSize(_wThinPool, numLUNs);
                result = userLunSize;
            }
        }

        // Minus 1 to stay below 2TB
        if (_blockLargeLUNs && result >= 0x100000000L)
        {
            // Example: 4,294,967,296 (0x100000000) becomes 4,294,967,295, the largest value below
            // 2^32.
            result = result - 1;
        }

        return (result);
    }
    
    /**
     * Converts a MAX size in blocks to the given unit as text. An unmatched unit gives "0". Its
     * own resource strings must equal those loaded in jbInit.
     */
    private String _convertMAXValue(long strCapacityVal, String lunSizeText)
    {
    /*
     * Converts the Max value in blocks to the unit selected in the
     * Units drop down list.
     */
        long capacity = 0;
        
        JNfxResourceManager rscMgr = new JNfxResourceManager("WrapperUtils");
    
        String compareStr = rscMgr.getString("WRAPPER_UTIL_MB");
        String dupStrGBText = rscMgr.getString("WRAPPER_UTIL_GB");
        String dupStrTBText = rscMgr.getString("WRAPPER_UTIL_TB");
    
        //check whether is blocks
        if(lunSizeText.compareTo(rscMgr.getString("WRAPPER_UTIL_BLOCKS")) == 0) {
			capacity = strCapacityVal;
             } 
        if(lunSizeText.compareTo(compareStr)==0) {
            capacity = JNfxConversions.convertUnits(strCapacityVal, 
                    3,
                    1);
             }
        if(lunSizeText.compareTo(dupStrGBText)==0) {
            capacity = JNfxConversions.convertUnits(strCapacityVal, 
					3,
					2);
             } 
        if(lunSizeText.compareTo(dupStrTBText)==0) {
            capacity = JNfxConversions.convertUnits(strCapacityVal, 
					3,
					4);
		}
        
        return Long.toString(capacity);
    }

   // Releases the help link.
   public void onDestroy()
   {
       _RAIDTypeHelpLink.onDestroy();
   }
} // StorageAllocationLUNAttributesPage
