package com.emc.navisphere.commapi.services.indicationManager;

/**
 * Helper class to store a subscriber request object for a class subscriber
 */
class ClassSubscriberTableEntry {
    public SubscriberListEntry request;
    public int refCount;

    /**
     * The creating request counts as the first reference, so a new entry starts at refCount 1;
     * registerClassSubscriber raises it for later equivalent requests.
     */
    ClassSubscriberTableEntry(final IndicationManager indicationManager, SubscriberListEntry request) {
        this.indicationManager = indicationManager;
        this.request = null;
        this.refCount = 0;

        this.request = request;

        // Increment the Reference count
        this.refCount++;
    }

    final IndicationManager indicationManager;
}
