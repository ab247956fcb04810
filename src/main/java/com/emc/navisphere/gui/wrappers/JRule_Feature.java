/*
 * Concrete Rule_Feature wrapper that adds nothing to JRule_FeatureAuto; its four constructors only
 * forward, and JRule_FeatureFactory creates it for objects of class Rule_Feature.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JRule_Feature extends JRule_FeatureAuto
{
public JRule_Feature(INaviObject aBaseObject)
        {
                super(aBaseObject);
        }
public JRule_Feature(INaviObject aBaseObject,
                        boolean instanceExists)
        {
                super(aBaseObject, instanceExists);
        }
public JRule_Feature(INaviObject aBaseObject,
                        String[] aModularProps)
        {
                super(aBaseObject, aModularProps);
        }
public JRule_Feature(INaviObject aBaseObject,
                        boolean instanceExists, String[] aModularProps)
        {
                super(aBaseObject, instanceExists, aModularProps);
        }
}
