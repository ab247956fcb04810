/*
 * Keeps a label in step with a role combo by showing a celerra role name for the selected index.
 * The celerraRoles entries are matched to combo entries by position, so they line up with the
 * seven-entry role list that older servers produce.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;

public class CelerraRoleListener implements ActionListener {
    
    JLabel _celerraRoleText;
    /**
     * Java initializes fields in textual order, so _rscMgr must stay above celerraRoles; otherwise
     * the array initializer would call getString on null.
     */
    JNfxResourceManager _rscMgr = new JNfxResourceManager("Security");
    final String[] celerraRoles = 
    {
        _rscMgr.getString("SECURITY_STR_CELERRA_ADMINISTRATOR"),
        _rscMgr.getString("SECURITY_STR_CELERRA_MANAGER"),
        _rscMgr.getString("SECURITY_STR_CELERRA_MONITOR"),
        _rscMgr.getString("SECURITY_STR_CELERRA_SEC_ADMINISTRATOR"),
        _rscMgr.getString("SECURITY_STR_CELERRA_REPLICATION"),
        _rscMgr.getString("SECURITY_STR_CELERRA_LOCAL_REPLICATION"),
        _rscMgr.getString("SECURITY_STR_CELERRA_REPLICATION_RECOVERY")
    };
  
    /**
     * Construct a celerra role listener.
     * @param roleText the celerra role text
     */       
    public CelerraRoleListener(JLabel roleText)
    {
        _celerraRoleText = roleText;
    }

    /**
     * Update the celerra role text based on user selection
     * @param e the action event
     */
    public void actionPerformed(ActionEvent e) {
        JComboBox cb = (JComboBox)e.getSource();
        int roleIndex = cb.getSelectedIndex();
        // The selected index picks the entry directly. For example, index 3 shows the
        // security-administrator text, the fourth entry in both lists.
        _celerraRoleText.setText(celerraRoles[roleIndex]);
    }
}
