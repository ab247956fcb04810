/*
 * Dialog for attaching a snapshot, built on the shared wizard data. The constructor stores the
 * snapshot in that data under "SnapObject" and reads the title once. onInit shows a wait cursor
 * while the base init runs, sets the title and a 525 by 460 preferred size, then registers the
 * wizard as its own listener. Through that, canceled asks for confirmation before closing, and
 * finished does nothing.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.attachWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;

import java.awt.Cursor;
import java.awt.Dimension;

/**
 * <p>
 * Purpose: The wizard for attaching a snapshot
 * </p>
 *
 */
public class AttachWizard extends JNfxWizard implements WizardListener
{
   AttachWizardData _wizardData = null;
   String _wizardTitle = null;
   private int PREFERRED_DIALOG_WIDTH = 525;
   private int PREFERRED_DIALOG_HEIGHT = 460;

   /**
    *
    * @param wizardData the data of the wizard
    * @param snapObj the snapshot wizard operates on
    */
   public AttachWizard(AttachWizardData wizardData, INaviObject snapObj)
   {
      super(wizardData);
      _wizardData = wizardData;

      _wizardData.putWizardData("SnapObject", snapObj);

      // The title is read once here and reused by onInit and by the cancel confirmation.
      _wizardTitle = _wizardData.getResources().getString("WIZARD_TITLE");
   }

   /**
    * Wizard canceled.
    */
   public void canceled()
   {
      final JNfxResourceManager rscMgr = _wizardData.getResources();
      final String msg = rscMgr.getString("CANCEL_WARNING");
      Object params = null;

      // Any answer other than 16 leaves the wizard open.
      int answer = JNfxMessageBox.showConfirmationMessage2(msg, _wizardTitle);
      // close only when the cancel is confirmed
      if (answer == 16)
      {
         closeWindow();
      }
   }

   /**
    * Wizard finished.
    */
   public void finished(Object results)
   {
   }

   //
   //   Override
   //

   @Override
   public void onInit()
   {
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      final JNfxResourceManager rscMgr = _wizardData.getResources();
      setTitle(_wizardTitle);

      // The size is set before the base init builds the dialog.
      setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
      super.onInit();
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

      // Registration comes last, so canceled and finished reach this object only after init
      // completes.
      addWizardListener(this);
   }
}
