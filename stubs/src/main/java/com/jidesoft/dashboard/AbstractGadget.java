// Stand-in for com.jidesoft.dashboard.AbstractGadget (commercial JIDE Dashboard, not served): key, name, description and icons of a gadget.
package com.jidesoft.dashboard;

import javax.swing.Icon;

public abstract class AbstractGadget implements Gadget
{
	private final String _key;
	private String _name;
	private String _description = null;
	private Icon _icon = null;
	private Icon _largeIcon = null;
	private GadgetManager _gadgetManager = null;

	public AbstractGadget(String key)
	{
		_key = key;
		_name = key;
	}

	public String getKey()
	{
		return _key;
	}

	public String getName()
	{
		return _name;
	}

	public void setName(String name)
	{
		_name = name;
	}

	public String getDescription()
	{
		return _description;
	}

	public void setDescription(String description)
	{
		_description = description;
	}

	public Icon getIcon()
	{
		return _icon;
	}

	public void setIcon(Icon icon)
	{
		_icon = icon;
	}

	public Icon getLargeIcon()
	{
		return _largeIcon;
	}

	public void setLargeIcon(Icon largeIcon)
	{
		_largeIcon = largeIcon;
	}

	public GadgetManager getGadgetManager()
	{
		return _gadgetManager;
	}

	public void setGadgetManager(GadgetManager gadgetManager)
	{
		_gadgetManager = gadgetManager;
	}
}
