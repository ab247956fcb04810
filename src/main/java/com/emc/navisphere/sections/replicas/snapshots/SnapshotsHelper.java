/*
 * Static helpers for snapshot screens: formatting a session's creation time, turning a session's
 * flags into a localized state word, and gathering allocated cache objects into one array. The two
 * string helpers log failures and return an empty string instead of throwing. The cache helper
 * picks one of three query paths, based on the server version and whether a global pool is in use.
 * It then concatenates the SPA results before the SPB results.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_AllocatedCache;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.utilities.i18n.FxResourceBundle;

public class SnapshotsHelper {
    /**
     * The static methods log through this field, which is assigned at class load and again by the constructor.
     */
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(SnapshotsHelper.class.getName());
    /**
     * Singleton used to choose the query path by server version.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    
    /**
     * Because getClass() gives the runtime class, constructing a subclass instance renames the
     * shared logger used by every caller of the static methods.
     */
    public SnapshotsHelper() {
        super();
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    }
	
	/**
	 * Returns an empty string when naviObject is null, isn't of a session class, or can't be
	 * wrapped, or when reading the time throws. EV_SnapSession times are read through the
	 * subsystem's feature object. NaviSnap_Session objects supply their own CreationTime.
	 */
	public static String getCreationTimeString(INaviObject naviObject,
										 INaviObject subsystem)
	{
		String creationTimmstr="";
        if ( naviObject != null && 
            ( naviObject.classIsA("NaviSnap_Session") || naviObject.classIsA("EV_SnapSession")))
        {
            JNaviSnap_Session sessionObj = JNaviSnap_SessionFactory.Create(naviObject);
            JEV_Subsystem subsystemObj = JEV_SubsystemFactory.Create(subsystem);
            if(sessionObj == null   || subsystemObj == null)
            {
                return creationTimmstr;
            }
             
            // If the feature object is missing for an EV_SnapSession, this stays 0 and is still
            // formatted, so the result is not empty in that case.
            long creationTime = 0;
            
            try
            {
                if(sessionObj!= null && subsystemObj     != null )
                {
                    if(naviObject.classIsA("EV_SnapSession") )
                    {
                        JNaviSnap_SnapViewFeature snap = SnapViewUtility.getSVFeature(subsystemObj);

                        if (snap != null)
                        {
                            creationTime = snap.GetCreationTime(sessionObj);
                        }
                        else{
                            _logger.log(FxCoreLevel.ERROR, "snapshotsHelper - getCreationTimeString: Can not get the snap feature" );
                        }
                    }
                    else
                    {
						creationTime = sessionObj.CreationTime();
					}
					
					creationTimmstr = JNfxTime.getISODateTimeString(creationTime, true, false);
				}	
			}
            catch (Exception ex)
            {
                _logger.log(FxCoreLevel.ERROR, "snapshotsHelper - getCreationTimeString: ", ex );
            }
            
		}
		
		return creationTimmstr;
	}
    
    /**
     * Checks the flags in order: rolling back takes precedence over stopping, which takes
     * precedence over normal. A null obj or a failed wrap gives an empty string. An exception,
     * including one from a null bundle, is logged and also gives an empty string.
     */
    public static String getSessionStateString(INaviObject obj, FxResourceBundle bundle)
    {
        JNaviSnap_Session session = null;
        String state ="";
        
        try
        {
            if (obj != null)
            {
                session = JNaviSnap_SessionFactory.Create(obj);
            
                if (session != null)
                {

                    if(session.IsRollBackInProgress())
                        state = bundle.getString("SV_SESSION_PROP_STR_SESSION_ROLLING_BACK");
                    else if (session.IsTransitioning())
                        state = bundle.getString("SV_SESSION_PROP_STR_SESSION_STOPPING");
                    else 
                        state = bundle.getString("SV_SESSION_PROP_STR_SESSION_NORMAL");
                }
            }
                
        }
        catch(Exception ex)
        {
            _logger.log(FxCoreLevel.ERROR, "snapshotsHelper - getSessionStateString: ", ex);
        }
        
        return state;
    }

    /**
     * Returns the node objects of every allocated cache found for the subsystem, with SPA entries
     * first and then SPB. When no feature object can be found, the result is a zero-length array.
     */
    public static INaviObject[] getAllocatedRLPObjects(JEV_Subsystem subSystem)
    {
        JNaviSnap_SnapViewFeature snap =
            SnapViewUtility.getSVFeature(subSystem);
        
        if(snap == null)
        {
            // Second lookup, used when SnapViewUtility returns no feature object; if this one also
            // fails, the error is logged and nothing is queried.
            INaviObject feature = DataMoverHelper.getArrraySVFeature(subSystem);
            if(feature != null)
                snap = JNaviSnap_SnapViewFeatureFactory.Create(feature);
            else
            {
                FxCoreLogManager.getCoreLogger("SnapshotsHelper").error("SnapshotsHelper class - getAllocatedRLPObjects: Can't get snap feature.");
            }
        }

        boolean isUsingGlobalLunPool = false;
        JNaviSnap_AllocatedCache[] spaCaches = null;
        JNaviSnap_AllocatedCache[] spbCaches = null;

        //check if the Array using the new Global Lun pool or the old pool
        JNaviSnap_CachePool[] cachePool = null;
         
        if(snap != null)
        {
            JNaviSnap_CachePool[] spaCachePool = null;
            JNaviSnap_CachePool[] spbCachePool = null; 
            
            // From 6.24.0 on, the layout depends on whether one global pool is in use. Older
            // servers expose per-SP allocated caches directly on the feature object.
            if(_versionManager.IsCimomAtLeastVersion(snap.getNaviObject(),
                "6.24.0"))
            {
                try {
                   // If this check throws, the error is logged and the per-SP pool branch is
                   // taken.
                   if(snap.IsUsingGlobalLUNPool())
                       isUsingGlobalLunPool = true;
                } catch (Exception ex)
                {
                    _logger.log(FxCoreLevel.ERROR, "AllocatedLUsSourceLUNodeBuilder - loadChildren: ", ex);
                }
                
                if (isUsingGlobalLunPool)
                {
                    // the global pool's allocated caches come from its first cache pool
                    cachePool = 
                        snap.NaviSnap_FeatureHasCachePool(null);
                    // spbCaches stays null on this branch, so the merged result holds only these
                    // entries.
                    spaCaches = cachePool[0].NaviSnap_CachePoolHasAllocatedCache(null);
                }
                else 
                {
                    // Each SP's pool query passes a one-element array holding an empty string as
                    // the property list, and only the first pool returned for each SP is read.
                    spaCachePool = 
                        snap.NaviSnap_FeatureHasSPACache(new String[] {""});
                    spbCachePool = 
                        snap.NaviSnap_FeatureHasSPBCache(new String[] {""});
                    spaCaches = spaCachePool[0].NaviSnap_CachePoolHasAllocatedCache(null);
                    spbCaches = spbCachePool[0].NaviSnap_CachePoolHasAllocatedCache(null);

                }                
            }
            else
            {
                spaCaches = snap.NaviSnap_FeatureHasSPAAllocatedCache(null);
                spbCaches = snap.NaviSnap_FeatureHasSPBAllocatedCache(null);
            }    
        }   

        // Merge the allocated cache arrays from both SPs
        int length = 0;
        // startSPB is the index where SPB entries begin in the merged array. For example, 3 SPA
        // and 2 SPB caches give length 5 and startSPB 3, so SPB cache 0 lands at index 3 and cache
        // 1 at index 4.
        int startSPB = 0;
        if(spaCaches != null)
        {
            length = length + spaCaches.length;
            startSPB = spaCaches.length;
        }
        if(spbCaches != null)
        {
            length = length + spbCaches.length;
        }
        
        INaviObject[] objsToReturn = new INaviObject[ length ];

        if(    spaCaches != null
            && spaCaches.length > 0)
        {
            for(int i = 0; i < spaCaches.length; i++)
            {        
                objsToReturn[ i ] = spaCaches[i].getNaviObject();
            }
        }
        if( spbCaches != null
            && spbCaches.length > 0)
        {    
            // j walks the tail slots, and j - startSPB converts each slot back to the SPB array's
            // own index.
            for( int j = startSPB; j < length; j++ )
            {        
                objsToReturn[ j ] = spbCaches[ j - startSPB ].getNaviObject();
            }
        }    
        return objsToReturn;
    }    

}
