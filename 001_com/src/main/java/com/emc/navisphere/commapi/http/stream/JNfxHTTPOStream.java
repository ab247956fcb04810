package com.emc.navisphere.commapi.http.stream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/*
 * <code>JNfxHTTPOStream</code> is a decorator for an <code>OutputStream</code>.
 * This additional functionality includes support for writing chunk sizes and
 * chunk headers, or a Content-Length header computed from the buffered body.
 * Chunk sizes are written in hexadecimal format.
 *
 * WARNING:
 * A few notes:
 * With FULL_ENCODING, the whole message is kept in the buffer, and the buffer
 * size is doubled each time it fills up.
 *
 * All writes go through the buffer; with NO_ENCODING a full buffer is written
 * to the undecorated outputstream.
 */
public class JNfxHTTPOStream extends FilterOutputStream
{
    /*
     * <code>markEndOfHeaders</code> reserves room for the Content-Length
     * value in the buffer, and the actual body size is filled in at
     * <code>contentLengthOffset</code> when the buffer is emitted.
     */
    private boolean headersMarked = false;
    private int contentLengthOffset = 0;
    /**
     * Start of the body in buf; count minus bodyStart is the body length.
     */
    private int bodyStart = 0;
    /**
     * Number of digits reserved for the length: the width of BUFFER_SIZE, which is 5 for 32768.
     */
    int lengthFieldWidth = 0;
    /**
     * Set once the Transfer-Encoding header has been written. From then on each emit is framed as
     * a chunk, and reset sends the terminating zero-size chunk.
     */
    private boolean chunkedHeaderWritten = false;

    private JNfxHTTPStream.StreamType streamType = JNfxHTTPStream.StreamType.NO_ENCODING;

    private byte buf[] = new byte[JNfxHTTPStream.BUFFER_SIZE];
    private int count = 0;

    public JNfxHTTPOStream(OutputStream out) {
        super(out);
    }

    /**
     * getBytes uses the platform default charset.
     */
    public void write(String s) throws IOException {
        write(s.getBytes());
    }

    /*
     * Writes the specified byte to this output stream. The general
     * contract for <code>write</code> is that one byte is written to the
     * output stream. The byte to be written is the eight low-order bits of
     * the argument <code>b</code>. The 24 high-order bits of <code>b</code>
     * are ignored.
     * <p>
     * This method is a bit different from the write method that is implements
     * in FilterOutputStream, so it is overidden. If this were not overidden,
     * this method would call the inefficient version that this superclass
     * implements.
     *
     * @param      b   the <code>byte</code>.
     * @exception  IOException  if an I/O error occurs.
     * @see        java.io.FilterOutputStream#out
     */
    public void write(int b) throws IOException {
        // A full buffer goes to writeByteSlow, which grows it, emits it or writes it out,
        // depending on the stream type.
        if((count)>=buf.length)
            writeByteSlow((byte)b);
        else
            buf[count++] = (byte) b;
    }

    /*
     * Writes <code>b.length</code> bytes to this output stream.
     * <p>
     * The <code>write</code> method of <code>FilterOutputStream</code>
     * calls its <code>write</code> method of three arguments with the
     * arguments <code>b</code>, <code>0</code>, and
     * <code>b.length</code>.
     *
     * @param      b   the data to be written.
     * @exception  IOException  if an I/O error occurs.
     * @see        java.io.FilterOutputStream#write(byte[], int, int)
     */
    public void write(byte b[]) throws IOException {
        write(b, 0, b.length);
    }

    /*
     * Writes <code>len</code> bytes from the specified byte array
     * starting at offset <code>off</code> to this output
     * stream.
     * <p>
     * This method is a bit different from the write method implemented
     * in FilterOutputStream, so it is overidden in order to provide an
     * efficient implementation.
     * <p>
     * The bytes are copied into the buffer. Once the buffer is full, the
     * remaining bytes are handled one at a time according to the stream
     * type: the buffer grows, is emitted as a chunk, or is written out.
     * @param      b   the data.
     * @param      off   the start offset in the data.
     * @param      len   the number of bytes to write.
     * @exception  IOException  if an I/O error occurs.
     * @see        java.io.FilterOutputStream#out
     */
    public void write(byte b[], int off, int len) throws IOException {
        // Example: with a 32768-byte buffer and count at 32760, writing 20 bytes copies 8, passes
        // 1 through writeByteSlow, then copies the remaining 11.
        while (len > 0) {
            if((count) >= buf.length) {
                writeByteSlow(b[off++]);
                len--;
            }
            else if ((buf.length - (count)) < len) {
                int rem = buf.length - (count);
                System.arraycopy(b, off, buf, (count), rem);
                (count) += rem;
                len -= rem;
                off += rem;
            } else {
                System.arraycopy(b, off, buf, (count), len);
                (count) += len;
                len = 0;
            }
        }
    }

    /*
     * <p>
     * Emits the current contents of buffer if it is not empty.
     */
    private void emitIfNotEmpty() throws IOException {
        if(count > 0)
            emitBuffer();
    }

    private void flushBuffer() throws IOException {
        emitBuffer();
    }

    private void writeByteSlow(byte b) throws IOException {
        if(streamType == JNfxHTTPStream.StreamType.FULL_ENCODING) {
            // Doubling keeps the whole message, and the copy keeps offsets into buf valid: 32768,
            // then 65536, then 131072 bytes.
            byte[] newBuffer = new byte[buf.length << 1];
            System.arraycopy(buf, 0, newBuffer, 0, count);
            buf = newBuffer;
            buf[(count)++] = b;
        }else if(streamType == JNfxHTTPStream.StreamType.CHUNKED_ENCODING) {
            // A full buffer becomes one chunk. Once framing is on, a 32768-byte chunk gets the
            // size line "8000".
            emitBuffer();
            buf[(count)++] = b;
        }else {
            out.write(buf, 0, count);
            count = 0;
            buf[(count)++] = b;
        }
    }

    /**
     * Callers write header lines that each end in CRLF, but not the blank line. With FULL_ENCODING
     * this adds a Content-Length placeholder and the blank line. With CHUNKED_ENCODING the
     * Transfer-Encoding header and blank line go out with the first emit after this call. Set the
     * stream type before calling.
     */
    public void markEndOfHeaders() throws IOException {
        /*
         * The point of this method is to mark the location in this buffer,
         * when an HTTP message has set the streamType to FULL_ENCODING,
         * such that the exact byte count for the body of the message will be
         * allocated later, when the entire body of the HTTP message has been
         * written to this buffer.
         */

        if(streamType == JNfxHTTPStream.StreamType.FULL_ENCODING) {
            write("Content-Length: ");
            contentLengthOffset = (count);
            StringBuffer buffer = new StringBuffer();
            buffer.append(JNfxHTTPStream.BUFFER_SIZE);
            lengthFieldWidth = buffer.length();
            write(buffer + "\r\n" + "\r\n");

            bodyStart = (count);
        } else {
            // In CHUNKED_ENCODING headersMarked is still false here, so the buffered headers go
            // out without chunk framing.
            emitIfNotEmpty();
        }
        headersMarked = true;
    }

    public void setStreamType(JNfxHTTPStream.StreamType newStreamType) {
        streamType = newStreamType;
    }

    public JNfxHTTPStream.StreamType getStreamType() {
        return streamType;
    }

    /**
     * Ends the message. It emits what is buffered, sends the zero-size chunk if framing has
     * started, flushes the underlying stream and clears the header state. The stream type is kept.
     */
    public void reset() throws IOException {
        emitBuffer();
        if (chunkedHeaderWritten) {
          StringBuffer buffer = new StringBuffer("0");
          buffer.append("\r\n");
          buffer.append("\r\n");
          out.write(buffer.toString().getBytes());
        }

        out.flush();
        headersMarked = false;
        chunkedHeaderWritten = false;
    }

    /*
     * <p>
     * Emits the current contents of buffer without doing any more
     * validation.
     */
    private void emitBuffer() throws IOException {
        if(streamType == JNfxHTTPStream.StreamType.FULL_ENCODING) {
            if(headersMarked) {
                //(count)-bodyStart is the # of bytes in the body

                StringBuffer buffer = new StringBuffer();
                // Example: a 42-byte body with a width of 5 becomes "   42", padded on the left
                // with spaces.
                buffer.append(count - bodyStart);
                if(buffer.length() > lengthFieldWidth) {
                    out.write(buf, 0, contentLengthOffset);
                    out.write(buffer.toString().getBytes());
                    out.write(buf, contentLengthOffset + lengthFieldWidth,
                        count - contentLengthOffset - lengthFieldWidth);
                    headersMarked = false;
                    count = 0;
                    return;
                }
                int placeholder_padding_stop =
                    contentLengthOffset +
                    (lengthFieldWidth - buffer.length());

                for(int i = contentLengthOffset; i < placeholder_padding_stop; i++)
                    buf[i] = (byte) ' ';

                for(int i = 0,j=placeholder_padding_stop ;i < buffer.length(); i++)
                    buf[j++] = ((byte) ((buffer.toString()).charAt(i)));
            }
            headersMarked = false;
            out.write(buf, 0, count);
            count = 0;
        }else if(streamType == JNfxHTTPStream.StreamType.CHUNKED_ENCODING) {
            // This header goes out before the first chunk size and completes the header block.
            if(headersMarked) {
                StringBuffer buffer = new StringBuffer();
                buffer.append("Transfer-Encoding: chunked");
                buffer.append("\r\n\r\n");
                out.write(buffer.toString().getBytes());
                chunkedHeaderWritten = true;
            }

            headersMarked = false;
            if(chunkedHeaderWritten && count == 0)
                return;
            if(chunkedHeaderWritten) {
                StringBuffer buffer = new StringBuffer(Integer.toHexString(count));
                buffer.append("\r\n");
                out.write(buffer.toString().getBytes());
            }
            out.write(buf, 0, count);
            count = 0;

            if(chunkedHeaderWritten) {
                out.write("\r\n".getBytes());
            }
        }else {
            out.write(buf, 0, count);
            count = 0;
        }
    }

    /**
     * Empties the buffer through emitBuffer but does not flush the underlying stream; only reset
     * does that.
     */
    public void flush() throws IOException {
        emitBuffer();
    }
}
