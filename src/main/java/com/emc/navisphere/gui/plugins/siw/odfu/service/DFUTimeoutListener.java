/*
 * Callback for upgrade, stop and waiting timeouts; an upgrade timeout carries the timed-out disks.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import java.util.List;

public interface DFUTimeoutListener {
    public void onUpgradeTimeout(List<DiskInfo> timeout);
    public void onStopTimeout();
    public void onWaitingTimeout();
}
