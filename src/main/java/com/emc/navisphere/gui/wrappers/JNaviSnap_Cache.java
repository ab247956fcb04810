/*
 * Wraps a snapshot cache object and picks among three sources for its values by CIMOM version. On
 * CIMOMs older than 6.24.0 a JEV_SnapCacheBase is built in the constructor and the overridden
 * methods forward to it. From 6.24.0 on, sizes and usage come from the parent accessors only when
 * the CIMOM is at least SPEC_CIMOM_VERSION; below that, the OldVersion methods read the same
 * property names as unsigned integers. The second version check is made on each call, not stored.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Provides the Cache wrapper, falling back to the old snap cache on older CIMOM versions.
 */

public class JNaviSnap_Cache extends JNaviSnap_CacheAuto
{
    /**
     * The field initializer runs after the super constructor returns and before the rest of each
     * constructor body, so the version checks in the constructors can already use it.
     */
    protected JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Non-null only for CIMOMs older than 6.24.0; each override tests it first.
     */
    protected JEV_SnapCacheBase _oldSnapCache = null;
    
    private static final String SPEC_CIMOM_VERSION = "7.33.9";
    
    public JNaviSnap_Cache (INaviObject naviObject)
    {
        super (naviObject);
        if (! _versionManager.IsCimomAtLeastVersion(naviObject, "6.24.0") ) {
            _oldSnapCache = JEV_SnapCacheFactory.Create(naviObject);
        }  
    }

    public JNaviSnap_Cache (INaviObject naviObject,
                     boolean grabAll)
    {
        super (naviObject, grabAll);

        if (! _versionManager.IsCimomAtLeastVersion(naviObject, "6.24.0") ) {
            _oldSnapCache = JEV_SnapCacheFactory.Create(naviObject, grabAll);
        }
    }

    public JNaviSnap_Cache (INaviObject naviObject,
                     String[] properties)
    {
        super (naviObject, properties);
        if (! _versionManager.IsCimomAtLeastVersion(naviObject, "6.24.0") ) {
            _oldSnapCache = JEV_SnapCacheFactory.Create(naviObject, properties);
        }
    }

    public JNaviSnap_Cache (INaviObject naviObject,
                     boolean grabAll,
                     String[] properties)
    {
        super (naviObject, grabAll, properties);
        
        if (! _versionManager.IsCimomAtLeastVersion(naviObject, "6.24.0") ) {
            _oldSnapCache = JEV_SnapCacheFactory.Create(naviObject, properties);
        }        
    }
    
    public long NumberOfLUs() throws Exception {
        if (_oldSnapCache == null) 
            return super.NumberOfLUs();
        else 
            return _oldSnapCache.NumberOfLUs();
    }

    /**
     * The old cache reports the owner through its SPSuffix value rather than an OwnerSP property.
     */
    public long OwnerSP() throws Exception {
        if (_oldSnapCache == null) 
            return super.OwnerSP();
        else 
            return _oldSnapCache.SPSuffix();
    }

    public double SizeInGB() throws Exception {
        if (_oldSnapCache == null) {
            // The 7.33.9 check uses _naviObject, the same object passed to the constructor, and is
            // repeated on every call.
            if (_versionManager.IsCimomAtLeastVersion(_naviObject, SPEC_CIMOM_VERSION))
                return super.SizeInGB();
            else
                return OldVersionSizeInGB();
        }
        else 
            return _oldSnapCache.SizeInGB();
    }
    
    public double SizeInBlocks() throws Exception {
        if (_oldSnapCache == null) {
            if (_versionManager.IsCimomAtLeastVersion(_naviObject, SPEC_CIMOM_VERSION))
                return super.SizeInBlocks(); 
            else 
                return OldVersionSizeInBlocks();
        }
        else 
            return _oldSnapCache.SizeInBlocks();
    }
    
    // returns the percentage of cache currently used (by blocks) 
    public long PercentUsed() throws Exception {
        if (_oldSnapCache == null) {
            if (_versionManager.IsCimomAtLeastVersion(_naviObject, SPEC_CIMOM_VERSION)) {
                // Usage is (total minus free) divided by total, times 100, rounded: 1000 blocks
                // with 250 free gives 750 / 1000 * 100 = 75. A total and free of zero give 0/0,
                // which is NaN, and Math.round(NaN) returns 0.
                double totalSize = super.SizeInBlocks();
                return Math.round((totalSize - super.FreeSpaceInBlocks()) / totalSize * 100);
            }
            else {
                // The OldVersion readers return longs, so the total is widened to double here
                // before the same division.
                double totalSize = OldVersionSizeInBlocks();
                return Math.round((totalSize - OldVersionFreeSpaceInBlocks()) / totalSize * 100);
            }
        }
        else
            return _oldSnapCache.PercentUsed();
    }
    
    public JEV_LU[] NaviSnap_CacheHasLU (String[] properties)
    {
        if (_oldSnapCache == null) 
            return super.NaviSnap_CacheHasLU(properties);
        else 
            return _oldSnapCache.EV_HasLU(properties);
    }
    
    /**
     * Property accessors used for CIMOM versions older than SPEC_CIMOM_VERSION.
     */
    
    // Returns the size (blocks) of the Snapshot Cache.
    public long OldVersionSizeInBlocks() throws Exception
    {
        long defaultValue = (long) 0;
        testProperty("SizeInBlocks");
        try {
            // Read with getAsUInt into a long, unlike the parent's SizeInBlocks, which reads a
            // double; any failure is logged and the same exception rethrown.
            return _naviObject.getPropertyByName("SizeInBlocks").getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SizeInBlocks in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    // The free space available in this Snapshot Cache.
    public long OldVersionFreeSpaceInBlocks() throws Exception
    {
        long defaultValue = (long) 0;
        testProperty("FreeSpaceInBlocks");
        try {
            return _naviObject.getPropertyByName("FreeSpaceInBlocks").getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property FreeSpaceInBlocks in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }
    
    // returns the size of the cache in GB.
    public long OldVersionSizeInGB() throws Exception {
        long defaultValue = (long) 0;
        testProperty("SizeInGB");
        try {
            // The GB size comes back whole, since it is read as an unsigned integer, and SizeInGB
            // widens it to double.
            return _naviObject.getPropertyByName("SizeInGB").getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SizeInGB in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }
    

}

//EOC
