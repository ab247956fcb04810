package com.emc.unisphere.urc.engine.functions;

import com.emc.unisphere.urc.engine.URCException;

/**
 * Thrown by {@link IFunction#setParameters(java.util.List)} for parameters the function cannot use.
 */
public class InvalidParameterException extends URCException {
	private static final long serialVersionUID = 1L;

	public InvalidParameterException(String message){
		super(message);
	}
}
