/*
 * Looks up the minimum and maximum data mover counts for a model in maps built from expression
 * variables.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.common.StringMap;
import com.emc.unisphere.urc.engine.variable.ExpressionParser;
import com.emc.unisphere.urc.engine.variable.VariableParseException;

public class DataMoverConstants {
	/**
	 * Built on the first call and reused by every later call, whatever parser is passed then.
	 */
	private static StringMap _minDmMap = null;
	private static StringMap _maxDmMap = null;
	
	private static final String VAR_MIN_DM = "$MIN_DM_BY_MODEL";
	private static final String VAR_MAX_DM = "$MAX_DM_BY_MODEL";
	
	public static int getMinDataMover(ExpressionParser parser, String model) 
			throws VariableParseException {
		if(_minDmMap == null) {
			_minDmMap = StringMap.createStringMapByVariable(parser, VAR_MIN_DM);
		}
		
		// The map holds strings, so the model's entry must be a decimal integer or parseInt throws
		// NumberFormatException.
		return Integer.parseInt(_minDmMap.get(model));
	}
	
	public static int getMaxDataMover(ExpressionParser parser, String model) 
			throws VariableParseException {
		if(_maxDmMap == null) {
			_maxDmMap = StringMap.createStringMapByVariable(parser, VAR_MAX_DM);
		}
		
		return Integer.parseInt(_maxDmMap.get(model));
	}
}
