/*
 * Checks for privileged access on an array by running its remoteconfig -getconfig -users command.
 * The constructor starts the command immediately with _blocker as its observer. check later waits
 * on that same blocker before reading the result.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.WaitForNotify;

import java.awt.Component;
import java.io.IOException;

public class PrivilegedUserCheck
{
    ArrayCommsInfo _info;

    WaitForNotify _blocker = new WaitForNotify();

    public PrivilegedUserCheck(Component parent, SpCollectParams params,
            String ip)
    {
        _info = new ArrayCommsInfo(params);
        _info.setCmdArgs(new String[] {
                "remoteconfig", "-getconfig", "-users" });
        _info.setName("PrivilegedUserCheck");
        _info.setUI(parent);
        _info.setHostIp(ip);

        IArrayComms cli = _info.getComms();
        cli.start(_blocker);
    }

    public boolean check() throws InterruptedException
    {
        _blocker.waitFor();

        // Only COMMS_AUTHENTICATION_FAILURE counts as denied; every other outcome returns true.
        if (_info.checkForPrivilegeAccess() != ArrayCommsInfo.COMMS_AUTHENTICATION_FAILURE)
            return true;

        return false;
    }

    public static boolean checkAccess(Component parent, SpCollectParams params,
            String ip) throws IOException, InterruptedException
    {
        PrivilegedUserCheck accessChecker = new PrivilegedUserCheck(parent,
                                                                    params, ip);
        return accessChecker.check();
    }
}
