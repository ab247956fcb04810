/*
 * Concrete EV_AppRevisionObject wrapper that adds nothing to JEV_AppRevisionObjectAuto. Its four
 * constructors forward their arguments unchanged. It is the type that JEV_AppRevisionObjectFactory
 * creates and that AreVersionsDifferent accepts.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper around an EV_AppRevisionObject object.
 */
public class JEV_AppRevisionObject extends JEV_AppRevisionObjectAuto
{
    public JEV_AppRevisionObject(INaviObject naviObject)
    {
       super(naviObject);
    }
    public JEV_AppRevisionObject(INaviObject naviObject, boolean instantiateProps)
    {
       super(naviObject, instantiateProps);
    }
    public JEV_AppRevisionObject(INaviObject naviObject, String[] props)
    {
       super(naviObject, props);
    }
    public JEV_AppRevisionObject(INaviObject naviObject, boolean instantiateProps, String[] props)
    {
       super(naviObject, instantiateProps, props);
    }
}
