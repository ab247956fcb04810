/*
 * Tests whether two parameters, each resolved by the session's expression parser, are equal as
 * integers.
 */
package com.emc.unisphere.urc.engine.path.operator;

import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;

import java.util.List;

public class IntegerEqualOperator implements IBooleanOperator
{
    @Override
    public boolean evaluate(IURCSession session, List<String> parameters) throws URCException
    {
       // Exactly two parameters are required, and any other count is a condition error.
       if(parameters.size() != 2)
           throw new InvalidConditionException("Wrong number of parameters, expect 2 but get " + parameters.size());

       int parameter1 = 0;
       int parameter2 = 0;

       try
       {
           // Each side is resolved before parsing, so if they resolve to "05" and "5", both parse
           // to 5 and the test is true.
           parameter1 = Integer.parseInt(
                            session.getExpressionPaser().parseStringExpression(parameters.get(0)));

           parameter2 = Integer.parseInt(
                            session.getExpressionPaser().parseStringExpression(parameters.get(1)));
       }
       catch(NumberFormatException e)
       {
           throw new InvalidConditionException("Integer parameters are expected");
       }

       return (parameter1 == parameter2);
    }
}
