/*
 * Holds the shared state of the software install wizard and its sibling wizards. An instance is
 * built from a scope, and init reads the storage subsystem's identity, revision, SP addresses and
 * SP state. Wizard steps then read and write this object. Most subsystem facts live in one
 * SubsystemInstallInfo that the many accessors forward to; wizard flags, error text, post-install
 * counters and overridden rule names sit in plain fields. Planning data is persisted per system id
 * through read-modify-write updaters, while a separate cached copy is served by getPlanningInfo
 * and refreshed by forceReloadPlanningInfo.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.HierarchicalResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.CelerraChecker;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.SPCollectHelper;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.SPCollectParam;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgrFactory;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.DestinationInfo;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning.WarningItem;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.PumpInfo;
import com.emc.navisphere.gui.plugins.siw.common.CLARAlert;
import com.emc.navisphere.gui.plugins.siw.common.DeviceSuffixCacheMgr;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Feature;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeature;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Component;
import java.awt.Cursor;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Sets the inherited _doc, _rscMgr, _scope and _engMode fields as well as its own. The wizard mode
 * is fixed per instance in opMode.
 */
public class SwInstallWizardData extends JNfxWizardData {
    /**
     * The four error fields are normally set together by setError and hold empty strings until an
     * error is recorded.
     */
    private String                  _sErrorParent               = "";
    private String                  _sErrorReason               = "";
    private String                  _sErrorTitle                = "";
    private boolean                 _bShowBackAfterError        = false;
    /**
     * Never null: it is created here and setSubsystemInstallInfo ignores null, so the forwarding
     * accessors below dereference it without checks.
     */
    private SubsystemInstallInfo    _subsystemInstallInfo       = new SubsystemInstallInfo();
    private String                  _rulesVersion               = "";
    /**
     * Cached rule manager. Null means getRuleMgr builds a new one from the current subsystem on
     * its next call.
     */
    private IRuleMgr               _ruleMgr                    = null;
    private boolean                 _bRunInstallRules           = true;
    protected JNfxWizard            _wizardDlg                  = null;
    private boolean                 _isQuietModeOn              = false;
    private CLARAlert.CLARalertSetup _cSetup                    = null;
    private boolean                 _isMonitoredByCLARalert     = false;
    private String[]                _spHostNames                = null;
    private String                  _primaryCimomURL            = "";
    private boolean                 _isCLARalertDisabled        = false;
    private DestinationInfo         _destInfo                   = null;
    private boolean                 _isInstallInProgress        = false;
    private boolean                 _bInstallSuccess            = false;
    private int                     _iNumPostInstallSuccesses   = 0;
    private int                     _iNumPostInstallFailures    = 0;
    private int                     _iNumPostInstallNotRun      = 0;
    private int                     _iNumPostInstallTasksTotal  = 0;
    /**
     * Names of overridden rules, in the order first added and without duplicates as long as
     * entries go through addToRulesOverridden.
     */
    private ArrayList               _rulesOverridden            = new ArrayList();
    /**
     * Network name of the SP chosen in init: SPA's when its admin IP matches the active host,
     * otherwise SPB's.
     */
    private String                  _spNetworkName              = "";
    private List<String>            _localPackagePaths          = null;
    public static final String      VERSION_RULE_SUBSTR         = "Version";
    public static final String      LARGE_CONFIG_SOFTWARE_SUBSTR= "LargeConfigSoftwareCompatibility";
    /**
     * EXPRESS_INSTALL and CUSTOM_INSTALL are values for _installSelection; isInExpressInstall
     * compares only against EXPRESS_INSTALL.
     */
    public static final String      EXPRESS_INSTALL             = "ExpressInstall";
    public static final String      CUSTOM_INSTALL              = "CustomInstall";
    private String                  _installSelection           = null;
    /**
     * Step ids. The file-selection, NST, install-rules and DMP delay ids also serve as keys into
     * _expressInstallHandlers when isExpressInstallValid checks a plan.
     */
    public static final String ID_FILE_SELECTION_STEP        = "FileSelectionStep";
    public static final String ID_FILE_SELECTION_STEP_ERROR  = "FileSelectionStepError";
    public static final String ID_RUN_NST_STEP               = "RunNSTStep";
    public static final String ID_RUN_NST_STEP_ERROR         = "RunNSTStepError";
    public static final String ID_INSTALLRULES_RUN_STEP       = "InstallRulesRunStep";
    public static final String ID_INSTALLRULES_RUN_STEP_ERROR   = "InstallRulesRunStepError";
    public static final String ID_PUMP_CHECK_STEP               = "PumpCheckStep";
    public static final String ID_PUMP_CHECK_STEP_ERROR         = "PumpCheckStepError";
    public static final String ID_BZR_CHECK_STEP               = "BZRCheckStep";
    public static final String ID_BZR_CHECK_STEP_ERROR         = "BZRCheckStepError";
    public static final String ID_PROC_UTILIZATION_CHECK_STEP       = "ProcUtilizationCheckStep";
    public static final String ID_PROC_UTILIZATION_CHECK_STEP_ERROR = "ProcUtilizationCheckStepError";
    public static final String ID_DMP_DELAY_STEP               = "DmpPollRateQueryStep";
    public static final String ID_SUMMARY_STEP               = "SummaryStep";
    public static final String ID_SUMMARY_STEP_ERROR         = "SummaryStepError";
    public static final String ID_SMS_STEP = "SMSStep";
    public static final String ID_SMS_STEP_ERROR = "SMSStepError";
    public static final String ID_POSTINSTALL_TASKS_RUN_STEP       = "PostInstallTasksRunStep";
    public static final String ID_POSTINSTALL_TASKS_RUN_STEP_ERROR = "PostInstallTasksRunStepError";
    private SWInstallPlanningInfo   _swInstallPlanningInfo      = null;
    /**
     * Key of the planning file. setPlanningStorageSysInfo sets it from the storage serial number;
     * otherwise the first planning update copies the subsystem's system id into it, and it stays
     * cached after that.
     */
    private String                  _systemId                   = null;
    private boolean                 _autoCommitPkgs             = false;
    /**
     * Express install handlers keyed by step id or by a caller-given key. A later put with the
     * same key replaces the earlier handler.
     */
    private HashMap                 _expressInstallHandlers     = new HashMap();
    /**
     * Multi-part fields, public and written directly. bIsMultiPartNDU, indexMultiPartInstall and
     * totalNumOfPkgs start at the values resetMultiPartNDUInfo restores. bExpressRequiresSPReboot
     * starts true, and that reset leaves it alone.
     */
    public boolean                  bExpressRequiresSPReboot    = true;
    public boolean                  bIsMultiPartNDU             = false;
    public int                      indexMultiPartInstall       = 0;
    public int                      totalNumOfPkgs              = 1;
    /**
     * Mode values for opMode. checkOperationMode compares them only for equality, so their numeric
     * order carries no meaning.
     */
    public static final int         INSTALL_WIZARD              = 1;
    public static final int         PLANNING_WIZARD             = 2;
    public static final int         HOTFIX_WIZARD               = 3;
    public static final int         DOWNLOADS_WIZARD            = 4;
    public static final int         UNINSTALL_WIZARD            = 5;
    public static final int         PIW_INTERFACE               = 6;
    public static final int         DFU_WIZARD                  = 7;
    public static final int         ODFU_DOWNLOAD_WIZARD        = 8;
    public static final int         CULHAM_BLOCK_UPGRADE_TOOL_INTERFACE = 9;
    public static final int         CULHAM_BLOCK_PLANNING_INTERFACE     = 10;
    public static final int         DISK_CONVERT_WIZARD         = 11;
    /**
     * Final and set once by the constructors. Every mode query in this class goes through
     * checkOperationMode.
     */
    public final int                opMode;
    private INaviToolCallback       _interfaceCallback          = null;
    private boolean                 _hasUncommittedPkgs         = false;
    private boolean                 _frumonInProcess            = false;

    // Block attributes
    private boolean                 _requireDisableWca          = false;
    private long                    _newCacheSize               = 0;
    private CacheSizeChangeNotifier _cacheChangeNotifier        = null;
    private CelerraChecker.Result   _celerraResult              = CelerraChecker.Result.INVALID;
    private boolean                 _isBlockMajorRevUpgrade     = false; // is block OE major revision upgrade
    private List<WarningItem>       _fileSelectionWarnings      = new ArrayList<WarningItem>();
    /**
     * Starts as the collect-and-download parameter until setSpCollectParam replaces it.
     */
    private SPCollectParam          _spCollectParam             = SPCollectParam.createCollectAndDownloadParam();
    /**
     * There is no setter, so every caller of getPumpInfo shares this one instance.
     */
    private PumpInfo                _pumpInfo                   = new PumpInfo();
    /**
     * Defaults to true, so the NDU operation counts as confirmed until something sets it false.
     */
    private boolean                 _nduOperationConfirmed      = true;
    private boolean                 _requireStopCollector       = false;
    private boolean                 _bypassPuCheck              = false;
    /** This TaskMgr is used for post install rule only.*/
    private IRuleMgr              _postInstallTaskMgr         = null;
    /**
     * Shared device-suffix cache. setSpaIpAddress and setSpbIpAddress register each SP address
     * with it, and init registers it as a security listener whenever a subsystem is present.
     */
    private DeviceSuffixCacheMgr    _dsMgr                      = DeviceSuffixCacheMgr.getInstance();
    private static final String     DEFAULT_RSC_FILE            = "SWInstallationWizard";
    private boolean                 _isNeedResume               = true;
    private NaviScope               _naviscope;
    
    /**
     * Defaults to INSTALL_WIZARD mode, which loads the standard install wizard xml and the default
     * resource file.
     */
    public SwInstallWizardData(IFxScope scope)
    {
        this(scope, INSTALL_WIZARD);
    }
    
    /**
     * Constructor, initializing the wizard document and resource manager. In install mode the default
     * wizard xml and resource file are used.
     * @param scope scope from which the subsystem is taken
     * @param opMode operation mode, one of the wizard mode constants of this class
     */
    public SwInstallWizardData(IFxScope scope, int opMode)
    {
        // Assigned first because the mode test below and the later mode queries depend on it.
        this.opMode = opMode;
        // Only install mode loads a document and resource manager here. Other modes passed to this
        // constructor leave _doc and _rscMgr as the superclass holds them; setXmlFile can supply a
        // document later.
        if (this.opMode == INSTALL_WIZARD) {
            // If we are running in install mode, then set up the SW Install Now xml.
            _doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/siw/SWInstallWizard.xml");
            
            _rscMgr = new JNfxResourceManager(DEFAULT_RSC_FILE);
        }
        // Runs after the document is chosen. init catches its own exceptions, so construction
        // succeeds even when the subsystem cannot be read.
        init(scope);
    }
    /**
     * Works in any mode: it loads the given wizard xml and builds a hierarchical resource manager
     * from rscSubPath and rscName.
     */
    public SwInstallWizardData(IFxScope scope, int opMode, String xmlPath, String rscSubPath, String rscName)
    {
        this.opMode = opMode;
        _doc = WizardBuilder.getInstance().getWizardXmlDoc(xmlPath);
        _rscMgr = new HierarchicalResourceManager(rscSubPath, rscName);
        init(scope);
    }
    
    /**
     * Uses DEFAULT_RSC_FILE as the resource sub-path, so only the resource name varies.
     */
    public SwInstallWizardData(IFxScope scope, int opMode, String xmlPath, String rscName)
    {
        this(scope, opMode, xmlPath,DEFAULT_RSC_FILE,rscName);
    }
    
    /** 
     * returns the list of step ids from the doc. */
    public ArrayList getStepList()
    {
    	// Collects the id attribute of each direct child of the document's first node, in document
    	// order. Text and comment children have no attributes and are skipped. A child with
    	// attributes but no id logs an error and is skipped while the loop goes on. Any other
    	// failure, such as a missing document or root, is logged, and the ids gathered so far are
    	// returned, so the result is never null.
    	ArrayList returnList = new ArrayList();
    	try {
    		Node rootNode = getDocument().getFirstChild();
    		NodeList nList = rootNode.getChildNodes();
    		Node steps = null;
    		NamedNodeMap nmap;
    		Node id;
    		String strId = null;
    		for (int i = 0; i < nList.getLength(); i++) {
    			steps = nList.item(i);
    			if (steps != null && steps.hasAttributes()) {
    				nmap = steps.getAttributes();
    				try {
						// getNamedItem returns null when there is no id attribute, so getNodeValue
						// then throws the NullPointerException caught below.
						id = nmap.getNamedItem("id");
						strId = id.getNodeValue();
						returnList.add(strId);
					} catch (NullPointerException ne) {
						JNfxLog.ERROR("Exception occurred: "+ ne.getMessage(),
								"SwInstallWizardData.getStepList()");
					}
    			}
    		}
    	}catch (Exception e) {
    		JNfxLog.ERROR("Exception occurred: "+ e.getMessage(),
				"SwInstallWizardData.getStepList()");
    	}
    	return returnList;
    }
    
    @Override
    public JNfxResourceManager getResources()
    {
        return _rscMgr;
    }
    
    
    /**
     * Engineering mode is kept in the inherited _engMode field.
     */
    public void setEngineeringMode(boolean bMode)
    {
    	_engMode = bMode;
    }

    public boolean getEngineeringMode()
    {
    	return _engMode;
    }
    

    
    public void setRulesVersion( String rulesVersion)
    {
        _rulesVersion = rulesVersion;
    }
    
    public String getRulesVersion() {
        return _rulesVersion;
    }
    
    private void setRuleMgr( IRuleMgr mgr)
    {
        _ruleMgr = mgr;
    }
            
    /**
     * Built lazily from the current subsystem and cached. init clears the cache, so the first call
     * after init builds a manager for the new subsystem. With no subsystem stored, the factory is
     * called with null.
     */
    public IRuleMgr getRuleMgr()
    {
        if (_ruleMgr == null) {
            _ruleMgr = RuleMgrFactory.Create(
                        getSubsystems());                   
        }
       return _ruleMgr;
   }

    
    /**
     * Loads the subsystem from the scope and fills the subsystem info with identity, revision,
     * model, SP addresses and SP state. If any step throws, the exception is logged and the
     * setters at the end are not reached. Name, id, active IP, model and revision then keep their
     * earlier values, while SP addresses already stored stay stored.
     */
    public void init(IFxScope scope)
    {
        //
        // SW Installation Wizard Specific Data
        //
        _scope = scope;
        // A null result keeps the previous subsystem; setSubsystems keeps only the first element
        // of the array.
        INaviObject[] subSystem = SwInstallUtility.getSubSystem(_scope);
        if (subSystem != null) {
            this.setSubsystems(subSystem);
        }
        
        // Cleared only after the subsystem is updated, so getRuleMgr rebuilds against the new one.
        setRuleMgr(null); // Invalidate any cached rule manager
        SubsystemInfo subSystemInfo = new SubsystemInfo();
        NDUHelper nduHelper = new NDUHelper();
        
        // Initialize Subsystem Info
        INaviObject objSubsys      = null;
        INaviObject objNDUFeature  = null;      
        String systemName          = ""; 
        String systemId            = ""; 
        String systemActiveIP      = "";
        String flareRev            = "";
        String strLegacy           = "";
        boolean bOneSPActive       = false;
        boolean bx1LiteNonHa       = false;
        boolean bAX                = false;
        boolean bNaviFull          = false;

        try {
            objSubsys = this.getSubsystems();
            // Without a subsystem the rest is skipped and no subsystem field changes.
            if (objSubsys != null) {
                SwInstallUtility.registerSecurityListener(_dsMgr);
                
                // The wrapper requests only the model number, id and name properties.
                JEV_Subsystem subSrc = JEV_SubsystemFactory.Create(objSubsys, 
                                  new String[] { "ModelNumberString", "Id", "Name"});
                // Default to empty values when properties are missing.
                systemId = subSrc.Id();
                       
                // Null id, name, revision and model are replaced by empty strings before being
                // stored.
                if (systemId == null)
                    systemId = "";
                
                systemName = subSrc.Name();
                
                if (systemName == null)
                    systemName = "";
                
                flareRev = OperatingEnvUtility.getActiveOperatingEnvRevision(objSubsys);
                
                if (flareRev == null)
                    flareRev = "";
                
                String strModelNumber = SIWUtility.getModelNumber(subSrc);
                if (strModelNumber == null)
                    strModelNumber = "";
                
                // The active SP's address is taken from the active CIMOM's secure URL.
                ICimomCluster cimomCluster = objSubsys.getInstanceName().getCimomCluster();
                if (cimomCluster!=null){
                    String urlAsString = cimomCluster.getActiveCimom().getSecureURLasString();
                    if(urlAsString != null){
                        URL primaryURL = new URL(urlAsString);
                        systemActiveIP = primaryURL.getHost();
                    }
                }

                // The feature with id 5 is wrapped as the network admin feature. A missing feature
                // or a failed wrapper is logged and raised as a NullPointerException, which the
                // outer catch logs again. This stops init before any subsystem field is stored.
                JEV_Feature featObj = subSrc.GetFeatureByID(5L);
                
                if (null == featObj) {
                    JNfxLog.ERROR("Error while getting networkAdminObj, null returned.", "SwInstallWizardData.init()");
                    throw new NullPointerException("Error while getting networkAdminObj, null returned.");
                }
                
                JEV_NetworkAdminFeature networkAdminObj = JEV_NetworkAdminFeatureFactory.Create(featObj.getNaviObject(), true);
                
                if (null == networkAdminObj) {
                    JNfxLog.ERROR("Error while getting networkAdminFeature, null returned.", "SwInstallWizardData.init()");
                    throw new NullPointerException("Error while getting networkAdminFeature, null returned.");
                }
                
                JEV_SPNetAdmin[] spaObj = networkAdminObj.EV_HasSPANetworkAdmin(null);
                JEV_SPNetAdmin[] spbObj = networkAdminObj.EV_HasSPBNetworkAdmin(null);
                
                // SPA's name is used only when its admin IP matches the active host, ignoring
                // case. Otherwise SPB's name is used whenever SPB has an entry, without any IP
                // check. With neither, _spNetworkName keeps its earlier value.
                if (spaObj != null && spaObj.length != 0 && spaObj[0].NetAdminIP().equalsIgnoreCase(systemActiveIP)) {
                    _spNetworkName = spaObj[0].NetAdminNetworkName();
                } else if (spbObj != null && spbObj.length != 0) {
                    _spNetworkName = spbObj[0].NetAdminNetworkName();
                }
                
                // get the spa and spb ip address; for ipv6, prefer the global unicast
                // address and fall back to the link-local address.
                if (NetUtil.isIPv6Address(JNfxRunEnvironment.getGatewayIpAddress())) {            
                    // Each setter call also registers the address in the device-suffix cache. An
                    // SP with no admin entry keeps whatever address it had before.
                    if (spaObj != null && spaObj.length != 0) {
                        if (NetUtil.isIPv6Address(spaObj[0].NetAdminIPV6GlobalUnicastIP())) {
                            setSpaIpAddress(spaObj[0].NetAdminIPV6GlobalUnicastIP());
                        } else {
                            setSpaIpAddress(spaObj[0].NetAdminIPV6LinkLocalIP());
                        }
                    }

                    if (spbObj != null && spbObj.length != 0) {
                        if (NetUtil.isIPv6Address(spbObj[0].NetAdminIPV6GlobalUnicastIP())) {
                            setSpbIpAddress(spbObj[0].NetAdminIPV6GlobalUnicastIP());
                        } else {
                            setSpbIpAddress(spbObj[0].NetAdminIPV6LinkLocalIP());
                        }
                    }    
                } else {
                    // Outside IPv6 gateways, each SP that has an admin entry stores its plain
                    // admin IP.
                    if (spaObj != null && spaObj.length != 0) {
                        setSpaIpAddress(spaObj[0].NetAdminIP());
                    }
                    if (spbObj != null && spbObj.length != 0) {
                        setSpbIpAddress(spbObj[0].NetAdminIP());
                    }
                }
                objNDUFeature = nduHelper.getNDUFeature(objSubsys);
                bx1LiteNonHa  = subSystemInfo.IsX1LiteNonHa(objSubsys);
                // bAX is true when either of the two JEV_Subsystem model checks matches.
                bAX           = JEV_Subsystem.isPiranhaSubsys(objSubsys) || JEV_Subsystem.isBigfootSubsys(objSubsys);
                bNaviFull     = nduHelper.IsManagerEnabled(objNDUFeature);
                // Skipped for subsystems where IsX1LiteNonHa is true, so those always record
                // false.
                if (!bx1LiteNonHa)
                    bOneSPActive  = checkOneSpActive(objSubsys);
                strLegacy     = nduHelper.isLegacyArray(objSubsys);
                
                // A null or empty legacy string is stored as an empty string.
                if (strLegacy != null && strLegacy.length() > 0)
                    setLegacyArray(strLegacy);
                else
                    setLegacyArray("");
                
                // All subsystem fields are stored together here, only after every read above has
                // succeeded.
                setSysName(systemName);
                setSysId(systemId);
                setSysActiveIP(systemActiveIP);
                setNduFeatureObj(objNDUFeature);
                setSysX1LiteNonHa(bx1LiteNonHa);
                setSysAX(bAX);
                setNaviFull(bNaviFull);
                setOneSPActive(bOneSPActive);
                
                setHWModel(strModelNumber);
                setFlareRev(flareRev);                
           }                                       
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: "+ e.getMessage(),
            				"SwInstallWizardData.init()");
        }  
    }
    

    /**
     * Runs the checker with the rule manager's helper, building the rule manager if needed, and
     * stores the result. Until this runs, the result stays INVALID.
     */
    public void checkCelerraAttached() {
        setCelerraCheckResult(new CelerraChecker(getRuleMgr().getRuleHelper()).checkCelerra());
    }

    /**
     * Returns true as soon as any SP reached through EV_HasSP reports degraded mode, empty or
     * removed. It returns false for a null subsystem, when no SP has any of these set, or when the
     * query throws NaviAPIException, which is logged. A property that cannot be read counts as
     * false.
     */
    public boolean checkOneSpActive(INaviObject objSubsys)
    {
        INaviObject objSource = objSubsys;
        boolean     bRetVal  = false;
        
        try {
            //
            // Check if both the SPs are Active or if one is degraded, empty or removed.
            //
            if (null != objSource) {
                // Only the four listed properties are requested for each SP object.
                INaviObject[] SPsObjectsInfo = CIMAPI.NaviValuesToNaviObjects(objSource.associators("EV_HasSP", "", 
                                  new String[] {"IsDegradedMode", "IsManaged", "IsEmpty", "IsRemoved"}));          
                for (int i = 0; i < SPsObjectsInfo.length; i++)
                {
                    INaviObject SPObjectInfo = SPsObjectsInfo[i];
                    if (null != SPObjectInfo) { 
                        //
                        // Get the degraded, empty and removed properties of the SP.
                        //
                        boolean bIsDegradedModeSP = false;
                        boolean bIsEmptySP        = false;
                        boolean bIsRemovedSP      = false;
                        
                        INaviValue retValue = SWInstallHelper.getPropertyValue(SPObjectInfo, "IsDegradedMode");
                        if (null != retValue)
                            bIsDegradedModeSP = retValue.getAsBool();
                                            
                        retValue = SWInstallHelper.getPropertyValue(SPObjectInfo, "IsEmpty");
                        if (null != retValue)
                            bIsEmptySP = retValue.getAsBool();
    
                        
                        retValue = SWInstallHelper.getPropertyValue(SPObjectInfo, "IsRemoved");
                        if (null != retValue)
                            bIsRemovedSP = retValue.getAsBool();
                        
                        // For example, two SPs where the second reports IsEmpty true give true.
                        // Two SPs with all three flags false give false.
                        if ((bIsDegradedModeSP) || bIsEmptySP || bIsRemovedSP)
                        {
                            bRetVal = true;
                            break;
                        }
    
                    }
                }
            }
        } catch (NaviAPIException e) {
            JNfxLog.ERROR("Exception occurred: "+ e.getMessage(),
            				"SwInstallWizardData.checkOneSpActive()");
        }

        return bRetVal;
    }

    /**
     * Null is ignored, which keeps _subsystemInstallInfo non-null.
     */
    public void setSubsystemInstallInfo(SubsystemInstallInfo sysInstallInfo)
    {
        if (sysInstallInfo != null)
            _subsystemInstallInfo = sysInstallInfo;
    }
        
    public SubsystemInstallInfo getSubsystemInstallInfo()
    {
        return _subsystemInstallInfo;
    }
        
    /**
     * Stores only the first element. A null array is ignored, and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setSubsystems(INaviObject[] subSystem)
    {
        if (subSystem != null)
            _subsystemInstallInfo.objSubsys = subSystem[0];
    }
    
    public INaviObject getSubsystems()
    {
        return _subsystemInstallInfo.objSubsys;
    }
    
    /**
     * A null feature object is ignored, so any earlier one is kept.
     */
    public void setNduFeatureObj(INaviObject objNDUFeature)
    {
        if (objNDUFeature != null)
            _subsystemInstallInfo.objNDUFeature = objNDUFeature;
    }
    
    public INaviObject getNduFeatureObj()
    {
        return _subsystemInstallInfo.objNDUFeature;
    }
    
    /**
     * These accessors forward to the shared subsystem info object, so replacing it with
     * setSubsystemInstallInfo changes what all of them return.
     */
    public void setSysName(String sysName)
    {
        _subsystemInstallInfo.systemName = sysName;
    }
    
    public String getSysName()
    {
        return _subsystemInstallInfo.systemName;
    }
    
    public void setSysId(String sysId)
    {
        _subsystemInstallInfo.systemId = sysId;
    }
    
    public String getSysId()
    {
        return _subsystemInstallInfo.systemId;
    }
    
    public void setSysActiveIP(String sysActiveIP)
    {
        _subsystemInstallInfo.systemActiveIP = sysActiveIP;
    }
    
    public String getSysActiveIP()
    {
        return _subsystemInstallInfo.systemActiveIP;
    }
        
    public void setHWModel(String sHWModel)
    {
        _subsystemInstallInfo.hwModel = sHWModel;
    }
        
    public String getHWModel()
    {
        return _subsystemInstallInfo.hwModel;
    }
        
    public void setFlareRev(String sFlareRev)
    {
        _subsystemInstallInfo.flareRev = sFlareRev;
    }
        
    public String getFlareRev()
    {
        return _subsystemInstallInfo.flareRev;
    }
    
    public String getSPNetworkName(){
        return _spNetworkName;
    }
    
    public void setSysX1LiteNonHa(boolean bx1LiteNonHa)
    {
        _subsystemInstallInfo.bx1LiteNonHa = bx1LiteNonHa;
    }
    
    public boolean getSysX1LiteNonHa()
    {
        return _subsystemInstallInfo.bx1LiteNonHa;
    }
    
    public void setSysAX(boolean bAX)
    {
        _subsystemInstallInfo.bAX = bAX;
    }
    
    public boolean getSysAX()
    {
        return _subsystemInstallInfo.bAX;
    }
    
    public void setNaviFull(boolean bNaviFull)
    {
        _subsystemInstallInfo.bNaviFull = bNaviFull;
    }
    
    public boolean isNaviFull()
    {
        return _subsystemInstallInfo.bNaviFull;
    }
    
    public void setOneSPActive(boolean bOneSPActive)
    {
        _subsystemInstallInfo.bOneSPActive = bOneSPActive;
    }
    
    public boolean getOneSPActive()
    {
        return _subsystemInstallInfo.bOneSPActive;
    }
    
    public void setLegacyArray(String strLegacy)
    {
        _subsystemInstallInfo.strLegacy = strLegacy;
    }
    
    public String getLegacyArray()
    {
        return _subsystemInstallInfo.strLegacy;
    }
    
    public void setDmpPollRate(int iDmpPollRate)
    {
        _subsystemInstallInfo.iDmpPollRate = iDmpPollRate;
    }
    
    public int getDmpPollRate()
    {
        return _subsystemInstallInfo.iDmpPollRate;
    }
    
    public void setSPDeviceSuffix(int iDeviceSuffix)
    {
        _subsystemInstallInfo.iDeviceSuffix = iDeviceSuffix;
    }
    
    public int getSPDeviceSuffix()
    {
        return _subsystemInstallInfo.iDeviceSuffix;
    }
    
    public void setDegradedMode(boolean bIsDegradedMode)
    {
        _subsystemInstallInfo.bIsDegradedMode = bIsDegradedMode;
    }
    
    public boolean getDegradedMode()
    {
        return _subsystemInstallInfo.bIsDegradedMode;
    }
    
    public void setPeerDown(boolean bIsPeerDownMode)
    {
        _subsystemInstallInfo.bIsPeerDownMode = bIsPeerDownMode;
    }
    
    public boolean getPeerDown()
    {
        return _subsystemInstallInfo.bIsPeerDownMode;
    }   
    
    public void setSkipReboot(boolean bSkipReboot)
    {
        _subsystemInstallInfo.bSkipReboot = bSkipReboot;
    }
    
    public boolean getSkipReboot()
    {
        return _subsystemInstallInfo.bSkipReboot;
    }
    
    public void setDisruptive(boolean bIsDisruptive)
    {
        _subsystemInstallInfo.bIsDisruptive = bIsDisruptive;
    }
    
    public boolean getDisruptive()
    {
        return _subsystemInstallInfo.bIsDisruptive;
    }
    
    public void setSystemInstallable(boolean bIsInstallable)
    {
        _subsystemInstallInfo.bIsInstallable = bIsInstallable;
    }
        
    public boolean getSystemInstallable()
    {
        return _subsystemInstallInfo.bIsInstallable;
    }
        
    public void setInstallType(String strInstallType)
    {
        _subsystemInstallInfo.strInstallType = strInstallType;
    }
        
    public String getInstallType()
    {
        return _subsystemInstallInfo.strInstallType;
    }
    
    public void setInstallInitiated(boolean bInstallInitiated)
    {
        _subsystemInstallInfo.bInstallInitiated = bInstallInitiated;
    }

    public boolean getInstallInitiated()
    {
        return _subsystemInstallInfo.bInstallInitiated;
    }

    /**
     * Here and in the other vector setters, null is ignored and a non-null vector is stored by
     * reference as given.
     */
    public void setInstalledPkgs(Vector vInstalledFileList)
    {
        if (vInstalledFileList != null)
            _subsystemInstallInfo.vInstalledFileList = vInstalledFileList;
    }
    
    public Vector getInstalledPkgs()
    {
        return _subsystemInstallInfo.vInstalledFileList;
    }
    
    public void setSelectedPkgs(Vector vSelectedFileList)
    {
        if (vSelectedFileList != null)
            _subsystemInstallInfo.vSelectedFileList = vSelectedFileList;
    }
    
    public Vector getSelectedPkgs()
    {
        return _subsystemInstallInfo.vSelectedFileList;
    }
    
    public void setModifiedFilePathList(Vector vModifiedFilePathList)
    {
        if (vModifiedFilePathList != null)
            _subsystemInstallInfo.vModifiedFilePathList = vModifiedFilePathList;
    }
    
    public Vector getModifiedFilePathList()
    {
        return _subsystemInstallInfo.vModifiedFilePathList;
    }

    /**
     * Appends a new record with no duplicate check. If the add throws, the error is logged rather
     * than rethrown.
     */
    public void addPkgInstallInfo(String strPkgName, String strPkgInstallInfo, 
                                  String strPkgDetailedInstallInfo, String strPkgInstallComments, boolean isHidden)
    {
        PkgInstallInfo pkgInstallInfo = new PkgInstallInfo();
        
        pkgInstallInfo.strPkgName                = strPkgName;
        pkgInstallInfo.strPkgInstallInfo         = strPkgInstallInfo;
        pkgInstallInfo.strPkgDetailedInstallInfo = strPkgDetailedInstallInfo;
        pkgInstallInfo.strPkgInstallComments     = strPkgInstallComments;
        pkgInstallInfo.isHidden                  = isHidden;
        try {
            _subsystemInstallInfo.vPkgInfo.add(pkgInstallInfo);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: "+ e.getMessage(),
            				"SwInstallWizardData.addPkgInstallInfo()");
        }
    }
    
    public void setAllPkgInstallInfo(Vector vPkgInfo)
    {
        if (vPkgInfo != null)
            _subsystemInstallInfo.vPkgInfo = vPkgInfo;
    }
    
    public Vector getAllPkgInstallInfo()
    {
        return _subsystemInstallInfo.vPkgInfo;
    }

    /**
     * Returns without adding when a package with the same name, compared case-sensitively, is
     * already in the package info vector. It does not search the uninstallable vector itself. For
     * example, with X in the package info vector, a call for X adds nothing, while a call for Y
     * appends Y.
     */
    public void addUninstallablePkgs(String strPkgName, String strPkgInstallInfo, 
                                  String strPkgDetailedInstallInfo, String strPkgInstallComments, boolean isHidden)
    {
        int iNumPkgInfo = _subsystemInstallInfo.vPkgInfo.size();
        
        for(int iCount=0; iCount<iNumPkgInfo; iCount++) {
            PkgInstallInfo pkgInfo= (PkgInstallInfo)_subsystemInstallInfo.vPkgInfo.get(iCount);
            if(pkgInfo.strPkgName.equals(strPkgName))
                return;
        }
        
        PkgInstallInfo pkgInstallInfo = new PkgInstallInfo();
        
        pkgInstallInfo.strPkgName                = strPkgName;
        pkgInstallInfo.strPkgInstallInfo         = strPkgInstallInfo;
        pkgInstallInfo.strPkgDetailedInstallInfo = strPkgDetailedInstallInfo;
        pkgInstallInfo.strPkgInstallComments     = strPkgInstallComments;
        pkgInstallInfo.isHidden                  = isHidden;
        
        try 
        {
            _subsystemInstallInfo.vUninstallablePkgs.add(pkgInstallInfo);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: "+ e.getMessage(),
            				"SwInstallWizardData.addUninstallablePkgs()");
        }
    }
    
    public void setUninstallablePkgs(Vector vUninstallablePkgs)
    {
        if (vUninstallablePkgs != null)
            _subsystemInstallInfo.vUninstallablePkgs = vUninstallablePkgs;
    }
    
    public Vector getUninstallablePkgs()
    {
        return _subsystemInstallInfo.vUninstallablePkgs;
    }
    
    /**
     * Writes the same bInstallInitiated field as setInstallInitiated, so both pairs of accessors
     * read and write one value.
     */
    public void setInstallInitiationResult(boolean bInstallInitiated)
    {
        _subsystemInstallInfo.bInstallInitiated = bInstallInitiated;
    }

    public boolean getInstallInitiationResult()
    {
        return _subsystemInstallInfo.bInstallInitiated;
    }
    public void setInstallInitiationStatus(String strInstallInitiationDetails)
    {
        _subsystemInstallInfo.strInstallInitiationDetails = strInstallInitiationDetails;
    }
        
    public String getInstallInitiationStatus()
    {
        return _subsystemInstallInfo.strInstallInitiationDetails;
    }
    
    public void setInstallInitiationStatusForEventLog(String strInstallInitiationDetailsForEventLog)
    {
        _subsystemInstallInfo.strInstallInitiationDetailsForEventLog = strInstallInitiationDetailsForEventLog;
    }
    
    public String getInstallInitiationStatusForEventLog()
    {
        return _subsystemInstallInfo.strInstallInitiationDetailsForEventLog;
    }

    public String getSpaIpAddress() {
        return _subsystemInstallInfo.spaIpAddress;
    }

    /**
     * Besides storing the address, this registers it with the device-suffix cache; init calls it
     * for SPA, and setSpbIpAddress does the same for SPB.
     */
    public void setSpaIpAddress(String spaIpAddress) {
        _subsystemInstallInfo.spaIpAddress = spaIpAddress; 
        _dsMgr.addSpaIp(spaIpAddress);
    }

    public String getSpbIpAddress() {
        return _subsystemInstallInfo.spbIpAddress;
    }

    public void setSpbIpAddress(String spbIpAddress) {
        _subsystemInstallInfo.spbIpAddress = spbIpAddress;
        _dsMgr.addSpbIp(spbIpAddress);
    }
    
    /**
     * Sets all four error fields in one call; the flag is stored for getBackButtonAfterError.
     */
    public void setError(String parentWindow, String title, String reason, boolean bUseBackButtonAfterError)
    {
        this.setErrorParent(parentWindow);
        this.setErrorTitle(title);
        this.setErrorMsg(reason);  
        this.setBackButtonAfterError(bUseBackButtonAfterError);
    }
    
    public void setErrorParent(String parentWindow)
    {
        _sErrorParent = parentWindow;
    }
    
    public String getErrorParent()
    {
        return _sErrorParent;
    }

    public void setErrorTitle(String title)
    {
        _sErrorTitle = title;
    }
    
    public String getErrorTitle()
    {
        return _sErrorTitle;
    }
    
    public void setErrorMsg(String reason)
    {
        _sErrorReason = reason;
    }
    
    public String getErrorMsg()
    {
        return _sErrorReason;
    }
    
    public void setBackButtonAfterError(boolean bValue)
    {
        _bShowBackAfterError = bValue;
    }
    
    public boolean getBackButtonAfterError()
    {   
        return _bShowBackAfterError;
    }
    
    public void   setRunInstallRules(boolean bValue) {
        _bRunInstallRules = bValue;
    }
    
    public boolean getRunInstallRules() {
        return _bRunInstallRules;
    }
    
    public void setJNfxWizard(JNfxWizard wizardDlg) {
        _wizardDlg = wizardDlg;
    }
    
    public JNfxWizard getJNfxWizard() {
        return _wizardDlg;
    }
    /**
     * Shows the wait cursor for true and the default cursor for false. Casting through Object
     * keeps the instanceof test independent of JNfxWizard's declared type. When no wizard is set,
     * or it is not an AWT Component, nothing happens.
     */
    public void setWizardCursor(boolean bNew) {
        JNfxWizard wizard = this.getJNfxWizard();
        if ((Object) wizard instanceof Component) {
            ((Component) (Object) wizard).setCursor((bNew == true ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)));
        }    
    }
    
    public void setInstallSuccess(boolean bValue)
    {
        _bInstallSuccess = bValue;
    }
    
    public boolean getInstallSuccess()
    {
        return _bInstallSuccess;
    }
    
    /**
     * The post-install counters are stored as given; this class does no arithmetic on them.
     */
    public void setNumPostInstallSuccesses(int iNumResults)
    {
        _iNumPostInstallSuccesses = iNumResults;
    }
    
    public int getNumPostInstallSuccesses()
    {
        return _iNumPostInstallSuccesses;
    }
    
    public void setNumPostInstallFailures(int iNumResults)
    {
        _iNumPostInstallFailures = iNumResults;
    }
    
    public int getNumPostInstallFailures()
    {
        return _iNumPostInstallFailures;
    }
    
    public void setNumPostInstallNotRun(int iNumResults)
    {
        _iNumPostInstallNotRun = iNumResults;
    }
    
    public int getNumPostInstallNotRun()
    {
        return _iNumPostInstallNotRun;
    }
    
    public void setQuietModeStatus(boolean bIsQuietModeOn)
    {
        _isQuietModeOn = bIsQuietModeOn;
    }
    
    public boolean isQuietModeOn()
    {
        return _isQuietModeOn;
    }
    
    public CLARAlert.CLARalertSetup getCLARalertSetup()
    {
        return _cSetup;
    }
    
    public void setCLARalertSetup(CLARAlert.CLARalertSetup CLARalertSetup)
    {
        _cSetup = CLARalertSetup;
    }
    
    public void setSPHostNames(String[] spHostNames)
    {
        _spHostNames = spHostNames;
    }

    public String[] getSPHostNames()
    {
        return _spHostNames;
    }
    
    public void setCLARalertDisabled(boolean isCLARalertDisabled)
    {
        _isCLARalertDisabled = isCLARalertDisabled;
    }
    
    public boolean isCLARalertDisabled()
    {
        return _isCLARalertDisabled;
    }
        
    public void setIsMonitoredByCLARalert(boolean isMonitoredByCLARalert)
    {
        _isMonitoredByCLARalert = isMonitoredByCLARalert;
    }
    
    public boolean isMonitoredByCLARalert()
    {
        return _isMonitoredByCLARalert;
    }
    
    public void setInstallInProgress(boolean isInstallInProgress)
    {
        _isInstallInProgress = isInstallInProgress;
    }
    public void setIsNeedResume(boolean isNeedResume){
    	_isNeedResume = isNeedResume;
    }
    public boolean getIsNeedResume(){
    	return _isNeedResume;
    }
    
    public boolean isInstallInProgress()
    {
        return _isInstallInProgress;
    }
    
    /**
     * Adds the name only if it is not already present, which keeps the list free of duplicates.
     */
    public void addToRulesOverridden(String ruleName)
    {
        if (!_rulesOverridden.contains(ruleName)) {
            _rulesOverridden.add(ruleName);
        }
    }
    
    public boolean isRuleOverridden(String ruleName)
    {
        return _rulesOverridden.contains(ruleName);
    }
    /**
     * True only when the rule helper reports exactly one SP; a null SP array gives false. The rule
     * manager is built on first use.
     */
    public boolean isSysSingleSP(){
        JEV_SPDevice[] sps=null;
        boolean result = false;
        sps=this.getRuleMgr().getRuleHelper().getSPs();
        if(sps!=null)
            result = (sps.length==1);
        return result;
    }
    public boolean areAnyRulesOverridden()
    {
        return (!_rulesOverridden.isEmpty());
    }
    
    public void clearRulesOverridden()
    {
        _rulesOverridden.clear();
    }
    
    /**
     * Joins the names with commas and no spaces, in the order they were added. For A, B and C the
     * result is A,B,C; an empty list gives an empty string.
     */
    public String getRulesOverriddenAsString()
    {
        StringBuffer ruleNames = new StringBuffer("");
        
        // put rule names in string, separated by a comma
        int numValues = _rulesOverridden.size();
        // The comma goes after every name except the last.
        for (int i = 0; i < numValues; i++) {
            ruleNames.append( _rulesOverridden.get(i) );
            if (i < (numValues-1)) ruleNames.append(",");
        }
        
        return ruleNames.toString();
    }

    /**
     * Also makes the storage serial number the planning file key for this update and every later
     * one.
     */
    public void setPlanningStorageSysInfo(final SWInstallPlanningInfo.StorageSysInfo ssi)
    {
        _systemId = ssi.serialNum;
        InfoUpdater updater = new InfoUpdater() {
            public void update(SWInstallPlanningInfo pi) {
                pi.storageSysInfo = ssi;
            }
        };
        _updatePlanningInfo(updater);
    }
    
    public void setPlanningFileSelectionInfo(SWInstallPlanningInfo.FileSelectionInfo fsi) {
        setPlanningFileSelectionInfo(fsi, false, false);
    }
    
    /**
     * Assigns fsi first. Then, on that same info, it clears the selections when isUnstage is set
     * and marks planning rules complete when auto is set, in that order.
     */
    public void setPlanningFileSelectionInfo(final SWInstallPlanningInfo.FileSelectionInfo fsi, final boolean isUnstage,
            final boolean auto) {
        InfoUpdater infoUpdater = new InfoUpdater() {
            public void update(SWInstallPlanningInfo pi) {
                pi.fileSelectionInfo = fsi;
                if (isUnstage) {
                    pi.clearSelections();
                }
                if (auto) {
                    pi.planningRulesInfo.setRulesCompleted(true);
                }
            }
        };
        _updatePlanningInfo(infoUpdater);
    }

    public void setPlanningServerReadinessInfo(final SWInstallPlanningInfo.ServerReadinessInfo sri) {
        InfoUpdater infoUpdater = new InfoUpdater() {
            public void update(SWInstallPlanningInfo pi) {
                pi.serverReadinessInfo = sri;
                // When no servers are counted, the stored NDU delay is forced to 0.
                if (sri.serverTotalCount == 0) {
                    pi.nduDelayInfo.nduDelay = 0;
                }
            }
        };
        _updatePlanningInfo(infoUpdater);
    }
    
    public void setPlanningRulesInfo(final SWInstallPlanningInfo.PlanningRulesInfo pri)
    {
        InfoUpdater infoUpdater = new InfoUpdater() {
            public void update(SWInstallPlanningInfo pi) {
                pi.planningRulesInfo = pri;
            }
        };
        _updatePlanningInfo(infoUpdater);
    }
    
    public void setPlanningNduDelayInfo(final SWInstallPlanningInfo.NduDelayInfo ndi)
    {
        InfoUpdater infoUpdater = new InfoUpdater() {
            public void update(SWInstallPlanningInfo pi) {
                pi.nduDelayInfo = ndi;
            }
        };
        _updatePlanningInfo(infoUpdater);
    }
    
    /**
     * Callback that edits the planning info between reading and writing the file in
     * _updatePlanningInfo.
     */
    private interface InfoUpdater
    {
        public void update(SWInstallPlanningInfo pi);
    }
    
    /**
     * Reads the planning file for the current key, applies the updater and writes the result back.
     * The key falls back to the subsystem's system id on first use. A failure in reading, updating
     * or writing is logged and not rethrown. The cached _swInstallPlanningInfo is not updated, so
     * readers see the change only after forceReloadPlanningInfo.
     */
    private void _updatePlanningInfo(InfoUpdater infoUpdater)
    {
        if (_systemId == null) {
            if (_subsystemInstallInfo == null) {
                return;
            } else {
                _systemId = _subsystemInstallInfo.systemId;
            }
        }
        // A new handler is created for each update from the cached key.
        SWInstallPlanningFileHandler fileHandler = new SWInstallPlanningFileHandler(_systemId);
        try {
            SWInstallPlanningInfo pi = fileHandler.readInfoFromFile();
            infoUpdater.update(pi);
            fileHandler.writeInfoToFile(pi);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: "+ e,
            				"SwInstallWizardData._updatePlanningInfo()");
        }
    }
    
    /**
     * Loads planning info only when none is cached. Later calls return the cached object whatever
     * sysId is passed, and a failed load leaves null.
     */
    public SWInstallPlanningInfo getPlanningInfo(String sysId)
    {
        if (_swInstallPlanningInfo == null) {
            forceReloadPlanningInfo(sysId);
        }
        return _swInstallPlanningInfo;
    }

    /**Returns the file names of the packages selected in the planning info.
     *The return list may be empty, but not null.
     */
    public List<String> getSelectedPackageFilename(){
        // Uses the planning info cached for the current system id. Each selection with a path
        // contributes only its last path element, so a path ending in pkgs/update.pkg yields
        // update.pkg. Selections without a path are skipped.
        SWInstallPlanningInfo planningInfo = getPlanningInfo(getSysId());
        List<String> retList = new ArrayList<String>();
        if (planningInfo == null)
            return retList;
        SWInstallPlanningInfo.FileSelectionInfo info = planningInfo.fileSelectionInfo;
        if (info.fileSelections.isEmpty())
            return retList;
        for (int i = 0 ; i < info.fileSelections.size(); i++){
            SWInstallPlanningInfo.FileInfo pkgs = (SWInstallPlanningInfo.FileInfo) info.fileSelections.get(i);
            if (pkgs.path != null){
                File f = new File(pkgs.path);
                retList.add(f.getName());
            }
        }
        return retList;
    }
    
    public SWInstallPlanningInfo getSWInstallPlanningInfo()
    {
        return _swInstallPlanningInfo;
    }
    
    public void setSWInstallPlanningInfo(SWInstallPlanningInfo swInstallPlanningInfo)
    {
        _swInstallPlanningInfo = swInstallPlanningInfo;
    }
    
    /**
     * Keys the handler by its own id; a second handler with the same id replaces the first.
     */
    public void addExpressInstallHandler(IExpressInstallHandler expressInstallHandler)
    {
        _expressInstallHandlers.put(expressInstallHandler.getId(), expressInstallHandler);
    }
    
    public void addExpressInstallHandler(String key, IExpressInstallHandler expressInstallHandler)
    {
        _expressInstallHandlers.put(key, expressInstallHandler);
    }
    
    /**
     * Returns null for a step with no handler, and isExpressInstallValid skips such steps.
     */
    IExpressInstallHandler getExpressInstallHandler(String id)
    {
        return (IExpressInstallHandler)_expressInstallHandlers.get(id);
    }
    
    public void setInstallSelection(String selection) {
        _installSelection = selection;
    }
    
    public String getInstallSelection() {
        return _installSelection;
    }
    
    public void setAutoCommitPkgs(boolean value) {
        _autoCommitPkgs = value;
    }
    
    public boolean getAutoCommitPkgs() {
        return _autoCommitPkgs;
    }
    
    public boolean hasUncommittedPkgs() {
        return _hasUncommittedPkgs;
    }
    
    public void setHasUncommitPkgs(boolean has) {
        _hasUncommittedPkgs = has;
    }
    public boolean isFrumonInProcess(){
        return _frumonInProcess;
    }

    public void setFrumonInProcess(boolean frumonInProcess) {
        this._frumonInProcess = frumonInProcess;
    }

    public boolean isRequireDisableWca() {
        return _requireDisableWca;
    }
    public void setRequireDisableWca(boolean disable) {
        _requireDisableWca = disable;
    }
    
    /**
     * Warnings accumulate until removeAllFileSelectionWarnings. The getter returns the live list,
     * not a copy.
     */
    public void addFileSelectionWarning(WarningItem wi) {
        _fileSelectionWarnings.add(wi);
    }
    public List<WarningItem> getAllFileSelectionWarning(){
        return _fileSelectionWarnings;
    }
    public void removeAllFileSelectionWarnings(){
        _fileSelectionWarnings.clear();
    }
    
    /**
     * Null-safe: a null selection gives false.
     */
    public boolean isInExpressInstall() {
        return EXPRESS_INSTALL.equals(_installSelection);
    }
    
    /**
     * Planning covers both the planning wizard and the block planning interface modes. Install
     * mode likewise covers both the install wizard and the block upgrade tool interface.
     */
    public boolean isInPlanningWizard()
    {
        return (checkOperationMode(PLANNING_WIZARD) || checkOperationMode(CULHAM_BLOCK_PLANNING_INTERFACE));
    }
    
    public boolean isInInstallWizardMode()
    {
        return (checkOperationMode(SwInstallWizardData.INSTALL_WIZARD) || checkOperationMode(CULHAM_BLOCK_UPGRADE_TOOL_INTERFACE));
    }
    /**
     * Tests DFU_WIZARD only, not ODFU_DOWNLOAD_WIZARD.
     */
    public boolean isInOdfuWizard() {
        return (checkOperationMode(SwInstallWizardData.DFU_WIZARD));
    }
    /**
     * Valid only when three conditions hold: the planning file is valid, SP diagnostic info exists
     * when a reboot is required, and every registered handler for the relevant steps accepts the
     * planning info. Once the file passes, the cache is reloaded and bExpressRequiresSPReboot is
     * overwritten, even if the method later returns false.
     */
    public boolean isExpressInstallValid()
    {
        String sysId = getSysId();
        String[] expressFullSpSteps = {ID_FILE_SELECTION_STEP, ID_RUN_NST_STEP, 
                                   ID_INSTALLRULES_RUN_STEP, ID_DMP_DELAY_STEP};
        String[] expressSingleSpSteps = {ID_FILE_SELECTION_STEP, ID_INSTALLRULES_RUN_STEP};
        if (!SWInstallPlanningFileHandler.isXMLFileValid(sysId)) {
            return false;
        }
        forceReloadPlanningInfo(sysId);
        SWInstallPlanningInfo planningInfo = getPlanningInfo(sysId);
        
        IExpressInstallHandler handler = null;
        String[] steps = null;
        bExpressRequiresSPReboot = planningInfo.fileSelectionInfo.requiresSPReboot;
        
        // With a reboot, four steps are checked, and diagnostic info must pass diagInfoCheck or
        // preZetaDiagInfoCheck. Without a reboot, only the file selection and install rules steps
        // are checked.
        if (bExpressRequiresSPReboot) {
            steps = expressFullSpSteps;
            boolean spExists = SPCollectHelper.diagInfoCheck(sysId);
            if (!spExists && !SPCollectHelper.preZetaDiagInfoCheck(sysId))
                return false; 
        } else {
            steps = expressSingleSpSteps;
        }
        
        // Steps are checked in array order, and the first handler that rejects its info ends the
        // check with false. A step with no handler is skipped.
        for (int i = 0; i < steps.length; i++) {
            handler = getExpressInstallHandler(steps[i]);
            if (handler != null) {
                handler.setPlanningInfo(planningInfo);
                if (!handler.isInfoValid()) {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * Restores the multi-part defaults; bExpressRequiresSPReboot is left unchanged.
     */
    public void resetMultiPartNDUInfo()
    {
        bIsMultiPartNDU = false;
        indexMultiPartInstall = 0;
        totalNumOfPkgs = 1;        
    }
    
    /**
     * Copies the multi-part flag, package count and reboot flag from the cached planning info.
     * indexMultiPartInstall keeps its current value.
     */
    public void loadMultiPartNDUInfo()
    {   
        String sysId = getSysId();
        SWInstallPlanningInfo planningInfo = getPlanningInfo(sysId);
        bIsMultiPartNDU     = planningInfo.fileSelectionInfo.requiresMultiPartNDU;
        totalNumOfPkgs      = planningInfo.fileSelectionInfo.totalNumOfPkgs;
        bExpressRequiresSPReboot = planningInfo.fileSelectionInfo.requiresSPReboot;

    }
    
    public boolean checkOperationMode(int mode)
    {
        return opMode==mode;
    }
    
    public void setInterfaceCallback(INaviToolCallback callback)
    {
        _interfaceCallback = callback;
    }
    
    public INaviToolCallback getInterfaceCallback()
    {
        return _interfaceCallback;
    }

    /**
     * Always rereads the file for sysId into the cache. On failure the error is logged and the
     * previous cached value stays.
     */
    public void forceReloadPlanningInfo(String sysId)
    {
        try {
            _swInstallPlanningInfo = new SWInstallPlanningFileHandler(sysId).readInfoFromFile();
        } catch (Exception e) {
            JNfxLog.ERROR("Fail to read planning info for the storage system: " + sysId + e.toString(),
            				"SwInstallWizardData.forceReloadPlanningInfo()");
        }
    }
    
    /**
     * Snapshots the three multi-part fields into a fresh FileSelectionInfo that is never written
     * to the planning file. For example, backing up with totalNumOfPkgs 3, loading other info and
     * then calling restoreFileSelectionFlags brings the count back to 3.
     */
    public SWInstallPlanningInfo.FileSelectionInfo backupFileSelectionFlags()
    {
        SWInstallPlanningInfo.FileSelectionInfo fsi = new SWInstallPlanningInfo.FileSelectionInfo();
        fsi.requiresMultiPartNDU = bIsMultiPartNDU;
        fsi.requiresSPReboot     = bExpressRequiresSPReboot;
        fsi.totalNumOfPkgs       = totalNumOfPkgs;
        return fsi;
    }
    
    public void restoreFileSelectionFlags(SWInstallPlanningInfo.FileSelectionInfo fsi)
    {
        bIsMultiPartNDU         = fsi.requiresMultiPartNDU;
        bExpressRequiresSPReboot      = fsi.requiresSPReboot;
        totalNumOfPkgs          = fsi.totalNumOfPkgs;
    }

    public String getPrimaryCimomURL() {
        return _primaryCimomURL;
    }

    public void setPrimaryCimomURL(String primaryCimomURL) {
        this._primaryCimomURL = primaryCimomURL;
    }
    
    public DestinationInfo getDestInfo() {
        return _destInfo;
    }

    public void setDestInfo(DestinationInfo destInfo) {
        _destInfo = destInfo;
    }
    
    /**
     * Requires setJNfxWizard to have been called; with no wizard set this throws
     * NullPointerException.
     */
    public void setWizardTitle(String name)
    {
        _wizardDlg.setTitle(name);
    }

    public CelerraChecker.Result getCelerraCheckResult() {
        return _celerraResult;
    }

    public void setCelerraCheckResult(CelerraChecker.Result result) {
        this._celerraResult = result;
    }
    
    public SPCollectParam getSpCollectParam() {
        return _spCollectParam;
    }

    public void setSpCollectParam(SPCollectParam spCollectParam) {
        this._spCollectParam = spCollectParam;
    }
    
    public PumpInfo getPumpInfo() {
        return _pumpInfo;
    }
    
    public boolean getNduOperationConfirmed() {
        return _nduOperationConfirmed;
    }

    public void setNduOperationConfirmed(boolean nduOperationConfirmed) {
        _nduOperationConfirmed = nduOperationConfirmed;
    }
    
    public void setBypassPuCheck(boolean bypassPuCheck) {
        this._bypassPuCheck = bypassPuCheck;
    }
    
    public boolean getBypassPuCheck(){
     return _bypassPuCheck;   
    }

    public boolean getRequireStopCollector() {
        return _requireStopCollector;
    }
    public void setRequireStopCollector(boolean require) {
        _requireStopCollector = require;
    }
    /** Get the post install task mgr (rule mgr), creating it on first use.*/
    public IRuleMgr getPostInstallTaskMgr() {
        // Unlike _ruleMgr, this manager is not cleared by init, so it stays bound to the subsystem
        // present at its first use.
        if (_postInstallTaskMgr == null) {
            _postInstallTaskMgr = RuleMgrFactory.CreatePostInstallRuleMgr(getSubsystems());
        }
        return _postInstallTaskMgr;
    }

    public long getNewCacheSize() {
        return _newCacheSize;
    }

    public void setNewCacheSize(long cacheSize) {
        this._newCacheSize = cacheSize;
    }

    
    /**
     * Null until set; no default list is created.
     */
    public List<String> getLocalPackagePaths() {
    	return _localPackagePaths;
    }
    
    
    public void setLocalPackagePaths(List<String> localPackagePaths ) {
    	_localPackagePaths = localPackagePaths;
    }
    public void setNaviScope(NaviScope scope){
        _naviscope = scope;
    }
    public NaviScope getNaviScope(){
        return _naviscope;
    }

    /**
     * Set the wizard xml file.*/
    public void setXmlFile(String xmlFile){
        // Replaces only the wizard document; the resource manager is unchanged.
        _doc = WizardBuilder.getInstance().getWizardXmlDoc(xmlFile); 
    }
    
    /**Set cache change notifier.
     * The cache change notifier is used to check if anything changes against initial cache setting.*/
    public void setCacheChangeNotifier(CacheSizeChangeNotifier notifier) {
        this._cacheChangeNotifier = notifier;
    }
    /**
     * Check if any of the cache setting specified by notifier changed.
     * Returns <code>false</code> when no notifier is set.
     * @param settingNames -- specify the name of cache settings to be checked. <br>
     * For the cache settings read, refer to method {@link CacheSizeChangeNotifier#getCacheSettings(JEV_Subsystem)}.
     */
    public boolean isAnyCacheSizeChange(String[] settingNames){
        // With no notifier there is no baseline to compare against, so no change is reported.
        if (_cacheChangeNotifier == null)
            return false;

        // Reads the current cache settings from the subsystem on every call and compares only the
        // named settings with the notifier's.
        CacheSizeChangeNotifier.CacheSetting currentSettings = CacheSizeChangeNotifier.getCacheSettings(JEV_SubsystemFactory.Create(this.getSubsystems()));
        return _cacheChangeNotifier.isThereAnyCacheChange(currentSettings, settingNames);
    }
    /**
     * Indicate whether it's a block OE major revision upgrade*/
    public boolean isBlockOEMajorRevUpgrade() {
        return _isBlockMajorRevUpgrade;
    }
    /**
     * Set if it's a block OE major revision upgrade*/
    public void setBlockOEMajorRevUpgrade(boolean isBlockMajorRevUpgrade) {
            this._isBlockMajorRevUpgrade = isBlockMajorRevUpgrade;
    }

}
