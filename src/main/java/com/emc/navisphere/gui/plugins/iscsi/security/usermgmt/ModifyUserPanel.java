/*
 * Panel that edits a given account. preAction runs the base class modify check and action performs
 * the change, and UserAcctDialog calls them in that order for both OK and Apply.
 */
package com.emc.navisphere.gui.plugins.iscsi.security.usermgmt;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNaviConnection_UserAccount;

public class ModifyUserPanel extends UserAcctPanel
{
    public ModifyUserPanel(ModifyUserDialog modifyUserDialog,
                           JNaviConnection_UserAccount userAcct,
                           JNfxResourceManager rsc)
    {
       super(modifyUserDialog, userAcct, rsc);
    }

    public boolean preAction()
    {
        return modifyUserCheck();
    }

    public boolean action()
    {
        return modifyUser();
    }
}
