/*
 * Thin subclass of JEV_DLUAuto with no added state or methods: its four constructors forward the
 * INaviObject, an optional boolean flag and an optional property-name array straight to the
 * matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DLU extends JEV_DLUAuto
{
    public JEV_DLU(INaviObject object) 
    {
        super(object);
    }

    public JEV_DLU(INaviObject object, boolean flag)
    {
        super(object, flag);
    }

    public JEV_DLU(INaviObject object, String[] propertyList)
    {
        super(object, propertyList);
    }

    public JEV_DLU(INaviObject object, boolean flag, String[] propertyList) 
    {
        super(object, flag, propertyList);
    }

}
