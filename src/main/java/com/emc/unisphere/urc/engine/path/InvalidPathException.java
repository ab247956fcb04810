/*
 * Carries a reason message when a path definition cannot be used.
 */
package com.emc.unisphere.urc.engine.path;

import com.emc.unisphere.urc.engine.URCException;

public class InvalidPathException extends URCException
{
	public InvalidPathException(String reason)
	{
		super(reason);
	}
}
