/*
 * Holds a target map entry with its previous and current connection flags.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;

public class TMEInfo {
	boolean bPrevConnected = false;
	boolean bCurrConnected = false;
	JEV_TargetMapEntry wobjTME = null;

	public TMEInfo() {
	}
}
