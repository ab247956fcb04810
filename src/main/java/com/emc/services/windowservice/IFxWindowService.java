package com.emc.services.windowservice;

import com.emc.core.servicemgr.IFxService;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.view.IFxViewContainer;

import java.awt.Image;

/**
 * The window service puts views into their own windows and keeps track of the open ones.
 *
 * Style bits for {@link #createContainer(IFxView, String, Image, long)}: 1 modeless, shown in a
 * frame of its own (cleared: modal, in a dialog owned by the application window).
 */
public interface IFxWindowService extends IFxService
{
    /**
     * Name under which the service is registered.
     */
    public static final String WINDOW_SERVICE_NAME = "WindowService";

    /**
     * Shows a view in a new window. The view is initialized once it is in the window and
     * uninitialized when the window closes. For a modal window the call returns once it closes.
     *
     * @return the window holding the view
     */
    IFxViewContainer createContainer(IFxView view, String title, Image icon, long styles);

    /**
     * @return the open window whose view is of the given class, or null
     */
    IFxViewContainer getContainer(Class<?> viewClass);

    /**
     * @return the open windows, oldest first
     */
    IFxViewContainer[] getAllContainers();

    /**
     * Closes every open window.
     */
    void removeAllContainers();
}
