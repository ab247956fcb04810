package com.emc.navisphere.service.svccommon.networkclient;

/**
 * Exception thrown when the port value is bad.
 */
public class JNfxPortValueException extends Exception
{
    /**
     * Constructor.
     */
    public JNfxPortValueException()
    {
    }

    /**
     * Constructor.
     */
    public JNfxPortValueException(String message)
    {
        super(message);
    }
}
