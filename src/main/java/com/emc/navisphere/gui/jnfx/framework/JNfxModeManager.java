/*
 * A deprecated IFxService named "NaviModeManager" whose startup and shutDown methods do nothing
 * and which holds no state.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;

import java.util.Map;

@Deprecated
public class JNfxModeManager implements IFxService {

	public void startup(IFxServiceManager manager, Map options) {
	}

    public String getName() {
        return("NaviModeManager");
    }

    public void shutDown() {
    }
}
