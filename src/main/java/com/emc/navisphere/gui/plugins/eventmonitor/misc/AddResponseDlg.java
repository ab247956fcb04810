/*
 * Dialog that asks the user for a response name in one text field and keeps the trimmed value once
 * OK accepts it. onInit builds the label, field, title, icon and buttons, and creates the resource
 * manager that onReceivedData and onOk read later, so those two need onInit to have run first.
 * getResponseName returns the accepted name, or null when no non-blank entry was accepted.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class AddResponseDlg extends JNfxDialog
{
    Border border1;
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    Border border2;
    JLabel jLabelResponse = new JLabel();
    JTextField jTextField1 = new JTextField();
    
    private String              _strRsponseName = null;
    private JNfxResourceManager  _rscMgr = null;

    public AddResponseDlg() {
    }

    public void onInit(){
        try {
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("EventMonitorRsc");
        border1 =  BorderFactory.createEmptyBorder(20,10,20,10);
        border2 =  BorderFactory.createEmptyBorder(20, 10 ,20 ,10);
        jPanel1.setLayout(borderLayout1);
        jPanel1.setBorder(border2);
        //label for response name
        jLabelResponse.setText(_rscMgr.getString("LABEL_RESPONSE_NAME_STR"));
        borderLayout1.setHgap(5);
        // The panel fills the dialog's NORTH area; inside it the label sits WEST and the text
        // field takes the remaining CENTER width, 5 pixels apart.
        add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabelResponse, BorderLayout.WEST);
        jPanel1.add(jTextField1, BorderLayout.CENTER);
        //set title for dialog
        setTitle(_rscMgr.getString("ADD_RESPONSE_DLG_TITLE"));

        ImageIcon icon = _rscMgr.getIcon("DEFAULT_ICON_STR");
        if(icon != null)
            setTitleIcon(icon);

        showButtons(11);  
    }
    public void onRequestData() {
    }

    public void onReceivedData() {
        // The help link is set here rather than in jbInit; when getString yields null, only a
        // console message is printed and F1 help stays unset.
        String strHelp = _rscMgr.getString("ADD_RESPONSE_STR_HELP");
        if(strHelp != null)
            setF1HelpLink(strHelp);
        else
            System.out.println("AddResponseDlg: Could not initialize help.");
    }
    /**
     * Returns null until onOk has accepted a non-blank entry; after a rejected entry it still
     * returns whatever was accepted before.
     */
    public String getResponseName() {
        return _strRsponseName;
    }
    @Override
    public boolean onOk() {
        boolean bTextFieldPopulated = true;

        // Surrounding blanks are dropped, so "  Pager  " is stored as "Pager" and an entry made
        // only of spaces counts as empty.
        String response = jTextField1.getText().trim();

        if(response != null){
            //Check for length
            if(response.length() == 0){
                bTextFieldPopulated = false;
            }else{
                _strRsponseName = response;
            }
        }else{
            bTextFieldPopulated = false;
        }

        //Check to see if textfield is empty, throw error message if necessary
        if(bTextFieldPopulated == false){
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("ADD_RESPONSE_ERROR"),_rscMgr.getString("ADD_RESPONSE_ERROR_TITLE"));
        }

        return bTextFieldPopulated;
    }
    /** Override this function to display context specific  
     *  help topics when help button is pressed.
     */
    public void onHelp() {
        JNfxHelp jhmgr = JNfxHelp.getInstance();
        if( null != jhmgr ) {
            jhmgr.showHelpForComponent( this );
        } else {
            System.out.println("AddResponseDlg: Error in onHelp, no Help Manager");
        }
    }
}
