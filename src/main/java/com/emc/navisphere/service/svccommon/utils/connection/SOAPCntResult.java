/*
 * Holds the message for one connection outcome. The constructor loads the Serviceability resources
 * and a default message. Subclass constructors replace that message through init, and setMessage
 * lets callers override it later.
 */
package com.emc.navisphere.service.svccommon.utils.connection;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

public class SOAPCntResult {

    private String _msg = "";

    protected JNfxResourceManager _rscMgr = null;

    protected SOAPCntResult() {
        _rscMgr = new JNfxResourceManager("Serviceability");
        _msg = _rscMgr.getString("SOAP_CNT_ERROR_DEFAULT");
    }

    protected void init(String msg) {
        _msg = msg;
    }

    public void setMessage(String msg) {
        _msg = msg;
    }

    public String getMessage() {
        return (_msg);
    }
}
