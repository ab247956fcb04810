package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_PMGroupMemberAuto extends JNavi_MirrorGroupMember
{

    /**
     * The constructor:
     * @param obj an INaviObject
     */
    public JNavi_PMGroupMemberAuto(INaviObject obj)
    {
      // All four constructors pass their arguments unchanged to the same-shaped
      // JNavi_MirrorGroupMember constructor. JNavi_PMGroupMember relies on this class keeping all
      // four signatures.
      super(obj);
    }

    /**
     * The constructor:
     * @param obj an INaviObject
     * @param fromCache whether to get the data from the cache or SP
     */
    public JNavi_PMGroupMemberAuto(INaviObject obj, boolean fromCache)
    {
      super(obj, fromCache);
    }

    /**
     * The constructor:
     * @param obj an INaviObject
     * @param restrictions object-specific contructor arguments
     */
    public JNavi_PMGroupMemberAuto(INaviObject obj, String[] restrictions)
    {
      super(obj, restrictions);
    }

    /**
     * The constructor:
     * @param obj an INaviObject
     * @param fromCache whether to get the data from the cache or SP
     * @param restrictions object-specific contructor arguments
     */
    public JNavi_PMGroupMemberAuto(INaviObject obj, boolean fromCache, String[] restrictions)
    {
      super(obj, fromCache, restrictions);
    }


};
