/*
 * Tests whether a resolved integer is a member of an integer set parsed from the second parameter
 * by the session's expression parser.
 */
package com.emc.unisphere.urc.engine.path.operator;

import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;

import java.util.List;
import java.util.Set;

public class IntegerSetInOperator implements IBooleanOperator
{
                                                           @Override
    public boolean evaluate(IURCSession session, List<String> parameters) throws URCException
    {
       if (parameters.size() != 2) {
           throw new InvalidConditionException("Wrong number of parameters, expect 2 but get " + parameters.size());
       }

       int parameter1 = 0;
       Set<Integer> parameter2 = null;
       try
       {
           // The left side is resolved as a string and parsed to an int, while the right side is
           // parsed directly into a set of integers.
           parameter1 =
               Integer.parseInt(session.getExpressionPaser().parseStringExpression(parameters.get(0)));
           parameter2 =
               session.getExpressionPaser().parseIntegerSetExpression(parameters.get(1));
       }
       catch(NumberFormatException e)
       {
           throw new InvalidConditionException("Integer parameters are expected");
       }

       // The int is boxed for the lookup; for example, 3 against the set {1, 3, 5} gives true.
       return parameter2.contains(parameter1);
    }

}
