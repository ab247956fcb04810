/*
 * Listener callback for changes in a download's file container state.
 */
package com.emc.navisphere.service.svccommon.networkclient;

public interface INfxDownloadListener
{
    public void stateChanged(JNfxFileContainer fc);
}
