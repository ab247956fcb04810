package com.emc.navisphere.commapi.http.stream;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * A post of 100000 bytes or more (a large batch request) still goes out with a whole
 * Content-Length header.
 */
public class JNfxHTTPOStreamTest {
    @Test
    public void largeBodyKeepsContentLengthHeader() throws Exception {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        JNfxHTTPOStream out = new JNfxHTTPOStream(sent);
        out.setStreamType(JNfxHTTPStream.StreamType.FULL_ENCODING);
        out.write("POST /cimom HTTP/1.1\r\n");
        out.markEndOfHeaders();
        out.write(new byte[100000]);
        out.reset();
        assertTrue(sent.toString("ISO-8859-1").startsWith("POST /cimom HTTP/1.1\r\nContent-Length: 100000\r\n\r\n"));
    }
}
