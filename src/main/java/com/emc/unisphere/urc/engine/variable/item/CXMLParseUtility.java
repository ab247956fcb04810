/*
 * Converts Java objects produced by CXML unmarshalling into value objects by calling public
 * no-argument getters through reflection. parseOnePrimitive calls getValue, or isValue as a
 * fallback, and wraps a String, Long, Integer or Boolean result. parseOneObject calls get plus
 * each configured attribute name and runs every result through parseOnePrimitive, collecting them
 * by name into a PlainValueObject. parseArray calls the getter named after the nested object item,
 * requires an ArrayList, and parses each element with parseOneObject. Primitive and array failures
 * throw VariableParseException, while a failing attribute in parseOneObject is logged and stored
 * with a null value.
 */
package com.emc.unisphere.urc.engine.variable.item;

import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.VariableParseException;
import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.BoolValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IntegerValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.LongValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PrimitiveValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.StringValueObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class to provide static methods to parse string/long/int/bool/plain/array value objects
 * from the input Java Object. It does not parse object variable, but set up the plain value object
 * for that.
 * This class does not restrict to the Java object from the CXML input, it can be from other input.
 *
 */
public class CXMLParseUtility {
	
	
	/**
	 * Parse input Java object for one primitive value object.
	 * If the input object is not primitive, then throw VariableParseException
	 * The convention is there is getter getValue() or isValue() in the CXML class.
	 * @param input The input Java object
	 * @return Primitive value Object
	 * @throws VariableParseException
	 */
	public static PrimitiveValueObject parseOnePrimitive(Object input) throws VariableParseException {
		// A logger is looked up by this class's name on every call; the class keeps no logger
		// field and holds no state between calls.
		URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).debug("Parse Primitive!");
		if(input == null) 
			throw new VariableParseException("Invalid input, object is null");
		// getValue is tried first and isValue only when getValue cannot be found, so a class
		// exposing both is read through getValue.
		Method method = null;
		try {
			// getMethod finds only public methods, inherited ones included, that take no
			// arguments.
			method = input.getClass().getMethod("getValue");
			
		} catch (NoSuchMethodException e) {
			// A missing getValue is only a warning because isValue is still tried next.
			URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).warning("No such method getValue " + e.getMessage());
		} catch (SecurityException e) {
			URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).warning("Cannot execute getValue method due to security error " + e.getMessage());
		}
		if (method == null) {
			try {
				method = input.getClass().getMethod("isValue");
			} catch (NoSuchMethodException e) {
				URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).warning("No such method isValue " + e.getMessage());
			} catch (SecurityException e) {
				URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).warning("Cannot execute isValue method due to security error " +e.getMessage());
			}
		}
		// Neither getter was found; the earlier lookup failures were only warned about, so the
		// call fails here.
		if(method == null) {
			URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("There is not getValue and isValue method");
			throw new VariableParseException("There is not getValue and isValue method");
		}
		Object result = null;
		try {
			// An exception thrown inside the getter arrives wrapped in InvocationTargetException;
			// invoke also boxes a primitive return, so an int getter yields an Integer.
			result = method.invoke(input); 
		} catch (IllegalAccessException e1) {
			URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Illegal access when executing getValue method " + e1.getMessage());
			throw new VariableParseException("Cannot access the method " + method.getName(), e1);
		} catch (IllegalArgumentException e1) {
			URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Illegal argument when executing getValue method " + e1.getMessage());
			throw new VariableParseException("Wrong argument to call the method " + method.getName(), e1);
		} catch (InvocationTargetException e1) {
			URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Invocation execption when executing getValue " + e1.getMessage());
			throw new VariableParseException("Exception when calling the method " + method.getName(), e1);
		}
		// A getter returning null counts as a failure, not as an empty value.
		if(result == null) {
			URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Failed to invoke the method!");
			throw new VariableParseException("Failed to call the method " + method.getName());
		}
		
		// Only these four boxed types are mapped; for example an Integer 5 becomes
		// IntegerValueObject(5), while a Double or Short falls through to the error below.
		if (result instanceof String) {
			return new StringValueObject((String) result);
		} else if (result instanceof Long) {
			return new LongValueObject((Long) result);
		} else if (result instanceof Integer) {
			return new IntegerValueObject((Integer) result);
		} else if (result instanceof Boolean) {
			return new BoolValueObject((Boolean) result);
		} 
		URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Not a supported type " + result.getClass().getName());
		throw new VariableParseException(result.getClass().getName() +  " is not a supported primitive type");
	}
	
	/**
	 * Parse one object which is inside the CXML class. The object will be plain value instead of array.
	 * The convention is that getter within in the class.
	 * @param input The input object from the CXML
	 * @param request The object item defined in the configuration
	 * @return The parsed one object (the object is not array, get the properties in the object as the attributes)
	 * @throws VariableParseException
	 */
	public static PlainValueObject parseOneObject(Object input, CXMLObjectItem request) throws VariableParseException {
		URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).debug("Parse Object! " + request.name);
		if(input == null) 
			throw new VariableParseException("Invalid input, object is null");
		// Keys are the configured attribute names; a HashMap keeps no particular order.
		Map<String, PrimitiveValueObject> map = new HashMap<String, PrimitiveValueObject>();
		// attributesNames must be set; an empty list yields a PlainValueObject over an empty map.
		for (String name : request.attributesNames) {
			// The getter name is "get" plus the attribute name exactly as written, so case must
			// match: attribute "Size" calls getSize(), while "size" would look for getsize().
			String methodName = "get" + name;
			Method method = null;
			try {
				method = input.getClass().getMethod(methodName);
			} catch (NoSuchMethodException e) {
				// Unlike the primitive and array paths, a missing getter here is only logged and
				// the attribute ends up with a null value.
				URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("No such method " + methodName + " : " + e.getMessage());
			} catch (SecurityException e) {
				URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Cannot execute " + methodName +" method due to security error " + e.getMessage());
			}
			Object result = null;
			if (method == null)
				URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("No attribue " + name + " is available!");
			else {
				try {
					// Invocation failures are logged and leave result null instead of aborting the
					// whole object.
					result = method.invoke(input); 
				} catch (IllegalAccessException e1) {
					URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Illegal access when executing " + methodName + " method " + e1.getMessage());
				} catch (IllegalArgumentException e1) {
					URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Illegal argument when executing " + methodName + " method " + e1.getMessage());
				} catch (InvocationTargetException e1) {
					URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Invocation execption when executing " + methodName + " " + e1.getMessage());
				}
			}
			
			PrimitiveValueObject pvo = null;
			// A null result, whether from a missing getter, a failed call or a getter that
			// returned null, still gets a map entry with a null value.
			if (result == null) {
				URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Failed to get the property of " + name + " of object " + request.name);
			}else {
				try{
					// The getter's result is unwrapped again through its own getValue or isValue,
					// so a getter returning a bare String or Integer, which have neither method,
					// fails here and the attribute maps to null.
					pvo = CXMLParseUtility.parseOnePrimitive(result);
				} catch(VariableParseException e) {
					// Conversion failure is downgraded to a warning, leaving pvo null.
					URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).warning("Failed to get the property of " + name + " of object " + request.name);
				}
			}
			// A null attribute name is skipped; every other name gets an entry, possibly with a
			// null value.
			if (name != null)
				map.put(name, pvo);
		}
		// Attributes that could not be read appear in the map with null values rather than being
		// left out.
		return new PlainValueObject(map);
	}
	
	/**
	 * Parse one array value object from the CXML class.
	 * @param input The CXML class Java object
	 * @param request The object parsing configuration item for array.
	 * @return One array value Object
	 * @throws VariableParseException
	 */
	public static ArrayValueObject parseArray(Object input, CXMLArrayItem request) throws VariableParseException {
		URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).debug("Parse Array! " + request.name);
		if(input == null) 
			throw new VariableParseException("Invalid input, object is null");
		Object list = null;
		// The getter on the container is named after the nested object item, not this array item:
		// an objectItem named "Lun" calls getLun(); objectItem must be set.
		String methodName = "get" + request.objectItem.name;
		Method method = null;
		try {
			// Unlike parseOneObject, every lookup or call failure here throws, so one bad array
			// getter fails the whole variable.
			method = input.getClass().getMethod(methodName);
		} catch (NoSuchMethodException e) {
			URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("No such method " + methodName + " : " + e.getMessage());
			throw new VariableParseException("There is not method " + methodName, e);
		} catch (SecurityException e) {
			URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Cannot execute " + methodName +" method due to security error " + e.getMessage());
			throw new VariableParseException("Call " + methodName + " failed due to security issue.", e );
		}
		if (method == null ) {
			URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("No object " + request.objectItem.name + " is available!");
			throw new VariableParseException("Cannot get method " + methodName);
		}
		else {
			try {
				list = method.invoke(input); 
			} catch (IllegalAccessException e1) {
				URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Illegal access when executing " + methodName + " method " + e1.getMessage());
				throw new VariableParseException("Failed to call " + methodName, e1);
			} catch (IllegalArgumentException e1) {
				URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Illegal argument when executing " + methodName + " method " + e1.getMessage());
				throw new VariableParseException("Failed to call " + methodName, e1);
			} catch (InvocationTargetException e1) {
				URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Invocation execption when executing " + methodName  + " " + e1.getMessage());
				throw new VariableParseException("Failed to call " + methodName, e1);
			}
		}
		// A null list is a failure rather than an empty array.
		if (list == null) {
			URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Method " + methodName + " returned null");
			throw new VariableParseException("Failed to call " + methodName);
		}
		// Only an object whose exact runtime class is java.util.ArrayList is accepted; any other
		// List implementation or an ArrayList subclass takes the error branch.
		if(list.getClass().equals(ArrayList.class)) {
			@SuppressWarnings("unchecked")
			ArrayList<Object> oraList = (ArrayList<Object>)list;
			List<IValueObject> arrayList = new ArrayList<IValueObject>();
			// Every element is parsed with the same objectItem, so all share one attribute list
			// and keep list order; a list of three elements gives three PlainValueObjects, an
			// empty list gives an empty ArrayValueObject, and a null element throws from
			// parseOneObject.
			for (Object obj : oraList)
				arrayList.add(parseOneObject(obj, request.objectItem));
			return new ArrayValueObject(arrayList);
		} else {
			URCLoggerManager.getUrcLogger(CXMLParseUtility.class.getName()).error("Object type is not an array " + list.getClass().getName());
			throw new VariableParseException("Non Array parsed for array object ");
		}
		
	}
	
}
