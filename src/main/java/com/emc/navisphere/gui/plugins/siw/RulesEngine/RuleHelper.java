package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.IQueueProcessorListener;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.interfaces.ICUTConnectionService;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.wrappers.JEM_SA;
import com.emc.navisphere.gui.wrappers.JEM_SAFactory;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.IFxScope;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class creates a RuleHelper object that can be shared between different threads.  It provides 
 * properties and methods useful for installation rules.  
 *
 */
public class RuleHelper implements IQueueProcessorListener
{

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // static fields 

    // wild card character.
    private static final String WILDCARD = "*";

	private static final String RESOURCE_FILE_NAME ="InstallRulesRsc";
	

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // class fields 

    static private Hashtable<INaviObject, RuleHelper> _ruleHelperHash =
        new Hashtable<INaviObject, RuleHelper>(4);   // expected size is small

    private INaviObject _subsystemObj = null;

    // initialize the EV_Subsystem and EM_SA objects
    private boolean _queueEmpty = false;
    /**
     * Stays null until the EMSA queue is processed in GUI mode, or until the CLI lookup finds one.
     * addToEventLog() retries the lookup while it is null.
     */
    private JEM_SA _eventMonitor = null;
    // set when the CLI lookup ran: the monitor of the docked host is then kept
    private boolean _cliEventMonitor = false;
    private TopLevelObjectManager _topMgr = TopLevelObjectManager.getInstance();

    /**
     * The three stats arrays are indexed in getSPs() order, with entry i being SP index i + 1.
     * They are cleared together when the last user calls disableStats().
     */
    private boolean _statsInitiallyEnabled[] = null;  // stats initial state
    private boolean _statsWeEnabled[] = null;         // stats we enabled
    private boolean _statsEnabled[] = null;           // stats currently enabled
    /**
     * Counts enableStats() calls not yet matched by disableStats(). Statistics are turned back off
     * only when it returns to zero.
     */
    private int     _threadsUsingStats = 0;           // # callers of getStatsIntialState

    private String  _ruleVersion = ""; // version of the rules set used by the rule

    // list of packages selected by the user for NDU.
    private Vector<INaviObject> _userSelectedPackageList   = new Vector<INaviObject>();

    // NDU Helper class    
    private NDUHelper   _myNduHelper = new NDUHelper();    

    // allowRebootlessNDU flag set by Field engineer to do REBOOTLESS Upgrade.
    private boolean     _allowRebootlesNDU = false; 
    
    // autoCommit flag selected by Field engineer
    private boolean     _selectedAutoCommit = false;
    
    private boolean     _upgradingBasePkg = false;
    private String      _basePkgVersion = null;
    private boolean     _errorInFetchingPkgGen = false;
    
    // SIW Resource Manager getting resources from the properties file
    private RulesRscMgr _siwRscMgr = null; 

    // Rule data used to support the disable stats fix and the HA fix
    private RuleData _ruleData = null;

    // cached software packages of the server
    private JEV_NDUSoftwarePackage[] _nduPackages = null;
    
    // This string will be replaced by customer service provider.
    private final String SERVICE_PROVIDER_STRING = "your service provider";
    /*
     * Severity values of file status checks.
     */
    public enum FILE_STATUS_SEVERITY
    {
        /**
         * isNormalFromSeverity() compares these numeric values with raw severities.
         */
        OK(0), DEBUG(1), INFO(2), WARNING(3), ERROR(4), CRITICAL(5);

        private final int value;

        private FILE_STATUS_SEVERITY(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // private constants

    // SP index constants
    private final static int SP_A = 1;

    // prefix to model number for FC array.
    private final static String FC_prefix = "FC";

    private static IFxCoreLogger _logger = LoggerFactory.getCoreLogger(RuleHelper.class.getName());

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // construction (private) 
    
    private RuleHelper(INaviObject oSubSystObject, boolean asGUI)
    {
        // Must be set first: _getEventMonitorForCLI() and initEM_SA() both reach the subsystem
        // through getSubsystem().
        _subsystemObj = oSubSystObject;

        // If docking under the CLI, we must look up the EM_SA objects for events
        // otherwise (GUI), wait until the queue is filled before looking up the EM_SA objects
        if (!asGUI)
        {
            _eventMonitor = _getEventMonitorForCLI();
            _cliEventMonitor = true;
        }
        
        // Selected packages should have been specified before obtaining RuleHelper.
        _updateBasePkgGeneration();

        // The package list is still empty at this point, so _updateBasePkgGeneration() above only
        // reset the base package fields. setUserSelectedPackageList() recomputes them.
        _siwRscMgr = RulesRscMgr.getInstance(this, RESOURCE_FILE_NAME);
        _ruleData = new RuleData();
        // Runs last. In GUI mode it may register this instance as a queue listener, and
        // queueEmpty() later sets _eventMonitor.
        initEM_SA();
    }
    
    // Initialize the EM_SA 
    public void initEM_SA()
    {
        // we need the EM_SA objects from the EMSA queue, check if the queue is empty
        if(!_isQueueEmpty())
        {
            // start the queue processes to collect the EM_SA objects
            if (!_topMgr.isEmsaQueueProcessDone())
            {
                // The queue is not processed yet, so start the processor and ask to be called
                // back; queueEmpty() then looks up the event monitor.
                _topMgr.startEMSAQueueProcessor();
                _topMgr.getEmsaQueueUpdates(this);
            }
            else
            {
                // the EMSA Queue is already processed.
                _setQueueEmpty(true);
                if (!_cliEventMonitor || _eventMonitor == null) _eventMonitor = _getEventMonitor();            
            }
        }
        
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.commapi.interfaces.IQueueProcessorListener#queueEmpty()
     */
    public void queueEmpty() {
        // The GUI path defers the event monitor lookup until this point.
        _setQueueEmpty(true);
        if (!_cliEventMonitor || _eventMonitor == null) _eventMonitor = _getEventMonitor();
    }

    /* (non-Javadoc)
     * @see com.emc.navisphere.commapi.interfaces.IQueueProcessorListener#queueUpdate(java.lang.String)
     */
    public void queueUpdate(String info) {}
    
    /**
     * @param bIsQueueEmpty sets the _queueEmpty field
     */
    private void _setQueueEmpty(boolean bIsQueueEmpty) 
    {
        _queueEmpty = bIsQueueEmpty;
    }
    

    /**
     * @return boolean _queueEmpty field
     */
    private boolean _isQueueEmpty()
    {
        return _queueEmpty;
    }
    
    private void _updateBasePkgGeneration() {
        // The three results are reset first, so a new selection never keeps the previous answer.
        _errorInFetchingPkgGen = false;
        _upgradingBasePkg = false;
        _basePkgVersion = null;
        
        // Nothing to check when no packages are selected.
        if (_userSelectedPackageList.isEmpty() || _userSelectedPackageList.size()==0) return;
        String PACKAGE_NAME = "Base ";
        String packageNameWithRev = "";
        String packageGeneration = "";

        // If several selected packages look like Base, the last one's generation is kept. The
        // first generation read failure stops the scan and sets _errorInFetchingPkgGen, which
        // generationNumberCheckPassed() treats as a failure.
        for (int i = 0; i < _userSelectedPackageList.size(); i++) {
            INaviObject iPackage = _userSelectedPackageList.get(i); 
            if (null == iPackage) continue;
            packageNameWithRev = _myNduHelper.getPackageNameWithRev(iPackage);
            try {
                packageGeneration = _myNduHelper.getPackageGeneration(iPackage);
       	    } catch (NaviAPIException ex) {
               	JNfxLog.ERROR("Cannot get generation no for selected packages." + ex.toString(), 
       	                "RuleHelper._updateBasePkgGeneration()");
               	_errorInFetchingPkgGen = true;
               	return;
            }
            // The base package is recognized by the prefix of its name with rev.
            if(packageNameWithRev.substring(0, PACKAGE_NAME.length()).compareToIgnoreCase(PACKAGE_NAME) == 0)
            {
                _upgradingBasePkg = true;
                _basePkgVersion = packageGeneration;
            }
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // static functions 
    public static RuleHelper getInstance(INaviObject oSubSystObject) 
    {
        return getInstance(oSubSystObject, true);
    }
    public static RuleHelper getInstance(INaviObject oSubSystObject, boolean asGUI) 
    {
        // One RuleHelper per subsystem object, and entries are never removed here. asGUI only
        // takes effect for the call that creates the instance; later calls return the cached one.
        RuleHelper ruleHelper = null;

        synchronized (_ruleHelperHash) {
            if ((ruleHelper = _ruleHelperHash.get(oSubSystObject)) == null) {
                ruleHelper = new RuleHelper(oSubSystObject, asGUI);
                _ruleHelperHash.put(oSubSystObject, ruleHelper);
            }
        }
        return ruleHelper;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // accessor functions

    public RulesRscMgr getSIWRulesRscMgr() {
        return  _siwRscMgr;
    }
    
    public void setUserSelectedPackageList(Vector<INaviObject> packageList) {
    	// Copies the elements into the held Vector and recomputes the base package fields.
    	// Changing the Vector returned by getUserSelectedPackageList() directly does not recompute
    	// them.
    	if (_userSelectedPackageList != null) {
    		_userSelectedPackageList.clear();
    	} else {
    		_userSelectedPackageList = new Vector<INaviObject>();
    	}
        _userSelectedPackageList.addAll(packageList);
        _updateBasePkgGeneration();
    }
    
    public Vector<INaviObject> getUserSelectedPackageList() {
        return _userSelectedPackageList;
    }
    
    public void setNduHelper(NDUHelper nduHelper) {
        _myNduHelper = nduHelper;
    }
    public NDUHelper getNDUHelper() {
    	return _myNduHelper;
    }
    
    public void setAllowRebootlessNDU(boolean flag) {
        _allowRebootlesNDU = flag;
    }
    
    public boolean getAllowRebootlessNDU() {
    	return _allowRebootlesNDU;
    }
    
    public void setAutoCommit(boolean autoCommit) {
        _selectedAutoCommit = autoCommit;
    }
    
    public boolean getAutoCommit() {
    	return _selectedAutoCommit;
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // functions 


    /**
     * returns integer value of the named attribute only if the rules file contains the
     * attribute.  Otherwise, it returns the defaultVal.
     *
     * @param element - the node on which to search for attribute
     * @param attrName - the name of the attribute 
     * @param defaultVal - default value for the attribute
     * 
     * @return int - integer value for the named attribute
     * 
     */
    public static int getValueAsInt(Node node, String attrName, int defaultVal) {
        // Returns defaultVal both when the attribute is absent and when it does not parse.
        // Example: "12" gives 12, while " 12" or "abc" gives defaultVal after logging, since the
        // text is not trimmed.
        Object returnVal = null; 
    
        if ((returnVal = getValue(node, attrName)) == null) return defaultVal;
    
        try {
            returnVal = Integer.parseInt(returnVal.toString());
        } catch (NumberFormatException ex) {
            JNfxLog.ERROR("Exception " + ex, "RuleHelper.getValueAsInt()");
            returnVal = defaultVal;
        }
    
        return ((Integer)(returnVal)).intValue();
    }
    
    /**
     * returns long value of the named attribute only if the rules file contains the
     * attribute.  Otherwise, it returns the defaultVal.
     *
     * @param element - the node on which to search for attribute
     * @param attrName - the name of the attribute 
     * @param defaultVal - default value for the attribute
     * 
     * @return long - long value for the named attribute
     * 
     */
    public static long getValueAsLong(Node node, String attrName, long defaultVal) {
        // Same rules as getValueAsInt(): an absent or unparsable value gives defaultVal.
        Object returnVal = null; 
    
        if ((returnVal = getValue(node, attrName)) == null) return defaultVal;
    
        try {
            returnVal = Long.parseLong(returnVal.toString());
        } catch (NumberFormatException ex) {
            JNfxLog.ERROR("Exception " + ex, "RuleHelper.getValueAsLong()");
            returnVal = defaultVal;
        }

        return ((Long)(returnVal)).longValue();
    } /* end of getValueAsLong() */
    


    /**
     * returns the boolean value of the named attribute only if the rules file contains the
     * attribute.  Otherwise, it returns the defaultVal.
     *
     * @param element - the node on which to search for attribute
     * @param attrName - the name of the attribute 
     * @param defaultVal - default value for the attribute
     * 
     * @return boolean - boolean value of the attribute
     * 
     */
    public static boolean getValueAsBoolean(Node node, String attrName, boolean defaultVal) {
        // Accepts yes/true and no/false in any case, with surrounding spaces trimmed. Any other
        // text, such as "1", returns defaultVal.
        String returnVal = null;
    
        if ((returnVal = getValue(node, attrName)) == null) return defaultVal;
    
        if (returnVal.trim().equalsIgnoreCase("yes") || returnVal.trim().equalsIgnoreCase("true"))
            defaultVal = true;
        else if (returnVal.trim().equalsIgnoreCase("no") || returnVal.trim().equalsIgnoreCase("false"))
            defaultVal = false;

        return defaultVal;
    }
    
    /**
     * returns the string value of the named attribute only if the rules file contains the
     * attribute.  Otherwise, it returns null
     *
     * @param element - the node on which to search for attribute
     * @param attrName - the name of the attribute 
     * 
     * @return String - String value of the attribute
     * 
     */
    public static String getValue(Node node, String attrName) {
        // node must not be null. A missing attribute makes getNamedItem return null; the exception
        // that follows is swallowed, so the method returns null.
        String returnVal = null;
        NamedNodeMap typeAttrs = null;
    
        if (node.hasAttributes()) {
            typeAttrs = node.getAttributes();
    
            try {
                returnVal = typeAttrs.getNamedItem(attrName).getNodeValue();
            } catch (NullPointerException ex) {
            }
        }
    
        return returnVal;
    } /* end of getValue() */

    /**
     * returns internationalized String value of the named attribute using.
     *
     * <br><b>Note:</b> This method shall only be used to retrieve Natural Language strings.
     * To get other properites like path to the file and so on,
     * <code>ruleHelper.getValue(Node node, String attrName)</code> must be used instead.
     * Consider renaming the above metod to make above note a smaller problem.
     *
     * @param element - the node on which to search for attribute
     * @param attrName - the name of the attribute 
     *
     * @return String - String value of the attribute
     *
     * @see RuleHelper#getValue
     */
    public String getIValue(Node node, String attrName) {
    
        // The attribute holds a resource key, not display text. If the key resolves to nothing, to
        // an empty string or to the key itself, the text comes from the attribute named attrName +
        // "_default", with each literal backslash-n pair turned into a newline. Example:
        // msg="KEY_A" msg_default="One\nTwo" returns the two-line default when KEY_A is not in the
        // resources. Returns null when neither source gives text.
        String returnVal = null;
        
        String sAttrValue = getValue(node, attrName);
        if (sAttrValue != null)
        {
            returnVal = getString(node, sAttrValue);
        }
        
        if (returnVal == null || returnVal.length() == 0 || returnVal.equals(sAttrValue))
        {
            returnVal = getValue(node, attrName + "_default");
            if (returnVal != null)
            {
                returnVal = returnVal.replaceAll("\\\\n", "\n");
            }
            
        }

        return returnVal;
    }
    
    /**
     * Returns string value based on specified attribute node and key parameters. Used in
     * conjunction with <code>getIValue(Node, String)</code> to internationalize 
     * specific attribute.
     * 
     * @param node The attribute which is being internationalized 
     * @param key The key to be used to retrieve specifed resource
     * 
     * @return String - Retrieved string value
     */
    public String getString(Node node, String key) {
        Object resourceFile = null;
        String value = null; 
        
        // A resourceFile attribute on the node selects a separate bundle, which is loaded again on
        // every call. Otherwise the shared rules bundle is used. Either way the service provider
        // placeholder is substituted afterwards.
        resourceFile = getValue(node, "resourceFile");
        
        if (null != resourceFile)
        {
            JNfxResourceManager localResourceManager =
                new JNfxResourceManager(resourceFile.toString());
            value = localResourceManager.getString(key);
        }
        else
        {
            value = _siwRscMgr.getString(key);
        }
        
        value = _updateServiceProvideString(value);
        return value;
    }

    /**
     * This function will update the service provider string in
     * NLS resource message string.
     * @param message
     * @return replaced string if the message contains the service provider string defined.
     */
    private String _updateServiceProvideString(String message)
    {
        // Every occurrence of SERVICE_PROVIDER_STRING is replaced. A null message passes through
        // unchanged.
        String updated = message;
        if ( null != message)
        {
            String providerString = RegCustomdata.getInstance().getServiceProviderName();
            if (message.contains(SERVICE_PROVIDER_STRING))
            {
                updated = message.replace(SERVICE_PROVIDER_STRING, providerString );
            }
        }
        
        return updated;
    }

    /**
     * check if the hwName is in the hwList.
     */
    public static boolean isHwInList(String hwName, String hwList)
    {
        // Entries are comma-separated and trimmed, and the name matches if any one entry matches.
        // "!X" matches every name other than X, ignoring case, and a '*' after '!' is taken
        // literally. "X*" matches names that start with the part before the first '*'; this
        // comparison is case-sensitive and anything after the '*' is ignored. A plain entry must
        // equal the name, ignoring case. Example: with "CX3*, CX500", "CX310" matches by prefix
        // and "cx500" by equality, while "cx310" does not match. A lone "*" matches every name.
        String [] names = hwList.split(",");
        for (int i=0; i < names.length; i++)
        {
            boolean invert = false;
            int ind = -1;
            String name = names[i].trim();

            // check if the string starts with a '!' and deal with it
            if (name.startsWith("!"))
            {
                invert = true;
                name = name.substring(1).trim();
            }
            else
            {
                // check if the string has a '*'.  
                ind = name.indexOf(WILDCARD);
            }

            if (invert == true) 
            {
                // check if they are different
                if (hwName.equalsIgnoreCase(name) == false) return true;
            }
            else if (ind != -1)
            {
                // check if the name starts with the part before '*' in the rules file
                if (hwName.startsWith(name.substring(0, ind))) return true;
            }
            else
            {
                // check if they are equal
                if (hwName.equalsIgnoreCase(name)) return true;
            }
        }
        return false;
    }
    
    /**
     * gets the EV_Subsystem object and refreshes the _Subsystem field.
     *
     * @return          EV_Subsystem Object.
     */
    public JEV_Subsystem getSubsystem()
    {
    	// Builds a new wrapper on every call so the listed properties are read again.
    	// ModelNumberString is requested only from CIMOM 6.9.0 on. Returns null when there is no
    	// subsystem object.
    	JEV_Subsystem oSubSystRef = null;
    	 JNfxVersionManager vm = JNfxVersionManager.getInstance();
        if (_subsystemObj != null)
        {
            oSubSystRef = new JEV_Subsystem(_subsystemObj, true);
            if (vm.IsCimomAtLeastVersion(_subsystemObj, "6.9.0"))
            {
                oSubSystRef.refreshProperties(
                        new String [] 
                                    {"IsSPSupported",
                                     "IsFaulted",
                                     "ModelNumber",
                                     "ModelNumberString",
                                     "IsX1LiteNonHA"
                                    });
            }
            else
            {
                oSubSystRef.refreshProperties(
                        new String [] 
                                    {"IsSPSupported",
                                     "IsFaulted",
                                     "ModelNumber",
                                     "IsX1LiteNonHA"
                                    });
                
            }
                                
        }

        return oSubSystRef;
    }

    /*
     * returns the JEV_SPSubsystem Object.
     *
     * @return          JEV_SPSubsystem Object.
     */
    public JEV_SPSubsystem getSPSubsystem()
    {
        // Returns null when the subsystem is missing, lacks SP support, or the property read
        // throws.
        JEV_SPSubsystem oSPSubSystRef = null;
        JEV_Subsystem oSubSystRef = getSubsystem();

        if (oSubSystRef != null)
        {
            try {
                if (oSubSystRef.IsSPSupported())
                {
                    oSPSubSystRef = new JEV_SPSubsystem(oSubSystRef.getNaviObject(), true);
                    oSPSubSystRef.refreshProperties(
                                new String [] 
                                            {"NumberOfSPs",
                                             "IsX1LiteNonHA",
                                             "NaviSubsystemType",
                                             "WriteCacheEnable"
                                            });
                }
                else
                {
                    JNfxLog.ERROR("The subsystem does not have SP support", "RuleHelper.getSPSubsystem");
                }
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception getting subsystem property IsSPSupported: " + ex.toString(),
                             "RuleHelper.getSPSubsystem");
            }
        }

        return oSPSubSystRef;
    }

    public JEV_SPDevice[] getSPs()
    {
        return getSPs(getSPSubsystem());
    }
    
    public static JEV_SPDevice[] getSPs(JEV_SPSubsystem spSubsystem)
    {
        if (spSubsystem == null)
        {
            JNfxLog.ERROR("SPSubsystem is null ", "RuleHelper.getSPs()");
            return null;
        }

        // If EV_HasSP gives null, the length check below throws, the catch logs it, and null is
        // returned.
        JEV_SPDevice [] spDevices = spSubsystem.EV_HasSP(null);  

        // renumber the SPDevices.
        try {
            // System is of type DualSP and in Paddle mode.
            if (spDevices.length == 2)
            {
                if (spSubsystem.IsX1LiteNonHA())
                {
                    // This is a single SP paddle.We will not number the SPs here.
                    JEV_SPDevice [] spDevicesTemp = new JEV_SPDevice[1];
                    for (int i = 0; i < spDevices.length; i++) 
                    {
                        if (spDevices[i].IsPresent())
                        {
                            spDevicesTemp[0] = spDevices[i];
                            return spDevicesTemp;
                        }
                    }
                    return spDevices;
                }
                else
                {
                    // System is of type DualSPSubsystem..hence renumbering.
                    // check if SPA is device number 1, if not, swap SPA and SPB indexes.
                    if (spDevices[1].DeviceSuffix() == 1)
                    {
                        JEV_SPDevice spDevice = spDevices[0];
                        spDevices[0] = spDevices[1];
                        spDevices[1] = spDevice; 
                    }
                }
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception getting properties: " + ex.toString(),
                         "RuleHelper.getSPs()");
        }   

        return spDevices;
    }
    public String getModelNumber()
    {
        // The string property is preferred from CIMOM 6.8.0 on. An empty or failed read falls back
        // to the numeric ModelNumber. Example: 500 gives "CX500", or "CX500LC" when IsX1LiteNonHA
        // is set. Any other number N gives FC_prefix + N, so 960 gives "FC960", which
        // isFCHardware() then reports as FC.
        String modelNumber = null;
        JEV_Subsystem oSubSystRef = getSubsystem();
        JNfxVersionManager vm = JNfxVersionManager.getInstance();

        if (oSubSystRef != null)
        {
            if (vm.IsCimomAtLeastVersion(_subsystemObj, "6.8.0"))
            {
                try {
                    modelNumber = oSubSystRef.ModelNumberString();
                }
                catch (Exception ex) { modelNumber = null; }
            }
            if (modelNumber == null || modelNumber.length() == 0)
            {
                try {
                    int modelNum = (int)oSubSystRef.ModelNumber();
                    String modelNumInString = Integer.toString(modelNum);
                    if (modelNum == 200 ||
                            modelNum == 300 ||
                            modelNum == 400 ||
                            modelNum == 500 ||
                            modelNum == 600 ||
                            modelNum == 700) 
                    { 
                        modelNumber = "CX" + modelNumInString;
                        if (oSubSystRef.IsX1LiteNonHA())
                        {
                            modelNumber += "LC";
                        }
                    } 
                    else 
                    {
                        JNfxLog.ERROR("Unsupported ModelNumber: " + modelNum, "RuleHelper.getModelNumber()");
                        modelNumber = FC_prefix + modelNum;
                    }
                } 
                catch (Exception ex) {
                    modelNumber = null;
                    JNfxLog.ERROR("Exception getting properties: " + ex.toString(),
                             "RuleHelper.getModelNumber()");
                } 
            }
        }
        return modelNumber;
    }

    public boolean isFCHardware()
    {
        String modelNumber = getModelNumber();
        if (modelNumber != null &&
            modelNumber.length() != 0 &&
            modelNumber.startsWith(FC_prefix))
        {
            return true;
        }
        return false;
    }

    public void clearCachePkgs()
    {
        // The next getServerPkgs() call reloads from the server.
        _nduPackages = null;
    }
    
    public JEV_NDUSoftwarePackage [] getServerPkgs()
    {
        return getServerPkgs(false);
    }

    public JEV_NDUSoftwarePackage [] getServerPkgs(boolean refresh)
    {
        // The package list is cached per RuleHelper, and refresh forces a reload. A failed reload,
        // or one where the feature is null, leaves the previous cache in place, possibly null.
        if (refresh || _nduPackages == null)
        {
                JEV_Subsystem oEV_Subsystem_Obj = getSubsystem();

                if (oEV_Subsystem_Obj != null)
                {
                    try {
                        // feature id 8 is the NDU feature
                        JEV_NDUFeature feature =
                            (JEV_NDUFeature) (Object) oEV_Subsystem_Obj.GetFeatureByID(8L);
                        if (feature!= null) 
                            _nduPackages = feature.EV_HasSoftwarePackage(null);
                       
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception getting software packages from the server: " + e.toString(),
                                     "RuleHelper.getServerPkgs()"); 
                    }
                }
        }
        return _nduPackages;
    }
    
    public String getServerPkgRev(String pkgName)
    {
        // Returns the revision of the first active package whose name starts with pkgName. A
        // package whose properties throw is logged and skipped.
        if (pkgName == null || pkgName.isEmpty()) return null;
        // get the (cached) packages
        JEV_NDUSoftwarePackage[] nduPackages = getServerPkgs();
        if (nduPackages == null) return null;
        for (JEV_NDUSoftwarePackage pkg : nduPackages)
        {
            try {
                String name = pkg.Name();
                if (name == null) continue;
                boolean active = pkg.IsActive();
                if (name.startsWith(pkgName) && active)
                    return pkg.Revision();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception getting revision for " + pkgName + " : " + e.toString(),
                    "RuleHelper.getServerPkgRev()");
            }
        }
        return null;
    }

    /**
     * get the engineering revision of the package specified by pkgName.
     * @param pkgName the name of the package to get engineering revision number
     * @return the engineering revision number or null.
     */
    public String getServerPkgEngRev(String pkgName)
    {
        // Same matching as getServerPkgRev(), but returns the engineering revision.
        if (pkgName == null || pkgName.isEmpty()) return null;
        // get the (cached) packages
        JEV_NDUSoftwarePackage[] nduPackages = getServerPkgs();
        if (nduPackages == null) return null;
        for (JEV_NDUSoftwarePackage pkg : nduPackages)
        {
            try {
                String name = pkg.Name();
                if (name == null) continue;
                boolean active = pkg.IsActive();
                if (name.startsWith(pkgName) && active)
                    return pkg.EngRevision();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception getting revision for " + pkgName + " : " + e.toString(),
                    "RuleHelper.getServerEngPkgRev()");
            }
        }
        return null;
    }
    
    public String getMgmtServerRev()
    {
        // From CIMOM 7.30.0 on, the revision is the CIMOM version itself. Older systems report it
        // through the active ManagementServer package. Returns null when neither yields a value.
        String mgrSvrRev = null;
        JNfxVersionManager vm = JNfxVersionManager.getInstance();
        if (vm.IsCimomAtLeastVersion(_subsystemObj, "7.30.0"))
        {
            try
            {
                mgrSvrRev = _subsystemObj.getCIMOMVersion();
                _logger.debug("mgmt server rev (got from _subsystemObj.getCIMOMVersion()) = " + mgrSvrRev);
            }
            catch (Exception e)
            {
                _logger.exception(e);
            }
        }
        else
        {
            JEV_NDUSoftwarePackage[] nduPackages = getServerPkgs();
            if(nduPackages != null)
            {
                for (int i = 0; i < nduPackages.length; i++)
                {
                    try {
                        String name = nduPackages[i].Name();
                        boolean active = nduPackages[i].IsActive();
                        if (name.startsWith("ManagementServer") && active)
                            return nduPackages[i].Revision();
                    }
                    catch (Exception e) {
                        JNfxLog.ERROR("Exception getting management server revison: " + e.toString(),
                                     "RuleHelper.getMgmtServerRev()");
                    }
                }
            }
        }

        return mgrSvrRev;
    }
    
    public long getBaseGeneration()
    {
        // 0 means no active Base package was found or readable.
        JEV_NDUSoftwarePackage[] nduPackages = getServerPkgs();
        if(nduPackages != null)
        {
            for (int i = 0; i < nduPackages.length; i++)
            {
                try {
                    String name = nduPackages[i].Name();
                    boolean active = nduPackages[i].IsActive();

                    if (name.startsWith("Base")&& active)
                        return nduPackages[i].Generation();
                }
                catch (Exception e) {
                    JNfxLog.ERROR("Exception getting base generation: " + e.toString(),
                                 "RuleHelper.getBaseGeneration()");
                }
            }
        }
        return 0L;
    }
    
    public String getBaseEngRevision()
    {
        // An empty string means no active Base package was found or readable.
        JEV_NDUSoftwarePackage[] nduPackages = getServerPkgs();
        if(nduPackages != null)
        {
            for (int i = 0; i < nduPackages.length; i++)
            {
                try {
                    String name = nduPackages[i].Name();
                    boolean active = nduPackages[i].IsActive();
                    if (name.startsWith("Base") && active)
                        return nduPackages[i].EngRevision();
                }
                catch (Exception e) {
                    JNfxLog.ERROR("Exception getting base engRevision: " + e.toString(),
                                 "RuleHelper.engRevision()");
                }
            }
        }
        return "";
    }

    
    public void subsystemPoll()
    {
        // poll the subSystem object so that property changes (e.g. added SPs)
        // are picked up without the user refreshing the system
        JEV_Subsystem oEV_Subsystem_Obj = getSubsystem();
        // The one-element arrays are passed to Poll as holders for its two string outputs. A null
        // subsystem or a Poll failure is logged, not thrown.
        String [] strOutTable = {""};
        String [] strOutError = {""};

        try {
            oEV_Subsystem_Obj.Poll(true, true, strOutTable, strOutError);
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception from subSystem.Poll: " + e.toString(), 
                         "RuleHelper.subsystemPoll()");
        }    
    }
    /*
     * returns the number of SPs in the box.
     *
     * @param oEV_SPSubsystem_Obj - SPSubsystem Object
     * @return          the number of SPs
     */
    private long _getNumberOfSPs(JEV_SPSubsystem oEV_SPSubsystem_Obj)
    {
        // An X1LiteNonHA system reporting two SPs counts as one, as in getSPs(). On an exception,
        // whatever value was read so far is returned.
        long numberOfSPs = 0;
        try {
            numberOfSPs = oEV_SPSubsystem_Obj.NumberOfSPs();
            if(numberOfSPs == 0) {
                JNfxLog.ERROR("Number of SPs is zero", "RuleHelper._getNumberOfSPs()");
            }
            else if (oEV_SPSubsystem_Obj.IsX1LiteNonHA() == true &&
                    numberOfSPs == 2)
            {
                numberOfSPs = 1;
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception getting number of SPs or IsX1LiteNonHA: " + ex.toString(), 
                         "RuleHelper._getNumberOfSPs()");
        }
        return numberOfSPs;
    }

    /*
     * returns the statistics enabled flags.  Assumes that caller has called
     * getSPSubsystem() and verified that it is valid.
     *
     * @param oSPSubsystem - SPSubsystem Object
     * @return          boolean array of stats enabled.  null if no SPs are found.
     */
    private boolean[] _getStatsInitialState(JEV_SPSubsystem oSPSubsystem)        
    {
        // Cached until disableStats() clears it, so every caller in one enable cycle sees the same
        // baseline. Polling first picks up SPs added since the subsystem was last read.
        if (_statsInitiallyEnabled != null) return _statsInitiallyEnabled;

        subsystemPoll();

        JEV_SPDevice [] spDevices = getSPs();

        if (spDevices == null || spDevices.length == 0) 
        {
            return null;
        }

        int nStats = spDevices.length;
        _statsInitiallyEnabled= new boolean[nStats];
                    
        // If a property read throws, the remaining entries stay false and are treated as not
        // initially enabled.
        try {
            for (int i = 0; i < nStats; i++) {
                _statsInitiallyEnabled[i] = spDevices[i].IsStatisticsLoggingEnabled();
            }
        }
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception getting IsStatisticsLoggingEnabled property: " 
                          + ex.toString(), "RuleHelper._getStatsInitialState()");
        }
        return _statsInitiallyEnabled;
    }

    /**
     * checks if statistics for this subsystem are enabled or disabled
     *
     * @return           a boolean array of initial enable states
     */
    public synchronized boolean[] getStatsInitialState()
    {
        boolean [] retBoolean = null;

        // get the JEV_SPSubsystem
        JEV_SPSubsystem SPSubsystem = getSPSubsystem();
        if (SPSubsystem == null) 
        {
            JNfxLog.ERROR("The subsystem does not have SP support", 
                         "RuleHelper.getStatsInitialState()");
        }
        else
        {
            retBoolean = _getStatsInitialState(SPSubsystem);
        }

        return retBoolean;
    }

    /**
     * enables statistics for this subsystem
     *
     * @return           a boolean array of enable states after this call completes
     */
    public synchronized boolean[] enableStats()
    {
        // Statistics use is counted per caller. Only the first successful caller changes SP state.
        // Each later caller just adds to _threadsUsingStats and gets the same array back, and
        // every call must be matched by one disableStats() call. The array returned is the shared
        // field itself, not a copy.
        boolean anyEnabled = false;

        if (_statsEnabled != null) {
            // we've already enabled them; just increase the count
            _threadsUsingStats++;
            return _statsEnabled;
        }

        // get the JEV_SPSubsystem
        JEV_SPSubsystem oSPSubsystem = getSPSubsystem();
        if (oSPSubsystem == null) 
        {
            JNfxLog.ERROR("Cannot get SP subsystem", "RuleHelper.enableStats()");
            return null;
        }

        // get the stats initial state

        boolean[] statsInitiallyEnabled = _getStatsInitialState(oSPSubsystem);

        if (statsInitiallyEnabled == null || statsInitiallyEnabled.length == 0)
        {
            return null;
        }

        _statsEnabled = new boolean[statsInitiallyEnabled.length];

        for (int i = 0; i < statsInitiallyEnabled.length; i++) 
        {
            _statsEnabled[i] = statsInitiallyEnabled[i];
        }
                    
        _statsWeEnabled= new boolean[_statsEnabled.length];
        JEV_ERROR oError = null;
                    
        // Entry i maps to SP index i + 1 only because getSPs() puts the DeviceSuffix 1 SP first.
        for (int i = 0; i < _statsEnabled.length; i++) 
        {
            if (_statsEnabled[i] == false)
            {
                int spIndex = i + 1; // SP index is 1 for SP A, 2 for SP B
                try {
                    oError = oSPSubsystem.SetStatisticsLoggingState(true, spIndex);
                    if (oError.Success())
                    {
                        _statsWeEnabled[i] = true;
                        _statsEnabled[i] = true;
                        anyEnabled = true;
                    }
                    else
                    {
                        JNfxLog.ERROR("Cannot enable statistics logging for SP index " +
                                     spIndex + 
                                     ": " + oError.Why(),
                                     "RuleHelper.enableStats()");
                        // Stops at the first failure. SPs after it keep their initial state, and
                        // the returned array still shows which ones are on.
                        break; 
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception enabling statistics for SP index " + spIndex + 
                                  ": " + ex.toString(), "RuleHelper.enableStats()");
                    break;
                }
            }
        }
        if (_statsEnabled.length >=0)
            _threadsUsingStats++;

        if (anyEnabled) subsystemPoll(); 

        return _statsEnabled;
    }
                    
    /**
     * disables statistics for this subsystem.  This call will not disable statistics
     * unless its the last one that was registered to disable statistics.
     */
    public synchronized void disableStats()
    {          
        // Null means enableStats() never got far enough to build its arrays, so there is no use
        // count to release.
        if (_statsWeEnabled == null) 
        {
            JNfxLog.ERROR("_statsWeEnabled is null", "RuleHelper.disableStats()");
            return;
        }

        _threadsUsingStats--;

        // Only the last user turns statistics back off, and only on SPs flagged in
        // _statsWeEnabled. SPs that were already logging before enableStats() stay on. Clearing
        // all three arrays makes the next enableStats() read the initial state again.
        if (_threadsUsingStats == 0)
        {
            // call private method disable stats
            _disableStats(_statsWeEnabled);
            
            _statsInitiallyEnabled = null;
            _statsEnabled = null;
            _statsWeEnabled = null;
        }
    }


    /** 
     * disable stats for the box. 
     *
     * @param statsArray[]  a list of SPs for which we are to disable stats.
     * @return          disable stats calls succeeded or failed
     */
    public synchronized boolean disableStats(boolean[] statsArray)
    {
        // Unlike disableStats(), this ignores the use count and leaves _statsEnabled and
        // _statsWeEnabled alone. It only drops the cached initial state, so the next read polls
        // the SPs again.
        boolean success = _disableStats(statsArray);
        _statsInitiallyEnabled = null;
        return success;
    }

    /** 
     * disable stats for the box. 
     *
     * @param statsArray[]  a list of SPs for which we are to disable stats.
     * @return          disable stats calls succeeded or failed
     */
    private boolean _disableStats(boolean[] statsArray)
    {
        // The result reflects the last SP attempted. It is false when no entry is true, because no
        // call is made, and false when a call fails, because the loop stops there.
        boolean success = false;
        JEV_ERROR error = null;
        boolean anyDisableCallMade = false;

        // get the JEV_SPSubsystem
        JEV_SPSubsystem oSPSubsystem = getSPSubsystem();
        if (oSPSubsystem == null) 
        {
            JNfxLog.ERROR("Cannot get SP subsystem", "RuleHelper._disableStats()");
            return false;
        }
    
        if (statsArray == null || statsArray.length == 0)
        {
            JNfxLog.ERROR("statsToDisable is null or zero length", 
                         "RuleHelper._disableStats()");
            return false;
        }

        for (int i = 0; i < statsArray.length; i++)
        {
                if (statsArray[i])
                {
                    int spIndex = i + 1; // SP index is 1 for SP A, 2 for SP B
                    try {
                        error =  oSPSubsystem.SetStatisticsLoggingState(false, spIndex);
                        success = error.Success();
                        if (success)
                        {
                            anyDisableCallMade = true;
                        }
                        else
                        {
                            JNfxLog.ERROR(
                                "Disable stats call failed for SP index " + spIndex + ": " + error.Why(),
                                "RuleHelper._disableStats()");
                            break;
                        }

                    }
                    catch (Exception ex)
                    {
                        success = false;
                        JNfxLog.ERROR(
                            "Exception disabling statistics logging for SP index " + spIndex +
                            ": " + ex.toString(), "RuleHelper._disableStats()");
                        break;
                    }
                }
        }

        if (anyDisableCallMade) subsystemPoll();
   
        return success;
    }
    
    //////////////////////////////////////////////////////////////////////////
    // Function to get the EM_SA object
    //////////////////////////////////////////////////////////////////////////
    public static ArrayList<JEM_SA> getEM_SAObjects()
    {
        String sRoutine = "RuleHelper.getEM_SAObjects()";
        
        // Returns null, not an empty list, when no EM_SA objects exist or enumeration fails. Null
        // entries are skipped.
        ArrayList<JEM_SA> oEM_SA_ArrayList = new ArrayList<JEM_SA>();
        
        JEM_SA em_sa = null;
        
        try {
            INaviObject [] arrEM_SA_objects = 
                TopLevelObjectManager.getTopLevelObjectInstances("EM_SA", null);
            if (null == arrEM_SA_objects)
            {
                JNfxLog.ERROR("No EmSa objects were found", sRoutine);
                return null;
            }
            else if (arrEM_SA_objects.length == 0)
            {
                JNfxLog.ERROR("No EmSa objects were found", sRoutine);
                return null;
            }
                
            // properties to load for the EM_SA objects
            String arrEM_SA_Props [] = {"HostName", "HostID"};
            
            // check every element in the array to make sure its not null
            for (int i = 0; i < arrEM_SA_objects.length; i++)
            {
                if (arrEM_SA_objects[i] != null)
                {
                    em_sa = JEM_SAFactory.Create(arrEM_SA_objects[i], true, arrEM_SA_Props);
                    oEM_SA_ArrayList.add(em_sa);
                }
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex, sRoutine);
            return null;
        }
        return oEM_SA_ArrayList;
      }

    //////////////////////////////////////////////////////////////////////////
    // Function to get the EM_SA objects (specific to a subsystem)
    //////////////////////////////////////////////////////////////////////////
    public static ArrayList<JEM_SA> getEM_SAObjects(JEV_Subsystem csSub)
      {
        String sRoutine = "RuleHelper.getEM_SAObjects(JEV_Subsystem)";
        
        // Same as getEM_SAObjects(), but enumerates only the CIMOM cluster of csSub.
        ArrayList<JEM_SA> oEM_SA_ArrayList = new ArrayList<JEM_SA>();
        
        JEM_SA em_sa = null;
        
        try {
            ICimomCluster cimomCluster = csSub.getInstanceName().getCimomCluster();
            CIMAPI cimapiService = CIMAPI.getInstance();
            INaviValue [] arrNaviValue_EM_SA_objects = 
                cimapiService.enumerateInstances("EM_SA", null, cimomCluster);

            INaviObject [] arrEM_SA_objects = CIMAPI.NaviValuesToNaviObjects(arrNaviValue_EM_SA_objects);
            if (null == arrEM_SA_objects)
            {
                JNfxLog.ERROR("No EmSa objects were found", sRoutine);
                return null;
            }
            else if (arrEM_SA_objects.length == 0)
            {
                JNfxLog.ERROR("No EmSa objects were found", sRoutine);
                return null;
            }
                
            // properties to load for the EM_SA objects
            String arrEM_SA_Props [] = {"HostName", "HostID"};
            
            // check every element in the array to make sure its not null
            for (int i = 0; i < arrEM_SA_objects.length; i++)
            {
                if (arrEM_SA_objects[i] != null)
                {
                    em_sa = JEM_SAFactory.Create(arrEM_SA_objects[i], true, arrEM_SA_Props);
                    oEM_SA_ArrayList.add(em_sa);
                }
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex, sRoutine);
            return null;
        }
        return oEM_SA_ArrayList;
    }

    //////////////////////////////////////////////////////////////////////////
    // EM_SA functions
    //////////////////////////////////////////////////////////////////////////

    /**
     * Get all the EM_SA Objects for the SPs of a subsystem.
     * @return Array of JEM_SA objects
     */
    public JEM_SA[] getAllEmSaForSubsystem()
    {
      JEV_Subsystem oSub = getSubsystem();
      return getAllEmSaForSubsystem(oSub);
    }

    /**
     * Get all the EM_SA Objects for the SPs of a subsystem.
     * @param oSub
     * @return Array of JEM_SA objects
     */
    public static JEM_SA[] getAllEmSaForSubsystem(JEV_Subsystem oSub)
    {
        try
        {
            // Builds one EM_SA per SP, in getSPs() order, by matching each SP's loopback ServerID
            // to an EM_SA HostId. Returns null unless every SP gets a match.
            JEM_SA[] allEmSaForsubsystem = null;
            
            // if not a SPCSystem return null. 
            if (oSub == null || !oSub.IsSPSupported())
            {
                JNfxLog.ERROR("Invalid subsystem", "RuleHelper.getAllEmSaForSubsystem()");
                return null;
            }
        
            // Get the SPs of the subsystem; discontinue if they are unavailable.
            JEV_SPDevice [] arrSPDevices = null;
            JEV_SPSubsystem spSubsystem = JEV_SPSubsystemFactory.Create(oSub.getNaviObject(), false);
            arrSPDevices = getSPs(spSubsystem);
            if (arrSPDevices == null)
            {
                JNfxLog.ERROR("Unable to get SPs for the system", "RuleHelper.getAllEmSaForSubsystem()");
                return null;
            }

            // Extract the loopback server Ids of the current subsystem.
            String[] arrSPLoopBackServerId = new String[arrSPDevices.length];  // loopback IP address
            String[] arrAttachedServer_Props = {"ServerID"};
            JEV_AttachedServer[] arrClosestMatchAttachedServer = new JEV_AttachedServer[arrSPDevices.length];
            // Navi version is at least 6.24?
            INaviObject niNaviObject = oSub.getNaviObject();
            JEV_AttachedServer[] arrJEV_AttachedServer = null;
            JNfxVersionManager vm = JNfxVersionManager.getInstance();
            // From 6.24.0 on, each SP's attached server is found by comparing the SP's NetAdminIP
            // with every attached server's IP address. Earlier versions ask the subsystem directly
            // by DeviceSuffix.
            if ( vm.IsCimomAtLeastVersion(niNaviObject, "6.24.0"))
            {
                arrJEV_AttachedServer = getAttachedServers(oSub);
                
                if (arrJEV_AttachedServer == null || arrJEV_AttachedServer.length == 0)
                {
                    JNfxLog.ERROR("Cannot get attached Servers", "RuleHelper.getAllEmSaForSubsystem()");
                    return null;
                }
                for (int i = 0; i < arrSPDevices.length; i++)
                {
                    JEV_SPNetAdmin[] arrSPNetAdmin = null;
                    String strNetAdminIP = null;
                    arrSPNetAdmin = arrSPDevices[i].EV_HasSPNetAdmin(null);
                    
                    if (arrSPNetAdmin == null || arrSPNetAdmin.length == 0)
                    {
                        JNfxLog.ERROR("Cannot get JEV_SPNetAdmin ", "RuleHelper.getAllEmSaForSubsystem()");
                        return null;
                    }

                    // Only the first net admin entry of each SP is used for matching.
                    strNetAdminIP = arrSPNetAdmin[0].NetAdminIP();
                    boolean match = false;
                     
                    for (int j = 0; j < arrJEV_AttachedServer.length; j++) 
                    {
                        if (arrJEV_AttachedServer[j].ServerIPAddress().equalsIgnoreCase(strNetAdminIP)) 
                        {
                            arrClosestMatchAttachedServer[i] = arrJEV_AttachedServer[j];
                            arrJEV_AttachedServer[j].refreshProperties(arrAttachedServer_Props);
                            arrSPLoopBackServerId[i] = arrJEV_AttachedServer[j].ServerID();
                            match = true;
                            break;
                        }
                    }
                    if (match == false)
                    {
                        JNfxLog.ERROR("Cannot find an attached server corresponding to the SP", "RuleHelper.getAllEmSaForSubsystem()");                
                        return null;
                    }
                }                
            }
            else
            {
                for (int i = 0; i < arrSPDevices.length; i++)
                {
                    arrClosestMatchAttachedServer[i] = 
                        oSub.GetAttachedServer(arrSPDevices[i].DeviceSuffix()); 
                    arrClosestMatchAttachedServer[i].refreshProperties(arrAttachedServer_Props);
                    arrSPLoopBackServerId[i] = arrClosestMatchAttachedServer[i].ServerID();
                }
            }
          

            // Get the EM_SA objects for all the servers currently attached to this box.
            ArrayList<JEM_SA> arrayListAllEM_SAObjects = getEM_SAObjects();
            // The top-level object list is tried first. The CIMOM cluster of this subsystem is
            // queried only when that list is null or empty.
            if(arrayListAllEM_SAObjects == null || arrayListAllEM_SAObjects.isEmpty())
            {
                arrayListAllEM_SAObjects = getEM_SAObjects(oSub);
            }
            
            if (arrayListAllEM_SAObjects == null || arrayListAllEM_SAObjects.isEmpty())
            {
                JNfxLog.ERROR("Unable to get EM_SA objects for the system", "RuleHelper.getAllEmSaForSubsystem()");
                return null;
            }
          
            // Create an array to store all the EM_SA objects for the current subsystem
            allEmSaForsubsystem = new JEM_SA[arrSPDevices.length];
          
            JEM_SA currentEM_SAObject = null;

            // Iterate over all the EM_SA objects to find the ones corresponding to SPA and SPB on the current subsystem.
            for (int i = 0; i < arrayListAllEM_SAObjects.size(); i++)
            {
                currentEM_SAObject = arrayListAllEM_SAObjects.get(i);
                String emsaHostId = currentEM_SAObject.HostId();
              
                // check to see if this corresponds to one of the loop back addresses of the current subsystem.
                for (int j = 0; j < arrSPLoopBackServerId.length; j++)
                {
                    // Each EM_SA fills at most one slot. If two EM_SA objects share a HostId, the
                    // later one replaces the earlier one.
                    if (arrSPLoopBackServerId[j].equals(emsaHostId))
                    {
                        allEmSaForsubsystem[j] = currentEM_SAObject;
                        break;
                    }
                }
            }
          
            // If all EM_SA objects for the current subsystem have not been found, discontinue procedure.
            for (int i = 0; i < allEmSaForsubsystem.length; i++)
            {
                if (allEmSaForsubsystem[i]== null)
                {
                    JNfxLog.ERROR("Unable to get all EM_SA objects for the current subsystem.", "RuleHelper.getAllEmSaForSubsystem()");
                    return null;
                }
            }
            JNfxLog.DEBUG("Number of EM_SA objects for current subsystem= "+allEmSaForsubsystem.length, "RuleHelper.getAllEmSaForSubsystem()");
            return allEmSaForsubsystem;  
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception in getting EM_SA objects" + ex, "RuleHelper.getAllEmSaForSubsystem()");
            return null;
        }
    }
    
    /**
     * Gets all available attached servers for the selected subsystem.
     * @param sub - Subsystem under consideration
     * @return Array of all available attached servers.
     */
    
    public static JEV_AttachedServer[] getAttachedServers(JEV_Subsystem sub)
    {
        try {
            INaviObject subSystemObj = sub.getNaviObject();
            CIMAPI cimapiService = CIMAPI.getInstance();
            INaviValue [] arrNaviValue_AttachedServer_objects = cimapiService.enumerateInstances("EV_AttachedServer", null,
                                                                                            subSystemObj.getInstanceName().getCimomCluster());
     
            JEV_AttachedServer[] arrJEV_AttachedServer = null;   
            INaviObject[] arrNaviObject_AttachedServer_objects = CIMAPI.NaviValuesToNaviObjects(arrNaviValue_AttachedServer_objects);
            if (arrNaviObject_AttachedServer_objects == null || arrNaviObject_AttachedServer_objects.length == 0)
            {
                JNfxLog.ERROR("Cannot get attached server objects", "RuleHelper.getAttachedServers");                
                return null;
            }
            arrJEV_AttachedServer = new JEV_AttachedServer[arrNaviObject_AttachedServer_objects.length];
            for (int i = 0; i < arrNaviObject_AttachedServer_objects.length; i++) 
            {
                arrJEV_AttachedServer[i] = JEV_AttachedServerFactory.Create(arrNaviObject_AttachedServer_objects[i]);
            }            
            return arrJEV_AttachedServer;
        }
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception getting attached servers: "+ ex, "RuleHelper.getAttachedServers");        
            return null;
        }        
    }

	public static int getPropertyAsInt(INaviObject splObject, String propName)
			throws Exception {
		// Logs and rethrows, so the initial value is never returned on failure.
		int i = 0;
		try {
			i = splObject.getPropertyByName(propName).getValue().getAsInt();
		} catch (Exception localException) {
			JNfxLog.ERROR("Exception while obtaining property as int :"
					+ localException.getMessage(),
					"RuleHelper.getPropertyAsInt");
			throw localException;
		}
		return i;
	}

	public static long getPropertyAsUInt(INaviObject splObject, String propName)
			throws Exception {
		long j = 0;
		try {
			j = splObject.getPropertyByName(propName).getValue().getAsUInt();
		} catch (Exception localException) {
			JNfxLog.ERROR("Exception while obtaining property as unsigned int:"
					+ localException.getMessage(),
					"RuleHelper.getPropertyAsUInt");
			throw localException;
		}
		return j;
	}
	
	public static String getPropertyAsString(INaviObject splObject,
			String propName) throws Exception {
		// "unavailable" is only the starting value. Failures are rethrown, so callers never
		// receive it.
		String str = "unavailable";
		try {
			str = splObject.getPropertyByName(propName).getValue().getAsString();
		} catch (Exception localException) {
			JNfxLog.ERROR("Exception while obtaining property as String:"
					+ localException.getMessage(),
					"RuleHelper.getPropertyAsString");
			throw localException;
		}
		return str;

	}
	
	private JEM_SA _getEventMonitor()
	{
		JEM_SA em_sa = null;

		// get all the EM_SA objects for the current subsystem & check for null
		JEM_SA[] arrEventMonitor = getAllEmSaForSubsystem();
		if (arrEventMonitor != null && arrEventMonitor.length != 0)
		{
			// Index 0 is the DeviceSuffix 1 SP, per the ordering in getSPs().
			em_sa = arrEventMonitor[0];
		}
		else
		{
			JNfxLog.ERROR("Unable to get EM_SA objects", "RuleHelper._getEventMonitor()");
		}
		return em_sa;
	}

	/**
	 * gets the EM_SA corresponding to the loop back address that cli is currently docked under
	 * 
	 * @return oEventMonitor The EM_SA object that the cli connection is currently docked under,
	 *         otherwise the last EM_SA object checked
	 */
	private JEM_SA _getEventMonitorForCLI()
	{
		// Picks the EM_SA whose HostName equals the host of the active cluster member's URL. A
		// null host never matches, so then the last EM_SA created is returned. It returns null
		// when enumeration gives nothing.
		JEM_SA oEventMonitor = null;

		// find the hostname of the cimom that the cli is docked under
		JEV_Subsystem oSub = getSubsystem();
		String cimClient = null;
		ICimomCluster cimomCluster = oSub.getInstanceName().getCimomCluster(); 
		if (cimomCluster != null)
		{
	            String sURL = cimomCluster.getActiveClusterMember().getURL().toString();
	            if (sURL != null)
	            {   
	                try {
	                    // strip out the host name of the cimom the cli is docked under
	                    cimClient = new URL(sURL).getHost();
	                }
	                catch (Exception ex)  // no host 
	                {
	                    JNfxLog.ERROR("Exception from new URL(): " + ex.toString(), 
	                                 "RuleHelper._getEventMonitorForCLI()");
	                }
	            }
		}
        CIMAPI cimapiService = CIMAPI.getInstance();
        INaviValue [] arrNaviValue_EM_SA_objects = null;
        try {
            arrNaviValue_EM_SA_objects = cimapiService.enumerateInstances("EM_SA", null, cimomCluster);

        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception:::ex" + ex.toString(), "RuleHelper._getEventMonitorForCLI()");            
        }

		if (arrNaviValue_EM_SA_objects != null && arrNaviValue_EM_SA_objects.length > 0)
		{
			INaviObject [] arrEM_SA_objects = CIMAPI.NaviValuesToNaviObjects(arrNaviValue_EM_SA_objects);
			if (arrEM_SA_objects != null && arrEM_SA_objects.length != 0)
			{
				// properties to load for the EM_SA objects
				String arrEventMonitor_Props [] = {"HostName"};
		        
		        for (int i = 0; i < arrEM_SA_objects.length; i++)
		        {
	                    oEventMonitor = JEM_SAFactory.Create(arrEM_SA_objects[i], 
	                                                         true, 
	                                                         arrEventMonitor_Props);

	                    try {
	                        if (oEventMonitor.HostName().equalsIgnoreCase(cimClient))
	                        {
	                            return oEventMonitor;
	                        }
	                    }
	                    catch (Exception ex)
	                    {
	                        JNfxLog.ERROR("Exception from GetSPID call: " + ex.toString(),
	    	                              "RuleHelper._getEventMonitorForCLI()");
	                    }
		        }
			}	
		}		

		return oEventMonitor;
	}

    public void addToEventLog(String message, long eMCCode, long messageLevel, long eventType) {
        // The first SP's system time is preferred. A value of 0, from a missing SP or a failed
        // read, falls back to client time converted by JNfxTime.getRWTime(). A null result from
        // AddEventByValue counts as success.
        JEV_SPDevice []spDevices = null;
        long spTime = 0;

        spDevices = getSPs();
        if (spDevices == null || spDevices.length == 0 || spDevices[0] == null)
        {
            JNfxLog.WARNING("Unable to get JEV_SPDevice object.",
                            "RuleHelper.addToEventLog");
        }
        else
        {
            try {
                spTime = spDevices[0].SystemTime();
            }
            catch (Exception ex)
            {
                JNfxLog.WARNING("Faield to get SP time because "+ ex.getMessage(),
                               "RuleHelper.addToEventLog");
            }
        }
        
        if (spTime == 0)
        {
            JNfxLog.WARNING("Unable to get system time. Using timestamp from client",
                    "RuleHelper.addToEventLog");
            long clientTime = new Date().getTime();
            spTime = new JNfxTime().getRWTime(clientTime);
        }

        JEV_ERROR error = null;

        if (_eventMonitor == null) _eventMonitor = _getEventMonitor();

        if (_eventMonitor == null)
        {
            JNfxLog.ERROR("Failed to get _eventMonitor. Event: " + eventType + " " + spTime + " " + message,
                    "RuleHelper.addToEventLog");
            return;
        }

        try {
            error = _eventMonitor.AddEventByValue(eventType, spTime, eMCCode, message, messageLevel);
            if (error == null || error.Success() == true)
            {
                return; // sucessful
            }
            JNfxLog.ERROR("JEV_SA.AddEventByValue failed: " + error.Why(), "RuleHelper.addToEventLog");
        }
        catch (Exception ex)
        {         
            JNfxLog.ERROR("Cannot add message to event log: " + ex.toString(),
                         "RuleHelper.addToEventLog");
        }
               
    }
    
    public void addToClassPath(ArrayList<?> arrayListOfURL) {
        if (arrayListOfURL == null || arrayListOfURL.isEmpty()) return;
        for (int i = 0; i < arrayListOfURL.size(); i++) {
            try {
                // An element that is not a URL fails the cast and is logged, and the remaining
                // elements are still added.
                URL urlPath = (URL)(arrayListOfURL.get(i));
                addToClassPath(urlPath);
            }    
            catch (Exception ex) {
                JNfxLog.ERROR("Exception occured : " +  ex.getMessage(),
                              "RuleHelper.addToClassPath");
            }
        }
        return;
    }
    public void addToClassPath(URL urlPath) {
        // add the urlPath to the java classpath
        Class[] SCLoaderClass     = new java.lang.Class[] { java.net.URL.class};
        // Needs the system class loader to be a URLClassLoader. addURL is protected, hence
        // setAccessible. java.class.path is also extended so code that reads the property sees the
        // new entry.
        URLClassLoader sysClassLoader = (URLClassLoader) ClassLoader.getSystemClassLoader();
        Class      classURLClassPath  = URLClassLoader.class;
        
        try {
            Method method   = classURLClassPath.getDeclaredMethod("addURL", SCLoaderClass);
            method.setAccessible(true);
            
            // invoke the addURL method on the system class loader
            method.invoke(sysClassLoader, urlPath);
            
            String jarFileNameCurSys = System.getProperty("java.class.path");
            jarFileNameCurSys = jarFileNameCurSys + 
                System.getProperty("path.separator") + 
                urlPath.toString();
            System.setProperty("java.class.path", jarFileNameCurSys);

            return;
        } catch (Throwable ex) {
            JNfxLog.ERROR("Got exception while adding to classpath: " + ex.getMessage(),
                         "RuleHelper.addToClassPath");
            return;
        }    
    }
    
    public boolean generationNumberCheckPassed() {
        //
        // If the user is not upgrading any packages or has not selected packages,
        // this rule is not needed.
        //
        if (_userSelectedPackageList.isEmpty() ||
            _userSelectedPackageList.size() == 0) return true;
        // Order matters. An empty selection passes before the fetch error is checked, and a
        // selection without a Base package passes without comparing versions.
        if (_errorInFetchingPkgGen) return false;
        if (!_upgradingBasePkg) return true; // nothing to check
        
        String ruleVersion = getRuleVersion();
        String storageSysVersion = _basePkgVersion;
        int compatCheckRC = 0;

        // Only a zero return from getRulesCompatability passes. The rule version is whatever
        // setRuleVersion() last stored, or "" if it was never set.
        compatCheckRC = _myNduHelper.getRulesCompatability(storageSysVersion, ruleVersion);
        if (compatCheckRC != 0)  return false;
        
        return true;
    }
  
    public void setRuleVersion(String ruleVersion) {
        _ruleVersion = ruleVersion;
    }
    public String getRuleVersion() {
        return _ruleVersion;
    }
    
    public boolean isBasePkgUpgraded() {
        return _upgradingBasePkg;
    }
    
    public String getBasePkgVersion() {
        return _basePkgVersion;
    }
    
    //////////////////////////////////////////////////////////////////////////
    // functions that require attributes to be separated by comma
    //////////////////////////////////////////////////////////////////////////
    public static ArrayList<String> getTokenList(Node node, String attrName)
    {
        // Returns null, not an empty list, when the attribute is missing or empty. Items are
        // trimmed. String.split drops trailing empty items but keeps inner ones, so "a, ,b," gives
        // a, "" and b.
        String tokenString = getValue(node, attrName);
        if (tokenString == null || tokenString.length() == 0) 
        {
            JNfxLog.DEBUG("Cannot get the value for attribute " + attrName + 
                          ", node id " + 
                          getValue(node, "id") + 
                          " from XML file", 
                          "RuleHelper.getTokenList()");
            return null;
        }
        String[] tokenArray = tokenString.split(",");
        ArrayList<String> tokenList = new  ArrayList<String>();
        for (int i = 0; i < tokenArray.length; i++)
        {
            tokenList.add(tokenArray[i].trim());
        }
        return tokenList;
    }

    public boolean isPackageActive(String packageName) {
        if (packageName == null) 
        {
            JNfxLog.ERROR("packageName is null", "RuleHelper.isPackageEnabled()");
            return false;
        }
        String[] packageArray = new String[1];
        packageArray[0] = packageName;
        return arePackagesActive(packageArray);
    }

    public boolean arePackagesActive(String [] packageNames) {
        if (packageNames == null || packageNames.length == 0)
        {
            JNfxLog.ERROR("packageNames list is either null or empty",
                         "RuleHelper.arePackagesEnabled()");
            return false;
        }
       
        // Reads the cached package list; use clearCachePkgs() or getServerPkgs(true) to see
        // changes. Names must equal an active package name exactly, unlike the prefix matching in
        // getServerPkgRev(). Every given name must be active.
        ArrayList<String> enabledPackagesArrayList = _getActivePackages();
       
        if (enabledPackagesArrayList.isEmpty())
        {
            JNfxLog.ERROR("Active package list is empty",
                         "RuleHelper.arePackagesEnabled()");
            return false; 
        }

        for (int i = 0; i < packageNames.length; i++)
        {
            if (!enabledPackagesArrayList.contains(packageNames[i]))
            {
            	return false;
            }
        }
          
        return true;  // package is enabled
    }

    /**
     * returns a list of active packages
     * @return a list of active packages
     */
    private ArrayList<String> _getActivePackages()
    {
        ArrayList<String> activePackages = new ArrayList<String>();
        JEV_NDUSoftwarePackage[] softwarePackageArray = getServerPkgs();
        if(softwarePackageArray != null) {
            for (int i = 0; i < softwarePackageArray.length; i++) {
                try {
                    if (softwarePackageArray[i].IsActive()){
                	activePackages.add(softwarePackageArray[i].Name());
                    }
                }
                catch (Exception e) {
                    JNfxLog.ERROR("Exception" + e.toString(), 
                                 "RuleHelper._getActivePackages()");
                }
            }
        }
        return activePackages;
    }


    /**
     * Returns the rule data that can be used for fixes.
     * @return the rule data.
     */
    public RuleData getRuleData()
    {
        return _ruleData;
    }

    /**
     * Gets if the disable statistics fix was already ran.
     * @return the disable statistics fix was already ran.
     */
    public boolean getDisableStatsFixRun()
    {
        return _ruleData.getDisableStatsFixRan();
    }
        
    /**
     * Sets if the disable statistics fix was already ran.
     * @param disableStatsFixRan - boolean to be set.
     */
    public void setDisableStatsFixRun(boolean disableStatsFixRan)
    {
        _ruleData.setDisableStatsFixRan(disableStatsFixRan);
    }

    /**
     * Gets if the HA enable fix was already ran.
     * @return the HA enable fix was already ran.
     */
    public boolean getHAFixRun()
    {
        return _ruleData.hasHAFixRun();
    }
        
    /**
     * Sets if the HA fix was already ran.
     * @param haFixRun - boolean to be set.
     */
    public void setHAFixRun(boolean haFixRun)
    {
        _ruleData.setHAFixRun(haFixRun);
    }
       
    /**
     * Gets if the disable power saving fix was already ran.
     * @return the disable power saving fix was already ran.
     */
    public boolean isDisablePowerSavingFixRun()
    {
        return _ruleData.isDisablePowerSavingRun();
    }

    /**
     * Sets if the disable power saving fix was already ran.
     * @param ranFlag - boolean to be set.
     */
    public void setDisablePowerSavingFixRun(boolean ranFlag)
    {
        _ruleData.setDisablePowerSavingFixRun(ranFlag);
    }

    /**
     * Returns the SP Object, given the subsystem and the deviceSuffix
     *@return the Sp object or null if not found
     */
    public static INaviObject getSP(INaviObject spSubSystem, int deviceSuffix) {
        
        INaviObject sp = null;
        try {

            // Returns null for unavailable or non-SP subsystems, and when no SP has the given
            // DeviceSuffix.
            if (isUnavailable(spSubSystem)) {
                return null;
            }

            boolean isSPSupported = spSubSystem.getPropertyByName("IsSPSupported").getValue().getAsBool();           
            if (false == isSPSupported) {
                return null;
            }        
            
            INaviObject[] sps = CIMAPI.NaviValuesToNaviObjects(spSubSystem.associators("EV_HasSP", "", null));
            for (int i = 0; i < sps.length; i++) {
                if (deviceSuffix == (sps[i].getPropertyByName("DeviceSuffix").getValue().getAsInt())) {
                    return sps[i];
                }
            }
            return sp;
        } catch (NaviAPIException naviAPIException) {
            _logger.error("Exception SubsystemHelperClass::getSp");
            return null;
        }
    }
    
    public static boolean isUnavailable(INaviObject naviObject) {
        try {
            // Null, and any failure to read SubsystemType, count as unavailable.
            if (null == naviObject) {
                return true;
            }
            int subsystemType = naviObject.getPropertyByName("SubsystemType").getValue().getAsInt();
            // subsystem types 27 and 28 are not available
            if ((subsystemType == 27)
                    || (subsystemType == 28)) {
                return true;
            } else {
                return false;
            }
        } catch (NaviAPIException naviAPIException) {
            _logger.error("Exception SubsystemHelperClass::isUnavailable");
            return true; //not available
        }

    }
    
    /**
     * This function gets the file URL based on the connections got from IMergedScope object.
     * @param iMergedScope    The IMergedScope object which can get IMergedScopeConnection.NodeType.FILE typed
     *                        IMergedScopeConnection object from.
     * @return   File URL.
     */
    public URL getFileURLObject(IMergedScope iMergedScope)
    {
        if (iMergedScope == null)
        {
            _logger.warning("Null IMergedScope paramter is got.");
            return null;
        }
        
        URL fileUrl = null;
        IFxSystemConnection iConnection = iMergedScope.getSystemConnection();
        if (iConnection == null)
        {
            _logger.warning("IMergedScope.getSystemConnection() returned null.");
            return null;
        }
        // The first connection of FILE node type wins. Returns null when there is none.
        IFxConnection[] iConnectionList = iConnection.getConnectionURLs();
        for (IFxConnection iCon: iConnectionList)
        {
            if (iCon instanceof IMergedScopeConnection)
            {
                IMergedScopeConnection iMSCon = (IMergedScopeConnection) iCon;
                IMergedScopeConnection.NodeType nodeType = iMSCon.getNodeType();
                if(nodeType == IMergedScopeConnection.NodeType.FILE)
                {
                    fileUrl = iMSCon.getConnectionURL();
                    break;
                }
            }
        }
        
        return fileUrl;

    }

    /**
     * This function gets the file URL based on the connections got from IMergedScope object.
     * @param iMergedScope    The IMergedScope object which can get IMergedScopeConnection.NodeType.FILE typed
     *                        IMergedScopeConnection object from.
     * @return   String of File URL.
     */
    public String getFileUrl(IMergedScope iMergedScope)
    {
        String fileUrlStr = null;
        if (iMergedScope == null)
        {
            return fileUrlStr;
        }
        
        URL fileUrl = getFileURLObject(iMergedScope);
        if (fileUrl != null)
        {
            fileUrlStr = fileUrl.toString();
        }
        
        return fileUrlStr;
    }

    public boolean isNormalFromSeverity(int severity)
    {
        // OK, DEBUG and INFO are normal. WARNING and above, or any value outside 0 to 5, are not.
        if (severity == FILE_STATUS_SEVERITY.OK.getValue() ||
                severity == FILE_STATUS_SEVERITY.DEBUG.getValue() ||
                severity == FILE_STATUS_SEVERITY.INFO.getValue())
        {
            return true;
        }

        return false;
    }

    private IFxScope scope = null;
    public void setScope(IFxScope myScope)
    {
        scope = myScope;
    }

    public IFxScope getScope()
    {
        return scope;
    }

    public boolean reLoginFile(IMergedScope mergeScope)
    {
        // Returns false at the first missing piece: the login service, the connection service, a
        // password credential from the initial login, or a FILE connection URL.
        IFxLoginService LS_loginService = (IFxLoginService) FxServiceFactory.getInstance().getService("LoginService");
        if (LS_loginService == null)
        {
            _logger.error("LoginService is null!");
            return false;
        }

        ICUTConnectionService CUTConnectionService = FxServiceFactory.getService(ICUTConnectionService.class);
        if (CUTConnectionService == null)
        {
            _logger.error("CUTConnectionService is unavailable!");
            return false;
        }

        IFxCredential credential = LS_loginService.getInitialUserCredentials();
        if (credential == null)
        {
            _logger.error("credential is null!");
            return false;
        }

        if (!(credential instanceof IFxPasswordCredential))
        {
            _logger.error("credential is not instance of IFxPasswordCredential!");
            return false;
        }
        URL fileUrl = getFileURLObject(mergeScope);
        if (fileUrl == null)
        {
            _logger.error("File url is null!");
            return false;
        }

        IFxPasswordCredential pwCredential = (IFxPasswordCredential)credential;
        return CUTConnectionService.relogin(pwCredential, fileUrl);
    }

    /**
     * get CS ip addresses
     * @param mergeScope
     * @param message For dual joint file case, the message 
     *        will be got for failing reason
     * @return list of CS ip addresses, or null on failure
     */
    public List<String> getCsIpAddresses(IMergedScope mergeScope, StringBuffer message)
    {
        Object fileUrlsObj = mergeScope.getPropertyValue("FileURLs");
        if (fileUrlsObj == null)
        {
            _logger.warning("fileUrlsObj retrieved from scope.getPropertyValue(IMergedScope.MergedScopeProperty.FILE_URLS) is null");
            return null;
        }

        // A URL[] value is the single control station case. An Object[] of Strings is the dual
        // case and must hold at least two entries; exactly one entry appends a localized reason to
        // message, when given, and returns null. Entries that are not Strings or are malformed
        // become null and are skipped, so the result can be shorter than the array.
        URL[] urlObjArray = null;
        if (fileUrlsObj instanceof URL[])
        {
            _logger.warning("retrieve file url from single cs array");
            urlObjArray = (URL[])fileUrlsObj;
        }
        else if (fileUrlsObj instanceof Object[])
        {
            _logger.warning("retrieve file url from dual cs array");
            Object [] fileUrlsArray = (Object[])fileUrlsObj;
            if (fileUrlsArray.length == 1)
            {
                _logger.error("Only one CS IP addr is found in dual CS array");
                if (message != null)
                {
                    message.append(_siwRscMgr.getString("NETWORK_CONNECTIVITY_HC_STANDBY_CS_NOT_AVAILABLE"));
                }
                return null;
            }
            else if (fileUrlsArray.length == 0)
            {
                _logger.error("No IP addrs are found in dual CS array");
                return null;
            }

            // dual CS case
            urlObjArray = new URL[fileUrlsArray.length];
            for (int i=0; i<fileUrlsArray.length; i++)
            {
                try
                {
                    if (fileUrlsArray[i] instanceof String)
                    {
                        urlObjArray[i] = new URL((String)fileUrlsArray[i]);
                    }
                    else
                    {
                        _logger.error("The type of object in fileUrlsStr array is no String type");
                        urlObjArray[i] = null;
                    }
                }
                catch (MalformedURLException e)
                {
                    urlObjArray[i] = null;
                    _logger.error("fileUrlsStr is malformed URL " + (String)fileUrlsArray[i]);
                }
            }
        }
        else
        {
            _logger.warning("the type of fileUrlsObj retrieved from scope.getPropertyValue(IMergedScope.MergedScopeProperty.FILE_URLS) is not URL [] and Object []");
            return null;
        }
        // Only the host part of each URL is kept.
        List<String> csIpAddrs = _convertUrlArrayToIps(urlObjArray);
        return csIpAddrs;
    }

    private List <String> _convertUrlArrayToIps(URL [] urlArr)
    {
        List <String> csIpAddrs = new ArrayList<String>();
        if (urlArr != null)
        {
            for (URL url : urlArr)
            {
                if (url != null)
                {
                    csIpAddrs.add(url.getHost());
                }
            }
        }

        return csIpAddrs;
    }

    public boolean isRevSupported(String serverRev, String minRev, String maxRev)
    {
        // Compares dot-separated revisions part by part as integers. Both bounds are inclusive,
        // and a bound is skipped when it is null or empty. A bound with a different number of
        // parts than serverRev fails the check. Example: serverRev "7.31.5" with min "7.30.0" and
        // max "7.33.0" passes, while "7.29.9" fails against that min at the second part. A
        // non-numeric part throws NumberFormatException to the caller.
        String [] serverSubRevArray = serverRev.split("\\.");
        if (minRev != null && !minRev.isEmpty())
        {
            String[] minSubRevArray = minRev.trim().split("\\.");
            if (minSubRevArray.length != serverSubRevArray.length)
            {
                _logger.error("minSubRevArray's length is not equal to serverSubRevArray's");
                return false;
            }

            for (int i=0; i<serverSubRevArray.length; i++)
            {
                int serverSubRev = Integer.parseInt(serverSubRevArray[i].trim());
                int minSubRev = Integer.parseInt(minSubRevArray[i].trim());
                if (serverSubRev < minSubRev)
                {
                    return false;
                }
                else if (serverSubRev > minSubRev)
                {
                    // A higher leading part already satisfies the minimum, so later parts are not
                    // compared.
                    break;
                }
            }
        }

        if (maxRev != null && !maxRev.isEmpty())
        {
            String[] maxSubRevArray = maxRev.trim().split("\\.");
            if (maxSubRevArray.length != serverSubRevArray.length)
            {
                _logger.error("maxSubRevArray's length is not equal to serverSubRevArray's");
                return false;
            }

            for (int i=0; i<serverSubRevArray.length; i++)
            {
                int serverSubRev = Integer.parseInt(serverSubRevArray[i].trim());
                int maxSubRev = Integer.parseInt(maxSubRevArray[i].trim());
                if (serverSubRev > maxSubRev)
                {
                    return false;
                }
                else if (serverSubRev < maxSubRev)
                {
                    // A lower leading part is already within the maximum. Equal parts all the way
                    // through also pass.
                    return true;
                }
            }
        }

        return true;
    }

}
