package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_TierInfo;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel for adding disks to an existing thin pool. It shows the pool's properties above the disk
 * selection table. It reuses the resource manager, logger, disk panel, model and flags of
 * CreateStoragePoolGeneralPanel. When the model reports MRT support, the base class's extended
 * number-of-disks panel and the background verify panel replace the plain combo box.
 */
public class ExpandThinPoolPanel extends CreateStoragePoolGeneralPanel {
   
   // borders
   private Border _thinPoolPropEtchedBorder = 
         BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
   private TitledBorder _thinPoolPropTitledBorder = 
         new TitledBorder(_thinPoolPropEtchedBorder);
   
   // layouts managers
   private BorderLayout _mainBorderLayout        = new BorderLayout();
   private BorderLayout _thinPoolPropBorderLayout   = new BorderLayout(0,5);
   private BorderLayout _capacityLeftBorderLayout   = new BorderLayout(5,0);
   private BorderLayout _capacityRightBorderLayout  = new BorderLayout(5,0);
   private BorderLayout _diskComboBorderLayout   = new BorderLayout(5,0);
   private BorderLayout _upperDisksPanelLayout = new BorderLayout();
   /**
    * One row of two columns, 15 pixels apart: the left column holds ID, user and available
    * capacity; the right column holds RAID type, allocated and oversubscribed capacity.
    */
   private GridLayout _capacityGridLayout  
            = new GridLayout(1,2,15,0);
   /**
    * Three rows, one per label or value added in _addComponents; the label and data grids must
    * keep the same row count so each label lines up with its value.
    */
   private GridLayout _leftCapLabelGridLayout  
            = new GridLayout(3,1,5,5);
   private GridLayout _leftCapDataGridLayout  
            = new GridLayout(3,1,5,5);
   private GridLayout _rightCapLabelGridLayout  
            = new GridLayout(3,1,5,5);
   private GridLayout _rightCapDataGridLayout  
            = new GridLayout(3,1,5,5);
    
   // panels on top half of this control 
   // survey properties
   private JPanel _thinPoolPropPanel  = new JPanel();
   private JPanel _capacityPanel   = new JPanel();
   private JPanel _capacityLeftPanel  = new JPanel();
   private JPanel _capacityRightPanel  = new JPanel();
   private JPanel _leftCapLabelPanel  = new JPanel();
   private JPanel _leftCapDataPanel  = new JPanel();
   private JPanel _rightCapLabelPanel  = new JPanel();
   private JPanel _rightCapDataPanel  = new JPanel();
   private JPanel _diskComboPanel   = new JPanel();
   private JPanel _upperDisksPanel =  new JPanel();

   // survery properties
   private JLabel _thinPoolIDLabel  = new JLabel();
   private JLabel _thinPoolIDData  = new JLabel();
   private JLabel _raidTypeLabel  = new JLabel();
   private JLabel _raidTypeData   = new JLabel();
   private JLabel _overCapLabel  = new JLabel();
   private JLabel _overCapData   = new JLabel();
   private JLabel _allocatedCapLabel  = new JLabel();
   private JLabel _allocatedCapData  = new JLabel();
   private JLabel _userCapLabel  = new JLabel();
   private JLabel _userCapData   = new JLabel();
   private JLabel _availCapLabel  = new JLabel();
   private JLabel _availCapData   = new JLabel();
   private JLabel _numOfDisksLabel  = new JLabel();
   private JComboBox _numOfDisksCombo  = new JComboBox();
   private String _strNotEnoughDisks = null;
   
   // The thin pool to add disks to
   JNaviProvision_ThinPool _wThinPool = null;

   //****************************************************************************
   // Public methods
   //****************************************************************************
   /**
     * Constructor
     *
     *
     * Description:
     *
     * HParameters:
     * @disksPanel -  Panel which displays the enclosures for disk selection
     * @name - pool name shown in the border title
     * @wSubsystem - storage subsystem
     * @wThinPool - thin pool to add disks to
     *
     * Returns:
     *       void
     * Throws:
     *       NONE
     */
   public ExpandThinPoolPanel(ProvisioningDiskTablePanel disksPanel, String name, 
                                        JEV_SPSubsystem wSubsystem, 
                                        JNaviProvision_ThinPool wThinPool) 
   {
      // Resources, logger and model must exist before jbInit, which reads strings and asks the
      // model whether MRT is supported.
      _rscMgr = new JNfxResourceManager("CreateStoragePool");
      _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
      
      _diskPanel = disksPanel;
      
      // Base-class flags are set before jbInit so any base-class code it calls sees them.
      _isDisplayDriveTypeAllowed = false;
      _isDisplayRGTypeAllowed    = true;
      _bCreateHotSpare           = false;
      _isHeterogeneousDiskSelectionSupported = true;
      _isDiskTierGroupingSupported = true;
      _showDistributionPanel     = false;
      
      _wSubsystem = wSubsystem;
      _wThinPool = wThinPool;
       
      _storagePoolModel = new StoragePoolModel(_wSubsystem, false);
      _strNotEnoughDisks = _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");

      // Failures while building the panel are only logged, so the panel can come up partly built.
      try {
         jbInit(name);
      }
      catch(Exception e) {
         _logger.exception(e);
      }
    }

    /**
     * Initialize the layout and component properties
     * 
     *
     * Description:
     *
     * Parameters:
     *       @name - pool name shown in the border title
     *
     * Returns:
     *       void
     * Throws:
     *       none
     */
    protected void jbInit(String name) throws Exception
    {
        _setLayout();
        // Stays null when the pool is null; the grouping panel is still created so _addComponents
        // has a panel to place.
        JNaviAutoTiering_TierInfo[] thinPoolTierInfo = null;
        if (_storagePoolModel.isMRTSupported())
        {         
           if (_wThinPool != null) {
              thinPoolTierInfo = _wThinPool.NaviStorage_HasTierInfo(null);
           } else {
              _logger.error("Null thin pool in ExpandThinPoolPanel.jbInit()");
           }
           _createNumberOfDisksTierGroupingPanel(thinPoolTierInfo);
        }     
        _setLabelText(name);
        _addComponents();
        
        // set disabled text color to red
        JTextField tf = (JTextField)_numOfDisksCombo.getEditor().getEditorComponent();
        tf.setDisabledTextColor(Color.RED);
    }
    /**
     * Initialize the pool properties data
     * 
     *
     * Description:
     *
     * Parameters:
     *       @raidType - raid type enum value
     *       @overCap - oversubscribed capacity bytes as a long
     *       @allocated - allocated capacity bytes as a long
     *       @user - user capacity bytes as a long
     *       @id - pool id as a long
     *       @availCap - available capacity bytes as a long
     *
     * Returns:
     *       void
     * Throws:
     *       none
     */
    protected void initDataLabels(long raidType,
                                  long overCap,
                                  long allocated,
                                  long user, 
                                  long id,
                                  long availCap) {
        // A RAID type of 0 is shown as "not available".
        if (raidType != 0)
        {
            String raidTypeString 
                    = JNfxConversions.getEnumRAIDTypeAsString(raidType);
            _raidTypeData.setText(raidTypeString);
        }
        else
        {
            _raidTypeData.setText(_rscMgr.getString(
                                    "EXPANDTHINPOOL_STR_NOT_AVAIL"));
        }
        
        // Zero is a valid pool ID; only negative values are treated as an error.
        if (id >= 0)
        {
            _thinPoolIDData.setText(Long.toString(id));
        }
        else
        {
            // On error case
            _thinPoolIDData.setText(_rscMgr.getString(
                                    "EXPANDTHINPOOL_STR_NOT_AVAIL"));
        }
            
        // Oversubscribed capacity appears only when positive. The null text also tells
        // enableControls to keep the label and value disabled.
        if (overCap > 0)
        {
            String overCapString 
                        = JNfxConversions.formatCapacity(overCap,
                                                         2,
                                                         true);
            _overCapData.setText(overCapString);
            _overCapLabel.setEnabled(true);
            _overCapData.setEnabled(true);
        }
        else
        {
            _overCapData.setText(null);
            _overCapLabel.setEnabled(false);
            _overCapData.setEnabled(false);
        }
        
        // Allocated, user and available capacity are always shown, even when zero.
        String allocatedCapString 
                        = JNfxConversions.formatCapacity(allocated,
                                                         2,
                                                         true);
        _allocatedCapData.setText(allocatedCapString);
        
        String userCapString
            = JNfxConversions.formatCapacity(user,
                                             2,
                                             true);
        _userCapData.setText(userCapString);
        
        
        String availCapString
            = JNfxConversions.formatCapacity(availCap,
                                             2,
                                             true);
        _availCapData.setText(availCapString);
    }
    
    /**
     * Initialize the number of disks combo box with all possible numbers
     * 
     *
     * Description:
     *
     * Parameters:
     *       @numOfDisksVector - vector of numbers of disks as strings
     *       @enableBox - should combo box be enabled or not
     *       @raidType - raid type used for the warning item when the vector is empty
     *
     * Returns:
     *       boolean - always true
     * Throws:
     *       none
     */
    protected boolean initNumOfDisksCombo(Vector numOfDisksVector, 
                                          boolean enableBox,
                                          long raidType)
    {
        // Clearing first drops stale entries, including any earlier "not enough disks" item.
        _numOfDisksCombo.removeAllItems();
        if (numOfDisksVector != null 
            && numOfDisksVector.size() > 0)
        {
            Iterator iter = numOfDisksVector.iterator();
            while (iter.hasNext())
            {
                _numOfDisksCombo.addItem(iter.next());
            }
            
            // Selects the first entry containing the best-practice marker. Without one, the combo
            // keeps its first added item selected. Every element must be a String, or the cast
            // throws.
            Iterator iter2 = numOfDisksVector.iterator();
            while (iter2.hasNext())
            {
                String nodString = (String)iter2.next();
                if (nodString.contains(_rscMgr.getString(
                                "CREATESTORAGEPOOL_BEST_PRACTICE")))
                {
                    _numOfDisksCombo.setSelectedItem(nodString);
                    break;
                }
            }
            
            if (enableBox)
            {
                _numOfDisksCombo.setEnabled(true);
            }
            else
            {
                _numOfDisksCombo.setEnabled(false);
            }
            return true;
        }
        else
        {
            // With no counts available, the empty combo ends up holding only the warning item,
            // which becomes selected and editable. The method returns true on both paths.
            setSelectedNumOfDisksItem(0, raidType);
            _numOfDisksCombo.setEnabled(false);
            return true;
        }
    }
    
    /**
     *
     *
     *
     * Description:
     *       This method checks if the number if disks is a valid value for
     *       the Number of Disks combo box on the panel
     *
     * Parameters:
     *       @diskNum -- number to check validity of
     *
     * Returns:
     *       boolean -- true for valid, false for invalid
     * Throws:
     *       none
     */
    boolean isValidDiskCount(int diskNum)
    {
        return isValidValueOfCommboBox(_numOfDisksCombo, diskNum);
    }
    
    /**
     *
     *
     *
     * Description:
     *       method to add item listener to this panel's controls
     *
     * Parameters:
     *       @l -- listeners
     *
     * Returns:
     *       void
     * Throws:
     *       none
     */
    protected void addItemListener(java.awt.event.ItemListener l)
    {
        _numOfDisksCombo.addItemListener(l);
    }
    
    /**
     *
     *
     *
     * Description:
     *       method to remove item listener to this panel's controls
     *
     * Parameters:
     *       @l - listener
     *
     * Returns:
     *       void
     * Throws:
     *       none
     */
    protected void removeItemListener(java.awt.event.ItemListener l)
    {
        _numOfDisksCombo.removeItemListener(l);
    }
    
    /**
     * This method returns the string selected in the Number of Disks combo box
     *
     * Description:
     *
     * Parameters:
     *       none
     * Returns:
     *       java.lang.String
     * Throws:
     *       none
     */
   protected String getSelectedNumOfDisks()
   {
       // Null when the combo is empty.
       Object selObj = _numOfDisksCombo.getSelectedItem();
       if (selObj != null)
       {
           return selObj.toString();
       }
       else
       {
           return null;
       }
   }
   
   /**
     *
     *
     *
     * Description:
     *       method to enable/disable number of disks combo box
     *
     * Parameters:
     *       @bToEnable - enable/disable
     *
     * Returns:
     *       void
     * Throws:
     *       none
     */
    protected void enableNumOfDisksComboBox(boolean bToEnable)
    {
        _numOfDisksCombo.setEnabled(bToEnable);
        // With MRT support, the base class's matching controls follow the same state.
        if (_storagePoolModel.isMRTSupported()) {
           super.enableNumOfDisksComboBox(bToEnable);
        }
    }
    /**
     * This method enables/disables controls on the panel
     *
     * Description:
     *       This method enables/disables controls on the panel
     *
     * Parameters:
     *       @isToEnable -- enable if true, disable if false
     *       @isNumOfDisksComboEnabled -- enable the num of disks combo
     *
     * Returns:
     *       void
     * Throws:
     *       none
     */
   protected void enableControls(boolean isToEnable,
                                 boolean isNumOfDisksComboEnabled)
   {
       _raidTypeLabel.setEnabled(isToEnable);
       _allocatedCapLabel.setEnabled(isToEnable);
       _raidTypeData.setEnabled(isToEnable);
       _allocatedCapData.setEnabled(isToEnable);
       _userCapLabel.setEnabled(isToEnable);
       _thinPoolIDLabel.setEnabled(isToEnable);
       _availCapLabel.setEnabled(isToEnable);
       _userCapData.setEnabled(isToEnable);
       _thinPoolIDData.setEnabled(isToEnable);
       _availCapData.setEnabled(isToEnable);
       _numOfDisksLabel.setEnabled(isToEnable);
       // With MRT support, the combo state is left to the base class.
       if (_storagePoolModel.isMRTSupported()) {
          super.enableControls(isToEnable, 1,
                               isNumOfDisksComboEnabled, true);
       } else {
          if (isNumOfDisksComboEnabled)
          {
             _numOfDisksCombo.setEnabled(isToEnable);
          }
          else
          {
             _numOfDisksCombo.setEnabled(false);
          }
       }
       // Mirrors initDataLabels: the oversubscribed row is never enabled while it has no text.
       if (_overCapData.getText() != null
           && _overCapData.getText().length() != 0)
       {
           _overCapLabel.setEnabled(isToEnable);
           _overCapData.setEnabled(isToEnable);
       }
       else
       {
           _overCapLabel.setEnabled(false);
           _overCapData.setEnabled(false);
       }
   }

   /**
    * This method selects an item in the num of disks combo box
    * 
    * Description:
    * 
    * Parameters:
    *       @numOfDisks - number to be in the string to be selected in the
    *                     number of disks combo box
    *       @raidType - raid type shown in the "not enough disks" item
    * 
    * Returns: void
    * 
    * Throws: none
    */
   protected void setSelectedNumOfDisksItem(int numOfDisks,
                                            long raidType) 
   {
       // A count of -1 leaves the combo untouched. Otherwise the first item whose parsed disk
       // count matches is selected; every item must be a String.
       boolean isFound = false;
       String nodFoundS = null;
       if (_numOfDisksCombo != null
           && numOfDisks != -1)
       {
           for (int i = 0; i < _numOfDisksCombo.getItemCount();
                           i++)
           {
               Object comboObj = _numOfDisksCombo.getItemAt(i);
               String comboS = (String)comboObj;
               int nodObtained 
                    = ProvisioningHelper.getNumDisksFromText(comboS);
               if (numOfDisks == nodObtained)
               {
                   isFound = true;
                   nodFoundS = comboS;
                   break;
               }
               else
               {
                   nodFoundS = null;
               }
           }
           // The warning text is the resource string plus a space and the RAID type name. It must
           // be built identically here and in the removal below, or the removal misses it.
           String notEnoughDisksS = _rscMgr.getString(
                                        "EXPANDTHINPOOL_STR_NOT_ENOUGH_DISKS");
           String raidTypeS = JNfxConversions
                                  .getEnumRAIDTypeAsString(raidType);
           // No match: the warning is appended and selected. The combo becomes editable so the
           // text appears in the editor field.
           if (nodFoundS == null)
           {
               isFound = false;
               nodFoundS = notEnoughDisksS + " " + raidTypeS;
               _numOfDisksCombo.removeItem(nodFoundS);
               _numOfDisksCombo.addItem(nodFoundS);
           }
           
           if (isFound)
           {
              // A match removes any warning added earlier for the same RAID type and locks the
              // combo against typing.
              _numOfDisksCombo.removeItem(notEnoughDisksS
                                                       + " "
                                                       + raidTypeS);
              _numOfDisksCombo.setSelectedItem(nodFoundS);
              _numOfDisksCombo.setEditable(false);
           }
           else
           {
              _numOfDisksCombo.setSelectedItem
                                            (nodFoundS);
              _numOfDisksCombo.setEditable(true);
           }
       }
   }
   
   /**
    * Removes an item whose text equals the CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS string exactly,
    * and any item built in setSelectedNumOfDisksItem from the EXPANDTHINPOOL key with a RAID
    * type suffix.
    */
   protected void removeNumDiskComboWarning()
   {
       _numOfDisksCombo.removeItem(_strNotEnoughDisks);
       String notEnoughDisksS = _rscMgr.getString(
                                    "EXPANDTHINPOOL_STR_NOT_ENOUGH_DISKS") + " ";
       for (int i = _numOfDisksCombo.getItemCount() - 1; i >= 0; i--)
       {
           Object comboObj = _numOfDisksCombo.getItemAt(i);
           if (comboObj != null
               && comboObj.toString().startsWith(notEnoughDisksS))
           {
               _numOfDisksCombo.removeItemAt(i);
           }
       }
   }

   /**
    * Sets the layout manager
    * 
    * Description:
    * 
    * Parameters:
    *       none
    * 
    * Returns: void
    * 
    * Throws: none
    */
   private void _setLayout()
   {
      // Must run before _addComponents. BorderLayout constraints are handed to the layout manager
      // when a component is added, so adding under another layout loses the placement.
      setLayout(_mainBorderLayout);

      _thinPoolPropPanel.setLayout(_thinPoolPropBorderLayout);
      _thinPoolPropPanel.setBorder(_thinPoolPropTitledBorder);
      
      _capacityPanel.setLayout(_capacityGridLayout);
      _capacityLeftPanel.setLayout(_capacityLeftBorderLayout);
      _capacityRightPanel.setLayout(_capacityRightBorderLayout);
      _leftCapLabelPanel.setLayout(_leftCapLabelGridLayout);
      _leftCapDataPanel.setLayout(_leftCapDataGridLayout);
      _rightCapLabelPanel.setLayout(_rightCapLabelGridLayout);
      _rightCapDataPanel.setLayout(_rightCapDataGridLayout);
      _diskComboPanel.setLayout(_diskComboBorderLayout);
      _upperDisksPanel.setLayout(_upperDisksPanelLayout);
    }
   
   /**
    * Sets the strings for all Labels and Border Titles. Used strings come from
    * the string table and might be translated
    * 
    * Description:
    * 
    * Parameters:
    *           @stgPoolName - pool name for the border title, may be null
    * 
    * Returns: void
    * 
    * Throws: none
    */
   private void _setLabelText(String stgPoolName)
   {
       // Without a pool name, the default title is used. Otherwise the name fills {0} of the
       // translated pattern, whose apostrophes must be doubled to appear literally.
       MessageFormat border_title_mf = null;
      String strBorderTitle 
            = _rscMgr.getString("EXPANDTHINPOOL_STR_BORDER_TITLE_DEFAULT");
      if (stgPoolName != null)
      {
           border_title_mf 
                   = new MessageFormat(_rscMgr
           .getString("EXPANDTHINPOOL_STR_BORDER_TITLE"));
           Object bt_o[] = { stgPoolName };
           strBorderTitle = border_title_mf.format(bt_o);
      }
      
      _thinPoolPropTitledBorder.setTitle(strBorderTitle);

      // all the labels
      _raidTypeLabel.setText(_rscMgr.getString("EXPANDTHINPOOL_STR_RAIDTYPE_LABEL"));
      _overCapLabel.setText(_rscMgr.getString("EXPANDTHINPOOL_STR_OVERSUB_LABEL"));
      _allocatedCapLabel.setText(_rscMgr.getString(
                                        "EXPANDTHINPOOL_STR_ALLOCATED_LABEL"));
      _userCapLabel.setText(_rscMgr.getString(
                                        "EXPANDTHINPOOL_STR_USER_LABEL"));
      _thinPoolIDLabel.setText(_rscMgr.getString(
                                        "EXPANDTHINPOOL_STR_POOL_ID_LABEL"));
      _availCapLabel.setText(_rscMgr.getString(
                                        "EXPANDTHINPOOL_STR_AVAILABLE_LABEL"));
      _numOfDisksLabel.setText(_rscMgr.getString(
                                        "EXPANDTHINPOOL_STR_NUM_OF_DISKS_LABEL"));
    }
   
   /**
    * Adds all panels and components on the panel
    * 
    * Description:
    * 
    * Parameters:
    *           none
    * 
    * Returns: void
    * 
    * Throws: none
    */
   private void _addComponents()
   {
     // add all survey properties panels
      _thinPoolPropPanel.add(_capacityPanel, BorderLayout.CENTER);
      // Add order fixes grid positions: the left panel takes the first column and the right panel
      // the second; within each 3x1 grid, rows fill top to bottom.
      _capacityPanel.add(_capacityLeftPanel);

      _capacityLeftPanel.add(_leftCapLabelPanel, BorderLayout.WEST);
      _leftCapLabelPanel.add(_thinPoolIDLabel);
      _leftCapLabelPanel.add(_userCapLabel);
      _leftCapLabelPanel.add(_availCapLabel);

      _capacityPanel.add(_capacityRightPanel);
      _capacityLeftPanel.add(_leftCapDataPanel, BorderLayout.CENTER);
      _leftCapDataPanel.add(_thinPoolIDData);
      _leftCapDataPanel.add(_userCapData);
      _leftCapDataPanel.add(_availCapData);

      _capacityRightPanel.add(_rightCapLabelPanel, BorderLayout.WEST);
      _rightCapLabelPanel.add(_raidTypeLabel);
      _rightCapLabelPanel.add(_allocatedCapLabel);
      _rightCapLabelPanel.add(_overCapLabel);

      _capacityRightPanel.add(_rightCapDataPanel, BorderLayout.CENTER);
      _rightCapDataPanel.add(_raidTypeData);
      _rightCapDataPanel.add(_allocatedCapData);
      _rightCapDataPanel.add(_overCapData);

      _thinPoolPropPanel.add(_diskComboPanel, BorderLayout.SOUTH);
      // Without MRT support, the plain label and combo sit under the properties. With it, they are
      // never added, and the base class's extended panel is placed below instead.
      if (!_storagePoolModel.isMRTSupported()) {
         _diskComboPanel.add(_numOfDisksLabel, BorderLayout.WEST);
      }
      if (!_storagePoolModel.isMRTSupported()) {
         _diskComboPanel.add(_numOfDisksCombo, BorderLayout.CENTER);
       }
      
      _upperDisksPanel.add(_thinPoolPropPanel, BorderLayout.NORTH);
      if (_storagePoolModel.isMRTSupported()) {
         _upperDisksPanel.add(_numberOfDisksExtendedPanel, BorderLayout.CENTER);
   }
      add(_upperDisksPanel, BorderLayout.NORTH);    
      add(_diskPanel, BorderLayout.CENTER);
      // The base class must build its verify panel before the field is added here.
      if (_storagePoolModel.isMRTSupported()) {
         super.initBackgroundVerifyPanel();
         add(_backgroundVerifyCheckboxPanel, BorderLayout.SOUTH);
}
   }

}
