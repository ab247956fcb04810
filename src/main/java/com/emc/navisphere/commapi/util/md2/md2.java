package com.emc.navisphere.commapi.util.md2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD2 message digest (RFC 1319), used for the login digest of user:password:scope. Text is added
 * with updateASCII, finish completes the digest and getDigestString returns it as 32 lower-case
 * hex digits.
 */
public class md2
{
    private MessageDigest _engine = null;
    private byte[]        _digest = null;

    public md2()
    {
        try
        {
            _engine = MessageDigest.getInstance("MD2");
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException("MD2 digest not available", e);
        }
    }

    /**
     * Adds the low byte of each character of the text.
     */
    public void updateASCII(String text)
    {
        for (int i = 0; i < text.length(); i++)
        {
            _engine.update((byte) text.charAt(i));
        }
    }

    /**
     * Completes the digest; later updates start a new one.
     */
    public void finish()
    {
        _digest = _engine.digest();
    }

    public String getDigestString()
    {
        if (_digest == null)
        {
            finish();
        }
        StringBuffer hex = new StringBuffer(32);
        for (int i = 0; i < _digest.length; i++)
        {
            hex.append(Character.forDigit((_digest[i] >> 4) & 0x0f, 16));
            hex.append(Character.forDigit(_digest[i] & 0x0f, 16));
        }
        return hex.toString();
    }
}
