package com.emc.services.scopeservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.alertservice.IFxAlert.FxSeverityLevel;
import com.emc.services.alertservice.IFxAlertService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Maintains the scope's display builder and updates it when necessary.
 */
public class FxDefaultScopeDisplayStatus implements IFxScopeDisplayStatus {
    /**
     * Levels for the non-alert states, from lowest to highest: cert invalid, unknown, unsupported,
     * unmanaged, not logged in, OK.
     */
    public static final int CERT_INVALID_LEVEL = 300;
    public static final int UNKNOWN_LEVEL = 400;
    public static final int UNSUPPORTED_LEVEL = 500;
    public static final int UNMANAGED_LEVEL = 600;
    public static final int NOT_LOGGEDIN_LEVEL = 700;
    public static final int OK_LEVEL = 800;

    /**
     * Loop flag for the alert processor thread. It is set before the thread starts and cleared
     * first thing in cleanup.
     */
    boolean _isInitialized = false;
    private BlockingQueue<IFxMessage> _alertMsgs = null;
    AlertMsgProcessor _msgProcessor = null;
    private Thread _msgThread = null;

    protected static final String _bundlePath = "com.emc.services.scopeservice.resources.status";

    private FxSeverityLevel _mostSevereAlert = null;
    private int _mostSevereAlertCount = 0;

    private long _state = 0L;

    private IFxScope _scope = null;

    private IFxDisplayBuilder _db = null;
    // Msg Service
    AlertSubscriber _alertSubscriber = null;
    ScopeSubscriber _scopeSubscriber = null;

    /**
     * Runs on the thread started by the constructor and handles queued alert messages one at a
     * time, off the thread that delivered them. On interrupt it restores the flag and exits.
     */
    private class AlertMsgProcessor implements Runnable {

        @Override
        public void run() {
            // reads from the alert message queue & processes them
            try {

                while (_isInitialized) {
                    IFxMessage msg = _alertMsgs.take();
                    _processAlertMsg(msg);
                }
            } catch (InterruptedException e) {
                // just exit
                Thread.currentThread().interrupt();
                return;
            }

        }
    }

    /**
     * Only enqueues. The queue is unbounded, so delivery on the message-service context never
     * waits for updateScopeStatus.
     */
    private class AlertSubscriber extends FxMessageSubscriber {

        public AlertSubscriber() {
            super(14L,
                  IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE);
        }

        public void onProcessMessage(IFxMessage msg) {
            // note to the alert msg processor that there is a msg
            _alertMsgs.add(msg);
        }

    }

    /**
     * Reacts only to messages whose payload is this instance's scope, by reference. It publishes
     * only when updateScopeStatus reports a change, so a pass over an unchanged scope publishes
     * nothing.
     */
    private class ScopeSubscriber extends FxMessageSubscriber {

        public ScopeSubscriber() {
            super(32L,
                  IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
        }

        public void onProcessMessage(IFxMessage msg) {
            // Every message on this subscription must carry an IFxScope; any other payload makes
            // this cast throw.
            IFxScope scope = (IFxScope) msg.getPayload();

            if (_scope != null && scope == _scope) {
                if (updateScopeStatus()) {
                    getMessageService().publishMessage(new FxMessage("ScopeService",
                                                                     64L,
                                                                     _scope));
                }
            }
        }
    }

    /**
     * With a null scope nothing is set up: no queue, no thread, no subscriptions. Order matters
     * here. The queue and the flag must exist before the thread starts, because run() uses both at
     * once. The thread starts before subscribing, so queued alerts always have a consumer.
     * updateScopeStatus runs last to set the initial state.
     */
    public FxDefaultScopeDisplayStatus(IFxScope scope) {
        super();

        if (scope != null) {
            _scope = scope;
            synchronized (this) {
                _alertMsgs = new LinkedBlockingQueue<IFxMessage>();

                // start scope alert processor
                _msgProcessor = new AlertMsgProcessor();
                _isInitialized = true;
                Thread t = new Thread(_msgProcessor);
                _msgThread = t;
                t.start();

                // subscribe for alert_messages and add them to a processing queue
                _alertSubscriber = new AlertSubscriber();
                getMessageService().subscribe("AlertMessageMap",
                                              _alertSubscriber);

                // subscribe for scope_messages and identify relevant messages
                _scopeSubscriber = new ScopeSubscriber();
                getMessageService().subscribe("ScopeService",
                                              _scopeSubscriber);
                updateScopeStatus();
            }
        }
    }


    /* (non-Javadoc)
     * @see com.emc.services.scopeservice.IFxScopeDisplayStatus#cleanup()
     */
    @Override
    public synchronized void cleanup() {
        // Cleared first so the processor loop stops after the message it is handling.
        _isInitialized = false;
        
        IFxMessageService msgService = getMessageService();
        if (msgService != null) {
            if (_alertSubscriber != null) {
                msgService.unSubscribe(_alertSubscriber);
                _alertSubscriber = null;
            }
            if (_scopeSubscriber != null) {
                msgService.unSubscribe(_scopeSubscriber);
                _scopeSubscriber = null;
            }
        }

        _scope = null;
        _db = null;
        if (_msgThread != null) {
            _msgThread.interrupt();
            _msgThread = null;
        }
        if (_alertMsgs != null) {
            _alertMsgs.clear();
        }
        _alertMsgs = null;
    }

    /**
     * Ordering follows the display builder, which may be built on this call.
     */
    public int compareTo(Object arg0) {
        return getDisplayBuilder().compareTo(arg0);
    }

    protected static final IFxAlertService getAlertService() {
        return (IFxAlertService) FxServiceFactory.getService("AlertService");
    }

    @Override
    public synchronized IFxDisplayBuilder getDisplayBuilder() {
        // Rebuilds from the stored alert and state fields, for example after
        // setDisplayBuilder(null) or cleanup.
        if (_db == null) {
            updateDisplayBuilder();
        }

        return _db;
    }

    protected final IFxMessageService getMessageService() {
        return (IFxMessageService) FxServiceFactory.getService("MessageService");
    }

    /**
     * @return the mostSevereAlert
     */
    protected FxSeverityLevel getMostSevereAlert() {
        return _mostSevereAlert;
    }

    /**
     * @return the mostSevereAlertCount
     */
    protected int getMostSevereAlertCount() {
        return _mostSevereAlertCount;
    }

    protected static final IFxScopeService getScopeService() {
        return (IFxScopeService) FxServiceFactory.getService("ScopeService");
    }

    /**
     * @return the state
     */
    protected long getState() {
        return _state;
    }

    /**
     * @param mostSevereAlert the mostSevereAlert to set
     */
    protected void setMostSevereAlert(final FxSeverityLevel mostSevereAlert) {
        this._mostSevereAlert = mostSevereAlert;
    }

    /**
     * @param mostSevereAlertCount the mostSevereAlertCount to set
     */
    protected void setMostSevereAlertCount(final int mostSevereAlertCount) {
        this._mostSevereAlertCount = mostSevereAlertCount;
    }

    /**
     * @param state the state to set
     */
    protected void setState(final long state) {
        this._state = state;
    }

    /**
     * @return true if one or more of the properties that determine this scope's severity level
     *         has changed. This method will also update its member fields if necessary to
     *         represent the new state of the scope.
     */
    protected synchronized boolean updateScopeStatus() {
        // Get scope state
        boolean changed = false;
        if (_scope == null) {
            return false;
        }

        // Effects 8L, then 16L, then 2L take precedence over alerts. Each returns before alerts
        // are read, so the stored alert level and count keep their old values.
        if (FxGUIConstants.containsEffect(8L, _scope.getScopeState())) {
            IFxDisplayBuilder newDb = createUnSupportedDisplayBuilder();
            if (_state != _scope.getScopeState()) {
                _db = newDb;
                changed = true;
            }

            if (_state != _scope.getScopeState()) {
                setState(_scope.getScopeState());
            }

            return changed;
        }

        if (FxGUIConstants.containsEffect(16L, _scope.getScopeState())) {
            IFxDisplayBuilder newDb = createCertInvalidDisplayBuilder();
            if (_state != _scope.getScopeState()) {
                _db = newDb;
                changed = true;
            }

            if (_state != _scope.getScopeState()) {
                setState(_scope.getScopeState());
            }

            return changed;
        }
        if (FxGUIConstants.containsEffect(2L, _scope.getScopeState())) {
            IFxDisplayBuilder newDb = createUnManagedDisplayBuilder();
            if (_state != _scope.getScopeState()) {
                _db = newDb;
                changed = true;
            }

            if (_state != _scope.getScopeState()) {
                setState(_scope.getScopeState());
            }

            return changed;
        }

        // check if alerts have changed
        int mostSevereAlertCount = 0;
        int mostSevereRank = 0;
        boolean bUpdatedAlerts = false;
        // Both calls store new values, so both must run. Folding them into one || would skip
        // updateScopeState whenever alerts changed.
        bUpdatedAlerts = updateScopeAlerts();
        boolean bUpdatedState = updateScopeState();
        changed = bUpdatedAlerts || bUpdatedState;

        if (changed) {
            updateDisplayBuilder();
        }

        return changed;
    }

    /**
     * Effects 8L, 16L and 2L, in that order, take precedence over alerts, as in updateScopeStatus.
     * Otherwise any nonzero alert count wins, then 4L, then absence of 1L; anything else is OK.
     */
    protected synchronized void updateDisplayBuilder() {
        // update DB

        if (FxGUIConstants.containsEffect(8L, getState())) {
            _db = createUnSupportedDisplayBuilder();
        } else if (FxGUIConstants.containsEffect(16L, getState())) {
            _db = createCertInvalidDisplayBuilder();
        } else if (FxGUIConstants.containsEffect(2L, getState())) {
            _db = createUnManagedDisplayBuilder();
        } else if (0 == getMostSevereAlertCount()) {
            if (FxGUIConstants.containsEffect(4L, getState())) {
                _db = createUnknownDisplayBuilder();
            } else if (FxGUIConstants.doesNotContainEffect(1L, getState())) {
                _db = createNotLoggedInDisplayBuilder();
            } else {
                _db = createOkDisplayBuilder();
            }
        } else {
            // there are active alerts
            _db = createAlertDisplayBuilder();
        }
    }

    /**
     * Returns true only when the level or the count differs from the stored one. A null scope or a
     * missing alert service leaves the stored values untouched. Levels compare by reference, which
     * matches while both come from SEVERITY_ARRAY.
     */
    protected synchronized boolean updateScopeAlerts() {
        // Check if Alerts have changed
        boolean _updated = false;
        IFxAlertService alertService = (_scope == null) ? null : getAlertService();

        if (_scope == null || alertService == null) {
            _updated = false;
        } else {
            FxSeverityLevel mostSevere = getMostSevereAlertLevel(alertService, _scope);

            if (mostSevere == null) {
                _updated = false;
            } else {
                int count = getMostSevereAlertCount(alertService, mostSevere, _scope);

                if (getMostSevereAlert() != mostSevere ||
                    getMostSevereAlertCount() != count) {
                    _updated = true;
                    // now update the scope display builder
                    setMostSevereAlert(mostSevere);
                    setMostSevereAlertCount(count);
                }

            }
        }

        return _updated;
    }

    /**
     * Finds the most severe alert for this scope
     *
     * @param service a non-null alert service
     * @param scope the non-null scope whose alerts are being compared
     * @return the most severe alert for this scope, or
     *         null if none was found.
     */
    public static IFxAlert.FxSeverityLevel getMostSevereAlertLevel(final IFxAlertService service, final IFxScope scope) {
        FxSeverityLevel mostSevere = null;

        if (null != service) {
            int mostSevereLevel = 0;
            FxSeverityLevel[] severityLevels = FxSeverityLevel.SEVERITY_ARRAY;

            int i = 0;
            // Stops at the first level with alerts, so the array's order defines the most severe
            // level. With no alerts at all it returns the last entry, never null, and that entry's
            // count is 0. The zero count is what sends updateDisplayBuilder to the state-based
            // builders.
            while (i < severityLevels.length && service.getAlertCount(severityLevels[i], scope) == 0) {
                i++;
            }

            // levels ordered
            if (i >= severityLevels.length) {
                // no level has alerts for this scope, so use the last level
                i = severityLevels.length - 1;
            }

            mostSevere = severityLevels[i];

        }

        return mostSevere;

    }

    /**
     * Finds the most severe alert count for this scope
     *
     * @param service a non-null alert service
     * @param level the most severe alert for this scope
     * @param scope the non-null scope whose alerts are being compared
     * @return the number of active alerts
     */
    public static int getMostSevereAlertCount(final IFxAlertService service, final FxSeverityLevel level,
                                                final IFxScope scope) {
        int count = 0;

        // Unlike getMostSevereAlertLevel, this does not check service for null.
        count = service.getAlertCount(level, scope);

        return count;
    }

    protected synchronized boolean updateScopeState() {

        boolean _updated = false;

        if (_scope == null) {
            _updated = false;
        } else {
            long state = _scope.getScopeState();

            // The whole state value is compared, so a change in any effect counts.
            if (state != _state) {
                _updated = true;
                _state = state;
            }
        }

        return _updated;
    }

    public static final boolean scopeHasAlerts(final IFxScope scope) {
        boolean retVal = false;

        // A null scope, effects 8L, 2L or 16L, or a missing alert service all give false, whatever
        // alerts exist.
        if (scope != null) {

            if (FxGUIConstants.containsEffect(8L, scope.getScopeState())) {
                retVal = false;
            } else if (FxGUIConstants.containsEffect(2L, scope.getScopeState())) {
                retVal = false;
            } else if (FxGUIConstants.containsEffect(16L, scope.getScopeState())) {
                retVal = false;
            } else {
                IFxAlertService alertService = getAlertService();
                if (alertService != null) {
                    int activeAlerts = alertService.getAlertCount(null, scope);
                    if (0 < activeAlerts) {
                        // has unread alerts
                        retVal = true;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * @return the _scope
     */
    public synchronized IFxScope getScope() {
        return _scope;
    }

    /**
     * Overwritten on the next status change. Null makes getDisplayBuilder rebuild.
     */
    public synchronized void setDisplayBuilder(IFxDisplayBuilder db) {
        this._db = db;
    }

    /**
     * Called only when the stored count is nonzero, and updateScopeAlerts sets that count together
     * with a non-null level. The count fills the second format argument; with 3 alerts it is 3.
     */
    protected IFxDisplayBuilder createAlertDisplayBuilder() {
        // return the alert display builder
        FxSeverityLevel level = getMostSevereAlert();

        // formatted severity text for the most severe alert
        String alertMsg = null;

        FxResourceBundle bundle = FxResourceBundle.getBundle(_bundlePath);

        alertMsg = bundle.getFormattedString("FX_SEVERITY_TEXT",
                                               new Object[]{level, getMostSevereAlertCount()});

        // Uses the level's icon and tooltip and keeps its rank, so it sorts with that level.
        return new FxSeverityLevel(alertMsg, level.getDisplayBuilder().getIcon(),
                                   level, level.getDisplayBuilder().getToolTip(),
                                   null, level.getLevel());
    }

    protected IFxDisplayBuilder createCertInvalidDisplayBuilder() {
        return new FxSeverityLevel("FX_CERT_INVALID",
                                   _bundlePath,
                                   (7L),
                                   CERT_INVALID_LEVEL
                                  );
    }

    protected IFxDisplayBuilder createUnSupportedDisplayBuilder() {
        return new FxSeverityLevel("FX_UNSUPPORTED",
                                   _bundlePath,
                                   (7L),
                                   UNSUPPORTED_LEVEL);
    }

    protected IFxDisplayBuilder createUnManagedDisplayBuilder() {
        // returns the severitylevel DB for unmanaged
        return new FxSeverityLevel("FX_UNMANAGED",
                                   _bundlePath,
                                   (7L),
                                   UNMANAGED_LEVEL);
    }

    protected IFxDisplayBuilder createNotLoggedInDisplayBuilder() {
        // returns the severitylevel DB for notloggedin
        return new FxSeverityLevel("FX_NOT_LOGGEDIN",
                                   _bundlePath,
                                   (7L),
                                   NOT_LOGGEDIN_LEVEL);
    }

    protected IFxDisplayBuilder createOkDisplayBuilder() {
        // returns the severitylevel DB for Ok
        return new FxSeverityLevel("FX_OK",
                                   _bundlePath,
                                   (7L),
                                   OK_LEVEL);
    }

    protected IFxDisplayBuilder createUnknownDisplayBuilder() {
        return FxSeverityLevel.UNKNOWN.getDisplayBuilder();
    }


    /**
     * Payloads other than an alert or an alert array are ignored. From an array only the first
     * alert for this scope is checked, because a single status update covers the whole scope.
     */
    public void _processAlertMsg(IFxMessage alertMsg) {
        // update the scope status for alerts that belong to this scope
        if (alertMsg.getPayload() instanceof IFxAlert) {
            checkScope((IFxAlert) (alertMsg.getPayload()));
        } else if (alertMsg.getPayload() instanceof IFxAlert[]) {
            IFxAlert[] alertArray = (IFxAlert[]) (alertMsg.getPayload());
            // check if the scope is in any of the alerts in the array
            for (int i = 0; i < alertArray.length; i++) {
                if (_scope != null &&
                    alertArray[i].getAlertScope() == _scope) {
                    this.checkScope(alertArray[i]);
                    // exit from the loop
                    break;
                }
            }
        }
    }

    private void checkScope(final IFxAlert alert) {
        // Matches the scope by reference and publishes only when the status changed.
        if (_scope != null &&
            alert.getAlertScope() == _scope) {
                if (updateScopeStatus()) {
                    getMessageService().publishMessage(new FxMessage("ScopeService",
                                                                     64L,
                                                                     _scope));
                }

        }
    }

    protected final IFxThreadService getThreadService() {
        return (IFxThreadService) FxServiceFactory.getService("ThreadService");
    }


}
