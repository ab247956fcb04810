package com.emc.navisphere.gui.plugins.siw.InstallRules;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRule;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgr;
import com.emc.navisphere.gui.plugins.siw.common.AttachedHost;

import org.w3c.dom.Node;

/**
 * The high availability rule of the default installation rules (ruleType havalidation, which the
 * health check of the installation wizards runs): lists the hosts attached to the system, one entry
 * each, in the rule data the health check shows; a host is highly available when it is logged in
 * to both SPs. Fails with the rule's "msg" when a host is not.
 */
public class HAValidationRule implements IRule
{
    private String _ruleMsg = null;

    public boolean isRuleValid(RuleMgr ruleMgr, Node aNode)
    {
        return true;
    }

    public int runRule(RuleMgr ruleMgr, Node aNode)
    {
        List<AttachedHost> paths = AttachedHost.getAttachedHostPathList(ruleMgr.getRuleHelper(), false);
        List<AttachedHost> loggedIn = AttachedHost.getLoggedInHosts(paths);
        ArrayList<AttachedHost> hosts = AttachedHost.removeDuplicateEntries(paths);
        int result = IRuleMgr.PASSED;
        for (AttachedHost host : hosts) {
            Set<Long> sps = new HashSet<Long>();
            for (AttachedHost path : loggedIn) {
                if (host.hostName.equalsIgnoreCase(path.hostName)) {
                    sps.add(path.spID);
                }
            }
            host.isHA = sps.size() == 2;
            if (!host.isHA) {
                result = IRuleMgr.FAILED;
                _ruleMsg = ruleMgr.getRuleHelper().getIValue(aNode, "msg");
            }
        }
        ruleMgr.getRuleHelper().getRuleData().setAttachedHostNodes(hosts);
        return result;
    }

    public String getRuleMsg()
    {
        return _ruleMsg;
    }
}
