/*
 * Classifies the subsystem from the RuleHelper by how likely its attached hosts include a Celerra.
 * checkCelerra first looks for an attached host whose OS name is null or empty; if there is none,
 * the answer is NO_CELERRA. If there is one, it scans the subsystem's storage groups for a name
 * starting with "Celerra_", giving HAS_CELERRA on a match and MIGHT_HAVE_CELERRA otherwise. Each
 * lookup failure is logged and counts as no match.
 */
package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.common.AttachedHost;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Iterator;
import java.util.List;

/**
 * Given a subsystem, checks to see if attached hosts include a celerra.
 * - Look at each attached host's OS to see if it's empty. If one is,
 * - Look at the subsystem's storage groups and find one that starts with "Celerra_"
 */

public class CelerraChecker
{

    private RuleHelper _ruleHelper = null;

    public static enum Result {INVALID, MIGHT_HAVE_CELERRA, NO_CELERRA, HAS_CELERRA};

    public CelerraChecker(RuleHelper ruleHelper)
    {
        _ruleHelper = ruleHelper;
    }

    public Result checkCelerra()
    {
        // This default covers a suspicious host whose storage groups show no Celerra name.
        Result result = Result.MIGHT_HAVE_CELERRA;
        if(!_hasSuspiciousHost())
        {
            // If no hosts are suspected of potentially containing Celerras,
            // we can downgrade the celerra check
            result = Result.NO_CELERRA;
        } else
        {
            // Storage groups are read only when a host is suspicious. For example, hosts "Windows"
            // and "" with group "Celerra_1" give HAS_CELERRA, but when every host has an OS name
            // the groups are never checked.
            if(_hasSuspicousStorageGroup())
            {
                result = Result.HAS_CELERRA;
            }
        }
        return result;
    }

    private boolean _hasSuspiciousHost() {
        boolean hasSuspiciousHost = false;
        JEV_Subsystem subsystem = _ruleHelper.getSubsystem();
        // A null subsystem counts as no suspicious host, so checkCelerra returns NO_CELERRA.
        if (null == subsystem) {
            JNfxLog.ERROR("Exception occurred: subsystem should not be null", "._hasSuspiciousHost()");
            return false;
        }
        List attachedHosts = AttachedHost.getAttachedServers(subsystem.getNaviObject());
        if ((attachedHosts != null) && (!attachedHosts.isEmpty())) {
            // loop through all attachedHosts
            for (Iterator it=attachedHosts.iterator(); it.hasNext(); ) {
                AttachedHost host = (AttachedHost)it.next();
                String osName = host.osName;
                // The first host with no OS name is enough, and the loop stops there. A null or
                // empty host list leaves the result false.
                if ((null == osName) || (osName.equals(""))) {
                    hasSuspiciousHost = true;
                    break;
                }
            }
        }
        return hasSuspiciousHost;
    }

    private boolean _hasSuspicousStorageGroup() {
        boolean hasSuspects = false;
        // This is the feature ID passed to GetFeatureByID, whose result is cast to the virtual
        // array feature that lists the storage groups.
        final long VIRTUAL_ARRAY_ID = 2;

        JEV_Subsystem subsystem = _ruleHelper.getSubsystem();

        try
        {
            JEV_VirtualArrayFeature sgFeature = (JEV_VirtualArrayFeature)(Object)subsystem.GetFeatureByID(VIRTUAL_ARRAY_ID);
            if (sgFeature == null){
            	JNfxLog.ERROR("Cannot get EV_VirtualArrayFeature",
            			"CelerraChecker._hasSuspicousStorageGroup()");
            	return false;
            }
            
            JEV_VirtualArray[] VArrays = sgFeature.EV_HasVirtualArray(new String[] {"Name"});
            
            // No storage groups means no match.
            if ((VArrays == null) || (VArrays.length == 0)) {
                JNfxLog.DEBUG( "There are no storage group.",
                        "CelerraChecker._hasSuspicousStorageGroup()");
                return false;
            }
            for (int i = 0; i < VArrays.length; i++) {
                String sgName = VArrays[i].Name();
                // Groups without a name are skipped and scanning continues. The first matching
                // name returns true at once.
                if (sgName == null) {
                    JNfxLog.DEBUG( "Empty Storage Group name is got.",
                            "CelerraChecker._hasSuspicousStorageGroup()");
                } else if (this._matchesCelerraNamingConv(sgName)) {
                    return true;
                }
            }
            
        } catch (Exception ex)
        {
            // Any exception is logged and the method falls through to false.
            JNfxLog.ERROR("Exception getting attached host properties: " +
                    ex.toString(), "AttachedHost.getAttachedHostPathList()");
        }

        return hasSuspects;

    }

    private boolean _matchesCelerraNamingConv(String sgName)
    {
        boolean fitForNaming = false;

        if (sgName != null)
        {
            // This is a case-sensitive prefix test: "Celerra_SG1" matches, while "celerra_SG1" and
            // "Celerra" do not.
            fitForNaming = sgName.startsWith("Celerra_");
        }
        return fitForNaming;
    }

}
