/*
 * Menu built from an XML node. The node supplies an optional display builder, a display handler,
 * the Id, the mnemonic and the sort order. Its Menu, MenuItem and Separator children become sorted
 * child components. A menu whose display builder is null is flagged as a root menu; this happens
 * when the node has no resource_key. Subclasses can override addMenuItems to change how children
 * are built, and can use getInstanceNameFromActionSource to turn a selection into an instance
 * name.
 */
package com.emc.navisphere.gui.jnfx.framework.menu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxDisplayHandler;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.menu.FxMenu;
import com.emc.guitoolkit.menu.FxSeparator;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class JNfxMenu extends FxMenu
{
	// true if this menu is a root menu (created without a display builder)
	protected boolean _bRootMenu = false;
	/**
	 * setMenuSource clears this whenever the source is null or the menu is not a root menu.
	 */
	protected INaviObject[] _objects = null;
	
	public JNfxMenu()
	{
		
	}
	
	public JNfxMenu(IFxDisplayBuilder displayBuilder, IFxDisplayHandler displayHandler, String strId)
	{
		super(displayBuilder, displayHandler, strId);
		
		// A null display builder is the only condition that marks a root menu.
		if (displayBuilder == null)
		{
			_bRootMenu = true;
		}
	}

	public JNfxMenu(Node componentNode) throws Exception
	{
		// The three-argument constructor runs first, so _bRootMenu is set before addMenuItems.
		// Because addMenuItems can be overridden, a subclass override runs before that subclass's
		// own field initializers.
		this(createNaviDisplayBuilder(componentNode), createDisplayHandler(componentNode), FxXMLLoader.getAttributeValue(componentNode, "Id"));
		
		FxButton.setMnemonic(componentNode,this);
		addMenuItems(componentNode);
		// Sort order defaults to 0 when the attribute is absent.
		setSortOrder(FxXMLLoader.getAttributeValueAsInt (componentNode, "sortorder", 0));
	}
	
	protected INaviInstanceName getInstanceNameFromActionSource(IFxActionSource source)
	{
		INaviInstanceName name = null;
		// Direct instance names are returned as they are; extended sources are unwrapped only when
		// their action object is a NaviScope.
		if (source instanceof INaviInstanceName)
		{
			name = (INaviInstanceName)source;
		}
		else if (source instanceof IFxExtendedActionSource)
		{
			IFxExtendedActionSource src = (IFxExtendedActionSource)source;
			if(src.getActionObject() instanceof NaviScope)
			{ 
				// If the scope's base object is a Navi object, its instance name is used;
				// otherwise the action object itself is tested as a Navi object, then as an
				// instance name.
				if(((NaviScope)src.getActionObject()).getBaseObject() instanceof INaviObject)
				{
					name = (((NaviScope)src.getActionObject()).getBaseObject()).getInstanceName();
				} 
				else if(src.getActionObject() instanceof INaviObject)
				{
					name = ((INaviObject)src.getActionObject()).getInstanceName();	
				}
				else if(src.getActionObject() instanceof INaviInstanceName)
				{
					name = (INaviInstanceName)src.getActionObject();
				}	
			}
		}
		
		// Null when the source matches none of these cases.
		return name;
	}
	
	public void setMenuSource (IFxActionSource[] source)
	{
		super.setMenuSource(source);
		if (source!=null && _bRootMenu)
		{
			// Names are gathered one per source index; sources that cannot be resolved leave null
			// entries.
			INaviInstanceName[] names = new INaviInstanceName[source.length];
			for(int u=0;u< source.length;u++)
			{
				names[u] = getInstanceNameFromActionSource(source[u]);
			}
		}
		else
		{
			_objects = null;
		}
		
	}
	
	protected void addMenuItems(Node componentNode)
	{
		if(componentNode!=null)
		{
			// Any exception is logged and not rethrown. Children are all created before any is
			// added, so an exception during creation leaves the menu without children.
			try {
			NodeList subNodes = componentNode.getChildNodes();
	        ArrayList listOfComponents = new ArrayList(); 
	        IFxOrderable.FxOrderableComparator comp = new IFxOrderable.FxOrderableComparator();
	        
	        // add in the sub components
	        if (subNodes != null)
	        {
	        	// check to see if it is a menu component
	        	
	        	for (int u = 0; u < subNodes.getLength(); u++)
	        	{
	        		Node n = subNodes.item(u);
	        		// Child nodes with other names, such as text or whitespace nodes, are ignored.
	        		if (n != null && n.getNodeName().equals("Menu"))
	        		{
	        			// Nested Menu nodes are created with JNfxMenu as the class to build.
	        			Object menu = FxXMLLoader.createObject(n, JNfxMenu.class, JNfxMenu.class);
	        			listOfComponents.add(menu);
	        		}
	        		// add in additional child nodes of type Separator
	        		else if (n != null && n.getNodeName().equals("Separator"))
	        		{
	        			Object sepr = FxXMLLoader.createObject(n, FxSeparator.class, FxSeparator.class);
	        			listOfComponents.add(sepr);	        			
	        		}
	        		// add in additional child nodes of type MenuItem
	        		else if (n != null && n.getNodeName().equals("MenuItem"))
	        		{
	        			Object menuItem = FxXMLLoader.createObject(n, JNfxMenuItem.class, JNfxMenuItem.class);
	        			listOfComponents.add(menuItem);	        			
	        		}
	        	}
	        	// All collected children are sorted with the orderable comparator before any is
	        	// added.
	        	Collections.sort(listOfComponents, comp);
	        	Component c = null;
	        	for (int u = 0; u < listOfComponents.size(); u++)
	        	{
	        		c = (Component)listOfComponents.get(u);
	        		// Null results from object creation are skipped.
	        		if (c != null)
	        		{
	        			this.add(c);
	        		}
	        	}	        	
	        }
			}
			catch (Exception e){
				FxCoreLogManager.getCoreLogger(this).exception(e);
			}
		}
	}
	
	public static IFxDisplayBuilder createNaviDisplayBuilder(Node componentNode)
	{
	     JNfxDisplayBuilder displayBuilder = null;
	     
		// a display builder is only created when a resource key is given;
		// otherwise null is returned
	   	if(FxXMLLoader.getAttributeValue(componentNode, "resource_key") != null)
	   	{
	    	// create a JNfxDisplayBuilder 
	    	displayBuilder = new JNfxDisplayBuilder(componentNode);
	   	}
	   	
	    // A null result here makes the menu built from this node a root menu.
	    return(displayBuilder);
	}
}
