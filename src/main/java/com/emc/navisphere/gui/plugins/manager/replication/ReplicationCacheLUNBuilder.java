/*
 * Builds the child list for a replication cache node in a tree that can be reloaded. loadChildren
 * reads the parent's instance name. A SnapView or SnapCopy feature parent returns its associated
 * snap cache objects directly on a CIMOM below 6.24.0; on newer versions it gathers LUNs from the
 * global pool or from both SP caches. Any other parent is treated as a cache pool, and its
 * allocated LUNs are added only when the multi-session flag is set. loadChildren must run before
 * appendChangeObservers, because it sets _wSnapObject and _spACachePool, which that method
 * registers observers on.
 */
package com.emc.navisphere.gui.plugins.manager.replication;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultReloader;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JNaviSnap_AllocatedCache;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePoolFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

public class ReplicationCacheLUNBuilder extends DefaultReloader {

  // This class is the loader for the replication cache LUNs.
    
    protected JNaviSnap_CachePool _wSnapObject = null;    
    /**
     * Feature wrapper set only for feature parents; used for the version check and cache lookups.
     */
    protected JNaviSnap_SnapViewFeature _wsnapCopyFeature = null;
    /**
     * Assigned only on the 6.24.0-or-later feature path; it is not reset at the start of each
     * load.
     */
    protected boolean _globalLUNPool = false;
    /**
     * Multi-session flag read from the features linked to a cache pool parent; the loop keeps the
     * last feature's answer, so features answering true then false leave it false.
     */
    private boolean _phase = false;
    /** SP A cache of the last per-SP load, observed together with _wSnapObject; null otherwise. */
    private JNaviSnap_CachePool _spACachePool = null;

    /**
     * The _parent, _versionManager, _strReloadObserverProperties and _observerManager fields used
     * in this class are inherited from DefaultReloader.
     */
    protected INaviObject[] loadChildren() {

        Vector vecLUN = new Vector();
        // Cleared on every load so a previous per-SP load's SP A cache is not observed after the
        // parent switches to a global pool or a cache pool.
        _spACachePool = null;

        INaviInstanceName objectName;
        INaviObject cachePoolObject;

        // get the object whose children we're looking for (a replication feature node)...
        objectName = _parent.getInstanceName();
        cachePoolObject = ObjectPool.getInstance().getOrCreateObject(objectName);

        if (objectName.classIsA("EV_SnapCopyFeature") ||
            objectName.classIsA("NaviSnap_SnapViewFeature"))
        {  
            _wsnapCopyFeature = JNaviSnap_SnapViewFeatureFactory.Create (cachePoolObject);
        
            // below version 6.24.0 the associated snap cache objects are returned directly

              if ( ! _versionManager.IsCimomAtLeastVersion ( _wsnapCopyFeature.getNaviObject(),
                                                 "6.24.0")) {
                // On older CIMOMs the children are the snap cache objects themselves, not their
                // LUNs, and _wSnapObject is left unchanged.
                return CIMAPI.NaviValuesToNaviObjects(cachePoolObject.associators("EV_HasSnapCache", "", null));
              } else {
                try {
                    if (_wsnapCopyFeature != null) {
                        // If this query throws, the error is logged and the previous value of
                        // _globalLUNPool is kept.
                        _globalLUNPool = _wsnapCopyFeature.IsUsingGlobalLUNPool();
                    }
                } catch (Exception e) {
                  JNfxLog.ERROR("Error in getChildNodes()", "ReplicationCacheLUNBuilder");                    
                }

                if ( _globalLUNPool ) {
                  JNaviSnap_CachePool [] caches = null;
                  // Only the first cache pool is used; the same vector collects unallocated LUNs
                  // first, then allocated ones.
                  caches = _wsnapCopyFeature.NaviSnap_FeatureHasCachePool (null);
                  _wSnapObject = caches[0];                  
                  _getUnallocatedCacheLUNs (vecLUN);
                  _getAllocatedCacheLUNs (vecLUN);
                } else {
                  JNaviSnap_CachePool spACache [] = null;
                  JNaviSnap_CachePool spBCache [] = null;

                  // Both SP caches are fetched before either is read, and a single-empty-string
                  // property list is passed.
                  spACache = _wsnapCopyFeature.NaviSnap_FeatureHasSPACache (new String [] {""});
                  spBCache = _wsnapCopyFeature.NaviSnap_FeatureHasSPBCache (new String [] {""});
                  vecLUN.removeAllElements();
                  _wSnapObject = spACache[0];                  
                  _getUnallocatedCacheLUNs (vecLUN);
                  _getAllocatedCacheLUNs (vecLUN);

                  // From here on _wSnapObject stays the SP B cache; the SP A cache is kept in
                  // _spACachePool so the change observer is registered on both caches.
                  _spACachePool = spACache[0];
                  _wSnapObject = spBCache[0];
                  _getUnallocatedCacheLUNs (vecLUN);
                  _getAllocatedCacheLUNs (vecLUN);
                }
              }
        } else { 
            // Any parent that is not a feature is wrapped directly as a cache pool and becomes the
            // observed object.
            _wSnapObject = JNaviSnap_CachePoolFactory.Create(cachePoolObject);
          
            String [] pList = {"IsMultiSessionSupported"};
            // The features linked to this pool are fetched with IsMultiSessionSupported, so the
            // flag can be read below.
            JNaviSnap_SnapViewFeature [] features = _wSnapObject.NaviSnap_FeatureHasCachePool(pList);
            
            int iSize = features.length;            
            // A feature whose flag read throws is logged and skipped, leaving _phase at its
            // previous value.
            for (int iFc = 0;iFc < iSize;iFc ++) {
                try {
                    _phase = features[iFc].IsMultiSessionSupported();
                } catch(Exception e) {
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "", e);
                }
            }
            vecLUN.removeAllElements();
            _getUnallocatedCacheLUNs (vecLUN);
            if (_phase)
                _getAllocatedCacheLUNs (vecLUN);
    
        }
        // The vector holds JEV_LU wrappers only, which the conversion below relies on.
        return _getINaviObjectArrayFromVector(vecLUN);
    }

    protected void appendChangeObservers(BatchObserverRequest batchObserverRequest) {
        if( _strReloadObserverProperties != null)
        {
            INaviProperty[] aproperties = ObserverRequest.getProperties(_strReloadObserverProperties);
            // Observers go on the cache left in _wSnapObject, which is the SP B cache after a
            // per-SP load, and also on the SP A cache when one was saved; nothing is registered
            // when no reload properties are set.
            batchObserverRequest.addRequest(new ObserverRequest(_wSnapObject.getNaviObject().getInstanceName(),
                                                      aproperties, this, 1,
                                                      _observerManager));
            if (_spACachePool != null) {
                batchObserverRequest.addRequest(new ObserverRequest(_spACachePool.getNaviObject().getInstanceName(),
                                                          aproperties, this, 1,
                                                          _observerManager));
            }
        }
    }
    
    private void _getUnallocatedCacheLUNs (Vector vecLUN) {
        JEV_LU [] unallocatedCacheLUNs;
        // An empty property list is requested; null or empty results add nothing.
        unallocatedCacheLUNs = _wSnapObject.NaviSnap_CacheHasLU (new String [] {});
        if (unallocatedCacheLUNs != null) {
            if (unallocatedCacheLUNs.length > 0) {
                for (JEV_LU unallocatedCacheLUN : unallocatedCacheLUNs) {
                    vecLUN.addElement(unallocatedCacheLUN);
                }
            }
        }
    }
   
    private void _getAllocatedCacheLUNs (Vector vecLUN) {
        JEV_LU [] allocatedCacheLUNs;
        JNaviSnap_AllocatedCache [] acacheLUNs = null;
        
        String [] szAllocatedPoolProps = {"TLUWWN"};                           
        // Each allocated-cache object is fetched with TLUWWN, then its own LUNs are appended in
        // order.
        acacheLUNs = _wSnapObject.NaviSnap_CachePoolHasAllocatedCache( szAllocatedPoolProps );
        if( acacheLUNs != null ){
            if( acacheLUNs.length > 0 ){
                for( JNaviSnap_AllocatedCache allocatedCacheObject : acacheLUNs ){
                    allocatedCacheLUNs = allocatedCacheObject.NaviSnap_CacheHasLU( new String[] {} );
                    for( JEV_LU allocatedCacheLUN : allocatedCacheLUNs) {
                        vecLUN.addElement( allocatedCacheLUN );
                    }
                }
            }
        }
    }

    /**
     * Each stored JEV_LU is unwrapped to its underlying object, keeping the vector's order.
     */
    private INaviObject[] _getINaviObjectArrayFromVector( Vector vecLUN ){
        INaviObject [] cacheLUNs = new INaviObject[vecLUN.size()];
        int iSize = vecLUN.size();
        for (int iFc = 0;iFc < iSize;iFc ++) {
            JEV_LU cLUN = (JEV_LU)vecLUN.get(iFc);
            cacheLUNs[iFc] = cLUN.getNaviObject();
        }
        return cacheLUNs;       
        }
}
