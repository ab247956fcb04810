/*
 * Concrete EV_AttachedServer wrapper that adds no members to JEV_AttachedServerAuto. Each of its
 * four constructors passes the object, the instantiateProps flag and the property list straight to
 * the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper around an EV_AttachedServer object.
 */
public class JEV_AttachedServer extends JEV_AttachedServerAuto
{
    public JEV_AttachedServer(INaviObject naviObject)
    {
       super(naviObject);
    }
    public JEV_AttachedServer(INaviObject naviObject, boolean instantiateProps)
    {
       super(naviObject, instantiateProps);
    }
    public JEV_AttachedServer(INaviObject naviObject, String[] props)
    {
       super(naviObject, props);
    }
    public JEV_AttachedServer(INaviObject naviObject, boolean instantiateProps, String[] props)
    {
       super(naviObject, instantiateProps, props);
    }
}
