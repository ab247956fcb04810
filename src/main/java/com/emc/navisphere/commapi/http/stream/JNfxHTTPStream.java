/*
 * Holds the shared buffer size, a byte constant and the framing modes for JNfxHTTPOStream, where
 * modes are compared by reference.
 */
package com.emc.navisphere.commapi.http.stream;

public abstract class JNfxHTTPStream {
    /**
     * Sets the starting buffer size, and its digit count sets the width of the Content-Length
     * slot.
     */
    public static final int BUFFER_SIZE = 32768;
    public static final byte EOF = 26;

    public static final class StreamType {
        private final int _val;
        private StreamType(int val) { _val = val; }
        public static final StreamType NO_ENCODING = new StreamType(0);
        public static final StreamType CHUNKED_ENCODING = new StreamType(1);
        public static final StreamType FULL_ENCODING = new StreamType(1);
    }
}
