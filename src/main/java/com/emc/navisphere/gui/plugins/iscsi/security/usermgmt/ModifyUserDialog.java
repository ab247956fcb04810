/*
 * Dialog that edits an existing user account. It follows the add dialog's setup, but it stores the
 * account given to its constructor and passes it to a ModifyUserPanel.
 */
package com.emc.navisphere.gui.plugins.iscsi.security.usermgmt;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNaviConnection_UserAccount;
import com.emc.navisphere.logging.JNfxLog;

public class ModifyUserDialog extends UserAcctDialog 
{
    /**
     * The account being edited is kept here until onInit builds the panel around it.
     */
    private JNaviConnection_UserAccount _userAcct = null;
	
    public ModifyUserDialog(JNaviConnection_UserAccount userAcct)
    {
       _userAcct = userAcct;
       _rscMgr = new JNfxResourceManager("UserMgmtRsc");
       _dialogTitle = new String(_rscMgr.getString("MODIFY_USER_STR_TITLE"));
    }
	
    public void onInit()
    {
       super.onInit();
       // The panel is created here rather than in the constructor, so it is added after the base
       // setup has run.
       addPanel(new ModifyUserPanel(this, _userAcct, _rscMgr));
       String helpTopic = _rscMgr.getString("MODIFY_USER_STR_HELP_TOPIC");
       if (helpTopic != null && helpTopic.length() > 0)
         setF1HelpLink(helpTopic);
       else
         JNfxLog.ERROR("Could not initialize help", "ModifyUserDialog::onInit()");
    }
}
