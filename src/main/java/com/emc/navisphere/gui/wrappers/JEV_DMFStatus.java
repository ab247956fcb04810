/*
 * Adds nothing to JEV_DMFStatusAuto: its four constructors pass their arguments straight through,
 * so every property getter and UpdateDMFStatus come from the superclass, and JEV_DMFStatusFactory
 * creates its instances.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DMFStatus extends JEV_DMFStatusAuto
{


    public JEV_DMFStatus(INaviObject naviObject)
    {
        super(naviObject);
    }


 public JEV_DMFStatus(INaviObject naviObject, boolean forceRefresh)
    {
        super(naviObject, forceRefresh);
    }


 public JEV_DMFStatus(INaviObject naviObject, String []props)
    {
        super(naviObject, props);
    }


 public JEV_DMFStatus(INaviObject naviObject, boolean forceRefresh, String []props)
    {
        super(naviObject, forceRefresh, props);
    }

  };
