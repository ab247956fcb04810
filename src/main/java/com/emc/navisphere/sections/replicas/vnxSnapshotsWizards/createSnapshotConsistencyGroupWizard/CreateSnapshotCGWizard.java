package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.createSnapshotConsistencyGroupWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.Dimension;

/**
 * Dialog hosting the create-consistency-group steps. All steps share the
 * CreateSnapshotCGWizardData passed in.
 */
public class CreateSnapshotCGWizard extends JNfxWizard {
   /**
    * The combined data model for this wizard.
    */
   private CreateSnapshotCGWizardData _wizardData = null;
   /**
    * The _wizardTitle is the string displayed in the title
    * of this wizard.
    */
   private String _wizardTitle = null;
   /**
    * Access to string resources, pictures...
    */
   private JNfxResourceManager _rscMgr = null;
   /**
    * Keep the preferred display width and height centralized.
    */
   private int PREFERRED_DIALOG_WIDTH = 800;
   private int PREFERRED_DIALOG_HEIGHT = 460;

   /**
    * Create the wizard from the passed wizard data.
    */
   public CreateSnapshotCGWizard(CreateSnapshotCGWizardData data) {
      // Wizard must be built first.
      super(data);
      _wizardData = data;
      // The title and messages come from the data object's resource manager.
      _rscMgr     = _wizardData.getResources();
      // Assign the wizard title next.
      _wizardTitle = _rscMgr.getString("VNX_CREATE_CG_WIZARD_TITLE");

   }

   /**
    * Sets the title and preferred size, initializes the wizard
    * and registers the cancel listener.
    */
   public void onInit() {
      // The wait cursor covers only the base initialization. It is cleared before the cancel
      // listener is registered.
      FxHourGlassService.setWaitCursor(true);
      setTitle(_wizardTitle);
      this.setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
                                          PREFERRED_DIALOG_HEIGHT));
      super.onInit();
      FxHourGlassService.setWaitCursor(false);
      this.addWizardListener(new CreateCGWizardListener());
   }

   /**
    * Maybe allow the user to, well, cancel.
    */
   public boolean onClose() {
     // Closing is refused while Finish is running. Returning false keeps the window open.
     if (this.isProcessingFinishButton()) {
        JNfxMessageBox.showMessage(
          _rscMgr.getString("CANCEL_DURING_FINISH_NOT_ALLOWED"),
          _rscMgr.getString( "WIZARD_TITLE" ) );
        return false;
     }
     return super.onClose();
   }

   /**
    * Listens for cancel from user.
    */
   private class CreateCGWizardListener implements WizardListener {
      public void finished(Object retObj) {
      }
      public void canceled() {
         // Without data, no question is asked and the wizard stays open.
         if (_wizardData != null) {
            int response = JNfxMessageBox.showConfirmationMessage2(
                    _wizardData.getResources().getString("CANCEL_WARNING"),
                    _wizardTitle);
            // 16 is the confirmation answer
            if (response == 16) {
               // Any other answer leaves the wizard open.
               closeWindow();
            }
         }
      }
   }

}
