/*
 * Concrete wrapper for NaviJr_Feature objects. Its four constructors only forward their arguments
 * to JNaviJr_FeatureAuto, which supplies the property readers, remote methods and association
 * lookup.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviJr_Feature extends JNaviJr_FeatureAuto
{
    public JNaviJr_Feature(INaviObject naviObject)
    {
          super(naviObject);
    }

    public JNaviJr_Feature(INaviObject naviObject, boolean defer)
    {
          super(naviObject, defer);
    }

    public JNaviJr_Feature(INaviObject naviObject, String[] propertiesList)
    {
          super(naviObject, propertiesList);
    }

    public JNaviJr_Feature(INaviObject naviObject, boolean defer,
                           String[] propertiesList)
    {
          super(naviObject, defer, propertiesList);
    }
}
