package com.emc.services.menumanager;

import com.emc.core.servicemgr.IFxService;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.menu.FxMenu;

import javax.swing.JComponent;

/**
 * This interface is used widgets and management windows themselves to interact with the
 * {@link com.emc.services.menumanager.FxMenuService} class in FX. This service maintains a collection of menu factory objects 
 * (which implement the interface {@link com.emc.services.menumanager.IFxMenuFactory}). When a widget or management window requests 
 * a popup menu, the service determines with menuFactory  provides that menu and sends a request.
 * 
 * @see com.emc.services.menumanager.IFxMenuFactory
 * @see com.emc.services.menumanager.FxDefaultMenuFactory
 * @see com.emc.services.menumanager.FxXMLMenuFactory
 * @see com.emc.services.menumanager.FxMenuService
 * 
 * {@docRoot}
 */
public interface IFxMenuService extends IFxService
{
    /**
     * The name to use when registering this service with the {@link com.emc.core.servicemgr.IFxServiceManager}.
     */
    String MENU_SERVICE_NAME = "MenuService";

    /**
	 * Requests a menu factory to display a popup menu for a selection of components implementing the interface
	 * {@link com.emc.guitoolkit.action.IFxActionSource}. The menu factory that is selected to show
	 * a menu depends on menu key values (defined how {@link com.emc.services.menumanager.IFxMenuFactory} is 
     * implemented by you). Once a factory is chosen to provide a menu,
	 * the {@link com.emc.guitoolkit.menu.FxMenu} is shown at the x,y location, 
	 * and a listener is placed on to its {@link javax.swing.JPopupMenu} so that the menu source
	 * is cleared after the menu is closed.  
     * @param actionSources the menu components listing
	 * @param xLoc the x location in pixels to display popup on.
	 * @param yLoc the y location in pixels to display popup on.
	 * @param comp the location component
	 */
	void handlePopUp(int xLoc, int yLoc, IFxActionSource[]actionSources, JComponent comp);

	/**
	 * Adds a menu factory to the collection of factories that are used by the service.
	 * 
	 * @param factory a factory that provides popup menus on a per object basis.
	 */
	boolean addFactory(IFxMenuFactory factory);

	/**
	 * Removes a menu factory from the collection of factories that are used by the service. 
	 * @param factory the factory
	 * @return true if it found one to remove
	 */
	boolean removeFactory(IFxMenuFactory factory);
	
	/**
	 * This method causes a menu factory to try not to display a popup menu. Instead, the menu object
	 * itself is returned. It is up to the consumer of the menu to attach it to another menu or hook
	 * into a different mechanism. This is particularly useful for combining components into subMenus.
	 * 
	 * @param actionSources the array of actionSources to get a menu for
	 * @return {@link FxMenu}
	 */
	FxMenu getMenu(IFxActionSource[] actionSources);
}
