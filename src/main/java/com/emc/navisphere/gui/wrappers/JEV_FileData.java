/*
 * Wraps an INaviObject by passing each of its four constructor forms unchanged to
 * JEV_FileDataAuto, and adds no fields or methods of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FileData extends JEV_FileDataAuto
{
    public JEV_FileData(INaviObject naviObject)
    {
        super(naviObject);
    }
    public JEV_FileData(INaviObject naviObject, boolean bInitFromNavi)
    {
        super(naviObject, bInitFromNavi);
    }
    public JEV_FileData(INaviObject naviObject, String properties[])
    {
       super(naviObject, properties);
    }
    public JEV_FileData(INaviObject naviObject, boolean bInitFromNavi, String[] properties)
    {
       super(naviObject, bInitFromNavi, properties);
    }
}
