/*
 * Shows a tabbed properties dialog for one LUN and runs it in one of two modes, chosen in
 * onRequestData from the subsystem's thin feature and the LUN's class: pool LUNs, handled through
 * DLU or thin LU wrappers, and traditional LUNs. The framework calls it in order: onInit keeps the
 * single LUN; onRequestData refreshes the LUN and its subsystem, builds the compression, migration
 * and pool wrappers and registers observers; onReceivedData sets the title and icons, builds the
 * tabs in _addPages and activates them. OK and Apply run _isDataValid, then _confirmModification,
 * then _applyChanges, which pushes each page's edits to the array and reports every error in one
 * message box. While the dialog is open, update reacts to observer callbacks: it refreshes pages,
 * adds or removes the migration tab, or closes the window when the LUN is removed. A static
 * counter shared by all instances is raised in the constructor and lowered in _cleanUp.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.command.CommandResultSet;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.compression.CompressionHelper;
import com.emc.navisphere.gui.plugins.manager.LUNMigration.LUNMigrationPropertiesPage;
import com.emc.navisphere.gui.plugins.manager.LUNMigration.LUNMigrationUtility;
import com.emc.navisphere.gui.plugins.manager.misc.LUServersPanel;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderNodesManager;
import com.emc.navisphere.gui.plugins.utilities.folderselection.LUPropertiesFoldersTab;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_DLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_ThinLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinPoolLeadingOwner;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionSession;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSession;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSessionFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * The dialog is its own observer for array objects, the topology listener for subsystems, and a
 * listener for both the compression page and the dedup page model. The tab set can therefore
 * change while the dialog is open: a detected compression session removes the dedup tab, and an
 * active dedup state removes the compression tab.
 */
public class LunPropertyDialog extends JNfxTabbedDialog implements INaviObserver,
        INaviTopLevelObjectListener, LunPropertiesCompressionPageListener,
        LunPropertiesDedupPageModelListener {

    /**
     * Shared version manager behind every CIMOM level check here: the 6.29.0 test that picks the
     * servers panel or the hosts page, the 6.30.0 test that picks the bind method, and the Rockies
     * and Dorado checks.
     */
    JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    // This is only true if we are not looking on a private LUN. private lun
    // do not support server assignment.
    protected boolean bHostPagePresent = true;

    /**
     * The LUN being shown. onInit takes it from _naviObjects[0], every page is bound to it, and
     * _cleanUp or a failed onReceivedData sets it back to null.
     */
    private INaviObject _objectLun = null;

    /**
     * Subsystem that owns the LUN, found through LunUtility in onRequestData. Removal
     * notifications from the topology manager and from the removal observer are matched against
     * it, and its name fills the dialog title.
     */
    private INaviObject _objectSubsystem = null;

    /**
     * Migration feature of the subsystem. Its instance is the target of the observers for sessions
     * entering and leaving, and it is polled after a migration rate change.
     */
    private JNavi_LUNMigrationFeature _wFeature = null;

    /**
     * Migration session whose source is this LUN. It starts as the first session found in
     * onRequestData, is replaced when a matching session enters, and is cleared when that session
     * leaves.
     */
    private JNavi_LUNMigrationSession _wSession = null;

    /**
     * First destination LU of _wSession, handed to the migration page with the session.
     */
    private JEV_LU _wDestLU = null;

    /**
     * Generic LU wrapper, created only when compression or migration is supported. Its WWN is
     * compared with a session's source WWN to decide whether a migration belongs to this LUN.
     */
    private JEV_LU _wLU = null;

    /**
     * Subsystem wrapper. Its NaviObject feeds the 6.29.0 version checks that pick between the
     * hosts page and the servers panel, and it is passed to the tiering page.
     */
    private JEV_SPSubsystem _wSubsystem = null;
    
    /**
     * Thin provisioning feature of the subsystem. When it is null the LUN is handled as a
     * traditional LUN. It also answers whether dedup is enabled and supplies the leading owners of
     * pools.
     */
    private JNaviProvision_ThinFeature _wThinFeature;

    /**
     * Thin LU wrapper, used for pool LUNs whose class is not EV_DLU.
     */
    private JEV_ThinLU _wThinLU;

    /**
     * DLU wrapper, used in place of _wThinLU when _isDLU is set. Every pool setter branches on
     * _isDLU to choose between the two wrappers.
     */
    private JEV_DLU _wDLU;

    /**
     * Pool that holds the pool LUN: the first entry returned by the HasMLUs association. Its pool
     * ID and its count of deduplicated LUs drive the ownership warnings in _isDataValid.
     */
    private JNaviProvision_ThinPool _wThinPool;

    private CompressionHelper _compressionHelper;

    private JNavi_LUNCompressionFeature _wCompressionFeature;

    /**
     * Compression sessions found for this LUN. A non-empty array keeps the dedup page from being
     * built in _addPages.
     */
    private JNavi_LUNCompressionSession[] _wCompressionSessions;

    /**
     * Destination pool of the first compression session. It is looked up only for LUNs not of
     * class EV_MLU, and only when the thin feature exists.
     */
    private JNaviProvision_ThinPool _compressionDestinationPool;

    /**
     * _addPages clears this flag whenever it does not build the compression page. Code that reads
     * the flag can therefore use the page without a null check.
     */
    private boolean _isCompressionSupported;

    private boolean _isCompressed;
    
    /**
     * True when the CIMOM is at least the Dorado release. It is passed to the constructors of the
     * general, pool general and compression pages.
     */
    private boolean _isRel32Dorado;

    /**
     * Holds every local observer registration, so _deregisterObserver can drop them all in one
     * call.
     */
    private ObserverManager _observerManager = null;

    /**
     * Resource bundles used for text, icons and tab titles. LunProperties serves the traditional
     * tabs and the shared titles, LUNMigrationPropertyTab the migration tab, FolderProperties the
     * folders tab, and ThinLunProperties the pool LUN text. onHelp and onTabSelected also compare
     * against titles from these bundles to recognise pool LUN tabs.
     */
    public JNfxResourceManager rscMgr = null;

    public JNfxResourceManager _migrationRscMgr = null;

    private JNfxResourceManager _folderRscMgr = null;
    
    protected JNfxResourceManager _thinRscMgr;
    
    /**
     * _cleanUp sets the logger to null, so it can only be used while the dialog is open.
     */
    private IFxCoreLogger _logger = null;

    /**
     * LUN state last used to pick the icons. update compares the current state against it and
     * redraws the icons only when the two differ.
     */
    private int _iLunState = -1;

    /**
     * Set from the migration feature's IsSupported. When it is true, onRequestData creates _wLU,
     * _registerObservers adds the session enter and leave observers, and _addPages may add the
     * migration tab.
     */
    private boolean _isLUNMigrationSupported = false;
    
    /**
     * Selects pool mode for the whole dialog. The page set, help lookup, tab selection,
     * validation, confirmation, apply and icons all branch on this flag.
     */
    private boolean _isPoolLUNSupported = false;
    
    /**
     * True when the LUN has class EV_DLU and its wrapper was created. A DLU counts as a pool LUN
     * whatever the thin provisioning flag says.
     */
    private boolean _isDLU = false;

    /**
     * Subsystem family flags, read once in onRequestData and passed to the general, cache,
     * prefetch, hosts and servers pages.
     */
    private boolean _isPiranha = false;
	private boolean _isSingleSPPiranha = false;
	private boolean _isBigfoot = false;
    private boolean _isSingleSPBigfoot = false;
	/**
	 * Set from a CIMOM capability check on the LUN. A pool LUN gets the tiering tab only when this
	 * is true.
	 */
	private boolean _isTieringSupported = false;

	//The Maximum/Minimum number of lun properties windows opened at the same time.
	public static final int MAX_OPENED_PROPERTIES_DIALOGS = 10;
	public static final int MIN_OPENED_PROPERTIES_DIALOGS = 0;
    /**
     * Count of open dialogs, shared by all instances. The constructor raises it, _cleanUp lowers
     * it, and getOpenedDialogCount reads it.
     */
    private static int _numPropertiesDialogsOpened = 0;
    
    /**
     * Tab pages. Any of them may be null, because _addPages builds only the pages that fit the LUN
     * mode, the CIMOM version and the enabled features. Code that touches a page either checks for
     * null or relies on the mode that guarantees the page exists.
     */
    protected LunPropertiesGeneralPage _lunPropertiesGeneralPage;
    
    protected LunPropertiesCachePage _lunPropertiesCachePage;

    protected LunPropertiesPrefetchPage _lunPropertiesPrefetchPage;

    protected LunPropertiesStatisticsPage _lunPropertiesStatisticsPage;

    protected LunPropertiesHostsPage _lunPropertiesHostsPage;
    
    /**
     * Built instead of _lunPropertiesHostsPage when the CIMOM is at least 6.29.0. Only one of the
     * two is ever built, and neither is built for a private LUN.
     */
    protected LUServersPanel _lunPropertiesServersPage;

    /**
     * Built only for traditional LUNs.
     */
    protected LunPropertiesDisksPage _lunPropertiesDisksPage;

    protected LUPropertiesFoldersTab _LUPropertiesFoldersPage;

    protected LUNMigrationPropertiesPage _lunPropertiesMigrationPage;

    /**
     * Built only for EV_MLU LUNs on which advanced snapshots are enabled.
     */
    protected LUNPropertiesSnapshotsPage _lunPropertiesSnapshotsPage;
    
    /**
     * General page for pool LUNs. It takes the place of the general, cache, prefetch and disks
     * pages used for traditional LUNs.
     */
    protected ThinLunPropertiesGeneralPage _thinLunPropertiesGeneralPage;

    protected LunPropertiesCompressionPage _lunPropertiesCompressionPage;

    /**
     * Built only for pool LUNs when tiering is supported.
     */
    protected LunPropertiesTieringPage _lunPropertiesTieringPage;
    
    /**
     * Dedup page. Its model notifies the tiering page, the compression page and this dialog.
     */
    private LunPropertiesDedupPage _lunPropertiesDedupPage;
    
    /**
     * Assigned in _addPages, and used to add and remove the subsystem top-level listener.
     */
    private TopLevelObjectManager _topMgr = null;

    /**
     * Title text built by _getLunDlgTitle. It is also the title of every warning, error and
     * confirmation box the dialog shows.
     */
    String _strLunDlgTitle = "";

    /**
     * Outcome of the last apply. Once it is true, onOk only cleans up and returns, so pressing OK
     * after a successful Apply does not validate or confirm again.
     */
    boolean bReturn = false;

    /**
     * Records whether the folders tab was built. The index remapping in onHelp and onTabSelected
     * uses it to step past position 6.
     */
    private boolean _isFolderFeatureSpported = false;

    /**
     * Records whether the compression tab was built. The index remapping uses it to step past
     * position 7.
     */
    private boolean _isCompressionPageAdded = false;
    
    private boolean _isMigrationPageAdded = false;

    /**
     * Records whether _addPages built the snapshots tab.
     */
    private boolean _isSnapshotsPageAdded = false;
    
    /**
     * Result of the advanced snapshots feature check made in _addPages.
     */
    private boolean isAdvancedSnapsEnabled = false;
    
    /**
     * True only when the prefetch tab was added. When it is false, onTabSelected shifts every
     * visible index from 2 upward by one.
     */
    private boolean _bPrefetchPagePresent = false;

    /**
     * MCR activation state of the subsystem. initIsMCRActivated fills it at the start of
     * onRequestData.
     */
    protected boolean _bisMCRActivated = false;

    /**
     * Set to true when compression changes are applied successfully. A pool
     * LUN removal then does not close the dialog.
     */
    private boolean _bCompressionPageChanged = false;

    /**
     * The open dialog counter is raised before any other setup. The constructor then loads the
     * four resource bundles and the logger, and it logs an error and destroys the window if the
     * thin bundle reference is null.
     */
    public LunPropertyDialog()throws Exception {
        super();

        // Matched by _decrementPropertyDialogCount in _cleanUp, which onCancel, onClose and onOk
        // all reach.
        _incrementPropertyDialogCount();
        
        rscMgr = new JNfxResourceManager("LunProperties");
        _migrationRscMgr = new JNfxResourceManager("LUNMigrationPropertyTab");
        _folderRscMgr = new JNfxResourceManager("FolderProperties");
        _thinRscMgr = new JNfxResourceManager("ThinLunProperties");
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());

        if(_thinRscMgr == null) {
        	_logger.error("Cannot obtain ThinLunProperties Resource Manager");
        	destroyWindow();
    	}
    }
    
    /**
     * Method is called once after object initialization.
     */
    public void onInit() {
        // The wait cursor stays on through onRequestData and is turned off at the end of
        // onReceivedData.
        setWaitCursor(true);
        
        // Only the first selected object is used. _naviObjects is replaced by a one-element array
        // holding it, so the framework sees only this LUN from here on.
        _objectLun = _naviObjects[0];
        _naviObjects = new INaviObject[1];
        _naviObjects[0] = _objectLun;
        
        setButtonLocation("South");
        showButtons(15);

        // Set the overall size of the parent dialog.
        setPreferredSize(new Dimension(620, 600));
    }
    
    /**
     * Method is called once before dialog appears on the screen.
     */
    public void onRequestData() {
        // The LUN is refreshed and then its subsystem, before any flag or wrapper is derived from
        // them.
        try {
            _objectLun.refreshProperties(null);

            _objectSubsystem = LunUtility.getSubsystemforLun(_objectLun);
            _objectSubsystem.refreshProperties(null);

            // initIsMCRActivated reads _objectSubsystem, so it must run after the subsystem lookup
            // above.
            initIsMCRActivated();
            _isPiranha = TopLevelObjectManager.isPiranhaSubsys(_objectSubsystem);
            _isRel32Dorado = _versionManager.IsCimomAtLeastDoradoVersion(_objectSubsystem);
            
            // A subsystem type of 1 sets the single-SP flag; any other value leaves it false. The
            // same rule applies to the Bigfoot type below.
            if (SubsystemInfo.getPiranhaSubsysType(_objectSubsystem) == 1) {
            	_isSingleSPPiranha = true;
            }

            _isBigfoot = TopLevelObjectManager.isBigfootSubsys(_objectSubsystem);
            if (SubsystemInfo.getBigfootSubsysType(_objectSubsystem) == 1) {
            	_isSingleSPBigfoot = true;
            }
            
            // get new storage pool object associated w/ lun
            try {
            	// Decides pool mode. When the thin feature exists, an LUN of class EV_DLU is
            	// always a pool LUN, and any other LUN is one only if thin provisioning is
            	// supported. With no thin feature the LUN is handled as traditional.
            	if(null != _objectSubsystem) {
                    _wSubsystem = JEV_SPSubsystemFactory.Create(_objectSubsystem);
                    
                    _wThinFeature = _wSubsystem.getThinFeature();
                    if(_wThinFeature != null){
                    	if(_objectLun != null && _objectLun.classIsA("EV_DLU")){
                    		_isDLU = true;
                    		_isPoolLUNSupported = true;
                    	} else {
                        	_isPoolLUNSupported = _wThinFeature.IsThinProvisionSupported();
                    	}                    
                    } else {
                    	_isPoolLUNSupported = false;
                    }
            	}    	
            } catch (Exception e){
            	// Returning here ends onRequestData early. No wrappers are built, no observers are
            	// registered and the tiering check is skipped.
            	_logger.exception(e);
            	return;
            }

            if(_isDLU) { 
            	// Fetches the DLU wrapper with the listed properties loaded up front. Unlike the
            	// thin LU request, this list includes the tier placement preference and the
            	// auto-tiering policy.
            	_wDLU = JEV_DLUFactory.Create(_objectLun,
                        new String[] { "ObjectID",
                                "CurrentState", "InfoStatus",
                                "OpsType", "OpsState",
                                "OpsPercentComplete", "RAIDType",
                                "Capacity", "ConsumedSize",
                                "AlignmentOffset", "AllocationOwner",
                                "Name", "WWN", "LUType",
                                "IsAutoAssignEnabled", "CurrentOwner",
                                "DefaultOwner", "PerformanceTimestampSPA",
                                "PerformanceTimestampSPB", "HostBlocksReadSPA",
                                "HostBlocksReadSPB", "HostBlocksWrittenSPA",
                                "HostBlocksWrittenSPB", "HostReadRequestsSPA",
                                "HostReadRequestsSPB", "HostWriteRequestsSPA",
                                "HostWriteRequestsSPB", "BusyTicksSPA",
                                "BusyTicksSPB",
                                "IdleTicksSPA", "IdleTicksSPB", 
                                "ExplicitTrespasses_SPA",
                                "ExplicitTrespasses_SPB", "IsCompressed",
                                "TierPlacementPreference", "AutoTieringPolicy",
                                "IsDedupEnabled", "CurrentDedupState", 
                                "DedupPercentComplete" });                            
                        
            	if(null != _wDLU) {
            		// Get the pool associated with this DLU, so we can decide what to
            		// enable.
            		JNaviProvision_ThinPool[] aThinPools = _wDLU.NaviProvision_ThinPoolHasMLUs(
            		                new String[] {
            		                    "niceName",
            		                    "raidType",
            		                    "driveTypeList",
            		                    "freeCapacity",
                                        "dedupTierPreference",
                                        "dedupTieringPolicy"});
            		// The first pool of the association is taken as the pool that holds the LUN.
            		if(aThinPools[0] != null) {
            			_wThinPool = aThinPools[0];
            		}
            	} else  {
                	// If no DLU wrapper could be made, the LUN falls back to traditional handling.
                	// Because the thin LU branch is an else-if, it is not tried in this case
                	// either.
                	_isDLU = false;
            		_isPoolLUNSupported = false;
            	}
            }
            else if(_isPoolLUNSupported) { 
            	// Thin LU wrapper, requested with the dedup properties but without the tiering
            	// ones.
            	_wThinLU = JEV_ThinLUFactory.Create(_objectLun,
                        new String[] { "ObjectID",
                                "CurrentState", "InfoStatus",
                                "OpsType", "OpsState",
                                "OpsPercentComplete", "RAIDType",
                                "Capacity", "ConsumedSize",
                                "AlignmentOffset", "AllocationOwner",
                                "Name", "WWN", "LUType",
                                "IsAutoAssignEnabled", "CurrentOwner",
                                "DefaultOwner", "PerformanceTimestampSPA",
                                "PerformanceTimestampSPB", "HostBlocksReadSPA",
                                "HostBlocksReadSPB", "HostBlocksWrittenSPA",
                                "HostBlocksWrittenSPB", "HostReadRequestsSPA",
                                "HostReadRequestsSPB", "HostWriteRequestsSPA",
                                "HostWriteRequestsSPB", "BusyTicksSPA",
                                "BusyTicksSPB",
                                "IdleTicksSPA", "IdleTicksSPB", 
                                "ExplicitTrespasses_SPA",
                                "ExplicitTrespasses_SPB", "IsCompressed",
                                "IsDedupEnabled", "CurrentDedupState", 
                                "DedupPercentComplete" });                            
                        
            	if(null != _wThinLU) {
            		// Get the pool associated with this TLU, so we can decide what to
            		// enable.
            		JNaviProvision_ThinPool[] aThinPools = _wThinLU.NaviProvision_ThinPoolHasMLUs(
            		                new String[] {
            		                    "niceName",
            		                    "raidType",
            		                    "driveTypeList",
            		                    "freeCapacity",
                                        "dedupTierPreference",
                                        "dedupTieringPolicy",
                                        "ThinPoolID",
                                        "numberOfDeduplicatedLUs"});
            		// This pool request adds ThinPoolID and numberOfDeduplicatedLUs, which the
            		// dedup ownership warning in _isDataValid reads.
            		if(null != aThinPools && aThinPools[0] != null) {
            			_wThinPool = aThinPools[0];
            		}
                } else {
                	// If the thin LU wrapper cannot be built, the LUN is handled as traditional
                	// for the rest of the dialog.
                	_isPoolLUNSupported = false;
                }
            }     
            
            // Any exception while probing compression clears _isCompressionSupported. That also
            // keeps the compression tab out of _addPages.
            try {
                if(null != _objectSubsystem){
                    _compressionHelper = new CompressionHelper();
                    _wCompressionFeature = _compressionHelper.GetLUNCompressionFeature(JEV_SPSubsystemFactory.Create(_objectSubsystem));
                    if (_wCompressionFeature != null)
                        _isCompressionSupported = _wCompressionFeature.IsSupported();
                    else
                        _isCompressionSupported = false;

                    if(_isCompressionSupported) {
                        // The LU wrapper is created here and again in the migration block, so it
                        // exists whenever either feature is supported.
                        _wLU = JEV_LUFactory.Create(_objectLun, true);
                        _wCompressionSessions = _wLU.Navi_LUNCompressionSessionHasLU(null);
                        // Only the first session is examined, and only for LUNs not of class
                        // EV_MLU. For EV_MLU LUNs, or when there is no thin feature, the
                        // destination pool stays null.
                        if (_wCompressionSessions != null && _wCompressionSessions.length > 0 && !_objectLun.classIsA("EV_MLU")) {                                
                            if(_wThinFeature != null) {
                                _compressionDestinationPool = _wThinFeature.GetThinPoolByID(_wCompressionSessions[0].DestinationPoolID());
                            } else {
                                _compressionDestinationPool = null;
                            }
                        }
                    }
                }
            } catch (Exception e){
                _logger.exception(e);
                _isCompressionSupported = false;
            }        
 
            try {
            	if(null != _objectSubsystem){        
            		// Exceptions while finding the migration feature go to the migration utility
            		// handler, and _isLUNMigrationSupported stays false.
            		_wFeature = LUNMigrationUtility.getLUNMigrationFeature(_objectSubsystem);
            		if (_wFeature != null)
            			_isLUNMigrationSupported = _wFeature.IsSupported();
            	}
            } catch (Exception e){
            	LUNMigrationUtility.handleException(e, "LunPropertyDialog.onRequestData");
            }
            if(_isLUNMigrationSupported) {
            	_wLU = JEV_LUFactory.Create(_objectLun, true);
            	// The first session whose source is this LUN becomes _wSession. Its first
            	// destination LU is loaded with name, LU number, capacity and originator.
            	JNavi_LUNMigrationSession[] aSessions = _wLU.Navi_LUNMigrationSessionHasSourceLU(null);
            	if((null != aSessions) && (aSessions.length>0)){
            		_wSession = aSessions[0];
            		JEV_LU[] aDest;
            		aDest = _wSession.Navi_LUNMigrationSessionHasDestinationLU(
            		                new String[] { 
            		                    "Name",
            		                    "LUNumber",
            		                    "Capacity",
            		                    "OriginatorID" });
            		if((null != aDest) && (aDest.length>0)){
            			_wDestLU = aDest[0];
            		}
            	}
            }
            // Registered last, so the requests match the mode and the session worked out above.
            _registerObservers();
        } catch (Exception e) {
            _logger.exception(e);
        }

        try {
            // The tiering check has its own try block, so a failure here does not undo the work
            // above. It is skipped when the pool detection block returned early.
            _isTieringSupported =  JNfxVersionManager.getInstance().doesCimomSupport(_objectLun, 14);
		}
		catch (Exception e) {
			_logger.exception(e);
		}
    } // end onRequestData()
    
    /**
     * Method is called once after data are loaded.
     */
    public void onReceivedData() {
        try {
            // The title needs both objects and the pool mode flag. The pages are built next and
            // then activated in the branches below.
            _setDialogTitleAndIcon();
            _addPages();
            // Pool LUNs activate the pool general page and the tiering page. Traditional LUNs
            // first pass the subsystem flags and the engineering mode to the general, cache,
            // prefetch and migration pages, then activate each of them.
            if(_isPoolLUNSupported){
            	if(_thinLunPropertiesGeneralPage != null) {
            		_thinLunPropertiesGeneralPage.onSetActive();
            	}
            	if(null != _lunPropertiesTieringPage) {
            		_lunPropertiesTieringPage.setEngineeringMode(_engMode);
            		_lunPropertiesTieringPage.onSetActive();
            	}
            } else {
            	if (null != _lunPropertiesGeneralPage) {
            		_lunPropertiesGeneralPage.setPiranhaFlag(_isPiranha);
                    _lunPropertiesGeneralPage.setSingleSPPiranhaFlag(_isSingleSPPiranha);
                    _lunPropertiesGeneralPage.setPiranhaFlag(_isBigfoot);
                    _lunPropertiesGeneralPage.setBigfootFlag(_isBigfoot);
                    _lunPropertiesGeneralPage.setSingleSPPiranhaFlag(_isSingleSPBigfoot);                	
                    _lunPropertiesGeneralPage.setEngineeringMode(_engMode);
            		_lunPropertiesGeneralPage.onSetActive();
            	}

            	if (null != _lunPropertiesCachePage) {
            		_lunPropertiesCachePage.setPiranhaFlag(_isPiranha);
            		_lunPropertiesCachePage.setEngineeringMode(_engMode);
            		_lunPropertiesCachePage.onSetActive();
            	}

            	if (null != _lunPropertiesPrefetchPage) {
            		_lunPropertiesPrefetchPage.setPiranhaFlag(_isPiranha);
            		_lunPropertiesPrefetchPage.setEngineeringMode(_engMode);
            		_lunPropertiesPrefetchPage.onSetActive();
            	}

            	if(null != _lunPropertiesMigrationPage) {
            		_lunPropertiesMigrationPage.setEngineeringMode(_engMode);
            		_lunPropertiesMigrationPage.onSetActive();
            	}
            }
            
            // The servers and hosts pages only receive the flag here. onTabSelected activates them
            // when their tab is chosen.
            if (null != _lunPropertiesServersPage) {
                _lunPropertiesServersPage.setPiranhaFlag(_isPiranha);
            }
            
            if (null != _lunPropertiesHostsPage) {
                _lunPropertiesHostsPage.setPiranhaFlag(_isPiranha);
            }

            if (null != _LUPropertiesFoldersPage) {
                _LUPropertiesFoldersPage.onSetActive();                
            }

            // The statistics list is filled directly here rather than through onSetActive.
            if (null != _lunPropertiesStatisticsPage) {
                _lunPropertiesStatisticsPage.setEngineeringMode(_engMode);
                _lunPropertiesStatisticsPage._populateStatsList();
            }

            if (null != _lunPropertiesCompressionPage) {
                _lunPropertiesCompressionPage.onSetActive();
            }

            if(null != _lunPropertiesSnapshotsPage) {
                _lunPropertiesSnapshotsPage.onSetActive();
            }
            
            // The dedup page model needs the thin feature before the page is activated.
            if(null != _lunPropertiesDedupPage){
                _lunPropertiesDedupPage.getModel().setThinFeature(_wThinFeature);
                _lunPropertiesDedupPage.onSetActive(); 
            }
            // Runs after every page has been filled, so the dialog opens with the modified flag
            // cleared.
            setModifiedFlag(false);
        } catch (Exception e) {
            _logger.exception(e);

            // Should never happen ...
            String strTitle = "";
            String strMsg = "";

            // Any exception while building the dialog shows an error box, clears the LUN reference
            // and closes the window.
            strTitle = rscMgr.getString("LUNPROPERTY_STR_NO_LUN_INFO");
            strMsg = rscMgr.getString("LUNPROPERTY_STR_ERROR_TITLE");

            JNfxMessageBox.showErrorMessage(strTitle, strMsg);

            _objectLun = null;

            closeWindow();
        } // end catch()
        
        // Ends the wait cursor that onInit turned on.
        setWaitCursor(false);
    } // end onReceivedData()

    @Override
    public boolean onOk() {

        // Avoid firing events when the button is clicked!!!
        setChangeEventFlag(false);

        try {
            // bReturn carries over from an earlier Apply. When it is true the changes are already
            // on the array, so OK only cleans up.
            if (true == bReturn) { // modification successfully done
                _cleanUp();
            } else { // check data and confirm modification
                if (true == _isDataValid()) {
                    int iButtonSelected = _confirmModification();

                    // Only a choice of 16 applies the changes. 64 and -1 leave bReturn false, and
                    // -33, which _confirmModification returns when no page has text to confirm, is
                    // treated as done.
                    if (16 == iButtonSelected) {
                        bReturn = _applyChanges();
                    } else if (64 == iButtonSelected) {
                        bReturn = false;

                    } else if (-1 == iButtonSelected) {
                        bReturn = false;

                    } else if (-33 == iButtonSelected) {
                        bReturn = true;

                    }
                } else {
                    bReturn = false; // data is invalid, user prompted for
                                        // correction
                }
            }
        } catch (Exception e) {
            _logger.exception(e);
        }

        return bReturn;
    }
    
    /**
     * Called when user cancels the dialog.
     */
    @Override
	public void onCancel() {
        // Shares _cleanUp with onClose, and with onOk after a successful apply.
        _cleanUp();
    }
    
    /**
     * Method is called once if user clicks the help button.
     */
    public void onHelp() {
    	// Pool LUN tabs are recognised by their titles, because which tabs exist varies.
    	// Traditional tabs are recognised by position after remapping.
    	int topTab = super.getTopTab(0);
    	JPanel panel = null;

    	if(_isPoolLUNSupported){
    		String strTabTitle = getTabTitle(topTab);

    		if (strTabTitle.equalsIgnoreCase(_thinRscMgr
    				.getString("THINLUNPROPERTY_PAGE_TITLE_GENERAL"))) {
    			panel = _thinLunPropertiesGeneralPage;
    		} else if (strTabTitle.equalsIgnoreCase(rscMgr
    				.getString("LUNPROPERTY_PAGE_TITLE_STATISTICS"))) {
    			panel = _lunPropertiesStatisticsPage;
    		} else if (strTabTitle.equalsIgnoreCase(rscMgr
    				.getString("LUNPROPERTY_PAGE_TITLE_TIERING"))) {
    			panel = _lunPropertiesTieringPage;        	    
    		} else if (strTabTitle.equalsIgnoreCase(rscMgr
    				.getString("LUNPROPERTY_PAGE_TITLE_HOSTS"))) {
    			// The same 6.29.0 test used in _addPages picks whichever of the servers panel and
    			// the hosts page was built.
    			if (_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.29.0")) {
    				panel = _lunPropertiesServersPage;
    			} else {
    				panel = _lunPropertiesHostsPage;
    			}
    		} else if (strTabTitle.equalsIgnoreCase(_folderRscMgr
    				.getString("FOLDERS_TAB_TITLE"))) {
    			panel = _LUPropertiesFoldersPage;
    		} else if (strTabTitle.equalsIgnoreCase(rscMgr
                    .getString("LUNPROPERTY_PAGE_TITLE_COMPRESSION"))) {
                panel = _lunPropertiesCompressionPage;
            }else if (strTabTitle.equalsIgnoreCase(_migrationRscMgr
                    .getString("LUN_MIGRATION_PROPERTY_TAB_LABEL"))) {
                panel = _lunPropertiesMigrationPage;
            } else if(strTabTitle.equalsIgnoreCase(rscMgr
                    .getString("SNAPSHOTS_TAB_TITLE"))) {
            	panel = _lunPropertiesSnapshotsPage;
            } else if(strTabTitle.equalsIgnoreCase(rscMgr
                    .getString("DEDUP_TAB_TITLE"))) {
            	panel = _lunPropertiesDedupPage;
            } else {
            	_logger.error("Unknown Tab");
            }
    	} else {
    		// TabbedDialog's tabs will renumber if they are removed.
    		if( (4 == topTab) && (false == bHostPagePresent)) {
    			topTab++;
    		}
    		if( (6 == topTab) && (false == _isFolderFeatureSpported)) {
    			topTab++;
    		}
    		if( (7 == topTab) && (false == _isCompressionPageAdded)) {
    			topTab++;
    		}
    		switch(topTab){
    			case 0:
    				panel = _lunPropertiesGeneralPage;
    				break;

    			case 1:
    				panel = _lunPropertiesCachePage;
    				break;

    			case 2:
    				panel = _lunPropertiesPrefetchPage;
    				break;

    			case 3:
    				panel = _lunPropertiesStatisticsPage;
    				break;

    			case 4:
    				if (bHostPagePresent) {
    					if (_versionManager.IsCimomAtLeastVersion(
                                _wSubsystem.getNaviObject(),
                                "6.29.0")) {
    						panel = _lunPropertiesServersPage;
    					} else {
    						panel = _lunPropertiesHostsPage;
    					}
    				} else {
    					panel = _lunPropertiesDisksPage;
    				}
    				break;

    			case 5:
    				panel = _lunPropertiesDisksPage;
    				break;

    			case 6:
    				panel = _LUPropertiesFoldersPage;
    				break;

    			case 7:
    				panel = _lunPropertiesCompressionPage;
    				break;

    			case 8:
    				panel = _lunPropertiesMigrationPage;
    				break;
    				
    			default:
    				_logger.error("Unknown Tab.");
    		}
    	}

        // A missing help manager, or an exception while showing help, is only logged.
        JNfxHelp instance = JNfxHelp.getInstance();

        try {
            if (null != instance) {
                instance.showHelpForComponent(panel);
            } else {
                _logger.error("No Help Manager");
            }
        } catch (Exception e) {
            _logger.exception(e);
        }

    }

    /**
     * Method is called when OK or Apply button is pressed.
     * 
     * @return true if dialog can be closed.
     */
    public boolean onApply() {
        try {
            // Runs the same validate and confirm steps as onOk, and only a choice of 16 applies.
            // Any other choice, including -33 when nothing needs confirming, leaves bReturn as it
            // was, so the return value repeats the last apply's outcome.
            if (true == _isDataValid()) {
                int iDlb = _confirmModification();
                
                if (16 == iDlb) {
                    bReturn = _applyChanges();
                }
            }            
        } catch (Exception e) {
            _logger.exception(e);
        }
        return bReturn;
    }
    
    /**
     * Method is called when user switches from standard mode to engineering
     * mode and vice versa.
     */
    public void onEngineeringMode() {
        // Forwards the mode to each page that exists. The hosts page gets it only when the CIMOM
        // is older than 6.29.0, which is the case in which the hosts page was built instead of the
        // servers panel.
        try {
            if (null != _lunPropertiesGeneralPage) {
                _lunPropertiesGeneralPage.setEngineeringMode(_engMode);
            }

            if (null != _lunPropertiesCachePage) {
                _lunPropertiesCachePage.setEngineeringMode(_engMode);
            }

            if (null != _lunPropertiesPrefetchPage) {
                _lunPropertiesPrefetchPage.setEngineeringMode(_engMode);
            }

            if (null != _lunPropertiesStatisticsPage) {
                _lunPropertiesStatisticsPage.setEngineeringMode(_engMode);
            }

            if (null != _lunPropertiesHostsPage) {
                if (!_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.29.0")) {
                    _lunPropertiesHostsPage.setEngineeringMode(_engMode);
                }
            }

            if (null != _lunPropertiesDisksPage) {
                _lunPropertiesDisksPage.setEngineeringMode(_engMode);
            }

            if (null != _LUPropertiesFoldersPage) {
                _LUPropertiesFoldersPage.setEngineeringMode(_engMode);
            }

            if(null != _lunPropertiesMigrationPage) {
                _lunPropertiesMigrationPage.setEngineeringMode(_engMode);
            }

        } catch (Exception e) {
            _logger.exception(e);
        }
    }
    
    /**
     * Method is called when user switches to other dialog tab.
     * 
     * @param tabIndex new tab index.
     */
    public void onTabSelected(int tabIndex) {
        // Set Help Link
    	String helpUrlTopic = null;
        new JNfxResourceManager("Framework");

        // Pool LUN tabs are matched by title. A matching tab gets the engineering mode where it
        // uses one and is activated with onSetActive, and its help topic is recorded.
        if(_isPoolLUNSupported) {
    		String strTabTitle = getTabTitle(tabIndex);
            setWaitCursor(true);
            if (strTabTitle.equalsIgnoreCase(_thinRscMgr
                    .getString("THINLUNPROPERTY_PAGE_TITLE_GENERAL"))) {
                helpUrlTopic = _thinRscMgr.getString("THINLUNPROPERTY_HELP_GENERAL_PAGE");
			} else if (strTabTitle.equalsIgnoreCase(rscMgr
					.getString("LUNPROPERTY_PAGE_TITLE_STATISTICS"))) {

				helpUrlTopic = _thinRscMgr
						.getString("THINLUNPROPERTY_HELP_STATISTICS_PAGE");
				_lunPropertiesStatisticsPage.setEngineeringMode(_engMode);
				_lunPropertiesStatisticsPage.onSetActive();
			} else if (strTabTitle.equalsIgnoreCase(rscMgr
					.getString("LUNPROPERTY_PAGE_TITLE_TIERING"))) {        
				helpUrlTopic = _thinRscMgr
						.getString("THINLUNPROPERTY_HELP_TIERING_PAGE");
				_lunPropertiesTieringPage.onSetActive();
			} else if (strTabTitle.equalsIgnoreCase(rscMgr
					.getString("LUNPROPERTY_PAGE_TITLE_HOSTS"))) {
				helpUrlTopic = _thinRscMgr
						.getString("THINLUNPROPERTY_HELP_HOSTS_PAGE");
				if (_versionManager.IsCimomAtLeastVersion(
						_wSubsystem.getNaviObject(),
						"6.29.0")) {
					_lunPropertiesServersPage.onSetActive();
				} else {
					_lunPropertiesHostsPage.setEngineeringMode(_engMode);
					_lunPropertiesHostsPage.onSetActive();
				}
			} else if (strTabTitle.equalsIgnoreCase(_folderRscMgr
					.getString("FOLDERS_TAB_TITLE"))) {
				helpUrlTopic = _folderRscMgr
						.getString("THIN_FOLDERS_HELP_PAGE");
				_LUPropertiesFoldersPage.setEngineeringMode(_engMode);
				_LUPropertiesFoldersPage.onSetActive();
			} else if (strTabTitle.equalsIgnoreCase(rscMgr
                    .getString("LUNPROPERTY_PAGE_TITLE_COMPRESSION"))) {
				helpUrlTopic = _thinRscMgr
                        .getString("THINLUN_COMPRESSION_HELP_TOPIC_ID");
            } else if (strTabTitle.equalsIgnoreCase(_migrationRscMgr
                    .getString("LUN_MIGRATION_PROPERTY_TAB_LABEL"))) {
                helpUrlTopic = _migrationRscMgr
                        .getString("THINLUN_MIGRATION_HELP_TOPIC_ID");
                _lunPropertiesMigrationPage.setEngineeringMode(_engMode);
                _lunPropertiesMigrationPage.onSetActive();
            } else if (strTabTitle.equalsIgnoreCase(rscMgr
                    .getString("SNAPSHOTS_TAB_TITLE"))) {
                helpUrlTopic = rscMgr.getString("LUN_SNAPSHOTS_HELP_TOPIC_ID");
                _lunPropertiesSnapshotsPage.onSetActive();
            } else if (strTabTitle.equalsIgnoreCase(rscMgr
                    .getString("DEDUP_TAB_TITLE"))){
                helpUrlTopic = rscMgr
                        .getString("LUNPROPERTY_HELP_DEDUP_PAGE");
                _lunPropertiesDedupPage.onSetActive();
            } else {
            	_logger.error("Unknown Tab");
			}
            setWaitCursor(false);
    	} else {
    		// Turns the visible index into the full layout position used by the switch. An absent
    		// prefetch tab shifts every index from 2 upward by one, and the later checks then step
    		// past absent hosts, folders and compression tabs in turn. Example: with no prefetch
    		// and no hosts tab, visible index 3 becomes 4 and then 5, the disks page.
    		if((tabIndex >= 2) && (false == _bPrefetchPagePresent) ) {
    			tabIndex++;
    		}
    		if((tabIndex == 4) && (false == bHostPagePresent) ) {
    			tabIndex++;
    		}
    		if((tabIndex == 6) && (false == _isFolderFeatureSpported) ) {
    			tabIndex++;
    		}
    		if((tabIndex == 7) && (false == _isCompressionPageAdded) ) {
    			tabIndex++;
    		}
    		setWaitCursor(true);
    		switch (tabIndex) {
    		case 0:
    			helpUrlTopic = rscMgr.getString("LUNPROPERTY_HELP_GENERAL_PAGE");
    			break;

    		case 1:
    			_lunPropertiesCachePage.setEngineeringMode(_engMode);
    			_lunPropertiesCachePage.onSetActive();

    			// The cache page has separate help topics for engineering mode and standard mode.
    			if (true == _engMode) {
    				helpUrlTopic = rscMgr
    						.getString("LUNPROPERTY_HELP_CACHE_PAGE_ENG_MODE");
    			} else {
    				helpUrlTopic = rscMgr
    						.getString("LUNPROPERTY_HELP_CACHE_PAGE");
    			}

    			break;

    		case 2:
    			_lunPropertiesPrefetchPage.setEngineeringMode(_engMode);
    			_lunPropertiesPrefetchPage.onSetActive();
    			helpUrlTopic = rscMgr
    					.getString("LUNPROPERTY_HELP_PREFETCH_PAGE");
    			break;

    		case 3:

    			helpUrlTopic = rscMgr
    					.getString("LUNPROPERTY_HELP_STATISTICS_PAGE");

    			_lunPropertiesStatisticsPage.setEngineeringMode(_engMode);
    			_lunPropertiesStatisticsPage.onSetActive();

    			break;

    		case 4:

    			helpUrlTopic = rscMgr.getString("LUNPROPERTY_HELP_HOSTS_PAGE");

    			if (_versionManager.IsCimomAtLeastVersion(
                        _wSubsystem.getNaviObject(),
                        "6.29.0")) {
                    _lunPropertiesServersPage.onSetActive();
                } else {
                    _lunPropertiesHostsPage.setEngineeringMode(_engMode);
                    _lunPropertiesHostsPage.onSetActive();
                }

    			break;

    		case 5:

    			helpUrlTopic = rscMgr.getString("LUNPROPERTY_HELP_DISK_PAGE");

    			_lunPropertiesDisksPage.setEngineeringMode(_engMode);
    			_lunPropertiesDisksPage.onSetActive();

    			break;

    		case 6:
    			helpUrlTopic = _folderRscMgr
    					.getString("LUN_FOLDERS_HELP_PAGE");
    			_LUPropertiesFoldersPage.setEngineeringMode(_engMode);
    			_LUPropertiesFoldersPage.onSetActive();
    			break;

    		case 7:
                helpUrlTopic = rscMgr
                        .getString("LUN_COMPRESSION_HELP_TOPIC_ID");
                break;

    		case 8:
                helpUrlTopic = _migrationRscMgr
                        .getString("LUN_MIGRATION_HELP_TOPIC_ID");
                _lunPropertiesMigrationPage.setEngineeringMode(_engMode);
                _lunPropertiesMigrationPage.onSetActive();
                break;

    		default:
    			_logger.error("Unknown Tab.");
    		}
    		setWaitCursor(false);
    	}

        // Only a non-empty topic becomes the F1 help link; otherwise an error is logged.
        if ((null != helpUrlTopic) && (helpUrlTopic.length() > 0)) {
            setF1HelpLink(helpUrlTopic);
        } else {
            _logger.error("Could not initialize help");
        }

    }
    
    /**
     * Called when dialog is closed.
     * 
     * @return true if the same dialog can be loaded again.
     */
    @Override
    public boolean onClose() {
    
        // Always returns true after the shared cleanup.
        _cleanUp();
        
        return true;
    }

    /**
     * Common clean up of the dialog variables on cancel or close.
     */
    private void _cleanUp() {
        // Observers are deregistered before the pages close and the fields are set to null,
        // because update reads these fields.
        _deregisterObserver();
        _deleteAllPages();
        _objectLun = null;
        _objectSubsystem = null;
        _wThinLU = null;
        _wDLU = null;
        _wThinFeature = null;
        _wSubsystem =  null;
        _wThinPool = null;
        // The logger is cleared as well, so nothing that runs after _cleanUp can log through it.
        _logger = null;

        _wCompressionSessions = null;
        _wCompressionFeature = null;
        _compressionHelper = null;

        setWaitCursor(false);

        // The counter is lowered once on each call; _decrementPropertyDialogCount keeps it from
        // going below zero.
        _decrementPropertyDialogCount();
    }

    /**
     * Observer notification method.
     * 
     * @param reqObject Object to be updated. In specific case can work with
     *            EV_COMMON type objects. However, this implies, that correct
     *            reference is specified when observer is registered.
     * @param rawObject Object instance with updated information. In specific
     *            case can work with EV_COMMON type objects. However, this
     *            implies, that correct reference is specified when observer is
     *            registered.
     * @param propertyData Extra information describing change event. Contains
     *            information about the type of observation caused by the number
     *            and names of parameters.
     */
    public void update(INaviObject reqObject, INaviObject rawObject,
            CIMObserverProperty propertyData) {
        try {

            // Callbacks without a requested object are ignored.
            if (null == reqObject) {
                return;
            }

            // Type 1 carries the changed properties of an observed object. The class of the
            // requested object decides which pages refresh.
            if (propertyData.getType() == 1) {

                String className = reqObject.getInstanceName().getClassName();
                // Matches the exact class name EV_LUN, not a subclass through classIsA. The state
                // is recomputed from _objectLun, the icons are redrawn only when it differs from
                // _iLunState, and all traditional pages are then updated.
                if ( className.compareTo("EV_LUN") == 0) {
                    int iLunState = LunUtility.getLunState(_objectLun);
                    if (_iLunState != iLunState) {
                        _iLunState = iLunState;
                        _setLunIcons();
                    }
                    _UpdateAllLUNPages();
                }else if( className.compareTo("Navi_LUNMigrationSession") == 0) {
                    if(null != _lunPropertiesMigrationPage) {        
                        _lunPropertiesMigrationPage.update();
                    }
                }else if (reqObject.classIsA("EV_ThinLU")) {
                	// Scans the changed property names in order. The first listed name refreshes
                	// the LUN pages and returns, so names after it, including SnapCount, are not
                	// examined. A SnapCount that comes earlier has already repopulated the
                	// snapshots page.
                	String[] asChangedProperties = propertyData.getChangedProperties();
                	
                	if (null != asChangedProperties){
                		for (int i=0; i<asChangedProperties.length; i++) {
                			if (      (asChangedProperties[i].compareTo("Name") ==0)
								   || (asChangedProperties[i].compareTo("CurrentState")==0)
								   || (asChangedProperties[i].compareTo("InfoStatus")==0)
								   || (asChangedProperties[i].compareTo("OpsType")==0)
								   || (asChangedProperties[i].compareTo("ConsumedSize")==0)
								   || (asChangedProperties[i].compareTo("IsAutoAssignEnabled")==0)
								   || (asChangedProperties[i].compareTo("CurrentOwner")==0)
								   || (asChangedProperties[i].compareTo("DefaultOwner")==0)
								   || (asChangedProperties[i].compareTo("TierPreference")==0)
								   || (asChangedProperties[i].compareTo("AutoTiering")==0)){			
                				_updateThinRelatedPages(true, false);
                				return;
                			} else if(asChangedProperties[i].compareTo("SnapCount") == 0) {
                			    _lunPropertiesSnapshotsPage.populateControls();
                            }
                		}
                	} else {
                		_logger.error("Change observer for TLU fired, but list of changed properties came back null");
                	}                
                } else if (reqObject.classIsA("EV_DLU")) {
                	// The same scan as for thin LUNs, applied to DLU objects.
                	String[] asChangedProperties = propertyData.getChangedProperties();
                	
                	if (null != asChangedProperties){
                		for (int i=0; i<asChangedProperties.length; i++) {
                			if (      (asChangedProperties[i].compareTo("Name") ==0)
								   || (asChangedProperties[i].compareTo("CurrentState")==0)
								   || (asChangedProperties[i].compareTo("InfoStatus")==0)
								   || (asChangedProperties[i].compareTo("OpsType")==0)
								   || (asChangedProperties[i].compareTo("ConsumedSize")==0)
								   || (asChangedProperties[i].compareTo("IsAutoAssignEnabled")==0)
								   || (asChangedProperties[i].compareTo("CurrentOwner")==0)
								   || (asChangedProperties[i].compareTo("DefaultOwner")==0)
								   || (asChangedProperties[i].compareTo("TierPreference")==0)
								   || (asChangedProperties[i].compareTo("AutoTiering")==0)){			
                				_updateThinRelatedPages(true, false);
                				return;
                			} else if(asChangedProperties[i].compareTo("SnapCount") == 0) {
                                _lunPropertiesSnapshotsPage.populateControls();
                            }
                		}
                	} else {
                		_logger.error("Change observer for TLU fired, but list of changed properties came back null");
                	}                
                } else if (reqObject.classIsA("NaviProvision_ThinPool")) {
                	// The three pool properties checked here are the ones the pool observer
                	// registers. Any one of them refreshes the pool part of the general page.
                	String[] asChangedProperties = propertyData.getChangedProperties();
                	
                	if (null != asChangedProperties){
                		for (int i=0; i<asChangedProperties.length; i++) {
                			if (      (asChangedProperties[i].compareTo("niceName") ==0) 
                					|| (asChangedProperties[i].compareTo("freeCapacity")==0)
                					|| (asChangedProperties[i].compareTo("driveTypeList")==0)){

                				_updateThinRelatedPages(false, true);
                				return;
                			}
                		}
                	} else {
                		_logger.error("change observer for Thin Pool fired, but list of changed properties came back null");
                	}                
                }
            } else if (propertyData.getType() == 3) {

                // Type 3 reports a removal under the subsystem. The removed object is compared
                // first with the LUN itself and then with the DLU or thin LU wrapper, and a match
                // closes the window.
                if (reqObject.equals(_objectSubsystem) && null != rawObject) {

                    if (true == LunUtility.isEqual(_objectLun, rawObject)) {
                        _logger.debug("LUN Removal was called.");
                        closeWindow();
                    } else if(rawObject.classIsA("EV_DLU")) {
                        if (rawObject.equals(_wDLU.getNaviObject())) {
                            _logger.debug("Pool LUN removal was called.");
                            if (!_bCompressionPageChanged) {
                            	closeWindow();
                            }
                        }
                    } else if(rawObject.classIsA("EV_ThinLU")) {
                        if (rawObject.equals(_wThinLU.getNaviObject())) {
                            _logger.debug("Thin LUN removal was called.");
                            closeWindow();
                        }
                    }
                } else {
                	_logger.debug("Mirror Removal was called." );
                }   
                
            } else if (propertyData.getType() == 2) {
                _logger.debug("Mirror Addition was called.");
            } else if (propertyData.getType() == 5) {

                // Type 5 reports a migration session entering the feature. The session is adopted
                // only when its source WWN equals this LU's WWN and its originator is not 4.
                JNavi_LUNMigrationSession wSession = JNavi_LUNMigrationSessionFactory.Create(
                                    rawObject, true);
                if( null == wSession ) {
                	_logger.error("Invalid object detected in ENTER RELATIONSHIP observer");
                	return;
                }

                // Only react if this is a migration for this LU
                if ((wSession.SourceWWN().compareTo(_wLU.WWN()) == 0)
                        && (wSession.OriginatorID() != 4L) ) {
                    _wSession = wSession;

                    JEV_LU[] aDest;
                    aDest = _wSession.Navi_LUNMigrationSessionHasDestinationLU(
                                    new String[] { 
                                        "Name",
                                        "LUNumber",
                                        "Capacity",
                                        "OriginatorID" });
                    if((null != aDest) && (aDest.length>0)){
                        _wDestLU = aDest[0];
                    }

                    // Starts watching the status, percent complete, actual rate and priority of
                    // the new session.
                    _observerManager.registerObserver(
                                    _wSession.getInstanceName(),
                                    _getChangeMigrationObserverRequest().getObserverProperty());

                    // Sessions with originator 5 are watched but do not get a migration tab, the
                    // same rule _addPages applies.
                    if(_wSession.OriginatorID() != 5L) {
                        // add the migration properties tab
                        _lunPropertiesMigrationPage = new LUNMigrationPropertiesPage(this);
                        if (null != _lunPropertiesMigrationPage) {
                            addTab(_lunPropertiesMigrationPage, _migrationRscMgr.getString("LUN_MIGRATION_PROPERTY_TAB_LABEL"));
                            _lunPropertiesMigrationPage.setObjects(_objectLun, _wSession, _wDestLU);
                        }
                    }
                }
            } else if (propertyData.getType() == 6) {
                // Type 6 reports a session leaving. The same source WWN and originator test as for
                // type 5 decides whether it belongs to this LUN.
                JNavi_LUNMigrationSession wSession = JNavi_LUNMigrationSessionFactory.Create(
                                    rawObject, true);
                if (null != wSession) {
                    // Only react if this is a migration for this LU and not an internal one. 
                    if ((wSession.SourceWWN().compareTo(_wLU.WWN()) == 0)
                            && (wSession.OriginatorID() != 4L) ) {
                        // Deregistration uses a request rebuilt from the stored _wSession, so it
                        // names the same session the change observer was registered for.
                        _observerManager.deregisterObserver(
                                    _wSession.getInstanceName(),
                                    _getChangeMigrationObserverRequest().getObserverProperty());

                        // Removes the last tab, but never the only remaining one.
                        if(getTabCount() > 1){
                            removeTab(getTabCount()-1);
                        }

                        JNfxMessageHelper.postActionMessage(null);

                        // Clearing these fields lets the next session that enters be picked up from
                        // scratch.
                        _lunPropertiesMigrationPage = null;
                        _wSession = null;
                        _wDestLU = null;
                    }
                } else {
                	_logger.error("Invalid object detected in LEAVE RELATIONSHIP observer");
                }
            }
        } catch (Exception e) {
            _logger.exception(e);
        } // end catch()
    }

    /**
     * Notification method that is called by topology manager when new object is
     * added to it.
     * 
     * @param wNaviObject Object that has just been added to topology.
     * @param sIdentifier String identifier of the object. This is not a domain
     *            identifier, but rather this is a string that is stored in
     *            PluginInfo class when it registers the top level object.
     * @param wScope Scope that triggered this notification.
     */
    public void notifyObjectAdded(INaviObject wNaviObject, String sIdentifier, IFxDomainScope wScope){
        // This implementation is empty.
    }
    
    /**
     * Notification method that is called by topology manager when some object
     * is removed from it.
     * 
     * @param wNaviObject Object that has just been removed from topology.
     * @param sIdentifier String identifier of the object. This is not a domain
     *            identifier, but rather this is a string that is stored in
     *            PluginInfo class when it registers the top level object.
     * @param wScope Scope that triggered this notification.
     */
    public void notifyObjectRemoved(INaviObject wNaviObject, String sIdentifier, IFxDomainScope wScope) {
        // If subsystem is removed, we close the window.
        if(true == LunUtility.isEqual(_objectSubsystem, wNaviObject)) {
            closeWindow();
        }
    }
   
    /**
     * Lets the pages reach the LUN's subsystem. Returns null after _cleanUp.
     */
    public INaviObject getSubsystemObj() 
    {
        return _objectSubsystem;
    }

    /**
     * Returns the open dialog count shared by all instances.
     */
    public static synchronized int getOpenedDialogCount() {
        return _numPropertiesDialogsOpened;
    }
    
    /**
     * Create pages depending on all options set.
     */
    protected void _addPages() {
		// Pool LUNs start with the pool general page and, when tiering is supported, the tiering
		// page. Both are bound to either the DLU or the thin wrapper, with a flag that tells the
		// page which one it got.
		if (_isPoolLUNSupported) {
			_thinLunPropertiesGeneralPage = new ThinLunPropertiesGeneralPage(
					this, _thinRscMgr, _isRel32Dorado);

			if (null != _thinLunPropertiesGeneralPage) {
				addTab(
						_thinLunPropertiesGeneralPage,
						_thinRscMgr
								.getString("THINLUNPROPERTY_PAGE_TITLE_GENERAL"));
				if (_isDLU) {
					_thinLunPropertiesGeneralPage.setObject(_wDLU, _wThinPool, true);
				} else  {
					_thinLunPropertiesGeneralPage.setObject(_wThinLU, _wThinPool, false);
				}
				if(_isTieringSupported){
			        _lunPropertiesTieringPage = new LunPropertiesTieringPage(this,
			                        _objectLun);
			        if(_isDLU) {
						_lunPropertiesTieringPage.setObject(_wDLU,_wThinPool,
								_isDLU, _wSubsystem);			        	
			        } else {
			            _lunPropertiesTieringPage.setObject(_wThinLU,_wThinPool,
			                        _isDLU, _wSubsystem);
			        }
			        addTab(_lunPropertiesTieringPage, rscMgr
			                        .getString("LUNPROPERTY_PAGE_TITLE_TIERING"));
				}	
			}
		} else {
			// general tab
			_lunPropertiesGeneralPage = new LunPropertiesGeneralPage(
					this, _isRel32Dorado);

			// Traditional LUNs get the general and cache pages, both bound to the LUN and its
			// subsystem.
			if (null != _lunPropertiesGeneralPage) {
				addTab(_lunPropertiesGeneralPage, rscMgr
						.getString("LUNPROPERTY_PAGE_TITLE_GENERAL"));
				_lunPropertiesGeneralPage.setObject(_objectLun, _objectSubsystem);
			}

			// cache tab
			_lunPropertiesCachePage = new LunPropertiesCachePage(this);
			if (null != _lunPropertiesCachePage) {
				addTab(_lunPropertiesCachePage, rscMgr
						.getString("LUNPROPERTY_PAGE_TITLE_CACHE"));
				_lunPropertiesCachePage.setObject(_objectLun, _objectSubsystem);
			}

			// The prefetch page is created and bound even when its tab is not added. Validation,
			// confirmation and bind parameter changes for traditional LUNs call it without a null
			// check.
			_lunPropertiesPrefetchPage = new LunPropertiesPrefetchPage(this);
			_lunPropertiesPrefetchPage.setObject(_objectLun, _objectSubsystem);
			// Whether the prefetch tab appears depends on a CIMOM capability check.
			// _bPrefetchPagePresent records the outcome for onTabSelected.
			if (false == JNfxVersionManager.getInstance().doesCimomSupport(_objectSubsystem,
					16)) {
				// prefetch tab
				if (null != _lunPropertiesPrefetchPage) {
					addTab(_lunPropertiesPrefetchPage, rscMgr
							.getString("LUNPROPERTY_PAGE_TITLE_PREFETCH"));
					_bPrefetchPagePresent = true;
				}
			}
		}
       
        // stats tab
        _lunPropertiesStatisticsPage = new LunPropertiesStatisticsPage(this, _objectLun);
        // Both modes get the statistics tab.
        if (null != _lunPropertiesStatisticsPage) {
            addTab(_lunPropertiesStatisticsPage, rscMgr
                        .getString("LUNPROPERTY_PAGE_TITLE_STATISTICS"));
            _lunPropertiesStatisticsPage.setLun();
        }

        _topMgr = TopLevelObjectManager.getInstance();
        
        // management tab, not shown for private LUNs
        if (false == LunUtility.isPrivateLUN(_objectLun)) {
            // CIMOM 6.29.0 or later gets the servers panel and older versions get the hosts page.
            // Either one sets bHostPagePresent.
            if (_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.29.0")) {
                _lunPropertiesServersPage = new LUServersPanel(this, _objectLun);
                if (null != _lunPropertiesServersPage) {
                    addTab(_lunPropertiesServersPage, rscMgr
                            .getString("LUNPROPERTY_PAGE_TITLE_HOSTS"));
                    bHostPagePresent = true;
                }
            } else {
                _lunPropertiesHostsPage = new LunPropertiesHostsPage(this, _objectLun, _objectSubsystem);
                if (null != _lunPropertiesHostsPage) {
                    addTab(_lunPropertiesHostsPage, rscMgr
                            .getString("LUNPROPERTY_PAGE_TITLE_HOSTS"));
                    bHostPagePresent = true;
                }
            }
        } else {
            // Private LUNs get neither page. bHostPagePresent false shifts the tab index mapping
            // in onHelp and onTabSelected.
            _lunPropertiesHostsPage = null;
            _lunPropertiesServersPage = null;
            bHostPagePresent = false;
        }

        // Only traditional LUNs get the disks tab.
        if(false == _isPoolLUNSupported) {
			// disks tab
			_lunPropertiesDisksPage = new LunPropertiesDisksPage(this);
			if (null != _lunPropertiesDisksPage) {
				addTab(_lunPropertiesDisksPage, rscMgr
						.getString("LUNPROPERTY_PAGE_TITLE_DISKS"));
				_lunPropertiesDisksPage.setObjects(_objectLun, _objectSubsystem);
			}
        }
        
        // The folders tab appears only when the folder manager holds a model for this subsystem.
        if (null != FolderNodesManager.getInstance().getFolderModelForSubsystem(_objectSubsystem)) {

            _isFolderFeatureSpported = true;
            _LUPropertiesFoldersPage = new LUPropertiesFoldersTab(this);
            if (null != _LUPropertiesFoldersPage) {
                addTab(_LUPropertiesFoldersPage, _folderRscMgr.getString("FOLDERS_TAB_TITLE"));
                _LUPropertiesFoldersPage.setObject(_objectLun, null, _objectSubsystem);
            }
        } else {
            _isFolderFeatureSpported  = false;
        }

        // Dedup counts as active for a non-private EV_MLU on a Rockies-level CIMOM with dedup
        // enabled on the thin feature, when its CurrentDedupState is not 3. An error during these
        // checks is logged and leaves the flag false.
        boolean isDedupActive = false; 
        try { 
            if( isRockiesVersion() && 
                isDedupSupported() && 
                !LunUtility.isPrivateLUN(_objectLun) && 
                _objectLun.classIsA("EV_MLU") &&
                JEV_MLUFactory.Create(_objectLun).CurrentDedupState() != 3L )
            { 
                isDedupActive = true;
            }
        } catch(Exception e) {
            _logger.log(FxCoreLevel.ERROR, e.getMessage(), e);
        }

        // no compression page for private LUNs or while dedup is active
        if( !LunUtility.isPrivateLUN(_objectLun) && 
            _isCompressionSupported && 
            !isDedupActive ) 
        {
            // The dialog listens to this page so that a detected compression session can remove
            // the dedup tab.
            _lunPropertiesCompressionPage = new LunPropertiesCompressionPage(this, _isRel32Dorado);
            if (null != _lunPropertiesCompressionPage) {
                addTab(_lunPropertiesCompressionPage, rscMgr.getString("LUNPROPERTY_PAGE_TITLE_COMPRESSION"));
                _lunPropertiesCompressionPage.setObjects(_objectLun, _objectSubsystem, _wCompressionFeature, _wCompressionSessions, _compressionDestinationPool);
                _lunPropertiesCompressionPage.addListener(this);
                
            }                
            _isCompressionPageAdded = true;
        } else {
            // Clearing the flag keeps _isDataValid away from the compression page, which it reads
            // without a null check whenever the flag is set.
            _isCompressionSupported = false;
        }

        // Migration page only for a running migration that is not internal.
        if(_isLUNMigrationSupported && (null != _wSession)) {
        	// An originator ID that cannot be read stays -1. That value passes the test below, so
        	// the tab is shown.
        	long iOriginatorId = -1;

        	try {
        		iOriginatorId = _wSession.OriginatorID();
        	} catch(Exception e) {
        		_logger.exception(e);
        		iOriginatorId = -1;
        	}

        	// Originators 4 and 5 get no migration tab, matching the rule in update.
        	if ((iOriginatorId != 4L)
        			&& (iOriginatorId != 5L)) {
        		_lunPropertiesMigrationPage = new LUNMigrationPropertiesPage(this);
        		if (null != _lunPropertiesMigrationPage) {
        			addTab(_lunPropertiesMigrationPage,
        					_migrationRscMgr
        					.getString("LUN_MIGRATION_PROPERTY_TAB_LABEL"));
        			_lunPropertiesMigrationPage
        					.setObjects(_objectLun, _wSession, _wDestLU);
        			_isMigrationPageAdded = true;
        		}
        	}
        }

        // Snapshots page for MLUs when advanced snapshots are enabled.
        try {
            // An exception during the feature check is logged and leaves the snapshots tab out.
            isAdvancedSnapsEnabled = VNXSnapshotHelper
                    .isADvancedSnapsFeatureEnabled(_objectLun);
        } catch (Exception e) {
            _logger.exception(e);
        }

        if (isAdvancedSnapsEnabled && _objectLun.classIsA("EV_MLU")) {
            _lunPropertiesSnapshotsPage = new LUNPropertiesSnapshotsPage(this, _objectLun);
            addTab(_lunPropertiesSnapshotsPage, rscMgr.getString("SNAPSHOTS_TAB_TITLE"));
            _isSnapshotsPageAdded = true;
        } else {
            _isSnapshotsPageAdded = false;
        }
        
        // The dedup tab needs the same version, support, private and class tests as the active
        // check above, plus no compression session on the LUN. Its state value is not tested here.
        if (isRockiesVersion() && isDedupSupported() && !LunUtility.isPrivateLUN(_objectLun)
                && _objectLun.classIsA("EV_MLU") 
                && (_wCompressionSessions == null || _wCompressionSessions.length == 0)) { 
            // Wires the dedup model to the tiering and compression pages when they exist, and
            // wires the compression page back to the dedup page.
            _lunPropertiesDedupPage = new LunPropertiesDedupPage(this, JEV_MLUFactory.Create(_objectLun));
            if (null !=_lunPropertiesTieringPage) {
                _lunPropertiesDedupPage.getModel().addListener(_lunPropertiesTieringPage);
            }
            if (null != _lunPropertiesCompressionPage) { 
                _lunPropertiesDedupPage.getModel().addListener(_lunPropertiesCompressionPage); 
                _lunPropertiesCompressionPage.addListener(_lunPropertiesDedupPage); 
            }
            // The dialog receives the dedup page's REFRESH events through stateChanged.
            _lunPropertiesDedupPage.getModel().addListener(this);
            addTab(_lunPropertiesDedupPage, rscMgr.getString("DEDUP_TAB_TITLE"));
        }
    }
    
    protected boolean isRockiesVersion() {
        // True when the subsystem's CIMOM is at least the Rockies release.
        return _versionManager.IsCimomAtLeastRockiesVersion(_objectSubsystem);
    }

    protected boolean isDedupSupported() {
        // Any exception, including one from a null thin feature, reports dedup as unsupported.
        try {
            return _wThinFeature.IsDeduplicationEnabled();
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, getClass().getName() + ".isDedupSupported", e); 
            return false;
        }
    }
    
    /**
     * Builds one batch of observer requests that matches the mode found in onRequestData and sends
     * it in the background. Every request is tied to _observerManager, so _deregisterObserver can
     * drop them all in one call.
     */
    private void _registerObservers(){
        // Register the TLO registered as top level object.
        if (null != _topMgr) {
            try {
                _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
            } catch (Exception e) {
                _logger.exception(e);
            }
        }
        
        // Register local observers.
        _observerManager = new ObserverManager();
        
        
        BatchObserverRequest wBORequest = new BatchObserverRequest();
        ObserverRequest request; 
        // Pool LUN mode adds three requests: a type 3 observer on the subsystem for the wrapper's
        // class, a type 1 observer on the LU's own properties, and a type 1 observer on its pool.
        if( ( _isPoolLUNSupported && (null != _wThinLU) ) || ( _isDLU && (null != _wDLU) ) ){
        	
        	// register observers for TLU
        	
        	// Register the subsystem.
        	if( _isDLU )
        		request = new ObserverRequest(_objectSubsystem.getInstanceName(),"EV_DLU", this,3, _observerManager);
        	else
        		request = new ObserverRequest(_objectSubsystem.getInstanceName(),"EV_ThinLU", this,3, _observerManager);
        	
        	wBORequest.addRequest(request);
        	
        	//Register the LU
        	if( _isDLU )
        		request = new ObserverRequest(_wDLU.getInstanceName(),
        				ObserverRequest.getProperties(
        						new String[] {"Name", 
        								"CurrentState",
        								"InfoStatus",
        								"OpsType", 
        								"ConsumedSize",
        								"IsAutoAssignEnabled",
        								"CurrentOwner",
        								"DefaultOwner",
        								"Capacity",
        								"PlacementPreference",
        								"AutoTiering",
        								"SnapCount"}),
        								this,1,_observerManager);
        	else
        		request = new ObserverRequest(_wThinLU.getInstanceName(),
        				ObserverRequest.getProperties(
        						new String[] {"Name", 
        								"CurrentState",
        								"InfoStatus",
        								"OpsType", 
        								"ConsumedSize",
        								"IsAutoAssignEnabled",
        								"CurrentOwner",
        								"DefaultOwner",
        								"Capacity",
        								"SnapCount"}),
        								this,1,_observerManager);
        	wBORequest.addRequest(request);
          
        	//Register the TLU's Thin Pool
        	request = new ObserverRequest(_wThinPool.getInstanceName(),
        			ObserverRequest.getProperties(
        					new String[] {"niceName", 
        							"driveTypeList",
        							"freeCapacity"}),
        							this, 1, _observerManager);
        	// These pool properties are the ones update checks for pool objects.
        	wBORequest.addRequest(request);
        	
        } else {
        	
        	// register observers for MLU
        	
        	//Register the LU
        	request = new ObserverRequest(_objectLun.getInstanceName(),
        			ObserverRequest.getProperties(
        					new String[] {"CurrentOwner",
        							"DefaultOwner",
        							"IdleDelay",
        							"ImplicitTrespasses",
        							"IsAutoAssignEnabled",
        							"IsDsaEnabled",
        							"IsNMinusOneGoEnabled",
        							"IsPrefetchSupported",
        							"IsReadCacheEnabled",
        							"IsRetainingPrefetchData",
        							"IsWriteCacheEnabled",
        							"MaximumVerifyTimeInHours",
        							"MaxPrefetch",
        							"Name",
        							"NumberOfBlocksPrefetched",
        							"NumberOfUnusedPrefetchBlocks",
        							"PercentRebuilt",
        							"PercentWriteFlush",
        							"PrefetchDisableSize",
        							"PrefetchIdleCount",
        							"PrefetchMultiplier",
        							"PrefetchSize",
        							"PrefetchType",
        							"ReadHitRatio",
        							"RebuildTime",
        							"SegmentMultiplier",
        							"SegmentSize",
        							"WriteAsideSize",
        							"WriteHitRatio"}),
        							this, 1, _observerManager);
        	// Traditional mode watches these LU properties for type 1 changes, and, in the next
        	// request, the subsystem for type 3 events on EV_Lun objects.
        	wBORequest.addRequest(request);
        	
        	// Register the subsystem.
        	request = new ObserverRequest(_objectSubsystem.getInstanceName(),
        			"EV_Lun",
        			this, 3, _observerManager);
        	wBORequest.addRequest(request);
        	
        }
        // With migration supported, observers for sessions entering (type 5) and leaving (type 6)
        // are placed on the feature, plus a change observer when a session already exists.
        if(_isLUNMigrationSupported) {
        	// Register Enter and leave relationship for wFeature
        	request = new ObserverRequest(_wFeature.getInstanceName(),
        			"Navi_LUNMigrationSession",
        			this, 5, _observerManager);
        	wBORequest.addRequest(request);
        	request = new ObserverRequest(_wFeature.getInstanceName(),
        			"Navi_LUNMigrationSession",
        			this, 6, _observerManager);
        	wBORequest.addRequest(request);
        	//register for changes on the session.
        	if(_wSession != null) {
        		request = _getChangeMigrationObserverRequest();
        		wBORequest.addRequest(request);
        	}
        }
        // The whole batch is sent in one background call.
        wBORequest.sendInBackground();
    }
    
    /**
     * Builds a new change request for the current _wSession, which must not be null. It is used
     * both to register and to deregister the same session.
     */
    private ObserverRequest _getChangeMigrationObserverRequest() {
    	return new ObserverRequest(
    					_wSession.getInstanceName(),
        				ObserverRequest.getProperties(
        						new String[] {
        								"MigrationSessionStatus",
        								"MigrationSessionPercentComplete",
        								"MigrationActualRate",
        								"MigrationSessionPriority"}),
	            				this, 1, _observerManager);
    }
    
    /**
     * Removes the topology listener, then every local observer held by the manager.
     */
    private void _deregisterObserver(){
        if(null != _topMgr)
        {
            _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
        } 

        // Deregister local observers.
        if (null != _observerManager) {
            _observerManager.deregisterAllObservers();
        }
        
    }

    /**
     * tell the outside world how many properties dialogs are open...
     */
    private synchronized void _incrementPropertyDialogCount() {

        // Refuses only when the count is already above the maximum. Example: at 10 the test is
        // false and the count becomes 11; at 11 an error is logged and the count stays at 11.
        if ((_numPropertiesDialogsOpened > MAX_OPENED_PROPERTIES_DIALOGS)) {
            JNfxLog.ERROR("Could not increment LUN properties, index out of bounds. (count = "
                            + _numPropertiesDialogsOpened + ")",
                            "LunPropertyDialog._incrementPropertyDialogCount()");
        } else {
            _numPropertiesDialogsOpened++;
        }
    }

    /**
     * tell the outside world how many properties dialogs are open...
     */
    private synchronized void _decrementPropertyDialogCount() {
        // The count never goes below zero: at 0 neither branch changes it, and a negative value is
        // only logged.
        if (_numPropertiesDialogsOpened < MIN_OPENED_PROPERTIES_DIALOGS) {
            JNfxLog.ERROR("Could not decrement LUN properties, index out of bounds. (count = "
                            + _numPropertiesDialogsOpened + ")",
                            "LunPropertyDialog. _decrementPropertyDialogCount()");
        } else if (_numPropertiesDialogsOpened > MIN_OPENED_PROPERTIES_DIALOGS) {
            _numPropertiesDialogsOpened--;
        }
    }
    
    /**
     * Builds the title bar text for this dialog from the subsystem and LUN
     * names.
     * 
     * @return the lun dialog title string
     * @throws NaviAPIException
     */
    private String _getLunDlgTitle() throws NaviAPIException {    
        MessageFormat msgTitleFormat = null;
        
        String sTitle;
        // Pool LUNs and traditional LUNs use different title templates from their own bundles.
        if (_isPoolLUNSupported) {
			sTitle = _thinRscMgr.getString("THINLUNPROPERTY_STR_DIALOG_TITLE_MORE");
		} else {
			sTitle = rscMgr.getString("LUNPROPERTY_STR_DIALOG_TITLE1");
		}

        msgTitleFormat = new MessageFormat(sTitle);
        // The subsystem name fills argument 0 and the LUN name argument 1. The result is also
        // stored in _strLunDlgTitle for the message boxes.
        _strLunDlgTitle = msgTitleFormat.format(new Object[] {
                        _objectSubsystem.getPropertyValueByName("Name"),
                        _objectLun.getPropertyValueByName("Name") });

        return _strLunDlgTitle;
    }

    /**
     * Maps owner numbers for the ownership warnings: 1 gives SPA, 2 gives SPB and 3 gives Auto.
     * Any other value, such as the -1 used for an unread owner, gives the fixed error text.
     */
    public String getSpName(int nSPNum) {
        if (nSPNum == 1)
            return "SPA";
        if (nSPNum == 2)
            return "SPB";
        if (nSPNum == 3)
            return "Auto";
        return "WRONG SP NUMBER";
    }
    
    /**
     * Validate data entered in page.
     */
    private boolean _isDataValid() throws NaviAPIException {

        Vector tFinErrors = new Vector();
                
        // In pool mode each check shows its own box and can stop validation at once. Traditional
        // mode collects its errors and shows them together.
        if(_isPoolLUNSupported) {
        	
        	// Warnings:
        	// 1. Dedup is turned on and the chosen default owner differs from
        	//    the pool's leading owner (or, when the pool has no deduplicated
        	//    LUNs yet, from the LUN's allocation owner).
        	// 2. Owner SP change while dedup is not being turned on.
        	
        	// Warning 1
        	boolean bDedupTurnOn = false;
        	if ( isDedupSupported() ) {
	            if ( null != _lunPropertiesDedupPage ) {
	                bDedupTurnOn = _lunPropertiesDedupPage.getIsDedupOptionChangedToTurnOn();
	            }

	            // Stays 3 unless the pool's entry in the leading owner list names SP 1 or SP 2.
	            int iLUNLeadingOwner = 3;
	            if ( bDedupTurnOn ) 
	            {
	                // Find the leading owner of the LUN's pool
	                Vector tEmpty = new Vector();
	                try {
	                    // The feature fills the vector with leading owner entries. The loop stops
	                    // at the entry whose PoolId matches this LUN's pool.
	                    _wThinFeature.GetLeadingOwnersOfPools(tEmpty);
	                    JEV_ThinPoolLeadingOwner[] aPoolLeadingOwner = 
	                        (JEV_ThinPoolLeadingOwner[]) tEmpty.toArray(new JEV_ThinPoolLeadingOwner[tEmpty.size()]);
	                    long _ullPoolId = _wThinPool.ThinPoolID();
	                    for ( JEV_ThinPoolLeadingOwner wNextInfo : aPoolLeadingOwner) {
	                        if ( wNextInfo.PoolId() == _ullPoolId ) {
	                            long ullSPId = wNextInfo.LeadingOwner();
	                            if ( ullSPId == 1L ) {
	                                iLUNLeadingOwner = 1;                   
	                            }else if ( ullSPId == 2L ) {
	                                iLUNLeadingOwner = 2;
	                            }
	                            break;
	                        }
	                    }
	                } catch ( Exception e ) {
	                    _logger.log(FxCoreLevel.ERROR
	                            , getClass().getName() +"."+ "getLeadingOwner()"
	                            , e);
	                }
	            }	        	
	
	        	// Read only when dedup is being turned on; otherwise it stays -1.
	        	int iLUNDefaultOwner = -1;
	        	if ( null != _thinLunPropertiesGeneralPage && bDedupTurnOn ) 
	        	{
	        		iLUNDefaultOwner = (int) _thinLunPropertiesGeneralPage.getSelectedDefaultOwner();
	        	}
	
	        	// Stays -1 if the count cannot be read, which rules out both dedup warnings below.
	        	int iNumberOfDedupsPerPool = -1;
	        	try { iNumberOfDedupsPerPool = (int)_wThinPool.numberOfDeduplicatedLUs(); } 
	        	catch (Exception e){ 
                    _logger.log(FxCoreLevel.ERROR
                            , getClass().getName() +"."+ "getNumberOfDeduplicatedLuns()"
                            , e);
	        	}
	        	
	        	MessageFormat tFormatter = new MessageFormat(_thinRscMgr.getString("THINLUNPROPERTY_DEDUP_WARN_OWNERSHIP_PERFORMANCE_PENALTY"));
	        	
	            String strSP = getSpName(iLUNLeadingOwner);
	            String strLunName = ""; 
	            try { strLunName = _wLU.Name(); } catch (Exception e){
                    _logger.log(FxCoreLevel.ERROR
                            , getClass().getName() +"."+ "getLunName()"
                            , e);
	            }
	            String strSPCurrent = getSpName(iLUNDefaultOwner);
	            
	            // Example: the pool has 2 deduplicated LUs, its leading owner is SPB (2), and the
	            // chosen default owner is SPA (1). The warning is then formatted with SPB, the LUN
	            // name and SPA, and a reply of 64 stops validation.
	            if(iNumberOfDedupsPerPool > 0 && bDedupTurnOn && iLUNDefaultOwner != iLUNLeadingOwner) {                	
                	int iRetCode = 
                    	JNfxMessageBox.showWarningMessage(
                    		tFormatter.format(
                    				new Object[] { strSP, strLunName, strSPCurrent }
                    		),_strLunDlgTitle.toString()
                    	);
                    if ( iRetCode == 64 ) {
                        return false;
                    }
	            }
	            try {
	            	// For the first dedup LU in a pool, the comparison uses the LUN's allocation
	            	// owner in place of a leading owner.
	            	if(iNumberOfDedupsPerPool == 0 && bDedupTurnOn &&  iLUNDefaultOwner != _wThinLU.AllocationOwner()) {
	            		int iRetCode = 
	                    	JNfxMessageBox.showWarningMessage(                    		
	                    		tFormatter.format(
	                    				new Object[] { getSpName(_wThinLU.AllocationOwner()), strLunName, strSPCurrent }
	                    		),_strLunDlgTitle.toString()
	                    	);
	                    if ( iRetCode == 64 ) {
	                        return false;
	                    }
	            	}
	            } catch (Exception e) {
                    _logger.log(FxCoreLevel.ERROR
                            , getClass().getName() +"."+ "first_dedup_change_default_owner()"
                            , e);
	            }
        	}
        	// Warning 2
        	if ( null != _thinLunPropertiesGeneralPage && _thinLunPropertiesGeneralPage.hasBeenModified() 
        			&& !bDedupTurnOn) 
        	{
        		// Shown only when the general page supplies an ownership warning text.
        		String strOwnershipWarningMessage = _thinLunPropertiesGeneralPage.getOwnershipWarning();
	            if ((strOwnershipWarningMessage != null )){
	            	Object msgArgs[] = {strOwnershipWarningMessage};                            

	            	MessageFormat tFormatter = new MessageFormat(_thinRscMgr.getString("THINLUNPROPERTY_STR_WARN_OWNERSHIP_PERFORMANCE_PENALTY"));
	            	
	            	int iRetCode = 
	            		JNfxMessageBox.showWarningMessage(
	            				tFormatter.format(
	            						msgArgs
	            				),_strLunDlgTitle.toString()
	            		);
	            	if ( iRetCode == 64 ) {
	            		return false;
	            	}
	            }
        	}

        	// A dirty dedup page may supply a warning; a reply of 64 stops validation.
        	if(isDedupSupported()) {
				if (_lunPropertiesDedupPage != null
						&& _lunPropertiesDedupPage.isPageDirty()) {
        	        String warning = _lunPropertiesDedupPage.getWarning();
        	        if (warning != null && warning.length() > 0) {
        	            int result = JNfxMessageBox.showWarningMessage(warning, _strLunDlgTitle.toString());
        	            if (result == 64) {
                            return false;
                        }
        	        }
        	    }
        	}
        	
            // The page's own isChangeValid decides, and it is asked only when the page was
            // modified.
            if(_isCompressionSupported){
                if(_lunPropertiesCompressionPage.hasPageBeenModified()) {
                    if(!_lunPropertiesCompressionPage.isChangeValid()){
                        return false;
                    }
                }
            }

	        // Basic name validation
	        String pageErrors = _thinLunPropertiesGeneralPage.getValidationErrors();
	
	        // Only a return of 1 from the error box stops validation. Any other return lets the
	        // method continue and return true.
	        if(pageErrors != null) {
	            Object msgArgs[] = { pageErrors };
	            MessageFormat tFormatter = new MessageFormat(_thinRscMgr.getString("THINLUNPROPERTY_STR_ERROR_DATA_INVALID"));
	            int iRetCode = JNfxMessageBox.showErrorMessage(tFormatter.format(msgArgs),_strLunDlgTitle.toString());
	            if ( iRetCode == 1 ) {
	                return false;
	            }
	        }
        }else {
        
            String strPropertyIsValid = "";
            int iIndex = 0;
            
            // Check if LUN name meets user naming rules
            strPropertyIsValid = _lunPropertiesGeneralPage.isLunNameValid();
            // Each page check returns an empty string when valid. Every non-empty result becomes
            // one entry in tFinErrors, so there are at most three.
            if (strPropertyIsValid.length() > 0) {
                MessageFormat tFormatter;
                
                tFormatter = new MessageFormat(rscMgr.getString("LUNPROPERTY_STR_INCORRECT_LUNNAME"));
                tFinErrors.add( tFormatter.format(new Object[] { strPropertyIsValid }) );
            }
            
            // Check if new cache settings are valid
            strPropertyIsValid = _lunPropertiesCachePage.isDataValid();
            if (strPropertyIsValid.length() > 0) {
                tFinErrors.add(strPropertyIsValid);
            }
            
            // Check if new prefetch settings are valid
            strPropertyIsValid = _lunPropertiesPrefetchPage.isDataValid();
            if (strPropertyIsValid.length() > 0) {
                tFinErrors.add(strPropertyIsValid);
            }
    
            if (!tFinErrors.isEmpty()) {
                String[] vErrorsMsg = new String[tFinErrors.size()];
                MessageFormat tFormatter = null;
                String tOutput = null;
    
                for (iIndex = 0; iIndex < tFinErrors.size(); iIndex++) {
                    vErrorsMsg[iIndex] = tFinErrors.elementAt(iIndex).toString();
                }
                
                // The template is chosen by the number of errors, and each error fills one
                // argument. Example: an invalid name plus invalid cache settings give two entries
                // and the _2 template.
                switch (tFinErrors.size()) {
                case 1:
                    tFormatter = new MessageFormat(rscMgr.getString("LUNPROPERTY_STR_ERROR_DATA_INVALID_1"));
                    tOutput = tFormatter.format(vErrorsMsg);
                    break;
                case 2:
                    tFormatter = new MessageFormat(rscMgr.getString("LUNPROPERTY_STR_ERROR_DATA_INVALID_2"));
                    tOutput = tFormatter.format(vErrorsMsg);
                    break;
                case 3:
                    tFormatter = new MessageFormat(rscMgr.getString("LUNPROPERTY_STR_ERROR_DATA_INVALID_3"));
                    tOutput = tFormatter.format(vErrorsMsg);
                    break;
                }
                
                if (tOutput != null) {
                    JNfxMessageBox.showErrorMessage(tOutput, _strLunDlgTitle.toString());
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Asks the user to confirm the pending modifications.
     * 
     * @return the user's choice, or -33 if there is nothing to confirm.
     */
    private int _confirmModification() throws NaviAPIException {
    
        // Pool mode gathers the confirmation text of every changed pool page, one line each, into
        // a single confirmation box.
        if (_isPoolLUNSupported) {
		    Vector tOutput = new Vector();    
		    if ((_thinLunPropertiesGeneralPage != null)
		                    && (_thinLunPropertiesGeneralPage.isPageDirty())) {                
		        String strGeneralConfirmationBuilder = _thinLunPropertiesGeneralPage
		                        .getConfirmationString();
		        if ((strGeneralConfirmationBuilder != null)
		                        && (strGeneralConfirmationBuilder.length() > 0)) {
		            tOutput.add(strGeneralConfirmationBuilder);
		        }
		    }
		    
		    if ((_lunPropertiesTieringPage != null)
		                    && (_lunPropertiesTieringPage.isPageDirty())) {
		        String strTieringConfirmationBuilder = _lunPropertiesTieringPage.buildConfirmationString();
		        
		        if ((strTieringConfirmationBuilder != null) && (strTieringConfirmationBuilder.length() > 0)) {
		            tOutput.add(strTieringConfirmationBuilder);
		        }
		    }
	
			if (_lunPropertiesMigrationPage != null
					&& _lunPropertiesMigrationPage
							.isPageDirty()) {
				String strMigrationConfirmationBuilder = _lunPropertiesMigrationPage
						.buildConfirmationString();
				if ((strMigrationConfirmationBuilder != null)
						&& (strMigrationConfirmationBuilder.length() > 0)) {
					tOutput.add(strMigrationConfirmationBuilder);
				}
			}
	
	        if (_lunPropertiesCompressionPage != null
	                        && _lunPropertiesCompressionPage.hasPageBeenModified() ) {
	            String strCompressionConfirmationBuilder = _lunPropertiesCompressionPage
	                        .buildConfirmationString();
	            if ((strCompressionConfirmationBuilder != null)
	                            && (strCompressionConfirmationBuilder.length() > 0)) {
	                tOutput.add(strCompressionConfirmationBuilder);
	            }
	        }

			if (_lunPropertiesSnapshotsPage != null	&& _lunPropertiesSnapshotsPage.getIsPageDirty()) {
				String strSnapshotsConfirmationBuilder = _lunPropertiesSnapshotsPage
						.buildConfirmationString();
				if ((strSnapshotsConfirmationBuilder != null)
						&& (strSnapshotsConfirmationBuilder.length() > 0)) {
					tOutput.add(strSnapshotsConfirmationBuilder);
				}
			}

			if (_lunPropertiesDedupPage != null
	                        && _lunPropertiesDedupPage.isPageDirty()) {
	            String strDedupConfirmationBuilder = _lunPropertiesDedupPage
	                        .buildConfirmationString();
	            if ((strDedupConfirmationBuilder != null)
	                            && (strDedupConfirmationBuilder.length() > 0)) {
	                tOutput.add(strDedupConfirmationBuilder);
	            }
	        }
	
		    if (!tOutput.isEmpty()) {
	            String strOutput = ""; 
	            
				Iterator it = tOutput.iterator();
				while (it.hasNext()) {
					strOutput += (it.next().toString()) + '\n';
				}
				if (!strOutput.equals("")) {
					int iChoice = JNfxMessageBox.showConfirmationMessage(MessageFormat
									.format(
											_thinRscMgr
													.getString("THINLUNPROPERTY_STR_CONFIRM_CHANGES_1"),
											strOutput), _strLunDlgTitle.toString());
					// The user's choice is returned unchanged for onOk or onApply to act on.
					return iChoice;
				}
			}
        } else {
	
	        MessageFormat formatter;
	        String strOutput = null;
	        Vector infoVector = new Vector();
	        
	        // Get information about changes made in GeneralPage
            String strGeneralConfirmationBuilder = _lunPropertiesGeneralPage.buildConfirmationString();
            // The general, cache and prefetch pages are asked without a null check; all three are
            // built for every traditional LUN.
            if (strGeneralConfirmationBuilder.length() > 0) {
                infoVector.add(strGeneralConfirmationBuilder);
            }
            
            // Get information about changes made in CachePage
            String strCacheConfirmationBuilder = _lunPropertiesCachePage.buildConfirmationString();
            if (strCacheConfirmationBuilder.length() > 0) {
                infoVector.add(strCacheConfirmationBuilder);
            }
            
            // Get information about changes made in PrefetchPage
            String strPrefetchConfirmationBuilder = _lunPropertiesPrefetchPage
                            .buildConfirmationString();
            if (strPrefetchConfirmationBuilder.length() > 0) {
                infoVector.add(strPrefetchConfirmationBuilder);
            }
            
            if (null != _lunPropertiesMigrationPage) {
                // Get information about changes made in MigrationPage
                String strMigrationConfirmationBuilder = _lunPropertiesMigrationPage.buildConfirmationString();
                if (strMigrationConfirmationBuilder.length() > 0) {
                    infoVector.add(strMigrationConfirmationBuilder);
                }
            }

            if( _lunPropertiesCompressionPage != null &&
                _lunPropertiesCompressionPage.hasPageBeenModified())
            {                      
                // Get information about changes made in CompressionPage
                String strCompressionConfirmationBuilder = _lunPropertiesCompressionPage.buildConfirmationString();
                if ((strCompressionConfirmationBuilder != null) && (strCompressionConfirmationBuilder.length() > 0) ) {
                    infoVector.add(strCompressionConfirmationBuilder);
                }
            }
            
            if (!infoVector.isEmpty()) {
                // Templates exist for one to four entries. Any other count leaves strOutput null,
                // and the method falls through to -33.
                switch (infoVector.size()) {
                case 1:
                    // A page lists each of its changes on a line of its own: several take the plural text.
                    formatter = new MessageFormat(rscMgr.getString(infoVector.get(0).toString().trim().contains("\n")
                                    ? "LUNPROPERTY_STR_DIALOG_APPLY_CONFIRM_2" : "LUNPROPERTY_STR_DIALOG_APPLY_CONFIRM_1"));
                    strOutput = formatter.format(new Object[] {infoVector.get(0), ""});
                    break;
                case 2:
                    formatter = new MessageFormat(rscMgr.getString("LUNPROPERTY_STR_DIALOG_APPLY_CONFIRM_2"));
                    strOutput = formatter.format(infoVector.toArray());
                    break;
                case 3:
                    formatter = new MessageFormat(rscMgr.getString("LUNPROPERTY_STR_DIALOG_APPLY_CONFIRM_3"));
                    strOutput = formatter.format(infoVector.toArray());
                    break;
                case 4:
                    formatter = new MessageFormat(rscMgr.getString("LUNPROPERTY_STR_DIALOG_APPLY_CONFIRM_4"));
                    strOutput = formatter.format(infoVector.toArray());
                    break;
                }
                
                if (strOutput != null) {
                    int iChoice = JNfxMessageBox.showConfirmationMessage(strOutput, _strLunDlgTitle.toString());
                    return iChoice;
                }
            }
        }
        // -33 means there is nothing to confirm; onOk treats it as done.
        return -33;
    }
    
    /**
     * Applies changes made by user.
     * 
     * @return true if the changes were applied.
     */
    private boolean _applyChanges() throws NaviAPIException {
        // The wait cursor and the change event flag are restored at the end of the method.
        setWaitCursor(true);

        // The per-area flags start true, so areas the user did not change neither block the
        // dirty-bit resets nor the result below.
        boolean bChanged = false;
        boolean bGeneralOk = true;
        boolean bTieringOk = true;
        boolean bMigrationOk = true;
        boolean bSnapshotsOk = true;
        boolean bError = false;

        // Suppress change events while the changes are applied
        setChangeEventFlag(false);

        Vector tErrors = new Vector();
        Vector tWarnings = new Vector();
        // tiering
        if (_lunPropertiesTieringPage != null
                        && _lunPropertiesTieringPage.hasBeenModified()) {
            // _changeTieringProperties returns null on success. The traditional helpers instead
            // return an empty string, which is why their results are tested by length.
            String strSetTieringReturn = _changeTieringProperties();
            if (strSetTieringReturn != null) {
                bTieringOk = false;
                tErrors.add(strSetTieringReturn);
                bError = true;
            } else {
                bTieringOk = true;
            }
        }

		if (null != _lunPropertiesMigrationPage
				&& _lunPropertiesMigrationPage.hasUserModifiedMigrationRate()) {
			// An empty string means success.
			String strChangeRateReturn = _changeMigrationRate();
			if (strChangeRateReturn.length() > 0) {
				bMigrationOk = false;
				tErrors.add(strChangeRateReturn);
				bError = true;
			} else {
				bMigrationOk = true;
			}
		}

        if(_lunPropertiesCompressionPage != null && _lunPropertiesCompressionPage.hasPageBeenModified()){
        	// A compression refresh follows whether the apply succeeded or not.
        	// _bCompressionPageChanged records success, so the pool LUN removal that may follow
        	// does not close the dialog.
        	String strCompressionReturn = _lunPropertiesCompressionPage.applyChanges();
        	if(strCompressionReturn != null && strCompressionReturn.length() > 0)
        	{
        		_bCompressionPageChanged = false;
                tErrors.add(strCompressionReturn);
                bError = true;
        	}
        	else
        	{
        		_bCompressionPageChanged = true;
        	}
        	_lunPropertiesCompressionPage.refreshCompression(true);
        }

		if (_lunPropertiesDedupPage != null
				&& _lunPropertiesDedupPage.isPageDirty()) {
			// A dedup result may carry both a failure and a warning. Warnings are shown in a
			// separate box after the errors.
			CommandResultSet resultSet = _lunPropertiesDedupPage.applyChanges();
			String failMessage = resultSet.getFailMessage();
			if (failMessage != null && failMessage.length() > 0) {
				tErrors.add(failMessage);
				bError = true;
			}
			String warningMessage = resultSet.getWarningMessage();
			if (warningMessage != null && warningMessage.length() > 0) {
				tWarnings.add(warningMessage);
			}
		}

		// A non-empty string from the snapshots page means failure.
		if (_lunPropertiesSnapshotsPage != null
				&& _lunPropertiesSnapshotsPage.getIsPageDirty()) {
			String strChangeRateReturn = _lunPropertiesSnapshotsPage
					.applyChanges();
			if (strChangeRateReturn != null
					&& strChangeRateReturn.length() > 0) {
				bSnapshotsOk = false;
				tErrors.add(strChangeRateReturn);
				bError = true;
			} else {
				bSnapshotsOk = true;
			}
		}

		// The pool LUN name, auto-assign and default owner are each set through the DLU or thin
		// wrapper, and each runs even if an earlier one failed.
		if (_isPoolLUNSupported) {
			if (_thinLunPropertiesGeneralPage.hasUserModifiedLunName()) {
				String strChangeLunNameReturn = _changeThinLunName();
				if (strChangeLunNameReturn != null) {
					bGeneralOk = false;
					tErrors.add(strChangeLunNameReturn);
					bError = true;
				}

			}

			if (_thinLunPropertiesGeneralPage.hasUserModifiedAutoAssign()) {
				String strChangeAutoAssignReturn = _changeAutoAssign();
				if (strChangeAutoAssignReturn != null) {
					bGeneralOk = false;
					tErrors.add(strChangeAutoAssignReturn);
					bError = true;
				}

			}

			if (_thinLunPropertiesGeneralPage.hasUserModifiedDefaultOwner()) {
				String strChangeDefaultOwnerReturn = _changeDefaultOwner();
				if (strChangeDefaultOwnerReturn != null) {
					bGeneralOk = false;
					tErrors.add(strChangeDefaultOwnerReturn);
					bError = true;
				}

			}
		} else {

			// if the user has changed the DSA feature
			if (true == _lunPropertiesGeneralPage.hasUserModifiedDsa()) {
				// DSA is applied first; on success the general page refreshes its DSA state.
				String strMethodReturnedDsa = _changeDsa();

				if (strMethodReturnedDsa.length() > 0) {
					bGeneralOk = false;
					tErrors.add(strMethodReturnedDsa);
					bError = true;
				} else {
					bGeneralOk = true;
					_lunPropertiesGeneralPage.refreshDsaChanges();
				}
			}

			// Only rename when no earlier change failed.
			if (false == bError
					&& (true == _lunPropertiesGeneralPage.hasUserModifiedLunName())) {
				// A rename is attempted only if the DSA change, and every change made before it,
				// succeeded.
				String strMethodReturnedLunName = _changeLunName();

				if (strMethodReturnedLunName.length() > 0) {
					bGeneralOk = false;
					tErrors.add(strMethodReturnedLunName);
					bError = true;
				} else {
					bGeneralOk = true;
					_lunPropertiesGeneralPage.refreshLunNameChanges();
				}
			}

			// bind params...
			if (false == bError
					&& ((true == _lunPropertiesGeneralPage
							.hasBindParamsChanged())
							|| (true == _lunPropertiesCachePage.isPageDirty()) || (true == _lunPropertiesPrefetchPage
							.isPageDirty()))) {
				// One call sends every bind parameter from the general, cache and prefetch pages,
				// so it runs when any of those changed. A failure here adds an error but does not
				// set bError.
				String strMethodReturn = _changeBindParams();

				if (strMethodReturn.length() > 0) {
					bGeneralOk = false;
					tErrors.add(strMethodReturn);
				} else {
					// Dirty bits are cleared and the pages refreshed only after the array accepted
					// the new parameters.
					_lunPropertiesCachePage.resetDirtyBit();
					_lunPropertiesPrefetchPage.resetDirtyBit();
					bGeneralOk = true;

					_lunPropertiesGeneralPage.refreshBindParamChanges();

					_lunPropertiesCachePage.refreshChanges();

					_lunPropertiesPrefetchPage.refreshChanges();
				}
			}

		}

		// With no errors a success box is shown. One error uses the _1 template and several the
		// plural one, with each error text on its own line.
		if (tErrors.isEmpty()) {
            // show the successful message
            JNfxMessageBox
                            .showMessage(
                                            rscMgr
                                                            .getString("LUNPROPERTY_SAVE_SUCCESS"),
                                            _strLunDlgTitle.toString());
        } else {
            String strOutput = "";
            
            Iterator iVectorTerator = tErrors.iterator();
            while (iVectorTerator.hasNext()) {
                strOutput += ((String) iVectorTerator.next()) + '\n';
            }

            if (tErrors.size() == 1) {
                strOutput = MessageFormat.format(rscMgr
                                .getString("LUNPROPERTY_SAVE_ERROR_1"),
                                strOutput);
            } else if (tErrors.size() > 1) {
                strOutput = MessageFormat.format(rscMgr
                                .getString("LUNPROPERTY_SAVE_ERRORS"),
                                strOutput);
            }
            JNfxMessageBox.showErrorMessage(strOutput, _strLunDlgTitle
                            .toString());
        }
		// Warnings are shown whether or not errors occurred.
		if (tWarnings.size() > 0) {
			String strOutput = "";
			Iterator iVectorTerator = tWarnings.iterator();
			while (iVectorTerator.hasNext()) {
				strOutput += (((String) iVectorTerator.next()) + '\n');
			}
			JNfxMessageBox.showMessage(strOutput, _strLunDlgTitle.toString());
		}

        // Dirty state is cleared only for areas that succeeded, so a failed area stays marked as
        // changed.
        if (bGeneralOk) {
        	if (_isPoolLUNSupported) {
        		_thinLunPropertiesGeneralPage.resetDirtyPage();
        	} else {
        		_lunPropertiesGeneralPage.resetDirtyBit();
        	}
        }

        if (bTieringOk && null != _lunPropertiesTieringPage) {
            
            _lunPropertiesTieringPage.resetDirtyBit();
        }

        if( bMigrationOk && null != _lunPropertiesMigrationPage ) {
            
            _lunPropertiesMigrationPage.resetDirtyBit();
        }

        // A successful snapshots apply, or general and migration both succeeding, makes the result
        // true. Example: a failed compression change with nothing else edited leaves both flags
        // true, so the subsystem is still polled and true is returned.
        if(bSnapshotsOk && null != _lunPropertiesSnapshotsPage) {
            _lunPropertiesSnapshotsPage.setIsPageDirty(false);
            bChanged = true;
        }

        if (bGeneralOk && bMigrationOk) {
            bChanged = true;
        }

        //Proactively poll the subsystem
        if (bChanged) {
            // Polls the subsystem after any change; a failure to poll is only logged.
            try {
                SubsystemInfo.pollSubsystem(_objectSubsystem);
            } catch (Exception e) {
                _logger.exception(e);
            }
        }

        // Turns change events back on; both onOk and the start of this method turned them off.
        setChangeEventFlag(true);
        
        setWaitCursor(false);
        
        return bChanged;
    } // end applyChanges()
    
    /**
     * Calls SetDsaEnabled with the page's setting. Returns an empty string on success, the
     * result's Why text on failure, or the exception message. A null result object counts as
     * success.
     */
    private String _changeDsa() {

        INaviActualParameter[] vaParams = new INaviActualParameter[] { new Param(
                        "DsaEnabled",
                        _lunPropertiesGeneralPage.getDsa()) };

        ParamArrayList wOutParams = new ParamArrayList();

        INaviValue retVal = _objectLun.executeMethod(
                        "SetDsaEnabled", vaParams,
                        wOutParams);

        try {
            CIMObject retValObject = (CIMObject) retVal.getAsObject();

            if (null == retValObject) {
                return "";
            }

            // success
            if (false != retValObject.getPropertyByName("Success")
                            .getValue().getAsBool()) {
                return "";
                // error
            } else {
                return (retValObject.getPropertyByName("Why")
                                .getValue()).getAsString();
            }
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    /**
     * Returns "" on success. A failed change returns the "Why" text, and an exception its text.
     * The feature is polled after success to refresh the session data.
     */
    private String _changeMigrationRate() {
        try {
        	long lNewRate = _lunPropertiesMigrationPage.getNewRate();
            JNavi_Error err = _wSession.ModifyMigrationSession(lNewRate);
            if(err.success()){
                _wFeature.Poll(false);
            } else {
                return err.why();
            }
        } catch (Exception e) {
            LUNMigrationUtility.handleException(e, "LUNPropertyDialog._changeMigrationRate");
            return e.toString();
        }
        return "";
    }

    /**
     * Follows the same empty-string-on-success rule as _changeDsa, reading the result through
     * ErrorWrapper.
     */
    private String _changeLunName() {
        INaviActualParameter[] vaParams = new INaviActualParameter[] { new Param(
                        "name",
                        _lunPropertiesGeneralPage.getLunName()) };

        ParamArrayList wOutParams = new ParamArrayList();

        INaviValue retVal = _objectLun.executeMethod(
                        "SetName", vaParams,
                        wOutParams);

        ErrorWrapper retError = new ErrorWrapper(retVal);

        if (retError.getSuccess()) {
            return "";
        } else {
            return retError.Why();
        }
    }

    /**
     * Sends the full bind parameter set in one method call and returns an empty string on success
     * or the Why text on failure.
     */
    private String _changeBindParams() throws NaviAPIException {

        ErrorWrapper retError;
        INaviActualParameter[] vaParams;

        // Get current IdleThreshhold
        INaviValue wIdleThreshhold = LunUtility.getPropertyValue(_objectLun,
                        "IdleThreshold");

        // IdleThreshold has no control on any page. Its current value is read and sent back
        // unchanged, or 0 is sent when the property is missing.
        int iGiveUpRebuild = 0;

        if (null != wIdleThreshhold) {
            iGiveUpRebuild = wIdleThreshhold.getAsInt();
        }

        // CIMOM 6.30.0 and later use ChangeAllBindParametersA, which also takes the EFD cache
        // setting; older versions use ChangeAllBindParameters without it. All other parameters are
        // the same in both calls.
        if (true == _versionManager.IsCimomAtLeastVersion(_objectSubsystem,
                        "6.30.0")) {
            vaParams = new INaviActualParameter[] {
                            // Cache
                            new Param(
                                            "ReadCacheEnabled",
                                            _lunPropertiesCachePage
                                                            .getReadCacheEnabled()),
                            new Param(
                                            "WriteCacheEnabled",
                                            _lunPropertiesCachePage
                                                            .getWriteCacheEnabled()),
                            new Param(
                                            "AutoAssignEnabled",
                                            _lunPropertiesGeneralPage
                                                            .getAutoAssign()),
                            new Param(
                                            "DefaultOwner",
                                            _lunPropertiesGeneralPage
                                                            .getDefaultOwner()),
                            new Param("RebuildTime",
                                            _lunPropertiesGeneralPage
                                                            .getRebuildTime()),
                            new Param(
                                            "MaxVerifyTimeInHours",
                                            _lunPropertiesGeneralPage
                                                            .getVerifyTime()),
                            new Param(
                                            "NMinusOneAndGo",
                                            _lunPropertiesGeneralPage
                                                            .getMinimalLatency()),
                            // Prefetch
                            new Param(
                                            "PrefetchType",
                                            _lunPropertiesPrefetchPage
                                                            .getPrefetchType()),
                            new Param(
                                            "PrefetchSize",
                                            _lunPropertiesPrefetchPage
                                                            .getPrefetchSize()),
                            new Param("SegmentSize",
                                            _lunPropertiesPrefetchPage
                                                            .getSegmentSize()),
                            new Param(
                                            "PrefetchMultiplier",
                                            _lunPropertiesPrefetchPage
                                                            .getPrefetchMultiplier()),
                            new Param(
                                            "SegmentMultiplier",
                                            _lunPropertiesPrefetchPage
                                                            .getSegmentMultiplier()),
                            new Param(
                                            "MaximumPrefetch",
                                            _lunPropertiesPrefetchPage
                                                            .getMaximumPrefetch()),
                            new Param(
                                            "RetainingPrefetchData",
                                            _lunPropertiesPrefetchPage
                                                            .getDataRetention()),
                            new Param(
                                            "PrefetchIdleCount",
                                            _lunPropertiesPrefetchPage
                                                            .getIdleCount()),
                            new Param(
                                            "PrefetchDisableSize",
                                            _lunPropertiesPrefetchPage
                                                            .getDisableSize()),
                            // Cache
                            new Param("IdleDelay",
                                            _lunPropertiesCachePage
                                                            .getIdleDelay()),
                            new Param(
                                            "IdleThreshold",
                                            iGiveUpRebuild),
                            new Param(
                                            "CacheWriteAsideSize",
                                            _lunPropertiesCachePage
                                                            .getWriteAsideSize()),
                            new Param(
                                            "UseDefaultPrefetchValues",
                                            _lunPropertiesPrefetchPage
                                                            .getUseDefaultPrefetchValues()),
                            new Param(
                                    "EFDCacheSetting", 
                                    _lunPropertiesCachePage.getEFDCacheSetting())
            };

            ParamArrayList wOutParams = new ParamArrayList();

            INaviValue retVal = _objectLun.executeMethod(
                            "ChangeAllBindParametersA",
                            vaParams, wOutParams);

            // ErrorWrapper turns the result into a success flag and a Why text.
            retError = new ErrorWrapper(retVal);

            if (retError.getSuccess()) {
                return "";
            } else {
                return retError.Why();
            }

        } else {
            vaParams = new INaviActualParameter[] {
                            // Cache
                            new Param(
                                            "ReadCacheEnabled",
                                            _lunPropertiesCachePage
                                                            .getReadCacheEnabled()),
                            new Param(
                                            "WriteCacheEnabled",
                                            _lunPropertiesCachePage
                                                            .getWriteCacheEnabled()),
                            new Param(
                                            "AutoAssignEnabled",
                                            _lunPropertiesGeneralPage
                                                            .getAutoAssign()),
                            new Param(
                                            "DefaultOwner",
                                            _lunPropertiesGeneralPage.getDefaultOwner()),
                            new Param("RebuildTime",
                                            _lunPropertiesGeneralPage.getRebuildTime()),
                            new Param("MaxVerifyTimeInHours",
                                            _lunPropertiesGeneralPage.getVerifyTime()),
                            new Param("NMinusOneAndGo",
                                            _lunPropertiesGeneralPage.getMinimalLatency()),
                            // Prefetch
                            new Param("PrefetchType",
                                            _lunPropertiesPrefetchPage.getPrefetchType()),
                            new Param("PrefetchSize",
                                            _lunPropertiesPrefetchPage.getPrefetchSize()),
                            new Param("SegmentSize",
                                            _lunPropertiesPrefetchPage.getSegmentSize()),
                            new Param("PrefetchMultiplier",
                                            _lunPropertiesPrefetchPage.getPrefetchMultiplier()),
                            new Param("SegmentMultiplier",
                                            _lunPropertiesPrefetchPage.getSegmentMultiplier()),
                            new Param("MaximumPrefetch",
                                            _lunPropertiesPrefetchPage.getMaximumPrefetch()),
                            new Param("RetainingPrefetchData",
                                            _lunPropertiesPrefetchPage.getDataRetention()),
                            new Param("PrefetchIdleCount",
                                            _lunPropertiesPrefetchPage.getIdleCount()),
                            new Param("PrefetchDisableSize",
                                            _lunPropertiesPrefetchPage.getDisableSize()),
                            // Cache
                            new Param("IdleDelay",
                                            _lunPropertiesCachePage.getIdleDelay()),
                            new Param("IdleThreshold", iGiveUpRebuild),
                            new Param("CacheWriteAsideSize",
                                            _lunPropertiesCachePage.getWriteAsideSize()),
                            new Param("UseDefaultPrefetchValues",
                                            _lunPropertiesPrefetchPage.getUseDefaultPrefetchValues())
                    };

            ParamArrayList wOutParams = new ParamArrayList();

            INaviValue retVal = _objectLun.executeMethod(
                            "ChangeAllBindParameters",
                            vaParams, wOutParams);

            // Same result handling as in the newer branch.
            retError = new ErrorWrapper(retVal);

            if (retError.getSuccess()) {
                return "";
            } else {
                return retError.Why();
            }

        }
    }
    
    /**
     * Renames the pool LUN.
     * 
     * @return null on success, otherwise an error message
     */
	private String _changeThinLunName() {

		// Uses the trimmed name from the page. Returns null on success, the Why text on failure,
		// or a bundle message on exception.
		String strLunName = _thinLunPropertiesGeneralPage
				.getSelectedTrimmedLunName();
		JEV_ERROR err = null;

		try {
			if (_isDLU) {
				err = _wDLU.SetName(strLunName);
			} else {
				err = _wThinLU.SetName(strLunName);
			}

			// A null error object counts as success.
			if ((err != null) && (!err.Success())) {
				return err.Why();
			}
		} catch (Exception e) {
			_logger.exception(e);
			return _thinRscMgr
					.getString("THINLUNPROPERTY_STR_ERROR_CHANGE_TLU_NAME_EXCEPTION");
		}
		return null;
	}

	/**
	 * Follows the same pattern as _changeThinLunName: pick the DLU or thin wrapper, return the Why
	 * text on failure, a bundle message on exception, and null on success.
	 */
	private String _changeAutoAssign() {

		boolean bAutoAssign = _thinLunPropertiesGeneralPage
				.getSelectedAutoAssign();
		JEV_ERROR err = null;

		try {
			if (_isDLU) {
				err = _wDLU.SetAutoAssignEnabled(bAutoAssign);
			} else {
				err = _wThinLU.SetAutoAssignEnabled(bAutoAssign);
			}

			if ((err != null) && (!err.Success())) {
				return err.Why();
			}
		} catch (Exception e) {
			_logger.exception(e);
			return _thinRscMgr
					.getString("THINLUNPROPERTY_STR_ERROR_CHANGE_AUTO_ASSIGN_EXCEPTION");
		}
		return null;
	}

    
	/**
	 * Applies the selected default owner through the DLU or thin wrapper, with the same
	 * null-on-success rule.
	 */
	private String _changeDefaultOwner() {

        long lOwner = _thinLunPropertiesGeneralPage.getSelectedDefaultOwner();
        JEV_ERROR err = null;
        
        try {
        	if (_isDLU) {
        		err = _wDLU.SetDefaultOwner(lOwner);
        	} else {
        		err = _wThinLU.SetDefaultOwner(lOwner);
        	}
        	
        	if((err != null) && (!err.Success())){
        		return err.Why();
        	}
        } catch (Exception e){
            _logger.exception(e);
            return _thinRscMgr.getString("THINLUNPROPERTY_STR_ERROR_CHANGE_DEFAULT_OWNER_EXCEPTION");
        }
        
        return null;
    }
    
    
    /**
     * Sends the selected tier preference and tiering mode. On success the tiering page redraws its
     * controls with these values, and null is returned.
     */
    private String _changeTieringProperties(){
        try{
		    JEV_ERROR err = null;
		    int iTieringPolicy = _lunPropertiesTieringPage.getSelectedTierPreference();
		    int iTieringHint = _lunPropertiesTieringPage.getSelectedTieringMode();
		    if (_isDLU){
		    	err = _wDLU.SetTieringForMLU(iTieringPolicy, iTieringHint);
		    } else {
		    	err = _wThinLU.SetTieringForMLU(iTieringPolicy, iTieringHint);
		    }
		    if((err != null) && (!err.Success())){
		        return err.Why();
		    }
		    _lunPropertiesTieringPage._updateTieringPolicyControls(iTieringPolicy, iTieringHint);
		   
		    
        } catch (Exception e){
            _logger.exception(e);
            return _thinRscMgr.getString("THINLUNPROPERTY_STR_ERROR_CHANGE_TIERING_EXCEPTION");
        }
        return null;
	}   
    
    /**
     * indicate to the child pages that they should clean up their
     * registrations, listeners, etc.
     * 
     * <BR>
     * Called from _cleanUp.
     */
    protected void _deleteAllPages() {
    	
    	// Only the pages listed here receive onClose.
    	if (null != _lunPropertiesGeneralPage) {
            _lunPropertiesGeneralPage.onClose();
        }
        
    	if (null != _lunPropertiesTieringPage) {
    		_lunPropertiesTieringPage.onClose();
        }
        
        if (null != _lunPropertiesCachePage) {
            _lunPropertiesCachePage.onClose();
        }

        if (null != _lunPropertiesPrefetchPage) {
            _lunPropertiesPrefetchPage.onClose();
        }

        if (null != _lunPropertiesStatisticsPage) {
            _lunPropertiesStatisticsPage.onClose();
        }

        if(null != _lunPropertiesHostsPage) {
            _lunPropertiesHostsPage.onClose();
        }

        if (null != _lunPropertiesDisksPage) {
            _lunPropertiesDisksPage.onClose();
        }

        if( null != _lunPropertiesMigrationPage ) {
            _lunPropertiesMigrationPage.onClose();
        }
    }
    
    /**
     * Called for EV_LUN change events; refreshes the traditional pages that exist. Exceptions are
     * passed to the migration utility handler and go no further.
     */
    private void _UpdateAllLUNPages() throws NaviAPIException {
        try {
            if (null != _lunPropertiesGeneralPage) {
                _lunPropertiesGeneralPage.update();
            }
            
            if (null != _lunPropertiesCachePage) {
                _lunPropertiesCachePage.update();
            }
            
            if (null != _lunPropertiesPrefetchPage) {
                _lunPropertiesPrefetchPage.update();
            }
            
            if (null != _lunPropertiesDisksPage) {
                _lunPropertiesDisksPage.update();
            }
        } catch (Exception e) {
            LUNMigrationUtility.handleException(e, "LunPropertyDialog._UpdateAllLUNPages");
        }
    }
    
    /**
     * bLun wins: when both flags are true, only the LUN part is refreshed. DLUs refresh through
     * updatePoolLunProp and the tiering page, thin LUNs through updateLunProp, and bPool alone
     * refreshes the pool part of the general page.
     */
    private void _updateThinRelatedPages(boolean bLun, boolean bPool){
        if(bLun) {
            if(null != _thinLunPropertiesGeneralPage) {
            	if(_isDLU) {
            		_thinLunPropertiesGeneralPage.updatePoolLunProp();
					if(_lunPropertiesTieringPage != null){
			            _lunPropertiesTieringPage.update();
					}
            	} else {
            		_thinLunPropertiesGeneralPage.updateLunProp();
            	}
            }
        } else if(bPool) {
            if (null != _thinLunPropertiesGeneralPage) {
                _thinLunPropertiesGeneralPage.updatePoolProp();
            }
        }
    }
    
    /**
     * Initializes the dialog title and icons.
     * 
     * @throws NaviAPIException
     */
    private void _setDialogTitleAndIcon() throws NaviAPIException {
        
        setTitle(_getLunDlgTitle());

        // Stores the state so that update can detect later changes.
        _iLunState = LunUtility.getLunState(_objectLun);

        _setLunIcons();
    }
    
    /**
     * Sets the LUN icons.
     * 
     * @throws NaviAPIException
     */
    protected void _setLunIcons() throws NaviAPIException {
		// Pool LUNs use one icon key for both the title and the description, varied by state.
		// Traditional LUNs get two image keys from LunUtility: the first for the title, the second
		// for the description.
		if (_isPoolLUNSupported) {
			setTitleIcon(_thinRscMgr.getIcon("THINLUNPROPERTY_ICON_THINLUN",
					_iLunState));
			setDescriptionIcon(_thinRscMgr.getIcon(
					"THINLUNPROPERTY_ICON_THINLUN", _iLunState));
		} else {
			String[] iconID = LunUtility.getImageID(_objectLun);
			setTitleIcon(rscMgr.getIcon(iconID[0], _iLunState));
			setDescriptionIcon(rscMgr.getIcon(iconID[1], _iLunState));
		}
    }
    
    /**
     * Sets the MCR (data in place) activated ivar for the subsystem
     */
    protected void initIsMCRActivated() {
        // Reads _objectSubsystem, so it must be called after the subsystem has been found.
        _bisMCRActivated = SubsystemHelperClass
                        .isMCRActivated(_objectSubsystem);
    }

    @Override
    public void stateChange(LunPropertiesCompressionPageEvent event) {
        // When the compression page detects a compression session, the dedup tab is found by its
        // title and removed. The page object itself stays referenced.
        if(event.getType() == LunPropertiesCompressionPageEvent.LunPropertiesCompressionPageEventType.DETECT_COMPRESSION_SESSION) {
            if(_lunPropertiesDedupPage != null) {
                int dedupTabIndex = indexOfTab(rscMgr.getString("DEDUP_TAB_TITLE"));
                if(dedupTabIndex != -1) {
                    removeTab(dedupTabIndex);
                }
            }
        }
    }

    @Override
    public void stateChanged(LunPropertiesDedupPageEvent ev) {
        if(ev.getType() == LunPropertiesDedupPageEvent.LunPropertyDedupPageEventType.REFRESH) {
            try {
                // Any CurrentDedupState other than 3 removes the compression tab, the same test
                // that keeps that tab out in _addPages. Exceptions are logged.
                if (_lunPropertiesDedupPage.getModel().getLunObject().CurrentDedupState() != 3L) {
                    int compressionTabIndex = indexOfTab(rscMgr.getString("LUNPROPERTY_PAGE_TITLE_COMPRESSION"));
                    if(compressionTabIndex != -1) {
                        removeTab(compressionTabIndex);
                    }
                } 
            } catch(Exception e) {
                _logger.log(FxCoreLevel.ERROR, e.getMessage(), e);
            }
        }
    }
}
