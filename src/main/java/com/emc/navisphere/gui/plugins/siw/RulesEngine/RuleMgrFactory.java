package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

public class RuleMgrFactory {
    // Forces the supplemental rules check regardless of the rule manager type
    private static boolean DEBUG_FORCE_CHECK_FOR_SUPPLEMENTAL = false;

    /**
     * raw/vanilla factory method to create an instance based on the Domain object support
     * @param naviObj
     */
    public static IRuleMgr Create(INaviObject naviObj) {
        // default is to persist status objects (snapshots)
        return Create(naviObj, true);
    }
    
    public static IRuleMgr Create(INaviObject naviObj, boolean persistStatus) {  
    	IRuleMgr ruleMgr = null;
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObj,"6.23.0")) {
            // Domain support means we use the New Array Ruleset impl
        	ruleMgr = new ArrayRuleMgr(naviObj, persistStatus);

            } else {
            	ruleMgr = new RuleMgr(naviObj, persistStatus);
            }
            
        return ruleMgr;
    }
    
    /**
     * Create a pre install status mgr
     * @param naviObj
     * @return RuleMgr
     */
    public static IRuleMgr CreatePreInstallRuleMgr(INaviObject naviObj) {
        // default is to persist status objects (snapshots)
        return CreatePreInstallRuleMgr(naviObj, true, false);
    }

    /**
     * Create a pre install status mgr
     * @param naviObj
     * @param persistStatus Snapshot status CIM objects for FLARE persistance of the Reply messages
     * @return RuleMgr
     */
    public static IRuleMgr CreatePreInstallRuleMgr(INaviObject naviObj, boolean persistStatus, boolean TLF) {
    IRuleMgr pim = Create(naviObj, persistStatus);
        
        // Set PreInstall Mode for the status manager. 
        pim.setEngMode(TLF);
        
        if (DEBUG_FORCE_CHECK_FOR_SUPPLEMENTAL || (pim instanceof ArrayRuleMgr)) {
            // Check if there is a supplemental . . .have the supplemental rulemgr check the all status types
            IRuleMgr sim = new RuleMgr(pim.getSubsystemObj(), persistStatus);
            
            // Set PreInstall Mode for the status manager.
            sim.setEngMode(TLF);
            
            String[] supplementalRules = sim.getLatestRules("supplemental", "all");
            
            if (supplementalRules != null && supplementalRules.length > 0) {
                // Combine the "preinstall" ruleset of the parent with the "supplemental" ruleset specified in the child.
                pim = new CompoundRuleMgr(pim, sim, "preinstall", "supplemental");
            }
        }
        
        return pim;
    }
    
    /**
     * Create a rebootless status mgr
     * @param naviObj
     * @return RuleMgr
     */
    public static IRuleMgr CreateRebootlessRuleMgr(INaviObject naviObj) {
        IRuleMgr rim = Create(naviObj, true);
        
        
        if (DEBUG_FORCE_CHECK_FOR_SUPPLEMENTAL || (rim instanceof ArrayRuleMgr)) {
            // Check if there is a supplemental . . .have the supplemental rulemgr check the all status types
            IRuleMgr sim = new RuleMgr(rim.getSubsystemObj(), true);
            
            String[] supplementalRules = sim.getLatestRules("rebootlessSupplemental", "all");
            
            if (supplementalRules != null && supplementalRules.length > 0) {
                // Combine the "Rebootless" ruleset of the parent with the "rebootlessSupplemental" ruleset specified in the child.
                rim = new CompoundRuleMgr(rim, sim, "rebootless", "rebootlessSupplemental");
            }
        }        
        
        return rim;
    }

    public static IRuleMgr CreatePreTiralODFURuleMgr(INaviObject naviObj) {
        IRuleMgr pim = Create(naviObj, true);

        if (DEBUG_FORCE_CHECK_FOR_SUPPLEMENTAL || (pim instanceof ArrayRuleMgr)) {
            // Check if there is a supplemental . . .have the supplemental rulemgr check the all status types
            IRuleMgr sim = new RuleMgr(pim.getSubsystemObj(), true);

            String[] supplementalRules = sim.getLatestRules(
                    "preODFUTrialSupplemental", "all");

            if (supplementalRules != null && supplementalRules.length > 0) {
                // Combine the "rebootless" ruleset of the parent with the "preODFUTrialSupplemental" ruleset specified in the child.
                pim = new CompoundRuleMgr(pim, sim, "rebootless", "preODFUTrialSupplemental");
            }
        }

        return pim;
    }
    
    /**
     * Create a post install status mgr
     * @param naviObj
     */
    public static IRuleMgr CreatePostInstallRuleMgr(INaviObject naviObj) {
        // default is to persist status objects (snapshots)
        return CreatePostInstallRuleMgr(naviObj, true);
    }

    /**
     * Create a post install status mgr
     * @param naviObj
     * @param persistStatus Snapshot status CIM objects for FLARE persistance of the Reply messages
     */
    public static IRuleMgr CreatePostInstallRuleMgr(INaviObject naviObj, boolean persistStatus) {
        IRuleMgr vim = Create(naviObj, persistStatus);
        if (DEBUG_FORCE_CHECK_FOR_SUPPLEMENTAL || (vim instanceof ArrayRuleMgr)) {
            // Check if there is a supplemental . . .have the supplemental rulemgr check the all status types
            IRuleMgr sim = new RuleMgr(vim.getSubsystemObj(), persistStatus);
            
            // Resolve to the PostInstallSupplemental rules group
            String[] supplementalRules = sim.getLatestRules("PostInstallSupplemental", "all");
            
            if (supplementalRules != null && supplementalRules.length > 0) {
                // Combine the "postinstall" ruleset of the parent with the "PostInstallSupplemental" ruleset specified in the child.
                vim = new CompoundRuleMgr(vim, sim, "postinstall", "PostInstallSupplemental");
            }
        }
        return vim;
    }
    
    /**
     * Create a planning status mgr
     * @param naviObj
     */
    public static IRuleMgr CreatePlanningRuleMgr(INaviObject naviObj) {
        // default is to persist status objects (snapshots)
        return CreatePlanningRuleMgr(naviObj, true);
    }

    /**
     * Create a Planning status mgr
     * @param naviObj
     * @param persistStatus Snapshot status CIM objects for FLARE persistance of the Reply messages
     */
    public static IRuleMgr CreatePlanningRuleMgr(INaviObject naviObj, boolean persistStatus) {
        IRuleMgr pim = Create(naviObj, persistStatus);
        
        if (DEBUG_FORCE_CHECK_FOR_SUPPLEMENTAL || (pim instanceof ArrayRuleMgr)) {
            // Check if there is a supplemental . . .have the supplemental rulemgr check the all status types
            IRuleMgr sim = new RuleMgr(pim.getSubsystemObj(), persistStatus);
            
            String[] supplementalRules = sim.getLatestRules("planningSupplemental", "all");
            
            if (supplementalRules != null && supplementalRules.length > 0) {
                // Combine the "planning" ruleset of the parent with the "planningSupplemental" ruleset specified in the child.
                pim = new CompoundRuleMgr(pim, sim, "planning", "planningSupplemental");
            }
        }
        
        return pim;
    }

    /**
     * Create a DFU status mgr
     * @param naviObj
     */
    public static IRuleMgr CreateDFURuleMgr(INaviObject naviObj) {
        // default is to persist status objects (snapshots)
        return CreateDFURuleMgr(naviObj, true);
    }

    /**
     * Create a DFU status mgr
     * @param naviObj
     * @param persistStatus Snapshot status CIM objects for FLARE persistance of the Reply messages
     */
    public static IRuleMgr CreateDFURuleMgr(INaviObject naviObj, boolean persistStatus) {
    	IRuleMgr dim = Create(naviObj, persistStatus);
        
        if (DEBUG_FORCE_CHECK_FOR_SUPPLEMENTAL || (dim instanceof ArrayRuleMgr)) {
            // Check if there is a supplemental . . .have the supplemental rulemgr check the all status types
            IRuleMgr sim = new RuleMgr(dim.getSubsystemObj(), persistStatus);
            
            String[] supplementalRules = sim.getLatestRules("dfuSupplemental", "all");
            
            if (supplementalRules != null && supplementalRules.length > 0) {
                // Combine the "dfu" ruleset of the parent with the "dfuSupplemental" ruleset specified in the child.
                dim = new CompoundRuleMgr(dim, sim, "dfu", "dfuSupplemental");
            }
        }
        
        return dim;
    }

    public static IRuleMgr CreateHealthCheckRuleMgr(INaviObject naviObj) {
        // default is to persist status objects (snapshots)
        return CreateHealthCheckRuleMgr(naviObj, true);
    }

    /**
     * Create a HealthCheck status mgr.
     * Unlike the other rule mgrs created by this factory, it always uses RuleMgr
     * and has no supplemental logic.
     */
    public static IRuleMgr CreateHealthCheckRuleMgr(INaviObject naviObj, boolean persistStatus) {
        IRuleMgr him = new RuleMgr(naviObj, persistStatus);
        return him;
    }

}
