package com.emc.navisphere.commapi.http.stream;

/*
 * Ways to send data.
 * Server and Client always reads by encoding style
 *
 * 1) Chunk : Unlimited data size, no need to know the data size in advance.
 * 2) Full  : The whole body is buffered and sent with a Content-Length header.
 */
public abstract class JNfxHTTPStream
{
    public static final byte EOF = 0x1A;

    /**
     * The private constructor limits instances to the three constants. Both stream classes tell
     * them apart with ==, that is, by identity.
     */
    public final static class StreamType
    {
        private final int v;

        public static final StreamType NO_ENCODING = new StreamType(0);
        public static final StreamType CHUNKED_ENCODING = new StreamType(1);
        public static final StreamType FULL_ENCODING = new StreamType(1);

        private StreamType(final int n) {
            v = n;
        }
    }

    /**
     * Initial output buffer size. JNfxHTTPOStream also uses its decimal width, 5 digits for 32768,
     * as the width of the Content-Length placeholder.
     */
    public static final int BUFFER_SIZE = 32768;

}
