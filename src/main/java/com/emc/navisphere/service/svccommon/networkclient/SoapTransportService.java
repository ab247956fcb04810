package com.emc.navisphere.service.svccommon.networkclient;

import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.commapi.http.JNfxHTTPOperation;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.soapapi.ISoapTransportService;
import com.emc.navisphere.logging.JNfxLog;

import java.io.InputStream;

/**
 * This class implements the interface ISoapTransportService and process the
 * SOAP request
 */
public class SoapTransportService implements ISoapTransportService {
    /**
     * This holds only the latest response, so getInputStream reads the stream of the last call.
     */
    private JNfxResponseObject _jnfxResponseObject = null;

    /**
     * Sends the soap request as a POST and returns JNfxHTTPResponse to the
     * client
     * 
     * @param url
     *            Server URL
     * @param postContent
     *            Soap request
     * @param jNfxHTTPHeaderGroup
     *            HTTP headers.
     * @return JNfxHTTPResponse
     */
    public JNfxHTTPResponse getJNfxHTTPResponseObject(
            String url, String postContent, JNfxHTTPHeaderGroup jNfxHTTPHeaderGroup)
            throws Exception {

        JNfxHTTPResponse jnfxHTTPResponse = null;
        try {
            _jnfxResponseObject = JNfxNetworkClient.getInstance().invokeWebRequest(
                    new JNfxRequestObject(url, "POST", postContent), jNfxHTTPHeaderGroup);

            // The version is always reported as HTTP/1.1, and the numeric status code is passed as
            // text.
            jnfxHTTPResponse = new JNfxHTTPResponse(JNfxHTTPOperation.HttpVersion.HTTP_1_1,
                    _jnfxResponseObject.getRespCode() + "", _jnfxResponseObject
                            .getResponseMessage());

        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "SoapTransportService.getJNfxHTTPResponse");
            // Exceptions are logged and rethrown. The previous response stays in place.
            throw e;
        }
        return jnfxHTTPResponse;
    }

    /**
     * This method reads the response content from the JNfxResponseObject and
     * send it to the client
     * 
     * @return InputStream
     */
    public InputStream getInputStream() {
        // This returns null until the first successful request.
        if (_jnfxResponseObject == null) {
            JNfxLog.ERROR("JNfxResponseObject is null", "SoapTransportService.getInputStream");
            return null;
        }
        return _jnfxResponseObject.getInputStream();
    }
}
