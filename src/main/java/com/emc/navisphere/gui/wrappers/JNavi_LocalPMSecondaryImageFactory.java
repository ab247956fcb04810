package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Factory for JNavi_LocalPMSecondaryImage wrappers; all overloads route to the three-argument
 * Create.
 */
public class JNavi_LocalPMSecondaryImageFactory {

    /**
     * Creates a JNavi_LocalPMSecondaryImage object based on the remote
     * INaviObject if it is a Navi_LocalPMSecondaryImage.
     */
    public static JNavi_LocalPMSecondaryImage Create(INaviObject o)
    {
        return Create(o, false, null);
    }

    /**
     * Creates a JNavi_LocalPMSecondaryImage object based on the remote
     * INaviObject if it is a Navi_LocalPMSecondaryImage.
     */
    public static JNavi_LocalPMSecondaryImage Create(INaviObject o, boolean getRemote)
    {
        return Create(o, getRemote, null);
    }

    /**
     * Creates a JNavi_LocalPMSecondaryImage object based on the remote
     * INaviObject if it is a Navi_LocalPMSecondaryImage.
     */
    public static JNavi_LocalPMSecondaryImage Create(INaviObject o, String[] PropertyNames)
    {
        // Giving property names always turns on getRemote.
        return Create(o, true, PropertyNames);
    }

    /**
     * Creates a JNavi_LocalPMSecondaryImage object based on the remote
     * INaviObject if it is a Navi_LocalPMSecondaryImage.
     */
    public static JNavi_LocalPMSecondaryImage
    Create(INaviObject o, boolean getRemote, String[] PropertyNames)
    {
        JNavi_LocalPMSecondaryImage _JNavi_LocalPMSecondaryImage = null;
        // Only the exact class name "Navi_LocalPMSecondaryImage" produces a wrapper; any other
        // class returns null. A null o is used without a check.
        if (o.getInstanceName().getClassName().equals("Navi_LocalPMSecondaryImage"))
        {
            _JNavi_LocalPMSecondaryImage =
                    new JNavi_LocalPMSecondaryImage(o, getRemote, PropertyNames);
        }
        return (_JNavi_LocalPMSecondaryImage);
    }
}
