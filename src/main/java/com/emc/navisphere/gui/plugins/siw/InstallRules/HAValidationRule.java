package com.emc.navisphere.gui.plugins.siw.InstallRules;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRule;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgr;
import com.emc.navisphere.gui.plugins.siw.common.AttachedHost;

import org.w3c.dom.Node;

/**
 * The high availability rule of the default installation rules (ruleType havalidation, which the
 * health check of the installation wizards runs): lists the hosts attached to the system, one entry
 * each, in the rule data the health check shows; a host is highly available when it is logged in
 * to both SPs. Fails with the rule's "msg" when a host is not, giving that host its reason and error
 * code: those of the health check's issues of a host logged in to one SP only (0x6B21) or to neither (0x6B1F).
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
                String code = sps.isEmpty() ? "0x6B1F" : "0x6B21";
                host.HAErrorCode.add(code);
                host.HAFailureReason.add(MessageFormat.format(new JNfxResourceManager("CAP_HCK_Issues").getString(code + "_Problem"),
                    sps.contains(1L) ? "A" : "B"));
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
