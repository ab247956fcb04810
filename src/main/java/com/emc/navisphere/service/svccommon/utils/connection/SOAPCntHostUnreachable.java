/*
 * Connection result for a host whose name could not be resolved.
 */
package com.emc.navisphere.service.svccommon.utils.connection;

public class SOAPCntHostUnreachable extends SOAPCntResult {

    public SOAPCntHostUnreachable() {

        init(_rscMgr.getString("SOAP_CNT_HOST_UNREACHABLE"));

    }

}
