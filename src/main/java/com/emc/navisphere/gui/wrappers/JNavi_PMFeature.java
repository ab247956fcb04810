/*
 * Wraps the PM feature CIM object and adds nothing of its own: all four constructors pass their
 * arguments unchanged to JNavi_PMFeatureAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_PMFeature  extends JNavi_PMFeatureAuto {
    
    public JNavi_PMFeature(INaviObject naviObj)
    {
      super(naviObj);
    }

    public JNavi_PMFeature(INaviObject naviObj, boolean refreshProperties)
    {
      super(naviObj, refreshProperties);
    }

    public JNavi_PMFeature(INaviObject naviObj, String properties[])
    {
      super(naviObj, properties);
    }

    public JNavi_PMFeature(INaviObject naviObj, boolean refreshProperties, String properties[])
    {
      super(naviObj, refreshProperties, properties);
    }
}
