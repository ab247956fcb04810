/*
 * Supplies the action and parameter IDs for the language pack tool and reads that tool's argument
 * back out of a ParamArrayList as a plain Java object. A missing entry or a failed conversion
 * becomes a NaviToolException.
 */
package com.emc.navisphere.service.svccommon.parameterDefinitions;

import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.NaviToolException;

public class LanguagePackActionFactory {
	private static final String LANGUAGE_PACK_TOOL_ACTION_ID = "LANGUAGE_PACK_TOOL";
	private static final String LANGUAGE_PACK_TOOL_PARAM_ID = "LANGUAGE_PACK_TOOL_PARAM";
	public static String getActionID () {
		return LANGUAGE_PACK_TOOL_ACTION_ID;
	}
	
	public static String getParamID () {
		return LANGUAGE_PACK_TOOL_PARAM_ID;
	}
	
	public static Object getLanguagePackActionParam (ParamArrayList paramList) throws NaviToolException {
		Object param = null;
		// The lookup uses the same ID that getParamID returns, so senders must store the value
		// under that name.
		INaviValue value = paramList.getParamValueByName(getParamID());
		
		// Both failures use error code 0, so only the message tells them apart.
		if (value == null) {
			throw new NaviToolException("LanguagePackActionFactory",
					0,
					"Invalid paratmeter: Null file upgrade tool param is passed in.");
		}
		try {
			param = value.getAsJavaObject();			
		} catch (Exception e) {
			throw new NaviToolException("LanguagePackActionFactory",
					0,
					"Invalid paratmeter: Failed to convert given parameter as Java object.");
		}
		return param;
	}
}
