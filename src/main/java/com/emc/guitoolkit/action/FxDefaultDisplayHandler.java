package com.emc.guitoolkit.action;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxGUIConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.w3c.dom.Node;

/**
 * 
 * Represents the default display handler.  This default display handler works based on
 * each Rule and display Rule established for the handler.
 *
 */
public class FxDefaultDisplayHandler implements IFxDisplayHandler {

	/**
	 * The two rule lists stay null for handlers built with the default constructor until rules are
	 * added, so every reader checks for null.
	 */
	private String _strActionKey = null;
	private Collection<IFxRule> _rulesValidatorList = null;
	private Collection<IFxRule> _displayRuleList = null;

	/**
     * Default constructor
     */
	public FxDefaultDisplayHandler() {
        // Do Nothing
	}

	/**
	 * Create a IFxdefaultDisplayhandler using a node passed in.
	 * 
	 * @param inNode
	 *            node containing information used to build handler
	 * @exception Exception
	 *                unable to parse node
	 */
	public FxDefaultDisplayHandler(Node inNode) throws Exception {
		// Either list may come back null or empty, and validation treats both as having no rules.
		_strActionKey = FxXMLLoader.getAttributeValue(inNode,
				"key");
		_rulesValidatorList = FxXMLLoader.getObjects(inNode,
				"rule", IFxRule.class);
		_displayRuleList = FxXMLLoader.getObjects(inNode,
				"displayRule", IFxRule.class);
	}

	/**
	 * Parses XML Node and creates the appropriate FxDefaultDisplayHandler
	 * 
	 * @param inNode
	 *            node that contains information about handler
	 * @return IFxDisplayHandler represented by this node
	 * @exception Exception
	 *                unable to parse node
	 */
	public static IFxDisplayHandler getDisplayHandler(Node inNode)
			throws Exception {
		IFxDisplayHandler handler;
		handler = FxXMLLoader.getObject(inNode,
				"displayhandler", IFxDisplayHandler.class,
				FxDefaultDisplayHandler.class);
		return handler;
	}

	/**
	 * Gets the key for this display handler instance.
	 * 
	 * @return key for the handler if it has one.
	 */
	public String getKey() {
		return _strActionKey;
	}

	/**
	 * Set the key for the handler.
	 * 
	 * @param Key
	 *            any key
	 */
	public void setKey(String Key) {
		_strActionKey = Key;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.emc.guitoolkit.action.IFxDisplayHandler#getDisplayEffectMask(com.emc.guitoolkit.action.IFxActionSource[])
	 */
	public int getDisplayEffectMask(IFxActionSource[] actionSources) {
		// 0 when the rules fail, 3 when all rules pass, 2 when the display rules fail
		int returnValue = 0;
		// Display rules are checked first. When they fail, the result is 2 and validateRules is
		// never called. For example, passing display rules with one failing rule gives 0.
		if (this.validateDisplayRules())
		{
			if (this.validateRules())
			{
				returnValue = 3;
			}
		}
		else
		{
			returnValue = 2;
		}
		return returnValue;
	}

	/**
	 * Adds rules of visibility to this display handler
	 * 
	 * @param rules
	 *            list of rules to add
	 */
	public void addRules(IFxRule[] rules) {
		// Created on demand so rules can be added to a handler built with the default constructor.
		if (_rulesValidatorList == null) {
			_rulesValidatorList = new ArrayList<IFxRule>();
		}
		// A null or empty array adds nothing but still leaves an empty list in place.
		if ((rules != null) && (rules.length > 0)) {
			_rulesValidatorList.addAll(Arrays.asList(rules));
		}
	}

	/**
	 * Removes any rules based on the pre-built object 
	 * @param rule instance of the rule to remove
	 */
	public void removeRule(IFxRule rule) {
		if (_rulesValidatorList != null) {
			// Removes at most one element equal to the argument; a rule that is not present is
			// ignored.
			_rulesValidatorList.remove(rule);
		}
	}

	/**
	 * Gets all valid IFxRules associated with this display handler 
	 * @return array of all rules established.
	 */
	public IFxRule[] getRuleObjects() {
		// Returns null, not an empty array, when there are no rules.
		IFxRule[] returnValues = null;
		if ((_rulesValidatorList != null) && (_rulesValidatorList.size() > 0)) {
			returnValues = new IFxRule[_rulesValidatorList.size()];
			_rulesValidatorList.toArray(returnValues);
		}
		return returnValues;
	}

	/**
	 * method that will go through each of the rules attached to this handler 
	 * When an IFxRule fails to validate, then this method will fail
	 * @return true if all rules are verified and false otherwise
	 */
	protected boolean validateRules() {
		boolean returnValue = true;

		Iterator<IFxRule> rulesIter;
		Object ruleObject;

		// A missing or empty list passes, so a handler without rules always validates.
		if ((_rulesValidatorList != null) && (_rulesValidatorList.size() > 0)) {

			rulesIter = _rulesValidatorList.iterator();
			while (rulesIter.hasNext()) {
				ruleObject = rulesIter.next();

				// Null entries fail the instanceof test and are skipped. Checking stops at the
				// first failing rule, so later rules are not evaluated.
				if (ruleObject instanceof IFxRule) {
					if (!((IFxRule) ruleObject).validateRules()) {
						returnValue = false;
						break;
					}

				}
			}
		}
		return returnValue;

	}

	/**
	 * method that will go through each of the display rules attached to this handler 
	 * When an IFxRule fails to validate, then this method will fail
	 * 
	 * @return true if all display rules are verified and false otherwise
	 */
	protected boolean validateDisplayRules() {
		boolean returnValue = true;

		Iterator<IFxRule> rulesIter;
		Object ruleObject;

		// Same contract as validateRules: no display rules means a pass, and the first failure
		// stops the loop.
		if ((_displayRuleList != null) && (_displayRuleList.size() > 0)) {

			rulesIter = _displayRuleList.iterator();
			while (rulesIter.hasNext()) {
				ruleObject = rulesIter.next();

				if (ruleObject instanceof IFxRule) {
					if (!((IFxRule) ruleObject).validateRules()) {
						returnValue = false;
						break;
					}

				}
			}
		}
		return returnValue;
	}
	
	/**
	 * A convenience method that allows the coder to check a display mask for a give effect
	 * 
	 * @param maskValue value to check against
	 * @param effectValue effect to be analyzed within the mask value.
	 * @return true if the effect can be found in the mask and false if not
	 */
	public static boolean hasDisplayEffect(int maskValue, int effectValue)
	{
		return FxGUIConstants.containsEffect(maskValue, effectValue);
	}
}
