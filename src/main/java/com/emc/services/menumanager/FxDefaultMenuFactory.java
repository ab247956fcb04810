package com.emc.services.menumanager;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.menu.FxMenu;

import java.util.HashMap;

/**
 * This class provides the context sensitive popup menu functionality in FX. It implements the {@link IFxMenuFactory} 
 * interface and must register with the the {@link FxMenuService} in order to place popup menus based on current 
 * table object or selection. It is possible to have more than one factory registered with the MenuService,
 * and the MenuService will determine what factory to query for a menu.
 * <P>
 * The MenuService determines the common key of the selected actionSource objects and calls getMenu() on
 * the first factory registered through its "addFactory()" interface method that supports that key,
 * passing in the actionSource array of objects.
 * <P>
 * {@link #getMaxSelectionCount(String)} is a method that is used by the MenuService to determine
 * when to call "getMenu()" based on the selection count of actionSource objects. This factory
 * always returns {@link #MAX_MENU_ITEMS}.
 * <P>
 * {@link #isKeySupported(String)} is a method used by the MenuManager to determine if a particular factory is
 * available to service a menu request based on an actionSource's String key value. It is wise to put unique key
 * values into your objects that implement IFxActionSource.
 * 
 * {@docRoot}
 */

public class FxDefaultMenuFactory implements IFxMenuFactory
{
    /**
     * Every key gets the same limit, so the service accepts a selection of 1 to 256 sources from
     * this factory and offers no menu for 257 or more.
     */
    private static final int MAX_MENU_ITEMS = 256;  // no more than 256 menu items
    private HashMap<String, FxMenu> _menuMap = null;

	/**
	 * The constructor.
	 */
    public FxDefaultMenuFactory()
	{
        super();
        // Lookups are exact and case-sensitive. The service passes the key of the first selected
        // source exactly as that source returned it.
        _menuMap = new HashMap<String, FxMenu>();
    }

    /**
     * Returns an FxMenu object that provides a popup menu for a particular object or selection of objects.
     * MenuService queries the factory by passing on an array of objects that implement {@link IFxActionSource}
     * through the method {@link IFxActionSource#getKey()}.
     * <P>
     * If you override this method, it is recommended that you use a factory key to make sure that your factory
     * is not handling other types of objects that you do not intend it to support. In other words, you
     * must use a convention for yourself to isolate factories to particular types of objects.
     */
    @Override
    public FxMenu getMenu(String key, IFxActionSource[] actionSources)
    {
        FxMenu menu = null;
        if(key != null)
        {
            // An unregistered key gives null. A registered key gives the same stored menu instance
            // on every call.
            menu = _menuMap.get(key);
        }
        return menu;
    }

    /**
     * Registers a menu with this default factory.
     * 
     * @param key the key-value of the object. <I>note: this is usually one of the keys in one of the objects
     * that implement the interface IFxActionSource</I>
     * @param menu the {@link FxMenu} that you want to associate (or register) with the key.
     */
    public void addMenu(String key, FxMenu menu)
    {
        // A null key or menu is ignored without error. Registering a key again replaces the
        // earlier menu.
        if(key != null && menu != null)
        {
            _menuMap.put(key, menu);
        }
    }

    /**
     * Shutdown this factory releasing all registered menus in its list.
     */
    @Override
    public void shutDown()
    {
        // After this, isKeySupported is false for every key, so the service no longer picks this
        // factory.
        _menuMap.clear();
    }

    /**
     * Returns the maximum number of objects that this factory will process. This default implementation
     * returns the number {@link #MAX_MENU_ITEMS}.
     * @param key the key associated with the {@link FxMenu}
     */
    @Override
    public int getMaxSelectionCount(String key)
    {
        return MAX_MENU_ITEMS;
    }

    /**
     * Returns whether the object key associated with an object that implements the {@link IFxActionSource}
     * interface is supported, or not. This default implementation returns true if the key
     * is registered.
     */
    @Override
    public boolean isKeySupported(String key)
    {
        boolean keySupported = false;
        if(key != null)
        {
            // A null key is reported as unsupported, which matches the null menu getMenu gives for
            // it.
            keySupported = _menuMap.containsKey(key);
        }
        return keySupported;
    }

}
