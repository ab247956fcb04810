/*
 * Dialog shown when an upgrade wizard is cancelled. It offers Pause, which logs, dismisses this
 * dialog and then closes the wizard, and Close, which only dismisses this dialog. The constructor
 * stores the wizard and the SMS object, and onInit builds the message and buttons from
 * CelerraSMSRsc strings. onInit must therefore run before the buttons exist.
 */
package com.emc.celerra.gui.plugins.cut;

import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SoftwareMaintenanceStatus.SMS;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizard;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;

public class UpgradeDialog extends JNfxDialog {
private JButton pauseButton;    
private JButton undoButton;
private JButton closeButton = null; 
private final String title = "Celerra Cancel Upgrade Dialog";
private UpgradeWizard wizard = null;
private SMS sms = null;
private String message = null;
private final JNfxResourceManager _rscMgr = new JNfxResourceManager("CelerraSMSRsc");
private String pause;
private String undo;
private String close = null;


public UpgradeDialog(UpgradeWizard wizard, SMS sms){
 super();
 this.setTitle(title);
 this.wizard = wizard;
 this.sms = sms;   
}


public void onInit() {

    // All labels come from the CelerraSMSRsc bundle at init time, not at construction.
    message = _rscMgr.getString("PAUSE_CANCEL_MSG");
    pause  = _rscMgr.getString("PAUSE");
    close = _rscMgr.getString("CLOSE");
    undo = _rscMgr.getString("UNDO");
    
    JPanel upgradePanel = new JPanel();
    JLabel text = new JLabel();
    text.setText(message);
   
    upgradePanel.add(text,"Center");
    this.setButtonLocation("South");

    pauseButton = new JButton(pause);
    // This dialog is dismissed before the wizard closes, and the wizard data must carry a logger
    // because it is used without a null check.
    pauseButton.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               wizard.getWizardData().getLogger().info("User started to pause the upgrade.");
               closeCancelDialog();
               wizard.closeWindow();
           }
    }
    );

    
    closeButton = new JButton(close);
    closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeCancelDialog();    
            }
        }
    );

    
    // Only Pause and Close are added to the dialog.
    JButton[] buttons = {pauseButton, closeButton};
    this.addButtons(buttons);
    

    int visibleButtons = 64;
  
    this.showButtons(visibleButtons);
    
    this.addPanel(upgradePanel);
    // Fixed preferred size of 425 by 215 pixels.
    this.setPreferredSize(new Dimension(425, 215));
    if (this.getTitle() == null) {
        String strTitle = _rscMgr.getString("SECURITY_STR_LOGIN_TITLE");
        this.setTitle(strTitle);
    }

    this.setTitleIcon(_rscMgr.getIcon("SECURITY_ICON_KEY"));
 }

/**
 * Hides both this dialog and its root pane's parent container, then closes the window and marks it
 * to wait for disposal.
 */
private void closeCancelDialog(){

    this.setVisible(false);
    
    JRootPane rootPane  = this.getRootPane();
    Container rootParent = rootPane.getParent();         
    rootParent.setVisible(false); 
    
    this.closeWindow();
    this.setWaitForDispose(true);
    
}
}
