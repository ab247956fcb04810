/*
 * Connection result carrying the resource text for a host that answered.
 */
package com.emc.navisphere.service.svccommon.utils.connection;

public class SOAPCntHostAlive extends SOAPCntResult {

    public SOAPCntHostAlive() {

        init(_rscMgr.getString("SOAP_CNT_HOST_ALIVE"));

    }

}
