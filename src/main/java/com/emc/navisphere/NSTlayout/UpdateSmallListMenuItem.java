/*
 * Keeps an update-related menu item's enabled state in step with the auto-update service's latest
 * update event. initialize looks up the service, stores its current event and registers this item
 * as a listener; eventOccurred then replaces the stored event and refreshes the display;
 * unInitialize unregisters and clears both fields.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.listmenu.FxSmallListMenuItem;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateAction;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateEvent;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTAutoUpdateService;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTUpdateCheckEventListener;

import org.w3c.dom.Node;

public class UpdateSmallListMenuItem extends FxSmallListMenuItem implements INSTUpdateCheckEventListener
{

    public UpdateSmallListMenuItem()
    {
    }

    public UpdateSmallListMenuItem(Node node)
        throws Exception
    {
        super(node);
    }

    public void eventOccurred(SVCEvent evt)
    {
        // Only update events that differ from the stored one trigger a refresh; this dereferences
        // _currentEvent, so it relies on initialize having set it.
        if(evt instanceof NSTUpdateEvent && !_currentEvent.equals(evt))
        {
            _currentEvent = (NSTUpdateEvent)evt;
            _refreshDisplay();
        }
    }

    public void initialize()
    {
        super.initialize();
        _addAutoUpdateListener();
    }

    public void unInitialize()
    {
        super.unInitialize();
        _autoUpdate.removeEventListener(this);
        _autoUpdate = null;
        _currentEvent = null;
    }

    private void _addAutoUpdateListener()
    {
        _autoUpdate = (INSTAutoUpdateService)FxServiceFactory.getService("WebservicesCatalogService");
        // The current event is read before registering, so the item holds the service's state
        // before any later event arrives.
        _currentEvent = _autoUpdate.getCurrentEvent();
        _autoUpdate.addEventListener(this);
    }

    /**
     * Picks the flag by the action's key; any other key enables the item, and handlers that are
     * not NSTUpdateAction leave it unchanged.
     */
    private void _refreshDisplay()
    {
        IFxActionHandler actionHdlr = getActionHandler();
        if(actionHdlr instanceof NSTUpdateAction)
        {
            String key = ((NSTUpdateAction)actionHdlr).getKey();
            if(key.equals("MENU_ITEM_NST_CHECK_UPDATE"))
                setEnabled(_currentEvent.isCheckEnabled());
            else
            if(key.equals("MENU_ITEM_NST_DOWNLOAD_UPDATE"))
                setEnabled(_currentEvent.isDownloadEnabled());
            else
            if(key.equals("MENU_ITEM_NST_INSTALL_UPDATE"))
                setEnabled(_currentEvent.isInstallEnabled());
            else
                setEnabled(true);
        }
    }

    private INSTAutoUpdateService _autoUpdate;
    private NSTUpdateEvent _currentEvent;
}
