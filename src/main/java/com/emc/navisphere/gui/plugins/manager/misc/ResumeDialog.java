/*
 * Shows the manufacturing "resume" records (part and serial numbers, vendor data, date of
 * manufacture, programmable names and revisions) of one selected storage object in two-column
 * property/value tables. onInit builds either a single table or, for SPs and cabinets that
 * _isTabbedDialog accepts, one table per tab, with the tab count taken from the sub-FRU resume
 * lists that initFRUTables fetches. onRequestData gathers extra context for I/O carriers and
 * management sub-devices. onReceivedData refreshes the object, and _populateData then picks a
 * resume type from its class, fetches resumes through the GetResume and GetSubFRUResumeList server
 * methods, and writes each table's value column. Many fields are written by an earlier step and
 * read by a later one, so tables must be built before data is populated. The row count made by
 * _initTable must also match the row array built by _populateResumeData.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSPDevice;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_Resume;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.services.windowservice.IFxWindowService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

/**
 * Behaves as a plain single-table dialog unless _isTabbedDialog returns true during jbInit, in
 * which case only the per-tab tables are added and the single-table fields stay unused for
 * display.
 */
public class ResumeDialog extends JNfxTabbedDialog
{
    /**
     * Single-table view; the one-argument _populateResumeData always writes into this model and
     * table pair.
     */
    private JNfxTable           _resumeTable         = new JNfxTable();
    private JNfxTableModel      _resumeTableModel    = new JNfxTableModel();
    private JScrollPane         _resumeJScrollPane   = new JScrollPane();
    private String []           _resumeTableHeaders  = null;

    /**
     * Per-tab arrays, all created with the same length in initFRUTables; index 0 holds the SP or
     * enclosure resume, and the same index selects the tab title in _STRTABS.
     */
    private JNfxTable []        _resumeFRUTables        = null;
    private JNfxTableModel []   _resumeFRUTableModels   = null;
    private JScrollPane []      _resumeFRUScrollPanes   = null;
    private JPanel[]            _FRUTablePanels         = null;
  
    /**
     * Object the dialog was opened for; its CIM class decides both the tab layout in initFRUTables
     * and the resume type in _getResumeType.
     */
    private INaviObject         _naviObj             = null;

    /**
     * Stay -1 until one of the parent-lookup methods reads them from a cabinet; they are then
     * passed to GetResume for cabinet-based resume types.
     */
    private int                 _enclosureID         = -1;
    private int                 _busID               = -1;
    /**
     * Subsystem, cabinet and device names collected by the lookup methods and only read when
     * _setTitleAndIcon builds the window title.
     */
    private String              _cabinetName         = "";
    private String              _subsystemName       = "";
    private String              _strDeviceName         = null;

    JPanel mainPanel = new JPanel();
    JPanel tablePanel = new JPanel();

    private JNfxVersionManager  _versionManager = JNfxVersionManager.getInstance();

    public static final int PROPERTY_COLUMN_WIDTH = 150;
    public static final int VALUE_COLUMN_WIDTH = 300;
    /**
     * Shared comparators used by _getSortedIOModuleList; they keep no state, so sharing one
     * instance across dialogs has no effect on results.
     */
    public static IOModuleComparator ioModuleComparator = new IOModuleComparator();
    public static IOModuleComparatorForSlicClass ioModuleComparatorForSlicClass = new IOModuleComparatorForSlicClass();

    BorderLayout borderLayout1 = new BorderLayout();

    BorderLayout borderLayout2 = new BorderLayout();

    /**
     * Tab titles, filled by initFRUTables with one entry per tab; _getIOModuleResumeFromList and
     * _selectTopTab read them back by index.
     */
    private String[]           _STRTABS                 = null;

    /**
     * Model flags set only as side effects of _isTabbedDialog; each stays false until that method
     * has run for this dialog.
     */
    private boolean            _isHammerHead            = false;
    private boolean            _isSledgeOrJack          = false;
    private boolean            _isCX500OrAbove          = false;
    private boolean            _isIscsiOrIscsiComboHammer = false; 
    private boolean            _isBigfoot          = false;
    private boolean            _isFleetOrBeyond = false;

    /**
     * Sub-FRU resume lists fetched with resume types 8 (I/O modules), 7 (CPU module) and 9
     * (management modules); any of them is null when the server returns nothing.
     */
    private INaviObject []     _IOResumeObjs=null,_CPUResumeObjs=null,_MgtResumeObjs = null;
    /**
     * Cache for _getIOModuleListForSP, filled on first use so the several onboard and base-module
     * checks query the SP only once.
     */
    private JEV_IOModuleDevice [] _wIOModules = null;    
    private boolean            _hasIOResumeObj = false;
    private boolean            _hasCPUResumeObj = false;
    /**
     * Tab index of the CPU module table, or -1 when no CPU tab exists; set to the last tab index
     * when a CPU resume is present.
     */
    private int                _nTableIndexForCPUModule = -1;
    private boolean            _bFlexPortSupported = false;
    private String             _strTabTitle = null;    //user selected tab name
    /**
     * Resume chosen in onRequestData for an I/O carrier device; type 12 populates from it and
     * leaves the table empty when it is null.
     */
    private INaviObject        _resumeForIOCarrier = null;
    /**
     * Set in onRequestData once a management sub-device and its enclosure are found;
     * _getResumeType returns type 9 only while this is true.
     */
    private boolean            _bMgtModuleSelected = false;
    /**
     * True only around the calls that fill enclosure tables, so _populateResumeData builds the
     * 17-row layout just for those tables.
     */
    private boolean            _bResumeForEnclosureSPE = false;
    /**
     * Once true, _initTable stops choosing the 17-row enclosure layout; it is set before
     * management-module tables are rebuilt so they get the normal row count.
     */
    private boolean            _bResetTable = false;
        
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("Resume");
    private IFxCoreLogger _logger = null;

    /**
     * Only stores the object; tables are built later in onInit and data is fetched in
     * onRequestData and onReceivedData.
     */
    public ResumeDialog(INaviObject naviObj)
    {
        super();
        _getLogger();
        _naviObj = naviObj;
    }
    
    /**
     * strTabTitle names the tab to show first; _selectTopTab matches it against the tab titles
     * after data is loaded.
     */
    public ResumeDialog(INaviObject naviObj, String strTabTitle)
    {
        super();
        _getLogger();
        _naviObj = naviObj;
        _strTabTitle = strTabTitle;
    }
    
    /**
     * Creates the logger on first call and reuses it afterwards; both constructors call it so
     * _logger is set before any other method logs.
     */
    private IFxCoreLogger _getLogger()
    {
        if ( _logger == null )
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
        
        return _logger;
    }

    /**
     * Builds the window; the headers are made first because both the single table and every tab
     * table in initFRUTables share the same header array.
     */
    private void jbInit() throws Exception
    {
        setTitle(_rscMgr.getString("RESUME_TITLE"));

        _resumeTableHeaders = new String[] {
                _rscMgr.getString("RESUME_TABLE_HEADER_PROPERTY"),
                _rscMgr.getString("RESUME_TABLE_HEADER_VALUE")
            };

        // _isTabbedDialog also sets the model flags and may set _subsystemName, so this call must
        // come before initFRUTables and _initTable, which read those flags.
        if(_isTabbedDialog())
        {
            onTabbedInit();
        }
        else
        {   
            _resumeTableModel.setHeader( _resumeTableHeaders );
            _resumeTable.setModel( _resumeTableModel );
            _resumeTable.setColWidth( 0, PROPERTY_COLUMN_WIDTH );
            _resumeTable.setColWidth( 1, VALUE_COLUMN_WIDTH );
            _resumeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            _resumeJScrollPane.getViewport().setBackground( Color.white );
            _resumeTable.setGridColor(Color.white);
            
            mainPanel.setLayout(borderLayout2);
            _resumeJScrollPane.getViewport().add( _resumeTable, null );
            _resumeJScrollPane.setHorizontalScrollBarPolicy(
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // Adds the property-name rows with an empty value column; _populateResumeData later
            // fills column 1 in the same row order.
            _initTable(_resumeTableModel);
            
            // Add the Table to the Dialog window
            tablePanel.setLayout(new BorderLayout());
            tablePanel.add(_resumeJScrollPane);
            mainPanel.setPreferredSize ( new Dimension(500, 280 ));
            mainPanel.add(tablePanel, BorderLayout.CENTER);
            
            add( mainPanel, BorderLayout.CENTER );
            
            setButtonLocation(BorderLayout.SOUTH);
            showButtons( 9 );

            setLocation(20, 30);
            _resumeTable.doLayout();
        }
    }

    /**
     * Any exception from building the dialog is only logged at debug level, leaving the dialog
     * partly built.
     */
    public void onInit()
    {
        try {
            jbInit();
        } catch (Exception exp) {
            _logger.debug( "Exception occurred", "ResumeDialog", "onInit()" );
        }
    }
    
    /**
     * Decides how many tabs to show and their titles, then builds one table per tab. Example: an
     * SP with 3 I/O module resumes and a CPU resume gets 5 tabs: SP at 0, I/O modules at 1 to 3,
     * and the CPU module at 4.
     */
    public void initFRUTables()
    {
        int tabCount = 0;
        
        // SP objects get an SP tab plus tabs for sub-FRUs; flex-port support must be known before
        // fetching type 8 resumes because it changes where _getSubFRUResumeObjs looks.
        if(_naviObj.classIsA("EV_K2SPDevice"))
        {
            _bFlexPortSupported = _doesSubsystemSupportFlexFort(_naviObj);
            _IOResumeObjs = _getSubFRUResumeObjs(_naviObj, 8);
            _CPUResumeObjs = _getSubFRUResumeObjs(_naviObj, 7);
            if(_IOResumeObjs != null && _IOResumeObjs.length > 0)
                _hasIOResumeObj = true;
            if(_CPUResumeObjs != null && _CPUResumeObjs.length > 0)
                _hasCPUResumeObj = true;
            if(_hasIOResumeObj)
            {
                if(_hasCPUResumeObj)
                {
                    // Tab count is the SP tab, one tab per I/O resume, and the CPU tab; with 2 I/O
                    // resumes this gives 4 and puts the CPU table at index 3.
                    tabCount = 2 + _IOResumeObjs.length;
                    // the CPU module table is the last tab
                    _nTableIndexForCPUModule = tabCount-1;
                    _STRTABS = new String[tabCount];
                    _STRTABS[0] = _rscMgr.getString("RESUME_SP");
                    // Sorting by DeviceId only happens on flex-port hardware with more than one
                    // module; otherwise the server's order is kept, and title code relies on
                    // whichever order results.
                    if(_bFlexPortSupported && _IOResumeObjs.length>1)
                    {
                        _IOResumeObjs = _getSortedIOModuleResumeList(_IOResumeObjs);
                    }
                    // Titles for the I/O tabs are set only when a device wrapper can be created;
                    // otherwise those entries of _STRTABS stay null.
                    if(JEV_DeviceFactory.Create(_naviObj) != null)
                    {
                        // Set the tab titles here
                        try
                        {
                            // The older title scheme is used unless the server version is at least
                            // "7.31.0", the SP has an onboard I/O module (SLIC class 2) and the
                            // object is an expandable SP; only then are titles taken from the SP's
                            // sorted module list.
                            if(!_versionManager.IsCimomAtLeastVersion(_naviObj, "7.31.0") 
                                    || !_isOnboardIOModuleSupported() || !_naviObj.classIsA("EV_ExpandableSPDevice"))
                            {
                                _setIOModuleTabTitleString(_IOResumeObjs, _STRTABS);
                            }
                            else
                            {
                                JEV_IOModuleDevice[] wIOModules = _getIOModuleListForSP();
                                if(wIOModules!=null)
                                {
                                    _setIOModuleTabTitleStringWithOnboardIOSubsys(_getSortedIOModuleList(wIOModules), _STRTABS);
                                }
                            }
                        }
                        catch(Exception e)
                        {
                            _logger.error("Exception occurred while setting the tab title for IO Modules: " + e.getMessage(), "ResumeDialog", "initFRUTables");
                        }
                    }
                    // Index _IOResumeObjs.length + 1 equals tabCount - 1, so the CPU title always
                    // lands on the last tab, matching _nTableIndexForCPUModule.
                    _STRTABS[_IOResumeObjs.length+1] = _rscMgr.getString("RESUME_CPU_FRU");
                }
                else
                {
                    // Without a CPU resume the I/O tabs run from 1 to the resume count, and
                    // _nTableIndexForCPUModule stays -1.
                    tabCount = _IOResumeObjs .length + 1;
                    _STRTABS = new String[tabCount];
                    _STRTABS[0] = _rscMgr.getString("RESUME_SP");
                    
                    // Each I/O tab title comes from the resource format with the zero-based loop
                    // index, so the first I/O tab gets index 0 and the second gets 1.
                    for(int index=0; index<_IOResumeObjs.length; index++)
                    {
                        String strModuleName = _rscMgr.getString("RESUME_IO_MOD_FORMAT");
                        String[] params = new String[]{String.valueOf(index)};
                        _STRTABS[index+1] = MessageFormat.format (strModuleName, (Object[])params);
                    }
                }
            }
            else if(_hasCPUResumeObj)
            {
                // Only a CPU resume: two tabs, and the CPU table becomes index 1.
                tabCount = 2;
                // the CPU module table is the last tab
                _nTableIndexForCPUModule = tabCount-1;
                _STRTABS = new String[] {_rscMgr.getString("RESUME_SP"),
                                         _rscMgr.getString("RESUME_CPU_FRU")};
            }
            else
            {
                // With no sub-FRU resumes the second tab still exists; _isBigfoot was set earlier
                // by _isTabbedDialog and only changes the title of that tab.
                if(_isBigfoot) 
                {
                    tabCount = 2;
                    _STRTABS = new String [] {
                            _rscMgr.getString("RESUME_SP"),
                            _rscMgr.getString("RESUME_IO_MOD_1_FRU")
                    };
                }
                else        
                {
                    tabCount = 2;
                    _STRTABS = new String [] {
                            _rscMgr.getString("RESUME_SP"),
                            _rscMgr.getString("RESUME_SAN_PC_CARD")
                    };
                }
            }
        }
        else if(_naviObj.classIsA("EV_DPECabinet"))
        {
            // Management-module resumes (type 9) are requested from the enclosure itself; their
            // presence adds the two management tabs.
            _MgtResumeObjs = _getSubFRUResumeObjs(_naviObj, 9);
        
            // Jetfire subsystems also get a drive midplane tab at index 1, which pushes the
            // management tabs to 2 and 3.
            Boolean bIsJetfire = JEV_Subsystem.isJetfire(
                    NaviScope.getSelectedSubsystemScope());
            if(_MgtResumeObjs != null && _MgtResumeObjs.length > 0)
            {                  
                if(bIsJetfire)
                {
                    tabCount = 4;
                    _STRTABS = new String[] {
                        _rscMgr.getString("RESUME_ENCLOSURE"),
                        _rscMgr.getString("RESUME_DRIVE_MIDPLANE"),
                        _rscMgr.getString("RESUME_MGMNT_A_FRU"),
                        _rscMgr.getString("RESUME_MGMNT_B_FRU")   
                    };
                }
                else
                {
                    tabCount = 3;
                    _STRTABS = new String[] {
                        _rscMgr.getString("RESUME_ENCLOSURE"),
                        _rscMgr.getString("RESUME_MGMNT_A_FRU"),
                        _rscMgr.getString("RESUME_MGMNT_B_FRU")   
                    };
                }
            }
            else
            {
                // No management resumes: only the enclosure tab.
                tabCount = 1;
                _STRTABS = new String [] {
                    _rscMgr.getString("RESUME_ENCLOSURE")                      
                };
            }
        }

        // When _naviObj is neither an SP nor a DPE cabinet, tabCount stays 0, so the arrays are
        // empty and no tabs are added.
        _resumeFRUScrollPanes = new JScrollPane[tabCount];
        _FRUTablePanels = new JPanel[tabCount];
        _resumeFRUTableModels = new JNfxTableModel[tabCount];
        _resumeFRUTables = new JNfxTable[tabCount];
        for(int index = 0; index < tabCount; index++)
        {
            _resumeFRUScrollPanes[index] = new JScrollPane();
            _FRUTablePanels[index] = new JPanel();
            _resumeFRUTableModels[index] = new JNfxTableModel();
            _resumeFRUTables[index] = new JNfxTable();
            _resumeFRUTableModels[index].setHeader( _resumeTableHeaders );
            _resumeFRUTables[index].setModel( _resumeFRUTableModels[index] );
            _resumeFRUTables[index].setColWidth( 0, PROPERTY_COLUMN_WIDTH );
            _resumeFRUTables[index].setColWidth( 1, VALUE_COLUMN_WIDTH );
            _resumeFRUTables[index].setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            _resumeFRUTables[index].setGridColor(Color.white);
            
            _resumeFRUScrollPanes[index].getViewport().setBackground( Color.white );
            _resumeFRUScrollPanes[index].getViewport().add( _resumeFRUTables[index], null );
            _resumeFRUScrollPanes[index].setHorizontalScrollBarPolicy(
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // Each table is filled with property names before it is added; the row count depends
            // on the model flags and on _bResetTable at this moment.
            _initTable(_resumeFRUTableModels[index]);    
            
            // Add the Table to the Dialog window
            _FRUTablePanels[index].setLayout(new BorderLayout());
            _FRUTablePanels[index].add(_resumeFRUScrollPanes[index]);
            // Tab order follows _STRTABS, so index i in every per-tab array and in the title array
            // refers to the same tab.
            addTab( _FRUTablePanels[index], _STRTABS[index] );
            _resumeFRUTables[index].doLayout();
        }
    }

    /**
     * Tabbed version of the setup path, reached from jbInit; tables and titles must exist before
     * the buttons and location are set.
     */
    public void onTabbedInit()
    {
        initFRUTables();
        setButtonLocation(BorderLayout.SOUTH);
        showButtons( 9 );
        setLocation(20, 30);
    }

    /**
     * Collects context that _populateData needs later: the resume for an I/O carrier, and the
     * management resumes plus subsystem name for a management sub-device.
     */
    public void onRequestData()
    {
        if(_naviObj.classIsA("EV_IOCarrierDevice"))
        {
            // SPID must be fresh because _getResumeObjForIOCarrierDevice uses it to pick the even
            // or odd DeviceId resume.
            _naviObj.refreshProperties(new String[]{"SPID"});
            INaviObject naviObj = _getParentStorageSystemForDeviceAndSetProperties(_naviObj);
            if(naviObj!=null)
                _resumeForIOCarrier = _getResumeObjForIOCarrierDevice(naviObj);
        }
        if(_naviObj.classIsA("EV_SPSubDevice"))
        {
            try
            {
                JEV_SPSubDevice wSPSub = JEV_SPSubDeviceFactory.Create(_naviObj);
                // Only sub-devices reporting type 2 are treated here; their enclosure supplies the
                // management resumes and the subsystem name.
                if (null != wSPSub && 2L == wSPSub.SPSubDeviceType() )
                {
                // Get the enclosure (DPE)
                    JEV_Cabinet[] wEnclosures = 
                            wSPSub.EV_HasCabinet (null);
                    // Only the first enclosure returned is used; an empty array would raise an
                    // exception that the catch below logs.
                    if (null != wEnclosures && null != wEnclosures[0])
                    {
                        INaviObject wObj = wEnclosures[0].getNaviObject();
                        _MgtResumeObjs = _getSubFRUResumeObjs(wObj, 9); 
                        // The first subsystem associated with the enclosure gives the name shown
                        // in the window title.
                        INaviObject [] naviObjs = CIMAPI.NaviValuesToNaviObjects(wObj.associators("EV_HasSubsystem", "", null));
                        if(naviObjs!=null && naviObjs.length>0)
                        {
                            _subsystemName = naviObjs[0].getPropertyByName("Name").getValue().getAsString();    
                        }
                        _naviObj.refreshProperties(new String[]{"SPID"});
                        // Setting this flag is what lets _getResumeType return type 9 for this
                        // sub-device; without it the dialog shows no data.
                        _bMgtModuleSelected = true;
                    }
                }
            }
            catch(Exception exp)
            {
                _logger.error(exp.getMessage(), "ResumeDialog" , "onRequestData()" );
            }
        }
    }

    /**
     * Refreshes all properties and fills the tables while showing a wait cursor; button 1 is
     * disabled so it cannot be used while data is being written.
     */
    public void onReceivedData()
    {
        setWaitCursor(true);
        setEnabled(1, false);

        //Sync on Navisphere object to give updated data.
        _naviObj.refreshProperties(null);
        _populateData();

        setEnabled(1, true);

        _registerHelp();
        
        setWaitCursor(false);
    }

    /**
     * Shows help for this dialog when a help manager exists; otherwise logs an error and does
     * nothing.
     */
    public void onHelp()
    {
        JNfxHelp wHelpManager = JNfxHelp.getInstance();
        if (null == wHelpManager)
        {
            _logger.error( "No Help Manager","ResumeDialog" , "Error in onHelp()" );
            return;
        }
        wHelpManager.showHelpForComponent(this);
    }

    public void checkAnyOpenedResumeDialog(INaviObject naviObj)
    {
        IFxWindowService wWindowService = (IFxWindowService)FxServiceFactory
                .getInstance().getService("WindowService");
    }
    
    private String _getFirstTabName(INaviObject naviObj)
    {
        String name = "";
        if(naviObj.classIsA("EV_K2SPDevice"))
        {
            name = _rscMgr.getString("RESUME_SP");
        }
        else if(_naviObj.classIsA("EV_DPECabinet"))
        { 
            name = _rscMgr.getString("RESUME_ENCLOSURE");
        }
        return name;
    }
    
    /**
     * Returns true only when the server version is at least "6.28.0", the SP's first subsystem is
     * expandable and that subsystem reports flex-port hardware; any other case, including an
     * exception, returns false.
     */
    private boolean _doesSubsystemSupportFlexFort(INaviObject naviObj)
    {
        boolean                   result    = false;
        JEV_Subsystem             naviObjSubsystem[]        = null;
        Object arrayList = null;
        if(!_versionManager.IsCimomAtLeastVersion(
                naviObj,
                "6.28.0"))
            return result;
        JEV_SPDevice sp = JEV_SPDeviceFactory.Create(naviObj);
        if(sp != null)
        {
            naviObjSubsystem = sp.EV_HasSubsystem(null);
            // Only the first subsystem associated with the SP is examined.
            if(naviObjSubsystem != null && naviObjSubsystem[0] != null)
            {
                INaviObject naviObj2 = naviObjSubsystem[0].getNaviObject();
                if(naviObj2!=null && naviObj2.classIsA("EV_ExpandableSubsystem"))
                {
                    try
                    {
                        // Subsystem supports flex port hardware or not
                        if (!naviObjSubsystem[0].IsFlexPortHardwareSupported()) 
                            return false;
                        else
                            return true;
                    }
                    catch (Exception exp)
                    {
                        _logger.error("Exception occurred while checking flex port supported: " + exp.getMessage(), "ResumeDialog", "_doesSubsystemSupportFlexPort");
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sorts the I/O resumes by DeviceId with a bubble sort: each pass moves the largest ID to the
     * end. Example: IDs 6, 4, 5 become 4, 5, 6. The array passed in is reordered in place and also
     * returned.
     */
    private INaviObject[] _getSortedIOModuleResumeList(INaviObject [] IO_Module_Resume_Obj_List)
    {
        int temp_int1 = -1;
        int temp_int2 = -1;
        INaviObject temp_INaviObject;        
        if (IO_Module_Resume_Obj_List.length>1)
        {
            int nCount = IO_Module_Resume_Obj_List.length;
            while ( --nCount >= 0 ) 
            {
                for ( int i=0; i<nCount; i++ ) 
                {
                    //Check Device ID
                    temp_int1 = _getDeviceID(IO_Module_Resume_Obj_List[i]);
                    temp_int2 = _getDeviceID(IO_Module_Resume_Obj_List[i + 1]);
                    // A pair where either ID could not be read (-1) is left as is, so unreadable
                    // resumes keep their relative position.
                    if(temp_int1 != -1 && temp_int2 != -1)
                    {
                        if (temp_int1 > temp_int2) 
                        {
                            temp_INaviObject = IO_Module_Resume_Obj_List[i];
                            IO_Module_Resume_Obj_List[i] = IO_Module_Resume_Obj_List[i+1];
                            IO_Module_Resume_Obj_List[i+1] = temp_INaviObject;
                        }
                    }
                }
            }
            // On servers at least "7.31.0" with an onboard I/O module, onboard resumes are then
            // moved to the front by _arrangeIOModuleResumeListForOnboardIOSubsys.
            if(_versionManager.IsCimomAtLeastVersion(_naviObj, "7.31.0") && _isOnboardIOModuleSupported())
                IO_Module_Resume_Obj_List = _arrangeIOModuleResumeListForOnboardIOSubsys(IO_Module_Resume_Obj_List);
        }
        return IO_Module_Resume_Obj_List;
    }
    
    /**
     * Two sorts are applied in turn: first by slot ID ascending, then by SLIC class descending.
     * Because Arrays.sort on objects is stable, the final order groups higher classes first and
     * keeps slot order within each class. Example: class 1 slot 2, class 3 slot 0, class 1 slot 0
     * ends as class 3 slot 0, class 1 slot 0, class 1 slot 2.
     */
    private JEV_IOModuleDevice [] _getSortedIOModuleList(JEV_IOModuleDevice [] IO_Module_List)
    {
        try{
            if (IO_Module_List.length>1)
            {
                Arrays.sort(IO_Module_List, ioModuleComparator);
                Arrays.sort(IO_Module_List, ioModuleComparatorForSlicClass);
            }
        }catch(Exception a){
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ResumeDialog::_getSortedIOModuleList() Error", a);
        }
        return IO_Module_List;        
    }
    
    /**
     * Fetches the SP's I/O modules with only the four properties the sorting and title code reads,
     * and caches the result; a failed wrapper creation leaves the cache null, so the query is
     * tried again next time.
     */
    private JEV_IOModuleDevice[] _getIOModuleListForSP()
    {
        if(_wIOModules == null)
        {
            JEV_ExpandableSPDevice wSP = JEV_ExpandableSPDeviceFactory.Create(_naviObj);
            if(wSP!= null)
            {
                String[] PROPERTY_LIST = { "SLICClass", "SPSlotIDAsString", "SPSlotID", "DeviceSuffix" };
                _wIOModules = wSP.EV_HasIOModuleList( PROPERTY_LIST );
            }
        }
        return _wIOModules;
    }
    
    /**
     * True as soon as any module reports SLIC class 2, the class titled as onboard I/O elsewhere;
     * an exception is logged and gives false.
     */
    private boolean _isOnboardIOModuleSupported()
    {
        boolean isOnboardIOSupported = false;
        try{
            JEV_IOModuleDevice[] wIOModules = _getIOModuleListForSP();
            if(wIOModules != null)
            {
                for(int index=0; index<wIOModules.length; index++)
                {
                    if(wIOModules[index].SLICClass() == 2)
                        return true;
                }
            }
        }catch(Exception a){
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ResumeDialog::_isOnboardIOModuleSupported() Error", a);
        }
        return isOnboardIOSupported;
    }
    
    /**
     * Returns the first module with SLIC class 3, titled as the base module elsewhere, or null
     * when none exists or reading fails.
     */
    private JEV_IOModuleDevice _getBaseModuleDevice()
    {
        try{
            JEV_IOModuleDevice[] wIOModules = _getIOModuleListForSP();
            if(wIOModules != null)
            {
                for(int index=0; index<wIOModules.length; index++)
                {
                    if(wIOModules[index].SLICClass() == 3)
                        return wIOModules[index];
                }
            }
        }catch(Exception a){
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ResumeDialog::_getBaseModuleDevice() Error", a);
        }
        return null;
    }
    
    
    /**
     * Rewrites the resume array in place so resumes whose DeviceId matches an onboard module's
     * DeviceSuffix come first and the rest follow. Any exception is logged and the array is
     * returned in whatever state it reached.
     */
    private INaviObject [] _arrangeIOModuleResumeListForOnboardIOSubsys(INaviObject [] IO_Module_Resume_Obj_List)
    {
        ArrayList<INaviObject> arrangedList = new ArrayList<INaviObject>();
        ArrayList<INaviObject> arrangedList1 = new ArrayList<INaviObject>();
        try{
            ArrayList<Long> deviceIdList = _getDeviceIDForOnBoardIOResume();
            ArrayList<INaviObject> resumeList1 = _filterResumesForOnboardOrIOModule(IO_Module_Resume_Obj_List, deviceIdList, true);
            ArrayList<INaviObject> resumeList2 = _filterResumesForOnboardOrIOModule(IO_Module_Resume_Obj_List, deviceIdList, false);
            int i = 0;
            for(int index=0; index<resumeList1.size(); index++ )
            {
                IO_Module_Resume_Obj_List[i++] = resumeList1.get(index);
            }
            for(int index=0; index<resumeList2.size(); index++ )
            {
                IO_Module_Resume_Obj_List[i++] = resumeList2.get(index);
            }
        }catch(Exception a){
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ResumeDialog::_arrangeIOModuleResumeListForOnboardIOSubsys() Error", a);
        }
        
        return IO_Module_Resume_Obj_List;
    }
    
    /**
     * Collects resumes by comparing each resume's DeviceId with each onboard device suffix. With
     * isOnboard true a resume is kept when its ID equals the suffix; with false it is kept when
     * the ID differs.
     */
    private ArrayList<INaviObject> _filterResumesForOnboardOrIOModule(INaviObject [] IO_Module_Resume_Obj_List, ArrayList<Long> deviceIdList, boolean isOnboard)
    {
        ArrayList<INaviObject> resumeList = new ArrayList<INaviObject>();
        try{
            for(int i=0; i<deviceIdList.size(); i++ )
            {
                for(int j=0; j<IO_Module_Resume_Obj_List.length; j++)
                {
                    // The XOR flips the test: true ^ (id != suffix) holds when the IDs are equal,
                    // false ^ (id != suffix) holds when they differ. The Long unboxes, so the
                    // values are compared numerically.
                    if(isOnboard ^ _getDeviceID(IO_Module_Resume_Obj_List[j]) != deviceIdList.get(i))
                    {
                        resumeList.add(IO_Module_Resume_Obj_List[j]);
                    }
                }
            }
        }catch(Exception a){
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "OnboardIONodeBuilder::_filterResumesForOnboardOrIOModule Error", a);
        }
        return resumeList;
    }
    
    
    /**
     * Lists the DeviceSuffix of every SLIC class 2 module on this SP; empty when there are none or
     * reading fails.
     */
    private ArrayList<Long> _getDeviceIDForOnBoardIOResume()
    {
        JEV_IOModuleDevice[] wIOModules = _getIOModuleListForSP();
        ArrayList<Long> deviceIdList = new ArrayList<Long>();
        try{
            if(wIOModules != null)
            {
                for(int index=0; index<wIOModules.length; index++)
                {
                    if(wIOModules[index].SLICClass() == 2)
                    {
                        deviceIdList.add(wIOModules[index].DeviceSuffix());
                    }
                }
            }
        }catch(Exception a){
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ResumeDialog::_getDeviceIDForOnBoardIOResume Error", a);
        }
        return deviceIdList;
    }
    
    
    
    /**
     * Reads the DeviceId property as an int; -1 is returned when the property is missing or
     * unreadable, and callers treat -1 as "skip".
     */
    private int _getDeviceID(INaviObject resumeObj)
    {
        int deviceID = -1;
        try{
            INaviProperty property = resumeObj.getPropertyByName("DeviceId");
            deviceID = property.getValue().getAsInt();
        }catch(Exception e){
            _logger.debug("Cannot get the device ID in resume object","ResumeDialog", "_getDeviceID()");
        }
        return deviceID;
    }
    
    /**
     * Writes titles for tabs 1 to n from each I/O resume's DeviceId. Without flex ports the titles
     * use the module index format; with flex ports they name the SP and slot, or the base module.
     */
    private void _setIOModuleTabTitleString(INaviObject[] IO_Module_Resumes, String[] strTabs)
    {
        int moduleIndex = -1, motherIndex = 0;
        for(int index=0; index<_IOResumeObjs.length; index++)
        {
            // get the device ID for IO Module.
            int deviceID = _getDeviceID(_IOResumeObjs[index]);
            if(deviceID != -1)
            {
                if(!_bFlexPortSupported)
                {
                    // DeviceIds 1 and 2 give index 0; 3 and 128 give index 1. Any other ID keeps
                    // the index from the previous resume, starting at 0.
                    if(deviceID == 1 || deviceID == 2)
                    {
                        motherIndex = 0;
                    }
                    if(deviceID == 3 || deviceID == 128) 
                    {
                        motherIndex = 1;
                    }
                    strTabs[index+1] = MessageFormat.format (_rscMgr.getString("RESUME_IO_MOD_FORMAT"), 
                            (Object[])new String[]{String.valueOf(motherIndex)});
                }
                else
                {
                    String spIDString = "";
                    // Slot number derived from the DeviceId. Example: ID 8 gives (8 - 4) / 2 = 2
                    // and ID 9 gives 2 as well, because integer division drops the remainder.
                    int nSlotID = (deviceID - 4) / 2;
                    try
                    {
                        // The SP suffix string fills the first slot of the title format; if it
                        // cannot be read, it stays empty.
                        spIDString = _naviObj.getPropertyValueByName("SuffixAsString");//sp a or b
                    }
                    catch(Exception e)
                    {
                        _logger.debug("Cannot get the SuffixAsString for SP","ResumeDialog", "_setIOModuleTabTitleString()");
                    }                        
                    
                    // When the SP has a SLIC class 3 module, a resume whose DeviceId equals that
                    // module's DeviceSuffix gets the base-module title instead of a slot title.
                    if(_getBaseModuleDevice()!=null)
                    {
                        long baseModuleSuffix = 0;
                        try
                        {
                            baseModuleSuffix = _getBaseModuleDevice().DeviceSuffix();
                        }
                        catch(Exception e)
                        {
                            _logger.debug("Cannot get the DeviceSuffix for SP","ResumeDialog", "_setIOModuleTabTitleString()");
                        }                        
                        if(deviceID == baseModuleSuffix)
                        {
                            strTabs[index+1] = _rscMgr.getString("RESUME_BASE_MODULE");
                        }
                        else
                        {
                            strTabs[index+1] = MessageFormat.format (_rscMgr.getString("RESUME_SLOT_FORMAT"), 
                                    (Object[])new String[]{spIDString, String.valueOf(nSlotID)});
                        }
                    }
                    else
                    {
                        strTabs[index+1] = MessageFormat.format (_rscMgr.getString("RESUME_SLOT_FORMAT"), 
                                (Object[])new String[]{spIDString, String.valueOf(nSlotID)});
                    }
                }
            }
        }
    }

    /**
     * Titles come from the sorted module list by position: class 2 is onboard I/O, class 3 is the
     * base module, and any other class uses the SP suffix and the module's slot string. The resume
     * array must be in the same order for each title to sit over its data.
     */
    private void _setIOModuleTabTitleStringWithOnboardIOSubsys(JEV_IOModuleDevice [] IO_Module_List, String[] strTabs)
    {
        String spIDString = _naviObj.getPropertyValueByName("SuffixAsString");
        try{
            for(int index=0; index<IO_Module_List.length; index++)
            {
                if(IO_Module_List[index].SLICClass() == 2)
                {
                    strTabs[index+1] = _rscMgr.getString("RESUME_ONBOARD_IO");
                }
                else if(IO_Module_List[index].SLICClass() == 3)
                {
                    strTabs[index+1] = _rscMgr.getString("RESUME_BASE_MODULE");
                }
                else
                {
                    String slicIDString = IO_Module_List[index].SPSlotIDAsString();
                    strTabs[index+1] = MessageFormat.format (_rscMgr.getString("RESUME_SLOT_FORMAT"), 
                            (Object[])new String[]{spIDString, String.valueOf(slicIDString)});
                }
            }
        }
        catch(Exception e)
        {
            _logger.error("Exception occurred while setting the tab title for IO Modules: " + e.getMessage(), "ResumeDialog", "_setIOModuleTabTitleStringForSentrySubsys");
        }
    }
    
    /**
     * Chooses what to fetch from the resume type and fills the tables. Every branch ends in
     * _populateResumeData, which returns at once on a null resume, so a failed lookup leaves the
     * value column empty.
     */
    private void _populateData()
    {
        INaviObject resumeObj = null;

        if(null != _naviObj)
        {
            // get the resume type
            int resumeType = _getResumeType(_naviObj);
            
            if(-1 != resumeType )
            {
                try
                {
                    // Type 5 (subsystem objects): the subsystem's first DPE supplies enclosure and
                    // bus IDs, and device number 1 is requested.
                    if(5 == resumeType)
                    {
                        INaviObject subsysObj = _naviObj;
                        if(null != subsysObj)
                        {
                            _subsystemName = subsysObj.getPropertyByName("Name").getValue().getAsString();

                            INaviObject enclosureObj = _getDPECabinet(subsysObj);

                            if(null != enclosureObj)
                            {
                                int enclosureID = enclosureObj.getPropertyByName("EnclosureID").getValue().getAsInt();
                                int busID = enclosureObj.getPropertyByName("BusID").getValue().getAsInt();
                                int deviceNumber = 1;
                                INaviObject wPC = _getResumeObj(subsysObj, resumeType, enclosureID, deviceNumber, busID);

                                _setTitleAndIcon(resumeType, deviceNumber);

                                _populateResumeData(wPC);
                            }
                        }
                    }
                    else if(1 == resumeType)
                    {

                        INaviObject spObj = _naviObj;
                        // Sets _subsystemName, which the title needs, and returns the subsystem on
                        // which GetResume is called.
                        INaviObject subsysObj = _getParentStorageSystemForSPAndSetProperties(spObj);
                        // get the device ID property
                        INaviProperty deviceIDProp = spObj.getPropertyByName("DeviceSuffix");

                        if(null != deviceIDProp)
                        {
                            int deviceID = deviceIDProp.getValue().getAsInt();
                        
                            INaviObject enclosureObj = _getDPECabinet(subsysObj);

                            if(null != enclosureObj)
                            {
                                int enclosureID = enclosureObj.getPropertyByName("EnclosureID").getValue().getAsInt();
                                int busID = enclosureObj.getPropertyByName("BusID").getValue().getAsInt();

                                // get the resume object for the specified DPE.
                                INaviObject frusp = _getResumeObj(subsysObj, resumeType, enclosureID, deviceID , busID);
                               
                                // set title and icon
                                _setTitleAndIcon(resumeType, deviceID);

                                // Tab 0 always gets the SP's own resume; what fills the other tabs
                                // depends on the model flags set by _isTabbedDialog.
                                if( _isTabbedDialog() )
                                {
                                    // populate data into tabbed table
                                    INaviObject resumeObj_4 = null;
                                    
                                    //populate data of main SPE resume to tab 0
                                    _populateResumeData(frusp,_resumeFRUTableModels[0] ,_resumeFRUTables[0]);
                                    // Models without these two flags use the sub-FRU lists from
                                    // initFRUTables; those with either flag show a type 5 resume
                                    // in tab 1 instead.
                                    if(!_isCX500OrAbove && !_isBigfoot)
                                    {
                                        if(_hasIOResumeObj)
                                        {
                                            for(int index = 0; index < _IOResumeObjs.length; index++)
                                            {
                                                INaviObject resumeObj_3 = null;
                                                // Without flex ports a resume is shown only if its
                                                // DeviceId fits the title of its tab; otherwise it
                                                // goes into its tab directly.
                                                if(!_bFlexPortSupported)
                                                {
                                                    resumeObj_3 =_getIOModuleResumeFromList(_IOResumeObjs[index], index);
                                                }
                                                else
                                                {
                                                    resumeObj_3 = _IOResumeObjs[index];
                                                }
                                                if(resumeObj_3!=null)
                                                {                                                    
                                                    _populateResumeData(resumeObj_3, _resumeFRUTableModels[index+1], _resumeFRUTables[index+1]);   
                                                }
                                            }
                                        }
                                        if(_hasCPUResumeObj)
                                        {
                                            // Only the first CPU resume is shown, in the last tab
                                            // recorded during initFRUTables.
                                            _populateResumeData(_CPUResumeObjs[0] ,_resumeFRUTableModels[_nTableIndexForCPUModule] ,_resumeFRUTables[_nTableIndexForCPUModule]);
                                        }
                                    }
                                    else
                                    {
                                        int pc_resume_type = 5;
                                        INaviObject[] pc_resumes = new INaviObject[1];
                                        // Reuses the SP's DeviceSuffix as the device number for
                                        // the type 5 request on the same enclosure and bus.
                                        pc_resumes[0] = _getResumeObj(subsysObj, pc_resume_type, enclosureID, deviceID, busID);
                                        if(pc_resumes[0]!=null)
                                        {    
                                            _populateResumeData(pc_resumes[0],_resumeFRUTableModels[1] ,_resumeFRUTables[1]);
                                        }
                                    }
                                }
                                else
                                {   
                                    // populate data into normal table
                                    _populateResumeData(frusp);
                                }
                            }
                        }
                        // Runs after the data is written, so the tab the caller asked for is shown
                        // with its contents already filled.
                        _selectTopTab();//select the user-selected tab if necessary
                    }
                    else if(3 == resumeType)
                    {
                        // Cabinet objects (type 3): the lookup records enclosure ID, bus ID and
                        // names, and IsJetfire decides whether a second midplane resume is
                        // fetched.
                        INaviObject cabinetObj = _getParentStorageSystemForCabinetAndSetProperties(_naviObj);
                        Boolean bIsJetfire = false;

                        if(null != cabinetObj)
                        {
                            INaviProperty attProp = cabinetObj.getPropertyByName("IsJetfire");

                            if(null != attProp)
                                bIsJetfire = attProp.getValue().getAsBool();
                        }

                        // Device 1 fills tab 0; on Jetfire cabinets device 2 fills tab 1, matching
                        // the extra midplane tab created in initFRUTables.
                        int deviceNumber = 1;
                        int enclosureID = _enclosureID;
                        int busID = _busID;

                        INaviObject wPS = _getResumeObj(cabinetObj, resumeType, enclosureID, deviceNumber, busID);

                        _setTitleAndIcon(resumeType, deviceNumber);    

                        if(_isTabbedDialog())
                        {
                            INaviObject wPS1 = null;    
                            int nIndex = 0;
                            // The flag is raised only for the duration of each enclosure populate
                            // so _populateResumeData adds the three product rows there and nowhere
                            // else.
                            _bResumeForEnclosureSPE = true;
                            _populateResumeData(wPS,_resumeFRUTableModels[nIndex] ,_resumeFRUTables[nIndex]);
                            _bResumeForEnclosureSPE = false;
                            if(bIsJetfire)
                            {
                                deviceNumber = 2;
                                wPS1 = _getResumeObj(cabinetObj, resumeType, enclosureID, deviceNumber, busID);                        
                                nIndex++;
                                _bResumeForEnclosureSPE = true;
                                _populateResumeData(wPS1,_resumeFRUTableModels[nIndex] ,_resumeFRUTables[nIndex]);
                                _bResumeForEnclosureSPE = false;
                            }
                            // Management resumes go into the tabs after the enclosure tabs: nIndex
                            // is raised only when a resume is found, so a missing A resume lets B
                            // take A's tab.
                            if(_MgtResumeObjs != null && _MgtResumeObjs.length>0)
                            {
                                INaviObject mma_resume = _getMMAResumeFromList(_MgtResumeObjs);
                                if(mma_resume!=null)
                                {
                                    nIndex++;
                                    // For these models the tab was built with 17 enclosure rows;
                                    // it is emptied and rebuilt with _bResetTable set so it gets
                                    // the normal row count before the management resume fills it.
                                    if(_isFleetOrBeyond)
                                    {
                                        _bResetTable = true;
                                        _resumeFRUTableModels[nIndex].removeAllRows();
                                        _initTable(_resumeFRUTableModels[nIndex]);
                                    }
                                    _populateResumeData(mma_resume, _resumeFRUTableModels[nIndex], _resumeFRUTables[nIndex]);                        
                                }
                                INaviObject mmb_resume = _getMMBResumeFromList(_MgtResumeObjs);
                                if(mmb_resume!=null)
                                {    
                                    nIndex++;
                                    if(_isFleetOrBeyond)
                                    {
                                        _bResetTable = true;
                                        _resumeFRUTableModels[nIndex].removeAllRows();
                                        _initTable(_resumeFRUTableModels[nIndex]);
                                    }
                                    _populateResumeData(mmb_resume, _resumeFRUTableModels[nIndex], _resumeFRUTables[nIndex]);                            
                                }                    
                            }
                        }
                        else
                        {
                            _populateResumeData(wPS);
                        }                
                        _selectTopTab();//select the user-selected tab if necessary

                    }
                    else if(0 == resumeType
                            || 2 == resumeType
                            || 13 == resumeType)
                    {
                        // Types 0, 2 and 13 (LCC, power and fan devices) share the same lookup;
                        // the cabinet's enclosure and bus IDs, saved as fields by the parent
                        // lookup, are passed with the device's DeviceSuffix.
                        INaviObject cabinetObj = _getParentStorageSystemForDeviceAndSetProperties(_naviObj);
                        INaviProperty attProp = _naviObj.getPropertyByName("DeviceSuffix");
                        if(null != attProp)
                        {
                            int deviceNumber = attProp.getValue().getAsInt();
                            resumeObj = _getResumeObj(cabinetObj, resumeType, _enclosureID, deviceNumber , _busID );
                            _setTitleAndIcon(resumeType, deviceNumber);
                        }
                        // When DeviceSuffix is missing, resumeObj stays null and the table is left
                        // unfilled.
                        _populateResumeData(resumeObj);
                    }
                    else if(10 == resumeType)
                    {
                        INaviObject cabinetObj = _getParentStorageSystemForDeviceAndSetProperties(_naviObj);
                        INaviProperty attProp = _naviObj.getPropertyByName("DeviceSuffix");
                        if(null != attProp)
                        {
                            int deviceNumber = attProp.getValue().getAsInt();
                            // For batteries, servers older than "6.26.0" are asked with enclosure
                            // 0 and bus -1; newer ones get the cabinet's real IDs.
                            boolean isCimomAboveDefinedVersion = _versionManager.IsCimomAtLeastVersion(
                                            _naviObj, "6.26.0");
                            int enclosureID = 0;
                            int busID = -1;
                            if(isCimomAboveDefinedVersion)
                            {
                                enclosureID = _enclosureID;
                                busID = _busID;
                            }
                            resumeObj = _getResumeObj(cabinetObj, resumeType, enclosureID, deviceNumber, busID );
                            _setTitleAndIcon(resumeType, deviceNumber);
                        }
                        _populateResumeData(resumeObj);
                    }
                    else if(11 == resumeType)
                    {
                        INaviObject cabinetObj = _getParentStorageSystemForDeviceAndSetProperties(_naviObj);
                        INaviProperty attProp = _naviObj.getPropertyByName("DeviceSuffix");
                        if(null != attProp)
                        {
                            int deviceNumber = attProp.getValue().getAsInt();
                            resumeObj = _getResumeObj(cabinetObj, resumeType, _enclosureID, deviceNumber , _busID );
                            _setTitleAndIcon(resumeType, deviceNumber);
                        }
                        _populateResumeData(resumeObj);
                    }
                    else if(12 == resumeType)
                    {
                        // I/O carriers: SPID picks the SPA or SPB title; the resume itself was
                        // found earlier in onRequestData.
                        INaviProperty attProp = _naviObj.getPropertyByName("SPID");
                        if(null != attProp)
                        {
                            int deviceNumber = attProp.getValue().getAsInt();
                            _setTitleAndIcon(resumeType, deviceNumber);
                        }
                        if(_resumeForIOCarrier!=null)
                            _populateResumeData(_resumeForIOCarrier);    
                    }    
                    else if(9 == resumeType)
                    {
                        // Management modules: SPID 1 shows the A resume and 2 the B resume; other
                        // values set the title but show no data.
                        INaviProperty attProp = _naviObj.getPropertyByName("SPID");
                        if(null != attProp)
                        {
                            int deviceNumber = attProp.getValue().getAsInt();
                            _setTitleAndIcon(resumeType, deviceNumber);
                            INaviObject resumeObj_6 = null;
                            if(_MgtResumeObjs != null)
                            {
                                if(deviceNumber == 1)
                                {
                                    resumeObj_6 = _getMMAResumeFromList(_MgtResumeObjs);
                                }
                                else if(deviceNumber == 2)
                                {
                                    resumeObj_6 = _getMMBResumeFromList(_MgtResumeObjs);
                                }
                                if(resumeObj_6!=null)
                                    _populateResumeData(resumeObj_6);                            
                            }
                        }
                    }
                }
                catch(Exception e)
                {
                    // Any exception from the branches above ends population with a debug message;
                    // tables already written keep their data.
                    _logger.debug( "Cannot get resume for certain type.","ResumeDialog", "OnRequestData()" );
                }    
            }
            else
                _logger.debug( "Cannot get resume type." ,"ResumeDialog", "OnRequestData()");
        }
        else
            _logger.debug( "Cannot get selected INaviObject." ,"ResumeDialog", "PopulateData()");
    }
    /**
     * Asks the parent subsystem for all type 12 resumes and returns the first that belongs to this
     * SP: SPID 1 takes an even DeviceId, SPID 2 an odd one. Example: DeviceIds 3 and 4 give 4 for
     * SPID 1 and 3 for SPID 2.
     */
    private INaviObject _getResumeObjForIOCarrierDevice(INaviObject naviObj)
    {
        JEV_Resume [] wResumes = null;
        INaviObject resumeObj = null;

        JEV_ExpandableSubsystem subsystem = JEV_ExpandableSubsystemFactory.Create (naviObj);

        if (subsystem != null)
        {
            try 
            {
                wResumes = subsystem.GetResumeList( 12L );
            }
            catch (Exception e) 
            {
                _logger.error("Cannot get the resume list for I/O module carrier","ResumeDialog", "_getResumeObjForIOCarrierDevice()");
            }
        }

        if(wResumes != null && wResumes.length>0)
        {
            int spid = 0;
            try
            {
                // Reads SPID from the dialog's own carrier object, not from the subsystem passed
                // in; if it fails, spid stays 0 and nothing matches.
                INaviProperty spidProp = _naviObj.getPropertyByName("SPID");
                spid = spidProp.getValue().getAsInt();
            }
            catch (Exception e) 
            {
                _logger.debug("Cannot get the SPID","ResumeDialog", "_getResumeObjForIOCarrierDevice()");
            }
            
            for(int index=0;index<wResumes.length;index++)
            {
                int deviceID = _getDeviceID(wResumes[index].getNaviObject());
                if(deviceID != -1)
                {
                    if(spid==1 && deviceID % 2 == 0)
                    {
                        return wResumes[index].getNaviObject();
                    }
                    else if(spid==2 && deviceID % 2 != 0)
                    {
                        return wResumes[index].getNaviObject();
                    }
                }
            }
        }
        return resumeObj;
    }
    /**
     * Brings the tab named by the caller to the front when it exists among the current tabs; with
     * no name given, the current tab is left as is.
     */
    private void _selectTopTab()
    {
        int i = 0;
        if(_strTabTitle!=null)
        {
            int index = indexOfTab(_strTabTitle);
            if(index >=0 && index < _STRTABS.length)
            {
                setTopTab(index);
            }
        }
    }
    /**
     * Maps the dialog object's class to the numeric resume type sent to the server, checking in a
     * fixed order so the first match wins. Both cabinet classes map to 3, and an unmatched class
     * gives -1, which skips population.
     */
    private int _getResumeType(INaviObject naviObj)
    {
        int resumeType = -1;

        if(_naviObj.classIsA("EV_ChameleonSubsystem"))
            resumeType = 5;
        else if(_naviObj.classIsA("EV_K2SPDevice"))
            resumeType = 1;
        else if(_naviObj.classIsA("EV_DAECabinet"))
            resumeType = 3;
        else if(_naviObj.classIsA("EV_DPECabinet"))
            resumeType = 3;
        else if(_naviObj.classIsA("EV_PowerDevice"))
            resumeType = 2;
        else if(_naviObj.classIsA("EV_LCCDevice"))
            resumeType = 0;
        else if(_naviObj.classIsA("EV_BatteryDevice"))
            resumeType = 10;
        else if(_naviObj.classIsA("EV_InterposerDevice"))
            resumeType = 11;
        else if(_naviObj.classIsA("EV_IOCarrierDevice"))
            resumeType = 12;
        else if(_naviObj.classIsA("EV_FanDevice"))
            resumeType = 13;
        else if(_naviObj.classIsA("EV_SPSubDevice") && _bMgtModuleSelected)
            resumeType = 9;
        
        return resumeType;    
    }

    /**
    * populates the table with the appropriate data.
    */
    private void _populateResumeData( INaviObject naviObj )
    {
       _populateResumeData(naviObj, _resumeTableModel, _resumeTable);
    }
    /**
     * Reads every resume property, replaces null or blank values with the "not available" text,
     * and writes them as the value column. The row array length must equal the rows _initTable
     * added to this model.
     */
    private void _populateResumeData( INaviObject naviObj, JNfxTableModel resumeTableModel, JNfxTable resumeTable)
    {
        String[] rowData = null;
        String partNum = "";
        String artRev = "";
        String assmRev = "";
        String serialNum = "";
        String verndrPartNumber = "";
        String verndrArtworkNumber = "";
        String verndrAssemblyNumber = "";
        String verndrSerialNumber = "";
        String verndrName = "";
        String mfgSize = "";
        String dateOfMfg = "";
        String assmName = "";
        StringBuilder nameProgram = new StringBuilder();
        StringBuilder revProgram = new StringBuilder();

        // A null resume returns before any property is read, so callers may pass a failed lookup
        // directly.
        CIMObject wObj = (CIMObject)naviObj;

        if(null == wObj)
            return;

        try
        {
            partNum = wObj.getStringProperty("EMCPartNumber");
            // Blank means empty after trimming, so a value of only spaces is also shown as "not
            // available".
            if(null == partNum || (null != partNum && partNum.trim().length() == 0))
                partNum = _rscMgr.getString("RESUME_NOT_AVAILABLE");

            artRev = wObj.getStringProperty("ArtworkRev");
            if(null == artRev || (null != artRev && artRev.trim().length() == 0))
                artRev = _rscMgr.getString("RESUME_NOT_AVAILABLE");

            assmRev = wObj.getStringProperty("AssemblyRev");
            if(null == assmRev || (null != assmRev && assmRev.trim().length() == 0))
                assmRev = _rscMgr.getString("RESUME_NOT_AVAILABLE");

            serialNum = wObj.getStringProperty("EMCSerialNumber");
            if(null == serialNum || (null != serialNum && serialNum.trim().length() == 0))
                serialNum = _rscMgr.getString("RESUME_NOT_AVAILABLE");

            verndrPartNumber = wObj.getStringProperty("VendorPartNumber");
            if(null == verndrPartNumber || (null != verndrPartNumber && verndrPartNumber.trim().length() == 0))
                verndrPartNumber = _rscMgr.getString("RESUME_NOT_AVAILABLE");

            verndrArtworkNumber = wObj.getStringProperty("VendorArtworkNumber");
            if(null == verndrArtworkNumber || (null != verndrArtworkNumber && verndrArtworkNumber.trim().length() == 0))
                verndrArtworkNumber = _rscMgr.getString("RESUME_NOT_AVAILABLE");

            verndrAssemblyNumber = wObj.getStringProperty("VendorAssemblyNumber");
            if(null == verndrAssemblyNumber 
                    || (null != verndrAssemblyNumber && verndrAssemblyNumber.trim().length() == 0))
            {
                verndrAssemblyNumber = _rscMgr.getString("RESUME_NOT_AVAILABLE");
            }

            verndrSerialNumber = wObj.getStringProperty("VendorSerialNumber");
            if(null == verndrSerialNumber || (null != verndrSerialNumber && verndrSerialNumber.trim().length() == 0))
                verndrSerialNumber = _rscMgr.getString("RESUME_NOT_AVAILABLE");

            verndrName = wObj.getStringProperty("VendorName");
            if(null == verndrName || (null != verndrName && verndrName.trim().length() == 0))
                verndrName = _rscMgr.getString("RESUME_NOT_AVAILABLE");

            mfgSize = wObj.getStringProperty("LocationMfgSize");
            if(null == mfgSize || (null != mfgSize && mfgSize.trim().length() == 0))
                mfgSize = _rscMgr.getString("RESUME_NOT_AVAILABLE");


            // Year, month and day are read as strings and parsed; any value that is not a number
            // becomes -1.
            String yearOfMfg = wObj.getStringProperty("YearMfg");
            String monthOfMfg = wObj.getStringProperty("MonthMfg");
            String dayOfMfg = wObj.getStringProperty("DayMfg");

            // Build the date of manufacture
            int yearVal = -1;
            int monthVal = -1;
            int dayVal = -1;
            Calendar wCal = Calendar.getInstance();
            wCal.clear();
            try{
                yearVal = Integer.parseInt(yearOfMfg);
            }
            catch(NumberFormatException nef)
            {
                yearVal = -1;
            }
            try{
                monthVal = Integer.parseInt(monthOfMfg);
                // Calendar months count from zero, so a stored month of 3 becomes 2 before use.
                monthVal--;//Jan - 0, Feb - 1......
            }catch(NumberFormatException nef){
                monthVal = -1;
            }
            try{
                dayVal = Integer.parseInt(dayOfMfg);
            }catch(NumberFormatException nef){
                dayVal = -1;
            }

            // if any entries are missing, just report the "not available" message.
            if((yearVal == -1) || (monthVal == -1)){
                dateOfMfg = _rscMgr.getString("RESUME_NOT_AVAILABLE");
            }
            else{
                if(dayVal == -1){
                    // Without a day, the first of the month is used only to build the Date; the
                    // pattern prints the full month name and the year. With a day, the day number
                    // appears between them.
                    wCal.set(yearVal, monthVal, 1);
                    Date dtOfMfg = wCal.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("MMMMMMMMMM, yyyy");
                    dateOfMfg = sdf.format(dtOfMfg);
                }
                else{
                    wCal.set(yearVal, monthVal, dayVal);
                    Date dtOfMfg = wCal.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("MMMMMMMMMM d, yyyy");
                    dateOfMfg = sdf.format(dtOfMfg);
                }
            }

            assmName = wObj.getStringProperty("AssemblyName");
            // A name that starts with a space is also treated as missing, even if text follows it.
            if(null == assmName || 0 == assmName.compareTo("") || assmName.charAt(0) == ' ')
                assmName = _rscMgr.getString("RESUME_NOT_AVAILABLE");

            // Joins the array values with a semicolon after each one. Example: "A" and "B" give
            // "A;B;" before trimming.
            INaviValue[] nameAV = wObj.getArrayProperty("NameProgram");
            if(nameAV != null)
            {
                for(int ii = 0; ii < nameAV.length; ii++)
                {
                    try
                    {
                        nameProgram.append(nameAV[ii].getAsString());
                        nameProgram.append(";");
                    }
                    catch(Exception exp)
                    {
                        _logger.debug("Cannot get NameProgram.","ResumeDialog", "_populateResumeData()" );
                    }
                }
    
                // Removes trailing semicolons one at a time. Example: "A;B;" becomes "A;B". When
                // every value was empty, ";;" shrinks to ";" and is then cleared, so the "not
                // available" text is used.
                while(true == nameProgram.toString().endsWith(";"))
                {
                    String str = nameProgram.substring(0, nameProgram.length() - 1);
                    nameProgram.delete(0, nameProgram.length());
                    nameProgram.append(str);
                    if(nameProgram.length() == 1 && 0 == nameProgram.toString().compareTo(";"))
                    {
                        nameProgram.delete(0, nameProgram.length());
                    }
                }
            }
            if(0 == nameProgram.toString().compareTo(""))
                nameProgram.append(_rscMgr.getString("RESUME_NOT_AVAILABLE"));

            INaviValue[] revAV = wObj.getArrayProperty("RevProgram");
            if(revAV != null)
            {
                for(int ii = 0; ii < revAV.length; ii++)
                {
                    try
                    {
                        revProgram.append(revAV[ii].getAsString());
                        revProgram.append(";");
                    }
                    catch(Exception exp)
                    {
                        _logger.debug("Cannot get RevProgram.","ResumeDialog", "_populateResumeData()" );
                    }
                }
    
                while(true == revProgram.toString().endsWith(";"))
                {
                    String str = revProgram.substring(0, revProgram.length() - 1);
                    revProgram.delete(0, revProgram.length());
                    revProgram.append(str);
                    if(revProgram.length() == 1 && 0 == revProgram.toString().compareTo(";"))
                    {
                        revProgram.delete(0, revProgram.length());
                    }
                }
            }
            if(0 == revProgram.toString().compareTo(""))
                revProgram.append(_rscMgr.getString("RESUME_NOT_AVAILABLE"));

            INaviObject curSubsystem = null;    

            // Jetfire power supplies get two extra rows
            boolean isJetfire = false;
            // Enclosure tables on the listed newer models use 17 rows; Jetfire power supplies use
            // 16; everything else uses 14. The same conditions in _initTable decide the rows on
            // screen.
            if (_isFleetOrBeyond && _naviObj.classIsA("EV_DPECabinet") && _bResumeForEnclosureSPE)
            {
                rowData = new String[17];
            }
            else
            {
                int resumeType = _getResumeType(_naviObj);
                curSubsystem = NaviScope.getSelectedSubsystemScope();
                if (2 == resumeType &&
                    JEV_Subsystem.isJetfire(curSubsystem))
                {
                    rowData = new String[16];
                    isJetfire = true;
                }
                else
                {
                    rowData = new String[14];
                }
            }
            rowData[0] = partNum;
            rowData[1] = artRev;
            rowData[2] = assmRev;
            rowData[3] = serialNum; 
            rowData[4] = verndrPartNumber;
            rowData[5] = verndrArtworkNumber;
            rowData[6] = verndrAssemblyNumber;
            rowData[7] = verndrSerialNumber;
            rowData[8] = verndrName;
            rowData[9] = mfgSize;
            rowData[10] = dateOfMfg;
            rowData[11] = assmName;
            rowData[12] = nameProgram.toString();
            rowData[13] = revProgram.toString();

            if (_isFleetOrBeyond && _naviObj.classIsA("EV_DPECabinet") && _bResumeForEnclosureSPE)
            {
                // The three product-level properties fill rows 14 to 16 of an enclosure table with
                // the same blank-to-"not available" rule.
                String strProductSerialNum = wObj.getStringProperty("EMCProductSerialNumber");
                if(null == strProductSerialNum || 
                    (null != strProductSerialNum && strProductSerialNum.trim().length() == 0))
                    strProductSerialNum = _rscMgr.getString("RESUME_NOT_AVAILABLE");
    
                String strProductPartNum = wObj.getStringProperty("EMCProductPartNumber");
                if(null == strProductPartNum || 
                    (null != strProductPartNum && strProductPartNum.trim().length() == 0))
                    strProductPartNum = _rscMgr.getString("RESUME_NOT_AVAILABLE");
    
                String strProductPartRev = wObj.getStringProperty("EMCProductRevisionNumber");
                if(null == strProductPartRev || 
                    (null != strProductPartRev && strProductPartRev.trim().length() == 0))
                    strProductPartRev = _rscMgr.getString("RESUME_NOT_AVAILABLE");
                rowData[14] = strProductSerialNum;
                rowData[15] = strProductPartNum;
                rowData[16] = strProductPartRev;
            }

            // Jetfire power supplies add two rows: the resume's family ID and the expected power
            // supply type.
            if (isJetfire)
            {
            	String familyId = "";
            	String strTypeOfPowerSupply = "";
            	try
            	{
            		familyId = wObj.getStringProperty("FamilyId");
                    // The expected type is read from the device object, not the resume, so it
                    // reflects the power supply that was selected.
                    strTypeOfPowerSupply = ((CIMObject) _naviObj).getStringProperty("PowerSupplyExpType");
            	}
            	catch (Exception exp)
            	{
            		_logger.error("Exception occurred while getting resume FamilyId and PowerSupplyExpType: " + exp.getMessage(), "ResumeDialog", "_populateResumeData()");
            	}

                if(null == familyId || (null != familyId && familyId.trim().length() == 0))
                	familyId = _rscMgr.getString("RESUME_NOT_AVAILABLE");

                if(null == strTypeOfPowerSupply || 
                    (null != strTypeOfPowerSupply && strTypeOfPowerSupply.trim().length() == 0))
                	strTypeOfPowerSupply = _rscMgr.getString("RESUME_NOT_AVAILABLE");                
                rowData[14] = familyId;
                rowData[15] = strTypeOfPowerSupply;
            }
            // Writes the values into column 1 and leaves column 0, the property names, unchanged.
            resumeTableModel.updateCol(1, (Object[])rowData);
            resumeTable.revalidate();
        }
        catch(Exception exp)
        {
            _logger.error("Exception occurred while getting resume data: " + exp.getMessage(), "ResumeDialog", "_populateResumeData()" );
        }
    }

    /**
     * Adds one row per resume property with its localized name and an empty value. The row count
     * is chosen with the same flags as _populateResumeData.
     */
    private void _initTable(JNfxTableModel resumeTableModel)
    {
        Object[][] rowData = null;
        
        int nField = 0;              //nField == 0 means 14 fields, 1 means 16 fields
        // _bResumeForEnclosureSPE is not checked here, so every tab of such a cabinet starts with
        // 17 rows; management tabs are rebuilt with _bResetTable set to drop to the normal count.
        if (_isFleetOrBeyond && _naviObj.classIsA("EV_DPECabinet") && !_bResetTable)
        {
            rowData = new Object [17][2];
        }
        else
        {
            int resumeType = _getResumeType(_naviObj);
            INaviObject curSubsystem = NaviScope.getSelectedSubsystemScope();
            if (2 == resumeType &&
                JEV_Subsystem.isJetfire(curSubsystem))
            {
                nField = 1;
                rowData = new Object[16][2];
            }
            else
            {
                rowData = new Object[14][2];
            }
        }
        
        // fill the property name column; the value column starts empty
        rowData[0] = new Object[] {_rscMgr.getString("RESUME_TITLE_EMC_PART_NUMBER"),
                                    ""};
        rowData[1] = new Object[] {_rscMgr.getString("RESUME_TITLE_EMC_ARTWORK_NUMBER"),
                                    ""};
        rowData[2] = new Object[] {_rscMgr.getString("RESUME_TITLE_EMC_ASSEMBLY_REVISION"),
                                    ""};
        rowData[3] = new Object[] {_rscMgr.getString("RESUME_TITLE_EMC_SERIAL_NUMBER"),
                                    ""};

        rowData[4] = new Object[] {_rscMgr.getString("RESUME_TITLE_VENDER_PART_NUMBER"),
                                    ""};
        rowData[5] = new Object[] {_rscMgr.getString("RESUME_TITLE_VENDER_ARTWORK_REVISION"),
                                    ""};
        rowData[6] = new Object[] {_rscMgr.getString("RESUME_TITLE_VENDER_ASSEMBLY_REVISION"),
                                    ""};

        rowData[7] = new Object[] {_rscMgr.getString("RESUME_TITLE_VENDER_SERIAL_NUMBER"), 
                                    ""};

        rowData[8] = new Object[] {_rscMgr.getString("RESUME_TITLE_VENDER_NAME"),
                                    ""};

        rowData[9] = new Object[] {_rscMgr.getString("RESUME_TITLE_LOCATION_OF_MANUFACTURE"),
                                    ""};
        rowData[10] = new Object[] {_rscMgr.getString("RESUME_TITLE_DATE_OF_MANUFACTURE"),
                                    ""};
        rowData[11] = new Object[] {_rscMgr.getString("RESUME_TITLE_ASSEMBLY_NAME"),
                                    ""};
        rowData[12] = new Object[] {_rscMgr.getString("RESUME_TITLE_PROGRAMMABLE_NAME"),
                                    ""};
        rowData[13] = new Object[] {_rscMgr.getString("RESUME_TITLE_PROGRAMMABLE_REVISION"),
                                    ""};

        // The product rows are added only in the 17-row case; the power supply rows below only in
        // the 16-row case, so the two never overlap.
        if (_isFleetOrBeyond && _naviObj.classIsA("EV_DPECabinet") && !_bResetTable)
        {
            rowData[14] = new Object[] {_rscMgr.getString("RESUME_TITLE_EMC_PRODUCT_SERIAL_NUMBER"), 
                                    ""};
            rowData[15] = new Object[] {_rscMgr.getString("RESUME_TITLE_EMC_PRODUCT_PART_NUMBER"), 
                                    ""};
            rowData[16] = new Object[] {_rscMgr.getString("RESUME_TITLE_EMC_PRODUCT_REVISION"), 
                                    ""};
        }

        if (nField == 1)//Jetfire iff nField == 1        
        {
            rowData[14] = new Object[] {_rscMgr.getString("RESUME_TITLE_POWER_SUPPLY_TYPE"), 
                    ""};
            rowData[15] = new Object[] {_rscMgr.getString("RESUME_TITLE_EXPECTED_POWER_SUPPLY_TYPE"), 
                    ""};
        }

        resumeTableModel.addRows(rowData);
    }


    /**
    * Finds the parent storage system of a device and records the cabinet, subsystem and device names.
    */
    private INaviObject _getParentStorageSystemForDeviceAndSetProperties(INaviObject naviObj)
    {
        // Uses only the first cabinet associated with the device, and stores its enclosure ID, bus
        // ID and name as fields for later GetResume calls and the title.
        INaviObject storagesystemNaviObj = null;

        INaviObject[] cabinetNaviObj = CIMAPI.NaviValuesToNaviObjects( naviObj.associators( "EV_HasCabinet",
                "", null ));
        // With no cabinet, the fields keep their earlier values and null is returned, so later
        // resume lookups call GetResume on null and fail.
        if(cabinetNaviObj.length > 0)
        {
            try
            {
                INaviProperty enclosureID = cabinetNaviObj[0].getPropertyByName("EnclosureID");
                _enclosureID = enclosureID.getValue().getAsInt();

                INaviProperty busID = cabinetNaviObj[0].getPropertyByName("BusID");
                _busID = busID.getValue().getAsInt();

                INaviProperty cabinetName = cabinetNaviObj[0].getPropertyByName("Name");
                _cabinetName = cabinetName.getValue().getAsString();

                INaviObject[] tmpNaviObjs =  CIMAPI.NaviValuesToNaviObjects( cabinetNaviObj[0].associators( "EV_HasSubsystem",
                            "", null ));

                // The first subsystem associated with the cabinet is returned and its name
                // recorded; when there is none, the method returns null but the cabinet fields are
                // still set.
                if(tmpNaviObjs.length > 0)
                {
                    storagesystemNaviObj = tmpNaviObjs[0];
                    INaviProperty attrObj = storagesystemNaviObj.getPropertyByName("Name");
                    _subsystemName = attrObj.getValue().getAsString();
                }

                INaviProperty deviceName = naviObj.getPropertyByName("Name");
                // The device's own name is kept for the title of power, LCC, battery, interposer
                // and fan resumes.
                _strDeviceName = deviceName.getValue().getAsString();
            }
            catch(Exception exp)
            {
                _logger.error( "Exception occurred while getting parent subsystem for cabinet: "+ exp.getMessage(),"ResumeDialog" , "_getParentStorageSystemForDeviceAndSetProperties");
            }
        }
        return storagesystemNaviObj;
    }

    /**
    * Finds the parent storage system of an SP and records the subsystem name.
    */
    private INaviObject _getParentStorageSystemForSPAndSetProperties(INaviObject naviObj)
    {
        // Follows the SP-to-subsystem association and records the subsystem name; returns null
        // when no subsystem is associated.
        INaviObject storagesystemNaviObj = null;
        INaviObject[] tmpNaviObjs = CIMAPI.NaviValuesToNaviObjects( naviObj.associators( "EV_HasSPSubsystem",
                            "", null ));

        if(tmpNaviObjs!=null && tmpNaviObjs.length > 0)
        {
            storagesystemNaviObj = tmpNaviObjs[0];
            try{
                INaviProperty attrObj = storagesystemNaviObj.getPropertyByName("Name");
                _subsystemName = attrObj.getValue().getAsString();
            }catch (Exception e) {
                _logger.error( "Exception occurred while getting parent subsystem for cabinet: "+ e.getMessage(),"ResumeDialog" , "_getParentStorageSystemForSPAndSetProperties");
            }
        }
        
        return storagesystemNaviObj;
    }    

    /**
    * Finds the parent storage system of a cabinet and records the cabinet and subsystem properties.
    */
    private INaviObject _getParentStorageSystemForCabinetAndSetProperties(INaviObject naviObj)
    {
        // Same as the device variant but reads enclosure, bus and name from the cabinet itself
        // rather than from an associated one.
        INaviObject storagesystemNaviObj = null;

        try
        {
            INaviProperty enclosureID = naviObj.getPropertyByName("EnclosureID");
            _enclosureID = enclosureID.getValue().getAsInt();

            INaviProperty busID = naviObj.getPropertyByName("BusID");
            _busID = busID.getValue().getAsInt();

            INaviProperty cabinetName = naviObj.getPropertyByName("Name");
            _cabinetName = cabinetName.getValue().getAsString();

            INaviObject[] tmpNaviObjs =  CIMAPI.NaviValuesToNaviObjects( naviObj.associators( "EV_HasSubsystem",
                    "", null ));
            
            if(tmpNaviObjs.length > 0)
            {
                storagesystemNaviObj = tmpNaviObjs[0];
                INaviProperty attrObj = tmpNaviObjs[0].getPropertyByName("Name");
                _subsystemName = attrObj.getValue().getAsString();
            }
        }
        catch(Exception exp)
        {
            _logger.error( "Exception occurred while getting parent subsystem for cabinet: "+ exp.getMessage(),"ResumeDialog" , "_getParentStorageSystemForCabinetAndSetProperties");
        }

        return storagesystemNaviObj;
    }

    /**
    * Method to get the resume object
    */
    private INaviObject _getResumeObj(INaviObject naviObj, int resumeType, int enclosureID, int deviceNumber, int busID)
    {
        // Calls the server's GetResume method with type, enclosure, device number and bus, and
        // returns the object it gives back. A null result or a NaviAPIException yields null; other
        // exceptions reach the caller.
        INaviObject resumeObj = null;
        Param resType = new Param( "resumeType",  resumeType);
        Param enclID = new Param( "ensclosureID",  enclosureID);
        Param devNumber = new Param( "devNumber",  deviceNumber);
        Param busNumber = new Param( "busID",  busID);

        INaviActualParameter aParams[] = { resType, enclID, devNumber, busNumber };
        ParamArrayList outputParams = new ParamArrayList();

        try
        {
            INaviValue frusp = naviObj.executeMethod("GetResume",  aParams, outputParams );

            if(frusp != null)
                resumeObj = frusp.getAsObject();
        }
        catch(NaviAPIException nae)
        {
            _logger.debug("Cannot get resume.", "ResumeDialog",
                "_getResumeObj()" );
        }
        return resumeObj;
    }

    /**
    * Method to get the sub-FRU resume objects
    */
    private INaviObject[] _getSubFRUResumeObjs(INaviObject naviObj, int resumeType)
    {
        // Returns the sub-FRU resumes of the given type as objects, or null when the server gives
        // none.
        INaviObject[] naviObjs = null;
        INaviValue[] naviValueArray = null;
        JEV_Resume [] wResumes = null;
        JEV_ExpandableSubsystem subsys = null;
        
        // Type 8 resumes on flex port hardware come from the parent subsystem's list, filtered to
        // this SP; other types are requested from the object itself. Null, or an empty array when
        // none of the list belongs to this SP, is returned when nothing is found or the call fails.
        if(resumeType == 8 && _bFlexPortSupported)
        {            
            JEV_ExpandableSPDevice sp = JEV_ExpandableSPDeviceFactory.Create(naviObj);
            if(sp == null)
            {
            }
            else
            {
                try
                {
                    INaviObject parentObj = _getParentStorageSystemForSPAndSetProperties(naviObj);
                    subsys = JEV_ExpandableSubsystemFactory.Create(parentObj);
                    if(subsys != null)
                    {
                        wResumes = subsys.GetResumeList( 8L );
                    }
                    if(wResumes != null && wResumes.length>0)
                    {
                        // keep only the resumes belonging to this SP
                        JEV_Resume[] wResumesReduced = new JEV_Resume[wResumes.length];
                        int nReduced = 0;
                        for(int index=0;index<wResumes.length;index++)
                        {
                            int deviceID = _getDeviceID(wResumes[index].getNaviObject());
                            // DeviceSuffix identifies the SP; resumes with any other suffix value
                            // are not kept at all.
                            long SPID = naviObj.getPropertyByName("DeviceSuffix").getValue().getAsUInt();
                            if(SPID == 1 && deviceID%2 == 0)
                            {
                                wResumesReduced[nReduced++] = wResumes[index];
                            }
                            if(SPID == 2 && deviceID%2 != 0)
                            {
                                wResumesReduced[nReduced++] = wResumes[index];
                            }
                        }
                        // The result is trimmed to the kept count, so it may be an empty array
                        // rather than null when none belong to this SP.
                        naviObjs = new INaviObject[nReduced];
                        for(int index=0;index<nReduced;index++)
                        {
                            naviObjs[index] = wResumesReduced[index].getNaviObject();
                        }
                    }
                }
                catch(Exception exp)
                {
                    _logger.debug("Cannot get I/O Module resume.", "ResumeDialog", "_getFRUResumeObj()" );
                }
            }
        } 
        else 
        {
            Param resType = new Param( "resumeType",  resumeType);

            INaviActualParameter aParams[] = { resType };
            ParamArrayList outputParams = new ParamArrayList();

            try
            {
                // Asks the object for its sub-FRU list of this type; an empty or null result
                // leaves the return value null.
                INaviValue frusp = naviObj.executeMethod("GetSubFRUResumeList",  aParams, outputParams );
    
                if(frusp != null)
                {    
                    naviValueArray = frusp.getAsArray();                
                    if(naviValueArray!=null && naviValueArray.length>0)
                    {
                        int count = naviValueArray.length;
                        naviObjs = new INaviObject[count];
                        for(int index=0;index<count;index++)
                            naviObjs[index] = naviValueArray[index].getAsObject();
                    }
                }
            }
            catch(NaviAPIException nae)
            {
                _logger.debug("Cannot get FRU resume.", "ResumeDialog","_getFRUResumeObj()" );
            }
        }
        return naviObjs;
    }
    /**
    * Method to generate the title for the resume dialog
    */
    private void _setTitleAndIcon(int resumeType, int deviceNumber)
    {
        // Builds the title as the base title, the subsystem name, a dash, and a part chosen by
        // resume type. Example: type 1 with device 1 on a subsystem named S gives "<title>: S -
        // <SPA text>".
        Icon icon = null;
        StringBuffer buffer = new StringBuffer(_rscMgr.getString("RESUME_TITLE") + ": ");
        buffer.append(_subsystemName);
        buffer.append(" - ");

        if(5 == resumeType)
        {
            buffer.append(_rscMgr.getString("RESUME_SAN_PC_CARD"));
            icon = _rscMgr.getIcon("RESUME_ICON_PC_32");
        }
        else if(1 == resumeType)
        {
            icon = _rscMgr.getIcon("RESUME_ICON_SP_32");

            if(1 == deviceNumber)
                buffer.append(_rscMgr.getString("RESUME_SPA"));
            else
                buffer.append(_rscMgr.getString("RESUME_SPB"));
        }
        else if(3 == resumeType)
        {
            icon = _rscMgr.getIcon("RESUME_ICON_DB_32");
            // Cabinet titles add the cabinet name and the midplane text.
            buffer.append(_cabinetName+" "+_rscMgr.getString("RESUME_MIDPLANE"));
        }
        else if(2 == resumeType)
        {
            icon = _rscMgr.getIcon("RESUME_ICON_PS_32");
            buffer.append(_strDeviceName);
        }
        else if(0 == resumeType)
        {
            icon = _rscMgr.getIcon("RESUME_ICON_LCC_32");
            buffer.append(_strDeviceName);
        }
        else if(10 == resumeType)
            buffer.append(_strDeviceName);
        else if(11 == resumeType)
            buffer.append(_strDeviceName);
        else if(12 == resumeType)
        {            
            if(1 == deviceNumber)
                buffer.append(_rscMgr.getString("RESUME_SPA"));
            else
                buffer.append(_rscMgr.getString("RESUME_SPB"));
            buffer.append(" - ");    
            buffer.append(_rscMgr.getString("RESUME_IO_CARRIER"));
        }
        else if(9 == resumeType)
        {            
            // Management module titles name A for device 1 and B for device 2; any other number
            // leaves the title ending in " - ".
            if(1 == deviceNumber)
                buffer.append(_rscMgr.getString("RESUME_MGMNT_A_FRU"));
            else if(2 == deviceNumber)
                buffer.append(_rscMgr.getString("RESUME_MGMNT_B_FRU"));
        }
        else if(13 == resumeType)
        {
            icon = _rscMgr.getIcon("RESUME_ICON_FAN_32");
            buffer.append(_strDeviceName);
        }

        setTitle(buffer.toString());
    }

    /**
     * Attaches the help topic from the resources; an empty topic only logs an error, leaving F1
     * help unset.
     */
    private void _registerHelp()
    {
        String strHelpTopic = _rscMgr.getString("RESUME_STR_HELP_TOPIC");
        if (strHelpTopic.length() > 0)
        {
            setF1HelpLink(strHelpTopic);
        }
        else
        {
            _logger.error("Could not initialize help","ResumeDialog" , "_registerHelp()");
        }
    }

    
    /**
     * Returns the first DPE associated with the subsystem, fetched with only its enclosure and bus
     * IDs; null when there is none or the call fails.
     */
    private INaviObject _getDPECabinet(INaviObject subsysObj)
    {
        INaviObject enclosureObj = null;

        try
        {
            INaviObject tmpNaviObjs[] =  CIMAPI.NaviValuesToNaviObjects( subsysObj.associators( "EV_HasDPE","", 
                new String[]{ "EnclosureID", "BusID"} ));

            if(0 != tmpNaviObjs.length)
                enclosureObj = tmpNaviObjs[0];
        }
        catch(Exception exp)
        {
            _logger.error( "Exception occurred while getting DPEcabinet from the subsystem: " + exp.getMessage(), "ResumeDialog", "_getDPECabinet" );
        }

        return enclosureObj;
    }

    /**
     * Decides whether the dialog uses tabs and records the model flag that matched. SPs take the
     * type from their subsystem; expandable cabinets from their own cabinet type. The first
     * matching check returns true, and any exception returns false.
     */
    private boolean _isTabbedDialog()
    {
        try
        {
            int subType = 0; 
            INaviObject subsysObj = null;
            String strModelNumber = "";
            if(_naviObj.classIsA("EV_SPDevice"))
            {
                // This lookup also sets _subsystemName; a null subsystem raises an exception here,
                // which the catch turns into false.
                subsysObj = _getParentStorageSystemForSPAndSetProperties(_naviObj);
                subsysObj.refreshProperties(new String []{"NaviSubsystemType"} );
                INaviProperty subsysTypeProp = subsysObj.getPropertyByName("NaviSubsystemType");
                subType = subsysTypeProp.getValue().getAsInt();
                if(subsysObj.classIsA("EV_ChameleonSubsystem"))
                {
                    subsysObj.refreshProperties(new String []{"ModelNumberAsString"} );
                    INaviProperty modelNumProp = subsysObj.getPropertyByName("ModelNumberAsString");
                    strModelNumber = modelNumProp.getValue().getAsString();
                }
                // Recorded for SPs only, and not used to decide the result.
                _isIscsiOrIscsiComboHammer = SubsystemInfo.isISCSIEnabled(subsysObj);
            }
            
            if(_naviObj.classIsA("EV_ExpandableCabinet"))
            {
                _naviObj.refreshProperties(new String[] { "NaviCabinetType" } );
                INaviProperty attrProp = _naviObj.getPropertyByName("NaviCabinetType");
                subType = attrProp.getValue().getAsInt();
            }

            // Each subsystem or cabinet type number sets exactly one flag; initFRUTables and
            // _populateData later read these flags.
            if(subType == 910)
            {
                _isHammerHead = true;
                return true;
            }
            if(subType == 911)
            {
                _isSledgeOrJack = true;
                return true;
            }
            if(subType == 914 || subType == 915 || subType == 918 || subType == 919 
            		|| subType == 923 || subType == 922)
            {
                _isFleetOrBeyond = true;
                return true;
            }
            // Model strings are read only for one subsystem class; for any other class the string
            // stays empty, and none of these comparisons match.
            if(strModelNumber.compareTo("CX500")==0 || strModelNumber.compareTo("CX500i")==0
                    || strModelNumber.compareTo("CX600")==0 || strModelNumber.compareTo("CX700")==0)
            {
                _isCX500OrAbove = true;
                return true;
            }
            // Checked last, so a subsystem that matched an earlier type never sets _isBigfoot.
            if(SubsystemInfo.isBigfootSubsys(subsysObj))
            {
                _isBigfoot=true;
                return true;
            }
        }
        catch(Exception exp)
        {
            _logger.error("Exception occurred while getting enclosure info from the subsystem: " + exp.getMessage(), "ResumeDialog", "_isTabbedDialog" );
        }

        return false;
    }

    /**
     * Returns the resume only when its DeviceId fits the title of its tab: IDs 1 or 2 for the
     * first I/O module title, 3 or 128 for the second. Any other title or ID returns null, leaving
     * the tab empty.
     */
    private INaviObject _getIOModuleResumeFromList(INaviObject resumeObj, int ioModuleNumber)
    {        
        INaviObject naviObj = null;
        int nDevID = 0;                      
        try
        {
            INaviProperty property = resumeObj.getPropertyByName("DeviceId");
            nDevID = property.getValue().getAsInt();
        }
        catch (Exception e) {
            _logger.error("Exception occurred while the device ID in resume object: " + e.getMessage(), "ResumeDialog", "_getIOMod1ResumeFromList" );
        }
        String strTitle = "";
        strTitle = _STRTABS[ioModuleNumber+1];
        if(strTitle.equalsIgnoreCase(_rscMgr.getString("RESUME_IO_MOD_1_FRU")))
        {
            if(nDevID == 1 || nDevID == 2)
            {
                naviObj = resumeObj;
            }
        }
        else if(strTitle.equalsIgnoreCase(_rscMgr.getString("RESUME_IO_MOD_2_FRU")))
        {
            if(nDevID == 3 || nDevID == 128)
            {
                naviObj = resumeObj;
            }
        }
        return naviObj;
    }    
    
    /**
     * Scans every resume and keeps the last one with DeviceId 1; an exception stops the scan and
     * returns whatever was found before it.
     */
    private INaviObject _getMMAResumeFromList(INaviObject[] resumeObjs)
    {
        INaviObject tmpObj = null;
        int nDevId = 0;
        try
        {
            for(int nIndex=0; nIndex<resumeObjs.length;nIndex++)
            {
                nDevId = resumeObjs[nIndex].getPropertyByName("DeviceId").getValue().getAsInt();
                if(nDevId == 1)
                    tmpObj = resumeObjs[nIndex];
            }
        }
        catch(Exception exp)
        {
            _logger.error("Exception occurred while getting resume type from list: " + exp.getMessage(), "ResumeDialog", "_getMMAResumeFromList" );
        }
        return tmpObj;
    }
    /**
     * Same scan as _getMMAResumeFromList, but keeps the last resume with DeviceId 2.
     */
    private INaviObject _getMMBResumeFromList(INaviObject[] resumeObjs)
    {
        INaviObject tmpObj = null;
        int nDevId = 0;
        try
        {
            for(int nIndex=0; nIndex<resumeObjs.length;nIndex++)
            {
                nDevId = resumeObjs[nIndex].getPropertyByName("DeviceId").getValue().getAsInt();
                if(nDevId == 2)
                    tmpObj = resumeObjs[nIndex];
            }
        }
        catch(Exception exp)
        {
            _logger.error("Exception occurred while getting resume type from list: " + exp.getMessage(), "ResumeDialog", "_getMMBResumeFromList" );
        }
        return tmpObj;
    }
    /**
     * The dialog edits nothing, so OK clears the change flag and always lets the dialog close.
     */
    public boolean onOk()
    {
        setChangeEventFlag (false);
        return true;
    }
    /**
     * Orders I/O modules by slot ID ascending; if either slot cannot be read, -1 is returned,
     * placing the first argument before the second.
     */
    public static class IOModuleComparator implements Comparator{
        public int compare(Object obj1, Object obj2){
            try{
                int x = (int)((JEV_IOModuleDevice)obj1).SPSlotID();
                int y = (int)((JEV_IOModuleDevice)obj2).SPSlotID();
                return x - y;
            } catch (Exception e){
                return -1;
            }
        }
    }
    /**
     * Orders I/O modules by SLIC class descending (y - x); read failures return -1 as in
     * IOModuleComparator.
     */
    public static class IOModuleComparatorForSlicClass implements Comparator{
        public int compare(Object obj1, Object obj2){
            try{
                int x = (int)((JEV_IOModuleDevice)obj1).SLICClass();
                int y = (int)((JEV_IOModuleDevice)obj2).SLICClass();
                return y - x;
            } catch (Exception e){
                return -1;
            }
        }
    }
}
