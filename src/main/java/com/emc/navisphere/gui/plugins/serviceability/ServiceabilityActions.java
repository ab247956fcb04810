/*
 * Decides whether a serviceability menu action is shown, disabled or hidden, and launches the disk
 * firmware upgrade wizard when it is chosen. getDisplayEffectMask runs its checks in a fixed
 * order: the engineering-mode and model gate, display rules, general rules, the management
 * connection state, and finally the action key and CIMOM version. performAction checks user
 * privileges and running-wizard conflicts, then builds one DiskFirmwareUpgradeWizardData that both
 * the wizard dialog and the progress-history window read. Only the SERVICEABILITY_FIRMWARE_WIZARD
 * key opens anything; other keys are disabled in the menu and ignored when performed.
 */
package com.emc.navisphere.gui.plugins.serviceability;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardExclusionCheckService;
import com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard.DiskFWOperationProgressHistory;
import com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard.DiskFirmwareUpgradeWizard;
import com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard.DiskFirmwareUpgradeWizardData;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Dimension;

import org.w3c.dom.Node;

public class ServiceabilityActions extends JNfxAction

{
   /**
    * Supplies the wizard title and the error texts shown by performAction.
    */
   private JNfxResourceManager _rscMgr = new JNfxResourceManager("Serviceability");
   private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

   /**
   * Constructor for pop-up menu actions, dynamic by configuration
   */
   public ServiceabilityActions(Node actionNode) throws Exception
   {
      super(actionNode);
   }


   @Override
   public int getDisplayEffectMask(IFxActionSource[] source)
   {
      // Starts false, so a missing ENG_MODE mode is treated as inactive.
      boolean engineeringMode = false;
      String key = getKey();

      // First check if the engineering mode is activated. If it is not,
      // the target system must be an AX4 to continue the checks.
      boolean showForAX4Only = false;

      IFxModeService modeService = (IFxModeService) FxServiceFactory.getInstance().getService("ModeService");
      FxMode mode = modeService.getMode("ENG_MODE");

      if (mode != null)
         engineeringMode = mode.isModeActive();

      if (!engineeringMode)
      {
         try
         {
            String scopeModel = (String)getCurrentNaviScope().getPropertyValue("SCOPE_MODEL");
            // String.matches must cover the whole string, so the model needs at least one
            // character after the prefix; a model equal to the bare prefix fails. A null model
            // throws inside this try and is logged, which leaves showForAX4Only false and hides
            // the action.
            if (scopeModel.matches("AX4.+"))
               showForAX4Only = true;
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "ServiceabilityActions.getDisplayEffectMask()");
         }
         if (showForAX4Only == false)
            return DISPOP_HIDE;
      }

      // Failing display rules gives a disabled entry, while failing the general rules below hides
      // it, and display rules are checked first.
      if (!(validateDisplayRules()))
         return DISPOP_DISABLE;

      if(!validateRules())
      {
         return DISPOP_HIDE;
      }

      // Check the state of the management connection
      INaviObject naviObject = NaviScope.getSelectedSubsystemScope();
      try
      {
         // States 4 and 12 hide the action. Any exception while reading the state also hides it.
         int state = JNfxResourceManager.getInstance().getState(naviObject);
         if (state == 4 ||
             state == 12)
         {
            return DISPOP_HIDE;
         }
      }
      catch (Exception ex)
      {
         return DISPOP_HIDE;
      }

      // The key is compared without regard to case; every other key skips the version checks and
      // falls through to the disable branch.
      if(key.compareToIgnoreCase("SERVICEABILITY_FIRMWARE_WIZARD") == 0)
      {
         // P-Series systems are not handled by the Disk Firmware Upgrade Wizard.
         if(JEV_Subsystem.isPiranhaSubsys(naviObject))
            return DISPOP_HIDE;

         // CIMOM versions from 6.7 up to, but not including, 7.33 get a separate mask.
         if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.7.0") &&
             !_versionManager.IsCimomAtLeastVersion(naviObject, "7.33.0"))
         {
            // The range includes 6.7.0 and excludes 7.33.0. For example, 7.0 is at least 6.7.0 and
            // below 7.33.0, so it is enabled, while 7.33.0 or 6.6 falls through to the hide below.
            return DISPOP_ENABLE;
         }

         return DISPOP_HIDE;
      }
      else
      {
         // Reached only after all earlier checks pass, so other keys show as disabled instead of
         // hidden.
         return DISPOP_DISABLE;
      }
   }


   @Override
   public void performAction(IFxActionSource[] sources)
   {
      String key = getKey();

      // Confirm admin privileges.
      if(SVCUtil.isUserPrivileged(getCurrentScope()) == false)
         return;

      try
      {
         if(key.compareToIgnoreCase("SERVICEABILITY_FIRMWARE_WIZARD") == 0)
         {
            final IFxScope scope = getCurrentNaviScope();

            final String title =
               _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE");

            String errMsgkey = "INCOMPATIBLE_WIZARD_NOT_ALLOWED";

            String errMsg = _rscMgr.getString(errMsgkey);

            IWizardExclusionCheckService wec = (IWizardExclusionCheckService)
               FxServiceFactory.getService("WizardExclusionCheckService");

            // When a conflicting wizard is reported, nothing is opened and the wait cursor is
            // never set; errMsg is handed over for that case.
            if (!wec.isIncompatibleWizardRunning
                  (DiskFirmwareUpgradeWizard.class.getName(), scope, errMsg))
            {
               // Set the cursor to waiting/busy to let the user know we
               // are loading the dialogs in the background
               setWaitCursor(true);

               // Instantiate the wizard engine
               final DiskFirmwareUpgradeWizardData data =
                  new DiskFirmwareUpgradeWizardData(scope);

               // The dialog and the listener below share this data object, so an error message
               // recorded by a wizard step can be read in finished.
               final DiskFirmwareUpgradeWizard wizardDlg =
                  new DiskFirmwareUpgradeWizard(data, scope);

               wizardDlg.setPreferredSize(new Dimension(650, 400));
               wizardDlg.addWizardListener(new WizardListener()
               {
                  public void finished(Object finishResult)
                  {
                     wizardDlg.closeWindow();
                     // The wizard window is closed either way. The progress-history window opens
                     // only when no step recorded an error message.
                     if (data.getErrorMessage() == null)
                     {
                        try
                        {
                           DiskFWOperationProgressHistory dfuProgDlg =
                              new DiskFWOperationProgressHistory(data);
                           dfuProgDlg.showModelessWindow(
                              data.getSubsystem().getNaviObject(), null,true);
                        }
                        catch(Exception e)
                        {
                           JNfxMessageBox.showErrorMessage(_rscMgr.getString(
                                    "WIZARD_SUMMARY_STEP_ERROR_OPENING_DLG"),
                                 _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
                           JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                              "ServiceabilityActions.actionPerformed()");
                        }
                     }
                  }

                  public void canceled()
                  {
                     wizardDlg.closeWindow();
                  }
               });
               // The helper adds the array name to the localized title.
               wizardDlg.setTitle(data.getSVCHelper().getTitleWithArrayName(title));

               try
               {
                  INaviObject naviObj = data.getSubsystem().getNaviObject();
                  wizardDlg.showModelessWindow(naviObj, new INaviObject[] { naviObj }, false);
               }
               catch (Exception e)
               {
                  // A failure to show the dialog is reported here, and execution continues, so the
                  // cursor reset below still runs.
                  JNfxMessageBox.showInternalErrorMessage ("Disk Firmware Upgrade Wizard Dialog");
               }

               // Set cursor back to normal
               setWaitCursor(false);
            }
         }
      }
      catch (Exception ex)
      {
         // Covers exceptions thrown after setWaitCursor(true), such as a failure while building
         // the wizard data, which would otherwise skip the reset at the end of the branch.
         setWaitCursor(false);
         JNfxMessageBox.showInternalErrorMessage ("Disk Firmware Upgrade Wizard Dialog");
      }
   }
}
