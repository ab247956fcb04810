/*
 * Holds one discovered service: its kind, its read object and its read-only flag.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class LegacyService {
	public int type; // LegacyArrayInfo.LEGACY or LegacyArrayInfo.NAS

	public INaviObject read;

	public boolean readOnly;
}
