/*
 * Concrete NaviiSNS_Feature wrapper that adds nothing to JNaviiSNS_FeatureAuto; its four
 * constructors only forward, and it is the type that JNaviiSNS_FeatureFactory creates and that the
 * server-to-feature lookup returns.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviiSNS_Feature extends JNaviiSNS_FeatureAuto
{
public JNaviiSNS_Feature(INaviObject aBaseObject)
        {
                super(aBaseObject);
        }
public JNaviiSNS_Feature(INaviObject aBaseObject,
                        boolean instanceExists)
        {
                super(aBaseObject, instanceExists);
        }
public JNaviiSNS_Feature(INaviObject aBaseObject,
                        String[] aModularProps)
        {
                super(aBaseObject, aModularProps);
        }
public JNaviiSNS_Feature(INaviObject aBaseObject,
                        boolean instanceExists, String[] aModularProps)
        {
                super(aBaseObject, instanceExists, aModularProps);
        }
}
