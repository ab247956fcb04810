/*
 * Builds the application window content and keeps its section panel filled with the sections of
 * the current scope. startup creates the main panel on the event dispatch thread and waits for it.
 * Only then does it subscribe to navigation and refresh messages and publish the layout-created
 * message, so subscribers and listeners find a finished window. Contributors are registered
 * against a scope object or a scope class. Each navigation or refresh gathers the sections of the
 * matching contributors for _selectedScope and installs them. The contributor map is guarded by
 * synchronizing on itself, and all panel changes are queued to the event dispatch thread.
 */
package com.emc.services.applayout;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.section.FxSectionPanel;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.guitoolkit.statusbar.FxStatusBar;
import com.emc.guitoolkit.statusbar.IFxStatusBar;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.scopeservice.FxScopeComboBoxModel;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Default layout service: builds the content of the application window (see {@link FxMainPanel})
 * and fills its section panel with the sections that the registered contributors give for the
 * current scope.
 *
 * Messages of the "LayoutService" category: 1 asks for a refresh of the sections, 2 is published
 * once the window content and its status bar exist.
 *
 * The optional "statusbar" attribute names a configuration file (class path config/...) whose
 * Widget elements fill the status bar.
 */
public class FxDefaultLayoutService implements IFxDefaultLayoutService
{
    private static final String CATEGORY = "LayoutService";
    private static final long REFRESH = 1L;
    private static final long LAYOUT_CREATED = 2L;

    /**
     * Set in startup and used by _createLayout for the class loader, the scope service and the
     * application root, so it is null until startup runs.
     */
    private IFxServiceManager _manager = null;
    private IFxMessageService _msgService = null;
    /**
     * Stays null until _createLayout succeeds; the getters check for that, but
     * addToolbarComponent, displayScopeSelector and _showScope use it directly and need a finished
     * startup.
     */
    private FxMainPanel _mainPanel = null;
    private FxComboBox _scopeSelector = null;

    /**
     * Contributors by the scope or scope class they serve, in the order they were added.
     */
    private Map<IFxSectionContributor, Object> _contributors = new LinkedHashMap<IFxSectionContributor, Object>();
    /**
     * Written only by _showScope; null until the first navigation, and while it is null refresh
     * does nothing and a new contributor triggers no refresh.
     */
    private IFxScope _selectedScope = null;

    /**
     * Created only after the layout exists, so no navigation or refresh can reach _showScope with
     * a null _mainPanel during startup.
     */
    private NavigationSubscriber _navSubscriber = null;
    private RefreshSubscriber _refreshSubscriber = null;

    public FxDefaultLayoutService()
    {
    }

    @Override
    public String getName()
    {
        return APPLICATION_LAYOUT_SERVICE_NAME;
    }

    @Override
    public void startup(IFxServiceManager manager, final Map<String, String> propertyMap)
    {
        _manager = manager;
        _msgService = (IFxMessageService) manager.getService("MessageService");
        try
        {
            // invokeAndWait blocks startup until the layout is built on the event dispatch thread,
            // which is what lets the subscriptions and the LAYOUT_CREATED message below rely on
            // _mainPanel.
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    // A missing "statusbar" property gives null here, which _createLayout turns
                    // into a status bar with no configured widgets.
                    _createLayout(propertyMap.get("statusbar"));
                }
            });
        }
        catch (Exception e)
        {
            // Any failure of the layout ends startup: the loading screen is closed first so it
            // does not stay up, no subscriptions are made and the caller gets an
            // IllegalStateException.
            FxCoreLogManager.getCoreLogger(this).exception("Layout creation error", e);
            manager.stopStartupLoadingScreen();
            throw new IllegalStateException("Layout creation error", e);
        }

        _navSubscriber = new NavigationSubscriber();
        _refreshSubscriber = new RefreshSubscriber();
        _msgService.subscribe("NavigationService", _navSubscriber);
        _msgService.subscribe(CATEGORY, _refreshSubscriber);

        // the window content exists: widgets may now be added to the status bar
        _msgService.publishMessage(new FxMessage(CATEGORY, LAYOUT_CREATED));
        manager.stopStartupLoadingScreen();
    }

    @Override
    public void shutDown()
    {
        // Guards a shutDown that comes before startup has found the message service.
        if (_msgService != null)
        {
            _msgService.unSubscribe(_navSubscriber);
            _msgService.unSubscribe(_refreshSubscriber);
        }
        if (_mainPanel != null)
        {
            _mainPanel.unInitialize();
        }
        // Contributors are dropped, so after a restart they must register again.
        _contributors.clear();
        _selectedScope = null;
    }

    /**
     * Builds the window content and puts it into the application window.
     */
    private void _createLayout(String statusBarFile)
    {
        FxStatusBar statusBar = null;
        // A named file that the class loader cannot find also yields null and so the default
        // status bar.
        InputStream statusBarXML = (statusBarFile != null) ? _manager.getServiceClassLoader().getFileAsStream(statusBarFile) : null;
        try
        {
            // A configuration that fails to parse is logged and replaced by an empty status bar,
            // so startup still goes on.
            statusBar = (statusBarXML != null) ? new FxStatusBar(FxXMLLoader.readXML(statusBarXML)) : new FxStatusBar();
        }
        catch (Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).exception("Status bar configuration error: " + statusBarFile, e);
            statusBar = new FxStatusBar();
        }
        finally
        {
            // The stream is closed whether parsing worked or not; a close error is only logged.
            if (statusBarXML != null)
            {
                try
                {
                    statusBarXML.close();
                }
                catch (IOException e)
                {
                    FxCoreLogManager.getCoreLogger(this).exception("Status bar configuration error: " + statusBarFile, e);
                }
            }
        }

        FxScopeComboBoxModel model = ((IFxScopeService) _manager.getService("ScopeService")).getScopeSelectorComboModel();
        _scopeSelector = new FxComboBox(model);
        _scopeSelector.setName("ScopeSelectorComboBox");
        // The model is told about its combo box so it can act on the component it drives.
        model.setComboBox(_scopeSelector);

        _mainPanel = new FxMainPanel(_scopeSelector, statusBar);
        // Initialization runs down the chain from the main panel to the navigation panel and then
        // the section panel.
        _mainPanel.initialize();

        IFxApplicationRoot root = _manager.getApplicationRoot();
        // With a non-Swing root the panel is built but never shown, though the getters still
        // return it.
        if (root instanceof IFxSwingRoot)
        {
            ((IFxSwingRoot) root).setContentPane(_mainPanel);
        }
    }

    /**
     * @return the content of the application window
     */
    public FxMainPanel getMainPanel()
    {
        return _mainPanel;
    }

    @Override
    public IFxStatusBar getStatusBar()
    {
        return (_mainPanel != null) ? _mainPanel.getStatusBar() : null;
    }

    @Override
    public FxSectionPanel getSectionPanel()
    {
        return (_mainPanel != null) ? _mainPanel.getNavigationPanel().getSectionPanel() : null;
    }

    @Override
    public IFxScope getSelectedScope()
    {
        return _selectedScope;
    }

    @Override
    public boolean addSectionManager(IFxSectionContributor inSectionManager, IFxScope inScope)
    {
        // Both overloads share _addContributor; the contributor is the map key, so adding the same
        // contributor again replaces its scope but keeps its first place in the iteration order.
        return _addContributor(inSectionManager, inScope);
    }

    @Override
    public boolean addSectionManager(IFxSectionContributor inSectionManager, Class<?> inScope)
    {
        return _addContributor(inSectionManager, inScope);
    }

    private boolean _addContributor(IFxSectionContributor contributor, Object scopeOrClass)
    {
        boolean added = false;
        // A null contributor or a null scope leaves the map untouched and returns false.
        if (contributor != null && scopeOrClass != null)
        {
            synchronized (_contributors)
            {
                _contributors.put(contributor, scopeOrClass);
            }
            added = true;
            // a contributor for the scope on show brings its sections at once
            if (_selectedScope != null && _isFor(scopeOrClass, _selectedScope))
            {
                // refresh only queues the work, so the new sections appear after this method has
                // returned.
                refresh();
            }
        }
        return added;
    }

    private static boolean _isFor(Object scopeOrClass, IFxScope scope)
    {
        // A class entry matches any scope that is an instance of it or of a subclass; a scope
        // entry matches only scopes equal to it.
        return (scopeOrClass instanceof Class) ? ((Class<?>) scopeOrClass).isInstance(scope) : scopeOrClass.equals(scope);
    }

    /**
     * @return the sections of every contributor serving the scope
     */
    private IFxSection[] _getSections(IFxScope scope)
    {
        List<IFxSection> sections = new ArrayList<IFxSection>();
        List<IFxSectionContributor> contributors = new ArrayList<IFxSectionContributor>();
        // Matching contributors are copied under the lock and asked for sections after it is
        // released, so other threads adding contributors are not held up by getSections.
        synchronized (_contributors)
        {
            for (Map.Entry<IFxSectionContributor, Object> entry : _contributors.entrySet())
            {
                if (_isFor(entry.getValue(), scope))
                {
                    contributors.add(entry.getKey());
                }
            }
        }
        for (IFxSectionContributor contributor : contributors)
        {
            try
            {
                // A null result is skipped, and an exception is logged and skips only that
                // contributor; sections keep the contributors' insertion order.
                IFxSection[] contributed = contributor.getSections(scope);
                if (contributed != null)
                {
                    Collections.addAll(sections, contributed);
                }
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(this).exception("Section contributor error", e);
            }
        }
        return sections.toArray(new IFxSection[sections.size()]);
    }

    /**
     * Shows the sections of a scope. Runs on the event dispatch thread.
     */
    private void _showScope(IFxScope scope)
    {
        // Setting the field first lets NavigationSubscriber's identity check and later refreshes
        // see this scope.
        _selectedScope = scope;
        IFxSection[] sections = _getSections(scope);
        // The content panel is emptied before the new sections are set, so no section of the
        // previous scope stays on show.
        _mainPanel.getContentPanel().removeAll();
        getSectionPanel().setSections(sections);
        _mainPanel.revalidate();
        _mainPanel.repaint();
    }

    @Override
    public void refresh()
    {
        // May be called from any thread; _selectedScope is read when the task runs, so several
        // queued refreshes each rebuild the latest scope.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if (_selectedScope != null && _mainPanel != null)
                {
                    _showScope(_selectedScope);
                }
            }
        });
    }

    @Override
    public void addToolbarComponent(IFxOrderable theToolbarComponent)
    {
        _mainPanel.getSystemPane().addToolbarComponent(theToolbarComponent);
    }

    @Override
    public void displayScopeSelector(boolean displayScopeSelector)
    {
        displayScopeSelector(displayScopeSelector, false);
    }

    @Override
    public void displayScopeSelector(final boolean displayScopeSelector, final boolean resetSectionPanelInfo)
    {
        // The visibility change and the refresh below are both queued to the event dispatch thread
        // and run in that order.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                _mainPanel.setScopeSelectorVisible(displayScopeSelector);
            }
        });
        if (resetSectionPanelInfo)
        {
            refresh();
        }
    }

    /**
     * Shows the sections of the scope navigated to. It is delivered before the section panel's
     * own navigation subscriber, which then picks the section of the path.
     */
    private final class NavigationSubscriber extends FxMessageSubscriber
    {
        public NavigationSubscriber()
        {
            super(1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT, FxMessageSubscriber.DEFAULT_PRIORITY);
        }

        @Override
        public void onProcessMessage(IFxMessage message)
        {
            if (message.getPayload() instanceof FxNavigationInformation)
            {
                IFxScope scope = ((FxNavigationInformation) message.getPayload()).getScope();
                // The check uses identity: navigating to the same scope object does not rebuild,
                // but an equal yet distinct scope object does.
                if (scope != null && scope != _selectedScope && _mainPanel != null)
                {
                    _showScope(scope);
                }
            }
        }
    }

    /**
     * Rebuilds the sections of the scope on show.
     */
    private final class RefreshSubscriber extends FxMessageSubscriber
    {
        public RefreshSubscriber()
        {
            super(REFRESH);
        }

        @Override
        public void onProcessMessage(IFxMessage message)
        {
            // Any message delivered here triggers a refresh; its payload is not read.
            refresh();
        }
    }
}
