/*
 * Declares a rule that runs or validates against a RuleMgr and DOM node, and reports a message.
 */
package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import org.w3c.dom.Node;

public abstract interface IRule
{
	abstract public int runRule ( RuleMgr ruleMgr, Node aNode);
	abstract public boolean isRuleValid(RuleMgr ruleMgr, Node aNode);
	abstract public String getRuleMsg();
}
