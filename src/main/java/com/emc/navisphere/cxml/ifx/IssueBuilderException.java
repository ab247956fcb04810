package com.emc.navisphere.cxml.ifx;

/**
 * Basic exception that allows for functionality point of view errors to be handled elsewhere as relevant. This is to avoid code channeling down error channels.
 */
public class IssueBuilderException extends Exception {
	/**
	 * Fixed serialization id. Changing it stops previously serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = -2522291139368655315L;

	/**
	 * Basic constructor.
	 * @param message
	 */
	public IssueBuilderException(String message){
		super(message);
	}

	public IssueBuilderException(Throwable cause) {
		super(cause);
	}
}
