/*
 * Single initializer taking a name string and an INaviObject, returning nothing.
 */
package com.emc.navisphere.gui.interfaces;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public interface INfxResultPanel
{
    public void initialize(String name, INaviObject obj);
}
