/*
 * Holds the outcome of a configuration capture: where the captured data is located and the
 * ConfigCaptureStatus it ended with. Both fields start null and are only set and read through
 * plain accessors, with no checks.
 */
package com.emc.navisphere.service.svccommon.arrayConfig;

import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper.ConfigCaptureStatus;

public class ConfigCaptureData
{
    private String _ccDataLocation = null;
    private ConfigCaptureStatus _configCaptureStatus;

    public ConfigCaptureData()
    {
    }

    public void setConfigCaptureDataLocation(String location)
    {
        _ccDataLocation = location;
    }

    public String getConfigCaptureDataLocation()
    {
        return _ccDataLocation;
    }

    public ConfigCaptureStatus getConfigCaptureStatus()
    {
        return _configCaptureStatus;
    }

    public void setConfigCaptureStatus(ConfigCaptureStatus configCaptureStatus)
    {
        this._configCaptureStatus = configCaptureStatus;
    }
}
