/*
 * Base status-bar widget that shows whether upgrades exist for the selected storage system and
 * opens a message or wizard on click. initialize subscribes to scope service messages. Each
 * message for the current scope is first checked for unsupported or degraded systems, then passed
 * to onStateChange. That method takes a version result from the manager's cache or a fresh check
 * and redraws the label on the Swing event thread. The manager set through setUpdateMgr owns both
 * caches and the status-bar placement, while subclasses supply resources and override the
 * version-info hooks, whose defaults do nothing.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.statusbar.FxAbstractStatusBarWidget;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.service.svccommon.appupdate.TooltipPopup;
import com.emc.services.scopeservice.FxScope;
import com.emc.services.scopeservice.IFxScope;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

public abstract class AutoNotifyUpgradeStatusWidget extends FxAbstractStatusBarWidget
                implements StorageSoftwareUpgradeStateListener {

    /**
     * Must be set through setUpdateMgr before messages arrive, since every state path calls into
     * it.
     */
    protected AutoNotifyUpgradeManager _updateMgr = null;
    protected FxLabel _statusLabel = null;
    protected TooltipPopup _toolTipPopup = null;
    protected IFxCoreLogger _coreLogger = null;
    protected WidgetMouseListener _widgetMouseListener = null;
    /**
     * The result behind the current icon, replaced by each update and read by _openWizard on
     * click.
     */
    protected VersionCheckResult _result = null;

    protected IUpgradeResources _resource = null;
    
    private StorageSoftwareUpgradeMessageSubscriber _scopeSubscriber;

    /**
     * @param node
     */
    public AutoNotifyUpgradeStatusWidget(Node node) {
        super(node);
    }

    /**
     * @param id the id
     * @param name the name
     * @param numBlocks number of blocks
     */
    public AutoNotifyUpgradeStatusWidget(String id, String name, int numBlocks) {
        super(id, name, numBlocks);
    }

    public void initialize() {
        
         _scopeSubscriber = new StorageSoftwareUpgradeMessageSubscriber() {

            public void onProcessMessage(IFxMessage message) {
                if (null == message) {
                    _coreLogger
                            .error("Message should not be null!");
                    return;
                }

                _coreLogger.logalways(getWidgetName() + "::"
                        + StorageSoftwareUpgradeMessageSubscriber.class.getSimpleName()
                        + "::onProcessMessage::message:" + message.toString());
                final IFxScope currentScope = ScopeUtility.getCurrentScope();
                // The payload is compared by identity, so only messages that carry the same
                // current-scope object are handled.
                if (null != currentScope && message.getPayload() == currentScope) {
                    // message id 16: scope properties changed
                    if (16L == message.getId()) {
                        // _isInvalidScope runs first and may hide the widget or show the degraded
                        // icon, and the version comparison runs only for a valid scope. A changed
                        // version forces a fresh check instead of using the cache.
                        if (!_isInvalidScope(currentScope)
                                && isScopeSoftwareVersionChanged(currentScope)) {
                            _coreLogger
                                    .info("Storage system software version have been updated!");
                            onStateChange(currentScope, true);
                        }
                    } else {
                        // Any other message id redraws from the cached result when one exists.
                        if (!_isInvalidScope(currentScope)) {
                            onStateChange(currentScope, false);
                        }
                    }
                } else {
                    _coreLogger
                            .info("current scope is null or the FxMessage is not for current scope");
                }
            }
        };

        IFxMessageService messageService = (IFxMessageService) FxServiceFactory
                .getService("MessageService");

        // Without the message service the widget gets no updates, and the mouse listener below is
        // never created.
        if (null == messageService) {
            _coreLogger
                    .error("can't get FxMessageService!");
            return;
        }

        messageService.subscribe("ScopeService",
                _scopeSubscriber);

        _widgetMouseListener = new WidgetMouseListener();
        _coreLogger.info(getWidgetName() + " initialized");

    }

    public void resume() {}

    public void suspend() {}

    public void unInitialize() {

        // _statusLabel must already be set, so at least one update or degrade display must have
        // run before this.
        _statusLabel.removeMouseListener(_widgetMouseListener);
        _updateMgr = null;
        _statusLabel = null;
        _toolTipPopup = null;

        _coreLogger = null;
        
        IFxMessageService  messageService = (IFxMessageService) FxServiceFactory
                .getService("MessageService");
        
        if(null != messageService) {
            messageService.unSubscribe(_scopeSubscriber);
        }

        removeAll();
    }

    class WidgetMouseListener implements MouseListener {

        public void mouseClicked(MouseEvent e) {
            // Only a left-button double click opens the message or wizard.
            if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
                _openWizard();
            }
        }

        public void mousePressed(MouseEvent e) {}

        public void mouseReleased(MouseEvent e) {}

        public void mouseEntered(MouseEvent e) {}

        public void mouseExited(MouseEvent e) {}
    }

    protected void _openWizard() {
        // Any status other than HAVE_NEW_SOFTWARE, DEGRADE_MODE included, shows the stored tooltip
        // message in a 375 by 220 box.
        if (_result.getStatus() != VersionCheckResult.CHECK_STATUS.HAVE_NEW_SOFTWARE) {
            String message = _result.getToolTipMessage();
            String title = _resource.getSoftwareUpgradeDialogTitle();
            JNfxMessageBox.showMessage(message, title, 375, 220);
        } else {
            _result.getChecker().showWizard();
        }
    }

    // this will only happen for VNX platform
    public void showErrorForDegradeMode() {
        _statusLabel = new FxLabel(_resource.getSoftwareUpgradeIconDegrade16());
        _statusLabel.setToolTipText(_resource.getDegradeTooltip());

        _statusLabel.addMouseListener(_widgetMouseListener);
        _toolTipPopup = new TooltipPopup(_statusLabel);

        // A stand-alone result, so that clicking the degraded icon goes through _openWizard and
        // shows the degrade message.
        _result = new VersionCheckResult();
        _result.setToolTipMessage(_resource.getDegradeMessage());
        _result.setStatus(VersionCheckResult.CHECK_STATUS.DEGRADE_MODE);

        removeAll();
        add(_statusLabel);

        // Puts the widget back on the bar in case an unsupported scope had hidden it.
        _updateMgr.addStatusBarWidget();

        revalidate();
        repaint();
    }

    /**
     * Returns true for scopes that get no version check, and updates the display for them as a
     * side effect: unsupported scopes hide the widget and degraded ones show the degrade icon.
     */
    private boolean _isInvalidScope(IFxScope scope) {
        boolean isInvalid = false;

        if (isUnSupportScope(scope)) {
            isInvalid = true;
            _updateMgr.hideStatusBarWidget();
        } else if (_isDegradedForVnx(scope)) {
            isInvalid = true;
            _coreLogger.logalways("Current system is under Degraded model!");
            showErrorForDegradeMode();
        }

        return isInvalid;
    }

    /**
     * Only merged scopes are checked, and any other scope counts as not degraded.
     */
    protected boolean _isDegradedForVnx(IFxScope scope) {
        boolean degraded = false;

        if (scope instanceof IMergedScope) {
            degraded = ((FxScope) scope).isDegraded();
        }
        return degraded;
    }

    void setUpdateMgr(AutoNotifyUpgradeManager updateMgr) {
        this._updateMgr = updateMgr;
    }

    // if forceRefresh flag sets as TRUE, will ignore the cached scope/version
    // info
    public void onStateChange(final IFxScope currentScope, boolean forceRefresh) {
        // This runs on the message thread, and only the label update is posted to the event
        // thread.
        final VersionCheckResult cacheResult =
                updateVersionCheckResult(currentScope, forceRefresh);

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // True when an error-free cached result existed before this call, which suppresses
                // the popup. For example, the first message for a scope finds no cache and passes
                // false. A later forced refresh still passes true, because the old entry was read
                // before the new check.
                _updateWithScopeInfo(currentScope,
                        cacheResult != null && cacheResult.getErrorMessage() == null);
            }
        });

    }

    public VersionCheckResult updateVersionCheckResult(IFxScope currentScope, boolean forceRefresh) {
        // This is read before any new check, so the method returns the previous cache entry, not
        // the new _result.
        VersionCheckResult cacheResult = _updateMgr.getNotifiedResult(currentScope);
        
        // A forced refresh always re-checks and overwrites the cache, otherwise a cached result is
        // reused, and an uncached scope is checked fresh.
        if (forceRefresh) {
            _result = _updateMgr.checkVersion(currentScope);
            _updateMgr.cacheNotifiedSystem(currentScope, _result);
        } else if (cacheResult != null) {
            _result = cacheResult;
        } else {
            _result = _updateMgr.checkVersion(currentScope);
            _updateMgr.cacheNotifiedSystem(currentScope, _result);
        }
        _coreLogger.info("Version Check Result is : " + _result.toString());

        return cacheResult;
    }
    
    public boolean isScopeSoftwareVersionChanged(IFxScope scope){
        String scopeId = scope.getScopeUniqueID();

        // If the scope id is invalidated, it should not be changed
        if (null == scopeId || scopeId.length() < 1) {
            return false;
        }
        
        ScopeVersionInfo scopeVersionInfo = _updateMgr.findCachedVersionInfo(scopeId);

       
        // A scope seen for the first time stores its version info and counts as changed, so its
        // first id-16 message forces a fresh check.
        if (null == scopeVersionInfo) {
            scopeVersionInfo = new ScopeVersionInfo();
            
            refreshScopeVersionInfo(scope, scopeVersionInfo);

            _updateMgr.storeCachedVersionInfo(scopeId, scopeVersionInfo);

            return true;
        }
       
        else {
           // The default comparison reports no change, so without an override only the first such
           // message per scope forces a refresh.
           return isDifferentSoftwareVersion(scope,scopeVersionInfo);
        }

    }

    private void _updateWithScopeInfo(IFxScope scope, boolean hasPopupped) {
        // run again because version check result maybe changed
        updateResultStatusAndMessage(scope, _result);

        _updateMgr.addStatusBarWidget();

        // LOADING reuses the degrade icon, and DEGRADE_MODE and every other status fall to the
        // error icon.
        switch (_result.getStatus()) {
            case NO_NEW_SOFTWARE:
                _statusLabel = new FxLabel(_resource.getSoftwareUpgradeIconNotAvailable16());
                break;
            case HAVE_NEW_SOFTWARE:
                _statusLabel = new FxLabel(_resource.getSoftwareUpgradeIconAvailable16());
                break;
            case LOADING:
                _statusLabel = new FxLabel(_resource.getSoftwareUpgradeIconDegrade16());
                break;
            default:
                _statusLabel = new FxLabel(_resource.getSoftwareUpgradeIconError16());
        }

        _statusLabel.setToolTipText(_result.getToolTipMessage());
        _statusLabel.addMouseListener(_widgetMouseListener);
        // A new label and popup are built on every update, and clicking the popup also opens the
        // message or wizard.
        _toolTipPopup = new TooltipPopup(_statusLabel, 45) {
            protected void handleClick() {
                super.handleClick();
                _openWizard();
            }
        };

        removeAll();
        add(_statusLabel);

        // The popup appears only for new software, and only when no error-free cached result
        // existed before this update.
        if (!hasPopupped
                && _result.getStatus().equals(
                        VersionCheckResult.CHECK_STATUS.HAVE_NEW_SOFTWARE)) {
            _toolTipPopup.showTooltip(_resource.getSoftwareUpgradePopUpTitle(),
                    _result.getPopupMessage());
        }

        revalidate();
        repaint();
    }

    protected String getWidgetName() {
        // Uses the runtime class name, so log lines name the concrete subclass.
        return this.getClass().getName();
    }
    
    /**
     * refresh the scopes' current versions.
     * @param scope
     * @param refreshedInfo refreshed results 
     */
    protected void refreshScopeVersionInfo(IFxScope scope, ScopeVersionInfo refreshedInfo){
        
    }
    
    /**
     * check whether the scope software version has been changed or not.
     * @param scope
     * @param scopeVersionInfo
     * @return TRUE if software version has changed
     */
    protected boolean isDifferentSoftwareVersion(IFxScope scope, ScopeVersionInfo scopeVersionInfo){
       return false;
    }
    protected boolean isUnSupportScope(IFxScope scope){
        boolean isUnSupportScope = false;
        // equals is called on the scope id, so it must not be null.
        if (scope.getScopeUniqueID().equals("Fx-All-Scopes-Scope-Id_System")
                || scope.getScopeUniqueID().equals("NST_HIDDEN_SCOPE")) {
            isUnSupportScope = true;
          
        }
        return isUnSupportScope;
    }
    
    /**
     * Hook called before each redraw, and the default leaves the result unchanged.
     */
    protected void updateResultStatusAndMessage(IFxScope scope, VersionCheckResult result){
        
    }

}
