package com.emc.navisphere.mergedScope.poweroff;

/**
 * Thrown when a power-off request should not/cannot be submitted due to invalid state.
 */
public class UnableToPowerOffException extends Exception
{
    /**
     * Constructor.
     * 
     * @param message detail message for exception
     */
    public UnableToPowerOffException(String message)
    {
        // The message is the refusal reason shown or logged to the user. PowerOffOperator passes
        // localized bundle text here.
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param message detail message for exception
     * @param cause The cause of the exception
     */
    public UnableToPowerOffException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * Constructor.
     * 
     * @param cause The cause of the exception
     */
    public UnableToPowerOffException(Throwable cause)
    {
        super(cause);
    }
}
