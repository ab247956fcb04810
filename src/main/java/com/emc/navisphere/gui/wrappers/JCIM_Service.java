/*
 * Concrete CIM_Service wrapper that adds nothing to JCIM_ServiceAuto; each of its four
 * constructors forwards its arguments unchanged to the superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_Service extends JCIM_ServiceAuto
{
    public JCIM_Service(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JCIM_Service(INaviObject naviObject,
                        boolean bTestClass)
    {
        super(naviObject, bTestClass);
    }

    public JCIM_Service(INaviObject naviObject,
                        String[] asKeys)
    {
        super(naviObject, asKeys);
    }

    public JCIM_Service(INaviObject naviObject,
                        boolean bTestClass,
                        String[] asKeys)
    {
        super(naviObject, bTestClass, asKeys);
    }
}
