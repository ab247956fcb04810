/*
 * Add-user panel built with no existing account. Validation and the apply step use the base class
 * add checks and add operation.
 */
package com.emc.navisphere.gui.plugins.iscsi.security.usermgmt;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

public class AddUserPanel extends UserAcctPanel
{
    public AddUserPanel(AddUserDialog dialog, JNfxResourceManager rsc)
    {
       super(dialog, null, rsc);
    }

    public boolean preAction()
    {
        return addUserCheck();
    }

    public boolean action()
    {
        return addUser();
    }
}
