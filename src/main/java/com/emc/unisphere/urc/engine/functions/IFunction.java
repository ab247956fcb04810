package com.emc.unisphere.urc.engine.functions;

import com.emc.unisphere.urc.engine.variable.VariableParseException;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;

import java.util.List;

/**
 * A user function variable, named by class in the variable definitions. FunctionItem creates a
 * new instance for every evaluation, sets the parameters, then (if the class has them) calls
 * public setContext(IContext) and setName(String), and finally run().
 */
public interface IFunction {
	/**
	 * @param parameters the comma separated parameters between the parentheses, in order
	 * @throws InvalidParameterException if the parameters do not suit the function
	 */
	public void setParameters(List<String> parameters) throws InvalidParameterException;

	/**
	 * @return the value of the function
	 */
	public IValueObject run() throws VariableParseException;
}
