/*
 * Carries the outcome of a system configuration capture, as a status plus the output file path;
 * CaptureSysconfigTask fires it, and the constructor fixes both values.
 */
package com.emc.navisphere.service.urc.gui.utils;

import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

public class CaptureResultEvent extends SVCEvent {
    public static enum CaptureResultStatus {
        STATUS_SUCCEEDED,
        STATUS_FAILED,
        STATUS_CANCELLED,
        STATUS_INVALID_IP_PORT
    }
    
    private CaptureResultStatus _status;
    /**
     * Path of the capture file, or null when the capture produced none.
     */
    private String _outputFile;
    
    public CaptureResultEvent(Object source, CaptureResultStatus status, String outputFile) {
        super(source);
        this._status = status;
        this._outputFile = outputFile;
    }

    public CaptureResultStatus getStatus() {
        return _status;
    }

    public String getOutputFile() {
        return _outputFile;
    }
}
