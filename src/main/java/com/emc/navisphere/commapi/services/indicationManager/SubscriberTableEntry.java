package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;

/**
 * Helper class to store an instance to the indication subscribers in the IndicationManager.
 */
class SubscriberTableEntry {
    public INaviInstanceName instanceName = null;

    /**
     * List subscribers for instance indication
     */
    public SubscriberList subscriberList = null;

    /**
     * Both fields stay null until addSubscribers fills them right after construction, before the
     * entry is put in the table.
     */
    SubscriberTableEntry(final IndicationManager indicationManager) {
        this.indicationManager = indicationManager;
        this.instanceName = null;
        this.subscriberList = null;
    }

    final IndicationManager indicationManager;
}
