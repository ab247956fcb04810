package com.emc.navisphere.commapi.http.stream;

import com.emc.navisphere.commapi.http.stream.JNfxHTTPStream.StreamType;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.StringTokenizer;

/**
 * Input stream that limits reads to a declared content length or to HTTP chunk boundaries, or
 * passes bytes through unchanged in NO_ENCODING.
 */
public class JNfxHTTPIStream extends PushbackInputStream {

    /**
     * Bytes left in the current body or chunk; -1 means no length is known.
     */
    long _remainingContent = -1;
    boolean _endOfChunks = false;
    private StreamType _streamtype = StreamType.NO_ENCODING;

    public JNfxHTTPIStream(InputStream in) {
        super(in);
    }

    /**
     * The length argument matters only for FULL_ENCODING, where -1 throws.
     */
    public void setStreamType(StreamType type) throws IOException {
        setStreamType(type, -1);
    }

    /**
     * Same as setStreamType, but accepts content lengths beyond int range.
     */
    public void setStreamType64(StreamType type, long contentLength) throws IOException {
        if (type == StreamType.NO_ENCODING) {
            // remaining content is left unchanged
        } else if (type == StreamType.CHUNKED_ENCODING) {
            _endOfChunks = false;
            // The stream must be positioned at a chunk size line, because it is consumed here.
            _remainingContent = _parseChunkHeader();
        } else if (type == StreamType.FULL_ENCODING) {
            if (contentLength < 0) {
                throw new IllegalArgumentException(
                        "Content length must be positive value when stream type set to FULL_ENCODING.");
            }
            _remainingContent = contentLength;
        }
        _streamtype = type;
    }

    public void setStreamType(StreamType type, int contentLength) throws IOException {
        if (type == StreamType.NO_ENCODING) {
            // remaining content is left unchanged
        } else if (type == StreamType.CHUNKED_ENCODING) {
            _endOfChunks = false;
            _remainingContent = _parseChunkHeader();
        } else if (type == StreamType.FULL_ENCODING) {
            if (contentLength < 0) {
                throw new IllegalArgumentException(
                        "Content length must be positive value when stream type set to FULL_ENCODING.");
            }
            _remainingContent = contentLength;
        }
        _streamtype = type;
    }

    /**
     * Goes through the three-argument read so chunk and length limits also apply to single bytes.
     */
    public int read() throws IOException {
        byte buf[] = new byte[1];
        int status = read(buf, 0, 1);
        int value = buf[0] & 255;
        buf = null;
        if (status == -1) {
            return -1;
        } else {
            return value;
        }
    }

    public int read(byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }

    public int read(byte[] buf, int offset, int len) throws IOException {
        int status = 0;
        if (_streamtype == StreamType.FULL_ENCODING) {
            if (_remainingContent == 0) {
                return -1;
            }

            // read remaining range
            // but be sure not to exceed the value of an int
            int allowed = 0;
            // Clamped because read counts are ints. For example, 3000000000 bytes remaining still
            // allows at most Integer.MAX_VALUE per call.
            if (_remainingContent > (long) Integer.MAX_VALUE) {
                allowed = Integer.MAX_VALUE;
            } else {
                allowed = (int) _remainingContent;
            }
            allowed = Math.min(len, allowed);

            status = super.read(buf, offset, allowed);
            // End of stream before the declared length is an error, not the end of the body.
            if (status == -1) {
                throw new IOException("Failed to read complete message body.");
            }
            _remainingContent -= status;

            return status;
        } else {
            if (_streamtype == StreamType.CHUNKED_ENCODING) {

                if (_remainingContent == 0) {
                    if (_endOfChunks) {
                        return -1;
                    }

                    // eat the line ending after the previous chunk
                    _readLine();
                    int chunksize = _parseChunkHeader();

                    // _parseChunkHeader has already set _endOfChunks, so later reads return -1
                    // without touching the underlying stream.
                    if (chunksize == 0) {
                        return -1;
                    }
                    _remainingContent = chunksize;
                }

                // read remaining range
                // but be sure not to exceed the value of an int
                int allowed = 0;
                if (_remainingContent > (long) Integer.MAX_VALUE) {
                    allowed = Integer.MAX_VALUE;
                } else {
                    allowed = (int) _remainingContent;
                }
                allowed = Math.min(len, allowed);

                status = super.read(buf, offset, allowed);
                if (status == -1) {
                    throw new IOException("Failed to read complete message body.");
                }
                _remainingContent -= status;

                return status;

            } else {
                // NO_ENCODING applies no limit and does no accounting.
                return super.read(buf, offset, len);
            }
        }
    }

    public void unread(int b) throws IOException {
        super.unread(b);
        // Pushed-back bytes are counted again so the next read can still return them within the
        // same body or chunk.
        if (_streamtype == StreamType.FULL_ENCODING || _streamtype == StreamType.CHUNKED_ENCODING) {
            _remainingContent += 1;
        }
    }

    public void unread(byte[] buf) throws IOException {
        unread(buf, 0, buf.length);
    }

    public void unread(byte[] buf, int offset, int len) throws IOException {
        super.unread(buf, offset, len);
        if (_streamtype == StreamType.FULL_ENCODING || _streamtype == StreamType.CHUNKED_ENCODING) {
            _remainingContent += len;
        }
    }

    public int available() throws IOException {
        if (_streamtype == StreamType.NO_ENCODING) {
            return super.available();
        }

        if (_streamtype == StreamType.CHUNKED_ENCODING) {

            // This is a hack to force the next chunk to be read BEFORE
            // we determine how many bytes are available. -- BUT ONLY IF NECESSARY.
            // A spent chunk has 0 left; the next chunk is read only if bytes are waiting.
            if (_remainingContent == 0 && super.available() > 0) {
                int b = read();
                if (b != -1) {
                    unread(b);
                }
                b = 0;
            }

            int allowed = 0;
            if (_remainingContent > (long) Integer.MAX_VALUE) {
                allowed = Integer.MAX_VALUE;
            } else {
                allowed = (int) _remainingContent;
            }

            // determine how much we really have available
            return Math.min(allowed, super.available());
        } else {

            // determine how much we say we have available
            int allowed = 0;
            if (_remainingContent > (long) Integer.MAX_VALUE) {
                allowed = Integer.MAX_VALUE;
            } else {
                allowed = (int) _remainingContent;
            }
            return Math.min(allowed, super.available());
        }
    }

    public long getRemainingContent() {
        return _remainingContent;
    }

    /**
     * Returns null only when the stream ends before any byte. CRLF, LF or a lone CR ends a line,
     * and after a lone CR the next byte is pushed back. Each byte becomes one char, so the text is
     * decoded as ISO-8859-1.
     */
    public String readLine() throws IOException {
        StringBuffer myBuffer = new StringBuffer("");
        boolean sawNewline = false;
        int input = 0;

        input = read();
        if (input == -1) {
            return null;
        }

        do {

            if (sawNewline) {
                if ((char) input == '\n') {
                    break;
                }
                // lone carriage return; push back the next character
                unread(input);
                break;
            }

            if ((char) input == '\r') {
                sawNewline = true;
            } else if ((char) input == '\n') {
                break;
            } else {
                myBuffer.append((char) input);
            }

        } while ((input = read()) != -1);

        return myBuffer.toString();
    }

    /**
     * Drains the rest of the current body, then returns to NO_ENCODING with no remaining length.
     * In CHUNKED_ENCODING it blocks until the zero-size chunk arrives.
     */
    public void reset() throws IOException {
        // Eat extra input to be ready for next cycle.
        if (_streamtype == StreamType.FULL_ENCODING) {
            int BUFFLEN = 1024;
            byte buff[] = new byte[BUFFLEN];
            while (_remainingContent > 0 && read(buff, 0, BUFFLEN) != -1) {
                // eat until there is no more
            }
        } else if (_streamtype == StreamType.CHUNKED_ENCODING) {
            int BUFFLEN = 1024;
            byte buff[] = new byte[BUFFLEN];
            while (read(buff, 0, BUFFLEN) != -1) {
            }
        }
        _streamtype = StreamType.NO_ENCODING;
        _remainingContent = -1;
        _endOfChunks = false;
    }

    /**
     * Use closeStream to close the underlying stream.
     */
    public void close() throws IOException {
        // Prevents connection caller from closing main connection this stream is using
    }

    public void closeStream() throws IOException {
        super.close();
    }

    /***************************************************************************
     * Gets the next chunk size (the return value). Also determines last chunk is set. Eats the
     * chunk headers.
     * <p>
     * This follows the pattern:
     * <ul>
     * <li>read the header line and take the size before any ';' using a <code>StringTokenizer</code>.
     * <li>sample header format: 609b\r\n
     * <li>where the 609b is the hexadecimal chunk size.
     * </ul>
     * 
     **************************************************************************/
    private int _parseChunkHeader() throws IOException {
        String next = _readLine();
        if (next == null || next.length() == 0) {
            throw new IOException("Missing chunk header");
        }
        StringTokenizer sst = new StringTokenizer(next);
        // Text after ';' is dropped, e.g. "609b;x=1" gives hexadecimal 609b, which is 24731.
        String chunkSize = sst.nextToken(";");
        int value = 0;
        try {
            // Sizes above 7fffffff do not fit an int and are reported as invalid.
            value = Integer.parseInt(chunkSize, 16);
        } catch (NumberFormatException e) {
            throw new IOException("Invalid chunk size in chunk header");
        }
        if (value < 0) {
            throw new IOException("Invalid chunk size in chunk header");
        }

        // this was the last chunk
        if (value == 0) {
            _endOfChunks = true;

            // Eat \r\n of last chunk
            _readLine();
        }

        return value;
    }

    /**
     * Reads the underlying stream directly, bypassing chunk and length accounting. This is needed
     * for chunk size lines and the CRLF between chunks.
     */
    public String _readLine() throws IOException {
        StringBuffer myBuffer = new StringBuffer("");
        boolean sawNewline = false;
        int input = 0;

        input = super.read();
        if (input == -1) {
            return null;
        }

        do {

            if (sawNewline) {
                if ((char) input == '\n') {
                    break;
                }
                // lone carriage return; push back the next character
                super.unread(input);
                break;
            }

            if ((char) input == '\r') {
                sawNewline = true;
            } else if ((char) input == '\n') {
                break;
            } else {
                myBuffer.append((char) input);
            }

        } while ((input = super.read()) != -1);

        return myBuffer.toString();
    }
}
