/*
 * Base layer for EMPI_HasEventProfile that defines no properties or methods; its four constructors
 * only forward the wrapped INaviObject, the live flag and the notification names to JEV_BASE.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/* ======================= EMPI_HasEventProfile ======================= */
public class JEMPI_HasEventProfileAuto extends
		JEV_BASE {
	public JEMPI_HasEventProfileAuto(INaviObject namv) {
		super(namv);
	}

	public JEMPI_HasEventProfileAuto(INaviObject namv, boolean live) {
		super(namv, live);
	}

	public JEMPI_HasEventProfileAuto(INaviObject namv, String[] notifications) {
		super(namv, notifications);
	}

	public JEMPI_HasEventProfileAuto(INaviObject namv, boolean live,
			String[] notifications) {
		super(namv, live, notifications);
	}

}
