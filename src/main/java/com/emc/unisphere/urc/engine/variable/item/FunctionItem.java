package com.emc.unisphere.urc.engine.variable.item;

import com.emc.unisphere.urc.engine.functions.IFunction;
import com.emc.unisphere.urc.engine.functions.InvalidParameterException;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.IContext;
import com.emc.unisphere.urc.engine.variable.VariableParseException;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Generic function variable configuration item. It parse the user function variable {@link IFunction}
 *
 */
public class FunctionItem extends ConfigurationItem {
	private List<String> parameters;
	/**
	 * Kept here because this class does not extend ContextSensitiveItem. It stays null unless
	 * setContext is called before parsing.
	 */
	private IContext _context = null;
	public String className;
	IURCLogger _logger = URCLoggerManager.getUrcLogger(this.getClass().getName());
	
	/**
	 * Set the parameters passed to the user function variable
	 * @param parameters The parameters for the user function variable
	 */
	public void setParameters(List<String> parameters) {
		this.parameters = parameters;
	}
	
	/**
	 * Set the {@link IContext} passed to the user function variable.
	 */
	public void setContext(IContext context){
		_context = context;
	}
	
	/**
	 * Parse the function variable by instantiate and run the user function {@link IFunction}
	 */
	@Override
	public IValueObject parseConfiguration() throws VariableParseException {
		// A new instance is created on every call, so no function state carries over between
		// parses.
		Class<?> farClass = null;
		Object far = null;
		try {
			farClass = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new VariableParseException("Failed to parse function variable " + className, e);
		}
		try {
			// The class needs an accessible no-argument constructor. Otherwise this fails with a
			// VariableParseException.
			far = farClass.newInstance();
		} catch (InstantiationException e) {
			throw new VariableParseException("Failed to parse function variable " + className, e);
		} catch (IllegalAccessException e) {
			throw new VariableParseException("Failed to parse function variable " + className, e);
		}
		if (far instanceof IFunction) {
			IFunction fn = (IFunction) far;
			try {
				// The order matters: parameters are set first, then context, then name, and run
				// comes last. setParameters therefore cannot rely on the context or name.
				fn.setParameters(parameters);
			} catch (InvalidParameterException e) {
				throw new VariableParseException("Invalid input parameters!", e);
			}
			// setContext and setName are optional on the function. They are found only by exact
			// parameter type, and a missing or failing method is only logged.
			_invokeMethod(farClass, far, "setContext", new Class[]{IContext.class}, _context);
			_invokeMethod(farClass, far, "setName", new Class[]{String.class}, getName());
			return fn.run();
		} else {
			throw new VariableParseException("Wrong configuration of function variable " + className);
		}
	}
	
	@Override
	public String toString() {
		return "FunctionName=" + name;
	}
	
	/**
	 * Any exception is caught and logged as a warning, so an optional setter never stops parsing.
	 */
	private void _invokeMethod(Class<?> clazz, Object target, String methodName, Class<?>[] paramClazz, Object... paramValue){
		try {
			Method method =clazz.getMethod(methodName, paramClazz);
			if(method != null){
				method.invoke(target, paramValue);
			}
		}catch (Exception e) {
			_logger.warning("Failed to invoke method, method name = " + methodName);
		}
	}
}
