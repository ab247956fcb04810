/*
 * Message map that identifies its messages by one fixed category string and defines separate tab
 * bit masks, so 1 OR 2 gives 3.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class SpPorpertiesTabMessageMap extends FxAbstractMessageMap 
{
	public static final String CATEGORY = "SpPropetiesTab";

	// masks marking the tabs that need refresh
	public static final long GENERAL_TAB=1;
	public static final long NETWORK_TAB=2;

	public String getCategory()
	{
		return CATEGORY;
	}
}
