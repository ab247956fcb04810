/*
 * Declares a transport that takes an endpoint, a SOAP payload string and a header group and
 * returns an HTTP response object, plus a getter for an input stream.
 */
package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;

import java.io.InputStream;

public interface ISoapTransportService {
    public JNfxHTTPResponse getJNfxHTTPResponseObject(String URLEndPoint, String SoapPayload, JNfxHTTPHeaderGroup headerGroup) throws Exception;
    public InputStream        getInputStream();
}
