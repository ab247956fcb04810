/*
 * Builds and runs a tabbed properties dialog for one LU and the ALU resolved from it. onInit
 * resolves the subsystem and adds the General, Statistics and host tabs. onRequestData looks up
 * the ALU, compression and migration state and registers network observers, and onReceivedData
 * then sets the title and adds the optional Folders, Compression and Migration tabs. Each tab's
 * index is remembered so that onHelp and onTabSelected can map a selected tab back to its page,
 * and an index stays -1 while its tab is absent. onOk and onApply validate, confirm and push
 * edits. update refreshes pages, adds or removes the Migration tab, or closes the window. _cleanUp
 * deregisters observers and closes pages before the object references are dropped.
 */
package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.compression.CompressionHelper;
import com.emc.navisphere.gui.plugins.manager.LUNMigration.LUNMigrationPropertiesPage;
import com.emc.navisphere.gui.plugins.manager.LUNMigration.LUNMigrationUtility;
import com.emc.navisphere.gui.plugins.manager.lun.LunPropertiesCompressionPage;
import com.emc.navisphere.gui.plugins.manager.misc.LUServersPanel;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderNodesManager;
import com.emc.navisphere.gui.plugins.utilities.folderselection.LUPropertiesFoldersTab;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_ObjectFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionSession;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSession;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSessionFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.JPanel;

public class ALUPropertyDialog
    extends JNfxTabbedDialog
    implements INaviObserver, INaviTopLevelObjectListener
{
    // Variables
    private INaviObject                     _LUObject                           = null;
    /**
     * ALU resolved from the LU in onRequestData. The change observer is registered on it, and its
     * state drives the title icon. _cleanUp sets it back to null.
     */
    private INaviObject                     _ALUObject                          = null;
    private JNfxVersionManager              _versionManager                     = JNfxVersionManager.getInstance();
    /**
     * Subsystem that owns the LU, resolved in onInit. It is used for version checks, feature
     * lookups, the removal observer and background polling.
     */
    private INaviObject                     _subsystemObject                    = null;
    /**
     * Wrapper around the subsystem. The version checks in _addPages, onHelp and onTabSelected call
     * getNaviObject on it, so onInit must create it before _addPages runs.
     */
    private JEV_SPSubsystem                 _wSubsystem                         = null;
    /**
     * Set only in _registerObserver. While it is null, _deregisterObserver skips removing the
     * top-level listener.
     */
    private TopLevelObjectManager           _topMgr                             = null;
    /**
     * Mapped RAID feature fetched in onRequestData. getMRFeature returns null until that call has
     * run.
     */
    MappedRAIDFeatureWrapper                _mrFeature                          = null;
    /**
     * Change observer on the ALU. It is set to null when registration reports failure, so
     * _deregisterObserver does not try to remove it.
     */
    private CIMObserverProperty             _obsChange                          = null;
    /**
     * Observer on the subsystem for LU removal. update compares incoming notifications against it
     * with isMatch.
     */
    private CIMObserverProperty             _obsALURemoval                      = null;
    /**
     * The next two observers are registered on the migration feature. update adds or removes the
     * Migration tab when they fire.
     */
    private CIMObserverProperty             _obsMigrationEnterRln               = null;
    private CIMObserverProperty             _obsMigrationLeaveRln               = null;
    /**
     * Change observer for the current migration session. It is created whenever migration is
     * supported and registered on each session that update adopts.
     */
    private CIMObserverProperty             _obsMigrationChange                 = null;
    private JNfxResourceManager             _rscMgr                             = null;
    private JNfxResourceManager             _migrationRscMgr                    = null;
    private JNfxResourceManager             _folderRscMgr                       = null;

    private boolean                         _bHostPagePresent                   = false;
    /**
     * Last state read from the ALU. update redraws the title icon only when a newly read state
     * differs from it.
     */
    private int                             _ALUState                           = 0;
    // Page Panels
    private ALUPropertiesGeneralTab         _ALUPropertiesGeneralPage           = null;
    private ALUPropertiesStatisticsTab      _ALUPropertiesStatisticsPage        = null;
    /**
     * Only one of these two host pages is created, chosen in _addPages by the CIMOM version. The
     * other stays null.
     */
    private ALUPropertiesHostsTab           _ALUPropertiesHostsPage             = null;
    private LUServersPanel                  _ALUPropertiesServersPage           = null;
    private LUPropertiesFoldersTab          _LUPropertiesFoldersTab             = null;
    private LUNMigrationPropertiesPage      _ALUPropertiesMigrationPage         = null;
    /**
     * Migration feature. It stays null when the subsystem is null or the lookup throws.
     */
    private JNavi_LUNMigrationFeature       _wFeature                           = null;
    /**
     * First migration session whose source is this LU. It is null when there is none, and update
     * replaces or clears it as sessions come and go.
     */
    private JNavi_LUNMigrationSession       _wSession                           = null;
    /**
     * First destination LU of _wSession. It is passed to the Migration page together with the
     * session.
     */
    private JEV_LU                          _wDestLU                            = null;
    /**
     * LU wrapper created only when compression or migration is supported. update compares session
     * source WWNs against its WWN.
     */
    private JEV_LU                          _wLU                                = null;
    boolean                                 _isLUNMigrationSupported            = false;
    /**
     * Holds -1 while no Migration tab exists. Removing the tab resets it to -1, so onHelp and
     * onTabSelected cannot match a stale index.
     */
    private int                             _migrationPageIndex                 = -1;

    /**
     * Built in onRequestData and applied in onReceivedData.
     */
    private String                          _strDlgTitle                        = null;

    private JNfxResourceManager _compressionRscMgr = null;
    private LunPropertiesCompressionPage _lunPropertiesCompressionPage = null;
    private JNavi_LUNCompressionFeature _wCompressionFeature = null;
    /**
     * Compression sessions that include this LU. Only the first one is used, to find the
     * destination pool.
     */
    private JNavi_LUNCompressionSession[] _wCompressionSessions = null;
    /**
     * Thin pool named by the first compression session. It stays null when there are no sessions
     * or no thin feature.
     */
    private JNaviProvision_ThinPool _compressionDestinationPool = null;
    /**
     * Controls whether the Compression tab is added and whether that page takes part in validation
     * and apply.
     */
    private boolean _isCompressionSupported = false;
    private int _compressionPageIndex = -1;
    
    // Indices of pages
    private int _generalPageIndex = -1;
    private int _statisticsPageIndex = -1;
    private int _hostPageIndex = -1;
    private int _folderPageIndex = -1;
    
    /**
     * Passed to the compression page's constructor. It is set in onRequestData only while the
     * subsystem is known.
     */
    private boolean _isRel32Dorado = false;

    // Constructor and UI Initialization and Destruction
    //=============================================
    public ALUPropertyDialog()
    {
        // Creates one resource manager per string bundle used by the tabs. A failure is only
        // logged, and construction still completes.
        try
        {
            _rscMgr  = new JNfxResourceManager("MappedRAID");
            _migrationRscMgr  = new JNfxResourceManager("LUNMigrationPropertyTab");
            _folderRscMgr = new JNfxResourceManager("FolderProperties");
            _compressionRscMgr = new JNfxResourceManager("LunProperties");
        } catch (Exception e)
        {
            JNfxLog.ERROR( "Exception caught:-" + e.getMessage(), "ALUPropertyDialog constructor");
        }
    }

    /**
     * Delegates directly to onInit.
     */
    private void jbInit() throws Exception
    {
        onInit();
    }

    //=============================================

    public void onInit()
    {
        // The wait cursor turned on here is turned off at the end of onReceivedData. The dialog's
        // first selected object is taken as the LU, so _naviObjects must hold at least one entry.
        setWaitCursor(true);
        _LUObject = _naviObjects[0];
        _subsystemObject = MappedRAIDUtility.getSubsystemForLU( _LUObject );
        // _wSubsystem must exist before _addPages, because _addPages checks the CIMOM version
        // through it.
        _wSubsystem = JEV_SPSubsystemFactory.Create( _subsystemObject );
        _addPages();
        setButtonLocation("South");
        showButtons(15);
        try
        {
            // Fixes the initial dialog size at 500 by 485.
            setPreferredSize(new Dimension(500, 485));
        } catch(Exception e)
        {
            MappedRAIDUtility.handleException( e, "ALUPropertyDialog.onInit");
        }
    }

    // Object and Data Management
    //=============================================
    public void onRequestData()
    {
        // Gathers all data before any optional tab is added. Observers are registered only after
        // the migration feature and session are known, because which observers _registerObserver
        // creates depends on them.
        try
        {
            // _ALUObject is a member of the class and is saved
            // for when other member functions need it
            _mrFeature = MappedRAIDUtility.getMappedRAIDFeature(_subsystemObject);
            
            // The ALU is looked up through the LU and cached, along with its current state for the
            // title icon.
            _ALUObject = MappedRAIDUtility.getALUFromLU( _LUObject );
            _ALUState = MappedRAIDUtility.getLUState(_ALUObject);
            
            try
            {
                // Compression detection is isolated in its own try block. Any exception sets
                // support to false, so no Compression tab is added, but migration detection still
                // runs.
                if(_subsystemObject != null)
                {

                    // The compression page needs to know whether the CIMOM is at least 7.32.0
                    _isRel32Dorado = _versionManager.IsCimomAtLeastVersion(_subsystemObject, "7.32.0");
                    
                    // Determine if the Background CompressionSession is supported
                    JEV_SPSubsystem subsystem = JEV_SPSubsystemFactory.Create(_subsystemObject);
                    // A fresh helper looks up the compression feature on the subsystem wrapper. A
                    // null feature means compression is treated as unsupported.
                    CompressionHelper helper = new CompressionHelper();
                    _wCompressionFeature = helper.GetLUNCompressionFeature(subsystem);

                    if(_wCompressionFeature != null)
                    {
                        _isCompressionSupported = _wCompressionFeature.IsSupported();
                    }
                    else
                    {
                        _isCompressionSupported = false;
                    }

                    if(_isCompressionSupported == true)
                    {
                        // Sessions are fetched without column names. The destination pool is only
                        // looked up when at least one session exists.
                        _wLU = JEV_LUFactory.Create(_LUObject, true);
                        _wCompressionSessions = _wLU.Navi_LUNCompressionSessionHasLU(null);
                        if(_wCompressionSessions != null && _wCompressionSessions.length > 0)
                        {
                            JNaviProvision_ThinFeature thinFeature;
                            thinFeature = subsystem.getThinFeature();
                            if(thinFeature != null)
                            {
                                // Only the first session's DestinationPoolID is resolved to a
                                // pool. For example, with two sessions, the pool of session [0] is
                                // shown.
                                _compressionDestinationPool = thinFeature.GetThinPoolByID(_wCompressionSessions[0].DestinationPoolID());
                            }
                            else
                            {
                                _compressionDestinationPool = null;
                            }
                        }
                    }
                }
            } catch(Exception e)
            {
                MappedRAIDUtility.handleException(e, "ALUPropertyDialog.onRequestData");
                // Forces the Compression tab off even if IsSupported had already returned true
                // before the failure.
                _isCompressionSupported = false;
            }

            try
            {
                if(_subsystemObject != null)
                {
                    // A null feature leaves _isLUNMigrationSupported at its default of false.
                    _wFeature = LUNMigrationUtility.getLUNMigrationFeature(_subsystemObject);

                    if(_wFeature != null)
                    {
                        _isLUNMigrationSupported = _wFeature.IsSupported();
                    }
                }
            }
            catch(Exception e)
            {
                // An exception here is not terminal; it is logged and
                // migration support simply stays turned off.
                LUNMigrationUtility.handleException(e, "LunPropertyDialog.onRequestData");
            }


            // Let's check if the LUN is source of a migration.
            // We can alter the migration rate if it is
            if(_isLUNMigrationSupported)
            {
                // Recreates the LU wrapper even when the compression block already built one, so
                // _wLU is set whenever migration is supported.
                _wLU = JEV_LUFactory.Create(_LUObject, true);
                JNavi_LUNMigrationSession[] luMigrationSessionList = null;
                // Fetches sessions in which this LU is the source. With several, only element 0
                // becomes _wSession.
                luMigrationSessionList = _wLU.Navi_LUNMigrationSessionHasSourceLU(null);
                if(luMigrationSessionList!=null && luMigrationSessionList.length >0)
                {
                    _wSession = luMigrationSessionList[0];
                    // Only these three properties are requested for the destination LU.
                    String[] DestColumnNames = { "Name", "LUNumber", "ObjectType" };
                    JEV_LU[] wDestLUList = _wSession.Navi_LUNMigrationSessionHasDestinationLU(DestColumnNames);
                    if(wDestLUList!=null && wDestLUList.length>0)
                        _wDestLU= wDestLUList[0];
                }

            }
            // Runs after _wSession is resolved, so the migration change observer can be attached
            // to an existing session immediately.
            _registerObserver();
            
            // General and Statistics pages always exist after _addPages, so they need no null
            // check. The hosts page exists only on older CIMOMs.
            _ALUPropertiesGeneralPage.setObject(_LUObject, _ALUObject, _subsystemObject);
            _ALUPropertiesStatisticsPage.setObject(_LUObject, _ALUObject, _subsystemObject);

            if(null != _ALUPropertiesHostsPage)
            {
                _ALUPropertiesHostsPage.setObject(_LUObject, _ALUObject, _subsystemObject);
            }
            
            // The title string is built here but only applied to the window in onReceivedData.
            _strDlgTitle = MappedRAIDUtility.createDlgTitle(_ALUObject, _subsystemObject, _rscMgr.getString("MAPPED_RAID_PROPERTIES_TITLE")); 
            
            if(null != _ALUPropertiesGeneralPage)
            {
                // Engineering mode is pushed before requestData so the page loads with the correct
                // mode.
                _ALUPropertiesGeneralPage.setEngineeringMode(_engMode);
                _ALUPropertiesGeneralPage.requestData();
            }

            if (null != _ALUPropertiesHostsPage)
            {
                _ALUPropertiesHostsPage.setEngineeringMode(_engMode);
                _ALUPropertiesHostsPage.requestData();
            }
        } catch(Exception e)
        {
            MappedRAIDUtility.handleException( e, "ALUPropertyDialog.onRequestData");
        }
    }

    /**
     * Second phase after onRequestData. It applies the title and adds the tabs that depend on
     * fetched data, in the order Folders, Compression, Migration, which is also the order they
     * appear.
     */
    public void onReceivedData()
    {
        try
        {
            setTitle(_strDlgTitle);
            // The icon variant is selected by the ALU state read in onRequestData.
            setTitleIcon(_rscMgr.getIcon("MR_ES_ALU_ICON_16", _ALUState));
            
            if(null != _ALUPropertiesGeneralPage)
            {
                _ALUPropertiesGeneralPage.setEngineeringMode(_engMode);

                // Make sure that when the General tab is activated, the UI is updated
                // by forcing onSetActive to be called
                _ALUPropertiesGeneralPage.onSetActive();
            }

            if (null != _ALUPropertiesStatisticsPage)
            {
                _ALUPropertiesStatisticsPage.setEngineeringMode(_engMode);
                _ALUPropertiesStatisticsPage.onSetActive();
            }
            if (null != _ALUPropertiesHostsPage)
            {
                _ALUPropertiesHostsPage.setEngineeringMode(_engMode);
                _ALUPropertiesHostsPage.onSetActive();
            }
            if (null != _ALUPropertiesServersPage)
            {
                _ALUPropertiesServersPage.onSetActive();
            }
            
            // The Folders tab is added only when the folder manager has a model for this
            // subsystem. Otherwise _folderPageIndex stays -1.
            FolderNodesManager folderModel = FolderNodesManager.getInstance();
            if (null != folderModel.getFolderModelForSubsystem(_subsystemObject))
            {
                _LUPropertiesFoldersTab = new LUPropertiesFoldersTab(this);
                _folderPageIndex = addTab(_LUPropertiesFoldersTab, _folderRscMgr.getString("FOLDERS_TAB_TITLE"));
                _LUPropertiesFoldersTab.setObject(_LUObject, _ALUObject, _subsystemObject);
                _LUPropertiesFoldersTab.setEngineeringMode(_engMode);
                _LUPropertiesFoldersTab.onSetActive();
            }

            if (_isCompressionSupported == true)
            {
                _lunPropertiesCompressionPage = new LunPropertiesCompressionPage(this, _isRel32Dorado);
                if(null != _lunPropertiesCompressionPage)
                {
                    // The page receives the feature, sessions and destination pool gathered in
                    // onRequestData. The pool may be null.
                    _compressionPageIndex = addTab(_lunPropertiesCompressionPage, _compressionRscMgr.getString("LUNPROPERTY_PAGE_TITLE_COMPRESSION"));
                    _lunPropertiesCompressionPage.setObjects(_LUObject, _subsystemObject, _wCompressionFeature, _wCompressionSessions, _compressionDestinationPool);
                }
            }
            
            // LUN Migration Tab
            // Shown when migration is supported and this LUN is the
            // source of a migration session
            //==================================================

            if(_isLUNMigrationSupported && _wSession != null)
            {
                // From CIMOM 6.30.0 on, sessions with originator ID 4 get no tab
                if (_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.30.0") == true)
                {
                    // OriginatorID is compared as a long.
                    if(_wSession.OriginatorID() != 4L)
                    {
                        _ALUPropertiesMigrationPage = new LUNMigrationPropertiesPage( this );
                            _migrationPageIndex =      addTab( _ALUPropertiesMigrationPage,
                                                               _migrationRscMgr.getString( "LUN_MIGRATION_PROPERTY_TAB_LABEL" ) );
                            _ALUPropertiesMigrationPage.setObjects( _LUObject, _wSession, _wDestLU );
                    }
                }
                else
                {
                    // Below 6.30.0 the tab is added for any session, whatever its originator.
                    _ALUPropertiesMigrationPage = new LUNMigrationPropertiesPage( this );
                        _migrationPageIndex =      addTab( _ALUPropertiesMigrationPage,
                                                           _migrationRscMgr.getString( "LUN_MIGRATION_PROPERTY_TAB_LABEL" ) );
                        _ALUPropertiesMigrationPage.setObjects( _LUObject, _wSession, _wDestLU );
                }
            }
            // Refreshes the subsystem in a background worker so the UI thread is not blocked.
            _pollSubsystem();
            // Clears the flag so that populating the tabs does not count as a user edit, which
            // would make onOk prompt for confirmation.
            setModifiedFlag(false);
            
            // The wait cursor set in onInit is released here, on the normal path only.
            setWaitCursor(false);
        } catch(Exception e)
        {
            MappedRAIDUtility.handleException( e, "ALUPropertyDialog.onReceiveData");
        }
    }

	// Used to update the data
    public boolean onOk()
    {
        // Starts as true so that an unmodified dialog closes without prompting.
        boolean result = true;

        if(isModified())
        {
            try
            {
                int nReply = -1;
                // Invalid input sets result to false, which keeps the dialog open because _cleanUp
                // is skipped.
                if(true == _isDataValid())
                {
                    nReply = _confirmModification();
                    // Reply 16 applies the changes, and the dialog closes only if they all
                    // succeed. Reply 64 keeps it open. Reply -1, meaning there was nothing to
                    // confirm, closes it. Any other reply leaves result true.
                    if(16 == nReply)
                    {
                        result = _applyChanges();
                    } else if(64 == nReply)
                    {
                        result = false;
                    } else if(-1 == nReply)
                    {
                        result = true;
                    }
                } else
                {
                    result = false;
                }
            } catch(NaviAPIException e)
            {
                // The exception is only logged. Result keeps its prior value, normally true, so
                // the dialog still cleans up.
                MappedRAIDUtility.handleException( e, "ALUPropertyDialog.onOk()");
            }
        }

        // Cleanup runs only when the dialog is allowed to close, so observers stay registered
        // while it remains open.
        if(result)
        {
            _cleanUp();
        }
        
        return result;
    }

    public void onCancel()
    {
        // Observers and pages are released before the window is destroyed.
        _cleanUp();
        destroyWindow();
    }

    public void onHelp()
    {
        // Maps the selected tab index to its page. Absent tabs have index -1, and top is checked
        // against -1 first, so absent tabs never match.
        int top = getTopTab( 0 );
        JPanel panel = null;
        if ( top != -1 )
        {
            if ( top == _generalPageIndex )
            {
                panel = _ALUPropertiesGeneralPage;
            }
            else if ( top == _statisticsPageIndex )
            {
                panel = _ALUPropertiesStatisticsPage;
            }
            else if ( top == _hostPageIndex )
            {
                // Uses the same 6.29.0 test as _addPages to pick whichever host page was actually
                // created.
                if(_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.29.0") == true)
                {
                    panel = _ALUPropertiesServersPage;
                }
                else
                {
                    panel = _ALUPropertiesHostsPage;
                }
            }
            else if ( top == _folderPageIndex )
            {
                panel = _LUPropertiesFoldersTab;
            }
            else if ( top == _migrationPageIndex )
            {
                panel = _ALUPropertiesMigrationPage;
            }
            else if ( top == _compressionPageIndex )
            {
                panel = _lunPropertiesCompressionPage;
            }
        }

        JNfxHelp instance = JNfxHelp.getInstance();
        try {
            // The help manager must exist and a page must be matched. Otherwise only an error is
            // logged.
            if((null != instance) && (null != panel))
            {
                instance.showHelpForComponent(panel);
            }
            else
            {
                JNfxLog.ERROR("ALUPropertyDialog: Error in onHelp, no Help Manager", "ALUPropertyDialog.onHelp");
            }
        } catch(Exception e) {
            MappedRAIDUtility.handleException( e, "ALUPropertyDialog.OnHelp");
        }
    }

	// Used to update the data
    public boolean onApply()
    {
        // Unlike onOk, this does not check isModified and defaults to false. It returns true only
        // when the reply is 16 and _applyChanges succeeds.
        boolean result = false;
        
        try
        {
            if(true == _isDataValid())
            {

                    // A reply of -1, when no page reports a change, leaves result false and
                    // applies nothing.
                    int nReply = _confirmModification();
                    if(16 == nReply)
                    {
                        result = _applyChanges();
                    }
            }
        }
        catch(NaviAPIException e)
        {
            MappedRAIDUtility.handleException( e, "ALUPropertyDialog.onApply");
        }
        return result;
    }
    
    /**
     * Pushes the current engineering mode to every existing page except the servers and
     * compression pages.
     */
    public void onEngineeringMode()
    {
        try
        {
            if (null != _ALUPropertiesGeneralPage)
            {
                _ALUPropertiesGeneralPage.setEngineeringMode(_engMode);
            }
            if (null != _ALUPropertiesStatisticsPage)
            {
                _ALUPropertiesStatisticsPage.setEngineeringMode(_engMode);
            }
            if (null != _ALUPropertiesHostsPage)
            {
                _ALUPropertiesHostsPage.setEngineeringMode(_engMode);
            }
            if (null != _LUPropertiesFoldersTab)
            {
                _LUPropertiesFoldersTab.setEngineeringMode(_engMode);
            }
            if (null != _ALUPropertiesMigrationPage)
            {
                _ALUPropertiesMigrationPage.setEngineeringMode(_engMode);
            }
        }
        catch(Exception e)
        {
            MappedRAIDUtility.handleException( e, "ALUPropertyDialog.onEngineeringMode");
        }
    }
    
    // Everyone who needs this can get it from here
    public MappedRAIDFeatureWrapper getMRFeature()
    {
        // Returns the feature cached in onRequestData. It is null before that call runs.
        return _mrFeature;
    }

    public void onTabSelected( final int tabNumber )
    {
        // Chooses an F1 help topic for the selected tab and refreshes that page. When no index
        // matches, for example when tabNumber is -1, the topic stays empty and an error is logged
        // instead.
        String szHelpTopic = "";

        if ( tabNumber != -1 )
        {
            if ( tabNumber == _generalPageIndex )
            {
                setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
                szHelpTopic = _rscMgr.getString( "MAPPED_RAID_HELP_GENERAL_PAGE" );
                setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
            }
            else if ( tabNumber == _statisticsPageIndex )
            {
                setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
                szHelpTopic = _rscMgr.getString( "MAPPED_RAID_HELP_STATISTICS_PAGE" );
                _ALUPropertiesStatisticsPage.setEngineeringMode(_engMode);
                setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
            }
            else if ( tabNumber == _hostPageIndex )
            {
                setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
                szHelpTopic = _rscMgr.getString( "MAPPED_RAID_HELP_HOSTS_PAGE" );
                // Newer CIMOMs show the servers page, and _ALUPropertiesHostsPage is null there,
                // so engineering mode is set on the hosts page only for older versions.
                if(_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.29.0") == false)
                {
                    _ALUPropertiesHostsPage.setEngineeringMode(_engMode);
                }
                setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
            }
            else if ( tabNumber == _folderPageIndex )
            {
                setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
                szHelpTopic = _folderRscMgr.getString( "META_FOLDERS_HELP_PAGE" );
                _LUPropertiesFoldersTab.setEngineeringMode(_engMode);
                setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
            } else if( tabNumber == _migrationPageIndex)
            {
                // This branch is reached only while the Migration tab exists, because its index is
                // -1 otherwise.
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                szHelpTopic = _migrationRscMgr.getString("METALUN_MIGRATION_HELP_TOPIC_ID");
                _ALUPropertiesMigrationPage.setEngineeringMode(_engMode);

                // Make sure that when the Migration tab is activated, the UI is updated
                // by forcing onSetActive to be called
                _ALUPropertiesMigrationPage.onSetActive();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            }
            else if ( tabNumber == _compressionPageIndex )
            {
                // Likewise, this branch is reached only when the Compression tab was added.
                setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
                szHelpTopic = _compressionRscMgr.getString("LUN_COMPRESSION_HELP_TOPIC_ID");

                // Make sure that when the Compression tab is activated, the UI is updated
                // by forcing onSetActive to be called
                _lunPropertiesCompressionPage.onSetActive();
                setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
            }
        }

        // Set the F1 Help Topic ID
        if (szHelpTopic.length() > 0)
        {
            setF1HelpLink(szHelpTopic);
        }
        else
        {
            JNfxLog.ERROR("Could not initialize help.", "ALUPropertyDialog.onTabSelected");
        }
    }

    public boolean onClose()
    {
        // Returning true lets the window close after cleanup.
        _cleanUp();
        return true;
    }

    private void _cleanUp()
    {
        // Deregistration must come before the object references are nulled, because it needs
        // _ALUObject and _subsystemObject to be non-null. Nulling them first would silently skip
        // the network deregistration.
        _deregisterObserver();
        _deleteAllPages();
        _LUObject = null;
        _ALUObject = null;
        _subsystemObject = null;
    }

    // This method handles all of our observer notifications
    //      -- ALU removal          -> closeWindow
    //      -- ALU changes          -> _UpdateAllMetaLUNPages
    //      -- Migration sessions   -> add, update or remove the Migration tab
    public void update(INaviObject thisObject, INaviObject otherObject, CIMObserverProperty obsProp)
    {
        // Notifications are dispatched by observer type. Type 1 covers both the ALU and
        // migration-session change observers, which are told apart by the class name of
        // thisObject. Type 3 is LU removal, and types 5 and 6 are the migration enter and leave
        // observers registered on the feature.
        try
        {
            if (obsProp.getType() == 1)
            {
                if(thisObject != null)
                {
                    String className = thisObject.getInstanceName().getClassName();
                    // ALU changed - Update it in all pages
                    if(className.compareTo("NaviALU_ALU") == 0)
                    {
                        // The state is re-read from the cached _ALUObject rather than from
                        // thisObject, and the icon is redrawn only when the state actually
                        // changed.
                        int luState = MappedRAIDUtility.getLUState(_ALUObject);
                        if(_ALUState != luState)
                        {
                            _ALUState = luState;
                            setTitleIcon(_rscMgr.getIcon("MR_ES_ALU_ICON_16", _ALUState));
                        }
                        JEV_Object wALU = JEV_ObjectFactory.Create(thisObject, true);
                        _UpdateAllMetaLUNPages(wALU);
                    }
                    // migration session has changed
                    else if (className.compareTo("Navi_LUNMigrationSession") == 0 )
                    {
                        // The session change is forwarded only if a Migration page exists.
                        if( _ALUPropertiesMigrationPage != null)
                        {
                            _ALUPropertiesMigrationPage.update();
                        }
                    }
                }
            }
            // The following checks for the removal of the
            // LUN that we are currently working on, indicating that we should close
            else if (obsProp.getType() == 3)
            {
                if( otherObject != null)
                {
                    // The window closes only when the notification matches the removal observer
                    // and the removed object is this dialog's LU. Removals of other LUs are
                    // ignored.
                    if(obsProp.isMatch( _obsALURemoval ) && true == MappedRAIDUtility.isEqual( _LUObject, otherObject ))
                    {
                        closeWindow(); // This will invoke the onClose() method
                    }
                }
            }
            
            else if(obsProp.getType() == 5)
            {
                // Refresh Migration Page
                JNavi_LUNMigrationSession wSession = JNavi_LUNMigrationSessionFactory.Create( otherObject, true);    
                // A null wrapper means the incoming object could not be turned into a migration
                // session, so the notification is dropped.
                if(wSession == null)
                {
                    JNfxLog.ERROR("Invalid object detected in ENTER RELATIONSHIP observer", "LunPropertyDialog.update");
                    return;
                }
                try
                {
                    // Only sessions whose source WWN equals this LU's WWN are adopted. _wLU is set
                    // whenever migration is supported, and these observers exist only in that
                    // case.
                    if(wSession.SourceWWN().compareTo(_wLU.WWN())==0)
                    {
                        _wSession = wSession;

                        JEV_LU[] JEV_LUList = null;
                        JEV_LUList = _wSession.Navi_LUNMigrationSessionHasDestinationLU(null);
                        if(JEV_LUList!=null && JEV_LUList.length >0) 
                            _wDestLU = JEV_LUList[0];

                        // Attaches the change observer created in _registerObserver to the newly
                        // adopted session.
                        _wSession.registerNetworkObserver(_obsMigrationChange);

                    // The page object is assigned even when the originator ID is 4 and no tab is
                    // added, so later confirmation and apply steps still see a non-null Migration
                    // page.
                    _ALUPropertiesMigrationPage = new LUNMigrationPropertiesPage( this );
                        if( (null != _ALUPropertiesMigrationPage) && ( wSession.OriginatorID() != 4L ))
                        {
                            _migrationPageIndex =      addTab( _ALUPropertiesMigrationPage,
                                                               _migrationRscMgr.getString( "LUN_MIGRATION_PROPERTY_TAB_LABEL" ) );
                            _ALUPropertiesMigrationPage.setObjects( _LUObject, _wSession, _wDestLU );
                        }
                    }
                }
                catch(Exception e)
                {
                    MappedRAIDUtility.handleException(e, "ALUPropertyDialog.update");
                }
            }
            // Migration Session removed. Remove the Migration tab
            else if(obsProp.getType() == 6)
            {
                // Session removal is handled only when it is sourced from this LU.
                JNavi_LUNMigrationSession wSession = JNavi_LUNMigrationSessionFactory.Create( otherObject, true);    
                if(wSession != null)
                {
                    try
                    {
                        if(wSession.SourceWWN().compareTo(_wLU.WWN())==0)
                        {   
                             // Detaches the change observer from the session being dropped before
                             // the reference is cleared.
                             _wSession.deregisterNetworkObserver(_obsMigrationChange);

                            // Removes the tab, then clears the index, page, session and
                            // destination, so help lookup, tab selection, confirmation and
                            // deregistration all skip migration afterwards.
                            removeTab(_migrationPageIndex);
                            _migrationPageIndex = -1;
                            _ALUPropertiesMigrationPage = null;
                            _wSession = null;
                            _wDestLU = null;
                        }
                    }
                    catch(Exception e)
                    {
                        MappedRAIDUtility.handleException(e, "ALUPropertyDialog.update");
                    }
                }
                else
                {
                    JNfxLog.ERROR("Invalid object detected in LEAVE RELATIONSHIP observer", "LunPropertyDialog.update");                    
                }
            }
        }
        catch (NaviAPIException e)
        {
            // Catches API failures from the outer dispatch, such as reading the class name of the
            // notifying object.
            MappedRAIDUtility.handleException( e, "ALUPropertyDialog::update()");
        }
    }

    // Process the add event coming from the network
    public void notifyObjectAdded(INaviObject object, String type, IFxDomainScope scope)
    {
    }

    // Process the remove event coming from the network
    public void notifyObjectRemoved(INaviObject object, String type, IFxDomainScope scope)
    {
        // Listens to changes in topLevelObject -- The subsystem has died, so shutdown
        if(type.compareTo("EV_Subsystem") == 0)
        {
            // Is this our Subsystem ?
            if(true == MappedRAIDUtility.isEqual(_subsystemObject, object))
            {
                // Closing the window ends in onClose, which deregisters observers. Removal of any
                // other subsystem is ignored.
                closeWindow();
            }
        }
    }

    /**
     * Creates the always-present tabs and records the index addTab returns for each one. The help
     * and tab-selection handlers compare against these indices.
     */
    private void _addPages()
    {
        // NOTE: The order in which pages are added is reflected in the
        //       order they will appear as tabs in the GUI.

        _ALUPropertiesGeneralPage = new ALUPropertiesGeneralTab(this);
        // The General page receives its objects later, in onRequestData.
        _generalPageIndex = addTab(_ALUPropertiesGeneralPage, _rscMgr.getString("MAPPED_RAID_GENERAL_TAB_TITLE"));

        // The Statistics page gets the LU and subsystem at construction and again through
        // setObject in onRequestData.
        _ALUPropertiesStatisticsPage = new ALUPropertiesStatisticsTab(this, _LUObject, _subsystemObject);
        _statisticsPageIndex = addTab(_ALUPropertiesStatisticsPage, _rscMgr.getString("MAPPED_RAID_STATISTICS_TAB_TITLE"));

        // From CIMOM 6.29.0 on, the servers panel takes the host tab's place. Older versions get
        // the ALU hosts page. Both use the same tab title and share _hostPageIndex.
        if(_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.29.0") == true)
        {
            _ALUPropertiesServersPage = new LUServersPanel(this, _LUObject);
            if ( null != _ALUPropertiesServersPage )
            {
                _hostPageIndex = addTab(_ALUPropertiesServersPage, _rscMgr.getString("MAPPED_RAID_HOSTS_TAB_TITLE"));
            }
        }
        else
        {
            _ALUPropertiesHostsPage = new ALUPropertiesHostsTab(this);
            _hostPageIndex = addTab(_ALUPropertiesHostsPage, _rscMgr.getString("MAPPED_RAID_HOSTS_TAB_TITLE"));
        }
    }

    // Register observers to listen to the various events coming from the network
    private void _registerObserver()
    {
        // Each registration's boolean result is checked. A failure sets that observer to null so
        // that _deregisterObserver skips it. Any other exception is swallowed, so the dialog keeps
        // working without that notification.
        try
        {
            _topMgr = TopLevelObjectManager.getInstance();
            INaviProperty props[] = new INaviProperty[0];
            
            // The change observer on the ALU has no class filter.
            _obsChange = new CIMObserverProperty(1, null, null, this);
            INaviValue result = _ALUObject.registerNetworkObserver(_obsChange);
            try
            {
                if(false == result.getAsBool())
                {
                    _obsChange = null;
                    JNfxLog.ERROR("Change Observer registeration failure", "ALUPropertyDialog._registerObserver");
                }
            } catch(NaviAPIException e)
            {
                _obsChange = null;
                MappedRAIDUtility.handleException( e, "ALUPropertyDialog._registerObserver");
            }

            // Registered on the subsystem with the "EV_ConcreteLU" class filter. update still
            // compares the removed object with _LUObject.
            _obsALURemoval = new CIMObserverProperty(3, null, "EV_ConcreteLU", this);
            result = _subsystemObject.registerNetworkObserver(_obsALURemoval);
            try
            {
                if(false == result.getAsBool())
                {
                    _obsALURemoval = null;
                    JNfxLog.ERROR("ALU Removal Observer registeration failure", "ALUPropertyDialog._registerObserver");
                }
            } catch(NaviAPIException e)
            {
                _obsALURemoval = null;
                MappedRAIDUtility.handleException( e, "ALUPropertyDialog._registerObserver");
            }

            if(null != _topMgr)
            {
                // The top-level listener delivers subsystem removal to notifyObjectRemoved.
                _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
            }
            // Migration observers exist only when migration is supported. This matches the
            // _isLUNMigrationSupported guard in onRequestData that sets _wLU.
            if (_isLUNMigrationSupported)
            {
                _obsMigrationEnterRln = new CIMObserverProperty(5, null, "Navi_LUNMigrationSession", this);
                result = _wFeature.registerNetworkObserver(_obsMigrationEnterRln);
                try
                {
                    if(false == result.getAsBool())
                    {
                        _obsMigrationEnterRln = null;
                        JNfxLog.ERROR("Migration enter-relationship observer registration failure", "LunPropertyDialog::_registerObservers()");
                    }
                }
                catch(Exception e)
                {
                    _obsMigrationEnterRln = null;
                    StringBuffer errorBuffer = new StringBuffer("Migration enter-relationship registration failure");
                    errorBuffer.append(e.getMessage());
                    JNfxLog.ERROR(errorBuffer.toString(), "LunPropertyDialog::_registerObservers()");
                }

                _obsMigrationLeaveRln = new CIMObserverProperty(6, null, "Navi_LUNMigrationSession", this);
                result = _wFeature.registerNetworkObserver(_obsMigrationLeaveRln);
                try
                {
                    if(false == result.getAsBool())
                    {
                        _obsMigrationLeaveRln = null;
                        JNfxLog.ERROR("Migration enter-relationship observer registration failure", "LunPropertyDialog::_registerObservers()");
                    }
                }
                catch(Exception e)
                {
                    _obsMigrationLeaveRln = null;
                    StringBuffer errorBuffer = new StringBuffer("Migration enter-relationship registration failure");
                    errorBuffer.append(e.getMessage());
                    JNfxLog.ERROR(errorBuffer.toString(), "LunPropertyDialog::_registerObservers()");
                }
                
                // The change observer is created even when there is no session yet, so update can
                // attach it to a session that appears later.
                _obsMigrationChange = new CIMObserverProperty(1, null,null, this);
                if(_wSession != null)
                {
                    result = _wSession.registerNetworkObserver(_obsMigrationChange);
                }
                try
                {
                    if(false == result.getAsBool())
                    {
                        JNfxLog.ERROR("Migration change observer registration failure", "LunPropertyDialog::_registerObservers()");
                    }
                }
                catch(Exception e)
                {
                    StringBuffer errorBuffer = new StringBuffer("Migration change registration failure");
                    errorBuffer.append(e.getMessage());
                    JNfxLog.ERROR(errorBuffer.toString(), "LunPropertyDialog::_registerObservers()");
                }                
            }
        } catch(Exception e)
        {
        }
    }

    /**
     * Mirrors _registerObserver. Each removal runs only when both the source object and the
     * observer are non-null, which skips failed or never-made registrations.
     */
    private void _deregisterObserver()
    {
        INaviProperty props[] = new INaviProperty[0];

        if((null != _ALUObject)  && (null != _obsChange))
        {
            _ALUObject.deregisterNetworkObserver(_obsChange);
        }

        if((null != _subsystemObject)  &&
           (null != _obsALURemoval))
        {
            _subsystemObject.deregisterNetworkObserver(_obsALURemoval);
        }

        if(null != _topMgr)
        {
            _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
        }
        
        if(null != _wFeature && null != _obsMigrationEnterRln)
        {
            _wFeature.deregisterNetworkObserver(_obsMigrationEnterRln);
        }

        if(null != _wFeature && null != _obsMigrationLeaveRln)
        {
            _wFeature.deregisterNetworkObserver(_obsMigrationLeaveRln);
        }

        // Uses the current _wSession, which update may have replaced or cleared since
        // registration.
        if(null != _wSession && null != _obsMigrationChange)
        {
            _wSession.deregisterNetworkObserver(_obsMigrationChange);
        }
    }

	// Validate our Tab inputs before doing the modification
    private boolean _isDataValid() throws NaviAPIException
    {
        // The General page returns its error text, and an empty buffer means the input is valid.
        StringBuffer strError = _ALUPropertiesGeneralPage.validateInput();
        String strTitle = _rscMgr.getString("MAPPED_RAID_PROPERTIES_TITLE");
        if (0 != strError.length())
        {
            JNfxMessageBox.showErrorMessage(strError.toString(), strTitle);
            return false;
        }
        
        // The compression page is validated only when it has been modified. It shows its own
        // message when the change is invalid.
        if(_isCompressionSupported == true && _lunPropertiesCompressionPage.hasPageBeenModified())
        {
            if(_lunPropertiesCompressionPage.isChangeValid() == false)
            {
                // The user was notified of the invalid change, so just return
                return false;
            }
        }

        return true;
    }

    private int _confirmModification()
    {
        // Concatenates the change descriptions from the General page, the Migration page if
        // present, and a modified Compression page. Empty or null compression text adds nothing.
        StringBuffer changeBuffer = new StringBuffer(100);
        changeBuffer.append(_ALUPropertiesGeneralPage.buildConfirmationString());

        if(null != _ALUPropertiesMigrationPage)
        {
            changeBuffer.append(_ALUPropertiesMigrationPage.buildConfirmationString());
        }
        if(_lunPropertiesCompressionPage != null && _lunPropertiesCompressionPage.hasPageBeenModified())
        {
            String compressionConfirmationString = _lunPropertiesCompressionPage.buildConfirmationString();
            if(compressionConfirmationString != null && compressionConfirmationString.length() > 0)
            {
                changeBuffer.append(compressionConfirmationString);
            }
        }
        // The user is asked only when at least one page described a change. With no changes, -1 is
        // returned without showing a dialog.
        if(0 < changeBuffer.length())
        {
            StringBuffer strConfirmAction = new StringBuffer(150);
            strConfirmAction.append(_rscMgr.getString("MAPPED_RAID_PROPERTY_DIALOG_APPLY_CONFIRM"));
            strConfirmAction.append(MappedRAIDUtility.newLine );
            strConfirmAction.append(MappedRAIDUtility.newLine );
            strConfirmAction.append(changeBuffer);
            String strTitle = _rscMgr.getString("MAPPED_RAID_PROPERTIES_TITLE");
            return JNfxMessageBox.showConfirmationMessage(strConfirmAction.toString(), strTitle);
        }

        return -1;
    }

    // Apply changes to the ALU when the user presses Ok.  All inputs deemed
    // valid by the UI are sent to the ALU
    private boolean _applyChanges() throws NaviAPIException
    {
        // Applies the General properties, the migration rate and the compression changes
        // independently. The step results are combined and reported in one message.
        setWaitCursor(true);

        boolean result = false;
        boolean bSuccessGeneralCase = false;
        // Migration and compression start as successful so that skipped steps do not count as
        // failures. The General step starts false and must succeed explicitly.
        boolean bSuccessUserMigrationRate = true;
        boolean bSuccessCompressionRate = true;
        // The error text starts with a failure heading, and each failing step appends its reason.
        StringBuffer strError = new StringBuffer(_rscMgr.getString("MAPPED_RAID_SAVE_FAILURE"));


        // Set the General Properties
        MappedRAIDALUWrapper mWrapper = new MappedRAIDALUWrapper(_ALUObject);
        String strTitle = _rscMgr.getString("MAPPED_RAID_PROPERTIES_TITLE");
        String szExpandPriority = _ALUPropertiesGeneralPage.getExpandPriority();
        // The expand priority is read as a string from the page and converted to an int before all
        // General values are sent in one SetProperties call.
        ErrorWrapper err = mWrapper.SetProperties( _ALUPropertiesGeneralPage.getALUName(),
                                                   _ALUPropertiesGeneralPage.getDefaultOwningSPID(),
                                                   _ALUPropertiesGeneralPage.getAutoAssign(),
                                                   _ALUPropertiesGeneralPage.getUserCapacity(),
                                                   MappedRAIDUtility.getExpandPriorityAsInt( szExpandPriority ));
        if(true == err.getSuccess())
        {
            bSuccessGeneralCase = true;
            // The dirty bit and modified flag are cleared only when the General values were saved.
            _ALUPropertiesGeneralPage.resetDirtyBit();
            setModifiedFlag(false);
        }
        else
        {
            strError.append(err.Why());
            strError.append( MappedRAIDUtility.newLine );
        }
        
        // Set the User Migration Rate
        if(null != _ALUPropertiesMigrationPage)
        {
            // The rate is pushed only when the user changed it. _changeMigrationRate signals
            // success with an empty string.
            if(_ALUPropertiesMigrationPage.hasUserModifiedMigrationRate())
            {
                String szResult = _changeMigrationRate();
                if(szResult.length() > 0)
                {
                    bSuccessUserMigrationRate = false;
                    strError.append(szResult);
                    strError.append(LunUtility.strLineSeparator);
                } else
                {
                    bSuccessUserMigrationRate = true;
                }
            }
        }
        if(_lunPropertiesCompressionPage != null && _lunPropertiesCompressionPage.hasPageBeenModified())
        {
            // A null or empty result means success, and any other text is appended as the failure
            // reason.
            String szResult = _lunPropertiesCompressionPage.applyChanges();
            if(szResult != null && szResult.length() > 0)
            {
                bSuccessCompressionRate = false;
                strError.append(szResult);
            } else
            {
                bSuccessCompressionRate = true;
            }
            
            // Refresh the compression page
            _lunPropertiesCompressionPage.refreshCompression(true);
        }

        // Notify the user of the Success/Failure of the operations
        if((true == bSuccessGeneralCase) && (true == bSuccessUserMigrationRate) && (true == bSuccessCompressionRate))
        {
            result = true;
            JNfxMessageBox.showMessage(_rscMgr.getString("MAPPED_RAID_SAVE_SUCCESS"), strTitle);
            _pollSubsystem();
        } else
        {
            result = false;
            JNfxLog.ERROR(strError.toString(), "ALUPropertyDialog._applyChanges");
            JNfxMessageBox.showMessage(strError.toString(), strTitle);
        }

        // Cursor off.
        setWaitCursor( false );
        
        return result;
    }

    private String _changeMigrationRate()
    {
        try
        {
            // Returns an empty string on success, or the error text from the session or the
            // exception. The caller tests only the length.
            long newRate = _ALUPropertiesMigrationPage.getNewRate();
            JNavi_Error result = _wSession.ModifyMigrationSession(newRate);
            if(result.success() == true)
            {
                // Poll the migration feature so the session picks up the new rate
                _wFeature.Poll(false);

                return "";
            }

            // We had an error. Return
            return result.why();
        }
        catch(Exception e)
        {
            LUNMigrationUtility.handleException(e, "ALUPropertyDialog._changeMigrationRate");
            // Returning the exception text makes the caller count the rate change as failed.
            return e.toString();
        }
    }

    // Signal all Pages to close
    private void _deleteAllPages()
    {
        // Calls onClose on every page that exists. The compression page reference is dropped
        // without an onClose call.
        if(null != _ALUPropertiesGeneralPage)
        {
            _ALUPropertiesGeneralPage.onClose();
        }

        if(null != _ALUPropertiesStatisticsPage)
        {
            _ALUPropertiesStatisticsPage.onClose();
        }

        if(null != _ALUPropertiesHostsPage)
        {
            _ALUPropertiesHostsPage.onClose();
        }

        if(null != _ALUPropertiesServersPage)
        {
            _ALUPropertiesServersPage.onClose();
        }
        
        if(null != _ALUPropertiesMigrationPage)
        {
            _ALUPropertiesMigrationPage.onClose();
        }

        if(null != _lunPropertiesCompressionPage)
        {
            _lunPropertiesCompressionPage = null;
        }
    }

    /**
     * Refreshes the pages after an ALU change notification. Exceptions from the pages are logged
     * here and never reach update.
     */
    private void _UpdateAllMetaLUNPages(JEV_Object wALU) throws NaviAPIException
    {
        try
        {
            // The object passed in is not used.
            // Just call the Update function on all the child Pages.
            if(null != _ALUPropertiesGeneralPage)
            {
                _ALUPropertiesGeneralPage.update();
            }

            if(null != _ALUPropertiesStatisticsPage)
            {
                _ALUPropertiesStatisticsPage.update();
            }
            
            if(null != _lunPropertiesCompressionPage)
            {
                _lunPropertiesCompressionPage.refreshCompression(false);
            }
        }
        catch(Exception e)
        {
            MappedRAIDUtility.handleException( e, "ALUPropertyDialog._UpdateAllPages");
        }
    }

    // method to poll the subsystem to reflect the new property values
    private void _pollSubsystem()
    {
        // The worker polls the subsystem object captured when it is scheduled. Any exception
        // from the poll is dropped.
        final INaviObject subsystemObject = _subsystemObject;
        // The worker's doInBackground runs off the UI thread, so the poll does not block the
        // dialog.
        FxCoreSwingWorker SwingWorker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                try
                {
                    SubsystemInfo.pollSubsystem(subsystemObject);
                }
                catch (Exception os)
                {
                    // Just don't update
                }
                return null;
            }

            // Nothing is refreshed on the UI thread when the poll finishes.
            public void done()
            {
            }
        };
        // Schedules the worker and returns immediately.
        SwingWorker.execute();
    }
    //=============================================
}
