/*
 * Defines the NDU shell command that removes pre-staged packages: the constructor hands the
 * removal package and a no-retrieve type to the default command, and results come straight from
 * the base class's array.
 */
package com.emc.navisphere.gui.plugins.siw.ndushell;

import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

public class PreStagedPackagesRemover extends DefaultNDUShellCommand {
    
    public PreStagedPackagesRemover(JEV_Subsystem subsystem, String ipAddress, String packageRootDir) throws NDUShellException {
        super(NDUPackageManager.NDUPackages.PSP_PACKAGE_REMOVAL, INDUShellProgram.RetrieveType.NONE, subsystem, ipAddress, packageRootDir);
    }

    @Override
    public NDUShellResult[] getCheckResult() {
        return results;
    }

    @Override
    public NDUShellResult createEmptyResult(boolean isArrayCmd, String message) {
        return new NDUShellResult(isArrayCmd, message);
    }
}
