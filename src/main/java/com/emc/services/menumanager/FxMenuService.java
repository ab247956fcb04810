package com.emc.services.menumanager;

import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.menu.FxMenu;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.util.Collection;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * This class is used by framework components and widgets requiring a popup context menu.
 * This class provides a service that routes new popupMenu creations to the correct IFxMenuFactory.
 * This service maintains a collection of menuFactory objects. When a component or widget
 * requests a popup menu, the service determines if any menuFactory objects provide that menu,
 * and if so, shows or returns that menu.
 * 
 * {@docRoot}
 */
public final class FxMenuService implements IFxMenuService
{
    /**
     * This list is created only in startup, so any call before startup throws
     * NullPointerException. The Vector keeps insertion order, and that order decides which factory
     * wins a key.
     */
    private Collection<IFxMenuFactory> _factoryList = null;

    /**
     * Add an IFxMenuFactory object that will be used to get popup menus that can be used for
     * a particular object or a selection of objects.
     */
    @Override
    public boolean addFactory(IFxMenuFactory menuFactory)
    {
        boolean bAdded = false;
        // A factory that is already registered (by equals) is refused and false is returned, so no
        // factory appears twice in the search order.
        if(menuFactory != null && !_factoryList.contains(menuFactory))
        {
            _factoryList.add(menuFactory);
            bAdded = true;
        }
        return bAdded;
    }

    /**
     * Removes a menu factory.
     */
    @Override
    public boolean removeFactory(IFxMenuFactory menuFactory)
    {
        boolean bRemoved = false;

        if(menuFactory != null)
        {
            bRemoved = _factoryList.remove(menuFactory);
        }
        return bRemoved;
    }

    /**
     * Gets a menu factory for a particular object key associated with a menu type. For example,
     * a selection may contain objects of the same key-value. If it does, we recognize
     * that it is a <I>homogeneous</I> selection, and put out a request for a menu. If more than
     * one factory supports the key, the first registered one is used.
     *
     * @param menuId the key associated with the objects to display menus for
     * @return {@link IFxMenuFactory}
     */
    private IFxMenuFactory getMenuFactory(String menuId)
    {
        IFxMenuFactory factory = null;
        if(menuId != null)
        {
            // The loop walks a snapshot, so factories added or removed during isKeySupported do
            // not disturb it.
            Object[] arrayFactory = _factoryList.toArray();
            for(int ii = 0; ii < arrayFactory.length; ii++)
            {
                IFxMenuFactory factoryItr = (IFxMenuFactory)arrayFactory[ii];
                // The first supporting factory in registration order wins. Later factories that
                // support the same key are never asked.
                if(factoryItr.isKeySupported(menuId))
                {
                    factory = factoryItr;
                    break;
                }
            }
        }
        return factory;
    }

    /**
     * Sends a request to other menu factories to display a popup menu at the particular
     * X and Y screen coordinates. This method is usually invoked in response to a popup
     * listener.
     */
    @Override
    public synchronized void handlePopUp(final int nXLoc, final int nYLoc, final IFxActionSource[] actionSources, final JComponent comp)
    {
        // The key is null for a null or empty array, for any null source or null key, and for
        // mixed keys. A null key finds no factory, so nothing is shown.
        String menuId;
        menuId = getMenuKey(actionSources);
        final IFxMenuFactory factory = getMenuFactory(menuId);

        // The factory check must stay first. A null actionSources array yields no factory, so its
        // length is never read.
        if(factory != null && actionSources.length <= factory.getMaxSelectionCount(menuId))
        {
            // Unlike getMenu(IFxActionSource[]), the menu is used without clone(), so the
            // factory's own instance receives the source and is shown.
            final FxMenu menu = factory.getMenu(menuId, actionSources);
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public Object doInBackground()
                {
                    // The source is set before done() runs, so the popup is always built against
                    // the current selection.
                    menu.setMenuSource(actionSources);
                    return null;
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void done()
                {
                    try
                    {
                        JPopupMenu popUp = menu.getPopupMenu();
                        // A new listener is added for each showing. It removes itself when the
                        // popup closes, so listeners do not pile up on a reused menu.
                        popUp.addPopupMenuListener(new MyPopupListener(menu, factory));
                        popUp.show(comp, nXLoc, nYLoc);
                    }
                    finally
                    {
                        // The wait cursor is cleared even if building or showing the popup throws.
                        FxHourGlassService.setWaitCursor(false);
                    }
                }
            };

            // The cursor is set before execute and stays on until done() finishes. The worker starts after the
            // event-queue tasks already queued: a menu that this click closed clears its source first, and does not
            // clear the source that the worker sets for the new popup.
            FxHourGlassService.setWaitCursor(true);
            SwingUtilities.invokeLater(new FxCoreNamedRunnable("MenuService:handlePopUp")
            {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void run()
                {
                    worker.execute();
                }
            });
        }
    }

    /**
     * This listener clears the menu's source once its popup closes or is cancelled. The factory
     * argument is not kept.
     */
    private final class MyPopupListener implements PopupMenuListener
    {
        private FxMenu _menu = null;

        public MyPopupListener(FxMenu menu, IFxMenuFactory factory)
        {
            super();
            _menu = menu;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void popupMenuWillBecomeVisible(PopupMenuEvent pmEvent)
        {
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void popupMenuWillBecomeInvisible(PopupMenuEvent pmEvent)
        {
            // Closing follows the cancel path, so both ways of dismissing the popup end the same
            // way.
            popupMenuCanceled(pmEvent);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void popupMenuCanceled(PopupMenuEvent pmEvent)
        {
            _menu.getPopupMenu().removePopupMenuListener(this);
            // Clearing is deferred to a later event-queue task, so work still queued on the event
            // thread sees the source before it is reset.
            SwingUtilities.invokeLater(new FxCoreNamedRunnable("MenuService:setMenuSource")
            {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void run()
                {
                    _menu.setMenuSource(null);
                }
            });
        }
    }

    /**
     * Gets an {@link FxMenu} representation corresponding to all of the actionSources. Whether
     * or not a menu is returned depends on whether a registered factory handles it
     * or not. This method is used to avoid handling the {@link FxMenu} as a popup. In other words,
     * if the consumers of the menus want to add the menu items into other menu
     * sources, then they can do so by querying the service directly.
     * @param actionSources the collection of actionSources that user selected
     * @return {@link FxMenu}
     */
    @Override
    public FxMenu getMenu(IFxActionSource[] actionSources)
    {
        FxMenu menu = null;
        String menuId;
        menuId = getMenuKey(actionSources);
        IFxMenuFactory factory = getMenuFactory(menuId);
        if(factory != null && actionSources.length <= factory.getMaxSelectionCount(menuId))
        {
            // The caller gets a clone, so adding it into other menus leaves the factory's
            // registered instance untouched.
            menu = (FxMenu)factory.getMenu(menuId, actionSources).clone();
        }
        return menu;
    }

    /**
     * Looks to determine if a selection is homogeneous or heterogeneous with respect
     * to class keys. That is to say, if the user selected all objects of a homogeneous
     * nature, then return its key-type value.
     */
    private String getMenuKey(IFxActionSource[] actionSources)
    {
        // A null or empty array leaves the key null, so no menu is offered.
        String menuId = null;
        if(actionSources != null)
        {
            for(int ii = 0; ii < actionSources.length; ii++)
            {
                IFxActionSource itrSource = actionSources[ii];
                // One null source or one null key anywhere gives the whole selection no key.
                if((itrSource != null && itrSource.getKey() == null)
                        || itrSource == null)
                {
                    menuId = null;
                    break;
                }

                if(menuId == null)
                {
                    menuId = itrSource.getKey();
                }
                else
                {
                    // check each value and if found a different value, then the selection
                    // is heterogeneous (ie. base and derived objects in the same selection)
                    if(!menuId.equals(itrSource.getKey()))
                    {
                        menuId = null;
                        break;
                    }
                }
            }
        }
        return menuId;
    }

    /**
     * Gets the name of the service.
     */
    @Override
    public String getName()
    {
        return IFxMenuService.MENU_SERVICE_NAME;
    }

    /**
     * Shuts down this service.
     */
    @Override
    public synchronized void shutDown()
    {
        // The loop walks a snapshot, so a factory whose shutDown removes itself from this service
        // does not disturb the iteration.
        Object[] arrayFactory = _factoryList.toArray();
        for(int ii = 0; ii < arrayFactory.length; ii++)
        {
            IFxMenuFactory factory = (IFxMenuFactory)arrayFactory[ii];
            factory.shutDown();
        }
        _factoryList.clear();
    }

    /**
     * Starts up the service.
     */
    @Override
    public synchronized void startup(IFxServiceManager serviceMgr, Map<String, String> configItems)
    {
        // Each startup replaces the list with an empty one, so factories registered before it are
        // dropped.
        _factoryList = new Vector<IFxMenuFactory>();
    }
}
