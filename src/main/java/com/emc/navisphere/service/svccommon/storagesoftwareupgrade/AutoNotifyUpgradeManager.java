/*
 * Base for services that show a software-upgrade widget in the application status bar and cache
 * version check results for each system. startup creates the two caches and schedules widget
 * loading on the Swing event thread. Subclasses supply the service name, the id of the widget to
 * pick from the shared widget XML, and checkVersion. Adding, hiding and removing all go through
 * the layout service's status bar, with each change posted to the event thread. A null _widgetId
 * means the next add reloads the widget from XML.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.xml.FxXMLLink;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.statusbar.IFxStatusBar;
import com.emc.guitoolkit.statusbar.IFxStatusBarWidget;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.scopeservice.IFxScope;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

public abstract class AutoNotifyUpgradeManager implements IFxService {

    public static final String SCOPE_TYPE_VNX = "VNX";
    public static final String SCOPE_TYPE_CLARIION = "CLARiiON";
    public static final String SCOPE_TYPE_CELERRA = "Celerra";
    /**
     * Resource path of the XML that defines the status-bar widgets; the entry whose id equals
     * getWidgetID is the one used.
     */
    private static final String STATUSBAR_WIDGET_XML = "guitoolkit/storageSoftwareUpgrade/storagesoftwareupgrade.xml";
    /**
     * Set once a matching widget has been loaded and initialized and cleared by
     * removeStatusBarWidget, while hideStatusBarWidget leaves it set.
     */
    private String _widgetId = null;
    protected IFxCoreLogger _logger = null;
    private IFxStatusBarWidget _widget = null;
    // Cached version check results, keyed by scope id
    protected Map<String, VersionCheckResult> _notifiedSystems = null;
    // Used for cache scope version info. Will re-check if scope version is
    // different with this
    protected Map<String, ScopeVersionInfo> _cachedScopeVersions = null;

    /*
     * (!Javadoc) Called on service startup
     * 
     * @param map parameters
     */
    public void startup(IFxServiceManager serviceManager, Map<String, String> map) {
        // Hashtable rejects null keys and values, so caching under a null scope id or with a null
        // result throws NullPointerException.
        _notifiedSystems = new Hashtable<String, VersionCheckResult>();
        _cachedScopeVersions = new Hashtable<String, ScopeVersionInfo>();
        // Widget loading runs later on the Swing event thread, so it may not have happened yet
        // when startup returns. _logger is used below without a check, so it must be assigned
        // before startup.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                AutoNotifyUpgradeManager.this.initWidget();
            }

        });

        _logger.info(this.getName() + " started.");

    }

    public void shutDown() {}

    /*
     * (!Javadoc)
     * 
     * @return the name of the service
     */
    public String getName() {
        return getServiceName();
    }

    private void initWidget() {

        _logger.info(this.getName() + " initWidget.");

        // Skips loading when addStatusBarWidget has already loaded the widget.
        if (_widgetId != null) {
            return;
        }

        try {

            FxXMLLink link = new FxXMLLink(STATUSBAR_WIDGET_XML,
                    FxXMLLink.LINK_TYPE.FILE);

            List widgetsList = FxXMLLoader.getObjects(link.getNode(), "Widget",
                    IFxStatusBarWidget.class);

            // The list is searched only when it holds more than one widget, and if no entry
            // matches, _widget and _widgetId keep their values.
            if (widgetsList != null && widgetsList.size() > 1) {

                Iterator it = widgetsList.iterator();

                while (it.hasNext()) {

                    IFxStatusBarWidget item = (IFxStatusBarWidget) it.next();

                    if (item.getWidgetID().equals(getWidgetID())) {

                        _widget = item;
                        _widget.initialize();
                        _widgetId = _widget.getWidgetID();

                    }
                }
            }

        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, "failed to init statusbar widget",
                    e);
        }

    }

    public void addStatusBarWidget() {
        _logger.info(this.getName() + " addStatusBarWidget.");

        try {

            IFxDefaultLayoutService dls = (IFxDefaultLayoutService) FxServiceFactory
                    .getService("DefaultLayoutService");
            final IFxStatusBar _statusBar = dls.getStatusBar();

            // This repeats the initWidget lookup for when the widget was removed or the deferred
            // load has not run yet.
            if (_widgetId == null) {

                final FxXMLLink link = new FxXMLLink(STATUSBAR_WIDGET_XML,
                        FxXMLLink.LINK_TYPE.FILE);

                final List widgetsList = FxXMLLoader.getObjects(link.getNode(),
                        "Widget", IFxStatusBarWidget.class);

                if (widgetsList != null && widgetsList.size() > 1) {

                    Iterator it = widgetsList.iterator();

                    while (it.hasNext()) {
                        IFxStatusBarWidget item = (IFxStatusBarWidget) it.next();
                        if (item.getWidgetID().equals(getWidgetID())) {
                            _widget = item;
                            _widget.initialize();
                            _widgetId = _widget.getWidgetID();
                        }
                    }
                }

            }

            addWidgetInEDT(_statusBar);

        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, "failed to add statusbar widget", e);
        }

    }

    /**
     * The queued task reads the _widget field when it runs, not when it is queued.
     */
    private void addWidgetInEDT(final IFxStatusBar _statusBar) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _statusBar.addWidget(_widget);
                _statusBar.validate();
                _statusBar.repaint();
            }
        });

    }

    public void removeStatusBarWidget() {

        _logger.info(this.getName() + " removeStatusBarWidget.");

        try {
            if (_widgetId != null) {

                IFxDefaultLayoutService dls = (IFxDefaultLayoutService) FxServiceFactory
                        .getService("DefaultLayoutService");

                IFxStatusBar statusBar = dls.getStatusBar();

                IFxStatusBarWidget widget = _widget;

                if (widget != null) {
                    widget.unInitialize();
                }
                // The widget is uninitialized at once on the calling thread, but it leaves the bar
                // later on the event thread.
                removeWidgetInEDT(statusBar);

                _widgetId = null;
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
                    "failed to remove statusbar widget: " + _widgetId, e);
        }

    }

    private void removeWidgetInEDT(final IFxStatusBar statusBar) {
        // The id is copied now because removeStatusBarWidget sets _widgetId to null straight after
        // this returns, before the queued task runs.
        final String widgetId = _widgetId;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                statusBar.removeWidget(widgetId);
                statusBar.validate();
                statusBar.repaint();
            }
        });

    }

    public void hideStatusBarWidget() {

        _logger.info(this.getName() + " hideStatusBarWidget.");
        try {

            if (_widgetId != null) {

                IFxDefaultLayoutService dls = (IFxDefaultLayoutService) FxServiceFactory
                        .getService("DefaultLayoutService");

                // This only takes the widget off the bar. It stays initialized and _widgetId stays
                // set, so a later addStatusBarWidget re-adds it without reloading.
                removeWidgetInEDT(dls.getStatusBar());

            }

        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
                    "failed to hide statusbar widget: " + _widgetId, e);
        }
    }

    public VersionCheckResult getNotifiedResult(IFxScope scope) {
        VersionCheckResult value = null;
        String scopeId = scope.getScopeUniqueID();

        
        // Returns null for a scope not yet cached, and Hashtable.get throws on a null scope id.
        return _notifiedSystems.get(scopeId);
    }

    public void cacheNotifiedSystem(IFxScope scope, VersionCheckResult result) {

            String scopeId = scope.getScopeUniqueID();

            // Overwrites any earlier result for the same scope.
            _notifiedSystems.put(scopeId, result);

    }

    public ScopeVersionInfo findCachedVersionInfo(String scopeId) {
                return _cachedScopeVersions.get(scopeId);
    }

    public void storeCachedVersionInfo(String scopeId, ScopeVersionInfo info) {
            _cachedScopeVersions.put(scopeId, info);

    }

    /**
     * 
     * @return The service name of Service Manager, and will be override in sub
     *         class
     */
    protected abstract String getServiceName();

    /**
     * 
     * @return the unique widget id for each widget
     */
    protected abstract String getWidgetID();

    /**
     * check the version for the given scope
     */
    public abstract VersionCheckResult checkVersion(IFxScope scope);

    public String getNotifyVersion(IFxScope scope, VersionCheckResult result){
        // By default there is no version to report, and subclasses may override this.
        return null;
    }

}
