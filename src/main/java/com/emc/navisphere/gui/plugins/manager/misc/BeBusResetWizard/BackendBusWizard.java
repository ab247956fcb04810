package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;

import javax.swing.ToolTipManager;

/**
 * Display the wizard.
 *
 */
public class BackendBusWizard extends JNfxWizard implements WizardListener
{
  private BackendBusWizardData _wizardData = null;
  private int _nDismissDelay = 0;
  private int _nInitialDelay = 0;
  private int _nReShowDelay = 0;
  
  public BackendBusWizard(BackendBusWizardData data)
  {
    super(data);
    _wizardData = data;
  }

  /**
   * Override when you need special initialization functionality for the
   * wizard.
   */
  public void onInit()
  {
    super.onInit();

    // set the title of the window to match the title of the wizard
    this.setTitle(_wizardData.getResources().getString("WIZARD_TITLE_STR"));

    // Set the tooltip manager timeouts, then cache the old values so we can
    // reset it when we're done. NOTE - ToolTipManager is a singleton class, which
    // is why this will affect the operation of the entire program while the
    // wizard is being used, even if the method used to retrieve it has a
    // generic object naming scheme. (in this case 'sharedInstance()')
    ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
    // Keep the current values first; onClose writes them back. The new delays are in milliseconds,
    // and 4000, 750 and 500 are passed along with their resource keys.
    _nDismissDelay = toolTipManager.getDismissDelay();
    _nInitialDelay = toolTipManager.getInitialDelay();
    _nReShowDelay = toolTipManager.getReshowDelay();
    toolTipManager.setDismissDelay(BackendBusWizardHelper.getResourceInt("DISMISS_DELAY", 4000));
    toolTipManager.setInitialDelay(BackendBusWizardHelper.getResourceInt("INITIAL_DELAY", 750));
    toolTipManager.setReshowDelay(BackendBusWizardHelper.getResourceInt("RESHOW_DELAY", 500));
    // Registers itself so it receives the finished and canceled callbacks.
    addWizardListener(this);
  }
  
  /**
   * Requests focus on the next button.
   */
  public void updateFocus()
  {
    //Request focus on the next button.
    _wizardData.getWizardNavigator().requestNextFocus();
  }

  /**
   * Called when the wizard has been finished.
   * @param stepHistory The step history of the wizard run.
   */
  public void finished(Object stepHistory)
  {
     closeWindow();
  }

  /**
   * Called when the wizard is about to be canceled.  The user is asked to
   * confirm before the window closes.
   */

  public void canceled()
  {
  	Object[] fVals = null;
    // Only a return value of 16 closes the window. Any other answer leaves the wizard open on its
    // current step.
    int ret = JNfxMessageBox.showConfirmationMessage2(_wizardData.getResources().getString("CANCEL_WARNING"), _wizardData.getResources().getString("WIZARD_TITLE_STR"));
    if(ret == 16)
    {
      closeWindow();
    }
  }

  /**
   * Called when the user click the window's close button, or if not
   * over ridden by a cancel() call, on finish.
   * @return boolean indicating whether the window should close or not.
   * return false, and consume the event if you want to handle the
   * closing of the window some other way.
   */
  public boolean onClose()
  {
    //Check to see if we want to validate on exit.
    boolean allowExit = true;
    // A step that implements closeValidation and returns a non-null message makes the user
    // confirm. A null message, or any other kind of step, closes without asking.
    JNfxWizardStep step = getCurrentStep();
    if(step instanceof closeValidation)
    {
      //Ask the user to confirm closing if the current step
      //supplies a validation message.
      String msg = ((closeValidation)step).getValidationMessage();
      if(msg != null)
      {
        int ret = JNfxMessageBox.showConfirmationMessage(msg, _wizardData.getResources().getString("WIZARD_TITLE_STR"));
        if(ret != 16)
          allowExit = false;
      }//end if test wants a close confirmation message.
    }//end if current step validates on close
    // The tooltip delays are restored only when closing is allowed, so a refused close keeps the
    // wizard's own settings.
    if(allowExit)
    {
      //Reset the tooltip manager settings.
      ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
      toolTipManager.setDismissDelay(_nDismissDelay);
      toolTipManager.setInitialDelay(_nInitialDelay);
      toolTipManager.setReshowDelay(_nReShowDelay);
      //Allow a default close of the wizard.
      super.onClose();
    }//end if we can close
	return allowExit;
  }

} // end BackendBusWizard
