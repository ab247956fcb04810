package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;

/**
 * <p>EngModeHelper is used to check if Software Wizard is running in engineering mode.
 */
public class EngModeHelper {
	
	/**
	 * check if Software Wizard is running in engineering mode.
	 * @return true if Software Wizard run in eng mode, otherwise return false.
	 */
	public static boolean getEngineeringMode(){
		
		boolean isEngMode = false;
		
		// The service is looked up by name on every call.
		IFxModeService modeSvc = (IFxModeService)FxServiceFactory.getService("ModeService");
		
		FxMode mode = modeSvc.getMode("ENG_MODE");
		// A mode that is not defined counts as not active.
		if(mode != null){
			if(mode.isModeActive()){
				isEngMode = true;
			}
		}
		return isEngMode;
	}
}
