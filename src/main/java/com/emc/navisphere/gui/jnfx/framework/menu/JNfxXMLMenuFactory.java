package com.emc.navisphere.gui.jnfx.framework.menu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.menu.FxMenu;
import com.emc.services.menumanager.FxXMLMenuFactory;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*

	Contents
	
	JNfxXMLMenuFactory - Menu factory for Frameworks
	
	Description
	
	This class extends FxXMLMenuFactory and creates JNfxMenu objects from the
	"Menu" tags of the XML menu definition.
	
	Each menu is added under its Id and under every object type listed in its
	"ForObjectType" attribute.

*/
public class JNfxXMLMenuFactory extends FxXMLMenuFactory
{
	public JNfxXMLMenuFactory(String fileName)
	{
		super(fileName);
	}
	
	/** 
	 * This method is getting all of the "Menu" tags from the XML file
	 * It then calls methods to add the menu to the "Menu Type List"
	 * @param rootElement - the root node of the XML document.
	 */
	protected void loadMenuXML(Element rootElement)
	{
		try {
			ArrayList components = new ArrayList();
			// Each Menu tag found here becomes a JNfxMenu, which then adds its own child items.
			List childNodes = FxXMLLoader.getChildNodesByTagName(rootElement, "Menu");
			if (childNodes != null)
			{
				for (int u = 0; u < childNodes.size(); u++)
				{
					Node n = (Node)childNodes.get(u);
					FxMenu menuItem = (FxMenu)FxXMLLoader.createObject(n, JNfxMenu.class, JNfxMenu.class);
					// Menus without an Id are dropped, even when ForObjectType is set.
					if (menuItem != null && menuItem.getMenuId()!=null )
					{ 
						addMenu(menuItem.getMenuId(), menuItem);
						addMenuUsingType(menuItem, n);
					}
				}
			}
		} catch (Exception e){
			FxCoreLogManager.getCoreLogger(this).exception(e);
		}
	}
	
	/*
	 * This method adds the menu under each object type listed in the "ForObjectType" attribute.
	 */
	protected void addMenuUsingType(FxMenu menuItem, Node n)
	{
		String strForObjectType = FxXMLLoader.getAttributeValue(n, "ForObjectType");	
		if (strForObjectType != null)
		{
			// For example, "A, ,B" registers the menu under A and B. Blank and whitespace-only
			// entries are skipped.
			String[] objectTypes = strForObjectType.split(",");
			for (int u = 0; u < objectTypes.length; u++)
			{
				String ot = objectTypes[u];
				if (ot!=null) 
				{
					String ot1 = ot.trim();
					if (ot1.length()>0)
						addMenu(ot1, menuItem);
				}
			}
		}
	}
}
