/*
 * Connection result for a host that resolves by name but does not answer.
 */
package com.emc.navisphere.service.svccommon.utils.connection;

public class SOAPCntHostNotResponding extends SOAPCntResult {

    public SOAPCntHostNotResponding() {

        init(_rscMgr.getString("SOAP_CNT_HOST_NOT_RESPONDING"));

    }

}
