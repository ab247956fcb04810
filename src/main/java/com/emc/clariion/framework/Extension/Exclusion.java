/*
 * Holds one type-and-name pair, such as a menu item or tab, and reports a match only when both the
 * given type and name equal it exactly, case included.
 */
package com.emc.clariion.framework.Extension;

public class Exclusion
{
	public static final String MENUITEM = "MenuItem";
	public static final String MENU     = "Menu";
	public static final String REPORT   = "Report";
	public static final String TAB      = "Tab";
	
	private String _type;
	private String _name;
	
	public Exclusion(String type, String name)
	{
		_type = type;
		_name = name;
	}
	
	private boolean matches(String type, String name)
	{
		return _type.equals(type) && _name.equals(name);
	}
	
	public boolean isExcluded(String type, String name)
	{
		return matches(type, name);
	}
}
