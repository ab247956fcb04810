/*
 * Menu whose items are rebuilt from the current selection. For exactly one source it lists that
 * object's disks as submenus. Each submenu fills itself with the disk's regular menu when selected
 * and empties when deselected. A null source clears it; with several sources this class removes
 * nothing itself.
 */
package com.emc.navisphere.gui.jnfx.framework.menu;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.menu.FxMenu;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_LUNFactory;
import com.emc.services.menumanager.IFxMenuService;

import java.awt.Component;

import javax.swing.JMenu;

import org.w3c.dom.Node;

public class JNfxDynamicMenu extends JNfxMenu
{
	public JNfxDynamicMenu(Node node) throws Exception
	{
		super(node);
	}
	
	/**
	 * Overridden as empty so the constructor loads no child items from the XML node.
	 */
	protected void addMenuItems(Node componentNode)
	{
	}
	
	public void setMenuSource(IFxActionSource[] source)
	{
		super.setMenuSource(source);
		
		if (source==null)
		{
			removeAll();
		}
		else if (source.length==1)
		{
			removeAll();
			INaviInstanceName name = getInstanceNameFromActionSource (source[0]);
			// Resolves the selected object from the shared pool and asks it for its disks; a null
			// array adds nothing.
			JEV_DiskDevice[] luns = JEV_LUNFactory.Create( ObjectPool.getInstance().getOrCreateObject(name)).EV_HasDisk(null);
			if(luns!=null)
			for(int u=0;u< luns.length;u++)
			{
					String x = null;
					// A disk whose display text cannot be built is skipped after printing the
					// error, so the remaining disks still appear.
					try {
						x = luns[u].getNaviObject().getDisplayBuilder().getLocalizedText();
						add(new InstanceMenu(x,luns[u].getInstanceName()));
					} catch (Exception e) {
						e.printStackTrace();
					}
			}

		}
	}
	
	public class InstanceMenu extends JMenu
	{
		INaviInstanceName _instance = null;
		public InstanceMenu (String text, INaviInstanceName instance)
		{
			super(text);
			_instance = instance;
		}
		
		public void setSelected(boolean  selected)
		{
			if (selected==true)
			{
				// The menu for this disk is fetched from the menu service and pointed at the disk,
				// and its components are moved into this submenu.
				FxMenu mo = (((IFxMenuService)FxServiceFactory.getService("MenuService")).getMenu(
						new IFxActionSource[]{(IFxActionSource)_instance}));
				mo.setMenuSource(new IFxActionSource[]{(IFxActionSource)_instance});

				Component[] comp = mo.getMenuComponents();
				for(int u=0;u<comp.length;u++)
				{
					add(comp[u]);
				}
			}
			else
			{
				// Deselecting clears the items so the next selection rebuilds them fresh.
				removeAll();
			}
			
			super.setSelected(selected);
		}
	}
	

}
