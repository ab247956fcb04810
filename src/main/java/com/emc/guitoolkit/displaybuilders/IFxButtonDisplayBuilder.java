package com.emc.guitoolkit.displaybuilders;

import javax.swing.Icon;

/**
 * The display builder for buttons, which might contain a selected icon.
 */
public interface IFxButtonDisplayBuilder extends IFxDisplayBuilder 
{
	/**
	 * Returns an icon to use when the display item is selected.
	 * 
	 * @return The icon to use when the display item is selected.
	 */
	public Icon getSelectedIcon();
}
