/*
 * Declares a contract for storing and reading string values by string key.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.displayInterfaces;

public interface ITreeTableColumnValueInterface
{
	public void putPropertyMapValue(String _strKey, String _strValue);
	public String getPropertyValue(String _strKey);
}
