/*
 * Shows views in windows and keeps a registry of the open ones. createContainer always builds the
 * window on the event thread, re-entering itself there through invokeAndWait when called from
 * another thread. It picks a modal dialog or a modeless frame from the styles and records the
 * window and its view in _containers. A close listener later removes that entry and uninitializes
 * the view. Every read and write of _containers locks the map itself, because lookups and closes
 * can come from different threads, and its insertion order makes "first match" mean "oldest
 * window".
 */
package com.emc.services.windowservice;

import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.guitoolkit.component.FxDialog;
import com.emc.guitoolkit.component.FxFrame;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.view.IFxViewContainer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Window service implementation: a modal view is shown in an {@link FxDialog} owned by the
 * application window, a modeless one in an {@link FxFrame} of its own.
 */
public class FxWindowService implements IFxWindowService
{
    /**
     * The open windows and the view each holds, oldest first.
     */
    private Map<IFxViewContainer, IFxView> _containers = new LinkedHashMap<IFxViewContainer, IFxView>();

    public FxWindowService()
    {
    }

    @Override
    public String getName()
    {
        return WINDOW_SERVICE_NAME;
    }

    @Override
    public void startup(IFxServiceManager manager, Map<String, String> propertyMap)
    {
    }

    @Override
    public void shutDown()
    {
        // Each dispose fires the window's closed event, where the listener added in
        // createContainer drops the entry and uninitializes the view, so shutdown needs no cleanup
        // of its own.
        removeAllContainers();
    }

    @Override
    public IFxViewContainer createContainer(final IFxView view, final String title, final Image icon, final long styles)
    {
        if (!SwingUtilities.isEventDispatchThread())
        {
            // a window is built and shown on the event thread: shown from an action's thread, its layout
            // waited for a text the event thread was filling, which waited for the layout
            final IFxViewContainer[] shown = new IFxViewContainer[1];
            try
            {
                // The nested call runs on the event thread, so it passes the check above and
                // builds the window. The one-element array carries the result out, since a lambda
                // can only capture effectively final locals.
                SwingUtilities.invokeAndWait(() -> shown[0] = createContainer(view, title, icon, styles));
            }
            catch (InvocationTargetException e)
            {
                // A RuntimeException thrown on the event thread reaches the caller unchanged, as
                // if the call had been direct; any other cause, including an Error, is wrapped.
                throw (e.getCause() instanceof RuntimeException) ? (RuntimeException) e.getCause() : new IllegalStateException(e);
            }
            catch (InterruptedException e)
            {
                throw new IllegalStateException(e);
            }
            // For a modal dialog this returns only after the dialog has closed, because setVisible
            // blocks until then.
            return shown[0];
        }
        // Style bit 1 set means modeless. For example, styles 0 gives a modal dialog owned by the
        // application window, and styles 1 gives a free frame.
        boolean modal = !FxGUIConstants.containsEffect(1L, styles);
        IFxViewContainer container = null;

        if (modal)
        {
            // The owner is null when there is no Swing application window.
            container = new FxDialog(_getOwner(), title, modal, icon);
        }
        else
        {
            container = new FxFrame(title, icon);
        }

        // an FxView closes its own window, asking canClose first
        container.setDefaultCloseOperation((view instanceof FxView) ? WindowConstants.DO_NOTHING_ON_CLOSE
                                                                    : WindowConstants.DISPOSE_ON_CLOSE);
        // The view must be a Component or this cast throws. That happens before the map entry is
        // made, so a failed call leaves no entry.
        container.getContentPane().add((Component) view, BorderLayout.CENTER);
        synchronized (_containers)
        {
            // The window is registered before it is shown, so getContainer can already find it
            // while a modal dialog blocks in setVisible.
            _containers.put(container, view);
        }

        final IFxViewContainer window = container;
        container.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosed(WindowEvent e)
            {
                // The listener detaches itself, so this removal and uninitialize run at most once
                // per window.
                window.removeWindowListener(this);
                synchronized (_containers)
                {
                    _containers.remove(window);
                }
                view.unInitialize();
            }
        });

        // The view is initialized inside the window but before pack, so pack measures whatever
        // initialize adds.
        view.initialize();
        container.pack();
        // a view wider or taller than the screen is shown at nine tenths of the screen
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        Dimension size = container.getSize();
        // The multiplication comes first to keep integer precision. For example, on usable bounds
        // of 1920x1040 a packed size of 2500x600 becomes 1728x600.
        container.setSize(Math.min(size.width, screen.width * 9 / 10), Math.min(size.height, screen.height * 9 / 10));
        // With a null owner, setLocationRelativeTo centres the window on the screen.
        container.setLocationRelativeTo(_getOwner());
        container.setVisible(true);

        return container;
    }

    @Override
    public IFxViewContainer getContainer(Class<?> viewClass)
    {
        IFxViewContainer found = null;
        synchronized (_containers)
        {
            for (Map.Entry<IFxViewContainer, IFxView> entry : _containers.entrySet())
            {
                // isInstance also matches subclasses, and the loop stops at the oldest match. A
                // null viewClass throws here.
                if (viewClass.isInstance(entry.getValue()))
                {
                    found = entry.getKey();
                    break;
                }
            }
        }
        return found;
    }

    @Override
    public IFxViewContainer[] getAllContainers()
    {
        synchronized (_containers)
        {
            // The caller gets a copy, which stays valid while windows close and leave the map.
            return _containers.keySet().toArray(new IFxViewContainer[_containers.size()]);
        }
    }

    @Override
    public void removeAllContainers()
    {
        // The loop runs over a snapshot, so removals by the close listeners cannot disturb it.
        for (IFxViewContainer container : getAllContainers())
        {
            container.dispose();
        }
    }

    /**
     * @return the application window, or null when there is none
     */
    private Window _getOwner()
    {
        Window owner = null;
        // The application window is used only when the root is a Swing root whose container is
        // itself a Window; anything else yields no owner.
        IFxApplicationRoot root = FxServiceFactory.getApplicationRoot();
        if (root instanceof IFxSwingRoot)
        {
            Container container = ((IFxSwingRoot) root).getContainer();
            if (container instanceof Window)
            {
                owner = (Window) container;
            }
        }
        return owner;
    }
}
