package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * DeviceSuffixCacheMgr is responsible of caching the device suffix for each SP ip.
 */
public class DeviceSuffixCacheMgr implements INaviSecurityListener {
    private static final DeviceSuffixCacheMgr _instance = new DeviceSuffixCacheMgr();
    
    /**
     * SP A device suffix.
     */
    public static final int SPA_DEVICE_SUFFIX = 1;
    
    /**
     * SP B device suffix.
     */
    public static final int SPB_DEVICE_SUFFIX = 2;
    
    private static final int INVALID_DEVICE_SUFFIX = 0;
    
    /**
     * Constructor.
     */
    private DeviceSuffixCacheMgr() {
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }
    
    /**
     * Get the singleton instance of {@link DeviceSuffixCacheMgr}.
     * 
     * @return the singleton instance of {@link DeviceSuffixCacheMgr}.
     */
    public static DeviceSuffixCacheMgr getInstance() {
        return _instance;
    }
    
    /**
     * Get the device suffix for the given SP.
     * 
     * @param source
     *           source naviobject
     * @param spIp
     *           the ip of the sp to search for
     * 
     * @return Device suffix of the given SP, which is {@value #SPA_DEVICE_SUFFIX} or 
     * {@value #SPB_DEVICE_SUFFIX}; Or {@value #INVALID_DEVICE_SUFFIX} if the device suffix
     * for the given SP cannot be determined.
     */
    public int getDeviceSuffix(INaviObject source, String spIp) {
        // The key is the exact IP string, with no trimming or normalization.
        Integer ds = _dsMap.get(spIp);
        if (ds == null) {
            _logger.warning("No cache device suffix for SP, ip = " + spIp);
            int deviceSuffix = _refreshDeviceSuffix(source, spIp);
            // Invalid results are not cached, so the next call for this IP queries again.
            if (deviceSuffix != INVALID_DEVICE_SUFFIX) {
                _dsMap.put(spIp, deviceSuffix);
            }
            return deviceSuffix;
        }
        else {
            StringBuilder buffer = new StringBuilder();
            buffer.append("SP Device Suffix Cache hit for SP, ip = ");  //$NON-NLS-1$
            buffer.append(spIp); 
            buffer.append(" Device Suffix = "); //$NON-NLS-1$
            buffer.append(ds); 
            _logger.info(buffer.toString());

            return ds; 
        }
    }
    
    /**
     * Add a SPA ip mapping to the mapping table cache.
     * 
     * @param spIp
     *           the ip of the sp to add
     */
    public void addSpaIp(String spIp) {
        addSpIp(spIp, SPA_DEVICE_SUFFIX);
    }

    /**
     * Add a SPB ip mapping to the mapping table cache.
     * 
     * @param spIp
     *           the ip of the sp to add
     */
    public void addSpbIp(String spIp) {
        addSpIp(spIp, SPB_DEVICE_SUFFIX);
    }

    /**
     * Add a the SP ip to device suffix mapping to the mapping table cache.
     * 
     * @param spIp
     *            the ip of the sp to add
     * @param deviceSuffix
     *            the device suffix. It should be
     *            {@value #SPA_DEVICE_SUFFIX} for SP A, or
     *            {@value #SPB_DEVICE_SUFFIX} for SP B.
     */
    public void addSpIp(String spIp, int deviceSuffix) {
        // Null or blank IPs and suffix 0 are rejected; any other suffix value is accepted.
        if (spIp == null || spIp.trim().length() == 0 || deviceSuffix == INVALID_DEVICE_SUFFIX) {
            _logger.warning("Discard an invalid device suffix mapping, SP IP = " + spIp + " device suffix = " + deviceSuffix);
        } else if (_dsMap.get(spIp) != null) {
            _logger.warning("The device suffix has already been cached, no need to cache again.  SP IP = " + spIp);
        } else {
            StringBuffer buffer = new StringBuffer();
            buffer.append("Adding device suffix to cache,");  //$NON-NLS-1$
            buffer.append(" SP IP = "); //$NON-NLS-1$
            buffer.append(spIp);
            buffer.append(" Device Suffix = "); //$NON-NLS-1$
            buffer.append(deviceSuffix);
            _logger.warning(buffer.toString());

            _dsMap.put(spIp, deviceSuffix);
        }
    }
    
    /*
     * Get the device suffix for the given SP.
     * 
     * @param source
     *           source naviobject
     * @param spIp
     *           the ip of the sp to search for
     * 
     * @return Device suffix of the given SP, which is {@value #SPA_DEVICE_SUFFIX} or 
     * {@value #SPB_DEVICE_SUFFIX}; Or {@value #INVALID_DEVICE_SUFFIX} if the device suffix
     * for the given SP cannot be determined.
     */
    private int _refreshDeviceSuffix(INaviObject source, String spIp) {
        // The helper is created on the first cache miss and reused afterwards.
        if (_nduHelper == null) {
            _nduHelper = new NDUHelper();
        }
        
        return _nduHelper.getSPDeviceSuffix(source, spIp);
    }
    
    /**
     * Get logged in notification.
     * 
     * @param bLoggedIn
     *            true if logged in
     * @param iUserLevel
     *            user level
     */
    @SuppressWarnings("synthetic-access")
    public void loginChanged(boolean bLoggedIn, int iUserLevel) {
        // if we are no longer logged in, flush the cache
        if (!bLoggedIn) {
            _logger.warning("Clear all the cached device suffix."); //$NON-NLS-1$
            // Logging out empties the whole cache, so later lookups query again. The listener also
            // removes itself.
            _dsMap.clear();
            SwInstallUtility.deregisterSecurityListener(this);
        }
    }

    /**
     * Ignore role changes.
     * 
     * @param role
     *            new role
     */
    public void roleChanged(INaviRole role) {
        // do nothing
    }
    
    // cache of SP ip to their device suffix mappings
    private Map<String, Integer> _dsMap = new HashMap<String, Integer>();
    
    // nduHelper to be used for device suffix cache refreshing
    private NDUHelper _nduHelper;
    
    // logger
    private IFxCoreLogger _logger;
}
