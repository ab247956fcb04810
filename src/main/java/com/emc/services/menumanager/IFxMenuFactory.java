package com.emc.services.menumanager;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.menu.FxMenu;

/**
 * An interface for a menu factory used to provide menus based on runtime context. New menu factories
 * must be registered with the {@link FxMenuService} in order to return popup menus in a particular object state.
 * <P>
 * {@docRoot} 
 */

public interface IFxMenuFactory
{
	/**
	 * Returns an FxMenu object that provides a popup menu for a particular object or selection of objects.
	 * MenuService queries the factory by passing on an array of objects that implement {@link IFxActionSource}
	 * through the method {@link IFxActionSource#getKey()}.
	 * <P>
	 * If you override this method, it is recommended that you use a factory key to make sure that your factory
	 * is not handling other types of objects that you do not intend it to support. In other words, you
	 * must use a convention for yourself to isolate factories to particular types of objects.
	 */
    FxMenu getMenu(String key, IFxActionSource[]actionSources);
	
	/**
     * Shutdown this factory releasing all menus.
     */
    void shutDown();
    
	/**
     * Returns the maximum number of objects that this factory will process for a particular factory key. This
	 * helps the MenuService know when to call this factory's "getMenu()" method based on the number
	 * of selected objects.
     */
    int getMaxSelectionCount(String key);
    
	/**
	 * Tests whether the object key associated with an object that implements the {@link IFxActionSource}
	 * interface is supported, or not, by this factory.
	 */
	boolean isKeySupported(String key);

}
