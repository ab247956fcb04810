/*
 * Callback for overall status, disk status and progress updates during a firmware upgrade.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

public interface DFUStatusListener {
    
    public void onOverallStatusChange(DFUOverallStatus overallStatus);
    public void onDiskStatusChange(DFUDisks upGradingDisks);
    public void onProgressUpdate(ProgressInfo progress);

}
