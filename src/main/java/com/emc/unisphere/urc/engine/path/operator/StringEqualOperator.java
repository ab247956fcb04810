/*
 * Tests whether two parameters, each resolved by the session's expression parser, are equal while
 * ignoring case.
 */
package com.emc.unisphere.urc.engine.path.operator;

import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;

import java.util.List;

public class StringEqualOperator implements IBooleanOperator
{
    @Override
    public boolean evaluate(IURCSession session, List<String> parameters) throws URCException
    {
       if(parameters.size() != 2)
           throw new InvalidConditionException("Wrong number of parameters, expect 2 but get " + parameters.size());

       String parameter1 = "";
       String parameter2 = "";

       // The empty initial values are always overwritten here, and both sides are resolved before
       // they are compared.
       parameter1 = session.getExpressionPaser().parseStringExpression(parameters.get(0));
       parameter2 = session.getExpressionPaser().parseStringExpression(parameters.get(1));

       // Case is ignored, so "Thin" and "THIN" give true.
       return (parameter1.equalsIgnoreCase(parameter2));
    }
}
