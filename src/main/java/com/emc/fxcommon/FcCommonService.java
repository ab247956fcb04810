/*
 * Implements IFxService under the fixed name FX_COMMON, with startup and shutdown hooks that do
 * nothing.
 */
package com.emc.fxcommon;

import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;

import java.util.Map;

public class FcCommonService implements IFxService {

	@Override
	public String getName() {
		return "FX_COMMON";
	}

	/**
	 * Both arguments are ignored and no state is kept.
	 */
	@Override
	public void startup(IFxServiceManager serviceManager,
			Map<String, String> context) {
	}

	@Override
	public void shutDown() {
	}

}
