package com.emc.navisphere.gui.plugins.siw.InstallRules;

import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRule;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RevisionChecker;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgr;

import org.w3c.dom.Node;

/**
 * The version rule of the default installation rules (config/InstallRules/InstallRules.xml of the
 * rules jar in nst): passes when the system's management server revision meets one of the rule's
 * "revisions" conditions (RevisionChecker's), else fails with the rule's "msg".
 */
public class VersionRule implements IRule
{
    private String _ruleMsg = null;

    public boolean isRuleValid(RuleMgr ruleMgr, Node aNode)
    {
        return true;
    }

    public int runRule(RuleMgr ruleMgr, Node aNode)
    {
        String revision = ruleMgr.getRuleHelper().getMgmtServerRev();
        if (revision != null && RevisionChecker.isRevSupported(revision, RuleHelper.getValue(aNode, "revisions"))) {
            return IRuleMgr.PASSED;
        }
        _ruleMsg = ruleMgr.getRuleHelper().getIValue(aNode, "msg");
        return IRuleMgr.FAILED;
    }

    public String getRuleMsg()
    {
        return _ruleMsg;
    }
}
