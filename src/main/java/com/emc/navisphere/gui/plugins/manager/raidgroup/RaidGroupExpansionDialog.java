/*
 * Shows a dialog that lets the user pick extra disks to add to an existing RAID group and
 * optionally expand its LUN data as well. onInit builds the two-table selection panel, the filter
 * combo and the expand checkbox. onRequestData then builds the enclosure/bus filter arrays, and
 * onReceivedData loads them into the combo and calls _populateControls. _populateControls gathers
 * bindable disks, keeps the comparable ones and drops powering-up and vault disks into _vDisk. It
 * then fills the available table and registers a change observer on each disk. onOk validates the
 * selection, asks for confirmation and calls RaidGroupUtil.expandRaidGroup, while update() reacts
 * to observer events by refreshing rows or repopulating.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.CreateRaidGroupUtility;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Dialog used for raid group expansion
 */
public class RaidGroupExpansionDialog extends JNfxDialog implements INaviObserver   {

   /**
    * Holds only the expand-LUN checkbox, laid out by borderLayout1 on its west side; onInit places
    * it south of the selection panel.
    */
   JPanel checkBoxPanel = new JPanel(); 
   JPanel mainPanel = new JPanel();
   BorderLayout borderLayout1 = new BorderLayout();
   /**
    * Provides the available and selected disk tables plus the filter-by combo; its table models
    * are attached in onInit.
    */
   private JNfxSelectionPanel _selectionPanel = new JNfxSelectionPanel();
   /**
    * Read in onOk as the expand-data flag passed to expandRaidGroup; _populateControls enables it
    * only when the RAID group has exactly one LUN and the ALU check does not rule it out.
    */
   private JCheckBox _rgExpandLun = new JCheckBox();

   private JNfxResourceManager _rscMgr = null;     // Resource manager to get strings.
  
   /**
    * Supplies RAID group facts (type, disk count, LUN count, disks) and performs the expansion;
    * set in the constructor and used by nearly every method, so it must not be null.
    */
   private RaidGroupUtil _rgUtil                = null;
   /**
    * Rows in both models carry the disk's INaviObject as item data, which onOk, _constructDiskList
    * and the selection checks read back with getItemData.
    */
   private JNfxTableModel _availableModel       = new JNfxTableModel();
   private JNfxTableModel _selectedModel        = new JNfxTableModel();
   private int[][]       _comboDataInfo         = null;
   private JComboBox     _jComboSelectBy        = null;
   /**
    * Row 0 is {-1, -1}, meaning no filter; row i + 1 holds the enclosure ID and bus ID of cabinet
    * i, so a combo index is also a row index here.
    */
   private int[][]       _iEnclosureAndBusIds   = null;  
   /**
    * Candidate disks for the available table; rebuilt by _populateControls only when its argument
    * is true, otherwise the cached list is reused.
    */
   private Vector        _vDisk                 = null;
   private JEV_SPSubsystem   _wObjectSubsystem  = null;
   /**
    * Upper bound on existing plus newly selected disks, enforced in onOk.
    */
   private static int MAX_NO_OF_DISKS_IN_RAID_GROUP = 16;
   
   /**
    * Cleared while _populateControls is working and set again only when it completes without an
    * early return or exception.
    */
   private boolean _bDiskChangeEventFire = true;
   JNfxTable jTableDiskSelection;
   { jTableDiskSelection = new JNfxTable(); }
   /* Cim observers. */
   private CIMObserverProperty _obsAddition = null;
   private CIMObserverProperty _obsRemoval = null;  
   /**
    * Holds only the most recently registered disk change observer, because each
    * _registerDiskChangeObserver call overwrites it.
    */
   private CIMObserverProperty _obsChange = null;  
   /* Disks with a registered change observer, paired by index with their observers. */
   private Vector _vObservedDisks = new Vector();
   /**
    * Both vectors must be appended together, as _registerDiskChangeObserver does, since
    * _deRegisterAllDiskChangeObservers pairs them by index.
    */
   private Vector _vDiskObservers = new Vector();
   
   /**
    * Private member to hold feature from which add/remove raid 
    * group events will be received.
    */
   private INaviObject _objRaidGrpFeature   = null;
   
   /**
    * Variable to store the instance of version manager clas.
    */
   private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();   
   
   /**
    * Combo item texts in the same order as _iEnclosureAndBusIds; null until onRequestData has run,
    * and onReceivedData iterates over it.
    */
   private String[] _strEnclosureAndBusNames = null;
   /**
    * Used by _populateControls to look up the ALU feature of the subsystem; obtained in onInit.
    */
   protected SubsystemFeatureCacheManager _subSystemMgr = null;

   /**
    * Constructor
    */
   public RaidGroupExpansionDialog(RaidGroupUtil util, INaviObject object) {
      // The wrapped subsystem later supplies the bindable disk list, the cabinet list and the
      // CIMOM version check.
      _wObjectSubsystem = JEV_SPSubsystemFactory.Create(object);
      _rgUtil = util;
   }
  
   /**
    * Handler for OK Button.
    * @see com.emc.navisphere.gui.common.base.JNfxDialog#onOk()
    */
   public boolean onOk() {
      // Change events are switched back on only in _displayErrorSuccessMessage, that is, only when
      // expandRaidGroup returns a non-null value.
      setChangeEventFlag(false);
      
      // disk(s) have been selected by the user for binding.
      int nSelectedItemCount = _selectedModel.getRowCount();
      // An empty selection returns true straight away, without any expansion call and without
      // calling super.onOk.
      if (0 == nSelectedItemCount)
      {
        // no disks selected, so return 
        return true;
      }
      
      // The limit covers the group as a whole: for example, 12 existing disks plus 5 selected
      // gives 17, which exceeds 16, so the message is shown and onOk returns false.
      if (nSelectedItemCount + _rgUtil.getRgNumberOfDisks() > MAX_NO_OF_DISKS_IN_RAID_GROUP)
      {
        JNfxMessageBox.showMessage(_rscMgr.getString("RG_STR_MAX_DRIVE_MESSAGE"), _rscMgr.getString("RG_STR_DIALOG_TITLE"));
        return false;
      }
      
      // Check for a RAID 10 warning
      String confMsg = getRAID1_0_Warning();               
      // getRAID1_0_Warning returns an empty string when no warning applies, so the first
      // confirmation is shown only for a non-empty message.
      String confTitle = _rscMgr.getString("RG_STR_EXPN_DLG_TITLE");

      if (false == confMsg.equals("")) {
         // A return value of 64 from the warning box stops the expansion and onOk returns false;
         // any other value goes on to the next step.
         if (JNfxMessageBox.showWarningMessage(confMsg, confTitle) == 64)
         {
           return false;
         }
      }

      // The general expansion confirmation follows, and it is skipped only if its resource string
      // is empty.
      confMsg = _rscMgr.getString("RG_STR_CONFIRM_EXPANSION");              
      confTitle = _rscMgr.getString("RG_STR_EXPN_DLG_TITLE");
      if (false == confMsg.equals("")) {
         if (JNfxMessageBox.showWarningMessage(confMsg, confTitle) == 64)
         {
           return false;
         }
      }
      
      // Each selected disk is checked in table order; the first non-null constraint message is
      // shown and onOk returns false, so expandRaidGroup runs only if every disk passes.
      INaviObject[] onaviDiskDevice = new INaviObject[nSelectedItemCount];
      for(int i  = 0; i < nSelectedItemCount; i++) {
         JEV_DiskDevice objJev_DiskDevice = null;      
         onaviDiskDevice[i] = (INaviObject)(_selectedModel.getItemData(i));         
         String strConstraintsError = RaidGroupUtil.getDiskConstraintsMsg(onaviDiskDevice[i]);
         if (null != strConstraintsError)
         {
            JNfxMessageBox.showMessage( strConstraintsError, _rscMgr.getString("RG_STR_DIALOG_TITLE"));
            return false;
         }
      }            
      
      // The checkbox is read only after all validation has passed.
      boolean bDoExpandData = _rgExpandLun.isSelected();
      
      // The wait cursor surrounds the expansion call, which is made synchronously on the calling
      // thread.
      setWaitCursor(true);
      // A non-null result is handed to the message box, which also re-enables change events.
      INaviValue wcimrValue = _rgUtil.expandRaidGroup(onaviDiskDevice, bDoExpandData);
      setWaitCursor(false);
      
      if(wcimrValue != null)
         _displayErrorSuccessMessage(wcimrValue);
      
      return super.onOk();

   }

   /**
    * Every close (OK, Cancel, window close) removes the disk change observers.
    */
   public boolean onClose() {
      // Disk observers are dropped before the base class closes the dialog, so no update() calls
      // reach it afterwards.
      _deRegisterAllDiskChangeObservers();
      return super.onClose();
   }
   
   /**
    * Builds the mixed-enclosure warning for RAID groups of type 64 or 4. It looks at the selected
    * disks together with the group's existing disks and sorts each into enclosure zero (prefix 7,
    * bus 0) or elsewhere. It returns the RG_STR_WARNING_RAID1_0 text if the combined list spans
    * both, or if every existing disk is in enclosure zero and some disk is outside it; otherwise
    * it returns an empty string.
    */
   public String getRAID1_0_Warning() {
      
      String confMsg = "";
      boolean bEnclosure0Device = false;
      boolean bNonEnclosure0Device = false;	  
      boolean bRAID1_0RG = false;
      
      long rgType = _rgUtil.getRgType();
      
      ArrayList alDisksvDisk = _constructDiskList();
      
      // For any other type the flag stays false, the loop never runs and the result is an empty
      // string.
      if (rgType == 64L || rgType == 4L)
         bRAID1_0RG = true;
      
      // A disk whose wrapper or IDs throw is skipped silently and counts toward neither flag.
      for(int i = 0; bRAID1_0RG && (null != alDisksvDisk) && (i < alDisksvDisk.size()) ; i++) {
    	JEV_DiskDevice tempDiskDev = null;
         try {
            tempDiskDev = JEV_DiskDeviceFactory.Create((INaviObject) alDisksvDisk.get(i));               
            long enclosureID = tempDiskDev.DevicePrefix();
            long busID = tempDiskDev.BusID();
                  
            if ((enclosureID == 7) && (busID == 0))
               bEnclosure0Device = true;
            else
               bNonEnclosure0Device = true;       
         } catch(Exception e) {}
      }
      // For example, an existing group on prefix 7, bus 0 plus a selected disk on prefix 2, bus 1
      // sets both flags and produces the warning.
      if (((bEnclosure0Device) && (bNonEnclosure0Device)) || (_bIsRGFromEncZero() && (bNonEnclosure0Device)))
         confMsg = _rscMgr.getString("RG_STR_WARNING_RAID1_0");
      return confMsg;   
   }   
   
   /**
    * Puts the selected disks first and then the group's existing disks; if the group has no disks,
    * only the selection is returned.
    */
   private ArrayList<INaviObject> _constructDiskList() {
      JEV_DiskDevice[] existingDisks = _rgUtil.getDisksFromRG();
      ArrayList<INaviObject> combinedList = new ArrayList<INaviObject>();
      if (_selectedModel.getRowCount() > 0) {
         for (int i = 0; i < _selectedModel.getRowCount(); i++) 
            combinedList.add((INaviObject)_selectedModel.getItemData(i));
      }
      if(existingDisks != null && existingDisks.length > 0) {
         for(int i = 0; i< existingDisks.length; i++) 
            combinedList.add(existingDisks[i].getNaviObject());
      }      
      return combinedList;
   }
   
   /** 
    * Handler for Help Button.
    * @see com.emc.navisphere.gui.common.base.JNfxDialog#onHelp()
    */
   public void onHelp() {
      // Without a help manager the request is only logged.
      JNfxHelp helpMgr = JNfxHelp.getInstance();
      if (null != helpMgr) {
         helpMgr.showHelpForComponent(this);
      } else {
         JNfxLog.DEBUG("Error in onHelp, no Help Manager", "RaidGroupExpansionDialog.onHelp()");
      }      
   }
   
   private void jbInit() throws Exception  {     
      onInit();
   }

   /**
    * Overridden method from JNfxDialog to initialize dialog.
    * @see com.emc.navisphere.gui.common.base.JNfxDialog#onInit()
    */
   public void onInit() throws Exception {
      // All user-visible strings come from this bundle, so onInit must run before onOk,
      // getRAID1_0_Warning, _populateSelectionDlgEnclosureCombo or _registerHelp.
      _rscMgr = new JNfxResourceManager("RGProperties");
      _subSystemMgr =  SubsystemFeatureCacheManager.getInstance();
      
      if(null == _rscMgr)
          throw new Exception();
      _selectionPanel.setPreferredSize(new Dimension(600, 260));
      _selectionPanel.getFilterByLabel().setText(_rscMgr.getString("RG_STR_FILTER_BY_COMBO_LABEL"));
      // Only the filter-by combo is used; the filter-for label and combo stay hidden.
      _selectionPanel.getFilterForLabel().setVisible(false);
      _selectionPanel.getFilterForCombobox().setVisible(false);
      _selectionPanel.setAvailableTableTitle(_rscMgr.getString("RG_STR_AVAILABLE_TABLE_LABEL"));
      _selectionPanel.setSelectedTableTitle(_rscMgr.getString("RG_STR_SELECTED_TABLE_LABEL"));
      _jComboSelectBy = _selectionPanel.getFilterByCombobox();
      // The listener is attached before onReceivedData adds any items, so selection changes caused
      // by adding items also reach it.
      ComboboxItemListener itemlistener = new ComboboxItemListener();
      _jComboSelectBy.addItemListener(itemlistener);
         
      // The order of these five headers must match the column order produced by the swap of
      // getDiskData's array in _populateAvailableDiskList and _populateDiskList.
      String[] tableHeaders = { _rscMgr.getString("RG_STR_TBL_HDR_DISK"),
                                _rscMgr.getString("RG_STR_TBL_HDR_STATE"),
                                _rscMgr.getString("RG_STR_TBL_HDR_CAPACITY"),
                                _rscMgr.getString("RG_STR_TBL_HDR_DRIVETYPE"),
                                _rscMgr.getString("RG_STR_TBL_HDR_MODEL")};

      _availableModel.setHeader(tableHeaders);
      _selectedModel.setHeader(tableHeaders);
      // A failure while attaching the models is logged and rethrown as a plain Exception, which
      // aborts onInit.
      try {
         _selectionPanel.setAvailableTableModel(_availableModel);
         _selectionPanel.setSelectedTableModel(_selectedModel);
      } catch(Exception exc) {
         JNfxLog.ERROR("Exception occurred", "RaidGroupExpansionDialog::onInit()");
         throw new Exception();
      }
      // Both tables get the same five column widths; availTbl holds the selected table.
      JNfxTable tempTable = _selectionPanel.getAvailableTable();
      tempTable.setColWidth(0, 150);
      tempTable.setColWidth(1, 55);
      tempTable.setColWidth(2, 55);
      tempTable.setColWidth(3, 55);
      tempTable.setColWidth(4, 100);
      
      JNfxTable availTbl = _selectionPanel.getSelectedTable();
      availTbl.setColWidth(0, 150);
      availTbl.setColWidth(1, 55);
      availTbl.setColWidth(2, 55);
      availTbl.setColWidth(3, 55);
      availTbl.setColWidth(4, 100);
      
      checkBoxPanel.setLayout(borderLayout1);
      String strTxt = _rscMgr.getString("RG_STR_EXPAND_LUN_CHECKBOX_LABEL");
      _rgExpandLun.setText(strTxt);
      // The first character of the mnemonic string is used; an empty string would throw
      // StringIndexOutOfBoundsException out of onInit.
      char ch = _rscMgr.getString("RG_STR_EXPAND_LUN_CHECKBOX_MNEMONIC").charAt(0);
      _rgExpandLun.setMnemonic(ch);
      checkBoxPanel.add(_rgExpandLun, BorderLayout.WEST);
    
      mainPanel.setLayout(new java.awt.BorderLayout());
      mainPanel.add(_selectionPanel, BorderLayout.CENTER);
      mainPanel.add(checkBoxPanel, BorderLayout.SOUTH);
      
      this.add(mainPanel);

      setTitle(_rscMgr.getString("RG_STR_EXPN_DLG_TITLE"));          
      setTitleIcon(_rscMgr.getIcon("RG_STR_EXPN_DLG_ICON"));
      setButtonLocation(BorderLayout.SOUTH);
      showButtons(11);              
      
    }
   
   /**
    * (Overridden) Function of JnfxDialog to request data.
    */
   public void onRequestData() {

      // Errors are logged and not rethrown; the filter arrays stay as they were.
      try { 
         _populateSelectionDlgEnclosureCombo();           
      } catch(Exception exc) {
         JNfxLog.ERROR(exc.getMessage(), "RaidGroupExpansionDialog.onRequstData()");
      }
      
   }
   
   /**
    * (Overridden) Function of JnfxDialog on receiving the data.
    */
   public void onReceivedData() {
      
      // Items are added in the same order as the _iEnclosureAndBusIds rows, so the combo's
      // selected index selects the matching enclosure/bus pair.
      for (int i = 0; i < _strEnclosureAndBusNames.length; i++) {
         _jComboSelectBy.addItem(_strEnclosureAndBusNames[i]);
      }
      
      // Passing true fetches a fresh disk list and registers disk observers.
      _populateControls(true);
      _registerHelp();
      
   }
   
   /**
    * (Overridden) Function to enable dialog, and populate disk combo.
    */
   public boolean populate(boolean initialStage) {     
      // initialStage is passed on as _populateControls' bMessageUser, so false rebuilds the tables
      // from the cached _vDisk.
      if(true == _populateControls(initialStage)) {
        return true;
        }
        else {
        return false;
      }
   }

   
   /** 
    * Method to check if every disk of the RG is in enclosure zero
    * (device prefix 7 on bus 0).
    */   
   private boolean _bIsRGFromEncZero() {
      // The result is true only when the group has at least one disk and every disk checked is on
      // prefix 7, bus 0; the loop breaks at the first other disk. A null or empty disk array gives
      // false. If an exception interrupts the loop, the value reached so far is kept, so if the
      // first disk is in enclosure zero and the second throws, the result is true.
      boolean bResult = false;
      INaviObject[] disks = null;
      boolean bFromEncZero = false;
      JEV_DiskDevice jEVDiskDev = null;
      try {
          disks = _rgUtil.getDisks(false);
          if(null != disks && disks.length > 0) {
             for (int i = 0; i < disks.length; i++) {
                
                jEVDiskDev = JEV_DiskDeviceFactory.Create(disks[i]);               
                long enclosureID = jEVDiskDev.DevicePrefix();
                long busID = jEVDiskDev.BusID();              
                if ((enclosureID == 7) && (busID == 0))
                   bFromEncZero = true;
                else {
                   bFromEncZero = false;
                   break;
                }            
             }
          }          
      } catch (Exception nExc) {
         JNfxLog.DEBUG(nExc.getMessage(), "RaidGroupExpansionDialog._bIsRGFromEncZero");      
      } 
      if (bFromEncZero)
         bResult = true;
      return bResult;
   }
   
   /**
    * Synchronized, like _populateDiskList, which it calls on the same monitor. It sets the
    * checkbox state, optionally reloads _vDisk, filters it and fills the available table; it
    * returns false when no usable disks remain or an exception occurs.
    */
   private synchronized boolean _populateControls(boolean bMessageUser) {
    
      int noOfLuns = _rgUtil.getNoOfLuns();
      boolean bALUSupported = true;
      
      // LUN expansion is offered only for a group with exactly one LUN.
      if(noOfLuns == 1) {
         // On a CIMOM older than 6.5.0 no feature lookup happens and the checkbox stays enabled.
         if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.5.0")) {
            INaviObject featureManager = null;   
            try {        
               String aluFeatureKey = "NaviALU_ALUFeature";                  
               // The property is refreshed before it is read so the current value is used; if no
               // feature object is found, the checkbox stays enabled.
               featureManager = _subSystemMgr.getSubsystemFeatureByName(_wObjectSubsystem.getNaviObject(), aluFeatureKey);           
               if (null != featureManager) {
                  featureManager.refreshProperties(new String[] { "IsALUSupported"});
                  INaviProperty propIsALUSupported = featureManager.getPropertyByName("IsALUSupported");               
                  // LUN expansion is not offered when the ALU feature is supported
                  if (propIsALUSupported.getValue().getAsBool())
                     bALUSupported = false;       
               }
            } catch (Exception exc) {
               // Any failure during the lookup disables the checkbox.
               bALUSupported = false;
            }
         }
      }
      else
         bALUSupported = false;
      if (bALUSupported) 
         _rgExpandLun.setEnabled(true);
      else
         _rgExpandLun.setEnabled(false);  
         
      try {
         // The finally block restores the default cursor on every exit, including the early false
         // returns.
         setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         _bDiskChangeEventFire = false;
         // Only a true argument reloads the bindable disks; otherwise the previously filtered
         // _vDisk is reused.
         if(true == bMessageUser) {
            JEV_DiskDevice[] allDisks = _wObjectSubsystem.getBindableDiskList();
            
            /* Convert the JEV_DiskDevice to INaviObjects to make the call to 
             * DiskUtils.getComparableDriveType() with smaller number of disks
             * and also long overhead of checking ojbect type is avoided */
            Vector diskVector = new Vector(allDisks.length);
            INaviObject disk = null;
            for (int i = 0; i < allDisks.length; i++) {
               disk = allDisks[i].getNaviObject();
               diskVector.add(disk);
            }

            // The comparable drive types for this group replace _vDisk; a null or empty result
            // disables the controls and clears the selection.
            _vDisk = DiskUtils.getComparableDriveTypes(_rgUtil.getRg(),
                                                       diskVector);
         }         
         // On this and the next early return _bDiskChangeEventFire stays false.
         if((null == _vDisk) || (0 == _vDisk.size())) {
            _notSupportedDisks();
            return false;
         }
         
         // Filter out powering up disks
         _vDisk = _removePoweringUpDisks(_vDisk);         
         
         // remove vault disk from the list
         _vDisk = DiskUtils.removeVaultDisks(_vDisk);
         
         int count = _vDisk.size();
         if(count < 1)  {
            _outofDisks();           
            return false;
         }
      
         int availableDiskCount = count;         
                 
         int maxAllowed = MAX_NO_OF_DISKS_IN_RAID_GROUP;
         int maxSelectableDisks = availableDiskCount > maxAllowed? maxAllowed : availableDiskCount; 
         
      
         // Goes through setApplyButtonState, which sets the modified flag because _vDisk is
         // non-empty at this point.
         _enableControls(true);
         /* Populate diskCombo with available disks */
         _populateDiskList(true);
         
         // Reached only after the table has been filled.
         _bDiskChangeEventFire = true;
      } catch(Exception nExc) {
         // The flag stays false and the method reports failure.
         JNfxLog.DEBUG(nExc.getMessage(), "RaidGroupExpansionDialog._populateControls");
         return false;
   } finally  {            
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }
      
      return true;
   }

   // removes all disks that currently transitioning, that is, powering up
   private Vector _removePoweringUpDisks(Vector vDisks) {
         
     // Works on a copy so the caller's vector is untouched; the backward walk lets removals happen
     // without shifting entries not yet visited.
     Vector vTemp = new Vector(vDisks);          
      
     int nCount = vTemp.size();
     for (int i = (nCount - 1); i >= 0; --i)
     {
        try {
          // A disk whose DiskState cannot be read is logged and kept in the list.
          INaviObject disk = (INaviObject)vTemp.get(i);
          if (null != disk)
          {
               if (disk.getPropertyByName("DiskState").getValue().getAsInt() == 0x00000003 /* Powering Up */)
               {
                  vTemp.remove(disk);
               }
          }
        } catch(Exception nExc) {
            JNfxLog.DEBUG(nExc.getMessage(), "CreateRAIDGroupPanel._removePoweringUpDisks()");   
         }          
     }
   
     return vTemp;
   }
  
   /**
    * Refills the available table for one filter pair {enclosureID, busID}. {-1, -1} shows every
    * disk in _vDisk; otherwise a disk is shown only if its DevicePrefix and BusAsInteger both
    * match. A missing property counts as -1. For example, with filter {2, 1}, a disk with prefix 2
    * on bus 1 is shown while one on bus 0 is skipped. Disks already in the selected table are left
    * out.
    */
   private void _populateAvailableDiskList(int[] iEnclosureAndBusId)
   {
      
      try
      {
         
         // Any array that is not a pair is ignored and the table is left unchanged.
         if ((iEnclosureAndBusId.length != 2) || (null == _availableModel))
         {
            return;
         }  
         _availableModel.removeAllRows();
         if (null != _vDisk) {
             for (int i = 0; i < _vDisk.size(); i++)
             {
                 INaviObject hDiskDevice = (INaviObject)_vDisk.get(i);
                 if (null != hDiskDevice)
                 {
                     if ( (-1 == iEnclosureAndBusId[0]) && (-1 == iEnclosureAndBusId[1]) )
                     {                
                        // don't filter anything, show all the disks
                     }
                     else
                     {
                        int iEnclosureId = -1;
                        INaviValue propValue = _getPropertyValue(hDiskDevice, 
                                                                "DevicePrefix");
                        
                        if (null != propValue)
                        {
                            iEnclosureId = propValue.getAsInt();
                        }
                        int iBusId       = -1;
                       
                        propValue = _getPropertyValue(hDiskDevice, 
                                                                "BusAsInteger");
                        
                        if (null != propValue)
                        {
                            iBusId = propValue.getAsInt();
                        }
                        
                        if ((iEnclosureAndBusId[0] != iEnclosureId) || (iEnclosureAndBusId[1] != iBusId))
                        {                        
                            continue;
                        }
                     }
                     
                     if (false == _isDiskAlreadySelected(hDiskDevice))
                     {
                      // The swap sends old slot 1 to slot 2, old slot 2 to slot 4 and old slot 4
                      // to slot 1; for example, [a, b, c, d, e] becomes [a, e, b, d, c] to match
                      // the header order.
                      Object[] saDisk = CreateRaidGroupUtility.getDiskData(
                                  JEV_DiskDeviceFactory.Create(hDiskDevice));
                         Object tempDevice = saDisk[1];
                         saDisk[1] = saDisk[4];
                         saDisk[4] = saDisk[2];
                         saDisk[2] = tempDevice;
                         _availableModel.addRow(saDisk, hDiskDevice);
                     }                     
                  }
               }
            }            
         }  catch(Exception nExc) {
            // An exception ends the fill, so the rows added so far remain in the table.
            JNfxLog.DEBUG(nExc.getMessage(), "RaidGroupExpansionDialog.populateAvailableDiskList");
         }        

   }

   /**
    * Method to check if given disk is already present in the selected disks
    */
   private boolean _containsDisk(INaviObject device) {

      INaviObject rgDisk;
      int rgDiskPrefix;
      int rgDiskBindSuffix;
      int devicePrefix;
      int deviceBindSuffix;

      INaviObject temp = null;
      int size = _selectedModel.getRowCount();
      if (size == 0)
         return false;
      for (int i = 0; i < size; i++) {
         rgDisk = (INaviObject) _selectedModel.getItemData(i);

         rgDiskPrefix = _rgUtil.getValueAsInt(rgDisk,
                                              "PrefixAsInteger");
         rgDiskBindSuffix = _rgUtil.getValueAsInt(rgDisk,
                                                  "SuffixAsInteger");
         devicePrefix = _rgUtil.getValueAsInt(device,
                                              "PrefixAsInteger");
         deviceBindSuffix = _rgUtil.getValueAsInt(device,
                                                  "SuffixAsInteger");


         if ((rgDiskPrefix == devicePrefix)
               && (rgDiskBindSuffix == deviceBindSuffix))
            return true;
      }
      return false;

   }   
   
   /**
    * Register help for this dialog
    */
   private void _registerHelp() {

      // An empty help string is only logged, and no F1 link is set.
      String _helpLink = _rscMgr.getString("RG_STR_HELP_EXPANSION_DLG");
      if (_helpLink.length() > 0) {
         this.setF1HelpLink(_helpLink);
      } else {
         JNfxLog.DEBUG("Could not initialize help.", "RaidGroupExpansionDialog._registerHelp()");
      }

   }
   
   /**
    * Display some additional information to the user.
    */
   private void _displayErrorSuccessMessage(INaviValue wcimr) {
      
     String strToken     = System.getProperty("line.separator");
     
     // Shows the result of the expansion call and turns change events back on, which onOk had
     // switched off.
     JNfxMessageBox.showErrorMessage(wcimr, _rscMgr.getString("RG_STR_DIALOG_TITLE"));
     setChangeEventFlag(true);
     
   }

   /**
    * Disks are matched by exact Name; a missing Name counts as "", so two disks without names are
    * treated as the same disk.
    */
   private boolean _isDiskAlreadySelected(INaviObject naviDevice) throws NaviAPIException {
     
      for (int i = 0; i < _selectedModel.getRowCount() ; i++)
      {
         String strSelDiskName  = "";
         String strNewDiskName  = "";
         INaviObject naviSelectedDisk = (INaviObject)_selectedModel.getItemData(i);
         if (null != naviSelectedDisk)
         {
        
            INaviValue propValue = _getPropertyValue(naviSelectedDisk, 
                                                    "Name");
            if (null != propValue)
            {
               strSelDiskName = propValue.getAsString();
            }

            propValue = _getPropertyValue(naviDevice,
                                        "Name");
            if (null != propValue)
            {
               strNewDiskName = propValue.getAsString();
            }
            if (0 == strNewDiskName.compareTo(strSelDiskName))
            {
               return true;
            }
         }
      }
      return false;
   }

   /** 
    * Method used in making filterBy combobox.
    */
   private void _populateSelectionDlgEnclosureCombo()  throws NaviAPIException {
      
      // Without the combo the method returns early, and both filter arrays stay null.
      if (null == _jComboSelectBy)
      {
         return;
      }

      
      
      JEV_Cabinet[] enclosureList = _wObjectSubsystem.getCabinetList();  
      // Arrays are one longer than the cabinet list, with row 0 as the no-filter entry; three
      // cabinets give four rows.
      _iEnclosureAndBusIds = new int[enclosureList.length + 1][2];
      _iEnclosureAndBusIds[0][0] = - 1;
      _iEnclosureAndBusIds[0][1] = - 1;
      _strEnclosureAndBusNames = new String[enclosureList.length + 1];
      _strEnclosureAndBusNames[0] = _rscMgr.getString("RG_SELECTIONDLG_FILTERBY_ITEM");
      
      for (int i = 0; i < enclosureList.length; i++) {
    	  JEV_Cabinet tempCabinet = enclosureList[i];
      
         // For a null cabinet or one whose IDs throw, the row keeps the int default {0, 0} and its
         // name stays null.
         if (null != tempCabinet)
         {
            try {
                _iEnclosureAndBusIds[i + 1][0] = (int)tempCabinet.EnclosureID();
                _iEnclosureAndBusIds[i + 1][1] = (int)tempCabinet.BusID();
                _strEnclosureAndBusNames[i + 1] = tempCabinet.Name();
            } catch(Exception nExc) {
               JNfxLog.handleException(nExc, "RaidGroupExpansionDialog._populateSelectionDlgEnclosureCombo()");    
            }
         }
      }
   }

   /**
    * If either model is null nothing happens; if the filter arrays were never built, every disk is
    * shown.
    */
   private void _SelectionDlgEnclosureComboChange(int selectedIndex)
   {     
      if ((null == _selectedModel) || (null == _availableModel))
      {
         
      }
      else
      {
         if (null != _iEnclosureAndBusIds) {            
            _populateAvailableDiskList(_iEnclosureAndBusIds[selectedIndex]);
         }
         else
         {
            _populateAvailableDiskList(new int[] { -1, -1 });
         }
      }
   }

   /**
    * Only SELECTED events from the filter combo trigger a refill; the DESELECTED event that a
    * change also produces is ignored.
    */
   private class ComboboxItemListener implements ItemListener
   {
      private int iPrevSelectedItem = -1;      
      public void itemStateChanged(ItemEvent e)
      {
            
            if (e.getSource() == _jComboSelectBy)
            {
               if (e.getStateChange() == ItemEvent.SELECTED)
               {
                  finishedEdit(_jComboSelectBy.getSelectedIndex());
               }
            }
         
      }
      
      private void finishedEdit(int iSelected)
      {
         _SelectionDlgEnclosureComboChange(iSelected);
      }
   }
   
   /**
    * Disables the apply state and clears the selected table; _notSupportedDisks does the same for
    * the unsupported-type case.
    */
   private void _outofDisks() {
      try {
         _enableControls(false);         
         _selectedModel.removeAllRows();
       
      } catch(Exception e) {
         JNfxLog.ERROR("Exception occurred", "RaidGroupExpansionDialog::_outofDisks()");       
      }
   }
  
   /* Handles not supported disk types */
   private void _notSupportedDisks() {
      try {
         _enableControls(false);         
         _selectedModel.removeAllRows();         
      } catch(Exception e) {
         JNfxLog.ERROR("Exception occurred", "RaidGroupExpansionDialog::_notSupportedDisks()");       
      }
   }

   /**
    * Wraps setApplyButtonState so that its NaviAPIException is logged rather than thrown.
    */
   private void _enableControls(boolean enabled) {
   
      try {
         setApplyButtonState(enabled);
      } catch(Exception e) {
         JNfxLog.ERROR("Exception occurred", "RaidGroupExpansionDialog::_enableControls()");     
      }
   } 

   
   /**
    * Fills the available disks table from the current disk list.
    */
   private synchronized void _populateDiskList(boolean bInitialStage)   {
   
      int count;   

      try {

      try {
        
         INaviObject device;
      
         if(true == bInitialStage) {
            // Each selected disk is deregistered with the last stored observer, and then every
            // recorded disk/observer pair is released.
            for(int i = 0; i < _selectedModel.getRowCount(); i++) {
               device = (INaviObject)(_selectedModel.getItemData(i));
               if(null != device) {
                  _deRegisterDiskChangeObserver(device);
               }
            }
            _deRegisterAllDiskChangeObservers();
         }

      } catch(Exception e) {
         JNfxLog.ERROR("Exception occurred", "RaidGroupExpansionDialog::_populateDiskList()");       
      }
   
   
   
      _availableModel.removeAllRows();
   
   
      count = 0;
      for(int i = _vDisk.size()-1; i >= 0; i--)  {
          INaviObject device1 = (INaviObject)_vDisk.get(i);
          if(null != device1)  {
             Object[] saDisk = CreateRaidGroupUtility.getDiskData(
                 JEV_DiskDeviceFactory.Create(device1));
             // reorder the disk data columns
             Object tempDevice = saDisk[1];
             saDisk[1] = saDisk[4];
             saDisk[4] = saDisk[2];
             saDisk[2] = tempDevice;
             _availableModel.addRow(saDisk, device1);
             if(true == bInitialStage) {
                // Observers are added only at the initial stage, which keeps the paired vectors
                // from growing on refills that do not reload.
                _registerDiskChangeObserver(device1);
             }   
             count++;     
          } 
       }
       jTableDiskSelection.revalidate();

      } catch(Exception e) {
         // A failure here leaves the table partly filled.
         JNfxLog.ERROR("Exception occurred", "RaidGroupExpansionDialog::_populateDiskList()");
      }

    }
   
   /**
    * Repopulates the dialog when a raid group is added.
    */
   private void _onRaidGroupAdded() {
      try {          
          // The apply state is dropped during the reload; the final call sets the modified flag
          // only if _vDisk is non-empty.
          setApplyButtonState(false);
          _populateControls(true);
          setApplyButtonState(true);
      } catch(Exception e) {         
         JNfxLog.ERROR("Exception occurred", "RaidGroupExpansionDialog::_onRaidGroupAdded()");         
      }         
   }
   
   private void _deRegisterRaidGroupObserver()  {
      INaviProperty[] properties = new INaviProperty[] {};
         
      // _objRaidGrpFeature must be non-null whenever either observer is set.
      if (null != _obsAddition) {
         _objRaidGrpFeature.deregisterNetworkObserver(_obsAddition);            
      }
      if (null != _obsRemoval) {
         _objRaidGrpFeature.deregisterNetworkObserver(_obsRemoval);
      }   
   }
   
   private void _registerDiskChangeObserver(INaviObject device) {
      // Changes to fault state, transition state, name or capacity are watched; the observer is
      // built with type 1, which update() routes to _onDiskStateChange for object type 4.
      INaviProperty[] properties = new INaviProperty[] {device.getPropertyByName("IsFaulted"),
                    device.getPropertyByName("IsTransitioning"),
                    device.getPropertyByName("Name"),
                    device.getPropertyByName("Capacity")};
         
      _obsChange = new CIMObserverProperty(1,
                                           properties,
                                           null,
                                           this);
      // The disk and its observer are recorded side by side so they can be released together
      // later.
      device.registerNetworkObserver(_obsChange);   
      _vObservedDisks.add(device);
      _vDiskObservers.add(_obsChange);
   }

   private void _deRegisterAllDiskChangeObservers() {
      // Index i in one vector always pairs with index i in the other; both are cleared afterwards
      // so the same pair is never released twice.
      for (int i = 0; i < _vObservedDisks.size(); i++) {
         ((INaviObject)_vObservedDisks.get(i)).deregisterNetworkObserver(
               (CIMObserverProperty)_vDiskObservers.get(i));
      }
      _vObservedDisks.clear();
      _vDiskObservers.clear();
   }
   
   /**
    * Method to handle disk change and raid group add/remove events.
    */
   public void update( INaviObject source, INaviObject target,
                       CIMObserverProperty change) {
      try
      {
         if(null != source) {
            // A missing ObjectType gives -1, which matches no case, so the event is ignored.
            INaviValue propValue = _getPropertyValue(source, "ObjectType");
            
            int objectType = -1;
            if (null != propValue)
            {
               objectType = propValue.getAsInt();
            }

            // Type 1 refreshes a disk, type 2 repopulates after a group is added and type 3 after
            // one is removed; each applies only when the source has the expected object type (4
            // for disks, 111 for groups).
            switch(change.getType()) {
               case 1:
                  if(objectType == 4) {
                     _onDiskStateChange(source);
                  }
               break;

               case 2:
                  if(objectType == 111) {
                     _onRaidGroupAdded(); 
                  }
               break;

               case 3:
                  if(objectType == 111) {
                     // This is to update the AvailableDisks table when a RG is removed
                     // and we don't get a change of disk state.  
                     _onRaidGroupRemoved();
                  }
               break;
            }
         }
      }
      catch(Exception nExc)
      {
            JNfxLog.DEBUG(nExc.getMessage(), "RaidGroupExpansionDialog.update()");
      }
      
   }
   
   public void setApplyButtonState(boolean enabled) throws NaviAPIException
   {  
      // With no candidate disks the modified flag is always false, whatever is passed in; _vDisk
      // must be non-null here.
      if ( _vDisk.size() < 1)
         setModifiedFlag(false);
      else 
         setModifiedFlag(enabled);         
   }
   
   private void _deRegisterDiskChangeObserver(INaviObject device) {
      if(null != device) {
         // Deregisters the last stored observer rather than one looked up for this device.
         device.deregisterNetworkObserver(_obsChange);
      }
   }
   
   /**
    * Finds the first selected row whose Name equals the changed disk's and refreshes only its
    * name-and-icon cell; the available table is left as it is.
    */
   private void _onDiskStateChange(INaviObject device) throws NaviAPIException {
   
      for(int i = 0; i < _selectedModel.getRowCount(); i++) {
         
         /* Refresh selected models. */
         INaviObject selDevice = (INaviObject)(_selectedModel.getItemData(i));
         if(null != selDevice) {
            if(0 == (selDevice.getPropertyByName("Name").getValue().getAsString())
                   .compareTo((device.getPropertyByName("Name").getValue().getAsString()))) {
            
               JEV_DiskDevice diskDev = JEV_DiskDeviceFactory.Create(device);
         
               Object column = CreateRaidGroupUtility.getDiskNameWIthIcon(diskDev);
               _selectedModel.updateCell(i, 0, column);
               return;
            }
         }
      }
   }

   
   private void _onRaidGroupRemoved() {
      try
      {            
         // Repopulates with a fresh disk list because removing a group may free disks without
         // firing a disk state change.
         _populateControls(true);
         setApplyButtonState(true);      
      }
      catch(Exception e)
      {            
         JNfxLog.ERROR("Exception occurred", "RaidGroupExpansionDialog::_onRaidGroupRemoved()");           
      }
   }

   /**
    * Gets the value of the property. The property can be a user property
    * or it can be an attribute. If it is attribute, it will return the
    * cached value.
    *
    * @param obj INaviObject for which the property is required.
    * @param strPropName property name.
    *
    * @return INaviValue associated with property, or null if the property is missing.
    */
   private INaviValue _getPropertyValue( INaviObject obj,
                                       String strPropName)
   {

      INaviValue propValue = null;

      // get on the propertyObject.
      INaviProperty propertyObject = obj.getPropertyByName(strPropName);
      // if we have the property handle, get the value
      if(null != propertyObject)
      {
         propValue = propertyObject.getValue();
      }

      return propValue;
   }
}
