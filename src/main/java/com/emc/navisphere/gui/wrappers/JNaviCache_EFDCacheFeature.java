/*
 * Wraps an INaviObject as a cache feature object, with four constructors that pass every argument
 * unchanged to the JNaviCache_EFDCacheFeatureAuto superclass; the matching factory's four-argument
 * Create calls one only after the class-name check.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviCache_EFDCacheFeature extends JNaviCache_EFDCacheFeatureAuto
{
    public JNaviCache_EFDCacheFeature(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNaviCache_EFDCacheFeature(INaviObject naviObject, boolean bSetProperties)
    {
        super(naviObject, bSetProperties);
    }

    public JNaviCache_EFDCacheFeature(INaviObject naviObject, String[] propertyList)
    {
        super(naviObject, propertyList);
    }

    public JNaviCache_EFDCacheFeature(INaviObject naviObject, boolean bSetProperties, String[] propertyList)
    {
        super(naviObject, bSetProperties, propertyList);
    }
}
