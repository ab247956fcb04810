/*
 * Adds no behavior of its own: each constructor passes its arguments unchanged to
 * JNavi_HotSparePolicyFeatureAuto, which supplies the properties, methods and policy associations.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_HotSparePolicyFeature extends JNavi_HotSparePolicyFeatureAuto 
{
public JNavi_HotSparePolicyFeature (INaviObject naviobject)
{
super(naviobject);
} // End Konstruktor

public JNavi_HotSparePolicyFeature(INaviObject naviobject, boolean flag)
{
super(naviobject, flag);
} // End Konstruktor

public JNavi_HotSparePolicyFeature(INaviObject naviobject, String[] as)
{
super(naviobject, as);
} // End Konstruktor

/**
 * JNavi_HotSparePolicyFeatureFactory builds every instance through this constructor.
 */
public JNavi_HotSparePolicyFeature(INaviObject naviobject, boolean flag, String[] as)
{
super(naviobject, flag, as);
} // End Konstruktor

} // End JNavi_HotSparePolicyFeature
