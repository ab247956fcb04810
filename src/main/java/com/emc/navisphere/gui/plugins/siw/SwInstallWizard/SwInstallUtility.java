package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.interfaces.ICUTConnectionService;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.gui.plugins.utilities.ISwInstallFile;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateUtil;
import com.emc.services.scopeservice.IFxScope;

import java.text.MessageFormat;
import java.util.List;

/**
 * SwInstallUtility is a utility class which contains the helper functions
 * which interact with system layers.
 * @see SIWUtility
 */
public class SwInstallUtility {

    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(SwInstallUtility.class.getName());


    /**
     * Format the window title, delegate the function with null as name param
     *  (to fetch the name in real time)
     *
     * @param scope the scope of the subsystem
     * @param title the original title
     * @return the formatted window title
     */
    public static String formatWindowTitle(IFxScope scope, String title) {
        // A null name makes the three-argument form look the name up from the scope.
        return formatWindowTitle(scope, title, null);
    }

    /**
     * Format the final window title.
     *
     * @param scope the scope of the subsystem
     * @param title the original title
     * @param name the coverage of subsystem name
     * @return the formatted window title
     */
   public static String formatWindowTitle(IFxScope scope, String title, String name) {
       
       //Append the subsystem name to the title only if the
       //user is connected.
       if (SIWUtility.isConnected() == false) {
           // Without a connection there is no system name to show, so the title is returned
           // unchanged.
           return title;
       }
       
        String sConnectedSystemName = "";

        // An empty name is treated like null and triggers the lookup.
        if ((name == null) || (name.length() == 0)) {
			try
			{
				INaviObject[] naviObjsNew = getSubSystem(scope);
				if (null == naviObjsNew)
				{
					String logVersionMessage = "Failed to get naviObjs, getSubSystem returns null.";
					JNfxLog.ERROR(logVersionMessage, "SwInstallUtility.formatWindowTitle()");
					return title;
				}
				
				SWInstallHelper tmpHelper = new  SWInstallHelper();
				// Only the first object is used. Both getSubSystem forms return a one-element
				// array.
				sConnectedSystemName = tmpHelper.getSubsystemName(naviObjsNew[0]);
			}
			catch (Exception exp) 
			{
				JNfxLog.ERROR("Exception occurred: " + exp.getMessage(), "SwInstallUtility.formatWindowTitle()");
				// Any lookup failure falls back to the plain title, so building a title never
				// throws.
				return title;
			}
			
        } else {
            sConnectedSystemName = name;
        }

        // Title "Install" with name "SPA" gives "Install - SPA". Both parts are format arguments,
        // not the pattern, so quotes or braces in them are not interpreted.
        return MessageFormat.format("{0}{1}", title, " - " + sConnectedSystemName);
    }


    /**
     *  Get only SubSystem objects for the current array.
     *  Will get the selected target array, return null if
     *  none is currently selected. This function shall not
     *  contact the array.
     *
     * @return - array of one INaviObject, the selected subsystem object
     */
    public static INaviObject[] getSubSystem()
    {
        INaviObject subsystemObject = NaviScope.getSelectedSubsystemScope();
        
        if (subsystemObject == null)
        {
            JNfxLog.ERROR("No subsystems detected", "SwInstallUtility.getSubSystem()");
            return null;
        }
        
        // Wrapped in a one-element array to match the shape returned by getSubSystem(IFxScope).
        INaviObject[] arrSubsystemObject = { subsystemObject };
            
        return arrSubsystemObject;
    }

    /**
     * Get a subsystem from the specified block scope which is derived from the
     * scope, and return null if no subsystem can be got.
     *
     * @see ScopeUtility#getBlockScope(IFxScope)
     *      com.emc.navisphere.commapi.util.NaviScope#getBaseObject()
     * @param scope the specified scope
     * @return an array with only one object (the one that the scope is based on).        
     */
    public static INaviObject[] getSubSystem(IFxScope scope)
    {
        if (scope == null)
        {
            _logger.error("No subsystem from a null scope.");
            return null;
        }

        // A missing block scope and a missing base object both end in the null return below, after
        // a specific log line.
        NaviScope blockScope = ScopeUtility.getBlockScope(scope);
        if (blockScope != null)
        {
            INaviObject subsystemObject = blockScope.getBaseObject();
            if (subsystemObject != null)
            {
                return new INaviObject[] {subsystemObject};
            }
            else
            {
                _logger.error("Cannot get base object for " + blockScope.getClass() + " " + blockScope.getScopeUniqueID());
            }
        }
        else
        {
            _logger.error("No Block scope is found for " + scope.getClass() + " " + scope.getScopeUniqueID());
        }

        JNfxLog.ERROR("No subsystems detected", "SwInstallUtility.getSubSystem()");
        return null;
    }

    public static void registerSecurityListener(INaviSecurityListener secListener)
    {
        NaviSecurityInformation secInfo = NaviSecurityInformation.getInstance();
        // Removing first keeps a repeated call from adding the same listener a second time.
        secInfo.removeListener(secListener);
        secInfo.addListener(secListener);
    }

    public static void deregisterSecurityListener(INaviSecurityListener secListener)
    {
        NaviSecurityInformation secInfo = NaviSecurityInformation.getInstance();
        secInfo.removeListener(secListener);
    }

    // Determines if the Bundle Versions is too old for the current NST version
    // All Bundles require from NST a minimum of the version they were created with
    // '.lst' files are used to determine what minor package version are at the targe revision. They are treated differently then BUN files
    // (eg.xlst vs xbun) since the lst files never need to install on FlareObject controller since they only needed to determine what packages 
    // are at the target revision and skip the downloading of the packages. After the polling of the subsystem is finished SOLVING determines
    // the exact set of packages required and by definition these packages must be compatiable with the system by package use package xcap rules
    // Note: this method does not see package files (EGG files) and only sees bundle (BUN) or bundle retrieval (lst) files  
    public static boolean isVersionCompatible(java.util.List<ISwInstallFile> installFileList)
    {
        // An empty list, or one with no BUN or LST files, stays compatible.
        boolean bCompatible = true;
        
        final String curVersion = getNSTVersion();
        _logger.info("Current USM version = " + curVersion);
        // An unknown current version is treated as compatible.
        if (curVersion == null)
            return true; // Unable to get version. Assume compatible

        // Check for environment variable to skip compatibility check.
        String skipCheck = System.getenv("NST_SKIP_VERSION_CHECK");
        // Setting NST_SKIP_VERSION_CHECK to "true", in any case, bypasses the check.
        if ((skipCheck != null) && (skipCheck.compareToIgnoreCase("true") == 0))
            return true;


        String[] subNSTVer = curVersion.split("\\.");
        // Old NST does not have ".", so length is 1. Currently, NST Ver is of the form 1.1.12.1.6.
        // Minor rev# is at index 1.
        if (subNSTVer.length != 5)
        {
            JNfxLog.ERROR("NST revision number is invalid:" + curVersion, "SwInstallUtility.isVersionCompatible()");
            return false;
        }

        for (ISwInstallFile file : installFileList)
        {
            String filePath = file.getFilePath();
            
            // Is this a BUN file or an LST file
            if (BundleFileHelper.isBundleFile(filePath) || BundleFileHelper.isLSTFile(filePath))
            {
                String baseFileName = BundleFileHelper.findBaseFileName(file.getPkgFilePaths());
                // Could not find a base file name. This may occur with corrupt bundles with not packages.
                if (baseFileName == null)
                    continue;
                
                // scMM.v.r -> from the "v" part of the "scMM.v.r" pattern regex match the file name to get the bundle version
                String version =  BundleFileHelper.getKeyFromName(baseFileName, BundleFileHelper.KeyGroup.MINOR);
                // Could not determined bundle revision
                if (version == null)
                {
                    // Not determining a bundle version inside a lst file is a valid event as bundle revisions
                    // are not associated with LSTs files based. LST files provide a minor package link only just enough info to check
                    // in PackageSolver if the package needs to be installed (under SWInstallTransaction(open, eval ..)) and if it is compatible(under SOLVING)
                    if (BundleFileHelper.isLSTFile(filePath))
                        continue;
                    
                    // A BUN file whose version can't be determined is treated as compatible
                    JNfxLog.WARNING("Can NOT get the minor version from the bundle", "SwInstallUtility.isVersionCompatible()");
                    // Returns immediately, so later files are not examined.
                    return true;
                }
             
                // Compare Package revision with installed revision.
                // if pkg revision is less than installed revision then *incompatible*.
                // however if bundle version equal installed version - for example 06.KT.5.005.5 then bundle(and lst) is at the same minor revision so returning compat = true
                
                if (subNSTVer[1].compareTo(version) < 0 && !version.startsWith(subNSTVer[1])) 
                {
                    bCompatible = false;
                    // The first BUN or LST file with a readable minor version decides the result
                    // for the whole list.
                    break;
                }
                else
                {
                    bCompatible = true;
                    break;
                }
            }
        }

        return bCompatible;

    }

    public static String getNSTVersion()
    {
        return NSTUpdateUtil.getCurrentNSTVersion();
    }

    public static boolean isFlareMajorVersionUpgrade(String currentRev, String targetRev)
    {
        // No target revision means no upgrade is reported.
        if (targetRev == null)
            return false;

        if (currentRev == null)
        {   // Can't get the current rev, have to block the attempting
            JNfxLog.ERROR("Unable to fetch current FLARE rev", "SwInstallUtility.isFlareMajorVersionUpgrade()");
            // A missing current revision returns true so the attempt is blocked.
            return true;
        }
            // Format two compare # to have Rev appendix, for backward rev (5.32) compat.
            // compareRevisions will do rev format normalization too and is used for comparing the actual rev # of EGG or BUN with the current FLARE rev.
            // But it does not handle FLARE primary update, so here we use previouse method of comparing the format normalized revision number.
        int res = SIWUtility.compareReleases(targetRev, currentRev);

        // Only 1 (target newer than current) yields false. Equal or older targets yield true.
        if (res != 1) // new revision has to be bigger than the old one (1 means Rev 1 > Rev 2)
        {
            JNfxLog.DEBUG("FLARE revs are not equal", "SwInstallUtility.isFlareMajorVersionUpgrade()");
            return true;
        }
            
        JNfxLog.DEBUG("Current and target FLARE revs are equal", "SwInstallUtility.isFlareMajorVersionUpgrade()");
        return false;
    }

    /**
     * Force poll a subsystem.
     *  
     * @param subsys the subsystem object to be polled.
     */
    public static void forcePoll(INaviObject subsys) {
        if (subsys == null) {
            // A null subsystem is a no-op, not an error.
            return;
        }
        final RuleHelper ruleHelper = RuleHelper.getInstance(subsys);
        ruleHelper.subsystemPoll();
        return;
    }

    public static void forcePoll(IFxScope scope) {
        INaviObject[] naviObjs = getSubSystem(scope);
        // A scope with no subsystem polls nothing. Otherwise only the first object is polled.
        if (naviObjs == null || naviObjs.length == 0) {
            return;
        }
        final RuleHelper ruleHelper = RuleHelper.getInstance(naviObjs[0]);
        ruleHelper.subsystemPoll();
        return;
    }


    /**
     * Disable call home on VNX for File system.
     */
    public static void disableFileCallHome(IFxScope scope) {
        _logger.info("USM is about to disable File call home ...");
        // A null scope is logged and ignored.
        if (scope == null) {
            _logger.error("No merged scope is specificed to disable the call home.");
            return;
        }
        ICUTConnectionService connService =
            FxServiceFactory.getService(ICUTConnectionService.class);
        // If the connection service is not registered, nothing is sent.
        if (connService == null) {
            _logger.error("CUT SSH connection service is unavailable!");
            return;
        }

        // A false result is only logged. Callers get no indication of failure, and block-only
        // systems are expected to fail here.
        if (connService.executeCommand(scope, "sudo /nas/sbin/nas_connecthome -service stop")) {
            _logger.info("Successfully disabled File call home.");
        } else {
            // NOTE: it is anticipated that block-only system fails here
            _logger.error("Failed to disable File call home. It is expected if the target system is not VNX File/Unified system.");
        }
    }

    /**
     * Enable call home on VNX for File system.
     *
     */
    public static void enableFileCallHome(IMergedScope scope) {
        _logger.info("USM is about to enable File call home ...");
        // Same guards as disableFileCallHome. A null scope or missing service is logged and
        // ignored.
        if (scope == null) {
            _logger.error("No merged scope is specificed to disable the call home.");
            return;
        }
        ICUTConnectionService connService =
            FxServiceFactory.getService(ICUTConnectionService.class);
        if (connService == null) {
            _logger.error("CUT SSH connection service is unavailable!");
            return;
        }

        // As with the stop command, a false result is logged and not raised.
        if (connService.executeCommand(scope, "sudo /nas/sbin/nas_connecthome -service start -clear")) {
            _logger.info("Successfully enabled File call home.");
        } else {
            // NOTE: it is anticipated that block-only system fails here
            _logger.error("Failed to enable File call home. It is expected if the target system is not VNX File/Unified system.");
        }
    }
}
