package com.emc.navisphere.gui.jnfx.explorer.filter;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

/**
 * This is a straightforward implementation of an IFilterOption that allows for
 * an optional resource manager to be used to find a localized name 
 */
public class DefaultFilterOption implements IFilterOption
{
	protected String _strName = null;
	protected String _strLocalizedName = null;
	
	public DefaultFilterOption( String sName, JNfxResourceManager mgr)
	{
		_strName = sName;
		// Without a manager the localized name stays null, and getLocalizedName falls back to the
		// raw name.
		if(mgr != null)
		{
			_strLocalizedName = mgr.getString(sName);
		}
	}
	
	public DefaultFilterOption(String sName)
	{
		this(sName, null);
	}
	
	@Override
    public String getName()
	{
		return _strName;
	}
	
	@Override
    public String getLocalizedName()
	{
		String sLocalizedName = _strLocalizedName;
		// This also covers a manager that returned null for the name.
		if(sLocalizedName == null)
		{
			sLocalizedName = getName();
		}
		return sLocalizedName;
	}
	
	@Override
    public String toString()
	{
		return getLocalizedName();
	}
}
