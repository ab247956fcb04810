package com.emc.guitoolkit.displaybuilders;

import javax.swing.Icon;

/**
 * @file IFxDisplayBuilder.java
 * @description This interface provides methods to assist in the 
 * building of generic display components (e.g. combo boxes, tool bar buttons, etc.). 
 */
public interface IFxDisplayBuilder extends Comparable<Object> 
{
	/**
	 * Returns the name used to reference this item by the programmer or some internal
	 * identification.
	 * 
	 * @return The name used to reference this item by the programmer or some internal
	 * identification.
	 */
	public String getLocalizedName();
	
	/**
	 * Returns the text to use for display purposes.
	 * 
	 * @return The text to use for display purposes.
	 */
	public String getLocalizedText();
	
	/**
	 * Return the object represented by this item used for display support,
	 * e.g., when using a %1 format string.
	 * 
	 * @return The object represented by this item used for display support,
	 * e.g., when using a %1 format string.
	 */
	public Object getObject();
	
	/**
	 * Returns the icon used for display purposes.
	 * 
	 * @return The icon used for display purposes.
	 */
	public Icon getIcon();
	
	/**
	 * Returns the tool tip used for display purposes.
	 * 
	 * @return The tool tip used for display purposes.
	 */
	public String getToolTip();
}
