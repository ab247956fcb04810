/*
 * Callback that receives an ODFUException when the upgrade process reports an error.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

public interface DFUErrorListener {
    public void onErrorOccured(ODFUException e);
    
}
