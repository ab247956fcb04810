package com.emc.services.alertservice;

/**
 * Implement this if you want to be able to do 'preprocessing'
 * to a batch of alerts instead of just overriding their 'doAction' methods.
 * 
 * 
 */
public interface IFxBatchAlertActionHandler {

    /**
     * Handlers are registered per alert class with the alert service. The whole batch is passed at
     * once, so a handler can act across alerts instead of one at a time.
     */
    public void doAction(IFxAlert[] alerts, String action);
}
