/*
 * Installs the array reboot helper package through the base command flow. RetrieveType.NONE means
 * no SP output is fetched, and getCheckResult returns the shared results field without parsing
 * anything.
 */
package com.emc.navisphere.gui.plugins.siw.ndushell;

import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

/**
 * An object to reboot the array.
 */
public class ArrayRebooter extends DefaultNDUShellCommand {
    public ArrayRebooter(final JEV_Subsystem subSystem,
                         final String urlSPA,
                         final String urlSPB)
            throws NDUShellException {
        super(NDUPackageManager.NDUPackages.REBOOT_ARRAY_HELPER, INDUShellProgram.RetrieveType.NONE, subSystem, urlSPA,
                urlSPB);
    }

    public NDUShellResult[] getCheckResult() {
        return results;
    }

    @Override
    public NDUShellResult createEmptyResult(boolean success, String msg) {
        return new NDUShellResult(success, msg);
    }
}
