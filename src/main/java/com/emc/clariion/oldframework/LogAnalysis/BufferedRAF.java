package com.emc.clariion.oldframework.LogAnalysis;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * <p> A file with an associated read buffer.</p>
 *
 * <p> This class is essentially a replacement for RandomAccessFile,
 * with special buffering functionality.  Data read from files
 * is transparently buffered allowing efficient use of multiple
 * <i>read</i> operations.  The file pointer is
 * internally correct at any moment so that there is no need for explicit
 * synchronization operations during calls to interface methods.</p>
 *
 * <p> Normally, only one of the read or write methods should be called
 * during a "session" with the file.  The read and write methods should
 * not be used interchangably.  Seeking to a new position may, however,
 * be done at any time.</p>
 */

public class BufferedRAF extends RandomAccessFile
{
    /**
     * Holds bytes read ahead from the file. Its length is fixed at construction, and every refill
     * asks the file for up to that many bytes.
     */
    private byte[] _buffer;

    /* The buffer is split into "pieces".  The first _bufPos bytes
     * to be read are stored in buffer[0] through buffer[_bufPos - 1].
     * Bytes that have not yet been read are stored in buffer[_bufPos] 
     * through buffer[_bufEnd - 1].  _bufPos == _bufEnd == 0 signifies 
     * an invalid buffer.  This way, _bufEnd represents how many bytes are
     * in the buffer. */
    private int _bufPos = 0;
    private int _bufEnd = 0;

    /* _realPos represents the seek position corresponding to _bufEnd,
       i.e. the absolute position of the _bufEnd'th byte */
    private long _realPos = 0;

    /** Default buffer length. */
    public final static int DEFAULT_BUF_SIZE = 1024;


    /** Construct a <code>BufferedRAF</code> with the given file name and
     * open mode, using the {@link #DEFAULT_BUF_SIZE default buffer size}.
     *
     * @see java.io.RandomAccessFile#RandomAccessFile(java.lang.String, java.lang.String)
     */
    public BufferedRAF(String filename, 
              String mode) throws IOException, NullPointerException
    {
	this(new File(filename), mode);
    }

    /** Construct a <code>BufferedRAF</code> with the given file name, open
     * mode and specified buffer size.
     *
     * @see java.io.RandomAccessFile#RandomAccessFile(java.lang.String, java.lang.String)
     */
    public BufferedRAF(String filename, 
              String mode, int bufsize) throws IOException, NullPointerException
    {
	this(new File(filename), mode, bufsize);
    }

    /** Construct a <code>BufferedRAF</code> with the given file, using
     * the {@link #DEFAULT_BUF_SIZE default buffer size}.
     *
     * @see java.io.RandomAccessFile#RandomAccessFile(java.io.File, java.lang.String)
     */
    public BufferedRAF(File file, String mode) throws IOException
    {
	this(file, mode, DEFAULT_BUF_SIZE);
    }

    /** Construct a <code>BufferedRAF</code> with the given file, and the
     * specified buffer length.
     *
     * @see java.io.RandomAccessFile#RandomAccessFile(java.io.File, java.lang.String)
     */
    public BufferedRAF(File file, String mode, int bufsize) throws IOException
    {
	// The parent must open the file before invalidate() runs, because invalidate() reads the
	// parent's file pointer to set _realPos. With a bufsize of 0, each refill reads zero bytes, so
	// read() reports end of file.
	super(file, mode);
	invalidate();
	_buffer = new byte[bufsize];
    }

    public long getFilePointer() throws IOException {
	// This is the logical position: the disk position minus the bytes buffered but not yet
	// returned. For example, with _realPos 1024, _bufEnd 1024 and _bufPos 10, the pointer is 10.
	return _realPos - _bufEnd + _bufPos;
    }

    /** Reads the next byte of data from the buffer.
     *
     * @see java.io.RandomAccessFile#read()
     */
    public final int read() throws IOException
    {
	/* if buffer is out of bytes, attempt to fill it */
	if ((_bufPos >= _bufEnd) && (fillBuffer() < 0))  {
	    return -1;
	}

	/* _bufEnd != 0 only if fillBuffer worked (unless return statement above)*/
	if (_bufEnd == 0) {
	    return -1;
	} 
	else {
	    // The mask yields 0..255, so a 0xFF byte is not mistaken for the -1 end-of-file value.
	    return _buffer[_bufPos++] & 0xff;
	}
    }

    /** Reads up to b.length bytes from the buffer.
     *
     * @see java.io.RandomAccessFile#read(byte[])
     */
    public int read(byte[] b) throws IOException
    {
	return read(b, 0, b.length);
    }

    /** Reads up to len bytes from the buffer, beginning at offset.
     *
     * @see java.io.RandomAccessFile#read(byte[], int, int)
     */
    public int read(byte[] b, int off, int len) throws IOException
    {
	/* if we can read it all from buffer, do so */
	int unreadBuf = _bufEnd - _bufPos;
	// The fast path is taken only when the whole request is already buffered. A len of 0 copies
	// nothing and returns 0.
	if (len <= unreadBuf) {
	    System.arraycopy(_buffer, _bufPos, b, off, len);
	    _bufPos += len;
	    return len;
	}

	/* otherwise, may as well read byte for byte */
	for (int i = 0; i < len; i++) {
	    int c = read();
	    if (c == -1) {
		return (i == 0) ? -1 : i;
	    }
	    b[off + i] = (byte)c;
	}

	return len;
    }

    /** Sets this file pointer to the given position.
     *
     * @see java.io.RandomAccessFile#seek(long)
     */
    public void seek(long pos) throws IOException
    {
	/* on a "pseudo relative seek", that is, if location is contained in buffer, avoid
	 * actually seeking */
	long n = _realPos - pos;
	if (n >= 0 && n <= _bufEnd) {
	    _bufPos = _bufEnd - (int)n;
	} 
	/* on an absolute seek, or out-of-buffer relative seek */
	else {
	    // Outside the buffer, the real pointer moves and the buffered bytes are dropped, so the
	    // next read refills from pos.
	    super.seek(pos);
	    invalidate();
	}
    }

    /* fill the buffer from the disk.  On success, returns number of
     * bytes read. */
    private int fillBuffer() throws IOException
    {
	// A refill always overwrites from index 0. On 0 or -1, the buffer state is left untouched.
	int n = super.read(_buffer, 0, _buffer.length);
	if (n > 0) {
	    _realPos += n;
	    _bufEnd = n;
	    _bufPos = 0;
	}
	return n;
    }

    private void invalidate() throws IOException {
	_bufEnd = 0;
	_bufPos = 0;
	// With the buffer emptied, _realPos must equal the underlying pointer, or getFilePointer() and
	// in-buffer seeks would be off.
	_realPos = super.getFilePointer();
    }

    /** For testing purposes only. */
    public static void main(String[] argv)
    {
	File f = new File("C:\\test.txt");
	try {
	    // A 4-byte buffer forces readLine(), which goes through read(), to cross refill
	    // boundaries. The expected strings assume CRLF line endings.
	    BufferedRAF braf = new BufferedRAF(f, "r", 4);
	    String output = braf.readLine();
	    String expected = "1";
	    System.out.println("\"" + output + "\": " + output.equals(expected));
	    output = braf.readLine();
	    expected = "234";
	    System.out.println("\"" + output + "\": " + output.equals(expected));
	    braf.seek(5);
	    output = braf.readLine();
	    expected = "4";
	    System.out.println("\"" + output + "\": " + output.equals(expected));
	    output = braf.readLine();
	    expected = "5678";
	    System.out.println("\"" + output + "\": " + output.equals(expected));
	    output = braf.readLine();
	    expected = "90abc";
	    System.out.println("\"" + output + "\": " + output.equals(expected));

	    braf.seek(0);
	    byte[] b = new byte[8];
	    braf.read(b);
	    output = new String(b);
	    expected = "1\r\n234\r\n";
	    System.out.println("\"" + output + "\": " + output.equals(expected));

	    braf.close();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
}
