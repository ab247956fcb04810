/*
 * Buffers bytes for a wrapped stream and frames them as HTTP output in the mode set by
 * setStreamType. Callers write the headers, call markEndOfHeaders, write the body, then call flush
 * or reset. _flushBuffer does the framing for the current mode. In full mode the buffer grows to
 * hold the whole message, so the real Content-Length can be written into a reserved slot. In
 * chunked mode each flush emits one chunk, and reset ends the body with a zero-size chunk.
 */
package com.emc.navisphere.commapi.http.stream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class JNfxHTTPOStream extends FilterOutputStream {
    /**
     * Set by markEndOfHeaders and cleared by every _flushBuffer, so only the first flush after it
     * fills in Content-Length or writes the Transfer-Encoding header.
     */
    private boolean _end_of_headers_marked = false;
    private int _contentLengthIndex = 0;
    /**
     * Buffer offset where the body starts in full mode; the body length is _bufptr minus this.
     */
    private int _contentBeginIndex = 0;
    int _contentBufferSizeLength = 0;
    /**
     * True once the chunked header has been sent; it turns on chunk framing and the closing chunk
     * in reset.
     */
    private boolean _chunk_data = false;
    private JNfxHTTPStream.StreamType _streamtype = JNfxHTTPStream.StreamType.NO_ENCODING;
    private byte[] _buf = new byte[JNfxHTTPStream.BUFFER_SIZE];
    private int _bufptr = 0;

    public JNfxHTTPOStream(OutputStream out) {
        super(out);
    }
    public void write(String s) throws IOException {
        // Converts with the platform default charset.
        write(s.getBytes());
    }

    public void write(int b) throws IOException {
        if(_bufptr >= _buf.length) {
            _overflow((byte)b);
        } else {
            _buf[_bufptr++] = (byte)b;
        }
    }

    public void write(byte[] buf) throws IOException {
        write(buf, 0, buf.length);
    }

    public void write(byte[] buf, int off, int len) throws IOException {
        // Copies in bulk while there is space; once the buffer is full, one byte goes through
        // _overflow, which grows or empties the buffer so the next pass can copy in bulk again.
        while(len > 0) {
            if(_bufptr >= _buf.length) {
                _overflow(buf[off]);
                len--;
                off++;
            } else if((_buf.length - _bufptr) < len) {
                int left = _buf.length - _bufptr;
                System.arraycopy(buf, off, _buf, _bufptr, left);
                _bufptr += left;
                len -= left;
                off += left;
            } else {
                System.arraycopy(buf, off, _buf, _bufptr, len);
                _bufptr += len;
                len = 0;
            }
        }
    }

    private void _sync() throws IOException {
        if(_bufptr > 0) {
            _flushBuffer();
        }
    }

    private void _overflow() throws IOException {
        _flushBuffer();
    }

    private void _overflow(byte b) throws IOException {
        if(_streamtype == JNfxHTTPStream.StreamType.FULL_ENCODING) {
            //assume there was no flush
            byte[] nbuf = new byte[_buf.length << 1];
            System.arraycopy(_buf, 0, nbuf, 0, _bufptr);
            _buf = nbuf;
            _buf[_bufptr++] = b;
        } else if(_streamtype == JNfxHTTPStream.StreamType.CHUNKED_ENCODING) {
            _flushBuffer();
            _buf[_bufptr++] = b;
        } else {
            out.write(_buf, 0, _bufptr);
            _bufptr = 0; //reset
            _buf[_bufptr++] = b;
        }
    }

    public void markEndOfHeaders() throws IOException {
        if(_streamtype == JNfxHTTPStream.StreamType.FULL_ENCODING) {
            write("Content-Length: ");
            _contentLengthIndex = _bufptr;
            // reserve room for the length value; it is filled in on flush
            StringBuffer bf = new StringBuffer();
            // With BUFFER_SIZE 32768 the slot is five characters wide, and these placeholder
            // digits stay until _flushBuffer overwrites them.
            bf.append(JNfxHTTPStream.BUFFER_SIZE);
            _contentBufferSizeLength = bf.length();
            write(bf + "\r\n" + "\r\n");
            _contentBeginIndex = _bufptr;
        } else {
            // Headers buffered so far go out raw here, because the flag is set only after this
            // call; in chunked mode the next flush then adds the Transfer-Encoding line and the
            // blank line that ends the headers.
            _sync();
        }
        _end_of_headers_marked = true;
    }

    public void setStreamType(JNfxHTTPStream.StreamType out) {
        _streamtype = out;
    }

    public JNfxHTTPStream.StreamType getStreamType() {
        return _streamtype;
    }

    public void reset() throws IOException {
        _flushBuffer();
        if(_chunk_data) {
            // "0\r\n\r\n" is the final zero-size chunk that ends a chunked body.
            StringBuffer bf = new StringBuffer("0");
            bf.append("\r\n");
            bf.append("\r\n");
            out.write(bf.toString().getBytes());
        }
        out.flush();
        _end_of_headers_marked = false;
        _chunk_data = false;
    }

    private void _flushBuffer() throws IOException {
        if(_streamtype == JNfxHTTPStream.StreamType.FULL_ENCODING) {
            //now fill in the Content-Length value, right-aligned with space padding
            if(_end_of_headers_marked) {
                StringBuffer bf = new StringBuffer();
                bf.append(_bufptr - _contentBeginIndex);
                // A length wider than the slot is written in place of the slot instead.
                if (bf.length() > _contentBufferSizeLength) {
                    out.write(_buf, 0, _contentLengthIndex);
                    out.write(bf.toString().getBytes());
                    out.write(_buf, _contentLengthIndex + _contentBufferSizeLength,
                        _bufptr - _contentLengthIndex - _contentBufferSizeLength);
                    _end_of_headers_marked = false;
                    _bufptr = 0;
                    return;
                }
                // Example: a 120-byte body gives three digits, so l is 2 and the slot becomes "
                // 120".
                int l = _contentBufferSizeLength - bf.length();
                int i = _contentLengthIndex;
                for (int j = i + l; i < j; i++) {
                    _buf[i] = ' ';
                }

                for (int j = 0; j < bf.length(); j++, i++) {
                    _buf[i] = (byte) bf.charAt(j);
                }
            }
            _end_of_headers_marked = false;
            out.write(_buf, 0, _bufptr);
            _bufptr = 0; //reset
        } else if(_streamtype == JNfxHTTPStream.StreamType.CHUNKED_ENCODING) {
            if(_end_of_headers_marked) {
                StringBuffer bf = new StringBuffer();
                bf.append("Transfer-Encoding: chunked");
                bf.append("\r\n");
                bf.append("\r\n");
                out.write(bf.toString().getBytes());
                _chunk_data = true;
            }
            _end_of_headers_marked = false;
            // An empty buffer gives no chunk; a zero-size chunk would end the body.
            if(_chunk_data && _bufptr == 0) {
                return;
            }
            //write the size of the chunk
            if(_chunk_data) {
                // Chunk sizes are written in hex, so 300 bytes gives "12c".
                StringBuffer bf = new StringBuffer(Integer.toHexString(_bufptr));
                bf.append("\r\n");
                out.write(bf.toString().getBytes());
            }
            out.write(_buf, 0, _bufptr);
            _bufptr = 0; //reset
            //now put the \r\n after the chunk
            if(_chunk_data) {
                out.write("\r\n".getBytes());
            }
        } else {
            out.write(_buf, 0, _bufptr);
            _bufptr = 0;
        }
    }

    public void flush() throws IOException {
        // Writes the framed data to the wrapped stream but does not flush that stream; only reset
        // does.
        _flushBuffer();
    }
}
