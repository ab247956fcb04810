/*
 * Concrete wrapper for a Navi_LocalPMSecondaryImage remote object.
 * JNavi_LocalPMSecondaryImageFactory builds it only when the object's class name matches exactly.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_LocalPMSecondaryImage extends JNavi_LocalPMSecondaryImageAuto
{
    public JNavi_LocalPMSecondaryImage(INaviObject o)
    {
        super(o);
    }

    public JNavi_LocalPMSecondaryImage(INaviObject o, boolean GetPropertiesRemotely)
    {
        super(o, GetPropertiesRemotely);
    }

    public JNavi_LocalPMSecondaryImage(INaviObject o, String[] Props)
    {
        super(o, Props);
    }

    /**
     * This is the form the factory uses; a call with only PropertyNames arrives here with
     * GetRemote true.
     */
    public JNavi_LocalPMSecondaryImage(INaviObject o, boolean GetRemote, String[] Props)
    {
        super(o, GetRemote, Props);
    }
}
