/*
 * Lets Observer instances register or unregister for notifications from a source.
 */
package com.emc.navisphere.service.svccommon.projos;

public interface Subject {
    abstract void registerInterest(Observer observer);
    abstract void unregisterInterest(Observer observer);
}
