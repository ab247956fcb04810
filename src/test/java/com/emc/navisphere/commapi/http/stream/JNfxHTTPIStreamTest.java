/*
 * Reads a chunked HTTP body through JNfxHTTPIStream and checks that, once the first chunk is fully
 * read, available reports the size of the next chunk.
 */
package com.emc.navisphere.commapi.http.stream;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.emc.navisphere.commapi.http.stream.JNfxHTTPStream.StreamType;

public class JNfxHTTPIStreamTest {

    @Test
    public void availableCountsTheNextChunkAfterOneIsRead() throws Exception {
        // Two chunks, abc of 3 bytes and de of 2, then the zero-size chunk that ends the body.
        byte[] body = "3\r\nabc\r\n2\r\nde\r\n0\r\n\r\n".getBytes(StandardCharsets.US_ASCII);
        JNfxHTTPIStream in = new JNfxHTTPIStream(new ByteArrayInputStream(body));
        in.setStreamType(StreamType.CHUNKED_ENCODING);
        byte[] buf = new byte[3];
        assertEquals(3, in.read(buf, 0, 3));
        // 2 is the size of chunk de, since nothing is left of the first chunk.
        assertEquals(2, in.available());
        assertEquals('d', in.read());
        assertEquals('e', in.read());
        // -1 after the terminating zero-size chunk.
        assertEquals(-1, in.read());
    }
}
