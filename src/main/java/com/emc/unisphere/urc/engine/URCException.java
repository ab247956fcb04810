/*
 * Checked exception used across the engine; the four constructors mirror Exception's, so a
 * message, a cause, both or neither can be given.
 */
package com.emc.unisphere.urc.engine;

public class URCException extends Exception 
{
    private static final long serialVersionUID = -1428740606168027688L;

    public URCException()
    {
        super();
    }

    public URCException(String message)
    {
        super(message);
    }

    public URCException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public URCException(Throwable cause)
    {
        super(cause);
    }

}
