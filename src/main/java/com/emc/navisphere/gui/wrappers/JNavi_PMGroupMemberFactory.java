package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_PMGroupMemberFactory
{

    /**
     * Generic object factory.
     * Returns UI class for object of the appropriate class.
     */
    public static JNavi_PMGroupMember Create(INaviObject object)
    {
      // Defaults to live data (fromCache false) and no restrictions.
      return(Create(object, false, null));
    }

    /**
     * Generic object factory.
     * Returns UI class for object of the appropriate class.
     * @param fromCache true uses cached values.
     */
    public static JNavi_PMGroupMember Create(INaviObject object, boolean fromCache)
    {
      return(Create(object, fromCache, null));
    }

    /**
     * Generic object factory.
     * Returns UI class for object of the appropriate class.
     * @param restrictions object-specific constructor arguments
     */
    public static JNavi_PMGroupMember Create(INaviObject object, String[] restrictions)
    {
      // Passing restrictions alone implies cached values (fromCache true), unlike the other short
      // overloads.
      return(Create(object, true, restrictions));
    }

    /**
     * Generic object factory.
     * Returns UI class for object of the appropriate class.
     * @param fromCache true uses cached values.
     * @param restrictions object-specific constructor arguments
     */
    public static JNavi_PMGroupMember Create(INaviObject object, boolean fromCache,
                                         String[] restrictions)
    {
      JNavi_PMGroupMember returnObj = null;
      // object must not be null. Only the exact class name "Navi_PMGroupMember" yields a wrapper;
      // anything else returns null, which callers must handle.
      String className = object.getInstanceName().getClassName();

      if (className.equals("Navi_PMGroupMember"))
      {
        returnObj = new JNavi_PMGroupMember(object, fromCache, restrictions);
      }

      return returnObj;
    }

};
