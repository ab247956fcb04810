/*
 * Splits a command into install, output retrieval and parsing steps; RetrieveType says which SPs'
 * output files are fetched.
 */
package com.emc.navisphere.gui.plugins.siw.ndushell;

public interface INDUShellProgram {
    public enum RetrieveType {
        NONE,
        STARTING_SP,
        ANY_SP,
        BOTH_SP
    }

    public boolean doNDU(final boolean isAdministratorMode, final int iNDUoption) throws NDUShellException;

    public boolean retrieveOutput() throws NDUShellException;

    public NDUShellResult[] getCheckResult(); // The result array Index 0 : SPA
    // Index 1: SPB
}
