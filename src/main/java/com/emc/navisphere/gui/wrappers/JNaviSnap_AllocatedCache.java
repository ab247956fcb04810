/*
 * Wraps an allocated snap cache object and, when the CIMOM behind the object is older than 6.24.0,
 * also builds a JEV_SnapTLUCache for the same object and serves some values from it instead. Each
 * constructor first runs the parent constructor, then checks the version through the inherited
 * _versionManager and fills _oldAllocatedCache only on older CIMOMs. Every overridden method then
 * branches on that field: null means the parent class answers, non-null means the TLU cache
 * answers.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Provides the AllocatedCache wrapper, falling back to the old TLU cache on older CIMOM versions.
 */

public class JNaviSnap_AllocatedCache extends JNaviSnap_AllocatedCacheAuto
{
    
    /**
     * Set at most once, in a constructor, and left null on CIMOM 6.24.0 and later; its null test
     * is what picks the source in every override below.
     */
    JEV_SnapTLUCache _oldAllocatedCache  = null;
    
    public JNaviSnap_AllocatedCache (INaviObject naviObject)
    {
        super (naviObject);
        if (! _versionManager.IsCimomAtLeastVersion(naviObject, "6.24.0") ) {
            _oldAllocatedCache = JEV_SnapTLUCacheFactory.Create(naviObject);
        }
    }

    public JNaviSnap_AllocatedCache (INaviObject naviObject,
                     boolean grabAll)
    {
        super (naviObject, grabAll);
    
        if (! _versionManager.IsCimomAtLeastVersion(naviObject, "6.24.0") ) {
            _oldAllocatedCache = JEV_SnapTLUCacheFactory.Create(naviObject, grabAll);
        }
    }

    public JNaviSnap_AllocatedCache (INaviObject naviObject,
                     String[] properties)
    {
        super (naviObject, properties);
        if (! _versionManager.IsCimomAtLeastVersion(naviObject, "6.24.0") ) {
            _oldAllocatedCache = JEV_SnapTLUCacheFactory.Create(naviObject, properties);
        }
    }

    public JNaviSnap_AllocatedCache (INaviObject naviObject,
                     boolean grabAll,
                     String[] properties)
    {
        super (naviObject, grabAll, properties);
        
        if (! _versionManager.IsCimomAtLeastVersion(naviObject, "6.24.0") ) {
            _oldAllocatedCache = JEV_SnapTLUCacheFactory.Create(naviObject, properties);
        }
    }
    
    /**
     * On older CIMOMs the source LU WWN comes from the TLU cache's TLUWWN value.
     */
    public String SourceLUWWN() throws Exception {
        if (_oldAllocatedCache == null) 
            return super.SourceLUWWN();
        else 
            return _oldAllocatedCache.TLUWWN();
    }
    
    public double SizeInGB() throws Exception{
        if (_oldAllocatedCache == null) 
            return super.SizeInGB();
        else 
            return _oldAllocatedCache.SizeInGB();
    }

    public long PercentUsed() throws Exception {
        if (_oldAllocatedCache == null)
            return super.PercentUsed();
        else
            return _oldAllocatedCache.PercentUsed();
    }

    /**
     * On older CIMOMs the linked LUs come from the TLU cache's EV_HasLU association instead of
     * NaviSnap_CacheHasLU.
     */
    public JEV_LU[] NaviSnap_CacheHasLU (String[] properties)
    {        
        if (_oldAllocatedCache == null) 
            return super.NaviSnap_CacheHasLU(properties);
        else 
            return _oldAllocatedCache.EV_HasLU(properties);
    }
    
    /**
     * Refreshes only the object that answers reads, the TLU cache on older CIMOMs and otherwise
     * the parent state, never both.
     */
    public void refreshProperties (String[] properties)
    {
        if (_oldAllocatedCache == null) 
            super.refreshProperties(properties);
        else 
            _oldAllocatedCache.refreshProperties(properties);
    }

}

//EOC
