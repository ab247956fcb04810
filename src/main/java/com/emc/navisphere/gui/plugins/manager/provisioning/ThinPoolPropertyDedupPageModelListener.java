/*
 * Callback contract the dedup page model uses to tell each registered listener about a rate,
 * tiering or refresh event.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

public interface ThinPoolPropertyDedupPageModelListener {
    
    /**
     * Called on the model's calling thread, in the order listeners were added.
     */
    public void stateChanged( ThinPoolPropertyDedupPageEvent event );
}
