package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_PMGroupMember extends JNavi_PMGroupMemberAuto
{

    /**
     * Constructor:
     * @param obj an INaviObject
     */
    public JNavi_PMGroupMember(INaviObject obj)
    {
      // Each constructor only forwards to the matching JNavi_PMGroupMemberAuto constructor. This
      // subclass adds no state or overrides, so fromCache and restrictions behave wholly as the
      // superclass defines.
      super(obj);
    }

    /**
     * Constructor:
     * @param obj an INaviObject
     * @param fromCache where to get data
     */
    public JNavi_PMGroupMember(INaviObject obj, boolean fromCache)
    {
      super(obj, fromCache);
    }

    /**
     * Constructor:
     * @param obj an INaviObject
     * @param restrictions object-specific contructor arguments
     */
    public JNavi_PMGroupMember(INaviObject obj, String[] restrictions)
    {
      super(obj, restrictions);
    }

    /**
     * Constructor:
     * @param obj an INaviObject
     * @param fromCache whether to get the data from the cache or SP
     * @param restrictions object-specific contructor arguments
     */
    public JNavi_PMGroupMember(INaviObject obj, boolean fromCache, String[] restrictions)
    {
      super(obj, fromCache, restrictions);
    }

};
