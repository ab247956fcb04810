/*
 * Lets the user pick a secondary storage system, a RAID group on it and a LUN number, then binds a
 * new LUN there using the primary LUN's clone settings and capacity. The owning dialog calls
 * setObjects and then initiateAndPopulate, which fill the system combo, the RAID group table and
 * the LUN number combo; applyChanges later validates the choice, asks for confirmation and binds.
 * Selection state lives in _selectedSecondaryStorageSystem, _selectedRG and _lunID. Each refresh
 * path reruns the same chain: populate groups, populate LUN numbers, select the first group, then
 * recompute control states. Network observers on the systems' RAID group features and on the
 * selected system call update, which reruns that chain; onClose removes the RAID group observers.
 */
package com.emc.navisphere.gui.plugins.mirrorview;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.misc.DiskHelperClass;
import com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolDialog;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

// Panel for binding a LUN on a secondary storage system that can hold the
// secondary image of the passed primary LUN.
public class CreateSecondaryImageLunPanel extends JNfxPanel implements INaviObserver
{ 
    BorderLayout borderLayout1 = new BorderLayout(); 
    JPanel jPanel1 = new JPanel(); 
    JPanel jPanel2 = new JPanel(); 
    BorderLayout borderLayout2 = new BorderLayout();   
    JPanel jPanel5 = new JPanel();  
    JComboBox  secondarySystemCombo = new JComboBox(); 
     
    JPanel jPanel6 = new JPanel(); 
    BorderLayout borderLayout6 = new BorderLayout(); 
    JScrollPane jScrollPane1 = new JScrollPane(); 
    JPanel jPanel9 = new JPanel(); 
    BorderLayout borderLayout8 = new BorderLayout(); 
    JButton jNewRaidGroupButton = new JButton(); 
    /**
     * Built in jbInit rather than here because its title comes from _rscMgr, which only exists
     * once jbInit has run.
     */
    TitledBorder titledBorder1 ;
    JPanel jPanel7 = new JPanel(); 
    JComboBox jSelectRaidTypeCombo = new JComboBox(); 
     
    BorderLayout borderLayout10 = new BorderLayout();   
     
    /**
     * Each row of the table model carries a RaidGroupItemInfo as item data, so a row index maps
     * back to its RGWrapper.
     */
    private JNfxTable    _raidGroupTable = new JNfxTable(); 
    /**
     * Stays null until _initRGList runs, so every method that touches rows must run after it.
     */
    private JNfxTableModel _raidGroupTableModel = null;
     
    /**
     * Owning dialog; this panel sets its modified flag and toggles its enabled states from
     * _setDlgControlStates, _setRaidTypeCombo and the RAID type combo listener.
     */
    private JNfxDialog _parent = null;
     
    private LunWrapper _passedLun = null;
    private SubsystemWrapper _passedSubsystem = null;
    private JNfxResourceManager _rscMgr = null;
     
    private CIMAPI _cimapi = null;
    private RMFeatureWrapper _remoteMirrorFeature = null;
     
    /**
     * LUN numbers returned by BindUtility for the selected secondary system, used to fill
     * jSecondaryLunCombo.
     */
    private Vector _lunIDs = new Vector();
     
    /**
     * LUN number the new LUN is bound with; -1 until the LUN combo is first populated, and left
     * unchanged whenever the combo has no selection or BindUtility fails.
     */
    private int _lunID = -1;

    /**
     * Always one of the SubsystemItemInfo entries in secondarySystemCombo, or null when no
     * compatible system was found.
     */
    private SubsystemWrapper _selectedSecondaryStorageSystem = null;
    /**
     * Target RAID group for the bind; null when the table is empty or nothing is selected, which
     * makes _validateData fail.
     */
    private RGWrapper _selectedRG = null;
    /**
     * Re-entrancy guard shared by the listeners: while it is true, the table and system-combo
     * handlers do nothing, so programmatic selection changes during initialization and refresh do
     * not recurse into them.
     */
    private boolean _bProcessingAction = false;
    /**
     * Ensures the "no RAID group" message from _setRaidTypeCombo is shown at most once for the
     * life of the panel.
     */
    private boolean _bAlreadyWarned = false;
     
    /**
     * Watches the selected secondary system's Name property; set by _registerObserver and nulled
     * when registration fails.
     */
    private CIMObserverProperty _rgFeatureObserver = null;
    private CIMObserverProperty _subsystemObserver = null;
    /**
     * Candidate systems passed in by setObjects and handed to MirrorViewUtility when filling the
     * secondary system combo.
     */
    private INaviObject[] _subsystemList = null;
    /**
     * Holds the feature from the most recent _registerRGObserver call.
     */
    private INaviObject _rgFeature = null;

    /**
     * Observer types 2 and 3 match the created and deleted cases handled in update, filtered to
     * the "EV_RAIDGroup" class.
     */
    private CIMObserverProperty _addObserver = null;
    private CIMObserverProperty _removeObserver = null;
    /**
     * Each element is an Object[3] of {feature, create observer, delete observer};
     * _registerRGObserver appends entries and _deregisterObserver walks and clears them.
     */
    private Vector _rgRegistrations = new Vector();
     
    /**
     * Shared singleton used for the CIMOM version checks in _applyBindLun and _addRGToList.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
     
    /**
     * Converts block counts to gigabytes for the table: GB = blocks * 512 / 1073741824.
     */
    private static final double BYTES_PER_BLOCK   = 512.0;
    private static final double BYTES_PER_GB      = 1073741824.0;

    JPanel jPanel8 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLunName = new JLabel();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jSubsystemName = new JLabel();
    JLabel jLabel4 = new JLabel();
    JPanel jPanel3 = new JPanel();
    JComboBox jSecondaryLunCombo = new JComboBox();
    JPanel jPanel4 = new JPanel();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();
    JPanel jPanel10 = new JPanel();
    GridLayout gridLayout5 = new GridLayout();
    JPanel jPanel11 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    GridLayout gridLayout6 = new GridLayout();
 
    /**
     * Creates the two RAID group observers and builds the UI; no data is loaded until setObjects
     * and initiateAndPopulate are called.
     */
    public CreateSecondaryImageLunPanel(JNfxDialog parent)
                         throws Exception {
        _parent = parent;
        _cimapi = CIMAPI.getInstance();
        _addObserver = new CIMObserverProperty(2, null,
                             "EV_RAIDGroup", this);
        _removeObserver = new CIMObserverProperty(3, null,
                             "EV_RAIDGroup", this);
        // The wait cursor covers only the synchronous jbInit call.
        setWaitCursor(true);
        jbInit();
        setWaitCursor(false);
    }
     
    /**
     * Lays out a label/value header (primary system and LUN, secondary system and LUN number
     * combos), the RAID group table in a titled border, and a bottom row with the new-RAID-group
     * button and the RAID type combo, and wires every listener.
     */
    void jbInit() throws Exception{
     
        _rscMgr = new JNfxResourceManager("CreateSecondaryImageLun");
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), _rscMgr.getString("STR_SELECT_RAID_GRP")); 
         
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setLayout(gridLayout2);
        jPanel5.setLayout(gridLayout6);
        borderLayout2.setHgap(5);
        borderLayout2.setVgap(5); 
         
        jPanel6.setLayout(borderLayout6); 

        jScrollPane1.getViewport().setBackground(Color.white);
        jScrollPane1.setPreferredSize(new Dimension(450, 200));
        _raidGroupTable.setShowHorizontalLines(false); 
        _raidGroupTable.setShowVerticalLines(false); 
        // Each guarded listener sets _bProcessingAction and the wait cursor around its handler;
        // the catch restores both, because an exception would otherwise leave the flag set and
        // block all later events.
        _raidGroupTable.addKeyListener(new KeyAdapter() { 
            public void keyTyped(KeyEvent e) { 
                try{ 
                    if (!_bProcessingAction) { 
                        _bProcessingAction = true; 
                        setWaitCursor(true); 
                        _raidGroupTable_keyTyped(e); 
                        setWaitCursor(false); 
                        _bProcessingAction = false; 
                    } 
                } catch (Exception ex) { 
                    setWaitCursor(false); 
                    _bProcessingAction = false; 
                } 
            } 
        }); 
        // Mouse clicks and typed keys both resync _selectedRG from the table's selected row.
        _raidGroupTable.addMouseListener(new MouseAdapter() { 
            public void mouseClicked(MouseEvent e) { 
                try{ 
                    if (!_bProcessingAction) { 
                        _bProcessingAction = true; 
                        setWaitCursor(true); 
                        _raidGroupTable_mouseClicked(e); 
                        setWaitCursor(false); 
                        _bProcessingAction = false; 
                    } 
                } catch (Exception ex) { 
                    setWaitCursor(false); 
                    _bProcessingAction = false; 
                } 
            } 
        }); 
        jPanel9.setLayout(borderLayout8); 
        // Takes the first character of the resource string, so that string must not be empty.
        jNewRaidGroupButton.setMnemonic(_rscMgr.getString("MNEMONIC_STR_N").charAt(0)); 
        jNewRaidGroupButton.setText(_rscMgr.getString("STR_NEW_RG")); 
        // This listener only checks the flag; jNewRaidGroupButton_actionPerformed sets and clears
        // it itself, and the catch clears it if the handler throws partway.
        jNewRaidGroupButton.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) { 
                try{ 
                    if (!_bProcessingAction) { 
                        jNewRaidGroupButton_actionPerformed(e); 
                    } 
                } catch (Exception ex) { 
                    _bProcessingAction = false; 
                } 
            } 
        }); 
        borderLayout6.setVgap(10); 
        jPanel6.setBorder(titledBorder1); 
        jPanel7.setLayout(borderLayout10); 
        // JComboBox fires one ItemEvent for the deselected item and one for the newly selected
        // item; the handler compares instance names, so only the event that actually changes the
        // system triggers a refresh.
        secondarySystemCombo.addItemListener(new ItemListener() { 
            public void itemStateChanged(ItemEvent e) { 
                try{ 
                    if (!_bProcessingAction) { 
                        _bProcessingAction = true; 
                        setWaitCursor(true); 
                        secondarySystemCombo_itemStateChanged(e); 
                        setWaitCursor(false); 
                        _bProcessingAction = false; 
                    } 
                } catch (Exception ex) { 
                    setWaitCursor(false); 
                    _bProcessingAction = false; 
                } 
            } 
        });
        // The header uses two-row, one-column grids: jPanel4 and jPanel3 hold the labels on the
        // west, while jPanel10 (name values) and jPanel11 (the two combos) fill the centre.
        jPanel8.setLayout(gridLayout1);
        jLabel1.setText(_rscMgr.getString("STR_PRIM_STORAGE_SYS"));
        jLunName.setText("");
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(5);
        gridLayout1.setRows(2);
        gridLayout1.setVgap(5);
        gridLayout2.setColumns(1);
        gridLayout2.setHgap(5);
        gridLayout2.setRows(2);
        gridLayout2.setVgap(5);
        jLabel4.setText(_rscMgr.getString("STR_SECONDARY_LUN"));
        jLabel3.setText(_rscMgr.getString("STR_SECONDARY_STORAGE_SYS"));
        jLabel2.setText(_rscMgr.getString("STR_PRIM_LUN")); 
         
        jSubsystemName.setText("");
        jPanel3.setLayout(gridLayout4);
        jPanel4.setLayout(gridLayout3);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(2);
        gridLayout3.setVgap(5);
        gridLayout4.setColumns(1);
        gridLayout4.setRows(2);
        gridLayout4.setVgap(5);
        jPanel10.setLayout(gridLayout5);
        gridLayout5.setColumns(1);
        gridLayout5.setRows(2);
        gridLayout5.setVgap(5);
        jPanel11.setLayout(borderLayout4);
        gridLayout6.setColumns(1);
        gridLayout6.setRows(2);
        gridLayout6.setVgap(5);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jPanel2, BorderLayout.WEST);
        jPanel4.add(jLabel1, null);
        jPanel4.add(jLabel2, null);
        jPanel2.add(jPanel4, null);
        jPanel3.add(jLabel3, null);
        jPanel3.add(jLabel4, null);

        jPanel1.add(jPanel8, BorderLayout.CENTER);

        jPanel10.add(jSubsystemName, null);
        jPanel10.add(jLunName, null);
        jPanel5.add(secondarySystemCombo, null);
        jPanel5.add(jSecondaryLunCombo, null);
        jPanel11.add(jPanel5, BorderLayout.WEST);
        jPanel8.add(jPanel10, null);
        jPanel8.add(jPanel11, null);
        jPanel2.add(jPanel3, null);
        // Not guarded by _bProcessingAction, so it also runs while BindUtility refills the combo,
        // which keeps _lunID in step with whatever entry the combo ends up selecting.
        jSecondaryLunCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try{
                    jSecondaryLunCombo_itemStateChanged(e);
                }
                catch(Exception ex){}
            }
        });
        this.add(jPanel6, BorderLayout.CENTER); 
        jPanel6.add(jScrollPane1, BorderLayout.CENTER); 
        jPanel6.add(jPanel9, BorderLayout.SOUTH); 
        jPanel9.add(jNewRaidGroupButton, BorderLayout.WEST); 
        jPanel9.add(jPanel7, BorderLayout.EAST); 
        jPanel7.add(jSelectRaidTypeCombo, BorderLayout.WEST);
        // Any action on the RAID type combo, including those fired while it is rebuilt, reaches
        // jSelectRaidTypeCombo_actionPerformed; errors are ignored.
        jSelectRaidTypeCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try{
                    jSelectRaidTypeCombo_actionPerformed(e);
                }
                catch (Exception ex) {}
            }
        });
         
        jScrollPane1.getViewport().add(_raidGroupTable); 
         
    } 
 
    /**
     * Must be called before initiateAndPopulate, which reads every field set here; ssW must be
     * non-null because GetRMFeature is called on it.
     */
    public void setObjects (LunWrapper lunW, SubsystemWrapper ssW, INaviObject[] subsystemList) 
    throws NaviAPIException, Exception 
    { 
        _passedLun = lunW;
        _passedSubsystem = ssW;
        _remoteMirrorFeature = ssW.GetRMFeature();
        _subsystemList = subsystemList;
    }

    /**
     * Loads all controls from the objects given to setObjects; separate from setObjects so the
     * caller chooses when the network queries run.
     */
    public void initiateAndPopulate() throws NaviAPIException, Exception 
    { 
        _initializeControls();
    } 

    /**
     * Called by every registered observer, whether for the selected system's Name property or for
     * RAID group creation and deletion on any listed system's feature.
     */
    public void update(INaviObject target,
                       INaviObject extra,
                       CIMObserverProperty observer)
    {
        try {
            // 1 = instance modified, 2 = instance created, 3 = instance deleted
            if ((observer.getType() == 1 ||
                    observer.getType() == 2 ||
                    observer.getType() == 3)) {
                // Events are ignored until a secondary system is selected. Refreshing reselects
                // the first RAID group row, so the user's current table selection is replaced
                // after each event.
                if (null != _selectedSecondaryStorageSystem) {
                    _selectedSecondaryStorageSystem.Update();
                    _populateRGList();
                    _populateSecondaryLunCombo();
                    _setRGListSelection();
                    _setDlgControlStates();
                }
            }
        }
        catch (Exception e) {
            // Any failure during the refresh ends up here, including one thrown partway through
            // the chain.
            JNfxMessageBox.showInternalErrorMessage("An unknown exception has occurred. Create Secondary LUN Dialog");
        }
    }

    /**
     * Registers a type-1 observer on the Name property of the system selected at initialization;
     * it is not moved when the user later picks another system.
     */
    private void _registerObserver() {
        try {
            if (null != _selectedSecondaryStorageSystem) {
                INaviProperty[] array = new INaviProperty[1];
                INaviProperty newProperty = _selectedSecondaryStorageSystem.getCIMObject().getPropertyByName("Name");
                array[0] = newProperty;

                _subsystemObserver = new CIMObserverProperty(1,
                                     array, null, this);

                INaviValue returnVal = _selectedSecondaryStorageSystem.registerNetworkObserver(_subsystemObserver);
                try {
                    // A false result from the registration means the observer is not active, so
                    // the reference is dropped.
                    if (!returnVal.getAsBool()) {
                        _subsystemObserver = null;
                    }
                }
                catch (Exception e) {
                    _subsystemObserver = null;
                    JNfxLog.ERROR("Exception", "Subsystem Change Observer registered failure: " + e.getMessage());
                }
            }
        }
        catch (Exception e) {
            JNfxMessageBox.showInternalErrorMessage("An unknown exception has occurred. Create Secondary LUN Dialog");
        }
    }

    /**
     * Removes the RAID group observers; errors are swallowed because this runs while the panel is
     * closing.
     */
    private void _deregisterObserver() {
        if (null != _rgFeature) {
            try {
                if (_rgFeature != null) {
                    _rgFeature.deregisterNetworkObserver(_addObserver);
                    _rgFeature.deregisterNetworkObserver(_removeObserver);
                }
            } catch (Exception e) {
            }
        }
        // Each entry is deregistered inside its own try, so one failing feature does not stop the
        // remaining entries from being removed.
        for (int i = 0; i < _rgRegistrations.size(); i++) {
            Object[] reg = (Object[]) _rgRegistrations.elementAt(i);
            try {
                ((INaviObject) reg[0]).deregisterNetworkObserver((CIMObserverProperty) reg[1]);
                ((INaviObject) reg[0]).deregisterNetworkObserver((CIMObserverProperty) reg[2]);
            } catch (Exception e) {
            }
        }
        // Emptying the list makes a second call a no-op for these registrations.
        _rgRegistrations.removeAllElements();
    }

    /**
     * Runs three gates in order: validation, user confirmation, then the bind. It returns true
     * only when the bind reports success; a failed validation, a declined confirmation or a failed
     * bind all return false.
     */
    public boolean applyChanges() throws NaviAPIException, Exception 
    { 
        int step = 0;
        boolean bProcess = false;

        if (_validateData()) {
            step = 1;
            bProcess = _cfmCloneLUNOnSubsystem();
        }

        boolean bSuccessful = false;

        if (true == bProcess)
        {
            step = 2;
            bSuccessful = _applyBindLun();
        }

        return bSuccessful; 
    }
     
    /**
     * Builds the confirmation text from the resource pattern and returns true only when the
     * message box returns 16.
     */
    private boolean _cfmCloneLUNOnSubsystem() 
    throws NaviAPIException, Exception {
        String szMsgFromTop = "\r\n";
        boolean bSuccess = false;
        JNfxResourceManager rscMgr = _rscMgr;
        String szTitle = _rscMgr.getString("CSIL_TITLE");
         
        String szPriPrivateLunName = _passedLun.getName();
        int lPriPrivateLunOffset = _passedLun.GetBindAlignOffset();
        String szTargetSS = _selectedSecondaryStorageSystem.GetName();
        // If the LUN combo was never filled, _lunID is still -1, and "-1" is what appears in the
        // message.
        String szTargetLunID = Integer.toString(_lunID);
        // Relies on _validateData having already rejected a null _selectedRG.
        String szTargetRGID = Integer.toString(_selectedRG.getRAIDGroupId());
		 
        String szPriMsg = rscMgr.getString("CONFIRM_CREATE_LUN_A");
        MessageFormat msCfmPri = new MessageFormat(szPriMsg);
        // Pattern arguments are {0} target LUN number, {1} primary LUN name, {2} target system
        // name and {3} RAID group id.
        String szCfmMessage = msCfmPri.format(new Object[]{szTargetLunID, szPriPrivateLunName, szTargetSS, szTargetRGID});
		 
        // A positive bind alignment offset on the primary LUN appends a second message, formatted
        // with {0} the LUN name and {1} the offset.
        if (lPriPrivateLunOffset > 0) {
            String szErrMsg = _rscMgr.getString("CLONE_OFFSET_MSG_A");
            MessageFormat msCfm = new MessageFormat(szErrMsg);
            Object[] lo = { szPriPrivateLunName, new Integer(lPriPrivateLunOffset) };
            String szOffsetMsg = msCfm.format(lo);
            szCfmMessage += szOffsetMsg;
        }

        if( JNfxMessageBox.showConfirmationMessage (szCfmMessage, szTitle) == 16)
            bSuccess = true;

        return bSuccess;
    }

    /**
     * Shows one error and moves focus to the RAID type combo whenever either check fails, even
     * when the missing piece is the RAID group.
     */
    private boolean _validateData() 
    throws NaviAPIException, Exception 
    { 
        boolean bResult = true; 

        // Fails when no group is selected or when the type combo is on the placeholder (index 0)
        // or is empty (index -1).
        if (null == _selectedRG || !_isRaidTypeComboValid(jSelectRaidTypeCombo)) 
        { 
            bResult = false; 
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("INVALID_RAID_TYPE"), _rscMgr.getString("CSIL_TITLE")); 
            jSelectRaidTypeCombo.requestFocus(); 
        } 

        return bResult; 
    } 

    /**
     * Index 0 is always the placeholder entry added by _setRaidTypeCombo, so only a real type at
     * index 1 or above passes.
     */
    private boolean _isRaidTypeComboValid(JComboBox combo) {
        boolean bOK = false;

        if (combo.getSelectedIndex() > 0)
            bOK = true;

        return bOK;
    }

    /**
     * Binds the new LUN on _selectedRG, dispatching on the group's RAID type bitmap; clone
     * settings, capacity and element size come from the primary LUN. On success it shows a message
     * and refreshes the secondary system, the table, the LUN combo and the selection.
     */
    private boolean _applyBindLun()
                    throws NaviAPIException, Exception {
        boolean bSuccessful = false;
        ErrorWrapper _ew  = null;
	 
        int ulRAIDType = _selectedRG.GetRaidType();
	 
        // When the group reports type 0, the type comes from the selected combo entry's
        // _raidTypeBitmap; the placeholder also maps to 0, but _validateData has already excluded
        // it.
        if (ulRAIDType == 0) {
            RaidTypeItemInfo info = (RaidTypeItemInfo) jSelectRaidTypeCombo.getSelectedItem();
            ulRAIDType = info._raidTypeBitmap;
        }
        // Capacity is copied from the primary LUN, so the new LUN is bound at the primary's size
        // rather than at the group's free space shown in the table.
        MirrorViewUtility.LunCloneInfo tmpLunCloneInfo = MirrorViewUtility
                .GetLUNCloneInfo(_passedLun);
         
        int lLunId = _lunID;
        long ulCapacity = tmpLunCloneInfo.ulCapacity;
        boolean bForceFlag = false;

        // The force flag becomes true when the secondary system's CIMOM is at least 6.5.0; only
        // the RAID0 and RAID1_0 binds take it.
        if (_versionManager.IsCimomAtLeastVersion(_selectedSecondaryStorageSystem.getCIMObject(), "6.5.0")) {
            bForceFlag = true;
        }

        // The same empty password string is passed to every bind call.
        String szPassword = "";

        // Cases use the bitmap values that RaidTypeItemInfo assigns: 1 RAID5, 2 disk, 4 RAID1, 8
        // RAID0, 16 RAID3, 64 RAID1_0, plus 32 for a hot spare.
        switch (ulRAIDType) 
        { 
            case 1: 
                _ew = _selectedRG.BindRAID5LUN(lLunId,
                    tmpLunCloneInfo.byteRebuildTime, 
                    tmpLunCloneInfo.byteVerifyTime, 
                    tmpLunCloneInfo.bReadCacheEnabled, 
                    tmpLunCloneInfo.bWriteCacheEnabled, 
                    tmpLunCloneInfo.bAutoAssign, 
                    tmpLunCloneInfo.lDefaultSP, 
                    3, 
                    ulCapacity, 
                    0, 
                    tmpLunCloneInfo.ulElementSize, 
                    null, 
                    0, 
                    false, 
                    szPassword);
				 
                break; 
            case 2: 
                _ew = _selectedRG.BindDiskLUN(lLunId,
                    tmpLunCloneInfo.bReadCacheEnabled, 
                    tmpLunCloneInfo.bWriteCacheEnabled, 
                    tmpLunCloneInfo.bAutoAssign, 
                    tmpLunCloneInfo.lDefaultSP, 
                    3, 
                    ulCapacity, 
                    0, 
                    tmpLunCloneInfo.ulElementSize, 
                    null, 
                    false, 
                    szPassword);
                break; 
            case 4:
                _ew = _selectedRG.BindRAID1LUN(lLunId,
                        tmpLunCloneInfo.byteRebuildTime, 
                        tmpLunCloneInfo.byteVerifyTime, 
                        tmpLunCloneInfo.bReadCacheEnabled, 
                        tmpLunCloneInfo.bWriteCacheEnabled, 
                        tmpLunCloneInfo.bAutoAssign, 
                        tmpLunCloneInfo.lDefaultSP, 
                        3, 
                        ulCapacity, 
                        0, 
                        tmpLunCloneInfo.ulElementSize, 
                        null, 
                        false, 
                        szPassword);
                break; 
            case 8: 
                _ew = _selectedRG.BindRAID0LUN(lLunId,
                        tmpLunCloneInfo.bReadCacheEnabled, 
                        tmpLunCloneInfo.bWriteCacheEnabled, 
                        tmpLunCloneInfo.bAutoAssign, 
                        tmpLunCloneInfo.lDefaultSP, 
                        3, 
                        ulCapacity, 
                        0, 
                        tmpLunCloneInfo.ulElementSize, 
                        null, 
                        0, 
                        bForceFlag, 
                        false, 
                        szPassword);
                break; 
            case 16: 
                // RAID3 is the only bind that also takes the primary's bNMinusOne setting.
                _ew = _selectedRG.BindRAID3LUN(lLunId,
                        tmpLunCloneInfo.byteRebuildTime, 
                        tmpLunCloneInfo.byteVerifyTime, 
                        tmpLunCloneInfo.bReadCacheEnabled, 
                        tmpLunCloneInfo.bWriteCacheEnabled, 
                        tmpLunCloneInfo.bAutoAssign, 
                        tmpLunCloneInfo.lDefaultSP, 
                        tmpLunCloneInfo.bNMinusOne, 
                        3, 
                        ulCapacity, 
                        0, 
                        tmpLunCloneInfo.ulElementSize, 
                        null, 
                        0, 
                        false, 
                        szPassword);
                break; 
            case 32: 
                // The hot spare bind takes only the LUN number, the default SP and the password;
                // no capacity or element size is passed.
                _ew = _selectedRG.BindHotSpareLUN(lLunId,
                        tmpLunCloneInfo.lDefaultSP, 
                        false, 
                        szPassword);
                break; 
            case 64:
                _ew = _selectedRG.BindRAID1_0LUN(lLunId,
                        tmpLunCloneInfo.byteRebuildTime, 
                        tmpLunCloneInfo.byteVerifyTime, 
                        tmpLunCloneInfo.bReadCacheEnabled, 
                        tmpLunCloneInfo.bWriteCacheEnabled, 
                        tmpLunCloneInfo.bAutoAssign, 
                        tmpLunCloneInfo.lDefaultSP, 
                        3, 
                        ulCapacity, 
                        0, 
                        tmpLunCloneInfo.ulElementSize, 
                        null, 
                        0, 
                        bForceFlag, 
                        false, 
                        szPassword);
                break; 
            // Any other value leaves _ew null, so no message is shown and the method returns
            // false.
            default: 
                break; 
        } 
         
        String szTitle = _rscMgr.getString("CSIL_TITLE"); 
         
        // Only a non-null result reports anything; its success flag decides between the refresh
        // and the error box.
        if (null != _ew) 
        { 
            bSuccessful = _ew.getSuccess(); 
            if (bSuccessful) 
            { 
                JNfxMessageBox.showMessage("Success", szTitle); 
                // Update refreshes the secondary system before the table is rebuilt, so the new
                // LUN's space and LUN number are reflected.
                _selectedSecondaryStorageSystem.Update();
                _populateRGList(); 
                _populateSecondaryLunCombo(); 
                _setRGListSelection(); 
            } 
            else 
            { 
                // On failure the error text comes from the CIM object that the bind returned.
                JNfxMessageBox.showErrorMessage(_ew.getCIMObject(), szTitle);
            } 
        } 
        return bSuccessful; 
    }

    /**
     * Returns the lowest LUN number with no LUN on the selected secondary system by scanning
     * upward from 0, bounded by the system's maximum. For example, with MaxLuns 8 the bound is 7:
     * if LUNs 0, 1 and 2 exist it returns 3, and if all of 0 to 7 exist it returns 8.
     */
    private int _getNextAvailableLUNNumber() 
    throws NaviAPIException, Exception {
        final int MAX_FC_INDEX = 223;
        int lInstanceId = 0;
        int lCurrentId = -1;
        String szSubsystemType = _selectedSecondaryStorageSystem.getCIMObject()
                                         .getPropertyValueByName("SubsystemType");
        // The SubsystemType property is parsed as an integer, so a non-numeric value throws
        // NumberFormatException.
        Integer lType = new Integer(szSubsystemType);
         
        // Subsystem type 183 uses the fixed bound 223 instead of MaxLuns - 1.
        if (lType.intValue() == 183)
        {
            lCurrentId = MAX_FC_INDEX;
        } else 
        { 
            lCurrentId = (_selectedSecondaryStorageSystem.getCIMObject()
                                     .getPropertyByName("MaxLuns").getValue().getAsInt() - 1);
        } 
         
        while (lInstanceId < (lCurrentId + 1) && null != _selectedSecondaryStorageSystem.GetLunUsingLUNNumber(lInstanceId))
        { 
            lInstanceId++;
        }

        return lInstanceId;
    }

    /**
     * Sets the flag for the whole load so that listener events fired by the programmatic
     * selections are ignored; it is cleared only if every step completes.
     */
    private void _initializeControls() 
    throws NaviAPIException, Exception 
    { 
	_bProcessingAction = true; 
	 
	_setPrimaryStorageSystemName(); 
	_setPrimaryLUNName(); 
	 
	_populateSecondaryStorageSystemCombo(); 
	 
	// Reselects the system already chosen by _populateSecondaryStorageSystemCombo so the combo and
	// the field agree.
	if( null != _selectedSecondaryStorageSystem) 
	{ 
	    _setSelectedSecondaryStorageSystem(); 
	} 
	 
	// _initRGList must come before _populateRGList, because the table model it creates is used by
	// every row operation.
	_initRGList(); 
        _populateRGList(); 
	_populateSecondaryLunCombo();
        _setRGListSelection(); 
        // Observation starts only after all controls are filled, so update never runs against a
        // half-built panel from this registration.
        _registerObserver(); 

	// Control states come last because they read the final contents of both combos and the table.
	_setDlgControlStates();
	_bProcessingAction = false; 
    } 

    /**
     * Only sets the LUN label when both the primary system and the primary LUN were supplied.
     */
    private void _setPrimaryLUNName()
                 throws NaviAPIException, Exception
    {
        if (null != _passedSubsystem && null != _passedLun)
        {
            String szLunName = _passedLun.getName();
            jLunName.setText(szLunName);
        }

    }


    /**
     * Selects the combo entry whose instance name matches _selectedSecondaryStorageSystem; nothing
     * changes when there is no match.
     */
    private void _setSelectedSecondaryStorageSystem() 
    throws NaviAPIException, Exception {
        boolean bIsInList = false;
        int[] aiIndex = { -1 };
         
        bIsInList = _isStorageSystemInCombo(_selectedSecondaryStorageSystem, aiIndex);
        if (true == bIsInList) 
        {
            int lSubsystemSelIndx = aiIndex[0];
            secondarySystemCombo.setSelectedIndex(lSubsystemSelIndx);
        } 
    }
     
    /**
     * Finds a system in the combo by instance name and writes its index, or -1, into ali[0]; tmpSS
     * must be non-null. Entries with a null _subsystem are skipped.
     */
    private boolean _isStorageSystemInCombo(SubsystemWrapper tmpSS, int[] ali) 
    throws NaviAPIException, Exception {
        boolean bInList = false;
        int lIndex = (-1);
        SubsystemWrapper tmpSSFromCombo = null; 
         
        for (int i = 0; i < secondarySystemCombo.getItemCount(); i += 1) 
        { 
            tmpSSFromCombo = ((SubsystemItemInfo)secondarySystemCombo.getItemAt(i))._subsystem;
            if ((null != tmpSSFromCombo) && tmpSS.getInstanceName().equals(tmpSSFromCombo.getInstanceName())) 
            { 
                bInList = true;
                lIndex = i;
                break;
            } 
        } 

        // Always written, so callers can read ali[0] even on a miss.
        ali[0] = lIndex;

        return bInList; 
   }

    /**
     * _passedSubsystem must be non-null here; there is no guard.
     */
    private void _setPrimaryStorageSystemName()
            throws NaviAPIException, Exception 
    { 
        String szSSName = _passedSubsystem.GetName(); 
        jSubsystemName.setText(szSSName); 
    } 

    private void _setPrimaryLunName() 
    throws NaviAPIException, Exception 
    {	
        String szLunName = _passedLun.getName(); 
        jLunName.setText(szLunName); 
    }
     
    /**
     * Creates a fresh table model with four headers (ID, RAID type, disk count, largest segment),
     * each column 112 pixels wide, with single selection and sorting turned on.
     */
    private void _initRGList() 
    throws NaviAPIException, Exception 
    { 
        _raidGroupTableModel = new JNfxTableModel(); 
         
        String szID = _rscMgr.getString("TABLE_HEADER_ID"); 
        String szRAIDType = _rscMgr.getString("TABLE_HEADER_RAID_TYPE"); 
        String szNumDisks = _rscMgr.getString("TABLE_HEADER_NUMDISKS"); 
        String szLargestOffset = _rscMgr.getString("TABLE_HEADER_LARGEST_SEGMENT"); 
         
        String[] szHeader = { szID, szRAIDType, szNumDisks, szLargestOffset }; 
        _raidGroupTableModel.setHeader(szHeader); 
         
        _raidGroupTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
        _raidGroupTable.setModel(_raidGroupTableModel); 
         
        int lColWidth = 112; 
         
        _raidGroupTable.setColWidth(0, lColWidth); 
        _raidGroupTable.setColWidth(1, lColWidth); 
        _raidGroupTable.setColWidth(2, lColWidth); 
        _raidGroupTable.setColWidth(3, lColWidth); 
         
        _raidGroupTable.setTableSortable(); 
    } 

    /**
     * Lists connected systems that either already hold a RAID group able to take the clone or can
     * have one created for it, and registers RAID group observers on each of them.
     */
    private void _populateSecondaryStorageSystemCombo() throws NaviAPIException, Exception {
        SubsystemWrapper[] tmpSubsystems = null;
        Vector vc = new Vector();
        SubsystemWrapper ss = null;

        Vector lSubsystems = new Vector( 1 );

        MirrorViewUtility.GetConnectedStorageSystemsWhichSupportRM(_passedSubsystem, lSubsystems, _subsystemList);
        // The utility returns its array as element 0 of the vector, and this code reads it from
        // there.
        tmpSubsystems = (SubsystemWrapper[]) lSubsystems.elementAt(0);
        if (tmpSubsystems.length > 0) {
            for (int i = 0; i < tmpSubsystems.length; i++) {
                ss = tmpSubsystems[i];
                if ((true == MirrorViewUtility.SystemHasRGForLUNClone(ss, _passedSubsystem, _passedLun))
                ||
                    (true == MirrorViewUtility.CanCreateRGForLUNClone(ss, _passedSubsystem, _passedLun))){
                    vc.addElement(ss);
                    // _rgFeature is overwritten for every listed system, so afterwards it holds
                    // the feature of the last compatible system. _addRGToList reads max bind
                    // capacity through the selected system's own feature.
                    _registerRGObserver(ss);
                }
            }
        }
         
        // Populate the combo with the compatible subsystems, if there are any
        if (vc.size() > 0) {
            for(int j = 0; j < vc.size(); j++){
                ss = (SubsystemWrapper)vc.elementAt(j);
                if(null != ss){
                    // _addSecondaryStorageSystem skips systems already listed, so a duplicate in
                    // the array produces a single combo entry.
                    _addSecondaryStorageSystem(ss);
                }
            }
         
            if(secondarySystemCombo.getItemCount() > 0){
                // Adding the first item to an empty JComboBox selects it, so this picks the first
                // compatible system.
                _selectedSecondaryStorageSystem = ((SubsystemItemInfo)secondarySystemCombo.getSelectedItem())._subsystem;
            }
        }
    }
     
    /**
     * Adds a combo entry unless one with the same instance name is already present.
     */
    public void _addSecondaryStorageSystem(SubsystemWrapper si) 
    throws NaviAPIException, Exception {
        if (false == _isStorageSystemInCombo(si, new int[]{-1}))
        {
            SubsystemItemInfo subsystemItemInfo = new SubsystemItemInfo(si);            
            secondarySystemCombo.addItem(subsystemItemInfo);
        }
    }
     
    private void _clearRGList() 
    { 
        _raidGroupTableModel.removeAllRows();
    } 

    /**
     * Fills the RAID group table with the eligible RAID groups of the selected
     * secondary storage system that can still take another LUN.
     */
    private void _populateRGList() 
    throws NaviAPIException, Exception 
    { 
        _clearRGList(); 
         
        if (null != _selectedSecondaryStorageSystem)
        { 
            Vector lRGs = new Vector( 1 );
            // The utility stores the eligible group array as element 0 of lRGs.
            MirrorViewUtility.GetElligibleRGsForSystem(_selectedSecondaryStorageSystem, _passedSubsystem, _passedLun, lRGs );



            RGWrapper[] tmpRGs = (RGWrapper[]) lRGs.elementAt(0);
			
            RGWrapper rgi = null; 
             
            if (null != tmpRGs && tmpRGs.length > 0) { 
                for (int i = 0; i < tmpRGs.length; i++) { 
                    rgi = tmpRGs[i]; 
                    // Full groups are skipped: a group holding 3 LUNs with a legal limit of 3 is
                    // left out, while one with 2 of 3 is listed.
                    if ((null != rgi) && (rgi.GetNumberOfLUNs() < rgi.GetLegalNumberOfLUNs())) 
                    { 
                        _addRGToList(rgi); 
                    } 
                } 
            } 
        }
    } 

    /**
     * Adds one row (id, type text, disk count, capacity in GB) for a group not yet listed,
     * attaching a RaidGroupItemInfo so the row maps back to the group.
     */
    private void _addRGToList(RGWrapper rg) throws NaviAPIException, Exception {

        int lOffset = 0;
        int[] aiIndex = { -1 };
        long lMinCapacity = 0L;
        long[] alCapacity = { 0L };
        long ulCapacity = (0);
        int ulElementSize = 1;
        // Duplicates and calls made without a selected system add nothing.
        if( _isRGInList(rg, aiIndex) || null == _selectedSecondaryStorageSystem) 
        { 
            return; 
        } 
        String tmpRGID = rg.getRAIDGroupId() + ""; 
        ulElementSize = (int) JEV_RAIDGroupFactory.Create(rg.getCIMObject()).ElementSize();
        String tmpRGType = DiskHelperClass.getRaidTypeAsString(rg.GetRaidType()); 
        String tmpNumDisks = rg.GetNumberOfDisks() + ""; 
         
        // The bind capacity query goes through feature 1 of the currently selected system, not
        // through _rgFeature.
        JEV_RAIDGroupFeature obj = JEV_RAIDGroupFeatureFactory.Create(_selectedSecondaryStorageSystem.GetFeatureById(1));
		
        // Capacity in blocks: a group that already has LUNs shows its largest unbound segment. An
        // empty group shows the feature's max bind capacity on CIMOM 7.32.0 or later, otherwise
        // its capacity as if bound with the primary LUN's RAID type.
        if (rg.GetNumberOfLUNs() > 0) 
        { 
            ulCapacity = rg.GetLargestUnboundSegmentSize();
        }
        else {
            if (_versionManager.IsCimomAtLeastVersion(_selectedSecondaryStorageSystem.getCIMObject(), "7.32.0")) 
            {
                ulCapacity = (obj.GetMaxBindCapacityPerLUNValue(rg.getRAIDGroupId(), 1, rg.GetRaidType(), lMinCapacity, ulElementSize, alCapacity))*1;
            }
            else
            { 
                ulCapacity = rg.GetCapacityAsIfBound(MirrorViewUtility.GetLUNCloneInfo(_passedLun).ulRAIDType);
            } 
        } 
        StringBuffer sb = new StringBuffer(""); 
        // For example, 20971520 blocks * 512 / 1073741824 = 10.0, which formats as "10.000GB" with
        // no space before the unit.
        double dbGB = ulCapacity * BYTES_PER_BLOCK / BYTES_PER_GB; 
         
        DecimalFormat df = new DecimalFormat("0.000"); 
         
        StringBuffer tmpSB = new StringBuffer(""); 
        df.format(dbGB, tmpSB, new FieldPosition(0)); 
        sb.append(tmpSB.toString()); 
        sb.append( "GB" ); 
        lOffset = _getRGImageOffset(rg); 
        RaidGroupItemInfo rgi = new RaidGroupItemInfo(rg);

        String[] rgLine = {tmpRGID.toString(),tmpRGType, tmpNumDisks, sb.toString()}; 
        _raidGroupTableModel.addRow(rgLine, rgi); 
    } 

    /**
     * Finds a group in the table by instance name; on a hit it writes the row index into ali[0],
     * while on a miss ali[0] keeps whatever the caller put there.
     */
    private boolean _isRGInList(RGWrapper rg, int[] ali) 
    throws NaviAPIException, Exception {
        boolean bInList = false;
        int lIndex = (-1);
        RGWrapper rgInList = null;
         
        for (int i = 0; i < _raidGroupTableModel.getRowCount(); i += 1) 
        { 
            rgInList = ((RaidGroupItemInfo)_raidGroupTableModel.getItemData(i))._raidGroup; 
             
            if ((null != rgInList) && rgInList.getInstanceName().equals(rg.getInstanceName())) 
            { 
                bInList = true;
                lIndex = i;
                ali[0] = lIndex;
                break;
            } 
        } 

        return bInList; 
    } 

    /**
     * Selects the first table row and makes its group the target; with an empty table the target
     * becomes null.
     */
    private void _setRGListSelection() 
    throws NaviAPIException, Exception 
    { 
        if (_raidGroupTableModel.getRowCount() > 0) 
        { 
            _raidGroupTable.changeSelection(0, 0, false, false); 
            _selectedRG = ((RaidGroupItemInfo)_raidGroupTableModel.getItemData(0))._raidGroup; 
        } 
        else { 
            _selectedRG = null;
        } 
    } 

    /**
     * Rebuilds the RAID type combo for _selectedRG, always with the placeholder first. A group
     * that already has LUNs offers only its existing type; an empty group offers one entry per
     * legal type bit. With no group, the combo is left as it is and the no-RAID-group message is
     * shown once.
     */
    private void _setRaidTypeCombo()
                 throws NaviAPIException, Exception { 
        if (null != _selectedRG) { 
            RaidTypeItemInfo raidTypeInfo = null;
            RGWrapper rg = _selectedRG;
            JComboBox cmbo = jSelectRaidTypeCombo;
            int lNumOfOption = 0;
            // removeAllItems and addItem can fire action events, and each one reaches
            // jSelectRaidTypeCombo_actionPerformed.
            cmbo.removeAllItems();
            raidTypeInfo = new RaidTypeItemInfo(CONST_RAID_TYPE.SELECT_RAID_TYPE);            
            cmbo.addItem(raidTypeInfo);
            
            if (rg.GetNumberOfLUNs() != 0) 
            { 
                int ulRAIDType = MirrorViewUtility.GetRAIDType(rg);
                lNumOfOption++;
                raidTypeInfo = new RaidTypeItemInfo(ulRAIDType);
                cmbo.addItem(raidTypeInfo);
            } 
            else 
            { 
                // The masks equal the _raidTypeBitmap values RaidTypeItemInfo assigns: 0x2 disk,
                // 0x8 RAID0, 0x4 RAID1, 0x40 RAID1_0, 0x10 RAID3, 0x1 RAID5 and 0x100 RAID6.
                int lStorageSystemReportedTypes = rg.GetLegalRAIDTypes();

                if ((lStorageSystemReportedTypes & 0x2) != 0) { 
                    lNumOfOption++;
                    raidTypeInfo = new RaidTypeItemInfo(CONST_RAID_TYPE.RAID_DISK_TYPE);
                    cmbo.addItem(raidTypeInfo);
                } 
                 
                if ((lStorageSystemReportedTypes & 0x8) != 0) { 
                    lNumOfOption++;
                    raidTypeInfo = new RaidTypeItemInfo(CONST_RAID_TYPE.RAID0); 
                    cmbo.addItem(raidTypeInfo);
                } 
                 
                if ((lStorageSystemReportedTypes & 0x4) != 0) { 
                    lNumOfOption++;
                    raidTypeInfo = new RaidTypeItemInfo(CONST_RAID_TYPE.RAID1);
                    cmbo.addItem(raidTypeInfo);
                } 
                 
                if ((lStorageSystemReportedTypes & 0x40) != 0) { 
                    lNumOfOption++;
                    raidTypeInfo = new RaidTypeItemInfo(CONST_RAID_TYPE.RAID1_0); 
                    cmbo.addItem(raidTypeInfo);
                } 
                 
                if ((lStorageSystemReportedTypes & 0x10) != 0) { 
                    lNumOfOption++; 
                    raidTypeInfo = new RaidTypeItemInfo(CONST_RAID_TYPE.RAID3);
                    cmbo.addItem(raidTypeInfo);
                } 

                if ((lStorageSystemReportedTypes & 0x1) != 0) { 
                    lNumOfOption++; 
                    raidTypeInfo = new RaidTypeItemInfo(CONST_RAID_TYPE.RAID5);
                    cmbo.addItem(raidTypeInfo);
                } 
                 
                if ((lStorageSystemReportedTypes & 0x100) != 0) { 
                    lNumOfOption++;
                    raidTypeInfo = new RaidTypeItemInfo(CONST_RAID_TYPE.RAID6); 
                    cmbo.addItem(raidTypeInfo);
                } 
            } 
            // With exactly one option it is preselected and locked, so validation passes without
            // user input. For example, a group whose legal bits are only 0x1 gets the placeholder
            // plus RAID5, and RAID5 is selected.
            if (lNumOfOption == 1) { 
                cmbo.setSelectedIndex(1); 
                cmbo.setEnabled(false); 
            } else if (lNumOfOption > 0) { 
                cmbo.setSelectedIndex(0); 
                cmbo.setEnabled(true);
                // Disabling parent control 4 after setSelectedIndex overrides any re-enable from
                // the combo's own action listener during the rebuild; the user's next choice
                // re-enables it.
                _parent.setEnabled(4, false);
            } else { 
                // With no options only the placeholder remains, so _validateData rejects the panel
                // until another group is chosen.
                cmbo.setSelectedIndex(0);
                cmbo.setEnabled(false); 
            } 
        } else if (!_bAlreadyWarned) { 
            JNfxMessageBox.showMessage(_rscMgr.getString("STR_MSG_NO_RG"), 
                            _rscMgr.getString("STR_MSG_CREATE_SECOND_IMG_DIALOG")); 
            _bAlreadyWarned = true; 
        } 
    } 

    /**
     * Refills the LUN number combo for the selected system and reads its selection into _lunID;
     * any exception is swallowed, leaving the previous combo contents and _lunID in place.
     */
    private void _populateSecondaryLunCombo() throws NaviAPIException, Exception {
        try {
            if (null != _selectedSecondaryStorageSystem)
            {
                _lunIDs = BindUtility.GetLunIds(_selectedSecondaryStorageSystem.getCIMObject(), true);
                BindUtility.InitLunIDCombo( jSecondaryLunCombo, _lunIDs );
                _lunID = BindUtility.GetLunID(jSecondaryLunCombo);
            }
        }
        catch(Exception e){}
    }

    /**
     * Derives each control's enabled state from the current contents: combos and the table are
     * enabled only when they have entries, and the new-RAID-group button only when a group can be
     * created on the selected system. It then marks the parent modified and rebuilds the RAID type
     * combo.
     */
    private void _setDlgControlStates()
            throws NaviAPIException, Exception {
        if (secondarySystemCombo.getItemCount() > 0)
            secondarySystemCombo.setEnabled(true);
        else {
            secondarySystemCombo.setEnabled(false);
            jSecondaryLunCombo.setEnabled(false);
        }
         
        // This check runs after the branch above, so the LUN combo's final state depends only on
        // its own item count.
        if(jSecondaryLunCombo.getItemCount() > 0)
            jSecondaryLunCombo.setEnabled(true);
        else 
            jSecondaryLunCombo.setEnabled(false);
 
        if (_raidGroupTableModel.getRowCount() > 0)
            _raidGroupTable.setEnabled(true);
        else 
            _raidGroupTable.setEnabled(false);

        if(null != _selectedSecondaryStorageSystem) { 
            if (true == MirrorViewUtility.CanCreateRGForLUNClone(_selectedSecondaryStorageSystem, _passedSubsystem, _passedLun)) { 
                jNewRaidGroupButton.setEnabled(true); 
            } else { 
                jNewRaidGroupButton.setEnabled(false); 
            } 
        } else { 
            jNewRaidGroupButton.setEnabled(false); 
        } 
        _parent.setModifiedFlag(true); 
        _setRaidTypeCombo(); 
        // Called last, after _setRaidTypeCombo may have disabled parent control 4.
        _parent.setEnabled(true);         
    } 

    private int _getRGImageOffset(RGWrapper rgi) 
    throws NaviAPIException, Exception 
    { 
        int lOffset = -1; 
         
        if( ( null == rgi) || (null == _selectedSecondaryStorageSystem) ) 
        { 
            return lOffset; 
        }  	 
         
        boolean bFaulted = false; 
        LunWrapper lunW = null; 

        LunWrapper[] lunWs = rgi.GetLunArray();
         
        for (int i = 0; i < lunWs.length; i++) {
            lunW = lunWs[i];
            if( ( null != lunW) && ( true == lunW.IsFaulted() ) ){
                bFaulted = true;
                break;
            }
        }

        return lOffset;
    } 

    /**
     * Refreshes everything for the newly chosen system; RAID group observers need no change
     * because one was registered for every listed system.
     */
    void secondarySystemCombo_itemStateChanged(ItemEvent e) 
    throws NaviAPIException, Exception 
    { 
        SubsystemWrapper tmpSS = ((SubsystemItemInfo)secondarySystemCombo.getSelectedItem())._subsystem;
        // The comparison dereferences _selectedSecondaryStorageSystem, which is non-null whenever
        // the combo has entries.
        if( false == tmpSS.getInstanceName().equals(_selectedSecondaryStorageSystem.getInstanceName()) ) 
        { 
            _selectedSecondaryStorageSystem = tmpSS; 
            _populateRGList(); 
            _populateSecondaryLunCombo();
            _setRGListSelection(); 
            _setDlgControlStates();
        } 
    } 

    void raidGroupTable_itemStateChanged(ItemEvent e) 
    { 
        _parent.setModifiedFlag( true ); 
    } 

    /**
     * The selected row picks the target group, or clears it when nothing is selected;
     * _setDlgControlStates then rebuilds the RAID type combo for that group.
     */
    void _raidGroupTable_mouseClicked(MouseEvent e) 
    throws NaviAPIException, Exception 
    { 
        int lIndx = _raidGroupTable.getSelectedRow(); 
         
        if (-1 == lIndx) 
        { 
            _selectedRG = null;
        } 
        else 
        { 
            _selectedRG = ((RaidGroupItemInfo)_raidGroupTableModel.getItemData(lIndx))._raidGroup; 
        } 
        _setDlgControlStates(); 
    } 

    /**
     * Same resync as the mouse handler, driven by typed keys.
     */
    void _raidGroupTable_keyTyped(KeyEvent e) 
    throws NaviAPIException, Exception
    { 
        int lIndx = _raidGroupTable.getSelectedRow();
         
        if ((-1 == lIndx)) 
        { 
            _selectedRG = null; 
        } 
        else 
        { 
            _selectedRG = ((RaidGroupItemInfo)_raidGroupTableModel.getItemData(lIndx))._raidGroup; 
        } 
        _setDlgControlStates();
    } 

    /**
     * Opens the storage pool dialog for the selected secondary system, then refreshes the table,
     * the LUN combo, the selection and the control states. It sets the guard flag itself because
     * its listener does not.
     */
    void jNewRaidGroupButton_actionPerformed(ActionEvent e)
            throws NaviAPIException, Exception { 
        _bProcessingAction = true; 
         
        // Requires a selected system; the button stays disabled when there is none.
        CIMObject subsystem = _selectedSecondaryStorageSystem.getCIMObject();         
        INaviObject[] objs = {subsystem};
 
        CreateStoragePoolDialog _dlg_create_pool = new CreateStoragePoolDialog(0, true); 
        _dlg_create_pool.showModelessWindow(objs[0], objs, false);
         
        Vector lRes = new Vector();
        MirrorViewUtility.PopulateAllocateWriteIntentLogDialog(_selectedSecondaryStorageSystem, lRes);

        _populateRGList();
        _populateSecondaryLunCombo();
        _setRGListSelection(); 
        _setDlgControlStates();
        _bProcessingAction = false;
    } 

    /**
     * Any action on the RAID type combo re-enables parent control 4, including reselecting the
     * placeholder, which _validateData then rejects.
     */
    void jSelectRaidTypeCombo_actionPerformed(ActionEvent e)
                 throws NaviAPIException, Exception {
        _parent.setEnabled(4, true);		 
    }
     
    /**
     * Ignores events with no selection (index -1), so clearing the combo keeps the last LUN
     * number.
     */
    void jSecondaryLunCombo_itemStateChanged(ActionEvent e)
            throws NaviAPIException, Exception {
        if (jSecondaryLunCombo.getSelectedIndex() >= 0)
        {
            _lunID = BindUtility.GetLunID(jSecondaryLunCombo);
        }
    }
    /**
     * Item codes passed to RaidTypeItemInfo; they differ from the bind bitmaps, which
     * RaidTypeItemInfo derives from them. The two strings are resource keys.
     */
    private static class CONST_RAID_TYPE {
        public static final int SELECT_RAID_TYPE = -1;
        public static final int RAID_DISK_TYPE = 2;
        public static final int RAID5 = 1;
        public static final int RAID3 = 5;
        public static final int RAID6 = 11;
        public static final int RAID0 = 4;
        public static final int RAID1 = 3;
        public static final int RAID1_0 = 7;
        public static final String RAID_TYPE_DISK = "RAID_TYPE_DISK";
        public static final String RAID_TYPE_UNKNOWN = "RAID_TYPE_UNKNOWN";
    }

    /**
     * Registers a fresh create/delete observer pair on feature 1 of the given system and records
     * the triple for _deregisterObserver; a missing feature or a failed registration is silently
     * skipped.
     */
    private void _registerRGObserver(SubsystemWrapper ss) 
    {
        _rgFeature = ss.GetFeatureById(1);
        if (null != _rgFeature) {
            try {
                if (_rgFeature != null) {
                    CIMObserverProperty addObserver = new CIMObserverProperty(2, null,
                         "EV_RAIDGroup", this);

                    CIMObserverProperty removeObsever = new CIMObserverProperty(3, null,
                         "EV_RAIDGroup", this);

                    _rgFeature.registerNetworkObserver(addObserver);
                    _rgFeature.registerNetworkObserver(removeObsever);
                    _rgRegistrations.addElement(new Object[] {_rgFeature, addObserver, removeObsever});
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Removes the recorded RAID group observers and always allows the close.
     */
    public boolean onClose() {
        _deregisterObserver();
        return true;
    }

    /**
     * Item data attached to each table row so that a selected row index yields its RGWrapper.
     */
    private class RaidGroupItemInfo {
        private RGWrapper _raidGroup;

        RaidGroupItemInfo (RGWrapper rg) throws NaviAPIException, Exception{
            _raidGroup = rg;
        }
    }
    
    /**
     * Combo entry that pairs a type code with its display text and the bitmap used by
     * _applyBindLun.
     */
    private class RaidTypeItemInfo {
        private int _raidType;
        private int _raidTypeBitmap;
        private String _raidTypeString;

        RaidTypeItemInfo (int raidType) throws NaviAPIException, Exception{
            _raidType = raidType;

            if (raidType == CONST_RAID_TYPE.RAID_DISK_TYPE) {
                _raidTypeString = _rscMgr.getString(CONST_RAID_TYPE.RAID_TYPE_DISK);
                _raidTypeBitmap = 2;
            } else if (raidType == CONST_RAID_TYPE.RAID0) {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_0");
                _raidTypeBitmap = 8;
            } else if (raidType == CONST_RAID_TYPE.RAID1) {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_1");
                _raidTypeBitmap = 4;
            } else if (raidType == CONST_RAID_TYPE.RAID1_0) {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_1_0");
                _raidTypeBitmap = 64;
            } else if (raidType == CONST_RAID_TYPE.RAID3) {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_3");
                _raidTypeBitmap = 16;
            } else if (raidType == CONST_RAID_TYPE.RAID5) {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_5");
                _raidTypeBitmap = 1;
            } else if (raidType == CONST_RAID_TYPE.RAID6) {
                _raidTypeString = _rscMgr.getString("RAID_TYPE_6");
                _raidTypeBitmap = 256;
            } else if (raidType == CONST_RAID_TYPE.SELECT_RAID_TYPE) {
                // The placeholder's bitmap is 0, which is the value _applyBindLun treats as "no
                // type from the group".
                _raidTypeString = _rscMgr.getString("SELECT_RAID_TYPE");
                _raidTypeBitmap = 0;
            } else {
                _raidTypeString = _rscMgr.getString(CONST_RAID_TYPE.RAID_TYPE_UNKNOWN);
                _raidTypeBitmap = 0;
            }
        }

        public String toString() {
            return _raidTypeString;
        }
    }

    /**
     * Combo entry showing a system's name, which is read once here, so a later rename is not
     * reflected in the combo text.
     */
    private class SubsystemItemInfo {
        private SubsystemWrapper _subsystem;
        private String _subsystemName;

        SubsystemItemInfo (SubsystemWrapper subsystem) throws NaviAPIException, Exception{
            _subsystem = subsystem;
            _subsystemName = subsystem.GetName();
        }

        public String toString() {
            return _subsystemName;
        }
    }
}
