/*
 * Handles the "MGR_NST" command: it reports a display effect of 3, and when the command is
 * performed it shows a message box whose text and title come from the "Framework" resources. Other
 * commands get the same display value and no action.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.interfaces.INfxRole;


/**
 * Defines the Navisphere Service Taskbar action.
 */
public class NavisphereServiceTaskbarActions extends JNfxAction
{
    JNfxResourceManager _rsmgr = new JNfxResourceManager("Framework");
    /**
     *  getDisplayEffect
     */
    public int getDisplayEffect (String toolName, String cmdstr, int type,	INfxRole role, boolean bMulti, INaviObject[] saps)
    {	
        int display = 3;
        if (cmdstr.compareTo("MGR_NST") == 0)
        {
            display = 3;
        }
        return (display);
    }

    /**
     *  actionPerformed
     */
    public void actionPerformed (String toolName, String cmdstr, int type, INfxRole role,	boolean bMulti, INaviObject[] saps)
    {
       // cmdstr must not be null, because compareTo is called on it directly.
       if (cmdstr.compareTo("MGR_NST") == 0)
         {
             JNfxMessageBox.showMessage(_rsmgr.getString("JNFX_NST_MESSAGE"),_rsmgr.getString("JNFX_NST_MESSAGEBOX_TITLE")); 	
        }
    }
}
