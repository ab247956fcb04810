/*
 * SAN Copy progress monitor panel whose onClose always returns true; the title, message and
 * close-actions flag go straight to ProgressMonitorPanel.
 */
package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.navisphere.gui.plugins.utilities.ProgressMonitorPanel;

public class SANCopyProgressMonitorPanel extends ProgressMonitorPanel
{
    SANCopyProgressMonitorPanel (String strTitle, String strMessage, boolean willDisableCloseActions)
    {
        super (strTitle, strMessage, willDisableCloseActions);
    }
    
    public boolean onClose ()
    {
        return true;
    }
}
