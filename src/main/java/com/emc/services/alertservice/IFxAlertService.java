package com.emc.services.alertservice;

import com.emc.core.servicemgr.IFxService;
import com.emc.services.scopeservice.IFxScope;

import java.util.List;

/**
 * This interface defines how to access the alert service. The alert service is responsible for
 * caching alerts within the framework and publishing messages when they change.
 * 
 * 
 */
public interface IFxAlertService extends IFxService
{

    /** The name of this service.*/
    public static final String ALERT_SERVICE_NAME = "AlertService";

    /**
     * Gets alerts matching a particular severity level
     * @param severity the severity to query the alert list for.
     * @return an array of all alerts matching the provided severity level.
     */
    public IFxAlert[] getAlerts(IFxAlert.FxSeverityLevel severity);


    /**
     * Gets alerts matching a particular severity level for a particular scope.
     * @param alertScope
     * @param severity null severity means any severity
     * @return An array of alerts matching the provided parameters specified.
     */
    public IFxAlert[] getAlerts(final IFxAlert.FxSeverityLevel severity, final IFxScope alertScope);


    /**
     * Adds an alert.
     * @param alert
     * @deprecated Use {@link #addAlerts(List)}
     * @return true for success. If this method fails it will return false.
     */
    @Deprecated
    public boolean addAlert(IFxAlert alert);


    /**
     * Adds alerts to internal cache and sends a message of type ALERTS_ADDED,
     * which contains an array of added alerts as a payload object and is sent on the alert map.
     * @param alertList
     *
     * @return true if any alert was added.
     */
    public boolean addAlerts(List<IFxAlert> alertList);

    /**
     * Removes a single alert.
     * @param alert the alert to be removed
     *
     * @return a be boolean value designating success
     * @deprecated Use {@link #removeAlerts(List)} instead
     */
    @Deprecated
    public boolean removeAlert(IFxAlert alert);


    /**
     * Removes alerts and send out a messge of type ALERTS_REMOVED out on the alert map.
     * @param alertList
     *
     * @return boolean A boolean value indicating success
     */
    public boolean removeAlerts(List<IFxAlert> alertList);


    /**
     * @param alert the alert to be updated in the cache(overwrites existing alert)
     * @return The boolean success value of whether this method succeeded.
     */
    public boolean updateAlert(IFxAlert alert);


    /**
     * Returns the entire contents of the alert service.
     *
     * @return The array of alerts
     */
    public IFxAlert[] getAllAlerts();


    /**
     * Get number of alert from cache matching the input severity level.
     * A null severity level returns 0 always.
     *
     * @param severity the severity level values for which we want the number of alerts from the cache.
     *
     * @return the number of alerts cached with the provided severity level
     */
    public int getAlertCount(IFxAlert.FxSeverityLevel severity);


    /**
     * Get number of alert cached in the alerts list
     *
     * @return the number of alerts cached in the alerts list
     */
    public int getAlertCount();


    /**
     * Get number of alert from cache matching the input severity level and alert scope.
     * A null severity level means any severity.
     * 
     * @param severity the severity level values for which we want the number of alerts from the cache.
     * @param alertScope the alertScope to restrict the alerts to look at.
     * 
     * @return the number of alerts cached with the provided severity level and alert scope.
     */
    public int getAlertCount(final IFxAlert.FxSeverityLevel severity, final IFxScope alertScope);


    /**
     * Get the batch action handler registered for an alert class.
     * If none is registered, a default handler that calls doAction on each alert is returned.
     *
     * @param alertTypeKey the alert class the handler was registered for.
     * @return the registered handler or a default one.
     */
    public IFxBatchAlertActionHandler getBatchAlertHandler(Class<?> alertTypeKey);


    /**
     * Set the batch action handler.
     * 
     * This method allows us to set a custom way to do an action on all the alerts. Typically, the default method
     * of taking each selected alert and calling doAction on it should be sufficient.
     *
     * @param alertTypeKey the alert class the handler is used for.
     * @param actionHandler A handler implementing IFxBatchAlertActionHandler.
     */
    public void registerBatchAlertHandler(Class<?> alertTypeKey, IFxBatchAlertActionHandler actionHandler);





}
