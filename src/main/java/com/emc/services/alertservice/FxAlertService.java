package com.emc.services.alertservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The alert service provides a convenient cache for alert data within the domain
 *
 *
 */
final public class FxAlertService implements IFxAlertService {

    //
    // DATA MEMBERS
    //
    private IFxMessageService _msgService = null;
    /**
     * Single calls are synchronized by the wrapper, but iteration and check-then-act sequences are
     * not. Every such sequence below holds this list's monitor explicitly.
     */
    private List<IFxAlert> _globalAlertList = Collections.synchronizedList(new ArrayList<IFxAlert>());
    /**
     * This is created in startup, so startup must run before the handler methods and shutDown.
     */
    private HashMap<Class<?>, IFxBatchAlertActionHandler> _alertHandlerCache;
    /**
     * This holds the highest multiple of ALERT_LOG_COUNT logged so far. It only rises and is not
     * reset by shutDown.
     */
    private int _lastLoggedCount = 0;

    //
    // RuntimeProperty properties
    //
    /** Step in the alert count at which the count is logged */
    private static int ALERT_LOG_COUNT = 1000;


    /**
     * The name of the service must be unique for each service.
     *
     * @return The service name.
     */
    public String getName() {
        return ALERT_SERVICE_NAME;
    }


    /**
     * Initialization and configuration for any service should be done in the startup method.
     *
     * @param serviceMgr The services manager for this process.
     * @param params Optional parameters passed into ServiceManager.addService.
     */
    public void startup(IFxServiceManager serviceMgr, Map<String, String> params) {
        if (_globalAlertList != null) {
            synchronized (_globalAlertList) {
                // The message service is set and cleared under the list lock. Every publish also
                // happens under that lock.
                _msgService = (IFxMessageService)FxServiceFactory.getService("MessageService");
            }

        }

        this._alertHandlerCache = new HashMap<Class<?>, IFxBatchAlertActionHandler>();

        IFxRuntimePropertiesService runtimePropService = (IFxRuntimePropertiesService)serviceMgr.getService("RuntimePropertiesService");
        if (runtimePropService != null) {
            // ALERT_LOG_COUNT is static, so this value applies to every instance. It must be
            // positive, because logAlertCount divides by it.
            ALERT_LOG_COUNT = runtimePropService.getRuntimeProperty("AlertLogCount", 1000);
        }

    }


    /**
     * Shuts down the service.
     */
    public void shutDown() {
        if (_globalAlertList != null) {
            synchronized (_globalAlertList) {
                // Clearing publishes no removal messages.
                _globalAlertList.clear();
                _msgService = null;
            }

        }
        this._alertHandlerCache.clear();
    }


    // alert APIs
    //
    // This implementation prevents duplicate adds to the alert list and fires
    // add, remove and update alert messages.
    /**
     * Gets alerts with the specified severity. A null severity returns null.
     *
     * @param severity
     * @return An array of alerts with the above severity.
     */
    public IFxAlert[] getAlerts(IFxAlert.FxSeverityLevel severity) {
        ArrayList<IFxAlert> retList = null;

        // A null severity returns null rather than an empty array. getAlertCount(severity) turns
        // that into 0.
        if (severity != null) {
            retList = new ArrayList<IFxAlert>();

            if (_globalAlertList != null) {
                // Enable synchronized ArrayList
                synchronized (_globalAlertList) {
                    // loop through all the alerts.
                    Iterator<IFxAlert> iter = _globalAlertList.iterator();

                    while (iter.hasNext()) {
                        IFxAlert alert = iter.next();
                        IFxAlert.FxSeverityLevel tmpSeverity = alert.getSeverity();

                        // Alerts whose severity is null never match.
                        if ((tmpSeverity != null) && tmpSeverity.equals(severity)) {
                            retList.add(alert);
                        }
                    }
                }
                // end of synchronization
            }
        }

        if (retList != null) {
            return retList.toArray(new IFxAlert[retList.size()]);
        } else {
            return null;
        }
    }


    /**
     * new API for get the alerts with specified severity on the specified scope.
     *
     * @param severity null severity means with ANY severity
     * @param alertScope
     * @return The array of alerts with the above parameter requirements satisfied.
     */
    public IFxAlert[] getAlerts(IFxAlert.FxSeverityLevel severity, IFxScope alertScope) {
        ArrayList<IFxAlert> retList = new ArrayList<IFxAlert>();

        // A null scope returns an empty array, never null.
        if ((_globalAlertList != null) && (alertScope != null)) {
            // Enable synchronized ArrayList
            synchronized (_globalAlertList) {
                // loop through all the alerts.
                Iterator<IFxAlert> iter = _globalAlertList.iterator();

                while (iter.hasNext()) {
                    IFxAlert alert = iter.next();

                    // A null severity matches any severity.
                    if (severity != null && !severity.equals(alert.getSeverity())) {
                        continue;
                    }

                    if (alertScope.equals(alert.getAlertScope())) {
                        retList.add(alert);
                    }
                }
            }
            // end of synchronization
        }

        IFxAlert[] result = retList.toArray(new IFxAlert[retList.size()]);
        return result;
    }


    /**
     * Add a single alert by delegating to addAlerts.
     * Please directly call addAlerts for better performance. Note: the method was kept for backwards compatibility.
     *
     * @param alert
     * @return Boolean value indicating success(true) or failure
     */
    public boolean addAlert(IFxAlert alert) {
        if (alert != null) {
            // This is wrapped as a one-element list, so single and batch adds follow the same path
            // and publish the same message.
            return this.addAlerts(Arrays.asList(alert));
        }

        return false;
    }


    /**
     * Adds multiple alerts to the alert cache.
     *
     * @param alertList
     * @return Boolean value indicating success(true) or failure
     */
    public boolean addAlerts(List<IFxAlert> alertList) {
        boolean retValue = false;

        if (alertList != null) {
            if (_globalAlertList != null) {
                // Enable synchronized ArrayList
                synchronized (_globalAlertList) {
                    // Duplicates are found through equals. Repeats inside alertList are filtered
                    // as well, because the first copy is already in the list when the next one is
                    // checked.
                    List<IFxAlert> addedList = addAlertsInternal(alertList);

                    // publish the alertsAdded message
                    if (addedList.size() > 0) {
                        // The result is true only if at least one alert was new. A list made
                        // entirely of duplicates returns false and publishes nothing.
                        retValue = true;

                        // Only the aggregate ALERTS_ADDED message is sent. No per-alert
                        // ALERT_ADDED is published.
                        FxMessage message = new FxMessage(FxAlertMessageMap.CATEGORY, FxAlertMessageMap.ALERTS_ADDED,
                                addedList.toArray(new IFxAlert[0]));
                        // Publishing inside the lock keeps publishMessage calls in the same order
                        // as the list changes.
                        this._msgService.publishMessage(message);
                    }
                }


                // This runs outside the lock. getAlertCount takes the lock again on its own.
                logAlertCount();

            } else {
                FxCoreLogManager.getCoreLogger(this).error("globalAlertList is null", "FxAlertList", "addAlerts");
            }
        }

        return retValue;
    }


    /**
     * Internal method that adds all the alerts in the list to the interlall collection. This method is to be called
     * within a synchronized block
     *
     * @param alertList the list of alerts to be added
     * @return a list containing alerts that were actually added. If any alert was already in the master alert list, it
     *         will not be added
     */
    private List<IFxAlert> addAlertsInternal(List<IFxAlert> alertList) {
        List<IFxAlert> addedList = new ArrayList<IFxAlert>();

        if (alertList != null) {
            for (int i = 0; i < alertList.size(); i++) {
                IFxAlert alert = alertList.get(i);
                // contains is a linear scan, so adding n alerts to a list of m costs about n times
                // m comparisons.
                if (!_globalAlertList.contains(alert)) {
                    _globalAlertList.add(alert);
                    addedList.add(alert);
                }
            }
        }

        return addedList;
    }


    /**
     * Internal method that removes all the alerts contained in the list from the underlying alert collection. This
     * method is to be called within a synchronized block
     *
     * @param alertList a list of alerts to be removed
     * @return a list containing alerts that were actually removed from the interlal collection. If an alert was not in
     *         the internal collection, it will not be removed
     */
    private List<IFxAlert> removeAlertsInternal(List<IFxAlert> alertList) {
        List<IFxAlert> removedList = new ArrayList<IFxAlert>();
        // Loop through the list and remove all the alerts that are contained in it

        if (alertList != null) {
            for (int i = 0; i < alertList.size(); i++) {
                IFxAlert alert = alertList.get(i);
                // remove drops the first equal element. Since adds reject duplicates, that is the
                // only one.
                if (_globalAlertList.remove(alert)) {
                    removedList.add(alert);
                }
            }
        }

        return removedList;
    }


    /**
     * Removes the alert passed as a parameter from the master alert list by delegating to removeAlerts.
     * Use removeAlerts instead.
     *
     * @param alert the alert to be removed
     * @return true if removed successfully, false otherwise
     */
    public boolean removeAlert(IFxAlert alert) {
        if (alert != null) {
            return this.removeAlerts(Arrays.asList(alert));
        }

        return false;
    }


    /*
    * removes a collection of alerts from the alert master list
    */
    public boolean removeAlerts(List<IFxAlert> alertList) {
        boolean retValue = false;

        if (alertList != null) {
            if (_globalAlertList != null) {
                // enable synchronized ArrayList
                synchronized (_globalAlertList) {
                    List<IFxAlert> removedList = removeAlertsInternal(alertList);

                    if (removedList.size() > 0) {
                        // publish aggregate removed message
                        FxMessage message = new FxMessage(FxAlertMessageMap.CATEGORY, FxAlertMessageMap.ALERTS_REMOVED,
                                removedList.toArray(new IFxAlert[0]));
                        // Subscribers receive the aggregate message first, then one ALERT_REMOVED
                        // message per alert.
                        this._msgService.publishMessage(message);

                        // publish notifications for all alerts that we removed
                        for (int i = 0; i < removedList.size(); i++) {
                            IFxAlert currAlert = removedList.get(i);
                            FxMessage indMsg = new FxMessage(FxAlertMessageMap.CATEGORY, FxAlertMessageMap.ALERT_REMOVED,
                                    currAlert);
                            // A subscriber listening to both ALERTS_REMOVED and ALERT_REMOVED sees
                            // each removal twice.
                            this._msgService.publishMessage(indMsg);
                        }

                        retValue = true;
                    }
                }
                // end of sync block
            } else {
                FxCoreLogManager.getCoreLogger(this).error("globalAlertList is null", "FxAlertList", "removeAlerts");
            }
        }

        return retValue;
    }


    /**
     * @param alertToUpdate the alert to be updated in the alert list cached by the service. If the alert to be updated
     *            is not found in the alert list,
     *            then it is not updated. If the update is successful, publishes an alert updated message so that
     *            listeners can react to an updated alert.
     * @return boolean true if the alert was successfully updated, false otherwise
     */
    public boolean updateAlert(IFxAlert alertToUpdate) {
        boolean retValue = false;

        if (alertToUpdate != null) {
            if (_globalAlertList != null) {
                // enable synchronized ArrayList
                synchronized (_globalAlertList) {
                    // indexOf matches by equals, so an equal but different instance replaces the
                    // stored one, carrying its new field values.
                    int indexInAlertList = _globalAlertList.indexOf(alertToUpdate);

                    if (indexInAlertList >= 0) {
                        retValue = true;

                        _globalAlertList.set(indexInAlertList, alertToUpdate);

                        if (retValue) {
                            FxMessage updateMessage = new FxMessage(FxAlertMessageMap.CATEGORY,
                                    FxAlertMessageMap.ALERT_UPDATED, alertToUpdate);
                            this._msgService.publishMessage(updateMessage);
                        }

                    }

                }
            }
        }

        return retValue;
    }


    public IFxAlert[] getAllAlerts() {
        IFxAlert retvalue[] = null;
        if (_globalAlertList != null) {
            // Enable synchronized ArrayList for concurrent access
            synchronized (_globalAlertList) {
                retvalue = _globalAlertList.toArray(new IFxAlert[_globalAlertList.size()]);
            }
        }
        return retvalue;
    }


    public int getAlertCount(IFxAlert.FxSeverityLevel severity) {
        int retValue = 0;

        if (_globalAlertList != null) {
            // A null severity yields 0, because getAlerts returns null for it.
            IFxAlert[] alerts = this.getAlerts(severity);

            if (alerts != null) {
                retValue = alerts.length;
            }
        }

        return retValue;
    }


    public int getAlertCount() {
        if (_globalAlertList != null) {
            synchronized (_globalAlertList) {
                // size is read under the lock so it matches a consistent list state.
                return _globalAlertList.size();
            }
        }else{
            return 0;
        }
    }


    public int getAlertCount(IFxAlert.FxSeverityLevel severity, IFxScope alertScope) {
        int retValue = 0;

        if (_globalAlertList != null) {
            IFxAlert[] alerts = this.getAlerts(severity, alertScope);
            if (alerts != null) {
                retValue = alerts.length;
            }
        }

        return retValue;
    }


    //
    // IFxBatchAlertActionService implementations
    //

    public IFxBatchAlertActionHandler getBatchAlertHandler(Class<?> clazzKey) {
        // The lookup uses the exact class key; superclasses are not searched. An unregistered
        // class gets a new default handler on every call.
        Object cacheEntry = this._alertHandlerCache.get(clazzKey);

        // return an alert handler from the service cache if it is available.
        if (cacheEntry != null && cacheEntry instanceof IFxBatchAlertActionHandler) {
            return (IFxBatchAlertActionHandler)cacheEntry;
        } else {
            return new FxDefaultBatchAlertActionHandler();
        }
    }


    public void registerBatchAlertHandler(Class<?> clazzKey, IFxBatchAlertActionHandler alertActionHandler) {
        if (clazzKey != null && alertActionHandler != null) {
            // Null arguments are ignored silently. Registering the same class again replaces the
            // earlier handler.
            this._alertHandlerCache.put(clazzKey, alertActionHandler);
        }

    }


    /**
     * Logs the alert count each time it reaches a new multiple of ALERT_LOG_COUNT.
     */
    public synchronized void logAlertCount() {
        // round the alert count down to a multiple of ALERT_LOG_COUNT
        int temp = getAlertCount() / ALERT_LOG_COUNT * ALERT_LOG_COUNT;
        
        // if ALERT_LOG_COUNT more alerts since last log, log it again
        if (temp > _lastLoggedCount) {
            // With a step of 1000, counts of 1000 to 1999 round to 1000, and 2350 rounds to 2000.
            // If the count falls to 1500 and then climbs to 2100, nothing is logged, because 2000
            // was already recorded.
            _lastLoggedCount = temp;

            // just log it once, no need to use resource bundle
            FxCoreLogManager.getCoreLogger("com.emc.services.alertservice")
                    .log(FxCoreLevel.ALWAYS, "Total number of alerts has reached threshold: " + _lastLoggedCount);
        }
    }
}
