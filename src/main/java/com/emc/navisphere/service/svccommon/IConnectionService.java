package com.emc.navisphere.service.svccommon;

import com.emc.core.servicemgr.IFxService;

public interface IConnectionService extends IFxService
{

    public static final String CONNECTION_SERVICE = "ConnectionService";
    /**
     * Transfers the latest file from a remote location to a local location
     *
     * @param type - type of file to transfer
     * @param srcFolder - remote folder
     * @param destFolder - local folder
     */
    boolean transferLatestFileToLocation(String type, String srcFolder, String destFolder);

    /**
     * Executes a command
     *
     * @param cmd - command to execute
     * @return true for success
     */
    boolean executeCommand(String cmd);

    /**
     * Monitors the completion of a script
     *
     * @param cmd - command to monitor
     */
    boolean monitorScriptCompletion(String cmd);

}
