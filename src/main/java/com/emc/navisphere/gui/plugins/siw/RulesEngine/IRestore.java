/*
 * Declares a restore step acting on an INaviObject with a DOM node, returning an int and a
 * message.
 */
package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.commapi.interfaces.INaviObject;

import org.w3c.dom.Node;

public abstract interface IRestore
{
    abstract public int restore( INaviObject sp, Node aNode);
    abstract public String getRestoreMsg();

}
