/*
 * Defines the message category and the tab descriptor codes that SubsystemActionsHelper publishes;
 * getCategory ties this map to that same category string.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class SystemPropertyTabMessageMap extends FxAbstractMessageMap
{
	/**
	 * The category.
	 */
	public static final String CATEGORY = "SystemPropertyTab";
	
  public final static long GENERAL_TAB = 1L;
  public final static long CACHE_TAB = 2L;

	public SystemPropertyTabMessageMap()
	{
		super();
	}
	public String getCategory()
	{
		return CATEGORY;
	}
}
