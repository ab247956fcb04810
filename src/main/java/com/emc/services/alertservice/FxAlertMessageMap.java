package com.emc.services.alertservice;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

/**
 * Message map for the messages published by the alert service.
 */
public class FxAlertMessageMap extends FxAbstractMessageMap {
    //
    // PUBLIC CONSTANTS
    //

    /**
     * the alert service category.
     */
    final public static String CATEGORY = "AlertMessageMap";

    /**
     * messagetype that an alert was added.
     * @deprecated Use ALERTS_ADDED, which aggregates all added alerts.
     */
    @Deprecated
    final public static long ALERT_ADDED = 0x1;

    /**
     * messagetype that an alert was removed. Payload is the removed alert.
     * @deprecated Use ALERTS_REMOVED, which aggregates all removed alerts.
     */
    @Deprecated
    final public static long ALERT_REMOVED = 0x2;

    /**
     * message type that an alert has been updated. payload is the alert that was changed.
     */
    final public static long ALERT_UPDATED = 0x04;

    /**
     * aggregate message change. Payload is an array of the added alerts.
     */
    final public static long ALERTS_ADDED = 0x08;

    /**
     * aggregate message change. Payload is an array of the removed alerts.
     */
    final public static long ALERTS_REMOVED = 0x10;


    //
    // METHODS
    //

    /**
     * Get the message category.
     *
     * @return The message category.
     */
    public String getCategory() {
        // Publishers and subscribers match on this category string. The message types are single
        // bits (0x1 to 0x10), so a subscriber can OR them into one mask.
        return CATEGORY;
    }
}
