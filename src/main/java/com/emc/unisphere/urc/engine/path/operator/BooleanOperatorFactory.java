/*
 * Maps an operator name to a new IBooleanOperator instance, with five supported names.
 * validOperatorList holds the same five names that createOperator accepts, and an unknown name
 * raises InvalidConditionException.
 */
package com.emc.unisphere.urc.engine.path.operator;

import com.emc.unisphere.urc.engine.URCException;

import java.util.HashSet;
import java.util.Set;

public class BooleanOperatorFactory
{
    public static final String OPERATOR_STRING_START_WITH_IGNORE_CASE = "startsWithIgnoreCase";
    public static final String OPERATOR_STRING_EQUAL = "stringEqualIgnoreCase";
    public static final String OPERATOR_INTEGER_EQUAL = "intEqual";
    public static final String OPERATOR_STRING_CONTAIN_INLIST = "stringInListIgnoreCase";
    public static final String OPERATOR_INTEGER_CONTAIN_INLIST = "intInList";

    /**
     * The set is public and mutable, and createOperator never consults it, so a name added here
     * without a matching branch below still fails.
     */
    public static final Set<String> validOperatorList = new HashSet<String>();
    static{
          validOperatorList.add(OPERATOR_INTEGER_EQUAL);
          validOperatorList.add(OPERATOR_INTEGER_CONTAIN_INLIST);
          validOperatorList.add(OPERATOR_STRING_EQUAL);
          validOperatorList.add(OPERATOR_STRING_CONTAIN_INLIST);
          validOperatorList.add(OPERATOR_STRING_START_WITH_IGNORE_CASE);
    }

    /**
     * Names must match exactly and case-sensitively, so "intequal" throws; each call returns a
     * fresh operator object.
     */
    public static IBooleanOperator createOperator(String operatorName) throws URCException
    {
        if(operatorName.equals(OPERATOR_STRING_EQUAL))
        {
            return new StringEqualOperator();
        }
        else if(operatorName.equals(OPERATOR_INTEGER_EQUAL))
        {
            return new IntegerEqualOperator();
        }
        else if(operatorName.equals(OPERATOR_STRING_CONTAIN_INLIST))
        {
            return new StringSetInOperator();
        }
        else if(operatorName.equals(OPERATOR_INTEGER_CONTAIN_INLIST))
        {
            return new IntegerSetInOperator();
        }
        else if(operatorName.equals(OPERATOR_STRING_START_WITH_IGNORE_CASE))
        {
            // Only the start-with-ignore-case match type can be created through this factory.
            return new StringMatchOperator(StringMatchOperator.MatchType.MATCH_TYPE_START_WITH_IGNORE_CASE);
        }
        else
        {
            throw new InvalidConditionException("Wrong operator: " + operatorName);
        }
    }
}
