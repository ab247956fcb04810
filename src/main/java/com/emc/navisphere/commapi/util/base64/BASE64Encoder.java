package com.emc.navisphere.commapi.util.base64;

import java.util.Base64;

/**
 * Base64 encoder (RFC 4648 alphabet, with padding, no line breaks) for credentials in the
 * authorization header and for certificates sent to the array.
 */
public class BASE64Encoder
{
    public String encode(byte[] data)
    {
        return Base64.getEncoder().encodeToString(data);
    }
}
