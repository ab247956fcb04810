/*
 * Wraps a feature object with no behavior beyond JNaviProvision_FeatureAuto: each of the four
 * constructors forwards its arguments unchanged to the matching superclass constructor, so all
 * getters and lookups come from there.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviProvision_Feature extends com.emc.navisphere.gui.wrappers.JNaviProvision_FeatureAuto
{
    public JNaviProvision_Feature(INaviObject nobj)
    {
        super(nobj);
    }

    public JNaviProvision_Feature(INaviObject nobj, boolean satellite)
    {
        super(nobj, satellite);
    }

    public JNaviProvision_Feature(INaviObject nobj, String arraySet[])
    {
        super(nobj, arraySet);
    }

    public JNaviProvision_Feature(INaviObject nobj, boolean satellite, String arraySet[])
    {
        super(nobj, satellite, arraySet);
    }
}
