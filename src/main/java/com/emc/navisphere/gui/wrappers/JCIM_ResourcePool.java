/*
 * Concrete CIM_ResourcePool wrapper that adds nothing to JCIM_ResourcePoolAuto; its four
 * constructors forward their arguments unchanged, so every property accessor comes from the
 * superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_ResourcePool extends JCIM_ResourcePoolAuto
{
    public JCIM_ResourcePool(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JCIM_ResourcePool(INaviObject naviObject,
                             boolean bTestClass)
    {
        super(naviObject, bTestClass);
    }

    public JCIM_ResourcePool(INaviObject naviObject,
                             String[] asKeys)
    {
        super(naviObject, asKeys);
    }

    public JCIM_ResourcePool(INaviObject naviObject,
                             boolean bTestClass,
                             String[] asKeys)
    {
        super(naviObject, bTestClass, asKeys);
    }
}
