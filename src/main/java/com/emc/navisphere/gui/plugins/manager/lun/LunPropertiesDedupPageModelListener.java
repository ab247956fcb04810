/*
 * Callback interface that receives the dedup page model's TURN_ON, TURN_OFF and REFRESH events.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

public interface LunPropertiesDedupPageModelListener {
    public void stateChanged(LunPropertiesDedupPageEvent e);
}
