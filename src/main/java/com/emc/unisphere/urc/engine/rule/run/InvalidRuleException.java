package com.emc.unisphere.urc.engine.rule.run;

import com.emc.unisphere.urc.engine.URCException;

/**
 * Exception is thrown when an state of a rule is detected when running that will
 *  cause the rule not to be run.
 */
public class InvalidRuleException extends URCException
{
	/**
	 * Fixed value; changing it stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -811835719327579488L;

	/**
	 * Kept apart from the message so handlers can name the failing rule whichever constructor was
	 * used; it may be null.
	 */
	private String _ruleId = null;

	/**
	 * Constructor for an InvalidRuleException object.
	 * 
	 * @param ruleId String rule ID string of the rule that is invalid.
	 */
	public InvalidRuleException(String ruleId)
	{
		super();
		this._ruleId = ruleId;
	}

	/**
	 * Constructor for an InvalidRuleException object which takes
	 * a message to add to the description.
	 * 
	 * @param ruleId String rule ID string of the rule that is invalid.
	 * @param message Message to add the message field of this Exception.
	 */
	public InvalidRuleException(String ruleId, String message)
	{
		super(message);
		this._ruleId = ruleId;
	}

	/**
	 * Constructor for an InvalidRuleException object which takes
	 * a message to add to the description, and a Throwable cause for
	 * this Exception.
	 * 
	 * @param ruleId String rule ID string of the rule that is invalid.
	 * @param message Message to add the message field of this Exception.
	 * @param cause Throwable cause for this Exception.
	 */
	public InvalidRuleException(String ruleId, String message, Throwable cause)
	{
		super(message, cause);
		this._ruleId = ruleId;
	}

	/**
	 * Constructor for an InvalidRuleException object which takes
	 * a Throwable cause for this Exception.
	 * @param ruleId String rule ID string of the rule that is invalid.
	 * @param cause Throwable cause for this Exception.
	 */
	public InvalidRuleException(String ruleId, Throwable cause)
	{
		super(cause);
		this._ruleId = ruleId;
	}

	public String getRuleId()
	{
		return this._ruleId;
	}
}
