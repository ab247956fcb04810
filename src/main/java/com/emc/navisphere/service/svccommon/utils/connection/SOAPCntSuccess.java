/*
 * Connection result carrying the resource text for a successful connection.
 */
package com.emc.navisphere.service.svccommon.utils.connection;

public class SOAPCntSuccess extends SOAPCntResult {

    public SOAPCntSuccess() {

        init(_rscMgr.getString("SOAP_CNT_SUCCESS"));

    }

}
