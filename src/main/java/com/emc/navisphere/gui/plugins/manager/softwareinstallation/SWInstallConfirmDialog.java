/*
 * Asks the user to confirm a software upgrade over a list of subsystems. The package-private
 * constructor stores the installer, the subsystem list, the flags and the resource manager. onInit
 * builds an SWInstallConfirmPanel, adds Details and Upgrade buttons and shows a wait cursor.
 * onRequestData has the panel fetch its install list, and onReceivedData fills the panel,
 * registers F1 help and restores the normal cursor. Upgrade records NDUHelper.UPGRADE_BUTTON as
 * the return value and closes the dialog; Details hands off to the panel.
 */
package com.emc.navisphere.gui.plugins.manager.softwareinstallation;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

public class SWInstallConfirmDialog extends JNfxDialog
{
   public JNfxResourceManager  rscMgr = null;
    
   private JButton               _buttonDetails = null;
   private JButton               _buttonUpgrade = null;
   private Vector                _vSubsysList = null;
   private SWInstaller           installer;
   private SWInstallConfirmPanel _swInstallConfirmPanel = null;
   private boolean               _bNduDelay = false;
   public boolean                _bForceDisruptive = false;
    
   private SWInstallConfirmDialog()
   {
   }
    
    
   /**
    * Only classes in this package can build the dialog; rscMgr must be non-null, because onInit
    * uses it first thing.
    */
   SWInstallConfirmDialog( SWInstaller installer, Vector vSubsysList, boolean bForceDisruptive, 
                           boolean bNduDelay, JNfxResourceManager rscMgr )
   {
      this.installer     = installer;
      _vSubsysList      = vSubsysList;
      _bNduDelay        = bNduDelay;
      _bForceDisruptive = bForceDisruptive;
      this.rscMgr        = rscMgr;
   }


   private void jbInit() throws Exception
   {
      onInit();
   }

   public void onInit()
   {
      this.setTitle(rscMgr.getString("SWINSTALL_CONFIRM_STR_DIALOG_TITLE"));
      this.setTitleIcon(rscMgr.getIcon("JNFX_ICON_SWINSTALL16"));
      this.setPreferredSize(new Dimension(500,225));
     // The panel must exist before onRequestData or onReceivedData run, since both call it without
     // a null check.
     _addPanel();
     _addButtons();
     // The wait cursor stays until onReceivedData resets it, so it covers the time the install
     // list is being fetched and shown.
     this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
   }


   public void onRequestData()
   {
      _swInstallConfirmPanel.getInstallListData();
   }

  
   public void onReceivedData()
   {
      _swInstallConfirmPanel.populate();
      _registerHelp();
      this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }

   public void onHelp()
   {
      JNfxHelp nfxHelp = JNfxHelp.getInstance();

      try
      {
         if(null != nfxHelp)
         {
            nfxHelp.showHelpForComponent(this);
         } else
         {
            System.out.println("SoftwareInstallation: Error in onHelp, no Help Manager");
         }
      } catch (Exception e)
      {
         System.out.println("Error occurred in getting help topic for Software Installation Confirmation dialog");
      }

   }//onHelp()
  
   public void onCancel()
   {
      this.dispose();
   }

   //Getters
   JButton getDetailsButton()
   {
      return _buttonDetails;
   }

   JButton getUpgradeButton()
   {
      return _buttonUpgrade;
   }

    
   private void _addPanel() {
    _swInstallConfirmPanel = new SWInstallConfirmPanel( _vSubsysList, installer, 
                                                      rscMgr, _bNduDelay, _bForceDisruptive, this);
      if ( null != _swInstallConfirmPanel ) {
         addPanel(_swInstallConfirmPanel);
      }
   }
    
   private void _addButtons() {
      _buttonDetails = new JButton(rscMgr.getString("SWINSTALL_BUTTON_DETAILS"));
      _buttonUpgrade = new JButton(rscMgr.getString("SWINSTALL_BUTTON_UPGRADE"));
        
      String UpgradeMnemonic = rscMgr.getString("SWINSTALL_MNEMONIC_U");
      // Only the first character of the resource string becomes the mnemonic; a null lookup leaves
      // the button without one.
      if (null != UpgradeMnemonic) {
        _buttonUpgrade.setMnemonic(UpgradeMnemonic.charAt(0));
      }
        
      String DetailsMnemonic = rscMgr.getString("SWINSTALL_MNEMONIC_D");
      if (null != DetailsMnemonic) {
        _buttonDetails.setMnemonic(DetailsMnemonic.charAt(0));
      }
        
      JButton[] arrButton = {_buttonDetails, _buttonUpgrade}; 
      setButtonLocation(BorderLayout.SOUTH);
      addButtons( arrButton );
      showButtons(10); 
      // Add Listener
      SWInstallConfirmDialogButtonListener buttonListener = new SWInstallConfirmDialogButtonListener();
      _buttonDetails.addActionListener(buttonListener);
      _buttonUpgrade.addActionListener(buttonListener);      

      // Both buttons start disabled and nothing in this class enables them; getDetailsButton and
      // getUpgradeButton expose them to other code in the package.
      _buttonDetails.setEnabled(false);
      _buttonUpgrade.setEnabled(false);
   }
   
   
   private void _registerHelp() {
    // Initialize help
    String helpTopic = rscMgr.getString("SWINSTALL_CONFIRMATION_DIALOG_HELP");
    // An empty topic only logs to standard output, so the dialog then has no F1 link.
    if (helpTopic.length() > 0) {
            this.setF1HelpLink(helpTopic);    
    } else {
      System.out.println("SoftwareInstallation: OnInit: Could not initialize help");
    }
   }

   private void onUpgrade()
   {
      // The return value is set before dispose, so code that reads it after the dialog closes sees
      // that Upgrade was chosen.
      this.setReturnValue(NDUHelper.UPGRADE_BUTTON);
      // The panel's table stops listening to its model before the dialog is disposed.
      _swInstallConfirmPanel._stopTableFromListeningToModel();
      this.dispose();
   }


   private void onDetails()
   {
      _swInstallConfirmPanel.processOnDetails();
   }


   private class SWInstallConfirmDialogButtonListener implements ActionListener
   {
      public void actionPerformed(ActionEvent event)
      {
         Object eventSource = event.getSource();

         // Dispatch compares the event source by identity against the two button fields, so one
         // listener instance serves both buttons; any other source is ignored.
         if (eventSource == _buttonUpgrade)
         {
            onUpgrade();
         }

         else if (eventSource == _buttonDetails)
         {
            onDetails();
         }
       
      }
   }//SWInstallConfirmDialogButtonListener

}//SWInstallConfirmDialog
