package com.emc.navisphere.service.svccommon.networkclient;

/**
 * Exception thrown when the host value is bad.
 */
public class JNfxHostValueException extends Exception
{
    /**
     * Constructor.
     */
    public JNfxHostValueException()
    {
    }

    /**
     * Constructor.
     */
    public JNfxHostValueException(String message)
    {
        // Carries a message only, no cause.
        super(message);
    }
}
