/*
 * Dialog that creates a new user account. The constructor sets the resource bundle and title that
 * the base onInit later applies.
 */
package com.emc.navisphere.gui.plugins.iscsi.security.usermgmt;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

public class AddUserDialog extends UserAcctDialog 
{
    public AddUserDialog()
    {
       _rscMgr = new JNfxResourceManager("UserMgmtRsc");
       _dialogTitle = new String(_rscMgr.getString("ADD_USER_STR_TITLE"));
    }
	
    public void onInit()
    {
       super.onInit();
       // The panel is added after the base setup, and adding it sizes the dialog from the panel's
       // minimum size.
       addPanel(new AddUserPanel(this, _rscMgr));
       String helpTopic = _rscMgr.getString("ADD_USER_STR_HELP_TOPIC");
       if (helpTopic != null && helpTopic.length() > 0)
         setF1HelpLink(helpTopic);
       else
         JNfxLog.ERROR("Could not initialize help", "AddUserDialog::onInit()");
    }
}
