/*
 * Builds a drop-down menu button whose entries switch a capacity view between most-free,
 * least-free and custom. The XML attributes "most", "least" and "custom" (each defaulting to true)
 * decide which entries appear, and "resource_bundle" can replace the bundle used for their labels.
 * getRootMenu builds a new menu each time, and both initialize and unInitialize install it before
 * calling the superclass. Each entry carries an FxViewBlockMenuHandler with the command "most",
 * "least" or "custom", the same strings as the MOST, LEAST and CUSTOM constants that
 * FcCapacityViewBlockPanel.titleButtonPushed compares against.
 */
package com.emc.fxcommon.guitoolkit.capacitypanel;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxMenuButton;
import com.emc.guitoolkit.displaybuilders.FxButtonResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.menu.FxMenu;
import com.emc.guitoolkit.menu.FxMenuItem;
import com.emc.guitoolkit.viewblock.FxViewBlockMenuHandler;

import javax.swing.Icon;

import org.w3c.dom.Node;

public class FcCapacityPanelToolsButton extends FxMenuButton
{
	//~ Constructors
	//=------------------------------------------------------------------------------------------=

	public FcCapacityPanelToolsButton(Node xmlNode) throws Exception
	{
		super(xmlNode);
		// Field initializers run once super(xmlNode) returns, so the true defaults are already in
		// place and are overwritten here from the attributes.
		bMost = FxXMLLoader.getAttributeValueAsBoolean(xmlNode, "most", true);
		bLeast = FxXMLLoader.getAttributeValueAsBoolean(xmlNode, "least", true);
		bCustom = FxXMLLoader.getAttributeValueAsBoolean(xmlNode, "custom", true);
		// Passing the current value as the fallback keeps the default bundle path when the
		// attribute is absent.
		_strBundle = FxXMLLoader.getAttributeValueAsString(xmlNode, "resource_bundle", _strBundle);
		setToolsButtonIcon();
	}

	public FcCapacityPanelToolsButton(String strTitle, Icon ImageIcon)
	{
		super("");
		setToolsButtonIcon();

	}

	//~ Methods
	//=------------------------------------------------------------------------------------------=

	public void setToolsButtonIcon()
	{
		applyDisplayableObject(new FxButtonResourceDisplayBuilder("FX_TOOL_DD", "com.emc.guitoolkit.viewblock.resources.titlebar"), - 1L);
	}

	public void initialize()
	{
		// The menu is installed before super.initialize so the superclass works with the freshly
		// built entries.
		setMenu(getRootMenu());
		super.initialize();
	}

	public void unInitialize()
	{
		setMenu(getRootMenu());
		super.unInitialize();
	}

	/**
	 * Entries are added in the fixed order most, least, custom; if all three flags are false, the
	 * returned menu is empty.
	 */
	protected FxMenu getRootMenu()
	{
		FxMenu rMenu = new FxMenu();
		FxMenuItem menuItem;		
		// Add a menu item for each enabled capacity view
		if (bMost)
		{
			FxResourceDisplayBuilder display = new FxResourceDisplayBuilder("MOST_FREE_CAPACITY", _strBundle);
			menuItem = new FxMenuItem(new FxViewBlockMenuHandler("most"), display);
			rMenu.add(menuItem);			
		}
		if (bLeast)
		{
			FxResourceDisplayBuilder display = new FxResourceDisplayBuilder("LEAST_FREE_CAPACITY", _strBundle);
			menuItem = new FxMenuItem(new FxViewBlockMenuHandler("least"), display);
			rMenu.add(menuItem);
		}
		
		if (bCustom)
		{
			FxResourceDisplayBuilder display = new FxResourceDisplayBuilder("CUSTOM_CAPACITY", _strBundle);
			menuItem = new FxMenuItem(new FxViewBlockMenuHandler("custom"), display);
			rMenu.add(menuItem);

		}
		return rMenu;
	}

	//~ Instance Fields
	//=------------------------------------------------------------------------------------------=
	private String _strBundle = "com.emc.fxcommon.guitoolkit.capacitypanel.resources.capacitypanel";
	private boolean bMost = true;
	private boolean bLeast = true;
	private boolean bCustom = true;
}
