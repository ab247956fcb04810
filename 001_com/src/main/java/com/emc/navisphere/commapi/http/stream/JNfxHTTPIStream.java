package com.emc.navisphere.commapi.http.stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.StringTokenizer;

/**
 * Reads one HTTP message from a connection that stays open across messages. The stream type limits
 * reads to the current body, and reset drains whatever is left. The pushback buffer holds one
 * byte, so only one byte can be unread at a time.
 */
public class JNfxHTTPIStream extends PushbackInputStream
{
    /*
     * This variable is used to keep track of the number of bytes
     * remaining to be read in the body of the HTTP message.
     */
    int remaining = -1;
    /**
     * Set once the zero-size chunk has been parsed. After that, read returns -1 instead of looking
     * for another chunk header.
     */
    boolean lastChunkRead = false;

    private JNfxHTTPStream.StreamType streamType = JNfxHTTPStream.StreamType.NO_ENCODING;

    public JNfxHTTPIStream(InputStream in) {
        super(in);
    }

    public void setStreamType(JNfxHTTPStream.StreamType streamType) throws IOException {
        setStreamType(streamType, -1);
    }

    /**
     * For CHUNKED_ENCODING the first chunk header is read here, so the stream must sit just after
     * the blank line that ends the headers. streamType changes only after parsing succeeds, so a
     * bad header leaves the old type in place. A FULL_ENCODING length of 0 is allowed and gives an
     * empty body.
     */
    public void setStreamType(JNfxHTTPStream.StreamType streamType, int length)
        throws IOException
    {
        if(streamType == JNfxHTTPStream.StreamType.NO_ENCODING)
            length = -1;
        else if(streamType == JNfxHTTPStream.StreamType.CHUNKED_ENCODING ) {
            lastChunkRead = false;
            remaining = readChunkSize();
        }else if(streamType == JNfxHTTPStream.StreamType.FULL_ENCODING) {
            if(length < 0)
                throw new
                    IllegalArgumentException("Content length must be positive value when stream type set to FULL_ENCODING.");
            else
                remaining = length;
        }
        this.streamType = streamType;
    }

    /**
     * Goes through the three-argument read so the body limits apply. The mask gives 0 to 255,
     * which keeps byte 0xFF distinct from -1.
     */
    public int read() throws IOException {
        byte[] byteBuffer = new byte[1];
        if(read(byteBuffer, 0, 1) == -1)
            return -1;
        else
            return ((int)byteBuffer[0] & 0xff);
    }

    public int read(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }

    public int read(byte[] bytes, int offset, int length) throws IOException {
        if(streamType == JNfxHTTPStream.StreamType.FULL_ENCODING) {
            if(remaining == 0)
                return -1;
            else {
                // Each read is capped at remaining so no bytes of the next message are consumed.
                // An early end of input throws, because the body is shorter than promised.
                int bytesRead =
                    super.read(bytes, offset, Math.min(length, remaining));
                if(bytesRead == -1)
                    throw new IOException("Failed to read complete message body.");
                else {
                    remaining -= bytesRead;
                    return bytesRead;
                }
            }
        } else if(streamType == JNfxHTTPStream.StreamType.CHUNKED_ENCODING) {
            // At the end of a chunk, skip the CRLF after its data, then parse the next header; a
            // size of zero ends the body. The framing is read with _readLine, which bypasses
            // remaining.
            if(remaining == 0) {
                if(lastChunkRead)
                    return -1;

                _readLine(); //this is always just the CRLF
                remaining = readChunkSize();
                if(remaining == 0)
                    return -1;
            }

            //here we know that remaining != 0
            int bytesRead =
                super.read(bytes, offset, Math.min(length, remaining));
            if(bytesRead == -1)
                throw new IOException("Failed to read complete message body.");
            else {
                remaining -= bytesRead;
                return bytesRead;
            }
        }
        else
            return super.read(bytes, offset, length);
    }

    /**
     * A pushed-back byte will be read again, so it is counted back into remaining.
     */
    public void unread(int b) throws IOException {
        super.unread(b);
        if((streamType == JNfxHTTPStream.StreamType.FULL_ENCODING) ||
           (streamType == JNfxHTTPStream.StreamType.CHUNKED_ENCODING))
            remaining++;
    }

    public void unread(byte[] b) throws IOException {
        unread(b, 0, b.length);
    }

    public void unread(byte[] b, int offset, int bytesUnread)
        throws IOException
    {
        super.unread(b, offset, bytesUnread);
        if((streamType == JNfxHTTPStream.StreamType.FULL_ENCODING) ||
           (streamType == JNfxHTTPStream.StreamType.CHUNKED_ENCODING))
            remaining += bytesUnread;
    }

    /**
     * Never reports more than what is left of the body or of the current chunk. At a chunk
     * boundary remaining is 0, so this returns 0.
     */
    public int available() throws IOException {
        if(streamType == JNfxHTTPStream.StreamType.NO_ENCODING) {
            return super.available();
        } else if(streamType == JNfxHTTPStream.StreamType.CHUNKED_ENCODING) {
            if(remaining == -1) {
                // We haven't parsed the chunk size yet.
                int b = read();

                if(b == -1) {
                    // do nothing, remaining will then be correct.
                } else
                    unread(b);
            }
            return Math.min(remaining, super.available());
        } else {
            return Math.min(remaining, super.available());
        }
    }

    /**
     * Reads through read, so it stops at the end of the body. CRLF, a bare LF or a bare CR ends a
     * line; the byte after a bare CR is pushed back. Returns null only when no byte is left; a
     * final line without a terminator is returned as it is. Each byte becomes one char in the
     * range 0 to 255.
     */
    public String readLine() throws IOException {
        StringBuffer aBuffer = new StringBuffer("");
        boolean sawCR = false;
        int aByte = read();

        if(aByte == -1)
            return null;

        while(true) {
            if(sawCR) {
                if((char) aByte == '\n')
                    return aBuffer.toString();
                else {
                    unread(aByte);
                    return aBuffer.toString();
                }
            }else if((char) aByte == '\r') {
                sawCR = true;
            }else if((char) aByte == '\n') {
                return aBuffer.toString();
            }else
                aBuffer.append((char) aByte);
            aByte = read();

            if(aByte == -1)
                return aBuffer.toString();
        }
    }

    /**
     * Unlike InputStream.reset, this does not return to a mark. It drains the rest of the body so
     * the connection can carry the next message, then switches back to unbounded reads.
     */
    public void reset() throws IOException {
        /*
         * When this method is called, we just read in all and empty the
         * remaining message body so that the input stream need not be closed.
         */
        if(streamType == JNfxHTTPStream.StreamType.FULL_ENCODING) {
            final int BUFFER_SIZE = 1024;
            byte[] buffer = new byte[BUFFER_SIZE];
            while(remaining > 0) {
                if(read(buffer, 0, BUFFER_SIZE) == -1)
                    break;
            }
        }else if(streamType == JNfxHTTPStream.StreamType.CHUNKED_ENCODING) {
            final int BUFFER_SIZE = 1024;
            byte[] buffer = new byte[BUFFER_SIZE];
            while(true) {
                if(read(buffer, 0, BUFFER_SIZE) == -1)
                    break;
            }
        }

        streamType = JNfxHTTPStream.StreamType.NO_ENCODING;

        /*
         * When remaining is set to -1, available will return the number of
         * bytes available from the super class.
         */
        remaining = -1;

        /*
         * Set this variable to false to ensure that read
         * correctly processes the terminating chunk.
         */
        lastChunkRead = false;
    }

    public void close() throws IOException {
        /*
         * Does nothing, so that the underlying stream stays open.
         *
         * Use closeStream() to actually close the stream.
         */
    }

    public void closeStream() throws IOException {
        super.close();
    }

    /*
     * chunk header contains chunk size in hex chars
     * followed by an epsilon of chunk extensions.
     * Chunk Extensions begin with a ';', so we should
     * be safe, and ignore then all.
     * This method returns an integer representing the
     * size of the chunk.
     * If it is impossible to obtain the chunk size
     * from the chunk header, an IOException is thrown.
     */
    private int readChunkSize() throws IOException {
        /*
         * -  The chunk header contains the chunk size in hex
         * followed by an epsilon of chunk extensions. We must
         * ignore anything following the ';'. Notice that we
         * need to catch any NumberFormatExceptions and instead
         * throw an IO exception.
         * - There could be an input stream error in getting the
         * chunk header. In this case we should throw an IO
         * exception.
         */
        String chunkHeader = _readLine();
        if(chunkHeader == null || chunkHeader.length() == 0) //a chunk header should not be empty
            throw new IOException("Missing chunk header");

        // Only the text before the first ';' is parsed, so "1a;name=x" gives 26. Parse failures,
        // including values above 0x7fffffff, are reported as IOException.
        StringTokenizer st = new StringTokenizer(chunkHeader);
        String chunkSize_str = st.nextToken(";");
        int chunkSize;

        try {
            chunkSize = Integer.parseInt(chunkSize_str, 16);
        } catch(NumberFormatException nfe) {
            throw new IOException("Invalid chunk size in chunk header");
        }

        if(chunkSize < 0)
            throw new IOException("Invalid chunk size in chunk header");

        if(chunkSize == 0) {
            lastChunkRead = true;

            /*
             * There may be a potential problem here, because it possible
             * for this method to be called when not actually at the
             * beginning of a chunk in the stream.
             *
             * The following SHOULD read the CRLF for, and in the
             * terminating chunk.
             *
             * In the case that this readLine operation consumes
             * header information, it is ok. When the following read
             * will also return -1, this stream would also for the
             * next operation return -1, erroneously. However, it is
             * unlikely that this will happen, because if a chunked encoding
             * is set, a client using this class should not try to
             * read the header of the HTTP response.
             */
            _readLine();
        }

        return chunkSize;
    }

    /**
     * Same line rules as readLine, but it reads through the superclass, so chunk framing does not
     * use up remaining. Returns null at end of input before any byte.
     */
    public String _readLine() throws IOException {
        
        StringBuffer aBuffer = new StringBuffer("");
        boolean sawCR = false;
        int aByte = super.read();

        if(aByte == -1)
            return null;

        while(true) {
            if(sawCR) {
                if((char) aByte == '\n') {
                    return aBuffer.toString();
                } else {
                    super.unread(aByte);
                    return aBuffer.toString();
                }
            }else if((char) aByte == '\r') {
                sawCR = true;
            }else if((char) aByte == '\n') {
                return aBuffer.toString();
            }else {
                aBuffer.append((char) aByte);
            }
            aByte = super.read();
            if(aByte == -1)
                return aBuffer.toString();
        }
    }


}
