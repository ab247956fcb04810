/*
 * Prompts for the management login password: onInit fills the title and label from the
 * StorageSystemProperties resources, places the label and a password field in a panel at the top,
 * and shows the buttons. onOk refuses an empty entry, and getPassword returns what was typed.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class EnableManagementLoginDialog extends JNfxDialog {
    private JNfxResourceManager _rscMgr = null;
    
    JPanel jPanel1 = new JPanel();
    JPasswordField loginText = new JPasswordField();
    JLabel jLabel1 = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    
    /**
     * Sets the inner layout's gaps before onInit installs that layout on the panel.
     */
    private void jbInit() throws Exception {  
        borderLayout2.setHgap(5);  
        borderLayout2.setVgap(5);  
        onInit();
    }  
    
    public void onInit(){
        _rscMgr = new JNfxResourceManager("StorageSystemProperties");
        setTitle(_rscMgr.getString("JNFX_STR_ENTER_PASSWORD")); 
        jLabel1.setText(_rscMgr.getString("JNFX_STR_MGMT_LOGIN_PSWD"));  
        loginText.setText("");    
        this.setLayout(borderLayout1);  
        this.setPreferredSize(new Dimension(300, 75));    
        jPanel1.setLayout(borderLayout2);
        this.add(jPanel1, BorderLayout.NORTH);    
        jPanel1.add(jLabel1,  BorderLayout.WEST);  
        jPanel1.add(loginText, BorderLayout.CENTER);
        this.showButtons(3); 
    } 
    
    @Override
    public boolean onOk() {
        // An empty password brings up a message and returns false, refusing the entry; any single
        // character passes.
        if (new String(loginText.getPassword()).length() < 1) {
            JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("JNFX_STR_PASSWORD_TOO_SHORT")
                    , _rscMgr.getString("JNFX_STR_PASSWORD_TITLE"));
            return false;
        }
        return true;
    }
    
    /**
     * Builds a new String from the field's character array on each call.
     */
    public String getPassword() {
        return new String(loginText.getPassword());
    }
}
