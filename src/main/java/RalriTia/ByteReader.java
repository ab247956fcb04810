/*
 * Static helpers that assemble big-endian integers from a byte array at a given offset; the
 * callers must leave room for two or four bytes past pos.
 */
package RalriTia;

//
// Reads big-endian numbers from a byte array.
//
class ByteReader
{
    static int readUnsignedShort(byte[] b, int pos)
    {
        return ((b[pos] & 0xff) << 8) | (b[pos + 1] & 0xff);
    }

    static int readShort(byte[] b, int pos)
    {
        // The cast to short sign-extends, so bytes 0xFF 0xFE give 65534 unsigned but -2 here.
        return (short)readUnsignedShort(b, pos);
    }

    static int readInt16(byte[] b, int pos)
    {
        return readUnsignedShort(b, pos);
    }

    static int readInt32(byte[] b, int pos)
    {
        // The first two bytes become the high half, so a set top bit makes the int negative.
        return (readUnsignedShort(b, pos) << 16) | readUnsignedShort(b, pos + 2);
    }
}
