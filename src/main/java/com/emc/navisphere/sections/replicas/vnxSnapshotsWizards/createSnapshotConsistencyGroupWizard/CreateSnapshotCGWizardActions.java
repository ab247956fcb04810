/*
 * Backs the VNX_CREATE_GROUP action. It decides whether the action is shown as enabled or hidden,
 * and when the action is performed it builds a CreateSnapshotCGWizardData for the action key and
 * opens a CreateSnapshotCGWizard on it. Both constructors get a logger named for the runtime
 * class. The wait cursor is on while the data and the wizard are being built.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.createSnapshotConsistencyGroupWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.services.hourglassservice.FxHourGlassService;

import org.w3c.dom.Node;

public class CreateSnapshotCGWizardActions extends JNfxAction {
   private IFxCoreLogger  _logger = null;

   public CreateSnapshotCGWizardActions() {
      if (_logger == null) {
         _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
      }
   }

   public CreateSnapshotCGWizardActions(Node node) throws Exception {
      super(node);
      if (this._logger == null) {
         _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
      }
   }


    /****************************************************************************
    * Computes the display effect mask; for VNX_CREATE_GROUP it depends on
    * the action's rules.
    ****************************************************************************/
   public int getDisplayEffectMask(IFxActionSource[] actionSources) {
      // Start from disabled and switch to enabled only when the superclass mask carries
      // DISPOP_ENABLE.
      int mask = DISPOP_DISABLE;
      if (this.hasDisplayEffect(DISPOP_ENABLE,
                                 super.getDisplayEffectMask(actionSources))) {
         mask = DISPOP_ENABLE;
      }            // If the key matches VNX_CREATE_GROUP

      // For VNX_CREATE_GROUP the superclass result is overridden: the action is hidden when
      // validateRules fails and enabled otherwise.
      if (this.getKey().compareTo("VNX_CREATE_GROUP") == 0) {
         if (!validateRules()) {
            mask = DISPOP_HIDE;
         } else {
            mask = DISPOP_ENABLE;
         }
      }

      return mask;
   }

   /**
    * Begin the action request.
    */
   public void performAction(IFxActionSource[] actionSources) {

      // Other keys do nothing here. The wait cursor goes on before the data object is built,
      // because its constructor loads the wizard XML.
      if (this.getKey().compareTo("VNX_CREATE_GROUP") == 0)  {
         FxHourGlassService.setWaitCursor(true);
         CreateSnapshotCGWizardData data = new CreateSnapshotCGWizardData(getKey());

         try {
           // If the key matches VNX_CREATE_GROUP",
		   if (this.getKey().compareTo("VNX_CREATE_GROUP") == 0) {
            // Create the wizard and show it on the screen.
            CreateSnapshotCGWizard wizCG = new CreateSnapshotCGWizard(data);
            wizCG.showModelessWindow(null, null, false);
		   }
	   } catch(Exception e) {
	      _logger.exception(
             "CreateSnapshotCGWizardActions.performAction", e);
		}
	   // This runs after the try/catch, so the cursor is reset even when building or showing the
	   // wizard fails and is only logged.
	   FxHourGlassService.setWaitCursor(false);

   } // End of if (this.getKey().compareTo("VNX_CREATE_GROUP") == 0)

   }
}
