/*
 * Resolves "$"-prefixed references inside text through one shared VariableParser, and builds
 * string or integer sets from brace-delimited lists. parseStringExpression splits on single
 * whitespace characters and replaces each "$" token with its variable value or, failing that, a
 * function result, then rejoins the tokens with spaces. Both set parsers run that substitution
 * over the text between the braces first, then split on braces and commas and resolve each element
 * again. Integer elements may be literals, one "+" or "-" between two operands, or "[start,end]"
 * ranges, and non-literal operands go back through parseStringExpression.
 */
package com.emc.unisphere.urc.engine.variable;

import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ExpressionParser {
	IURCLogger _logger = URCLoggerManager.getUrcLogger(this.getClass().getName());
	private VariableParser _vParser = null;
	/**
	 * Matches one whitespace character, so a run of spaces yields empty tokens that are skipped
	 * but still rejoined; tabs and newlines come back as single spaces.
	 */
	private static final String STRING_SPLITTER = "[\\n\\t\\s]";
	private static final String VARIABLE_PREFFIX = "$";
	private static final String SET_SPLITTER = "[\\{\\}\\,]";
	private static final String PLUS_OPERATOR = "+";
	private static final String MINUS_OPERATOR = "-";
	
	public ExpressionParser(IContext context) {
		_vParser = new VariableParser(context);
	}
	
	/**
	 * Without a context the VariableParser resolves only configured constants as variables, so
	 * other "$" names fail, though function calls are still attempted.
	 */
	public ExpressionParser(){
		_vParser = new VariableParser();
	}
	
	/**
	 * Strips only the leading "$" and, unlike parseStringExpression, tries no function fallback;
	 * lookup errors reach the caller.
	 */
	public IValueObject parseVariableExpression(String variableExpression) throws VariableParseException {
		if(variableExpression.startsWith(VARIABLE_PREFFIX)){
			return _vParser.parseVariable(variableExpression.substring(1));
		}else{
			throw new VariableParseException("Invalid variable format : " + variableExpression);
		}
	}
	
	public String parseStringExpression(String input) throws VariableParseException{
		if(input == null){
			throw new VariableParseException("Invalid expression null");
		}
	
		String[] sArray = input.split(STRING_SPLITTER);
		for(int i = 0; i < sArray.length; i++){
			if(sArray[i].length() == 0 || !sArray[i].startsWith(VARIABLE_PREFFIX)){
				continue;
			}
			IValueObject value = null;			
			// Variable lookup comes first and its failure is ignored; only a null value leads to
			// the function attempt below, whose failure is ignored too.
			try {
				value = _vParser.parseVariable(sArray[i].substring(1));
			} catch (VariableParseException e) {					
			}
							
			if(value == null){
				try{
					value = parseFunction(sArray[i]);
				} catch (VariableParseException e) {						
				}
			}			
			
			// A token that neither lookup resolves, or whose value string is null, stays as
			// written, so "$unknown" passes through unchanged.
			if(value != null){
				String ivString = value.getValueAsString();
				if(ivString != null){
					sArray[i] = ivString;
				}
			}
		}
		
		// Each token is followed by one space and the result trimmed: "a\tb  $x" with $x resolving
		// to "5" becomes "a b  5".
		String retstr = "";
		for(String s: sArray){
			retstr = retstr.concat(s).concat(" ");
		}
		
		return retstr.trim();		
	}
		
	public Set<String> parseStringSetExpression(String setExpression) throws VariableParseException
	{		
		if(setExpression.startsWith("{") && setExpression.endsWith("}")){								
			String params = parseStringExpression(setExpression.substring(1, setExpression.length()-1));			
			String[] paramsArray = params.split(SET_SPLITTER);
			Set<String> retSet = new TreeSet<String>();
			for(int i = 0; i < paramsArray.length; i++){
				String curvalue = paramsArray[i].trim();
				if(curvalue.length() == 0){
					continue;
				}
				
				// The first pass works on whitespace tokens, so in "{$v, a}" the token "$v," is
				// looked up with its comma attached; when that misses, the bare "$v" left after
				// splitting is retried here.
				String strValue = parseOneString(curvalue);
				
				if(strValue != null){					
					retSet.add(strValue);
				}
			}										
			return retSet;
		}else{
			throw new VariableParseException("Invalid Set Expression : " + setExpression);
		}					
	}
	
	
	/**
	 * Tries a function call before a variable, the reverse of parseStringExpression, and logs each
	 * failure as a warning. The text comes back unchanged when neither resolves, and null only
	 * when the resolved value's string is null, which the caller drops.
	 */
	private String parseOneString(String sValue) throws VariableParseException
	{	
		IValueObject value = null;
		if(sValue == null || sValue.length() == 0 ){
			throw new VariableParseException("Invalid expression " + sValue);
		}
		
		if(sValue.startsWith(VARIABLE_PREFFIX)){				
			try{
				value = parseFunction(sValue);
			}catch(VariableParseException e){
				_logger.warning("Failed to parse " + sValue + " as a function " + e.getMessage());
			}
			
			if(value == null){
				try {
					 value = _vParser.parseVariable(sValue.substring(1));
				} catch (VariableParseException e) {
					_logger.warning("Failed to parse " + sValue + " " + e.getMessage());
				}
			}					
		}
			
		if(value != null){
			return value.getValueAsString();
		} else {
			return sValue;
		}
	}
	
	/**
	 * Accepts an integer literal, else splits on "+" (checked before "-") and requires exactly two
	 * operands, else resolves the whole text as a variable. "3 + 4" gives 7 and "-5" is taken as a
	 * literal, but "-$n" splits into an empty first operand, which variableToInt rejects.
	 */
	private Integer parseOneStringAsInt(String svalue) throws VariableParseException
	{
		try{
			return Integer.parseInt(svalue.trim());
		}catch(NumberFormatException e){
		}
		
		if(svalue.contains(PLUS_OPERATOR)){
			String[] exps = svalue.trim().split("\\" + PLUS_OPERATOR);
			if(exps.length != 2){
				throw new VariableParseException("Invalid plus Expression : " + svalue);
			}
			
			return parsePlus(exps[0].trim(), exps[1].trim());			
		}else if(svalue.contains(MINUS_OPERATOR)){
			String[] exps = svalue.trim().split("\\" + MINUS_OPERATOR);
			if(exps.length != 2){
				throw new VariableParseException("Invalid plus Expression : " + svalue);
			}
			
			return parseMinus(exps[0].trim(), exps[1].trim());			
		}
		
		return variableToInt(svalue);
	}
	
	/**
	 * Both bounds are inclusive, so "[2" and "4]" give {2, 3, 4}; a start above the end gives an
	 * empty set rather than an error.
	 */
	private Set<Integer> parseRangeString(String startvalue, String endvalue) throws VariableParseException
	{
		Integer start = parseOneStringAsInt(startvalue);				
		Integer end = parseOneStringAsInt(endvalue);
		Set<Integer> retSet = new TreeSet<Integer>();
		for(int i = start; i <= end; i++){
			retSet.add(i);
		}
		return retSet;
	}
	
	private Integer parsePlus(String opa1, String opa2) throws VariableParseException	
	{
		Integer value1 = variableToInt(opa1);		
		Integer value2 = variableToInt(opa2);		
		return value1 + value2;		
	}	
	
	private Integer parseMinus(String opa1, String opa2) throws VariableParseException{
		Integer value1 = variableToInt(opa1);														
		Integer value2 = variableToInt(opa2);
		return value1 - value2;
	}
	
	/**
	 * Tries a literal first; otherwise non-empty text is substituted by parseStringExpression and
	 * the result must parse as an integer. "$n" with n resolving to "12" returns 12, while null,
	 * empty text or a result like "12 apples" throws.
	 */
	private Integer variableToInt(String toParse) throws VariableParseException
	{
		Integer retValue = null;
		try
		{
			retValue = Integer.parseInt(toParse);
		}
		catch(Exception except)
		{
			
		}

		if(retValue != null)
		{
            return retValue;
		}
		
		if(toParse == null || toParse.length() == 0){
			throw new VariableParseException("Invalide Variable " + toParse);
		}
				
		String value = parseStringExpression(toParse);						
		try{
			return Integer.parseInt(value);
		} catch (Exception ex){
			throw new VariableParseException("Invalid Variable Expression : " + toParse, ex);
		}
	}													
			
	/**
	 * Example: "{1, [3,5], $n + 1}" with $n resolving to "9" substitutes to "1, [3,5], 9 + 1",
	 * splits into 1, [3, 5] and 9 + 1, and returns [1, 3, 4, 5, 10].
	 */
	public Set<Integer> parseIntegerSetExpression(String setExpression) throws VariableParseException {		
		if(setExpression.startsWith("{") && setExpression.endsWith("}")){								
			String params = parseStringExpression(setExpression.substring(1, setExpression.length()-1));
			String[] paramsArray = params.split(SET_SPLITTER);
			Set<Integer> retSet = new TreeSet<Integer>();
			for(int i = 0; i < paramsArray.length; i++){
				String curvalue = paramsArray[i].trim();
				if(curvalue.length() == 0){
					continue;
				}
				
				// a range "[start,end]" spans two comma-separated parts
				if(curvalue.startsWith("[")){
					// The range's comma splits it in two, so the end part is consumed here and
					// must exist and end with "]"; advancing i also makes the loop skip it.
					i += 1;
					if(i == paramsArray.length){
						throw new VariableParseException("Invalid Set Expression : " + setExpression);
					}
					
					String nextvalue = paramsArray[i].trim();
					if(!nextvalue.trim().endsWith("]")){
						throw new VariableParseException("Invalid Set Expression : " + setExpression);
					}
					
					// Bounds resolve through parseOneStringAsInt, so "[$lo,$hi]" works even though
					// its token starts with "[" and was left alone by the substitution pass.
					Set<Integer> rangeSet = parseRangeString(curvalue.substring(1), nextvalue.substring(0, nextvalue.length()-1));
					if(rangeSet != null){
						retSet.addAll(rangeSet);
					}
					
				}else{
					Integer value = parseOneStringAsInt(curvalue);
					if(value != null){
						retSet.add(value);
					}
				}
			}										
			return retSet;
		}else{
			throw new VariableParseException("Invalid Set Expression : " + setExpression);
		}		
	}
	
	/**
	 * Example: "$max($a,7)" with $a resolving to "3" is rebuilt as "max(3,7)" and evaluated by
	 * VariableParser.parseFunction. Parameters are not trimmed, so in "$f($a, $b)" the second is "
	 * $b", which does not start with "$" and is passed on literally.
	 */
	public IValueObject parseFunction(String functionInput) throws VariableParseException {
		IValueObject retObj = null;
		if(functionInput == null || functionInput.length() == 0){
			throw new VariableParseException("Invalid Expression, expression cannot be null or empty");
		}
		
		if(!functionInput.startsWith(VARIABLE_PREFFIX)){
			throw new VariableParseException("Invalid Expression, expression must start with " + VARIABLE_PREFFIX + " :" + functionInput);
		}
		
		String function = functionInput.substring(1);						
		if(VariableParser.isFunctionExpression(function) != true) {
			throw new VariableParseException("Invalid Expression :" + functionInput);
		}
		
		List<String> plist = VariableParser.getFunctionParameterList(function);
		if(plist == null){
			throw new VariableParseException("Invalid Expression :" + functionInput);
		}
		
		List<String> final_plist = new ArrayList<String>();
		for(String pString: plist){
			IValueObject varValueObj = null;
			if(pString.length() > 0 && pString.startsWith("$")){
				try{
					
					varValueObj = _vParser.parseVariable(pString.substring(1));
				}catch(VariableParseException e){
									
				}
				if(varValueObj != null){
					final_plist.add(varValueObj.getValueAsString());
				} 
			}
			
			if(varValueObj == null){
				final_plist.add(pString);
			}
		}
				
		String functionName = VariableParser.getFunctionName(function);
		if(functionName == null){
			throw new VariableParseException("Invalid Expression :" + functionInput);
		}
		
		StringBuffer sb = new StringBuffer(functionName + "(");
		for(int i = 0; i < final_plist.size(); i++){
			String pstring = final_plist.get(i);
			sb.append(pstring);
			
			if(i != final_plist.size() - 1){
				sb.append(",");
			}
		}		
		sb.append(")");
		
		retObj = _vParser.parseFunction(sb.toString());
		return retObj;
	}		

}
