/*
 * Implements the INaviToolCallback notifications as no-ops, so a subclass overrides only the
 * events it needs, or callers ignore notifications.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.navisphere.gui.interfaces.INaviToolCallback;

public class NaviToolCallBackAdapter implements INaviToolCallback 
{

    public void notifyComplete(boolean ok, Object parm) {
    }

    public void notifyError(Object parm) {
    }

    public void notifyProgress(Object parm) {
    }

    public void notifyStart(Object parm) {
    }

}
