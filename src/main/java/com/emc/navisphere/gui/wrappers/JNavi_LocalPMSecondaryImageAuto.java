/*
 * Layer between JNavi_LocalPMSecondaryImage and JNavi_SecondaryMirrorImage that adds no members;
 * each of its four constructors passes its arguments on unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_LocalPMSecondaryImageAuto extends JNavi_SecondaryMirrorImage
{
    public JNavi_LocalPMSecondaryImageAuto(INaviObject o)
    {
        super(o);
    }

    public JNavi_LocalPMSecondaryImageAuto(INaviObject o, boolean GetPropertiesRemotely)
    {
        super(o, GetPropertiesRemotely);
    }

    public JNavi_LocalPMSecondaryImageAuto(INaviObject o, String[] Props)
    {
        super(o, Props);
    }

    /**
     * The factory's four-argument path passes through here on its way to
     * JNavi_SecondaryMirrorImage.
     */
    public JNavi_LocalPMSecondaryImageAuto(INaviObject o, boolean GetRemote, String[] Props)
    {
        super(o, GetRemote, Props);
    }
}
