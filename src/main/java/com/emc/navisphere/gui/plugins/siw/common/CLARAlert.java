/*
 * Wraps event-monitor calls that turn the ESRS IP Client (CLARalert) response on or off for
 * storage agents, and finds which event-monitor agents monitor a subsystem with a CLARalert
 * template. getCLARalertSetup is the discovery path. It walks the EM_SA objects from RuleHelper
 * and skips SP agents. It collects the CLARalert templates each remaining agent applies to the
 * subsystem, asks _isDistributedSetup whether any of the subsystem's own agents carries such a
 * template, and packs the result into a CLARalertSetup. isSystemMonitored and the String[]-based
 * enable and disable methods consume that setup, the latter by adding or removing SP host names in
 * each centralized monitor's configuration and saving it. Most public methods log failures through
 * JNfxLog and report them as false or null instead of throwing.
 */
package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.wrappers.JEM_Configuration;
import com.emc.navisphere.gui.wrappers.JEM_EventProfile;
import com.emc.navisphere.gui.wrappers.JEM_SA;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_MultiHostRAIDXX;
import com.emc.navisphere.gui.wrappers.JEV_MultiHostRAIDXXFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A utility class to wrap up ESRS IP Client(CLARalert) related JNFX API calls in Java.
 */

public class CLARAlert
{
    
    // The version string of the lowest version of ESRS IP Client(CLARalert)
    // Agent that has QMODE
    private static final String QMODE_VERSION = "6.22.20";
    
    // The version string of the lowest version of ESRS IP Client(CLARalert)
    // Agent that has auto detect feature
    private static final String AUTO_DETECT_VERSION = "6.7.0";
    
    /**
     * Disable ESRS IP Client on the array.
     * 
     * @param sas
     *            an array of EM_SA objects
     * @param interval
     *            the interval for which ESRS IP Client is disabled
     * @return true if ESRS IP Client has been disabled
     */
    public static boolean disableResponse(JEM_SA[] sas, int interval)
    {
        // A null or empty array is rejected before any agent is touched, so nothing changes and
        // false is returned.
        if ((sas == null) || (sas.length == 0))
        {
            JNfxLog.ERROR("Invalid EM_SA objects",
                    "CLARAlert.disableResponse(JEM_SA[], int)");
            return false;
        }
        
        // ret stays true only if every agent is disabled; the first failure ends the loop.
        boolean ret = true;
        for (int i = 0; i < sas.length; i++)
        {
            // Agents are disabled in array order, each through the single-agent overload with the
            // same interval.
            if (!disableResponse(sas[i], interval))
            {
                ret = false;
                // try best to set back if any
                for (int j = 0; j < i; j++)
                {
                    // Only the agents before index i, which were already disabled, are re-enabled;
                    // the failed agent and those after it are left as they were. Example: with
                    // three agents and the second failing, the first is re-enabled, the third is
                    // never called, and false is returned. The results of these enable calls are
                    // not checked.
                    enableResponse(sas[j]);
                }
                break;
            }
        }
        
        return ret;
    }
    
    /**
     * Disable ESRS IP Client on the array.
     * 
     * @param sa
     *            an EM_SA object
     * @param interval
     *            the interval for which ESRS IP Client is disabled
     * @return true if ESRS IP Client has been disabled
     */
    public static boolean disableResponse(JEM_SA sa, int interval)
    {
        try
        {
            if (sa == null) {
                JNfxLog.ERROR("Invalid EM_SA object",
                        "CLARAlert.disableResponse(JEM_SA, int)");
                return false;
            }
            
            // Only negative intervals are refused; zero is passed on to DisableResponse unchanged.
            if (interval < 0) {
                JNfxLog.ERROR("Invalid interval " + interval,
                        "CLARAlert.disableResponse(JEM_SA, int)");
                return false;
            }
                    
            // DisableResponse reports its outcome as a JEV_ERROR; a null result is treated the
            // same as an unsuccessful one, and Why() is only read when the object exists.
            JEV_ERROR ret = sa.DisableResponse(interval);
            
            if (ret == null || !ret.Success()) {
                JNfxLog.ERROR("Unable to disable response for "
                        + sa.HostName() + " "
                        + ((ret == null) ? "" : ret.Why()),
                        "CLARAlert.disableResponse(JEM_SA, int)");
                return false;
            }
            else {
                return true;
            }
        } catch (Exception e) {
            // Any exception raised inside the try becomes a false result instead of propagating to
            // the array overload.
            JNfxLog.ERROR("Exception occurred: " + e,
                    "CLARAlert.disableResponse(JEM_SA, int)");
            return false;
        }
    }
    
    /**
     * Enable ESRS IP Client on the array.
     * 
     * @param sas
     *            an array of EM_SA objects
     * @return true if ESRS IP Client has been enabled
     */
    public static boolean enableResponse(JEM_SA[] sas)
    {
        // Unlike the disable overload, enabling does not stop at the first failure: every agent is
        // tried, and ret records whether all of them succeeded.
        if ((sas == null) || (sas.length == 0))
        {
            JNfxLog.ERROR("Invalid EM_SA objects",
                    "CLARAlert.enableResponse(JEM_SA[])");
            return false;
        }
        boolean ret = true;
        for (int i = 0; i < sas.length; i++)
        {
            // The single-agent overload logs its own failures, so this loop only folds the results
            // together.
            if (!enableResponse(sas[i]))
            {
                ret = false;
            }
        }
        return ret;
    }
    
    /**
     * Enable ESRS IP Client on the array.
     * 
     * @param sa
     *            an EM_SA object
     * @return true if ESRS IP Client has been enabled
     */
    public static boolean enableResponse(JEM_SA sa)
    {
         // ret starts true and is cleared on a missing or unsuccessful result or on an exception;
         // the null-agent check returns false directly.
         boolean ret = true;
        try 
        {
            if (sa == null) {
                JNfxLog.ERROR("Invalid EM_SA object",
                        "CLARAlert.enableResponse(JEM_SA)");
                return false;
            }
            // EnableResponse takes no interval; success is judged as in disableResponse, with null
            // counted as failure.
            JEV_ERROR err = sa.EnableResponse();
            if ((err == null) || !err.Success())
            {
             ret = false;    
             JNfxLog.ERROR("Unable to enable response for " + sa.HostName() + " " + ((err == null) ? "" : err.Why()), "CLARAlert.enableResponse(JEM_SA)");
            }
        }
        catch (Exception ex)
        {
            // Exceptions here are logged at DEBUG level rather than ERROR as in the disable path,
            // and they still give false.
            ret=false;    
            JNfxLog.DEBUG("Exception: " + ex, "CLARAlert.enableResponse(JEM_SA)");
        } 
        return ret;
    }
    
    /*
     * Disable ESRS IP client on a set of subsystems for a given setup. A subsytem
     * can just have a single SP host for which the monitors are shutdown. If there
     * are multiple SP agents, the sphostnames are specified as a command separated
     * list.
     */
    public static boolean disableResponse(String[] sphostnames,
            CLARalertSetup setup)
    {
        // An empty host list, or a missing or ERROR setup, ends the call before any configuration
        // is read.
        if ((sphostnames == null) || (sphostnames.length == 0))
        {
            JNfxLog
                    .ERROR("SP host name list is empty",
                            "CLARAlert.disableResponse(String[], CLARalertSetup)");
            return false;
        }
        
        // ERROR is compared by identity; it is the single instance made in CLARalertSetup's static
        // block.
        if ((setup == null) || (setup == CLARalertSetup.ERROR))
        {
            JNfxLog
                    .WARNING(
                            "ESRS IP Client(CLARalert) is not set up or failed to get ESRS IP Client configuration.",
                            "CLARAlert.disableResponse(String[], CLARalertSetup)");
            return false;
        }
        
        try
        {
            boolean ret = true;
            // Only centralized monitors are edited here; distributed monitoring recorded in the
            // setup is not changed by this method.
            JEM_SA[] centralSAs = setup.centralizedMonitors;
            for (int k = 0; k < centralSAs.length; k++)
            {
                JEM_SA sa = centralSAs[k];
                // Each monitor gets its own configuration copy; when a copy cannot be read, the
                // result is marked false and the loop moves on to the next monitor.
                JEM_Configuration theConfig = sa.GetConfigurationCopy(new boolean[]
                { false });
                if (theConfig == null)
                {
                    JNfxLog
                            .ERROR(
                                    "Unable to get EM_SA configuration " + sa.HostName(),
                                    "CLARAlert.disableResponse(String[], CLARalertSetup)");
                    ret = false;
                    continue;
                }
                
                // doSave turns false if any SP host name cannot be removed; all names are still
                // attempted, so each failure is logged.
                boolean doSave = true;
                for (int sph = 0; sph < sphostnames.length; sph++)
                {
                    boolean success = theConfig.RemoveHost(sphostnames[sph]);
                    if (!success)
                    {
                        JNfxLog
                                .ERROR(
                                        "Unable to stop monitoring " + sphostnames[sph]
                                                + " on " + sa.HostName(),
                                        "CLARAlert.disableResponse(String[], CLARalertSetup)");
                        doSave = false;
                    }
                }
                // A monitor with any failed removal is not saved at all, so SaveConfiguration runs
                // only when every listed host was removed from that copy.
                if (!doSave)
                {
                    ret = false;
                    continue;
                }
                else
                {
                    // A null or unsuccessful save status counts as failure for this monitor.
                    JEV_ERROR stat = sa.SaveConfiguration();
                    if ((stat == null) || (!stat.Success()))
                    {
                        JNfxLog.ERROR("Unable to save EM_SA configuration "
                                + sa.HostName(),
                                "CLARAlert.disableResponse(String[], CLARalertSetup)");
                        doSave = false;
                    }
                    // ret accumulates across monitors: one monitor failing makes the whole call
                    // return false, but later monitors are still processed.
                    ret = ret && doSave;
                }
            }
            // Example: with two monitors, where the first saves and the second cannot remove one
            // host, the first keeps its change and false is returned.
            return ret;
        } catch (Exception e)
        {
            JNfxLog.ERROR("Exception: " + e,
                    "CLARAlert.disableResponse(String[], CLARalertSetup)");
            return false;
        }
    }
    
    /*
     * Add the specified subsystem (as a command separated list of sp hostnames)
     * to the set of monitored subsystems.
     */
    public static boolean enableResponse(String[] sphostnames,
            CLARalertSetup setup)
    {
        // The same precondition checks as the disable overload apply before any monitor is
        // touched.
        if ((sphostnames == null) || (sphostnames.length == 0))
        {
            JNfxLog
                    .ERROR("SP host name list is empty",
                            "CLARAlert.enableResponse(String[], CLARalertSetup)");
            return false;
        }
        
        if ((setup == null) || (setup == CLARalertSetup.ERROR))
        {
            JNfxLog
                    .WARNING(
                            "ESRS IP Client(CLARalert) is not set up or failed to get ESRS IP Client(CLARalert) configuration.",
                            "CLARAlert.enableResponse(String[], CLARalertSetup)");
            return false;
        }
        
        boolean ret = true;
        try
        {
            // Each centralized monitor is handled independently; a failure on one only flips ret
            // and does not stop the others.
            JEM_SA[] centralSAs = setup.centralizedMonitors;
            for (int k = 0; k < centralSAs.length; k++)
            {
                JEM_SA sa = centralSAs[k];
                
                JEM_Configuration theConfig = sa.GetConfigurationCopy(new boolean[]
                { false });
                if (theConfig == null)
                {
                    JNfxLog
                            .ERROR(
                                    "Unable to get EM_SA configuration " + sa.HostName(),
                                    "CLARAlert.enableResponse(String[], CLARalertSetup)");
                    ret = false;
                    continue;
                }
                
                for (int sph = 0; sph < sphostnames.length; sph++)
                {
                    // Every host name is added before saving; only the save status decides this
                    // monitor's result.
                    theConfig.AddHost(sphostnames[sph]);
                }
                
                JEV_ERROR stat = sa.SaveConfiguration();
                if ((stat == null) || (!stat.Success()))
                {
                    JNfxLog.ERROR("Unable to save EM_SA configuration "
                            + sa.HostName(),
                            "CLARAlert.enableResponse(String[], CLARalertSetup)");
                    ret = false;
                }
            }
            return ret;
        } catch (Exception e)
        {
            JNfxLog.ERROR("Exception: " + e,
                    "CLARAlert.enableResponse(String[], CLARalertSetup)");
            return false;
        }
    }
    
    // check whether ESRS IP Client is set up as a distributed agent
    private static boolean _isDistributedSetup(JEV_Subsystem subsys)
            throws Exception
    {
        // Only agents tied to this subsystem are examined; having none is thrown as an error,
        // which getCLARalertSetup turns into CLARalertSetup.ERROR.
        JEM_SA[] sas = RuleHelper.getAllEmSaForSubsystem(subsys);
        if ((sas == null) || (sas.length == 0))
        {
            JNfxLog.ERROR("Unable to get EM_SA objects",
                    "CLARAlert.isDistributedSetup()");
            throw new Exception("Failed to get distributed monitor configuration.");
        }
        
        for (int i = 0; i < sas.length; i++)
        {
            // Only the first configuration of each agent is looked at; agents without one are
            // skipped.
            JEM_Configuration[] configurations = sas[i].EM_HasConfiguration(null);
            if ((configurations == null) || (configurations.length == 0))
            {
                continue;
            }
            
            JEM_Configuration theConfig = configurations[0];
            
            // Any profile recognised by _isClarAlertTemplate is enough; unlike
            // _getTemplatesFromConfiguration, the profile's subsystem list is not consulted.
            JEM_EventProfile[] profiles = theConfig.EM_HasProfile(null);
            if (profiles == null)
                continue;
            for (int pro = 0; pro < profiles.length; pro++)
            {
                if (_isClarAlertTemplate(profiles[pro]))
                {
                    return true;
                }
            }
        }
        // False means none of the subsystem's agents carries a CLARalert template in its first
        // configuration.
        return false;
    }
    
    /**
     * Check whether ESRS IP Client quiet mode is supported on the subsystem.
     */
    public static boolean isQuietModeSupported(INaviObject subsys)
    {
        // True when the CIMOM serving the subsystem reports a version of at least QMODE_VERSION,
        // as compared by JNfxVersionManager.
        return (JNfxVersionManager.getInstance()).IsCimomAtLeastVersion(subsys,
                QMODE_VERSION);
    }
    
    /**
     * Check whether ESRS IP Client Auto-Detect feature is supported on the
     * subsystem.
     */
    public static boolean isAutoDetectSupported(INaviObject subsys)
    {
        // Same comparison against AUTO_DETECT_VERSION, which isSystemMonitored requires before
        // looking at any setup.
        return (JNfxVersionManager.getInstance()).IsCimomAtLeastVersion(subsys,
                AUTO_DETECT_VERSION);
    }
    
    /**
     * Check whether ESRS IP Client has been configured to monitor the subsystem.
     * 
     * @param subsys
     *            the subsystem
     */
    public static boolean isSystemMonitored(JEV_Subsystem subsys)
    {
        // Runs the full discovery on each call; callers that already hold a setup can use the
        // two-argument form instead.
        CLARalertSetup setup = getCLARalertSetup(subsys);
        return isSystemMonitored(subsys, setup);
    }
    
    /**
     * Check whether ESRS IP Client has been configured to monitor the subsystem.
     * Use this method if you already have ESRS IP Client configuration.
     * 
     * @param subsys
     *            the subsystem
     * @param setup
     *            ESRS IP Client(CLARalert) configuration
     * @return a true or false value
     */
    public static boolean isSystemMonitored(JEV_Subsystem subsys,
            CLARalertSetup setup)
    {
        if(subsys==null){
            JNfxLog.ERROR("Subsystem is null",
            "CLARAlert.isSystemMonitored(JEV_Subsystem, CLARalertSetup)");
            return false;
        }
        
        // Without auto-detect support on the subsystem's CIMOM, the answer is false even if a
        // setup was passed in.
        if (!isAutoDetectSupported(subsys.getNaviObject()))
        {
            JNfxLog
                    .ERROR(
                            "Auto detect of ESRS IP Client(CLARalert) is not supported for the given Subsystem ",
                            "CLARAlert.isSystemMonitored(JEV_Subsystem, CLARalertSetup)");
            return false;
        }
        // A null setup, which getCLARalertSetup returns when nothing is configured, means not
        // monitored.
        if (setup == null)
        {
            JNfxLog.DEBUG("ESRS IP Client(CLARalert) is not set up.",
                    "CLARAlert.isSystemMonitored(JEV_Subsystem, CLARalertSetup)");
            return false;
        }
        else if (!setup.isValid())
        {
            // Any non-null setup whose status is not VALID, including the ERROR sentinel and
            // setups with several agents or templates, is answered with true without looking at
            // its monitors.
            JNfxLog.ERROR("Invalid ESRS IP Client(CLARalert) setup: " + setup,
                    "CLARAlert.isSystemMonitored(JEV_Subsystem, CLARalertSetup)");
            return true;
        }
        JNfxLog.DEBUG("ESRS IP Client(CLARalert) status: " + setup,
                "CLARAlert.isSystemMonitored(JEV_Subsystem, CLARalertSetup)");
        // For a valid setup, the answer comes from isMonitored: at least one centralized monitor,
        // or distributed monitoring.
        return setup.isMonitored();
    }
    
    /*
     * Check whether the subsystem is monitored. The subsystem monitoring can be
     * distributed or centralized.
     */
    private static boolean _isSubsystemMonitored(JEV_Subsystem subsys,
            JEM_Configuration config)
    {
        try
        {
            
            // The subsystem's SP host names are matched against the configuration's monitored
            // hosts; a null list means the lookup failed, while an empty list simply finds no
            // match.
            String[] spHostNames = getHostNames(subsys);
            if (spHostNames == null) {
                JNfxLog.ERROR("Failed to get SP Host Names",
                        "CLARAlert._isSubsystemMonitored()");
                return false;
            }
            
            java.util.List<String> list = java.util.Arrays.asList(spHostNames);
            // Hosts are read by long index from last to first, and the first one present in the SP
            // list ends the search with true. List.contains uses String equals, so case must
            // agree. Example: SP hosts [spa, spb] and monitored hosts [x, spb] give true at index
            // 1.
            long num = config.NumberOfMonitoredHosts();
            for (long host = num - 1; host >= 0; host--)
            {
                String monitor = config.GetMonitoredHostAt(host);
                if (list.contains(monitor))
                {
                    return true;
                }
            }
            return false;
        } catch (Exception e)
        {
            JNfxLog.ERROR("Exception " + e,
                    "CLARAlert._isSubsystemMonitored()");
            return false;
        }
    }
    
    /**
     * Get the host name of the SPs in the subsystem.
     * 
     * @param subsys
     *            the subsystem
     * @return an array of String objects or null if error
     */
    public static String[] getHostNames(JEV_Subsystem subsys)
    {
        final String THIS_METHOD = "CLARAlert._getHostNames()";
        if(subsys==null){
            JNfxLog.ERROR("Subsystem is null",
            THIS_METHOD);
            return null;
        }
        

        try
        {
			// EmUtil supplies the subsystem and host pairs; each row whose first element matches
			// the subsystem name contributes its second element.
			EmUtil util = new EmUtil();
			String subsysName = subsys.Name();
		   // subsystemArray is an array of [SubSystem Name / host name] pairs
			Object[][] subsystemArray = util.getSubsysWithHost();
			// Hosts are collected as Objects and copied into a String[] at the end; an element
			// that is not a String makes toArray throw ArrayStoreException, which is caught below
			// as a null result. No matching rows yields an empty array, not null.
			ArrayList<Object> hostsList= new ArrayList<Object>();
            for (int i=0; i < subsystemArray.length; i++)
			{
				// compareTo returns 0 only for equal strings, so this is an exact, case-sensitive
				// name match.
				if (subsysName.compareTo(subsystemArray[i][0].toString()) == 0)
				{
					hostsList.add(subsystemArray[i][1]);
				}
			}
            // convert to straight String[] and return
            return (hostsList.toArray(new String[hostsList.size()]));
        } catch (Exception e)
        {
            JNfxLog.ERROR("Exception in getting SP host names: " + e,
                    THIS_METHOD);
            return null;
        }
    }
    
    /* Check if the host in the subsystem is SP */
    private static boolean _isSPAgent(JEM_SA monitor)
    {
        final String THIS_METHOD = "CLARAlert._isSPAgent()";
        // The IsK10Host property is refreshed on the agent first and then read below.
        monitor.refreshProperties(new String[]
        { "IsK10Host" });
        try
        {
            // True marks an SP agent; getCLARalertSetup skips these, and the second CLARalertSetup
            // constructor uses them to flag distributed monitoring.
            boolean spAgent = monitor.IsK10Host();
            if (!spAgent)
            {
                return false;
            } else
            {
                return true;
            }
        } catch (Exception e)
        {
            JNfxLog.ERROR("Exception: " + e, THIS_METHOD);
            return false;
        }
    }
    
    /* Get a list of ESRS IP Client(CLARalert) templates for this monitor */
    private static ArrayList<String> _getTemplatesFromConfiguration(
            JEM_SA monitor, JEV_Subsystem subsys) throws Exception
    {
        final String THIS_METHOD = "CLARAlert._getTemplatesFromConfiguration()";
        
        // The list is returned empty, never null, when the agent has no configuration, does not
        // monitor the subsystem's SP hosts, or has no profiles.
        ArrayList<String> templatesList= new ArrayList<String>();
        
        
        JEM_Configuration[] configurations = monitor.EM_HasConfiguration(null);
        if ((configurations == null) || (configurations.length == 0))
        {
            return templatesList;
        }
        
        // Only the first configuration is used, as in _isDistributedSetup.
        JEM_Configuration theConfig = configurations[0];
        
        // Templates count only if this configuration monitors at least one SP host of the
        // subsystem.
        if (!_isSubsystemMonitored(subsys, theConfig))
            return templatesList;
        
        // Profiles are fetched with their ProfileName property requested, which is read below.
        JEM_EventProfile[] profiles = theConfig
                .EM_HasProfile(new String[]
                { "ProfileName" });
        if (profiles == null)
            return templatesList;
            
        for (int pro = 0; pro < profiles.length; pro++)
        {
            // An EM_SA can have other alerting templates for its own use
            // Here we want to find out only ESRS IP Client(CLARalert)
            // templates
            if (!_isClarAlertTemplate(profiles[pro]))
            {
                continue;
            }
            String profileName = profiles[pro].ProfileName();
            // The subsystem IDs bound to the profile decide whether it applies here; a missing or
            // empty list skips the profile.
            String[] subsystemIds = theConfig
                    .GetSubsystemsForProfile(profileName);
            if (subsystemIds == null || subsystemIds.length == 0)
                continue;
            
            boolean inMonitor = false;
            // An "all" entry, in any case, in the first slot applies the template to every
            // subsystem; otherwise the subsystem's Id must appear exactly in the list.
            if (subsystemIds[0].equalsIgnoreCase("all"))
            {
                inMonitor = true;
            } else
            {
                String subsystemId = subsys.Id();
            		java.util.List<String> subsysArray= java.util.Arrays.asList(subsystemIds);
                inMonitor = subsysArray.contains(subsystemId);
            }
            
            // Each template name is recorded once. Example: if profiles T1 and T2 both apply, the
            // list is [T1, T2], which getCLARalertSetup then flags as invalid.
            if (inMonitor && !templatesList.contains(profileName))
            {
                templatesList.add(profileName);
                JNfxLog.DEBUG("ESRS IP Client(CLARalert) template name: "
                        + profileName, THIS_METHOD);
            }
        }
        return templatesList;
    }
    
    /**
     * Discover ESRS IP Client(CLARalert) monitors for the subsystem.
     * 
     * @param subsys
     *            the subsystem
     */
    public static CLARalertSetup getCLARalertSetup(JEV_Subsystem subsys)
    {
        final String THIS_METHOD = "CLARAlert.getCLARalertSetup()";
        try
        {
            // list keeps the centralized monitors in discovery order, and hmap maps each of them
            // to its template names; both feed the returned setup.
            ArrayList<JEM_SA> list = new ArrayList<JEM_SA>();
            HashMap<JEM_SA, ArrayList<String>> hmap= new HashMap<JEM_SA, ArrayList<String>>();
            ArrayList<JEM_SA> sas = RuleHelper.getEM_SAObjects();
            // With no EM_SA objects at all, the ERROR sentinel is returned rather than null, so
            // callers can tell a failure from a system that is not set up.
            if ((sas == null) || (sas.isEmpty()))
            {
                JNfxLog.ERROR("Unable to get EM_SA objects", THIS_METHOD);
                return CLARalertSetup.ERROR;
            }
            
            // status starts VALID and can only move to INVALID_SETUP below.
            int status = CLARalertSetup.VALID;
            for (int i = 0; i < sas.size(); i++)
            {
                JEM_SA sa = sas.get(i);
                JNfxLog.DEBUG("Checking EM_SA: " + sa.HostName(), THIS_METHOD);
                // SP agents are left to _isDistributedSetup; only non-SP agents can become
                // centralized monitors.
                if (_isSPAgent(sa)) // skip: done with distributed setups
                    continue;
                    
                ArrayList<String> templates = _getTemplatesFromConfiguration(
                        sa, subsys);
                // One agent applying more than one CLARalert template to the subsystem makes the
                // setup invalid, but that agent is still recorded below.
                if (templates.size() > 1)
                {
                    JNfxLog
                            .ERROR(
                                    "Multiple templates are currently in use for ESRS IP Client(CLARalert) agent "
                                            + sa.HostName()
                                            + ". Template Names: "
                                            + templates.toString(),
                                    THIS_METHOD);
                    status = CLARalertSetup.INVALID_SETUP;
                }
                if (templates.size() > 0)
                {
                    list.add(sa);
                    hmap.put(sa, templates);
                    JNfxLog.LOGALWAYS("ESRS IP Client(CLARalert) Monitor: "
                            + sa.HostName() + " Using Template: "
                            + templates.toString(),
                            THIS_METHOD);
                }
            }
            
            // Two or more central agents with templates also make the setup invalid. Example:
            // agents A with [T1] and B with [T2] give a setup that holds both monitors with status
            // INVALID_SETUP.
            if (list.size() >= 2)
            {
                JNfxLog
                        .ERROR(
                                "More than one ESRS IP Client(CLARalert) Agent is configured in the domain!",
                                THIS_METHOD);
                status = CLARalertSetup.INVALID_SETUP;
            }
            
            // This check throws when the subsystem has no EM_SA objects, which sends the call to
            // the ERROR result.
            boolean hasDistributed = _isDistributedSetup(subsys);
            // null is returned only when no central monitor and no distributed template were
            // found; list.size() is never negative, so <= 0 means empty.
            if ((list.size() <= 0) && !hasDistributed)
            {
                JNfxLog.LOGALWAYS("ESRS IP Client(CLARalert) is not set up",
                        THIS_METHOD);
                return null;
            } 
            else
            {   
            	// make && pass back the various wrapper objects that are needed                                          
            	JEM_SA[] monitors = (list.toArray(new JEM_SA[list.size()]));
            	// The four-argument constructor keeps the status computed here unchanged.
            	return new CLARalertSetup(monitors, hmap, status, hasDistributed);
            }
        } catch (Exception e)
        {
            // Any exception during discovery, including the one thrown by _isDistributedSetup,
            // yields ERROR.
            JNfxLog.ERROR("Exception: " + e, THIS_METHOD);
            return CLARalertSetup.ERROR;
        }
    }
    
    /* Check if this is an ESRS IP Client(CLARalert) template */
    private static boolean _isClarAlertTemplate(JEM_EventProfile profile)
    {
             // A profile is a CLARalert template when EmUtil finds a response of type 5 on it
             // under either flag value; it is rejected only when both lookups return null.
             EmUtil em = new EmUtil();
             INaviObject object = profile.getNaviObject();
             INaviObject sendCall = em.getResponseByType(object, 5, false);
             INaviObject sendUpdate = em.getResponseByType(object, 5, true);
             if ((sendCall == null) && (sendUpdate == null))
               return false;
           return true;
    }
    
    /**
     * Get ESRS IP Client(CLARalert) agent revision.
     * 
     * @param sphost
     *            SP host name
     * @param cimomCluster
     *            Cimom Cluster
     * @return the agent revision or null if error
     */
   public static String getAgentRevision(String sphost, ICimomCluster cimomCluster) {
        final String THIS_METHOD = "CLARAlert.getAgentRevision()";
        
        // A null or empty host name, or a null cluster, is refused before any object is created.
        if ((sphost == null) || sphost.equals("")) {
            JNfxLog.ERROR("Invalid hostname", THIS_METHOD);
            return null;
        }
        
        if (cimomCluster == null) {
            JNfxLog.ERROR("Cimom cluster is null", THIS_METHOD);
            return null;
        }
        
        try {
            TopLevelObjectManager tlom = TopLevelObjectManager.getInstance();
            // The RAIDXX wire object is requested from the cluster with an empty property list and
            // wrapped by the factory before use.
            INaviObject wire = tlom.getMultiHostRAIDXXWire(cimomCluster, new String[0]);
            if(wire == null) {
                JNfxLog.ERROR("Unable to get the RaidXX object", THIS_METHOD);
                return null;
            }
            
            JEV_MultiHostRAIDXX obj = JEV_MultiHostRAIDXXFactory.Create(wire);
            // revisionOut is a one-slot output array; its slot 0 is returned after a successful
            // call.
            String[] revisionOut = new String[]{""};
            JEV_ERROR error = obj.GetAgentRevision(sphost, revisionOut);
            // A null status and an unsuccessful status are logged separately, but both give null.
            if (error == null) {
                JNfxLog.ERROR("Unalbe to get operation status.", THIS_METHOD);
                return null;
            } else if (!error.Success()) {
            	JNfxLog.ERROR("Unable to get the agent version for " + sphost
            			+ ": " + error.Why(), THIS_METHOD);
                return null;
            }
            
            return revisionOut[0];
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occured: " + e, THIS_METHOD);
            return null;
        }    
    }
    
    /**
     * A class for wrapping up ESRS IP Client(CLARalert) management information.
     * 
     */
    public static class CLARalertSetup 
    {
        /**
         * INVALID and ERROR are shared sentinel instances that CLARAlert compares by identity;
         * both have no monitors, no template map and no distributed monitoring.
         */
        public static CLARalertSetup INVALID = null;
        public static CLARalertSetup ERROR = null;
        static
        {
            // The int constants used here are compile-time constants, so their values are
            // available even though they are declared below this block.
            INVALID = new CLARalertSetup(null, null, CLARalertSetup.INVALID_SETUP, false);
            ERROR = new CLARalertSetup(null, null, CLARalertSetup.ERR, false);
        }
        
        /**
         * ERR is used only by the ERROR sentinel; toString prints it through the default branch as
         * Error.
         */
        private static final int ERR = -2;
        private static final int INVALID_SETUP = -1;
        private static final int VALID = 1;
        /**
         * centralizedMonitors is null in the sentinels, so code reading it has to allow for null.
         */
        public final JEM_SA[] centralizedMonitors;
        /**
         * Maps each centralized monitor to the CLARalert template names it applies to the
         * subsystem; null in the sentinels.
         */
        public  HashMap<JEM_SA, ArrayList<String>> templatesInUseByMonitor = null;
        private int _status;
        private boolean _hasDistributedMonitoring;
                
        // Constructor if we know the values
        private CLARalertSetup(JEM_SA[] monitors, HashMap<JEM_SA, ArrayList<String>> theHash, int status, boolean hasDistribute) {    
            // The arguments are stored as given, with no checks; the status is taken from the
            // caller and not derived again.
            centralizedMonitors = monitors;
            templatesInUseByMonitor = theHash;
            // the validity is chosen by the caller    
            _status = status;    
            _hasDistributedMonitoring = hasDistribute;
        }
        

        /*
         * private constructor that takes in list of monitors and their
         * associated templates and derives the setup. If there are multiple
         * templates or multiple monitors, the setup is tagged as invalid.
         */
        private CLARalertSetup(JEM_SA[] monitors,
                HashMap<JEM_SA, ArrayList<String>> theHash)
        {
            // Status is VALID only with exactly one monitor and a non-null map; a null array, zero
            // monitors or two or more monitors give INVALID_SETUP.
            if ((monitors == null) || (monitors.length == 0)
                    || (monitors.length > 1) || (theHash == null))
                _status = CLARalertSetup.INVALID_SETUP;
            else
                _status = CLARalertSetup.VALID;
                
            centralizedMonitors = monitors;
            // With a null array the constructor stops here, leaving the map null and distributed
            // monitoring false.
            if (monitors == null)
                return;
                    
                // hasDistributedmonitoring is set to false. It may change to
                // true if
                // one of its centralized monitor is also running as a
                // distributed
                // monitor.
            _hasDistributedMonitoring = false;
            // Distributed monitoring is flagged as soon as any monitor is an SP agent. Example:
            // monitors [central, sp] give true after checking the second one.
            for (int i = 0; i < monitors.length; i++)
            {
                if (_isSPAgent(monitors[i]))
                {
                    _hasDistributedMonitoring = true;
                    break;
                }
            }
            templatesInUseByMonitor = theHash;
        }
        
        public boolean isValid()
        {
            // Only VALID counts; INVALID_SETUP and ERR both report false.
            return _status == CLARalertSetup.VALID;
        }
        
        public String toString()
        {
            // Example output for one monitor using T1, no distributed monitoring and VALID status:
            // [Centralized CLARAlert Setup]Template: [[T1]] Num monitors: 1[Distributed CLARAlert
            // Setup]No Status:  Valid.
            StringBuffer buf = new StringBuffer("");
           
            buf.append("[Centralized CLARAlert Setup]");
            buf.append("Template: ");
            
            // values() of a HashMap is never null, so only a null map prints null; otherwise each
            // monitor's template list prints in map order.
            if (templatesInUseByMonitor == null || templatesInUseByMonitor.values()== null)
            		buf.append("null ");
            else
            	buf.append(templatesInUseByMonitor.values().toString());      
            
            buf.append(" Num monitors: ");
            if (centralizedMonitors == null)
                buf.append("null ");
            else
                buf.append(centralizedMonitors.length);
            buf.append("[Distributed CLARAlert Setup]");
            if(_hasDistributedMonitoring == true)
            {
            	buf.append("Yes");
            }
            else
            {
            	buf.append("No");
            }
            buf.append(" Status: ");
            
            // ERR and any other value fall through to the default branch.
            switch (_status)
            {
            
                case INVALID_SETUP:
                    buf.append(" Invalid ");
                    
                    break;
                case VALID:
                    buf.append(" Valid ");
                    break;
                default:
                    buf.append(" Error ");
            }
            return buf.toString();
        }
        
        public boolean isMonitored()
        {
            // && binds tighter than ||, so this is true when there is at least one centralized
            // monitor, or when distributed monitoring is set even with no monitors.
            return (centralizedMonitors != null)
                    && (centralizedMonitors.length > 0)
                    || (this._hasDistributedMonitoring);
        }

        public boolean hasDistributedMonitoring()
        {
            return _hasDistributedMonitoring;
        }
        
        public boolean hasCentralizedMonitoring()
        {
            // This is the same centralized half of the test used by isMonitored.
            return (centralizedMonitors != null)
                    && (centralizedMonitors.length > 0);
        }
    }
}
