/*
 * Decodes a SOAP envelope in which a Header element comes before a Body holding a Fault. It checks
 * that the decoder's fault record reports failure, with the faultstring text as its description.
 */
package com.emc.navisphere.commapi.soapapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.StringReader;

import org.junit.Test;
import org.xml.sax.InputSource;

import com.emc.navisphere.commapi.util.ParamArrayList;

public class SOAPHeaderHandlerTest {

    @Test
    public void faultAfterAHeaderIsReported() {
        // The empty soap:Header precedes the Body; the faultstring text is what the description
        // must equal.
        String response = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<soap:Header/>"
            + "<soap:Body><soap:Fault><faultcode>soap:Server</faultcode>"
            + "<faultstring>Registration rejected</faultstring></soap:Fault></soap:Body>"
            + "</soap:Envelope>";
        SoapDecoder decoder = new SoapDecoder();
        // The result is not returned here but read afterwards through GetFault.
        decoder.decodeMethod(new InputSource(new StringReader(response)), "processRegistration", new ParamArrayList());
        assertFalse(decoder.GetFault().success());
        assertEquals("Registration rejected", decoder.GetFault().getDescription());
    }
}
