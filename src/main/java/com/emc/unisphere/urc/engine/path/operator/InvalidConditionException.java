/*
 * URCException subtype thrown when a condition's operator or parameters are invalid.
 */
package com.emc.unisphere.urc.engine.path.operator;

import com.emc.unisphere.urc.engine.URCException;

public class InvalidConditionException extends URCException
{
    public InvalidConditionException(String message)
    {
        super(message);
    }
}
