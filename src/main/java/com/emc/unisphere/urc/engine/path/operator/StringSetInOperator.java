/*
 * Tests whether a resolved string equals, ignoring case, any member of a string set parsed from
 * the second parameter by the session's expression parser.
 */
package com.emc.unisphere.urc.engine.path.operator;

import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;

import java.util.List;
import java.util.Set;

public class StringSetInOperator implements IBooleanOperator
{
                                                           @Override
    public boolean evaluate(IURCSession session, List<String> parameters) throws URCException
    {
       if (parameters.size() != 2) {
           throw new InvalidConditionException("Wrong number of parameters, expect 2 but get " + parameters.size());
       }

       String parameter1 = "";
       Set<String> parameter2 = null;

       parameter1 = session.getExpressionPaser().parseStringExpression(parameters.get(0));
       // The second parameter is parsed into a set of strings rather than resolved as one string.
       parameter2 = session.getExpressionPaser().parseStringSetExpression(parameters.get(1));
       // Each member is compared with equalsIgnoreCase, so "pool" matches "POOL"; an empty set
       // gives false.
       for (String p : parameter2)
       {
    	   if (p.equalsIgnoreCase(parameter1))
           {
               return true;
           }
       }
       return false;
    }

}
