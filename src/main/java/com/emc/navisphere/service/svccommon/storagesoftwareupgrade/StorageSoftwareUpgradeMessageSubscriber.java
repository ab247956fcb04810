package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessageSubscriber;

/**
 * Define Message Subscriber used for Software Upgrade Broadcasting.
 * 
 *
 */

public abstract class StorageSoftwareUpgradeMessageSubscriber extends FxMessageSubscriber {

    /**
     * Every subclass calls the superclass with these same fixed arguments, so a change here
     * affects every storage software upgrade subscriber.
     */
    public StorageSoftwareUpgradeMessageSubscriber() {
        super(52L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT, 1);
    }
}
