/*
 * Gives per-model Fibre Channel port limits and the number of ports per SLIC, read from expression
 * variables through an ExpressionParser.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.common.StringMap;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.ExpressionParser;
import com.emc.unisphere.urc.engine.variable.VariableParseException;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IntegerValueObject;

public class PortConstants {
	/**
	 * Both maps are built on first use and kept in static fields for every later call, whatever
	 * parser is passed then.
	 */
	private static StringMap _maxOnBoardFcPortMap = null;
	private static final String VAR_MAX_ONBOARD_FCPORT = "$MAX_FC_PORT_ON_BOARD_BY_MODEL";

	private static StringMap _maxFcPortInSlicMap = null;
	private static final String VAR_MAX_PORTS_IN_SLIC = "$MAX_FC_PORT_IN_SLIC_BY_MODEL";
	
	private static final int DEFAULT_PORT_PER_SLIC = 4;
	
	public static int getMaxOnBoardFCPort(ExpressionParser parser, String model) 
			throws URCException {
		if (_maxOnBoardFcPortMap == null) {
			_maxOnBoardFcPortMap = StringMap.createStringMapByVariable(parser, VAR_MAX_ONBOARD_FCPORT);
		}

		// Values are stored as strings, so a non-integer entry makes parseInt throw
		// NumberFormatException.
		return Integer.parseInt(_maxOnBoardFcPortMap.get(model));
	}

	public static int getMaxFCPortInSlic(ExpressionParser parser, String model) 
			throws URCException {
		if (_maxFcPortInSlicMap == null) {
			_maxFcPortInSlicMap = StringMap.createStringMapByVariable(parser, VAR_MAX_PORTS_IN_SLIC);
		}

		return Integer.parseInt(_maxFcPortInSlicMap.get(model));
	}

	/**
	 * Not cached: the variable is parsed again on every call.
	 */
	public static int getPortPerSlic(ExpressionParser parser) {
		try {
			IValueObject valueObj = parser.parseVariableExpression("$PORT_PER_SLIC");
			// A value that is not an IntegerValueObject falls back to the default silently; only a
			// VariableParseException is logged.
			if (valueObj instanceof IntegerValueObject) {
				return ((IntegerValueObject) valueObj).getValue();
			}
		} catch (VariableParseException e) {
			URCLoggerManager.getUrcLogger(PortConstants.class).error(
					"Failed to get the pre-defined variable $PORT_PER_SLIC, using default.");
		}

		// Gives 4 when the variable fails to parse or is not an integer.
		return DEFAULT_PORT_PER_SLIC;
	}
}
