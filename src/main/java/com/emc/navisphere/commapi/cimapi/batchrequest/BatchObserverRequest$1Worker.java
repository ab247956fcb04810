/*
 * Runnable whose run calls send on the held batch, so sendInBackground can return while send
 * blocks until every loader finishes.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.gui.core.utilities.CoreNamedRunnable;

/**
 * Worker that sends a BatchObserverRequest in the background
 */
class BatchObserverRequest$1Worker extends CoreNamedRunnable {
    final BatchObserverRequest _request;

    BatchObserverRequest$1Worker(BatchObserverRequest request) {
        super();
        this._request = request;
    }

    public void run() {
        this._request.send();
    }
}
