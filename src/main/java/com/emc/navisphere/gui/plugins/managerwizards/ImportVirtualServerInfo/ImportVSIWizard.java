package com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * Wizard for importing virtual server information.
 * 
 */
public class ImportVSIWizard extends JNfxWizard
{
   ImportVSIWizardData _wizardData = null;
   String _wizardTitle = null;

   
   /**
    * Preferred dialog size in pixels, applied in onInit before the base class lays out the wizard.
    */
   private int PREFERRED_DIALOG_WIDTH  = 615;
   private int PREFERRED_DIALOG_HEIGHT = 430;

   public ImportVSIWizard(ImportVSIWizardData wizardData)
   {
      super(wizardData);

     _wizardData = wizardData;
     // Read once here and reused for the window title and the cancel confirmation dialog.
     _wizardTitle = _wizardData.getResources().getString("WIZARD_TITLE");
   }
	
   /**
    * Sets the wizard size/position and display when wizard starts.
    */
   public void onInit()
   {
   	// The wait cursor covers the base class initialisation and is restored right after it.
   	this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
     
     ImageIcon icon = _wizardData.getResources().getIcon("WIZARD_TITLE_ICON");
     if (icon != null)
     {
        setTitleIcon(icon);
     }

     this.setTitle(_wizardTitle);
     
     setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
     super.onInit();
     
     this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    
     addWizardListener(new ImportVSIWizardListener());
   	
   }

	/**
	 * Refuses to close while the finish button is being processed,
	 * otherwise calls super.onClose().
	 */
	public boolean onClose()
	{
		
      // Closing is refused while Finish runs the poll target operations and writes their results.
      if (isProcessingFinishButton())
      {

         JNfxResourceManager rscMgr = _wizardData.getResources();


         JNfxMessageBox.showMessage(rscMgr.getString("CANCEL_DURING_FINISH_NOT_ALLOWED"),
                                    rscMgr.getString("WIZARD_TITLE"));
         return false;

       }

		return super.onClose();
	}


	/**
	 * This class is required to get control when the Wizard is cancelled. 
	 */
	private class ImportVSIWizardListener implements WizardListener
	{
		public void  finished(Object arg0)
		{
			//Nothing 
		}

		/**
		 * When the wizard is cancelled by the user, 
		 * we will prompt the user to confirm the cancel operation.
		 * Then close the Wizard.
		 */
		public void canceled()
		{
			int rc = -1;

			// Any other answer leaves the wizard open.
			rc = JNfxMessageBox.showConfirmationMessage2(_wizardData.getResources().getString("CANCEL_WARNING"),_wizardTitle);		
			// 16 is the confirmation result
			if (rc == 16)
			{
				// Close the wizard
				closeWindow();
			}
		}
	}

}
