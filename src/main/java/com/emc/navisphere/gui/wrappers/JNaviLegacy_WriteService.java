/*
 * Thin wrapper over JEV_BASE with only the three-argument constructor, so defer and propertiesList
 * must always be supplied.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviLegacy_WriteService extends JEV_BASE
{
    public JNaviLegacy_WriteService(INaviObject naviObject, boolean defer,
                                    String[] propertiesList)
    {
          super(naviObject, defer, propertiesList);
    }
}
