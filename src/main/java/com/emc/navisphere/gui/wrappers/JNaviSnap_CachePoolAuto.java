/*
 * Adds pool operations on top of JNaviSnap_Cache, so it keeps that class's version-based fallbacks
 * for size and usage. AddLUList and RemoveLUList turn a list of LU WWN strings into an array
 * parameter, run the matching method on the object and wrap a non-null result as a JNavi_Error.
 * Four association methods follow links from the pool to SnapView feature objects or to allocated
 * caches and wrap each result with its factory.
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
 * Provides the CachePool wrapper and returns its properties.
 */
public class JNaviSnap_CachePoolAuto extends JNaviSnap_Cache
{
    /**
     * Constructors pass their arguments to JNaviSnap_Cache, whose version checks then run for this
     * object too.
     */
    public JNaviSnap_CachePoolAuto(INaviObject naviObject)
    {
        super(naviObject);
    }
    
    public JNaviSnap_CachePoolAuto(INaviObject naviObject, boolean grabAll)
    {
        super(naviObject, grabAll);
    }

    public JNaviSnap_CachePoolAuto(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    public JNaviSnap_CachePoolAuto(INaviObject naviObject, boolean grabAll, String[] properties)
    {
        super(naviObject, grabAll, properties);
    }

    /**
     * makePrivate travels as a boolean parameter next to the list; what it does is decided by the
     * object's AddLUList method.
     */
    public JNavi_Error AddLUList(String[] luWWNList, boolean makePrivate) throws Exception
    {
        JNavi_Error retVal = null;
        // A null luWWNList throws NullPointerException here; an empty one sends an empty array.
        Value [] luWWNListVal = new Value[luWWNList.length];
        for (int i = 0; i < luWWNList.length; i++){
            luWWNListVal[i] = new Value(luWWNList[i]);
        }
        // The list goes out as one parameter typed array, with one Value per WWN in the caller's
        // order.
        Param luWWNListIP = new Param("luWWNList",
                                   luWWNListVal, 
                                   "array");

        Param makePrivateIP = new Param("makePrivate",
                                      makePrivate);
        INaviActualParameter inParams [] = {
            luWWNListIP, makePrivateIP
        };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue result =
            _naviObject.executeMethod("AddLUList", inParams, outParams);
        // A null result returns null rather than a JNavi_Error; a non-null one is copied as a
        // Navi_Error object and wrapped, and a failure there is logged and rethrown.
        if (result != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result,"Navi_Error"),true);
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method AddLUList obtaining return result",
                              "AddLUList");
                throw ex;
            }
        }
        return retVal;
    }
    
    /**
     * Mirrors AddLUList: builds the same array of Value objects and wraps a non-null result the
     * same way.
     */
    public JNavi_Error RemoveLUList(String[] luWWNList, boolean makePublic) throws Exception
    {
        JNavi_Error retVal = null;
        //Build the array of Values
        Value [] luWWNListVal = new Value[luWWNList.length];
        for (int i = 0; i < luWWNList.length; i++){
            luWWNListVal[i] = new Value(luWWNList[i]);
        }
        // Here the list parameter is named LUWWNList, capitalized, while AddLUList names its list
        // luWWNList.
        Param luWWNListIP = new Param("LUWWNList",
                                   luWWNListVal, 
                                   "array");

        Param makePublicIP = new Param("makePublic",
                                      makePublic);
        INaviActualParameter inParams [] = {
            luWWNListIP, makePublicIP
        };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue result =
            _naviObject.executeMethod("RemoveLUList", inParams, outParams);
        if (result != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result,"Navi_Error"),true);
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method RemoveLUList obtaining return result",
                              "RemoveLUList");
                throw ex;
            }
        }
        return retVal;
    }
    
    /**
     * Returns null when no feature is linked through NaviSnap_FeatureHasSPACache; otherwise one
     * JNaviSnap_SnapViewFeature per linked object, in the order returned.
     */
    public JNaviSnap_SnapViewFeature[] NaviSnap_FeatureHasSPACache(String[] properties)
    {
        JNaviSnap_SnapViewFeature[] retVal = null;
        INaviObject retObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSnap_FeatureHasSPACache",
                "NaviSnap_SnapViewFeature",
                properties));
        if (retObjects == null || retObjects.length == 0) return retVal;
        int numItems = retObjects.length;
        retVal = new JNaviSnap_SnapViewFeature [numItems];
        for (int i = 0;i < numItems;i++) {
            retVal[i] = JNaviSnap_SnapViewFeatureFactory.Create(retObjects[i],properties);
        }
        return retVal;

    }

    /**
     * Same as NaviSnap_FeatureHasSPACache except for the association name, here
     * NaviSnap_FeatureHasSPBCache.
     */
    public JNaviSnap_SnapViewFeature[] NaviSnap_FeatureHasSPBCache(String[] properties)
    {
        JNaviSnap_SnapViewFeature[] retVal = null;
        INaviObject retObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSnap_FeatureHasSPBCache",
                "NaviSnap_SnapViewFeature",
                properties));
        if (retObjects == null || retObjects.length == 0) return retVal;
        int numItems = retObjects.length;
        retVal = new JNaviSnap_SnapViewFeature [numItems];
        for (int i = 0;i < numItems;i++) {
            retVal[i] = JNaviSnap_SnapViewFeatureFactory.Create(retObjects[i],properties);
        }
        return retVal;

    }

    /**
     * Follows NaviSnap_FeatureHasCachePool to NaviSnap_SnapViewFeature objects and returns null
     * when there are none.
     */
    public JNaviSnap_SnapViewFeature[] NaviSnap_FeatureHasCachePool(String[] properties)
    {
        JNaviSnap_SnapViewFeature[] retVal = null;
        INaviObject retObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSnap_FeatureHasCachePool",
                "NaviSnap_SnapViewFeature",
                properties));
        if (retObjects == null || retObjects.length == 0) return retVal;
        int numItems = retObjects.length;
        retVal = new JNaviSnap_SnapViewFeature [numItems];
        for (int i = 0;i < numItems;i++) {
            retVal[i] = JNaviSnap_SnapViewFeatureFactory.Create(retObjects[i],properties);
        }
        return retVal;

    }

    /**
     * Wraps each associated NaviSnap_AllocatedCache object through JNaviSnap_AllocatedCacheFactory
     * with the same properties list used for the lookup, and returns null when none are linked.
     */
    public JNaviSnap_AllocatedCache[] NaviSnap_CachePoolHasAllocatedCache(String[] properties)
    {
        JNaviSnap_AllocatedCache[] retVal = null;
        INaviObject retObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSnap_CachePoolHasAllocatedCache",
                "NaviSnap_AllocatedCache",
                properties));
        if (retObjects == null || retObjects.length == 0) return retVal;
        int numItems = retObjects.length;
        retVal = new JNaviSnap_AllocatedCache [numItems];
        for (int i = 0;i < numItems;i++) {
            retVal[i] = JNaviSnap_AllocatedCacheFactory.Create(retObjects[i],properties);
        }
        return retVal;

    }

}

//EOC
