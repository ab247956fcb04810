/*
 * Exception raised throughout the variable and expression parsers; each constructor forwards its
 * message and cause unchanged to URCException.
 */
package com.emc.unisphere.urc.engine.variable;

import com.emc.unisphere.urc.engine.URCException;

public class VariableParseException extends URCException {
	private static final long serialVersionUID = 3930341730731419844L;

	public VariableParseException(){
		super();
	}
	
	public VariableParseException(String message){
		super(message);
	}
	
	public VariableParseException(String message, Throwable cause){
		super(message, cause);
	}
	
	public VariableParseException(Throwable cause){
		super(cause);
	}
}
