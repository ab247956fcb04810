package com.emc.services.alertservice;

/**
 * The default alert handler is used if no custom alert handler is inserted into the alert service.
 * 
 * 
 */
public class FxDefaultBatchAlertActionHandler implements IFxBatchAlertActionHandler {

    /**
     * Calls doAction on each alert.
     * 
     * @param alerts
     * @param action
     */
    public void doAction(IFxAlert[] alerts, String action) {
        // Results of doAction are ignored. A null array or a null element throws
        // NullPointerException.
        for (int i = 0; i < alerts.length; i++) {
            alerts[i].doAction(action);
        }

    }

}
