/*
 * Wraps a flex port object and adds a version-gated query of supported SFP speeds, returning a
 * fixed single-entry fallback whenever the object's CIMOM is older than 6.29.0 or the query fails.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_FlexPort extends JEV_FlexPortAuto {
	/**
	 * The field is static, so it is shared by all instances.
	 */
	private static long[] sfpSpeeds;
	public JEV_FlexPort(INaviObject nOb) {
		super(nOb);
	}
	public JEV_FlexPort(INaviObject nOb, boolean bExtraInfo) {
		super(nOb,bExtraInfo);
	}
	public JEV_FlexPort(INaviObject nOb, String[] associations) {
		super(nOb,associations);
	}
	public JEV_FlexPort(INaviObject nOb, boolean bExtraInfo, String[] associations) {
		super(nOb,bExtraInfo,associations);
	}
	
	public long[] SupportedSFPSpeeds(INaviObject nObj) throws Exception {
		long[] sfpSpeeds = new long[1];
		// The fallback value stays in place if the version check fails or the inherited call
		// throws before assigning.
		sfpSpeeds[0] = 0xffff;
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(nObj, "6.29.0")) {
			try {
				sfpSpeeds = super.SupportedSFPSpeeds();
			} catch (Exception e) {
				// The exception is logged and swallowed, so callers get the fallback array
				// instead.
				JNfxLog.ERROR(e.toString(), "JEV_FlexPort::SupportedSFPSpeeds");
			}
		}
		return sfpSpeeds;
	}
}
