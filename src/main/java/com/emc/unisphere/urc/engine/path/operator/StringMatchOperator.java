/*
 * Applies one of six string match types, fixed at construction, to two parameters. The first
 * parameter is always resolved by the session's expression parser. The second is resolved too,
 * except for a regular expression, which is used as written. Prefix, suffix and substring checks
 * use String methods, with lower-casing for the ignore-case variants, and a regular expression
 * must match the whole resolved first parameter.
 */
package com.emc.unisphere.urc.engine.path.operator;

import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringMatchOperator implements IBooleanOperator
{
    public enum MatchType
    {
        MATCH_TYPE_START_WITH_IGNORE_CASE,
        MATCH_TYPE_START_WITH,
        MATCH_TYPE_END_WITH_IGNORE_CASE,
        MATCH_TYPE_END_WITH,
        MATCH_TYPE_CONTAIN_SUBSTRING,
        MATCH_TYPE_REGULAR_EXPRESSION
    };
    
    /**
     * The default is always replaced by the constructor; the field has package visibility.
     */
    MatchType _type = MatchType.MATCH_TYPE_START_WITH_IGNORE_CASE;
    
    public StringMatchOperator(MatchType type)
    {
        this._type = type;
    }
    
    @Override
    public boolean evaluate(IURCSession session, List<String> parameters) throws URCException
    {
       boolean result = false;
       if (parameters.size() != 2) {
           throw new InvalidConditionException("Wrong number of parameters, expect 2 but get " + parameters.size());
       }

       String parameter1 = session.getExpressionPaser().parseStringExpression(parameters.get(0));
       // The raw value is kept here and stays in use only for the regular-expression type.
       String parameter2 = parameters.get(1);
       
       // a regular expression is used as written, other patterns are resolved first
       boolean parseReference = true;
       if (_type.equals(MatchType.MATCH_TYPE_REGULAR_EXPRESSION))
       {
           parseReference = false;
       }
       if (parseReference)
       {
           parameter2 = session.getExpressionPaser().parseStringExpression(parameters.get(1));
       }
       
       // For example, "Pool_01" starts with "pool" ignoring case, so the test is true.
       if(_type.equals(MatchType.MATCH_TYPE_START_WITH_IGNORE_CASE))
       {
           result = parameter1.toLowerCase().startsWith(parameter2.toLowerCase());
       }
       else if(_type.equals(MatchType.MATCH_TYPE_START_WITH))
       {
           result = parameter1.startsWith(parameter2);
       }
       else if(_type.equals(MatchType.MATCH_TYPE_END_WITH_IGNORE_CASE))
       {
           result = parameter1.toLowerCase().endsWith(parameter2.toLowerCase());
       }
       else if(_type.equals(MatchType.MATCH_TYPE_END_WITH))
       {
           result = parameter1.endsWith(parameter2);
       }
       else if(_type.equals(MatchType.MATCH_TYPE_CONTAIN_SUBSTRING))
       {
           result = parameter1.contains(parameter2);
       }
       else if(_type.equals(MatchType.MATCH_TYPE_REGULAR_EXPRESSION))
       {
           // The pattern is compiled on every call, and an invalid pattern throws
           // PatternSyntaxException, which is unchecked and not an URCException.
           Pattern pattern = Pattern.compile(parameter2);
           Matcher matcher = pattern.matcher(parameter1);
           // matches() requires the whole input to match, so pattern "abc" against "abc123" gives
           // false.
           result = matcher.matches();
       }
       else
       {
           // Every current MatchType value has a branch above, so this runs only for a value added
           // without one.
           throw new InvalidConditionException("Invalid match type");
       }
       
       return result;
    }

}
