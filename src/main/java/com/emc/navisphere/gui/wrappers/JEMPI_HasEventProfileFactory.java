/*
 * Wraps an INaviObject as a JEMPI_HasEventProfile only when its instance class name matches
 * EMPI_HasEventProfile. Three convenience overloads supply defaults and delegate to the full
 * Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/* ======================= EMPI_HasEventProfile ======================= */
public class JEMPI_HasEventProfileFactory {
	public static JEMPI_HasEventProfile Create(INaviObject namv) {
		// Defaults to not live, with no notifications.
		return Create(namv, false, null);
	}

	public static JEMPI_HasEventProfile Create(INaviObject namv, boolean live) {
		return Create(namv, live, null);
	}

	public static JEMPI_HasEventProfile Create(INaviObject namv,
			String[] notifications) {
		return Create(namv, true, notifications);
	}

	public static JEMPI_HasEventProfile Create(INaviObject namv, boolean live,
			String[] notifications) {
		JEMPI_HasEventProfile jnObj = null;
		// The match is exact and case-sensitive, and a mismatch returns null.
		if (namv.getInstanceName().getClassName().equals(
				"EMPI_HasEventProfile")) {
			jnObj = new JEMPI_HasEventProfile(namv, live, notifications);
		}
		return jnObj;
	}
}
