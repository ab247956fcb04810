/*
 * Picks the mirror-source wrapper for a CIM object by its class name. An exact Navi_MirrorSource
 * gets a JNavi_MirrorSource directly. Otherwise the PM source factory and then the sync mirror
 * source factory are tried in that order, and the first non-null result is returned; if both
 * return null, so does this. The short overloads default the update flag to false, but supplying a
 * property list sets it to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_MirrorSourceFactory {
    public static JNavi_MirrorSource Create(INaviObject naviObj)
    {
      return Create(naviObj, false, null);
    }

    public static JNavi_MirrorSource Create(INaviObject naviObj, boolean updateFlag)
    {
      return Create(naviObj, updateFlag, null);
    }

    public static JNavi_MirrorSource Create(INaviObject naviObj, String[] propertiesToGet)
    {
      return Create(naviObj, true, propertiesToGet);
    }

    public static JNavi_MirrorSource Create(INaviObject naviObj, boolean updateFlag, String[] propertiesToGet)
    {
      JNavi_MirrorSource result = null;
      String objectClass = naviObj.getInstanceName().getClassName();

      if (objectClass.equals("Navi_MirrorSource"))
      {
        result = new JNavi_MirrorSource(naviObj, updateFlag, propertiesToGet);
      }

      if (result == null)
      {
        result = JNavi_PMSourceFactory.Create(naviObj, updateFlag, propertiesToGet);
      }
      if (result == null)
      {
        result = JNavi_SyncMirrorSourceFactory.Create(naviObj, updateFlag, propertiesToGet);
      }

      return result;
    }
}
