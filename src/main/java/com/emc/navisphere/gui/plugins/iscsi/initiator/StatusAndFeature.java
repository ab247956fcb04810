package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;

/**
 * <p>Title: StatusAndFeature</p>
 * <p>Description: Encapsulates:
 * 1) status message that indicates success/failure of an operation,
 * and 2) iSCSI feature object returned by the operation,
 * </p>
*/
class StatusAndFeature
{
    //
    // Instance data
    //

    // Status of last operation
    private StatusMsg             _status    = null;

    // iSCSI feature object
    private JNaviConnection_Feature    _feature   = null;
    
    /**
     * Initializes this object.
     * 
     * @param status result of the operation.
     * @param feature iSCSI feature object returned by the operation.
     */
    public StatusAndFeature(StatusMsg status, JNaviConnection_Feature feature)
    {
        // A missing status is represented as a failure.
        if (status == null)
        {
            // A null status becomes a failure, so success() and getStatus() never work on null.
            status = new StatusMsg(false, "Status uninitialized");
        }
        _status = status;
        // The feature may be null; it is stored as given.
        _feature = feature;
    }

    /**
     * Does the operation succeed
     *
     * @return operation status
     */
    public boolean success()
    {
        return _status.success();
    }
    
    /**
     * Gets the operation status
     *
     * @return operation status
     */
    public StatusMsg getStatus()
    {
        return _status;
    }
    
    /**
     * Gets the feature object
     *
     * @return iSCSI feature object
     */
    public JNaviConnection_Feature getFeature()
    {
        return _feature;
    }
}
