package com.emc.unisphere.urc.engine.rule.run;

import com.emc.unisphere.urc.engine.IStorageConfiguration;
import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.report.object.ISubText;
import com.emc.unisphere.urc.engine.report.object.IText;
import com.emc.unisphere.urc.engine.report.object.TextContainer;
import com.emc.unisphere.urc.engine.report.object.TextWithLink;
import com.emc.unisphere.urc.engine.rule.definition.IRuleDefinition;
import com.emc.unisphere.urc.engine.rule.definition.RuleParamValue;
import com.emc.unisphere.urc.engine.variable.ExpressionParser;
import com.emc.unisphere.urc.engine.variable.VariableParseException;
import com.emc.unisphere.urc.engine.variable.VariableParser;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IntegerValueObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for runnable rules. The collaborators are injected through setters after construction and
 * are not null-checked. setRuleDefinition and setURCSession must run before getId, getTitle,
 * getDescription, the localized-message helpers or parameter lookup.
 */
public abstract class AbstractURCRule implements IRule
{
	private IURCSession _urcSession = null;
	private IRuleDefinition _ruleDefinition = null;
	private IStorageConfiguration _targetConfiguration = null;
	/**
	 * Each setRuleParams call appends to this list rather than replacing it. Lookup returns the
	 * first entry whose name matches, so an earlier entry shadows a later duplicate.
	 */
	private List<IRuleParam> _params = new ArrayList<IRuleParam>();
	private IURCLogger _logger = null;

	public AbstractURCRule()
	{
		this._logger = URCLoggerManager.getUrcLogger(this);
	}

	/**
	 * Set the IRuleDefinition for this IRule.
	 * 
	 * @param rule The IRuleDefinition of this rule.
	 */
	public final void setRuleDefinition(IRuleDefinition rule)
	{
		this._ruleDefinition = rule;
	}

	/**
	 * Set URCSession for this rule.
	 * 
	 * @param session IURCSession reference.
	 */
	public final void setURCSession(IURCSession session)
	{
		this._urcSession = session;
	}

	/**
	 * Adds the RuleParam objects taken from the session file
	 *  to the rule that will be run.  These parameters are used to
	 *  override the default values that may exist in the rules.xml.
	 * 
	 * @param params List of RuleParam objects taken from the session file.
	 */
	public final void setRuleParams(List<IRuleParam> params)
	{
		// A null list is ignored and leaves any parameters already added unchanged.
		if (params != null)
		{
			this._params.addAll(params);
		}
	}

	/**
	 * Set the IStorageConfiguration used by the IRule
	 * atRuntime.
	 *
	 * @param targetConfiguration IStorageConfiguration object
	 */
	public final void setTargetConfiguration(IStorageConfiguration targetConfiguration)
	{
		this._targetConfiguration = targetConfiguration;
	}

	/**
	 * Get the IStorageConfiguration used by this rule.
	 * @return IStorageConfiguration object
	 */
	protected final IStorageConfiguration getTargetConfiguration()
	{
		return this._targetConfiguration;
	}

	/**
	 * Get the IURCRscBundle for the IRuleDefinition.
	 * 
	 * @return IURCRscBundle of resources for the IRuleDefinition.
	 */
	protected final IURCRscBundle getResourceBundle()
	{
		return this._ruleDefinition.getResourceBundle();
	}

	/**
	 * Get the localized message for the given key.
	 * Get the string for this key by using <tt>getResourceBundle()</tt> to
	 * access the rule resource bundle.
	 * 
	 * @param key Key string to lookup localized message string.
	 * @return Localized string for the given key.
	 */
	protected final String getLocalizedMessage(String key)
	{
		return this.getResourceBundle().getString(key);
	}

	/**
	 * Get the localized message for the given key as an <tt>IText</tt> object.
	 * Get the string for this key by using <tt>getLocalizedMessage(key)</tt>.
	 * 
	 * @param key Key string to lookup localized message string.
	 * @return Localized string as an <tt>IText</tt> object for the given key.
	 */
	protected final ISubText getLocalizedMessageAsIText(String key)
	{
		// Builds the same TextWithLink as getConstructedTextWithLink; only the declared return
		// type differs.
		return new TextWithLink(this.getLocalizedMessage(key));
	}

	/**
	 * Get the Link text for the given key. 
	 * Get the string for this key by using <tt>getLocalizedMessage(key)</tt>.
	 * 
	 * @param key Key string to lookup localized message string.
	 * @return Link text as an <tt>TextWithLink</tt> object for the given key.
	 */
	protected final TextWithLink getConstructedTextWithLink(String key)
	{
		return new TextWithLink(this.getLocalizedMessage(key));
	}

	/**
	 * Get the formatted localized string for the given key and args.
	 * 
	 * @param key Key used to lookup format string in the rule resource bundle.
	 * @param args <tt>Object</tt> array containing all of the arguments needed for the format
	 * string.
	 * @return Formatted localized message string.
	 */
	protected final String getFormattedLocalizedMessage(String key, Object... args)
	{
		return this.getResourceBundle().getFormattedString(key, args);
	}

	/**
	 * Get the formatted localized string for the given key and args.
	 * 
	 * @param key Key used to lookup format string in the rule resource bundle.
	 * @param args <tt>Object</tt> array containing all of the arguments needed for the format
	 * string.
	 * @return Formatted localized message string as an <tt>IText</tt> object.
	 */
	protected final ISubText getFormattedLocalizedMessageAsIText(String key, Object... args)
	{
		return new TextWithLink(this.getFormattedLocalizedMessage(key, args));
	}

	/**
	 * Get the IRuleDefinition for this IRule.
	 * 
	 * @return IRuleDefinition for this IRule.
	 */
	protected final IRuleDefinition getRuleDefinition()
	{
		return this._ruleDefinition;
	}

	/**
	 * Get the IURCSession.
	 * @return IURCSession
	 */
	protected final IURCSession getURCSession()
	{
		return this._urcSession;
	}

	/**
	 * Gets the expression parser for the current IURCSession object.
	 * 
	 * @return ExpressionParser object.
	 */
	protected final ExpressionParser getExpressionParser()
	{
		return this._urcSession.getExpressionPaser();
	}

	/**
	 * Get the value for the given parameter name.
	 * 
	 * @param paramName Name of the IRuleParam to lookup.
	 * 
	 * @return RuleParamValue object.
	 * 
	 * @throws URCException
	 */
	protected final RuleParamValue getParamValueByName(String paramName) throws URCException
	{
		RuleParamValue value = null;
		boolean paramFound = false;

		// Look through the parameters defined in the runtime session file.
		// These parameters will override the default values in the
		// rules.xml for the rule.
		for (IRuleParam p : _params)
		{
			// Names match ignoring case, so "Threshold" and "threshold" are the same parameter.
			if (p.getName().equalsIgnoreCase(paramName))
			{
				value = p.getValue();
				paramFound = true;
				break;
			}
		}

		// Didn't find a parameter for the given paramName in the
		// runtime session file so try to use the default from
		// the rules.xml for the rule.
		if (paramFound == false)
		{
			this._logger.info("Using default value for parameter, name = " + paramName);

			// The rule definition may have no default either; the null check below then returns
			// null.
			value = this._ruleDefinition.getParamDefaultValByName(paramName);
		}

		if (value == null)
		{
			return null;
		}

		String strValue = value.getValueAsString();

		// A value with no string form is returned as is, without expression parsing.
		if (strValue == null)
		{
			return value;
		}

		// The trimmed text is used only to classify and parse. A plain literal is returned below
		// in its original, untrimmed form.
		strValue = strValue.trim();

		IValueObject valObj = null;

		if (VariableParser.isFunctionExpression(strValue))
		{
			valObj = getExpressionParser().parseFunction(strValue);
		}
		else if (strValue.startsWith("$") && !strValue.endsWith(")"))
		{
			valObj = getExpressionParser().parseVariableExpression(strValue);
		}
		else
		{
			return value;
		}

		// A parsed result is turned back into a string value. A parse that yields no object or no
		// string gives null, the same as an unknown parameter.
		if (valObj != null && valObj.getValueAsString() != null)
		{
			return RuleParamValue.valueOf(valObj.getValueAsString());
		}
		else
		{
			return null;
		}
	}

	/**
	 * Get the <tt>IValueObject</tt> for a given expression.
	 * 
	 * @param expression The expression to parse.
	 * 
	 * @return IValueObject for the given expression.
	 * 
	 * @throws VariableParseException Exception thrown if a error occurs while parsing the expression.
	 */
	protected final IValueObject parseVariable(String expression) throws VariableParseException
	{
		return this._urcSession.getExpressionPaser().parseVariableExpression(expression);
	}

	/**
	 * Get the integer value of the variable given by expression.
	 * 
	 * @param expression The expression to parse.
	 * 
	 * @return Integer value of the parsed variable.
	 * 
	 * @throws VariableParseException Exception thrown if a error occurs while parsing the expression.
	 */
	protected final int parseVariableAsInteger(String expression) throws VariableParseException
	{
		IValueObject valueObj = parseVariable(expression);

		int value = 0;

		// Any non-integer result, including null from the parse, raises IllegalArgumentException
		// rather than VariableParseException.
		if (valueObj instanceof IntegerValueObject)
		{
			value = ((IntegerValueObject) valueObj).getValue();
		}
		else
		{
			throw new IllegalArgumentException("The variable is not an integer.");
		}

		return value;
	}

	/**
	 * Get the unique ID string to identify this IRuleBaseInfo.
	 * 
	 * @return String unique ID string.
	 */
	@Override
	public String getId()
	{
		return this._ruleDefinition.getId();
	}

	/**
	 * Get the title string for this IRuleBaseInfo.
	 * This method looks for the value of the "title" attribute in the rules.xml file for 
	 *  this rule.  If found, this value is looked up as a key in the rule resource bundle and
	 *  the localized message is returned.  If not found the ID of the rule is returned as the title.
	 * 
	 * @return String title for this IRuleBaseInfo.
	 */
	@Override
	public String getTitle()
	{
		// The attribute holds a resource key, not display text. The rule ID is the fallback title
		// when the attribute is absent.
		String title = _ruleDefinition.getAttributeByName("title");

		if (title != null)
		{
			return this.getLocalizedMessage(title);
		}
		else
		{
			return this._ruleDefinition.getId();
		}
	}

	/**
	 * Get the descriptive text for this IRuleBaseInfo.
	 * This method looks for the value of the "description" attribute in the rules.xml file for 
	 *  this rule.  If found, this value is looked up as a key in the rule resource bundle and
	 *  the localized message is used.  If not found an empty string is used as the description.
	 * 
	 * @return Descriptive IText for this IRuleBaseInfo.
	 */
	@Override
	public IText getDescription()
	{
		String desc = _ruleDefinition.getAttributeByName("description");
		// A missing description attribute yields an empty TextContainer, never null.
		String descVal = "";

		if (desc != null)
		{
			descVal = this.getLocalizedMessage(desc);
		}

		return new TextContainer(descVal);
	}

	/**
	 * Get the short "Not Available" message from the engine resource bundle.
	 * 
	 * @return String short "Not Available" message.
	 */
	protected final String getNotAvailableShortAsString()
	{
		// These "not available" helpers read the engine bundle rather than the rule bundle, so the
		// keys must exist there.
		return URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine").getString("NOT_AVAILABLE_SHORT");
	}

	/**
	 * Get the full "Not Available" statement from the engine resource bundle.
	 * 
	 * @return String full "Not Available" statement.
	 */
	protected final String getNotAvailableFullAsString()
	{
		return URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine").getString("NOT_AVAILABLE_FULL");
	}

	/**
	 * Get the "Not Applicable" message from the engine resource bundle.
	 * 
	 * @return String "Not Applicable" message.
	 */
	protected final String getNotApplicableAsString()
	{
		return URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine").getString("NOT_APPLICABLE");
	}

	/**
	 * Get the "Cannot Be Determined" message from the engine resource bundle.
	 * 
	 * @return String "Cannot Be Determined" message.
	 */
	protected final String getCannotBeDeterminedAsString()
	{
		return URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine").getString("CANNOT_BE_DETERMINED");
	}

}
