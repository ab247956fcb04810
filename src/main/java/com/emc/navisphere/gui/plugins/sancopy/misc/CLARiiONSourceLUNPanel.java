/*
 * Builds the page where the user picks the source for a data-mover copy session: a combo box of
 * storage systems and attached servers sits above a table of candidate LUs or storage entries. The
 * page runs in one of two modes. With a SelectSourceLUNDlg and subsystem it serves an existing
 * session; otherwise it reads and writes the wizard's DmWizardData. _populateStorageSystemCombo
 * fills the combo from a background worker and caches the qualified systems and servers in fields
 * that the combo listener, the WWN entry and the store methods read later. Picking a combo item
 * rebuilds the table. updateDisplay rebuilds the view each time the step is shown, and
 * updateDataModel copies the selected rows back into the wizard data.
 */
package com.emc.navisphere.gui.plugins.sancopy.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupUtility;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverActions;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.plugins.sancopy.createsessionwizard.DmWizardData;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_StorageEntry;
import com.emc.navisphere.gui.wrappers.JEV_StorageSA;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Every method checks _bSessionExists, which only the three-argument constructor sets, to choose
 * its context. In existing-session mode it uses _selectSrcLUNDlg and _wSubsystemObj; in wizard
 * mode it uses _data. Calling a wizard-only method in the wrong mode reaches a null field.
 */
public class CLARiiONSourceLUNPanel
    extends JNfxWizardStep
{
    JPanel jPanel1 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JTextArea jSelectSourceText = new JTextArea();
    JComboBox jComboBoxStorageSystem = new JComboBox();
    JPanel jPanel2 = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    JPanel jPanel3 = new JPanel();
    JButton jButtonEnterWWN = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();

    JPanel jPanelSourceLUNTable = new JPanel();
    JNfxTable _sourceLUNTable = new JNfxTable(); 
    FlowLayout flowLayout2 = new FlowLayout();
    JScrollPane jScrollPaneSourceLUNTable = new JScrollPane();
    /**
     * When true, the page works against _wSubsystemObj and the parent dialog, and the table
     * selection listener does not drive the Next button.
     */
    private boolean _bSessionExists = false;
    /**
     * Read only in existing-session mode, where a true value keeps snapshot LUs out of the source
     * table.
     */
    private boolean _bExistingSessionIsIncremental = false;
    /**
     * Set by setWWNinSourceTable, cleared on every updateDisplay, and copied into the wizard data
     * by updateDataModel, so it reflects only WWN entry made since the step was last shown.
     */
    private boolean _bEnteredWWN=false;

    public JNfxResourceManager _rscMgr;
    /**
     * Parent dialog, null in wizard mode. _isSrcLUNinDestLUNList then has no destination rows to
     * exclude and returns false.
     */
    private SelectSourceLUNDlg _selectSrcLUNDlg = null;
    /**
     * Filled by the combo worker: first each qualified system, then the launch system in the extra
     * last slot. The combo listener searches it by name and setWWNinSourceTable searches it by
     * WWN.
     */
    private INaviObject[] _allSubsystems = null;
    /**
     * NaviObjects of the servers shown in the combo, in combo order. The listener and
     * _storeAttachedServerSelected match them by ServerName.
     */
    private INaviObject[] _qualifiedAttachedServers = null;
    /**
     * Left untouched by the worker for incremental wizard sessions and SAN Copy Lite, so the combo
     * then lists only the launch system unless an earlier run had filled these lists.
     */
    private ArrayList _qualifiedSubsystems = null;
    private ArrayList _serversToPutIntoComboBox = null;
    public JNfxTableModel _sourceLUNTableModel = null;
    /**
     * Assigned in jbInit only when no session exists; wizard-mode methods dereference it without a
     * null check.
     */
    DmWizardData _data = null;
    /**
     * Refreshed from the wizard data at the start of updateDisplay, before the combo is
     * repopulated, so the worker's qualification step sees the current value.
     */
    boolean _isSanCopyLite = false;

    private JNfxResourceManager _LUNrscMgr = null;
    JEV_Subsystem _wSubsystemObj = null;
    /**
     * Written into column 5 of every LU row and compared with column 1 of the destination rows.
     * isSystemChanged compares it with the launch system's name.
     */
    private String _currentSelectedStorageSystemName = "";
    /**
     * Set in jbInit for a session or by the combo listener when a storage system is picked. It is
     * cleared when the pick matches no system, and getSelectedSourceSubsystem returns it.
     */
    private JEV_Subsystem _currentSelectedSubsystem = null;
    /**
     * Lowest selected row, recorded by TableSelectionListener in wizard mode only.
     */
    int _currentSelectedLUNIndex = -1;
    /**
     * Last selected LU row seen by _storeSelectedSourceStorageData. The incremental checks in
     * updateDataModel test it for a snap session.
     */
    private JEV_LU _wSourceLUObj = null;
    /**
     * Row index of the row added by setWWNinSourceTable; -1 until a WWN is entered.
     */
    private int intLUNisWWN = -1;

    /**
     * Pixel widths applied in _initializeSourceLUNTable to columns 0 through 6, in the order
     * volume label, LUN ID, name, capacity, SP owner, storage system, drive type.
     */
    protected static final int VOLUMELABEL_COLUMN_WIDTH = 50;
    protected static final int LUNID_COLUMN_WIDTH = 50;
    protected static final int LUNNAME_COLUMN_WIDTH = 75;
    protected static final int CAPACITY_COLUMN_WIDTH = 75;
    protected static final int SPOWNER_COLUMN_WIDTH = 50;
    protected static final int SUBSYSTEM_COLUMN_WIDTH = 100;
    protected static final int DRIVETYPE_COLUMN_WIDTH = 80;

    //used to convert byte counts to a more readable representation
    private static Float LUN_KILOBYTE = new Float(1024);
    
    final ComboItemChangedListener _comboItemListener = new ComboItemChangedListener();
    /**
     * Cleared for the whole of updateDisplay so that filling and selecting the combo there does
     * not trigger the item listener's table rebuild.
     */
    private boolean _bProcessListenerEvents = true;

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    
    /**
     * True until the first updateDisplay. That first call always rebuilds from the launch system
     * and does not reselect a stored combo entry.
     */
    private boolean _bFirstTime = true;

    /**
     * Kept so that _storeSelectedSourceStorageData can test each row's selection by index.
     */
    private ListSelectionModel   _sourceLUNListSelectionModel = null;
    
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();    

    /**
     * Front-end port type of the session or launch system, read once in jbInit through
     * SubsystemInfo.arrayFEPortType.
     */
    private int _sanCopySystemPortTypes = 0;

    public CLARiiONSourceLUNPanel()
    {
        super();
    }
    
    /**
     * Existing-session constructor. Any exception from building the UI is logged, not thrown, so
     * the caller always gets a panel, which may be partly built.
     */
    CLARiiONSourceLUNPanel(SelectSourceLUNDlg srcLUNDlg, JEV_Subsystem subsystem, boolean isIncremental)
    {
        super();
        try
        {
            //parent (call back) pointer
            _selectSrcLUNDlg = srcLUNDlg;
            _bSessionExists = true;
            _wSubsystemObj = subsystem;
            _bExistingSessionIsIncremental = isIncremental;
            // jbInit must run after these fields are set, because it reads _bSessionExists and
            // _wSubsystemObj to choose its data source and to fill the table at once.
            jbInit();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel.CLARiiONSourceLUNPanel(SelectSourceLUNDlg srcLUNDlg, boolean bExistingSession,JEV_Subsystem subsystemObj) constructor");
        }
    }
    
    /**
     * Builds the layout, then prepares the table before attaching the combo listener. In session
     * mode it fills the table at once; wizard mode waits for updateDisplay. Both resource managers
     * are created first because every label, icon and column header below comes from them.
     */
    protected void jbInit()
        throws Exception
    {
        _rscMgr = new JNfxResourceManager("DataMover");
        _LUNrscMgr = new JNfxResourceManager("LunProperties");

        // Only wizard mode reads the wizard data model; in session mode _data stays null and the
        // data comes from the constructor arguments.
        if (!_bSessionExists)
            _data = (DmWizardData) getDataModel();

        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder1 = new TitledBorder(border1,_rscMgr.getString("DM_SELECT_STORAGESOURCE"));
        setLayout(borderLayout3);
        jPanel1.setLayout(borderLayout1);

        jLabel1.setText(_rscMgr.getString("DM_SOURCE_STORAGE"));
        borderLayout1.setHgap(5);
        borderLayout1.setVgap(5);

        jSelectSourceText.setLineWrap(true);
        jSelectSourceText.setWrapStyleWord(true);
        jSelectSourceText.setEditable(false);
        jSelectSourceText.setBackground(Color.lightGray);
        Font f = new Font("Dialog", Font.BOLD, 11);
        jSelectSourceText.setFont(f);

        //set background to white
        jScrollPaneSourceLUNTable.getViewport().setBackground(Color.white);
        _sourceLUNTable.setBackground(Color.white);
        
        jPanel2.setLayout(borderLayout2);

        borderLayout2.setHgap(5);
        borderLayout2.setVgap(5);
        
        jPanel2.setBorder(titledBorder1);

        jPanel3.setLayout(borderLayout4);
        jButtonEnterWWN.setText(_rscMgr.getString("DM_ENTERWWN_BUTTON"));
        jButtonEnterWWN.setMnemonic( _rscMgr.getString("DM_ENTERWWN_BUTTON_MNEMONIC_E").charAt(0) );
        ButtonListener bListener = new ButtonListener();
        jButtonEnterWWN.addActionListener(bListener);
        jPanel4.setLayout(borderLayout5);
        
        // Layout: the instruction text, label and combo across the top, and the titled panel
        // holding the LUN table with the Enter WWN button beneath it in the centre.
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jSelectSourceText, BorderLayout.NORTH);
        jPanel1.add(jLabel1,  BorderLayout.WEST);
        jPanel1.add(jPanel4,  BorderLayout.CENTER);
        jPanel4.add(jComboBoxStorageSystem, BorderLayout.NORTH);
        
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(jButtonEnterWWN, BorderLayout.WEST);
        jPanel2.add(_sourceLUNTable.getComp(), BorderLayout.CENTER);

        // Runs before the combo listener is attached and before any table fill below, because
        // _populateSourceLUNTable writes into the model this call creates.
        _initializeSourceLUNTable();
        jComboBoxStorageSystem.addItemListener(_comboItemListener);

        JEV_Subsystem subsystemObj = null;
        // Session subsystem first, otherwise the system the wizard was launched from. If neither
        // exists the port type stays 0.
        if (_wSubsystemObj != null)
        {
            subsystemObj = _wSubsystemObj;
        }
        else if (_data != null&& _data.wSubsystemDMFLaunchedFrom!=null)
            {
                subsystemObj = _data.wSubsystemDMFLaunchedFrom;
            }
            
        else 
        {
            JNfxLog.ERROR("No storage system context", "CLARiiONSourceLUNPanel.jbInit()");
        }
        
        if (subsystemObj != null)
        {
            _sanCopySystemPortTypes = SubsystemInfo.arrayFEPortType(subsystemObj.getNaviObject());
        }

        /*
        Simulate clicking on storage subsystem name if the session exists
        */        
        if (_bSessionExists)
        {
                // The name must be set before the table fill, because each row's storage-system
                // column and the destination-list check read _currentSelectedStorageSystemName.
                _currentSelectedStorageSystemName = _wSubsystemObj.Name(); //this name is locked for edit since it is parent subsystem
                // Passing false makes _populateSourceLUNTable pick _wSubsystemObj itself; the
                // argument value is ignored in that case.
                _populateSourceLUNTable(_wSubsystemObj, false);
                _currentSelectedSubsystem = _wSubsystemObj;
                
         }
               
        // Combo items are ImageIcons, and this renderer shows each icon's description as its text.
        ComboBoxRenderer bRenderer = new ComboBoxRenderer();
         jComboBoxStorageSystem.setRenderer(bRenderer);

   
    }


    private void _initializeSourceLUNTable()
    {      
        // A fresh model is always created. Headers, widths and the row listener are only added in
        // the cases below; in any other case the table keeps the empty model it had.
        _sourceLUNTableModel = new JNfxTableModel();
    
        /*
        ***NOTE!  This element is intended to have the ItemData = JEV_LU Object.
        */
    if(_bSessionExists || _data.isLaunchedFromTaskBar || _data.wSubsystemDMFLaunchedFrom != null)//otherwise the model is left uninitialized
        {
            // Seven columns. Every addRow in this class supplies values in this order, and
            // _storeSelectedSourceStorageData copies them into String[7] arrays.
            String [] colString = {_rscMgr.getString("DATAMOVER_COL_STR_VOLLABEL"), 
                                _rscMgr.getString("DATAMOVER_COL_STR_LUNID"),
                                _rscMgr.getString("DATAMOVER_COL_STR_LUNNAME"), 
                                _rscMgr.getString("DATAMOVER_COL_STR_CAPACITY"), 
                                _rscMgr.getString("DATAMOVER_COL_STR_SPOWNER"),
                                _rscMgr.getString("DATAMOVER_COL_STR_STORAGESYSTEM"),
                                _rscMgr.getString("DATAMOVER_COL_STR_DRIVETYPE")};

             _sourceLUNTableModel.setHeader(colString);
             // Only the LUN ID column is marked sortable.
             _sourceLUNTableModel.setSortableColumn(1,true);
    
             _sourceLUNTable.setModel(_sourceLUNTableModel);
             _sourceLUNTable.setTableSortable();
             _sourceLUNTable.setEnabled(true);
        
             _sourceLUNTable.setColWidth(0, VOLUMELABEL_COLUMN_WIDTH);
             _sourceLUNTable.setColWidth(1, LUNID_COLUMN_WIDTH);
             _sourceLUNTable.setColWidth(2, LUNNAME_COLUMN_WIDTH);
             _sourceLUNTable.setColWidth(3, CAPACITY_COLUMN_WIDTH);
             _sourceLUNTable.setColWidth(4, SPOWNER_COLUMN_WIDTH);
             _sourceLUNTable.setColWidth(5, SUBSYSTEM_COLUMN_WIDTH);
             _sourceLUNTable.setColWidth(6, DRIVETYPE_COLUMN_WIDTH);

             TableSelectionListener rowListener = new TableSelectionListener();
             // The selection listener is attached only here, so when this block is skipped,
             // selecting rows never toggles the Next button.
             _sourceLUNListSelectionModel = _sourceLUNTable.getSelectionModel();
             _sourceLUNListSelectionModel.addListSelectionListener(rowListener);

             // Existing sessions take one source row. Wizard mode keeps the table's own selection
             // mode, and _storeSelectedSourceStorageData collects every selected row.
             if (_bSessionExists)
                _sourceLUNTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);	 	
     
      }
    }


    /** This routine populates the Storage Subsystem combo box */
    void _populateStorageSystemCombo(boolean bFirstTime)
    {
        // Runs in two phases. First, on the calling thread, it shows just the session or launch
        // system as entry 0. Then the worker computes port-compatible systems and related servers
        // off the UI thread, and done() appends them. When bFirstTime is false, done() also
        // reselects the entry stored in the wizard data.
        jComboBoxStorageSystem.removeAllItems();
        
        // Stays null in wizard mode when no data model exists; the lookup of its name below is
        // inside a try so a failure there is only logged.
        JEV_Subsystem storageSystemObj = null;
        String subsystemName = "";
        
        if (!_bSessionExists)
        {
            // _data may be null when the tool is launched from the toolbar
            if (_data!= null)
            {
                storageSystemObj = _data.wSubsystemDMFLaunchedFrom;
            } 
        }
        else
        {
            storageSystemObj = _wSubsystemObj; 
        }

        try
        {
            subsystemName = storageSystemObj.Name();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(e.toString(), "CLARiiONSourceLUNPanel._populateStorageSystemCombo()");          
        }

        // The table fill and the destination-list check use this name until the combo listener
        // replaces it.
        _currentSelectedStorageSystemName = subsystemName;
        // add this system to the combo box
        ImageIcon arrayIconCap = _rscMgr.getIcon("JNFX_ICON_ARRAY");      
        ImageIcon subsystemIcon = new ImageIcon(arrayIconCap.getImage(), subsystemName);
        // Adding and selecting entry 0 here means the combo never waits on the worker to show the
        // launch system.
        jComboBoxStorageSystem.addItem(subsystemIcon);        
        jComboBoxStorageSystem.setSelectedIndex(0);

            // Copied to a final local so the anonymous worker can read it; _bSessionExists and
            // _data are read from the enclosing instance at run time.
            final JEV_Subsystem finalSanCopySystem = storageSystemObj;
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {

                    // Each of the two steps below runs only for a full (non-incremental) copy
                    // without SAN Copy Lite. In existing-session mode only the SAN Copy Lite test
                    // applies.
                    INaviObject[] allSubsystemObjects= DataMoverHelper.getAllSubsystems();

                    if (_bSessionExists)
                    {
                        if (! _isSanCopyLite)
                        {
                            _qualifiedSubsystems = DataMoverHelper.getPortCompatibleStorageSystems(finalSanCopySystem, allSubsystemObjects);
                            _serversToPutIntoComboBox = DataMoverHelper.getSanCopyRelatedServers(finalSanCopySystem, _qualifiedSubsystems);
                        }
                    }
                    else
                    {
                        if ( (!_data.getIsIncremental()) && (!_isSanCopyLite))
                        {
                            _qualifiedSubsystems = DataMoverHelper.getPortCompatibleStorageSystems(finalSanCopySystem, allSubsystemObjects);
                            _serversToPutIntoComboBox = DataMoverHelper.getSanCopyRelatedServers(finalSanCopySystem, _qualifiedSubsystems);
                        }
                    }

                    if (_qualifiedSubsystems != null)
                    {
                        // Sized one larger than the qualified list so the launch system fits in
                        // the last slot. With 2 qualified systems the array has length 3: slots 0
                        // and 1 hold the qualified systems, slot 2 holds the launch system.
                        _allSubsystems = new INaviObject[_qualifiedSubsystems.size()+1];
                        int i = 0;
                        for (Iterator iter = _qualifiedSubsystems.iterator(); iter.hasNext();)
                        {
                            JEV_Subsystem subsystemObj = (JEV_Subsystem)iter.next();
                            _allSubsystems[i] = subsystemObj.getNaviObject();
                            i++;
                        }
                        _allSubsystems[i] = finalSanCopySystem.getNaviObject();    
                    }

                    // Converted from wrappers to raw NaviObjects, in the same order as the server
                    // entries done() adds to the combo.
                    if (_serversToPutIntoComboBox != null)
                    {
                        // generate attached servers array
                        _qualifiedAttachedServers = new INaviObject[_serversToPutIntoComboBox.size()];
                        int i=0;
                        for (Iterator iter = _serversToPutIntoComboBox.iterator(); iter.hasNext();)
                        {
                            JEV_AttachedServer serverObj = (JEV_AttachedServer)iter.next();
                            _qualifiedAttachedServers[i] = serverObj.getNaviObject();
                            i++;
                        }
                    }
                    return null;
                }

                public void done()
                {
                    // done() updates the combo, so it belongs on the event thread. It appends
                    // systems first, then servers, which fixes the combo order the listener
                    // searches.
                    ImageIcon arrayIconCap = _rscMgr.getIcon("JNFX_ICON_ARRAY");

                    if (_qualifiedSubsystems != null)
                    {   
                        // populate storage systems first
                        for (Iterator iter = _qualifiedSubsystems.iterator(); iter.hasNext();)
                        {
                            JEV_Subsystem subsystemObj = (JEV_Subsystem) iter.next();
                            String subsysName = "";
                            try
                            {
                                subsysName = subsystemObj.Name();
                            }
                            catch (Exception e)
                            {
                                JNfxLog.ERROR(e.toString(), "CLARiiONSourceLUNPanel._populateStorageSystemCombo.worker.done()");
                            }
                            ImageIcon subsystemIcon = new ImageIcon(arrayIconCap.getImage(), subsysName);
                            jComboBoxStorageSystem.addItem(subsystemIcon);
                        }
                    }

                    // Also the path for incremental or SAN Copy Lite sessions. The wait cursor is
                    // cleared here, and _selectStorageSystemSelected is not called even when
                    // bFirstTime is false.
                    if (_serversToPutIntoComboBox == null)
                    {
                        setWaitCursor(false);
                        return;  // NOTE: no servers to populate so return
                    }
                    ImageIcon hostIconCap = _rscMgr.getIcon("JNFX_ICON_HOST_16");
                    for (Iterator iter = _serversToPutIntoComboBox.iterator(); iter.hasNext();)
                    {
                        JEV_AttachedServer serverObj = (JEV_AttachedServer) iter.next();     
                        String serverName = "";
                        try
                        {                
                            serverName = serverObj.ServerName();
                        }    
                        catch (Exception e)
                        {
                            JNfxLog.ERROR(e.toString(), "CLARiiONSourceLUNPanel._populateStorageSystemCombo.worker.done()");
                        }
                        ImageIcon serverIcon = new ImageIcon(hostIconCap.getImage(), serverName);
                        jComboBoxStorageSystem.addItem(serverIcon);
                    }
                    
                    // Reselects the system or server stored in the wizard data. If item events are
                    // being processed, that selection makes the listener rebuild the table for it.
                    if(!bFirstTime)//sourcepanel is not the first panel
                        _selectStorageSystemSelected();
                        
                    setWaitCursor(false);
                 }
            };

            // The cursor set here is cleared by done() on either exit path.
            setWaitCursor(true);
            worker.execute();
    }

    
   
    /*
    Description
        This method populates the Source LUN Table and stores a JEV_LU object into the Item data of the row.
    
    @param JEV_Subsystem parameter 
        combo box name alone is not enough information to determine subsystem
    @params boolean
        determines if the a subsystem is passed in or if the data model is to be used to retrieve a subsystem
    */    
    private void _populateSourceLUNTable(JEV_Subsystem subsystemObj, boolean bSubsystemGiven)
    {
        // Chooses the subsystem from the mode and the flag. The flag ignores subsystemObj when
        // false, so callers pass any value there. The method then loads the system's LUs with a
        // CIMOM-version-dependent property list and adds one row per LU that passes the filters,
        // with the LU as row item data. A null subsystem leaves the table unchanged.
        JEV_Subsystem subsystem = null;
        
        if (!_bSessionExists)
        {
            if (!bSubsystemGiven)
            {
                subsystem = _data.wSubsystemDMFLaunchedFrom;
            }
            else
            {
                subsystem = subsystemObj;
            }
        }
        else
        {
            if (!bSubsystemGiven)
            {
                subsystem = _wSubsystemObj;
            }
            else
            {
                subsystem = subsystemObj;
            }
        }

        if (subsystem != null)
        {
            // Rows are cleared only once a subsystem is known, so a null subsystem keeps the
            // previous contents.
            _sourceLUNTableModel.removeAllRows();
            
            {
                // properties to fetch depend on the CIMOM version
                String [] propertyNameArray = {};
             
                // Checked from newest to oldest, so the first version threshold met decides the
                // list. Only the 6.18.0 and newer lists fetch LUNumber, which _getLUID reads for
                // non-LUN types. Only the 7.32.0 list fetches IsFileSystemLU.
                if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "7.32.0"))
                {
                    String [] propNames = {"Name", "LUNNumber","LUNumber", "Capacity", "RAIDType", "IsPublic",
                        "WWN", "CurrentOwner","ObjectType", "HostDriveInfo", "IsBinding", "IsTransitioning","DriveType",
                        "DriveTypeList", "DriverNameList",
                        "srcPortWWN","srcLunNum", 
                        "destPortWWNs","destLunNums",
                        "IsExpanding", 
                        "OpsType", "OpsState",
                        "IsIncremental",
                        "IsFileSystemLU"};
       
                    propertyNameArray = propNames;
                }
                else if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.18.0"))
                {
                    String [] propNames = {"Name", "LUNNumber","LUNumber", "Capacity", "RAIDType", "IsPublic",
                        "WWN", "CurrentOwner","ObjectType", "HostDriveInfo", "IsBinding", "IsTransitioning","DriveType",
                        "DriveTypeList", "DriverNameList",
                        "srcPortWWN","srcLunNum",
                        "destPortWWNs","destLunNums",
                        "IsExpanding", "OpsType", "OpsState"};                    
                    
                    propertyNameArray = propNames;   
            
                }
                else
                if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.4.0"))
                {
                    String [] propNames = {"Name", "LUNNumber", "Capacity", "RAIDType", "IsPublic", 
                        "WWN", "CurrentOwner","ObjectType", "HostDriveInfo", "IsBinding", "IsTransitioning","DriveType",
                        "DriverNameList"};                    
                    
                    propertyNameArray = propNames;        
                }
                else
                {
                    String [] propNames = {"Name", "LUNNumber", "Capacity", "RAIDType", "IsPublic",
                        "WWN", "CurrentOwner","ObjectType", "HostDriveInfo", "IsBinding", "IsTransitioning",
                        "SLUNumber", "DriverNameList"}; 
                      
                    propertyNameArray = propNames;  
                }
                    
                // The subsystem is cast to JEV_SPSubsystem, so a subsystem of another wrapper type
                // throws ClassCastException here, outside the per-LU try.
                JEV_LU [] luObjectArray = ((JEV_SPSubsystem)subsystem).EV_HasLU( propertyNameArray);
                if (luObjectArray != null)
                {
                    for (int i = 0; i < luObjectArray.length; i++)
                    {
                        // the array returned by EV_HasLU may contain null objects
                        try
                        {
                            // Each LU is handled inside its own try. A failure on one LU is logged
                            // and the loop moves on, so one bad LU drops only its own row.
                            JEV_LU lu = luObjectArray[i];
                            if (lu == null)
                            {
                                continue;
                            }

                            int RAIDType = 0;

                            // The object type code picks the branch below, the icon from
                            // _getLUIcon and the ID property from _getLUID.
                            int type = (int) ( lu.ObjectType());

                              // In an incremental wizard session, JEV_SnapLU wrappers are skipped
                              // before any other test.
                              if ((Object) lu instanceof JEV_SnapLU && !_bSessionExists && _data.getIsIncremental()){
                                continue;
                                
                              }
                              
                              // Looked up again for every LU, from the launch system in wizard
                              // mode or the session subsystem otherwise. The type-296 filter below
                              // depends on it.
                              JNaviSC_SCFeature scFeature;
                              if (_data!=null){
                                scFeature = ((JEV_SPSubsystem)_data.wSubsystemDMFLaunchedFrom).GetSCFeature();
                              }
                              else {
                                scFeature = _wSubsystemObj.GetSCFeature();
                              }

                              // thin LUs only when thin provisioning is supported
                              if (type == 296 && 
                                    !scFeature.isThinSupported()){
                                    continue;
                              } 

                              // snapshot LUs
                              if (type == 193)
                              {
                                // Type 193 rows are added only through _addSLUtoSourceLunTable and
                                // only for a full copy: a non-incremental wizard session, or an
                                // existing session that is not incremental. An incremental context
                                // adds no type 193 rows at all.
                                if (!_bSessionExists)
                                {
                                    if (!_data.getIsIncremental())
                                    {
                                        boolean isSLUIncremental = false;
                                        // CIMOM 6.24.0 and newer read IsIncremental through the
                                        // snapshot association, taking only its first result;
                                        // older CIMOMs refresh the property on the LU itself. If
                                        // the association returns nothing, the flag stays false
                                        // and the row is offered.
                                        if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.24.0"))
                                        {
                                            JNaviSnap_SnapShot [] subsysSnapSLUObjectArray = ((JEV_SLU)luObjectArray[i]).NaviSnap_SnapShotHasEV_SLUInfo (new String [] {"IsIncremental"});
                                            if (subsysSnapSLUObjectArray != null && subsysSnapSLUObjectArray.length > 0)
                                            {
                                                isSLUIncremental = subsysSnapSLUObjectArray[0].IsIncremental();
                                            }
                                        }
                                        else 
                                        {
                                            luObjectArray[i].refreshProperties(new String [] {"IsIncremental"});
                                            isSLUIncremental= ((JEV_SLU)luObjectArray[i]).IsIncremental();
                                        }
                                        if (!isSLUIncremental) //don't want to add incremental snaps to complete session initially
                                            _addSLUtoSourceLunTable((JEV_SLU)luObjectArray[i]);
                                    }
                                }
                                else if (!_bExistingSessionIsIncremental)
                                {
                                    boolean isSLUIncremental = false;
                                    if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.24.0"))
                                    {
                                        JNaviSnap_SnapShot [] subsysSnapSLUObjectArray = ((JEV_SLU)luObjectArray[i]).NaviSnap_SnapShotHasEV_SLUInfo (new String [] {"IsIncremental"});
                                        if (subsysSnapSLUObjectArray != null && subsysSnapSLUObjectArray.length > 0)
                                        {
                                            isSLUIncremental = subsysSnapSLUObjectArray[0].IsIncremental();
                                        }
                                    }
                                    else 
                                    {
                                        luObjectArray[i].refreshProperties(new String [] {"IsIncremental"});
                                        isSLUIncremental= ((JEV_SLU)luObjectArray[i]).IsIncremental();
                                    }
                                    if (!isSLUIncremental) //don't want to add incremental snaps to complete session initially
                                        _addSLUtoSourceLunTable((JEV_SLU)luObjectArray[i]);
                                }
                              }
                              else
                              {
                            

                                 // Branch for every type other than 193. The icon is computed
                                 // before the destination check, so even skipped LUs cost an icon
                                 // lookup.
                                 JEV_LU lu2 = luObjectArray[i];
                           
                                 ImageIcon thisImageIcon = null;

                                 thisImageIcon = _getLUIcon(type, lu2);
                                 // can't select a source LUN used in the destination table
                                
                                 if (_bSessionExists && (_isSrcLUNinDestLUNList (lu2)))
                                 {
                                    continue;
                                 }
                                
                                    RAIDType=0;
                                    boolean isLUNInBinding = false;
                                    // RAID type and binding state are read only for type 32. Other
                                    // types keep RAIDType 0 and isLUNInBinding false, so only the
                                    // public and transitioning tests apply to them.
                                    if (type == 32)
                                    {
                                        RAIDType = (int) ( (JEV_LUN)(Object)lu2).RAIDType();
                                        isLUNInBinding = lu2.IsBinding();
                                    }

                                    // exclude RAID 6, non-public, transitioning and binding LUNs
                                    if (RAIDType == 6  || !lu2.IsPublic()  || 
                                        lu2.IsTransitioning() ||  isLUNInBinding )
                                        {
                                            continue;
                                        }
                                    
                               JEV_LU luObj= lu2;
                               String[] propNames =
                               new String[] { "DriverNameList" };
                               
                               // Migrating and expanding LUs are always skipped. File-system LUs
                               // are skipped only when the CIMOM passes
                               // IsCimomAtLeastDoradoVersion.
                               if (luObj.IsMigrating() || luObj.IsExpanding()
                                       || (_versionManager
                                       .IsCimomAtLeastDoradoVersion(subsystem
                                       .getNaviObject()) && lu2.IsFileSystemLU())) {
                                   continue;
                               } else {

                                String luName = "";//probably need volume name (windows drive letter)
                                // Column 0 shows the volume name from DataMoverHelper next to the
                                // type icon, wrapped in a JNfxIconLabel;
                                // _storeSelectedSourceStorageData reads that label's text back.
                                luName = DataMoverHelper.getLUNVolumeName(lu2);

                                JNfxIconLabel icon = new JNfxIconLabel(luName, thisImageIcon);
                                String luId = _getLUID(type, lu2);
                                String lunName = lu2.Name();

                                _rscMgr.getString("DM_NOTAVAIL");
                                // The raw capacity is passed as a decimal string to
                                // StorageGroupUtility for its GB text.
                                String capacityGB = StorageGroupUtility.GetCapacityConvertedToGB(Long.toString(lu2.Capacity()));
                                String spOwner = _getSPOwner(lu2);

                                String storageSystemName = _currentSelectedStorageSystemName;
                                String diskType = DiskUtils.getDriveTypesAsString(lu2.getNaviObject());
                                // The LU is passed as item data. The store, destination-list and
                                // snapshot-removal methods read it back through getItemData.
                                _sourceLUNTableModel.addRow( new Object [] { icon, luId, lunName, capacityGB, spOwner, storageSystemName, diskType}, lu2 );
                             
                                    }
                             }
                      
                        }                   
                        catch (Exception e)
                        {
                           JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel._populateSourceLUNTable()");
                        }
                        
                    }
                }
            }

        }  // if subsystem != null
    }
  
  
  
    /*
        Adds a snapshot LU to the source table; skipped if its parent LU cannot be found
    */
    private void _addSLUtoSourceLunTable(JEV_SLU slu)
    {
        // Builds one snapshot row; its capacity comes from the parent LU found by
        // DataMoverHelper.getSourceLUforslu. Any exception is logged and the row is not added.
        try
        {
            JNfxIconLabel icon = null;
            ImageIcon thisImageIcon = null;
        
            // 193 is passed literally so this row gets the same icon and ID handling as type 193
            // in _populateSourceLUNTable.
            thisImageIcon = _getLUIcon(193, slu);
            // a source LUN used in the destination table cannot be selected
            if (_bSessionExists && _isSrcLUNinDestLUNList (slu))
                    return;
            
            // Don't display it if parent LUN does not exist
            final JEV_LU[] parentLuArray =
            DataMoverHelper.getSourceLUforslu(slu,new String[] { "Capacity" }, _versionManager);
            // A null or empty parent lookup drops the snapshot altogether, so only snapshots with
            // a parent found appear.
            if (null == parentLuArray || 0 == parentLuArray.length)
            {
                return;
            }
            
            String luName = "";//probably need volume name (windows drive letter)
            luName = DataMoverHelper.getLUNVolumeName(slu);

            icon = new JNfxIconLabel(luName, thisImageIcon);
            String luId = _getLUID(193, slu);
            String lunName = slu.Name();

        
            // Stays "0" only when the first parent entry is null; otherwise it is replaced by the
            // parent's converted capacity.
            String capacityGb ="0";
            
            // capacity is taken from the parent LU
            String strCapacity = null;
            if (null != parentLuArray && parentLuArray.length > 0)
            {
                JEV_LU pLun = parentLuArray[0];
                if (pLun != null)
                {
                    strCapacity = Long.toString(pLun.Capacity());
                }
            
                if (null != strCapacity)
                {
                    capacityGb = StorageGroupUtility.GetCapacityConvertedToGB(strCapacity);
                }
            }

            String spOwner = _getSPOwner(slu);
        
            String storageSystemName = _currentSelectedStorageSystemName;
        
            String diskType = DiskUtils.getDriveTypesAsString(slu.getNaviObject());
        
            // The snapshot wrapper is stored as item data, like the LU rows.
            _sourceLUNTableModel.addRow( new Object [] { icon, luId, lunName, capacityGb, spOwner, storageSystemName, diskType}, slu );
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel._addSLUtoSourceLunTable()");
        }
    }



    /**
     * Scans the parent dialog's destination rows. A row matches when its column 1 equals the
     * current system name and its item data equals the given LU. It returns true on the first
     * match, and false when there is no dialog or no match.
     */
    boolean _isSrcLUNinDestLUNList(JEV_LU srcStorageObj)
    {
        //make sure its not used by destination
        if (_selectSrcLUNDlg == null)
            return false;
            
        for (int i=0; i<_selectSrcLUNDlg.selectedDestTableModel.getRowCount(); i++)
        {
            // Column 1 of the destination model is compared as a storage system name, so it is
            // cast to String; a non-String value there would throw ClassCastException.
            String srcSubsysName = (String)_selectSrcLUNDlg.selectedDestTableModel.getValueAt(i,1);
        
            if (srcSubsysName.equals(_currentSelectedStorageSystemName))
            {
                Object sourceLunObj = _selectSrcLUNDlg.selectedDestTableModel.getItemData(i);
                if (srcStorageObj.equals(sourceLunObj))
                    {
                        return true;
                    }
            }
        }

        return false;
    }
    

    /*
    populates the source table with the storage entries of an attached server
    */
    private void _populateSourceTableForAttachedServer(JEV_AttachedServer serverObj)
    {
        // Replaces the table with one row per storage entry reported by the server. Only the first
        // storage object from EV_HasStorage is read; any later ones are ignored.
        _sourceLUNTableModel.removeAllRows();//remove all previously inserted rows
        
        JEV_StorageSA []  saInfoArray = serverObj.EV_HasStorage(new String []{"UniqueKeyFromObject"});
        if (saInfoArray != null && saInfoArray.length > 0)
        {
            JEV_StorageSA oneStorageSAObj = saInfoArray[0];
            if (oneStorageSAObj != null)
            {
                // These property names cover every getter used in the loop below, so each entry is
                // fetched with them in one call.
                JEV_StorageEntry [] seInfoArray = oneStorageSAObj.EV_HasStorageEntry(new String [] {"ObjectType","LogicalDriveInfo","SerialNumber","WWN","DeviceName","PhysicalDriveName","BlockCount","BlockSize"});
                if (seInfoArray != null)
                {
                   for (int i = 0; i < seInfoArray.length; i++)
                    {
                        JEV_StorageEntry seInfo = seInfoArray[i];
                        
                        // Falls back to DM_UNKNOWN only if the getter throws; a null result is
                        // stored as is.
                        String logicalDriveInfo = _rscMgr.getString("DM_UNKNOWN"); //VOLUME LABEL
                        try
                        {
                            logicalDriveInfo = seInfo.LogicalDriveInfo();
                        }
                        catch (Exception e)
                        {
                            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel._populateSourceTableForAttachedServer()");
                        }

                        String luId = "";
                        String luName = "";
                        String spOwner = "";
                        String serialNumber = "";
                        
                        String blockCount = "";
                        String blockSize = "";

                        // These reads share one try. If one throws, the later ones keep their
                        // empty defaults: a failure on SerialNumber, for example, leaves both
                        // block values empty, so capacity shows DM_NOTAVAIL.
                        try
                        {
                            luId = seInfo.WWN();
                            // DeviceName is read but then replaced by PhysicalDriveName, which is
                            // what the name column shows.
                            luName = seInfo.DeviceName();
                            luName = seInfo.PhysicalDriveName();
                            serialNumber =  seInfo.SerialNumber();

                            blockCount = Long.toString(seInfo.BlockCount());
                            blockSize = Long.toString(seInfo.BlockSize());
                        }
                        catch (Exception e)
                        {
                            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel._populateSourceTableForAttachedServer()");
                        }

                        _rscMgr.getString("DM_NOTAVAIL");
                        String capacity = _rscMgr.getString("DM_NOTAVAIL");
                        // Capacity is computed only when both block values were read; otherwise it
                        // stays DM_NOTAVAIL.
                        if (blockCount.length() > 0 && blockSize.length() > 0)
                            capacity = _getCapacityConvertedToGB(blockCount, blockSize);
                        spOwner = _rscMgr.getString("DM_NOTAVAIL");
                        String driveType = _rscMgr.getString("DM_NOTAVAIL"); //DRIVE TYPE
                                       
                        // This row layout differs from LU rows. Column 0 is a plain String rather
                        // than an icon label, column 1 holds the WWN and column 5 the serial
                        // number. The JEV_StorageEntry is the item data.
                        _sourceLUNTableModel.addRow( new Object [] {logicalDriveInfo, luId, luName, capacity, spOwner, serialNumber, driveType}, seInfo );

                    }//SE ITERATION
                }//SE Array is valid
            }//SA OBJECT IS VALID
        }
    }


    /**
     * Multiplies block count by block size and formats the result in binary gigabytes with three
     * decimals. Example: count "2097152", size "512": 512 / 1073741824 = 4.76837158E-7 GB per
     * block, and multiplied by 2097152 that gives 1.0, so "1.000 GB".
     */
    public static String _getCapacityConvertedToGB(String RAWBlockCount, String RAWBlockSize)
    {
        // Both strings must be decimal integers. A non-numeric string, or a block size beyond int
        // range, makes these constructors throw NumberFormatException, which this method does not
        // catch.
        Long blockCount = new Long(RAWBlockCount);
        Integer blockSize = new Integer(RAWBlockSize);
       
        //convert BlockSize from bytes to gigabytes
        Float blockSizeAsFloat = blockSize.floatValue();    //size in bytes
        float float_kilobyte = LUN_KILOBYTE.floatValue();
        // 1024 cubed = 1073741824 bytes per gigabyte.
        float float_gigabyte = float_kilobyte * float_kilobyte * float_kilobyte;    //bytes per gigabyte
        blockSizeAsFloat /= float_gigabyte;         //block size in gigabytes

        // The per-block size is a float, but the product is taken in double so a large block count
        // does not overflow.
        Double capacityAsDouble = new Double( blockCount.longValue() * (double) blockSizeAsFloat.floatValue() );

        // " GB" is a literal suffix in the pattern. At least one integer digit and exactly three
        // decimals are printed, e.g. 0.5 becomes "0.500 GB".
        DecimalFormat decimalFormatter = new DecimalFormat("0.000 GB");
        return decimalFormatter.format(capacityAsDouble.doubleValue());        
    }


    /**
     * Opens the modal Enter WWN dialog for the current subsystem and passes this panel to it, then
     * calls updateUI after the dialog closes. Any exception shows the internal-error box and is
     * logged.
     */
    void _onButtonEnterWWN()
    {
        try
        {
        //when user clicks on enterWWN button we open a dialog
            if (!_bSessionExists)
            {
                //Step 1. Get subsystem
                DmWizardData data = (DmWizardData)getDataModel();
                // In wizard mode the subsystem is the first wrapper object in the wizard data. It
                // is cast to JEV_Subsystem, and a null first entry means no dialog opens.
                JEV_Object [] primaryWrapperArray = data.getWrapperObjects();
                JEV_Object wSubsysObj = null;
                if (primaryWrapperArray[0] != null)
                {
                    wSubsysObj = primaryWrapperArray[0];
                    /*
                    Step 2. Open the Enter WWN dialog for the subsystem
                    */
                    EnterWWNDlg enterWWNDlg = new EnterWWNDlg((JEV_Subsystem)wSubsysObj,this);
                    enterWWNDlg.showModalWindow(null);
                    updateUI();
                }
            }
            else
            {
                // In existing-session mode the dialog is opened for the session subsystem, and
                // nothing opens if it is null.
                if (_wSubsystemObj != null)
                {
                    EnterWWNDlg enterWWNDlg = new EnterWWNDlg(_wSubsystemObj,this);
                    enterWWNDlg.showModalWindow(null);
                    updateUI();
                }
            }
        }
        catch(Exception e)
        {
            JNfxMessageBox.showInternalErrorMessage("Data Mover - Enter WWN Dialog");
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel._onButtonEnterWWN()");
        }
    }


    /*
    returns true on success, false when the source WWN is rejected
    */
    public boolean setWWNinSourceTable(String wwn, String LUNName)
    {
        // Replaces the table with a single row for the typed WWN, with the optional name and
        // DM_UNKNOWN elsewhere. First, every known system that has an LU with this WWN must pass
        // DataMoverActions.canLUNBeSource. A rejection returns false after the table has been
        // cleared and the combo entry added, so the table is left empty.
        _bEnteredWWN=true;
        
        _sourceLUNTableModel.removeAllRows();

        //type
        ImageIcon typeImg = _rscMgr.getIcon("JNFX_ICON_LUN_16");
        ImageIcon thisImageIcon = new ImageIcon(typeImg.getImage(), "");
        // Adds a new LUN-icon combo entry and selects it. If item events are being processed, the
        // listener runs its name search against this entry's description.
        jComboBoxStorageSystem.addItem(thisImageIcon);
        jComboBoxStorageSystem.setSelectedItem(thisImageIcon);
        
        
        //Volume label
        String type = _rscMgr.getString("DM_UNKNOWN");
        
        //LUN ID
        String luId = wwn;
        //NAME
        
        String luName =_rscMgr.getString("DM_UNKNOWN");
        // A blank or all-space name keeps DM_UNKNOWN. A null name would throw NullPointerException
        // on trim.
        if(LUNName.trim().length()!=0)
            luName = LUNName;
              // CAPACITY 
        String capacity = _rscMgr.getString("DM_UNKNOWN");
        // SPOWNER 
        String spowner = _rscMgr.getString("DM_UNKNOWN");
        // SUBSYSTEMS
        String subsystem=_rscMgr.getString("DM_UNKNOWN"); 
        // DRIVETYPE
        String diskType= _rscMgr.getString("DM_UNKNOWN");
        
        /*
        look for WWN in ALL attached systems
        */
        if (_allSubsystems != null)
        {
            // Each system in _allSubsystems is checked. Lookup failures are ignored so one
            // unreachable system does not stop the others; if the worker has not filled the array,
            // no check runs at all.
            for (int i=0; i<_allSubsystems.length; i++)
            {
                INaviObject subsystemObj = _allSubsystems[i];
                if (subsystemObj != null)
                {
                    try
                    {
                        JEV_LU luObj =
                            JEV_SPSubsystemFactory.Create(subsystemObj).GetLUByWWN(wwn);
                        if (luObj != null)
                        {
                            INaviObject [] luObjectArray = new INaviObject[1];
                            luObjectArray[0] = luObj.getNaviObject();
                            
                            if (!DataMoverActions.canLUNBeSource(luObjectArray))
                                return false;
                        }
                    }
                    catch (Exception ex)
                    {
                        //Silent
                    }
                }
            }
        }
        
        // The row has no item data. _storeSelectedSourceStorageData therefore sees null for it,
        // leaves its object type at 0 and reads column 0 as a plain String.
        _sourceLUNTableModel.addRow( new Object [] { type, luId, luName, capacity, spowner, subsystem, diskType });

              int numRows = _sourceLUNTableModel.getRowCount();//get the last index
              // The new row is the last one, so index rowCount - 1 is selected and kept in
              // intLUNisWWN. With one row that index is 0.
              _sourceLUNTable.changeSelection(numRows-1,0,false,false);
              
              intLUNisWWN=numRows-1;
              
            return true;
    
    }
    
  
    public void updateDisplay()
    {
        // Listener events are off while the combo and table are rebuilt and are switched back on
        // at the end. It assumes wizard mode, since it uses _data, which jbInit sets only when no
        // session exists.
        _bProcessListenerEvents = false;        
        _bEnteredWWN=false;
        DmWizardData data = (DmWizardData)getDataModel();
        data.getResources().getString("WIZARD_TEMPLATE_NAME");
        _isSanCopyLite = data.isSanCopyLite;        
        // disable next if nothing is selected
        if(_sourceLUNTable.getSelectedRow() == -1)
        {
            // Next follows the table selection as it stands before any rebuild below.
            _data.getWizardNavigator().setNextEnabled(false);
        }
        else
            _data.getWizardNavigator().setNextEnabled(true);

        // Incremental sessions hide the WWN button and use a shorter instruction box. Full copies
        // show the button unless SAN Copy Lite is set.
        if (_data.getIsIncremental())
        {
            jSelectSourceText.setText(_rscMgr.getString("DM_SELECTSOURCE_STEP_INSTRUCTION_INCREMENTAL"));
           
            jSelectSourceText.setPreferredSize(new Dimension(80, 40));
            jButtonEnterWWN.setVisible(false);
        }
        else
        {        
            jSelectSourceText.setPreferredSize(new Dimension(80, 80));
            if (!_isSanCopyLite)
            {
                jSelectSourceText.setText(_rscMgr.getString("DM_SELECTSOURCE_STEP_INSTRUCTION_FULL"));            
                jButtonEnterWWN.setVisible(true);
            }
            else
            {
                // remove the enter WWN button
                jSelectSourceText.setText(_rscMgr.getString("DM_SELECTSOURCE_STEP_INSTRUCTION_FULL_SAN_COPY_LITE"));
                jButtonEnterWWN.setVisible(false);
            }
        }
        
        // The restore path runs only after the first display and while the current system name
        // still equals the launch system's name. Otherwise, including when isSystemChanged throws,
        // the else branch rebuilds from the launch system.
        if ((!_bFirstTime) && (!isSystemChanged()))//not rendering for the first time and not getting updated for a new system
        {
            if (_data.getIsIncremental())
            {
                _populateStorageSystemCombo(_bFirstTime);

                // This compares object references, not names. If the stored source is the launch
                // system object, only rows with LUType 1 are removed and the rest of the table is
                // kept.
                if (_data.getSourceStorageSystemObj() == _data.wSubsystemDMFLaunchedFrom)
                {
                    // remove any snapshot LUs from the table
                    _removeAnySLUsFromSrcTable();
                }
                else if (data._bLastTypeIncremental != data._bCurrentTypeIncremental)
                {
                    _populateSourceLUNTable(_data.wSubsystemDMFLaunchedFrom, true);
                }
            }
            else
            {
                _populateStorageSystemCombo(_bFirstTime);  

                // Without a stored source object there is nothing to rebuild, and only the row
                // reselection below runs.
                if (_data.getSourceStorageSystemObj() != null) //else possible to have storage select none at all (create edit)
                {
                    _data.getSourceStorageSystemObj().refreshProperties(new String[] {"ObjectType"});
                    int type = 0;
                    
                    try
                    {
                        type = (int) ( _data.getSourceStorageSystemObj().ObjectType());
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel.updateDisplay()");
                    }
                   
                    // Object type 122 is rebuilt as an attached server's storage entries; any
                    // other type is cast to a subsystem and rebuilt as LUs.
                    if (type == 122)
                    {
                        _populateSourceTableForAttachedServer((JEV_AttachedServer)_data.getSourceStorageSystemObj());
                    }
                    else
                    {
                        _currentSelectedStorageSystemName = _data.getStorageSysOrAttachedServerName();
                        _populateSourceLUNTable((JEV_Subsystem)_data.getSourceStorageSystemObj(), true);
                    }
                }
                
                // Reselects every row whose column 1 matches a saved row, so the user sees the
                // previous selection again.
                _selectStorageLUsSelected();
            }
        }
        else
        {
            // First display, or the system changed: the combo is rebuilt and the table is filled
            // from the launch system. _bFirstTime is then cleared so later calls can restore
            // stored selections.
            _populateStorageSystemCombo(_bFirstTime);
            _populateSourceLUNTable(_wSubsystemObj, false); //false because _wSubsystemObj is the combo box's subsystem
            _bFirstTime = false;
        }
    
         _bProcessListenerEvents = true;
    }

    /**
        If validation fails, an error dialog is displayed
    
        @params boolean bShowErrors
            if false, suppresses any error boxes
            
    */
    public void updateDataModel(boolean bShowErrors)
    {
        // Writes the page state into the wizard data. It records the WWN flag, the chosen combo
        // entry's name, whether that entry is the launch system, the selected rows and the current
        // incremental setting. When bShowErrors is set, it may also show errors and clear
        // _validData. Nothing is stored when the combo has no selection.
        DmWizardData dataModelObj = (DmWizardData)getDataModel();
        String sourceSubsystemSelected = "";

        _data.setEnteredWWN(_bEnteredWWN);
    
        if (jComboBoxStorageSystem.getSelectedItem() != null)
        {
            // The combo entry's description holds the system or server name, and that name is
            // stored as the selected source.
            sourceSubsystemSelected = ((ImageIcon) jComboBoxStorageSystem.getSelectedItem()).getDescription();

            _data.setStorageSysOrAttachedServerName(sourceSubsystemSelected);

            String subsystemName = "";
            try
            {
               subsystemName = _data.wSubsystemDMFLaunchedFrom.Name();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel.updateDataModel()");
            }

            // The name comparison decides whether the source is the launch system. If reading the
            // launch system's name failed, the name stays empty.
            if (sourceSubsystemSelected.equals(subsystemName))
            {
                dataModelObj.setIsSrcSubsysLaunchedSubsys(true);
            }
            else
            {
                dataModelObj.setIsSrcSubsysLaunchedSubsys(false);
            }

            // Stores the selected rows, which also sets _wSourceLUObj for the checks below.
            _storeSelectedSourceStorageData();

            // Recorded so that the next updateDisplay can tell whether the incremental setting has
            // changed.
            dataModelObj._bLastTypeIncremental = dataModelObj.getIsIncremental();

            if (_validData==false && bShowErrors)
            {
                String title = dataModelObj.getResources().getString("WIZARD_MSG_SOURCELUN_TITLE");
                JNfxMessageBox.showErrorMessage(dataModelObj.getResources().getString("WIZARD_MSG_NO_SOURCELUN_SELECTION_STR"),
                    title);
            }
            // Incremental checks run only when a source LU is selected and checkForReservedLUNPool
            // returns false for the launch system. Then the outcome depends on
            // sourceLUHasSnapSession: a warning the user may decline, or an error that always
            // blocks.
            if (bShowErrors && dataModelObj.getIsIncremental())
            {
                if (_wSourceLUObj != null && 
                    !DataMoverHelper.checkForReservedLUNPool(dataModelObj.wSubsystemDMFLaunchedFrom))
                {
                    if (DataMoverHelper.sourceLUHasSnapSession(dataModelObj.wSubsystemDMFLaunchedFrom,_wSourceLUObj))
                    {
                        //warn
                        String title = _rscMgr.getString("DM_CREATE_SESSION_DIALOG_TITLE");
                        int selection = JNfxMessageBox.showWarningMessage(
                            _rscMgr.getString("DMACTION_STR_CACHE_WARNING"), title);

                        // A return of 64 or -1 from the warning box clears _validData; any other
                        // answer leaves it as it was.
                        if (selection == 64 || selection == -1)
                            _validData=false;//PREVENT NEXT
                    }
                    else
                    {
                            String title = _rscMgr.getString("DM_CREATE_SESSION_DIALOG_TITLE");
                            JNfxMessageBox.showErrorMessage(_rscMgr.getString("DMACTION_STR_CACHE_ERROR"),
                                title);
                            _validData=false;//PREVENT NEXT
                    }
                }
            }
        }
    }


    private void _storeSelectedSourceStorageData()
    {
        // Walks every row. The first row decides the stored source system object. Each selected
        // row adds its item data to one list and a String copy of its seven cells to another.
        // Example: three rows with only row 2 selected store one object and one String[7].
        Vector selectedItems = new Vector(_sourceLUNTableModel.getRowCount());
        ArrayList selectedRowArray = new ArrayList(_sourceLUNTableModel.getRowCount() );
        for (int i=0; i< _sourceLUNTableModel.getRowCount(); i++)
        {
            // make string array inclusive of all the selected rows in source LUN table

            JEV_Object _wSourceSubsystemObj = (JEV_Object)_sourceLUNTableModel.getItemData(i);
            //store source storage here

            if (i == 0)
            {
                // Only row 0 is looked at here, whatever the selection. A null item, such as a WWN
                // row, stores no source system object.
                if (_wSourceSubsystemObj != null)
                {
                    _wSourceSubsystemObj.refreshProperties(new String[] {"ObjectType"});
                    int objectType = 0;
                    try
                    {
                         objectType = (int) ( _wSourceSubsystemObj.ObjectType());
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel._storeSelectedSourceStorageData()");
                    }

                    // Object type 117 resolves the source by server name; anything else is cast to
                    // JEV_LU and its parent subsystem is stored.
                    if (objectType == 117)
                        _storeAttachedServerSelected();
                    else
                        _storeStorageSystemSelected((JEV_LU)_wSourceSubsystemObj);
                }
            }
    
            if (_sourceLUNListSelectionModel.isSelectedIndex(i))
            {
                selectedItems.add(_wSourceSubsystemObj);
                String [] rowData = new String[7];
                rowData[0] = _rscMgr.getString("DM_UNKNOWN");
                for (int j=0; j<_sourceLUNTableModel.getColumnCount(); j++)
                {
                    if (j==0)
                    {
                        int objectType = 0;
                        // Null item data, as on a WWN row, keeps objectType 0, so column 0 is read
                        // as a String.
                        if (_wSourceSubsystemObj != null)//NULL for source LUNs entered by WWN
                        {
                            try
                            {
                                objectType = (int)(_wSourceSubsystemObj.ObjectType());
                            }
                            catch (Exception e)
                            {
                                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel._storeSelectedSourceStorageData()");
                            }
                        }
                        // Column 0 of an LU row is a JNfxIconLabel, so its text is stored. For
                        // those rows _wSourceLUObj is also set, and with several selected rows the
                        // last one wins.
                        if (objectType != 117 && objectType != 0)
                        {
                            rowData[j] = ((JNfxIconLabel)_sourceLUNTableModel.getValueAt(i, j)).getText();
                            _wSourceLUObj = (JEV_LU)_wSourceSubsystemObj;
                        }
                        else
                            rowData[j] = (String) _sourceLUNTableModel.getValueAt(i, j);
                    }    
                    else
                        rowData[j] = (String) _sourceLUNTableModel.getValueAt(i, j);
                }
                selectedRowArray.add(rowData);

            }
    }

        
        // Both lists keep table order. _selectStorageLUsSelected later matches the stored arrays
        // by their column 1 value.
        _data.setSelectedSourceStorage(selectedItems);
        _data.setSelectedSourceStorageData(selectedRowArray);
    }

        
    /*
        Stores the attached server whose name matches the selected source as the source storage system
    */
    private void _storeAttachedServerSelected()
    {
            // Assumes the combo worker has filled _qualifiedAttachedServers; a null array throws
            // NullPointerException at the length check.
            String[] keyArray = new String[] {"UniqueKeyFromObject", "ServerName"};
            if (_qualifiedAttachedServers.length > 0)
            {
                // Every server is checked and there is no break, so if two servers match the
                // stored name the last one becomes the source object. Servers reporting no storage
                // entries are never stored.
                for (int i=0; i< _qualifiedAttachedServers.length; i++)
                {
                    JEV_AttachedServer attachedServer = JEV_AttachedServerFactory.Create(_qualifiedAttachedServers[i]);
                    JEV_StorageSA [] storageArray =  attachedServer.EV_HasStorage(keyArray);
                    if (storageArray != null && storageArray.length > 0)
                    {
                        JEV_StorageSA storageObj = storageArray[0];
                        if (storageObj != null)
                        {
                            JEV_StorageEntry[] storageEntryArray = storageObj.EV_HasStorageEntry(keyArray);
                            if (storageEntryArray != null && storageEntryArray.length > 0)
                            {
                                String serverName = "";
                                try
                                {
                                    serverName = attachedServer.ServerName();
                                }
                                catch (Exception e)
                                {
                                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel._storeAttachedServerSelected()");
                                }

                                // Matched by the name updateDataModel stored from the combo entry.
                                if (serverName.equals(_data.getStorageSysOrAttachedServerName()))
                                {
                                    _data.setSourceStorageSystemObj(attachedServer);
                                }
                            }
                        }
                    }
                }
            }
    }

    private void _storeStorageSystemSelected(JEV_LU lunObj)
    {
        JEV_SPSubsystem subsysObj = null;
        try
        {
            // A null parent leaves the previously stored source object unchanged, and exceptions
            // are logged.
            subsysObj= lunObj.GetParentSubsystem();
            if (subsysObj != null)
            {
                _data.setSourceStorageSystemObj(subsysObj);
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel._storeSelectedSourceStorageData()");
        }
    
    }


    /**
     * Maps an object type code to its table icon. Unlisted codes and any exception give null, so
     * the row shows its label without an icon.
     */
    private ImageIcon _getLUIcon(int type, JEV_LU luLUNObj)
     {
        ImageIcon returnIcon = null;
        ImageIcon luIcon = null;
        try
        {
            switch(type)
            {
                case 32:
                    // the LUN resource manager is used instead of the DM one
                    luIcon = _LUNrscMgr.getIcon(LunUtility.getImageID(luLUNObj.getNaviObject())[0]);

                    break;
                case 193:
                    luIcon = _rscMgr.getIcon("JNFX_ICON_SNAPCOPY_16");
                    break;
                case 267:
                    luIcon = _rscMgr.getIcon("JNFX_ICON_ALU_16");
                    break;
                case 296:
                    luIcon = _rscMgr.getIcon("JNFX_ICON_THINLUN_16");
                    break;
                case 312:
                    luIcon = _rscMgr.getIcon("JNFX_ICON_THINLUN_16");
                    break;    
                case 317:
                    luIcon = _LUNrscMgr.getIcon("LUNPROPERTY_ICON_SNAPLU_16");
                    break;                     
                default:
                    luIcon = null;
                    break;
            }
            returnIcon = luIcon;
        }
        catch(Exception e)
        {
            returnIcon = null;
        }
        return returnIcon;
    }


    /**
     * Returns the number shown in the LUN ID column, read from a property that depends on the type
     * code. Example: type 32 with LUNNumber 5 gives "5". Unlisted types give an empty string, and
     * an exception gives DM_UNKNOWN.
     */
    private String _getLUID(int type, JEV_LU luObj)
    {   
        String luId = "";
        try
        {
            if (type == 193)
            {
                // SLUNumber is refreshed here because only the oldest CIMOM property list fetches
                // it.
                luObj.refreshProperties(new String [] {"SLUNumber"});
                luId = Long.toString(((JEV_SLU)luObj).SLUNumber());
            }
            else
            if (type == 32)
            {
                luId = Long.toString(((JEV_LUN)(Object)luObj).LUNNumber());
            }
            else
            if (type == 267 || type == 296 || type == 312 || type == 317)
            {
                // Types 267, 296, 312 and 317 share LUNumber, which only the 6.18.0 and newer
                // property lists fetch in advance.
                luId = Long.toString( luObj.LUNumber());
            }
       }
       catch (Exception e)
       {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel._getLUID.");
            luId =_rscMgr.getString("DM_UNKNOWN"); 
       }
       
       return luId;
    }

     
    /**
     * Translates CurrentOwner into display text: 1 gives the SPA string and 2 the SPB string. A
     * null property value, any other value or an exception gives the unknown string.
     */
    private String _getSPOwner(JEV_LU luObj)
    {
        //CURRENT OWNER
        int currentOwner = 0;
        String spOwner = _LUNrscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
       
        try
        {
       		// A null value leaves currentOwner at 0, which maps to unknown below.
       		INaviValue val = LunUtility.getPropertyValue(luObj.getNaviObject(),"CurrentOwner");
       		if(val != null)
                    currentOwner = val.getAsInt();            			   
       		if(currentOwner == 1)
                    spOwner = _LUNrscMgr.getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPA");    
       		else
       		if(currentOwner == 2)
       		    spOwner = _LUNrscMgr.getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPB");  
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel._getSPOwner()");
            spOwner = _LUNrscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
        }
        
        return spOwner;
    }



    /**
     * One label instance is reused for every combo cell, so each call resets colours, text and
     * icon.
     */
    class ComboBoxRenderer extends JLabel implements ListCellRenderer
    {
        public ComboBoxRenderer()
        {
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus)
        {
            if(isSelected) 
            {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            }
            else 
            {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            
            // A null value skips the text and icon update, so the label keeps whatever it showed
            // for the last cell it rendered.
            if (value != null)
            {
                ImageIcon icon = (ImageIcon) value;
                setText(icon.getDescription());
                setIcon(icon);
            }
            return this;
        }
    }//class



    private class ButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            _onButtonEnterWWN();
        }
    }

   /**
    * Runs only for SELECTED events while _bProcessListenerEvents is set. It finds the chosen name
    * first among _allSubsystems, which rebuilds the LU table, and then among the attached servers,
    * which rebuilds the storage-entry table. The first match returns.
    */
   private class ComboItemChangedListener implements ItemListener
   {
        public void itemStateChanged(ItemEvent e)
        {
            if (_bProcessListenerEvents)
            {
                if (e.getStateChange() == ItemEvent.SELECTED)
                {
                    if (e.getItemSelectable() == jComboBoxStorageSystem)
                    {
                        // Combo items are always ImageIcons whose description is the system or
                        // server name, so the name comes from the description.
                        String selectedItemString = ((ImageIcon) jComboBoxStorageSystem.getSelectedItem()).getDescription();

                        // In wizard mode the launch-system flag is refreshed on every pick, even
                        // one that matches no system or server.
                        if (!_bSessionExists)
                        {
                            String subsystemName = "";
                            try
                            {
                                subsystemName = _data.wSubsystemDMFLaunchedFrom.Name();
                            }
                            catch (Exception ex)
                            {
                                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "CLARiiONSourceLUNPanel.ComboItemChangedListener.");
                            }
                            _data.setIsSrcSubsysLaunchedSubsys(selectedItemString.equals(subsystemName));
                        }

                        if (_allSubsystems != null && _allSubsystems.length > 0)
                        {
                            for (int i=0; i<_allSubsystems.length; i++)
                            {
                                JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(_allSubsystems[i]);
                                String subsystemName = "";
                                try
                                {
                                    subsystemName = subsystem.Name();
                                }
                                catch (Exception ex)
                                {
                                    JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "CLARiiONSourceLUNPanel.ComboItemChangedListener.");
                                }
                                if (subsystemName.equals(selectedItemString))
                                {
                                    // got the subsystem selected in the combo box, populate the table with
                                    // the LUNs from this subsystem
                                    _currentSelectedStorageSystemName = subsystemName;
                                    _currentSelectedSubsystem = subsystem;
                                    setWaitCursor(true);
                                    // The wait cursor is set around a synchronous table rebuild on
                                    // the event thread.
                                    _populateSourceLUNTable(subsystem, true);
                                    setWaitCursor(false);    
                                    return;
                                }
                            }
                            //the selected item does not represent a storage system if we got here
                             _currentSelectedStorageSystemName = "";
                             // No system matched, so the current system is cleared before the
                             // server search. This runs only when _allSubsystems has entries.
                             _currentSelectedSubsystem = null;
                        }

                        // If no server matches either, the table is left as it was.
                        if (_qualifiedAttachedServers != null && _qualifiedAttachedServers.length > 0)
                        {
                            for (int i=0; i< _qualifiedAttachedServers.length; i++)
                            {
                                JEV_AttachedServer serverObj = JEV_AttachedServerFactory.Create(_qualifiedAttachedServers[i]);
                                
                                String serverName = "";
                                try
                                {
                                    serverName = serverObj.ServerName();
                                }
                                catch (Exception ex)
                                {
                                    JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "CLARiiONSourceLUNPanel.ComboItemChangedListener.");
                                }

                                if (serverName.equals(selectedItemString))
                                {
                                    setWaitCursor(true);
                                    _populateSourceTableForAttachedServer(serverObj);
                                    setWaitCursor(false);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

   /**
    * In wizard mode Next is enabled while any row is selected and disabled when the selection is
    * empty. In existing-session mode the event is ignored.
    */
   private class TableSelectionListener implements ListSelectionListener
    {
        // enables Next while a row is selected
        public void valueChanged (ListSelectionEvent e)
        {
            if (_bSessionExists)
                return;
                
           
               ListSelectionModel _selectionModel = (ListSelectionModel) e.getSource();

               if (!_selectionModel.isSelectionEmpty())
               {
                    // The lowest selected index is recorded even when several rows are selected.
                    int index = _selectionModel.getMinSelectionIndex();
                    _currentSelectedLUNIndex = index;
                    _data.getWizardNavigator().setNextEnabled(true);
               }
               else
                {
                    _data.getWizardNavigator().setNextEnabled(false);
                }
          
        }
    }

    /**
     * Null when the last combo pick matched no storage system. Before any pick in wizard mode it
     * is null, since only session mode sets it in jbInit.
     */
    public JEV_Subsystem getSelectedSourceSubsystem()
    {
        return _currentSelectedSubsystem;
    }
    
    /**
     * True when the current name differs from the launch system's name. A failure reading that
     * name also counts as changed, which sends updateDisplay down its full-rebuild branch.
     */
    private boolean isSystemChanged()
    {
        try
        {
            return !_currentSelectedStorageSystemName.equals(_data.wSubsystemDMFLaunchedFrom.Name());
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel.isSystemChanged()");
            return true;
        }
    }

    /**
     * Removes every row whose LU has LUType 1 and keeps the rest. Rows with null item data are
     * kept. Each LU's LUType is refreshed before it is read.
     */
    private void _removeAnySLUsFromSrcTable()
    {
        int i =0 ;
        while (i< _sourceLUNTableModel.getRowCount())
        {
           
            JEV_LU wSourceLUObj = (JEV_LU)_sourceLUNTableModel.getItemData(i);
            if (wSourceLUObj != null)
            {    
                wSourceLUObj.refreshProperties( new String[] {"LUType"});
                int luType = 0;
                try
                {
                     luType = (int) ( wSourceLUObj.LUType());
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CLARiiONSourceLUNPanel._removeAnySLUsFromSrcTable.");
                }
                if (luType == 1)
                {
                    // i is not advanced after a removal because the next row has moved into slot
                    // i. With rows A and B both of LUType 1 followed by C, A and then B are
                    // removed at index 0, and C stays.
                    _sourceLUNTableModel.removeRow(i);//wont increment
                }
                else
                    i++;
            }
            else
                i++;
        }
    }

    /**
     * Selects the first combo entry whose name equals the stored source name. With listener events
     * on, that also rebuilds the table. An empty stored name or no match leaves the combo
     * unchanged.
     */
    private void _selectStorageSystemSelected()
    {
        String storageSystemDMFLaunchedFrom = _data.getStorageSysOrAttachedServerName();
        
        if (storageSystemDMFLaunchedFrom.equals(""))
        {
            return;
        }
        
        for (int i=0; i< jComboBoxStorageSystem.getItemCount(); i++)
        {   
            String item = ((ImageIcon)jComboBoxStorageSystem.getItemAt(i)).getDescription();

            if (storageSystemDMFLaunchedFrom.equals(item))
            {    
                jComboBoxStorageSystem.setSelectedIndex(i);
                return;//found
            }
        }
     }
    
     
  
     /** Selects the table rows whose LUN ID matches the stored source selection */
     private void _selectStorageLUsSelected()
     {
        // Matches stored rows to table rows by column 1, the LUN ID or WWN. Every matching row is
        // added to the selection, so duplicate IDs select several rows, and the existing selection
        // is not cleared first.
        ArrayList storedLunData = _data.getSelectedSourceStorageData();

        for (int i=0; i<storedLunData.size(); i++)
        {
            //for each saved item, compare its LUN ID against the table's; if it matches, select the row
            String [] rowData = (String[])storedLunData.get(i);
            String targetWWN = rowData[1];
            for (int j=0; j<_sourceLUNTableModel.getRowCount(); j++)
            {
                // Column 1 is compared as a String, which holds for every row layout built in this
                // class.
                String wwn = (String)_sourceLUNTableModel.getValueAt(j, 1);
                if (wwn.equals(targetWWN))
                {
                    _sourceLUNTable.addRowSelectionInterval(j, j);
                }
            }
        }
     }


}//END OF CLASS
