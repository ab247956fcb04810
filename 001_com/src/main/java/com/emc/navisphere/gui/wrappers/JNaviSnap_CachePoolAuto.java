/*
 * Wraps a snap cache pool object so callers can run its methods and walk its associations with
 * typed results. The two method wrappers turn a list of names into one array parameter, run the
 * named method on the wrapped object through executeMethod, and convert any returned value into a
 * JNavi_Error. The associator wrappers each query one association for one result class and wrap
 * every returned instance through a factory, passing the caller's labels along. The wrapped object
 * and _naviObject come from the superclass chain.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * All four constructors hand their arguments unchanged to JNaviSnap_Cache and keep no state of
 * their own.
 */
public class JNaviSnap_CachePoolAuto extends JNaviSnap_Cache {

  /*
   * constructors
   */

  public JNaviSnap_CachePoolAuto(INaviObject object) {
    super(object);
  }

  public JNaviSnap_CachePoolAuto(INaviObject object, boolean copy) {
    super(object, copy);
  }

  public JNaviSnap_CachePoolAuto(INaviObject object, String[] labels) {
    super(object, labels);
  }

  public JNaviSnap_CachePoolAuto(INaviObject object, boolean copy, String[] labels) {
    super(object, copy, labels);
  }

  /*
   * method wrappers
   */

  public JNavi_Error AddLUList(String[] names, boolean restart) throws Exception {
    // Returns null when executeMethod gives no value; otherwise the value is copied as a
    // Navi_Error and wrapped. A null names array fails at names.length before anything is sent,
    // and an empty one sends an empty array.
    JNavi_Error error = null;
    Value[] luWWNList = new Value[names.length];
    for (int i = 0; i < names.length; i++)
      luWWNList[i] = new Value(names[i]);
    // The names go as one array-typed parameter, so {"a","b"} becomes two Value entries; the
    // restart flag is sent under the name makePrivate.
    INaviActualParameter[] parameters = new INaviActualParameter[] {
        new Param("luWWNList", luWWNList, "array"), new Param("makePrivate", restart) };
    INaviValue value =
        _naviObject.executeMethod("AddLUList", parameters, new ParamArrayList());
    if (value != null) {
      try {
        // A failure while converting the result is logged under the method name and then rethrown
        // unchanged, so callers still see the original exception.
        error =
            JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
                "Navi_Error"), true);
      } catch (Exception ex) {
        JNfxLog.ERROR("Exception generated in method " + "AddLUList"
            + "obtaining return result", "AddLUList");
        throw ex;
      }
    }
    return error;
  }

  public JNavi_Error RemoveLUList(String[] names, boolean restart) throws Exception {
    JNavi_Error error = null;
    Value[] luWWNList = new Value[names.length];
    for (int i = 0; i < names.length; i++)
      luWWNList[i] = new Value(names[i]);
    // Here the list parameter is spelled LUWWNList and the flag goes as makePublic; these strings
    // are passed as they stand, so changing their case changes the call.
    INaviActualParameter[] parameters = new INaviActualParameter[] {
        new Param("LUWWNList", luWWNList, "array"), new Param("makePublic", restart) };
    INaviValue value =
        _naviObject.executeMethod("RemoveLUList", parameters, new ParamArrayList());
    // Same result handling as AddLUList: no value gives null, and conversion errors are logged and
    // rethrown.
    if (value != null) {
      try {
        error =
            JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
                "Navi_Error"), true);
      } catch (Exception ex) {
        JNfxLog.ERROR("Exception generated in method " + "RemoveLUList"
            + "obtaining return result", "RemoveLUList");
        throw ex;
      }
    }
    return error;
  }

  /*
   * associator wrappers
   */

  public JNaviSnap_SnapViewFeature[] NaviSnap_FeatureHasSPACache(String[] labels) {
    // Asks the wrapped object for NaviSnap_SnapViewFeature instances over this association and
    // wraps each one with the given labels. Returns null, not an empty array, when the association
    // yields nothing.
    JNaviSnap_SnapViewFeature[] wrappers = null;
    INaviObject[] instances =
        CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSnap_FeatureHasSPACache",
            "NaviSnap_SnapViewFeature", labels));
    if (instances != null && instances.length != 0) {
      int num = instances.length;
      wrappers = new JNaviSnap_SnapViewFeature[num];
      for (int i = 0; i < num; i++)
        wrappers[i] = JNaviSnap_SnapViewFeatureFactory.Create(instances[i], labels);
    }
    return wrappers;
  }

  /**
   * Same pattern as the SPA variant; only the association name differs.
   */
  public JNaviSnap_SnapViewFeature[] NaviSnap_FeatureHasSPBCache(String[] labels) {
    JNaviSnap_SnapViewFeature[] wrappers = null;
    INaviObject[] instances =
        CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSnap_FeatureHasSPBCache",
            "NaviSnap_SnapViewFeature", labels));
    if (instances != null && instances.length != 0) {
      int num = instances.length;
      wrappers = new JNaviSnap_SnapViewFeature[num];
      for (int i = 0; i < num; i++)
        wrappers[i] = JNaviSnap_SnapViewFeatureFactory.Create(instances[i], labels);
    }
    return wrappers;
  }

  /**
   * Same pattern again, over the NaviSnap_FeatureHasCachePool association.
   */
  public JNaviSnap_SnapViewFeature[] NaviSnap_FeatureHasCachePool(String[] labels) {
    JNaviSnap_SnapViewFeature[] wrappers = null;
    INaviObject[] instances =
        CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSnap_FeatureHasCachePool",
            "NaviSnap_SnapViewFeature", labels));
    if (instances != null && instances.length != 0) {
      int num = instances.length;
      wrappers = new JNaviSnap_SnapViewFeature[num];
      for (int i = 0; i < num; i++)
        wrappers[i] = JNaviSnap_SnapViewFeatureFactory.Create(instances[i], labels);
    }
    return wrappers;
  }

  public JNaviSnap_AllocatedCache[] NaviSnap_CachePoolHasAllocatedCache(
      String[] labels) {
    // Follows the same pattern but builds JNaviSnap_AllocatedCache wrappers through their own
    // factory, still returning null when nothing is found.
    JNaviSnap_AllocatedCache[] wrappers = null;
    INaviObject[] instances =
        CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
            "NaviSnap_CachePoolHasAllocatedCache", "NaviSnap_AllocatedCache", labels));
    if (instances != null && instances.length != 0) {
      int num = instances.length;
      wrappers = new JNaviSnap_AllocatedCache[num];
      for (int i = 0; i < num; i++)
        wrappers[i] = JNaviSnap_AllocatedCacheFactory.Create(instances[i], labels);
    }
    return wrappers;
  }

}
