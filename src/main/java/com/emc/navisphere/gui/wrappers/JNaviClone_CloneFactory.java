/*
 * Builds JNaviClone_Clone wrappers from INaviObject values, but only after checking the object's
 * class name. The three shorter Create overloads fill in defaults and delegate to the
 * four-argument one, which does the check.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviClone_CloneFactory
{

    public JNaviClone_CloneFactory()
    {
    }

    public static JNaviClone_Clone Create(INaviObject naviobject)
    {
        // Defaults to bDefChecked false and no property list.
        return Create(naviobject, false, null);
    }

    public static JNaviClone_Clone Create(INaviObject naviobject, boolean bDefChecked)
    {
        return Create(naviobject, bDefChecked, null);
    }

    public static JNaviClone_Clone Create(INaviObject naviobject, String properties[])
    {
        // Supplying a property list also turns bDefChecked on.
        return Create(naviobject, true, properties);
    }

    public static JNaviClone_Clone Create(INaviObject naviobject, boolean bDefChecked, String properties[])
    {
        JNaviClone_Clone jnaviclone_clone = null;
        INaviInstanceName instanceName = naviobject.getInstanceName();
        String className = instanceName.getClassName();
        // Only an exact, case-sensitive match on NaviClone_Clone builds a wrapper; any other class
        // yields null, so callers must test the result.
        if(className.equals("NaviClone_Clone"))
            jnaviclone_clone = new JNaviClone_Clone(naviobject, bDefChecked, properties);
        return jnaviclone_clone;
    }
}
