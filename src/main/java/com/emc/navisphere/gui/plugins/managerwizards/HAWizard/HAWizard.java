package com.emc.navisphere.gui.plugins.managerwizards.HAWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * Dialog for the High Availability issues wizard. Its title is read once, in the constructor, from
 * the wizard data's resources.
 */
public class HAWizard extends JNfxWizard  {

   HAWizardData _wizardData = null;

   String _wizardTitle = null; //get this from the resource manager

   /**
    * These are applied through setPreferredSize before super.onInit() runs.
    */
   private int PREFERRED_DIALOG_WIDTH = 525;
   private int PREFERRED_DIALOG_HEIGHT = 400;

   public HAWizard(HAWizardData wizardData){
        super(wizardData);
        _wizardData = wizardData;
        //get wizard title from the resource manager
        _wizardTitle = _wizardData.getResources().getString("WIZARD_TITLE");
    }

  @Override
  public void onInit() {
        // The wait cursor covers base initialization only and is reset right after it.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    	ImageIcon icon = _wizardData.getResources().getIcon("LUNS_ICON_16");
    	if (icon != null) {
    		setTitleIcon(icon);
    	}
        setTitle(_wizardTitle);
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
        super.onInit();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        //handle finish() and cancel() events of the wizard here
        WizardListener listener = new HAWizardListener();
        // The listener is added after base initialization, and a new one on every onInit call.
        addWizardListener(listener);
  }

  @Override
  public boolean onClose(){
      // Returning false keeps the dialog open while work started by Finish is still running.
      if(isProcessingFinishButton()){
          // cancel not allowed when operations from finish are running
          JNfxResourceManager rm = _wizardData.getResources();
          JNfxMessageBox.showMessage(rm.getString("CANCEL_DURING_FINISH_NOT_ALLOWED"), rm.getString("WIZARD_TITLE"));
          return false;
      } else {
          return super.onClose();
      }
  }

  /**
   * Inner class HAWizardListener implements WizardListener to listen for finish() and cancel() events
   * of the wizard.
   */
  private class HAWizardListener implements WizardListener
  {
	  /**
       * finished gets invoked when the wizard has been finished.
       */
      public void finished(Object results)
      {
		 //not implemented
      }

      /**
       * canceled() gets invoked when cancel button has been pressed.
       */
      public void canceled()
      {
    	    JNfxResourceManager rm = _wizardData.getResources();
    	    String cancelMsg = rm.getString("CANCEL_WARNING");

        	//ask the user for confirmation of cancel
    	    int answer = JNfxMessageBox.showConfirmationMessage2(cancelMsg,_wizardTitle);
            // Only a confirmation result of 16 closes the window. Any other answer leaves the
            // wizard open.
            if(answer == 16){
            	  //close the dialogue
        	      closeWindow();
            }
      }
  }
}
