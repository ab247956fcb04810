/*
 * Entry point that runs a whole command and returns its results.
 */
package com.emc.navisphere.gui.plugins.siw.ndushell;

public interface INDUShellCommand {
    public NDUShellResult[] execute(final int iNDUoption) throws NDUShellException;
}
