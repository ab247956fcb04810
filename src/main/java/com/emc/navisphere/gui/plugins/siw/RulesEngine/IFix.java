package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.commapi.interfaces.INaviObject;

import org.w3c.dom.Node;

/**
 * A fix step driven by one DOM node of a rule; getFixMsg gives text for the result.
 */
public abstract interface IFix
{
    abstract public int runFix( INaviObject subsystem, Node aNode);
    abstract public String getFixMsg();

}
