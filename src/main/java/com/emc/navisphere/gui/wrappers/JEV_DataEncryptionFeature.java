/*
 * Gives the JEV_DataEncryptionFeatureAuto layer a concrete class to build; every constructor
 * leaves state and behavior to the superclass and adds no fields or methods.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Concrete wrapper over JEV_DataEncryptionFeatureAuto; each constructor forwards its arguments
 * unchanged.
 */
public class JEV_DataEncryptionFeature extends JEV_DataEncryptionFeatureAuto
{
    public JEV_DataEncryptionFeature(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_DataEncryptionFeature(INaviObject naviObject, boolean refresh)
    {
        super(naviObject, refresh);
    }

    public JEV_DataEncryptionFeature(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * The shorter overloads call their matching superclass constructors directly instead of
     * chaining through this one, so a change here reaches only callers of this form.
     */
    public JEV_DataEncryptionFeature(INaviObject naviObject, boolean refresh, String[] properties)
    {
        super(naviObject, refresh, properties);
    }
}
