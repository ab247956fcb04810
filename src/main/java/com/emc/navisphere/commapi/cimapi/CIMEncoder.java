/*
 * Encodes strings and byte arrays as base64 text. Each 6-bit group of input is mapped to a byte of
 * the 64-entry table, and the last output group is padded with '='. The String overload converts
 * with the platform default charset and then calls the byte-array overload.
 */
package com.emc.navisphere.commapi.cimapi;

/**
 * Class CIMEncoder
 * 
 */
public class CIMEncoder
{

    /**
     * Constant: Alphabet used by base64 Encoder.
     */
    static byte map[] = { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77,
        78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100,
        101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114,
        115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54,
        55, 56, 57, 43, 47 };

    /**
     * Constants: Base64 Encode table.
     */
    static byte Base64EncMap[] = map;


    /**
     * Base64Encode
     * 
     * @param str
     * @return String
     */
    public static final String base64Encode(String str)
    {
        if (str == null)
            return null;

        byte buf[] = new byte[str.length()];

        byte bytes[] = str.getBytes();
        byte eBuf[] = base64Encode(bytes);
        String retval = new String(eBuf);

        return retval;
    }

    /**
     * base64Encode
     * 
     * @param bytes
     * @return byte[]
     */
    public static final byte[] base64Encode(byte bytes[])
    {
        if (bytes == null)
            return null;
        // Four output characters for every started group of three input bytes; 5 bytes give
        // ((5+2)/3)*4 = 8, and an empty array gives an empty result.
        byte eBuf[] = new byte[((bytes.length + 2) / 3) * 4];

        int ii = 0, oi = 0;
        // Covers only complete three-byte groups; with 5 bytes it handles ii = 0, then stops at ii
        // = 3, which leaves two bytes for the tail.
        for (ii = 0; ii < bytes.length - 2; ii += 3)
        {

            eBuf[oi++] = Base64EncMap[(bytes[ii] >>> 2) & 0x3F];
            eBuf[oi++] = Base64EncMap[((bytes[ii + 1] >>> 4) & 0x0F)
                | ((bytes[ii] << 4) & 0x3F)];
            eBuf[oi++] = Base64EncMap[((bytes[ii + 2] >>> 6) & 0x03)
                | ((bytes[ii + 1] << 2) & 0x3F)];
            eBuf[oi++] = Base64EncMap[bytes[ii + 2] & 0x3F];
        }



        // A two-byte tail yields three characters and a one-byte tail yields two; the loop below
        // then fills the rest of the 4-character group with '='.
        if (ii < bytes.length)
        {
            eBuf[oi++] = Base64EncMap[(bytes[ii] >>> 2) & 0x3F];
            if (ii < bytes.length - 1)
            {
                eBuf[oi++] = Base64EncMap[((bytes[ii + 1] >>> 4) & 0x0F)
                    | ((bytes[ii] << 4) & 0x3F)];
                eBuf[oi++] = Base64EncMap[((bytes[ii + 1] << 2) & 0x3F)];
            }
            else 
                eBuf[oi++] = Base64EncMap[(bytes[ii] << 4) & 0x3F];
        }


        while (oi < eBuf.length)
            eBuf[oi++] = (byte)'=';

        return eBuf;
    }
}
