package com.emc.unisphere.urc.engine.rule.run;

import com.emc.unisphere.urc.engine.report.object.IText;
import com.emc.unisphere.urc.engine.report.object.TextWithLink;

/**
 * Holds the outcome of one rule run. The rule description is read from baseInfo once, at
 * construction, and getRuleDescription returns that stored value.
 */
public class DefaultRuleResult implements IRunRuleResult
{
	private RuleResultType _type = null;
	private IRuleBaseInfo _baseInfo = null;
	private IText _ruleDesc = null;
	private IText _ruleResultMessage = null;
	private IText _actionMessage = null;
	private IText _addtionalRef = null;

	public DefaultRuleResult(IRuleBaseInfo baseInfo)
	{
		// Only baseInfo is mandatory; the type and all message fields may remain null.
		if (baseInfo == null)
		{
			throw new IllegalArgumentException("null IRuleBaseInfo in DefaultRuleResult constructor");
		}

		this._baseInfo = baseInfo;
		this._ruleDesc = baseInfo.getDescription();
	}

	/**
	 * The single-argument constructor leaves the result type null until setResultType is called.
	 */
	public DefaultRuleResult(IRuleBaseInfo baseInfo, RuleResultType resultType)
	{
		this(baseInfo);
		this.setResultType(resultType);
	}

	public DefaultRuleResult(IRuleBaseInfo baseInfo, RuleResultType resultType, IText ruleResultMessage,
			IText actionMessage, IText additionalReferences)
	{
		this(baseInfo);

		this.setResultType(resultType);
		this.setRuleResultMessage(ruleResultMessage);
		this.setActionMessage(actionMessage);
		this.setAddtionalReferences(additionalReferences);
	}
	
	public DefaultRuleResult(IRuleBaseInfo baseInfo, RuleResultType resultType, IText ruleResultMessage,
			IText actionMessage)
	{
		this(baseInfo);

		this.setResultType(resultType);
		this.setRuleResultMessage(ruleResultMessage);
		this.setActionMessage(actionMessage);
		// When no references are given, the field is set to the not-available text rather than
		// left null.
		this.setAddtionalReferences(TextWithLink.NotAvailable());
	}

	public DefaultRuleResult(IRuleBaseInfo baseInfo, RuleResultType resultType, String ruleResultMessage,
			String actionMessage, String additionalReferences)
	{
		// Each string is wrapped in a TextWithLink before the IText constructor runs.
		this(baseInfo, resultType, new TextWithLink(ruleResultMessage), new TextWithLink(actionMessage),
				new TextWithLink(additionalReferences));
	}

	public static DefaultRuleResult createRuleResultNoActionNeeded(IRuleBaseInfo baseInfo,
			String ruleResultMessage, String actionMessage, String additionalReferences)
	{
		return new DefaultRuleResult(baseInfo, RuleResultType.NO_ACTION_NEEDED, ruleResultMessage, actionMessage,
				additionalReferences);
	}

	public static DefaultRuleResult createRuleResultActionRecommended(IRuleBaseInfo baseInfo,
			String ruleResultMessage, String actionMessage, String additionalReferences)
	{
		return new DefaultRuleResult(baseInfo, RuleResultType.ACTION_RECOMMENDED, ruleResultMessage, actionMessage,
				additionalReferences);
	}

	public static DefaultRuleResult createRuleResultManualCheckRequired(IRuleBaseInfo baseInfo,
			String ruleResultMessage, String actionMessage, String additionalReferences)
	{
		return new DefaultRuleResult(baseInfo, RuleResultType.MANUAL_CHECK_REQUIRED, ruleResultMessage,
				actionMessage, additionalReferences);
	}

	public static DefaultRuleResult createRuleResultActionRequired(IRuleBaseInfo baseInfo,
			String ruleResultMessage, String actionMessage, String additionalReferences)
	{
		return new DefaultRuleResult(baseInfo, RuleResultType.ACTION_REQUIRED, ruleResultMessage, actionMessage,
				additionalReferences);
	}

	public static DefaultRuleResult createRuleResultNoActionPossible(IRuleBaseInfo baseInfo,
			String ruleResultMessage, String actionMessage, String additionalReferences)
	{
		return new DefaultRuleResult(baseInfo, RuleResultType.NO_ACTION_POSSIBLE, ruleResultMessage, actionMessage,
				additionalReferences);
	}

	@Override
	public IRuleBaseInfo getRuleBaseInfo()
	{
		return this._baseInfo;
	}

	/**
	 * Get the result type for this rule result.
	 * 
	 * @return RuleResultType Enum value representing the status of the rule result.
	 */
	@Override
	public RuleResultType getResultType()
	{
		return this._type;
	}

	/**
	 * Set the result type for this rule result.
	 * 
	 * @param type RuleResultType enum for the status of this IRunRuleResult.
	 */
	public void setResultType(RuleResultType type)
	{
		this._type = type;
	}

	/**
	 * Get the action text for this rule result.
	 * 
	 * @return Action text as an <tt>IText</tt> object.
	 */
	@Override
	public IText getActionMessage()
	{
		return this._actionMessage;
	}

	/**
	 * Sets the action message text for this rule result.
	 * 
	 * @param actionMessage The text to set as the action statement.
	 */
	public void setActionMessage(IText actionMessage)
	{
		this._actionMessage = actionMessage;
	}

	/**
	 * Get the rule result summary text as an <tt>IText</tt> object.
	 * 
	 * @return IText object containing the rule result summary text.
	 */
	@Override
	public IText getRuleResultMessage()
	{
		return this._ruleResultMessage;
	}

	/**
	 * Set the rule result summary text.
	 * 
	 * @param ruleResultMessage The text to set as the rule result summary.
	 */
	public void setRuleResultMessage(IText ruleResultMessage)
	{
		this._ruleResultMessage = ruleResultMessage;
	}

	/**
	 * Get additional references for this rule result as an <tt>IText</tt> object.
	 * 
	 * @return <tt>IText</tt> object of additional references.
	 */
	@Override
	public IText getAddtionalReferences()
	{
		return this._addtionalRef;
	}

	/**
	 * Set additional references for this rule result.
	 * 
	 * @param addtionalReferences The additional reference text.
	 */
	public void setAddtionalReferences(IText addtionalReferences)
	{
		this._addtionalRef = addtionalReferences;
	}

	public IText getRuleDescription()
	{
		return this._ruleDesc;
	}

	@Override
	public int compareTo(IRunRuleResult rhs)
	{
		// Order follows the RuleResultType declaration, worst first, so an ascending sort lists
		// NO_ACTION_POSSIBLE first. Both types must be set, or this throws NullPointerException.
		return this.getResultType().compareTo(rhs.getResultType());
	}

}
