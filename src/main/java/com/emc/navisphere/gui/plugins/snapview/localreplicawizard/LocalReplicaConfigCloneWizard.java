/*
 * Builds the dialog that hosts the local replica clone configuration pages, using the shared
 * LocalReplicaConfigWizardData both for its resource strings and for values passed between pages.
 * The constructor reads the title. onInit applies the icon, title and size, runs the base
 * initialisation and then registers a listener. onClose and the listener's canceled method decide
 * whether the window may actually close. Closing is refused while Finish is being processed, and a
 * cancel closes only after the user confirms a warning whose text depends on whether a RAID group
 * dialog was opened.
 */
package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * Local replica clone configuration wizard.
 */
public class LocalReplicaConfigCloneWizard extends JNfxWizard
{
    /**
     * constructor
     */
    public LocalReplicaConfigCloneWizard(LocalReplicaConfigWizardData aWizardData)
    {
      // The same data object goes to the base wizard and is also kept here, so resources and the
      // "createRGDlgInvoked" flag can be read later.
      super(aWizardData);
      _wizardData = aWizardData;
      this._wizardTitle = _wizardData.getResources().getString("WIZARD_TITLE");
    }
    
    /**
    * initailize the wizard class.
    */
    public void onInit()
    {
      // set the cursor icon to wait
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        /* Set the wizard dialog title */
        ImageIcon wizIcon = _wizardData.getResources().getIcon("LUNS_ICON_16");
        if (null != wizIcon)
            this.setTitleIcon(wizIcon);
        
        /* Set the wizard title */
        this.setTitle(this._wizardTitle);

        /* Set the preferred size for the Wizard */
        this.setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
                                       PREFERRED_DIALOG_HEIGHT));

        // Title, icon and preferred size are set before the base initialisation runs, and the wait
        // cursor covers that whole span.
        super.onInit();

        //re-set the cursor to the default cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // The listener is registered only after base initialisation, so cancel confirmations apply
        // from this point on.
        this.addWizardListener(new LocalReplicaConfigWizardListener());
    }
    
    /**
     * Called when Close button is being pressed.
     */
    public boolean onClose()
    {
        /* Do not allow cancelling during FINISH */
        if (this.isProcessingFinishButton())
        {
            JNfxResourceManager rsc = _wizardData.getResources();
            JNfxMessageBox.showMessage(rsc.getString("CANCEL_DURING_FINISH_NOT_ALLOWED")
                                       , rsc.getString("WIZARD_TITLE"));
            // Returning false keeps the dialog open; the user only sees the message.
            return false;
        }
        else
        {
            return super.onClose();
        }
    }

    private class LocalReplicaConfigWizardListener
        implements WizardListener
    {
        public void finished(Object result)
        {
          // nothing to do on finish
        }

        public void canceled()
        {
            Object param;
            param = null;
            String message;
            // A missing entry reads as null and is treated like false, which selects the plain
            // cancel warning.
            Boolean isRGDlgInvoked = 
                (Boolean) LocalReplicaConfigCloneWizard.this
                                                       ._wizardData
                                                       .getWizardData("createRGDlgInvoked");
            
            if (isRGDlgInvoked != null && 
                isRGDlgInvoked.booleanValue())
              message = LocalReplicaConfigCloneWizard.this._wizardData
                            .getResources()
                            .getString("CANCEL_WARNING_RAID_GROUP");
            else
              message = LocalReplicaConfigCloneWizard.this._wizardData
                            .getResources()
                            .getString("CANCEL_WARNING");

            /* Popup a confirmation message; 16 is the "yes" reply */
            if (JNfxMessageBox.showConfirmationMessage2(message,
                                                        LocalReplicaConfigCloneWizard.this._wizardTitle) 
                == 16)
                LocalReplicaConfigCloneWizard.this.closeWindow();
        }
    }
    
    private int 
    PREFERRED_DIALOG_WIDTH = 525,
    PREFERRED_DIALOG_HEIGHT = 460;

    LocalReplicaConfigWizardData _wizardData = null;
    String _wizardTitle = null;
    
}
