/*
 * Subclass of JEV_SPNetAdminAuto whose four constructors pass the wrapped object and loading
 * options unchanged to the superclass. Its only addition is the public string constant
 * EV_SPNET_ADMIN_DEF_BLANK.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SPNetAdmin 
    extends JEV_SPNetAdminAuto
{
    public static final String EV_SPNET_ADMIN_DEF_BLANK = "__BLANK__";

    public JEV_SPNetAdmin(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_SPNetAdmin(INaviObject naviObject, boolean loadProperties)
    {
        super(naviObject, loadProperties);
    }

    public JEV_SPNetAdmin(INaviObject naviObject, String[] loadProperties)
    {
        super(naviObject, loadProperties);
    }

    public JEV_SPNetAdmin(INaviObject naviObject, boolean loadProperties, String[] loadArgs)
    {
        super(naviObject, loadProperties, loadArgs);
    }
}
