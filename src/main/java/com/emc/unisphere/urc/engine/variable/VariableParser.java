/*
 * Turns variable references and function-call strings into IValueObject values taken from
 * ConfigurationManager. parseVariable checks configured constants first and, only when a context
 * was supplied, resolves context-sensitive items, caching each resolved item per parser by name.
 * Dotted and bracketed forms then select a property, an array's size, an element, or an element's
 * property. parseFunction splits "name(a,b)" into a name and raw comma-separated parameters, then
 * looks up the FunctionItem and evaluates it with those parameters and the context. The static
 * helpers give ExpressionParser the same call-shape test and splitting.
 */
package com.emc.unisphere.urc.engine.variable;

import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.item.ContextSensitiveItem;
import com.emc.unisphere.urc.engine.variable.item.FunctionItem;
import com.emc.unisphere.urc.engine.variable.item.IConfigurationItem;
import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IntegerValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PrimitiveValueObject;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class VariableParser {
	/**
	 * Needs at least one character before "(" and a ")" as the very last character, so "f()"
	 * matches but "(x)" and "f(x)y" do not.
	 */
	private final static String FUNCTION_EXPRESSION = ".+\\(.*\\)";
	/**
	 * With the limit of 4 used below, trailing empty parts are kept, so "arr[2]" gives three parts
	 * (arr, 2, "") and "arr[2].name" gives four (arr, 2, "", name).
	 */
	private final static String NONFUNCTION_SPLITTER = "\\.|\\[|\\]";
	/**
	 * With limit 3, "f(a,b)" splits into f, "a,b" and a trailing empty part; "f(g(x))" yields "g"
	 * as its only parameter text, so a nested call is not passed on whole.
	 */
	private final static String FUNCTION_SPLITTER = "\\(|\\)";
	private IContext _context = null;
	/**
	 * Per-parser cache of resolved context items keyed by name, never cleared in this class; it
	 * stays null with the no-argument constructor.
	 */
	private Map<String, IValueObject> _cacheObjs = null;

	IURCLogger _logger = URCLoggerManager.getUrcLogger(this.getClass().getName());
	
	public static boolean isFunctionExpression(String expression){
		boolean bFunction = Pattern.matches(FUNCTION_EXPRESSION, expression);
		if(bFunction == true){
			return true;
		}
		return false;
	}
	
	public static String getFunctionName(String expression){
		if(VariableParser.isFunctionExpression(expression)){
			Pattern pattern = Pattern.compile(FUNCTION_SPLITTER);
			String[] parts = pattern.split(expression, 3);
			if(parts == null || parts.length < 2 || parts[0] == null || parts[1] == null){
				return null;
			}
			return parts[0];
		}else{
			return null;
		}
	}
	
	/**
	 * Returns null when the text is not call-shaped and an empty list for "f()"; parameters are
	 * split on commas without trimming, so "f(a, b)" gives "a" and " b".
	 */
	public static List<String> getFunctionParameterList(String expression)
	{
		List<String> plist = null;
		if(VariableParser.isFunctionExpression(expression)){
			plist = new ArrayList<String>();
			Pattern pattern = Pattern.compile(FUNCTION_SPLITTER);
			String[] parts = pattern.split(expression, 3);
			if(parts == null || parts.length < 2 || parts[0] == null || parts[1] == null){
				return null;
			}
			
			if(parts[1].length() != 0){
				String[] eachparts = parts[1].split(",");
				for(String p: eachparts){
					plist.add(p);
				}
			}	
		}		
		return plist;
	}	
	public VariableParser(IContext context ){
		_context = context;
		_cacheObjs = new Hashtable<String, IValueObject>();
	}
	
	/**
	 * Leaves both context and cache null, so parseVariable can resolve only constants.
	 */
	public VariableParser(){
		_context = null;
	}
	
	public IValueObject parseFunction(String expression) throws VariableParseException{
		if(expression == null){
			throw new VariableParseException("Invalid Expression : null");
		}
				
		if(VariableParser.isFunctionExpression(expression)){														
			Pattern pattern = Pattern.compile(FUNCTION_SPLITTER);
			String[] parts = pattern.split(expression, 3);
			if(parts == null || parts.length < 2 || parts[0] == null || parts[1] == null){
				throw new VariableParseException("Invalid function format : " + expression);
			}
			
			FunctionItem fitem = ConfigurationManager.getInstance().getFunctionItem(parts[0]);			
			if(fitem != null){
				List<String> plist = new ArrayList<String>();
				if(parts[1].length() != 0){
					String[] eachparts = parts[1].split(",");
					for(String p: eachparts){
						plist.add(p);
					}
				}
				
				// Parameters and context must be set on the item before parseConfiguration, which
				// evaluates with them.
				fitem.setParameters(plist);
				fitem.setContext(_context);
				return fitem.parseConfiguration();
			}else{
				throw new VariableParseException("No Function has been configured : " + parts[0]);
			}
		}else{
			throw new VariableParseException("Invalid Expression : " + expression);
		}
	}
	
	/**
	 * Returns null instead of throwing when no constant has that name, letting parseVariable fall
	 * through to context items.
	 */
	private IValueObject parseConstant(String name) throws VariableParseException{
		IValueObject retObj = null;
		IConfigurationItem item = ConfigurationManager.getInstance().getConstantItem(name);
		if(item == null){			
			return null;
		}
		
		retObj = item.parseConfiguration();
		return retObj;		
	}
	
	/**
	 * A cached value is returned without consulting configuration. On a miss the item gets the
	 * context and is evaluated; only non-null results are cached, and a missing item or null
	 * result throws, so failures are retried on the next call.
	 */
	private IValueObject getObjectByName(String name) throws VariableParseException{
		if(_cacheObjs == null){
			throw new VariableParseException("Contex is not available for parsing : " + name);
		}
		
		if(_cacheObjs.containsKey(name)){
			return _cacheObjs.get(name);
		}
		
		IValueObject retObj = null;
		ContextSensitiveItem item = ConfigurationManager.getInstance().getItem(name, _context);	
		if(item != null){
			item.setContext(_context);
			retObj = item.parseConfiguration();
		}
			
		if(retObj != null){
			_cacheObjs.put(name, retObj);
		}else{
			throw new VariableParseException("No item configuration " + name + " found in configuration");
		}		
		return retObj;
	}
	
	// Handles "name", "name.prop", "name[i]" and "name[i].prop"
	private IValueObject parseVaribleWithContext(String varialbeExpression) throws VariableParseException{
		Pattern pattern = Pattern.compile(NONFUNCTION_SPLITTER);
		String[] parts = pattern.split(varialbeExpression, 4);
		if(parts.length == 1){
			return getObjectByName(varialbeExpression);
		}else if(parts.length == 2){
			IValueObject obj = getObjectByName(parts[0]);
			if(obj != null){
				if(obj instanceof PlainValueObject){
					PlainValueObject pvo = (PlainValueObject)obj;
					return pvo.getProperty(parts[1]);
				}else if(obj instanceof ArrayValueObject && parts[1].equals("size") ){
					ArrayValueObject avo = (ArrayValueObject)obj;
					return new IntegerValueObject(avo.getLength());
				}
				_logger.error("Failed to find value for " + varialbeExpression);
				throw new VariableParseException("Invalid operation " + parts[1] + " on variable : " + parts[0]);
			}else{
				throw new VariableParseException("No Variable " + parts[0] + " has been configured. ");
			}
		} else if (parts.length == 3){
			IValueObject obj = getObjectByName(parts[0]);
			if(obj == null){
				throw new VariableParseException("No Variable " + parts[0] + " has been configured. ");
			}
			// "name[i]" returns element i of an array value; a non-array value falls through to
			// the generic error below.
			int index = Integer.parseInt(parts[1]);
			if(obj instanceof ArrayValueObject){
				ArrayValueObject avo = (ArrayValueObject)obj;
				return avo.getValue().get(index);
			}
		} else if (parts.length == 4) {
			// The empty third part between "]" and "." is ignored; the property name comes from
			// the fourth part.
			IValueObject upObj = getObjectByName(parts[0]);
			if(upObj != null) {
				int index = Integer.parseInt(parts[1]);
				Object obj = null;							
				if(upObj instanceof ArrayValueObject) {					
					ArrayValueObject avo = (ArrayValueObject)upObj;
					IValueObject ivobj = avo.getValue().get(index);
					if(ivobj != null){
						if(ivobj instanceof PlainValueObject){
							PlainValueObject pvo = (PlainValueObject)ivobj;
							PrimitiveValueObject pival = pvo.getProperty(parts[3]);
							if(pival != null){
								return pival;
							}else{
								throw new VariableParseException("No such property " + parts[3] + " exists in " + varialbeExpression);
							}							
						}else{
							throw new VariableParseException("Invalide syntax for array variable " + varialbeExpression);	
						}						
					}else{
						throw new VariableParseException("Failed to get array object at " + index + " for " + varialbeExpression);	
					}
				}else{
					throw new VariableParseException("Invalide syntax for no array variable " + varialbeExpression);
				}
			}else{
				throw new VariableParseException("No Variable " + parts[0] + " has been configured. ");
			}
			
		}
		// Only a three-part expression whose value is not an array reaches this point.
		_logger.error("Invalid Input : " + varialbeExpression);
		throw new VariableParseException("Invalid Variable Expression " + varialbeExpression);
	}
	
	/**
	 * Constants win over context items of the same name and resolve even without a context; any
	 * other name needs one.
	 */
	public IValueObject parseVariable(String varialbeExpression) throws VariableParseException {
		IValueObject obj = parseConstant(varialbeExpression);
		if(obj != null){
			return obj;
		}
		
		if(_context == null){
			_logger.error("Cannot parse expression " + varialbeExpression + "without context!");
			throw new VariableParseException("Context is not available for parsing" + varialbeExpression);
		}
		return parseVaribleWithContext(varialbeExpression);
	}		
}
