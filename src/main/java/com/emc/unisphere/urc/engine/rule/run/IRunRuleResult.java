package com.emc.unisphere.urc.engine.rule.run;

import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;
import com.emc.unisphere.urc.engine.report.object.IText;

/**
 * Interface which represents the result of a rule run.
 * This object contains detailed information about the state of the
 * rule that was run.  This information includes
 * the status of the result, a summary line, action statements,
 * descriptions, and any additional information.
 */
public interface IRunRuleResult extends Comparable<IRunRuleResult>
{
	/**
	 * Each string is both the text accepted by parse and the key looked up in the engine bundle,
	 * so renaming one changes both uses.
	 */
	public final static String RESULT_TYPE_NO_ACTION_NEEDED = "NO_ACTION_NEEDED";
	public final static String RESULT_TYPE_ACTION_RECOMMENDED = "ACTION_RECOMMENDED";
	public final static String RESULT_TYPE_MANUAL_CHECK_REQUIRED = "MANUAL_CHECK_REQUIRED";
	public final static String RESULT_TYPE_ACTION_REQUIRED = "ACTION_REQUIRED";
	public final static String RESULT_TYPE_NO_ACTION_POSSIBLE = "NO_ACTION_POSSIBLE";
	
	/**
	 * Enum for the status of the IRunRuleResult.
	 * The declaration order defines the ordering used by compareTo,
	 * from the worst condition to the best.
	 */
	public enum RuleResultType
	{
		/**
		 * No Action Possible - (Worst condition observed). This rule
		 * has identified something that cannot be corrected.  The user
		 * may need to make a business decision to accept this condition.
		 */
		NO_ACTION_POSSIBLE(RESULT_TYPE_NO_ACTION_POSSIBLE),
		
		/**
		 * Action is Required. - Some rules must be fixed in order to not violate
		 * a requirement.
		 */
		ACTION_REQUIRED(RESULT_TYPE_ACTION_REQUIRED),
		
		/**
		 * Action is recommended by not required.
		 */
		ACTION_RECOMMENDED(RESULT_TYPE_ACTION_RECOMMENDED),
		
		/**
		 * Manual Check Required - Some piece data needs to be verified
		 * before we can determine if action is required.  All automated
		 * checks have been performed.
		 */
		MANUAL_CHECK_REQUIRED(RESULT_TYPE_MANUAL_CHECK_REQUIRED),
		
		/**
		 * No Action is Needed - (Best condition)
		 */
		NO_ACTION_NEEDED(RESULT_TYPE_NO_ACTION_NEEDED);

		/**
		 * Private key string value.
		 */
		private String _localizedKey;

		/**
		 * Constructor
		 * 
		 * @param key Localized message key used to lookup String value
		 * from the engine resource bundle.
		 */
		RuleResultType(String key)
		{
			// The key is always the matching RESULT_TYPE string constant.
			this._localizedKey = key;
		}

		/**
		 * Parse the RuleResultType from a String.
		 * 
		 * @param value RuleResultType string used to parse the RuleResultType Enum.
		 * 
		 * @return RuleResultType Enum.
		 * 
		 * @throws IllegalArgumentException Thrown if the supplied string
		 * does not match a RuleResultType.
		 */
		public static RuleResultType parse(String value)
		{
			// The match ignores case, e.g. "action_required" gives ACTION_REQUIRED. A null value
			// throws NullPointerException here.
			if (value.equalsIgnoreCase(RESULT_TYPE_NO_ACTION_NEEDED))
			{
				return NO_ACTION_NEEDED;
			}
			else if (value.equalsIgnoreCase(RESULT_TYPE_ACTION_RECOMMENDED))
			{
				return ACTION_RECOMMENDED;
			}
			else if (value.equalsIgnoreCase(RESULT_TYPE_MANUAL_CHECK_REQUIRED))
			{
				return MANUAL_CHECK_REQUIRED;
			}
			else if (value.equalsIgnoreCase(RESULT_TYPE_ACTION_REQUIRED))
			{
				return ACTION_REQUIRED;
			}			
			else if (value.equalsIgnoreCase(RESULT_TYPE_NO_ACTION_POSSIBLE))
			{
				return NO_ACTION_POSSIBLE;
			}
			
			throw new IllegalArgumentException("In valid result string: " + value);
		}

		/**
		 * Get the localized string form of this RuleResultType.
		 * 
		 * @return String of the localized string value for this RuleResultType.
		 */
		public String toLocalizedString()
		{			
			// Looked up in the engine bundle, not in any rule's own bundle.
			return URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine").getString(this._localizedKey);
		}
	}

	/**
	 * Get the underlying <tt>IRuleBaseInfo</tt> object.
	 * 
	 * @return The underlying <tt>IRuleBaseInfo</tt> object.
	 */
	IRuleBaseInfo getRuleBaseInfo();

	/**
	 * get the result type for this rule result.
	 * 
	 * @return RuleResultType Enum value representing the status of the rule result.
	 */
	RuleResultType getResultType();
	
	/**
	 * DefaultRuleResult returns null here and below if the message was never set.
	 */
	IText getRuleResultMessage();

	IText getActionMessage();

	IText getAddtionalReferences();
}
