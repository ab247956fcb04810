/*
 * Fetches the power-supply list through the session's expression parser and flags each typed
 * supply whose description matches neither accepted marker. runRule starts from a pass result and
 * switches to action required once such a supply is seen. Each time, it rebuilds the action text
 * from the growing comma-separated list of names that findSupplyName extracts. getPowerSupplies
 * turns the parser's array result into strings, and a URCException from it turns the whole result
 * into an internal error.
 */
package com.emc.unisphere.urc.conversion.rules;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.report.object.ISubText;
import com.emc.unisphere.urc.engine.report.object.IText;
import com.emc.unisphere.urc.engine.report.object.TextContainer;
import com.emc.unisphere.urc.engine.rule.run.AbstractURCRule;
import com.emc.unisphere.urc.engine.rule.run.DefaultRuleResult;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;
import com.emc.unisphere.urc.engine.variable.ExpressionParser;
import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Checks if AC power is used.
 *
 */
public class ACPowerRule extends AbstractURCRule {
	
    /**
     * Substring that marks an entry as a power-supply entry; entries without it are logged and
     * skipped as DAE entries.
     */
    private static final String POWER_SUPPLY_TYPE = "Type";
    private static final String FUNC_POWERSUPPLYS = "$getPowerSupplies()";
	private static final String POWER_SUPPLY_PREFIX = "200v";
	private static final String OPTIMUS_POWER_SUPPLY_TYPE = "110_220_op";
	private static IURCLogger _logger =
		URCLoggerManager.getUrcLogger(ACPowerRule.class);

	
	@Override
	public IRunRuleResult runRule() {
		ExpressionParser expressionPaser = getURCSession().getExpressionPaser();
		ISubText actionText = getLocalizedMessageAsIText("");
		ISubText resultText;
		IText powerSupplyDetail;
		IRunRuleResult.RuleResultType ruleResultType = IRunRuleResult.RuleResultType.NO_ACTION_NEEDED;
		// Pass texts are the defaults and survive only if the loop finds no supply needing a
		// change.
		resultText = getLocalizedMessageAsIText("AC_POWER_CHECK_RULE_RESULT_PASS");
		powerSupplyDetail = getLocalizedMessageAsIText("COMMON_RULE_PASS_ACTION");
		
	    try {
	        List<String> supplyList = getPowerSupplies( expressionPaser);
	        StringBuilder supplyString = new StringBuilder();
	
	        for (String supply : supplyList) {
	            if(!supply.contains(POWER_SUPPLY_TYPE)) {
	            	_logger.debug("skip DAE: "+ supply);
	            	continue;
	            }
	            // A supply containing either marker is accepted; any other typed supply fails the
	            // check.
	            if( supply.contains(POWER_SUPPLY_PREFIX)|| supply.contains(OPTIMUS_POWER_SUPPLY_TYPE )) {
	            	continue;
	            }
	            else {
	                // Names build up as "A, B, "; the substring below drops the trailing ", " so
	                // the message reads "A, B". The text is rebuilt on every failing supply, so
	                // the last one lists them all.
	                supplyString.append(findSupplyName(supply)).append(", ");
	                    ruleResultType = IRunRuleResult.RuleResultType.ACTION_REQUIRED;
	                    resultText = getLocalizedMessageAsIText("AC_POWER_CHECK_RULE_RESULT_FAIL");
	                    powerSupplyDetail = new TextContainer(
	                            getFormattedLocalizedMessage(
	                                    "AC_POWER_CHECK_RULE_ACTION_CHANGE_SUPPLY",
	                                    new Object[] { supplyString
	                                            .substring(0,
	                                                    supplyString.length() - 2) }));
	            }
	
			}
		} catch (URCException e) {
			// A failed lookup is reported as an internal error that still needs action, replacing
			// any partial result from the loop.
			_logger.error(e.getMessage());
			ruleResultType = IRunRuleResult.RuleResultType.ACTION_REQUIRED;
			resultText = getLocalizedMessageAsIText("COMMON_RULE_INTERNAL_ERROR");
			powerSupplyDetail = getLocalizedMessageAsIText("");
		}
	
		return new DefaultRuleResult(this,
				ruleResultType, resultText, powerSupplyDetail, actionText);
	}

	/**
	 * Splits the entry on commas and returns the text after the first "=" of the first item
	 * containing Name; e.g. "Name=PS0,Type=x" gives "PS0". Returns null when no item contains
	 * Name.
	 */
	private String findSupplyName(String info){
		String[] itemList = info.split(",");
		for(String item  : itemList) {
			if(item.contains("Name")){
				return item.split("=")[1];
			}
		}
		return null;
	}


    private List<String> getPowerSupplies(ExpressionParser expressionPaser)
            throws URCException {
        // The function must yield an ArrayValueObject, or URCException is raised and runRule
        // reports an internal error; non-plain elements are dropped from the list.
        IValueObject obj = expressionPaser.parseFunction(FUNC_POWERSUPPLYS);
        if (!(obj instanceof ArrayValueObject))
            throw new URCException(
                    "The valueObject should be an ArrayValueObject object");
        ArrayValueObject list = (ArrayValueObject) obj;
        int length = list.getLength();
        List<String> supplyList = new ArrayList<String>();
        for (int i = 0; i < length; i++) {
            IValueObject temp = list.getValueAt(i);
            if (temp instanceof PlainValueObject)
                supplyList.add(temp.getValueAsString());
        }
        return supplyList;
    }
	
}
