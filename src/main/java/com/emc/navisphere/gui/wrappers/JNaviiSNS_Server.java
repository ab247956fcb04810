/*
 * Concrete NaviiSNS_Server wrapper that adds nothing to JNaviiSNS_ServerAuto; its constructors
 * only forward, and it is what JNaviiSNS_ServerFactory builds and what the feature-to-server
 * lookup returns.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviiSNS_Server extends JNaviiSNS_ServerAuto
{
public JNaviiSNS_Server(INaviObject aBaseObject)
        {
                super(aBaseObject);
        }
public JNaviiSNS_Server(INaviObject aBaseObject,
                        boolean instanceExists)
        {
                super(aBaseObject, instanceExists);
        }
public JNaviiSNS_Server(INaviObject aBaseObject,
                        String[] aModularProps)
        {
                super(aBaseObject, aModularProps);
        }
public JNaviiSNS_Server(INaviObject aBaseObject,
                        boolean instanceExists, String[] aModularProps)
        {
                super(aBaseObject, instanceExists, aModularProps);
        }
}
