package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureData;
import com.emc.navisphere.service.svccommon.utils.IRegistrationCallback;

/*
 * 
 * Registration wrapper callback that lets us wait for the collect configuration
 * piece and then forward the notifications to a chained callback.
 */
public class ConfigCaptureCallback implements IRegistrationCallback
{
    /**
     * Optional chained callback; when null, completion is only recorded.
     */
    private IRegistrationCallback _forward  = null;

    private boolean               _isComplete = false;

    public ConfigCaptureCallback()
    {
        super();
    }

    @Override
    public void notifyCaptureComplete(ConfigCaptureData data)
    {
        // Set before forwarding, so isCaptureComplete reports true even if the chained callback
        // throws.
        _isComplete = true;

        if(_forward != null)
        {
            _forward.notifyCaptureComplete(data);
        }
    }

    public void forwardNotification(IRegistrationCallback callback)
    {
        _forward = callback;
    }

    public boolean isCaptureComplete()
    {
        return _isComplete;
    }
}
